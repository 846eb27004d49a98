/*
 * Concrete binding for the online Wi-Fi layout. Construction gathers the layout's views into a
 * six-slot array, hands four of them to the base class and keeps the root and one image privately.
 * Each setter marks a bit in mDirtyFlags and requests a rebind. executeBindings then reads and
 * clears those bits under the lock and updates only the views whose inputs changed.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class DeviceOnlineWiFiConfigActivityBindingImpl extends DeviceOnlineWiFiConfigActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar and the SSID text are found by id into slots 4 and 5; mapBindings fills
        // the other slots.
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.ssid, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public DeviceOnlineWiFiConfigActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DeviceOnlineWiFiConfigActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: 3 is password, 5 ssid, 4 the title bar and 1 wifiSecure, while 0 is the root
        // layout and 2 the image kept here.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.password.setTag(null);
        this.wifiSecure.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 falls inside both masks, 0x5 and 0x6, used in executeBindings, so the
                // first pass updates every view.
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
        // Ids 23 and 49 select the two setters; any other id returns false to report that nothing
        // was set.
        if (23 == variableId) {
            setIsEncrypted((boolean) variable);
        }
        else if (49 == variableId) {
            setSignalLevel((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsEncrypted(boolean IsEncrypted) {
        this.mIsEncrypted = IsEncrypted;
        synchronized(this) {
            // Bit 0x1 marks the encryption flag as changed, and setSignalLevel uses 0x2 the same
            // way.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    @Override
    public void setSignalLevel(int SignalLevel) {
        this.mSignalLevel = SignalLevel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags under the lock means a value set during this pass marks fresh
            // bits for the next pass.
            mDirtyFlags = 0;
        }
        boolean isEncrypted = mIsEncrypted;
        int signalLevel = mSignalLevel;
        int isEncryptedVisibleGone = 0;

        if ((dirtyFlags & 0x5L) != 0) {
            if((dirtyFlags & 0x5L) != 0) {
                if(isEncrypted) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // For example, isEncrypted false gives GONE, which hides both the slot 2 image and
                // the password field, while true gives VISIBLE.
                isEncryptedVisibleGone = ((isEncrypted) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((0x5L & dirtyFlags) != 0) {

            this.mboundView2.setVisibility(isEncryptedVisibleGone);
            this.password.setVisibility(isEncryptedVisibleGone);
        }
        // Runs when the signal level changed or on a full rebind. A level of 3 sets image level 3
        // on wifiSecure.
        if ((0x6L & dirtyFlags) != 0) {

            this.wifiSecure.setImageLevel(signalLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
