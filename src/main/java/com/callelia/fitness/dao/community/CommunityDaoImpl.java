/*
 * Holds a UserDBOpenHelper for community data access; getInstance returns a new instance on each
 * call, and the class declares no query methods.
 */
package com.callelia.fitness.dao.community;

import com.callelia.fitness.dao.UserDBOpenHelper;

/**
 * 社区
 */
public class CommunityDaoImpl implements ICommunityDao{
	private UserDBOpenHelper userHelper;

	private CommunityDaoImpl(UserDBOpenHelper userHelper) {
		this.userHelper = userHelper;
	}

	public static ICommunityDao getInstance(UserDBOpenHelper userHelper){
		return new CommunityDaoImpl(userHelper);
	}

}
