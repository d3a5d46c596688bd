/*
 * Toggles a like locally first, then tells the server. The liked ids in AppConfig decide the
 * direction. The post's JSON like count is changed in place, so a rebind shows the same number.
 * The request carries only the id, so the server toggles on its side too.
 */
package app.feed;

import android.view.View;

import appconfig.AppConfig;

import com.funnyanimalspicsmemes.MyConstants;
import com.funnyanimalspicsmemes.R;

import java.util.List;

import org.json.JSONObject;

/**
 * The row's like button: toggles this device's like of the post, here and on the server.
 */
public final class LikeClickListener implements View.OnClickListener {
    public final int position;
    public final PostAdapter.PostViewHolder holder;
    public final PostAdapter adapter;

    public LikeClickListener(int position, PostAdapter.PostViewHolder holder, PostAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        JSONObject post = adapter.postList.optJSONObject(position);
        Object id = post.opt("id");
        List likedPosts = (List) ((AppConfig) App.settings.data).likedPosts.e;
        // optInt gives 0 when the post has no like field.
        int count = post.optInt("like");
        // id is typed Object, so this is List.remove(Object): it removes by equality, not by
        // index, and returns whether the id was there. An Integer id never equals a String one.
        // Example: a count of 7 on an already liked post gives 6 and the empty heart; on a post
        // not yet liked it gives 8 and the filled heart.
        if (likedPosts.remove(id)) {
            count--;
            holder.likeButton.setImageDrawable(b0.a_2.b_2.b(adapter.context, R.drawable.baseline_favorite_border_24));
        } else {
            likedPosts.add(id);
            count++;
            holder.likeButton.setImageDrawable(b0.a_2.b_2.b(adapter.context, R.drawable.baseline_favorite_24));
            holder.animationView.setVisibility(View.VISIBLE);
            holder.animationView.postDelayed(new HideLoaderRunnable(holder), 1000);
        }
        try {
            post.put("like", count);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
        holder.likeCount.setText(String.valueOf(count));
        MyConstants.likePost(adapter.context, String.valueOf(id));
    }
}
