/*
 * Binds a CloudStoragePlaybackModel to the cloud-storage playback views: six ObservableBoolean
 * values on the model control the visibility of the loading panel, the media info panel, a cover
 * view and two web views, and the full-screen flag repositions the plugin holder. Setters and
 * observable callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits, re-reads only the values whose bits are set, registers listeners on the
 * observables it reads, and applies the results. Bits 0 to 5 correspond one to one with the slots
 * used in updateRegistration and onFieldChange, so a slot number and its bit must change together.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class FragmentCameraCloudStoragePlaybackBindingImpl extends FragmentCameraCloudStoragePlaybackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id and placed at slots 7 and 8 of the bindings
        // array, after the seven tagged views at indices 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fragment_camera_player, 7);
        sViewsWithIds.put(R.id.lottie, 8);
    }
    /**
     * Index 4 of the bindings array has no public field; only executeBindings uses it, switching
     * its visibility from model.showCover.
     */
    @NonNull
    private final android.view.View mboundView4;

    public FragmentCameraCloudStoragePlaybackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree from root and fills a 9-entry array, indices 0 to 8,
        // from the layout tags and sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCameraCloudStoragePlaybackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 reserves one observable slot per ObservableBoolean tracked below; the casts decide
        // which array index becomes which field, for example index 0 is the root
        // MediaRelativeLayout and index 7 the FrameLayout found by id.
        super(bindingComponent, root, 6
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaRelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.melsatra.mynetvue4.ui.device.player.view.MediaInfoView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.melsatra.mynetvue4.ui.web.RedirectWebView) bindings[2]
            , (com.melsatra.client.ui.device.add.HelpDocumentWebView) bindings[3]
            );
        // Clears the tags used to locate the views, so they do not remain on the views after
        // mapping.
        this.cameraPlayerActivityContentView.setTag(null);
        this.mboundView4 = (android.view.View) bindings[4];
        this.mboundView4.setTag(null);
        this.mediaInfoPanel.setTag(null);
        this.pluginHolder.setTag(null);
        this.progressLoading.setTag(null);
        this.webView.setTag(null);
        this.webView2.setTag(null);
        // setRootTag links the root view back to this binding so it can be looked up from the
        // view; invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidate-all bit, and every mask tested in executeBindings
                // includes it, so the next pass recomputes every view; assigning rather than
                // OR-ing is enough because a full pass covers any pending bit.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a setter or observable change has not yet been applied by
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the same id that setModel passes to notifyPropertyChanged; any other id is ignored
        // and reported as not set, so callers can tell that this layout lacks that variable.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.player.playback.CloudStoragePlaybackModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.player.playback.CloudStoragePlaybackModel Model) {
        // The reference is stored before bit 0x40 is raised; every mask in executeBindings
        // includes 0x40, so each derived value is recomputed from the new model, including a null
        // one.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners of this binding's own model property before the rebind is queued.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 page loading, 1 guide to buy, 2
        // web view for plan, 3 full screen, 4 media info, 5 show cover; an unknown slot returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelPageLoadingVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelGuideToBuy((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelWebViewForPlan((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelIsFullScreen((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelMediaInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelShowCover((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelPageLoadingVisible(androidx.databinding.ObservableBoolean ModelPageLoadingVisible, int fieldId) {
        // ObservableBoolean reports a set with fieldId 0; any other id leaves the flags alone and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelGuideToBuy(androidx.databinding.ObservableBoolean ModelGuideToBuy, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelWebViewForPlan(androidx.databinding.ObservableBoolean ModelWebViewForPlan, int fieldId) {
        // Bit 0x4 lies in mask 0xc6, which re-reads guideToBuy; webViewForPlan itself is re-read
        // only if guideToBuy turns out to be true.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsFullScreen(androidx.databinding.ObservableBoolean ModelIsFullScreen, int fieldId) {
        // Bit 0x8 feeds mask 0xc8, which updates the pluginHolder layout rules.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelMediaInfoVisible(androidx.databinding.ObservableBoolean ModelMediaInfoVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowCover(androidx.databinding.ObservableBoolean ModelShowCover, int fieldId) {
        // Bit 0x20 feeds mask 0xe0, which switches the cover view at index 4.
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
        androidx.databinding.ObservableBoolean modelPageLoadingVisible = null;
        com.melsatra.mynetvue4.ui.device.player.playback.CloudStoragePlaybackModel model = mModel;
        androidx.databinding.ObservableBoolean modelGuideToBuy = null;
        int modelWebViewForPlanViewVISIBLEViewGONEWebViewVisibilityWebViewView8 = 0;
        androidx.databinding.ObservableBoolean modelWebViewForPlan = null;
        int mediaInfoViewModelInfoVisibleViewVISIBLEViewGONE3 = 0;
        androidx.databinding.ObservableBoolean modelIsFullScreen = null;
        int modelGuideToBuyModelWebViewForPlanNotViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel mediaInfoViewModel = null;
        androidx.databinding.ObservableBoolean modelMediaInfoVisible = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelPageLoadingVisibleViewVISIBLEViewGONE0 = 0;
        androidx.databinding.ObservableBoolean modelShowCover = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelShowCoverViewVISIBLEViewGONE5 = 0;
        int modelIsFullScreenInt0RIdFragmentCameraPlayer = 0;
        com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel pageLoadingViewModel = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelIsFullScreen = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelGuideToBuy = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelWebViewForPlan = false;
        boolean modelWebViewForPlanNot = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelShowCover = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelMediaInfoVisible = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelPageLoadingVisible = false;

        // Snapshotting and clearing under the lock means a change that arrives while views are
        // being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0xff covers the six field bits, the model bit and the invalidate bit; bits from 0x100
        // upward are only ever set on this local copy, to record which side of each conditional
        // was taken.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 means invalidate, model or page-loading change; a null model or a null
            // pageLoading leaves the observable null, so the flag stays false and the loading
            // panel becomes GONE.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (model != null) {
                        // read model.pageLoading
                        pageLoadingViewModel = model.pageLoading;
                    }

                    if (pageLoadingViewModel != null) {
                        // read model.pageLoading.visible
                        modelPageLoadingVisible = pageLoadingViewModel.visible;
                    }
                    // Registering slot 0 moves the listener onto the current observable, or drops
                    // it when that is null, so changes on a replaced instance no longer reach this
                    // binding.
                    updateRegistration(0, modelPageLoadingVisible);


                    if (modelPageLoadingVisible != null) {
                        // read model.pageLoading.visible.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelPageLoadingVisible = modelPageLoadingVisible.get();
                    }
                if((dirtyFlags & 0xc1L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelPageLoadingVisible) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }


                    // read model.pageLoading.visible.get() ? VISIBLE : GONE
                    androidxDatabindingViewDataBindingSafeUnboxModelPageLoadingVisibleViewVISIBLEViewGONE0 = ((androidxDatabindingViewDataBindingSafeUnboxModelPageLoadingVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xc6 also contains bit 0x4, because both web views depend on guideToBuy and
            // webViewForPlan together.
            if ((dirtyFlags & 0xc6L) != 0) {

                    if (model != null) {
                        // read model.guideToBuy
                        modelGuideToBuy = model.guideToBuy;
                    }
                    updateRegistration(1, modelGuideToBuy);


                    if (modelGuideToBuy != null) {
                        // read model.guideToBuy.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelGuideToBuy = modelGuideToBuy.get();
                    }
                // guideToBuy true sets 0x800 and 0x2000, which enable the webViewForPlan read
                // further down; false sets 0x400 and 0x1000, and that read is skipped.
                if((dirtyFlags & 0xc6L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelGuideToBuy) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (model != null) {
                        // read model.isFullScreen
                        modelIsFullScreen = model.isFullScreen;
                    }
                    updateRegistration(3, modelIsFullScreen);


                    if (modelIsFullScreen != null) {
                        // read model.isFullScreen.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelIsFullScreen = modelIsFullScreen.get();
                    }
                // Example: isFullScreen true sets 0x20000 and yields anchor 0; false sets 0x10000
                // and yields R.id.fragment_camera_player.
                if((dirtyFlags & 0xc8L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelIsFullScreen) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }


                    // read model.isFullScreen.get() ? 0 : R.id.fragment_camera_player
                    modelIsFullScreenInt0RIdFragmentCameraPlayer = ((androidxDatabindingViewDataBindingSafeUnboxModelIsFullScreen) ? (0) : (R.id.fragment_camera_player));
            }
            // Besides visibility, this block captures mediaInfoViewModel, which setModel on
            // mediaInfoPanel later uses under mask 0xc0, a subset of 0xd0.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (model != null) {
                        // read model.mediaInfo
                        mediaInfoViewModel = model.mediaInfo;
                    }

                    if (mediaInfoViewModel != null) {
                        // read model.mediaInfo.visible
                        modelMediaInfoVisible = mediaInfoViewModel.visible;
                    }
                    updateRegistration(4, modelMediaInfoVisible);


                    if (modelMediaInfoVisible != null) {
                        // read model.mediaInfo.visible.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelMediaInfoVisible = modelMediaInfoVisible.get();
                    }
                if((dirtyFlags & 0xd0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelMediaInfoVisible) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }


                    // read model.mediaInfo.visible.get() ? VISIBLE : GONE
                    mediaInfoViewModelInfoVisibleViewVISIBLEViewGONE3 = ((androidxDatabindingViewDataBindingSafeUnboxModelMediaInfoVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xe0 controls only the visibility of the cover view at index 4.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (model != null) {
                        // read model.showCover
                        modelShowCover = model.showCover;
                    }
                    updateRegistration(5, modelShowCover);


                    if (modelShowCover != null) {
                        // read model.showCover.get()
                        androidxDatabindingViewDataBindingSafeUnboxModelShowCover = modelShowCover.get();
                    }
                if((dirtyFlags & 0xe0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxModelShowCover) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }


                    // read model.showCover.get() ? VISIBLE : GONE
                    androidxDatabindingViewDataBindingSafeUnboxModelShowCoverViewVISIBLEViewGONE5 = ((androidxDatabindingViewDataBindingSafeUnboxModelShowCover) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // model.webViewForPlan is only read while model.guideToBuy is true
        if ((dirtyFlags & 0x2800L) != 0) {

                // Reached only when guideToBuy was true in this pass; otherwise webViewForPlan
                // counts as false.
                if (model != null) {
                    // read model.webViewForPlan
                    modelWebViewForPlan = model.webViewForPlan;
                }
                // Slot 2 tracks the current webViewForPlan instance so its changes raise bit 0x4.
                updateRegistration(2, modelWebViewForPlan);


                if (modelWebViewForPlan != null) {
                    // read model.webViewForPlan.get()
                    androidxDatabindingViewDataBindingSafeUnboxModelWebViewForPlan = modelWebViewForPlan.get();
                }
            // 0x800 is set only when guideToBuy is true, so the negation is computed only in that
            // case.
            if ((dirtyFlags & 0x800L) != 0) {

                    // read !model.webViewForPlan.get()
                    modelWebViewForPlanNot = !androidxDatabindingViewDataBindingSafeUnboxModelWebViewForPlan;
            }
        }
        // Combines the two flags. Example: guideToBuy true and webViewForPlan false give webView
        // GONE and webView2 VISIBLE; both true give webView VISIBLE and webView2 GONE; guideToBuy
        // false gives both GONE whatever webViewForPlan holds.
        if ((dirtyFlags & 0xc6L) != 0) {

                // read model.guideToBuy.get() ? !model.webViewForPlan.get() : false
                modelWebViewForPlanNot = ((androidxDatabindingViewDataBindingSafeUnboxModelGuideToBuy) ? (modelWebViewForPlanNot) : (false));
                // read model.guideToBuy.get() ? model.webViewForPlan.get() : false
                androidxDatabindingViewDataBindingSafeUnboxModelWebViewForPlan = ((androidxDatabindingViewDataBindingSafeUnboxModelGuideToBuy) ? (androidxDatabindingViewDataBindingSafeUnboxModelWebViewForPlan) : (false));
            if((dirtyFlags & 0xc6L) != 0) {
                if(modelWebViewForPlanNot) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            if((dirtyFlags & 0xc6L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxModelWebViewForPlan) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                modelGuideToBuyModelWebViewForPlanNotViewVISIBLEViewGONE = ((modelWebViewForPlanNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                modelWebViewForPlanViewVISIBLEViewGONEWebViewVisibilityWebViewView8 = ((androidxDatabindingViewDataBindingSafeUnboxModelWebViewForPlan) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Each view is written only when its mask's inputs changed, so a view whose observable did
        // not change keeps its last value.
        if ((dirtyFlags & 0xe0L) != 0) {

            this.mboundView4.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelShowCoverViewVISIBLEViewGONE5);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.mediaInfoPanel.setVisibility(mediaInfoViewModelInfoVisibleViewVISIBLEViewGONE3);
        }
        // 0xc0 leaves out the media-info-visible bit, so a visibility toggle alone does not pass
        // the model to mediaInfoPanel again.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.mediaInfoPanel.setModel(mediaInfoViewModel);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // In full screen this passes anchor 0 and alignParentBottom true; otherwise it passes
            // R.id.fragment_camera_player and false.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutBelow(this.pluginHolder, modelIsFullScreenInt0RIdFragmentCameraPlayer);
            com.melsatra.android.utils.NvCommonBindingUtils.setAlignParentBottom(this.pluginHolder, androidxDatabindingViewDataBindingSafeUnboxModelIsFullScreen);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.progressLoading.setVisibility(androidxDatabindingViewDataBindingSafeUnboxModelPageLoadingVisibleViewVISIBLEViewGONE0);
        }
        // Both visibilities come from the same 0xc6 computation, which requires webViewForPlan
        // true for one and false for the other, so the two are never VISIBLE together.
        if ((dirtyFlags & 0xc6L) != 0) {

            this.webView.setVisibility(modelWebViewForPlanViewVISIBLEViewGONEWebViewVisibilityWebViewView8);
            this.webView2.setVisibility(modelGuideToBuyModelWebViewForPlanNotViewVISIBLEViewGONE);
        }
    }
    // dirty flag: bits 0-5 observable fields, bit 6 model, bit 7 invalidate all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
