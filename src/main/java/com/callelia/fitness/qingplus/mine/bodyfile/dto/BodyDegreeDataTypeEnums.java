/*
 * Lists seven body measurements as constants. Each carries a numeric type, a Chinese display name,
 * a code, a tab type and an icon name, and get looks one up by its type number.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

public enum BodyDegreeDataTypeEnums {

    DataType_Height(0,"身高","height","height","data_ic_sg"),
    DataType_Arm(1,"臂围","arm","arm","data_ic_bw"),
    DataType_Chest(2,"胸围","chest","chest","data_ic_xw"),
    DataType_Waist(3,"腰围","waist","waist","data_ic_yw"),
    DataType_Hipline(4,"臀围","hipline","hipline","data_ic_tw"),
    DataType_Crus(5,"小腿围","crus","crus","data_ic_xtw"),
    DataType_Thigh(6,"大腿围","thigh","thigh","data_ic_dtw");

    /**
     * Numbers run from 0 to 6 in declaration order, so for each constant type equals its ordinal.
     */
    private final int    type;
    private final String name;
    private final String code;
    /**
     * Equal to code in every constant.
     */
    private final String tabType;
    /**
     * A drawable name held as a string, not a resource id.
     */
    private final String icon;

    BodyDegreeDataTypeEnums(int type,String name,String code,String tabType,String icon) {
        this.type = type;
        this.name = name;
        this.code = code;
        this.tabType = tabType;
        this.icon = icon;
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

    public String getIcon() {
        return icon;
    }

    /**
     * Linear scan over values(). It returns null for any number outside 0 to 6, such as get(7), so
     * callers must check the result.
     */
    public static BodyDegreeDataTypeEnums get(int type){
        for(BodyDegreeDataTypeEnums item : BodyDegreeDataTypeEnums.values()){
            if(item.getType() == type){
                return item;
            }
        }
        return null;
    }
}
