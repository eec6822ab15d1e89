/*
 * Describes one sport video (its URLs, images, status, duration, coefficient and time nodes), and
 * makes it Parcelable using a fixed write order that the Parcel constructor repeats. equals and
 * hashCode compare a subset of the fields, so instances can be matched or used in hash
 * collections. Two static helpers turn a weight, a duration and a coefficient into an integer
 * calorie figure that is never below 1. The status constants give names to the int values that the
 * status field holds.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SportVideoDto implements Parcelable{

    private int day;
    private String downloadUrl;
    private String name;
    private int order;
    private String pic;
    private String smallPic;
    private String videoRatio;
    private String videoUrl;
    private int status;
    private double coefficient;
    private int times;//单位是秒
    /**
     * Parcelled with writeList and read into a new ArrayList, so a null list becomes an empty list
     * after a round trip.
     */
    private List<Integer> timeNodes;
    private String statusName;
    /**
     * aliyunDownloadUrl, videoLines and videoQualitys are parcelled but are not used in equals or
     * hashCode. Two instances that differ only in these fields compare equal.
     */
    private String aliyunDownloadUrl;
    private List<VideoLineDto> videoLines;
    private List<VideoLineDto> videoQualitys;

    public List<VideoLineDto> getVideoLines() {
        return videoLines;
    }

    public void setVideoLines(List<VideoLineDto> videoLines) {
        this.videoLines = videoLines;
    }

    public List<VideoLineDto> getVideoQualitys() {
        return videoQualitys;
    }

    public void setVideoQualitys(List<VideoLineDto> videoQualitys) {
        this.videoQualitys = videoQualitys;
    }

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
     * Computes weight × sex factor × coefficient × times and truncates the result to an int. The
     * sex factor is 1.1 when genrder equals "男" and 0.8 otherwise, which includes null. For
     * example, weight 60, male, coefficient 0.05 and times 600 gives 60 × 1.1 × 0.05 × 600 = 1980,
     * while the same inputs with any other gender give 1440.
     */
    public static int getFreeSportCalorie(int times, double weight, String genrder, double coefficient) {
        float sex = 1;
        if("男".equals(genrder)) {
            sex = 1.1f;
        } else {
            sex = 0.8f;
        }
        // The cast truncates toward zero, and a result too large for an int is clamped to
        // Integer.MAX_VALUE. NaN casts to 0.
        int calorie = (int) (weight * sex * coefficient * times);
        // A result of zero or below, for example from times 0 or a NaN input, is reported as 1, so
        // callers never receive 0 or a negative value.
        if(calorie <= 0) {
            return 1;
        }
        return calorie;
    }

    /**
     * The parameter order is weight, times, coefficient, which differs from getFreeSportCalorie's
     * times-first order. The result is (weight × coefficient × times) / 3600, truncated, with no
     * sex factor. For example, 60 × 5 × 1800 / 3600 = 150, while 60 × 5 × 10 / 3600 ≈ 0.83, which
     * truncates to 0 and is then returned as 1.
     */
    public static int getPaidSportCalorie(double weight, int times, double coefficient) {
        int calorie = (int)((weight * coefficient * times) / 3600d);
        if(calorie <= 0) {
            return 1;
        }
        return calorie;
    }

    /**
     * Compares the ints directly, the coefficient with Double.compare, and the strings and the
     * timeNodes list with null-safe equals. With Double.compare, NaN equals NaN while 0.0 and -0.0
     * differ.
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
        if (smallPic != null ? !smallPic.equals(that.smallPic) : that.smallPic != null) return false;
        if (videoRatio != null ? !videoRatio.equals(that.videoRatio) : that.videoRatio != null)
            return false;
        if (videoUrl != null ? !videoUrl.equals(that.videoUrl) : that.videoUrl != null) return false;
        if (timeNodes != null ? !timeNodes.equals(that.timeNodes) : that.timeNodes != null)
            return false;
        // True only when both statusName values are null or they are equal, because the earlier
        // checks have already returned false for every other mismatch.
        return !(statusName != null ? !statusName.equals(that.statusName) : that.statusName != null);

    }

    /**
     * Folds the same fields that equals compares, with multiplier 31, so equal objects always get
     * equal hash codes. Adding a field to one of the two methods requires adding it to the other.
     */
    @Override
    public int hashCode() {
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
        // Hashes the coefficient's 64-bit pattern by XOR-ing its high and low halves, the same
        // folding Double.hashCode uses. This is consistent with the Double.compare check in
        // equals.
        temp = Double.doubleToLongBits(coefficient);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + times;
        result = 31 * result + (timeNodes != null ? timeNodes.hashCode() : 0);
        result = 31 * result + (statusName != null ? statusName.hashCode() : 0);
        return result;
    }

    /**准备状态*/
    public static final int STTAUS_NORMAL = 0;

    /**挑战成功*/
    public static final int STTAUS_COMPLETED = 1;

    /**挑战失败*/
    public static final int STTAUS_UNDONE = 2;

    /**可以开始训练*/
    public static final int STTAUS_TODO = 3;

    /**下一个等待*/
    public static final int STTAUS_LOCKED = 4;

    /**完成后可以预览的*/
    public static final int STTAUS_VIEW = 5;

    /**
     * 无效的状态
     */
    public static final int STTAUS_INVALID = -1;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Every write here must match the read at the same position in the Parcel constructor. The
     * last three values were not part of equals, but they still hold a fixed slot in this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
        dest.writeTypedList(this.videoLines);
        dest.writeTypedList(this.videoQualitys);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. A mismatch would shift
     * every later value.
     */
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
        this.timeNodes = new ArrayList<Integer>();
        // Integer is a platform class, so its class loader is enough to read the boxed values that
        // writeList stored.
        in.readList(this.timeNodes, Integer.class.getClassLoader());
        this.statusName = in.readString();
        this.aliyunDownloadUrl = in.readString();
        // createTypedArrayList returns null when a null list was written, so unlike timeNodes
        // these two lists keep their null state.
        this.videoLines = in.createTypedArrayList(VideoLineDto.CREATOR);
        this.videoQualitys = in.createTypedArrayList(VideoLineDto.CREATOR);
    }

    /**
     * SportPlanDetailDto reads this type with readParcelable and readList, which look this field
     * up by name; it must stay public, static and named CREATOR.
     */
    public static final Creator<SportVideoDto> CREATOR = new Creator<SportVideoDto>() {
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
