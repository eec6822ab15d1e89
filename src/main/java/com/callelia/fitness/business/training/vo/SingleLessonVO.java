/*
 * Describes one section of a lesson package: its index and name, its training actions, its key
 * points, an item id, a play count and a list of slimming recommendations. It is Parcelable, and
 * writeToParcel and the Parcel constructor share one fixed field order. thinList is not part of
 * that order, so after a round trip through a parcel it comes back null.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.business.thin.dto.CommonListDto;

import java.util.List;

public class SingleLessonVO implements Parcelable {

    private int index;//节下标

    private String name;//节名称

    private List<TrainingActionVO> items;//训练动作列表

    private LessonMainPointVO point;//要点

    private String itemId; //id

    private int playNumber; //播放次数， 可播放

    private List<CommonListDto> thinList;// 瘦身推荐

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getPlayNumber() {
        return playNumber;
    }

    public void setPlayNumber(int playNumber) {
        this.playNumber = playNumber;
    }

    public List<CommonListDto> getThinList() {
        return thinList;
    }

    public void setThinList(List<CommonListDto> thinList) {
        this.thinList = thinList;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<TrainingActionVO> getItems() {
        return items;
    }

    public void setItems(List<TrainingActionVO> items) {
        this.items = items;
    }

    public LessonMainPointVO getPoint() {
        return point;
    }

    public void setPoint(LessonMainPointVO point) {
        this.point = point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.index);
        dest.writeString(this.name);
        dest.writeString(this.itemId);
        dest.writeInt(this.playNumber);
        // Fields are written in write order rather than declaration order (index, name, itemId,
        // playNumber, items, point), and the constructor must match this order.
        dest.writeTypedList(this.items);
        // writeParcelable stores the class name ahead of the object, so the reader can find
        // LessonMainPointVO's CREATOR. A null point is written as a null marker and read back as
        // null.
        dest.writeParcelable(this.point, flags);
    }

    public SingleLessonVO() {
    }

    protected SingleLessonVO(Parcel in) {
        this.index = in.readInt();
        this.name = in.readString();
        this.itemId = in.readString();
        this.playNumber = in.readInt();
        this.items = in.createTypedArrayList(TrainingActionVO.CREATOR);
        // The class loader passed here is used to resolve point's stored class name during
        // reading.
        this.point = in.readParcelable(LessonMainPointVO.class.getClassLoader());
    }

    public static final Creator<SingleLessonVO> CREATOR = new Creator<SingleLessonVO>() {
        @Override
        public SingleLessonVO createFromParcel(Parcel source) {
            return new SingleLessonVO(source);
        }

        @Override
        public SingleLessonVO[] newArray(int size) {
            return new SingleLessonVO[size];
        }
    };
}
