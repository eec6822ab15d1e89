/*
 * Declares the training calls: joining, leaving and reading a training, listing trainings,
 * finishing a training or task, and two pure helpers that compute calories and durations. The
 * network methods take no Context, only ids, counts and a handler.
 */
package com.callelia.fitness.service.slim;

import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.TrainingSportMetaModel;

import java.util.List;
import java.util.Map;

/**
 * 训练：加入与退出训练、训练详情与列表、完成训练与任务、热量计算
 */
public interface ITrainingService {

	/** 一个动作消耗的热量(千卡)，time 为毫秒 */
	int cumulativeKcal(String intensity, int time, String sex, double bmi);

	/**
	 * Leaving a training is done through deleteTrainingInfo with the same sport id.
	 */
	void addTrainingInfo(String sportId, ValidationHttpResponseHandler handler);

	void deleteTrainingInfo(String sportId, ValidationHttpResponseHandler handler);

	void getTrainingInfo(String sportId, ValidationHttpResponseHandler handler);

	/** 一组动作的总分钟数(totalMinutes)与总热量(totalCals) */
	Map<String, String> getTrainingTimesAndCals(List<TrainingSportMetaModel> trainingSportMetas);

	/**
	 * Returns nothing; the list reaches the caller only through the handler.
	 */
	void getTrainingList(String userid, String type, ValidationHttpResponseHandler handler);

	/**
	 * Calories and durations are passed as whole numbers, which matches the int returned by
	 * cumulativeKcal.
	 */
	void finishTraining(int day, int second, int kcal, String sportid, String taskcode, ValidationHttpResponseHandler handler);

	/**
	 * Extends finishTraining's values with a progress count and the action and exercise
	 * identifiers.
	 */
	void finishTask(int processNum, int kcal, int day, int second, String actionName, String exerciseNo, String taskCode, ValidationHttpResponseHandler handler);

	/**
	 * Looks up equipment for one day of a training, identified by the sport id and the day number.
	 */
	void getExerciseApparatus(String sportId, int day, ValidationHttpResponseHandler handler);
}
