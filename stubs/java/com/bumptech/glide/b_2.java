// Stand-in for Glide's entry point (shrunk name b_2): d(context) gives the context's request manager.
package com.bumptech.glide;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class b_2 {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    public static o_2 d(Context context) {
        // This makes a new manager on every call, where Glide reuses one per context.
        return new o_2(LOADER, context);
    }
}
