// Stand-in for Glide's RequestManager (shrunk name o_2): p is the loader, q the context, z the
// option that decodes as a Bitmap.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;

public final class o_2 {
    public static final Object z = new Object();
    public final ExecutorService p;
    public final Context q;

    o_2(ExecutorService loader, Context context) {
        this.p = loader;
        this.q = context;
    }
}
