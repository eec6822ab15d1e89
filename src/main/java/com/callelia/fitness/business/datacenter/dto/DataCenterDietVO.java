/*
 * Serializable holder for the diet data center's list of detail items; the getter and setter store
 * and return the same list object.
 */
package com.callelia.fitness.business.datacenter.dto;

import java.io.Serializable;
import java.util.ArrayList;

public class DataCenterDietVO implements Serializable {

	private static final long serialVersionUID = -1916434820738687526L;

	private ArrayList<DCDetailDataListItemModel> detailDataList;

	public ArrayList<DCDetailDataListItemModel> getDetailDataList() {
		return detailDataList;
	}

	public void setDetailDataList(
			ArrayList<DCDetailDataListItemModel> detailDataList) {
		this.detailDataList = detailDataList;
	}
	
}
