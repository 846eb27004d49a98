/*
 * Keeps the user-info screen's nickname, email and phone rows in step with a UserInfoV2Model. Each
 * of the model's four observable fields owns one dirty bit. Change callbacks set those bits and
 * schedule a rebind, and executeBindings then copies into the views only the values whose bits are
 * set. mDirtyFlags is the shared state and is guarded by synchronizing on this. The email and
 * phone rows also get click callbacks that open account info over the email or SMS channel.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.utils.AppUtils;

/**
 * Acts as the click target for both row callbacks as well as the binding, with the clicks
 * dispatched by source id in _internalCallbackOnClick.
 */
public class ActivityUserInfoV2BindingImpl extends ActivityUserInfoV2Binding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 4 to 8 of the bindings array, while slots 0 to 3 hold the views
        // that take bound values: the root, then the nickname, email and phone rows.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 4);
        sViewsWithIds.put(R.id.avatar_item, 5);
        sViewsWithIds.put(R.id.item_oauth, 6);
        sViewsWithIds.put(R.id.item_change_password, 7);
        sViewsWithIds.put(R.id.item_payment, 8);
    }
    @NonNull
    private final LinearLayout contentLayout;
    @NonNull
    private final com.melsatra.mynetvue4.ui.v6.view.ClickableItem itemEmail;
    @NonNull
    private final com.melsatra.mynetvue4.ui.v6.view.ClickableItem itemPhone;
    private final android.view.View.OnClickListener mClickCallback1;
    private final android.view.View.OnClickListener mClickCallback2;

    public ActivityUserInfoV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array, so every index cast below must
        // stay below 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityUserInfoV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots this binding can listen on, matching
        // localFieldId 0 to 3 in onFieldChange.
        super(bindingComponent, root, 4
            , (com.melsatra.mynetvue4.view.AvatarItemView) bindings[5]
            , (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[7]
            , (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[1]
            , (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[6]
            , (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[8]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[4]
            );
        // Clears the tag mapBindings used to find this view once the view has been captured.
        this.itemNickName.setTag(null);
        this.contentLayout = (LinearLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.itemEmail = (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[2];
        this.itemEmail.setTag(null);
        this.itemPhone = (com.melsatra.mynetvue4.ui.v6.view.ClickableItem) bindings[3];
        this.itemPhone.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here are the sourceId values that _internalCallbackOnClick
        // switches on.
        mClickCallback1 = new OnClickListener(this, 1);
        mClickCallback2 = new OnClickListener(this, 2);
        // Must come last, after every view field and callback is assigned, because the rebind it
        // requests reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing, and bit 0x20 alone still refreshes
                // everything, because the 0x31, 0x32, 0x34 and 0x38 masks in executeBindings all
                // contain 0x20.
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
        // 31 is the model's variable id; any other id returns false so the caller knows this
        // layout has no such variable.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity.UserInfoV2Model) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity.UserInfoV2Model Model) {
        // Bit 0x10 is part of every field mask, so a new model, or null, causes all four rows to
        // be reread and their listeners re-registered.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 phone number, 1 nickname, 2
        // usePhoneAccount, 3 email. Returning true makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhoneNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelNickName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelUsePhoneAccount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelEmail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhoneNumber(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        // Only fieldId 0, meaning the observable's whole value changed, marks the row dirty; any
        // other id is ignored and triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNickName(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUsePhoneAccount(androidx.databinding.ObservableBoolean Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmail(androidx.databinding.ObservableField<java.lang.String> Model, int fieldId) {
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
        // Snapshots and clears the flags under the lock, so a change that arrives during this pass
        // sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity.UserInfoV2Model model = mModel;
        java.lang.String modelEmailGet = null;
        int modelUsePhoneAccountViewVISIBLEViewGONE = 0;
        java.lang.String modelPhoneNumberGet = null;
        androidx.databinding.ObservableBoolean ModelUsePhoneAccount = null;
        androidx.databinding.ObservableField<java.lang.String> ModelPhoneNumber = null;
        java.lang.String modelNickNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> ModelEmail = null;
        boolean boolean1 = false;
        androidx.databinding.ObservableField<java.lang.String> ModelNickName = null;

        // 0x3f covers bits 0 to 5; bits 6 and 7 only record the visibility outcome.
        if ((dirtyFlags & 0x3fL) != 0) {


            // The phone number is reread when it changed (0x1), the model was replaced (0x10) or
            // everything was invalidated (0x20).
            if ((dirtyFlags & 0x31L) != 0) {
                    // read model.phoneNumber
                    ModelPhoneNumber = model != null ? model.getPhoneNumber() : null;
                    // Moves the slot-0 listener onto the current field so its later set() calls
                    // come back through onFieldChange; with a null model this only drops the old
                    // listener.
                    updateRegistration(0, ModelPhoneNumber);
                    if (ModelPhoneNumber != null) {
                        // read model.phoneNumber.get()
                        modelPhoneNumberGet = ModelPhoneNumber.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    // read model.nickName
                    ModelNickName = model != null ? model.getNickName() : null;
                    updateRegistration(1, ModelNickName);
                    if (ModelNickName != null) {
                        // read model.nickName.get()
                        modelNickNameGet = ModelNickName.get();
                    }
            }
            // A null model or null usePhoneAccount reads as false, which hides the phone row; true
            // gives View.VISIBLE.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read model.usePhoneAccount
                    ModelUsePhoneAccount = model != null ? model.getUsePhoneAccount() : null;
                    updateRegistration(2, ModelUsePhoneAccount);
                    boolean1 = ModelUsePhoneAccount != null ? ModelUsePhoneAccount.get() : false;
                // Records which branch was taken in the local snapshot: 0x80 for true and 0x40 for
                // false.
                if((dirtyFlags & 0x34L) != 0) {
                    if(boolean1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.usePhoneAccount.get() ? View.VISIBLE : View.GONE
                    modelUsePhoneAccountViewVISIBLEViewGONE = ((boolean1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    // read model.email
                    ModelEmail = model != null ? model.getEmail() : null;
                    updateRegistration(3, ModelEmail);
                    if (ModelEmail != null) {
                        // read model.email.get()
                        modelEmailGet = ModelEmail.get();
                    }
            }
        }
        // Each setter is gated by the same mask as its read, so an email-only change (0x8) touches
        // only itemEmail.
        if ((dirtyFlags & 0x32L) != 0) {
            this.itemNickName.setNvValue(modelNickNameGet);
        }
        // Listeners are installed only on a full invalidate, which the constructor triggers; a
        // model swap (0x10) leaves them as they are.
        if ((dirtyFlags & 0x20L) != 0) {
            NvBindingUtils.setOnClick(this.itemEmail, mClickCallback1);
            NvBindingUtils.setOnClick(this.itemPhone, mClickCallback2);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.itemEmail.setNvValue(modelEmailGet);
        }
        // Visibility and value are set independently, so a hidden phone row still receives the
        // number.
        if ((dirtyFlags & 0x34L) != 0) {
            this.itemPhone.setVisibility(modelUsePhoneAccountViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.itemPhone.setNvValue(modelPhoneNumberGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Uses the root view's context; when AppUtils.INSTANCE is null the click does nothing.
        switch(sourceId) {
            case 1: {
                // NvBindingUtils.setOnClick(this.itemEmail, mClickCallback1)
                AppUtils appUtils1 = AppUtils.INSTANCE;
                if(appUtils1 != null) {
                    appUtils1.showAccountInfo(getRoot().getContext(), Api2SendCodeChannel.EMAIL);
                }
                break;
            }
            case 2: {
                // NvBindingUtils.setOnClick(this.itemPhone, mClickCallback2)
                AppUtils appUtils2 = AppUtils.INSTANCE;
                if(appUtils2 != null) {
                    appUtils2.showAccountInfo(getRoot().getContext(), Api2SendCodeChannel.SMS);
                }
                break;
            }
        }
    }
    /**
     * The constructor's invalidateAll overwrites this with 0x20. Flags 6 and 7 below are the two
     * outcomes of the visibility choice.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phoneNumber
        flag 1 (0x2L): model.nickName
        flag 2 (0x4L): model.usePhoneAccount
        flag 3 (0x8L): model.email
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.usePhoneAccount.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.usePhoneAccount.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
