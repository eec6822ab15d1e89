package com.callelia.fitness.util;

import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;

/**
 * Judges the body values a scale measures against standard ranges. Gender is "女" for women,
 * anything else counts as men. The body type by BMI is "偏瘦", "标准", "超重" or "肥胖"; the other
 * values are "偏低", "正常" or "偏高" ("过高" for a very high visceral fat level).
 */
public class BodyDataUtil {

    private static final String LOW = "偏低";
    private static final String NORMAL = "正常";
    private static final String HIGH = "偏高";

    /** BMI from height in cm and weight in kg, to one decimal; 0 without a height. */
    public static double caculateBMI(int height, double weight) {
        return QJFatScaleUtils.caculateBMI(height, weight);
    }

    /** Body type by the app's BMI bands: below 20, up to 22.6, up to 30, above. */
    public static String checkBMI(float bmi) {
        if (bmi < 20) {
            return "偏瘦";
        } else if (bmi <= 22.6) {
            return "标准";
        } else if (bmi <= 30) {
            return "超重";
        }
        return "肥胖";
    }

    /** Standard basal metabolism (kcal a day) for the age group. */
    public static String checkBMR(int age, String gender) {
        int[] ages = {17, 29, 49, 69};
        int[] bmr = isFemale(gender) ? new int[]{1310, 1210, 1170, 1110, 1010} : new int[]{1610, 1550, 1500, 1350, 1220};
        int i = 0;
        while (i < ages.length && age > ages[i]) {
            i++;
        }
        return String.valueOf(bmr[i]);
    }

    /** Visceral fat level: up to 9 normal, up to 14 high, above that too high. */
    public static String checkBodyViscera(String value) {
        double level = Double.parseDouble(value);
        if (level <= 9) {
            return NORMAL;
        }
        return level <= 14 ? HIGH : "过高";
    }

    /** Body water in percent: 45-60 for women, 55-65 for men. */
    public static String checkWater(int age, String gender, String value) {
        return isFemale(gender) ? range(value, 45, 60) : range(value, 55, 65);
    }

    /** Body fat in percent, the range moving up after 30 years. */
    public static String checkFat(int age, String gender, String value) {
        double shift = age > 30 ? 3 : 0;
        return isFemale(gender) ? range(value, 17 + shift, 24 + shift) : range(value, 14 + shift, 20 + shift);
    }

    /** Muscle in kg for the height group (women below 150/160 cm, men below 160/170 cm). */
    public static String checkMuscle(int height, String gender, String value) {
        if (isFemale(gender)) {
            return height < 150 ? range(value, 29.1, 34.7) : height <= 160 ? range(value, 32.9, 37.5) : range(value, 36.5, 42.5);
        }
        return height < 160 ? range(value, 38.5, 46.5) : height <= 170 ? range(value, 44.0, 52.4) : range(value, 49.4, 59.4);
    }

    /** Bone mass in kg against the standard for the weight group, within 0.1 kg normal. */
    public static String checkBone(String gender, double weight, String value) {
        double standard;
        if (isFemale(gender)) {
            standard = weight < 45 ? 1.8 : weight <= 60 ? 2.2 : 2.5;
        } else {
            standard = weight < 60 ? 2.5 : weight <= 75 ? 2.9 : 3.2;
        }
        return range(value, standard - 0.1, standard + 0.1);
    }

    private static String range(String value, double low, double high) {
        double v = Double.parseDouble(value);
        return v < low ? LOW : v > high ? HIGH : NORMAL;
    }

    private static boolean isFemale(String gender) {
        return "女".equals(gender);
    }
}
