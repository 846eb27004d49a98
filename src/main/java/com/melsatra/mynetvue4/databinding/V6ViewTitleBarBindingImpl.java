/*
 * Keeps a title bar in step with a TitleBarModel: the back button is shown or hidden from the
 * model's canGoBack flag, and the title text view shows the model's text. Changes come in three
 * ways. setModel or setVariable swaps the model, invalidateAll forces everything, and the two
 * observables call back through onFieldChange. Each of these only ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes and clears those bits under the same lock,
 * refreshes only the views whose bits are set, and re-registers listeners on whatever observables
 * the current model holds.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class V6ViewTitleBarBindingImpl extends V6ViewTitleBarBinding  {

    /**
     * Both stay null because the layout includes no other layouts and no view is looked up by id
     * alone, so every view comes from the bindings array that mapBindings fills.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public V6ViewTitleBarBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three view slots are collected: index 0 is the root RelativeLayout, 1 the back button
        // and 2 the title text, matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private V6ViewTitleBarBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed model fields: slot 0 is canGoBack and slot 1 is text,
        // the same ids used by onFieldChange and by updateRegistration in executeBindings.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Tags are cleared once the views are mapped, and the invalidateAll call at the end
        // schedules the first full bind.
        this.btnBack.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtTitleName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone stands for everything. It lies inside both masks 0xd and 0xe in
                // executeBindings, so both views refresh, and replacing the flags instead of ORing
                // loses nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the all-ones start value and bits set by a change
        // that arrived after the last bind.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 31 is accepted; any other id returns false so the caller knows this binding has
        // no such variable, and a value of the wrong type fails at the cast.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.v6.view.TitleBarModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.TitleBarModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x4 marks a new model and lies in both masks, so swapping models refreshes the
            // button and the title even when the old and new values are equal.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // These slot ids must stay equal to the first argument of the matching
                // updateRegistration call.
                return onChangeModelCanGoBack((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelCanGoBack(androidx.databinding.ObservableBoolean ModelCanGoBack, int fieldId) {
        // ObservableBoolean and ObservableField report a value change with field id 0; any other
        // id sets no bit and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
        if (fieldId == 0) {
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
            // Copying and zeroing under the lock means a change that lands during this pass sets
            // fresh bits and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.v6.view.TitleBarModel Model = mModel;
        java.lang.String modelTextGet = null;
        boolean modelCanGoBackGet = false;
        androidx.databinding.ObservableBoolean modelCanGoBack = null;
        androidx.databinding.ObservableField<java.lang.String> modelText = null;
        int modelCanGoBackViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0xfL) != 0) {


                // 0xd is canGoBack change 0x1, new model 0x4 and invalidate 0x8. For example, if
                // only canGoBack changed, the flags are 0x1: 0x1 & 0xd is nonzero but 0x1 & 0xe is
                // zero, so only the button's visibility is rewritten.
                if ((dirtyFlags & 0xdL) != 0) {

                    if (Model != null) {
                        // read Model.canGoBack
                        modelCanGoBack = Model.getCanGoBack();
                    }
                    // Called even when the observable is null so the listener always follows the
                    // current model; with a null model the read stays false and the button becomes
                    // GONE.
                    updateRegistration(0, modelCanGoBack);


                    if (modelCanGoBack != null) {
                        // read Model.canGoBack.get()
                        modelCanGoBackGet = modelCanGoBack.get();
                    }
                    if((dirtyFlags & 0xdL) != 0) {
                        if(modelCanGoBackGet) {
                                dirtyFlags |= 0x20L;
                        }
                        else {
                                dirtyFlags |= 0x10L;
                        }
                    }


                        // read Model.canGoBack.get() ? View.VISIBLE : View.GONE
                        modelCanGoBackViewVISIBLEViewGONE = ((modelCanGoBackGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            // 0xe is text change 0x2, new model 0x4 and invalidate 0x8.
            if ((dirtyFlags & 0xeL) != 0) {



                    if (Model != null) {
                        // read Model.text
                        modelText = Model.getText();
                    }
                    updateRegistration(1, modelText);


                    if (modelText != null) {
                        // read Model.text.get()
                        modelTextGet = modelText.get();
                    }
            }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.btnBack.setVisibility(modelCanGoBackViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // A null model or a null text value passes null here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtTitleName, modelTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
