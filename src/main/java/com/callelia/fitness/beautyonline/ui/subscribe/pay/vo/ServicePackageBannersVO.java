/*
 * Wraps the list of banner picture strings for a service package. parse copies each element of a
 * JSON array into a new list and puts it in place of the default empty list.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * <p> 服务包轮播VO </p>
 */
public class ServicePackageBannersVO implements Serializable {

	private static final long serialVersionUID = 5135361234645847588L;
	
	/**
	 * Starts empty so a bare instance does not return a null list, though the setter can still
	 * store null.
	 */
	private ArrayList<String> exhibitionPicList = new ArrayList<String>();

	public ArrayList<String> getExhibitionPicList() {
		return exhibitionPicList;
	}

	public void setExhibitionPicList(ArrayList<String> exhibitionPicList) {
		this.exhibitionPicList = exhibitionPicList;
	}
	
	public static ServicePackageBannersVO parse(JSONArray jsonArray) {
		ServicePackageBannersVO vo = new ServicePackageBannersVO();
		
		ArrayList<String> exhibitionPicList = new ArrayList<String>();
		
		// jsonArray must be non-null, and an empty array gives an empty list.
		for (int i = 0; i < jsonArray.length(); i++) {
			// The try sits inside the loop, so an element that getString rejects is logged and
			// skipped while the rest are still read, which leaves the list shorter than the array.
			try {
				exhibitionPicList.add(jsonArray.getString(i));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
		vo.setExhibitionPicList(exhibitionPicList);
		
		return vo;
	}
}
