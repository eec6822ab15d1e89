/*
 * Gathers what is needed to publish a feed post: text, image paths, location, chosen labels,
 * calorie and sport data, reward details and a free-form string map. Instances move between
 * Android components as a Parcel, where writeToParcel and the Parcel constructor must keep one
 * shared field order and the same types. The post source falls back to the FEEDTYPE feed value
 * when unset. The ext map starts empty, so entries can be added without a null check.
 */
package com.callelia.fitness.business.feed.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Only Parcelable is implemented, not Serializable, so the Parcel methods below are the only way
 * instances are carried across components.
 */
public class FeedSendVO implements Parcelable {

	
	/**
	 * 动态来源
	 */
	public static class FEEDTYPE{
		/** 圈子 **/
		public static final String FEED_FROM_FEED = "feed";
		/** 优惠 **/
		public static final String FEED_FROM_PO = "po";
		/** 课程 **/
		public static final String FEED_FROM_COURSE = "course";
		/** 方案 **/
		public static final String FEED_FROM_SCHEME = "scheme";
		/** 方案标签 **/
		public static final String FEED_FROM_SCHEME_TAG = "scheme_tag";
		/** 任务 **/
		public static final String FEED_FROM_TASK = "task";
		/** M7 **/
		public static final String FEED_FROM_M7 = "M7";
		/** 食谱 **/
		public static String FEED_FROM_RECIPES = "recipes";
		/** 训练 **/
		public static final String FEED_FROM_TRAINING = "training";
	};

	/**
	 * 动态id
	 */
	private String feedid;
	/**
	 * 标题
	 */
	private String title;
	/**
	 * 动态内容
	 */
	private String content;
	/**
	 * 设备型号
	 */
	private String mobilemodel;
	/**
	 * 图片地址
	 */
	private List<String> paths;
	/**
	 * 是否公开
	 */
	private String ispublic;
	/**
	 * 标签id串
	 */
	private String labelids;
	/**
	 * 楼盘
	 */
	private String building;
	/**
	 * 经度
	 */
	private double longitude;
	/**
	 * 纬度
	 */
	private double latitude;
	/**
	 * 城市
	 */
	private String city;
	/**
	 * 动态来源
	 */
	private String from;
	/**
	 * 总热量
	 */
	private double totalKcal;
	/**
	 * 扩展字段
	 */
	private Map<String, String> ext=new HashMap<String, String>();
	/**
	 * 运动id
	 */
	private String sportid;
	/**
	 * 运动名称
	 */
	private String sportName;
	/**
	 * 版本号
	 */
	private String version;
	/**
	 * 已选择的动态标签
	 */
	private List<LabelVO> chooseLableList;
	/**
	 * 是否来自摇一摇领到红包
	 */
	private int isFromShakePrize=1;

	/**
	 * 现金红包
	 */
	private String prizeAmount;
	/**
	 * 本地图片位置
	 */
	private String localPicPath;
	/** 本地分享类型 **/
	private int shareType;
	/**
	 * 抽奖类型
	 */
	private int lotteryType;
	/**
	 * 本地上次的同款(饮食等)
	 */
	private List<LabelVO> chooseSameLableList;

	/**
	 * 运动天数
	 */
	private int sportday;

	/**
	 * 视频来源
	 */
	private String videoSource;

	/**
	 * A new instance starts with 1 here rather than 0. The value is written to and read from the
	 * Parcel, so it survives a round trip.
	 */
	public int getIsFromShakePrize() {
		return isFromShakePrize;
	}

	public void setIsFromShakePrize(int isFromShakePrize) {
		this.isFromShakePrize = isFromShakePrize;
	}

	/**
	 * The getter returns, and the setter stores, the caller's own list object, so later changes to
	 * that list show up here.
	 */
	public List<LabelVO> getChooseLableList() {
		return chooseLableList;
	}

	public void setChooseLableList(List<LabelVO> chooseLableList) {
		this.chooseLableList = chooseLableList;
	}

	public List<LabelVO> getChooseSameLableList() {
		return chooseSameLableList;
	}

	public void setChooseSameLableList(List<LabelVO> chooseSameLableList) {
		this.chooseSameLableList = chooseSameLableList;
	}

	public String getFeedid() {
		return feedid;
	}

	public void setFeedid(String feedid) {
		this.feedid = feedid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getMobilemodel() {
		return mobilemodel;
	}

	public void setMobilemodel(String mobilemodel) {
		this.mobilemodel = mobilemodel;
	}

	/**
	 * Written with writeStringList and read back with createStringArrayList, so after unparcelling
	 * the paths come back as an ArrayList of strings.
	 */
	public List<String> getPaths() {
		return paths;
	}

	public void setPaths(List<String> paths) {
		this.paths = paths;
	}

	public String getIspublic() {
		return ispublic;
	}

	public void setIspublic(String ispublic) {
		this.ispublic = ispublic;
	}

	public String getLabelids() {
		return labelids;
	}

	public void setLabelids(String labelids) {
		this.labelids = labelids;
	}

	public String getBuilding() {
		return building;
	}

	public void setBuilding(String building) {
		this.building = building;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}
	
	/**
	 * Returns "feed", the same text as FEEDTYPE.FEED_FROM_FEED, when from is null or empty.
	 * writeToParcel stores the raw field, so an unset source stays unset after a round trip and
	 * this fallback still applies.
	 */
	public String getFrom() {
		return StringUtils.isEmpty(from)?"feed":from;
	}

	public void setFrom(String from) {
		this.from = from;
	}
	
	public String getSportid() {
		return sportid;
	}

	public void setSportid(String sportid) {
		this.sportid = sportid;
	}

	public double getTotalKcal() {
		return totalKcal;
	}

	public void setTotalKcal(double totalKcal) {
		this.totalKcal = totalKcal;
	}
	
	public int getShareType() {
		return shareType;
	}

	public void setShareType(int shareType) {
		this.shareType = shareType;
	}
	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getSportName() {
		return sportName;
	}

	public void setSportName(String sportName) {
		this.sportName = sportName;
	}

	public String getLocalPicPath() {
		return localPicPath;
	}

	public void setLocalPicPath(String localPicPath) {
		this.localPicPath = localPicPath;
	}

	public String getPrizeAmount() {
		return prizeAmount;
	}

	public void setPrizeAmount(String prizeAmount) {
		this.prizeAmount = prizeAmount;
	}

	public int getLotteryType() {
		return lotteryType;
	}

	public void setLotteryType(int lotteryType) {
		this.lotteryType = lotteryType;
	}

	/**
	 * Returns the live map, so callers can add entries to it directly. writeToParcel calls
	 * ext.size() without a null check, so ext must be non-null before the object is parcelled.
	 */
	public Map<String, String> getExt() {
		return ext;
	}

	public void setExt(Map<String, String> ext) {
		this.ext = ext;
	}

	public int getSportday() {
		return sportday;
	}

	public void setSportday(int sportday) {
		this.sportday = sportday;
	}

	public String getVideoSource() {
		return videoSource;
	}

	public void setVideoSource(String videoSource) {
		this.videoSource = videoSource;
	}

	/** The training record that an older finish screen hands on; it is not parcelled. */
	private transient com.callelia.fitness.db.TrainingSportRecordModel mTrainingSportRecordModel;

	public void setmTrainingSportRecordModel(com.callelia.fitness.db.TrainingSportRecordModel mTrainingSportRecordModel) {
		this.mTrainingSportRecordModel = mTrainingSportRecordModel;
	}

	/**
	 * Leaves each field at its Java default, except ext, which starts as an empty map, and
	 * isFromShakePrize, which starts at 1.
	 */
	public FeedSendVO() {
		super();
	}

	

	/***
	 * parcelable Implement
	 */
	
	
	protected FeedSendVO(Parcel in) {
		// Reads fields in exactly the order writeToParcel wrote them, and each readString, readInt
		// or readDouble matches the write call at that position. A mismatch in count or type
		// shifts every later field.
		this.feedid = in.readString();
		this.title = in.readString();
		this.content = in.readString();
		this.mobilemodel = in.readString();
		this.paths = in.createStringArrayList();
		this.ispublic = in.readString();
		this.labelids = in.readString();
		this.building = in.readString();
		this.longitude = in.readDouble();
		this.latitude = in.readDouble();
		this.city = in.readString();
		this.from = in.readString();
		this.shareType=in.readInt();
		this.totalKcal = in.readDouble();
		// Fresh lists are created first because readList adds into the list it is given. The
		// LabelVO class loader lets the Parcel resolve the serialized LabelVO entries.
		this.chooseLableList=new ArrayList<LabelVO>();
		in.readList(chooseLableList, LabelVO.class.getClassLoader());
		this.chooseSameLableList=new ArrayList<LabelVO>();
		in.readList(chooseSameLableList, LabelVO.class.getClassLoader());
		this.sportid=in.readString();
		this.sportName=in.readString();
		this.version=in.readString();
		this.isFromShakePrize=in.readInt();
		this.prizeAmount = in.readString();
		this.localPicPath=in.readString();
		this.lotteryType=in.readInt();
		this.sportday=in.readInt();
		// ext was written as a count followed by key and value pairs. For the map {"k": "v"}, the
		// Parcel holds 1, "k", "v", and this loop reads one pair back. Write order does not
		// matter, because the result is a map.
		int size=in.readInt();
		this.ext=new HashMap<String, String>(size);
		for (int i = 0; i < size; i++) {
			String k = in.readString();
			String v = in.readString();
			ext.put(k, v);
		}
		// videoSource comes after the variable-length ext block on both sides, so it can only be
		// read once every pair in that block has been consumed.
		this.videoSource=in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Any field that must survive parcelling needs a write here and a read at the matching
	 * position in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.feedid);
		dest.writeString(this.title);
		dest.writeString(this.content);
		dest.writeString(this.mobilemodel);
		dest.writeStringList(this.paths);
		dest.writeString(this.ispublic);
		dest.writeString(this.labelids);
		dest.writeString(this.building);
		dest.writeDouble(this.longitude);
		dest.writeDouble(this.latitude);
		dest.writeString(this.city);
		dest.writeString(this.from);
		dest.writeInt(this.shareType);
		dest.writeDouble(this.totalKcal);
		// LabelVO is Serializable but not Parcelable, so writeList stores each element through
		// Java serialization.
		dest.writeList(this.chooseLableList);
		dest.writeList(this.chooseSameLableList);
		dest.writeString(this.sportid);
		dest.writeString(this.sportName);
		dest.writeString(this.version);
		dest.writeInt(this.isFromShakePrize);
		dest.writeString(this.prizeAmount);
		dest.writeString(this.localPicPath);
		dest.writeInt(this.lotteryType);
		dest.writeInt(this.sportday);
		// The entry count goes first, so the reader knows how many key and value pairs follow.
		dest.writeInt(ext.size());
		for (Map.Entry<String,String> entry : this.ext.entrySet()) {
			dest.writeString(entry.getKey());
			dest.writeString(entry.getValue());
		}
		dest.writeString(this.videoSource);
	}

	/**
	 * Parcelable requires this object so that Android can rebuild instances, and arrays of them,
	 * through the Parcel constructor.
	 */
	public static final Parcelable.Creator<FeedSendVO> CREATOR = new Parcelable.Creator<FeedSendVO>() {
		@Override
		public FeedSendVO createFromParcel(Parcel source) {
			return new FeedSendVO(source);
		}

		@Override
		public FeedSendVO[] newArray(int size) {
			return new FeedSendVO[size];
		}
	};
}
