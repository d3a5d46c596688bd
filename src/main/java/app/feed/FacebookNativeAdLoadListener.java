/*
 * Shows a row's Facebook native ad container only after the ad network reports a load, so a row
 * whose ad fails keeps it hidden. Failures are logged under the tag nativeAd, and clicks and
 * impressions are ignored.
 */
package app.feed;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Reveals the row's Facebook native ad frame once the ad loads; errors are only logged.
 */
public final class FacebookNativeAdLoadListener implements NativeAdListener {
    public final PostAdapter adapter;
    public final PostAdapter.PostViewHolder holder;

    public FacebookNativeAdLoadListener(PostAdapter adapter, PostAdapter.PostViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // The holder is fixed at construction, so the view made visible belongs to the row that
        // asked for the ad, even when the load finishes later.
        holder.facebookAdLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        Log.e("nativeAd", adError.getErrorMessage());
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }
}
