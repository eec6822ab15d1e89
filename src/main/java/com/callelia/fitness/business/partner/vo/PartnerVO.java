/*
 * Holds a sport partner's id, name, sex and logo address. One builder reads an org.json object key
 * by key, and the other deserializes a JSON string with fastjson through the setters.
 */
package com.callelia.fitness.business.partner.vo;

import com.alibaba.fastjson.JSON;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 运动伙伴
 */
public class PartnerVO implements Serializable {
    private static final long serialVersionUID = -6961425956480335719L;

    private String                           partnerid;                                       //伙伴Id
    private String                           partnername;                                     //伙伴名称
    private String                           partnersex;                                      //伙伴性别
    private String                           partnerlogo;                                     //伙伴Logo地址

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPartnername() {
        return partnername;
    }

    public void setPartnername(String partnername) {
        this.partnername = partnername;
    }

    public String getPartnersex() {
        return partnersex;
    }

    public void setPartnersex(String partnersex) {
        this.partnersex = partnersex;
    }

    public String getPartnerlogo() {
        return partnerlogo;
    }

    public void setPartnerlogo(String partnerlogo) {
        this.partnerlogo = partnerlogo;
    }

    /**
     * optString turns each absent key into an empty string, so fields built here are not null even
     * when the JSON lacks them.
     */
    public static PartnerVO parse(JSONObject jsonObject) {
        PartnerVO model = new PartnerVO();
        model.setPartnerid(jsonObject.optString("partnerid"));
        model.setPartnername(jsonObject.optString("partnername"));
        model.setPartnersex(jsonObject.optString("partnersex"));
        model.setPartnerlogo(jsonObject.optString("partnerlogo"));
        return model;
    }

    /**
     * Fields whose keys are missing from the string keep their default null, since fastjson only
     * sets properties present in the input.
     */
    public static PartnerVO parse(String str) {
        return JSON.parseObject(str, PartnerVO.class);
    }
}
