/*
 * Binds the WiFi noise and signal strength screen's layout to its Model and Presenter. Setters and
 * observable-field callbacks only set bits in mDirtyFlags and ask for a rebind; executeBindings
 * later takes those bits, reads just the affected Model fields and pushes them into the views.
 * Bits 0x1 to 0x40 stand for the seven observable Model fields. 0x80 stands for a new Model, 0x100
 * for a new Presenter, and 0x200 for a full refresh. The two click listeners route back into
 * _internalCallbackOnClick, which reads the current Presenter at click time.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl extends WiFiNoiseAndSignalStrengthPreferenceActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    /**
     * Always null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expression to their slots in the bindings array (slots 8
     * to 11), so mapBindings can still find them and hand them to the base class.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_ring_view_panel, 8);
        sViewsWithIds.put(R.id.progress_ring_view, 9);
        sViewsWithIds.put(R.id.panel_divider, 10);
        sViewsWithIds.put(R.id.refresh_container, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Shows the score as formatted text, fed from the dirty-bit 0x4 branch.
     */
    @NonNull
    private final com.melsatra.android.view.NVTextView mboundView2;
    /**
     * Shows the Model's updateTip text.
     */
    @NonNull
    private final com.melsatra.android.view.NVTextView mboundView3;
    /**
     * Shows the Model's statusTip text, but its visibility follows advicesVisible, together with
     * the advices view.
     */
    @NonNull
    private final com.melsatra.android.view.NVTextView mboundView4;
    /**
     * Shows the Model's debugInfo text.
     */
    @NonNull
    private final com.melsatra.android.view.NVTextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Passes source id 1 back into _internalCallbackOnClick and is attached to the title bar's
     * left button; mCallback39 passes id 2 and is attached to refresh.
     */
    private final android.view.View.OnClickListener mCallback38;

    public WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects views from the inflated root into a 12-slot array: indices 0 to 7 come from the
        // layout's binding tags and 8 to 11 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 matches the seven observable field ids 0 to 6 that onFieldChange dispatches on.
        super(bindingComponent, root, 7
            , (com.melsatra.android.view.NVTextView) bindings[5]
            , (android.view.View) bindings[10]
            , (com.melsatra.android.view.ProgressRingView) bindings[9]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.melsatra.android.view.NVStateButton) bindings[7]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // Clears each bound view's layout tag once it has been collected into the array.
        this.advices.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.melsatra.android.view.NVTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (com.melsatra.android.view.NVTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.melsatra.android.view.NVTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.melsatra.android.view.NVTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.refresh.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback38 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Must run after both callbacks exist, because the first executeBindings attaches them to
        // the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, so a full refresh is just the 0x200 bit,
                // which every branch mask in executeBindings includes.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and field callbacks use to write mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any variable id this layout does not declare, so callers can tell the
        // value was not taken.
        boolean variableSet = true;
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Model) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Model Model) {
        // The field is assigned before the dirty bit is set, so a rebind triggered by this bit
        // always sees the new Model.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x100 is outside the 0x2ff mask in executeBindings, so a new Presenter alone
            // re-reads no Model fields; clicks pick it up anyway because they read mPresenter when
            // they fire.
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings (0 is
        // supportChangeWiFi through 6 is advicesVisible). Each handler sets that slot's dirty bit
        // only for fieldId 0, a change of the whole value, and returns true to ask for a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeModelSupportChangeWiFi((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeModelDebugInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelScore((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelStatusTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeModelAdvices((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeModelUpdateTip((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeModelAdvicesVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        // Unknown slots report no change, so no rebind follows.
        return false;
    }
    private boolean onChangeModelSupportChangeWiFi(androidx.databinding.ObservableBoolean ModelSupportChangeWiFi, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDebugInfo(androidx.databinding.ObservableField<java.lang.String> ModelDebugInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelScore(androidx.databinding.ObservableInt ModelScore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelStatusTip(androidx.databinding.ObservableField<java.lang.String> ModelStatusTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAdvices(androidx.databinding.ObservableField<java.lang.String> ModelAdvices, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUpdateTip(androidx.databinding.ObservableField<java.lang.String> ModelUpdateTip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAdvicesVisible(androidx.databinding.ObservableBoolean ModelAdvicesVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshots and clears the flags under the lock, so a change arriving while views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Model Model = mModel;
        java.lang.String ModelDebugInfoGet = null;
        java.lang.String ModelStatusTipGet = null;
        int ModelSupportChangeWiFiViewVISIBLEViewGONE = 0;
        int score = 0;
        int ModelAdvicesVisibleViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter Presenter = mPresenter;
        java.lang.String advicesString = null;
        boolean ModelSupportChangeWiFiGet = false;
        boolean advicesVisibleBoolean = false;
        androidx.databinding.ObservableBoolean ModelSupportChangeWiFi = null;
        androidx.databinding.ObservableField<java.lang.String> ModelDebugInfo = null;
        androidx.databinding.ObservableInt ModelScore = null;
        androidx.databinding.ObservableField<java.lang.String> ModelStatusTip = null;
        androidx.databinding.ObservableField<java.lang.String> ModelAdvices = null;
        androidx.databinding.ObservableField<java.lang.String> ModelUpdateTip = null;
        java.lang.String ModelScoreJavaLangStringFormatDInt = null;
        androidx.databinding.ObservableBoolean ModelAdvicesVisible = null;
        java.lang.String ModelUpdateTipGet = null;

        // 0x2ff covers every Model field bit, the Model bit 0x80 and the full-refresh bit 0x200,
        // but not the Presenter bit 0x100.
        if ((dirtyFlags & 0x2ffL) != 0) {


            // 0x281 combines this field's bit 0x1 with 0x80 (new Model) and 0x200 (full refresh).
            // Each later block uses the same pattern with its own bit: 0x282, 0x284, 0x288, 0x290,
            // 0x2a0 and 0x2c0.
            if ((dirtyFlags & 0x281L) != 0) {

                    if (Model != null) {
                        // read model.supportChangeWiFi
                        ModelSupportChangeWiFi = Model.supportChangeWiFi;
                    }
                    // Moves slot 0's change listener onto the current observable, or drops it when
                    // the Model or field is null, so later changes arrive in onFieldChange as slot
                    // 0.
                    updateRegistration(0, ModelSupportChangeWiFi);


                    // With a null Model or field the value stays false, so refresh ends up GONE.
                    if (ModelSupportChangeWiFi != null) {
                        // read model.supportChangeWiFi.get()
                        ModelSupportChangeWiFiGet = ModelSupportChangeWiFi.get();
                    }
                if((dirtyFlags & 0x281L) != 0) {
                    if(ModelSupportChangeWiFiGet) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }

                    // read model.supportChangeWiFi.get() ? View.VISIBLE : View.GONE
                    ModelSupportChangeWiFiViewVISIBLEViewGONE = ((ModelSupportChangeWiFiGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x282L) != 0) {

                    if (Model != null) {
                        // read model.debugInfo
                        ModelDebugInfo = Model.debugInfo;
                    }
                    updateRegistration(1, ModelDebugInfo);


                    if (ModelDebugInfo != null) {
                        // read model.debugInfo.get()
                        ModelDebugInfoGet = ModelDebugInfo.get();
                    }
            }
            if ((dirtyFlags & 0x284L) != 0) {

                    if (Model != null) {
                        // read model.score
                        ModelScore = Model.score;
                    }
                    updateRegistration(2, ModelScore);


                    // A null Model or score leaves score at 0, so the text shows "0". A score of
                    // 85 is formatted as "85" using the default locale's digits.
                    if (ModelScore != null) {
                        // read model.score.get()
                        score = ModelScore.get();
                    }


                    // read String.format("%d", model.score.get())
                    ModelScoreJavaLangStringFormatDInt = java.lang.String.format("%d", score);
            }
            if ((dirtyFlags & 0x288L) != 0) {

                    if (Model != null) {
                        // read model.statusTip
                        ModelStatusTip = Model.statusTip;
                    }
                    updateRegistration(3, ModelStatusTip);


                    if (ModelStatusTip != null) {
                        // read model.statusTip.get()
                        ModelStatusTipGet = ModelStatusTip.get();
                    }
            }
            if ((dirtyFlags & 0x290L) != 0) {

                    if (Model != null) {
                        // read model.advices
                        ModelAdvices = Model.advices;
                    }
                    updateRegistration(4, ModelAdvices);


                    if (ModelAdvices != null) {
                        // read model.advices.get()
                        advicesString = ModelAdvices.get();
                    }
            }
            if ((dirtyFlags & 0x2a0L) != 0) {

                    if (Model != null) {
                        // read model.updateTip
                        ModelUpdateTip = Model.updateTip;
                    }
                    updateRegistration(5, ModelUpdateTip);


                    if (ModelUpdateTip != null) {
                        // read model.updateTip.get()
                        ModelUpdateTipGet = ModelUpdateTip.get();
                    }
            }
            if ((dirtyFlags & 0x2c0L) != 0) {

                    if (Model != null) {
                        // read model.advicesVisible
                        ModelAdvicesVisible = Model.advicesVisible;
                    }
                    updateRegistration(6, ModelAdvicesVisible);


                    if (ModelAdvicesVisible != null) {
                        // read model.advicesVisible.get()
                        advicesVisibleBoolean = ModelAdvicesVisible.get();
                    }
                // Visibility is derived from the snapshot value: true gives VISIBLE, false or a
                // missing field gives GONE.
                if((dirtyFlags & 0x2c0L) != 0) {
                    if(advicesVisibleBoolean) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                    // read model.advicesVisible.get() ? View.VISIBLE : View.GONE
                    ModelAdvicesVisibleViewVISIBLEViewGONE = ((advicesVisibleBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This second pass writes to views only where the matching bit was dirty, reusing values
        // computed above; untouched views keep their current state.
        if ((dirtyFlags & 0x290L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.advices, advicesString);
        }
        if ((dirtyFlags & 0x2c0L) != 0) {

            // The advices text and the status tip view are shown or hidden together.
            this.advices.setVisibility(ModelAdvicesVisibleViewVISIBLEViewGONE);
            this.mboundView4.setVisibility(ModelAdvicesVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x284L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ModelScoreJavaLangStringFormatDInt);
        }
        if ((dirtyFlags & 0x2a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ModelUpdateTipGet);
        }
        if ((dirtyFlags & 0x288L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ModelStatusTipGet);
        }
        if ((dirtyFlags & 0x282L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, ModelDebugInfoGet);
        }
        // Listeners are attached only on a full refresh. They never change, because they resolve
        // the Presenter at click time.
        if ((dirtyFlags & 0x200L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.refresh, mCallback39);
            this.titleBar.setOnLeftBtnClick(mCallback38);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            // Placed after the listener setup, but only visibility changes here; the click
            // listener on refresh stays attached even while it is GONE.
            this.refresh.setVisibility(ModelSupportChangeWiFiViewVISIBLEViewGONE);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean PresenterNonNull = false;
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivity.Presenter Presenter = mPresenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;
        // The Presenter is copied to a local first, so a concurrent setPresenter cannot turn it
        // null between the check and the call.
        PresenterNonNull = Presenter != null;
        // Source id 2 comes from the refresh button and calls changeWiFi; id 1 comes from the
        // title bar's left button and calls onBackPressed. With no Presenter set, both clicks do
        // nothing.
        switch(sourceId) {
            case 2: {
                // presenter != null
                PresenterJavaLangObjectNull = PresenterNonNull;
                if (PresenterJavaLangObjectNull) {
                    Presenter.changeWiFi();
                }
                break;
            }
            case 1: {
                // presenter != null
                PresenterJavaLangObjectNull = PresenterNonNull;
                if (PresenterJavaLangObjectNull) {
                    Presenter.onBackPressed();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
