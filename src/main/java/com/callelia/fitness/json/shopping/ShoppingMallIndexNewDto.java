/*
 * Parses the mall home-page JSON body into activity entries, banners, categories, store counters
 * and the products of the first double-row group, all held on one serializable object. parse takes
 * an earlier instance (or null) and the raw body, and fills a new local list for each section. It
 * hands a list to a setter only when that section's key is present, so sections missing from a
 * response keep whatever the passed instance already held. A server "time" value persisted in
 * AppConfig decides whether that instance is kept or swapped for an empty one. The store list is
 * assigned last, after the try block.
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
 * 商城首页的对应的Json解析类
 */
public class ShoppingMallIndexNewDto implements Serializable {
    private static final long serialVersionUID = 2592644148223969558L;

    //商城活动
    private ArrayList<ShoppingActivityNewDto> mShoppingMallActivityModselList;
    //商城轮播图片
    private ArrayList<ShoppingMallBannerNewModel> mShoppingMallBannerModelList;
    //商品类别
    private ArrayList<ShoppingTypesNewDto> mShoppingMallTypesModelList;
    //商品store信息
    private ArrayList<ShoppingStoreNewDto> mShoppingMallStoreModselList;

    //第一组cacheitems中的商品
    private ArrayList<ShoppingMallNewModel> mShopList1;




    public Result getResult() {
        return result;
    }


    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Set by parse from Result.parse as soon as the body parses as JSON, before the data section
     * is checked, so it is updated even when no section is read.
     */
    private Result result;

    public ArrayList<ShoppingMallBannerNewModel> getmShoppingMallBannerModelList() {
        return mShoppingMallBannerModelList;
    }

    public void setmShoppingMallBannerModelList(ArrayList<ShoppingMallBannerNewModel> mShoppingMallBannerModelList) {
        this.mShoppingMallBannerModelList = mShoppingMallBannerModelList;
    }

    public ArrayList<ShoppingTypesNewDto> getmShoppingMallTypesModelList() {
        return mShoppingMallTypesModelList;
    }

    public void setmShoppingMallTypesModelList(ArrayList<ShoppingTypesNewDto> mShoppingMallTypesModelList) {
        this.mShoppingMallTypesModelList = mShoppingMallTypesModelList;
    }



    public ArrayList<ShoppingStoreNewDto> getmShoppingMallStoreModselList() {
        return mShoppingMallStoreModselList;
    }

    public void setmShoppingMallStoreModselList(ArrayList<ShoppingStoreNewDto> mShoppingMallStoreModselList) {
        this.mShoppingMallStoreModselList = mShoppingMallStoreModselList;
    }

    public ArrayList<ShoppingMallNewModel> getmShopList1() {
        return mShopList1;
    }

    public void setmShopList1(ArrayList<ShoppingMallNewModel> mShopList1) {
        this.mShopList1 = mShopList1;
    }


    public ArrayList<ShoppingActivityNewDto> getmShoppingMallActivityModselList() {
        return mShoppingMallActivityModselList;
    }

    public void setmShoppingMallActivityModselList(ArrayList<ShoppingActivityNewDto> mShoppingMallActivityModselList) {
        this.mShoppingMallActivityModselList = mShoppingMallActivityModselList;
    }


    /**
     *
     *  商城首页 JSON解析
     * @param mShoppingMallDto
     * @param content
     * @return
     */
    public static ShoppingMallIndexNewDto parse(ShoppingMallIndexNewDto mShoppingMallDto, String content) {
        // A non-null argument is updated in place rather than copied, and is returned unless the
        // time check below replaces it.
        if(mShoppingMallDto ==null){
            mShoppingMallDto = new ShoppingMallIndexNewDto();
        }
        // Two values are persisted here: the last server time stamp, and the id of the first
        // category.
        AppConfig appConfig = AppConfig.getAppConfig(ApplicationEx.getInstance());

        //获取轮播图对应的ArrayList
        ArrayList<ShoppingMallBannerNewModel> mShoppingMallBannerModelList = new ArrayList<>();
        // Each call builds new lists. Existing lists on the object are never appended to; setter
        // calls only replace them.
        ArrayList<ShoppingTypesNewDto> mShoppingMallTypesModelList = new ArrayList<>();
        ArrayList<ShoppingStoreNewDto> mShoppingMallStoreModselList = new ArrayList<>();
        ArrayList<ShoppingActivityNewDto> mShoppingMallActivityModselList = new ArrayList<>();
        ArrayList<ShoppingMallNewModel> mShopList1 = new ArrayList<>();

        try {

            // A body that is not valid JSON throws JSONException here, which the catch at the
            // bottom handles. In that case result is not updated and only the empty store list is
            // assigned.
            JSONObject jo = new JSONObject(content);
            Result res = Result.parse(content);
            mShoppingMallDto.setResult(res);
            // Everything below runs only when res reports OK and the top-level object has a data
            // key. Otherwise only result and the (empty) store list change.
            if (res.OK()&&jo.has("data")) {
                String total = content.toString();
                JSONObject json = new JSONObject(total);
                JSONObject data = json.optJSONObject("data");

                if(data.has("time")){
                    String t = data.getString("time");
                    String time = appConfig.get("shopping_maill_index_time");
                    // 服务端时间戳变化时丢弃旧数据
                    if(!StringUtils.isEmpty(time)&&!time.equals(t)){
                        mShoppingMallDto = new ShoppingMallIndexNewDto();
                        mShoppingMallDto.setResult(res);

                    }
                    // The time is saved before "stores" is read. A body without stores still
                    // records the new time, and then getJSONArray throws and no section list is
                    // set.
                    appConfig.set("shopping_maill_index_time", t);
                }

                // 获取store
                JSONArray jsonStoresArray = data.getJSONArray("stores");
                // Activities, types, banners and cacheitems are each optional and guarded by
                // has(). The stores array is the only section read without such a check.
                if(data.has("activitys")){
                    JSONArray jsonActivitysArray = data.getJSONArray("activitys");
                    for (int i = 0; i < jsonActivitysArray.length(); i++) {
                        ShoppingActivityNewDto mShoppingActivityModel = new ShoppingActivityNewDto();
                        JSONObject jsonData = jsonActivitysArray.optJSONObject(i);
                        mShoppingActivityModel.setId(jsonData.optString("id"));
                        mShoppingActivityModel.setType(jsonData.optString("type"));
                        mShoppingActivityModel.setTypeid(jsonData.optString("typeid"));
                        mShoppingActivityModel.setTitle(jsonData.optString("title"));
                        mShoppingActivityModel.setUrl(jsonData.optString("url"));
                        mShoppingActivityModel.setPrice(jsonData.optString("price"));
                        // A missing pics key throws JSONException, which ends the whole parse
                        // before the stores loop runs, so the store list ends up empty.
                        JSONArray jsonPicArray = jsonData.getJSONArray("pics");
                        for (int j = 0; j < jsonPicArray.length(); j++) {
                            // Every pass stores the same element: index 1 when there are two or
                            // more pics, and index 0 when there is exactly one. For example,
                            // ["a","b","c"] gives "b". An empty pics array leaves the pic unset.
                            mShoppingActivityModel.setPic((String)jsonPicArray.get(Math.min(1, jsonPicArray.length() - 1)));
                        }
                        mShoppingMallActivityModselList.add(mShoppingActivityModel);
                    }
                    mShoppingMallDto.setmShoppingMallActivityModselList(mShoppingMallActivityModselList);
                }



                if(data.has("types")) {
                    JSONArray jsonTypesArray = data.getJSONArray("types");
                    for (int i = 0; i < jsonTypesArray.length(); i++) {

                        JSONObject jsonData = jsonTypesArray.optJSONObject(i);
                        // Only the first category's id is persisted, under indextypeid. An empty
                        // types array leaves the stored value untouched.
                        if(i==0){
                            String indextypeid = jsonData.optString("id");
                            appConfig.set("indextypeid",indextypeid);
                        }

                        ShoppingTypesNewDto mShoppingMallTypesModel = new ShoppingTypesNewDto();

                        mShoppingMallTypesModel.setId(jsonData.optString("id"));
                        mShoppingMallTypesModel.setName(jsonData.optString("name"));

                        mShoppingMallTypesModelList.add(mShoppingMallTypesModel);
                    }
                    mShoppingMallDto.setmShoppingMallTypesModelList(mShoppingMallTypesModelList);
                }


                // Stores are read after activities and types, so an exception in either of those
                // leaves this list empty. It is still assigned at the end. Missing fields become
                // empty strings through optString.
                for (int i = 0; i < jsonStoresArray.length(); i++) {
                    ShoppingStoreNewDto mShoppingStoreModel = new ShoppingStoreNewDto();
                    JSONObject jsonData = jsonStoresArray.optJSONObject(i);
                    mShoppingStoreModel.setItemid(jsonData.optString("id"));
                    mShoppingStoreModel.setViewnumber(jsonData.optString("viewnumber"));
                    mShoppingStoreModel.setStorenumber(jsonData.optString("storenumber"));
                    mShoppingMallStoreModselList.add(mShoppingStoreModel);
                }


                // 获取轮播图中的值
                if (data.has("bannerpics")) {
                    JSONArray jsonBannerpicsArray = data.getJSONArray("bannerpics");
                    for (int i = 0; i < jsonBannerpicsArray.length(); i++) {
                        ShoppingMallBannerNewModel mShoppingMallBannerModel = new ShoppingMallBannerNewModel();
                        ArrayList<String> mPictureList = new ArrayList<String>();
                        JSONObject jsonData = jsonBannerpicsArray.optJSONObject(i);
                        mShoppingMallBannerModel.setId(jsonData.optString("id"));
                        mShoppingMallBannerModel.setTypeid(jsonData.optString("typeid"));
                        mShoppingMallBannerModel.setType(jsonData.optString("type"));
                        // optDouble yields NaN when price is absent or not numeric.
                        mShoppingMallBannerModel.setPrice(jsonData.optDouble("price"));
                        mShoppingMallBannerModel.setUrl(jsonData.optString("url"));
                        mShoppingMallBannerModel.setTitle(jsonData.optString("title"));
                        JSONArray jsonPicArray = jsonData.getJSONArray("pics");
                        for (int j = 0; j < jsonPicArray.length(); j++) {
                            // add(j, ...) on a list that grows by one each pass appends in order.
                            // A non-string element makes the cast throw ClassCastException, which
                            // the JSONException catch below does not handle.
                            mPictureList.add(j, (String)jsonPicArray.get(j));
                        }
                        mShoppingMallBannerModel.setPics(mPictureList);
                        mShoppingMallBannerModelList.add(mShoppingMallBannerModel);
                    }
                    mShoppingMallDto.setmShoppingMallBannerModelList(mShoppingMallBannerModelList);
                }

                // 获取双排中的值
               if(data.has("cacheitems")){
                   JSONArray jsonCacheitemsArray = data.getJSONArray("cacheitems");
                   for (int i = 0; i < jsonCacheitemsArray.length(); i++) {
                       JSONObject jsonData = jsonCacheitemsArray.getJSONObject(i);
                       // Only index 0 is handled. The first cacheitems group fills mShopList1, and
                       // later groups are fetched but ignored: for [g0, g1], only g0's items
                       // appear.
                       switch (i){
                           case 0:
                               // This catch covers any Exception in the first group, for example
                               // an item missing id, price, name or url, since getString throws.
                               // mShopList1 is then not assigned, so the object keeps its earlier
                               // product list.
                               try{
                                   JSONArray jsonitemsArray = jsonData.getJSONArray("items");
                                   for (int j = 0; j < jsonitemsArray.length(); j++) {
                                       ShoppingMallNewModel mShoppingMallModel = new ShoppingMallNewModel();
                                       ArrayList<String> mPictureList = new ArrayList<String>();
                                       JSONObject itemsDAta = jsonitemsArray.getJSONObject(j);

                                       mShoppingMallModel.setId(itemsDAta.getString("id"));
                                       mShoppingMallModel.setPrice(itemsDAta.getString("price"));
                                       mShoppingMallModel.setName(itemsDAta.getString("name"));
                                       mShoppingMallModel.setUrl(itemsDAta.getString("url"));
                                       JSONArray jsonPicArray = itemsDAta.getJSONArray("pics");
                                       for (int k = 0; k < jsonPicArray.length(); k++) {
                                           mPictureList.add(k, (String)jsonPicArray.get(k));
                                       }
                                       mShoppingMallModel.setPics(mPictureList);
                                       mShopList1.add(mShoppingMallModel);
                                   }
                                   mShoppingMallDto.setmShopList1(mShopList1);
                                   break;
                               } catch (Exception e){
                                   e.printStackTrace();
                                   break;
                               }
                           default:
                               break;
                       }
                   }
               }

            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // This runs outside the try, so the store list is replaced on every call. It is empty when
        // parsing stopped before the stores loop.
        mShoppingMallDto.setmShoppingMallStoreModselList(mShoppingMallStoreModselList);
        // When the time check fired, this is a different object from the argument, so only the
        // return value carries the new data.
        return mShoppingMallDto;
    }

    /**
     * 获取双排商品的
     * @param jsonData
     * @param mShopList
     * @param jsonCacheitemsArray
     */
    private static void getCacheItems(
            JSONObject jsonData,
            ArrayList<ShoppingMallNewModel> mShopList,
            JSONArray jsonCacheitemsArray) {
        try {

            JSONArray jsonitemsArray = jsonData.getJSONArray("items");
            for (int j = 0; j < jsonitemsArray.length(); j++) {
                ShoppingMallNewModel mShoppingMallModel = new ShoppingMallNewModel();
                ArrayList<String> mPictureList = new ArrayList<String>();
                JSONObject itemsDAta = jsonitemsArray.getJSONObject(j);

                mShoppingMallModel.setId(itemsDAta.getString("id"));
                mShoppingMallModel.setPrice(itemsDAta.getString("price"));
                mShoppingMallModel.setName(itemsDAta.getString("name"));
                mShoppingMallModel.setUrl(itemsDAta.getString("url"));
                JSONArray jsonPicArray = itemsDAta.getJSONArray("pics");
                for (int k = 0; k < jsonPicArray.length(); k++) {
                    mPictureList.add(k, (String)jsonPicArray.get(k));
                }
                mShoppingMallModel.setPics(mPictureList);
                mShopList.add(mShoppingMallModel);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
