/*
 * Holds one item's counters from a "stores" entry: both parse methods copy "id" into itemid, plus
 * "viewnumber" and "storenumber", all read with optString and kept as strings.
 */
package com.callelia.fitness.ui.find.mall.paymall.vo;

import java.io.Serializable;

public class ShoppingStoreVO implements Serializable {
	private static final long serialVersionUID = -7425752716508840996L;
	private String itemid;
	private String viewnumber;
	private String storenumber;

	public String getItemid() {
		return itemid;
	}

	public void setItemid(String itemid) {
		this.itemid = itemid;
	}

	public String getViewnumber() {
		return viewnumber;
	}

	public void setViewnumber(String viewnumber) {
		this.viewnumber = viewnumber;
	}

	public String getStorenumber() {
		return storenumber;
	}

	public void setStorenumber(String storenumber) {
		this.storenumber = storenumber;
	}
}
