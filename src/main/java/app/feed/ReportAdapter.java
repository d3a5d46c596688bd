/*
 * Lists report reasons with a single selection: the check icon shows only on the row whose index
 * equals selectedPosition. Each bind attaches a ReportItemClickListener, which moves the
 * selection, passes the new index to listener and rebinds every row.
 */
package app.feed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.funnyanimalspicsmemes.R;

import kotlin.jvm.functions.Function1;

public final class ReportAdapter extends RecyclerView.Adapter {
    public final Function1<? super Integer, Object> listener;
    public final String[] postList;
    /**
     * Any value outside 0..length-1, such as -1, leaves every row without a check.
     */
    public int selectedPosition;

    public ReportAdapter(Context context, String[] postList, int selectedPosition, Function1<? super Integer, Object> listener) {
        this.postList = postList;
        this.selectedPosition = selectedPosition;
        this.listener = listener;

    }

    @Override
    public final int getItemCount() {
        // One row per reason string; an empty array shows no rows.
        return this.postList.length;
    }

    public static final class ReportViewHolder extends RecyclerView.ViewHolder {
        public final TextView reasonText;
        public final LinearLayout rowLayout;
        public final ImageView checkIcon;

        public ReportViewHolder(View view) {
            super(view);
            View reasonView = view.findViewById(R.id.rname);
            this.reasonText = (TextView) reasonView;
            View rowView = view.findViewById(R.id.singlewreport);
            this.rowLayout = (LinearLayout) rowView;
            View checkView = view.findViewById(R.id.check);
            this.checkIcon = (ImageView) checkView;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ReportAdapter.ReportViewHolder reportViewHolder = (ReportAdapter.ReportViewHolder) holder;
        String str = this.postList[position];
        reportViewHolder.reasonText.setText(str);
        // Rows are recycled, so visibility is set both ways. Setting only VISIBLE would leave
        // stale checks on reused rows.
        reportViewHolder.checkIcon.setVisibility(this.selectedPosition == position ? View.VISIBLE : View.GONE);
        // A new listener is attached on every bind, holding the position bound here.
        reportViewHolder.rowLayout.setOnClickListener(new ReportItemClickListener(reportViewHolder, this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.repotstext, viewGroup, false);
        return new ReportViewHolder(view);
    }
}
