/*
 * Holds one package card's observable display state, derived from a ServicePrice and the
 * auto-renew choice. updatePrice decides whether the discount applies and then calls
 * updateAutoRenew, which rebuilds the title and price texts. useDiscount therefore has to be set
 * before those texts are produced.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils;
import com.melsatra.mynetvue4.ui.pay.PayUtils;

public class PackageModel {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> price = new ObservableField<>("");
    public ObservableField<String> discountPrice = new ObservableField<>("");
    public ObservableBoolean selected = new ObservableBoolean(false);
    public ObservableBoolean useDiscount = new ObservableBoolean(false);
    public ObservableBoolean autoRenew = new ObservableBoolean(false);
    /**
     * Index in the list this package was built from; checkSelected compares against it to keep
     * selection single-choice.
     */
    private final int position;
    private ServicePrice servicePrice;

    PackageModel(Context context, ServicePrice servicePrice, int position, boolean autoRenew) {
        this.position = position;
        updatePrice(context, servicePrice, autoRenew);
    }

    public void updatePrice(Context context, ServicePrice servicePrice, boolean autoRenew) {
        // A null price leaves both values at zero, so no discount is flagged.
        int discount = 0, price = 0;
        if (servicePrice != null) {
            price = servicePrice.price;
            discount = servicePrice.discountPrice;
        }
        this.servicePrice = servicePrice;

        // A discount counts only when it is positive and below the full price: price 1000 with
        // discount 800 gives true, while discount 0 or 1200 gives false.
        useDiscount.set(discount > 0 && discount < price);
        updateAutoRenew(context, autoRenew);
    }

    public void checkSelected(int position) {
        selected.set(position == this.position);
    }

    public void updateAutoRenew(Context context, boolean checked) {
        SERVICE_TYPE serviceType = SERVICE_TYPE.valueOf(servicePrice.serviceType);

        // Auto-renew stays off for plans that cannot auto-charge, even when checked is true.
        autoRenew.set(servicePrice.ableToAutoCharge && checked);
        title.set(CloudServiceUtils.getPlanText(context, serviceType, checked, this.useDiscount.get()));
        discountPrice.set(PayUtils.getCommitPriceText(context, servicePrice, this.useDiscount.get()));
        price.set(PayUtils.formatPrice(context, servicePrice));
    }

    public ServicePrice getServicePrice() {
        return servicePrice;
    }

    public int getPosition() {
        return position;
    }
}
