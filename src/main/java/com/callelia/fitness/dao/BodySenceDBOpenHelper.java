/*
 * Manages one SQLite database of body-sense sport records through OrmLite. getHelper creates a
 * shared static instance on demand and opens it writable, so onCreate builds the table on first
 * open. initData then inserts seed records parsed from a bundled JSON asset, but only when no row
 * has FITPART 腹部. The DAO is cached per instance and dropped on close, so getBodySenceDao fetches
 * it again afterward. setHelper lets other classes replace or clear the shared instance.
 */
package com.callelia.fitness.dao;

import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.callelia.fitness.db.BodySenceModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public class BodySenceDBOpenHelper extends OrmLiteSqliteOpenHelper{

    public static final String DATABASE_NAME = "bodysence.db";
    public static final int DATABASE_VERSION = 1;
    public static final String TAG = "BodySenceDBOpenHelper";
    /**
     * Null until the first getHelper call or after setHelper(null); either way the next getHelper
     * builds, opens and seeds a new instance.
     */
    private static BodySenceDBOpenHelper helper = null;

    /**
     * Stays null if getDao fails, because getBodySenceDao only prints that SQLException.
     */
    private Dao<BodySenceModel, Integer> bodySenceDao;

    public BodySenceDBOpenHelper(){
        super(ApplicationEx.getInstance(), DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Lazily creates one shared instance and opens the writable database right away, so onCreate
     * runs here rather than on the first query, and loads the seed sports (initData) before it.
     * Synchronized so that concurrent callers cannot build two helpers.
     */
    public synchronized static BodySenceDBOpenHelper getHelper(){
        if(helper == null){
            helper = new BodySenceDBOpenHelper();
            helper.getWritableDatabase();
            helper.initData();
        }
        return helper;
    }

    public static void setHelper(BodySenceDBOpenHelper helper) {
        BodySenceDBOpenHelper.helper = helper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            LogUtil.e(TAG, "onCreate" + "-Version-" + DATABASE_VERSION);
            TableUtils.createTable(connectionSource, BodySenceModel.class);
        } catch (SQLException e) {
            LogUtil.e(TAG, "Can't create database", e);
            // Rethrown unchecked so a failed table creation aborts the open instead of returning a
            // database without the table.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Only logs, with no migration: raising DATABASE_VERSION without code here leaves the
        // existing schema unchanged.
        LogUtil.e(TAG, "onUpgrade" + "-oldToNew-" + oldVersion + "-" + newVersion);
    }

    @Override
    public  void close() {
        super.close();
        // Cleared so a later getBodySenceDao fetches a DAO again instead of reusing the one
        // obtained before close.
        bodySenceDao = null;
    }

    public Dao<BodySenceModel, Integer> getBodySenceDao() {
        if(bodySenceDao == null) {
            try {
                bodySenceDao = getDao(BodySenceModel.class);
            } catch (SQLException e) {
                e.printStackTrace();
            }
        }
        return bodySenceDao;
    }

    public void initData(){
        final Dao<BodySenceModel, Integer> bodySenceModels = getBodySenceDao();
        final String psFileString;
        try {
            psFileString = FileUtils.readInStream(ApplicationEx.getInstance().getResources().getAssets().open("bodysence_sport_v4.json"));
            // Any row with FITPART 腹部 counts as proof the asset was already loaded, and seeding is
            // skipped; the asset is still read on every call.
            List<BodySenceModel> basicList = bodySenceModels.queryForEq("FITPART", "腹部");
            if(Utils.isListEmpty(basicList)) {
                final List<BodySenceModel> list = BodySenceModel.parseArray(psFileString);
                if(!Utils.isListEmpty(list)) {
                    // Runs the inserts as one batch; createOrUpdate updates a record whose id
                    // already exists instead of adding a duplicate.
                    bodySenceModels.callBatchTasks(new Callable<Void>() {
                        public Void call() throws Exception {
                            for (BodySenceModel bodySenceModel : list) {
                                bodySenceModels.createOrUpdate(bodySenceModel);
                            }
                            return null;
                        }
                    });
                }
            }
        } catch (Exception e) {
            // A missing asset, bad JSON, SQL error or a null DAO is only printed, so getHelper
            // still returns a helper that may hold no seed rows.
            e.printStackTrace();
        }
    }
}
