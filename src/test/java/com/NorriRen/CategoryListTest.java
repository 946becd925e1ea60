/*
 * Tests the category screen, which openCategory reaches from the home list, against the server's
 * replies. The tests cover the order of the rows with an empty-named ad row at every fifth place,
 * loading a further page when the end is scrolled into view, the no-data text for a bad reply or
 * no server, and closing through the up arrow.
 */
package com.NorriRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.NorriRen.activity.DetailActivity;
import com.NorriRen.activity.ListActivity;
import com.NorriRen.activity.Main2Activity;
import com.NorriRen.constants.Constants;
import com.mylibrary.callApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class CategoryListTest extends AppTestBase {

    /**
     * The null view is accepted here: performItemClick only passes the position and id on to the
     * list's click listener.
     */
    static ListActivity openCategory(int pos) throws Exception {
        Main2Activity home = home();
        ListView list = home.findViewById(R.id.homeList);
        list.performItemClick(null, pos, pos);
        return next(home);
    }

    @Test
    public void listsTheCategoryVideosWithAnAdRowEveryFifth() throws Exception {
        ListActivity category = openCategory(0);
        // Category 0 fills to 12 rows: nine videos and three ad rows.
        waitFor(() -> Constants.list.size() == 12);
        String[] rows = new String[12];
        for (int i = 0; i < 12; i++) {
            rows[i] = Constants.list.get(i).name;
        }
        // Ad rows have an empty name and sit at positions 0, 5 and 10 of the 12, leaving the
        // videos at 1 to 4, 6 to 9 and 11.
        assertEquals("", rows[0]);
        assertEquals("Cat meets cucumber", rows[1]);
        assertEquals("Goat screams like a man", rows[6]);
        assertEquals("", rows[5]);
        assertEquals("", rows[10]);
        assertEquals("Kitten versus printer", rows[11]);
        RecyclerView recyclerView = category.findViewById(R.id.recyclerView);
        View row = recyclerView.getLayoutManager().findViewByPosition(1);
        assertEquals("Cat meets cucumber", ((TextView) row.findViewById(R.id.tv_more_title)).getText().toString());
        // View type 1 marks the ad row at position 0, while video rows have other types.
        assertEquals(1, recyclerView.getAdapter().getItemViewType(0));
        assertEquals(View.GONE, category.findViewById(R.id.txtNodata).getVisibility());
    }

    @Test
    public void scrollingToRowEndAddsTheNextPageWithAdRowsStillEveryFifth() throws Exception {
        ListActivity category = openCategory(1);
        // The first page of category 1 comes to 13 rows.
        waitFor(() -> Constants.list.size() == 13);
        RecyclerView recyclerView = category.findViewById(R.id.recyclerView);
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The list scrolls in 10-pixel steps until row 10 is visible, which makes the screen ask
        // for the next page.
        while (layoutManager.findLastVisibleItemPosition() < 10) {
            recyclerView.scrollBy(0, 10);
        }
        waitFor(() -> Constants.list.size() > 13);
        // The next page adds one row, at index 13. Ads fall on indexes 0, 5 and 10, and 13 is not
        // a multiple of five, so that row is a video, which the tap then opens.
        assertEquals(14, Constants.list.size());
        assertEquals("Brass band parade", Constants.list.get(13).name);
        tap(recyclerView, 13);
        DetailActivity detail = next(category);
        assertEquals("Brass band parade", ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString());
    }

    @Test
    public void unknownCategoryReplyNotTheListOrNoServerShowsNoData() throws Exception {
        // catogaryArray is static and shared with later tests, so the real entry is put back in
        // the finally block even if the wait times out.
        String asked = Constants.catogaryArray[2];
        Constants.catogaryArray[2] = "No Such Category";
        try {
            ListActivity category = openCategory(2);
            TextView noData = category.findViewById(R.id.txtNodata);
            waitFor(() -> noData.getVisibility() == View.VISIBLE);
        } finally {
            Constants.catogaryArray[2] = asked;
        }
        // Sends the category request to the search endpoint, whose reply is not a video list.
        callApi.serverUrl = Constants.YOUTUBE_SEARCH_URL + "?category=";
        ListActivity notTheList = openCategory(1);
        TextView notTheListNoData = notTheList.findViewById(R.id.txtNodata);
        waitFor(() -> notTheListNoData.getVisibility() == View.VISIBLE);
        // The latest dialog, the one shown while loading, must be closed after a reply that is not
        // a list.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // With the server stopped the request fails, so the list stays empty and the no-data text
        // shows.
        server.stop();
        ListActivity category = openCategory(3);
        TextView noData = category.findViewById(R.id.txtNodata);
        waitFor(() -> noData.getVisibility() == View.VISIBLE);
        assertTrue(Constants.list.isEmpty());
    }

    @Test
    public void upClosesTheList() throws Exception {
        ListActivity category = openCategory(1);
        // The home menu item is the up arrow; it passes through onNavigateUp to
        // onSupportNavigateUp and ends the screen.
        shadowOf(category).clickMenuItem(android.R.id.home);
        assertTrue(category.isFinishing());
    }
}
