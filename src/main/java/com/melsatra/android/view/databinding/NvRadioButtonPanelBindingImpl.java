/*
 * Keeps the panel's title text and the description container's visibility in step with an
 * NvRadioButtonPanelModel; the grid is only resolved, never bound. setModel or a change in the
 * title or descriptionVisible observable marks a bit under the object's lock and requests a
 * rebind, and executeBindings reads and clears the bits, re-registers listeners and applies only
 * the parts whose mask matches.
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
 * The title follows model.title and the description container model.descriptionVisible; the grid is found by id. Dirty bits 0x1 and 0x2 are those observables, 0x4 the model, 0x8 a full invalidate.
 */
public class NvRadioButtonPanelBindingImpl extends NvRadioButtonPanelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the grid needs an id mapping, to slot 3; the title and container reach slots 1 and
        // 2 through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NvRadioButtonPanelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NvRadioButtonPanelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields, model.title and model.descriptionVisible. Views go in the base
        // constructor's order, container, grid, title, which is not slot order.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags of the bound views once mapBindings has used them; the grid, found by
        // id, is left as is.
        this.descriptionContainer.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks 0xd and 0xe, so the first pass after construction sets
                // title and visibility.
                mDirtyFlags = 0x8L;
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
            setModel((com.melsatra.android.view.radio.NvRadioButtonPanelModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.android.view.radio.NvRadioButtonPanelModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 lies in both masks, so a new or null model redoes title and visibility together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids match the updateRegistration calls: 0 is model.title and 1 is
        // model.descriptionVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelDescriptionVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id returns false and
        // schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescriptionVisible(androidx.databinding.ObservableBoolean ModelDescriptionVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a mark made during the pass survives for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableBoolean modelDescriptionVisible = null;
        boolean modelDescriptionVisibleGet = false;
        com.melsatra.android.view.radio.NvRadioButtonPanelModel model = mModel;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1|0x4|0x8. Example: descriptionVisible alone changed gives dirty 0x2, and
            // 0x2 & 0xd is 0, so the title is neither read nor reset.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(0, modelTitle);

                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {
                    if (model != null) {
                        // read model.descriptionVisible
                        modelDescriptionVisible = model.descriptionVisible;
                    }
                    // Moves the local field 1 listener to the current observable, or drops it when
                    // the model or field is null.
                    updateRegistration(1, modelDescriptionVisible);

                    if (modelDescriptionVisible != null) {
                        // read model.descriptionVisible.get()
                        modelDescriptionVisibleGet = modelDescriptionVisible.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitleGet);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // true gives VISIBLE and false gives GONE; a null model or observable leaves the value
            // false, so the container is hidden and takes no space.
            this.descriptionContainer.setVisibility(((modelDescriptionVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE)));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.descriptionVisible
        flag 2 (0x4L): model
        flag 3 (0x8L): null
    flag mapping end*/
}
