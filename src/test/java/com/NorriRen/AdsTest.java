package com.NorriRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.NorriRen.activity.DetailActivity;
import com.NorriRen.activity.ListActivity;
import com.NorriRen.constants.Constants;
import com.appnext.ads.interstitial.Interstitial;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;

import java.time.Duration;

/**
 * Walks three taps through the ad turns, with fake interstitials in place of ones that never fill.
 */
public class AdsTest extends AppTestBase {

    @Test
    public void interstitialRotation() throws Exception {
        // "Let's go" took the first turn
        ListActivity list = CategoryListTest.openCategory(0);
        // "Let's go" used the first turn, so the counter stands at 1.
        assertEquals(1, Constants.myApp.adcounterGlobal);
        assertFalse(Constants.isFb);
        waitFor(() -> Constants.list.size() == 12);
        RecyclerView rows = list.findViewById(R.id.recyclerView);

        // the second tap skips the Google ad and asks for the other one on the next screen
        tap(rows, 1);
        assertEquals(0, Constants.myApp.adcounterGlobal);
        assertTrue(Constants.isFb);
        final boolean[] shown = new boolean[2];
        // Reports a loaded Appnext ad and records that it was shown.
        Constants.myApp.interstitial_Ad = new Interstitial(list, "") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public void showAd() {
                shown[0] = true;
            }
        };
        next(list);
        // The other ad is shown from the next screen's main looper, so a second of looper time
        // passes before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(shown[0]);

        // the first shows the Google ad when it is loaded, and the next screen opens as it closes
        final AdListener[] listener = new AdListener[1];
        // Keeps every listener the app sets, so the test can close the ad and fail its reload by
        // hand.
        Constants.myApp.mInterstitialAd = new InterstitialAd(list) {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public void show() {
                shown[1] = true;
            }

            @Override
            public void setAdListener(AdListener adListener) {
                listener[0] = adListener;
            }
        };
        tap(rows, 2);
        assertTrue(shown[1]);
        assertFalse(Constants.isFb);
        assertEquals(1, Constants.myApp.adcounterGlobal);
        // Nothing opens while the ad is on screen; only its close starts the detail.
        assertNull(shadowOf(list).getNextStartedActivity());
        listener[0].onAdClosed();
        DetailActivity detail = next(list);
        assertEquals(2, detail.getIntent().getIntExtra("pos", -1));

        // the reload that the closing started fails later: no screen opens again
        listener[0].onAdFailedToLoad(3);
        assertNull(shadowOf(list).getNextStartedActivity());
    }
}
