/*
 * Puts the fifteen add-device pages into ARouter's route map under paths of the group
 * "AddDeviceV3". ARouter$$Root$$adddevice maps that group name to this class, so the map is filled
 * when a path starting with /AddDeviceV3/ is first resolved. After that, a caller can start any of
 * these activities by its path string alone.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.client.ui.device.add.ConnectRouterActivity;
import com.melsatra.client.ui.device.add.DeviceBindingActivity;
import com.melsatra.client.ui.device.add.DeviceInfoActivity;
import com.melsatra.client.ui.device.add.EspConnectActivity;
import com.melsatra.client.ui.device.add.EspPickWifiActivity;
import com.melsatra.client.ui.device.add.HelpDocumentActivity;
import com.melsatra.client.ui.device.add.InputWifiInfoActivity;
import com.melsatra.client.ui.device.add.NameDeviceActivity;
import com.melsatra.client.ui.device.add.OfflineConfigActivity;
import com.melsatra.client.ui.device.add.ProductsActivity;
import com.melsatra.client.ui.device.add.QrCodeImageActivity;
import com.melsatra.client.ui.device.add.ScanSerialNumberActivity;
import com.melsatra.client.ui.device.add.ShowCaseActivity;
import com.melsatra.client.ui.device.add.ShowCaseLiteActivity;
import com.melsatra.client.ui.device.add.SmartLinkActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "AddDeviceV3", in the form ARouter's annotation processor writes them: the
 * add-device pages that RouterPathUtils transforms a flow path to.
 */
public class ARouter$$Group$$AddDeviceV3 implements IRouteGroup {
  /**
   * Each key repeats the path passed to RouteMeta.build, and every path begins with the group
   * name; an entry whose path began otherwise would never be looked up here. The null argument
   * declares no extras for ARouter to inject.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths name steps of the flow, not classes: the Wi-Fi list of the AP step opens
    // EspPickWifiActivity. Renaming a class therefore leaves callers' paths unchanged, while
    // renaming a path breaks every caller that uses the old string.
    atlas.put("/AddDeviceV3/APWiFiList", RouteMeta.build(RouteType.ACTIVITY, EspPickWifiActivity.class, "/AddDeviceV3/APWiFiList", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/BindingDevice", RouteMeta.build(RouteType.ACTIVITY, DeviceBindingActivity.class, "/AddDeviceV3/BindingDevice", "AddDeviceV3", null, -1, -2147483648));
    // The step that checks the Wi-Fi configuration result is served by OfflineConfigActivity.
    atlas.put("/AddDeviceV3/CheckWiFiConfigurationResult", RouteMeta.build(RouteType.ACTIVITY, OfflineConfigActivity.class, "/AddDeviceV3/CheckWiFiConfigurationResult", "AddDeviceV3", null, -1, -2147483648));
    // CommonShawCase and CommonShawCaseLite are two separate keys that lead to two activities;
    // lookup is by exact string, so callers must spell them exactly as written here.
    atlas.put("/AddDeviceV3/CommonShawCase", RouteMeta.build(RouteType.ACTIVITY, ShowCaseActivity.class, "/AddDeviceV3/CommonShawCase", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/CommonShawCaseLite", RouteMeta.build(RouteType.ACTIVITY, ShowCaseLiteActivity.class, "/AddDeviceV3/CommonShawCaseLite", "AddDeviceV3", null, -1, -2147483648));
    // Connecting to the device's access point opens EspConnectActivity, which follows the Wi-Fi
    // list step above.
    atlas.put("/AddDeviceV3/ConnectAP", RouteMeta.build(RouteType.ACTIVITY, EspConnectActivity.class, "/AddDeviceV3/ConnectAP", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/DeviceIDScanner", RouteMeta.build(RouteType.ACTIVITY, ScanSerialNumberActivity.class, "/AddDeviceV3/DeviceIDScanner", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/DeviceInfo", RouteMeta.build(RouteType.ACTIVITY, DeviceInfoActivity.class, "/AddDeviceV3/DeviceInfo", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/EnterWiFiPwd", RouteMeta.build(RouteType.ACTIVITY, InputWifiInfoActivity.class, "/AddDeviceV3/EnterWiFiPwd", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/HelpDocument", RouteMeta.build(RouteType.ACTIVITY, HelpDocumentActivity.class, "/AddDeviceV3/HelpDocument", "AddDeviceV3", null, -1, -2147483648));
    // LocalFinding opens ConnectRouterActivity.
    atlas.put("/AddDeviceV3/LocalFinding", RouteMeta.build(RouteType.ACTIVITY, ConnectRouterActivity.class, "/AddDeviceV3/LocalFinding", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/NameDevice", RouteMeta.build(RouteType.ACTIVITY, NameDeviceActivity.class, "/AddDeviceV3/NameDevice", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/Products", RouteMeta.build(RouteType.ACTIVITY, ProductsActivity.class, "/AddDeviceV3/Products", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/ShowWiFiQRCode", RouteMeta.build(RouteType.ACTIVITY, QrCodeImageActivity.class, "/AddDeviceV3/ShowWiFiQRCode", "AddDeviceV3", null, -1, -2147483648));
    atlas.put("/AddDeviceV3/SmartLink", RouteMeta.build(RouteType.ACTIVITY, SmartLinkActivity.class, "/AddDeviceV3/SmartLink", "AddDeviceV3", null, -1, -2147483648));
  }
}
