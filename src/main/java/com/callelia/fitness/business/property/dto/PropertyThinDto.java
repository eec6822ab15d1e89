/*
 * Holds a small record with an ExtDto extension, a title, an int type and a view name, and makes
 * it Parcelable. The only constructor declared is the protected Parcel one, so code outside the
 * package and subclasses obtains instances through CREATOR. The constructor reads back ext, title,
 * type and viewName in the same order writeToParcel writes them.
 */
package com.callelia.fitness.business.property.dto;

import android.os.Parcel;
import android.os.Parcelable;

public class PropertyThinDto implements Parcelable {

  private ExtDto ext;
  private String title;
  private int type;
  private String viewName;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // The order here (ext, title, type, viewName) is the parcel layout. The constructor must keep
    // the same order.
    dest.writeParcelable(this.ext, flags);
    dest.writeString(this.title);
    dest.writeInt(this.type);
    dest.writeString(this.viewName);
  }

  protected PropertyThinDto(Parcel in) {
    // ExtDto's class loader resolves the class name that writeParcelable stored. A null ext reads
    // back as null.
    this.ext = in.readParcelable(ExtDto.class.getClassLoader());
    this.title = in.readString();
    this.type = in.readInt();
    this.viewName = in.readString();
  }

  public static final Parcelable.Creator<PropertyThinDto> CREATOR = new Parcelable.Creator<PropertyThinDto>() {
    @Override
    public PropertyThinDto createFromParcel(Parcel source) {
      return new PropertyThinDto(source);
    }

    @Override
    public PropertyThinDto[] newArray(int size) {
      return new PropertyThinDto[size];
    }
  };

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public String getViewName() {
    return viewName;
  }

  public void setViewName(String viewName) {
    this.viewName = viewName;
  }

  public ExtDto getExt() {
    return ext;
  }

  public void setExt(ExtDto ext) {
    this.ext = ext;
  }

}
