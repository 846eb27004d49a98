/*
 * Binds the doorbell setting layout to its model. The model's supportIndoorChimeType, typeString
 * and speakerVolume observables drive the chime item's visibility, its hint text and the seek
 * bar's progress, and a click on the chime item calls the presenter's gotoChimeSetting. Setters
 * and observable callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings
 * then takes and clears those bits under the same lock and updates only the views whose bits are
 * set. The constructor creates the click callback before invalidateAll, so the first pass (flag
 * 0x20) can install it.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityFunctionDoorbellSettingBindingImpl extends ActivityFunctionDoorbellSettingBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title bar has no binding expression, so it is found by id and placed in slot 3.
        // Slots 0 to 2 are the root, the seek bar and the chime item.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 3);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView2;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback52;

    public ActivityFunctionDoorbellSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns 4 views, indexed as the casts below
        // expect.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFunctionDoorbellSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable slots: 0 is supportIndoorChimeType, 1 is typeString and 2 is speakerVolume.
        // These match the ids used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.melsatra.mynetvue4.view.item.NvSeekBarItem) bindings[1]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.speakerVolume.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask that executeBindings tests (0x2f, 0x29, 0x2a, 0x2c),
                // so the next pass re-reads and rewrites every bound view and the click listener.
                mDirtyFlags = 0x20L;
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
        // 31 and 42 are the same ids that setModel and setPresenter pass to notifyPropertyChanged.
        // Any other id returns false. A value of the wrong type throws ClassCastException.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferencePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceModel Model) {
        // The model is assigned before bit 0x8 is set, so the pass that follows reads the new
        // model. 0x8 is in all three read masks, so each observable is fetched again and
        // re-registered.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferencePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings is triggered by 0x10 alone. The presenter is read at
            // click time instead, so a new presenter takes effect without any view update.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning false tells the library
        // that no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSupportIndoorChimeType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTypeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSpeakerVolume((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSupportIndoorChimeType(androidx.databinding.ObservableBoolean ModelSupportIndoorChimeType, int fieldId) {
        // fieldId 0 is the whole-value change that these observables report when set. Only that
        // change sets bit 0x1 and returns true, which schedules a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTypeString(androidx.databinding.ObservableField<java.lang.String> ModelTypeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSpeakerVolume(androidx.databinding.ObservableInt ModelSpeakerVolume, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives while views are
            // being written sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferenceModel model = mModel;
        java.lang.String modelTypeString = null;
        androidx.databinding.ObservableField<java.lang.String> modelTypeString1 = null;
        androidx.databinding.ObservableBoolean modelSupportIndoorChimeType = null;
        com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferencePresenter presenter = mPresenter;
        androidx.databinding.ObservableInt modelSpeakerVolume1 = null;
        boolean modelSupportIndoorChimeTypeModelInt1 = false;
        int modelSupportIndoorChimeTypeModelInt4Int0Int8 = 0;
        int modelSpeakerVolume2 = 0;

        // 0x2f covers the three observables, the model and the initial flag. A pass caused only by
        // setPresenter (0x10) skips every read.
        if ((dirtyFlags & 0x2fL) != 0) {


            // Example: a model whose supportIndoorChimeType holds true yields 0 (VISIBLE). A null
            // model or a null observable leaves the boolean false, which yields 8 (GONE).
            if ((dirtyFlags & 0x29L) != 0) {

                    if (model != null) {
                        // read model.supportIndoorChimeType
                        modelSupportIndoorChimeType = model.supportIndoorChimeType;
                    }
                    // Registers slot 0 so that later set calls reach onFieldChange. Passing null,
                    // when the model is null, drops any earlier registration.
                    updateRegistration(0, modelSupportIndoorChimeType);


                    if (modelSupportIndoorChimeType != null) {
                        // read model.supportIndoorChimeType.get()
                        modelSupportIndoorChimeTypeModelInt1 = modelSupportIndoorChimeType.get();
                    }
                if((dirtyFlags & 0x29L) != 0) {
                    if(modelSupportIndoorChimeTypeModelInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read (model.supportIndoorChimeType.get()) ? (View.VISIBLE) : (View.GONE)
                    modelSupportIndoorChimeTypeModelInt4Int0Int8 = ((modelSupportIndoorChimeTypeModelInt1) ? (0) : (8));
            }
            // Example: a change to typeString alone sets 0x2, which matches 0x2a but not 0x29 or
            // 0x2c. Only the hint is re-read and written.
            if ((dirtyFlags & 0x2aL) != 0) {

                    if (model != null) {
                        // read model.typeString
                        modelTypeString1 = model.typeString;
                    }
                    updateRegistration(1, modelTypeString1);


                    if (modelTypeString1 != null) {
                        // read model.typeString.get()
                        modelTypeString = modelTypeString1.get();
                    }
            }
            if ((dirtyFlags & 0x2cL) != 0) {

                    if (model != null) {
                        // read model.speakerVolume
                        modelSpeakerVolume1 = model.speakerVolume;
                    }
                    updateRegistration(2, modelSpeakerVolume1);


                    // With a null model or null observable, progress stays 0.
                    if (modelSpeakerVolume1 != null) {
                        // read model.speakerVolume.get()
                        modelSpeakerVolume2 = modelSpeakerVolume1.get();
                    }
            }
        }
        // Each view write is guarded by the same mask that governed its read, and that mask lies
        // inside 0x2f. A value is therefore written only on a pass that just read it.
        if ((dirtyFlags & 0x2aL) != 0) {

            this.mboundView2.setNvHint(modelTypeString);
        }
        // Only the initial flag installs the listener. It is attached once per invalidateAll, not
        // on each model change.
        if ((dirtyFlags & 0x20L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, mCallback52);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.mboundView2.setVisibility(modelSupportIndoorChimeTypeModelInt4Int0Int8);
        }
        if ((dirtyFlags & 0x2cL) != 0) {

            this.speakerVolume.setProgress(modelSpeakerVolume2);
        }
    }
    /**
     * sourceId is not checked because this binding creates only the callback with id 1. Copying
     * mPresenter into a local keeps a concurrent setPresenter from nulling it between the check
     * and the call. A null presenter makes the click do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.device.preference.doorbell.NvUiCameraDoorbellPreferencePresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.gotoChimeSetting();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.supportIndoorChimeType
        flag 1 (0x2L): model.typeString
        flag 2 (0x4L): model.speakerVolume
        flag 3 (0x8L): model
        flag 4 (0x10L): presenter
        flag 5 (0x20L): null
        flag 6 (0x40L): model.supportIndoorChimeType.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.supportIndoorChimeType.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
