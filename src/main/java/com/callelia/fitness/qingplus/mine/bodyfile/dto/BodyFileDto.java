/*
 * Groups what a body file shows: a weight, fat-scale body data, the body measurements and a list
 * of photos, each read and replaced through plain accessors. It is not Parcelable. The nested
 * objects and the list stay null until their setters are called.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.dto;

import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;

import java.util.List;

public class BodyFileDto {

    private double weight;
    //体脂
    private FatScaleBodyDataDto BodyFatCalculator;
    //身材数据
    private BodyDegreeDto UserBodyData;

    private List<BodyPhotoDto> PhotoList;

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public FatScaleBodyDataDto getBodyFatCalculator() {
        return BodyFatCalculator;
    }

    public void setBodyFatCalculator(FatScaleBodyDataDto bodyFatCalculator) {
        BodyFatCalculator = bodyFatCalculator;
    }

    public BodyDegreeDto getUserBodyData() {
        return UserBodyData;
    }

    public void setUserBodyData(BodyDegreeDto userBodyData) {
        UserBodyData = userBodyData;
    }

    public List<BodyPhotoDto> getPhotoList() {
        return PhotoList;
    }

    public void setPhotoList(List<BodyPhotoDto> photoList) {
        PhotoList = photoList;
    }
}
