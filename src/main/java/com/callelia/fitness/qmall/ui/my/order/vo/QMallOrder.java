/*
 * Holds one shop order's display data and maps its one-letter status code to a label and a text
 * color for list rows. getStatusInfo is the single place where both are derived: it returns the
 * label and, as a side effect, writes statusColor. getStatusColor returns that cached color and
 * runs getStatusInfo only while the color is still empty, so callers may ask for the color before
 * or after the label.
 */
package com.callelia.fitness.qmall.ui.my.order.vo;

import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class QMallOrder implements Serializable {

    private String orderNo; //订单号
    private String buyDate; //购买时间/签到时间
    private double rebate;//抵扣金币
    private double amonutPrice; //总价
    private String status; //订单状态
    private boolean canEvaluate; //是否可以评价
    private String campEvaluateId; //评价id
    /**
     * Starts as true for every new instance, until setShare or deserialization changes it.
     */
    private boolean share = true; //是否分享
    private List<ExpressVO> expressList;    //物流信息

    public static final String ORDER_STATUS_A = "A";//待付款
    public static final String ORDER_STATUS_B = "B";//交易成功
    public static final String ORDER_STATUS_C = "C";//已退款
    public static final String ORDER_STATUS_D = "D";//已完成
    public static final String ORDER_STATUS_E = "E";//已关闭
    /**
     * Has no branch of its own in getStatusInfo, so F gets the fallback label with the default
     * color.
     */
    public static final String ORDER_STATUS_F = "F";
    public static final String ORDER_STATUS_G = "G";//待发货
    public static final String ORDER_STATUS_H = "H";//已发货

    private String statusColor; //状态字体颜色

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public double getAmonutPrice() {
        return amonutPrice;
    }

    public void setAmonutPrice(double amonutPrice) {
        this.amonutPrice = amonutPrice;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isCanEvaluate() {
        return canEvaluate;
    }

    public void setCanEvaluate(boolean canEvaluate) {
        this.canEvaluate = canEvaluate;
    }

    public String getCampEvaluateId() {
        return campEvaluateId;
    }

    public void setCampEvaluateId(String campEvaluateId) {
        this.campEvaluateId = campEvaluateId;
    }

    public boolean isShare() {
        return share;
    }

    public void setShare(boolean share) {
        this.share = share;
    }

    public List<ExpressVO> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<ExpressVO> expressList) {
        this.expressList = expressList;
    }

    /**
     * The color is computed once; if status changes later, the cached color stays until
     * getStatusInfo is called again.
     */
    public String getStatusColor() {
        if (StringUtils.isEmpty(statusColor)) {
            getStatusInfo();
        }
        return statusColor;
    }

    /**
     * 获取订单状态信息，同时设置状态字体颜色
     */
    public String getStatusInfo() {
        String statusInfo = "";
        // Set to the default color first so each call overwrites the color from an earlier status;
        // only C and E switch to the second color.
        statusColor = "#59ba88";
        if (ORDER_STATUS_A.equals(status)) {
            statusInfo = "待付款";
        } else if (ORDER_STATUS_B.equals(status)) {
            statusInfo = "交易成功";
        } else if (ORDER_STATUS_C.equals(status)) {
            statusColor = "#333333";
            statusInfo = "已退款";
        } else if (ORDER_STATUS_E.equals(status)) {
            statusColor = "#333333";
            statusInfo = "已关闭";
        } else if (ORDER_STATUS_D.equals(status)) {
            statusInfo = "已完成";
        } else if (ORDER_STATUS_G.equals(status)) {
            statusInfo = "待发货";
        } else if (ORDER_STATUS_H.equals(status)) {
            statusInfo = "已发货";
        } else {
            statusInfo = "订单处理中";
        }
        return statusInfo;
    }
}
