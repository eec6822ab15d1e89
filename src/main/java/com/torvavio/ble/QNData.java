package com.torvavio.ble;

import com.fenroro.libHTBodyfat.HTBodyfatGeneral;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * One steady reading of a scale: the weight and the two impedances it measured, and the body
 * values worked out from them for the user with the app's body-fat maths (HTBodyfatGeneral).
 */
public class QNData {
    public static final int TYPE_WEIGHT = 2;
    public static final int TYPE_BMI = 3;
    public static final int TYPE_BODYFAT = 4;
    public static final int TYPE_VISCERAL_FAT = 6;
    public static final int TYPE_WATER = 7;
    public static final int TYPE_MUSCLE = 9;
    public static final int TYPE_BONE = 10;
    public static final int TYPE_PROTEIN = 11;
    public static final int TYPE_BMR = 12;

    String deviceId;
    int resistance;
    int resistance500;
    Date createTime;
    final double weight;
    final QNUser user;

    QNData(String deviceId, QNUser user, double weight, int resistance, int resistance500, Date createTime) {
        this.deviceId = deviceId;
        this.user = user;
        this.weight = weight;
        this.resistance = resistance;
        this.resistance500 = resistance500;
        this.createTime = createTime;
    }

    public Date getCreateTime() {
        return createTime;
    }

    /**
     * The values in type order, the weight first. Without a usable impedance, or with an age,
     * height or weight outside what the maths takes, only the weight and BMI are given.
     */
    public List<QNItemData> getAll() {
        List<QNItemData> items = new ArrayList<>();
        items.add(new QNItemData(TYPE_WEIGHT, round(weight)));
        if (user.getHeight() <= 0) {
            return items;
        }
        double heightM = user.getHeight() / 100.0;
        items.add(new QNItemData(TYPE_BMI, round(weight / (heightM * heightM))));
        HTBodyfatGeneral general = new HTBodyfatGeneral(weight, user.getHeight(), user.getGender(), ageAt(createTime), 0, resistance);
        if (general.getBodyfatParameters() != 0) {
            return items;
        }
        double fatFreeKg = weight * (1 - general.bodyfatPercentage / 100);
        double proteinKg = fatFreeKg - weight * general.waterPercentage / 100 - general.boneKg;
        items.add(new QNItemData(TYPE_BODYFAT, round(general.bodyfatPercentage)));
        items.add(new QNItemData(TYPE_VISCERAL_FAT, general.VFAL));
        items.add(new QNItemData(TYPE_WATER, round(general.waterPercentage)));
        items.add(new QNItemData(TYPE_MUSCLE, round(general.muscleKg / weight * 100)));
        items.add(new QNItemData(TYPE_BONE, round(general.boneKg)));
        items.add(new QNItemData(TYPE_PROTEIN, round(Math.max(0, proteinKg / weight * 100))));
        items.add(new QNItemData(TYPE_BMR, general.BMR));
        return items;
    }

    /**
     * Whole years from the user's birthday to the day of the reading; 0 without a birthday.
     */
    int ageAt(Date day) {
        if (user.getBirthday() == null) {
            return 0;
        }
        Calendar birth = Calendar.getInstance();
        birth.setTime(user.getBirthday());
        Calendar now = Calendar.getInstance();
        now.setTime(day);
        int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return age;
    }

    private static double round(double value) {
        return Math.round(value * 10) / 10.0;
    }
}
