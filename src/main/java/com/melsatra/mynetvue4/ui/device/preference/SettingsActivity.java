/*
 * Shows the device settings hub: a grid menu whose entries depend on whether the device is owned
 * and what it supports, each opening a sub-screen for the same serial number. Entries are
 * identified by string keys, which the click listener compares to choose the target; General is
 * always present.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.RenvizaXSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceActivity;
import com.melsatra.mynetvue4.ui.web.WebViewUtils;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.view.CubeMenu;

import java.util.ArrayList;
import java.util.List;

public class SettingsActivity extends BaseDeviceSettingActivity {

    /**
     * Read from the launch extras written by start() when the base class builds the injection
     * component; every menu target is started with it.
     */
    private String serialNumber;

    /**
     * Keys only need to differ from each other; they tie each menu item to its branch in the click
     * listener.
     */
    private static final String KEY_SHARE = "share";
    private static final String KEY_MOTION = "motion";
    private static final String KEY_RENVIZA_X = "netvuex";
    private static final String KEY_CLOUD_SERVICE = "cloudService";
    private static final String KEY_GENERAL = "general";

    @Override
    protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
        serialNumber = parser.serialNum();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.setContentViewWithoutBinding(this, R.layout.activity_settings);
        CubeMenu menu = findViewById(R.id.cube_menu);
        List<CubeMenu.CubeMenuItem> items = new ArrayList<CubeMenu.CubeMenuItem>();
        // The node exists and is owned; this gates every entry except General.
        boolean ownedDevice = deviceNode != null && deviceNode.isOwned();
        if (ownedDevice) {
            items.add(new CubeMenu.CubeMenuItem(R.string.ShareDeviceSetting_Text_Title, R.drawable.settings_share_device, KEY_SHARE));
        }
        // Each capability entry also requires ownership; for example an owned node supporting
        // motion only yields Share, Motion and General, while an unowned or missing node yields
        // only General.
        if (ownedDevice && deviceNode.supportMotion()) {
            items.add(new CubeMenu.CubeMenuItem(R.string.MotionSetting_Text_Title, R.drawable.settings_motion_layers, KEY_MOTION));
        }
        if (ownedDevice && deviceNode.supportSmartGuard()) {
            items.add(new CubeMenu.CubeMenuItem(R.string.RenvizaXSetting_Text_Title, R.drawable.settings_renviza_x_layers, KEY_RENVIZA_X));
        }
        // Cloud service appears when any one of the three recording capabilities is supported.
        if (ownedDevice && (deviceNode.supportRingRecord() || deviceNode.supportFullRecord() || deviceNode.supportMotionVideo())) {
            items.add(new CubeMenu.CubeMenuItem(R.string.CloudServiceSetting_Text_Title, R.drawable.settings_cloud_service, KEY_CLOUD_SERVICE));
        }
        // Added unconditionally and last, so the menu is never empty and General is always the
        // final item.
        items.add(new CubeMenu.CubeMenuItem(R.string.GeneralSetting_Text_Title, R.drawable.settings_general, KEY_GENERAL));
        menu.setItems(items);
        menu.setOnItemClickListener(key -> {
            if (KEY_SHARE.equals(key)) {
                ShareDeviceActivity.start(SettingsActivity.this, serialNumber);
            } else if (KEY_MOTION.equals(key)) {
                MotionSetActivity.start(SettingsActivity.this, serialNumber);
            } else if (KEY_RENVIZA_X.equals(key)) {
                RenvizaXSettingActivity.start(SettingsActivity.this, serialNumber);
            } else if (KEY_CLOUD_SERVICE.equals(key)) {
                // When the service plan setting is enabled, cloud service opens in a web view;
                // otherwise the in-app service list is used.
                if (PreferencesUtils.isServicePlanEnabled(SettingsActivity.this)) {
                    WebViewUtils.showRenvizaProtect(SettingsActivity.this, serialNumber);
                } else {
                    ServiceListActivity.start(SettingsActivity.this, serialNumber);
                }
            } else if (KEY_GENERAL.equals(key)) {
                GeneralSettingActivity.start(SettingsActivity.this, serialNumber);
            }
        });
    }

    /**
     * Takes a View so it can serve as a click handler; it only finishes the activity.
     */
    public void onBackClick(View view) {
        finish();
    }

    /**
     * Puts the serial number into the intent that onDeviceSettingComponentBuilt reads back with
     * parser.serialNum().
     */
    public static void start(Context context, String serialNumber) {
        new IntentBuilder(context, SettingsActivity.class)
                .serialNum(serialNumber)
                .start(context);
    }
}
