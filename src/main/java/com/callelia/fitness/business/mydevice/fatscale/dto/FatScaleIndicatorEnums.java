/*
 * Defines fifteen indicator levels. Each carries a type group, a Chinese label, a code string
 * equal to the constant's own name, and a color selector name string. The type is not unique: five
 * constants use 1, seven use 2, two use 0, and only NODATA uses -1. With no lookup method shown, a
 * constant cannot be recovered from its type alone.
 */
package com.callelia.fitness.business.mydevice.fatscale.dto;

public enum FatScaleIndicatorEnums {

    /**
     * NODATA alone has type -1 and uses a color name that does not follow the fatscale_data_levelN
     * pattern of the other fourteen constants.
     */
    NODATA(-1, "无数据", "NODATA", "text_prompt"),

    /**
     * NORMAL, STANDARD and UPTOSTANDARD share both type 1 and the level2 selector, so the type and
     * the color alone do not tell them apart.
     */
    NORMAL(1, "正常", "NORMAL", "fatscale_data_level2_color_selector"),

    STANDARD(1, "标准", "STANDARD", "fatscale_data_level2_color_selector"),

    UPTOSTANDARD(1, "达标", "UPTOSTANDARD", "fatscale_data_level2_color_selector"),

    GOOD(1, "优秀", "GOOD", "fatscale_data_level6_color_selector"),

    YOUNG(1, "年轻", "YOUNG", "fatscale_data_level6_color_selector"),

    OVERWEIGHT(2, "超重", "OVERWEIGHT", "fatscale_data_level3_color_selector"),

    BIG(2, "偏大", "BIG", "fatscale_data_level1_color_selector"),

    SEVERE_OBESITY(2, "重度肥胖", "SEVERE_OBESITY", "fatscale_data_level4_color_selector"),

    ALERT(2, "警惕", "ALERT", "fatscale_data_level3_color_selector"),

    CHUBBY(2, "偏胖", "CHUBBY", "fatscale_data_level4_color_selector"),

    OBESITY(2, "肥胖", "OBESITY", "fatscale_data_level5_color_selector"),

    DANGEROUS(2, "危险", "DANGEROUS", "fatscale_data_level4_color_selector"),

    LEAN(0, "偏瘦", "LEAN", "fatscale_data_level1_color_selector"),

    INSUFFICIENT(0, "不足", "INSUFFICIENT", "fatscale_data_level1_color_selector");

    private final int type;

    private final String name;

    private final String code;

    private final String color;

    FatScaleIndicatorEnums(int type, String name, String code, String color) {
        this.type = type;
        this.name = name;
        this.code = code;
        this.color = color;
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

    public String getColor() {
        return color;
    }
}
