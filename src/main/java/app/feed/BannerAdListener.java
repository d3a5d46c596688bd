/*
 * Listens to a com.facebook.ads banner. A load makes the activity's adView visible, while clicks,
 * impressions and errors are only logged.
 */
package app.feed;

import android.util.Log;
import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.funnyanimalspicsmemes.MainActivity;

public final class BannerAdListener implements AdListener {
    /**
     * Read when the load callback fires, so the activity's adView must exist by then.
     */
    public final MainActivity activity;

    public BannerAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        Log.e("onLoggingImpression", ad.toString());
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        Log.e("onLoggingImpression", ad.toString());
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.activity.adView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        // An error only logs the message and leaves the adView's visibility as it was.
        Log.e("bannerstringarray bannerstringarray", adError.getErrorMessage());
    }
}
