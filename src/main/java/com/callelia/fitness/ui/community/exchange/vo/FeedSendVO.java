/*
 * Parcelable carrier for a feed post being composed, holding text, image paths, visibility, label
 * ids and chosen labels, location and picked POI, source, and sport and prize data. writeToParcel
 * and the Parcel constructor form one contract: both must handle the same fields in the same order
 * with matching types, or every later field is read from the wrong bytes. Apart from getFrom, the
 * accessors are plain get/set pairs.
 */
package com.callelia.fitness.ui.community.exchange.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class FeedSendVO implements Parcelable {

    /**
     * Required by Parcelable; it rebuilds instances through the protected Parcel constructor, and
     * newArray only allocates.
     */
    public static final Creator<FeedSendVO> CREATOR = new Creator<FeedSendVO>() {
        @Override
        public FeedSendVO createFromParcel(Parcel source) {
            return new FeedSendVO(source);
        }

        @Override
        public FeedSendVO[] newArray(int size) {
            return new FeedSendVO[size];
        }
    };

    /**
     * Values used for the from field; getFrom falls back to FEED_FROM_FEED.
     */
    public static class FEEDTYPE {
        public static final String FEED_FROM_PO = "po";
        public static final String FEED_FROM_TRAINING = "training";
        public static final String FEED_FROM_M7 = "M7";
        public static final String FEED_FROM_FEED = "feed";
        public static String FEED_FROM_RECIPES = "recipes";
        public static final String FEED_FROM_SCHEME = "scheme";
        public static String FEED_FROM_SCHEME_TAG = "scheme_tag";
        public static final String FEED_FROM_TASK = "task";
    }

    private String feedid;
    //标题
    private String title;
    //描述
    private String content;
    //型号
    private String mobilemodel;
    //图片地址List集合
    private List<String> paths;
    //是否公开
    private String ispublic;
    //标签Id
    private String labelids;
    //大楼
    private String building;

    private double longitude;
    private double latitude;
    //城市
    private String city;

    /**
     * Raw source tag; it may be unset, and callers see it only through getFrom's default.
     */
    private String from;

    private String sportid;

    private double totalKcal;

    private int shareType;

    private PoiItem checkedPoi;

    /**
     * 发布版本
     */
    private String version;

    private String sportName;

    private List<LabelVO> chooseLableList;
    private List<LabelVO> chooseSameLableList;

    /**
     * Starts at 1 for objects built with the no-arg constructor; parcelled copies keep whatever
     * value was written.
     */
    private int isFromShakePrize = 1;
    private String prizeAmount;

    private String localPicPath;

    public int getIsFromShakePrize() {
        return isFromShakePrize;
    }

    public void setIsFromShakePrize(int isFromShakePrize) {
        this.isFromShakePrize = isFromShakePrize;
    }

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

    public FeedSendVO() {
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

    public String getFrom() {
        // Example: with from null or "", StringUtils treats it as empty and the method returns
        // "feed"; with "po" it returns "po". writeToParcel writes the raw field, so an unset
        // source stays unset after a round trip.
        return StringUtils.isEmpty(from) ? FEEDTYPE.FEED_FROM_FEED : from;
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

    public PoiItem getCheckedPoi() {
        return checkedPoi;
    }

    public void setCheckedPoi(PoiItem checkedPoi) {
        this.checkedPoi = checkedPoi;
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any new field must be appended here and read at the matching position in the Parcel
        // constructor.
        dest.writeString(this.feedid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.mobilemodel);
        // Paired with createStringArrayList; a null list is written as a marker and read back as
        // null.
        dest.writeStringList(this.paths);
        dest.writeString(this.ispublic);
        dest.writeString(this.labelids);
        dest.writeString(this.building);
        dest.writeDouble(this.longitude);
        dest.writeDouble(this.latitude);
        dest.writeString(this.city);
        dest.writeString(this.from);
        dest.writeInt(this.shareType);
        // Written through Parcelable so it can be restored with readParcelable; a null POI
        // round-trips as null.
        dest.writeParcelable((Parcelable) this.checkedPoi, flags);
        dest.writeDouble(this.totalKcal);
        // Both label lists use Parcel's generic list encoding and are read back in this order. A
        // null list is read back as an empty list rather than null.
        dest.writeList(this.chooseLableList);
        dest.writeList(this.chooseSameLableList);
        dest.writeString(this.sportid);
        dest.writeString(this.version);
        dest.writeString(this.sportName);
        // Written as an int and restored as an int by readInt.
        dest.writeInt(isFromShakePrize);

        dest.writeString(this.prizeAmount);
        dest.writeString(this.localPicPath);
    }

    protected FeedSendVO(Parcel in) {
        this.feedid = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.mobilemodel = in.readString();
        // Must mirror writeStringList above.
        this.paths = in.createStringArrayList();
        this.ispublic = in.readString();
        this.labelids = in.readString();
        this.building = in.readString();
        this.longitude = in.readDouble();
        this.latitude = in.readDouble();
        this.city = in.readString();
        this.from = in.readString();
        this.shareType = in.readInt();
        // PoiItem's class loader is passed so the SDK type can be resolved when unparcelling.
        this.checkedPoi = in.readParcelable(PoiItem.class.getClassLoader());
        this.totalKcal = in.readDouble();
        // readList appends into an existing list, so each list is allocated before it is filled.
        this.chooseLableList = new ArrayList<LabelVO>();
        in.readList(this.chooseLableList, LabelVO.class.getClassLoader());
        this.chooseSameLableList = new ArrayList<LabelVO>();
        in.readList(this.chooseSameLableList, LabelVO.class.getClassLoader());
        this.sportid = in.readString();
        this.version = in.readString();
        this.sportName = in.readString();
        this.isFromShakePrize = in.readInt();

        this.prizeAmount = in.readString();
        this.localPicPath = in.readString();
    }
}
