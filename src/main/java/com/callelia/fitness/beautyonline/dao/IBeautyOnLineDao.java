/*
 * Beauty-online data-access contract, which declares no methods yet.
 */
package com.callelia.fitness.beautyonline.dao;

public interface IBeautyOnLineDao {

}
