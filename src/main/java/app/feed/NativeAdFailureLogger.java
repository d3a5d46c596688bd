/*
 * Logs each ad load failure's toString under tag "adError"; nothing else happens on failure.
 */
package app.feed;

import android.util.Log;

import adevents.AdLoadFailure;
import adevents.AdStateListener;

public final class NativeAdFailureLogger extends AdStateListener {
    @Override
    public final void onAdFailedToLoad(AdLoadFailure adError) {
        Log.e("adError", adError.toString());
    }
}
