/*
 * Route path strings of the form /group/name or deeper, usable as the path argument of
 * QJRouter.launch.
 */
package com.alveren.stcore.router;

public class QJRouterPath {

    // 伙伴健身
    public static final String MY_PARTNER = "/partner/myPartner"; // 我的伙伴
    public static final String FIND_PARTNER = "/partner/findPartner"; // 寻找伙伴
    public static final String PARTNER_INVITATION = "/partner/invitation"; // 伙伴邀请
    public static final String PARTNER_INVITATION_ADD = "/partner/invitationAdd"; // 邀请加入
    public static final String PARTNER_COMMENT = "/partner/comment"; // 点评伙伴
    public static final String PARTNER_DETAIL = "/partner/detail"; // 伙伴详情

    // 训练课程详情
    public static final String PLAN_TRAINING_LESSONDETAIL = "/plan/training/lessonDetail";

}
