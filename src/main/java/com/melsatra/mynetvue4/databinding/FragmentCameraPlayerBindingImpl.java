/*
 * Keeps the camera player fragment's views in step with a CameraPlayerModel and a
 * CameraPlayerPresenter by tracking changes in the mDirtyFlags bitmask. The setters and the
 * observable-field callbacks only set bits and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads only the model properties whose bits are set, moves the
 * observers onto them, and pushes the results into the pause button, player view and control bar.
 * A click on the pause button goes through mCallback to _internalCallbackOnClick, which asks the
 * presenter, if one is set, to resume or pause.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class FragmentCameraPlayerBindingImpl extends FragmentCameraPlayerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.plugin_panel, 4);
    }
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public FragmentCameraPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has five slots, indices 0 to 4, matching the indices the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCameraPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observer slots, one for each ObservableBoolean handled in
        // onFieldChange; the array order differs from the argument order, e.g. btnPause is slot 3.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.CameraPlayerView) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.ControlBar) bindings[2]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[4]
            , (com.melsatra.android.view.VideoViewContainer) bindings[0]
            );
        // Once the views are resolved into fields, the tags used to find them are cleared.
        this.btnPause.setTag(null);
        this.cameraPlayer.setTag(null);
        this.controlBar.setTag(null);
        this.root.setTag(null);
        // Links the root view to this binding so the view can lead back to it.
        setRootTag(root);
        // listeners
        mCallback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Schedules the first full bind; until it runs the views show nothing from the model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with 0x40 alone; every mask tested in executeBindings
                // contains 0x40 (0x5f, 0x52, 0x60 and so on), so this one bit forces every read
                // and every view update.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set; it reads under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts only variable ids 31 (model) and 42 (presenter); any other id returns false, and
        // an object of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
        // 31: model
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel) variable);
        }
        // 42: presenter
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel Model) {
        // A null model is allowed: executeBindings then treats every flag as false and hands null
        // to the child views.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 marks the model reference itself, so every read that depends on the model
            // is redone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x20 is tested only by the presenter update (mask 0x60), so a presenter change
            // skips every model read.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 pauseBtnVisible, 1 paused, 2
        // isFullScreen, 3 supportForPause; a true result means a bit was set and a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPauseBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelPaused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelSupportForPause((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPauseBtnVisible(androidx.databinding.ObservableBoolean ModelPauseBtnVisible, int fieldId) {
        // Only fieldId 0, a change of the whole observable, marks the field dirty; any other id
        // returns false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPaused(androidx.databinding.ObservableBoolean ModelPaused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportForPause(androidx.databinding.ObservableBoolean ModelSupportForPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared in one locked step, so a change that arrives during this
        // pass sets new bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelSupportForPauseGet = false;
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel model = mModel;
        boolean modelIsFullScreenInvFS = false;
        boolean modelIsFullScreenGet = false;
        com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel modelControlBar = null;
        boolean modelPauseBtnVisibleGet = false;
        androidx.databinding.ObservableBoolean modelPauseBtnVisible = null;
        androidx.databinding.ObservableBoolean modelPaused = null;
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter presenter = mPresenter;
        androidx.databinding.ObservableBoolean modelIsFullScreen = null;
        android.graphics.drawable.Drawable modelPausedBtnPlayPFBtnPauseF = null;
        boolean modelPausedGet = false;
        androidx.databinding.ObservableBoolean modelSupportForPause = null;
        int modelSupportForPauseBoolean8ModelPauseBtnVisibleGet = 0;

        // 0x5f covers the four field bits, the model bit and the initial bit, leaving out only
        // 0x20, so a presenter-only change skips all model reads.
        if ((dirtyFlags & 0x5fL) != 0) {


            if (((dirtyFlags & 0x50L) != 0)) {
                    if (model != null) {
                        // read model.controlBar
                        modelControlBar = model.controlBar;
                    }
            }
            // read model.paused
            modelPaused = ((dirtyFlags & 0x52L) != 0) ? ((model != null) ? model.paused : null) : null;
            // read model.isFullScreen
            modelIsFullScreen = ((dirtyFlags & 0x54L) != 0) ? ((model != null) ? model.isFullScreen : null) : null;
            // read model.supportForPause
            modelSupportForPause = ((dirtyFlags & 0x59L) != 0) ? ((model != null) ? model.supportForPause : null) : null;


            // 0x52 is paused, model or initial; updateRegistration moves observer slot 1 onto the
            // current paused object, and a null model or field reads as false, which selects
            // playback_paused.
            if (((dirtyFlags & 0x52L) != 0)) {
                    updateRegistration(1, modelPaused);
                    // read model.paused.get()
                    modelPausedGet = ((modelPaused != null) ? modelPaused.get() : false);
                if((dirtyFlags & 0x52L) != 0) {
                    if(modelPausedGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read model.paused.get() ? @drawable/playback_play : @drawable/playback_paused
                    modelPausedBtnPlayPFBtnPauseF = modelPausedGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPause.getContext(), R.drawable.playback_play) : androidx.appcompat.content.res.AppCompatResources.getDrawable(btnPause.getContext(), R.drawable.playback_paused);
            }
            // The value and its negation both feed the control bar's placement rules below.
            if (((dirtyFlags & 0x54L) != 0)) {
                    updateRegistration(2, modelIsFullScreen);
                    // read model.isFullScreen.get()
                    modelIsFullScreenGet = ((modelIsFullScreen != null) ? modelIsFullScreen.get() : false);
                    // read !model.isFullScreen.get()
                    modelIsFullScreenInvFS = !modelIsFullScreenGet;
            }
            // 0x59 includes the pauseBtnVisible bit 0x1 as well as 0x8, because the button's
            // visibility depends on both fields.
            if (((dirtyFlags & 0x59L) != 0)) {
                    updateRegistration(3, modelSupportForPause);
                    // read model.supportForPause.get()
                    modelSupportForPauseGet = ((modelSupportForPause != null) ? modelSupportForPause.get() : false);
                if((dirtyFlags & 0x59L) != 0) {
                    if(modelSupportForPauseGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }


            // pauseBtnVisible is read, and observer slot 0 updated, only when supportForPause is
            // true (bit 0x1000 set just above); otherwise it stays false and the button ends up
            // GONE.
            if (((dirtyFlags & 0x1000L) != 0)) {


                    if (model != null) {
                        // read model.pauseBtnVisible
                        modelPauseBtnVisible = model.pauseBtnVisible;
                    }
                    updateRegistration(0, modelPauseBtnVisible);
                    // read model.pauseBtnVisible.get()
                    modelPauseBtnVisibleGet = ((modelPauseBtnVisible != null) ? modelPauseBtnVisible.get() : false);
            }


                // VISIBLE only when both are true, e.g. supportForPause true and pauseBtnVisible
                // false gives GONE, and supportForPause false gives GONE whatever pauseBtnVisible
                // holds.
                if (((dirtyFlags & 0x59L) != 0)) {
                    // read model.supportForPause.get() ? model.pauseBtnVisible.get() : false
                    modelSupportForPauseBoolean8ModelPauseBtnVisibleGet = ((modelSupportForPauseGet) ? (modelPauseBtnVisibleGet) : (false)) ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
        // mCallback never changes, so the click listener is attached only on the initial pass.
        if ((dirtyFlags & 0x40L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnPause, mCallback);
        }
        if ((dirtyFlags & 0x59L) != 0) {

            this.btnPause.setVisibility(modelSupportForPauseBoolean8ModelPauseBtnVisibleGet);
        }
        if ((dirtyFlags & 0x52L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.btnPause, modelPausedBtnPlayPFBtnPauseF);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            // The child views get the new model, or model.controlBar, only when the model
            // reference changes or on the initial pass; null is passed when the model is null.
            this.cameraPlayer.setModel(model);
            this.controlBar.setModel(modelControlBar);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            this.cameraPlayer.setPresenter(presenter);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            // Exactly one pair applies: full screen puts the bar at the right and centred
            // vertically; otherwise it sits at the bottom, centred horizontally.
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentRight(this.controlBar, modelIsFullScreenGet);
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.controlBar, modelIsFullScreenInvFS);
            com.melsatra.android.utils.NvCommonBindingUtils.setCenterHorizontal(this.controlBar, modelIsFullScreenInvFS);
            com.melsatra.android.utils.NvCommonBindingUtils.setCenterVertical(this.controlBar, modelIsFullScreenGet);
        }
    }
    /**
     * sourceId is not checked, since mCallback is the only wrapper; with no presenter set the
     * click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter presenter = mPresenter;



        // mPresenter is read when the click happens, so a later setPresenter takes effect without
        // waiting for a rebind.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.resumeOrPausePlayer();
        }
    }
    /**
     * Every access goes through this object's lock; invalidateAll, called at the end of the
     * constructor, replaces this all-ones start value with 0x40.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: model.pauseBtnVisible
        0x2L: model.paused
        0x4L: model.isFullScreen
        0x8L: model.supportForPause
        0x10L: model
        0x20L: presenter
        0x40L: initial binding
        higher bits: results of the conditional reads
    */
}
