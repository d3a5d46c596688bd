/*
 * Swipe-to-refresh handler that restarts a PostsFragment's list from page zero, fetching random
 * posts when categoryId is "0" and that category's posts otherwise, with a matching callback for
 * each.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.funnyanimalspicsmemes.MyConstants;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;

import q9.f_2;

public final class PostsRefreshListener implements SwipeRefreshLayout.f_2 {

    public final PostsFragment fragment;
    public final LayoutInflater inflater;

    public PostsRefreshListener(PostsFragment fragment, LayoutInflater inflater) {
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public final void a() {
        PostsFragment fragment = this.fragment;
        LayoutInflater inflater = this.inflater;

        f_2.e(fragment, "this$0");
        f_2.e(inflater, "$inflater");
        // Reset before the offset is computed, so a refresh always requests offset 0 (page 0 times
        // pageSize) whatever page was loaded before.
        fragment.page = 0;
        Context context;
        String path;

        Function1 callback;
        JSONArray posts = fragment.posts;
        // The choice picks path and callback together: categoryId "12" gives
        // "/get-posts-by-category/" plus the package name with CategoryPostsCallback.
        if (f_2.a(fragment.categoryId, "0")) {
            context = inflater.getContext();
            f_2.d(context, "inflater.context");
            path = "/random-post/"+inflater.getContext().getPackageName();
            callback = new PostsFragment.RandomPostsCallback(fragment);
        } else {
            context = inflater.getContext();
            f_2.d(context, "inflater.context");
            path = "/get-posts-by-category/"+inflater.getContext().getPackageName();
            callback = new PostsFragment.CategoryPostsCallback(fragment);
        }
        String category = fragment.categoryId;
        int page = fragment.page;
        // categoryId is passed in both cases, so the random-post request also receives "0".
        MyConstants.fetchPosts(context, path, callback, category, page * fragment.pageSize, posts);
    }
}
