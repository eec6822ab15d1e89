package com.callelia.fitness.service.slim;

import android.content.Context;

import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.main.ApplicationEx;

import org.json.JSONException;
import org.json.JSONObject;

public class SlimServiceImpl implements ISlimService {

	private ApplicationEx applicationEx;

	private SlimServiceImpl(ApplicationEx applicationEx) {
		this.applicationEx = applicationEx;
	}

	public static ISlimService getInstance(ApplicationEx applicationEx) {
		return new SlimServiceImpl(applicationEx);
	}

	@Override
	public void saveExerciseSport(Context context, ValidationHttpResponseHandler handler, UserExerciseHistoryModel userExerciseHistory,
			String ussId, String exerciseCompleteDate, int sectionComplete, double percent) {
		try {
			JSONObject data = new JSONObject();
			data.put("ussid", ussId);
			data.put("taskcode", userExerciseHistory.getTaskCode());
			data.put("stagecode", userExerciseHistory.getStageCode());
			data.put("exercisetype", userExerciseHistory.getExerciseType());
			data.put("exercisename", userExerciseHistory.getExerciseName());
			data.put("exercisecode", userExerciseHistory.getExerciseCode());
			data.put("exercisesection", userExerciseHistory.getExerciseSection());
			data.put("exercisenum", userExerciseHistory.getExerciseNum());
			data.put("exerciseperiod", userExerciseHistory.getExercisePeriod());
			data.put("exercisecal", userExerciseHistory.getExerciseCal());
			data.put("exercisetime", userExerciseHistory.getExerciseTime());
			data.put("exercisedate", userExerciseHistory.getExerciseDate());
			if (exerciseCompleteDate != null) {
				data.put("completedate", exerciseCompleteDate);
			}
			data.put("sectioncomplete", sectionComplete);
			data.put("percent", percent);
			ApiHttpClient.post(context, URLs.SAVE_EXERCISE_HISTORY, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void pedometerShare(Context context, ValidationHttpResponseHandler handler, double cal, int count) {
		try {
			JSONObject data = new JSONObject();
			data.put("calorie", cal);
			data.put("count", count);
			ApiHttpClient.post(context, URLs.SHARE_GPS_PEDOMETER, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
