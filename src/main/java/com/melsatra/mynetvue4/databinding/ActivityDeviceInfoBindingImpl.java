/*
 * Binds a device-information screen to a DeviceInfoModel and a DeviceInfoPresenter through Android
 * data binding. Setters and observable-change callbacks only set bits in a shared dirty mask under
 * the object lock, then ask for a rebind. executeBindings later copies and clears that mask, reads
 * only the model values whose bits are set, and pushes hints, visibility and badges into the
 * views. The low thirteen bits track observable model fields, 0x2000 the model, 0x4000 the
 * presenter and 0x8000 a full invalidate; higher bits live only inside one executeBindings run and
 * record which side of a conditional was taken, so values are read lazily. Clicks from five views
 * reach one callback method, which dispatches on a source id to the presenter current at click
 * time.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Serves as the listener target for the generated OnClickListener wrappers built in the
 * constructor, so one method receives the clicks from all five clickable views.
 */
public class ActivityDeviceInfoBindingImpl extends ActivityDeviceInfoBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts; it is passed to mapBindings together with
     * sViewsWithIds.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expressions to slots in the bindings array; these
        // two take the top slots 14 and 15, above slots 0 to 13 used by bound views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_model_container, 14);
        sViewsWithIds.put(R.id.imgDeviceModel, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Item in slot 10 whose hint shows model.ipv4WLAN.value and whose visibility follows
     * model.ipv4WLAN.visible.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView10;
    /**
     * Item in slot 11 whose hint shows model.ipv4LAN.value and whose visibility follows
     * model.ipv4LAN.visible.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView11;
    /**
     * Text view in slot 13, shown only while model.showUpgradeFirmwareTips is true and GONE
     * otherwise.
     */
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Item in slot 2 showing the device serial number; clicking it reaches
     * presenter.copyToClipboard through source id 2.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView2;
    /**
     * Item in slot 3 whose hint is the plain model.deviceModel field, refreshed only when the
     * model is set or all bindings are invalidated.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView3;
    /**
     * Item in slot 5 showing the network name: the Wi-Fi SSID, the wired label, or null.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView5;
    /**
     * Item in slot 6 showing the short firmware string; clicking it reaches
     * presenter.copyToClipboard through source id 4.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView6;
    /**
     * Item in slot 7 showing the visible owner name; it is GONE when both the model's owner flag
     * and isBound are true.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView7;
    /**
     * Item in slot 8 whose hint and visibility follow model.macWLAN.value and
     * model.macWLAN.visible.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView8;
    /**
     * Item in slot 9 whose hint and visibility follow model.macLAN.value and model.macLAN.visible.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback43;
    /**
     * Each click wrapper carries the fixed source id given in the constructor, and
     * _internalCallbackOnClick switches on it: mCallback40 is id 1, mCallback41 id 2, mCallback42
     * id 3, mCallback43 id 4, mCallback44 id 5.
     */
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback44;
    private final android.view.View.OnClickListener mCallback40;
    private final android.view.View.OnClickListener mCallback41;

    /**
     * mapBindings walks the inflated root and fills a 16-slot array, slots 0 to 15, with the views
     * it finds; the private constructor then casts and stores them.
     */
    public ActivityDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 13 reserves observable slots for local field ids 0 to 12, matching the cases in
        // onFieldChange; the five views passed here, from slots 14, 15, 4, 12 and 1, are kept by
        // the superclass.
        super(bindingComponent, root, 13
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[4]
            , (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[12]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Each bound view's tag is reset to null once the views are mapped, and setRootTag then
        // links the root view to this binding.
        this.itemDeviceName.setTag(null);
        this.itemFirmwareUpgrade.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[9];
        this.mboundView9.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        // These source ids must match the cases in _internalCallbackOnClick: 4 copies from the
        // firmware item, 3 renames the device, 5 checks firmware, 1 is the title bar's back button
        // and 2 copies from the serial-number item.
        mCallback42 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback44 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        mCallback40 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Sets the dirty mask to the full-invalidate bit, so the first executeBindings wires the
        // click listeners and reads every model value.
        invalidateAll();
    }

    /**
     * Overwrites, not ORs, the mask with 0x8000, which replaces the all-ones starting value; every
     * low-bit mask tested in executeBindings includes 0x8000, and it is the only bit that attaches
     * the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports pending work from this binding's own dirty mask alone, since there are no included
     * child bindings to check.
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
     * Generic setter keyed by variable id: 31 is the model and 42 the presenter; any other id is
     * ignored and reported as false, so the caller knows the variable was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model and marks 0x2000, which every model-reading mask includes, so the next pass
     * re-reads all model values, re-registers every observable slot, and announces property 31
     * before scheduling the rebind.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * Marks 0x4000, but no mask in executeBindings tests that bit, so a presenter-only change
     * redraws nothing; the click handler reads mPresenter when a click happens, so the new
     * presenter takes effect at the next click.
     */
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    /**
     * Called when an observable registered through updateRegistration changes; localFieldId is the
     * slot used at registration, 0 to 12, and picks the handler that sets bit 1 << localFieldId,
     * for example slot 7 (model.device) sets 0x80; unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowUpgradeFirmwareTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIpv4WLANValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNewFirmwarePrepared((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIpv4LANVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelMacLANValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelIpv4LANValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelMacWLANVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelDevice((androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode>) object, fieldId);
            case 8 :
                return onChangeModelMacWLANValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeModelFirmwareBadge((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelMacLANVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelSupportUpgradeFirmware((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelIpv4WLANVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows this shape: only a whole-object change (fieldId 0) sets its bit
     * and returns true, telling the base class the binding is dirty; any other field id returns
     * false and leaves the mask alone.
     */
    private boolean onChangeModelShowUpgradeFirmwareTips(androidx.databinding.ObservableBoolean ModelShowUpgradeFirmwareTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIpv4WLANValue(androidx.databinding.ObservableField<java.lang.String> ModelIpv4WLANValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNewFirmwarePrepared(androidx.databinding.ObservableBoolean ModelNewFirmwarePrepared, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIpv4LANVisible(androidx.databinding.ObservableBoolean ModelIpv4LANVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMacLANValue(androidx.databinding.ObservableField<java.lang.String> ModelMacLANValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIpv4LANValue(androidx.databinding.ObservableField<java.lang.String> ModelIpv4LANValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMacWLANVisible(androidx.databinding.ObservableBoolean ModelMacWLANVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 7 covers the whole device object, so its bit 0x80 refreshes serial number, owner name,
     * firmware and network name together.
     */
    private boolean onChangeModelDevice(androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode> ModelDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMacWLANValue(androidx.databinding.ObservableField<java.lang.String> ModelMacWLANValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFirmwareBadge(androidx.databinding.ObservableField<java.lang.String> ModelFirmwareBadge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMacLANVisible(androidx.databinding.ObservableBoolean ModelMacLANVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportUpgradeFirmware(androidx.databinding.ObservableBoolean ModelSupportUpgradeFirmware, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIpv4WLANVisible(androidx.databinding.ObservableBoolean ModelIpv4WLANVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read the model values whose bits are dirty, derive values such as
     * visibility constants, then call view setters guarded by the same masks, so views whose
     * inputs did not change are not set again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask in one locked step, so changes that arrive while this
            // pass runs set fresh bits and lead to another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at 0, false or null; when the model or an observable is null, flags stay
        // false and strings null, so for example a null model binds every visibility-driven item
        // as GONE.
        int modelShowUpgradeFirmwareTipsViewVISIBLEViewGONE = 0;
        java.lang.String modelIpv4WLANValue = null;
        java.lang.String modelMacLANValue = null;
        boolean modelNewFirmwarePrepared = false;
        boolean modelMacLANVisible = false;
        int modelIpv4LANVisibleViewVISIBLEViewGONE = 0;
        boolean modelMacWLANVisible = false;
        int modelMacWLANVisibleViewVISIBLEViewGONE = 0;
        java.lang.String modelDeviceSerialNumber = null;
        boolean modelDeviceSupportEth = false;
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode modelDevice = null;
        java.lang.String modelDeviceVisibleOwnerName = null;
        boolean mIsOwner = false;
        int modelIsOwnerSupportUpgradeFirmwareViewVISIBLEViewGONE = 0;
        boolean modelIsOwnerSupportUpgradeFirmware = false;
        int modelIpv4WLANVisibleViewVISIBLEViewGONE = 0;
        boolean modelIpv4WLANVisible = false;
        java.lang.String modelMacWLANValue = null;
        java.lang.String modelDeviceShortFirmware = null;
        boolean modelIpv4LANVisible = false;
        java.lang.String modelFirmwareBadge = null;
        java.lang.String modelNewFirmwarePreparedModelFirmwareBadge = null;
        java.lang.String modelDeviceModel = null;
        java.lang.String modelIpv4LANValue = null;
        int modelIsOwnerIsBoundViewGONEViewVISIBLE = 0;
        boolean modelIsOwnerIsBound = false;
        boolean modelSupportUpgradeFirmware = false;
        int modelMacLANVisibleViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel.NetworkItem modelMacWLAN = null;
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel.NetworkItem modelIpv4WLAN = null;
        androidx.databinding.ObservableBoolean modelMacWLANVisible1 = null;
        java.lang.String modelDeviceWifiSSID = null;
        boolean modelDeviceWifiSSIDJavaLangObjectNull = false;
        // mPresenter and mModel are read once into locals, so the whole pass works on a single
        // model reference even if a setter runs meanwhile.
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> modelMacWLANValue1 = null;
        androidx.databinding.ObservableBoolean modelNewFirmwarePrepared1 = null;
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel model = mModel;
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel.NetworkItem modelMacLAN = null;
        java.lang.String modelDeviceSupportEthWiredModelDeviceWifiSSID = null;
        java.lang.String modelDeviceNetworkName = null;
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoModel.NetworkItem modelIpv4LAN = null;
        androidx.databinding.ObservableBoolean modelSupportUpgradeFirmware1 = null;
        androidx.databinding.ObservableBoolean modelIpv4LANVisible1 = null;
        boolean isBound = false;
        androidx.databinding.ObservableField<java.lang.String> modelFirmwareBadge1 = null;
        boolean modelShowUpgradeFirmwareTips = false;
        androidx.databinding.ObservableBoolean modelMacLANVisible1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelIpv4WLANValue1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelIpv4LANValue1 = null;
        androidx.databinding.ObservableField<java.lang.String> modelMacLANValue1 = null;
        androidx.databinding.ObservableBoolean modelShowUpgradeFirmwareTips1 = null;
        androidx.databinding.ObservableBoolean modelIpv4WLANVisible1 = null;
        androidx.databinding.ObservableField<com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode> modelDevice2 = null;

        // 0xbfff is every low bit except the presenter's 0x4000, so a presenter-only change skips
        // all model reads.
        if ((dirtyFlags & 0xbfffL) != 0) {


            // Mask 0xa001 is this observable's bit 0x1 plus the model bit 0x2000 and the
            // invalidate bit 0x8000; the blocks below follow the same pattern with their own field
            // bits.
            if ((dirtyFlags & 0xa001L) != 0) {

                    if (model != null) {
                        // read model.showUpgradeFirmwareTips
                        modelShowUpgradeFirmwareTips1 = model.showUpgradeFirmwareTips;
                    }
                    // Registers slot 0 on whichever observable is current, so replacing the model
                    // moves change tracking to the new model's field.
                    updateRegistration(0, modelShowUpgradeFirmwareTips1);


                    if (modelShowUpgradeFirmwareTips1 != null) {
                        // read model.showUpgradeFirmwareTips.get()
                        modelShowUpgradeFirmwareTips = modelShowUpgradeFirmwareTips1.get();
                    }
                // Records the branch taken, 0x200000000 for true and 0x100000000 for false, in the
                // local copy only; these high bits never enter mDirtyFlags.
                if((dirtyFlags & 0xa001L) != 0) {
                    if(modelShowUpgradeFirmwareTips) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }


                    // read model.showUpgradeFirmwareTips ? View.VISIBLE : View.GONE
                    modelShowUpgradeFirmwareTipsViewVISIBLEViewGONE = ((modelShowUpgradeFirmwareTips) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Block for newFirmwarePrepared (bit 0x4); its mask also holds firmwareBadge's 0x200,
            // so a badge change re-reads the prepared flag, which decides whether the badge is
            // shown.
            if ((dirtyFlags & 0xa204L) != 0) {

                    if (model != null) {
                        // read model.newFirmwarePrepared
                        modelNewFirmwarePrepared1 = model.newFirmwarePrepared;
                    }
                    updateRegistration(2, modelNewFirmwarePrepared1);


                    if (modelNewFirmwarePrepared1 != null) {
                        // read model.newFirmwarePrepared.get()
                        modelNewFirmwarePrepared = modelNewFirmwarePrepared1.get();
                    }
                // True sets 0x2000000000, which later allows reading firmwareBadge; false leaves
                // the badge unread and the computed badge text null.
                if((dirtyFlags & 0xa204L) != 0) {
                    if(modelNewFirmwarePrepared) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }
            }
            // Device block (bit 0x80): reads the device object and its strings; a null observable
            // or null device leaves serial number, owner name, firmware and SSID null.
            if ((dirtyFlags & 0xa080L) != 0) {

                    if (model != null) {
                        // read model.device
                        modelDevice2 = model.device;
                    }
                    updateRegistration(7, modelDevice2);


                    if (modelDevice2 != null) {
                        // read model.device.get()
                        modelDevice = modelDevice2.get();
                    }


                    if (modelDevice != null) {
                        // read model.device.serialNumber
                        modelDeviceSerialNumber = modelDevice.getSerialNumber();
                        // read model.device.visibleOwnerName
                        modelDeviceVisibleOwnerName = modelDevice.getVisibleOwnerName();
                        // read model.device.wifiSSID
                        modelDeviceWifiSSID = modelDevice.wifiSSID;
                        // read model.device.shortFirmware
                        modelDeviceShortFirmware = modelDevice.getShortFirmware();
                    }


                    // read model.device.wifiSSID == null
                    modelDeviceWifiSSIDJavaLangObjectNull = (modelDeviceWifiSSID) == (null);
                // Branch bits for the SSID test: 0x200000 when wifiSSID is null, so Ethernet
                // support is checked later, and 0x100000 when it is present.
                if((dirtyFlags & 0xa080L) != 0) {
                    if(modelDeviceWifiSSIDJavaLangObjectNull) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
            }
            // Reads model.macWLAN once for both of its slots; each nested block runs only for its
            // own bit, visible 0x40 or value 0x100, or for model or invalidate.
            if ((dirtyFlags & 0xa140L) != 0) {

                    if (model != null) {
                        // read model.macWLAN
                        modelMacWLAN = model.macWLAN;
                    }
                if ((dirtyFlags & 0xa040L) != 0) {

                        if (modelMacWLAN != null) {
                            // read model.macWLAN.visible
                            modelMacWLANVisible1 = modelMacWLAN.visible;
                        }
                        updateRegistration(6, modelMacWLANVisible1);


                        if (modelMacWLANVisible1 != null) {
                            // read model.macWLAN.visible.get()
                            modelMacWLANVisible = modelMacWLANVisible1.get();
                        }
                    if((dirtyFlags & 0xa040L) != 0) {
                        if(modelMacWLANVisible) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                        // read model.macWLAN.visible ? View.VISIBLE : View.GONE
                        modelMacWLANVisibleViewVISIBLEViewGONE = ((modelMacWLANVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa100L) != 0) {

                        if (modelMacWLAN != null) {
                            // read model.macWLAN.value
                            modelMacWLANValue1 = modelMacWLAN.value;
                        }
                        updateRegistration(8, modelMacWLANValue1);


                        if (modelMacWLANValue1 != null) {
                            // read model.macWLAN.value.get()
                            modelMacWLANValue = modelMacWLANValue1.get();
                        }
                }
            }
            // mIsOwner is a plain field with no observable registration, so it is re-read only on
            // model set, invalidate, or a supportUpgradeFirmware change (0x800).
            if ((dirtyFlags & 0xa800L) != 0) {

                    if (model != null) {
                        // read model.isOwner
                        mIsOwner = model.mIsOwner;
                    }
                // 0x20000 marks owner true and later allows reading supportUpgradeFirmware;
                // 0x10000 marks false.
                if((dirtyFlags & 0xa800L) != 0) {
                    if(mIsOwner) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // Only on model set or invalidate, 0x8000000 marks owner true and later allows
                // reading isBound, so a supportUpgradeFirmware-only change does not recompute
                // isBound.
                if((dirtyFlags & 0xa000L) != 0) {
                    if(mIsOwner) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
            }
            // 0xb002 joins the ipv4WLAN value bit 0x2 and visible bit 0x1000; a visible-only
            // change (0x1000) passes 0xb000 but fails 0xa002, so the value is neither re-read nor
            // re-set.
            if ((dirtyFlags & 0xb002L) != 0) {

                    if (model != null) {
                        // read model.ipv4WLAN
                        modelIpv4WLAN = model.ipv4WLAN;
                    }
                if ((dirtyFlags & 0xa002L) != 0) {

                        if (modelIpv4WLAN != null) {
                            // read model.ipv4WLAN.value
                            modelIpv4WLANValue1 = modelIpv4WLAN.value;
                        }
                        updateRegistration(1, modelIpv4WLANValue1);


                        if (modelIpv4WLANValue1 != null) {
                            // read model.ipv4WLAN.value.get()
                            modelIpv4WLANValue = modelIpv4WLANValue1.get();
                        }
                }
                if ((dirtyFlags & 0xb000L) != 0) {

                        if (modelIpv4WLAN != null) {
                            // read model.ipv4WLAN.visible
                            modelIpv4WLANVisible1 = modelIpv4WLAN.visible;
                        }
                        updateRegistration(12, modelIpv4WLANVisible1);


                        if (modelIpv4WLANVisible1 != null) {
                            // read model.ipv4WLAN.visible.get()
                            modelIpv4WLANVisible = modelIpv4WLANVisible1.get();
                        }
                    if((dirtyFlags & 0xb000L) != 0) {
                        if(modelIpv4WLANVisible) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read model.ipv4WLAN.visible ? View.VISIBLE : View.GONE
                        modelIpv4WLANVisibleViewVISIBLEViewGONE = ((modelIpv4WLANVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // ipv4LAN uses bit 0x8 for visible and 0x20 for value, combined with model and
            // invalidate as 0xa028.
            if ((dirtyFlags & 0xa028L) != 0) {

                    if (model != null) {
                        // read model.ipv4LAN
                        modelIpv4LAN = model.ipv4LAN;
                    }
                if ((dirtyFlags & 0xa008L) != 0) {

                        if (modelIpv4LAN != null) {
                            // read model.ipv4LAN.visible
                            modelIpv4LANVisible1 = modelIpv4LAN.visible;
                        }
                        updateRegistration(3, modelIpv4LANVisible1);


                        if (modelIpv4LANVisible1 != null) {
                            // read model.ipv4LAN.visible.get()
                            modelIpv4LANVisible = modelIpv4LANVisible1.get();
                        }
                    if((dirtyFlags & 0xa008L) != 0) {
                        if(modelIpv4LANVisible) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read model.ipv4LAN.visible ? View.VISIBLE : View.GONE
                        modelIpv4LANVisibleViewVISIBLEViewGONE = ((modelIpv4LANVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0xa020L) != 0) {

                        if (modelIpv4LAN != null) {
                            // read model.ipv4LAN.value
                            modelIpv4LANValue1 = modelIpv4LAN.value;
                        }
                        updateRegistration(5, modelIpv4LANValue1);


                        if (modelIpv4LANValue1 != null) {
                            // read model.ipv4LAN.value.get()
                            modelIpv4LANValue = modelIpv4LANValue1.get();
                        }
                }
            }
            // macLAN uses bit 0x10 for value and 0x400 for visible, combined with model and
            // invalidate as 0xa410.
            if ((dirtyFlags & 0xa410L) != 0) {

                    if (model != null) {
                        // read model.macLAN
                        modelMacLAN = model.macLAN;
                    }
                if ((dirtyFlags & 0xa010L) != 0) {

                        if (modelMacLAN != null) {
                            // read model.macLAN.value
                            modelMacLANValue1 = modelMacLAN.value;
                        }
                        updateRegistration(4, modelMacLANValue1);


                        if (modelMacLANValue1 != null) {
                            // read model.macLAN.value.get()
                            modelMacLANValue = modelMacLANValue1.get();
                        }
                }
                if ((dirtyFlags & 0xa400L) != 0) {

                        if (modelMacLAN != null) {
                            // read model.macLAN.visible
                            modelMacLANVisible1 = modelMacLAN.visible;
                        }
                        updateRegistration(10, modelMacLANVisible1);


                        if (modelMacLANVisible1 != null) {
                            // read model.macLAN.visible.get()
                            modelMacLANVisible = modelMacLANVisible1.get();
                        }
                    if((dirtyFlags & 0xa400L) != 0) {
                        if(modelMacLANVisible) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }


                        // read model.macLAN.visible ? View.VISIBLE : View.GONE
                        modelMacLANVisibleViewVISIBLEViewGONE = ((modelMacLANVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            // deviceModel is a plain field, read only on model set or invalidate.
            if ((dirtyFlags & 0xa000L) != 0) {

                    if (model != null) {
                        // read model.deviceModel
                        modelDeviceModel = model.deviceModel;
                    }
            }
        }

        // Second stage reads values needed on one side of a conditional only: 0x2000000000
        // (prepared true), 0x8000000 and 0x20000 (owner true), 0x200000 and 0x100000 (SSID null or
        // present).
        if ((dirtyFlags & 0x2008320000L) != 0) {

            // isBound is read only when owner is true; otherwise it stays false, and isOwner ?
            // isBound : false needs no read.
            if ((dirtyFlags & 0x8000000L) != 0) {

                    if (model != null) {
                        // read model.isBound
                        isBound = model.isBound;
                    }
            }
            // Either SSID branch fetches the device again from model.device and registers slot 7
            // again; these branch bits are set only in a pass where the device block already ran.
            if ((dirtyFlags & 0x300000L) != 0) {

                    if (model != null) {
                        // read model.device
                        modelDevice2 = model.device;
                    }
                    updateRegistration(7, modelDevice2);


                    if (modelDevice2 != null) {
                        // read model.device.get()
                        modelDevice = modelDevice2.get();
                    }
                // Ethernet support is consulted only when there is no SSID: true sets
                // 0x8000000000, false sets 0x4000000000.
                if ((dirtyFlags & 0x200000L) != 0) {

                        if (modelDevice != null) {
                            // read model.device.supportEth()
                            modelDeviceSupportEth = modelDevice.supportEth();
                        }
                    if((dirtyFlags & 0x200000L) != 0) {
                        if(modelDeviceSupportEth) {
                                dirtyFlags |= 0x8000000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000000L;
                        }
                    }
                }
                // In the SSID-present branch the SSID is read again from the same device.
                if ((dirtyFlags & 0x100000L) != 0) {

                        if (modelDevice != null) {
                            // read model.device.wifiSSID
                            modelDeviceWifiSSID = modelDevice.wifiSSID;
                        }
                }
            }
            // firmwareBadge is read and registered in slot 9 only while prepared is true; while
            // false, slot 9 is not re-registered in this pass.
            if ((dirtyFlags & 0x2000000000L) != 0) {

                    if (model != null) {
                        // read model.firmwareBadge
                        modelFirmwareBadge1 = model.firmwareBadge;
                    }
                    updateRegistration(9, modelFirmwareBadge1);


                    if (modelFirmwareBadge1 != null) {
                        // read model.firmwareBadge.get()
                        modelFirmwareBadge = modelFirmwareBadge1.get();
                    }
            }
            // supportUpgradeFirmware is read and registered in slot 11 only for an owner.
            if ((dirtyFlags & 0x20000L) != 0) {

                    if (model != null) {
                        // read model.supportUpgradeFirmware
                        modelSupportUpgradeFirmware1 = model.supportUpgradeFirmware;
                    }
                    updateRegistration(11, modelSupportUpgradeFirmware1);


                    if (modelSupportUpgradeFirmware1 != null) {
                        // read model.supportUpgradeFirmware.get()
                        modelSupportUpgradeFirmware = modelSupportUpgradeFirmware1.get();
                    }
            }
        }
        // Uses mIsOwner and supportUpgradeFirmware from blocks run under the same mask; for
        // example owner true with support false gives false, so the firmware-upgrade item is GONE,
        // and owner false gives GONE without reading support.
        if ((dirtyFlags & 0xa800L) != 0) {

                // read isOwner ? supportUpgradeFirmware : false
                modelIsOwnerSupportUpgradeFirmware = ((mIsOwner) ? (modelSupportUpgradeFirmware) : (false));
            if((dirtyFlags & 0xa800L) != 0) {
                if(modelIsOwnerSupportUpgradeFirmware) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }


                // read (isOwner ? supportUpgradeFirmware : false) ? View.VISIBLE : View.GONE
                modelIsOwnerSupportUpgradeFirmwareViewVISIBLEViewGONE = ((modelIsOwnerSupportUpgradeFirmware) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: owner true and isBound true gives true, so the owner-name item is GONE; every
        // other combination leaves it VISIBLE.
        if ((dirtyFlags & 0xa000L) != 0) {

                // read isOwner ? isBound : false
                modelIsOwnerIsBound = ((mIsOwner) ? (isBound) : (false));
            if((dirtyFlags & 0xa000L) != 0) {
                if(modelIsOwnerIsBound) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read (isOwner ? isBound : false) ? View.GONE : View.VISIBLE
                modelIsOwnerIsBoundViewGONEViewVISIBLE = ((modelIsOwnerIsBound) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Badge text is the firmwareBadge value only while a new firmware is prepared; with
        // prepared false, setNvBadge receives null.
        if ((dirtyFlags & 0xa204L) != 0) {

                // read newFirmwarePrepared ? firmwareBadge : null
                modelNewFirmwarePreparedModelFirmwareBadge = ((modelNewFirmwarePrepared) ? (modelFirmwareBadge) : (null));
        }
        // Runs only in the no-SSID, no-Ethernet branch; the SSID read here is the same null value
        // tested earlier, so the network name ends up null.
        if ((dirtyFlags & 0x4000000000L) != 0) {

                if (modelDevice != null) {
                    // read model.device.wifiSSID
                    modelDeviceWifiSSID = modelDevice.wifiSSID;
                }
        }
        // Runs only in the no-SSID branch; the wired label is looked up through the slot-5 view's
        // Resources.
        if ((dirtyFlags & 0x200000L) != 0) {

                // read model.device.supportEth ? devsettings_info_wired : model.device.wifiSSID
                modelDeviceSupportEthWiredModelDeviceWifiSSID = ((modelDeviceSupportEth) ? (mboundView5.getResources().getString(R.string.devsettings_info_wired)) : (modelDeviceWifiSSID));
        }
        // Uses the device mask because the SSID-null test was computed under it; with no SSID and
        // no Ethernet support the result is null.
        if ((dirtyFlags & 0xa080L) != 0) {

                // shows the Wi-Fi SSID, or the wired label when there is no SSID and the device supports Ethernet
                modelDeviceNetworkName = ((modelDeviceWifiSSIDJavaLangObjectNull) ? (modelDeviceSupportEthWiredModelDeviceWifiSSID) : (modelDeviceWifiSSID));
        }
        // Click listeners are attached only on a full invalidate, which the constructor triggers,
        // so they are wired once and stay in place across later model or presenter changes.
        if ((dirtyFlags & 0x8000L) != 0) {

            NvBindingUtils.setOnClick(this.itemDeviceName, mCallback42);
            NvBindingUtils.setOnClick(this.itemFirmwareUpgrade, mCallback44);
            NvBindingUtils.setOnClick(this.mboundView2, mCallback41);
            NvBindingUtils.setOnClick(this.mboundView6, mCallback43);
            // The title bar's left button maps to source id 1, which calls
            // presenter.onBackBtnClick().
            this.titleBar.setOnLeftBtnClick(mCallback40);
        }
        // Values read only on model set or invalidate: owner flag for the rename button, device
        // model hint, and owner-name visibility.
        if ((dirtyFlags & 0xa000L) != 0) {

            this.itemDeviceName.setNvShowRightBtn(mIsOwner);
            this.mboundView3.setNvHint(modelDeviceModel);
            this.mboundView7.setVisibility(modelIsOwnerIsBoundViewGONEViewVISIBLE);
        }
        // Firmware-upgrade visibility depends on owner and support, so it follows their combined
        // mask 0xa800.
        if ((dirtyFlags & 0xa800L) != 0) {

            this.itemFirmwareUpgrade.setVisibility(modelIsOwnerSupportUpgradeFirmwareViewVISIBLEViewGONE);
        }
        // 0xa004 is a subset of the badge-text mask 0xa204, so the prepared flag used here has
        // always been read earlier in this pass.
        if ((dirtyFlags & 0xa004L) != 0) {

            this.itemFirmwareUpgrade.setNvAsBadge(modelNewFirmwarePrepared);
        }
        if ((dirtyFlags & 0xa204L) != 0) {

            this.itemFirmwareUpgrade.setNvBadge(modelNewFirmwarePreparedModelFirmwareBadge);
        }
        // Each item below pairs setVisibility under its visible mask with setNvHint under its
        // value mask, so a visibility-only change leaves the hint untouched.
        if ((dirtyFlags & 0xb000L) != 0) {

            this.mboundView10.setVisibility(modelIpv4WLANVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa002L) != 0) {

            this.mboundView10.setNvHint(modelIpv4WLANValue);
        }
        if ((dirtyFlags & 0xa008L) != 0) {

            this.mboundView11.setVisibility(modelIpv4LANVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa020L) != 0) {

            this.mboundView11.setNvHint(modelIpv4LANValue);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            this.mboundView13.setVisibility(modelShowUpgradeFirmwareTipsViewVISIBLEViewGONE);
        }
        // All four hints come from the device block; the owner-name item's visibility is set
        // separately under 0xa000.
        if ((dirtyFlags & 0xa080L) != 0) {

            this.mboundView2.setNvHint(modelDeviceSerialNumber);
            this.mboundView5.setNvHint(modelDeviceNetworkName);
            this.mboundView6.setNvHint(modelDeviceShortFirmware);
            this.mboundView7.setNvHint(modelDeviceVisibleOwnerName);
        }
        if ((dirtyFlags & 0xa040L) != 0) {

            this.mboundView8.setVisibility(modelMacWLANVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa100L) != 0) {

            this.mboundView8.setNvHint(modelMacWLANValue);
        }
        if ((dirtyFlags & 0xa400L) != 0) {

            this.mboundView9.setVisibility(modelMacLANVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa010L) != 0) {

            this.mboundView9.setNvHint(modelMacLANValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean presenterJavaLangObjectNull = false;
        // Each case checks this local for null and does nothing when no presenter is set.
        com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoPresenter presenter = mPresenter;
        boolean modelCallbackArg_0;

        // sourceId comes from the wrapper that received the click; an id with no case does
        // nothing.
        switch(sourceId) {
            // Ids 4 and 2 both call copyToClipboard, passing the clicked view, either the firmware
            // item or the serial-number item, so one presenter method serves both.
            case 4: {
                modelCallbackArg_0 = (presenter) != (null);
                if (modelCallbackArg_0) {
                    presenter.copyToClipboard(callbackArg_0);
                }
                break;
            }
            case 3: {
                modelCallbackArg_0 = (presenter) != (null);
                if (modelCallbackArg_0) {
                    presenter.renameDevice(callbackArg_0);
                }
                break;
            }
            case 5: {
                modelCallbackArg_0 = (presenter) != (null);
                if (modelCallbackArg_0) {
                    presenter.checkUpdateFirmware(callbackArg_0);
                }
                break;
            }
            // The back-button case is the only one that does not pass the clicked view to the
            // presenter.
            case 1: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.onBackBtnClick();
                }
                break;
            }
            case 2: {
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {
                    presenter.copyToClipboard(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
