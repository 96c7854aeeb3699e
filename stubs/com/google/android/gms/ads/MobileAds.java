// Stand-in for Google's Mobile Ads SDK, which is an ad service and is not rebuilt here.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in: there is no ad server to set up, so initialising does nothing.
 */
public class MobileAds {

    /**
     * Does nothing in this stub, unlike the SDK, which sets itself up here.
     */
    public static void initialize(Context context, String applicationCode) {
    }
}
