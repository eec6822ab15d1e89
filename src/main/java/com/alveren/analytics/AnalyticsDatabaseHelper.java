/*
 * Opens the local SQLite database syt_analytics.db through OrmLite and gives access to a DAO for
 * SLSRequestModel rows keyed by Integer. getInstance hands out one shared helper built from the
 * first Context it is given. onCreate makes the table when the database is first created. The DAO
 * is created on first request and cached until close clears it.
 */
package com.alveren.analytics;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * 数据库帮助类
 */
public class AnalyticsDatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "syt_analytics.db";

    private static final int DB_VERSION = 1;

    private static AnalyticsDatabaseHelper instance;

    private Dao<SLSRequestModel, Integer> analyticsRequestDao;

    public AnalyticsDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    /**
     * The whole check runs under the class lock, so only the first call builds the helper; later
     * calls return it whatever Context they pass.
     */
    public static AnalyticsDatabaseHelper getInstance(Context context) {
        synchronized (AnalyticsDatabaseHelper.class) {
            if (instance == null) {
                synchronized (AnalyticsDatabaseHelper.class) {
                    if (instance == null) {
                        instance = new AnalyticsDatabaseHelper(context);
                    }
                }
            }
            return instance;
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            // IfNotExists stops this from failing when the table already exists; a SQLException is
            // printed and not rethrown.
            TableUtils.createTableIfNotExists(connectionSource, SLSRequestModel.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        // Upgrades only write a log line and leave the tables unchanged.
        LogUtils.i(AnalyticsDatabaseHelper.class.getName(), "onUpgrade");
    }

    public Dao<SLSRequestModel, Integer> getAnalyticsRequestDao() throws SQLException {
        if (analyticsRequestDao == null) {
            analyticsRequestDao = getDao(SLSRequestModel.class);
        }
        return analyticsRequestDao;
    }

    @Override
    public void close() {
        super.close();
        // Cleared after closing so that the next getAnalyticsRequestDao call asks OrmLite for a
        // new DAO.
        analyticsRequestDao = null;
    }
}
