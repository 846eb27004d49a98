/*
 * Puts the ten account-menu pages into ARouter's map under paths of the group "menu".
 * ARouter$$Root$$app maps "menu" to this class, so these entries are added when a /menu/ path is
 * first resolved.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;
import com.melsatra.mynetvue4.ui.menu2.alexa.AlexaActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.DiscoveryActivity;
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionActivity;
import com.melsatra.mynetvue4.ui.menu2.more.MoreActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;
import com.melsatra.mynetvue4.ui.menu2.support.FAQActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportActivity;
import com.melsatra.mynetvue4.ui.v6.AboutActivity;
import com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Routes of the group "menu", in the form ARouter's annotation processor writes them: the account
 * menu's pages.
 */
public class ARouter$$Group$$menu implements IRouteGroup {
  /**
   * No entry declares extras, so callers pass nothing that ARouter would inject.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/menu/account", RouteMeta.build(RouteType.ACTIVITY, UserInfoActivity.class, "/menu/account", "menu", null, -1, -2147483648));
    // account_v2 opens UserInfoV2Activity. It sits beside /menu/account, and callers choose
    // between the two pages by path.
    atlas.put("/menu/account_v2", RouteMeta.build(RouteType.ACTIVITY, UserInfoV2Activity.class, "/menu/account_v2", "menu", null, -1, -2147483648));
    atlas.put("/menu/alexa", RouteMeta.build(RouteType.ACTIVITY, AlexaActivity.class, "/menu/alexa", "menu", null, -1, -2147483648));
    atlas.put("/menu/discovery", RouteMeta.build(RouteType.ACTIVITY, DiscoveryActivity.class, "/menu/discovery", "menu", null, -1, -2147483648));
    // The event path opens RenvizaMotionActivity.
    atlas.put("/menu/event", RouteMeta.build(RouteType.ACTIVITY, RenvizaMotionActivity.class, "/menu/event", "menu", null, -1, -2147483648));
    // This FAQ path opens FAQActivity.
    atlas.put("/menu/faq_without_zendesk", RouteMeta.build(RouteType.ACTIVITY, FAQActivity.class, "/menu/faq_without_zendesk", "menu", null, -1, -2147483648));
    atlas.put("/menu/more", RouteMeta.build(RouteType.ACTIVITY, MoreActivity.class, "/menu/more", "menu", null, -1, -2147483648));
    // more_v2 opens AboutActivity, not a second MoreActivity, although its path suggests
    // otherwise.
    atlas.put("/menu/more_v2", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/menu/more_v2", "menu", null, -1, -2147483648));
    atlas.put("/menu/my_order", RouteMeta.build(RouteType.ACTIVITY, OrderListActivity.class, "/menu/my_order", "menu", null, -1, -2147483648));
    atlas.put("/menu/support", RouteMeta.build(RouteType.ACTIVITY, SupportActivity.class, "/menu/support", "menu", null, -1, -2147483648));
  }
}
