/*
 * Keeps the chime duration screen in step with its model and forwards its taps to the presenter.
 * setModel, setPresenter and changes to the model's two observables each set a bit in mDirtyFlags
 * and request a rebind. executeBindings then takes and clears those bits under the lock and
 * refreshes only the views they affect. The three chime rows check the matching type, and the
 * duration row shows the shortcut time and is visible only for the digital type. Each tap reaches
 * _internalCallbackOnClick with a source id and goes to whichever presenter is set at that moment.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Also acts as the click target of six listener objects, each constructed with its own source id
 * from 1 to 6.
 */
public class NvUiCameraChimeDurationPreferenceBindingImpl extends NvUiCameraChimeDurationPreferenceBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no views located by id alone, so every bound view below is found
     * through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 2 to 4 are the digital, mechanical and none chime rows. Slot 5 is the duration row and
     * slot 6 is the row whose tap calls showHowToDistinguishChime.
     */
    @NonNull
    private final com.melsatra.android.view.NvCheckableItem mboundView2;
    @NonNull
    private final com.melsatra.android.view.NvCheckableItem mboundView3;
    @NonNull
    private final com.melsatra.android.view.NvCheckableItem mboundView4;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView5;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView6;
    // OnClickListener
    private final android.view.View.OnClickListener mCallback23;
    /**
     * The number in a listener's name is not its source id; for example mCallback19 carries id 1
     * and becomes the title bar's right-text listener.
     */
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback24;
    private final android.view.View.OnClickListener mCallback22;

    /**
     * The slot count 7 covers bindings indices 0 to 6, and slot 1 is the title bar handed to the
     * superclass.
     */
    public NvUiCameraChimeDurationPreferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private NvUiCameraChimeDurationPreferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed model fields: slot 0 is shortcutTime and slot 1 is chimeType, the same ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatra.android.view.NvCheckableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NvCheckableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NvCheckableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[6];
        this.mboundView6.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback23 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback24 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mCallback22 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        // Called last, so the full refresh that wires the listeners finds every listener field
        // already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags. 0x10 alone is in every mask executeBindings
                // tests (0x17, 0x16, 0x15, 0x10), so it forces all view updates and the listener
                // wiring.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setPresenter even though no view
            // depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 and 42 are the ids this class passes to notifyPropertyChanged for model and
        // presenter. Any other id returns false, telling the caller the variable is not part of
        // this layout.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Model) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in both the 0x15 and 0x16 masks, so a new model re-reads both observables and
            // moves the listeners onto the new model's instances.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x8 is in none of the masks executeBindings tests, so this rebind updates no view.
            // Taps still use the new presenter because the click handler reads mPresenter each
            // time.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; any slot other than 0 or 1 is
        // reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShortcutTime((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelChimeType((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShortcutTime(androidx.databinding.ObservableInt ModelShortcutTime, int fieldId) {
        // Only fieldId 0 marks bit 0x1 and returns true so the base class schedules a refresh; any
        // other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChimeType(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType> ModelChimeType, int fieldId) {
        // Same rule as above, marking bit 0x2 for the chime type.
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
        // Takes a snapshot and clears the flags under the lock, so a change arriving mid-refresh
        // sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelShortcutTimeGet = null;
        int modelShortcutTimeGet1 = 0;
        androidx.databinding.ObservableInt modelShortcutTime = null;
        int modelChimeTypeDigitalViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType> modelChimeType = null;
        com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType modelChimeTypeGet = null;
        boolean modelChimeTypeMechanical = false;
        // The model is read once, so both observables below come from the same model even if
        // setModel runs concurrently.
        com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Model model = mModel;
        boolean modelChimeTypeNone = false;
        boolean modelChimeTypeDigital = false;
        com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;

        // 0x17 is the union of 0x15 (hint text) and 0x16 (chime state). When neither is dirty, the
        // model is not read at all.
        if ((dirtyFlags & 0x17L) != 0) {

                // Runs for a new model, a shortcutTime change or a full refresh. For example,
                // shortcutTime 15 yields 15 followed by the seconds unit text, and a null model or
                // field yields 0 followed by it.
                if ((dirtyFlags & 0x15L) != 0) {

                        // read model.shortcutTime
                        modelShortcutTime = null;
                        if (model != null) {
                            // read model.shortcutTime
                            modelShortcutTime = model.shortcutTime;
                        }
                        // Moves the slot 0 listener to the current observable, so changes to a
                        // previous model's field no longer cause refreshes here.
                        updateRegistration(0, modelShortcutTime);


                        // read model.shortcutTime.get()
                        modelShortcutTimeGet1 = (modelShortcutTime != null) ? modelShortcutTime.get() : 0;


                        // shortcut time followed by the seconds unit
                        modelShortcutTimeGet = (modelShortcutTimeGet1) + (mboundView5.getResources().getString(R.string.Common_Text_TimeUnit_Seconds));
                }
                // Runs for a new model, a chimeType change or a full refresh.
                if ((dirtyFlags & 0x16L) != 0) {

                        // read model.chimeType
                        modelChimeType = null;
                        if (model != null) {
                            // read model.chimeType
                            modelChimeType = model.chimeType;
                        }
                        updateRegistration(1, modelChimeType);


                        // read model.chimeType.get()
                        modelChimeTypeGet = (modelChimeType != null) ? modelChimeType.get() : null;

                        // These are reference comparisons. A null chime type matches none of the
                        // three constants, so every row is unchecked and the duration row is
                        // hidden.
                        modelChimeTypeDigital = (modelChimeTypeGet) == (com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.DIGITAL);
                        modelChimeTypeNone = (modelChimeTypeGet) == (com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.NONE);
                    if((dirtyFlags & 0x16L) != 0) {
                        if(modelChimeTypeDigital) {
                                dirtyFlags |= 0x40L;
                        }
                        else {
                                dirtyFlags |= 0x20L;
                        }
                    }

                        modelChimeTypeMechanical = (modelChimeTypeGet) == (com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.MECHANICAL);

                        // duration item is only shown for digital chimes
                        modelChimeTypeDigitalViewVISIBLEViewGONE = ((modelChimeTypeDigital) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // The three constants are distinct, so at most one row is checked per refresh.
        if ((dirtyFlags & 0x16L) != 0) {

            this.mboundView2.setNvChecked(modelChimeTypeDigital);
            this.mboundView3.setNvChecked(modelChimeTypeMechanical);
            this.mboundView4.setNvChecked(modelChimeTypeNone);
            // Only the digital type shows the duration row; the other types use GONE, so the row
            // takes no space and cannot be tapped.
            this.mboundView5.setVisibility(modelChimeTypeDigitalViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full refresh and stay in place afterward. This works
        // because each one forwards to the presenter that is current when the tap happens.
        if ((dirtyFlags & 0x10L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView2, mCallback20);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView3, mCallback21);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback22);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, mCallback23);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, mCallback24);
            this.titleBar.setOnRightTextClick(mCallback19);
        }
        // A chimeType change alone leaves the hint unchanged, since that mask lacks 0x2.
        if ((dirtyFlags & 0x15L) != 0) {

            this.mboundView5.setNvHint(modelShortcutTimeGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number each listener was constructed with; an unknown id falls through
        // and does nothing.
        switch(sourceId) {
            case 1:
            {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                // A tap that arrives before setPresenter, or after the presenter was set to null,
                // is dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.submitChimePreferences();
                }
            break;
            }
            case 2:
            {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // This only notifies the presenter. The check marks move only if
                    // model.chimeType is then updated, which reaches this class through
                    // onFieldChange.
                    presenter.selectChimeType(com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.DIGITAL);
                }
            break;
            }
            case 3:
            {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.selectChimeType(com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.MECHANICAL);
                }
            break;
            }
            case 4:
            {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.selectChimeType(com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.IndoorChimeType.NONE);
                }
            break;
            }
            case 5:
            {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                // Reachable only while the duration row is visible, which happens just for the
                // digital type.
                presenter.selectChimeDuration();
                }
                break;
            }
            case 6:
            {
                // localize variables for thread safety
                com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity.Presenter presenter = mPresenter;
                boolean presenterJavaLangObjectNull = false;

                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    presenter.showHowToDistinguishChime();
                }
            break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
