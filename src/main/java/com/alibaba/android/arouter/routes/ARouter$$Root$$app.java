/*
 * Maps each group name to the class that loads that group's routes; every name matches the group
 * string used in that class's RouteMeta entries.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("diet", ARouter$$Group$$diet.class);
    routes.put("partner", ARouter$$Group$$partner.class);
    routes.put("plan", ARouter$$Group$$plan.class);
  }
}
