/*
 * Holds one regret entry, with an int status, a link, a subtitle, a title and a picture, and makes
 * it Parcelable. ChallengeAccount builds its regrets list from these entries through CREATOR.
 * writeToParcel writes one int followed by four strings, and the Parcel constructor reads them
 * back in that same order.
 */
package com.callelia.fitness.business.property.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class Regrets implements Parcelable {

  private int regretStatus;
  private String regretUrl;
  private String subTitle;
  private String title;
  private String pic;

  public int getRegretStatus() {
    return regretStatus;
  }

  public void setRegretStatus(int regretStatus) {
    this.regretStatus = regretStatus;
  }

  public String getRegretUrl() {
    return regretUrl;
  }

  public void setRegretUrl(String regretUrl) {
    this.regretUrl = regretUrl;
  }

  public String getSubTitle() {
    return subTitle;
  }

  public void setSubTitle(String subTitle) {
    this.subTitle = subTitle;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public String getPic() {
    return pic;
  }

  public void setPic(String pic) {
    this.pic = pic;
  }

  /**
   * Creates an empty entry whose strings are null and whose status is 0, to be filled through the
   * setters.
   */
  public Regrets() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order is regretStatus, regretUrl, subTitle, title, pic. The Parcel constructor depends
    // on it, so a field added here must be read at the same position there.
    dest.writeInt(this.regretStatus);
    dest.writeString(this.regretUrl);
    dest.writeString(this.subTitle);
    dest.writeString(this.title);
    dest.writeString(this.pic);
  }

  /**
   * Protected, so parcel-built instances reach other code through CREATOR. Null strings written by
   * writeString read back as null.
   */
  protected Regrets(Parcel in) {
    this.regretStatus = in.readInt();
    this.regretUrl = in.readString();
    this.subTitle = in.readString();
    this.title = in.readString();
    this.pic = in.readString();
  }

  public static final Parcelable.Creator<Regrets> CREATOR = new Parcelable.Creator<Regrets>() {
    @Override
    public Regrets createFromParcel(Parcel source) {
      return new Regrets(source);
    }

    @Override
    public Regrets[] newArray(int size) {
      return new Regrets[size];
    }
  };
}
