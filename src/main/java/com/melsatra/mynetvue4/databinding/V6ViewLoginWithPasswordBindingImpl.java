/*
 * Keeps the enabled state of the login button in step with a LoginModel's isInputValid flag.
 * setModel raises bit 0x2, invalidateAll sets 0x4 and a change reported by the isInputValid
 * observable raises 0x1; each leads to a rebind. executeBindings then snapshots and clears the
 * mask under the object lock, moves the listener to the current observable and sets the button
 * state. The other views of the layout are found by id and receive no bound values.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class V6ViewLoginWithPasswordBindingImpl extends V6ViewLoginWithPasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The target input, password input and check box are found by id into slots 2 to 4; the
        // button in slot 1 and the root in slot 0 are found by binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_target, 2);
        sViewsWithIds.put(R.id.edit_password, 3);
        sViewsWithIds.put(R.id.check_password, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public V6ViewLoginWithPasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots, one for each view cast in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ViewLoginWithPasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable is listened to: the isInputValid flag in local slot 0.
        super(bindingComponent, root, 1
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (android.widget.CheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        this.btnLogin.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask used by executeBindings, so the first pass sets
                // the button state.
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
        // 31 is this layout's model variable id; any other id is rejected with false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.view.LoginModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.LoginModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x2 is within 0x7, so a new model, or null, makes the next pass re-read the validity
            // flag.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsInputValid((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsInputValid(androidx.databinding.ObservableBoolean ModelIsInputValid, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the flag dirty; returning true lets the base
        // class schedule the rebind.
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
            // Clearing under the lock lets a change made during binding queue another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsInputValid = false;
        com.melsatra.mynetvue4.ui.v6.view.LoginModel model = mModel;
        androidx.databinding.ObservableBoolean modelIsInputValid1 = null;

        // Every dirty bit leads to the same read, since the button is the only bound view.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.isInputValid
                    modelIsInputValid1 = model.isInputValid();
                }
                // Moves the listener to the current observable, releasing any earlier one when the
                // model changed or is null.
                updateRegistration(0, modelIsInputValid1);


                if (modelIsInputValid1 != null) {
                    // read model.isInputValid.get()
                    modelIsInputValid = modelIsInputValid1.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // False when the model or its observable is null, so the button stays disabled until
            // the model reports valid input.
            this.btnLogin.setEnabled(modelIsInputValid);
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
