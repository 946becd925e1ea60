/*
 * Shows a vertical list for one category, or the saved favourites, and opens a detail screen for a
 * tapped row, with interstitial ads along the way. In category mode, onCreate starts an empty
 * shared list, and callListApi fills it page by page from the network, inserting a blank model at
 * each index divisible by five. The scroll listener asks for the next page when the last visible
 * row reaches the current end. In favourites mode, the stored list is padded the same way and
 * shown instead. A tap on a non-placeholder row runs one of two ad rotations keyed on a shared
 * counter, which reach callnextActivity directly or after a Google interstitial closes or fails.
 */
package com.NorriRen.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.NorriRen.R;
import com.NorriRen.adapter.RecycleListAdapter;
import com.NorriRen.constants.Constants;
import com.NorriRen.model.ListModel;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.mylibrary.callApi;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {

    RecyclerView recyclerView;

    RecyclerView.Adapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Category index from the launching intent's "pos" extra, 0 when absent; it indexes both the
     * display titles and the category names sent to the API.
     */
    int pos;
    /**
     * Adapter position of the last tapped row, placeholders included; callnextActivity reads it
     * when the ad flow finishes, which may be after an ad closes.
     */
    int clickedPosition;
    /**
     * Paging window passed to callListApi. Both values grow by 10 each time the scroll listener
     * sees the last visible position equal end, so the first follow-up request is (10, 20).
     */
    int start = 0;
    int end = 10;

    TextView txtNodata;

    ProgressDialog progressDialog;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        Intent intent = getIntent();
        pos = intent.getIntExtra("pos", 0);

        recyclerView = findViewById(R.id.recyclerView);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        txtNodata = findViewById(R.id.txtNodata);

        new AdView(this).setAdSize(AdSize.SMART_BANNER);

        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Constants.isFb is set by the ad rotations before navigating; when it is true, an
        // interstitial is tried one second after creation through a Handler on the main thread.
        if (Constants.isFb) {
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    facbookinterstialShow();
                }
            }, 1000);
        }

        // A fresh shared list each time, so callListApi's placeholder spacing, which starts from
        // the list's current size, begins at index 0 and no rows from an earlier screen remain.
        Constants.list = new ArrayList<>();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        if (Constants.favFlag) {
            getSupportActionBar().setTitle("Favourites");
        } else {
            // Outside favourites mode, pos must be a valid index into the display array.
            getSupportActionBar().setTitle(Constants.catogarydisplayArray[pos]);
        }

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        // The dialog cannot be cancelled by the user, so it stays until a success, a failure or
        // the favourites path dismisses it.
        progressDialog.show();


        // Bound to the same list object that callListApi appends to, so notifyDataSetChanged after
        // each page refreshes this adapter.
        adapter = new RecycleListAdapter(getApplicationContext(), Constants.list);
        recyclerView.setAdapter(adapter);

        if (Constants.favFlag) {
            // Favourites load without a network call, so the dialog closes at once and "no data"
            // stays visible unless stored entries are found.
            progressDialog.dismiss();
            txtNodata.setVisibility(View.VISIBLE);
            // Both temporary lists are emptied before rebuilding, so entries added by MainActivity
            // or Main2Activity are not doubled here.
            Constants.tempFavList.clear();
            Constants.temp2FavList.clear();
            // The stored list is read from shared preferences twice for the null and empty checks,
            // then once more for the assignment.
            if (!(Constants.getArrayList_to_Shared_Prefs(getApplicationContext(), "favlist") == null) && !Constants.getArrayList_to_Shared_Prefs(getApplicationContext(), "favlist").isEmpty()) {
                Constants.tempFavList = Constants.getArrayList_to_Shared_Prefs(getApplicationContext(), "favlist");

                if (Constants.tempFavList.size() != 0) {

                    txtNodata.setVisibility(View.GONE);

                    // every fifth row is an empty placeholder model
                    int j = 0;
                    // The loop stops on j, the count of favourites placed, not on i. With 7
                    // favourites, i runs 0 to 8, placeholders land at 0 and 5, and the padded list
                    // holds 9 rows.
                    for (int i = 0; j < Constants.tempFavList.size(); i++) {

                        if (i % 5 == 0) {
                            Constants.temp2FavList.add(new ListModel("", "", "", ""));
                        } else {
                            Constants.temp2FavList.add(Constants.tempFavList.get(j));
                            j++;
                        }
                    }

                    progressDialog.dismiss();

                } else {
                    txtNodata.setVisibility(View.VISIBLE);
                    progressDialog.dismiss();
                }
            }

            // Replaces the adapter set above, so in favourites mode the shared list stays empty
            // and the padded favourites are shown instead.
            adapter = new RecycleListAdapter(getApplicationContext(), Constants.temp2FavList);
            recyclerView.setAdapter(adapter);
        } else {
            // Category mode requests the first page with the initial window (0, 10).
            callListApi(start, end);
        }

        recyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Because onSingleTapUp returns true, the detector reports true when the finger lifts
            // after a single tap, so drags and scrolls do not count as taps.
            GestureDetector gestureDetector = new GestureDetector(ListActivity.this.getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    clickedPosition = rv.getChildAdapterPosition(child);

                    // Positions divisible by five hold blank placeholder models, so taps on them
                    // start neither an ad nor navigation. Constants.adManager picks the four-step
                    // rotation when it is 0 and the two-step one otherwise.
                    if (!(clickedPosition % 5 == 0)) {
                        if (Constants.adManager == 0)
                            adShow_skip();
                        else
                            adShow();
                    }
                }
                // Returning false leaves the event to the RecyclerView and its rows, so scrolling
                // still works.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Positions count placeholders too. The next page is requested when the last
                // visible position is exactly end, and the window then moves 10 past it.
                int last = linearLayoutManager.findLastVisibleItemPosition();

                if (last == end) {
                    start = start + 10;
                    end = end + 10;

                    callListApi(start, end);
                }
            }
        });
    }

    /**
     * Requests one page for the current category and appends it to Constants.list on success.
     * start and limit are the paging window supplied by the caller.
     */
    private void callListApi(final int start, final int limit) {

        Log.e("callAPI", "callListApi");

        // Spaces in the category name are encoded as %20 before the name is handed to callApi.
        new callApi(getApplicationContext(), Constants.catogaryArray[pos].replace(" ", "%20"), start, limit, new callApi.MyListener() {
            @Override
            public void onSuccess(String result) {

                try {
                    JSONObject object = new JSONObject(result);
                    txtNodata.setVisibility(View.GONE);


                    // getString throws JSONException if any of these keys is missing, so such a
                    // response goes through the catch block to onFail.
                    String offset = object.getString("offset");
                    String totalRecord = object.getString("totalRecord");
                    String limit = object.getString("limit");

                    if (object.getString("status").equals("success")) {

                        progressDialog.dismiss();

                        JSONArray jsonArray = object.getJSONArray("data");

                        Log.e("size", jsonArray.length() + "");

                        int j = 0;
                        // i starts at the current list size, so the every-fifth spacing carries
                        // across pages. From an empty list, a 10-item page puts placeholders at 0,
                        // 5 and 10 and items at the other indexes up to 12, 13 rows in all; the
                        // next page then starts at index 13.
                        for (int i = Constants.list.size(); j < jsonArray.length(); i++) {

                            if (i % 5 == 0) {
                                Constants.list.add(new ListModel("", "", "", ""));
                            } else {

                                JSONObject obj = jsonArray.getJSONObject(j);

                                String id = obj.getString("id");
                                String title = obj.getString("name");
                                String url = obj.getString("url");
                                String description = obj.getString("description");

                                ListModel model = new ListModel(id, title, url, description);
                                Constants.list.add(model);
                                j++;
                            }

                        }
                        // One full refresh after the whole page has been added.
                        adapter.notifyDataSetChanged();

                    } else {
                        progressDialog.dismiss();
                        txtNodata.setVisibility(View.VISIBLE);
                        Log.e("size", "test fial");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // A parse error is handled the same way as a network failure.
                    onFail(result);
                }

            }

            @Override
            public void onFail(String result) {
                progressDialog.dismiss();
                // Only the first request shows the "no data" text; if a later page fails, the rows
                // already shown stay.
                if (start == 0) {
                    txtNodata.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * RecyclerView never calls this AdapterView callback; row taps are handled by the touch
     * listener set up in onCreate.
     */
    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    /**
     * Constants.fbFlag picks the interstitial: the Facebook ad when true, otherwise the ad that
     * uses appnext callbacks. If the chosen ad is not loaded, only a load is started so a later
     * call can show it. After the ad is shown, its callbacks start a new load.
     */
    public void facbookinterstialShow() {

        if (Constants.fbFlag) {

            if (Constants.myApp.fInterstitialAd.isAdLoaded()) {
                Constants.myApp.showFacebookAd();
                Constants.myApp.fInterstitialAd.setAdListener(new AbstractAdListener() {

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        super.onInterstitialDismissed(ad);
                        Constants.myApp.loadFacebookAd();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        super.onAdClicked(ad);
                        Constants.myApp.loadFacebookAd();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        super.onError(ad, adError);
                        Constants.myApp.loadFacebookAd();
                    }
                });
            } else {
                Constants.myApp.loadFacebookAd();
            }
        } else {
            if (Constants.myApp.interstitial_Ad.isAdLoaded()) {
                Constants.myApp.showFacebookAd();
                Constants.myApp.interstitial_Ad.setOnAdClosedCallback(new OnAdClosed() {
                    @Override
                    public void onAdClosed() {
                        Constants.myApp.loadFacebookAd();
                    }
                });
                Constants.myApp.interstitial_Ad.setOnAdErrorCallback(new OnAdError() {
                    @Override
                    public void adError(String s) {
                        Constants.myApp.loadFacebookAd();
                    }
                });
            } else {
                Constants.myApp.loadFacebookAd();
            }

        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        // finish() closes this screen before the default up navigation runs.
        return super.onSupportNavigateUp();
    }

    /**
     * Two-step rotation on the shared counter. At 0 it shows a Google interstitial, which
     * navigates when the ad closes or fails, or at once if none is loaded. At 1 it navigates
     * directly and sets isFb for the delayed interstitial check. Any other counter value does
     * nothing.
     */
    private void adShow() {

        switch (Constants.myApp.adcounterGlobal) {
            case 0:

                Constants.isFb = false;
                googleInterstialShow();
                Constants.myApp.adcounterGlobal = 1;
                break;
            case 1:
                Constants.isFb = true;
                callnextActivity();
                Constants.myApp.adcounterGlobal = 0;
                break;
        }

    }

    /**
     * Four-step rotation: step 0 shows the Google interstitial, steps 1 and 3 navigate with isFb
     * false, step 2 navigates with isFb true, and after step 3 the counter wraps to 0.
     */
    private void adShow_skip() {

        switch (Constants.myApp.adcounterGlobal) {
            case 0:

                Constants.isFb = false;
                googleInterstialShow();
                Constants.myApp.adcounterGlobal = 1;
                break;
            case 1:
                Constants.isFb = false;
                callnextActivity();
                Constants.myApp.adcounterGlobal = 2;
                break;
            case 2:
                Constants.isFb = true;
                callnextActivity();
                Constants.myApp.adcounterGlobal = 3;
                break;
            case 3:
                Constants.isFb = false;
                callnextActivity();
                Constants.myApp.adcounterGlobal = 0;
                break;
        }
    }

    /**************************
     *
     * Code for Google Interstitial AD
     *
     */
    public void googleInterstialShow() {

        // The listener is attached after the ad is shown, and navigation waits until the ad closes
        // or fails; with no loaded ad the detail screen opens at once. Each callback also starts
        // loading the next ad.
        if (Constants.myApp.mInterstitialAd.isLoaded()) {
            Constants.myApp.showGoogleAd();
            Constants.myApp.mInterstitialAd.setAdListener(new AdListener() {

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Constants.myApp.loadGoogleAd();
                    //Class after close ad
                    callnextActivity();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Constants.myApp.loadGoogleAd();
                    //Class after fail ad
                    callnextActivity();
                }
            });
        } else {
            callnextActivity();
        }
    }

    private void callnextActivity() {
        // Sends the tapped adapter position, placeholders included, as the "pos" extra.
        Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
        intent.putExtra("pos", clickedPosition);
        startActivity(intent);
    }
}
