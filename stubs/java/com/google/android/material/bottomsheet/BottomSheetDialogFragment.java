// Stand-in for Material's BottomSheetDialogFragment: a fragment whose view shows in a
// BottomSheetDialog.
package com.google.android.material.bottomsheet;

import android.app.Dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class BottomSheetDialogFragment extends Fragment {
    private BottomSheetDialog dialog;

    public void show(FragmentManager manager, String tag) {
        manager.attach(this, null);
        dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(getView());
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /**
     * Fails before show, where the library's dismiss skips a missing dialog.
     */
    public void dismiss() {
        dialog.dismiss();
    }
}
