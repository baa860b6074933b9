// Stand-in for the ads SDK (com.google.android.gms.ads): no ad network is reachable here, so no
// ad ever loads. Each load request is logged under the tag "Ads" and left unserved.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/**
 * A full-screen ad. {@link #isLoaded()} stays false and {@link #show()} shows nothing.
 */
public class InterstitialAd {

    private String adUnitId;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores the listener here, unlike the SDK, which calls it on ad events.
     */
    public void setAdListener(AdListener adListener) {
    }

    public void loadAd(AdRequest request) {
        Log.i("Ads", "No ad network: request for " + adUnitId + " not served");
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
