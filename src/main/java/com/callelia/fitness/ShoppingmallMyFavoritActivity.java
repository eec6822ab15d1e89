/*
 * Shows the user's favourite mall items, read from the local database, as a three-column grid of
 * item views that are all placed inside one RelativeLayout by computed margins and alignment
 * rules. onCreate loads the list, binds the header views and then builds one view per item. Each
 * item's picture opens the detail screen. Its delete label sends a request through
 * applicationEx.mallCollect with a Handler. On success that Handler removes the matching local
 * records, resets the grid state in INDEX and HIGH, and rebuilds every view. The tab label
 * switches every delete label between visible and invisible.
 */
package com.callelia.fitness;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.util.BitmapManager;
import com.callelia.fitness.util.Utils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONObject;

public class ShoppingmallMyFavoritActivity extends BaseActivity implements View.OnClickListener {

	private TextView mCompile;

	private RelativeLayout mFavoriteLayout;
	
	private ImageButton mBack;

	/**
	 * Column (1 to 3) of the next item built by creatView. addView advances it after each item and
	 * wraps 3 back to 1.
	 */
	int INDEX = 1;

	/**
	 * Top margin in pixels of the current grid row. It starts at 40 and grows by one row height
	 * plus 20 after each third item.
	 */
	int HIGH = 40;
	
	private ArrayList<ShoppingMallCollectModel> mShoppingMallCollectList;
	
	/**
	 * Delete labels of the built items, kept in build order so the edit toggle and the delete
	 * handler can change all their visibilities.
	 */
	private ArrayList<TextView> mCommedityDeleteList;
	
	/**
	 * Id of the item whose delete request is in flight. The delete click sets it, and the response
	 * handler reads it to find the local records to remove.
	 */
	private String mItemId;

	private ProgressDialog pd;
	
	private BitmapManager bitmapManager;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		bitmapManager = new BitmapManager();
		mCommedityDeleteList = new ArrayList<TextView>();
		setContentView(R.layout.activity_shoppingmall_myfavorite);
		
		// The list must be loaded and mFavoriteLayout bound before addView runs, because creatView
		// adds each item into that layout.
		getShoppingMallCollect();
		initView();
		
		listenerRegister();
		
	    addView();

	}

	@Override
	public void onResume() {
		super.onResume();
		// Page tracking starts here and ends in onPause, so each visit is timed from resume to
		// pause.
		MobclickAgent.onPageStart("用户喜欢的商品页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("用户喜欢的商品页");
		MobclickAgent.onPause(this);
	}

	
	/**
	 * Builds the views in list order. Items 1, 2 and 3 fill one row, and item 4 starts the next
	 * row at the higher HIGH that creatView set on the third item. An empty list adds nothing.
	 */
	private void addView(){
		for(ShoppingMallCollectModel mShoppingMallCollectModel : mShoppingMallCollectList){
			String mUrl = mShoppingMallCollectModel.getUrl();
			String mItemId = mShoppingMallCollectModel.getId();
			String mTypeId = mShoppingMallCollectModel.getTypeid();
			double mPrice = mShoppingMallCollectModel.getPrice();
			String mPicture = mShoppingMallCollectModel.getPics();
			String mName = mShoppingMallCollectModel.getTitle();
			String mTypeName = mShoppingMallCollectModel.getTypename();
			mCommedityDeleteList.add(creatView(mName, mPrice, mUrl, mPicture, mItemId, mTypeId, mTypeName));
			// INDEX must change after creatView has used it. The sequence 1,2,3,1,… places the
			// items left, centre, right.
			if (INDEX != 3){
				INDEX++;
			}else {
				INDEX = 1;
			}
		}
	}
	
	
	private void getShoppingMallCollect(){
		mShoppingMallCollectList = new ArrayList<ShoppingMallCollectModel>();
		// If the database returns null, the empty list made above is kept, so addView builds no
		// views.
		if(applicationEx.getDBService().getShoppingMallCollect()!=null){//判断本地是否包含
			mShoppingMallCollectList = applicationEx.getDBService().getShoppingMallCollect();//把本地所有有喜欢标记的商品挑出来,存于集合中
		}
	}

	// 初始化页面
	private void initView() {
		mCompile = (TextView) findViewById(R.id.act_shoppingmall_myfavorite_tab);
		mFavoriteLayout = (RelativeLayout) findViewById(R.id.act_shoppingmall_myfavorite_layout);
		mBack = (ImageButton) findViewById(R.id.act_shoppingmall_myfavorite_back);
	}

	// 注册监听事件
	private void listenerRegister() {
		mBack.setOnClickListener(this);
		mCompile.setOnClickListener(this);
	}
	
    /**
     * Builds the callback for the delete request. Only msg.what 0 is handled, and its obj must be
     * a JSON body with head.ret. A parse failure or missing key falls into the catch, which shows
     * the failure toast and closes the progress dialog.
     */
    @SuppressLint("HandlerLeak")
	private Handler getCollectHandler(){
    	return new Handler(){
    		@Override
    		public void handleMessage(Message msg) {
    			int what = msg.what;
    			try {
    				if(what==0){
    					String response = msg.obj.toString();
    					JSONObject bodyObj = new JSONObject(response);
    					JSONObject retObj = bodyObj.getJSONObject("head");
    					int ret = retObj.getInt("ret");
    					// A ret of 0 means the server accepted the delete. Any other value leaves
    					// both the local data and the views as they are.
    					if(ret == 0){	
    						Toast.makeText(ShoppingmallMyFavoritActivity.this, "删除成功", Toast.LENGTH_LONG).show();
    						// The views and the grid state are reset before rebuilding, so the
    						// rebuilt grid starts again at column 1 with a top margin of 40.
    						mFavoriteLayout.removeAllViews();
    						mCommedityDeleteList.clear();
    						HIGH = 40;
    						INDEX = 1;
    						// Removes from the database every record whose id equals the clicked
    						// item's id, including duplicates, before the list is reloaded.
    						for(ShoppingMallCollectModel mShoppingMallCollectModel : mShoppingMallCollectList){
    							if(mShoppingMallCollectModel.getId().equals(mItemId)){
    								applicationEx.getDBService().deleteShoppingMallCollect(mShoppingMallCollectModel);
    							}
    						}
    						mShoppingMallCollectList.clear();
    						getShoppingMallCollect();
							addView();
    						// The user deleted while in edit mode, so the freshly built delete
    						// labels are shown again to stay in that mode.
    						for(int a = 0; a<mCommedityDeleteList.size(); a++){
    							mCommedityDeleteList.get(a).setVisibility(View.VISIBLE);
    						}
    					}else{
    						Toast.makeText(ShoppingmallMyFavoritActivity.this, "出现错误，删除失败，请检查网络", Toast.LENGTH_SHORT).show();
    					}
    					pd.dismiss(); 
    				}
    			} catch (Exception e) {
    				Toast.makeText(ShoppingmallMyFavoritActivity.this, "出现错误，删除失败，请检查网络", Toast.LENGTH_SHORT).show();
    				pd.dismiss();
    			}
    		}
    	};
    }
	
	/**
	 * Inflates one item view, sizes it, places it in the grid cell given by INDEX and HIGH, and
	 * wires its picture and delete clicks. It returns the delete label so the caller can track it.
	 */
	protected TextView creatView(String mCommeditysNames, double mCommeditysPrices, final String mUrl, final String mPictureUrl, final String mItemId, final String mItemTypeId, final String mTypeName) {

		LayoutInflater mLits = LayoutInflater.from(this);

		View view = mLits.inflate(R.layout.view_shoppingmall_myfavorite_item,
				null);

		RelativeLayout mCommedityLayouts = (RelativeLayout) view.findViewById(R.id.view_shoppingmall_myfavorite_item_layout);

		ImageView mCommedityPicture = (ImageView) view.findViewById(R.id.view_shoppingmall_myfavorite_item_picture);

		TextView mCommedityName = (TextView) view.findViewById(R.id.view_shoppingmall_myfavorite_item_name);

		TextView mCommedityPrice = (TextView) view.findViewById(R.id.view_shoppingmall_myfavorite_item_price);

		TextView mCommedityDelete = (TextView) view.findViewById(R.id.view_shoppingmall_myfavorite_item_delete);

		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		int width = metric.widthPixels; 
		// Each image is square and one third of the screen width minus 40. For example, 1080 px
		// gives 320 px, and the name text is set to the same width.
		int mWidth = width / 3 - 40;
		ViewGroup.LayoutParams mImageParams = mCommedityPicture.getLayoutParams();
		mImageParams.height = mWidth;
		mImageParams.width = mWidth;
		mCommedityPicture.setLayoutParams(mImageParams);
		ViewGroup.LayoutParams mTextParams = mCommedityName.getLayoutParams();
		mTextParams.width = mWidth;
		mCommedityName.setLayoutParams(mTextParams);
		bitmapManager.loadBitmap(mPictureUrl, mCommedityPicture, BitmapFactory.decodeResource(getResources(), R.drawable.ic_empty));
		mCommedityName.setText(mCommeditysNames);
		mCommedityPrice.setText(String.valueOf(mCommeditysPrices));
		RelativeLayout.LayoutParams mParamsCommedityItem = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
		ViewGroup.LayoutParams.WRAP_CONTENT);
		mCommedityLayouts.setLayoutParams(mParamsCommedityItem);

		// Measuring with UNSPECIFIED specs gives the item's natural height, which the third column
		// uses to push HIGH down to the next row.
		int w = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		int h = View.MeasureSpec.makeMeasureSpec(0,
				View.MeasureSpec.UNSPECIFIED);
		mCommedityLayouts.measure(w, h);
		int height = mCommedityLayouts.getMeasuredHeight();

		switch (INDEX) {
		case 1:
			mParamsCommedityItem.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			mParamsCommedityItem.setMargins(0, HIGH, 0, 0);
			break;
		case 2:
			mParamsCommedityItem.setMargins(0, HIGH, 0, 0);
			mParamsCommedityItem.addRule(RelativeLayout.CENTER_HORIZONTAL);
			break;
		case 3:
			mParamsCommedityItem.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			mParamsCommedityItem.setMargins(0, HIGH, 0, 0);
			// Only the right-hand item moves the row down. For example, with HIGH at 40 and a
			// measured height of 400, the next row starts at 460.
			HIGH = HIGH + height + 20;
			break;
		}
		
		mFavoriteLayout.addView(mCommedityLayouts);
		
		mCommedityPicture.setOnClickListener(new View.OnClickListener() {//点击图片进入商品详情
			
			@Override
			public void onClick(View v) {
				// Passes the item's fields to the detail screen. The price is sent as a string
				// produced by String.valueOf on the double.
				Intent intent = new Intent(ShoppingmallMyFavoritActivity.this, ShoppingmallDetialActivity.class);
				intent.putExtra("URL", mUrl);
				intent.putExtra("itemid", mItemId);
				intent.putExtra("itemtypeid", mItemTypeId);
				intent.putExtra("price", String.valueOf(mCommeditysPrices));
				intent.putExtra("picture", mPictureUrl);
				intent.putExtra("title", mCommeditysNames);
				intent.putExtra("type", mTypeName);
				startActivity(intent);
				
			}
		});
		
		mCommedityDelete.setOnClickListener(new View.OnClickListener() {//点击删除按钮修改相应的标记
			
			@Override
			public void onClick(View v) {
				// Stores the id on the activity, because the shared response handler has no other
				// way to know which item was deleted.
				ShoppingmallMyFavoritActivity.this.mItemId = mItemId;
				try {
					HashMap<String,String> params = new HashMap<String,String>();
					params.put("itemid", mItemId);
					params.put("itemname", mCommeditysNames);
					params.put("system", "ANDROID");
					params.put("mobiletype", Build.MODEL);
					params.put("itemtypeid", mItemTypeId);
					params.put("itemtypename", mTypeName);
					params.put("userid", applicationEx.getCurrentUser().getServerId());
					// The request goes through the same collect call, and flag "1" is sent with it
					// for this delete action.
					params.put("flag", "1");
					params.put("channel", applicationEx.getChannel());
					applicationEx.mallCollect(ShoppingmallMyFavoritActivity.this, getCollectHandler(), params);
					// The dialog is created after the request has been started. The handler
					// dismisses it on success, on a non-zero ret and on parse errors.
					pd = Utils.customProgressDialog(ShoppingmallMyFavoritActivity.this, "删除中，请稍后...");			
				} catch (Exception e) {}
			}
		});
		

		return mCommedityDelete;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_shoppingmall_myfavorite_tab:
			// The label text holds the mode: "编辑" shows the delete labels and switches the label
			// to "完成", and any other text hides them and switches it back.
			if (mCompile.getText().equals("编辑")) {
				for(int a = 0; a<mCommedityDeleteList.size(); a++){
					mCommedityDeleteList.get(a).setVisibility(View.VISIBLE);
				}
				mCompile.setText("完成");
			} else {
				for(int a = 0; a<mCommedityDeleteList.size(); a++){
					mCommedityDeleteList.get(a).setVisibility(View.INVISIBLE);
				}
				mCompile.setText("编辑");
			}
			break;
		case R.id.act_shoppingmall_myfavorite_back:
			// Closes this screen and returns to whichever screen opened it.
			finish();
			break;
		default:
			break;
		}
	}

}
