/*
 * Serializable bean that groups the three parts of the VIP service home page: a guidance item, a
 * health management block and a list of service goods. It only holds the references its setters
 * receive; nothing here builds, copies or checks them.
 */
package com.callelia.fitness.qingplus.vipserve.dto;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.io.Serializable;

/**
 * The VIP service home: the teacher's guidance, the health management items and the service goods.
 */
public class VipServeIndexDTO implements Serializable {

    private GuidanceItemDTO guidanceItem;
    private HealthManageDTO healthManagementItem;
    /**
     * Uses the shared CommonListDto type rather than a vipserve class, so its shape follows that
     * class.
     */
    private CommonListDto serviceItem;

    public GuidanceItemDTO getGuidanceItem() {
        return guidanceItem;
    }

    public void setGuidanceItem(GuidanceItemDTO guidanceItem) {
        this.guidanceItem = guidanceItem;
    }

    public HealthManageDTO getHealthManagementItem() {
        return healthManagementItem;
    }

    public void setHealthManagementItem(HealthManageDTO healthManagementItem) {
        this.healthManagementItem = healthManagementItem;
    }

    public CommonListDto getServiceItem() {
        return serviceItem;
    }

    public void setServiceItem(CommonListDto serviceItem) {
        this.serviceItem = serviceItem;
    }
}
