/*
 * Holds the router path strings for two plan screens, so callers and targets share one constant.
 */
package com.callelia.fitness.business.plan;

public class PlanRouterPath {

    public static final String CourseMarketActivity = "/plan/CourseMarketActivity";
    public static final String MyPrizeChallengeActivity = "/plan/MyPrizeChallengeActivity";

}
