/*
 * Carries the picking and editing options from a screen through DefineCameraUtils into the editor;
 * being Serializable it can travel in an Intent or Bundle.
 */
package com.callelia.fitness.util.tusdk.constants;

import java.io.Serializable;

/**
 * 选图和编辑的参数: 最多可选张数, 水印类型(5为方形裁剪), 运动消耗的千卡数, 是否禁用拼图。
 */
public class ImageSelectorTypeVO implements Serializable {

    /**
     * Zero or less makes DefineCameraUtils' picker allow up to 9 pictures; the single selectors
     * overwrite it with 1.
     */
    private int maxSize;
    private int waterType;
    private double totalKcal;
    private boolean isDisJigSelect;

    public int getMaxSize() {
        return maxSize;
    }

    public void setMaxSize(int maxSize) {
        this.maxSize = maxSize;
    }

    public int getWaterType() {
        return waterType;
    }

    public void setWaterType(int waterType) {
        this.waterType = waterType;
    }

    public double getTotalKcal() {
        return totalKcal;
    }

    public void setTotalKcal(double totalKcal) {
        this.totalKcal = totalKcal;
    }

    public boolean isDisJigSelect() {
        return isDisJigSelect;
    }

    public void setIsDisJigSelect(boolean isDisJigSelect) {
        this.isDisJigSelect = isDisJigSelect;
    }
}
