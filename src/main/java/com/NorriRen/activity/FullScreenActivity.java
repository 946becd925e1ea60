/*
 * Plays one video in an embedded YouTube player. It reads the video id and title at the "pos"
 * index of the shared Constants.detaillist, so the caller must point that list at the right source
 * before starting it. onCreate shows the title and starts player setup with the API key. The
 * result arrives in onInitializationSuccess or onInitializationFailure. A user-recoverable failure
 * shows an error dialog, and its result re-runs setup through onActivityResult. When
 * Constants.isFb is set on arrival, an interstitial is shown after a one-second delay.
 */
package com.NorriRen.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.NorriRen.R;
import com.NorriRen.constants.Constants;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

public class FullScreenActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    Context context;
    Toolbar mActionBar;
    ImageView back, ivFav, ivShare;
    TextView title, tvDetailTitle;
    int pos = 0;

    /**
     * Request code that links the recovery dialog to the check in onActivityResult.
     */
    private static final int RECOVERY_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    String videoUrl = null;
    String videoTitle = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_screen);
        mActionBar = (Toolbar) findViewById(R.id.toolbar);
        back = (ImageView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        context = this;
        // Defaults to 1 when no "pos" extra is sent; an index outside Constants.detaillist makes
        // get throw.
        pos = getIntent().getIntExtra("pos", 1);
        videoUrl = Constants.detaillist.get(pos).url;
        videoTitle = Constants.detaillist.get(pos).name;
        title.setText(videoTitle);




        /*
        Init youtube player view
         */
        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        // Setup is asynchronous; this activity receives the outcome through its
        // OnInitializedListener methods.
        youTubeView.initialize(Constants.YOUTUBE_API_KEY, this);




        tvDetailTitle = (TextView) findViewById(R.id.tv_detail_title);
        ivFav = (ImageView) findViewById(R.id.iv_fav);
        ivShare = (ImageView) findViewById(R.id.iv_share);

        tvDetailTitle.setText(videoTitle);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Finishing returns to the caller, whose onResume puts Constants.detaillist back
                // to its own list.
                FullScreenActivity.this.finish();
            }
        });



    // Constants.isFb was set by the caller's ad rotation just before it started this screen.
    if (Constants.isFb) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                facbookinterstialShow();
            }
        }, 1000);
    }

    }





    /**
     * Same flow as in DetailActivity: shows whichever interstitial Constants.fbFlag selects if it
     * is loaded, and otherwise requests a load. The listeners reload after dismissal, click or
     * error. It never navigates.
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
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored) {
        // wasRestored means the player brought back its own earlier state, so calling loadVideo
        // again would restart playback from the beginning.
        if (!wasRestored) {
            player.loadVideo(videoUrl);
        }
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Recoverable errors get the player library's error dialog; other failures only format a
        // message from the player_error string and the result's text.
        if (result.isUserRecoverableError()) {
            result.getErrorDialog(this, RECOVERY_REQUEST).show();
        } else {
            String errorMessage = String.format(getString(R.string.player_error), result.toString());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the recovery request code is checked, not the result code, so setup is retried
        // whether or not the user fixed the problem.
        if (requestCode == RECOVERY_REQUEST) {
            // Retry initialization if user performed a recovery action
            getYouTubePlayerProvider().initialize(Constants.YOUTUBE_API_KEY, this);
        }
    }

    /**
     * The player view itself acts as the provider that setup is retried on.
     */
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        return youTubeView;
    }
    /**
     * Compares, by reference, the ConstantState of the shown drawable with that of imageResource
     * loaded now. Returns false when ctx, the view or its drawable is null.
     */
    public static boolean checkImageResource(Context ctx, ImageView imageView, int imageResource) {
        boolean result = false;
        if (ctx != null && imageView != null && imageView.getDrawable() != null) {
            Drawable.ConstantState constantState;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                constantState = ctx.getResources().getDrawable(imageResource, ctx.getTheme()).getConstantState();
            else
                constantState = ctx.getResources().getDrawable(imageResource).getConstantState();

            if (imageView.getDrawable().getConstantState() == constantState) {
                result = true;
            }
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

}
