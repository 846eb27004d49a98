/*
 * Puts the only route of the "history" group, the motion video settings page, into ARouter's map.
 * ARouter$$Root$$app maps "history" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.ui.history.event.MotionVideoSettingsActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "history", in the form ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$history implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key equals the path argument, and its first segment equals the group name.
    atlas.put("/history/motion_video_settings", RouteMeta.build(RouteType.ACTIVITY, MotionVideoSettingsActivity.class, "/history/motion_video_settings", "history", null, -1, -2147483648));
  }
}
