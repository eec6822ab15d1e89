/*
 * Holds one comment on a feed post and, through commentList, the replies under it, so a thread
 * forms a tree of these objects. parse builds that tree from a JSON object by reading each key and
 * recursing into any nested commentList array. Instances can move between Android components as a
 * Parcel, written and read field by field in one fixed order, or through Java serialization. Some
 * getters substitute defaults for missing values, while equals and hashCode work on the raw
 * fields.
 */
package com.callelia.fitness.business.feed.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentVO implements Serializable, Parcelable {

	/**
	 * Fixed so that serialized instances stay readable after the class changes, as long as the
	 * field types stay compatible.
	 */
	private static final long serialVersionUID = 6787281250621739718L;

	/**
	 * 评论id
	 */
	private String id;
	/**
	 * 动态id
	 */
	private String forumid;
	/**
	 * 评论id
	 */
	private String commentid;
	/**
	 * 评论人id
	 */
	private String senderid;
	/**
	 * 评论人昵称
	 */
	private String sendernickname;
	/**
	 * 评论人头像
	 */
	private String senderpic;
	/**
	 * 评论内容
	 */
	private String content;
	/**
	 * 回复人id
	 */
	private String receiveid;
	/**
	 * 回复人昵称
	 */
	private String receivename;
	/**
	 * 回复人头像
	 */
	private String receivepic;
	/**
	 * 标示
	 */
	private int flag;
	/**
	 * 发布时间
	 */
	private String createtime;

	/**
	 * 发布人身份
	 */
	private int tarentoType;

	/**
	 * 赞的数量
	 */
	private int praiseAmount;

	/**
	 * 点赞
	 */
	private String isPraise;

	/**
	 * parse fills this with a fixed default string when the JSON has no senderSex key.
	 */
	private String senderSex;

	private int comm;

	/**
	 * Child comments, each built by the same parse or Parcel code as this one. The list stays null
	 * when the JSON has no commentList key, and becomes an empty list when that key holds
	 * something other than an array.
	 */
	private List<CommentVO> commentList;

	public List<CommentVO> getCommentList() {
		return commentList;
	}

	public void setCommentList(List<CommentVO> commentList) {
		this.commentList = commentList;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getForumid() {
		return forumid;
	}

	public void setForumid(String forumid) {
		this.forumid = forumid;
	}

	public String getCommentid() {
		return commentid;
	}

	public void setCommentid(String commentid) {
		this.commentid = commentid;
	}

	public String getSenderid() {
		// Returns an empty string instead of null, so callers can compare sender ids without a
		// null check. Objects built by parse already hold an empty string here, because optString
		// yields one for a missing key.
		return senderid==null?"":senderid;
	}

	public void setSenderid(String senderid) {
		this.senderid = senderid;
	}

	public String getSendernickname() {
		return sendernickname;
	}

	public void setSendernickname(String sendernickname) {
		this.sendernickname = sendernickname;
	}

	public String getSenderpic() {
		return senderpic;
	}

	public void setSenderpic(String senderpic) {
		this.senderpic = senderpic;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getReceiveid() {
		return receiveid;
	}

	public void setReceiveid(String receiveid) {
		this.receiveid = receiveid;
	}

	public String getReceivename() {
		return receivename;
	}

	public void setReceivename(String receivename) {
		this.receivename = receivename;
	}

	public String getReceivepic() {
		return receivepic;
	}

	public void setReceivepic(String receivepic) {
		this.receivepic = receivepic;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getCreatetime() {
		return createtime;
	}

	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}

	public int getTarentoType() {
		return tarentoType;
	}

	public void setTarentoType(int tarentoType) {
		this.tarentoType = tarentoType;
	}

	public int getPraiseAmount() {
		return praiseAmount;
	}

	public void setPraiseAmount(int praiseAmount) {
		this.praiseAmount = praiseAmount;
	}

	public String getIsPraise() {
		// A null or empty value reads as "N". parse never sets isPraise, so parsed comments report
		// "N" until setIsPraise is called. equals compares the raw field, so a null value and an
		// "N" value count as different there.
		return StringUtils.isEmpty(isPraise)?"N":isPraise;
	}

	public void setIsPraise(String isPraise) {
		this.isPraise = isPraise;
	}

	public String getSenderSex() {
		return senderSex;
	}

	public void setSenderSex(String senderSex) {
		this.senderSex = senderSex;
	}

	public int getComm() {
		return comm;
	}

	public void setComm(int comm) {
		this.comm = comm;
	}

	/**
	 * Missing string keys become empty strings and missing int keys become 0, because those are
	 * the fallbacks of optString and optInt.
	 */
	public static CommentVO parse(JSONObject jsonObject){
		CommentVO baseCommentVO = new CommentVO();
		baseCommentVO.setId(jsonObject.optString("id"));
		baseCommentVO.setForumid(jsonObject.optString("forumid"));
		baseCommentVO.setCommentid(jsonObject.optString("commentid"));
		baseCommentVO.setSenderid(jsonObject.optString("senderid"));
		baseCommentVO.setSendernickname(jsonObject.optString("sendernickname"));
		baseCommentVO.setSenderpic(jsonObject.optString("senderpic"));
		baseCommentVO.setContent(jsonObject.optString("content"));
		baseCommentVO.setReceiveid(jsonObject.optString("receiveid"));
		baseCommentVO.setReceivename(jsonObject.optString("receivename"));
		baseCommentVO.setReceivepic(jsonObject.optString("receivepic"));
		baseCommentVO.setFlag(jsonObject.optInt("flag"));
		baseCommentVO.setCreatetime(jsonObject.optString("createtime"));
		baseCommentVO.setTarentoType(jsonObject.optInt("tarentoType"));
		baseCommentVO.setPraiseAmount(jsonObject.optInt("praiseAmount"));
		baseCommentVO.setComm(jsonObject.optInt("comm"));
		// The second argument is used only when senderSex is absent. An empty string that is
		// present in the JSON is kept as it is.
		baseCommentVO.setSenderSex(jsonObject.optString("senderSex","女"));
		// Checking has first means commentList stays null when the key is missing. When the key is
		// present, commentList is always a list, possibly an empty one.
		if (jsonObject.has("commentList")) {
			JSONArray jsonArray = jsonObject.optJSONArray("commentList");
			List<CommentVO> arrayList = new ArrayList<>();
			// The null test in the loop condition covers a commentList value that is not an array,
			// for which optJSONArray returns null. The loop then ends at once, and an empty list
			// is stored.
			for (int i = 0; jsonArray != null && i < jsonArray.length(); i++) {
				 // getJSONObject throws for an element that is not an object; that element is
				 // logged and skipped, and its siblings are still parsed. Each valid element
				 // recurses into parse, so replies of any depth are read.
				 try {
					 arrayList.add(parse(jsonArray.getJSONObject(i)));
				 } catch (JSONException e) {
					 e.printStackTrace();
				 }
			   }
			baseCommentVO.setCommentList(arrayList);
		}
		return baseCommentVO;
	}

	public CommentVO() {
		
	}

	/**
	 * Compares flag, tarentoType, praiseAmount and the string fields checked below, treating two
	 * nulls as equal. Any field added here must also be added to hashCode, or equal objects could
	 * hash differently.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		CommentVO vo = (CommentVO) o;

		if (flag != vo.flag) return false;
		if (tarentoType != vo.tarentoType) return false;
		if (praiseAmount != vo.praiseAmount) return false;
		if (id != null ? !id.equals(vo.id) : vo.id != null) return false;
		if (forumid != null ? !forumid.equals(vo.forumid) : vo.forumid != null)
			return false;
		if (senderid != null ? !senderid.equals(vo.senderid) : vo.senderid != null)
			return false;
		if (sendernickname != null ? !sendernickname.equals(vo.sendernickname) : vo.sendernickname != null)
			return false;
		if (senderpic != null ? !senderpic.equals(vo.senderpic) : vo.senderpic != null)
			return false;
		if (content != null ? !content.equals(vo.content) : vo.content != null)
			return false;
		if (receiveid != null ? !receiveid.equals(vo.receiveid) : vo.receiveid != null)
			return false;
		if (receivename != null ? !receivename.equals(vo.receivename) : vo.receivename != null)
			return false;
		if (receivepic != null ? !receivepic.equals(vo.receivepic) : vo.receivepic != null)
			return false;
		if (createtime != null ? !createtime.equals(vo.createtime) : vo.createtime != null)
			return false;
		if (isPraise != null ? !isPraise.equals(vo.isPraise) : vo.isPraise != null)
			return false;
		return senderSex != null ? senderSex.equals(vo.senderSex) : vo.senderSex == null;

	}

	@Override
	public int hashCode() {
		// Folds in the same fields that equals compares, using 0 for each null string and
		// multiplying by 31 at each step. Example: with only id = "a" set, the first step gives
		// 97, and each of the 14 later steps multiplies by 31 and adds 0, truncated to int.
		int result = id != null ? id.hashCode() : 0;
		result = 31 * result + (forumid != null ? forumid.hashCode() : 0);
		result = 31 * result + (senderid != null ? senderid.hashCode() : 0);
		result = 31 * result + (sendernickname != null ? sendernickname.hashCode() : 0);
		result = 31 * result + (senderpic != null ? senderpic.hashCode() : 0);
		result = 31 * result + (content != null ? content.hashCode() : 0);
		result = 31 * result + (receiveid != null ? receiveid.hashCode() : 0);
		result = 31 * result + (receivename != null ? receivename.hashCode() : 0);
		result = 31 * result + (receivepic != null ? receivepic.hashCode() : 0);
		result = 31 * result + flag;
		result = 31 * result + (createtime != null ? createtime.hashCode() : 0);
		result = 31 * result + tarentoType;
		result = 31 * result + praiseAmount;
		result = 31 * result + (isPraise != null ? isPraise.hashCode() : 0);
		result = 31 * result + (senderSex != null ? senderSex.hashCode() : 0);
		return result;
	}

	//===========================================
	//			Parcelable实现
	//===========================================

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Writes fields in a fixed order, and the Parcel constructor reads them back in exactly that
	 * order and with the same types. Adding, removing or reordering a field here needs the same
	 * change there, or every later value is read from the wrong position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.id);
		dest.writeString(this.forumid);
		dest.writeString(this.commentid);
		dest.writeString(this.senderid);
		dest.writeString(this.sendernickname);
		dest.writeString(this.senderpic);
		dest.writeString(this.content);
		dest.writeString(this.receiveid);
		dest.writeString(this.receivename);
		dest.writeString(this.receivepic);
		dest.writeInt(this.flag);
		dest.writeString(this.createtime);
		dest.writeInt(this.tarentoType);
		dest.writeInt(this.praiseAmount);
		dest.writeInt(this.comm);
		dest.writeString(this.isPraise);
		dest.writeString(this.senderSex);
		// writeTypedList calls writeToParcel on each child, so the whole reply tree is written
		// recursively.
		dest.writeTypedList(this.commentList);
	}

	protected CommentVO(Parcel in) {
		this.id = in.readString();
		this.forumid = in.readString();
		this.commentid = in.readString();
		this.senderid = in.readString();
		this.sendernickname = in.readString();
		this.senderpic = in.readString();
		this.content = in.readString();
		this.receiveid = in.readString();
		this.receivename = in.readString();
		this.receivepic = in.readString();
		this.flag = in.readInt();
		this.createtime = in.readString();
		this.tarentoType = in.readInt();
		this.praiseAmount = in.readInt();
		this.comm = in.readInt();
		this.isPraise = in.readString();
		this.senderSex = in.readString();
		// createTypedArrayList rebuilds each child through CREATOR, mirroring writeTypedList on
		// the writing side, and returns null when a null list was written.
		this.commentList = in.createTypedArrayList(CommentVO.CREATOR);
	}

	/**
	 * Parcelable requires this object so that Android can rebuild single instances, and arrays of
	 * them, from a Parcel.
	 */
	public static final Creator<CommentVO> CREATOR = new Creator<CommentVO>() {
		@Override
		public CommentVO createFromParcel(Parcel source) {
			return new CommentVO(source);
		}

		@Override
		public CommentVO[] newArray(int size) {
			return new CommentVO[size];
		}
	};
}
