/*
 * Carries the result of a finished workout and moves it three ways: as a Parcelable between
 * Android components, through Java serialization, and as JSON. getSubmitSportData wraps a subset
 * of fields under a "data" key, and jsonStr2Object reads that same wrapper back with fastjson. The
 * setters for startTime and time normalise their input, and fastjson also goes through those
 * setters, so parsed records get the same defaults.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.TimeUtils;
import com.callelia.fitness.business.training.vo.FDAdvertVO;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 完成运动的参数实体
 */
public class SportFinishPostParamDto implements Parcelable, Serializable {
	
	/**
	 * Fixed version id, so serialized instances stay readable as long as the field layout is
	 * compatible.
	 */
	private static final long serialVersionUID = 1L;

	private String tagId;
	
	private String planName;
	
	private double calorie;//消耗热量

	private int day;//第几天
	
	private String id;//请求的id
	
	private String schemeNumber;//计划的ID
	
	private String startTime;//开始时间
	
	private int time;//运动的时间
	
	private String userId;//用户
	
	private int exercisetype;
	
	private String sportid;//运动id
	
	private String orderno;//订单号
	
	private int stageCode;
	
	private int type;
	
	private boolean isChallenging;
	
	private double coefficient;
	
	/**
	 * Carried through the parcel but left out of the submitted JSON.
	 */
	private FDAdvertVO popupAdInfo;

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public String getPlanName() {
        return planName;
    }

    public void setPlanName(String planName) {
        this.planName = planName;
    }

    public double getCalorie() {
		return calorie;
	}

	public void setCalorie(double calorie) {
		this.calorie = calorie;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	
	public String getSchemeNumber() {
		return schemeNumber;
	}

	public void setSchemeNumber(String schemeNumber) {
		this.schemeNumber = schemeNumber;
	}

	public String getStartTime() {
		return startTime;
	}

	/**
	 * When StringUtils.isEmpty reports the value as empty, it is replaced by the current time from
	 * TimeUtils.getNowString, so a submitted record always has a start time.
	 */
	public void setStartTime(String startTime) {
		if(StringUtils.isEmpty(startTime)) {
			this.startTime = TimeUtils.getNowString();
		}else {
			this.startTime = startTime;
		}
	}

	/**
	 * The value is stored as an int but exposed as a double, so JSON output and callers see a
	 * double.
	 */
	public double getTime() {
		return time;
	}

	/**
	 * Values below 1 are raised to 1, and others are truncated toward zero. For example, 0.4
	 * becomes 1 and 59.9 becomes 59.
	 */
	public void setTime(double time) {
		this.time = (int) (time < 1 ? (time = 1) : time);
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getExercisetype() {
		return exercisetype;
	}

	public void setExercisetype(int exercisetype) {
		this.exercisetype = exercisetype;
	}
	
	public String getSportid() {
		return sportid;
	}

	public void setSportid(String sportid) {
		this.sportid = sportid;
	}
	
	public String getOrderno() {
		return orderno;
	}

	public void setOrderno(String orderno) {
		this.orderno = orderno;
	}
	
	public int getStageCode() {
		return stageCode;
	}

	public void setStageCode(int stageCode) {
		this.stageCode = stageCode;
	}
	
	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}
	
	public boolean isChallenging() {
		return isChallenging;
	}

	public void setChallenging(boolean isChallenging) {
		this.isChallenging = isChallenging;
	}
	
	public double getCoefficient() {
		return coefficient;
	}

	public void setCoefficient(double coefficient) {
		this.coefficient = coefficient;
	}
	
	public FDAdvertVO getPopupAdInfo() {
		return popupAdInfo;
	}

	public void setPopupAdInfo(FDAdvertVO popupAdInfo) {
		this.popupAdInfo = popupAdInfo;
	}

	public SportFinishPostParamDto() {
	}

	/**
	 * Builds {"data":{...}} with org.json. planName, exercisetype, sportid, coefficient and
	 * popupAdInfo are not included. org.json's put removes the key when given a null value, so
	 * null strings are simply absent. If a JSONException is thrown, it is printed and the partly
	 * built result is still returned, which may be missing "data".
	 */
	public String getSubmitSportData() {
		JSONObject data = new JSONObject();
		JSONObject result = new JSONObject();
		try {
			data.put("tagId", getTagId());
			data.put("calorie", getCalorie()); // 运动消耗热量
			data.put("id", getId()); // 请求的id
			data.put("day", getDay()); // 第几天
			
			data.put("orderNo", getOrderno()); // 订单编号
			
			data.put("schemeNumber", getSchemeNumber()); // 计划的ID
			data.put("startTime", getStartTime()); // 开始的时间
			data.put("time", getTime()); // 运动的时间
			data.put("userId", getUserId()); // 用户
			data.put("stageCode", getStageCode()); // 阶段代码
			data.put("type", getType());
			data.put("isChallenging", isChallenging()); // 是否是挑战

			result.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return result.toString();
	}

    /**
     * Reverses getSubmitSportData: it parses the wrapper, takes the "data" member as a string and
     * maps it onto this class with fastjson. Any failure, including a null record, is printed, and
     * the method returns null, so callers must check for null.
     */
    public static SportFinishPostParamDto jsonStr2Object(String record) {

        try {

            com.alibaba.fastjson.JSONObject jObj = JSON.parseObject(record);
            String data = jObj.getString("data");
            return JSON.parseObject(data, SportFinishPostParamDto.class);

        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;

    }

    /**
     * Prefixes the request id with "5_". A null id produces "5_null".
     */
    public String getHttpSpeciesKey(){
        return "5_" + id;
    }

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Fields are written in an order different from their declarations. The Parcel constructor
	 * must read them in exactly this sequence. popupAdInfo is written as a nested Parcelable.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeDouble(this.calorie);
		dest.writeInt(this.day);
		dest.writeString(this.id);
		dest.writeString(this.schemeNumber);
		dest.writeString(this.startTime);
		dest.writeInt(this.time);
		dest.writeString(this.userId);
		dest.writeString(this.planName);
		dest.writeString(this.tagId);
		dest.writeInt(this.exercisetype);
		dest.writeString(this.sportid);
		dest.writeString(this.orderno);
		dest.writeInt(this.stageCode);
		dest.writeInt(this.type);
		dest.writeByte(this.isChallenging ? (byte) 1 : (byte) 0);
		dest.writeDouble(this.coefficient);
		dest.writeParcelable(this.popupAdInfo, flags);
	}

	/**
	 * Mirrors writeToParcel field for field. popupAdInfo is restored with FDAdvertVO's class
	 * loader so that the nested type can be resolved.
	 */
	protected SportFinishPostParamDto(Parcel in) {
		this.calorie = in.readDouble();
		this.day = in.readInt();
		this.id = in.readString();
		this.schemeNumber = in.readString();
		this.startTime = in.readString();
		this.time = in.readInt();
		this.userId = in.readString();
		this.planName = in.readString();
		this.tagId = in.readString();
		this.exercisetype = in.readInt();
		this.sportid = in.readString();
		this.orderno = in.readString();
		this.stageCode = in.readInt();
		this.type = in.readInt();
		this.isChallenging = in.readByte() != 0;
		this.coefficient = in.readDouble();
		this.popupAdInfo = in.readParcelable(FDAdvertVO.class.getClassLoader());
	}

	/**
	 * Used by Android to rebuild instances and typed arrays from a Parcel.
	 */
	public static final Creator<SportFinishPostParamDto> CREATOR = new Creator<SportFinishPostParamDto>() {
		@Override
		public SportFinishPostParamDto createFromParcel(Parcel source) {
			return new SportFinishPostParamDto(source);
		}

		@Override
		public SportFinishPostParamDto[] newArray(int size) {
			return new SportFinishPostParamDto[size];
		}
	};
}
