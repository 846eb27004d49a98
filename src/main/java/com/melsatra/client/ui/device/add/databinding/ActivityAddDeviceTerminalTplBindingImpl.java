/*
 * Binds an AddDeviceTerminalUiModel to one inflated layout. Observable text fields fill the button
 * labels, title, tips, countdown and debug text. Observable booleans switch views between shown
 * and hidden and choose two top margins. Each observable reports a change through onFieldChange,
 * which sets that field's bit in mDirtyFlags under the object's lock and asks for a rebind;
 * setModel and invalidateAll set bits that make every field group rerun. executeBindings later
 * takes and clears the bits, re-reads only the dirty fields, moves each field's change listener
 * onto the current observable, and writes the results to the views. The title text is two-way:
 * text in titleText is copied back into model.title.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.melsatra.client.ui.device.add.BR;
import com.melsatra.client.ui.device.add.R;

/**
 * One instance serves one root view. It holds the current model, the pending dirty bits and the
 * views that have binding expressions but no id.
 */
public class ActivityAddDeviceTerminalTplBindingImpl extends ActivityAddDeviceTerminalTplBinding  {

    /**
     * No included layouts take part in binding, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that carry an id but no expression. mapBindings puts them at fixed slots of the
     * bindings array so the constructor can hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 18 and 19 sit after every view with an expression, so the array needs 20 entries
        // in total. That is the count passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 18);
        sViewsWithIds.put(R.id.title_back, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Shows model.countDown. Like the other mboundView fields, it is reachable only from this
     * class, which writes its text in executeBindings.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView16;
    /**
     * Visibility follows model.positiveBtnVisible: shown when true, gone when false.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    /**
     * Visibility follows model.negativeBtnVisible, while its top margin follows
     * model.positiveBtnVisible. Two different fields therefore drive this one view.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    /**
     * Inverse half of the two-way title binding. It is attached to titleText only on a full rebind
     * (bit 0x100000 in executeBindings), and it runs whenever the text in that view changes.
     */
    private InverseBindingListener titleTextandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of model.title.get()
            //         is model.title.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(titleText);
            // localize variables for thread safety
            // model
            com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel model = mModel;
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model.title
            androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
            // model.title != null
            boolean modelTitleJavaLangObjectNull = false;



            // If no model is set, the edited text is dropped and nothing is written back.
            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {


                // mModel is read once into a local at the start of onChange, so a model swapped in
                // through setModel takes effect for the next edit.
                modelTitle = model.title;

                // A model whose title field is null also drops the edit rather than failing.
                modelTitleJavaLangObjectNull = (modelTitle) != (null);
                if (modelTitleJavaLangObjectNull) {




                    // Setting the field makes it notify with BR._all, so onChangeModelTitle sets
                    // bit 0x2000. The next bind then writes the same text back into titleText.
                    modelTitle.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll replaces the value. Bits 0–18 stand for the model's observable fields (local
     * ids 0–18), bit 19 for the model variable, and bit 20 for a full rebind, as the flag mapping
     * at the end lists. Higher bits appear only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddDeviceTerminalTplBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 20-slot array, one slot per bound
        // or id'd view. The private constructor then picks views out of it by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private ActivityAddDeviceTerminalTplBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 19 is the number of observable local ids (0 to 18). It must match the cases handled
        // in onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 19
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.melsatra.android.view.NVStateButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (com.melsatra.android.view.NVStateButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.ScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melsatra.android.view.NVTextView) bindings[2]
            );
        // Clears the tags mapBindings used to locate each view, now that every view is held in a
        // field.
        this.bottomBar.setTag(null);
        this.debugText.setTag(null);
        this.lottie.setTag(null);
        // mboundView10's visibility follows model.negativeTextLinkVisible. Its top margin is the
        // 18px dimension when either positiveBtnVisible or negativeBtnVisible is true, and the 0px
        // dimension otherwise.
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView16 = (androidx.appcompat.widget.AppCompatTextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.negativeBtn.setTag(null);
        this.negativeMusic.setTag(null);
        this.negativeTxtLink.setTag(null);
        this.positiveBtn.setTag(null);
        this.positiveMusic.setTag(null);
        this.rootContainer.setTag(null);
        this.scrollView.setTag(null);
        this.soundList.setTag(null);
        this.tips.setTag(null);
        this.titleClose.setTag(null);
        this.titleText.setTag(null);
        // Links the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // Schedules the first full bind. No views are written until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, yet no pending work is lost. Bit 0x100000
                // appears in every group mask, so all groups rerun anyway; for example, 0x100000 &
                // 0x180001 is non-zero.
                mDirtyFlags = 0x100000L;
        }
        // Runs outside the lock. requestRebind only schedules executeBindings and does not bind
        // inline here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left over, including the bits from the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // model is the only variable this binding accepts.
        if (BR.model == variableId) {
            setModel((com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel) variable);
        }
        else {
            // Any other id leaves the binding unchanged and returns false so the caller can tell.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel Model) {
        // mModel is written outside the lock. executeBindings reads it only after taking the
        // flags, so the bit set next guarantees a pass that sees the new value.
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x80000 is in every group mask. The next bind therefore re-reads every field
            // from the new model, and updateRegistration moves each listener off the old model's
            // fields.
            mDirtyFlags |= 0x80000L;
        }
        // Notifies anything observing this binding's own model property, separately from the view
        // rebind requested next.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids match those passed to updateRegistration in executeBindings. Id 0 is registered
        // with negativeBtnVisible, id 10 with state, and so on. The casts are only correct because
        // of that pairing.
        switch (localFieldId) {
            case 0 :
                return onChangeModelNegativeBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelPositiveMusicBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelSoundItemsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelShowDebugText((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelTitleCloseVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelPositiveBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelCountDown((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelNegativeTextLinkVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelScrollViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeModelNegativeBtnText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeModelState((androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.model.DeviceBindingState>) object, fieldId);
            case 11 :
                return onChangeModelBottomBarVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 12 :
                return onChangeModelPositiveBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 13 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 14 :
                return onChangeModelTips((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 15 :
                return onChangeModelNegativeMusicBtnVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 16 :
                return onChangeModelDebugText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 17 :
                return onChangeModelNegativeLinkText((androidx.databinding.ObservableField<android.text.SpannableString>) object, fieldId);
            case 18 :
                return onChangeModelTitleBold((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // An unknown id sets no bit and returns false, so no rebind is requested.
        return false;
    }
    private boolean onChangeModelNegativeBtnVisible(androidx.databinding.ObservableBoolean ModelNegativeBtnVisible, int fieldId) {
        // ObservableBoolean and ObservableField report a set() with BR._all. Any other field id is
        // ignored and returns false, which asks for no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1 reruns the negativeBtnVisible group. It also reruns the
                    // positiveBtnVisible group, because the mask 0x181001 includes bit 0x1.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPositiveMusicBtnVisible(androidx.databinding.ObservableBoolean ModelPositiveMusicBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 drives only positiveMusic's visibility.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSoundItemsVisible(androidx.databinding.ObservableBoolean ModelSoundItemsVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 drives only soundList's visibility.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelShowDebugText(androidx.databinding.ObservableBoolean ModelShowDebugText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 drives debugText's visibility. The debug text itself uses bit
                    // 0x10000.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleCloseVisible(androidx.databinding.ObservableBoolean ModelTitleCloseVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 drives both the visibility and the clickability of titleClose.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPositiveBtnText(androidx.databinding.ObservableField<java.lang.String> ModelPositiveBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20 rewrites positiveBtn's label.
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelCountDown(androidx.databinding.ObservableField<java.lang.String> ModelCountDown, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40 rewrites the countdown text in mboundView16.
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeTextLinkVisible(androidx.databinding.ObservableBoolean ModelNegativeTextLinkVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x80 drives mboundView10's visibility.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScrollViewVisible(androidx.databinding.ObservableBoolean ModelScrollViewVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x100 drives scrollView's visibility. Its anchor above the bottom bar is
                    // driven by bit 0x800 instead.
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeBtnText(androidx.databinding.ObservableField<java.lang.String> ModelNegativeBtnText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x200 rewrites negativeBtn's label.
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelState(androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.model.DeviceBindingState> ModelState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x400 makes the next bind call model.isWorkingOrCompleted again with the
                    // new state to decide lottie's visibility.
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelBottomBarVisible(androidx.databinding.ObservableBoolean ModelBottomBarVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x800 drives bottomBar's visibility and scrollView's layout-above anchor
                    // together.
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPositiveBtnVisible(androidx.databinding.ObservableBoolean ModelPositiveBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x1000 drives mboundView4's visibility, mboundView7's margin and,
                    // combined with negativeBtnVisible, mboundView10's margin.
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2000 rewrites titleText. It is also set when the user's own edits are
                    // written back by the inverse listener.
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTips(androidx.databinding.ObservableField<java.lang.String> ModelTips, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4000 rewrites the tips text.
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeMusicBtnVisible(androidx.databinding.ObservableBoolean ModelNegativeMusicBtnVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8000 drives only negativeMusic's visibility.
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDebugText(androidx.databinding.ObservableField<java.lang.String> ModelDebugText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10000 rewrites debugText's content.
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNegativeLinkText(androidx.databinding.ObservableField<android.text.SpannableString> ModelNegativeLinkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x20000 rewrites negativeTxtLink with the spannable text.
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitleBold(androidx.databinding.ObservableBoolean ModelTitleBold, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x40000 only toggles the bold font on titleText.
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Works in two phases. The first reads and derives values for each dirty group; the second
        // writes them to views under the same masks. The local dirtyFlags also collects extra high
        // bits that record which side of each condition was taken.
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step. A change that arrives while this
            // method runs therefore sets fresh bits and schedules another pass instead of being
            // wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every group in this pass sees the same model even if setModel runs
        // meanwhile.
        com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel model = mModel;
        androidx.databinding.ObservableBoolean modelNegativeBtnVisible = null;
        // These defaults are what a null model, or a null field, produces: booleans false, so
        // views are gone (titleClose invisible), and texts null.
        boolean modelNegativeBtnVisibleGet = false;
        int modelNegativeBtnVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelPositiveMusicBtnVisible = null;
        boolean modelPositiveMusicBtnVisibleGet = false;
        int modelPositiveMusicBtnVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelSoundItemsVisible = null;
        boolean modelSoundItemsVisibleGet = false;
        int modelSoundItemsVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelShowDebugText = null;
        boolean modelShowDebugTextGet = false;
        int modelShowDebugTextViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelTitleCloseVisible = null;
        boolean modelTitleCloseVisibleGet = false;
        int modelTitleCloseVisibleViewVISIBLEViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelPositiveBtnText = null;
        java.lang.String modelPositiveBtnTextGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelCountDown = null;
        java.lang.String modelCountDownGet = null;
        androidx.databinding.ObservableBoolean modelNegativeTextLinkVisible = null;
        boolean modelNegativeTextLinkVisibleGet = false;
        int modelNegativeTextLinkVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelScrollViewVisible = null;
        boolean modelScrollViewVisibleGet = false;
        int modelScrollViewVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelNegativeBtnText = null;
        java.lang.String modelNegativeBtnTextGet = null;
        androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.model.DeviceBindingState> modelState = null;
        com.melsatra.client.ui.device.add.model.DeviceBindingState modelStateGet = null;
        boolean modelIsWorkingOrCompletedModelStateGet = false;
        int modelIsWorkingOrCompletedModelStateGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean modelBottomBarVisible = null;
        boolean modelBottomBarVisibleGet = false;
        int modelBottomBarVisibleViewVISIBLEViewGONE = 0;
        int modelBottomBarVisibleIdBottomBarInt0 = 0;
        androidx.databinding.ObservableBoolean modelPositiveBtnVisible = null;
        boolean modelPositiveBtnVisibleGet = false;
        int modelPositiveBtnVisibleViewVISIBLEViewGONE = 0;
        float modelPositiveBtnVisibleMboundView7NvuedD18pxMboundView7NvuedD0px = 0f;
        boolean modelPositiveBtnVisibleGetBooleanTrueModelNegativeBtnVisibleGet = false;
        float modelPositiveBtnVisibleGetBooleanTrueModelNegativeBtnVisibleGetMboundView10NvuedD18pxMboundView10NvuedD0px = 0f;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableField<java.lang.String> modelTips = null;
        java.lang.String modelTipsGet = null;
        androidx.databinding.ObservableBoolean modelNegativeMusicBtnVisible = null;
        boolean modelNegativeMusicBtnVisibleGet = false;
        int modelNegativeMusicBtnVisibleViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelDebugText = null;
        java.lang.String modelDebugTextGet = null;
        androidx.databinding.ObservableField<android.text.SpannableString> modelNegativeLinkText = null;
        android.text.SpannableString modelNegativeLinkTextGet = null;
        androidx.databinding.ObservableBoolean modelTitleBold = null;
        boolean modelTitleBoldGet = false;

        // 0x1fffff covers bits 0–20. No branch bits have been added yet, so only real changes, a
        // new model or a full rebind enter the read phase.
        if ((dirtyFlags & 0x1fffffL) != 0) {


            // 0x180001 is bit 0 (negativeBtnVisible) plus bit 19 (model) plus bit 20 (full
            // rebind). Every group below uses the same pattern with its own field bit.
            if ((dirtyFlags & 0x180001L) != 0) {


                    if (model != null) {
                        // read model.negativeBtnVisible
                        modelNegativeBtnVisible = model.negativeBtnVisible;
                    }
                    // Points local id 0's listener at this observable. With a null model the value
                    // is null, which leaves the id with no field to listen to.
                    updateRegistration(0, modelNegativeBtnVisible);


                    // A model whose field is null counts as false.
                    if (modelNegativeBtnVisible != null) {
                        // read model.negativeBtnVisible.get()
                        modelNegativeBtnVisibleGet = modelNegativeBtnVisible.get();
                    }
                // The inner test repeats the outer mask. It records the chosen branch in the local
                // copy only: 0x100000000000 when true, 0x80000000000 when false.
                if((dirtyFlags & 0x180001L) != 0) {
                    if(modelNegativeBtnVisibleGet) {
                            dirtyFlags |= 0x100000000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000000L;
                    }
                }


                    // read model.negativeBtnVisible.get() ? View.VISIBLE : View.GONE
                    modelNegativeBtnVisibleViewVISIBLEViewGONE = ((modelNegativeBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // positiveMusicBtnVisible group, id 1. Its false branch yields GONE.
            if ((dirtyFlags & 0x180002L) != 0) {


                    if (model != null) {
                        // read model.positiveMusicBtnVisible
                        modelPositiveMusicBtnVisible = model.positiveMusicBtnVisible;
                    }
                    updateRegistration(1, modelPositiveMusicBtnVisible);


                    if (modelPositiveMusicBtnVisible != null) {
                        // read model.positiveMusicBtnVisible.get()
                        modelPositiveMusicBtnVisibleGet = modelPositiveMusicBtnVisible.get();
                    }
                if((dirtyFlags & 0x180002L) != 0) {
                    if(modelPositiveMusicBtnVisibleGet) {
                            dirtyFlags |= 0x10000000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000000L;
                    }
                }


                    // read model.positiveMusicBtnVisible.get() ? View.VISIBLE : View.GONE
                    modelPositiveMusicBtnVisibleViewVISIBLEViewGONE = ((modelPositiveMusicBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // soundItemsVisible group, id 2, feeding soundList.
            if ((dirtyFlags & 0x180004L) != 0) {


                    if (model != null) {
                        // read model.soundItemsVisible
                        modelSoundItemsVisible = model.soundItemsVisible;
                    }
                    updateRegistration(2, modelSoundItemsVisible);


                    if (modelSoundItemsVisible != null) {
                        // read model.soundItemsVisible.get()
                        modelSoundItemsVisibleGet = modelSoundItemsVisible.get();
                    }
                if((dirtyFlags & 0x180004L) != 0) {
                    if(modelSoundItemsVisibleGet) {
                            dirtyFlags |= 0x100000000L;
                    }
                    else {
                            dirtyFlags |= 0x80000000L;
                    }
                }


                    // read model.soundItemsVisible.get() ? View.VISIBLE : View.GONE
                    modelSoundItemsVisibleViewVISIBLEViewGONE = ((modelSoundItemsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // showDebugText group, id 3. It controls whether debugText is shown, not what it says.
            if ((dirtyFlags & 0x180008L) != 0) {


                    if (model != null) {
                        // read model.showDebugText
                        modelShowDebugText = model.showDebugText;
                    }
                    updateRegistration(3, modelShowDebugText);


                    if (modelShowDebugText != null) {
                        // read model.showDebugText.get()
                        modelShowDebugTextGet = modelShowDebugText.get();
                    }
                if((dirtyFlags & 0x180008L) != 0) {
                    if(modelShowDebugTextGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read model.showDebugText.get() ? View.VISIBLE : View.GONE
                    modelShowDebugTextViewVISIBLEViewGONE = ((modelShowDebugTextGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // titleCloseVisible group, id 4. False maps to INVISIBLE rather than GONE, so
            // titleClose keeps its space in the title bar.
            if ((dirtyFlags & 0x180010L) != 0) {


                    if (model != null) {
                        // read model.titleCloseVisible
                        modelTitleCloseVisible = model.titleCloseVisible;
                    }
                    updateRegistration(4, modelTitleCloseVisible);


                    if (modelTitleCloseVisible != null) {
                        // read model.titleCloseVisible.get()
                        modelTitleCloseVisibleGet = modelTitleCloseVisible.get();
                    }
                if((dirtyFlags & 0x180010L) != 0) {
                    if(modelTitleCloseVisibleGet) {
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000000L;
                    }
                }


                    // read model.titleCloseVisible.get() ? View.VISIBLE : View.INVISIBLE
                    modelTitleCloseVisibleViewVISIBLEViewINVISIBLE = ((modelTitleCloseVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // Text groups such as this one derive nothing. They only fetch the value, which may be
            // null.
            if ((dirtyFlags & 0x180020L) != 0) {


                    if (model != null) {
                        // read model.positiveBtnText
                        modelPositiveBtnText = model.positiveBtnText;
                    }
                    updateRegistration(5, modelPositiveBtnText);


                    if (modelPositiveBtnText != null) {
                        // read model.positiveBtnText.get()
                        modelPositiveBtnTextGet = modelPositiveBtnText.get();
                    }
            }
            // countDown group, id 6, feeding mboundView16.
            if ((dirtyFlags & 0x180040L) != 0) {


                    if (model != null) {
                        // read model.countDown
                        modelCountDown = model.countDown;
                    }
                    updateRegistration(6, modelCountDown);


                    if (modelCountDown != null) {
                        // read model.countDown.get()
                        modelCountDownGet = modelCountDown.get();
                    }
            }
            // negativeTextLinkVisible group, id 7, feeding mboundView10's visibility.
            if ((dirtyFlags & 0x180080L) != 0) {


                    if (model != null) {
                        // read model.negativeTextLinkVisible
                        modelNegativeTextLinkVisible = model.negativeTextLinkVisible;
                    }
                    updateRegistration(7, modelNegativeTextLinkVisible);


                    if (modelNegativeTextLinkVisible != null) {
                        // read model.negativeTextLinkVisible.get()
                        modelNegativeTextLinkVisibleGet = modelNegativeTextLinkVisible.get();
                    }
                if((dirtyFlags & 0x180080L) != 0) {
                    if(modelNegativeTextLinkVisibleGet) {
                            dirtyFlags |= 0x400000000000L;
                    }
                    else {
                            dirtyFlags |= 0x200000000000L;
                    }
                }


                    // read model.negativeTextLinkVisible.get() ? View.VISIBLE : View.GONE
                    modelNegativeTextLinkVisibleViewVISIBLEViewGONE = ((modelNegativeTextLinkVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // scrollViewVisible group, id 8.
            if ((dirtyFlags & 0x180100L) != 0) {


                    if (model != null) {
                        // read model.scrollViewVisible
                        modelScrollViewVisible = model.scrollViewVisible;
                    }
                    updateRegistration(8, modelScrollViewVisible);


                    if (modelScrollViewVisible != null) {
                        // read model.scrollViewVisible.get()
                        modelScrollViewVisibleGet = modelScrollViewVisible.get();
                    }
                if((dirtyFlags & 0x180100L) != 0) {
                    if(modelScrollViewVisibleGet) {
                            dirtyFlags |= 0x1000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000L;
                    }
                }


                    // read model.scrollViewVisible.get() ? View.VISIBLE : View.GONE
                    modelScrollViewVisibleViewVISIBLEViewGONE = ((modelScrollViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // negativeBtnText group, id 9.
            if ((dirtyFlags & 0x180200L) != 0) {


                    if (model != null) {
                        // read model.negativeBtnText
                        modelNegativeBtnText = model.negativeBtnText;
                    }
                    updateRegistration(9, modelNegativeBtnText);


                    if (modelNegativeBtnText != null) {
                        // read model.negativeBtnText.get()
                        modelNegativeBtnTextGet = modelNegativeBtnText.get();
                    }
            }
            // state group, id 10. Its shown/hidden result comes from a model method rather than
            // from the field alone.
            if ((dirtyFlags & 0x180400L) != 0) {


                    if (model != null) {
                        // read model.state
                        modelState = model.state;
                    }
                    updateRegistration(10, modelState);


                    // If the state field is null, modelStateGet stays null and that null is what
                    // isWorkingOrCompleted receives.
                    if (modelState != null) {
                        // read model.state.get()
                        modelStateGet = modelState.get();
                    }


                    // With no model the method is not called, so the result stays false and lottie
                    // is gone.
                    if (model != null) {
                        // read model.isWorkingOrCompleted(model.state.get())
                        modelIsWorkingOrCompletedModelStateGet = model.isWorkingOrCompleted(modelStateGet);
                    }
                if((dirtyFlags & 0x180400L) != 0) {
                    if(modelIsWorkingOrCompletedModelStateGet) {
                            dirtyFlags |= 0x40000000000L;
                    }
                    else {
                            dirtyFlags |= 0x20000000000L;
                    }
                }


                    // read model.isWorkingOrCompleted(model.state.get()) ? View.VISIBLE : View.GONE
                    modelIsWorkingOrCompletedModelStateGetViewVISIBLEViewGONE = ((modelIsWorkingOrCompletedModelStateGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // bottomBarVisible group, id 11. Two values come from the same boolean: the bar's
            // visibility, and the id of the view scrollView sits above.
            if ((dirtyFlags & 0x180800L) != 0) {


                    if (model != null) {
                        // read model.bottomBarVisible
                        modelBottomBarVisible = model.bottomBarVisible;
                    }
                    updateRegistration(11, modelBottomBarVisible);


                    if (modelBottomBarVisible != null) {
                        // read model.bottomBarVisible.get()
                        modelBottomBarVisibleGet = modelBottomBarVisible.get();
                    }
                // Each side sets two branch bits, one for each derived value: 0x1000000000000 and
                // 0x4000000000000 when true, 0x800000000000 and 0x2000000000000 when false.
                if((dirtyFlags & 0x180800L) != 0) {
                    if(modelBottomBarVisibleGet) {
                            dirtyFlags |= 0x1000000000000L;
                            dirtyFlags |= 0x4000000000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000000000L;
                            dirtyFlags |= 0x2000000000000L;
                    }
                }


                    // read model.bottomBarVisible.get() ? View.VISIBLE : View.GONE
                    modelBottomBarVisibleViewVISIBLEViewGONE = ((modelBottomBarVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.bottomBarVisible.get() ? id.bottom_bar : 0
                    modelBottomBarVisibleIdBottomBarInt0 = ((modelBottomBarVisibleGet) ? (R.id.bottom_bar) : (0));
            }
            // 0x181001 adds bit 0 to this group's mask because mboundView10's margin depends on
            // both button flags. A change to negativeBtnVisible alone therefore re-reads
            // positiveBtnVisible as well.
            if ((dirtyFlags & 0x181001L) != 0) {


                    if (model != null) {
                        // read model.positiveBtnVisible
                        modelPositiveBtnVisible = model.positiveBtnVisible;
                    }
                    // Id 12 is registered even when this group runs only because bit 0 was dirty.
                    updateRegistration(12, modelPositiveBtnVisible);


                    if (modelPositiveBtnVisible != null) {
                        // read model.positiveBtnVisible.get()
                        modelPositiveBtnVisibleGet = modelPositiveBtnVisible.get();
                    }
                // 0x181000 leaves out bit 0, since mboundView4's visibility and mboundView7's
                // margin depend only on positiveBtnVisible.
                if((dirtyFlags & 0x181000L) != 0) {
                    if(modelPositiveBtnVisibleGet) {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x400000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x200000000L;
                    }
                }
                // The false branch sets 0x2000000000. After this batch, that bit triggers a read
                // of negativeBtnVisible, which is needed only when the positive flag is false.
                if((dirtyFlags & 0x181001L) != 0) {
                    if(modelPositiveBtnVisibleGet) {
                            dirtyFlags |= 0x4000000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000000L;
                    }
                }

                // The dimension is read from resources on every pass where the mask matches. It is
                // not cached between binds.
                if((dirtyFlags & 0x181000L) != 0) {

                        // read model.positiveBtnVisible.get() ? View.VISIBLE : View.GONE
                        modelPositiveBtnVisibleViewVISIBLEViewGONE = ((modelPositiveBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.positiveBtnVisible.get() ? @dimen/nvued_18px : @dimen/nvued_0px
                        modelPositiveBtnVisibleMboundView7NvuedD18pxMboundView7NvuedD0px = this.mboundView7.getResources().getDimension(((modelPositiveBtnVisibleGet) ? (R.dimen.nvued_18px) : (R.dimen.nvued_0px)));
                }
            }
            // title group, id 13. It feeds titleText one way; edits flow back through the inverse
            // listener.
            if ((dirtyFlags & 0x182000L) != 0) {


                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(13, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // tips group, id 14.
            if ((dirtyFlags & 0x184000L) != 0) {


                    if (model != null) {
                        // read model.tips
                        modelTips = model.tips;
                    }
                    updateRegistration(14, modelTips);


                    if (modelTips != null) {
                        // read model.tips.get()
                        modelTipsGet = modelTips.get();
                    }
            }
            // negativeMusicBtnVisible group, id 15.
            if ((dirtyFlags & 0x188000L) != 0) {


                    if (model != null) {
                        // read model.negativeMusicBtnVisible
                        modelNegativeMusicBtnVisible = model.negativeMusicBtnVisible;
                    }
                    updateRegistration(15, modelNegativeMusicBtnVisible);


                    if (modelNegativeMusicBtnVisible != null) {
                        // read model.negativeMusicBtnVisible.get()
                        modelNegativeMusicBtnVisibleGet = modelNegativeMusicBtnVisible.get();
                    }
                if((dirtyFlags & 0x188000L) != 0) {
                    if(modelNegativeMusicBtnVisibleGet) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                    // read model.negativeMusicBtnVisible.get() ? View.VISIBLE : View.GONE
                    modelNegativeMusicBtnVisibleViewVISIBLEViewGONE = ((modelNegativeMusicBtnVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // debugText group, id 16.
            if ((dirtyFlags & 0x190000L) != 0) {


                    if (model != null) {
                        // read model.debugText
                        modelDebugText = model.debugText;
                    }
                    updateRegistration(16, modelDebugText);


                    if (modelDebugText != null) {
                        // read model.debugText.get()
                        modelDebugTextGet = modelDebugText.get();
                    }
            }
            // negativeLinkText group, id 17. It holds a SpannableString, not a String.
            if ((dirtyFlags & 0x1a0000L) != 0) {


                    if (model != null) {
                        // read model.negativeLinkText
                        modelNegativeLinkText = model.negativeLinkText;
                    }
                    updateRegistration(17, modelNegativeLinkText);


                    if (modelNegativeLinkText != null) {
                        // read model.negativeLinkText.get()
                        modelNegativeLinkTextGet = modelNegativeLinkText.get();
                    }
            }
            // titleBold group, id 18. The raw boolean is passed on with no derived value.
            if ((dirtyFlags & 0x1c0000L) != 0) {


                    if (model != null) {
                        // read model.titleBold
                        modelTitleBold = model.titleBold;
                    }
                    updateRegistration(18, modelTitleBold);


                    if (modelTitleBold != null) {
                        // read model.titleBold.get()
                        modelTitleBoldGet = modelTitleBold.get();
                    }
            }
        }
        // batch finished

        // model.negativeBtnVisible is only needed here when model.positiveBtnVisible is false
        if ((dirtyFlags & 0x2000000000L) != 0) {

                // Example: only bit 0x1000 is dirty and positiveBtnVisible is false. The 0x180001
                // group was skipped, so without this read negativeBtnVisibleGet would keep its
                // default false and mboundView10 would wrongly get the 0px margin when the
                // negative button is visible.
                if (model != null) {
                    // read model.negativeBtnVisible
                    modelNegativeBtnVisible = model.negativeBtnVisible;
                }
                // Registering id 0 again with the same observable as an earlier pass keeps the
                // listener on it.
                updateRegistration(0, modelNegativeBtnVisible);


                if (modelNegativeBtnVisible != null) {
                    // read model.negativeBtnVisible.get()
                    modelNegativeBtnVisibleGet = modelNegativeBtnVisible.get();
                }
            // This records a branch bit only when bit 0, 19 or 20 is set. In the positive-only
            // case above, the value is still read but no bit is recorded.
            if((dirtyFlags & 0x180001L) != 0) {
                if(modelNegativeBtnVisibleGet) {
                        dirtyFlags |= 0x100000000000L;
                }
                else {
                        dirtyFlags |= 0x80000000000L;
                }
            }
        }

        // Works like an OR of the two flags. Example: positive true gives true without looking at
        // negative; positive false and negative true gives true; both false gives false, which
        // selects the 0px dimension.
        if ((dirtyFlags & 0x181001L) != 0) {

                // read model.positiveBtnVisible.get() ? true : model.negativeBtnVisible.get()
                modelPositiveBtnVisibleGetBooleanTrueModelNegativeBtnVisibleGet = ((modelPositiveBtnVisibleGet) ? (true) : (modelNegativeBtnVisibleGet));
            // Records the OR's outcome as 0x40000000 or 0x20000000 in the local copy.
            if((dirtyFlags & 0x181001L) != 0) {
                if(modelPositiveBtnVisibleGetBooleanTrueModelNegativeBtnVisibleGet) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }


                // read (model.positiveBtnVisible.get() ? true : model.negativeBtnVisible.get()) ? @dimen/nvued_18px : @dimen/nvued_0px
                modelPositiveBtnVisibleGetBooleanTrueModelNegativeBtnVisibleGetMboundView10NvuedD18pxMboundView10NvuedD0px = this.mboundView10.getResources().getDimension(((modelPositiveBtnVisibleGetBooleanTrueModelNegativeBtnVisibleGet) ? (R.dimen.nvued_18px) : (R.dimen.nvued_0px)));
        }
        // Writes start here. Each view is touched only when a bit its inputs depend on is set, so
        // unchanged views are not rewritten.
        if ((dirtyFlags & 0x181001L) != 0) {

            // mboundView10's margin uses the value computed above from both button flags.
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.mboundView10, modelPositiveBtnVisibleGetBooleanTrueModelNegativeBtnVisibleGetMboundView10NvuedD18pxMboundView10NvuedD0px);
        }
        if ((dirtyFlags & 0x180080L) != 0) {

            // This visibility depends on a different field (negativeTextLinkVisible) from the
            // margin just set.
            this.mboundView10.setVisibility(modelNegativeTextLinkVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180040L) != 0) {

            // A null countDown value is passed through to the text adapter as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView16, modelCountDownGet);
        }
        if ((dirtyFlags & 0x181000L) != 0) {

            // mboundView4 and mboundView7 are both written under 0x181000, because both values
            // come from positiveBtnVisible.
            this.mboundView4.setVisibility(modelPositiveBtnVisibleViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setMarginTop(this.mboundView7, modelPositiveBtnVisibleMboundView7NvuedD18pxMboundView7NvuedD0px);
        }
        if ((dirtyFlags & 0x180001L) != 0) {

            // mboundView7's visibility follows the negative flag, even though its margin was just
            // set from the positive flag.
            this.mboundView7.setVisibility(modelNegativeBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180200L) != 0) {

            // negativeBtn's label from model.negativeBtnText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeBtn, modelNegativeBtnTextGet);
        }
        if ((dirtyFlags & 0x188000L) != 0) {

            // negativeMusic is shown or gone independently of negativeBtn itself.
            this.negativeMusic.setVisibility(modelNegativeMusicBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0000L) != 0) {

            // The cast picks the CharSequence overload, so any spans in the SpannableString reach
            // the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.negativeTxtLink, (java.lang.CharSequence) modelNegativeLinkTextGet);
        }
        if ((dirtyFlags & 0x180020L) != 0) {

            // positiveBtn's label from model.positiveBtnText.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.positiveBtn, modelPositiveBtnTextGet);
        }
        if ((dirtyFlags & 0x180002L) != 0) {

            // positiveMusic's visibility, as computed from id 1.
            this.positiveMusic.setVisibility(modelPositiveMusicBtnVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180800L) != 0) {

            // Both writes share bit 0x800. When the bar is gone, setLayoutAbove receives 0 instead
            // of R.id.bottom_bar.
            this.bottomBar.setVisibility(modelBottomBarVisibleViewVISIBLEViewGONE);
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutAbove(this.scrollView, modelBottomBarVisibleIdBottomBarInt0);
        }
        if ((dirtyFlags & 0x180100L) != 0) {

            // scrollView's visibility is independent of the bottom bar anchor set above.
            this.scrollView.setVisibility(modelScrollViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180004L) != 0) {

            // soundList is only shown or hidden here; its items are not set by this binding.
            this.soundList.setVisibility(modelSoundItemsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184000L) != 0) {

            // tips text from model.tips.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, modelTipsGet);
        }
        if ((dirtyFlags & 0x180400L) != 0) {

            // lottie is shown only while isWorkingOrCompleted returned true for the current state.
            this.lottie.setVisibility(modelIsWorkingOrCompletedModelStateGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x180010L) != 0) {

            // Clickability and visibility come from the same boolean, so an invisible close button
            // also stops taking clicks.
            this.titleClose.setClickable(modelTitleCloseVisibleGet);
            this.titleClose.setVisibility(modelTitleCloseVisibleViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x182000L) != 0) {

            // Writing the title here also triggers the inverse listener after a full rebind has
            // attached it. It writes the same value back into model.title.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelTitleGet);
        }
        if ((dirtyFlags & 0x1c0000L) != 0) {

            // Runs under its own bit, so toggling bold does not rewrite the title text.
            com.melsatra.android.utils.NvCommonBindingUtils.setTextFontBold(this.titleText, modelTitleBoldGet);
        }
        if ((dirtyFlags & 0x190000L) != 0) {

            // The debug text content is written even while debugText is gone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.debugText, modelDebugTextGet);
        }
        if ((dirtyFlags & 0x180008L) != 0) {

            // debugText's visibility from showDebugText.
            this.debugText.setVisibility(modelShowDebugTextViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x100000L) != 0) {

            // Only bit 0x100000 attaches the watcher, so setModel alone does not re-attach it. It
            // does not need to, because the listener reads mModel each time it fires.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.titleText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, titleTextandroidTextAttrChanged);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): model.negativeBtnVisible
        flag 1 (0x2L): model.positiveMusicBtnVisible
        flag 2 (0x4L): model.soundItemsVisible
        flag 3 (0x8L): model.showDebugText
        flag 4 (0x10L): model.titleCloseVisible
        flag 5 (0x20L): model.positiveBtnText
        flag 6 (0x40L): model.countDown
        flag 7 (0x80L): model.negativeTextLinkVisible
        flag 8 (0x100L): model.scrollViewVisible
        flag 9 (0x200L): model.negativeBtnText
        flag 10 (0x400L): model.state
        flag 11 (0x800L): model.bottomBarVisible
        flag 12 (0x1000L): model.positiveBtnVisible
        flag 13 (0x2000L): model.title
        flag 14 (0x4000L): model.tips
        flag 15 (0x8000L): model.negativeMusicBtnVisible
        flag 16 (0x10000L): model.debugText
        flag 17 (0x20000L): model.negativeLinkText
        flag 18 (0x40000L): model.titleBold
        flag 19 (0x80000L): model
        flag 20 (0x100000L): null
    flag mapping end*/
}
