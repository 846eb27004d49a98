/*
 * Keeps the SD-card playback layout in step with an SDCardPlaybackModel through the mDirtyFlags
 * bitmask. setModel and three observable callbacks (full screen, media-info visibility, SD-card
 * status visibility) set bits and request a rebind. executeBindings takes and clears the bits,
 * follows model.getSdcardStatus(), model.isFullScreen() and model.getMediaInfo() down to their
 * ObservableBooleans, moves the observers onto them and applies visibility, child models and the
 * plugin holder's layout rules.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class FragmentCameraSdcardPlaybackBindingImpl extends FragmentCameraSdcardPlaybackBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // fragment_camera_player has no tag, so it is found by id into slot 4; that is why its tag
        // is never cleared below.
        sViewsWithIds.put(R.id.fragment_camera_player, 4);
    }

    public FragmentCameraSdcardPlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCameraSdcardPlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 observer slots are 0 isFullScreen, 1 mediaInfo.visible and 2 sdcardStatus.visible;
        // slot 0 of the array is the root.
        super(bindingComponent, root, 3
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[4]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView) bindings[3]
            , (android.widget.FrameLayout) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.SdcardStatusView) bindings[2]
            );
        this.cameraPlayerActivityContentView.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.pluginHolder.setTag(null);
        this.sdcardStatusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings (0x1f, 0x1c, 0x19, 0x1a, 0x18) contains 0x10, so
                // this single bit redoes every read and view update.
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
        // Only id 31 is accepted; other ids return false.
        boolean variableSet = true;
        // 31: model
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.playback.SDCardPlaybackModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.SDCardPlaybackModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 marks the model reference, which redoes every read and re-pushes the child
            // models.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelMediaInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSdcardStatusVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        // Only fieldId 0, a change of the whole observable, counts; any other id leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMediaInfoVisible(androidx.databinding.ObservableBoolean ModelMediaInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSdcardStatusVisible(androidx.databinding.ObservableBoolean ModelSdcardStatusVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared together under the lock, so changes made during this
        // pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelSdcardStatusVisibleInt8VISIBLE8GONE = 0;
        com.melsatra.mynetvue4.ui.device.player.playback.SDCardPlaybackModel model = mModel;
        int modelIsFullScreenIdPlayerIdZero = 0;
        boolean modelIsFullScreenGet = false;
        boolean modelMediaInfoVisibleGet = false;
        com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel modelSdcardStatus = null;
        androidx.databinding.ObservableBoolean modelSdcardStatusVisible = null;
        boolean modelSdcardStatusVisibleGet = false;
        androidx.databinding.ObservableBoolean modelMediaInfoVisible = null;
        androidx.databinding.ObservableBoolean modelIsFullScreen = null;
        int modelMediaInfoVisibleBooleanVISIBLE8GONE = 0;
        com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel modelMediaInfo = null;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x1c is sdcardStatus.visible, model or initial; a null model, status or field reads
            // as false and gives GONE. Only the visible field is observed, so a new status object
            // is picked up when the model is set again.
            if (((dirtyFlags & 0x1cL) != 0)) {
                    if (model != null) {
                        // read model.sdcardStatus
                        modelSdcardStatus = model.getSdcardStatus();
                    }


                    if (modelSdcardStatus != null) {
                        // read model.sdcardStatus.visible
                        modelSdcardStatusVisible = modelSdcardStatus.visible;
                    }
                    // Moves observer slot 2 onto the current visible object, or clears it when
                    // that is null.
                    updateRegistration(2, modelSdcardStatusVisible);


                    if (modelSdcardStatusVisible != null) {
                        // read model.sdcardStatus.visible.get()
                        modelSdcardStatusVisibleGet = modelSdcardStatusVisible.get();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(modelSdcardStatusVisibleGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                    // read model.sdcardStatus.visible.get() ? View.VISIBLE : View.GONE
                    modelSdcardStatusVisibleInt8VISIBLE8GONE = ((modelSdcardStatusVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }


            // 0x19 is isFullScreen, model or initial; full screen gives 0 and otherwise
            // R.id.fragment_camera_player is the value passed to setLayoutBelow.
            if (((dirtyFlags & 0x19L) != 0)) {

                    if (model != null) {
                        // read model.isFullScreen
                        modelIsFullScreen = model.isFullScreen();
                    }
                    updateRegistration(0, modelIsFullScreen);


                    if (modelIsFullScreen != null) {
                        // read model.isFullScreen.get()
                        modelIsFullScreenGet = modelIsFullScreen.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    if(modelIsFullScreenGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read model.isFullScreen.get() ? 0 : @+id/fragment_camera_player
                    modelIsFullScreenIdPlayerIdZero = ((modelIsFullScreenGet) ? (0) : (R.id.fragment_camera_player));
            }


            // Same pattern for mediaInfo.visible, using observer slot 1 and mask 0x1a.
            if (((dirtyFlags & 0x1aL) != 0)) {

                    if (model != null) {
                        // read model.mediaInfo
                        modelMediaInfo = model.getMediaInfo();
                    }


                    if (modelMediaInfo != null) {
                        // read model.mediaInfo.visible
                        modelMediaInfoVisible = modelMediaInfo.visible;
                    }
                    updateRegistration(1, modelMediaInfoVisible);


                    if (modelMediaInfoVisible != null) {
                        // read model.mediaInfo.visible.get()
                        modelMediaInfoVisibleGet = modelMediaInfoVisible.get();
                    }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(modelMediaInfoVisibleGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read model.mediaInfo.visible.get() ? View.VISIBLE : View.GONE
                    modelMediaInfoVisibleBooleanVISIBLE8GONE = ((modelMediaInfoVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mediaInfoPanel.setVisibility(modelMediaInfoVisibleBooleanVISIBLE8GONE);
        }
        // The child models are pushed only when the model reference changes or on the initial
        // pass, not when just a visible flag changes.
        if ((dirtyFlags & 0x18L) != 0) {

            this.mediaInfoPanel.setModel(modelMediaInfo);
            this.sdcardStatusView.setModel(modelSdcardStatus);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Full screen sends 0 to setLayoutBelow and true to setAlignParentBottom; otherwise
            // the holder is placed below fragment_camera_player and not held to the bottom.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutBelow(this.pluginHolder, modelIsFullScreenIdPlayerIdZero);
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.pluginHolder, modelIsFullScreenGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.sdcardStatusView.setVisibility(modelSdcardStatusVisibleInt8VISIBLE8GONE);
        }
    }
    /**
     * Accessed only under this object's lock; the constructor's invalidateAll replaces this start
     * value with 0x10.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model.isFullScreen
        0x2L: model.mediaInfo.visible
        0x4L: model.sdcardStatus.visible
        0x8L: model
        0x10L: initial binding
        higher bits: results of the conditional reads
    */
}
