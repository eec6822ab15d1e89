/*
 * Converts between height, weight and BMI, and grades body-scale readings by comparing a value
 * with an ascending list of thresholds, where each threshold opens the next band. Each check
 * method has a matching get...IndicatorList that returns the same levels in band order, lowest
 * first, so a level's index in that list matches its band. In the check methods, a zero reading,
 * or a threshold list that is null or too short, gives NODATA. getWeightRatingList turns BMI
 * thresholds into weight thresholds for a given height. getFatScaleBodyType combines a fat band
 * and a muscle band into one of nine body types.
 */
package com.callelia.fitness.qingplus.utils;

import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.util.DoubleUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 体脂率等信息工具类，主要用于判断体脂率分布范围及相关名称
 */
public class QJFatScaleUtils {

    /**
     * Height is in centimetres, hence the 10000 factor that converts to metres squared. For height
     * 170 and weight 65, 650000 / 28900 = 22.49..., which the .# pattern turns into 22.5. A height
     * of 0 or less leaves bmi at 0 instead of dividing by zero.
     */
    public static double caculateBMI(int height,double weight) {

        // Locale.US fixes the decimal separator as a dot, so Double.parseDouble can read the
        // formatted text back. With a comma-separator locale, "22,5" would fail to parse.
        // DecimalFormat rounds half-even by default.
        DecimalFormat format = new DecimalFormat(".#", new DecimalFormatSymbols(Locale.US));
        double bmi = 0;
        if (height>0) {
            // height*height is int arithmetic. The division happens in double because the
            // numerator is a double.
            bmi = weight*10000/(height*height);
        }
        return Double.parseDouble(format.format(bmi));
    }

    /**
     * Inverse of caculateBMI, with no guard on height. For height 170 and BMI 22.5 the raw weight
     * is 22.5 * 28900 / 10000.0 = 65.025, which is then passed to DoubleUtil.round with 1 decimal
     * place. A height of 0 gives 0.
     */
    public static double caculateWeight(int height,double bmi) {

        double weight = bmi*(height*height)/(10000.0);
        return DoubleUtil.round(weight,1);
    }

    //通过bmi界限值体重标准等级 转换为 体重界限值体重标准等级
    public static List<Double> getWeightRatingList(int height, List<Double> bmiRatingList){

        // The result holds one weight per BMI threshold, in the same order, so it can serve as a
        // threshold list in weight units. At height 170, BMI thresholds 18.5 and 24 become 53.465
        // and 69.36 before rounding.
        List<Double> rating = new ArrayList<>();
        for (int i=0;i<bmiRatingList.size();i++) {
            rating.add(caculateWeight(height,bmiRatingList.get(i)));
        }
        return rating;
    }

    //内脏脂肪检测指标
    public static FatScaleIndicatorEnums checkViscera(double value, List<Double> viscera) {

        // The zero reading, the null list and a list with fewer than two thresholds are all caught
        // here, before any get, so the index reads below stay in range. Entries after index 1 are
        // ignored.
        if(value == 0 || viscera == null || viscera.size() < 2) {
            return FatScaleIndicatorEnums.NODATA;
        }

        // Thresholds are expected in ascending order, each lower bound inclusive and each upper
        // bound exclusive. With thresholds 10 and 15, a value of 9 gives NORMAL, 10 and 14.9 give
        // ALERT, and 15 or more gives DANGEROUS.
        if(value < viscera.get(0)) {
            return FatScaleIndicatorEnums.NORMAL;
        } else if(value >= viscera.get(0) && value < viscera.get(1)) {
            return FatScaleIndicatorEnums.ALERT;
        } else {
            return FatScaleIndicatorEnums.DANGEROUS;
        }
    }

    //获取内脏脂肪指标名称控
    public static List<FatScaleIndicatorEnums> getVisceraIndicatorList() {

        // A new list is built on each call, in the same order as the bands of checkViscera, so
        // callers can change it without affecting later calls.
        List<FatScaleIndicatorEnums> visceras = new ArrayList<FatScaleIndicatorEnums>();
        visceras.add(FatScaleIndicatorEnums.NORMAL);
        visceras.add(FatScaleIndicatorEnums.ALERT);
        visceras.add(FatScaleIndicatorEnums.DANGEROUS);
        return visceras;
    }

    //水分检测指标
    public static FatScaleIndicatorEnums checkWater(double value, List<Double> water) {

        FatScaleIndicatorEnums waterEnums = FatScaleIndicatorEnums.NODATA;
        if(value == 0 || water == null || water.size() < 2) {
            return waterEnums;
        }

        // This uses the same two-threshold scheme as checkViscera but grades INSUFFICIENT,
        // STANDARD and GOOD. checkProtein, checkMuscle and checkBone apply the identical rule.
        if(value < water.get(0)) {
            waterEnums = FatScaleIndicatorEnums.INSUFFICIENT;
        } else if(value >= water.get(0) && value < water.get(1)) {
            waterEnums = FatScaleIndicatorEnums.STANDARD;
        } else {
            waterEnums = FatScaleIndicatorEnums.GOOD;
        }

        return waterEnums;
    }

    //获取水分指标名称
    public static List<FatScaleIndicatorEnums> getWaterIndicatorList() {

        List<FatScaleIndicatorEnums> water = new ArrayList<FatScaleIndicatorEnums>();
        water.add(FatScaleIndicatorEnums.INSUFFICIENT);
        water.add(FatScaleIndicatorEnums.STANDARD);
        water.add(FatScaleIndicatorEnums.GOOD);
        return water;
    }

    //蛋白质检测指标
    public static FatScaleIndicatorEnums checkProtein(double value, List<Double> protein) {

        FatScaleIndicatorEnums proteinEnums = FatScaleIndicatorEnums.NODATA;
        if(value == 0 || protein == null || protein.size() < 2) {
            return proteinEnums;
        }

        if(value < protein.get(0)) {
            proteinEnums = FatScaleIndicatorEnums.INSUFFICIENT;
        } else if(value >= protein.get(0) && value < protein.get(1)) {
            proteinEnums = FatScaleIndicatorEnums.STANDARD;
        } else {
            proteinEnums = FatScaleIndicatorEnums.GOOD;
        }

        return proteinEnums;
    }

    //获取蛋白质指标名称
    public static List<FatScaleIndicatorEnums> getProteinIndicatorList() {

        List<FatScaleIndicatorEnums> protein = new ArrayList<FatScaleIndicatorEnums>();
        protein.add(FatScaleIndicatorEnums.INSUFFICIENT);
        protein.add(FatScaleIndicatorEnums.STANDARD);
        protein.add(FatScaleIndicatorEnums.GOOD);
        return protein;
    }

    //脂肪检测指标
    public static FatScaleIndicatorEnums checkFat(double value, List<Double> fat) {

        FatScaleIndicatorEnums fatEnums = FatScaleIndicatorEnums.NODATA;
        // Four ascending thresholds split values into five bands. With 10, 20, 25 and 30, a value
        // of 22 gives ALERT and 30 gives OBESITY. A value equal to a threshold falls in the higher
        // band.
        if(value == 0 || fat == null || fat.size() < 4) {
            return fatEnums;
        }

        if(value < fat.get(0)) {
            fatEnums = FatScaleIndicatorEnums.LEAN;
        } else if(value >= fat.get(0) && value < fat.get(1)) {
            fatEnums = FatScaleIndicatorEnums.STANDARD;
        } else if(value >= fat.get(1) && value < fat.get(2)) {
            fatEnums = FatScaleIndicatorEnums.ALERT;
        } else if(value >= fat.get(2) && value < fat.get(3)) {
            fatEnums = FatScaleIndicatorEnums.CHUBBY;
        } else {
            fatEnums = FatScaleIndicatorEnums.OBESITY;
        }

        return fatEnums;
    }

    //获取脂肪指标名称
    public static List<FatScaleIndicatorEnums> getFatIndicatorList() {

        List<FatScaleIndicatorEnums> fat = new ArrayList<FatScaleIndicatorEnums>();
        fat.add(FatScaleIndicatorEnums.LEAN);
        fat.add(FatScaleIndicatorEnums.STANDARD);
        fat.add(FatScaleIndicatorEnums.ALERT);
        fat.add(FatScaleIndicatorEnums.CHUBBY);
        fat.add(FatScaleIndicatorEnums.OBESITY);
        return fat;
    }

    //体龄检测指标
    public static FatScaleIndicatorEnums checkBodyAge(int bodyAge, int age) {

        FatScaleIndicatorEnums bodyAgeEnums = FatScaleIndicatorEnums.NODATA;
        // There is no threshold list here: body age is compared with real age, and either one
        // being 0 gives NODATA. Body age 28 against age 30 gives YOUNG, equal values give NORMAL,
        // and 32 gives BIG.
        if(bodyAge == 0 || age == 0) {
            return bodyAgeEnums;
        }

        if(bodyAge < age) {
            bodyAgeEnums = FatScaleIndicatorEnums.YOUNG;
        } else if(bodyAge == age) {
            bodyAgeEnums = FatScaleIndicatorEnums.NORMAL;
        } else {
            bodyAgeEnums = FatScaleIndicatorEnums.BIG;
        }

        return bodyAgeEnums;
    }

    //体龄指标名称
    public static List<FatScaleIndicatorEnums> getBodyAgeIndicatorList() {

        List<FatScaleIndicatorEnums> bodyAge = new ArrayList<FatScaleIndicatorEnums>();
        bodyAge.add(FatScaleIndicatorEnums.YOUNG);
        bodyAge.add(FatScaleIndicatorEnums.NORMAL);
        bodyAge.add(FatScaleIndicatorEnums.BIG);
        return bodyAge;
    }

    //肌肉检测指标
    public static FatScaleIndicatorEnums checkMuscle(double value, List<Double> muscle) {

        FatScaleIndicatorEnums muscleEnums = FatScaleIndicatorEnums.NODATA;
        if(value == 0 || muscle == null || muscle.size() < 2) {
            return muscleEnums;
        }

        if(value < muscle.get(0)) {
            muscleEnums = FatScaleIndicatorEnums.INSUFFICIENT;
        } else if(value >= muscle.get(0) && value < muscle.get(1)) {
            muscleEnums = FatScaleIndicatorEnums.STANDARD;
        } else {
            muscleEnums = FatScaleIndicatorEnums.GOOD;
        }

        return muscleEnums;
    }

    //获取肌肉指标名称
    public static List<FatScaleIndicatorEnums> getMuscleIndicatorList() {

        List<FatScaleIndicatorEnums> muscle = new ArrayList<FatScaleIndicatorEnums>();
        muscle.add(FatScaleIndicatorEnums.INSUFFICIENT);
        muscle.add(FatScaleIndicatorEnums.STANDARD);
        muscle.add(FatScaleIndicatorEnums.GOOD);
        return muscle;
    }

    //骨骼检测指标
    public static FatScaleIndicatorEnums checkBone(double value, List<Double> bone) {

        FatScaleIndicatorEnums boneEnums = FatScaleIndicatorEnums.NODATA;
        if(value == 0 || bone == null || bone.size() < 2) {
            return boneEnums;
        }

        if(value < bone.get(0)) {
            boneEnums = FatScaleIndicatorEnums.INSUFFICIENT;
        } else if(value >= bone.get(0) && value < bone.get(1)) {
            boneEnums = FatScaleIndicatorEnums.STANDARD;
        } else {
            boneEnums = FatScaleIndicatorEnums.GOOD;
        }

        return boneEnums;
    }

    //获取骨骼指标名称
    public static List<FatScaleIndicatorEnums> getBoneIndicatorList() {

        List<FatScaleIndicatorEnums> bone = new ArrayList<FatScaleIndicatorEnums>();
        bone.add(FatScaleIndicatorEnums.INSUFFICIENT);
        bone.add(FatScaleIndicatorEnums.STANDARD);
        bone.add(FatScaleIndicatorEnums.GOOD);
        return bone;
    }

    //身体质量指数检测指标
    public static FatScaleIndicatorEnums checkBMI(double value, List<Double> bmi) {

        FatScaleIndicatorEnums bmiEnums = FatScaleIndicatorEnums.NODATA;
        // Three thresholds give four bands, and entries after index 2 are ignored. With 18.5, 24
        // and 28, a BMI of 22.5 from caculateBMI gives STANDARD, and 28 gives SEVERE_OBESITY.
        if(value == 0 || bmi == null || bmi.size() < 3) {
            return bmiEnums;
        }

        if(value < bmi.get(0)) {
            bmiEnums = FatScaleIndicatorEnums.LEAN;
        } else if(value >= bmi.get(0) && value < bmi.get(1)) {
            bmiEnums = FatScaleIndicatorEnums.STANDARD;
        } else if(value >= bmi.get(1) && value < bmi.get(2)) {
            bmiEnums = FatScaleIndicatorEnums.OVERWEIGHT;
        } else {
            bmiEnums = FatScaleIndicatorEnums.SEVERE_OBESITY;
        }

        return bmiEnums;
    }

    //获取身体质量指数指标名称
    public static List<FatScaleIndicatorEnums> getBMIIndicatorList() {

        List<FatScaleIndicatorEnums> bmi = new ArrayList<FatScaleIndicatorEnums>();
        bmi.add(FatScaleIndicatorEnums.LEAN);
        bmi.add(FatScaleIndicatorEnums.STANDARD);
        bmi.add(FatScaleIndicatorEnums.OVERWEIGHT);
        bmi.add(FatScaleIndicatorEnums.SEVERE_OBESITY);
        return bmi;
    }

    //基础代谢检测指标
    public static FatScaleIndicatorEnums checkBMR(double value, List<Double> bmr) {

        FatScaleIndicatorEnums bmrEnums = FatScaleIndicatorEnums.NODATA;
        // Only the first threshold is used. Values below it are INSUFFICIENT; values at or above
        // it are UPTOSTANDARD.
        if(value == 0 || bmr == null || bmr.size() < 1) {
            return bmrEnums;
        }

        if(value < bmr.get(0)) {
            bmrEnums = FatScaleIndicatorEnums.INSUFFICIENT;
        } else {
            bmrEnums = FatScaleIndicatorEnums.UPTOSTANDARD;
        }

        return bmrEnums;
    }

    //获取基础代谢检测指标名称
    public static List<FatScaleIndicatorEnums> getBMRIndicatorList() {

        List<FatScaleIndicatorEnums> bmr = new ArrayList<FatScaleIndicatorEnums>();
        bmr.add(FatScaleIndicatorEnums.INSUFFICIENT);
        bmr.add(FatScaleIndicatorEnums.UPTOSTANDARD);
        return bmr;
    }

    //体型检测指标
    public static FatScaleBodyTypeEnums getFatScaleBodyType(double fatRate, List<Double> fat,double muscle, List<Double> muscleRatingList) {

        // Only nulls and a zero fat rate are screened, not list sizes. fat needs at least two
        // entries and muscleRatingList at least three, since index 2 is read. Index 1 of
        // muscleRatingList is never used, and a muscle value of 0 is not treated as missing.
        if(fatRate == 0 || fat == null || muscleRatingList == null) {
            return FatScaleBodyTypeEnums.BODYTYPE00;
        }

        //根据体脂率范围(偏瘦、标准、肥胖)和肌肉含量把体型分为9类
        FatScaleBodyTypeEnums bodyTypeEnums = FatScaleBodyTypeEnums.BODYTYPE01;
        if(fatRate < fat.get(0)) {//体脂偏瘦
            if(muscle < muscleRatingList.get(0)) {
                bodyTypeEnums = FatScaleBodyTypeEnums.BODYTYPE07;
            } else if(muscle >= muscleRatingList.get(0) && muscle < muscleRatingList.get(2)) {
                bodyTypeEnums = FatScaleBodyTypeEnums.BODYTYPE04;
            } else if(muscle >= muscleRatingList.get(2)) {
                bodyTypeEnums = FatScaleBodyTypeEnums.BODYTYPE01;
            }
        } else if(fatRate >= fat.get(0) && fatRate < fat.get(1)) {//体脂标准
            if(muscle < muscleRatingList.get(0)) {
                bodyTypeEnums = FatScaleBodyTypeEnums.BODYTYPE08;
            } else if(muscle >= muscleRatingList.get(0) && muscle < muscleRatingList.get(2)) {
                bodyTypeEnums = FatScaleBodyTypeEnums.BODYTYPE05;
            } else if(muscle >= muscleRatingList.get(2)) {
                bodyTypeEnums = FatScaleBodyTypeEnums.BODYTYPE02;
            }
        } else {//体脂肥胖
            if(muscle < muscleRatingList.get(0)) {
                bodyTypeEnums = FatScaleBodyTypeEnums.BODYTYPE09;
            } else if(muscle >= muscleRatingList.get(0) && muscle < muscleRatingList.get(2)) {
                bodyTypeEnums = FatScaleBodyTypeEnums.BODYTYPE06;
            } else if(muscle >= muscleRatingList.get(2)) {
                bodyTypeEnums = FatScaleBodyTypeEnums.BODYTYPE03;
            }
        }
        return bodyTypeEnums;
    }
}
