/*
 * Holds one granted prize read from a JSON object: string fields plus two flags. parse fills the
 * fields in a fixed order and catches every exception, so a missing required key leaves that field
 * and every later one at its default. Optional keys are read only when present, and the picture
 * and used flag have fallbacks.
 */
package com.callelia.fitness.json.prize;

import java.io.Serializable;

import org.json.JSONObject;

public class MyGrantPrizeDto implements Serializable{

	private static final long serialVersionUID = 1L;
	private String id;
	private String prizeName;
	private String prizeType;
	private String validityDate;
	private String createDate;
	private String remark;
	private String prizeSimplepic;
	private String prizeId;
	private String couponCode;
	private boolean isTimeOut;
	private boolean isUsed;
	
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
	 * The keys id, prizeName, prizeType, validityDate, createDate and isTimeOut are read with
	 * getString and must be present, or the fields after them are left unset.
	 */
	public static MyGrantPrizeDto parse(JSONObject obj){
		MyGrantPrizeDto mMyGrantPrizeDto = new MyGrantPrizeDto();
		try{
			mMyGrantPrizeDto.id = obj.getString("id");
			mMyGrantPrizeDto.prizeName = obj.getString("prizeName");
			mMyGrantPrizeDto.prizeType = obj.getString("prizeType");
			mMyGrantPrizeDto.validityDate = obj.getString("validityDate");
			mMyGrantPrizeDto.createDate = obj.getString("createDate");
			// Only the exact string "Y" gives true; "y", "N" or any other value gives false.
			mMyGrantPrizeDto.isTimeOut = obj.getString("isTimeOut").equals("Y");
			if(obj.has("isUsed")){
				mMyGrantPrizeDto.isUsed = obj.getString("isUsed").equals("Y");
			}else{
				// An absent "isUsed" key counts as used, but this line is reached only if every
				// required key was read. For example, a missing "createDate" leaves id, name, type
				// and validity set, with isTimeOut and isUsed both false.
				mMyGrantPrizeDto.isUsed = true;
			}
			if(obj.has("remark")){
				mMyGrantPrizeDto.remark = obj.getString("remark");
			}
			if(obj.has("prizeSimplepic")){
				mMyGrantPrizeDto.prizeSimplepic = obj.getString("prizeSimplepic");
			}else{
				// Falls back to "prizePic" when "prizeSimplepic" is absent; if neither key exists,
				// getString throws and prizeId and couponCode stay null.
				mMyGrantPrizeDto.prizeSimplepic = obj.getString("prizePic");
			}
			if(obj.has("prizeId")){
				mMyGrantPrizeDto.prizeId = obj.getString("prizeId");
			}
			if(obj.has("couponCode")){
				mMyGrantPrizeDto.couponCode = obj.getString("couponCode");
			}
			
		}catch(Exception e){
			e.printStackTrace();
		}
		return mMyGrantPrizeDto;
	}
}
