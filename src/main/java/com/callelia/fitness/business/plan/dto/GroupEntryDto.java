/*
 * Carries a group invitation banner: title, subtitle, button text, link and a list of member
 * users. Parcelable lets it travel in an Intent or Bundle; strings are written and read in field
 * order, then the user list.
 */
package com.callelia.fitness.business.plan.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner that invites to a group, with some of its members.
 */
public class GroupEntryDto implements Parcelable {

    private String title;
    private String subTitle;
    private String btn;
    private String link;
    private List<SimpleUserDto> users;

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

    public String getBtn() {
        return btn;
    }

    public void setBtn(String btn) {
        this.btn = btn;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public List<SimpleUserDto> getUsers() {
        return users;
    }

    public void setUsers(List<SimpleUserDto> users) {
        this.users = users;
    }

    public GroupEntryDto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subTitle);
        dest.writeString(this.btn);
        dest.writeString(this.link);
        // writeList writes each element with its type, so the class loader on the read side is
        // needed to rebuild SimpleUserDto elements.
        dest.writeList(this.users);
    }

    protected GroupEntryDto(Parcel in) {
        this.title = in.readString();
        this.subTitle = in.readString();
        this.btn = in.readString();
        this.link = in.readString();
        // readList appends into an existing list, so it is created first; a null list written here
        // comes back as an empty list.
        this.users = new ArrayList<>();
        in.readList(this.users, SimpleUserDto.class.getClassLoader());
    }

    public static final Creator<GroupEntryDto> CREATOR = new Creator<GroupEntryDto>() {
        @Override
        public GroupEntryDto createFromParcel(Parcel source) {
            return new GroupEntryDto(source);
        }

        @Override
        public GroupEntryDto[] newArray(int size) {
            return new GroupEntryDto[size];
        }
    };
}
