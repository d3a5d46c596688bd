// Stand-in for the HTTP request library's JSON object request: sends a JSON body and parses the
// JSON reply.
package requests;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import network.RequestCallbacks;
import network.RequestFailure;

import org.json.JSONObject;

public class JsonBodyRequest {
    final int method;
    final String url;
    final JSONObject body;
    final RequestCallbacks.ResultCallback resultCallback;
    final RequestCallbacks.ErrorCallback errorCallback;

    public JsonBodyRequest(int method, String url, JSONObject body, RequestCallbacks.ResultCallback resultCallback,
                           RequestCallbacks.ErrorCallback errorCallback) {
        this.method = method;
        this.url = url;
        this.body = body;
        this.resultCallback = resultCallback;
        this.errorCallback = errorCallback;
    }

    /** Runs the request on the calling thread and returns the reply. */
    JSONObject perform() throws RequestFailure {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // Only code 1 is POST here; codes the library sends as PUT, DELETE and others become
            // GET.
            connection.setRequestMethod(method == 1 ? "POST" : "GET");
            // Waits 10 s with no retry, where the library's default policy waits 2.5 s and retries
            // once.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            int status = connection.getResponseCode();
            if (status >= 400) {
                throw new RequestFailure("HTTP " + status + " from " + url, null);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream reply = new ByteArrayOutputStream();
                in.transferTo(reply);
                return new JSONObject(reply.toString(StandardCharsets.UTF_8));
            }
        } catch (IOException | org.json.JSONException e) {
            throw new RequestFailure(e.toString(), e);
        }
    }
}
