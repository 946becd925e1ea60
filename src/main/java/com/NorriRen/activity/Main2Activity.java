/*
 * Hosts the home screen inside a navigation drawer and routes drawer choices to the home fragment,
 * the favourites list, sharing or the privacy policy page. onCreate clears the favourites flag and
 * puts a HomeFragment in the home frame. When Constants.isFb is set, it also tries the Facebook or
 * appnext interstitial one second later. Choosing favourites sets Constants.favFlag and rebuilds
 * the padded favourites list before starting ListActivity, which reads that flag to pick its mode.
 */
package com.NorriRen.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import com.NorriRen.R;
import com.NorriRen.constants.Constants;
import com.NorriRen.fragment.HomeFragment;
import com.NorriRen.model.ListModel;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;

public class Main2Activity extends AppCompatActivity
        implements NavigationView.OnNavigationItemSelectedListener {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        if (Constants.isFb) {
            // Posted from onCreate, so the Handler runs the show call on the main thread after a
            // one-second delay.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    facbookinterstialShow();
                }
            }, 1000);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        // The home screen starts in category mode; ListActivity checks this shared flag to choose
        // between API pages and favourites.
        Constants.favFlag = false;
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.homeFrame, new HomeFragment());
        fragmentTransaction.commit();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);


    }

    /**
     * Constants.fbFlag chooses the Facebook interstitial or the appnext one. An ad that is not
     * loaded only triggers a load, and the callbacks set after showing start a reload for next
     * time.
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
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // Back closes an open drawer first and leaves the activity only when the drawer is already
        // shut.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();

        if (id == R.id.nav_home) {
            // Replacing the fragment in homeFrame swaps out whatever is shown there, and favFlag
            // is reset so a later ListActivity runs in category mode.
            Constants.favFlag = false;
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.homeFrame, new HomeFragment());
            fragmentTransaction.commit();
        } else if (id == R.id.nav_fav) {
            // The temporary lists are cleared and rebuilt with a blank model before each group of
            // four favourites; ListActivity repeats this rebuild itself in favourites mode.
            Constants.favFlag = true;
            Constants.tempFavList.clear();
            Constants.temp2FavList.clear();
            if (!(Constants.getArrayList_to_Shared_Prefs(getApplicationContext(), "favlist") == null) && !Constants.getArrayList_to_Shared_Prefs(getApplicationContext(), "favlist").isEmpty()) {
                Constants.tempFavList = Constants.getArrayList_to_Shared_Prefs(getApplicationContext(), "favlist");

                if (Constants.tempFavList.size() != 0) {
                    // every fifth row is an empty placeholder model
                    int j = 0;
                    // The loop ends once all favourites are placed; 4 favourites give one
                    // placeholder followed by the four entries, 5 rows in all.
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

            // No "pos" extra is sent, so ListActivity reads 0, and with favFlag set it shows the
            // Favourites title instead of a category title.
            startActivity(new Intent(getApplicationContext(), ListActivity.class));
        } else if (id == R.id.nav_share) {
            // The shared text is the app's store listing address, built from its own package name
            // and sent as plain text through a chooser.
            String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
            Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Sharing URL");
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(sharingIntent, "Share using"));
        } else if (id == R.id.nav_privacy) {
            Intent openURL = new Intent(android.content.Intent.ACTION_VIEW);
            // The privacy policy address comes from a string resource and opens in whichever app
            // handles ACTION_VIEW for it.
            openURL.setData(Uri.parse(getResources().getString(R.string.privacyPolicy)));
            startActivity(openURL);
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the drawer.
        return true;
    }
}
