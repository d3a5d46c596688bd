// Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt): the native ad loader (shrunk name d_2) and
// its builder (a_2). A load answers on the main thread: loaded, or failed for an empty unit id.
package q4;

import adevents.AdLoadFailure;
import adevents.AdStateListener;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.gt;
import com.google.android.gms.internal.ads.v30;
import com.google.android.gms.internal.ads.w30;

public final class d_2 {
    private final a_2 builder;

    d_2(a_2 builder) {
        this.builder = builder;
    }

    /**
     * Ignores the request and fetches nothing, where the SDK requests an ad over the network.
     */
    public void a(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (builder.adUnitId == null || builder.adUnitId.isEmpty()) {
                builder.listener.onAdFailedToLoad(new AdLoadFailure("Invalid ad unit id"));
            } else {
                builder.b.loaded.listener.onAdLoaded(new v30());
            }
        });
    }

    public static final class a_2 {
        public final c_2 b = new c_2();
        final String adUnitId;
        AdStateListener listener;

        public a_2(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public a_2 b(AdStateListener listener) {
            this.listener = listener;
            return this;
        }

        public d_2 a() {
            return new d_2(this);
        }
    }

    /** The builder's remote half, which takes the load listener and the options. */
    public static final class c_2 {
        w30 loaded;

        public void d2(w30 listener) throws RemoteException {
            this.loaded = listener;
        }

        /**
         * Drops the options, where the SDK passes them on to its loader.
         */
        public void a1(gt options) throws RemoteException {
        }
    }
}
