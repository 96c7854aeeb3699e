package com.allalio.telugunewspapers.view.ads;

import com.google.android.gms.ads.AdView;

/**
 * Callback of the news lists: banners to load and taps on news entries.
 */
public interface AdListener {
    /**
     * Receives a new banner so the caller can load an ad into it.
     */
    void onAdViewCreated(AdView adView);
    /**
     * Receives the URL of the tapped news entry so the caller can open it.
     */
    void onNewsItemClick(String url);
}
