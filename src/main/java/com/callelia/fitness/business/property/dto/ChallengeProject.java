/*
 * Holds one challenge project entry, with its type flags, display texts, image, rules link,
 * withdrawal amount, an ExtDto extension and a view name, and makes it Parcelable.
 * ChallengeAccount builds its item list from these entries through CREATOR. The write order in
 * writeToParcel is the read order in the Parcel constructor, so any field change must be made in
 * both places at the same position.
 */
package com.callelia.fitness.business.property.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class ChallengeProject implements Parcelable {

  private int exerciseType;
  private int hasEvent;
  private int isExercise;
  private String name;
  private String pic;
  private String subName;
  private int type;
  private String winnerRulesUrl;
  private double withdrawalsMoney;
  /**
   * A nested Parcelable, written with its class name so readParcelable can rebuild it, or written
   * as null.
   */
  private ExtDto ext;
  private String viewName;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The layout is three ints, three strings, one int, one string, one double, the ExtDto and a
    // string. The constructor below reads them in exactly this order.
    dest.writeInt(this.exerciseType);
    dest.writeInt(this.hasEvent);
    dest.writeInt(this.isExercise);
    dest.writeString(this.name);
    dest.writeString(this.pic);
    dest.writeString(this.subName);
    dest.writeInt(this.type);
    dest.writeString(this.winnerRulesUrl);
    dest.writeDouble(this.withdrawalsMoney);
    // Passes flags through so ExtDto writes itself under the same conditions as this object.
    dest.writeParcelable(this.ext, flags);
    dest.writeString(this.viewName);
  }

  /**
   * Reading out of order would silently put values in the wrong fields or misread the types, so
   * this sequence must match writeToParcel line for line.
   */
  protected ChallengeProject(Parcel in) {
    this.exerciseType = in.readInt();
    this.hasEvent = in.readInt();
    this.isExercise = in.readInt();
    this.name = in.readString();
    this.pic = in.readString();
    this.subName = in.readString();
    this.type = in.readInt();
    this.winnerRulesUrl = in.readString();
    this.withdrawalsMoney = in.readDouble();
    // ExtDto's class loader resolves the class name stored by writeParcelable. A null ext reads
    // back as null.
    this.ext = in.readParcelable(ExtDto.class.getClassLoader());
    this.viewName = in.readString();
  }

  public static final Parcelable.Creator<ChallengeProject> CREATOR = new Parcelable.Creator<ChallengeProject>() {
    @Override
    public ChallengeProject createFromParcel(Parcel source) {
      return new ChallengeProject(source);
    }

    @Override
    public ChallengeProject[] newArray(int size) {
      return new ChallengeProject[size];
    }
  };

  public int getExerciseType() {
    return exerciseType;
  }

  public void setExerciseType(int exerciseType) {
    this.exerciseType = exerciseType;
  }

  public int getHasEvent() {
    return hasEvent;
  }

  public void setHasEvent(int hasEvent) {
    this.hasEvent = hasEvent;
  }

  public int getIsExercise() {
    return isExercise;
  }

  public void setIsExercise(int isExercise) {
    this.isExercise = isExercise;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getPic() {
    return pic;
  }

  public void setPic(String pic) {
    this.pic = pic;
  }

  public String getSubName() {
    return subName;
  }

  public void setSubName(String subName) {
    this.subName = subName;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getWinnerRulesUrl() {
    return winnerRulesUrl;
  }

  public void setWinnerRulesUrl(String winnerRulesUrl) {
    this.winnerRulesUrl = winnerRulesUrl;
  }

  public double getWithdrawalsMoney() {
    return withdrawalsMoney;
  }

  public void setWithdrawalsMoney(double withdrawalsMoney) {
    this.withdrawalsMoney = withdrawalsMoney;
  }

  public ExtDto getExt() {
    return ext;
  }

  public void setExt(ExtDto ext) {
    this.ext = ext;
  }

  public String getViewName() {
    return viewName;
  }

  public void setViewName(String viewName) {
    this.viewName = viewName;
  }

  /**
   * Creates an empty project whose fields are null or 0, to be filled through the setters.
   */
  public ChallengeProject() {
  }
}
