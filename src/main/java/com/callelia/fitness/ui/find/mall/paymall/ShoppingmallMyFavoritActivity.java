/*
 * Shows the current user's collected mall items in a list fetched from the server by the user's
 * server id, and toggles an edit mode that reveals a delete button on each row. After a successful
 * fetch the adapter is built from the server list, and then the local collect records are loaded
 * from the DAO. A row tap compares the two lists by id to tell the detail screen whether the item
 * has no local record. Deleting sends a request with flag "1"; on success it removes the matching
 * local records and the row. The isUpdate flag is shared between the activity's edit toggle and
 * the adapter's getView, which reads it on every redraw.
 */
package com.callelia.fitness.ui.find.mall.paymall;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallCollectListVO;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallCollectVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.EmptyLayout;

import java.util.ArrayList;

/**
 * Handles clicks for both the back and edit views itself, dispatching on the view id in onClick.
 */
public class ShoppingmallMyFavoritActivity extends BaseActivity implements OnClickListener{

	private IFindService findService;
	private IFindDao finDao;
	private TextView mBack;
	private TextView mCompile;
	private ListView mFavoriteListView = null;
	public EmptyLayout mEmptyLayout;
	
	/**
	 * When true, getView makes each row's delete view visible, so any change must be followed by
	 * notifyDataSetChanged to redraw the visible rows.
	 */
	private boolean isUpdate = false;
	/**
	 * Created only after a successful fetch, so it stays null before then.
	 */
	private ShoppingmallMyFavorityListAdapter adapter;
	
	/**
	 * Local collect records from the DAO, filled after the server list arrives; row taps and
	 * deletes match against it by id.
	 */
	private ArrayList<ShoppingMallCollectModel> mShoppingMallCollectModelList;
    /**
     * Null until the first successful response. The adapter holds this same list reference, so
     * removing from it in the delete callback changes what the adapter shows.
     */
    private ArrayList<ShoppingMallCollectVO> mShoppingMallCollectList = null;
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_shoppingmall_myfavorite_new);
		
		// Both helpers must be set before getServiceCollect runs, because its callbacks use
		// findService and finDao.
		findService = applicationEx.getServiceHelper().getFindService();
		finDao = applicationEx.getUserDaoHelper().getFindDao();
		
		initView();
		listenerRegister();
		
		// Starts the network load; the empty layout shows the loading state until a callback
		// replaces it.
		getServiceCollect();
	}

	private void initView() {
		mCompile = (TextView) findViewById(R.id.act_shoppingmall_myfavorite_tab);
		mFavoriteListView = (ListView) findViewById(R.id.act_shoppingmall_myfavorite_listView);
		mBack = (TextView) findViewById(R.id.act_shoppingmall_myfavorite_back);
		mEmptyLayout = (EmptyLayout) findViewById(R.id.error_layout);
	}


	private void listenerRegister() {
		mBack.setOnClickListener(this);
		mCompile.setOnClickListener(this);
	}
	
	/**
	 * Starts from a fresh empty list and takes the DAO result only when it is non-null, so the
	 * field is never null after this call.
	 */
	private void getShoppingMallCollect() {
		mShoppingMallCollectModelList = new ArrayList<ShoppingMallCollectModel>();
		if(finDao.getShoppingMallCollect()!=null) {
            
            mShoppingMallCollectModelList = finDao.getShoppingMallCollect();
        }
	}
	
	/**
	 * The loading state is set after the request is issued, because the callbacks arrive later and
	 * replace it with hidden or an error.
	 */
	private void getServiceCollect() {
        
        RequestParams params = new RequestParams();
        params.put("userid", applicationEx.getCurrentUser().getServerId());
        
        findService.getMallCollectNew(new NaturalHttpResponseHandler() {
			
			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				// Skips UI work once the activity is destroyed, since the response may arrive
				// after finish.
				if(ShoppingmallMyFavoritActivity.this.isDestroy)
					return;
				
				mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
				if(result.OK()) {
					mShoppingMallCollectList = new ArrayList<ShoppingMallCollectVO>();
					// Parses the message and data into the list VO, whose item list becomes both
					// this field and the adapter's backing list.
					ShoppingMallCollectListVO list = ShoppingMallCollectListVO.parse(result.getMsg(), result.getData());
					
					mShoppingMallCollectList = list.getShoppingMallCollectModel();
					
					adapter = new ShoppingmallMyFavorityListAdapter(mShoppingMallCollectList);
					mFavoriteListView.setAdapter(adapter);
					
					// Runs synchronously right after the adapter is set, so the local list is
					// filled before any row tap reads it.
					getShoppingMallCollect();
				}
			}

			@Override
			public void onFailure(int statusCode, String errorMessage,
					String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				if(ShoppingmallMyFavoritActivity.this.isDestroy)
					return;
				
				// With a response body, the error is parsed as a Result, and a ret code of 5 sets
				// a fixed empty-collection message instead of a toast. Without a body, the network
				// error state is shown along with a toast.
				if(!StringUtils.isEmpty(responseString)) {
					mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
					
					Result result = Result.parse(responseString);
					
					if(result.getRet() == 5) {						
						mEmptyLayout.setErrorMessage("亲，还木有收藏商品，赶紧去收藏吧~");
					}else {
						toast(""+errorMessage);
					}
				}else {
					mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
					toast(""+errorMessage);
				}
				// Tapping the error layout retries the whole fetch, which sets the loading state
				// again.
				mEmptyLayout.setOnLayoutClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						getServiceCollect();
					}
				});
			}
		}, params);
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_shoppingmall_myfavorite_tab:
			// The tab's label doubles as the mode state. The edit label enters edit mode only when
			// there is at least one item, and any other label leaves edit mode.
			if(mCompile.getText().equals("编辑")) {
				if (mShoppingMallCollectList == null || mShoppingMallCollectList.size() == 0) {
					toast("暂无收藏！");
				}else {
					isUpdate = true;
					adapter.notifyDataSetChanged();
					mCompile.setText("完成");
				}
			}else {
				isUpdate = false;
				adapter.notifyDataSetChanged();
				mCompile.setText("编辑");
			}
			
			break;
		
		case R.id.act_shoppingmall_myfavorite_back:
			this.finish();
			break;
			

		default:
			break;
		}
	}
	
	/**
	 * Backs the list with the server items. Position is the only key, since getItem and getItemId
	 * return constants.
	 */
	public class ShoppingmallMyFavorityListAdapter extends BaseAdapter{
		ArrayList<ShoppingMallCollectVO> mShoppingMallCollectList;
		
        private LayoutInflater inflater;
        
        private ShoppingmallMyFavorityListAdapter(ArrayList<ShoppingMallCollectVO> mShoppingMallCollectList) {
        	
        	this.mShoppingMallCollectList = mShoppingMallCollectList;
        	
        	inflater = LayoutInflater.from(ShoppingmallMyFavoritActivity.this);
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

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			
			ViewHolder holder;
			// Views are looked up once per inflated row and cached in its tag; recycled rows reuse
			// the cached holder.
			if(convertView == null) {
				convertView = inflater.inflate(R.layout.view_shoppingmall_myfavorite_item_new, parent, false);
				holder = new ViewHolder();
				
				holder.mCommedityPicture = (ImageView) convertView.findViewById(R.id.view_shoppingmall_myfavorite_item_picture);
				holder.mCommedityName = (TextView) convertView.findViewById(R.id.view_shoppingmall_myfavorite_item_name);
				holder.mCommedityPrice = (TextView) convertView.findViewById(R.id.view_shoppingmall_myfavorite_item_price);
				holder.mCommedityFav = (TextView) convertView.findViewById(R.id.view_shoppingmall_myfavorite_item_fav);
				holder.mCommeditySee = (TextView) convertView.findViewById(R.id.view_shoppingmall_commedity_item_see);
				holder.mCommedityDelete = (TextView) convertView.findViewById(R.id.view_shoppingmall_myfavorite_item_delete);
				
				convertView.setTag(holder);
			}else {
				holder = (ViewHolder) convertView.getTag();
			}
			// Visibility is set on every bind because a recycled row may still carry the previous
			// mode's state.
			if(isUpdate) {
				holder.mCommedityDelete.setVisibility(View.VISIBLE);
			}else {
				holder.mCommedityDelete.setVisibility(View.GONE);
			}
			
			GlideUtil.loadMallIcon(ShoppingmallMyFavoritActivity.this, mShoppingMallCollectList.get(position).getPics(), holder.mCommedityPicture);
			holder.mCommedityName.setText(mShoppingMallCollectList.get(position).getTitle());
			holder.mCommedityPrice.setText("¥ "+String.valueOf(mShoppingMallCollectList.get(position).getPrice()));
			holder.mCommedityFav.setText(""+mShoppingMallCollectList.get(position).getCollectnum());
			holder.mCommeditySee.setText(""+mShoppingMallCollectList.get(position).getView());
			
			// This overrides the text set above. A non-null count that parses to non-zero is shown
			// as the number; null or 0 shows a fixed label instead. For example, "12" shows 12 and
			// "0" shows the label.
			if(mShoppingMallCollectList.get(position).getCollectnum()!=null) {
				if(Integer.valueOf(mShoppingMallCollectList.get(position).getCollectnum())!=0) {
					holder.mCommedityFav.setText(""+mShoppingMallCollectList.get(position).getCollectnum());
				}else {
					holder.mCommedityFav.setText("喜欢");
				}
				
			}else {
				holder.mCommedityFav.setText("喜欢");
			}
			
			// Listeners are re-attached on every bind so that they capture this bind's position.
			convertView.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					// count local database entries matching this item
					int size = 0;
					for(ShoppingMallCollectModel model : mShoppingMallCollectModelList) {
						if(model.getId().equals(mShoppingMallCollectList.get(position).getId())) {
							size++;
						}
					}
					
					Intent intent = new Intent(ShoppingmallMyFavoritActivity.this, ShoppingmMallDetailActivity.class);
					
					intent.putExtra("URL", mShoppingMallCollectList.get(position).getUrl());
					intent.putExtra("itemid", mShoppingMallCollectList.get(position).getId());
					intent.putExtra("itemtypeid", mShoppingMallCollectList.get(position).getTypeid());
					intent.putExtra("price", String.valueOf(mShoppingMallCollectList.get(position).getPrice()));
					intent.putExtra("picture", mShoppingMallCollectList.get(position).getPics());
					intent.putExtra("title", mShoppingMallCollectList.get(position).getTitle());
					intent.putExtra("type", mShoppingMallCollectList.get(position).getTypename());
					
					// The extra is added only when no local record matches the id. For example,
					// two matching records give a size of 2, and no extra is added.
					if(size==0) {
						intent.putExtra("noInDb", "true");
					}
					startActivity(intent);
				}
			});
			
			holder.mCommedityDelete.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					
					try {
				       RequestParams params = new RequestParams();
				        // Sends the same item fields the detail intent uses, plus the device
				        // model, the user, the channel and a flag of "1".
				        params.put("itemid", mShoppingMallCollectList.get(position).getId());
				        params.put("itemname", mShoppingMallCollectList.get(position).getTitle());
				        params.put("system", "ANDROID");
				        params.put("mobiletype", Build.MODEL);
				        params.put("itemtypeid", mShoppingMallCollectList.get(position).getTypeid());
				        params.put("itemtypename", mShoppingMallCollectList.get(position).getTypename());
				        params.put("userid", applicationEx.getCurrentUser().getServerId());
				        params.put("flag", "1");
				        params.put("channel", applicationEx.getChannel());
						
						findService.mallCollectNew(new NaturalHttpResponseHandler() {
							
							@Override
							public void onComplete(Result result) {
								super.onComplete(result);
								if(ShoppingmallMyFavoritActivity.this.isDestroy)
									return;
								try{
									if (result.OK()) {
										Toast.makeText(ShoppingmallMyFavoritActivity.this, "删除成功", Toast.LENGTH_LONG).show();
										
										// Local records with the item's id are deleted before the
										// row is removed, because this loop reads the item at
										// position, which shifts once removal happens.
										for(ShoppingMallCollectModel model : mShoppingMallCollectModelList) {
											if(model.getId().equals(mShoppingMallCollectList.get(position).getId())) {
												finDao.deleteShoppingMallCollect(model);
											}
										}
										mShoppingMallCollectList.remove(position);
										adapter.notifyDataSetChanged();
										
									}else {
										toast("出现错误，取消收藏失败，请重试");
									}
									// Dismisses the progress dialog on both OK and non-OK results;
									// the failure callback dismisses it separately.
									dismissProgressDialog();
								}catch(Exception e){}
							}

							@Override
							public void onFailure(int statusCode, String errorMessage,
									String responseString) {
								super.onFailure(statusCode, errorMessage, responseString);
								if(ShoppingmallMyFavoritActivity.this.isDestroy)
									return;
								dismissProgressDialog();
								toast("出现错误，取消收藏失败，请重试");
							}
							
						}, params);
					
					// Shown after the request is queued, because the callbacks arrive
					// asynchronously and dismiss it.
					showProgressDialog("删除中");
					
					}catch (Exception e) {}
				}
			});
			
			return convertView;
		}
		
	}
	
	/**
	 * Caches one row's views in that row's tag. It is static, so it holds no reference to the
	 * activity.
	 */
	private static class ViewHolder {
		ImageView mCommedityPicture;
		TextView mCommedityName;
		TextView mCommedityPrice;
		TextView mCommedityFav;
		TextView mCommeditySee;
		TextView mCommedityDelete;
	}

}
