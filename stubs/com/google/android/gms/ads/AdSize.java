// Stands in for Google Mobile Ads (no ad service here: nothing is ever filled).
package com.google.android.gms.ads;

public class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
