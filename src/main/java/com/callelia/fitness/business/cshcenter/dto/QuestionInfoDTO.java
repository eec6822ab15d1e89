/*
 * A single common question with its answer and metadata, the form CshQuestionCommonAdapter lists
 * and CshAnswerActivity receives on tap. Its sixteen fields (strings, ints and two string lists)
 * are flattened into a Parcel and read back by the protected constructor in the same order.
 * QuestionCategoryRsDTO nests lists of these.
 */
package com.callelia.fitness.business.cshcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//常见问题model
public class QuestionInfoDTO implements Parcelable {
    /**
     * answer and innerAnswer are both plain strings; nothing in this class renders them or chooses
     * between them.
     */
    private String answer;
    private List<String> categoryInfo;
    private List<String> connectIds;
    private String effectiveTime;
    private int enabled;
    private String failureTime;
    private int faqType;
    private int fromType;
    private String id;
    private String innerAnswer;
    /**
     * Stored and parcelled as given; nothing in this class computes or checks it.
     */
    private String md5;
    private String pointId;
    private String question;
    private String refId;
    /**
     * Carried as given; this class does not sort by it. Unset ints such as sort, type, faqType and
     * fromType read as 0.
     */
    private int sort;
    private int type;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<String> getCategoryInfo() {
        return categoryInfo;
    }

    public void setCategoryInfo(List<String> categoryInfo) {
        this.categoryInfo = categoryInfo;
    }

    public List<String> getConnectIds() {
        return connectIds;
    }

    public void setConnectIds(List<String> connectIds) {
        this.connectIds = connectIds;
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

    public int getFaqType() {
        return faqType;
    }

    public void setFaqType(int faqType) {
        this.faqType = faqType;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInnerAnswer() {
        return innerAnswer;
    }

    public void setInnerAnswer(String innerAnswer) {
        this.innerAnswer = innerAnswer;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public String getPointId() {
        return pointId;
    }

    public void setPointId(String pointId) {
        this.pointId = pointId;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getRefId() {
        return refId;
    }

    public void setRefId(String refId) {
        this.refId = refId;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public QuestionInfoDTO() {
    }

    /**
     * Wire order: a string, two string lists, a string, an int, a string, two ints, six strings,
     * two ints. Nine fields are strings, so two swapped string reads would still parse and just
     * exchange values; reading refId where question is read would put the refId text in the row
     * label that CshQuestionCommonAdapter shows.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.answer);
        dest.writeStringList(this.categoryInfo);
        dest.writeStringList(this.connectIds);
        dest.writeString(this.effectiveTime);
        dest.writeInt(this.enabled);
        dest.writeString(this.failureTime);
        dest.writeInt(this.faqType);
        dest.writeInt(this.fromType);
        dest.writeString(this.id);
        dest.writeString(this.innerAnswer);
        dest.writeString(this.md5);
        dest.writeString(this.pointId);
        dest.writeString(this.question);
        dest.writeString(this.refId);
        dest.writeInt(this.sort);
        dest.writeInt(this.type);
    }

    /**
     * Must stay in step with writeToParcel: a new field needs its write and its read at the same
     * relative position in both methods.
     */
    protected QuestionInfoDTO(Parcel in) {
        this.answer = in.readString();
        this.categoryInfo = in.createStringArrayList();
        this.connectIds = in.createStringArrayList();
        this.effectiveTime = in.readString();
        this.enabled = in.readInt();
        this.failureTime = in.readString();
        this.faqType = in.readInt();
        this.fromType = in.readInt();
        this.id = in.readString();
        this.innerAnswer = in.readString();
        this.md5 = in.readString();
        this.pointId = in.readString();
        this.question = in.readString();
        this.refId = in.readString();
        this.sort = in.readInt();
        this.type = in.readInt();
    }

    /**
     * QuestionCategoryRsDTO also passes this to createTypedArrayList to rebuild its
     * questionInfoDTOS list.
     */
    public static final Creator<QuestionInfoDTO> CREATOR = new Creator<QuestionInfoDTO>() {
        @Override
        public QuestionInfoDTO createFromParcel(Parcel source) {
            return new QuestionInfoDTO(source);
        }

        @Override
        public QuestionInfoDTO[] newArray(int size) {
            return new QuestionInfoDTO[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
