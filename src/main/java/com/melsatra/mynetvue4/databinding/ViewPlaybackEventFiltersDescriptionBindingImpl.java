/*
 * Binds an EventsFilter to a single AppCompatTextView that is the root of the layout, showing the
 * filter's text resource and a start icon. setFilter stores the filter and marks bit 0x1,
 * invalidateAll marks bit 0x2, and both request a rebind. executeBindings then takes and clears
 * the bits under the lock and, if any bit was set, reads both ids from the filter and applies
 * them. Nothing inside the filter is observed, so later changes to it reach the view only through
 * another setFilter or invalidateAll.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ViewPlaybackEventFiltersDescriptionBindingImpl extends ViewPlaybackEventFiltersDescriptionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;

    public ViewPlaybackEventFiltersDescriptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout has one view, the root, so mapBindings returns a one-element array and no id
        // map is needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewPlaybackEventFiltersDescriptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 14 is the id that setFilter passes to notifyPropertyChanged; any other id returns false
        // and leaves the binding unchanged.
        if (14 == variableId) {
            setFilter((com.melsatra.mynetvue4.ui.device.player.playback.windows.EventsFilter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFilter(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.windows.EventsFilter Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.player.playback.windows.EventsFilter filter = mFilter;
        int filterResId = 0;
        int filterIconId = 0;

        // A null filter leaves both ids at 0, and those zeros are passed on to the view below.
        if ((dirtyFlags & 0x3L) != 0) {
            if (filter != null) {
                // read filter.resId
                filterResId = filter.getResId();
                // read filter.iconId
                filterIconId = filter.getIconId();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The icon and the text both come from the same snapshot of the filter, taken at the
            // start of the pass.
            com.melsatra.android.utils.NvCommonBindingUtils.setDrawableStart(this.mboundView0, filterIconId);
            this.mboundView0.setText(filterResId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): filter
        flag 1 (0x2L): null
    flag mapping end*/
}
