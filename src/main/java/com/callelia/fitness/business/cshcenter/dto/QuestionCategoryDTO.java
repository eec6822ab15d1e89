/*
 * One node of the common-question category tree as parcelled data: a name and id, level and isLeaf
 * ints, an enabled int, effective and failure times held as strings, and two string lists.
 * QuestionCategoryRsDTO nests a list of these, and CshQuestionCategoryAdapter shows their names in
 * its grid.
 */
package com.callelia.fitness.business.cshcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//常见问题分类
public class QuestionCategoryDTO implements Parcelable {
    private List<String> categoryInfo;
    private List<String> device;
    /**
     * Both times are plain strings; nothing in this class parses or compares them.
     */
    private String effectiveTime;
    private int enabled;
    private String failureTime;
    private String id;
    /**
     * isLeaf and level are stored as given; no code here checks one against the other, and each
     * reads as 0 when unset.
     */
    private int isLeaf;
    private int level;
    private String name;

    public List<String> getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(List<String> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public List<String> getDevice() {
        return device;
    }

    public void setDevice(List<String> device) {
        this.device = device;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public String getFailureTime() {
        return failureTime;
    }

    public void setFailureTime(String failureTime) {
        this.failureTime = failureTime;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIsLeaf() {
        return isLeaf;
    }

    public void setIsLeaf(int isLeaf) {
        this.isLeaf = isLeaf;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Wire order: two string lists, a string, an int, two strings, two ints, a string. The Parcel
     * constructor must follow it step by step, because a misplaced readInt would consume data
     * meant for a string and shift every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.categoryInfo);
        dest.writeStringList(this.device);
        dest.writeString(this.effectiveTime);
        dest.writeInt(this.enabled);
        dest.writeString(this.failureTime);
        dest.writeString(this.id);
        dest.writeInt(this.isLeaf);
        dest.writeInt(this.level);
        dest.writeString(this.name);
    }

    public QuestionCategoryDTO() {
    }

    protected QuestionCategoryDTO(Parcel in) {
        this.categoryInfo = in.createStringArrayList();
        this.device = in.createStringArrayList();
        this.effectiveTime = in.readString();
        this.enabled = in.readInt();
        this.failureTime = in.readString();
        this.id = in.readString();
        this.isLeaf = in.readInt();
        this.level = in.readInt();
        this.name = in.readString();
    }

    /**
     * QuestionCategoryRsDTO passes this to createTypedArrayList to rebuild its child category
     * list.
     */
    public static final Creator<QuestionCategoryDTO> CREATOR = new Creator<QuestionCategoryDTO>() {
        @Override
        public QuestionCategoryDTO createFromParcel(Parcel source) {
            return new QuestionCategoryDTO(source);
        }

        @Override
        public QuestionCategoryDTO[] newArray(int size) {
            return new QuestionCategoryDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
