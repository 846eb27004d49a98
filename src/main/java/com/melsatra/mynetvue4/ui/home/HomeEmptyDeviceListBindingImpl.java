/*
 * Implements the empty-device-list binding: setting offline marks a dirty bit and asks for a
 * rebind, and executeBindings later turns the flag into the image's top drawable and text and the
 * visibility of the second text view. mDirtyFlags is the state shared by the setter, invalidateAll
 * and executeBindings, and every access to it is synchronized on the binding. Bit 0x1 means
 * offline changed and bit 0x2 means a full refresh, so the 0x3 mask in executeBindings reacts to
 * either.
 */
package com.melsatra.mynetvue4.ui.home;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.mynetvue4.R;

public class HomeEmptyDeviceListBindingImpl extends HomeEmptyDeviceListBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public HomeEmptyDeviceListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a three-slot array: slot 0 is the root RelativeLayout, slot 1 the
        // checkbox and slot 2 the text view. With no id map, the views are found by their binding
        // tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HomeEmptyDeviceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[1]
            );
        // The tags used to find the views are cleared once they are mapped, before setRootTag
        // marks the root with this binding.
        this.image.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Queues the first binding pass, so the views show the default offline value of false even
        // if setOffline is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags, which also replaces the all-ones start value
                // from the field initializer.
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
        // 34 is the id this binding uses for offline, the same one setOffline passes to
        // notifyPropertyChanged. Any other id leaves the binding untouched and returns false. The
        // cast unboxes, so a null variable for id 34 throws.
        if (34 == variableId) {
            setOffline((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOffline(boolean Offline) {
        // The field is written before the dirty bit is set, so the pending pass reads the new
        // value.
        this.mOffline = Offline;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is tracked and no field change
        // triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // sets a fresh bit and queues another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean offline = mOffline;
        int offlineViewGONEViewVISIBLE = 0;
        android.graphics.drawable.Drawable offlineDeviceEmptyDrawableAddDevice = null;
        java.lang.String offlineRefreshErrorImageStringRenvizaAddDevice = null;

        // With offline true, mboundView2 gets GONE and the image gets the device_empty drawable
        // and the Home_Text_RefreshError string. With false, it gets VISIBLE, add_device and
        // renviza_add_device. The drawable is loaded through AppCompatResources with the image's
        // own context.
        if ((dirtyFlags & 0x3L) != 0) {



                if ((dirtyFlags & 0x3L) != 0) {
                    if(offline) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                        // read offline ? View.GONE : View.VISIBLE
                        offlineViewGONEViewVISIBLE = (offline) ? View.GONE : View.VISIBLE;
                        // read androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), offline ? R.drawable.device_empty : R.drawable.add_device)
                        offlineDeviceEmptyDrawableAddDevice = androidx.appcompat.content.res.AppCompatResources.getDrawable(image.getContext(), offline ? com.melsatra.mynetvue4.R.drawable.device_empty : com.melsatra.mynetvue4.R.drawable.add_device);
                        // read offline ? image.getResources().getString(R.string.Home_Text_RefreshError) : image.getResources().getString(R.string.renviza_add_device)
                        offlineRefreshErrorImageStringRenvizaAddDevice = offline ? image.getResources().getString(R.string.Home_Text_RefreshError) : image.getResources().getString(R.string.renviza_add_device);
        }
        // Views are touched only when bit 0x1 or 0x2 was set. Otherwise the locals still hold
        // their null and zero defaults and must not be applied.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setDrawableTop(this.image, offlineDeviceEmptyDrawableAddDevice);
            TextViewBindingAdapter.setText(this.image, offlineRefreshErrorImageStringRenvizaAddDevice);
            this.mboundView2.setVisibility(offlineViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
