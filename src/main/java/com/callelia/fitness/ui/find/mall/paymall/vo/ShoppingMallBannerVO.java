/*
 * Carries one top-of-mall banner through plain accessors with no validation. Unlike the other mall
 * objects, the price is a double, so it reads as 0 rather than null when never set. Its pics field
 * holds several image addresses.
 */
package com.callelia.fitness.ui.find.mall.paymall.vo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 商城顶端轮播图：跳转类型、价格、地址、标题和图片
 */
public class ShoppingMallBannerVO implements Serializable {
	/**
	 * Each mall object has its own fixed id; they differ only in the last digit.
	 */
	private static final long serialVersionUID = 4385001187163291003L;
	private String id;
	private String typeid;
	private String type;
	private double price;
	private String url;
	private String title;
	private ArrayList<String> pics;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTypeid() {
		return typeid;
	}

	public void setTypeid(String typeid) {
		this.typeid = typeid;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public double getPrice() {
		return price;
	}

	public void setPrice(double price) {
		this.price = price;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public ArrayList<String> getPics() {
		return pics;
	}

	/**
	 * Stores the caller's list itself, not a copy, so later changes to that list show through
	 * getPics.
	 */
	public void setPics(ArrayList<String> pics) {
		this.pics = pics;
	}
}
