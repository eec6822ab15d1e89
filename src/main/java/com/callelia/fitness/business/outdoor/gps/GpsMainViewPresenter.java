/*
 * Runs the logic behind a GPS run screen for its GpsMainActivity. It formats two chronometers as
 * hh:mm:ss and derives pace, calories and running seconds from the shared distance field and the
 * clock text. Each location fix is stored, along with a summary meta record, in a per-run track
 * database. saveGpsTrackModel creates the meta record and DAO on the first fix, so it must run
 * before saveStopGpsData, which dereferences gpsTrackMetaModel. getLastNoSaveDataAndShow restores
 * a run from the last database and sets toatlTime, so it must precede initChronometer for the
 * clocks to resume from the stored time.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.widget.Chronometer;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.business.outdoor.gps.dao.GpsTrackDaoHelper;
import com.callelia.fitness.business.outdoor.gps.dao.IGpsTrackDao;
import com.callelia.fitness.business.outdoor.gps.utils.GpsUtils;
import com.callelia.fitness.business.outdoor.gps.utils.GpsVoiceUtil;
import com.callelia.fitness.business.outdoor.gps.vo.LatLngVO;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

public class GpsMainViewPresenter {
    //控制中心人体教练语音
    public MediaPlayerHelper coachPlayer;
    long sportStartTime;
    GpsMainActivity mainActivity;
    /**
     * Restored run time text; when empty or without a colon, initChronometer starts both clocks
     * from zero.
     */
    String toatlTime = "";
    /**
     * Treated as metres: calorie and pace code divide it by 1000 to get kilometres.
     */
    float distance = 0.0f;
    /**
     * Whole elapsed seconds parsed from the main chronometer text; saved as the run time in the
     * meta record.
     */
    int userfulSec = 0;
    /**
     * Minutes per kilometre rounded to two decimals; persisted multiplied by 60 as whole seconds
     * per kilometre.
     */
    float curPace = 0;
    float curSpeed = 0;
    int stopCal = 0;
    IGpsTrackDao gpsTrackDao;
    GpsTrackDaoHelper gpsTrackDaoHelper;
    /**
     * Previous fix, used to measure the distance to the next one; null until the first fix
     * arrives.
     */
    LatLng lastLatLng;
    GpsTrackMetaModel gpsTrackMetaModel;
    /**
     * Name of the current run's track database; also stored as the URL of a failed-upload record
     * so the upload can be retried later.
     */
    String dataBaseName;

    public GpsMainViewPresenter(GpsMainActivity mainActivity) {
        this.mainActivity = mainActivity;
        //控制中心人体教练语音
        coachPlayer = new MediaPlayerHelper(mainActivity, 1);
    }

    /**
     * Installs tick listeners that render both clocks as zero-padded hh:mm:ss and seeds their
     * bases from toatlTime.
     */
    public void initChronometer() {

        /**
         * 设置Chronometer的连接
         */
        mainActivity.chronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {

            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Example: 3,725,000 ms elapsed gives h=1, m=(3,725,000-3,600,000)/60000=2,
                // s=(125,000-120,000)/1000=5, displayed as "01:02:05".
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                int h = (int) (time / 3600000);
                int m = (int) (time - h * 3600000) / 60000;
                int s = (int) (time - h * 3600000 - m * 60000) / 1000;
                String hh = h < 10 ? "0" + h : h + "";
                String mm = m < 10 ? "0" + m : m + "";
                String ss = s < 10 ? "0" + s : s + "";
                chronometer.setText(hh + ":" + mm + ":" + ss);
                // Only once at least two track points exist does the tick refresh userfulSec and
                // the screen-lock data string.
                if (mainActivity.points.size() >= 2) {
                    if (!StringUtils.isEmpty(mainActivity.chronometer.getText().toString()) && mainActivity.chronometer.getText().toString().contains(":")) {
                        String[] times = mainActivity.chronometer.getText().toString().split(":");
                        if (times.length == 3) {
                            if (!times[0].equals("00'") && !times[1].equals("00'") && !times[2].equals("00'")) {
                                userfulSec = Integer.valueOf(times[0]) * 3600 + Integer.valueOf(times[1]) * 60 + Integer.valueOf(times[2]);
                            }
                        }
                    }
                    // Stores distance, calories, pace and time joined by '&', in the same format
                    // that sendDataToScreenLock writes.
                    mainActivity.applicationEx.setAppConfig(GpsContants.gpsScreenData, mainActivity.distanceTextView.getText().toString() + "&" + mainActivity.calsTextView.getText().toString() + "&" + mainActivity.paceTextView.getText().toString() + "&" + mainActivity.chronometer.getText().toString());
                }
            }
        });

        /**
         * 先幕计时器
         */
        mainActivity.narrowChronometer.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Same hh:mm:ss formatting as the main clock, but with no side effects on run
                // data.
                long time = SystemClock.elapsedRealtime() - chronometer.getBase();
                int h = (int) (time / 3600000);
                int m = (int) (time - h * 3600000) / 60000;
                int s = (int) (time - h * 3600000 - m * 60000) / 1000;
                String hh = h < 10 ? "0" + h : h + "";
                String mm = m < 10 ? "0" + m : m + "";
                String ss = s < 10 ? "0" + s : s + "";
                chronometer.setText(hh + ":" + mm + ":" + ss);
            }
        });

        // Expects three colon-separated numeric fields; for example "00:12:30" gives 750,000 ms,
        // so the base is set 750,000 ms in the past and the clock continues from 00:12:30.
        if (!StringUtils.isEmpty(toatlTime) && toatlTime.contains(":")) {
            //从数据库获取时间数据
            String[] times = toatlTime.split(":");
            if (times.length > 2) {
                if (!times[0].equals("00'") && !times[1].equals("00'") && !times[2].equals("00'")) {
                    long timeLong = (Integer.valueOf(times[0]) * 60 * 60 * 1000) + (Integer.valueOf(times[1]) * 60 * 1000) + (Integer.valueOf(times[2]) * 1000);
                    mainActivity.chronometer.setBase(SystemClock.elapsedRealtime() - timeLong);
                    mainActivity.narrowChronometer.setBase(SystemClock.elapsedRealtime() - timeLong);
                }
            }
        } else {
            // No restored time, so both clocks count from now.
            mainActivity.chronometer.setBase(SystemClock.elapsedRealtime());
            mainActivity.narrowChronometer.setBase(SystemClock.elapsedRealtime());
        }
    }

    /**
     * 获取然能量
     *
     * @return
     */
    public int getCalsOfGpsSport() {
        double currentWeight = mainActivity.currentUser.getCurrentWeight();
        if (currentWeight == 0) {
            currentWeight = 58;
        }
        return (int) (1.036 * (distance / 1000) * currentWeight);
    }

    /**
     * 保存位置信息
     *
     * @param aMapLocation
     */
    public void saveGpsTrackModel(AMapLocation aMapLocation) {
        // Runs only when both are null: on the first fix of a new run. After a restore both are
        // already set, so new fixes append to the restored database.
        if (gpsTrackMetaModel == null && gpsTrackDaoHelper == null) {
            sportStartTime = System.currentTimeMillis();
            gpsTrackMetaModel = new GpsTrackMetaModel();
            gpsTrackMetaModel.setStartTime(sportStartTime);
            String serverCode = mainActivity.applicationEx.getCurrentUser().getServerCode();
            dataBaseName = GpsTrackDaoHelper.getDBName(gpsTrackMetaModel.getStartTime(), serverCode);
            // Records the database name so a later getLastNoSaveDataAndShow can reopen this run.
            mainActivity.applicationEx.setAppConfig(GpsContants.DATABASE_GPSTRACK_LASTEST_PATH, dataBaseName);
            gpsTrackDaoHelper = mainActivity.applicationEx.getGpsTrackDaoHelper(dataBaseName);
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
        gpsTrackModel.setTime(System.currentTimeMillis());
        // Metres to the previous fix, truncated to a long; the first fix of a session records 0.
        long pointDistance = 0;
        if (lastLatLng == null) {
            lastLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        } else {
            pointDistance = (long) AMapUtils.calculateLineDistance(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), lastLatLng);
            lastLatLng = null;
            lastLatLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
        }
        gpsTrackModel.setPointDistance(pointDistance);
        gpsTrackDao.saveGpsTrack(gpsTrackModel);
    }

    /**
     * 保存没运动数据
     */
    public void saveStopGpsData(final boolean isForSave) {
        List<?> listTemp = GpsUtils.getAllPace(mainActivity.myPointsList);
        String allPace = "";
        // Joins the pace values with commas, for example [5.1, 5.3] becomes "5.1,5.3"; an empty
        // list gives "".
        for (int i = 0; i < listTemp.size(); i++) {
            if (i < listTemp.size() - 1) {
                allPace += listTemp.get(i) + ",";
            } else {
                allPace += listTemp.get(i);
            }
        }
        LogUtils.d("allPace=======>", allPace + "");

        gpsTrackMetaModel.setEndTime(System.currentTimeMillis());
        gpsTrackMetaModel.setRunTime(userfulSec);
        gpsTrackMetaModel.setDistance(distance);
        stopCal = getCalsOfGpsSport();
        gpsTrackMetaModel.setCalories(stopCal);
        gpsTrackMetaModel.setLocalImageUrl(mainActivity.localImageUrl);
        gpsTrackMetaModel.setAllPace(allPace);
        // Example: a curPace of 5.25 min/km is stored as 315.
        gpsTrackMetaModel.setAvgPace((int) (curPace * 60));
        // Rebuilds the helper and DAO from the meta start time and the user's server code when no
        // DAO is held.
        if (gpsTrackDao == null) {
            String serverCode = mainActivity.applicationEx.getCurrentUser().getServerCode();
            dataBaseName = GpsTrackDaoHelper.getDBName(gpsTrackMetaModel.getStartTime(), serverCode);
            gpsTrackDaoHelper = mainActivity.applicationEx.getGpsTrackDaoHelper(dataBaseName);
            gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();
        }
        gpsTrackDao.saveGpsTrackMeta(gpsTrackMetaModel);
        gpsTrackDaoHelper.close();

        if (isForSave) {
            // Failures go to addTrackHandler, which queues a retry record.
            mainActivity.applicationEx.getServiceHelper().getGpsTrackService().addGpsTrack(gpsTrackMetaModel, addTrackHandler);
            LogUtils.i("saveStopGpsData============》", "保存数据库并上传服务器成功！");
            //跑步结束语音
            GpsVoiceUtil.startGpsFinishVoice(mainActivity, coachPlayer, curPace, userfulSec);
        }

    }

    /**
     * Returns the "steps" value from the "state" preferences only when the stored "sportDate"
     * equals today's yyyy-MM-dd; otherwise it returns 0.
     */
    public static int getCurrentStepCount() {
        SharedPreferences pref = ApplicationEx.getInstance().getSharedPreferences("state", Context.MODE_PRIVATE);
        String sportDate = pref.getString("sportDate", "");
        if (!StringUtils.isEmpty(sportDate)) {
            if (sportDate.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {
                return pref.getInt("steps", 0);
            } else {
                return 0;
            }
        } else {
            return 0;
        }
    }

    /**
     * Closes and deletes the current run's database file. Does nothing if no helper was ever
     * opened; the in-memory fields are left as they are.
     */
    public void clearLastGpsTrackModel() {
        if (gpsTrackDaoHelper != null) {
            gpsTrackDaoHelper.close();
            if (gpsTrackDaoHelper.getDataBaseFilePath(mainActivity, dataBaseName) != null) {
                gpsTrackDaoHelper.deleteDB(gpsTrackDaoHelper.getDataBaseFilePath(mainActivity, dataBaseName));
            }
        }
    }

    /**
     * 保存gps数据到数据库
     */
    public void saveGpsSport() {
        //保存运动记录
        mainActivity.isScreenShotUrl = true;
        mainActivity.getMapScreenShot();
    }

    /**
     * On upload failure, saves a POST record of species 2 whose URL holds the run's database name,
     * flagged for token checking; GpsRecordActivity retries these records.
     */
    ValidationHttpResponseHandler addTrackHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, String errorMsg, String content) {

            HttpRecordModel httpRecordModel = new HttpRecordModel();
            httpRecordModel.setType("POST");
            httpRecordModel.setTime(DateUtils.getCurrentLong());
            httpRecordModel.setSpecies(2);
            httpRecordModel.setUrl(dataBaseName);
            httpRecordModel.setIsCheckToken(true);
            mainActivity.applicationEx.getUserDaoHelper().
                    getMainDao().saveGpsTrackRecordModel(httpRecordModel);
        }
    };

    /**
     * Pace is clock minutes divided by whole kilometres. Example: "00:26:15" gives 26.25 minutes;
     * a distance of 5000.9 is cut to 5000, giving 5 km and a pace of 5.25.
     */
    public void getPace() {
        if (!StringUtils.isEmpty(mainActivity.chronometer.getText().toString()) && mainActivity.chronometer.getText().toString().contains(":")) {
            String[] times = mainActivity.chronometer.getText().toString().split(":");
            if (times.length == 3) {
                float PaceSecond = (Integer.valueOf(times[0]) * 3600 + Integer.valueOf(times[1]) * 60 + Integer.valueOf(times[2])) / 60.0f;
                // Under 1000 m this is 0, so the pace is Infinity (or NaN at zero time) and the
                // check below keeps the previous pace.
                float PaceKm = (int) distance / (float) 1000;
                float pace = PaceSecond / PaceKm;
                if (!String.valueOf(pace).equals("NaN") && !String.valueOf(pace).equals("Infinity")) {
                    BigDecimal b = new BigDecimal(pace);
                    // Rounds half up to two decimals before formatting for display.
                    curPace = b.setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
                    String disStr = GpsUtils.formatNormalMin(curPace);
                    mainActivity.paceTextView.setText(disStr + "");
                }
                // Updated even when the pace was skipped.
                userfulSec = Integer.valueOf(times[0]) * 3600 + Integer.valueOf(times[1]) * 60 + Integer.valueOf(times[2]);
            }
        }
    }

    /**
     * 是否上次数据保存成功
     *
     * @return
     */
    public boolean isLastDataSaveSuccess() {
        String isLastSaveStr = mainActivity.applicationEx.getAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY);
        if (isLastSaveStr == null) {
            return true;
        } else {
            if (mainActivity.applicationEx.getAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY) != null && mainActivity.applicationEx.getAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY).equals("true")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * 更新上次保存的值
     *
     * @param isNoSave
     */
    public void updateLastNoSaveKey(boolean isNoSave) {
        // Stores the flag as the strings "true" or "false", which is the form
        // isLastDataSaveSuccess reads back.
        if (isNoSave) {
            mainActivity.applicationEx.setAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY, "true");
        } else {
            mainActivity.applicationEx.setAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY, "false");
        }
    }

    public void saveGpsToCache() {
        // Checkpoints when the point count is a multiple of 10. It marks the key "false" so
        // pending data is reported, then rewrites the meta record without uploading.
        if (mainActivity.points.size() % 10 == 0) {
            updateLastNoSaveKey(false);
            saveStopGpsData(false);
        }
    }

    /**
     * Reopens the database named in config and restores distance, time, pace and calories from its
     * meta record. It rebuilds the activity's point lists, then calls resumeLastNoSaveGps. A
     * missing name or meta record shows a failure toast instead.
     */
    public void getLastNoSaveDataAndShow() {
        String lasetLatestdb = mainActivity.applicationEx.getAppConfig(GpsContants.DATABASE_GPSTRACK_LASTEST_PATH);
        if (!StringUtils.isEmpty(lasetLatestdb)) {
            dataBaseName = lasetLatestdb;
            gpsTrackDaoHelper = mainActivity.applicationEx.getGpsTrackDaoHelper(lasetLatestdb);
            gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();
            gpsTrackMetaModel = gpsTrackDao.getGpsTrackMeta();
            if (gpsTrackMetaModel != null) {
                sportStartTime = gpsTrackMetaModel.getStartTime();
                distance = gpsTrackMetaModel.getDistance();
                userfulSec = gpsTrackMetaModel.getRunTime();
                // Reverses the save-time scaling: 315 becomes 5.25 min/km.
                curPace = gpsTrackMetaModel.getAvgPace() / 60f;
                stopCal = gpsTrackMetaModel.getCalories();
                toatlTime = GpsUtils.formatClockSecond(gpsTrackMetaModel.getRunTime());
                List<GpsTrackModel> gpsTrackModels = gpsTrackDao.getAllGpsTrack();
                // Each stored fix is appended to both activity lists; existing entries are not
                // cleared first.
                for (GpsTrackModel gpsTrackModel : gpsTrackModels) {
                    LatLng latLng = new LatLng(gpsTrackModel.getLatitude(), gpsTrackModel.getLongitude());
                    mainActivity.points.add(latLng);

                    LatLngVO latLngVO = new LatLngVO();
                    latLngVO.setLatitude(gpsTrackModel.getLatitude());
                    latLngVO.setLongitude(gpsTrackModel.getLongitude());
                    latLngVO.setSpeed(gpsTrackModel.getSpeed());
                    mainActivity.myPointsList.add(latLngVO);
                }
                mainActivity.resumeLastNoSaveGps();
            } else {
                ToastUtil.showFailureToast("很抱歉，数据恢复异常，请重新开始跑步！");
            }
        } else {
            ToastUtil.showFailureToast("很抱歉，数据恢复异常，请重新开始跑步！");
        }

    }

    public void sendDataToScreenLock() {
        // Writes the '&'-joined screen data, then posts that stored value on RxBus with the tag
        // EVENT_REFRESH_GPS_DATA.
        mainActivity.applicationEx.setAppConfig(GpsContants.gpsScreenData, mainActivity.distanceTextView.getText().toString() + "&" + mainActivity.calsTextView.getText().toString() + "&" + mainActivity.paceTextView.getText().toString() + "&" + mainActivity.chronometer.getText().toString());
        RxBus.getDefault().post(mainActivity.applicationEx.getAppConfig(GpsContants.gpsScreenData), "EVENT_REFRESH_GPS_DATA");
    }

    /**
     * Countdown voice: 3 or more plays n_3, 1 or 2 plays n_<i>, and 0 plays go_m. Negative values,
     * or a paused player, play nothing.
     */
    public void playCutDownPlayer(int i) {
        if (coachPlayer != null) {
            // Clears any listener left over from an earlier clip before choosing the next one.
            coachPlayer.setCompleteListener(null);
            if (i >= 0 && !coachPlayer.isPause()) {
                if (i >= 3) {
                    coachPlayer.playCoachMedia("/n_3.mp3");
                } else {
                    if (i <= 0) {
                        // A one-shot listener that removes itself when the "go" clip completes.
                        coachPlayer.setCompleteListener(act -> {
                            if (coachPlayer != null) {
                                coachPlayer.setCompleteListener(null);
                            }
                        });
                        coachPlayer.playCoachMedia("/go_m.mp3");
                    } else {
                        coachPlayer.playCoachMedia("/n_" + i + ".mp3");
                    }
                }
            }
        }
    }
}
