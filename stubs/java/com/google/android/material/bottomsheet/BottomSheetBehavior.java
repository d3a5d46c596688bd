// Stand-in for Material's BottomSheetBehavior; D is the shrunk name of its skip-collapsed flag.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    public boolean D;
}
