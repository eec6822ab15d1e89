/*
 * Saves, queries and deletes download albums and download tasks in a database file under the app's
 * external files directory. Each instance opens that file through the shared DownloadDBOpenHelper,
 * so separate instances use the same connection. The save methods are upserts that delete the
 * matching rows and then insert the model as a new row. No method throws a database error:
 * failures are printed, and the method returns nothing, false, null or 0.
 */
package com.callelia.fitness.business.download.db;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.callelia.fitness.business.download.db.models.DownloadAlbumModel;
import com.callelia.fitness.business.download.db.models.DownloadTaskModel;

import java.sql.SQLException;
import java.util.List;

public class DownloadDaoHelper {

    private Context mContext;
    private DownloadDBOpenHelper downloadDBOpenHelper;

    public static final String DATABASE_NAME = "download.db";

    /**
     * Builds the path <external files dir>/download/video/download.db and creates the folder first
     * so SQLite can create the file. Because the helper is shared, this path only takes effect
     * when no helper exists yet.
     */
    private DownloadDaoHelper(Context context) {
        this.mContext = context;

        String path = mContext.getExternalFilesDir(null).getAbsolutePath();
        String downloadPath = path+"/download/video";
        FileUtils.createOrExistsDir(downloadPath);
        downloadDBOpenHelper = DownloadDBOpenHelper.getHelper(context,downloadPath+"/"+DownloadDaoHelper.DATABASE_NAME);
    }

    /**
     * Returns a new wrapper on each call, but every wrapper shares the same static open helper.
     */
    public static DownloadDaoHelper getInstance(Context context) {
        return new DownloadDaoHelper(context);
    }


    /**
     * Closes the shared helper and clears the static reference, so the next getInstance opens the
     * database again.
     */
    public void close() {
        if (downloadDBOpenHelper != null) {
            downloadDBOpenHelper.close();
            downloadDBOpenHelper = null;
            DownloadDBOpenHelper.setHelper(null);
        }
    }

    /**
     * Upsert keyed by ALBUMID: update if any row has this album id, otherwise insert. The update
     * replaces the rows with this album id by a new row for the model.
     */
    public void saveDownloadAlbum(DownloadAlbumModel downloadAlbumModel) {
        try {
            Dao<DownloadAlbumModel, Integer> downloadAlbumDao = downloadDBOpenHelper.getDownloadAlbumDao();

            QueryBuilder<DownloadAlbumModel, Integer> queryBuilder = downloadAlbumDao.queryBuilder();

            Where<DownloadAlbumModel, Integer> where = queryBuilder.where();

            where.eq(DownloadAlbumModel.FIELD_ALBUMID, downloadAlbumModel.getAlbumId());

            downloadAlbumDao.query(queryBuilder.prepare());

            List<DownloadAlbumModel> downloadAlbumModels = downloadAlbumDao.query(queryBuilder.prepare());

            // Example: if two rows have album id "A", both are deleted and one new row is
            // inserted. The new row gets a fresh generated id, not the old one.
            if (downloadAlbumModels != null&&downloadAlbumModels.size()>0) {
                downloadAlbumDao.delete(downloadAlbumModels);
                downloadAlbumDao.create(downloadAlbumModel);
            } else {
                downloadAlbumDao.create(downloadAlbumModel);

            }
        } catch (SQLException e) {
            // Errors are only printed, so the caller cannot tell whether the save happened.
            e.printStackTrace();
        }
    }


    /**
     * The album row is deleted by its id. Task rows are removed only if they appear in the model's
     * in-memory task list, which is not stored in the database, so the caller has to fill that
     * list first (for example from getVideosByAlbum).
     */
    public void deleteDownloadAlbum(DownloadAlbumModel downloadAlbumModel){
        try {
            downloadDBOpenHelper.getDownloadAlbumDao().delete(downloadAlbumModel);
            Dao<DownloadTaskModel, Integer> downloadTaskDao = downloadDBOpenHelper.getDownloadTaskDao();
            List<DownloadTaskModel> downTaskModels = downloadAlbumModel.getDownTaskModels();
            if (downTaskModels != null&&downTaskModels.size()>0) {
                downloadTaskDao.delete(downTaskModels);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * A task is identified by the pair of album id and download id. Any rows with the same pair
     * are replaced by a new row.
     */
    public void saveDownloadTask(DownloadTaskModel downloadTaskModel) {

        try {
            Dao<DownloadTaskModel, Integer> downloadTaskDao = downloadDBOpenHelper.getDownloadTaskDao();

            QueryBuilder<DownloadTaskModel, Integer> queryBuilder = downloadTaskDao.queryBuilder();

            Where<DownloadTaskModel, Integer> where = queryBuilder.where();

            where.eq("ALBUMID", downloadTaskModel.getAlbumId()).and().eq("DOWNLOADID", downloadTaskModel.getDownloadId());

            List<DownloadTaskModel> downloadTaskModels = downloadTaskDao.query(queryBuilder.prepare());

            if (downloadTaskModels != null&&downloadTaskModels.size()>0) {
                downloadTaskDao.delete(downloadTaskModels);
                downloadTaskDao.create(downloadTaskModel);
            } else {
                downloadTaskDao.create(downloadTaskModel);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void saveDownloadTasks(List<DownloadTaskModel> tasks) {

        try {

            // Fetching the DAO first means a failure to obtain it stops the loop before any task
            // is saved.
            downloadDBOpenHelper.getDownloadTaskDao();

            // Each task is saved in its own delete-and-insert with no surrounding transaction. A
            // failure on one task is printed inside saveDownloadTask, and the loop moves on to the
            // next task.
            for (DownloadTaskModel downloadTaskModel:tasks) {
                saveDownloadTask(downloadTaskModel);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Uses the same (ALBUMID, DOWNLOADID) key as saveDownloadTask. A database error is reported as
     * false.
     */
    public boolean isExistTask(DownloadTaskModel downloadTaskModel) {
        try {
            Dao<DownloadTaskModel, Integer> downloadTaskDao = downloadDBOpenHelper.getDownloadTaskDao();

            QueryBuilder<DownloadTaskModel, Integer> queryBuilder = downloadTaskDao.queryBuilder();

            Where<DownloadTaskModel, Integer> where = queryBuilder.where();

            where.eq("ALBUMID", downloadTaskModel.getAlbumId()).and().eq("DOWNLOADID", downloadTaskModel.getDownloadId());

            List<DownloadTaskModel> downloadTaskModels = downloadTaskDao.query(queryBuilder.prepare());

            return downloadTaskModels != null&&downloadTaskModels.size()>0;
        } catch (SQLException e) {
            e.printStackTrace();
            return false;
        }
    }

    public void deleteDownloadTask(DownloadTaskModel downloadTaskModel) {
        try {
            // ORMLite deletes by the model's id, so the model must carry the id of a stored row.
            downloadDBOpenHelper.getDownloadTaskDao().delete(downloadTaskModel);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    public  List<DownloadAlbumModel> getVideoAlbums() {
        try {
            Dao<DownloadAlbumModel, Integer> downloadAlbumDao = downloadDBOpenHelper.getDownloadAlbumDao();

            QueryBuilder<DownloadAlbumModel, Integer> queryBuilder = downloadAlbumDao.queryBuilder();

            // Albums come back oldest first by start time. The method returns null on error, not
            // an empty list.
            queryBuilder.orderBy(DownloadAlbumModel.FIELD_STARTTIME, true);
        return downloadAlbumDao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }


    public  List<DownloadTaskModel> getVideosByAlbum(String albumId) {
        try {
            Dao<DownloadTaskModel, Integer> downloadTaskDao = downloadDBOpenHelper.getDownloadTaskDao();

            QueryBuilder<DownloadTaskModel, Integer> queryBuilder = downloadTaskDao.queryBuilder();

            // Returns all task rows for the album, or null on error.
            queryBuilder.where().eq("ALBUMID", albumId);

            return downloadTaskDao.query(queryBuilder.prepare());
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Loads every matching row just to count them. The result is 0 both when there are none and
     * when the query fails.
     */
    public int getDownloadTasksByAlbum(String albumId){

        try {
            Dao<DownloadTaskModel, Integer> downloadTaskDao = downloadDBOpenHelper.getDownloadTaskDao();

            QueryBuilder<DownloadTaskModel, Integer> queryBuilder = downloadTaskDao.queryBuilder();

            queryBuilder.where().eq("ALBUMID", albumId);

            List<DownloadTaskModel> downloadTaskModels = downloadTaskDao.query(queryBuilder.prepare());

            if (downloadTaskModels != null&&downloadTaskModels.size()>0) {
                return downloadTaskModels.size();
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return 0;
    }
}
