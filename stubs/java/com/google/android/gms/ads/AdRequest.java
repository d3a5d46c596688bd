// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): an ad request and its builder (shrunk name a_2).
package com.google.android.gms.ads;

public class AdRequest {

    public AdRequest(a_2 builder) {
    }

    public static class a_2 {
    }
}
