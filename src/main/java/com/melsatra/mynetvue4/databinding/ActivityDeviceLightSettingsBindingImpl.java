/*
 * Binds the light-settings screen to a Model and a Presenter. It shows or hides the brightness,
 * timer and PIR rows, and fills the slider, the switches and the hint texts from the model's
 * observable fields. It also sends three row clicks to presenter methods. setModel, setPresenter
 * and the change notices that reach onFieldChange each set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits, recomputes only the values whose
 * inputs changed, and then writes only the views that depend on them.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Implements the callback Listener so that the three OnClickListener wrappers built in the
 * constructor report clicks back here by their numeric source id.
 */
public class ActivityDeviceLightSettingsBindingImpl extends ActivityDeviceLightSettingsBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView8;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Source ids are mCallback19 = 1 (timer row), mCallback18 = 2 (PIR type row) and mCallback20 =
     * 3 (PIR duration row); the field suffixes do not match the ids.
     */
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback19;

    public ActivityDeviceLightSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills an array of 11 slots, indices 0 to
        // 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceLightSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 9 is the number of observable slots (ids 0 to 8) used by updateRegistration and
        // onFieldChange. The superclass receives the slider and the two switch items from slots 2,
        // 7 and 4, and the title bar from slot 10.
        super(bindingComponent, root, 9
            , (com.melsatra.mynetvue4.view.item.NvSeekBarItem) bindings[2]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[7]
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[10]
            );
        // Clearing each tag after the view is mapped means the views no longer carry the layout's
        // binding tags.
        this.brightness.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[9];
        this.mboundView9.setTag(null);
        this.pirTrigger.setTag(null);
        this.timer.setTag(null);
        // Links the binding to the root view so that it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback18 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x800 is the full-rebind bit, and every mask
                // tested in executeBindings includes it, so any bits already pending are covered.
                mDirtyFlags = 0x800L;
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
        // Returns false for any variable id other than the two handled, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // 31 and 42 are the same ids that setModel and setPresenter pass to notifyPropertyChanged.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity.Model) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x200, which is in every model-field mask, so every model-derived view is
     * recomputed. A null model is accepted: every value falls back to its default, so rows become
     * GONE, hints null, progress 0 and switches unchecked.
     */
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Bit 0x400 is in none of the masks that executeBindings tests, so the rebind changes no view.
     * The new presenter is used on the next click, because each click reads mPresenter at that
     * moment.
     */
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, so cases 0 to 8
        // must keep the same order as those calls. A true result makes the caller ask for a
        // rebind; false leaves the views unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPirTriggerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTimerEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelPirTriggerTypeDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelSupportLightBrightness((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelTimerDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelSupportLightPirSetting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelPirTriggerDurationDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelSupportLightTimer((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelBrightness((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    /**
     * Bits per slot: 0x1 pirTriggerEnabled, 0x2 timerEnabled, 0x4 pirTriggerTypeDescription, 0x8
     * supportLightBrightness, 0x10 timerDescription, 0x20 supportLightPirSetting, 0x40
     * pirTriggerDurationDescription, 0x80 supportLightTimer, 0x100 brightness.
     */
    private boolean onChangeModelPirTriggerEnabled(androidx.databinding.ObservableBoolean ModelPirTriggerEnabled, int fieldId) {
        // Only whole-object notices (BR._all) set the bit. A notice for any other field id returns
        // false and is ignored, and every helper below follows the same rule.
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimerEnabled(androidx.databinding.ObservableBoolean ModelTimerEnabled, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPirTriggerTypeDescription(androidx.databinding.ObservableField<java.lang.String> ModelPirTriggerTypeDescription, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLightBrightness(androidx.databinding.ObservableBoolean ModelSupportLightBrightness, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTimerDescription(androidx.databinding.ObservableField<java.lang.String> ModelTimerDescription, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLightPirSetting(androidx.databinding.ObservableBoolean ModelSupportLightPirSetting, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPirTriggerDurationDescription(androidx.databinding.ObservableField<java.lang.String> ModelPirTriggerDurationDescription, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportLightTimer(androidx.databinding.ObservableBoolean ModelSupportLightTimer, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBrightness(androidx.databinding.ObservableInt ModelBrightness, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being written sets new bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Local copies keep one pass working on a single model and presenter, even if the setters
        // run meanwhile.
        com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity.Model model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity.Presenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean modelPirTriggerEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelPirTriggerEnabled = false;
        androidx.databinding.ObservableBoolean modelTimerEnabled = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelTimerEnabled = false;
        java.lang.String modelPirTriggerTypeDescriptionGet = null;
        int modelSupportLightBrightnessVISIBLEGONE = 0;
        java.lang.String modelTimerDescriptionGet = null;
        boolean modelSupportLightPirSettingGet = false;
        int modelSupportLightPirSettingVISIBLEGONE = 0;
        java.lang.String modelPirTriggerDurationDescriptionGet = null;
        boolean modelSupportLightTimerGet = false;
        int modelSupportLightTimerVISIBLEGONE = 0;
        int modelBrightnessGet = 0;
        int modelSupportLightTimerModelTimerEnabledFalseVISIBLEGONE = 0;
        int modelSupportLightPirSettingModelPirTriggerEnabledFalseVISIBLEGONE = 0;

        // 0xbff covers bits 0x1 to 0x200 plus 0x800 but not the presenter bit 0x400, so a
        // presenter-only change reads nothing from the model.
        if ((dirtyFlags & 0xbffL) != 0) {
            // 0xa01 combines this field's own bit 0x1, the model bit 0x200 and the full bit 0x800.
            // Each block below uses the same pattern, so a field is re-read when it changes, when
            // the model is replaced, or on a full rebind.
            if ((dirtyFlags & 0xa01L) != 0) {
                if (model != null) {
                    // read model.pirTriggerEnabled
                    modelPirTriggerEnabled = model.pirTriggerEnabled;
                }
                // Moves slot 0's listener to the current observable, or drops it when the
                // observable is null, so that after a model swap the old model's field no longer
                // triggers rebinds.
                updateRegistration(0, modelPirTriggerEnabled);

                if (modelPirTriggerEnabled != null) {
                    // read model.pirTriggerEnabled.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelPirTriggerEnabled = modelPirTriggerEnabled.get();
                }
            }
            if ((dirtyFlags & 0xa02L) != 0) {
                if (model != null) {
                    // read model.timerEnabled
                    modelTimerEnabled = model.timerEnabled;
                }
                updateRegistration(1, modelTimerEnabled);

                if (modelTimerEnabled != null) {
                    // read model.timerEnabled.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelTimerEnabled = modelTimerEnabled.get();
                }
            }
            if ((dirtyFlags & 0xa04L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelPirTriggerTypeDescription = null;
                if (model != null) {
                    // read model.pirTriggerTypeDescription
                    modelPirTriggerTypeDescription = model.pirTriggerTypeDescription;
                }
                updateRegistration(2, modelPirTriggerTypeDescription);

                if (modelPirTriggerTypeDescription != null) {
                    // read model.pirTriggerTypeDescription.get()
                    modelPirTriggerTypeDescriptionGet = modelPirTriggerTypeDescription.get();
                }
            }
            if ((dirtyFlags & 0xa08L) != 0) {
                androidx.databinding.ObservableBoolean modelSupportLightBrightness = null;
                boolean modelSupportLightBrightnessGet = false;
                if (model != null) {
                    // read model.supportLightBrightness
                    modelSupportLightBrightness = model.supportLightBrightness;
                }
                updateRegistration(3, modelSupportLightBrightness);

                if (modelSupportLightBrightness != null) {
                    // read model.supportLightBrightness.get()
                    modelSupportLightBrightnessGet = modelSupportLightBrightness.get();
                }
                if(modelSupportLightBrightnessGet) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                // For example, supportLightBrightness true gives VISIBLE for both the slider and
                // its label mboundView1, and false gives GONE for both.
                modelSupportLightBrightnessVISIBLEGONE = ((modelSupportLightBrightnessGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa10L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelTimerDescription = null;
                if (model != null) {
                    // read model.timerDescription
                    modelTimerDescription = model.timerDescription;
                }
                updateRegistration(4, modelTimerDescription);

                if (modelTimerDescription != null) {
                    // read model.timerDescription.get()
                    modelTimerDescriptionGet = modelTimerDescription.get();
                }
            }
            if ((dirtyFlags & 0xa21L) != 0) {
                androidx.databinding.ObservableBoolean modelSupportLightPirSetting = null;
                if (model != null) {
                    // read model.supportLightPirSetting
                    modelSupportLightPirSetting = model.supportLightPirSetting;
                }
                updateRegistration(5, modelSupportLightPirSetting);

                if (modelSupportLightPirSetting != null) {
                    // read model.supportLightPirSetting.get()
                    modelSupportLightPirSettingGet = modelSupportLightPirSetting.get();
                }
                if((dirtyFlags & 0xa20L) != 0) {
                    if(modelSupportLightPirSettingGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                if((dirtyFlags & 0xa21L) != 0) {
                    if(modelSupportLightPirSettingGet) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xa20L) != 0) {
                    modelSupportLightPirSettingVISIBLEGONE = ((modelSupportLightPirSettingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0xa40L) != 0) {
                androidx.databinding.ObservableField<java.lang.String> modelPirTriggerDurationDescription = null;
                if (model != null) {
                    // read model.pirTriggerDurationDescription
                    modelPirTriggerDurationDescription = model.pirTriggerDurationDescription;
                }
                updateRegistration(6, modelPirTriggerDurationDescription);

                if (modelPirTriggerDurationDescription != null) {
                    // read model.pirTriggerDurationDescription.get()
                    modelPirTriggerDurationDescriptionGet = modelPirTriggerDurationDescription.get();
                }
            }
            if ((dirtyFlags & 0xa82L) != 0) {
                androidx.databinding.ObservableBoolean modelSupportLightTimer = null;
                if (model != null) {
                    // read model.supportLightTimer
                    modelSupportLightTimer = model.supportLightTimer;
                }
                updateRegistration(7, modelSupportLightTimer);

                if (modelSupportLightTimer != null) {
                    // read model.supportLightTimer.get()
                    modelSupportLightTimerGet = modelSupportLightTimer.get();
                }
                if((dirtyFlags & 0xa82L) != 0) {
                    if(modelSupportLightTimerGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xa80L) != 0) {
                    if(modelSupportLightTimerGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                if ((dirtyFlags & 0xa80L) != 0) {
                    modelSupportLightTimerVISIBLEGONE = ((modelSupportLightTimerGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // 0xb00 is brightness's own bit 0x100 plus the model bit and the full bit.
            if ((dirtyFlags & 0xb00L) != 0) {
                androidx.databinding.ObservableInt modelBrightness = null;
                if (model != null) {
                    // read model.brightness
                    modelBrightness = model.brightness;
                }
                updateRegistration(8, modelBrightness);

                if (modelBrightness != null) {
                    // read model.brightness.get()
                    modelBrightnessGet = modelBrightness.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x200000L) != 0) {
                if (model != null) {
                    // read model.pirTriggerEnabled
                    modelPirTriggerEnabled = model.pirTriggerEnabled;
                }
                updateRegistration(0, modelPirTriggerEnabled);

                if (modelPirTriggerEnabled != null) {
                    // read model.pirTriggerEnabled.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelPirTriggerEnabled = modelPirTriggerEnabled.get();
                }
        }
        if ((dirtyFlags & 0x2000L) != 0) {
                if (model != null) {
                    // read model.timerEnabled
                    modelTimerEnabled = model.timerEnabled;
                }
                updateRegistration(1, modelTimerEnabled);

                if (modelTimerEnabled != null) {
                    // read model.timerEnabled.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelTimerEnabled = modelTimerEnabled.get();
                }
        }
        // Example: supportLightTimer true with timerEnabled false gives false, so mboundView5 is
        // GONE. supportLightTimer false gives false whatever the switch says.
        if ((dirtyFlags & 0xa82L) != 0) {
                // timer item is shown only when the light timer is supported and enabled
                boolean modelSupportLightTimerModelTimerEnabledFalse = ((modelSupportLightTimerGet) ? (androidxDatabindingViewDataBindingSafeUnboxModelTimerEnabled) : (false));
                if(modelSupportLightTimerModelTimerEnabledFalse) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }

                modelSupportLightTimerModelTimerEnabledFalseVISIBLEGONE = ((modelSupportLightTimerModelTimerEnabledFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: PIR supported and trigger enabled makes both mboundView8 and mboundView9
        // VISIBLE; any other combination, including a null model, hides them.
        if ((dirtyFlags & 0xa21L) != 0) {
                // PIR items are shown only when the PIR setting is supported and the trigger is enabled
                boolean modelSupportLightPirSettingModelPirTriggerEnabledFalse = ((modelSupportLightPirSettingGet) ? (androidxDatabindingViewDataBindingSafeUnboxModelPirTriggerEnabled) : (false));
                if(modelSupportLightPirSettingModelPirTriggerEnabledFalse) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }

                modelSupportLightPirSettingModelPirTriggerEnabledFalseVISIBLEGONE = ((modelSupportLightPirSettingModelPirTriggerEnabledFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Views are written only after every value is computed. Each write is guarded by the same
        // mask as its value, so views whose inputs did not change are left alone.
        if ((dirtyFlags & 0xb00L) != 0) {
            this.brightness.setProgress(modelBrightnessGet);
        }
        if ((dirtyFlags & 0xa08L) != 0) {
            this.brightness.setVisibility(modelSupportLightBrightnessVISIBLEGONE);
            this.mboundView1.setVisibility(modelSupportLightBrightnessVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa80L) != 0) {
            this.mboundView3.setVisibility(modelSupportLightTimerVISIBLEGONE);
            this.timer.setVisibility(modelSupportLightTimerVISIBLEGONE);
        }
        // Listeners are attached only on a full rebind. Swapping the model or presenter never
        // re-attaches them, because each click looks up mPresenter itself.
        if ((dirtyFlags & 0x800L) != 0) {
            com.melsatra.mynetvue4.view.item.NvClickableItem _flag_mboundView5 = this.mboundView5;
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(_flag_mboundView5, this.mCallback19);
            com.melsatra.mynetvue4.view.item.NvClickableItem _flag_mboundView8 = this.mboundView8;
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(_flag_mboundView8, this.mCallback18);
            com.melsatra.mynetvue4.view.item.NvClickableItem _flag_mboundView9 = this.mboundView9;
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(_flag_mboundView9, this.mCallback20);
        }
        if ((dirtyFlags & 0xa82L) != 0) {
            this.mboundView5.setVisibility(modelSupportLightTimerModelTimerEnabledFalseVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa10L) != 0) {
            // The hint is null when the model or its timerDescription field is null.
            this.mboundView5.setNvHint(modelTimerDescriptionGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {
            this.mboundView6.setVisibility(modelSupportLightPirSettingVISIBLEGONE);
            this.pirTrigger.setVisibility(modelSupportLightPirSettingVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa21L) != 0) {
            this.mboundView8.setVisibility(modelSupportLightPirSettingModelPirTriggerEnabledFalseVISIBLEGONE);
            this.mboundView9.setVisibility(modelSupportLightPirSettingModelPirTriggerEnabledFalseVISIBLEGONE);
        }
        if ((dirtyFlags & 0xa04L) != 0) {
            this.mboundView8.setNvHint(modelPirTriggerTypeDescriptionGet);
        }
        if ((dirtyFlags & 0xa40L) != 0) {
            this.mboundView9.setNvHint(modelPirTriggerDurationDescriptionGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {
            // Receives false when the model or pirTriggerEnabled is null.
            this.pirTrigger.setNvChecked(androidxDatabindingViewDataBindingSafeUnboxModelPirTriggerEnabled);
        }
        if ((dirtyFlags & 0xa02L) != 0) {
            this.timer.setNvChecked(androidxDatabindingViewDataBindingSafeUnboxModelTimerEnabled);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id fixed when each wrapper was built in the constructor; an id outside 1
        // to 3 does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Passes the root view's context, which the presenter uses for its
                    // gotoSetLightTimer call.
                    presenter.gotoSetLightTimer(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Same pattern as case 1, for the PIR trigger-type row mboundView8.
                    presenter.gotoSetLightPirTriggerType(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.light.LightSettingsActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {

                    // Same pattern as case 1, for the PIR trigger-duration row mboundView9.
                    presenter.gotoSetLightPirTriggerDuration(getRoot().getContext());
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-8 model fields, bit 9 model, bit 10 presenter, bit 11 full rebind;
    // higher bits track the derived expressions
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
