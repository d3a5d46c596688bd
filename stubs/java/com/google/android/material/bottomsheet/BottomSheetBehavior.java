// Stand-in for Material's BottomSheetBehavior.
package com.google.android.material.bottomsheet;

/**
 * Empty, where Material's has states and callbacks.
 */
public class BottomSheetBehavior {
}
