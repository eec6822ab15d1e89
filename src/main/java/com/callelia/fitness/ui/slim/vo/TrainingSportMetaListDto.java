/*
 * Carries the data for one training view between layers: accumulated training days, a charge flag,
 * the current day task, that day's sport list, the sport record values and the chosen labels. It
 * holds no logic. The full constructor and the setters store the given references as they are, so
 * later changes to a passed-in list show up here.
 */
package com.callelia.fitness.ui.slim.vo;

import com.callelia.fitness.db.TrainingSportMetaModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.business.feed.vo.LabelVO;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TrainingSportMetaListDto implements Serializable {

	/**
	 * Fixed version id; serialization also needs the referenced model and label types to be
	 * serializable.
	 */
	private static final long serialVersionUID = 1L;

	/** 累积健身天数 */
	private int totalDay;
	/** 是否收费 */
	private int freeState;
	/** 当前运动 */
	private UserDayTaskModel userDayTask;
	/** 运动列表 */
	private List<TrainingSportMetaModel> dayTrainingSportList;
	/** 运动数值 */
	private TrainingSportRecordModel trainingSportRecord;

	/**
	 * Only this list is pre-initialised; the other references stay null after the no-argument
	 * constructor until they are set.
	 */
	private List<LabelVO> chooseLableList = new ArrayList<>();


	public TrainingSportMetaListDto() {
	}

	/**
	 * Passing null for chooseLableList replaces the empty default list with null.
	 */
	public TrainingSportMetaListDto(int totalDay, int freeState,UserDayTaskModel userDayTask,List<TrainingSportMetaModel> dayTrainingSportList,TrainingSportRecordModel trainingSportRecord,
			List<LabelVO> chooseLableList) {
		super();
		this.totalDay = totalDay;
		this.freeState = freeState;
		this.userDayTask = userDayTask;
		this.dayTrainingSportList = dayTrainingSportList;
		this.trainingSportRecord = trainingSportRecord;
		this.chooseLableList = chooseLableList;
	}



	public int getTotalDay() {
		return totalDay;
	}
	public void setTotalDay(int totalDay) {
		this.totalDay = totalDay;
	}
	public int getFreeState() {
		return freeState;
	}
	public void setFreeState(int freeState) {
		this.freeState = freeState;
	}

	public UserDayTaskModel getUserDayTask() {
		return userDayTask;
	}

	public void setUserDayTask(UserDayTaskModel userDayTask) {
		this.userDayTask = userDayTask;
	}

	public List<TrainingSportMetaModel> getDayTrainingSportList() {
		return dayTrainingSportList;
	}
	public void setDayTrainingSportList(
			List<TrainingSportMetaModel> dayTrainingSportList) {
		this.dayTrainingSportList = dayTrainingSportList;
	}
	public TrainingSportRecordModel getTrainingSportRecord() {
		return trainingSportRecord;
	}
	public void setTrainingSportRecord(
			TrainingSportRecordModel trainingSportRecord) {
		this.trainingSportRecord = trainingSportRecord;
	}

	public List<LabelVO> getChooseLableList() { return chooseLableList; }

    public void setChooseLableList(List<LabelVO> chooseLableList) { this.chooseLableList = chooseLableList; }
}
