/*
 * Concrete binding that maps the layout's root LinearLayout and three views with ids into the base
 * fields, and it has no variables or observed fields. mDirtyFlags records pending work:
 * invalidateAll sets it to 1 and requests a rebind, executeBindings clears it to 0, and
 * hasPendingBindings reports whether it is non-zero. Every read and write of the flags happens
 * under synchronized(this).
 */
package com.melsatra.mynetvue4.ui.device.preference.light;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;

public class DeviceLightTimerSettingsActivityBindingImpl extends DeviceLightTimerSettingsActivityBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array, and slot 0 is the root layout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.item_pir_timer, 2);
        sViewsWithIds.put(R.id.item_manual_timer, 3);
    }

    public DeviceLightTimerSettingsActivityBindingImpl(    DataBindingComponent bindingComponent, View root)
    {
        // The count of 4 covers the root plus the three views with ids registered in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private DeviceLightTimerSettingsActivityBindingImpl(
            DataBindingComponent bindingComponent, View root, Object[] bindings)
    {
        // Slots 3, 2 and 1 feed itemManualTimer, itemPirTimer and titleBar, matching the ids put
        // in the static block, so both must change together.
        super(bindingComponent, root, 0, (NvClickableItem) bindings[3], (NvClickableItem)
                bindings[2], (NVTitleBar) bindings[1]);
        this.mDirtyFlags = -1L;

        this.rootLayout = ((LinearLayout)bindings[0]);
        // Clears the root layout's tag before the binding tags the root view itself.
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Marks the binding dirty so the first rebind runs.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only resets the flags.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so changes never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Stores nothing and reports true for every variable id.
        boolean variableSet = true;
        return variableSet;
    }
}
