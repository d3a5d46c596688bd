// Stand-in for Firebase Messaging's TopicsStore: holds the queue of pending topic changes.
package topics;

import android.content.SharedPreferences;

import java.util.concurrent.Executor;

public final class TopicStorage {
    public final PersistedQueue queue;

    public TopicStorage(SharedPreferences preferences, Executor executor) {
        this.queue = new PersistedQueue(preferences, "topic_operation_queue", ",", executor);
    }
}
