/*
 * Turns a JSON array of collected shop items into a holder whose single list keeps one
 * ShoppingMallCollectDtoNew per array element, in array order, each parsed by
 * ShoppingMallCollectDtoNew.parse with the same http prefix.
 */
package com.callelia.fitness.json.shopping;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingMallCollectDtoListNew implements Serializable {

	private static final long serialVersionUID = 7884007246754135979L;

	private ArrayList<ShoppingMallCollectDtoNew> shoppingMallCollectModel;

	public ArrayList<ShoppingMallCollectDtoNew> getShoppingMallCollectModel() {
		return shoppingMallCollectModel;
	}

	public void setShoppingMallCollectModel(ArrayList<ShoppingMallCollectDtoNew> shoppingMallCollectModel) {
		this.shoppingMallCollectModel = shoppingMallCollectModel;
	}

	public static ShoppingMallCollectDtoListNew parse(String http, JSONArray json) {
		ShoppingMallCollectDtoListNew shoppingMallCollectModelList = null;

		try{
			shoppingMallCollectModelList = new ShoppingMallCollectDtoListNew();
			ShoppingMallCollectDtoNew shoppingMallCollectModel;
			ArrayList<ShoppingMallCollectDtoNew> shoppingMallCollectModeloList = new ArrayList<ShoppingMallCollectDtoNew>();

			// An empty array yields an empty list, not null.
			for(int i = 0; i < json.length(); i++){
				JSONObject dataObject = json.getJSONObject(i);
				shoppingMallCollectModel = ShoppingMallCollectDtoNew.parse(http,dataObject);
				shoppingMallCollectModeloList.add(shoppingMallCollectModel);
			}
			shoppingMallCollectModelList.setShoppingMallCollectModel(shoppingMallCollectModeloList);

			return shoppingMallCollectModelList;
		}catch (JSONException e){
			// If an element is not a JSON object, the list is never set, so the returned holder
			// has a null list rather than a partial one.
			e.printStackTrace();
		}

		return shoppingMallCollectModelList;
	}
}
