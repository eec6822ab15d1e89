/*
 * Opens one process-wide SQLite database through ORMLite that holds a track metadata table and a
 * track point table, both created when a file is first opened. getHelper builds the shared
 * instance once and forces the file open with getWritableDatabase. setHelper lets callers clear
 * that instance so the next getHelper opens a different file. The two DAO getters create their DAO
 * lazily, and close() drops them so they are rebuilt after reopening.
 */
package com.callelia.fitness.business.outdoor.gps.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;

import java.sql.SQLException;

public class GpsTrackDBOpenHelper extends OrmLiteSqliteOpenHelper {
    public static final String TAG = "GpsTrackDBOpenHelper";
    public static final String SQLITE_DATABASE_FILENAME_EXT = ".db";
    /**
     * Static, so each constructed helper overwrites it with its own file name for all instances.
     */
    private static String dbName;

    private Context context;
    // any time you make changes to your database objects, you may have to increase the database version
    public static final int DATABASE_VERSION = 1;

    // the DAO objects we use to access the gps track tables
    private Dao<GpsTrackMetaModel, Integer> gpsTrackMetaDao;
    private Dao<GpsTrackModel, Integer> gpsTrackDao;

    private static GpsTrackDBOpenHelper helper;

    public GpsTrackDBOpenHelper(Context context, String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
        this.context = context;
        GpsTrackDBOpenHelper.dbName = dbName;
    }

    /**
     * Once an instance exists, later calls return it and ignore the given context and dbName; a
     * new name only takes effect after setHelper(null).
     */
    public static synchronized GpsTrackDBOpenHelper getHelper(Context context, String dbName) {
        if (helper == null) {
            helper = new GpsTrackDBOpenHelper(context, dbName);
            // Opening writable here runs onCreate for a new file, so both tables exist before any
            // DAO is used.
            helper.getWritableDatabase();
        }
        return helper;
    }

    public static void setHelper(GpsTrackDBOpenHelper helper) {
        GpsTrackDBOpenHelper.helper = helper;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LogUtils.i(GpsTrackDBOpenHelper.class.getName(), "onUpgrade");
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            LogUtils.i(GpsTrackDBOpenHelper.class.getName(), "onCreate");
            TableUtils.createTableIfNotExists(connectionSource, GpsTrackMetaModel.class);
            TableUtils.createTableIfNotExists(connectionSource, GpsTrackModel.class);
        } catch (SQLException e) {
            LogUtils.e(GpsTrackDBOpenHelper.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * Both getters cache the DAO on first call, so they keep returning the same object until
     * close() clears it.
     */
    public Dao<GpsTrackMetaModel, Integer> getGpsTrackMetaDao() throws SQLException {
        if (gpsTrackMetaDao == null) {
            gpsTrackMetaDao = getDao(GpsTrackMetaModel.class);
        }
        return gpsTrackMetaDao;
    }

    public Dao<GpsTrackModel, Integer> getGpsTrackDao() throws SQLException {
        if (gpsTrackDao == null) {
            gpsTrackDao = getDao(GpsTrackModel.class);
        }
        return gpsTrackDao;
    }
    @Override
    public void close() {
        // The DAO fields are cleared after the close so the getters fetch fresh DAOs if this
        // helper is opened again.
        super.close();
        gpsTrackMetaDao = null;
        gpsTrackDao = null;
    }
}
