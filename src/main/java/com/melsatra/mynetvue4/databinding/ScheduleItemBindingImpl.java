/*
 * Binds one schedule row in a list: an icon, a name and a date-time text are filled from a
 * ScheduleListItem, the time zone of a ScheduleListModel and the row position, and a click on the
 * row is passed to a ScheduleListPresenter. Each setter stores its value, sets its own bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * object lock and updates only the views whose inputs changed. Bit 0x10, set by invalidateAll from
 * the constructor, makes the first pass update every view, including attaching the click listener.
 */
package com.melsatra.mynetvue4.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils;

import java.util.TimeZone;

public class ScheduleItemBindingImpl extends ScheduleItemBinding  implements OnClickListener.Listener {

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
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback218;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ScheduleItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 views of the inflated row into an array indexed by binding
        // slot. The private constructor keeps slots 0, 1 and 3 in its own fields and hands slot 2
        // to the parent as visitorName.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ScheduleItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields: this row watches no observable objects, which is
        // why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.visitorName.setTag(null);
        // Links this binding to the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback218 = new OnClickListener(this, 1);
        // Must follow the field assignments, because the rebind it schedules runs executeBindings,
        // which reads every view field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 is part of every mask tested in executeBindings,
                // so it alone refreshes all views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any setter
            // call or invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Maps a numeric variable id to its typed setter. An unknown id stores nothing and returns
        // false. A null passed for position fails when the Integer is unboxed to int.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListModel) variable);
        }
        else if (26 == variableId) {
            setItem((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem) variable);
        }
        else if (41 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListModel Model) {
        // Each setter stores its value before marking its bit, so the pass that clears the bit
        // reads the new value. The bits are model 0x1, item 0x2, position 0x4 and presenter 0x8.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x8, so a new presenter changes no view; the click
            // handler reads mPresenter directly.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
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
            // The flags are copied and cleared under the lock, so a setter that runs during this
            // pass marks its bit again for the next pass instead of having it lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListModel model = mModel;
        // item
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem item = mItem;
        // position
        int position = mPosition;
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListPresenter presenter = mPresenter;

        java.lang.String itemDateTimeString = null;
        java.lang.String itemScheduleName = null;
        Drawable scheduleItemIcon = null;
        Drawable mboundView0Background = null;
        // 0x13 covers model, item or a full refresh, because the date-time text depends on both
        // the time zone and the schedule. A missing model, item or schedule leaves the time zone
        // null and both times 0, and these values are still passed to getItemDateTimeString.
        if ((dirtyFlags & 0x13L) != 0) {
            TimeZone modelTimeZone = null;
            NVLocalOpenDoorSchedule itemSchedule = null;
            long itemScheduleStartTime = 0L;
            long itemScheduleEndTime = 0L;
            if (model != null) {
                // read model.mTimeZone
                modelTimeZone = model.mTimeZone;
            }
            if (item != null) {
                // read item.schedule
                itemSchedule = item.schedule;
            }
            if (itemSchedule != null) {
                itemScheduleStartTime = itemSchedule.startTime;
                itemScheduleEndTime = itemSchedule.endTime;
            }
            itemDateTimeString = ScheduleUtils.getItemDateTimeString(itemScheduleStartTime, itemScheduleEndTime, modelTimeZone);
            // 0x12 covers item or a full refresh. The name and icon depend only on the item, so a
            // change to the model alone (0x1) skips them. With no schedule, the name stays null
            // and getScheduleItemIcon receives null.
            if ((dirtyFlags & 0x12L) != 0) {
                if (itemSchedule != null) {
                    // read item.schedule.name
                    itemScheduleName = itemSchedule.name;
                }
                scheduleItemIcon = ScheduleUtils.getScheduleItemIcon(getRoot().getContext(), itemSchedule);
            }
        }
        // 0x14 covers position or a full refresh. For example, position 0 resolves
        // nv_top_bottom_line_bg and position 3 resolves nv_bottom_line_bg, both from the root
        // view's context.
        if ((dirtyFlags & 0x14L) != 0) {
            // the first row also gets a top line
            boolean positionInt0 = position == 0;
            if((dirtyFlags & 0x14L) != 0) {
                if(positionInt0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            Context mboundView0Context = mboundView0.getContext();
            if(positionInt0) {
                mboundView0Background = AppCompatResources.getDrawable(mboundView0Context, R.drawable.nv_top_bottom_line_bg);
            }
            else {
                mboundView0Background = AppCompatResources.getDrawable(mboundView0Context, R.drawable.nv_bottom_line_bg);
            }
        }
        // Each view write uses the same mask as the computation of its value, so a view is never
        // set from a variable still at its null default.
        if ((dirtyFlags & 0x14L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, mboundView0Background);
        }
        // The click listener is attached only on a full refresh, which the constructor triggers
        // once; passes caused by setters leave it in place.
        if ((dirtyFlags & 0x10L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView0, this.mCallback218);
        }
        // For example, after setItem alone the flags are 0x2: the icon, name and date-time text
        // are updated, while the background and listener are left as they are.
        if ((dirtyFlags & 0x12L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, scheduleItemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.visitorName, itemScheduleName);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemDateTimeString);
        }
    }

    /**
     * sourceId is not checked, because only the listener with id 1 exists. With no presenter the
     * click is dropped; the item is passed on even when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleListPresenter presenter = mPresenter;
        // item
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem item = mItem;

        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {
            presenter.onItemClick(getRoot().getContext(), item);
        }
    }
}
