// Stands in for Facebook Audience Network (no ad service here: nothing is ever filled).
package com.facebook.ads;

public class AdError {
}
