/*
 * Binds an NVTitleBarModel to the title-bar layout through the androidx data binding runtime,
 * keeping the right-hand text's bold state in step with the model's rightTextBold
 * ObservableBoolean. Setters and observable callbacks only set bits in mDirtyFlags and request a
 * rebind. executeBindings later reads and clears those bits, re-registers the observer on the
 * current ObservableBoolean, and applies bold through NvCommonBindingUtils.
 */
package com.melsatra.mynetvue4.view;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class NVTitleBarBindingImpl extends NVTitleBarBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 8 are filled by id. Slots 0 and 1 are not in this table and hold the root and
        // the right text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar_back_image, 2);
        sViewsWithIds.put(R.id.title_bar_left_text, 3);
        sViewsWithIds.put(R.id.title_bar_center_text, 4);
        sViewsWithIds.put(R.id.title_bar_right_image, 5);
        sViewsWithIds.put(R.id.title_bar_recording_text, 6);
        sViewsWithIds.put(R.id.title_bar_right_cb, 7);
        sViewsWithIds.put(R.id.title_bar_center_image, 8);
    }
    /**
     * Bit 0x1 means the observed rightTextBold value changed, 0x2 means a new model was set, and
     * 0x4 means a full invalidate. The starting value of -1 sets every bit.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout rootLayout;

    public NVTitleBarBindingImpl(DataBindingComponent bindingComponent, View root) {

        // Nine slots cover the indices 0 to 8 that the private constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NVTitleBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch. Slot 0, used for
        // rightTextBold, is the only one.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (com.melsatra.android.view.NVTextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (com.melsatra.android.view.NVTextView) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleBarRightText.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass binds even before a model is set and renders
        // the text non-bold.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because executeBindings reacts to any bit inside 0x7
                // the same way.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after any model or
            // value change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 31 is accepted. Any other id returns false, so the caller can tell the
        // variable was not set.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.view.NVTitleBar.NVTitleBarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.view.NVTitleBar.NVTitleBarModel Model) {
        // A null model is allowed: the next pass unregisters the observer and sets the text
        // non-bold.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot registered in executeBindings. Other ids are ignored
                // and cause no rebind.
                return onChangeModelRightTextBold((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRightTextBold(androidx.databinding.ObservableBoolean ModelRightTextBold, int fieldId) {
        // ObservableBoolean reports its changes with field id 0. Any other id leaves the flags
        // untouched and returns false, so no rebind is scheduled.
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
            // Snapshotting and clearing under the lock means a change arriving mid-pass sets fresh
            // bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelRightTextBoldGet = false;
        com.melsatra.mynetvue4.view.NVTitleBar.NVTitleBarModel Model = mModel;
        androidx.databinding.ObservableBoolean ModelRightTextBold = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Model != null) {
                    // read Model.rightTextBold
                    ModelRightTextBold = Model.rightTextBold;
                }
                // Called even with null: it moves the listener to the current ObservableBoolean or
                // drops it, so a replaced model stops driving this view.
                updateRegistration(0, ModelRightTextBold);


                // Bold stays false when either the model or its field is null.
                if (ModelRightTextBold != null) {
                    // read Model.rightTextBold.get()
                    modelRightTextBoldGet = ModelRightTextBold.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setTextFontBold(this.titleBarRightText, modelRightTextBoldGet);
        }
    }
}
