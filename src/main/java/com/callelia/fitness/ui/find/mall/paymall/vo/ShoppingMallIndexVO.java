/*
 * Parses the mall home-page JSON response into one serializable object. The object holds banners,
 * activities, category types, per-item store counters and the first product group, each as a list
 * of small value objects. parse reads the shared Result first and fills sections only when it
 * reports OK and a "data" object exists. It shares state through AppConfig: the server's "time" is
 * saved under a fixed key, and a change from the saved value makes parse start from a fresh object
 * instead of the one passed in. It also saves the first category id under "indextypeid".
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

public class ShoppingMallIndexVO implements Serializable {
	private static final long serialVersionUID = 2592644148223969558L;
	private Result result;
	/**
	 * Products from the first entry of "cacheitems" only; parse ignores any later entries.
	 */
	private ArrayList<ShoppingMallVO> mShopList1;
	private ArrayList<ShoppingTypesVO> mShoppingMallTypesModelList;
	/**
	 * Per-item counters from "stores"; parse replaces this list on every call, even when nothing
	 * was read.
	 */
	private ArrayList<ShoppingStoreVO> mShoppingMallStoreModselList;
	private ArrayList<ShoppingMallBannerVO> mShoppingMallBannerModelList;
	private ArrayList<ShoppingActivityNewVO>  mShoppingMallActivityModselList;

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public ArrayList<ShoppingMallBannerVO> getmShoppingMallBannerModelList() {
		return mShoppingMallBannerModelList;
	}

	public void setmShoppingMallBannerModelList(
			ArrayList<ShoppingMallBannerVO> mShoppingMallBannerModelList) {
		this.mShoppingMallBannerModelList = mShoppingMallBannerModelList;
	}

	public ArrayList<ShoppingTypesVO> getmShoppingMallTypesModelList() {
		return mShoppingMallTypesModelList;
	}

	public void setmShoppingMallTypesModelList(
			ArrayList<ShoppingTypesVO> mShoppingMallTypesModelList) {
		this.mShoppingMallTypesModelList = mShoppingMallTypesModelList;
	}

	public ArrayList<ShoppingStoreVO> getmShoppingMallStoreModselList() {
		return mShoppingMallStoreModselList;
	}

	public void setmShoppingMallStoreModselList(
			ArrayList<ShoppingStoreVO> mShoppingMallStoreModselList) {
		this.mShoppingMallStoreModselList = mShoppingMallStoreModselList;
	}

	public ArrayList<ShoppingMallVO> getmShopList1() {
		return mShopList1;
	}

	public void setmShopList1(ArrayList<ShoppingMallVO> mShopList1) {
		this.mShopList1 = mShopList1;
	}

	public ArrayList<ShoppingActivityNewVO> getmShoppingMallActivityModselList() {
		return mShoppingMallActivityModselList;
	}

	public void setmShoppingMallActivityModselList(
			ArrayList<ShoppingActivityNewVO> mShoppingMallActivityModselList) {
		this.mShoppingMallActivityModselList = mShoppingMallActivityModselList;
	}

	/**
	 * Fills the passed-in object, or a new one when it is null, so sections absent from this
	 * response keep their earlier lists. Returns the object actually filled, which may not be the
	 * argument after a timestamp change, so callers must keep the return value.
	 */
	public static ShoppingMallIndexVO parse(
			ShoppingMallIndexVO mShoppingMallDto, String json) {
		if (mShoppingMallDto == null)
			mShoppingMallDto = new ShoppingMallIndexVO();

		AppConfig appConfig = AppConfig.getAppConfig(ApplicationEx.getInstance());

		// Lists are built locally and attached only after their section is read, so a section the
		// response lacks leaves the object's previous list untouched.
		ArrayList<ShoppingMallBannerVO> mShoppingMallBannerModelList = new ArrayList<ShoppingMallBannerVO>();
		ArrayList<ShoppingTypesVO> mShoppingMallTypesModelList = new ArrayList<ShoppingTypesVO>();
		ArrayList<ShoppingStoreVO> mShoppingMallStoreModselList = new ArrayList<ShoppingStoreVO>();
		ArrayList<ShoppingActivityNewVO> mShoppingMallActivityModselList = new ArrayList<ShoppingActivityNewVO>();
		ArrayList<ShoppingMallVO> mShopList1 = new ArrayList<ShoppingMallVO>();
		
		try {
			JSONObject jsonObject = new JSONObject(json);
			// The Result is set before any check, so callers can inspect a failure status even
			// when no data is read.
			Result result = Result.parse(json);
			mShoppingMallDto.setResult(result);
			if (result.OK()) {
				if (jsonObject.has("data")) {
					String response = json.toString();
					JSONObject obj = new JSONObject(response);
					JSONObject data = obj.optJSONObject("data");
					
					if (data.has("time")) {
						String time = data.getString("time");
						String lastTime = appConfig.get("shopping_maill_index_time");
						// A changed timestamp discards the earlier object's content; with no saved
						// time the passed-in object is kept. Example: saved "100" and server "101"
						// give a fresh object carrying only the Result, while equal values reuse
						// the argument.
						if (!StringUtils.isEmpty(lastTime) && !lastTime.equals(time)) {
							mShoppingMallDto = new ShoppingMallIndexVO();
							mShoppingMallDto.setResult(result);
						}
						// Saved whether or not it changed, so the next call compares against this
						// response.
						appConfig.set("shopping_maill_index_time", time);
					}
					

					// "stores" is mandatory: getJSONArray throws JSONException when it is missing,
					// and the outer catch then skips every later section, though the store list is
					// still replaced at the end.
					JSONArray stores = data.getJSONArray("stores");
					//获取活动
					if(data.has("activitys")){
						JSONArray activitys = data.getJSONArray("activitys");
						for (int i = 0; i < activitys.length(); i++) {
							ShoppingActivityNewVO shoppingActivityDto = new ShoppingActivityNewVO();
							JSONObject jsonObject_activity = activitys
									.optJSONObject(i);
							shoppingActivityDto.setId(jsonObject_activity
									.optString("id"));
							shoppingActivityDto.setType(jsonObject_activity
									.optString("type"));
							shoppingActivityDto.setTypeid(jsonObject_activity
									.optString("typeid"));
							shoppingActivityDto.setTitle(jsonObject_activity
									.optString("title"));
							shoppingActivityDto.setUrl(jsonObject_activity
									.optString("url"));
							shoppingActivityDto.setPrice(jsonObject_activity
									.optString("price"));
							// Each activity needs a "pics" array; a missing one throws and ends
							// parsing of this and all later sections.
							JSONArray pics = jsonObject_activity.getJSONArray("pics");
							// Example: three pics give index min(1, 2) = 1, the second picture;
							// one pic gives min(1, 0) = 0. An empty array leaves the picture
							// unset.
							if (pics.length() > 0) {
								//取第二张图片，只有一张时取第一张
								shoppingActivityDto
										.setPic((String) pics.get(Math.min(1, pics.length() - 1)));
							}
							mShoppingMallActivityModselList
									.add(shoppingActivityDto);
						}
						mShoppingMallDto.setmShoppingMallActivityModselList(mShoppingMallActivityModselList);
					}
					
					//获取分类类型
					if(data.has("types")){
						JSONArray types = data.getJSONArray("types");
						for (int i = 0; i < types.length(); i++) {
							JSONObject jsonObject_types = types.optJSONObject(i);
							// Only the first type's id is saved under "indextypeid"; an empty
							// types array leaves the previously saved value in place.
							if(i == 0){
								String indextypeid = jsonObject_types.optString("id");
								appConfig.set("indextypeid", indextypeid);
							}
							ShoppingTypesVO shoppingTypesDto = new ShoppingTypesVO();
							shoppingTypesDto.setId(jsonObject_types.optString("id"));
							shoppingTypesDto.setName(jsonObject_types.optString("name"));
							mShoppingMallTypesModelList.add(shoppingTypesDto);
						}
						mShoppingMallDto.setmShoppingMallTypesModelList(mShoppingMallTypesModelList);
					}
					
					//获取商品数量
					for (int i = 0; i < stores.length(); i++) {
						// optString yields an empty string for a missing field, so a partial store
						// entry still adds a record.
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
					
					//获取顶端bannerpic图片
					if(data.has("bannerpics")){
						JSONArray bannerpics = data.getJSONArray("bannerpics");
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
							
							// optDouble gives NaN when the price is missing or not numeric;
							// activities and products keep their prices as strings instead.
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
									// Adding at index j to a list of size j appends, so picture
									// order matches the JSON array. The cast requires every entry
									// to be a JSON string.
									mPictureList.add(j, (String) pics.get(j));
								}
							mShoppingMallBannerModel.setPics(mPictureList);
							mShoppingMallBannerModelList.add(mShoppingMallBannerModel);
						}
						mShoppingMallDto.setmShoppingMallBannerModelList(mShoppingMallBannerModelList);
					}
					
					//商品
					if(data.has("cacheitems")){
						JSONArray cacheitems = data.getJSONArray("cacheitems");
						for (int i = 0; i < cacheitems.length(); i++) {
							JSONObject jsonObject_cacheitems = cacheitems.getJSONObject(i);
							JSONArray items = null;
							// Only the group at index 0 is turned into products; later groups fall
							// to default and are skipped.
							switch (i) {
							case 0:
								// This catch covers any exception, so a malformed product stops
								// filling mShopList1 and skips setmShopList1, while parse still
								// returns normally.
								try {
									items = jsonObject_cacheitems.getJSONArray("items");
									for (int j = 0; j < items.length(); j++) {
										ShoppingMallVO mShoppingMallModel = new ShoppingMallVO();
										ArrayList<String> mPictureList = new ArrayList<String>();
										JSONObject jsonObject_pics = items.getJSONObject(j);
										// getString is strict: every product must have id, price,
										// name and url, or the whole group is abandoned.
										mShoppingMallModel.setId(jsonObject_pics.getString("id"));
										mShoppingMallModel.setPrice(jsonObject_pics.getString("price"));
										mShoppingMallModel.setName(jsonObject_pics.getString("name"));
										mShoppingMallModel.setUrl(jsonObject_pics.getString("url"));
										JSONArray pics = jsonObject_pics
												.getJSONArray("pics");
										for (int k = 0; k < pics.length(); k++) {
											mPictureList.add(k, (String) pics.get(k));
										}
										mShoppingMallModel.setPics(mPictureList);
										mShopList1.add(mShoppingMallModel);
									}
									mShoppingMallDto.setmShopList1(mShopList1);
								} catch (Exception e) {
									e.printStackTrace();
								}
								break;
	
							default:
								break;
							}
	
						}
					}

				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		// Runs after the try, so the store list is replaced on every call. It is empty when the
		// result was not OK, "data" was absent, or parsing failed before the store loop.
		mShoppingMallDto
				.setmShoppingMallStoreModselList(mShoppingMallStoreModselList);
		return mShoppingMallDto;
	}
	
	
	/*
	 * 获取商品数据
	 * */
	private static void getCacheItems(JSONObject jsonObject, ArrayList<ShoppingMallVO> mShopList, JSONArray cacheitems){
		JSONArray items;
		try {
			// Appends every product in this object's "items" array to mShopList, using the same
			// strict field reads as the first group in parse. Any exception is printed and stops
			// the loop, leaving already-added products in the list.
			items = jsonObject.getJSONArray("items");
			for (int j = 0; j < items.length(); j++) {
				ShoppingMallVO mShoppingMallModel = new ShoppingMallVO();
				ArrayList<String> mPictureList = new ArrayList<String>();
				JSONObject jsonObject_pics = items.getJSONObject(j);
				mShoppingMallModel.setId(jsonObject_pics.getString("id"));
				mShoppingMallModel.setPrice(jsonObject_pics.getString("price"));
				mShoppingMallModel.setName(jsonObject_pics.getString("name"));
				mShoppingMallModel.setUrl(jsonObject_pics.getString("url"));
				JSONArray pics = jsonObject_pics
						.getJSONArray("pics");
				for (int k = 0; k < pics.length(); k++) {
					mPictureList.add(k, (String) pics.get(k));
				}
				mShoppingMallModel.setPics(mPictureList);
				mShopList.add(mShoppingMallModel);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
