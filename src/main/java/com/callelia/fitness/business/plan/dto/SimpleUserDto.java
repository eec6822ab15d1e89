/*
 * Holds a user id and picture string, exposed as getId/setId and getUserPic/setUserPic rather than
 * under the field names.
 */
package com.callelia.fitness.business.plan.dto;

public class SimpleUserDto {

	private String userId;
	
	private String pic;

	public String getId() {
		return userId;
	}

	public void setId(String userId) {
		this.userId = userId;
	}

	public String getUserPic() {
		return pic;
	}

	public void setUserPic(String userPic) {
		this.pic = userPic;
	}
	
}
