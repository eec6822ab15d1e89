/*
 * Builds one day's data-center view from a JSON response. parse reads the top-level object and
 * passes the "calendar" array to DataCenterListDto.parse. When the date string has at least ten
 * characters, it then runs the weight, photo, calorie, other-exercise, four meal and other-food
 * parsers in turn. Each parser writes into the same GetDataCenterDto, either replacing a single
 * model or appending to one of its lists, and returns what it stored. Missing keys fall back to
 * org.json defaults (0, NaN or empty string) rather than failing. The other-exercise parser
 * resolves sport names through a static IFindDao that parse stores first, so parse must have run
 * before it.
 */
package com.callelia.fitness.ui.find.datacenter.vo;

import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.PersonalSportModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserShowHistoryModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field starts as an empty model or an empty ArrayList, so a getter returns a usable
 * non-null value when the matching JSON part is absent or parsing stops early, unless a setter was
 * given null.
 */
public class GetDataCenterDto implements Serializable{

	private static final long serialVersionUID = 3381230810160258787L;
	
	/**
	 * Static, so it is shared by all instances, replaced by every parse call and left out of
	 * serialization; parseOtherExercise reads it instead of taking the DAO as a parameter.
	 */
	private static IFindDao ifindDao;
	
	/**
	 * 近期指标情况
	 */
	private List<DataCenterModel> dataCenterListDto = new ArrayList<DataCenterModel>();
	
	/**
	 * 本日体重记录
	 */
	private UserWeightHistoryModel userWeightHistoryModel = new UserWeightHistoryModel();
	
	/**
	 * 晒出记录Dto
	 */
	private UserShowHistoryModel userShowHistoryDto = new UserShowHistoryModel();
	
	/**
	 * 用户卡路里(瘦身卡路里，体育卡路里，运动卡路里)
	 */
	private UserAllCalsModel userAllCalsModel = new UserAllCalsModel();
	
	 /**
	  * List<UserExerciseHistoryModel> 其他运动记录 (PersonalSportModel 中取id变sportName)
	  */
	private List<UserExerciseHistoryModel> userOtherExerciseHistoryListDto = new ArrayList<UserExerciseHistoryModel>();
	
	/**
	 * 早餐记录
	 */
	private UserRecipeHistoryModel userBreakFastRecipeHistoryModel = new UserRecipeHistoryModel();
	
	/**
	 * 午餐记录
	 */
	private UserRecipeHistoryModel userLunchRecipeHistoryModel = new UserRecipeHistoryModel();
	
	/**
	 * 晚餐记录
	 */
	private UserRecipeHistoryModel userDinnerRecipeHistoryModel = new UserRecipeHistoryModel();
	
	/**
	 * 营养品记录
	 */
	private UserRecipeHistoryModel userNutritionRecipeHistoryModel = new UserRecipeHistoryModel();
	
	/**
	 * 其他摄入
	 */
	private List<UserRecipeHistoryModel> userOtherRecipeHistoryListDto = new ArrayList<UserRecipeHistoryModel>();
	
	/**
	 * 早餐其他摄入
	 */
	private List<UserRecipeHistoryModel> userBreakFastRecipeHistoryListDto = new ArrayList<UserRecipeHistoryModel>();
	
	/**
	 * 午餐其他摄入
	 */
	private List<UserRecipeHistoryModel> userLunchRecipeHistoryListDto = new ArrayList<UserRecipeHistoryModel>();
	
	/**
	 * 晚餐其他摄入
	 */
	private List<UserRecipeHistoryModel> userDinnerRecipeHistoryListDto = new ArrayList<UserRecipeHistoryModel>();
	
	/**
	 * 营养品其他摄入
	 */
	private List<UserRecipeHistoryModel> userNutritionRecipeHistoryListDto = new ArrayList<UserRecipeHistoryModel>();
	

	/**
	 * Holds whatever DataCenterListDto.parse returned for the "calendar" array; parse replaces
	 * this list wholesale rather than appending to it.
	 */
	public List<DataCenterModel> getDataCenterListDto() {
		return dataCenterListDto;
	}

	public void setDataCenterListDto(List<DataCenterModel> dataCenterListDto) {
		this.dataCenterListDto = dataCenterListDto;
	}

	public UserWeightHistoryModel getUserWeightHistoryModel() {
		return userWeightHistoryModel;
	}

	public void setUserWeightHistoryModel(
			UserWeightHistoryModel userWeightHistoryModel) {
		this.userWeightHistoryModel = userWeightHistoryModel;
	}

	public UserShowHistoryModel getUserShowHistoryDto() {
		return userShowHistoryDto;
	}

	public void setUserShowHistoryDto(UserShowHistoryModel userShowHistoryDto) {
		this.userShowHistoryDto = userShowHistoryDto;
	}

	public UserAllCalsModel getUserAllCalsModel() {
		return userAllCalsModel;
	}

	public void setUserAllCalsModel(UserAllCalsModel userAllCalsModel) {
		this.userAllCalsModel = userAllCalsModel;
	}

	/**
	 * Returns the live list, not a copy; parseOtherExercise appends to it through this getter, so
	 * any list passed to the setter must support add.
	 */
	public List<UserExerciseHistoryModel> getUserOtherExerciseHistoryListDto() {
		return userOtherExerciseHistoryListDto;
	}

	public void setUserOtherExerciseHistoryListDto(
			List<UserExerciseHistoryModel> userOtherExerciseHistoryListDto) {
		this.userOtherExerciseHistoryListDto = userOtherExerciseHistoryListDto;
	}

	public UserRecipeHistoryModel getUserBreakFastRecipeHistoryModel() {
		return userBreakFastRecipeHistoryModel;
	}

	public void setUserBreakFastRecipeHistoryModel(
			UserRecipeHistoryModel userBreakFastRecipeHistoryModel) {
		this.userBreakFastRecipeHistoryModel = userBreakFastRecipeHistoryModel;
	}

	public UserRecipeHistoryModel getUserLunchRecipeHistoryModel() {
		return userLunchRecipeHistoryModel;
	}

	public void setUserLunchRecipeHistoryModel(
			UserRecipeHistoryModel userLunchRecipeHistoryModel) {
		this.userLunchRecipeHistoryModel = userLunchRecipeHistoryModel;
	}

	public UserRecipeHistoryModel getUserDinnerRecipeHistoryModel() {
		return userDinnerRecipeHistoryModel;
	}

	public void setUserDinnerRecipeHistoryModel(
			UserRecipeHistoryModel userDinnerRecipeHistoryModel) {
		this.userDinnerRecipeHistoryModel = userDinnerRecipeHistoryModel;
	}

	public UserRecipeHistoryModel getUserNutritionRecipeHistoryModel() {
		return userNutritionRecipeHistoryModel;
	}

	public void setUserNutritionRecipeHistoryModel(
			UserRecipeHistoryModel userNutritionRecipeHistoryModel) {
		this.userNutritionRecipeHistoryModel = userNutritionRecipeHistoryModel;
	}

	/**
	 * Returns the live list that parseOtherRecipe appends to, so a list given to the setter must
	 * support add.
	 */
	public List<UserRecipeHistoryModel> getUserOtherRecipeHistoryListDto() {
		return userOtherRecipeHistoryListDto;
	}

	public void setUserOtherRecipeHistoryListDto(
			List<UserRecipeHistoryModel> userOtherRecipeHistoryListDto) {
		this.userOtherRecipeHistoryListDto = userOtherRecipeHistoryListDto;
	}

	/**
	 * The breakfast, lunch, dinner and supplement lists are each appended to by the matching meal
	 * parser through these getters, so calling a meal parser twice on one instance adds its side
	 * dishes twice.
	 */
	public List<UserRecipeHistoryModel> getUserBreakFastRecipeHistoryListDto() {
		return userBreakFastRecipeHistoryListDto;
	}

	public void setUserBreakFastRecipeHistoryListDto(
			List<UserRecipeHistoryModel> userBreakFastRecipeHistoryListDto) {
		this.userBreakFastRecipeHistoryListDto = userBreakFastRecipeHistoryListDto;
	}

	public List<UserRecipeHistoryModel> getUserLunchRecipeHistoryListDto() {
		return userLunchRecipeHistoryListDto;
	}

	public void setUserLunchRecipeHistoryListDto(
			List<UserRecipeHistoryModel> userLunchRecipeHistoryListDto) {
		this.userLunchRecipeHistoryListDto = userLunchRecipeHistoryListDto;
	}

	public List<UserRecipeHistoryModel> getUserDinnerRecipeHistoryListDto() {
		return userDinnerRecipeHistoryListDto;
	}

	public void setUserDinnerRecipeHistoryListDto(
			List<UserRecipeHistoryModel> userDinnerRecipeHistoryListDto) {
		this.userDinnerRecipeHistoryListDto = userDinnerRecipeHistoryListDto;
	}

	public List<UserRecipeHistoryModel> getUserNutritionRecipeHistoryListDto() {
		return userNutritionRecipeHistoryListDto;
	}

	public void setUserNutritionRecipeHistoryListDto(
			List<UserRecipeHistoryModel> userNutritionRecipeHistoryListDto) {
		this.userNutritionRecipeHistoryListDto = userNutritionRecipeHistoryListDto;
	}
	
	//工厂方法
	public static GetDataCenterDto parse(String json,String date,IFindDao findDao){
		
		// Assigned before any parsing because parseOtherExercise looks up sport names through this
		// static field.
		ifindDao = findDao;
		
		// Created up front and always returned; if the JSONObject constructor throws, the catch
		// below skips all parsing and every field keeps its empty default.
		GetDataCenterDto getDataCenterDto = new GetDataCenterDto();
		JSONObject mDataJsonObject = null;
		JSONArray mCalendarArray = null;
		JSONArray mOtherRecipeArray = null;
		JSONArray mOtherExerciseArray = null;
		try {
			mDataJsonObject = new JSONObject(json);
			if(mDataJsonObject!=null){
				// optJSONArray gives null for a missing or non-array key; the two list parsers
				// treat null as nothing to add, and the calendar value is handed on as it is.
				mCalendarArray = mDataJsonObject.optJSONArray("calendar");
				mOtherRecipeArray = mDataJsonObject.optJSONArray("otherEat");
				mOtherExerciseArray = mDataJsonObject.optJSONArray("otherSport");
				//第一段area的列表解析
				getDataCenterDto.setDataCenterListDto(DataCenterListDto.parse(mCalendarArray,date));
				
				// The day-level parsers run only for a non-empty date of ten or more characters; a
				// ten-character date string passes while an eight-character one does not, leaving
				// only the calendar list filled.
				if(!StringUtils.isEmpty(date)&&date.length()>=10){
					// Each parser below writes a different field and catches its own
					// JSONException, so their order does not change the result and a failure in
					// one does not stop the others.
					parseWeight(getDataCenterDto,mDataJsonObject,date);
				
					parsePhoto(getDataCenterDto,mDataJsonObject,date);
					
					parseUserAllCals(getDataCenterDto,mDataJsonObject,date);
					
					parseOtherExercise(getDataCenterDto,mOtherExerciseArray,date);
					
					parseBreakFastRecipeHistory(getDataCenterDto,mDataJsonObject,date);
					
					parseLunchRecipeHistory(getDataCenterDto,mDataJsonObject,date);
					
					parseDinnerRecipeHistory(getDataCenterDto,mDataJsonObject,date);
					
					parseNutritionRecipeHistory(getDataCenterDto,mDataJsonObject,date);
					
					parseOtherRecipe(getDataCenterDto,mOtherRecipeArray,date);
				
				}
				
			}
			
		} catch (JSONException e) {
			// Failures are printed and not rethrown, so the caller receives an object with
			// whatever was filled before the error.
			e.printStackTrace();
		}
		
		return getDataCenterDto;
	}

	/**
	 * Lets the parsers call has, optInt and optDouble without null checks; on the empty substitute
	 * these give false, 0 and NaN respectively.
	 */
	private static JSONObject orEmpty(JSONObject obj){
		return obj != null ? obj : new JSONObject();
	}

	/**
	 * 解析UserWeightHistoryModel
	 */
	public static UserWeightHistoryModel parseWeight(GetDataCenterDto getDataCenterDto,JSONObject mDataJsonObject,String date){
		
		// A fresh model replaces the default. Weight is NaN when "weight" is missing or not
		// numeric. weightTime comes from DateUtils.getCurrentLong() rather than from the JSON, and
		// weightDate is the date argument as given.
		UserWeightHistoryModel userWeightHistory = new UserWeightHistoryModel();
		
		userWeightHistory .setTaskCode(DateUtils.getDayTaskCode(date));
		userWeightHistory .setWeight(mDataJsonObject.optDouble("weight"));
		userWeightHistory .setWeightTime(DateUtils.getCurrentLong());
		userWeightHistory .setWeightDate(date);
		
		getDataCenterDto.setUserWeightHistoryModel(userWeightHistory);
		
		return getDataCenterDto.getUserWeightHistoryModel();
	}
	
	/**
	 * 解析userShowHistoryModel的照片
	 */
	public static UserShowHistoryModel parsePhoto(GetDataCenterDto getDataCenterDto,JSONObject mDataJsonObject,String date){
		
		UserShowHistoryModel photoModel;
		// Only the first element of "photourls" is read, and any later photos are ignored; when
		// the array is missing or empty, the default UserShowHistoryModel stays and is returned.
		JSONArray mPhotoArray = mDataJsonObject.optJSONArray("photourls");
		if (mPhotoArray != null && mPhotoArray.length() > 0) {
			try {
				// getJSONObject throws if the first element is not an object; the setter is
				// reached only after all fields are read, so the catch leaves the default model in
				// place.
				JSONObject mPhotoJsonObject = mPhotoArray.getJSONObject(0);
				photoModel = new UserShowHistoryModel();
				photoModel.setNoteText(mPhotoJsonObject.optString("content"));
				photoModel.setPhotoUrl(mPhotoJsonObject.optString("url"));
				photoModel.setTaskCode(DateUtils.getDayTaskCode(date));
				
				getDataCenterDto.setUserShowHistoryDto(photoModel);
				
			} catch (JSONException e) {
				e.printStackTrace();
			}
			
		}
		return getDataCenterDto.getUserShowHistoryDto();
	}
	
	/**
	 * 解析UserAllCalsModel卡路里
	 */
	public static UserAllCalsModel parseUserAllCals(GetDataCenterDto getDataCenterDto,JSONObject mDataJsonObject,String date){
		
		UserAllCalsModel userAllCalsModel = new UserAllCalsModel();
		// Each calorie figure is the "kcal" of its own nested object, and steps come from
		// stepCal's "step". For example, {"stepCal":{"kcal":85.5,"step":4200}} alone gives stepCal
		// 85.5 and steps 4200, with NaN for sportPercent, shapeCal, sportCal and trainingCals.
		userAllCalsModel.setSportPercent(mDataJsonObject.optDouble("percent"));
		JSONObject shapeObj = orEmpty(mDataJsonObject.optJSONObject("shapeCal"));
		JSONObject sportObj = orEmpty(mDataJsonObject.optJSONObject("sportCal"));
		JSONObject stepObj = orEmpty(mDataJsonObject.optJSONObject("stepCal"));
		JSONObject trainingObj = orEmpty(mDataJsonObject.optJSONObject("trainingCal"));
		
		// A missing calorie object among shapeCal, sportCal, stepCal and trainingCal is read as an
		// empty object.
		userAllCalsModel.setTaskCode(DateUtils.getDayTaskCode(date));
		userAllCalsModel.setShapeCal(shapeObj.optDouble("kcal"));
		userAllCalsModel.setSportCal(sportObj.optDouble("kcal"));
		userAllCalsModel.setStepCal(stepObj.optDouble("kcal"));
		userAllCalsModel.setSteps(stepObj.optInt("step"));
		userAllCalsModel.setTrainingCals(trainingObj.optDouble("kcal"));
		
		getDataCenterDto.setUserAllCalsModel(userAllCalsModel);
		
		return getDataCenterDto.getUserAllCalsModel();
		
	}
	
	/**
	 * 解析其他运动
	 */
	public static List<UserExerciseHistoryModel> parseOtherExercise(GetDataCenterDto getDataCenterDto,JSONArray mJsonArray,String date){
		
		
		// A null array leaves the list unchanged. Entries are appended after any existing content,
		// and each one gets exercise type 3 and isSubmit 1.
		if(mJsonArray!=null){
			try {
				for(int i=0;i<mJsonArray.length();i++){
					UserExerciseHistoryModel userExerciseHistoryModel = new UserExerciseHistoryModel();
					
					// getJSONObject throws on a non-object element; entries added before it remain
					// in the list and the rest of the array is skipped.
					JSONObject mDataJsonObject = mJsonArray.getJSONObject(i);
					
					userExerciseHistoryModel.setTaskCode(DateUtils.getDayTaskCode(date));
					userExerciseHistoryModel.setExerciseType(3);
					userExerciseHistoryModel.setIsSubmit(1);
					
					String code = mDataJsonObject.optString("id");
					
					// Relies on the static ifindDao that parse assigned. Both branches add the
					// entry and differ only in the name: a code with no matching personal sport
					// becomes the name itself. For example, {"id":"a1","kcal":120} with no match
					// yields name "a1" and 120 calories.
					PersonalSportModel personalSportModel = ifindDao.getPersonalSportByCode(code);
					
					if(personalSportModel!=null){
						userExerciseHistoryModel.setExerciseName(personalSportModel.getSportName());
						userExerciseHistoryModel.setExerciseCal(mDataJsonObject.optDouble("kcal"));
					
						getDataCenterDto.getUserOtherExerciseHistoryListDto().add(userExerciseHistoryModel);
					}else{
						userExerciseHistoryModel.setExerciseName(code);
						userExerciseHistoryModel.setExerciseCal(mDataJsonObject.optDouble("kcal"));
						getDataCenterDto.getUserOtherExerciseHistoryListDto().add(userExerciseHistoryModel);
					
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return getDataCenterDto.getUserOtherExerciseHistoryListDto();
	}
	
	/**
	 * 解析早餐记录及早餐其他记录
	 */
	public static UserRecipeHistoryModel parseBreakFastRecipeHistory(GetDataCenterDto getDataCenterDto,JSONObject mDataJsonObject,String date){
		
		// If "breakFast" is missing, the empty substitute has id 0 and no otherMeal, so both the
		// default model and the breakfast list stay unchanged.
		JSONObject breakFastObj = orEmpty(mDataJsonObject.optJSONObject("breakFast"));
		
		// An id of 0, whether absent or literally zero, keeps the default breakfast model; any
		// other id creates a new model with meal time 1 that replaces it. No task code is set on
		// these meal records.
		if(breakFastObj.optInt("id")!=0){
			UserRecipeHistoryModel userRecipeHistoryModel = new UserRecipeHistoryModel();
			userRecipeHistoryModel.setRecipeDay(breakFastObj.optInt("id"));
			userRecipeHistoryModel.setFoodCal(breakFastObj.optDouble("kcal"));
			userRecipeHistoryModel.setMealTimesStatus(breakFastObj.optInt("isEat"));
			userRecipeHistoryModel.setMealTimes(1);
			
			getDataCenterDto.setUserBreakFastRecipeHistoryModel(userRecipeHistoryModel);
		}
		
		
		// Side dishes are added even when id is 0; each copies the meal's id and isEat and takes
		// its own name and kcal. For example,
		// {"id":7,"kcal":350,"isEat":1,"otherMeal":[{"name":"rice","kcal":80}]} gives a main model
		// with day 7, 350 kcal and status 1. It also adds one list entry with day 7, status 1,
		// "rice", 80 kcal and no food weight.
		if(breakFastObj.has("otherMeal")){
			try {
				// getJSONArray throws when otherMeal is not an array, and getJSONObject throws
				// when an element is not an object; either one ends the loop, and entries already
				// added are kept.
				JSONArray foodArray = breakFastObj.getJSONArray("otherMeal");
				for(int f=0;f<foodArray.length();f++){
					JSONObject foodObject = foodArray.getJSONObject(f);
					UserRecipeHistoryModel userRecipeHistoryModel = new UserRecipeHistoryModel();
					userRecipeHistoryModel.setRecipeDay(breakFastObj.optInt("id"));
					userRecipeHistoryModel.setMealTimesStatus(breakFastObj.optInt("isEat"));
					userRecipeHistoryModel.setMealTimes(1);
					
					userRecipeHistoryModel.setFoodName(foodObject.optString("name"));
					userRecipeHistoryModel.setFoodCal(foodObject.optDouble("kcal"));
					//判断是否存在weightdesc
					if(foodObject.has("weightdesc")){
						// foodWeight is set only when the key exists; otherwise the model keeps
						// the value its constructor gave it.
						userRecipeHistoryModel.setFoodWeight(foodObject.optString("weightdesc"));
					}
					
					getDataCenterDto.getUserBreakFastRecipeHistoryListDto().add(userRecipeHistoryModel);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Returns the stored model, which is still the default one when id was 0.
		return getDataCenterDto.getUserBreakFastRecipeHistoryModel();
	}
	
	/**
	 * 解析午餐记录及午餐其他记录
	 */
	public static UserRecipeHistoryModel parseLunchRecipeHistory(GetDataCenterDto getDataCenterDto,JSONObject mDataJsonObject,String date){
		
		// Same layout as breakfast, with meal time 2. A missing "lunch" object is read as an empty
		// object.
		JSONObject lunchObj = orEmpty(mDataJsonObject.optJSONObject("lunch"));
		
		if(lunchObj.optInt("id")!=0){
			UserRecipeHistoryModel userRecipeHistoryModel = new UserRecipeHistoryModel();
			userRecipeHistoryModel.setRecipeDay(lunchObj.optInt("id"));
			userRecipeHistoryModel.setFoodCal(lunchObj.optDouble("kcal"));
			userRecipeHistoryModel.setMealTimesStatus(lunchObj.optInt("isEat"));
			userRecipeHistoryModel.setMealTimes(2);
			
			getDataCenterDto.setUserLunchRecipeHistoryModel(userRecipeHistoryModel);
		}
		
		
		// Lunch side dishes carry meal time 2 plus lunch's own id and isEat, and are appended to
		// the lunch list only.
		if(lunchObj.has("otherMeal")){
			try {
				JSONArray foodArray = lunchObj.getJSONArray("otherMeal");
				for(int f=0;f<foodArray.length();f++){
					JSONObject foodObject = foodArray.getJSONObject(f);
					UserRecipeHistoryModel userRecipeHistoryModel = new UserRecipeHistoryModel();
					userRecipeHistoryModel.setRecipeDay(lunchObj.optInt("id"));
					userRecipeHistoryModel.setMealTimesStatus(lunchObj.optInt("isEat"));
					userRecipeHistoryModel.setMealTimes(2);
					
					userRecipeHistoryModel.setFoodName(foodObject.optString("name"));
					userRecipeHistoryModel.setFoodCal(foodObject.optDouble("kcal"));
					//判断是否存在weightdesc
					if(foodObject.has("weightdesc")){
						userRecipeHistoryModel.setFoodWeight(foodObject.optString("weightdesc"));
					}
					
					getDataCenterDto.getUserLunchRecipeHistoryListDto().add(userRecipeHistoryModel);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Returns the default lunch model when id was 0.
		return getDataCenterDto.getUserLunchRecipeHistoryModel();
		
	}
	
	/**
	 * 解析晚餐记录及晚餐其他记录
	 */
	public static UserRecipeHistoryModel parseDinnerRecipeHistory(GetDataCenterDto getDataCenterDto,JSONObject mDataJsonObject,String date){
		
		// Same layout as breakfast, with meal time 3. A missing "dinner" object is read as an empty
		// object.
		JSONObject dinnerObj = orEmpty(mDataJsonObject.optJSONObject("dinner"));
		
		// An id of 0 keeps the default dinner model; a nonzero id replaces it with a meal-time-3
		// record.
		if(dinnerObj.optInt("id")!=0){
			UserRecipeHistoryModel userRecipeHistoryModel = new UserRecipeHistoryModel();
			userRecipeHistoryModel.setRecipeDay(dinnerObj.optInt("id"));
			userRecipeHistoryModel.setFoodCal(dinnerObj.optDouble("kcal"));
			userRecipeHistoryModel.setMealTimesStatus(dinnerObj.optInt("isEat"));
			userRecipeHistoryModel.setMealTimes(3);
			
			getDataCenterDto.setUserDinnerRecipeHistoryModel(userRecipeHistoryModel);
		}
		
		
		// Dinner side dishes go to the dinner list with meal time 3; a malformed otherMeal stops
		// the loop and keeps earlier entries.
		if(dinnerObj.has("otherMeal")){
			try {
				JSONArray foodArray = dinnerObj.getJSONArray("otherMeal");
				for(int f=0;f<foodArray.length();f++){
					JSONObject foodObject = foodArray.getJSONObject(f);
					UserRecipeHistoryModel userRecipeHistoryModel = new UserRecipeHistoryModel();
					userRecipeHistoryModel.setRecipeDay(dinnerObj.optInt("id"));
					userRecipeHistoryModel.setMealTimesStatus(dinnerObj.optInt("isEat"));
					userRecipeHistoryModel.setMealTimes(3);
					
					userRecipeHistoryModel.setFoodName(foodObject.optString("name"));
					userRecipeHistoryModel.setFoodCal(foodObject.optDouble("kcal"));
					//判断是否存在weightdesc
					if(foodObject.has("weightdesc")){
						userRecipeHistoryModel.setFoodWeight(foodObject.optString("weightdesc"));
					}
					
					getDataCenterDto.getUserDinnerRecipeHistoryListDto().add(userRecipeHistoryModel);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return getDataCenterDto.getUserDinnerRecipeHistoryModel();
		
	}
	
	/**
	 * 解析营养品记录及其他记录
	 */
	public static UserRecipeHistoryModel parseNutritionRecipeHistory(GetDataCenterDto getDataCenterDto,JSONObject mDataJsonObject,String date){
		
		// Supplements use the key "suppleMents" and meal time 4. Like the meals, a missing object
		// is read as an empty object.
		JSONObject nutritionObj = orEmpty(mDataJsonObject.optJSONObject("suppleMents"));
		
		// The id check and otherMeal handling match the three meals; only the key, meal time 4 and
		// the target fields differ.
		if(nutritionObj.optInt("id")!=0){
			UserRecipeHistoryModel userRecipeHistoryModel = new UserRecipeHistoryModel();
			userRecipeHistoryModel.setRecipeDay(nutritionObj.optInt("id"));
			userRecipeHistoryModel.setFoodCal(nutritionObj.optDouble("kcal"));
			userRecipeHistoryModel.setMealTimesStatus(nutritionObj.optInt("isEat"));
			userRecipeHistoryModel.setMealTimes(4);
			
			getDataCenterDto.setUserNutritionRecipeHistoryModel(userRecipeHistoryModel);
		}
		
		
		if(nutritionObj.has("otherMeal")){
			try {
				JSONArray foodArray = nutritionObj.getJSONArray("otherMeal");
				for(int f=0;f<foodArray.length();f++){
					JSONObject foodObject = foodArray.getJSONObject(f);
					UserRecipeHistoryModel userRecipeHistoryModel = new UserRecipeHistoryModel();
					userRecipeHistoryModel.setRecipeDay(nutritionObj.optInt("id"));
					userRecipeHistoryModel.setMealTimesStatus(nutritionObj.optInt("isEat"));
					userRecipeHistoryModel.setMealTimes(4);
					
					userRecipeHistoryModel.setFoodName(foodObject.optString("name"));
					userRecipeHistoryModel.setFoodCal(foodObject.optDouble("kcal"));
					//判断是否存在weightdesc
					if(foodObject.has("weightdesc")){
						userRecipeHistoryModel.setFoodWeight(foodObject.optString("weightdesc"));
					}
					
					getDataCenterDto.getUserNutritionRecipeHistoryListDto().add(userRecipeHistoryModel);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// Returns the default supplement model when id was 0.
		return getDataCenterDto.getUserNutritionRecipeHistoryModel();
		
	}
	
	/**
	 * 解析其他饮食
	 */
	public static List<UserRecipeHistoryModel> parseOtherRecipe(GetDataCenterDto getDataCenterDto,JSONArray mJsonArray,String date){
		
		
		// A null "otherEat" array adds nothing; entries are appended to the existing list.
		if(mJsonArray!=null){
			try {
				for(int i=0;i<mJsonArray.length();i++){
					UserRecipeHistoryModel userRecipeHistoryModel = new UserRecipeHistoryModel();
					
					// A non-object element throws here, ending the loop with earlier entries kept.
					JSONObject mDataJsonObject = mJsonArray.getJSONObject(i);
					
					userRecipeHistoryModel.setFoodName(mDataJsonObject.optString("name"));
					userRecipeHistoryModel.setTaskCode(DateUtils.getDayTaskCode(date));
					userRecipeHistoryModel.setFoodCal(mDataJsonObject.optDouble("kcal"));
					if(mDataJsonObject.has("weightdesc")){
						userRecipeHistoryModel.setFoodWeight(mDataJsonObject.optString("weightdesc"));
					}
					// Fixed values mark these as free-standing foods. Meal time 5 separates them
					// from the four meal groups, which use 1 to 4, and recipe day 0, status 0 and
					// isSubmit 0 are set regardless of the JSON. For example,
					// {"name":"apple","kcal":52} yields name "apple", 52 calories and no food
					// weight.
					userRecipeHistoryModel.setRecipeType(1);
					userRecipeHistoryModel.setMealTimes(5);
					userRecipeHistoryModel.setMealTimesStatus(0);
					userRecipeHistoryModel.setRecipeDay(0);
					userRecipeHistoryModel.setIsSubmit(0);
					getDataCenterDto.getUserOtherRecipeHistoryListDto().add(userRecipeHistoryModel);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return getDataCenterDto.getUserOtherRecipeHistoryListDto();
	}
	
}
