/*
 * Screen that shows one history event's video. onCreate shows a missing-data dialog when there is
 * no device node, and otherwise binds the layout and chooses a presenter by event type: motion
 * video, V4 doorbell, or any other doorbell. The presenter's task is cancelled in onDestroy. The
 * debug panel follows the app UI debug preference, which is read again on every resume.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Toast;

import com.melsatra.android.router.Router;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding;
import com.melsatra.mynetvue4.di.base.BaseHistoryDetailActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.DoorBellDesc;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import javax.inject.Inject;

public class VideoDetailActivity extends BaseHistoryDetailActivity {
    /**
     * Filled by component.inject in onHistoryComponentBuilt and passed to whichever presenter is
     * built.
     */
    @Inject
    NVUserCredential userCredential;

    private VideoDetailPresenter presenter;
    private VideoDetailModel model;

    @Override
    protected void onHistoryComponentBuilt(HistoryComponent component, ExtrasParser parser) {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device node neither the model nor the presenter is created, which is why
        // onResume and onDestroy check them for null.
        if (this.deviceNode == null) {
            DialogUtils.showMissNecessaryDataDialog(this);
        } else {
            initBinding();
        }
    }

    private void initBinding() {
        final ActivityHistoryRingDetailBinding binding = ActivityUtils.bindContentView(this, R.layout.activity_history_ring_detail);
        this.model = new VideoDetailModel();
        this.model.debugInfoVisible.set(PreferencesUtils.isAppUIDebugEnabled(this));
        binding.setModel(this.model);

        final CloudServiceManager cloudServiceManager = NvManagers.checkIfUpdate(this).cloud();
        // Motion video events get their own presenter with the settings image kept. Every other
        // event hides it and gets a V4 or non-V4 ring presenter by event type, and both ring
        // presenters share the same binding and model.
        if (this.historyItem.getEventType() == NVDeviceEventTypeV2.MOTION_VIDEO) {
            this.presenter = new MotionVideoDetailPresenter(this, binding, this.model, this.deviceNode, cloudServiceManager,
                    this.historyItem, this.userCredential, NvManagers.checkIfUpdate(this).aws());
        } else {
            binding.titleBar.setRightImageVisible(false);
            if (this.historyItem.getEventType().isDoorBellV4()) {
                this.presenter = new RingDetailPresenterV4(this, binding, this.model, this.deviceNode, cloudServiceManager,
                        this.historyItem, this.userCredential, NvManagers.checkIfUpdate(this).aws());
            } else {
                this.presenter = new RingDetailPresenter(this, binding, this.model, this.deviceNode, cloudServiceManager,
                        this.historyItem, this.userCredential);
            }
        }

        DoorBellDesc doorBellDesc = this.historyItem.getDoorBell();
        // An event counts as answered only when it has a doorbell description that reports it
        // answered, and the title depends on this flag.
        boolean isAnswered = doorBellDesc != null && doorBellDesc.isAnswered();
        final int title = getEventTitle(this.historyItem.getEventType(), isAnswered);
        binding.titleBar.setTitleText(title);

        // The watermark preference for this device defaults to true when unset.
        final boolean isWatermarkPreConfigured = PreferencesUtils.isWaterMarkEnabled(this, this.deviceNode, true);
        this.model.showWatermark.set(isWatermarkPreConfigured);

        binding.debugText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Long press copies the debug text only while UI debug is enabled. It always returns true,
        // so the press is consumed either way.
        binding.debugText.setOnLongClickListener(v -> {
            if (PreferencesUtils.isAppUIDebugEnabled(this)) {
                AndroidUtils.copyToClipboard(this, "debugInfo", this.model.debugInfo.get());
                Toast.makeText(this, R.string.Common_Dialog_Text_Copied, Toast.LENGTH_LONG).show();
            }
            return true;
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.presenter != null) {
            // Stops any download and conversion still running, so their callbacks do not reach a
            // destroyed screen.
            this.presenter.cancelTask();
        }
    }

    public void onBackClick(View view) {
        finish();
    }

    public void onShowSettings(View view) {
        Router.with("/history/motion_video_settings").navigation();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.model != null) {
            // The debug preference is read again because it may change while this screen is not in
            // front.
            this.model.debugInfoVisible.set(PreferencesUtils.isAppUIDebugEnabled(this));
        }
        // Portrait orientation is requested on every resume.
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Builds the launch intent carrying the device serial number and the event. start() launches
     * it directly.
     */
    public static IntentBuilder prepareStart(Context context, String serialNum, HistoryItem item) {
        return new IntentBuilder(context, VideoDetailActivity.class)
                .serialNum(serialNum)
                .historyItem(item);
    }

    public static void start(Context context, String serialNum, HistoryItem item) {
        prepareStart(context, serialNum, item).start(context);
    }
}
