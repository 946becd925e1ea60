/*
 * Tests the way into the app. The start screen's button opens the home screen, whose list has one
 * row per Constants.catogarydisplayArray entry. Tapping a row opens the category screen, with the
 * row's position as the "pos" extra and its display name as the title.
 */
package com.NorriRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.NorriRen.activity.ListActivity;
import com.NorriRen.activity.Main2Activity;
import com.NorriRen.activity.MainActivity;
import com.NorriRen.constants.Constants;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void letsGoOpensHome() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.letsGo).performClick();
        assertTrue(next(main) instanceof Main2Activity);
    }

    @Test
    public void homeListsCategoriesAndOpensTheTappedOne() throws Exception {
        Main2Activity home = home();
        ListView list = home.findViewById(R.id.homeList);
        assertEquals(Constants.catogarydisplayArray.length, list.getAdapter().getCount());
        // getView with no recycled view builds row 1 fresh, and that row is a TextView itself.
        TextView row = (TextView) list.getAdapter().getView(1, null, list);
        assertEquals(Constants.catogarydisplayArray[1], row.getText().toString());

        list.performItemClick(row, 1, 1);
        ListActivity category = next(home);
        assertEquals(1, category.getIntent().getIntExtra("pos", -1));
        assertEquals(Constants.catogarydisplayArray[1], category.getActionBar().getTitle().toString());
    }
}
