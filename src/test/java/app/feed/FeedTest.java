package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.funnyanimalspicsmemes.MainActivity;
import com.funnyanimalspicsmemes.R;

import java.util.Set;
import java.util.TreeSet;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    static final String DEVICE = "feed-test-device";
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        server.likes.put(DEVICE, new TreeSet<>(Set.of(1)));
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The post list of the page the pager shows. */
    static RecyclerView list(MainActivity activity) {
        return ((ViewGroup) activity.pager.getChildAt(0)).findViewById(R.id.list);
    }

    static MainActivity startMain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> activity.pager.getChildCount() > 0 && list(activity).getChildCount() > 0);
        return activity;
    }

    static View row(MainActivity activity, int position) {
        return list(activity).getChildAt(position);
    }

    @Test
    public void startShowsEachCategoryPage() throws Exception {
        MainActivity activity = startMain();
        assertEquals(10, list(activity).getChildCount());
        ViewGroup tabs = activity.findViewById(R.id.tabs);
        assertEquals("Cats", ((TextView) tabs.getChildAt(1)).getText().toString());
        tabs.getChildAt(1).performClick();
        waitFor(() -> list(activity).getChildCount() == 5);
        View first = row(activity, 0);
        assertEquals("Cats", ((TextView) first.findViewById(R.id.ctname)).getText().toString());
        JSONObject post = server.posts.get(0);
        assertEquals(String.valueOf(post.getInt("like")), ((TextView) first.findViewById(R.id.likecount)).getText().toString());
    }
}
