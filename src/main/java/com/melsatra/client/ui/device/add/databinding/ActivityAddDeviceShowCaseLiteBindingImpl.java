/*
 * Binds a show-case layout to a ShowCaseLiteActivity.Model so that the media container's height
 * follows the model's observable height. The constructor maps five views, clears their tags and
 * calls invalidateAll. invalidateAll, setModel and changes to the observed height each set a bit
 * in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits, registers
 * a listener on the current model.height, reads its value and applies it to mediaContainer. Every
 * read or write of mDirtyFlags happens under synchronized(this).
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

public class ActivityAddDeviceShowCaseLiteBindingImpl extends ActivityAddDeviceShowCaseLiteBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.tips, 3);
        sViewsWithIds.put(R.id.text_link, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddDeviceShowCaseLiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the bindings array, which must cover the highest slot used below
        // (index 4).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceShowCaseLiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; that field is model.height, registered as
        // slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with 0x4, so the first
        // executeBindings pass runs the full binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so any pending bits are dropped, but 0x4 falls
                // inside the 0x7 mask, so nothing is skipped.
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
        // Only BR.model is accepted; any other id returns false. A value of the wrong type fails
        // at the cast.
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.ShowCaseLiteActivity.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.client.ui.device.add.ShowCaseLiteActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the height field registered through updateRegistration(0, ...).
            case 0 :
                return onChangeModelHeight((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHeight(androidx.databinding.ObservableInt ModelHeight, int fieldId) {
        // Only BR._all marks the height as dirty; any other fieldId returns false and triggers no
        // rebind.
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
            // Copying and clearing the bits under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.client.ui.device.add.ShowCaseLiteActivity.Model model = mModel;
        androidx.databinding.ObservableInt modelHeight = null;
        int modelHeightGet = 0;

        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.height
                    modelHeight = model.height;
                }
                // Called even when modelHeight is null, so the observed slot always reflects the
                // current model.
                updateRegistration(0, modelHeight);


                if (modelHeight != null) {
                    // read model.height.get()
                    modelHeightGet = modelHeight.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // For example, a model whose height holds 240 gives setLayoutHeight(mediaContainer,
            // 240), while a null model or null height passes 0.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutHeight(this.mediaContainer, modelHeightGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.height
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
