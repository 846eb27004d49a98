/*
 * Binds a time-period edit screen. Three NvClickableItem rows show the start time, end time and
 * repeat strings, which are held as ObservableField values on a CommonTimePeriodModel. Four click
 * listeners route taps to a CommonTimePeriodPresenter. Setting the model or presenter, or a change
 * in one of the observed fields, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits and refreshes only the rows whose bits are set. Clicks reach
 * _internalCallbackOnClick with a numeric source id, and the presenter is only consulted at tap
 * time.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ActivityCommonTimePeriodEditBindingImpl extends ActivityCommonTimePeriodEditBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables are null, so mapBindings gets no included layouts and no id table and
     * works from the tagged views alone.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView2;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView3;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Like mCallback3 above, each listener wraps this binding with a fixed source id from 1 to 4
     * that _internalCallbackOnClick switches on; they are built once in the constructor and
     * attached in the first binding pass.
     */
    private final android.view.View.OnClickListener mCallback4;
    private final android.view.View.OnClickListener mCallback2;
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityCommonTimePeriodEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 5 views; the casts in the private constructor show the array
        // layout: 0 is the root LinearLayout, 1 the title bar, and 2 to 4 the three clickable
        // rows.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityCommonTimePeriodEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable fields this binding can register, matching local field
        // ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that marked each view for mapping is cleared once the view has been captured in
        // a field.
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs last so the first pass sees every view and listener field already
        // assigned.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs the full-refresh bit 0x20; every mask tested in executeBindings
     * contains 0x20, so the next pass rewrites all three hints and attaches the listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Any set bit means a pass is still owed; the word is read under the same lock that
     * executeBindings uses to clear it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Handles the two variable ids this layout knows, 31 for the model and 42 for the presenter;
     * any other id returns false. A value of the wrong type for a known id fails at the cast with
     * ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of all three row masks, so a new model, or null, makes the next pass re-read
     * and re-register all three strings.
     */
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x10 is in none of the masks in executeBindings, so this rebind changes no view; the new
     * presenter takes effect because each tap reads mPresenter afresh.
     */
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 end time, 1 start time, 2 repeat;
     * unknown slots return false and request no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEndTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStartTimeStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelRepeatStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a notification with field id 0 sets bit 0x1 and returns true; any other field id is
     * ignored.
     */
    private boolean onChangeModelEndTimeStr(androidx.databinding.ObservableField<java.lang.String> ModelEndTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the end time, marking bit 0x2 for the start time row.
     */
    private boolean onChangeModelStartTimeStr(androidx.databinding.ObservableField<java.lang.String> ModelStartTimeStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, marking bit 0x4 for the repeat row.
     */
    private boolean onChangeModelRepeatStr(androidx.databinding.ObservableField<java.lang.String> ModelRepeatStr, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit layout: 0x1 end time, 0x2 start time, 0x4 repeat, 0x8 model, 0x10 presenter, 0x20 full
     * refresh. Each row's mask is its own bit plus 0x8 and 0x20; for example 0x29 = 0x20 | 0x8 |
     * 0x1 for the end time.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a field that changes while this pass
        // runs sets a fresh bit for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelEndTimeStrGet = null;
        com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodModel model = mModel;
        java.lang.String modelStartTimeStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelEndTimeStr = null;
        java.lang.String modelRepeatStrGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelStartTimeStr = null;
        androidx.databinding.ObservableField<java.lang.String> modelRepeatStr = null;
        com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter presenter = mPresenter;

        // 0x2f is the union of the three row masks, so a pass with only 0x10 set, a presenter
        // change, skips every read.
        if ((dirtyFlags & 0x2fL) != 0) {


            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.endTimeStr
                        modelEndTimeStr = model.endTimeStr;
                    }
                    // Registration runs even when the field is null, so replacing or clearing the
                    // model drops the listener on the old field; slot 0 sends later changes to
                    // onChangeModelEndTimeStr.
                    updateRegistration(0, modelEndTimeStr);


                    // With no model or no field the string stays null, and the row's hint is then
                    // set to null.
                    if (modelEndTimeStr != null) {
                        // read model.endTimeStr.get()
                        modelEndTimeStrGet = modelEndTimeStr.get();
                    }
            }
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.startTimeStr
                        modelStartTimeStr = model.startTimeStr;
                    }
                    updateRegistration(1, modelStartTimeStr);


                    if (modelStartTimeStr != null) {
                        // read model.startTimeStr.get()
                        modelStartTimeStrGet = modelStartTimeStr.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (model != null) {
                        // read model.repeatStr
                        modelRepeatStr = model.repeatStr;
                    }
                    updateRegistration(2, modelRepeatStr);


                    if (modelRepeatStr != null) {
                        // read model.repeatStr.get()
                        modelRepeatStrGet = modelRepeatStr.get();
                    }
            }
        }
        // Listeners are attached only on a full refresh, which happens through the constructor's
        // invalidateAll call or any later one.
        if ((dirtyFlags & 0x20L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, mCallback2);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, mCallback3);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback4);
            this.titleBar.setOnRightBtnClick(mCallback1);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setNvHint(modelStartTimeStrGet);
        }
        // Example: if only the end time changed, dirtyFlags is 0x1; 0x1 & 0x29 is nonzero, but 0x1
        // & 0x2a and 0x1 & 0x2c are 0, so only mboundView3 gets a new hint.
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView3.setNvHint(modelEndTimeStrGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.mboundView4.setNvHint(modelRepeatStrGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // mPresenter is read once into a local so that the null check and the call use the same
        // reference; with no presenter a tap does nothing.
        com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter presenter = mPresenter;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // Source ids follow the listener wiring: 1 is the title bar's right button (save), and
            // 2, 3 and 4 are rows mboundView2, mboundView3 and mboundView4 (start time, end time,
            // repeat). Any other id does nothing.
            switch(sourceId) {
                case 4: {
                    ((com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter) presenter).showRepeatDialog();
                    break;
                }
                case 2: {
                    ((com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter) presenter).showStartTimeDialog();
                    break;
                }
                case 3: {
                    ((com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter) presenter).showEndTimeDialog();
                    break;
                }
                case 1: {
                    ((com.melsatra.mynetvue4.ui.device.preference.CommonTimePeriodPresenter) presenter).save();
                    break;
                }
            }
        }
    }
}
