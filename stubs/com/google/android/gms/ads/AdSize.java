// Stand-in for Google's Mobile Ads SDK, which is an ad service and is not rebuilt here.
package com.google.android.gms.ads;

/**
 * Stand-in: the height of a banner in dp.
 */
public class AdSize {

    /**
     * Only the height is kept here. The SDK's BANNER is 320 by 50 dp.
     */
    public static final AdSize BANNER = new AdSize(50);

    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
