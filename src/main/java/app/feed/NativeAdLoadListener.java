/*
 * Fills the holder's template view with the loaded ad and makes it visible. The ad interval and
 * (position+1) % adInterval are only logged and do not decide visibility.
 */
package app.feed;

import android.util.Log;
import android.view.View;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.v30;

import nativead.NativeAdContent;

public final class NativeAdLoadListener implements NativeAdContent.LoadedListener {

    public final PostAdapter.PostViewHolder holder;
    public final PostAdapter owner;
    public final int position;

    public NativeAdLoadListener(int i, PostAdapter.PostViewHolder postViewHolder, PostAdapter adapter) {
        this.holder = postViewHolder;
        this.owner = adapter;
        this.position = i;

    }

    @Override
    public final void onAdLoaded(final v30 unifiedNativeAd) {

        TemplateView templateView = this.holder.googleAdTemplate;
        templateView.setNativeAd(unifiedNativeAd);
        Log.e("get ads", "get ads");
        int adInterval = this.owner.adInterval;
        Log.e("adlosdding", String.valueOf(adInterval));
        int position = this.position + 1;
        Log.e("(position+1)", String.valueOf(position));
        // For example, position 4 with interval 5 logs 5 and then 0. An adInterval of 0 throws
        // ArithmeticException here, before the template is shown.
        Log.e("(position+1)", String.valueOf((position) % adInterval));
        templateView.setVisibility(View.VISIBLE);
    }
}
