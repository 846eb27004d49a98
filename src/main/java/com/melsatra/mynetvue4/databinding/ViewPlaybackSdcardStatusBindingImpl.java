/*
 * Binds a PlaybackSdcardStatusViewModel to an SD-card status panel made of an icon, a title line,
 * a detail line and a bottom button panel. Setting the model, or changing one of its three
 * observables, sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes and
 * clears those bits under the object lock, then updates only the views whose masks match. Each
 * observable is re-registered under local field ids 0 to 2 whenever it is read, so onFieldChange
 * can map a change back to its bit. The constructor's invalidateAll forces one full first pass.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ViewPlaybackSdcardStatusBindingImpl extends ViewPlaybackSdcardStatusBinding  {

    /**
     * Both tables are null, so there are no included layouts, and mapBindings locates all five
     * views through the binding tags set on them in the layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;

    public ViewPlaybackSdcardStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root LinearLayout at 0, the icon at 1, the title and detail texts at 2
        // and 3, and the bottom panel at 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ViewPlaybackSdcardStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observables this binding watches (mounted, tipsTitle,
        // tipsDetail), matching local field ids 0, 1 and 2 in updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 3
            , (com.melsatra.android.view.BottomButtonsPanel) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout's binding tags now that each view is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.sdcardInstructionBottomPanel.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of every mask tested in executeBindings (0x1f, 0x19, 0x1a, 0x1c,
                // 0x18), so one pass after this runs every read and every view update.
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
        // 38 is the only variable id this binding accepts. Any other id returns false so the
        // caller can tell the variable does not belong to this layout. A value that is not a
        // PlaybackSdcardStatusViewModel fails the cast.
        if (38 == variableId) {
            setPanelModel((com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPanelModel(@Nullable com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel PanelModel) {
        // The field is assigned before the bit is set, so the next executeBindings reads the new
        // model. 0x8 is in the icon, title, detail and panel masks, so a model swap refreshes
        // everything. With a null model the observables unregister, the icon falls back to
        // not_inserted and both texts receive null.
        this.mPanelModel = PanelModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(38);
        // notifyPropertyChanged tells listeners on this binding that variable 38 changed, and
        // requestRebind schedules executeBindings.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateRegistration for that observable. Returning true
        // makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangePanelModelMounted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePanelModelTipsTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePanelModelTipsDetail((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 is the whole-value change an ObservableBoolean reports on set. Bit 0x1 appears
     * only in the icon mask 0x19, so a mount change redraws just the icon.
     */
    private boolean onChangePanelModelMounted(androidx.databinding.ObservableBoolean PanelModelMounted, int fieldId) {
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
    /**
     * Bit 0x2 appears only in the title mask 0x1a.
     */
    private boolean onChangePanelModelTipsTitle(androidx.databinding.ObservableField<java.lang.String> PanelModelTipsTitle, int fieldId) {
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
    /**
     * Bit 0x4 appears only in the detail mask 0x1c.
     */
    private boolean onChangePanelModelTipsDetail(androidx.databinding.ObservableField<java.lang.String> PanelModelTipsDetail, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and leads to another pass, rather than being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String panelModelTipsTitleGet = null;
        android.graphics.drawable.Drawable androidxAppcompatResourcesGetDrawableMboundView1ContextRPlaybackSdcardNotFormattedRPlaybackSdcardNotInserted = null;
        boolean panelModelMountedGet = false;
        com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel panelModel = mPanelModel;
        androidx.databinding.ObservableBoolean panelModelMounted1 = null;
        java.lang.String panelModelTipsDetailGet = null;
        androidx.databinding.ObservableField<java.lang.String> panelModelTipsTitle = null;
        androidx.databinding.ObservableField<java.lang.String> panelModelTipsDetail = null;

        // 0x1f covers bits 0 to 4. When none of them is set, all reads are skipped.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (panelModel != null) {
                        // read panelModel.mounted
                        panelModelMounted1 = panelModel.mounted;
                    }
                    // Points local field 0 at the current observable and drops the previous one if
                    // the model changed. A null value just unregisters it.
                    updateRegistration(0, panelModelMounted1);


                    if (panelModelMounted1 != null) {
                        // read panelModel.mounted.get()
                        panelModelMountedGet = panelModelMounted1.get();
                    }
                // Bits 0x40 and 0x20 record which branch of the ternary was taken. They are set
                // only on the local copy, and no mask below tests them.
                if((dirtyFlags & 0x19L) != 0) {
                    if(panelModelMountedGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                    // read panelModelMountedGet ? @drawable/playback_sdcard_not_formatted : @drawable/playback_sdcard_not_inserted
                    androidxAppcompatResourcesGetDrawableMboundView1ContextRPlaybackSdcardNotFormattedRPlaybackSdcardNotInserted = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView1.getContext(), panelModelMountedGet ? R.drawable.playback_sdcard_not_formatted : R.drawable.playback_sdcard_not_inserted);
            }
            // Runs for a title change, a model change or a full refresh. For example, dirtyFlags
            // 0x2 gives 0x2 & 0x1a = 0x2, so this block runs and the icon block (0x19) does not.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (panelModel != null) {
                        // read panelModel.tipsTitle
                        panelModelTipsTitle = panelModel.tipsTitle;
                    }
                    updateRegistration(1, panelModelTipsTitle);


                    if (panelModelTipsTitle != null) {
                        // read panelModel.tipsTitle.get()
                        panelModelTipsTitleGet = panelModelTipsTitle.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (panelModel != null) {
                        // read panelModel.tipsDetail
                        panelModelTipsDetail = panelModel.tipsDetail;
                    }
                    updateRegistration(2, panelModelTipsDetail);


                    if (panelModelTipsDetail != null) {
                        // read panelModel.tipsDetail.get()
                        panelModelTipsDetailGet = panelModelTipsDetail.get();
                    }
            }
        }
        // Views are written only after every read above, each under the same mask that guarded its
        // read. For example, mounted true gives the not_formatted drawable, while false or a
        // missing model gives not_inserted.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, androidxAppcompatResourcesGetDrawableMboundView1ContextRPlaybackSdcardNotFormattedRPlaybackSdcardNotInserted);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, panelModelTipsTitleGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, panelModelTipsDetailGet);
        }
        // 0x18 is model change or full refresh only. The panel receives the model object itself,
        // so observable changes inside the model never reach this branch.
        if ((dirtyFlags & 0x18L) != 0) {

            this.sdcardInstructionBottomPanel.setPanelModel(panelModel);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the constructor's
     * invalidateAll replaces the value with 0x10.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): panelModel.mounted
        flag 1 (0x2L): panelModel.tipsTitle
        flag 2 (0x4L): panelModel.tipsDetail
        flag 3 (0x8L): panelModel
        flag 4 (0x10L): null
        flag 5 (0x20L): panelModelMountedGet ? ... : ... (false)
        flag 6 (0x40L): panelModelMountedGet ? ... : ... (true)
    flag mapping end*/
}
