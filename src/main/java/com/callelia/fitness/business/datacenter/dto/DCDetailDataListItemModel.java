/*
 * One entry of the data centre's detail list, holding a date code, a name and three int figures;
 * being Serializable, it can be passed in an Intent or a Bundle.
 */
package com.callelia.fitness.business.datacenter.dto;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class DCDetailDataListItemModel implements Serializable {

    private String dateCode;
    private String name;
    /**
     * The int fields hold 0 when the source leaves them out, so a 0 cannot be told apart from a
     * missing value.
     */
    private int kcal;
    private int time;
    private int type;

    public String getDateCode() {
        return dateCode;
    }

    public void setDateCode(String dateCode) {
        this.dateCode = dateCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getKcal() {
        return kcal;
    }

    public void setKcal(int kcal) {
        this.kcal = kcal;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
