/*
 * Keeps one NVStateButton in step with an NvRadioButtonModel. setModel, or a change in either
 * observable, marks a dirty bit and requests a rebind; executeBindings later reads the bits,
 * re-registers listeners on the model's current observables and pushes the values to the button.
 * The flag word is guarded by this object's monitor, so marks and the read-and-clear don't race.
 * Name and selection are refreshed on separate masks, so a change in one leaves the other alone.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;
import com.melsatra.android.view.radio.NvRadioButtonModel;

/**
 * The button is the root and its only view: its text follows model.name and its selected state
 * model.selected. Dirty bits 0x1 and 0x2 are those two observables, 0x4 the model itself and 0x8 a
 * full invalidate.
 */
public class NvRadioButtonBindingImpl extends NvRadioButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public NvRadioButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot, because the button is the layout's root and no other view is mapped; both
        // sIncludes and sViewsWithIds are null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private NvRadioButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: model.name and model.selected.
        super(bindingComponent, root, 2
            , (com.melsatra.android.view.NVStateButton) bindings[0]
            );
        this.nvRadioButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 alone falls in both 0xd and 0xe, so every binding
                // is redone, and it replaces the all-ones initial value of mDirtyFlags.
                mDirtyFlags = 0x8L;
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
        // Any other id returns false so the caller learns this layout has no such variable; the
        // value is ignored.
        if (BR.model == variableId) {
            setModel((com.melsatra.android.view.radio.NvRadioButtonModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable NvRadioButtonModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 is in both masks, so a new model, null included, redoes text and selection.
            // With null the text becomes null and the button is unselected.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls in executeBindings: 0 is model.name and 1 is
        // model.selected.
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        // Only a whole-object change (BR._all) marks bit 0x1; any other field id returns false and
        // nothing is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelected(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears under the lock, so a mark made while this pass runs is kept for
            // the next pass instead of lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelName = null;
        java.lang.String modelNameGet = null;
        androidx.databinding.ObservableBoolean modelSelected = null;
        boolean modelSelectedGet = false;
        com.melsatra.android.view.radio.NvRadioButtonModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1|0x4|0x8: name changed, new model or full invalidate. Example: if only
            // selected changed, dirty is 0x2, and 0x2 & 0xd is 0, so the text is not touched.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.name
                        modelName = model.name;
                    }
                    // Moves the local field 0 listener to the current name observable; when the
                    // model or its name is null the registration is dropped and the text ends up
                    // null.
                    updateRegistration(0, modelName);


                    if (modelName != null) {
                        // read model.name.get()
                        modelNameGet = modelName.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (model != null) {
                        // read model.selected
                        modelSelected = model.selected;
                    }
                    updateRegistration(1, modelSelected);


                    if (modelSelected != null) {
                        // read model.selected.get()
                        modelSelectedGet = modelSelected.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nvRadioButton, modelNameGet);
        }
        // 0xe is 0x2|0x4|0x8. With a missing model or selected observable, modelSelectedGet stays
        // false and the button is deselected.
        if ((dirtyFlags & 0xeL) != 0) {
            // api target 1

            this.nvRadioButton.setSelected(modelSelectedGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.name
        flag 1 (0x2L): model.selected
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
