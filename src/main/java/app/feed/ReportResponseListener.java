/*
 * Logs a JSON response and shows its "message" value in a short toast.
 */
package app.feed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import network.RequestCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Toasts the server's message for a like or a report.
 */
public final class ReportResponseListener implements RequestCallbacks.ResultCallback {
    public final Context context;

    public ReportResponseListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onResult(Object obj) {
        JSONObject response = (JSONObject) obj;
        try {
            Log.e("response", response.toString());
            // If the response has no "message", get throws JSONException; the exception is printed
            // and no toast appears.
            Toast.makeText(context, response.get("message").toString(), Toast.LENGTH_SHORT).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
