/*
 * Wraps the shared DietDBOpenHelper for one database name and hands out an IDietDao built from it.
 * close shuts the helper and clears the static instance.
 */
package com.callelia.fitness.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.callelia.fitness.dao.slim.DietDaoImpl;
import com.callelia.fitness.dao.slim.IDietDao;

public class DietDaoHelper {

	private DietDBOpenHelper dietDBOpenHelper;
	private Context mContext;
	
	private DietDaoHelper(Context context, String _dbName, boolean isRelaseHelper){
		mContext = context;
		if(isRelaseHelper){
			if(dietDBOpenHelper != null) {
				OpenHelperManager.releaseHelper();
			}
			// Clearing the static instance makes getHelper below build a new helper, so the
			// release variant can switch to a different _dbName.
			dietDBOpenHelper = null;
			DietDBOpenHelper.setHelper(dietDBOpenHelper);
		}
		dietDBOpenHelper = DietDBOpenHelper.getHelper(context, _dbName);
	}
	
	
	public static DietDaoHelper getInstance(Context context, String _dbName){
		return new DietDaoHelper(context, _dbName, false);
	}

	public static DietDaoHelper getReleaseInstance(Context context, String _dbName){
		return new DietDaoHelper(context, _dbName, true);
	}
	
	/**
	 * Closes the helper and clears DietDBOpenHelper's static helper, so a later getInstance opens
	 * a fresh one.
	 */
	public void close() {
		if(dietDBOpenHelper != null) {
			// Closing also resets the helper's cached DAOs.
			dietDBOpenHelper.close();
			dietDBOpenHelper = null;
			DietDBOpenHelper.setHelper(null);
		}
	}
	
	public DietDBOpenHelper getDietDBOpenHelper(){
		return this.dietDBOpenHelper;
	}
	
	public IDietDao getDietDao(){
		return DietDaoImpl.getInstance(dietDBOpenHelper);
	}
}
