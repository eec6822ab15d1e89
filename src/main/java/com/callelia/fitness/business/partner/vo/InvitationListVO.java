/*
 * Carries a count, a URL and a list of InvitationVO entries between Android components as a
 * Parcelable. CREATOR rebuilds an instance through the protected Parcel constructor, which must
 * read fields in exactly the order writeToParcel writes them.
 */
package com.callelia.fitness.business.partner.vo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class InvitationListVO implements Parcelable {


    /**
     * Android looks up this static CREATOR field by name to unparcel instances; newArray only
     * allocates the array.
     */
    public static final Creator<InvitationListVO> CREATOR = new Creator<InvitationListVO>() {
        @Override
        public InvitationListVO createFromParcel(Parcel in) {
            return new InvitationListVO(in);
        }

        @Override
        public InvitationListVO[] newArray(int size) {
            return new InvitationListVO[size];
        }
    };

    private int count;
    private String groupUrl;
    private List<InvitationVO> partnerApplList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getGroupUrl() {
        return groupUrl;
    }

    public void setGroupUrl(String groupUrl) {
        this.groupUrl = groupUrl;
    }

    public List<InvitationVO> getPartnerApplList() {
        return partnerApplList;
    }

    public void setPartnerApplList(List<InvitationVO> partnerApplList) {
        this.partnerApplList = partnerApplList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes int, String, then typed list, and the Parcel constructor reads them in that same
     * order; changing one without the other shifts every later read. A null partnerApplList is
     * written as a marker and comes back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.count);
        dest.writeString(this.groupUrl);
        dest.writeTypedList(this.partnerApplList);
    }

    public InvitationListVO() {
    }

    protected InvitationListVO(Parcel in) {
        this.count = in.readInt();
        this.groupUrl = in.readString();
        // Each element is rebuilt by InvitationVO.CREATOR, so the list's elements must be
        // Parcelable InvitationVO objects.
        this.partnerApplList = in.createTypedArrayList(InvitationVO.CREATOR);
    }
}
