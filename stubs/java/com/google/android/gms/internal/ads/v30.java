// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the native ad that a load gives (shrunk name v30).
package com.google.android.gms.internal.ads;

import nativead.NativeAdContent;

/**
 * Holds no ad assets, unlike the SDK's native ad.
 */
public final class v30 extends NativeAdContent {
}
