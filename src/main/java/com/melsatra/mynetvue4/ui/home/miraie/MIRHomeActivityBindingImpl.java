/*
 * Implements the home activity binding, which holds views but evaluates no expressions: the
 * constructor maps the tab indicator, three tabs and the ViewPager by id into slots 1 to 5 and
 * passes them to the base in its own argument order. mDirtyFlags is the only state: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each under the binding's
 * lock.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.melsatra.mynetvue4.R;

public class MIRHomeActivityBindingImpl extends MIRHomeActivityBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These slot numbers decide where mapBindings puts each view: tabs_indicator is slot 1 and
        // the three tabs are 2 to 4, so changing one means changing the casts below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabs_indicator, 1);
        sViewsWithIds.put(R.id.tab_add_device, 2);
        sViewsWithIds.put(R.id.tab_devices, 3);
        sViewsWithIds.put(R.id.tab_account, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public MIRHomeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private MIRHomeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // tabAccount comes from slot 4, tabAddDevice from slot 2, tabDevices from slot 3,
        // tabsIndicator from slot 1 and viewPager from slot 5, following the base constructor's
        // parameters rather than slot order.
        super(bindingComponent, root, 0
            , (com.melsatra.android.view.AlphaTabView) bindings[4]
            , (com.melsatra.android.view.AlphaTabView) bindings[2]
            , (com.melsatra.android.view.AlphaTabView) bindings[3]
            , (com.melsatra.android.view.AlphaTabsIndicator) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass; with no expressions, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones start value with the single refresh bit.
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
        // Accepts every id without storing it.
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
            // Clearing the flag is all this pass does, so hasPendingBindings returns false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
