/*
 * Prints the failure's stack trace, logs it under "onErrorResponse" and shows "Error : " plus the
 * failure text in a short toast.
 */
package app.feed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import network.RequestCallbacks;
import network.RequestFailure;

/**
 * Logs a report-submit failure and toasts it.
 */
public final class SubmitErrorListener implements RequestCallbacks.ErrorCallback {
    /**
     * The toast is shown in this context, and Toast.makeText needs a thread with a Looper.
     */
    public final Context context;

    public SubmitErrorListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onError(RequestFailure failure) {
        failure.printStackTrace();
        Log.e("onErrorResponse", failure.toString());
        Toast.makeText(context, "Error : " + failure, Toast.LENGTH_SHORT).show();

    }
}
