/*
 * Plays three roles. onResult hands a JSON response to a callback, and execute runs a
 * StartupTask's worker. then turns a topic and a TopicSubscriptionManager into a pending change:
 * it queues the change's serialized text in the manager's storage, files a new completer under
 * that text in pendingOperations, schedules a sync and returns the completer's result.
 */
package app.feed;

import android.text.TextUtils;

import androidx.appcompat.widget.n1_2;

import async.AsyncResult;
import async.CompletableResult;
import async.NextStep;
import async.ResultCompleter;

import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function1;

import java.util.ArrayDeque;

import network.RequestCallbacks;

import org.json.JSONException;
import org.json.JSONObject;

import scheduling.StartupTask;

import sync.SyncGuard;

import topics.PersistedQueue;
import topics.TopicChange;
import topics.TopicStorage;
import topics.TopicSubscriptionManager;

/**
 * One class with three roles. target must be a Function1 for onResult, the topic String for
 * then, and a StartupTask for execute. Any other type throws ClassCastException.
 */
public final class FirebaseTopicCallback implements RequestCallbacks.ResultCallback, SyncGuard.Section, NextStep {

    public final Object target;

    public FirebaseTopicCallback(Object target) {
        this.target = target;
    }

    @Override
    public final void onResult(Object obj) {
        Function1 callback = (Function1) this.target;
        JSONObject response = (JSONObject) obj;
        try {
            // Lets the catch compile; the callback may throw JSONException undeclared.
            if (false) {
                throw (JSONException) null;
            }
            // Only JSONException is caught and printed; any other exception from the callback
            // propagates.
            callback.invoke(response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final AsyncResult then(Object obj) {
        String topic = (String) this.target;
        TopicSubscriptionManager manager = (TopicSubscriptionManager) obj;
        com.google.firebase.messaging.a_2 store = FirebaseMessaging.n;
        TopicChange change = new TopicChange("S", topic);
        TopicStorage storage = manager.storage;
        // The locks nest in this order: storage first, then queue.items.
        synchronized (storage) {
            PersistedQueue queue = storage.queue;
            String serialized = change.serialized;
            // A change whose text is empty or contains the queue separator is not queued, but a
            // completer is still registered below.
            if (!TextUtils.isEmpty(serialized) && !serialized.contains(queue.separator)) {
                synchronized (queue.items) {
                    // The task goes to the queue's executor only when add reports that the item
                    // was added.
                    if (queue.items.add(serialized)) {
                        n1_2 task = new n1_2(1, queue);
                        queue.executor.execute(task);
                    }
                }
            }
        }
        ResultCompleter completer = new ResultCompleter<>();
        synchronized (manager.pendingOperations) {
            String serialized = change.serialized;
            ArrayDeque pending;
            // Completers for the same serialized change collect in one deque. Two calls for one
            // topic leave two completers there, in call order.
            if (manager.pendingOperations.containsKey(serialized)) {
                pending = (ArrayDeque) manager.pendingOperations.getOrDefault(serialized, null);
            } else {
                pending = new ArrayDeque<>();
                manager.pendingOperations.put(serialized, pending);
            }
            pending.add(completer);
        }
        CompletableResult result = completer.result;
        // The completer is registered before the sync is scheduled, so its pending entry already
        // exists when the sync is requested.
        manager.scheduleSync();
        return result;
    }

    @Override
    public final Object execute() {
        ((StartupTask) this.target).worker.run();
        // As a section, this always yields null.
        return null;
    }
}
