/*
 * Wraps the REST client and the Stripe Android SDK to manage bank cards, orders, prices, coupons
 * and payments for the client. Most methods check their arguments through ArgumentUtils, then make
 * one blocking call on NVRestFactory.getRestClient() and either return the response or unpack one
 * field from it. Adding a card runs in two asynchronous stages. Stripe first turns the card into a
 * token. A SendTokenTask then sends the card number, token id and brand code to the server and
 * reports the outcome through the AddCardCallBack. The only state held is the Context, which is
 * used to create the Stripe client.
 */
package com.melsatra.client.api;

import android.content.Context;
import android.os.AsyncTask;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.rest.api.enums.SERVICE_PERIOD;
import com.melsatra.client.packet.rest.api.enums.USAGE;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateBankCardRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateTransactionRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPIDeleteBankCardRequest;
import com.melsatra.client.packet.rest.business.enums.PAY_RESULT;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.pojo.BankCardInfo;
import com.melsatra.client.packet.rest.local.pojo.Coupon;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.OldCoupon;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.request.GetCouponListRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateCouponRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebCreateSignedOrderRequest;
import com.melsatra.client.packet.rest.local.request.NVLocalWebMakeTransactionV2Request;
import com.melsatra.client.packet.rest.local.request.NVLocalWebUseServiceCouponRequest;
import com.melsatra.client.packet.rest.local.response.GetCouponListResponse;
import com.melsatra.client.packet.rest.local.response.GetOldCouponListResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebCreateSignedOrderResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetBankcardsResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOrderListResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPayResultResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetPriceToPayResponse;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetServicePriceResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.Throwables;
import com.stripe.android.ApiResultCallback;
import com.stripe.android.Stripe;
import com.stripe.android.exception.CardException;
import com.stripe.android.model.Card;
import com.stripe.android.model.Token;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class PaymentManagerImpl implements PaymentManager {
    /**
     * The logger is named after the PaymentManager interface, so output from this class and from
     * SendTokenTask appears under that name.
     */
    private static final Logger LOG = LoggerFactory.getLogger(PaymentManager.class.getSimpleName());
    /**
     * Used only to build a Stripe instance inside bindCard.
     */
    private Context             context;

    PaymentManagerImpl(Context context) {
        this.context = context;
    }

    /**
     * Checks the card fields here because Card.Builder receives them directly; accessToken is not
     * checked and is forwarded for the server bind. The method returns at once, and the result
     * arrives later through callBack.
     */
    @Override
    public void addCard(String accessToken, String cardNumber, String CVC, Integer month, Integer year, AddCardCallBack callBack) {
        ArgumentUtils.checkStringNotEmpty(cardNumber, "cardNumber");
        ArgumentUtils.checkStringNotEmpty(CVC, "CVC");
        ArgumentUtils.checkObjNotNull(month, "month");
        ArgumentUtils.checkObjNotNull(year, "year");

        bindCard(accessToken, cardNumber, CVC, month, year, true, callBack);
    }

    /**
     * Only the Card object is checked; its fields are not validated before it goes to Stripe.
     */
    @Override
    public void addCard(final String accessToken, final Card card, AddCardCallBack callBack) {
        ArgumentUtils.checkObjNotNull(card, "card");

        bindCard(accessToken, card, true,  callBack);
    }

    /**
     * Both a null response and a null cards field become an empty list, so callers can iterate
     * without a null check.
     */
    @Override
    public List<BankCardInfo> getCardList() throws NVAPIException {
        NVLocalWebGetBankcardsResponse rsp = NVRestFactory.getRestClient().getBankCardList(null);
        return rsp != null && rsp.cards != null ? rsp.cards : Collections.<BankCardInfo>emptyList();
    }

    @Override
    public void deleteCard(String accessToken, String cardNumber) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(cardNumber, "cardNumber");

        NVRestFactory.getRestClient().unbindBankCard(accessToken, new NVRestAPIDeleteBankCardRequest(cardNumber));
    }

    /**
     * Runs synchronously and throws NVAPIException if the server call fails.
     */
    @Override
    public void pay(String accessToken, String cardNumber, long deviceID, SERVICE_PERIOD type) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(cardNumber, "cardNumber");
        ArgumentUtils.checkIDNotZero(deviceID, "deviceID");

        NVRestFactory.getRestClient().makeBankCardTransaction(accessToken, createTransactionRequest(cardNumber, deviceID, type));
    }

    private NVRestAPICreateTransactionRequest createTransactionRequest(String cardNumber, long deviceID, SERVICE_PERIOD type) {
        NVRestAPICreateTransactionRequest req = new NVRestAPICreateTransactionRequest();
        req.cardNumber = cardNumber;
        req.token = "";
        // Any period other than MONTHLY, including null, takes the else branch, so MONTHLY gives
        // an amount of 2 and every other value gives 20.
        if (type == SERVICE_PERIOD.MONTHLY) {
            req.amount = 2f;
        }
        else {
            req.amount = 20f;
        }
        req.usage = USAGE.CLOUD_RECORDING;
        req.period = type;
        req.deviceID = deviceID;
        return req;
    }


    /**
     * Unlike the serial-number overload, this one returns null when the response is null.
     */
    @Override
    public List<PayOrder> getOrderList(String accessToken, long userId) throws NVAPIException {
        NVLocalWebGetOrderListResponse rsp = NVRestFactory.getRestClient().getOrderList(accessToken, userId);
        return rsp == null ? null : rsp.orderList;
    }

    /**
     * Passes includeTrial as true, so trial orders are included by default.
     */
    @Override
    public List<PayOrder> getOrderList(String accessToken, String serialNumber, ECloudServiceGroup group) throws NVAPIException {
        return getOrderList(accessToken, serialNumber, group, true);
    }

    @Override
    public List<PayOrder> getOrderList(String accessToken, String serialNumber, ECloudServiceGroup group, boolean includeTrial) throws NVAPIException {
        NVLocalWebGetOrderListResponse rsp = NVRestFactory.getRestClient().getOrderList(accessToken, serialNumber, group,includeTrial);
        // A null response becomes a new empty list, but a response whose orderList is null is
        // still returned as null.
        return rsp == null ? new ArrayList<PayOrder>() : rsp.orderList;
    }

    @Override
    public NVLocalWebCreateSignedOrderResponse createSignedOrder(String accessToken, NVLocalWebCreateSignedOrderRequest request) throws NVAPIException {
        // payMethod only has to be zero or more, so zero is accepted; count, serviceType, currency
        // and amount must all be strictly positive, and deviceID must be non-zero.
        ArgumentUtils.checkObjNotNull(request, "request");
        ArgumentUtils.checkIDNotZero(request.deviceID, "deviceId");
        ArgumentUtils.checkStringNotEmpty(request.orderID, "orderId");
        ArgumentUtils.checkNumberGtZero(request.count, "count");
        ArgumentUtils.checkNumberGtZero(request.serviceType, "serviceType");
        ArgumentUtils.checkNumberGeZero(request.payMethod, "payMethod");
        ArgumentUtils.checkNumberGtZero(request.currency, "currency");
        ArgumentUtils.checkNumberGtZero(request.amount, "amount");

        return NVRestFactory.getRestClient().createSignedOrder(accessToken, request);
    }

    @Override
    public PAY_RESULT getPayResult(String accessToken, String orderId) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(orderId, "orderId");

        NVLocalWebGetPayResultResponse rsp = NVRestFactory.getRestClient().getPayResult(accessToken, orderId);
        // Maps the server's payStatus onto PAY_RESULT with the enum's valueOf, and returns null
        // when there is no response.
        return rsp == null ? null : PAY_RESULT.valueOf(rsp.payStatus);
    }

    @Override
    public void stripePayV2(String accessToken, NVLocalWebMakeTransactionV2Request request) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(request.cardNumber, "cardNumber");
        ArgumentUtils.checkStringNotEmpty(request.orderID, "orderID");
        ArgumentUtils.checkNumberGtZero(request.serviceType, "serviceType");
        ArgumentUtils.checkNumberGtZero(request.amount, "amount");
        ArgumentUtils.checkNumberGtZero(request.count, "count");
        ArgumentUtils.checkIDNotZero(request.deviceID, "deviceId");
        NVRestFactory.getRestClient().makeTransactionV2(accessToken, request);
    }

    @Override
    public NVLocalWebGetServicePriceResponse getServicePrice(String accessToken, long deviceId, List<SERVICE_TYPE> serviceType) throws NVAPIException {
        ArgumentUtils.checkObjNotNull(serviceType, "serviceTypes");
        // Rejects an empty list here, before it is joined, so the server never receives an empty
        // service-type string.
        if (serviceType.size() == 0) {
            throw new IllegalArgumentException("serviceType is empty");
        }
        return NVRestFactory.getRestClient().getServicePrice(accessToken, deviceId, getServiceTypeRequestStr(serviceType));
    }

    /**
     * Joins the getValue() results with ";" and places no separator after the last one. Values x,
     * y and z give "x;y;z", and a single value x gives "x".
     */
    private String getServiceTypeRequestStr(List<SERVICE_TYPE> serviceType) {
        StringBuilder s = new StringBuilder();
        final int size = serviceType.size();
        for (int iLoop = 0; iLoop < size; iLoop++) {
            if (iLoop == size - 1) {
                s.append(serviceType.get(iLoop).getValue());
            }
            else {
                s.append(serviceType.get(iLoop).getValue());
                s.append(";");
            }
        }
        return s.toString();
    }

    @Override
    public NVLocalWebGetPriceToPayResponse getPriceToPay(String accessToken, int singlePrice, int count, int fromCC, int toCC)
            throws NVAPIException {
        ArgumentUtils.checkNumberGtZero(singlePrice, "singlePrice");
        ArgumentUtils.checkNumberGtZero(count, "count");
        // The server receives the total rather than the unit price, so a singlePrice of 150 and a
        // count of 3 send 450. The product is computed in int, so it wraps if it goes past
        // Integer.MAX_VALUE.
        return NVRestFactory.getRestClient().getPriceToPay(accessToken, singlePrice * count, fromCC, toCC);
    }

    @Override
    public List<OldCoupon> getOldCoupons(int couponStatus) throws NVAPIException {
        GetOldCouponListResponse rsp =  NVRestFactory.getRestClient().getOldCoupons(couponStatus);
        // Returns null when the response is null, unlike getCoupons, which falls back to an empty
        // list.
        return rsp == null ? null : rsp.coupons;
    }

    @Override
    public List<Coupon> getCoupons(GetCouponListRequest request) throws NVAPIException {
        GetCouponListResponse rsp =  NVRestFactory.getRestClient().getCoupons(request);
        return rsp == null || rsp.coupons == null ? Collections.<Coupon>emptyList() : rsp.coupons;
    }

    @Override
    public void createCoupon(String activityId, JSONObject payload) throws NVAPIException {
        ArgumentUtils.checkStringNotEmpty(activityId, "activityId");
        // Only activityId is checked; payload is passed on as given.
        final NVLocalWebCreateCouponRequest request = new NVLocalWebCreateCouponRequest(activityId, payload);
        NVRestFactory.getRestClient().createCoupon(request);
    }

    @Override
    public void useServiceCoupon(String serviceCouponCode, String deviceSerialNumber) throws NVAPIException {
        // The device serial number is not checked and may reach the request as null or empty.
        ArgumentUtils.checkStringNotEmpty(serviceCouponCode, "couponCode");
        NVRestFactory.getRestClient().useServiceCoupon(new NVLocalWebUseServiceCouponRequest(serviceCouponCode, deviceSerialNumber));
    }

    /**
     * onUIStart fires before Stripe is called, so the UI can show progress while the token is
     * created. The one-element array lets the anonymous callback store a token in a local that is
     * effectively final. The returned value is whatever that slot holds when createCardToken
     * returns.
     */
    private Token bindCard(final String accessToken, Card card, final boolean bindToServer, final AddCardCallBack callBack) {
        final Token[] tokenRes = new Token[1];
        if (callBack != null) {
            callBack.onUIStart();
        }
        String stripeKey = NVAppConfig.STRIPR_KEY;
        LOG.debug("stripe.createToken:{}", stripeKey);
        Stripe stripe = new Stripe(context, stripeKey);
        stripe.createCardToken(card, new ApiResultCallback<Token>() {
            @Override
            public void onSuccess(Token token) {
                // Rebuilds the Token from its getters and stores it in tokenRes.
                tokenRes[0] = new Token(
                        token.getId(),
                        token.getType(),
                        token.getCreated(),
                        token.getLivemode(),
                        token.getUsed(),
                        token.getBankAccount(),
                        token.getCard());
                // Both addCard overloads pass true for bindToServer. If it were false, a
                // successful tokenisation would invoke no callback at all.
                if (bindToServer) {
                    // The parameter order must match what SendTokenTask.doInBackground reads:
                    // access token, card number, Stripe token id, then card brand code. Each call
                    // creates its own cached thread pool to run the task.
                    new SendTokenTask(callBack).executeOnExecutor(
                            Executors.newCachedThreadPool(),
                            accessToken,
                            card.getNumber(),
                            token.getId(),
                            card.getBrand().getCode());
                }
            }

            @Override
            public void onError(Exception error) {
                if (callBack != null) {
                    // Only a CardException is passed to the UI; any other Stripe error reaches
                    // onUIError as two nulls.
                    callBack.onUIError(error instanceof CardException ? (CardException) error : null, null);
                }
            }
        });
        return tokenRes[0];
    }

    /**
     * Builds a Card from the raw fields, using the parameter named mouth as the month, and then
     * takes the same path as the Card overload.
     */
    private Token bindCard(String accessToken, String cardNumber, String CVC, Integer mouth, Integer year, boolean bindToServer, final AddCardCallBack callBack) {
        Card card = new Card.Builder(cardNumber, mouth, year, CVC).build();
        return bindCard(accessToken, card, bindToServer, callBack);
    }

    /**
     * nve carries the exception from the background thread to onPostExecute. AsyncTask runs
     * onPostExecute on the main thread only after doInBackground returns, so the field is written
     * before it is read.
     */
    static class SendTokenTask extends AsyncTask<String, Void, Boolean> {
        NVAPIException        nve;
        AddCardCallBack callBack;

        public SendTokenTask(AddCardCallBack callBack) {
            this.callBack = callBack;
        }

        @Override
        protected Boolean doInBackground(String... params) {
            // Only NVAPIException is caught. It is logged and stored, and false is returned so
            // onPostExecute takes the error branch.
            try {
                NVRestFactory.getRestClient().bindBankCard(
                        params[0],
                        new NVRestAPICreateBankCardRequest(
                                params[1],
                                params[2],
                                params[3]));
            } catch (NVAPIException e) {
                LOG.error(Throwables.getStackTraceAsString(e));
                nve = e;
                return false;
            }
            return true;
        }

        @Override
        protected void onPostExecute(Boolean isSuccess) {
            super.onPostExecute(isSuccess);

            // With no callback, the result of the server bind is dropped without notice.
            if (callBack == null) {
                return;
            }
            if (isSuccess) {
                callBack.onUIAddSuccess();
            }
            else {
                // A server failure reports a null CardException together with the stored
                // NVAPIException, the reverse of Stripe's error path, which passes only the
                // CardException.
                callBack.onUIError(null, nve);
            }
        }
    }
}
