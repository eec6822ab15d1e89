/*
 * Shows a swipeable picture guide for a weighing scale, with a row of page-indicator dots, and two
 * buttons whose jobs depend on whether a scale binding exists in the local database. init reads
 * intent extras, finds the views, wires the listeners, then fills the pager from a cached guide
 * object and again from a server response, which also rewrites the cache. Each onResume re-reads
 * the binding rows and sets mTag and the button labels, and onClick branches on mTag. Unbinding
 * deletes the type-0 binding rows, sends a device log for each one, and closes the screen.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.mydevice.weightingscale.le.BlueToothConnectionActivity;
import com.callelia.fitness.business.mydevice.weightingscale.vo.WeightScaleGuideDto;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class WeightingScaleGuideActivity extends BaseActivity implements View.OnClickListener {
	
	private ViewPager mViewPager;
	
	private LinearLayout mPagerTabLayout;
	
	private Button mLandingWeighting;
	
	private Button mBuy;
	
	private ArrayList<View> mViewPagerList;
	private ArrayList<View> mPagerTabList;
	
	private WeightScaleGuideDto mWeightScaleGuideDto;
	
	private CommonTipsDialog mTipsDialog;
	private IFindService findService;
	
	/**
	 * Only the value "0" counts as bound; onClick compares with equals("0"), so any other value
	 * takes the unbound path.
	 */
	private String mTag = "-1";
	
	private BluetoothAdapter mBluetoothAdapter = null;
	
	/**
	 * One touch listener instance is shared by both buttons.
	 */
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();
	
	/**
	 * Request codes that onActivityResult matches to tell a Bluetooth-enable result from a
	 * weighing result.
	 */
	private static final int REQUEST_ENABLE_BT = 3;
	private static final int REQUEST_FROM_SLIM = 4;
	
	private String bluType;
	private String buyUrl;
	
	/**
	 * Resource ids for the selected and unselected indicator dot backgrounds.
	 */
	private int mDrawableBlue;
	private int mDrawableWhite;
	
	@Override
    public void onResume() {
        super.onResume();
        // onResume runs after init, so the database binding state here overrides any labels
        // initView set from the "tag" extra.
        initButtonState();
    }
    @Override
	public void onPause() {
		super.onPause();
	}
    
    @Override
	protected void setTitleBar() {
    	super.setTitleBar();
    	mTitleBar.setTitleMainText("绑定脂肪秤");
	}
    
	@Override
	public void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		setSwipeBackEnable(false);
		
		mDrawableBlue = R.drawable.icon_iband_guide_tab_selector;
		mDrawableWhite = R.drawable.icon_iband_guide_tab_background;
		
		findService = applicationEx.getServiceHelper().getFindService();
		// getExtra must run before initView, which reads mTag. initView must run before
		// registListener, which attaches listeners to the views it finds.
		getExtra();
		initView();
        registListener();
        getData();
	}
	
	private void getExtra(){
		Intent extra = getIntent();
    	// mTag keeps its default "-1" when the extra is missing.
    	if(extra.getStringExtra("tag")!=null){
    		mTag = extra.getStringExtra("tag");
    	}
    	// bluType and buyUrl stay null when their extras are missing or empty; the buy click then
    	// falls back to a default URL.
    	if(!StringUtils.isEmpty(getIntent().getStringExtra("bluType"))){
    		bluType = getIntent().getStringExtra("bluType");
    	}
    	if(!StringUtils.isEmpty(getIntent().getStringExtra("buyUrl"))){
    		buyUrl = getIntent().getStringExtra("buyUrl");
    	}
	}
	private void initView(){
		mViewPager = (ViewPager) findViewById(R.id.act_weighing_guide_viewpager);
		mPagerTabLayout = (LinearLayout) findViewById(R.id.viewpager_tab_layout);
		mLandingWeighting = (Button) findViewById(R.id.landing_weighing_scale);
		mBuy = (Button) findViewById(R.id.buy_weighing_scale);
		if(mTag.equals("0")){
			mLandingWeighting.setText("查看数据");
			mBuy.setText("解除绑定");
		}
	}
	
	private void initButtonState(){
    	// A scale counts as bound when at least one binding row of device type 0 exists.
    	boolean isDeviceBinding = applicationEx.getDBService().selectDeviceBindingModelByType(0).size()!=0;
    	if(isDeviceBinding){
    		mTag = "0";
    		mLandingWeighting.setText("查看数据");
			mBuy.setText("解除绑定");
		}else{
			mTag = "-1";
			mLandingWeighting.setText("立即绑定");
			mBuy.setText("现在购买");
		}
    }
	
	private void registListener(){
		mLandingWeighting.setOnClickListener(this);
		mViewPager.setOnPageChangeListener(mOnPageChangeListener);
		mBuy.setOnClickListener(this);
		mLandingWeighting.setOnTouchListener(onToucDarkListenerWithAnimation);
		mBuy.setOnTouchListener(onToucDarkListenerWithAnimation);
	}
	
	private void getData(){
		mWeightScaleGuideDto = new WeightScaleGuideDto();
		// Shows the cached guide at once, so the pager has pages before the network reply arrives.
		if(applicationEx.isReadDataCache(DEVICE_GUIDE_CACH)){
			mWeightScaleGuideDto = (WeightScaleGuideDto) applicationEx.readObject(DEVICE_GUIDE_CACH);
			initViewPager(mWeightScaleGuideDto);
		}
		ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler(){

			@Override
			public void onSuccess(int statusCode, String content) throws Exception {
				super.onSuccess(statusCode, content);
				Result result = Result.parse(content);
				if(result.OK()) {
					try {
						// The dot layout is cleared first because createPageTab appends to it;
						// initViewPager resets only the lists. Without this, a cached guide of 3
						// pictures plus a fresh one of 3 would show 6 dots.
						mPagerTabLayout.removeAllViews();
						mWeightScaleGuideDto = null;
						mWeightScaleGuideDto = WeightScaleGuideDto.parse(content);
						applicationEx.saveObject(mWeightScaleGuideDto, DEVICE_GUIDE_CACH);
						initViewPager(mWeightScaleGuideDto);
					} catch (Exception e) {
						
					}
				}
			}
		};
		// The guide is requested under the fixed device key "iBandG1", the same one that appears
		// at the end of the cache key.
		findService.getDeviceGuide(this, handler, "iBandG1");
	}
	
	
	/**
	 * Builds one page and one dot per picture URL, in order. For 3 pictures: 3 inflated views,
	 * with dots blue, white, white. A null object or null picture list gives an empty adapter with
	 * count 0.
	 */
	private void initViewPager(WeightScaleGuideDto mWeightScaleGuideDto){
		this.mViewPagerList = new ArrayList<View>();
		mPagerTabList = new ArrayList<View>();
		if (mWeightScaleGuideDto != null && mWeightScaleGuideDto.getPics() != null) {
			for(int i = 0; i<mWeightScaleGuideDto.getPics().size(); i++){
				View view = LayoutInflater.from(this).inflate(R.layout.view_weighing_scale_guide, null);
				ImageView imageView = (ImageView) view.findViewById(R.id.weighing_scale_image);
				mViewPagerList.add(view);
				StImageUtils.loadDefault(this, mWeightScaleGuideDto.getPics().get(i), imageView);
				createPageTab();
			}
		}
		
		ViewPagerAdapter adapter = new ViewPagerAdapter(mViewPagerList);
		mViewPager.setAdapter(adapter);
	}
	
	// The first tab starts selected, the others unselected
	private void createPageTab(){
		ImageView pagertab = new ImageView(this);
		pagertab.setBackgroundResource(mDrawableBlue);
		if(mPagerTabList.size() != 0){
			pagertab.setBackgroundResource(mDrawableWhite);
		}
		LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// setMargins takes pixels, so the dot spacing does not scale with screen density.
		params1.setMargins(20, 10, 0, 0);
		pagertab.setLayoutParams(params1);
		mPagerTabList.add(pagertab);
		mPagerTabLayout.addView(pagertab);
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.landing_weighing_scale:
			// Bound: opens the data screen, passing bluType on. Unbound: opens the BLE pairing
			// screen only on devices with Bluetooth LE, otherwise shows a toast and stays.
			if(mTag.equals("0")){
				Intent intent = new Intent(this, BodyPhysiologyActivity.class);
				intent.putExtra("bluType", bluType);
				startActivity(intent);
				finish();
			}else{
				if(Utils.isSupportBluetoothLe(this)){
					startActivity(new Intent(this, BlueToothConnectionActivity.class));
					finish();
				}else{
					ToastUtil.show("该设备不支持蓝牙4.0");
				}
			}
			break;
		case R.id.buy_weighing_scale:
			// Both the unbind and the buy branches close the screen when the phone has no
			// Bluetooth adapter.
			mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
	        if (mBluetoothAdapter == null) {
	            Toast.makeText(this, "您的手机蓝牙不可用", Toast.LENGTH_LONG).show();
	            finish();
	            return;
	        }
			if(mTag.equals("0")){
				// A single listener serves both dialog buttons and dispatches by view id. Only the
				// confirm button goes on to unbind.
				mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "您确定要解除绑定吗？", "确定", "取消", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						switch (view.getId()) {
						case R.id.cancle_btn:
							mTipsDialog.dismiss();
							break;
						case R.id.confirm_btn:
							mTipsDialog.dismiss();
							unBindingDevice();
							break;
						}
					}
				});
				mTipsDialog.show();
			}else{
				// The default store URL is used when no buyUrl extra was supplied.
				WebViewActivity.launchActivity(this, StringUtils.isEmpty(buyUrl) ? URLs.V4_TB_IBAND : buyUrl);
				finish();
			}
			break;
		}
	}
	private void unBindingDevice(){
		// Each row is deleted and then logged. An exception on one row is caught, so the loop
		// continues with the rest. Every successful unBindWeightScale calls finish, but finish
		// does not stop this loop or the toast after it.
		List<DeviceBindingModel> devices = applicationEx.getDBService().selectDeviceBindingModelByType(0);
		for(DeviceBindingModel binding : devices){
			try {
				applicationEx.getDBService().deleteDeviceBindingModel(binding);
				unBindWeightScale(binding);
			} catch (Exception e) {
				
			}
		}
		Toast.makeText(this, "绑定已解除", Toast.LENGTH_LONG).show();
	}
	
	private void unBindWeightScale(DeviceBindingModel bindingModel){
		// Builds one log entry for this binding, with device type 0, actor "1" and sync status
		// "N".
		DeviceLogModel deviceLog = new DeviceLogModel();
		deviceLog.setPrivatedeviceName(bindingModel.getDeviceName());
		deviceLog.setUserId(applicationEx.getCurrentUser().getServerId());
		deviceLog.setDeviceId(bindingModel.getDeviceId());
		// The string concatenation yields "null" rather than throwing if versionName is null.
		deviceLog.setAppVersion("" + QJAppInfoUtils.getPackageInfo(applicationEx).versionName);
		deviceLog.setDeviceType(0);
		deviceLog.setDeviceActor("1");
		// The current time is formatted to whole seconds and parsed back, so milliseconds are
		// dropped. For example, 12:30:45.678 becomes the long value for 12:30:45.000, which
		// matches the string stored on the next line.
		deviceLog.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
		deviceLog.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
		deviceLog.setSyncStatus("N");
		ArrayList<DeviceLogModel> deviceLogs = new ArrayList<DeviceLogModel>();
		deviceLogs.add(deviceLog);

		if (deviceLogs.size() > 0) 
			findService.sendDeviceLogDate(this, deviceLogs);
		finish();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode) {
			// Bluetooth enabled: run the unbind. Refused: show a toast and close.
			case REQUEST_ENABLE_BT:
				if (resultCode == RESULT_OK) {
					unBindingDevice();
				} else {
					Toast.makeText(this, "蓝牙不可用", Toast.LENGTH_SHORT).show();
					finish();
				}
				break;
			// Forwards a weighing result to this screen's caller. mWeight (default 0) and
			// readMessage are copied into a new intent, and the screen finishes with RESULT_OK. A
			// non-OK result leaves the screen open.
			case REQUEST_FROM_SLIM:
				if (resultCode == RESULT_OK) {
					double weight = data.getDoubleExtra("mWeight", 0);
					String weightMsg = data.getStringExtra("readMessage");
					Intent i = new Intent();
					i.putExtra("readMessage", weightMsg);
					i.putExtra("mWeight", weight);
					setResult(RESULT_OK, i);
					finish();
					return;
				}
				break;
		}
	}
	
	private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {
		
		@Override
		public void onPageSelected(int mPosition) {
			// Only the selected dot is blue. For position 2 of 4, dots 0, 1 and 3 turn white.
			for(int i = 0; i<mPagerTabList.size(); i++){
				if(i == mPosition){
					mPagerTabList.get(i).setBackgroundResource(mDrawableBlue);
				}else{
					mPagerTabList.get(i).setBackgroundResource(mDrawableWhite);
				}
			}
		}
		
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			
		}
		
		@Override
		public void onPageScrollStateChanged(int state) {
			
		}
	};
	
	/**
	 * The key under which the guide object is both saved and read.
	 */
	private final static String DEVICE_GUIDE_CACH = "http_mall-ws_callelia_com_ws_fit_device_getdevicedetails_iBandG1";
	/**
	 * Serves prebuilt views from the list it is given. instantiateItem inserts the stored view at
	 * child index 0 and returns the view itself as the page key, which is why isViewFromObject
	 * compares by identity.
	 */
	class ViewPagerAdapter extends PagerAdapter{

		private ArrayList<View> mViewPagerList;
		 
		public ViewPagerAdapter(ArrayList<View> mViewPagerList){
			this.mViewPagerList = mViewPagerList;
		}
		@Override
		public int getCount() {
			return mViewPagerList.size();
		}
		
		@Override
		public boolean isViewFromObject(View view, Object obj) {
			return view == obj;
		}
		
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			container.addView(mViewPagerList.get(position), 0);
			return mViewPagerList.get(position);
		}
		
		/**
		 * Removes the view for that position from the pager. The view stays in the list for reuse
		 * if the page comes back.
		 */
		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager)container).removeView(mViewPagerList.get(position));
		}
		
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_weighing_scale_guide;
	}
}
