/*
 * Carries share data that arrives as JSON through parseObject and moves between Android components
 * as a Parcelable. Three getters fall back to a sibling field when their own is empty (content to
 * desc, iconUrl to pic, shareUrl to url) and store that fallback in the field, so the first read
 * changes the object. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order, because a Parcel holds values without field names.
 */
package com.callelia.fitness.business.m7exercise.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;

public class ShareInfoDto implements Serializable,Parcelable {

	private static final long serialVersionUID = 1L;

	private String title;
    
    private String content;
    
    private String iconUrl;
    
    private String shareUrl;
    
    private String type;
    
    private String callbackUrl;
    
    /**
     * Starts at 1 when fastjson or the no-argument constructor leaves it unset; the Parcel
     * constructor overwrites it with the value that was written.
     */
    private int shareGift = 1;
    
    private String shareGiftDesc;
    
    private String shareGiftHighlightedDesc;
    
    private String shareGiftTitle;
    
    private String url;
    
    private String pic;
    
    private String desc;
    
    /**
     * Follows the same default-of-1 rule as shareGift.
     */
    private int goLottery = 1;

	private int shareFrom;
	
	private String eventId;
	
	private String dialogTitle;
	
	private String dilogSubTitle;

	 public int getShareFrom() {
		return shareFrom;
	}

	public void setShareFrom(int shareFrom) {
		this.shareFrom = shareFrom;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * When StringUtils reports content empty, returns desc and keeps it in content. Later calls
	 * and writeToParcel then see that copy even if desc changes. Example: content null and desc
	 * "d" returns "d", and content becomes "d".
	 */
	public String getContent() {
		
		if(StringUtils.isEmpty(content)){
			
				content = desc;
			
		}
		
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	/**
	 * Uses the same fallback with pic. Once iconUrl is filled from pic, a later setPic no longer
	 * changes it unless setIconUrl empties it again.
	 */
	public String getIconUrl() {
		
		if(StringUtils.isEmpty(iconUrl)){
			
			iconUrl = pic;
		
	}
		
		return iconUrl;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	/**
	 * Uses the same fallback with url, stored into shareUrl on the first read.
	 */
	public String getShareUrl() {
		
		if(StringUtils.isEmpty(shareUrl)){
			shareUrl = url;
			
	}
		
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getCallbackUrl() {
		return callbackUrl;
	}

	public void setCallbackUrl(String callbackUrl) {
		this.callbackUrl = callbackUrl;
	}

	public int getShareGift() {
		return shareGift;
	}

	public void setShareGift(int shareGift) {
		this.shareGift = shareGift;
	}

	public String getShareGiftDesc() {
		return shareGiftDesc;
	}

	public void setShareGiftDesc(String shareGiftDesc) {
		this.shareGiftDesc = shareGiftDesc;
	}

	public String getShareGiftHighlightedDesc() {
		return shareGiftHighlightedDesc;
	}

	public void setShareGiftHighlightedDesc(String shareGiftHighlightedDesc) {
		this.shareGiftHighlightedDesc = shareGiftHighlightedDesc;
	}

	public String getShareGiftTitle() {
		return shareGiftTitle;
	}

	public void setShareGiftTitle(String shareGiftTitle) {
		this.shareGiftTitle = shareGiftTitle;
	}

	public int getGoLottery() {
		return goLottery;
	}

	public void setGoLottery(int goLottery) {
		this.goLottery = goLottery;
	}
	
	public String getEventId() {
		return eventId;
	}
	public void setEventId(String eventId) {
		this.eventId = eventId;
	}
	
	public String getDialogTitle() {
		return dialogTitle;
	}

	public void setDialogTitle(String dialogTitle) {
		this.dialogTitle = dialogTitle;
	}

	public String getDilogSubTitle() {
		return dilogSubTitle;
	}

	public void setDilogSubTitle(String dilogSubTitle) {
		this.dilogSubTitle = dilogSubTitle;
	}
	

	/**
	 * Builds an instance from JSON text with fastjson. Keys missing from the text leave their
	 * defaults in place, such as 1 for shareGift and goLottery.
	 */
	public static ShareInfoDto parseObject(String message){
		return JSON.parseObject(message, ShareInfoDto.class);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Writes the raw fields rather than calling the getters, so a fallback value reaches the
		// Parcel only if a getter has already stored it. The order of these writes is the format
		// that the Parcel constructor reads back.
		dest.writeString(this.title);
		dest.writeString(this.content);
		dest.writeString(this.iconUrl);
		dest.writeString(this.shareUrl);
		dest.writeString(this.type);
		dest.writeString(this.callbackUrl);
		dest.writeInt(this.shareGift);
		dest.writeString(this.shareGiftDesc);
		dest.writeString(this.shareGiftHighlightedDesc);
		dest.writeString(this.shareGiftTitle);
		dest.writeString(this.url);
		dest.writeString(this.pic);
		dest.writeString(this.desc);
		dest.writeInt(this.goLottery);
		
		// The fields from shareFrom onward follow the earlier block. A new field must be added at
		// the same position here and in the Parcel constructor.
		dest.writeInt(this.shareFrom);
		dest.writeString(this.eventId);
		dest.writeString(this.dialogTitle);
		dest.writeString(this.dilogSubTitle);
	}

	public ShareInfoDto() {
	}

	/**
	 * Reads in exactly the order that writeToParcel writes. A mismatch shifts every later value
	 * into the wrong field.
	 */
	protected ShareInfoDto(Parcel in) {
		this.title = in.readString();
		this.content = in.readString();
		this.iconUrl = in.readString();
		this.shareUrl = in.readString();
		this.type = in.readString();
		this.callbackUrl = in.readString();
		this.shareGift = in.readInt();
		this.shareGiftDesc = in.readString();
		this.shareGiftHighlightedDesc = in.readString();
		this.shareGiftTitle = in.readString();
		this.url = in.readString();
		this.pic = in.readString();
		this.desc = in.readString();
		this.goLottery = in.readInt();
		
		this.shareFrom = in.readInt();
		this.eventId = in.readString();
		this.dialogTitle = in.readString();
		this.dilogSubTitle = in.readString();
	}

	/**
	 * Android uses this to rebuild instances from a Parcel and to size typed arrays for Parcelable
	 * lists.
	 */
	public static final Parcelable.Creator<ShareInfoDto> CREATOR = new Parcelable.Creator<ShareInfoDto>() {
		@Override
		public ShareInfoDto createFromParcel(Parcel source) {
			return new ShareInfoDto(source);
		}

		@Override
		public ShareInfoDto[] newArray(int size) {
			return new ShareInfoDto[size];
		}
	};
	
}
