/*
 * Holds one shop order as the data provides it and turns its status codes into display text.
 * getStatusInfo maps the letter code in status to a label and, as a side effect, sets a colour
 * string. getStatusColor caches that colour in statusColor. A group-buy order instead carries an
 * integer groupOrderStatus, which getGroupStatusInfo maps to its own label. The class is
 * Serializable, so the cached colour is serialized along with the data.
 */
package com.callelia.fitness.business.qmall.ui.my.order.vo;

import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.List;

public class QMallOrder implements Serializable{

    public static final String ORDER_STATUS_A = "A";//待付款
    public static final String ORDER_STATUS_B = "B";//交易成功
    public static final String ORDER_STATUS_C = "C";//已退款
    public static final String ORDER_STATUS_D = "D";//已完成
    public static final String ORDER_STATUS_E = "E";//已关闭
    /**
     * getStatusInfo has no branch for this code, so an F order gets the fallback processing label
     * and the default colour.
     */
    public static final String ORDER_STATUS_F = "F";
    public static final String ORDER_STATUS_G = "G";//待发货
    public static final String ORDER_STATUS_H = "H";//已发货

    private String orderNo;//订单号
    private String buyDate;//购买时间
    private double rebate;
    private double amonutPrice;//总金额
    private String status;//订单状态
    private boolean canEvaluate;//是否评价
    private String campEvaluateId;//评价ID
    private boolean canWacthEvaluate;//是否可以查看评价

    /**
     * Defaults to true, so an order whose data never sets share counts as already shared.
     */
    private boolean share = true;//是否分享过
    private List<ExpressVO> expressList;

    private String menuUrl;//菜谱的H5路径

    private String groupUrl;//拼团H5专属页面

    /**
     * Defaults to 1 rather than 0, so it reads 0 only when the data sets it.
     */
    private int isGroup = 1;//是不是拼团订单

    /**
     * Defaults to 0, which equals GroupOrderType.UNPAYING. An order without a group status is
     * therefore labelled as awaiting payment by getGroupStatusInfo.
     */
    private int groupOrderStatus;//拼团状态

    /**
     * 拼团订单状态
     */
    public static final class GroupOrderType {
        public static final int UNPAYING = 0;// 待付款
        public static final int CLOSED = 1;// 已关闭
        public static final int UNGROUP = 2;// 待成团
        public static final int REFUND = 3;// 已退款
        public static final int UNDELIVER = 4;// 已成团待发货
        public static final int DELIVER = 5;// 已发货
        public static final int COMPLETE = 6;//订单完成
    }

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

    public boolean isCanWacthEvaluate() {
        return canWacthEvaluate;
    }

    public void setCanWacthEvaluate(boolean canWacthEvaluate) {
        this.canWacthEvaluate = canWacthEvaluate;
    }

    public String getMenuUrl() {
        return menuUrl;
    }

    public void setMenuUrl(String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public int getIsGroup() {
        return isGroup;
    }
    public void setIsGroup(int is_group) {
        this.isGroup = is_group;
    }
    public int getGroupOrderStatus() {
        return groupOrderStatus;
    }
    public void setGroupOrderStatus(int groupOrderStatus) {
        this.groupOrderStatus = groupOrderStatus;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    /**
     * Filled lazily: it stays empty until getStatusInfo runs. After that, getStatusColor returns
     * the stored value without reading status again, so a later setStatus leaves the colour stale
     * until getStatusInfo is called again.
     */
    private String statusColor;
    public String getStatusColor() {
        // getStatusInfo is called only for its side effect on statusColor, and its label is
        // discarded.
        if (StringUtils.isEmpty(statusColor)) {
            getStatusInfo();
        }
        return statusColor;
    }

    /**
     * 订单状态描述
     */
    public String getStatusInfo(){
        // Reset to the default first so that each call recomputes the colour. Only A, C and E
        // override it; B, D, G, H and any other value keep this default.
        statusColor = "#59ba88";
        // Putting the constant first means a null status does not throw; null falls through every
        // branch to the processing label. For example, status "C" sets "#333333" and returns
        // "已退款".
        if(ORDER_STATUS_A.equals(status)){
            statusColor = "#FF508A";
            return "待付款";
        }
        if(ORDER_STATUS_B.equals(status)){
            return "交易成功";
        }
        if(ORDER_STATUS_C.equals(status)){
            statusColor = "#333333";
            return "已退款";
        }
        if(ORDER_STATUS_E.equals(status)){
            statusColor = "#333333";
            return "已关闭";
        }
        if(ORDER_STATUS_D.equals(status)){
            return "已完成";
        }
        if(ORDER_STATUS_G.equals(status)){
            return "待发货";
        }
        if(ORDER_STATUS_H.equals(status)){
            return "已发货";
        }
        // Reached for F, for null and for any code not tested above.
        return "订单处理中";//其他状态都是处理中
    }

    public String getGroupStatusInfo() {
        // Stays empty for any groupOrderStatus outside 0 to 6, so callers get an empty label
        // rather than an exception.
        String orderStatusInfo = "";
        if (GroupOrderType.UNPAYING == groupOrderStatus) {
            orderStatusInfo = "待付款";
        } else if (GroupOrderType.CLOSED == groupOrderStatus) {
            orderStatusInfo = "已关闭";
        } else if (GroupOrderType.UNGROUP == groupOrderStatus) {
            orderStatusInfo = "待成团";
        } else if (GroupOrderType.REFUND == groupOrderStatus) {
            orderStatusInfo = "已退款";
        } else if (GroupOrderType.UNDELIVER == groupOrderStatus) {
            orderStatusInfo = "已成团";
        } else if (GroupOrderType.DELIVER == groupOrderStatus) {
            orderStatusInfo = "已发货";
        } else if (GroupOrderType.COMPLETE == groupOrderStatus) {
            // COMPLETE reuses the label that getStatusInfo gives status B.
            orderStatusInfo = "交易成功";
        }
        return orderStatusInfo;
    }
}
