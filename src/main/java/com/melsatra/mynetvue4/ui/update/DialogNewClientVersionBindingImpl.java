/*
 * Implements the new-client-version dialog binding with two dirty bits: 0x1 marks a new flag value
 * and 0x2 marks a full invalidation. Every change sets a bit under the instance lock and then
 * requests a rebind. `executeBindings` later reads the bits and applies the flag to two buttons. A
 * true flag shows the later-button and gives the official-URL button a bottom margin of one
 * `nvued_1px` dimension. A false flag hides the later-button with GONE and sets that margin to 0.
 */
package com.melsatra.mynetvue4.ui.update;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class DialogNewClientVersionBindingImpl extends DialogNewClientVersionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 3–7 of the bindings array; slot 0 is the root, and slots 1–2 are
        // the two buttons that are found by binding tag instead of id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.tips, 4);
        sViewsWithIds.put(R.id.bottom_ll, 5);
        sViewsWithIds.put(R.id.btn_update_with_market, 6);
        sViewsWithIds.put(R.id.split_01, 7);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DialogNewClientVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree and fills an array of 8 slots, locating views either by their
        // binding tags or through `sViewsWithIds`.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogNewClientVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 0 because no observable objects are bound, which is also
        // why `onFieldChange` always returns false.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[5]
            , (com.melsatra.android.view.NVStateButton) bindings[6]
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (com.melsatra.android.view.NVStateButton) bindings[2]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.android.view.NVTextView) bindings[3]
            );
        // Clears the binding tags that were used to find slots 1, 2 and 0, so that the tags hold
        // no layout markers after mapping.
        this.btnUpdateWithOfficialUrl.setTag(null);
        this.btnUpgradeLater.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Forces the first `executeBindings` to apply the default false flag, so the later-button
        // starts GONE with a margin of 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1 bit, but this is harmless because
                // `executeBindings` tests both bits with mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 57 is accepted; casting `Object` to boolean unboxes the value, so a
        // null or non-Boolean argument throws.
        if (57 == variableId) {
            setUpgradeLaterBtnVisible((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpgradeLaterBtnVisible(boolean UpgradeLaterBtnVisible) {
        this.mUpgradeLaterBtnVisible = UpgradeLaterBtnVisible;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies id 57 observers before scheduling the rebind, so listeners see the new value
        // right away while the views update on the next pass.
        notifyPropertyChanged(57);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them in one locked step, so a setter call
            // during this pass sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean upgradeLaterBtnVisible = mUpgradeLaterBtnVisible;
        int upgradeLaterBtnVisibleViewVISIBLEViewGONE = 0;
        // Keeps its value of 0 unless the flag is true, so hiding the later-button also removes
        // the extra margin.
        float marginBottom = 0f;

        if ((dirtyFlags & 0x3L) != 0) {



                if (dirtyFlags != 0) {
                    if(upgradeLaterBtnVisible) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    } else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
            upgradeLaterBtnVisibleViewVISIBLEViewGONE = ((upgradeLaterBtnVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            if (upgradeLaterBtnVisible) {
              marginBottom = btnUpdateWithOfficialUrl.getResources().getDimension(R.dimen.nvued_1px);
            }

        }
        // Both views are always written together whenever either dirty bit is set.
        if ((dirtyFlags & 0x3L) != 0) {
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.btnUpdateWithOfficialUrl, marginBottom);
            this.btnUpgradeLater.setVisibility(upgradeLaterBtnVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
