/*
 * Holds the URL of one voice clip and moves it through a Parcel as a single string. The Parcel
 * constructor reads it back, and CREATOR uses that constructor to rebuild instances.
 */
package com.callelia.fitness.business.training.vo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A voice tip played at a count of an action.
 */
public class ActionVoiceTipVO implements Parcelable {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ActionVoiceTipVO() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads back this one string; a field added here must be read there
        // too.
        dest.writeString(this.url);
    }

    protected ActionVoiceTipVO(Parcel in) {
        this.url = in.readString();
    }

    /**
     * Android finds this static field by name when it unparcels the class.
     */
    public static final Creator<ActionVoiceTipVO> CREATOR = new Creator<ActionVoiceTipVO>() {
        @Override
        public ActionVoiceTipVO createFromParcel(Parcel source) {
            return new ActionVoiceTipVO(source);
        }

        @Override
        public ActionVoiceTipVO[] newArray(int size) {
            return new ActionVoiceTipVO[size];
        }
    };
}
