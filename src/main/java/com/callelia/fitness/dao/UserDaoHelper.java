/*
 * Wraps the shared UserDBOpenHelper for one account and hands it to the main, slim, my and find
 * DAO facades. Construction either reuses the process-wide helper or, for a release instance,
 * drops it so the account's file is opened; setAppConfig and getAppConfig read and write key-value
 * rows in the ConfigModel table.
 */
package com.callelia.fitness.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.callelia.fitness.dao.find.FindDaoImpl;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.dao.main.MainDaoImp;
import com.callelia.fitness.dao.my.IMyDao;
import com.callelia.fitness.dao.my.MyDaoImpl;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.dao.slim.SlimDaoImpl;
import com.callelia.fitness.db.ConfigModel;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/***
 * 用户相关ORMLite数据库工具类
 * 
 */
public class UserDaoHelper {
    private Context mContext;
    private UserDBOpenHelper userHelper;

    /***
     * 私有化构造方法
     * 
     * @param context
     */
    private UserDaoHelper(Context context, String account,
            boolean releaseInstance) {
        this.mContext = context;
        // Clearing the static helper makes the getHelper call below open the file named by account
        // instead of returning the helper for an earlier account.
        if (releaseInstance) {
            if (userHelper != null) {
                    OpenHelperManager.releaseHelper();
            }
            userHelper = null;
            UserDBOpenHelper.setHelper(null);
        }
        userHelper = UserDBOpenHelper.getHelper(context, account);
    }

    /***
     * 获取UserDaoHelper实例
     * 
     * @return
     */
    public static UserDaoHelper getInstance(Context context, String account) {
        // Returns a new wrapper each call, yet they share the static helper, so account is only
        // used when no helper exists yet.
        return new UserDaoHelper(context, account, false);
    }

    /***
     * 创建新的UserDaoHelper实例
     * 
     * @param context
     * @return
     */
    public static UserDaoHelper getReleaseInstance(Context context, String account) {
        return new UserDaoHelper(context, account, true);
    }

    /***
     * 释放UserDBOpenHelper
     */
    public void close() {
        // Only this wrapper's reference is dropped; other wrappers still hold the same helper.
        if (userHelper != null) {
            OpenHelperManager.releaseHelper();
            userHelper = null;
        }
    }

    /***
     * 获取UserDBOpenHelper对象
     * 
     * @return
     */
    public UserDBOpenHelper getUserHelper() {
        return userHelper;
    }

    /***
     * 获取主页接口实现
     * 
     * @return
     */
    public IMainDao getMainDao() {
        // Each facade's getInstance receives the helper held now; after close that is null.
        return MainDaoImp.getInstance(userHelper);
    }

    /***
     * 获取体型管理接口实现
     * 
     * @return
     */
    public ISlimDao getSlimDao() {
        return SlimDaoImpl.getInstance(userHelper);
    }

    /***
     * 获取个人中心实现
     * 
     * @return
     */
    public IMyDao getMyDao() {
        return MyDaoImpl.getInstance(userHelper);
    }

    public IFindDao getFindDao() {
        return FindDaoImpl.getInstance(userHelper);
    }

    /**
     * Upsert on the CONFIGKEY column: the first matching row gets the new value, otherwise a row
     * is created; with duplicate keys only the first row returned is updated. A SQLException is
     * printed and swallowed, so the caller cannot tell the write failed.
     */
    public void setAppConfig(String key, String value) {
        try {
            Map<String, Object> params = new HashMap();
            params.put("CONFIGKEY", key);
            Dao<ConfigModel, Integer> configDao = userHelper.getConfigDao();
            List<ConfigModel> findVos = configDao.queryForFieldValues(params);
            if (findVos != null && findVos.size() > 0) {
                ConfigModel findVo = findVos.get(0);
                findVo.setConfigValue(value);
                configDao.update(findVo);
            } else { // 创建模型
                ConfigModel findVo = new ConfigModel();
                findVo.setConfigKey(key);
                findVo.setConfigValue(value);
                configDao.create(findVo);
            }

        } catch (SQLException e) {
            e.printStackTrace();

        }

    }

    /**
     * Returns the value of the first row whose CONFIGKEY equals key, or null both when none
     * matches and when the query fails.
     */
    public String getAppConfig(String key) {
        try {
            String strValue = null;
            Map<String, Object> params = new HashMap();
            params.put("CONFIGKEY", key);
            Dao<ConfigModel, Integer> configDao = userHelper.getConfigDao();
            List<ConfigModel> findVos = configDao.queryForFieldValues(params);
            if (findVos != null && findVos.size() > 0) {
                    ConfigModel findVo = findVos.get(0);
                    strValue = findVo.getConfigValue();
            }
            return strValue;
        } catch (SQLException e) {
            e.printStackTrace();
            return null;
        }
    }
}
