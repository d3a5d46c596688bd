/*
 * Reacts to banner load events. On success it shows both the activity's adView and the AdView held
 * in a shared reference; on failure it logs the banner id list joined with "/" and then the
 * failure. The Ref.ObjectRef fields are read only when a callback fires, so the value the creator
 * has stored by then is the one used.
 */
package app.feed;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import adevents.AdLoadFailure;
import adevents.AdStateListener;

import com.funnyanimalspicsmemes.MainActivity;
import com.google.android.gms.ads.AdView;

import java.util.List;

import kotlin.jvm.internal.Ref;

public final class BannerAdLoadCallback extends AdStateListener {
    public final Ref.ObjectRef<List<String>> bannerStringArray;
    public final MainActivity activity;
    public final Ref.ObjectRef<AdView> adView;

    public BannerAdLoadCallback(Ref.ObjectRef<List<String>> bannerStringArray, MainActivity mainActivity, Ref.ObjectRef<AdView> adView) {
        this.bannerStringArray = bannerStringArray;
        this.activity = mainActivity;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        this.activity.adView.setVisibility(View.VISIBLE);
        // adView.element must be set before the load finishes, or this throws
        // NullPointerException.
        this.adView.element.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(AdLoadFailure failure) {
        // For example, a list holding "a" and "b" is logged as "a/b".
        String join = TextUtils.join("/", bannerStringArray.element);
        Log.e("onAdFailedToLoad bannerstringarray", join);
        Log.e("onAdFailedToLoad bannerstringarray", failure.toString());
    }

    @Override
    public final void onAdOpened() {
    }
}
