/*
 * Shows a CouponDetailModel in the coupon detail window: the title, the content, the button label,
 * the link text, and whether the link is visible. The model's getters return observable fields,
 * and each one is registered under local field id 0 to 4. A change to one field sets one dirty
 * bit, and executeBindings later reads that bit to refresh only the view that depends on it.
 * setModel sets 0x20 and invalidateAll sets 0x40, and every view's mask contains both bits, so
 * either call refreshes all five bindings.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class WindowCouponDetailBindingImpl extends WindowCouponDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These two views have ids but no bound expressions, so they go in slots 5 and 6, after
        // the four tagged views in slots 1 to 4 and the root in slot 0; their tags are never
        // cleared below.
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.descriptions_list, 6);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public WindowCouponDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size is 7 because of the slots: 0 is the root, 1 and 2 are the text views, 3
        // is the button, 4 is the link text, and 5 and 6 are the id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private WindowCouponDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 5 matches the five observable fields that onFieldChange dispatches;
        // the superclass receives the views from slots 5, 3, 6 and 4, in that order.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (com.melsatra.android.view.NVStateButton) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The layout tags are cleared once mapBindings has used them to find each bound view.
        this.btnNavigate.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.txtLink.setTag(null);
        setRootTag(root);
        // Sets the flags before any model arrives, so the first executeBindings pass writes every
        // bound view, and with a null model that leaves the texts null and the link GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment rather than an OR, so it replaces any pending bits with
                // 0x40. Because 0x40 appears in every mask in executeBindings (0x61, 0x62, 0x64,
                // 0x68, 0x70), every view is refreshed.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; sIncludes is null, so there are no child
            // bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 31 is the only id accepted. Any other id returns false and leaves the
        // binding untouched, which lets the caller tell whether the variable was applied.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.window.CouponDetailModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The reference is stored before the 0x20 bit is set, so the pass that requestRebind schedules
     * reads the new model. A null model is accepted, and the next pass then unregisters every
     * field and shows the defaults.
     */
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.window.CouponDetailModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Field id 0 is
        // what an ObservableField or ObservableBoolean reports on set(); any other id returns
        // false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasTextLink((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelContent((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeModelButton((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelLinkText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }

    /**
     * Bit 0x1 feeds only the hasTextLink path, which sets txtLink's visibility.
     */
    private boolean onChangeModelHasTextLink(androidx.databinding.ObservableBoolean ModelHasTextLink, int fieldId) {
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
    private boolean onChangeModelContent(androidx.databinding.ObservableField<android.text.SpannableString> ModelContent, int fieldId) {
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
    private boolean onChangeModelButton(androidx.databinding.ObservableField<java.lang.String> ModelButton, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeModelLinkText(androidx.databinding.ObservableField<java.lang.String> ModelLinkText, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock before any view is touched, so a change
        // that arrives during this pass sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.text.SpannableString modelContentGet = null;
        int modelHasTextLinkGetViewVISIBLEGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelButton = null;
        java.lang.String modelButtonGet = null;
        boolean modelHasTextLinkGet = false;
        com.melsatra.mynetvue4.ui.window.CouponDetailModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelLinkText = null;
        java.lang.String modelLinkTextGet = null;
        androidx.databinding.ObservableBoolean modelHasTextLink = null;
        androidx.databinding.ObservableField<android.text.SpannableString> modelContent = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelTitleGet = null;

        // 0x7f covers bits 0 to 6, which are the five fields, the model and invalidateAll. The
        // branch bits 0x80 and 0x100 never enter the stored flags.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is hasTextLink (0x1), the model (0x20) and invalidateAll (0x40).
            if ((dirtyFlags & 0x61L) != 0) {

                    if (model != null) {
                        // read model.hasTextLink
                        modelHasTextLink = model.getHasTextLink();
                    }
                    // This runs even when the value is null. It moves slot 0's listener to the
                    // current observable, or drops it, so the fields of a model that has been
                    // replaced stop triggering rebinds.
                    updateRegistration(0, modelHasTextLink);
                if (modelHasTextLink != null) {
                    // read model.hasTextLink.get()
                    modelHasTextLinkGet = modelHasTextLink.get();
                }
                // The branch bits 0x80 and 0x100 only record which arm was taken; nothing later in
                // this method reads them.
                if((dirtyFlags & 0x61L) != 0) {
                    if(modelHasTextLinkGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read (model.hasTextLink.get()) ? (View.VISIBLE) : (View.GONE)
                    modelHasTextLinkGetViewVISIBLEGONE = ((modelHasTextLinkGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Each block below follows the same pattern, with the mask being the field's own bit
            // ORed with 0x60: content 0x62, button 0x64, title 0x68, link text 0x70.
            if ((dirtyFlags & 0x62L) != 0) {

                    if (model != null) {
                        // read model.content
                        modelContent = model.getContent();
                    }
                    updateRegistration(1, modelContent);


                    if (modelContent != null) {
                        // read model.content.get()
                        modelContentGet = modelContent.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (model != null) {
                        // read model.button
                        modelButton = model.getButton();
                    }
                    updateRegistration(2, modelButton);


                    if (modelButton != null) {
                        // read model.button.get()
                        modelButtonGet = modelButton.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
                    updateRegistration(3, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (model != null) {
                        // read model.linkText
                        modelLinkText = model.getLinkText();
                    }
                    updateRegistration(4, modelLinkText);


                    if (modelLinkText != null) {
                        // read model.linkText.get()
                        modelLinkTextGet = modelLinkText.get();
                    }
            }
        }
        // All reads finish before any view is written. For example, a title change sets only 0x8,
        // so the dirty flags equal 0x8, only the 0x68 tests pass, and only mboundView1 is updated.
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btnNavigate, modelButtonGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTitleGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelContentGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtLink, modelLinkTextGet);
        }
        // txtLink is VISIBLE only when hasTextLink is true. A false value, a null field or a null
        // model leaves the default GONE.
        if ((dirtyFlags & 0x61L) != 0) {

            this.txtLink.setVisibility(modelHasTextLinkGetViewVISIBLEGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.hasTextLink
        flag 1 (0x2L): model.content
        flag 2 (0x4L): model.button
        flag 3 (0x8L): model.title
        flag 4 (0x10L): model.linkText
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): model.hasTextLink.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model.hasTextLink.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
