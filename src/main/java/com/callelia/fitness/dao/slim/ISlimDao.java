package com.callelia.fitness.dao.slim;

import com.callelia.fitness.db.UserExerciseHistoryModel;

/**
 * 瘦身模块的本地数据：运动历史
 */
public interface ISlimDao {

	/** Stores a new exercise record. */
	public void saveUserExerciseHistoryModel(UserExerciseHistoryModel userExerciseHistory);

	/** Writes the changed fields of a stored exercise record. */
	public void updateUserExerciseHistoryModel(UserExerciseHistoryModel userExerciseHistory);
}
