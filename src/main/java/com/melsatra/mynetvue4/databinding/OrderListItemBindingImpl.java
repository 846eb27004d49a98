/*
 * Fills an order row from a PayOrder. setOrder stores the order, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then copies the order's fields, formats them through PayUtils and string
 * resources, and writes seven texts. Nothing inside the order is observed, so later edits to its
 * fields appear only after setOrder or invalidateAll runs again.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.PayUtils;

public class OrderListItemBindingImpl extends OrderListItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // item_title is the one view located by its id, stored at slot 8; every other view is
        // located by its tag.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_title, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * The slot count 9 covers bindings indices 0 to 8.
     */
    public OrderListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private OrderListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields. Slot 8 is itemTitle, 2 is amount, 7 is device id, 4 is duration, 3
        // is order id, 1 is service type, 5 is status and 6 is time.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderAmount.setTag(null);
        this.orderDeviceId.setTag(null);
        this.orderDuration.setTag(null);
        this.orderId.setTag(null);
        this.orderServiceType.setTag(null);
        this.orderStatus.setTag(null);
        this.orderTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; together with 0x1 from setOrder it makes up the 0x3
                // mask tested in executeBindings.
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
        // 37 is the id this class also passes to notifyPropertyChanged for the order; any other id
        // is rejected with false.
        if (37 == variableId) {
            setOrder((com.melsatra.client.packet.rest.local.pojo.PayOrder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOrder(@Nullable com.melsatra.client.packet.rest.local.pojo.PayOrder Order) {
        this.mOrder = Order;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields the switch has no cases, so every field change is reported as
        // unhandled.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot and clears the flags under the lock, so an order set during formatting
        // raises a new bit and is shown on the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String serialNumber = null;
        long orderTimeStamp = 0;
        int orderPayStatus = 0;
        int orderAmountValue = 0;
        java.lang.String orderOrderID = null;
        int orderServiceTypeValue = 0;
        int orderCurrency = 0;
        java.lang.String deviceIdText = null;
        java.lang.String amountText = null;
        java.lang.String serviceTypeText = null;
        java.lang.String durationText = null;
        java.lang.String orderIdText = null;
        java.lang.String statusText = null;
        java.lang.String timeText = null;

        // Read once, so every field below comes from the same order even if setOrder runs
        // concurrently.
        PayOrder order1 = mOrder;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null order the strings stay null and the numbers stay 0, and these
                // defaults are still passed to the formatters below.
                if (order1 != null) {
                    serialNumber = order1.serialNumber;
                    orderTimeStamp = order1.timeStamp;
                    orderPayStatus = order1.payStatus;
                    orderAmountValue = order1.amount;
                    orderOrderID = order1.orderID;
                    orderServiceTypeValue = order1.serviceType;
                    orderCurrency = order1.currency;
                }

                // Each resource string takes one format argument; for example pay_device_id
                // receives the serial number.
                deviceIdText = orderDeviceId.getResources().getString(R.string.pay_device_id, serialNumber);
                java.lang.String orderDateTimeStr = PayUtils.getOrderDateTimeStr(orderTimeStamp);
                java.lang.String orderStatusText = PayUtils.getOrderStatusText(getRoot().getContext(), orderPayStatus);
                java.lang.String shortOrderId = PayUtils.substringOrderId(orderOrderID);
                serviceTypeText = PayUtils.getServiceTypeText(getRoot().getContext(), orderServiceTypeValue);
                // serviceType feeds two texts: the service type label and, through
                // getServiceTimeText, the duration line.
                java.lang.String serviceTimeText = PayUtils.getServiceTimeText(getRoot().getContext(), orderServiceTypeValue);
                // Amount and currency are passed as the order's raw integers, and PayUtils turns
                // them into display text.
                amountText = PayUtils.getOrderAmountText(getRoot().getContext(), orderAmountValue, orderCurrency);
                timeText = orderTime.getResources().getString(R.string.pay_order_time, orderDateTimeStr);
                statusText = orderStatus.getResources().getString(R.string.pay_order_status, orderStatusText);
                orderIdText = orderId.getResources().getString(R.string.pay_order_id, shortOrderId);
                durationText = orderDuration.getResources().getString(R.string.pay_service_duration, serviceTimeText);
        }
        // Both blocks use the 0x3 mask, so all seven texts are rewritten whenever the order is set
        // or the row is fully refreshed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.orderAmount, amountText);
            TextViewBindingAdapter.setText(this.orderDeviceId, deviceIdText);
            TextViewBindingAdapter.setText(this.orderDuration, durationText);
            TextViewBindingAdapter.setText(this.orderId, orderIdText);
            TextViewBindingAdapter.setText(this.orderServiceType, serviceTypeText);
            TextViewBindingAdapter.setText(this.orderStatus, statusText);
            TextViewBindingAdapter.setText(this.orderTime, timeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
