/*
 * Keeps the activity_update_text views in step with an UpdateTextModel. Each of the eight
 * observable fields of the model has its own dirty bit and its own listener slot. Replacing the
 * model sets bit 0x100, and a full invalidation sets bit 0x200. A change to a field reaches
 * onFieldChange, which marks that field's bit. executeBindings then re-reads only the fields whose
 * bits match, moves listeners onto them, and writes their values into the text, hint, color or
 * visibility of the matching views. Typing in editName goes the other way:
 * editNameandroidTextAttrChanged writes the text into model.name.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityUpdateTextBindingImpl extends ActivityUpdateTextBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // title_bar is found by its id and put at binding index 7; it has no bound value, so its
        // tag is never cleared.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener editNameandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.name.get()
            //         is model.name.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editName);
            // localize variables for thread safety
            com.melsatra.mynetvue4.ui.common.UpdateTextModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.name != null
            boolean modelNameJavaLangObjectNull = false;
            // model.name
            androidx.databinding.ObservableField<java.lang.String> modelName = null;

            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {

                // model.name
                modelName = model.name;

                modelNameJavaLangObjectNull = (modelName) != (null);
                if (modelNameJavaLangObjectNull) {

                    modelName.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityUpdateTextBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 8 covers binding indices 0 to 7: the root at 0, the six bound views at 1 to 6,
        // and titleBar at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityUpdateTextBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 here is the number of observable slots, 0 to 7, used by updateRegistration and
        // onFieldChange. The binding indices map to views like this: leftText 1, centerTitle 2,
        // rightText 3, editName 4, txtChangeNickNameTip 5, bottomPanel 6, titleBar 7.
        super(bindingComponent, root, 8
            , (com.melsatra.android.view.BottomButtonsPanel) bindings[6]
            , (com.melsatra.android.view.NVTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (com.melsatra.android.view.NVTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        this.bottomPanel.setTag(null);
        this.centerTitle.setTag(null);
        this.editName.setTag(null);
        this.leftText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightText.setTag(null);
        this.txtChangeNickNameTip.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every block in executeBindings tests a mask that includes 0x200, so this one bit
                // makes all eight fields be read, every view be written, and the text watcher be
                // installed.
                mDirtyFlags = 0x200L;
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
        // 31 is the only variable id this binding accepts; any other id returns false and changes
        // nothing.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.common.UpdateTextModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.common.UpdateTextModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Each field mask in executeBindings includes 0x100, so a new model has all eight
            // fields re-read, and the listener slots are moved from the old model's fields to the
            // new ones.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration, so each cast matches the type
        // registered in that slot: 0 and 4 are ObservableBoolean, and the others are
        // ObservableField of String.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSubmittable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelNameHint((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelCancel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelBottomBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelSubmit((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSubmittable(androidx.databinding.ObservableBoolean ModelSubmittable, int fieldId) {
        // fieldId 0 is the whole-value notification that ObservableBoolean and ObservableField
        // send when set. Any other id returns false and marks nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNameHint(androidx.databinding.ObservableField<java.lang.String> ModelNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCancel(androidx.databinding.ObservableField<java.lang.String> ModelCancel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBottomBarVisible(androidx.databinding.ObservableBoolean ModelBottomBarVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubmit(androidx.databinding.ObservableField<java.lang.String> ModelSubmit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(androidx.databinding.ObservableField<java.lang.String> ModelTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes that arrive while views
            // are being written set bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSubmittableAndroidxDatabindingViewCompatElseModelSubmittableViewContextGetResourceV23 = 0;
        androidx.databinding.ObservableField<java.lang.String> modelNameHint = null;
        androidx.databinding.ObservableField<java.lang.String> modelCancel = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        androidx.databinding.ObservableBoolean modelBottomBarVisible = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelNameHintGet = null;
        androidx.databinding.ObservableBoolean modelSubmittable = null;
        java.lang.String modelCancelGet = null;
        java.lang.String modelNameGet = null;
        int modelBottomBarVisibleViewVISIBLEViewGONE = 0;
        boolean modelBottomBarVisibleGet = false;
        com.melsatra.mynetvue4.ui.common.UpdateTextModel model = mModel;
        java.lang.String modelTitleGet = null;
        java.lang.String modelSubmitGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelSubmit = null;
        java.lang.String modelTipsGet = null;
        boolean modelSubmittableGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelTips = null;

        // 0x3ff covers bits 0 to 9, the eight field bits plus the model and full-invalidation
        // bits; with none of them set, no field is read.
        if ((dirtyFlags & 0x3ffL) != 0) {


            // Each field block uses the mask 0x300 plus its own bit. For example, 0x301 runs when
            // submittable changed, when the model was replaced, or on a full invalidation.
            if ((dirtyFlags & 0x301L) != 0) {
                    // read model.submittable
                    modelSubmittable = (model != null) ? model.submittable : null;
                    // Slot 0 now listens to the current model's submittable. A null value clears
                    // the slot, so an old model's field stops triggering rebinds.
                    updateRegistration(0, modelSubmittable);


                    // With no model or no field, submittableGet keeps false, so rightText later
                    // gets the NV_01_Company_Light color.
                    if (modelSubmittable != null) {
                        // read model.submittable.get()
                        modelSubmittableGet = modelSubmittable.get();
                    }
                if((dirtyFlags & 0x301L) != 0) {
                    if(modelSubmittableGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }




                    // read model.submittable.get() ? @color/NV_01_Company : @color/NV_01_Company_Light
                    modelSubmittableAndroidxDatabindingViewCompatElseModelSubmittableViewContextGetResourceV23 = ((modelSubmittableGet) ? (getColorFromResource(rightText, R.color.NV_01_Company)) : (getColorFromResource(rightText, R.color.NV_01_Company_Light)));
            }
            if ((dirtyFlags & 0x302L) != 0) {


                    // read model.nameHint
                    modelNameHint = (model != null) ? model.nameHint : null;
                    // The hint is null when the model or model.nameHint is missing, and setHint
                    // then clears any hint shown.
                    updateRegistration(1, modelNameHint);


                    if (modelNameHint != null) {
                        // read model.nameHint.get()
                        modelNameHintGet = modelNameHint.get();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {


                    // read model.cancel
                    modelCancel = (model != null) ? model.cancel : null;
                    // Slot 2 follows model.cancel, which becomes leftText's text.
                    updateRegistration(2, modelCancel);


                    if (modelCancel != null) {
                        // read model.cancel.get()
                        modelCancelGet = modelCancel.get();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {


                    // read model.name
                    modelName = (model != null) ? model.name : null;
                    // Slot 3 follows model.name. That is the same field the inverse listener
                    // writes, so typing also marks bit 0x8.
                    updateRegistration(3, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {


                    // read model.bottomBarVisible
                    modelBottomBarVisible = (model != null) ? model.bottomBarVisible : null;
                    // A missing model or field leaves the flag false, so the panel becomes GONE
                    // rather than staying visible.
                    updateRegistration(4, modelBottomBarVisible);


                    if (modelBottomBarVisible != null) {
                        // read model.bottomBarVisible.get()
                        modelBottomBarVisibleGet = modelBottomBarVisible.get();
                    }
                if((dirtyFlags & 0x310L) != 0) {
                    if(modelBottomBarVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }




                    // read model.bottomBarVisible.get() ? View.VISIBLE : View.GONE
                    modelBottomBarVisibleViewVISIBLEViewGONE = ((modelBottomBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x320L) != 0) {


                    // read model.title
                    modelTitle = (model != null) ? model.title : null;
                    // Slot 5 follows model.title, which becomes centerTitle's text.
                    updateRegistration(5, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x340L) != 0) {


                    // read model.submit
                    modelSubmit = (model != null) ? model.submit : null;
                    // Slot 6 follows model.submit, which becomes rightText's text.
                    updateRegistration(6, modelSubmit);


                    if (modelSubmit != null) {
                        // read model.submit.get()
                        modelSubmitGet = modelSubmit.get();
                    }
            }
            if ((dirtyFlags & 0x380L) != 0) {


                    // read model.tips
                    modelTips = (model != null) ? model.tips : null;
                    // Slot 7 follows model.tips, which becomes txtChangeNickNameTip's text.
                    updateRegistration(7, modelTips);


                    if (modelTips != null) {
                        // read model.tips.get()
                        modelTipsGet = modelTips.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x310L) != 0) {
            // true gives View.VISIBLE; false or a missing value gives View.GONE.
            this.bottomPanel.setVisibility(modelBottomBarVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The whole model is handed to the panel only when the model is replaced or on a full
            // invalidation, not when one of its fields changes.
            this.bottomPanel.setPanelModel(model);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerTitle, modelTitleGet);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.editName.setHint(modelNameHintGet);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            // The setText adapter leaves the text alone when it already matches, so writing back a
            // name the user just typed does not reset the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editName, modelNameGet);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The watcher is installed only on a full invalidation, so setModel does not add
            // another one; the listener reads mModel each time it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editName, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editNameandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x304L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftText, modelCancelGet);
        }
        if ((dirtyFlags & 0x340L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightText, modelSubmitGet);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            // The color is NV_01_Company when submittable is true, and NV_01_Company_Light when it
            // is false or absent.
            this.rightText.setTextColor(modelSubmittableAndroidxDatabindingViewCompatElseModelSubmittableViewContextGetResourceV23);
        }
        if ((dirtyFlags & 0x380L) != 0) {
            // A null tips value, from a missing model or field, clears the tip text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtChangeNickNameTip, modelTipsGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.submittable
        flag 1 (0x2L): model.nameHint
        flag 2 (0x4L): model.cancel
        flag 3 (0x8L): model.name
        flag 4 (0x10L): model.bottomBarVisible
        flag 5 (0x20L): model.title
        flag 6 (0x40L): model.submit
        flag 7 (0x80L): model.tips
        flag 8 (0x100L): model
        flag 9 (0x200L): null
        flag 10 (0x400L): model.bottomBarVisible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.bottomBarVisible.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model.submittable.get() ? @color/NV_01_Company : @color/NV_01_Company_Light
        flag 13 (0x2000L): model.submittable.get() ? @color/NV_01_Company : @color/NV_01_Company_Light
    flag mapping end*/
}
