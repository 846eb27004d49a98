/*
 * Binds a schedule-detail screen to a ScheduleDetailModel and a ScheduleDetailPresenter.
 * executeBindings copies model values into the views. Five InverseBindingListeners copy typed text
 * back into the model, and five click callbacks go through _internalCallbackOnClick to presenter
 * actions. All state changes meet in one bit set, mDirtyFlags, guarded by synchronized(this):
 * setters and observable-field hooks OR bits in, and executeBindings takes and clears them, then
 * touches only the views whose mask overlaps. A null schedule shows the edit widgets, and a
 * present schedule shows read-only text, so the constructor must end with invalidateAll to install
 * listeners on the first pass.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Implements the generated Listener interface so each generated OnClickListener built in the
 * constructor can call back into _internalCallbackOnClick with its own source id.
 */
public class ScheduleDetailActivityBindingImpl extends ScheduleDetailActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no included layouts, so mapBindings has nothing extra to
     * resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 16–19 of the 20-slot bindings array, so mapBindings can place these
     * views by id even though they carry no binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.divider, 16);
        sViewsWithIds.put(R.id.visitor_name, 17);
        sViewsWithIds.put(R.id.visit_date, 18);
        sViewsWithIds.put(R.id.visit_time_range, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Edit-mode end time: visible only while the schedule is null, calls selectEndTime on click,
     * and writes its text back into model.mEndTime.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Display-mode end time: shows endTimeString and is visible only when a schedule exists.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shows the schedule's code and is refreshed only on schedule or model changes.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Visible only when ScheduleUtils.isScheduleActive returns true for the current schedule; a
     * click calls sharePwd.
     */
    @NonNull
    private final android.widget.ImageView mboundView14;
    /**
     * Edit-mode name input, bound both ways to model.mName.
     */
    @NonNull
    private final android.widget.EditText mboundView4;
    /**
     * Display-mode name: shows schedule.name, and text typed here is assigned straight to
     * schedule.name.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Edit-mode date: two-way with model.mDate, and a click calls selectDate.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Display-mode date, formatted from the schedule's start time and the model's time zone.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Edit-mode start time: two-way with model.mStartTime, and a click calls selectStartTime.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Display-mode start time, formatted from the schedule's start time.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener mboundView10androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Fires on each text change of mboundView10 and stores the text in model.mEndTime; a null
        // model or field makes it a no-op. The set fires onChangeModelMEndTime (bit 0x8), and the
        // rebind that follows calls setText with the same string, which TextViewBindingAdapter
        // skips when the contents match, so no loop forms.
        @Override
        public void onChange() {
            // Inverse of model.mEndTime.get()
            //         is model.mEndTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView10);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mEndTime != null
            boolean modelMEndTimeJavaLangObjectNull = false;
            // model.mEndTime
            androidx.databinding.ObservableField<java.lang.String> modelMEndTime = null;
            // model
            com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelMEndTime = model.mEndTime;

                modelMEndTimeJavaLangObjectNull = (modelMEndTime) != (null);
                if (modelMEndTimeJavaLangObjectNull) {

                    modelMEndTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern for the name EditText: the text goes into model.mName, which marks bit 0x4
     * through onChangeModelMName.
     */
    private androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mName.get()
            //         is model.mName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView4);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mName != null
            boolean modelMNameJavaLangObjectNull = false;
            // model.mName
            androidx.databinding.ObservableField<java.lang.String> modelMName = null;
            // model
            com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelMName = model.mName;

                modelMNameJavaLangObjectNull = (modelMName) != (null);
                if (modelMNameJavaLangObjectNull) {

                    modelMName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Needs model, mSchedule and the schedule object all non-null; the text then goes into the
     * plain field schedule.name. No observable is set, so no dirty bit or rebind follows, and the
     * title keeps its old text until mSchedule or the model changes again.
     */
    private androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mSchedule.get().name
            //         is model.mSchedule.get().name = (java.lang.String) callbackArg_0
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView5);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mSchedule
            androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule> modelMSchedule = null;
            // model.mSchedule != null
            boolean modelMScheduleJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;
            // model.mSchedule.get()
            com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule modelMScheduleGet = null;
            // model.mSchedule.get() != null
            boolean modelMScheduleGetJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelMSchedule = model.mSchedule;

                modelMScheduleJavaLangObjectNull = (modelMSchedule) != (null);
                if (modelMScheduleJavaLangObjectNull) {

                    modelMScheduleGet = modelMSchedule.get();

                    modelMScheduleGetJavaLangObjectNull = (modelMScheduleGet) != (null);
                    if (modelMScheduleGetJavaLangObjectNull) {

                        modelMScheduleGet.name = ((java.lang.String) (callbackArg_0));
                    }
                }
            }
        }
    };
    /**
     * The date text goes into model.mDate, which marks bit 0x2 through onChangeModelMDate.
     */
    private androidx.databinding.InverseBindingListener mboundView6androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mDate.get()
            //         is model.mDate.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView6);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mDate != null
            boolean modelMDateJavaLangObjectNull = false;
            // model.mDate
            androidx.databinding.ObservableField<java.lang.String> modelMDate = null;
            // model
            com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelMDate = model.mDate;

                modelMDateJavaLangObjectNull = (modelMDate) != (null);
                if (modelMDateJavaLangObjectNull) {

                    modelMDate.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * The start-time text goes into model.mStartTime, which marks bit 0x1 through
     * onChangeModelMStartTime.
     */
    private androidx.databinding.InverseBindingListener mboundView8androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mStartTime.get()
            //         is model.mStartTime.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView8);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mStartTime
            androidx.databinding.ObservableField<java.lang.String> modelMStartTime = null;
            // model.mStartTime != null
            boolean modelMStartTimeJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelMStartTime = model.mStartTime;

                modelMStartTimeJavaLangObjectNull = (modelMStartTime) != (null);
                if (modelMStartTimeJavaLangObjectNull) {

                    modelMStartTime.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Property
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated tree and fills 20 slots: tagged bound views land at their tag
     * index and id-only views at 16–19 from sViewsWithIds.
     */
    public ScheduleDetailActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ScheduleDetailActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 5 as the count of observable slots, matching cases 0–4 in onFieldChange, plus the
        // views the base class exposes as fields; the rest of the bound views are kept here.
        super(bindingComponent, root, 5, (android.view.View) bindings[16], (android.widget.TextView) bindings[3], (android.widget.ImageView) bindings[2], (com.melsatra.android.view.NVStateButton) bindings[15], (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1], (android.widget.LinearLayout) bindings[18], (android.widget.LinearLayout) bindings[12], (android.widget.LinearLayout) bindings[19], (android.widget.LinearLayout) bindings[17]
        );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each setTag(null) clears the binding tag that mapBindings used to find the view.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView4 = (android.widget.EditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.scheduleDescription.setTag(null);
        this.scheduleStatus.setTag(null);
        this.submit.setTag(null);
        this.title.setTag(null);
        this.visitPwd.setTag(null);
        // Links this binding to the root view so later binding lookups on the root return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback7 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        // A callback's field number differs from its source id: mCallback7→3 (end time),
        // mCallback8→4 (share), mCallback5→5 (submit), mCallback3→1 (date), mCallback4→2 (start
        // time). _internalCallbackOnClick switches on these ids.
        mCallback8 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback4 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Must run last: only the 0x100 bit it sets makes executeBindings install the click
        // listeners and text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigns rather than ORs. Every mask in executeBindings contains 0x100, so
                    // this one bit re-reads everything and makes earlier bits redundant.
                    mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the presenter-only 0x80, counts as pending even though no
            // view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel) variable);
        }
        else if (26 == variableId) {
            setItem((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel Model) {
        // Bit 0x20 lies in all five field masks (0x121–0x130), so a new model re-reads every field
        // and moves every observable registration onto the new model's fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem Item) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.mItem = Item;
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter Presenter) {
        // Bit 0x80 is in no mask in executeBindings, so no view updates. The click handlers read
        // this.mPresenter when a click happens, so the new presenter takes effect on the next
        // click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelMStartTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelMDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelMName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMEndTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelMSchedule((androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMStartTime(androidx.databinding.ObservableField<java.lang.String> ModelMStartTime, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableField.set sends; any other
        // property id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMDate(androidx.databinding.ObservableField<java.lang.String> ModelMDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMName(androidx.databinding.ObservableField<java.lang.String> ModelMName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMEndTime(androidx.databinding.ObservableField<java.lang.String> ModelMEndTime, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMSchedule(androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule> ModelMSchedule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 start time, 0x2 date, 0x4 name, 0x8 end time, 0x10 schedule, 0x20 model, 0x80
        // presenter, 0x100 full refresh. Copying and clearing under the lock means a change that
        // arrives during this pass sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.mStartTime.get()
        java.lang.String modelMStartTimeGet = null;
        // model.mDate.get()
        java.lang.String modelMDateGet = null;
        // model.mName.get()
        java.lang.String modelMNameGet = null;
        // model.mEndTime.get()
        java.lang.String modelMEndTimeGet = null;
        // model.mStartTime
        androidx.databinding.ObservableField<java.lang.String> modelMStartTime = null;
        // model.mDate
        androidx.databinding.ObservableField<java.lang.String> modelMDate = null;
        // model.mName
        androidx.databinding.ObservableField<java.lang.String> modelMName = null;
        // model.mEndTime
        androidx.databinding.ObservableField<java.lang.String> modelMEndTime = null;
        // model.mSchedule
        androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule> modelMSchedule = null;
        // model.mSchedule.get()
        com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule modelMScheduleGet = null;
        // model.mSchedule.get() == null
        boolean modelMScheduleGetJavaLangObjectNull = false;
        // ScheduleUtils.isScheduleActive(model.mSchedule.get())
        boolean scheduleActive = false;
        // model.mTimeZone
        java.util.TimeZone modelMTimeZone = null;
        // model.mSchedule.get().code
        java.lang.String modelMScheduleGetCode = null;
        // model.mSchedule.get().name
        java.lang.String modelMScheduleGetName = null;
        // model.mSchedule.get().startTime
        long modelMScheduleGetStartTime = 0;
        // model.mSchedule.get().endTime
        long modelMScheduleGetEndTime = 0;
        // model.mSchedule.get() == null ? View.VISIBLE : View.GONE
        int editVisibility = 0;
        // model.mSchedule.get() == null ? View.GONE : View.VISIBLE
        int displayVisibility = 0;
        // model.mSchedule.get() == null ? View.INVISIBLE : View.VISIBLE
        int visitPwdVisibility = 0;
        // scheduleActive ? View.VISIBLE : View.GONE
        int scheduleActiveVisibility = 0;
        // ScheduleUtils.getTimeString(startTime, timeZone)
        java.lang.String startTimeString = null;
        // ScheduleUtils.getDateString(startTime, timeZone)
        java.lang.String dateString = null;
        // ScheduleUtils.getTimeString(endTime, timeZone)
        java.lang.String endTimeString = null;
        // ScheduleUtils.getScheduleItemDescription(context, schedule, endTimeString)
        java.lang.String scheduleItemDescription = null;
        // ScheduleUtils.getScheduleItemIcon(context, schedule)
        android.graphics.drawable.Drawable scheduleItemIcon = null;
        // model
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel model = mModel;

        // 0x13f covers every bit except presenter. Example: only the date changed, so flags are
        // 0x2; this test and the 0x122 test pass and the other four fail, so only mboundView6's
        // text is set at the end.
        if ((dirtyFlags & 0x13fL) != 0) {

            if ((dirtyFlags & 0x121L) != 0) {

                    if (model != null) {
                        // read model.mStartTime
                        modelMStartTime = model.mStartTime;
                    }
                // Moves slot 0's listener to the current observable, or drops it when null, so a
                // replaced model's start time stops marking this binding.
                updateRegistration(0, modelMStartTime);

                if (modelMStartTime != null) {
                    // read model.mStartTime.get()
                    modelMStartTimeGet = modelMStartTime.get();
                }
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (model != null) {
                        // read model.mDate
                        modelMDate = model.mDate;
                    }
                updateRegistration(1, modelMDate);

                if (modelMDate != null) {
                    // read model.mDate.get()
                    modelMDateGet = modelMDate.get();
                }
            }
            if ((dirtyFlags & 0x124L) != 0) {

                    if (model != null) {
                        // read model.mName
                        modelMName = model.mName;
                    }
                updateRegistration(2, modelMName);

                if (modelMName != null) {
                    // read model.mName.get()
                    modelMNameGet = modelMName.get();
                }
            }
            if ((dirtyFlags & 0x128L) != 0) {

                    if (model != null) {
                        // read model.mEndTime
                        modelMEndTime = model.mEndTime;
                    }
                updateRegistration(3, modelMEndTime);

                if (modelMEndTime != null) {
                    // read model.mEndTime.get()
                    modelMEndTimeGet = modelMEndTime.get();
                }
            }
            if ((dirtyFlags & 0x130L) != 0) {

                    if (model != null) {
                        // read model.mTimeZone
                        modelMTimeZone = model.mTimeZone;
                        // read model.mSchedule
                        modelMSchedule = model.mSchedule;
                    }
                // mTimeZone is a plain field with no registration, so a time-zone change shows
                // only after the next pass that includes 0x130.
                updateRegistration(4, modelMSchedule);

                if (modelMSchedule != null) {
                    // read model.mSchedule.get()
                    modelMScheduleGet = modelMSchedule.get();
                }

                    // read model.mSchedule.get() == null
                    modelMScheduleGetJavaLangObjectNull = (modelMScheduleGet) == (null);
                    // read ScheduleUtils.getScheduleItemIcon(getRoot().getContext(), model.mSchedule.get())
                    scheduleItemIcon = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.getScheduleItemIcon(getRoot().getContext(), modelMScheduleGet);
                    // read ScheduleUtils.isScheduleActive(model.mSchedule.get())
                    scheduleActive = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.isScheduleActive(modelMScheduleGet);
                // The bits 0x200–0x10000 are ORed only into the local copy to record which side of
                // each ternary is taken; mDirtyFlags stays untouched.
                if((dirtyFlags & 0x130L) != 0) {
                    if(modelMScheduleGetJavaLangObjectNull) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x130L) != 0) {
                    if(scheduleActive) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                // With a null schedule, code and name stay null and both times stay 0, so the
                // ScheduleUtils calls below get a null schedule and zero times, plus a null time
                // zone when the model is also null.
                if (modelMScheduleGet != null) {
                    // read model.mSchedule.get().code
                    modelMScheduleGetCode = modelMScheduleGet.code;
                    // read model.mSchedule.get().name
                    modelMScheduleGetName = modelMScheduleGet.name;
                    // read model.mSchedule.get().startTime
                    modelMScheduleGetStartTime = modelMScheduleGet.startTime;
                    // read model.mSchedule.get().endTime
                    modelMScheduleGetEndTime = modelMScheduleGet.endTime;
                }

                    // read model.mSchedule.get() == null ? View.VISIBLE : View.GONE
                    editVisibility = ((modelMScheduleGetJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.mSchedule.get() == null ? View.INVISIBLE : View.VISIBLE
                    visitPwdVisibility = ((modelMScheduleGetJavaLangObjectNull) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    // read model.mSchedule.get() == null ? View.GONE : View.VISIBLE
                    displayVisibility = ((modelMScheduleGetJavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read scheduleActive ? View.VISIBLE : View.GONE
                    scheduleActiveVisibility = ((scheduleActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ScheduleUtils.getTimeString(long, TimeZone)
                    startTimeString = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.getTimeString(modelMScheduleGetStartTime, modelMTimeZone);
                    // read ScheduleUtils.getDateString(long, TimeZone)
                    dateString = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.getDateString(modelMScheduleGetStartTime, modelMTimeZone);
                    // read ScheduleUtils.getTimeString(long, TimeZone)
                    endTimeString = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.getTimeString(modelMScheduleGetEndTime, modelMTimeZone);
                    // read ScheduleUtils.getScheduleItemDescription(android.content.Context, NVLocalOpenDoorSchedule, String)
                    scheduleItemDescription = com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils.getScheduleItemDescription(getRoot().getContext(), modelMScheduleGet, endTimeString);
            }
        }
        // Runs only on a full refresh. setTextWatcher removes any watcher it added earlier before
        // adding the new one, so a repeat invalidateAll does not stack watchers.
        if ((dirtyFlags & 0x100L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView10, mCallback7);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView10, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView10androidTextAttrChanged);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView14, mCallback8);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView4, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView4androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView5, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView5androidTextAttrChanged);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, mCallback3);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView6, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView6androidTextAttrChanged);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView8, mCallback4);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView8, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView8androidTextAttrChanged);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.submit, mCallback5);
        }
        // Example: a null schedule makes mboundView4, 6, 8, 10 and submit VISIBLE and mboundView5,
        // 7, 9, 11 GONE, and visitPwd goes INVISIBLE so it keeps its space. A present schedule
        // flips all of these and shows visitPwd.
        if ((dirtyFlags & 0x130L) != 0) {

            this.mboundView10.setVisibility(editVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, endTimeString);
            this.mboundView11.setVisibility(displayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelMScheduleGetCode);
            this.mboundView14.setVisibility(scheduleActiveVisibility);
            this.mboundView4.setVisibility(editVisibility);
            this.mboundView5.setVisibility(displayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelMScheduleGetName);
            this.mboundView6.setVisibility(editVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, dateString);
            this.mboundView7.setVisibility(displayVisibility);
            this.mboundView8.setVisibility(editVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, startTimeString);
            this.mboundView9.setVisibility(displayVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.scheduleDescription, scheduleItemDescription);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.scheduleStatus, scheduleItemIcon);
            this.submit.setVisibility(editVisibility);
            this.title.setTitleText(modelMScheduleGetName);
            this.visitPwd.setVisibility(visitPwdVisibility);
        }
        // Runs after the schedule block, so mboundView10 gets its visibility there and its text
        // here; the text is set only on end-time, model or full-refresh bits.
        if ((dirtyFlags & 0x128L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelMEndTimeGet);
        }
        if ((dirtyFlags & 0x124L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelMNameGet);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelMDateGet);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelMStartTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the number each OnClickListener was given in the constructor. The presenter
        // is read once into a local, and a null presenter makes the click do nothing.
        switch(sourceId) {
            case 3: {
                // localize variables for thread safety
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;
                // mPresenter
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter mPresenter = this.mPresenter;

                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.selectEndTime();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mPresenter
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter mPresenter = this.mPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;

                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.sharePwd();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // mPresenter
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter mPresenter = this.mPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;

                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.addSchedule();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // mPresenter
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter mPresenter = this.mPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;

                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.selectDate();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mPresenter
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailPresenter mPresenter = this.mPresenter;
                // mPresenter != null
                boolean mPresenterJavaLangObjectNull = false;

                mPresenterJavaLangObjectNull = (mPresenter) != (null);
                if (mPresenterJavaLangObjectNull) {

                    mPresenter.selectStartTime();
                }
                break;
            }
        }
    }
}
