/*
 * Listens to two observables on the model, smartGuardOn and character, as local fields 0 and 1,
 * and turns their changes into dirty bits. setModel and invalidateAll set bits too;
 * executeBindings snapshots and clears them, registers listeners on the current model's fields,
 * then updates only the views tied to the changed data. A flag change touches visibility and the
 * switch; a character change touches only the hint.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Binds the smart-guard flag and the character text of RenvizaXSettingModel to visibility, the
 * switch state and a hint.
 */
public class RenvizaXSettingBindingImpl extends RenvizaXSettingBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the title bar is found by id, at slot 6; the other views are found through binding
        // tags.
        sViewsWithIds.put(R.id.title_bar, 6);
    }
    /**
     * Bits: 0x1 smartGuardOn changed, 0x2 character changed, 0x4 model set, 0x8 full invalidation;
     * 0x10 to 0x80 mark the flag branch in executeBindings' local copy only.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView guardOnLabel;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem firstItem;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem characterItem;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem thirdItem;

    public RenvizaXSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RenvizaXSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, 1 the switch, 2 the label and 3 to 5 the clickable items; 2 is the
        // number of observed fields handled in onFieldChange.
        super(bindingComponent, root, 2
            , (com.melsatra.mynetvue4.view.item.NvSwitchItem) bindings[1]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[6]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.guardOnLabel = (android.widget.TextView) bindings[2];
        this.guardOnLabel.setTag(null);
        this.firstItem = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[3];
        this.firstItem.setTag(null);
        this.characterItem = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[4];
        this.characterItem.setTag(null);
        this.thirdItem = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[5];
        this.thirdItem.setTag(null);
        this.renvizaXSw.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 lies in both the 0xd and 0xe masks, so the next pass rebinds every view.
                mDirtyFlags = 0x8L;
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
        // 31 is the generated id for model; any other id returns false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is in both masks, so a new model rereads and re-registers both fields.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids match the updateRegistration slots in executeBindings: 0 for
        // smartGuardOn, 1 for character.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSmartGuardOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelCharacter((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSmartGuardOn(androidx.databinding.ObservableBoolean ModelSmartGuardOn, int fieldId) {
        // fieldId 0 means the whole observable changed; any other id returns false and sets no
        // bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCharacter(androidx.databinding.ObservableField<java.lang.String> ModelCharacter, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a change arriving during binding is kept for
            // the next pass.
            mDirtyFlags = 0;
        }
        int modelSmartGuardOnViewVISIBLEViewGONE = 0;
        int modelSmartGuardOnViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelCharacter = null;
        boolean modelSmartGuardOn = false;
        com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingModel model = mModel;
        java.lang.String modelCharacterGet = null;
        androidx.databinding.ObservableBoolean modelSmartGuardOnField = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers 0x1, 0x4 and 0x8: the flag changed, the model changed or everything is
            // invalid.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.smartGuardOn
                        modelSmartGuardOnField = model.smartGuardOn;
                    }
                // Points the slot 0 listener at the current model's field, so a later set() on it
                // reaches onFieldChange.
                updateRegistration(0, modelSmartGuardOnField);


                if (modelSmartGuardOnField != null) {
                    // read model.smartGuardOn.get()
                    modelSmartGuardOn = modelSmartGuardOnField.get();
                }
                if((dirtyFlags & 0xdL) != 0) {
                    // Example: true makes the three items VISIBLE, hides guardOnLabel and checks
                    // the switch; false, or a null model or field, gives the opposite.
                    if(modelSmartGuardOn) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }


                // read model.smartGuardOn ? View.VISIBLE : View.GONE
                modelSmartGuardOnViewVISIBLEViewGONE = ((modelSmartGuardOn) ? (View.VISIBLE) : (View.GONE));
                // read model.smartGuardOn ? View.GONE : View.VISIBLE
                modelSmartGuardOnViewGONEViewVISIBLE = ((modelSmartGuardOn) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xe covers 0x2, 0x4 and 0x8; a character change alone skips the flag block, leaving
            // visibility and the switch as they are.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (model != null) {
                        // read model.character
                        modelCharacter = model.character;
                    }
                updateRegistration(1, modelCharacter);


                if (modelCharacter != null) {
                    // read model.character.get()
                    modelCharacterGet = modelCharacter.get();
                }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.guardOnLabel.setVisibility(modelSmartGuardOnViewGONEViewVISIBLE);
            this.firstItem.setVisibility(modelSmartGuardOnViewVISIBLEViewGONE);
            this.characterItem.setVisibility(modelSmartGuardOnViewVISIBLEViewGONE);
            this.thirdItem.setVisibility(modelSmartGuardOnViewVISIBLEViewGONE);
            this.renvizaXSw.setNvChecked(modelSmartGuardOn);
        }
        // With a null model or field the hint is set to null.
        if ((dirtyFlags & 0xeL) != 0) {
            this.characterItem.setNvHint(modelCharacterGet);
        }
    }
}
