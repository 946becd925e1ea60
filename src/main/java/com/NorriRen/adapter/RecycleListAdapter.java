/*
 * Binds a list of ListModel items to a RecyclerView in which every position divisible by 5 is a
 * Facebook native ad and every other position is a video row. getItemViewType picks type 1 for ad
 * rows and 0 for video rows. onCreateViewHolder inflates the matching layout and holder, and
 * onBindViewHolder either fills a video row from its list entry or starts loading a native ad into
 * the ad holder. Entries at ad positions are never read, so callers such as RelatedVideoActivity
 * put placeholders there.
 */
package com.NorriRen.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.NorriRen.R;
import com.NorriRen.model.ListModel;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;
import java.util.List;

public class RecycleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's list by reference, so getItemCount always reports that list's current
     * size.
     */
    ArrayList<ListModel> list;
    Context context;


    public RecycleListAdapter(Context context, ArrayList<ListModel> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder=null;
        LayoutInflater inflater=LayoutInflater.from(parent.getContext());
        switch (viewType){
            case 0:
                View viewMore = inflater.inflate(R.layout.more_item, parent, false);
                viewHolder=new ViewHolder(viewMore);
                break;
            case 1:
                View nativeAdView = inflater.inflate(R.layout.newnativead, parent, false);
                viewHolder = new NativAdViewHolder(nativeAdView);
                break;

        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 0:
                final ViewHolder specificViewHolder = (ViewHolder) holder;
                String uri = "http://img.youtube.com/vi/" + list.get(position).url + "/hqdefault.jpg";
                Glide.with(context).load(uri)
                        .into(specificViewHolder.iv_more);
                specificViewHolder.tv_more_title.setText(list.get(position).name);
                specificViewHolder.iv_more_play.setImageResource(R.drawable.play);
                break;
            case 1:
                final NativAdViewHolder nativAdHolder = (NativAdViewHolder) holder;
                // A new NativeAd with the placement id from the native_facebook string is created
                // and loaded on every bind, so a recycled ad row requests a fresh ad each time it
                // is bound again.
                final NativeAd nativeAd = new NativeAd(context, context.getString(R.string.native_facebook));
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError error) {

                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // Ignores callbacks for any ad other than the one created in this bind.
                        if (nativeAd == null || nativeAd != ad) {
                            return;
                        }
                        // Clears any earlier registration of this ad before the views are filled
                        // and registered again below.
                        nativeAd.unregisterView();
                        AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                        // Clearing first keeps a single AdChoices view in the container when the
                        // holder is reused.
                        nativAdHolder.adChoicesContainer.removeAllViews();
                        nativAdHolder.adChoicesContainer.addView(adChoicesView, 0);
                        nativAdHolder.nativeAdTitle.setText(nativeAd.getAdvertiserName());
                        nativAdHolder.nativeAdBody.setText(nativeAd.getAdBodyText());
                        nativAdHolder.nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                        // INVISIBLE rather than GONE keeps the button's space in the layout when
                        // the ad has no call to action.
                        nativAdHolder.nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                        nativAdHolder.nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
                        nativAdHolder.sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
                        // Only the title and the call-to-action button are passed as clickable;
                        // the item view, media view and icon go in as the ad's container, media
                        // and icon.
                        List<View> clickableViews = new ArrayList<>();
                        clickableViews.add(nativAdHolder.nativeAdTitle);
                        clickableViews.add(nativAdHolder.nativeAdCallToAction);
                        nativeAd.registerViewForInteraction(
                                nativAdHolder.itemView,
                                nativAdHolder.nativeAdMedia,
                                nativAdHolder.nativeAdIcon,
                                clickableViews);
                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
                nativeAd.loadAd();

                break;
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions 0, 5, 10 and so on return 1 (ad) and all others 0 (video); this has to match
        // where the caller's list holds placeholders.
        if (position % 5 == 0) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Keeps the thumbnail, play icon and title views of more_item so binding does no view lookups.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_more;
        ImageView iv_more_play;
        TextView tv_more_title;

        public ViewHolder(View itemView) {
            super(itemView);
            iv_more = (ImageView) itemView.findViewById(R.id.iv_more);
            iv_more_play = (ImageView) itemView.findViewById(R.id.iv_more_play);
            tv_more_title = (TextView) itemView.findViewById(R.id.tv_more_title);
        }
    }

    /**
     * Keeps the views of the newnativead layout; onAdLoaded fills these public fields and
     * registers them with the loaded ad.
     */
    public static class NativAdViewHolder extends RecyclerView.ViewHolder {

        public AdIconView nativeAdIcon;
        public TextView nativeAdTitle;
        public MediaView nativeAdMedia;
        public TextView nativeAdSocialContext;
        public TextView nativeAdBody;
        public TextView sponsoredLabel;
        public Button nativeAdCallToAction;
        public LinearLayout nativeAdunit;
        public LinearLayout adChoicesContainer;


        public NativAdViewHolder(View itemView) {
            super(itemView);
            nativeAdIcon = (AdIconView) itemView.findViewById(R.id.native_ad_icon);
            nativeAdTitle = (TextView) itemView.findViewById(R.id.native_ad_title);
            nativeAdMedia = (MediaView) itemView.findViewById(R.id.native_ad_media);
            nativeAdSocialContext = (TextView) itemView.findViewById(R.id.native_ad_social_context);
            nativeAdBody = (TextView) itemView.findViewById(R.id.native_ad_body);
            nativeAdCallToAction = (Button) itemView.findViewById(R.id.native_ad_call_to_action);
            adChoicesContainer = itemView.findViewById(R.id.ad_choices_container);
            nativeAdunit = itemView.findViewById(R.id.native_ad_unit);
            sponsoredLabel = (TextView) itemView.findViewById(R.id.native_ad_sponsored_label);
        }

    }
}
