/*
 * Keeps the verification-code views in step with a VerificationCodeModel that exposes seven
 * observables: send-code text, channel name, counting, countdown text, input validity,
 * multi-channel support and tips. Each observable owns one slot and one dirty bit. setModel and
 * invalidateAll set the high bits that cover all of them, and onFieldChange sets just the bit of
 * the slot that changed. executeBindings takes and clears the bits under a lock. It then re-reads
 * and re-registers only the observables whose mask matches and writes only the views those values
 * feed, so a single field change touches just its own views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class V6ViewVerificationCodeBindingImpl extends V6ViewVerificationCodeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // edit_code is found by its id and stored at slot 6 of the bindings array; no expression
        // in executeBindings writes to it.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.edit_code, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public V6ViewVerificationCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 is the root LinearLayout, 1 the view showing the countdown, 2 the
        // send-code button, 3 the tips view, 4 the confirm button, 5 the switch-channel button and
        // 6 the code input.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private V6ViewVerificationCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 here is the number of observable slots, ids 0 through 6, one for each case in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (com.melsatra.android.view.NVStateButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            );
        // Each view that takes a bound value has its mapping tag cleared, and the constructor ends
        // by scheduling the first full bind.
        this.btnConfirm.setTag(null);
        this.btnSendCode.setTag(null);
        this.btnSwitchChannel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 alone is enough to refresh everything, because every mask tested in
                // executeBindings contains it.
                mDirtyFlags = 0x100L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted; any other id returns false, and a value of the wrong type fails
        // at the cast.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x80 marks a new model and is in every mask, so all seven observables are re-read
            // and re-registered against the new model on the next pass.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n maps to bit 1 << n: slot 0 gives 0x1 and slot 6 gives 0x40, the low bits of each
        // mask in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTextSendCode((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelChannelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCounting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelCountDownText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelIsInputValid((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelSupportMultiChannels((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTextSendCode(androidx.databinding.ObservableField<java.lang.String> ModelTextSendCode, int fieldId) {
        // A plain value change arrives with field id 0; any other id sets no bit and returns
        // false, which no handler below changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelChannelName(androidx.databinding.ObservableField<java.lang.String> ModelChannelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCounting(androidx.databinding.ObservableBoolean ModelCounting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountDownText(androidx.databinding.ObservableField<java.lang.String> ModelCountDownText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsInputValid(androidx.databinding.ObservableBoolean ModelIsInputValid, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportMultiChannels(androidx.databinding.ObservableBoolean ModelSupportMultiChannels, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(androidx.databinding.ObservableField<java.lang.String> ModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change arriving mid-pass sets fresh bits and
            // gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelChannelNameGet = null;
        int modelSupportMultiChannelsViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel Model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelChannelName = null;
        int modelCountingViewGONEViewVISIBLE = 0;
        int modelCountingViewVISIBLEViewGONE = 0;
        java.lang.String modelTextSendCodeGet = null;
        boolean modelIsInputValidGet = false;
        java.lang.String stringFormatMboundView1AndroidStringCommonTextTimeUnitSeconds = null;
        java.lang.String modelTipsGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelCountDownText = null;
        androidx.databinding.ObservableField<java.lang.String> modelTextSendCode = null;
        boolean modelCountingGet1 = false;
        androidx.databinding.ObservableBoolean modelCounting = null;
        androidx.databinding.ObservableField<java.lang.String> modelTips = null;
        boolean modelSupportMultiChannelsGet = false;
        androidx.databinding.ObservableBoolean modelIsInputValid = null;
        java.lang.String modelCountDownTextGet = null;
        androidx.databinding.ObservableBoolean modelSupportMultiChannels = null;

        // 0x1ff covers all nine bits: seven slots, new model and invalidate.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Every block tests its own slot bit plus 0x180 (new model 0x80 and invalidate 0x100).
            // For example, a textSendCode change sets 0x1, and 0x1 & 0x181 is nonzero while it
            // misses every other mask, so only the send-code text is rewritten.
            if ((dirtyFlags & 0x181L) != 0) {


                    if (Model != null) {
                        // read Model.textSendCode
                        modelTextSendCode = Model.getTextSendCode();
                    }
                    // Always called, even with null, so the slot's listener moves to whatever
                    // observable the current model holds.
                    updateRegistration(0, modelTextSendCode);


                    if (modelTextSendCode != null) {
                        // read Model.textSendCode.get()
                        modelTextSendCodeGet = modelTextSendCode.get();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {


                    if (Model != null) {
                        // read Model.channelName
                        modelChannelName = Model.getChannelName();
                    }
                    updateRegistration(1, modelChannelName);


                    if (modelChannelName != null) {
                        // read Model.channelName.get()
                        modelChannelNameGet = modelChannelName.get();
                    }
            }
            // 0x184 guards counting. The two visibilities are opposite: when counting is true the
            // send-code button is GONE and the countdown view is VISIBLE, and when it is false
            // they swap. A null model reads as false, so the button shows.
            if ((dirtyFlags & 0x184L) != 0) {



                    if (Model != null) {
                        // read Model.counting
                        modelCounting = Model.getCounting();
                    }
                    updateRegistration(2, modelCounting);


                    if (modelCounting != null) {
                        // read Model.counting.get()
                        modelCountingGet1 = modelCounting.get();
                    }
                if((dirtyFlags & 0x184L) != 0) {
                    if(modelCountingGet1) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read Model.counting.get() ? View.GONE : View.VISIBLE
                    modelCountingViewGONEViewVISIBLE = ((modelCountingGet1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read Model.counting.get() ? View.VISIBLE : View.GONE
                    modelCountingViewVISIBLEViewGONE = ((modelCountingGet1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x188 guards countDownText. The countdown text is the value followed by the
            // Common_Text_TimeUnit_Seconds string; for example, "30" becomes "30" plus that
            // suffix. A null value concatenates as the word null.
            if ((dirtyFlags & 0x188L) != 0) {



                    if (Model != null) {
                        // read Model.countDownText
                        modelCountDownText = Model.getCountDownText();
                    }
                    updateRegistration(3, modelCountDownText);


                    if (modelCountDownText != null) {
                        // read Model.countDownText.get()
                        modelCountDownTextGet = modelCountDownText.get();
                    }


                    // read Model.countDownText.get() + @string/Common_Text_TimeUnit_Seconds
                    stringFormatMboundView1AndroidStringCommonTextTimeUnitSeconds = (modelCountDownTextGet) + (mboundView1.getResources().getString(R.string.Common_Text_TimeUnit_Seconds));
            }
            // 0x190 guards isInputValid; with a null model or null observable the value stays
            // false, so the confirm button is disabled.
            if ((dirtyFlags & 0x190L) != 0) {



                    if (Model != null) {
                        // read Model.isInputValid
                        modelIsInputValid = Model.isInputValid();
                    }
                    updateRegistration(4, modelIsInputValid);


                    if (modelIsInputValid != null) {
                        // read Model.isInputValid.get()
                        modelIsInputValidGet = modelIsInputValid.get();
                    }
            }
            // 0x1a0 guards supportMultiChannels: true shows the switch-channel button, and false
            // or a null model makes it GONE.
            if ((dirtyFlags & 0x1a0L) != 0) {



                    if (Model != null) {
                        // read Model.supportMultiChannels
                        modelSupportMultiChannels = Model.getSupportMultiChannels();
                    }
                    updateRegistration(5, modelSupportMultiChannels);


                    if (modelSupportMultiChannels != null) {
                        // read Model.supportMultiChannels.get()
                        modelSupportMultiChannelsGet = modelSupportMultiChannels.get();
                    }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(modelSupportMultiChannelsGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read Model.supportMultiChannels.get() ? View.VISIBLE : View.GONE
                    modelSupportMultiChannelsViewVISIBLEViewGONE = ((modelSupportMultiChannelsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c0 guards tips; a null model leaves the value null.
            if ((dirtyFlags & 0x1c0L) != 0) {



                    if (Model != null) {
                        // read Model.tips
                        modelTips = Model.getTips();
                    }
                    updateRegistration(6, modelTips);


                    if (modelTips != null) {
                        // read Model.tips.get()
                        modelTipsGet = modelTips.get();
                    }
            }
        }
        // Views are written only after every read, each under the same mask as the value it uses,
        // so a view is touched only when its source or the model changed.
        if ((dirtyFlags & 0x190L) != 0) {

            this.btnConfirm.setEnabled(modelIsInputValidGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSendCode, modelTextSendCodeGet);
        }
        // Both visibilities come from the one counting read, so the button and the countdown view
        // always flip together.
        if ((dirtyFlags & 0x184L) != 0) {

            this.btnSendCode.setVisibility(modelCountingViewGONEViewVISIBLE);
            this.mboundView1.setVisibility(modelCountingViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnSwitchChannel, modelChannelNameGet);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.btnSwitchChannel.setVisibility(modelSupportMultiChannelsViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            // Uses the countdown value with the seconds suffix built above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, stringFormatMboundView1AndroidStringCommonTextTimeUnitSeconds);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTipsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
