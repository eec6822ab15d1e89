/*
 * Maps one row of the recipeenergy table through ORMLite. A row holds the energy that a recipe day
 * task gives to breakfast, lunch and dinner, plus the day total, each meal's share, the day
 * target, the protein, fat and carbohydrate energy, and three free-text notes. Each FIELD_
 * constant names a column and is reused in the annotations below, so queries built from these
 * constants always match the mapping. Every value except the id and the parent task is a String,
 * so callers must parse numbers themselves.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * 三餐摄入能量包装
 * @FileName: com.callelia.fitness.db.RecipeEnergyModel.java
 */
@DatabaseTable(tableName="recipeenergy")
public class RecipeEnergyModel implements Serializable{

	/**
	 * Java deserialization checks this value, so changing it makes instances serialized under the
	 * old value unreadable.
	 */
	private static final long serialVersionUID = 3623075562648625635L;

	/**
	 * 所属食谱日任务
	 */
	public static final String FIELD_RECIPEDAYTASK = "recipeDayTask";
	
	/**
	 * 份序号
	 */
	public static final String FIELD_CLASSDAY = "classDay";
	
	/**
	 * 早餐摄入能量
	 */
	public static final String FIELD_BENNERGY = "benergy";
	
	/**
	 * 中餐摄入能量
	 */
	public static final String FIELD_LENERGY = "lenergy";
	
	/**
	 * 晚餐摄入能量
	 */
	public static final String FIELD_DENERGY = "denergy";
	
	/**
	 * 一天摄入能量
	 */
	public static final String FIELD_DAYENERGY = "dayEnergy";
	
	/**
	 * 早餐能量占比
	 */
	public static final String FIELD_PERBENERGY = "perBenergy";
	
	/**
	 * 中餐能量占比
	 */
	public static final String FIELD_PERLENERGY = "perLenergy";
	
	/**
	 * 晚餐能量占比
	 */
	public static final String FIELD_PERDENERGY = "perDenergy";
	
	/**
	 * 目标摄入能量
	 */
	public static final String FIELD_TARGETDAYENERGY = "targetDayEnergy";

	/**
	 * 能量摄入-营养素能量
	 */
	public static final String FIELD_PROTEINENERGY = "proteinEnergy";
    /**
     * The values of these constants are the column names in the table. Changing one renames the
     * column in the mapping, and a table already created under the old name would no longer have
     * it.
     */
    public static final String FIELD_FATENERGY = "fatEnergy";
	public static final String FIELD_CARBOHYDRATEENERGY = "carbohydrateEnergy";
	
	/**
	 * 一天摄入营养素更多说明
	 */
	public static final String FIELD_NUTRIENTDESC = "nutrientDesc";
    public static final String FIELD_DAYENERGYDESC = "dayEnergyDesc";
	public static final String FIELD_NUTRIENTENERGYDESC = "nutrientEnergyDesc";
	

	/**
	 * ORMLite lets the database assign this key on insert and writes it back into the object, so
	 * -1 marks an instance that was built in code and has not been stored yet.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;

	/**
	 * Only the parent task's id is written to this column. foreignAutoRefresh makes ORMLite load
	 * the whole RecipeDayTaskModel each time this row is read, which costs one more query per row.
	 * Because this class is Serializable, a task set here must be Serializable too, or serializing
	 * this object throws NotSerializableException.
	 */
	@DatabaseField(columnName = FIELD_RECIPEDAYTASK, foreign = true,foreignAutoRefresh=true)
	private RecipeDayTaskModel recipeDayTask;
	
	@DatabaseField(columnName = FIELD_CLASSDAY, index = true)
	private String classDay;	
	
	/**
	 * The meal energies are indexed text, so a comparison or ORDER BY on this column compares
	 * strings: "900" sorts after "1200". Parse the value before doing arithmetic, and expect null
	 * on a row that never set it.
	 */
	@DatabaseField(columnName = FIELD_BENNERGY, index = true)
	private String benergy;		
	
	@DatabaseField(columnName = FIELD_LENERGY, index = true)
	private String lenergy;	
	
	@DatabaseField(columnName = FIELD_DENERGY, index = true)
	private String denergy;	
	
	/**
	 * The day total is stored as its own column and is not computed from the three meals. Nothing
	 * here keeps it equal to benergy + lenergy + denergy, so code that changes one meal must also
	 * rewrite this value.
	 */
	@DatabaseField(columnName = FIELD_DAYENERGY, index = true)
	private String dayEnergy;	
	
	/**
	 * The three shares are stored as given. Nothing ties them to the meal energies or makes them
	 * add up to any total.
	 */
	@DatabaseField(columnName = FIELD_PERBENERGY, index = true)
	private String perBenergy;	
	
	@DatabaseField(columnName = FIELD_PERLENERGY, index = true)
	private String perLenergy;	
	
	@DatabaseField(columnName = FIELD_PERDENERGY, index = true)
	private String perDenergy;	
	
	/**
	 * The target is text beside dayEnergy, so comparing the two needs both parsed: as strings,
	 * "1800" is less than "950".
	 */
	@DatabaseField(columnName = FIELD_TARGETDAYENERGY, index = true)
	private String targetDayEnergy;

	/**
	 * The nutrient energies, like the meal energies, are free strings. Nothing checks them against
	 * dayEnergy.
	 */
	@DatabaseField(columnName = FIELD_PROTEINENERGY, index = true)
	private String proteinEnergy;

	@DatabaseField(columnName = FIELD_FATENERGY, index = true)
	private String fatEnergy;	
	
	@DatabaseField(columnName = FIELD_CARBOHYDRATEENERGY, index = true)
	private String carbohydrateEnergy;
	
	/**
	 * The note columns are indexed like the numeric ones, so long text also makes the index
	 * larger.
	 */
	@DatabaseField(columnName = FIELD_NUTRIENTDESC, index = true)
	private String nutrientDesc;
    @DatabaseField(columnName = FIELD_DAYENERGYDESC, index = true)
	private String dayEnergyDesc;
	@DatabaseField(columnName = FIELD_NUTRIENTENERGYDESC, index = true)
	private String nutrientEnergyDesc;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Returns the task that ORMLite loaded with this row, or whatever setRecipeDayTask last
	 * stored, which may be null.
	 */
	public RecipeDayTaskModel getRecipeDayTask() {
		return recipeDayTask;
	}

	public void setRecipeDayTask(RecipeDayTaskModel recipeDayTask) {
		this.recipeDayTask = recipeDayTask;
	}

	public String getClassDay() {
		return classDay;
	}

	public void setClassDay(String classDay) {
		this.classDay = classDay;
	}

	public String getBenergy() {
		return benergy;
	}

	public void setBenergy(String benergy) {
		this.benergy = benergy;
	}

	public String getLenergy() {
		return lenergy;
	}

	public void setLenergy(String lenergy) {
		this.lenergy = lenergy;
	}

	public String getDenergy() {
		return denergy;
	}

	public void setDenergy(String denergy) {
		this.denergy = denergy;
	}

	public String getDayEnergy() {
		return dayEnergy;
	}

	public void setDayEnergy(String dayEnergy) {
		this.dayEnergy = dayEnergy;
	}

	public String getPerBenergy() {
		return perBenergy;
	}

	public void setPerBenergy(String perBenergy) {
		this.perBenergy = perBenergy;
	}

	public String getPerLenergy() {
		return perLenergy;
	}

	public void setPerLenergy(String perLenergy) {
		this.perLenergy = perLenergy;
	}

	public String getPerDenergy() {
		return perDenergy;
	}

	public void setPerDenergy(String perDenergy) {
		this.perDenergy = perDenergy;
	}

	public String getTargetDayEnergy() {
		return targetDayEnergy;
	}

	public void setTargetDayEnergy(String targetDayEnergy) {
		this.targetDayEnergy = targetDayEnergy;
	}

	public String getProteinEnergy() {
		return proteinEnergy;
	}

	public void setProteinEnergy(String proteinEnergy) {
		this.proteinEnergy = proteinEnergy;
	}

	public String getFatEnergy() {
		return fatEnergy;
	}

	public void setFatEnergy(String fatEnergy) {
		this.fatEnergy = fatEnergy;
	}

	public String getCarbohydrateEnergy() {
		return carbohydrateEnergy;
	}

	public void setCarbohydrateEnergy(String carbohydrateEnergy) {
		this.carbohydrateEnergy = carbohydrateEnergy;
	}

	public String getNutrientDesc() {
		return nutrientDesc;
	}

	public void setNutrientDesc(String nutrientDesc) {
		this.nutrientDesc = nutrientDesc;
	}

    public String getDayEnergyDesc() {
        return dayEnergyDesc;
    }

    public void setDayEnergyDesc(String dayEnergyDesc) {
        this.dayEnergyDesc = dayEnergyDesc;
    }

	public String getNutrientEnergyDesc() {
		return nutrientEnergyDesc;
	}

	public void setNutrientEnergyDesc(String nutrientEnergyDesc) {
		this.nutrientEnergyDesc = nutrientEnergyDesc;
	}
}
