// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): a full-screen ad
// whose show() answers displayed, then dismissed.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    private final String placementId;
    private LoadAdConfig config;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig(this, placementId);
    }

    public void loadAd(LoadAdConfig config) {
        this.config = config;
        config.load();
    }

    public boolean show() {
        InterstitialAdListener listener = (InterstitialAdListener) config.listener;
        config.main.post(() -> listener.onInterstitialDisplayed(this));
        // Dismissal follows display at once with no user step, unlike the SDK, where the user
        // closes the ad.
        config.main.post(() -> listener.onInterstitialDismissed(this));
        return true;
    }
}
