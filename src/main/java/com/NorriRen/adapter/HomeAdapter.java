/*
 * Shows each string of catogarydisplayArray as one row, putting the string in the txtcatTitle view
 * of a home_list_item layout.
 */
package com.NorriRen.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.NorriRen.R;

public class HomeAdapter extends BaseAdapter {
    Context context;
    String[] catogarydisplayArray;


    public HomeAdapter(Context context, String[] catogarydisplayArray) {
        this.context = context;
        this.catogarydisplayArray = catogarydisplayArray;
    }


    @Override
    public int getCount() {
        return catogarydisplayArray.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a new row on every call without reusing convertView; getItem returns null and
     * getItemId returns 0, so rows are identified only by position.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        convertView = layoutInflater.inflate(R.layout.home_list_item, parent,false);

        TextView tv = (TextView) convertView.findViewById(R.id.txtcatTitle);
        tv.setText(catogarydisplayArray[position]);


        return convertView;

    }
}
