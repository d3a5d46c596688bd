// Stand-in for Firebase Messaging's TopicsSubscriber: syncs queued topic changes and completes the
// results waiting on each. No push server is contacted.
package topics;

import async.ResultCompleter;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public final class TopicSubscriptionManager {
    public final TopicStorage storage;
    public final Map<String, ArrayDeque<ResultCompleter<?>>> pendingOperations = new HashMap<>();

    public TopicSubscriptionManager(TopicStorage storage) {
        this.storage = storage;
    }

    public void scheduleSync() {
        storage.queue.executor.execute(this::sync);
    }

    private void sync() {
        String change;
        // Nothing here can fail, while the library retries a failed change later with backoff.
        while ((change = storage.queue.poll()) != null) {
            ArrayDeque<ResultCompleter<?>> waiting;
            synchronized (pendingOperations) {
                waiting = pendingOperations.remove(change);
            }
            if (waiting != null) {
                for (ResultCompleter<?> completer : waiting) {
                    completer.setResult(null);
                }
            }
        }
    }
}
