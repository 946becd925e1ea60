package com.NorriRen.adapter;

import android.content.Context;

import com.NorriRen.model.ListModel;

import java.util.ArrayList;

public class AllAdapter extends RecycleListAdapter {

    public AllAdapter(Context context, ArrayList<ListModel> list) {
        super(context, list);
    }

    // the related videos hold no ad rows: every row is a video
    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
