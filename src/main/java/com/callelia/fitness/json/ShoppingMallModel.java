/*
 * Holds one mall goods entry as plain fields with getters and setters and no logic. It can pass
 * through Java serialization, since every field, including the ArrayList of pictures, is
 * serializable.
 */
package com.callelia.fitness.json;

import java.io.Serializable;
import java.util.ArrayList;

/** One goods item of the mall: its id, kind, title, price, page address and pictures. */
public class ShoppingMallModel implements Serializable {

	private static final long serialVersionUID = 1L;

	private String id;
	private String typeid;
	private String typename;
	private String title;
	private double price;
	private String url;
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

	public String getTypename() {
		return typename;
	}

	public void setTypename(String typename) {
		this.typename = typename;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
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

	/**
	 * Returns the stored list itself, so changes the caller makes show up in this object. It is
	 * null until set.
	 */
	public ArrayList<String> getPics() {
		return pics;
	}

	/**
	 * Keeps the caller's list by reference; no copy is made.
	 */
	public void setPics(ArrayList<String> pics) {
		this.pics = pics;
	}
}
