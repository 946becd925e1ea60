/*
 * Shows the related-video list with an empty placeholder row before every four videos, lets the
 * adapter turn those rows into native ads, and opens FullScreenActivity for a tapped video. A tap
 * on a video row records its position and goes through adShow or adShow_skip, picked by
 * Constants.adManager. Both step the shared counter Constants.myApp.adcounterGlobal and either
 * show a Google interstitial first or open the video at once. The next screen gets the list
 * through the static Constants.detaillist and the position as the "pos" extra. When Constants.isFb
 * is set on arrival, an interstitial is tried one second after creation.
 */
package com.NorriRen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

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

import java.util.ArrayList;

public class RelatedVideoActivity extends AppCompatActivity {
    ArrayList<ListModel> relatedList;
    RecyclerView relatedrecyclerView;
    private AdView mAdView;
    /**
     * Adapter position of the last tapped row, counting placeholder rows; callnextActivity reads
     * it later, possibly from an ad-close callback that runs after the tap.
     */
    int position_VedioList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        getSupportActionBar().setTitle("Related Videos");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        relatedList=new ArrayList<>();


        new AdView(this).setAdSize(AdSize.SMART_BANNER);
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        if (Constants.isFb) {
            final Handler handler = new Handler();
            // Constants.isFb is a shared flag that adShow and adShow_skip below set before opening
            // the next screen; the delay lets this screen come up before the interstitial is
            // tried.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    facbookinterstialShow();
                }
            }, 1000);


        }
        // Every fifth slot is an empty placeholder that the adapter shows as a native ad
        int i=0;
        // i indexes Constants.relatedVideoList and only advances on a real item, while now counts
        // output slots, so a slot with now%5==0 is filled without using up a video. Example with 6
        // videos: slots 0 and 5 are placeholders, slots 1-4 and 6-7 hold videos, giving 8 rows.
        // With no videos the list stays empty.
        int now=0;
        while (i<Constants.relatedVideoList.size()){
            if (now%5==0){
                relatedList.add(new ListModel("","","",""));
            }else{
                relatedList.add(Constants.relatedVideoList.get(i));
                i++;
            }
            now++;

        }
        relatedrecyclerView= (RecyclerView) findViewById(R.id.relatedrecyclerView);
        relatedrecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        relatedrecyclerView.setLayoutManager(layoutManager);
        RecycleListAdapter recycleListAdapter = new RecycleListAdapter(getApplicationContext(), relatedList);
        relatedrecyclerView.setAdapter(recycleListAdapter);

        relatedrecyclerView.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Returns true only for a completed single tap, so drags and flings seen by
            // onInterceptTouchEvent don't open a video.
            GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener(){
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                View child = rv.findChildViewUnder(e.getX(),e.getY());
                if(child!=null && gestureDetector.onTouchEvent(e)) {
                  position_VedioList = rv.getChildAdapterPosition(child);
                    // Positions divisible by 5 are the placeholder ad rows built above, matching
                    // RecycleListAdapter.getItemViewType, so taps on them do nothing here.
                    if (position_VedioList%5!=0) {
                        if (Constants.adManager == 0) {
                                  adShow_skip();

                        } else {
                            adShow();
                        }
                    }
                }
                // Returning false never takes over the gesture, so the list keeps scrolling and
                // the rows still receive their own touches.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }

    /**
     * Constants.fbFlag selects between two interstitials held by Constants.myApp: fInterstitialAd
     * with Facebook listeners, or interstitial_Ad with appnext callbacks. When the chosen one is
     * loaded it is shown, and a listener starts a new load on dismiss, click or error; when it
     * isn't loaded, a load is started instead. Unlike googleInterstialShow, no path here opens
     * another screen.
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
    /**
     * Alternates on adcounterGlobal: 0 shows the Google interstitial, which then opens the video,
     * and moves to 1; 1 opens the video directly with Constants.isFb set and moves back to 0.
     * Values 2 and 3, which adShow_skip can leave, match no case, so the tap does nothing.
     */
    private void adShow() {
        switch (Constants.myApp.adcounterGlobal) {
            case 0:
                Constants.isFb = false;
                googleInterstialShow();
                Constants.myApp.adcounterGlobal =1;
                break;
            case 1:
                Constants.isFb = true;
                callnextActivity();
                Constants.myApp.adcounterGlobal =0;
                break;
        }
    }
    /**
     * Four-step cycle on adcounterGlobal: taps at counter 0, 1, 2 and 3 give interstitial, plain
     * open, plain open with Constants.isFb set, and plain open, and the counter then returns to 0.
     */
    private void adShow_skip() {
        switch (Constants.myApp.adcounterGlobal) {
            case 0:
                Constants.isFb = false ;
                googleInterstialShow();
                Constants.myApp.adcounterGlobal = 1;
                break;
            case 1:
                Constants.isFb = false;
                callnextActivity();
                Constants.myApp.adcounterGlobal =2;
                break;
            case 2:
                Constants.isFb = true;
                callnextActivity();

                Constants.myApp.adcounterGlobal = 3;
                break;

            case 3:
                Constants.isFb = false ;
                callnextActivity();

                Constants.myApp.adcounterGlobal = 0;

                break;
        }
    }
    /**
     * If the Google interstitial is ready, it is shown and its listener requests a fresh ad and
     * opens the video once the ad closes or reports a load failure; otherwise the video opens at
     * once.
     */
    public void googleInterstialShow() {
        if (Constants.myApp.mInterstitialAd.isLoaded()) {
            Constants.myApp.showGoogleAd();
            Constants.myApp.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Constants.myApp.loadGoogleAd();
                    callnextActivity();
                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    Constants.myApp.loadGoogleAd();
                    callnextActivity();
                }
            });

        } else {
            callnextActivity();
        }
    }

    /**
     * Hands over the whole list, placeholders included, and passes the adapter position rather
     * than an index into Constants.relatedVideoList: a tap on row 6 sends pos 6 for the fifth
     * video.
     */
    private void callnextActivity() {
        Constants.detaillist = relatedList;
        Intent i= new Intent(getApplicationContext(), FullScreenActivity.class);
        i.putExtra("pos",position_VedioList);
        startActivity(i);
    }
}
