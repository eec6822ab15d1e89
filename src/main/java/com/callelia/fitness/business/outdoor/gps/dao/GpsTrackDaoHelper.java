/*
 * Chooses the file where a user's GPS track database lives and opens it through the shared
 * GpsTrackDBOpenHelper. Each construction makes sure both external-storage folders exist, resolves
 * the path with getDataBaseFilePath, then takes the helper from getHelper. The release variant
 * first clears the shared helper so that a different file can be opened. getGpsTrackDao wraps the
 * held helper in a new GpsTrackDaoImpl.
 */
package com.callelia.fitness.business.outdoor.gps.dao;

import android.content.Context;
import android.os.Environment;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;

import java.io.File;

public class GpsTrackDaoHelper {
    private Context mContext;
    private GpsTrackDBOpenHelper gpsTrackDBOpenHelper;

    /**
     * Files go under .usertrack when they belong to the signed-in user and under .othertrack
     * otherwise; the constructor creates both folders when they are missing.
     */
    public static String DATABASE_USER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/fitness/gps/.usertrack/";
    public static String DATABASE_OTHER_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() +
            "/fitness/gps/.othertrack/";

    public static GpsTrackDaoHelper getInstance(Context context, String dbName) {
        return new GpsTrackDaoHelper(context, dbName, false);
    }

    /**
     * Use this when switching to another database file; otherwise getHelper keeps returning the
     * helper for the file opened first.
     */
    public static GpsTrackDaoHelper getReleaseInstance(Context context, String dbName) {
        return new GpsTrackDaoHelper(context, dbName,true);
    }


    private GpsTrackDaoHelper(Context context, String dbName, boolean releaseHelper) {
        mContext = context;
        if (releaseHelper) {
            if (gpsTrackDBOpenHelper != null) {
                OpenHelperManager.releaseHelper();
            }
            gpsTrackDBOpenHelper = null;
            // Clearing the static helper is what makes the following getHelper call open
            // dbFilePath instead of reusing the earlier file.
            GpsTrackDBOpenHelper.setHelper(null);
        }
        String dbFilePath = getDataBaseFilePath(context, dbName);

        File fileUser = new File(DATABASE_USER_PATH);
        if(!fileUser.exists()) {
            fileUser.mkdirs();
        }

        File fileOther = new File(DATABASE_OTHER_PATH);
        if(!fileOther.exists()) {
            fileOther.mkdirs();
        }
        gpsTrackDBOpenHelper = GpsTrackDBOpenHelper.getHelper(context, dbFilePath);
    }

    public void close() {
        if (gpsTrackDBOpenHelper != null) {
            OpenHelperManager.releaseHelper();
            gpsTrackDBOpenHelper = null;
        }
    }

    /**
     * Joins the server code, the user name and a fixed 1 with underscores, e.g. 42 and "runner"
     * give "42_runner_1.db".
     */
    public static String getDBName(long serverCode, String userName) {
        return String.valueOf(serverCode) + '_' + userName + "_1.db";
    }

    public void deleteDB(String dbFilePath) {
        File file = new File(dbFilePath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Uses internal app storage when the SD card isn't ready. Otherwise it uses the user folder
     * only when the second '_'-separated field of dbName equals the current user's non-empty
     * server code, and the other folder in every other case. dbName must contain an underscore or
     * the split index fails, and when storage is ready the current user must be non-null.
     */
    public static String getDataBaseFilePath(Context context, String dbName) {
        String dbFilePath = null;
        // A name without the letters "db" anywhere gets ".db" appended; a name that already
        // contains them is left as is.
        if (!dbName.contains("db")) {
            dbName += GpsTrackDBOpenHelper.SQLITE_DATABASE_FILENAME_EXT;
        }

        String reqServerCode = dbName.split("_")[1];
        UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
        if (!TDevice.isSdcardReady()) {
            dbFilePath = context.getFilesDir().getAbsolutePath() + File.separator + dbName;
        } else {
            //判断数据是否属于本人
            if (StringUtils.isEmpty(userModel.getServerCode())) {
                dbFilePath = DATABASE_OTHER_PATH + dbName;
            } else if (reqServerCode.equals(userModel.getServerCode())) {
                dbFilePath = DATABASE_USER_PATH + dbName;
            } else {
                dbFilePath = DATABASE_OTHER_PATH + dbName;
            }
        }
        return dbFilePath;
    }


    public GpsTrackDBOpenHelper getGpsTrackDBOpenHelper() {
        return gpsTrackDBOpenHelper;
    }

    public IGpsTrackDao getGpsTrackDao() {
        return GpsTrackDaoImpl.getInstance(gpsTrackDBOpenHelper);
    }
}
