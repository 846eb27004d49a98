/*
 * Keeps the add-bank-card screen in two-way sync with an AddBankCardModel. Four edit texts mirror
 * the model's card number, month, year and CVC fields, an image and a text view follow
 * withCVCTips, and the title bar's right text follows validate. Changes arrive as bits in
 * mDirtyFlags, set by setModel, by onFieldChange when a registered observable fires, or by
 * invalidateAll; requestRebind then schedules executeBindings, which snapshots and clears the bits
 * and refreshes only the views whose bits were set. Typing into an edit text runs its
 * InverseBindingListener, which writes the text back into the model field, and that change returns
 * through onFieldChange.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivityAddBankCardBindingImpl extends ActivityAddBankCardBinding  {

    /**
     * Both stay null: there are no included layouts, and every bound view is located through its
     * binding tag rather than by view id.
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
    private final android.widget.EditText mboundView2;
    /**
     * mboundView5 is the image shown only while withCVCTips is true, and mboundView6 is the text
     * view whose width switches with the same flag.
     */
    @NonNull
    private final android.widget.ImageView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * Holds the CVC text, two-way bound to model.cvc through mboundView7androidTextAttrChanged.
     */
    @NonNull
    private final android.widget.EditText mboundView7;
    // Inverse Binding Event Handlers
    private InverseBindingListener expireMonthandroidTextAttrChanged = new InverseBindingListener() {
        // Runs on each text change of expireMonth once setTextWatcher has installed it, and copies
        // the current text into model.month.
        @Override
        public void onChange() {
            // Inverse of model.month.get()
            //         is model.month.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expireMonth);
            // model
            com.melsatra.mynetvue4.ui.pay.AddBankCardModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.month
            androidx.databinding.ObservableField<java.lang.String> modelMonth = null;
            // model
            modelJavaLangObjectNull = (model) != (null);
            // With no model or no month field the typed text is dropped, so the view can hold a
            // value the model never sees.
            if (modelJavaLangObjectNull) {


                modelMonth = model.month;

                boolean modelMonthJavaLangObjectNull = false;

                modelMonthJavaLangObjectNull = (modelMonth) != (null);
                if (modelMonthJavaLangObjectNull) {




                    // Setting the field fires its callback, so onChangeModelMonth marks bit 0x2
                    // and a rebind writes the same text back, which TextViewBindingAdapter.setText
                    // skips when the text already matches.
                    modelMonth.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener expireYearandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern as the month listener, for expireYear and model.year.
        @Override
        public void onChange() {
            // Inverse of model.year.get()
            //         is model.year.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(expireYear);
            // model
            com.melsatra.mynetvue4.ui.pay.AddBankCardModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.year
            androidx.databinding.ObservableField<java.lang.String> modelYear = null;
            // model
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelYear = model.year;

                boolean modelYearJavaLangObjectNull = false;

                modelYearJavaLangObjectNull = (modelYear) != (null);
                if (modelYearJavaLangObjectNull) {




                    modelYear.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, for the card-number field mboundView2 and model.cardNumber.
        @Override
        public void onChange() {
            // Inverse of model.cardNumber.get()
            //         is model.cardNumber.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // model.cardNumber
            androidx.databinding.ObservableField<java.lang.String> modelCardNumber = null;
            // model
            com.melsatra.mynetvue4.ui.pay.AddBankCardModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            // model
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCardNumber = model.cardNumber;

                boolean modelCardNumberJavaLangObjectNull = false;

                modelCardNumberJavaLangObjectNull = (modelCardNumber) != (null);
                if (modelCardNumberJavaLangObjectNull) {




                    modelCardNumber.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener mboundView7androidTextAttrChanged = new InverseBindingListener() {
        // Same pattern, for the CVC field mboundView7 and model.cvc.
        @Override
        public void onChange() {
            // Inverse of model.cvc.get()
            //         is model.cvc.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView7);
            // model.cvc
            androidx.databinding.ObservableField<java.lang.String> modelCvc = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.pay.AddBankCardModel model = mModel;



            // model
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelCvc = model.cvc;

                boolean modelCvcJavaLangObjectNull = false;

                modelCvcJavaLangObjectNull = (modelCvc) != (null);
                if (modelCvcJavaLangObjectNull) {




                    modelCvc.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // Guard flags
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and collects the 8 tagged views into an array indexed by their
     * binding tag.
     */
    public ActivityAddBankCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddBankCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots used by updateRegistration, ids 0 to 5. Array index
        // 0 is the root LinearLayout, and indexes 1, 3 and 4 fill the superclass's title bar and
        // its month and year fields.
        super(bindingComponent, root, 6
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Clears the binding tags, which mapBindings needed only to locate the views.
        this.deviceSettings.setTag(null);
        this.expireMonth.setTag(null);
        this.expireYear.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.EditText) bindings[7];
        this.mboundView7.setTag(null);
        this.titleBar.setTag(null);
        // Storing this binding on the root lets a later lookup on the same root return it;
        // invalidateAll then schedules the first full pass, which also installs the text watchers.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets only bit 0x80, yet every view block tests a mask that contains 0x80 (0xc1, 0xc2, 0xc4,
     * 0xc8, 0xd0, 0xe0). The next executeBindings therefore reads every model field and reinstalls
     * the four text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, that is, between a change and the executeBindings that consumes
     * it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 31, the same id setModel passes to notifyPropertyChanged. A
     * non-null object of another type fails the cast with ClassCastException, and any other id
     * returns false without changing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.pay.AddBankCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x40, and every field mask includes 0x40, so the next pass re-reads all six
     * observables from the new model and moves each registration slot onto them. A null model
     * leaves the texts null and the flags false, and notifyPropertyChanged tells listeners on this
     * binding about the new model.
     */
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.pay.AddBankCardModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot that executeBindings passed to updateRegistration, so each slot
     * maps to one model field; returning true asks the base class to rebind, and unknown slots
     * return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelValidate((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMonth((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCardNumber((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelWithCVCTips((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelYear((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelCvc((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the observable as a whole changed, which is what ObservableBoolean and
     * ObservableField report on set; any other id is ignored and no rebind follows. The other five
     * handlers follow the same pattern with their own bit.
     */
    private boolean onChangeModelValidate(androidx.databinding.ObservableBoolean ModelValidate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMonth(androidx.databinding.ObservableField<java.lang.String> ModelMonth, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCardNumber(androidx.databinding.ObservableField<java.lang.String> ModelCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWithCVCTips(androidx.databinding.ObservableBoolean ModelWithCVCTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelYear(androidx.databinding.ObservableField<java.lang.String> ModelYear, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCvc(androidx.databinding.ObservableField<java.lang.String> ModelCvc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags under the lock, so a change made while views are updating sets
     * fresh bits for another pass instead of being lost. Example: if only model.month changed,
     * dirtyFlags is 0x2, so only the 0xc2 block re-reads the month and only expireMonth gets new
     * text, while the 0x80 watcher block is skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCvcGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelYear = null;
        androidx.databinding.ObservableBoolean modelValidate = null;
        java.lang.String modelMonthGet = null;
        int modelWithCVCTipsBooleanViewVISIBLEViewGONE = 0;
        float modelWithCVCTipsBooleanTrueBooleanFalse = 0;
        androidx.databinding.ObservableBoolean modelWithCVCTips = null;
        boolean modelWithCVCTipsGet = false;
        java.lang.String modelYearGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelCvc = null;
        java.lang.String modelCardNumberGet = null;
        boolean modelValidateGet = false;
        com.melsatra.mynetvue4.ui.pay.AddBankCardModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelMonth = null;
        androidx.databinding.ObservableField<java.lang.String> modelCardNumber = null;

        // 0xff covers the eight source bits. Each inner block reads one model field when its own
        // bit, the model bit 0x40 or the full-pass bit 0x80 is set.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.validate
                        modelValidate = model.getValidate();
                    }
                    // Registers slot 0 on the current observable, or clears the slot when it is
                    // null, so later changes to it reach onFieldChange with localFieldId 0.
                    updateRegistration(0, modelValidate);



                    // With no model or no validate field, modelValidateGet stays false and the
                    // title bar's right text ends up disabled.
                    if (modelValidate != null) {
                        // read model.validate.get()
                        modelValidateGet = modelValidate.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (model != null) {
                        // read model.month
                        modelMonth = model.month;
                    }
                    updateRegistration(1, modelMonth);



                    if (modelMonth != null) {
                        // read model.month.get()
                        modelMonthGet = modelMonth.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (model != null) {
                        // read model.cardNumber
                        modelCardNumber = model.cardNumber;
                    }
                    updateRegistration(2, modelCardNumber);



                    if (modelCardNumber != null) {
                        // read model.cardNumber.get()
                        modelCardNumberGet = modelCardNumber.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.withCVCTips
                        modelWithCVCTips = model.withCVCTips;
                    }
                    updateRegistration(3, modelWithCVCTips);



                    // A missing model or field leaves modelWithCVCTipsGet false. Example: true
                    // gives View.VISIBLE for mboundView5 and the nvued_84px dimension for
                    // mboundView6's width, while false gives View.GONE and nvued_109px.
                    if (modelWithCVCTips != null) {
                        // read model.withCVCTips.get()
                        modelWithCVCTipsGet = modelWithCVCTips.get();
                    }
                if((dirtyFlags & 0xc8L) != 0) {
                    if(modelWithCVCTipsGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read model.withCVCTips.get() ? @dimen/nvued_84px : @dimen/nvued_109px
                    modelWithCVCTipsBooleanTrueBooleanFalse = ((modelWithCVCTipsGet) ? (mboundView6.getResources().getDimension(R.dimen.nvued_84px)) : (mboundView6.getResources().getDimension(R.dimen.nvued_109px)));
                    // read model.withCVCTips.get() ? View.VISIBLE : View.GONE
                    modelWithCVCTipsBooleanViewVISIBLEViewGONE = ((modelWithCVCTipsGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.year
                        modelYear = model.year;
                    }
                    updateRegistration(4, modelYear);



                    if (modelYear != null) {
                        // read model.year.get()
                        modelYearGet = modelYear.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.cvc
                        modelCvc = model.cvc;
                    }
                    updateRegistration(5, modelCvc);



                    if (modelCvc != null) {
                        // read model.cvc.get()
                        modelCvcGet = modelCvc.get();
                    }
            }
        }
        // View writes run only after all reads, each gated by the same mask as its read, so a view
        // is touched only when its own source, the model or a full pass is dirty.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireMonth, modelMonthGet);
        }
        // Only a full pass installs the watchers, and setModel and field changes leave them in
        // place. Each listener reads mModel when it fires, so it follows a model swapped in later.
        if ((dirtyFlags & 0x80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expireMonth, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expireMonthandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.expireYear, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, expireYearandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView7, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView7androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.expireYear, modelYearGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelCardNumberGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            this.mboundView5.setVisibility(modelWithCVCTipsBooleanViewVISIBLEViewGONE);
            // NvCommonBindingUtils.setLayoutWidth receives the pixel width resolved from resources
            // during the read phase.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutWidth(this.mboundView6, modelWithCVCTipsBooleanTrueBooleanFalse);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelCvcGet);
        }
        // The title bar's right text is enabled only while model.validate is true.
        if ((dirtyFlags & 0xc1L) != 0) {

            this.titleBar.setRightTextViewEnable(modelValidateGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.validate
        flag 1 (0x2L): model.month
        flag 2 (0x4L): model.cardNumber
        flag 3 (0x8L): model.withCVCTips
        flag 4 (0x10L): model.year
        flag 5 (0x20L): model.cvc
        flag 6 (0x40L): model
        flag 7 (0x80L): null
    flag mapping end*/
}
