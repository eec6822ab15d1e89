package com.callelia.fitness.service.slim;

import android.content.Context;

import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserExerciseHistoryModel;

/**
 * 瘦身：运动记录的同步与分享。
 */
public interface ISlimService {

	/** 同步一次运动(计步、训练)的记录 */
	void saveExerciseSport(Context context, ValidationHttpResponseHandler handler, UserExerciseHistoryModel userExerciseHistory,
			String ussId, String exerciseCompleteDate, int sectionComplete, double percent);

	/** 分享计步数据 */
	void pedometerShare(Context context, ValidationHttpResponseHandler handler, double cal, int count);
}
