/*
 * Binds a Model to the empty device list layout, and its only bound effect is the image view's
 * visibility: VISIBLE while the model's hasTips observable is true, GONE otherwise. Changes travel
 * through bits in mDirtyFlags. setModel, a hasTips change or invalidateAll sets a bit and asks for
 * a rebind, and executeBindings later takes the bits and re-reads the model. The constructor ends
 * with invalidateAll so that the first pass runs even before any model is set.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class DeviceListEmptyViewBindingImpl extends DeviceListEmptyViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views reached only by id get fixed slots 2 to 4 in the bindings array; the constructor's
        // casts show that slots 0 and 1 hold the root layout and the image.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.txt_extra_title, 2);
        sViewsWithIds.put(R.id.txt_extra_content, 3);
        sViewsWithIds.put(R.id.btn_add_device, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DeviceListEmptyViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 5-element array, one slot for each view index 0 to 4, which the
        // private constructor then casts into the view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DeviceListEmptyViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots this binding may register, matching the single
        // hasTips registration at slot 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings computes the image visibility; with
        // no model it comes out GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means rebind everything; it lies inside the 0x7 mask that
                // executeBindings tests, so the visibility is recomputed.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the model's variable id, the same one setModel passes to notifyPropertyChanged;
        // any other id leaves the binding unchanged and returns false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.home.renviza.DeviceListEmptyView.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListEmptyView.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 marks the model reference as changed, so the next pass re-reads hasTips from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the hasTips observable registered in executeBindings; any other slot
                // is not handled and returns false.
                return onChangeModelHasTips((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasTips(androidx.databinding.ObservableBoolean ModelHasTips, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observable's whole value changed; returning true makes the base
            // class schedule a rebind, and bit 0x1 keeps the visibility recomputed.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        boolean modelHasTips = false;
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListEmptyView.Model model = mModel;
        int modelHasTipsViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelHasTips1 = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.hasTips
                    modelHasTips1 = model.getHasTips();
                }
                // Moves the slot 0 listener to the current model's hasTips, or drops it when the
                // model or its observable is null, so changes on an old model no longer reach this
                // binding.
                updateRegistration(0, modelHasTips1);


                if (modelHasTips1 != null) {
                    // read model.hasTips.get()
                    modelHasTips = modelHasTips1.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelHasTips) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.hasTips ? View.VISIBLE : View.GONE
                modelHasTipsViewVISIBLEViewGONE = ((modelHasTips) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: with a null model, modelHasTips stays false and the image is set to GONE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.image.setVisibility(modelHasTipsViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
