/*
 * Holds a dialog's title, body and two button labels as Strings. It is Parcelable so it can travel
 * in an Intent or Bundle.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Texts of the stage result dialog of a training plan.
 */
public class TrainingPlanDialogDto implements Parcelable {

    private String title;
    private String content;
    private String leftBtn;
    private String rightBtn;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLeftBtn() {
        return leftBtn;
    }

    public void setLeftBtn(String leftBtn) {
        this.leftBtn = leftBtn;
    }

    public String getRightBtn() {
        return rightBtn;
    }

    public void setRightBtn(String rightBtn) {
        this.rightBtn = rightBtn;
    }

    public TrainingPlanDialogDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written title, content, leftBtn, rightBtn; the Parcel constructor reads them back in
        // that order, and swapping one side mislabels the buttons.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.leftBtn);
        dest.writeString(this.rightBtn);
    }

    protected TrainingPlanDialogDto(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.leftBtn = in.readString();
        this.rightBtn = in.readString();
    }

    /**
     * Parcelable requires this static CREATOR to rebuild instances and arrays.
     */
    public static final Creator<TrainingPlanDialogDto> CREATOR = new Creator<TrainingPlanDialogDto>() {
        @Override
        public TrainingPlanDialogDto createFromParcel(Parcel source) {
            return new TrainingPlanDialogDto(source);
        }

        @Override
        public TrainingPlanDialogDto[] newArray(int size) {
            return new TrainingPlanDialogDto[size];
        }
    };
}
