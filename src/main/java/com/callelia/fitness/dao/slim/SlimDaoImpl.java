package com.callelia.fitness.dao.slim;

import com.callelia.fitness.dao.UserDBOpenHelper;
import com.callelia.fitness.db.UserExerciseHistoryModel;

import java.sql.SQLException;

/**
 * ORMLite-backed ISlimDao. Like the other DAOs it prints and swallows SQLException.
 */
public class SlimDaoImpl implements ISlimDao {

	private UserDBOpenHelper userHelper;

	private SlimDaoImpl(UserDBOpenHelper helper) {
		userHelper = helper;
	}

	public static ISlimDao getInstance(UserDBOpenHelper userhelper) {
		return new SlimDaoImpl(userhelper);
	}

	public void saveUserExerciseHistoryModel(UserExerciseHistoryModel userExerciseHistory) {
		try {
			userHelper.getUserExerciseHistoryDao().create(userExerciseHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateUserExerciseHistoryModel(UserExerciseHistoryModel userExerciseHistory) {
		try {
			userHelper.getUserExerciseHistoryDao().update(userExerciseHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}
}
