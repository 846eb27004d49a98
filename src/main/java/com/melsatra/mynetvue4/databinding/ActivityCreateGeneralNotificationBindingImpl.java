/*
 * Keeps the create-notification screen's five NVEditText fields and three NVStateButton buttons in
 * sync with a CreateGeneralNotificationActivity.Model. Data flows from the model to the views like
 * this: setModel, or a change in one of the model's five ObservableField<String> values, sets a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits and
 * pushes only the affected strings into their fields. Data flows back the other way through each
 * field's InverseBindingListener, which reads the edited text and writes it into the matching
 * ObservableField. Button taps reach the model through three click callbacks with ids 1 to 3.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

/**
 * Bits of mDirtyFlags: 0x1 content, 0x2 imageUrl, 0x4 title, 0x8 mediaUrl, 0x10 targetUrl, 0x20
 * the model reference itself, 0x40 a full rebind. Each text field is refreshed when its own bit,
 * 0x20 or 0x40 is set, so its mask is its field bit plus 0x60; for example, title uses 0x64.
 */
public class ActivityCreateGeneralNotificationBindingImpl extends ActivityCreateGeneralNotificationBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps id-only views to the slot they occupy in the bindings array built by mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 9 and 10 receive the title bar and the bottom bar, which the constructor hands to
        // the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.bottom_bar, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * mboundView1 to mboundView5 show title, content, imageUrl, mediaUrl and targetUrl in that
     * order; mboundView6 to mboundView8 are the buttons for click ids 1, 2 and 3.
     */
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText mboundView1;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText mboundView2;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText mboundView3;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText mboundView4;
    @NonNull
    private final com.melsatra.mynetvue4.view.NVEditText mboundView5;
    @NonNull
    private final com.melsatra.android.view.NVStateButton mboundView6;
    @NonNull
    private final com.melsatra.android.view.NVStateButton mboundView7;
    @NonNull
    private final com.melsatra.android.view.NVStateButton mboundView8;
    /**
     * Runs when the title field reports an edit: it reads the field's current text and stores it
     * in model.title. If no model is set, or its title field is null, the edit is dropped. The set
     * notifies this binding through onFieldChange with local id 2, which marks bit 0x4, so the
     * next pass calls setNvEditText again with that value.
     */
    private InverseBindingListener mboundView1textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.title.get()
            //         is model.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mboundView1.getNvEditText();
            // model
            com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
            // model.title
            androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.title != null
            boolean modelTitleJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelTitle = model.getTitle();

                modelTitleJavaLangObjectNull = (modelTitle) != (null);
                if (modelTitleJavaLangObjectNull) {




                    modelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path as the title listener, for mboundView2 and model.content; a write comes back as
     * local id 0 and bit 0x1.
     */
    private InverseBindingListener mboundView2textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.content.get()
            //         is model.content.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mboundView2.getNvEditText();
            // model
            com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.content
            androidx.databinding.ObservableField<java.lang.String> modelContent = null;
            // model.content != null
            boolean modelContentJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelContent = model.getContent();

                modelContentJavaLangObjectNull = (modelContent) != (null);
                if (modelContentJavaLangObjectNull) {




                    modelContent.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for mboundView3 and model.imageUrl; a write comes back as local id 1 and bit 0x2.
     */
    private InverseBindingListener mboundView3textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.imageUrl.get()
            //         is model.imageUrl.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mboundView3.getNvEditText();
            // model
            com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.imageUrl
            androidx.databinding.ObservableField<java.lang.String> modelImageUrl = null;
            // model.imageUrl != null
            boolean modelImageUrlJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelImageUrl = model.getImageUrl();

                modelImageUrlJavaLangObjectNull = (modelImageUrl) != (null);
                if (modelImageUrlJavaLangObjectNull) {




                    modelImageUrl.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for mboundView4 and model.mediaUrl; a write comes back as local id 3 and bit 0x8.
     */
    private InverseBindingListener mboundView4textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.mediaUrl.get()
            //         is model.mediaUrl.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mboundView4.getNvEditText();
            // model
            com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.mediaUrl
            androidx.databinding.ObservableField<java.lang.String> modelMediaUrl = null;
            // model.mediaUrl != null
            boolean modelMediaUrlJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelMediaUrl = model.getMediaUrl();

                modelMediaUrlJavaLangObjectNull = (modelMediaUrl) != (null);
                if (modelMediaUrlJavaLangObjectNull) {




                    modelMediaUrl.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same path for mboundView5 and model.targetUrl; a write comes back as local id 4 and bit
     * 0x10.
     */
    private InverseBindingListener mboundView5textAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.targetUrl.get()
            //         is model.targetUrl.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = mboundView5.getNvEditText();
            // model
            com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.targetUrl
            androidx.databinding.ObservableField<java.lang.String> modelTargetUrl = null;
            // model.targetUrl != null
            boolean modelTargetUrlJavaLangObjectNull = false;



            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                modelTargetUrl = model.getTargetUrl();

                modelTargetUrlJavaLangObjectNull = (modelTargetUrl) != (null);
                if (modelTargetUrlJavaLangObjectNull) {




                    modelTargetUrl.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // OnClickListener
    private final android.view.View.OnClickListener mCallback122;
    /**
     * mCallback120, mCallback121 and mCallback122 carry source ids 1, 2 and 3 and are attached to
     * mboundView6, 7 and 8 in executeBindings.
     */
    private final android.view.View.OnClickListener mCallback120;
    private final android.view.View.OnClickListener mCallback121;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Collects the inflated hierarchy into 11 slots (0 to 10) using sViewsWithIds, then hands the
     * array to the private constructor, which casts each slot to its view type.
     */
    public ActivityCreateGeneralNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCreateGeneralNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observables watched, matching local ids 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[10]
            , (com.melsatra.mynetvue4.ui.v6.view.TitleBar) bindings[9]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once the view is held in its field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.melsatra.mynetvue4.view.NVEditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.melsatra.mynetvue4.view.NVEditText) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.mynetvue4.view.NVEditText) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.mynetvue4.view.NVEditText) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.mynetvue4.view.NVEditText) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melsatra.android.view.NVStateButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melsatra.android.view.NVStateButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.melsatra.android.view.NVStateButton) bindings[8];
        this.mboundView8.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback122 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback120 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback121 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x40, so the first pass runs
        // every block, including the one-time listener and click setup.
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit. Plain assignment is enough because every refresh mask already
     * contains 0x40.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * Takes the same lock as every writer of mDirtyFlags, so it sees bits set from any thread.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 31 is the only variable id this binding accepts, and it routes to setModel. Any other id
     * returns false and changes nothing. A non-null value of another type fails the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the new model (null allowed), sets bit 0x20 so all five fields are re-read, and
     * notifies property 31 before scheduling the rebind. The previous model's observables stay
     * registered until executeBindings calls updateRegistration with the new model's fields.
     */
    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 content, 1 imageUrl, 2 title, 3
     * mediaUrl, 4 targetUrl. Returning true tells the base class that a rebind is needed; unknown
     * slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelImageUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelMediaUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelTargetUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, which ObservableField.set reports, marks content dirty; any other id returns
     * false.
     */
    private boolean onChangeModelContent(androidx.databinding.ObservableField<java.lang.String> ModelContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for imageUrl, bit 0x2.
     */
    private boolean onChangeModelImageUrl(androidx.databinding.ObservableField<java.lang.String> ModelImageUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for title, bit 0x4.
     */
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for mediaUrl, bit 0x8.
     */
    private boolean onChangeModelMediaUrl(androidx.databinding.ObservableField<java.lang.String> ModelMediaUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for targetUrl, bit 0x10.
     */
    private boolean onChangeModelTargetUrl(androidx.databinding.ObservableField<java.lang.String> ModelTargetUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags under the lock, so a change that arrives during binding sets a
     * fresh bit and schedules another pass. For each matching mask it reads the observable from
     * the model, re-registers it and reads its string. A null model or a null field leaves that
     * string null, and null is passed to the view.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // model
        com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
        // model.title
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        // model.content
        androidx.databinding.ObservableField<java.lang.String> modelContent = null;
        // model.targetUrl.get()
        java.lang.String modelTargetUrlGet = null;
        // model.mediaUrl
        androidx.databinding.ObservableField<java.lang.String> modelMediaUrl = null;
        // model.imageUrl
        androidx.databinding.ObservableField<java.lang.String> modelImageUrl = null;
        // model.title.get()
        java.lang.String modelTitleGet = null;
        // model.mediaUrl.get()
        java.lang.String modelMediaUrlGet = null;
        // model.content.get()
        java.lang.String modelContentGet = null;
        // model.imageUrl.get()
        java.lang.String modelImageUrlGet = null;
        // model.targetUrl
        androidx.databinding.ObservableField<java.lang.String> modelTargetUrl = null;

        // Example: after content.set(...) only bit 0x1 is dirty. 0x1 & 0x61 is nonzero, while
        // 0x64, 0x68, 0x62 and 0x70 each give zero, so only mboundView2 is updated.
        if ((dirtyFlags & 0x61L) != 0) {

                if (model != null) {
                    // read model.content
                    modelContent = model.getContent();
                }
                // Moves the slot-0 listener from the previous model's field to this one, or
                // removes it when modelContent is null.
                updateRegistration(0, modelContent);


                if (modelContent != null) {
                    // read model.content.get()
                    modelContentGet = modelContent.get();
                }
        }
        if ((dirtyFlags & 0x64L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                updateRegistration(2, modelTitle);


                if (modelTitle != null) {
                    // read model.title.get()
                    modelTitleGet = modelTitle.get();
                }
        }
        if ((dirtyFlags & 0x68L) != 0) {

                if (model != null) {
                    // read model.mediaUrl
                    modelMediaUrl = model.getMediaUrl();
                }
                updateRegistration(3, modelMediaUrl);


                if (modelMediaUrl != null) {
                    // read model.mediaUrl.get()
                    modelMediaUrlGet = modelMediaUrl.get();
                }
        }
        if ((dirtyFlags & 0x62L) != 0) {

                if (model != null) {
                    // read model.imageUrl
                    modelImageUrl = model.getImageUrl();
                }
                updateRegistration(1, modelImageUrl);


                if (modelImageUrl != null) {
                    // read model.imageUrl.get()
                    modelImageUrlGet = modelImageUrl.get();
                }
        }
        if ((dirtyFlags & 0x70L) != 0) {

                if (model != null) {
                    // read model.targetUrl
                    modelTargetUrl = model.getTargetUrl();
                }
                updateRegistration(4, modelTargetUrl);


                if (modelTargetUrl != null) {
                    // read model.targetUrl.get()
                    modelTargetUrlGet = modelTargetUrl.get();
                }
        }
        // The title is written before the 0x40 block, so on the first pass mboundView1 gets its
        // text before its inverse listener is attached, while fields 2 to 5 get theirs after.
        if ((dirtyFlags & 0x64L) != 0) {

            this.mboundView1.setNvEditText(modelTitleGet);
        }
        // Runs only on a full rebind: it sets type 0 on every edit field, attaches each field's
        // inverse listener, and wires the three buttons. setModel alone does not repeat this,
        // because 0x20 is outside the mask.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = mboundView1textAttrChanged;
            this.mboundView1.setNvEditTextType(0);
            this.mboundView1.setTextAttrChanged(mboundView1androidTextAttrChanged);
            androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = mboundView2textAttrChanged;
            this.mboundView2.setNvEditTextType(0);
            this.mboundView2.setTextAttrChanged(mboundView2androidTextAttrChanged);
            androidx.databinding.InverseBindingListener mboundView3androidTextAttrChanged = mboundView3textAttrChanged;
            this.mboundView3.setNvEditTextType(0);
            this.mboundView3.setTextAttrChanged(mboundView3androidTextAttrChanged);
            androidx.databinding.InverseBindingListener mboundView4androidTextAttrChanged = mboundView4textAttrChanged;
            this.mboundView4.setNvEditTextType(0);
            this.mboundView4.setTextAttrChanged(mboundView4androidTextAttrChanged);
            androidx.databinding.InverseBindingListener mboundView5androidTextAttrChanged = mboundView5textAttrChanged;
            this.mboundView5.setNvEditTextType(0);
            this.mboundView5.setTextAttrChanged(mboundView5androidTextAttrChanged);
            NvBindingUtils.setOnClick(this.mboundView6, mCallback120);
            NvBindingUtils.setOnClick(this.mboundView7, mCallback121);
            NvBindingUtils.setOnClick(this.mboundView8, mCallback122);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            this.mboundView2.setNvEditText(modelContentGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            this.mboundView3.setNvEditText(modelImageUrlGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            this.mboundView4.setNvEditText(modelMediaUrlGet);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            this.mboundView5.setNvEditText(modelTargetUrlGet);
        }
    }
    /**
     * Source id 1 calls scanADData, id 2 calls showNotification and id 3 calls displayAtHome, each
     * with the root view's Context. With no model set, a tap does nothing, and other ids match no
     * case.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity.Model model = mModel;
        // model != null
        boolean modelJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.scanADData(getRoot().getContext());
                }
                break;
            }
            case 2: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.showNotification(getRoot().getContext());
                }
                break;
            }
            case 3: {
                // model != null
                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {

                    model.displayAtHome(getRoot().getContext());
                }
                break;
            }
        }
    }
}
