/*
 * A question category together with its child categories and the questions filed under it,
 * parcelled as one unit. CustomerServiceDTO holds lists of these, and CshQuestionCategoryAdapter
 * receives one alongside its category list and forwards it whole when a cell is tapped.
 */
package com.callelia.fitness.business.cshcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//分类下问题model
public class QuestionCategoryRsDTO implements Parcelable {
    private String id;
    private int isLeaf;
    private int level;
    private String name;
    /**
     * Child categories, rebuilt through QuestionCategoryDTO.CREATOR.
     */
    private List<QuestionCategoryDTO> questionCategoryDTOS;
    /**
     * Questions of this category, of the element type CshQuestionCommonAdapter lists, rebuilt
     * through QuestionInfoDTO.CREATOR.
     */
    private List<QuestionInfoDTO> questionInfoDTOS;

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

    public List<QuestionCategoryDTO> getQuestionCategoryDTOS() {
        return questionCategoryDTOS;
    }

    public void setQuestionCategoryDTOS(List<QuestionCategoryDTO> questionCategoryDTOS) {
        this.questionCategoryDTOS = questionCategoryDTOS;
    }

    public List<QuestionInfoDTO> getQuestionInfoDTOS() {
        return questionInfoDTOS;
    }

    public void setQuestionInfoDTOS(List<QuestionInfoDTO> questionInfoDTOS) {
        this.questionInfoDTOS = questionInfoDTOS;
    }

    /**
     * id, isLeaf, level and name come first, then the two typed lists, each element writing its
     * own fields in turn; the Parcel constructor must read in the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.isLeaf);
        dest.writeInt(this.level);
        dest.writeString(this.name);
        dest.writeTypedList(this.questionCategoryDTOS);
        dest.writeTypedList(this.questionInfoDTOS);
    }

    public QuestionCategoryRsDTO() {
    }

    protected QuestionCategoryRsDTO(Parcel in) {
        this.id = in.readString();
        this.isLeaf = in.readInt();
        this.level = in.readInt();
        this.name = in.readString();
        this.questionCategoryDTOS = in.createTypedArrayList(QuestionCategoryDTO.CREATOR);
        this.questionInfoDTOS = in.createTypedArrayList(QuestionInfoDTO.CREATOR);
    }

    /**
     * CustomerServiceDTO passes this to createTypedArrayList for both of its question lists.
     */
    public static final Creator<QuestionCategoryRsDTO> CREATOR = new Creator<QuestionCategoryRsDTO>() {
        @Override
        public QuestionCategoryRsDTO createFromParcel(Parcel source) {
            return new QuestionCategoryRsDTO(source);
        }

        @Override
        public QuestionCategoryRsDTO[] newArray(int size) {
            return new QuestionCategoryRsDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
