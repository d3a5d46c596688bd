// Stand-in for the app's backend server (the real one can't be had). It serves the app's JSON API
// and images from the data files beside it (stubs/server/data) on http://localhost:8080, and is run
// in-process by the tests and by the start command.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads config and posts from JSON data files once, then answers HTTP requests on a four-thread
 * pool; POST handling runs under the instance lock, so posts, likes and reports change one request
 * at a time.
 */
public final class BackendServer {
    /**
     * A relative path, so the data files resolve against the process working directory.
     */
    private static final Path DATA = Path.of("stubs", "server", "data");
    /**
     * Most posts returned in one page by sendPage.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * The one instance that start hands out; stop clears it, so a later start builds a new server.
     */
    private static BackendServer running;

    public final JSONObject config;
    public final List<JSONObject> posts = new ArrayList<>();
    /**
     * Maps a device id to the ids of the posts it has liked; like-post creates each entry as a
     * TreeSet on first use.
     */
    public final Map<String, Set<Integer>> likes = new HashMap<>();
    public final List<JSONObject> reports = new ArrayList<>();

    private final HttpServer server;
    private final ExecutorService executor;

    /**
     * The class-wide lock makes concurrent first calls share one instance; later calls return it
     * without rereading the data files.
     */
    public static synchronized BackendServer start() throws IOException {
        if (running == null) running = new BackendServer();
        return running;
    }

    /**
     * Stops with no grace delay and interrupts pool threads; running is cleared only if it still
     * points here, so stopping an older instance leaves a newer one registered.
     */
    public synchronized void stop() {
        server.stop(0);
        executor.shutdownNow();
        synchronized (BackendServer.class) {
            if (running == this) running = null;
        }
    }

    private BackendServer() throws IOException {
        try {
            // A malformed file surfaces as IOException from the constructor, so start throws and
            // running stays null.
            config = new JSONObject(Files.readString(DATA.resolve("config.json")));
            JSONArray all = new JSONArray(Files.readString(DATA.resolve("posts.json")));
            for (int i = 0; i < all.length(); i++) posts.add(all.getJSONObject(i));
        } catch (JSONException e) {
            throw new IOException("bad data file", e);
        }
        // Daemon threads keep the pool from holding the JVM open once other threads end.
        executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "backend-server");
            t.setDaemon(true);
            return t;
        });
        // Binds only the loopback interface; create throws if the port is already in use.
        server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            // The image name is the rest of the path after the prefix; a missing file gives 404,
            // and any file found is sent as image/png whatever it holds.
            if (method.equals("GET") && path.startsWith("/upload/")) {
                String name = path.substring("/upload/".length());
                Path file = DATA.resolve("upload").resolve(name);
                if (!Files.isRegularFile(file)) {
                    send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", Files.readAllBytes(file));
                }
            } else if (method.equals("GET") && path.startsWith("/privacy-policy")) {
                send(ex, 200, "text/html; charset=utf-8", PRIVACY.getBytes(StandardCharsets.UTF_8));
            } else if (method.equals("POST")) {
                byte[] raw = ex.getRequestBody().readAllBytes();
                String text = new String(raw, StandardCharsets.UTF_8).trim();
                JSONObject body = text.isEmpty() ? new JSONObject() : new JSONObject(text);
                // The pool can run up to four exchanges at once, so the shared lists and map are
                // read and changed only under this lock.
                synchronized (this) {
                    api(ex, path, body);
                }
            } else {
                sendJson(ex, 404, message("Not found"));
            }
        } catch (JSONException e) {
            send(ex, 400, "application/json; charset=utf-8",
                    "{\"message\":\"Bad request\"}".getBytes(StandardCharsets.UTF_8));
        } finally {
            // Closing in finally ends the exchange even when a handler throws IOException.
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path, JSONObject body) throws IOException, JSONException {
        // A missing device_id becomes the empty string, so all such requests share one likes
        // entry.
        String device = body.optString("device_id", "");
        // Unknown devices get an empty set here; only like-post adds an entry to the map.
        Set<Integer> liked = likes.getOrDefault(device, Collections.emptySet());
        if (path.startsWith("/get-advertise/")) {
            // Copying config through its text keeps the shared config free of the liked key; liked
            // comes out sorted, e.g. likes {7, 3} give [3, 7].
            JSONObject reply = new JSONObject(config.toString());
            reply.put("liked", new JSONArray(new TreeSet<>(liked)));
            sendJson(ex, 200, reply);
        } else if (path.startsWith("/random-post/")) {
            List<JSONObject> list = new ArrayList<>(posts);
            // A new shuffle on every request, so asking for offset 0 and then offset 10 can return
            // the same post twice.
            Collections.shuffle(list);
            sendPage(ex, list, body);
        } else if (path.startsWith("/get-posts-by-category/")) {
            String category = body.optString("category_id", "");
            List<JSONObject> list = new ArrayList<>();
            // Both sides go through optString, so a numeric category_id 5 on a post matches "5" in
            // the body, and a post without the field matches a request without it.
            for (JSONObject p : posts) if (p.optString("category_id").equals(category)) list.add(p);
            sendPage(ex, list, body);
        } else if (path.startsWith("/get-liked-posts/")) {
            List<JSONObject> list = new ArrayList<>();
            for (JSONObject p : posts) if (liked.contains(p.optInt("id"))) list.add(p);
            sendPage(ex, list, body);
        } else if (path.startsWith("/like-post/")) {
            // Integer.MIN_VALUE as the default makes a missing or non-numeric post_id match no
            // post with an ordinary id, so the reply is 404.
            int id = body.optInt("post_id", Integer.MIN_VALUE);
            JSONObject post = null;
            // The loop does not stop at a match, so with duplicate ids the last one found is
            // updated.
            for (JSONObject p : posts) if (p.optInt("id") == id) post = p;
            if (post == null) {
                sendJson(ex, 404, message("No such post"));
                return;
            }
            Set<Integer> mine = likes.computeIfAbsent(device, k -> new TreeSet<>());
            // add returns false when the id is already there, so the call toggles: first call
            // likes, second unlikes.
            boolean nowLiked = mine.add(id);
            if (!nowLiked) mine.remove(id);
            // The count starts from the post's stored like field (0 if absent) and is written back
            // into it, e.g. 4 becomes 5 on a like and 4 again on the next call from that device.
            int count = post.optInt("like") + (nowLiked ? 1 : -1);
            post.put("like", count);
            sendJson(ex, 200, message(nowLiked ? "Post liked" : "Post unliked").put("like", count));
        } else if (path.startsWith("/submit-report-post/")) {
            // optString turns a numeric post_id into text, so 12 passes this check; the report
            // keeps the original value type through get.
            if (body.optString("post_id", "").isEmpty() || body.optString("report_reason", "").isEmpty()) {
                sendJson(ex, 400, message("post_id and report_reason are required"));
                return;
            }
            reports.add(new JSONObject().put("device_id", device).put("post_id", body.get("post_id"))
                    .put("report_reason", body.getString("report_reason")));
            sendJson(ex, 200, message("Report submitted"));
        } else {
            sendJson(ex, 404, message("Not found"));
        }
    }

    private void sendPage(HttpExchange ex, List<JSONObject> list, JSONObject body) throws IOException, JSONException {
        // The offset is clamped to 0..size: a negative offset gives the first page, one past the
        // end an empty list; e.g. 23 posts with offset 20 give posts 20 to 22.
        int from = Math.max(0, Math.min(body.optInt("offset", 0), list.size()));
        int to = Math.min(from + PAGE_SIZE, list.size());
        sendJson(ex, 200, new JSONObject().put("posts", new JSONArray(list.subList(from, to))));
    }

    private static JSONObject message(String text) throws JSONException {
        return new JSONObject().put("message", text);
    }

    private static void sendJson(HttpExchange ex, int status, JSONObject json) throws IOException {
        send(ex, status, "application/json; charset=utf-8", json.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A zero-length body is sent chunked under HttpServer's rule, where -1 would mean no body
        // at all.
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * Sent unchanged for every GET whose path starts with /privacy-policy.
     */
    private static final String PRIVACY = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\">"
            + "<title>Privacy Policy - Funny Animals Pics &amp; Memes</title></head><body>\n"
            + "<h1>Privacy Policy</h1>\n"
            + "<p>Funny Animals Pics &amp; Memes does not ask for your name, email address or any other personal details.</p>\n"
            + "<p>The app sends an anonymous device identifier to our server only to remember the pictures you like "
            + "and the reports you submit.</p>\n"
            + "<p>Advertising partners may collect usage data to show ads, as described in their own policies.</p>\n"
            + "<p>We do not sell your data. Uninstalling the app stops all data collection.</p>\n"
            + "</body></html>\n";
}
