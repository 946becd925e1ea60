/*
 * Tests the navigation drawer of the home screen. choose opens the drawer with the toolbar's
 * button and clicks the menu row whose text equals the title. The tests check the intents that the
 * Share and Privacy rows start, that a category still opens from home after favourites were shown,
 * that Home brings back the full category list, and that back first closes the drawer and only
 * then the screen.
 */
package com.NorriRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.NorriRen.activity.ListActivity;
import com.NorriRen.activity.Main2Activity;
import com.NorriRen.constants.Constants;

import org.junit.Test;

public class DrawerTest extends AppTestBase {

    static void choose(Main2Activity home, String title) {
        openDrawer(home);
        NavigationView navigationView = home.findViewById(R.id.nav_view);
        // Each child of the NavigationView is cast to TextView, so any other kind of child fails
        // here. Every row whose text matches is clicked, and a title that matches no row clicks
        // nothing and raises no error.
        for (int i = 0; i < navigationView.getChildCount(); i++) {
            TextView row = (TextView) navigationView.getChildAt(i);
            if (row.getText().toString().equals(title)) {
                row.performClick();
            }
        }
        // Runs the work that the click posted, such as closing the drawer, before the caller
        // checks anything.
        idle();
    }

    static void openDrawer(Main2Activity home) {
        android.widget.Toolbar toolbar = home.findViewById(R.id.toolbar);
        // Clicks each ImageButton child of the toolbar; backClosesAnOpenDrawerFirst shows that
        // this opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void shareAndPrivacyOpenTheirAddressesAndCloseTheDrawer() throws Exception {
        Main2Activity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        choose(home, "Share");
        // Share starts a chooser; the send intent with the store address is the chooser's
        // EXTRA_INTENT.
        Intent send = shadowOf(home).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=com.NorriRen", send.getStringExtra(Intent.EXTRA_TEXT));
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        choose(home, "Privacy policy");
        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(home.getString(R.string.privacyPolicy), view.getDataString());
    }

    @Test
    public void categoryOpensAfterFavouritesWereShown() throws Exception {
        Main2Activity home = home();
        choose(home, "Favourites");
        // Builds the favourites screen. The home screen stays alive, and its list is then used
        // again for category 2.
        next(home);
        ListView list = home.findViewById(R.id.homeList);
        list.performItemClick(null, 2, 2);
        ListActivity category = next(home);
        assertEquals(Constants.catogarydisplayArray[2], category.getActionBar().getTitle().toString());

        choose(home, "Favourites");
        choose(home, "Home");
        // Choosing Home clears favFlag, and the home list shows one row per category again.
        assertFalse(Constants.favFlag);
        assertEquals(Constants.catogarydisplayArray.length, ((ListView) home.findViewById(R.id.homeList)).getCount());
    }

    @Test
    public void backClosesAnOpenDrawerFirst() throws Exception {
        Main2Activity home = home();
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        openDrawer(home);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first back only closes the open drawer; the second one finishes the screen.
        home.onBackPressed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }
}
