/*
 * Keeps the views of a guide page in step with a GuidePageModel and its five observable fields
 * (hasButton, content, image, title, buttonText). Setting the model, or changing any registered
 * observable, sets bits in mDirtyFlags and asks for a rebind. executeBindings then takes those
 * bits, reads only the fields whose bits are set, and pushes the values to the button, image and
 * the two text views. Bits 0–4 stand for the five observables, 0x20 for the model reference and
 * 0x40 for a full refresh. mDirtyFlags is shared between callers and the bind pass and is only
 * read or written under a lock on this object.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.BR;

public class GuidePageBindingImpl extends GuidePageBinding {

    /**
     * Both lookup tables are null, so mapBindings finds all five views through their binding tags
     * and not through view ids.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.LinearLayout mboundView0;

    public GuidePageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root layout and fills a five-slot array, one slot per tagged view;
        // the private constructor then reads those slots by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private GuidePageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is 0 root LinearLayout, 1 image, 2 txtTitle, 3 txtContent, 4 button; the 5
        // passed here is the number of observable field slots that onFieldChange handles, 0
        // through 4.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each bound view's tag is cleared once it has been mapped, so the tag is no longer set on
        // the view.
        this.button.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.txtContent.setTag(null);
        this.txtTitle.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view even before a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 instead of OR-ing it in; 0x40 is part of every mask that
                // executeBindings tests, so a single bit is enough to make all five reads and
                // setters run.
                mDirtyFlags = 0x40L;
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
        // Only variable id 31, the same id that setModel announces, is accepted; any other id
        // returns false and leaves the binding unchanged.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.GuideActivity.GuidePageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.GuideActivity.GuidePageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is part of every field mask (0x61, 0x62, 0x64, 0x68, 0x70), so a new model
            // re-reads all five observables and re-registers their listeners.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration in executeBindings, so slot
        // 2 always means model.image, and so on.
        switch (localFieldId) {
            case 0 :
                return onChangeModelHasButton((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelContent((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelImage((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelTitle((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelButtonText((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelHasButton(androidx.databinding.ObservableBoolean ModelHasButton, int fieldId) {
        // Only whole-object notifications (BR._all) mark the field dirty; any other fieldId
        // returns false and leaves the flags as they are.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelContent(androidx.databinding.ObservableInt ModelContent, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelImage(androidx.databinding.ObservableInt ModelImage, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableInt ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelButtonText(androidx.databinding.ObservableInt ModelButtonText, int fieldId) {
        if (fieldId == BR._all) {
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
        // Copies the flags and clears them under the lock, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals keep their defaults (0, false, null) when model or a field is null, so the
        // views are still set, for example to GONE.
        int modelHasButtonViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.GuideActivity.GuidePageModel model = mModel;
        androidx.databinding.ObservableInt modelButtonText = null;
        boolean modelHasButton = false;
        androidx.databinding.ObservableInt modelContent = null;
        androidx.databinding.ObservableInt modelTitle = null;
        androidx.databinding.ObservableInt modelImage = null;
        androidx.databinding.ObservableBoolean modelHasButton1 = null;
        int modelButtonText1 = 0;
        int modelContent1 = 0;
        int modelImage1 = 0;
        int modelTitle1 = 0;

        // 0x7f covers bits 0–6, so the read phase is skipped only when none of the model, field or
        // refresh bits is set.
        if ((dirtyFlags & 0x7fL) != 0) {


            // Example: hasButton.set(true) sets bit 0x1 and 0x1 & 0x61 is nonzero, so only this
            // block and the visibility setter below run; the content, image, title and text blocks
            // stay skipped.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (model != null) {
                        // read model.hasButton
                        modelHasButton1 = model.hasButton;
                    }
                    // Ties slot 0 to the current hasButton observable, so later changes to it come
                    // back through onFieldChange as localFieldId 0.
                    updateRegistration(0, modelHasButton1);


                    if (modelHasButton1 != null) {
                        // read model.hasButton.get()
                        modelHasButton = modelHasButton1.get();
                    }
                if((dirtyFlags & 0x61L) != 0) {
                    if(modelHasButton) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read model.hasButton.get() ? View.VISIBLE : View.GONE
                    modelHasButtonViewVISIBLEViewGONE = ((modelHasButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x62L) != 0) {



                    if (model != null) {
                        // read model.content
                        modelContent = model.content;
                    }
                    // Each field block has the same shape: get the observable from the model,
                    // register it in its own slot, then read its int value.
                    updateRegistration(1, modelContent);


                    if (modelContent != null) {
                        // read model.content.get()
                        modelContent1 = modelContent.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {



                    if (model != null) {
                        // read model.image
                        modelImage = model.image;
                    }
                    updateRegistration(2, modelImage);


                    if (modelImage != null) {
                        // read model.image.get()
                        modelImage1 = modelImage.get();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {



                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(3, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitle1 = modelTitle.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {



                    if (model != null) {
                        // read model.buttonText
                        modelButtonText = model.buttonText;
                    }
                    updateRegistration(4, modelButtonText);


                    if (modelButtonText != null) {
                        // read model.buttonText.get()
                        modelButtonText1 = modelButtonText.get();
                    }
            }
        }
        // Setters run in a second phase with the same masks as the reads, so a view is only
        // touched when its own bit, the model bit or the refresh bit was set.
        if ((dirtyFlags & 0x70L) != 0) {

            this.button.setText(modelButtonText1);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.button.setVisibility(modelHasButtonViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The image is set through a helper and is given the raw int read from model.image
            // rather than a prepared drawable.
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.image, modelImage1);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // setText gets an int, so content and title hold string resource ids, not text.
            this.txtContent.setText(modelContent1);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.txtTitle.setText(modelTitle1);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.hasButton
        flag 1 (0x2L): model.content
        flag 2 (0x4L): model.image
        flag 3 (0x8L): model.title
        flag 4 (0x10L): model.buttonText
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flag 7 (0x80L): model.hasButton ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model.hasButton ? View.VISIBLE : View.GONE
    flag mapping end*/
}
