/*
 * Parses the mall "show more" JSON for one category, identified by the typeid argument, into
 * banners, a flat product list and store counters on a serializable object. parse updates a
 * passed-in instance or creates one. Banner and product lists are replaced only when their keys
 * are present, and the store list is assigned on every call after the try block. A server time
 * value persisted in AppConfig under a per-typeid key decides whether the passed instance is
 * discarded for an empty one.
 */
package com.callelia.fitness.json.shopping;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.ShoppingMallBannerNewModel;
import com.callelia.fitness.json.ShoppingMallNewModel;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商城更多对应的Json解析类
 */
public class ShoppingMallShowAllNewDto implements Serializable {

    private static final long serialVersionUID = 5684901700150320246L;
    private ArrayList<ShoppingMallBannerNewModel> mShoppingMallBannerModelList;
    private ArrayList<ShoppingMallNewModel> mShopList;
    public ArrayList<ShoppingStoreNewDto> getmStoreList() {
        return mStoreList;
    }

    public void setmStoreList(ArrayList<ShoppingStoreNewDto> mStoreList) {
        this.mStoreList = mStoreList;
    }

    /**
     * Replaced on every parse call. It is empty when any JSONException occurs, because stores are
     * parsed last.
     */
    private ArrayList<ShoppingStoreNewDto> mStoreList;

    public ArrayList<ShoppingMallBannerNewModel> getmShoppingMallBannerModelList() {
        return mShoppingMallBannerModelList;
    }

    public void setmShoppingMallBannerModelList(
            ArrayList<ShoppingMallBannerNewModel> mShoppingMallBannerModelList) {
        this.mShoppingMallBannerModelList = mShoppingMallBannerModelList;
    }

    public ArrayList<ShoppingMallNewModel> getmShopList() {
        return mShopList;
    }

    public void setmShopList(ArrayList<ShoppingMallNewModel> mShopList) {
        this.mShopList = mShopList;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    private Result result;

    /**
     *
     *  商城更多 JSON解析
     * @param mShoppingMallDto
     * @param content
     * @param typeid
     * @return
     */
    public static ShoppingMallShowAllNewDto parse(ShoppingMallShowAllNewDto mShoppingMallDto, String content, String typeid) {

        // A non-null argument is updated in place and keeps banner or product lists that this
        // response omits.
        if(mShoppingMallDto == null){
            mShoppingMallDto = new ShoppingMallShowAllNewDto();
        }
        AppConfig appConfig = AppConfig.getAppConfig(ApplicationEx.getInstance());


        //获取轮播图对应的一个Arraylist
        ArrayList<ShoppingMallBannerNewModel> mShoppingMallBannerModelList = new ArrayList<>();
        // New lists for each call. The object's existing lists are only ever replaced, never
        // extended.
        ArrayList<ShoppingMallNewModel> mShopList = new ArrayList<>();
        ArrayList<ShoppingStoreNewDto> mShoppingMallStoreModselList = new ArrayList<>();
        try {

            JSONObject jo = new JSONObject(content);
            Result res = Result.parse(content);
            mShoppingMallDto.setResult(res);

            // The data section is read only when res reports OK and the body contains data. An
            // invalid body is caught below, leaving result unchanged.
            if (res.OK()&&jo.has("data")) {
                String total = content.toString();
                JSONObject json = new JSONObject(total);
                JSONObject data = json.optJSONObject("data");

                // 获取store
                JSONArray jsonStoresArray = data.getJSONArray("stores");
                // The stores array has already been fetched above, before this check. A body
                // without stores therefore throws before the stored time is updated, and nothing
                // but result and the empty store list changes.
                if(data.has("time")){
                    String t = data.getString("time");
                    // The key includes typeid, so each category tracks its own time. For example,
                    // typeid "7" uses shopping_maill_index_time7. If that stored value is "100"
                    // and the response says "120", the passed instance is replaced by one holding
                    // only res.
                    String time = appConfig.get("shopping_maill_index_time"+typeid);
                    // 服务端时间戳变化时丢弃旧数据
                    if(!StringUtils.isEmpty(time)&&!time.equals(t)){
                        mShoppingMallDto = new ShoppingMallShowAllNewDto();
                        mShoppingMallDto.setResult(res);
                    }
                    appConfig.set("shopping_maill_index_time"+typeid, t);

                }
                // 获取轮播图中的值
                if(data.has("bannerpics")){
                    JSONArray jsonBannerpicsArray = data.optJSONArray("bannerpics");
                    for (int i = 0; i < jsonBannerpicsArray.length(); i++) {
                        ShoppingMallBannerNewModel mShoppingMallBannerModel = new ShoppingMallBannerNewModel();
                        ArrayList<String> mPictureList = new ArrayList<>();
                        JSONObject jsonData = jsonBannerpicsArray.optJSONObject(i);
                        mShoppingMallBannerModel.setId(jsonData.optString("id"));
                        mShoppingMallBannerModel.setTypeid(jsonData.optString("typeid"));
                        mShoppingMallBannerModel.setType(jsonData.optString("type"));
                        mShoppingMallBannerModel.setPrice(jsonData.optDouble("price"));
                        mShoppingMallBannerModel.setUrl(jsonData.optString("url"));
                        mShoppingMallBannerModel.setTitle(jsonData.optString("title"));
                        // A banner without pics throws JSONException. That skips the remaining
                        // banners, the products and the stores loop, and the earlier banner list
                        // on the object stays in place.
                        JSONArray jsonPicArray = jsonData.getJSONArray("pics");
                        for (int j = 0; j < jsonPicArray.length(); j++) {
                            mPictureList.add(j, (String)jsonPicArray.get(j));
                        }
                        mShoppingMallBannerModel.setPics(mPictureList);
                        mShoppingMallBannerModelList.add(mShoppingMallBannerModel);
                    }
                    mShoppingMallDto.setmShoppingMallBannerModelList(mShoppingMallBannerModelList);
                }

                //获取双排中的值
                if(data.has("cacheitems")){
                    JSONArray jsonCacheitemsArray = data.optJSONArray("cacheitems");
                    // Items from every cacheitems group are merged into one mShopList in order:
                    // groups [[a,b],[c]] give a, b, c.
                    for (int i = 0; i < jsonCacheitemsArray.length(); i++) {
                        JSONObject jsonData = jsonCacheitemsArray.optJSONObject(i);
                        JSONArray jsonitemsArray = jsonData.optJSONArray("items");
                        for (int j = 0; jsonitemsArray != null && j < jsonitemsArray.length(); j++) {
                            ShoppingMallNewModel mShoppingMallModel = new ShoppingMallNewModel();
                            ArrayList<String> mPictureList = new ArrayList<>();
                            JSONObject itemsDAta = jsonitemsArray.optJSONObject(j);

                            // Each item's id, price, name and url use getString, so one incomplete
                            // item throws JSONException. That skips the remaining items, the
                            // setmShopList call and the stores loop.
                            mShoppingMallModel.setId(itemsDAta.getString("id"));
                            mShoppingMallModel.setPrice(itemsDAta.getString("price"));
                            mShoppingMallModel.setName(itemsDAta.getString("name"));
                            mShoppingMallModel.setUrl(itemsDAta.getString("url"));

                            // Pictures are optional here: a missing pics array leaves an empty
                            // list.
                            JSONArray jsonPicArray = itemsDAta.optJSONArray("pics");
                            for (int k = 0; jsonPicArray != null && k < jsonPicArray.length(); k++) {
                                mPictureList.add(k, (String)jsonPicArray.get(k));
                            }
                            mShoppingMallModel.setPics(mPictureList);
                            mShopList.add(mShoppingMallModel);

                        }
                    }
                    // Set only after all groups are read, so a partly parsed product list is never
                    // stored on the object.
                    mShoppingMallDto.setmShopList(mShopList);
                }


                // Stores are parsed last, after banners and products, so a failure in either of
                // those leaves mStoreList empty.
                for (int i = 0; i < jsonStoresArray.length(); i++) {
                    ShoppingStoreNewDto mShoppingStoreModel = new ShoppingStoreNewDto();
                    JSONObject jsonData = jsonStoresArray.optJSONObject(i);
                    mShoppingStoreModel.setItemid(jsonData.optString("id"));
                    mShoppingStoreModel.setViewnumber(jsonData.optString("viewnumber"));
                    mShoppingStoreModel.setStorenumber(jsonData.optString("storenumber"));
                    mShoppingMallStoreModselList.add(mShoppingStoreModel);
                }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }


        mShoppingMallDto.setmStoreList(mShoppingMallStoreModselList);
        // When the time check fired, this is a different object from the argument, so only the
        // return value carries the new data.
        return mShoppingMallDto;
    }


}
