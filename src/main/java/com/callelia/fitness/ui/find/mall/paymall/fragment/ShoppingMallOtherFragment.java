/*
 * Shows the mall items of one category, named by the "typeid" argument, and keeps a cached copy of
 * the server data for each category. The first time init runs, it asks the find service for data
 * and passes the last update time when a cached copy can be read. It then merges the response with
 * that copy, saves the result on a background thread and binds a new adapter. After a load has
 * succeeded, init instead reads the cached copy on a worker thread and posts to a handler, so the
 * list is set on the thread that called init. The inner adapter shows one row per shop item, takes
 * the view and favourite counts from the store entry with the same item id, and opens the detail
 * screen on tap.
 */
package com.callelia.fitness.ui.find.mall.paymall.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.mall.paymall.ShoppingMallIndexActivity;
import com.callelia.fitness.ui.find.mall.paymall.ShoppingmMallDetailActivity;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallShowAllVO;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallVO;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingStoreVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;

public class ShoppingMallOtherFragment extends BaseFragment {
    private ShoppingMallIndexActivity activity;
    private ListView dataListView;
    ShoppingMallOtherListAdapter adapter;
    /**
     * Both lists are handed to the adapter by reference, so refilling them in place changes what
     * the adapter shows.
     */
    private ArrayList<ShoppingMallVO> mShopList = new ArrayList<ShoppingMallVO>();
    private ArrayList<ShoppingStoreVO> mStoreList = new ArrayList<ShoppingStoreVO>();
    private IFindService findService;
    /**
     * The cache key is built as this prefix plus "_" plus typeid, so each category has its own
     * cache entry.
     */
    private static final String CACHEKEY_GETSHOPPINGSHOWALL = "http_mall-ws_callelia_com_ws_fit_mall_getdata";
    private ShoppingMallShowAllVO mShoppingMallShowAllDto;
    private String typeid;
    private String type;

    /**
     * Assigned in init and used by the worker thread to hand cache results back to the thread that
     * created it.
     */
    Handler mDataLoadHandler;
    /**
     * Stays true until a network load succeeds and decides whether init fetches data or reads the
     * cache. onCreate sets it back to true.
     */
    private boolean isRefresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoppingmall_index_other_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host activity must be a ShoppingMallIndexActivity, or this cast throws
        // ClassCastException.
        activity = (ShoppingMallIndexActivity) getActivity();
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            typeid = mBundle.getString("typeid");
            type = mBundle.getString("type");
        }
        isRefresh = true;
        findService = applicationEx.getServiceHelper().getFindService();
    }

    private void loadShoppingMallData() {
        // The last update time is stored per category, under a key with typeid appended.
        String fitShoppingUpdateTime = appConfig.get("shopping_maill_index_time" + typeid);
        // Stays 0 unless a cached copy can be read and a time is stored. Long.parseLong throws
        // NumberFormatException if the stored text is not a number.
        long updateTime = 0l;
        if (applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGSHOWALL + "_" + typeid)) {
            if (StringUtils.isEmpty(fitShoppingUpdateTime)) {
                updateTime = 0l;
            } else {
                updateTime = Long.parseLong(fitShoppingUpdateTime);
            }
        }
        findService.getMallDataNew(new NaturalHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, String responseString)
                    throws Exception {
                super.onSuccess(statusCode, responseString);
                // A fragment that is already destroyed skips all parsing and view work.
                if (!isDestroy) {
                    ShoppingMallShowAllVO temp = null;
                    // temp stays null when no cached copy can be read, and parse receives both it
                    // and the response for this typeid.
                    if (applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGSHOWALL + "_" + typeid))
                        temp = (ShoppingMallShowAllVO) applicationEx.readObject(CACHEKEY_GETSHOPPINGSHOWALL + "_" + typeid);
                    mShoppingMallShowAllDto = ShoppingMallShowAllVO.parse(temp, responseString, typeid);
                    if (mShoppingMallShowAllDto.getResult().OK()) {
                        // The cache write runs on its own thread so the callback doesn't wait on
                        // disk I/O.
                        new Thread(new Runnable() {

                            @Override
                            public void run() {
                                applicationEx.saveObject(mShoppingMallShowAllDto, CACHEKEY_GETSHOPPINGSHOWALL + "_" + typeid);
                            }
                        }).start();
                        // Clearing and refilling keeps the same list objects that the adapter
                        // holds by reference.
                        mShopList.clear();
                        mStoreList.clear();
                        mShopList.addAll(mShoppingMallShowAllDto.getmShopList());
                        mStoreList.addAll(mShoppingMallShowAllDto.getmStoreList());
                        adapter = new ShoppingMallOtherListAdapter(mShopList, mStoreList);
                        dataListView.setAdapter(adapter);
                        // From now on, init reads the cache instead of calling the service.
                        isRefresh = false;
                    }

                }

            }

            @Override
            public void onFailure(int statusCode, String error_msg,
                                  String responseString) {
                super
                        .onFailure(statusCode, error_msg, responseString);
                // Failures need no handling beyond the base class; a destroyed fragment returns at
                // once.
                if (isDestroy) {
                    return;
                }
            }

        }, typeid, updateTime);
    }

    @Override
    public void findViewById() {
        dataListView = (ListView) findViewById(R.id.act_shoppingmall_other_listView);
    }

    @Override
    public void init() {
        if (isRefresh) {
            loadShoppingMallData();
        } else {
            new Thread(new Runnable() {

                @Override
                public void run() {
                    try {
                        // This 300 ms pause runs while init goes on to assign mDataLoadHandler
                        // below, which this thread needs in order to post its result.
                        Thread.sleep(300L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    if (applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGSHOWALL + "_" + typeid)) {
                        mShoppingMallShowAllDto = (ShoppingMallShowAllVO) applicationEx.readObject(CACHEKEY_GETSHOPPINGSHOWALL + "_" + typeid);
                        // These lines point the fields at the cached object's own lists instead of
                        // copying them.
                        mShopList = mShoppingMallShowAllDto.getmShopList();
                        mStoreList = mShoppingMallShowAllDto.getmStoreList();
                        // The message has no content; the handler only reacts to its arrival.
                        Message msg = new Message();
                        mDataLoadHandler.sendMessage(msg);
                    }
                }
            }).start();
        }
        // A Handler made with no arguments binds to the looper of the calling thread, so
        // handleMessage sets the adapter on the thread that ran init.
        mDataLoadHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                adapter = new ShoppingMallOtherListAdapter(mShopList, mStoreList);
                dataListView.setAdapter(adapter);
            }
        };
    }

    public class ShoppingMallOtherListAdapter extends BaseAdapter {
        ArrayList<ShoppingMallVO> mShopList = new ArrayList<ShoppingMallVO>();
        ArrayList<ShoppingStoreVO> mStoreList = new ArrayList<ShoppingStoreVO>();
        private LayoutInflater inflater;

        /**
         * Keeps references to the given lists, not copies, and takes its inflater from the host
         * activity.
         */
        private ShoppingMallOtherListAdapter(ArrayList<ShoppingMallVO> mShopList, ArrayList<ShoppingStoreVO> mStoreList) {
            this.mShopList.clear();
            this.mStoreList.clear();
            this.mShopList = mShopList;
            this.mStoreList = mStoreList;
            inflater = LayoutInflater.from(activity);
        }

        @Override
        public int getCount() {
            // There is one row per shop item; store entries are only searched for counts.
            return mShopList.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // A new row is inflated only when there is no view to recycle; its child views are
            // cached in a ViewHolder on the tag.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.activity_shoppingmall_index_other_list_item_new, null);
                holder = new ViewHolder();
                holder.mCommedityPicture = (ImageView) convertView.findViewById(R.id.view_shoppingmall_commedity_item_picture);
                holder.mCommedityName = (TextView) convertView.findViewById(R.id.view_shoppingmall_commedity_item_name);
                holder.mCommedityPrice = (TextView) convertView.findViewById(R.id.view_shoppingmall_commedity_item_price);
                holder.mCommeditySee = (TextView) convertView.findViewById(R.id.view_shoppingmall_commedity_item_see);
                holder.mCommedityFav = (TextView) convertView.findViewById(R.id.view_shoppingmall_commedity_item_fav);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Each item must have at least one picture, because get(0) throws
            // IndexOutOfBoundsException on an empty list.
            GlideUtil.loadMallIcon(activity, mShopList.get(position).getPics().get(0), holder.mCommedityPicture);
            holder.mCommedityName.setText(mShopList.get(position).getName());
            holder.mCommedityPrice.setText("¥ " + mShopList.get(position).getPrice());
            // Fill view and favourite counts from the store entry matching this item
            holder.mCommeditySee.setText("0");
            holder.mCommedityFav.setText("0");
            // The "0" defaults stay when no store entry matches, which also clears numbers left
            // over from a recycled row. The loop doesn't stop at a match, so the last matching
            // entry wins.
            for (int i = 0; i < mStoreList.size(); i++) {
                if (mShopList.get(position).getId().equals(mStoreList.get(i).getItemid())) {
                    holder.mCommeditySee.setText(mStoreList.get(i).getViewnumber() + "");
                    // A negative store count, such as -1, shows as "0", while 0 or more shows as
                    // given.
                    if (Float.valueOf(mStoreList.get(i).getStorenumber()) >= 0) {
                        holder.mCommedityFav.setText(mStoreList.get(i).getStorenumber() + "");
                    } else {
                        holder.mCommedityFav.setText("0");
                    }
                }
            }
            // A new listener replaces the old one each time a row is bound, so a recycled view
            // opens the item now at this position.
            convertView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, ShoppingmMallDetailActivity.class);
                    intent.putExtra("URL", mShopList.get(position).getUrl());
                    intent.putExtra("itemid", mShopList.get(position).getId());
                    intent.putExtra("price", mShopList.get(position).getPrice() + "");
                    intent.putExtra("picture", mShopList.get(position).getPics().get(0));
                    intent.putExtra("title", mShopList.get(position).getName());
                    intent.putExtra("type", type);
                    intent.putExtra("itemtypeid", typeid);
                    // The detail screen gets the whole item object as well as its separate fields.
                    intent.putExtra("ShoppingMallModel", mShopList.get(position));
                    startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * Holds the child views of a row so findViewById runs only once per inflated view.
     */
    private static class ViewHolder {
        ImageView mCommedityPicture;
        TextView mCommedityName;
        TextView mCommedityPrice;
        TextView mCommeditySee;
        TextView mCommedityFav;
    }
}
