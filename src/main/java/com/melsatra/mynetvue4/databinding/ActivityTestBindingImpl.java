/*
 * Keeps the enabled state of btnBuy in step with model.enabled of a TestActivity.Model. The other
 * buttons and the recycler view are only looked up and have nothing bound to them. Setting the
 * model or changing enabled sets a dirty bit and requests a rebind, and executeBindings reads and
 * clears the bits under the object lock before applying the value.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ActivityTestBindingImpl extends ActivityTestBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // These views are found by id at indexes 2 to 5. btnBuy, at index 1, is found by its
        // binding tag, and the root sits at 0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toggler, 2);
        sViewsWithIds.put(R.id.remove, 3);
        sViewsWithIds.put(R.id.add, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityTestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 array slots, with one observable slot for model.enabled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityTestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (com.melsatra.android.view.NVStateButton) bindings[2]
            );
        this.btnBuy.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x4 is the full-refresh bit. It is included in the 0x7 mask, so the first pass sets
        // btnBuy.
        synchronized(this) {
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
        // 31 is the model id, the same one setModel passes to notifyPropertyChanged. Any other id
        // returns false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.tests.TestActivity.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.tests.TestActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnabled(androidx.databinding.ObservableBoolean ModelEnabled, int fieldId) {
        // fieldId 0 is the whole-value change that ObservableBoolean reports from set. Other ids
        // request no rebind.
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
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.tests.TestActivity.Model Model = mModel;
        androidx.databinding.ObservableBoolean ModelEnabled = null;
        boolean modelEnabledGet = false;

        // 0x7 is enabled, model or all. With a null model or a null field, modelEnabledGet stays
        // false, so btnBuy is disabled, for example before setModel is called.
        if ((dirtyFlags & 0x7L) != 0) {


                // read model.enabled
                ModelEnabled = (Model != null) ? Model.enabled : null;
                // Moves slot 0 to the current model's enabled field, so after a model swap only
                // the new field's changes reach onChangeModelEnabled.
                updateRegistration(0, ModelEnabled);


                if (ModelEnabled != null) {
                    // read model.enabled.get()
                    modelEnabledGet = ModelEnabled.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.btnBuy.setEnabled(modelEnabledGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.enabled
        flag 1 (0x2L): model
    flag mapping end*/
}
