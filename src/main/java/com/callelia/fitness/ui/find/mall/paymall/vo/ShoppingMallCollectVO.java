/*
 * One collected mall item, with id, title, price, link, type id and name, collect and view counts,
 * and one picture address. parse fills it from a single JSON object and keeps whatever fields it
 * set before any JSON error.
 */
package com.callelia.fitness.ui.find.mall.paymall.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingMallCollectVO implements Serializable {

    private static final long serialVersionUID = 1705136723543330802L;
    /**
     * Starts empty, and parse never fills it.
     */
    private ArrayList<ShoppingMallCollectVO> shoppingMallCollectModelList = new ArrayList<ShoppingMallCollectVO>();

    public ArrayList<ShoppingMallCollectVO> getShoppingMallCollectModelList() {
        return shoppingMallCollectModelList;
    }

    public void setShoppingMallCollectModelList(
            ArrayList<ShoppingMallCollectVO> shoppingMallCollectModelList) {
        this.shoppingMallCollectModelList = shoppingMallCollectModelList;
    }


    /**
     * Exposed through getId and setId.
     */
    private String itemid;
    private String pics;
    private String title;
    private double price;
    private String url;
    private String typeid;
    private String typename;
    /**
     * Both counts are kept as text, and parse sets "0" when the key is absent.
     */
    private String collectnum;
    private String view;

    public static final String COLLECT_ITEMID = "ITEMID";
    public static final String COLLECT_PICTURE = "PICTURE";
    public static final String COLLECT_TITLE = "TITLE";
    public static final String COLLECT_PRICE = "PRICE";
    public static final String COLLECT_URL = "URL";
    public static final String COLLECT_TYPEID = "TYPEID";
    public static final String COLLECT_TYPENAME = "TYPENAME";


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
     * Fields are set in order, and a JSONException stops at the first missing key but still
     * returns the object. For example, if "url" is missing, the id, title and price are set while
     * the counts, type and picture stay null.
     */
    public static ShoppingMallCollectVO parse(String http, JSONObject jsonObject) {
        ShoppingMallCollectVO shoppingMallCollectModel = new ShoppingMallCollectVO();
        JSONArray jsonArray = null;
        try {
            shoppingMallCollectModel.setId(jsonObject.getString("_id"));
            // The title comes from the "context" key.
            shoppingMallCollectModel.setTitle(jsonObject.getString("context"));
            shoppingMallCollectModel.setPrice(jsonObject.getDouble("price"));
            shoppingMallCollectModel.setUrl(jsonObject.getString("url"));
            if (jsonObject.has("store")) {
                shoppingMallCollectModel.setCollectnum(jsonObject.getString("store"));
            } else {
                shoppingMallCollectModel.setCollectnum("0");
            }
            if (jsonObject.has("view")) {
                shoppingMallCollectModel.setView(jsonObject.getString("view"));
            } else {
                shoppingMallCollectModel.setView("0");
            }
            // A nested "type" object with "_id" and "name" is required.
            JSONObject typeObj = jsonObject.getJSONObject("type");
            shoppingMallCollectModel.setTypeid(typeObj.getString("_id"));
            shoppingMallCollectModel.setTypename(typeObj.getString("name"));

            // The result is http plus the first array element whatever the array length, and an
            // empty array leaves pics null. A non-string element throws ClassCastException, which
            // this catch does not handle.
            jsonArray = jsonObject.getJSONArray("pics");
            for (int j = 0; j < jsonArray.length(); j++) {
                shoppingMallCollectModel.setPics(http + (String) jsonArray.get(0));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return shoppingMallCollectModel;
    }
}
