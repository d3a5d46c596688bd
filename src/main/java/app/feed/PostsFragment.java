/*
 * Shows one category's posts in a pull-to-refresh list. The fragment owns a single JSONArray and
 * hands it to its PostAdapter. Replies reach one of the two callbacks, which call showPosts to
 * rewrite that same array in place and notify the adapter. The page field decides whether a reply
 * replaces the list or extends it, so it must be 0 for a fresh load.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.funnyanimalspicsmemes.MyConstants;
import com.funnyanimalspicsmemes.R;

import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One category's page of posts. Category "0" is the random feed.
 */
public final class PostsFragment extends Fragment {
    public int page = 0;
    public int pageSize = 10;
    /**
     * This array is never replaced, only edited, because the adapter holds this same instance.
     */
    public final JSONArray posts = new JSONArray();
    public final String categoryId;
    public final String categoryName;
    public PostAdapter adapter;
    public SwipeRefreshLayout refreshLayout;

    public PostsFragment(JSONObject category) {
        this.categoryId = category.optString("id");
        this.categoryName = category.optString("name");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.posts, container, false);
        this.refreshLayout = view.findViewById(R.id.refresh);
        RecyclerView list = view.findViewById(R.id.list);
        this.adapter = new PostAdapter(getActivity(), posts, categoryName, MyConstants.AD_INTERVAL,
                getActivity().getResources().getDisplayMetrics().widthPixels);
        list.setAdapter(adapter);
        PostsRefreshListener refreshListener = new PostsRefreshListener(this, inflater);
        refreshLayout.setOnRefreshListener(refreshListener);
        // setRefreshing(true) only turns the spinner on and does not call the listener, so the
        // listener's a() is called right after to start the first load; showPosts turns the
        // spinner off.
        refreshLayout.setRefreshing(true);
        refreshListener.a();
        return view;
    }

    /** Puts a reply's posts in the list, replacing it when the first page came. */
    public static void showPosts(JSONArray posts, JSONObject reply, boolean firstPage, PostAdapter adapter,
                          SwipeRefreshLayout refreshLayout) {
        try {
            JSONArray page = reply.getJSONArray("posts");
            // The old rows are removed one by one because the adapter keeps this array; assigning
            // a new JSONArray would leave the list showing the old data.
            if (firstPage) {
                while (posts.length() > 0) {
                    posts.remove(0);
                }
            }
            // Example: with 10 rows shown, a later page of 10 grows posts to 20; on a first page
            // the old 10 are cleared first and 10 remain.
            for (int i = 0; i < page.length(); i++) {
                posts.put(page.get(i));
            }
        } catch (JSONException e) {
            // A reply without a posts array throws here, before notifyDataSetChanged and
            // setRefreshing(false), so the spinner stays on.
            throw sneakyThrow(e);
        }
        adapter.notifyDataSetChanged();
        refreshLayout.setRefreshing(false);
    }

    public static final class RandomPostsCallback implements Function1<Object, Object> {
        public final PostsFragment fragment;

        public RandomPostsCallback(PostsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object reply) {
            // page == 0 marks a fresh load, so the reply replaces the list; any other page appends
            // to it.
            showPosts(fragment.posts, (JSONObject) reply, fragment.page == 0, fragment.adapter, fragment.refreshLayout);
            return null;
        }
    }

    public static final class CategoryPostsCallback implements Function1<Object, Object> {
        public final PostsFragment fragment;

        public CategoryPostsCallback(PostsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Object reply) {
            // This callback handles a reply exactly as RandomPostsCallback does.
            showPosts(fragment.posts, (JSONObject) reply, fragment.page == 0, fragment.adapter, fragment.refreshLayout);
            return null;
        }
    }

    // rethrows the checked JSON exception, which FirebaseTopicCallback catches and prints
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the checked exception is thrown as it is while callers need no
        // throws clause; the return type only lets them write throw.
        throw (T) thrown;
    }
}
