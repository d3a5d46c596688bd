/*
 * On a submit tap, sends a report for the fragment's post and then closes the dialog. The report
 * carries the device id, the post id and the chosen reason text. It goes to MyConstants.BASE_URL
 * followed by "/submit-report-post/" and the app's package name, with replies sent to
 * ReportResponseListener and failures to SubmitErrorListener.
 */
package app.feed;

import android.app.Dialog;
import android.content.Context;
import android.provider.Settings;
import android.util.Log;
import android.view.View;

import com.funnyanimalspicsmemes.MyConstants;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.json.JSONException;
import org.json.JSONObject;

import requests.JsonBodyRequest;
import requests.RequestQueues;

public final class ReportSubmitClickListener implements View.OnClickListener {
    public final ReportDialogFragment fragment;
    public final View sheetView;

    public ReportSubmitClickListener(ReportDialogFragment reportDialogFragment, View view) {
        this.fragment = reportDialogFragment;
        this.sheetView = view;
    }

    @Override
    public final void onClick(View view) {
        Log.e("selected", String.valueOf(this.fragment.selectedPosition));
        Context context = this.sheetView.getContext();
        String appUri = "/submit-report-post/" + this.sheetView.getContext().getPackageName();
        // selectedPosition must index reportReasons; any other value throws
        // ArrayIndexOutOfBoundsException here, before both the request and the dismiss.
        String reportName = this.fragment.reportReasons[this.fragment.selectedPosition];
        String postId = this.fragment.postId;
        JSONObject body = new JSONObject();
        // The ANDROID_ID secure setting identifies the device in the report.
        String deviceId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        try {
            body.put("device_id", deviceId);
            body.put("post_id", postId);
            body.put("report_reason", reportName);
            String url = MyConstants.BASE_URL + appUri;
            Log.e("url:- ", url);
            Log.e("url:- ", body.toString());
            // Method 1 sends the report body with the request.
            JsonBodyRequest request = new JsonBodyRequest(1, url, body, new ReportResponseListener(context), new SubmitErrorListener(context));
            RequestQueues.create(context).add(request);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        Dialog dialog = this.fragment.getDialog();
        if (dialog instanceof BottomSheetDialog) {
            // Creates the sheet behaviour if missing.
            ((BottomSheetDialog) dialog).getBehavior();
        }

        // Dismissal does not wait for the server; any toast comes later from the listeners.
        this.fragment.dismiss();
    }
}
