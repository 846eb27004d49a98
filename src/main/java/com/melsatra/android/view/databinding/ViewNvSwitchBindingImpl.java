/*
 * Switches between the check box and the animation view from the model's ObservableBoolean
 * loading. setModel stores the model, sets bit 0x2 and requests a rebind. executeBindings then
 * reads model.loading, registers it as observed field 0 and applies the visibilities. Later set
 * calls on that ObservableBoolean reach onFieldChange, which sets bit 0x1 and causes another pass.
 * Because the registration is renewed on each pass, replacing the model moves the listener from
 * the old observable to the new one.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;
import com.melsatra.android.view.R;

/**
 * While model.loading is set the loading animation stands where the check box was. Dirty bit 0x1 is model.loading, 0x2 the model, 0x4 a full invalidate.
 */
public class ViewNvSwitchBindingImpl extends ViewNvSwitchBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: the check box and animation view are found through binding tags, which is
        // why their tags are cleared after mapping.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ViewNvSwitchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: root 0, check box 1, animation view 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewNvSwitchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, reserved for model.loading as field 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.checkBox.setTag(null);
        // Tags are cleared on both children so the binding markers do not stay visible as view
        // tags.
        this.lottie.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces the first pass, which reads the model and registers the observer.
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
        if (BR.model == variableId) {
            // A value of another type throws a ClassCastException; null is accepted and shows the
            // not-loading state.
            setModel((com.melsatra.android.view.NvSwitch.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.android.view.NvSwitch.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps pending bits from loading changes or a full invalidate.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        // The rebind is queued after listeners on BR.model have been told of the change.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registration made, via updateRegistration(0, ...) during the
                // pass.
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        // ObservableBoolean reports its changes with BR._all, so this branch catches each set that
        // changes the value.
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
        synchronized(this) {
            // The flags are snapshotted and cleared together under the lock; changes that arrive
            // during the pass start a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelLoading = null;
        // Stays false when the model or its loading field is null, which selects the check box
        // view.
        boolean modelLoadingGet = false;
        com.melsatra.android.view.NvSwitch.Model model = mModel;

        if ((dirtyFlags & 0x7L) != 0) {

            // This repeats the outer mask, so every dirty bit leads to re-reading model.loading.
            if ((dirtyFlags & 0x7L) != 0) {
                    if (model != null) {
                        // read model.loading
                        modelLoading = model.loading;
                    }
                    // Passing null removes the listener on the old observable; passing a new one
                    // moves the listener to it.
                    updateRegistration(0, modelLoading);

                    if (modelLoading != null) {
                        // read model.loading.get()
                        modelLoadingGet = modelLoading.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Loading true gives an INVISIBLE check box, which keeps its space, and a VISIBLE
            // animation; false gives a VISIBLE check box and an animation that is GONE.
            this.checkBox.setVisibility(((modelLoadingGet) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE)));
            this.lottie.setVisibility(((modelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.loading
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
