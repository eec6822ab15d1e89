/*
 * Holds one coupon as a plain bean, read in bulk by parseArray, which hands raw JSON to fastjson
 * and returns one object per array element. Besides getters and setters there are two
 * constructors: the empty one, which a parser can fill through setters, and a positional one that
 * sets seventeen of the twenty fields at once. No field is checked; dates and flags stay strings
 * or ints exactly as received.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.vo;

import java.util.List;
import com.alibaba.fastjson.JSON;
import java.io.Serializable;

/**
 * A coupon of the user. useType 1 takes value off once the price reaches condition, 2 takes value off,
 * 3 is a discount in tenths (value 85 is 8.5 of ten); isOverdue is "Y" once expired.
 */
public class QMallCouponVO implements Serializable {

    private String id;
    private String typeId;
    private String userId;
    /**
     * codeId is the only id held as an int; the other ids are strings.
     */
    private int codeId;
    private int type;
    private int useType;
    private double condition;
    private double value;
    /**
     * isUse is an int flag while isOverdue is a string, so the two are read differently.
     */
    private int isUse;
    /**
     * Validity dates are kept as strings, and nothing here compares them with the current date.
     */
    private String effectiveStartDate;
    private String effectiveEndDate;
    private String inviteCodeId;
    private String inviteName;
    private String couponsName;
    private String isOverdue;
    /**
     * useMall is a free string, and this class does not restrict its values.
     */
    private String useMall;
    private String pic;
    private String remark;
    private String statusInfo;
    private String redirectUri;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getCodeId() {
        return codeId;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    public double getCondition() {
        return condition;
    }

    public void setCondition(double condition) {
        this.condition = condition;
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }

    public int getIsUse() {
        return isUse;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public String getEffectiveStartDate() {
        return effectiveStartDate;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public String getEffectiveEndDate() {
        return effectiveEndDate;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public String getInviteCodeId() {
        return inviteCodeId;
    }

    public void setInviteCodeId(String inviteCodeId) {
        this.inviteCodeId = inviteCodeId;
    }

    public String getInviteName() {
        return inviteName;
    }

    public void setInviteName(String inviteName) {
        this.inviteName = inviteName;
    }

    public String getCouponsName() {
        return couponsName;
    }

    public void setCouponsName(String couponsName) {
        this.couponsName = couponsName;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public String getUseMall() {
        return useMall;
    }

    public void setUseMall(String useMall) {
        this.useMall = useMall;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStatusInfo() {
        return statusInfo;
    }

    public void setStatusInfo(String statusInfo) {
        this.statusInfo = statusInfo;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public void setRedirectUri(String redirectUri) {
        this.redirectUri = redirectUri;
    }

    /**
     * Declaring the positional constructor removes Java's implicit no-argument one, so this
     * explicit one keeps new QMallCouponVO() available.
     */
    public QMallCouponVO() {
    }

    /**
     * Arguments are positional and several neighbours share a type, such as condition and value
     * (double) or the two validity dates (String), so swapping them compiles silently. remark,
     * statusInfo and redirectUri are not parameters and stay null until a setter fills them.
     */
    public QMallCouponVO(String id, String typeId, String userId, int codeId, int type, int useType, double condition,
                         double value, int isUse, String effectiveStartDate, String effectiveEndDate, String inviteCodeId,
                         String inviteName, String couponsName, String isOverdue, String useMall, String pic) {
        this.id = id;
        this.typeId = typeId;
        this.userId = userId;
        this.codeId = codeId;
        this.type = type;
        this.useType = useType;
        this.condition = condition;
        this.value = value;
        this.isUse = isUse;
        this.effectiveStartDate = effectiveStartDate;
        this.effectiveEndDate = effectiveEndDate;
        this.inviteCodeId = inviteCodeId;
        this.inviteName = inviteName;
        this.couponsName = couponsName;
        this.isOverdue = isOverdue;
        this.useMall = useMall;
        this.pic = pic;
    }

    public static List<QMallCouponVO> parseArray(String raw) {
        // Each array element becomes one QMallCouponVO; keys with no matching property are
        // skipped, and missing keys leave Java defaults.
        return JSON.parseArray(raw, QMallCouponVO.class);
    }

}
