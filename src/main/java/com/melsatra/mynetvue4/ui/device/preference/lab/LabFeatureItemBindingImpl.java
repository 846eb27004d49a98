/*
 * Concrete binding for one feature row: it shows the model's name as the item title and routes
 * taps on the item to the model's show(). Changes are tracked as dirty bits in mDirtyFlags, set by
 * setModel, by a change of the observed name field or by invalidateAll, and executeBindings
 * consumes them on the next rebind. Clicks go through a generated listener that calls back into
 * _internalCallbackOnClick with id 1.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LabFeatureItemBindingImpl extends LabFeatureItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // listeners
    private final android.view.View.OnClickListener mCallback219;

    public LabFeatureItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One view is mapped, and bindings[0] is the clickable item at the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LabFeatureItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[0]
            );
        this.feature.setTag(null);
        setRootTag(root);
        // listeners
        mCallback219 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full bind, which also attaches the click listener;
                // executeBindings tests 0x7, so the title is set too.
                mDirtyFlags = 0x4L;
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
        // Only variable id 31, the model, is accepted; any other id returns false so the caller
        // knows it was not set here.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.lab.LabFeature) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable LabFeature Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 records a new model, so the name registration and the title are redone on
            // the next rebind.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelName(androidx.databinding.ObservableField<java.lang.String> ModelName, int fieldId) {
        // Field id 0 is a change of the name's value and sets bit 0x1, so the title is refreshed;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so changes arriving during this pass
            // mark a fresh rebind instead of being lost.
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.lab.LabFeature model = mModel;
        java.lang.String modelNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // read model.name
                modelName = (model != null) ? model.name : null;
                // Moves the watch on local field 0 to the current model's name, or drops it when
                // the model is null, so later set calls on the name reach onChangeModelName.
                updateRegistration(0, modelName);


                if (modelName != null) {
                    // read model.name.get()
                    modelNameGet = modelName.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.feature, mCallback219);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.feature.setNvTitle(modelNameGet);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.melsatra.mynetvue4.ui.device.preference.lab.LabFeature model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        modelJavaLangObjectNull = (model) != (null);
        // The model is read once into a local; a null model makes the tap do nothing.
        if (modelJavaLangObjectNull) {


            model.show();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.name
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
