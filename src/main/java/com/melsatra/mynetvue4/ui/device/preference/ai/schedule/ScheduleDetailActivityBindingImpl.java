/*
 * Displays one ScheduleListItem on the schedule detail screen: a type icon, a type label, and four
 * clickable rows holding the schedule name, date, time and code. The constructor takes the views
 * from the root, clears their tags and calls invalidateAll, so the first executeBindings pass
 * fills every view even before an item is set. setItem, or setVariable with id 26, stores the
 * item, sets dirty bit 0x1 and requests a rebind. executeBindings copies and clears mDirtyFlags
 * under the lock, reads the item's fields with null checks, and then writes them to the views.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ScheduleDetailActivityBindingImpl extends ScheduleDetailActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title bar has an id but no binding expression, so it takes slot 7 and goes to the
        // superclass as titleBar instead of a field here.
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView3;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView4;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView5;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView6;

    public ScheduleDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an 8-slot array: slots 0 to 6 are the bound views
        // below and slot 7 is the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ScheduleDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The view is already captured, so its binding tag is cleared here; each bound view below
        // gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[6];
        this.mboundView6.setTag(null);
        // Ties this binding to the root view so later binding lookups on that view find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag mapped to null; it falls inside the 0x3 mask, so the next pass
                // rebinds every view with whatever item is current, or with empty values if there
                // is none.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No nested bindings exist, so a set dirty bit is the only reason to report pending
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 26 is accepted and goes to setItem; any other id returns false, so the caller
        // knows the variable was not consumed.
        if (26 == variableId) {
            setItem((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem Item) {
        // The item is written before the dirty bit is set, so the pass that clears that bit reads
        // the new item.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing bound here is observable, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared in one locked step. A setItem that arrives during
            // binding sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String itemTypeDate = null;
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleType itemType = null;
        int itemTypeIcon = 0;
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem item = mItem;
        java.lang.String itemScheduleCode = null;
        java.lang.String itemTypeDateTime = null;
        java.lang.String itemScheduleName = null;
        com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule itemSchedule = null;
        int itemTypeName = 0;

        // Mask 0x3 covers both the item flag and the invalidateAll flag, so either one leads to a
        // full read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item every local keeps its default: null strings and 0 for the icon
                // and the name resource.
                if (item != null) {
                    // read item.type
                    itemType = item.type;
                    // read item.date
                    itemTypeDate = item.date;
                    // read item.schedule
                    itemSchedule = item.schedule;
                    // read item.time
                    itemTypeDateTime = item.time;
                }


                if (itemType != null) {
                    // read item.type.icon
                    itemTypeIcon = itemType.getIcon();
                    // read item.type.name
                    itemTypeName = itemType.getName();
                }
                if (itemSchedule != null) {
                    // read item.schedule.code
                    itemScheduleCode = itemSchedule.code;
                    // read item.schedule.name
                    itemScheduleName = itemSchedule.name;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.mboundView1, itemTypeIcon);
            // itemTypeName is a string resource id. 0 means there is none, and setText(0) would
            // throw Resources.NotFoundException, so the text is cleared with null instead.
            if (itemTypeName != 0) {
                this.mboundView2.setText(itemTypeName);
            } else {
                this.mboundView2.setText(null);
            }
            // Rows 3 to 6 show the schedule name, date, time and code, in that order.
            this.mboundView3.setNvHint(itemScheduleName);
            this.mboundView4.setNvHint(itemTypeDate);
            this.mboundView5.setNvHint(itemTypeDateTime);
            this.mboundView6.setNvHint(itemScheduleCode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
