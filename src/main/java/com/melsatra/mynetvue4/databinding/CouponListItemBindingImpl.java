/*
 * Fills one coupon row. Each time the coupon or the whole binding is marked dirty, executeBindings
 * reads five plain fields from the OldCoupon, turns them into text, colour and a drawable through
 * CouponUtils, and writes them into the four TextViews. The status view also gets a click
 * listener, installed once on the full refresh, that hands the current coupon to the presenter's
 * goToSelectDevice. Dirty bits are 0x1 for the presenter, 0x2 for the coupon and 0x4 for a full
 * refresh. No observable fields are watched, so changes inside an OldCoupon show only after
 * setCoupon or invalidateAll.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.mynetvue4.ui.menu2.discovery.CouponUtils;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class CouponListItemBindingImpl extends CouponListItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    public CouponListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns 5 views: the RelativeLayout at 0, servicePeriod at 1,
        // couponDescription at 2, couponValidTime at 3 and couponStatusImage at 4, matching the
        // argument order passed to super.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private CouponListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable slots, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.couponDescription.setTag(null);
        this.couponStatusImage.setTag(null);
        this.couponValidTime.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.servicePeriod.setTag(null);
        setRootTag(root);
        // listeners
        mCallback18 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with 0x4 passes both the 0x6 mask for the text and the 0x4
                // mask for the listener.
                mDirtyFlags = 0x4L;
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
        // A value of the wrong type for id 42 or 4 throws ClassCastException at the cast; any
        // other id returns false.
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponPresenter) variable);
        }
        else if (4 == variableId) {
            setCoupon((com.melsatra.client.packet.rest.local.pojo.OldCoupon) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 is outside every executeBindings mask; the click handler reads mPresenter at
            // click time, so the new presenter is used without any view being updated.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setCoupon(@Nullable com.melsatra.client.packet.rest.local.pojo.OldCoupon Coupon) {
        this.mCoupon = Coupon;
        synchronized(this) {
            // Bit 0x2 lies inside mask 0x6, so the next pass recomputes all six derived values
            // from the new coupon.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every call returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponPresenter presenter = mPresenter;
        com.melsatra.client.packet.rest.local.pojo.OldCoupon coupon = mCoupon;
        int couponCouponStatus = 0;
        long couponAvailableStartTime = 0;
        long couponAvailableEndTime = 0;
        int couponConcessionalDays = 0;
        int couponPurchaseRestrictionType = 0;
        int couponStatusTextColor = 0;
        android.graphics.drawable.Drawable couponStatusDrawable = null;
        java.lang.String couponStatusText = null;
        java.lang.String validTimeStr = null;
        java.lang.String couponPeriod = null;
        java.lang.String couponDescriptionText = null;

        // With a null coupon every primitive stays 0, so CouponUtils still receives status 0,
        // start and end time 0, 0 days and restriction type 0, and the row is filled from those
        // values.
        if ((dirtyFlags & 0x6L) != 0) {

                if (coupon != null) {
                    // read coupon.couponStatus
                    couponCouponStatus = coupon.couponStatus;
                    // read coupon.availableStartTime
                    couponAvailableStartTime = coupon.availableStartTime;
                    // read coupon.availableEndTime
                    couponAvailableEndTime = coupon.availableEndTime;
                    // read coupon.concessionalDays
                    couponConcessionalDays = coupon.concessionalDays;
                    // read coupon.purchaseRestrictionType
                    couponPurchaseRestrictionType = coupon.purchaseRestrictionType;
                }

            couponStatusTextColor = CouponUtils.getCouponStatusTextColor(getRoot().getContext(), couponCouponStatus);
            couponStatusDrawable = CouponUtils.getCouponStatusImage(getRoot().getContext(), couponCouponStatus);
            couponStatusText = CouponUtils.getCouponStatusText(getRoot().getContext(), couponCouponStatus);
            // Only the valid-time string is built without a Context, working from the two
            // timestamps alone; the other five values use the root view's Context.
            validTimeStr = CouponUtils.getValidTimeStr(couponAvailableStartTime, couponAvailableEndTime);
            couponPeriod = CouponUtils.getCouponPeriod(getRoot().getContext(), couponConcessionalDays);
            couponDescriptionText = CouponUtils.getCouponDescription(getRoot().getContext(), couponPurchaseRestrictionType);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.couponDescription, couponDescriptionText);
            this.couponStatusImage.setTextColor(couponStatusTextColor);
            // The status view is a TextView whose colour, background and text all derive from the
            // same couponStatus, so the three change together.
            ViewBindingAdapter.setBackground(this.couponStatusImage, couponStatusDrawable);
            TextViewBindingAdapter.setText(this.couponStatusImage, couponStatusText);
            TextViewBindingAdapter.setText(this.couponValidTime, validTimeStr);
            TextViewBindingAdapter.setText(this.servicePeriod, couponPeriod);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The listener holds no coupon, so a later setCoupon needs no new listener and the
            // listener is installed only on a full refresh.
            NvBindingUtils.setOnClick(this.couponStatusImage, mCallback18);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponPresenter presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;
        // coupon
        com.melsatra.client.packet.rest.local.pojo.OldCoupon coupon = mCoupon;



        // The coupon is read from mCoupon at click time and passed on as is, including null when
        // no coupon was set; only the presenter is checked.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.goToSelectDevice(coupon);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
