/*
 * Binds the title bar layout to an NVTitleBar2.Model and switches between a light look and a dark
 * look according to the model's observable styleBlack flag. Changes arrive by three paths:
 * setModel replaces the whole model and marks bit 0x2, a listener on model.styleBlack marks bit
 * 0x1 through onFieldChange, and invalidateAll marks bit 0x4. Each path requests a rebind.
 * executeBindings then takes and clears the dirty bits under the instance lock, reads styleBlack,
 * and applies a background, a back icon and three text colours to the views.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ViewNvTitleBarBindingImpl extends ViewNvTitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an android:id but no binding expression get slots 5 to 9 in the bindings
        // array, while slots 0 to 4 hold the root and the four views that receive values.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.left_views, 5);
        sViewsWithIds.put(R.id.middle_views, 6);
        sViewsWithIds.put(R.id.center_image, 7);
        sViewsWithIds.put(R.id.right_views, 8);
        sViewsWithIds.put(R.id.right_image, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ViewNvTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy once and returns an array of 10 views, indexed the way
        // the private constructor reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ViewNvTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch; slot 0 is used for
        // model.styleBlack.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (com.melsatra.android.view.NVTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (com.melsatra.android.view.NVTextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (com.melsatra.android.view.NVTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find these views; the views stay
        // reachable through the fields.
        this.centerText.setTag(null);
        this.leftImage.setTag(null);
        this.leftText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rightText.setTag(null);
        // Stores this binding on the root so the library can later return it for that view.
        setRootTag(root);
        // Forces a first full bind, so the light style is applied even before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x4 on its own makes
                // executeBindings recompute every value.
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
        // 31 is the variable id that setModel reports through notifyPropertyChanged; any other id
        // is ignored and reported as not set.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.view.NVTitleBar2.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.view.NVTitleBar2.Model Model) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new model.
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
                // Local field 0 is the ObservableBoolean registered by updateRegistration(0, ...)
                // in executeBindings.
                return onChangeModelStyleBlack((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelStyleBlack(androidx.databinding.ObservableBoolean ModelStyleBlack, int fieldId) {
        switch (fieldId) {
            // Only fieldId 0, the whole-object change that an ObservableBoolean reports when set
            // is called, marks 0x1; returning true asks the library to rebind.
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
        // Copying and clearing the flags under the lock means a change that arrives during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.view.NVTitleBar2.Model model = mModel;
        int modelStyleBlackCenterTextColor = 0;
        androidx.databinding.ObservableBoolean modelStyleBlack = null;
        boolean notModelStyleBlack = false;
        boolean modelStyleBlackGet = false;
        android.graphics.drawable.Drawable modelStyleBlackBackground = null;
        int modelStyleBlackRightTextColor = 0;
        int modelStyleBlackLeftTextColor = 0;
        android.graphics.drawable.Drawable modelStyleBlackBackIcon = null;

        // Any one of the three bits means the style may differ, so every value is recomputed; with
        // no bits set, the views keep their current values.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.styleBlack
                    modelStyleBlack = model.styleBlack;
                }
                // Registered again on every pass so the listener moves to the current model's
                // styleBlack, or is dropped when the model or its flag is null.
                updateRegistration(0, modelStyleBlack);

                // A null model or a null flag leaves modelStyleBlackGet false, which selects the
                // light look.
                if (modelStyleBlack != null) {
                    // read model.styleBlack.get()
                    modelStyleBlackGet = modelStyleBlack.get();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelStyleBlackGet) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x800L;
                }
            }

                // read styleBlack ? @drawable/title_bar_dark_bg : @drawable/title_bar_bg
                modelStyleBlackBackground = AppCompatResources.getDrawable(this.mboundView0.getContext(), modelStyleBlackGet ? R.drawable.title_bar_dark_bg : R.drawable.title_bar_bg);
                // read !styleBlack
                notModelStyleBlack = !modelStyleBlackGet;
                // read styleBlack ? @drawable/title_bar_back_white : @drawable/title_bar_back
                modelStyleBlackBackIcon = AppCompatResources.getDrawable(this.leftImage.getContext(), modelStyleBlackGet ? R.drawable.title_bar_back_white : R.drawable.title_bar_back);
            if((dirtyFlags & 0x7L) != 0) {
                if(notModelStyleBlack) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x200L;
                }
            }
                // read !styleBlack ? @color/NV_15_Black : @color/NV_14_White
                modelStyleBlackCenterTextColor = notModelStyleBlack ? getColorFromResource(this.centerText, R.color.NV_15_Black) : getColorFromResource(this.centerText, R.color.NV_14_White);
                modelStyleBlackLeftTextColor = notModelStyleBlack ? getColorFromResource(this.leftText, R.color.NV_15_Black) : getColorFromResource(this.leftText, R.color.NV_14_White);
                modelStyleBlackRightTextColor = notModelStyleBlack ? getColorFromResource(this.rightText, R.color.NV_15_Black) : getColorFromResource(this.rightText, R.color.NV_14_White);
        }

        // Example: with styleBlack true, the root gets title_bar_dark_bg, the back image gets
        // title_bar_back_white and all three labels get NV_14_White. With false, a null flag or a
        // null model, they get title_bar_bg, title_bar_back and NV_15_Black.
        if ((dirtyFlags & 0x7L) != 0) {

            this.centerText.setTextColor(modelStyleBlackCenterTextColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.leftImage, modelStyleBlackBackIcon);
            this.leftText.setTextColor(modelStyleBlackLeftTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, modelStyleBlackBackground);
            this.rightText.setTextColor(modelStyleBlackRightTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): model.styleBlack
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
