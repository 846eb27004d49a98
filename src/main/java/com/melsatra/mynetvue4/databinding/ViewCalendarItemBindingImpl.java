/*
 * Paints one calendar day cell: a text view whose text comes from the model's text field and whose
 * background drawable and text colour come from the model's style field. Setting the model or
 * changing either observable sets a dirty bit under the instance lock and requests a rebind.
 * executeBindings takes and clears the mask, then redoes only the text half, the style half, or
 * both. Style resource ids are turned into a drawable and a colour with ContextCompat against the
 * root view's context.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.view.CalendarDay;

public class ViewCalendarItemBindingImpl extends ViewCalendarItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view needs an id slot, so the bindings array holds just the root and the text view.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ViewCalendarItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ViewCalendarItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 for the model's text field and 1 for its style field.
        super(bindingComponent, root, 2
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view in the inflated layout.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 passes both the 0xd and 0xe tests, so the first pass sets text,
                // background and colour.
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
        // Only variable id 31, the model, is accepted; any other id returns false.
        if (31 == variableId) {
            setModel((CalendarDay) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable CalendarDay Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x4 falls in both masks, so a new model redoes the text and the style together.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot numbers match the updateRegistration calls: 0 is text, 1 is style.
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStyle((androidx.databinding.ObservableField<com.melsatra.mynetvue4.view.CalendarDayStyle>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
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
    private boolean onChangeModelStyle(androidx.databinding.ObservableField<com.melsatra.mynetvue4.view.CalendarDayStyle> ModelStyle, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot is taken and the mask zeroed inside the lock, so a change that lands
            // mid-pass sets new bits for the next pass.
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> modelText = null;
        com.melsatra.mynetvue4.view.CalendarDay Model = mModel;
        com.melsatra.mynetvue4.view.CalendarDayStyle modelStyleGet = null;
        java.lang.String modelTextGet = null;
        android.graphics.drawable.Drawable drawableModelStyleBackgroundResID = null;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.view.CalendarDayStyle> modelStyle = null;
        int modelStyleBackgroundResID = 0;
        int ModelStyleTextColorID = 0;
        int androidxDatabindingViewDataBindingSafeUnboxUiColorValue = 0;

        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers text (0x1), model (0x4) and invalidate (0x8); a style-only change (0x2)
            // skips this branch.
            if ((dirtyFlags & 0xdL) != 0) {

                if (Model != null) {
                    // read Model.text
                    modelText = Model.text;
                }
                // Re-registers slot 0 on the current model's text field, so changes to a replaced
                // model's field stop reaching this binding.
                updateRegistration(0, modelText);


                if (modelText != null) {
                    // read Model.text.get()
                    modelTextGet = modelText.get();
                }
            }
            // 0xe covers style (0x2), model and invalidate. Example: a style change sets 0x2; 0x2
            // & 0xe is 0x2, so background and colour are redone and the text is not.
            if ((dirtyFlags & 0xeL) != 0) {

                if (Model != null) {
                    // read Model.style
                    modelStyle = Model.style;
                }
                updateRegistration(1, modelStyle);


                if (modelStyle != null) {
                    // read Model.style.get()
                    modelStyleGet = modelStyle.get();
                }


                // If the model, its style field or the style value is null, both ids keep their
                // starting value of 0, and that value goes to the resource lookups that follow.
                if (modelStyleGet != null) {
                    // read Model.style.get().backgroundResID
                    modelStyleBackgroundResID = modelStyleGet.backgroundResID;
                    // read Model.style.get().textColorID
                    ModelStyleTextColorID = modelStyleGet.textColorID;
                }


                // read androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), Model.style.get().backgroundResID)
                drawableModelStyleBackgroundResID = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), modelStyleBackgroundResID);
                // read androidx.core.content.ContextCompat.getColor(getRoot().getContext(), Model.style.get().textColorID)
                androidxDatabindingViewDataBindingSafeUnboxUiColorValue = androidx.core.content.ContextCompat.getColor(getRoot().getContext(), ModelStyleTextColorID);
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Background and colour are applied together because both come from the same style
            // value and share the 0xe test.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, drawableModelStyleBackgroundResID);
            this.mboundView1.setTextColor(androidxDatabindingViewDataBindingSafeUnboxUiColorValue);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // A null model or text field leaves the value null, and the text view is set from that
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTextGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Model.text
        flag 1 (0x2L): Model.style
        flag 2 (0x4L): Model
        flag 3 (0x8L): null
    flag mapping end*/
}
