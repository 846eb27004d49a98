package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "home", in the form ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "/home/root" is the string the home screen is opened by. Navigation with any other string
    // finds no route.
    atlas.put("/home/root", RouteMeta.build(RouteType.ACTIVITY, HomeActivity.class, "/home/root", "home", null, -1, -2147483648));
  }
}
