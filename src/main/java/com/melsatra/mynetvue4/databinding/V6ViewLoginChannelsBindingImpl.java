/*
 * Keeps a login-channel view in step with a SelectChannelModel by tracking stale parts in a
 * bitmask: 0x1 phone prefix, 0x2 input validity, 0x4 selection, 0x8 model, 0x10 everything.
 * setModel, invalidateAll and the three onChangeModel handlers raise bits and lead to a rebind.
 * executeBindings then snapshots and clears the mask under the object lock, re-reads only the
 * affected observables, moves its listeners onto them and pushes the values into the views.
 * Whether the selection is SMS decides the change-channel label, the input hint and whether the
 * prefix text is shown.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;
import com.melsatra.mynetvue4.R;

public class V6ViewLoginChannelsBindingImpl extends V6ViewLoginChannelsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only btn_login_with_password is found by id, into slot 5; the other bound views carry
        // binding tags that mapBindings uses to place them in slots 0 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_login_with_password, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public V6ViewLoginChannelsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 root layout, 1 phone-prefix text, 2 target input, 3 send-code button, 4
        // change-channel text, 5 login-with-password text, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6ViewLoginChannelsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observables this binding can listen to, one per local field id
        // handled in onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings read, once each view has been found.
        this.btnChangeChannel.setTag(null);
        this.btnSendCode.setTag(null);
        this.editTarget.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        // Records this binding on the root view so a later bind on that view can find it.
        setRootTag(root);
        // Forces the first pass to evaluate every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 falls inside every mask executeBindings tests
                // (0x1f, 0x19, 0x1a, 0x1c), so this one bit makes all branches run, e.g. 0x10 &
                // 0x19 = 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update; this layout includes no
            // child bindings to ask as well.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id this layout uses for its model variable, the same id setModel reports; any
        // other id returns false so the caller knows the variable does not belong here.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x8 lies in all three read masks, so a new model, null included, refreshes the
            // prefix, the validity flag and the selection together.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that the model property changed, then schedules
        // executeBindings instead of binding at once.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 phone prefix,
        // 1 input validity, 2 selection; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPhonePrefix((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsInputValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSelection((androidx.databinding.ObservableField<Api2SendCodeChannel>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPhonePrefix(androidx.databinding.ObservableField<java.lang.String> ModelPhonePrefix, int fieldId) {
        // fieldId 0 is what an observable reports when its value is replaced; any other id is
        // ignored, and returning false keeps the base class from requesting a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsInputValid(androidx.databinding.ObservableBoolean ModelIsInputValid, int fieldId) {
        // Same rule as the prefix handler, raising 0x2 so the send-button state is recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelection(androidx.databinding.ObservableField<Api2SendCodeChannel> ModelSelection, int fieldId) {
        // Raises 0x4, which recomputes the channel label, the input hint and the prefix
        // visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the mask under the lock means a change arriving while views are
        // being set raises fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the model or an observable is null: no prefix text, send
        // button disabled, selection treated as not SMS.
        java.lang.String modelPhonePrefixGet = null;
        com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelPhonePrefix = null;
        boolean modelSelectionBtnChangeChannelEditTargetA = false;
        Api2SendCodeChannel modelSelectionGet = null;
        boolean modelIsInputValid = false;
        androidx.databinding.ObservableBoolean modelIsInputValid1 = null;
        int modelSelectionViewVISIBLEViewGONE = 0;
        // A second read of mModel, used by the selection branch.
        com.melsatra.mynetvue4.ui.v6.view.SelectChannelModel model1 = mModel;
        java.lang.String modelSelectionBtnChangeChannelEditTargetStringBtnChangeChannelAndroidStringLoginV2ButtonGetCodeByEmailEditTargetAndroidStringLoginV2ButtonGetCodeByPhone = null;
        androidx.databinding.ObservableField<Api2SendCodeChannel> modelSelection = null;

        // 0x1f is the union of flags 0 to 4, so nothing is read when no flag is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = prefix 0x1 | model 0x8 | all 0x10: the prefix is re-read when it, the model
            // or everything changed.
            if ((dirtyFlags & 0x19L) != 0) {

                if (model != null) {
                    // read model.phonePrefix
                    modelPhonePrefix = model.getPhonePrefix();
                }
                // Moves the listener in slot 0 to the current observable, or drops it when there
                // is none, so edits to an earlier model's prefix stop marking this binding dirty.
                updateRegistration(0, modelPhonePrefix);


                if (modelPhonePrefix != null) {
                    // read model.phonePrefix.get()
                    modelPhonePrefixGet = modelPhonePrefix.get();
                }
            }
            // 0x1a = validity 0x2 | model 0x8 | all 0x10.
            if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.isInputValid
                    modelIsInputValid1 = model.isInputValid();
                }
                updateRegistration(1, modelIsInputValid1);


                if (modelIsInputValid1 != null) {
                    // read model.isInputValid.get()
                    modelIsInputValid = modelIsInputValid1.get();
                }
            }
            // 0x1c = selection 0x4 | model 0x8 | all 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {

                if (model1 != null) {
                    // read model.selection
                    modelSelection = model1.getSelection();
                }
                updateRegistration(2, modelSelection);


                // A null observable or an unset selection leaves modelSelectionGet null, which
                // compares unequal to SMS and so takes the non-SMS branch below.
                if (modelSelection != null) {
                    // read model.selection.get()
                    modelSelectionGet = modelSelection.get();
                }


                // read model.selection == Api2SendCodeChannel.SMS
                modelSelectionBtnChangeChannelEditTargetA = (modelSelectionGet) == (Api2SendCodeChannel.SMS);
            if((dirtyFlags & 0x1cL) != 0) {
                if(modelSelectionBtnChangeChannelEditTargetA) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }


                // read model.selection == Api2SendCodeChannel.SMS ? @string/LoginV2_Button_GetCodeByEmail : @string/LoginV2_Button_GetCodeByPhone
                modelSelectionBtnChangeChannelEditTargetStringBtnChangeChannelAndroidStringLoginV2ButtonGetCodeByEmailEditTargetAndroidStringLoginV2ButtonGetCodeByPhone = ((modelSelectionBtnChangeChannelEditTargetA) ? (btnChangeChannel.getResources().getString(R.string.LoginV2_Button_GetCodeByEmail)) : (btnChangeChannel.getResources().getString(R.string.LoginV2_Button_GetCodeByPhone)));
            if((dirtyFlags & 0x1cL) != 0) {
                if(modelSelectionBtnChangeChannelEditTargetA) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read model.selection == Api2SendCodeChannel.SMS ? View.VISIBLE : View.GONE
                modelSelectionViewVISIBLEViewGONE = ((modelSelectionBtnChangeChannelEditTargetA) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // The selection drives three views at once: SMS gives the GetCodeByEmail label, the phone
        // placeholder hint and a visible prefix; any other value, null included, gives
        // GetCodeByPhone, the email placeholder and a hidden prefix.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnChangeChannel, modelSelectionBtnChangeChannelEditTargetStringBtnChangeChannelAndroidStringLoginV2ButtonGetCodeByEmailEditTargetAndroidStringLoginV2ButtonGetCodeByPhone);
            this.editTarget.setHint((modelSelectionBtnChangeChannelEditTargetA) ? (editTarget.getResources().getString(R.string.LoginV2_Text_PhonePlaceholder)) : (editTarget.getResources().getString(R.string.LoginV2_Text_EmailPlaceholder)));
            // GONE rather than INVISIBLE, so the prefix text takes no space in the row when the
            // channel is not SMS.
            this.mboundView1.setVisibility(modelSelectionViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // Enabled only while isInputValid holds true; a null model or observable leaves the
            // button disabled.
            this.btnSendCode.setEnabled(modelIsInputValid);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Sets null text when the model or its prefix observable is null, or when the field
            // itself holds null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelPhonePrefixGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.phonePrefix
        flag 1 (0x2L): model.isInputValid
        flag 2 (0x4L): model.selection
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
