/*
 * Keeps the top margin of a VideoViewContainer in step with PlayerModel.isFullScreen. Dirty bits
 * record what changed: 0x1 when the observed ObservableBoolean reports a change, 0x2 when setModel
 * replaces the model, and 0x4 for a full invalidation. executeBindings clears the bits, reads the
 * flag through the current model, moves the listener onto that observable, and applies one of two
 * dimension resources as the margin. Because of that listener, a later change to the flag reaches
 * the view through onFieldChange and a rebind, with no need to call setModel again.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;

public class ViewCameraPlayerDynamicExposureGuideBindingImpl extends ViewCameraPlayerDynamicExposureGuideBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final VideoViewContainer mboundView1;

    public ViewCameraPlayerDynamicExposureGuideBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers two views: index 0 is the RelativeLayout root and index 1 is the
        // VideoViewContainer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCameraPlayerDynamicExposureGuideBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot; slot 0 is later registered for
        // model.isFullScreen.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (VideoViewContainer) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 on its own satisfies the 0x7 mask, so the next rebind re-reads everything.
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

    /**
     * Accepts only id 31, the same id setModel reports through notifyPropertyChanged; any other id
     * returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((PlayerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PlayerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, through updateRegistration in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeModelIsFullScreen((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is what an ObservableBoolean reports when its value is set. Only that id marks
     * 0x1 and returns true, which tells the base class a rebind is needed; any other id is
     * ignored.
     */
    private boolean onChangeModelIsFullScreen(ObservableBoolean ModelIsFullScreen, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            mDirtyFlags = 0;
        }
        PlayerModel model = mModel;
        ObservableBoolean modelIsFullScreen = null;
        float marginTopModelIsFullScreenGetMboundView1AndroidDimenNvuedTitleBarHeightMboundView1AndroidDimen = 0f;
        boolean modelIsFullScreenGet = false;

        // Any of 0x1, 0x2 or 0x4 means the flag may differ from the last pass, so it is read
        // again.
        if ((dirtyFlags & 0x7L) != 0) {


            if (model != null) {
                // read model.isFullScreen
                modelIsFullScreen = model.isFullScreen;
            }
            // Registers the listener on the current observable, or drops it when that observable
            // is null. Without this, a later set on isFullScreen would never reach onFieldChange,
            // and a replaced model's old flag would still be watched.
            updateRegistration(0, modelIsFullScreen);


            // A null model or a null isFullScreen leaves the value false, which selects the
            // title_bar_height margin.
            if (modelIsFullScreen != null) {
                // read model.isFullScreen.get()
                modelIsFullScreenGet = modelIsFullScreen.get();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(modelIsFullScreenGet) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isFullScreen.get() ? @dimen/nvued_0px : @dimen/title_bar_height
                marginTopModelIsFullScreenGetMboundView1AndroidDimenNvuedTitleBarHeightMboundView1AndroidDimen = ((modelIsFullScreenGet) ? (mboundView1.getResources().getDimension(R.dimen.nvued_0px)) : (mboundView1.getResources().getDimension(R.dimen.title_bar_height)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // For example, a true flag passes getDimension(R.dimen.nvued_0px) and a false one
            // passes getDimension(R.dimen.title_bar_height), both resolved in pixels from
            // mboundView1's resources.
            NvCommonBindingUtils.setMarginTop(this.mboundView1, marginTopModelIsFullScreenGetMboundView1AndroidDimenNvuedTitleBarHeightMboundView1AndroidDimen);
        }
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4. Bits
     * 0x8 and 0x10 are only ever set on the local copy during a pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.isFullScreen
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.isFullScreen.get() false: @dimen/title_bar_height
        flag 4 (0x10L): model.isFullScreen.get() true: @dimen/nvued_0px
    flag mapping end*/
}
