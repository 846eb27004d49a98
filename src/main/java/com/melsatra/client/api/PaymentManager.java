/*
 * Declares the payment operations built by NvManagers.pay(): saving and deleting bank cards,
 * coupons, service prices, orders, signed orders, transactions and payment results. Most methods
 * take a token string and report server failures by throwing NVAPIException, returning request and
 * response objects from the packet package. Adding a card works differently: it reports progress
 * and failure through AddCardCallBack instead of throwing.
 */
package com.melsatra.client.api;

import com.melsatra.client.packet.rest.api.enums.SERVICE_PERIOD;
import com.melsatra.client.packet.rest.business.enums.PAY_RESULT;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.client.packet.rest.local.pojo.Coupon;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.OldCoupon;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.request.GetCouponListRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateSignedOrderRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebMakeTransactionV2Request;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateSignedOrderResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPriceToPayResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetServicePriceResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;

import java.util.List;

import org.json.JSONObject;

public interface PaymentManager {

    /**
     * Receives the stages of adding a card: start, success, or an error carrying a CardException
     * from the card library and an NVAPIException from the API call.
     */
    public static interface AddCardCallBack {
        void onUIStart();
        void onUIAddSuccess();
        void onUIError(CardException exception,
                       NVAPIException apiException);
    }

    void stripePayV2(String token, NVLocalWebMakeTransactionV2Request request) throws NVAPIException;

    /**
     * There are two overloads: one builds from raw card number, cvc and expiry fields, the other
     * takes a ready Card; both report through the callback.
     */
    void addCard(String token, String cardNumber, String cvc, Integer expMonth, Integer expYear, AddCardCallBack addCardCallBack);

    void addCard(String token, Card card, AddCardCallBack addCardCallBack);

    List<BankCardInfo> getCardList() throws NVAPIException;

    void deleteCard(String token, String cardId) throws NVAPIException;

    void createCoupon(String token, JSONObject request) throws NVAPIException;

    List<OldCoupon> getOldCoupons(int local) throws NVAPIException;

    void useServiceCoupon(String token, String code) throws NVAPIException;

    NVLocalWebGetServicePriceResponse getServicePrice(String token, long deviceId, List<SERVICE_TYPE> types) throws NVAPIException;

    /**
     * There are three order-list overloads: by the sn value and service group with a paid-only
     * switch, the same without the switch, or by a numeric offset.
     */
    List<PayOrder> getOrderList(String token, String sn, ECloudServiceGroup serviceGroup, boolean onlyPaid) throws NVAPIException;

    List<PayOrder> getOrderList(String token, String sn, ECloudServiceGroup serviceGroup) throws NVAPIException;

    List<PayOrder> getOrderList(String token, long offset) throws NVAPIException;

    /**
     * It returns nothing and signals failure only by throwing; getPayResult queries the outcome of
     * an order by its id string.
     */
    public void pay(String token, final String sn, final long orderId, SERVICE_PERIOD payOption) throws NVAPIException;

    NVLocalWebCreateSignedOrderResponse createSignedOrder(String token, NVLocalWebCreateSignedOrderRequest request) throws NVAPIException;

    PAY_RESULT getPayResult(String token, String orderId) throws NVAPIException;

    List<Coupon> getCoupons(GetCouponListRequest request) throws NVAPIException;

    /**
     * Service and period are passed as int ordinals with counts, not as the enum types used
     * elsewhere in this interface.
     */
    NVLocalWebGetPriceToPayResponse getPriceToPay(String token, int serviceOrdinal, int serviceCount, int periodOrdinal, int periodCount) throws NVAPIException;
}
