/*
 * Describes one exercise video entry: its day and order, picture and video addresses, status code,
 * action coefficient, count and time nodes. Besides getters and setters, it offers two static
 * calorie formulas, value equality over every field except aliyunDownloadUrl, and Parcelable
 * support. writeToParcel and the Parcel constructor handle all fourteen fields in one fixed order,
 * and CREATOR is the entry point Android uses.
 */
package com.callelia.fitness.qingplus.thin.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SportVideoDto implements Parcelable {
    /**
     * -1 错误状态
     * 0 正常 1 已完成 2 未完成 3 待完成 4 待解锁 5 浏览
     */
    public static final int STTAUS_INVALID = -1;
    public static final int STTAUS_TODO = 3;
    public static final int STTAUS_LOCKED = 4;
    public static final int STTAUS_NORMAL = 0;
    public static final int STTAUS_COMPLETED = 1;
    public static final int STTAUS_UNDONE = 2;
    public static final int STTAUS_VIEW = 5; //浏览

    private int day;// 第几天
    private String downloadUrl;// 视频下载地址
    private String name;// 视频名称
    private int order;
    private String pic;
    private String smallPic;
    private String videoRatio; // 视频宽高比例
    private String videoUrl;//视频播放地址
    /**
     * Meant to hold one of the STTAUS_ constants above, but nothing in this class checks the
     * value.
     */
    private int status;
    private double coefficient; // 动作系数
    private int times;
    private List<Integer> timeNodes;//视频时间节点
    private String statusName; // 状态名字
    private String aliyunDownloadUrl;// 阿里云视频下载地址

    public String getAliyunDownloadUrl() {
        return aliyunDownloadUrl;
    }

    public void setAliyunDownloadUrl(String aliyunDownloadUrl) {
        this.aliyunDownloadUrl = aliyunDownloadUrl;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public double getCoefficient() {
        return coefficient;
    }

    /**
     * The int argument widens into the double field, so this setter stores whole values such as
     * 3.0. A fraction such as 0.5 can still be set by the Parcel constructor, which reads a full
     * double.
     */
    public void setCoefficient(int coefficient) {
        this.coefficient = coefficient;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getVideoRatio() {
        return videoRatio;
    }

    public void setVideoRatio(String videoRatio) {
        this.videoRatio = videoRatio;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public List<Integer> getTimeNodes() {
        return timeNodes;
    }

    public void setTimeNodes(List<Integer> timeNodes) {
        this.timeNodes = timeNodes;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public SportVideoDto() {
    }

    /**
     * 计算动作的消耗能量(付费)
     * @param weight 体重
     * @param duration 时间
     * @param coefficient 动作系数
     * @return 消耗能量, 至少为1
     */
    public static int getPaidSportCalorie(final double weight, final int duration, final double coefficient) {
        // The product is computed in double, so the int duration cannot overflow, and the cast
        // truncates toward zero. Example: weight 60, coefficient 5 and duration 1800 give 540000 /
        // 3600 = 150. Weight 50, coefficient 0.5 and duration 60 give about 0.417, which truncates
        // to 0 and is returned as 1. A negative or NaN result also becomes 1, and a huge one
        // clamps to Integer.MAX_VALUE.
        int calorie = (int) (weight * coefficient * duration / 3600.0);
        return calorie > 0 ? calorie : 1;
    }

    /**
     * 计算动作的消耗能量(免费)
     * @param duration 时间
     * @param bmi BMI
     * @param sex 性别
     * @param coefficient 动作系数
     * @return 消耗能量, 至少为1
     */
    public static int getFreeSportCalorie(final int duration, final double bmi, final String sex, final double coefficient) {
        // equals is called on the literal, so a null sex does not throw and takes the
        // 0.800000011920929 branch, as does any other non-matching string.
        double ratio = "\u7537".equals(sex) ? 1.100000023841858 : 0.800000011920929;
        // Unlike the paid formula, nothing is divided by 3600. Example: bmi 20, ratio
        // 0.800000011920929, coefficient 0.5 and duration 10 give about 80.0000001, truncated to
        // 80. A product below 1 is returned as 1.
        int calorie = (int) (bmi * ratio * coefficient * duration);
        return calorie > 0 ? calorie : 1;
    }

    /**
     * Compares every field except aliyunDownloadUrl, matching hashCode, so entries that differ
     * only in that address are equal and hash alike. Double.compare treats NaN as equal to NaN and
     * 0.0 as different from -0.0, in step with doubleToLongBits in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SportVideoDto that = (SportVideoDto) o;

        if (day != that.day) return false;
        if (order != that.order) return false;
        if (status != that.status) return false;
        if (Double.compare(that.coefficient, coefficient) != 0) return false;
        if (times != that.times) return false;
        if (downloadUrl != null ? !downloadUrl.equals(that.downloadUrl) : that.downloadUrl != null)
            return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        if (pic != null ? !pic.equals(that.pic) : that.pic != null) return false;
        if (smallPic != null ? !smallPic.equals(that.smallPic) : that.smallPic != null)
            return false;
        if (videoRatio != null ? !videoRatio.equals(that.videoRatio) : that.videoRatio != null)
            return false;
        if (videoUrl != null ? !videoUrl.equals(that.videoUrl) : that.videoUrl != null)
            return false;
        if (timeNodes != null ? !timeNodes.equals(that.timeNodes) : that.timeNodes != null)
            return false;
        return statusName != null ? statusName.equals(that.statusName) : that.statusName == null;

    }

    @Override
    public int hashCode() {
        // Folds the same thirteen fields as equals through a multiply-by-31 chain. A null string
        // or list adds 0, and int fields are added as they are.
        int result;
        long temp;
        result = day;
        result = 31 * result + (downloadUrl != null ? downloadUrl.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + order;
        result = 31 * result + (pic != null ? pic.hashCode() : 0);
        result = 31 * result + (smallPic != null ? smallPic.hashCode() : 0);
        result = 31 * result + (videoRatio != null ? videoRatio.hashCode() : 0);
        result = 31 * result + (videoUrl != null ? videoUrl.hashCode() : 0);
        result = 31 * result + status;
        // The 64 bits of the double are split and XORed into 32, the same result Double.hashCode
        // gives.
        temp = Double.doubleToLongBits(coefficient);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + times;
        result = 31 * result + (timeNodes != null ? timeNodes.hashCode() : 0);
        result = 31 * result + (statusName != null ? statusName.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these fourteen values back in exactly this order, so any
        // change here must be mirrored there.
        dest.writeInt(this.day);
        dest.writeString(this.downloadUrl);
        dest.writeString(this.name);
        dest.writeInt(this.order);
        dest.writeString(this.pic);
        dest.writeString(this.smallPic);
        dest.writeString(this.videoRatio);
        dest.writeString(this.videoUrl);
        dest.writeInt(this.status);
        dest.writeDouble(this.coefficient);
        dest.writeInt(this.times);
        dest.writeList(this.timeNodes);
        dest.writeString(this.statusName);
        dest.writeString(this.aliyunDownloadUrl);
    }

    protected SportVideoDto(Parcel in) {
        this.day = in.readInt();
        this.downloadUrl = in.readString();
        this.name = in.readString();
        this.order = in.readInt();
        this.pic = in.readString();
        this.smallPic = in.readString();
        this.videoRatio = in.readString();
        this.videoUrl = in.readString();
        this.status = in.readInt();
        this.coefficient = in.readDouble();
        this.times = in.readInt();
        // A new list is assigned before reading and readList adds the elements into it, so after
        // unparcelling timeNodes is never null.
        this.timeNodes = new ArrayList<Integer>();
        in.readList(this.timeNodes, Integer.class.getClassLoader());
        this.statusName = in.readString();
        this.aliyunDownloadUrl = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild an entry through the protected constructor, and
     * newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SportVideoDto> CREATOR = new Parcelable.Creator<SportVideoDto>() {
        @Override
        public SportVideoDto createFromParcel(Parcel source) {
            return new SportVideoDto(source);
        }

        @Override
        public SportVideoDto[] newArray(int size) {
            return new SportVideoDto[size];
        }
    };
}
