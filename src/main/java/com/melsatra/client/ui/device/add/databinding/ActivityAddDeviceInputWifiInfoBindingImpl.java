/*
 * Binds an InputWiFiInfoModel to the Wi-Fi entry screen: the SSID, the band label with its colours
 * and background, the tips text, the password field, and which of two panels is shown. Setting the
 * model, or a change in any of its seven observables, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings then takes and clears those bits, reads only the observables whose bits
 * are set, registers each one in its slot, and pushes the values into the views. Password edits
 * flow back through ssidPwdTextAttrChanged into model.wifiPwd, and the checkbox callback toggles
 * the password field's visibility. mDirtyFlags is only touched inside synchronized(this).
 */
package com.melsatra.client.ui.device.add.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;
import com.melsatra.client.ui.device.add.generated.callback.OnCheckedChangeListener;

/**
 * Implements OnCheckedChangeListener.Listener so that mCallback1 can hand checkbox changes back to
 * this object.
 */
public class ActivityAddDeviceInputWifiInfoBindingImpl extends ActivityAddDeviceInputWifiInfoBinding implements OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // change_network and learn_more have ids but no bound expressions, so they take slots 9
        // and 10 of the 11 that mapBindings fills.
        sViewsWithIds.put(R.id.change_network, 9);
        sViewsWithIds.put(R.id.learn_more, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * Built in the constructor with source id 1. It is the only checked-change callback here.
     */
    @Nullable
    private final CompoundButton.OnCheckedChangeListener mCallback1;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener ssidPwdTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the password EditText's text changes and copies the text into model.wifiPwd.
        // If the model or its wifiPwd is null, the edit is dropped and nothing is stored.
        @Override
        public void onChange() {
            // Inverse of model.wifiPwd
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(ssidPwd);
            // localize variables for thread safety
            // model
            com.melsatra.client.ui.device.add.model.InputWiFiInfoModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.wifiPwd != null
            boolean modelWifiPwdJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelWifiPwdJavaLangObjectNull = (model.wifiPwd) != (null);
                if (modelWifiPwdJavaLangObjectNull) {

                    model.wifiPwd.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Bit layout: 0x1 is5GHz, 0x2 ssid, 0x4 wifiEnabled, 0x8 support5GInstructions, 0x10
     * gpsEnabled, 0x20 tips, 0x40 wifiPwd, 0x80 model, 0x100 full rebind. The constructor's
     * invalidateAll replaces the all-ones start with 0x100.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddDeviceInputWifiInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills an 11-slot array, one slot per bound or
        // id-bearing view. The private constructor then reads the views out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceInputWifiInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots, matching localFieldId cases 0 to 6 in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.pwdCb.setTag(null);
        this.ssidPwd.setTag(null);
        this.tips.setTag(null);
        this.txtBandwidth.setTag(null);
        this.txtSsid.setTag(null);
        // Links the root view to this binding so the binding can be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melsatra.client.ui.device.add.generated.callback.OnCheckedChangeListener(this, 1);
        // Schedules the first full bind (bit 0x100), which also attaches the checkbox and
        // text-watcher listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 alone is enough, because every apply mask in
                // executeBindings includes it, so the whole screen is rebound and the listeners
                // are attached.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any change until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the model variable is recognised. Any other id returns false, so the caller knows
        // it was not applied.
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.model.InputWiFiInfoModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.client.ui.device.add.model.InputWiFiInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x80 is part of every model-dependent mask, so a new model makes each field be
            // re-read and re-registered on the next pass. The listener bit 0x100 is not set, so
            // the listeners are not attached again.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is5GHz, 1 ssid, 2 wifiEnabled,
        // 3 support5GInstructions, 4 gpsEnabled, 5 tips, 6 wifiPwd. Each handler below sets its
        // slot's bit, from 0x1 up to 0x40.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIs5GHz((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelSsid((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelWifiEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSupport5GInstructions((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelGpsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelWifiPwd((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeModelIs5GHz(androidx.databinding.ObservableBoolean Model, int fieldId) {
        // Only a BR._all notification counts as a change. Returning true tells the base class that
        // a rebind is needed; the other handlers follow the same pattern.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSsid(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWifiEnabled(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupport5GInstructions(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGpsEnabled(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWifiPwd(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits for the next pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        com.melsatra.client.ui.device.add.model.InputWiFiInfoModel model = mModel;
        // Each local defaults to false, null or 0, which is also the result when the model or an
        // observable is null.
        ObservableBoolean modelIs5GHz = null;
        boolean modelIs5GHzGet = false;
        int mboundView6TextColor = 0;
        java.lang.String modelIs5GHzBandwidth = null;
        int txtBandwidthTextColor = 0;
        Drawable txtBandwidthBackground = null;
        java.lang.String modelSsidGet = null;
        boolean modelSupport5GInstructionsGet = false;
        boolean modelGpsEnabledGet = false;
        java.lang.String modelTipsGet = null;
        java.lang.String modelWifiPwdGet = null;
        Drawable mboundView6DrawableEnd = null;
        boolean modelWifiEnabledGet = false;
        int mboundView1Visibility = 0;
        int mboundView3Visibility = 0;

        // 0x1ff covers every stored bit, and each block below tests its own mask. Example: if only
        // ssid changed (0x2), only 0x182 matches, so only txtSsid is updated.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // Example: with is5GHz true, the label is "5GHz" with the 5GHz colour and
                // background. With false or a null model, it is "2.4GHz" with the other colour and
                // background.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (model != null) {
                            // read model.is5GHz
                            modelIs5GHz = model.is5GHz;
                        }
                        updateRegistration(0, modelIs5GHz);

                        if (modelIs5GHz != null) {
                            // read model.is5GHz.get()
                            modelIs5GHzGet = modelIs5GHz.get();
                        }
                        // Bits above 0x1ff exist only in this local copy. They record which branch
                        // of a condition was taken, for checks later in the same pass.
                        if((dirtyFlags & 0x181L) != 0) {
                            if(modelIs5GHzGet) {
                                    dirtyFlags |= 0x400L;
                                    dirtyFlags |= 0x100000L;
                                    dirtyFlags |= 0x400000L;
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                                    dirtyFlags |= 0x80000L;
                                    dirtyFlags |= 0x200000L;
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                        if((dirtyFlags & 0x4000000L) != 0) {
                            if(modelIs5GHzGet) {
                                    dirtyFlags |= 0x40000L;
                            }
                            else {
                                    dirtyFlags |= 0x20000L;
                            }
                        }

                        // read model.is5GHz ? @color/NV_WiFiInfo_5GHz : @color/NV_WiFiInfo_Not_5GHz
                        mboundView6TextColor = modelIs5GHzGet ? getColorFromResource(mboundView6, R.color.NV_WiFiInfo_5GHz)
                                : getColorFromResource(mboundView6, R.color.NV_WiFiInfo_Not_5GHz);
                        // read model.is5GHz ? "5GHz" : "2.4GHz"
                        modelIs5GHzBandwidth = modelIs5GHzGet ? "5GHz" : "2.4GHz";
                        // read model.is5GHz ? @color/NV_WiFiInfo_5GHz : @color/NV_WiFiInfo_Not_5GHz
                        txtBandwidthTextColor = modelIs5GHzGet ? getColorFromResource(txtBandwidth, R.color.NV_WiFiInfo_5GHz)
                                : getColorFromResource(txtBandwidth, R.color.NV_WiFiInfo_Not_5GHz);
                        // read model.is5GHz ? @drawable/nv_adddev_wifi_5g_hz_bg : @drawable/nv_adddev_wifi_n5g_hz_bg
                        txtBandwidthBackground = AppCompatResources.getDrawable(txtBandwidth.getContext(),
                                modelIs5GHzGet ? R.drawable.nv_adddev_wifi_5g_hz_bg : R.drawable.nv_adddev_wifi_n5g_hz_bg);
                }
                // A null model or null ssid leaves modelSsidGet null, and that null is what
                // txtSsid receives.
                if ((dirtyFlags & 0x182L) != 0) {
                        ObservableField<java.lang.String> modelSsid = null;
                        if (model != null) {
                            // read model.ssid
                            modelSsid = model.ssid;
                        }
                        updateRegistration(1, modelSsid);

                        if (modelSsid != null) {
                            // read model.ssid.get()
                            modelSsidGet = modelSsid.get();
                        }
                }
                if ((dirtyFlags & 0x189L) != 0) {
                        ObservableBoolean modelSupport5GInstructions = null;
                        if (model != null) {
                            // read model.support5GInstructions
                            modelSupport5GInstructions = model.support5GInstructions;
                        }
                        updateRegistration(3, modelSupport5GInstructions);

                        if (modelSupport5GInstructions != null) {
                            // read model.support5GInstructions.get()
                            modelSupport5GInstructionsGet = modelSupport5GInstructions.get();
                        }

                        // 0x4000000 means the end icon must be chosen below; 0x2000000 means it is
                        // dropped.
                        if((dirtyFlags & 0x189L) != 0) {
                            if(modelSupport5GInstructionsGet) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                }
                if ((dirtyFlags & 0x194L) != 0) {
                        ObservableBoolean modelGpsEnabled = null;
                        if (model != null) {
                            // read model.gpsEnabled
                            modelGpsEnabled = model.gpsEnabled;
                        }
                        updateRegistration(4, modelGpsEnabled);

                        if (modelGpsEnabled != null) {
                            // read model.gpsEnabled.get()
                            modelGpsEnabledGet = modelGpsEnabled.get();
                        }

                        // 0x1000 is set only when GPS is on, and it alone gates the wifiEnabled
                        // read below.
                        if((dirtyFlags & 0x194L) != 0) {
                            if(modelGpsEnabledGet) {
                                    dirtyFlags |= 0x1000L;
                            }
                            else {
                                    dirtyFlags |= 0x800L;
                            }
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        ObservableField<java.lang.String> modelTips = null;
                        if (model != null) {
                            // read model.tips
                            modelTips = model.tips;
                        }
                        updateRegistration(5, modelTips);

                        if (modelTips != null) {
                            // read model.tips.get()
                            modelTipsGet = modelTips.get();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        ObservableField<java.lang.String> modelWifiPwd = null;
                        if (model != null) {
                            // read model.wifiPwd
                            modelWifiPwd = model.wifiPwd;
                        }
                        updateRegistration(6, modelWifiPwd);

                        if (modelWifiPwd != null) {
                            // read model.wifiPwd.get()
                            modelWifiPwdGet = modelWifiPwd.get();
                        }
                }
        }

        // support5GInstructions: the end drawable of mboundView6 depends on model.is5GHz
        if ((dirtyFlags & 0x4000000L) != 0) {
                // is5GHz is read again because this block can run when only support5GInstructions
                // changed (dirty 0x8). In that case the is5GHz block above was skipped, and
                // modelIs5GHzGet would still be false.
                if (model != null) {
                    // read model.is5GHz
                    modelIs5GHz = model.is5GHz;
                }
                updateRegistration(0, modelIs5GHz);

                if (modelIs5GHz != null) {
                    // read model.is5GHz.get()
                    modelIs5GHzGet = modelIs5GHz.get();
                }
                if((dirtyFlags & 0x181L) != 0) {
                    if(modelIs5GHzGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }
                if((dirtyFlags & 0x4000000L) != 0) {
                    if(modelIs5GHzGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read model.is5GHz ? @drawable/nv_adddev_question_warning_layers : @drawable/nv_adddev_question_layers
                mboundView6DrawableEnd = AppCompatResources.getDrawable(mboundView6.getContext(),
                        modelIs5GHzGet ? R.drawable.nv_adddev_question_warning_layers : R.drawable.nv_adddev_question_layers);
        }

        // wifiEnabled is read only when GPS is on. With GPS off, modelWifiEnabledGet stays false,
        // which gives the same panel result below.
        if ((dirtyFlags & 0x1000L) != 0) {
                ObservableBoolean modelWifiEnabled = null;
                if (model != null) {
                    // read model.wifiEnabled
                    modelWifiEnabled = model.wifiEnabled;
                }
                updateRegistration(2, modelWifiEnabled);

                if (modelWifiEnabled != null) {
                    // read model.wifiEnabled.get()
                    modelWifiEnabledGet = modelWifiEnabled.get();
                }
        }

        // Example: GPS on and Wi-Fi off gives false, so mboundView1 is VISIBLE and mboundView3 is
        // GONE. With both on, the two swap. Exactly one of the two panels is shown.
        if ((dirtyFlags & 0x194L) != 0) {
                // read model.gpsEnabled ? model.wifiEnabled : false
                boolean gpsAndWifiEnabled = modelGpsEnabledGet ? modelWifiEnabledGet : false;
                if((dirtyFlags & 0x194L) != 0) {
                    if(gpsAndWifiEnabled) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                mboundView3Visibility = gpsAndWifiEnabled ? View.VISIBLE : View.GONE;
                mboundView1Visibility = gpsAndWifiEnabled ? View.GONE : View.VISIBLE;
        }

        // read model.support5GInstructions ? (model.is5GHz ? warning : question) : null
        if ((dirtyFlags & 0x189L) == 0 || !modelSupport5GInstructionsGet) {
                // Without support5GInstructions the end icon is cleared. The null is applied only
                // when the 0x189 group is dirty.
                mboundView6DrawableEnd = null;
        }

        if ((dirtyFlags & 0x194L) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
            this.mboundView3.setVisibility(mboundView3Visibility);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            // The same tips string goes to both mboundView6 and tips.
            TextViewBindingAdapter.setText(this.mboundView6, modelTipsGet);
            TextViewBindingAdapter.setText(this.tips, modelTipsGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            // The colour, background and band label all come from the single is5GHz value read
            // above.
            this.mboundView6.setTextColor(mboundView6TextColor);
            ViewBindingAdapter.setBackground(this.txtBandwidth, txtBandwidthBackground);
            TextViewBindingAdapter.setText(this.txtBandwidth, modelIs5GHzBandwidth);
            this.txtBandwidth.setTextColor(txtBandwidthTextColor);
        }
        if ((dirtyFlags & 0x189L) != 0) {
            TextViewBindingAdapter.setDrawableEnd(this.mboundView6, mboundView6DrawableEnd);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full rebind (0x100), so a new model keeps the ones
            // already set. The text watcher feeds ssidPwdTextAttrChanged, which makes the password
            // two-way.
            CompoundButtonBindingAdapter.setListeners(this.pwdCb, mCallback1, null);
            TextViewBindingAdapter.setTextWatcher(this.ssidPwd, null, null, null, ssidPwdTextAttrChanged);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            // TextViewBindingAdapter.setText skips text equal to what is already shown, so writing
            // the model's password back does not loop through the watcher.
            TextViewBindingAdapter.setText(this.ssidPwd, modelWifiPwdGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.txtSsid, modelSsidGet);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // Passes the checkbox's checked state to ViewUtils.setEditTextVisibility for the password
        // field. sourceId is not read, since mCallback1 is the only source.
        ViewUtils.setEditTextVisibility(this.ssidPwd, callbackArg_1);
    }
}
