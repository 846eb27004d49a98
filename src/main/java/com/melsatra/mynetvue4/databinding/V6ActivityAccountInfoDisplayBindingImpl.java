/*
 * Keeps the account info display views in step with its model. setModel, or setVariable with the
 * model id, stores the model and raises the model bit. When one of the model's four observables
 * fires, onFieldChange turns its registration slot into one dirty bit. executeBindings snapshots
 * and clears the bits, re-reads and re-registers only the observables whose mask is hit, and then
 * writes the title, icon, description and button text. Slots 0 to 3 must match across
 * updateRegistration, onFieldChange and bits 0x1 to 0x8.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class V6ActivityAccountInfoDisplayBindingImpl extends V6ActivityAccountInfoDisplayBinding  {

    /**
     * There are no includes and no id table, so every bound view is located through its binding
     * tag.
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
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public V6ActivityAccountInfoDisplayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the root ConstraintLayout plus the four bound views, which come back in bindings[0]
        // to bindings[4].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private V6ActivityAccountInfoDisplayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observable slots that updateRegistration uses. The casts follow the
        // order of the superclass constructor parameters, not the slot numbers.
        super(bindingComponent, root, 4
            , (com.melsatra.android.view.NVStateButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.melsatra.mynetvue4.ui.v6.view.TitleBar) bindings[1]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.btnConfirm.setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Sets bit 0x20, which is part of every mask in executeBindings, so the first pass reads
        // and writes everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, so any bits set earlier are replaced. For
                // example, 0x20 & 0x31 is nonzero, and so are 0x20 & 0x32, 0x34 and 0x38, so all
                // four blocks run.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts as pending, including one raised by an observable between passes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the id of the "model" variable
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity.AccountInfoDisplayModel) variable);
        }
        else {
            // Any other id leaves mModel unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity.AccountInfoDisplayModel Model) {
        // Stores the reference unconditionally, even when it is null or unchanged. Bit 0x10 is in
        // every field mask, so all four observables are re-read and re-registered on the next
        // pass.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Announces property 31 to listeners of this binding. requestRebind then schedules
        // executeBindings.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. For example, slot 2 is the
        // description observable, which raises bit 0x4. Unknown slots change nothing and report
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelDescription((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 3 :
                return onChangeModelButtonText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        // fieldId 0 is the all-properties id that ObservableField and ObservableInt report on set.
        // Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x1 falls only inside the title mask 0x31, so a title change reruns just the
                    // title block and titleBar.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIcon(androidx.databinding.ObservableInt ModelIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is hit only by the icon mask 0x32.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDescription(androidx.databinding.ObservableField<android.text.SpannableString> ModelDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x4 is hit only by the description mask 0x34.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelButtonText(androidx.databinding.ObservableField<java.lang.String> ModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x8 is hit only by the button text mask 0x38.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. Bits raised by observables during
            // this pass therefore survive for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when there is no model or no observable: the texts bind as null and
        // the icon as 0.
        int modelIconGet = 0;
        androidx.databinding.ObservableInt modelIcon = null;
        androidx.databinding.ObservableField<java.lang.String> modelButtonText = null;
        java.lang.String modelButtonTextGet = null;
        com.melsatra.mynetvue4.ui.v6.AccountInfoDisplayActivity.AccountInfoDisplayModel modelValue = mModel;
        android.text.SpannableString modelDescriptionGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> modelDescription = null;
        java.lang.String modelTitleInt = null;
        java.lang.String modelTitleGetNvTitle = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelButtonTextGet1 = null;
        android.text.SpannableString modelDescriptionGetNvDesc = null;

        // 0x3f covers all six bits. If none is set, no observable is read and no view is written.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 is model.title (0x1), model (0x10) and invalidateAll (0x20) combined. For
            // example, a title change sets only 0x1, and 0x1 & 0x32 is 0, so the icon, description
            // and button blocks are skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (modelValue != null) {
                        // read model.title
                        modelTitle = modelValue.getTitle();
                    }
                    // Binds slot 0 to the current title observable and drops any observable
                    // registered there before. A null model therefore unregisters slot 0.
                    updateRegistration(0, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleInt = modelTitle.get();
                        modelTitleGetNvTitle = modelTitleInt;
                    }
            }
            // 0x32 is icon (0x2), model and invalidateAll combined.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (modelValue != null) {
                        // read model.icon
                        modelIcon = modelValue.getIcon();
                    }
                    // Re-points slot 1 so that later icon changes arrive as bit 0x2.
                    updateRegistration(1, modelIcon);


                    if (modelIcon != null) {
                        // read model.icon.get()
                        modelIconGet = modelIcon.get();
                    }
            }
            // 0x34 is description (0x4), model and invalidateAll combined.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (modelValue != null) {
                        // read model.description
                        modelDescription = modelValue.getDescription();
                    }
                    updateRegistration(2, modelDescription);


                    if (modelDescription != null) {
                        // read model.description.get()
                        modelDescriptionGet = modelDescription.get();
                        modelDescriptionGetNvDesc = modelDescriptionGet;
                    }
            }
            // 0x38 is buttonText (0x8), model and invalidateAll combined.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (modelValue != null) {
                        // read model.buttonText
                        modelButtonText = modelValue.getButtonText();
                    }
                    updateRegistration(3, modelButtonText);


                    if (modelButtonText != null) {
                        // read model.buttonText.get()
                        modelButtonTextGet = modelButtonText.get();
                        modelButtonTextGet1 = modelButtonTextGet;
                    }
            }
        }
        // Each view is written only when its own mask is hit, using the values read above. Each
        // block touches a single view, so the order of these blocks does not matter.
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnConfirm, modelButtonTextGet1);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelDescriptionGetNvDesc);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Receives 0 when the model or its icon observable is absent.
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.icon, modelIconGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // Receives null when the model or its title observable is absent.
            this.titleBar.setNvTitle(modelTitleGetNvTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.icon
        flag 2 (0x4L): model.description
        flag 3 (0x8L): model.buttonText
        flag 4 (0x10L): model
        flag 5 (0x20L): null
    flag mapping end*/
}
