/*
 * Plain holder for a single invitation identifier, set and read through one getter/setter pair.
 */
package com.callelia.fitness.business.auth.remote.dto;

public class InvitationDto {

	private String invitationId;

	public String getInvitationId() {
		return invitationId;
	}

	public void setInvitationId(String invitationId) {
		this.invitationId = invitationId;
	}
}
