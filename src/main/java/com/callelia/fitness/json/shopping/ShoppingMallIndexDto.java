/*
 * Parses the shopping mall home response into one banner list and up to five item lists, plus the
 * parsed result and the page type. parse checks the result first, then reads the bannerpics and
 * cacheitems arrays of the data object. Each of the first five cacheitems groups goes to
 * getCacheItems, which appends that group's items to the list for its position. The lists are
 * created up front and attached only after parsing, so whatever was filled before an error is
 * kept.
 */
package com.callelia.fitness.json.shopping;

import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.ShoppingMallBannerModel;
import com.callelia.fitness.json.ShoppingMallModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShoppingMallIndexDto implements Serializable{

	private static final long serialVersionUID = 2592644148223969558L;
	
	private java.util.ArrayList<ShoppingMallBannerModel> mShoppingMallBannerModelList;
	
	/**
	 * mShopList1 to mShopList5 hold the items of cacheitems groups 0 to 4 respectively.
	 */
	private java.util.ArrayList<ShoppingMallModel> mShopList1;
	
	private java.util.ArrayList<ShoppingMallModel> mShopList2;
	
	private java.util.ArrayList<ShoppingMallModel> mShopList3;
	
	private java.util.ArrayList<ShoppingMallModel> mShopList4;
	
	private java.util.ArrayList<ShoppingMallModel> mShopList5;
	
	private Result result;
	
	/**
	 * mType and mTypeId come from data.type and data.typeid via optString, so they are empty
	 * strings when those keys are absent.
	 */
	private String mType;
	
	private String mTypeId;

	
	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	
	public java.util.ArrayList<ShoppingMallBannerModel> getmShoppingMallBannerModelList() {
		return mShoppingMallBannerModelList;
	}

	public void setmShoppingMallBannerModelList(
			java.util.ArrayList<ShoppingMallBannerModel> mShoppingMallBannerModelList) {
		this.mShoppingMallBannerModelList = mShoppingMallBannerModelList;
	}

	public java.util.ArrayList<ShoppingMallModel> getmShopList1() {
		return mShopList1;
	}

	public void setmShopList1(java.util.ArrayList<ShoppingMallModel> mShopList1) {
		this.mShopList1 = mShopList1;
	}

	public java.util.ArrayList<ShoppingMallModel> getmShopList2() {
		return mShopList2;
	}

	public void setmShopList2(java.util.ArrayList<ShoppingMallModel> mShopList2) {
		this.mShopList2 = mShopList2;
	}

	public java.util.ArrayList<ShoppingMallModel> getmShopList3() {
		return mShopList3;
	}

	public void setmShopList3(java.util.ArrayList<ShoppingMallModel> mShopList3) {
		this.mShopList3 = mShopList3;
	}

	public java.util.ArrayList<ShoppingMallModel> getmShopList4() {
		return mShopList4;
	}

	public void setmShopList4(java.util.ArrayList<ShoppingMallModel> mShopList4) {
		this.mShopList4 = mShopList4;
	}

	public java.util.ArrayList<ShoppingMallModel> getmShopList5() {
		return mShopList5;
	}

	public void setmShopList5(java.util.ArrayList<ShoppingMallModel> mShopList5) {
		this.mShopList5 = mShopList5;
	}

	public String getmType() {
		return mType;
	}

	public void setmType(String mType) {
		this.mType = mType;
	}

	public String getmTypeId() {
		return mTypeId;
	}

	public void setmTypeId(String mTypeId) {
		this.mTypeId = mTypeId;
	}

	/**
	 * Always returns an object whose six lists are non-null, possibly empty. If the text is not
	 * valid JSON, the exception is caught before setResult runs, and getResult then returns null.
	 */
	public static ShoppingMallIndexDto parse(String json)
	{
		ShoppingMallIndexDto mShoppingMallDto = new ShoppingMallIndexDto();
		ShoppingMallBannerModel mShoppingMallBannerModel;
		ArrayList<ShoppingMallBannerModel> mShoppingMallBannerModelList = new ArrayList<ShoppingMallBannerModel>();
		ArrayList<ShoppingMallModel> mShopList1 = new ArrayList<ShoppingMallModel>();
		ArrayList<ShoppingMallModel> mShopList2 = new ArrayList<ShoppingMallModel>();
		ArrayList<ShoppingMallModel> mShopList3 = new ArrayList<ShoppingMallModel>();
		ArrayList<ShoppingMallModel> mShopList4 = new ArrayList<ShoppingMallModel>();
		ArrayList<ShoppingMallModel> mShopList5 = new ArrayList<ShoppingMallModel>();
		JSONObject jsonObject;
		
		try{
			jsonObject = new JSONObject(json);
			
			Result result = Result.parse(json);
			mShoppingMallDto.setResult(result);
			
			// Nothing beyond the result is read unless the result reports OK and a data key
			// exists; otherwise every list stays empty.
			if(result.OK() && jsonObject.has("data"))
			{
				String responseText = json.toString();
				JSONObject response = new JSONObject(responseText);
				JSONObject shopping = response.optJSONObject("data");
				// Both arrays are required: if either is missing, the JSONException skips all
				// banners and items.
				JSONArray bannerpicsArray = shopping.getJSONArray("bannerpics");
				JSONArray cacheitemsArray = shopping.getJSONArray("cacheitems");
				
				mShoppingMallDto.setmType(shopping.optString("type"));
				mShoppingMallDto.setmTypeId(shopping.optString("typeid"));
				

				// A banner missing its pics array ends the whole try block, keeping the banners
				// added so far and leaving every item list empty.
				for(int i = 0; i < bannerpicsArray.length(); i++)
				{
					mShoppingMallBannerModel = new ShoppingMallBannerModel();
					ArrayList<String> mPictureList = new ArrayList<String>();
					JSONObject bannerpicsObject = bannerpicsArray.optJSONObject(i);
					mShoppingMallBannerModel.setId(bannerpicsObject.optString("id"));
					mShoppingMallBannerModel.setTypeid(bannerpicsObject.optString("typeid"));
					mShoppingMallBannerModel.setType(bannerpicsObject.optString("type"));
					// optDouble gives NaN when price is absent, and the optString fields give
					// empty strings.
					mShoppingMallBannerModel.setPrice(bannerpicsObject.optDouble("price"));
					mShoppingMallBannerModel.setUrl(bannerpicsObject.optString("url"));
					mShoppingMallBannerModel.setTitle(bannerpicsObject.optString("title"));
					
					/** 商品图片 **/
					
					JSONArray pictureArray = bannerpicsObject.getJSONArray("pics");
					for(int j = 0; j < pictureArray.length(); j++)
					{
						// Adding at index j appends, since j equals the current list size.
						mPictureList.add(j, (String) pictureArray.get(j));
					}
					mShoppingMallBannerModel.setPics(mPictureList);
					mShoppingMallBannerModelList.add(mShoppingMallBannerModel);
					
				}
				
					
				for(int i = 0; i < cacheitemsArray.length(); i++)
				{
					
					JSONObject cacheitemsObject = cacheitemsArray.getJSONObject(i);
					
						
						// The group's position picks the target list. With seven groups, groups 0
						// to 4 fill mShopList1 to mShopList5, and groups 5 and 6 are ignored.
						switch (i) {
						case 0:
							getCacheItems(cacheitemsObject,mShopList1,cacheitemsArray);
							break;
						case 1:
							getCacheItems(cacheitemsObject,mShopList2,cacheitemsArray);
							break;
						case 2:
							getCacheItems(cacheitemsObject,mShopList3,cacheitemsArray);
							break;
						case 3:
							getCacheItems(cacheitemsObject,mShopList4,cacheitemsArray);
							break;
						case 4:
							getCacheItems(cacheitemsObject,mShopList5,cacheitemsArray);
							break;
						default:
							break;
						}
				}

			}
		
		}catch(JSONException e)
		{
			e.printStackTrace();
		}
		// These run after the catch, so the lists are attached even when parsing failed partway.
		mShoppingMallDto.setmShoppingMallBannerModelList(mShoppingMallBannerModelList);
		mShoppingMallDto.setmShopList1(mShopList1);
		mShoppingMallDto.setmShopList2(mShopList2);
		mShoppingMallDto.setmShopList3(mShopList3);
		mShoppingMallDto.setmShopList4(mShopList4);
		mShoppingMallDto.setmShopList5(mShopList5);
		
		return mShoppingMallDto;
	}
	
	/**
	 * Appends one ShoppingMallModel per entry of the group's items array to mShopList. Any
	 * exception is caught here, so a bad group stops only its own items, keeps those already
	 * appended, and lets parse go on to the next group.
	 */
	private static void getCacheItems(final JSONObject cacheitemsObject,ArrayList<ShoppingMallModel> mShopList,final JSONArray cacheitemsArray){
		 
		try {
			
			
			JSONArray itemsArray = cacheitemsObject.getJSONArray("items");
			ShoppingMallModel mShoppingMallModel;
			for(int j=0 ; j < itemsArray.length() ; j++)
			{
				mShoppingMallModel = new ShoppingMallModel();
				ArrayList<String> mPictureList = new ArrayList<String>();
				JSONObject itemsObject = itemsArray.getJSONObject(j);
				mShoppingMallModel.setId(itemsObject.getString("id"));
				mShoppingMallModel.setPrice(itemsObject.getDouble("price"));
				mShoppingMallModel.setTitle(itemsObject.getString("title"));
				mShoppingMallModel.setUrl(itemsObject.getString("url"));
				// The type name comes from the enclosing group, not the item, so all items of one
				// group share it.
				mShoppingMallModel.setTypename(cacheitemsObject.getString("type"));
				mShoppingMallModel.setTypeid(itemsObject.getString("typeid"));
				/** 商品图片 **/
				
				JSONArray pictureArray = itemsObject.getJSONArray("pics");
				for(int k = 0; k < pictureArray.length(); k++)
				{
					mPictureList.add(k, (String) pictureArray.get(k));
				}
				mShoppingMallModel.setPics(mPictureList);
				mShopList.add(mShoppingMallModel);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
	}

}
