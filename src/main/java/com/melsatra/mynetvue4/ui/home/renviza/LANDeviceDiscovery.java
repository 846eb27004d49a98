/*
 * Runs one timed LAN camera search with NvCameraFinder inside an Rx source built by
 * RxJavaUtils.createOnIO. The source pushes each device found, then the EMPTY_NODE marker, and
 * then completes. The result handler records new devices in devicesInLAN and passes each one to
 * the callback on its own, together with the list given to start. When the marker arrives and
 * local devices are visible, it copies the collected devices into that same list. start calls
 * release first, which clears the collected devices, disposes of the subscription and stops the
 * finder.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.discover.camera.INvCameraFinderCallback;
import com.melsatra.client.discover.camera.NvCameraFinder;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.Throwables;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class LANDeviceDiscovery {
    public static final boolean DISCOVERY_RESULT_ONE_BY_ONE = true;
    public static final boolean ENABLE_LAN_DISCOVERY_V2 = true;
    public static final int LAN_DISCOVERY_DURATION = 5;
    private static final long LAN_DISCOVERY_DURATION_IN_MILLS = LAN_DISCOVERY_DURATION * 1000;

    static final Logger LOG = LoggerFactory.getLogger(LANDeviceDiscovery.class.getSimpleName());
    /**
     * Marks the end of a search. It is compared by identity, so only this exact instance ends a
     * run.
     */
    public static final NVLocalDeviceNode EMPTY_NODE = new NVLocalDeviceNode();
    private Callback      callback;
    private NvCameraFinder  cameraFinder;
    private Disposable mTaskGetLANDevices = null;
    private List<NVLocalDeviceNode> devicesInLAN = Collections.synchronizedList(new ArrayList<>());
    private final List<NVLocalDeviceNode> devicesInLANV2 = Collections.synchronizedList(new ArrayList<>());
    private List<NVLocalDeviceNode>  remoteDevices = null;
    private long lastTimeNotifiedV2 = 0;
    private boolean localDevicesVisible = false;

    interface Callback {
        void onLocalDevicesDiscovered(List<NVLocalDeviceNode> newDevices, List<NVLocalDeviceNode> remoteDevices, boolean localDevicesVisible);
    }

    LANDeviceDiscovery(Callback callback) {
        this.callback   = callback;
    }

    public void start(List<NVLocalDeviceNode> deviceList, boolean localDevicesVisible) {
        // Ends any earlier run before starting, so its subscription, finder and collected devices
        // do not carry over into this one.
        release(true);
        remoteDevices = deviceList;
        this.localDevicesVisible = localDevicesVisible;
        mTaskGetLANDevices = RxJavaUtils.<NVLocalDeviceNode>createOnIO(emitter -> {
            cameraFinder = new NvCameraFinder(new INvCameraFinderCallback() {
                @Override
                public void onSearchStart() {
                    // empty
                }

                @Override
                public void onDeviceFound(NVLocalDeviceNode device) {
                    emitter.onNext(device);
                }

                @Override
                public void onConfigSucc(String deviceID, String SSID) {
                    LOG.debug("device:");
                }

                @Override
                public void onSearchEnd()
                {
                    LOG.debug("device:");
                    emitter.onNext(EMPTY_NODE);
                    emitter.onComplete();
                }
            });
            // Passes 5 as the search length. onSearchEnd later emits the marker and completes the
            // stream.
            cameraFinder.startSearch(LAN_DISCOVERY_DURATION, null);
        }, result -> {
            if (callback == null) {
                return;
            }
            // The merge appends to the caller's deviceList in place and skips entries it already
            // contains by equals. The marker itself triggers no callback.
            if (EMPTY_NODE == result) {
                // Compose remote devices and local devices
                if (localDevicesVisible) {
                    for (NVLocalDeviceNode localDevice : devicesInLAN) {
                        if (!deviceList.contains(localDevice)) {
                            deviceList.add(localDevice);
                        }
                    }
                }
            } else {
                // A duplicate, judged by equals, is not stored again but is still reported to the
                // callback.
                if (!devicesInLAN.contains(result)) {
                    devicesInLAN.add(result);
                }
                callback.onLocalDevicesDiscovered(Collections.singletonList(result), deviceList, localDevicesVisible);
            }
        }, e -> LOG.error(Throwables.getStackTraceAsString(e)));
    }

    public void release(boolean mayRestart) {
        // Clearing first means a following start begins with an empty list of local devices.
        devicesInLAN.clear();
        RxJavaUtils.unsubscribe(mTaskGetLANDevices);
        if (cameraFinder != null) {
            cameraFinder.stop();
        }
    }
}
