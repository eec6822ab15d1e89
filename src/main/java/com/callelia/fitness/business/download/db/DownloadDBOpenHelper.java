/*
 * Keeps one shared ORMLite helper for the download database, which holds an album table and a task
 * table. getHelper creates it on first use and opens it for writing at once, so onCreate or
 * onUpgrade runs during that call. The two DAOs are fetched lazily and cached on the helper. close
 * drops those caches, and setHelper(null) clears the shared instance so that the next getHelper
 * builds a new one.
 */
package com.callelia.fitness.business.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.blankj.utilcode.util.LogUtils;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;
import com.callelia.fitness.dao.UserDBOpenHelper;

import java.sql.SQLException;

public class DownloadDBOpenHelper extends OrmLiteSqliteOpenHelper {

    public static final String 		 TAG                       = "DownloadDBOpenHelper";
    public static final String		 SQLITE_DATABASE_FILENAME_EXT = ".db";

    /**
     * Schema version. Raising it makes onUpgrade run on databases created under a lower version.
     */
    public static final int 	   DATABASE_VERSION           = 2;
    private Context context;
    private String dbName;
    public DownloadDBOpenHelper(Context context,String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
        this.context = context;
        this.dbName = dbName;
    }

    /**
     * Cached DAOs. They stay null until a getter first asks for them, and close resets them to
     * null.
     */
    private Dao<DownloadAlbumModel, Integer> downloadAlbumDao;
    private Dao<DownloadTaskModel, Integer> downloadTaskDao;

    /**
     * Single process-wide instance guarded by the synchronized getHelper.
     */
    private static DownloadDBOpenHelper helper;

    /**
     * Only the first call (or the first after setHelper(null)) uses dbName. Later calls return the
     * existing helper even if they pass a different name.
     */
    public static synchronized DownloadDBOpenHelper getHelper(Context context, String dbName) {
        if (helper == null) {
            helper = new DownloadDBOpenHelper(context,dbName);
            // Opening the database here makes onCreate or onUpgrade run now rather than on the
            // first query.
            helper.getWritableDatabase();
        }
        return helper;
    }

    /**
     * Passing null lets the next getHelper call open the database again.
     */
    public static void setHelper(DownloadDBOpenHelper helper) {
        DownloadDBOpenHelper.helper = helper;
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, final ConnectionSource connectionSource, int oldVersion, int newVersion) {
        LogUtils.i(DownloadDBOpenHelper.class.getName(),"onUpgrade");
        // Upgrading from version 1 adds the DAY column to the existing task table. A fresh install
        // gets its tables from onCreate instead.
        if (oldVersion < 2) {
            try {

                getDownloadTaskDao().executeRaw("ALTER TABLE `DOWNLOADTASK` ADD COLUMN DAY INT;");
            } catch (java.sql.SQLException e) {
                LogUtils.e(UserDBOpenHelper.class.getName(), "Can't drop databases", e);
                // Rethrowing aborts the upgrade instead of leaving the schema half-changed.
                throw new RuntimeException(e);
            }
        }
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        LogUtils.i(DownloadDBOpenHelper.class.getName(),"onCreate");
        try {

            // createTableIfNotExists does nothing to a table that already exists, so running it
            // again is harmless.
            TableUtils.createTableIfNotExists(connectionSource, DownloadAlbumModel.class);
            TableUtils.createTableIfNotExists(connectionSource, DownloadTaskModel.class);

        } catch (java.sql.SQLException e) {
            LogUtils.e(DownloadDBOpenHelper.class.getName(), "Can't create database", e);
            throw new RuntimeException(e);
        }
    }

    /**
     * 获得数据库中下载相册的Dao
     *
     * @throws java.sql.SQLException
     */
    public Dao<DownloadAlbumModel, Integer> getDownloadAlbumDao() throws SQLException {
        if (this.downloadAlbumDao == null) {
            this.downloadAlbumDao = getDao(DownloadAlbumModel.class);
        }
        return downloadAlbumDao;
    }

    /**
     * 获得数据库中下载任务的Dao
     *
     * @throws java.sql.SQLException
     */
    public Dao<DownloadTaskModel, Integer> getDownloadTaskDao() throws SQLException {
        if (this.downloadTaskDao == null) {
            this.downloadTaskDao = getDao(DownloadTaskModel.class);
        }
        return downloadTaskDao;
    }



    /**
     * Close the database connections and clear any cached DAOs.
     */
    @Override
    public void close() {
        // The caches are cleared after closing because DAOs bound to the closed connection source
        // must not be handed out again.
        super.close();
        downloadAlbumDao = null;
        downloadTaskDao = null;
    }
}
