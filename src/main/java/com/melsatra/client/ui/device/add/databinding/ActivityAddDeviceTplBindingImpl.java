/*
 * Binds an AddDeviceUiModel to the add-device template screen. Twelve observable fields on the
 * model drive the visibility, enabled state, text and layout of the title bar, the scroll area and
 * the two bottom buttons. Edits typed into the title text flow back into model.title. Each change
 * only sets a bit in mDirtyFlags under the object lock and requests a rebind. executeBindings
 * later takes and clears those bits and touches only the views whose bits are set. Bits 0x1 to
 * 0x800 belong to the observable fields, in onFieldChange order; 0x1000 marks a new model from
 * setModel; 0x2000 marks invalidateAll, which also installs the title text watcher.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

/**
 * Extends ActivityAddDeviceTplBinding, which receives the nine views passed up by the private
 * constructor. mModel and the view fields used here come from that superclass.
 */
public class ActivityAddDeviceTplBindingImpl
    extends ActivityAddDeviceTplBinding {

    /**
     * There are no included layouts, so mapBindings receives null for this argument.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps title_bar to slot 8 of the nine-slot array built by mapBindings. The constructor
        // passes that slot up as the seventh view, a RelativeLayout.
        sViewsWithIds.put(R.id.title_bar, 8);
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener titleTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.title.get()
            //         is model.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(titleText);
            // mModel is copied once, so the null check and the set below use the same model
            // reference even if setModel runs in between.
            com.melsatra.client.ui.device.add.model.AddDeviceUiModel model = mModel;
            // model.title != null
            boolean modelTitleJavaLangObjectNull = false;
            androidx.databinding.ObservableField<java.lang.String> modelTitle = null;



            // One boolean serves both null checks: first for the model, then for model.title.
            modelTitleJavaLangObjectNull = (model) != (null);
            if (modelTitleJavaLangObjectNull) {


                modelTitle = model.title;

                modelTitleJavaLangObjectNull = (modelTitle) != (null);
                if (modelTitleJavaLangObjectNull) {




                    // This binding observes model.title as local field 10, so a notification from
                    // this set comes back as bit 0x400 and schedules a rebind of titleText.
                    modelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings is true during construction. The
     * constructor's invalidateAll then replaces this value with 0x2000.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddDeviceTplBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // mapBindings collects nine views from the inflated root into an array, and the private
        // constructor casts each index to its view type.
        this(bindings, root, mapBindings(bindings, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceTplBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // 12 is the number of observable local fields. It matches cases 0 to 11 in onFieldChange
        // and the updateRegistration ids used in executeBindings.
        super(bindings, root, 12
            , (android.widget.LinearLayout) bindingComponents[4]
            , (com.melsatra.android.view.NVStateButton) bindingComponents[6]
            , (com.melsatra.android.view.NVStateButton) bindingComponents[5]
            , (android.widget.RelativeLayout) bindingComponents[0]
            , (android.widget.ScrollView) bindingComponents[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindingComponents[1]
            , (android.widget.RelativeLayout) bindingComponents[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindingComponents[2]
            , (com.melsatra.android.view.NVTextView) bindingComponents[3]
            );
        // Clears the tags of the eight views captured from the array. The title bar in slot 8,
        // located by id through sViewsWithIds, gets no such call.
        this.bottomBar.setTag(null);
        this.negativeBtn.setTag(null);
        this.positiveBtn.setTag(null);
        this.rootContainer.setTag(null);
        this.scrollView.setTag(null);
        this.titleBack.setTag(null);
        this.titleClose.setTag(null);
        this.titleText.setTag(null);
        // setRootTag links the root view to this binding before invalidateAll requests the first
        // bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x2000 alone is enough because every mask tested in
                // executeBindings includes it, so all views are refreshed and the title text
                // watcher is installed.
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, whether it came from a field, setModel or invalidateAll.
        // Only executeBindings resets the flags to zero.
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
        // Only the BR.model id is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.model.AddDeviceUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.client.ui.device.add.model.AddDeviceUiModel Model) {
        // The model is stored before bit 0x1000 is set. The next executeBindings therefore reads
        // the new model and calls updateRegistration for all twelve of its fields, replacing the
        // registrations held for the previous model's fields. A null model is accepted.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Observers of this binding see the property change first; requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration in executeBindings, from 0 for
        // titleBackVisible up to 11 for titleBold. Returning true means a dirty bit was marked; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitleBackVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelNegativeBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelPositiveBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelNegativeBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelTitleCloseVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelPositiveBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelScrollViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelNegativeBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 8 :
                return onChangeModelBottomBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelPositiveBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 10 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeModelTitleBold((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows the same rule. Only a notification whose fieldId equals BR._all ORs in
     * the field's bit (here 0x1, for titleBackVisible); any other fieldId changes nothing and
     * returns false.
     */
    private boolean onChangeModelTitleBackVisible(androidx.databinding.ObservableBoolean ModelTitleBackVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnVisible(androidx.databinding.ObservableBoolean ModelNegativeBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * positiveBtnEnabled owns bit 0x4. That bit makes the next pass re-read the boolean and pass
     * it to positiveBtn.setEnabled.
     */
    private boolean onChangeModelPositiveBtnEnabled(androidx.databinding.ObservableBoolean ModelPositiveBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnEnabled(androidx.databinding.ObservableBoolean ModelNegativeBtnEnabled, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleCloseVisible(androidx.databinding.ObservableBoolean ModelTitleCloseVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * positiveBtnText owns bit 0x20. The next pass re-reads the string and writes it to
     * positiveBtn through TextViewBindingAdapter.setText.
     */
    private boolean onChangeModelPositiveBtnText(androidx.databinding.ObservableField<java.lang.String> ModelPositiveBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScrollViewVisible(androidx.databinding.ObservableBoolean ModelScrollViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnText(androidx.databinding.ObservableField<java.lang.String> ModelNegativeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * bottomBarVisible owns bit 0x100. Because two views depend on it, this single bit updates
     * both the bar's visibility and the scroll view's layout anchor.
     */
    private boolean onChangeModelBottomBarVisible(androidx.databinding.ObservableBoolean ModelBottomBarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * positiveBtnVisible owns bit 0x200, which also recomputes negativeBtn's top margin.
     */
    private boolean onChangeModelPositiveBtnVisible(androidx.databinding.ObservableBoolean ModelPositiveBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * title owns bit 0x400. This bit is marked both by model-side changes and by the inverse
     * listener writing typed text back.
     */
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleBold(androidx.databinding.ObservableBoolean ModelTitleBold, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Takes and zeroes mDirtyFlags under the lock. For each dirty group it then re-reads the model
     * field, re-registers it and derives the view value; view writes happen only after all groups
     * are read. Bits set by other threads while this runs stay in mDirtyFlags for the next pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null model or a null field, the booleans stay false and the strings stay null.
        // The affected views are then hidden (INVISIBLE or GONE), disabled, or given null text.
        androidx.databinding.ObservableBoolean modelTitleBackVisible = null;
        boolean modelTitleBackVisibleGetValue = false;
        int modelTitleBackVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableBoolean modelNegativeBtnVisible = null;
        boolean modelNegativeBtnVisibleGetValue = false;
        int modelNegativeBtnVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelPositiveBtnEnabled = null;
        boolean modelPositiveBtnEnabledAndroidBool = false;
        androidx.databinding.ObservableBoolean modelNegativeBtnEnabled = null;
        boolean modelNegativeBtnEnabledAndroidBool = false;
        androidx.databinding.ObservableBoolean modelTitleCloseVisible = null;
        boolean modelTitleCloseVisibleGetValue = false;
        int modelTitleCloseVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelPositiveBtnText = null;
        java.lang.String modelPositiveBtnTextGet = null;
        androidx.databinding.ObservableBoolean modelScrollViewVisible = null;
        boolean modelScrollViewVisibleGetValue = false;
        int scrollViewModelScrollViewVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelNegativeBtnText = null;
        java.lang.String modelNegativeBtnTextGet = null;
        androidx.databinding.ObservableBoolean modelBottomBarVisible = null;
        boolean modelBottomBarVisibleGetValue = false;
        int modelBottomBarVisibleViewVISIBLEViewGONE = 0;
        int bottomBarIdBottomBar = 0;
        androidx.databinding.ObservableBoolean modelPositiveBtnVisible = null;
        boolean modelPositiveBtnVisibleGetValue = false;
        int modelPositiveBtnVisibleViewVISIBLEViewGONE = 0;
        float modelNegativeBtnMarginTopFloat3 = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableBoolean modelTitleBold = null;
        boolean modelTitleBoldAndroidBool = false;
        // mModel is read once, so every group in this pass works from the same model.
        com.melsatra.client.ui.device.add.model.AddDeviceUiModel model = mModel;



        // 0x3fff covers the twelve field bits plus 0x1000 (setModel) and 0x2000 (invalidateAll).
        // When none of these are set, no field is read.
        if ((dirtyFlags & 0x3fffL) != 0) {


                // Each group's mask is its field bit plus 0x3000, so a new model or invalidateAll
                // refreshes every group while a single field change touches only one. Example: a
                // title change sets 0x400, and 0x400 & 0x3001 is 0, so only the 0x3400 group runs
                // and only titleText's text is written.
                if ((dirtyFlags & 0x3001L) != 0) {

                        if (model != null) {
                            // read model.titleBackVisible
                            modelTitleBackVisible = model.titleBackVisible;
                        }
                        // Ties local field 0 to the current observable, so its later changes
                        // arrive through onFieldChange case 0. The call runs even when the value
                        // is null.
                        updateRegistration(0, modelTitleBackVisible);


                        if (modelTitleBackVisible != null) {
                            // read model.titleBackVisible.get()
                            modelTitleBackVisibleGetValue = modelTitleBackVisible.get();
                        }
                    // Records the branch taken in a bit above 0x3fff of the local copy only. No
                    // mask tested below includes these bits, so they do not change which views are
                    // written.
                    if((dirtyFlags & 0x3001L) != 0) {
                        if(modelTitleBackVisibleGetValue) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                        // read model.titleBackVisible.get() ? View.VISIBLE : View.INVISIBLE
                        modelTitleBackVisibleViewVISIBLEViewINVISIBLE = ((modelTitleBackVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x3002L) != 0) {

                        if (model != null) {
                            // read model.negativeBtnVisible
                            modelNegativeBtnVisible = model.negativeBtnVisible;
                        }
                        updateRegistration(1, modelNegativeBtnVisible);


                        if (modelNegativeBtnVisible != null) {
                            // read model.negativeBtnVisible.get()
                            modelNegativeBtnVisibleGetValue = modelNegativeBtnVisible.get();
                        }
                    if((dirtyFlags & 0x3002L) != 0) {
                        if(modelNegativeBtnVisibleGetValue) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read model.negativeBtnVisible.get() ? View.VISIBLE : View.GONE
                        modelNegativeBtnVisibleViewVISIBLEViewGONE = ((modelNegativeBtnVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                // Enabled states need no derived value; the boolean goes straight to setEnabled.
                if ((dirtyFlags & 0x3004L) != 0) {

                        if (model != null) {
                            // read model.positiveBtnEnabled
                            modelPositiveBtnEnabled = model.positiveBtnEnabled;
                        }
                        updateRegistration(2, modelPositiveBtnEnabled);


                        if (modelPositiveBtnEnabled != null) {
                            // read model.positiveBtnEnabled.get()
                            modelPositiveBtnEnabledAndroidBool = modelPositiveBtnEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x3008L) != 0) {

                        if (model != null) {
                            // read model.negativeBtnEnabled
                            modelNegativeBtnEnabled = model.negativeBtnEnabled;
                        }
                        updateRegistration(3, modelNegativeBtnEnabled);


                        if (modelNegativeBtnEnabled != null) {
                            // read model.negativeBtnEnabled.get()
                            modelNegativeBtnEnabledAndroidBool = modelNegativeBtnEnabled.get();
                        }
                }
                if ((dirtyFlags & 0x3010L) != 0) {

                        if (model != null) {
                            // read model.titleCloseVisible
                            modelTitleCloseVisible = model.titleCloseVisible;
                        }
                        updateRegistration(4, modelTitleCloseVisible);




                        if (modelTitleCloseVisible != null) {
                            // read model.titleCloseVisible.get()
                            modelTitleCloseVisibleGetValue = modelTitleCloseVisible.get();
                        }
                    if((dirtyFlags & 0x3010L) != 0) {
                        if(modelTitleCloseVisibleGetValue) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }


                        // read model.titleCloseVisible.get() ? View.VISIBLE : View.INVISIBLE
                        modelTitleCloseVisibleViewVISIBLEViewINVISIBLE = ((modelTitleCloseVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x3020L) != 0) {

                        if (model != null) {
                            // read model.positiveBtnText
                            modelPositiveBtnText = model.positiveBtnText;
                        }
                        updateRegistration(5, modelPositiveBtnText);


                        if (modelPositiveBtnText != null) {
                            // read model.positiveBtnText.get()
                            modelPositiveBtnTextGet = modelPositiveBtnText.get();
                        }
                }
                if ((dirtyFlags & 0x3040L) != 0) {

                        if (model != null) {
                            // read model.scrollViewVisible
                            modelScrollViewVisible = model.scrollViewVisible;
                        }
                        updateRegistration(6, modelScrollViewVisible);


                        if (modelScrollViewVisible != null) {
                            // read model.scrollViewVisible.get()
                            modelScrollViewVisibleGetValue = modelScrollViewVisible.get();
                        }
                    if((dirtyFlags & 0x3040L) != 0) {
                        if(modelScrollViewVisibleGetValue) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }


                        // read model.scrollViewVisible.get() ? View.VISIBLE : View.GONE
                        scrollViewModelScrollViewVisibleViewVISIBLEViewGONE = ((modelScrollViewVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x3080L) != 0) {

                        if (model != null) {
                            // read model.negativeBtnText
                            modelNegativeBtnText = model.negativeBtnText;
                        }
                        updateRegistration(7, modelNegativeBtnText);


                        if (modelNegativeBtnText != null) {
                            // read model.negativeBtnText.get()
                            modelNegativeBtnTextGet = modelNegativeBtnText.get();
                        }
                }
                // The bottom bar flag yields two values. One is the bar's own visibility (VISIBLE
                // or GONE); the other is the id passed to setLayoutAbove for scrollView, which is
                // R.id.bottom_bar when the bar is visible and 0 when it is hidden.
                if ((dirtyFlags & 0x3100L) != 0) {

                        if (model != null) {
                            // read model.bottomBarVisible
                            modelBottomBarVisible = model.bottomBarVisible;
                        }
                        updateRegistration(8, modelBottomBarVisible);


                        if (modelBottomBarVisible != null) {
                            // read model.bottomBarVisible.get()
                            modelBottomBarVisibleGetValue = modelBottomBarVisible.get();
                        }
                    if((dirtyFlags & 0x3100L) != 0) {
                        if(modelBottomBarVisibleGetValue) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                    // A second branch record for the same flag, needed because this flag derives
                    // two values.
                    if((dirtyFlags & 0x3100L) != 0) {
                        if(modelBottomBarVisibleGetValue) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                        // read model.bottomBarVisible.get() ? View.VISIBLE : View.GONE
                        modelBottomBarVisibleViewVISIBLEViewGONE = ((modelBottomBarVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.bottomBarVisible.get() ? R.id.bottom_bar : 0
                    bottomBarIdBottomBar = ((modelBottomBarVisibleGetValue) ? (R.id.bottom_bar) : (0));
                }
                // positiveBtnVisible drives positiveBtn's visibility and also negativeBtn's top
                // margin. The margin is the R.dimen.nvued_18px dimension when the flag is true and
                // R.dimen.nvued_0px when it is false, both read from negativeBtn's resources on
                // every pass that runs this group.
                if ((dirtyFlags & 0x3200L) != 0) {

                        if (model != null) {
                            // read model.positiveBtnVisible
                            modelPositiveBtnVisible = model.positiveBtnVisible;
                        }
                        updateRegistration(9, modelPositiveBtnVisible);


                        if (modelPositiveBtnVisible != null) {
                            // read model.positiveBtnVisible.get()
                            modelPositiveBtnVisibleGetValue = modelPositiveBtnVisible.get();
                        }
                    if((dirtyFlags & 0x3200L) != 0) {
                        if(modelPositiveBtnVisibleGetValue) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read model.positiveBtnVisible.get() ? View.VISIBLE : View.GONE
                        modelPositiveBtnVisibleViewVISIBLEViewGONE = ((modelPositiveBtnVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        if((dirtyFlags & 0x3200L) != 0) {
                            if(modelPositiveBtnVisibleGetValue) {
                                    dirtyFlags |= 0x8000L;
                            }
                            else {
                                    dirtyFlags |= 0x4000L;
                            }
                        }


                        // read model.positiveBtnVisible.get() ? @dimen/nvued_18px : @dimen/nvued_0px
                        modelNegativeBtnMarginTopFloat3 = ((modelPositiveBtnVisibleGetValue) ? (negativeBtn.getResources().getDimension(R.dimen.nvued_18px)) : (negativeBtn.getResources().getDimension(R.dimen.nvued_0px)));
                }
                // Reads the title string that the inverse listener may have just written. The same
                // ObservableField therefore serves both directions.
                if ((dirtyFlags & 0x3400L) != 0) {

                        if (model != null) {
                            // read model.title
                            modelTitle = model.title;
                        }
                        updateRegistration(10, modelTitle);


                        if (modelTitle != null) {
                            // read model.title.get()
                            modelTitleGet = modelTitle.get();
                        }
                }
                if ((dirtyFlags & 0x3800L) != 0) {

                        if (model != null) {
                            // read model.titleBold
                            modelTitleBold = model.titleBold;
                        }
                        updateRegistration(11, modelTitleBold);


                        if (modelTitleBold != null) {
                            // read model.titleBold.get()
                            modelTitleBoldAndroidBool = modelTitleBold.get();
                        }
                }
        }
        // Each write is guarded by the same mask that computed its value. A view therefore never
        // receives a default that was not freshly read in this pass.
        if ((dirtyFlags & 0x3100L) != 0) {
            this.bottomBar.setVisibility(modelBottomBarVisibleViewVISIBLEViewGONE);

            // When the bar is hidden, setLayoutAbove receives 0, and what it does with that id is
            // up to NvCommonBindingUtils.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutAbove(this.scrollView, bottomBarIdBottomBar);
        }
        if ((dirtyFlags & 0x3200L) != 0) {

            // Set before positiveBtn's visibility; both values come from the same
            // positiveBtnVisible read.
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.negativeBtn, modelNegativeBtnMarginTopFloat3);
            this.positiveBtn.setVisibility(modelPositiveBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3008L) != 0) {

            // negativeBtn is updated by three independent groups: enabled (0x8), text (0x80) and
            // visibility (0x2).
            this.negativeBtn.setEnabled(modelNegativeBtnEnabledAndroidBool);
        }
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeBtn, modelNegativeBtnTextGet);
        }
        if ((dirtyFlags & 0x3002L) != 0) {

            this.negativeBtn.setVisibility(modelNegativeBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            this.positiveBtn.setEnabled(modelPositiveBtnEnabledAndroidBool);
        }
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveBtn, modelPositiveBtnTextGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            this.scrollView.setVisibility(scrollViewModelScrollViewVisibleViewVISIBLEViewGONE);
        }
        // Clickability follows visibility, so the back icon cannot take clicks while hidden.
        // INVISIBLE, unlike GONE, keeps its space in the title bar.
        if ((dirtyFlags & 0x3001L) != 0) {

            this.titleBack.setClickable(modelTitleBackVisibleGetValue);
            this.titleBack.setVisibility(modelTitleBackVisibleViewVISIBLEViewINVISIBLE);
        }
        // The close icon follows the same rule as the back icon, driven by bit 0x10.
        if ((dirtyFlags & 0x3010L) != 0) {

            this.titleClose.setClickable(modelTitleCloseVisibleGetValue);
            this.titleClose.setVisibility(modelTitleCloseVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        // titleBold owns bit 0x800, so boldness can change without rewriting the title text.
        if ((dirtyFlags & 0x3800L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setTextFontBold(this.titleText, modelTitleBoldAndroidBool);
        }
        // Bit 0x2000 is set only by invalidateAll. The watcher is therefore attached on the first
        // bind and after each later invalidateAll, but not on setModel or field changes. The three
        // null callbacks leave the inverse listener as the only active callback.
        if ((dirtyFlags & 0x2000L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextandroidTextAttrChanged);
        }
    }
}
