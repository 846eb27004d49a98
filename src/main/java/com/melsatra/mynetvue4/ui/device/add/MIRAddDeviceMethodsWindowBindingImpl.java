/*
 * Concrete binding for the add-device-methods window. Its static table maps five view ids to
 * slots, and mapBindings fills a six-slot array from the root. The private constructor hands those
 * views to the base class. The layout binds no variables or observable fields, so a binding pass
 * only clears the dirty flag.
 */
package com.melsatra.mynetvue4.ui.device.add;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

import eightbitlab.com.blurview.BlurView;

public class MIRAddDeviceMethodsWindowBindingImpl extends MIRAddDeviceMethodsWindowBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the id-mapped views take slots 1 to 5 and the array
        // size passed below is 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.window_title, 2);
        sViewsWithIds.put(R.id.smart_link, 3);
        sViewsWithIds.put(R.id.scan_qr_code, 4);
        sViewsWithIds.put(R.id.window_close, 5);
    }

    public MIRAddDeviceMethodsWindowBindingImpl(
                @Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MIRAddDeviceMethodsWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes rootView and slot 1 becomes container; the argument order
        // follows the base constructor, not the slot numbers.
        super(bindingComponent, root, 0
            , (BlurView) bindings[1]
            , (BlurView) bindings[0]
            , (NVTextView) bindings[4]
            , (NVTextView) bindings[3]
            , (AppCompatImageView) bindings[5]
            , (AppCompatTextView) bindings[2]
            );
        // Clears the tag on the root view, then setRootTag marks root as belonging to this
        // binding.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0x1 exists. This narrows the field's all-ones starting value, so after
                // construction it is exactly 0x1 until executeBindings clears it.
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

    /**
     * Accepts any id, stores nothing and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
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
