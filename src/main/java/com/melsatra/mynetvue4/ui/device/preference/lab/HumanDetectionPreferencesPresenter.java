/*
 * Drives the human detection preference screen. Switch changes become preference updates sent
 * through the base template, and the result applies or reverts them in the model. The device's
 * push notification setting is loaded and saved on the I/O thread for the only-human toggle. The
 * model changes before each send, and a failed send of either kind puts it back to the last known
 * value. It also handles the feedback mail link, the learn-more page and the back button.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.packet.preference.HumanDetectionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.request.UpdateDevicePNSSettingsRequest;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.router.RouterUtils;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HumanDetectionPreferencesPresenter extends PreferencePresenterTpl<HumanDetectionPreference> {

    private static final Logger LOG = LoggerFactory.getLogger(HumanDetectionPreferencesPresenter.class.getSimpleName());

    /**
     * At most one fetch and one save task of each kind are kept. Each new call unsubscribes the
     * previous task of its kind before starting.
     */
    private Disposable taskFetchPNS;
    private Disposable taskSetPNS;
    private final DeviceManager deviceManager;

    public HumanDetectionPreferencesPresenter(HumanDetectionPreferencesActivity context, HumanDetectionPreferencesModel model,
                                              AccountManager accountManager, DeviceManager deviceManager) {
        super(context, model, accountManager);
        this.deviceManager = deviceManager;
    }

    @Override
    protected HumanDetectionPreferencesModel getModel() {
        return (HumanDetectionPreferencesModel) super.getModel();
    }

    @Override
    protected HumanDetectionPreference getNewPreference(HumanDetectionPreference old) throws NVAPIException, CloneNotSupportedException {
        // Builds a fresh preference from the switch state alone; nothing is copied from the old
        // preference passed in.
        HumanDetectionPreference preference = new HumanDetectionPreference();
        preference.enabled = getModel().humanDetectionEnabled.get();
        return preference;
    }

    public void onBackPressed() {
        PreferenceActivityTpl<HumanDetectionPreference> context = getContext();
        // Acts only for the concrete activity type. A null context or another template activity
        // leaves the press unhandled.
        if(!(context instanceof HumanDetectionPreferencesActivity)) {
            return;
        }
        ((HumanDetectionPreferencesActivity)context).onBackPressedSupport();
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, HumanDetectionPreference preference) {
        HumanDetectionPreferencesModel model = getModel();
        // On failure a newly constructed preference with its default values is stored instead, so
        // the switch shows those defaults.
        if(result == ENvPreferenceServiceResult.FAILED) {
            preference = new HumanDetectionPreference();
        }
        model.setPreference(preference);

        LOG.debug("result:{}, enabled:{}", result, preference.enabled);
        // Using the committing overload also writes the received value into the device node.
        model.setHumanDetectionEnabled(preference.enabled);
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, HumanDetectionPreference newPreference) {
        HumanDetectionPreferencesModel model = getModel();
        // On success the sent value is committed to the device node and stored as the preference.
        // Otherwise the switch reverts to the last stored preference, also committing that value.
        // Example: stored false, user turns it on, send fails, switch goes back to false.
        if(result == ENvPreferenceServiceResult.SUCCESS) {
            model.setHumanDetectionEnabled(newPreference.enabled);
            model.setPreference(newPreference);
        } else {
            model.setHumanDetectionEnabled(model.getPreference().enabled);
        }

        LOG.debug("result:{}, enabled:{}", result, model.humanDetectionEnabled.get());
    }

    public void feedback() {
        Context context = getContext();
        if(context == null) {
            return;
        }
        // The address comes from a string resource. An empty one, like a missing context, makes
        // the click do nothing, and the model uses the same test to hide the item.
        String email = context.getString(R.string.email_lab_features_feedback);
        if(TextUtils.isEmpty(email)) {
            return;
        }
        IntentBuilder.mailTo(context, email, R.string.HumanDetection_Text_Feedback);
    }

    void learnMore(Context context) {
        HumanDetectionPreferencesModel model = getModel();
        String url = NVAppConfig.getHumanDetectionUrl();
        LOG.debug("learn more: {}, url:{}", model.supportLearnMore, url);
        // The URL is read again here, but whether it opens depends on the flag set when the model
        // was built.
        if(model.supportLearnMore) {
            RouterUtils.openURLWithWebView(url);
        }
    }

    void setHumanDetectionEnabled(boolean enabled) {
        HumanDetectionPreferencesModel model = getModel();
        LOG.debug("humanDetectionEnabled:{}->{}", model.humanDetectionEnabled.get(), enabled);
        // A call with the value already shown sends nothing. Otherwise the switch changes without
        // touching the device node and is sent through setPreference, and onPreferenceSent later
        // commits or reverts it.
        if(enabled != model.humanDetectionEnabled.get()) {
            model.setHumanDetectionEnabled(enabled, false);
            setPreference(false);
        }
    }

    void fetchPnsSetting() {
        NVLocalDeviceNode device = getModel().getDevice();
        RxJavaUtils.unsubscribe(taskFetchPNS);
        // The device id and endpoint are read inside the I/O task from the device captured at call
        // time. The result goes to onNotificationSettingReceived. An error is only logged, leaving
        // the stored setting as it was.
        taskFetchPNS = RxJavaUtils.subscribeOnIO(
        () -> deviceManager.getPNSSetting(device.deviceID, device.webEndpoint),
        this::onNotificationSettingReceived,
        t -> LOG.error("get pns setting failed. {}", Throwables.getStackTraceAsString(t))
        );
    }

    void onNotificationSettingReceived(NVLocalDevicePNSSetting pnsSetting) {
        HumanDetectionPreferencesModel model = getModel();
        model.setPnsSetting(pnsSetting);
        if(pnsSetting != null) {
            // The toggle reads as on only when motion events and only-human are both set; for
            // example, motionEvent false with onlyHumanOn true shows off. A null setting is still
            // stored, which stops saveOnlyHumanNotification from sending.
            model.onlyHumanNotificationOn.set(pnsSetting.motionEvent && pnsSetting.onlyHumanOn);
        }
    }

    void saveOnlyHumanNotification(boolean onlyHumanOn) {
        HumanDetectionPreferencesModel model = getModel();
        NVLocalDevicePNSSetting pnsSetting = model.getPnsSetting();
        NVLocalDeviceNode device = model.getDevice();
        LOG.debug("fetched:{}, state changed:{}->{}", pnsSetting != null, model.onlyHumanNotificationOn.get(), onlyHumanOn);
        // Requires a fetched setting and a real change. The toggle is set at once, before the
        // request runs.
        if(pnsSetting != null && model.onlyHumanNotificationOn.get() != onlyHumanOn) {
            model.onlyHumanNotificationOn.set(onlyHumanOn);
            NVDialogFragment dialog = NVDialogFragment.newProgressDialog(getContext(), false);
            RxJavaUtils.unsubscribe(taskSetPNS);
            // The progress dialog is shown when the task is subscribed and dismissed when it ends,
            // whether it succeeded or failed.
            taskSetPNS = RxJavaUtils.subscribeOnIO(
            () -> {
                // The request copies the other fields from the fetched setting and always turns
                // motion events on, since the toggle only reads as on when motion events are on.
                NVLocalDevicePNSSetting setting = new NVLocalDevicePNSSetting()
                        .withMobileOn(pnsSetting.mobileOn)
                        .withBellEvent(pnsSetting.bellEvent)
                        .withMotionEvent(true)
                        .withOnlyHumanOn(onlyHumanOn)
                        .withMotionCall(pnsSetting.motionCall)
                        .withMotionCallPeriod(pnsSetting.motionCallPeriod);
                deviceManager.setPNSSetting(new UpdateDevicePNSSettingsRequest(setting, device));
                return true;
            },
            d -> dialog.show(getContext(), "set-pns-loading"),
            () -> DialogUtils.dismissDialog(getContext(), dialog),
            result -> {
                // After a successful save the cached setting matches what was sent, so a later
                // save copies these values and a later failure reverts to them.
                pnsSetting.motionEvent = true;
                pnsSetting.onlyHumanOn = onlyHumanOn;
            },
            t -> {
                // On failure the toggle goes back to the cached onlyHumanOn value, which this
                // failed save left unchanged.
                model.onlyHumanNotificationOn.set(pnsSetting.onlyHumanOn);
                LOG.error("set motion pns setting failed. {}", t.getMessage());
            }
            );
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Always false for this screen; each switch change is sent as it happens rather than held
        // until leaving.
        return false;
    }
}
