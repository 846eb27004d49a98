/*
 * Screen for an offline device that lets the user start the offline Wi-Fi setup flow for it. The
 * title in the launch intent is read when the media component is built. Once the layout is bound,
 * a non-empty title becomes the left text of the title bar. The start action hands the device
 * serial number and the current title-bar title to AddDeviceUtils.
 */
package com.melsatra.mynetvue4.ui.device.preference.wifi;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityDeviceOfflineWifiConfigBinding;
import com.melsatra.mynetvue4.di.base.BaseMediaActivity;
import com.melsatra.mynetvue4.di.component.MediaComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class DeviceOfflineWiFiConfigActivity extends BaseMediaActivity {
    
    private ActivityDeviceOfflineWifiConfigBinding binding;

    private String leftTitle;
    
    @Override
    protected void onMediaComponentBuilt(MediaComponent component,
                                         ExtrasParser extrasParser) throws Exception{
        component.inject(this);
        this.leftTitle = extrasParser.title();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUtils.bindContentView(this, R.layout.activity_device_offline_wifi_config);
        // A null or empty title leaves the title bar's left text as the layout defines it.
        if(!TextUtils.isEmpty(this.leftTitle)) {
            binding.titleBar.setLeftText(this.leftTitle);
        }
    }
    
    public void onBackPressed(View v) {
        onBackPressedSupport();
    }

    public void startOfflineWifiConfig(View v) {
        String serialNum = getSerialNumber();
        // If the layout was never bound, a dash is passed in place of the title.
        AddDeviceUtils.startOfflineWiFiConfigFlow(this, serialNum, binding==null ? "-" : binding.titleBar.getTitle());
    }

    public static void start(Context context, String serialNumber, String title) {
        new IntentBuilder(context, DeviceOfflineWiFiConfigActivity.class)
                .serialNum(serialNumber)
                .title(title)
                .newTask()
                .start(context);
    }
}
