/*
 * Handles a tap on a post's image. It reads the device's liked ids from the shared AppConfig, and
 * when the post's id is absent it runs the like button's own listener, so count, icon and server
 * call stay in one place. The heart animation shows either way and is hidden a second later.
 */
package app.feed;

import android.view.View;

import appconfig.AppConfig;

import java.util.List;

/**
 * A tap on the post's image: likes a post not yet liked, and shows the heart animation.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final int position;
    public final PostAdapter.PostViewHolder holder;
    public final PostAdapter adapter;

    public ImageClickListener(int position, PostAdapter.PostViewHolder holder, PostAdapter adapter) {
        this.position = position;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        List likedPosts = (List) ((AppConfig) App.settings.data).likedPosts.e;
        // An image tap never unlikes a post that is already liked; a second tap only replays the
        // animation.
        if (!likedPosts.contains(adapter.postList.optJSONObject(position).opt("id"))) {
            new LikeClickListener(position, holder, adapter).onClick(view);
        }
        holder.animationView.setVisibility(View.VISIBLE);
        holder.animationView.postDelayed(new HideViewRunnable(holder), 1000);
    }
}
