// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): wraps a native ad load listener (shrunk name w30).
package com.google.android.gms.internal.ads;

import nativead.NativeAdContent;

public final class w30 {
    public final NativeAdContent.LoadedListener listener;

    public w30(NativeAdContent.LoadedListener listener) {
        this.listener = listener;
    }
}
