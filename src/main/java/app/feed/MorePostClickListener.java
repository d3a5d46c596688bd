/*
 * Opens the report bottom sheet for the tapped row, setting the post's id on it before showing;
 * the adapter's context must be a FragmentActivity for the cast to reach its fragment manager.
 */
package app.feed;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

/**
 * The row's more button: opens the report sheet for that post.
 */
public final class MorePostClickListener implements View.OnClickListener {
    public final PostAdapter adapter;
    public final int position;

    public MorePostClickListener(PostAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ReportDialogFragment dialog = new ReportDialogFragment();
        // optString turns a numeric id into its text, so an id of 1 becomes "1".
        dialog.postId = adapter.postList.optJSONObject(position).optString("id");
        dialog.show(((FragmentActivity) adapter.context).getSupportFragmentManager(), "report");
    }
}
