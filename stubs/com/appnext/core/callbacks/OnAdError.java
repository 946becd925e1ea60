// Stands in for the Appnext SDK (no ad service here: nothing is ever filled).
package com.appnext.core.callbacks;

public interface OnAdError {
    void adError(String error);
}
