package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.ui.device.preference.chime.NvUiCameraChimeDurationPreferenceActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "AppDevicePreference", in the form ARouter's annotation processor writes
 * them: the app's device settings pages that the add-device flow may open.
 */
public class ARouter$$Group$$AppDevicePreference implements IRouteGroup {
  /**
   * This group is read only when a path under "/AppDevicePreference/" is first opened.
   * ARouter$$Root$$app maps that group name to this class, so the two names must change together.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/AppDevicePreference/DoorBellChimeDuration", RouteMeta.build(RouteType.ACTIVITY, NvUiCameraChimeDurationPreferenceActivity.class, "/AppDevicePreference/DoorBellChimeDuration", "AppDevicePreference", null, -1, -2147483648));
  }
}
