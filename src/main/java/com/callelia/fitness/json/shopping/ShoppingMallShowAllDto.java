/*
 * Parses a mall listing JSON body into a new object holding banner entries, one flat product list,
 * and the listing's type and typeid. Sections are looked up with opt* calls and null checks in the
 * loop conditions, so absent arrays simply produce empty lists. Both lists are assigned after the
 * try block, so the returned object holds non-null lists even when a JSONException stops parsing
 * early. parse reads and writes no persisted settings and merges nothing from earlier responses.
 */
package com.callelia.fitness.json.shopping;

import com.callelia.fitness.json.Result;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallBannerVO;
import com.callelia.fitness.json.ShoppingMallModel;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商圈的对应的Json解析类
 */
public class ShoppingMallShowAllDto implements Serializable {

    private static final long serialVersionUID = 5684901700150320246L;
    private ArrayList<ShoppingMallBannerVO> mShoppingMallBannerModelList;

    private ArrayList<ShoppingMallModel> mShopList;

    public ArrayList<ShoppingMallBannerVO> getmShoppingMallBannerModelList() {
        return mShoppingMallBannerModelList;
    }

    public void setmShoppingMallBannerModelList(
            ArrayList<ShoppingMallBannerVO> mShoppingMallBannerModelList) {
        this.mShoppingMallBannerModelList = mShoppingMallBannerModelList;
    }

    public ArrayList<ShoppingMallModel> getmShopList() {
        return mShopList;
    }

    public void setmShopList(ArrayList<ShoppingMallModel> mShopList) {
        this.mShopList = mShopList;
    }

    private Result result;

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Copied from data.type and data.typeid. optString leaves them as empty strings when the keys
     * are absent.
     */
    private String mType;
    private String mTypeId;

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



    public static ShoppingMallShowAllDto parse(String content) {
        // A new instance on every call, so nothing from a previous response carries over.
        ShoppingMallShowAllDto mShoppingMallDto = new ShoppingMallShowAllDto();

        //获取轮播图对应的一个Arraylist
        ArrayList<ShoppingMallBannerVO> mShoppingMallBannerModelList = new ArrayList<ShoppingMallBannerVO>();
        ArrayList<ShoppingMallModel> mShopList = new ArrayList<ShoppingMallModel>();
        try {

            // Invalid JSON is caught below. result then stays null, and both lists are returned
            // empty.
            JSONObject jo = new JSONObject(content);
            Result res = Result.parse(content);
            mShoppingMallDto.setResult(res);

            // The data section is read only when res reports OK and the body contains data.
            if (res.OK()&&jo.has("data")) {
                String total = content.toString();
                JSONObject json = new JSONObject(total);
                JSONObject data = json.optJSONObject("data");

                // 获取轮播图中的值
                JSONArray jsonBannerpicsArray = data.optJSONArray("bannerpics");

                //获取双排中的值
                JSONArray jsonCacheitemsArray = data.optJSONArray("cacheitems");

                //获取typeid
                mShoppingMallDto.setmType(data.optString("type"));
                mShoppingMallDto.setmTypeId(data.optString("typeid"));

                //获取轮播图中的值
                    for (int i = 0; jsonBannerpicsArray != null && i < jsonBannerpicsArray.length(); i++) {
                        ShoppingMallBannerVO mShoppingMallBannerModel = new ShoppingMallBannerVO();
                        ArrayList<String> mPictureList = new ArrayList<String>();
                        JSONObject jsonData = jsonBannerpicsArray.optJSONObject(i);
                        mShoppingMallBannerModel.setId(jsonData.optString("id"));
                        mShoppingMallBannerModel.setTypeid(jsonData.optString("typeid"));
                        mShoppingMallBannerModel.setType(jsonData.optString("type"));
                        // NaN when price is absent or not numeric.
                        mShoppingMallBannerModel.setPrice(jsonData.optDouble("price"));
                        mShoppingMallBannerModel.setUrl(jsonData.optString("url"));
                        mShoppingMallBannerModel.setTitle(jsonData.optString("title"));
                        JSONArray jsonPicArray = jsonData.getJSONArray("pics");
                        for (int j = 0; j < jsonPicArray.length(); j++) {
                            mPictureList.add(j, (String)jsonPicArray.get(j));
                        }
                        mShoppingMallBannerModel.setPics(mPictureList);
                        mShoppingMallBannerModelList.add(mShoppingMallBannerModel);
                    }


                //获取双排中的值
                    for (int i = 0; jsonCacheitemsArray != null && i < jsonCacheitemsArray.length(); i++) {
                        JSONObject jsonData = jsonCacheitemsArray.optJSONObject(i);
                        JSONArray jsonitemsArray = jsonData.optJSONArray("items");
                        for (int j = 0; jsonitemsArray != null && j < jsonitemsArray.length(); j++) {
                            ShoppingMallModel mShoppingMallModel = new ShoppingMallModel();
                            ArrayList<String> mPictureList = new ArrayList<String>();
                            JSONObject itemsDAta = jsonitemsArray.optJSONObject(j);
                            mShoppingMallModel.setId(itemsDAta.optString("id"));
                            // Here price is a double, and title and typeid are read per item.
                            // Every field uses opt*, so missing fields never abort the loop.
                            mShoppingMallModel.setPrice(itemsDAta.optDouble("price"));
                            mShoppingMallModel.setTitle(itemsDAta.optString("title"));
                            mShoppingMallModel.setUrl(itemsDAta.optString("url"));
                            mShoppingMallModel.setTypeid(itemsDAta.optString("typeid"));
                            JSONArray jsonPicArray = itemsDAta.optJSONArray("pics");
                            // A missing pics array gives the product an empty picture list. A
                            // non-string element makes the cast throw ClassCastException, which
                            // the catch below does not handle.
                            for (int k = 0; jsonPicArray != null && k < jsonPicArray.length(); k++) {
                                mPictureList.add(k, (String)jsonPicArray.get(k));
                            }
                            mShoppingMallModel.setPics(mPictureList);
                            mShopList.add(mShoppingMallModel);
                        }
                    }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Assigned outside the try, so both lists are set on the object even after a
        // JSONException, holding whatever was collected before it.
        mShoppingMallDto.setmShoppingMallBannerModelList(mShoppingMallBannerModelList);
        mShoppingMallDto.setmShopList(mShopList);

        return mShoppingMallDto;
    }


}
