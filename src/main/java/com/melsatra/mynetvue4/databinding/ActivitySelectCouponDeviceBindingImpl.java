/*
 * Binds the coupon device selection layout, routing confirm-button clicks to the presenter's
 * confirmUseServiceCoupon. setPresenter sets dirty bit 0x1, and invalidateAll sets 0x2. Both
 * request a rebind, and executeBindings then snapshots and clears the flags under the lock. If
 * either bit is set, it builds or reuses an OnClickListenerImpl holding the current presenter and
 * passes it, or null when there is no presenter, to NvBindingUtils.setOnClick. The list, refresh
 * layout and title bar are only exposed and never updated here.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDevicePresenter;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.view.NVTitleBar;

public class ActivitySelectCouponDeviceBindingImpl extends ActivitySelectCouponDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 2 because slot 0 is the root and slot 1 is the confirm button. The
        // button has no entry in this table; mapBindings places it from its binding tag.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.own_device_ptr_layout, 3);
        sViewsWithIds.put(R.id.own_device_list, 4);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    private OnClickListenerImpl mPresenterConfirmUseServiceCouponAndroidViewViewOnClickListener;

    public ActivitySelectCouponDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the confirm button and the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivitySelectCouponDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (NVStateButton) bindings[1]
            , (RecyclerView) bindings[4]
            , (NvPtrFrameLayout) bindings[3]
            , (NVTitleBar) bindings[2]
            );
        // The button's tag was only needed for mapping, so it is cleared after it has been
        // resolved to slot 1.
        this.confirmUse.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit, separate from the presenter bit 0x1. The 0x3
                // mask in executeBindings reacts to either one.
                mDirtyFlags = 0x2L;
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
        // Only id 42, the same id passed to notifyPropertyChanged, is handled; any other id
        // returns false and changes nothing.
        if (42 == variableId) {
            setPresenter((SelectCouponDevicePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable SelectCouponDevicePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Setting the bit under the lock keeps it from being lost if executeBindings is
            // clearing the flags at the same time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        // Schedules executeBindings; the listener is not updated until that pass runs.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing means a change that arrives after this point sets fresh bits
            // and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SelectCouponDevicePresenter presenter = mPresenter;
        OnClickListenerImpl presenterConfirmUseServiceCouponAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null presenter the listener stays null, so the button is given a null
                // click handler.
                if (presenter != null) {
                    // read presenter::confirmUseServiceCoupon
                    presenterConfirmUseServiceCouponAndroidViewViewOnClickListener = ((mPresenterConfirmUseServiceCouponAndroidViewViewOnClickListener == null) ? (mPresenterConfirmUseServiceCouponAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterConfirmUseServiceCouponAndroidViewViewOnClickListener).setValue(presenter);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs whenever bit 0x1 or 0x2 is set, including the first pass after construction, so
            // the button always reflects the current presenter.
            NvBindingUtils.setOnClick(this.confirmUse, presenterConfirmUseServiceCouponAndroidViewViewOnClickListener);
        }
    }
    /**
     * Holds the presenter to call. setValue returns this for a non-null presenter and null
     * otherwise, which lets a missing presenter become a null listener.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private SelectCouponDevicePresenter value;
        public OnClickListenerImpl setValue(SelectCouponDevicePresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Passes the clicked view on to the presenter. value is non-null here, because a
            // listener with a null value is never handed out.
            this.value.confirmUseServiceCoupon(arg0); 
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
