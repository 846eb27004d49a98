/*
 * Binds the camera player screen to its model and presenter. Five observable values reached
 * through the model become the message text and the visibility of four views. The model's osd,
 * recordingView and videoLoading sub-models are handed to the matching custom views. A single
 * click listener on retryView forwards clicks to the presenter's retry. setModel, setPresenter and
 * onFieldChange only set bits in mDirtyFlags under the instance lock and request a rebind.
 * executeBindings then takes and clears the bits and works in two phases: it first reads every
 * value whose bits are set, then applies those values to views.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.view.OSDView;
import com.melsatra.mynetvue4.ui.device.player.view.RecordingView;
import com.melsatra.mynetvue4.ui.device.player.view.VideoLoadingView;

public class ViewCameraPlayerBindingImpl extends ViewCameraPlayerBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // videoView is located by its id into slot 6; every other slot is filled from view tags,
        // which is why videoView's tag is not cleared below.
        sViewsWithIds.put(R.id.video_view, 6);
    }
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback167;

    public ViewCameraPlayerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills seven slots: 0 container, 1 osdView, 2 videoLoading, 3 recordingView,
        // 4 txtMessage, 5 retryView and 6 videoView. The casts in the private constructor depend
        // on this order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Five observed fields: 0 model.message, 1 model.showMessage, 2
        // model.recordingView.visible, 3 model.showRetry and 4 model.videoLoading.visible.
        // onFieldChange and updateRegistration use the same indices.
        super(bindingComponent, root, 5
            , (com.melsatra.android.view.VideoViewContainer) bindings[0]
            , (OSDView) bindings[1]
            , (RecordingView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (VideoLoadingView) bindings[2]
            , (com.melsatra.client.player.VideoView) bindings[6]
            );
        this.container.setTag(null);
        this.osdView.setTag(null);
        this.recordingView.setTag(null);
        this.retryView.setTag(null);
        this.txtMessage.setTag(null);
        this.videoLoading.setTag(null);
        setRootTag(root);
        // listeners
        mCallback167 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-refresh bit and is part of every mask in executeBindings. The
                // first pass therefore evaluates everything, and it is the only kind of pass that
                // installs the retry listener.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This is true while any bit is set, including bits from field changes that no pass has
        // consumed yet.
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
        // Variable ids: 31 is model and 42 is presenter; any other id returns false and is not
        // stored.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel) variable);
        }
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
        this.mModel = Model;
        synchronized(this) {
            // 0x20 falls in every read mask, so a new model recomputes all values and re-registers
            // listeners on the new model's observable fields.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // 0x40 lies outside every mask in executeBindings, so a new presenter changes no view;
            // the click callback picks it up by reading mPresenter at click time.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true makes the base class schedule a rebind. Each case sets only its own bit,
        // so only the views depending on that value are refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelMessage((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelShowMessage((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelRecordingViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelShowRetry((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelVideoLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelMessage(androidx.databinding.ObservableField<java.lang.String> ModelMessage, int fieldId) {
        // Only fieldId 0 counts as a change, which is the whole-value notification ObservableField
        // and ObservableBoolean send from set; the same rule applies to the four handlers below.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowMessage(androidx.databinding.ObservableBoolean ModelShowMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRecordingViewVisible(androidx.databinding.ObservableBoolean ModelRecordingViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowRetry(androidx.databinding.ObservableBoolean ModelShowRetry, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelVideoLoadingVisible(androidx.databinding.ObservableBoolean ModelVideoLoadingVisible, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Swapping the flags out under the lock lets changes that arrive during this pass set
            // bits for the next one.
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxModelRecordingViewVisibleViewVISIBLEViewGone = 0;
        com.melsatra.mynetvue4.ui.device.player.view.model.VideoLoadingViewModel ModelVideoLoading = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelVideoLoadingVisible = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelVideoLoadingVisibleViewVISIBLEViewGone = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowRetry = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowRetryViewVISIBLEViewGone = 0;
        java.lang.String modelMessageGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowMessage = false;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowMessageViewVISIBLEViewGone = 0;
        androidx.databinding.ObservableField<java.lang.String> ModelMessage = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelRecordingViewVisible = false;
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerModel Model = mModel;
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter Presenter = mPresenter;
        androidx.databinding.ObservableBoolean ModelShowMessage = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel ModelRecordingView = null;
        androidx.databinding.ObservableBoolean ModelRecordingViewVisible = null;
        androidx.databinding.ObservableBoolean ModelShowRetry = null;
        com.melsatra.mynetvue4.ui.device.player.view.model.OSDViewModel ModelOsd = null;
        androidx.databinding.ObservableBoolean ModelVideoLoadingVisible = null;

        // 0xbf is every source bit except the presenter's 0x40, so a presenter-only change skips
        // all reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa1 combines the message, model and full-refresh bits; with a null model or a null
            // field the text becomes null.
            if ((dirtyFlags & 0xa1L) != 0) {
                    // read Model.message
                    ModelMessage = (Model != null) ? Model.message : null;
                    updateRegistration(0, ModelMessage);


                    if (ModelMessage != null) {
                        // read Model.message.get()
                        modelMessageGet = ModelMessage.get();
                    }
            }
            // 0xa2 combines the showMessage, model and full-refresh bits. showMessage is read
            // through a getter, unlike the other values, and safeUnbox turns a missing model or
            // field into false, so txtMessage defaults to GONE.
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (Model != null) {
                        // read Model.showMessage
                        ModelShowMessage = Model.getShowMessage();
                    }
                    updateRegistration(1, ModelShowMessage);


                    // read Model.showMessage.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelShowMessage = androidx.databinding.ViewDataBinding.safeUnbox(ModelShowMessage != null ? ModelShowMessage.get() : null);
                if((dirtyFlags & 0xa2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelShowMessage) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read Model.showMessage.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxModelShowMessageViewVISIBLEViewGone = ((androidxDatabindingViewDataBindingSafeUnboxModelShowMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // osd depends only on the model reference, so only a model swap or a full refresh
            // re-reads it.
            if ((dirtyFlags & 0xa0L) != 0) {

                    if (Model != null) {
                        // read Model.osd
                        ModelOsd = Model.osd;
                    }
            }
            // Mask 0xb0 contains 0xa0, so this block also runs on every model swap and full
            // refresh. That is what fills ModelVideoLoading before videoLoading.setModel uses it.
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (Model != null) {
                        // read Model.videoLoading
                        ModelVideoLoading = Model.videoLoading;
                    }


                    if (ModelVideoLoading != null) {
                        // read Model.videoLoading.visible
                        ModelVideoLoadingVisible = ModelVideoLoading.visible;
                    }
                    // The listener follows the current model's videoLoading.visible; if the model
                    // or its videoLoading is null, the registration is dropped and the view ends
                    // up GONE.
                    updateRegistration(4, ModelVideoLoadingVisible);


                    // read Model.videoLoading.visible.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelVideoLoadingVisible = androidx.databinding.ViewDataBinding.safeUnbox(ModelVideoLoadingVisible != null ? ModelVideoLoadingVisible.get() : null);
                if((dirtyFlags & 0xb0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelVideoLoadingVisible) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read Model.videoLoading.visible.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxModelVideoLoadingVisibleViewVISIBLEViewGone = ((androidxDatabindingViewDataBindingSafeUnboxModelVideoLoadingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Like the loading block, mask 0xa4 includes 0xa0, so ModelRecordingView is always
            // filled before recordingView.setModel uses it.
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (Model != null) {
                        // read Model.recordingView
                        ModelRecordingView = Model.recordingView;
                    }


                    if (ModelRecordingView != null) {
                        // read Model.recordingView.visible
                        ModelRecordingViewVisible = ModelRecordingView.visible;
                    }
                    updateRegistration(2, ModelRecordingViewVisible);


                    // read Model.recordingView.visible.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelRecordingViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(ModelRecordingViewVisible != null ? ModelRecordingViewVisible.get() : null);
                if((dirtyFlags & 0xa4L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelRecordingViewVisible) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read Model.recordingView.visible.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxModelRecordingViewVisibleViewVISIBLEViewGone = ((androidxDatabindingViewDataBindingSafeUnboxModelRecordingViewVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Example: for a model with showRetry true and showMessage false, setModel sets 0x20,
            // both blocks run, retryView becomes VISIBLE and txtMessage becomes GONE.
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (Model != null) {
                        // read Model.showRetry
                        ModelShowRetry = Model.showRetry;
                    }
                    updateRegistration(3, ModelShowRetry);


                    // read Model.showRetry.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelShowRetry = androidx.databinding.ViewDataBinding.safeUnbox(ModelShowRetry != null ? ModelShowRetry.get() : null);
                if((dirtyFlags & 0xa8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelShowRetry) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read Model.showRetry.get() ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxModelShowRetryViewVISIBLEViewGone = ((androidxDatabindingViewDataBindingSafeUnboxModelShowRetry) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The three sub-models are pushed only on a model swap or a full refresh. Within them,
        // only the visible flags of recordingView and videoLoading are watched from here.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.osdView.setModel(ModelOsd);
            this.recordingView.setModel(ModelRecordingView);
            this.videoLoading.setModel(ModelVideoLoading);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.recordingView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelRecordingViewVisibleViewVISIBLEViewGone);
        }
        // Only a full refresh installs the retry listener; mCallback167 is built once in the
        // constructor and never replaced.
        if ((dirtyFlags & 0x80L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.retryView, mCallback167);
        }
        // Example: a later showRetry.set(false) sets only 0x8, and 0x8 & 0xa8 is 8, so retryView
        // turns GONE while the text and the other views are left untouched.
        if ((dirtyFlags & 0xa8L) != 0) {

            this.retryView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowRetryViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtMessage, modelMessageGet);
        }
        // Text and visibility of txtMessage use separate bits, so toggling showMessage does not
        // rewrite the text.
        if ((dirtyFlags & 0xa2L) != 0) {

            this.txtMessage.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowMessageViewVISIBLEViewGone);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // A null videoLoading sub-model leaves its visible flag unread, which gives GONE here.
            this.videoLoading.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelVideoLoadingVisibleViewVISIBLEViewGone);
        }
    }
    // callback functions
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.device.player.CameraPlayerPresenter Presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // mPresenter is read once into a local, so the null check and the retry call use the same
        // object even if setPresenter runs in between. With no presenter, the click does nothing,
        // and sourceId needs no check because mCallback167 is the only listener routed here.
        presenterJavaLangObjectNull = (Presenter) != (null);
        if (presenterJavaLangObjectNull) {


            Presenter.retry();
        }
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): model.message
        flag 1 (0x2L): model.showMessage
        flag 2 (0x4L): model.recordingView.visible
        flag 3 (0x8L): model.showRetry
        flag 4 (0x10L): model.videoLoading.visible
        flag 5 (0x20L): model
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
        flag 8 (0x100L): model.showRetry.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): model.showRetry.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): model.videoLoading.visible.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.videoLoading.visible.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): model.recordingView.visible.get() ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): model.recordingView.visible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): model.showMessage.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): model.showMessage.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
