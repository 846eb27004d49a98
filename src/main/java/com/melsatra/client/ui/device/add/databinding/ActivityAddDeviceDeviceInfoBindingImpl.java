/*
 * Binds a DeviceInfoActivity.MacInfo model to the device-info screen. For each of its two
 * MacItems, wlanMac and lanMac, it sets the MAC text and toggles a containing layout, a loading
 * animation against the text, and a copy button. Each of ten observable item properties is
 * registered in a numbered slot; a change in one, a new model via setModel, or invalidateAll sets
 * a bit in mDirtyFlags and schedules a rebind. executeBindings takes the bits, recomputes only the
 * dependent expressions and writes only the affected views, using branch bits so valid and
 * copyable are read only when a condition needs them.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

public class ActivityAddDeviceDeviceInfoBindingImpl extends ActivityAddDeviceDeviceInfoBinding {

    /**
     * The layout includes no other layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to slots 9 to 14 of the
     * bindings array, after the bound views at slots 0 to 8, giving the 15 slots passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 9);
        sViewsWithIds.put(R.id.txt_title, 10);
        sViewsWithIds.put(R.id.txt_description, 11);
        sViewsWithIds.put(R.id.btn_copy_id, 12);
        sViewsWithIds.put(R.id.txt_wlan_mac_desc, 13);
        sViewsWithIds.put(R.id.txt_lan_mac_desc, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Layout whose visibility follows the WLAN item's rule supported ? (loading || valid) : false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Layout whose visibility follows the same rule for the LAN item.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    /**
     * mapBindings walks the view tree under root and fills a 15-slot array, by binding tag for
     * slots 0 to 8 and through sViewsWithIds for slots 9 to 14.
     */
    public ActivityAddDeviceDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable slots, matching localFieldId 0 to 9 in onFieldChange
        // and updateRegistration; the array entries are cast into the base class's public view
        // fields.
        super(bindingComponent, root, 10
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        // Each bound view's binding tag is cleared once it has been mapped.
        this.btnCopyLanMac.setTag(null);
        this.btnCopyWlanMac.setTag(null);
        this.lanMacLottie.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.txtLanMac.setTag(null);
        this.txtWlanMac.setTag(null);
        this.wlanMacLottie.setTag(null);
        // Associates the root view with this binding; the invalidateAll call that follows sets the
        // full-rebind bit so the first executeBindings pushes every value.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x800, a bit that every mask in executeBindings includes, so the
     * next pass recomputes everything; bits 0x1 to 0x200 belong to the ten observed properties and
     * 0x400 to the model variable.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        requestRebind();
    }

    /**
     * True while any property change, model assignment or invalidation is still waiting for
     * executeBindings.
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
     * Accepts only BR.model; any other id returns false so the caller knows this layout has no
     * such variable, and a value of another type fails the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.DeviceInfoActivity.MacInfo) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x400, which every mask that reads through the model includes, so both items are
     * re-read and their observables re-registered against the new model. A null model leaves every
     * property at its default: both rows and both copy buttons go GONE, and the text views stay
     * VISIBLE.
     */
    @Override
    public void setModel(@Nullable com.melsatra.client.ui.device.add.DeviceInfoActivity.MacInfo Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        // Tells observers of this binding's own model property about the change before the rebind
        // is scheduled.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * Called when an observable registered under localFieldId fires; the ids are the slots passed
     * to updateRegistration in executeBindings. Returning true makes the base class schedule a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelLanMacLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelLanMacValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelWlanMacSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelWlanMacCopyable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelWlanMacValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelLanMacValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelWlanMacValue((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelLanMacCopyable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelLanMacSupported((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelWlanMacLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown slot id marks nothing and causes no rebind.
        return false;
    }
    /**
     * ObservableBoolean and ObservableField report a value change with BR._all, so that id sets
     * this slot's bit, 0x1, and any other id is ignored. The nine handlers below follow the same
     * pattern, slot n setting bit 1 << n.
     */
    private boolean onChangeModelLanMacLoading(androidx.databinding.ObservableBoolean ModelLanMacLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLanMacValid(androidx.databinding.ObservableBoolean ModelLanMacValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWlanMacSupported(androidx.databinding.ObservableBoolean ModelWlanMacSupported, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWlanMacCopyable(androidx.databinding.ObservableBoolean ModelWlanMacCopyable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWlanMacValid(androidx.databinding.ObservableBoolean ModelWlanMacValid, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLanMacValue(androidx.databinding.ObservableField<java.lang.String> ModelLanMacValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWlanMacValue(androidx.databinding.ObservableField<java.lang.String> ModelWlanMacValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLanMacCopyable(androidx.databinding.ObservableBoolean ModelLanMacCopyable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLanMacSupported(androidx.databinding.ObservableBoolean ModelLanMacSupported, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 9 sets 0x200, the highest observable bit; 0x400 and 0x800 above it belong to setModel
     * and invalidateAll.
     */
    private boolean onChangeModelWlanMacLoading(androidx.databinding.ObservableBoolean ModelWlanMacLoading, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: read the observables whose bits are dirty and record the branch each
     * condition took in bits above 0x800; read the properties needed only behind those branches;
     * then combine the values and write each view only when its mask is dirty.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.client.ui.device.add.DeviceInfoActivity.MacInfo model = mModel;
        com.melsatra.client.ui.device.add.DeviceInfoActivity.MacItem modelLanMac = null;
        com.melsatra.client.ui.device.add.DeviceInfoActivity.MacItem modelWlanMac = null;
        androidx.databinding.ObservableBoolean modelLanMacLoading = null;
        boolean modelLanMacLoadingGet = false;
        boolean notModelLanMacLoadingGet = false;
        int modelLanMacLoadingViewVISIBLEViewGONE = 0;
        int modelLanMacLoadingViewGONEViewVISIBLE = 0;
        java.lang.String modelLanMacValueGet = null;
        boolean modelLanMacSupportedGet = false;
        boolean modelLanMacCopyableGet = false;
        boolean modelLanMacValidGet = false;
        androidx.databinding.ObservableBoolean modelWlanMacLoading = null;
        boolean modelWlanMacLoadingGet = false;
        boolean notModelWlanMacLoadingGet = false;
        int modelWlanMacLoadingViewVISIBLEViewGONE = 0;
        int modelWlanMacLoadingViewGONEViewVISIBLE = 0;
        java.lang.String modelWlanMacValueGet = null;
        boolean modelWlanMacSupportedGet = false;
        boolean modelWlanMacCopyableGet = false;
        boolean modelWlanMacValidGet = false;
        boolean lanMacCopyShown = false;
        boolean wlanMacCopyShown = false;
        boolean lanMacShown = false;
        boolean wlanMacShown = false;
        int lanMacCopyVisibility = 0;
        int wlanMacCopyVisibility = 0;
        int lanMacVisibility = 0;
        int wlanMacVisibility = 0;

        // 0xfff covers all twelve base bits. Each mask below combines the property bits an
        // expression depends on with 0x400 and 0x800; for example, 0xda3 =
        // 0x800|0x400|0x100|0x80|0x20|0x2|0x1 covers every LAN property.
        if ((dirtyFlags & 0xfffL) != 0) {

            if ((dirtyFlags & 0xda3L) != 0) {

                    // read model.lanMac
                    modelLanMac = ((model != null) ? model.getLanMac() : null);
                // 0xc81 is lanMac loading and copyable plus model and invalidate, because the
                // copy-button condition !loading && copyable reads loading first.
                if ((dirtyFlags & 0xc81L) != 0) {
                        // read model.lanMac.loading
                        modelLanMacLoading = ((modelLanMac != null) ? modelLanMac.getLoading() : null);
                        // Moves the slot-0 listener to the loading observable of the current
                        // lanMac, so its later changes reach onChangeModelLanMacLoading; a null
                        // clears the slot.
                        updateRegistration(0, modelLanMacLoading);
                        // read model.lanMac.loading.get()
                        modelLanMacLoadingGet = ((modelLanMacLoading != null) ? modelLanMacLoading.get() : false);
                    // Records the branch of the two loading ternaries: 0x2000|0x2000000 when
                    // loading, 0x1000|0x1000000 when not.
                    if ((dirtyFlags & 0xc01L) != 0) {
                        if (modelLanMacLoadingGet) {
                                dirtyFlags |= 0x2000L | 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L | 0x1000000L;
                        }
                    }
                    // 0x800000000 means lanMac.supported was true, but supported is only read
                    // further down, so this test passes in the second stage, which repeats the
                    // step.
                    if ((dirtyFlags & 0x800000000L) != 0) {
                        if (modelLanMacLoadingGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                    // Loading shows the animation and hides the text, and not loading does the
                    // reverse; for example, loading=true gives VISIBLE for lanMacLottie and GONE
                    // for txtLanMac.
                    if ((dirtyFlags & 0xc01L) != 0) {
                        // read model.lanMac.loading.get() ? View.VISIBLE : View.GONE
                        modelLanMacLoadingViewVISIBLEViewGONE = ((modelLanMacLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.lanMac.loading.get() ? View.GONE : View.VISIBLE
                        modelLanMacLoadingViewGONEViewVISIBLE = ((modelLanMacLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                        // read !model.lanMac.loading.get()
                        notModelLanMacLoadingGet = !modelLanMacLoadingGet;
                    // Not loading sets 0x80000000, which lets the second stage read
                    // lanMac.copyable. While loading, 0x40000000 is set instead and copyable is
                    // neither read nor observed.
                    if ((dirtyFlags & 0xc81L) != 0) {
                        if (notModelLanMacLoadingGet) {
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x40000000L;
                        }
                    }
                }
                // Only the value property, a new model or invalidation changes the LAN text.
                if ((dirtyFlags & 0xc20L) != 0) {
                        // read model.lanMac.value
                        androidx.databinding.ObservableField<java.lang.String> modelLanMacValue = ((modelLanMac != null) ? modelLanMac.getValue() : null);
                        updateRegistration(5, modelLanMacValue);
                        // read model.lanMac.value.get()
                        modelLanMacValueGet = ((modelLanMacValue != null) ? modelLanMacValue.get() : null);
                }
                // 0xd03 covers supported, valid and loading, the inputs of the LAN layout's
                // visibility rule.
                if ((dirtyFlags & 0xd03L) != 0) {
                        // read model.lanMac.supported
                        androidx.databinding.ObservableBoolean modelLanMacSupported = ((modelLanMac != null) ? modelLanMac.getSupported() : null);
                        updateRegistration(8, modelLanMacSupported);
                        // read model.lanMac.supported.get()
                        modelLanMacSupportedGet = ((modelLanMacSupported != null) ? modelLanMacSupported.get() : false);
                    if ((dirtyFlags & 0xd03L) != 0) {
                        // Supported sets 0x800000000, which gates the second-stage loading read
                        // and through it the read of valid; unsupported sets 0x400000000 and
                        // neither is needed.
                        if (modelLanMacSupportedGet) {
                                dirtyFlags |= 0x800000000L;
                        }
                        else {
                                dirtyFlags |= 0x400000000L;
                        }
                    }
                }
            }
            // 0xe5c is the WLAN counterpart of 0xda3: supported, copyable, valid, value and
            // loading, plus model and invalidate.
            if ((dirtyFlags & 0xe5cL) != 0) {

                    // read model.wlanMac
                    modelWlanMac = ((model != null) ? model.getWlanMac() : null);
                // Unlike the LAN side, supported is read before loading here, so 0x8000 is already
                // known when the loading step below tests it.
                if ((dirtyFlags & 0xe14L) != 0) {
                        // read model.wlanMac.supported
                        androidx.databinding.ObservableBoolean modelWlanMacSupported = ((modelWlanMac != null) ? modelWlanMac.getSupported() : null);
                        updateRegistration(2, modelWlanMacSupported);
                        // read model.wlanMac.supported.get()
                        modelWlanMacSupportedGet = ((modelWlanMacSupported != null) ? modelWlanMacSupported.get() : false);
                    if ((dirtyFlags & 0xe14L) != 0) {
                        // 0x8000 when the WLAN item is supported, 0x4000 when it is not.
                        if (modelWlanMacSupportedGet) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
                if ((dirtyFlags & 0xc40L) != 0) {
                        // read model.wlanMac.value
                        androidx.databinding.ObservableField<java.lang.String> modelWlanMacValue = ((modelWlanMac != null) ? modelWlanMac.getValue() : null);
                        updateRegistration(6, modelWlanMacValue);
                        // read model.wlanMac.value.get()
                        modelWlanMacValueGet = ((modelWlanMacValue != null) ? modelWlanMacValue.get() : null);
                }
                // 0xe08 is loading and copyable plus model and invalidate, the inputs of the WLAN
                // copy-button condition.
                if ((dirtyFlags & 0xe08L) != 0) {
                        // read model.wlanMac.loading
                        modelWlanMacLoading = ((modelWlanMac != null) ? modelWlanMac.getLoading() : null);
                        updateRegistration(9, modelWlanMacLoading);
                        // read model.wlanMac.loading.get()
                        modelWlanMacLoadingGet = ((modelWlanMacLoading != null) ? modelWlanMacLoading.get() : false);
                    if ((dirtyFlags & 0xe00L) != 0) {
                        if (modelWlanMacLoadingGet) {
                                dirtyFlags |= 0x20000L | 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L | 0x4000000L;
                        }
                    }
                    // When supported, 0x200000 marks loading, which shows the layout whatever
                    // valid holds. 0x100000 marks not loading, the only case in which
                    // wlanMac.valid is read.
                    if ((dirtyFlags & 0x8000L) != 0) {
                        if (modelWlanMacLoadingGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                    if ((dirtyFlags & 0xe00L) != 0) {
                        // read model.wlanMac.loading.get() ? View.VISIBLE : View.GONE
                        modelWlanMacLoadingViewVISIBLEViewGONE = ((modelWlanMacLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.wlanMac.loading.get() ? View.GONE : View.VISIBLE
                        modelWlanMacLoadingViewGONEViewVISIBLE = ((modelWlanMacLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }
                        // read !model.wlanMac.loading.get()
                        notModelWlanMacLoadingGet = !modelWlanMacLoadingGet;
                    // Not loading sets 0x800000, which allows wlanMac.copyable to be read in the
                    // second stage; loading sets 0x400000.
                    if ((dirtyFlags & 0xe08L) != 0) {
                        if (notModelWlanMacLoadingGet) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                }
            }
        }
        // values that are only needed when the conditions read above allow it
        if ((dirtyFlags & 0x880808000L) != 0) {

            // 0x880000000 is LAN supported (0x800000000) or LAN not loading (0x80000000); either
            // case needs model.lanMac.
            if ((dirtyFlags & 0x880000000L) != 0) {

                    // read model.lanMac
                    modelLanMac = ((model != null) ? model.getLanMac() : null);
                // Re-reads loading now that supported is known, so the loading-versus-valid split
                // can be recorded in 0x200000000 and 0x100000000.
                if ((dirtyFlags & 0x800000000L) != 0) {
                        // read model.lanMac.loading
                        modelLanMacLoading = ((modelLanMac != null) ? modelLanMac.getLoading() : null);
                        updateRegistration(0, modelLanMacLoading);
                        // read model.lanMac.loading.get()
                        modelLanMacLoadingGet = ((modelLanMacLoading != null) ? modelLanMacLoading.get() : false);
                    if ((dirtyFlags & 0xc01L) != 0) {
                        if (modelLanMacLoadingGet) {
                                dirtyFlags |= 0x2000L | 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L | 0x1000000L;
                        }
                    }
                    if ((dirtyFlags & 0x800000000L) != 0) {
                        if (modelLanMacLoadingGet) {
                                dirtyFlags |= 0x200000000L;
                        }
                        else {
                                dirtyFlags |= 0x100000000L;
                        }
                    }
                }
                // Copyable is read and observed in slot 7 only when lanMac is not loading, because
                // the copy-button condition ignores it otherwise.
                if ((dirtyFlags & 0x80000000L) != 0) {
                        // read model.lanMac.copyable
                        androidx.databinding.ObservableBoolean modelLanMacCopyable = ((modelLanMac != null) ? modelLanMac.getCopyable() : null);
                        updateRegistration(7, modelLanMacCopyable);
                        // read model.lanMac.copyable.get()
                        modelLanMacCopyableGet = ((modelLanMacCopyable != null) ? modelLanMacCopyable.get() : false);
                }
            }
            // 0x808000 is WLAN not loading (0x800000) or WLAN supported (0x8000).
            if ((dirtyFlags & 0x808000L) != 0) {

                    // read model.wlanMac
                    modelWlanMac = ((model != null) ? model.getWlanMac() : null);
                if ((dirtyFlags & 0x800000L) != 0) {
                        // read model.wlanMac.copyable
                        androidx.databinding.ObservableBoolean modelWlanMacCopyable = ((modelWlanMac != null) ? modelWlanMac.getCopyable() : null);
                        updateRegistration(3, modelWlanMacCopyable);
                        // read model.wlanMac.copyable.get()
                        modelWlanMacCopyableGet = ((modelWlanMacCopyable != null) ? modelWlanMacCopyable.get() : false);
                }
                if ((dirtyFlags & 0x8000L) != 0) {
                        // read model.wlanMac.loading
                        modelWlanMacLoading = ((modelWlanMac != null) ? modelWlanMac.getLoading() : null);
                        updateRegistration(9, modelWlanMacLoading);
                        // read model.wlanMac.loading.get()
                        modelWlanMacLoadingGet = ((modelWlanMacLoading != null) ? modelWlanMacLoading.get() : false);
                    if ((dirtyFlags & 0xe00L) != 0) {
                        if (modelWlanMacLoadingGet) {
                                dirtyFlags |= 0x20000L | 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L | 0x4000000L;
                        }
                    }
                    if ((dirtyFlags & 0x8000L) != 0) {
                        if (modelWlanMacLoadingGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                }
            }
        }

        // The WLAN copy button is VISIBLE only when not loading and copyable. For example,
        // loading=false with copyable=true gives VISIBLE, while loading=true gives GONE without
        // copyable being read.
        if ((dirtyFlags & 0xe08L) != 0) {

                // read !model.wlanMac.loading.get() ? model.wlanMac.copyable.get() : false
                wlanMacCopyShown = ((notModelWlanMacLoadingGet) ? (modelWlanMacCopyableGet) : (false));
            if ((dirtyFlags & 0xe08L) != 0) {
                if (wlanMacCopyShown) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
                wlanMacCopyVisibility = ((wlanMacCopyShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The LAN copy button follows the same rule; its branch is recorded in 0x2000000000 or
        // 0x1000000000.
        if ((dirtyFlags & 0xc81L) != 0) {

                // read !model.lanMac.loading.get() ? model.lanMac.copyable.get() : false
                lanMacCopyShown = ((notModelLanMacLoadingGet) ? (modelLanMacCopyableGet) : (false));
            if ((dirtyFlags & 0xc81L) != 0) {
                if (lanMacCopyShown) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                lanMacCopyVisibility = ((lanMacCopyShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0x100000000 is set only when lanMac is supported and not loading, so valid is read and
        // observed in slot 1 only then; otherwise modelLanMacValidGet stays false.
        if ((dirtyFlags & 0x100000000L) != 0) {

                // read model.lanMac.valid
                androidx.databinding.ObservableBoolean modelLanMacValid = ((modelLanMac != null) ? modelLanMac.getValid() : null);
                updateRegistration(1, modelLanMacValid);
                // read model.lanMac.valid.get()
                modelLanMacValidGet = ((modelLanMacValid != null) ? modelLanMacValid.get() : false);
        }
        // WLAN counterpart: valid is read and observed in slot 4 only when supported and not
        // loading.
        if ((dirtyFlags & 0x100000L) != 0) {

                // read model.wlanMac.valid
                androidx.databinding.ObservableBoolean modelWlanMacValid = ((modelWlanMac != null) ? modelWlanMac.getValid() : null);
                updateRegistration(4, modelWlanMacValid);
                // read model.wlanMac.valid.get()
                modelWlanMacValidGet = ((modelWlanMacValid != null) ? modelWlanMacValid.get() : false);
        }
        // Inner part of the layout rule, computed only when supported: a loading item is shown
        // before it is known to be valid.
        if ((dirtyFlags & 0x8000L) != 0) {
                // read model.wlanMac.loading.get() ? true : model.wlanMac.valid.get()
                wlanMacShown = ((modelWlanMacLoadingGet) ? (true) : (modelWlanMacValidGet));
        }
        if ((dirtyFlags & 0x800000000L) != 0) {
                // read model.lanMac.loading.get() ? true : model.lanMac.valid.get()
                lanMacShown = ((modelLanMacLoadingGet) ? (true) : (modelLanMacValidGet));
        }
        // Layout visibility is supported && (loading || valid). For example, supported=true,
        // loading=false and valid=false gives GONE, and supported=false gives GONE without valid
        // being read.
        if ((dirtyFlags & 0xe14L) != 0) {

                // read model.wlanMac.supported.get() ? (loading || valid) : false
                wlanMacShown = ((modelWlanMacSupportedGet) ? (wlanMacShown) : (false));
            if ((dirtyFlags & 0xe14L) != 0) {
                if (wlanMacShown) {
                        dirtyFlags |= 0x8000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000000L;
                }
            }
                wlanMacVisibility = ((wlanMacShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Same rule for the LAN layout, with its branch recorded in 0x20000000 or 0x10000000.
        if ((dirtyFlags & 0xd03L) != 0) {

                // read model.lanMac.supported.get() ? (loading || valid) : false
                lanMacShown = ((modelLanMacSupportedGet) ? (lanMacShown) : (false));
            if ((dirtyFlags & 0xd03L) != 0) {
                if (lanMacShown) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }
                lanMacVisibility = ((lanMacShown) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Each view is written only when a bit its value depends on is dirty, using the same mask
        // that guarded the value's computation, so views of unchanged properties are left alone.
        if ((dirtyFlags & 0xc81L) != 0) {
            this.btnCopyLanMac.setVisibility(lanMacCopyVisibility);
        }
        if ((dirtyFlags & 0xe08L) != 0) {
            this.btnCopyWlanMac.setVisibility(wlanMacCopyVisibility);
        }
        if ((dirtyFlags & 0xc01L) != 0) {
            this.lanMacLottie.setVisibility(modelLanMacLoadingViewVISIBLEViewGONE);
            this.txtLanMac.setVisibility(modelLanMacLoadingViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xe14L) != 0) {
            this.mboundView1.setVisibility(wlanMacVisibility);
        }
        if ((dirtyFlags & 0xd03L) != 0) {
            this.mboundView5.setVisibility(lanMacVisibility);
        }
        if ((dirtyFlags & 0xc20L) != 0) {
            // TextViewBindingAdapter.setText skips the call when the contents are unchanged, and a
            // null value leaves the text empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLanMac, modelLanMacValueGet);
        }
        if ((dirtyFlags & 0xc40L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtWlanMac, modelWlanMacValueGet);
        }
        // The WLAN text and animation swap visibility on loading, as on the LAN side.
        if ((dirtyFlags & 0xe00L) != 0) {
            this.txtWlanMac.setVisibility(modelWlanMacLoadingViewGONEViewVISIBLE);
            this.wlanMacLottie.setVisibility(modelWlanMacLoadingViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
