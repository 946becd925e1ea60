/*
 * Shows one video chosen by index from the shared Constants.detaillist, with its YouTube
 * thumbnail, a favourite toggle, a share action and a horizontal row of related videos fetched
 * from the YouTube search API. Constants.detaillist is shared state. onCreate and onResume point
 * it at the favourites list or the main list. callnextActivity points it at relatedVideoList
 * before opening a related video, so the next screen reads its index against that list. Every
 * navigation first stores its target in btn_temp, then goes through adShow or adShow_skip. These
 * rotate Constants.myApp.adcounterGlobal and decide whether an interstitial appears before
 * callnextActivity starts the next screen.
 */
package com.NorriRen.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.NorriRen.R;
import com.NorriRen.adapter.AllAdapter;
import com.NorriRen.constants.Constants;
import com.NorriRen.model.ListModel;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.appnext.core.callbacks.OnAdClosed;
import com.appnext.core.callbacks.OnAdError;
import com.bumptech.glide.Glide;
import com.facebook.ads.AbstractAdListener;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {
    public RecyclerView rvDetail;
    TextView tvDetailTitle, tv_more;
    ImageView ivFav, ivShare;
    FrameLayout flPlay;
    /**
     * Holds a bare YouTube video id rather than a full URL; the thumbnail, share and
     * related-search URLs are each built by appending it.
     */
    String videoUrl = null;
    String videoTitle = null;
    Context context;
    /**
     * pos indexes this screen's video in Constants.detaillist; position_VedioList holds the
     * adapter position of the last tapped related item.
     */
    int pos, position_VedioList;
    ProgressDialog progressDialog;
    private AdView adView;
    /**
     * Navigation target read later by callnextActivity: 1 plays this video, 2 plays a tapped
     * related video, 3 opens the related list; 0 matches no branch there.
     */
    int btn_temp = 0;
    /**
     * Created in makeRelatedVideoRequest and stopped in onDestroy.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        adView = new AdView(this, getString(R.string.fbBanner), AdSize.BANNER_HEIGHT_50);
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);
        adContainer.addView(adView);
        adView.loadAd();

        // Constants.isFb is set true by the ad rotation in adShow/adShow_skip just before this
        // screen was launched, so arriving through that path shows an interstitial one second
        // after creation.
        if (Constants.isFb) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    facbookinterstialShow();
                }
            }, 1000);
        }

        tvDetailTitle = (TextView) findViewById(R.id.tv_detail_title);
        tv_more = (TextView) findViewById(R.id.tv_more);
        ivFav = (ImageView) findViewById(R.id.iv_fav);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        flPlay = (FrameLayout) findViewById(R.id.fl_detail_play);

        // Chooses which shared list pos refers to; the favourite icon is hidden when the screen
        // was opened from favourites.
        if (Constants.favFlag) {
            Constants.detaillist = Constants.temp2FavList;
            ivFav.setVisibility(View.GONE);
        } else {
            Constants.detaillist = Constants.list;
            ivFav.setVisibility(View.VISIBLE);
        }


        context = this;
        // Defaults to 1 when no "pos" extra is sent; the value must be a valid index into the
        // chosen list, or get throws.
        pos = getIntent().getIntExtra("pos", 1);
        videoTitle = Constants.detaillist.get(pos).name;
        videoUrl = Constants.detaillist.get(pos).url;

        tvDetailTitle.setText(videoTitle);

        ImageView thumbnail = (ImageView) findViewById(R.id.iv_detail);
        String imgThumbnailUrl = "http://img.youtube.com/vi/" + videoUrl + "/hqdefault.jpg";
        Glide.with(context).load(imgThumbnailUrl).into(thumbnail);

        // The request is asynchronous; the related row is filled later from its response listener.
        makeRelatedVideoRequest();
        Log.e("fav", "" + Constants.tempFavList.size());

        ivFav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkImageResource tells which icon is currently shown, so a click on the filled
                // icon removes the item and a click on the empty icon adds it.
                if (checkImageResource(context, ivFav, R.drawable.fav)) {
                    ivFav.setImageResource(R.drawable.unfav);
                    //remove from fav
                    int index = Constants.tempFavList.indexOf(Constants.detaillist.get(pos));
                    Constants.tempFavList.remove(index);

                } else {
                    ivFav.setImageResource(R.drawable.fav);
                    //add to fav
                    Constants.tempFavList.add(Constants.detaillist.get(pos));
                }
                // The whole favourites list is written back under the "favlist" key after every
                // toggle.
                Constants.saveArrayList_to_Shared_Prefs(context, Constants.tempFavList, "favlist");
            }
        });


        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String videoShareUrl = "https://www.youtube.com/watch?v=" + videoUrl;
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Sharing URL");
                sendIntent.putExtra(Intent.EXTRA_TEXT, videoShareUrl);
                startActivity(Intent.createChooser(sendIntent, "Share using"));
            }
        });

        flPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Recorded before the ad flow because callnextActivity may run later, from an ad
                // listener, and must know which button started it.
                btn_temp = 1;
                // adManager 0 selects the four-step rotation in adShow_skip; any other value
                // selects the two-step rotation in adShow.
                if (Constants.adManager == 0) {
                    adShow_skip();
                } else {
                    adShow();
                }
            }
        });

        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btn_temp = 3;
                if (Constants.adManager == 0) {
                    adShow_skip();
                } else {
                    adShow();
                }
            }
        });

    }

    private void makeRelatedVideoRequest() {
        // relatedVideoList is static and shared, so it is cleared first; otherwise results from a
        // previously viewed video would stay mixed in.
        Constants.relatedVideoList.clear();
        // Asks the search endpoint for up to 50 videos related to this video's id, restricted to
        // type video, with only the snippet part returned.
        String url = Constants.YOUTUBE_SEARCH_URL + "?part=snippet&relatedToVideoId=" + videoUrl + "&type=video&key=" + Constants.YOUTUBE_API_KEY + "&maxResults=50";

        StringRequest searchRequest = new StringRequest(Request.Method.GET, url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("releted", response);
                        if (response != null) {
                            try {
                                JSONObject responseObj = new JSONObject(response);
                                JSONArray jsonArray = responseObj.getJSONArray("items");
                                // Each item contributes its id.videoId and snippet.title; an item
                                // missing either key throws and ends the loop, leaving only the
                                // items parsed before it in the list.
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jItem = jsonArray.getJSONObject(i);
                                    JSONObject jId = jItem.getJSONObject("id");
                                    String videoId = jId.getString("videoId");
                                    JSONObject jSnippet = jItem.getJSONObject("snippet");
                                    String videoName = jSnippet.getString("title");
                                    ListModel listModel = new ListModel(videoId, videoName, videoId, videoName);
                                    Constants.relatedVideoList.add(listModel);
                                }
                                Log.e("relatedVideoList ::", "" + Constants.relatedVideoList.size());
                                // The adapter is only attached when at least one item was parsed;
                                // an empty result leaves the related row without an adapter.
                                if (Constants.relatedVideoList.size() != 0) {
                                    setVideoList();
                                }
                            } catch (JSONException e) {
                                Log.e("TAG", "Json parsing error: " + e.getMessage());
                            }
                        } else {
                            Log.e("TAG", "Couldn't get json from server.");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {

                Log.e("Error in Response : ", "" + error);

            }


        });

        // A new queue is created for each call, and the field keeps the latest one for onDestroy.
        requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(searchRequest);
    }

    /**
     * Runs after a one-second delay and never navigates. Constants.fbFlag picks which of myApp's
     * two interstitial objects to use. If that ad is loaded, it is shown and listeners are
     * attached that request a fresh load once it is dismissed, clicked or fails. If it is not
     * loaded, a load is requested so a later call can show it.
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

    /**
     * Binds relatedVideoList to a horizontal RecyclerView through AllAdapter. A touch listener
     * turns single taps on an item into a play action that goes through the ad rotation.
     */
    public void setVideoList() {

        rvDetail = (RecyclerView) findViewById(R.id.rv_detail);
        rvDetail.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDetail.setLayoutManager(layoutManager);
        AllAdapter adapter = new AllAdapter(context, Constants.relatedVideoList);
        rvDetail.setAdapter(adapter);

        rvDetail.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Returns true only on a completed single tap, so scrolls and flings through the row
            // never count as a selection.
            GestureDetector gestureDetector = new GestureDetector(getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }
            });

            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Returns null when the touch lands between items; such touches are ignored.
                View child = rv.findChildViewUnder(e.getX(), e.getY());
                if (child != null && gestureDetector.onTouchEvent(e)) {
                    position_VedioList = rv.getChildAdapterPosition(child);
                    btn_temp = 2;
                    if (Constants.adManager == 0) {
                        adShow_skip();
                    } else {
                        adShow();
                    }

                }
                // Always returns false so the RecyclerView keeps handling the touch itself and
                // scrolling still works.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });

    }

    /**
     * Compares, by reference, the ConstantState of the drawable shown in imageView with that of a
     * freshly loaded imageResource; drawables loaded from the same resource share their constant
     * state. Returns false when ctx, the view or its drawable is null.
     */
    public static boolean checkImageResource(Context ctx, ImageView imageView, int imageResource) {
        boolean result = false;
        if (ctx != null && imageView != null && imageView.getDrawable() != null) {
            Drawable.ConstantState constantState;

            // The themed getDrawable overload exists from Lollipop on; older versions use the
            // untheme overload.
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
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // back from a related video detaillist is the related list; this screen's video is in its own
        Constants.detaillist = Constants.favFlag ? Constants.temp2FavList : Constants.list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatcher threads along with the screen.
        requestQueue.stop();
    }

    /**
     * Two-step rotation on adcounterGlobal. At 0, the tap goes through googleInterstialShow, which
     * shows an interstitial if one is loaded before navigating. At 1, it navigates at once with
     * Constants.isFb true, so the next screen shows its delayed interstitial. Alternate taps
     * therefore take turns between the two.
     */
    private void adShow() {
        switch (Constants.myApp.adcounterGlobal) {

            case 0:
                Constants.isFb = false;
                googleInterstialShow();
                Constants.myApp.adcounterGlobal = 1;

                break;

            case 1:
                Constants.isFb = true;
                callnextActivity();
                Constants.myApp.adcounterGlobal = 0;
                break;
        }

    }

    /**
     * Four-step rotation on adcounterGlobal, from 0 to 3 and back to 0. Step 0 tries an immediate
     * interstitial. Steps 1 and 3 navigate with no ad. Step 2 navigates with Constants.isFb true,
     * so the next screen shows its delayed interstitial. Over four taps that gives at most one
     * immediate ad and one delayed ad.
     */
    private void adShow_skip() {
        switch (Constants.myApp.adcounterGlobal) {

            case 0:
                Constants.isFb = false;
                googleInterstialShow();
                Constants.myApp.adcounterGlobal = 1;
                break;

            case 1:
                Constants.isFb = false;
                callnextActivity();
                Constants.myApp.adcounterGlobal = 2;
                break;

            case 2:
                Constants.isFb = true;
                callnextActivity();
                Constants.myApp.adcounterGlobal = 3;
                break;

            case 3:
                Constants.isFb = false;
                callnextActivity();
                Constants.myApp.adcounterGlobal = 0;
                break;

        }


    }

    /**
     * When the interstitial is loaded, navigation waits for it to close or report a load failure,
     * and another ad is requested in either case. When it is not loaded, navigation happens at
     * once.
     */
    public void googleInterstialShow() {
        if (Constants.myApp.mInterstitialAd.isLoaded()) {
            Constants.myApp.showGoogleAd();
            Constants.myApp.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    Constants.myApp.loadGoogleAd();
                    callnextActivity();
                }

                @Override
                public void onAdFailedToLoad(int errorcode) {
                    super.onAdFailedToLoad(errorcode);
                    Constants.myApp.loadGoogleAd();
                    callnextActivity();
                }
            });
        } else {
            callnextActivity();
        }
    }

    /**
     * Starts the screen chosen by btn_temp. For 2 and 3, Constants.detaillist is pointed at
     * relatedVideoList first, so the next screen reads indexes against the related results;
     * onResume switches it back when this screen returns.
     */
    private void callnextActivity() {
        if (btn_temp == 1) {
            Intent fullScreenIntent = new Intent(context, FullScreenActivity.class);
            // detaillist is left unchanged here, so FullScreenActivity looks up pos in the same
            // list this screen was opened from.
            fullScreenIntent.putExtra("pos", pos);
            startActivity(fullScreenIntent);
        } else if (btn_temp == 2) {
            Constants.detaillist = Constants.relatedVideoList;
            Intent intent = new Intent(context, FullScreenActivity.class);
            intent.putExtra("pos", position_VedioList);
            startActivity(intent);
        } else if (btn_temp == 3) {
            Constants.detaillist = Constants.relatedVideoList;
            Intent intent = new Intent(context, RelatedVideoActivity.class);
            startActivity(intent);
        }
    }

}
