/*
 * Binds a video player layout to a SimplePlayerModel and a SimplePlayerPresenter. Changes to the
 * model's observable flags and time strings set bits in mDirtyFlags. executeBindings then reads
 * only the values whose bits are set and writes only the views that depend on them: control
 * visibility, icons, margins, padding and the time label. Four click listeners are created once in
 * the constructor and route taps through _internalCallbackOnClick to the presenter, which is read
 * when the tap happens rather than during binding.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Implementing the callback Listener lets each OnClickListener created in the constructor call
 * back into this object, passing its numeric id.
 */
public class FragmentSimplePlayerBindingImpl extends FragmentSimplePlayerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps these three view ids to fixed slots 7, 8 and 9 of the bindings array, which the
        // constructor casts to the middle anchor View, the SeekBar and the VideoView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video, 7);
        sViewsWithIds.put(R.id.tracker, 8);
        sViewsWithIds.put(R.id.middle_anchor, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Root-level clickable area; its click callback has id 1 and toggles the controls.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // listeners
    private final View.OnClickListener mCallback163;
    private final View.OnClickListener mCallback164;
    private final View.OnClickListener mCallback165;
    private final View.OnClickListener mCallback166;

    public FragmentSimplePlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 10-slot array (indexes 0 to 9) with the layout's views, and the
        // private constructor picks from it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentSimplePlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable slots; it matches onFieldChange cases 0 to 5 and the
        // updateRegistration ids used in executeBindings.
        super(bindingComponent, root, 6
            , (android.widget.RelativeLayout) bindings[2]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.SeekBar) bindings[8]
            , (android.widget.VideoView) bindings[7]
            );
        // Tags on the bound views are reset to null once mapBindings has located them.
        this.controlBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.modeSwitcher.setTag(null);
        this.playBtn.setTag(null);
        this.speaker.setTag(null);
        this.timeText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback164 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback165 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback166 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 4);
        mCallback163 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first binding pass computes every value and attaches the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x100 is part of every mask in executeBindings, so
                // on its own it forces a full recompute and rewrite, including the click
                // listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the model or presenter bits, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 31 (model) and 42 (presenter) are accepted; any other id returns false and
        // leaves this binding unchanged.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.common.SimplePlayerModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.common.SimplePlayerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x40 is in every recompute mask, so a new model reloads all six observables and
            // re-registers listeners on them in the next pass.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x80 matches no mask in executeBindings, so a presenter change triggers no view
            // updates; clicks pick up the new presenter through mPresenter.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot an observable was registered under with updateRegistration in
        // executeBindings; unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowControl((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelCurrentTimeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSpeakerOn((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelPlaying((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelTotalTimeString((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowControl(androidx.databinding.ObservableBoolean ModelShowControl, int fieldId) {
        // fieldId 0 means the whole observable changed; notifications with any other field id are
        // ignored, and no rebind follows. The five handlers below repeat this pattern with their
        // own bits.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCurrentTimeString(androidx.databinding.ObservableField<java.lang.String> ModelCurrentTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSpeakerOn(androidx.databinding.ObservableBoolean ModelSpeakerOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPlaying(androidx.databinding.ObservableBoolean ModelPlaying, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFullScreen(androidx.databinding.ObservableBoolean ModelFullScreen, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalTimeString(androidx.databinding.ObservableField<java.lang.String> ModelTotalTimeString, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock. Changes that arrive while binding runs
        // set fresh bits and schedule another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelShowControlGet = false;
        float modelFullScreenControlBarAndroidDimenNvued46pxControlBarAndroidDimenNvued10px = 0;
        java.lang.String modelCurrentTimeString = null;
        boolean modelPlayingGet = false;
        android.graphics.drawable.Drawable modelFullScreenModeSwitcherAndroidDrawableSimple_player_zoom_outModeSwitcherAndroidDrawableSimple_player_zoom_in = null;
        android.graphics.drawable.Drawable modelSpeakerOnSpeakerAndroidDrawableHistory_player_speaker_onSpeakerAndroidDrawableHistory_player_speaker_off = null;
        boolean modelSpeakerOnGet = false;
        boolean modelFullScreenGet = false;
        java.lang.String modelTotalTimeString = null;
        float modelFullScreenPlayBtnAndroidDimenNvued9pxPlayBtnAndroidDimenNvued_n8px = 0;
        androidx.databinding.ObservableBoolean modelShowControl = null;
        // The model is read once into a local variable, so a setModel call during this pass cannot
        // mix two models' values.
        com.melsatra.mynetvue4.ui.common.SimplePlayerModel model = mModel;
        android.graphics.drawable.Drawable modelPlayingPlayBtnAndroidDrawableHistoryDetailPauseDrawableHistoryDetailPlay = null;
        int modelShowControlViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelPlaying = null;
        float modelFullScreenTimeTextAndroidDimenNvued9pxTimeTextAndroidDimenNvued15px = 0;
        androidx.databinding.ObservableBoolean modelFullScreen = null;
        androidx.databinding.ObservableField<java.lang.String> modelTotalTimeString2 = null;
        androidx.databinding.ObservableBoolean modelSpeakerOn = null;
        androidx.databinding.ObservableField<java.lang.String> modelCurrentTimeString2 = null;
        java.lang.String java_lang_String_formatCurrentTimeModelTotalTimeString = null;
        float modelFullScreenControlBarPaddingAndroidDimenNvued32pxControlBarPaddingAndroidDimenNvued5px = 0;

        // 0x17f covers the six observable bits, the model bit and full invalidation, but not the
        // presenter bit. A presenter-only change skips all value reads.
        if ((dirtyFlags & 0x17fL) != 0) {


            // 0x141 means full invalidation, a new model or a showControl change. A null model or
            // null observable leaves showControl false, so the controls become GONE.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (model != null) {
                        // read model.showControl
                        modelShowControl = model.showControl;
                    }
                    // Registering slot 0 ties the current showControl observable to onFieldChange
                    // case 0; passing null drops any earlier registration for that slot.
                    updateRegistration(0, modelShowControl);


                    if (modelShowControl != null) {
                        // read model.showControl.get()
                        modelShowControlGet = modelShowControl.get();
                    }
                if((dirtyFlags & 0x141L) != 0) {
                    if(modelShowControlGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                // read model.showControl.get() ? View.VISIBLE : View.GONE
                modelShowControlViewVISIBLEViewGONE = ((modelShowControlGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Either time string changing (0x2 or 0x20) rebuilds the whole label. With a null
            // model both parts are null, and String.format gives "null / null".
            if ((dirtyFlags & 0x162L) != 0) {

                    if (model != null) {
                        // read model.currentTimeString
                        modelCurrentTimeString2 = model.currentTimeString;
                    }
                    updateRegistration(1, modelCurrentTimeString2);


                    if (modelCurrentTimeString2 != null) {
                        // read model.currentTimeString.get()
                        modelCurrentTimeString = modelCurrentTimeString2.get();
                    }
                if (model != null) {
                    // read model.totalTimeString
                    modelTotalTimeString2 = model.totalTimeString;
                }
                updateRegistration(5, modelTotalTimeString2);


                if (modelTotalTimeString2 != null) {
                    // read model.totalTimeString.get()
                    modelTotalTimeString = modelTotalTimeString2.get();
                }


                // read String.format("%s / %s", model.currentTimeString.get(), model.totalTimeString.get())
                java_lang_String_formatCurrentTimeModelTotalTimeString = java.lang.String.format("%s / %s", modelCurrentTimeString, modelTotalTimeString);
            }
            // Speaker icon selection: a speakerOn change (0x4), a new model or full invalidation
            // reloads the value and picks the on or off drawable.
            if ((dirtyFlags & 0x144L) != 0) {

                    if (model != null) {
                        // read model.speakerOn
                        modelSpeakerOn = model.speakerOn;
                    }
                    updateRegistration(2, modelSpeakerOn);


                    if (modelSpeakerOn != null) {
                        // read model.speakerOn.get()
                        modelSpeakerOnGet = modelSpeakerOn.get();
                    }
                if((dirtyFlags & 0x144L) != 0) {
                    if(modelSpeakerOnGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read model.speakerOn.get() ? @drawable/history_player_speaker_on : @drawable/history_player_speaker_off
                modelSpeakerOnSpeakerAndroidDrawableHistory_player_speaker_onSpeakerAndroidDrawableHistory_player_speaker_off = ((modelSpeakerOnGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(speaker.getContext(), R.drawable.history_player_speaker_on)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(speaker.getContext(), R.drawable.history_player_speaker_off)));
            }
            // Play button icon: a true playing value shows the pause drawable, and a false or
            // missing value shows the play drawable.
            if ((dirtyFlags & 0x148L) != 0) {

                    if (model != null) {
                        // read model.playing
                        modelPlaying = model.playing;
                    }
                    updateRegistration(3, modelPlaying);


                    if (modelPlaying != null) {
                        // read model.playing.get()
                        modelPlayingGet = modelPlaying.get();
                    }
                if((dirtyFlags & 0x148L) != 0) {
                    if(modelPlayingGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                // read model.playing.get() ? @drawable/history_detail_pause : @drawable/history_detail_play
                modelPlayingPlayBtnAndroidDrawableHistoryDetailPauseDrawableHistoryDetailPlay = ((modelPlayingGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(playBtn.getContext(), R.drawable.history_detail_pause)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(playBtn.getContext(), R.drawable.history_detail_play)));
            }
            // One fullScreen read drives six outputs: the mode switcher icon, the control bar
            // bottom margin and horizontal padding, the play button bottom margin and the time
            // text top margin. Each is a fullScreen or windowed dimension.
            if ((dirtyFlags & 0x150L) != 0) {

                    if (model != null) {
                        // read model.fullScreen
                        modelFullScreen = model.fullScreen;
                    }
                    updateRegistration(4, modelFullScreen);


                    if (modelFullScreen != null) {
                        // read model.fullScreen.get()
                        modelFullScreenGet = modelFullScreen.get();
                    }
                if((dirtyFlags & 0x150L) != 0) {
                    if(modelFullScreenGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                // read model.fullScreen.get() ? @drawable/simple_player_zoom_out : @drawable/simple_player_zoom_in
                modelFullScreenModeSwitcherAndroidDrawableSimple_player_zoom_outModeSwitcherAndroidDrawableSimple_player_zoom_in = ((modelFullScreenGet) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(modeSwitcher.getContext(), R.drawable.simple_player_zoom_out)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(modeSwitcher.getContext(), R.drawable.simple_player_zoom_in)));
                if((dirtyFlags & 0x150L) != 0) {
                    if(modelFullScreenGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(modelFullScreenGet) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(modelFullScreenGet) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x150L) != 0) {
                    if(modelFullScreenGet) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read model.fullScreen.get() ? @dimen/nvued_46px : @dimen/nvued_10px
                modelFullScreenControlBarAndroidDimenNvued46pxControlBarAndroidDimenNvued10px = ((modelFullScreenGet) ? (controlBar.getResources().getDimension(R.dimen.nvued_46px)) : (controlBar.getResources().getDimension(R.dimen.nvued_10px)));


                // read model.fullScreen.get() ? @dimen/nvued_32px : @dimen/nvued_5px
                modelFullScreenControlBarPaddingAndroidDimenNvued32pxControlBarPaddingAndroidDimenNvued5px = ((modelFullScreenGet) ? (controlBar.getResources().getDimension(R.dimen.nvued_32px)) : (controlBar.getResources().getDimension(R.dimen.nvued_5px)));


                // read model.fullScreen.get() ? @dimen/nvued_9px : @dimen/nvued_15px
                modelFullScreenTimeTextAndroidDimenNvued9pxTimeTextAndroidDimenNvued15px = ((modelFullScreenGet) ? (timeText.getResources().getDimension(R.dimen.nvued_9px)) : (timeText.getResources().getDimension(R.dimen.nvued_15px)));


                // read model.fullScreen.get() ? @dimen/nvued_9px : @dimen/nvued_n8px
                modelFullScreenPlayBtnAndroidDimenNvued9pxPlayBtnAndroidDimenNvued_n8px = ((modelFullScreenGet) ? (playBtn.getResources().getDimension(R.dimen.nvued_9px)) : (playBtn.getResources().getDimension(R.dimen.nvued_n8px)));
            }
        }


        // Listeners are attached only on full invalidation, because the listener objects never
        // change and the presenter is resolved at click time.
        if ((dirtyFlags & 0x100L) != 0) {

                com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView1, mCallback163);
                com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.modeSwitcher, mCallback164);
                com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.playBtn, mCallback166);
                com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.speaker, mCallback165);
        }
        // The same start/end padding value goes to both sides of the control bar.
        if ((dirtyFlags & 0x150L) != 0) {

                com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.controlBar, modelFullScreenControlBarAndroidDimenNvued46pxControlBarAndroidDimenNvued10px);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingStart(this.controlBar, modelFullScreenControlBarPaddingAndroidDimenNvued32pxControlBarPaddingAndroidDimenNvued5px);
                androidx.databinding.adapters.ViewBindingAdapter.setPaddingEnd(this.controlBar, modelFullScreenControlBarPaddingAndroidDimenNvued32pxControlBarPaddingAndroidDimenNvued5px);
                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.modeSwitcher, modelFullScreenModeSwitcherAndroidDrawableSimple_player_zoom_outModeSwitcherAndroidDrawableSimple_player_zoom_in);
                com.melsatra.android.utils.NvCommonBindingUtils.setLayoutMarginBottom(this.playBtn, modelFullScreenPlayBtnAndroidDimenNvued9pxPlayBtnAndroidDimenNvued_n8px);
                com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.timeText, modelFullScreenTimeTextAndroidDimenNvued9pxTimeTextAndroidDimenNvued15px);
        }
        // The control bar, play button and time text share one visibility value, so they hide and
        // show together.
        if ((dirtyFlags & 0x141L) != 0) {

                this.controlBar.setVisibility(modelShowControlViewVISIBLEViewGONE);
                this.playBtn.setVisibility(modelShowControlViewVISIBLEViewGONE);
                this.timeText.setVisibility(modelShowControlViewVISIBLEViewGONE);
        }
        // Example: toggling playing sets only 0x8. In that pass 0x148 is the only apply mask that
        // matches, so only playBtn's image is rewritten.
        if ((dirtyFlags & 0x148L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.playBtn, modelPlayingPlayBtnAndroidDrawableHistoryDetailPauseDrawableHistoryDetailPlay);
        }
        if ((dirtyFlags & 0x144L) != 0) {

                androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.speaker, modelSpeakerOnSpeakerAndroidDrawableHistory_player_speaker_onSpeakerAndroidDrawableHistory_player_speaker_off);
        }
        // The time label is written whenever either time string, the model or everything is dirty.
        if ((dirtyFlags & 0x162L) != 0) {

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, java_lang_String_formatCurrentTimeModelTotalTimeString);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The presenter is read when the tap happens, so clicks follow the latest setPresenter
        // without any rebind.
        com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter presenter = mPresenter;
        boolean presenterJavaLangObjectNull = false;



        // sourceId is the id given to the OnClickListener in the constructor; ids outside 1 to 4
        // do nothing.
        switch(sourceId) {
            case 2: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                // With no presenter set, the tap is ignored rather than failing.
                if (presenterJavaLangObjectNull) {



                    presenter.toggleFullScreen();
                }
                break;
            }
            case 3: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.toggleSpeaker();
                }
                break;
            }
            case 4: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.togglePlay();
                }
                break;
            }
            case 1: {
                // presenter != null
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {



                    presenter.toggleShowControl();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.showControl
        flag 1 (0x2L): model.currentTimeString
        flag 2 (0x4L): model.speakerOn
        flag 3 (0x8L): model.playing
        flag 4 (0x10L): model.fullScreen
        flag 5 (0x20L): model.totalTimeString
        flag 6 (0x40L): model
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
    flag mapping end*/
}
