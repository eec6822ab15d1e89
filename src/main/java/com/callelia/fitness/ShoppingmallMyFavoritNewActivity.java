/*
 * Loads the current user's favorite products from the server into a list, opens a product's detail
 * page on a row tap, and deletes a favorite in edit mode. At creation, getServiceCollect sends the
 * user id. Its handler parses the reply into mShoppingMallCollectList and binds the adapter. Only
 * then does it read the local database favorites into mShoppingMallCollectModelList. Row taps and
 * deletions match server items to local records by id. isUpdate, toggled by the edit/done label,
 * decides whether rows show a delete button. The single pd field holds whichever progress dialog
 * is current, so each reply handler dismisses the latest one.
 */
package com.callelia.fitness;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.json.shopping.ShoppingMallCollectDtoListNew;
import com.callelia.fitness.json.shopping.ShoppingMallCollectDtoNew;
import com.callelia.fitness.util.BitmapManager;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 用户喜欢的商品
 */
public class ShoppingmallMyFavoritNewActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton mBack;
	private TextView mCompile;
	private ListView mFavoriteListView;
	private ShoppingmallMyFavorityListAdapter adapter;
	private BitmapManager bitmapManager;
	private ProgressDialog pd;
	/**
	 * Server-side favorites. This stays null until a load reply with ret 0 arrives. The adapter
	 * keeps this same list object, so removals here appear after notifyDataSetChanged.
	 */
	private ArrayList<ShoppingMallCollectDtoNew> mShoppingMallCollectList;
	/**
	 * Local database favorites. They are filled only after the server list is bound, so row and
	 * delete handlers can iterate them.
	 */
	private ArrayList<ShoppingMallCollectModel> mShoppingMallCollectModelList;

	// 编辑模式下显示删除按钮
	private boolean isUpdate = false;

	/**
	 * Shows the empty-shop drawable while loading and for an empty URI. RGB_565 stores 2 bytes per
	 * pixel, and IN_SAMPLE_INT decodes at a reduced integer sample size.
	 */
	protected DisplayImageOptions itemloadOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.shop_ic_empty)
	.showImageForEmptyUri(R.drawable.shop_ic_empty)
	.bitmapConfig(Bitmap.Config.RGB_565).cacheOnDisc(true)
	.imageScaleType(ImageScaleType.IN_SAMPLE_INT).build();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		bitmapManager = new BitmapManager();
		setContentView(R.layout.activity_shoppingmall_myfavorite_new);
		initView();
		listenerRegister();
		// Called last so the views and listeners exist before the reply handler touches them.
		getServiceCollect();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Starts the named analytics page; onPause ends the same name so the pair brackets each
		// visible period.
		MobclickAgent.onPageStart("用户喜欢的商品页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("用户喜欢的商品页");
		MobclickAgent.onPause(this);
	}


	private void initView(){
		mCompile = (TextView) findViewById(R.id.act_shoppingmall_myfavorite_tab);
		mFavoriteListView = (ListView) findViewById(R.id.act_shoppingmall_myfavorite_listView);
		mBack = (ImageButton) findViewById(R.id.act_shoppingmall_myfavorite_back);
	}

	private void listenerRegister(){
		mBack.setOnClickListener(this);
		mCompile.setOnClickListener(this);
	}

	/**
	 * When the database returns null, this keeps the empty list so the later for-each loops
	 * iterate nothing instead of failing.
	 */
	private void getShoppingMallCollect(){
		mShoppingMallCollectModelList = new ArrayList<ShoppingMallCollectModel>();
		if(applicationEx.getDBService().getShoppingMallCollect()!=null){
			mShoppingMallCollectModelList = applicationEx.getDBService().getShoppingMallCollect();
		}
	}

	/**
	 * Builds a handler bound to the row position and item captured at click time. A reply with
	 * what 0 and head.ret 0 counts as a successful delete.
	 */
	private Handler deleteCollectHandler(final int position, final ShoppingMallCollectDtoNew mShoppingMallCollectModel){
		return new Handler(){

			@Override
			public void handleMessage(Message msg) {
				int what = msg.what;
				try {
					switch (what) {
					case 0:
						String response = msg.obj.toString();
						JSONObject json = new JSONObject(response);
						int ret = json.getJSONObject("head").getInt("ret");

						if (ret == 0) {
							Toast.makeText(ShoppingmallMyFavoritNewActivity.this, "删除成功", Toast.LENGTH_LONG).show();
							// Deletes every local record whose id matches, so duplicates are all
							// removed. Only the database changes here; the in-memory local list is
							// left as is.
							for(ShoppingMallCollectModel mShoppingMallCollectModel1: mShoppingMallCollectModelList){
								if(mShoppingMallCollectModel1.getId().equals(mShoppingMallCollectModel.getId())){
									applicationEx.getDBService().deleteShoppingMallCollect(mShoppingMallCollectModel1);
								}
							}
							// Removes by the captured position, which assumes the list has not
							// shifted since the click.
							mShoppingMallCollectList.remove(position);
							adapter.notifyDataSetChanged();
						}else{
							Toast.makeText(ShoppingmallMyFavoritNewActivity.this, "出现错误，删除失败，请检查网络", Toast.LENGTH_SHORT).show();
						}
						// The dialog is also dismissed in the catch below if parsing throws first.
						pd.dismiss();
						break;
					default:
						break;
					}
				} catch (Exception e) {
					pd.dismiss();
					Toast.makeText(ShoppingmallMyFavoritNewActivity.this, "出现错误，删除失败，请检查网络", Toast.LENGTH_SHORT).show();
				}
			}

		};
	}

	private void getServiceCollect(){
		HashMap<String, String> params=new HashMap<String, String>();
		params.put("userid", applicationEx.getCurrentUser().getServerId());
		applicationEx.getMallCollectNew(this, getCollectHandler(), params);
		// The dialog is kept in pd so the reply handler can dismiss it.
		pd = com.callelia.fitness.util.Utils.customProgressDialog(this, "加载中，请稍后...");
	}

	private Handler getCollectHandler() {
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Dismisses before checking what, so the dialog closes on every message, failures
				// included.
				pd.dismiss();
				if (msg.what == 0) {
					try {
						String response = msg.obj.toString();
						JSONObject json = new JSONObject(response);
						JSONObject item = json.getJSONObject("head");
						int ret = item.getInt("ret");
						String message = item.getString("msg");
						// "data" is read before ret is checked. A reply without it throws into the
						// catch and shows the load-failure toast.
						JSONArray responseArray = json.getJSONArray("data");
						// For a nonzero ret, nothing is shown and the list stays null. The edit
						// button then reports that there are no favorites.
						if (ret == 0) {
							mShoppingMallCollectList = new ArrayList<ShoppingMallCollectDtoNew>();

							ShoppingMallCollectDtoListNew mShoppingMallCollectDtoList = ShoppingMallCollectDtoListNew.parse(message, responseArray);
							mShoppingMallCollectList = mShoppingMallCollectDtoList.getShoppingMallCollectModel();
							adapter = new ShoppingmallMyFavorityListAdapter(mShoppingMallCollectList);
							mFavoriteListView.setAdapter(adapter);
							// Loaded after binding so row taps can compare ids against it.
							getShoppingMallCollect();
						}
					} catch (Exception e) {
						Toast.makeText(ShoppingmallMyFavoritNewActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
					}

				}
			}
		};
	}

	/**
	 * Binds each server favorite to a recycled row view. The outer isUpdate flag decides whether
	 * the row's delete button is visible.
	 */
	public class ShoppingmallMyFavorityListAdapter extends BaseAdapter{
		ArrayList<ShoppingMallCollectDtoNew> mShoppingMallCollectList;

		private LayoutInflater inflater;

		private ShoppingmallMyFavorityListAdapter(ArrayList<ShoppingMallCollectDtoNew> mShoppingMallCollectList) {
			this.mShoppingMallCollectList = mShoppingMallCollectList;
			inflater = LayoutInflater.from(ShoppingmallMyFavoritNewActivity.this);
		}

		@Override
		public int getCount() {
			return mShoppingMallCollectList.size();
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
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if(convertView == null){
				// Inflated without a parent; the ViewHolder set as the tag saves the id lookups
				// when the view is recycled.
				convertView = inflater.inflate(R.layout.view_shoppingmall_myfavorite_item_new, null);
				holder	= new ViewHolder();
				holder.mCommedityPicture = (ImageView) convertView.findViewById(R.id.view_shoppingmall_myfavorite_item_picture);
				holder.mCommedityName = (TextView) convertView.findViewById(R.id.view_shoppingmall_myfavorite_item_name);
				holder.mCommedityPrice = (TextView) convertView.findViewById(R.id.view_shoppingmall_myfavorite_item_price);
				holder.mCommedityFav = (TextView) convertView.findViewById(R.id.view_shoppingmall_myfavorite_item_fav);
				holder.mCommeditySee= (TextView) convertView.findViewById(R.id.view_shoppingmall_commedity_item_see);
				holder.mCommedityFavImg=(ImageView) convertView.findViewById(R.id.view_shoppingmall_myfavorite_item_fav_image);
				holder.mCommedityDelete = (TextView) convertView.findViewById(R.id.view_shoppingmall_myfavorite_item_delete);
				convertView.setTag(holder);
			}else{
				holder = (ViewHolder) convertView.getTag();
			}

			// Set on every bind because a recycled view keeps the visibility from its previous
			// row.
			if(isUpdate){
				holder.mCommedityDelete.setVisibility(View.VISIBLE);
			}else{
				holder.mCommedityDelete.setVisibility(View.GONE);
			}

			imageLoader.displayImage(mShoppingMallCollectList.get(position).getPics(),
					holder.mCommedityPicture,itemloadOptions);
			holder.mCommedityName.setText(mShoppingMallCollectList.get(position).getTitle());
			holder.mCommedityPrice.setText("¥ "+String.valueOf(mShoppingMallCollectList.get(position).getPrice()));
			holder.mCommedityFav.setText(""+mShoppingMallCollectList.get(position).getCollectnum());
			holder.mCommeditySee.setText(""+mShoppingMallCollectList.get(position).getView());
			// A collect count of null or "0" shows the "喜欢" label. Any other value, such as "12",
			// shows the number. The string is parsed with Integer.valueOf.
			if(mShoppingMallCollectList.get(position).getCollectnum()!=null){
				if(Integer.valueOf(mShoppingMallCollectList.get(position).getCollectnum()) == 0)
					holder.mCommedityFav.setText("喜欢");
				else
					holder.mCommedityFav.setText(""+mShoppingMallCollectList.get(position).getCollectnum());
			}else{
				holder.mCommedityFav.setText("喜欢");
			}

			convertView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Counts local records with this row's id. With no match, i stays 0 and the
					// detail page gets noInDb set to "true".
					int i = 0;
					for (ShoppingMallCollectModel mShoppingMallCollectModel1 : mShoppingMallCollectModelList) {
						if (mShoppingMallCollectModel1.getId().equals(mShoppingMallCollectList.get(position).getId())) {
							i ++;
						}
					}
					Intent intent = new Intent(ShoppingmallMyFavoritNewActivity.this, ShoppingmallDetialNewActivity.class);
					intent.putExtra("URL", mShoppingMallCollectList.get(position).getUrl());
					intent.putExtra("itemid", mShoppingMallCollectList.get(position).getId());
					intent.putExtra("itemtypeid", mShoppingMallCollectList.get(position).getTypeid());
					// The price is passed as a string, matching how the list shows it.
					intent.putExtra("price", String.valueOf(mShoppingMallCollectList.get(position).getPrice()));
					intent.putExtra("picture", mShoppingMallCollectList.get(position).getPics());
					intent.putExtra("title", mShoppingMallCollectList.get(position).getTitle());
					intent.putExtra("type", mShoppingMallCollectList.get(position).getTypename());
					// 本地数据库中没有该收藏
					if (i == 0) {
						intent.putExtra("noInDb", "true");
					}
					startActivity(intent);
				}
			});

			// Sends a request with flag "1" and the item and device details. Its reply goes to a
			// handler holding this bind's position and item.
			holder.mCommedityDelete.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					try {
						HashMap<String, String> params=new HashMap<String, String>();
						params.put("itemid", mShoppingMallCollectList.get(position).getId());
						params.put("itemname", mShoppingMallCollectList.get(position).getTitle());
						params.put("system", "ANDROID");
						params.put("mobiletype", android.os.Build.MODEL);
						params.put("itemtypeid", mShoppingMallCollectList.get(position).getTypeid());
						params.put("itemtypename", mShoppingMallCollectList.get(position).getTypename());
						params.put("userid", applicationEx.getCurrentUser().getServerId());
						params.put("flag", "1");
						params.put("channel", applicationEx.getChannel());

						applicationEx.mallCollectNew(ShoppingmallMyFavoritNewActivity.this, deleteCollectHandler(position, mShoppingMallCollectList.get(position)), params);

						// Replaces pd, so the delete reply dismisses this dialog.
						pd = com.callelia.fitness.util.Utils.customProgressDialog(ShoppingmallMyFavoritNewActivity.this, "删除中，请稍后...");
					} catch (Exception e) {
					}
				}
			});
			return convertView;
		}
	}

	/**
	 * Holds a row's child views so getView looks them up only when a view is first inflated.
	 */
	private static class ViewHolder{
		ImageView mCommedityPicture;
		TextView mCommedityName;
		TextView mCommedityPrice;
		TextView mCommedityFav;
		TextView mCommeditySee;
		ImageView mCommedityFavImg;
		TextView mCommedityDelete;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_shoppingmall_myfavorite_tab:
			// The mode is read from the label text: "编辑" means edit mode is off. With no
			// favorites, only a toast is shown and the mode stays off.
			if(mCompile.getText().equals("编辑")){
				if(mShoppingMallCollectList==null||mShoppingMallCollectList.size()==0){
					toast("暂无收藏！");
				}
				else{
					// Turning on isUpdate and refreshing makes every row show its delete button.
					isUpdate = true;
					adapter.notifyDataSetChanged();
					mCompile.setText("完成");
				}

			}else{
				// Leaving edit mode hides the delete buttons and restores the "编辑" label.
				isUpdate = false;
				adapter.notifyDataSetChanged();
				mCompile.setText("编辑");
			}
			break;
		case R.id.act_shoppingmall_myfavorite_back:
			finish();
			break;
		}
	}
}
