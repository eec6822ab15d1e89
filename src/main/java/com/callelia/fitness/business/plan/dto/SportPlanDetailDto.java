/*
 * Holds the full state of one sport plan on top of the fields inherited from PlanDetailDto, and
 * lets it be passed between Android components as a Parcelable. writeToParcel lets the parent
 * write its part first and then writes this class's fields in one fixed sequence. The protected
 * Parcel constructor calls the parent first and reads the fields back in exactly that sequence.
 * CREATOR is how the platform reaches that constructor. The getters and setters store and return
 * values as given, with no checks and no copies.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.m7exercise.vo.ReceiveAmountVO;
import com.callelia.fitness.business.training.vo.FDAdvertVO;

import java.util.ArrayList;
import java.util.List;

/**
 * Yes/no style flags such as isExercise, hasBuy and isChallenge are kept as plain ints and travel
 * with writeInt. Nothing in this class checks or interprets their values, so any int the sender
 * sets is carried through unchanged.
 */
public class SportPlanDetailDto extends PlanDetailDto implements Parcelable {
    private String schemeNumber;
    private int currentDay;
    private int totalDay;
    private List<FeedBackTagDto> feedBackTags;
    /**
     * The initial value of 1 applies only to objects built with the no-arg constructor. The Parcel
     * constructor always overwrites it with the value that was written, so after a round trip the
     * sender's value wins.
     */
    private int isExercise = 1;    // 是否正在执行

    /**
     * Defaults to 1 under the same rule as isExercise.
     */
    private int hasHandlingOrder = 1; // 是否有待完成订单
    /**
     * Starts at 0, unlike the neighbouring flags that start at 1. This only matters for objects
     * built locally, since unparcelling overwrites it.
     */
    private int hasBuy = 0;// 是否已经购买
    private int exerciseType;

    /**
     * Written with writeDouble and read with readDouble, so the exact bit pattern survives a round
     * trip, including NaN or negative values.
     */
    private double price;
    private String orderNo;

    private String itemId;
    private String productId;
    private List<ReceiveAmountVO> receiveAmountDto;

    /**
     * Defaults to 1 under the same rule as isExercise.
     */
    private int hasEvent = 1;

    private String startDate; // 计划的开始时间
    private BonusItemDto bonusItem;
    private MilestoneDto milestoneDialog;
    private SportVideoDto highlights;
    private int type;
    /**
     * Grouped videos: each inner list is one group of SportVideoDto items. It is parcelled with
     * writeList rather than writeTypedList because its elements are lists, not Parcelables.
     */
    private List<List<SportVideoDto>> items;
    /**
     * Defaults to 1 under the same rule as isExercise.
     */
    private int isChallenge = 1; //是否可以参加挑战赛

    private int isChallenger = 1; // 是否已参加挑战赛
    private DialogTextDto dialogText;

    private String buyUrl;

    private int stageCode;// 	阶段代码
    private List<PlanLevelDto> stageInfoList; // 等级信息

    private int playMethod; // 运动播放方式
    private String buyBtnText;  // 购买按钮文字内容

    private String endDate; // 该计划的结束时间

    private String airPlayRemark; // 空中瘦的运动提示信息
    private int supportChallenge; // 该计划是否支持参加挑战赛

    public String getSchemeNumber() {
        return schemeNumber;
    }

    public void setSchemeNumber(String schemeNumber) {
        this.schemeNumber = schemeNumber;
    }

    public int getCurrentDay() {
        return currentDay;
    }

    public void setCurrentDay(int currentDay) {
        this.currentDay = currentDay;
    }

    public int getTotalDay() {
        return totalDay;
    }

    public void setTotalDay(int totalDay) {
        this.totalDay = totalDay;
    }

    public List<FeedBackTagDto> getFeedBackTags() {
        return feedBackTags;
    }

    public void setFeedBackTags(List<FeedBackTagDto> feedBackTags) {
        this.feedBackTags = feedBackTags;
    }

    public int getIsExercise() {
        return isExercise;
    }

    public void setIsExercise(int isExercise) {
        this.isExercise = isExercise;
    }

    public int getHasHandlingOrder() {
        return hasHandlingOrder;
    }

    public void setHasHandlingOrder(int hasHandlingOrder) {
        this.hasHandlingOrder = hasHandlingOrder;
    }

    public int getHasBuy() {
        return hasBuy;
    }

    public void setHasBuy(int hasBuy) {
        this.hasBuy = hasBuy;
    }

    public int getExerciseType() {
        return exerciseType;
    }

    public void setExerciseType(int exerciseType) {
        this.exerciseType = exerciseType;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public List<ReceiveAmountVO> getReceiveAmountDto() {
        return receiveAmountDto;
    }

    public void setReceiveAmountDto(List<ReceiveAmountVO> receiveAmountDto) {
        this.receiveAmountDto = receiveAmountDto;
    }

    public int getHasEvent() {
        return hasEvent;
    }

    public void setHasEvent(int hasEvent) {
        this.hasEvent = hasEvent;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public BonusItemDto getBonusItem() {
        return bonusItem;
    }

    public void setBonusItem(BonusItemDto bonusItem) {
        this.bonusItem = bonusItem;
    }

    public MilestoneDto getMilestoneDialog() {
        return milestoneDialog;
    }

    public void setMilestoneDialog(MilestoneDto milestoneDialog) {
        this.milestoneDialog = milestoneDialog;
    }

    public SportVideoDto getHighlights() {
        return highlights;
    }

    public void setHighlights(SportVideoDto highlights) {
        this.highlights = highlights;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Returns the stored nested list itself, so changes a caller makes to it also change this
     * object.
     */
    public List<List<SportVideoDto>> getItems() {
        return items;
    }

    public void setItems(List<List<SportVideoDto>> items) {
        this.items = items;
    }

    public int getIsChallenge() {
        return isChallenge;
    }

    public void setIsChallenge(int isChallenge) {
        this.isChallenge = isChallenge;
    }

    public int getIsChallenger() {
        return isChallenger;
    }

    public void setIsChallenger(int isChallenger) {
        this.isChallenger = isChallenger;
    }

    public DialogTextDto getDialogText() {
        return dialogText;
    }

    public void setDialogText(DialogTextDto dialogText) {
        this.dialogText = dialogText;
    }

    public String getBuyUrl() {
        return buyUrl;
    }

    public void setBuyUrl(String buyUrl) {
        this.buyUrl = buyUrl;
    }

    public int getStageCode() {
        return stageCode;
    }

    public void setStageCode(int stageCode) {
        this.stageCode = stageCode;
    }

    public List<PlanLevelDto> getStageInfoList() {
        return stageInfoList;
    }

    public void setStageInfoList(List<PlanLevelDto> stageInfoList) {
        this.stageInfoList = stageInfoList;
    }

    public int getPlayMethod() {
        return playMethod;
    }

    public void setPlayMethod(int playMethod) {
        this.playMethod = playMethod;
    }

    public String getBuyBtnText() {
        return buyBtnText;
    }

    public void setBuyBtnText(String buyBtnText) {
        this.buyBtnText = buyBtnText;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getAirPlayRemark() {
        return airPlayRemark;
    }

    public void setAirPlayRemark(String airPlayRemark) {
        this.airPlayRemark = airPlayRemark;
    }

    public int getSupportChallenge() {
        return supportChallenge;
    }

    public void setSupportChallenge(int supportChallenge) {
        this.supportChallenge = supportChallenge;
    }

    public FDAdvertVO getPopupAdInfo() {
        return popupAdInfo;
    }

    public void setPopupAdInfo(FDAdvertVO popupAdInfo) {
        this.popupAdInfo = popupAdInfo;
    }

    /**
     * Declared after the accessors but part of the parcel like every other field. It is the last
     * value written and the last value read.
     */
    private FDAdvertVO popupAdInfo; //弹窗广告内容

    /**
     * Leaves every field at its initializer value: the 1 and 0 flag defaults, with objects and
     * lists set to null.
     */
    public SportPlanDetailDto() {
        super();
    }

    /**
     * Returns 0 because the flattened data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent must write before this class does, because the Parcel constructor calls
        // super(in) first. Swapping this order would shift every later read.
        super.writeToParcel(dest, flags);
        // Each write from here on must match the read at the same position in the Parcel
        // constructor. A new field has to be added at the same slot in both methods.
        dest.writeString(this.schemeNumber);
        dest.writeInt(this.currentDay);
        dest.writeInt(this.totalDay);
        // writeTypedList writes a -1 count for a null list, and createTypedArrayList turns that
        // back into null, so a null list stays null.
        dest.writeTypedList(this.feedBackTags);
        dest.writeInt(this.isExercise);
        dest.writeInt(this.hasHandlingOrder);
        dest.writeInt(this.hasBuy);
        dest.writeInt(this.exerciseType);
        dest.writeDouble(this.price);
        dest.writeString(this.orderNo);
        dest.writeString(this.itemId);
        dest.writeString(this.productId);
        dest.writeTypedList(this.receiveAmountDto);
        dest.writeInt(this.hasEvent);
        dest.writeString(this.startDate);
        // writeParcelable records the object's class name before its data, or a null marker when
        // the object is null; readParcelable then returns null in that case.
        dest.writeParcelable(this.bonusItem, flags);
        dest.writeParcelable(this.milestoneDialog, flags);
        dest.writeParcelable(this.highlights, flags);
        dest.writeInt(this.type);
        // For a list of lists, writeList encodes each inner list through Parcel's generic value
        // writer, which stores every SportVideoDto together with its class name.
        dest.writeList(this.items);
        dest.writeInt(this.isChallenge);
        dest.writeInt(this.isChallenger);
        dest.writeParcelable(this.dialogText, flags);
        dest.writeString(this.buyUrl);
        dest.writeInt(this.stageCode);
        dest.writeTypedList(this.stageInfoList);
        dest.writeInt(this.playMethod);
        dest.writeString(this.buyBtnText);
        dest.writeString(this.endDate);
        dest.writeString(this.airPlayRemark);
        dest.writeInt(this.supportChallenge);
        // This is the final field in the sequence; the Parcel constructor reads it last.
        dest.writeParcelable(this.popupAdInfo, flags);
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. super(in) must consume the
     * parent's fields before any of this class's reads run.
     */
    protected SportPlanDetailDto(Parcel in) {
        super(in);
        this.schemeNumber = in.readString();
        this.currentDay = in.readInt();
        this.totalDay = in.readInt();
        // The CREATOR passed here must belong to the same element type that writeToParcel wrote
        // with writeTypedList.
        this.feedBackTags = in.createTypedArrayList(FeedBackTagDto.CREATOR);
        this.isExercise = in.readInt();
        this.hasHandlingOrder = in.readInt();
        this.hasBuy = in.readInt();
        this.exerciseType = in.readInt();
        this.price = in.readDouble();
        this.orderNo = in.readString();
        this.itemId = in.readString();
        this.productId = in.readString();
        this.receiveAmountDto = in.createTypedArrayList(ReceiveAmountVO.CREATOR);
        this.hasEvent = in.readInt();
        this.startDate = in.readString();
        this.bonusItem = in.readParcelable(BonusItemDto.class.getClassLoader());
        this.milestoneDialog = in.readParcelable(MilestoneDto.class.getClassLoader());
        this.highlights = in.readParcelable(SportVideoDto.class.getClassLoader());
        this.type = in.readInt();
        // readList appends into an existing list, so an empty list is created first. If null was
        // written, the count read back is -1, no elements are added, and items ends up as an empty
        // list rather than null.
        this.items = new ArrayList<>();
        // This class loader is used to resolve the SportVideoDto class names stored inside the
        // nested lists.
        in.readList(this.items, SportVideoDto.class.getClassLoader());
        this.isChallenge = in.readInt();
        this.isChallenger = in.readInt();
        this.dialogText = in.readParcelable(DialogTextDto.class.getClassLoader());
        this.buyUrl = in.readString();
        this.stageCode = in.readInt();
        this.stageInfoList = in.createTypedArrayList(PlanLevelDto.CREATOR);
        this.playMethod = in.readInt();
        this.buyBtnText = in.readString();
        this.endDate = in.readString();
        this.airPlayRemark = in.readString();
        this.supportChallenge = in.readInt();
        this.popupAdInfo = in.readParcelable(FDAdvertVO.class.getClassLoader());
    }

    /**
     * The platform finds this field by its name when unparcelling, so it must stay public, static
     * and named CREATOR.
     */
    public static final Creator<SportPlanDetailDto> CREATOR = new Creator<SportPlanDetailDto>() {
        @Override
        public SportPlanDetailDto createFromParcel(Parcel source) {
            return new SportPlanDetailDto(source);
        }

        @Override
        public SportPlanDetailDto[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null; the platform fills
            // them afterwards.
            return new SportPlanDetailDto[size];
        }
    };
}
