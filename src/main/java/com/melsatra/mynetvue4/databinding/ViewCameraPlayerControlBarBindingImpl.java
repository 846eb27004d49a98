/*
 * Binds a twelve-view player control bar to a control-bar model and a presenter. The model's eight
 * observable values become visibility, icons, label colours, margins, padding and panel layout,
 * and nine button clicks become presenter calls. A change never touches views directly: a setter
 * or observable callback sets a bit in a dirty-flag word under the object lock and requests a
 * rebind. executeBindings later snapshots and clears that word, re-reads only the values whose
 * bits are set, and pushes them to the views. Bits 0x1 to 0x80 stand for observables 0 to 7, 0x100
 * for the presenter, 0x200 for the model and 0x400 for a full refresh.
 */
package com.melsatra.mynetvue4.databinding;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;

/**
 * The superclass holds the twelve view fields and the mModel and mPresenter variables. This class
 * adds the click listeners, the dirty-bit tracking that decides which views to update, and the
 * mapping from a click source id to a presenter action.
 */
public class ViewCameraPlayerControlBarBindingImpl extends ViewCameraPlayerControlBarBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * This layout has no included layouts and no views found only by id, so both tables stay null
     * and mapBindings locates all twelve views by their binding tags alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final android.view.View.OnClickListener mCallback100;
    /**
     * Each button gets its own listener carrying a source id from 1 to 9, which
     * _internalCallbackOnClick switches on. The number in a field name is not its source id:
     * mCallback99 carries id 1 and is attached to btnStreamMode.
     */
    private final android.view.View.OnClickListener mCallback101;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback99;
    private final android.view.View.OnClickListener mCallback105;
    private final android.view.View.OnClickListener mCallback102;
    private final android.view.View.OnClickListener mCallback103;

    public ViewCameraPlayerControlBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and fills a 12-slot array, which the private
        // constructor casts to the declared view types. The slot order must match the tags in the
        // layout, or the casts fail or wire the wrong views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerControlBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 passed up is the number of observable slots this binding can watch, matching
        // localFieldId 0 to 7 in onFieldChange and the ids given to updateRegistration.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The tags served only as markers for mapBindings; clearing them leaves every bound view
        // with a null tag for the rest of the app.
        this.btnAudio.setTag(null);
        this.btnCapture.setTag(null);
        this.btnRecord.setTag(null);
        this.btnScreenMode.setTag(null);
        this.btnStreamMode.setTag(null);
        this.btnStreamModeAuto.setTag(null);
        this.btnStreamModeCancel.setTag(null);
        this.btnStreamModeHd.setTag(null);
        this.btnStreamModeSd.setTag(null);
        this.cameraPlayerControlBarView.setTag(null);
        this.originPanel.setTag(null);
        this.streamModePanel.setTag(null);
        // Stores this binding on the root view so the binding can be looked up again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback100 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Source ids run 1 to 9 in this order: 1 stream mode, 2 audio, 3 capture, 4 record, 5
        // screen mode, 6 HD, 7 SD, 8 AUTO, 9 cancel.
        mCallback101 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback106 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 8);
        mCallback107 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 9);
        mCallback104 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 6);
        mCallback99 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback105 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 7);
        mCallback102 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback103 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 5);
        // invalidateAll runs last, so all view fields and listeners exist before the first pass is
        // scheduled. That first pass is a full refresh, which both computes every view property
        // and attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced. That loses nothing,
                // because every mask tested in executeBindings contains 0x400; a refresh
                // recomputes all view properties and re-attaches the listeners without marking
                // each observable separately.
                mDirtyFlags = 0x400L;
                mDirtyFlags_1 = 0x0L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Both words are read under the same lock the writers use. The result is true from the
            // moment any change is marked until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
            if (mDirtyFlags_1 != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, telling the caller the value was
        // ignored. A value of the wrong type for id 42 or 31 fails at the cast with
        // ClassCastException.
        boolean variableSet = true;
        // 42: presenter, 31: model
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.view.ControlBar) variable);
        }
        else if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.view.ControlBar Presenter) {
        // Bit 0x100 appears in none of the masks in executeBindings, so a new presenter causes no
        // view updates. Click handlers see the new presenter because they read mPresenter each
        // time they fire.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        // The binding is itself observable, so this tells anyone watching it that variable 42
        // changed, separately from the rebind request that follows.
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel Model) {
        // Bit 0x200 is in every per-value mask (0x601 through 0x680), so the next pass re-reads
        // all eight observables from the new model and moves the change registrations onto them. A
        // null model yields the defaults: all booleans false, text null and no quality selected.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered observable reports a change. localFieldId is the slot that
        // executeBindings passed to updateRegistration; for example, slot 3 is model.isFullScreen.
        // Returning true asks for a rebind, and an unknown slot returns false so nothing is
        // scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRecordingEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelIsAudioOpen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelCaptureSnapshotEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelStreamModeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelMediaQualityText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelSubMenuVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 7 :
                return onChangeModelMediaQuality((androidx.databinding.ObservableField<com.melsatra.client.packet.camera.cmd.ENvMediaQuality>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRecordingEnabled(androidx.databinding.ObservableBoolean ModelRecordingEnabled, int fieldId) {
        // A fieldId of 0 means the whole observable changed, which is how ObservableBoolean and
        // ObservableField report set(); other property ids are ignored. Example:
        // model.recordingEnabled.set(true) marks 0x1, so the next pass runs only the 0x601 block
        // and the record-visibility update.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsAudioOpen(androidx.databinding.ObservableBoolean ModelIsAudioOpen, int fieldId) {
        // Marks 0x2, which drives only the audio icon choice and the setImageDrawable call on
        // btnAudio.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCaptureSnapshotEnabled(androidx.databinding.ObservableBoolean ModelCaptureSnapshotEnabled, int fieldId) {
        // Marks 0x4, which drives only btnCapture's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        // Marks 0x8, which drives the largest block: one full-screen change recomputes the
        // screen-mode icon, panel gravity and orientation, and about two dozen margins and
        // paddings.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStreamModeVisible(androidx.databinding.ObservableBoolean ModelStreamModeVisible, int fieldId) {
        // Marks 0x10, which drives only btnStreamMode's visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMediaQualityText(androidx.databinding.ObservableField<java.lang.String> ModelMediaQualityText, int fieldId) {
        // Marks 0x20, which drives only the text shown on btnStreamMode.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubMenuVisible(androidx.databinding.ObservableBoolean ModelSubMenuVisible, int fieldId) {
        // Marks 0x40, which drives only the visibility swap between originPanel and
        // streamModePanel.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMediaQuality(androidx.databinding.ObservableField<com.melsatra.client.packet.camera.cmd.ENvMediaQuality> ModelMediaQuality, int fieldId) {
        // Marks 0x80, which drives the three quality-label text colours.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
            mDirtyFlags_1 = 0;
        }
        // Reads each field once into a local, so the whole pass works with one model even if
        // setModel runs on another thread meanwhile.
        com.melsatra.mynetvue4.ui.device.player.view.ControlBar presenter = mPresenter;
        ControlBarModel model = mModel;
        // These defaults never reach a view when their block is skipped. Each view update below is
        // guarded by the same mask as the block that computes its value.
        int recordVisibility = 0;
        Drawable audioDrawable = null;
        int captureVisibility = 0;
        int panelOrientation = 0;
        int panelGravity = 0;
        Drawable screenModeDrawable = null;
        float recordMarginVertical = 0.0F;
        float recordMarginHorizontal = 0.0F;
        float captureMarginVertical = 0.0F;
        float captureMarginHorizontal = 0.0F;
        float audioMarginVertical = 0.0F;
        float audioMarginHorizontal = 0.0F;
        float screenModeMarginStart = 0.0F;
        float screenModeMarginTop = 0.0F;
        float streamModeMarginEnd = 0.0F;
        float streamModeMarginBottom = 0.0F;
        float streamModeAutoMarginVertical = 0.0F;
        float streamModeAutoMarginHorizontal = 0.0F;
        float streamModeCancelMarginStart = 0.0F;
        float streamModeCancelMarginTop = 0.0F;
        float streamModeHdMarginEnd = 0.0F;
        float streamModeHdMarginBottom = 0.0F;
        float streamModeSdMarginVertical = 0.0F;
        float streamModeSdMarginHorizontal = 0.0F;
        float originPanelPaddingHorizontal = 0.0F;
        float originPanelPaddingVertical = 0.0F;
        float streamModePanelPaddingHorizontal = 0.0F;
        float streamModePanelPaddingVertical = 0.0F;
        int streamModeVisibility = 0;
        java.lang.String modelMediaQualityText = null;
        int originPanelVisibility = 0;
        int streamModePanelVisibility = 0;
        int streamModeAutoColor = 0;
        int streamModeHdColor = 0;
        int streamModeSdColor = 0;

        // 0x6ff is the union of the eight value bits (0xff), the model bit 0x200 and the refresh
        // bit 0x400. A presenter-only change (0x100) skips every computation here.
        if ((dirtyFlags & 0x6ffL) != 0) {

            // Each block's mask is its own value bit plus 0x600; for example, 0x601 runs on a
            // recordingEnabled change, a new model or a full refresh. Registering on each run
            // keeps the listener on whatever ObservableBoolean the current model holds, and
            // passing null drops the old registration.
            if ((dirtyFlags & 0x601L) != 0) {
                ObservableBoolean modelRecordingEnabled = null;
                if (model != null) {
                    // read model.recordingEnabled
                    modelRecordingEnabled = model.recordingEnabled;
                }
                updateRegistration(0, modelRecordingEnabled);

                boolean recordingEnabled = false;
                if (modelRecordingEnabled != null) {
                    // read model.recordingEnabled.get()
                    recordingEnabled = modelRecordingEnabled.get();
                }
                dirtyFlags |= recordingEnabled ? 0x10000000L : 0x8000000L;
                // GONE rather than INVISIBLE, so a hidden record button takes no space in the bar.
                recordVisibility = recordingEnabled ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x602L) != 0) {
                ObservableBoolean modelIsAudioOpen = null;
                if (model != null) {
                    // read model.isAudioOpen
                    modelIsAudioOpen = model.isAudioOpen;
                }
                updateRegistration(1, modelIsAudioOpen);

                boolean isAudioOpen = false;
                if (modelIsAudioOpen != null) {
                    // read model.isAudioOpen.get()
                    isAudioOpen = modelIsAudioOpen.get();
                }
                dirtyFlags |= isAudioOpen ? 0x100000000000L : 0x80000000000L;
                // Loaded through AppCompatResources with the button's own context. An open channel
                // shows the _audio drawable; a closed channel or a missing model shows _audio_off.
                if (isAudioOpen) {
                    audioDrawable = AppCompatResources.getDrawable(btnAudio.getContext(), R.drawable.nv_v5_player_control_bar_item_audio);
                } else {
                    audioDrawable = AppCompatResources.getDrawable(btnAudio.getContext(), R.drawable.nv_v5_player_control_bar_item_audio_off);
                }
            }

            if ((dirtyFlags & 0x604L) != 0) {
                ObservableBoolean modelCaptureSnapshotEnabled = null;
                if (model != null) {
                    // read model.captureSnapshotEnabled
                    modelCaptureSnapshotEnabled = model.captureSnapshotEnabled;
                }
                updateRegistration(2, modelCaptureSnapshotEnabled);

                boolean captureSnapshotEnabled = false;
                if (modelCaptureSnapshotEnabled != null) {
                    // read model.captureSnapshotEnabled.get()
                    captureSnapshotEnabled = modelCaptureSnapshotEnabled.get();
                }
                dirtyFlags |= captureSnapshotEnabled ? 0x4000000000000L : 0x2000000000000L;
                captureVisibility = captureSnapshotEnabled ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x608L) != 0) {
                ObservableBoolean modelIsFullScreen = null;
                if (model != null) {
                    // read model.isFullScreen
                    modelIsFullScreen = model.isFullScreen;
                }
                updateRegistration(3, modelIsFullScreen);

                boolean isFullScreen = false;
                if (modelIsFullScreen != null) {
                    // read model.isFullScreen.get()
                    isFullScreen = modelIsFullScreen.get();
                }
                if (isFullScreen) {
                    dirtyFlags = dirtyFlags | 0x1000L | 0x10000L | 0x40000L | 0x400000L | 0x1000000L | 0x4000000L
                            | 0x40000000L | 0x100000000L | 0x1000000000L | 0x4000000000L | 0x10000000000L
                            | 0x40000000000L | 0x400000000000L | 0x10000000000000L | 0x40000000000000L
                            | 0x100000000000000L | 0x400000000000000L | 0x1000000000000000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x800L | 0x8000L | 0x20000L | 0x200000L | 0x800000L | 0x2000000L
                            | 0x20000000L | 0x80000000L | 0x800000000L | 0x2000000000L | 0x8000000000L
                            | 0x20000000000L | 0x200000000000L | 0x8000000000000L | 0x20000000000000L
                            | 0x80000000000000L | 0x200000000000000L | 0x800000000000000L | 0x8000000000000000L;
                }
                // full screen: vertical bar with margins above/below items; otherwise horizontal bar with side margins
                panelOrientation = isFullScreen ? 1 : 0;
                // The bar switches axis. In full screen each symmetric button gets nvued_5px above
                // and below and nvued_0px at the sides, and the panels get nvued_2px padding top
                // and bottom. Otherwise margins go to start and end, and panel padding goes to
                // start and end. Example: full screen gives btnRecord a vertical margin of
                // nvued_5px and a horizontal margin of nvued_0px.
                Resources recordResources = btnRecord.getResources();
                recordMarginVertical = isFullScreen ? recordResources.getDimension(R.dimen.nvued_5px) : recordResources.getDimension(R.dimen.nvued_0px);
                Resources originPanelResources = originPanel.getResources();
                originPanelPaddingVertical = isFullScreen ? originPanelResources.getDimension(R.dimen.nvued_2px) : originPanelResources.getDimension(R.dimen.nvued_0px);
                // Full screen selects the smallscreen drawable and normal mode selects the
                // fullscreen drawable.
                screenModeDrawable = AppCompatResources.getDrawable(btnScreenMode.getContext(),
                        isFullScreen ? R.drawable.nv_v5_player_control_bar_item_smallscreen
                        : R.drawable.nv_v5_player_control_bar_item_fullscreen);
                originPanelPaddingHorizontal = isFullScreen ? originPanel.getResources().getDimension(R.dimen.nvued_0px) : originPanel.getResources().getDimension(R.dimen.nvued_2px);
                // Gravity value 1 is CENTER_HORIZONTAL, which centres items across a vertical
                // column; 16 is CENTER_VERTICAL, which centres them within a horizontal row. Both
                // panels receive the same value.
                panelGravity = isFullScreen ? 1 : 16;
                Resources streamModeResources = btnStreamMode.getResources();
                // btnStreamMode, btnScreenMode, btnStreamModeCancel and btnStreamModeHd get a
                // margin on one side of each axis only, unlike the symmetric buttons. Example:
                // outside full screen, btnScreenMode gets start nvued_5px and top nvued_0px, and
                // btnStreamMode gets end nvued_5px and bottom nvued_0px.
                streamModeMarginEnd = isFullScreen ? streamModeResources.getDimension(R.dimen.nvued_0px) : streamModeResources.getDimension(R.dimen.nvued_5px);
                Resources streamModeAutoResources = btnStreamModeAuto.getResources();
                streamModeAutoMarginVertical = isFullScreen ? streamModeAutoResources.getDimension(R.dimen.nvued_5px) : streamModeAutoResources.getDimension(R.dimen.nvued_0px);
                Resources screenModeResources = btnScreenMode.getResources();
                screenModeMarginStart = isFullScreen ? screenModeResources.getDimension(R.dimen.nvued_0px) : screenModeResources.getDimension(R.dimen.nvued_5px);
                Resources captureResources = btnCapture.getResources();
                captureMarginVertical = isFullScreen ? captureResources.getDimension(R.dimen.nvued_5px) : captureResources.getDimension(R.dimen.nvued_0px);
                screenModeMarginTop = isFullScreen ? btnScreenMode.getResources().getDimension(R.dimen.nvued_5px) : btnScreenMode.getResources().getDimension(R.dimen.nvued_0px);
                streamModeMarginBottom = isFullScreen ? btnStreamMode.getResources().getDimension(R.dimen.nvued_5px) : btnStreamMode.getResources().getDimension(R.dimen.nvued_0px);
                streamModePanelPaddingVertical = isFullScreen ? streamModePanel.getResources().getDimension(R.dimen.nvued_2px) : streamModePanel.getResources().getDimension(R.dimen.nvued_0px);
                captureMarginHorizontal = isFullScreen ? btnCapture.getResources().getDimension(R.dimen.nvued_0px) : btnCapture.getResources().getDimension(R.dimen.nvued_5px);
                Resources streamModeSdResources = btnStreamModeSd.getResources();
                streamModeSdMarginVertical = isFullScreen ? streamModeSdResources.getDimension(R.dimen.nvued_5px) : streamModeSdResources.getDimension(R.dimen.nvued_0px);
                audioMarginVertical = isFullScreen ? btnAudio.getResources().getDimension(R.dimen.nvued_5px) : btnAudio.getResources().getDimension(R.dimen.nvued_0px);
                Resources streamModeHdResources = btnStreamModeHd.getResources();
                streamModeHdMarginEnd = isFullScreen ? streamModeHdResources.getDimension(R.dimen.nvued_0px) : streamModeHdResources.getDimension(R.dimen.nvued_5px);
                recordMarginHorizontal = isFullScreen ? btnRecord.getResources().getDimension(R.dimen.nvued_0px) : btnRecord.getResources().getDimension(R.dimen.nvued_5px);
                streamModeHdMarginBottom = isFullScreen ? btnStreamModeHd.getResources().getDimension(R.dimen.nvued_5px) : btnStreamModeHd.getResources().getDimension(R.dimen.nvued_0px);
                Resources audioResources = btnAudio.getResources();
                audioMarginHorizontal = isFullScreen ? audioResources.getDimension(R.dimen.nvued_0px) : audioResources.getDimension(R.dimen.nvued_5px);
                streamModeAutoMarginHorizontal = btnStreamModeAuto.getResources().getDimension(isFullScreen ? R.dimen.nvued_0px : R.dimen.nvued_5px);
                streamModePanelPaddingHorizontal = streamModePanel.getResources().getDimension(isFullScreen ? R.dimen.nvued_0px : R.dimen.nvued_2px);
                streamModeCancelMarginStart = isFullScreen ? btnStreamModeCancel.getResources().getDimension(R.dimen.nvued_0px) : btnStreamModeCancel.getResources().getDimension(R.dimen.nvued_5px);
                Resources streamModeCancelResources = btnStreamModeCancel.getResources();
                streamModeCancelMarginTop = isFullScreen ? streamModeCancelResources.getDimension(R.dimen.nvued_5px) : streamModeCancelResources.getDimension(R.dimen.nvued_0px);
                streamModeSdMarginHorizontal = btnStreamModeSd.getResources().getDimension(isFullScreen ? R.dimen.nvued_0px : R.dimen.nvued_5px);
            }

            if ((dirtyFlags & 0x610L) != 0) {
                ObservableBoolean modelStreamModeVisible = null;
                if (model != null) {
                    // read model.streamModeVisible
                    modelStreamModeVisible = model.streamModeVisible;
                }
                updateRegistration(4, modelStreamModeVisible);

                // read !model.streamModeVisible.get() ? View.GONE : View.VISIBLE
                if (modelStreamModeVisible == null || !modelStreamModeVisible.get()) {
                    streamModeVisibility = View.GONE;
                } else {
                    streamModeVisibility = View.VISIBLE;
                }
            }

            if ((dirtyFlags & 0x620L) != 0) {
                ObservableField<String> modelMediaQualityText1 = null;
                if (model != null) {
                    // read model.mediaQualityText
                    modelMediaQualityText1 = model.mediaQualityText;
                }
                updateRegistration(5, modelMediaQualityText1);

                // modelMediaQualityText stays null when either the model or its field is absent,
                // and that null is what setText receives below.
                if (modelMediaQualityText1 != null) {
                    // read model.mediaQualityText.get()
                    modelMediaQualityText = modelMediaQualityText1.get();
                }
            }

            if ((dirtyFlags & 0x640L) != 0) {
                ObservableBoolean modelSubMenuVisible = null;
                if (model != null) {
                    // read model.subMenuVisible
                    modelSubMenuVisible = model.subMenuVisible;
                }
                updateRegistration(6, modelSubMenuVisible);

                boolean subMenuVisible = false;
                if (modelSubMenuVisible != null) {
                    // read model.subMenuVisible.get()
                    subMenuVisible = modelSubMenuVisible.get();
                }
                if (subMenuVisible) {
                    dirtyFlags |= 0x400000000L | 0x1000000000000L;
                } else {
                    dirtyFlags |= 0x200000000L | 0x800000000000L;
                }
                // read model.subMenuVisible.get() ? View.GONE : View.VISIBLE
                originPanelVisibility = subMenuVisible ? View.GONE : View.VISIBLE;
                // read !model.subMenuVisible.get() ? View.GONE : View.VISIBLE
                streamModePanelVisibility = subMenuVisible ? View.VISIBLE : View.GONE;
            }

            if ((dirtyFlags & 0x680L) != 0) {
                ObservableField<ENvMediaQuality> modelMediaQuality = null;
                if (model != null) {
                    // read model.mediaQuality
                    modelMediaQuality = model.mediaQuality;
                }
                updateRegistration(7, modelMediaQuality);

                ENvMediaQuality mediaQuality = null;
                if (modelMediaQuality != null) {
                    // read model.mediaQuality.get()
                    mediaQuality = modelMediaQuality.get();
                }
                // Enum constants are compared by reference. A null quality matches none of them,
                // so all three labels get NV_14_White. Example: mediaQuality SD gives
                // btnStreamModeSd NV_01_Company and gives HD and AUTO NV_14_White.
                boolean isHd = mediaQuality == ENvMediaQuality.HD;
                boolean isAuto = mediaQuality == ENvMediaQuality.AUTO;
                boolean isSd = mediaQuality == ENvMediaQuality.SD;
                dirtyFlags |= isHd ? 0x4000000000000000L : 0x2000000000000000L;
                dirtyFlags |= isAuto ? 0x4000L : 0x2000L;
                dirtyFlags |= isSd ? 0x100000L : 0x80000L;

                // the selected quality is highlighted in the company color
                streamModeHdColor = isHd ? getColorFromResource(btnStreamModeHd, R.color.NV_01_Company) : getColorFromResource(btnStreamModeHd, R.color.NV_14_White);
                // The colour is resolved against the given view each time the block runs, rather
                // than being cached.
                streamModeAutoColor = isAuto ? getColorFromResource(btnStreamModeAuto, R.color.NV_01_Company) : getColorFromResource(btnStreamModeAuto, R.color.NV_14_White);
                streamModeSdColor = isSd ? getColorFromResource(btnStreamModeSd, R.color.NV_01_Company) : getColorFromResource(btnStreamModeSd, R.color.NV_14_White);
            }
        }

        // Every value applied here comes from the single isFullScreen computation above, so the
        // icon, margins, padding, gravity and orientation are always written together from one
        // state.
        if ((dirtyFlags & 0x608L) != 0) {
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginStart(this.btnAudio, audioMarginHorizontal);
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.btnAudio, audioMarginVertical);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginEnd(this.btnAudio, audioMarginHorizontal);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.btnAudio, audioMarginVertical);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginStart(this.btnCapture, captureMarginHorizontal);
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.btnCapture, captureMarginVertical);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginEnd(this.btnCapture, captureMarginHorizontal);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.btnCapture, captureMarginVertical);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginStart(this.btnRecord, recordMarginHorizontal);
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.btnRecord, recordMarginVertical);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginEnd(this.btnRecord, recordMarginHorizontal);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.btnRecord, recordMarginVertical);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginStart(this.btnScreenMode, screenModeMarginStart);
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.btnScreenMode, screenModeMarginTop);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnScreenMode, screenModeDrawable);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginEnd(this.btnStreamMode, streamModeMarginEnd);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.btnStreamMode, streamModeMarginBottom);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginStart(this.btnStreamModeAuto, streamModeAutoMarginHorizontal);
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.btnStreamModeAuto, streamModeAutoMarginVertical);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginEnd(this.btnStreamModeAuto, streamModeAutoMarginHorizontal);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.btnStreamModeAuto, streamModeAutoMarginVertical);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginStart(this.btnStreamModeCancel, streamModeCancelMarginStart);
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.btnStreamModeCancel, streamModeCancelMarginTop);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginEnd(this.btnStreamModeHd, streamModeHdMarginEnd);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.btnStreamModeHd, streamModeHdMarginBottom);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginStart(this.btnStreamModeSd, streamModeSdMarginHorizontal);
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.btnStreamModeSd, streamModeSdMarginVertical);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginEnd(this.btnStreamModeSd, streamModeSdMarginHorizontal);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.btnStreamModeSd, streamModeSdMarginVertical);
            // Gravity and orientation come from the same flag, so each panel's centring matches
            // its axis.
            this.originPanel.setGravity(panelGravity);
            this.originPanel.setOrientation(panelOrientation);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.originPanel, originPanelPaddingHorizontal);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.originPanel, originPanelPaddingVertical);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.originPanel, originPanelPaddingHorizontal);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.originPanel, originPanelPaddingVertical);
            this.streamModePanel.setGravity(panelGravity);
            this.streamModePanel.setOrientation(panelOrientation);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.streamModePanel, streamModePanelPaddingHorizontal);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingTop(this.streamModePanel, streamModePanelPaddingVertical);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.streamModePanel, streamModePanelPaddingHorizontal);
            androidx.databinding.adapters.ViewBindingAdapter.setPaddingBottom(this.streamModePanel, streamModePanelPaddingVertical);
        }
        // Listeners are attached only on a full refresh. They do not need to change afterwards,
        // because each click looks up whatever presenter is current.
        if ((dirtyFlags & 0x400L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnAudio, mCallback100);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnCapture, mCallback101);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnRecord, mCallback102);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnScreenMode, mCallback103);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnStreamMode, mCallback99);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnStreamModeAuto, mCallback106);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnStreamModeCancel, mCallback107);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnStreamModeHd, mCallback104);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnStreamModeSd, mCallback105);
        }
        // Only the icon is set here; btnAudio's margins belong to the 0x608 layout block.
        if ((dirtyFlags & 0x602L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.btnAudio, audioDrawable);
        }
        if ((dirtyFlags & 0x604L) != 0) {
            this.btnCapture.setVisibility(captureVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0) {
            this.btnRecord.setVisibility(recordVisibility);
        }
        if ((dirtyFlags & 0x620L) != 0) {
            // Runs independently of the 0x610 visibility update, so the label stays current even
            // while the button is GONE.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnStreamMode, modelMediaQualityText);
        }
        if ((dirtyFlags & 0x610L) != 0) {
            this.btnStreamMode.setVisibility(streamModeVisibility);
        }
        if ((dirtyFlags & 0x680L) != 0) {
            // All three colours are written together, so moving the selection from one quality to
            // another updates both the old and the new label in the same pass.
            this.btnStreamModeAuto.setTextColor(streamModeAutoColor);
            this.btnStreamModeHd.setTextColor(streamModeHdColor);
            this.btnStreamModeSd.setTextColor(streamModeSdColor);
        }
        if ((dirtyFlags & 0x640L) != 0) {
            // Both visibilities are set in the same pass from one boolean, so the two panels are
            // never shown at once.
            this.originPanel.setVisibility(originPanelVisibility);
            this.streamModePanel.setVisibility(streamModePanelVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mPresenter into a local before the null check, so a concurrent
        // setPresenter(null) cannot cause a NullPointerException between the check and the call.
        // With no presenter, a click is simply ignored.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.player.view.ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Source id 2, the audio button. The icon changes only when model.isAudioOpen
                    // changes; this call does not touch the view itself.
                    presenter.toggleAudioSwitch();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.player.view.ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Source id 3, the capture button, which is shown only while
                    // model.captureSnapshotEnabled is true.
                    presenter.captureSnapshot();
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.player.view.ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Source id 8, the AUTO label. Its highlight colour follows
                    // model.mediaQuality, not this call.
                    presenter.changeStreamModeWithMediaQuality(com.melsatra.client.packet.camera.cmd.ENvMediaQuality.AUTO);
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.player.view.ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Source id 9, the cancel button. Together with case 1 it closes and opens the
                    // quality menu; the panels switch only when model.subMenuVisible changes.
                    presenter.setMediaQualityMenuVisible(false);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.player.view.ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Source id 6, the HD label.
                    presenter.changeStreamModeWithMediaQuality(com.melsatra.client.packet.camera.cmd.ENvMediaQuality.HD);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.player.view.ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Source id 1, the stream-mode button that shows the current quality text.
                    presenter.setMediaQualityMenuVisible(true);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.player.view.ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Source id 7, the SD label.
                    presenter.changeStreamModeWithMediaQuality(com.melsatra.client.packet.camera.cmd.ENvMediaQuality.SD);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.player.view.ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Source id 4, the record button, which is shown only while
                    // model.recordingEnabled is true.
                    presenter.captureRecording();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.player.view.ControlBar presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    // Source id 5, the screen-mode button. Layout changes follow
                    // model.isFullScreen through the 0x608 block.
                    presenter.toggleFullScreenSwitch();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Both words start as all ones, but the constructor's invalidateAll replaces them with 0x400
     * and 0 before any pass runs. Every bit that executeBindings reads lives in the first word.
     */
    private  long mDirtyFlags_1 = 0xffffffffffffffffL;
}
