/*
 * Holds three strings for a prize challenge with plain getters and setters; it implements neither
 * Parcelable nor Serializable, so it cannot be parcelled or Java-serialized as is.
 */
package com.callelia.fitness.business.thin.dto;

public class PrizeChallengeExpandDto {
    private String privilegeBuyUrl;
    private String balanceNotEnough;
    //中奖用户列表url
    private String listUrl;

    public String getPrivilegeBuyUrl() {
        return privilegeBuyUrl;
    }

    public void setPrivilegeBuyUrl(String privilegeBuyUrl) {
        this.privilegeBuyUrl = privilegeBuyUrl;
    }

    public String getBalanceNotEnough() {
        return balanceNotEnough;
    }

    public void setBalanceNotEnough(String balanceNotEnough) {
        this.balanceNotEnough = balanceNotEnough;
    }

    public String getListUrl() {
        return listUrl;
    }

    public void setListUrl(String listUrl) {
        this.listUrl = listUrl;
    }
}
