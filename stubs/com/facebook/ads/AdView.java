// Stands in for Facebook Audience Network (no ad service here: nothing is ever filled).
// A banner is an empty view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    /**
     * Requests nothing, unlike the real banner.
     */
    public void loadAd() {
    }
}
