/*
 * Keeps three password EditTexts and a tips TextView in step with the ObservableField<String>
 * members of a ChangePassModel, in both directions. From model to view: setModel, or a change in
 * one of the four observed fields, sets a dirty bit. executeBindings then re-registers the field
 * for that bit, reads its current value and writes it into the matching view. From view to model:
 * on a full invalidate, text watchers are attached that call the three inverse listeners, which
 * copy typed text back into the model. Bits 0x1, 0x2, 0x4 and 0x8 stand for newPass, tips, oldPass
 * and confirmPass; 0x10 is the model and 0x20 is a full invalidate.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.ui.menu2.account.ChangePassModel;

public class PasswordBindingImpl extends PasswordBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the four title-bar views are found by id, at slots 5 to 8; slots 0 to 4 hold the
        // root, the three EditTexts and the tips text, found by tag.
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.left_text, 6);
        sViewsWithIds.put(R.id.center_title, 7);
        sViewsWithIds.put(R.id.right_text, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows model.tips one way only; no inverse listener writes its text back.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editTextConfirmPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.confirmPass.get()
            //         is model.confirmPass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextConfirmPwd);
            com.melsatra.mynetvue4.ui.menu2.account.ChangePassModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.confirmPass != null
            boolean modelConfirmPassJavaLangObjectNull = false;



            // If no model is set yet, or its confirmPass field is null, the typed text is not
            // stored anywhere.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelConfirmPassJavaLangObjectNull = (model.confirmPass) != (null);
                if (modelConfirmPassJavaLangObjectNull) {




                    model.confirmPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as the confirm listener, for the new-password box and model.newPass.
     */
    private androidx.databinding.InverseBindingListener editTextNewPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.newPass.get()
            //         is model.newPass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextNewPwd);
            com.melsatra.mynetvue4.ui.menu2.account.ChangePassModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.newPass != null
            boolean modelNewPassJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelNewPassJavaLangObjectNull = (model.newPass) != (null);
                if (modelNewPassJavaLangObjectNull) {




                    model.newPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern again, for the old-password box and model.oldPass.
     */
    private androidx.databinding.InverseBindingListener editTextOldPwdandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.oldPass.get()
            //         is model.oldPass.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextOldPwd);
            com.melsatra.mynetvue4.ui.menu2.account.ChangePassModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.oldPass != null
            boolean modelOldPassJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                modelOldPassJavaLangObjectNull = (model.oldPass) != (null);
                if (modelOldPassJavaLangObjectNull) {




                    model.oldPass.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public PasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: root at 0, old, new and confirm password boxes at 1 to 3, tips text at 4,
        // and title-bar views at 5 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private PasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: ids 0 to 3 are newPass, tips, oldPass and confirmPass, the same ids
        // used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.melsatra.android.view.NVTextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.melsatra.android.view.NVTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            );
        this.editTextConfirmPwd.setTag(null);
        this.editTextNewPwd.setTag(null);
        this.editTextOldPwd.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of the 0x3f test and of every per-field mask, so a full invalidate
                // re-reads all four fields and also attaches the text watchers.
                mDirtyFlags = 0x20L;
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
        // 31 is the only id accepted, and it is routed to setModel.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.menu2.account.ChangePassModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable ChangePassModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x10 appears in every per-field mask (0x31, 0x32, 0x34, 0x38), so a new model causes
            // all four fields to be re-read and their registrations moved to the new model's
            // fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration; an unknown slot returns false and
        // schedules nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNewPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelOldPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelConfirmPass((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNewPass(androidx.databinding.ObservableField<java.lang.String> ModelNewPass, int fieldId) {
        // Only fieldId 0, a change to the field's value, sets a bit; returning true asks the base
        // to rebind. For example, an edit stores into newPass, arrives here, sets 0x1, and the
        // next pass refreshes editTextNewPwd.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(androidx.databinding.ObservableField<java.lang.String> ModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOldPass(androidx.databinding.ObservableField<java.lang.String> ModelOldPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelConfirmPass(androidx.databinding.ObservableField<java.lang.String> ModelConfirmPass, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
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
            mDirtyFlags = 0;
        }
        java.lang.String modelNewPassGet = null;
        java.lang.String modelTipsGet = null;
        com.melsatra.mynetvue4.ui.menu2.account.ChangePassModel model = mModel;
        java.lang.String modelOldPassGet = null;
        java.lang.String modelConfirmPassGet = null;

        // 0x3f covers all six bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0x3fL) != 0) {


            // For example, after setModel dirtyFlags is 0x10; 0x10 & 0x31 is nonzero, so newPass
            // is read, and the 0x32, 0x34 and 0x38 tests pass the same way.
            if (((dirtyFlags & 0x31L) != 0)) {
                    androidx.databinding.ObservableField<java.lang.String> modelNewPass = null;
                    if (model != null) {
                        // read model.newPass
                        modelNewPass = model.newPass;
                    }
                    // With a null model the field is null, which drops slot 0's earlier
                    // registration, so an old model's field stops reporting changes.
                    updateRegistration(0, modelNewPass);
                    if (modelNewPass != null) {
                        modelNewPassGet = modelNewPass.get();
                    }
            }
            if (((dirtyFlags & 0x32L) != 0)) {
                    androidx.databinding.ObservableField<java.lang.String> modelTips = null;
                    if (model != null) {
                        // read model.tips
                        modelTips = model.tips;
                    }
                    updateRegistration(1, modelTips);
                    if (modelTips != null) {
                        modelTipsGet = modelTips.get();
                    }
            }
            if (((dirtyFlags & 0x34L) != 0)) {
                    androidx.databinding.ObservableField<java.lang.String> modelOldPass = null;
                    if (model != null) {
                        // read model.oldPass
                        modelOldPass = model.oldPass;
                    }
                    updateRegistration(2, modelOldPass);
                    if (modelOldPass != null) {
                        modelOldPassGet = modelOldPass.get();
                    }
            }
            if (((dirtyFlags & 0x38L) != 0)) {
                    androidx.databinding.ObservableField<java.lang.String> modelConfirmPass = null;
                    if (model != null) {
                        // read model.confirmPass
                        modelConfirmPass = model.confirmPass;
                    }
                    updateRegistration(3, modelConfirmPass);
                    if (modelConfirmPass != null) {
                        modelConfirmPassGet = modelConfirmPass.get();
                    }
            }
        }
        // TextViewBindingAdapter.setText leaves the view alone when the text is unchanged. That
        // stops the round trip from view to model and back from resetting what the user is typing.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextConfirmPwd, modelConfirmPassGet);
        }
        // Runs only on a full invalidate, because setModel and field changes never raise 0x20.
        if ((dirtyFlags & 0x20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextConfirmPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextConfirmPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextNewPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextNewPwdandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextOldPwd, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextOldPwdandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextNewPwd, modelNewPassGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextOldPwd, modelOldPassGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // With no model or a null tips field, modelTipsGet stays null and the tips text is
            // cleared.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelTipsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.newPass
        flag 1 (0x2L): model.tips
        flag 2 (0x4L): model.oldPass
        flag 3 (0x8L): model.confirmPass
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
