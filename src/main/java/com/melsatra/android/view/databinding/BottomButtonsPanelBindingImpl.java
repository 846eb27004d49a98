/*
 * Binds a panel model's observable enabled, visible and text values to the negative and positive
 * buttons. executeBindings reads each value, listens to its observable in a numbered slot from 0
 * to 5, and then sets enabled state, text, visibility and the negative button's top margin. A long
 * bitmask decides which reads and writes run: setModel sets 0x40, a change in one observable sets
 * that field's own bit through onFieldChange, and invalidateAll sets 0x80. Every update of
 * mDirtyFlags synchronizes on this binding, and executeBindings copies and clears it in one locked
 * step.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;
import com.melsatra.android.view.BottomButtonsPanelModel;
import com.melsatra.android.view.R;

public class BottomButtonsPanelBindingImpl extends BottomButtonsPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings fills only the views that carry binding expressions: the
        // root and both buttons.
        sIncludes = null;
        sViewsWithIds = null;
    }

    public BottomButtonsPanelBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root at 0, the positive button at 1 and the negative button at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private BottomButtonsPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, one for each of the model's six observable fields,
        // numbered 0 to 5 in the updateRegistration calls below.
        super(bindingComponent, root, 6
            , (com.melsatra.android.view.NVStateButton) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            );
        // Clears the marker tags on all three views once mapBindings has used them.
        this.negativeBtn.setTag(null);
        this.panelRoot.setTag(null);
        this.positiveBtn.setTag(null);
        setRootTag(root);
        // Starts with a full invalidation so the first pass runs every read and write, even before
        // any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is outside every field bit but inside each group mask, since every mask
                // contains 0xc0: for example 0x80 & 0xc1 = 0x80, so all six groups run.
                mDirtyFlags = 0x80L;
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
        // Only BR.model is accepted; any other id returns false so the caller knows this binding
        // has no such variable.
        if (BR.model == variableId) {
            setModel((com.melsatra.android.view.BottomButtonsPanelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable BottomButtonsPanelModel Model) {
        this.mModel = Model;
        // 0x40 lies in every group mask (0xc1, 0xc2, 0xc4, 0xc8, 0xd0, 0xe0), so a new model, or
        // null, refreshes all six properties and moves every registration to the new observables.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Tells listeners on this binding that the @Bindable model property changed.
        notifyPropertyChanged(BR.model);
        // Only schedules executeBindings; the buttons are updated on the next pass, not during
        // this call.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; a true return reports that a
        // rebind is needed, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNegativeBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelPositiveBtnText((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeModelNegativeBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelNegativeBtnText((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangeModelPositiveBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelPositiveBtnEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnEnabled(androidx.databinding.ObservableBoolean ModelNegativeBtnEnabled, int fieldId) {
        // A change of the observable's value arrives as BR._all and sets 0x1, which only mask 0xc1
        // contains, so only the negative button's enabled state is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPositiveBtnText(androidx.databinding.ObservableField<java.lang.String> ModelPositiveBtnText, int fieldId) {
        // Sets 0x2, which only mask 0xc2 contains, so only the positive button's text is reread
        // and set.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnVisible(androidx.databinding.ObservableBoolean ModelNegativeBtnVisible, int fieldId) {
        // Sets 0x4, in mask 0xc4 only, so only the negative button's visibility is recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnText(androidx.databinding.ObservableField<java.lang.String> ModelNegativeBtnText, int fieldId) {
        // Sets 0x8, in mask 0xc8 only, so only the negative button's text is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPositiveBtnVisible(androidx.databinding.ObservableBoolean ModelPositiveBtnVisible, int fieldId) {
        // Sets 0x10, in mask 0xd0, which drives both the positive button's visibility and the
        // negative button's top margin.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPositiveBtnEnabled(androidx.databinding.ObservableBoolean ModelPositiveBtnEnabled, int fieldId) {
        // Sets 0x20, in mask 0xe0 only, so only the positive button's enabled state is rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change reported during the rest of this
            // pass sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what a null model or null observable produces: disabled, GONE, null
        // text, and the nvued_0px margin once the visibility group runs.
        androidx.databinding.ObservableBoolean modelNegativeBtnEnabled = null;
        boolean modelNegativeBtnEnabledGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelPositiveBtnText = null;
        androidx.databinding.ObservableBoolean modelNegativeBtnVisible = null;
        boolean modelNegativeBtnVisibleGet = false;
        int modelNegativeBtnVisibleViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelNegativeBtnText = null;
        // The model is read once, so a setModel during this pass only takes effect on the next
        // pass.
        com.melsatra.android.view.BottomButtonsPanelModel model = mModel;
        androidx.databinding.ObservableBoolean modelPositiveBtnVisible = null;
        boolean modelPositiveBtnVisibleGet = false;
        float positiveBtnMarginTopPositiveBtnVisibleVisibleNegativeBtnMarginTopPositiveBtnVisibleGone = 0f;
        int modelPositiveBtnVisibleViewGONE = 0;
        java.lang.String modelNegativeBtnTextGet = null;
        androidx.databinding.ObservableBoolean modelPositiveBtnEnabled = null;
        boolean modelPositiveBtnEnabledGet = false;
        java.lang.String modelPositiveBtnTextModelPositiveBtnTextGet = null;

        // 0xff covers bits 0 to 7, the six field bits plus model and full invalidation; derived
        // bits above them never start a pass on their own.
        if ((dirtyFlags & 0xffL) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {
                    if (model != null) {
                        // read model.negativeBtnEnabled
                        modelNegativeBtnEnabled = model.negativeBtnEnabled;
                    }
                    // Moves slot 0's listener to the current observable, so a replaced model's old
                    // negativeBtnEnabled no longer marks this binding dirty.
                    updateRegistration(0, modelNegativeBtnEnabled);


                    if (modelNegativeBtnEnabled != null) {
                        // read model.negativeBtnEnabled.get()
                        modelNegativeBtnEnabledGet = modelNegativeBtnEnabled.get();
                    }
            }
            // Runs on bit 0x2, a new model, or full invalidation; the same pattern of read,
            // register and get repeats for each field below.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (model != null) {
                        // read model.positiveBtnText
                        modelPositiveBtnText = model.positiveBtnText;
                    }
                    updateRegistration(1, modelPositiveBtnText);


                    if (modelPositiveBtnText != null) {
                        // read model.positiveBtnText.get()
                        modelPositiveBtnTextModelPositiveBtnTextGet = modelPositiveBtnText.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (model != null) {
                        // read model.negativeBtnVisible
                        modelNegativeBtnVisible = model.negativeBtnVisible;
                    }
                    updateRegistration(2, modelNegativeBtnVisible);


                    if (modelNegativeBtnVisible != null) {
                        // read model.negativeBtnVisible.get()
                        modelNegativeBtnVisibleGet = modelNegativeBtnVisible.get();
                    }
                if((dirtyFlags & 0xc4L) != 0) {
                    if(modelNegativeBtnVisibleGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read model.negativeBtnVisible ? View.VISIBLE : View.GONE
                    modelNegativeBtnVisibleViewGONE = ((modelNegativeBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (model != null) {
                        // read model.negativeBtnText
                        modelNegativeBtnText = model.negativeBtnText;
                    }
                    updateRegistration(3, modelNegativeBtnText);


                    if (modelNegativeBtnText != null) {
                        // read model.negativeBtnText.get()
                        modelNegativeBtnTextGet = modelNegativeBtnText.get();
                    }
            }
            // positiveBtnVisible feeds two outputs: the positive button's visibility, and the
            // negative button's top margin, which is the nvued_18px dimension while the positive
            // button shows and nvued_0px when it is gone.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (model != null) {
                        // read model.positiveBtnVisible
                        modelPositiveBtnVisible = model.positiveBtnVisible;
                    }
                    updateRegistration(4, modelPositiveBtnVisible);


                    if (modelPositiveBtnVisible != null) {
                        // read model.positiveBtnVisible.get()
                        modelPositiveBtnVisibleGet = modelPositiveBtnVisible.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(modelPositiveBtnVisibleGet) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read model.positiveBtnVisible ? @dimen/nvued_18px : @dimen/nvued_0px
                    positiveBtnMarginTopPositiveBtnVisibleVisibleNegativeBtnMarginTopPositiveBtnVisibleGone = ((modelPositiveBtnVisibleGet) ? (negativeBtn.getResources().getDimension(R.dimen.nvued_18px)) : (negativeBtn.getResources().getDimension(R.dimen.nvued_0px)));
                    // read model.positiveBtnVisible ? View.VISIBLE : View.GONE
                    modelPositiveBtnVisibleViewGONE = ((modelPositiveBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0xe0 is bit 0x20 plus the model and invalidate bits, so it runs when
            // positiveBtnEnabled changes, when the model is replaced, or on full invalidation.
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (model != null) {
                        // read model.positiveBtnEnabled
                        modelPositiveBtnEnabled = model.positiveBtnEnabled;
                    }
                    updateRegistration(5, modelPositiveBtnEnabled);


                    if (modelPositiveBtnEnabled != null) {
                        // read model.positiveBtnEnabled.get()
                        modelPositiveBtnEnabledGet = modelPositiveBtnEnabled.get();
                    }
            }
        }
        // Writes come after all reads. For example, a change to positiveBtnVisible alone gives
        // flags 0x10: 0x10 & 0xd0 is nonzero, so this block runs, but 0x10 & 0xc1 is zero, so the
        // negative button's enabled state is left alone.
        if ((dirtyFlags & 0xd0L) != 0) {

            // getDimension above returns pixels as a float, and that value is passed on as the
            // margin.
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.negativeBtn, positiveBtnMarginTopPositiveBtnVisibleVisibleNegativeBtnMarginTopPositiveBtnVisibleGone);
            this.positiveBtn.setVisibility(modelPositiveBtnVisibleViewGONE);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.negativeBtn.setEnabled(modelNegativeBtnEnabledGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // With a null model or null field the text passed here is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeBtn, modelNegativeBtnTextGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            this.negativeBtn.setVisibility(modelNegativeBtnVisibleViewGONE);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // False when the model or its positiveBtnEnabled is null, so a missing model leaves
            // the positive button disabled.
            this.positiveBtn.setEnabled(modelPositiveBtnEnabledGet);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveBtn, modelPositiveBtnTextModelPositiveBtnTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.negativeBtnEnabled
        flag 1 (0x2L): model.positiveBtnText
        flag 2 (0x4L): model.negativeBtnVisible
        flag 3 (0x8L): model.negativeBtnText
        flag 4 (0x10L): model.positiveBtnVisible
        flag 5 (0x20L): model.positiveBtnEnabled
        flag 6 (0x40L): model
        flag 7 (0x80L): null
        flag 8 (0x100L): positiveBtnVisible ? @dimen/nvued_18px : @dimen/nvued_0px
        flag 9 (0x200L): positiveBtnVisible ? @dimen/nvued_18px : @dimen/nvued_0px
        flag 10 (0x400L): negativeBtnVisible ? View.VISIBLE : View.GONE
        flag 11 (0x800L): negativeBtnVisible ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): positiveBtnVisible ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): positiveBtnVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}
