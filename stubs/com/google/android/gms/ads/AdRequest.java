// Stands in for Google Mobile Ads (no ad service here: nothing is ever filled).
package com.google.android.gms.ads;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
