/*
 * Lists reason strings in the same row layout as ReportAdapter, but keeps no selection state. A
 * tap on a row only passes that row's index to listener. Each bind sets the text and attaches a
 * SimpleItemClickListener for that position.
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

public final class SimpleReportAdapter extends RecyclerView.Adapter {
    /**
     * Receives the tapped index; its return value is ignored.
     */
    public final Function1<? super Integer, Object> listener;
    public final String[] postList;

    public SimpleReportAdapter(Context context, String[] postList, Function1<? super Integer, Object> listener) {
        this.postList = postList;
        this.listener = listener;

    }

    @Override
    public final int getItemCount() {
        // One row per string; an empty array shows nothing.
        return this.postList.length;
    }

    public static final class SimpleReportViewHolder extends RecyclerView.ViewHolder {
        public final TextView reasonText;
        public final LinearLayout rowLayout;

        public SimpleReportViewHolder(View view) {
            super(view);
            View reasonView = view.findViewById(R.id.rname);
            this.reasonText = (TextView) reasonView;
            View rowView = view.findViewById(R.id.singlewreport);
            this.rowLayout = (LinearLayout) rowView;
            View checkView = view.findViewById(R.id.check);
            // The check mark is looked up but not kept; this list shows no selection.
            ImageView checkIcon = (ImageView) checkView;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SimpleReportAdapter.SimpleReportViewHolder simpleReportViewHolder = (SimpleReportAdapter.SimpleReportViewHolder) holder;
        String str = this.postList[position];
        simpleReportViewHolder.reasonText.setText(str);
        // Binding a recycled row replaces its old listener, so a tap reports the row's current
        // position.
        simpleReportViewHolder.rowLayout.setOnClickListener(new SimpleItemClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.repotstext, viewGroup, false);
        return new SimpleReportAdapter.SimpleReportViewHolder(view);
    }
}
