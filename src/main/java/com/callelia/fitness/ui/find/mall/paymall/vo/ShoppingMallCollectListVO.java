/*
 * Holds the list of collected (favourited) mall items and builds it from the text of a JSON array.
 * Each element goes to ShoppingMallCollectVO.parse together with the http prefix.
 */
package com.callelia.fitness.ui.find.mall.paymall.vo;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 我的收藏实体类
 */
public class ShoppingMallCollectListVO implements Serializable {

    private static final long serialVersionUID = 7884007246754135979L;
    /**
     * Stays null until parse stores a fully built list.
     */
    private ArrayList<ShoppingMallCollectVO> shoppingMallCollectModel;

    public ArrayList<ShoppingMallCollectVO> getShoppingMallCollectModel() {
        return shoppingMallCollectModel;
    }

    public void setShoppingMallCollectModel(
            ArrayList<ShoppingMallCollectVO> shoppingMallCollectModel) {
        this.shoppingMallCollectModel = shoppingMallCollectModel;
    }

    /**
     * Always returns a non-null object. The list is set only after every element is read, so "[]"
     * gives an empty list, while text that is not an array, or an element that is not an object,
     * leaves the list null.
     */
    public static ShoppingMallCollectListVO parse(String http, String data) {
        ShoppingMallCollectListVO shoppingMallCollectModelList = null;
        try {
            shoppingMallCollectModelList = new ShoppingMallCollectListVO();
            JSONObject dataObject = null;
            ArrayList<ShoppingMallCollectVO> shoppingMallCollectModeloList = new ArrayList<ShoppingMallCollectVO>();
            JSONArray jsonArray = new JSONArray(data);
            for (int i = 0; i < jsonArray.length(); i++) {
                dataObject = jsonArray.getJSONObject(i);
                shoppingMallCollectModeloList
                        .add(ShoppingMallCollectVO.parse(http, dataObject));
            }
            shoppingMallCollectModelList.setShoppingMallCollectModel(shoppingMallCollectModeloList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return shoppingMallCollectModelList;
    }
}
