// Stand-in for the HTTP request library's request queue: sends each request off the main thread
// and delivers its reply or failure on the main thread.
package requests;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import network.RequestFailure;

import org.json.JSONObject;

public final class RequestQueues {
    /**
     * Two threads shared by all queues and no cache, while each library queue has four threads and
     * a disk cache.
     */
    private static final ExecutorService NETWORK = Executors.newFixedThreadPool(2);
    private final Handler main = new Handler(Looper.getMainLooper());

    public static RequestQueues create(Context context) {
        return new RequestQueues();
    }

    public void add(JsonBodyRequest request) {
        NETWORK.execute(() -> {
            try {
                JSONObject reply = request.perform();
                main.post(() -> request.resultCallback.onResult(reply));
            } catch (RequestFailure failure) {
                main.post(() -> request.errorCallback.onError(failure));
            }
        });
    }
}
