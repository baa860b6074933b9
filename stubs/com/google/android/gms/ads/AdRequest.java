// Stand-in for the ads SDK (com.google.android.gms.ads): no ad network is reachable here.
package com.google.android.gms.ads;

/**
 * A request for an ad, made by {@link Builder}. It carries no targeting.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
