/*
 * Plain holder for one integer plan value, schemeFirst, with a getter and setter.
 */
package com.callelia.fitness.business.auth.remote.dto;

public class PlanInfoDto {

    private int schemeFirst;

    public int getSchemeFirst() {
        return schemeFirst;
    }

    public void setSchemeFirst(int schemeFirst) {
        this.schemeFirst = schemeFirst;
    }
}
