/*
 * Implements the common button binding with a set of dirty bits: each setter stores its value,
 * sets one bit and asks for a rebind, and executeBindings later clears the bits and pushes only
 * the affected values into the views. Bit 0x1 is the label, 0x2 is label visibility, 0x4 is the
 * icon, and 0x8, set by invalidateAll, stands for everything. The bits are only read or written
 * while holding the object's lock. No observable fields are tracked, so the views change only
 * through the three setters or setVariable.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;

public class ViewCameraPlayerCommonButtonBindingImpl extends ViewCameraPlayerCommonButtonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public ViewCameraPlayerCommonButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and collects three views into an array: index 0 is the root
        // layout, 1 the image and 2 the text, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerCommonButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MediaRelativeLayout) bindings[0]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        // Tags are reset once the views have been located, because mapping was their only use.
        this.cameraPlayerCommonButton.setTag(null);
        this.imageView.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind fills the views even though no setter has run
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: 0x8 on its own satisfies every mask tested in
                // executeBindings.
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

    /**
     * Routes a generic variable id to its setter and returns false for any id this layout does not
     * declare. The value for id 28 is unboxed, so it must be a non-null Boolean.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (27 == variableId) {
            setLabel((String) variable);
        }
        else if (28 == variableId) {
            setLabelVisible((Boolean) variable);
        }
        else if (19 == variableId) {
            setIcon((Drawable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLabel(@Nullable String Label) {
        this.mLabel = Label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 27 that setVariable maps to setLabel, so property listeners and
        // setVariable refer to the same variable.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    @Override
    public void setLabelVisible(boolean LabelVisible) {
        this.mLabelVisible = LabelVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setIcon(@Nullable Drawable Icon) {
        this.mIcon = Icon;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshot and clear under the lock: a setter that runs while the views are being updated
        // sets fresh bits and requests another pass, and its change is not wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String label = mLabel;
        boolean labelVisible = mLabelVisible;
        Drawable icon = mIcon;
        int labelVisibleInt0xFrameworkInt0 = 0;

        // 0xa is labelVisible or full invalidation. For example, after only setLabelVisible(true),
        // dirtyFlags is 0x2: this test passes and the text view becomes VISIBLE, while the 0x9 and
        // 0xc tests fail, so the text and icon are left alone.
        if ((dirtyFlags & 0xaL) != 0) {
            if ((dirtyFlags & 0xaL) != 0) {
                if(labelVisible) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // A false value gives INVISIBLE rather than GONE, so a hidden label still occupies
                // its space in the layout.
                labelVisibleInt0xFrameworkInt0 = ((labelVisible) ? (View.VISIBLE) : (View.INVISIBLE));
        }
        // 0x9 is label or full invalidation. The same label string also becomes the image view's
        // content description.
        if ((dirtyFlags & 0x9L) != 0) {
            if (getBuildSdkInt() >= 4) {
                this.imageView.setContentDescription(label);
            }
            TextViewBindingAdapter.setText(this.textView, label);
        }
        // 0xc is icon or full invalidation; a null icon is passed to the adapter as is.
        if ((dirtyFlags & 0xcL) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.imageView, icon);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.textView.setVisibility(labelVisibleInt0xFrameworkInt0);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any rebind runs.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): labelVisible
        flag 2 (0x4L): icon
        flag 3 (0x8L): null
        flag 4 (0x10L): android.view.View.INVISIBLE
        flag 5 (0x20L): android.view.View.VISIBLE
    flag mapping end*/
}
