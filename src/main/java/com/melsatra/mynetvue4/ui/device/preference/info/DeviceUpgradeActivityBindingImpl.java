/*
 * Binds a device-upgrade screen's views to a DeviceUpgradeModel and a DeviceUpgradePresenter.
 * Setters and observable-field callbacks set bits in the shared mDirtyFlags word and request a
 * rebind; executeBindings later takes a snapshot of those bits, clears them, and pushes only the
 * affected values into the views. The model's upgradeState decides which views are VISIBLE and
 * which are GONE, while its text fields, progress integer and percentSign fill the text views and
 * the progress bar. The two click listeners come back through _internalCallbackOnClick, which
 * forwards to the presenter. Every read and write of mDirtyFlags happens under the instance lock.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Implements the callback Listener interface so that the two OnClickListener objects built in the
 * constructor, each tagged with a source id, report clicks back into _internalCallbackOnClick.
 */
public class DeviceUpgradeActivityBindingImpl extends DeviceUpgradeActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because this layout has no included layouts and no views that are known
     * only by id, so mapBindings has nothing extra to resolve.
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
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shown only while upgradeState is UPGRADING; it has no text binding, only a visibility
     * binding.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Image shown only when upgradeState is UPGRADE_DONE.
     */
    @NonNull
    private final android.widget.ImageView mboundView12;
    /**
     * Shows model.txtNoUpgrade and is visible only for NO_UPGRADE.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Shows model.txtUpgradePrepared and is visible only for UPGRADE_PREPARED, the same state that
     * shows btnShowTimePicker.
     */
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Shows the progress number joined with percentSign and is visible only while UPGRADING.
     */
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback50;
    /**
     * mCallback50 uses source id 1 and is attached to the title bar's left button, which leads to
     * onBackBtnClick. mCallback51 uses source id 2 and is attached to btnShowTimePicker, which
     * leads to showUpgradeDialog.
     */
    private final android.view.View.OnClickListener mCallback51;

    public DeviceUpgradeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout holds 13 bound views, so mapBindings fills slots 0 to 12, and the private
        // constructor casts each slot by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DeviceUpgradeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 5 is the number of observed local fields, ids 0 to 4, that updateRegistration
        // and onFieldChange use for the five observable model members. The named views go to the
        // base class, and the unnamed ones are kept in the mboundView fields below.
        super(bindingComponent, root, 5
            , (com.melsatra.android.view.NVStateButton) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ProgressBar) bindings[8]
            );
        // Clears the tag of each view now that the view is held in a field.
        this.btnShowTimePicker.setTag(null);
        this.lottie.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.widget.ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.titleBar.setTag(null);
        this.txtCheckingNewVersion.setTag(null);
        this.txtUpgradeSuccess.setTag(null);
        this.txtUpgradingState.setTag(null);
        this.upgradingProgressBar.setTag(null);
        // Links this binding to the root view so that the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback50 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // The listeners are created here but only attached in executeBindings under bit 0x80,
        // which the invalidateAll call below sets.
        mCallback51 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Schedules the first full binding pass, so the views show the initial state even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole word with bit 0x80 alone. Every mask tested in
                // executeBindings (0xa1, 0xa2, 0xa4, 0xa8, 0xb0 and 0x80) contains 0x80, so this
                // one bit forces every value to be re-read and every view to be set again,
                // including the listener attachment that only 0x80 triggers.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the all-ones starting value of
            // mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 31 and 42 are the same ids that setModel and setPresenter pass to
        // notifyPropertyChanged. Any other id returns false, telling the caller that this layout
        // has no such variable. A value of the wrong type makes the cast throw.
        if (31 == variableId) {
            setModel((DeviceUpgradeModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((DeviceUpgradePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable DeviceUpgradeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 appears in every model mask (0xa1, 0xa2, 0xa4, 0xa8 and 0xb0), so a new
            // model re-reads all five observable fields. A null model leaves every text null and
            // every state view GONE.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable DeviceUpgradePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings tests 0x40, so setting a presenter changes no view. The
            // click handler reads mPresenter at click time instead.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for each observable. Cases 0 to 4 map
        // to dirty bits 0x1 to 0x10, and unknown ids return false, so no rebind happens.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTxtUpgradePrepared((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelUpgradingProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelTxtUpgradeState((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelUpgradeState((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeState>) object, fieldId);
            case 4 :
                return onChangeModelTxtNoUpgrade((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTxtUpgradePrepared(androidx.databinding.ObservableField<java.lang.String> ModelTxtUpgradePrepared, int fieldId) {
        // A fieldId of 0 is what an ObservableField or ObservableInt reports when its whole value
        // is set. Any other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUpgradingProgress(androidx.databinding.ObservableInt ModelUpgradingProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTxtUpgradeState(androidx.databinding.ObservableField<java.lang.String> ModelTxtUpgradeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUpgradeState(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeState> ModelUpgradeState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTxtNoUpgrade(androidx.databinding.ObservableField<java.lang.String> ModelTxtNoUpgrade, int fieldId) {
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
        // Copies mDirtyFlags and clears it under the lock. A change that arrives while the views
        // are being updated therefore sets fresh bits and triggers another pass rather than being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeModel model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradePresenter presenter = mPresenter;
        java.lang.String modelPercentSign = null;
        androidx.databinding.ObservableInt modelUpgradingProgress = null;
        int modelUpgradingProgressGet = 0;
        java.lang.String stringValueOfModelUpgradingProgressGetModelPercentSign = null;
        androidx.databinding.ObservableField<java.lang.String> modelTxtUpgradePrepared = null;
        java.lang.String modelTxtUpgradePreparedGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTxtUpgradeState = null;
        java.lang.String modelTxtUpgradeStateGet = null;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeState> modelUpgradeState = null;
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeState modelUpgradeStateGet = null;
        boolean modelUpgradeStateDeviceUpgradeStateUPGRADEPREPARED = false;
        boolean modelUpgradeStateDeviceUpgradeStateCHECKING = false;
        boolean modelUpgradeStateDeviceUpgradeStateUPGRADEDONE = false;
        boolean modelUpgradeStateDeviceUpgradeStateNOUPGRADE = false;
        boolean modelUpgradeStateDeviceUpgradeStateUPGRADING = false;
        int modelUpgradeStateDeviceUpgradeStateUPGRADEPREPAREDViewVISIBLEViewGONE = 0;
        int modelUpgradeStateDeviceUpgradeStateCHECKINGViewVISIBLEViewGONE = 0;
        int modelUpgradeStateDeviceUpgradeStateUPGRADEDONEViewVISIBLEViewGONE = 0;
        int modelUpgradeStateDeviceUpgradeStateNOUPGRADEViewVISIBLEViewGONE = 0;
        int modelUpgradeStateDeviceUpgradeStateUPGRADINGViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTxtNoUpgrade = null;
        java.lang.String modelTxtNoUpgradeGet = null;

        // 0xbf covers bits 0 to 5 and 0x80, which is everything except the presenter bit 0x40. A
        // presenter-only change therefore skips all model reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa2 means progress (0x2), a new model (0x20) or a full invalidate (0x80).
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (model != null) {
                        // read model.percentSign
                        modelPercentSign = model.percentSign;
                        // read model.upgradingProgress
                        modelUpgradingProgress = model.upgradingProgress;
                    }
                    // Points local field 1 at the current ObservableInt, so that later changes to
                    // it arrive as onFieldChange case 1 and set 0x2.
                    updateRegistration(1, modelUpgradingProgress);


                    // With no model or no ObservableInt, the progress stays 0 for both the text
                    // and the bar. For example, a progress of 42 with a percentSign of "%" gives
                    // "42%".
                    if (modelUpgradingProgress != null) {
                        // read model.upgradingProgress.get()
                        modelUpgradingProgressGet = modelUpgradingProgress.get();
                    }


                    // read (String.valueOf(model.upgradingProgress.get())) + (model.percentSign)
                    stringValueOfModelUpgradingProgressGetModelPercentSign = (java.lang.String.valueOf(modelUpgradingProgressGet)) + (modelPercentSign);
            }
            // 0xa1 means txtUpgradePrepared (0x1), the model, or a full invalidate.
            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.txtUpgradePrepared
                        modelTxtUpgradePrepared = model.txtUpgradePrepared;
                    }
                    // Field id 0 is tied to txtUpgradePrepared here, so its changes set bit 0x1
                    // through onChangeModelTxtUpgradePrepared.
                    updateRegistration(0, modelTxtUpgradePrepared);


                    if (modelTxtUpgradePrepared != null) {
                        // read model.txtUpgradePrepared.get()
                        modelTxtUpgradePreparedGet = modelTxtUpgradePrepared.get();
                    }
            }
            // 0xa4 means txtUpgradeState (0x4), the model, or a full invalidate.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (model != null) {
                        // read model.txtUpgradeState
                        modelTxtUpgradeState = model.txtUpgradeState;
                    }
                    // Field id 2 is tied to txtUpgradeState, so its changes set 0x4.
                    updateRegistration(2, modelTxtUpgradeState);


                    if (modelTxtUpgradeState != null) {
                        // read model.txtUpgradeState.get()
                        modelTxtUpgradeStateGet = modelTxtUpgradeState.get();
                    }
            }

            // 0xa8 means upgradeState (0x8), the model, or a full invalidate. The state is
            // compared by reference against each enum constant, so a null state makes all five
            // tests false and every state-driven view GONE.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (model != null) {
                        // read model.upgradeState
                        modelUpgradeState = model.upgradeState;
                    }
                    // Field id 3 is tied to upgradeState, so its changes set 0x8.
                    updateRegistration(3, modelUpgradeState);


                    if (modelUpgradeState != null) {
                        // read model.upgradeState.get()
                        modelUpgradeStateGet = modelUpgradeState.get();
                    }


                    // read (model.upgradeState.get()) == (DeviceUpgradeState.UPGRADE_PREPARED)
                    modelUpgradeStateDeviceUpgradeStateUPGRADEPREPARED = ((modelUpgradeStateGet) == (com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeState.UPGRADE_PREPARED));
                    // read (model.upgradeState.get()) == (DeviceUpgradeState.CHECKING)
                    modelUpgradeStateDeviceUpgradeStateCHECKING = ((modelUpgradeStateGet) == (com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeState.CHECKING));
                    // read (model.upgradeState.get()) == (DeviceUpgradeState.UPGRADE_DONE)
                    modelUpgradeStateDeviceUpgradeStateUPGRADEDONE = ((modelUpgradeStateGet) == (com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeState.UPGRADE_DONE));
                    // read (model.upgradeState.get()) == (DeviceUpgradeState.NO_UPGRADE)
                    modelUpgradeStateDeviceUpgradeStateNOUPGRADE = ((modelUpgradeStateGet) == (com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeState.NO_UPGRADE));
                    // read (model.upgradeState.get()) == (DeviceUpgradeState.UPGRADING)
                    modelUpgradeStateDeviceUpgradeStateUPGRADING = ((modelUpgradeStateGet) == (com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeState.UPGRADING));
                if((dirtyFlags & 0xa8L) != 0) {
                    if(modelUpgradeStateDeviceUpgradeStateUPGRADEPREPARED) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xa8L) != 0) {
                    if(modelUpgradeStateDeviceUpgradeStateCHECKING) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                if((dirtyFlags & 0xa8L) != 0) {
                    if(modelUpgradeStateDeviceUpgradeStateUPGRADEDONE) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0xa8L) != 0) {
                    if(modelUpgradeStateDeviceUpgradeStateNOUPGRADE) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                if((dirtyFlags & 0xa8L) != 0) {
                    if(modelUpgradeStateDeviceUpgradeStateUPGRADING) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                    // read (model.upgradeState.get()) == (DeviceUpgradeState.UPGRADE_PREPARED) ? View.VISIBLE : View.GONE
                    modelUpgradeStateDeviceUpgradeStateUPGRADEPREPAREDViewVISIBLEViewGONE = modelUpgradeStateDeviceUpgradeStateUPGRADEPREPARED ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (model.upgradeState.get()) == (DeviceUpgradeState.UPGRADE_DONE) ? View.VISIBLE : View.GONE
                    modelUpgradeStateDeviceUpgradeStateUPGRADEDONEViewVISIBLEViewGONE = modelUpgradeStateDeviceUpgradeStateUPGRADEDONE ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (model.upgradeState.get()) == (DeviceUpgradeState.UPGRADING) ? View.VISIBLE : View.GONE
                    modelUpgradeStateDeviceUpgradeStateUPGRADINGViewVISIBLEViewGONE = modelUpgradeStateDeviceUpgradeStateUPGRADING ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (model.upgradeState.get()) == (DeviceUpgradeState.NO_UPGRADE) ? View.VISIBLE : View.GONE
                    modelUpgradeStateDeviceUpgradeStateNOUPGRADEViewVISIBLEViewGONE = modelUpgradeStateDeviceUpgradeStateNOUPGRADE ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read (model.upgradeState.get()) == (DeviceUpgradeState.CHECKING) ? View.VISIBLE : View.GONE
                    modelUpgradeStateDeviceUpgradeStateCHECKINGViewVISIBLEViewGONE = modelUpgradeStateDeviceUpgradeStateCHECKING ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0xb0 means txtNoUpgrade (0x10), the model, or a full invalidate.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (model != null) {
                        // read model.txtNoUpgrade
                        modelTxtNoUpgrade = model.txtNoUpgrade;
                    }
                    // Field id 4 is tied to txtNoUpgrade, so its changes set 0x10.
                    updateRegistration(4, modelTxtNoUpgrade);


                    if (modelTxtNoUpgrade != null) {
                        // read model.txtNoUpgrade.get()
                        modelTxtNoUpgradeGet = modelTxtNoUpgrade.get();
                    }
            }
        }

        // Only a full invalidate re-attaches the listeners. Because the callbacks read mPresenter
        // lazily, they never need to be re-attached when the presenter changes.
        if ((dirtyFlags & 0x80L) != 0) {

            NvBindingUtils.setOnClick(this.btnShowTimePicker, mCallback51);
            this.titleBar.setOnLeftBtnClick(mCallback50);
        }
        // Each view here follows exactly one state, so at most one group shows at a time. For
        // example, UPGRADING shows mboundView9, mboundView10, txtUpgradingState and
        // upgradingProgressBar, and hides btnShowTimePicker, lottie, mboundView4, mboundView5,
        // mboundView12, txtCheckingNewVersion and txtUpgradeSuccess. The title bar is never
        // hidden.
        if ((dirtyFlags & 0xa8L) != 0) {

            this.btnShowTimePicker.setVisibility(modelUpgradeStateDeviceUpgradeStateUPGRADEPREPAREDViewVISIBLEViewGONE);
            this.lottie.setVisibility(modelUpgradeStateDeviceUpgradeStateCHECKINGViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(modelUpgradeStateDeviceUpgradeStateUPGRADINGViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(modelUpgradeStateDeviceUpgradeStateUPGRADEDONEViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(modelUpgradeStateDeviceUpgradeStateNOUPGRADEViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(modelUpgradeStateDeviceUpgradeStateUPGRADEPREPAREDViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(modelUpgradeStateDeviceUpgradeStateUPGRADINGViewVISIBLEViewGONE);
            this.txtCheckingNewVersion.setVisibility(modelUpgradeStateDeviceUpgradeStateCHECKINGViewVISIBLEViewGONE);
            this.txtUpgradeSuccess.setVisibility(modelUpgradeStateDeviceUpgradeStateUPGRADEDONEViewVISIBLEViewGONE);
            this.txtUpgradingState.setVisibility(modelUpgradeStateDeviceUpgradeStateUPGRADINGViewVISIBLEViewGONE);
            this.upgradingProgressBar.setVisibility(modelUpgradeStateDeviceUpgradeStateUPGRADINGViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // Runs only when txtNoUpgrade or the model changed, so updates to other fields leave
            // this text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTxtNoUpgradeGet);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelTxtUpgradePreparedGet);
        }
        // The text and the bar come from the same progress value read in this pass, so they always
        // agree.
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, stringValueOfModelUpgradingProgressGetModelPercentSign);
            this.upgradingProgressBar.setProgress(modelUpgradingProgressGet);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtUpgradingState, modelTxtUpgradeStateGet);
        }
    }
    /**
     * Reads mPresenter at the moment of the click, so a presenter set after binding is used
     * without a rebind. If no presenter is set, the click does nothing. Source ids other than 1
     * and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean presenterNull = false;
        switch(sourceId) {
            case 1: {
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradePresenter presenter = mPresenter;
                // presenter != null
                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    // Passes the clicked view through to the presenter.
                    presenter.onBackBtnClick(callbackArg_0);
                }
                break;
            }
            case 2: {
                com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradePresenter presenter = mPresenter;
                // presenter != null
                presenterNull = (presenter) != (null);
                if (presenterNull) {


                    // Unlike the back handler, this call does not receive the clicked view.
                    presenter.showUpgradeDialog();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.txtUpgradePrepared
        flag 1 (0x2L): model.upgradingProgress
        flag 2 (0x4L): model.txtUpgradeState
        flag 3 (0x8L): model.upgradeState
        flag 4 (0x10L): model.txtNoUpgrade
        flag 5 (0x20L): model
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): model.upgradeState.get() == DeviceUpgradeState.UPGRADE_PREPARED is false
        flag 9 (0x200L): model.upgradeState.get() == DeviceUpgradeState.UPGRADE_PREPARED is true
        flag 10 (0x400L): model.upgradeState.get() == DeviceUpgradeState.NO_UPGRADE is false
        flag 11 (0x800L): model.upgradeState.get() == DeviceUpgradeState.NO_UPGRADE is true
        flag 12 (0x1000L): model.upgradeState.get() == DeviceUpgradeState.UPGRADING is false
        flag 13 (0x2000L): model.upgradeState.get() == DeviceUpgradeState.UPGRADING is true
        flag 14 (0x4000L): model.upgradeState.get() == DeviceUpgradeState.CHECKING is false
        flag 15 (0x8000L): model.upgradeState.get() == DeviceUpgradeState.CHECKING is true
        flag 16 (0x10000L): model.upgradeState.get() == DeviceUpgradeState.UPGRADE_DONE is false
        flag 17 (0x20000L): model.upgradeState.get() == DeviceUpgradeState.UPGRADE_DONE is true
    flag mapping end*/
}
