/*
 * Holds the invitation id of a sync response; syncUserData copies it to the user's partner
 * invitation id.
 */
package com.callelia.fitness.qingplus.auth.remote.dto;

public class InvitationDto {

    /**
     * 邀请码
     */
    private String invitationId;

    public String getInvitationId() {
        return invitationId;
    }

    public void setInvitationId(String invitationId) {
        this.invitationId = invitationId;
    }
}
