/*
 * Concrete binding for the back-door layout that records changed listeners as bits in mDirtyFlags
 * and applies them to two ClickableItem views. Setters set a bit and request a rebind.
 * executeBindings takes and clears the mask under the lock, then rebinds only the views whose bit,
 * or the full-refresh bit 0x4, is set.
 */
package com.melsatra.mynetvue4.ui.tests;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.v6.view.ClickableItem;

public class BackDoorActivityBindingImpl extends BackDoorActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts the container's id at slot 3 of the array that mapBindings fills; slots 0 to 2 hold
        // the root and the two bound items.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backdoor_content, 3);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final ClickableItem mboundView1;
    @NonNull
    private final ClickableItem mboundView2;

    public BackDoorActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private BackDoorActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0

            , (android.widget.FrameLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Forces a first pass that sets both listeners, even while they are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 36 routes to the scan listener and 35 to the generate listener; any other id returns
        // false and sets nothing.
        if (36 == variableId) {
            setOnScanQRCode((android.view.View.OnClickListener) variable);
        }
        else if (35 == variableId) {
            setOnGenerateQRCode((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnScanQRCode(@Nullable android.view.View.OnClickListener OnScanQRCode) {
        this.mOnScanQRCode = OnScanQRCode;
        synchronized(this) {
            // Bit 0x1 marks the scan listener; the setter for generate uses 0x2.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setOnGenerateQRCode(@Nullable android.view.View.OnClickListener OnGenerateQRCode) {
        this.mOnGenerateQRCode = OnGenerateQRCode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask under the lock lets setters called during this pass
            // mark work for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onScanQRCode = mOnScanQRCode;
        android.view.View.OnClickListener onGenerateQRCode = mOnGenerateQRCode;

        // Mask 0x6 covers the generate bit and the full-refresh bit. Example: after only
        // setOnScanQRCode the mask is 0x1, so 0x1 & 0x6 is 0 and this view is skipped, while 0x1 &
        // 0x5 is 1 and the scan item is rebound.
        if ((dirtyFlags & 0x6L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView1, onGenerateQRCode);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, onScanQRCode);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so there is never a change to report.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onScanQRCode
        flag 1 (0x2L): onGenerateQRCode
        flag 2 (0x4L): null
    flag mapping end*/
}
