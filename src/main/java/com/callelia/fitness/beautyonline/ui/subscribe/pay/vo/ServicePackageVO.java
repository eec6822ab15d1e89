/*
 * Describes one service package offered for sale and builds a list of them from a JSON array with
 * fastjson, which matches keys to property names through the setters.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.vo;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import java.io.Serializable;
import java.util.List;

/**
 * 服务包 (service package) as the server sends it.
 */
public class ServicePackageVO implements Serializable {

    private String servicePackageId;
    private String name;
    private String imgUrl;
    /**
     * price stays a String; sorting or arithmetic needs it parsed first.
     */
    private String price;
    private int validityPeriod;
    /**
     * soldOut maps to the key soldOut through isSoldOut and setSoldOut, and is false when the key
     * is missing.
     */
    private boolean soldOut;
    private List<ServicePackageItemVO> serviceItemDto;

    public String getServicePackageId() {
        return servicePackageId;
    }

    public void setServicePackageId(String servicePackageId) {
        this.servicePackageId = servicePackageId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getValidityPeriod() {
        return validityPeriod;
    }

    public void setValidityPeriod(int validityPeriod) {
        this.validityPeriod = validityPeriod;
    }

    public boolean isSoldOut() {
        return soldOut;
    }

    public void setSoldOut(boolean soldOut) {
        this.soldOut = soldOut;
    }

    public List<ServicePackageItemVO> getServiceItemDto() {
        return serviceItemDto;
    }

    public void setServiceItemDto(List<ServicePackageItemVO> serviceItemDto) {
        this.serviceItemDto = serviceItemDto;
    }

    /**
     * Each array element becomes one ServicePackageVO, and a nested serviceItemDto array becomes a
     * list of ServicePackageItemVO; keys that match no property are skipped.
     */
    public static List<ServicePackageVO> parse(String json) {
        return JSON.parseArray(json, ServicePackageVO.class);
    }
}
