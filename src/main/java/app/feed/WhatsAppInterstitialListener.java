package app.feed;

import android.app.ProgressDialog;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import q9.f_2;
import kotlin.jvm.internal.Ref;

/**
 * This mirrors ShareInterstitialListener but shares to WhatsApp. The share runs on load error, or on
 * the first of click and dismiss.
 */
public final class WhatsAppInterstitialListener implements InterstitialAdListener {

    public final PostAdapter postAdapter;
    public final int position;
    public final ProgressDialog loadingDialog;
    public final Ref.ObjectRef<InterstitialAd> adHolder;
    private boolean shared;

    public WhatsAppInterstitialListener(PostAdapter postAdapter, int position, ProgressDialog loadingDialog, Ref.ObjectRef<InterstitialAd> adHolder) {
        this.postAdapter = postAdapter;
        this.position = position;
        this.loadingDialog = loadingDialog;
        this.adHolder = adHolder;
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        f_2.e(adError, "adError");
        // A failed load still shares, so the user is not blocked by the ad.
        postAdapter.shareImageToWhatsApp(position);
        loadingDialog.dismiss();
        // Ad error callback
        Log.e("ad_interstitial", "Interstitial ad failed to load: " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        f_2.e(ad, "ad");
        // Interstitial ad is loaded and ready to be displayed
        Log.d("ad_interstitial", "Interstitial ad is loaded and ready to be displayed!");
        // The dialog closes before the ad shows; the share waits for a click or dismissal.
        loadingDialog.dismiss();
        // Show the ad
        this.adHolder.element.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
        f_2.e(ad, "ad");
        // A click followed by a dismiss shares once.
        if (!shared) {
            shared = true;
            postAdapter.shareImageToWhatsApp(position);
        }
        // Ad clicked callback
        Log.d("ad_interstitial", "Interstitial ad clicked!");
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        f_2.e(ad, "ad");
        // Ad impression logged callback
        Log.d("ad_interstitial", "Interstitial ad impression logged!");
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        f_2.e(ad, "ad");
        // Interstitial displayed callback
        Log.e("ad_interstitial ", "Interstitial ad displayed.");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        f_2.e(ad, "ad");
        if (!shared) {
            shared = true;
            postAdapter.shareImageToWhatsApp(position);
        }
        // Interstitial dismissed callback
        Log.e("ad_interstitial", "Interstitial ad dismissed.");
    }
}
