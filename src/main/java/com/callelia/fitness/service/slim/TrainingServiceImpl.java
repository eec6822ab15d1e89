/*
 * Estimates calories for workout items from the current user's gender and BMI, and sends training
 * requests to the server through ApiHttpClient, with each response going to the caller's
 * ValidationHttpResponseHandler. The add, delete, info, list and finishTraining calls send GET
 * query parameters. finishTask and getExerciseApparatus post a JSON body whose fields sit under a
 * "data" key. The only state is the ApplicationEx passed in, which supplies the current user and
 * server id, so a current user must be set before most methods run.
 */
package com.callelia.fitness.service.slim;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.Utils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class TrainingServiceImpl implements ITrainingService {

    private ApplicationEx applicationEx;

    private TrainingServiceImpl(ApplicationEx applicationEx){
        this.applicationEx = applicationEx;
    }

    /**
     * Each call builds a new instance; nothing is cached or shared between callers.
     */
    public static ITrainingService getInstance(ApplicationEx applicationEx){
        return new TrainingServiceImpl(applicationEx);
    }

    /**
     * Turns time into whole seconds by integer division by 1000, so time is taken in milliseconds,
     * then multiplies by a sex factor (0.8 for any value other than "男", null included), the BMI
     * and an intensity factor, and adds 0.5 before truncating to round. Example: intensity "中",
     * time 90500, sex "男", bmi 22 gives 90 × 1.1 × 22 × 0.010 = 21.78, then 22.28, which truncates
     * to 22.
     */
    @Override
    public int cumulativeKcal(String intensity, int time, String sex, double bmi) {
        float difficultyIndex;

        if ("难".equals(intensity)) {          //难
            difficultyIndex = 0.012f;
        } else if ("中".equals(intensity)) {   //中
            difficultyIndex = 0.010f;
        } else {
            // Any intensity other than the two matched values, including null, gets the lowest
            // factor.
            difficultyIndex = 0.009f;          //普通
        }
        //1.1 男 ，0.8 女,
        double d = "男".equals(sex) ? 1.1f : 0.8f;

        return (int) ((time / 1000) * d * bmi * difficultyIndex + 0.5);
    }

    @Override
    public void addTrainingInfo(String sportId, ValidationHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("sportid", sportId);
        params.put("userid", applicationEx.getCurrentUser().getServerId());
        ApiHttpClient.get(URLs.V4_5_GET_TRAININGINFO_ADD, params, handler);
    }

    @Override
    public void deleteTrainingInfo(String sportId, ValidationHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("sportid", sportId);
        params.put("userid", applicationEx.getCurrentUser().getServerId());
        ApiHttpClient.get(URLs.V4_5_GET_TRAININGINFO_DELETE, params, handler);
    }

    @Override
    public void getTrainingInfo(String sportId, ValidationHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("sportid", sportId);
        // Unlike the add and delete calls, this query also sends type "P".
        params.put("type", "P");
        params.put("userid", applicationEx.getCurrentUser().getServerId());
        ApiHttpClient.get(URLs.V4_5_GET_TRAINING_INFO, params, handler);
    }

    /**
     * For each entry, the time total gains the entry's duration, its rest (takeRest times 1000, so
     * rest is in seconds while duration is in milliseconds) and a fixed 9000. Both totals come
     * back as decimal strings under "totalMinutes" and "totalCals", and both stay "0" when
     * Utils.isListEmpty reports the list empty.
     */
    @Override
    public Map<String, String> getTrainingTimesAndCals(List<TrainingSportMetaModel> trainingSportMetas) {
        Map<String, String> map = new HashMap<String, String>();

        //总时间
        int totalSeconds = 0;
        //总卡路里
        int totalCals = 0;
        int totalMinutes = 0;

        UserModel userModel = applicationEx.getCurrentUser();
        String sex = userModel.getGender();
        double bmi = userModel.getBmi();

        if (!Utils.isListEmpty(trainingSportMetas)) {
            for (TrainingSportMetaModel trainingSportMeta : trainingSportMetas) {

                //运动时长加上休息时长
                totalSeconds = totalSeconds +
                        trainingSportMeta.getSeconds() +
                        (trainingSportMeta.getTakeRest() * 1000) +
                        9000;

                // Calories count only the active duration, not the rest or the fixed 9000 added to
                // the time total.
                int cal = cumulativeKcal(
                        trainingSportMeta.getIntensity(),
                        trainingSportMeta.getSeconds(),
                        sex,
                        bmi
                );

                totalCals += cal;
            }
            // Converts milliseconds to minutes at scale 0 with DoubleUtil.div; for example, two
            // entries of 60000 with a rest of 30 each give 2 × 99000 = 198000, which is 3.3
            // minutes before that rounding.
            totalMinutes = DoubleUtil.div((double) totalSeconds, 60000d, 0).intValue();
        }
        map.put("totalMinutes", totalMinutes + "");
        map.put("totalCals", totalCals + "");

        return map;
    }

    @Override
    public void getTrainingList(String userid, String type, ValidationHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userid", userid);
        params.put("type", type);
        ApiHttpClient.get(URLs.V4_5_GET_TRAINING_LIST, params, handler);
    }

    @Override
    public void finishTraining(int day, int second, int kcal, String sportid, String taskcode, ValidationHttpResponseHandler handler) {

        // Sends the finished day's totals as query parameters, with finishtime stamped when the
        // request is built; the user id comes from applicationEx.getServerId() rather than from
        // the current user model.
        RequestParams params = new RequestParams();
        params.put("day", day);
        params.put("second", second);
        params.put("kcal", kcal);
        params.put("userid", applicationEx.getServerId());
        params.put("sportid", sportid);
        params.put("taskcode", taskcode);
        params.put("finishtime", DateUtils.getCurrentTime());
        ApiHttpClient.get(URLs.V4_5_FINISHTRAINING, params, handler);
    }

    @Override
    public void finishTask(int processNum, int kcal, int day, int second, String actionName, String exerciseNo,String taskCode, ValidationHttpResponseHandler handler) {
        // Wraps the fields as {"data": {...}} with camelCase keys, unlike finishTraining's
        // lower-case query keys, and posts the body with applicationEx passed as the first
        // argument.
        JSONObject paramObject = new JSONObject();
        JSONObject jsonRequest = new JSONObject();
        try {
            paramObject.put("day", day);
            paramObject.put("second", second);
            paramObject.put("kcal", kcal);
            paramObject.put("userId", applicationEx.getServerId());
            paramObject.put("processNum", processNum);
            paramObject.put("actionName", actionName);
            paramObject.put("exerciseNo", exerciseNo);
            paramObject.put("taskCode", taskCode);
            paramObject.put("finishTime", DateUtils.getCurrentTime());
            jsonRequest.put("data", paramObject);
        } catch (Exception e) {

        }
        ApiHttpClient.post(applicationEx, URLs.V4_5_FINISHTASK, jsonRequest, handler);
    }
    @Override
    public void getExerciseApparatus(String sportId, int day, ValidationHttpResponseHandler handler) {
        JSONObject paramObject = new JSONObject();
        JSONObject jsonRequest = new JSONObject();
        try {
            paramObject.put("day", day);
            paramObject.put("sportid", sportId);
            // Name, id and code are read through the static ApplicationEx.getInstance() rather
            // than the applicationEx field.
            paramObject.put("name", ApplicationEx.getInstance().getCurrentUser().getNickName());
            paramObject.put("userid", ApplicationEx.getInstance().getCurrentUser().getServerId());
            paramObject.put("codeid", ApplicationEx.getInstance().getCurrentUser().getServerCode());
            jsonRequest.put("data", paramObject);
        } catch (Exception e) {

        }
        ApiHttpClient.post(applicationEx, URLs.V5_3_1_GET_SPORT_DEVICE_LIST, jsonRequest, handler);
    }
}
