/*
 * Registers two activity routes under the "diet" group by writing path-to-RouteMeta entries into
 * the map the caller passes in. Neither route declares parameter types, so both pass null for that
 * argument.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callelia.fitness.business.dietmanage.dietplan.DietPlanActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;

import java.util.Map;

public class ARouter$$Group$$diet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its mixed case while the path argument is lowercased, so
    // "/diet/DietPlanActivity" is stored with path "/diet/dietplanactivity".
    atlas.put("/diet/DietPlanActivity", RouteMeta.build(RouteType.ACTIVITY, DietPlanActivity.class, "/diet/dietplanactivity", "diet", null, -1, -2147483648));
    atlas.put("/diet/DietRecordMainActivity", RouteMeta.build(RouteType.ACTIVITY, DietRecordMainActivity.class, "/diet/dietrecordmainactivity", "diet", null, -1, -2147483648));
  }
}
