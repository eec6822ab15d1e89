/*
 * Gives access to the database helper for one user account, the feature DAOs built on it, and a
 * key/value config table stored as ConfigModel rows. Each instance gets its UserDBOpenHelper from
 * UserDBOpenHelper.getHelper for the given user name. getReleaseInstance first clears the helper
 * held statically by UserDBOpenHelper. Every DAO getter and both config methods use that same
 * helper, so they must be called before close(), which releases it through OpenHelperManager and
 * sets it to null.
 */
package com.callelia.fitness.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.callelia.fitness.beautyonline.dao.BeautyOnLineDaoImpl;
import com.callelia.fitness.beautyonline.dao.IBeautyOnLineDao;
import com.callelia.fitness.dao.community.CommunityDaoImpl;
import com.callelia.fitness.dao.community.ICommunityDao;
import com.callelia.fitness.dao.find.FindDaoImpl;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.dao.my.MyDaoImpl;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.dao.slim.SlimDaoImpl;
import com.callelia.fitness.db.ConfigModel;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DaoHelper {

	private UserDBOpenHelper userHelper;

	private DaoHelper(Context context, String userName, boolean isRelaseHelper) {

		// Before opening the helper, this clears the helper stored by UserDBOpenHelper by setting
		// it to null.
		if(isRelaseHelper){//关闭使用APP用户相关的数据库Helper，包括用户自己，用户账户状态的关闭数据库Helper
			if(this.userHelper != null) {
				OpenHelperManager.releaseHelper();
			}
			this.userHelper = null;
			UserDBOpenHelper.setHelper(userHelper);
		}

		this.userHelper = UserDBOpenHelper.getHelper(context,userName);
	}

	/**
	 * 获取数据库管理器（由用户登录使用）
	 * @param context
	 * @param userName   用户帐号
	 * @return
	 */
	public static DaoHelper getInstance(Context context, String userName) {
		return new DaoHelper(context,userName,false);
	}

	/**
	 * 获取数据库管理器（一般为非被登录用户使用，如个人主页看朋友,挑战，别人主页）
	 * @param context
	 * @param userName   用户帐号
	 * @return
	 */
	public static DaoHelper getReleaseInstance(Context context, String userName) {
		return new DaoHelper(context,userName,true);
	}


	/**
	 * 使用完后关闭dao
	 */
	public void close() {
		// Release happens only while a helper is held, so a second close() does nothing.
		if (this.userHelper != null) {
			OpenHelperManager.releaseHelper();
			this.userHelper = null;
		}
	}

	/**
	 * 用于得到UserDBOpenHelper对象
	 * 
	 * @return
	 */
	public UserDBOpenHelper getUserHelper() {
		return this.userHelper;
	}

	/**
	 * 减脂dao
	 * 
	 * @return
	 */
	public ISlimDao getSlimDao() {
		// Each DAO getter passes the current helper to that implementation's getInstance; after
		// close() the helper passed is null.
		return SlimDaoImpl.getInstance(userHelper);
	}

	public ICommunityDao getCommunityDao() {
		return CommunityDaoImpl.getInstance(userHelper);
	}

	public IMyDao getMyDao(){
		return MyDaoImpl.getInstance(userHelper);
	}
	public IFindDao getFindDao(){
		return FindDaoImpl.getInstance(userHelper);
	}
	
	public IBeautyOnLineDao getBeautyOnLineDao(){
		return BeautyOnLineDaoImpl.getInstance(userHelper);
	}

	/**
	 * 设置应用配置项（key、value）
	 *
	 * @param key
	 * @param value
	 */
	public void setAppConfig(String key, String value)
	{
		try
		{
			// Rows are matched on the CONFIGKEY column. The value is updated on the first matching
			// row; only when no row matches is a new one created.
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("CONFIGKEY", key);
			Dao<ConfigModel, Integer> configDao = userHelper.getConfigDao();
			List<ConfigModel> configModels = configDao.queryForFieldValues(paramMap);
			if (null != configModels && configModels.size() > 0) {
				ConfigModel configModel = configModels.get(0);
				configModel.setConfigValue(value);
				configDao.update(configModel);
			} else {
				ConfigModel configModel = new ConfigModel();
				configModel.setConfigKey(key);
				configModel.setConfigValue(value);
				configDao.create(configModel);
			}
		} catch (SQLException e)
		{
			// A database error is printed and swallowed, so the caller cannot tell whether the
			// value was saved.
			e.printStackTrace();
		}
	}

	/**
	 * 获得应用配置项
	 *
	 * @param key 配置项键名
	 * @return 配置项键值
	 */
	public String getAppConfig(String key) {
		try
		{
			Map<String, Object> paramMap = new HashMap<String, Object>();
			paramMap.put("CONFIGKEY", key);
			// Reads the config table through the same per-user helper that setAppConfig writes to.
			Dao<ConfigModel, Integer> configDao = userHelper.getConfigDao();
			List<ConfigModel> configModels = configDao.queryForFieldValues(paramMap);
			if (null != configModels && configModels.size() > 0) {
				return configModels.get(0).getConfigValue();
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
		// Returns null both when the key has no row and when the query throws.
		return null;
	}
}
