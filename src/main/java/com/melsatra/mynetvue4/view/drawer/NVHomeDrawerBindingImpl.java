/*
 * Binds the home drawer layout to a model and presenter by recording what changed in a bitmask and
 * rewriting only the affected views when executeBindings runs. Setters and observable-change
 * callbacks only set bits and request a rebind. executeBindings snapshots and clears the mask,
 * re-reads the model's observables, re-registers them in slots 0 to 4, and writes text,
 * visibility, the start drawable and the logout click listener. Every read and write of
 * mDirtyFlags is done under the instance lock.
 */
package com.melsatra.mynetvue4.view.drawer;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.TipsUtils;

public class NVHomeDrawerBindingImpl extends NVHomeDrawerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives the three views referenced only by id, not by expressions, slots 5 to 7 in the
        // array filled by mapBindings; slots 0 to 4 hold the views that carry bindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 5);
        sViewsWithIds.put(R.id.avatar, 6);
        sViewsWithIds.put(R.id.item_container, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    /**
     * The root RelativeLayout, binding slot 0; mboundView3 is slot 3, an unnamed text view whose
     * visibility follows appInfoVisible.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created on first use and then reused, repointed at whatever presenter is current.
     */
    @Nullable
    private OnClickListenerImpl presenterOnLogOutListener;

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor narrows it
     * to 0x80 via invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public NVHomeDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 8-slot array with the root and its bound views, which the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NVHomeDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots, one for each case in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (com.melsatra.mynetvue4.view.AvatarView) bindings[6]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Binding tags are cleared once the views are mapped; setRootTag then records this binding
        // on the root view.
        this.appVersion.setTag(null);
        this.btnLogout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tips.setTag(null);
        setRootTag(root);
        // Schedules the first full pass so every view is written from the initial, null model and
        // presenter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing because 0x80 is part of every mask executeBindings
                // tests (0xa1, 0xa4, 0xa2, 0xa8, 0xb0, 0xc0), so all views are rewritten and other
                // pending bits add nothing.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 and 42 are the ids that setModel and setPresenter pass to notifyPropertyChanged; any
        // other id is ignored and reported as false. A value of the wrong type fails the cast with
        // ClassCastException.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.view.drawer.NVHomeDrawerModel) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.view.drawer.NVHomeDrawerPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the model and sets 0x20; reading its observables and moving listeners onto them
     * waits for executeBindings. 0x20 lies in 0xa1, 0xa4 and 0xba, so every model-driven view
     * refreshes.
     */
    public void setModel(@Nullable com.melsatra.mynetvue4.view.drawer.NVHomeDrawerModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    /**
     * 0x40 appears only in mask 0xc0, so a new presenter rebuilds just the logout listener.
     */
    public void setPresenter(@Nullable com.melsatra.mynetvue4.view.drawer.NVHomeDrawerPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration for that observable; returning true
        // makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelAppInfoVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelNetworkTipsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelAppVersion((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelNetworkTipsIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 4 :
                return onChangeModelNetworkTipsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelAppInfoVisible(androidx.databinding.ObservableBoolean ModelAppInfoVisible, int fieldId) {
        // fieldId 0 is what an observable's notifyChange sends for a whole-value change; any other
        // id is ignored. The other four handlers apply the same rule, each setting its own bit
        // from the flag mapping.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNetworkTipsText(androidx.databinding.ObservableField<java.lang.String> ModelNetworkTipsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAppVersion(androidx.databinding.ObservableField<java.lang.String> ModelAppVersion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNetworkTipsIcon(androidx.databinding.ObservableInt ModelNetworkTipsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNetworkTipsVisible(androidx.databinding.ObservableBoolean ModelNetworkTipsVisible, int fieldId) {
        if (fieldId == 0) {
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
        // Snapshot and clear under the lock: bits set by callbacks while this pass runs land in
        // mDirtyFlags again and trigger another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model or an observable is null: visibility GONE, text
        // null, icon 0.
        int modelAppInfoVisibleViewVISIBLEViewGONE = 0;
        java.lang.String modelAppVersionJavaLangStringEmpty = null;
        com.melsatra.mynetvue4.view.drawer.NVHomeDrawerModel model = mModel;
        androidx.databinding.ObservableField<java.lang.String> modelNetworkTipsText = null;
        androidx.databinding.ObservableField<java.lang.String> modelAppVersion = null;
        android.view.View.OnClickListener presenterOnLogOutAndroidViewViewOnClickListener = null;
        androidx.databinding.ObservableInt modelNetworkTipsIcon = null;
        int modelNetworkTipsIconGet = 0;
        androidx.databinding.ObservableBoolean modelAppInfoVisible = null;
        com.melsatra.mynetvue4.view.drawer.NVHomeDrawerPresenter presenter = mPresenter;
        boolean modelNetworkTipsVisibleViewVISIBLEViewGONE = false;
        int modelNetworkTipsVisibleViewVISIBLEViewGONE1 = 0;
        TipsUtils.NetworkTipsModel modelNetwork = null;
        androidx.databinding.ObservableBoolean modelNetworkTipsVisible = null;
        java.lang.String modelNetworkTipsTextJavaLangStringEmpty = null;
        boolean modelAppInfoVisibleViewVISIBLEViewGONE3 = false;

        // 0xbf covers every bit except the presenter's, so a presenter-only change skips all model
        // reads.
        if ((dirtyFlags & 0xbfL) != 0) {


            if ((dirtyFlags & 0xa1L) != 0) {

                    if (model != null) {
                        // read model.appInfoVisible
                        modelAppInfoVisible = model.getAppInfoVisible();
                    }
                    // updateRegistration moves slot 0's listener to the current observable, or
                    // drops the old one when it is null. Example: setModel with appInfoVisible
                    // true gives dirty 0x20, which matches 0xa1, so get() returns true and VISIBLE
                    // goes to appVersion and mboundView3; if it is false or there is no model,
                    // they get GONE.
                    updateRegistration(0, modelAppInfoVisible);


                    if(modelAppInfoVisible != null) {
                        // read model.appInfoVisible.get()
                        modelAppInfoVisibleViewVISIBLEViewGONE3 = modelAppInfoVisible.get();
                    }
                    if ((dirtyFlags & 0xa1L) != 0) {
                        if(modelAppInfoVisibleViewVISIBLEViewGONE3) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }

                    // read model.appInfoVisible.get() ? View.VISIBLE : View.GONE
                    modelAppInfoVisibleViewVISIBLEViewGONE = ((modelAppInfoVisibleViewVISIBLEViewGONE3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (model != null) {
                        // read model.appVersion
                        modelAppVersion = model.getAppVersion();
                    }
                    updateRegistration(2, modelAppVersion);


                    if ((dirtyFlags & 0xa4L) != 0) {
                        if(modelAppVersion != null) {
                            // read model.appVersion.get()
                            modelAppVersionJavaLangStringEmpty = modelAppVersion.get();
                        }
                }
            }
            // 0xba combines the three network observable bits with the model and full-rebind bits.
            // model.network itself has no slot, so it is re-read only on a new model,
            // invalidateAll or a change in one of its three observables.
            if ((dirtyFlags & 0xbaL) != 0) {

                    if (model != null) {
                        // read model.network
                        modelNetwork = model.getNetwork();
                    }


                    if ((dirtyFlags & 0xa2L) != 0) {

                            if (modelNetwork != null) {
                                // read model.network.tipsText
                                modelNetworkTipsText = modelNetwork.tipsText;
                            }
                            updateRegistration(1, modelNetworkTipsText);


                            if ((dirtyFlags & 0xa2L) != 0) {
                                if(modelNetworkTipsText != null) {
                                    // read model.network.tipsText.get()
                                    modelNetworkTipsTextJavaLangStringEmpty = modelNetworkTipsText.get();
                                }
                        }
                    }
                    if ((dirtyFlags & 0xa8L) != 0) {

                            if (modelNetwork != null) {
                                // read model.network.tipsIcon
                                modelNetworkTipsIcon = modelNetwork.tipsIcon;
                            }
                            updateRegistration(3, modelNetworkTipsIcon);
                            // If tipsIcon is missing the icon stays 0.
                            if (modelNetworkTipsIcon != null) {
                                // read model.network.tipsIcon.get()
                                modelNetworkTipsIconGet = modelNetworkTipsIcon.get();
                            }
                    }
                    if ((dirtyFlags & 0xb0L) != 0) {

                            if (modelNetwork != null) {
                                // read model.network.tipsVisible
                                modelNetworkTipsVisible = modelNetwork.tipsVisible;
                            }
                            updateRegistration(4, modelNetworkTipsVisible);
                            if(modelNetworkTipsVisible != null) {
                                // read model.network.tipsVisible.get()
                                modelNetworkTipsVisibleViewVISIBLEViewGONE = modelNetworkTipsVisible.get();
                            }


                            if ((dirtyFlags & 0xb0L) != 0) {
                                if(modelNetworkTipsVisibleViewVISIBLEViewGONE) {
                                        dirtyFlags |= 0x800L;
                                }
                                else {
                                        dirtyFlags |= 0x400L;
                                }
                            }

                                // read model.network.tipsVisible.get() ? View.VISIBLE : View.GONE
                                modelNetworkTipsVisibleViewVISIBLEViewGONE1 = ((modelNetworkTipsVisibleViewVISIBLEViewGONE) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
        }
        // Runs on 0x80 or 0x40. A null presenter yields a null listener; otherwise the single
        // OnClickListenerImpl is repointed at the presenter rather than replaced.
        if ((dirtyFlags & 0xc0L) != 0) {

                // read presenter::onLogOut
                presenterOnLogOutAndroidViewViewOnClickListener = (((presenter) != (null)) ? ((this.presenterOnLogOutListener == null) ? (this.presenterOnLogOutListener = new OnClickListenerImpl()) : this.presenterOnLogOutListener).setValue(presenter) : null);
        }
        // Each write is guarded by the same mask as its read, so views whose inputs did not change
        // are left alone. Example: a tipsText change sets only 0x2, which matches 0xa2 here but
        // not 0xa4, 0xa1, 0xa8 or 0xb0, so only the tips text is rewritten.
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.appVersion, modelAppVersionJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            // appVersion and mboundView3 share the one visibility value derived from
            // appInfoVisible.
            this.appVersion.setVisibility(modelAppInfoVisibleViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(modelAppInfoVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.btnLogout, presenterOnLogOutAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            // Passes the icon value read above, which is 0 when the model or tipsIcon is missing.
            com.melsatra.android.utils.NvCommonBindingUtils.setDrawableStart(this.tips, modelNetworkTipsIconGet);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tips, modelNetworkTipsTextJavaLangStringEmpty);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            // GONE unless tipsVisible exists and holds true.
            this.tips.setVisibility(modelNetworkTipsVisibleViewVISIBLEViewGONE1);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The presenter that receives clicks; setValue returns null for a null presenter, so its
         * result can be used directly as the listener to install.
         */
        private com.melsatra.mynetvue4.view.drawer.NVHomeDrawerPresenter value;
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.view.drawer.NVHomeDrawerPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the presenter's onLogOut.
            value.onLogOut(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): model.appInfoVisible
        flag 1 (0x2L): model.network.tipsText
        flag 2 (0x4L): model.appVersion
        flag 3 (0x8L): model.network.tipsIcon
        flag 4 (0x10L): model.network.tipsVisible
        flag 5 (0x20L): model
        flag 6 (0x40L): presenter
        flag 7 (0x80L): null
    flag mapping end*/
}
