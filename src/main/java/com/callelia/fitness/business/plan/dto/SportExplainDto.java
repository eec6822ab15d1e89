/*
 * Describes one workout entry: its duration, calorie coefficient, day, description, equipment,
 * name, completion status and a list of action items. It derives calorie estimates from weight and
 * maps status codes to display text. It can be passed between Android components as a Parcelable,
 * and it nests SportExplainItemDto values through that class's CREATOR. Equality and hashing cover
 * every field except duration.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 动作解析信息
 */
public class SportExplainDto implements Parcelable {


    /**
     * 时长
     */
    private int duration;
    /**
     * 系数
     */
    private double coefficient;
    /**
     * 天数（第几天）
     */
    private String day;

    /**
     * 动作描述
     */
    private String desc;

    /**
     * 需要的器械
     */
    private String requiredEqu;
    /**
     * 运动名称
     */
    private String sportName;
    /**
     * 完成状态 1完成 2缺席 -1、4待解锁
     */
    private int status;

    /**
     * Flag compared in equals and hashCode and carried through the parcel as a single byte,
     * written last.
     */
    private boolean isExplain;


    private List<SportExplainItemDto> items;


    /**
     * Truncates weight × coefficient × duration ÷ 60 to an int and raises any result of zero or
     * below to 1, so the caller never gets 0. For example, weight 60, coefficient 0.1 and duration
     * 300 give 60 × 0.1 × 300 ÷ 60 = 30. A zero weight or coefficient yields 1.
     */
    public int getPaidSportCalorie(double weight) {
        int calorie=(int) (weight * coefficient * duration / 60d);
        if(calorie<=0){
            calorie=1;
        }
        return calorie;
    }

    /**
     * Unlike the paid variant, this does not divide by 60, and it scales by 1.1 when sex is
     * exactly "男" and by 0.8 otherwise (null included, since the literal is the receiver of
     * equals). For example, weight 50, another sex, coefficient 0.05 and duration 20 give 50 × 0.8
     * × 0.05 × 20 = 40. Results of zero or below become 1.
     */
    public int getFreeSportCalorie(double weight, String sex) {
        int calorie=(int) (weight * ("男".equals(sex) ? 1.1f : 0.8f) * coefficient * duration);
        if(calorie<=0){
            calorie=1;
        }
        return calorie;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public double getCoefficient() {
        return coefficient;
    }

    public void setCoefficient(double coefficient) {
        this.coefficient = coefficient;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isExplain() {
        return isExplain;
    }

    public void setExplain(boolean explain) {
        isExplain = explain;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getRequiredEqu() {
        return requiredEqu;
    }

    public void setRequiredEqu(String requiredEqu) {
        this.requiredEqu = requiredEqu;
    }

    public String getSportName() {
        return sportName;
    }

    public void setSportName(String sportName) {
        this.sportName = sportName;
    }

    public List<SportExplainItemDto> getItems() {
        return items;
    }

    public void setItems(List<SportExplainItemDto> items) {
        this.items = items;
    }

    public SportExplainDto() {
        super();

    }

    /**
     * Both -1 and 4 map to the same text. Any other code, including the default 0, returns an
     * empty string rather than null.
     */
    public String getStatusInfo() {
        String info = "";
        switch (status) {
            case -1:
                info = "待解锁";
                break;
            case 1:
                info = "完成";
                break;
            case 2:
                info = "缺席";
                break;
            case 4:
                info = "待解锁";
                break;
        }
        return info;
    }

    /**
     * Compares coefficient with Double.compare, then status, isExplain, the four strings treating
     * two nulls as equal, and finally items through List.equals. duration is not compared, so
     * entries differing only in duration are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SportExplainDto that = (SportExplainDto) o;

        if (Double.compare(that.coefficient, coefficient) != 0) return false;
        if (status != that.status) return false;
        if (isExplain != that.isExplain) return false;
        if (day != null ? !day.equals(that.day) : that.day != null) return false;
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
        if (requiredEqu != null ? !requiredEqu.equals(that.requiredEqu) : that.requiredEqu != null)
            return false;
        if (sportName != null ? !sportName.equals(that.sportName) : that.sportName != null)
            return false;
        return items != null ? items.equals(that.items) : that.items == null;

    }

    /**
     * Uses the same fields as equals, again without duration, which keeps equal objects' hashes
     * equal. The coefficient's 64 bits are folded into an int by XOR of the high and low halves.
     */
    @Override
    public int hashCode() {
        int result;
        long temp;
        temp = Double.doubleToLongBits(coefficient);
        result = (int) (temp ^ (temp >>> 32));
        result = 31 * result + (day != null ? day.hashCode() : 0);
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (requiredEqu != null ? requiredEqu.hashCode() : 0);
        result = 31 * result + (sportName != null ? sportName.hashCode() : 0);
        result = 31 * result + status;
        result = 31 * result + (items != null ? items.hashCode() : 0);
        result = 31 * result + (isExplain ? 1 : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order here must match the read order in the Parcel constructor exactly, because
     * the parcel carries no field names. If a field is added in one place but not the other, every
     * later field is misread.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.duration);
        dest.writeDouble(this.coefficient);
        dest.writeString(this.day);
        dest.writeString(this.desc);
        dest.writeString(this.requiredEqu);
        dest.writeString(this.sportName);
        dest.writeInt(this.status);
        dest.writeTypedList(this.items);
        dest.writeByte(this.isExplain ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads fields in the order written. createTypedArrayList pairs with writeTypedList, so a null
     * items list comes back as null. The trailing byte is turned back into the boolean.
     */
    protected SportExplainDto(Parcel in) {
        this.duration = in.readInt();
        this.coefficient = in.readDouble();
        this.day = in.readString();
        this.desc = in.readString();
        this.requiredEqu = in.readString();
        this.sportName = in.readString();
        this.status = in.readInt();
        this.items = in.createTypedArrayList(SportExplainItemDto.CREATOR);
        this.isExplain = in.readByte() != 0;
    }

    /**
     * Used by Android to rebuild instances and typed arrays from a Parcel.
     */
    public static final Creator<SportExplainDto> CREATOR = new Creator<SportExplainDto>() {
        @Override
        public SportExplainDto createFromParcel(Parcel source) {
            return new SportExplainDto(source);
        }

        @Override
        public SportExplainDto[] newArray(int size) {
            return new SportExplainDto[size];
        }
    };
}
