package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.router.JsonServiceImpl;
import com.melsatra.mynetvue4.ui.web.CommonWebViewActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "app", in the form ARouter's annotation processor writes them: the web view
 * page with the extras its ARouter injector reads, and the JSON service that injector asks for
 * (the code names no path for it; it sits in this group).
 */
public class ARouter$$Group$$app implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/app/json_service", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/app/json_service", "app", null, -1, -2147483648));
    // In the parameter map, 8 and 0 are ARouter's TypeKind ordinals for String and boolean. The
    // injector reads each extra as that type, so changing a field's type must change its number
    // too.
    atlas.put("/app/web_view", RouteMeta.build(RouteType.ACTIVITY, CommonWebViewActivity.class, "/app/web_view", "app", new java.util.HashMap<String, Integer>(){{put("extra_title", 8); put("extra_url", 8); put("extra_any_bool", 0); }}, -1, -2147483648));
  }
}
