/*
 * Keeps a registration form's model and its views in step, in both directions. A 64-bit dirty mask
 * records what has changed. Bits 0x1 to 0x800 stand for the twelve observable model fields (slots
 * 0 to 11), 0x1000 for a new model and 0x2000 for a full refresh. setModel, invalidateAll and
 * onFieldChange set these bits under the instance lock and ask for a rebind. executeBindings then
 * takes and clears the mask, re-reads only the flagged fields and pushes them into the four input
 * fields and the tips label. Four inverse listeners carry the user's edits back into the model's
 * email, phone, password and passwordConfirm.
 */
package com.melsatra.mynetvue4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.ui.register2.Register2Model;
import com.melsatra.mynetvue4.utils.ObservableField2;
import com.melsatra.mynetvue4.view.AgreementLayout;
import com.melsatra.mynetvue4.view.NVEditText;
import com.melsatra.mynetvue4.view.NVTitleBar;

public class Register2BindingImpl extends Register2Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null here.
        sIncludes = null;
        // Views found by resource id rather than by layout tag get fixed slots in the bindings
        // array: title bar 6, top button 7, agreement layout 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.top_btn, 7);
        sViewsWithIds.put(R.id.agreeLayout, 8);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * The label is shown or hidden from model.tipsVisible in executeBindings; it is held only
     * here, not in the base class.
     */
    @NonNull
    private final AppCompatTextView tipsTextView;
    // Inverse Binding Event Handlers
    private InverseBindingListener editTextEmailtextAttrChanged = new InverseBindingListener() {
        // Copies the email field's current text into model.email. While no model is set, or
        // model.email is null, the edit is not stored.
        @Override
        public void onChange() {
            String callbackArg = editTextEmail.getNvEditText();
            Register2Model model = mModel;
            // mModel is read once into a local, so the null check and the write use the same model
            // even if setModel runs in between.
            if (model != null) {
                ObservableField<String> modelEmail = model.email;
                if (modelEmail != null) {
                    modelEmail.set(callbackArg);
                }
            }
        }
    };
    /**
     * Same as the email listener, writing into model.phone.
     */
    private InverseBindingListener editTextPhonetextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = editTextPhone.getNvEditText();
            Register2Model model = mModel;
            if (model != null) {
                ObservableField<String> modelPhone = model.phone;
                if (modelPhone != null) {
                    modelPhone.set(callbackArg);
                }
            }
        }
    };
    /**
     * Same pattern, writing into model.password.
     */
    private InverseBindingListener editTextPwdtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = editTextPwd.getNvEditText();
            Register2Model model = mModel;
            if (model != null) {
                ObservableField<String> modelPassword = model.password;
                if (modelPassword != null) {
                    modelPassword.set(callbackArg);
                }
            }
        }
    };
    /**
     * Same pattern, writing into model.passwordConfirm.
     */
    private InverseBindingListener editTextPwdConfirmtextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = editTextPwdConfirm.getNvEditText();
            Register2Model model = mModel;
            if (model != null) {
                ObservableField<String> modelPasswordConfirm = model.passwordConfirm;
                if (modelPasswordConfirm != null) {
                    modelPasswordConfirm.set(callbackArg);
                }
            }
        }
    };

    /**
     * mapBindings walks the root view and fills a 9-slot array (indices 0 to 8): tagged views go
     * by tag and the three views in sViewsWithIds go by id.
     */
    public Register2BindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private Register2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 12 is the number of observable slots, one per onFieldChange case 0 to 11. Slots 1 to 4
        // of the array are the email, phone, password and confirm fields, 0 is the root and 5 the
        // tips label.
        super(bindingComponent, root, 12
            , (AgreementLayout) bindings[8]
            , (NVEditText) bindings[1]
            , (NVEditText) bindings[2]
            , (NVEditText) bindings[3]
            , (NVEditText) bindings[4]
            , (NVTitleBar) bindings[6]
            , (NVStateButton) bindings[7]
            );
        // Each bound view's tag is reset to null once it has been taken from the array.
        this.editTextEmail.setTag(null);
        this.editTextPhone.setTag(null);
        this.editTextPwd.setTag(null);
        this.editTextPwdConfirm.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tipsTextView = (AppCompatTextView) bindings[5];
        this.tipsTextView.setTag(null);
        // Links this binding to the root view, so that a later bind on the same view finds it.
        setRootTag(root);
        // Queues the first full bind, so the views are filled and the listeners are installed
        // without any setModel call.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR. Every mask in executeBindings includes 0x2000, so this
                // one bit refreshes every view and also runs the one-time listener and type setup.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id accepted; any other id returns false, so the caller knows it
        // was not handled.
        if (31 == variableId) {
            setModel((Register2Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable Register2Model Model) {
        // mModel is written before the bit is set. A bind that sees 0x1000 therefore reads the new
        // model.
        this.mModel = Model;
        synchronized(this) {
            // Every field mask in executeBindings includes 0x1000, so a new model re-reads all
            // twelve fields and moves each listener onto the new model's observables.
            mDirtyFlags |= 0x1000L;
        }
        // Tells this binding's own observers that variable 31 changed.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each
        // handler sets bit 1 shifted left by that slot. For example, model.password in slot 9 sets
        // 0x200. An unknown slot returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPasswordTips((ObservableField2<String>) object, fieldId);
            case 1 :
                return onChangeModelPhone((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelEmailTips((ObservableField2<String>) object, fieldId);
            case 3 :
                return onChangeModelEmailIcon((ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelPasswordConfirmTips((ObservableField2<String>) object, fieldId);
            case 5 :
                return onChangeModelPasswordConfirm((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangeModelPhoneIcon((ObservableInt) object, fieldId);
            case 7 :
                return onChangeModelEmail((ObservableField<String>) object, fieldId);
            case 8 :
                return onChangeModelPasswordIcon((ObservableInt) object, fieldId);
            case 9 :
                return onChangeModelPassword((ObservableField<String>) object, fieldId);
            case 10 :
                return onChangeModelTipsVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangeModelPhoneTips((ObservableField2<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change event (BR._all) marks passwordTips (bit 0x1) dirty; returning
     * true asks for a rebind. Events for other field ids are ignored.
     */
    private boolean onChangeModelPasswordTips(ObservableField2<String> ModelPasswordTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhone(ObservableField<String> ModelPhone, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailTips(ObservableField2<String> ModelEmailTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * emailIcon is an ObservableInt in slot 3, with bit 0x8.
     */
    private boolean onChangeModelEmailIcon(ObservableInt ModelEmailIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordConfirmTips(ObservableField2<String> ModelPasswordConfirmTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordConfirm(ObservableField<String> ModelPasswordConfirm, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneIcon(ObservableInt ModelPhoneIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(ObservableField<String> ModelEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordIcon(ObservableInt ModelPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(ObservableField<String> ModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * tipsVisible in slot 10, with bit 0x400, drives the tips label's visibility.
     */
    private boolean onChangeModelTipsVisible(ObservableBoolean ModelTipsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPhoneTips(ObservableField2<String> ModelPhoneTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and zeroed under the lock. A change that arrives while this pass runs
        // sets a fresh bit and gets its own pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringModelPasswordTipsGet = null;
        String javaLangStringModelPasswordConfirmTipsGet = null;
        String javaLangStringModelEmailGet = null;
        int modelPhoneIconGet = 0;
        String javaLangStringModelPasswordConfirmGet = null;
        String javaLangStringModelEmailTipsGet = null;
        int modelPasswordIconGet = 0;
        ObservableField<String> modelPhone = null;
        ObservableField<String> modelPassword = null;
        String javaLangStringModelPasswordGet = null;
        ObservableField2<String> modelPasswordConfirmTips = null;
        int modelEmailIconGet = 0;
        ObservableField<String> modelEmail = null;
        ObservableInt modelPhoneIcon = null;
        ObservableField2<String> modelEmailTips = null;
        String javaLangStringModelPhoneGet = null;
        ObservableInt modelEmailIcon = null;
        // All field reads below use this one snapshot of the model.
        Register2Model model = mModel;
        ObservableField2<String> modelPasswordTips = null;
        ObservableBoolean modelTipsVisible = null;
        ObservableField<String> modelPasswordConfirm = null;
        boolean modelTipsVisibleGet = false;
        ObservableField2<String> modelPhoneTips = null;
        ObservableInt modelPasswordIcon = null;
        int modelTipsVisibleViewVISIBLEViewGONE = 0;
        String javaLangStringModelPhoneTipsGet = null;

        // 0x3fff covers bits 0 to 13: any field bit, a new model or a full refresh. If none is
        // set, no field is read.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each block follows this mask pattern. 0x3001 is 0x1 (passwordTips) plus 0x1000 (new
            // model) plus 0x2000 (full refresh), so passwordTips is re-read for any of the three.
            if ((dirtyFlags & 0x3001L) != 0) {

                    // read model == null ? null : model.passwordTips
                    modelPasswordTips = (model != null) ? model.passwordTips : null;
                    // Listens on the current passwordTips observable in slot 0 and drops the
                    // listener on whatever was registered there before. With a null model, null is
                    // passed and the slot is simply cleared.
                    updateRegistration(0, modelPasswordTips);
                    // read model.passwordTips.get()
                    javaLangStringModelPasswordTipsGet = (modelPasswordTips != null) ? modelPasswordTips.get() : null;
            }
            if ((dirtyFlags & 0x3002L) != 0) {

                    // read model == null ? null : model.phone
                    modelPhone = (model != null) ? model.phone : null;
                    updateRegistration(1, modelPhone);
                    // read model.phone.get()
                    javaLangStringModelPhoneGet = (modelPhone != null) ? modelPhone.get() : null;
            }
            if ((dirtyFlags & 0x3004L) != 0) {

                    // read model == null ? null : model.emailTips
                    modelEmailTips = (model != null) ? model.emailTips : null;
                    updateRegistration(2, modelEmailTips);
                    // read model.emailTips.get()
                    javaLangStringModelEmailTipsGet = (modelEmailTips != null) ? modelEmailTips.get() : null;
            }
            if ((dirtyFlags & 0x3008L) != 0) {

                    // read model == null ? null : model.emailIcon
                    modelEmailIcon = (model != null) ? model.emailIcon : null;
                    updateRegistration(3, modelEmailIcon);
                    // read model.emailIcon.get()
                    modelEmailIconGet = (modelEmailIcon != null) ? modelEmailIcon.get() : 0;
            }
            if ((dirtyFlags & 0x3010L) != 0) {

                    // read model == null ? null : model.passwordConfirmTips
                    modelPasswordConfirmTips = (model != null) ? model.passwordConfirmTips : null;
                    updateRegistration(4, modelPasswordConfirmTips);
                    // read model.passwordConfirmTips.get()
                    javaLangStringModelPasswordConfirmTipsGet = (modelPasswordConfirmTips != null) ? modelPasswordConfirmTips.get() : null;
            }
            if ((dirtyFlags & 0x3020L) != 0) {

                    // read model == null ? null : model.passwordConfirm
                    modelPasswordConfirm = (model != null) ? model.passwordConfirm : null;
                    updateRegistration(5, modelPasswordConfirm);
                    // read model.passwordConfirm.get()
                    javaLangStringModelPasswordConfirmGet = (modelPasswordConfirm != null) ? modelPasswordConfirm.get() : null;
            }
            if ((dirtyFlags & 0x3040L) != 0) {

                    // read model == null ? null : model.phoneIcon
                    modelPhoneIcon = (model != null) ? model.phoneIcon : null;
                    updateRegistration(6, modelPhoneIcon);
                    // read model.phoneIcon.get()
                    modelPhoneIconGet = (modelPhoneIcon != null) ? modelPhoneIcon.get() : 0;
            }
            if ((dirtyFlags & 0x3080L) != 0) {

                    // read model == null ? null : model.email
                    modelEmail = (model != null) ? model.email : null;
                    updateRegistration(7, modelEmail);
                    // read model.email.get()
                    javaLangStringModelEmailGet = (modelEmail != null) ? modelEmail.get() : null;
            }
            if ((dirtyFlags & 0x3100L) != 0) {

                    // read model == null ? null : model.passwordIcon
                    modelPasswordIcon = (model != null) ? model.passwordIcon : null;
                    updateRegistration(8, modelPasswordIcon);
                    // read model.passwordIcon.get()
                    modelPasswordIconGet = (modelPasswordIcon != null) ? modelPasswordIcon.get() : 0;
            }
            if ((dirtyFlags & 0x3200L) != 0) {

                    // read model == null ? null : model.password
                    modelPassword = (model != null) ? model.password : null;
                    updateRegistration(9, modelPassword);
                    // read model.password.get()
                    javaLangStringModelPasswordGet = (modelPassword != null) ? modelPassword.get() : null;
            }
            if ((dirtyFlags & 0x3400L) != 0) {

                    // read model == null ? null : model.tipsVisible
                    modelTipsVisible = (model != null) ? model.tipsVisible : null;
                    // The visibility is worked out right here, so a change to tipsVisible alone
                    // (0x400) is enough to update the label.
                    updateRegistration(10, modelTipsVisible);

                    // read model.tipsVisible.get()
                    modelTipsVisibleGet = (modelTipsVisible != null) ? modelTipsVisible.get() : false;
                if((dirtyFlags & 0x3400L) != 0) {
                    if(modelTipsVisibleGet) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                    // read model.tipsVisible.get() ? View.VISIBLE : View.GONE
                    modelTipsVisibleViewVISIBLEViewGONE = ((modelTipsVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x3800L) != 0) {

                    // read model == null ? null : model.phoneTips
                    modelPhoneTips = (model != null) ? model.phoneTips : null;
                    updateRegistration(11, modelPhoneTips);
                    // read model.phoneTips.get()
                    javaLangStringModelPhoneTipsGet = (modelPhoneTips != null) ? modelPhoneTips.get() : null;
            }
        }
        // Each view is updated only when its source bit, 0x1000 or 0x2000 is set. After
        // model.phone.set(...), only 0x2 is set, so only the phone text is written.
        if ((dirtyFlags & 0x3080L) != 0) {

            // A user's edit reaches here too: the inverse listener sets model.email, its change
            // sets 0x80, and the next pass writes that same text back into the field.
            this.editTextEmail.setNvEditText(javaLangStringModelEmailGet);
        }
        // This runs only on a full refresh, not on setModel (0x1000), so the listeners and input
        // types are installed once, on the constructor's first bind.
        if ((dirtyFlags & 0x2000L) != 0) {

            // type 0 for the plain fields, type 1 for the password fields
            this.editTextEmail.setTextAttrChanged(editTextEmailtextAttrChanged);
            this.editTextEmail.setNvEditTextType(0);
            this.editTextPhone.setTextAttrChanged(editTextPhonetextAttrChanged);
            this.editTextPhone.setNvEditTextType(0);
            this.editTextPwd.setTextAttrChanged(editTextPwdtextAttrChanged);
            this.editTextPwd.setNvEditTextType(1);
            this.editTextPwdConfirm.setTextAttrChanged(editTextPwdConfirmtextAttrChanged);
            this.editTextPwdConfirm.setNvEditTextType(1);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            this.editTextEmail.setNvEditTextIcon(modelEmailIconGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.editTextEmail.setNvEditTextTips(javaLangStringModelEmailTipsGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.editTextPhone.setNvEditText(javaLangStringModelPhoneGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.editTextPhone.setNvEditTextIcon(modelPhoneIconGet);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            this.editTextPhone.setNvEditTextTips(javaLangStringModelPhoneTipsGet);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            this.editTextPwd.setNvEditText(javaLangStringModelPasswordGet);
        }
        // One passwordIcon value feeds both the password and the confirm field.
        if ((dirtyFlags & 0x3100L) != 0) {

            this.editTextPwd.setNvEditTextIcon(modelPasswordIconGet);
            this.editTextPwdConfirm.setNvEditTextIcon(modelPasswordIconGet);
        }
        if ((dirtyFlags & 0x3001L) != 0) {

            this.editTextPwd.setNvEditTextTips(javaLangStringModelPasswordTipsGet);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            this.editTextPwdConfirm.setNvEditText(javaLangStringModelPasswordConfirmGet);
        }
        if ((dirtyFlags & 0x3010L) != 0) {

            this.editTextPwdConfirm.setNvEditTextTips(javaLangStringModelPasswordConfirmTipsGet);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            // Runs for 0x400, a new model or a full refresh, using the VISIBLE or GONE value
            // worked out above.
            this.tipsTextView.setVisibility(modelTipsVisibleViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
