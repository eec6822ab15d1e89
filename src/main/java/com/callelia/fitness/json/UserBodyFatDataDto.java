/*
 * Plain body-composition record: profile values (sex, height, age, activity level, group) plus
 * measured weight, BMI, bone, fat, muscle, water, visceral fat and basal consumption, with the
 * record date held both as a string and as a long. Its static parse does not fill this type; it
 * reads the "data" object of a JSON response into a BlueToothWeightingModel through matching
 * setters, stamps the caller's user id and marks the record as updated. Any exception is
 * swallowed, leaving the model with whatever fields were set before it.
 */
package com.callelia.fitness.json;

import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.util.DateUtils;

import org.json.JSONObject;

public class UserBodyFatDataDto {
	//用户编号
	private String userId;
	
	//性别
	private String sex;
	
	//身高
	private float heigh;
	
	//年龄
	private int age;
	
	//运动量
	private int sportLevel;
	
	//用户组
	private int group;
	
	//体重
	private double rweight;
	
	//BMI(身体质量指数)
	private double rbmi = 0;
	
	//骨量
	private double rbone;
	
	//脂肪量
	private double rbodyfat;
	
	//肌肉量
	private double rmuscle;
	
	//水含量
	private double rbodywater;
	
	//内脏脂肪
	private double rvisceralfat;
	
	//基本消耗
	private int rbmr;
	
	//记录日期
	private long recordDate;
	
	//记录日期
	private String recordDateString;
	
	//是否更新
	private int isUpdate;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getSex() {
		return sex;
	}

	public void setSex(String sex) {
		this.sex = sex;
	}

	public float getHeigh() {
		return heigh;
	}

	public void setHeigh(float heigh) {
		this.heigh = heigh;
	}

	public int getAge() {
		return age;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public int getSportLevel() {
		return sportLevel;
	}

	public void setSportLevel(int sportLevel) {
		this.sportLevel = sportLevel;
	}

	public int getGroup() {
		return group;
	}

	public void setGroup(int group) {
		this.group = group;
	}

	public long getRecordDate() {
		return recordDate;
	}

	public void setRecordDate(long recordDate) {
		this.recordDate = recordDate;
	}

	public String getRecordDateString() {
		return recordDateString;
	}

	public void setRecordDateString(String recordDateString) {
		this.recordDateString = recordDateString;
	}

	public double getRweight() {
		return rweight;
	}

	public void setRweight(double rweight) {
		this.rweight = rweight;
	}

	public double getRbmi() {
		return rbmi;
	}

	public void setRbmi(double rbmi) {
		this.rbmi = rbmi;
	}

	public double getRbone() {
		return rbone;
	}

	public void setRbone(double rbone) {
		this.rbone = rbone;
	}

	public double getRbodyfat() {
		return rbodyfat;
	}

	public void setRbodyfat(double rbodyfat) {
		this.rbodyfat = rbodyfat;
	}

	public double getRmuscle() {
		return rmuscle;
	}

	public void setRmuscle(double rmuscle) {
		this.rmuscle = rmuscle;
	}

	public double getRbodywater() {
		return rbodywater;
	}

	public void setRbodywater(double rbodywater) {
		this.rbodywater = rbodywater;
	}

	public double getRvisceralfat() {
		return rvisceralfat;
	}

	public void setRvisceralfat(double rvisceralfat) {
		this.rvisceralfat = rvisceralfat;
	}

	public int getRbmr() {
		return rbmr;
	}

	public void setRbmr(int rbmr) {
		this.rbmr = rbmr;
	}

	public int getIsUpdate() {
		return isUpdate;
	}

	public void setIsUpdate(int isUpdate) {
		this.isUpdate = isUpdate;
	}
	

	
	/**
	 * Maps keys in "data" to model setters, several under different names: userGroup to group,
	 * waterContent to bodywater, skeletonContent to bone, muscleMass to muscle, visceralFatRate to
	 * visceralfat. Missing numeric keys take org.json defaults, where optInt gives 0 and optDouble
	 * gives NaN, so a record without "bmi" stores NaN, not 0.
	 */
	public static BlueToothWeightingModel parse(String json,String mUserId) {
		BlueToothWeightingModel mBlueToothWeightingModel = new BlueToothWeightingModel();
		try {
			// When "data" is absent this is null, so the first setter call throws and the catch
			// returns a model holding nothing from the response.
			JSONObject mDataJsonObject = new JSONObject(json).optJSONObject("data");
			mBlueToothWeightingModel.setAge(mDataJsonObject.optInt("age"));
			mBlueToothWeightingModel.setGroup(mDataJsonObject.optInt("userGroup"));
			// Height arrives as a double and is narrowed to float; an absent key gives NaN, which
			// stays NaN after the cast.
			mBlueToothWeightingModel.setHeigh((float)mDataJsonObject.optDouble("height"));
			// Set to 1 for every record read here, whatever the response holds.
			mBlueToothWeightingModel.setIsUpdate(1);
			mBlueToothWeightingModel.setRbmi(mDataJsonObject.optDouble("bmi"));
			mBlueToothWeightingModel.setRbmr(mDataJsonObject.optInt("bmr"));
			mBlueToothWeightingModel.setRbodyfat(mDataJsonObject.optDouble("bodyFat"));
			mBlueToothWeightingModel.setRbodywater(mDataJsonObject.optDouble("waterContent"));
			mBlueToothWeightingModel.setRbone(mDataJsonObject.optDouble("skeletonContent"));
			// The same "recordDate" string is kept as is and also converted by DateUtils.date2long
			// using the pattern yyyy-MM-dd.
			mBlueToothWeightingModel.setRecordDateString(mDataJsonObject.optString("recordDate"));
			mBlueToothWeightingModel.setRecordDate(DateUtils.date2long(mDataJsonObject.optString("recordDate"), "yyyy-MM-dd"));
			mBlueToothWeightingModel.setRmuscle(mDataJsonObject.optDouble("muscleMass"));
			mBlueToothWeightingModel.setRvisceralfat(mDataJsonObject.optDouble("visceralFatRate"));
			mBlueToothWeightingModel.setRweight(mDataJsonObject.optDouble("weight"));
			mBlueToothWeightingModel.setSex(mDataJsonObject.optString("sex"));
			mBlueToothWeightingModel.setSportLevel(mDataJsonObject.optInt("sportLevel"));
			// The user id comes from the argument, not the response, and is set last, so any
			// earlier exception leaves it unset.
			mBlueToothWeightingModel.setUserId(mUserId);
		} catch (Exception e) {
		}
		// Never null; after a failure it is a partly filled model.
		return mBlueToothWeightingModel;
	}
}
