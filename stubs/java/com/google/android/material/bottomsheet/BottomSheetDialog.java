// Stand-in for Material's BottomSheetDialog: a dialog whose sheet behaviour is made on first use.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;

/**
 * Shows content as a plain dialog, with no sheet.
 */
public class BottomSheetDialog extends Dialog {
    private BottomSheetBehavior behavior;

    public BottomSheetDialog(Context context) {
        super(context);
    }

    public BottomSheetBehavior getBehavior() {
        if (behavior == null) {
            behavior = new BottomSheetBehavior();
        }
        return behavior;
    }
}
