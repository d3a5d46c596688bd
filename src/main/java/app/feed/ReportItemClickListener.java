/*
 * Handles a tap on a report row. It marks the row, stores its index as the adapter's selection,
 * passes that index to the adapter's listener and rebinds every row.
 */
package app.feed;

import android.view.View;

public final class ReportItemClickListener implements View.OnClickListener {
    public final ReportAdapter.ReportViewHolder holder;
    public final ReportAdapter adapter;
    public final int position;

    public ReportItemClickListener(ReportAdapter.ReportViewHolder holder, ReportAdapter reportAdapter, int i) {
        this.holder = holder;
        this.adapter = reportAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Shows the check at once; the full rebind that follows hides the previous row's check.
        holder.checkIcon.setVisibility(View.VISIBLE);
        this.adapter.selectedPosition = this.position;
        this.adapter.listener.invoke(this.adapter.selectedPosition);
        this.adapter.notifyDataSetChanged();
    }
}
