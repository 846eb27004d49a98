/*
 * Binds a LAN device list row. It shows the device's serial number, address, local key, Wi-Fi SSID
 * and a status text, toggles an add button, and swaps the row background depending on whether the
 * selection matches the device serial number. Input arrives from the model and selection setters
 * and from the model's two observables, statusText and canBeAdded, which report through
 * onFieldChange. Each source sets its own dirty bit. executeBindings snapshots the bits,
 * recomputes only the expressions whose masks intersect them and then pushes the results to the
 * views, so a status-text change does not redo the device fields or the background.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity;

public class ItemLanDeviceBindingImpl extends ItemLanDeviceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 7 and 8 are found by resource id and feed no expression. The other slots are
        // located by mapBindings through view tags, which the constructor then resets to null.
        sViewsWithIds.put(R.id.device_brief, 7);
        sViewsWithIds.put(R.id.btn_play, 8);
    }
    // views
    @NonNull
    private final AppCompatTextView mboundView2;
    @NonNull
    private final AppCompatTextView mboundView3;
    @NonNull
    private final AppCompatTextView mboundView4;

    public ItemLanDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemLanDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 reserves registration slots 0 and 1 for the statusText and
        // canBeAdded observables passed to updateRegistration.
        super(bindingComponent, root, 2
            , (AppCompatImageView) bindings[6]
            , (AppCompatImageView) bindings[8]
            , (LinearLayoutCompat) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (RelativeLayout) bindings[0]
            , (AppCompatTextView) bindings[5]
            );
        this.btnAdd.setTag(null);
        this.deviceId.setTag(null);
        this.item.setTag(null);
        this.mboundView2 = (AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is the invalidate-all bit. Every mask tested in executeBindings includes it, so
            // the first pass after construction computes and applies every expression.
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
        // 31 goes to setModel and 47 to setSelection; other ids change nothing and return false.
        if (31 == variableId) {
            setModel((QuickAddDeviceActivity.LanDeviceModel) variable);
        }
        else if (47 == variableId) {
            setSelection((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable QuickAddDeviceActivity.LanDeviceModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model sets 0x4, which every model-dependent mask (0x15, 0x16, 0x1c, 0x14)
            // includes. All views refresh, and both observables are registered again against the
            // new model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setSelection(@Nullable String Selection) {
        this.mSelection = Selection;
        synchronized(this) {
            // A new selection sets only 0x8, which only the 0x1c mask includes. The background is
            // recomputed while the texts and the add button stay as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is the status text and 1 is the
        // canBeAdded flag. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelStatusText((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelCanBeAdded((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStatusText(ObservableField<String> ModelStatusText, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports on set, marks the
        // status text dirty. Example: statusText.set(...) sets 0x1, so executeBindings passes only
        // the 0x1f and 0x15 checks and rewrites just the status view.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelCanBeAdded(ObservableBoolean ModelCanBeAdded, int fieldId) {
        // Same pattern for canBeAdded: a change sets 0x2, which among the per-view masks only 0x16
        // contains, so only the add button's visibility is recomputed.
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
        // Snapshot and clear under the lock so that changes arriving mid-pass set new bits and
        // trigger another pass rather than being dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        QuickAddDeviceActivity.LanDeviceModel model = mModel;
        String selection = mSelection;
        // These defaults apply when the model or one of its parts is null. canBeAdded false gives
        // GONE and every text stays null, so a null model hides the add button and binds null to
        // each text view.
        boolean androidxDatabindingViewDataBindingSafeUnboxModelCanBeAdded = false;
        String modelStatusTextGet = null;
        ObservableField<String> modelStatusText = null;
        ObservableBoolean modelCanBeAdded = null;
        String modelStatusSerialNumber = null;
        int modelCanBeAddedAndroidxDatabindingViewDataBindingSafeUnboxModelCanBeAddedViewVISIBLEViewGONE = 0;
        NVLocalDeviceNode modelStatus = null;
        String modelStatusAddress = null;
        String modelStatusLocalKey = null;
        String modelStatusWifiSSID = null;
        boolean modelStatusEqualsSelection = false;
        Drawable modelStatusEqualsSelectionJavaLangObjectNullItemGetContextResourcesGetDrawable = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x15 is statusText 0x1, model 0x4 and all 0x10 combined.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (model != null) {
                        // read model.statusText
                        modelStatusText = model.getStatusText();
                    }
                    // Registering slot 0 on each pass moves the listener to the current model's
                    // statusText. Passing null when there is none drops the old registration, so a
                    // replaced model's text no longer triggers rebinds.
                    updateRegistration(0, modelStatusText);


                    if (modelStatusText != null) {
                        // read model.statusText.get()
                        modelStatusTextGet = modelStatusText.get();
                    }
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (model != null) {
                        // read model.canBeAdded
                        modelCanBeAdded = model.getCanBeAdded();
                    }
                    // The same applies to slot 1 with canBeAdded, so replacing the model stops
                    // updates from the previous model's flag.
                    updateRegistration(1, modelCanBeAdded);


                    if (modelCanBeAdded != null) {
                        // read model.canBeAdded.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelCanBeAdded = modelCanBeAdded.get();
                    }
                if((dirtyFlags & 0x16L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelCanBeAdded) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read model.canBeAdded.get() ? View.VISIBLE : View.GONE
                    modelCanBeAddedAndroidxDatabindingViewDataBindingSafeUnboxModelCanBeAddedViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelCanBeAdded) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x1c is model 0x4, selection 0x8 and all 0x10 combined, because the background
            // depends on both the model and the selection.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (model != null) {
                        // read model.device
                        modelStatus = model.getDevice();
                    }


                    // The four device texts depend only on the model, so they are read under 0x14
                    // and skipped when only the selection changed.
                    if ((dirtyFlags & 0x14L) != 0) {

                        if (modelStatus != null) {
                            // read model.device.serialNumber
                            modelStatusSerialNumber = modelStatus.getSerialNumber();
                            // read model.device.address
                            modelStatusAddress = modelStatus.address;
                            // read model.device.localKey
                            modelStatusLocalKey = modelStatus.getLocalKey();
                            // read model.device.wifiSSID
                            modelStatusWifiSSID = modelStatus.wifiSSID;
                        }
                    }


                    // Read again outside the 0x14 block because a selection-only change (0x8)
                    // still needs the serial number for the comparison below.
                    if (modelStatus != null) {
                        // read model.device.serialNumber
                        modelStatusSerialNumber = modelStatus.getSerialNumber();
                    }


                    // read selection == model.device.serialNumber
                    modelStatusEqualsSelection = selection == modelStatusSerialNumber;
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelStatusEqualsSelection) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // highlighted bottom line for the selected device, plain one otherwise
                    modelStatusEqualsSelectionJavaLangObjectNullItemGetContextResourcesGetDrawable = AppCompatResources.getDrawable(item.getContext(), (modelStatusEqualsSelection ? R.drawable.nv_bottom_line_hl_bg : R.drawable.nv_bottom_line_bg));
            }
        }
        // Each apply step tests the same mask as its compute step, so a view is touched only when
        // the value it shows was recomputed.
        if ((dirtyFlags & 0x1cL) != 0) {

            ViewBindingAdapter.setBackground(this.item, modelStatusEqualsSelectionJavaLangObjectNullItemGetContextResourcesGetDrawable);
        }
        if ((dirtyFlags & 0x16L) != 0) {

            this.btnAdd.setVisibility(modelCanBeAddedAndroidxDatabindingViewDataBindingSafeUnboxModelCanBeAddedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.status, modelStatusTextGet);
        }
        // Example: after setModel alone the flags are 0x4, so this block and the three above all
        // run.
        if ((dirtyFlags & 0x14L) != 0) {

            TextViewBindingAdapter.setText(this.deviceId, modelStatusSerialNumber);
            TextViewBindingAdapter.setText(this.mboundView2, modelStatusAddress);
            TextViewBindingAdapter.setText(this.mboundView3, modelStatusLocalKey);
            TextViewBindingAdapter.setText(this.mboundView4, modelStatusWifiSSID);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.statusText
        flag 1 (0x2L): model.canBeAdded
        flag 2 (0x4L): model
        flag 3 (0x8L): selection
        flag 4 (0x10L): null
        flag 5 (0x20L): !model.canBeAdded.get()
        flag 6 (0x40L): model.canBeAdded.get()
        flag 7 (0x80L): selection != model.device.serialNumber
        flag 8 (0x100L): selection == model.device.serialNumber
    flag mapping end*/
}
