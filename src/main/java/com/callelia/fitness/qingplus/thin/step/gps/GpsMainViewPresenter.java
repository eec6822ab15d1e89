/*
 * Drives a GPS run screen: it formats the activity's two chronometers and derives pace, run
 * seconds and calories from the accumulated distance. It saves each location fix and a summary
 * meta record to a per-run track database. saveGpsTrackModel opens that database on the first fix
 * and records its name in app config, so getLastNoSaveDataAndShow can later reopen it, restore
 * totals and points, and hand them back to the activity. saveStopGpsData writes the summary,
 * closes the helper and can upload it, with addTrackHandler storing a record when the upload
 * fails. A flag in app config, written by updateLastNoSaveKey and read by isLastDataSaveSuccess,
 * tells whether the last run was left unsaved.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.GpsTrackDaoHelper;
import com.callelia.fitness.dao.find.IGpsTrackDao;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.db.GpsTrackModel;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.thin.step.gps.utils.GpsUtils;
import com.callelia.fitness.qingplus.thin.step.gps.utils.GpsVoiceUtil;
import com.callelia.fitness.qingplus.thin.step.vo.LatLngVO;
import com.callelia.fitness.service.find.IGpsTrackService;
import com.callelia.fitness.business.m7exercise.helper.MediaPlayerHelper;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;

import java.math.BigDecimal;
import java.util.List;

public class GpsMainViewPresenter {

    /**
     * Name of the per-run database, built from the run's start time and the user's server code; it
     * also serves as the URL of a failed-upload record and picks the file to delete.
     */
    String dataBaseName;

    /**
     * Summary record of the current run; it is null until the first fix or a restore, and
     * saveStopGpsData dereferences it.
     */
    GpsTrackMetaModel gpsTrackMetaModel;

    GpsTrackDaoHelper gpsTrackDaoHelper;

    IGpsTrackDao gpsTrackDao;

    /**
     * Wall-clock milliseconds at the run start, taken on the first fix or copied from the restored
     * meta.
     */
    long sportStartTime;


    /**
     * Restored "hh:mm:ss" text; when initChronometer runs after it is set, both chronometer bases
     * are backdated so counting resumes from it.
     */
    String toatlTime = "";  //总时间
    float distance = 0.0F;  //总距离
    /**
     * Refreshed from the chronometer text on ticks and in getPace, and stored as the run time.
     */
    int userfulSec = 0;     //总时间(s)
    /**
     * Minutes per kilometre rounded to two decimals; it is stored multiplied by 60 as whole
     * seconds and divided by 60 on restore.
     */
    float curPace = 0.0F;   //平均配速
    float curSpeed = 0.0F;
    int stopCal = 0;        //总卡路里

    GpsMainActivity mainActivity;

    public GpsMainViewPresenter(GpsMainActivity mainActivity) {
        this.mainActivity  = mainActivity;
        // One player serves the countdown voice and the finish voice.
        coachPlayer = new MediaPlayerHelper(mainActivity, 1);

    }

    public MediaPlayerHelper coachPlayer;
    /**
     * Installs tick listeners on both chronometers, then sets their bases, so toatlTime must be
     * restored before this call for a resumed run to show its old time.
     */
    public void initChronometer() {
        mainActivity.chronometer.setOnChronometerTickListener(chronometer -> {
            // Elapsed milliseconds since the base: 3,725,000 ms gives h = 1, m = 2, s = 5 and the
            // text "01:02:05".
            long time = SystemClock.elapsedRealtime() - chronometer.getBase();
            int h = (int) (time / 3600000);
            int m = (int) (time - h * 3600000) / 60000;
            int s = (int) (time - h * 3600000 - m * 60000) / 1000;
            String hh = h < 10 ? "0" + h : h + "";
            String mm = m < 10 ? "0" + m : m + "";
            String ss = s < 10 ? "0" + s : s + "";
            chronometer.setText(hh + ":" + mm + ":" + ss);

           // Only once at least two points exist does a tick refresh userfulSec and mirror the
           // display into gpsScreenData as "distance&cals&pace&time".
           if (mainActivity. points.size() >= 2) {

               if(!StringUtils.isEmpty(mainActivity.chronometer.getText().toString()) && mainActivity.chronometer.getText().toString().contains(":") ) {
                   String[] timeStr = mainActivity.chronometer.getText().toString().split(":");
                   if (timeStr.length == 3) {
                       if (!timeStr[0].equals("00'") && !timeStr[1].equals("00'") && !timeStr[2].equals("00'")) {
                           // "01:02:05" becomes 1 * 3600 + 2 * 60 + 5 = 3725 seconds.
                           userfulSec = (int) (Integer.valueOf(timeStr[0]) * 3600 + Integer.valueOf(timeStr[1]) * 60 + Integer.valueOf(timeStr[2]));
                       }
                   }
               }




               ((GpsMainActivity) mainActivity).applicationEx.setAppConfig(GpsContants.gpsScreenData, mainActivity.distanceTextView.getText().toString() + "&" + mainActivity.calsTextView.getText().toString() + "&" + mainActivity.paceTextView.getText().toString() + "&" + mainActivity.chronometer.getText().toString());
            }

        });



        // Same formatting on the narrow chronometer, with no other side effects.
        mainActivity.narrowChronometer.setOnChronometerTickListener(chronometer -> {

            long time = SystemClock.elapsedRealtime() - chronometer.getBase();
            int h = (int) (time / 3600000);
            int m = (int) (time - h * 3600000) / 60000;
            int s = (int) (time - h * 3600000 - m * 60000) / 1000;
            String hh = h < 10 ? "0" + h : h + "";
            String mm = m < 10 ? "0" + m : m + "";
            String ss = s < 10 ? "0" + s : s + "";
            chronometer.setText(hh + ":" + mm + ":" + ss);


        });

        // A restored "00:10:30" gives 630,000 ms, and both bases are set that far in the past so
        // they show 00:10:30 and keep counting; a non-empty value without three parts leaves the
        // bases untouched.
        if (!StringUtils.isEmpty(toatlTime) && toatlTime.contains(":")) {
            String[] timeStr = toatlTime.split(":");
            if (timeStr.length > 2) {
                if (!timeStr[0].equals("00'") && !timeStr[1].equals("00'") && !timeStr[2].equals("00'")) {
                    long time = (long) ((Integer.valueOf(timeStr[0]) * 60 * 60 * 1000) + (Integer.valueOf(timeStr[1]) * 60 * 1000) + (Integer.valueOf(timeStr[2]) * 1000));
                    mainActivity.chronometer.setBase(SystemClock.elapsedRealtime() - time);
                    mainActivity.narrowChronometer.setBase(SystemClock.elapsedRealtime() - time);

                }
            }
        } else {
            // With no restored time both chronometers start from zero.
            mainActivity.chronometer.setBase(SystemClock.elapsedRealtime());
            mainActivity.narrowChronometer.setBase(SystemClock.elapsedRealtime());
        }
    }

    //停止跑步后最终卡路里
    public int getCalsOfGpsSport() {
        // A weight of zero falls back to 58.
        double weight = mainActivity.currentUser.getCurrentWeight();
        if (weight == 0) {
            weight = 58;
        }

        double kStandardHeatFactor = 1.036;

        // Distance in metres is turned into kilometres and the result is truncated: 5000 m at 60
        // kg gives 5 * 1.036 * 60 = 310.8, stored as 310.
        return (int) ((distance / 1000) * kStandardHeatFactor * weight);


    }

    //更新数据库最新记录的数据
    LatLng lastLatLng;

    /**
     * Appends one fix; the first call, with neither meta nor helper set, creates the meta with the
     * start time, derives the database name, remembers it under DATABASE_GPSTRACK_LASTEST_PATH,
     * opens the helper and saves the meta. After a restore both are set, so new fixes go to the
     * recovered database.
     */
    public void saveGpsTrackModel(AMapLocation aMapLocation) {
        if (gpsTrackMetaModel == null && gpsTrackDaoHelper == null) {
            sportStartTime = System.currentTimeMillis();
            gpsTrackMetaModel = new GpsTrackMetaModel();
            gpsTrackMetaModel.setStartTime(sportStartTime);
            String serverCode = ((GpsMainActivity) mainActivity).applicationEx.getCurrentUser().getServerCode();
            dataBaseName = GpsTrackDaoHelper.getDBName(gpsTrackMetaModel.getStartTime(), serverCode);
            //保存最新的一次数据库路径
            ((GpsMainActivity) mainActivity).applicationEx.setAppConfig(GpsContants.DATABASE_GPSTRACK_LASTEST_PATH, dataBaseName);

            gpsTrackDaoHelper = ((GpsMainActivity) mainActivity).applicationEx.getGpsTrackDaoHelper(dataBaseName);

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
        // The stored time is the device clock when saving, not a time taken from the location.
        gpsTrackModel.setTime(System.currentTimeMillis());

        {
            //保存当前距离上一个点的距离
            long dis = 0;
            // The first fix gets a point distance of 0, and each later one gets its distance from
            // the fix before it.
            if (lastLatLng == null) {
                lastLatLng = new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());
            } else {
                LatLng point = new LatLng(
                        aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());
                // calculateLineDistance returns metres as a float, and the cast drops the
                // fraction, so 12.9 becomes 12.
                dis = (long) AMapUtils.calculateLineDistance(point, lastLatLng);
                lastLatLng = null;
                lastLatLng = new LatLng(aMapLocation.getLatitude(),
                        aMapLocation.getLongitude());
            }

            gpsTrackModel.setPointDistance(dis);
        }

        // Relies on gpsTrackDao having been set by the block above or by a restore.
        gpsTrackDao.saveGpsTrack(gpsTrackModel);


    }

    //停止保存临时数据
    public void saveStopGpsData(boolean isUpdateSrevice) {

        // Paces from getAllPace are joined with commas, so [360, 345, 350] becomes "360,345,350"
        // and an empty list gives "".
        String allPace = "";
        List<Integer> allPaceList = GpsUtils.getAllPace(mainActivity.myPointsList);
        for(int i =0;i < allPaceList.size();i++ ){
            if(i< allPaceList.size() -1){
                allPace += String.valueOf(allPaceList.get(i)) + ",";
            }else {
                allPace += String.valueOf(allPaceList.get(i));
            }

        }
        LogUtil.d("allPace=======>", "" + allPace);

        // End time and totals are overwritten on every call, so the periodic cache saves from
        // saveGpsToCache keep the stored summary current; run time is userfulSec as of the last
        // tick or getPace.
        gpsTrackMetaModel.setEndTime(System.currentTimeMillis());
        gpsTrackMetaModel.setRunTime(userfulSec);
        gpsTrackMetaModel.setDistance(distance);
        stopCal = getCalsOfGpsSport();
        gpsTrackMetaModel.setCalories(stopCal);
        gpsTrackMetaModel.setLocalImageUrl(mainActivity.localImageUrl);
        gpsTrackMetaModel.setAllPace(allPace);
        // The cast applies to the product, so 5.75 is stored as 345.
        gpsTrackMetaModel.setAvgPace((int) (curPace * 60));

        // With no DAO held, the database is reopened by a name derived from the meta's start time
        // and the user's server code.
        if (gpsTrackDao == null) {
            String serverCode = ((GpsMainActivity) mainActivity).applicationEx.getCurrentUser().getServerCode();
            dataBaseName = GpsTrackDaoHelper.getDBName(gpsTrackMetaModel.getStartTime(), serverCode);
            gpsTrackDaoHelper = ((GpsMainActivity) mainActivity).applicationEx.getGpsTrackDaoHelper(dataBaseName);
            gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();
        }

        gpsTrackDao.saveGpsTrackMeta(gpsTrackMetaModel);


        //关闭数据库连接
        gpsTrackDaoHelper.close();


        // Upload and finish voice happen only on the final save; the log line is written once the
        // request is issued, before any response.
        if (isUpdateSrevice) {
            IGpsTrackService gpsTrackService = ((GpsMainActivity) mainActivity).applicationEx.getServiceHelper().getGpsTrackService();
            gpsTrackService.addGpsTrack(gpsTrackMetaModel, addTrackHandler);
            LogUtil.i("saveStopGpsData============》", "保存数据库并上传服务器成功！");

            GpsVoiceUtil.startGpsFinishVoice(mainActivity, coachPlayer, curPace, userfulSec);
        }


    }


    /**
     * On a failed upload this stores a POST record of species 2 whose URL is the current
     * dataBaseName, read when the failure arrives rather than when the request was sent.
     */
    ValidationHttpResponseHandler addTrackHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            //保存失败记录上传
            HttpRecordModel httpRecordModel = new HttpRecordModel();
            httpRecordModel.setType("POST");
            httpRecordModel.setTime(DateUtils.getCurrentLong());
            httpRecordModel.setSpecies(2);
            httpRecordModel.setUrl(dataBaseName);
            httpRecordModel.setIsCheckToken(true);

            ((GpsMainActivity) mainActivity).applicationEx.getUserDaoHelper().getMainDao()
                    .saveGpsTrackRecordModel(httpRecordModel);
        }
    };


    /**
     * Returns today's steps from the "state" preferences, or 0 when sportDate is missing or is not
     * today's date in yyyy-MM-dd form.
     */
    public static int getCurrentStepCount() {

        int allSteps = 0;
        SharedPreferences state = ApplicationEx.getInstance().getSharedPreferences("state",
                Context.MODE_PRIVATE);
        if (!StringUtils.isEmpty(state.getString("sportDate", ""))) {
            String sportDate = state.getString("sportDate", "");
            if (sportDate.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))) {

                int steps = state.getInt("steps", 0);
                allSteps = steps;
            }
        }
        return allSteps;

    }



    //清空最后一次的数据库文件

    public void clearLastGpsTrackModel() {
        // Does nothing when no helper was opened; otherwise it closes the helper and then deletes
        // the file if a path is found, while the name stays in DATABASE_GPSTRACK_LASTEST_PATH.
        if (gpsTrackDaoHelper != null) {
            gpsTrackDaoHelper.close();
            if (gpsTrackDaoHelper.getDataBaseFilePath((mainActivity), dataBaseName) != null) {
                gpsTrackDaoHelper.deleteDB(gpsTrackDaoHelper.getDataBaseFilePath((mainActivity), dataBaseName));
            }
        }
    }

    /**
     * Only raises the activity's flag and asks it for a map screenshot; nothing is written here.
     */
    public void saveGpsSport() {
        //获取当前地图截图
        mainActivity.isScreenShotUrl = true;
        mainActivity.getMapScreenShot();

    }

    public void getPace() {
        if (!StringUtils.isEmpty(mainActivity.chronometer.getText().toString()) && mainActivity.chronometer.getText().toString().contains(":")) {
            String[] timeStr = mainActivity.chronometer.getText().toString().split(":");
            if (timeStr.length == 3) {
                // Elapsed time in minutes, so "00:30:00" gives 30.0.
                float curMin = (Integer.valueOf(timeStr[0]) * 3600 + Integer.valueOf(timeStr[1]) * 60 + Integer.valueOf(timeStr[2])) / 60.0F;
                // Distance is truncated to whole metres before dividing.
                float curDis = (float) (int) distance;
                // Zero distance gives Infinity, or NaN when the time is also zero, and these skip
                // the update so the pace text keeps its last value; 30 minutes over 5230 m gives
                // 30 / 5.23 = 5.736, rounded to 5.74.
                if (!String.valueOf(curMin / (curDis/1000)).equals("NaN") && !String.valueOf(curMin / (curDis/1000)).equals("Infinity")) {


                    curPace = new BigDecimal(curMin / (curDis / 1000)).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

                    mainActivity.paceTextView.setText("" + GpsUtils.formatNormalMin(curPace));
                }

                // userfulSec is updated even when the pace update is skipped.
                userfulSec = Integer.valueOf(timeStr[0]) * 3600 + Integer.valueOf(timeStr[1]) * 60 + Integer.valueOf(timeStr[2]);

            }
        }
    }

    /**
     * Returns true when no flag is stored or it is "true", and false for any other stored value;
     * the key is prefixed with the activity's TAG.
     */
    public boolean isLastDataSaveSuccess() {
        boolean isLastDataSaveSuccess = true;
        if (((GpsMainActivity) mainActivity).applicationEx.getAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY) != null) {

            if (((GpsMainActivity) mainActivity).applicationEx.getAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY) != null && ((GpsMainActivity) mainActivity).applicationEx.getAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY).equals("true")) {
                isLastDataSaveSuccess = true;
            } else {
                isLastDataSaveSuccess = false;
            }
        }
        return isLastDataSaveSuccess;
    }

    /**
     * Stores the result as the text "true" or "false" under the TAG-prefixed key read by
     * isLastDataSaveSuccess.
     */
    public void updateLastNoSaveKey(boolean isSaveSuccess) {
        if (isSaveSuccess) {
            ((GpsMainActivity) mainActivity).applicationEx.setAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY, "true");
        } else {
            ((GpsMainActivity) mainActivity).applicationEx.setAppConfig(mainActivity.TAG + GpsContants.IS_LAST_NO_SAVE_GPS_DATA_KEY, "false");
        }
    }

    public void saveGpsToCache() {
        // Whenever the point count is a multiple of ten, including zero, the run is marked unsaved
        // and a summary is cached without upload or voice.
        if (mainActivity.points.size() % 10 == 0) {
            updateLastNoSaveKey(false);
            saveStopGpsData(false);
        }
    }

    /**
     * The dataBaseName field is set to the recovered database name.
     */
    public void getLastNoSaveDataAndShow() {

        // Reads the name that the first fix recorded; an empty name ends in the failure toast.
        dataBaseName = ((GpsMainActivity) mainActivity).applicationEx.getAppConfig(GpsContants.DATABASE_GPSTRACK_LASTEST_PATH);
        if (!StringUtils.isEmpty(dataBaseName)) {
            gpsTrackDaoHelper = ((GpsMainActivity) mainActivity).applicationEx.getGpsTrackDaoHelper(dataBaseName);
            gpsTrackDao = gpsTrackDaoHelper.getGpsTrackDao();

            gpsTrackMetaModel = gpsTrackDao.getGpsTrackMeta();
            if (gpsTrackMetaModel != null) {
                sportStartTime = gpsTrackMetaModel.getStartTime();
                distance = (float) gpsTrackMetaModel.getDistance();

                userfulSec = gpsTrackMetaModel.getRunTime();

                // Stored seconds return to minutes, so 345 becomes 5.75.
                curPace = gpsTrackMetaModel.getAvgPace()/60.0F;

                stopCal = gpsTrackMetaModel.getCalories();
                // Setting toatlTime lets a later initChronometer resume the clock from the stored
                // run time.
                toatlTime = GpsUtils.formatClockSecond(gpsTrackMetaModel.getRunTime());

                List<GpsTrackModel> gpsTrackModels = gpsTrackDao.getAllGpsTrack();
                // Every stored fix is added to both point lists in the order getAllGpsTrack
                // returns, so later point counting and pace splits include the restored track.
                for (GpsTrackModel gpsTrack : gpsTrackModels) {

                    LatLng ll2 = new LatLng(gpsTrack.getLatitude(), gpsTrack.getLongitude());
                    ((GpsMainActivity) mainActivity).points.add(ll2);


                    LatLngVO ll3 = new LatLngVO();
                    ll3.setLatitude(gpsTrack.getLatitude());
                    ll3.setLongitude(gpsTrack.getLongitude());
                    ll3.setSpeed(gpsTrack.getSpeed());


                    mainActivity.myPointsList.add(ll3);

                }

                // The activity takes over with the restored fields and point lists.
                mainActivity.resumeLastNoSaveGps();


            } else {
                ToastUtil.showFailureToast("很抱歉，数据恢复异常，请重新开始跑步！");
            }

        } else {
            ToastUtil.showFailureToast("很抱歉，数据恢复异常，请重新开始跑步！");
        }


    }


    /**
     * Stores the same "distance&cals&pace&time" text as the tick listener, then posts the value
     * read back from config on RxBus with the tag "EVENT_REFRESH_GPS_DATA".
     */
    public void sendDataToScreenLock() {
        ((GpsMainActivity) mainActivity).applicationEx.setAppConfig(GpsContants.gpsScreenData, mainActivity.distanceTextView.getText().toString() + "&" + mainActivity.calsTextView.getText().toString() + "&" + mainActivity.paceTextView.getText().toString() + "&" + mainActivity.chronometer.getText().toString());
        RxBus.getDefault().post(((GpsMainActivity) mainActivity).applicationEx.getAppConfig(GpsContants.gpsScreenData), "EVENT_REFRESH_GPS_DATA");
    }

    /**
     * Clears any leftover completion listener first; a count of 3 or more plays n_3, 1 or 2 plays
     * the matching n_ file, 0 plays go_m with a listener that only clears itself, and a negative
     * count or a paused player plays nothing.
     */
    public void playCutDownPlayer(int count) {
        coachPlayer.setCompleteListener(null);
        if (count >= 0 && !coachPlayer.isPause()) {
            if (count >= 3) {
                coachPlayer.playCoachMedia("/n_3.mp3");
            } else if (count <= 0) {
                coachPlayer.setCompleteListener(mediaPlayer -> {
                    coachPlayer.setCompleteListener(null);
                });
                coachPlayer.playCoachMedia("/go_m.mp3");

            } else {
                coachPlayer.playCoachMedia("/n_" + count + ".mp3");
            }
        }
    }
}
