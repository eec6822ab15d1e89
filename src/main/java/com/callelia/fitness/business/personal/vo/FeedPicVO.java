/*
 * One picture of a feed post, made Parcelable so it can be passed between Android components.
 * feedToFeedPicList flattens posts into one entry per picture and copies the post's fields into
 * each entry. from is set separately, with FROM_DIET or FROM_PERSONALHOME, to record where the
 * pictures were loaded from.
 */
package com.callelia.fitness.business.personal.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class FeedPicVO implements Parcelable {

	public static final String FROM_DIET = "diet";//从膳食加载图片
	public static final String FROM_PERSONALHOME = "feed";//从个人主页加载图片

	private String id;
	private String createtime;
	private String userid;
	private String url;
	private String feedid;
	private String thumbnail;
	private String content;
	private int comm;
	private int praiseCount;
	private String isPraise;
	private String isPublic;

	/**
	 * Not copied by feedToFeedPicList, so it stays null until setFrom is called. It is still
	 * written to and read from the parcel.
	 */
	private String from;

	public String getIsPublic() {
		return isPublic;
	}

	public void setIsPublic(String isPublic) {
		this.isPublic = isPublic;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public String getUserid() {
		return userid;
	}

	public void setUserid(String userid) {
		this.userid = userid;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getFeedid() {
		return feedid;
	}

	public void setFeedid(String feedid) {
		this.feedid = feedid;
	}

	public String getThumbnail() {
		return thumbnail;
	}

	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public int getComm() {
		return comm;
	}

	public void setComm(int comm) {
		this.comm = comm;
	}

	public int getPraiseCount() {
		return praiseCount;
	}

	public void setPraiseCount(int praiseCount) {
		this.praiseCount = praiseCount;
	}

	/**
	 * The getter writes back: an empty or null value becomes "N" and is stored, so later reads of
	 * the field see "N" too.
	 */
	public String getIsPraise() {
		if (StringUtils.isEmpty(isPraise)) {
			isPraise = "N";
		}
		return isPraise;
	}

	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public FeedPicVO() {

	}
	
	/**
	 * Returns a new list, never null. Whenever Utils.isListEmpty reports the input empty, that
	 * list is empty.
	 */
	public static List<FeedPicVO> feedToFeedPicList(List<NoteVO> list){
		
		List<FeedPicVO> feedPicVOs = new ArrayList<FeedPicVO>(); 
		if(Utils.isListEmpty(list)){
			return feedPicVOs;
		}
		
		// Order is kept. With two posts holding 2 and 3 pictures, the result has 5 entries: the
		// first post's two pictures, then the second post's three.
		for (NoteVO noteVO : list) {
			feedPicVOs.addAll(feedToFeedPicList(noteVO));
		}
		
		return feedPicVOs;
		
	}
	
	/**
	 * A null post gives an empty list. noteVO.getPic() must not be null, because the loop iterates
	 * it directly.
	 */
	public static List<FeedPicVO> feedToFeedPicList(NoteVO noteVO){
		List<FeedPicVO> feedPicVOs = new  ArrayList<FeedPicVO>();
		if(noteVO == null){
			return feedPicVOs;
		}
		for (String pic : noteVO.getPic()) {
			FeedPicVO feedPicVO = new FeedPicVO();
			// id and feedid both get the post's id, so all pictures of one post share the same id.
			// url and thumbnail both get the same picture string.
			feedPicVO.setId(noteVO.getId());
			feedPicVO.setUserid(noteVO.getUserid());
			feedPicVO.setUrl(pic);
			feedPicVO.setFeedid(noteVO.getId());
			feedPicVO.setThumbnail(pic);
			feedPicVO.setContent(noteVO.getContent());
			feedPicVO.setComm(noteVO.getComm());
			feedPicVO.setPraiseCount(noteVO.getPraiseCount());
			feedPicVO.setIsPraise(noteVO.getIsPraise());
			feedPicVO.setIsPublic(noteVO.getIsPublic());
			feedPicVOs.add(feedPicVO);
		}
		return feedPicVOs;
	}

	

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Fields are written in a fixed order that the Parcel constructor below must read back in
	 * exactly the same order and with the same types. A new field has to be added at the same
	 * position in both places.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.createtime);
		dest.writeString(this.userid);
		dest.writeString(this.url);
		dest.writeString(this.feedid);
		dest.writeString(this.thumbnail);
		dest.writeString(this.content);
		dest.writeInt(this.comm);
		dest.writeInt(this.praiseCount);
		dest.writeString(this.isPraise);
		dest.writeString(this.isPublic);
		dest.writeString(this.from);
	}

	protected FeedPicVO(Parcel in) {
		this.id = in.readString();
		this.createtime = in.readString();
		this.userid = in.readString();
		this.url = in.readString();
		this.feedid = in.readString();
		this.thumbnail = in.readString();
		this.content = in.readString();
		this.comm = in.readInt();
		this.praiseCount = in.readInt();
		this.isPraise = in.readString();
		this.isPublic = in.readString();
		this.from = in.readString();
	}

	/**
	 * Parcelable requires this static CREATOR to rebuild instances from a parcel. Each call reads
	 * a fresh object through the protected constructor.
	 */
	public static final Parcelable.Creator<FeedPicVO> CREATOR = new Parcelable.Creator<FeedPicVO>() {
		@Override
		public FeedPicVO createFromParcel(Parcel source) {
			return new FeedPicVO(source);
		}

		@Override
		public FeedPicVO[] newArray(int size) {
			return new FeedPicVO[size];
		}
	};
}
