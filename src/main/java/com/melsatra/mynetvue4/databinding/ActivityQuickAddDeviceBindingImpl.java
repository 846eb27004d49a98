/*
 * Implements the quick add-device binding by finding all eight views through their ids and handing
 * them to the parent binding. The layout has no variables or observables, so construction requests
 * one rebind and each pass only resets a single dirty bit. The player container, PTZ buttons and
 * device list are reached through the inherited fields directly.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Binding of the quick add-device test screen: the player container, the stop and PTZ
 * buttons and the list of devices found on the LAN.
 * It has no variables; every view is found by id, so a binding pass only clears the dirty flag.
 */
public class ActivityQuickAddDeviceBindingImpl extends ActivityQuickAddDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 follow layout order: player container, stop button, PTZ panel, then the
        // left, up, down and right buttons, then the device list.
        sViewsWithIds.put(R.id.video_container, 1);
        sViewsWithIds.put(R.id.btn_stop_player, 2);
        sViewsWithIds.put(R.id.ptz_panel, 3);
        sViewsWithIds.put(R.id.ptz_left, 4);
        sViewsWithIds.put(R.id.ptz_up, 5);
        sViewsWithIds.put(R.id.ptz_down, 6);
        sViewsWithIds.put(R.id.ptz_right, 7);
        sViewsWithIds.put(R.id.device_list, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityQuickAddDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityQuickAddDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order is alphabetical by field name (btnStopPlayer, deviceList, ptzDown,
        // ...), not slot order, so slot 2 comes first and slot 1 last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[5]
            , (android.widget.FrameLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        boolean variableSet = true;
            // Accepts every variable id; nothing is kept.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the 0 passed as local field count means nothing is registered.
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
