/*
 * Drives the common_web_view screen from a CommonWebViewModel using a bitmask of dirty flags.
 * Setting the model, or a change in one of its four observables (hasInput, showProgress, progress,
 * isNetDisconnected), sets a bit and requests a rebind. executeBindings later copies and clears
 * the mask, re-reads only the parts whose bits are set, re-subscribes to those observables, and
 * pushes visibility, progress and web-view placement onto the views. All flag updates happen under
 * the instance lock, so changes that arrive during a rebind start a new one.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class CommonWebViewBindingImpl extends CommonWebViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids go into binding slots 5, 6 and 7 of the eight-slot array; slots 0 to 4
        // are found through their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.edit_url, 5);
        sViewsWithIds.put(R.id.btn_go, 6);
        sViewsWithIds.put(R.id.title_bar, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public CommonWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 8 views, indexed by the slots fixed in sViewsWithIds and
        // by the layout's tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 4 matches the observable slots 0 to 3 used by updateRegistration and
        // onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (com.melsatra.mynetvue4.view.NetworkTipsView) bindings[4]
            , (android.widget.ProgressBar) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[7]
            , (com.renviza.jsbridge.NvWebView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tags on the tag-located views (slots 0 to 4) keeps stale binding tags off
        // them once their references are held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.networkTips.setTag(null);
        this.progressBar.setTag(null);
        this.webView.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings fills every view even before a
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, replacing any pending bits with 0x20, which every
                // section mask in executeBindings includes.
                mDirtyFlags = 0x20L;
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
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.web.CommonWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.web.CommonWebViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 is part of every section mask, so a new model, including null, makes all
            // four observables be re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; slots 0 to 3 map to hasInput,
        // showProgress, progress and isNetDisconnected, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasInput((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelShowProgress((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelProgress((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelIsNetDisconnected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasInput(androidx.databinding.ObservableBoolean ModelHasInput, int fieldId) {
        // Only fieldId 0, the whole-value change of the observable, marks hasInput dirty; any
        // other field id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowProgress(androidx.databinding.ObservableBoolean ModelShowProgress, int fieldId) {
        // As with hasInput, only fieldId 0 counts; it sets bit 0x2 so the progress bar's
        // visibility and the web view's anchor are recomputed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelProgress(androidx.databinding.ObservableInt ModelProgress, int fieldId) {
        // Bit 0x4 recomputes only the progress value, leaving visibility alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsNetDisconnected(androidx.databinding.ObservableBoolean ModelIsNetDisconnected, int fieldId) {
        // Bit 0x8 recomputes only the visibility of the network-tips view.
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
        // The web view's below-anchor defaults to 0 when the showProgress section is skipped; it
        // is only applied when that same section ran.
        long dirtyFlags = 0;
        int modelViewWEBVIEWLayout_BelowId = 0;
        synchronized(this) {
            // The flags are copied and reset in one locked step, so a change during this method
            // sets fresh bits and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableInt modelProgress = null;
        com.melsatra.mynetvue4.ui.web.CommonWebViewModel model = mModel;
        int modelHasInputViewVISIBLEViewGONE = 0;
        int modelProgressGet = 0;
        androidx.databinding.ObservableBoolean modelIsNetDisconnectedGet = null;
        int modelIsNetDisconnectedViewVISIBLEViewGONE = 0;
        int modelShowProgressViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelShowProgressGet = null;
        boolean modelHasInputGet = false;
        boolean modelIsNetDisconnectedGet_IsNetDisconnected = false;
        androidx.databinding.ObservableBoolean modelHasInput = null;
        boolean modelShowProgressGet_ShowProgress = false;

        // If no bit in 0x3f is set, nothing is read, and the apply steps below are skipped because
        // they test the same masks.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is 0x20 | 0x10 | 0x1. For example, with only hasInput changed (0x1), this
            // section runs while the other three are skipped.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.hasInput
                        modelHasInput = model.hasInput;
                    }
                    // Registering in slot 0 moves the listener to the current observable, or
                    // removes it when the model or field is null, so onFieldChange follows the
                    // live object.
                    updateRegistration(0, modelHasInput);


                    if (modelHasInput != null) {
                        // read model.hasInput.get()
                        modelHasInputGet = modelHasInput.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(modelHasInputGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.hasInput.get() ? VISIBLE : GONE
                    modelHasInputViewVISIBLEViewGONE = ((modelHasInputGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (model != null) {
                        // read model.getShowProgress()
                        modelShowProgressGet = model.getShowProgress();
                    }
                    // The showProgress observable is reached through a getter rather than a field,
                    // but it is registered in slot 1 in the same way.
                    updateRegistration(1, modelShowProgressGet);


                    if (modelShowProgressGet != null) {
                        // read model.showProgress.get()
                        modelShowProgressGet_ShowProgress = modelShowProgressGet.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelShowProgressGet_ShowProgress) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read model.showProgress.get() ? @id/progress_bar : @id/title_bar
                    modelViewWEBVIEWLayout_BelowId = ((modelShowProgressGet_ShowProgress) ? (com.melsatra.mynetvue4.R.id.progress_bar) : (com.melsatra.mynetvue4.R.id.title_bar));
                    // read model.showProgress.get() ? VISIBLE : GONE
                    modelShowProgressViewVISIBLEViewGONE = ((modelShowProgressGet_ShowProgress) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {
                    if (model != null) {
                        // read model.progress
                        modelProgress = model.progress;
                    }
                    // A null model leaves modelProgressGet at 0, so the bar is reset to 0.
                    updateRegistration(2, modelProgress);


                    if (modelProgress != null) {
                        // read model.progress.get()
                        modelProgressGet = modelProgress.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {
                    if (model != null) {
                        // read model.isNetDisconnected
                        modelIsNetDisconnectedGet = model.isNetDisconnected;
                    }
                    // Registering in slot 3 ties later isNetDisconnected changes to
                    // onChangeModelIsNetDisconnected.
                    updateRegistration(3, modelIsNetDisconnectedGet);


                    if (modelIsNetDisconnectedGet != null) {
                        // read model.isNetDisconnected.get()
                        modelIsNetDisconnectedGet_IsNetDisconnected = modelIsNetDisconnectedGet.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(modelIsNetDisconnectedGet_IsNetDisconnected) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read model.isNetDisconnected.get() ? VISIBLE : GONE
                    modelIsNetDisconnectedViewVISIBLEViewGONE = ((modelIsNetDisconnectedGet_IsNetDisconnected) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Each view is updated only when its section's mask was dirty, using the value that
        // section just computed.
        if ((dirtyFlags & 0x31L) != 0) {

            // mboundView1 is the LinearLayout in slot 1; it is shown only while hasInput is true.
            this.mboundView1.setVisibility(modelHasInputViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.networkTips.setVisibility(modelIsNetDisconnectedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.progressBar.setProgress(modelProgressGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.progressBar.setVisibility(modelShowProgressViewVISIBLEViewGONE);
            // NvCommonBindingUtils.setLayoutBelow applies the anchor chosen above, so the web
            // view's position always changes together with the progress bar's visibility.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutBelow(this.webView, modelViewWEBVIEWLayout_BelowId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
