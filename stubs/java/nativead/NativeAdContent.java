// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): a loaded native ad and its load listener.
package nativead;

import com.google.android.gms.internal.ads.v30;

public abstract class NativeAdContent {

    public interface LoadedListener {
        void onAdLoaded(v30 nativeAd);
    }
}
