/*
 * Binds a MotionTime2Model and a MotionTime2Presenter to the list and title bar of the motion time
 * layout. Setters and observable changes OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under a lock, reads only the model parts whose
 * bits are set, and pushes them to the views. The model's limited flag decides whether the list
 * may add items, and inEditMode picks the title bar's right button text. Taps on that button come
 * back through _internalCallbackOnClick, which calls the presenter's toggleEdit.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class ActivityMotionTime2BindingImpl extends ActivityMotionTime2Binding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because this layout has no included layouts and no views located by id, so
        // mapBindings finds all three views by their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback108;

    public ActivityMotionTime2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root LinearLayout, slot 1 the title
        // bar and slot 2 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMotionTime2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observable slots, 0 for model.limited and 1 for model.inEditMode,
        // matching the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.view.listview.EditableListView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // The tags served only to locate views during mapBindings, so each is reset to null once
        // the view is held in a field.
        this.editableListView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        // Stores this binding on the root view so that a later bind on that view can return it.
        setRootTag(root);
        // listeners
        mCallback108 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Runs after the click callback is created, because the full pass it schedules attaches
        // that callback to the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 on its own matches every mask in executeBindings
                // (0x15, 0x16, 0x17, 0x10), so all views refresh; the field starts as all ones
                // until this call.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including presenter bit 0x8, which executeBindings
            // never tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids leave the binding unchanged and return false; a value of the wrong type for
        // id 31 or 42 throws ClassCastException at the cast.
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Model) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is part of both 0x15 and 0x16, so a new model re-reads limited and inEditMode
            // and moves the listeners onto its fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 matches no mask in executeBindings, because the presenter is read at click time
            // in _internalCallbackOnClick rather than pushed to a view.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is model.limited and 1 is
        // model.inEditMode; any other id is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelLimited((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelInEditMode((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLimited(androidx.databinding.ObservableBoolean ModelLimited, int fieldId) {
        switch (fieldId) {
            // Field id 0 is the whole-object change that ObservableBoolean.set reports; returning
            // true makes the base class schedule a rebind.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelInEditMode(androidx.databinding.ObservableBoolean ModelInEditMode, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means that changes arriving during this pass set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Model model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Presenter presenter = mPresenter;
        boolean modelInEditModeGet = false;
        androidx.databinding.ObservableBoolean modelLimited = null;
        java.lang.String titleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormalTitleBarGetResourcesGetStringTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelected = null;
        boolean modelLimitedGet = false;
        androidx.databinding.ObservableBoolean modelInEditMode = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelLimitedGet = false;
        boolean androidXDatabindingViewDataBindingSafeUnboxModelInEditModeGet = false;
        boolean notAndroidXDatabindingViewDataBindingSafeUnboxModelLimitedGet = false;

        if ((dirtyFlags & 0x17L) != 0) {
            if ((dirtyFlags & 0x15L) != 0) {

                if (model != null) {
                    // read model.limited
                    modelLimited = model.limited;
                }
                // Registering even a null value removes the listener from a previous model's
                // field, so an old model stops triggering rebinds.
                updateRegistration(0, modelLimited);


                // With a null model or field, modelLimitedGet stays false. For example, model null
                // gives setCanAdd(list, true).
                if (modelLimited != null) {
                    // read model.limited.get()
                    modelLimitedGet = modelLimited.get();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.limited.get())
                androidXDatabindingViewDataBindingSafeUnboxModelLimitedGet = androidx.databinding.ViewDataBinding.safeUnbox(modelLimitedGet);

                // read !(androidx.databinding.ViewDataBinding.safeUnbox(model.limited.get()))
                notAndroidXDatabindingViewDataBindingSafeUnboxModelLimitedGet = !androidXDatabindingViewDataBindingSafeUnboxModelLimitedGet;
            }
        }
        if ((dirtyFlags & 0x16L) != 0) {



                if (model != null) {
                    // read model.inEditMode
                    modelInEditMode = model.inEditMode;
                }
                // Slot 1 tracks inEditMode in the same way that slot 0 tracks limited, so a later
                // set on it marks bit 0x2.
                updateRegistration(1, modelInEditMode);


                if (modelInEditMode != null) {
                    // read model.inEditMode.get()
                    modelInEditModeGet = modelInEditMode.get();
                }
            if((dirtyFlags & 0x16L) != 0) {
                // Bits 0x40 and 0x20 record the chosen branch only in the local copy; mDirtyFlags
                // is not touched.
                if(modelInEditModeGet) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(model.inEditMode.get())
                androidXDatabindingViewDataBindingSafeUnboxModelInEditModeGet = androidx.databinding.ViewDataBinding.safeUnbox(modelInEditModeGet);

                // read androidx.databinding.ViewDataBinding.safeUnbox(model.inEditMode.get()) ? @string/ShareDeviceSetting_Navigation_RightButton_Selected : @string/ShareDeviceSetting_Navigation_RightButton_Normal
                titleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormalTitleBarGetResourcesGetStringTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelected = ((androidXDatabindingViewDataBindingSafeUnboxModelInEditModeGet) ? (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Selected)) : (titleBar.getResources().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal)));
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // For example, limited.get() true gives setCanAdd(list, false), while false or a
            // missing field gives true.
            NvBindingUtils.setCanAdd(this.editableListView, notAndroidXDatabindingViewDataBindingSafeUnboxModelLimitedGet);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            // inEditMode true shows the ShareDeviceSetting Selected string, and false or a null
            // model shows the Normal string.
            this.titleBar.setRightText(titleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonNormalTitleBarGetResourcesGetStringTitleBarRightTextAndroidStringShareDeviceSettingNavigationRightButtonSelected);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The callback object never changes, so it is attached only on a full pass (0x10), not
            // on model changes.
            this.titleBar.setOnRightBtnClick(mCallback108);
        }
    }
    /**
     * sourceId is not checked because this binding creates only one callback, with id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.device.preference.motion.MotionTime2Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // The presenter is copied to a local before the check, so a setPresenter(null) between the
        // check and the call cannot reach toggleEdit; with no presenter the tap does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.toggleEdit();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.limited
        flag 1 (0x2L): model.inEditMode
        flag 2 (0x4L): model
        flag 3 (0x8L): presenter
        flag 4 (0x10L): all bindings
        flag 5 (0x20L): model.inEditMode.get() is false
        flag 6 (0x40L): model.inEditMode.get() is true
    flag mapping end*/
}
