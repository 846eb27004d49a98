/*
 * Concrete binding that keeps the video-loading view in step with a VideoLoadingViewModel.
 * setModel and changes to the model's ObservableBoolean fields loading and thumbnailLoaded set
 * bits in mDirtyFlags and request a rebind. executeBindings later reads and clears those bits and
 * updates only the views those bits cover. loading decides whether the Lottie animation or the
 * TextView mboundView2 is shown, and thumbnailLoaded picks the root's background color. Setters
 * and change callbacks set the flags and executeBindings clears them, so every access is
 * synchronized on this object.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ViewCameraPlayerVideoLoadingBindingImpl extends ViewCameraPlayerVideoLoadingBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no views that are kept only by
     * id.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView2;

    public ViewCameraPlayerVideoLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 view slots: slot 0 is the MediaRelativeLayout root, slot 1 the Lottie view, slot 2 the
        // TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerVideoLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 watches thumbnailLoaded and slot 1 watches loading, matching the
        // ids given to updateRegistration.
        super(bindingComponent, root, 2
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            );
        // Clears the tag the layout used to locate each view once the view has been found.
        this.lottie.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.videoLoadingRoot.setTag(null);
        setRootTag(root);
        // Forces a first full pass, so the views get their null-model state (background fill, text
        // shown) before any model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to no field but falls inside both the 0xd and 0xe masks, so every
                // view is rebound.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only id this binding accepts, and it goes to setModel; any other id returns
        // false so the caller knows it was not applied.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 is inside both masks: a new model means both fields must be read again and
            // re-registered.
            mDirtyFlags |= 0x4L;
        }
        // Tells property listeners on this binding about id 31, then schedules executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Returning true marks the binding
        // dirty and triggers a rebind, while false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeModelThumbnailLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelLoading((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelThumbnailLoaded(androidx.databinding.ObservableBoolean ModelThumbnailLoaded, int fieldId) {
        // fieldId 0 is what the ObservableBoolean reports when its whole value changes. Setting
        // 0x1 rebinds only the background, because 0x1 is in 0xd but not in 0xe.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelLoading(androidx.databinding.ObservableBoolean ModelLoading, int fieldId) {
        // 0x2 is in 0xe only, so a loading change touches just the two visibilities.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and gets a pass of its own.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel model = mModel;
        boolean modelLoadingGet = false;
        int modelThumbnailLoadedGetVideoLoadingRootJavaLangObjectNullVideoLoadingRootBackgroundColorR = 0;
        int modelLoadingLottieAndroidVisibilityVisibleLottieAndroidVisibilityGone = 0;
        int modelLoadingMboundView2AndroidVisibilityGoneMboundView2AndroidVisibilityVisible = 0;
        androidx.databinding.ObservableBoolean modelLoading = null;
        boolean modelThumbnailLoadedGet = false;
        androidx.databinding.ObservableBoolean modelThumbnailLoaded = null;

        // 0xf covers all four source bits: thumbnailLoaded, loading, model and full invalidation.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd = thumbnailLoaded (0x1) | model (0x4) | invalidation (0x8).
            if ((dirtyFlags & 0xdL) != 0) {

                    if (model != null) {
                        // read model.thumbnailLoaded
                        modelThumbnailLoaded = model.thumbnailLoaded;
                    }
                    // Re-points slot 0 at the current observable; passing null when there is no
                    // model drops the listener on the old field.
                    updateRegistration(0, modelThumbnailLoaded);


                    // A null model or null field leaves the value false, which selects
                    // NV_06_Filling below.
                    if (modelThumbnailLoaded != null) {
                        // read model.thumbnailLoaded.get()
                        modelThumbnailLoadedGet = modelThumbnailLoaded.get();
                    }
                if((dirtyFlags & 0xdL) != 0) {
                    if(modelThumbnailLoadedGet) {
                            // These bits go only into the local copy and are never written back to
                            // mDirtyFlags.
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.thumbnailLoaded.get() ? @color/NV_00_Transparent : @color/NV_06_Filling
                    modelThumbnailLoadedGetVideoLoadingRootJavaLangObjectNullVideoLoadingRootBackgroundColorR = ((modelThumbnailLoadedGet) ? (getColorFromResource(videoLoadingRoot, R.color.NV_00_Transparent)) : (getColorFromResource(videoLoadingRoot, R.color.NV_06_Filling)));
            }

            // 0xe = loading (0x2) | model (0x4) | invalidation (0x8).
            if ((dirtyFlags & 0xeL) != 0) {

                    if (model != null) {
                        // read model.loading
                        modelLoading = model.loading;
                    }
                    // Re-points slot 1 at the model's current loading field, dropping the old one
                    // when the model or field is null.
                    updateRegistration(1, modelLoading);


                    if (modelLoading != null) {
                        // read model.loading.get()
                        modelLoadingGet = modelLoading.get();
                    }
                if((dirtyFlags & 0xeL) != 0) {
                    if(modelLoadingGet) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read model.loading.get() ? View.VISIBLE : View.GONE
                    modelLoadingLottieAndroidVisibilityVisibleLottieAndroidVisibilityGone = ((modelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.loading.get() ? View.GONE : View.VISIBLE
                    modelLoadingMboundView2AndroidVisibilityGoneMboundView2AndroidVisibilityVisible = ((modelLoadingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Example: loading true sets lottie to VISIBLE and the text to GONE; loading false or null
        // does the reverse.
        if ((dirtyFlags & 0xeL) != 0) {

            this.lottie.setVisibility(modelLoadingLottieAndroidVisibilityVisibleLottieAndroidVisibilityGone);
            this.mboundView2.setVisibility(modelLoadingMboundView2AndroidVisibilityGoneMboundView2AndroidVisibilityVisible);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The chosen color is wrapped as a drawable and replaces the root's current
            // background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.videoLoadingRoot, androidx.databinding.adapters.Converters.convertColorToDrawable(modelThumbnailLoadedGetVideoLoadingRootJavaLangObjectNullVideoLoadingRootBackgroundColorR));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.thumbnailLoaded
        flag 1 (0x2L): model.loading
        flag 2 (0x4L): model
        flag 3 (0x8L): null
        flag 4 (0x10L): model.loading.get() ? View.VISIBLE : View.GONE
        flag 5 (0x20L): model.loading.get() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): model.thumbnailLoaded.get() ? @color/NV_00_Transparent : @color/NV_06_Filling
        flag 7 (0x80L): model.thumbnailLoaded.get() ? @color/NV_00_Transparent : @color/NV_06_Filling
        flag 8 (0x100L): model.loading.get() ? View.GONE : View.VISIBLE
        flag 9 (0x200L): model.loading.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
