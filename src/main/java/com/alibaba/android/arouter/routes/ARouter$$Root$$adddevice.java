package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.util.Map;

/**
 * Route root of the add-device module, in the form ARouter's annotation processor writes it.
 */
public class ARouter$$Root$$adddevice implements IRouteRoot {
  /**
   * Maps each group name to its class. ARouter creates a group only when one of its paths is first
   * opened.
   */
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("AddDeviceV3", ARouter$$Group$$AddDeviceV3.class);
    routes.put("test", ARouter$$Group$$test.class);
  }
}
