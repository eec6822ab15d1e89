/*
 * Opens an OrmLite SQLite database of daily diet records and their ingredients under a
 * caller-chosen file name. getHelper creates one shared static instance and opens it writable; for
 * a new file this runs onCreate. onCreate creates both tables, then fills them from a JSON file in
 * the app's private files, named after the database. DAOs are cached per instance and reset on
 * close.
 */
package com.callelia.fitness.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DietIngredientsModel;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;

import java.io.IOException;
import java.sql.SQLException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DietDBOpenHelper extends
		OrmLiteSqliteOpenHelper {

	public static final int DATABASE_VERSION = 1;
	public static final String TAG = "DietDBOpenHelper";
	/**
	 * Once set, getHelper ignores its _dbName argument, so asking for another database name
	 * returns this helper until setHelper(null) clears it.
	 */
	private static DietDBOpenHelper helper = null;
	private Dao<DailyDietModel, Integer> dailyDietDao;
	private Dao<DietIngredientsModel, Integer> dietIngredientsDao;
	private Context context;
	private String dbName;

	public DietDBOpenHelper(Context _context, String _dbName) {
		super(_context, _dbName, null, DATABASE_VERSION);
		this.context = _context;
		this.dbName = _dbName;
	}

	/**
	 * 单例获取该Helper
	 */
	public synchronized static DietDBOpenHelper getHelper(Context context, String _dbName) {
		if (helper == null) {
			helper = new DietDBOpenHelper(context, _dbName);
			// Opening here runs onCreate, and so the seeding, at once for a new database file
			// instead of on the first query.
			helper.getWritableDatabase();
		}
		return helper;
	}

	public static void setHelper(DietDBOpenHelper helper) {
		DietDBOpenHelper.helper = helper;
	}

	@Override
	public void onUpgrade(SQLiteDatabase database,
			ConnectionSource connectionSource, int oldVersion, int newVersion) {		

		// Only logs; no schema migration exists for version changes.
		LogUtil.i(DietDBOpenHelper.class.getName(), "onUpgrade");
	}

	@Override
	public void onCreate(SQLiteDatabase sqliteDatabase,
			ConnectionSource connectionSource) {
		LogUtil.i(DietDBOpenHelper.class.getName(), "onCreate");
		try {
			TableUtils.createTable(connectionSource, DailyDietModel.class);
			TableUtils.createTable(connectionSource, DietIngredientsModel.class);
			
			// Seeding happens only while the database file is first created; if the seed file is
			// absent then, the tables stay empty and this class never retries.
			initDietData();
		} catch (SQLException e) {
			LogUtil.e(DietDBOpenHelper.class.getName(),
					"Can't create database", e);
			// Rethrown unchecked so a failed table creation or insert aborts the open instead of
			// returning a half-built database.
			throw new RuntimeException(e);
		}
	}
	
	
	public Dao<DailyDietModel, Integer> getDailyDietDao() throws SQLException {
		if (dailyDietDao == null) {
			dailyDietDao = getDao(DailyDietModel.class);
		}
		return dailyDietDao;
	}
	
	public Dao<DietIngredientsModel, Integer> getDietIngredientsDao() throws SQLException {
		if (dietIngredientsDao == null) {
			dietIngredientsDao = getDao(DietIngredientsModel.class);
		}
		return dietIngredientsDao;
	}

	@Override
	public void close() {
		super.close();
		dailyDietDao = null;
		// Both DAOs are cleared so the getters fetch them again after close instead of reusing the
		// old ones.
		dietIngredientsDao = null;
	}

    private void initDietData() throws SQLException {
        LogUtil.i(DietDBOpenHelper.class.getName(), "initDietData begin ===>");
        Dao<DailyDietModel, Integer> dailyDietDao = getDailyDietDao();
        Dao<DietIngredientsModel, Integer> dietIngredientsDao = getDietIngredientsDao();
        String psFileString = "";
        try {
            // The seed name is the part before the first dot plus ".json": "diet_a.db" splits to
            // ["diet_a","db"] and gives "diet_a.json"; a name without a dot is used whole.
            String[] dbNameArray = dbName.split("\\.");
            String jsonName = dbNameArray[0] + ".json";
            // openFileInput reads from the app's private files directory; a missing file throws an
            // IOException, which is caught below.
            psFileString = FileUtils.readInStream(context.openFileInput(jsonName));

        // getString, getInt and getDouble throw JSONException on a missing required key; that
        // stops the loop, but rows created before it are kept because the exception is caught
        // here.
        JSONArray tsJsonArray = new JSONArray(psFileString);
        for (int i = 0; i < tsJsonArray.length(); i++) {
            JSONObject dietObject = tsJsonArray.getJSONObject(i);
            DailyDietModel dailyDietModel = new DailyDietModel();
            dailyDietModel.setCode(dietObject.getString("code"));
            // optInt turns a missing sort into 0 instead of throwing.
            dailyDietModel.setSort(dietObject.optInt("sort"));
            dailyDietModel.setCalorie(dietObject.getDouble("calorie"));
            dailyDietModel.setAreaCode(dietObject.getString("areaCode"));
            dailyDietModel.setAreaName(dietObject.getString("areaName"));
            dailyDietModel.setCategoryCode(dietObject.getString("packageTypeCode"));
            dailyDietModel.setCategoryName(dietObject.getString("packageType"));
            dailyDietModel.setFoodName(dietObject.getString("foodName"));
            dailyDietModel.setMealFlag(dietObject.getString("mealFlag"));
            dailyDietModel.setMealCode(dietObject.getInt("mealCode"));
            dailyDietModel.setMealType(dietObject.getString("mealType"));
            dailyDietModel.setMealDay(dietObject.getInt("mealDay"));
            // The single pic value fills both the image and the icon URL.
            dailyDietModel.setImageUrl(dietObject.getString("pic"));
            dailyDietModel.setIconUrl(dietObject.getString("pic"));
            dailyDietModel.setPractice(dietObject.getString("practice"));
            dailyDietModel.setRemind(dietObject.getString("remind"));
            // recommend, weight and otherName are optional; an absent key leaves the model's
            // default value.
            if (dietObject.has("recommend")){
                dailyDietModel.setRecommend(dietObject.getString("recommend"));
            }
            if (dietObject.has("weight")){
                dailyDietModel.setWeight(dietObject.getString("weight"));
            }
            if (dietObject.has("otherName")){
                dailyDietModel.setOtherName(dietObject.getString("otherName"));
            }
            dailyDietModel.setTips(dietObject.getString("tips"));

            // Inserted before its ingredients, which link back to it through setDailyDiet.
            dailyDietDao.create(dailyDietModel);
            if (dietObject.has("foodMaterials")){
                JSONArray foodMaterialsArray = dietObject.getJSONArray("foodMaterials");
                for (int j = 0; j < foodMaterialsArray.length(); j++) {
                    JSONObject foodMaterialsObject = foodMaterialsArray.getJSONObject(j);
                    DietIngredientsModel dietIngredientsModel = new DietIngredientsModel();
                    // The ingredient's diet code and name come from its own recipeCode and
                    // recipeName fields, not from the parent record.
                    dietIngredientsModel.setDietCode(foodMaterialsObject.getString("recipeCode"));
                    dietIngredientsModel.setDietName(foodMaterialsObject.getString("recipeName"));
                    dietIngredientsModel.setIngredientsName(foodMaterialsObject.getString("materialName"));
                    dietIngredientsModel.setWeight(foodMaterialsObject.getString("weight"));
                    dietIngredientsModel.setDailyDiet(dailyDietModel);
                    dietIngredientsDao.create(dietIngredientsModel);
                }
            }
            LogUtil.i(DietDBOpenHelper.class.getName(), "initDietData  ===>" + dailyDietModel.getAreaName() + "->" +dailyDietModel.getFoodName());
        }
        LogUtil.i(DietDBOpenHelper.class.getName(), "initDietData end ===>");
        } catch (IOException e) {
            // I/O and JSON errors are only printed, while a SQLException from create propagates to
            // onCreate, which rethrows it.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
