/*
 * Lists the posts this device likes, using the same PostAdapter as the category pages, labelled
 * with the liked_posts string. Its refresh listener loads the list. LikedPostsCallback passes each
 * reply to PostsFragment.showPosts with firstPage true, so every reply replaces the list instead
 * of appending to it.
 */
package com.funnyanimalspicsmemes;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.feed.LikeActivityCloseListener;
import app.feed.LikedPostsRefreshListener;
import app.feed.PostAdapter;
import app.feed.PostsFragment;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The posts this device likes.
 */
public final class LikeActivity extends FragmentActivity {
    /**
     * This array is shared with the adapter and only edited in place by showPosts.
     */
    public final JSONArray posts = new JSONArray();
    public PostAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_like);
        findViewById(R.id.close).setOnClickListener(new LikeActivityCloseListener(this));
        this.refreshLayout = findViewById(R.id.refresh);
        RecyclerView list = findViewById(R.id.list);
        this.adapter = new PostAdapter(this, posts, getString(R.string.liked_posts), MyConstants.AD_INTERVAL,
                getResources().getDisplayMetrics().widthPixels);
        list.setAdapter(adapter);
        LikedPostsRefreshListener refreshListener = new LikedPostsRefreshListener(this);
        refreshLayout.setOnRefreshListener(refreshListener);
        // The spinner is switched on by hand and the listener's a() is called directly, because
        // setRefreshing does not call the listener; showPosts switches the spinner off.
        refreshLayout.setRefreshing(true);
        refreshListener.a();
    }

    public static final class LikedPostsCallback implements Function1<Object, Object> {
        public final LikeActivity activity;

        public LikedPostsCallback(LikeActivity activity) {
            this.activity = activity;
        }

        @Override
        public final Object invoke(Object reply) {
            // Always true because there is no paging here: a refresh after one more like gives 3
            // rows instead of 2, not 5.
            PostsFragment.showPosts(activity.posts, (JSONObject) reply, true, activity.adapter, activity.refreshLayout);
            return null;
        }
    }
}
