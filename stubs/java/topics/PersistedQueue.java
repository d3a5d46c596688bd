// Stand-in for Firebase Messaging's SharedPreferencesQueue: a queue of strings saved, joined by the
// separator, under one preference key.
package topics;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.concurrent.Executor;

public final class PersistedQueue {
    public final ArrayDeque<String> items = new ArrayDeque<>();
    public final String separator;
    public final Executor executor;
    private final SharedPreferences preferences;
    private final String key;

    public PersistedQueue(SharedPreferences preferences, String key, String separator, Executor executor) {
        this.preferences = preferences;
        this.key = key;
        this.separator = separator;
        this.executor = executor;
        String saved = preferences.getString(key, "");
        if (!saved.isEmpty()) {
            // Keeps empty items, such as the middle one of "a,,b", while the library skips them.
            items.addAll(Arrays.asList(saved.split(separator, -1)));
        }
    }

    public void save() {
        synchronized (items) {
            preferences.edit().putString(key, TextUtils.join(separator, items)).commit();
        }
    }

    /** Takes the head, saving the queue without it; null when empty. */
    String poll() {
        synchronized (items) {
            String head = items.poll();
            if (head != null) {
                // Saves on the calling thread, while the library saves through its executor.
                save();
            }
            return head;
        }
    }
}
