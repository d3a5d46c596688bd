// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a plain banner view. A load answers on the
// main thread: loaded, or failed for an empty unit id.
package com.google.android.gms.ads;

import adevents.AdLoadFailure;
import adevents.AdStateListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdStateListener listener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    public void setAdListener(AdStateListener listener) {
        this.listener = listener;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Ignores the request and fetches nothing, where the SDK requests an ad over the network.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdFailedToLoad(new AdLoadFailure("Invalid ad unit id"));
            } else {
                listener.onAdLoaded();
            }
        });
    }
}
