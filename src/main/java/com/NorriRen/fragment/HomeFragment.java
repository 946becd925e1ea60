/*
 * Builds the home screen's category list from Constants.catogarydisplayArray and, on a tap, opens
 * ListActivity with the tapped row's position as the "pos" extra.
 */
package com.NorriRen.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.NorriRen.R;
import com.NorriRen.activity.ListActivity;
import com.NorriRen.adapter.HomeAdapter;
import com.NorriRen.constants.Constants;

public class HomeFragment extends Fragment implements AdapterView.OnItemClickListener {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ListView homeList = (ListView) view.findViewById(R.id.homeList);
        // Rows follow the display array's order, so row i shows catogarydisplayArray[i].
        homeList.setAdapter(new HomeAdapter(getActivity(), Constants.catogarydisplayArray));
        homeList.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The shared flag is reset on every tap, before the next screen starts.
        Constants.favFlag = false;
        Intent intent = new Intent(getActivity(), ListActivity.class);
        // The position is zero-based: tapping "Music" sends 1.
        intent.putExtra("pos", i);
        startActivity(intent);
    }
}
