/*
 * Creates, upgrades and seeds a local SQLite database through ORMLite, and hands out lazily built
 * DAOs for the stored models. A single shared instance comes from getHelper, which opens the
 * database at once so that onCreate or onUpgrade runs before any DAO is used. onCreate builds the
 * full set of tables and fills reference data from JSON assets: levels, medals, count sports,
 * tutorial sports, personal sports and recipes. It also adds a default user with a derived weight
 * plan and daily task. onUpgrade walks cumulative version steps that add tables and columns,
 * reload reference tables and carry flags over; both paths share the seeding helpers and the plan
 * arithmetic.
 */
package com.callelia.fitness.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.callelia.fitness.db.enumetype.MedalCategory;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ORMLite's SQLite open helper. The platform therefore calls onCreate for a new database
 * file and onUpgrade when the stored version is below DATABASE_VERSION. Both callbacks get a
 * ConnectionSource, which TableUtils uses to create and clear tables.
 */
public class UserDBOpenHelper extends OrmLiteSqliteOpenHelper {

    /**
     * Schema version handed to the base helper. onUpgrade holds one cumulative block per step, and
     * the last block checks oldVersion < 11. Raising this value needs a new block at the end of
     * onUpgrade, or databases already at 11 gain nothing.
     */
    public static final int DATABASE_VERSION = 11;
    public static final String DATABASE_NAME = "user.db";
    public static final String TAG = "UserDBOpenHelper";
    /**
     * Shared instance for the process. getHelper creates it on first use and setHelper replaces
     * it; close leaves it in place.
     */
    private static UserDBOpenHelper helper = null;
    /**
     * Used to open asset files and to reach AppConfig during creation, upgrade and seeding.
     */
    private Context context;

    /**
     * DAO cache. Each field starts null, its getter fills it on first use, and close sets it back
     * to null.
     */
    private Dao<CaloricIntake, Integer> calIntakeDao;
    private Dao<PhotoModel, Integer>    photoDao;
    private Dao<BoxModel, Integer>      boxDao;
    private Dao<UserModel, Integer>     userDao;
    private Dao<DiaryModel, Integer>    diaryDao;
    private Dao<FriendModel, Integer>   friendDao;
    private Dao<MedalModel, Integer>    medalDao;
    private Dao<MessageModel, Integer>  messageDao;
    private Dao<PropModel, Integer>     propDao;
    private Dao<SportModel, Integer>    sportDao;
    private Dao<SportPlanModel, Integer>   sportPlanDao;
    private Dao<SportRecordModel, Integer> sportRecordDao;
    private Dao<TutorialSportModel, Integer> tutorialSportDao;
    private Dao<SportCategoryModel, Integer> sportCategoryDao;
    private Dao<CountSportModel, Integer>    countSportDao;
    private Dao<WeightModel, Integer>        weightDao;
    private Dao<RemoteInvokeModel, Integer>  rimDao;
    private Dao<LevelModel, Integer>         levelDao;
    private Dao<ChatMessageModel, Integer> chatMsgDao;
    private Dao<MenuModel, Integer> meauDao;
    /**
     * This field and goodsModelDao are typed with a String id, unlike the Integer-keyed caches
     * around them.
     */
    private Dao<FavoriteCourseModel,String> favoriteDao;
    private Dao<GoodsModel,String> goodsModelDao;
    
    private Dao<MedalNewModel, Integer>    medalNewDao;
    private Dao<SportNewModel, Integer>    sportNewDao;
    private Dao<SportCategoryNewModel, Integer> sportCategoryNewDao;
    private Dao<SportPlanNewModel, Integer>   sportPlanNewDao;
    
	private Dao<PKSport, Integer>     pkSportDao;
    private Dao<NoteListModel, Integer>     noteListDao;
    
    private Dao<SolutionsModel, Integer> solutionsDao;
    private Dao<SportTaskPlanModel, Integer>    sportTaskPlanDao;
    private Dao<DaySportPlanModel, Integer>     daySportPlanDao;
    private Dao<MessageCenterModel, Integer> messageCenterDao;
    private Dao<TopicFavoriteModel, Integer> topicFavoriteDao;
    private Dao<ShoppingMallCollectModel, Integer> shoppingMallCollectDao;
    private Dao<ScripModel,Integer>  scripModelDao;
    
    private Dao<LoginUserContinuation , Integer>  loginUserContinuationDao;
    private Dao<BlueToothWeightingModel,Integer>  weightingScaleDao;
    private Dao<DeviceModel,Integer> deviceDao;
    private Dao<DeviceLogModel,Integer> deviceLogDao;
    private Dao<DeviceBindingModel,Integer> deviceBindingDao;
    private Dao<ConfigModel,Integer> configDao;
    
    private Dao<RecipeModel,Integer> recipeDao;
    private Dao<RecipeDayTaskModel,Integer> recipeDayTaskDao;
    private Dao<RecipeDayMenuModel,Integer> recipeDayMenuDao;
    private Dao<RecipeFoodMaterialModel,Integer> recipeFoodMaterialDao;
    private Dao<RecipeEnergyModel,Integer> recipeEnergyDao;
    private Dao<RecipeNutrientsModel,Integer> recipeNutrientsDao;
    
    /**
     * Passes a null cursor factory, so the default one is used. The version given here decides
     * whether opening the database calls onCreate or onUpgrade. The constructor does not open the
     * database itself; getHelper does that.
     */
    public UserDBOpenHelper(Context context, String dbName) {
        super(context, dbName, null, DATABASE_VERSION);
        this.context = context;
    }

    /**
     * Only the first call's context and dbName take effect; later calls return the same instance,
     * even when they pass a different name. Being synchronized, two threads calling at once cannot
     * both build a helper.
     */
    public static synchronized UserDBOpenHelper getHelper(Context context, String dbName) {
        if (helper == null) {
            helper = new UserDBOpenHelper(context, dbName);
            // Opening the writable database forces onCreate or onUpgrade to run now, while the
            // lock is held, instead of on the first DAO query.
            helper.getWritableDatabase();
        }
        return helper;
    }

    /**
     * Swaps the shared instance without closing the old one. Passing null makes the next getHelper
     * call build a fresh helper and open the database again.
     */
    public static void setHelper(UserDBOpenHelper helper) {
		UserDBOpenHelper.helper = helper;
	}    
    
    /**
     * The version checks are separate ifs, not else-if, so every block whose bound is above
     * oldVersion runs, in rising order. Example: a database at version 4 opened as 11 runs the
     * blocks for <5, <6, <7, <8, <9, <10 and <11, and skips <2 and <3. Any SQLException below is
     * logged and rethrown as a RuntimeException, so the upgrade stops at the failing step.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        Log.i(UserDBOpenHelper.class.getName(), "onUpgrade");
        try {
        	// Tables from this step use createTableIfNotExists, so a database that already has one
        	// keeps it unchanged. initMedal then loads the medal table that was just ensured. On a
        	// path from version 1, the <5 block later clears and reloads it again through
        	// UpgradeMedal.
        	if(oldVersion < 2){
        		TableUtils.createTableIfNotExists(connectionSource, PhotoModel.class);
        		TableUtils.createTableIfNotExists(connectionSource, MedalNewModel.class);
        		TableUtils.createTableIfNotExists(connectionSource, SportNewModel.class);
        		TableUtils.createTableIfNotExists(connectionSource, SportPlanNewModel.class);
        		TableUtils.createTableIfNotExists(connectionSource, SportCategoryNewModel.class);
        		
        		initMedal();// 初始化勋章
        	}
        	
        	if(oldVersion < 3){// 新建运动记录表
        		// This must come before the <5 block, which adds columns to SPORTRECORD.
        		TableUtils.createTableIfNotExists(connectionSource, SportRecordModel.class);
        	}
        	
        	if(oldVersion < 5){// 增量升级
        		// The same two AppConfig writes open every block from <5 onward. Any upgrade from
        		// below 11 therefore leaves the system-upgrade flag true and perf_first_startup at
        		// "0". onCreate sets the flag to false instead.
        		AppConfig appConfig = AppConfig.getAppConfig(context);
	           	appConfig.setConfigSystemUpgrade(true);//设置系统升级标识
	           	appConfig.set("perf_first_startup", "0");
	           	
        		TableUtils.createTableIfNotExists(connectionSource, LoginUserContinuation.class);
        		TableUtils.createTableIfNotExists(connectionSource, ScripModel.class);
        		TableUtils.createTableIfNotExists(connectionSource, MessageCenterModel.class);
        		TableUtils.createTableIfNotExists(connectionSource, SolutionsModel.class);
        		TableUtils.createTableIfNotExists(connectionSource, SportTaskPlanModel.class);
        		TableUtils.createTableIfNotExists(connectionSource, DaySportPlanModel.class);
        		TableUtils.createTableIfNotExists(connectionSource, TopicFavoriteModel.class);
                TableUtils.createTableIfNotExists(connectionSource, ShoppingMallCollectModel.class);
                
                TableUtils.createTableIfNotExists(connectionSource, CaloricIntake.class);
                TableUtils.createTableIfNotExists(connectionSource, FavoriteCourseModel.class);
                TableUtils.createTableIfNotExists(connectionSource, BlueToothWeightingModel.class);
                TableUtils.createTableIfNotExists(connectionSource, DeviceModel.class);
                TableUtils.createTableIfNotExists(connectionSource, DeviceLogModel.class);
                TableUtils.createTableIfNotExists(connectionSource, DeviceBindingModel.class);
        		
        		// executeRaw sends plain SQL over the shared connection, so the user DAO serves
        		// only as a handle, including for ALTERs on other tables. SQLite rejects ADD
        		// COLUMN when the column already exists; the outer catch then turns that into a
        		// RuntimeException.
        		getUserDAO().executeRaw("ALTER TABLE `USER` ADD COLUMN PARTNERINVITATIONID STRING;");
        		getUserDAO().executeRaw("ALTER TABLE `USER` ADD COLUMN SERVER_ENTITYID STRING;");
        		getUserDAO().executeRaw("ALTER TABLE `SPORTRECORD` ADD COLUMN SAVEFLAG INT;");// 增加保存标记字段
        		getUserDAO().executeRaw("ALTER TABLE `SPORTRECORD` ADD COLUMN SPORTDATE STRING;");// 增加运动日期
				getUserDAO().executeRaw("ALTER TABLE `PKSPORT` ADD COLUMN FLAG INT;");
				
				// Count sports are wiped and reloaded from the bundled asset rather than merged,
				// so every existing row in that table is replaced.
				TableUtils.clearTable(connectionSource, CountSportModel.class);
				initCountSport();
				
				// Categories are cleared together with sports because initPersonalSport inserts
				// both, and each sport points at a category row it has just created.
				TableUtils.clearTable(connectionSource, SportCategoryNewModel.class);
        		TableUtils.clearTable(connectionSource, SportNewModel.class);
				initPersonalSport();
				
				// Both calls reload their table from assets while keeping which entries had
				// already been marked informed.
				UpgradeLevel();
				
				UpgradeMedal();
				
				// Builds a solution and task for each user flagged current. An SQLException here
				// is swallowed, so the later upgrade steps still run even if this part fails.
				try {
					Dao<UserModel, Integer> udao = getUserDAO();
					List<UserModel> list = udao.queryForAll();
					if(list != null && list.size() > 0){
						for(UserModel userModel : list){
							// Only users whose current value is 1 get a new plan. If no user has
							// that value, nothing is created.
							if(userModel.getCurrent() == 1){
								initSolutionAndTask(userModel);
							}
						}
					}
				} catch (SQLException e) {
				}
        	}
        	
        	if(oldVersion < 6){// 增量升级
        		AppConfig appConfig = AppConfig.getAppConfig(context);
	           	appConfig.setConfigSystemUpgrade(true);//设置系统升级标识
	           	appConfig.set("perf_first_startup", "0");
	           	
	           	/** 删除缓存的视频文件 */
	           	if(Environment.getExternalStorageState().equals(android.os.Environment.MEDIA_MOUNTED)){
					String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/fitness/mp4/";
					FileUtils.delAllFile(savePath);
				}
        		
       		   getUserDAO().executeRaw("ALTER TABLE `MessageCenter` ADD COLUMN page STRING;");
       		   getUserDAO().executeRaw("ALTER TABLE `MessageCenter` ADD COLUMN floor STRING;");
       		   getUserDAO().executeRaw("ALTER TABLE `SPORTRECORD` ADD COLUMN STEPS INT;");
       		   getUserDAO().executeRaw("ALTER TABLE `SPORTRECORD` ADD COLUMN DISTANCES FLOAT;");
       		   getUserDAO().executeRaw("ALTER TABLE `SPORTRECORD` ADD COLUMN SPORTMONTHDATE STRING;");
       		   // These columns are added before the count sport table is reloaded below. That
       		   // order lets the rows initCountSport inserts fill INTRODUCTION and INTERPATH.
       		   getUserDAO().executeRaw("ALTER TABLE `COUNTSPORT` ADD COLUMN INTRODUCTION STRING;");
       		   getUserDAO().executeRaw("ALTER TABLE `COUNTSPORT` ADD COLUMN INTERPATH STRING;");
       		   //删除PK表记录
       		   TableUtils.clearTable(connectionSource, PKSport.class);
       		   //删除蜂位表记录
       		   TableUtils.clearTable(connectionSource, CountSportModel.class);
       		   //初始化蜂位表
       		   initCountSport();
       		   
       		   //更新当前用户的运动任务
       		   updateSolutionAndTask();
        	}
        	
        	// Clears the plan template rows only; the table and its schema stay in place.
        	if(oldVersion < 7){// 删除所有的计划模板
        		
        		AppConfig appConfig = AppConfig.getAppConfig(context);
	           	appConfig.setConfigSystemUpgrade(true);//设置系统升级标识
	           	appConfig.set("perf_first_startup", "0");
        		//删除计划表记录
        		TableUtils.clearTable(connectionSource, SportPlanNewModel.class);
        	}
        	
			if(oldVersion < 8){// 增加运动开始时间和持续时长
        		
        		AppConfig appConfig = AppConfig.getAppConfig(context);
	           	appConfig.setConfigSystemUpgrade(true);//设置系统升级标识
	           	appConfig.set("perf_first_startup", "0");
       		   // Adds start-time and duration columns to sport records. Rows that already exist
       		   // get NULL in both.
       		   getUserDAO().executeRaw("ALTER TABLE `SPORTRECORD` ADD COLUMN SPORTSTARTTIME LONG;");
       		   getUserDAO().executeRaw("ALTER TABLE `SPORTRECORD` ADD COLUMN SPORTDURINGTIME LONG;");

        	}

			if(oldVersion < 9){
        		
        		AppConfig appConfig = AppConfig.getAppConfig(context);
	           	appConfig.setConfigSystemUpgrade(true);//设置系统升级标识
	           	appConfig.set("perf_first_startup", "0");
	           	
			    // The config table must exist before UpgradeConfig writes rows into it, hence this
			    // order.
			    TableUtils.createTableIfNotExists(connectionSource,ConfigModel.class);

	           	// 将AppConfig配置信息全部持久化到数据库
			    UpgradeConfig();
			}
			
			if(oldVersion < 10){
        		
        		AppConfig appConfig = AppConfig.getAppConfig(context);
	           	appConfig.setConfigSystemUpgrade(true);//设置系统升级标识
	           	appConfig.set("perf_first_startup", "0");
	           	
			    //食谱相关表
			    TableUtils.createTable(connectionSource, RecipeModel.class);
			    // Uses createTable rather than createTableIfNotExists, so this step expects the
			    // six recipe tables to be absent. If one already exists, the SQLException aborts
			    // the upgrade through the outer catch.
			    TableUtils.createTable(connectionSource, RecipeDayTaskModel.class);
			    TableUtils.createTable(connectionSource, RecipeDayMenuModel.class);
			    TableUtils.createTable(connectionSource, RecipeFoodMaterialModel.class);
			    TableUtils.createTable(connectionSource, RecipeEnergyModel.class);
			    TableUtils.createTable(connectionSource, RecipeNutrientsModel.class);

			    // Seeding runs only after all six recipe tables exist, since initRecipe writes
			    // into each of them.
			    initRecipe();
			}
			
			if(oldVersion < 11){
        		
        		AppConfig appConfig = AppConfig.getAppConfig(context);
	           	appConfig.setConfigSystemUpgrade(true);//设置系统升级标识
	           	appConfig.set("perf_first_startup", "0");
	           	
	           	// Latest step: sport records gain SPORTGOLDTYPE, which is NULL for rows that
	           	// already exist.
	           	getUserDAO().executeRaw("ALTER TABLE `SPORTRECORD` ADD COLUMN SPORTGOLDTYPE INT;");

			}
		} catch (SQLException e) {
			// Wraps the checked SQLException so the failure leaves the upgrade callback, which
			// cannot declare it.
			Log.e(UserDBOpenHelper.class.getName(), "Can't drop databases", e);
            throw new RuntimeException(e);
		}
    }
	@Override
	public void onCreate(SQLiteDatabase db, ConnectionSource connectionSource) {
		// Sets the flag to false, the opposite of what every upgrade block writes.
		AppConfig appConfig = AppConfig.getAppConfig(context);
		appConfig.setConfigSystemUpgrade(false);//设置系统升级标识
		try {
			   Log.i(UserDBOpenHelper.class.getName(), "onCreate");
			   // createTable expects each table to be absent. ORMLite builds every schema from the
			   // model class it is given.
			   TableUtils.createTable(connectionSource, CaloricIntake.class);
			   TableUtils.createTable(connectionSource, SportCategoryNewModel.class);
			   TableUtils.createTable(connectionSource, PhotoModel.class);
               TableUtils.createTable(connectionSource, BoxModel.class);
               TableUtils.createTable(connectionSource, SportPlanNewModel.class);
               TableUtils.createTable(connectionSource, PKSport.class);

        	   TableUtils.createTable(connectionSource, UserModel.class);
               TableUtils.createTable(connectionSource, DiaryModel.class);
               TableUtils.createTable(connectionSource, FriendModel.class);
               TableUtils.createTable(connectionSource, MedalModel.class);
               TableUtils.createTable(connectionSource, MedalNewModel.class);
               TableUtils.createTable(connectionSource, MessageModel.class);
               TableUtils.createTable(connectionSource, PropModel.class);
               
               TableUtils.createTable(connectionSource, TutorialSportModel.class);
               TableUtils.createTable(connectionSource, SportCategoryModel.class);
               TableUtils.createTable(connectionSource, SportModel.class);
               TableUtils.createTable(connectionSource, SportNewModel.class);
               TableUtils.createTable(connectionSource, SportRecordModel.class);
               TableUtils.createTable(connectionSource, SportPlanModel.class);
               TableUtils.createTable(connectionSource, CountSportModel.class);
               
               TableUtils.createTable(connectionSource, WeightModel.class);
               TableUtils.createTable(connectionSource, RemoteInvokeModel.class);
               
               TableUtils.createTable(connectionSource, LevelModel.class);
               TableUtils.createTable(connectionSource, MenuModel.class);
               
               TableUtils.createTable(connectionSource, FavoriteCourseModel.class);
               
               TableUtils.createTable(connectionSource, ChatMessageModel.class);

               TableUtils.createTable(connectionSource, GoodsModel.class);

               //笔记
               TableUtils.createTable(connectionSource, NoteListModel.class);

               //方案模块
               TableUtils.createTable(connectionSource, SolutionsModel.class);
               TableUtils.createTable(connectionSource, SportTaskPlanModel.class);
               TableUtils.createTable(connectionSource, DaySportPlanModel.class);
               //消息中心模块
               TableUtils.createTable(connectionSource, MessageCenterModel.class);

               TableUtils.createTable(connectionSource, TopicFavoriteModel.class);
               
               TableUtils.createTable(connectionSource, ShoppingMallCollectModel.class);
               
               TableUtils.createTable(connectionSource, ScripModel.class);
               TableUtils.createTable(connectionSource, LoginUserContinuation.class);
               //体脂称相关
               TableUtils.createTable(connectionSource, BlueToothWeightingModel.class);
               TableUtils.createTable(connectionSource, DeviceModel.class);
               TableUtils.createTable(connectionSource, DeviceLogModel.class);
               TableUtils.createTable(connectionSource, DeviceBindingModel.class);
               //配置信息表
               TableUtils.createTable(connectionSource, ConfigModel.class);
               // All tables are created before any seeding starts. The seeders write across
               // several tables; initUserDefault alone touches user, level, solutions and sport
               // task plans.
               TableUtils.createTable(connectionSource, RecipeModel.class);
               TableUtils.createTable(connectionSource, RecipeDayTaskModel.class);
               TableUtils.createTable(connectionSource, RecipeDayMenuModel.class);
               TableUtils.createTable(connectionSource, RecipeFoodMaterialModel.class);
               TableUtils.createTable(connectionSource, RecipeEnergyModel.class);
               TableUtils.createTable(connectionSource, RecipeNutrientsModel.class);

               // 初始化数据到数据库
               initLevel();
               initMedal();
               initCountSport();
               initTutorialSport();
               initPersonalSport();
               initUserDefault();
               
               initRecipe();
      		   
           } catch (SQLException e) {
               // As in onUpgrade, the failure is rethrown as a RuntimeException and the remaining
               // tables and seeds are not created.
               Log.e(UserDBOpenHelper.class.getName(), "Can't create database", e);
               throw new RuntimeException(e);
           }
	}
	
	/**
	 * Every getter below follows this pattern: it asks ORMLite for the DAO only while the field is
	 * null, then reuses it until close clears it. The getters are not synchronized.
	 */
	public Dao<CaloricIntake, Integer> getCalIntakeDao() throws SQLException {
        if (calIntakeDao == null) {
            calIntakeDao = getDao(CaloricIntake.class);
        }
        return calIntakeDao;
    }
	
	public Dao<PhotoModel, Integer> getPhotoDao() throws SQLException {
        if (photoDao == null) {
        	photoDao = getDao(PhotoModel.class);
        }
        return photoDao;
    }
	
	public Dao<BoxModel, Integer> getBoxDao() throws SQLException {
        if (boxDao == null) {
        	boxDao = getDao(BoxModel.class);
        }
        return boxDao;
    }
	
	public Dao<PKSport, Integer> getPkSportDao() throws SQLException {
        if (pkSportDao == null) {
            pkSportDao = getDao(PKSport.class);
        }
        return pkSportDao;
    }
	
	public Dao<NoteListModel, Integer> getNoteListDao() throws SQLException {
        if (noteListDao == null) {
            noteListDao = getDao(NoteListModel.class);
        }
        return noteListDao;
    }
	
	/**
	 * Returns a DAO keyed by String, unlike most getters here.
	 */
	public Dao<FavoriteCourseModel, String> getFavoriteDao() throws SQLException {
        if (favoriteDao == null) {
        	favoriteDao = getDao(FavoriteCourseModel.class);
        }
        return favoriteDao;
    }
	
	public Dao<GoodsModel, String> getGoodsDao() throws SQLException {
        if (goodsModelDao == null) {
        	goodsModelDao = getDao(GoodsModel.class);
        }
        return goodsModelDao;
    }
	
	public Dao<MenuModel, Integer> getMeauDao() throws SQLException {
        if (meauDao == null) {
            meauDao = getDao(MenuModel.class);
        }
        return meauDao;
    }
	
    /**
     * Besides user queries, onUpgrade uses this DAO as the handle for its raw ALTER TABLE
     * statements.
     */
    public Dao<UserModel, Integer> getUserDAO() throws SQLException {
        if (userDao == null) {
            userDao = getDao(UserModel.class);
        }
        return userDao;
    }
    public Dao<DiaryModel, Integer> getDiaryDAO() throws SQLException {
        if (diaryDao == null) {
            diaryDao = getDao(DiaryModel.class);
        }
        return diaryDao;
    }
    public Dao<FriendModel, Integer> getFriendDAO() throws SQLException {
        if (friendDao == null) {
            friendDao = getDao(FriendModel.class);
        }
        return friendDao;
    }
    public Dao<MedalModel, Integer> getMedalDAO() throws SQLException {
        if (medalDao == null) {
            medalDao = getDao(MedalModel.class);
        }
        return medalDao;
    }
    public Dao<MedalNewModel, Integer> getMedalNewDAO() throws SQLException {
        if (medalNewDao == null) {
            medalNewDao = getDao(MedalNewModel.class);
        }
        return medalNewDao;
    }
    public Dao<MessageModel, Integer> getMessageDAO() throws SQLException {
        if (messageDao == null) {
            messageDao = getDao(MessageModel.class);
        }
        return messageDao;
    }
    public Dao<PropModel, Integer> getPropDAO() throws SQLException {
        if (propDao == null) {
            propDao = getDao(PropModel.class);
        }
        return propDao;
    }
    public Dao<SportModel, Integer> getSportDAO() throws SQLException {
        if (sportDao == null) {
            sportDao = getDao(SportModel.class);
        }
        return sportDao;
    }
    public Dao<SportNewModel, Integer> getSportNewDAO() throws SQLException {
        if (sportNewDao == null) {
            sportNewDao = getDao(SportNewModel.class);
        }
        return sportNewDao;
    }
    
    public Dao<SportPlanNewModel, Integer> getSportPlanNewDAO() throws SQLException {
    	if (sportPlanNewDao == null) {
    		sportPlanNewDao = getDao(SportPlanNewModel.class);
    	}
    	return sportPlanNewDao;
    }
    
    public Dao<SportPlanModel, Integer> getSportPlanDAO() throws SQLException {
        if (sportPlanDao == null) {
            sportPlanDao = getDao(SportPlanModel.class);
        }
        return sportPlanDao;
    }
    public Dao<SportRecordModel, Integer> getSportRecordDAO() throws SQLException {
        if (sportRecordDao == null) {
            sportRecordDao = getDao(SportRecordModel.class);
        }
        return sportRecordDao;
    }
    public Dao<TutorialSportModel, Integer> getTutorialSportDAO() throws SQLException {
        if (tutorialSportDao == null) {
            tutorialSportDao = getDao(TutorialSportModel.class);
        }
        return tutorialSportDao;
    }
    public Dao<SportCategoryModel, Integer> getSportCategoryDAO() throws SQLException {
        if (sportCategoryDao == null) {
            sportCategoryDao = getDao(SportCategoryModel.class);
        }
        return sportCategoryDao;
    }
    
	public Dao<SportCategoryNewModel, Integer> getSportCategoryNewDAO()
			throws SQLException {
		if (sportCategoryNewDao == null) {
			sportCategoryNewDao = getDao(SportCategoryNewModel.class);
		}
		return sportCategoryNewDao;
	}
	
    public Dao<CountSportModel, Integer> getCountSportDAO() throws SQLException {
        if (countSportDao == null) {
            countSportDao = getDao(CountSportModel.class);
        }
        return countSportDao;
    }
    public Dao<WeightModel, Integer> getWeightDAO() throws SQLException {
        if (weightDao == null) {
            weightDao = getDao(WeightModel.class);
        }
        return weightDao;
    }
    public Dao<RemoteInvokeModel,Integer> getRIMDAO() throws SQLException{
        if (rimDao == null) {
            rimDao = getDao(RemoteInvokeModel.class);
        }
        return rimDao;
    }
    public Dao<LevelModel,Integer> getLevelDAO() throws SQLException{
        if (levelDao == null) {
            levelDao = getDao(LevelModel.class);
        }
        return levelDao;
    }
    
    public Dao<ChatMessageModel, Integer> getChatMsgDAO() throws SQLException{
        if (chatMsgDao == null) {
            chatMsgDao = getDao(ChatMessageModel.class);
        }
        return chatMsgDao;
    }

    public Dao<SolutionsModel, Integer> getSolutionsDAO() throws SQLException{
        if (solutionsDao == null) {
            solutionsDao = getDao(SolutionsModel.class);
        }
        return solutionsDao;
    }

    public Dao<SportTaskPlanModel, Integer> getSportTaskPlanDAO() throws SQLException{
        if (sportTaskPlanDao == null) {
            sportTaskPlanDao = getDao(SportTaskPlanModel.class);
        }
        return sportTaskPlanDao;
    }

    public Dao<DaySportPlanModel, Integer> getDaySportPlanDAO() throws SQLException{
        if (daySportPlanDao == null) {
            daySportPlanDao = getDao(DaySportPlanModel.class);
        }
        return daySportPlanDao;
    }
    
    public Dao<MessageCenterModel, Integer> getMessageCenterDao() throws SQLException {
        if (messageCenterDao == null) {
            messageCenterDao = getDao(MessageCenterModel.class);
        }
        return messageCenterDao;
    }
    
    public Dao<TopicFavoriteModel, Integer> getTopicFavoriteDao() throws SQLException {
        if (topicFavoriteDao == null) {
            topicFavoriteDao = getDao(TopicFavoriteModel.class);
        }
        return topicFavoriteDao;
    }
    
    public Dao<ShoppingMallCollectModel, Integer> getShoppingMallCollectDao() throws SQLException {
        if (shoppingMallCollectDao == null) {
            shoppingMallCollectDao = getDao(ShoppingMallCollectModel.class);
        }
        return shoppingMallCollectDao;
    }
    
    public Dao<ScripModel, Integer> getScripModelDaoDao() throws SQLException {
        if (scripModelDao == null) {
            scripModelDao = getDao(ScripModel.class);
        }
        return scripModelDao;
    }
    
    public Dao<LoginUserContinuation, Integer> getLoginUserContinuationDao() throws SQLException {
        if (loginUserContinuationDao == null) {
            loginUserContinuationDao = getDao(LoginUserContinuation.class);
        }
        return loginUserContinuationDao;
    }
    
    public Dao<BlueToothWeightingModel,Integer> getWeightingScaleDao() throws SQLException {
        if (weightingScaleDao == null) {
        	weightingScaleDao = getDao(BlueToothWeightingModel.class);
        }
        return weightingScaleDao;
    }
    
	public Dao<DeviceModel,Integer> getDeviceDao() throws SQLException {
        if (deviceDao == null) {
        	deviceDao = getDao(DeviceModel.class);
        }
        return deviceDao;
    }
    
	public Dao<DeviceLogModel,Integer> getDeviceLogDao() throws SQLException {
        if (deviceLogDao == null) {
        	deviceLogDao = getDao(DeviceLogModel.class);
        }
        return deviceLogDao;
    }
    
	public Dao<DeviceBindingModel,Integer> getDeviceBindingDao() throws SQLException {
        if (deviceBindingDao == null) {
        	deviceBindingDao = getDao(DeviceBindingModel.class);
        }
        return deviceBindingDao;
    }
    
	public Dao<ConfigModel,Integer> getConfigDao() throws SQLException {
        if (configDao == null) {
        	configDao = getDao(ConfigModel.class);
        }
        return configDao;
    }
	
	public Dao<RecipeModel,Integer> getRecipeDao() throws SQLException {
        if (recipeDao == null) {
        	recipeDao = getDao(RecipeModel.class);
        }
        return recipeDao;
    }
	
	public Dao<RecipeDayTaskModel, Integer> getRecipeDayTaskDao() throws SQLException {
        if (recipeDayTaskDao == null) {
        	recipeDayTaskDao = getDao(RecipeDayTaskModel.class);
        }
        return recipeDayTaskDao;
    }
	
	public Dao<RecipeDayMenuModel, Integer> getRecipeDayMenuDao() throws SQLException {
        if (recipeDayMenuDao == null) {
        	recipeDayMenuDao = getDao(RecipeDayMenuModel.class);
        }
        return recipeDayMenuDao;
    }
	
	public Dao<RecipeFoodMaterialModel, Integer> getRecipeFoodMaterialDao() throws SQLException {
        if (recipeFoodMaterialDao == null) {
        	recipeFoodMaterialDao = getDao(RecipeFoodMaterialModel.class);
        }
        return recipeFoodMaterialDao;
    }
	
	public Dao<RecipeEnergyModel, Integer> getRecipeEnergyDao() throws SQLException {
        if (recipeEnergyDao == null) {
        	recipeEnergyDao = getDao(RecipeEnergyModel.class);
        }
        return recipeEnergyDao;
    }
	
	public Dao<RecipeNutrientsModel, Integer> getRecipeNutrientsDao() throws SQLException {
        if (recipeNutrientsDao == null) {
        	recipeNutrientsDao = getDao(RecipeNutrientsModel.class);
        }
        return recipeNutrientsDao;
    }
	
    /**
     * Closes the connection through the base class first. It then clears the cached DAO fields, so
     * a getter called afterwards asks ORMLite for a new DAO. The static helper field still points
     * at this instance afterwards.
     */
    @Override
    public void close() {
        super.close();
        calIntakeDao = null;
        photoDao     = null;
        boxDao    = null;
        userDao   = null;
        diaryDao  = null;
        friendDao = null;
        medalDao  = null;
        messageDao= null;
        propDao   = null;
        sportDao  = null;
        sportNewDao = null;
        sportPlanDao = null;
        sportPlanNewDao = null;
        sportRecordDao= null;
        tutorialSportDao = null;
        sportCategoryDao = null;
        sportCategoryNewDao = null;
        countSportDao= null;
        weightDao    = null;
        rimDao       = null;
        levelDao     = null;
        goodsModelDao= null;
        medalNewDao  = null;
        chatMsgDao   = null;
        meauDao      = null;
        favoriteDao  = null;
    	pkSportDao   = null;
        noteListDao  = null;
        solutionsDao = null;
        sportTaskPlanDao = null;
        daySportPlanDao  = null;
        messageCenterDao = null;
        topicFavoriteDao = null;
        shoppingMallCollectDao = null;
        scripModelDao = null;
        loginUserContinuationDao = null;
        weightingScaleDao = null;
        deviceDao = null;
        deviceLogDao = null;
        deviceBindingDao = null;
        configDao = null;
        recipeDao = null;
        recipeDayTaskDao = null;
        recipeDayMenuDao = null;
        recipeFoodMaterialDao = null;
        recipeEnergyDao = null;
        recipeNutrientsDao = null;
    }
    
    private void UpgradeConfig() throws SQLException{
    	
    	// Copies each entry of AppConfig's Properties into the config table, one row per key, with
    	// the value stored as text. In the <9 step it runs after that block's own AppConfig
    	// writes, so perf_first_startup goes in with value "0".
    	AppConfig appConfig = AppConfig.getAppConfig(context);
    	Dao<ConfigModel,Integer> configDao = getConfigDao();
    	
	    Properties props = appConfig.get();
	     
	    for (Object keyObject : props.keySet()) {
			ConfigModel configModel = new ConfigModel();
			configModel.setConfigKey(keyObject.toString());
			// The value is looked up again with the key's string form and stored through toString.
			// Example: a property perf_first_startup=0 becomes a row with configKey
			// "perf_first_startup" and configValue "0".
			configModel.setConfigValue(props.get(keyObject.toString()).toString());
			configDao.create(configModel);
		}
    }
    
	private void UpgradeLevel() throws SQLException {
		Dao<LevelModel, Integer> leveldao = getLevelDAO();
		// Collects the levels already marked informed before the table is cleared, since
		// clearTable would lose them.
		QueryBuilder<LevelModel, Integer> queryBuilder = leveldao.queryBuilder();
		Where<LevelModel, Integer> queryWhere = queryBuilder.where();
		queryWhere.eq("ISINFORMED", true);
		
		PreparedQuery<LevelModel> prepare = queryBuilder.prepare();
		List<LevelModel> udlevelModels = leveldao.query(prepare);

		// From here on, the table holds only what initLevel loads from the asset.
		TableUtils.clearTable(getConnectionSource(), LevelModel.class);

		initLevel();

		// The table is read again after reseeding so that update acts on the freshly inserted
		// rows.
		List<LevelModel> newlevelModels = leveldao.queryForAll();

		// If initLevel could not read or parse the asset, it only prints the error. This list then
		// comes back empty and the saved flags are not carried over.
		if (newlevelModels != null && newlevelModels.size() > 0) {
			for (LevelModel newlevelModel : newlevelModels) {
				for (LevelModel udlevelModel : udlevelModels) {
					// Matching uses index because the old rows are gone after clearTable. Example:
					// if levels 1, 2 and 3 were informed, the reloaded rows with those indexes are
					// set informed and updated. Row 1 is already true from initLevel and is
					// written again.
					if (newlevelModel.getIndex() == udlevelModel.getIndex()) {
						newlevelModel.setInformed(true);
						leveldao.update(newlevelModel);
					}
				}
			}
		}
	}
    
    private void initLevel() throws SQLException{
    	// Reads level_v3.json whole and parses it as a JSON array, inserting one LevelModel per
    	// element. IO and JSON errors are printed and swallowed, so rows inserted before the
    	// failure stay. An SQLException from create reaches the caller.
    	String data = "";
    	Dao<LevelModel, Integer> userDao = getLevelDAO();
    	try {
			InputStream in = context.getResources().getAssets().open("level_v3.json");
			BufferedReader bf = new BufferedReader(new InputStreamReader(in));
			String line = null;
			try {
				while((line = bf.readLine()) != null){
					// Line breaks are dropped while joining, which is harmless because JSON needs
					// no newlines between its tokens.
					data += line;
				}
			} finally {
				bf.close();
			}
			JSONArray jsonArray = new JSONArray(data);
			for(int i = 0; i < jsonArray.length(); i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				
				LevelModel levelModel = new LevelModel();
				levelModel.setExp(jsonObject.getInt("exp"));
				levelModel.setGold(jsonObject.getInt("gold"));
				levelModel.setIndex(jsonObject.getInt("index"));
				// Only the level with index 1 starts informed; every other level starts
				// uninformed.
				if(jsonObject.getInt("index") == 1){//初始用户,等级默认为1
					levelModel.setInformed(true);
				}else{
					levelModel.setInformed(false);
				}
				
				levelModel.setName(jsonObject.getString("name"));
				levelModel.setLevelImage(jsonObject.getString("icon"));
				userDao.create(levelModel);
				LogUtil.i(UserDBOpenHelper.class.getName(), "levelModel===>" + levelModel.getName());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
	private void UpgradeMedal() throws SQLException {
		// Same carry-over scheme as UpgradeLevel, keyed by medal name instead of index. The names
		// are compared with case-sensitive String.equals, so a medal renamed in the asset starts
		// uninformed.
		Dao<MedalNewModel, Integer> mnDao = getMedalNewDAO();
		QueryBuilder<MedalNewModel, Integer> queryBuilder = mnDao.queryBuilder();
		Where<MedalNewModel, Integer> queryWhere = queryBuilder.where();
		queryWhere.eq("ISINFORMED", true);
		
		PreparedQuery<MedalNewModel> prepare = queryBuilder.prepare();
		List<MedalNewModel> udmnModels = mnDao.query(prepare);

		TableUtils.clearTable(getConnectionSource(), MedalNewModel.class);

		initMedal();

		List<MedalNewModel> newmnModels = mnDao.queryForAll();

		if (newmnModels != null && newmnModels.size() > 0) {
			for (MedalNewModel newmnModel : newmnModels) {
				for (MedalNewModel udmnModel : udmnModels) {
					if (newmnModel.getMedalName().equals(udmnModel.getMedalName())) {
						newmnModel.setInformed(true);
						mnDao.update(newmnModel);
					}
				}
			}
		}
	}
    
    private void initMedal() throws SQLException{
    	String data = "";
    	// Loads medal_v3.json the same way initLevel loads levels, one MedalNewModel per array
    	// element. Errors are handled the same way: parse and IO failures are printed, database
    	// failures are thrown.
    	Dao<MedalNewModel, Integer> mnDao = getMedalNewDAO();
    	try {
			InputStream in = context.getResources().getAssets().open("medal_v3.json");
			BufferedReader bf = new BufferedReader(new InputStreamReader(in));
			String line = null;
			try {
				while((line = bf.readLine()) != null){
					data += line;
				}
			} finally {
				bf.close();
			}
			JSONArray jsonArray = new JSONArray(data);
			for(int i = 0; i < jsonArray.length(); i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				
				new MedalNewModel();
				MedalNewModel mm = new MedalNewModel();
				mm.setMedalName(jsonObject.getString("medalName"));
				mm.setSportType(jsonObject.getString("sportType"));
				// Each medal starts with count 0, not informed, and no award date. Its category is
				// COUNTSPORT whatever sportType the asset gives.
				mm.setCount(0);
				mm.setGender(jsonObject.getString("gender"));
				mm.setInformed(false);
				mm.setGold(jsonObject.getInt("gold"));
				mm.setPlanCount(jsonObject.getInt("planCount"));
				mm.setExperience(jsonObject.getInt("exp"));
				mm.setCategory(MedalCategory.COUNTSPORT);
				
				mm.setCondition(jsonObject.getString("condition"));
				mm.setMedalImage(jsonObject.getString("icon"));
				
				mm.setGotOn(null);
				
				mnDao.create(mm);
				LogUtil.i(UserDBOpenHelper.class.getName(), "MedalNewModel===>" + mm.getMedalName());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
    
    private void initCountSport() throws SQLException{
    	String data = "";
    	// Loads bodysence_sport_v4.json into CountSportModel rows. onCreate and the <5 and <6
    	// upgrade steps all call it, each after clearing the table.
    	Dao<CountSportModel, Integer> userDao = getCountSportDAO();
    	try {
    		InputStream in = context.getResources().getAssets().open("bodysence_sport_v4.json");
			BufferedReader bf = new BufferedReader(new InputStreamReader(in));
			String line = null;
			try {
				while((line = bf.readLine()) != null){
					data += line;
				}
			} finally {
				bf.close();
			}
			JSONArray jsonArray = new JSONArray(data);
			for(int i = 0; i < jsonArray.length(); i++){
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				
				CountSportModel countSportModel = new CountSportModel();
				// The asset key _id becomes serverId, and fitpart becomes sportType.
				countSportModel.setServerId(jsonObject.getString("_id"));
				countSportModel.setSportName(jsonObject.getString("name"));
				countSportModel.setSportType(jsonObject.getString("fitpart"));
				countSportModel.setSportMinImage(jsonObject.getString("minimgpath"));
				countSportModel.setSportMaxImage(jsonObject.getString("maximgpath"));
				countSportModel.setSportGifImage(jsonObject.getString("gifpath"));
				countSportModel.setInterpath(jsonObject.getString("interpath"));
				countSportModel.setOrder(jsonObject.getInt("order"));
				countSportModel.setCount(jsonObject.getInt("count"));
				countSportModel.setIsFree(jsonObject.getInt("isFree"));
				countSportModel.setIsPk(jsonObject.getInt("isPk"));
				countSportModel.setEfficacies(jsonObject.getString("efficacies"));
				countSportModel.setIntroduction(jsonObject.getString("introduction"));

				//燃烧能量扩大2倍显示的标准
				countSportModel.setStandardCals((jsonObject.getDouble("standardcals"))*2);
				
				userDao.create(countSportModel);
				LogUtil.i(UserDBOpenHelper.class.getName(), "countSportModel===>" + countSportModel.getSportName());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
    private void initTutorialSport() throws SQLException{
    	 
    	// Loads tutorial_sport.json into TutorialSportModel rows. Only onCreate calls it; no
    	// upgrade step reloads this table.
    	Dao<TutorialSportModel, Integer> tutorialSportDao = getTutorialSportDAO();
    	
    	try {
    		String tsData = "";
    		
    		InputStream tsIn = context.getResources().getAssets().open("tutorial_sport.json");
			BufferedReader tsBf = new BufferedReader(new InputStreamReader(tsIn));
			
			String tsLine    = null;
			try {
				while((tsLine = tsBf.readLine()) != null){
					tsData += tsLine;
				}
			} finally {
				tsBf.close();
			}
			
			JSONArray tsJsonArray = new JSONArray(tsData);
			for(int i = 0; i < tsJsonArray.length(); i++){
				
				JSONObject tsJsonObject = tsJsonArray.getJSONObject(i);
				TutorialSportModel tutorialSportModel = new TutorialSportModel();
				
				tutorialSportModel.setServerId(tsJsonObject.getString("id"));// 服务器端的记录编号
				tutorialSportModel.setName(tsJsonObject.getString("name"));// 运动名称
				tutorialSportModel.setType(tsJsonObject.getString("type"));// 运动类别
				tutorialSportModel.setFlag(tsJsonObject.getString("flag"));// 是否热门
				tutorialSportModel.setContext(tsJsonObject.getString("context"));// 运动介绍
				
				tutorialSportModel.setIspay(tsJsonObject.getString("ispay"));// 是否收费
				tutorialSportModel.setUnit(tsJsonObject.getString("unit"));// 计量单位
				// calorie is read as a double and upLimit as an int. A non-numeric value throws
				// JSONException, which is printed, and loading stops there.
				tutorialSportModel.setCalorie(tsJsonObject.getDouble("calorie"));// 每小时燃烧热量 (计量单位/小时)
				tutorialSportModel.setUpLimit(tsJsonObject.getInt("upLimit"));// 设置可供用户选择的运动数量上限
				
				tutorialSportModel.setFiteffectone(tsJsonObject.getString("fiteffectone"));// 固身效果一
				tutorialSportModel.setFiteffecttwo(tsJsonObject.getString("fiteffecttwo"));// 固身效果二
				tutorialSportModel.setFiteffectthree(tsJsonObject.getString("fiteffectthree"));// 固身效果三
				
				tutorialSportModel.setMinipic(tsJsonObject.getString("minipic"));//缩略图	
				tutorialSportModel.setMaxpic(tsJsonObject.getString("maxpic"));	// 大图			
				tutorialSportModel.setVideo(tsJsonObject.getString("video"));//教学视频地址	
				
				tutorialSportDao.create(tutorialSportModel);
				
				LogUtil.i(UserDBOpenHelper.class.getName(), "tutorialSportModel===>" + tutorialSportModel.getName());
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
    private void initPersonalSport() throws SQLException{
    	 
		// The asset is a two-level array. Each element names a category and holds a nested sports
		// array.
		Dao<SportCategoryNewModel, Integer> sportCategoryNewDao = getSportCategoryNewDAO();

		Dao<SportNewModel, Integer>         sportDao         = getSportNewDAO();
    	
    	try {
    		String psData = "";
    		
    		InputStream psIn = context.getResources().getAssets().open("personal_sport_v3.json");
			BufferedReader psBf = new BufferedReader(new InputStreamReader(psIn));
			
			String psLine    = null;
			try {
				while((psLine = psBf.readLine()) != null){
					psData += psLine;
				}
			} finally {
				psBf.close();
			}
			
			JSONArray tsJsonArray = new JSONArray(psData);
			for(int i = 0; i < tsJsonArray.length(); i++){
				
				JSONObject tsJsonObject = tsJsonArray.getJSONObject(i);
				
				SportCategoryNewModel categoryNewModel = new SportCategoryNewModel(tsJsonObject.getString("category"));
				// The category row is inserted before its sports, so each SportNewModel refers to
				// a stored category.
				sportCategoryNewDao.create(categoryNewModel);
				
				JSONArray psJsonArray = tsJsonObject.getJSONArray("sports");
				
				for(int j = 0; j < psJsonArray.length(); j++){
					
					JSONObject psJsonObject = psJsonArray.getJSONObject(j);
					
					SportNewModel sportNewModel = new SportNewModel();
					
					
					// 设置分类信息
					sportNewModel.setSportCategoryNew(categoryNewModel);
					
			    	sportNewModel.setSportName(psJsonObject.getString("sportName"));				//	运动名称
			    	sportNewModel.setSportAvatar(psJsonObject.getString("sportAvatar"));			//	运动头像
			    	sportNewModel.setHeatMeter(psJsonObject.getString("heatMeter"));				//	运动热量计量标准
			    	sportNewModel.setStandardHeat(psJsonObject.getDouble("standardHeat"));			//	标准消耗热量
			    	sportNewModel.setHeatUnit(psJsonObject.getString("heatUnit"));					//	标准消耗热量单位
			    	sportNewModel.setNumOfWeek(psJsonObject.getInt("numOfWeek"));
			    	sportNewModel.setDownLimit(psJsonObject.getInt("downLimit"));					//	运动数量下限
			    	sportNewModel.setUpLimit(psJsonObject.getInt("upLimit"));						//	运动数量上限
			    	sportNewModel.setUnfavorableCrowd(psJsonObject.getString("unfavorableCrowd"));	//	运动不适宜人群
			    	
					// Rows inserted before a JSONException stay in place. The exception is printed
					// and the remaining categories are skipped.
					sportDao.create(sportNewModel);
					
					LogUtil.i(UserDBOpenHelper.class.getName(), "personalSportModel===>" + sportNewModel.getSportName());
				}
			}
			
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
    /**
     * 系统第一次安装后采用默认用户
     * @throws SQLException
     */
    private void initUserDefault() throws SQLException{
    	
    	// Builds the first user with fixed defaults and saves it. The user is flagged current (1),
    	// has a birthday parsed from 1990-06-01, is 165 cm and 58 kg, and plans 58 to 56 kg from
    	// today to Utils.getNextMonthDate(). Its solution and task are then created from that
    	// saved user.
    	Date date = null;
    	int current = 1;
    	String nickName = "游客";
    	String cityid = "北京";
    	String city   = "北京";
    	date          = DateUtils.defaultParse("1990-06-01");
    	
    	String gender = "女";
    	String declaration = "我要瘦、我要美，我为自己代言";
    	// levelindex is used only to look up the level row below; experience, gold and gem all
    	// start at 0.
    	int levelindex = 1;
    	int experience = 0;
    	int gold = 0;
    	int gem  = 0;
    	int height= 165;
    	double weight  = 58;// 当前体重
    	double platBeginWeight=58;// 计划开始体重
    	double platEndWeight  =56;// 计划结束体重
    	Date   platBeginDate   = DateUtils.defaultParse(Utils.getCurrentDate());// 计划开始时间
    	Date   platEndDate     = DateUtils.defaultParse(Utils.getNextMonthDate());// 计划结束时间
    	
    	
    	Dao<UserModel, Integer> userDao = getUserDAO();
		UserModel userModel = new UserModel();
		
		userModel.setCurrent(current);
		userModel.setNickName(nickName);
		userModel.setCityId(cityid);
		userModel.setCity(city);
		userModel.setBirthday(date);
		userModel.setGender(gender);

		userModel.setDeclaration(declaration);

		Dao<LevelModel, Integer> leveldao = getLevelDAO();
		QueryBuilder<LevelModel, Integer> queryBuilder = leveldao.queryBuilder();
		Where<LevelModel, Integer> where = queryBuilder.where();
		where.eq("INDEX", levelindex);
		
		// Returns null if no level with index 1 exists, leaving the user at level 0.
		// initLevel must run first.
		LevelModel levelModel = leveldao.queryForFirst(queryBuilder.prepare());
		
		userModel.setLevel(levelModel == null ? 0 : levelModel.getIndex());
		
		userModel.setExperience(experience);
		userModel.setGold(gold);
		userModel.setGem(gem);
		userModel.setHeight(height);
		
		userModel.setCurrentWeight(weight);
		userModel.setPlanBeginWeight(platBeginWeight);
		
		userModel.setPlanEndWeight(platEndWeight);
		userModel.setPlanBeginDate(platBeginDate);
		
		userModel.setPlanEndDate(platEndDate);

		
		// createIfNotExists returns either the row already stored under the same id or the newly
		// created one. That returned object, not userModel, is what the plan is built for.
		UserModel user = userDao.createIfNotExists(userModel);
		
		initSolutionAndTask(user);
		
    }
    
    private void initSolutionAndTask(UserModel user) throws SQLException{
    	
    	// Derives a weight goal and daily calorie figures from the user's age, gender, weight and
    	// height. It stores them in a SolutionsModel linked to the user, then splits the daily
    	// burn into per-activity targets in a new SportTaskPlanModel. Weight is truncated to int
    	// for the BMR, BMI and bestWeight calls and comparisons, so 58.9 kg counts as 58.
    	int basicMetabolicHeatConsumption= 0;// 基础代谢热量消耗
    	double bmi = 0;// 身体质量指数(BMI)
    	double bestWeight = 0;// 最佳体重
    	
    	int endWeight   = 0;// 计划结束体重
    	double height = user.getHeight();// 身高

    	double dailyInCals = 0;// 每日热量供应
    	double dailyOutCals = 0;// 每日预期消耗
    	
    	int age = 0;
    	String gender = null;
    	
    	age = user.getAge();
    	gender = user.getGender();
    	
    	
    	// BMR and BMI come from Utils. Their formulas are not given here; only how their results
    	// pick a branch below.
    	basicMetabolicHeatConsumption = Utils.CountBasicMetabolicHeatConsumption(age,(int)user.getCurrentWeight(),gender);
    	bmi = Utils.countBMI((int)user.getCurrentWeight(), user.getHeight());
    	bestWeight = 0;
    	
    	// bestWeight stays 0 for the male value and for any other gender string. Only the female
    	// value computes it, from height.
    	if("男".equals(gender)){
    		bestWeight = 0;
    	}else if("女".equals(gender)){
    		bestWeight = Utils.countBestWeight(user.getHeight());
    	}
    
    	
    	
    	// There are three BMI bands: above 22.6, from 20 to 22.6 inclusive, and below 20. The top
    	// band ignores gender and sets goal = weight − 2, burn 410, intake BMR − 103. Example: 70
    	// kg with BMR 1400 gives goal 68, burn 410 and intake 1297.
    	if(bmi > 22.6){//偏胖
    		endWeight = (int)user.getCurrentWeight() - 2;
    		dailyOutCals = 410;//运动消耗热量
    		dailyInCals = basicMetabolicHeatConsumption - 103;
    		
    		LogUtil.i("UserDBOpenHelper", "666666666===>"+ dailyInCals);
    		
    	}else if(bmi >= 20 && bmi <= 22.6){//健康体重
    		// In the middle band both gender values get the same numbers as the top band. A gender
    		// string matching neither leaves goal, burn and intake at 0.
    		if("男".equals(gender)){
    			
    			endWeight = (int)user.getCurrentWeight() - 2;
        		dailyOutCals = 410;//运动消耗热量
        		dailyInCals = basicMetabolicHeatConsumption - 103;
        		
        		LogUtil.i("UserDBOpenHelper", "555555555===>"+ dailyInCals);
    			
    		}else if("女".equals(gender)){
    			
    			endWeight = (int)user.getCurrentWeight() - 2;
        		dailyOutCals = 410;//运动消耗热量
        		dailyInCals = basicMetabolicHeatConsumption - 103;
        		
        		LogUtil.i("UserDBOpenHelper", "44444444===>"+ dailyInCals);
    			
    		}
    		
    		
    	}else if(bmi < 20){//偏瘦
    		
    		if("男".equals(gender)){
    			
    			// A male value below BMI 20 aims to gain: goal weight + 1, burn 1.75 × truncated
    			// weight, intake BMR + burn + 256. Example: 50 kg with BMR 1300 gives burn 87.5
    			// and intake 1643.5.
    			endWeight = (int)user.getCurrentWeight() + 1;
    			dailyOutCals = (int)user.getCurrentWeight() * 1.75;//运动消耗热量
    			dailyInCals = basicMetabolicHeatConsumption + dailyOutCals + 256;
        		LogUtil.i("UserDBOpenHelper", "333333333333===>"+ dailyInCals);
    			
    		}else if("女".equals(gender)){
    			
    			// A female value below BMI 20 is split by bestWeight. Above it, the goal drops 1
    			// kg with burn 256 and intake equal to BMR.
    			if((int)user.getCurrentWeight() > bestWeight){
    				
    				endWeight = (int)user.getCurrentWeight() - 1;
            		dailyOutCals = 256;//运动消耗热量
        			dailyInCals = basicMetabolicHeatConsumption;
        			
        			LogUtil.i("UserDBOpenHelper", "2222222222===>"+ dailyInCals);
    				
    			}else{
            		// At or under bestWeight, the goal becomes bestWeight truncated and burn is
            		// 100. Intake adds ((bestWeight − weight) × 7700 + 3000) / 30 to BMR. Example:
            		// bestWeight 50 and weight 48 add 18400 / 30 ≈ 613.33 per day.
            		endWeight = (int)bestWeight;
            		dailyOutCals = 100;//运动消耗热量
            		
            		dailyInCals = basicMetabolicHeatConsumption + DoubleUtil.div(((bestWeight - user.getCurrentWeight()) * 7700) + 3000, 30.0, 2);
            		LogUtil.i("UserDBOpenHelper", "11111111111===>"+ dailyInCals);
            		
    			}
    		}
    	}
    	
    	
    	// SolutionsModel
		SolutionsModel solutionsModel = new SolutionsModel();
		
		solutionsModel.setUser(user);
		// The solution's dates are computed here again, spanning today to the next-month date; the
		// user's own plan dates are not reused.
		solutionsModel.setPlanBeginDate(DateUtils.defaultParse(Utils.getCurrentDate()));// 设置计划开始日期
		solutionsModel.setPlanEndDate(DateUtils.defaultParse(Utils.getNextMonthDate()));// 设置计划结束日期
		solutionsModel.setPlanBeginWeight(user.getCurrentWeight());// 设置计划开始体重
		// endWeight is an int, and it stays 0 when no branch above assigned it.
		solutionsModel.setPlanEndWeight(endWeight);// 设置计划结束体重
		
		solutionsModel.setDailyInCals(dailyInCals);// 设置每日热量供应
		solutionsModel.setDailyOutCals(dailyOutCals);// 设置每日预期消耗
		// The pattern ".#" keeps at most one decimal, and Locale.US fixes the separator as a dot.
		// That way Double.parseDouble can read the text back; a comma separator would make it
		// throw NumberFormatException. Example for height 170: the upper limit is 22.6 × 28900 /
		// 10000 = 65.314 → 65.3, and the lower limit is 57.8.
		DecimalFormat df=new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
		solutionsModel.setStandardWeightLimitUp(Double.parseDouble(df.format(22.6*height*height/10000)));// 设置标准体重上限
		solutionsModel.setStandardWeightLimitDown(Double.parseDouble(df.format((double)20*height*height/10000)));// 设置标准体重下限
		solutionsModel.setPerfectWeight(bestWeight);// 设置完美体重
		
		Dao<SolutionsModel, Integer> solutionsDao = getSolutionsDAO();
		solutionsDao.createIfNotExists(solutionsModel);
		
		
		
		// SportTaskPlanModel
		
		DoubleUtil.round(0.2*dailyOutCals/0.0177,0);
		
		
		SportTaskPlanModel sportTaskPlanModel = new SportTaskPlanModel();
		
		sportTaskPlanModel.setTutorialSportName("专业瘦身运动");
		// Tutorial target = 20% of the daily burn ÷ 32.5, truncated. With a burn of 410, 82 / 32.5
		// = 2.52, giving 2.
		sportTaskPlanModel.setTutorialSportTarget((int)(0.2*dailyOutCals / 32.5));
		sportTaskPlanModel.setTutorialSportCals(0.2*dailyOutCals);
		
		sportTaskPlanModel.setSenceSportName("局部瘦身运动");
		// The same 20% share is divided by 100 × weight × 0.0026. At 58 kg that divisor is 15.08,
		// so 82 / 15.08 ≈ 5.44, giving 5.
		sportTaskPlanModel.setSenceSportTarget((int)(0.2*dailyOutCals / DoubleUtil.mul(100, DoubleUtil.mul(user.getCurrentWeight(), 0.0026))));// 设置完成次数
		sportTaskPlanModel.setSenceSportCals(0.2*dailyOutCals);// 设置消耗热能
		
		sportTaskPlanModel.setGpsSportName("户外计步");
		// 20% of the burn ÷ 0.0177 gives raw steps. Dividing by 500, rounding to a whole number
		// and multiplying back makes a multiple of 500. Example: 82 / 0.0177 ≈ 4632.8, then 9.27
		// rounds to 9, giving 4500.
		sportTaskPlanModel.setGpsSportTarget((DoubleUtil.round(0.2*dailyOutCals/0.0177/500, 0).intValue())*500);// 设置完成次数(步数)
		sportTaskPlanModel.setGpsSportCals(0.2*dailyOutCals);
		
		sportTaskPlanModel.setPersonalSportName("个性运动瘦身运动");
		DoubleUtil.mul(user.getCurrentWeight(), 0.1117).doubleValue();
		// The personal target takes 60% of the burn times 60 and divides it by 60 × weight ×
		// 0.1117, then scales the result to tens. At 58 kg with a burn of 410: 14760 / 388.716 ≈
		// 37.97. That is divided by 10 to zero decimals and multiplied by 10, giving 40 under
		// half-up rounding.
		double basenum = DoubleUtil.mul(60, DoubleUtil.mul(user.getCurrentWeight(), 0.1117));
		double round3 = 0.6*dailyOutCals*60;
		double round4 = DoubleUtil.div(round3, basenum, 2);
		double round2 = DoubleUtil.div(round4, 10.0, 0)*10; 
		sportTaskPlanModel.setPersonalSportTarget((int)round2);// 设置完成时间(时长)
		sportTaskPlanModel.setPersonalSportCals(0.6*dailyOutCals);
		
		sportTaskPlanModel.setPkSportName("pk瘦身运动");
		// The PK target is a fixed 3 with 0 calories, whatever the user's figures.
		sportTaskPlanModel.setPkSportTarget(3);
		sportTaskPlanModel.setPkSportCals(0);
		
		// The task is dated at the moment it is created.
		sportTaskPlanModel.setTaskDate(new Date());// 设置任务日期
		Dao<SportTaskPlanModel, Integer> sportTaskPlanDao = getSportTaskPlanDAO();
		sportTaskPlanDao.createIfNotExists(sportTaskPlanModel);
    	
    }
    
    
    //按当前用户的每日消耗更新运动任务
    private void updateSolutionAndTask() throws SQLException{
    	
    	// Rewrites only the first stored task plan, in place, from the current user's stored
    	// dailyOutCals and weight. It uses the same formulas as initSolutionAndTask. It returns
    	// without changes when there is no task plan or no current user, and it never touches
    	// SolutionsModel.
    	Dao<SportTaskPlanModel, Integer> sportTaskPlanDao = getSportTaskPlanDAO();
		List<SportTaskPlanModel> sportTaskQuerys = sportTaskPlanDao.queryForAll();
		if(sportTaskQuerys == null || sportTaskQuerys.isEmpty()){
			return;
		}
		SportTaskPlanModel sportTaskPlanModel = sportTaskQuerys.get(0);

		
		//获得用户信息
		UserModel currentUser = null;
		Dao<UserModel, Integer> udao = getUserDAO();
		List<UserModel> list = udao.queryForAll();
		
		// If several users are flagged current, the loop keeps the last one it sees.
		if(list != null && list.size() > 0){
			for(UserModel userModel : list){
				if(userModel.getCurrent() == 1){
					currentUser = userModel;
				}
			}
		}
		if(currentUser == null){
			return;
		}
		
		
		sportTaskPlanModel.setTutorialSportName("专业瘦身运动");
		// The burn comes from the user row, not from a solution row. If it is 0, every
		// calorie-based target and calorie share below becomes 0.
		sportTaskPlanModel.setTutorialSportTarget((int)((currentUser.getDailyOutCals()*0.2) / 32.5));
		sportTaskPlanModel.setTutorialSportCals(currentUser.getDailyOutCals()*0.2);
		
		sportTaskPlanModel.setSenceSportName("局部瘦身运动");
		sportTaskPlanModel.setSenceSportTarget((int)((currentUser.getDailyOutCals()*0.2) / DoubleUtil.mul(100, DoubleUtil.mul(currentUser.getCurrentWeight(), 0.0026))));// 设置完成次数
		sportTaskPlanModel.setSenceSportCals(currentUser.getDailyOutCals()*0.2);// 设置消耗热能
		
		sportTaskPlanModel.setGpsSportName("户外计步");
		sportTaskPlanModel.setGpsSportTarget((DoubleUtil.round((currentUser.getDailyOutCals()*0.2)/0.0177/500, 0).intValue())*500);// 设置完成次数(步数)
		sportTaskPlanModel.setGpsSportCals(currentUser.getDailyOutCals()*0.2);
		
		sportTaskPlanModel.setPersonalSportName("个性瘦身运动");
		DoubleUtil.mul(currentUser.getCurrentWeight(), 0.1117).doubleValue();
		double round1 = DoubleUtil.mul(60, DoubleUtil.mul(currentUser.getCurrentWeight(), 0.1117));
		double round3 = currentUser.getDailyOutCals()*0.6*60;
		double round4 = DoubleUtil.div(round3, round1, 2);
		double round2 = DoubleUtil.div(round4, 10.0, 0)*10; 
		sportTaskPlanModel.setPersonalSportTarget((int)round2);// 设置完成时间(时长)
		sportTaskPlanModel.setPersonalSportCals(0.6*currentUser.getDailyOutCals());
		
		sportTaskPlanModel.setPkSportName("pk瘦身运动");
		sportTaskPlanModel.setPkSportTarget(3);
		sportTaskPlanModel.setPkSportCals(0);
		
		// The task date moves to now, replacing the date it was created with.
		sportTaskPlanModel.setTaskDate(new Date());// 设置任务日期
		
		// update writes back the existing row matched by its id instead of inserting a new one.
		sportTaskPlanDao.update(sportTaskPlanModel);
    }
    
    /**
     * 		初始化食谱相关表数据
     */
    private void initRecipe() throws SQLException{
    	// Loads recipe_v1.json and writes a tree of rows: recipes, their days, each day's foods
    	// with optional materials, and per day one energy analysis and a nutrients list. Parents
    	// are inserted before their children, so each child references a stored row. Every recipe
    	// starts with isStart 0.
    	Dao<RecipeModel, Integer> recipeDao = getRecipeDao();
    	Dao<RecipeDayTaskModel, Integer> recipeDayTaskDao = getRecipeDayTaskDao();
    	Dao<RecipeDayMenuModel, Integer> recipeDayMenuDao = getRecipeDayMenuDao();
    	Dao<RecipeFoodMaterialModel, Integer> recipeFoodMaterialDao = getRecipeFoodMaterialDao();
    	Dao<RecipeEnergyModel, Integer> recipeEnergyDao = getRecipeEnergyDao();
    	Dao<RecipeNutrientsModel, Integer> recipeNutrientsDao = getRecipeNutrientsDao();
    	
    	try {
    		
    		// FileUtils.readInStream turns the whole asset into one string before parsing.
    		String recipeData 			  	= FileUtils.readInStream(context.getResources().getAssets().open("recipe_v1.json"));
			
			/**	解析	*/
			JSONArray tsJsonArray = new JSONArray(recipeData);
			for(int i = 0; i < tsJsonArray.length(); i++){
				
				JSONObject tsJsonObject = tsJsonArray.getJSONObject(i);
				
				RecipeModel recipeModel = new RecipeModel();
				recipeModel.setName(tsJsonObject.getString("name"));
				recipeModel.setType(tsJsonObject.getInt("type"));
				recipeModel.setSuits(tsJsonObject.getString("suits"));
				recipeModel.setUnSuits(tsJsonObject.getString("unSuits"));
				recipeModel.setPeriod(tsJsonObject.getString("period"));
				recipeModel.setAbide(tsJsonObject.getString("abide"));
				recipeModel.setBanned(tsJsonObject.getString("banned"));
				recipeModel.setIsStart(0);
				
				recipeDao.create(recipeModel);
				
				// The days array is required. If it is missing, a JSONException is printed, the
				// remaining recipes are skipped, and rows already written stay.
				JSONArray rdtJsonArray = tsJsonObject.getJSONArray("days");
				
				for(int j = 0; j < rdtJsonArray.length(); j++){
					
					JSONObject rdtJsonObject = rdtJsonArray.getJSONObject(j);
					
					RecipeDayTaskModel recipeDayTaskModel = new RecipeDayTaskModel();
					recipeDayTaskModel.setDay(rdtJsonObject.getInt("day"));
					recipeDayTaskModel.setTargetCalorie(rdtJsonObject.getDouble("targetCalorie"));
					// Each day row links back to its recipe; foods, energy and nutrients below
					// link to this day row.
					recipeDayTaskModel.setRecipe(recipeModel);
					
					recipeDayTaskDao.create(recipeDayTaskModel);
					LogUtil.i(UserDBOpenHelper.class.getName(), "recipeDayTaskModel===>" + recipeDayTaskModel.getDay());
					
					JSONArray rdmJsonArray = rdtJsonObject.getJSONArray("food");
					
					for(int k = 0; k < rdmJsonArray.length(); k++){
						
						JSONObject rdmJsonObject = rdmJsonArray.getJSONObject(k);
						
						RecipeDayMenuModel recipeDayMenuModel = new RecipeDayMenuModel();
						recipeDayMenuModel.setFoodName(rdmJsonObject.getString("foodName"));
						recipeDayMenuModel.setCalorie(rdmJsonObject.getDouble("calorie"));
						recipeDayMenuModel.setMealTimes(rdmJsonObject.getString("mealTimes"));
						recipeDayMenuModel.setMealCode(rdmJsonObject.getInt("mealCode"));
						recipeDayMenuModel.setMealType(rdmJsonObject.getString("mealType"));
						recipeDayMenuModel.setMealDay(rdmJsonObject.getString("mealDay"));
						recipeDayMenuModel.setTypeAndDay(rdmJsonObject.getString("typeAndDay"));
						recipeDayMenuModel.setImageUrl(rdmJsonObject.getString("imageUrl"));
						recipeDayMenuModel.setIconUrl(rdmJsonObject.getString("iconUrl"));
						recipeDayMenuModel.setPractice(rdmJsonObject.getString("practice"));
						recipeDayMenuModel.setRemind(rdmJsonObject.getString("remind"));
						recipeDayMenuModel.setTips(rdmJsonObject.getString("tips"));
						recipeDayMenuModel.setRecipe(recipeModel);
						// Each food row links both to the recipe and to the day it belongs to.
						recipeDayMenuModel.setRecipeDayTask(recipeDayTaskModel);
						recipeDayMenuDao.create(recipeDayMenuModel);
						
						// foodMaterials is optional, checked with has. The other food keys are
						// required.
						if(rdmJsonObject.has("foodMaterials")){
							
							JSONArray foodMaterialsArray = rdmJsonObject.getJSONArray("foodMaterials");
							for(int l = 0; l < foodMaterialsArray.length(); l++){
								
								JSONObject foodMaterialsObject = foodMaterialsArray.getJSONObject(l);
								RecipeFoodMaterialModel recipeFoodMaterialModel = new RecipeFoodMaterialModel();
								recipeFoodMaterialModel.setRecipeCode(foodMaterialsObject.getString("recipeCode"));
								recipeFoodMaterialModel.setRecipeName(foodMaterialsObject.getString("recipeName"));
								recipeFoodMaterialModel.setMaterialName(foodMaterialsObject.getString("materialName"));
								recipeFoodMaterialModel.setWeight(foodMaterialsObject.getString("weight"));
								// A material row is linked only to its food row, not directly to
								// the recipe or the day.
								recipeFoodMaterialModel.setRecipeDayMenu(recipeDayMenuModel);
								
								recipeFoodMaterialDao.create(recipeFoodMaterialModel);
							}
							
						}
						
						LogUtil.i(UserDBOpenHelper.class.getName(), "recipeDayTaskModel===>" + recipeDayTaskModel.getDay());
					}
					
					// energyAnalysis is read after all the foods of the day, and it yields one
					// energy row for that day.
					JSONObject energyObject = rdtJsonObject.getJSONObject("energyAnalysis");
					
					RecipeEnergyModel recipeEnergyModel = new RecipeEnergyModel();
					recipeEnergyModel.setClassDay(energyObject.getString("classDay"));
					recipeEnergyModel.setBenergy(energyObject.getString("benergy"));
					recipeEnergyModel.setLenergy(energyObject.getString("lenergy"));
					recipeEnergyModel.setDenergy(energyObject.getString("denergy"));
					recipeEnergyModel.setDayEnergy(energyObject.getString("dayEnergy"));
					recipeEnergyModel.setPerBenergy(energyObject.getString("perBenergy"));
					recipeEnergyModel.setPerLenergy(energyObject.getString("perLenergy"));
					recipeEnergyModel.setPerDenergy(energyObject.getString("perDenergy"));
					recipeEnergyModel.setTargetDayEnergy(energyObject.getString("targetDayEnergy"));
					recipeEnergyModel.setProteinEnergy(energyObject.getString("proteinEnergy"));
					recipeEnergyModel.setFatEnergy(energyObject.getString("fatEnergy"));
					recipeEnergyModel.setCarbohydrateEnergy(energyObject.getString("carbohydrateEnergy"));
					recipeEnergyModel.setNutrientDesc(energyObject.getString("nutrientDesc"));
					recipeEnergyModel.setDayEnergyDesc(energyObject.getString("dayEnergyDesc"));
					recipeEnergyModel.setNutrientEnergyDesc(energyObject.getString("nutrientEnergyDesc"));
					recipeEnergyModel.setRecipeDayTask(recipeDayTaskModel);
					
					recipeEnergyDao.create(recipeEnergyModel);
					
					// nutrients is required per day, like days and energyAnalysis; a missing key
					// ends loading through the JSONException handler.
					JSONArray nutrientsArray = rdtJsonObject.getJSONArray("nutrients");
					
					for(int g = 0; g < nutrientsArray.length(); g++){
						
						JSONObject nutrientsObject = nutrientsArray.getJSONObject(g);
						
						RecipeNutrientsModel recipeNutrientsModel = new RecipeNutrientsModel();
						recipeNutrientsModel.setClassDay(nutrientsObject.getString("classDay"));
						recipeNutrientsModel.setNutriName(nutrientsObject.getString("nutriName"));
						recipeNutrientsModel.setTotalIntake(nutrientsObject.getString("totalIntake"));
						recipeNutrientsModel.setTargetValue(nutrientsObject.getString("targetValue"));
						recipeNutrientsModel.setTargetPer(nutrientsObject.getString("targetPer"));
						recipeNutrientsModel.setRecipeDayTask(recipeDayTaskModel);
						
						recipeNutrientsDao.create(recipeNutrientsModel);
					}
				}
				
			}
			
		} catch (IOException e) {
			// Only printed, so the recipe tables can be left partly filled while creation or
			// upgrade carries on.
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
    	
    }
}
