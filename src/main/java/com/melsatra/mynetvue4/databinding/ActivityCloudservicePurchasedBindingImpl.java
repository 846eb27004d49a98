/*
 * Keeps the views of the purchased cloud-service screen in step with a PurchasedModel held in
 * mModel. The model's six observable fields (expiredAt, isTrial, isExpired, fullTitle, title,
 * autoRenew) are each registered under a local field id from 0 to 5. setModel, invalidateAll and
 * onFieldChange each OR a bit into mDirtyFlags and ask for a rebind. executeBindings later takes
 * and clears those flags under the object lock, reads only the model values that the set bits
 * touch, derives text, visibility, background and progress, and writes them to the views. Bits 0x1
 * to 0x20 stand for the six fields, 0x40 for a new model and 0x80 for a full refresh.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

/**
 * Positions in the bindings array are 0 for the root, 1 for the title bar, 2 for the progress
 * ring, 3 to 5 for the three text views, 6 and 7 for the clickable items, and 8 for the bottom
 * button.
 */
public class ActivityCloudservicePurchasedBindingImpl extends ActivityCloudservicePurchasedBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null, so mapBindings has no included layouts and no extra id-only views to
        // collect.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.TextView fullTitleView;
    private final android.widget.TextView subTextView;
    private final android.widget.TextView statusView;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem autoRenewItem;
    private final com.melsatra.mynetvue4.view.item.NvClickableItem expiredAtItem;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCloudservicePurchasedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills an array of 9 slots, which the private constructor then
        // casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityCloudservicePurchasedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 6 tells the base class how many observables this binding can register,
        // matching the local field ids 0 to 5 used by updateRegistration and onFieldChange. Slots
        // 8, 2 and 1 go to the base class fields bottomBtn, progressRingView and titleBar.
        super(bindingComponent, root, 6
            , (com.melsatra.android.view.NVStateButton) bindings[8]
            , (com.melsatra.android.view.ProgressRingView) bindings[2]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Each view's tag is cleared once it is captured; setRootTag then tags the root, and
        // invalidateAll marks everything dirty so the first executeBindings fills every view.
        this.bottomBtn.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fullTitleView = (android.widget.TextView) bindings[3];
        this.fullTitleView.setTag(null);
        this.subTextView = (android.widget.TextView) bindings[4];
        this.subTextView.setTag(null);
        this.statusView = (android.widget.TextView) bindings[5];
        this.statusView.setTag(null);
        this.autoRenewItem = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[6];
        this.autoRenewItem.setTag(null);
        this.expiredAtItem = (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[7];
        this.expiredAtItem.setTag(null);
        this.progressRingView.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x80 rather than ORing it is enough because every top-level mask
                // tested in executeBindings includes 0x80, so a full refresh re-reads every field.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one from a model or field change that
            // executeBindings has not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 31 is the only one this layout accepts; any other id leaves the state
        // untouched and returns false, so the caller can tell it was not handled.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.cloudservice.PurchasedModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.cloudservice.PurchasedModel Model) {
        // The reference is stored before bit 0x40 is set, and that bit makes each model-dependent
        // block re-read the new model's fields and re-register their observers. A null model is
        // allowed: its values read as null strings and false flags.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Listeners of this binding's own property 31 are notified before the rebind is scheduled.
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passes to updateRegistration: 0 expiredAt,
        // 1 isTrial, 2 isExpired, 3 fullTitle, 4 title, 5 autoRenew; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeModelExpiredAt((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelIsTrial((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeModelIsExpired((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeModelFullTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelAutoRenew((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelExpiredAt(androidx.databinding.ObservableField<java.lang.String> ModelExpiredAt, int fieldId) {
        // Only field id 0 marks the slot dirty and returns true; other field ids are ignored. The
        // five handlers below follow the same shape with bits 0x2, 0x4, 0x8, 0x10 and 0x20.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsTrial(androidx.databinding.ObservableBoolean ModelIsTrial, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsExpired(androidx.databinding.ObservableBoolean ModelIsExpired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelFullTitle(androidx.databinding.ObservableField<java.lang.String> ModelFullTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAutoRenew(androidx.databinding.ObservableBoolean ModelAutoRenew, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The model is read once into a local so that every block below works on the same
        // instance, even if setModel runs during the pass.
        com.melsatra.mynetvue4.ui.cloudservice.PurchasedModel Model = mModel;
        java.lang.String modelExpiredAtGet = null;
        boolean modelIsTrialGet = false;
        boolean notModelIsTrial = false;
        java.lang.String bottomBtnText = null;
        int statusViewVisibility = 0;
        int subTextViewVisibility = 0;
        androidx.databinding.ObservableBoolean modelIsExpired = null;
        boolean modelIsExpiredGet = false;
        boolean notModelIsExpired = false;
        java.lang.String statusViewText = null;
        android.graphics.drawable.Drawable statusViewBackground = null;
        int progressRingViewProgress = 0;
        java.lang.String modelFullTitleGet = null;
        java.lang.String modelTitleGet = null;
        androidx.databinding.ObservableBoolean modelAutoRenew = null;
        boolean modelAutoRenewGet = false;
        int bottomBtnVisibility = 0;
        java.lang.String autoRenewItemTitle = null;
        java.lang.String subTextViewAutoRenewText = null;
        java.lang.String subTextViewText = null;
        boolean notModelIsTrialNotModelIsExpired = false;
        int autoRenewItemVisibility = 0;

        // 0xff covers the six field bits, a new model and a full refresh. Bits above 0xff exist
        // only in this local copy, where they record which side of a condition was taken.
        if ((dirtyFlags & 0xffL) != 0) {


            // 0xc1 matches a full refresh, a new model or an expiredAt change.
            if ((dirtyFlags & 0xc1L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelExpiredAt = null;

                    if (Model != null) {
                        // read Model.expiredAt
                        modelExpiredAt = Model.expiredAt;
                    }
                    // Ties slot 0 to the field the model holds now, so later changes to it reach
                    // onFieldChange.
                    updateRegistration(0, modelExpiredAt);

                if (modelExpiredAt != null) {
                    // read Model.expiredAt.get()
                    modelExpiredAtGet = modelExpiredAt.get();
                }
            }
            // isTrial is read when its own bit, isExpired's bit or autoRenew's bit is set (0xe6),
            // because the auto-renew item's visibility depends on all three.
            if ((dirtyFlags & 0xe6L) != 0) {
                    androidx.databinding.ObservableBoolean modelIsTrial = null;

                    if (Model != null) {
                        // read Model.isTrial
                        modelIsTrial = Model.isTrial;
                    }
                    updateRegistration(1, modelIsTrial);

                if (modelIsTrial != null) {
                    // read Model.isTrial.get()
                    modelIsTrialGet = modelIsTrial.get();
                }


                // Of the branch bits recorded in this pass, later steps test only 0x100, 0x4000
                // and 0x200000.
                if ((dirtyFlags & 0xc2L) != 0) {
                    if(modelIsTrialGet) {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // Example: isTrial true gives the Buy label and shows statusView; false gives
                // BuyMore, hides statusView and, below, shows subTextView.
                if ((dirtyFlags & 0xc2L) != 0) {

                        // read Model.isTrial.get() ? @string/CloudServiceOn_Btn_Buy : @string/CloudServiceOn_Btn_BuyMore
                        bottomBtnText = modelIsTrialGet ? bottomBtn.getResources().getString(R.string.CloudServiceOn_Btn_Buy) : bottomBtn.getResources().getString(R.string.CloudServiceOn_Btn_BuyMore);

                        // read Model.isTrial.get() ? View.VISIBLE : View.GONE
                        statusViewVisibility = modelIsTrialGet ? android.view.View.VISIBLE : android.view.View.GONE;
                }


                    // read !Model.isTrial.get()
                    notModelIsTrial = !modelIsTrialGet;
                // 0x200000 marks a non-trial plan, which the block at 400 uses to make sure
                // isExpired is read for the combined visibility rule.
                if ((dirtyFlags & 0xe6L) != 0) {
                    if(notModelIsTrial) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    if(notModelIsTrial) {
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x10000000L;
                    }
                }
                if ((dirtyFlags & 0xc2L) != 0) {
                    // read !Model.isTrial.get() ? View.VISIBLE : View.GONE
                    subTextViewVisibility = notModelIsTrial ? android.view.View.VISIBLE : android.view.View.GONE;
                }
            }
            // 0xe4 matches a full refresh, a new model, or an isExpired or autoRenew change;
            // autoRenew is included because choosing the subtext between expired and auto-renew
            // wording needs isExpired too.
            if ((dirtyFlags & 0xe4L) != 0) {

                    if (Model != null) {
                        // read Model.isExpired
                        modelIsExpired = Model.isExpired;
                    }
                    updateRegistration(2, modelIsExpired);

                if (modelIsExpired != null) {
                    // read Model.isExpired.get()
                    modelIsExpiredGet = modelIsExpired.get();
                }


                // 0x100 means the plan is not expired, so the subtext will show auto-renew wording
                // and autoRenew must be read.
                if ((dirtyFlags & 0xe4L) != 0) {
                    if(modelIsExpiredGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0xc4L) != 0) {
                    if(modelIsExpiredGet) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x80000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40000000L;
                    }
                }
                // Example: isExpired true gives the trial-expired status text, the inactive bubble
                // and progress 0; false gives the in-trial text, the active bubble and progress
                // 100.
                if ((dirtyFlags & 0xc4L) != 0) {

                        // read Model.isExpired.get() ? @string/CloudServiceOn_Text_TrialExpired : @string/CloudServiceOn_Text_InTrial
                        statusViewText = modelIsExpiredGet ? statusView.getResources().getString(R.string.CloudServiceOn_Text_TrialExpired) : statusView.getResources().getString(R.string.CloudServiceOn_Text_InTrial);

                        // read !Model.isExpired.get()
                        notModelIsExpired = !modelIsExpiredGet;

                        // read Model.isExpired.get() ? @drawable/text_bubble_bg_inactive : @drawable/text_bubble_bg_active
                        statusViewBackground = modelIsExpiredGet ? androidx.appcompat.content.res.AppCompatResources.getDrawable(statusView.getContext(), R.drawable.text_bubble_bg_inactive) : androidx.appcompat.content.res.AppCompatResources.getDrawable(statusView.getContext(), R.drawable.text_bubble_bg_active);
                    if ((dirtyFlags & 0xc4L) != 0) {
                        if(notModelIsExpired) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }

                        // read !Model.isExpired.get() ? 100 : 0
                        progressRingViewProgress = notModelIsExpired ? 100 : 0;
                }
            }
            // fullTitle (0xc8) and title (0xd0) depend only on their own bits, so reading them
            // never requires any other field.
            if ((dirtyFlags & 0xc8L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelFullTitle = null;

                    if (Model != null) {
                        // read Model.fullTitle
                        modelFullTitle = Model.fullTitle;
                    }
                    updateRegistration(3, modelFullTitle);

                if (modelFullTitle != null) {
                    // read Model.fullTitle.get()
                    modelFullTitleGet = modelFullTitle.get();
                }
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                    androidx.databinding.ObservableField<java.lang.String> modelTitle = null;

                    if (Model != null) {
                        // read Model.title
                        modelTitle = Model.title;
                    }
                    updateRegistration(4, modelTitle);

                if (modelTitle != null) {
                    // read Model.title.get()
                    modelTitleGet = modelTitle.get();
                }
            }
            // 0xe0 matches a full refresh, a new model or an autoRenew change. The value hides the
            // bottom button while auto-renew is on and picks the auto-renew item's title.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (Model != null) {
                        // read Model.autoRenew
                        modelAutoRenew = Model.autoRenew;
                    }
                    updateRegistration(5, modelAutoRenew);

                if (modelAutoRenew != null) {
                    // read Model.autoRenew.get()
                    modelAutoRenewGet = modelAutoRenew.get();
                }


                if ((dirtyFlags & 0xe0L) != 0) {
                    if(modelAutoRenewGet) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x1000000L;
                    }
                }
                if ((dirtyFlags & 0x100L) != 0) {
                    if(modelAutoRenewGet) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                    // read Model.autoRenew.get() ? View.GONE : View.VISIBLE
                    bottomBtnVisibility = modelAutoRenewGet ? android.view.View.GONE : android.view.View.VISIBLE;

                    // read Model.autoRenew.get() ? @string/AutoRenewConfiguration_Text_Title : @string/CloudServiceOn_Text_StartAutoRenew
                    autoRenewItemTitle = modelAutoRenewGet ? autoRenewItem.getResources().getString(R.string.AutoRenewConfiguration_Text_Title) : autoRenewItem.getResources().getString(R.string.CloudServiceOn_Text_StartAutoRenew);
            }
        }
        // Runs when isTrial was read as false, and re-reads isExpired and registers slot 2 so the
        // non-trial rule has a value. Example: with only bit 0x2 dirty and isTrial false, 0x200000
        // is set, so isExpired is read here although the 0xe4 block was skipped.
        if ((dirtyFlags & 0x200000L) != 0) {

                if (Model != null) {
                    // read Model.isExpired
                    modelIsExpired = Model.isExpired;
                }
                updateRegistration(2, modelIsExpired);

            if (modelIsExpired != null) {
                // read Model.isExpired.get()
                modelIsExpiredGet = modelIsExpired.get();
            }


            if ((dirtyFlags & 0xe4L) != 0) {
                if(modelIsExpiredGet) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if(modelIsExpiredGet) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000000L;
                }
            }


                // read !Model.isExpired.get()
                notModelIsExpired = !modelIsExpiredGet;
            if ((dirtyFlags & 0xc4L) != 0) {
                if(notModelIsExpired) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
        }
        // True only for a non-trial plan that has not expired; when isTrial is true, the result is
        // false without looking at isExpired.
        if ((dirtyFlags & 0xe6L) != 0) {

                // read !Model.isTrial.get() ? !Model.isExpired.get() : false
                notModelIsTrialNotModelIsExpired = notModelIsTrial ? notModelIsExpired : false;
            if ((dirtyFlags & 0xe6L) != 0) {
                if(notModelIsTrialNotModelIsExpired) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
        }
        // autoRenew is needed when the plan is not expired (0x100, for the subtext) or when the
        // combined flag is false (0x4000, since the item's visibility then rests on autoRenew).
        // Example: an isExpired-only change (0x4) to false sets 0x100, so autoRenew is read here
        // although the 0xe0 block was skipped.
        if ((dirtyFlags & 0x4100L) != 0) {

                if (Model != null) {
                    // read Model.autoRenew
                    modelAutoRenew = Model.autoRenew;
                }
                updateRegistration(5, modelAutoRenew);

            if (modelAutoRenew != null) {
                // read Model.autoRenew.get()
                modelAutoRenewGet = modelAutoRenew.get();
            }


            if ((dirtyFlags & 0xe0L) != 0) {
                if(modelAutoRenewGet) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
            if ((dirtyFlags & 0x100L) != 0) {
                if(modelAutoRenewGet) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }
            // This text is only computed when the plan is not expired; an expired plan uses the
            // expired string instead.
            if ((dirtyFlags & 0x100L) != 0) {

                // read Model.autoRenew.get() ? @string/CloudServiceOn_Text_AutoRenewOn : @string/CloudServiceOn_Text_AutoRenewOff
                subTextViewAutoRenewText = modelAutoRenewGet ? subTextView.getResources().getString(R.string.CloudServiceOn_Text_AutoRenewOn) : subTextView.getResources().getString(R.string.CloudServiceOn_Text_AutoRenewOff);
            }
        }
        // Example: an expired plan gets the expired text; otherwise autoRenew true gives the on
        // text and false gives the off text.
        if ((dirtyFlags & 0xe4L) != 0) {

                // read Model.isExpired.get() ? @string/CloudServiceOn_Text_Expired : (Model.autoRenew.get() ? @string/CloudServiceOn_Text_AutoRenewOn : @string/CloudServiceOn_Text_AutoRenewOff)
                subTextViewText = modelIsExpiredGet ? subTextView.getResources().getString(R.string.CloudServiceOn_Text_Expired) : subTextViewAutoRenewText;
        }
        if ((dirtyFlags & 0xe6L) != 0) {

            // Forcing modelAutoRenewGet to true turns it into (non-trial and not expired) OR
            // autoRenew. bottomBtnVisibility and autoRenewItemTitle were already computed from the
            // real value, so they are unaffected. Example: isTrial false, isExpired false and
            // autoRenew false still show the item.
            if (notModelIsTrialNotModelIsExpired) {
                modelAutoRenewGet = true;
            }
            if ((dirtyFlags & 0xe6L) != 0) {
                if(modelAutoRenewGet) {
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x100000000L;
                }
            }

                // read (!Model.isTrial.get() && !Model.isExpired.get()) || Model.autoRenew.get() ? View.VISIBLE : View.GONE
                autoRenewItemVisibility = modelAutoRenewGet ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Each view is written only when a mask covering its inputs matches, so unrelated field
        // changes leave it untouched.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bottomBtn, bottomBtnText);
            this.subTextView.setVisibility(subTextViewVisibility);
            this.statusView.setVisibility(statusViewVisibility);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            this.bottomBtn.setVisibility(bottomBtnVisibility);
            this.autoRenewItem.setNvTitle(autoRenewItemTitle);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fullTitleView, modelFullTitleGet);
        }
        if ((dirtyFlags & 0xe4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subTextView, subTextViewText);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.statusView, statusViewBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusView, statusViewText);
            // Progress is either 100 or 0 here, as derived from isExpired above.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setProgress(this.progressRingView, progressRingViewProgress);
        }
        if ((dirtyFlags & 0xe6L) != 0) {

            this.autoRenewItem.setVisibility(autoRenewItemVisibility);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // The expiredAt string becomes the item's hint, not its title.
            this.expiredAtItem.setNvHint(modelExpiredAtGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            this.titleBar.setTitleText(modelTitleGet);
        }
    }
}
