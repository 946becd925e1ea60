/*
 * Builds one interstitial from each of three ad libraries when the app starts, and publishes the
 * app in Constants.myApp so that screens reach these ads and the counter through that static.
 * Loads and shows come in pairs. The Google pair always uses the AdMob interstitial. The other
 * pair uses the Facebook one when Constants.fbFlag is set and the Appnext one when it is not, so
 * if the flag flips between a load and its show, the show goes to the one that was not loaded.
 */
package com.NorriRen;

import android.app.Application;

import com.NorriRen.constants.Constants;
import com.appnext.ads.interstitial.Interstitial;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MyApp extends Application {

    public int adcounterGlobal = 0;
    public InterstitialAd mInterstitialAd;
    public com.facebook.ads.InterstitialAd fInterstitialAd;
    public Interstitial interstitial_Ad;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so that any screen started after this finds the app through Constants.myApp.
        Constants.myApp = this;

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.admob_interstitial));
        fInterstitialAd = new com.facebook.ads.InterstitialAd(this, getString(R.string.fb_interstitial));
        interstitial_Ad = new Interstitial(this, getString(R.string.appnext_placement));
    }

    public void loadGoogleAd() {
        // drops the listener of the screen that showed the last ad: if this load failed, it would
        // open that screen's next one again
        mInterstitialAd.setAdListener(new AdListener() {
        });
        // Each call builds a new, empty request.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void showGoogleAd() {
        mInterstitialAd.show();
    }

    public void loadFacebookAd() {
        if (Constants.fbFlag) {
            fInterstitialAd.loadAd();
        } else {
            interstitial_Ad.loadAd();
        }
    }

    public void showFacebookAd() {
        if (Constants.fbFlag) {
            fInterstitialAd.show();
        } else {
            interstitial_Ad.showAd();
        }
    }
}
