/*
 * Builds and sends every request to the backend. Each public method puts its fields in a JSON body
 * that always starts with this device's android_id. send then posts the body to BASE_URL plus a
 * path. Replies go to a FirebaseTopicCallback wrapping the caller's function, or to the report
 * listeners for likes, and failures go to a separate error listener for each request.
 */
package com.funnyanimalspicsmemes;

import android.content.Context;
import android.provider.Settings;

import app.feed.ContextErrorListener;
import app.feed.FirebaseTopicCallback;
import app.feed.PostErrorListener;
import app.feed.ReportErrorListener;
import app.feed.ReportResponseListener;

import kotlin.jvm.functions.Function1;

import network.RequestCallbacks;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import requests.JsonBodyRequest;
import requests.RequestQueues;

/**
 * The backend's address and the requests the app sends it.
 */
public final class MyConstants {
    public static final MyConstants INSTANCE = new MyConstants();
    /** The backend; here the stand-in server on this machine. */
    public static final String BASE_URL = "http://localhost:8080";
    /** Every adInterval-th row of a list carries a native ad. */
    public static final int AD_INTERVAL = 5;

    /**
     * Unlike the paths passed to send, which start with a slash, this form ends with one.
     */
    public final String getBaseUrl() {
        return BASE_URL + "/";
    }

    /**
     * The caller chooses the path; category, offset and the given posts array all go into the body
     * as they are.
     */
    public static void fetchPosts(Context context, String path, Function1 callback, String category, int offset, JSONArray posts) {
        try {
            JSONObject body = new JSONObject();
            body.put("device_id", deviceId(context));
            body.put("category_id", category);
            body.put("offset", offset);
            body.put("posts", posts);
            // The caller's function only ever runs through FirebaseTopicCallback; failures go to
            // PostErrorListener with this context.
            send(context, path, body, new FirebaseTopicCallback(callback), new PostErrorListener(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Asks for the start config: ads, categories and this device's liked posts. */
    public static void getAdvertise(Context context, Function1 callback) {
        try {
            JSONObject body = new JSONObject();
            body.put("device_id", deviceId(context));
            // The config path ends with the package name taken from the context.
            send(context, "/get-advertise/" + context.getPackageName(), body, new FirebaseTopicCallback(callback),
                    new ContextErrorListener(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /** Toggles this device's like of the post on the server. */
    public static void likePost(Context context, String postId) {
        try {
            JSONObject body = new JSONObject();
            body.put("device_id", deviceId(context));
            body.put("post_id", postId);
            // Likes reuse the report reply and error listeners.
            send(context, "/like-post/" + context.getPackageName(), body, new ReportResponseListener(context),
                    new ReportErrorListener(context));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private static void send(Context context, String path, JSONObject body, RequestCallbacks.ResultCallback result,
                             RequestCallbacks.ErrorCallback error) {
        // Method 1 is POST.
        RequestQueues.create(context).add(new JsonBodyRequest(1, BASE_URL + path, body, result, error));
    }

    private static String deviceId(Context context) {
        // Reads the android_id secure setting; the tests set it to a fixed value so the server's
        // likes for this device match.
        return Settings.Secure.getString(context.getContentResolver(), "android_id");
    }
}
