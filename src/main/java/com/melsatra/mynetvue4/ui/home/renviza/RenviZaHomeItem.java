/*
 * Wraps one local device node as an observable view model for a home-screen list item. The
 * constructor and every node update from the device listener go through handleDeviceUpdated. It
 * refreshes the status, type, name, online and ownership fields and the debug description, and
 * notifies the registered DeviceItemStateChangedListener only for listener updates. The Context is
 * held weakly, and the steps that need it are skipped when it is no longer available. The
 * remaining getters derive display values from these fields and the last stored node, such as
 * drawables, alpha and the owner caption, and Status maps a node to its top-left and top-right
 * icons.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable;
import com.melsatra.client.packet.rest.local.device.INvLocalDeviceNodeListener;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.ui.device.add.DeviceType;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import java.lang.ref.WeakReference;
import java.util.Locale;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenviZaHomeItem
        implements INvLocalDeviceNodeListener {
    private static final Logger LOG = LoggerFactory.getLogger(RenviZaHomeItem.class.getSimpleName());

    /**
     * status can report an offline device as upgrading, while status0 uses get0, which only yields
     * offline, sleeping or online.
     */
    public ObservableField<Status> status  = new ObservableField<>(Status.ONLINE);
    public ObservableField<Status> status0  = new ObservableField<>(Status.ONLINE);
    public ObservableField<DeviceType>        type    = new ObservableField<>(DeviceType.UNKNOWN);
    public ObservableField<String>      serialNumber = new ObservableField<>("");
    public ObservableField<String>      deviceName   = new ObservableField<>("");
    public ObservableField<String>     description   = new ObservableField<>("");
    private final ObservableField<String>           visibleName  = new ObservableField<>("");
    public ObservableBoolean typeVisible = new ObservableBoolean(false);
    public ObservableBoolean isOwned     = new ObservableBoolean(false);
    public ObservableBoolean isOnline    = new ObservableBoolean(false);
    public ObservableBoolean hasOwner    = new ObservableBoolean(false);
    @Deprecated
    public ObservableBoolean isMaskShow  = new ObservableBoolean(false);

    /**
     * Package-private counters of unread motion and doorbell events; getEventNumber returns their
     * sum.
     */
    ObservableInt motionEvents  = new ObservableInt(0);
    ObservableInt doorBellEvents= new ObservableInt(0);

    public NVLocalDeviceNode  device;

    private DeviceItemStateChangedListener listener;

    /**
     * Held through a weak reference so the item does not keep the context alive;
     * handleDeviceUpdated checks the fetched context for null.
     */
    private final WeakReference<Context> ctxRef;
    private int position = 0;
    /**
     * True when the current user owns the device or it is reachable on the local network; from()
     * uses it to drop the friend caption.
     */
    private boolean mIsMyDevice = true;

    public RenviZaHomeItem(Context ctx, NVLocalDeviceNode renviZaDeviceInfo) {
        ctxRef = new WeakReference<>(ctx);
        handleDeviceUpdated(renviZaDeviceInfo, false);
    }

    @Override
    public void onDeviceNodeUpdated(NVLocalDeviceNode updated) {
        handleDeviceUpdated(updated, true);
    }

    /**
     * Shows the serial number at once, then replaces it with the default name when AddDeviceUtils
     * calls back; the callback returns Unit because it is a Kotlin function type.
     */
    private void setDeviceNameAsync(Context context , NVLocalDeviceNode device) {
        deviceName.set(device.getSerialNumber());
        AddDeviceUtils.INSTANCE.getDeviceDefaultName(context, device, (result) -> {
            deviceName.set(result);
            return Unit.INSTANCE;
        });
    }

    /**
     * showDebugInfo is false for the constructor call and true for listener updates, and only
     * gates the debug log and the listener notification.
     */
    private void handleDeviceUpdated(NVLocalDeviceNode updated, boolean showDebugInfo) {
        final Context ctx = ReferenceUtils.get(ctxRef);
        final String key = updated.getSerialNumber();
        if(ctx != null) {
            boolean showUIDebug = PreferencesUtils.isAppUIDebugEnabled(ctx);
            final DeviceType type = DeviceType.getDeviceType(ctx, updated);
            setDeviceNameAsync(ctx, updated);
            LOG.info("{}({}, {}): notifyChanged:{}", this.deviceName.get(), updated.getSerialNumber(), updated.getDeviceName(), showDebugInfo);
            this.type.set(type);
            this.typeVisible.set(showUIDebug);
            if(showUIDebug) {
                // Debug text: serial, group ID and time zone, then region and IoT region, then
                // firmware, upgrade state, reachability and auth provider, then the lines from
                // getNetworkInfo and the doorbell and motion buckets, with empty buckets shown as
                // empty text.
                this.description.set(String.format(Locale.ENGLISH, "%s\tgid:%d\ttz:%s\nregion:%s\tiot:%s\n%s\t%s\t%s\t%s\n%s%s\t%s",
                        key,
                        updated.getGroupID(),
                        updated.getTimeZone().getID(),
                        updated.getRegion(),
                        updated.getIoTRegion(),
                        updated.getCurrentFirmware(),
                        updated.getUpgradeState(),
                        updated.getReachable(),
                        updated.getAuthProvider(),
                        getNetworkInfo(updated),
                        getString(updated.getDoorBellBucket(),""),
                        getString(updated.getMotionBucket(),"")
                        ));
            }
            else {
                this.description.set("");
            }
        }
        // Requests the name again when the serial-number placeholder was empty or the context
        // branch was skipped, in which case the request gets a null context.
        if(TextUtils.isEmpty(deviceName.get())) {
            setDeviceNameAsync(ctx, updated);
        }
        this.status.set(Status.get(updated));
        this.status0.set(Status.get0(updated));
        this.serialNumber.set(key);
        this.visibleName.set(updated.getVisibleOwnerName());
        boolean isLocal = updated.reachable == ENvNodeReachable.LOCAL;
        // Ownership compares the node's owner ID with the signed-in user's ID from the key
        // manager.
        boolean isOwner = updated.ownerID == NVRestFactory.getKeyManager().getUserCredential().userID;
        boolean isOnline = isOnline(updated, isLocal);
        mIsMyDevice = isOwner || isLocal;
        this.isOnline.set(isOnline);
        this.isOwned.set(updated.isOwned());
        this.hasOwner.set(updated.deviceID != 0);
        if(showDebugInfo && listener != null ){
            LOG.debug("{}, online:{}, LAN:{}, owned:{}", updated.getSerialNumber(), isOnline, isLocal, isOwner);
            // The listener runs before device is replaced at the end of this method, so
            // getDevice() inside the callback still returns the previous node.
            listener.onDeviceItemStateChanged(this);
        }
        this.device = updated;
    }

    public void setPosition(int position){
        this.position = position;
    }

    public int getPosition(){
        return this.position;
    }

    @Override
    public boolean equals(Object object) {
        if (object == null) {
            return false;
        }
        if ( this == object){
            return true;
        }
        // Two items are equal when their wrapped nodes are equal, regardless of position or
        // observable state.
        RenviZaHomeItem home = (RenviZaHomeItem)object;
        return  this.device.equals(home.device);
    }

    private boolean isOnline(NVLocalDeviceNode updated, boolean isLocal) {
        boolean isOnline = false;
        // A battery device that is not charging counts as online whatever its reachability; a
        // charging battery device or a mains device must be online or on the LAN, so battery,
        // charging, offline and not local gives false.
        if(updated.supportBattery()) {
            if(!updated.charging) {
                isOnline = true;
            }
            else if(updated.isOnline() || isLocal) {
                isOnline = true;
            }
        }
        else {
            isOnline = updated.isOnline() || isLocal;
        }
        return isOnline;
    }

    @Deprecated
    public float getAlpha() {
        return this.isOnline.get()? 1.0f:0.5f;
    }

    int getEventNumber() {
        return this.doorBellEvents.get() + this.motionEvents.get();
    }

    public String getName(){
        return this.deviceName.get();
    }

    public String from(Context context){
        // Empty for own or LAN devices; otherwise the from_friend string formatted with the
        // owner's visible name.
        return mIsMyDevice ? "" : context.getString(R.string.from_friend, this.visibleName.get());
    }

    public Drawable getStatusDrawable(Context ctx) {
        return MIRDeviceUtils.getDeviceStatusDrawable(ctx, device);
    }

    public float getTextAlpha(Context context){
        if (device == null){
            return 0.8f;
        }
        // Text is dimmed to 0.8 when there is no node, the node is upgrading or it is offline;
        // only an online, non-upgrading device gets full opacity.
        return device.isUpgrading() ? 0.8f : this.isOnline.get()? 1.0f:0.8f;
    }

    public long getDeviceID(){
        // -1 signals that no node has been stored yet.
        return device == null ? -1 : device.getDeviceID();
    }

    void setStateChangedListener(DeviceItemStateChangedListener listener) {
        this.listener = listener;
    }

    public NVLocalDeviceNode getDevice() {
        return device;
    }

    public String getSerialNumber() {
        return serialNumber.get();
    }

    public DeviceType getDeviceType() {
        return this.type.get();
    }

    public boolean isSwitchOn() {
        return  device != null && device.switchOn;
    }
    boolean isSmartLightOn() {
        NvIotSmartLight smartLight = device == null ? null : device.getSmartLight();
        return smartLight != null && smartLight.isOn();
    }

    public Drawable getFgImageRes(Context ctx) {
        int imageResID = 0;
        DeviceType type = this.type.get();
        // Only sockets and bulbs get a foreground image, and the on variant needs the device to be
        // online and switched on or lit; every other type returns null.
        if(type == DeviceType.SOCKET) {
            imageResID = this.isOnline.get() && this.isSwitchOn()?R.drawable.nv_v6_home_device_item_socket_on:R.drawable.nv_v6_home_device_item_socket_off;
        }
        else if(type == DeviceType.BULB) {
            imageResID = this.isOnline.get() && this.isSmartLightOn()?R.drawable.nv_v6_home_device_item_bulb_on:R.drawable.nv_v6_home_device_item_bulb_off;
        }
        return imageResID == 0?null:ContextCompat.getDrawable(ctx, imageResID);
    }

    public boolean supportPlayback() {
        // Playback is offered from a TF card, or from full recording when the device is not on the
        // LAN.
        return this.device != null &&
                (
                        this.device.supportTFCard()
                            ||
                        (!this.device.isLAN() && this.device.supportFullRecord())
                );
    }

    public boolean isOnline() {
        return this.isOnline.get();
    }

    private String getNetworkInfo(NVLocalDeviceNode updated) {
        StringBuilder info = new StringBuilder();
        // A Wi-Fi device with no data yields "WiFi:NO_SSID[signal],NO_MAC, NO_IP" and a newline,
        // an Ethernet line follows when supported, and the result is empty when neither interface
        // is supported.
        if(updated.supportWiFi()) {
            info.append("WiFi:").append(getString(updated.wifiSSID,"NO_SSID"))
                .append("[").append(updated.wifiSignal).append("],")
                .append(getString(updated.getWLANMac(), "NO_MAC")).append(", ")
                .append(getString(updated.getWLANIPv4(),"NO_IP")).append("\n");
        }
        if(updated.supportEth()) {
            info.append("Ethernet:")
                .append(getString(updated.getLANMac(), "NO_MAC")).append(", ")
                .append(getString(updated.getLANIPv4(),"NO_IP")).append("\n");
        }
        return info.toString();
    }

    private String getString(String origString, String replacement) {
        return StringUtils.isNullOrEmpty(origString) ? replacement : origString;
    }

    public enum Status {
        UPGRADING(R.drawable.nv_v6_home_device_status_off, R.drawable.nv_v6_home_device_state_upgrading),
        SLEEPING(R.drawable.nv_v6_home_device_status_sleeping, R.drawable.nv_v6_home_device_state_sleeping),
        /**
         * ONLINE has no top-right badge; its 0 resource ID makes getIcon return null.
         */
        ONLINE(R.drawable.nv_v6_home_device_status_on, 0),
        OFFLINE(R.drawable.nv_v6_home_device_status_off, R.drawable.nv_v6_home_device_state_offline);

        int iconTopLeft;
        int iconTopRight;
        Status(int topLeft, int topRight) {
            this.iconTopLeft = topLeft;
            this.iconTopRight = topRight;
        }
        public Drawable getIconTopLeft(Context context) {
            return getIcon(context, iconTopLeft);
        }

        public Drawable getIconTopRight(Context context) {
            return getIcon(context, iconTopRight);
        }

        Drawable getIcon(Context context, int resID) {
            Drawable drawable = null;
            // A zero resource ID yields null instead of looking up a drawable.
            if(resID != 0) {
                drawable = ContextCompat.getDrawable(context, resID);
            }
            return drawable;
        }

        /**
         * Checks offline first, then sleeping, and never reports the upgrade state.
         */
        private static Status get0(NVLocalDeviceNode device) {
            if(!device.isOnline()) {
                return OFFLINE;
            }
            if(device.isSleepOn()) {
                return SLEEPING;
            }
            return ONLINE;
        }
        private static Status get(NVLocalDeviceNode device) {
            if(!device.isOnline()) {
                // An offline node shows UPGRADING only while an upgrade is in progress and has not
                // failed; a failed upgrade shows as OFFLINE.
                return (device.isUpgradeFailed()) ? OFFLINE : device.isUpgrading()?UPGRADING:OFFLINE;
            }
            if(device.isSleepOn()) {
                return SLEEPING;
            }
            return ONLINE;
        }
    }
}
