package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.melsatra.mynetvue4.router.JsonServiceImpl;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Providers of the app module, in the form ARouter's annotation processor writes them: the JSON
 * service by the interface it serves.
 */
public class ARouter$$Providers$$app implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // The entry is keyed by the full name of SerializationService, so a lookup by that interface
    // finds JsonServiceImpl. Path and group must equal its "/app/json_service" route in the app
    // group.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/app/json_service", "app", null, -1, -2147483648));
  }
}
