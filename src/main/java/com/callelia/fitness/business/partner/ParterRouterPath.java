/*
 * Path constants for the partner screens, with helpers that open them through QJRouter and pack
 * their arguments into a Bundle under fixed keys. The receiving screens must read the same keys,
 * so renaming a key here means renaming it there too.
 */
package com.callelia.fitness.business.partner;

import android.os.Bundle;
import android.os.Parcelable;

import com.alveren.stcore.router.QJRouter;

public class ParterRouterPath {

    /**********************************************
     **************** 拍档模块router *****************
     **********************************************/

    public static final String MY_PARTNER       = "/partner/myPartner";
    public static final String FIND_PARTNER     = "/partner/findPartner";
    public static final String PARTNER_COMMENT     = "/partner/comment";
    public static final String PARTNER_INVITATION     = "/partner/invitation";
    public static final String PARTNER_INVITATION_ADD     = "/partner/invitationAdd";
    public static final String PARTNER_DETAIL  ="/partner/detail";
    /**
     * 我的拍档
     */
    public static void launchMyPartner(){
        // Opens the screen with no extras.
        QJRouter.launch(MY_PARTNER);
    }

    /**
     * 找拍档
     */
    public static void launchFindPartner(){
        QJRouter.launch(FIND_PARTNER);
    }

    /**
     * 评论
     * @param partnerHeroId 英雄id
     * @param partnerAId 拍档甲id
     * @param partnerBId 拍档乙id
     */
    public static void launchPartnerComment( String partnerHeroId, String partnerAId,String partnerBId){
        Bundle bundle=new Bundle();
        bundle.putString("partnerHeroId",partnerHeroId);
        bundle.putString("partnerAId",partnerAId);
        bundle.putString("partnerBId",partnerBId);
        QJRouter.launch(PARTNER_COMMENT,bundle);
    }

    /**
     * Receivers must read the camel-case keys "userId" and "partnerId", not the parameter names.
     */
    public static void launchPartnerDetail(String userid,String partnerid){
        Bundle bundle=new Bundle();
        bundle.putString("userId",userid);
        bundle.putString("partnerId",partnerid);
        QJRouter.launch(PARTNER_DETAIL,bundle);
    }
    /**
     * The invitation is passed as any Parcelable; the receiving screen must cast it back to its
     * own type.
     */
    public static void launchPartnerInvitation(Parcelable  parcelable,String source){
        Bundle bundle=new Bundle();
        bundle.putString("source",source);
        bundle.putParcelable("invitation",parcelable);
        QJRouter.launch(PARTNER_INVITATION,bundle);
    }
    /**
     * isNew is passed as a boolean extra; what it switches is left to the receiving screen.
     */
    public static void launchPartnerInvitationAdd(boolean isNew){
        Bundle bundle=new Bundle();
        bundle.putBoolean("isNew",isNew);
        QJRouter.launch(PARTNER_INVITATION_ADD,bundle);
    }
}
