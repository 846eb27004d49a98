/*
 * Keeps the pull-to-refresh header's animation view in step with the model's observable visible
 * flag. setModel, changes to that flag and invalidateAll each set a dirty bit; executeBindings
 * takes and clears the bits under the lock, re-registers on the current model's flag, and sets the
 * animation view to VISIBLE or INVISIBLE. Because all three bits fall in the one mask 0x7, every
 * pass re-reads the flag and rewrites the visibility. The constructor calls invalidateAll so the
 * first pass runs before any model is set.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;

public class NvPullToRefreshHeaderBindingImpl extends NvPullToRefreshHeaderBinding {

    /**
     * No included layouts and no views looked up by id; both maps are null.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NvPullToRefreshHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root linear layout at index 0 and the animation view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private NvPullToRefreshHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: only model.visible is registered, at id 0.
        super(bindingComponent, root, 1
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            );
        // Clears the layout tags that identified these views during mapping.
        this.lottie.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 lies in mask 0x7, so the next pass rewrites
                // visibility.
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
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((com.melsatra.android.view.pulltorefresh.NVHeader.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.android.view.pulltorefresh.NVHeader.Model Model) {
        // Stored before the bit is set, so the pass reads the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x2 moves the registration to the new model's flag and re-reads it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the visible flag; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelVisible(androidx.databinding.ObservableBoolean ModelVisible, int fieldId) {
        // Only a whole-object change id sets the bit; other property ids return false.
        if (fieldId == BR._all) {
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
        int modelVisibleViewVISIBLEViewINVISIBLE = 0;
        boolean modelVisibleGet = false;
        com.melsatra.android.view.pulltorefresh.NVHeader.Model model = mModel;
        androidx.databinding.ObservableBoolean modelVisible = null;

        // Snapshot and clear under the lock, so a change arriving mid-pass sets a fresh bit for
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Any of the flag, model or invalidate bits leads to one full read of the flag.
        if ((dirtyFlags & 0x7L) != 0) {


                if (model != null) {
                    // read model.visible
                    modelVisible = model.visible;
                }
                // Points slot 0 at the current model's flag, or at null when there is no model.
                updateRegistration(0, modelVisible);


                // Example: with a null model the flag stays false and the view becomes INVISIBLE.
                if (modelVisible != null) {
                    // read model.visible.get()
                    modelVisibleGet = modelVisible.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                    if(modelVisibleGet) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
            }
                // read model.visible.get() ? View.VISIBLE : View.INVISIBLE
                modelVisibleViewVISIBLEViewINVISIBLE = ((modelVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        // INVISIBLE keeps the animation's layout space, unlike GONE, so the header does not change
        // size when it hides.
        if ((dirtyFlags & 0x7L) != 0) {

            this.lottie.setVisibility(modelVisibleViewVISIBLEViewINVISIBLE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x4 before any
     * pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.visible
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): INVISIBLE
        flag 4 (0x10L): VISIBLE
    flag mapping end*/
}
