/*
 * Keeps HttpRecordModel rows in the user database, with behaviour depending on species. Plain
 * records are inserted, GPS track rows are inserted only once per url, and paid plan rows are read
 * per plan id, with only records created today surviving the read. Lookups sort by time
 * descending, so the first element is the newest. Each method catches any Exception, prints it and
 * falls back to null or false, or does nothing; the list lookups return null instead of an empty
 * list.
 */
package com.callelia.fitness.dao.main;

import com.blankj.utilcode.util.LogUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class MainDaoImp implements IMainDao {

    private UserDBOpenHelper userHelper;

    private MainDaoImp(UserDBOpenHelper userHelper) {
        this.userHelper = userHelper;
    }



    public static IMainDao getInstance(UserDBOpenHelper userHelper) {
        return new MainDaoImp(userHelper);
    }

    @Override
    public void saveHttpRecordModel(HttpRecordModel httpRecordModel) {

        // A null record is ignored. Otherwise a new row is inserted on every call, with no check
        // for an existing one.
        if (httpRecordModel == null) return;

        try {


        Dao<HttpRecordModel, Integer> dao = userHelper.getHttpRecordDao();
        dao.create(httpRecordModel);
        LogUtils.e("saveHttpRecordModel", httpRecordModel.getId() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void saveGpsTrackRecordModel(HttpRecordModel httpRecordModel) {
        if (httpRecordModel == null) return;

        try {


        Dao<HttpRecordModel, Integer> dao = userHelper.getHttpRecordDao();
        QueryBuilder<HttpRecordModel,Integer> builder = dao.queryBuilder();
        // species 2: GPS track records, saved once per url
        builder.where().eq("species",2).and().eq("url",httpRecordModel.getUrl());
        List<HttpRecordModel> list = dao.query(builder.prepare());
        // An existing row with the same url is left unchanged; item is neither inserted nor
        // merged.
        if (list == null || list.size() == 0){
            dao.create(httpRecordModel);
        }
        LogUtils.e("saveHttpRecordModel", httpRecordModel.getId() + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean deleteHttpRecordModel(HttpRecordModel httpRecordModel) {
        // Null counts as success; false only when the delete throws.
        if (httpRecordModel == null) return true;

        try {


        Dao<HttpRecordModel, Integer> dao = userHelper.getHttpRecordDao();
        dao.delete(httpRecordModel);
        LogUtils.e("deleteHttpRecordModel", httpRecordModel.getId() + "");
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @Override
    public HttpRecordModel getHttpRecordModelBySpecies(int species) {

        try {
            Dao<HttpRecordModel, Integer> dao = userHelper.getHttpRecordDao();
            QueryBuilder<HttpRecordModel, Integer> builder = dao.queryBuilder();

            // A species of 0 or below applies no filter, so the newest record of any species is
            // returned.
            if (species > 0) builder.where().eq("species", species);

            builder.orderBy("time", false);
            List<HttpRecordModel> list = dao.query(builder.prepare());

            if (Utils.isListEmpty(list)) return null;
            return list.get(0);
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<HttpRecordModel> getHttpRecordModelsBySpecies(int species) {
        try {
            Dao<HttpRecordModel, Integer> dao = userHelper.getHttpRecordDao();
            QueryBuilder<HttpRecordModel, Integer> builder = dao.queryBuilder();

            if (species > 0) builder.where().eq("species", species);

            builder.orderBy("time", false);
            List<HttpRecordModel> list = dao.query(builder.prepare());

            // Null, not an empty list, when nothing matches.
            if (Utils.isListEmpty(list)) return null;
            return list;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public List<HttpRecordModel> getHttpRecordModelsByPlanId(String planId) {
        try {
            Dao<HttpRecordModel, Integer> dao = userHelper.getHttpRecordDao();
            QueryBuilder<HttpRecordModel, Integer> builder = dao.queryBuilder();

            // species 5: paid plan records
            Where<HttpRecordModel,Integer> where = builder.where();
            where.eq("species",5);
            where.and().eq("planId",planId);

            builder.orderBy("time", false);
            List<HttpRecordModel> list = dao.query(builder.prepare());

            // Null when the plan has no records at all; an empty list when every record is older
            // than today.
            if (Utils.isListEmpty(list)) return null;

            // keep today's records, drop older ones
            List<HttpRecordModel> list2 = new ArrayList<>();
            String currentDateString = DateUtils.getCurrentDate();
            // Reading also deletes. Each record whose createtime, formatted as yyyy-MM-dd, differs
            // from DateUtils.getCurrentDate() is removed from the database inside this loop, so a
            // record created yesterday is gone after the first read today.
            for (HttpRecordModel model : list){
                String timeString = DateUtils.formatDate(model.getCreatetime(),"yyyy-MM-dd");
                if (timeString.equals(currentDateString)){
                    list2.add(model);
                }else{
                    dao.delete(model);
                }
            }

            return list2;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Removes every paid plan record of that plan id in one statement, whatever its date.
     */
    @Override
    public void deletePaidPlanRecordByPlanId(String planId) {
        try {
            Dao<HttpRecordModel, Integer> dao = userHelper.getHttpRecordDao();
            DeleteBuilder<HttpRecordModel,Integer> builder = dao.deleteBuilder();
            Where<HttpRecordModel,Integer> where1 = builder.where();
            where1.eq("species",5);
            where1.and().eq("planId",planId);
            builder.setWhere(where1);
            dao.delete(builder.prepare());
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
