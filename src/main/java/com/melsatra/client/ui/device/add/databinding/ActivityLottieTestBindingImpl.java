/*
 * Implements the Lottie test binding, which has no variables and no observable fields. The
 * constructor captures the root LinearLayout and the three views listed by id. Because there is
 * nothing to push to the views, executeBindings only clears the dirty flag.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;

public class ActivityLottieTestBindingImpl extends ActivityLottieTestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 1 to 3 of the four-slot array from mapBindings, and slot 0 holds
        // the root LinearLayout. The constructor passes slot 3 up as pickKeyPath and slot 2 as
        // pickLottieFile.
        sViewsWithIds.put(R.id.lottie, 1);
        sViewsWithIds.put(R.id.pick_lottie_file, 2);
        sViewsWithIds.put(R.id.pick_key_path, 3);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityLottieTestBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        this(bindings, root, mapBindings(bindings, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityLottieTestBindingImpl(DataBindingComponent bindings, View root, Object[] bindingComponents) {
        // Zero local fields, so onFieldChange has no cases and always returns false.
        super(bindings, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindingComponents[1]
            , (com.melsatra.android.view.NVStateButton) bindingComponents[3]
            , (com.melsatra.android.view.NVStateButton) bindingComponents[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindingComponents[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. Setting it makes hasPendingBindings true
                // until the next executeBindings.
                mDirtyFlags = 0x1L;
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
        // Accepts any id and returns true without storing anything; this binding keeps no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole bind, and hasPendingBindings returns false afterward.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
