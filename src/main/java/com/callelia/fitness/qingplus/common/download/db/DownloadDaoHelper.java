/*
 * Gives callers album and task storage on top of DownloadDBOpenHelper. Each instance builds the
 * database path under the app's external files directory, creates the folders, and takes the
 * shared helper. Save methods look rows up first, albums by ALBUMID and tasks by ALBUMID plus
 * DOWNLOADID, then update, replace or insert. Query methods list albums by start time, list an
 * album's tasks, or count them. SQLExceptions are printed and swallowed, so failure shows up as a
 * null list, a zero count, false, or a silent no-op.
 */
package com.callelia.fitness.qingplus.common.download.db;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.callelia.fitness.qingplus.common.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.qingplus.common.download.db.models.DownloadTaskModel;

import java.sql.SQLException;
import java.util.List;

public class DownloadDaoHelper {

	public static final String DATABASE_NAME = "download.db";

	private Context mContext;
	private DownloadDBOpenHelper downloadDBOpenHelper;

	private DownloadDaoHelper(Context context) {
		this.mContext = context;

        // Gives a path such as <external files dir>/download/video, and then download.db inside
        // it.
        String dbDirName = mContext.getExternalFilesDir(null).getAbsolutePath() + "/download/video";
        
        FileUtils.createOrExistsDir(dbDirName);

        String dataBasePath = dbDirName + "/" + DATABASE_NAME;
		// The helper is shared, so the path built by the first instance is the one in use until
		// close() resets it.
		downloadDBOpenHelper = DownloadDBOpenHelper.getHelper(context,dataBasePath);
	}

	/**
	 * Each call makes a new wrapper, but every wrapper holds the same shared open helper.
	 */
	public static DownloadDaoHelper getInstance(Context context) {
		return new DownloadDaoHelper(context);
	}

	/**
	 * 关闭数据库
	 */
	public void close() {
		if (downloadDBOpenHelper != null) {
			downloadDBOpenHelper.close();
			downloadDBOpenHelper = null;
			// Resets the shared helper as well, so the next getInstance opens a fresh one instead
			// of getting the closed one; this wrapper cannot be used again after this.
			DownloadDBOpenHelper.setHelper(null);
		}
	}

	/**
	 * 保存专辑
	 * 
	 * @param downloadAlbumModel
	 */
	public void saveDownloadAlbum(DownloadAlbumModel downloadAlbumModel) {

		try {

			// 打开DAO
			Dao<DownloadAlbumModel, Integer> videoAlbumDao = downloadDBOpenHelper
					.getDownloadAlbumDao();

			QueryBuilder<DownloadAlbumModel, Integer> builder = videoAlbumDao
					.queryBuilder();

			builder.where().eq(DownloadAlbumModel.FIELD_ALBUMID,
					downloadAlbumModel.getAlbumId());

			videoAlbumDao.query(builder.prepare());

			// 查找条件，并且获取PreparedQuery对象
			List<DownloadAlbumModel> list = videoAlbumDao.query(builder
					.prepare());

			// All rows with the same album id are deleted and the model is inserted again, so the
			// row ends up with a new generated id; two old rows become one.
			if (list != null && list.size() > 0) {
				// 更新数据
				videoAlbumDao.delete(list);
				videoAlbumDao.create(downloadAlbumModel);
			} else {
				// 创建数据
				videoAlbumDao.create(downloadAlbumModel);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 删除专辑
	 * 
	 * @param downloadAlbumModel
	 */
	public void deleteDownloadAlbum(DownloadAlbumModel downloadAlbumModel) {

		try {

			// 打开DAO

			Dao<DownloadAlbumModel, Integer> videoAlbumDao = downloadDBOpenHelper
					.getDownloadAlbumDao();

			// OrmLite deletes by the model's id. The album's tasks are removed only if they are in
			// the list attached to the model.
			videoAlbumDao.delete(downloadAlbumModel);

			Dao<DownloadTaskModel, Integer> videoDao = downloadDBOpenHelper
					.getDownloadTaskDao();

			// The list is not a stored column, so it holds only what the caller attached; if it is
			// null or empty, no task rows are deleted.
			List<DownloadTaskModel> list = downloadAlbumModel
					.getDownTaskModels();
			if (list != null && list.size() > 0) {
				videoDao.delete(list);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 保存下载任务
	 * 
	 * @param downTaskModel
	 */
	public void saveDownloadTask(DownloadTaskModel downTaskModel) {

		try {

			// 打开DAO
			Dao<DownloadTaskModel, Integer> videoDao = downloadDBOpenHelper
					.getDownloadTaskDao();

			QueryBuilder<DownloadTaskModel, Integer> builder = videoDao
					.queryBuilder();

			// A task is identified by its album id together with its download id.
			builder.where()
					.eq("ALBUMID",
							downTaskModel.getAlbumId()).and()
					.eq("DOWNLOADID",
							downTaskModel.getDownloadId());

			// 查找条件，并且获取PreparedQuery对象
			List<DownloadTaskModel> list = videoDao.query(builder.prepare());

			if (list != null && list.size() > 0) {
				// 更新数据
				videoDao.update(downTaskModel);
			} else {
				// 创建数据
				videoDao.create(downTaskModel);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 批量保存下载任务
	 * 
	 * @param downTaskModels
	 */
	public void saveDownloadTasks(List<DownloadTaskModel> downTaskModels) {

		try {

			// 打开DAO
			downloadDBOpenHelper.getDownloadTaskDao();

			// Each task goes through saveDownloadTask, which catches its own SQLException, so one
			// failed task does not stop the rest.
			for (DownloadTaskModel downTaskModel : downTaskModels) {

				saveDownloadTask(downTaskModel);
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses the same ALBUMID plus DOWNLOADID match as saveDownloadTask; also returns false if the
	 * query fails.
	 */
	public boolean isExistTask(DownloadTaskModel downTaskModel) {

		boolean isExist = false;
		
		try {

			// 打开DAO
			Dao<DownloadTaskModel, Integer> videoDao = downloadDBOpenHelper
					.getDownloadTaskDao();

			QueryBuilder<DownloadTaskModel, Integer> builder = videoDao
					.queryBuilder();

			builder.where()
					.eq("ALBUMID",
							downTaskModel.getAlbumId()).and()
					.eq("DOWNLOADID",
							downTaskModel.getDownloadId());

			// 查找条件，并且获取PreparedQuery对象
			List<DownloadTaskModel> list = videoDao.query(builder
					.prepare());

			if (list != null && list.size() > 0) {

				isExist = true;
			}

		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		return isExist;
	}

	/**
	 * 删除下载任务
	 * 
	 * @param downTaskModel
	 */
	public void deleteDownloadTask(DownloadTaskModel downTaskModel) {

		try {

			// 打开DAO
			Dao<DownloadTaskModel, Integer> downTaskDao = downloadDBOpenHelper
					.getDownloadTaskDao();
			downTaskDao.delete(downTaskModel);

		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns albums in ascending STARTTIME, so the earliest started comes first; returns null if
	 * the query fails.
	 */
	public List<DownloadAlbumModel> getVideoAlbums() {

		List<DownloadAlbumModel> list = null;
		try {

			// 打开DAO
			Dao<DownloadAlbumModel, Integer> videoAlbumDao = downloadDBOpenHelper
					.getDownloadAlbumDao();

			QueryBuilder<DownloadAlbumModel, Integer> builder = videoAlbumDao
					.queryBuilder();

			builder.orderBy(DownloadAlbumModel.FIELD_STARTTIME, true);
			// 查找条件，并且获取PreparedQuery对象
			list = videoAlbumDao.query(builder.prepare());

		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Returns an empty list when the album has no tasks, and null only if the query fails.
	 */
	public List<DownloadTaskModel> getVideosByAlbum(String AlbumId) {

		List<DownloadTaskModel> list = null;
		try {
			
			
			
			// 打开DAO
			Dao<DownloadTaskModel, Integer> videoDao = downloadDBOpenHelper
					.getDownloadTaskDao();

			QueryBuilder<DownloadTaskModel, Integer> builder = videoDao
					.queryBuilder();

			builder.where().eq("ALBUMID", AlbumId);

			// 查找条件，并且获取PreparedQuery对象
			list = videoDao.query(builder.prepare());
			
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Counts by loading the matching rows and taking the list size; for example, three tasks give
	 * 3, and none or a failed query give 0.
	 */
	public int getDownloadTasksByAlbum(String albumId){
		
		int count = 0;
		try {
			
			// 打开DAO
			Dao<DownloadTaskModel, Integer> videoDao = downloadDBOpenHelper
					.getDownloadTaskDao();

			QueryBuilder<DownloadTaskModel, Integer> builder = videoDao
					.queryBuilder();

			builder.where().eq("ALBUMID", albumId);

			// 查找条件，并且获取PreparedQuery对象
			List<DownloadTaskModel> list = videoDao.query(builder.prepare());
			
			if(list != null && list.size() > 0){
				count = list.size();
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}
		
		
		
		return count;
	}
	
}
