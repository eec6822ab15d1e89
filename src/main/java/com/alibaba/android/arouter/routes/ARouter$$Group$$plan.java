/*
 * Adds six activity routes to the caller's map, all in the "plan" group even where the target
 * activity lives in a training package. Grouping therefore follows the path's first segment rather
 * than the class's package. Routes that declare parameters attach a name-to-type-code map, and the
 * others pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callelia.fitness.business.plan.CourseMarketActivity;
import com.callelia.fitness.business.plan.MyPrizeChallengeActivity;
import com.callelia.fitness.business.training.LessonDetailActivity;
import com.callelia.fitness.business.training.TVGuideActivity;
import com.callelia.fitness.business.training.TrainingCompleteActivity;
import com.callelia.fitness.business.training.TrainingVideoPlayActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$plan implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/plan/CourseMarketActivity", RouteMeta.build(RouteType.ACTIVITY, CourseMarketActivity.class, "/plan/coursemarketactivity", "plan", null, -1, -2147483648));
    atlas.put("/plan/MyPrizeChallengeActivity", RouteMeta.build(RouteType.ACTIVITY, MyPrizeChallengeActivity.class, "/plan/myprizechallengeactivity", "plan", null, -1, -2147483648));
    // "trainingParam" also appears on the videoPlay route with the same code 9, but each route
    // builds its own HashMap, so editing one map leaves the other unchanged.
    atlas.put("/plan/training/complete", RouteMeta.build(RouteType.ACTIVITY, TrainingCompleteActivity.class, "/plan/training/complete", "plan", new HashMap<String, Integer>() {{put("trainingParam", 9); put("trainingCompleteVO", 9); }}, -1, -2147483648));
    // The key and the lowercased path are identical here because this key is already all
    // lowercase.
    atlas.put("/plan/training/lessondetail", RouteMeta.build(RouteType.ACTIVITY, LessonDetailActivity.class, "/plan/training/lessondetail", "plan", new HashMap<String, Integer>() {{put("isLocked", 0); put("lessonId", 8); put("planDay", 3); }}, -1, -2147483648));
    // The key and path differ only in case: "/plan/training/tvGuide" is stored with path
    // "/plan/training/tvguide".
    atlas.put("/plan/training/tvGuide", RouteMeta.build(RouteType.ACTIVITY, TVGuideActivity.class, "/plan/training/tvguide", "plan", null, -1, -2147483648));
    atlas.put("/plan/training/videoPlay", RouteMeta.build(RouteType.ACTIVITY, TrainingVideoPlayActivity.class, "/plan/training/videoplay", "plan", new HashMap<String, Integer>() {{put("trainingParam", 9); }}, -1, -2147483648));
  }
}
