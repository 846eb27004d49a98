/*
 * Binds a UserInfoActivity.Model onto a layout of five NvClickableItem rows and a title bar. It
 * shows user name, nickname and email state as row hints, and switches the email, payment and
 * change-password rows between VISIBLE and GONE. setModel and the six observable-field callbacks
 * only set bits in mDirtyFlags and request a rebind. executeBindings takes and clears those bits,
 * re-reads and re-registers only the affected fields, then pushes the values into the rows. No
 * click or text listeners are attached here.
 */
package com.melsatra.mynetvue4;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;

public class UserInfoBindingImpl extends UserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The title bar goes to slot 6, after the root layout at 0 and the five rows at 1 to 5.
        sViewsWithIds.put(R.id.title_bar, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Of the rows, the nickname and user-name rows get only hints, the payment and change-password
     * rows only visibility, and the email row both.
     */
    @NonNull
    private final NvClickableItem itemNickname;
    @NonNull
    private final NvClickableItem itemUserName;
    @NonNull
    private final NvClickableItem itemEmail;
    @NonNull
    private final NvClickableItem itemPayment;
    @NonNull
    private final NvClickableItem itemChangePw;
    /**
     * Bits 0x1 userName, 0x2 emailStateInfo, 0x4 nickName, 0x8 supportChangePassword, 0x10
     * emailValidationSupported and 0x20 paymentSupported follow listener slots 0 to 5; 0x40 marks
     * a new model and 0x80 a full refresh.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // View Binders
    public UserInfoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 7 views: the root layout, five rows and the title bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UserInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the count of observable listener slots, 0 through 5, used by onFieldChange and
        // updateRegistration.
        super(bindingComponent, root, 6
            , (NVTitleBar) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.itemNickname = (NvClickableItem) bindings[1];
        this.itemNickname.setTag(null);
        this.itemUserName = (NvClickableItem) bindings[2];
        this.itemUserName.setTag(null);
        this.itemEmail = (NvClickableItem) bindings[3];
        this.itemEmail.setTag(null);
        this.itemPayment = (NvClickableItem) bindings[4];
        this.itemPayment.setTag(null);
        this.itemChangePw = (NvClickableItem) bindings[5];
        this.itemChangePw.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask executeBindings checks, so this single bit refreshes every
                // row.
                mDirtyFlags = 0x80L;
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
        // Id 31 is the only variable this binding accepts; any other id returns false.
        if (31 == variableId) {
            setModel((UserInfoActivity.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable UserInfoActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x40 is in every field mask, so a new model re-reads all six fields and re-registers
            // their listeners.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; an unknown slot requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelEmailStateInfo((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelNickName((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelSupportChangePassword((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelEmailValidationSupported((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelPaymentSupported((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelUserName(ObservableField<String> ModelUserName, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit; the five handlers below keep the same
        // rule for 0x2 through 0x20.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailStateInfo(ObservableField<String> ModelEmailStateInfo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNickName(ObservableField<String> ModelNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportChangePassword(ObservableBoolean ModelSupportChangePassword, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmailValidationSupported(ObservableBoolean ModelEmailValidationSupported, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPaymentSupported(ObservableBoolean ModelPaymentSupported, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change during this pass schedules another
            // pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> modelUserName = null;
        ObservableField<String> modelNickName = null;
        ObservableBoolean modelPaymentSupported = null;
        ObservableBoolean modelEmailValidationSupported = null;
        String modelNickNameGet = null;
        ObservableBoolean modelSupportChangePassword = null;
        ObservableField<String> modelEmailStateInfo = null;
        String modelEmailStateInfoGet = null;
        String modelUserNameGet = null;
        boolean modelPaymentSupportedGet = false;
        UserInfoActivity.Model model = mModel;
        boolean modelEmailValidationSupportedGet = false;
        int modelPaymentSupportedVisibility = 0;
        int modelSupportChangePasswordVisibility = 0;
        boolean modelSupportChangePasswordGet = false;
        int modelEmailValidationSupportedVisibility = 0;

        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask ORs one field bit with 0x40 and 0x80; for example 0xc1 = 0x80 | 0x40 |
            // 0x1, so the user name is re-read after invalidateAll, setModel or a userName change.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.userName
                        modelUserName = model.userName;
                    }
                    updateRegistration(0, modelUserName);


                    if (modelUserName != null) {
                        // read model.userName.get()
                        modelUserNameGet = modelUserName.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.emailStateInfo
                        modelEmailStateInfo = model.emailStateInfo;
                    }
                    updateRegistration(1, modelEmailStateInfo);


                    if (modelEmailStateInfo != null) {
                        // read model.emailStateInfo.get()
                        modelEmailStateInfoGet = modelEmailStateInfo.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.nickName
                        modelNickName = model.nickName;
                    }
                    updateRegistration(2, modelNickName);


                    if (modelNickName != null) {
                        // read model.nickName.get()
                        modelNickNameGet = modelNickName.get();
                    }
            }
            // A null model or field leaves the flag false, so the change-password row becomes
            // GONE; the email and payment rows below follow the same rule.
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.supportChangePassword
                        modelSupportChangePassword = model.supportChangePassword;
                    }
                    updateRegistration(3, modelSupportChangePassword);


                    if (modelSupportChangePassword != null) {
                        // read model.supportChangePassword.get()
                        modelSupportChangePasswordGet = modelSupportChangePassword.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(modelSupportChangePasswordGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                // read model.supportChangePassword.get() ? View.VISIBLE : View.GONE
                modelSupportChangePasswordVisibility = ((modelSupportChangePasswordGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.emailValidationSupported
                        modelEmailValidationSupported = model.emailValidationSupported;
                    }
                    updateRegistration(4, modelEmailValidationSupported);


                    if (modelEmailValidationSupported != null) {
                        // read model.emailValidationSupported.get()
                        modelEmailValidationSupportedGet = modelEmailValidationSupported.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(modelEmailValidationSupportedGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                // read model.emailValidationSupported.get() ? View.VISIBLE : View.GONE
                modelEmailValidationSupportedVisibility = ((modelEmailValidationSupportedGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.paymentSupported
                        modelPaymentSupported = model.paymentSupported;
                    }
                    updateRegistration(5, modelPaymentSupported);


                    if (modelPaymentSupported != null) {
                        // read model.paymentSupported.get()
                        modelPaymentSupportedGet = modelPaymentSupported.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(modelPaymentSupportedGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                // read model.paymentSupported.get() ? View.VISIBLE : View.GONE
                modelPaymentSupportedVisibility = ((modelPaymentSupportedGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {
            // The email row's visibility and hint use separate bits (0x10 and 0x2), so each can
            // refresh without the other.
            this.itemEmail.setVisibility(modelEmailValidationSupportedVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            this.itemPayment.setVisibility(modelPaymentSupportedVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            this.itemChangePw.setVisibility(modelSupportChangePasswordVisibility);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.itemEmail.setNvHint(modelEmailStateInfoGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.itemNickname.setNvHint(modelNickNameGet);
        }
        // With a null model the hints are set to null.
        if ((dirtyFlags & 0xc1L) != 0) {
            this.itemUserName.setNvHint(modelUserNameGet);
        }
    }
}
