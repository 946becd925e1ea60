/*
 * Acts as the start screen. onCreate starts loading both interstitials through the shared app
 * object, sets Constants.adManager to 1, and fills the padded favourites list from shared
 * preferences. Tapping the button runs the ad rotation that adManager selects. The rotation opens
 * Main2Activity either directly or once a Google interstitial closes or fails.
 */
package com.NorriRen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.NorriRen.R;
import com.NorriRen.constants.Constants;
import com.NorriRen.model.ListModel;
import com.google.android.gms.ads.AdListener;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    Button letsGo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        letsGo = (Button) findViewById(R.id.letsGo);
        letsGo.setOnClickListener(this);

        // Starting both loads here gives them time to finish before the first tap or before the
        // delayed interstitial in later screens.
        Constants.myApp.loadGoogleAd();
        Constants.myApp.loadFacebookAd();
        // adManager 1 selects the two-step rotation in onClick and in ListActivity's row taps.
        Constants.adManager = 1;

        // Rows are appended to temp2FavList as it stands, with a blank model before each group of
        // four favourites.
        if (!(Constants.getArrayList_to_Shared_Prefs(getApplicationContext(), "favlist") == null) && !Constants.getArrayList_to_Shared_Prefs(getApplicationContext(), "favlist").isEmpty()) {
            Constants.tempFavList = Constants.getArrayList_to_Shared_Prefs(getApplicationContext(), "favlist");

            if (Constants.tempFavList.size() != 0) {
                // every fifth row is an empty placeholder model
                int j = 0;
                for (int i = 0; j < Constants.tempFavList.size(); i++) {

                    if (i % 5 == 0) {
                        Constants.temp2FavList.add(new ListModel("", "", "", ""));
                    } else {
                        Constants.temp2FavList.add(Constants.tempFavList.get(j));
                        j++;
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View view) {

        if (Constants.adManager == 0)
            adShow_skip();
        else
            adShow();
    }

    /**
     * At counter 0 this shows the Google interstitial and moves to 1. At 1 it opens Main2Activity
     * with isFb set, so that screen's onCreate tries the Facebook or appnext ad, and moves back to
     * 0.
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
     * Four-step version used when adManager is 0: only step 2 sets isFb, and the counter returns
     * to 0 after step 3.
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

        // Main2Activity opens after the shown ad closes or fails, or at once when no ad is loaded;
        // each callback also requests the next ad.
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
        startActivity(new Intent(getApplicationContext(), Main2Activity.class));
    }
}
