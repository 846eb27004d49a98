/*
 * Keeps the update-password button's enabled state in sync with the model's isInputValid
 * observable. setModel or invalidateAll sets a dirty bit and schedules a rebind. executeBindings
 * reads and clears the bits, registers the observable again under local id 0 and applies its
 * value. Later changes to that observable come back through onFieldChange as bit 0x1. The other
 * views are only exposed as fields.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class V6ActivityUpdatePasswordBindingImpl extends V6ActivityUpdatePasswordBinding    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id and placed in slots 2 to 5 of the
        // bindings array; slot 1 (the button) and slot 0 (the root) hold the bound views.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.edit_password, 3);
        sViewsWithIds.put(R.id.check_password, 4);
        sViewsWithIds.put(R.id.txt_tips, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public V6ActivityUpdatePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, matching the indexes cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6ActivityUpdatePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot: isInputValid, registered as local id 0.
        super(bindingComponent, root, 1
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.melsatra.mynetvue4.ui.v6.view.TitleBar) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.btnUpdatePassword.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls in the only mask used (0x7), so this refreshes the button.
                mDirtyFlags = 0x4L;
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
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity.UpdatePasswordModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity.UpdatePasswordModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 also falls in mask 0x7, so a new or null model makes executeBindings read
            // isInputValid again.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered; other ids return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsInputValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsInputValid(androidx.databinding.ObservableBoolean ModelIsInputValid, int fieldId) {
        // fieldId 0 means the observable's whole value changed; any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock so changes arriving mid-pass set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelIsInputValid = null;
        boolean modelIsInputValidGet = false;
        com.melsatra.mynetvue4.ui.v6.UpdatePasswordActivity.UpdatePasswordModel model = mModel;

        // A null model or null observable leaves the value false, disabling the button; e.g.
        // setModel(null) sets 0x2, 0x2 & 0x7 != 0, null is registered and setEnabled(false) runs.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.isInputValid
                    modelIsInputValid = model.isInputValid();
                }
                updateRegistration(0, modelIsInputValid);


                if (modelIsInputValid != null) {
                    // read model.isInputValid.get()
                    modelIsInputValidGet = modelIsInputValid.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnUpdatePassword.setEnabled(modelIsInputValidGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isInputValid
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
