/*
 * Maps one row of the ORMLite table userAllCalsModel to a serializable object that holds a task
 * code, a step count and several calorie totals stored as doubles. Each persisted field takes its
 * column name from a public constant, so query code can name columns through those constants
 * instead of literal strings. The getters and setters only read and write fields, with no
 * validation or computation.
 */
package com.callelia.fitness.db;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable(tableName = "userAllCalsModel")
public class UserAllCalsModel implements Serializable {

	/**
	 * Fixed value, so serialized instances stay readable after compatible edits to the class.
	 */
	private static final long serialVersionUID = -5268120433370514266L;
	/**
	 * ORMLite assigns the key on insert and writes it back into this field; until then the field
	 * keeps its initial -1.
	 */
	@DatabaseField(generatedId = true)
	private long id = -1;
	@DatabaseField(columnName = UserAllCalsModel.FIELD_TASKCODE)
	private int taskCode;
	@DatabaseField(columnName = UserAllCalsModel.FIELD_SPORT_PERCENTL)
	private double sportPercent;
	@DatabaseField(columnName = UserAllCalsModel.FIELD_SPORT_CAL)
	private double sportCal;
	@DatabaseField(columnName = UserAllCalsModel.FIELD_SHAPE_CAL)
	private double shapeCal;
	@DatabaseField(columnName = UserAllCalsModel.FIELD_STEP_CAL)
	private double stepCal;
	@DatabaseField(columnName = UserAllCalsModel.FIELD_STEP_STEPS)
	private int steps;
	@DatabaseField(columnName = UserAllCalsModel.FIELD_TRAINNING_CALS)
	private double trainingCals;
	@DatabaseField(columnName = UserAllCalsModel.FIELD_M7_CALS)
	private double m7Cals;

	/**
	 * These strings are the stored column names, so changing one changes the mapping and an
	 * existing table would no longer match it.
	 */
	public static final String FIELD_USERID = "udtId";
	public static final String FIELD_SPORT_PERCENTL = "sportPercent";
	public static final String FIELD_SPORT_CAL = "sportCal";
	public static final String FIELD_SHAPE_CAL = "shapeCal";
	public static final String FIELD_STEP_CAL = "stepCal";
	public static final String FIELD_STEP_STEPS = "steps";
	public static final String FIELD_TRAINNING_CALS = "trainingCals";//自定义咚咚训练的热量
	public static final String FIELD_M7_CALS = "m7Cals";//自定义咚咚七分钟的热量
	public static final String FIELD_TASKCODE = "taskCode";

	
	/**
	 * By default ORMLite reads and fills the annotated fields directly, so these accessors are for
	 * application code rather than for persistence.
	 */
	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public int getTaskCode() {
		return taskCode;
	}

	public void setTaskCode(int taskCode) {
		this.taskCode = taskCode;
	}

	public double getSportPercent() {
		return sportPercent;
	}

	public void setSportPercent(double sportPercent) {
		this.sportPercent = sportPercent;
	}

	public double getSportCal() {
		return sportCal;
	}

	public void setSportCal(double sportCal) {
		this.sportCal = sportCal;
	}

	public double getShapeCal() {
		return shapeCal;
	}

	public void setShapeCal(double shapeCal) {
		this.shapeCal = shapeCal;
	}

	public double getStepCal() {
		return stepCal;
	}

	public void setStepCal(double stepCal) {
		this.stepCal = stepCal;
	}

	public int getSteps() {
		return steps;
	}

	public void setSteps(int steps) {
		this.steps = steps;
	}

	public double getTrainingCals() {
		return trainingCals;
	}

	public void setTrainingCals(double trainingCals) {
		this.trainingCals = trainingCals;
	}

	public double getM7Cals() {
		return m7Cals;
	}

	public void setM7Cals(double m7Cals) {
		this.m7Cals = m7Cals;
	}

	
}
