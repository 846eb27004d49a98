/*
 * Binds a DeviceListPageModel's observable fields to the device list page views: the empty-state
 * view, the purchase text, the coupon and network tip headers, a tips bar and the pull-to-refresh
 * layout's position. Setters and field-change callbacks only set bits in mDirtyFlags under the
 * object lock and request a rebind. executeBindings later snapshots and clears those bits,
 * re-reads just the model paths whose bits are set, re-registers listeners on the observables it
 * finds, then writes only the views that depend on them. Bits 0x1 to 0x40 track the seven observed
 * fields, 0x80 the model itself and 0x100 a full invalidation.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.view.TipsUtils;

public class DeviceListPageViewBindingImpl extends DeviceListPageViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // title_bar and device_list have ids but no binding expressions; they take slots 8 and 9
        // of the bindings array, after the root in slot 0 and the seven expression-bound views in
        // slots 1 to 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 8);
        sViewsWithIds.put(R.id.device_list, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public DeviceListPageViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, covering slots 0 to 9 as laid out above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DeviceListPageViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable fields watched, matching local field ids 0 to 6 in
        // onFieldChange; each cast relies on the slot its view was mapped to.
        super(bindingComponent, root, 7
            , (com.melsatra.android.view.NvRecyclerView) bindings[9]
            , (com.melsatra.mynetvue4.ui.home.renviza.DeviceListEmptyView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout) bindings[4]
            , (com.melsatra.mynetvue4.view.NetworkTipsView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // Clears the binding tags left on the expression-bound views once they are mapped; the
        // title bar and device list, which carry no expressions, are not touched.
        this.emptyListView.setTag(null);
        this.headerCouponTips.setTag(null);
        this.headerNetworkTips.setTag(null);
        this.homePtrLayout.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.networkTips.setTag(null);
        this.tips.setTag(null);
        this.txtPurchase.setTag(null);
        // invalidateAll runs last, so its assignment replaces the all-ones starting value of
        // mDirtyFlags and the first binding pass writes every view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x100 lies inside every mask tested in executeBindings,
                // so this bit alone forces every value to be re-read and every view rewritten.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one raised by a field change that has not
            // been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id for model, the same id setModel passes to notifyPropertyChanged;
        // any other id is ignored and reported as not set.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageModel Model) {
        // The field is stored before bit 0x80 is raised, so the next pass reads the new model;
        // null is accepted and makes every bound value fall back to its default.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0
        // buyDeviceTips, 1 tipsText, 2 tipsIcon, 3 tipsVisible, 4 isNetDisconnected, 5
        // hasExpiringCoupon, 6 emptyViewVisible.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBuyDeviceTips((androidx.databinding.ObservableField<SpannableString>) object, fieldId);
            case 1 :
                return onChangeModelNetworkTipsText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelNetworkTipsIcon((androidx.databinding.ObservableInt) object, fieldId);
            case 3 :
                return onChangeModelNetworkTipsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelIsNetDisconnected((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeModelHasExpiringCoupon((androidx.databinding.ObservableBoolean) object, fieldId);
            case 6 :
                return onChangeModelEmptyViewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBuyDeviceTips(androidx.databinding.ObservableField<SpannableString> ModelBuyDeviceTips, int fieldId) {
        // Only fieldId 0 sets this slot's dirty bit and returns true; each handler below follows
        // the same pattern with its own bit, and any other fieldId returns false.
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
    private boolean onChangeModelNetworkTipsIcon(androidx.databinding.ObservableInt ModelNetworkTipsIcon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelNetworkTipsVisible(androidx.databinding.ObservableBoolean ModelNetworkTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelIsNetDisconnected(androidx.databinding.ObservableBoolean ModelIsNetDisconnected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelHasExpiringCoupon(androidx.databinding.ObservableBoolean ModelHasExpiringCoupon, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelEmptyViewVisible(androidx.databinding.ObservableBoolean ModelEmptyViewVisible, int fieldId) {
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
        // Copies and clears the flags in one locked step, so a change arriving while views are
        // written sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelNetworkTipsTextGet = null;
        int modelNetworkTipsIconGet = 0;
        int modelNetworkTipsVisibleViewVISIBLEViewGONE = 0;
        boolean hasExpiringCouponGet = false;
        int hasExpiringCouponGetViewVISIBLEViewGONE = 0;
        boolean modelIsNetDisconnectedGet = false;
        android.text.SpannableString modelBuyDeviceTipsGet = null;
        boolean modelNetworkTipsVisibleGet = false;
        // The model is read once; if it is null every local below keeps its default: null text,
        // icon 0, GONE visibility and showTips false.
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageModel model = mModel;
        androidx.databinding.ObservableField<SpannableString> ModelBuyDeviceTips = null;
        androidx.databinding.ObservableField<java.lang.String> ModelNetworkTipsText = null;
        TipsUtils.NetworkTipsModel modelNetwork = null;
        androidx.databinding.ObservableInt ModelNetworkTipsIcon = null;
        androidx.databinding.ObservableBoolean ModelNetworkTipsVisible = null;
        int modelIsNetDisconnectedGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableBoolean ModelIsNetDisconnected = null;
        androidx.databinding.ObservableBoolean ModelHasExpiringCoupon = null;
        boolean modelEmptyViewVisibleGet = false;
        androidx.databinding.ObservableBoolean ModelEmptyViewVisible = null;
        int modelEmptyViewVisibleViewVISIBLEViewGONE = 0;
        boolean showTips = false;
        int tipsLayoutBelow = 0;
        int tipsVisibility = 0;

        // 0x1ff covers bits 0x1 to 0x100; when none is set the whole reading phase is skipped.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 means buyDeviceTips (0x1), model (0x80) or full invalidation (0x100); each
            // later mask likewise adds 0x180 to the bits of the fields it reads.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (model != null) {
                        // read model.buyDeviceTips
                        ModelBuyDeviceTips = model.getBuyDeviceTips();
                    }
                    // Registration runs even with a null observable, so the listener on a previous
                    // model's field is replaced and its changes stop marking this binding dirty.
                    updateRegistration(0, ModelBuyDeviceTips);


                    if (ModelBuyDeviceTips != null) {
                        // read model.buyDeviceTips.get()
                        modelBuyDeviceTipsGet = ModelBuyDeviceTips.get();
                    }
                }
            // 0x18e groups tipsText, tipsIcon and tipsVisible, which all come from
            // model.getNetwork(), so the network object is fetched once for the three.
            if ((dirtyFlags & 0x18eL) != 0) {

                    if (model != null) {
                        // read model.network
                        modelNetwork = model.getNetwork();
                    }


                    if ((dirtyFlags & 0x182L) != 0) {

                            if (modelNetwork != null) {
                                // read model.network.tipsText
                                ModelNetworkTipsText = modelNetwork.tipsText;
                            }
                            updateRegistration(1, ModelNetworkTipsText);


                            if (ModelNetworkTipsText != null) {
                                // read model.network.tipsText.get()
                                modelNetworkTipsTextGet = ModelNetworkTipsText.get();
                            }
                    }
                    if ((dirtyFlags & 0x184L) != 0) {

                            if (modelNetwork != null) {
                                // read model.network.tipsIcon
                                ModelNetworkTipsIcon = modelNetwork.tipsIcon;
                            }
                            updateRegistration(2, ModelNetworkTipsIcon);


                            if (ModelNetworkTipsIcon != null) {
                                // read model.network.tipsIcon.get()
                                modelNetworkTipsIconGet = ModelNetworkTipsIcon.get();
                            }
                    }
                    if ((dirtyFlags & 0x188L) != 0) {

                            if (modelNetwork != null) {
                                // read model.network.tipsVisible
                                ModelNetworkTipsVisible = modelNetwork.tipsVisible;
                            }
                            updateRegistration(3, ModelNetworkTipsVisible);


                            if (ModelNetworkTipsVisible != null) {
                                // read model.network.tipsVisible.get()
                                modelNetworkTipsVisibleGet = ModelNetworkTipsVisible.get();
                            }
                        if((dirtyFlags & 0x188L) != 0) {
                            if(modelNetworkTipsVisibleGet) {
                                    dirtyFlags |= 0x100000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000L;
                            }
                        }


                        // read model.network.tipsVisible.get() ? android.view.View.VISIBLE : android.view.View.GONE
                        modelNetworkTipsVisibleViewVISIBLEViewGONE = ((modelNetworkTipsVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (model != null) {
                        // read model.isNetDisconnected
                        ModelIsNetDisconnected = model.isNetDisconnected();
                    }
                    updateRegistration(4, ModelIsNetDisconnected);


                    if (ModelIsNetDisconnected != null) {
                        // read model.isNetDisconnected.get()
                        modelIsNetDisconnectedGet = ModelIsNetDisconnected.get();
                    }
                if((dirtyFlags & 0x190L) != 0) {
                    if(modelIsNetDisconnectedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read model.isNetDisconnected.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    modelIsNetDisconnectedGetViewVISIBLEViewGONE = ((modelIsNetDisconnectedGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a8 includes tipsVisible (0x8) as well as hasExpiringCoupon (0x20) because
            // showTips depends on both, so a tipsVisible change also re-reads the coupon flag.
            if ((dirtyFlags & 0x1a8L) != 0) {

                    if (model != null) {
                        // read model.hasExpiringCoupon
                        ModelHasExpiringCoupon = model.getHasExpiringCoupon();
                    }
                    updateRegistration(5, ModelHasExpiringCoupon);


                    if (ModelHasExpiringCoupon != null) {
                        // read model.hasExpiringCoupon.get()
                        hasExpiringCouponGet = ModelHasExpiringCoupon.get();
                    }
                if((dirtyFlags & 0x1a8L) != 0) {
                    if(hasExpiringCouponGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            // Bit 0x200 records that no coupon is expiring, which makes the block
                            // after this phase read the network tips visibility for showTips.
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(hasExpiringCouponGet) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }

                // The coupon header's visibility depends only on the coupon flag, so it uses the
                // narrower 0x1a0 mask that leaves out tipsVisible.
                if ((dirtyFlags & 0x1a0L) != 0) {
                    // read model.hasExpiringCoupon.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    hasExpiringCouponGetViewVISIBLEViewGONE = ((hasExpiringCouponGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (model != null) {
                        // read model.emptyViewVisible
                        ModelEmptyViewVisible = model.getEmptyViewVisible();
                    }
                    updateRegistration(6, ModelEmptyViewVisible);


                    if (ModelEmptyViewVisible != null) {
                        // read model.emptyViewVisible.get()
                        modelEmptyViewVisibleGet = ModelEmptyViewVisible.get();
                    }
                if((dirtyFlags & 0x1c0L) != 0) {
                    if(modelEmptyViewVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.emptyViewVisible.get() ? android.view.View.VISIBLE : android.view.View.GONE
                    modelEmptyViewVisibleViewVISIBLEViewGONE = ((modelEmptyViewVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // without an expiring coupon the tips depend on the network tips visibility
        if ((dirtyFlags & 0x200L) != 0) {

                // Example: if only hasExpiringCoupon changed, to false, dirtyFlags is 0x20, so the
                // 0x18e block skipped the network; this block fetches tipsVisible so showTips is
                // not taken from its default false.
                if (model != null) {
                    // read model.network
                    modelNetwork = model.getNetwork();
                }
                if (modelNetwork != null) {
                    // read model.network.tipsVisible
                    ModelNetworkTipsVisible = modelNetwork.tipsVisible;
                }
                // Registering slot 3 here keeps the tipsVisible listener attached even when the
                // network block above did not run.
                updateRegistration(3, ModelNetworkTipsVisible);


                if (ModelNetworkTipsVisible != null) {
                    // read model.network.tipsVisible.get()
                    modelNetworkTipsVisibleGet = ModelNetworkTipsVisible.get();
                }
            if((dirtyFlags & 0x188L) != 0) {
                if(modelNetworkTipsVisibleGet) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x1a8L) != 0) {

                // read model.hasExpiringCoupon.get() ? true : model.network.tipsVisible.get()
                showTips = ((hasExpiringCouponGet) ? (true) : (modelNetworkTipsVisibleGet));
            if((dirtyFlags & 0x1a8L) != 0) {
                if(showTips) {
                        dirtyFlags |= 0x10000L | 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L | 0x20000L;
                }
            }


                // Example: an expiring coupon gives showTips true, placing the refresh layout
                // below R.id.tips with tips VISIBLE; no coupon and tipsVisible false give false,
                // placing it below R.id.title_bar with tips GONE.
                tipsLayoutBelow = ((showTips) ? (R.id.tips) : (R.id.title_bar));
                tipsVisibility = ((showTips) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // The empty-list view and the purchase text share the one visibility derived from
            // emptyViewVisible.
            this.emptyListView.setVisibility(modelEmptyViewVisibleViewVISIBLEViewGONE);
            this.txtPurchase.setVisibility(modelEmptyViewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            this.headerCouponTips.setVisibility(hasExpiringCouponGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The icon is passed as the raw int read from tipsIcon; with no model or network it is
            // 0.
            com.melsatra.android.utils.NvCommonBindingUtils.setDrawableStart(this.headerNetworkTips, modelNetworkTipsIconGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.headerNetworkTips, modelNetworkTipsTextGet);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            this.headerNetworkTips.setVisibility(modelNetworkTipsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a8L) != 0) {

            // Position and tips visibility are written under the same mask, so the refresh layout
            // is placed below tips only while tips is shown.
            com.melsatra.android.utils.NvCommonBindingUtils.setLayoutBelow(this.homePtrLayout, tipsLayoutBelow);
            this.tips.setVisibility(tipsVisibility);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // networkTips follows isNetDisconnected alone, separate from the text, icon and
            // visibility that drive headerNetworkTips.
            this.networkTips.setVisibility(modelIsNetDisconnectedGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // txtPurchase takes its text from buyDeviceTips here and its visibility from
            // emptyViewVisible above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtPurchase, modelBuyDeviceTipsGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
