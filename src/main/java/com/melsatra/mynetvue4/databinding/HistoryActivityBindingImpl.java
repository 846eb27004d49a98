/*
 * Concrete binding for the history_activity layout: it finds the views, holds mDirtyFlags and
 * turns the showRingEvent boolean into visibility for both the radio group and the rings radio
 * button. setShowRingEvent sets bit 0x1 and invalidateAll sets 0x2; executeBindings takes and
 * clears those bits under a lock, then applies VISIBLE or GONE. No observable fields are
 * registered, so only these two calls trigger a rebind.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class HistoryActivityBindingImpl extends HistoryActivityBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 3–6 for views found by id instead of by binding tag;
     * slots 0–2 come from tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
        sViewsWithIds.put(R.id.all_page, 4);
        sViewsWithIds.put(R.id.motions_page, 5);
        sViewsWithIds.put(R.id.history_list_vp, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HistoryActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 slots: 0 root LinearLayout, 1 historyRg, 2 ringsPage, 3 titleBar, 4
        // allPage, 5 motionsPage, 6 historyListVp.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HistoryActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange below has no cases.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[3]
            );
        // Only the tag-found views (historyRg, root, ringsPage) have their tags cleared; the views
        // found by id are left as they are.
        this.historyRg.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ringsPage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit; it falls inside the 0x3 mask, so the first pass sets
                // both visibilities even if setShowRingEvent was never called, using the default
                // false.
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
        // Only variable id 48 is accepted, and the Object is cast to boolean; other ids return
        // false.
        if (48 == variableId) {
            setShowRingEvent((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setShowRingEvent(boolean ShowRingEvent) {
        this.mShowRingEvent = ShowRingEvent;
        synchronized(this) {
            // Bit 0x1 marks the flag as changed, and notifyPropertyChanged(48) tells outside
            // listeners under the same id that setVariable accepts.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered observables this never marks anything dirty and always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, so a setShowRingEvent during the pass
            // sets bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ShowRingEvent = mShowRingEvent;
        int historyRgVISIBLEViewGONE = 0;
        int ShowRingEventViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {
        if((dirtyFlags & 0x3L) != 0) {
            if(ShowRingEvent) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }


            // read ShowRingEvent ? View.VISIBLE : View.GONE
            historyRgVISIBLEViewGONE = ((ShowRingEvent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read ShowRingEvent ? View.VISIBLE : View.GONE
            ShowRingEventViewVISIBLEViewGONE = ((ShowRingEvent) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // historyRg and ringsPage always get the same visibility, since both values come from
            // the one boolean read at the start.
            this.historyRg.setVisibility(historyRgVISIBLEViewGONE);
            this.ringsPage.setVisibility(ShowRingEventViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): showRingEvent
        flag 1 (0x2L): null
        flag 2 (0x4L): showRingEvent ? View.VISIBLE : View.GONE
        flag 3 (0x8L): showRingEvent ? View.VISIBLE : View.GONE
    flag mapping end*/
}
