/*
 * Keeps the auto-renew setting screen in step with an AutoRenewSettingModel: five string
 * observables fill the title bar's left text and four clickable items, and the bottom button is
 * held but no value is written to it. setModel, observable notifications and invalidateAll each
 * only OR a bit into mDirtyFlags and request a rebind. executeBindings takes and clears the bits
 * under the lock, re-reads the dirty values, re-registers observers in slots 0 to 4 and writes the
 * views. Every binding here is one-way, so nothing flows from the views back to the model.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewSettingModel;
import com.melsatra.mynetvue4.view.NVTitleBar;
import com.melsatra.mynetvue4.view.item.NvClickableItem;

public class ActivityAutorenewSettingBindingImpl extends ActivityAutorenewSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The bottom button is found by R.id.bottom_btn and put in slot 6, rather than by a
        // binding tag; the other views come from their tag index, and there are no included
        // layouts.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bottom_btn, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final NvClickableItem mboundView2;
    @NonNull
    private final NvClickableItem mboundView3;
    @NonNull
    private final NvClickableItem mboundView4;
    @NonNull
    private final NvClickableItem mboundView5;

    public ActivityAutorenewSettingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, 0 to 6: root, title bar, four items, and the id-mapped button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityAutorenewSettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots (0 to 4); slot 6 becomes bottomBtn and slot 1
        // becomes titleBar.
        super(bindingComponent, root, 5
            , (NVStateButton) bindings[6]
            , (NVTitleBar) bindings[1]
            );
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
        // bottomBtn is left out of the tag clearing, since it was mapped by id.
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 6 (0x40) is in every read mask (0x61 to 0x70), so the first pass reads all
                // five values; assigning also replaces the all-ones start value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Locked because observer callbacks and setModel also write the flags; any set bit
            // means a pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id accepted, the one setModel announces; other ids return false.
        if (31 == variableId) {
            setModel((AutoRenewSettingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AutoRenewSettingModel Model) {
        // mModel is set before bit 0x20, which every read mask includes, so the next pass reads
        // all five fields from the new model and moves each observer slot onto its observables.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the updateRegistration calls below: 0 nextCharge, 1 expiredAt, 2 title, 3
        // payMethod, 4 amount; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNextCharge((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelExpiredAt((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelPayMethod((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelAmount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNextCharge(ObservableField<String> ModelNextCharge, int fieldId) {
        // Only id 0, sent by ObservableField.set, marks nextCharge dirty; other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelExpiredAt(ObservableField<String> ModelExpiredAt, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(ObservableField<String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPayMethod(ObservableField<String> ModelPayMethod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAmount(ObservableField<String> ModelAmount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and zeroing the flags in one locked step means changes during this pass set new
        // bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        AutoRenewSettingModel model = mModel;
        // model.amount.get()
        String modelAmountGet = null;
        // model.nextCharge.get()
        String modelNextChargeGet = null;
        // model.title
        ObservableField<String> modelTitle = null;
        // model.amount
        ObservableField<String> modelAmount = null;
        // model.payMethod.get()
        String modelPayMethodGet = null;
        // model.title.get()
        String modelTitleGet = null;
        // model.nextCharge
        ObservableField<String> modelNextCharge = null;
        // model.expiredAt.get()
        String modelExpiredAtGet = null;
        // model.expiredAt
        ObservableField<String> modelExpiredAt = null;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // model.payMethod
        ObservableField<String> modelPayMethod = null;


        // 0x7f covers flags 0 to 6; the value reads are skipped when none is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Each read mask is the field bit plus 0x20 (model) and 0x40 (full invalidate).
            // Example: an expiredAt change gives 0x02, and 0x02 & 0x61 = 0, so nextCharge is
            // neither re-read nor re-written; only the 0x62 blocks run.
            if ((dirtyFlags & 0x61L) != 0) {



                    // read model.nextCharge
                    modelNextCharge = null;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        // read model.nextCharge
                        modelNextCharge = model.nextCharge;
                    }
                    // Moves the slot 0 observer to the current nextCharge, so a replaced model's
                    // field stops triggering passes.
                    updateRegistration(0, modelNextCharge);


                    // A null model or field leaves the string null, and null is still written to
                    // the item's hint.
                    if (modelNextCharge != null) {
                        // read model.nextCharge.get()
                        modelNextChargeGet = modelNextCharge.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    // read model.expiredAt
                    modelExpiredAt = null;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        // read model.expiredAt
                        modelExpiredAt = model.expiredAt;
                    }
                    updateRegistration(1, modelExpiredAt);


                    if (modelExpiredAt != null) {
                        // read model.expiredAt.get()
                        modelExpiredAtGet = modelExpiredAt.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                    // read model.title
                    modelTitle = null;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(2, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    // read model.payMethod
                    modelPayMethod = null;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        // read model.payMethod
                        modelPayMethod = model.payMethod;
                    }
                    updateRegistration(3, modelPayMethod);


                    if (modelPayMethod != null) {
                        // read model.payMethod.get()
                        modelPayMethodGet = modelPayMethod.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    // read model.amount
                    modelAmount = null;
                    // model != null
                    modelJavaLangObjectNull = (model) != (null);
                    if (modelJavaLangObjectNull) {


                        // read model.amount
                        modelAmount = model.amount;
                    }
                    updateRegistration(4, modelAmount);


                    if (modelAmount != null) {
                        // read model.amount.get()
                        modelAmountGet = modelAmount.get();
                    }
            }
        }
        // Write masks match the read masks: expiredAt goes to item 2, nextCharge to item 3, amount
        // to item 4, payMethod to item 5, and title to the title bar.
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView2.setNvHint(modelExpiredAtGet);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView3.setNvHint(modelNextChargeGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView4.setNvHint(modelAmountGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView5.setNvHint(modelPayMethodGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Here the title goes only to the title bar; no clickable item shows it.
            this.titleBar.setLeftText(modelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.nextCharge
        flag 1 (0x2L): model.expiredAt
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.payMethod
        flag 4 (0x10L): model.amount
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
