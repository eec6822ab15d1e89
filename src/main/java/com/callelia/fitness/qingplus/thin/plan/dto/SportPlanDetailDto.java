/*
 * Keeps the detail data of a sport plan on top of PlanDetailDto: day progress, purchase and order
 * state, challenge and event flags, video lists, stage info and dialog content, each reached
 * through a plain getter and setter. Parcelable support lets Android write the object into a
 * Parcel and rebuild it. writeToParcel lets the parent write its part first, then writes a fixed
 * subset of this class's fields. The Parcel constructor reads the same sequence back after
 * super(in), and CREATOR is the entry point Android calls to rebuild it.
 */
package com.callelia.fitness.qingplus.thin.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.ui.m7exercise.vo.ReceiveAmountVO;

import java.util.List;

public class SportPlanDetailDto extends PlanDetailDto implements Parcelable{

    private String schemeNumber;
    private int currentDay;
    private int totalDay;
    /**
     * isExercise, hasHandlingOrder, isChallenge, isChallenger and hasEvent start at 1, and hasBuy
     * at 0. An object made with the no-argument constructor keeps these until a setter runs. The
     * Parcel constructor overwrites all of them with parcelled values except isChallenger, which
     * is never written or read and so stays 1.
     */
    private int isExercise = 1;// 是否可以运动
    private int hasHandlingOrder = 1;// 是否存在处理中的订单
    // 是否已购买
    private int hasBuy = 0;
    private double price;
    private int exerciseType;

    private int isChallenge = 1;//当前是否可以挑战
    private int isChallenger = 1;
    /**
     * Not written to the Parcel, so a copy rebuilt by the Parcel constructor has null here.
     */
    private List<List<SportVideoDto>> items;
    private int playMethod;
    private String buyBtnText;
    private String endDate;
    private String airPlayRemark;
    private List<FeedBackTagDto> feedBackTags;

    private String orderNo;
    private String itemId;
    private String productId;

    private String startDate;// 开课时间
    private int supportChallenge;// 是否支持赛事课程

    public MilestoneDto getMilestoneDialog() {
        return milestoneDialog;
    }

    public void setMilestoneDialog(MilestoneDto milestoneDialog) {
        this.milestoneDialog = milestoneDialog;
    }

    private MilestoneDto milestoneDialog;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    private List<ReceiveAmountVO> receiveAmountDto;
    private int hasEvent = 1;//是否存在活动

    public List<ReceiveAmountVO> getReceiveAmountDto() {
        return receiveAmountDto;
    }

    public int getHasEvent() {
        return hasEvent;
    }

    public void setHasEvent(int hasEvent) {
        this.hasEvent = hasEvent;
    }

    public void setReceiveAmountDto(List<ReceiveAmountVO> receiveAmountDto) {
        this.receiveAmountDto = receiveAmountDto;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public List<FeedBackTagDto> getFeedBackTags() {
        return feedBackTags;
    }

    public void setFeedBackTags(List<FeedBackTagDto> feedBackTags) {
        this.feedBackTags = feedBackTags;
    }

    public String getSchemeNumber() {
        return schemeNumber;
    }

    public void setSchemeNumber(String schemeNumber) {
        this.schemeNumber = schemeNumber;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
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

    /**
     * Of the fields from here to stageInfoList, only bonusItem, highlights and type travel through
     * the Parcel. dialogText, buyUrl, stageCode and stageInfoList come back as null or 0 in a
     * rebuilt copy.
     */
    private BonusItemDto bonusItem;
    private SportVideoDto highlights;
    private int type;
    private DialogTextDto dialogText;
    private String buyUrl;
    private int stageCode;
    private List<PlanLevelDto> stageInfoList;

    public BonusItemDto getBonusItem() {
        return bonusItem;
    }

    public void setBonusItem(BonusItemDto bonusItem) {
        this.bonusItem = bonusItem;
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

    /**
     * Leaves this class's fields at their initializer values: the flags at 1, hasBuy at 0 and
     * references null.
     */
    public SportPlanDetailDto() {
    }

    @Override
    public int describeContents() {
        // 0 means no field here holds a file descriptor, which is what the
        // CONTENTS_FILE_DESCRIPTOR bit would signal.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's data goes first and is read first through super(in). If the parent's write
        // and read consume different amounts, every field below is read from the wrong position.
        super.writeToParcel(dest, flags);
        // The sequence below is the read sequence of the Parcel constructor, not the declaration
        // order; for example, feedBackTags follows totalDay. Adding, removing or moving a write
        // here without the same change there shifts every later value.
        dest.writeString(this.schemeNumber);
        dest.writeInt(this.currentDay);
        dest.writeInt(this.totalDay);
        // writeTypedList stores a count and then each element, and a null list is stored so that
        // createTypedArrayList gives null back.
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
        // writeParcelable records the class name before the data, so a null reference comes back
        // as null, and readParcelable needs a class loader able to find that class.
        dest.writeParcelable(this.bonusItem, flags);
        dest.writeParcelable(this.milestoneDialog, flags);
        dest.writeParcelable(this.highlights, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.isChallenge);
        dest.writeInt(this.playMethod);
        dest.writeString(this.buyBtnText);
        dest.writeString(this.endDate);
        dest.writeString(this.airPlayRemark);
        dest.writeInt(this.supportChallenge);
    }

    /**
     * Rebuilds an instance from a Parcel filled by writeToParcel, each read matching one write in
     * the same position. Field initializers run after super(in) and before these reads, so fields
     * read here replace their defaults, while unread ones such as items and isChallenger keep
     * them.
     */
    protected SportPlanDetailDto(Parcel in) {
        super(in);
        this.schemeNumber = in.readString();
        this.currentDay = in.readInt();
        this.totalDay = in.readInt();
        // Each element is built by FeedBackTagDto.CREATOR into a new list, or null when null was
        // written.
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
        this.isChallenge = in.readInt();
        this.playMethod = in.readInt();
        this.buyBtnText = in.readString();
        this.endDate = in.readString();
        this.airPlayRemark = in.readString();
        this.supportChallenge = in.readInt();
    }

    /**
     * Android looks up this static field to rebuild instances. createFromParcel passes the Parcel
     * to the protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Creator<SportPlanDetailDto> CREATOR = new Creator<SportPlanDetailDto>() {
        @Override
        public SportPlanDetailDto createFromParcel(Parcel source) {
            return new SportPlanDetailDto(source);
        }

        @Override
        public SportPlanDetailDto[] newArray(int size) {
            return new SportPlanDetailDto[size];
        }
    };
}
