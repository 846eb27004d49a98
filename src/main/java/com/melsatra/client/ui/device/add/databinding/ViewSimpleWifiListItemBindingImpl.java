/*
 * Binds a Wi-Fi list row from two values: the signal level drives the security image's drawable
 * level, and the encryption flag decides whether a second image is visible. Each setter stores its
 * value, sets its own dirty bit, notifies observers and requests a rebind. executeBindings reads
 * and clears the bits under a lock and updates only the views whose inputs changed. Bit 0x1 marks
 * isEncrypted and 0x2 marks signalLevel. Bit 0x4 is a full refresh, which the constructor triggers
 * through invalidateAll so the first pass applies both starting values.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

public class ViewSimpleWifiListItemBindingImpl extends ViewSimpleWifiListItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // ssid is located by id into slot 3, while slots 0 to 2 are found by mapBindings without
        // the id map.
        sViewsWithIds.put(R.id.ssid, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public ViewSimpleWifiListItemBindingImpl(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull View root) {
        // Four slots, 0 to 3, are mapped from the row's view tree. Slot 0 is the root layout and
        // slot 2 an image kept only by this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewSimpleWifiListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // The root and the second image are held privately because only this class sets anything
        // on them.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the lookup tag on each bound view once it has been found. ssid is skipped since
        // it was located by id.
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.wifiSecure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only the full-refresh bit makes both masks in executeBindings, 0x5 and
                // 0x6, match on the next pass.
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
        if (BR.isEncrypted == variableId) {
            // The casts unbox their values: null throws a NullPointerException and a value of the
            // wrong boxed type throws a ClassCastException. An unknown id returns false with
            // nothing changed.
            setIsEncrypted((boolean) variable);
        }
        else if (BR.signalLevel == variableId) {
            setSignalLevel((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEncrypted(boolean IsEncrypted) {
        // Each setter writes its field before marking it dirty, so the rebind it requests reads
        // the new value.
        this.mIsEncrypted = IsEncrypted;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isEncrypted);
        super.requestRebind();
    }
    @Override
    public void setSignalLevel(int SignalLevel) {
        this.mSignalLevel = SignalLevel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.signalLevel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock lets a setter that runs mid-pass queue its
        // change for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isEncrypted = mIsEncrypted;
        int signalLevel = mSignalLevel;
        int rootViewVisibleRootViewGone = 0;

        // For example, setSignalLevel(3) alone leaves the bits at 0x2. This check fails and the
        // visibility is left as it was, while the 0x6 check below sets the image level to 3.
        if ((dirtyFlags & 0x5L) != 0) {
                if (isEncrypted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }


                // read (isEncrypted) ? View.VISIBLE : View.GONE
                rootViewVisibleRootViewGone = ((isEncrypted) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // setImageLevel passes the value to the image's drawable as its level; no clamping is
            // done here.
            this.wifiSecure.setImageLevel(signalLevel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Shows the second image only for encrypted networks; for open ones it is GONE and
            // takes no space.
            this.mboundView2.setVisibility(rootViewVisibleRootViewGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
