/*
 * Holds a diet result with an int chance, a record flag, unlock text, a result picture and a
 * nested list of menu entries, and parcels it field by field. The list is parceled as typed
 * Parcelables using YueChiDietMenuDTO.CREATOR, so menu entries are rebuilt through that type's own
 * parceling.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class YueChiDTO implements Parcelable {

    private int chance;
    private String dietResultPic;
    private int isRecord;
    private String unlockDesc;
    /**
     * May be null; a null list survives parceling as null rather than as an empty list.
     */
    private List<YueChiDietMenuDTO> dietMenuDTOS;

    public int getChance() {
        return chance;
    }

    public void setChance(int chance) {
        this.chance = chance;
    }

    public List<YueChiDietMenuDTO> getDietMenuDTOS() {
        return dietMenuDTOS;
    }

    public void setDietMenuDTOS(List<YueChiDietMenuDTO> dietMenuDTOS) {
        this.dietMenuDTOS = dietMenuDTOS;
    }

    public String getDietResultPic() {
        return dietResultPic;
    }

    public void setDietResultPic(String dietResultPic) {
        this.dietResultPic = dietResultPic;
    }

    public int getIsRecord() {
        return isRecord;
    }

    public void setIsRecord(int isRecord) {
        this.isRecord = isRecord;
    }

    public String getUnlockDesc() {
        return unlockDesc;
    }

    public void setUnlockDesc(String unlockDesc) {
        this.unlockDesc = unlockDesc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.chance);
        // writeTypedList writes a length (or -1 for null) and then each element without its class
        // name, which is why the reader must name the element CREATOR.
        dest.writeTypedList(this.dietMenuDTOS);
        dest.writeString(this.dietResultPic);
        dest.writeInt(this.isRecord);
        dest.writeString(this.unlockDesc);
    }

    public YueChiDTO() {
    }

    protected YueChiDTO(Parcel in) {
        this.chance = in.readInt();
        // Reads in the same slot as writeTypedList above; the int chance before it and
        // dietResultPic after it must keep their order.
        this.dietMenuDTOS = in.createTypedArrayList(YueChiDietMenuDTO.CREATOR);
        this.dietResultPic = in.readString();
        this.isRecord = in.readInt();
        this.unlockDesc = in.readString();
    }

    public static final Creator<YueChiDTO> CREATOR = new Creator<YueChiDTO>() {
        @Override
        public YueChiDTO createFromParcel(Parcel source) {
            return new YueChiDTO(source);
        }

        @Override
        public YueChiDTO[] newArray(int size) {
            return new YueChiDTO[size];
        }
    };
}
