/*
 * Binds the new-schedule screen's views to a Model of observable fields and to a Presenter. Each
 * setter call or observed field change sets a bit in mDirtyFlags and asks for a rebind.
 * executeBindings later snapshots and clears those bits, reads only the fields whose bits are set,
 * and pushes text, visibility, colour and "layout above" rules to the views. Picker visibility
 * drives the date picker, the time picker, an overlay view and a bottom bar that is placed above
 * whichever picker shows. Clicks on seven views go through numbered callbacks into
 * _internalCallbackOnClick, which forwards them to the Presenter only when one is set.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class NewScheduleActivityBindingImpl extends NewScheduleActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other bound layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions. They are stored at slots 11 and 12 of
        // the bindings array and handed to the super constructor as the form layout and the name
        // edit text.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.form, 11);
        sViewsWithIds.put(R.id.edit_name, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.melsatra.android.view.NVTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView4;
    @NonNull
    private final android.view.View mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback89;
    private final android.view.View.OnClickListener mCallback87;
    private final android.view.View.OnClickListener mCallback86;
    private final android.view.View.OnClickListener mCallback90;
    private final android.view.View.OnClickListener mCallback88;
    private final android.view.View.OnClickListener mCallback85;
    private final android.view.View.OnClickListener mCallback91;

    public NewScheduleActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an array of 13 slots (indexes 0 to 12),
        // one for each bound or id-bearing view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private NewScheduleActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields; it matches the registration slots 0 to 5
        // used by updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 6
            , (com.melsatra.android.view.DatePicker) bindings[6]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.melsatra.android.view.PlayerTimePicker) bindings[7]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Clears the tags that mapBindings used to locate each bound view, so they no longer hold
        // binding markers once the views are cached.
        this.datePicker.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.melsatra.android.view.NVTextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.view.View) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (android.widget.RelativeLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.timePicker.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback89 = new OnClickListener(this, 5);
        mCallback87 = new OnClickListener(this, 3);
        mCallback86 = new OnClickListener(this, 2);
        mCallback90 = new OnClickListener(this, 6);
        mCallback88 = new OnClickListener(this, 4);
        mCallback85 = new OnClickListener(this, 1);
        mCallback91 = new OnClickListener(this, 7);
        // Forces the first executeBindings pass to bind every view and attach the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is flag 8 alone. Every group mask tested in executeBindings (0x141, 0x142,
                // 0x144, 0x148, 0x150, 0x151, 0x160) contains it, so this single bit recomputes
                // every view and attaches the click listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only stored bits count here. The picker-state bits from 0x200 upward are set on
            // executeBindings' local copy and never written back to mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 31 selects the model and 42 the presenter. Any other id returns false, so
        // the caller knows this binding has no such variable.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Model) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x40 appears in every model group mask, so swapping the model re-reads all six
            // observable fields and re-registers their listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x80, so a presenter change redraws nothing. The
            // click handler reads mPresenter at click time instead.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number that executeBindings passed to updateRegistration: 0
        // time picker visible, 1 date, 2 submittable, 3 end time, 4 date picker visible, 5 start
        // time. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTimePickerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelDatePicked((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSubmittable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelEndTimePicked((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelDatePickerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelStartTimePicked((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTimePickerVisible(androidx.databinding.ObservableBoolean ModelTimePickerVisible, int fieldId) {
        // The observable fields report their own value changes with BR._all, so only that id marks
        // the field dirty. Any other id returns false and leaves the flags untouched. The same
        // rule holds in the five handlers below.
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDatePicked(androidx.databinding.ObservableField<java.lang.String> ModelDatePicked, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubmittable(androidx.databinding.ObservableBoolean ModelSubmittable, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEndTimePicked(androidx.databinding.ObservableField<java.lang.String> ModelEndTimePicked, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDatePickerVisible(androidx.databinding.ObservableBoolean ModelDatePickerVisible, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStartTimePicked(androidx.databinding.ObservableField<java.lang.String> ModelStartTimePicked, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated then sets a fresh bit for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDatePickedGet = null;
        java.lang.String modelStartTimePickedGet = null;
        java.lang.String modelEndTimePickedGet = null;
        androidx.databinding.ObservableBoolean modelTimePickerVisible = null;
        androidx.databinding.ObservableBoolean modelDatePickerVisible = null;
        androidx.databinding.ObservableBoolean modelSubmittable = null;
        androidx.databinding.ObservableField<java.lang.String> modelDatePicked = null;
        androidx.databinding.ObservableField<java.lang.String> modelStartTimePicked = null;
        androidx.databinding.ObservableField<java.lang.String> modelEndTimePicked = null;
        boolean modelTimePickerVisibleGet = false;
        boolean modelDatePickerVisibleGet = false;
        boolean modelSubmittableGet = false;
        boolean anyPickerVisible = false;
        int modelTimePickerVisibleViewVISIBLEViewGONE = 0;
        int modelDatePickerVisibleViewVISIBLEViewGONE = 0;
        int anyPickerVisibleViewVISIBLEViewGONE = 0;
        int modelSubmittableCompanyCompanyLight = 0;
        int layoutAboveId = 0;
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Model model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter presenter = mPresenter;

        // 0x17f covers flags 0 to 6 plus 0x100, which is every input except the presenter. When
        // only the presenter changed, no model field is read.
        if ((dirtyFlags & 0x17fL) != 0) {
            // 0x141 means the time-picker field, the model or a full invalidate changed.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.timePickerVisible
                        modelTimePickerVisible = model.timePickerVisible;
                    }
                    // Moves registration slot 0 to the current ObservableBoolean, or to null when
                    // there is no model, so the field of a model that has been replaced stops
                    // reaching onFieldChange.
                    updateRegistration(0, modelTimePickerVisible);

                    if (modelTimePickerVisible != null) {
                        // read model.timePickerVisible.get()
                        modelTimePickerVisibleGet = modelTimePickerVisible.get();
                    }
                    if((dirtyFlags & 0x141L) != 0) {
                        if(modelTimePickerVisibleGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }
                    if((dirtyFlags & 0x2000L) != 0) {
                        if(modelTimePickerVisibleGet) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }

                    // read model.timePickerVisible.get() ? View.VISIBLE : View.GONE
                    modelTimePickerVisibleViewVISIBLEViewGONE = modelTimePickerVisibleGet ? View.VISIBLE : View.GONE;
            }
            // 0x142 covers the picked date text: its field, the model, or a full invalidate.
            if ((dirtyFlags & 0x142L) != 0) {

                    if (model != null) {
                        // read model.datePicked
                        modelDatePicked = model.datePicked;
                    }
                    updateRegistration(1, modelDatePicked);

                    if (modelDatePicked != null) {
                        // read model.datePicked.get()
                        modelDatePickedGet = modelDatePicked.get();
                    }
            }
            // 0x144 covers the submittable flag, which only affects the title bar's right-hand
            // text colour.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (model != null) {
                        // read model.submittable
                        modelSubmittable = model.submittable;
                    }
                    updateRegistration(2, modelSubmittable);

                    if (modelSubmittable != null) {
                        // read model.submittable.get()
                        modelSubmittableGet = modelSubmittable.get();
                    }
                    if((dirtyFlags & 0x144L) != 0) {
                        if(modelSubmittableGet) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }

                    // read model.submittable.get() ? @color/NV_01_Company : @color/NV_01_Company_Light
                    modelSubmittableCompanyCompanyLight = getColorFromResource(titleBar, modelSubmittableGet ? R.color.NV_01_Company : R.color.NV_01_Company_Light);
            }
            // 0x148 covers the end-time text.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (model != null) {
                        // read model.endTimePicked
                        modelEndTimePicked = model.endTimePicked;
                    }
                    updateRegistration(3, modelEndTimePicked);

                    if (modelEndTimePicked != null) {
                        // read model.endTimePicked.get()
                        modelEndTimePickedGet = modelEndTimePicked.get();
                    }
            }
            // 0x151 includes the time-picker bit 0x1 as well as the date-picker bit 0x10. The
            // overlay, the bottom bar and its anchor depend on both pickers.
            if ((dirtyFlags & 0x151L) != 0) {

                    if (model != null) {
                        // read model.datePickerVisible
                        modelDatePickerVisible = model.datePickerVisible;
                    }
                    updateRegistration(4, modelDatePickerVisible);

                    if (modelDatePickerVisible != null) {
                        // read model.datePickerVisible.get()
                        modelDatePickerVisibleGet = modelDatePickerVisible.get();
                    }
                    // When the date picker is hidden, 0x2000 (with 0x200) is set. This makes the
                    // block after the model reads work out the anchor from the time picker.
                    if((dirtyFlags & 0x151L) != 0) {
                        if(modelDatePickerVisibleGet) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // 0x150 leaves out the time-picker bit, so the date picker's own visibility is
                    // recomputed only when its field, the model or everything changed.
                    if((dirtyFlags & 0x150L) != 0) {
                        if(modelDatePickerVisibleGet) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if((dirtyFlags & 0x150L) != 0) {
                        // read model.datePickerVisible.get() ? View.VISIBLE : View.GONE
                        modelDatePickerVisibleViewVISIBLEViewGONE = modelDatePickerVisibleGet ? View.VISIBLE : View.GONE;
                    }
            }
            // 0x160 covers the start-time text.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (model != null) {
                        // read model.startTimePicked
                        modelStartTimePicked = model.startTimePicked;
                    }
                    updateRegistration(5, modelStartTimePicked);

                    if (modelStartTimePicked != null) {
                        // read model.startTimePicked.get()
                        modelStartTimePickedGet = modelStartTimePicked.get();
                    }
            }
        }
        // the date picker is hidden, so the time picker decides what the bottom bar sits above
        if ((dirtyFlags & 0x2200L) != 0) {

                // The time-picker value is read again here because a pass started only by the
                // date-picker field (0x10) skips the 0x141 block, which would leave
                // modelTimePickerVisibleGet at its false default.
                if (model != null) {
                    // read model.timePickerVisible
                    modelTimePickerVisible = model.timePickerVisible;
                }
                updateRegistration(0, modelTimePickerVisible);

                if (modelTimePickerVisible != null) {
                    // read model.timePickerVisible.get()
                    modelTimePickerVisibleGet = modelTimePickerVisible.get();
                }
                if((dirtyFlags & 0x141L) != 0) {
                    if(modelTimePickerVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x2000L) != 0) {
                    if(modelTimePickerVisibleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // Example: date hidden and time shown gives time_picker; both hidden gives form.
                if((dirtyFlags & 0x2000L) != 0) {
                    // read model.timePickerVisible.get() ? @id/time_picker : @id/form
                    layoutAboveId = modelTimePickerVisibleGet ? R.id.time_picker : R.id.form;
                }
        }
        // Any change to either picker flag, the model or everything recomputes the overlay and
        // bottom-bar state. Example: date false and time true gives anyPickerVisible true, so both
        // views become VISIBLE.
        if ((dirtyFlags & 0x151L) != 0) {

                // read model.datePickerVisible.get() ? true : model.timePickerVisible.get()
                anyPickerVisible = modelDatePickerVisibleGet || modelTimePickerVisibleGet;
                // read model.datePickerVisible.get() ? @id/date_picker : (model.timePickerVisible.get() ? @id/time_picker : @id/form)
                if (modelDatePickerVisibleGet) {
                    layoutAboveId = R.id.date_picker;
                }
                if((dirtyFlags & 0x151L) != 0) {
                    if(anyPickerVisible) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }

                anyPickerVisibleViewVISIBLEViewGONE = anyPickerVisible ? View.VISIBLE : View.GONE;
        }
        else {
                // Without a 0x151 pass this value is never applied, because setLayoutAbove below
                // runs only under the same mask.
                layoutAboveId = 0;
        }
        if ((dirtyFlags & 0x150L) != 0) {
            this.datePicker.setVisibility(modelDatePickerVisibleViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidate. Each one is final and looks up the
        // presenter when it fires, so later presenter changes need no reattachment.
        if ((dirtyFlags & 0x100L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView10, mCallback91);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, mCallback87);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, mCallback88);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback89);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView9, mCallback90);
            this.titleBar.setOnLeftBtnClick(mCallback85);
            this.titleBar.setOnRightTextClick(mCallback86);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // The date, start-time and end-time buttons show the picked strings. A null model or
            // field yields null text.
            TextViewBindingAdapter.setText(this.mboundView2, modelDatePickedGet);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, modelStartTimePickedGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView4, modelEndTimePickedGet);
        }
        if ((dirtyFlags & 0x151L) != 0) {
            // The overlay view and the bottom bar share one visibility. Example: both pickers
            // hidden gives GONE for both, and the anchor id computed above goes to setLayoutAbove.
            this.mboundView5.setVisibility(anyPickerVisibleViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutAbove(this.mboundView8, layoutAboveId);
            this.mboundView8.setVisibility(anyPickerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            this.timePicker.setVisibility(modelTimePickerVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            // The colour was resolved in the 0x144 block. It uses NV_01_Company when the schedule
            // is submittable and NV_01_Company_Light when it is not.
            this.titleBar.setRightTextColor(modelSubmittableCompanyCompanyLight);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = (presenter) != (null);
        // Source ids match the constructor's listeners: 1 is the title bar's left button and 2 its
        // right text; 3, 4 and 5 are the buttons showing date, start time and end time, passing 0,
        // 1 and 2 to pickDateTime; 6 is mboundView9 and 7 is mboundView10. With a null presenter
        // every click does nothing.
        switch(sourceId) {
            case 5: {
                if (presenterJavaLangObjectNull) {

                    presenter.pickDateTime(
                        2);
                }
                break;
            }
            case 3: {
                if (presenterJavaLangObjectNull) {

                    presenter.pickDateTime(
                        0);
                }
                break;
            }
            case 2: {
                if (presenterJavaLangObjectNull) {

                    presenter.submitNewSchedule();
                }
                break;
            }
            case 6: {
                if (presenterJavaLangObjectNull) {

                    presenter.cancelDateTimePicker();
                }
                break;
            }
            case 4: {
                if (presenterJavaLangObjectNull) {

                    presenter.pickDateTime(
                        1);
                }
                break;
            }
            case 1: {
                if (presenterJavaLangObjectNull) {

                    presenter.cancelNewSchedule();
                }
                break;
            }
            case 7: {
                if (presenterJavaLangObjectNull) {

                    presenter.confirmDateTimePicker();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.timePickerVisible
        flag 1 (0x2L): model.datePicked
        flag 2 (0x4L): model.submittable
        flag 3 (0x8L): model.endTimePicked
        flag 4 (0x10L): model.datePickerVisible
        flag 5 (0x20L): model.startTimePicked
        flag 6 (0x40L): model
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
        flag 9 (0x200L): model.datePickerVisible.get() is false
        flag 10 (0x400L): model.datePickerVisible.get() is true
        flag 11 (0x800L): model.timePickerVisible.get() is false
        flag 12 (0x1000L): model.timePickerVisible.get() is true
        flag 13 (0x2000L): model.datePickerVisible.get() is false
        flag 14 (0x4000L): model.datePickerVisible.get() is true
        flag 15 (0x8000L): no picker visible
        flag 16 (0x10000L): a picker visible
        flag 17 (0x20000L): model.datePickerVisible.get() is false
        flag 18 (0x40000L): model.datePickerVisible.get() is true
        flag 19 (0x80000L): model.timePickerVisible.get() is false
        flag 20 (0x100000L): model.timePickerVisible.get() is true
        flag 21 (0x200000L): model.submittable.get() is false
        flag 22 (0x400000L): model.submittable.get() is true
    flag mapping end*/
}
