// Stand-in for Google's Mobile Ads SDK, which is an ad service and is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Stand-in: a request for an ad, with nothing in it.
 */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        /**
         * In this stub the Builder can only build, unlike the SDK's, which also takes targeting.
         */
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
