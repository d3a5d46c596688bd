/*
 * Handles a request failure by printing its stack trace, logging it under "onErrorResponse" and
 * toasting "Error : " plus the failure text.
 */
package app.feed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import network.RequestCallbacks;
import network.RequestFailure;

public final class ReportErrorListener implements RequestCallbacks.ErrorCallback {
    /**
     * Used only to show the toast.
     */
    public final Context context;

    public ReportErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onError(RequestFailure failure) {
        failure.printStackTrace();
        Log.e("onErrorResponse", failure.toString());
        Toast.makeText(context, "Error : " + failure, Toast.LENGTH_SHORT).show();

    }
}
