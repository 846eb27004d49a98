/*
 * Binds the three row values to the views. Each setter stores its value, sets its bit in
 * mDirtyFlags and requests a rebind; executeBindings later snapshots and clears the flags under a
 * lock and updates only the views whose inputs changed. The ScheduleType drives the status label
 * text, the two text colors and the row background. SCHEDULED rows get the scheduled background
 * and white text, while every other type, null included, gets the common background and the assist
 * color. invalidateAll sets bit 0x8, which every update mask includes, so the first pass after
 * construction writes every view.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ScheduleListItemBindingImpl extends ScheduleListItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ScheduleListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the layout and returns an array of 4 views indexed by binding
        // position: index 0 is the root RelativeLayout and 1 to 3 are the text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScheduleListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // Clears the tag each bound view carried from the layout. setRootTag then ties the root
        // view to this binding so it can be looked up from the view later.
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough, because 0x8 alone satisfies every mask
                // tested in executeBindings (0x9, 0xa and 0xc).
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or invalidateAll has run since executeBindings last cleared
            // the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids are the same values the matching setters pass to notifyPropertyChanged. An
        // unknown id changes nothing and returns false, and a variable of the wrong type fails the
        // cast with ClassCastException.
        if (44 == variableId) {
            setScheduleType((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleType) variable);
        }
        else if (59 == variableId) {
            setVisitorName((java.lang.String) variable);
        }
        else if (45 == variableId) {
            setScheduledDateTime((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScheduleType(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleType ScheduleType) {
        this.mScheduleType = ScheduleType;
        synchronized(this) {
            // Bit 0x1 only feeds the 0x9 mask, so changing the type recomputes the colors, label
            // and background but leaves both texts alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setVisitorName(@Nullable java.lang.String visitorName) {
        this.mVisitorName = visitorName;
        synchronized(this) {
            // Bit 0x2 only matches the 0xa mask, so a new visitor name rewrites just the first
            // text view.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(59);
        super.requestRebind();
    }
    @Override
    public void setScheduledDateTime(@Nullable java.lang.String scheduledDateTime) {
        this.mScheduledDateTime = scheduledDateTime;
        synchronized(this) {
            // Bit 0x4 only matches 0xc, so only the date-time text view is rewritten.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observable field is tracked, which matches the zero local-field
        // count passed to the superclass; values change only through the setters.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags together inside the lock means a setter that runs during
        // this pass sets a fresh bit and requests another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleType scheduleType = mScheduleType;
        java.lang.String visitorName = mVisitorName;
        java.lang.String scheduledDateTime = mScheduledDateTime;
        int scheduleTypeName = 0;
        android.graphics.drawable.Drawable rootAndroidDrawableCommonItemJavaLangObjectNullRootAndroidDrawableScheduledItem = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxScheduleType = false;
        int rootAndroidDrawableCommonItemJavaLangObjectNullRootAndroidColorW14WhitemboundView1ComNetviewtechMynetvue4R02CompanyAssist = 0;
        int rootAndroidDrawableCommonItemJavaLangObjectNullRootAndroidColorW14WhitemboundView2ComNetviewtechMynetvue4R02CompanyAssist = 0;

        if ((dirtyFlags & 0x9L) != 0) {
                // A null type leaves the label resource id at 0 and compares unequal to SCHEDULED,
                // so it takes the common styling.
                if (scheduleType != null) {
                    // read scheduleType.getName()
                    scheduleTypeName = scheduleType.getName();
                }



                    // read scheduleType == ScheduleType.SCHEDULED
                    androidxDatabindingViewDataBindingSafeUnboxScheduleType = (scheduleType) == (com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleType.SCHEDULED);
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxScheduleType) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                // read scheduleType == ScheduleType.SCHEDULED ? @color/NV_14_White : @color/NV_02_Company_Assist
                rootAndroidDrawableCommonItemJavaLangObjectNullRootAndroidColorW14WhitemboundView1ComNetviewtechMynetvue4R02CompanyAssist = ((androidxDatabindingViewDataBindingSafeUnboxScheduleType) ? (getColorFromResource(mboundView1, R.color.NV_14_White)) : (getColorFromResource(mboundView1, R.color.NV_02_Company_Assist)));
                // read scheduleType == ScheduleType.SCHEDULED ? @color/NV_14_White : @color/NV_02_Company_Assist
                rootAndroidDrawableCommonItemJavaLangObjectNullRootAndroidColorW14WhitemboundView2ComNetviewtechMynetvue4R02CompanyAssist = ((androidxDatabindingViewDataBindingSafeUnboxScheduleType) ? (getColorFromResource(mboundView2, R.color.NV_14_White)) : (getColorFromResource(mboundView2, R.color.NV_02_Company_Assist)));
                // read scheduleType == ScheduleType.SCHEDULED ? @drawable/schedule_list_scheduled_item_bg : @drawable/schedule_list_common_item_bg
                rootAndroidDrawableCommonItemJavaLangObjectNullRootAndroidDrawableScheduledItem = ((androidxDatabindingViewDataBindingSafeUnboxScheduleType) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(root.getContext(), R.drawable.schedule_list_scheduled_item_bg)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(root.getContext(), R.drawable.schedule_list_common_item_bg)));
        }
        // For example, after only setVisitorName the flags are 0x2. 0x2 & 0xa is nonzero, so this
        // block runs, while 0x2 & 0x9 and 0x2 & 0xc are zero, so the other two blocks are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, visitorName);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setTextColor(rootAndroidDrawableCommonItemJavaLangObjectNullRootAndroidColorW14WhitemboundView1ComNetviewtechMynetvue4R02CompanyAssist);
            this.mboundView2.setTextColor(rootAndroidDrawableCommonItemJavaLangObjectNullRootAndroidColorW14WhitemboundView2ComNetviewtechMynetvue4R02CompanyAssist);
            // scheduleTypeName is a string resource id, so this uses the TextView.setText(int)
            // overload, which loads the text from resources.
            this.mboundView3.setText(scheduleTypeName);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.root, rootAndroidDrawableCommonItemJavaLangObjectNullRootAndroidDrawableScheduledItem);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, scheduledDateTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scheduleType
        flag 1 (0x2L): visitorName
        flag 2 (0x4L): scheduledDateTime
        flag 3 (0x8L): null
        flags 4/5 (0x10L/0x20L): mboundView1 text color, common/scheduled
        flags 6/7 (0x40L/0x80L): mboundView2 text color, common/scheduled
        flags 8/9 (0x100L/0x200L): root background, common/scheduled
    flag mapping end*/
}
