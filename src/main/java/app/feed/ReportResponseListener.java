package app.feed;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.funnyanimalspicsmemes.MyConstants;

import network.RequestCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * context must be a Context, since it is cast on every result.
 */
public final class ReportResponseListener implements RequestCallbacks.ResultCallback {
    public final Object context;

    public ReportResponseListener(Object context) {
        this.context = context;
    }

    @Override
    public final void onResult(Object obj) {
        Context context = (Context) this.context;
        JSONObject response = (JSONObject) obj;
        MyConstants myConstants = MyConstants.INSTANCE;
        try {
            Log.e("response", response.toString());
            // A response without "message" throws JSONException, which is caught and printed, so
            // no toast shows.
            Toast.makeText(context, response.get("message").toString(), 0).show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
