/*
 * Keeps the doorbell player screen in step with a DoorBellUiModel. setPlayerModel stores the model
 * and raises 0x800; each observable a pass reads is registered under a local field id, and when it
 * fires, onFieldChange ORs that id's single bit into mDirtyFlags and a rebind follows.
 * executeBindings takes and clears the mask, then for each set bit, or for 0x1800, rereads that
 * value from the model and applies it as visibility, text, control-bar placement or a child view's
 * setModel. Each change to the mask after construction happens under synchronized(this).
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Binds the doorbell player layout to one DoorBellUiModel. Bits 0x1 to 0x400 of the dirty mask
 * mirror the local field ids of the observables read from the model, 0x800 marks a new model
 * and 0x1000 a full invalidate.
 */
public class ActivityCameraDoorbellPlayerBindingImpl extends ActivityCameraDoorbellPlayerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only these five slots are found by id; the other twelve of the 17 are found through
        // binding tags, which the constructor clears once the views are held.
        sViewsWithIds.put(R.id.media_player_root, 2);
        sViewsWithIds.put(R.id.media_player, 3);
        sViewsWithIds.put(R.id.lottie, 10);
        sViewsWithIds.put(R.id.media_player_root_2, 13);
        sViewsWithIds.put(R.id.plugin_panel, 15);
    }

    public ActivityCameraDoorbellPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the number of view slots; the array index is the slot number used in the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityCameraDoorbellPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 11 is the number of observable local fields, ids 0 to 10, the same ids onFieldChange
        // switches on and executeBindings passes to updateRegistration. Each cast is tied to a
        // slot number, so a changed view type in the layout must change here too.
        super(bindingComponent, root, 11
            , (com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyButton) bindings[14]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (com.melsatra.mynetvue4.ui.device.player.view.ControlBar) bindings[16]
            , (com.melsatra.mynetvue4.ui.device.player.view.AudioOnlyCover) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView) bindings[7]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.view.RecordingView) bindings[6]
            , (com.melsatra.android.view.VideoViewContainer) bindings[2]
            , (com.melsatra.android.view.VideoViewContainer) bindings[13]
            , (com.melsatra.mynetvue4.ui.device.player.view.OSDView) bindings[4]
            , (com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView) bindings[5]
            );
        // Each of the twelve views found by tag has its tag cleared; the five id-mapped views are
        // left as they are.
        this.btnDoorBellAudioOnly.setTag(null);
        this.cameraPlayerActivityContentView.setTag(null);
        this.controlBar.setTag(null);
        this.doorBellAudioOnlyCover.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.mediaPlayerRecordingView.setTag(null);
        this.osdView.setTag(null);
        this.progressLoading.setTag(null);
        this.retryView.setTag(null);
        this.titleBar.setTag(null);
        this.txtMessage.setTag(null);
        this.videoLoading.setTag(null);
        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1000 alone gives a full pass, since every mask tested in executeBindings
                // includes it, so all values are reread and all views set; it also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass, and again after each setPlayerModel or
            // each fired observable until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 40 is known; any other id answers false and the value is ignored.
        boolean variableSet = true;
        // 40: id of the playerModel variable
        if (40 == variableId) {
            setPlayerModel((com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerModel(@Nullable com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel PlayerModel) {
        // The model is stored before 0x800 is raised; every mask in executeBindings includes
        // 0x800, so the next pass rereads all observables and hands all sub-models out again.
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x800L;
        }
        // This notifies listeners on the binding itself that the playerModel property changed; the
        // views are updated only by the rebind that follows.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the local field id executeBindings registered, so case 3 is
        // mediaInfo's visible flag, not the mediaInfo model; an unknown id answers false and no
        // rebind is asked.
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangePlayerModelLeftTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangePlayerModelMediaInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlayerModelRecordingViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlayerModelIsRetryVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangePlayerModelVideoLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangePlayerModelPageLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePlayerModelIsToastVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePlayerModelToastMessage((androidx.databinding.ObservableField<String>) object, fieldId);
            case 10 :
                return onChangePlayerModelIsDoorBellAnsweredAudioOnly((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock, so an observable firing during the
            // pass sets a fresh bit and asks for another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once, so every step of this pass works on the same model even if
        // setPlayerModel runs meanwhile.
        com.melsatra.mynetvue4.ui.device.player.doorbell.DoorBellUiModel playerModel = mPlayerModel;
        // Locals keep false, null or View.GONE when the model or one of its parts is null.
        boolean playerModelIsFullScreenGet = false;
        String playerModelTitleGet = null;
        String playerModelLeftTitleGet = null;
        boolean playerModelMediaInfoVisibleGet = false;
        boolean playerModelRecordingViewVisibleGet = false;
        boolean playerModelIsRetryVisibleGet = false;
        boolean playerModelVideoLoadingVisibleGet = false;
        boolean playerModelPageLoadingVisibleGet = false;
        boolean playerModelIsToastVisibleGet = false;
        String playerModelToastMessageGet = null;
        boolean playerModelIsDoorBellAnsweredAudioOnlyGet = false;
        com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel playerModelControlBar = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel playerModelOsd = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel playerModelRecordingView = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel playerModelVideoLoading = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel playerModelMediaInfo = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel playerModelPageLoading = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyCoverModel playerModelAudioOnlyCover = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyButtonModel playerModelAudioOnly = null;

        // A new model or a full invalidate hands the sub-models to their views.
        if ((dirtyFlags & 0x1800L) != 0) {
            // With a null model every sub-model local stays null, and the later setModel calls
            // hand null to each view.
            if (playerModel != null) {
                playerModelControlBar = playerModel.controlBar;
                playerModelOsd = playerModel.osd;
                playerModelRecordingView = playerModel.recordingView;
                playerModelVideoLoading = playerModel.videoLoading;
                playerModelMediaInfo = playerModel.mediaInfo;
                playerModelAudioOnlyCover = playerModel.audioOnlyCover;
                playerModelAudioOnly = playerModel.audioOnly;
            }
        }
        // Each block tests its own bit together with 0x1800. Example: the title observable fires,
        // 0x2 is ORed in, and the pass runs with dirtyFlags 0x2; 0x2 & 0x1801 is 0 but 0x2 &
        // 0x1802 is 2, so only the title is reread and only setTitleText runs.
        if ((dirtyFlags & 0x1801L) != 0) {
            androidx.databinding.ObservableBoolean playerModelIsFullScreen = null;
            if (playerModel != null) {
                // read playerModel.isFullScreen
                playerModelIsFullScreen = playerModel.isFullScreen;
            }
            // updateRegistration points field 0's listener at the current observable, so after a
            // model swap the old model's isFullScreen no longer marks this binding dirty; a null
            // value leaves the field unwatched.
            updateRegistration(0, playerModelIsFullScreen);
            if (playerModelIsFullScreen != null) {
                playerModelIsFullScreenGet = playerModelIsFullScreen.get();
            }
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            androidx.databinding.ObservableField<String> playerModelTitle = null;
            if (playerModel != null) {
                // read playerModel.title
                playerModelTitle = playerModel.title;
            }
            updateRegistration(1, playerModelTitle);
            if (playerModelTitle != null) {
                playerModelTitleGet = playerModelTitle.get();
            }
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            androidx.databinding.ObservableField<String> playerModelLeftTitle = null;
            if (playerModel != null) {
                // read playerModel.leftTitle
                playerModelLeftTitle = playerModel.leftTitle;
            }
            updateRegistration(2, playerModelLeftTitle);
            if (playerModelLeftTitle != null) {
                playerModelLeftTitleGet = playerModelLeftTitle.get();
            }
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            androidx.databinding.ObservableBoolean playerModelMediaInfoVisible = null;
            // mediaInfo is read again because when only 0x8 is set the sub-model block above did
            // not run and the local would still be null.
            if (playerModel != null) {
                // read playerModel.mediaInfo
                playerModelMediaInfo = playerModel.mediaInfo;
            }
            // A null mediaInfo leaves the flag false, which later sets the panel to GONE.
            if (playerModelMediaInfo != null) {
                // read playerModel.mediaInfo.visible
                playerModelMediaInfoVisible = playerModelMediaInfo.visible;
            }
            updateRegistration(3, playerModelMediaInfoVisible);
            if (playerModelMediaInfoVisible != null) {
                playerModelMediaInfoVisibleGet = playerModelMediaInfoVisible.get();
            }
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            androidx.databinding.ObservableBoolean playerModelRecordingViewVisible = null;
            // The recording sub-model is reread for the same reason, for passes where only 0x10 is
            // set.
            if (playerModel != null) {
                // read playerModel.recordingView
                playerModelRecordingView = playerModel.recordingView;
            }
            if (playerModelRecordingView != null) {
                // read playerModel.recordingView.visible
                playerModelRecordingViewVisible = playerModelRecordingView.visible;
            }
            updateRegistration(4, playerModelRecordingViewVisible);
            if (playerModelRecordingViewVisible != null) {
                playerModelRecordingViewVisibleGet = playerModelRecordingViewVisible.get();
            }
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            androidx.databinding.ObservableBoolean playerModelIsRetryVisible = null;
            if (playerModel != null) {
                // read playerModel.isRetryVisible
                playerModelIsRetryVisible = playerModel.isRetryVisible;
            }
            updateRegistration(5, playerModelIsRetryVisible);
            if (playerModelIsRetryVisible != null) {
                playerModelIsRetryVisibleGet = playerModelIsRetryVisible.get();
            }
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            androidx.databinding.ObservableBoolean playerModelVideoLoadingVisible = null;
            if (playerModel != null) {
                // read playerModel.videoLoading
                playerModelVideoLoading = playerModel.videoLoading;
            }
            // A null videoLoading part means the loading view is hidden.
            if (playerModelVideoLoading != null) {
                // read playerModel.videoLoading.visible
                playerModelVideoLoadingVisible = playerModelVideoLoading.visible;
            }
            updateRegistration(6, playerModelVideoLoadingVisible);
            if (playerModelVideoLoadingVisible != null) {
                playerModelVideoLoadingVisibleGet = playerModelVideoLoadingVisible.get();
            }
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            androidx.databinding.ObservableBoolean playerModelPageLoadingVisible = null;
            // pageLoading is read only here; no view receives it through setModel, and only its
            // visible flag drives progressLoading.
            if (playerModel != null) {
                // read playerModel.pageLoading
                playerModelPageLoading = playerModel.pageLoading;
            }
            if (playerModelPageLoading != null) {
                // read playerModel.pageLoading.visible
                playerModelPageLoadingVisible = playerModelPageLoading.visible;
            }
            updateRegistration(7, playerModelPageLoadingVisible);
            if (playerModelPageLoadingVisible != null) {
                playerModelPageLoadingVisibleGet = playerModelPageLoadingVisible.get();
            }
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            androidx.databinding.ObservableBoolean playerModelIsToastVisible = null;
            if (playerModel != null) {
                // read playerModel.isToastVisible
                playerModelIsToastVisible = playerModel.isToastVisible;
            }
            updateRegistration(8, playerModelIsToastVisible);
            if (playerModelIsToastVisible != null) {
                playerModelIsToastVisibleGet = playerModelIsToastVisible.get();
            }
        }
        // The toast text and its visibility have separate bits, 0x200 and 0x100, so a new message
        // does not reapply the visibility, nor the reverse.
        if ((dirtyFlags & 0x1a00L) != 0) {
            androidx.databinding.ObservableField<String> playerModelToastMessage = null;
            if (playerModel != null) {
                // read playerModel.toastMessage
                playerModelToastMessage = playerModel.toastMessage;
            }
            updateRegistration(9, playerModelToastMessage);
            if (playerModelToastMessage != null) {
                playerModelToastMessageGet = playerModelToastMessage.get();
            }
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            androidx.databinding.ObservableBoolean playerModelIsDoorBellAnsweredAudioOnly = null;
            if (playerModel != null) {
                // read playerModel.isDoorBellAnsweredAudioOnly
                playerModelIsDoorBellAnsweredAudioOnly = playerModel.isDoorBellAnsweredAudioOnly;
            }
            updateRegistration(10, playerModelIsDoorBellAnsweredAudioOnly);
            if (playerModelIsDoorBellAnsweredAudioOnly != null) {
                playerModelIsDoorBellAnsweredAudioOnlyGet = playerModelIsDoorBellAnsweredAudioOnly.get();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1801L) != 0) {
            // In full screen the title bar hides and the control bar moves to the right edge.
            this.titleBar.setVisibility(playerModelIsFullScreenGet ? View.GONE : View.VISIBLE);
            // A null model or null isFullScreen reads as false, so the title bar stays visible;
            // the four calls form two pairs that take opposite values, so each pass writes every
            // rule whether turning it on or off.
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentRight(this.controlBar, playerModelIsFullScreenGet);
            com.melsatra.android.utils.NvCommonBindingUtils.setCenterVertical(this.controlBar, playerModelIsFullScreenGet);
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.controlBar, !playerModelIsFullScreenGet);
            com.melsatra.android.utils.NvCommonBindingUtils.setCenterHorizontal(this.controlBar, !playerModelIsFullScreenGet);
        }
        // Sub-models are handed out only for a new model or a full invalidate, never when a single
        // observable fires; progressLoading, retryView, txtMessage and titleBar get no model.
        if ((dirtyFlags & 0x1800L) != 0) {
            this.btnDoorBellAudioOnly.setModel(playerModelAudioOnly);
            this.controlBar.setModel(playerModelControlBar);
            this.doorBellAudioOnlyCover.setModel(playerModelAudioOnlyCover);
            this.mediaInfoPanel.setModel(playerModelMediaInfo);
            this.mediaPlayerRecordingView.setModel(playerModelRecordingView);
            this.osdView.setModel(playerModelOsd);
            this.videoLoading.setModel(playerModelVideoLoading);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            this.titleBar.setTitleText(playerModelTitleGet);
        }
        if ((dirtyFlags & 0x1804L) != 0) {
            this.titleBar.setLeftText(playerModelLeftTitleGet);
        }
        if ((dirtyFlags & 0x1808L) != 0) {
            // GONE rather than INVISIBLE, so a hidden view takes no room in the layout.
            this.mediaInfoPanel.setVisibility(playerModelMediaInfoVisibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {
            this.mediaPlayerRecordingView.setVisibility(playerModelRecordingViewVisibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1820L) != 0) {
            this.retryView.setVisibility(playerModelIsRetryVisibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            this.videoLoading.setVisibility(playerModelVideoLoadingVisibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.progressLoading.setVisibility(playerModelPageLoadingVisibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1900L) != 0) {
            this.txtMessage.setVisibility(playerModelIsToastVisibleGet ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            // A null message is passed through as is when the model or its toastMessage is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, playerModelToastMessageGet);
        }
        if ((dirtyFlags & 0x1c00L) != 0) {
            // One flag drives two views, so the audio-only cover and button always show and hide
            // together.
            this.doorBellAudioOnlyCover.setVisibility(playerModelIsDoorBellAnsweredAudioOnlyGet ? View.VISIBLE : View.GONE);
            this.btnDoorBellAudioOnly.setVisibility(playerModelIsDoorBellAnsweredAudioOnlyGet ? View.VISIBLE : View.GONE);
        }
    }
    /**
     * An ObservableBoolean or ObservableField reports a set with field id 0; only that id raises
     * the bit, and the true answer leads the base class to request a rebind.
     */
    private boolean onChangePlayerModelIsFullScreen(androidx.databinding.ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2, the title, follows the same field id 0 rule.
     */
    private boolean onChangePlayerModelTitle(androidx.databinding.ObservableField<String> PlayerModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4, the left title text.
     */
    private boolean onChangePlayerModelLeftTitle(androidx.databinding.ObservableField<String> PlayerModelLeftTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 is mediaInfo's visible flag, registered as local field 3.
     */
    private boolean onChangePlayerModelMediaInfoVisible(androidx.databinding.ObservableBoolean PlayerModelMediaInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 is the recording view's visible flag.
     */
    private boolean onChangePlayerModelRecordingViewVisible(androidx.databinding.ObservableBoolean PlayerModelRecordingViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 covers only the retry view's visibility.
     */
    private boolean onChangePlayerModelIsRetryVisible(androidx.databinding.ObservableBoolean PlayerModelIsRetryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is the video loading part's visible flag.
     */
    private boolean onChangePlayerModelVideoLoadingVisible(androidx.databinding.ObservableBoolean PlayerModelVideoLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives progressLoading through pageLoading's visible flag.
     */
    private boolean onChangePlayerModelPageLoadingVisible(androidx.databinding.ObservableBoolean PlayerModelPageLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is the toast's visibility alone.
     */
    private boolean onChangePlayerModelIsToastVisible(androidx.databinding.ObservableBoolean PlayerModelIsToastVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 is the toast text alone.
     */
    private boolean onChangePlayerModelToastMessage(androidx.databinding.ObservableField<String> PlayerModelToastMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400, the last observable bit; 0x800 and 0x1000 never come from a field change.
     */
    private boolean onChangePlayerModelIsDoorBellAnsweredAudioOnly(androidx.databinding.ObservableBoolean PlayerModelIsDoorBellAnsweredAudioOnly, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerModel.isFullScreen
        flag 1 (0x2L): playerModel.title
        flag 2 (0x4L): playerModel.leftTitle
        flag 3 (0x8L): playerModel.mediaInfo.visible
        flag 4 (0x10L): playerModel.recordingView.visible
        flag 5 (0x20L): playerModel.isRetryVisible
        flag 6 (0x40L): playerModel.videoLoading.visible
        flag 7 (0x80L): playerModel.pageLoading.visible
        flag 8 (0x100L): playerModel.isToastVisible
        flag 9 (0x200L): playerModel.toastMessage
        flag 10 (0x400L): playerModel.isDoorBellAnsweredAudioOnly
        flag 11 (0x800L): playerModel
        flag 12 (0x1000L): null
    flag mapping end*/
}
