// Stands in for Google Mobile Ads (no ad service here: nothing is ever filled).
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
