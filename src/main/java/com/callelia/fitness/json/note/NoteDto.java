/*
 * Represents one note with its author, text, counters, two string lists and its comments, and
 * builds it from a JSON object through the static parse method. parse copies scalar values with
 * opt lookups, so a missing key gives an empty string or zero. It then fills the two lists from
 * the "pic" and "thumbnail" arrays, and builds the comment list from the "items" array by handing
 * each element to CommentDto.parse. NoteListDto.parse calls it once per array element. The result
 * field is only reachable through its setter, and parse leaves it null.
 */
package com.callelia.fitness.json.note;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 笔记
 * @className NoteDto
 */
public class NoteDto implements Serializable{
	
	private static final long serialVersionUID = -8314590694738272352L;
	private String id;
	private String userid;
	private String username;
	private String userpic;
	private String content;
	private String mobilemodel;
	/**
	 * Filled from the JSON key "praise", not from a key spelled like the field.
	 */
	private int parise;
	private int sympathy;
	private int comm;
	/**
	 * Filled from the "pic" array, while thumbnailList is filled from the "thumbnail" array; parse
	 * reads each one on its own, so their lengths and orders are not matched against each other.
	 */
	private ArrayList<String> picList;
	private ArrayList<String> thumbnailList;
	//创建时间
	private String createtime;
	/**
	 * 评论列表
	 */
	private ArrayList<CommentDto> commentDtos;
	
	private Result result;
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getUserid() {
		return userid;
	}
	public void setUserid(String userid) {
		this.userid = userid;
	}
	public String getUsername() {
		return username;
	}
	public void setUsername(String username) {
		this.username = username;
	}
	public String getUserpic() {
		return userpic;
	}
	public void setUserpic(String userpic) {
		this.userpic = userpic;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getMobilemodel() {
		return mobilemodel;
	}
	public void setMobilemodel(String mobilemodel) {
		this.mobilemodel = mobilemodel;
	}
	public int getParise() {
		return parise;
	}
	public void setParise(int parise) {
		this.parise = parise;
	}
	public int getSympathy() {
		return sympathy;
	}
	public void setSympathy(int sympathy) {
		this.sympathy = sympathy;
	}
	public int getComm() {
		return comm;
	}
	public void setComm(int comm) {
		this.comm = comm;
	}
	public ArrayList<String> getPicList() {
		return picList;
	}
	public void setPicList(ArrayList<String> picList) {
		this.picList = picList;
	}
	public ArrayList<String> getThumbnailList() {
		return thumbnailList;
	}
	public void setThumbnailList(ArrayList<String> thumbnailList) {
		this.thumbnailList = thumbnailList;
	}
	
	
	public String getCreatetime() {
		return createtime;
	}
	public void setCreatetime(String createtime) {
		this.createtime = createtime;
	}
	public ArrayList<CommentDto> getCommentDtos() {
		return commentDtos;
	}
	public void setCommentDtos(ArrayList<CommentDto> commentDtos) {
		this.commentDtos = commentDtos;
	}

	public Result getResult() {
		return result;
	}
	public void setResult(Result result) {
		this.result = result;
	}

	public static NoteDto parse(JSONObject jObject){
		
		NoteDto dto =null;
		// The object is created before any JSON is read, so the method returns a non-null dto even
		// when a JSONException stops parsing; only the fields set before the failing step are then
		// filled.
		try {
			dto = new NoteDto();
			dto.setId(jObject.optString("id"));
			dto.setUserid(jObject.optString("userid"));
			dto.setUsername(jObject.optString("username"));
			dto.setUserpic(jObject.optString("userpic"));
			dto.setContent(jObject.optString("content"));
			dto.setMobilemodel(jObject.optString("mobilemodel"));
			dto.setParise(jObject.optInt("praise"));
			dto.setSympathy(jObject.optInt("sympathy"));
			dto.setComm(jObject.optInt("comm"));
			dto.setCreatetime(jObject.optString("createtime"));
			
			ArrayList<String> picList = new ArrayList<String>();
			ArrayList<String> thumbnailList = new ArrayList<String>();
			// One variable serves both arrays; each block reassigns it before reading, so the pic
			// contents never reach the thumbnail list.
			JSONArray picArray = null;
			
			if(jObject.has("pic")){
				// getJSONArray throws when "pic" is present but not an array; the catch below then
				// leaves picList, thumbnailList and commentDtos null on the returned dto.
				picArray = jObject.getJSONArray("pic");
				for(int j=0;j<picArray.length();j++){
					picList.add(picArray.getString(j));
				}
			}
			
			if(jObject.has("thumbnail")){
				picArray = jObject.getJSONArray("thumbnail");
				for(int j=0;j<picArray.length();j++){
					thumbnailList.add(picArray.getString(j));
				}
			}
			dto.setPicList(picList);
			dto.setThumbnailList(thumbnailList);
			
			// Built even when "items" is absent, so a note without comments gets an empty list
			// rather than null, as long as the earlier steps succeeded.
			ArrayList<CommentDto> commentDtos = new ArrayList<CommentDto>();
			 if(jObject.has("items")){
				 JSONArray jsonArray = jObject.getJSONArray("items");
				 for(int i=0;i<jsonArray.length();i++){
					 //取出每一条评论
					 JSONObject dataObject = jsonArray.getJSONObject(i);
					 commentDtos.add(CommentDto.parse(dataObject));
				 }
			 }
			 dto.setCommentDtos(commentDtos);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return dto;
	}
   
}
