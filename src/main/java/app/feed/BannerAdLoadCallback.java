package app.feed;

import android.util.Log;
import android.view.View;

import adevents.AdLoadFailure;
import adevents.AdStateListener;

import collect.ListJoiner;

import com.funnyanimalspicsmemes.MainActivity;
import com.google.android.gms.ads.AdView;

import java.util.List;

import ref.ObjectHolder;

/**
 * Banner load callback for the activity. Both holders are read only when a callback fires, so they
 * must be filled before the ad finishes loading.
 */
public final class BannerAdLoadCallback extends AdStateListener {
    public final ObjectHolder<List<String>> $bannerStringArray;
    public final MainActivity this$0;
    public final ObjectHolder<AdView> $adView;

    public BannerAdLoadCallback(ObjectHolder<List<String>> bannerStringArray, MainActivity mainActivity, ObjectHolder<AdView> adView) {
        this.$bannerStringArray = bannerStringArray;
        this.this$0 = mainActivity;
        this.$adView = adView;
    }

    @Override
    public final void onAdLoaded() {
        MainActivity mainActivity = this.this$0;
        View view = mainActivity.adView;


        view.setVisibility(View.VISIBLE);
        // An empty holder at this point throws a NullPointerException after the activity's view is
        // already shown.
        this.$adView.value.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(AdLoadFailure failure) {
        // Joined with "/" only for logging; e.g. ["a", "b"] logs "a/b".
        String join = ListJoiner.join($bannerStringArray.value, "/");
        Log.e("onAdFailedToLoad bannerstringarray", join);
        Log.e("onAdFailedToLoad bannerstringarray", failure.toString());
    }

    @Override
    public final void onAdOpened() {
    }
}
