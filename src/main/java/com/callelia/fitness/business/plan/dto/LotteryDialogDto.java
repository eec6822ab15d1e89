/*
 * Carries four dialog strings (title, content, name and button label), gives them value equality
 * and supports Parcel transport. equals and hashCode use the same four fields and treat two nulls
 * as equal, so instances built from equal strings match as keys in sets and maps. writeToParcel
 * and the Parcel constructor share one field order, which must stay in step.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class LotteryDialogDto implements Parcelable {

    private String title;
    private String content;
    private String name;
    private String btnName;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getBtnName() {
        return btnName;
    }

    public void setBtnName(String btnName) {
        this.btnName = btnName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a subclass instance never equals a plain instance, even
        // when every field matches.
        if (o == null || getClass() != o.getClass()) return false;

        LotteryDialogDto that = (LotteryDialogDto) o;

        // Each field check counts two nulls as equal and a null against a non-null as different,
        // so a dialog with no title can still equal another untitled one.
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        if (content != null ? !content.equals(that.content) : that.content != null) return false;
        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return btnName != null ? btnName.equals(that.btnName) : that.btnName == null;

    }

    @Override
    public int hashCode() {
        // Folds the four fields in declaration order with the multiplier 31, and a null field adds
        // 0. For example, an instance with every field null hashes to 0. This uses the same fields
        // as equals, so equal objects always get equal hashes.
        int result = title != null ? title.hashCode() : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (btnName != null ? btnName.hashCode() : 0);
        return result;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public LotteryDialogDto() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order title, content, name, btnName must match the reads in the Parcel constructor.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.name);
        dest.writeString(this.btnName);
    }

    /**
     * Reads the fields back in writeToParcel order. It is protected, so other code rebuilds
     * instances through CREATOR.
     */
    protected LotteryDialogDto(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.name = in.readString();
        this.btnName = in.readString();
    }

    /**
     * The platform uses this static CREATOR field to unparcel instances. newArray gives an array
     * of nulls of the requested size.
     */
    public static final Creator<LotteryDialogDto> CREATOR = new Creator<LotteryDialogDto>() {
        @Override
        public LotteryDialogDto createFromParcel(Parcel source) {
            return new LotteryDialogDto(source);
        }

        @Override
        public LotteryDialogDto[] newArray(int size) {
            return new LotteryDialogDto[size];
        }
    };
}
