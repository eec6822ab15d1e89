/*
 * Holds three string values for one item, an item id, a view count and a store count, read and
 * written through plain accessors; the counts stay strings, and nothing here parses or checks
 * them.
 */
package com.callelia.fitness.json.shopping;

import java.io.Serializable;

public class ShoppingStoreNewDto implements Serializable  {

	private static final long serialVersionUID = -7425752716508840996L;

	private String itemid;           //宝贝ID
	private String viewnumber;       //浏览人数
	private String storenumber;      //商城人数
	
	public ShoppingStoreNewDto() {

	}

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
