/*
 * Lets the user pick one report reason in a bottom sheet and submit it for the post whose id the
 * caller set in postId before showing. The reasons come from the report_reasons string array. The
 * list adapter reports taps through ReasonSelectedCallback, which stores the index in
 * selectedPosition. The submit listener gets this fragment itself and the root view.
 */
package app.feed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.funnyanimalspicsmemes.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import kotlin.jvm.functions.Function1;

/**
 * The sheet that reports a post: a single-choice list of reasons and a submit button.
 */
public final class ReportDialogFragment extends BottomSheetDialogFragment {
    /**
     * Starts at 0, so the first reason counts as chosen when the user taps none.
     */
    public int selectedPosition = 0;
    public String[] reportReasons;
    public String postId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.report_sheet, container, false);
        this.reportReasons = inflater.getContext().getResources().getStringArray(R.array.report_reasons);
        RecyclerView reasons = view.findViewById(R.id.reasons);
        // The adapter gets the current index only once; later choices reach the fragment through
        // the callback.
        reasons.setAdapter(new ReportAdapter(inflater.getContext(), reportReasons, selectedPosition, new ReasonSelectedCallback(this)));
        view.findViewById(R.id.submit).setOnClickListener(new ReportSubmitClickListener(this, view));
        return view;
    }

    public static final class ReasonSelectedCallback implements Function1<Integer, Object> {
        public final ReportDialogFragment fragment;

        public ReasonSelectedCallback(ReportDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final Object invoke(Integer position) {
            fragment.selectedPosition = position;
            return null;
        }
    }
}
