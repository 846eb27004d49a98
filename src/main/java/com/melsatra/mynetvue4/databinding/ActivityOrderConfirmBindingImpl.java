/*
 * Binds an OrderConfirmModel's observable fields to the order confirmation screen and writes the
 * agreement checkbox back into the model. Each source has a bit in mDirtyFlags: 0x1 chargeTime,
 * 0x2 startAt, 0x4 title, 0x8 autoRenew, 0x10 amount, 0x20 agree, 0x40 endAt, 0x80 the model
 * itself and 0x100 a full refresh. setModel, invalidateAll and the onChange handlers only set bits
 * and request a rebind. executeBindings later reads the model and updates only the views whose
 * masks meet the pending bits. agreementListener closes the loop, since its write to model.agree
 * sets bit 0x20, which re-checks the agreement and enables or disables the bottom button.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivityOrderConfirmBindingImpl extends ActivityOrderConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps info_list to slot 9 of the ten-slot bindings array so mapBindings can find it by
        // id; it carries no expressions and is only handed to the superclass as a view reference.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.info_list, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    /**
     * These four items are not passed to the superclass constructor, so only this class holds
     * them; each receives a title or hint in executeBindings.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem titleItem;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem startAtItem;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem periodItem;
    @NonNull
    private final com.melsatra.mynetvue4.view.item.NvClickableItem autoRenewItem;
    // listeners
    private InverseBindingListener agreementListener = new InverseBindingListener() {
        // Reads the checked state from the agreement view and copies it into model.agree; a null
        // model or null agree field makes the change a no-op, so the state is not stored anywhere.
        @Override
        public void onChange() {
            // Inverse of mModel.agree.get()
            //         is mModel.agree.set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = com.melsatra.mynetvue4.ui.utils.NvBindingUtils.isNvChecked(agreement);
            // localize variables for thread safety
            // mModel.agree != null
            boolean modelAgreeJavaLangObjectNull = false;
            // mModel
            com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmModel mModel = ActivityOrderConfirmBindingImpl.this.mModel;
            // mModel != null
            boolean modelJavaLangObjectNull = false;

            modelJavaLangObjectNull = (mModel) != (null);
            if (modelJavaLangObjectNull) {

                modelAgreeJavaLangObjectNull = (mModel.agree) != (null);
                if (modelAgreeJavaLangObjectNull) {

                    // Setting agree notifies the slot-5 registration made in executeBindings,
                    // which marks 0x20 and re-runs the agree block, so the checkbox and bottom
                    // button follow the new value.
                    mModel.agree.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this with 0x100 before
     * any binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOrderConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a ten-slot array (indices 0–9), which the private
        // constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityOrderConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable slots (0–6) used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 7
            , (com.melsatra.mynetvue4.view.AgreementLayoutV2) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (com.melsatra.android.view.NVStateButton) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.agreement.setTag(null);
        this.amount.setTag(null);
        this.bottomBtn.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleItem = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[2];
        this.titleItem.setTag(null);
        this.startAtItem = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[3];
        this.startAtItem.setTag(null);
        this.periodItem = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[4];
        this.periodItem.setTag(null);
        this.autoRenewItem = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[5];
        this.autoRenewItem.setTag(null);
        this.titleBar.setTag(null);
        // invalidateAll schedules the first full pass, so views are filled even before setModel is
        // called, with null texts and false flags while no model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: only the full-refresh bit 0x100 remains, and since
                // every mask in executeBindings includes 0x100, that one bit refreshes every view
                // and reattaches the listener.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any pending bit counts, including one set by a field change that has not been bound
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id of model; any other id returns false without changing state.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmModel Model) {
        // The model is stored before the flag is set, so the rebind requested below reads the new
        // one; executeBindings then re-registers each slot on the new model's fields.
        this.mModel = Model;
        synchronized(this) {
            // 0x80 is part of every model-reading mask (0x182, 0x184, 0x1c9, 0x188, 0x190, 0x1a0),
            // so a new model refreshes every view but does not reattach the listener.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 chargeTime, 1 startAt, 2 title,
        // 3 autoRenew, 4 amount, 5 agree, 6 endAt; slot n sets bit 1 << n, and an unknown slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChargeTime((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStartAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelAutoRenew((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelAmount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelAgree((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelEndAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChargeTime(androidx.databinding.ObservableField<java.lang.String> ModelChargeTime, int fieldId) {
        // Only fieldId 0 marks the field dirty; returning true makes the base class request a
        // rebind, while false ignores the notification.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStartAt(androidx.databinding.ObservableField<java.lang.String> ModelStartAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAutoRenew(androidx.databinding.ObservableBoolean ModelAutoRenew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmount(androidx.databinding.ObservableField<java.lang.String> ModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives both the agreement's checked state and the bottom button's enabled state.
     */
    private boolean onChangeModelAgree(androidx.databinding.ObservableBoolean ModelAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEndAt(androidx.databinding.ObservableField<java.lang.String> ModelEndAt, int fieldId) {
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
        // Flags are copied and cleared under the lock, so changes that arrive during this pass set
        // fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place whenever the model or a field is null: texts become null
        // and both booleans false, which unchecks the agreement and disables the button.
        java.lang.String modelStartAtGet = null;
        java.lang.String modelTitleGet = null;
        boolean modelAutoRenewGet = false;
        java.lang.String autoRenewItemHint = null;
        java.lang.String periodItemTitle = null;
        java.lang.String modelAmountGet = null;
        boolean modelAgreeGet = false;
        java.lang.String modelChargeTimeGet = null;
        java.lang.String modelEndAtGet = null;
        // model.autoRenew.get() ? model.chargeTime.get() : model.endAt.get()
        java.lang.String modelAutoRenewGetModelChargeTimeGetModelEndAtGet = null;
        // model
        com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmModel model = mModel;

        // 0x1ff covers bits 0x1 through 0x100; the model is read only when one of them is pending.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // 0x182 is full refresh, new model or startAt changed (0x100 | 0x80 | 0x2).
            if ((dirtyFlags & 0x182L) != 0) {
                    // read model.startAt
                    ObservableField<java.lang.String> modelStartAt = (model != null) ? model.startAt : null;
                    // Points slot 1 at the current model's startAt, or at nothing when the model
                    // is null.
                    updateRegistration(1, modelStartAt);
                    if (modelStartAt != null) {
                        // read model.startAt.get()
                        modelStartAtGet = modelStartAt.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {
                    // read model.title
                    ObservableField<java.lang.String> modelTitle = (model != null) ? model.title : null;
                    updateRegistration(2, modelTitle);
                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // 0x1c9 adds chargeTime (0x1) and endAt (0x40) to autoRenew's triggers, because the
            // period hint depends on all three.
            if ((dirtyFlags & 0x1c9L) != 0) {
                    // read model.autoRenew
                    ObservableBoolean modelAutoRenew = (model != null) ? model.autoRenew : null;
                    updateRegistration(3, modelAutoRenew);
                    if (modelAutoRenew != null) {
                        // read model.autoRenew.get()
                        modelAutoRenewGet = modelAutoRenew.get();
                    }
                    // 0x188 means autoRenew itself, the model or a full refresh is pending, which
                    // decides the two resource strings below.
                    if((dirtyFlags & 0x188L) != 0) {
                        if(modelAutoRenewGet) {
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x4000L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x2000L;
                        }
                    }
                    // auto renew shows the charge time, otherwise the end time
                    if((dirtyFlags & 0x1c9L) != 0) {
                        // 0x1000 requests the chargeTime read below and 0x800 the endAt read, so
                        // only the field on display is read and registered; for example, autoRenew
                        // true sets 0x1000, chargeTime goes into slot 0 and endAt is not read.
                        if(modelAutoRenewGet) {
                                dirtyFlags |= 0x1000L;
                        }
                        else {
                                dirtyFlags |= 0x800L;
                        }
                    }

                    // Example: autoRenew false picks OrderConfirm_Text_AutoRenewOff for the
                    // auto-renew hint and OrderConfirm_Text_EndTime for the period title.
                    if ((dirtyFlags & 0x188L) != 0) {
                        // read autoRenewItem.getResources().getString(model.autoRenew.get() ? OrderConfirm_Text_AutoRenewOn : OrderConfirm_Text_AutoRenewOff)
                        autoRenewItemHint = autoRenewItem.getResources().getString((modelAutoRenewGet) ? (R.string.OrderConfirm_Text_AutoRenewOn) : (R.string.OrderConfirm_Text_AutoRenewOff));
                        // read periodItem.getResources().getString(model.autoRenew.get() ? OrderConfirm_Text_ChargePeriod : OrderConfirm_Text_EndTime)
                        periodItemTitle = periodItem.getResources().getString((modelAutoRenewGet) ? (R.string.OrderConfirm_Text_ChargePeriod) : (R.string.OrderConfirm_Text_EndTime));
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {
                    // read model.amount
                    ObservableField<java.lang.String> modelAmount = (model != null) ? model.amount : null;
                    updateRegistration(4, modelAmount);
                    if (modelAmount != null) {
                        // read model.amount.get()
                        modelAmountGet = modelAmount.get();
                    }
            }
            // 0x1a0 is full refresh, new model or agree changed.
            if ((dirtyFlags & 0x1a0L) != 0) {
                    // read model.agree
                    ObservableBoolean modelAgree = (model != null) ? model.agree : null;
                    updateRegistration(5, modelAgree);
                    if (modelAgree != null) {
                        // read model.agree.get()
                        modelAgreeGet = modelAgree.get();
                    }
            }
        }

        // These bits are checked outside the 0x1ff block because they are only ever set by the
        // autoRenew branch earlier in this same pass, never by mDirtyFlags.
        if ((dirtyFlags & 0x1000L) != 0) {
                // read model.chargeTime
                ObservableField<java.lang.String> modelChargeTime = (model != null) ? model.chargeTime : null;
                updateRegistration(0, modelChargeTime);
                if (modelChargeTime != null) {
                    // read model.chargeTime.get()
                    modelChargeTimeGet = modelChargeTime.get();
                }
        }
        if ((dirtyFlags & 0x800L) != 0) {
                // read model.endAt
                ObservableField<java.lang.String> modelEndAt = (model != null) ? model.endAt : null;
                updateRegistration(6, modelEndAt);
                if (modelEndAt != null) {
                    // read model.endAt.get()
                    modelEndAtGet = modelEndAt.get();
                }
        }

        // With autoRenew false, modelChargeTimeGet stays null and the hint takes endAt; with true
        // it takes chargeTime.
        if ((dirtyFlags & 0x1c9L) != 0) {
            // read (model.autoRenew.get()) ? model.chargeTime.get() : model.endAt.get()
            modelAutoRenewGetModelChargeTimeGetModelEndAtGet = ((modelAutoRenewGet) ? (modelChargeTimeGet) : (modelEndAtGet));
        }

    // The bottom button is enabled exactly when the agreement is checked; with no model both end
    // up false.
    if ((dirtyFlags & 0x1a0L) != 0) {

            this.agreement.setNvChecked(modelAgreeGet);
        this.bottomBtn.setEnabled(modelAgreeGet);
    }
    if ((dirtyFlags & 0x100L) != 0) {

        // The listener object never changes, so it is attached only on a full refresh, which the
        // constructor's invalidateAll guarantees for the first pass.
        com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setListener(this.agreement, (androidx.databinding.InverseBindingListener) agreementListener);
    }
    if ((dirtyFlags & 0x190L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amount, modelAmountGet);
    }
    if ((dirtyFlags & 0x184L) != 0) {

        // One title value feeds both the title item and the title bar's left text.
        this.titleItem.setNvTitle(modelTitleGet);
        this.titleBar.setLeftText(modelTitleGet);
    }
    if ((dirtyFlags & 0x182L) != 0) {

        this.startAtItem.setNvHint(modelStartAtGet);
    }
    // Example: if chargeTime changes while autoRenew is false, bit 0x1 still reaches this block,
    // endAt is read again and the hint is set to the same end time.
    if ((dirtyFlags & 0x1c9L) != 0) {

        this.periodItem.setNvHint(modelAutoRenewGetModelChargeTimeGetModelEndAtGet);
    }
    // Both values are resource strings chosen by autoRenew, so they only change when autoRenew,
    // the model or a full refresh is pending.
    if ((dirtyFlags & 0x188L) != 0) {

        this.periodItem.setNvTitle(periodItemTitle);
        this.autoRenewItem.setNvHint(autoRenewItemHint);
    }
    }
}
