/*
 * Maps the hour, minute and AM/PM columns by id into slots 1 to 3 beside the root row in slot 0,
 * then passes them to the base class. With no variables, the dirty mask only holds bit 0x1 and
 * executeBindings just clears it, so no view is ever written here.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.R;

/**
 * No variables: the three columns are found by id, and TimePicker drives them itself.
 */
public class NvlabViewTimePickerBindingImpl extends NvlabViewTimePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.hour, 1);
        sViewsWithIds.put(R.id.minute, 2);
        sViewsWithIds.put(R.id.am_pm, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NvlabViewTimePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, hour, minute and AM/PM.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NvlabViewTimePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the base constructor's order: slot 3 (am_pm) becomes amPm, slot 1 hour and
        // slot 2 minute. Swapping them would silently wire the wrong columns.
        super(bindingComponent, root, 0
            , (com.melsatra.android.view.NumberPicker) bindings[3]
            , (com.melsatra.android.view.NumberPicker) bindings[1]
            , (com.melsatra.android.view.NumberPicker) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the only flag, so hasPendingBindings is true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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
        // Returns true for any id and ignores the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
