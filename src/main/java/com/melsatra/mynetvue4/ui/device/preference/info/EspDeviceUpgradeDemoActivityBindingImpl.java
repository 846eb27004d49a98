/*
 * Connects the firmware-upgrade demo screen's views to a Model and a Presenter. It pushes the
 * model's observable strings and booleans into edit fields, hints, texts, radio buttons and
 * visibility, and routes clicks and radio-button changes to presenter methods. All change tracking
 * runs through the bit mask mDirtyFlags: each of the 13 observed model fields owns one low bit, a
 * new model owns 0x2000, a new presenter 0x4000, and a full refresh 0x8000. Setters and field
 * listeners only set bits and request a rebind; executeBindings later takes and clears the mask
 * and updates just the views whose bits are set. Two edit fields also copy user text back into the
 * model through inverse listeners.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.utils.ObservableField2;
import com.melsatra.mynetvue4.view.NVEditText;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;

/**
 * Implements both wrapper listener interfaces, so every click or checked-change wrapper built in
 * the constructor calls back into this object with its numeric source id.
 */
public class EspDeviceUpgradeDemoActivityBindingImpl extends EspDeviceUpgradeDemoActivityBinding implements OnClickListener.Listener, OnCheckedChangeListener.Listener {

    /**
     * No included layouts and no id-only views are declared, so mapBindings gets null for both and
     * fills only the 22 tagged slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * mboundView10 and mboundView11 form a radio pair. mboundView10 is checked when
     * model.firmwareDownloaded is true and mboundView11 when it is false. Both report taps to
     * onFirmwareChannelChanged.
     */
    @NonNull
    private final RadioButton mboundView10;
    @NonNull
    private final RadioButton mboundView11;
    /**
     * Hidden (GONE) while model.firmwareDownloaded is true and shown otherwise, the opposite of
     * mboundView18.
     */
    @NonNull
    private final LinearLayout mboundView12;
    /**
     * Shows model.currentFirmware one way only: it gets no text-change listener, so typing here
     * never reaches the model.
     */
    @NonNull
    private final NVEditText mboundView13;
    /**
     * mboundView14 and mboundView16 both take model.newFirmware as their hint. Their clicks go to
     * getPatch and downloadPatch.
     */
    @NonNull
    private final NvClickableItem mboundView14;
    /**
     * Displays model.newFirmwareUrl, refreshed under mask 0xb000.
     */
    @NonNull
    private final AppCompatTextView mboundView15;
    @NonNull
    private final NvClickableItem mboundView16;
    /**
     * Two-way edit field for model.patchPath through mboundView17textAttrChanged, with tips taken
     * from model.patchPathTips.
     */
    @NonNull
    private final NVEditText mboundView17;
    /**
     * Visible only while model.firmwareDownloaded is true; its click goes to selectPatchPath.
     */
    @NonNull
    private final NvClickableItem mboundView18;
    /**
     * Click goes to sendFirmwarePatchFile through source id 13.
     */
    @NonNull
    private final NvClickableItem mboundView19;
    /**
     * mboundView2 and mboundView3 form a radio pair mirroring model.pickDevice: mboundView2 is
     * checked when it is true, and mboundView3 when it is false.
     */
    @NonNull
    private final RadioButton mboundView2;
    /**
     * Displays model.upgradeProgress as plain text.
     */
    @NonNull
    private final AppCompatTextView mboundView20;
    @NonNull
    private final RadioButton mboundView3;
    /**
     * Visible only while model.pickDevice is true. It shows model.serialNumber as its hint, and
     * its click goes to pickDevice.
     */
    @NonNull
    private final NvClickableItem mboundView4;
    /**
     * Visible only while model.pickDevice is false, the opposite of mboundView4.
     */
    @NonNull
    private final LinearLayout mboundView5;
    /**
     * Click goes to selectInputDeviceID through source id 5.
     */
    @NonNull
    private final NvClickableItem mboundView7;
    /**
     * Click goes to sendUpgradeCommand through source id 6.
     */
    @NonNull
    private final NvClickableItem mboundView8;
    // listeners
    private final View.OnClickListener mCallback148;
    /**
     * The wrappers are created once in the constructor and attached only in the 0x8000 pass. The
     * number in a field name is not the source id it carries; for example, mCallback148 carries id
     * 1 and mCallback160 carries id 13.
     */
    private final CompoundButton.OnCheckedChangeListener mCallback156;
    private final View.OnClickListener mCallback152;
    private final View.OnClickListener mCallback160;
    private final CompoundButton.OnCheckedChangeListener mCallback149;
    private final View.OnClickListener mCallback157;
    private final View.OnClickListener mCallback153;
    private final View.OnClickListener mCallback158;
    private final View.OnClickListener mCallback154;
    private final CompoundButton.OnCheckedChangeListener mCallback150;
    private final View.OnClickListener mCallback159;
    private final CompoundButton.OnCheckedChangeListener mCallback155;
    private final View.OnClickListener mCallback151;
    /**
     * Inverse binding for the input field. When its text changes, the new text is copied into
     * model.input. If the model or model.input is null, the edit is dropped instead of being
     * stored.
     */
    private InverseBindingListener inputtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.input.get()
            String modelInputGet = input.getNvEditText();
            // model.input != null
            boolean modelInputJavaLangObjectNull = false;
            // model.input
            ObservableField2<String> modelInput = null;
            // model
            EspDeviceUpgradeDemoActivity.Model model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            // mModel was read once into a local, so the null check and the write use the same
            // model even if setModel runs in between.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelInput = model.input;

                modelInputJavaLangObjectNull = (modelInput) != (null);
                if (modelInputJavaLangObjectNull) {

                    // Setting the field notifies its observers. Because executeBindings registered
                    // local id 9 on model.input, this sets bit 0x200, and the next pass writes the
                    // stored value back into the input field.
                    modelInput.set(((String) (modelInputGet)));
                }
            }
        }
    };
    /**
     * Same write-back for mboundView17 into model.patchPath, which is a plain ObservableField. A
     * null model or a null patchPath drops the text.
     */
    private InverseBindingListener mboundView17textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.patchPath.get()
            String modelPatchPathGet = mboundView17.getNvEditText();
            // model.patchPath != null
            boolean modelPatchPathJavaLangObjectNull = false;
            // model.patchPath
            ObservableField<String> modelPatchPath = null;
            // model
            EspDeviceUpgradeDemoActivity.Model model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                modelPatchPath = model.patchPath;

                modelPatchPathJavaLangObjectNull = (modelPatchPath) != (null);
                if (modelPatchPathJavaLangObjectNull) {

                    // This write reaches onChangeModelPatchPath under local id 1 and sets bit 0x2.
                    modelPatchPath.set(((String) (modelPatchPathGet)));
                }
            }
        }
    };
    // Dirty flag
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks root and returns a 22-slot array of the tagged views; the private
     * constructor reads each slot by index and casts it to its view type.
     */
    public EspDeviceUpgradeDemoActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private EspDeviceUpgradeDemoActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 13 is the number of observable local field ids, matching cases 0 to 12 in onFieldChange.
        // Slots 6, 9, 1 and 21 become the parent's input, itemConnectHotspot, titleBar and txtLog
        // fields.
        super(bindingComponent, root, 13
            , (NVEditText) bindings[6]
            , (NvClickableItem) bindings[9]
            , (NVTitleBar) bindings[1]
            , (AppCompatTextView) bindings[21]
            );
        // Clears the tag that let mapBindings locate each view; from here on the views are reached
        // through the fields.
        this.input.setTag(null);
        this.itemConnectHotspot.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (RadioButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (RadioButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (NVEditText) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (NvClickableItem) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (AppCompatTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (NvClickableItem) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (NVEditText) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (NvClickableItem) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (NvClickableItem) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (RadioButton) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (AppCompatTextView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView3 = (RadioButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (NvClickableItem) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (NvClickableItem) bindings[8];
        this.mboundView8.setTag(null);
        this.titleBar.setTag(null);
        this.txtLog.setTag(null);
        // Stores this binding on the root view, so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback148 = new OnClickListener(this, 1);
        // The second argument is the source id that the callback methods switch on. Ids 1, 4-7 and
        // 10-13 are clicks; ids 2, 3, 8 and 9 are checked changes.
        mCallback156 = new OnCheckedChangeListener(this, 9);
        mCallback152 = new OnClickListener(this, 5);
        mCallback160 = new OnClickListener(this, 13);
        mCallback149 = new OnCheckedChangeListener(this, 2);
        mCallback157 = new OnClickListener(this, 10);
        mCallback153 = new OnClickListener(this, 6);
        mCallback158 = new OnClickListener(this, 11);
        mCallback154 = new OnClickListener(this, 7);
        mCallback150 = new OnCheckedChangeListener(this, 3);
        mCallback159 = new OnClickListener(this, 12);
        mCallback155 = new OnCheckedChangeListener(this, 8);
        mCallback151 = new OnClickListener(this, 4);
        // Schedules the first pass with only bit 0x8000 set. That bit attaches the listeners, and
        // every value mask includes it, so all views get filled.
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x8000 rather than OR-ing into it, so the initial -1 of
     * mDirtyFlags is discarded. After this, only bits that setters or field changes add will
     * accumulate.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        // Asks for executeBindings to run later, not immediately, so several changes before that
        // pass are merged into one update.
        requestRebind();
    }

    /**
     * Reports true from any setter or field change until the next executeBindings zeroes the mask.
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
     * Generic setter keyed by variable id: 31 routes to setModel and 42 to setPresenter, the same
     * ids those setters pass to notifyPropertyChanged. Any other id returns false and changes
     * nothing. A value of the wrong type for 31 or 42 throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((EspDeviceUpgradeDemoActivity.Model) variable);
        }
        else if (42 == variableId) {
            setPresenter((EspDeviceUpgradeDemoActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets 0x2000, which every value mask includes. The next pass therefore rereads all 13 fields
     * from the new model and moves each registration to its observables. With a null model, texts
     * become null and both booleans read as false.
     */
    @Override
    public void setModel(@Nullable EspDeviceUpgradeDemoActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Sets 0x4000, which no section mask tests, so the rebind updates no view. The callbacks read
     * mPresenter when an event arrives, so a new presenter takes effect at the next tap.
     */
    @Override
    public void setPresenter(@Nullable EspDeviceUpgradeDemoActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings, so case n handles the
     * observable registered under n. Returning true asks for a rebind; an unknown id returns
     * false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelCurrentFirmware((ObservableField2<String>) object, fieldId);
            case 1 :
                return onChangeModelPatchPath((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelNewFirmware((ObservableField2<String>) object, fieldId);
            case 3 :
                return onChangeModelConnectedWiFi((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelInputTips((ObservableField2<String>) object, fieldId);
            case 5 :
                return onChangeModelFirmwareDownloaded((ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelUpgradeLog((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangeModelUpgradeProgress((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeModelSerialNumber((ObservableField<String>) object, fieldId);
            case 9 :
                return onChangeModelInput((ObservableField2<String>) object, fieldId);
            case 10 :
                return onChangeModelPatchPathTips((ObservableField2<String>) object, fieldId);
            case 11 :
                return onChangeModelPickDevice((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelNewFirmwareUrl((ObservableField2<String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the data binding id for "all properties", which a change to the whole
     * observable reports; any other fieldId is ignored. Each handler sets bit 1 << localFieldId:
     * id 0 gives 0x1, id 9 (input) gives 0x200, and id 12 (newFirmwareUrl) gives 0x1000.
     */
    private boolean onChangeModelCurrentFirmware(ObservableField2<String> ModelCurrentFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPatchPath(ObservableField<String> ModelPatchPath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNewFirmware(ObservableField2<String> ModelNewFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConnectedWiFi(ObservableField<String> ModelConnectedWiFi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelInputTips(ObservableField2<String> ModelInputTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Boolean fields use the same rule: id 5 gives 0x20, which drives four views in one section.
     */
    private boolean onChangeModelFirmwareDownloaded(ObservableBoolean ModelFirmwareDownloaded, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUpgradeLog(ObservableField<String> ModelUpgradeLog, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUpgradeProgress(ObservableField<String> ModelUpgradeProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSerialNumber(ObservableField<String> ModelSerialNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * This also catches changes written by inputtextAttrChanged, so user typing comes back here as
     * 0x200.
     */
    private boolean onChangeModelInput(ObservableField2<String> ModelInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPatchPathTips(ObservableField2<String> ModelPatchPathTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPickDevice(ObservableBoolean ModelPickDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x1000 is the only field bit with its own high mask, 0xb000, in executeBindings.
     */
    private boolean onChangeModelNewFirmwareUrl(ObservableField2<String> ModelNewFirmwareUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies the mask and zeroes it inside the lock. A change that arrives during the pass then
     * sets a fresh bit and triggers another pass instead of being lost. The pass reads every
     * needed value first, then writes only to the views whose masks match.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults stand in for anything not read: with a null model, every text stays null and
        // both booleans stay false.
        String modelUpgradeLogGet = null;
        boolean modelFirmwareDownloadedGet = false;
        String modelUpgradeProgressGet = null;
        EspDeviceUpgradeDemoActivity.Model model = mModel;
        ObservableField<String> modelSerialNumber = null;
        String modelConnectedWiFiGet = null;
        ObservableBoolean modelFirmwareDownloaded = null;
        boolean modelPickDeviceGet = false;
        ObservableBoolean modelPickDevice = null;
        ObservableField2<String> modelInput = null;
        String modelSerialNumberGet = null;
        int modelPickDeviceViewGONEViewVISIBLE = 0;
        int modelPickDeviceViewVISIBLEViewGONE = 0;
        boolean modelPickDeviceNot = false;
        int modelFirmwareDownloadedViewGONEViewVISIBLE = 0;
        int modelFirmwareDownloadedViewVISIBLEViewGONE = 0;
        boolean modelFirmwareDownloadedNot = false;
        ObservableField2<String> modelInputTips = null;
        String modelPatchPathTipsGet = null;
        ObservableField2<String> modelPatchPathTips = null;
        ObservableField2<String> modelNewFirmware = null;
        ObservableField<String> modelPatchPath = null;
        ObservableField2<String> modelNewFirmwareUrl = null;
        String modelNewFirmwareUrlGet = null;
        ObservableField2<String> modelCurrentFirmware = null;
        String modelCurrentFirmwareGet = null;
        String modelInputTipsGet = null;
        String modelPatchPathGet = null;
        ObservableField<String> modelConnectedWiFi = null;
        String modelNewFirmwareGet = null;
        ObservableField<String> modelUpgradeProgress = null;
        ObservableField<String> modelUpgradeLog = null;
        String modelInputGet = null;

        // Mask 0xb000 is 0x8000 | 0x2000 | 0x1000, so this runs on a full refresh, a new model, or
        // a newFirmwareUrl change. The other sections use 0xa000 plus their own field bit, for
        // example 0xa001 for currentFirmware.
        if ((dirtyFlags & 0xb000L) != 0) {

                if (model != null) {
                    // read model.newFirmwareUrl
                    modelNewFirmwareUrl = model.newFirmwareUrl;
                }
                // Registers local id 12 on the current observable so its later changes reach
                // onFieldChange. When the model is null this passes null, which drops the earlier
                // registration.
                updateRegistration(12, modelNewFirmwareUrl);


                if (modelNewFirmwareUrl != null) {
                    // read model.newFirmwareUrl.get()
                    modelNewFirmwareUrlGet = modelNewFirmwareUrl.get();
                }
        }
        if ((dirtyFlags & 0xa001L) != 0) {

                if (model != null) {
                    // read model.currentFirmware
                    modelCurrentFirmware = model.currentFirmware;
                }
                updateRegistration(0, modelCurrentFirmware);


                if (modelCurrentFirmware != null) {
                    // read model.currentFirmware.get()
                    modelCurrentFirmwareGet = modelCurrentFirmware.get();
                }
        }
        if ((dirtyFlags & 0xa004L) != 0) {

                if (model != null) {
                    // read model.newFirmware
                    modelNewFirmware = model.newFirmware;
                }
                updateRegistration(2, modelNewFirmware);


                if (modelNewFirmware != null) {
                    // read model.newFirmware.get()
                    modelNewFirmwareGet = modelNewFirmware.get();
                }
        }
        // patchPath runs under 0xa002. The value read here feeds mboundView17, whose own edits
        // returned through bit 0x2.
        if ((dirtyFlags & 0xa002L) != 0) {

                if (model != null) {
                    // read model.patchPath
                    modelPatchPath = model.patchPath;
                }
                updateRegistration(1, modelPatchPath);


                if (modelPatchPath != null) {
                    // read model.patchPath.get()
                    modelPatchPathGet = modelPatchPath.get();
                }
        }
        if ((dirtyFlags & 0xa400L) != 0) {

                if (model != null) {
                    // read model.patchPathTips
                    modelPatchPathTips = model.patchPathTips;
                }
                updateRegistration(10, modelPatchPathTips);


                if (modelPatchPathTips != null) {
                    // read model.patchPathTips.get()
                    modelPatchPathTipsGet = modelPatchPathTips.get();
                }
        }
        // Reads model.input for the input field under 0xa200. The same bit set by inverse writes
        // leads back to this section.
        if ((dirtyFlags & 0xa200L) != 0) {

                if (model != null) {
                    // read model.input
                    modelInput = model.input;
                }
                updateRegistration(9, modelInput);


                if (modelInput != null) {
                    // read model.input.get()
                    modelInputGet = modelInput.get();
                }
        }
        if ((dirtyFlags & 0xa008L) != 0) {

                if (model != null) {
                    // read model.connectedWiFi
                    modelConnectedWiFi = model.connectedWiFi;
                }
                updateRegistration(3, modelConnectedWiFi);


                if (modelConnectedWiFi != null) {
                    // read model.connectedWiFi.get()
                    modelConnectedWiFiGet = modelConnectedWiFi.get();
                }
        }
        if ((dirtyFlags & 0xa100L) != 0) {

                if (model != null) {
                    // read model.serialNumber
                    modelSerialNumber = model.serialNumber;
                }
                updateRegistration(8, modelSerialNumber);


                if (modelSerialNumber != null) {
                    // read model.serialNumber.get()
                    modelSerialNumberGet = modelSerialNumber.get();
                }
        }
        if ((dirtyFlags & 0xa010L) != 0) {

                if (model != null) {
                    // read model.inputTips
                    modelInputTips = model.inputTips;
                }
                updateRegistration(4, modelInputTips);


                if (modelInputTips != null) {
                    // read model.inputTips.get()
                    modelInputTipsGet = modelInputTips.get();
                }
        }
        if ((dirtyFlags & 0xa040L) != 0) {

                if (model != null) {
                    // read model.upgradeLog
                    modelUpgradeLog = model.upgradeLog;
                }
                updateRegistration(6, modelUpgradeLog);


                if (modelUpgradeLog != null) {
                    // read model.upgradeLog.get()
                    modelUpgradeLogGet = modelUpgradeLog.get();
                }
        }
        if ((dirtyFlags & 0xa080L) != 0) {

                if (model != null) {
                    // read model.upgradeProgress
                    modelUpgradeProgress = model.upgradeProgress;
                }
                updateRegistration(7, modelUpgradeProgress);


                if (modelUpgradeProgress != null) {
                    // read model.upgradeProgress.get()
                    modelUpgradeProgressGet = modelUpgradeProgress.get();
                }
        }
        // One boolean drives three values. For example, true makes mboundView12 GONE, mboundView18
        // VISIBLE and mboundView11 unchecked; false reverses all three.
        if ((dirtyFlags & 0xa020L) != 0) {

                if (model != null) {
                    // read model.firmwareDownloaded
                    modelFirmwareDownloaded = model.firmwareDownloaded;
                }
                updateRegistration(5, modelFirmwareDownloaded);


                if (modelFirmwareDownloaded != null) {
                    // read model.firmwareDownloaded.get()
                    modelFirmwareDownloadedGet = modelFirmwareDownloaded.get();
                }
            if((dirtyFlags & 0xa020L) != 0) {
                if(modelFirmwareDownloadedGet) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000L;
                }
            }


                // read model.firmwareDownloaded.get() ? View.GONE : View.VISIBLE
                modelFirmwareDownloadedViewGONEViewVISIBLE = ((modelFirmwareDownloadedGet) ? (View.GONE) : (View.VISIBLE));
                // read model.firmwareDownloaded.get() ? View.VISIBLE : View.GONE
                modelFirmwareDownloadedViewVISIBLEViewGONE = ((modelFirmwareDownloadedGet) ? (View.VISIBLE) : (View.GONE));
                // read !model.firmwareDownloaded.get()
                modelFirmwareDownloadedNot = !modelFirmwareDownloadedGet;
        }
        // Same pattern for pickDevice. True shows mboundView4, hides mboundView5, and checks
        // mboundView2 instead of mboundView3.
        if ((dirtyFlags & 0xa800L) != 0) {

                if (model != null) {
                    // read model.pickDevice
                    modelPickDevice = model.pickDevice;
                }
                updateRegistration(11, modelPickDevice);


                if (modelPickDevice != null) {
                    // read model.pickDevice.get()
                    modelPickDeviceGet = modelPickDevice.get();
                }
            if((dirtyFlags & 0xa800L) != 0) {
                if(modelPickDeviceGet) {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
            }


                // read model.pickDevice.get() ? View.GONE : View.VISIBLE
                modelPickDeviceViewGONEViewVISIBLE = ((modelPickDeviceGet) ? (View.GONE) : (View.VISIBLE));
                // read model.pickDevice.get() ? View.VISIBLE : View.GONE
                modelPickDeviceViewVISIBLEViewGONE = ((modelPickDeviceGet) ? (View.VISIBLE) : (View.GONE));
                // read !model.pickDevice.get()
                modelPickDeviceNot = !modelPickDeviceGet;
        }
        // The write phase starts here and uses only the values read above, under the same masks as
        // the read sections.
        if ((dirtyFlags & 0xa200L) != 0) {

            this.input.setNvEditText(modelInputGet);
        }
        // Runs only on a full refresh. It attaches both inverse listeners and all thirteen
        // wrappers once, since they never change. A new model or presenter does not reattach them.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.input.setTextAttrChanged(inputtextAttrChanged);
            this.input.setNvEditTextType(0);
            NvBindingUtils.setOnClick(this.itemConnectHotspot, mCallback154);
            // The inverse listener is null, so a radio button's checked state is never written
            // back to the model here. Taps reach the presenter only through the wrapper.
            CompoundButtonBindingAdapter.setListeners(this.mboundView10, mCallback155, (InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.mboundView11, mCallback156, (InverseBindingListener)null);
            this.mboundView13.setNvEditTextType(0);
            NvBindingUtils.setOnClick(this.mboundView14, mCallback157);
            NvBindingUtils.setOnClick(this.mboundView16, mCallback158);
            this.mboundView17.setTextAttrChanged(mboundView17textAttrChanged);
            this.mboundView17.setNvEditTextType(0);
            NvBindingUtils.setOnClick(this.mboundView18, mCallback159);
            NvBindingUtils.setOnClick(this.mboundView19, mCallback160);
            CompoundButtonBindingAdapter.setListeners(this.mboundView2, mCallback149, (InverseBindingListener)null);
            CompoundButtonBindingAdapter.setListeners(this.mboundView3, mCallback150, (InverseBindingListener)null);
            NvBindingUtils.setOnClick(this.mboundView4, mCallback151);
            NvBindingUtils.setOnClick(this.mboundView7, mCallback152);
            NvBindingUtils.setOnClick(this.mboundView8, mCallback153);
            // The title bar's left button carries source id 1, which leads to onBackBtnClick.
            this.titleBar.setOnLeftBtnClick(mCallback148);
        }
        if ((dirtyFlags & 0xa010L) != 0) {

            this.input.setNvEditTextTips(modelInputTipsGet);
        }
        if ((dirtyFlags & 0xa008L) != 0) {

            this.itemConnectHotspot.setNvHint(modelConnectedWiFiGet);
        }
        // Applies the firmwareDownloaded values, so the radio pair and both visibility states
        // always change together.
        if ((dirtyFlags & 0xa020L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView10, modelFirmwareDownloadedGet);
            CompoundButtonBindingAdapter.setChecked(this.mboundView11, modelFirmwareDownloadedNot);
            this.mboundView12.setVisibility(modelFirmwareDownloadedViewGONEViewVISIBLE);
            this.mboundView18.setVisibility(modelFirmwareDownloadedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            this.mboundView13.setNvEditText(modelCurrentFirmwareGet);
        }
        if ((dirtyFlags & 0xa004L) != 0) {

            // One value feeds two hints, so both items always show the same newFirmware text.
            this.mboundView14.setNvHint(modelNewFirmwareGet);
            this.mboundView16.setNvHint(modelNewFirmwareGet);
        }
        if ((dirtyFlags & 0xb000L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, modelNewFirmwareUrlGet);
        }
        if ((dirtyFlags & 0xa002L) != 0) {

            this.mboundView17.setNvEditText(modelPatchPathGet);
        }
        if ((dirtyFlags & 0xa400L) != 0) {

            this.mboundView17.setNvEditTextTips(modelPatchPathTipsGet);
        }
        // Applies the pickDevice values in one step, keeping the radio pair and the two panels
        // consistent.
        if ((dirtyFlags & 0xa800L) != 0) {

            CompoundButtonBindingAdapter.setChecked(this.mboundView2, modelPickDeviceGet);
            CompoundButtonBindingAdapter.setChecked(this.mboundView3, modelPickDeviceNot);
            this.mboundView4.setVisibility(modelPickDeviceViewVISIBLEViewGONE);
            this.mboundView5.setVisibility(modelPickDeviceViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa080L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView20, modelUpgradeProgressGet);
        }
        if ((dirtyFlags & 0xa100L) != 0) {

            this.mboundView4.setNvHint(modelSerialNumberGet);
        }
        // The log text view is refreshed whenever model.upgradeLog changes (bit 0x40).
        if ((dirtyFlags & 0xa040L) != 0) {

            TextViewBindingAdapter.setText(this.txtLog, modelUpgradeLogGet);
        }
    }
    /**
     * Dispatches a click by source id to one presenter method, passing the clicked view. 1 is
     * onBackBtnClick, 4 pickDevice, 5 selectInputDeviceID, 6 sendUpgradeCommand, 7
     * connectToDeviceHotspot, 10 getPatch, 11 downloadPatch, 12 selectPatchPath and 13
     * sendFirmwarePatchFile. mPresenter is read once; if it is null the click is ignored, and an
     * unlisted id does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        EspDeviceUpgradeDemoActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        switch(sourceId) {
            case 7: {
                // presenter.connectToDeviceHotspot(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.connectToDeviceHotspot(callbackArg_0);
                }
                break;
            }
            case 10: {
                // presenter.getPatch(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.getPatch(callbackArg_0);
                }
                break;
            }
            case 13: {
                // presenter.sendFirmwarePatchFile(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.sendFirmwarePatchFile(callbackArg_0);
                }
                break;
            }
            case 6: {
                // presenter.sendUpgradeCommand(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.sendUpgradeCommand(callbackArg_0);
                }
                break;
            }
            case 1: {
                // presenter.onBackBtnClick(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBackBtnClick(callbackArg_0);
                }
                break;
            }
            case 5: {
                // presenter.selectInputDeviceID(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectInputDeviceID(callbackArg_0);
                }
                break;
            }
            case 4: {
                // presenter.pickDevice(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.pickDevice(callbackArg_0);
                }
                break;
            }
            case 12: {
                // presenter.selectPatchPath(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.selectPatchPath(callbackArg_0);
                }
                break;
            }
            case 11: {
                // presenter.downloadPatch(callbackArg_0)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.downloadPatch(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Two radio pairs share two presenter methods. Ids 2 and 8 pass the button's checked state
     * unchanged; ids 3 and 9 pass its negation. A null presenter makes the change a no-op.
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        EspDeviceUpgradeDemoActivity.Presenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull_1 = false;
        // presenter != null
        boolean presenterJavaLangObjectNull1 = false;
        // presenter
        EspDeviceUpgradeDemoActivity.Presenter presenter_1 = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull_2 = false;




        switch(sourceId) {
            case 3: {
                // presenter.onDeviceChannelChanged(callbackArg_0, !callbackArg_1)
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    // For example, when mboundView3 becomes checked, callbackArg_1 is true and the
                    // presenter receives false, the same value the pickDevice == false state it
                    // mirrors.
                    presenter.onDeviceChannelChanged(callbackArg_0, !(callbackArg_1));
                }
                break;
            }
            case 2: {
                // presenter.onDeviceChannelChanged(callbackArg_0, callbackArg_1)
                presenterJavaLangObjectNull_1 = (presenter) != (null);
                if (presenterJavaLangObjectNull_1) {




                    presenter.onDeviceChannelChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 8: {
                // presenter.onFirmwareChannelChanged(callbackArg_0, callbackArg_1)
                presenterJavaLangObjectNull1 = (presenter_1) != (null);
                if (presenterJavaLangObjectNull1) {




                    // Cases 8 and 9 use presenter_1, a second read of mPresenter taken at entry,
                    // rather than presenter.
                    presenter_1.onFirmwareChannelChanged(callbackArg_0, callbackArg_1);
                }
                break;
            }
            case 9: {
                // presenter.onFirmwareChannelChanged(callbackArg_0, !callbackArg_1)
                presenterJavaLangObjectNull_2 = (presenter_1) != (null);
                if (presenterJavaLangObjectNull_2) {




                    // When mboundView11 becomes checked, onFirmwareChannelChanged receives false,
                    // matching the firmwareDownloaded == false state that checks mboundView11.
                    presenter_1.onFirmwareChannelChanged(callbackArg_0, !(callbackArg_1));
                }
                break;
            }
        }
    }
}
