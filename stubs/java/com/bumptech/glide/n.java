// Stand-in for Glide's RequestBuilder (shrunk name n): fetches the image URL over HTTP off the main
// thread, decodes it, and hands it to an ImageView or a target on the main thread.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;

public final class n<T> {
    private final ExecutorService loader;
    private final Class<T> resourceClass;
    private final Context context;
    private String url;

    public n(ExecutorService loader, o_2 requestManager, Class<T> resourceClass, Context context) {
        this.loader = loader;
        this.resourceClass = resourceClass;
        this.context = context;
    }

    public n<T> w(String url) {
        this.url = url;
        return this;
    }

    /** Options only choose the decoded type, which resourceClass already gives. */
    public n<T> r(Object options) {
        return this;
    }

    public void u(ImageView view) {
        v(new l3.c_2<T>() {
            @Override
            public void c(Object resource) {
                view.setImageDrawable((Drawable) resource);
            }

            @Override
            public void h(Drawable placeholder) {
                view.setImageDrawable(placeholder);
            }
        }, this);
    }

    public void v(l3.c_2<?> target, n<?> request) {
        Handler main = new Handler(Looper.getMainLooper());
        String source = url;
        // The image is fetched every time with no cache, unlike Glide's memory and disk caches.
        loader.execute(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                if (bitmap == null) {
                    throw new java.io.IOException("Not an image: " + source);
                }
                Object resource = resourceClass == Bitmap.class ? bitmap : new BitmapDrawable(context.getResources(), bitmap);
                main.post(() -> target.c(resource));
            } catch (Exception e) {
                // A failure is only logged and the target gets no callback, where Glide calls its
                // onLoadFailed.
                Log.e("Glide", "Load failed for " + source, e);
            }
        });
    }
}
