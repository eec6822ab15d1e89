/*
 * Presenter for the GPS run screen. On each chronometer tick it formats elapsed time as hh:mm:ss,
 * records per-kilometre split minutes in the activity's paceMap and refreshes the distance labels.
 * The first location fix of a run creates a per-run track database and stores its name in app
 * config; every later fix is saved as a track row with the distance from the previous fix.
 * saveStopGpsData needs gpsTrackMetaModel, which saveGpsTrackModel or getLastNoSaveDataAndShow
 * sets, writes the run summary and can upload it. getLastNoSaveDataAndShow reloads that summary
 * and the track from the stored database name so an interrupted run can continue.
 */
package com.callelia.fitness.ui.find.pedometer.gps;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.GpsTrackDaoHelper;
import com.callelia.fitness.dao.find.IGpsTrackDao;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.service.find.IGpsTrackService;
import com.callelia.fitness.ui.find.pedometer.vo.LatLngVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.UserInfo;

import java.math.BigDecimal;
import java.util.List;

/**
 * Gps跑步主界面Presenter
 * 
 * 
 */

public class GpsMainViewPresenter {

	/**
	 * Owning activity; the presenter reads and writes its chronometers, labels, points, paceMap
	 * and app object directly.
	 */
	GpsMainActivity mainActivity;
	GpsMainView mView;
	
	/**
	 * Name of the current run's database, built from the start time and the user's server code.
	 */
	String dataBaseName;
	IGpsTrackDao gpsTrackDao;
	GpsTrackDaoHelper gpsTrackDaoHelper;
	GpsTrackMetaModel gpsTrackMetaModel;
	/**
	 * Previous fix, kept so each new fix can store the straight-line distance from it.
	 */
	LatLng lastLatLng;
	long sportStartTime;
	/**
	 * Restored run time as hh:mm:ss; when non-empty, initChronometer starts the clocks from this
	 * offset instead of zero.
	 */
	String toatlTime = "";
	/**
	 * distance is in metres (divided by 1000 for km); curPace is minutes per km as shown by
	 * getPace.
	 */
	float distance = 0, curPace = 0, curSpeed = 0;
	/**
	 * userfulSec is elapsed seconds, refreshed on ticks once at least two points exist; stopCal
	 * holds calories computed at the last save.
	 */
	int userfulSec = 0, stopCal = 0;
	
	ValidationHttpResponseHandler addTrackHandler = new ValidationHttpResponseHandler() {
		
		// A failed upload is queued as a POST record of species 2 whose url field holds the run's
		// database name.
		@Override
		public void onFailure(int statusCode, String errorMessage, String responseString) {
			//将本次添加轨迹失败的请求，保存数据库，以便于遇到恢复网络后重新提交
			HttpRecordModel httpRecordModel = new HttpRecordModel();
			httpRecordModel.setType("POST");
			httpRecordModel.setTime(DateUtils.getCurrentLong());
			httpRecordModel.setSpecies(2);
			httpRecordModel.setUrl(dataBaseName);
			httpRecordModel.setIsCheckToken(true);
			mainActivity.applicationEx.getUserDaoHelper().getMainDao().saveGpsTrackRecordModel(httpRecordModel);
		}
	};
	
	/**
	 * Holds the activity and view; no database or run state exists until the first fix or a
	 * restore.
	 */
	public GpsMainViewPresenter(GpsMainActivity mainActivity,
			GpsMainView mView) {
		this.mainActivity = mainActivity;
		this.mView = mView;
	}

	/****************** GPS跑步 ******************/
	/**
	 * 初始化获取时间秒表
	 */
	public void initChronometer() {

		// Main clock tick: formats elapsed time, then updates splits and distance labels.
		mainActivity.chronometer.setOnChronometerTickListener(chronometer1 -> {
			long time = SystemClock.elapsedRealtime() - chronometer1.getBase();
			// Example: 3,725,000 ms gives h=1, m=(3725000-3600000)/60000=2,
			// s=(125000-120000)/1000=5, shown as "01:02:05".
			int h = (int) (time / (1000 * 60 * 60));
			int m = (int) (time - h * 1000 * 60 * 60) / (1000 * 60);
			int s = (int) (time - h * 1000 * 60 * 60 - m * 1000 * 60) / 1000;
			String hh, mm, ss;
			if (h < 10)
				hh = "0" + h;
			else
				hh = h + "";
			if (m < 10)
				mm = "0" + m;
			else
				mm = m + "";
			if (s < 10)
				ss = "0" + s;
			else
				ss = s + "";
			chronometer1.setText(hh + ":" + mm + ":" + ss);
			// Splits and distance are only updated after at least two points are recorded.
			if (mainActivity.points.size() >= 2) {
				if (!StringUtils.isEmpty(mainActivity.chronometer.getText()
						.toString()) && mainActivity.chronometer.getText().toString()
						.contains(":")) {
					String[] timeStr = mainActivity.chronometer.getText().toString()
							.split(":");
					if (timeStr.length == 3) {
						// 当前秒数
						userfulSec = Integer.valueOf(timeStr[0]) * 3600
								+ Integer.valueOf(timeStr[1]) * 60
								+ Integer.valueOf(timeStr[2]);
						// 当前分钟数
						float curMin = (Integer.valueOf(timeStr[0]) * 3600
								+ Integer.valueOf(timeStr[1]) * 60 + Integer
								.valueOf(timeStr[2])) / 60.0f;
						// The cast applies to distance, so whole metres are converted to km;
						// 2345.7 m gives 2.345, whose integer part 2 means the split for key 1
						// (second km) is due.
						if (String.valueOf((int) distance / 1000.0f).contains(
								".")) {
							String[] disArr = String.valueOf(
									(int) distance / 1000.0f).split("[.]");
							if (Integer.valueOf(disArr[0]) >= 1) {
								// First split: with an empty map the whole elapsed time becomes
								// the split of the km just finished.
								if (mainActivity.paceMap.size() == 0) {
									// The null check keeps a recorded split from being overwritten
									// by later ticks within the same km.
									if (mainActivity.paceMap.get(Integer.valueOf(disArr[0]) - 1) == null) {
										mainActivity.paceMap.put(
												Integer.valueOf(disArr[0]) - 1,
												curMin);
									}
								} else if (mainActivity.paceMap.size() > 0) {
									// Later split: elapsed minutes minus the sum of stored splits;
									// e.g. split 0 = 5.5 and elapsed 11.75 at the second km gives
									// key 1 = 6.25. Keys are read as 0..size-1, so this relies on
									// splits stored contiguously from 0.
									float lastAllMin = 0.0f;
									for (int i = 0; i < mainActivity.paceMap.size(); i++) {
										if (mainActivity.paceMap.get(i) != null) {
											lastAllMin += mainActivity.paceMap
													.get(i);
										}
									}
									if (mainActivity.paceMap.get(Integer.valueOf(disArr[0]) - 1) == null) {
										mainActivity.paceMap.put(
												Integer.valueOf(disArr[0]) - 1,
												curMin - lastAllMin);
									}
								}
							}
						}
					}
				}
				LogUtil.d("paceMap==========>", mainActivity.paceMap + "");
				// Distance labels show truncated metres as km rounded half-up to two decimals.
				BigDecimal b = new BigDecimal((int) distance / 1000.0f);

				mainActivity.distanceTextView.setText(""
						+ b.setScale(2,
								BigDecimal.ROUND_HALF_UP).floatValue());
				mainActivity.narrowDisTextView.setText(""
						+ b.setScale(2,
								BigDecimal.ROUND_HALF_UP).floatValue());

			}
		});
		// The narrow clock only formats its time; it does no split or distance work.
		mainActivity.narrowChronometer
				.setOnChronometerTickListener(chronometer -> {
					long time = SystemClock.elapsedRealtime()
							- chronometer.getBase();
					int h = (int) (time / (1000 * 60 * 60));
					int m = (int) (time - h * 1000 * 60 * 60)
							/ (1000 * 60);
					int s = (int) (time - h * 1000 * 60 * 60 - m * 1000 * 60)
							/ 1000;
					String hh, mm, ss;
					if (h < 10)
						hh = "0" + h;
					else
						hh = h + "";
					if (m < 10)
						mm = "0" + m;
					else
						mm = m + "";
					if (s < 10)
						ss = "0" + s;
					else
						ss = s + "";
					chronometer.setText(hh + ":" + mm + ":" + ss);

				});

		// Restore case: the base is moved back by the saved time so both clocks resume from it;
		// "00:10:30" gives 630,000 ms.
		if (!StringUtils.isEmpty(toatlTime) && toatlTime.contains(":")) {
			String[] timeStr = toatlTime.split(":");
			if (timeStr.length > 2) {
				long time = Integer.valueOf(timeStr[0]) * 60 * 60 * 1000
						+ Integer.valueOf(timeStr[1]) * 60 * 1000
						+ Integer.valueOf(timeStr[2]) * 1000;
				mainActivity.chronometer.setBase(SystemClock.elapsedRealtime() - time);
				mainActivity.narrowChronometer.setBase(SystemClock
						.elapsedRealtime() - time);
			}
		} else {
			// Fresh run: both clocks start counting from zero.
			mainActivity.chronometer.setBase(SystemClock.elapsedRealtime());
			mainActivity.narrowChronometer.setBase(SystemClock.elapsedRealtime());
		}
	}
	/**
	 * Gps运动卡路里公式
	 * 
	 * @return
	 */
	public int getCalsOfGpsSport() {
		// Calories = km × 1.036 × kg, truncated; e.g. 5000 m at 60 kg gives 310. A weight of 0
		// falls back to 58 kg.
		int cal = 0;
		double kStandardHeatFactor = 1.036;
		double weight = mainActivity.currentUser.getCurrentWeight();
		if (weight == 0) {
			weight = 58;
		}
		// 卡=体重kg*1.036*距离km
		cal = (int) ((distance / 1000.0f) * kStandardHeatFactor * weight);
		return cal;
	}

	/**
	 * 保存Gps跑步数据，不做上传处理
	 * 
	 * @param aMapLocation
	 */
	public void saveGpsTrackModel(AMapLocation aMapLocation) {
		// Both being null marks the first fix of a new run. A restore sets both, so resuming
		// reuses the existing database instead of creating one.
		if (gpsTrackMetaModel == null && gpsTrackDaoHelper == null) {
			// 开始运动时间
			sportStartTime = System.currentTimeMillis();
			// 将运动开市时间保存到数据库
			gpsTrackMetaModel = new GpsTrackMetaModel();
			gpsTrackMetaModel.setStartTime(sportStartTime);
			String serverCode = mainActivity.applicationEx.getCurrentUser()
					.getServerCode();
			// 生成数据缓存名，并保存缓存名
			dataBaseName = GpsTrackDaoHelper.getDBName(
					gpsTrackMetaModel.getStartTime(), serverCode);
			// Saved under the latest-path key, which getLastNoSaveDataAndShow reads to find this
			// run again.
			mainActivity.applicationEx.setAppConfig(GpsContants.DATABASE_GPSTRACK_LASTEST_PATH,
					dataBaseName);
			// 生成DB数据库
			gpsTrackDaoHelper = mainActivity.applicationEx
					.getGpsTrackDaoHelper(dataBaseName);
			gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();
			gpsTrackDao.saveGpsTrackMeta(gpsTrackMetaModel);
		}
		GpsTrackModel gpsTrackModel = new GpsTrackModel();
		gpsTrackModel.setLatitude(aMapLocation.getLatitude());
		gpsTrackModel.setLongitude(aMapLocation.getLongitude());
		gpsTrackModel.setSpeed(aMapLocation.getSpeed());
		gpsTrackModel.setBearing(aMapLocation.getBearing());
		gpsTrackModel.setAccuracy(aMapLocation.getAccuracy());
		gpsTrackModel.setAltitude(aMapLocation.getAltitude());
		// The row time is the device clock at save time, not the fix's own time.
		gpsTrackModel.setTime(System.currentTimeMillis());
		// 计算每个点的距离
		long dis = 0;
		// The first fix stores distance 0; each later fix stores whole metres from the previous
		// fix, which is then replaced.
		if (this.lastLatLng == null) {
			this.lastLatLng = new LatLng(aMapLocation.getLatitude(),
					aMapLocation.getLongitude());
		} else {
			LatLng point = new LatLng(aMapLocation.getLatitude(),
					aMapLocation.getLongitude());
			dis = (long) AMapUtils.calculateLineDistance(point, lastLatLng);
			this.lastLatLng = null;
			this.lastLatLng = new LatLng(aMapLocation.getLatitude(),
					aMapLocation.getLongitude());
		}
		gpsTrackModel.setPointDistance(dis);
		
		// Depends on gpsTrackDao having been set by the first-fix branch or by a restore.
		gpsTrackDao.saveGpsTrack(gpsTrackModel);
	}

	/**
	 * 停止跑步，保存跑步数据
	 */
	public void saveStopGpsData(boolean isUpdateSrevice) {
		// 跑后数据
		String allPace = "";
		// allPace joins splits as whole seconds: {0:5.5, 1:6.25} gives "330,375". Null entries are
		// skipped and only the last index has no trailing comma.
		if (mainActivity.paceMap == null || mainActivity.paceMap.size() == 0) {
			allPace = "";
		} else {
			for (int i = 0; i < mainActivity.paceMap.size(); i++) {
				if (i < mainActivity.paceMap.size() - 1) {
					if (mainActivity.paceMap.get(i) != null) {
						allPace += (int) (mainActivity.paceMap.get(i) * 60) + ",";
					}
				} else if (i == mainActivity.paceMap.size() - 1) {
					if (mainActivity.paceMap.get(i) != null) {
						allPace += (int) (mainActivity.paceMap.get(i) * 60);
					}
				}
			}
		}
		LogUtil.d("allPace=======>", allPace + "");
		// Needs gpsTrackMetaModel to be set already, by saveGpsTrackModel or a restore.
		gpsTrackMetaModel.setEndTime(System.currentTimeMillis());
		gpsTrackMetaModel.setRunTime(userfulSec);
		gpsTrackMetaModel.setDistance(distance);
		stopCal = getCalsOfGpsSport();
		gpsTrackMetaModel.setCalories(stopCal);
		gpsTrackMetaModel.setLocalImageUrl(mainActivity.localImageUrl);
		gpsTrackMetaModel.setAllPace(allPace);
		// Average pace is stored as whole seconds per km, converted from curPace minutes.
		gpsTrackMetaModel.setAvgPace((int) (curPace * 60));

		// Reopens the run database from the summary's start time when no DAO is held.
		if (gpsTrackDao == null) {
			String serverCode = mainActivity.applicationEx.getCurrentUser()
					.getServerCode();
			// 生成数据缓存名
			dataBaseName = GpsTrackDaoHelper.getDBName(
					gpsTrackMetaModel.getStartTime(), serverCode);
			// 生成DB数据库
			gpsTrackDaoHelper = mainActivity.applicationEx
					.getGpsTrackDaoHelper(dataBaseName);
			gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();
		}

		// The summary row is rewritten and the helper is closed on every call, including the
		// periodic saves from saveGpsToCache.
		gpsTrackDao.saveGpsTrackMeta(gpsTrackMetaModel);
		// 关闭本次数据库
		gpsTrackDaoHelper.close();
		// Only a final stop uploads; a failed upload is queued by addTrackHandler for
		// resubmission.
		if (isUpdateSrevice) {
			// 将用户当次运动的数据上传至服务器
			IGpsTrackService gpsTrackService = mainActivity.applicationEx
					.getServiceHelper().getGpsTrackService();
			gpsTrackService.addGpsTrack(gpsTrackMetaModel, addTrackHandler);
		}
		LogUtil.i("saveStopGpsData============》", "保存数据库并上传服务器成功！");
	}
	/**
	 * 清除历史运动数据（仅删除未保存至服务器的跑步数据）
	 */
	public void clearLastGpsTrackModel(){
		// Closes the helper before deleting its database file; does nothing if no run database was
		// opened.
		if(gpsTrackDaoHelper != null){
			gpsTrackDaoHelper.close();
			gpsTrackDaoHelper.deleteDB(gpsTrackDaoHelper.getDataBaseFilePath(mainActivity,
					dataBaseName));
		}
	}
	
	/**
	 * 统计完毕跑步数据，截取本次跑步轨迹的地图截图。
	 */
	public void saveGpsSport() {
		// Sets the activity flag before asking for the map capture; no run data is saved here.
		mainActivity.isScreenShotUrl = true;
		mainActivity.getMapScreenShot();
	}

	/**
	 * 获取当前的配速
	 */
	public void getPace() {
		// Pace = elapsed minutes / km from truncated metres; 12.5 min over 2500 m gives 5.0. A NaN
		// or infinite result, such as with under 1 m covered, leaves the label and curPace
		// unchanged.
		if (!StringUtils.isEmpty(mainActivity.chronometer.getText().toString()) &&
				mainActivity.chronometer.getText().toString().contains(":")) {
			String[] timeStr = mainActivity.chronometer.getText().toString().split(":");
			if (timeStr.length == 3) {
				// 当前分钟数
				float curMin = (Integer.valueOf(timeStr[0]) * 3600 + Integer
						.valueOf(timeStr[1]) * 60 + Integer.valueOf(timeStr[2])) / 60.0f;
				float curDis = ((int) distance / 1000.0f);
				if (!String.valueOf(curMin / curDis).equals("NaN")
						&& !String.valueOf(curMin / curDis).equals("Infinity")) {
					BigDecimal b = new BigDecimal((curMin) / curDis);
					curPace = b.setScale(2, BigDecimal.ROUND_HALF_UP)
							.floatValue();
					mainActivity.paceTextView.setText("" + GpsUtils.formatNormalMin(curPace));
				}
			}
		}
	}

	

	/**
	 * 获取当日最新的计步数
	 */

	public void initPedData(){
		// Steps come from the "state" preferences only when the saved sportDate equals today's
		// date; otherwise 0 is shown.
		int allSteps = 0;
		SharedPreferences state = mainActivity.getSharedPreferences("state",
				Context.MODE_PRIVATE);;
		if(!StringUtils.isEmpty(state.getString("sportDate", ""))){
			String sportDate = state.getString("sportDate", "");
			if(sportDate.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))){
				allSteps = state.getInt("steps", 0);
			}
		}
		mainActivity.pedBtn.setText(allSteps + "步");
	}
	
	/**
	 * 判断最近一次运动数据是否存贮
	 * @return true:已保存成功;false 未保存成功
	 */
	public boolean isLastDataSaveSuccess() {
		// Returns true when the key is absent or "true"; any other stored value, such as "false",
		// returns false.
		if (((GpsMainActivity)mainActivity).applicationEx
				.getAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY) == null) {
			return true;
		} else if (((GpsMainActivity)mainActivity).applicationEx
				.getAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY) != null
				&& ((GpsMainActivity)mainActivity).applicationEx
						.getAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY).equals("true")) {
			return true;
		}
		return false;
	}
	
	/**
	 * 根据数据保存情况修改标志
	 * @param isSaveSuccess
	 */
	public void updateLastNoSaveKey(boolean isSaveSuccess){
		// Stores the flag as the string "true" or "false" under a key prefixed with the activity
		// TAG.
		if (isSaveSuccess) {
			((GpsMainActivity)mainActivity).applicationEx
					.setAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY, "true");
		} else {
			((GpsMainActivity)mainActivity).applicationEx
					.setAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY, "false");
		}
	}
	
	/**
	 * 跑步过程中存贮GPS数据至本地
	 */
	public void saveGpsToCache() {
		// 10个数据存一次
		if (mainActivity.points.size() % 10 == 0) {
			// Runs when the point count is a multiple of ten (zero included): marks data as
			// unsaved, then saves the summary locally without uploading.
			updateLastNoSaveKey(false);
			saveStopGpsData(false);
		}
	}
	
	/**
	 * 取上次意外退出时未存贮的数据
	 */
	public void getLastNoSaveDataAndShow() {
		// Restore path: reopens the last run database, reloads summary fields, rebuilds splits and
		// points, then lets the activity resume.
		dataBaseName = ((GpsMainActivity)mainActivity).applicationEx
				.getAppConfig(GpsContants.DATABASE_GPSTRACK_LASTEST_PATH);
		if (!StringUtils.isEmpty(dataBaseName)) {
			gpsTrackDaoHelper = ((GpsMainActivity)mainActivity).applicationEx.getGpsTrackDaoHelper(dataBaseName);
			gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();
			gpsTrackMetaModel = gpsTrackDao.getGpsTrackMeta();

			sportStartTime = gpsTrackMetaModel.getStartTime();
			distance = (float) gpsTrackMetaModel.getDistance();
			userfulSec = gpsTrackMetaModel.getRunTime();
			curPace = gpsTrackMetaModel.getAvgPace() / 60.0f;
			stopCal = gpsTrackMetaModel.getCalories();
			toatlTime = GpsUtils.formatClockSecond(gpsTrackMetaModel
					.getRunTime());

			// Seconds are turned back into minutes per split: "330,375" gives 5.5 and 6.25 under
			// keys 0 and 1.
			if (!StringUtils.isEmpty(gpsTrackMetaModel.getAllPace())) {
				if (gpsTrackMetaModel.getAllPace().contains(",")) {
					String[] paceStrArr = gpsTrackMetaModel.getAllPace().split(
							",");
					for (int i = 0; i < paceStrArr.length; i++) {
						mainActivity.paceMap
								.put(i, Float.valueOf(paceStrArr[i]) / 60.0f);
					}
				} else {
					// A single value with no comma is one split under key 0.
					mainActivity.paceMap.put(0, Float.valueOf(gpsTrackMetaModel
							.getAllPace()) / 60.0f);
				}
			}

			// Track rows are appended to the map points and to myPointsList, which also keeps the
			// speed, in the order the DAO returns them.
			List<GpsTrackModel> gpsTrackModels = gpsTrackDao.getAllGpsTrack();
			for (GpsTrackModel gpsTrack : gpsTrackModels) {
				LatLng ll2 = new LatLng(gpsTrack.getLatitude(),
						gpsTrack.getLongitude());
				mainActivity.points.add(ll2);
				LatLngVO ll3 = new LatLngVO();
				ll3.setLatitude(gpsTrack.getLatitude());
				ll3.setLongitude(gpsTrack.getLongitude());
				ll3.setSpeed(gpsTrack.getSpeed());
				mainActivity.myPointsList.add(ll3);
			}
			mainActivity.resumeLastNoSaveGps();
		} else {
			// With no stored database name nothing is restored and the user is told to start a new
			// run.
			ToastUtil.show("很抱歉，数据恢复异常，请重新开始跑步！");
		}
	}


	/**
	 * 友盟反馈
	 */
	public void feedback(){
		// Attaches the user's nickname and server code as both remark and contact, reusing the
		// stored UserInfo or creating one, then opens the feedback screen.
		FeedbackAgent agent = new FeedbackAgent(mainActivity);
		java.util.HashMap<String, String> remark = new java.util.HashMap<String, String>();
		remark.put("用户昵称", ((GpsMainActivity)mainActivity).applicationEx.getCurrentUser().getNickName());
		remark.put("用户id", ((GpsMainActivity)mainActivity).applicationEx.getCurrentUser().getServerCode());
		UserInfo info = agent.getUserInfo();
		if (info == null) {
			info = new UserInfo();
		}
		info.setRemark(remark);
		info.setContact(remark);
		agent.setUserInfo(info);
		agent.startFeedbackActivity();

	}

}
