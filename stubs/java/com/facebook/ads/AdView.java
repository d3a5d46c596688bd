// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): a plain banner view.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public LoadAdConfig buildLoadAdConfig() {
        return new LoadAdConfig(this, placementId);
    }

    public void loadAd(LoadAdConfig config) {
        config.load();
    }
}
