/*
 * Root of the customer service center data: notice, noticeH5 and workTime strings plus three
 * nested lists, one of service categories and two of question-category results. Parcelling
 * recurses: writeTypedList calls each element's writeToParcel, which writes that element's own
 * nested lists, so a whole response tree passes between screens as one object.
 */
package com.callelia.fitness.business.cshcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//客户知识中心model
public class CustomerServiceDTO implements Parcelable {
    private String notice;
    private String noticeH5;
    private String workTime;
    private List<CustomerCategoryDTO> customerCategoryDTOS;
    private List<QuestionCategoryRsDTO> questionCategoryRsDTOS;
    /**
     * Holds QuestionCategoryRsDTO elements, like the list above, and is rebuilt with that class's
     * CREATOR.
     */
    private List<QuestionCategoryRsDTO> questionInfoRsDTOS;

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getNoticeH5() {
        return noticeH5;
    }

    public void setNoticeH5(String noticeH5) {
        this.noticeH5 = noticeH5;
    }

    public String getWorkTime() {
        return workTime;
    }

    public void setWorkTime(String workTime) {
        this.workTime = workTime;
    }

    public List<CustomerCategoryDTO> getCustomerCategoryDTOS() {
        return customerCategoryDTOS;
    }

    public void setCustomerCategoryDTOS(List<CustomerCategoryDTO> customerCategoryDTOS) {
        this.customerCategoryDTOS = customerCategoryDTOS;
    }

    public List<QuestionCategoryRsDTO> getQuestionCategoryRsDTOS() {
        return questionCategoryRsDTOS;
    }

    public void setQuestionCategoryRsDTOS(List<QuestionCategoryRsDTO> questionCategoryRsDTOS) {
        this.questionCategoryRsDTOS = questionCategoryRsDTOS;
    }

    public List<QuestionCategoryRsDTO> getQuestionInfoRsDTOS() {
        return questionInfoRsDTOS;
    }

    public void setQuestionInfoRsDTOS(List<QuestionCategoryRsDTO> questionInfoRsDTOS) {
        this.questionInfoRsDTOS = questionInfoRsDTOS;
    }

    public CustomerServiceDTO() {
    }

    /**
     * Three strings, then three typed lists, and the Parcel constructor reads them in exactly this
     * order. Each typed list is written as a count followed by its elements, or as -1 for a null
     * list, which reads back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.notice);
        dest.writeString(this.noticeH5);
        dest.writeString(this.workTime);
        dest.writeTypedList(this.customerCategoryDTOS);
        dest.writeTypedList(this.questionCategoryRsDTOS);
        dest.writeTypedList(this.questionInfoRsDTOS);
    }

    protected CustomerServiceDTO(Parcel in) {
        this.notice = in.readString();
        this.noticeH5 = in.readString();
        this.workTime = in.readString();
        this.customerCategoryDTOS = in.createTypedArrayList(CustomerCategoryDTO.CREATOR);
        this.questionCategoryRsDTOS = in.createTypedArrayList(QuestionCategoryRsDTO.CREATOR);
        // Both question lists use QuestionCategoryRsDTO.CREATOR to match their declared element
        // type; any other creator here would misread the rest of the stream.
        this.questionInfoRsDTOS = in.createTypedArrayList(QuestionCategoryRsDTO.CREATOR);
    }

    public static final Creator<CustomerServiceDTO> CREATOR = new Creator<CustomerServiceDTO>() {
        @Override
        public CustomerServiceDTO createFromParcel(Parcel source) {
            return new CustomerServiceDTO(source);
        }

        @Override
        public CustomerServiceDTO[] newArray(int size) {
            return new CustomerServiceDTO[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
