/*
 * Shows one category's goods as a list, loaded for the typeid and type passed in the fragment
 * arguments and kept in a local cache per category. onCreate reads the arguments and sets
 * isRefresh, and onCreateView inflates the layout and calls init. When isRefresh is set, init asks
 * applicationEx for data with a handler that merges the server reply with the cached object, saves
 * the result in the background and installs a new adapter. Otherwise init rebuilds the list from
 * the cache on a worker thread. The adapter pairs each item with its store statistics by id and
 * opens a detail screen when a row is tapped.
 */
package com.callelia.custom.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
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

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.callelia.fitness.R;
import com.callelia.fitness.ShoppingMallIndexNewActivity;
import com.callelia.fitness.ShoppingmallDetialNewActivity;
import com.callelia.fitness.json.ShoppingMallNewModel;
import com.callelia.fitness.json.shopping.ShoppingMallShowAllNewDto;
import com.callelia.fitness.json.shopping.ShoppingStoreNewDto;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 商城商品列表fragment
 */
public class ShoppingMallOtherNewFragment extends BaseFragment {
	// 本地缓存key
	private static final String CACHEKEY_GETSHOPPINGSHOWALL = "http_mall-ws_callelia_com_ws_fit_mall_getdata_v32";
	private ShoppingMallIndexNewActivity activity;
	private ListView dataListView;
	private ShoppingMallShowAllNewDto mShoppingMallShowAllDto;
	private ArrayList<ShoppingMallNewModel> mShopList;
	private ArrayList<ShoppingStoreNewDto> mStoreList;
	ShoppingMallOtherListAdapter adapter;
	/**
	 * Stays true until a reply parses as OK, so the first view of a fresh fragment always goes to
	 * the server.
	 */
	private boolean isRefresh = true;
	/**
	 * Set by init. The cache-reading thread posts to it so the adapter is built on the thread that
	 * created the handler.
	 */
	Handler mDataLoadHandler;
	/**
	 * Suffix for both the cache key and the stored timestamp key, so each category caches
	 * separately.
	 */
	private String typeid;
	private String type;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(
				R.layout.activity_shoppingmall_index_other_new, container,
				false);
		initView();
		init();
		return mView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (ShoppingMallIndexNewActivity) getActivity();
		Bundle bundle = this.getArguments();
		if (bundle != null) {
			typeid = bundle.getString("typeid");
			type = bundle.getString("type");
		}
		// A newly created instance always fetches, whatever the field held before.
		isRefresh = true;

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("商城列表页");
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("商城列表页");
	}

	/**
	 * Must run before init, because both handlers call setAdapter on this list.
	 */
	private void initView() {
		dataListView = (ListView) findViewById(R.id.act_shoppingmall_other_listView);

	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);

	}

	/**
	 * Created from init on the UI thread, so handleMessage runs there and can touch the ListView
	 * directly. msg.obj carries the server reply, read through toString().
	 */
	private Handler getShoppingMallHandler() {

		return new Handler() {
			public void handleMessage(Message msg) {
				// 先读取本地缓存，再与服务端返回的数据合并
				ShoppingMallShowAllNewDto cachedDto = null;
				if (applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGSHOWALL
						+ "_" + typeid)) {
					cachedDto = (ShoppingMallShowAllNewDto) applicationEx
							.readObject(CACHEKEY_GETSHOPPINGSHOWALL + "_"
									+ typeid);
				}
				// The cached DTO, or null when there is no cache, is handed to parse with the
				// reply, and parse produces the merged result.
				mShoppingMallShowAllDto = ShoppingMallShowAllNewDto.parse(
						cachedDto, msg.obj.toString(), typeid);
				// On a failed result nothing is saved, the list is left as it was, and isRefresh
				// stays true, so the next init fetches again.
				if (mShoppingMallShowAllDto.getResult().OK()) {
					// Writing the object to the cache is kept off the UI thread, and nothing later
					// in this handler waits for it to finish.
					new Thread(new Runnable() {
						@Override
						public void run() {
							applicationEx.saveObject(mShoppingMallShowAllDto,
									CACHEKEY_GETSHOPPINGSHOWALL + "_" + typeid);

						}
					}).start();
					mShopList = mShoppingMallShowAllDto.getmShopList();
					mStoreList = mShoppingMallShowAllDto.getmStoreList();
					adapter = new ShoppingMallOtherListAdapter(mShopList,
							mStoreList);
					dataListView.setAdapter(adapter);
					// From now on, a recreated view for this instance takes the cache path in init
					// instead of the network.
					isRefresh = false;
				}
			}
		};
	}

	/**
	 * Reads a stored time for this category and passes it with the request. With no stored value,
	 * for example on first use, time is 0.
	 */
	private void loadShoppingMallData(Handler handler) {
		String v = appConfig.get("shopping_maill_index_time" + typeid);
		long time = 0;
		if (StringUtils.isEmpty(v)) {
			time = 0;
		} else {
			// A non-empty stored value must be a whole number, or parseLong throws.
			time = Long.parseLong(v);
		}
		applicationEx.getMallDataNew(activity, handler, typeid, time);

	}

	@Override
	protected void findViewById() {

	}

	@Override
	protected void setListener() {

	}

	/**
	 * Shared by every row: the empty-shop drawable is shown while loading and for a missing URL,
	 * decoding uses RGB_565, and images are cached on disc.
	 */
	protected DisplayImageOptions itemloadOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.shop_ic_empty)
			.showImageForEmptyUri(R.drawable.shop_ic_empty)
			.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true)
			.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

	@Override
	protected void init() {
		// true for a new instance and after a failed load, false after a successful one.
		if (isRefresh) {
			loadShoppingMallData(getShoppingMallHandler());
		} else {
			new Thread(new Runnable() {
				public void run() {
					try {
						// The 300 ms delay comes before any use of mDataLoadHandler, which this
						// method assigns only after starting the thread.
						Thread.sleep(300);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					// With no cache entry, no message is sent and the list keeps whatever adapter
					// it has.
					if (applicationEx
							.isReadDataCache(CACHEKEY_GETSHOPPINGSHOWALL + "_"
									+ typeid)) {
						mShoppingMallShowAllDto = (ShoppingMallShowAllNewDto) applicationEx
								.readObject(CACHEKEY_GETSHOPPINGSHOWALL + "_"
										+ typeid);
						mShopList = mShoppingMallShowAllDto.getmShopList();
						mStoreList = mShoppingMallShowAllDto.getmStoreList();
						Message message = new Message();
						mDataLoadHandler.sendMessage(message);
					}

				}
			}).start();
		}
		// The message carries no data. The handler reads the fields the worker thread just set.
		mDataLoadHandler = new Handler() {
			public void handleMessage(Message msg) {
				adapter = new ShoppingMallOtherListAdapter(mShopList, mStoreList);
				dataListView.setAdapter(adapter);
			};
		};
	}

	/**
	 * Reads the two lists given to it, not the fragment's fields. Rows follow the order of
	 * mShopList.
	 */
	public class ShoppingMallOtherListAdapter extends BaseAdapter {

		private LayoutInflater inflater;
		ArrayList<ShoppingMallNewModel> mShopList;
		ArrayList<ShoppingStoreNewDto> mStoreList;

		private ShoppingMallOtherListAdapter(
				ArrayList<ShoppingMallNewModel> mShopList,
				ArrayList<ShoppingStoreNewDto> mStoreList) {
			super();
			this.mShopList = mShopList;
			this.mStoreList = mStoreList;
			inflater = LayoutInflater.from(activity);
		}

		@Override
		public int getCount() {
			// One row per item. Store entries without a matching item are never shown.
			return mShopList.size();
		}

		/**
		 * Rows are not looked up through getItem or getItemId. getView and the click handler index
		 * mShopList directly.
		 */
		@Override
		public Object getItem(int arg0) {
			return null;
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup arg2) {
			ViewHolder holder;
			// Recycled rows reuse the ViewHolder stored in their tag, which saves the findViewById
			// lookups.
			if (convertView == null) {
				convertView = inflater
						.inflate(
								R.layout.activity_shoppingmall_index_other_list_item_new,
								null);
				holder = new ViewHolder();
				holder.mCommedityPicture = (ImageView) convertView
						.findViewById(R.id.view_shoppingmall_commedity_item_picture);
				holder.mCommedityName = (TextView) convertView
						.findViewById(R.id.view_shoppingmall_commedity_item_name);
				holder.mCommedityPrice = (TextView) convertView
						.findViewById(R.id.view_shoppingmall_commedity_item_price);
				holder.mCommeditySee = (TextView) convertView
						.findViewById(R.id.view_shoppingmall_commedity_item_see);
				holder.mCommedityFav = (TextView) convertView
						.findViewById(R.id.view_shoppingmall_commedity_item_fav);
				holder.mCommedityFavImg = (ImageView) convertView
						.findViewById(R.id.view_shoppingmall_myfavorite_item_fav_image);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			// Only the first picture URL is used, so each item needs at least one.
			imageLoader.displayImage(mShopList.get(position).getPics().get(0),
					holder.mCommedityPicture, itemloadOptions);

			holder.mCommedityName.setText(mShopList.get(position).getName());
			holder.mCommedityPrice.setText("¥ "
					+ mShopList.get(position).getPrice());
			// Both counters are reset first, so a recycled row never shows the numbers of an
			// earlier item.
			holder.mCommeditySee.setText("0");
			holder.mCommedityFav.setText("0");
			// Linear scan of the store list on every bind. If several entries share the item id,
			// the last one wins.
			for (int i = 0; i < mStoreList.size(); i++) {
				if (mShopList.get(position).getId()
						.equals(mStoreList.get(i).getItemid())) {
					holder.mCommeditySee.setText(mStoreList.get(i)
							.getViewnumber() + "");
					// The count is parsed as a float only for the check. A value such as "-1" is
					// shown as "0", and any non-negative value is shown as it is.
					if (Float.valueOf(mStoreList.get(i).getStorenumber()) >= 0) {
						holder.mCommedityFav.setText(mStoreList.get(i)
								.getStorenumber() + "");
					} else {
						holder.mCommedityFav.setText("0");
					}

				}
			}
			// position is final, so each listener opens the item this row was bound to last.
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View arg0) {
					Intent intent = new Intent(activity,
							ShoppingmallDetialNewActivity.class);
					intent.putExtra("URL", mShopList.get(position).getUrl());
					intent.putExtra("itemid", mShopList.get(position).getId());
					intent.putExtra("price", mShopList.get(position).getPrice()
							+ "");
					intent.putExtra("picture", mShopList.get(position)
							.getPics().get(0));
					intent.putExtra("title", mShopList.get(position).getName());
					intent.putExtra("type", type);
					intent.putExtra("itemtypeid", typeid);
					// The whole model is sent along with the separate fields, which requires it to
					// be Parcelable or Serializable.
					intent.putExtra("ShoppingMallModel",mShopList.get(position));
					startActivity(intent);
				}
			});
			return convertView;
		}

	}

	private static class ViewHolder {
		ImageView mCommedityPicture;
		TextView mCommedityName;
		TextView mCommedityPrice;
		TextView mCommeditySee;
		TextView mCommedityFav;
		ImageView mCommedityFavImg;
	}

}
