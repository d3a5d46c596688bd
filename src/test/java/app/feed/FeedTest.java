/*
 * Runs the app's screens under Robolectric against a local BackendServer, driving real taps and
 * waiting for replies. setUp starts the server, seeds this device's likes with post 1, and pins
 * android_id so every request carries DEVICE. The helpers wait by polling: waitFor idles the main
 * looper between checks so network replies, posted runnables and toasts are delivered. The find
 * helpers read rows of the list inside the pager's first child. Assertions check both the views
 * and the server's stored posts, likes and reports.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import appconfig.AppConfig;

import com.funnyanimalspicsmemes.HtmlScreen;
import com.funnyanimalspicsmemes.LikeActivity;
import com.funnyanimalspicsmemes.MainActivity;
import com.funnyanimalspicsmemes.MyConstants;
import com.funnyanimalspicsmemes.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    static final String DEVICE = "feed-test-device";
    BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start();
        // Post 1 is liked from the start, which gives the first Cats row a filled heart.
        server.likes.put(DEVICE, new TreeSet<>(Set.of(1)));
        // MyConstants.deviceId reads this setting, so every request names DEVICE.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, DEVICE);
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Ten seconds in all; once that passes, the assert fails with timed out.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            // Replies are posted to the main looper, which runs only when idled here; the short
            // sleep gives background request threads time.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The post list of the page that the pager shows. */
    static RecyclerView list(MainActivity activity) {
        // Each page's root holds a RecyclerView with the id list.
        return ((ViewGroup) activity.pager.getChildAt(0)).findViewById(R.id.list);
    }

    static View row(MainActivity activity, int position) {
        // The position counts attached child views, so it only reaches rows the RecyclerView has
        // laid out.
        return list(activity).getChildAt(position);
    }

    static MainActivity startMain() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for both the config, shown by pager pages existing, and the first page of posts,
        // shown by rows existing.
        waitFor(() -> activity.pager.getChildCount() > 0 && list(activity).getChildCount() > 0);
        return activity;
    }

    static MainActivity showTab(MainActivity activity, int tab) throws InterruptedException {
        ((ViewGroup) activity.findViewById(R.id.tabs)).getChildAt(tab).performClick();
        waitFor(() -> list(activity).getChildCount() > 0);
        return activity;
    }

    static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] started = new Intent[1];
        // The one-slot array lets the lambda hand back the intent it polled, since a lambda can
        // only capture effectively final locals.
        waitFor(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

    static void waitForToast(String prefix) throws InterruptedException {
        // Only the prefix is checked, so any server text after it is ignored, and an earlier
        // matching toast also passes.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(prefix));
    }

    static int iconOf(View row, int id) {
        // Returns the resource id the drawable was made from, so icons compare as R.drawable
        // values.
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static AppConfig config() {
        // This is the same shared config the app's listeners read.
        return (AppConfig) App.settings.data;
    }

    @Test
    public void startShowsEachCategoryPage() throws Exception {
        MainActivity activity = startMain();
        // The random page holds a full first page of 10 rows, matching pageSize.
        assertEquals(10, list(activity).getChildCount());
        assertEquals("Random", text(row(activity, 0), R.id.ctname));
        ImageView image = row(activity, 0).findViewById(R.id.selectedImage);
        waitFor(() -> image.getDrawable() != null);

        showTab(activity, 2);
        // Dogs has 5 posts, fewer than a full page.
        assertEquals(5, list(activity).getChildCount());
        assertEquals("Dogs", text(row(activity, 0), R.id.ctname));
        showTab(activity, 1);
        View liked = row(activity, 0);
        assertEquals("Cats", text(liked, R.id.ctname));
        assertEquals(String.valueOf(server.posts.get(0).getInt("like")), text(liked, R.id.likecount));
        // Row 0 of Cats is post 1, liked in setUp, so its heart is filled; row 1 is not liked.
        assertEquals(R.drawable.baseline_favorite_24, iconOf(liked, R.id.likebutton));
        assertEquals(R.drawable.baseline_favorite_border_24, iconOf(row(activity, 1), R.id.likebutton));
    }

    @Test
    public void refreshReloadsTheFirstPageOfItsPath() throws Exception {
        MainActivity activity = startMain();
        for (int tab : new int[] {0, 1}) {
            showTab(activity, tab);
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) activity.pager.getChildAt(0);
            PostsFragment fragment = ((PostsRefreshListener) refresh.refreshListener).fragment;
            // Setting page 1 and emptying the list mimic a scrolled page; the refresh must reset
            // page to 0 so that the reply replaces the list rather than extending it.
            fragment.page = 1;
            while (fragment.posts.length() > 0) {
                fragment.posts.remove(0);
            }
            refresh.setRefreshing(true);
            // Calls the listener by hand, because setRefreshing(true) does not.
            refresh.refreshListener.a();
            waitFor(() -> !refresh.isRefreshing());
            assertEquals(0, fragment.page);
            Set<String> categories = new TreeSet<>();
            for (int i = 0; i < fragment.posts.length(); i++) {
                categories.add(fragment.posts.getJSONObject(i).getString("category_id"));
            }
            // The random tab mixes categories 1 and 2, while the Cats tab holds only category 1.
            assertEquals(tab == 0 ? Set.of("1", "2") : Set.of("1"), categories);
            assertEquals(fragment.posts.length(), list(activity).getChildCount());
        }
    }

    @Test
    public void likeButtonTogglesTheLike() throws Exception {
        // Row 1 of Cats shows the post at index 1, which is not liked at the start.
        View row = row(showTab(startMain(), 1), 1);
        JSONObject post = server.posts.get(1);
        int before = post.getInt("like");
        row.findViewById(R.id.likebutton).performClick();
        // Count and icon change before any reply arrives, because the listener updates the views
        // first.
        assertEquals(String.valueOf(before + 1), text(row, R.id.likecount));
        assertEquals(R.drawable.baseline_favorite_24, iconOf(row, R.id.likebutton));
        View animation = row.findViewById(R.id.animationView);
        assertEquals(View.VISIBLE, animation.getVisibility());
        waitForToast("Post liked");
        // The server's count is checked only after the Post liked toast, which arrives with the
        // reply.
        assertEquals(before + 1, post.getInt("like"));
        // Two seconds is longer than the one-second hide delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, animation.getVisibility());

        // The second tap removes the id from the liked list and reverses the count, the icon and
        // the server's value.
        row.findViewById(R.id.likebutton).performClick();
        assertEquals(String.valueOf(before), text(row, R.id.likecount));
        assertEquals(R.drawable.baseline_favorite_border_24, iconOf(row, R.id.likebutton));
        waitForToast("Post unliked");
        assertEquals(before, post.getInt("like"));
    }

    @Test
    public void imageTapLikesOnlyAPostNotYetLiked() throws Exception {
        // Row 2 of Cats is not liked at the start.
        View row = row(showTab(startMain(), 1), 2);
        int before = server.posts.get(2).getInt("like");
        View image = row.findViewById(R.id.selectedImage);
        image.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.animationView).getVisibility());
        // The second tap finds the id already liked, so the count rises by one only.
        image.performClick();
        assertEquals(String.valueOf(before + 1), text(row, R.id.likecount));
        assertEquals(R.drawable.baseline_favorite_24, iconOf(row, R.id.likebutton));
        waitForToast("Post liked");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(before + 1, server.posts.get(2).getInt("like"));
        assertEquals(View.GONE, row.findViewById(R.id.animationView).getVisibility());
    }

    /** First tap of the day shows the interstitial, a second shares at once, an ad error still shares. */
    void assertSharesBehindDailyInterstitial(int button, String targetPackage) throws Exception {
        MainActivity activity = startMain();
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_MEDIA_IMAGES");
        View share = row(activity, 0).findViewById(button);
        share.performClick();
        // The first tap shows a ProgressDialog while the interstitial loads.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading instanceof ProgressDialog);
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals(targetPackage, sent.getPackage());
        assertTrue(sent.hasExtra(Intent.EXTRA_STREAM));
        // The share text ends with the app's package name.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).endsWith(activity.getPackageName()));
        // By the time the chooser starts, the loading dialog is gone.
        assertFalse(loading.isShowing());

        share.performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(activity).getAction());
        // No new dialog was made, so the second tap skipped the interstitial.
        assertSame(loading, ShadowDialog.getLatestDialog());

        // A stored value that is not today's makes the next tap count as the first of the day
        // again.
        activity.getSharedPreferences("MySharedPref", 0).edit().putString("ad_interstitial", "yesterday").commit();
        // An empty interstitial unit id makes the ad fail, and the share must still go through.
        config().adConfig.put("ad_interstitial", "");
        share.performClick();
        assertNotSame(loading, ShadowDialog.getLatestDialog());
        assertEquals(Intent.ACTION_CHOOSER, nextStarted(activity).getAction());
    }

    @Test
    public void shareGoesThroughTheDailyInterstitial() throws Exception {
        // The plain share names no package, so the expected target is null.
        assertSharesBehindDailyInterstitial(R.id.shareall, null);
    }

    @Test
    public void whatsAppShareGoesThroughTheDailyInterstitial() throws Exception {
        // Same flow, with the send intent bound to a fixed target package.
        assertSharesBehindDailyInterstitial(R.id.whatsapp, "com.whatsapp");
    }

    @Test
    public void advertiseBannerShowsOnFirstRowAndOpensItsLink() throws Exception {
        MainActivity activity = startMain();
        ImageView banner = row(activity, 0).findViewById(R.id.installads);
        // Only row 0 carries the advertise banner.
        assertEquals(View.VISIBLE, banner.getVisibility());
        waitFor(() -> banner.getDrawable() != null);
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.installads).getVisibility());
        banner.performClick();
        Intent open = nextStarted(activity);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The tap opens advertise_link from the config as a view intent.
        assertEquals(config().adConfig.getString("advertise_link"), open.getDataString());

        // An empty advertise_image hides the banner once the rows rebind.
        config().adConfig.put("advertise_image", "");
        list(activity).getAdapter().notifyDataSetChanged();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void nativeAdsFillEveryIntervalRowOfTheConfiguredNetwork() throws Exception {
        MainActivity activity = startMain();
        // With AD_INTERVAL 5, index 4, the fifth row, carries the native ad.
        View adRow = row(activity, MyConstants.AD_INTERVAL - 1);
        View google = adRow.findViewById(R.id.my_template_google);
        View facebook = adRow.findViewById(R.id.my_template);
        // The default ad_type loads the Google template, and the Facebook one stays hidden.
        waitFor(() -> google.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, facebook.getVisibility());
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.my_template_google).getVisibility());

        // Changing ad_type and rebinding switches the same row to the Facebook template.
        config().adConfig.put("ad_type", "facebook_ads");
        list(activity).getAdapter().notifyDataSetChanged();
        waitFor(() -> facebook.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, google.getVisibility());

        // With adsEnabled 0, a rebind hides both templates.
        config().adsEnabled = 0;
        list(activity).getAdapter().notifyDataSetChanged();
        assertEquals(View.GONE, facebook.getVisibility());
        assertEquals(View.GONE, google.getVisibility());
    }

    @Test
    public void bannerAdOfEitherNetworkRevealsItsContainer() throws Exception {
        MainActivity google = startMain();
        // The container becomes visible only after the Google banner loads.
        waitFor(() -> google.adView.getVisibility() == View.VISIBLE);
        View googleBanner = ((ViewGroup) google.adView).getChildAt(0);
        assertTrue(googleBanner instanceof com.google.android.gms.ads.AdView);
        assertEquals(View.VISIBLE, googleBanner.getVisibility());

        JSONObject ads = server.config.getJSONObject("ads");
        // The server's stored config is edited, so the next start receives facebook_ads.
        ads.put("ad_type", "facebook_ads");
        try {
            MainActivity facebook = startMain();
            waitFor(() -> facebook.adView.getVisibility() == View.VISIBLE);
            assertTrue(((ViewGroup) facebook.adView).getChildAt(0) instanceof com.facebook.ads.AdView);
        } finally {
            // Restored even when an assertion fails, so later starts in this run get google_ads.
            ads.put("ad_type", "google_ads");
        }
    }

    @Test
    public void reportSheetSubmitsTheChosenReason() throws Exception {
        MainActivity activity = startMain();
        String postId = ((PostAdapter) list(activity).getAdapter()).postList.getJSONObject(0).get("id").toString();
        row(activity, 0).findViewById(R.id.morePost).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog && sheet.isShowing());
        RecyclerView reasons = sheet.findViewById(R.id.reasons);
        // Child 2 is the third reason; the check mark must move there from row 0.
        reasons.getChildAt(2).performClick();
        assertEquals(View.VISIBLE, reasons.getChildAt(2).findViewById(R.id.check).getVisibility());
        assertEquals(View.GONE, reasons.getChildAt(0).findViewById(R.id.check).getVisibility());
        sheet.findViewById(R.id.submit).performClick();
        assertFalse(sheet.isShowing());
        waitForToast("Report submitted");
        JSONObject report = server.reports.get(server.reports.size() - 1);
        assertEquals(postId, report.get("post_id").toString());
        // The third entry of report_reasons is Violence, and that is what the server stored.
        assertEquals("Violence", report.getString("report_reason"));

        row(activity, 0).findViewById(R.id.morePost).performClick();
        View submit = ShadowDialog.getLatestDialog().findViewById(R.id.submit);
        ((ReportSubmitClickListener) shadowOf(submit).getOnClickListener()).fragment.postId = "";
        submit.performClick();
        waitForToast("Error : ");
    }

    @Test
    public void likedPostsScreenListsRefreshesAndCloses() throws Exception {
        // The device now likes posts 1 and 6, so the liked screen should list two rows.
        server.likes.get(DEVICE).add(6);
        MainActivity activity = startMain();
        ((RecyclerView) activity.findViewById(R.id.menu)).getChildAt(0).performClick();
        Intent open = nextStarted(activity);
        assertEquals(LikeActivity.class.getName(), open.getComponent().getClassName());
        // The recorded intent is used to build the activity by hand, because Robolectric only
        // records started activities.
        LikeActivity liked = Robolectric.buildActivity(LikeActivity.class, open).setup().get();
        RecyclerView list = liked.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() == 2);

        // A third like on the server shows after a manual refresh; the list grows to 3 rather than
        // 5 because each reply replaces it.
        server.likes.get(DEVICE).add(2);
        liked.refreshLayout.refreshListener.a();
        waitFor(() -> list.getChildCount() == 3);
        liked.findViewById(R.id.close).performClick();
        assertTrue(liked.isFinishing());
    }

    @Test
    public void privacyScreenLoadsThePolicyAndCloses() throws Exception {
        MainActivity activity = startMain();
        ((RecyclerView) activity.findViewById(R.id.menu)).getChildAt(1).performClick();
        Intent open = nextStarted(activity);
        HtmlScreen screen = Robolectric.buildActivity(HtmlScreen.class, open).setup().get();
        WebView page = screen.findViewById(R.id.page);
        // The WebView's last loaded URL shows the page came from BASE_URL.
        assertEquals(MyConstants.BASE_URL + "/privacy-policy", shadowOf(page).getLastLoadedUrl());
        screen.findViewById(R.id.close).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void serverDownAtStartToastsTheError() throws Exception {
        // With the server stopped, the config request fails.
        server.stop();
        try {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitForToast("Error : ");
            // showConfig never ran, so the pager has no pages.
            assertEquals(0, activity.pager.getChildCount());
        } finally {
            // The server is restarted whatever happens in this test.
            BackendServer.start();
        }
    }
}
