/*
 * Maps cloud recording service groups and plan types to localized titles and descriptions, and
 * drives the subscription screens around them. Network work (service info lookup, order and price
 * lookup, the auto-renew charge) runs through RxJavaUtils.subscribeOnIO behind a progress dialog,
 * and those methods return the Disposable so the caller can cancel it. Fetched ServiceInfoV2
 * decides the route: help docs before any trial, the purchased screen for trial or plan states,
 * and plan selection or the auto-renew confirmation depending on earlier Stripe orders.
 * activeAutoRenew then charges the card of such an order in USD and closes the calling activity on
 * success.
 */
package com.melsatra.mynetvue4.ui.device.service;

import android.content.Context;
import android.util.Pair;

import com.melsatra.android.dialog.DialogButtonConfig;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.api.PaymentManager;
import com.melsatra.client.packet.rest.business.enums.CURRENCY;
import com.melsatra.client.packet.rest.business.enums.PAY_RESULT;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceStatus;
import com.melsatra.client.packet.rest.local.pojo.PayOrder;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.pojo.ServicePrice;
import com.melsatra.client.packet.rest.local.request.NVLocalWebMakeTransactionV2Request;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.router.DocsPath;
import com.melsatra.client.ui.device.add.router.RoutingAction;
import com.melsatra.client.utils.ExHandlerConfig;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewConfirmActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PlanSelectActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity;
import com.melsatra.mynetvue4.ui.pay.PayUtils;
import com.melsatra.mynetvue4.ui.web.PlanType;
import com.melsatra.mynetvue4.ui.web.WebViewUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.slf4j.LoggerFactory;

public class CloudServiceUtils {

    /**
     * Returns the title for one of the four recording groups; any other group yields an empty
     * string, and a null group throws NullPointerException from the enum switch.
     */
    public static String getName(Context context, ECloudServiceGroup type) {
        switch (type) {
            case FULL_RECORDING:
                return context.getString(R.string.ContinuousRecording_Text_Title);
            case RING_RECORDING:
                return context.getString(R.string.RingCallRecording_Text_Title);
            case MOTION_RECORDING:
                return context.getString(R.string.MotionRecording_Text_Title);
            case ADVANCED_MOTION_RECORDING:
                return context.getString(R.string.AIMotionRecording_Text_Title);
            default:
                return "";
        }
    }

    /**
     * Same mapping as getName but to the plan-selection description; unmatched groups give an
     * empty string.
     */
    public static String getDescription(Context context, ECloudServiceGroup type) {
        switch (type) {
            case FULL_RECORDING:
                return context.getString(R.string.SelectPlan_Text_FullRecordDesc);
            case RING_RECORDING:
                return context.getString(R.string.SelectPlan_Text_RingCallRecordDesc);
            case MOTION_RECORDING:
                return context.getString(R.string.SelectPlan_Text_MotionRecordDesc);
            case ADVANCED_MOTION_RECORDING:
                return context.getString(R.string.SelectPlan_Text_AIMotionRecordDesc);
            default:
                return "";
        }
    }

    /**
     * Motion and advanced motion recording share one "service off" text, so only three distinct
     * strings come out of this switch.
     */
    public static String getServiceOffDescription(Context context, ECloudServiceGroup type) {
        switch (type) {
            case FULL_RECORDING:
                return context.getString(R.string.CloudServiceOff_Text_DescContinuous);
            case RING_RECORDING:
                return context.getString(R.string.CloudServiceOff_Text_DescRingCall);
            case MOTION_RECORDING:
            case ADVANCED_MOTION_RECORDING:
                return context.getString(R.string.CloudServiceOff_Text_DescMotion);
            default:
                return "";
        }
    }

    /**
     * Picks the label for a plan type by comparing it by identity with its group's monthly and
     * yearly types; useDiscount only matters when autoCharge is true. Example: the group's monthly
     * type with autoCharge false gives the plain monthly text whatever useDiscount is, while
     * autoCharge true and useDiscount true gives the discounted continuous monthly text.
     */
    public static String getPlanText(Context context, SERVICE_TYPE type, boolean autoCharge, boolean useDiscount) {
        ECloudServiceGroup group = type.group();
        if (group.getMonthly() == type) {
            return context.getString(
                    autoCharge ?
                            (useDiscount? R.string.SelectPlan_Text_PlanTypeContinousMonthly_Discount : R.string.SelectPlan_Text_PlanTypeContinousMonthly)
                            : R.string.SelectPlan_Text_PlanTypeMonthly);
        } else if (group.getYearly() == type) {
            return context.getString(
                    autoCharge ?
                            (useDiscount? R.string.SelectPlan_Text_PlanTypeContinousYearly_Discount : R.string.SelectPlan_Text_PlanTypeContinousYearly)
                            : R.string.SelectPlan_Text_PlanTypeYearly);
        }

        // Types that are neither the group's monthly nor yearly plan land here: the two-year full
        // recording plan gets its own label and every other type falls back to the plain yearly
        // text.
        switch (type) {
            case FULL_RECORD_TWO_YEAR:
                return context.getString(R.string.SelectPlan_Text_PlanTypeTwoYears);
            default:
                return context.getString(R.string.SelectPlan_Text_PlanTypeYearly);
        }
    }

    /**
     * Shows the loading dialog before subscribing, then dismisses it ahead of the listener call so
     * the listener can open new screens. On success the listener gets the info with a null
     * throwable; on failure it gets null info with the error. A null listener only means the
     * dialog is dismissed.
     */
    public static Disposable checkCloudService(BaseActivity context, NVDialogFragment dialog,
                                               NVLocalDeviceNode node, CloudServiceManager cloudServiceManager, ECloudServiceGroup type,
                                               CloudServiceInfoChangedListener resultListener) {
        dialog.show(context, "loading");
        return RxJavaUtils.subscribeOnIO(
                () -> cloudServiceManager.getServiceInfo(new ServiceInfoRequest(node, type)),
                serviceInfoV2 -> {
                    DialogUtils.dismissDialog(context, dialog);
                    if (resultListener != null) resultListener.onCloudServiceInfoPrepared(serviceInfoV2, null);
                },
                throwable -> {
                    DialogUtils.dismissDialog(context, dialog);
                    if (resultListener != null) resultListener.onCloudServiceInfoPrepared(null, throwable);
                });
    }

    @Deprecated
    public static void jumpToStartTrialOrPurchase(Context context, NVLocalDeviceNode node, ServiceInfoV2 serviceInfoV2) {
        // Groups with no trial started go to the help docs; active or expired trial and plan
        // states go to the purchased screen; any other status is only logged and nothing opens.
        ECloudServiceStatus status = serviceInfoV2.getServiceStatus();
        switch (status) {
            case NO_TRIAL:
            case BEFORE_TRIAL:
                showCloudServiceDocs(context, node, serviceInfoV2);
                break;
            case IN_TRIAL:
            case TRIAL_EXPIRED:
            case IN_PLAN:
            case PLAN_EXPIRED:
                PurchasedActivity.start(context, node.getSerialNumber(), serviceInfoV2);
                break;
            default:
                LoggerFactory.getLogger(ServiceListActivity.class.getSimpleName()).error("Invalid service status: {}", status);
                break;
        }
    }

    public static void showCloudServiceDocs(Context context, NVLocalDeviceNode node, ServiceInfoV2 serviceInfoV2) {
        ECloudServiceGroup serviceGroup = serviceInfoV2.type;
        // The docs path depends on the group, the current status and whether the device is owned,
        // so owners and shared users can land on different pages.
        String path = DocsPath.forCloudService(serviceGroup, serviceInfoV2.getServiceStatus(), node.isOwned());
        showCloudServiceDocs(context, node.getSerialNumber(), serviceInfoV2, serviceGroup, path);
    }

    public static void showCloudServiceDocs(Context context, String cameraSN, ServiceInfoV2 serviceInfoV2, ECloudServiceGroup serviceGroup, String path) {
        // Builds a help-docs flow carrying the serial number, service info and group, then hands
        // it with the path to the DOCS routing action.
        FlowConfig config = new FlowConfig(FlowType.HELP_DOCS)
                .withSerialNumber(cameraSN)
                .withServiceInfo(serviceInfoV2)
                .withServiceGroup(serviceGroup);
        RoutingAction.DOCS.perform(context, config, path);
    }

    public static Disposable jumpToActiveAutoRenew(BaseActivity context, PaymentManager paymentManager, NVLocalDeviceNode node, ServiceInfoV2 serviceInfo) {
        // Default routing: a null pair or a missing price (no successful Stripe order was found)
        // opens plan selection. A price that can auto-charge opens the auto-renew confirmation;
        // otherwise plan selection opens as well.
        return jumpToActiveAutoRenew(context, paymentManager, node, serviceInfo, pair -> {
            if (pair == null || pair.second == null) {
                PlanSelectActivity.start(context, node.getSerialNumber(), serviceInfo);
                return;
            }
            PayOrder payOrder = pair.first;
            ServicePrice servicePrice = pair.second;
            if (servicePrice.ableToAutoCharge) {
                AutoRenewConfirmActivity.start(context, node.getSerialNumber(), serviceInfo, payOrder, servicePrice);
            } else {
                PlanSelectActivity.start(context, node.getSerialNumber(), serviceInfo);
            }
        },
        throwable -> ExceptionUtils.handle(context, throwable, new ExHandlerConfig(false, false).withCallback((dialog, handled) -> PlanSelectActivity.start(context, node.getSerialNumber(), serviceInfo))));
    }

    /**
     * Looks for an earlier successful Stripe order of this service group and the current price of
     * that order's service type. The caller's onNext always gets a pair, possibly with both
     * members null.
     */
    public static Disposable jumpToActiveAutoRenew(BaseActivity context, PaymentManager paymentManager, NVLocalDeviceNode node, ServiceInfoV2 serviceInfo, io.reactivex.functions.Consumer<Pair<PayOrder, ServicePrice>> onNext, io.reactivex.functions.Consumer<Throwable> onError) {
        NVDialogFragment dialog = NVDialogFragment.newProgressDialog(context);
        return RxJavaUtils.subscribeOnIO(() -> {
            // Starts as a pair of nulls so a list with no matching order still emits a value
            // instead of an empty result.
            Pair<PayOrder, ServicePrice> result = new Pair<>(null, null);

            String webEndpoint = node.getWebEndpoint();
            String sn = node.getSerialNumber();
            long did = node.getDeviceID();
            List<PayOrder> payOrders = paymentManager.getOrderList(webEndpoint, sn, serviceInfo.type, false);
            // Use the first successful Stripe order together with the current price of its service type
            for (PayOrder payOrder: payOrders) {
                // The equals call on the literal tolerates a null payMethod, but
                // PAY_RESULT.valueOf throws on a null or unknown status string, and that exception
                // reaches onError.
                if ("STRIPE".equals(payOrder.payMethod) && PAY_RESULT.valueOf(payOrder.payStatus) == PAY_RESULT.TRADE_SUCCESS) {
                    List<SERVICE_TYPE> typeList = Collections.singletonList(SERVICE_TYPE.valueOf(payOrder.serviceType));
                    // Only the first returned price is used, so an empty price list throws
                    // IndexOutOfBoundsException into onError.
                    ServicePrice servicePrice = paymentManager.getServicePrice(webEndpoint, did, typeList).servicePrices.get(0);
                    result = new Pair<>(payOrder, servicePrice);
                    break;
                }
            }

            return result;
        },
        disposable -> dialog.show(context, "loading"),
        () -> DialogUtils.dismissDialog(context, dialog),
                onNext,
                onError
        );
    }

    /**
     * Charges the card of an earlier Stripe order for one unit of that order's service type, with
     * auto charge on, no discount, no coupons and an empty token. onFinally runs on both success
     * and failure before the activity closes or the error is shown.
     */
    public static Disposable activeAutoRenew(BaseActivity context, PaymentManager paymentManager, NVLocalDeviceNode node, PayOrder payOrder, ServicePrice servicePrice, Runnable onFinally) {
        NVDialogFragment dialog = NVDialogFragment.newProgressDialog(context);
        // Holds the amount computed on the IO thread: first the commit price in its own currency,
        // then the amount actually charged.
        AtomicInteger useCurrency = new AtomicInteger(0);
        return RxJavaUtils.subscribeOnIO(
                () -> {
                    int totalPayCurrency = servicePrice.getCommitPrice();
                    useCurrency.set(totalPayCurrency);

                    // Payment is made in USD; convert other currencies first
                    if (servicePrice.currency != CURRENCY.USD.getValue()) {
                        // Converts one unit of the commit price from the price's currency to USD
                        // and charges the returned total instead. Example: a commit price of 999
                        // in USD is sent unchanged, while any other currency replaces it with the
                        // converted totalAmount.
                        totalPayCurrency = paymentManager.getPriceToPay(node.webEndpoint, totalPayCurrency, 1, servicePrice.currency, CURRENCY.USD.getValue()).totalAmount;
                    }
                    useCurrency.set(totalPayCurrency);

                    // A new order ID is created on every call, so retrying this method submits a
                    // separate transaction.
                    String orderId = PayUtils.createOrderId(context);
                    NVLocalWebMakeTransactionV2Request request = new NVLocalWebMakeTransactionV2Request()
                            .setCardNumber(payOrder.cardNumber)
                            .setToken("")
                            .setAmount(totalPayCurrency)
                            .setServiceType(SERVICE_TYPE.valueOf(payOrder.serviceType).getValue())
                            .setDeviceID(node.getDeviceID())
                            .setCount(1)
                            .setOrderID(orderId)
                            .setCouponCodes(null)
                            .setAutoCharge(true)
                            .setUseDiscount(false);
                    // The payment call's return value is not used, so only a thrown exception
                    // sends the flow to the error handler.
                    paymentManager.stripePayV2(node.webEndpoint, request);
                    return true;
                },
                disposable -> dialog.show(context, "loading"),
                () -> DialogUtils.dismissDialog(context, dialog),
                result -> {
                    CURRENCY old = CURRENCY.CNY;
                    CURRENCY.valueOf(servicePrice.currency);
                    SERVICE_TYPE.valueOf(payOrder.serviceType);

                    // Runs the caller's cleanup first, then finishes the calling activity after a
                    // successful charge.
                    if (onFinally != null) onFinally.run();
                    context.finish();
                },
                error -> {
                    // Cleanup runs before the error is handled, matching the success path order.
                    if (onFinally != null) onFinally.run();
                    ExceptionUtils.handle(context, error);
                }
        );
    }

    @Deprecated
    public static void showPayCloudVideoDialog(Context context, NVLocalDeviceNode node, CloudServiceManager cloudServiceManager) {
        // Only owners get the offer to enable full recording; shared users see the refusal dialog,
        // which does not close the screen.
        if (node.isOwned()) {
            DialogButtonConfig cancel = new DialogButtonConfig();
            cancel.setTextId(R.string.EventsViewer_Dialog_EnableCloudService_Negative);

            DialogButtonConfig trial = new DialogButtonConfig();
            trial.setTextId(R.string.EventsViewer_Dialog_EnableCloudService_Positive);
            trial.setOnButtonClick((dialog, v, tag) -> {
                // The positive button does nothing unless the context is a BaseActivity, because
                // checkCloudService needs one for its dialog. It fetches full recording info,
                // shows errors through the exception handler, and otherwise routes by status.
                if (context instanceof BaseActivity) {
                    BaseActivity activity = (BaseActivity) context;
                    checkCloudService(activity, NVDialogFragment.newProgressDialog(context), node, cloudServiceManager, ECloudServiceGroup.FULL_RECORDING, (info, t) -> {
                        if (info == null) {
                            ExceptionUtils.handle(activity, t);
                        } else {
                            jumpToStartTrialOrPurchase(context, node, info);
                        }
                    });
                }
                // The click handler must return Unit because the dialog API expects a Kotlin
                // function.
                return Unit.INSTANCE;
            });

            NVDialogFragment.create(context, R.string.EventsViewer_Dialog_EnableFullCloudService_Title, R.string.EventsViewer_Dialog_EnableFullCloudService_Content)
                    .addButton(cancel)
                    .addButton(trial)
                    .show(context, "owner-subscribe-service");
        } else {
            showRefuseSharedSubscriptionDialog(context, false);
        }
    }

    /**
     * Tells a shared user that only the owner can subscribe; with callbackExit true, acknowledging
     * also finishes the activity. Non-BaseActivity contexts show nothing.
     */
    public static void showRefuseSharedSubscriptionDialog(Context context, boolean callbackExit) {
        if (context instanceof BaseActivity) {
            BaseActivity activity = (BaseActivity) context;
            DialogButtonConfig exit = new DialogButtonConfig();
            exit.setTextId(R.string.dialog_got_it);
            exit.setOnButtonClick((dialog, v, tag) -> {
                if (callbackExit) {
                    activity.finish();
                }
                return Unit.INSTANCE;
            });

            NVDialogFragment.create(activity, R.string.EventsViewer_Dialog_ShareUserCloudService_Title, R.string.EventsViewer_Dialog_ShareUserCloudService_Content)
                    .addButton(exit)
                    .show(activity, "shared-subscribe-service");
        }
    }

    /**
     * Delegates to WebViewUtils to show the web introduction for the plan type.
     */
    public static void showIntroduction(Context context, NVLocalDeviceNode node, PlanType type) {
        WebViewUtils.showPlanIntroduction(context, node, type);
    }

    /**
     * Callback for checkCloudService: exactly one argument is meant to be set, the info on success
     * or the throwable on failure.
     */
    public interface CloudServiceInfoChangedListener {
        void onCloudServiceInfoPrepared(ServiceInfoV2 info, Throwable t);
    }
}
