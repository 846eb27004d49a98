/*
 * Reads the request that a home launcher puts in the intent and turns it into one action: a
 * welcome dialog, a pending list refresh, a missed-call dialog, removal of a deleted device, or
 * the cloud-service upgrade check. A fresh screen gets its request through onCreate, and a running
 * one gets it through onNewIntent. onResume then carries out a pending refresh and restarts the
 * discovery and coupon checks. Subclasses build the views and supply the device actions through
 * the abstract methods, which handleRequest and onResume call.
 */
package com.melsatra.mynetvue4.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.update.ClientUpdateHelper;
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper;
import com.melsatra.mynetvue4.ui.utils.NvUIDebugServiceHelper;
import com.melsatra.mynetvue4.utils.CloudServiceUpgradePromptUtils;
import com.melsatra.mynetvue4.utils.CouponUtils;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.Unit;

/**
 * The home screen: the device list and its tabs live in the subclasses; this base reads the
 * request each launcher puts in the intent (first sign-in, list refresh, missed ring call, deleted
 * device, cloud-service upgrade prompt) and checks coupons and discovery news on every resume.
 */
public abstract class HomeActivityBase extends BaseUserActivity {
    /**
     * Values of the mode extra. handleRequest treats MODE_NORMAL, MODE_CHECK_CLOUD_SERVICE_UPGRADE
     * and any unknown value alike.
     */
    private static final int MODE_NORMAL = 0;
    private static final int MODE_FIRST_SIGN_IN = 1;
    private static final int MODE_LIST_REFRESH = 2;
    private static final int MODE_MISS_RING_CALL = 3;
    private static final int MODE_NODE_DELETED = 4;
    private static final int MODE_CHECK_CLOUD_SERVICE_UPGRADE = 5;

    @Inject
    NVUserCredential credential;

    private NvUIDebugServiceHelper dbgServiceHelper;
    private NvDiscoveryHelper discoveryHelper;
    /**
     * Both subscriptions are disposed in onDestroy. The coupon one is also replaced on each
     * resume.
     */
    private Disposable taskCheckCoupon;
    private Disposable taskCheckClientVersion;
    /**
     * Set by a list-refresh request and cleared by needRefreshDeviceList, so one request refreshes
     * the list once.
     */
    private boolean refreshRequested = false;

    /**
     * Counts taps on the hidden entry and opens the floating debug menu after enough of them.
     */
    private final View.OnClickListener backDoorEntryListener = v -> {
        if (dbgServiceHelper != null) {
            dbgServiceHelper.count(v);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before onCreateImpl so that the hidden entry listener, which a subclass may wire
        // while it builds its views, finds a helper.
        dbgServiceHelper = new NvUIDebugServiceHelper(this);
        // Requests are handled only after this call, so deleteDevice and the dialogs find the
        // subclass's views already built.
        onCreateImpl(savedInstanceState);
        taskCheckClientVersion = ClientUpdateHelper.checkNewClientVersion(this);
        // A recreated screen has already handled the request that started it.
        if (savedInstanceState == null) {
            handleRequest(getIntent());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the request just received.
        setIntent(intent);
        handleRequest(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (dbgServiceHelper != null) {
            dbgServiceHelper.resumeLoading(this);
        }
        // The previous discovery check is released before a new one starts, so only one helper is
        // live at a time.
        if (discoveryHelper != null) {
            discoveryHelper.release();
        }
        discoveryHelper = NvDiscoveryHelper.Companion.check(this, getDiscoveryDataObserver());

        // Disposes the previous coupon check so that repeated resumes never leave two checks
        // running.
        RxJavaUtils.unsubscribe(taskCheckCoupon);
        taskCheckCoupon = CouponUtils.INSTANCE.check(this, hasExpiringCoupon -> {
            updateCouponExpirationTip(hasExpiringCoupon);
            return Unit.INSTANCE;
        });
        CouponUtils.INSTANCE.checkIfDisplayWindow(this, null);

        // A list-refresh request sets the flag in onCreate or onNewIntent, before this resume, so
        // the refresh happens here and only once. For example, startWithListRefresh on a running
        // home screen leads to onNewIntent, then onResume, then refreshDeviceList.
        if (needRefreshDeviceList()) {
            refreshDeviceList();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The debug helper is released while the screen is paused and resumed again in onResume.
        if (dbgServiceHelper != null) {
            dbgServiceHelper.release(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (dbgServiceHelper != null) {
            // The debug helper sees every result, with its request and result codes.
            dbgServiceHelper.checkPermissionResult(this, requestCode, resultCode);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The background tasks and the discovery helper end with the screen.
        RxJavaUtils.unsubscribe(taskCheckCoupon);
        RxJavaUtils.unsubscribe(taskCheckClientVersion);
        if (discoveryHelper != null) {
            discoveryHelper.release();
        }
    }

    private void handleRequest(Intent intent) {
        // A null intent is ignored.
        if (intent == null) {
            return;
        }
        ExtrasParser parser = new ExtrasParser(null, intent);
        int mode = parser.mode();
        LOG.info("home request: mode={}", mode);
        // Any mode without its own case, including MODE_NORMAL, ends in the upgrade check.
        switch (mode) {
            case MODE_FIRST_SIGN_IN:
                HomeActivityDialogUtils.INSTANCE.showAddDeviceToStartUsingDialog(this);
                break;
            case MODE_LIST_REFRESH:
                refreshRequested = true;
                break;
            case MODE_MISS_RING_CALL:
                LOG.info("missed ring call: did={}, endpoint={}", parser.deviceId(), parser.endpoint());
                onShowMissRingCallDialog(parser.deviceId());
                break;
            case MODE_NODE_DELETED:
                // The node is still held by the node manager; the list removes it from there too.
                NVLocalDeviceNode node = getNodeManager().getNode(parser.serialNum());
                // A node that the manager no longer holds is only logged.
                if (node != null) {
                    deleteDevice(node);
                } else {
                    LOG.warn("deleted node not found: {}", parser.serialNum());
                }
                break;
            case MODE_CHECK_CLOUD_SERVICE_UPGRADE:
            case MODE_NORMAL:
            default:
                checkCloudServiceUpgradePrompt();
                break;
        }
        // A request is handled once; a later onNewIntent brings its own.
        intent.removeExtra("extra_any_mode");
    }

    /**
     * Offers the upgrade of a former cloud-service plan while the configured deadline is ahead.
     */
    private void checkCloudServiceUpgradePrompt() {
        CloudServiceUpgradePromptUtils.INSTANCE.checkIfDisplay(this);
    }

    /**
     * True once after a list-refresh request.
     */
    protected boolean needRefreshDeviceList() {
        // Reads and clears the flag in one step, so a second call without a new request returns
        // false.
        boolean value = refreshRequested;
        refreshRequested = false;
        return value;
    }

    public View.OnClickListener getBackDoorEntryListener() {
        return backDoorEntryListener;
    }

    protected abstract void onCreateImpl(Bundle savedInstanceState);

    public abstract DeviceNodeManager getNodeManager();

    public abstract NvDiscoveryHelper.DiscoveryDataObserver getDiscoveryDataObserver();

    public abstract void refreshDeviceList();

    public abstract void deleteDevice(NVLocalDeviceNode device);

    public abstract void updateCouponExpirationTip(boolean hasExpiringCoupon);

    protected abstract void onShowMissRingCallDialog(long deviceId);

    /**
     * Every launcher goes through here, so each request targets HomeActivity with the builder's
     * clearTop and singleTop settings. That is why a running home screen can receive it through
     * onNewIntent.
     */
    private static IntentBuilder home(Context context, int mode) {
        return new IntentBuilder(context, HomeActivity.class)
                .mode(mode)
                .clearTop()
                .singleTop();
    }

    public static void start(Context context) {
        home(context, MODE_NORMAL).start(context);
    }

    public static void startForFirstSignIn(Activity activity) {
        home(activity, MODE_FIRST_SIGN_IN).start(activity);
    }

    public static void startWithListRefresh(Context context) {
        startWithListRefresh(context, false);
    }

    /**
     * newTask is handed to the builder's start. The one-argument form passes false.
     */
    public static void startWithListRefresh(Context context, boolean newTask) {
        home(context, MODE_LIST_REFRESH).start(context, newTask);
    }

    public static void startWithMissRingCallTips(Context context, long deviceId, String endpoint) {
        home(context, MODE_MISS_RING_CALL)
                .deviceId(deviceId)
                .endpoint(endpoint)
                .start(context);
    }

    public static void startWithNodeDeleted(Context context, NVLocalDeviceNode node) {
        // Only the serial number travels in the intent. handleRequest looks the node up again
        // through getNodeManager.
        home(context, MODE_NODE_DELETED)
                .serialNum(node.serialNumber)
                .start(context);
    }

    public static void startToCheckCloudServiceUpgradePrompt(Context context, boolean newTask) {
        home(context, MODE_CHECK_CLOUD_SERVICE_UPGRADE).start(context, newTask);
    }
}
