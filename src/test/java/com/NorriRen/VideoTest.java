/*
 * Tests the video detail screen and the player screens it leads to. openVideo goes from a category
 * list to the detail of the tapped row once enough rows have arrived, and related waits until the
 * detail's related list exists. The tests follow share, play, a related video and the More list
 * into FullScreenActivity, reading the player's loadedVideoId. They also check that destroying the
 * detail ends the Volley dispatcher threads it started.
 */
package com.NorriRen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.NorriRen.activity.DetailActivity;
import com.NorriRen.activity.FullScreenActivity;
import com.NorriRen.activity.ListActivity;
import com.NorriRen.activity.RelatedVideoActivity;
import com.NorriRen.constants.Constants;
import com.android.volley.CacheDispatcher;
import com.android.volley.NetworkDispatcher;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

public class VideoTest extends AppTestBase {

    static DetailActivity openVideo(int category, int row) throws Exception {
        ListActivity list = CategoryListTest.openCategory(category);
        // Waits for more than row items, so index row exists before the tap.
        waitFor(() -> Constants.list.size() > row);
        tap(list.findViewById(R.id.recyclerView), row);
        return next(list);
    }

    static RecyclerView related(DetailActivity detail) throws InterruptedException {
        // rvDetail stays null until the related-videos reply has been handled on the main looper.
        waitFor(() -> detail.rvDetail != null);
        return detail.rvDetail;
    }

    @Test
    public void detailShowsTheVideoAndItsRelatedVideos() throws Exception {
        DetailActivity detail = openVideo(0, 2);
        assertEquals("Dog on a skateboard", ((TextView) detail.findViewById(R.id.tv_detail_title)).getText().toString());
        RecyclerView related = related(detail);
        // The detail shows eight related videos, and relatedVideoList begins with the two named
        // here.
        assertEquals(8, related.getAdapter().getItemCount());
        assertEquals("Cat meets cucumber", Constants.relatedVideoList.get(0).name);
        assertEquals("Baby laughing at paper", Constants.relatedVideoList.get(1).name);
    }

    @Test
    public void closingTheDetailStopsItsRequestThreads() throws Exception {
        ListActivity list = CategoryListTest.openCategory(1);
        waitFor(() -> Constants.list.size() > 1);
        tap(list.findViewById(R.id.recyclerView), 1);
        // The count is taken before the detail is built, so the threads the detail starts come on
        // top of this baseline.
        long before = requestThreads();
        ActivityController<DetailActivity> detail =
                Robolectric.buildActivity(DetailActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        related(detail.get());
        detail.pause().stop().destroy();
        // Passes once the dispatcher threads have ended and the count is back at or below the
        // baseline.
        waitFor(() -> requestThreads() <= before);
    }

    static long requestThreads() {
        // Counts live threads of Volley's two dispatcher classes, the threads a running request
        // queue keeps.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(thread -> thread instanceof NetworkDispatcher || thread instanceof CacheDispatcher).count();
    }

    @Test
    public void shareSendsTheWatchAddress() throws Exception {
        DetailActivity detail = openVideo(1, 1);
        detail.findViewById(R.id.iv_share).performClick();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared text is the YouTube watch address with the video's id as the v value.
        assertEquals("https://www.youtube.com/watch?v=vid00000010", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void playOpensThePlayerOnTheVideoAndBackClosesIt() throws Exception {
        DetailActivity detail = openVideo(1, 2);
        detail.findViewById(R.id.fl_detail_play).performClick();
        FullScreenActivity player = next(detail);
        assertEquals("Street drummer", ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertEquals("vid00000011", ((YouTubePlayerView) player.findViewById(R.id.youtube_view)).loadedVideoId);
        player.findViewById(R.id.back).performClick();
        assertTrue(player.isFinishing());
    }

    @Test
    public void tappedRelatedVideoPlaysAndBackOnTheDetailPlayPlaysItsOwn() throws Exception {
        DetailActivity detail = openVideo(0, 1);
        // Row 2 of the related list plays its own video, not the detail's video.
        tap(related(detail), 2);
        FullScreenActivity player = next(detail);
        assertEquals("vid00000004", ((YouTubePlayerView) player.findViewById(R.id.youtube_view)).loadedVideoId);

        // Resumes the detail as on coming back from the player; play must then load the detail's
        // own video again, not the related one that was tapped last.
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(detail);
        detail.findViewById(R.id.fl_detail_play).performClick();
        player = next(detail);
        assertEquals("vid00000001", ((YouTubePlayerView) player.findViewById(R.id.youtube_view)).loadedVideoId);
    }

    @Test
    public void moreListsRelatedVideosWithAdRowsAndPlaysTheTappedOne() throws Exception {
        DetailActivity detail = openVideo(0, 1);
        related(detail);
        detail.findViewById(R.id.tv_more).performClick();
        RelatedVideoActivity more = next(detail);
        RecyclerView list = more.findViewById(R.id.relatedrecyclerView);
        // The More list has ten rows, with view type 1, an ad row, at position 5; row 6 after it
        // is a video.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(1, list.getAdapter().getItemViewType(5));
        tap(list, 6);
        FullScreenActivity player = next(more);
        assertEquals("Penguin slips on ice", ((TextView) player.findViewById(R.id.title)).getText().toString());
        assertEquals("vid00000006", ((YouTubePlayerView) player.findViewById(R.id.youtube_view)).loadedVideoId);
    }
}
