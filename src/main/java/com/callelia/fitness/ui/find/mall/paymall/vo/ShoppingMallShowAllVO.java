/*
 * Parses a category's "show all" JSON response into banners, a flat product list and per-item
 * store counters. It follows the same reuse-or-reset pattern as the home-page parser. The
 * freshness timestamp is stored per category by appending typeid to the config key, so each
 * category resets independently. Unlike the home page, products from every cacheitems group are
 * merged into one list, and missing item or picture arrays are skipped instead of failing.
 */
package com.callelia.fitness.ui.find.mall.paymall.vo;

import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingMallShowAllVO implements Serializable {

	private static final long serialVersionUID = 5684901700150320246L;
	private Result result;
	/**
	 * Products from all "cacheitems" groups, in response order.
	 */
	private ArrayList<ShoppingMallVO> mShopList;
	private ArrayList<ShoppingStoreVO> mStoreList;
	private ArrayList<ShoppingMallBannerVO> mShoppingMallBannerModelList;
	
	public ArrayList<ShoppingMallBannerVO> getmShoppingMallBannerModelList() {
		return mShoppingMallBannerModelList;
	}

	public void setmShoppingMallBannerModelList(
			ArrayList<ShoppingMallBannerVO> mShoppingMallBannerModelList) {
		this.mShoppingMallBannerModelList = mShoppingMallBannerModelList;
	}

	public ArrayList<ShoppingMallVO> getmShopList() {
		return mShopList;
	}

	public void setmShopList(ArrayList<ShoppingMallVO> mShopList) {
		this.mShopList = mShopList;
	}

	public ArrayList<ShoppingStoreVO> getmStoreList() {
		return mStoreList;
	}

	public void setmStoreList(ArrayList<ShoppingStoreVO> mStoreList) {
		this.mStoreList = mStoreList;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	/**
	 * Returns the object actually filled. A changed timestamp for this typeid swaps the argument
	 * for a new instance, so callers must keep the return value.
	 */
	public static ShoppingMallShowAllVO parse(
			ShoppingMallShowAllVO mShoppingMallDto, String json, String typeid) {
		if (mShoppingMallDto == null)
			mShoppingMallDto = new ShoppingMallShowAllVO();

		AppConfig appConfig = AppConfig.getAppConfig(ApplicationEx.getInstance());
		
		ArrayList<ShoppingMallBannerVO> mShoppingMallBannerModelList = new ArrayList<ShoppingMallBannerVO>();
		ArrayList<ShoppingMallVO> mShopList = new ArrayList<ShoppingMallVO>();
		ArrayList<ShoppingStoreVO> mShoppingMallStoreModselList = new ArrayList<ShoppingStoreVO>();
		try {
			JSONObject jsonObject = new JSONObject(json);
			Result result = Result.parse(json);
			mShoppingMallDto.setResult(result);
			if (result.OK()) {
				if (jsonObject.has("data")) {
					String response = json.toString();
					JSONObject obj = new JSONObject(response);
					JSONObject data = obj.optJSONObject("data");

					// Read before the timestamp check, so a response without "stores" throws
					// before the saved time is updated and before any section is parsed.
					JSONArray stores = data.getJSONArray("stores");
					
					if (data.has("time")) {
						String time = data.getString("time");
						// Example: typeid "7" reads and writes "shopping_maill_index_time7", so a
						// time change in one category does not reset another.
						String lastTime = appConfig.get("shopping_maill_index_time" + typeid);
						if (!StringUtils.isEmpty(lastTime) && !lastTime.equals(time)) {
							mShoppingMallDto = new ShoppingMallShowAllVO();
							mShoppingMallDto.setResult(result);
						}
						appConfig.set("shopping_maill_index_time" + typeid, time);
					}
					
					//获取顶端bannerpic图片
					if(data.has("bannerpics")){
						JSONArray bannerpics = data.optJSONArray("bannerpics");
						for (int i = 0; i < bannerpics.length(); i++) {
							ShoppingMallBannerVO mShoppingMallBannerModel = new ShoppingMallBannerVO();
							ArrayList<String> mPictureList = new ArrayList<String>();
							JSONObject jsonObject_bannerpics = bannerpics.optJSONObject(i);
							mShoppingMallBannerModel
									.setId(jsonObject_bannerpics.optString("id"));
							
							mShoppingMallBannerModel
									.setTypeid(jsonObject_bannerpics
											.optString("typeid"));
							
							mShoppingMallBannerModel
									.setType(jsonObject_bannerpics
											.optString("type"));
							
							// optDouble yields NaN when the price is missing or not numeric.
							mShoppingMallBannerModel
									.setPrice(jsonObject_bannerpics
											.optDouble("price"));
							
							mShoppingMallBannerModel
									.setUrl(jsonObject_bannerpics
											.optString("url"));
							
							mShoppingMallBannerModel
									.setTitle(jsonObject_bannerpics
											.optString("title"));
							
							JSONArray pics = jsonObject_bannerpics.getJSONArray("pics");
								for (int j = 0; j < pics.length(); j++) {
									mPictureList.add(j, (String) pics.get(j));
								}
							mShoppingMallBannerModel.setPics(mPictureList);
							mShoppingMallBannerModelList.add(mShoppingMallBannerModel);
						}
						mShoppingMallDto.setmShoppingMallBannerModelList(mShoppingMallBannerModelList);
					}
					
					if(data.has("cacheitems")){
						JSONArray cacheitems = data.optJSONArray("cacheitems");
						for (int i = 0; i < cacheitems.length(); i++) {
							JSONObject jsonObject_cacheitems = cacheitems.optJSONObject(i);
							JSONArray items = jsonObject_cacheitems.optJSONArray("items");
							// The null check lets a group without an "items" array contribute
							// nothing instead of failing.
							for (int j = 0; items != null && j < items.length(); j++) {
								ShoppingMallVO mShoppingMallModel = new ShoppingMallVO();
								ArrayList<String> mPictureList = new ArrayList<String>();
								JSONObject jsonObject_pics = items.optJSONObject(j);
								// getString stays strict: a product missing id, price, name or url
								// throws to the outer catch, which ends parsing. mShopList is then
								// not set, and the store list stays empty because stores are read
								// afterwards.
								mShoppingMallModel.setId(jsonObject_pics.getString("id"));
								mShoppingMallModel.setPrice(jsonObject_pics.getString("price"));
								mShoppingMallModel.setName(jsonObject_pics.getString("name"));
								mShoppingMallModel.setUrl(jsonObject_pics.getString("url"));
								JSONArray pics = jsonObject_pics
										.optJSONArray("pics");
								// A missing "pics" array gives the product an empty picture list.
								for (int k = 0; pics != null && k < pics.length(); k++) {
									mPictureList.add(k, (String) pics.get(k));
								}
								mShoppingMallModel.setPics(mPictureList);
								mShopList.add(mShoppingMallModel);
							}
						}
						
						mShoppingMallDto.setmShopList(mShopList);
					}
					
					// Stores are read last here, so any earlier JSON failure leaves this list
					// empty.
					for (int i = 0; i < stores.length(); i++) {
						ShoppingStoreVO shoppingStoreDto = new ShoppingStoreVO();
						JSONObject jsonObject2 = stores.optJSONObject(i);
						shoppingStoreDto.setItemid(jsonObject2.optString("id"));
						shoppingStoreDto.setViewnumber(jsonObject2
								.optString("viewnumber"));
						shoppingStoreDto.setStorenumber(jsonObject2.
								optString("storenumber"));
						mShoppingMallStoreModselList
								.add(shoppingStoreDto);
					}
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Replaced on every call, with an empty list when nothing was parsed.
		mShoppingMallDto
				.setmStoreList(mShoppingMallStoreModselList);
		return mShoppingMallDto;
	}
}
