// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): native ad options (shrunk name gt); none
// change what the stand-in loads.
package com.google.android.gms.internal.ads;

public final class gt {

    /**
     * Drops every argument, where the SDK's options keep them.
     */
    public gt(int version, boolean returnUrlsForImages, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
              int swipeGestureDirection, boolean tapsAllowed) {
    }
}
