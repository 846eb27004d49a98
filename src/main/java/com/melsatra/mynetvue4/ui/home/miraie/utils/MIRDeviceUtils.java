/*
 * Maps a local device node to the status text, colour and icon shown in the device list. Text and
 * colour resolve in the same order: an upgrade in progress first, then sleep, then (for text only)
 * the switch state of a plug or bulb, then online or offline. An upgrade state of UNKNOWN,
 * UPGRADE_FAILED or NO_UPDATE counts as no upgrade, and any other non-null state counts as
 * upgrading. The icon asks device.isUpgrading() instead, and it checks offline before sleep.
 */
package com.melsatra.mynetvue4.ui.home.miraie.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVDeviceFirmwareUpgradeState;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MIRDeviceUtils {
    static final private Logger LOG = LoggerFactory.getLogger(MIRDeviceUtils.class.getSimpleName());

    private MIRDeviceUtils() {
    }

    /**
     * An upgrade in progress makes the device count as not offline. Otherwise the device is
     * offline only when it is neither sleeping nor online, so a sleeping device that is not online
     * returns false.
     */
    public static boolean isOffline(NVLocalDeviceNode device) {
        NVDeviceFirmwareUpgradeState state = device.getUpgradeState();
        if (state != null) {
            switch (state) {
                case UNKNOWN:
                case UPGRADE_FAILED:
                case NO_UPDATE:
                    // ingore!
                    break;
                default:
                    // updating
                    return false;
            }
        }
        return !device.isSleepOn() && !device.isOnline();
    }

    /**
     * Null arguments are logged and give "---".
     */
    public static String getDeviceState(Context context, NVLocalDeviceNode device) {
        if (context == null || device == null) {
            LOG.warn("invalid args: ctx:{}, device:{}", context, device);
            return "---";
        }
        NVDeviceFirmwareUpgradeState state = device.getUpgradeState();
        if (state != null) {
            switch (state) {
                case UNKNOWN:
                case UPGRADE_FAILED:
                case NO_UPDATE:
                    // ingore!
                    break;
                default:
                    // updating
                    if (PreferencesUtils.isAppUIDebugEnabled(context)) {
                        switch (state) {
                            case DOWNLOADING:
                                return context.getString(R.string.DeviceUpgrade_Text_Downloading);
                            case UPGRADING:
                                return context.getString(R.string.DeviceUpgrade_Text_Upgrading);
                            case UPGRADE_REBOOT:
                            case RESTARTING_1:
                            case RESTARTING_2:
                                return context.getString(R.string.DeviceUpgrade_Text_Restarting);
                            case CHECKING:
                                return context.getString(R.string.DeviceUpgrade_Text_Checking);
                            default:

                        }
                    }
                    return context.getString(R.string.MIR_DeviceList_Text_Upgrading);
            }
        }
        // Sleep is checked before type, so a sleeping plug or bulb shows sleeping instead of its
        // switch state.
        if (device.isSleepOn()) {
            return context.getString(R.string.MIR_DeviceList_Text_Sleeping);
        }

        DeviceType type = DeviceType.getDeviceType(context, device);
        if (type != null) {
            // Only SOCKET and BULB have their own text. Any other type, or no type, falls through
            // to online or offline.
            switch (type) {
                case SOCKET:
                    return getPlugState(context, device);
                case BULB:
                    return getLightState(context, device);
            }
        }

        // normal wifi devices

        if(device.isOnline()){
            return context.getString(R.string.MIR_DeviceList_Text_Online);
        }else {
            return context.getString(R.string.MIR_DeviceList_Text_Offline);
        }
    }

    private static String getPlugState(Context context, NVLocalDeviceNode device) {
        if (device.isOnline()) {
            // Reads the public switchOn field. An offline plug shows offline whatever that field
            // holds.
            return device.switchOn?context.getString(R.string.MIR_DeviceList_Text_SwitchOn):context.getString(R.string.MIR_DeviceList_Text_SwitchOff);
        } else {
            return context.getString(R.string.MIR_DeviceList_Text_Offline);
        }
    }

    public static String getLightState(Context context, NVLocalDeviceNode device) {
        if (device.isOnline()) {
            NvIotSmartLight light = device.getSmartLight();
            // A missing smart-light record counts as off.
            boolean isOn = light != null && light.isOn();
            return isOn ? context.getString(R.string.MIR_DeviceList_Text_SwitchOn) : context.getString(R.string.MIR_DeviceList_Text_SwitchOff);
        } else {
            return context.getString(R.string.MIR_DeviceList_Text_Offline);
        }
    }

    /**
     * Gives gray for an upgrade in progress or for sleep, the company colour when online, and red
     * otherwise; null arguments also get red after logging.
     */
    public static int getDeviceStateColor(Context context, NVLocalDeviceNode device) {
        if (context == null || device == null) {
            LOG.warn("invalid args: ctx:{}, device:{}", context, device);
            return ContextCompat.getColor(context, R.color.nv_ued_badge_red);
        }
        NVDeviceFirmwareUpgradeState state = device.getUpgradeState();
        if (state != null) {
            switch (state) {
                case UNKNOWN:
                case UPGRADE_FAILED:
                case NO_UPDATE:
                    // ingore!
                    break;
                default:
                    // updating
                    switch (state) {
                        case DOWNLOADING:
                        case RESTARTING_1:
                        case UPGRADING:
                        case RESTARTING_2:
                        case CHECKING:
                        case UPGRADE_REBOOT:
                            return ContextCompat.getColor(context, R.color.NV_08_Gray_Mid_01);
                        default:
                            break;
                    }
            }
        }

        if (device.isSleepOn()) {
            return ContextCompat.getColor(context, R.color.NV_08_Gray_Mid_01);
        }

        // normal wifi devices
        if (device.isOnline()) {
            return ContextCompat.getColor(context, R.color.NV_01_Company);
        } else {
            return ContextCompat.getColor(context, R.color.nv_ued_badge_red);
        }
    }

    /**
     * A null device gets the offline icon. Online is checked before sleep here, so an offline
     * device shows the offline icon even when sleeping, unlike the text and colour.
     */
    public static Drawable getDeviceStatusDrawable(Context context, NVLocalDeviceNode device) {
        if (device == null) {
            return ContextCompat.getDrawable(context, R.drawable.device_list_item_offline);
        }
        if (device.isUpgrading()){
            return ContextCompat.getDrawable(context, R.drawable.home_device_updateing);
        }
        // The type is looked up before the online check but is used only for devices that are
        // online and not sleeping. No type, or any type other than SOCKET and BULB, gives the play
        // icon.
        DeviceType type = DeviceType.getDeviceType(context, device);
        if (!device.isOnline()) {
            return ContextCompat.getDrawable(context, R.drawable.device_list_item_offline);
        }
        if(device.isSleepOn()){
            return ContextCompat.getDrawable(context, R.drawable.home_device_sleeping);
        }
        if (type == null) {
            return ContextCompat.getDrawable(context, R.drawable.home_device_play);
        }
        switch (type) {
            case SOCKET:
                return ContextCompat.getDrawable(context, R.drawable.home_device_socket);
            case BULB:
                return ContextCompat.getDrawable(context, R.drawable.home_device_bulb);
            default:
                return ContextCompat.getDrawable(context, R.drawable.home_device_play);
        }
    }
}
