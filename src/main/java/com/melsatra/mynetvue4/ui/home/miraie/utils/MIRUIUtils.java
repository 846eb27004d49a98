/*
 * Sets the top and bottom margins on a data-binding row root so that only the first and last rows
 * of a home list get extra spacing.
 */
package com.melsatra.mynetvue4.ui.home.miraie.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class MIRUIUtils {
    /**
     * The root's layout params must be MarginLayoutParams, or the cast throws. The else branch
     * clears a margin that an earlier call may have left on the same root.
     */
    public static void setHomeListTopMargin(ViewDataBinding binding, int position) {
        Context context = binding.getRoot().getContext();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        if (position == 0) {
            params.topMargin = context.getResources().getDimensionPixelSize(R.dimen.nvued_10px);
        } else {
            params.topMargin = 0;
        }
    }
    /**
     * With a count of 1, position 0 is both the first and the last row and gets both margins.
     */
    public static void setHomeListBottomMargin(ViewDataBinding binding, int position, int count) {
        Context context = binding.getRoot().getContext();
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.getRoot().getLayoutParams();
        if (position == count - 1) {
            params.bottomMargin = context.getResources().getDimensionPixelSize(R.dimen.nvued_10px);
        } else {
            params.bottomMargin = 0;
        }
    }
}
