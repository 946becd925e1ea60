/*
 * Base for the Robolectric tests. Before each test it starts a local VideoServer, points the app's
 * two request addresses at its port, and empties the static lists and flags in Constants; after
 * each test it stops the server. The static helpers then walk the app: start builds the first
 * screen, home clicks its button, next builds whatever screen the given one last started, waitFor
 * polls for replies that arrive from other threads, and tap sends a real touch to a list row.
 */
package com.NorriRen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.NorriRen.activity.Main2Activity;
import com.NorriRen.activity.MainActivity;
import com.NorriRen.constants.Constants;
import com.mylibrary.VideoServer;
import com.mylibrary.callApi;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

/** Starts the stand-in server and points the app at it; walks the app from screen to screen. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected VideoServer server;

    @Before
    public void startServer() throws Exception {
        server = new VideoServer(0, "stubs/videos.json");
        // Port 0 was passed above, so the address takes its number from server.port() rather than
        // from a fixed value.
        callApi.serverUrl = "http://localhost:" + server.port() + "/videos?category=";
        Constants.YOUTUBE_SEARCH_URL = "http://localhost:" + server.port() + "/youtube/v3/search";
        // These are statics that outlive each test's activities. Without emptying them, rows from
        // one test would stay for the next, and Constants.list would hold more than the 12 rows
        // that CategoryListTest waits for.
        Constants.list = new ArrayList<>();
        Constants.detaillist = new ArrayList<>();
        Constants.tempFavList = new ArrayList<>();
        Constants.temp2FavList = new ArrayList<>();
        Constants.relatedVideoList = new ArrayList<>();
        Constants.isFb = false;
        Constants.favFlag = false;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The home screen, reached from the start screen's "Let's go". */
    protected static Main2Activity home() throws Exception {
        MainActivity main = start();
        main.findViewById(R.id.letsGo).performClick();
        return next(main);
    }

    /** Opens the screen that the given one started last. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The class comes from the intent's component name. The cast is unchecked, so if the
        // caller expects a different screen type, the ClassCastException only appears at the
        // caller's assignment.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        // The screen is built with the intent itself so that extras such as "pos" reach its
        // getIntent(); setup() takes it through create, start and resume.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for the replies of the servers' threads. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 250 passes of 20 ms, about five seconds. Each pass runs the looper, so replies
        // posted from other threads are handled before the next check.
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Checked once more because the loop also stops after its last pass without telling
        // whether the condition then held.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    /** A finger's tap on the row at the position. */
    protected static void tap(RecyclerView recyclerView, int position) {
        // Scrolling first lays out the row, because findViewByPosition gives null for a row that
        // is not on screen.
        recyclerView.scrollToPosition(position);
        idle();
        View row = recyclerView.getLayoutManager().findViewByPosition(position);
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the row's centre, 50 ms apart, go through the list's own touch
        // handling, where a click listener attached to the row would be reached.
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        recyclerView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
