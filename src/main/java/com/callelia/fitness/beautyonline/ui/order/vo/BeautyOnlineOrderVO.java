/*
 * Serializable value object for one online beauty service order: its ids, package name, price,
 * status code and included service items, with plain getters and setters. The nested status holder
 * defines the two status codes and maps a code to its display label.
 */
package com.callelia.fitness.beautyonline.ui.order.vo;

import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;

import java.io.Serializable;
import java.util.List;

public class BeautyOnlineOrderVO implements Serializable {
    private static final long serialVersionUID = 1L;
    private String customerServiceOrderId;
    private String orderNo;
    private String servicePackageName;
    private double price;
    private String status;
    /**
     * Line items of the service package; the list is stored and returned as given, with no copy or
     * null check.
     */
    private List<ServicePackageItemVO> serviceItemDto;

    public String getCustomerServiceOrderId() {
        return customerServiceOrderId;
    }

    public void setCustomerServiceOrderId(String customerServiceOrderId) {
        this.customerServiceOrderId = customerServiceOrderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getServicePackageName() {
        return servicePackageName;
    }

    public void setServicePackageName(String servicePackageName) {
        this.servicePackageName = servicePackageName;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<ServicePackageItemVO> getServiceItemDto() {
        return serviceItemDto;
    }

    public void setServiceItemDto(List<ServicePackageItemVO> serviceItemDto) {
        this.serviceItemDto = serviceItemDto;
    }

    /**
     * Status codes are single letters: "P" means in progress and "F" means finished.
     */
    public static final class BeautyOnlineOrderStatus {
        /**
         * 进行中
         */
        public static final String ORDER_LIST_STATUS_PROGRESSING = "P";

        /**
         * 已完成
         */
        public static final String ORDER_LIST_STATUS_FINISH = "F";

        /**
         * Only an exact "F" yields the finished label (已完成); "P", null, or any other code falls
         * through to the in-progress label (进行中).
         */
        public static String getOrderStatusName(String status) {
            if (BeautyOnlineOrderStatus.ORDER_LIST_STATUS_FINISH.equals(status)) {
                return "已完成";
            }

            return "进行中";
        }

    }
}
