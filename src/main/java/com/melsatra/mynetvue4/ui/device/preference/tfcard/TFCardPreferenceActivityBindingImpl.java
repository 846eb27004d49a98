/*
 * Binds a TF card settings model and presenter to the screen's views. Nine observable model fields
 * drive text, hints, visibility and a progress value, and two click listeners forward to the
 * presenter. Every change is recorded as a bit in mDirtyFlags by setModel, setPresenter,
 * invalidateAll, or onFieldChange when an observed field fires. requestRebind later runs
 * executeBindings, which takes and clears the bits under the lock and refreshes only the views
 * whose bits are set. executeBindings also re-registers each observable it reads, so replacing the
 * model moves the change listeners onto the new model's fields.
 */
package com.melsatra.mynetvue4.ui.device.preference.tfcard;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class TFCardPreferenceActivityBindingImpl extends TFCardPreferenceActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the panel's id to slot 14 of the view array, which the constructor passes on as
        // progressRingViewPanel. That view has no bound expression, so this id table is how
        // mapBindings finds it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_ring_view_panel, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Settings rows. Slot 5 receives the format click. Slots 6 to 9 show the status tip, free
     * size, record size and total size as hints.
     */
    @Nullable
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView5;
    @Nullable
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView6;
    @Nullable
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView7;
    @Nullable
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView8;
    @Nullable
    private final com.melsatra.mynetvue4.view.item.NvClickableItem mboundView9;
    /**
     * Container whose visibility follows model.panelVisible.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView10;
    /**
     * Image shown while not formatting. It always takes the opposite visibility to lottie.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView12;
    /**
     * Title and subtitle text, filled from model.title and model.subTitle.
     */
    @NonNull
    private final com.melsatra.android.view.NVTextView mboundView3;
    @NonNull
    private final com.melsatra.android.view.NVTextView mboundView4;
    // listeners
    private final android.view.View.OnClickListener mCallback128;
    /**
     * The two listeners carry source ids 1 and 2, which _internalCallbackOnClick routes. They are
     * built once here and reused on every rebind.
     */
    private final android.view.View.OnClickListener mCallback129;

    /**
     * Maps the root's view tree into a 15-slot array, indexes 0 to 14, which the private
     * constructor then casts slot by slot.
     */
    public TFCardPreferenceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private TFCardPreferenceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine observable slots, 0 to 8, one per model field, matching the slot numbers used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 9
            , (com.airbnb.lottie.LottieAnimationView) bindings[13]
            , (com.melsatra.android.view.ProgressRingView) bindings[2]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        // Each bound view's tag is cleared once the view has been mapped into its field.
        this.lottie.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.RelativeLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NVTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NVTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[9];
        this.mboundView9.setTag(null);
        this.progressRingView.setTag(null);
        this.titleBar.setTag(null);
        this.txtInsertTips.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback128 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback129 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings attaches the click listeners and
        // reads the model, even while model and presenter are still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Only bit 0x800 stays set, and it is enough because
                // every refresh block's mask in executeBindings includes it.
                mDirtyFlags = 0x800L;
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
        // Only two variable ids are accepted, the same ones passed to notifyPropertyChanged in the
        // setters. Any other id returns false so the caller knows this layout lacks that variable.
        // A value of the wrong type throws ClassCastException.
        boolean variableSet = true;
            if (31 == variableId) {
                setModel((com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Model) variable);
            }
            else if (42 == variableId) {
                setPresenter((com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Presenter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Model Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x200 is in every field block's mask. A new model therefore makes the next pass
            // re-read all nine fields, move the listeners to the new observables and refresh every
            // bound view.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x400 matches no block in executeBindings. The presenter is read only when a
            // click arrives, so no view needs refreshing.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that updateRegistration gave the observable, so each case sets
        // exactly one field's bit. Unknown slots return false and request no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelRecordSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelStatusTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelSubTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelPanelVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelFormatting((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelFreeSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeModelMounted((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeModelTotalSize((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelRecordSize(androidx.databinding.ObservableField<java.lang.String> ModelRecordSize, int fieldId) {
        // fieldId 0 is the id an observable reports when its whole value changes. Any other id is
        // ignored and returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatusTip(androidx.databinding.ObservableField<java.lang.String> ModelStatusTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSubTitle(androidx.databinding.ObservableField<java.lang.String> ModelSubTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPanelVisible(androidx.databinding.ObservableBoolean ModelPanelVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * This one bit drives three views at once: lottie, mboundView12 and txtInsertTips.
     */
    private boolean onChangeModelFormatting(androidx.databinding.ObservableBoolean ModelFormatting, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFreeSize(androidx.databinding.ObservableField<java.lang.String> ModelFreeSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * This bit refreshes only the progress ring.
     */
    private boolean onChangeModelMounted(androidx.databinding.ObservableBoolean ModelMounted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTotalSize(androidx.databinding.ObservableField<java.lang.String> ModelTotalSize, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flags under the lock. A change that lands while views are being
        // written sets new bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelRecordSizeGet = null;
        java.lang.String modelTitleGet = null;
        java.lang.String modelStatusTipGet = null;
        // Presenter and model are read once into locals so the whole pass works on one consistent
        // pair, even if a setter runs meanwhile.
        com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Presenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> modelSubTitle = null;
        boolean modelPanelVisibleGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxModelPanelVisible = false;
        com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Model model = mModel;
        java.lang.String modelSubTitleGet = null;
        java.lang.String modelFreeSizeGet = null;
        androidx.databinding.ObservableBoolean modelFormatting = null;
        androidx.databinding.ObservableField<java.lang.String> modelTitle = null;
        boolean modelFormattingGet = false;
        boolean modelMountedGet = false;
        androidx.databinding.ObservableField<java.lang.String> modelStatusTip = null;
        int androidxDatabindingViewDataBindingSafeUnboxModelMounted100 = 0;
        androidx.databinding.ObservableBoolean modelPanelVisible = null;
        int modelFormattingViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelFreeSize = null;
        java.lang.String txtInsertTipsAndroidStringSDCardTextStatusFormattingTxtInsertTipsAndroidStringSDCardTextInsertTips = null;
        java.lang.String modelTotalSizeGet = null;
        androidx.databinding.ObservableBoolean modelMounted = null;
        int modelPanelVisibleViewVISIBLEViewGONE = 0;
        int modelFormattingViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> modelTotalSize = null;
        androidx.databinding.ObservableField<java.lang.String> modelRecordSize = null;

        // Mask 0xbff covers bits 0 to 9 plus 0x800. A presenter-only change (0x400) therefore
        // skips every read.
        if ((dirtyFlags & 0xbffL) != 0) {


            // Each block runs when its own field bit, the model bit or the full-refresh bit is
            // set. For example, 0xa01 is 0x800 + 0x200 + 0x1 for recordSize.
            if ((dirtyFlags & 0xa01L) != 0) {

                    // With a null model the field stays null. The registration below then drops
                    // the old listener, and the hint is set to null.
                    if (model != null) {
                        // read model.recordSize
                        modelRecordSize = model.recordSize;
                    }
                    // Moves slot 0's change listener onto the current observable, replacing the
                    // one on an earlier model's field.
                    updateRegistration(0, modelRecordSize);


                    if (modelRecordSize != null) {
                        // read model.recordSize.get()
                        modelRecordSizeGet = modelRecordSize.get();
                    }
            }
            if ((dirtyFlags & 0xa02L) != 0) {

                    if (model != null) {
                        // read model.statusTip
                        modelStatusTip = model.statusTip;
                    }
                    updateRegistration(1, modelStatusTip);


                    if (modelStatusTip != null) {
                        // read model.statusTip.get()
                        modelStatusTipGet = modelStatusTip.get();
                    }
            }
            if ((dirtyFlags & 0xa04L) != 0) {

                    if (model != null) {
                        // read model.subTitle
                        modelSubTitle = model.subTitle;
                    }
                    updateRegistration(2, modelSubTitle);


                    if (modelSubTitle != null) {
                        // read model.subTitle.get()
                        modelSubTitleGet = modelSubTitle.get();
                    }
            }
            if ((dirtyFlags & 0xa08L) != 0) {

                    if (model != null) {
                        // read model.panelVisible
                        modelPanelVisible = model.panelVisible;
                    }
                    updateRegistration(3, modelPanelVisible);


                    // A null model or field leaves the value false, so the container is VISIBLE
                    // only when panelVisible holds true and is GONE otherwise.
                    if (modelPanelVisible != null) {
                        // read model.panelVisible.get()
                        modelPanelVisibleGet = modelPanelVisible.get();
                    }


                    if((dirtyFlags & 0xa08L) != 0) {
                        if(modelPanelVisibleGet) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.panelVisible.get())
                        androidxDatabindingViewDataBindingSafeUnboxModelPanelVisible = androidx.databinding.ViewDataBinding.safeUnbox(modelPanelVisibleGet);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(model.panelVisible.get()) ? View.VISIBLE : View.GONE
                    modelPanelVisibleViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxModelPanelVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // True shows the animation, hides mboundView12 and picks
            // SDCard_Text_Status_Formatting. False does the reverse and picks
            // SDCard_Text_InsertTips, which is also the result when there is no model.
            if ((dirtyFlags & 0xa10L) != 0) {

                    if (model != null) {
                        // read model.formatting
                        modelFormatting = model.formatting;
                    }
                    updateRegistration(4, modelFormatting);


                    if (modelFormatting != null) {
                        // read model.formatting.get()
                        modelFormattingGet = modelFormatting.get();
                    }


                    if((dirtyFlags & 0xa10L) != 0) {
                        if(modelFormattingGet) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x40000L;
                        }
                    }


                    // read model.formatting.get() ? View.VISIBLE : View.GONE
                    modelFormattingViewVISIBLEViewGONE = ((modelFormattingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read model.formatting.get() ? View.GONE : View.VISIBLE
                    modelFormattingViewGONEViewVISIBLE = ((modelFormattingGet) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read context.getString((model.formatting.get() ? (R.string.SDCard_Text_Status_Formatting) : (R.string.SDCard_Text_InsertTips)))
                    txtInsertTipsAndroidStringSDCardTextStatusFormattingTxtInsertTipsAndroidStringSDCardTextInsertTips = txtInsertTips.getResources().getString((modelFormattingGet ? (R.string.SDCard_Text_Status_Formatting) : (R.string.SDCard_Text_InsertTips)));
            }
            if ((dirtyFlags & 0xa20L) != 0) {

                    if (model != null) {
                        // read model.freeSize
                        modelFreeSize = model.freeSize;
                    }
                    updateRegistration(5, modelFreeSize);


                    if (modelFreeSize != null) {
                        // read model.freeSize.get()
                        modelFreeSizeGet = modelFreeSize.get();
                    }
            }
            if ((dirtyFlags & 0xa40L) != 0) {

                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(6, modelTitle);


                    if (modelTitle != null) {
                        // read model.title.get()
                        modelTitleGet = modelTitle.get();
                    }
            }
            // Mounted maps to a progress of 100, and unmounted or a missing model maps to 0. No
            // value in between is produced.
            if ((dirtyFlags & 0xa80L) != 0) {

                    if (model != null) {
                        // read model.mounted
                        modelMounted = model.mounted;
                    }
                    updateRegistration(7, modelMounted);


                    if (modelMounted != null) {
                        // read model.mounted.get()
                        modelMountedGet = modelMounted.get();
                    }


                    if((dirtyFlags & 0xa80L) != 0) {
                        if(modelMountedGet) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }



                        // read androidx.databinding.ViewDataBinding.safeUnbox(model.mounted.get())
                        androidxDatabindingViewDataBindingSafeUnboxModelMounted100 = androidx.databinding.ViewDataBinding.safeUnbox(modelMountedGet) ? 100 : 0;
            }
            // The mask is 0xb00 because this field's bit is 0x100: 0x800 + 0x200 + 0x100.
            if ((dirtyFlags & 0xb00L) != 0) {

                    if (model != null) {
                        // read model.totalSize
                        modelTotalSize = model.totalSize;
                    }
                    updateRegistration(8, modelTotalSize);


                    if (modelTotalSize != null) {
                        // read model.totalSize.get()
                        modelTotalSizeGet = modelTotalSize.get();
                    }
            }
        }
        // The second phase writes the values computed above. It uses the same masks, so a view is
        // touched only when its inputs may have changed.
        if ((dirtyFlags & 0xa08L) != 0) {

            this.mboundView10.setVisibility(modelPanelVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitleGet);
        }
        if ((dirtyFlags & 0xa04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelSubTitleGet);
        }
        // Listeners are attached only on a full refresh. They stay valid afterwards because they
        // read mPresenter at click time.
        if ((dirtyFlags & 0x800L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, mCallback129);
            this.titleBar.setOnLeftBtnClick(mCallback128);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            this.mboundView6.setNvHint(modelStatusTipGet);
        }
        if ((dirtyFlags & 0xa20L) != 0) {

            this.mboundView7.setNvHint(modelFreeSizeGet);
        }
        if ((dirtyFlags & 0xa01L) != 0) {

            this.mboundView8.setNvHint(modelRecordSizeGet);
        }
        if ((dirtyFlags & 0xb00L) != 0) {

            this.mboundView9.setNvHint(modelTotalSizeGet);
        }
        if ((dirtyFlags & 0xa80L) != 0) {

            // Receives either 100 or 0 from the mounted flag.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setProgress(this.progressRingView, androidxDatabindingViewDataBindingSafeUnboxModelMounted100);
        }
        if ((dirtyFlags & 0xa10L) != 0) {

            // Lottie and mboundView12 always receive opposite visibilities.
            this.lottie.setVisibility(modelFormattingViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(modelFormattingViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtInsertTips, txtInsertTipsAndroidStringSDCardTextStatusFormattingTxtInsertTipsAndroidStringSDCardTextInsertTips);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // The presenter is read at click time. If none has been set, the back click is
                // dropped.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onBackPressed();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity.Presenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                // As with back, the format click is dropped while no presenter is set.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.formatSDCard();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.recordSize
        flag 1 (0x2L): model.statusTip
        flag 2 (0x4L): model.subTitle
        flag 3 (0x8L): model.panelVisible
        flag 4 (0x10L): model.formatting
        flag 5 (0x20L): model.freeSize
        flag 6 (0x40L): model.title
        flag 7 (0x80L): model.mounted
        flag 8 (0x100L): model.totalSize
        flag 9 (0x200L): model
        flag 10 (0x400L): presenter
        flag 11 (0x800L): null
        flag 12 (0x1000L): model.formatting ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): model.formatting ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): model.formatting ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): model.formatting ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): androidx.databinding.ViewDataBinding.safeUnbox(model.mounted.get()) ? 100 : 0
        flag 17 (0x20000L): androidx.databinding.ViewDataBinding.safeUnbox(model.mounted.get()) ? 100 : 0
        flag 18 (0x40000L): context.getString((model.formatting.get() ? (R.string.SDCard_Text_Status_Formatting) : (R.string.SDCard_Text_InsertTips)))
        flag 19 (0x80000L): context.getString((model.formatting.get() ? (R.string.SDCard_Text_Status_Formatting) : (R.string.SDCard_Text_InsertTips)))
        flag 20 (0x100000L): androidx.databinding.ViewDataBinding.safeUnbox(model.panelVisible.get()) ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): androidx.databinding.ViewDataBinding.safeUnbox(model.panelVisible.get()) ? View.VISIBLE : View.GONE
    flag mapping end*/
    // dirty flag end
}
