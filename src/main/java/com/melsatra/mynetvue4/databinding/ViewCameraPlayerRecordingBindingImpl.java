/*
 * Implements the recording overlay binding, driving the hint text and the placement of the stop
 * button and indicator panel from the model's isFullScreen flag. setModel and changes to the
 * observed isFullScreen field only set dirty bits and request a rebind. executeBindings reads the
 * flag once and applies every rule and the text together, because all outputs share one mask, 0x7.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ViewCameraPlayerRecordingBindingImpl extends ViewCameraPlayerRecordingBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the indicator image is located by id, in slot 4. Slots 0 to 3 come from tagged
        // views.
        sViewsWithIds.put(R.id.recording_indicator, 4);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ViewCameraPlayerRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: registration slot 0 watches model.isFullScreen.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            );
        this.btnStop.setTag(null);
        this.cameraPlayerRecordingRoot.setTag(null);
        this.indicatorPanel.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 falls inside the 0x7 mask, so the first pass after construction applies
                // every rule and the text.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // A new model sets 0x2. This re-reads isFullScreen from that model and moves the
            // observer to its field.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        // Only a whole-value change (fieldId 0) sets 0x1. Returning true asks the base class for a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableBoolean modelIsFullScreen = null;
        java.lang.String mboundView3AndroidStringLivePlayText_Record_LandscapeStopTipMboundView3AndroidStringLivePlayText_Record_Recording = null;
        boolean modelIsFullScreenGet = false;
        com.melsatra.mynetvue4.ui.device.player.view.model.RecordingViewModel model = mModel;
        boolean modelIsFullScreenGet1 = false;
        // A null model or a null isFullScreen field reads as false, which gives the
        // non-full-screen placement and the Recording text.
        if ((dirtyFlags & 0x7L) != 0) {



                if (model != null) {
                    // read model.isFullScreen
                    modelIsFullScreen = model.isFullScreen;
                }
                updateRegistration(0, modelIsFullScreen);


                if (modelIsFullScreen != null) {
                    // read model.isFullScreen.get()
                    modelIsFullScreenGet = modelIsFullScreen.get();
                }
            // Example: isFullScreen true puts LivePlay_Text_Record_LandscapeStopTip in
            // mboundView3, and false puts LivePlay_Text_Record_Recording.
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsFullScreenGet) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read !model.isFullScreen.get()
                modelIsFullScreenGet1 = !modelIsFullScreenGet;
                // read model.isFullScreen.get() ? @string/LivePlay_Text_Record_LandscapeStopTip : @string/LivePlay_Text_Record_Recording
                mboundView3AndroidStringLivePlayText_Record_LandscapeStopTipMboundView3AndroidStringLivePlayText_Record_Recording = ((modelIsFullScreenGet) ? (mboundView3.getResources().getString(R.string.LivePlay_Text_Record_LandscapeStopTip)) : (mboundView3.getResources().getString(R.string.LivePlay_Text_Record_Recording)));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentRight(this.btnStop, modelIsFullScreenGet);
            // Each helper receives either the flag or its negation. With the flag true,
            // setAlignParentRight, setCenterVertical and the panel's setAlignParentTop get true
            // while every bottom and horizontal-centre call gets false, and the reverse when the
            // flag is false.
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.btnStop, modelIsFullScreenGet1);
            com.melsatra.android.utils.NvCommonBindingUtils.setCenterHorizontal(this.btnStop, modelIsFullScreenGet1);
            com.melsatra.android.utils.NvCommonBindingUtils.setCenterVertical(this.btnStop, modelIsFullScreenGet);
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentTop(this.indicatorPanel, modelIsFullScreenGet);
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.indicatorPanel, modelIsFullScreenGet1);
            // The text is written in the same block as the rules, so it always matches the current
            // placement.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringLivePlayText_Record_LandscapeStopTipMboundView3AndroidStringLivePlayText_Record_Recording);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isFullScreen
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isFullScreen.get() ? @string/LivePlay_Text_Record_LandscapeStopTip : @string/LivePlay_Text_Record_Recording
        flag 4 (0x10L): model.isFullScreen.get() ? @string/LivePlay_Text_Record_LandscapeStopTip : @string/LivePlay_Text_Record_Recording
    flag mapping end*/
}
