// Stand-in for the Facebook Audience Network SDK (an ad service, not rebuilt): the native ad listener.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
}
