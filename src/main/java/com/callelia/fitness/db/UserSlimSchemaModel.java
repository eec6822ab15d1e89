/*
 * An ORMLite entity for the userSlimSchema table that holds a user's weights, height, gender and
 * plan dates, plus the rules that turn them into stage decisions. Standard weights come from
 * height squared times a body-mass value divided by 10000: 20 for low, 22.6 for high, their mean
 * for mid, and 30 for overweight. upgradeStageCode compares currentWeight with those weights to
 * pick the next stage code. upgradeStageEndTime, getStageRemainingDays and getStageRemainingWeight
 * reuse the same per-gender thresholds to size a stage. Gender is matched only against the exact
 * strings 男 and 女.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Date;
import java.util.Locale;

/**
 * <p>
 * Description:用户-方案表
 * <p>
 */
@DatabaseTable(tableName = "userSlimSchema")
public class UserSlimSchemaModel implements Serializable {

	private static final long serialVersionUID = 5662126379060484486L;

	public static final String FIELD_USERID = "userId";
	public static final String FIELD_INITWEIGHT = "initWeight";
	public static final String FIELD_CURRENTWEIGHT = "currentWeight";
	public static final String FIELD_TARGETWEIGHT = "targetWeight";
	public static final String FIELD_FIRSTSTARTWEIGHT = "firstStartWeight";
	public static final String FIELD_SECONDSTARTWEIGHT = "secondStartWeight";
	public static final String FIELD_THIRDSTARTWEIGHT = "thirdStartWeight";
	public static final String FIELD_ESTIMATEDAYS = "estimateDays";
	public static final String FIELD_GENDER = "gender";
	public static final String FIELD_HEIGHT = "height";
	public static final String FIELD_STARTDATE = "startDate";
	public static final String FIELD_ENDDATE = "endDate";
	public static final String FIELD_SCHEMADATE = "schemaDate";
	public static final String FIELD_USSID = "ussId";
	public static final String FIELD_ISSUBMIT = "isSubmit";

	@DatabaseField(generatedId = true)
	private long id = -1;

	@DatabaseField(columnName = FIELD_USERID)
	private String userId;


	/**
	 * 初始化体重
	 */
	@DatabaseField(columnName = FIELD_INITWEIGHT)
	private double initWeight;

	/**
	 * 当前体重
	 */
	@DatabaseField(columnName = FIELD_CURRENTWEIGHT)
	private double currentWeight;

	/**
	 * 目标体重
	 */
	@DatabaseField(columnName = FIELD_TARGETWEIGHT)
	private double targetWeight;

	/**
	 * 经期前体重
	 */
	@DatabaseField(columnName = FIELD_FIRSTSTARTWEIGHT)
	private double firstStartWeight;

	/**
	 * 经期后体重
	 */
	@DatabaseField(columnName = FIELD_SECONDSTARTWEIGHT)
	private double secondStartWeight;

	/**
	 * 第3次体重
	 */
	@DatabaseField(columnName = FIELD_THIRDSTARTWEIGHT)
	private double thirdStartWeight;

	/**
	 * 性别
	 */
	@DatabaseField(columnName = FIELD_GENDER)
	private String gender;

	/**
	 * 身高
	 */
	@DatabaseField(columnName = FIELD_HEIGHT)
	private int height;

	/**
	 * 开始日期
	 */
	@DatabaseField(columnName = FIELD_STARTDATE)
	private String startDate;

	/**
	 * 预计结束日期
	 */
	@DatabaseField(columnName = FIELD_ENDDATE)
	private String endDate;
	
	@DatabaseField(columnName = FIELD_SCHEMADATE)
	private long schemaDate;

	/**
	 * Same column name as UserSchemaStageModel.FIELD_USSID.
	 */
	@DatabaseField(columnName = FIELD_USSID)
	private String ussId;
	
	@DatabaseField(columnName = FIELD_ISSUBMIT)
	private long isSubmit;
	
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public double getInitWeight() {
		return initWeight;
	}

	public void setInitWeight(double initWeight) {
		this.initWeight = initWeight;
	}

	public double getCurrentWeight() {
		return currentWeight;
	}

	public void setCurrentWeight(double currentWeight) {
		this.currentWeight = currentWeight;
	}

	public double getTargetWeight() {
		return targetWeight;
	}

	public void setTargetWeight(double targetWeight) {
		this.targetWeight = targetWeight;
	}

	public double getFirstStartWeight() {
		return firstStartWeight;
	}

	public void setFirstStartWeight(double firstStartWeight) {
		this.firstStartWeight = firstStartWeight;
	}

	public double getSecondStartWeight() {
		return secondStartWeight;
	}

	public void setSecondStartWeight(double secondStartWeight) {
		this.secondStartWeight = secondStartWeight;
	}

	public double getThirdStartWeight() {
		return thirdStartWeight;
	}

	public void setThirdStartWeight(double thirdStartWeight) {
		this.thirdStartWeight = thirdStartWeight;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public int getHeight() {
		return height;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public String getStartDate() {
		return startDate;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}
	
	public long getSchemaDate() {
		return schemaDate;
	}

	public void setSchemaDate(long schemaDate) {
		this.schemaDate = schemaDate;
	}

	public long getIsSubmit() {
		return isSubmit;
	}

	public void setIsSubmit(long isSubmit) {
		this.isSubmit = isSubmit;
	}

	public String getUssId() {
		return ussId;
	}

	public void setUssId(String ussId) {
		this.ussId = ussId;
	}

	// 获取高标准体重
   	public double getHighStandardWeight() {
   		// height is an int, so height*height is an int before the double multiply; height 160
   		// gives 25600 * 22.6 / 10000 = 57.856 before rounding to one place.
   		double highWeight=22.6;
   		return DoubleUtil.round(height*height*highWeight/10000,1);
   	}

   	// 获取中标准体重
   	public double getMidStandardWeight() {
   		// Mean of the already rounded high and low weights.
   		return DoubleUtil.round((getHighStandardWeight()+getLowStandardWeight())/2,1);
   	}

   	// 获取低标准体重
   	public double getLowStandardWeight() {
   		// Same formula with 20: height 160 gives 25600 * 20 / 10000 = 51.2.
   		double lowWeight=20;
   		return DoubleUtil.round(height*height*lowWeight/10000,1);
   	}

   	// 获取超重体重
   	public double getOverWeight() {
   		double overWeight = 0;
   		// The ".#" pattern keeps at most one fraction digit, and Locale.US fixes '.' as the
   		// separator so Double.parseDouble can read the text back under any default locale; height
   		// 160 gives 76.8, and non-positive height formats 0.
   		DecimalFormat df = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
   		if(height>0){
   			overWeight = height*height*30.0/10000;
   		}
   		return Double.parseDouble(df.format(overWeight));
   	}

   	// 女生最低体重
   	public double getFemaleLowestWeight() {
   		// Only the exact gender 女 gets a value, 36 plus 0.452 per unit of height above 150, so
   		// height 160 gives 40.52 before rounding; any other gender returns 0.
   		if(!StringUtils.isEmpty(gender) && "女".equals(gender)){
   			return DoubleUtil.round(36+(height-150)*0.452,1);
   		}
   		return 0;
   	}

   	// 预估天数
   	public int[] getEstimateDays() {
   		int[] estimmateDays = new int[2];
   		// Index 0 is the lower estimate and index 1 the upper. The test uses currentWeight but the
   		// formula uses initWeight: initWeight 60, targetWeight 55 and currentWeight 58 give 7 +
   		// (60 - 1 - 55) * 7 = 35 and 35 * 0.8 = 28. Less than 1 above target gives 5 and 7.
   		if(currentWeight-this.targetWeight>=1){
   			estimmateDays[1] = DoubleUtil.round(7+(initWeight-1-targetWeight)*7, 0).intValue();
   			estimmateDays[0] = DoubleUtil.round(estimmateDays[1]*0.8,0).intValue();
   		}else{
   			estimmateDays[1]=7;
   			estimmateDays[0]=5;
   		}
   		return estimmateDays;
   	}

   	// 获取bmi
   	public double getBmi() {
   		double bmi = 0;
   		DecimalFormat df = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
   		// currentWeight 58 at height 160 gives 580000 / 25600 = 22.656, formatted as 22.7;
   		// non-positive height returns 0.
   		if(height>0){
   			bmi = currentWeight*10000/(height*height);
   		}
   		return Double.parseDouble(df.format(bmi));
   	}

   	public static double getBmi(double weight,double height) {
   		double bmi = 0;
   		DecimalFormat df = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
   		if(height>0){
   			bmi = weight*10000/(height*height);
   		}
   		return Double.parseDouble(df.format(bmi));
   	}
   	
   	/**
   	 * Bands are below 20, 20 through 22.6, above 22.6 through 30, and everything else, so a NaN
   	 * input also gets the last label.
   	 */
   	public static String getBodyType(double bmi){
   		String bodyType=null;
   		if(bmi<20){
   			bodyType="苗条";
   		}else if(bmi>=20 && bmi<=22.6){
   			bodyType="标准";
   		}else if(bmi>22.6 && bmi<=30){
   			bodyType="超重";
   		}else{
   			bodyType="肥胖";
   		}
   		return bodyType;
   	}

   	public String getBodyType(){
   		String bodyType=null;
   		// Same bands as the static getBodyType, with getBmi() recomputed for each comparison.
   		if(getBmi()<20){
   			bodyType="苗条";
   		}else if(getBmi()>=20 && getBmi()<=22.6){
   			bodyType="标准";
   		}else if(getBmi()>22.6 && getBmi()<=30){
   			bodyType="超重";
   		}else{
   			bodyType="肥胖";
   		}
   		return bodyType;
   	}

   	//升级阶段
   	public int upgradeStageCode(){
   		// Stays 1 only when no branch matches, for example 男 with height 0 and currentWeight 0.
   		int nextStage=1;
   		if("男".equals(gender)){
   			// For 男: 3 above high, 4 above mid up to high, 5 above low up to mid, and 6 at or
   			// below low while low is under mid; at height 160, 60 kg gives 3.
   			if(this.currentWeight>getHighStandardWeight()){
   				nextStage=3;
   			}else if(this.currentWeight>getMidStandardWeight() && this.currentWeight<=getHighStandardWeight()){
   				nextStage=4;
   			}else if(this.currentWeight>getLowStandardWeight() && this.currentWeight<=getMidStandardWeight()){
   				nextStage=5;
   			}else if(this.currentWeight<getMidStandardWeight()){
   				nextStage=6;
   			}
   		}else{
   			// Any other gender, including null, shifts one band lower: 3 above mid, 4 above low, 5
   			// above getFemaleLowestWeight, and 6 at or below it, which is weight 0 or less unless
   			// the gender is 女.
   			if(this.currentWeight>getMidStandardWeight()){
   				nextStage=3;
   			}else if(this.currentWeight>getLowStandardWeight() && this.currentWeight<=getMidStandardWeight()){
   				nextStage=4;
   			}else if(this.currentWeight>getFemaleLowestWeight() && this.currentWeight<=getLowStandardWeight()){
   				nextStage=5;
   			}else if(this.currentWeight<=getFemaleLowestWeight()){
   				nextStage=6;
   			}
   		}
   		return nextStage;
   	}

   	//升级阶段结束时间
   	public long upgradeStageEndTime(int stageCode, long currStartTime, double currentWeight){
   		long endTime = 0;
   		int stageRemainingDays=0;
   		// Cases 3 to 5 use the currentWeight parameter, not the field: seven days per kilogram
   		// above the stage's end threshold, added to currStartTime, so a surplus of 2.1 gives 14.7
   		// before rounding and a weight below the threshold gives a negative count. Cases 1 and 2
   		// add 2 and 3 days to now, case 6 adds 365, and other codes return 0.
   		switch (stageCode) {
		case 1:
			stageRemainingDays=2;
			endTime = DateUtils.getSpecifiedTimeAfterDay(new Date(), stageRemainingDays);
			break;
		case 2:
			stageRemainingDays=3;
			endTime = DateUtils.getSpecifiedTimeAfterDay(new Date(), stageRemainingDays);
			break;
		case 3:
			if("男".equals(gender)){
				stageRemainingDays=DoubleUtil.round((currentWeight-getHighStandardWeight())*7,0).intValue();
			}else{
				stageRemainingDays=DoubleUtil.round((currentWeight-getMidStandardWeight())*7,0).intValue();
			}
			endTime = DateUtils.getSpecifiedTimeAfterDay(new Date(currStartTime), stageRemainingDays);
			break;
		case 4:
			if("男".equals(gender)){
				stageRemainingDays=DoubleUtil.round((currentWeight-getMidStandardWeight())*7,0).intValue();
			}else{
				stageRemainingDays=DoubleUtil.round((currentWeight-getLowStandardWeight())*7,0).intValue();
			}
			endTime = DateUtils.getSpecifiedTimeAfterDay(new Date(currStartTime), stageRemainingDays);
			break;
		case 5:
			if("男".equals(gender)){
				stageRemainingDays=DoubleUtil.round((currentWeight-getLowStandardWeight())*7,0).intValue();
			}else{
				stageRemainingDays=DoubleUtil.round((currentWeight-getFemaleLowestWeight())*7,0).intValue();
			}
			endTime = DateUtils.getSpecifiedTimeAfterDay(new Date(currStartTime), stageRemainingDays);
			break;
		case 6:
			stageRemainingDays=365;
			endTime = DateUtils.getSpecifiedTimeAfterDay(new Date(currStartTime), stageRemainingDays);
			break;
		default:
			break;
		}

   		return endTime;
   	}

   	//阶段剩余天数
   	public int getStageRemainingDays(int stageCode, long firstStartTime, long stageEndTime, int stageDayNo){
   		int stageRemainingDays=0;
		// Codes 1 and 2 subtract stageDayNo from 3 or 4, so day 1 of code 1 leaves 2. Codes 3 to 6
		// ignore stageDayNo and make the same DateUtils call in both gender branches. Other codes
		// give 0.
		switch (stageCode) {
		case 1:
			stageRemainingDays=3-stageDayNo;
			break;
		case 2:
			stageRemainingDays=4-stageDayNo;
			break;
		case 3:
			if("男".equals(gender)){
				stageRemainingDays=DateUtils.getDaysOfTwoAcrossYear(firstStartTime, stageEndTime);
			}else{
				stageRemainingDays=DateUtils.getDaysOfTwoAcrossYear(firstStartTime, stageEndTime);
			}
			break;
		case 4:
			if("男".equals(gender)){
				stageRemainingDays=DateUtils.getDaysOfTwoAcrossYear(firstStartTime, stageEndTime);
			}else{
				stageRemainingDays=DateUtils.getDaysOfTwoAcrossYear(firstStartTime, stageEndTime);
			}
			break;
		case 5:
			stageRemainingDays=DateUtils.getDaysOfTwoAcrossYear(firstStartTime, stageEndTime);
			break;
		case 6:
			stageRemainingDays=DateUtils.getDaysOfTwoAcrossYear(firstStartTime, stageEndTime);
			break;
		default:
			break;
		}

   		return stageRemainingDays;
   	}

   	//下一阶段剩余体重
   	public double getStageRemainingWeight(int stageCode){

   		// Unrounded kilograms between the currentWeight field and the threshold that ends the
   		// given stage, using the thresholds of upgradeStageEndTime; 男 at 60 kg, height 160 and
   		// code 3 gives about 2.1, and codes other than 3 to 5 give 0.
   		double weight=0;
   		if("男".equals(gender)){
		   		switch (stageCode) {
		   		case 3:
		   			weight=this.currentWeight - getHighStandardWeight();
		   			break;
		   		case 4:
		   			weight=this.currentWeight - getMidStandardWeight();
		   			break;
		   		case 5:
		   			weight=this.currentWeight - getLowStandardWeight();
		   			break;
		   		default:
		   			break;
		   		}
   		}else{
   			switch (stageCode) {
	   		case 3:
	   			weight=this.currentWeight - getMidStandardWeight();
	   			break;
	   		case 4:
	   			weight=this.currentWeight - getLowStandardWeight();
	   			break;
	   		case 5:
	   			weight=this.currentWeight - getFemaleLowestWeight();
	   			break;
	   		default:
	   			break;
	   		}
   		}
   		return weight;
   	}
}
