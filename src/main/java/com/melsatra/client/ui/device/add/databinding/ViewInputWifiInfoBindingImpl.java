/*
 * Switches the Wi-Fi credential form between two states driven by one boolean. setSSIDInputted
 * stores the flag, marks it dirty, notifies property observers and requests a rebind.
 * executeBindings later reads and clears the dirty bits under a lock and sets four view
 * visibilities. Bit 0x1 marks a changed flag and bit 0x2 marks a full refresh. invalidateAll sets
 * only bit 0x2, and the constructor calls it, so the first pass always applies the starting value.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.Nullable;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

public class ViewInputWifiInfoBindingImpl extends ViewInputWifiInfoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The id map gives content_title a fixed slot, 5, in the bindings array. The other views
        // (slots 0 to 4) are found by mapBindings without it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_title, 5);
    }

    public ViewInputWifiInfoBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Six slots, 0 to 5, are mapped from the inflated tree before the private constructor
        // casts them to view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ViewInputWifiInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is content 1, contentTitle 5, contentView 0, password1 2, password2 4,
        // ssid 3. A wrong index here gives a ClassCastException or the wrong view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            );
        // Clears the lookup tag on each bound view once mapBindings has found it. contentTitle is
        // skipped because it was located by id.
        this.content.setTag(null);
        this.contentView.setTag(null);
        this.password1.setTag(null);
        this.password2.setTag(null);
        this.ssid.setTag(null);
        // Links the root view back to this binding so later lookups from the view return the same
        // binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with the full-refresh bit, which both checks in
                // executeBindings test through mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still owed. The read is locked because setters
            // change the bits inside the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.SSIDInputted == variableId) {
            // The cast unboxes the value, so passing null throws a NullPointerException and
            // passing a non-Boolean throws a ClassCastException. Any unknown id leaves state
            // unchanged and returns false.
            setSSIDInputted((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSSIDInputted(boolean SSIDInputted) {
        // The field is written before the dirty bit is set, so a rebind triggered by this call
        // sees the new value.
        this.mSSIDInputted = SSIDInputted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.SSIDInputted);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a setter that runs during this pass
        // adds fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean sSIDInputted = mSSIDInputted;
        int sSIDInputtedViewVisibleViewGone = 0;
        int sSIDInputtedViewGoneViewVisible = 0;

        // For example, setSSIDInputted(true) leaves the bits at 0x1. The mask passes, so content
        // and password1 become VISIBLE while password2 and ssid become GONE; false gives the
        // reverse.
        if ((dirtyFlags & 0x3L) != 0) {
                if (sSIDInputted) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }


                // read (sSIDInputted) ? View.VISIBLE : View.GONE
                sSIDInputtedViewVisibleViewGone = ((sSIDInputted) ? (View.VISIBLE) : (View.GONE));
                // read (sSIDInputted) ? View.GONE : View.VISIBLE
                sSIDInputtedViewGoneViewVisible = ((sSIDInputted) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // contentTitle and contentView are never changed here and keep the visibility set by
            // the layout.
            this.content.setVisibility(sSIDInputtedViewVisibleViewGone);
            this.password1.setVisibility(sSIDInputtedViewVisibleViewGone);
            this.password2.setVisibility(sSIDInputtedViewGoneViewVisible);
            this.ssid.setVisibility(sSIDInputtedViewGoneViewVisible);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
