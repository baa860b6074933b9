// Stand-in for the ads SDK (com.google.android.gms.ads): no ad network is reachable here.
package com.google.android.gms.ads;

/**
 * Callbacks of an ad. The stand-in serves no ad, so none of them is ever called.
 */
public abstract class AdListener {

    public void onAdLoaded() {
    }
}
