package app.feed;

import android.view.View;

public final class ReportItemClickListener implements View.OnClickListener {
    public final ReportAdapter.ReportViewHolder holder;
    public final ReportAdapter this$0;
    public final int position;

    public ReportItemClickListener(ReportAdapter.ReportViewHolder holder, ReportAdapter reportAdapter, int i) {
        this.holder = holder;
        this.this$0 = reportAdapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        // Shows the check at once. The rebind below clears the previous row's mark, and the
        // listener receives the new position first.
        holder.checkIcon.setVisibility(View.VISIBLE);
        this.this$0.selectedPosition = this.position;
        this.this$0.listener.invoke(this.this$0.selectedPosition);
        this.this$0.notifyDataSetChanged();
    }
}
