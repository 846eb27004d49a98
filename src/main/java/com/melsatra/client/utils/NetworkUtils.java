/*
 * Answers questions about the device's network through the Android Wi-Fi and connectivity
 * services: whether Wi-Fi looks like 5 GHz, the current SSID, what kind of network is active, and
 * enabling a saved Wi-Fi network. It can also register a connectivity observer and return it as an
 * untyped handle. On Android 5.0 and later the handle is a callback on the connectivity service;
 * before that it is a broadcast receiver on the application context. Each handle must later be
 * passed to releaseNetworkStatusObserver, which unregisters it the same way, so both calls must
 * run on the same SDK level.
 */
package com.melsatra.client.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.SystemClock;

import com.melsatra.android.utils.ContextUtils;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NetworkUtils {
    /**
     * Returned as a network id for a failed lookup; enableNetwork rejects it before calling
     * WifiManager.
     */
    public static final int INVALID_NETWORK_ID = -1;
    private static final Logger LOG = LoggerFactory.getLogger(NetworkUtils.class.getSimpleName());

    public static WifiInfo getWifiInfo(Context context) {
        WifiManager wifiManager = (WifiManager) ContextUtils.getSystemService(context, Context.WIFI_SERVICE);
        return wifiManager.getConnectionInfo();
    }

    /**
     * Reports true if either the frequency or the SSID suggests 5 GHz. API 22 and later read the
     * frequency from WifiInfo. On API 21 and older, the frequency comes from the scan result whose
     * SSID matches the connection's SSID with its quotes removed. Frequency stays 0 when there is
     * no match or the SSID has two characters or fewer.
     */
    public static boolean isWifi5G(Context context) {
        WifiManager wifiManager = (WifiManager) ContextUtils.getSystemService(context, Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        if (wifiInfo == null) {
            return false;
        }

        ScanResult result = null;
        String SSID = wifiInfo.getSSID();
        String targetSSID = SSID;
        int frequency = 0;
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            frequency = wifiInfo.getFrequency();
        } else if (targetSSID != null && SSID.length() > 2){
            // because the SSID carried by the wifiInfo may have double quotes, we need to remove them
            if(targetSSID.startsWith("\"") && targetSSID.endsWith("\"")){
                targetSSID = SSID.substring(1, SSID.length() - 1);
            }

            for (ScanResult tmp : wifiManager.getScanResults()) {
                if (tmp != null && targetSSID.equals(tmp.SSID)) {
                    result = tmp;
                    frequency = result.frequency;
                    break;
                }
            }
        }

        // Open bounds: 5180 MHz gives true, 2412 MHz gives false, and the default 0 gives false.
        boolean is5Gfrequency = frequency > 4900 && frequency < 5900;
        LOG.info("Wi-Fi 5G checking: frequency:{}, is5GFrequency:{}, wifi:{}, target:{}", frequency, is5Gfrequency, wifiInfo, result == null ? "N" : result);

        // The name check runs even when the frequency is known, so "\"Office5G\"" counts as 5G on
        // a 2412 MHz link.
        final boolean is5GName = SSID != null && (SSID.endsWith("5G") || (SSID.startsWith("\"") && SSID.endsWith("5G\"")));
        return is5Gfrequency || is5GName;
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        return (ConnectivityManager) ContextUtils.getSystemService(context, Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Gives the SSID only once the supplicant reports COMPLETED. While it is still associating, or
     * when the SSID is null, the caller gets an empty string instead of null.
     */
    public static String getWifiSsid(Context context) {
        String ssid = null;
        WifiInfo wifiInfo = getWifiInfo(context);
        if (wifiInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            ssid = removeDoubleQuotationMarks(wifiInfo.getSSID());
        }
        return ssid == null ? "" : ssid;
    }

    /**
     * Strips one pair of surrounding quotes, so "\"Home\"" becomes "Home". An unquoted name is
     * returned as is. Input that StringUtils.isNullOrEmpty accepts comes back unchanged.
     */
    public static String removeDoubleQuotationMarks(String ssid) {
        if (StringUtils.isNullOrEmpty(ssid)) {
            return ssid;
        }
        String result = ssid;
        if (result.startsWith("\"") && result.endsWith("\"")) {
            result = result.substring(1, result.length() - 1);
        }
        return result;
    }

    /**
     * Requires the active network to be available, connected and of Wi-Fi type. With no active
     * network the result is false.
     */
    public static boolean isAndroidOSNetworkConnectedWithWiFi(Context context) {
        ConnectivityManager manager = getConnectivityManager(context);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();

        return networkInfo != null && networkInfo.isAvailable() && networkInfo.isConnected()
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Treats any connected active network that is neither Wi-Fi nor Ethernet as mobile. That means
     * other types, such as VPN or Bluetooth, also return true.
     */
    public static boolean isAndroidOSNetworkConnectedWithMobile(Context context) {
        ConnectivityManager manager = getConnectivityManager(context);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        if (networkInfo == null) {
            return false;
        }

        boolean isWifi = networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        boolean isEthernet = networkInfo.getType() == ConnectivityManager.TYPE_ETHERNET;
        return networkInfo.isAvailable() && networkInfo.isConnected() && !isWifi && !isEthernet;
    }

    /**
     * Checks availability only, not isConnected, so a network that is still connecting can count
     * as connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = getConnectivityManager(context);
        if (manager == null) {
            return false;
        }

        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isAvailable();
    }

    public static boolean enableNetwork(Context context, int networkId, boolean attemptConnect) {
        WifiManager wifiManager = (WifiManager) ContextUtils.getSystemService(context, Context.WIFI_SERVICE);
        return enableNetwork(wifiManager, networkId, attemptConnect);
    }

    /**
     * If the device is already attached to networkId, returns true without asking WifiManager to
     * enable it again. Otherwise the result is whatever WifiManager.enableNetwork reports.
     */
    public static boolean enableNetwork(WifiManager wifiManager, int networkId, boolean attemptConnect) {
        if (INVALID_NETWORK_ID == networkId || wifiManager == null) {
            return false;
        }

        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        boolean result = false;
        if (wifiInfo != null && wifiInfo.getNetworkId() == networkId) {
            result = true;
        } else {
            result = wifiManager.enableNetwork(networkId, attemptConnect);
        }
        return result;
    }

    /**
     * Registers an observer with no listener, so changes are only logged.
     */
    public static Object monitorNetworkStatusChanges(Context context) {
        return monitorNetworkStatusChanges(context, null);
    }

    /**
     * The returned object must be kept and passed to releaseNetworkStatusObserver.
     */
    public static Object monitorNetworkStatusChanges(Context context, final NetworkChangedListener listener) {
        ConnectivityManager manager = (ConnectivityManager) ContextUtils.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  // Android 5.0
            android.net.ConnectivityManager.NetworkCallback networkCallback = new NetworkCallback(context, listener);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { // Android 7.0
                // On Android 7.0 and later, only changes to the system default network are
                // reported.
                manager.registerDefaultNetworkCallback(networkCallback);
            } else {
                // A request built with no changes from the builder is used to watch networks on
                // 5.0 to 6.x.
                NetworkRequest networkRequest = new NetworkRequest.Builder().build();
                manager.registerNetworkCallback(networkRequest, networkCallback);
            }
            return networkCallback;
        } else {
            BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The listener is notified on every broadcast, including ones that report no
                    // connectivity; the extras are read only for logging.
                    int type = intent.getIntExtra(ConnectivityManager.EXTRA_NETWORK_TYPE, -1);
                    boolean noNetworks = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);
                    boolean isFailOver = intent.getBooleanExtra(ConnectivityManager.EXTRA_IS_FAILOVER, false);
                    if (listener != null) {
                        listener.onNetworkChanged();
                    }
                    if (noNetworks) {
                        LOG.debug("network: no connected networks at all, type:{}, failOver:{}, extra:{}", type, isFailOver, intent.getExtras().toString());
                    } else {
                        LOG.debug("network: type:{}, failOver:{}, extra:{}", type, isFailOver, intent.getExtras().toString());
                    }
                }
            };
            IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
            // Registering on the application context ties the receiver to the application rather
            // than to the calling component. Unregistering must use the application context as
            // well.
            context.getApplicationContext().registerReceiver(broadcastReceiver, filter);
            return broadcastReceiver;
        }
    }

    /**
     * A null context or handle is ignored. A handle of the wrong type for the current SDK level is
     * left registered without any error.
     */
    public static void releaseNetworkStatusObserver(Context context, Object object) {
        if (context == null || object == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) ContextUtils.getSystemService(context, Context.CONNECTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {  // Android 5.0
            // This is the private NetworkCallback below, so only handles created by
            // monitorNetworkStatusChanges pass this check.
            if (object instanceof NetworkCallback) {
                manager.unregisterNetworkCallback((android.net.ConnectivityManager.NetworkCallback) object);
            }
        } else {
            if (object instanceof BroadcastReceiver) {
                context.getApplicationContext().unregisterReceiver((BroadcastReceiver) object);
            }
        }
    }

    /**
     * Forwards connectivity events to the optional listener.
     */
    private static class NetworkCallback extends ConnectivityManager.NetworkCallback {
        /**
         * Held weakly so a registered callback does not keep the application context reachable.
         */
        private final WeakReference<Context> reference;
        private final NetworkChangedListener listener;
        /**
         * Uptime of the last onAvailable that was acted on. It starts at 0, so the first call
         * passes once the device has been up for more than 800 ms.
         */
        private long lastTimeAvailable = 0;

        NetworkCallback(Context context, NetworkChangedListener observer) {
            this.reference = new WeakReference<>(context.getApplicationContext());
            this.listener = observer;
        }

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);

            // Debounces bursts of onAvailable calls. With an accepted call at 1000 ms, a call at
            // 1500 ms is dropped. A call at 1900 ms passes, because dropped calls do not move the
            // reference time.
            long now = SystemClock.uptimeMillis();
            if (now - lastTimeAvailable <= 800){
                return;
            }
            lastTimeAvailable = now;

            LOG.info("network: available");
            if (listener != null) {
                listener.onNetworkChanged();
            }

            // The context may already be gone; the listener has been notified by this point, so
            // only the info printout is skipped.
            Context context = reference.get();
            if (context == null) {
                return;
            }

            IPUtils.printNetworkInfo(context);
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            LOG.info("network: unavailable");
            if (listener != null) {
                listener.onNetworkChanged();
            }
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            LOG.info("network: lost");
        }
    }

    /**
     * Called with no details, so implementers must query the current state again, for example
     * through the methods above.
     */
    public interface NetworkChangedListener {
        void onNetworkChanged();
    }
}
