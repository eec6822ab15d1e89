/*
 * Fills the caller's map with six activity routes of the "partner" group, keyed by path. Each
 * route is built by RouteMeta.build from the target class, a lowercased path, the group name, an
 * optional map from parameter name to integer type code, and the same trailing -1 and
 * Integer.MIN_VALUE. Routes without parameters pass null for that map.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.callelia.fitness.business.partner.FindPartnerActivity;
import com.callelia.fitness.business.partner.MyPartnerActivity;
import com.callelia.fitness.business.partner.PartnerCommentActivity;
import com.callelia.fitness.business.partner.PartnerDetailActivity;
import com.callelia.fitness.business.partner.PartnerInvitationActivity;
import com.callelia.fitness.business.partner.PartnerInvitationAddActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$partner implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Parameter maps use double-brace initialisation: an anonymous HashMap subclass whose instance
    // initializer runs the puts, so a repeated parameter name would overwrite the earlier code.
    atlas.put("/partner/comment", RouteMeta.build(RouteType.ACTIVITY, PartnerCommentActivity.class, "/partner/comment", "partner", new HashMap<String, Integer>() {{put("partnerBId", 8); put("partnerAId", 8); put("partnerHeroId", 8); }}, -1, -2147483648));
    atlas.put("/partner/detail", RouteMeta.build(RouteType.ACTIVITY, PartnerDetailActivity.class, "/partner/detail", "partner", new HashMap<String, Integer>() {{put("partnerId", 8); put("userId", 8); }}, -1, -2147483648));
    atlas.put("/partner/findPartner", RouteMeta.build(RouteType.ACTIVITY, FindPartnerActivity.class, "/partner/findpartner", "partner", null, -1, -2147483648));
    // Codes are set per name, not per route, which is why "invitation" and "source" carry
    // different values in the same map.
    atlas.put("/partner/invitation", RouteMeta.build(RouteType.ACTIVITY, PartnerInvitationActivity.class, "/partner/invitation", "partner", new HashMap<String, Integer>() {{put("invitation", 9); put("source", 8); }}, -1, -2147483648));
    atlas.put("/partner/invitationAdd", RouteMeta.build(RouteType.ACTIVITY, PartnerInvitationAddActivity.class, "/partner/invitationadd", "partner", new HashMap<String, Integer>() {{put("isNew", 0); }}, -1, -2147483648));
    atlas.put("/partner/myPartner", RouteMeta.build(RouteType.ACTIVITY, MyPartnerActivity.class, "/partner/mypartner", "partner", null, -1, -2147483648));
  }
}
