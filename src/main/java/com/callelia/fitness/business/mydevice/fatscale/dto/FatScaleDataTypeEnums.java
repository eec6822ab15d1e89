/*
 * Lists nine scale data categories. Each constant carries an int type equal to its declaration
 * position, 0 to 8, a Chinese label, an English code and a tabType key. getName returns the label,
 * not the constant identifier that Enum.name() gives.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

public enum FatScaleDataTypeEnums {

    DataType_Weight(0, "体重", "Weight", "weight"),

    DataType_BMI(1, "BMI", "BMI", "bmi"),

    DataType_Viscera(2, "内脏脂肪", "Viscera", "visceralFatRate"),

    DataType_Water(3, "水分率", "Water", "waterContent"),

    DataType_Fat(4, "脂肪率", "Fat", "bodyfat"),

    DataType_Muscle(5, "肌肉量", "Muscle", "muscleMass"),

    DataType_Bone(6, "骨量", "Bone", "skeletonContent"),

    DataType_BMR(7, "基础代谢", "BMR", "bmr"),

    DataType_Age(8, "体年龄", "Age", "age");

    private final int type;

    private final String name;

    private final String code;

    private final String tabType;

    FatScaleDataTypeEnums(int type, String name, String code, String tabType) {
        this.type = type;
        this.name = name;
        this.code = code;
        this.tabType = tabType;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getTabType() {
        return tabType;
    }

    /**
     * Scans values() linearly and returns the constant whose type matches. Because each type value
     * is distinct, at most one constant can match. For example, get(3) yields DataType_Water,
     * while get(9) or get(-1) yields null, so callers must handle a null result.
     */
    public static FatScaleDataTypeEnums get(int type) {

        for(FatScaleDataTypeEnums e: FatScaleDataTypeEnums.values()) {

            if(e.getType() == type) {

                return e;
            }
        }

        return null;
    }
}
