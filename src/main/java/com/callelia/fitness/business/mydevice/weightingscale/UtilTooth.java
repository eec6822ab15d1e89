package com.callelia.fitness.business.mydevice.weightingscale;

/**
 * Number helpers for the weigh scale's readings.
 */
public class UtilTooth {

    /** Rounds to one decimal place, half up: 18.25 gives 18.3. */
    public static double keep1Point3(double value) {
        return Math.round(value * 10) / 10.0;
    }

    /** BMI from the weight in kg and the height in metres; 0 when the height is unknown. */
    public static double countBMI2(double weightKg, double heightM) {
        return heightM <= 0 ? 0 : keep1Point3(weightKg / (heightM * heightM));
    }

    /**
     * Body age: the real age, one year older for each BMI point above 22 and one younger for
     * each point below it, kept between 18 and 80.
     */
    public static int getPhysicAge(double bmi, int age) {
        if (bmi <= 0) {
            return age;
        }
        int physicAge = (int) Math.round(age + (bmi - 22));
        return Math.max(18, Math.min(80, physicAge));
    }
}
