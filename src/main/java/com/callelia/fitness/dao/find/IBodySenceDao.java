/*
 * Declares the lookup of BodySenceModel rows for one body part.
 */
package com.callelia.fitness.dao.find;

import com.callelia.fitness.db.BodySenceModel;

import java.util.List;

/**
 * 体型模块数据访问接口
 */
public interface IBodySenceDao {
	
	public List<BodySenceModel>findBodySenceByPart(String part);
	
}
