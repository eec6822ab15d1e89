/*
 * Keeps the SQLite database of download albums and download tasks, accessed through OrmLite, as
 * one shared instance made by getHelper. Opening it runs onCreate on first use, which creates both
 * tables, or onUpgrade when the stored version is older, which adds the DAY column to
 * DOWNLOADTASK. The two DAOs are fetched lazily and cached on the instance, and close() drops
 * them. setHelper lets a caller clear the shared instance so that the next getHelper builds and
 * opens a new one.
 */
package com.callelia.fitness.qingplus.common.download.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.qingplus.common.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.qingplus.common.download.db.models.DownloadTaskModel;
import com.callelia.fitness.util.LogUtil;

import java.sql.SQLException;

/**
 * 存储视频、图片等文件信息数据库
 * 数据库管理
 */
public class DownloadDBOpenHelper extends
		OrmLiteSqliteOpenHelper {

	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade, with the version stored on the device
	 * passed as oldVersion.
	 */
	public final static int DATABASE_VERSION = 2;
	public static final String SQLITE_DATABASE_FILENAME_EXT = ".db";

	/**
	 * Shared across callers; close() does not reset it, but DownloadDaoHelper.close clears it
	 * through setHelper(null).
	 */
	private static DownloadDBOpenHelper helper = null;
	
	private String dbName;
	private Context context;

	/**
	 * 下载专辑表
	 */
	private Dao<DownloadAlbumModel, Integer> downloadAlbumDao;

	/**
	 * 日志
	 */
	public static final String TAG = "DownloadDBOpenHelper";

	public DownloadDBOpenHelper(Context context,String dbName) {
		// dbName goes to SQLiteOpenHelper as the database name; DownloadDaoHelper passes a full
		// file path here.
		super(context, dbName, null, DATABASE_VERSION);

		this.context = context;
		this.dbName = dbName;
	}

	
	
	/**
	 * Synchronized so that concurrent first calls build only one instance; once it exists, the
	 * context and dbName arguments are ignored until setHelper(null) clears it.
	 */
	public static synchronized DownloadDBOpenHelper getHelper(Context context,String dbName) {
		if (helper == null) {
			
			helper = new DownloadDBOpenHelper(context,dbName);
			
			// Opening at once makes onCreate or onUpgrade run now, so schema errors show up at
			// this call rather than at the first query.
			helper.getWritableDatabase();
		}

		return helper;
	}
	public static void setHelper(DownloadDBOpenHelper helper){
		DownloadDBOpenHelper.helper = helper;
	}

	@Override
	public void onUpgrade(SQLiteDatabase db,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {

		LogUtil.i(DownloadDBOpenHelper.class.getName(), "onUpgrade");
		
		// Only databases last opened at version 1 need the DAY column; later upgrades should add
		// their own oldVersion checks below this one.
		if(oldVersion < 2){
			try {
				
				this.getDownloadTaskDao().executeRaw("ALTER TABLE `DOWNLOADTASK` ADD COLUMN DAY INT;");
				
			} catch (SQLException e) {
				LogUtil.e(UserDBOpenHelper.class.getName(),
						"Can't drop databases", e);
				// The override cannot throw SQLException, so it is wrapped and opening the
				// database fails.
				throw new RuntimeException(e);
			}
		}		
	}

	@Override
	public void onCreate(SQLiteDatabase db,
			ConnectionSource connectionSource) {

		LogUtil.i(DownloadDBOpenHelper.class.getName(), "onCreate");		
		try {
			// createTableIfNotExists leaves existing tables and their rows untouched.
			TableUtils.createTableIfNotExists(connectionSource,
					DownloadAlbumModel.class);
			TableUtils.createTableIfNotExists(connectionSource,
					DownloadTaskModel.class);
		} catch (SQLException e) {
			LogUtil.e(DownloadDBOpenHelper.class.getName(),
					"Can't create database", e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * 获取下载专辑表
	 * @return
	 * @throws SQLException
	 */
	public Dao<DownloadAlbumModel, Integer> getDownloadAlbumDao()
			throws SQLException {
		// Cached after the first lookup; close() sets it back to null, so the next call fetches it
		// again.
		if (downloadAlbumDao == null) {
			downloadAlbumDao = getDao(DownloadAlbumModel.class);
		}
		return downloadAlbumDao;
	}
	
	/**
	 * 下载任务表
	 */
	private Dao<DownloadTaskModel, Integer> downloadTaskDao;

	/**
	 * 获取下载任务表
	 * @return
	 * @throws SQLException
	 */
	public Dao<DownloadTaskModel, Integer> getDownloadTaskDao()
			throws SQLException {
		if (downloadTaskDao == null) {
			downloadTaskDao = getDao(DownloadTaskModel.class);
		}
		return downloadTaskDao;
	}

	@Override
	public void close() {

		super.close();
		// Clears the cached DAOs so that none is reused after the connection has closed.
		downloadAlbumDao = null;
		downloadTaskDao = null;
	}

	
}
