/*
 * Keeps the auto-renew confirmation screen in step with an AutoRenewConfirmModel: five string
 * observables fill a title bar and five clickable items, and the observable agree flag drives both
 * the agreement view's checked state and whether the bottom button is enabled. Each change,
 * whether setModel, an observable field notification or invalidateAll, only ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock, re-reads just the dirty values, moves observers to the current observables and writes to
 * the views. The agreement binding is two-way: the inverse listener writes the view's checked
 * state back into model.agree, whose notification sets bit 0x10 and leads to another pass.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.view.AgreementLayoutV2;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;

public class ActivityAutorenewConfirmBindingImpl extends ActivityAutorenewConfirmBinding  {

    /**
     * Both stay null: this layout has no included layouts and no view is looked up by id, so every
     * view below comes from the bindings array by its index.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * These views have no public field in the base class and are held from fixed slots of the
     * bindings array: slot 0 is the root, and slots 2 to 6 are the five clickable items.
     */
    @NonNull
    private final NvClickableItem mboundView2;
    @NonNull
    private final NvClickableItem mboundView3;
    @NonNull
    private final NvClickableItem mboundView4;
    @NonNull
    private final NvClickableItem mboundView5;
    @NonNull
    private final NvClickableItem mboundView6;
    // listeners
    private InverseBindingListener agreementnvCheckedAttrChanged = new InverseBindingListener() {
        // Runs when the agreement view reports a checked change. The new state is read back with
        // NvBindingUtils.isNvChecked and stored in model.agree, and it is dropped without error
        // when the model or its agree field is null.
        @Override
        public void onChange() {
            // Inverse of model.agree.get()
            //         is model.agree.set((boolean) callbackArg_0)
            boolean callbackArg_0 = NvBindingUtils.isNvChecked(agreement);
            // localize variables for thread safety
            // model
            AutoRenewConfirmModel model = mModel;
            // model.agree
            ObservableBoolean modelAgree = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.agree != null
            boolean modelAgreeJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelAgree = model.agree;

                modelAgreeJavaLangObjectNull = (modelAgree) != (null);
                if (modelAgreeJavaLangObjectNull) {




                    // The set fires the ObservableBoolean callback, which reaches
                    // onChangeModelAgree through slot 4, sets bit 0x10 and schedules a pass that
                    // pushes the same value back to the agreement view and the bottom button.
                    modelAgree.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityAutorenewConfirmBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 9-slot array, slots 0 to 8, which the private
        // constructor splits between the superclass fields and the mboundView fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAutorenewConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, 0 to 5, used by updateRegistration and
        // onFieldChange; slots 7, 8 and 1 become the agreement, bottomBtn and titleBar fields.
        super(bindingComponent, root, 6
            , (AgreementLayoutV2) bindings[7]
            , (NVStateButton) bindings[8]
            , (NVTitleBar) bindings[1]
            );
        this.agreement.setTag(null);
        this.bottomBtn.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (NvClickableItem) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (NvClickableItem) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (NvClickableItem) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (NvClickableItem) bindings[6];
        this.mboundView6.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Binding is not immediate: invalidateAll only marks everything dirty and requests a
        // rebind, so the views show model values only after the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing the all-ones start value with flag 7
                // alone. Since 0x80 is in every read mask (0xc1 through 0xe0) and in the listener
                // check, one pass re-reads all six values and attaches the inverse listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed; the read is locked because observer
            // callbacks and setModel also write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id this binding accepts, the same id setModel announces; any
        // other id returns false so the caller knows the variable was not taken.
        if (31 == variableId) {
            setModel((AutoRenewConfirmModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AutoRenewConfirmModel Model) {
        // The field is written before bit 0x40 is set, so the pass that follows reads the new
        // model. 0x40 is in all six read masks, so every observable is re-read and re-registered
        // against the new model's fields. Example: dirty 0x40 & 0xc1 = 0x40, which is non-zero, so
        // chargeTime is re-read.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings: 0 chargeTime,
        // 1 title, 2 payMethod, 3 amount, 4 agree, 5 startAt. True means a bit was set; unknown
        // slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelChargeTime((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelPayMethod((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelAmount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelAgree((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelStartAt((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelChargeTime(ObservableField<String> ModelChargeTime, int fieldId) {
        // Only a notification for id 0, which ObservableField and ObservableBoolean send from set,
        // marks the value dirty; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPayMethod(ObservableField<String> ModelPayMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmount(ObservableField<String> ModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAgree(ObservableBoolean ModelAgree, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStartAt(ObservableField<String> ModelStartAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are taken and zeroed in one locked step, so a change that arrives during this
        // pass sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model.chargeTime.get()
        String modelChargeTimeGet = null;
        // model.startAt.get()
        String modelStartAtGet = null;
        // model.agree.get()
        boolean modelAgreeGet = false;
        // model
        AutoRenewConfirmModel model = mModel;
        // model.amount.get()
        String modelAmountGet = null;
        // model.title
        ObservableField<String> modelTitle = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.amount
        ObservableField<String> modelAmount = null;
        // model.payMethod.get()
        String modelPayMethodGet = null;
        // model.title.get()
        String modelTitleGet = null;
        // model.chargeTime
        ObservableField<String> modelChargeTime = null;
        // model.agree
        ObservableBoolean modelAgree = null;
        // model.startAt
        ObservableField<String> modelStartAt = null;
        // model.payMethod
        ObservableField<String> modelPayMethod = null;


        // 0xff covers flags 0 to 7. With none set, the values are not read, and no view is written
        // below, since every write mask lies inside it.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each read mask is the field's own bit plus 0x40 (model) and 0x80 (full invalidate).
            // Example: a chargeTime change gives 0x01 & 0xc1 = 0x01, so only this block and the
            // matching view write at 0xc1 run.
            if ((dirtyFlags & 0xc1L) != 0) {



                    // read model.chargeTime
                    modelChargeTime = null;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        // read model.chargeTime
                        modelChargeTime = model.chargeTime;
                    }
                    // Registering slot 0 moves the observer from whatever observable was there
                    // before to this one, so a replaced model's chargeTime stops triggering
                    // passes.
                    updateRegistration(0, modelChargeTime);


                    // With a null model or field the string stays null, and null is still written
                    // to the item's hint at 0xc1.
                    if (modelChargeTime != null) {
                        // read model.chargeTime.get()
                        modelChargeTimeGet = modelChargeTime.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {



                    // read model.title
                    modelTitle = null;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(1, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {



                    // read model.payMethod
                    modelPayMethod = null;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        // read model.payMethod
                        modelPayMethod = model.payMethod;
                    }
                    updateRegistration(2, modelPayMethod);


                    if (modelPayMethod != null) {
                        // read model.payMethod.get()
                        modelPayMethodGet = modelPayMethod.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {



                    // read model.amount
                    modelAmount = null;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        // read model.amount
                        modelAmount = model.amount;
                    }
                    updateRegistration(3, modelAmount);


                    if (modelAmount != null) {
                        // read model.amount.get()
                        modelAmountGet = modelAmount.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {



                    // read model.agree
                    modelAgree = null;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        // read model.agree
                        modelAgree = model.agree;
                    }
                    updateRegistration(4, modelAgree);


                    // With a null model or agree field the flag stays false, so the agreement view
                    // is unchecked and the bottom button disabled.
                    if (modelAgree != null) {
                        // read model.agree.get()
                        modelAgreeGet = modelAgree.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {



                    // read model.startAt
                    modelStartAt = null;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        // read model.startAt
                        modelStartAt = model.startAt;
                    }
                    updateRegistration(5, modelStartAt);


                    if (modelStartAt != null) {
                        // read model.startAt.get()
                        modelStartAtGet = modelStartAt.get();
                    }
            }
        }
        // The bottom button's enabled state always equals the agreement's checked state from the
        // same pass.
        if ((dirtyFlags & 0xd0L) != 0) {

            this.agreement.setNvChecked(modelAgreeGet);
            this.bottomBtn.setEnabled(modelAgreeGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The inverse listener is attached only when flag 7 is set, which invalidateAll does;
            // field and model changes never re-attach it.
            NvBindingUtils.setListener(this.agreement, agreementnvCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            // The title value feeds both the first clickable item and the title bar's left text.
            this.mboundView2.setNvTitle(modelTitleGet);
            this.titleBar.setLeftText(modelTitleGet);
        }
        // Each write mask matches its read mask, so a view is written only in a pass that re-read
        // its value: startAt to item 3, chargeTime to item 4, amount to item 5, payMethod to item
        // 6.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView3.setNvHint(modelStartAtGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView4.setNvHint(modelChargeTimeGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView5.setNvHint(modelAmountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.mboundView6.setNvHint(modelPayMethodGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.chargeTime
        flag 1 (0x2L): model.title
        flag 2 (0x4L): model.payMethod
        flag 3 (0x8L): model.amount
        flag 4 (0x10L): model.agree
        flag 5 (0x20L): model.startAt
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
