/*
 * When run, sets the holder's animationView to GONE, so the view also stops taking layout space.
 */
package app.feed;

import android.view.View;

public final class HideLoaderRunnable implements Runnable {
	public final PostAdapter.PostViewHolder holder;

	public HideLoaderRunnable(PostAdapter.PostViewHolder postViewHolder) {
		this.holder = postViewHolder;
	}

	@Override
	public final void run() {
		this.holder.animationView.setVisibility(View.GONE);
	}
}
