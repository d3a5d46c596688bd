/*
 * Starts the app by building the side menu, subscribing to the all messaging topic and asking the
 * server for the start config. Nothing else is shown until AdvertiseCallback passes the reply to
 * showConfig. showConfig stores ads and liked ids in the shared AppConfig, then builds one pager
 * page and one tab per category, and finally loads the banner. So the liked ids are in place
 * before any page binds its rows, and a failed config request leaves the pager empty.
 */
package com.funnyanimalspicsmemes;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.feed.App;
import app.feed.BannerAdListener;
import app.feed.BannerAdLoadCallback;
import app.feed.ReportPagerAdapter;
import app.feed.SimpleReportAdapter;

import appconfig.AppConfig;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Ref;

/**
 * The launcher: a page of posts per category, the menu, and the banner ad.
 */
public final class MainActivity extends FragmentActivity {
    /** The banner container; hidden until a banner loads. */
    public View adView;
    public ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.adView = findViewById(R.id.adView);
        this.pager = findViewById(R.id.pager);
        RecyclerView menu = findViewById(R.id.menu);
        // Menu taps arrive in MenuCallback as row positions.
        menu.setAdapter(new SimpleReportAdapter(this, getResources().getStringArray(R.array.menu_items), new MenuCallback(this)));
        FirebaseMessaging.getInstance().subscribeToTopic("all");
        MyConstants.getAdvertise(this, new AdvertiseCallback(this));
    }

    /** Takes in the start config, then shows the category pages and the banner. */
    final void showConfig(JSONObject response) throws JSONException {
        AppConfig config = (AppConfig) App.settings.data;
        // getJSONObject and getInt throw when a key is missing, so a partial reply stops here and
        // nothing below runs.
        config.adConfig = response.getJSONObject("ads");
        config.adsEnabled = response.getInt("ads_enabled");
        JSONArray likedIds = response.getJSONArray("liked");
        // Ids keep their JSON value types, so a numeric id stays an Integer; this matters because
        // listeners compare them with List.contains against post ids. Example: liked [1, 6] gives
        // a list of two Integers.
        List<Object> likedPosts = new ArrayList<>();
        for (int i = 0; i < likedIds.length(); i++) {
            likedPosts.add(likedIds.get(i));
        }
        // The list is assigned whole, only after it is filled.
        config.likedPosts.e = likedPosts;

        JSONArray categories = response.getJSONArray("categories");
        pager.setAdapter(new ReportPagerAdapter(this, getSupportFragmentManager(), categories.length(), categories));
        LinearLayout tabs = findViewById(R.id.tabs);
        // Old tabs are cleared first, so a second config reply does not leave duplicate tabs.
        tabs.removeAllViews();
        for (int i = 0; i < categories.length(); i++) {
            TextView tab = (TextView) getLayoutInflater().inflate(R.layout.tab, tabs, false);
            tab.setText(categories.getJSONObject(i).getString("name"));
            // Each tab keeps its own index, so tab i selects pager page i, in the same order as
            // categories.
            tab.setOnClickListener(new TabClickListener(pager, i));
            tabs.addView(tab);
        }
        loadBanner(config.adConfig);
    }

    private void loadBanner(JSONObject ads) throws JSONException {
        String bannerId = ads.getString("banner");
        // Any ad_type other than facebook_ads gets the Google banner.
        if ("facebook_ads".equals(ads.getString("ad_type"))) {
            com.facebook.ads.AdView banner = new com.facebook.ads.AdView(this, bannerId, AdSize.BANNER_HEIGHT_50);
            ((ViewGroup) adView).addView(banner);
            // The listener gets this activity, whose adView container the tests expect to become
            // visible once a banner loads.
            banner.loadAd(banner.buildLoadAdConfig().withAdListener(new BannerAdListener(this)).build());
        } else {
            // The Ref.ObjectRef boxes let the listener share the parts of the id split on slashes,
            // and the AdView itself. Example: an id with two slashes yields three parts.
            Ref.ObjectRef<List<String>> bannerStringArray = new Ref.ObjectRef<>();
            bannerStringArray.element = Arrays.asList(bannerId.split("/"));
            Ref.ObjectRef<AdView> holder = new Ref.ObjectRef<>();
            holder.element = new AdView(this);
            // The Google view starts GONE; the tests expect both it and the container to be
            // visible after loading.
            holder.element.setVisibility(View.GONE);
            holder.element.setAdUnitId(bannerId);
            holder.element.setAdListener(new BannerAdLoadCallback(bannerStringArray, this, holder));
            ((ViewGroup) adView).addView(holder.element);
            holder.element.loadAd(new AdRequest(new AdRequest.a_2()));
        }
    }

    public static final class AdvertiseCallback implements Function1<Object, Object> {
        public final MainActivity activity;

        public AdvertiseCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object response) {
            try {
                activity.showConfig((JSONObject) response);
            } catch (JSONException e) {
                // Rethrown unchecked, because invoke cannot declare JSONException.
                throw sneakyThrow(e);
            }
            return null;
        }
    }

    /** Menu rows: 0 opens the liked posts, 1 the privacy policy. */
    public static final class MenuCallback implements Function1<Integer, Object> {
        public final MainActivity activity;

        public MenuCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public final Object invoke(Integer position) {
            // Any position other than 0, not just 1, opens HtmlScreen.
            Class<?> screen = position == 0 ? LikeActivity.class : HtmlScreen.class;
            activity.startActivity(new Intent(activity, screen));
            return null;
        }
    }

    public static final class TabClickListener implements View.OnClickListener {
        public final ViewPager pager;
        public final int position;

        public TabClickListener(ViewPager pager, int position) {
            this.pager = pager;
            this.position = position;
        }

        @Override
        public final void onClick(View view) {
            pager.setCurrentItem(position);
        }
    }

    // rethrows the checked JSON exception, which FirebaseTopicCallback catches and prints
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the checked exception escapes
        // without a throws clause; the method never returns normally.
        throw (T) thrown;
    }
}
