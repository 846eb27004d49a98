/*
 * Binds a popup layout's root linear layout, title text, cancel button and list view to a popup
 * model, copying the model's observable title, title visibility, cancel label and bold flag onto
 * the views. A long of dirty bits records what needs refreshing: each observable's change callback
 * sets its own bit, setModel sets 0x10 and invalidateAll sets 0x20. executeBindings snapshots and
 * clears those bits under the object lock, then re-reads and re-registers only the observables
 * whose bits are set and writes only the views they feed. The constructor ends with invalidateAll,
 * so the first pass pushes every value.
 */
package com.melsatra.android.view.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.BR;
import com.melsatra.android.view.R;

public class CommonPopupWindowBindingImpl extends CommonPopupWindowBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the list view is found by its id; it is placed in slot 3 of the bindings array,
        // which the constructor casts to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonPopupWindowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a four-slot array that the private constructor
        // unpacks: 0 root layout, 1 title, 2 cancel button, 3 list view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommonPopupWindowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 4 matches the four observables, whose registration ids 0 to 3 (bold,
        // titleVisible, title, cancel) are shared by updateRegistration and onFieldChange.
        super(bindingComponent, root, 4
            , (com.melsatra.android.view.NVStateButton) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the layout tags that identified these views during mapping.
        this.cancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Schedules the first full pass before any model is set, so views start from null and
        // false values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x20 is inside every mask (0x31, 0x32, 0x34, 0x38), so
                // the next pass refreshes all four view properties.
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
        // Only BR.model is accepted; any other id leaves the binding unchanged and returns false.
        if (BR.model == variableId) {
            setModel((com.melsatra.android.window.CommonPopupWindow.CommonPopupWindowModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.android.window.CommonPopupWindow.CommonPopupWindowModel Model) {
        // The field is stored before the bit is set and the rebind requested, so the pass reads
        // the new model.
        this.mModel = Model;
        synchronized(this) {
            // 0x10 is in all four masks, so a new model (or null) re-reads every observable and
            // moves each registration onto the new model's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 bold, 1 titleVisible, 2 title, 3
        // cancel; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBold((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelTitleVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelCancel((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBold(androidx.databinding.ObservableBoolean ModelBold, int fieldId) {
        // Only a whole-object change id marks the bit; any other property id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleVisible(androidx.databinding.ObservableBoolean ModelTitleVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCancel(androidx.databinding.ObservableField<java.lang.String> ModelCancel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        int modelTitleVisibleViewVISIBLEViewGONE = 0;
        java.lang.String modelTitleGet = null;
        boolean modelBoldGet = false;
        boolean modelTitleVisibleGet = false;
        com.melsatra.android.window.CommonPopupWindow.CommonPopupWindowModel model = mModel;
        androidx.databinding.ObservableBoolean modelBold = null;
        java.lang.String modelCancelGet = null;
        androidx.databinding.ObservableBoolean modelTitleVisible = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        androidx.databinding.ObservableField<java.lang.String> modelCancel = null;

        // Snapshot and clear together under the lock, so a change arriving mid-pass sets a fresh
        // bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x3f covers bits 0 to 5; with none set, nothing is read and no view is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: a title change sets only 0x4; 0x4 & 0x31 is 0, so bold is not re-read here,
            // while 0x34 below catches it.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (model != null) {
                        // read model.bold
                        modelBold = model.bold;
                    }
                    // Points slot 0 at the current model's bold field, or at null when there is no
                    // model.
                    updateRegistration(0, modelBold);


                    // With no model or no field, bold stays false.
                    if (modelBold != null) {
                        // read model.bold.get()
                        modelBoldGet = modelBold.get();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (model != null) {
                        // read model.titleVisible
                        modelTitleVisible = model.titleVisible;
                    }
                    updateRegistration(1, modelTitleVisible);


                    if (modelTitleVisible != null) {
                        // read model.titleVisible.get()
                        modelTitleVisibleGet = modelTitleVisible.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                        if(modelTitleVisibleGet) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                }
                    // read model.titleVisible.get() ? View.VISIBLE : View.GONE
                    modelTitleVisibleViewVISIBLEViewGONE = ((modelTitleVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x34 = title bit, model bit and invalidate bit.
            if ((dirtyFlags & 0x34L) != 0) {
                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(2, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // 0x38 = cancel bit, model bit and invalidate bit.
            if ((dirtyFlags & 0x38L) != 0) {
                    if (model != null) {
                        // read model.cancel
                        modelCancel = model.cancel;
                    }
                    updateRegistration(3, modelCancel);


                    if (modelCancel != null) {
                        // read model.cancel.get()
                        modelCancelGet = modelCancel.get();
                    }
            }
        }
        // With no model the label is set to null.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancel, modelCancelGet);
        }
        // Same 0x31 mask as the read above, so the font follows bold; false when no model.
        if ((dirtyFlags & 0x31L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setTextFontBold(this.cancel, modelBoldGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelTitleGet);
        }
        // A false or missing visibility flag gives GONE, which frees the title's layout space.
        if ((dirtyFlags & 0x32L) != 0) {

            this.title.setVisibility(modelTitleVisibleViewVISIBLEViewGONE);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x20 before any
     * pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.bold
        flag 1 (0x2L): model.titleVisible
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.cancel
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): GONE
        flag 7 (0x80L): VISIBLE
    flag mapping end*/
}
