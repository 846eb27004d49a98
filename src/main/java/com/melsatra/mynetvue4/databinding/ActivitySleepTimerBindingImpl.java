/*
 * Concrete binding for the sleep-timer screen that turns two observable flags on the model into
 * view state. The list's add ability comes from the inverse of model.limited, and the title bar's
 * right text from model.inEditMode. Each source has its own bit in mDirtyFlags, so a change to one
 * flag reruns only the part that reads it. Setters and field observers set bits and schedule a
 * rebind. executeBindings takes and clears the mask, refreshes the touched parts, and on a full
 * pass attaches the right-button click, which forwards to the presenter set at tap time.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class ActivitySleepTimerBindingImpl extends ActivitySleepTimerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * No views are located by id. The bindings array holds the root in slot 0, the title bar in
     * slot 1 and the list in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * One listener for the title bar's right button, built in the constructor and attached
     * whenever bit 0x10 is set.
     */
    private final View.OnClickListener mCallback79;

    public ActivitySleepTimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySleepTimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: slot 0 watches model.limited and slot 1 watches model.inEditMode.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.view.listview.EditableListView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // The list, root and title bar all have their tags cleared once captured, and the list is
        // later written through setCanAdd.
        this.editableListView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        mCallback79 = new OnClickListener(this, 1);
        // Forces a full first pass so the list, the title text and the click handler are all set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 stands for a full refresh. It is part of both masks 0x15 and 0x16, and
                // it is the only bit that attaches the click listener.
                mDirtyFlags = 0x10L;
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
        // Id 31 routes to setModel and id 42 to setPresenter. Other ids return false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 means a new model. It enters both 0x15 and 0x16, so both flags are re-read
            // and re-registered.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 means a new presenter. No mask in executeBindings includes it, because the
            // click handler reads mPresenter at tap time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 was registered with model.limited and slot 1 with model.inEditMode, so each
        // change is routed to its own bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLimited((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelInEditMode((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLimited(ObservableBoolean ModelLimited, int fieldId) {
        // A fieldId of 0 means the whole value changed. Bit 0x1 reruns only the setCanAdd part,
        // and returning true lets a rebind follow.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInEditMode(ObservableBoolean ModelInEditMode, int fieldId) {
        // Bit 0x2 reruns only the title text part.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the mask together under the lock keeps any change that arrives
            // during this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelectedModelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormal = null;
        com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerModel model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter presenter = mPresenter;
        ObservableBoolean modelInEditMode = null;
        boolean modelInEditModeGet = false;
        ObservableBoolean modelLimited = null;
        boolean modelLimitedGet = false;



        // 0x17 is the union of the two part masks, so when neither part is dirty both computations
        // are skipped.
        if ((dirtyFlags & 0x17L) != 0) {


                // 0x15 is 0x10 | 0x4 | 0x1, meaning a full refresh, a new model, or a change to
                // limited.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (model != null) {
                            // read model.limited
                            modelLimited = model.limited;
                        }
                        // Moves the slot 0 listener to the current model's limited field, dropping
                        // the one on any previous model. A null field registers nothing.
                        updateRegistration(0, modelLimited);


                        // With no model or field the value stays false and is then inverted, so
                        // the list can add. For example, limited true gives setCanAdd(false).
                        if (modelLimited != null) {
                            // read model.limited.get()
                            modelLimitedGet = modelLimited.get();
                        }


                        // read !model.limited.get()
                        modelLimitedGet = !modelLimitedGet;
                }
                // 0x16 is 0x10 | 0x4 | 0x2, meaning a full refresh, a new model, or a change to
                // edit mode.
                if ((dirtyFlags & 0x16L) != 0) {

                        if (model != null) {
                            // read model.inEditMode
                            modelInEditMode = model.inEditMode;
                        }
                        // Does the same re-registration for slot 1 against model.inEditMode.
                        updateRegistration(1, modelInEditMode);


                        // inEditMode true picks the Selected string, and false or missing picks
                        // Normal. The share-device string resources are reused here.
                        if (modelInEditMode != null) {
                            // read model.inEditMode.get()
                            modelInEditModeGet = modelInEditMode.get();
                        }
                    if((dirtyFlags & 0x16L) != 0) {
                        if(modelInEditModeGet) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }


                        // read model.inEditMode.get() ? @string/ShareDeviceSetting_Navigation_RightButton_Selected : @string/ShareDeviceSetting_Navigation_RightButton_Normal
                        modelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelectedModelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormal = ((modelInEditModeGet) ? (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Selected)) : (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal)));
                }
        }

        // For example, if only limited flips the mask is 0x1. Then 0x1 & 0x15 is nonzero while 0x1
        // & 0x16 is zero, so only setCanAdd runs.
        if ((dirtyFlags & 0x15L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setCanAdd(this.editableListView, modelLimitedGet);
        }
        // Guarded by the same mask as the text computation, so the text is never set from the null
        // default.
        if ((dirtyFlags & 0x16L) != 0) {

            titleBar.setRightText(modelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelectedModelTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormal);
        }
        // Attached only on a full refresh, after which the listener stays in place.
        if ((dirtyFlags & 0x10L) != 0) {

            this.titleBar.setOnRightBtnClick(mCallback79);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.sleep.SleepTimerPresenter presenter = mPresenter;



        // A tap with no presenter set is ignored, and sourceId is not read.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.toggleEdit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
