/*
 * Holds one collected shop item parsed from a JSON object. Its static parse fills the fields in a
 * fixed order and returns the object even when a required key is missing. Prices are doubles,
 * while store and view counts are kept as strings.
 */
package com.callelia.fitness.json.shopping;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingMallCollectDtoNew implements Serializable {

	private static final long serialVersionUID = 1705136723543330802L;

	public static final String COLLECT_PICTURE = "PICTURE";
	
	public static final String COLLECT_TITLE = "TITLE";
	
	public static final String COLLECT_PRICE = "PRICE";
	public static final String COLLECT_URL   = "URL";
	public static final String COLLECT_TYPEID = "TYPEID";

	public static final String COLLECT_TYPENAME = "TYPENAME";
	
	public static final String COLLECT_ITEMID   = "ITEMID";

	private long id = -1;
	private String title;
	private double price;

	private String collectnum;

	private String view;
	private String url;

	/**
	 * 商品ID
	 */
	private String itemid;

	private String typeid;

	private String typename;

	private String pics;
	private ArrayList<ShoppingMallCollectDtoNew> shoppingMallCollectModelList = new ArrayList<ShoppingMallCollectDtoNew>();

	public ArrayList<ShoppingMallCollectDtoNew> getShoppingMallCollectModelList() {
		return shoppingMallCollectModelList;
	}

	public void setShoppingMallCollectModelList(
			ArrayList<ShoppingMallCollectDtoNew> shoppingMallCollectModelList) {
		this.shoppingMallCollectModelList = shoppingMallCollectModelList;
	}

	/**
	 * The id accessors read and write itemid, the string taken from the JSON key _id.
	 */
	public String getId() {
		return itemid;
	}

	public void setId(String id) {
		this.itemid = id;
	}

	public String getPics() {
		return pics;
	}

	public void setPics(String pics) {
		this.pics = pics;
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

	public String getCollectnum() {
		return collectnum;
	}

	public void setCollectnum(String collectnum) {
		this.collectnum = collectnum;
	}

	public String getView() {
		return view;
	}

	public void setView(String view) {
		this.view = view;
	}

	/**
	 * The http argument is a prefix joined onto the picture path. The keys _id, context, price,
	 * url and type are required, and a JSONException from any of them skips every later step.
	 */
	public static ShoppingMallCollectDtoNew parse(String http,JSONObject json) {
		ShoppingMallCollectDtoNew shoppingMallCollectModel = new ShoppingMallCollectDtoNew();

		try {
			shoppingMallCollectModel.setId(json.getString("_id"));

			shoppingMallCollectModel.setTitle(json.getString("context"));

			shoppingMallCollectModel.setPrice(json.getDouble("price"));

			shoppingMallCollectModel.setUrl(json.getString("url"));

			// Missing store or view counts default to the string "0" rather than null.
			if (json.has("store")) {
				shoppingMallCollectModel.setCollectnum(json.getString("store"));
			} else {
				shoppingMallCollectModel.setCollectnum("0");
			}

			if (json.has("view")) {
				shoppingMallCollectModel.setView(json.getString("view"));
			} else {
				shoppingMallCollectModel.setView("0");
			}

            JSONObject typeObj = json.getJSONObject("type");
            shoppingMallCollectModel.setTypeid(typeObj.getString("_id"));
            shoppingMallCollectModel.setTypename(typeObj.getString("name"));

            // Every pass stores http plus the first entry, so with http "img/" and pics
            // ["a.jpg","b.jpg"], pics ends as "img/a.jpg". An empty array leaves pics null, and
            // the cast needs string entries.
            JSONArray pictureArray = json.getJSONArray("pics");
            for (int k = 0; k < pictureArray.length(); k++) {
                shoppingMallCollectModel.setPics(http+(String) pictureArray.get(0));
            }

		} catch (JSONException e) {
			// The partly filled object is still returned, never null, so a non-null result does
			// not mean every field was read.
			e.printStackTrace();
		}
		return shoppingMallCollectModel;
	}
}
