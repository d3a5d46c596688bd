// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): a native ad.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    private final String placementId;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig(this, placementId);
    }

    public void loadAd(LoadAdConfig config) {
        config.load();
    }
}
