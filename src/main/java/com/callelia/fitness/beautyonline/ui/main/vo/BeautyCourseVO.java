/*
 * Holds one course package as a Serializable value object and builds it from a JSONObject with the
 * static parse method. Scalar fields are read with opt getters, so missing keys become an empty
 * string, 0 or false rather than an error. Only when isFree is 0 does parse require a
 * "packagesType" array, turning each element into a PackagesTypeVO through PackagesTypeVO.parse. A
 * JSONException is printed, and the partly filled object is still returned.
 */
package com.callelia.fitness.beautyonline.ui.main.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BeautyCourseVO implements Serializable {

	/**
	 * The fixed serialVersionUID keeps objects serialized earlier readable after compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = 7011438709821358245L;

	/**
	 * 课程包ID
	 */
	private String coursePackagesId;

	/**
	 * 名称
	 */
	private String name;

	/**
	 * 购买人数
	 */
	private int buyCount;

	/**
	 * 图片
	 */
	private String pic;

	/**
	 * 简介
	 */
	private String remark;

	/**
	 * 是否免费
	 */
	private int isFree;
	
	/**
	 * 是否售罄
	 */
	private boolean soldOut;

	/**
	 * This stays null unless it is set directly or filled by parse for a course whose isFree is 0.
	 */
	private List<PackagesTypeVO> packagesTypeVOs;

	public BeautyCourseVO() {

	}

	/**
	 * The sold argument goes to soldOut, and packagesTypeVOs is left null.
	 */
	public BeautyCourseVO(String coursePackagesId, String name, int buyCount, String pic,
			String remark, int isFree, boolean sold) {
		super();
		this.coursePackagesId = coursePackagesId;
		this.name = name;
		this.buyCount = buyCount;
		this.pic = pic;
		this.remark = remark;
		this.isFree = isFree;
		this.soldOut = sold;
	}

	public String getCoursePackagesId() {
		return coursePackagesId;
	}

	public void setCoursePackagesId(String coursePackagesId) {
		this.coursePackagesId = coursePackagesId;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getIsFree() {
		return isFree;
	}

	public void setIsFree(int isFree) {
		this.isFree = isFree;
	}

	public boolean isSoldOut() {
		return soldOut;
	}

	public void setSoldOut(boolean soldOut) {
		this.soldOut = soldOut;
	}

	public List<PackagesTypeVO> getPackagesTypeVOs() {
		return packagesTypeVOs;
	}

	public void setPackagesTypeVOs(List<PackagesTypeVO> packagesTypeVOs) {
		this.packagesTypeVOs = packagesTypeVOs;
	}

	public static BeautyCourseVO parse(JSONObject json) {
		BeautyCourseVO vo = new BeautyCourseVO();
		try {
			vo.setCoursePackagesId(json.optString("coursePackagesId"));
			vo.setName(json.optString("name"));
			vo.setBuyCount(json.optInt("buyCount"));
			vo.setPic(json.optString("pic"));
			vo.setRemark(json.optString("remark"));
			// A missing or non-numeric isFree gives 0, so such a course is treated as paid and
			// must carry the array.
			vo.setIsFree(json.optInt("isFree"));
			vo.setSoldOut(json.optBoolean("soldOut"));
			// For example, isFree 1 skips this block, while isFree 0 requires the array.
			if (vo.getIsFree() == 0) {// 收费课程才解析套餐类型
				List<PackagesTypeVO> packagesTypeVOs = new ArrayList<PackagesTypeVO>();
				// getJSONArray throws when the key is absent, so control jumps to the catch with
				// every scalar field already set but no list.
				JSONArray array = json.getJSONArray("packagesType");
				for (int i = 0; i < array.length(); i++) {
					// If an element is not an object, this throws and the partial list is dropped,
					// because the setter below is never reached.
					PackagesTypeVO packagesTypeVO = PackagesTypeVO.parse(array.getJSONObject(i));
					packagesTypeVOs.add(packagesTypeVO);
				}
				vo.setPackagesTypeVOs(packagesTypeVOs);
			}

		} catch (JSONException e) {
			// The failure is only logged, so the caller cannot tell a complete object from a
			// partly filled one.
			e.printStackTrace();
		}
		return vo;

	}

}
