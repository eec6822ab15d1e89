/*
 * Opens an OrmLite SQLite database of training sport metadata under a caller-chosen name and seeds
 * it on creation from JSON. getHelper creates one shared static instance and opens it writable;
 * for a new file this runs onCreate. onCreate creates the table, then runs initTrainingSportMeta:
 * stage_training.db reads a bundled asset, and any other name reads a private file named after the
 * database. The DAO is cached per instance and reset on close.
 */
package com.callelia.fitness.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TrainingDBOpenHelper extends
		OrmLiteSqliteOpenHelper {

	public static final int DATABASE_VERSION = 1;
	public static final String TAG = "TrainingDBOpenHelper";
	/**
	 * Once set, getHelper ignores its _dbName argument, so another database name returns this
	 * helper until setHelper(null) clears it.
	 */
	private static TrainingDBOpenHelper helper = null;
	private Dao<TrainingSportMetaModel, Integer> trainingSportMetaDao;
	private Context context;
	private String dbName;

	public TrainingDBOpenHelper(Context _context, String _dbName) {
		super(_context, _dbName, null, DATABASE_VERSION);
		this.context = _context;
		this.dbName = _dbName;
	}

	/**
	 * 单例获取该Helper
	 */
	public synchronized static TrainingDBOpenHelper getHelper(Context context, String _dbName) {
		if (helper == null) {
			helper = new TrainingDBOpenHelper(context, _dbName);
			// Opening here runs onCreate, and so the seeding, at once for a new database file.
			helper.getWritableDatabase();
		}
		return helper;
	}

	public static void setHelper(TrainingDBOpenHelper helper) {
		TrainingDBOpenHelper.helper = helper;
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {		

		// Only logs; no schema migration exists for version changes.
		LogUtil.i(TrainingDBOpenHelper.class.getName(), "onUpgrade");
	}

	@Override
	public void onCreate(SQLiteDatabase sqliteDatabase,
			ConnectionSource connectionSource) {
		LogUtil.i(TrainingDBOpenHelper.class.getName(), "onCreate");
		try {
			TableUtils.createTable(connectionSource, TrainingSportMetaModel.class);

			// Seeding runs only while the database file is first created; a seed source missing
			// then leaves the table empty, with no retry in this class.
			initTrainingSportMeta();
		} catch (SQLException e) {
			LogUtil.e(TrainingDBOpenHelper.class.getName(),
					"Can't create database", e);
			// Rethrown unchecked so a failed table creation or insert aborts the open.
			throw new RuntimeException(e);
		}
	}
	

	public Dao<TrainingSportMetaModel, Integer> getTrainingSportMetaDao() throws SQLException {
		if (trainingSportMetaDao == null) {
			trainingSportMetaDao = getDao(TrainingSportMetaModel.class);
		}
		return trainingSportMetaDao;
	}

	@Override
	public void close() {
		super.close();
		// Cleared so getTrainingSportMetaDao fetches a DAO again after close.
		trainingSportMetaDao = null;
	}

	private void initTrainingSportMeta() throws SQLException {
		LogUtil.i(TrainingDBOpenHelper.class.getName(), "initTrainingSportMeta begin ===>");
		Dao<TrainingSportMetaModel, Integer> trainingSportMetaDao = getTrainingSportMetaDao();
		String psFileString = "";
		InputStream psFileStream = null;
		try {
			// the stage training db is seeded from assets, others from a downloaded json file
			if("stage_training.db".equals(dbName)){
				psFileStream = this.context.getResources().getAssets().open("training_sport_v4.5.json");
			} else {
				// For example "plan_3.db" splits to ["plan_3","db"] and reads "plan_3.json"; a
				// name without a dot is used whole.
				String[] dbNameArray = dbName.split("\\.");
				String jsonName = dbNameArray[0] + ".json";
				psFileStream = this.context.openFileInput(jsonName);
			}
			psFileString = FileUtils.readInStream(psFileStream);

		// Every field uses an opt getter, so a missing key becomes "", 0 or NaN instead of
		// throwing; only malformed JSON or a non-object element aborts the loop.
		JSONArray tsJsonArray = new JSONArray(psFileString);
		for (int i = 0; i < tsJsonArray.length(); i++) {
			JSONObject tsJsonObject = tsJsonArray.getJSONObject(i);
			TrainingSportMetaModel trainingSportMetaModel = new TrainingSportMetaModel();
			trainingSportMetaModel.setCode(tsJsonObject.optString("code"));
			trainingSportMetaModel.setStageCode(tsJsonObject.optInt("stage"));
			trainingSportMetaModel.setDay(tsJsonObject.optInt("day"));
			trainingSportMetaModel.setOrder(tsJsonObject.optInt("order"));
			trainingSportMetaModel.setSection(tsJsonObject.optString("part"));
			trainingSportMetaModel.setSportName(tsJsonObject.optString("actionname"));
			trainingSportMetaModel.setSportNameUrl(tsJsonObject.optString("actionnameurl"));
			// The same code value fills both code and sportCode.
			trainingSportMetaModel.setSportCode(tsJsonObject.optString("code"));
			trainingSportMetaModel.setSportPoint(tsJsonObject.optString("remark"));
			trainingSportMetaModel.setSportDesc(tsJsonObject.optString("content"));
			trainingSportMetaModel.setIntensity(tsJsonObject.optString("intensity"));
			trainingSportMetaModel.setTimes(tsJsonObject.optInt("measurebynext"));
			trainingSportMetaModel.setSeconds(tsJsonObject.optInt("measurebysecond"));
			trainingSportMetaModel.setTakeRest(tsJsonObject.optInt("interval"));
			trainingSportMetaModel.setComputeType(tsJsonObject.optInt("computetype"));
			trainingSportMetaModel.setIsStatic(tsJsonObject.optInt("isstatic"));
			trainingSportMetaModel.setIsSence(tsJsonObject.optString("issupport"));
			trainingSportMetaModel.setExplainVideoCode(tsJsonObject.optString("explainvideocode"));
			trainingSportMetaModel.setExplainVideoSize(tsJsonObject.optDouble("explainvideosize"));
			trainingSportMetaModel.setExplainVideoUrl(tsJsonObject.optString("explainvideourl"));
			// repeatvideopic supplies both the explain-video and the repeat-video image URLs.
			trainingSportMetaModel.setExplainVideoImageUrl(tsJsonObject.optString("repeatvideopic"));
			trainingSportMetaModel.setRepeatVideoCode(tsJsonObject.optString("repeatvideocode"));
			trainingSportMetaModel.setRepeatVideoSize(tsJsonObject.optDouble("repeatvideosize"));
			trainingSportMetaModel.setRepeatVideoRate(tsJsonObject.optInt("repeatvideorate"));
			trainingSportMetaModel.setRepeatVideoUrl(tsJsonObject.optString("repeatvideourl"));
			trainingSportMetaModel.setRepeatVideoImageUrl(tsJsonObject.optString("repeatvideopic"));
			trainingSportMetaModel.setRepeatMusicCode(tsJsonObject.optString("repeatmusiccode"));
			trainingSportMetaModel.setRepeatMusicUrl(tsJsonObject.optString("repeatmusicurl"));
			trainingSportMetaModel.setVoicePrompt(tsJsonObject.optString("voiceprompt"));

			// Rows are inserted one at a time, so those created before a failure are kept.
			trainingSportMetaDao.create(trainingSportMetaModel);

			LogUtil.i(TrainingDBOpenHelper.class.getName(), "initTrainingSportMeta end ===>" + trainingSportMetaModel.getDay());
		}
		LogUtil.i(TrainingDBOpenHelper.class.getName(), "initTrainingSportMeta end ===>");
		} catch (IOException e) {
			// I/O and JSON errors are only printed, while a SQLException from create propagates to
			// onCreate, which rethrows it.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
