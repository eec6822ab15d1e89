/*
 * Maps one per-day task row of the userdaytaskmodel table through ORMLite, with every column name
 * exposed as a public FIELD_ constant. The row carries ids linking it to a user and stage, then
 * parallel groups of complete, reward and complete-time columns for weight, exercise, recipe and
 * photo tasks, plus flags, creation stamps, counts and free-text fields. All accessors are plain.
 * The one piece of logic, parseUserDayTaskResult, fills a subset of the fields from a server JSON
 * object onto an existing model rather than building a new one, so a caller typically loads or
 * creates the row first and then applies the JSON before saving.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import org.json.JSONObject;

@DatabaseTable(tableName = "userdaytaskmodel")
public class UserDayTaskModel implements Serializable {
	
	/**
	 * Serialization version; changing it breaks reading of previously serialized instances.
	 */
	private static final long serialVersionUID = -5709599174701304320L;
	
	/**
	 * Key column assigned by the database through ORMLite's generatedId.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	
	/**
	 * Column names live in these constants so queries and annotations share one string. Renaming a
	 * value changes the schema ORMLite expects, and existing tables would need the same change.
	 */
	public final static String FIELD_STAGESERVERID = "stageServerId";
	@DatabaseField(columnName = FIELD_STAGESERVERID)
	private String stageServerId;
    
	public final static String FIELD_TASKCODE = "taskCode";
	@DatabaseField(columnName = FIELD_TASKCODE)
	private int taskCode;
  
	public final static String FIELD_USERID = "userId";
	@DatabaseField(columnName = FIELD_USERID)
	private String userId;
	
	public final static String FIELD_STAGECODE = "stageCode";
	@DatabaseField(columnName = FIELD_STAGECODE)
	private int stageCode;
	
	/**
	 * Flags such as isMstage, isEffective and isSubmit are plain ints; this class attaches no
	 * meaning to particular values and does not restrict them.
	 */
	public final static String FIELD_ISMSTAGE = "isMstage";
	@DatabaseField(columnName = FIELD_ISMSTAGE)
    private int isMstage;
	
	/**
	 * Weight, exercise, recipe and photo each keep a Complete int, a Reward int and a long
	 * CompleteTime. All are independent setters, so nothing here keeps a complete flag and its
	 * time consistent, and an untouched group reads 0 throughout.
	 */
	public final static String FIELD_WEIGHTCOMPLETE = "weightComplete";
	@DatabaseField(columnName = FIELD_WEIGHTCOMPLETE)
	private int weightComplete;
	
	public final static String FIELD_WEIGHTREWARD = "weightReward";
	@DatabaseField(columnName = FIELD_WEIGHTREWARD)
	private int weightReward;
	
	public final static String FIELD_WEIGHTCOMPLETETIME = "weightCompleteTime";
	@DatabaseField(columnName = FIELD_WEIGHTCOMPLETETIME)
	private long weightCompleteTime;
	
	/**
	 * The constant name and the stored column name differ in spelling; queries must use the
	 * constant, whose value is exerciseDay.
	 */
	public final static String FIELD_EXECISEDAY = "exerciseDay";
	@DatabaseField(columnName = FIELD_EXECISEDAY)
	private int exerciseDay;
	
	public final static String FIELD_EXECISEPROCESSNO = "exerciseProcessNo";
	@DatabaseField(columnName = FIELD_EXECISEPROCESSNO)
	private int exerciseProcessNo;
	
	public final static String FIELD_EXERCISECOMPLETE = "exerciseComplete";
	@DatabaseField(columnName = FIELD_EXERCISECOMPLETE)
	private int exerciseComplete;
	
	public final static String FIELD_EXERCISEREWARD = "exerciseReward";
	@DatabaseField(columnName = FIELD_EXERCISEREWARD)
	private int exerciseReward;
	
	public final static String FIELD_EXERCISECOMPLETETIME = "exerciseCompleteTime";
	@DatabaseField(columnName = FIELD_EXERCISECOMPLETETIME)
	private long exerciseCompleteTime;
	
	public final static String FIELD_RECIPEDAY = "recipeDay";
	@DatabaseField(columnName = FIELD_RECIPEDAY)
	private int recipeDay;
	
	public final static String FIELD_RECIPETOMORROWDAY = "recipeTomorrowDay";
	@DatabaseField(columnName = FIELD_RECIPETOMORROWDAY)
	private int recipeTomorrowDay;
	
	public final static String FIELD_RECIPECOMPLETE = "recipeComplete";
	@DatabaseField(columnName = FIELD_RECIPECOMPLETE)
	private int recipeComplete;
	
	public final static String FIELD_RECIPEREWARD = "recipeReward";
	@DatabaseField(columnName = FIELD_RECIPEREWARD)
	private int recipeReward;
	
	public final static String FIELD_RECIPECOMPLETETIME = "recipeCompleteTime";
	@DatabaseField(columnName = FIELD_RECIPECOMPLETETIME)
	private long recipeCompleteTime;
	
	public final static String FIELD_SHOWPHOTOCOMPLETE = "showPhotoComplete";
	@DatabaseField(columnName = FIELD_SHOWPHOTOCOMPLETE)
	private int showPhotoComplete;
	
	public final static String FIELD_SHOWPHOTOREWARD = "showPhotoReward";
	@DatabaseField(columnName = FIELD_SHOWPHOTOREWARD)
	private int showPhotoReward;
	
	public final static String FIELD_SHOWPHOTOCOMPLETETIME = "showPhotoCompleteTime";
	@DatabaseField(columnName = FIELD_SHOWPHOTOCOMPLETETIME)
	private long showPhotoCompleteTime;
	
	public final static String FIELD_ISEFFECTIVE = "isEffective";
	@DatabaseField(columnName = FIELD_ISEFFECTIVE)
	private int isEffective;
	
	public final static String FIELD_ISSUBMIT = "isSubmit";
	@DatabaseField(columnName = FIELD_ISSUBMIT)
	private int isSubmit;
	
	/**
	 * createDate is text and createTime a long, each set on its own; this class never derives one
	 * from the other.
	 */
	public final static String FIELD_CREATEDATE = "createDate";
	@DatabaseField(columnName = FIELD_CREATEDATE)
	private String createDate;
	
	public final static String FIELD_CREATETIME = "createTime";
	@DatabaseField(columnName = FIELD_CREATETIME)
	private long createTime;
	
	/**
	 * These three counts are filled by parseUserDayTaskResult from JSON keys spelled the same as
	 * the columns.
	 */
	public final static String FIELD_RECIPES_COUNT = "recipescount";
	@DatabaseField(columnName = FIELD_RECIPES_COUNT)
	private int recipescount;
	
	public final static String FIELD_EXERCISE_COUNT = "exercisecount";
	@DatabaseField(columnName = FIELD_EXERCISE_COUNT)
	private int exercisecount;
	
	public final static String FIELD_PO_COUNT = "pocount";
	@DatabaseField(columnName = FIELD_PO_COUNT)
	private int pocount;
	
	/**
	 * Both label maps are stored as the raw JSON string value, with no parsing or structure
	 * imposed here.
	 */
	public final static String FIELD_LABEL_MAP = "labelMap";
	@DatabaseField(columnName = FIELD_LABEL_MAP)
	private String labelMap;
	
	public final static String FIELD_DIET_LABEL_MAP = "dietLabelMap";
	@DatabaseField(columnName = FIELD_DIET_LABEL_MAP)
	private String dietLabelMap;//菜谱标签
	
	public final static String FIELD_EXERCISEFINISHTIME = "exerciseFinishTime";
	@DatabaseField(columnName = FIELD_EXERCISEFINISHTIME)
	private String exerciseFinishTime;
	
	/**
	 * Filled from the JSON key content, not tips.
	 */
	public final static String FIELD_TIPS = "tips";
	@DatabaseField(columnName = FIELD_TIPS)
	private String tips;
	
	/**
	 * ORMLite builds objects through a no-argument constructor when it maps query results, so this
	 * constructor must remain.
	 */
	public UserDayTaskModel()
	{
		
	}


	public String getTips() {
		return tips;
	}


	public void setTips(String tips) {
		this.tips = tips;
	}


	public long getId() {
		return id;
	}


	public void setId(long id) {
		this.id = id;
	}


	public String getStageServerId() {
		return stageServerId;
	}


	public void setStageServerId(String stageServerId) {
		this.stageServerId = stageServerId;
	}


	public int getTaskCode() {
		return taskCode;
	}


	public void setTaskCode(int taskCode) {
		this.taskCode = taskCode;
	}


	public String getUserId() {
		return userId;
	}


	public void setUserId(String userId) {
		this.userId = userId;
	}


	public int getStageCode() {
		return stageCode;
	}


	public void setStageCode(int stageCode) {
		this.stageCode = stageCode;
	}


	public int getIsMstage() {
		return isMstage;
	}


	public void setIsMstage(int isMstage) {
		this.isMstage = isMstage;
	}


	public int getWeightComplete() {
		return weightComplete;
	}


	public void setWeightComplete(int weightComplete) {
		this.weightComplete = weightComplete;
	}


	public int getWeightReward() {
		return weightReward;
	}


	public void setWeightReward(int weightReward) {
		this.weightReward = weightReward;
	}


	public long getWeightCompleteTime() {
		return weightCompleteTime;
	}


	public void setWeightCompleteTime(long weightCompleteTime) {
		this.weightCompleteTime = weightCompleteTime;
	}


	public int getExerciseDay() {
		return exerciseDay;
	}


	public void setExerciseDay(int exerciseDay) {
		this.exerciseDay = exerciseDay;
	}


	public int getExerciseProcessNo() {
		return exerciseProcessNo;
	}


	public void setExerciseProcessNo(int exerciseProcessNo) {
		this.exerciseProcessNo = exerciseProcessNo;
	}


	public int getExerciseComplete() {
		return exerciseComplete;
	}


	public void setExerciseComplete(int exerciseComplete) {
		this.exerciseComplete = exerciseComplete;
	}


	public int getExerciseReward() {
		return exerciseReward;
	}


	public void setExerciseReward(int exerciseReward) {
		this.exerciseReward = exerciseReward;
	}


	public long getExerciseCompleteTime() {
		return exerciseCompleteTime;
	}


	public void setExerciseCompleteTime(long exerciseCompleteTime) {
		this.exerciseCompleteTime = exerciseCompleteTime;
	}


	public int getRecipeDay() {
		return recipeDay;
	}


	public void setRecipeDay(int recipeDay) {
		this.recipeDay = recipeDay;
	}


	public int getRecipeTomorrowDay() {
		return recipeTomorrowDay;
	}


	public void setRecipeTomorrowDay(int recipeTomorrowDay) {
		this.recipeTomorrowDay = recipeTomorrowDay;
	}


	public int getRecipeComplete() {
		return recipeComplete;
	}


	public void setRecipeComplete(int recipeComplete) {
		this.recipeComplete = recipeComplete;
	}


	public int getRecipeReward() {
		return recipeReward;
	}


	public void setRecipeReward(int recipeReward) {
		this.recipeReward = recipeReward;
	}


	public long getRecipeCompleteTime() {
		return recipeCompleteTime;
	}


	public void setRecipeCompleteTime(long recipeCompleteTime) {
		this.recipeCompleteTime = recipeCompleteTime;
	}


	public int getShowPhotoComplete() {
		return showPhotoComplete;
	}


	public void setShowPhotoComplete(int showPhotoComplete) {
		this.showPhotoComplete = showPhotoComplete;
	}


	public int getShowPhotoReward() {
		return showPhotoReward;
	}


	public void setShowPhotoReward(int showPhotoReward) {
		this.showPhotoReward = showPhotoReward;
	}


	public long getShowPhotoCompleteTime() {
		return showPhotoCompleteTime;
	}


	public void setShowPhotoCompleteTime(long showPhotoCompleteTime) {
		this.showPhotoCompleteTime = showPhotoCompleteTime;
	}


	public String getCreateDate() {
		return createDate;
	}


	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}


	public long getCreateTime() {
		return createTime;
	}


	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}


	public int getIsEffective() {
		return isEffective;
	}


	public void setIsEffective(int isEffective) {
		this.isEffective = isEffective;
	}


	public int getIsSubmit() {
		return isSubmit;
	}


	public void setIsSubmit(int isSubmit) {
		this.isSubmit = isSubmit;
	}


	public int getRecipescount() {
		return recipescount;
	}


	public void setRecipescount(int recipescount) {
		this.recipescount = recipescount;
	}


	public int getPocount() {
		return pocount;
	}


	public void setPocount(int pocount) {
		this.pocount = pocount;
	}


	public int getExercisecount() {
		return exercisecount;
	}


	public void setExercisecount(int exercisecount) {
		this.exercisecount = exercisecount;
	}


	public String getLabelMap() {
		return labelMap;
	}


	public void setLabelMap(String labelMap) {
		this.labelMap = labelMap;
	}
	
	
	public String getDietLabelMap() {
		return dietLabelMap;
	}


	public void setDietLabelMap(String dietLabelMap) {
		this.dietLabelMap = dietLabelMap;
	}


	public String getExerciseFinishTime() {
		return exerciseFinishTime;
	}


	public void setExerciseFinishTime(String exerciseFinishTime) {
		this.exerciseFinishTime = exerciseFinishTime;
	}


	/**
	 * Copies seven values from a server JSON object onto the given model and returns that same
	 * instance. Only tips, the three counts, both label maps and exerciseFinishTime are touched;
	 * id and every other column keep their current values. The opt methods yield defaults instead
	 * of throwing on missing keys. For example, given {"recipescount":3}, recipescount becomes 3
	 * and pocount and exercisecount become 0. A null model or null json throws
	 * NullPointerException.
	 */
	public static UserDayTaskModel parseUserDayTaskResult(UserDayTaskModel dayTaskModel, JSONObject json)
	{
		dayTaskModel.setTips(json.optString("content"));
		dayTaskModel.setRecipescount(json.optInt("recipescount"));
		dayTaskModel.setPocount(json.optInt("pocount"));
		dayTaskModel.setExercisecount(json.optInt("exercisecount"));
		dayTaskModel.setLabelMap(json.optString("labelMap"));
		// The JSON key recipesLabelMap feeds the dietLabelMap column; a rename on either side must
		// be matched here.
		dayTaskModel.setDietLabelMap(json.optString("recipesLabelMap"));
		dayTaskModel.setExerciseFinishTime(json.optString("exerciseFinishTime"));
		
		// Returning the argument lets callers chain, but the passed model is already changed
		// either way.
		return dayTaskModel;
	}
}
