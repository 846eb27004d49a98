package com.melsatra.client.ui.device.add;

import android.content.Context;
import android.text.TextUtils;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.RxUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.ui.device.add.config.product.Product;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The kinds of device, told apart by the product id: the first four digits of the serial number.
 * Smart plugs and bulbs are ESP devices, which are set up through their own Wi-Fi hotspot.
 */
public enum DeviceType {
    /**
     * UNKNOWN lists no product ids, so a lookup returns it only as the fallback.
     */
    UNKNOWN("Unknown", "DeviceType_Name_Unknown", "nv_adddev_product_unknown", false),
    /**
     * The lookup returns the first kind, in declaration order, that lists a product id, so an id
     * should appear under one kind only.
     */
    CAMERA("Camera", "DeviceType_Name_Camera", "nv_adddev_product_camera", false,
            "0203", "0711", "0811", "0911", "1311", "1611", "2114", "2314", "2714", "3015",
            "5214", "5314", "5416", "5616", "5716", "5816", "6016", "6316", "6416", "6516",
            "6816", "6916", "7016", "7216"),
    SOCKET("Socket", "DeviceType_Name_Socket", "nv_adddev_product_socket", true, "3017"),
    BULB("Bulb", "DeviceType_Name_Bulb", "nv_adddev_product_bulb", true, "3018"),
    ISEEBELL_WF100_BELL("WF100Bell", "DeviceType_Name_WF100Bell", "nv_adddev_product_doorbell", false, "4116"),
    ISEEBELL_WF100_EX_BELL("WF100ExBell", "DeviceType_Name_WF100ExBell", "nv_adddev_product_doorbell", false, "4216"),
    ISEEBELL_HOME_CAM("HomeCam", "DeviceType_Name_HomeCam", "nv_adddev_product_camera", false, "4316"),
    ISEEBELL_ORB_CAM("OrbCam", "DeviceType_Name_OrbCam", "nv_adddev_product_camera", false, "4516"),
    ISEEBELL_WF206_BELL("WF206Bell", "DeviceType_Name_WF206Bell", "nv_adddev_product_doorbell", false, "4816");

    private static final Logger LOG = LoggerFactory.getLogger(DeviceType.class.getSimpleName());

    /**
     * ESP devices open a hotspot named this prefix followed by their serial number.
     */
    private static final String ESP_HOTSPOT_PREFIX = "renviza_";
    private static final int PRODUCT_ID_LENGTH = 4;

    private final String name;
    private final String productName;
    private final String productIcon;
    private final boolean espDevice;
    private final String[] productIds;

    DeviceType(String name, String productName, String productIcon, boolean espDevice, String... productIds) {
        this.name = name;
        this.productName = productName;
        this.productIcon = productIcon;
        this.espDevice = espDevice;
        // Kept as passed; empty for UNKNOWN.
        this.productIds = productIds;
    }

    public String getName() {
        return name;
    }

    /**
     * Name of the string resource that names this kind.
     */
    public String getProductName() {
        return productName;
    }

    /**
     * Name of the drawable that shows this kind in lists.
     */
    public String getProductIcon() {
        return productIcon;
    }

    /**
     * Name of the drawable that shows this kind on device pages.
     */
    public String getProductBigIcon() {
        // For example, "nv_adddev_product_camera" gives "nv_adddev_product_camera_big".
        return productIcon + "_big";
    }

    public boolean isESPDevice() {
        return espDevice;
    }

    public static boolean isValidSerialNumber(String serialNumber) {
        return AddDeviceUtils.isValidSerialNumber(serialNumber);
    }

    /**
     * UNKNOWN for an invalid serial number and for a product id that no kind lists.
     */
    public static DeviceType getDeviceType(Context context, String serialNumber) {
        if (!isValidSerialNumber(serialNumber)) {
            return UNKNOWN;
        }
        // The product id is the first PRODUCT_ID_LENGTH characters: a serial number starting
        // "3017" gives "3017", which is SOCKET.
        String productId = serialNumber.substring(0, PRODUCT_ID_LENGTH);
        for (DeviceType type : values()) {
            for (String id : type.productIds) {
                if (id.equals(productId)) {
                    return type;
                }
            }
        }
        LOG.warn("unknown product id: {}", productId);
        return UNKNOWN;
    }

    public static DeviceType getDeviceType(Context context, NVLocalDeviceNode device) {
        // A null device gives UNKNOWN.
        return device == null ? UNKNOWN : getDeviceType(context, device.getSerialNumber());
    }

    /**
     * The kind stored by its ordinal; out of range gives UNKNOWN.
     */
    public static DeviceType parse(int ordinal) {
        DeviceType[] types = values();
        // Stored ordinals follow declaration order, so adding or reordering constants changes
        // which kind a stored value maps to.
        return ordinal >= 0 && ordinal < types.length ? types[ordinal] : UNKNOWN;
    }

    public static boolean newFirmwarePrepared(Context context, NVLocalDeviceNode device) {
        return device != null && device.newFirmwarePrepared();
    }

    public static String getESPHotspotName(String serialNumber) {
        // A null or empty serial number gives null rather than the bare prefix.
        return TextUtils.isEmpty(serialNumber) ? null : ESP_HOTSPOT_PREFIX + serialNumber;
    }

    /**
     * The serial number in an ESP hotspot name, or null when the name has no hotspot prefix.
     */
    public static String getESPSerialNumber(String hotspotName) {
        if (hotspotName == null || !hotspotName.startsWith(ESP_HOTSPOT_PREFIX)) {
            return null;
        }
        // For example, ESP_HOTSPOT_PREFIX + "3017ABC" gives "3017ABC".
        return hotspotName.substring(ESP_HOTSPOT_PREFIX.length());
    }

    public static boolean isESPHotspot(Context context, String ssid) {
        // A name without the prefix yields a null serial number for getDeviceType. Only SOCKET and
        // BULB are ESP kinds, so only their product ids give true.
        return getDeviceType(context, getESPSerialNumber(ssid)).isESPDevice();
    }

    /**
     * Looks the product of the serial number up in the product config on the IO thread and hands
     * over the id of its image (the big one if asked), or 0 when the product or image is unknown.
     */
    public static Disposable loadDeviceImage(Context context, String serialNumber, boolean useBigImage,
                                             Consumer<Integer> onResult, Consumer<Throwable> onError) {
        // The product config is read off the calling thread; results and errors go to the given
        // consumers.
        return RxJavaUtils.subscribeOnIO(() -> {
            Product product = AddDeviceUtils.loadProductInfo(context, serialNumber);
            if (product == null) {
                return 0;
            }
            return RxUtils.getImageResource(context, useBigImage ? product.bigImageName : product.imageName);
        }, onResult, onError);
    }
}
