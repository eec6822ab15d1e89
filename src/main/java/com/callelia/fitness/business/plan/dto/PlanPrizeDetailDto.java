/*
 * Holds prize page data: a disclaimer and explanation text, a lottery dialog object, a list of
 * CommonListDto entries, an amount with its unit, and a user's id, picture and title. It is
 * Parcelable: writeToParcel and the Parcel constructor handle all nine fields in the same order,
 * the nested dialog as a Parcelable and the list as a generic list. equals and hashCode cover all
 * nine fields, and the nested object and the list are compared by their own equals.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.util.ArrayList;
import java.util.List;

public class PlanPrizeDetailDto implements Parcelable {

    private String disclaimer; //免责声明
    private String explain; // 活动说明
    /**
     * Compared and hashed with LotteryDialogDto's own equals and hashCode. It is parcelled with
     * writeParcelable and readParcelable, so it must stay Parcelable.
     */
    private LotteryDialogDto lotteryDialog;
    /**
     * List equality checks elements one by one in order, so the same entries in a different order
     * make two details unequal.
     */
    private List<CommonListDto> thinList; // 存储列表
    /**
     * Kept as text, so no number parsing or rounding happens in this class.
     */
    private String totalMoney; // 奖金池总金额
    private String unit; // 金额单位
    private String userId; // 发放奖励的用户ID
    private String userPic; // 发放奖励的用户头像
    private String userTitle; // 发放奖励的用户昵称

    public String getDisclaimer() {
        return disclaimer;
    }

    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public LotteryDialogDto getLotteryDialog() {
        return lotteryDialog;
    }

    public void setLotteryDialog(LotteryDialogDto lotteryDialog) {
        this.lotteryDialog = lotteryDialog;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(String totalMoney) {
        this.totalMoney = totalMoney;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getUserTitle() {
        return userTitle;
    }

    public void setUserTitle(String userTitle) {
        this.userTitle = userTitle;
    }

    /**
     * Requires the exact same class, then checks each of the nine fields null-safely; two null
     * fields count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PlanPrizeDetailDto that = (PlanPrizeDetailDto) o;

        if (disclaimer != null ? !disclaimer.equals(that.disclaimer) : that.disclaimer != null)
            return false;
        if (explain != null ? !explain.equals(that.explain) : that.explain != null) return false;
        if (lotteryDialog != null ? !lotteryDialog.equals(that.lotteryDialog) : that.lotteryDialog != null)
            return false;
        if (thinList != null ? !thinList.equals(that.thinList) : that.thinList != null)
            return false;
        if (totalMoney != null ? !totalMoney.equals(that.totalMoney) : that.totalMoney != null)
            return false;
        if (unit != null ? !unit.equals(that.unit) : that.unit != null) return false;
        if (userId != null ? !userId.equals(that.userId) : that.userId != null) return false;
        if (userPic != null ? !userPic.equals(that.userPic) : that.userPic != null) return false;
        return userTitle != null ? userTitle.equals(that.userTitle) : that.userTitle == null;

    }

    /**
     * Follows the fields in declaration order with 31 as multiplier, and a null field adds 0.
     */
    @Override
    public int hashCode() {
        int result = disclaimer != null ? disclaimer.hashCode() : 0;
        result = 31 * result + (explain != null ? explain.hashCode() : 0);
        result = 31 * result + (lotteryDialog != null ? lotteryDialog.hashCode() : 0);
        result = 31 * result + (thinList != null ? thinList.hashCode() : 0);
        result = 31 * result + (totalMoney != null ? totalMoney.hashCode() : 0);
        result = 31 * result + (unit != null ? unit.hashCode() : 0);
        result = 31 * result + (userId != null ? userId.hashCode() : 0);
        result = 31 * result + (userPic != null ? userPic.hashCode() : 0);
        result = 31 * result + (userTitle != null ? userTitle.hashCode() : 0);
        return result;
    }

    public PlanPrizeDetailDto() {

    }

    /**
     * Field order must mirror writeToParcel. The class loaders let readParcelable and readList
     * resolve the dialog and list entry classes from the names stored in the parcel.
     */
    protected PlanPrizeDetailDto(Parcel in) {
        disclaimer = in.readString();
        explain = in.readString();
        lotteryDialog = in.readParcelable(LotteryDialogDto.class.getClassLoader());
        // The field is always set to a new list that readList fills, so thinList is non-null after
        // unparceling, even when no entries were read.
        thinList = new ArrayList<>();
        in.readList(thinList, CommonListDto.class.getClassLoader());
        totalMoney = in.readString();
        unit = in.readString();
        userId = in.readString();
        userPic = in.readString();
        userTitle = in.readString();
    }

    public static final Creator<PlanPrizeDetailDto> CREATOR = new Creator<PlanPrizeDetailDto>() {
        @Override
        public PlanPrizeDetailDto createFromParcel(Parcel in) {
            return new PlanPrizeDetailDto(in);
        }

        @Override
        public PlanPrizeDetailDto[] newArray(int size) {
            return new PlanPrizeDetailDto[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(disclaimer);
        dest.writeString(explain);
        // Writes the dialog's class name and contents so readParcelable can rebuild it, and passes
        // flags on to it.
        dest.writeParcelable(lotteryDialog, flags);
        // writeList stores each element together with its type, so CommonListDto entries must be a
        // kind that Parcel can write.
        dest.writeList(thinList);
        dest.writeString(totalMoney);
        dest.writeString(unit);
        dest.writeString(userId);
        dest.writeString(userPic);
        dest.writeString(userTitle);
    }
}
