/*
 * Drives the audio-only answer button. The image and text views get a top margin of one of two
 * dimensions, picked by the model's full-screen flag. The text view is GONE whenever full screen
 * is on, and otherwise GONE when the tip flag is true and VISIBLE when it is false. A click on the
 * image asks the presenter, if one is set, to answer the door bell call with audio only. Inputs
 * set dirty bits under the instance lock; executeBindings takes the mask and adds branch bits of
 * its own while it decides which expressions to evaluate.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyButtonModel;
import com.melsatra.mynetvue4.ui.device.player.view.presenter.AudioOnlyButtonPresenter;

public class ViewCameraPlayerAudioOnlyButtonBindingImpl extends ViewCameraPlayerAudioOnlyButtonBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id slot; every view is found through its binding tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback65;

    public ViewCameraPlayerAudioOnlyButtonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots: root at 0, image at 1, text at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerAudioOnlyButtonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags that mapBindings used to find the views.
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // The click stub is built with source id 1 before invalidateAll, so the first pass (bit
        // 0x10) can attach it to the image view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside the 0x17 test and is also the only bit that installs the click
                // listener, so the first pass does everything.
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
        boolean variableSet = true;
        // Variable id 31 is the model and 42 the presenter; other ids return false.
        if (31 == variableId) {
            setModel((AudioOnlyButtonModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((AudioOnlyButtonPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable AudioOnlyButtonModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 passes both the 0x17 and 0x15 tests, so a new model redoes the margins and
            // the visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable AudioOnlyButtonPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x8 is in none of the masks that executeBindings tests, so a new presenter
            // writes no view; the click handler reads mPresenter when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the full-screen flag and slot 1 the tip flag, as registered in
                // executeBindings.
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTipVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        switch (fieldId) {
            // Field id 0 is what an ObservableBoolean reports when its value is set.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTipVisible(androidx.databinding.ObservableBoolean ModelTipVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and the mask zeroed under the lock, so a change that lands
            // during the pass schedules another one.
            mDirtyFlags = 0;
        }
        boolean isFullScreenGet = false;
        androidx.databinding.ObservableBoolean tipVisible = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.AudioOnlyButtonModel Model = mModel;
        boolean modelTipVisibleGet = false;
        com.melsatra.mynetvue4.ui.device.player.view.presenter.AudioOnlyButtonPresenter Presenter = mPresenter;
        androidx.databinding.ObservableBoolean isFullScreen = null;
        boolean isFullScreenGetBooleanTrueModelTipVisibleGet = false;
        int isFullScreenGetModelTipVisibleGetViewGONEViewVISIBLE = 0;
        float resourcesIsFullScreenDimenNvued40pxResourcesDimenNvued36px = 0f;
        float textViewResourcesIsFullScreenDimenNvued40pxTextViewResourcesDimenNvued36px = 0f;

        // 0x17 is full screen, tip, model or invalidate. The full-screen flag is read even on a
        // tip-only change because visibility depends on it.
        if ((dirtyFlags & 0x17L) != 0) {



                if (Model != null) {
                    // read Model.isFullScreen
                    isFullScreen = Model.isFullScreen;
                }
                updateRegistration(0, isFullScreen);


                if (isFullScreen != null) {
                    // read Model.isFullScreen.get()
                    isFullScreenGet = isFullScreen.get();
                }

            // 0x15 leaves out the tip bit, so margin choices are redone only when full screen, the
            // model or invalidate changed; the added bits record which dimension branch was taken.
            if((dirtyFlags & 0x15L) != 0) {
                if(isFullScreenGet) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            // Bit 0x80 is set only when not in full screen; it is the gate for reading the tip
            // flag below.
            if((dirtyFlags & 0x17L) != 0) {
                if(isFullScreenGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

            // Example: full screen true gives both views the nvued_40px dimension, false gives
            // nvued_36px; each is read as a float in pixels from that view's own resources.
            if ((dirtyFlags & 0x15L) != 0) {

                // read Model.isFullScreen.get() ? @dimen/nvued_40px : @dimen/nvued_36px
                resourcesIsFullScreenDimenNvued40pxResourcesDimenNvued36px = ((isFullScreenGet) ? (this.imageView.getResources().getDimension(R.dimen.nvued_40px)) : (this.imageView.getResources().getDimension(R.dimen.nvued_36px)));
                textViewResourcesIsFullScreenDimenNvued40pxTextViewResourcesDimenNvued36px = ((isFullScreenGet) ? (this.textView.getResources().getDimension(R.dimen.nvued_40px)) : (this.textView.getResources().getDimension(R.dimen.nvued_36px)));
            }
        }
        // Model.tipVisible is only read while not in full screen
        if ((dirtyFlags & 0x80L) != 0) {

                // In full screen this block is skipped, so slot 1 is not re-registered and the tip
                // value stays false, which does not matter because full screen already forces
                // GONE.
                if (Model != null) {
                    // read Model.tipVisible
                    tipVisible = Model.tipVisible;
                }
                updateRegistration(1, tipVisible);


                if (tipVisible != null) {
                    // read Model.tipVisible.get()
                    modelTipVisibleGet = tipVisible.get();
                }
        }

        // Examples: full screen gives GONE; not full screen with the tip flag true gives GONE; not
        // full screen with the tip flag false gives VISIBLE.
        if ((dirtyFlags & 0x17L) != 0) {

                // read Model.isFullScreen.get() ? true : Model.tipVisible.get()
                isFullScreenGetBooleanTrueModelTipVisibleGet = ((isFullScreenGet) ? (true) : (modelTipVisibleGet));
            if((dirtyFlags & 0x17L) != 0) {
                if(isFullScreenGetBooleanTrueModelTipVisibleGet) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read (Model.isFullScreen.get() ? true : Model.tipVisible.get()) ? View.GONE : View.VISIBLE
                isFullScreenGetModelTipVisibleGetViewGONEViewVISIBLE = ((isFullScreenGetBooleanTrueModelTipVisibleGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Each view gets its own pixel value, worked out earlier in the pass from that view's
            // resources.
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.imageView, resourcesIsFullScreenDimenNvued40pxResourcesDimenNvued36px);
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.textView, textViewResourcesIsFullScreenDimenNvued40pxTextViewResourcesDimenNvued36px);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The click listener never changes, so it is attached only on the invalidate pass.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.imageView, mCallback65);
        }
        if ((dirtyFlags & 0x17L) != 0) {

            // Shares the 0x17 test, so visibility follows any change to full screen, tip or model.
            this.textView.setVisibility(isFullScreenGetModelTipVisibleGetViewGONEViewVISIBLE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Presenter
        com.melsatra.mynetvue4.ui.device.player.view.presenter.AudioOnlyButtonPresenter Presenter = mPresenter;
        // Presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // The presenter is read at click time; with none set, the click does nothing.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {

            // sourceId is not checked because this binding has a single click stub.
            Presenter.answerTheDoorBellCalling(com.melsatra.client.service.camera.enums.ENvConnectionMediaType.AUDIO_ONLY);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.isFullScreen
        flag 1 (0x2L): Model.tipVisible
        flag 2 (0x4L): Model
        flag 3 (0x8L): Presenter
        flag 4 (0x10L): null
        flag 5 (0x20L): imageView margin: Model.isFullScreen.get() ? @dimen/nvued_40px : @dimen/nvued_36px, false
        flag 6 (0x40L): imageView margin: Model.isFullScreen.get() ? @dimen/nvued_40px : @dimen/nvued_36px, true
        flag 7 (0x80L): Model.isFullScreen.get() ? true : Model.tipVisible.get(), false
        flag 8 (0x100L): Model.isFullScreen.get() ? true : Model.tipVisible.get(), true
        flag 9 (0x200L): (Model.isFullScreen.get() ? true : Model.tipVisible.get()) ? View.GONE : View.VISIBLE, false
        flag 10 (0x400L): (Model.isFullScreen.get() ? true : Model.tipVisible.get()) ? View.GONE : View.VISIBLE, true
        flag 11 (0x800L): textView margin: Model.isFullScreen.get() ? @dimen/nvued_40px : @dimen/nvued_36px, false
        flag 12 (0x1000L): textView margin: Model.isFullScreen.get() ? @dimen/nvued_40px : @dimen/nvued_36px, true
    flag mapping end*/
}
