/*
 * Tells ARouter which class fills each of this module's six route groups. The name in each key
 * must equal the group name that the class passes to RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route root of the app module, in the form ARouter's annotation processor writes it.
 */
public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // A group left out of this map is never loaded, so none of its paths can be resolved.
    routes.put("AppDevicePreference", ARouter$$Group$$AppDevicePreference.class);
    routes.put("account", ARouter$$Group$$account.class);
    routes.put("app", ARouter$$Group$$app.class);
    routes.put("history", ARouter$$Group$$history.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("menu", ARouter$$Group$$menu.class);
  }
}
