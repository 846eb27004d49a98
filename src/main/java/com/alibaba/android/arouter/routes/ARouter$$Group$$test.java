/*
 * Puts the single route of the "test" group into ARouter's map. ARouter$$Root$$adddevice maps
 * "test" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.client.ui.device.add.LottieTestActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "test", in the form ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$test implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // /test/lottie opens LottieTestActivity.
    atlas.put("/test/lottie", RouteMeta.build(RouteType.ACTIVITY, LottieTestActivity.class, "/test/lottie", "test", null, -1, -2147483648));
  }
}
