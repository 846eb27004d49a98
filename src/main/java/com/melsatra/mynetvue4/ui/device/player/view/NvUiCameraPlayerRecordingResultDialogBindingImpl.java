/*
 * Concrete binding for the recording-result dialog. It maps three views: the root LinearLayout, a
 * text view bound to duration, and the image view found by id. setDuration or setVariable with id
 * 11 stores the string and sets dirty flag 0. executeBindings then copies the flags under the
 * lock, clears them and writes the text whenever flag 0 or flag 1 is set.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class NvUiCameraPlayerRecordingResultDialogBindingImpl extends NvUiCameraPlayerRecordingResultDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The image view has an id but no binding expression, so it is located through this map
        // instead of through a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is the third entry of the bindings array, which is why mapBindings is asked for 3
        // slots.
        sViewsWithIds.put(R.id.imageView, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public NvUiCameraPlayerRecordingResultDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root and slot 1 is the tagged text view. Slot 2 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvUiCameraPlayerRecordingResultDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.android.view.fitratio.FitRatioImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        // Clears the binding tag so the text view is not treated as unbound later.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 stands for invalidate-all. Assigning instead of OR-ing drops the all-ones
                // start value, leaving 0x2.
                mDirtyFlags = 0x2L;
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
        // Id 11 is the same id that setDuration reports through notifyPropertyChanged. Any other
        // id is rejected with false.
        if (11 == variableId) {
            // The cast throws ClassCastException if a non-String value arrives under id 11.
            setDuration((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDuration(@Nullable java.lang.String Duration) {
        this.mDuration = Duration;
        synchronized(this) {
            // OR-ing keeps an already pending invalidate-all. For example, 0x2 becomes 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        // Schedules executeBindings instead of setting the text at once, so several sets before
        // the next frame cost one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and reset under the lock, so a setDuration racing this pass
            // sets a fresh bit and gets its own rebind.
            mDirtyFlags = 0;
        }
        // The field is read outside the lock, so the pass uses whatever value is newest at that
        // moment.
        java.lang.String duration = mDuration;
        // Mask 0x3 covers both flags. After the constructor (0x2) or after setDuration (0x1) the
        // test is non-zero, and only an empty snapshot (0) skips the write.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, duration);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): duration
        flag 1 (0x2L): null
        flag mapping end*/
}
