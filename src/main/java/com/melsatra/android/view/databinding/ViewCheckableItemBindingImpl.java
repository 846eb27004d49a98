/*
 * Keeps the row's background in step with dialogStyleEnabled: true gives a transparent background,
 * false gives white. setDialogStyleEnabled stores the value, sets bit 0x1, notifies property
 * listeners and requests a rebind. executeBindings takes and clears the flags, then repaints the
 * LinearLayout root whenever bit 0x1 or the full-invalidate bit 0x2 is set. The icon, title and
 * check box are found by id and passed to the superclass, but none of them is bound.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;
import com.melsatra.android.view.R;

/**
 * In the dialog style the row drops its white background and takes the dialog's. Dirty bit 0x1 is dialogStyleEnabled, 0x2 a full invalidate.
 */
public class ViewCheckableItemBindingImpl extends ViewCheckableItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the table: icon 1, title 2, checkbox 3, with the root taking slot 0.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.checkbox, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewCheckableItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, one for the root and three for the ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewCheckableItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices are reordered to match the superclass parameter order: checkbox, icon,
        // title.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full invalidate, so the first pass paints the background even
                // though the variable has never been set.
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
        if (BR.dialogStyleEnabled == variableId) {
            // A null value throws when it is unboxed, and a non-Boolean throws a
            // ClassCastException; any other id returns false.
            setDialogStyleEnabled((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDialogStyleEnabled(boolean DialogStyleEnabled) {
        this.mDialogStyleEnabled = DialogStyleEnabled;
        synchronized(this) {
            // OR keeps any pending full-invalidate bit instead of replacing it.
            mDirtyFlags |= 0x1L;
        }
        // Listeners registered for BR.dialogStyleEnabled hear of the change before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.dialogStyleEnabled);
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
            // The flags are copied and cleared in one locked step, so a setter call made during
            // the pass sets fresh bits and queues another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean dialogStyleEnabled = mDialogStyleEnabled;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // The mask 0x3 covers both the variable bit and the invalidate bit; for example, a
            // value of true after setDialogStyleEnabled gives TRANSPARENT, and false gives WHITE.
            this.mboundView0.setBackgroundColor(((dialogStyleEnabled) ? (android.graphics.Color.TRANSPARENT) : (android.graphics.Color.WHITE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dialogStyleEnabled
        flag 1 (0x2L): null
    flag mapping end*/
}
