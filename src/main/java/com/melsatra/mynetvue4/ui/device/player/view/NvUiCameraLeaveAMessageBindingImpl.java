/*
 * Binds the leave-a-message layout. mapBindings pulls its root LinearLayout and a RecyclerView out
 * of the inflated tree, and both are handed to the base class. The presenter, selection and
 * selected voice message setters only store their values: none of them sets a dirty bit or asks
 * for a rebind. executeBindings writes nothing to the views, so a binding pass here only clears
 * mDirtyFlags. setVariable is the generic entry point that routes a numeric id to one of those
 * setters.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class NvUiCameraLeaveAMessageBindingImpl extends NvUiCameraLeaveAMessageBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the RecyclerView's id at slot 1 of the bindings array so mapBindings finds it by
        // id, while slot 0 holds the root.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NvUiCameraLeaveAMessageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 2 slots, matching the root plus the one view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NvUiCameraLeaveAMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones field default with only the full-rebind bit 0x8 and schedules a
        // pass, so hasPendingBindings reports true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter) variable);
        }
        else if (47 == variableId) {
            // The Integer cast is unboxed for the int setter, so passing null for this id throws
            // NullPointerException.
            setSelection((Integer) variable);
        }
        else if (46 == variableId) {
            setSelectedVoiceMessage((java.lang.String) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.utils.VoiceMessageDialogPresenter Presenter) {
        this.mPresenter = Presenter;
    }
    @Override
    public void setSelection(int Selection) {
        this.mSelection = Selection;
    }
    @Override
    public void setSelectedVoiceMessage(@Nullable java.lang.String SelectedVoiceMessage) {
        this.mSelectedVoiceMessage = SelectedVoiceMessage;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, and hasPendingBindings then reports false
            // until invalidateAll sets 0x8 again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
