/*
 * Holds the two strings notice and noticeH5 and flattens them into a Parcel, so the pair can
 * travel inside an Intent or Bundle.
 */
package com.callelia.fitness.business.cshcenter.dto;

import android.os.Parcel;
import android.os.Parcelable;

//公告model
public class CshNoticeDTO implements Parcelable {
    private String notice;
    private String noticeH5;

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

    public CshNoticeDTO() {
    }

    /**
     * Writes notice then noticeH5, and the Parcel constructor reads them in that same order; since
     * both are strings a swap would exchange their values without failing. A null field comes back
     * as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notice);
        dest.writeString(noticeH5);
    }

    protected CshNoticeDTO(Parcel in) {
        notice = in.readString();
        noticeH5 = in.readString();
    }

    public static final Creator<CshNoticeDTO> CREATOR = new Creator<CshNoticeDTO>() {
        @Override
        public CshNoticeDTO createFromParcel(Parcel source) {
            return new CshNoticeDTO(source);
        }

        @Override
        public CshNoticeDTO[] newArray(int size) {
            return new CshNoticeDTO[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are flattened.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
