// Stands in for the YouTube Android Player API (it needs the YouTube app on a device): the
// player keeps the id of the video it was asked to play.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
