/*
 * Drives three title-bar views from three observables on the model, each with its own dirty bit.
 * setModel sets bit 0x8 and queues a rebind. Each observable is registered as a local field, from
 * 0 to 2, during executeBindings, and its later changes come through onFieldChange, which sets
 * only that observable's bit. executeBindings builds a mask per view from its own bit plus 0x8 and
 * 0x10, so a single observable change touches only its view, while a new model or a full
 * invalidate refreshes all three. A null model, or a null observable, yields the default value:
 * null text, false and false.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;
import com.melsatra.android.view.R;

/**
 * The title follows model.title, the OK button is enabled by model.submittable and the cancel button shown by model.cancelable. Dirty bits 0x1-0x4 are those observables, 0x8 the model, 0x10 a full invalidate.
 */
public class WindowTitleBarBindingImpl extends WindowTitleBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id table: all three children are located by binding tags and have those tags cleared
        // after mapping.
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public WindowTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root 0, btnCancel 1, title 2, btnOk 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private WindowTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields for title, submittable and cancelable, which match the ids used in
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.melsatra.android.view.NVStateButton) bindings[1]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.btnCancel.setTag(null);
        this.btnOk.setTag(null);
        // Tags are cleared after mapping so the binding markers do not remain on the views.
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of all three view masks, so the first pass reads every
                // observable and registers it.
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
        if (BR.model == variableId) {
            // A value of another type throws a ClassCastException; a null model is accepted.
            setModel((com.melsatra.android.window.NvWindowTitleBar.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.android.window.NvWindowTitleBar.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // OR keeps bits that are already pending; 0x8 appears in all three masks.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.model);
        // Property listeners are told of the new model before the rebind is queued.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids are the slots given to updateRegistration: 0 for title, 1 for submittable, 2 for
        // cancelable.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelSubmittable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelCancelable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // ObservableField reports set with BR._all; other property ids are ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubmittable(androidx.databinding.ObservableBoolean ModelSubmittable, int fieldId) {
        // A change to submittable sets only 0x2, so only the OK button branch runs on the next
        // pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCancelable(androidx.databinding.ObservableBoolean ModelCancelable, int fieldId) {
        // A change to cancelable sets only 0x4, so only the cancel button's visibility is
        // recomputed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under one lock; changes made during the pass queue
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        // These defaults apply when a branch is skipped or the model is null, but each view is
        // written only when its own mask matched.
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableBoolean modelSubmittable = null;
        boolean modelSubmittableGet = false;
        androidx.databinding.ObservableBoolean modelCancelable = null;
        boolean modelCancelableGet = false;
        com.melsatra.android.window.NvWindowTitleBar.Model model = mModel;

        // 0x1f is the union of all five bits, so any dirty state enters the read phase.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 combines 0x1 (title), 0x8 (model) and 0x10 (invalidate); for example, a title
            // change gives flags 0x1, and 0x1 & 0x19 is nonzero.
            if ((dirtyFlags & 0x19L) != 0) {
                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    // This re-points field 0's listener at the current title observable, or drops
                    // it when that observable is null.
                    updateRegistration(0, modelTitle);

                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // 0x1a combines submittable's bit 0x2 with 0x8 and 0x10; a flags value of 0x1 alone
            // skips this branch.
            if ((dirtyFlags & 0x1aL) != 0) {
                    if (model != null) {
                        // read model.submittable
                        modelSubmittable = model.submittable;
                    }
                    // Field 1's listener follows the current submittable observable.
                    updateRegistration(1, modelSubmittable);

                    if (modelSubmittable != null) {
                        // read model.submittable.get()
                        modelSubmittableGet = modelSubmittable.get();
                    }
            }
            // 0x1c combines cancelable's bit 0x4 with 0x8 and 0x10.
            if ((dirtyFlags & 0x1cL) != 0) {
                    if (model != null) {
                        // read model.cancelable
                        modelCancelable = model.cancelable;
                    }
                    // Field 2's listener follows the current cancelable observable.
                    updateRegistration(2, modelCancelable);

                    if (modelCancelable != null) {
                        // read model.cancelable.get()
                        modelCancelableGet = modelCancelable.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // The binding adapter leaves the text as it is when the new value matches the current
            // one, and a null title shows empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitleGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // With a null model or null submittable, the value is false and the OK button is
            // disabled.
            this.btnOk.setEnabled(modelSubmittableGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // If cancelable is false or missing, the cancel button is GONE and gives up its space
            // in the RelativeLayout.
            this.btnCancel.setVisibility(((modelCancelableGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.submittable
        flag 2 (0x4L): model.cancelable
        flag 3 (0x8L): model
        flag 4 (0x10L): null
    flag mapping end*/
}
