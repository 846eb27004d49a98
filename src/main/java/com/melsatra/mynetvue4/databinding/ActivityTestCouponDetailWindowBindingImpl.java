/*
 * Keeps the coupon-detail layout's check boxes in two-way sync with five ObservableBoolean fields
 * of CouponTestModel, and uses three of them to enable or disable groups of radio buttons. One
 * long bit mask, mDirtyFlags, records what changed: bits 0x1 to 0x10 for the five observables,
 * 0x20 for a new model and 0x40 for a full refresh. setModel, the onChangeModel handlers and
 * invalidateAll set bits and request a rebind; executeBindings later takes and clears the mask
 * under the object lock, re-reads only the affected observables, re-registers on them and pushes
 * their values into the views. In the other direction, four InverseBindingListeners write a
 * toggled check box's state back into its observable.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.melsatra.mynetvue4.R;

public class ActivityTestCouponDetailWindowBindingImpl extends ActivityTestCouponDetailWindowBinding {

    /**
     * Null because the layout has no included layouts; sViewsWithIds lists views that have an id
     * but no binding expression, so mapBindings can still place them in the bindings array.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot, and the private constructor casts those same
        // slots, for example btn_show_window to slot 21 read as an AppCompatButton and
        // recycler_view to slot 22 as a RecyclerView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coupon_types, 14);
        sViewsWithIds.put(R.id.coupon_type_day, 15);
        sViewsWithIds.put(R.id.coupon_type_discount, 16);
        sViewsWithIds.put(R.id.coupon_type_money, 17);
        sViewsWithIds.put(R.id.coupon_type_code, 18);
        sViewsWithIds.put(R.id.service_types, 19);
        sViewsWithIds.put(R.id.plan_types, 20);
        sViewsWithIds.put(R.id.btn_show_window, 21);
        sViewsWithIds.put(R.id.recycler_view, 22);
    }
    /**
     * The layout's root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener checkOnlyForUpgradeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when checkOnlyForUpgrade's checked state changes and copies isChecked into
        // model.getEnableOnlyForUpgrade(). That observable is registered as field 0, so the write
        // sets dirty bit 0x1 and schedules a rebind that pushes the same value back to the box.
        @Override
        public void onChange() {
            // Inverse of model.getEnableOnlyForUpgrade().get()
            //         is model.getEnableOnlyForUpgrade().set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkOnlyForUpgrade.isChecked();
            // model
            com.melsatra.mynetvue4.ui.tests.CouponTestModel model = mModel;
            // model.getEnableOnlyForUpgrade()
            androidx.databinding.ObservableBoolean modelEnableOnlyForUpgrade = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getEnableOnlyForUpgrade() != null
            boolean modelEnableOnlyForUpgradeJavaLangObjectNull = false;



            // With no model yet, or a null observable, the user's toggle is dropped and nothing in
            // the model changes.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEnableOnlyForUpgrade = model.getEnableOnlyForUpgrade();

                modelEnableOnlyForUpgradeJavaLangObjectNull = (modelEnableOnlyForUpgrade) != (null);
                if (modelEnableOnlyForUpgradeJavaLangObjectNull) {




                    modelEnableOnlyForUpgrade.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener checkPlanTypesandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies checkPlanTypes' state into model.getEnablePlanType(), registered as field 4; a
        // change sets bit 0x10, which also re-enables or disables the five plan-level buttons on
        // the next bind.
        @Override
        public void onChange() {
            // Inverse of model.getEnablePlanType().get()
            //         is model.getEnablePlanType().set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkPlanTypes.isChecked();
            // model.getEnablePlanType()
            androidx.databinding.ObservableBoolean modelEnablePlanType = null;
            // model.getEnablePlanType() != null
            boolean modelEnablePlanTypeJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.tests.CouponTestModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEnablePlanType = model.getEnablePlanType();

                modelEnablePlanTypeJavaLangObjectNull = (modelEnablePlanType) != (null);
                if (modelEnablePlanTypeJavaLangObjectNull) {




                    modelEnablePlanType.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener checkServiceTypeandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies checkServiceType's state into model.getEnableServiceType(), registered as field
        // 2; a change sets bit 0x4, which also re-enables or disables the three service-type
        // buttons.
        @Override
        public void onChange() {
            // Inverse of model.getEnableServiceType().get()
            //         is model.getEnableServiceType().set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = checkServiceType.isChecked();
            // model
            com.melsatra.mynetvue4.ui.tests.CouponTestModel model = mModel;
            // model.getEnableServiceType()
            androidx.databinding.ObservableBoolean modelEnableServiceType = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.getEnableServiceType() != null
            boolean modelEnableServiceTypeJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelEnableServiceType = model.getEnableServiceType();

                modelEnableServiceTypeJavaLangObjectNull = (modelEnableServiceType) != (null);
                if (modelEnableServiceTypeJavaLangObjectNull) {




                    modelEnableServiceType.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener isTrialandroidCheckedAttrChanged = new InverseBindingListener() {
        // Copies the isTrial check box's state into model.isTrial(), registered as field 3; a
        // change sets bit 0x8, which re-checks only that box.
        @Override
        public void onChange() {
            // Inverse of model.isTrial().get()
            //         is model.isTrial().set((java.lang.Boolean) callbackArg_0)
            boolean callbackArg_0 = isTrial.isChecked();
            // model.isTrial() != null
            boolean modelIsTrialJavaLangObjectNull = false;
            // model
            com.melsatra.mynetvue4.ui.tests.CouponTestModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.isTrial()
            androidx.databinding.ObservableBoolean modelIsTrial = null;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelIsTrial = model.isTrial();

                modelIsTrialJavaLangObjectNull = (modelIsTrial) != (null);
                if (modelIsTrialJavaLangObjectNull) {




                    modelIsTrial.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the mask to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ActivityTestCouponDetailWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 23 slots, using the static id table for
        // views that have an id but no binding expression.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityTestCouponDetailWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observables this binding registers, matching local field ids 0 to
        // 4 in onFieldChange. Check boxes come from slots 1, 5, 11, 12 and 13, and the plan-level
        // buttons from slots 6 to 10.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (android.widget.RadioButton) bindings[18]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.RadioButton) bindings[17]
            , (android.widget.RadioGroup) bindings[14]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[12]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioButton) bindings[10]
            , (android.widget.RadioGroup) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[19]
            );
        // Clears the tags mapBindings used to find these bound views, leaving the tag free for
        // other uses.
        this.checkOnlyForUpgrade.setTag(null);
        this.checkPlanTypes.setTag(null);
        this.checkServiceType.setTag(null);
        this.isTrial.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.onlyForUpgrade.setTag(null);
        this.planTypeLevel1.setTag(null);
        this.planTypeLevel2.setTag(null);
        this.planTypeLevel3.setTag(null);
        this.planTypeLevel4.setTag(null);
        this.planTypeLevel5.setTag(null);
        this.serviceTypeDay.setTag(null);
        this.serviceTypeEventRecord.setTag(null);
        this.serviceTypeHumanDetectionAws.setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view.
        setRootTag(root);
        // Schedules the first bind with only 0x40 set; that bit falls inside every mask in
        // executeBindings, so the first pass reads all five observables and also attaches the four
        // check-box listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x40 alone already triggers every branch and any
                // older bits add nothing.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id setModel also notifies with. A value of the wrong type for that id throws
        // ClassCastException in the cast, and any other id returns false so the caller knows the
        // variable was not taken.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.tests.CouponTestModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.tests.CouponTestModel Model) {
        // The field is written before the dirty bit so executeBindings reads the new model. Bit
        // 0x20 falls inside all five observable masks, so every observable is re-read and its
        // registration moves to the new model's instance.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Tells property listeners on this binding that variable 31 changed, separately from the
        // view update scheduled next.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 enableOnlyForUpgrade, 1
        // onlyForUpgrade, 2 enableServiceType, 3 isTrial, 4 enablePlanType. Any other id returns
        // false and requests no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnableOnlyForUpgrade((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelOnlyForUpgrade((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelEnableServiceType((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsTrial((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelEnablePlanType((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnableOnlyForUpgrade(androidx.databinding.ObservableBoolean ModelEnableOnlyForUpgrade, int fieldId) {
        // An ObservableBoolean reports a change with field id 0; returning true asks the base
        // class to schedule a rebind. For example model.isTrial().set(true) arrives as slot 3 and
        // sets bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelOnlyForUpgrade(androidx.databinding.ObservableBoolean ModelOnlyForUpgrade, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnableServiceType(androidx.databinding.ObservableBoolean ModelEnableServiceType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsTrial(androidx.databinding.ObservableBoolean ModelIsTrial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEnablePlanType(androidx.databinding.ObservableBoolean ModelEnablePlanType, int fieldId) {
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
        // The mask is copied and zeroed under the lock, so a change that arrives during this pass
        // sets fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when there is no model or an observable is null:
        // boxes unchecked and dependent buttons disabled.
        boolean modelEnableOnlyForUpgradeGet = false;
        androidx.databinding.ObservableBoolean modelEnableOnlyForUpgrade = null;
        boolean modelEnablePlanTypeGet = false;
        boolean modelIsTrialGet = false;
        boolean modelEnableServiceTypeGet = false;
        boolean modelOnlyForUpgradeGet = false;
        com.melsatra.mynetvue4.ui.tests.CouponTestModel model = mModel;
        androidx.databinding.ObservableBoolean modelOnlyForUpgrade = null;
        androidx.databinding.ObservableBoolean modelEnablePlanType = null;
        androidx.databinding.ObservableBoolean modelIsTrial = null;
        androidx.databinding.ObservableBoolean modelEnableServiceType = null;

        // 0x7f covers all seven bits, so the reads are skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bit 0x1 plus the model bit 0x20 and the full-refresh bit 0x40, so this
            // observable is re-read when it fires, when the model is replaced or on invalidateAll.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.getEnableOnlyForUpgrade()
                        modelEnableOnlyForUpgrade = model.getEnableOnlyForUpgrade();
                    }
                    // Called even with null so that a listener on the previous model's observable
                    // is dropped; slot 0 routes later notifications to
                    // onChangeModelEnableOnlyForUpgrade.
                    updateRegistration(0, modelEnableOnlyForUpgrade);


                    if (modelEnableOnlyForUpgrade != null) {
                        // read model.getEnableOnlyForUpgrade().get()
                        modelEnableOnlyForUpgradeGet = modelEnableOnlyForUpgrade.get();
                    }
            }
            // 0x62 is bit 0x2 plus 0x20 and 0x40; slot 1 routes changes to
            // onChangeModelOnlyForUpgrade.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.getOnlyForUpgrade()
                        modelOnlyForUpgrade = model.getOnlyForUpgrade();
                    }
                    updateRegistration(1, modelOnlyForUpgrade);


                    if (modelOnlyForUpgrade != null) {
                        // read model.getOnlyForUpgrade().get()
                        modelOnlyForUpgradeGet = modelOnlyForUpgrade.get();
                    }
            }
            // 0x64 is bit 0x4 plus 0x20 and 0x40; slot 2 routes changes to
            // onChangeModelEnableServiceType.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.getEnableServiceType()
                        modelEnableServiceType = model.getEnableServiceType();
                    }
                    updateRegistration(2, modelEnableServiceType);


                    if (modelEnableServiceType != null) {
                        // read model.getEnableServiceType().get()
                        modelEnableServiceTypeGet = modelEnableServiceType.get();
                    }
            }
            // 0x68 is bit 0x8 plus 0x20 and 0x40; slot 3 routes changes to onChangeModelIsTrial.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.isTrial()
                        modelIsTrial = model.isTrial();
                    }
                    updateRegistration(3, modelIsTrial);


                    if (modelIsTrial != null) {
                        // read model.isTrial().get()
                        modelIsTrialGet = modelIsTrial.get();
                    }
            }
            // 0x70 is bit 0x10 plus 0x20 and 0x40; slot 4 routes changes to
            // onChangeModelEnablePlanType.
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.getEnablePlanType()
                        modelEnablePlanType = model.getEnablePlanType();
                    }
                    updateRegistration(4, modelEnablePlanType);


                    if (modelEnablePlanType != null) {
                        // read model.getEnablePlanType().get()
                        modelEnablePlanTypeGet = modelEnablePlanType.get();
                    }
            }
        }
        // One value drives two views: checkOnlyForUpgrade's checked state and whether the
        // onlyForUpgrade box can be used.
        if ((dirtyFlags & 0x61L) != 0) {

            // The adapter sets the state only when it differs from the current one, so the inverse
            // listener's write does not bounce back and forth without end.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkOnlyForUpgrade, modelEnableOnlyForUpgradeGet);
            this.onlyForUpgrade.setEnabled(modelEnableOnlyForUpgradeGet);
        }
        // Listeners are attached only on a full refresh; setModel alone does not reattach them,
        // which works because each listener reads mModel when it fires.
        if ((dirtyFlags & 0x40L) != 0) {

            // The null OnCheckedChangeListener means only the inverse listener is installed on
            // each box.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkOnlyForUpgrade, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkOnlyForUpgradeandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkPlanTypes, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkPlanTypesandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.checkServiceType, (android.widget.CompoundButton.OnCheckedChangeListener)null, checkServiceTypeandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.isTrial, (android.widget.CompoundButton.OnCheckedChangeListener)null, isTrialandroidCheckedAttrChanged);
        }
        // enablePlanType checks its box and enables or disables all five plan-level buttons; the
        // planTypes group itself is not changed here.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkPlanTypes, modelEnablePlanTypeGet);
            this.planTypeLevel1.setEnabled(modelEnablePlanTypeGet);
            this.planTypeLevel2.setEnabled(modelEnablePlanTypeGet);
            this.planTypeLevel3.setEnabled(modelEnablePlanTypeGet);
            this.planTypeLevel4.setEnabled(modelEnablePlanTypeGet);
            this.planTypeLevel5.setEnabled(modelEnablePlanTypeGet);
        }
        // enableServiceType checks its box and enables or disables the three service-type buttons.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkServiceType, modelEnableServiceTypeGet);
            this.serviceTypeDay.setEnabled(modelEnableServiceTypeGet);
            this.serviceTypeEventRecord.setEnabled(modelEnableServiceTypeGet);
            this.serviceTypeHumanDetectionAws.setEnabled(modelEnableServiceTypeGet);
        }
        // isTrial drives only its own check box.
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.isTrial, modelIsTrialGet);
        }
        // onlyForUpgrade is bound one way: no listener writes its checked state back into the
        // model.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.onlyForUpgrade, modelOnlyForUpgradeGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.enableOnlyForUpgrade
        flag 1 (0x2L): model.onlyForUpgrade
        flag 2 (0x4L): model.enableServiceType
        flag 3 (0x8L): model.isTrial
        flag 4 (0x10L): model.enablePlanType
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}
