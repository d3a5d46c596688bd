/*
 * Tests that call the app's callback classes directly on a Robolectric-backed Android and check
 * the state each one leaves behind. The topic tests follow a subscribe operation from an in-memory
 * queue, through its save into SharedPreferences under "topic_operation_queue", to a completed
 * AsyncResult. The second topic test collects the scheduled tasks in a list so that it can run
 * them one at a time and inspect the state between steps. The other tests feed fixed JSON,
 * timestamps and cursor rows to a reader and two listeners, and compare the results with
 * hand-worked values.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.SharedPreferences;
import android.database.MatrixCursor;
import android.util.JsonReader;

import async.AsyncResult;

import com.google.firebase.messaging.FirebaseMessaging;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import persistence.LocalStore;
import scheduling.StartupTask;
import topics.TopicStorage;
import topics.TopicSubscriptionManager;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallbacksTest {

    @Test
    public void topicSubscriptionIsQueuedSyncedAndCompleted() throws Exception {
        // This goes through the real scheduling, so the test polls until the result completes. An
        // empty stored queue then means no operation is left waiting.
        AsyncResult result = FirebaseMessaging.getInstance().subscribeToTopic("news");
        FeedTest.waitFor(result::isComplete);
        assertEquals("", FirebaseMessaging.n.preferences.getString("topic_operation_queue", null));
    }

    @Test
    public void topicQueueSavesEachChangeButNotOneHoldingTheSeparator() {
        SharedPreferences preferences = RuntimeEnvironment.getApplication().getSharedPreferences("topics", 0);
        // The storage schedules its work by handing Runnables to this list, so nothing runs until
        // the test removes one and runs it, in the order they were added.
        List<Runnable> tasks = new ArrayList<>();
        TopicSubscriptionManager manager = new TopicSubscriptionManager(new TopicStorage(preferences, tasks::add));

        AsyncResult news = new FirebaseTopicCallback("news").then(manager);
        // The subscribe is queued in memory as "S!news" before anything is written to preferences.
        assertEquals("[S!news]", manager.storage.queue.items.toString());
        // The first task writes the queue as it stood at that point.
        tasks.remove(0).run();
        assertEquals("S!news", preferences.getString("topic_operation_queue", null));
        // After the second task the stored queue is empty again and the result has completed.
        tasks.remove(0).run();
        assertEquals("", preferences.getString("topic_operation_queue", null));
        assertTrue(news.isComplete());

        // This topic holds a comma, which the test name calls the separator. Only one task is
        // scheduled, and after it runs the operation waits in pendingOperations with its result
        // still incomplete.
        AsyncResult odd = new FirebaseTopicCallback("a,b").then(manager);
        assertEquals(1, tasks.size());
        tasks.remove(0).run();
        assertTrue(manager.pendingOperations.containsKey("S!a,b"));
        assertFalse(odd.isComplete());
    }

    @Test
    public void fileDataReaderReadsBothPropertiesAndNamesEachMissingOne() throws Exception {
        // The unknown "other" key is skipped, and contents is Base64 text that must come back as
        // the bytes of "hi".
        g8.g_2 file = (g8.g_2) new FileDataJsonReader().b(
                new JsonReader(new StringReader("{\"filename\":\"crash.txt\",\"other\":1,\"contents\":\"aGk=\"}")));
        assertEquals("crash.txt", file.filename);
        assertEquals("hi", new String(file.contents, "UTF-8"));
        try {
            // With both properties absent, the message names each one, filename before contents,
            // joined by spaces.
            new FileDataJsonReader().b(new JsonReader(new StringReader("{}")));
            fail();
        } catch (IllegalStateException e) {
            assertEquals("Missing required properties: filename contents", e.getMessage());
        }
    }

    @Test
    public void eventStoreSectionsRunTheirWork() {
        LocalStore store = new LocalStore(60000);
        // One time two minutes old and one current, with 60000 given to the store, are expected to
        // give a count of 1.
        store.eventTimes.add(System.currentTimeMillis() - 120000);
        store.eventTimes.add(System.currentTimeMillis());
        assertEquals(1, new ContextErrorListener(store).execute());

        // The one-element array gives the lambda a flag that it can set.
        boolean[] ran = {false};
        new FirebaseTopicCallback(new StartupTask(() -> ran[0] = true)).execute();
        assertTrue(ran[0]);

        l4.w_2 events = new l4.w_2();
        // Counts are expected to be summed per source under MESSAGE_TOO_OLD: feed 3 + 2 = 5, ads
        // 4.
        MatrixCursor rows = new MatrixCursor(new String[] {"count", "source"});
        rows.addRow(new Object[] {3, "feed"});
        rows.addRow(new Object[] {2, "feed"});
        rows.addRow(new Object[] {4, "ads"});
        new LikedPostsRefreshListener(events).apply(rows);
        assertEquals(Long.valueOf(5), events.droppedEvents.get("feed").get(h4.c_2.a_2.MESSAGE_TOO_OLD));
        assertEquals(Long.valueOf(4), events.droppedEvents.get("ads").get(h4.c_2.a_2.MESSAGE_TOO_OLD));
    }
}
