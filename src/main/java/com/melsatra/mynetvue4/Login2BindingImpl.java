/*
 * Binds a login screen layout to a Login2Model and a Login2Presenter: the username and password
 * fields show the model's text, icon and tip values, typing writes back into the model, and two
 * clickable views call the presenter. Setters and observable-field callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits and
 * refreshes just the views whose inputs changed. Each observable field of the model is registered
 * under a fixed local id from 0 to 5, which is how onFieldChange knows which bit to set, and the
 * click listeners read mPresenter only when clicked.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Implementing the callback Listener lets the two OnClickListener instances route clicks back into
 * this object by source id.
 */
public class Login2BindingImpl extends Login2Binding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the title bar slot 5 in the six-slot array that mapBindings fills; the private
        // constructor casts each slot to its view type, so slot order must match the layout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView4;

    public Login2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Here 6 is the number of view slots mapBindings returns, which the private constructor
        // then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Login2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This 6 is the count of observable fields later registered under local ids 0 to 5, which
        // happens to equal the view count.
        super(bindingComponent, root, 6
            , (com.melsatra.mynetvue4.view.NVEditText) bindings[2]
            , (com.melsatra.mynetvue4.view.NVEditText) bindings[1]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[5]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            );
        // Tags of the bound views are cleared once the views are held in fields; the title bar in
        // slot 5 is left alone.
        this.editTextPwd.setTag(null);
        this.editTextUsername.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.topBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback57 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // This listener and the one above carry source ids 2 and 1, which _internalCallbackOnClick
        // uses to choose reset-password or login handling.
        mCallback58 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Requests a full first pass so every model field is read and the listeners and clicks are
        // wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR is enough here: every mask tested in executeBindings
                // includes bit 0x100, so this bit alone makes all blocks run.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the presenter bit 0x80 that executeBindings
        // never tests.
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
        // 31 and 42 are the same ids setModel and setPresenter pass to notifyPropertyChanged; any
        // other id changes nothing and returns false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.login2.Login2Model) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.login2.Login2Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.login2.Login2Model Model) {
        // The field is written before the bit is set, so a pass triggered by the bit sees the new
        // model; bit 0x40 makes every model-derived block rerun and re-register the new model's
        // fields.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.login2.Login2Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x80 drives no view update; the click handlers read mPresenter at click time, so
            // the bit only keeps hasPendingBindings true until the next pass clears it.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, so case N must
        // match the field registered under N; a true return means a bit was set and a rebind is
        // wanted, and unknown ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPasswordTips((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelUsername((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelEmailIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelUsernameTips((com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelPasswordIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 5 :
                return onChangeModelPassword((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all, which an ObservableField reports when set) sets the
     * bit, and other property ids return false; the five handlers below follow the same rule with
     * bits 0x2 to 0x20.
     */
    private boolean onChangeModelPasswordTips(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelPasswordTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUsername(androidx.databinding.ObservableField<java.lang.String> ModelUsername, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailIcon(androidx.databinding.ObservableInt ModelEmailIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUsernameTips(com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelUsernameTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPasswordIcon(androidx.databinding.ObservableInt ModelPasswordIcon, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPassword(androidx.databinding.ObservableField<java.lang.String> ModelPassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that arrives while the
        // views are being written sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingViewExtraBridgeBindingInnerModelPasswordGet = null;
        com.melsatra.mynetvue4.ui.login2.Login2Model Model = mModel;
        java.lang.String androidDatabindingViewExtraBridgeBindingInnerModelUsernameTipsGet = null;
        java.lang.String androidDatabindingViewExtraBridgeBindingInnerModelPasswordTipsGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelPassword = null;
        androidx.databinding.ObservableField<java.lang.String> ModelUsername = null;
        java.lang.String androidDatabindingViewExtraBridgeBindingInnerModelUsernameGet = null;
        int ModelPasswordIconGet = 0;
        androidx.databinding.ObservableInt ModelEmailIcon = null;
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelUsernameTips = null;
        androidx.databinding.ObservableInt ModelPasswordIcon = null;
        int ModelEmailIconGet = 0;
        com.melsatra.mynetvue4.utils.ObservableField2<java.lang.String> ModelPasswordTips = null;
        com.melsatra.mynetvue4.ui.login2.Login2Presenter Presenter = mPresenter;

        // 0x17f covers every bit except the presenter bit 0x80, which no view depends on.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Example: 0x160 is 0x100 | 0x40 | 0x20, so this block runs on a full refresh, a new
            // model, or a change to model.password alone; a change to model.username (0x2) skips
            // it.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (Model != null) {
                        // read model.password
                        ModelPassword = Model.password;
                    }
                    // Called even when ModelPassword is null, so a replaced or null model drops
                    // the listener on the previous field; with a non-null field, later sets reach
                    // onFieldChange as local id 5.
                    updateRegistration(5, ModelPassword);


                    // With no model or no password field the value stays null and the view is
                    // given null text.
                    if (ModelPassword != null) {
                        // read model.password.get()
                        androidDatabindingViewExtraBridgeBindingInnerModelPasswordGet = ModelPassword.get();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (Model != null) {
                        // read model.username
                        ModelUsername = Model.username;
                    }
                    updateRegistration(1, ModelUsername);


                    if (ModelUsername != null) {
                        // read model.username.get()
                        androidDatabindingViewExtraBridgeBindingInnerModelUsernameGet = ModelUsername.get();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (Model != null) {
                        // read model.passwordIcon
                        ModelPasswordIcon = Model.passwordIcon;
                    }
                    updateRegistration(4, ModelPasswordIcon);


                    // A null model or field leaves the icon at 0 when it reaches the view.
                    if (ModelPasswordIcon != null) {
                        // read model.passwordIcon.get()
                        ModelPasswordIconGet = ModelPasswordIcon.get();
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (Model != null) {
                        // read model.usernameTips
                        ModelUsernameTips = Model.usernameTips;
                    }
                    updateRegistration(3, ModelUsernameTips);


                    if (ModelUsernameTips != null) {
                        // read model.usernameTips.get()
                        androidDatabindingViewExtraBridgeBindingInnerModelUsernameTipsGet = ModelUsernameTips.get();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (Model != null) {
                        // read model.emailIcon
                        ModelEmailIcon = Model.emailIcon;
                    }
                    updateRegistration(2, ModelEmailIcon);


                    if (ModelEmailIcon != null) {
                        // read model.emailIcon.get()
                        ModelEmailIconGet = ModelEmailIcon.get();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                    if (Model != null) {
                        // read model.passwordTips
                        ModelPasswordTips = Model.passwordTips;
                    }
                    updateRegistration(0, ModelPasswordTips);


                    if (ModelPasswordTips != null) {
                        // read model.passwordTips.get()
                        androidDatabindingViewExtraBridgeBindingInnerModelPasswordTipsGet = ModelPasswordTips.get();
                    }
            }
        }
        // View writes come after all reads, each under the same mask as its read, so a view is
        // only touched when one of its inputs changed.
        if ((dirtyFlags & 0x160L) != 0) {

            this.editTextPwd.setNvEditText(androidDatabindingViewExtraBridgeBindingInnerModelPasswordGet);
        }
        // These setters depend on no model value, so they run only on a full refresh such as the
        // one the constructor's invalidateAll requests.
        if ((dirtyFlags & 0x100L) != 0) {

            // Attaching the inverse listeners makes edits in the two fields flow back into
            // model.password and model.username.
            this.editTextPwd.setTextAttrChanged(editTextPwdtextAttrChanged);
            this.editTextPwd.setNvEditTextType(1);
            this.editTextUsername.setTextAttrChanged(editTextUsernametextAttrChanged);
            this.editTextUsername.setNvEditTextType(0);
            // The view in slot 4 leads to reset password and topBtn to login, through source ids 2
            // and 1.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback58);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.topBtn, mCallback57);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            this.editTextPwd.setNvEditTextIcon(ModelPasswordIconGet);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            this.editTextPwd.setNvEditTextTips(androidDatabindingViewExtraBridgeBindingInnerModelPasswordTipsGet);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.editTextUsername.setNvEditText(androidDatabindingViewExtraBridgeBindingInnerModelUsernameGet);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            this.editTextUsername.setNvEditTextIcon(ModelEmailIconGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.editTextUsername.setNvEditTextTips(androidDatabindingViewExtraBridgeBindingInnerModelUsernameTipsGet);
        }
    }
    // callback impl for 1
    private void onLoginCallback(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.login2.Login2Presenter Presenter = mPresenter;



        // A click while no presenter is set does nothing.
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {

            Presenter.onLogin(callbackArg_0);
        }
    }
    // callback impl for 2
    private void onResetPasswordCallback(int sourceId , android.view.View callbackArg_02) {
        // localize variables for thread safety
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.login2.Login2Presenter Presenter1 = mPresenter;



        presenterJavaLangObjectNull = (Presenter1) != (null);
        if (presenterJavaLangObjectNull) {


            Presenter1.gotoResetPassword(callbackArg_02);
        }
    }

    // dispatches clicks from mCallback57 (1) and mCallback58 (2)
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids other than 1 and 2 are ignored.
        switch(sourceId){ 
            case 1: {
                onLoginCallback(sourceId, callbackArg_0); 
                break;
            }
            case 2: {
                onResetPasswordCallback(sourceId, callbackArg_0); 
                break;
            }
        }
    }
    /**
     * Reads the current text of the password field and stores it in model.password; if the model
     * or its password field is null the edit is dropped. Setting the field notifies the
     * registration made under local id 5, which marks bit 0x20.
     */
    private androidx.databinding.InverseBindingListener editTextPwdtextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.password.get()
            //         is model.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = editTextPwd.getNvEditText();
            // localize variables for thread safety
            // model != null
            boolean ModelJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.login2.Login2Model Model = mModel;
            // model.password
            androidx.databinding.ObservableField<java.lang.String> ModelPassword = null;
            // model.password != null
            boolean ModelPasswordJavaLangObjectNull = false;



            ModelJavaLangObjectNull = (Model) != (null);
            if (ModelJavaLangObjectNull) {


                ModelPassword = Model.password;

                ModelPasswordJavaLangObjectNull = (ModelPassword) != (null);
                if (ModelPasswordJavaLangObjectNull) {

                    ModelPassword.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for the username field: the text goes into model.username, whose registration
     * under local id 1 marks bit 0x2.
     */
    private androidx.databinding.InverseBindingListener editTextUsernametextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.username.get()
            //         is model.username.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = editTextUsername.getNvEditText();
            // localize variables for thread safety
            // model != null
            boolean ModelJavaLangObjectNull = false;
            // model.username
            androidx.databinding.ObservableField<java.lang.String> ModelUsername = null;
            // model.username != null
            boolean ModelUsernameJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.login2.Login2Model Model = mModel;



            ModelJavaLangObjectNull = (Model) != (null);
            if (ModelJavaLangObjectNull) {


                ModelUsername = Model.username;

                ModelUsernameJavaLangObjectNull = (ModelUsername) != (null);
                if (ModelUsernameJavaLangObjectNull) {

                    ModelUsername.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Listeners
    // callback
    private final android.view.View.OnClickListener mCallback57;
    // callback
    private final android.view.View.OnClickListener mCallback58;
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.passwordTips
        flag 1 (0x2L): model.username
        flag 2 (0x4L): model.emailIcon
        flag 3 (0x8L): model.usernameTips
        flag 4 (0x10L): model.passwordIcon
        flag 5 (0x20L): model.password
        flag 6 (0x40L): model
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
    flag mapping end*/
}
