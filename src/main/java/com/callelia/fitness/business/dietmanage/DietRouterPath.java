/*
 * Route path constants for the diet record main screen and the diet plan screen.
 */
package com.callelia.fitness.business.dietmanage;

public class DietRouterPath{

    public static final String DIETRECORDMAIN = "/diet/DietRecordMainActivity";
    public static final String DIETPLAN = "/diet/DietPlanActivity";
}
