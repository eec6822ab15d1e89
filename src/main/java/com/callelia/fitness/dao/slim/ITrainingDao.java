package com.callelia.fitness.dao.slim;

import com.callelia.fitness.db.TrainingSportMetaModel;

import java.util.List;

/**
 * 塑身训练
 * 
 */
public interface ITrainingDao {

	/**
	 * 获取某阶段所有训练内容
	 * 
	 * @param stageCode
	 * @return
	 */
	public List<TrainingSportMetaModel> getAllTrainingSport(int stageCode);

	/**
	 * 获取某一天的所有训练内容
	 * 
	 * @param stageCode
	 * @param day
	 * @return
	 */
	public List<TrainingSportMetaModel> getDayOfTrainingSport(int stageCode,
			int day);

	/**
	 * 获得某一天的项目个数
	 * 
	 * @param stageCode
	 * @param day
	 * @return
	 */
	public int getCountOfTrainingSport(int stageCode, int day);

	/**
	 * 获得某个塑身项目
	 * 
	 * @param stageCode
	 * @param day
	 * @param order
	 * @return
	 */
	public TrainingSportMetaModel getTrainingSport(int stageCode, int day,
			int order);

	/**
	 * 将阶段训练天数换算为训练项目对应的天数
	 * 
	 * @param stageDayNo
	 * @param stageCode
	 * @return
	 */
	public int getTrainingSportDay(int stageDayNo, int stageCode);

}
