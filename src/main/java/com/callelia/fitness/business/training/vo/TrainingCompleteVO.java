/*
 * Carries the data for a finished lesson: title, subtitle, date, extra text lines, stage progress,
 * feedback tags and a string-to-string label map. All eight fields go through a Parcel in a fixed
 * order that the Parcel constructor reads back the same way. The collections use the string-list,
 * typed-list and map helpers, and the tags are rebuilt through FeedBackTagVO.CREATOR.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the server answers when a lesson is finished.
 */
public class TrainingCompleteVO implements Parcelable {

    private String title;
    private String subTitle;
    private String date;
    private List<String> ext;
    /**
     * currentStage and totalStage are plain ints; nothing here checks one against the other.
     */
    private int currentStage;
    private int totalStage;
    private List<FeedBackTagVO> feedBackTags;
    private Map<String,String> lables;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public List<String> getExt() {
        return ext;
    }

    public void setExt(List<String> ext) {
        this.ext = ext;
    }

    public int getCurrentStage() {
        return currentStage;
    }

    public void setCurrentStage(int currentStage) {
        this.currentStage = currentStage;
    }

    public int getTotalStage() {
        return totalStage;
    }

    public void setTotalStage(int totalStage) {
        this.totalStage = totalStage;
    }

    public List<FeedBackTagVO> getFeedBackTags() {
        return feedBackTags;
    }

    public void setFeedBackTags(List<FeedBackTagVO> feedBackTags) {
        this.feedBackTags = feedBackTags;
    }

    public Map<String,String> getLables() {
        return lables;
    }

    public void setLables(Map<String,String> lables) {
        this.lables = lables;
    }

    public TrainingCompleteVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.date);
        // writeStringList and writeTypedList mark a null list, so createStringArrayList and
        // createTypedArrayList read it back as null; other lists come back as ArrayList.
        dest.writeStringList(this.ext);
        dest.writeInt(this.currentStage);
        dest.writeInt(this.totalStage);
        dest.writeTypedList(this.feedBackTags);
        // A null map is written as a negative count, and readMap then adds no entries, so a null
        // map comes back as an empty map.
        dest.writeMap(this.lables);
    }

    protected TrainingCompleteVO(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.date = in.readString();
        this.ext = in.createStringArrayList();
        this.currentStage = in.readInt();
        this.totalStage = in.readInt();
        // Tags are rebuilt with the CREATOR that matches FeedBackTagVO's own writeToParcel.
        this.feedBackTags = in.createTypedArrayList(FeedBackTagVO.CREATOR);
        // readMap fills an existing map, so one is created first; after unparceling the labels are
        // always a HashMap, whatever map type was set.
        this.lables = new HashMap<>();
        in.readMap(this.lables, getClass().getClassLoader());
    }

    public static final Creator<TrainingCompleteVO> CREATOR = new Creator<TrainingCompleteVO>() {
        @Override
        public TrainingCompleteVO createFromParcel(Parcel source) {
            return new TrainingCompleteVO(source);
        }

        @Override
        public TrainingCompleteVO[] newArray(int size) {
            return new TrainingCompleteVO[size];
        }
    };
}
