/*
 * Shows the details of one motion alarm for a single device, reached either by alarm ID or from a
 * tapped notification. The alarm ID is resolved from the launch extras first, then onCreate uses
 * the inherited deviceNode to decide between a missing-data dialog and building the binding and
 * the presenter. The activity owns the model and the presenter, and it releases the presenter on
 * destroy. The two static start methods check their inputs and login state before launching.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.databinding.ActivityHistoryMotionDetailBinding;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.notification.NvNotification;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.home.renviza.OwnDeviceEventCountUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionDetailActivity extends BaseHistoryActivity {
    private ActivityHistoryMotionDetailBinding binding;
    private MotionDetailPresenter              presenter;
    /**
     * Created with the activity so it exists before binding; initBinding hands this same instance
     * to both the layout and the presenter.
     */
    private final MotionDetailModel            model = new MotionDetailModel();
    private NvNotification notification;
    /**
     * Set in onInstanceStateReadable, passed to the presenter and written back in
     * onSaveInstanceState.
     */
    private String alarmId;
    @Inject
    NVUserCredential userCredential;

    @Override
    public void onInstanceStateReadable(final ExtrasParser extrasParser) throws Exception {
        super.onInstanceStateReadable(extrasParser);

        // A notification extra wins over a plain alarmID extra. The alarm ID is then taken from
        // the notification's message, which the notification-based start method checks for null
        // before launching.
        notification = extrasParser.notification();
        if (null == notification) {
            alarmId = extrasParser.alarmID();
        } else {
            alarmId = notification.getMessage().getAlarmID();
        }
    }

    @Override
    protected void onHistoryComponentBuilt(final HistoryComponent component, final ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The motion event count for the device is reduced only when the screen was opened from a
        // notification; opening by alarm ID leaves the count unchanged.
        if (null != notification) {
            OwnDeviceEventCountUtils.reduceMotionCount(this, notification.getMessage().getDeviceID());
        }

        // deviceNode comes from the base class. When it is null, no binding or presenter is
        // created, so presenter stays null, which is why onDestroy checks it.
        if (null == deviceNode) {
            DialogUtils.showMissNecessaryDataDialog(this);
        } else {
            initBinding();
        }
    }

    @Override
    protected void onSaveInstanceState(final InstanceStateSaver saver) {
        super.onSaveInstanceState(saver);
        // Only the alarm ID is saved here; the notification itself is not written.
        saver.alarmID(alarmId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when onCreate took the missing-data branch.
        if (null != presenter) {
            presenter.release();
        }
    }

    private void initBinding() {
        binding = ActivityUtils.bindContentView(this, R.layout.activity_history_motion_detail);
        binding.setModel(model);
        // The manager accessor is called twice, once for the AWS client and once for the cloud
        // service, and both go to the presenter together with the device, the alarm ID and the
        // injected credential.
        presenter = new MotionDetailPresenter(this, binding, model,
                NvManagers.checkIfUpdate(this).aws(),
                NvManagers.checkIfUpdate(this).cloud(),
                deviceNode, alarmId, userCredential);

        // The watermark flag is stored per device and defaults to true when no value has been
        // saved.
        final boolean waterMarkEnabled = PreferencesUtils.isWaterMarkEnabled(this, deviceNode, true);
        model.showWatermark.set(waterMarkEnabled);
    }

    /**
     * Opens the detail screen for a known alarm ID. A null context or node, or a logged-out
     * session, only logs a warning and returns without starting anything.
     */
    public static void start(final Context context, final NVLocalDeviceNode node, final String alarmId) {
        Logger LOG = LoggerFactory.getLogger(MotionDetailActivity.class.getSimpleName());
        if (null == context || null == node) {
            LOG.warn("ignore: context={}, device={}", StringUtils.check(context), StringUtils.check(node));
            return;
        }
        if (!NVApplication.get(context).hasLoggedIn()) {
            LOG.warn("ignored: already logged out, device={}, alarmId={}", node.getSerialNumber(), alarmId);
            return;
        }

        // Only the device's serial number and the alarm ID go into the intent; the node object
        // itself is not passed.
        new IntentBuilder(context, MotionDetailActivity.class)
                .serialNum(node.getSerialNumber())
                .alarmID(alarmId)
                .newTask()
                .clearTop()
                .start(context);
    }

    /**
     * The notification variant also rejects a notification with a null message, because
     * onInstanceStateReadable and onCreate both dereference getMessage().
     */
    public static void start(final Context context, final NVLocalDeviceNode node, final NvNotification notification) {
        Logger LOG = LoggerFactory.getLogger(MotionDetailActivity.class.getSimpleName());
        if (null == context || null == node || null == notification || null == notification.getMessage()) {
            LOG.warn("ignore: context={}, device={}, notification={}", StringUtils.check(context), StringUtils.check(node), StringUtils.check(notification));
            return;
        }
        if (!NVApplication.get(context).hasLoggedIn()) {
            LOG.warn("ignored: already logged out, device={}, notification={}", node.getSerialNumber(), notification);
            return;
        }

        new IntentBuilder(context, MotionDetailActivity.class)
                .serialNum(node.getSerialNumber())
                .notification(notification)
                .newTask()
                .clearTop()
                .start(context);
    }

    /**
     *-------------------------------------- View Click Handlers --------------------------------------
     */
    public void onBackClick(View v) {
        finish();
    }
}
