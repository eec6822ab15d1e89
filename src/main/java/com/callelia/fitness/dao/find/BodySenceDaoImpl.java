/*
 * Looks up BodySenceModel rows for a body part through the DAO that BodySenceDBOpenHelper
 * supplies. getInstance wraps the helper in a new instance on each call.
 */
package com.callelia.fitness.dao.find;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.callelia.fitness.dao.BodySenceDBOpenHelper;
import com.callelia.fitness.db.BodySenceModel;
import com.callelia.fitness.util.StringUtils;

import java.util.List;

/**
 * 体型模块
 */
public class BodySenceDaoImpl implements IBodySenceDao {
	private BodySenceDBOpenHelper bodySenceDBOpenHelper;

	private BodySenceDaoImpl(BodySenceDBOpenHelper bodySenceDBOpenHelper) {
		super();
		this.bodySenceDBOpenHelper = bodySenceDBOpenHelper;
	}
	
	public static IBodySenceDao getInstance(BodySenceDBOpenHelper bodySenceDBOpenHelper){
		
		return new BodySenceDaoImpl(bodySenceDBOpenHelper);
	}

	@Override
	public List<BodySenceModel> findBodySenceByPart(String part) {
		List<BodySenceModel>bodySences = null; 
		try {
			// A part that StringUtils.isEmpty reports as empty falls back to the "大腿" part, so
			// callers always get some part's rows.
			if(StringUtils.isEmpty(part)){
				part = "大腿";
			}
			Dao<BodySenceModel, Integer> dao = bodySenceDBOpenHelper.getBodySenceDao();
			
			QueryBuilder<BodySenceModel, Integer>queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq("FITPART", part);
			
			// Rows come back sorted by the ORDER column in ascending order.
			queryBuilder.orderBy("ORDER", true);
			bodySences = queryBuilder.query();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Any exception from the helper or the query is printed, and null is returned instead of
		// an empty list.
		return bodySences;
	}

}
