/*
 * Applies a sync response from the server to the signed-in user and to the local per-user
 * database. The static parse method reads the response JSON in a fixed order. It handles the
 * token, the user profile, level and experience, partner, devices and account bindings, and then
 * the current slimming schema with its stage, day task, meals, photo, training list, diet list and
 * steps. The profile step also names the database after the server user id and fetches the two
 * DAOs that the schema part writes through. The user is written back through the DB service at the
 * end whatever happened, and the same Result object is returned.
 */
package com.callelia.fitness.json.sync;

import android.text.TextUtils;

import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.MedalNewModel;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserShowHistoryModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.find.pedometer.CaloriesNotifier;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps a Result through its getter and setter; the static parse method works only on its
 * arguments and never reads or sets this field.
 */
public class SyncData {

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * 数据同步
     */

    public static Result parse(Result result,String account, ApplicationEx ctx,AppConfig appConfig){

        // The user is taken before the try so it can still be saved after it. Fields set before a
        // JSONException stay set and are persisted by updateUser at the end, while every step
        // after the throw is skipped.
        UserModel user = ctx.getCurrentUser();

        try {

            // Both DAOs stay null unless the response carries fitUserDataDto, because they are
            // only assigned in that branch after the database switch. The schema, day task,
            // training, diet, totalcal and step saves further down all call through them.
            ISlimDao mSlimDao = null;
            IFindDao mFindDao = null;

			/* 获取API Result OK */
            if (result.OK() || result.getRet() == 2) {
                // This point is reached only when OK() holds or ret is 2. A null or empty data
                // string skips all parsing, leaving only the final user update.
                if (!TextUtils.isEmpty(result.getData())) {
                    // The JSONObject constructor throws JSONException on malformed text, which
                    // goes straight to the catch and skips every step below.
                    JSONObject object = new JSONObject(result.getData());

                    //保存Token
                    if(object.has("tokenid")){
                        // The stored token is replaced only when the response has a tokenid key;
                        // otherwise the old one is kept.
                        ctx.setToken(object.getString("tokenid"));
                    }

                    if(object.has("fitUserDataDto")){

                        // getJSONObject throws if the value is not an object. The opt getters
                        // below return defaults for missing keys instead: an empty string for
                        // optString, 0 for optInt and NaN for optDouble.
                        JSONObject fitUserObject = object.getJSONObject("fitUserDataDto");
                        // A missing userid gives an empty server id, which then becomes the
                        // database name ".db".
                        user.setServerId(fitUserObject.optString("userid"));

                        //根据用户不同刷新数据库
                        appConfig.setDataBaseName(user
                                .getServerId() + ".db");//创建数据库名称
                        // The database name is set before both refresh calls, and the DAOs are
                        // read from the user DAO helper only after them. For example, a server id
                        // of 1024 gives the name 1024.db.
                        ctx.refreshDBService();
                        ctx.refreshDaoHelper();
                        mSlimDao = ctx.getUserDaoHelper().getSlimDao();
                        mFindDao = ctx.getUserDaoHelper().getFindDao();

                        user.setServerCode(fitUserObject.optString("codeid"));
                        user.setNickName(fitUserObject.optString("nickname"));
                        // The email comes from the account argument passed in, not from the
                        // response.
                        user.setEmail(account);
                        // 省，市，区ID,需要修改
                        user.setGold(fitUserObject.optInt("coin"));
                        user.setCityId(fitUserObject.optString("cityname"));
                        user.setCity(fitUserObject.optString("cityname"));

						/* 头像URL */
                        user.setAvatar(fitUserObject.optString("pic"));
                        user.setAvatarUrl(fitUserObject.optString("pic"));

                        user.setBigpic(fitUserObject.optString("bigpic"));
                        user.setBigpicUrl(fitUserObject.optString("bigpic"));

                        user.setBirthday(DateUtils.defaultParse(fitUserObject
                                .optString("birthday")));
                        user.setGender(fitUserObject.optString("sex"));
                        user.setDeclaration(fitUserObject.optString("declaration"));
                        user.setHeight(fitUserObject.optInt("height"));
                        // A missing weight key gives NaN here. That value is also copied into the
                        // schema model's current weight further down.
                        user.setCurrentWeight(fitUserObject.optDouble("weight"));

						/* 会员信息勋章 */
                        if (fitUserObject.has("medals")) {
                            // Each medal name is looked up in the local DB. Names with no local
                            // medal are skipped, and found ones get the informed flag set and are
                            // updated. getJSONArray throws if "medals" is not an array.
                            JSONArray userMedaysArray = fitUserObject.getJSONArray("medals");
                            for (int index = 0; index < userMedaysArray.length(); index++) {
                                String medalName = userMedaysArray.getString(index);
                                MedalNewModel model = ctx.getDBService()
                                        .getMedalByName(medalName);
                                if (model != null) {
                                    model.setInformed(true);
                                    ctx.getDBService().updateMedal(model);
                                }
                            }
                        }

						/* 初始体重和目标体重 */
                        user.setPlanBeginWeight(fitUserObject.optDouble("beginweight"));
                        // The planned end weight is replaced again by the schema's targetWeight
                        // when getSlimsmaStage is present.
                        user.setPlanEndWeight(fitUserObject.optDouble("targetweight"));
                        user.setPlanBeginDate(DateUtils.defaultParse(fitUserObject.optString("begindate")));
                        user.setPlanEndDate(DateUtils.defaultParse(fitUserObject.optString("targetdate")));
                        // 手机号码
                        user.setMobile(fitUserObject.optString("mobilephone"));

                    }

                    if(object.has("fitResultDateDto")){
                        // Level, experience, coin and task medals are read here. The level and
                        // medals are updated in the database through the user DAO helper and the
                        // DB service. Experience and coin only go onto the user object.
                        JSONObject fitResultDto = object.getJSONObject("fitResultDateDto");

                        //可以获取用户身上所有的经验
                        String levelName = fitResultDto.optString("level");
                        // The level is found by its name. A missing level key gives an empty name,
                        // and when no level matches, no update is made.
                        LevelModel userHighLevel =
                                ctx.getUserDaoHelper()
                                        .getMyDao().getLevelByName(
                                        levelName
                                );
                        if (userHighLevel != null) {
                            // The matching level's index is passed to updateLevelByIndex in the
                            // user's own DAO helper.
                            ctx.getUserDaoHelper().getMyDao().updateLevelByIndex(userHighLevel.getIndex());
                        }

                        int exp = fitResultDto.optInt("exp");
                        user.setExperience(exp);
                        // This coin value replaces the one read from fitUserDataDto.
                        user.setGold(fitResultDto.optInt("coin"));

						/* 任务信息勋章 */
                        if (fitResultDto.has("medals")) {
                            // These medals get the same handling as the profile medals. A name
                            // that appears in both lists is looked up and updated twice.
                            JSONArray userMedaysArray = fitResultDto.getJSONArray("medals");
                            for (int index = 0; index < userMedaysArray.length(); index++) {
                                String medalName = userMedaysArray.getString(index);
                                MedalNewModel model = ctx.getDBService()
                                        .getMedalByName(medalName);
                                if (model != null) {
                                    model.setInformed(true);// 注:这个属性和服务端的无关
                                    ctx.getDBService().updateMedal(model);
                                }
                            }
                        }
                    }
                    // 保存用户伴侣关系
                    if (object.has("invitationDto")) {
                        JSONObject invitationObject = object
                                .getJSONObject("invitationDto");

                        // Only the invitation id is kept from the partner object; a missing key
                        // stores an empty string.
                        user.setPartnerInvitationid(invitationObject.optString("invitationId"));
                    }

                    //保存用户设备信息
                    if(object.has("userDeviceDtos")){
                        // Each array element becomes a new DeviceBindingModel that is saved
                        // through the DB service in array order. getJSONObject throws on an
                        // element that is not an object.
                        JSONArray mDeviceArray = object.getJSONArray("userDeviceDtos");
                        for(int i = 0; i < mDeviceArray.length(); i++){
                            JSONObject mDeviceObject = mDeviceArray.getJSONObject(i);

                            DeviceBindingModel mDeviceBindingModel = new DeviceBindingModel();
                            mDeviceBindingModel.setUserId(mDeviceObject.optString("userid"));
                            mDeviceBindingModel.setDeviceName(mDeviceObject.optString("deviceName"));
                            mDeviceBindingModel.setDeviceId(mDeviceObject.optString("deviceid"));
                            mDeviceBindingModel.setDeviceType(mDeviceObject.optInt("deviceType"));
                            // The app version is read from the key spelled "deviceVertion",
                            // exactly as written here.
                            mDeviceBindingModel.setAppVersion(mDeviceObject.optString("deviceVertion"));
                            ctx.getDBService().saveDeviceBindingModel(mDeviceBindingModel);
                        }
                    }

                    //第三方账户信息绑定状态
                    if(object.has("bindInfoDto")){
                        JSONArray array = object.getJSONArray("bindInfoDto");
                        // The bind array is stored as its JSON text through the static AppConfig
                        // setter, not parsed into fields.
                        AppConfig.setAccountBindStatus(ctx,array.toString());
                    }

                    // getString returns the JSON text of an object value, so this test only skips
                    // a value that is an empty string. Any other non-object value makes the
                    // following getJSONObject throw.
                    if (object.has("getSlimsmaStage")
                            && !(TextUtils.isEmpty(object
                            .getString("getSlimsmaStage")))) {
                        // This pattern is used by every date2long call in this branch that reads
                        // the schema and stage dates.
                        String dateFormat = "yyyy-MM-dd HH:mm:ss";
                        JSONObject slimsmaStageObj = object
                                .getJSONObject("getSlimsmaStage");

                        // 更新到本地数据库
                        UserSlimSchemaModel mSlimSchema = new UserSlimSchemaModel();
                        // The getString, getDouble and getInt calls in this block throw
                        // JSONException when a key is missing. That abandons the rest of the sync,
                        // though the user is still saved after the catch.
                        mSlimSchema.setUssId(slimsmaStageObj
                                .getString("schemaServerId"));
                        // Current weight, gender and height are copied from the user as updated
                        // above, so they follow the profile values when fitUserDataDto was
                        // present.
                        mSlimSchema.setCurrentWeight(user.getCurrentWeight());
                        mSlimSchema.setGender(user.getGender());
                        mSlimSchema.setHeight(user.getHeight());
                        mSlimSchema.setInitWeight(slimsmaStageObj
                                .getDouble("initWeight"));
                        mSlimSchema.setTargetWeight(slimsmaStageObj
                                .getDouble("targetWeight"));
                        // The user's planned end weight is set to the schema's target weight,
                        // replacing the targetweight read from the profile.
                        user.setPlanEndWeight(mSlimSchema.getTargetWeight());
                        mSlimSchema.setFirstStartWeight(slimsmaStageObj
                                .getDouble("firstStartWeight"));
                        mSlimSchema.setSecondStartWeight(slimsmaStageObj
                                .getDouble("secondStartWeight"));
                        mSlimSchema.setThirdStartWeight(slimsmaStageObj
                                .getDouble("thirdStartWeight"));
                        mSlimSchema.setStartDate(slimsmaStageObj
                                .getString("schemaCreateDate"));
                        // The schema date is schemaCreateDate parsed with dateFormat into a long.
                        mSlimSchema.setSchemaDate(DateUtils.date2long(
                                mSlimSchema.getStartDate(), dateFormat));
                        mSlimSchema.setUserId(user.getServerId());
                        // The submit flag is set to 1 here, and also on the stage, weight history
                        // and recipe history rows built below.
                        mSlimSchema.setIsSubmit(1L);

                        UserSchemaStageModel mSchemaStage = new UserSchemaStageModel();

                        mSchemaStage.setUssId(slimsmaStageObj
                                .getString("schemaServerId"));
                        mSchemaStage.setStageServerId(slimsmaStageObj
                                .getString("stageServerId"));
                        mSchemaStage.setStageCode(slimsmaStageObj
                                .getInt("stageCode"));
                        mSchemaStage.setCurrentStage(slimsmaStageObj
                                .getInt("currentStage"));

                        // The stage start date is taken from firstStageStartDate, which is parsed
                        // again for firstStageStartTime further down.
                        mSchemaStage.setStageStartDate(slimsmaStageObj
                                .getString("firstStageStartDate"));
                        mSchemaStage.setStageEndDate(slimsmaStageObj
                                .getString("endDate"));

                        long stageStartTime = DateUtils.date2long(
                                mSchemaStage.getStageStartDate(), dateFormat);
                        long stageEndTime = DateUtils.date2long(
                                mSchemaStage.getStageEndDate(), dateFormat);

                        mSchemaStage.setStageStartTime(stageStartTime);
                        mSchemaStage.setStageEndTime(stageEndTime);

                        mSchemaStage.setStageDayNo(slimsmaStageObj
                                .getInt("stageDayNo"));
                        mSchemaStage.setUserId(user.getServerId());
                        // Both menstrual dates are optional. When a key is absent, its date and
                        // time fields are left unset.
                        if(slimsmaStageObj.has("mensStartDate")){
                            mSchemaStage.setMensStartDate(slimsmaStageObj
                                    .getString("mensStartDate"));
                            mSchemaStage.setMensStartTime(DateUtils.date2long(mSchemaStage.getMensStartDate(), dateFormat));
                        }
                        if(slimsmaStageObj.has("mensEndDate")){
                            mSchemaStage.setMensEndDate(slimsmaStageObj
                                    .getString("mensEndDate"));
                            mSchemaStage.setMensEndTime(DateUtils.date2long(mSchemaStage.getMensEndDate(), dateFormat));
                        }
                        mSchemaStage.setFirstStageStartTime(DateUtils.date2long(slimsmaStageObj.getString("firstStageStartDate"), dateFormat));
                        mSchemaStage.setCreateTime( DateUtils.date2long(slimsmaStageObj.getString("stageCreateDate"), dateFormat));
                        mSchemaStage.setIsSubmit(1L);

                        // The schema and the stage are saved only after every required key in the
                        // stage object has been read. A missing key therefore saves neither of
                        // them.
                        mSlimDao.saveUserSlimSchema(mSlimSchema);

                        mSlimDao.saveCurrentSchemaStage(mSchemaStage);

                        // The day task is created outside the if so that the dayTaskIndexDto
                        // branch can test it even when no day task came in the response.
                        UserDayTaskModel userDayTask = new UserDayTaskModel();
                        if (object.has("getUserDayTaskDto")) {
                            JSONObject dayTaskObject = object
                                    .getJSONObject("getUserDayTaskDto");

                            userDayTask.setStageServerId(mSchemaStage.getStageServerId());
                            userDayTask.setUserId(user.getServerId());

                            userDayTask.setTaskCode(dayTaskObject
                                    .optInt("taskcode"));
                            userDayTask.setStageCode(dayTaskObject
                                    .optInt("stagecode"));
                            userDayTask.setIsMstage(dayTaskObject.optInt("ismstage"));
                            // An exercise day of 0, which is also what a missing key gives, is
                            // stored as 1. A value of 3, for example, is stored unchanged.
                            if(dayTaskObject.optInt("exerciseday")==0){
                                userDayTask.setExerciseDay(1); //练习是从第一天开始算起
                            }else{
                                userDayTask.setExerciseDay(dayTaskObject
                                        .optInt("exerciseday"));
                            }

                            // 饮食day,明天的饮食需要,会在今天提前查看
                            userDayTask.setRecipeDay(dayTaskObject
                                    .optInt("recipeday"));
                            userDayTask.setRecipeTomorrowDay(dayTaskObject.optInt("recipetomorrowday"));

                            double todayWeight = dayTaskObject
                                    .optDouble("todayweight");
                            // A positive weight sets weight-complete to 0 and writes a weight
                            // history row. A missing key gives NaN, and NaN > 0 is false, so that
                            // case, like 0 or a negative value, sets weight-complete to 1.
                            if (todayWeight > 0) {
                                userDayTask.setWeightComplete(0);

                                UserWeightHistoryModel userWeightHistory = new UserWeightHistoryModel();

                                userWeightHistory.setStageServerId(mSchemaStage.getStageServerId());
                                userWeightHistory.setUserId(user.getServerId());

                                userWeightHistory.setTaskCode(userDayTask
                                        .getTaskCode());
                                userWeightHistory.setStageCode(mSchemaStage
                                        .getStageCode());
                                userWeightHistory.setWeight(todayWeight);
                                // The weight time and the weight date both come from the same
                                // todayweightdate string, read with two different patterns.
                                userWeightHistory.setWeightTime(DateUtils.date2long(dayTaskObject.optString("todayweightdate"), "yyyy-MM-dd HH:mm:ss"));
                                userWeightHistory.setWeightDate(DateUtils.convertDate(dayTaskObject.optString("todayweightdate"), "yyyy-MM-dd"));
                                userWeightHistory.setIsSubmit(1);
                                mSlimDao.saveUserWeightHistory(userWeightHistory);

                            } else {
                                userDayTask.setWeightComplete(1);
                            }
                            userDayTask.setWeightReward(dayTaskObject
                                    .optInt("weightreward"));
                            // The weight complete time is set only when the key exists; otherwise
                            // it stays unset.
                            if (dayTaskObject.has("todayweightdate")) {
                                userDayTask.setWeightCompleteTime(DateUtils.date2long(dayTaskObject
                                        .optString("todayweightdate"), "yyyy-MM-dd HH:mm:ss"));
                            }

                            userDayTask.setExerciseProcessNo(dayTaskObject.optInt("exerciseprocessno"));
                            // isEffective becomes 1 when the process number is positive. The meal
                            // loop below can also set it to 1, and nothing in this method sets it
                            // back to 0.
                            if(userDayTask.getExerciseProcessNo()>0){
                                userDayTask.setIsEffective(1);
                            }
                            userDayTask.setExerciseComplete(
                                    dayTaskObject.optInt("exercisecomplete")
                            );
                            userDayTask.setExerciseReward(dayTaskObject
                                    .optInt("exercisereward"));
                            if (dayTaskObject.has("exercisecompletedate")) {
                                userDayTask.setExerciseCompleteTime(DateUtils
                                        .date2long(dayTaskObject.optString("exercisecompletedate"), "yyyy-MM-dd HH:mm:ss"));
                            }

                            // totalcal is read from the top-level object but only inside the day
                            // task branch. It is rounded by DoubleUtil.round to zero places and
                            // then truncated by intValue. The task code comes from the day task
                            // and is 0 if taskcode was missing.
                            if(object.has("totalcal")){
                                UserAllCalsModel userAllCalsModel = new UserAllCalsModel();
                                userAllCalsModel.setSportCal(DoubleUtil.round(object.optDouble("totalcal"),0).intValue());
                                userAllCalsModel.setTaskCode(userDayTask.getTaskCode());
                                mFindDao.saveUserAllCalsModel(userAllCalsModel);
                            }

                            userDayTask.setRecipeComplete(dayTaskObject
                                    .optInt("recipecomplete"));
                            userDayTask.setRecipeReward(dayTaskObject
                                    .optInt("recipereward"));

                            if(dayTaskObject.has("mealList")){
                                // All recipe history for this task code is deleted before the
                                // meals are inserted. A repeated sync therefore replaces that
                                // task's rows instead of adding to them.
                                mSlimDao.deleteAllUserRecipeHistoryModel(userDayTask.getTaskCode());
                                JSONArray mealArray = dayTaskObject.getJSONArray("mealList");
                                for(int i = 0; i < mealArray.length(); i++){
                                    JSONObject mealObject = mealArray.getJSONObject(i);
                                    // Each food item in a meal becomes one history row with status
                                    // 1. The row holds the item's name, kcal and weight text, and
                                    // it marks the day as effective.
                                    if(mealObject.has("food")){
                                        userDayTask.setIsEffective(1);
                                        JSONArray foodArray = mealObject.getJSONArray("food");
                                        for(int f = 0; f < foodArray.length(); f++){
                                            JSONObject foodObject = foodArray.getJSONObject(f);

                                            UserRecipeHistoryModel userRecipeHistory = new UserRecipeHistoryModel();

                                            userRecipeHistory.setStageServerId(mSchemaStage.getStageServerId());
                                            userRecipeHistory.setUserId(user.getServerId());
                                            userRecipeHistory.setTaskCode(userDayTask
                                                    .getTaskCode());
                                            userRecipeHistory.setStageCode(mSchemaStage
                                                    .getStageCode());
                                            // The meal's id is stored as the recipe day, the same
                                            // value the status-0 branch below uses to look up
                                            // daily recipes.
                                            userRecipeHistory.setRecipeDay(mealObject.optInt("id"));
                                            userRecipeHistory.setRecipeType(0);
                                            userRecipeHistory.setSourceType(foodObject.optString("type"));
                                            userRecipeHistory.setMealTimes(mealObject.optInt("mealTimes"));
                                            userRecipeHistory.setMealTimesStatus(1);

                                            userRecipeHistory.setFoodName(foodObject.optString("name"));
                                            userRecipeHistory.setFoodCal(foodObject.optDouble("kcal"));
                                            userRecipeHistory.setFoodWeight(foodObject.optString("weightdesc"));


                                            // The finish time and date come from the device clock
                                            // at sync time, not from the response.
                                            userRecipeHistory.setFinishTime(DateUtils.getCurrentLong());
                                            userRecipeHistory.setFinishDate(DateUtils.getCurrentDate());

                                            userRecipeHistory.setIsSubmit(1);
                                            mSlimDao.saveUserRecipeHistory(userRecipeHistory);
                                        }
                                    }
                                    // A missing status gives 0, so a meal with a nonzero id and no
                                    // status takes this branch too. A meal that has food and
                                    // status 0 produces both its food rows and this summary row,
                                    // while an id of 0 is skipped here.
                                    int mealTimesStatus = mealObject.optInt("status");
                                    if(mealTimesStatus==0&&mealObject.optInt("id")!=0){
                                        userDayTask.setIsEffective(1);
                                        UserRecipeHistoryModel userRecipeHistory = new UserRecipeHistoryModel();

                                        userRecipeHistory.setStageServerId(mSchemaStage.getStageServerId());
                                        userRecipeHistory.setUserId(user.getServerId());
                                        userRecipeHistory.setTaskCode(userDayTask
                                                .getTaskCode());
                                        userRecipeHistory.setStageCode(mSchemaStage
                                                .getStageCode());
                                        userRecipeHistory.setRecipeDay(mealObject.optInt("id"));
                                        userRecipeHistory.setRecipeType(0);

                                        userRecipeHistory.setMealTimes(mealObject.optInt("mealTimes"));
                                        userRecipeHistory.setMealTimesStatus(mealObject.optInt("status"));

                                        double foodCal = 0;
                                        // Calories are summed from the local daily recipes found
                                        // for this recipe day, passed as a string, and this meal
                                        // time. For example, entries of 150 and 220 give 370, and
                                        // no matches give 0.
                                        List<DailyRecipeModel> dailyRecipes = mSlimDao.getDailyRecipe(
                                                userRecipeHistory.getRecipeDay() + "",
                                                userRecipeHistory
                                                        .getMealTimes()
                                        );
                                        for (DailyRecipeModel rdm : dailyRecipes) {
                                            foodCal += rdm.getCalorie();
                                        }
                                        userRecipeHistory.setFoodCal(foodCal);

                                        userRecipeHistory.setFinishTime(DateUtils
                                                .getCurrentLong());
                                        userRecipeHistory.setFinishDate(DateUtils
                                                .getCurrentDate());

                                        userRecipeHistory.setIsSubmit(1);
                                        mSlimDao.saveUserRecipeHistory(userRecipeHistory);
                                    }
                                }
                            }
                            if (dayTaskObject.has("recipecompletedate")) {
                                userDayTask.setRecipeCompleteTime(DateUtils
                                        .date2long(dayTaskObject
                                                .optString("recipecompletedate"), "yyyy-MM-dd HH:mm:ss"));
                            }
                            userDayTask.setShowPhotoComplete(dayTaskObject
                                    .optInt("showphotocomplete"));
                            userDayTask.setShowPhotoReward(dayTaskObject
                                    .optInt("showreward"));
                            if (dayTaskObject.has("showphotocompletedate")) {
                                userDayTask
                                        .setShowPhotoCompleteTime(DateUtils
                                                .date2long(dayTaskObject
                                                        .optString("showphotocompletedate"), "yyyy-MM-dd HH:mm:ss"));
                            }

                            // createtime is parsed twice: once to a long time and once to a date
                            // string.
                            userDayTask.setCreateTime(DateUtils.date2long(dayTaskObject.optString("createtime"), "yyyy-MM-dd HH:mm:ss"));
                            userDayTask.setCreateDate(DateUtils.convertDate(dayTaskObject.optString("createtime"), "yyyy-MM-dd"));
                            // The day task is saved here and may be saved a second time after the
                            // index tips are added below.
                            mSlimDao.saveUserDayTask(userDayTask);


                            // A show history model is built for every day task, with its note
                            // text, but it is saved only when the showphotourl key is present.
                            UserShowHistoryModel userShowHistoryModel = new UserShowHistoryModel();

                            userShowHistoryModel.setNoteText(dayTaskObject.optString("notetext"));
                            if(dayTaskObject.has("showphotourl")){
                                // optJSONArray returns null when the value is not an array, and
                                // that case and an empty array both skip the photo url.
                                JSONArray mPhotoArray = dayTaskObject.optJSONArray("showphotourl");

                                if(mPhotoArray != null && mPhotoArray.length() > 0){
                                    // Only the first photo url is kept, and it is cast to String.
                                    String mPhotoJsonObject = (String)mPhotoArray.get(0);
                                    userShowHistoryModel.setPhotoUrl(mPhotoJsonObject);
                                }

                                // The task code here is read again from dayTaskObject rather than
                                // taken from userDayTask.
                                userShowHistoryModel.setTaskCode(dayTaskObject.optInt("taskcode"));
                                mSlimDao.saveUserShowHistoryModel(userShowHistoryModel);
                            }
                        }
                        // 保存任务索引提示信息
                        if (object.has("dayTaskIndexDto")) {
                            JSONObject dayTaskIndexObject = object.getJSONObject("dayTaskIndexDto");
                            // When getUserDayTaskDto was absent, userDayTask is a fresh model that
                            // was never passed to saveUserDayTask. This branch then depends only
                            // on that fresh object's id.
                            if (userDayTask.getId() > 0) { //每日任务已保存时才更新
                                userDayTask.setTips(dayTaskIndexObject.optString("content"));
                                userDayTask.setRecipescount(dayTaskIndexObject.optInt("recipescount"));
                                userDayTask.setPocount(dayTaskIndexObject.optInt("pocount"));
                                userDayTask.setExercisecount(dayTaskIndexObject.optInt("exercisecount"));
                                userDayTask.setLabelMap(dayTaskIndexObject.optString("labelMap"));
                                userDayTask.setExerciseFinishTime(dayTaskIndexObject.optString("exerciseFinishTime"));
                                mSlimDao.saveUserDayTask(userDayTask);
                            }
                            //本次训练总数
                            if(dayTaskIndexObject.has("trainingCountMap")){
                                String trainingCountMap = dayTaskIndexObject.optString("trainingCountMap");
                                // The count map is stored as its raw string under the
                                // trainingCountMap key in the user's app config.
                                ctx.getUserDaoHelper().setAppConfig("trainingCountMap",trainingCountMap);
                            }

                            JSONArray trainingListArray = null;
                            if(dayTaskIndexObject.has("trainingListDto")){
                                trainingListArray = dayTaskIndexObject.getJSONArray("trainingListDto");
                                for (int i = 0; i < trainingListArray.length(); i++) {
                                    JSONObject trainingSportInfoObject = trainingListArray.getJSONObject(i);
                                    TrainingSportInfoModel trainingSportInfo = TrainingSportInfoModel.parse(trainingSportInfoObject);
                                    // Every parsed sport info gets type "P" before it is saved,
                                    // and that type is copied onto the matching record.
                                    trainingSportInfo.setSportType("P");
                                    mSlimDao.saveTrainingSportInfo(trainingSportInfo);

                                    //保存训练运动记录数据
                                    TrainingSportRecordModel trainingSportRecord = new TrainingSportRecordModel();
                                    trainingSportRecord.setSportId(trainingSportInfo.getSportId());
                                    trainingSportRecord.setSportName(trainingSportInfo.getSportName());
                                    trainingSportRecord.setSportType(trainingSportInfo.getSportType());
                                    trainingSportRecord.setStageCode(trainingSportInfo.getStageCode());
                                    // Records are saved with task code 0, not with the day task's
                                    // code.
                                    trainingSportRecord.setTaskCode(0);
                                    int currentDay = trainingSportInfoObject.optInt("currentDay");
                                    // A current day of 0, including a missing key, is stored as
                                    // day 1.
                                    if(currentDay==0){
                                        currentDay = 1;
                                    }
                                    trainingSportRecord.setDay(currentDay);
                                    mSlimDao.saveTrainingSportRecord(trainingSportRecord);
                                }
                            }

                            JSONArray dietListArray = null;
                            if(dayTaskIndexObject.has("recipesListDto")){
                                dietListArray = dayTaskIndexObject.getJSONArray("recipesListDto");
                                for (int i = 0; i < dietListArray.length(); i++) {
                                    JSONObject dietSportInfoObject = dietListArray.getJSONObject(i);
                                    // Each diet entry is built by DietPlanModel.parse from its
                                    // object and saved as it is.
                                    DietPlanModel dietPlanModel = DietPlanModel.parse(dietSportInfoObject);
                                    mSlimDao.saveDietPlan(dietPlanModel);
                                }
                            }

                        }

                        // This block sits inside the getSlimsmaStage branch, so steps are ignored
                        // when the schema is absent. The row is saved under today's task code.
                        if(object.has("step")){
                            int step = object.optInt("step");
                            UserAllCalsModel userAllCalsModel = new UserAllCalsModel();
                            userAllCalsModel.setTaskCode(DateUtils.getTodayTaskCode());
                            // The weight is cast to int, which truncates it, so 65.8 becomes 65.
                            // The calories are rounded to one place, and then intValue drops the
                            // fraction.
                            int stepCal = DoubleUtil.round(CaloriesNotifier.getCalories(
                                            ctx.getCurrentUser().getGender(),
                                            step,
                                            (int) ctx.getCurrentUser().getCurrentWeight(),
                                            ctx.getCurrentUser().getHeight()
                                    ), 1).intValue();
                            userAllCalsModel.setStepCal(stepCal);
                            userAllCalsModel.setSteps(step);
                            mFindDao.saveUserAllCalsModel(userAllCalsModel);
                        }
                    }

                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught. Its stack trace is printed and control falls through
            // to the user save.
            e.printStackTrace();
        }

        // The user is saved whether or not the result was OK or any data was parsed, so fields set
        // before a failure are kept.
        ctx.getDBService().updateUser(user);

        // The same Result object that was passed in is returned, and nothing in this method
        // changes it.
        return result;
    }


}
