/*
 * Binds the time picker window layout to its variables. Of the four variables, only the title text
 * reaches a view: setting it marks a dirty bit and requests a rebind. executeBindings then reads
 * and clears the flags and pushes the text to the title bar. Days ago, hour and minute are only
 * stored.
 */
package com.melsatra.mynetvue4.ui.camera.player.playback;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.PlayerTimePicker;
import com.melsatra.android.window.NvWindowTitleBar;
import com.melsatra.mynetvue4.R;

public class WindowCameraPlaybackTimePickerBindingImpl extends WindowCameraPlaybackTimePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The picker is reached by its id in slot 2. The title bar fills slot 1 through its
        // binding tag, and the root fills slot 0.
        sViewsWithIds.put(R.id.player_time_picker, 2);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public WindowCameraPlaybackTimePickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of binding slots: root, title bar and picker.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WindowCameraPlaybackTimePickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (PlayerTimePicker) bindings[2]
            , (NvWindowTitleBar) bindings[1]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the binding tags, so the views do not keep the tag values the layout gave them.
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 4 forces a full rebind. Because the title mask 0x11 includes it, the first
                // executeBindings sets the title even if it was never assigned.
                mDirtyFlags = 0x10L;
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
        // The numbers are the generated ids of the variables, and any other id returns false.
        if (52 == variableId) {
            setTitleText((String) variable);
        }
        else if (7 == variableId) {
            setDaysAgo((int) variable);
        }
        else if (30 == variableId) {
            setMinute((int) variable);
        }
        else if (18 == variableId) {
            setHour((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitleText(@Nullable String TitleText) {
        this.mTitleText = TitleText;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }
    @Override
    public void setDaysAgo(int DaysAgo) {
        // Only stores the value: it sets no dirty flag and requests no rebind, so no view changes.
        this.mDaysAgo = DaysAgo;
    }
    @Override
    public void setMinute(int Minute) {
        this.mMinute = Minute;
    }
    @Override
    public void setHour(int Hour) {
        this.mHour = Hour;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound (the local field count is 0), so nothing triggers a
        // rebind from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared under the lock, so a setter racing with this pass marks
            // a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        String titleText = mTitleText;

        // For example, after setTitleText the flags are 0x1, and 0x1 & 0x11 = 0x1, so the text is
        // set. Flags of 0x2 alone would give 0 and skip it.
        if ((dirtyFlags & 0x11L) != 0) {
            this.titleBar.setText(titleText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleText
        flag 1 (0x2L): daysAgo
        flag 2 (0x4L): minute
        flag 3 (0x8L): hour
        flag 4 (0x10L): null
    flag mapping end*/
}
