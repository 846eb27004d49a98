/*
 * Lets the user pick motion-detection zones on a grid of cells drawn over the device's last
 * screenshot. `onCreate` builds the grid. Once the presenter has set the preference on the model,
 * `initZoneData` fills the cells and background. The save button asks the presenter to send a
 * preference built from `getCurrZoneList`. `onConfigurationChanged` resizes the panel, preview and
 * grid to the shorter screen side and switches system UI for landscape.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melsatra.android.view.SensorScreenOrientationController;
import com.melsatra.android.view.ViewUtils;
import com.melsatra.android.view.fitratio.FitRatioBase;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionZoneBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.NVUtils;

import java.util.Set;

public class MotionZone2Activity extends PreferenceActivityTpl<NvCameraMotion2Preference> {

    /**
     * Passed to the orientation controller as its status-bar flag on every configuration change.
     */
    private static final boolean WITH_STATUS_BAR = false;
    /**
     * Together with `GRID_VERTICAL` this sets the grid shape: 3 times 4 gives 12 cells in all.
     */
    private static final int GRID_HORIZONTAL = 3;
    private static final int GRID_VERTICAL = 4;

    private MotionZoneAdapter mAdapter;
    private MotionZoneBinding mBinding;
    private SensorScreenOrientationController orientationController;

    @Override
    protected void onDeviceSettingComponentBuilt(@NonNull DeviceSettingComponent deviceSettingComponent, @NonNull final ExtrasParser parser)
            throws Exception {
        deviceSettingComponent.inject(this);
    }

    @Override
    protected MotionZone2Model newModel(@NonNull final ExtrasParser parser, @NonNull final NVLocalDeviceNode deviceNode) {
        return new MotionZone2Model(deviceNode);
    }

    @Override
    protected MotionZone2Presenter newPresenter(@NonNull final ExtrasParser parser,
                                                @NonNull final PreferenceModelTpl<NvCameraMotion2Preference> model,
                                                @NonNull final AccountManager accountManager) {
        return new MotionZone2Presenter(this, (MotionZone2Model)getModel(), accountManager);
    }

    @Override
    protected void onCreate(@NonNull ExtrasParser parser) {
        // The controller is created with a main-looper handler. It stays null until `onCreate`,
        // which is why `onConfigurationChanged` checks it first.
        orientationController = new SensorScreenOrientationController(new Handler(Looper.getMainLooper()));

        mBinding = ActivityUtils.bindContentView(this, R.layout.motion_zone_activity);
        // The adapter gets 3 and a total of 12 cells, while the layout manager below uses 4 spans
        // per row, so the 12 cells fill 3 rows of 4.
        mAdapter = new MotionZoneAdapter(MotionZone2Activity.GRID_HORIZONTAL, MotionZone2Activity.GRID_HORIZONTAL * MotionZone2Activity.GRID_VERTICAL);
        GridLayoutManager manager = new GridLayoutManager(this, MotionZone2Activity.GRID_VERTICAL);
        mBinding.zoneGridList.setAdapter(mAdapter);
        mBinding.zoneGridList.setLayoutManager(manager);
    }

    public void initZoneData() {
        // Work is posted to the UI thread so this can be called from any thread. The model's
        // preference must already be set, because its zones are read here.
        runOnUiThread(()->{
            mAdapter.update(getModel().getPreference().zones);
            NVUtils.setDeviceLastScreenshotAsBackground(mBinding.previewImage, deviceNode.getSerialNumber());
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (orientationController != null) {
            orientationController.onConfigurationChanged(this, newConfig, MotionZone2Activity.WITH_STATUS_BAR);
            final boolean isLandscape = orientationController.isLandscape();
            final int statusBarHeight = ViewUtils.getStatusBarHeight(this);
            final int rootWidth = mBinding.root.getWidth();
            final int rootHeight = mBinding.root.getHeight();
            // Worked sizes: a portrait root of 1080x1920 gives min 1080, fitted by width. A
            // landscape root of 1920x1080 with a 150 title bar gives 930, fitted by height,
            // leaving room for the title.
            final int min = Math.min(rootWidth, rootHeight);
            final int titleBarHeight = mBinding.titleBar.getHeight();
            LOG.debug("landscape:{}, root:{}x{}, statusBar:{}, title:{}", isLandscape, rootWidth, rootHeight, statusBarHeight, titleBarHeight);
            int size = min;
            if (isLandscape) {
                size = min - titleBarHeight;
            }
            mBinding.panel.setRatioBase(isLandscape ? FitRatioBase.HEIGHT : FitRatioBase.WIDTH, size);
            mBinding.previewImage.setRatioBase(isLandscape ? FitRatioBase.HEIGHT : FitRatioBase.WIDTH, size);
            mBinding.zoneGridList.setRatioBase(isLandscape ? FitRatioBase.HEIGHT : FitRatioBase.WIDTH, size);


            try {
                // The cells are refreshed after the resize; a failure is only logged so the rest
                // of the layout change still runs.
                mAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
            }

            // Landscape hides the description and the system UI to give the preview the most room;
            // portrait brings both back.
            mBinding.descriptionContainer.setVisibility(isLandscape ? View.GONE : View.VISIBLE);

            if (isLandscape) {
                ViewUtils.hideSystemUi(this);
            } else {
                ViewUtils.showSystemUi(this);
            }
        }
        // The superclass is called after this class has laid out its own views.
        super.onConfigurationChanged(newConfig);
    }

    public Set<Integer> getCurrZoneList() {
        // The presenter uses this set both to build the saved preference and to check for unsaved
        // changes.
        return mAdapter.getEnabledList();
    }

    public void onBackClick(View v) {
        finish();
    }

    public void onSave(View v) {
        ((MotionZone2Presenter) getPresenter()).setPreference(true);
    }

    public static void start(@NonNull final Context ctx, @NonNull final String serialNumber) {
        // Only the serial number is passed; the zone screen needs no timer index.
        new IntentBuilder(ctx, MotionZone2Activity.class).serialNum(serialNumber).start(ctx);
    }
}
