/*
 * Binds a description text and a visibility flag onto the switch item layout. setNvDescription and
 * setNvDescriptionEnabled each store their value, set their own bit in mDirtyFlags and request a
 * rebind. executeBindings then copies and clears the bits under the lock and updates the
 * description view's text, its visibility, or both. The other four views are located and exposed
 * with no data bound to them.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ViewSwitchItemBindingImpl extends ViewSwitchItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Four views are found by id in slots 2 to 5. The root (slot 0) and the description (slot
        // 1) are found through binding tags, which is why only those two get setTag(null). That
        // makes 6 slots in total.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_without_description, 2);
        sViewsWithIds.put(R.id.left_text, 3);
        sViewsWithIds.put(R.id.left_hint, 4);
        sViewsWithIds.put(R.id.right_switch, 5);
    }

    public ViewSwitchItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewSwitchItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not slot order: description
        // 1, leftHint 4, leftText 3, rightSwitch 5, root 0, rootWithoutDescription 2.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.CheckBox) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.description.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is in both the visibility mask 0x5 and the text mask 0x6, so one pass sets
                // both.
                mDirtyFlags = 0x4L;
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
        // Id 33 takes the boolean and id 32 the text; any other id returns false. A null passed
        // for id 33 fails when it is unboxed to boolean.
        if (33 == variableId) {
            setNvDescriptionEnabled((boolean) variable);
        }
        else if (32 == variableId) {
            setNvDescription((java.lang.CharSequence) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNvDescriptionEnabled(boolean NvDescriptionEnabled) {
        this.mNvDescriptionEnabled = NvDescriptionEnabled;
        synchronized(this) {
            // Bit 0x1 is tested only by the visibility mask 0x5, so the text is not rewritten.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setNvDescription(@Nullable java.lang.CharSequence NvDescription) {
        this.mNvDescription = NvDescription;
        synchronized(this) {
            // Bit 0x2 is tested only by the text mask 0x6.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so changes arrive only through the two setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both values are read after the flags are cleared. A setter call racing with this pass
        // sets a new bit and triggers another pass.
        boolean nvDescriptionEnabled = mNvDescriptionEnabled;
        java.lang.CharSequence nvDescription = mNvDescription;
        int nvDescriptionEnabledViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            // Bits 0x10 and 0x8 record which branch was taken on the local copy only. No later
            // mask tests them.
            if((dirtyFlags & 0x5L) != 0) {
                if(nvDescriptionEnabled) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read nvDescriptionEnabled ? View.VISIBLE : View.GONE
                nvDescriptionEnabledViewVISIBLEViewGONE = ((nvDescriptionEnabled) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, nvDescription);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.description.setVisibility(nvDescriptionEnabledViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nvDescriptionEnabled
        flag 1 (0x2L): nvDescription
        flag 2 (0x4L): null
        flag 3 (0x8L): nvDescriptionEnabled ? View.VISIBLE : View.GONE (false)
        flag 4 (0x10L): nvDescriptionEnabled ? View.VISIBLE : View.GONE (true)
    flag mapping end*/
}
