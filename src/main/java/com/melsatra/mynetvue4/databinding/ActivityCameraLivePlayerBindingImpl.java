/*
 * Keeps the live camera player screen in step with a PlayerModel by binding its observable flags,
 * strings and sub-models to the title bar, control bar, loading, recording, media-info, toast,
 * speaking-tip and PTZ-guide views. Setting the model, or any observed value changing, ORs a bit
 * into a shared dirty-flag word under the object's lock and asks for a rebind. executeBindings
 * later takes and clears that word, reads only the model parts whose bits are set, re-registers
 * listeners for them and writes the results into the views. Observable slots 0 to 13 each own one
 * low bit, 0x4000 marks a new PlayerModel and 0x8000 a full refresh, and every view write is gated
 * by a mask containing both of those bits. Higher bits are set only inside one pass, to record
 * which side of a condition was taken, so a value needed by only one side (supportSpeakingTip, or
 * the second read of isFullScreen) is read only when that side applies.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaPlayerView;
import com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.PTZGuideView;
import com.melsatra.mynetvue4.ui.device.player.view.PluginContainerPanel;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.ui.device.player.view.SpeakingTipView;
import com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Holds the four views the base binding exposes no field for, plus the dirty-flag word.
 * mDirtyFlags starts at -1, with every bit set, so the binding never reads as clean before the
 * constructor's invalidateAll replaces the word with 0x8000.
 */
public class ActivityCameraLivePlayerBindingImpl extends ActivityCameraLivePlayerBinding  {

    /**
     * Null tells mapBindings there are no included layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression get slots 14 to 20 of the 21-entry
        // bindings array, after the tagged views, so the constructor can pass them to the base
        // class by index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.media_player_root, 14);
        sViewsWithIds.put(R.id.media_player, 15);
        sViewsWithIds.put(R.id.media_player_root_2, 16);
        sViewsWithIds.put(R.id.lottie, 17);
        sViewsWithIds.put(R.id.ratio1, 18);
        sViewsWithIds.put(R.id.ratio2, 19);
        sViewsWithIds.put(R.id.ratio3, 20);
    }
    // views
    @NonNull
    private final LinearLayout mboundView11;
    /**
     * Container whose visibility follows isVideoViewResizeEnabled and whose orientation follows
     * isFullScreen.
     */
    @NonNull
    private final LinearLayout mboundView13;
    /**
     * Its visibility comes from two observables, slots 0 and 8, and its bottom alignment comes
     * from isFullScreen.
     */
    @NonNull
    private final SpeakingTipView mboundView6;
    /**
     * Guide view whose visibility depends on both isPTZGuideVisible (slot 9) and isFullScreen
     * (slot 3).
     */
    @NonNull
    private final PTZGuideView mboundView8;
    // variables
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root once and fills a 21-entry array, with tagged views at their tag
     * index and id-only views at the index given by sViewsWithIds; the private constructor then
     * unpacks that array.
     */
    public ActivityCameraLivePlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityCameraLivePlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 14 is the number of observable slots the base class tracks, matching localFieldId 0 to
        // 13 in onFieldChange. Each cast assumes its slot index holds the view type named here.
        super(bindingComponent, root, 14
            , (MediaRelativeLayout) bindings[0]
            , (ControlBar) bindings[7]
            , (LottieAnimationView) bindings[17]
            , (MediaInfoView) bindings[12]
            , (MediaPlayerView) bindings[15]
            , (RecordingView) bindings[5]
            , (VideoViewContainer) bindings[14]
            , (VideoViewContainer) bindings[16]
            , (OSDView) bindings[2]
            , (PluginContainerPanel) bindings[4]
            , (Button) bindings[18]
            , (Button) bindings[19]
            , (Button) bindings[20]
            , (LinearLayout) bindings[10]
            , (NVTitleBar) bindings[1]
            , (TextView) bindings[9]
            , (VideoLoadingView) bindings[3]
            );
        // The layout tags only served to locate views during mapBindings, so they are cleared and
        // the views carry no binding marker.
        this.cameraPlayerActivityContentView.setTag(null);
        this.controlBar.setTag(null);
        // mboundView11's visibility follows pageLoading.visible. It and the other three mbound
        // views are kept here because the base binding has no field for them.
        this.mboundView11 = (LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (SpeakingTipView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (PTZGuideView) bindings[8];
        this.mboundView8.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.mediaPlayerRecordingView.setTag(null);
        this.osdView.setTag(null);
        this.pluginPanel.setTag(null);
        this.retryView.setTag(null);
        this.titleBar.setTag(null);
        this.txtMessage.setTag(null);
        this.videoLoading.setTag(null);
        // Associates the root view with this binding so the binding can be found from the view.
        setRootTag(root);
        // Schedules the first full bind, which reads every model part and sets up every listener
        // slot.
        invalidateAll();
    }

    /**
     * Replaces the pending flags with 0x8000 rather than ORing it in. This loses nothing, because
     * every 0xc000-based mask tested in executeBindings contains 0x8000, so every gated block runs
     * anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, including a refresh from invalidateAll or setPlayerModel that
     * executeBindings has not yet consumed.
     */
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
     * Only variable id 40 is accepted and any other id returns false. Because of the cast, a value
     * for id 40 that is not a PlayerModel throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 40: id of the playerModel variable
        if (40 == variableId) {
            setPlayerModel((PlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Flags 0x4000, which every gating mask contains, so the next pass re-reads all model parts
     * and rewrites every bound view. A null model is allowed: all flag-driven views bind as GONE
     * except the title bar, which shows because isFullScreen then reads as false.
     */
    @Override
    public void setPlayerModel(@Nullable PlayerModel PlayerModel) {
        this.mPlayerModel = PlayerModel;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        // Tells listeners on this binding that property 40 changed, then requests the rebind that
        // applies the new model.
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    /**
     * Called when a registered observable fires. localFieldId is the slot number given to
     * updateRegistration, and a true return makes the base class schedule a rebind. Example:
     * isFullScreen.set(true) arrives as slot 3, ORs in 0x8 and returns true.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerModelSupportSpeakingTip((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePlayerModelPageLoadingVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangePlayerModelMediaInfoVisible((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePlayerModelIsFullScreen((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangePlayerModelIsRetryVisible((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangePlayerModelLeftTitle((ObservableField<String>) object, fieldId);
            case 6 :
                return onChangePlayerModelTitle((ObservableField<String>) object, fieldId);
            case 7 :
                return onChangePlayerModelRecordingViewVisible((ObservableBoolean) object, fieldId);
            case 8 :
                return onChangePlayerModelControlBarMicrophoneEnabled((ObservableBoolean) object, fieldId);
            case 9 :
                return onChangePlayerModelIsPTZGuideVisible((ObservableBoolean) object, fieldId);
            case 10 :
                return onChangePlayerModelIsToastVisible((ObservableBoolean) object, fieldId);
            case 11 :
                return onChangePlayerModelVideoLoadingVisible((ObservableBoolean) object, fieldId);
            case 12 :
                return onChangePlayerModelIsVideoViewResizeEnabled((ObservableBoolean) object, fieldId);
            case 13 :
                return onChangePlayerModelToastMessage((ObservableField<String>) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    /**
     * Each handler reacts only to fieldId 0, the id an ObservableBoolean or ObservableField sends
     * when its value is set, and ignores every other id. Slot n maps to bit 1 << n, so slot 0 maps
     * to 0x1.
     */
    private boolean onChangePlayerModelSupportSpeakingTip(ObservableBoolean PlayerModelSupportSpeakingTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelPageLoadingVisible(ObservableBoolean PlayerModelPageLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelMediaInfoVisible(ObservableBoolean PlayerModelMediaInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsFullScreen(ObservableBoolean PlayerModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsRetryVisible(ObservableBoolean PlayerModelIsRetryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Text observables follow the same pattern. Slot 5 sets 0x20, which only the left-title read
     * and its setLeftText write test.
     */
    private boolean onChangePlayerModelLeftTitle(ObservableField<String> PlayerModelLeftTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelTitle(ObservableField<String> PlayerModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelRecordingViewVisible(ObservableBoolean PlayerModelRecordingViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelControlBarMicrophoneEnabled(ObservableBoolean PlayerModelControlBarMicrophoneEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsPTZGuideVisible(ObservableBoolean PlayerModelIsPTZGuideVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelIsToastVisible(ObservableBoolean PlayerModelIsToastVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePlayerModelVideoLoadingVisible(ObservableBoolean PlayerModelVideoLoadingVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 12 sets 0x1000. The 0xd000 mask that tests it drives only mboundView13's visibility.
     */
    private boolean onChangePlayerModelIsVideoViewResizeEnabled(ObservableBoolean PlayerModelIsVideoViewResizeEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 13 sets 0x2000. It is tested only by the 0xe000 mask, which reads toastMessage and sets
     * txtMessage's text.
     */
    private boolean onChangePlayerModelToastMessage(ObservableField<String> PlayerModelToastMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works in three stages: compute each value whose mask matches the snapshot, resolve values
     * that depend on a condition branch, then write to views under the same masks. A view is
     * therefore touched only when something it depends on changed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change that fires while this pass
        // runs sets a fresh bit and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so every block in this pass uses the same model reference.
        PlayerModel playerModel = mPlayerModel;
        ControlBarModel playerModelControlBar = null;
        RecordingViewModel playerModelRecordingView = null;
        VideoLoadingViewModel playerModelVideoLoading = null;
        MediaInfoViewModel playerModelMediaInfo = null;
        OSDViewModel playerModelOsd = null;
        ObservableBoolean playerModelIsFullScreen = null;
        // These defaults stand for a null model or a null observable: false for booleans and null
        // for strings. The ints start at 0, which equals View.VISIBLE, but each int is written to
        // a view only under the same mask that computed it.
        boolean playerModelIsFullScreenGet = false;
        boolean playerModelIsFullScreenNot = false;
        boolean playerModelIsPTZGuideVisibleGet = false;
        boolean playerModelControlBarMicrophoneEnabledGet = false;
        boolean playerModelSupportSpeakingTipGet = false;
        int playerModelIsFullScreenViewGONEViewVISIBLE = 0;
        int playerModelIsFullScreenLayoutBelowId = 0;
        int playerModelIsRetryVisibleViewVISIBLEViewGONE = 0;
        int playerModelVideoLoadingVisibleViewVISIBLEViewGONE = 0;
        int playerModelPageLoadingVisibleViewVISIBLEViewGONE = 0;
        int playerModelIsToastVisibleViewVISIBLEViewGONE = 0;
        int playerModelIsVideoViewResizeEnabledViewVISIBLEViewGONE = 0;
        int playerModelMediaInfoVisibleViewVISIBLEViewGONE = 0;
        int playerModelRecordingViewVisibleViewVISIBLEViewGONE = 0;
        int speakingTipViewVISIBLEViewGONE = 0;
        int ptzGuideViewVISIBLEViewGONE = 0;
        String playerModelLeftTitleGet = null;
        String playerModelTitleGet = null;
        String playerModelToastMessageGet = null;

        // 0xffff covers slots 0 to 13 plus the two refresh bits. If none of them is set, no model
        // value is read in this stage.
        if ((dirtyFlags & 0xffffL) != 0) {

            // Runs for a mediaInfo.visible change (0x4) or a model refresh (0xc000). The mediaInfo
            // sub-model read here is also what the panel's setModel receives on a refresh.
            if ((dirtyFlags & 0xc004L) != 0) {
                    ObservableBoolean playerModelMediaInfoVisible = null;
                    boolean playerModelMediaInfoVisibleGet = false;
                    if (playerModel != null) {
                        // read PlayerModel.mediaInfo
                        playerModelMediaInfo = playerModel.mediaInfo;
                    }
                    if (playerModelMediaInfo != null) {
                        // read PlayerModel.mediaInfo.visible
                        playerModelMediaInfoVisible = playerModelMediaInfo.visible;
                    }
                    // Points slot 2's listener at the current observable, so if mediaInfo or its
                    // visible field was replaced, the old observable stops being watched.
                    updateRegistration(2, playerModelMediaInfoVisible);

                    if (playerModelMediaInfoVisible != null) {
                        // read PlayerModel.mediaInfo.visible.get()
                        playerModelMediaInfoVisibleGet = playerModelMediaInfoVisible.get();
                    }
                if((dirtyFlags & 0xc004L) != 0) {
                    if(playerModelMediaInfoVisibleGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }

                    // read PlayerModel.mediaInfo.visible.get() ? View.VISIBLE : View.GONE
                    playerModelMediaInfoVisibleViewVISIBLEViewGONE = ((playerModelMediaInfoVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Derives three values from isFullScreen: its negation for the alignment calls, GONE
            // or VISIBLE for the title bar, and the layout-below anchor. Example: false gives a
            // negation of true, a VISIBLE title bar and R.id.media_player_root as the anchor.
            if ((dirtyFlags & 0xc008L) != 0) {
                    if (playerModel != null) {
                        // read PlayerModel.isFullScreen
                        playerModelIsFullScreen = playerModel.isFullScreen;
                    }
                    updateRegistration(3, playerModelIsFullScreen);

                    if (playerModelIsFullScreen != null) {
                        // read PlayerModel.isFullScreen.get()
                        playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                    }
                if((dirtyFlags & 0xc008L) != 0) {
                    if(playerModelIsFullScreenGet) {
                            dirtyFlags |= 0x8000000L;
                            dirtyFlags |= 0x80000000L;
                            dirtyFlags |= 0x20000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                            dirtyFlags |= 0x40000000L;
                            dirtyFlags |= 0x10000000000L;
                    }
                }

                    // read !PlayerModel.isFullScreen.get()
                    playerModelIsFullScreenNot = !playerModelIsFullScreenGet;
                    // read PlayerModel.isFullScreen.get() ? View.GONE : View.VISIBLE
                    playerModelIsFullScreenViewGONEViewVISIBLE = ((playerModelIsFullScreenGet) ? (View.GONE) : (View.VISIBLE));
                    // read PlayerModel.isFullScreen.get() ? 0 : @id/media_player_root
                    playerModelIsFullScreenLayoutBelowId = ((playerModelIsFullScreenGet) ? (0) : (R.id.media_player_root));
            }
            // isRetryVisible drives only retryView's visibility; a null model or observable leaves
            // the view GONE.
            if ((dirtyFlags & 0xc010L) != 0) {
                    ObservableBoolean playerModelIsRetryVisible = null;
                    boolean playerModelIsRetryVisibleGet = false;
                    if (playerModel != null) {
                        // read PlayerModel.isRetryVisible
                        playerModelIsRetryVisible = playerModel.isRetryVisible;
                    }
                    updateRegistration(4, playerModelIsRetryVisible);

                    if (playerModelIsRetryVisible != null) {
                        // read PlayerModel.isRetryVisible.get()
                        playerModelIsRetryVisibleGet = playerModelIsRetryVisible.get();
                    }
                if((dirtyFlags & 0xc010L) != 0) {
                    if(playerModelIsRetryVisibleGet) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }

                    // read PlayerModel.isRetryVisible.get() ? View.VISIBLE : View.GONE
                    playerModelIsRetryVisibleViewVISIBLEViewGONE = ((playerModelIsRetryVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Reads the videoLoading sub-model. On a model refresh, this sub-model is also what
            // videoLoading.setModel receives.
            if ((dirtyFlags & 0xc800L) != 0) {
                    ObservableBoolean playerModelVideoLoadingVisible = null;
                    boolean playerModelVideoLoadingVisibleGet = false;
                    if (playerModel != null) {
                        // read PlayerModel.videoLoading
                        playerModelVideoLoading = playerModel.videoLoading;
                    }
                    if (playerModelVideoLoading != null) {
                        // read PlayerModel.videoLoading.visible
                        playerModelVideoLoadingVisible = playerModelVideoLoading.visible;
                    }
                    updateRegistration(11, playerModelVideoLoadingVisible);

                    if (playerModelVideoLoadingVisible != null) {
                        // read PlayerModel.videoLoading.visible.get()
                        playerModelVideoLoadingVisibleGet = playerModelVideoLoadingVisible.get();
                    }
                if((dirtyFlags & 0xc800L) != 0) {
                    if(playerModelVideoLoadingVisibleGet) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }

                    // read PlayerModel.videoLoading.visible.get() ? View.VISIBLE : View.GONE
                    playerModelVideoLoadingVisibleViewVISIBLEViewGONE = ((playerModelVideoLoadingVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Text needs no branch flags: the string is passed on as it is, null included.
            if ((dirtyFlags & 0xc020L) != 0) {
                    ObservableField<String> playerModelLeftTitle = null;
                    if (playerModel != null) {
                        // read PlayerModel.leftTitle
                        playerModelLeftTitle = playerModel.leftTitle;
                    }
                    updateRegistration(5, playerModelLeftTitle);

                    if (playerModelLeftTitle != null) {
                        // read PlayerModel.leftTitle.get()
                        playerModelLeftTitleGet = playerModelLeftTitle.get();
                    }
            }
            // Runs for slot 8 (microphone), slot 0 (supportSpeakingTip) or a refresh. A change to
            // supportSpeakingTip alone still comes through here, because the tip's visibility
            // needs the microphone value first.
            if ((dirtyFlags & 0xc101L) != 0) {
                    ObservableBoolean playerModelControlBarMicrophoneEnabled = null;
                    if (playerModel != null) {
                        // read PlayerModel.controlBar
                        playerModelControlBar = playerModel.controlBar;
                    }
                    if (playerModelControlBar != null) {
                        // read PlayerModel.controlBar.microphoneEnabled
                        playerModelControlBarMicrophoneEnabled = playerModelControlBar.microphoneEnabled;
                    }
                    updateRegistration(8, playerModelControlBarMicrophoneEnabled);

                    if (playerModelControlBarMicrophoneEnabled != null) {
                        // read PlayerModel.controlBar.microphoneEnabled.get()
                        playerModelControlBarMicrophoneEnabledGet = playerModelControlBarMicrophoneEnabled.get();
                    }
                if((dirtyFlags & 0xc101L) != 0) {
                    // Recording the true branch in 0x20000000 is what lets the next stage read
                    // supportSpeakingTip. When the microphone is off, that value is neither read
                    // nor registered in this pass.
                    if(playerModelControlBarMicrophoneEnabledGet) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc040L) != 0) {
                    ObservableField<String> playerModelTitle = null;
                    if (playerModel != null) {
                        // read PlayerModel.title
                        playerModelTitle = playerModel.title;
                    }
                    updateRegistration(6, playerModelTitle);

                    if (playerModelTitle != null) {
                        // read PlayerModel.title.get()
                        playerModelTitleGet = playerModelTitle.get();
                    }
            }
            // Runs when isPTZGuideVisible (0x200) or isFullScreen (0x8) changes, because the
            // guide's visibility depends on both.
            if ((dirtyFlags & 0xc208L) != 0) {
                    ObservableBoolean playerModelIsPTZGuideVisible = null;
                    if (playerModel != null) {
                        // read PlayerModel.isPTZGuideVisible
                        playerModelIsPTZGuideVisible = playerModel.isPTZGuideVisible;
                    }
                    updateRegistration(9, playerModelIsPTZGuideVisible);

                    if (playerModelIsPTZGuideVisible != null) {
                        // read PlayerModel.isPTZGuideVisible.get()
                        playerModelIsPTZGuideVisibleGet = playerModelIsPTZGuideVisible.get();
                    }
                if((dirtyFlags & 0xc208L) != 0) {
                    // The true branch sets 0x80000000000, which triggers the isFullScreen read in
                    // the next stage. When the guide is not requested, full screen does not matter
                    // and is not read there.
                    if(playerModelIsPTZGuideVisibleGet) {
                            dirtyFlags |= 0x80000000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000000000L;
                    }
                }
            }
            // pageLoading.visible decides only mboundView11's visibility.
            if ((dirtyFlags & 0xc002L) != 0) {
                    PageLoadingViewModel playerModelPageLoading = null;
                    ObservableBoolean playerModelPageLoadingVisible = null;
                    boolean playerModelPageLoadingVisibleGet = false;
                    if (playerModel != null) {
                        // read PlayerModel.pageLoading
                        playerModelPageLoading = playerModel.pageLoading;
                    }
                    if (playerModelPageLoading != null) {
                        // read PlayerModel.pageLoading.visible
                        playerModelPageLoadingVisible = playerModelPageLoading.visible;
                    }
                    updateRegistration(1, playerModelPageLoadingVisible);

                    if (playerModelPageLoadingVisible != null) {
                        // read PlayerModel.pageLoading.visible.get()
                        playerModelPageLoadingVisibleGet = playerModelPageLoadingVisible.get();
                    }
                if((dirtyFlags & 0xc002L) != 0) {
                    if(playerModelPageLoadingVisibleGet) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }

                    // read PlayerModel.pageLoading.visible.get() ? View.VISIBLE : View.GONE
                    playerModelPageLoadingVisibleViewVISIBLEViewGONE = ((playerModelPageLoadingVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // Only visibility is computed here; the toast text comes from a separate slot and
            // mask.
            if ((dirtyFlags & 0xc400L) != 0) {
                    ObservableBoolean playerModelIsToastVisible = null;
                    boolean playerModelIsToastVisibleGet = false;
                    if (playerModel != null) {
                        // read PlayerModel.isToastVisible
                        playerModelIsToastVisible = playerModel.isToastVisible;
                    }
                    updateRegistration(10, playerModelIsToastVisible);

                    if (playerModelIsToastVisible != null) {
                        // read PlayerModel.isToastVisible.get()
                        playerModelIsToastVisibleGet = playerModelIsToastVisible.get();
                    }
                if((dirtyFlags & 0xc400L) != 0) {
                    if(playerModelIsToastVisibleGet) {
                            dirtyFlags |= 0x800000000L;
                    }
                    else {
                            dirtyFlags |= 0x400000000L;
                    }
                }

                    // read PlayerModel.isToastVisible.get() ? View.VISIBLE : View.GONE
                    playerModelIsToastVisibleViewVISIBLEViewGONE = ((playerModelIsToastVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
            // osd is a plain field with no observable slot, so it is read only on a model refresh.
            // Replacing osd, controlBar, mediaInfo, recordingView or videoLoading on the model
            // later reaches the child views' setModel only after setPlayerModel or invalidateAll.
            if ((dirtyFlags & 0xc000L) != 0) {
                    if (playerModel != null) {
                        // read PlayerModel.osd
                        playerModelOsd = playerModel.osd;
                    }
            }
            // isVideoViewResizeEnabled decides mboundView13's visibility; a null model leaves the
            // container GONE.
            if ((dirtyFlags & 0xd000L) != 0) {
                    ObservableBoolean playerModelIsVideoViewResizeEnabled = null;
                    boolean playerModelIsVideoViewResizeEnabledGet = false;
                    if (playerModel != null) {
                        // read PlayerModel.isVideoViewResizeEnabled
                        playerModelIsVideoViewResizeEnabled = playerModel.isVideoViewResizeEnabled;
                    }
                    updateRegistration(12, playerModelIsVideoViewResizeEnabled);

                    if (playerModelIsVideoViewResizeEnabled != null) {
                        // read PlayerModel.isVideoViewResizeEnabled.get()
                        playerModelIsVideoViewResizeEnabledGet = playerModelIsVideoViewResizeEnabled.get();
                    }
                if((dirtyFlags & 0xd000L) != 0) {
                    if(playerModelIsVideoViewResizeEnabledGet) {
                            dirtyFlags |= 0x2000000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000000L;
                    }
                }

                    // read PlayerModel.isVideoViewResizeEnabled.get() ? View.VISIBLE : View.GONE
                    playerModelIsVideoViewResizeEnabledViewVISIBLEViewGONE = ((playerModelIsVideoViewResizeEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The 0xe000 mask means a toast text change never re-reads the toast visibility flag.
            if ((dirtyFlags & 0xe000L) != 0) {
                    ObservableField<String> playerModelToastMessage = null;
                    if (playerModel != null) {
                        // read PlayerModel.toastMessage
                        playerModelToastMessage = playerModel.toastMessage;
                    }
                    updateRegistration(13, playerModelToastMessage);

                    if (playerModelToastMessage != null) {
                        // read PlayerModel.toastMessage.get()
                        playerModelToastMessageGet = playerModelToastMessage.get();
                    }
            }
            // Reads the recordingView sub-model, which also feeds
            // mediaPlayerRecordingView.setModel on a refresh.
            if ((dirtyFlags & 0xc080L) != 0) {
                    ObservableBoolean playerModelRecordingViewVisible = null;
                    boolean playerModelRecordingViewVisibleGet = false;
                    if (playerModel != null) {
                        // read PlayerModel.recordingView
                        playerModelRecordingView = playerModel.recordingView;
                    }
                    if (playerModelRecordingView != null) {
                        // read PlayerModel.recordingView.visible
                        playerModelRecordingViewVisible = playerModelRecordingView.visible;
                    }
                    updateRegistration(7, playerModelRecordingViewVisible);

                    if (playerModelRecordingViewVisible != null) {
                        // read PlayerModel.recordingView.visible.get()
                        playerModelRecordingViewVisibleGet = playerModelRecordingViewVisible.get();
                    }
                if((dirtyFlags & 0xc080L) != 0) {
                    if(playerModelRecordingViewVisibleGet) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    // read PlayerModel.recordingView.visible.get() ? View.VISIBLE : View.GONE
                    playerModelRecordingViewVisibleViewVISIBLEViewGONE = ((playerModelRecordingViewVisibleGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x20000000L) != 0) {
                // Reached only when the microphone branch was true, so supportSpeakingTip is read
                // and its slot 0 listener updated only in that case; otherwise the value keeps its
                // false default.
                ObservableBoolean playerModelSupportSpeakingTip = null;
                if (playerModel != null) {
                    // read PlayerModel.supportSpeakingTip
                    playerModelSupportSpeakingTip = playerModel.supportSpeakingTip;
                }
                updateRegistration(0, playerModelSupportSpeakingTip);

                if (playerModelSupportSpeakingTip != null) {
                    // read PlayerModel.supportSpeakingTip.get()
                    playerModelSupportSpeakingTipGet = playerModelSupportSpeakingTip.get();
                }
        }
        // Reached only when the guide is requested. isFullScreen may not have been read in the
        // first stage, for example when only 0x200 was dirty, so it is read and registered here;
        // when the first stage did read it, this repeats the same read.
        if ((dirtyFlags & 0x80000000000L) != 0) {
                if (playerModel != null) {
                    // read PlayerModel.isFullScreen
                    playerModelIsFullScreen = playerModel.isFullScreen;
                }
                updateRegistration(3, playerModelIsFullScreen);

                if (playerModelIsFullScreen != null) {
                    // read PlayerModel.isFullScreen.get()
                    playerModelIsFullScreenGet = playerModelIsFullScreen.get();
                }
            if((dirtyFlags & 0xc008L) != 0) {
                if(playerModelIsFullScreenGet) {
                        dirtyFlags |= 0x8000000L;
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x20000000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x10000000000L;
                }
            }
        }

        // Example: microphone true and tip supported gives VISIBLE, while microphone false
        // short-circuits to false and GONE without consulting the tip.
        if ((dirtyFlags & 0xc101L) != 0) {
                // the speaking tip shows only while the microphone is enabled and the tip is supported
                boolean speakingTipVisible = ((playerModelControlBarMicrophoneEnabledGet) ? (playerModelSupportSpeakingTipGet) : (false));
            if((dirtyFlags & 0xc101L) != 0) {
                if(speakingTipVisible) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                speakingTipViewVISIBLEViewGONE = ((speakingTipVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // Example: guide requested but not full screen gives false, so the guide stays GONE until
        // isFullScreen turns true, which fires slot 3 and reruns this mask through its 0x8 bit.
        if ((dirtyFlags & 0xc208L) != 0) {
                // the PTZ guide shows only while it is requested and the player is full screen
                boolean ptzGuideVisible = ((playerModelIsPTZGuideVisibleGet) ? (playerModelIsFullScreenGet) : (false));
            if((dirtyFlags & 0xc208L) != 0) {
                if(ptzGuideVisible) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                ptzGuideViewVISIBLEViewGONE = ((ptzGuideVisible) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xc008L) != 0) {
            // Each pair of calls gets opposite flags: the right and vertical setters get
            // isFullScreen, the bottom and horizontal setters get its negation, so only one pair
            // is switched on at a time.
            NvCommonBindingUtils.setAlignParentRight(this.controlBar, playerModelIsFullScreenGet);
            NvCommonBindingUtils.setAlignParentBottom(this.controlBar, playerModelIsFullScreenNot);
            NvCommonBindingUtils.setCenterHorizontal(this.controlBar, playerModelIsFullScreenNot);
            NvCommonBindingUtils.setCenterVertical(this.controlBar, playerModelIsFullScreenGet);
            // Vertical in full screen, horizontal otherwise.
            this.mboundView13.setOrientation(((playerModelIsFullScreenGet) ? (LinearLayout.VERTICAL) : (LinearLayout.HORIZONTAL)));
            // The speaking tip gets the same bottom flag as the control bar, true only outside
            // full screen.
            NvCommonBindingUtils.setAlignParentBottom(this.mboundView6, playerModelIsFullScreenNot);
            // Outside full screen, pluginPanel gets media_player_root as its layout-below anchor
            // and a false bottom flag; in full screen it gets 0 as the anchor and a true bottom
            // flag.
            NvCommonBindingUtils.setLayoutBelow(this.pluginPanel, playerModelIsFullScreenLayoutBelowId);
            NvCommonBindingUtils.setAlignParentBottom(this.pluginPanel, playerModelIsFullScreenGet);
            this.titleBar.setVisibility(playerModelIsFullScreenViewGONEViewVISIBLE);
        }
        // Child views get their sub-models only on a model refresh. Each sub-model local was
        // filled by a first-stage block whose mask also contains 0xc000, so none of them is still
        // at its null default here unless the model holds null.
        if ((dirtyFlags & 0xc000L) != 0) {
            this.controlBar.setModel(playerModelControlBar);
            this.mediaInfoPanel.setModel(playerModelMediaInfo);
            this.mediaPlayerRecordingView.setModel(playerModelRecordingView);
            this.osdView.setModel(playerModelOsd);
            this.videoLoading.setModel(playerModelVideoLoading);
        }
        if ((dirtyFlags & 0xc002L) != 0) {
            // Example of the pattern below: pageLoading.visible.set(false) sets 0x2, the 0xc002
            // block computes GONE, and this is the only view write that runs.
            this.mboundView11.setVisibility(playerModelPageLoadingVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd000L) != 0) {
            // mboundView13's orientation is set in the full-screen writes; its visibility is set
            // here from isVideoViewResizeEnabled.
            this.mboundView13.setVisibility(playerModelIsVideoViewResizeEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc101L) != 0) {
            this.mboundView6.setVisibility(speakingTipViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc208L) != 0) {
            this.mboundView8.setVisibility(ptzGuideViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc004L) != 0) {
            this.mediaInfoPanel.setVisibility(playerModelMediaInfoVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc080L) != 0) {
            this.mediaPlayerRecordingView.setVisibility(playerModelRecordingViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc010L) != 0) {
            this.retryView.setVisibility(playerModelIsRetryVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc020L) != 0) {
            this.titleBar.setLeftText(playerModelLeftTitleGet);
        }
        if ((dirtyFlags & 0xc040L) != 0) {
            this.titleBar.setTitleText(playerModelTitleGet);
        }
        if ((dirtyFlags & 0xe000L) != 0) {
            // txtMessage's text and visibility are driven by separate slots, 13 and 10, so
            // changing the message does not re-evaluate visibility.
            TextViewBindingAdapter.setText(this.txtMessage, playerModelToastMessageGet);
        }
        if ((dirtyFlags & 0xc400L) != 0) {
            this.txtMessage.setVisibility(playerModelIsToastVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc800L) != 0) {
            // A null model or null videoLoading sub-model leaves the loading view GONE.
            this.videoLoading.setVisibility(playerModelVideoLoadingVisibleViewVISIBLEViewGONE);
        }
    }
}
