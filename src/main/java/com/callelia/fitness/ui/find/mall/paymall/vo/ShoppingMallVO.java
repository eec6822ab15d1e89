/*
 * Describes one mall product with the price as a string and an ArrayList of image addresses; each
 * accessor passes its value straight through.
 */
package com.callelia.fitness.ui.find.mall.paymall.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商城商品：id、价格、名称、详情地址和图片
 */
public class ShoppingMallVO implements Serializable {
	private static final long serialVersionUID = 4385001187163291001L;
	private String id;
	private String price;
	private String name;
	private String url;
	/**
	 * ArrayList is Serializable, which keeps this object serializable; a plain List field type
	 * would not guarantee that.
	 */
	private ArrayList<String> pics;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public ArrayList<String> getPics() {
		return pics;
	}

	public void setPics(ArrayList<String> pics) {
		this.pics = pics;
	}
}
