// Stand-in for Google's native ad template view: a plain frame in place of the ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.internal.ads.v30;

public class TemplateView extends FrameLayout {
    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The stand-in draws no ad content; the frame itself shows. */
    public void setNativeAd(v30 nativeAd) {
    }
}
