/*
 * Declares storage of HttpRecordModel rows: inserts, once-per-url GPS inserts, deletion,
 * newest-first lookups by species and same-day paid plan records.
 */
package com.callelia.fitness.dao.main;

import com.callelia.fitness.db.HttpRecordModel;

import java.util.List;

/**
 * 主要是缓存一些网络请求数据的记录
 */
public interface IMainDao {
    void  saveHttpRecordModel(HttpRecordModel item);
    void  saveGpsTrackRecordModel(HttpRecordModel item);
    boolean deleteHttpRecordModel(HttpRecordModel item);

    HttpRecordModel getHttpRecordModelBySpecies(int species);
    List<HttpRecordModel> getHttpRecordModelsBySpecies(int species);
    List<HttpRecordModel> getHttpRecordModelsByPlanId(String planId);
    void deletePaidPlanRecordByPlanId(String planId);
}
