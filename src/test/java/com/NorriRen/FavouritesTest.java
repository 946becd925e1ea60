/*
 * Tests the favourites screen and how favourites are stored. saveFavourites writes ListModels
 * under the "favlist" key through the app's own Constants helper, and openFavourites reaches the
 * list through the drawer. The last test toggles the detail screen's favourite icon and reads the
 * saved list back after a fresh start.
 */
package com.NorriRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.NorriRen.activity.DetailActivity;
import com.NorriRen.activity.ListActivity;
import com.NorriRen.activity.Main2Activity;
import com.NorriRen.constants.Constants;
import com.NorriRen.model.ListModel;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

public class FavouritesTest extends AppTestBase {

    static ListActivity openFavourites() throws Exception {
        Main2Activity home = home();
        DrawerTest.choose(home, "Favourites");
        return next(home);
    }

    static void saveFavourites(ListModel... favourites) {
        Constants.saveArrayList_to_Shared_Prefs(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(favourites)), "favlist");
    }

    @Test
    public void favouritesListsTheSavedOnesWithAdRowsAndOpensTheTappedOne() throws Exception {
        saveFavourites(new ListModel("1", "Cat meets cucumber", "vid00000001", ""),
                new ListModel("10", "Morning piano", "vid00000010", ""));
        ListActivity favourites = openFavourites();
        assertEquals("Favourites", favourites.getActionBar().getTitle().toString());
        RecyclerView list = favourites.findViewById(R.id.recyclerView);
        // Two favourites plus one ad row at position 0 make three rows, so row 2 is the second
        // favourite, "Morning piano".
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(0));
        assertEquals(View.GONE, favourites.findViewById(R.id.txtNodata).getVisibility());

        tap(list, 2);
        DetailActivity detail = next(favourites);
        assertEquals("Morning piano", ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString());
    }

    @Test
    public void noFavouritesShowsNoData() throws Exception {
        ListActivity favourites = openFavourites();
        assertEquals(View.VISIBLE, favourites.findViewById(R.id.txtNodata).getVisibility());
        assertEquals(0, ((RecyclerView) favourites.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void favouriteToggleIsSavedAndReadBackAtTheNextStart() throws Exception {
        // Row 3 of category 0 is a video, because only rows 0, 5 and 10 there are ad rows.
        DetailActivity detail = VideoTest.openVideo(0, 3);
        View fav = detail.findViewById(R.id.iv_fav);
        fav.performClick();
        assertEquals("Baby laughing at paper", Constants.getArrayList_to_Shared_Prefs(detail, "favlist").get(0).name);
        fav.performClick();
        assertTrue(Constants.getArrayList_to_Shared_Prefs(detail, "favlist").isEmpty());
        // After this third click the video is saved again, and the restart below reads it.
        fav.performClick();

        // Both lists are emptied so that only what start() reads from the saved preferences can
        // fill them.
        Constants.tempFavList = new ArrayList<>();
        Constants.temp2FavList = new ArrayList<>();
        start();
        assertEquals(1, Constants.tempFavList.size());
        // temp2FavList holds the saved video at index 1, with one entry ahead of it, while
        // tempFavList holds just the one saved video.
        assertEquals("Baby laughing at paper", Constants.temp2FavList.get(1).name);
    }
}
