/*
 * Wraps a TrainingDBOpenHelper obtained for a named database and hands out training DAOs built on
 * it. Callers use getInstance to take whatever TrainingDBOpenHelper.getHelper returns, or
 * getReleaseInstance to clear the helper stored through setHelper before that lookup. close
 * releases the OpenHelperManager helper, after which getTrainingDBOpenHelper returns null and
 * getTrainingSportDao wraps null.
 */
package com.callelia.fitness.dao;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.callelia.fitness.dao.slim.ITrainingDao;
import com.callelia.fitness.dao.slim.TrainingDaoImpl;

public class TrainingDaoHelper {
	private Context mContext;
	private TrainingDBOpenHelper trainingDBOpenHelper;

	private TrainingDaoHelper(Context context, String databaseName, boolean isRelease) {

		this.mContext = context;
		// First, release the singleton OpenHelperManager's helper instance.
		if (isRelease) {
			if (trainingDBOpenHelper != null) {
				OpenHelperManager.releaseHelper();
			}
			this.trainingDBOpenHelper = null;
			TrainingDBOpenHelper.setHelper(null);
		}

		this.trainingDBOpenHelper = TrainingDBOpenHelper.getHelper(context,
				databaseName);
	}

	/**
	 * 获取DaoHelper
	 * 
	 * @param context
	 * @param databaseName
	 * @return
	 */
	public static TrainingDaoHelper getInstance(Context context,
			String databaseName) {

		return new TrainingDaoHelper(context, databaseName, false);
	}

	/**
	 * 先释放旧的DaoHelper，再获取DaoHelper
	 * 
	 * @param context
	 * @param databaseName
	 * @return
	 */
	public static TrainingDaoHelper getReleaseInstance(Context context,
			String databaseName) {

		return new TrainingDaoHelper(context, databaseName, true);
	}

	/**
	 * 关闭DaoHelper
	 */
	public void close() {
		// Setting the field to null afterwards means a second close on the same instance does not
		// call releaseHelper again.
		if (trainingDBOpenHelper != null) {
			OpenHelperManager.releaseHelper();
			trainingDBOpenHelper = null;
		}
	}

	/**
	 * 获取TrainingDBOpenHelper
	 * 
	 * @return
	 */
	public TrainingDBOpenHelper getTrainingDBOpenHelper() {
		return this.trainingDBOpenHelper;
	}

	/**
	 * 获取塑身训练的Dao接口（ITrainingDao）
	 * 
	 * @return
	 */
	public ITrainingDao getTrainingSportDao() {
		// Each call builds a new TrainingDaoImpl around the current helper field, so it must be
		// called before close.
		return TrainingDaoImpl.getInstance(trainingDBOpenHelper);
	}

}
