package com.callelia.fitness.business.dietmanage.dietrecord.dto;

import java.io.Serializable;

/**
 * Value object as the server sends it; fields are read through the getters.
 */
public class PostDietRecordResultDto implements Serializable {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
