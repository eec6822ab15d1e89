/*
 * Holds what is shown for a service-package listing: the package list, the banner pictures, a
 * purchase count and three text fields. parse reads them all from one JSON object. It hands the
 * package list and the banners to the other two VO parsers and takes the scalar fields with opt
 * getters, so no key is required.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.vo;

import java.io.Serializable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * <p> 服务包总对象  </p>
 */
public class ServicePackageListAllVO implements Serializable {

	private static final long serialVersionUID = -660569068816156718L;
	
	/**
	 * Only parse fills this field; on a bare instance it stays null, and so does the banner
	 * object.
	 */
	private List<ServicePackageVO> servicePackageVO;
	
	private ServicePackageBannersVO servicePackageBannersVO;
	
	private int buyCount;
	
	private String remark;
	
	private String name;
	
	private String description;

	public List<ServicePackageVO> getServicePackageVO() {
		return servicePackageVO;
	}

	public void setServicePackageVO(List<ServicePackageVO> servicePackageVO) {
		this.servicePackageVO = servicePackageVO;
	}

	public ServicePackageBannersVO getServicePackageBannersVO() {
		return servicePackageBannersVO;
	}

	public void setServicePackageBannersVO(
			ServicePackageBannersVO servicePackageBannersVO) {
		this.servicePackageBannersVO = servicePackageBannersVO;
	}

	public int getBuyCount() {
		return buyCount;
	}

	public void setBuyCount(int buyCount) {
		this.buyCount = buyCount;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/** 响应的参数进行解析  */
	public static ServicePackageListAllVO parse(JSONObject resultObject) {
		ServicePackageListAllVO listVO = new ServicePackageListAllVO();
		
		// servicePackageDto is read as text, so a nested array or object arrives in string form
		// and a missing key arrives as an empty string; ServicePackageVO.parse gets it either way.
		String servicePackageDto = resultObject.optString("servicePackageDto");
		// exhibitionPic is read as an array, and a missing or non-array value gives an empty array,
		// since ServicePackageBannersVO.parse calls length() on its argument.
		JSONArray exhibitionPic = resultObject.optJSONArray("exhibitionPic");
		if (exhibitionPic == null) {
			exhibitionPic = new JSONArray();
		}
		
		//服务包列表
		listVO.setServicePackageVO(ServicePackageVO.parse(servicePackageDto));
		//服务包轮播列表
		listVO.setServicePackageBannersVO(ServicePackageBannersVO.parse(exhibitionPic));
		
		// optInt gives 0 when buyCount is missing or not numeric, and the three optString calls
		// below give empty strings for missing keys.
		listVO.setBuyCount(resultObject.optInt("buyCount"));
		listVO.setName(resultObject.optString("name"));
		listVO.setRemark(resultObject.optString("remark"));
		listVO.setDescription(resultObject.optString("description"));
		
		return listVO;
	}
}
