/*
 * Binds a VideoDetailModel's five observables to the text and visibility of views in this layout.
 * setModel stores the model, marks it dirty and schedules a rebind. executeBindings later reads
 * the dirty bits, re-registers listeners on whichever observables the current model holds, and
 * writes VISIBLE/GONE or text into the matching views. When one observable fires, onFieldChange
 * sets only that observable's bit, so the next pass refreshes just the views that depend on it.
 * mDirtyFlags is the state shared by these paths, and each method reads or writes it under the
 * instance lock.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Five local field slots (0–4) hold the model's observables. Dirty bits 0x1–0x10 follow those
 * slots in order, 0x20 marks a new model and 0x40 a full invalidation.
 */
public class ActivityHistoryRingDetailBindingImpl extends com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 6–14 of the bindings array. These views are only looked up and
        // are never written by executeBindings; slots 1–5 are found through binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 6);
        sViewsWithIds.put(R.id.main_image, 7);
        sViewsWithIds.put(R.id.control_wrap, 8);
        sViewsWithIds.put(R.id.hint, 9);
        sViewsWithIds.put(R.id.player_wrapper, 10);
        sViewsWithIds.put(R.id.bottom_bar, 11);
        sViewsWithIds.put(R.id.left_button, 12);
        sViewsWithIds.put(R.id.middle_button, 13);
        sViewsWithIds.put(R.id.right_button, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityHistoryRingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size: slot 0 for the root, slots 1–5 for the tagged views and
        // slots 6–14 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityHistoryRingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable slots, matching cases 0–4 of onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.melsatra.mynetvue4.view.SectorProgressView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (com.melsatra.android.view.fitratio.FitRatioImageView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.ImageView) bindings[14]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the binding-tag strings that mapBindings used to find these views, so they don't
        // remain as ordinary view tags.
        this.debugText.setTag(null);
        this.downloadProgressBar.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.osd.setTag(null);
        this.playBtn.setTag(null);
        this.watermark.setTag(null);
        setRootTag(root);
        // This runs after the field initializer, so the all-ones mDirtyFlags is replaced by 0x40
        // and the first pass reads every observable.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 overlaps every mask in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so
                // the next pass recomputes every bound view even when no model is set.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a model change, an observable change or an invalidation that
            // executeBindings has not yet applied.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the same id that setModel passes to notifyPropertyChanged. Any other id leaves
        // state unchanged and returns false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.history.event.VideoDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.history.event.VideoDetailModel Model) {
        // executeBindings copies mModel into a local once per pass, so all five reads in one pass
        // come from the same model object.
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is part of every sub-mask, so replacing the model, even with null, re-reads all
            // five observables and moves each listener registration to the new model's objects.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that was passed to updateRegistration in executeBindings.
        // Returning true tells ViewDataBinding to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelShowOsd((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelDebugInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelDownloading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelShowWatermark((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelDebugInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelShowOsd(androidx.databinding.ObservableBoolean ModelShowOsd, int fieldId) {
        // Only fieldId 0 counts as a change. It records bit 0x1, so the next pass runs just the
        // osd visibility block.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 selects only the debugText text update.
     */
    private boolean onChangeModelDebugInfo(androidx.databinding.ObservableField<java.lang.String> ModelDebugInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 updates downloadProgressBar and playBtn together, because both depend on the same
     * value.
     */
    private boolean onChangeModelDownloading(androidx.databinding.ObservableBoolean ModelDownloading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 selects only the watermark visibility update.
     */
    private boolean onChangeModelShowWatermark(androidx.databinding.ObservableBoolean ModelShowWatermark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 selects only the debugText visibility update.
     */
    private boolean onChangeModelDebugInfoVisible(androidx.databinding.ObservableBoolean ModelDebugInfoVisible, int fieldId) {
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
        // The flags are copied and cleared in one locked step. A change that arrives while views
        // are being written sets a fresh bit and triggers another pass, so it isn't lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDebugInfoGet = null;
        boolean modelShowOsdGet = false;
        int modelShowOsdVisibleGone = 0;
        boolean modelShowWatermarkGet = false;
        com.melsatra.mynetvue4.ui.history.event.VideoDetailModel model = mModel;
        boolean modelDebugInfoVisibleGet = false;
        int modelDebugInfoVisibleVisibleGone = 0;
        boolean modelDownloadingGet = false;
        int modelDownloadingVisibleGone = 0;
        int modelShowWatermarkVisibleGone = 0;
        int modelDownloadingVisibleGone1 = 0;

        // 0x7f covers every bit that can be set from outside. When it's zero, nothing is read and
        // no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // read model.showOsd
                    androidx.databinding.ObservableBoolean modelShowOsd = null;
                    if (model != null) {
                        modelShowOsd = model.showOsd;
                    }
                    // Passing null, for no model or a null field, drops the listener in slot 0, so
                    // an old model's observable stops triggering rebinds.
                    updateRegistration(0, modelShowOsd);

                    if (modelShowOsd != null) {
                        // read model.showOsd.get()
                        modelShowOsdGet = modelShowOsd.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(modelShowOsdGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                    // read model.showOsd.get() ? View.VISIBLE : View.GONE
                    modelShowOsdVisibleGone = modelShowOsdGet ? View.VISIBLE : View.GONE;
            }
            // With a null model or field, modelDebugInfoGet stays null and setText receives null.
            if ((dirtyFlags & 0x62L) != 0) {

                    // read model.debugInfo
                    androidx.databinding.ObservableField<java.lang.String> modelDebugInfo = null;
                    if (model != null) {
                        modelDebugInfo = model.debugInfo;
                    }
                    updateRegistration(1, modelDebugInfo);

                    if (modelDebugInfo != null) {
                        // read model.debugInfo.get()
                        modelDebugInfoGet = modelDebugInfo.get();
                    }
            }
            // Example: downloading true gives progress bar VISIBLE and play button GONE. False, or
            // no model, gives progress bar GONE and play button VISIBLE.
            if ((dirtyFlags & 0x64L) != 0) {

                    // read model.downloading
                    androidx.databinding.ObservableBoolean modelDownloading = null;
                    if (model != null) {
                        modelDownloading = model.downloading;
                    }
                    updateRegistration(2, modelDownloading);

                    if (modelDownloading != null) {
                        // read model.downloading.get()
                        modelDownloadingGet = modelDownloading.get();
                    }
                if((dirtyFlags & 0x64L) != 0) {
                    if(modelDownloadingGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read model.downloading.get() ? View.VISIBLE : View.GONE
                    modelDownloadingVisibleGone1 = modelDownloadingGet ? View.VISIBLE : View.GONE;

                    // read model.downloading.get() ? View.GONE : View.VISIBLE
                    modelDownloadingVisibleGone = modelDownloadingGet ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    // read model.showWatermark
                    androidx.databinding.ObservableBoolean modelShowWatermark = null;
                    if (model != null) {
                        modelShowWatermark = model.showWatermark;
                    }
                    updateRegistration(3, modelShowWatermark);

                    if (modelShowWatermark != null) {
                        // read model.showWatermark.get()
                        modelShowWatermarkGet = modelShowWatermark.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(modelShowWatermarkGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                    // read model.showWatermark.get() ? View.VISIBLE : View.GONE
                    modelShowWatermarkVisibleGone = modelShowWatermarkGet ? View.VISIBLE : View.GONE;
            }
            // Bit 0x10 drives debugText visibility while bit 0x2 drives its text, so the two
            // change independently.
            if ((dirtyFlags & 0x70L) != 0) {

                    // read model.debugInfoVisible
                    androidx.databinding.ObservableBoolean modelDebugInfoVisible = null;
                    if (model != null) {
                        modelDebugInfoVisible = model.debugInfoVisible;
                    }
                    updateRegistration(4, modelDebugInfoVisible);

                    if (modelDebugInfoVisible != null) {
                        // read model.debugInfoVisible.get()
                        modelDebugInfoVisibleGet = modelDebugInfoVisible.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(modelDebugInfoVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                    // read model.debugInfoVisible.get() ? View.VISIBLE : View.GONE
                    modelDebugInfoVisibleVisibleGone = modelDebugInfoVisibleGet ? View.VISIBLE : View.GONE;
            }
        }
        // Views are written only for blocks whose bits were dirty, so the default values held for
        // untouched blocks are never applied.
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debugText, modelDebugInfoGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.debugText.setVisibility(modelDebugInfoVisibleVisibleGone);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            this.downloadProgressBar.setVisibility(modelDownloadingVisibleGone1);
            this.playBtn.setVisibility(modelDownloadingVisibleGone);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.osd.setVisibility(modelShowOsdVisibleGone);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.watermark.setVisibility(modelShowWatermarkVisibleGone);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
