// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): an ad's load config
// and its builder. A load answers on the main thread: loaded, or an error for an empty placement.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdConfig {
    final Handler main = new Handler(Looper.getMainLooper());
    final Ad ad;
    final String placementId;
    AdListener listener;

    LoadAdConfig(Ad ad, String placementId) {
        this.ad = ad;
        this.placementId = placementId;
    }

    public LoadAdConfig withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public LoadAdConfig build() {
        return this;
    }

    void load() {
        // Any non-empty placement loads without a network request; only a missing one gives an
        // error.
        if (placementId == null || placementId.isEmpty()) {
            main.post(() -> listener.onError(ad, new AdError("Invalid placement id")));
        } else {
            main.post(() -> listener.onAdLoaded(ad));
        }
    }
}
