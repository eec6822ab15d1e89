/*
 * Data-access object for the beauty-online module that keeps the UserDBOpenHelper it is given;
 * getInstance builds a new instance on every call.
 */
package com.callelia.fitness.beautyonline.dao;

import com.callelia.fitness.dao.UserDBOpenHelper;

public class BeautyOnLineDaoImpl implements IBeautyOnLineDao {
	private UserDBOpenHelper userHelper = null;
	private BeautyOnLineDaoImpl(UserDBOpenHelper userHelper) {
		this.userHelper = userHelper;
	}
	public static IBeautyOnLineDao getInstance(UserDBOpenHelper userHelper) {
		return new BeautyOnLineDaoImpl(userHelper);
	}
}
