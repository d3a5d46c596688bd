// Stand-in for Firebase Messaging: topic subscriptions are queued, saved and synced on one
// background thread. No push server is contacted.
package com.google.firebase.messaging;

import android.app.AppGlobals;

import app.feed.FirebaseTopicCallback;

import async.AsyncResult;

import java.util.concurrent.Executors;

import topics.TopicStorage;
import topics.TopicSubscriptionManager;

public final class FirebaseMessaging {
    public static a_2 n;
    private static FirebaseMessaging instance;
    private final TopicSubscriptionManager subscriber;

    private FirebaseMessaging(a_2 store) {
        subscriber = new TopicSubscriptionManager(new TopicStorage(store.preferences, Executors.newSingleThreadExecutor()));
    }

    /**
     * Needs no initialized FirebaseApp here, while the library's getInstance throws without a
     * default app.
     */
    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            n = new a_2(AppGlobals.getInitialApplication());
            instance = new FirebaseMessaging(n);
        }
        return instance;
    }

    public AsyncResult subscribeToTopic(String topic) {
        return new FirebaseTopicCallback(topic).then(subscriber);
    }
}
