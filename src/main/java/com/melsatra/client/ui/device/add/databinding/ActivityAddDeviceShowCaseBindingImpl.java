/*
 * Drives the show-case views from a ShowCaseActivity.Model. The model's supportCover, hasVideo and
 * playing flags set the visibility of the cover, video view, play button and image. Its height
 * value is handed on with the media container. setModel and changes to the four observed fields
 * only set bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those
 * bits, re-reads only the values they reach, and updates only the affected views. Each observable
 * field owns a fixed slot from 0 to 3 that ties updateRegistration, onFieldChange and the low
 * dirty bits together.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

public class ActivityAddDeviceShowCaseBindingImpl extends ActivityAddDeviceShowCaseBinding {

    /**
     * There are no included layouts, so mapBindings creates no nested bindings. hasPendingBindings
     * therefore needs to check only this object's flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding expressions are found by id and placed in the given array slots.
        // tips and text_link land in slots 6 and 7, after the tagged views in slots 0 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tips, 6);
        sViewsWithIds.put(R.id.text_link, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddDeviceShowCaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns 8 slots, each of which the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceShowCaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable fields this binding can listen to, one for each case in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[5]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.VideoView) bindings[2]
            );
        // Clears the tags that the tagged views carried for mapping. tips and textLink were
        // located by id, so their tags are not touched here.
        this.btnPlay.setTag(null);
        this.cover.setTag(null);
        this.image.setTag(null);
        // Slot 0 holds the layout's root LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediaContainer.setTag(null);
        this.videoView.setTag(null);
        // Stores this binding on the root view so that a later lookup on the same view returns it.
        setRootTag(root);
        // Replaces the all-ones start value with 0x20. Every view mask includes that bit, so the
        // first executeBindings sets every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is assignment, not OR. Other pending bits can be dropped because 0x20
                // already forces every branch.
                mDirtyFlags = 0x20L;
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
     * Model is the only variable here. Any other id returns false, which tells the caller the
     * variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.ShowCaseActivity.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.client.ui.device.add.ShowCaseActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is in every view mask, so a new or null model refreshes all five bound
            // views.
            mDirtyFlags |= 0x10L;
        }
        // Informs listeners of the @Bindable model property. The views themselves change only
        // through the rebind requested next.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 supportCover, 1
     * hasVideo, 2 playing, 3 height. Returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSupportCover((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelHasVideo((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelHeight((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelSupportCover(androidx.databinding.ObservableBoolean ModelSupportCover, int fieldId) {
        // ObservableBoolean and ObservableInt report set() as a change to BR._all, so only that id
        // marks the field dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 reaches the video view and play button masks, 0x32 and 0x36.
     */
    private boolean onChangeModelHasVideo(androidx.databinding.ObservableBoolean ModelHasVideo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 reaches the play button, cover and image masks, 0x36, 0x35 and 0x34.
     */
    private boolean onChangeModelPlaying(androidx.databinding.ObservableBoolean ModelPlaying, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 reaches only the height mask, 0x38.
     */
    private boolean onChangeModelHeight(androidx.databinding.ObservableInt ModelHeight, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Example: setModel with supportCover true, hasVideo true, playing false and height 300 sets
     * only 0x10. The pass reads all four fields, leaves the cover, video view, play button and
     * image VISIBLE, and hands 300 on with the media container.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change that arrives while views are being set
        // marks new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Derived values start at false, 0 or null. So a null model or null field yields the
        // cover, video view and play button GONE, the image VISIBLE and a height of 0.
        com.melsatra.client.ui.device.add.ShowCaseActivity.Model model = mModel;
        androidx.databinding.ObservableBoolean modelSupportCover = null;
        boolean modelSupportCoverGet = false;
        androidx.databinding.ObservableBoolean modelHasVideo = null;
        boolean modelHasVideoGet = false;
        boolean notModelHasVideoGet = false;
        int videoViewVisibility = 0;
        androidx.databinding.ObservableBoolean modelPlaying = null;
        boolean modelPlayingGet = false;
        int imageVisibility = 0;
        androidx.databinding.ObservableInt modelHeight = null;
        int modelHeightGet = 0;
        boolean notModelPlayingGet = false;
        boolean notHasVideoOrPlaying = false;
        int btnPlayVisibility = 0;
        boolean supportCoverAndNotPlaying = false;
        int coverVisibility = 0;

        // 0x3f covers the six input bits: the four fields, the model and a full invalidation.
        if ((dirtyFlags & 0x3fL) != 0) {

                // 0x35 means supportCover, playing, the model or a full invalidation, which are
                // the inputs of the cover.
                if ((dirtyFlags & 0x35L) != 0) {

                        if (model != null) {
                            // read model.supportCover
                            modelSupportCover = model.supportCover;
                        }
                        // Re-registering on each pass moves slot 0's listener to the current
                        // model's field. It drops the listener when that field is null.
                        updateRegistration(0, modelSupportCover);

                        if (modelSupportCover != null) {
                            // read model.supportCover.get()
                            modelSupportCoverGet = modelSupportCover.get();
                        }
                        // 0x2000 records that supportCover is true. That is the case where the
                        // block further down must also read playing.
                        if(modelSupportCoverGet) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                }
                // 0x36 means hasVideo, playing, the model or a full invalidation, which are the
                // play button's inputs. hasVideo also feeds the video view.
                if ((dirtyFlags & 0x36L) != 0) {

                        if (model != null) {
                            // read model.hasVideo
                            modelHasVideo = model.hasVideo;
                        }
                        updateRegistration(1, modelHasVideo);

                        if (modelHasVideo != null) {
                            // read model.hasVideo.get()
                            modelHasVideoGet = modelHasVideo.get();
                        }
                        // The video view depends on hasVideo alone, so its visibility is worked
                        // out only under 0x32.
                        if((dirtyFlags & 0x32L) != 0) {
                            if(modelHasVideoGet) {
                                    dirtyFlags |= 0x20000L;
                            }
                            else {
                                    dirtyFlags |= 0x10000L;
                            }
                        }

                        // read model.hasVideo.get() ? View.VISIBLE : View.GONE
                        videoViewVisibility = ((dirtyFlags & 0x32L) != 0) ? ((modelHasVideoGet) ? android.view.View.VISIBLE : android.view.View.GONE) : 0;
                        // 0x100 marks hasVideo true, the only case where !hasVideo || playing has
                        // to look at playing.
                        notModelHasVideoGet = !modelHasVideoGet;
                        if(notModelHasVideoGet) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                }
                // Example: playing true makes the image GONE, and playing false makes it VISIBLE.
                if ((dirtyFlags & 0x34L) != 0) {

                        if (model != null) {
                            // read model.playing
                            modelPlaying = model.playing;
                        }
                        updateRegistration(2, modelPlaying);

                        if (modelPlaying != null) {
                            // read model.playing.get()
                            modelPlayingGet = modelPlaying.get();
                        }
                        if(modelPlayingGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }

                        // read model.playing.get() ? View.GONE : View.VISIBLE
                        imageVisibility = (modelPlayingGet) ? android.view.View.GONE : android.view.View.VISIBLE;
                }
                // When this mask is clear, modelHeightGet stays 0, but the setter guarded by the
                // same mask is then skipped as well.
                if ((dirtyFlags & 0x38L) != 0) {

                        if (model != null) {
                            // read model.height
                            modelHeight = model.height;
                        }
                        updateRegistration(3, modelHeight);

                        if (modelHeight != null) {
                            // read model.height.get()
                            modelHeightGet = modelHeight.get();
                        }
                }
        }
        // model.playing is only needed when the cover may show or the video exists
        if ((dirtyFlags & 0x2100L) != 0) {

                if (model != null) {
                    // read model.playing
                    modelPlaying = model.playing;
                }
                // This uses the same slot 2 as above, so reading playing twice in one pass still
                // keeps a single listener.
                updateRegistration(2, modelPlaying);

                if (modelPlaying != null) {
                    // read model.playing.get()
                    modelPlayingGet = modelPlaying.get();
                }
                // These bits only affect this pass, because mDirtyFlags was cleared at the start.
                if((dirtyFlags & 0x34L) != 0) {
                    if(modelPlayingGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                // !playing is needed only when supportCover is true. Otherwise notModelPlayingGet
                // stays false and the cover test is false anyway.
                if ((dirtyFlags & 0x2000L) != 0) {
                    notModelPlayingGet = !modelPlayingGet;
                }
        }

        // Example: hasVideo true and playing false give false, so the play button is VISIBLE.
        // hasVideo false gives true without reading playing, so the button is GONE.
        if ((dirtyFlags & 0x36L) != 0) {

                // read !model.hasVideo.get() || model.playing.get()
                notHasVideoOrPlaying = (notModelHasVideoGet) ? (true) : (modelPlayingGet);
                if(notHasVideoOrPlaying) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }

                btnPlayVisibility = (notHasVideoOrPlaying) ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // Example: supportCover true and playing false give VISIBLE. supportCover false or playing
        // true give GONE.
        if ((dirtyFlags & 0x35L) != 0) {

                // read model.supportCover.get() && !model.playing.get()
                supportCoverAndNotPlaying = (modelSupportCoverGet) ? (notModelPlayingGet) : (false);
                if(supportCoverAndNotPlaying) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }

                coverVisibility = (supportCoverAndNotPlaying) ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // batch finished
        if ((dirtyFlags & 0x36L) != 0) {
            // Each setter runs only under its own input mask. A change to height alone, for
            // instance, leaves every visibility untouched.
            this.btnPlay.setVisibility(btnPlayVisibility);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            this.cover.setVisibility(coverVisibility);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.image.setVisibility(imageVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The raw int from model.height goes unchanged to NvCommonBindingUtils.setLayoutHeight
            // together with the media container.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutHeight(this.mediaContainer, modelHeightGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.videoView.setVisibility(videoViewVisibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.supportCover
        flag 1 (0x2L): model.hasVideo
        flag 2 (0x4L): model.playing
        flag 3 (0x8L): model.height
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.playing.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): model.playing.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): !model.hasVideo.get() ? true : model.playing.get()
        flag 9 (0x200L): !model.hasVideo.get() ? true : model.playing.get()
        flag 10 (0x400L): notHasVideoOrPlaying ? View.GONE : View.VISIBLE
        flag 11 (0x800L): notHasVideoOrPlaying ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): model.supportCover.get() ? !model.playing.get() : false
        flag 13 (0x2000L): model.supportCover.get() ? !model.playing.get() : false
        flag 14 (0x4000L): supportCoverAndNotPlaying ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): supportCoverAndNotPlaying ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): model.hasVideo.get() ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): model.hasVideo.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
