/*
 * Pairs a mall category id with its display name; both are strings that stay null until set and
 * are never checked.
 */
package com.callelia.fitness.ui.find.mall.paymall.vo;

import java.io.Serializable;

/**
 * 商城分类：id和名称
 */
public class ShoppingTypesVO implements Serializable {
	private static final long serialVersionUID = 4385001187163291002L;
	private String id;
	private String name;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
