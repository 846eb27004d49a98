/*
 * Keeps one Wi-Fi list row in step with its variables. It shows imageSelected only when the row's
 * position equals the adapter's observable holdPosition, shows or removes the image in slot 3
 * according to the encryption flag, and sets wifiSecure's image level to the signal level. Each
 * setter stores its value, sets a dirty bit and requests a rebind, while holdPosition sets its own
 * bit through onFieldChange. executeBindings then takes the collected bits and updates only the
 * views whose inputs changed.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class DeviceOnlineWiFiListItemBindingImpl extends DeviceOnlineWiFiListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only ssid is found by id, into slot 4; slots 1 to 3 come from views mapBindings finds
        // without this map, and the private constructor reads every slot by these indexes.
        sViewsWithIds.put(R.id.ssid, 4);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final AppCompatImageView mboundView3;

    public DeviceOnlineWiFiListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeviceOnlineWiFiListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatImageView) bindings[2]
            );
        this.imageSelected.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.wifiSecure.setTag(null);
        setRootTag(root);
        // mDirtyFlags starts with all bits set, but this call replaces it with 0x20 before any
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is in every mask used by executeBindings (0x2b, 0x24, 0x30), so the
                // next pass recomputes all three view updates.
                mDirtyFlags = 0x20L;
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
        // Each id here is the same one its setter passes to notifyPropertyChanged; an id with no
        // match returns false. The unboxing casts throw NullPointerException for a null int or
        // boolean and ClassCastException for a value of another type.
        if (41 == variableId) {
            setPosition((int) variable);
        }
        else if (23 == variableId) {
            setIsEncrypted((boolean) variable);
        }
        else if (2 == variableId) {
            setAdapter((DeviceOnlineWiFiListActivity.WiFiListAdapter) variable);
        }
        else if (49 == variableId) {
            setSignalLevel((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Every setter follows the same order: store the value, set its bit under the lock (0x2
     * position, 0x4 encrypted, 0x8 adapter, 0x10 signal level), notify listeners with its id, then
     * request a rebind. The bit is set before the rebind so the scheduled pass sees it.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    public void setIsEncrypted(boolean IsEncrypted) {
        this.mIsEncrypted = IsEncrypted;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    public void setAdapter(@Nullable DeviceOnlineWiFiListActivity.WiFiListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setSignalLevel(int SignalLevel) {
        this.mSignalLevel = SignalLevel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterHoldPosition((ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Only a change report with field id 0 marks bit 0x1; returning true lets the base class
     * schedule a rebind, while any other field id is ignored.
     */
    private boolean onChangeAdapterHoldPosition(ObservableInt AdapterHoldPosition, int fieldId) {
        // field id 0 means "all properties changed"
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter running during this pass sets
        // fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        boolean isEncrypted = mIsEncrypted;
        DeviceOnlineWiFiListActivity.WiFiListAdapter adapter = mAdapter;
        int signalLevel = mSignalLevel;
        ObservableInt adapterHoldPosition = null;
        int androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGet = 0;
        int ImageSelectedVISIBLEImageSelectedINVISIBLE = 0;
        int mboundView3AndroidxDatabindingViewDataBindingSafeUnboxIsEncryptedViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGetPositionBoolean0 = false;
        boolean isEncryptedBoolean0 = false;

        // Mask 0x2b covers holdPosition changes, position, adapter and full invalidation. For
        // example, position 3 with holdPosition 3 gives VISIBLE, while holdPosition 5 gives
        // INVISIBLE, which hides the marker but keeps its space. With a null adapter the held
        // value stays 0, so only the row at position 0 shows the marker.
        if ((dirtyFlags & 0x2bL) != 0) {


                if (adapter != null) {
                    // read adapter.holdPosition
                    adapterHoldPosition = adapter.holdPosition;
                }
                // Registering the current observable, or null when there is no adapter, moves the
                // change listener to whichever holdPosition the adapter now has, so later changes
                // to it reach onChangeAdapterHoldPosition.
                updateRegistration(0, adapterHoldPosition);


                        if (adapterHoldPosition != null) {
                            // read adapter.holdPosition.get()
                            androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGet = adapterHoldPosition.get();
                        }


                        // read ViewDataBinding.safeUnbox(adapter.holdPosition.get())
                        androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGet = ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGet);

                        // read (position) == (ViewDataBinding.safeUnbox(adapter.holdPosition.get()))
                        androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGetPositionBoolean0 = (androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGet) == (position);
                    if((dirtyFlags & 0x2bL) != 0) {
                        if(androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGetPositionBoolean0) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read (ViewDataBinding.safeUnbox(adapter.holdPosition.get())) == (position) ? VISIBLE : INVISIBLE
                        ImageSelectedVISIBLEImageSelectedINVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxAdapterHoldPositionGetPositionBoolean0) ? (View.VISIBLE) : (View.INVISIBLE));

        }
        // Mask 0x24 covers the encryption flag and full invalidation: true gives VISIBLE, and
        // false gives GONE, which also removes the view's space from the layout.
        if ((dirtyFlags & 0x24L) != 0) {

                // read isEncrypted == true
                isEncryptedBoolean0 = (isEncrypted) == (true);
            if((dirtyFlags & 0x24L) != 0) {
                if(isEncryptedBoolean0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read isEncrypted == true ? VISIBLE : GONE
                mboundView3AndroidxDatabindingViewDataBindingSafeUnboxIsEncryptedViewVISIBLEViewGONE = ((isEncryptedBoolean0) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x2bL) != 0) {
            this.imageSelected.setVisibility(ImageSelectedVISIBLEImageSelectedINVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView3.setVisibility(mboundView3AndroidxDatabindingViewDataBindingSafeUnboxIsEncryptedViewVISIBLEViewGONE);
        }
        // Mask 0x30 covers the signal level and full invalidation; the level goes unchanged to
        // setImageLevel, so its effect depends on the drawable set on wifiSecure.
        if ((dirtyFlags & 0x30L) != 0) {
            this.wifiSecure.setImageLevel(signalLevel);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
