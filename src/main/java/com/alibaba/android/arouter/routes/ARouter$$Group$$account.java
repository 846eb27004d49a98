/*
 * Puts the only route of the "account" group, the terms page, into ARouter's map.
 * ARouter$$Root$$app maps "account" to this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.ui.menu2.more.UserTermsActivity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "account", in the form ARouter's annotation processor writes them.
 */
public class ARouter$$Group$$account implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the path argument must stay equal, because lookups go by the key.
    atlas.put("/account/TermsOfService", RouteMeta.build(RouteType.ACTIVITY, UserTermsActivity.class, "/account/TermsOfService", "account", null, -1, -2147483648));
  }
}
