package app.feed;

import android.util.Log;

/**
 * A native ad load failure is only logged; nothing else reacts to it.
 */
public final class NativeAdFailureLogger extends q4.c_2 {
    @Override
    public final void d(q4.h_2 adError) {
        Log.e("adError", adError.toString());
    }
}
