/*
 * Holds one mall activity entry as plain strings behind paired getters and setters that do no
 * checks, so any field stays null until it is set. Being Serializable, the whole entry can be
 * written out with Java serialization.
 */
package com.callelia.fitness.ui.find.mall.paymall.vo;

import java.io.Serializable;

/**
 * 商城活动：跳转类型、标题、地址、价格和图片
 */
public class ShoppingActivityNewVO implements Serializable {
	/**
	 * Fixed id, so serialized copies stay readable across compatible field changes; changing it
	 * makes existing serialized copies fail to load.
	 */
	private static final long serialVersionUID = 4385001187163291004L;
	private String id;
	private String type;
	private String typeid;
	private String title;
	private String url;
	/**
	 * The price is kept as text, unlike the double price in the banner object, so any parsing or
	 * formatting is left to callers.
	 */
	private String price;
	private String pic;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}
}
