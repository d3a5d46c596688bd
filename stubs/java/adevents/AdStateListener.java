// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the ad listener, whose callbacks do nothing
// until overridden.
package adevents;

public abstract class AdStateListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(AdLoadFailure failure) {
    }

    public void onAdOpened() {
    }
}
