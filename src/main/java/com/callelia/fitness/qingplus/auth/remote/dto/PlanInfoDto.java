/*
 * Holds schemeFirst, which syncUserData saves in AppConfig under the user's server id.
 */
package com.callelia.fitness.qingplus.auth.remote.dto;

public class PlanInfoDto {

    /**
     * 方案状态
     */
    private int schemeFirst;

    public int getSchemeFirst() {
        return schemeFirst;
    }

    public void setSchemeFirst(int schemeFirst) {
        this.schemeFirst = schemeFirst;
    }

}
