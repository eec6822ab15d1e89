/*
 * Estimates today's step count so far from stored pedometer records, only for preDays 0 at 7:00 or
 * later; other calls return 0. A daily average comes from a stored step total divided by a count
 * of recorded days. A random value from a fixed list is used instead when no total exists or the
 * average is out of range. The average is scaled by a share that grows through the day. If the
 * average is nonzero and a total for today is stored, that total is returned instead.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.business.outdoor.pedometer.vo.PedometerRecordVO;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;

import java.util.Date;
import java.util.List;
import java.util.Random;

public class StepUtils {

	private static int randomStepsList[]={3500,4500,7500,6500,5500,8000};


	/**
	 * 按当前时段估算今日步数
	 */
	public static int getAverageSteps(int preDays) {
		int avgSteps = 0;
		if (preDays == 0 && new Date().getHours() >= 7) {
			ApplicationEx instance = ApplicationEx.getInstance();
			int days = 0;
			List<PedometerRecordVO> lastPedometerList = instance.getDBService().getPedometerSportRecord();
			if (!Utils.isListEmpty(lastPedometerList)) {
				for (int i = 0; i < lastPedometerList.size(); i++) {
					PedometerRecordVO pedometerRecordVO = lastPedometerList.get(i);
					if (pedometerRecordVO != null) {
						List<SportRecordModel> list = pedometerRecordVO.getSportRecordModels();
						if (!Utils.isListEmpty(list)) {
							days += list.size();
						}
					}
				}
			}

			String[] avgDaySteps = instance.getDBService().getPedometerNumRecordBetweenDate(-7);


			if (avgDaySteps[0] != null) {


				List<SportRecordModel> sportList = instance.getDBService().getPedometerSportRecord(-7);
				if (sportList != null) {
					days = sportList.size();
				}
				// The day count is forced to at least 1 so the division below cannot be by zero.
				if (days == 0) {
					days = 1;
				}
				// Totals are parsed as long first, so one at or past Integer.MAX_VALUE is caught
				// before Integer.valueOf, which would throw; such totals get a random value.
				if (Long.parseLong(avgDaySteps[0]) >= Integer.MAX_VALUE) {
					avgSteps = getRandomSteps();
				} else {
					avgSteps = Integer.valueOf(avgDaySteps[0]) / days;
				}
			} else {
				// When the first query finds no total, the total from getPedometerNumRecord is
				// divided by the day count summed in the loop above.
				String[] temp = instance.getDBService().getPedometerNumRecord();
				if (temp[0] != null) {
					if (Long.parseLong(temp[0]) >= Integer.MAX_VALUE) {
						avgSteps = getRandomSteps();
					} else {
						if (days == 0) {
							days = 1;
						}
						avgSteps = Integer.valueOf(temp[0]) / days;
					}
				} else {
					avgSteps = getRandomSteps();
				}
			}

			LogUtils.d("avgDaySteps==", avgSteps + "");
			// Averages at or above MAX_DAY_COUNT (60000) are replaced by a random value.
			if (avgSteps >= StepDetector.MAX_DAY_COUNT) {
				avgSteps = getRandomSteps();
			}

			if (avgSteps != 0) {
				// Hour-by-hour share, with the integer division done first. An average of 7200
				// gives 480 at 7:xx, 1200 at 8:xx, 3000 at 9:xx, 3600 from 10 to 11, 4800 from 12
				// to 13, 5400 from 14 to 15 and 6600 from 16 to 18. From 19 on, no branch changes
				// it.
				if (new Date().getHours() >= 7 && new Date().getHours() < 8) {
					avgSteps = (avgSteps / 15) * 1;
				} else if (new Date().getHours() >= 8 && new Date().getHours() < 9) {
					avgSteps = (avgSteps / 12) * 2;
				} else if (new Date().getHours() >= 9 && new Date().getHours() < 10) {
					avgSteps = (avgSteps / 12) * 5;
				} else if (new Date().getHours() >= 10 && new Date().getHours() < 12) {
					avgSteps = (avgSteps / 12 * 6);
				} else if (new Date().getHours() >= 12 && new Date().getHours() < 14) {
					avgSteps = (avgSteps / 12 * 8);
				} else if (new Date().getHours() >= 14 && new Date().getHours() < 16) {
					avgSteps = (avgSteps / 12 * 9);
				} else if (new Date().getHours() >= 16 && new Date().getHours() < 19) {
					avgSteps = (avgSteps / 12 * 11);
				} else if (new Date().getHours() < 19 || new Date().getHours() > 23) {
					avgSteps = 0;
				}
				LogUtils.d("avgSteps==", avgSteps + "");
				String[] secondT = ApplicationEx.getInstance().getDBService().getPedometerNumRecordForQQHeath(DateUtils.getCurrentDate("yyyy-MM-dd"));
				// A stored total for today that differs from the estimate replaces it.
				if (secondT != null && secondT.length != 0 && secondT[0] != null && avgSteps != Integer.valueOf(secondT[0])) {
					avgSteps = Integer.valueOf(secondT[0]);
				}
			}
		}
		return avgSteps;
	}

	/**
	 * Picks one entry of randomStepsList with equal chance.
	 */
	private static int getRandomSteps() {
		Random random = new Random();
		int position = random.nextInt(randomStepsList.length);
		return randomStepsList[position];
	}

}
