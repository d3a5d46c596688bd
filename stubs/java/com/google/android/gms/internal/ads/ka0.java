// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): its error log (shrunk name ka0).
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class ka0 {

    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
