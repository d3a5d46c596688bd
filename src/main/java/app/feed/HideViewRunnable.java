/*
 * When run, sets the holder's animationView to GONE and removes it from the layout, the same
 * effect HideLoaderRunnable has.
 */
package app.feed;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    public final PostAdapter.PostViewHolder holder;

    public HideViewRunnable(PostAdapter.PostViewHolder postViewHolder) {
        this.holder = postViewHolder;
    }



    @Override
    public final void run() {
        this.holder.animationView.setVisibility(View.GONE);

    }
}
