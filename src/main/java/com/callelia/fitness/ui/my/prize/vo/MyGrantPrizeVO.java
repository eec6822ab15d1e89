/*
 * Holds one prize entry read from a JSON object. parse copies each field, turns "Y"/other flag
 * strings into booleans and falls back or defaults when optional keys are missing.
 */
package com.callelia.fitness.ui.my.prize.vo;

import java.io.Serializable;

import org.json.JSONObject;

public class MyGrantPrizeVO implements Serializable {
	
	private static final long serialVersionUID = 1L;
	/*
	 * id : 主键ID
	 * prizeName: 奖品名称
	 * prizeType:奖品分类
	 * validityDate: 有效日期
	 * isUsed:是否已使用
	 * remark:使用说明
	 */
	
	private String id;
	private String prizeName;
	private String prizeType;
	private String validityDate;
	private String createDate;
	/**
	 * Set from the "isTimeOut" flag string, which parse reads as a required key.
	 */
	private boolean isTimeOut;
	private boolean isUsed;
	private String remark;
	private String prizeSimplepic;
	private String prizeId;
	private String couponCode;
	
	public String getPrizeId() {
		return prizeId;
	}
	public void setPrizeId(String prizeId) {
		this.prizeId = prizeId;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public boolean isTimeOut() {
		return isTimeOut;
	}
	public void setTimeOut(boolean isTimeOut) {
		this.isTimeOut = isTimeOut;
	}
	public boolean isUsed() {
		return isUsed;
	}
	public void setUsed(boolean isUsed) {
		this.isUsed = isUsed;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getPrizeName() {
		return prizeName;
	}
	public void setPrizeName(String prizeName) {
		this.prizeName = prizeName;
	}
	public String getPrizeType() {
		return prizeType;
	}
	public void setPrizeType(String prizeType) {
		this.prizeType = prizeType;
	}
	public String getPrizeSimplepic() {
		return prizeSimplepic;
	}
	public void setPrizeSimplepic(String prizeSimplepic) {
		this.prizeSimplepic = prizeSimplepic;
	}
	public String getValidityDate() {
		return validityDate;
	}
	public void setValidityDate(String validityDate) {
		this.validityDate = validityDate;
	}
	public String getCreateDate() {
		return createDate;
	}
	public void setCreateDate(String createDate) {
		this.createDate = createDate;
	}

	public String getCouponCode() {
		return couponCode;
	}
	public void setCouponCode(String couponCode) {
		this.couponCode = couponCode;
	}

	/**
	 * The keys from "id" through "isTimeOut" are read with getString, which throws when the key is
	 * missing. The catch swallows any exception and still returns the object. Fields assigned
	 * before the failing key keep their values, and later ones stay null or false. For example, a
	 * missing "createDate" leaves isTimeOut false and remark null.
	 */
	public static MyGrantPrizeVO parse(JSONObject jsonObject) {
		MyGrantPrizeVO mMyGrantPrizeDto=new MyGrantPrizeVO();
		try {
			
			 mMyGrantPrizeDto.id=jsonObject.getString("id");
			 mMyGrantPrizeDto.prizeName=jsonObject.getString("prizeName");
			 mMyGrantPrizeDto.prizeType=jsonObject.getString("prizeType");
			 mMyGrantPrizeDto.validityDate=jsonObject.getString("validityDate");
			 mMyGrantPrizeDto.createDate=jsonObject.getString("createDate");
			 // Only the exact string "Y" yields true, so "y", "N" or "yes" all give false.
			 mMyGrantPrizeDto.isTimeOut=jsonObject.getString("isTimeOut").equals("Y")?true:false;
			 // An entry with no "isUsed" key is treated as already used, not unused.
			 if(jsonObject.has("isUsed"))
			  mMyGrantPrizeDto.isUsed=jsonObject.getString("isUsed").equals("Y")?true:false;
			 else
				 mMyGrantPrizeDto.isUsed=true;
			if(jsonObject.has("remark"))
				mMyGrantPrizeDto.remark=jsonObject.getString("remark");
			// The picture comes from "prizeSimplepic" when present, otherwise from "prizePic". If
			// neither exists, getString throws and prizeId and couponCode are left unset.
			if(jsonObject.has("prizeSimplepic"))
			mMyGrantPrizeDto.prizeSimplepic=jsonObject.getString("prizeSimplepic");
			else
			mMyGrantPrizeDto.prizeSimplepic=jsonObject.getString("prizePic");
			if(jsonObject.has("prizeId"))
				mMyGrantPrizeDto.prizeId=jsonObject.getString("prizeId");

			if(jsonObject.has("couponCode"))
				mMyGrantPrizeDto.couponCode=jsonObject.getString("couponCode");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mMyGrantPrizeDto;
	}
}
