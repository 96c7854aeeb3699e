package com.allalio.telugunewspapers.view.ads;

import com.google.android.gms.ads.AdView;

/**
 * Callback for banner ad load results; one method fires per attempt.
 */
public interface AdListener {
    /**
     * Receives the loaded AdView so the caller can attach it.
     */
    void onAdLoaded(AdView adView);
    void onAdFailed(String error);
}
