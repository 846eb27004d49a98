/*
 * Keeps a drawer item layout in sync with an NVDrawerItemModel: the text view shows model.text,
 * three views show or hide from observable booleans, and the item's left icon and click handler
 * come from the model. setModel and the observable callbacks only set bits in mDirtyFlags.
 * executeBindings copies and clears them, rereads only the affected fields, re-registers listeners
 * on them under local ids 0 to 3, and then writes the matching views. The icon and click target
 * are not observable, so they refresh only when the model is replaced or everything is
 * invalidated.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.view.drawer.item.NVDrawerItemModel;

public class NVDrawerItemBindingImpl extends NVDrawerItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 7 holds the text container, the only view located by id; eight slots are mapped in
        // all.
        sViewsWithIds.put(R.id.text_container, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.view.View mboundView6;
    // listeners
    private OnClickListenerImpl mModelOnClickAndroidViewViewOnClickListener;

    public NVDrawerItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NVDrawerItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four is the count of observable fields registered under local ids 0 to 3, not the number
        // of views.
        super(bindingComponent, root, 4
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.container.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        // The icon view and the text view keep the string tag "gonePressEffect", while the other
        // bound views have their tags cleared.
        this.mboundView5.setTag("gonePressEffect");
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.text.setTag("gonePressEffect");
        setRootTag(root);
        // Requests a full first pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 alone reruns every block, since each mask tested in executeBindings
                // includes it.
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
        // 31 is the model id that setModel also passes to notifyPropertyChanged; any other id
        // returns false.
        if (31 == variableId) {
            setModel((NVDrawerItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable NVDrawerItemModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x10 reruns all model reads, including the icon and click listener that have no
            // observable of their own.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Cases follow the local ids given to updateRegistration: 0 text, 1 top margin, 2 bottom
        // margin, 3 new-message flag.
        switch (localFieldId) {
            case 0 :
                return onChangeModelText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelHasTopMargin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelHasBottomMargin((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelHasNewMessage((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all, reported when the observable is set, marks bit 0x1; the three handlers below
     * do the same with bits 0x2, 0x4 and 0x8.
     */
    private boolean onChangeModelText(androidx.databinding.ObservableField<java.lang.String> ModelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasTopMargin(androidx.databinding.ObservableBoolean ModelHasTopMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasBottomMargin(androidx.databinding.ObservableBoolean ModelHasBottomMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasNewMessage(androidx.databinding.ObservableBoolean ModelHasNewMessage, int fieldId) {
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
        // Copy and clear under the lock so a change during this pass schedules a new one instead
        // of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String androidDatabindingViewExtraBridgeBindingInnerModelTextGet = null;
        int ModelHasTopMarginViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> ModelText = null;
        androidx.databinding.ObservableBoolean ModelHasTopMargin = null;
        com.melsatra.mynetvue4.view.drawer.item.NVDrawerItemModel Model = mModel;
        int ModelHasNewMessageViewVISIBLEViewINVISIBLE = 0;
        android.graphics.drawable.Drawable ModelLeftIconGetViewContext = null;
        androidx.databinding.ObservableBoolean ModelHasNewMessage = null;
        androidx.databinding.ObservableBoolean ModelHasBottomMargin = null;
        int ModelHasBottomMarginViewVISIBLEViewGONE = 0;
        boolean ModelHasTopMarginGet = false;
        OnClickListenerImpl modelOnClickAndroidViewViewOnClickListener = null;
        boolean ModelHasBottomMarginGet = false;
        boolean ModelHasNewMessageGet = false;

        // 0x3f covers the four field bits, the model bit and the full-refresh bit.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Example: after model.text.set only bit 0x1 is set, so this block and the setText
            // write at the end run and every other block is skipped.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (Model != null) {
                        // read model.text
                        ModelText = Model.text;
                    }
                    // Registering null when the model is null drops the listener on the previous
                    // model's field.
                    updateRegistration(0, ModelText);


                    if (ModelText != null) {
                        // read model.text.get()
                        androidDatabindingViewExtraBridgeBindingInnerModelTextGet = ModelText.get();
                    }
            }
            // A false or missing value gives GONE, so the top spacer takes no room; the
            // bottom-margin block below works the same way.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (Model != null) {
                        // read model.hasTopMargin
                        ModelHasTopMargin = Model.hasTopMargin;
                    }
                    updateRegistration(1, ModelHasTopMargin);


                    if (ModelHasTopMargin != null) {
                        // read model.hasTopMargin.get()
                        ModelHasTopMarginGet = ModelHasTopMargin.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(ModelHasTopMarginGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read model.hasTopMargin.get() ? View.VISIBLE : View.GONE
                    ModelHasTopMarginViewVISIBLEViewGONE = ((ModelHasTopMarginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Read once per model with no listener, so later changes inside the model are not seen
            // until setModel or invalidateAll.
            if (((dirtyFlags & 0x30L) != 0)) {

                    // One OnClickListenerImpl is created lazily and reused, just pointed at the
                    // current model; with a null model both the listener and the icon stay null.
                    if (Model != null) {
                        // read model.getLeftIcon(getRoot().getContext())
                        ModelLeftIconGetViewContext = Model.getLeftIcon(getRoot().getContext());
                        // read model::onClick
                        modelOnClickAndroidViewViewOnClickListener = (((mModelOnClickAndroidViewViewOnClickListener == null) ? (mModelOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mModelOnClickAndroidViewViewOnClickListener).setValue(Model));
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (Model != null) {
                        // read model.hasBottomMargin
                        ModelHasBottomMargin = Model.hasBottomMargin;
                    }
                    updateRegistration(2, ModelHasBottomMargin);


                    if (ModelHasBottomMargin != null) {
                        // read model.hasBottomMargin.get()
                        ModelHasBottomMarginGet = ModelHasBottomMargin.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(ModelHasBottomMarginGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read model.hasBottomMargin.get() ? View.VISIBLE : View.GONE
                    ModelHasBottomMarginViewVISIBLEViewGONE = ((ModelHasBottomMarginGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Uses INVISIBLE rather than GONE when false, so the new-message view keeps its space
            // in the row.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (Model != null) {
                        // read model.hasNewMessage
                        ModelHasNewMessage = Model.hasNewMessage;
                    }
                    updateRegistration(3, ModelHasNewMessage);


                    if (ModelHasNewMessage != null) {
                        // read model.hasNewMessage.get()
                        ModelHasNewMessageGet = ModelHasNewMessage.get();
                    }
                if((dirtyFlags & 0x38L) != 0) {
                    if(ModelHasNewMessageGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read model.hasNewMessage.get() ? View.VISIBLE : View.INVISIBLE
                    ModelHasNewMessageViewVISIBLEViewINVISIBLE = ((ModelHasNewMessageGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
        }
        // container gets the listener, or null when there is no model; the icon drawable becomes
        // the background of the image view in slot 5.
        if ((dirtyFlags & 0x30L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.container, modelOnClickAndroidViewViewOnClickListener);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView5, ModelLeftIconGetViewContext);
        }
        // Slot 1 is the top spacer, slot 6 the bottom one and slot 4 the new-message view.
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setVisibility(ModelHasTopMarginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.mboundView4.setVisibility(ModelHasNewMessageViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView6.setVisibility(ModelHasBottomMarginViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // A null model or null text passes null to setText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, androidDatabindingViewExtraBridgeBindingInnerModelTextGet);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private NVDrawerItemModel value;
        /**
         * Returns null for a null model so the caller binds no listener; otherwise returns itself
         * so the call can be used inline.
         */
        public OnClickListenerImpl setValue(NVDrawerItemModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click to whichever model setValue stored last.
            this.value.onClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.text
        flag 1 (0x2L): model.hasTopMargin
        flag 2 (0x4L): model.hasBottomMargin
        flag 3 (0x8L): model.hasNewMessage
        flag 4 (0x10L): model
        flag 5 (0x20L): null
        flag 6 (0x40L): model.hasTopMargin.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): model.hasTopMargin.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): model.hasNewMessage.get() ? View.VISIBLE : View.INVISIBLE
        flag 9 (0x200L): model.hasNewMessage.get() ? View.VISIBLE : View.INVISIBLE
        flag 10 (0x400L): model.hasBottomMargin.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): model.hasBottomMargin.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
