package com.callelia.fitness.json.topic;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

public class TopicGroupDto implements Serializable {
	
	private static final long serialVersionUID = 4002190480039170672L;
	private String grounpid;//小组编号
	private String grounpname;//小组名
	private String grounppic;//小组图片
	private String grounpstate;//是否加入
	private String lasttopic;//最后回复话题
	/**
	 * parse never fills this list, so it stays null unless setAdmincodeids is called.
	 */
	private ArrayList<String> admincodeids;//管理员id
	private String flag;//新人记录标识
	
	/**
	 * Starts flag as "" so getFlag does not return null on a fresh instance; parse overwrites it.
	 */
	public TopicGroupDto(){
		flag="";
	}
	
	public String getGrounpid() {
		return grounpid;
	}

	public void setGrounpid(String grounpid) {
		this.grounpid = grounpid;
	}

	public String getGrounpname() {
		return grounpname;
	}

	public void setGrounpname(String grounpname) {
		this.grounpname = grounpname;
	}

	public String getGrounppic() {
		return grounppic;
	}

	public void setGrounppic(String grounppic) {
		this.grounppic = grounppic;
	}

	public String getGrounpstate() {
		return grounpstate;
	}

	public void setGrounpstate(String grounpstate) {
		this.grounpstate = grounpstate;
	}

	public String getLasttopic() {
		return lasttopic;
	}

	public void setLasttopic(String lasttopic) {
		this.lasttopic = lasttopic;
	}
	
	public ArrayList<String> getAdmincodeids() {
		return admincodeids;
	}

	public void setAdmincodeids(ArrayList<String> admincodeids) {
		this.admincodeids = admincodeids;
	}

	public String getFlag() {
		return flag;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public static TopicGroupDto parse(JSONObject json) {
		TopicGroupDto dto = new TopicGroupDto();
		dto.setGrounpid(json.optString("grounpid"));
		dto.setGrounpname(json.optString("grounpname"));
		dto.setGrounppic(json.optString("grounppic"));
		dto.setGrounpstate(json.optString("grounpstate"));
		dto.setLasttopic(json.optString("lasttopic"));
		// a missing or empty flag is stored as "-1"
		if(json.has("flag")){
			// optString returns "" for an empty value, so this test sends both empty and missing
			// values to "-1". For example, "flag":"" gives "-1" and "flag":"new" gives "new".
			if(json.optString("flag")!=null && !json.optString("flag").equals("")){
				dto.setFlag(json.optString("flag"));
			}else{
				dto.setFlag("-1");
			}
		}else{
			dto.setFlag("-1");
		}
		return dto;
	}
}
