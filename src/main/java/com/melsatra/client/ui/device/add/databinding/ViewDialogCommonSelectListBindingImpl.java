/*
 * Binds the common select list dialog layout. The static table gives the title slot 1 and the row
 * container slot 2. The constructor maps the root into a three-slot array and passes both views to
 * the parent. A single dirty bit then requests one rebind. The layout has no variables and
 * observes no fields, so each pass only clears the bit.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

/**
 * Binding of the select-list dialog: a title above the container that takes the rows.
 * It has no variables; every view is found by id, so a binding pass only clears the dirty flag.
 */
public class ViewDialogCommonSelectListBindingImpl extends ViewDialogCommonSelectListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_title, 1);
        // Slot 0 is the root, so two named views need an array of length 3, the count passed to
        // mapBindings.
        sViewsWithIds.put(R.id.content_view, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ViewDialogCommonSelectListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 1 becomes the title and slot 2 the row container. The differing view types mean a
     * swapped index would fail at the cast instead of binding silently.
     */
    private ViewDialogCommonSelectListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapping, before setRootTag attaches this binding to
        // it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Moves the flag from all ones to bit 0 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Holds the binding's lock so this write and the pending check never interleave.
        synchronized(this) {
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
        // No variables are declared. Any id is accepted, the value is dropped, and the result is
        // true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are observed, so no field change causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pass has nothing to set on the views. Zeroing the flag leaves hasPendingBindings
        // false until invalidateAll runs.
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
