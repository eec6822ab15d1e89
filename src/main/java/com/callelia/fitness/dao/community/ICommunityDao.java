package com.callelia.fitness.dao.community;

/**
 * 社区数据访问接口
 */
public interface ICommunityDao {
	
}
