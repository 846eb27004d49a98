/*
 * Binds a camera playback fragment's views to a playback model and presenter, and sends taps on
 * the pause button to the presenter. Setting a variable, or a change in one of five observable
 * booleans, sets bits in mDirtyFlags and requests a rebind. The data binding framework then runs
 * executeBindings, which reads the flags once and recomputes only the view properties those bits
 * touch. Bits 0x1 to 0x10 are the observed booleans, 0x20 is the model, 0x40 is the presenter and
 * 0x80 forces a full refresh, while bits from 0x100 upward only record which side of a condition
 * was taken.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackModel;
import com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackPresenter;
import com.melsatra.mynetvue4.ui.device.player.view.RecentRecordModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Also acts as the click listener target: the generated OnClickListener built in the constructor
 * calls back into _internalCallbackOnClick.
 */
public class FragmentCameraPlaybackPlayerBindingImpl extends FragmentCameraPlaybackPlayerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the plugin panel is found by its resource id, in slot 5; the other bound views fill
        // slots 0 to 4 of the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.plugin_panel, 5);
    }
    // views
    @NonNull
    private final com.melsatra.mynetvue4.ui.device.player.view.RecentRecordView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback66;

    /**
     * Six view slots (0 to 5) are collected from the inflated hierarchy before the private
     * constructor casts them.
     */
    public FragmentCameraPlaybackPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCameraPlaybackPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable local fields, matching registration slots 0 to 4 used
        // in onFieldChange and updateRegistration.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.melsatra.mynetvue4.ui.device.player.CameraPlayerView) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.ControlBar) bindings[2]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[5]
            , (com.melsatra.android.view.VideoViewContainer) bindings[0]
            );
        // Clears the binding tags used during view lookup so they are not mistaken for layout tags
        // later.
        this.btnPause.setTag(null);
        this.cameraPlayer.setTag(null);
        this.controlBar.setTag(null);
        this.mboundView4 = (com.melsatra.mynetvue4.ui.device.player.view.RecentRecordView) bindings[4];
        this.mboundView4.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback66 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first pass sets the click listener and every model-driven
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags: 0x80 is in every mask tested in
                // executeBindings, so it alone triggers every update.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one from a field change that has not been bound yet, counts
            // as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than 31 (model) and 42 (presenter), so callers can tell that
        // this layout does not use the variable.
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x20 is in every model-related mask, so replacing the model re-reads all of its
            // observables and re-registers them.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that the variable changed; the rebind itself is only
        // requested, not run here.
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x40 appears only in masks 0xbf's complement and 0xc0, so a new presenter
            // touches just the player and recent-record views.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case is a registration slot given to updateRegistration: 0 pauseBtnVisible, 1
        // recentRecord.visible, 2 paused, 3 isFullScreen, 4 supportForPause; any other slot is
        // ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPauseBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelRecentRecordVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelPaused((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSupportForPause((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPauseBtnVisible(androidx.databinding.ObservableBoolean ModelPauseBtnVisible, int fieldId) {
        // An ObservableBoolean reports its value change with field id 0, so only that marks the
        // binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecentRecordVisible(androidx.databinding.ObservableBoolean ModelRecentRecordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPaused(androidx.databinding.ObservableBoolean ModelPaused, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSupportForPause(androidx.databinding.ObservableBoolean ModelSupportForPause, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock means a change that arrives while
            // views are being updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelRecentRecordVisibleViewVISIBLEViewGONE = 0;
        RecentRecordModel modelRecentRecord = null;
        boolean modelIsFullScreenBoolean = false;
        boolean notModelIsFullScreenBoolean = false;
        ObservableBoolean modelSupportForPause = null;
        boolean modelRecentRecordVisibleBoolean = false;
        CameraPlaybackModel model = mModel;
        boolean modelSupportForPauseBoolean = false;
        Drawable modelPausedBtnPauseDrawable = null;
        ObservableBoolean modelIsFullScreen = null;
        ObservableBoolean modelPauseBtnVisible = null;
        boolean modelPausedBoolean = false;
        boolean modelPauseBtnVisibleBoolean = false;
        boolean supportForPauseAndPauseBtnVisible = false;
        int supportForPauseAndPauseBtnVisibleViewVISIBLEViewGONE = 0;
        ObservableBoolean modelRecentRecordVisible = null;
        ControlBarModel modelControlBar = null;
        ObservableBoolean modelPaused = null;
        CameraPlaybackPresenter presenter = mPresenter;

        // 0xbf is every bit up to 0x80 except the presenter bit, so a presenter-only change skips
        // all model reads.
        if ((dirtyFlags & 0xbfL) != 0) {


                // 0xa2 covers a full refresh, a new model or a change to recentRecord.visible
                // (slot 1); for example a new model (0x20) passes since 0x20 & 0xa2 is non-zero.
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (model != null) {
                            // read model.recentRecord
                            modelRecentRecord = model.recentRecord;
                        }


                        if (modelRecentRecord != null) {
                            // read model.recentRecord.visible
                            modelRecentRecordVisible = modelRecentRecord.visible;
                        }
                        // Moves the slot 1 listener to the current observable, or drops it when
                        // the model or recentRecord is null.
                        updateRegistration(1, modelRecentRecordVisible);


                        if (modelRecentRecordVisible != null) {
                            // read model.recentRecord.visible.get()
                            modelRecentRecordVisibleBoolean = modelRecentRecordVisible.get();
                        }
                    // The branch bits 0x100 and 0x200 only note the outcome; no later mask here
                    // reads them.
                    if((dirtyFlags & 0xa2L) != 0) {
                        if(modelRecentRecordVisibleBoolean) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }


                        // read model.recentRecord.visible.get() ? View.VISIBLE : View.GONE
                        modelRecentRecordVisibleViewVISIBLEViewGONE = ((modelRecentRecordVisibleBoolean) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0xa0L) != 0) {

                        if (model != null) {
                            // read model.controlBar
                            modelControlBar = model.controlBar;
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (model != null) {
                            // read model.paused
                            modelPaused = model.paused;
                        }
                        // A null model or paused field leaves modelPausedBoolean false, so the
                        // button shows the playback_paused drawable.
                        updateRegistration(2, modelPaused);


                        if (modelPaused != null) {
                            // read model.paused.get()
                            modelPausedBoolean = modelPaused.get();
                        }
                    // Same outcome-recording pattern as above, using bits 0x400 and 0x800.
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(modelPausedBoolean) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }


                        // read model.paused.get() ? playback_play : playback_paused
                        modelPausedBtnPauseDrawable = AppCompatResources.getDrawable(btnPause.getContext(), ((modelPausedBoolean) ? (R.drawable.playback_play) : (R.drawable.playback_paused)));
                }
                if ((dirtyFlags & 0xa8L) != 0) {

                        if (model != null) {
                            // read model.isFullScreen
                            modelIsFullScreen = model.isFullScreen;
                        }
                        updateRegistration(3, modelIsFullScreen);


                        if (modelIsFullScreen != null) {
                            // read model.isFullScreen.get()
                            modelIsFullScreenBoolean = modelIsFullScreen.get();
                        }


                        // read !model.isFullScreen.get()
                        notModelIsFullScreenBoolean = !modelIsFullScreenBoolean;
                }
                // 0xb1 includes bit 0x1 as well as 0x10, because the pause button's visibility
                // depends on both supportForPause and pauseBtnVisible.
                if ((dirtyFlags & 0xb1L) != 0) {

                        if (model != null) {
                            // read model.supportForPause
                            modelSupportForPause = model.supportForPause;
                        }
                        updateRegistration(4, modelSupportForPause);


                        if (modelSupportForPause != null) {
                            // read model.supportForPause.get()
                            modelSupportForPauseBoolean = modelSupportForPause.get();
                        }
                    // Setting 0x8000 when supportForPause is true is what makes the next block
                    // read pauseBtnVisible; when it is false, 0x4000 is set instead and that block
                    // is skipped.
                    if((dirtyFlags & 0xb1L) != 0) {
                        if(modelSupportForPauseBoolean) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                }
        }

        // pauseBtnVisible is read, and slot 0 updated, only when supportForPause is true,
        // mirroring the short-circuit in the layout expression.
        if ((dirtyFlags & 0x8000L) != 0) {

                if (model != null) {
                    // read model.pauseBtnVisible
                    modelPauseBtnVisible = model.pauseBtnVisible;
                }
                updateRegistration(0, modelPauseBtnVisible);


                if (modelPauseBtnVisible != null) {
                    // read model.pauseBtnVisible.get()
                    modelPauseBtnVisibleBoolean = modelPauseBtnVisible.get();
                }
        }

        // Example: supportForPause true and pauseBtnVisible false gives false, so the button is
        // GONE; supportForPause false gives GONE without consulting pauseBtnVisible.
        if ((dirtyFlags & 0xb1L) != 0) {

                // read model.supportForPause.get() ? model.pauseBtnVisible.get() : false
                supportForPauseAndPauseBtnVisible = ((modelSupportForPauseBoolean) ? (modelPauseBtnVisibleBoolean) : (false));
            if((dirtyFlags & 0xb1L) != 0) {
                if(supportForPauseAndPauseBtnVisible) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }


                // read model.supportForPause.get() && model.pauseBtnVisible.get() ? View.VISIBLE : View.GONE
                supportForPauseAndPauseBtnVisibleViewVISIBLEViewGONE = ((supportForPauseAndPauseBtnVisible) ? (View.VISIBLE) : (View.GONE));
        }

            // The click listener is attached only on a full refresh, because mCallback66 never
            // changes and reads the presenter when clicked.
            if ((dirtyFlags & 0x80L) != 0) {

                NvBindingUtils.setOnClick(this.btnPause, mCallback66);
            }
            // Runs when either boolean or the model changes, reusing the visibility computed under
            // the same mask.
            if ((dirtyFlags & 0xb1L) != 0) {

                this.btnPause.setVisibility(supportForPauseAndPauseBtnVisibleViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                NvCommonBindingUtils.setSrcCompat(this.btnPause, modelPausedBtnPauseDrawable);
            }
            // Model, control bar model and recent-record model are pushed only when the model
            // object itself changes or on a full refresh, not on changes to its observable fields.
            if ((dirtyFlags & 0xa0L) != 0) {

                this.cameraPlayer.setModel(model);
                this.controlBar.setModel(modelControlBar);
                this.mboundView4.setModel(modelRecentRecord);
            }
            // The presenter is given both to the player view and, as its starter, to the
            // recent-record view.
            if ((dirtyFlags & 0xc0L) != 0) {

                this.cameraPlayer.setPresenter(presenter);
                this.mboundView4.setStarter(presenter);
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                // In full screen the control bar sits at the right edge, centered vertically;
                // otherwise it sits at the bottom, centered horizontally, since the two flags are
                // always opposites.
                NvCommonBindingUtils.setAlignParentRight(this.controlBar, modelIsFullScreenBoolean);
                NvCommonBindingUtils.setAlignParentBottom(this.controlBar, notModelIsFullScreenBoolean);
                NvCommonBindingUtils.setCenterHorizontal(this.controlBar, notModelIsFullScreenBoolean);
                NvCommonBindingUtils.setCenterVertical(this.controlBar, modelIsFullScreenBoolean);
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                this.mboundView4.setVisibility(modelRecentRecordVisibleViewVISIBLEViewGONE);
            }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // presenter
        com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackPresenter presenter = mPresenter;


        // mPresenter is read at click time, so a presenter set after binding receives taps without
        // a rebind, and a tap with no presenter does nothing.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {



            presenter.resumeOrPausePlayer();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
