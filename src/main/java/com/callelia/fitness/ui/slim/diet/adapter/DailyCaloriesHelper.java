/*
 * Estimates a user's recommended daily calorie intake and splits it across four meal codes.
 * getDailyCaloriesSum reads the current user from the application instance, computes a BMI to pick
 * a per-kilogram factor, and multiplies that factor by a height-based weight. getCaloriesPercent
 * builds on getDailyCaloriesMeal to express a recorded intake as a percentage of one meal's share.
 */
package com.callelia.fitness.ui.slim.diet.adapter;

import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DoubleUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class DailyCaloriesHelper {

    /**
     * 获取一日推荐总摄取量
     * */
    public double getDailyCaloriesSum() {
        ApplicationEx applicationEx = ApplicationEx.getInstance();
        UserModel userModel = applicationEx.getCurrentUser();

        double dailyCalories;
        double weight;
        double workStrength = 0.0D;

        // This weight comes from height alone, not from the current weight: a height of 170 gives
        // 65.
        weight = userModel.getHeight() - 105;

        double BMI = calculateBMI(userModel.getCurrentWeight(), userModel.getHeight());
        // BMI carries one decimal, so the three bands cover every value. For example, 60 kg at 170
        // gives BMI 20.8, which selects factor 27, and 65 × 27 = 1755.
        if (BMI < 20.0D) {
            workStrength = 30.0D;
        }else if (BMI >= 20.0D && BMI <= 22.6D) {
            workStrength = 27.0D;
        }else if (BMI > 22.6D) {
            workStrength = 25.0D;
        }

        dailyCalories = DoubleUtil.mul(weight, workStrength);
        return DoubleUtil.round(dailyCalories, 0);
    }

    /**
     * 获取某餐的推荐热量
     * @param mealCode
     * @param dailyCaloriesSum
     *
     * */
    public Double getDailyCaloriesMeal(int mealCode, double dailyCaloriesSum) {
        double rate = 0.0D;

        // The four rates add up to 1.00. Any other mealCode leaves the rate at 0, so the result is
        // 0. For example, 1755 × 0.29 = 508.95, which rounds to 509.
        switch (mealCode) {
            case 1:
                rate = 0.28D;
                break;
            case 2:
                rate = 0.29D;
                break;
            case 3:
                rate = 0.28D;
                break;
            case 4:
                rate = 0.15D;
                break;
        }

        double dailyCalories = DoubleUtil.mul(dailyCaloriesSum, rate);
        return DoubleUtil.round(dailyCalories, 0);
    }

    /**
     * 获取某餐当前吃了百分几
     * @param mealCode
     * @param dailyCaloriesSum
     * @param caloriesRecord
     * */
    public int getCaloriesPercent(int mealCode, double dailyCaloriesSum, double caloriesRecord) {
        double caloriesRecommend = getDailyCaloriesMeal(mealCode, dailyCaloriesSum);
        // The ratio is cut to two decimals before it is scaled, so 254 of 509 gives 0.50 and
        // returns 50.
        return (int) Math.round(DoubleUtil.div(Double.valueOf(caloriesRecord), Double.valueOf(caloriesRecommend), Integer.valueOf(2)) * 100);
    }


    /**
     * 计算BMI
     * @param weight
     * @param height
     * */
    private double calculateBMI(double weight, int height) {
        double bmi = 0.0D;
        // Locale.US fixes the decimal separator as '.', so Double.parseDouble can read the
        // formatted text back; the default rounding is half-even.
        DecimalFormat df = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        if (bmi == 0.0D && height > 0) {
            // Height is in centimetres, which is why the factor is 10000. When height is 0 or
            // less, BMI stays 0 and falls into the lowest band.
            bmi = 10000.0D * weight / (height * height);
        }
        return Double.parseDouble(df.format(bmi));
    }
}
