/*
 * On a tap, passes the row's bind-time position to the adapter's listener; no selection is kept.
 */
package app.feed;

import android.view.View;

public final class SimpleItemClickListener implements View.OnClickListener {
    public final SimpleReportAdapter adapter;
    public final int position;

    public SimpleItemClickListener(SimpleReportAdapter adapter, int i) {
        this.adapter = adapter;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        adapter.listener.invoke(this.position);
    }
}
