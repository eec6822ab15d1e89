/*
 * Plan and content type codes from 0 to 9, each paired with a Chinese display label; get(int)
 * turns a stored numeric code back into its constant.
 */
package com.callelia.fitness.qingplus.thin.model;

public enum ThinModelTypeEnums {
    // 饮食方案：0
    DIET(0,"饮食方案"),
    // 运动方案：1
    SPORT(1,"运动方案"),
    // 奖金挑战：2
    PRO_SPORT(2,"奖金挑战"),
    // h5项目：3
    H5(3,"h5"),
    // 阶段运动：4
    STAGE_SPORT(4,"阶段运动"),
    // 瘦身计划课程： 5
    PLAN_COURSE(5, "计划课"),
    // 瘦身计划饮食： 6
    PLAN_DIET(6, "计划饮食"),
    // 瘦身单课 7
    SINGLE_COURSE(7, "单课"),
    // 瘦身系统课程 8
    SYSTEM_COURSE(8, "系统课"),
    FIT_NOTE(9, "干货");

    // 成员变量
    private final int value;
    private final String desc;

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    // 构造方法
    ThinModelTypeEnums(Integer value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Linear scan of values(): get(3) returns H5, while an unknown code such as 10 or -1 leaves
     * result null, so callers must check for null before use.
     */
    public static ThinModelTypeEnums get(int type){
        ThinModelTypeEnums result = null;
        for (ThinModelTypeEnums e : ThinModelTypeEnums.values()){
            if (e.getValue() == type){
                result = e;
                break;
            }
        }
        return result;
    }
}
