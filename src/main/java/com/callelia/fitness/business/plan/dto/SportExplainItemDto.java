/*
 * Describes one action shown inside a workout explanation: its standard, name, count text, picture
 * and video URL. The static parse method builds it from a TrainingActionVO, turning the action's
 * measure into readable count text. It is a Parcelable, so SportExplainDto can nest a list of
 * these. Equality and hashing use all five strings.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.training.vo.TrainingActionVO;

/**
 * 动作解析中选中的行动信息
 */
public class SportExplainItemDto implements Parcelable {

	private String actionGist;//标准
	
	private String actionName;//动作名称
	
	/**
	 * When built by parse, this is display text such as "30 秒" or "12 次", not a number.
	 */
	private String count;//组次
	
	private String pic;//图片
	
	private String videoUrl;//视频
	
	public String getActionGist() {
		return actionGist;
	}

	public void setActionGist(String actionGist) {
		this.actionGist = actionGist;
	}

	public String getActionName() {
		return actionName;
	}

	public void setActionName(String actionName) {
		this.actionName = actionName;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public SportExplainItemDto() {
	}

	/**
	 * Compares all five strings, treating two nulls as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		SportExplainItemDto that = (SportExplainItemDto) o;

		if (actionGist != null ? !actionGist.equals(that.actionGist) : that.actionGist != null)
			return false;
		if (actionName != null ? !actionName.equals(that.actionName) : that.actionName != null)
			return false;
		if (count != null ? !count.equals(that.count) : that.count != null) return false;
		if (pic != null ? !pic.equals(that.pic) : that.pic != null) return false;
		return videoUrl != null ? videoUrl.equals(that.videoUrl) : that.videoUrl == null;

	}

	/**
	 * Combines the same five fields as equals, with 0 for null, keeping the equals/hashCode
	 * contract.
	 */
	@Override
	public int hashCode() {
		int result = actionGist != null ? actionGist.hashCode() : 0;
		result = 31 * result + (actionName != null ? actionName.hashCode() : 0);
		result = 31 * result + (count != null ? count.hashCode() : 0);
		result = 31 * result + (pic != null ? pic.hashCode() : 0);
		result = 31 * result + (videoUrl != null ? videoUrl.hashCode() : 0);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The field order must match the Parcel constructor below. Adding a field to only one side
	 * shifts every later read.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.actionGist);
		dest.writeString(this.actionName);
		dest.writeString(this.count);
		dest.writeString(this.pic);
		dest.writeString(this.videoUrl);
	}

	protected SportExplainItemDto(Parcel in) {
		this.actionGist = in.readString();
		this.actionName = in.readString();
		this.count = in.readString();
		this.pic = in.readString();
		this.videoUrl = in.readString();
	}

	public static final Creator<SportExplainItemDto> CREATOR = new Creator<SportExplainItemDto>() {
		@Override
		public SportExplainItemDto createFromParcel(Parcel source) {
			return new SportExplainItemDto(source);
		}

		@Override
		public SportExplainItemDto[] newArray(int size) {
			return new SportExplainItemDto[size];
		}
	};

	/**
	 * actionVO is dereferenced immediately, so it must be non-null. Time-based actions
	 * (computetype 1) report measurebysecond ÷ 1000 seconds, using integer division. For example,
	 * 30000 gives "30 秒" and 1500 gives "1 秒". Any other computetype reports measurebynext as a
	 * repetition count, so 12 gives "12 次".
	 */
	public static SportExplainItemDto parse(TrainingActionVO actionVO) {
		SportExplainItemDto explainItemDto = new SportExplainItemDto();
		explainItemDto.setActionGist(actionVO.getContent());
		explainItemDto.setActionName(actionVO.getActionname());

		// computetype 1 表示按时间计
		boolean isTime = (actionVO.getComputetype() == 1 ? true : false);
		int time = (actionVO.getMeasurebysecond())/ 1000;
		String time_count = isTime? (time+" 秒") : (actionVO.getMeasurebynext()+" 次");
		explainItemDto.setCount(time_count);

		explainItemDto.setPic(actionVO.getRepeatvideopic());
		explainItemDto.setVideoUrl(actionVO.getExplainvideourl());

		return explainItemDto;
	}
}
