/*
 * Builds a shopping mall home screen whose category tabs come from server data, showing a cached
 * copy first when there is one. onCreate builds tabs from the ShoppingMallIndexNewDto cached under
 * CACHEKEY_GETSHOPPINGINDEX, then always asks applicationEx.getMallDataNew for fresh data. The
 * returned Handler parses the reply together with the cached copy, rebuilds the tabs and saves the
 * result back to the cache on a background thread. TabsAdapter keeps the TabHost and the ViewPager
 * in step and scrolls the tab strip to the chosen tab. A GestureDetector fed from
 * dispatchTouchEvent decides, on each touch-down, whether the pager may intercept the gesture.
 */
package com.callelia.fitness;

import com.callelia.fitness.main.ApplicationEx;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.callelia.custom.fragment.ShoppingMallOneNewFragment;
import com.callelia.custom.fragment.ShoppingMallOtherNewFragment;
import com.callelia.fitness.json.shopping.ShoppingMallIndexNewDto;
import com.callelia.fitness.json.shopping.ShoppingTypesNewDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.MyViewPager;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class ShoppingMallIndexNewActivity extends BaseActivity implements View.OnClickListener,GestureDetector.OnGestureListener
{
	private ImageButton mBack;
	
	private TextView mTitle;
	
	private TextView mMyFavorite;
	
	private TabHost mTabHost;
	
	private TabsAdapter mTabsAdapter;
	
	private ShoppingMallIndexNewDto mShoppingMallDto;
	
	private HorizontalScrollView mHorizontalScrollView;
	
	private RelativeLayout pdLayout;
	
	private ImageView pdImg;
	
	private Animation mLoadingAnimation;
	
	private MyViewPager mViewPager;
	
	/**
	 * Stays false until the first initTitleTab call; after that, a good server reply clears the
	 * existing tabs before rebuilding, so tabs built from the cache are not added a second time.
	 */
	private boolean isClearTab = false;
	
	/**
	 * The same key is used for the read in onCreate, the read in the handler and the background
	 * save.
	 */
	String CACHEKEY_GETSHOPPINGINDEX = "http_mall-ws_callelia_com_ws_fit_mall_getdata_v32";
	
	GestureDetector detector;
	
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shoppingmall_index_new);

		initView();

		registListener();
		
		// A usable cache builds the tabs at once, and a network refresh follows either way.
		if (applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX))
		{
			ShoppingMallIndexNewDto mCacheShoppingMallDto = (ShoppingMallIndexNewDto) applicationEx.readObject(CACHEKEY_GETSHOPPINGINDEX);
			
			// A cached object whose result is not OK, or whose type list is null or empty, builds
			// no tabs, and the screen waits for the network reply.
			if (mCacheShoppingMallDto.getResult().OK())
			{
				ArrayList<ShoppingTypesNewDto> mCacheShoppingTypesList = mCacheShoppingMallDto.getmShoppingMallTypesModelList();
				if (null != mCacheShoppingTypesList && mCacheShoppingTypesList.size() != 0)
				{
					// The flag is set false when the tabs come from the cache; the handler sets it
					// true when they come from the server.
					ApplicationEx.isRefreshShoppingIndex = false;
					
					initTitleTab(mCacheShoppingTypesList);
				}
			}
		}
		loadShoppingMallScrollViewData(getShoppingMallScrollViewhandler());
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		MobclickAgent.onPageStart("商城首页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		MobclickAgent.onPageEnd("商城首页");
		MobclickAgent.onPause(this);
	}
	
	/**
	 * Sends the stored "indextypeid" (empty when unset) and the stored "shopping_maill_index_time"
	 * (0 when unset) to getMallDataNew, then shows the loading spinner until the handler hides it.
	 */
	private void loadShoppingMallScrollViewData(Handler handler)
	{
		String typeid="";
		if(!StringUtils.isEmpty(appConfig.get("indextypeid"))){
			typeid = appConfig.get("indextypeid");
		}
		
		String timeString = appConfig.get("shopping_maill_index_time");
		long time = 0;
		if(StringUtils.isEmpty(timeString)){
			time = 0;
		}else{
			time = Long.parseLong(timeString);
		}
		
		applicationEx.getMallDataNew(this, handler, typeid, time);
		pdLayout.setVisibility(View.VISIBLE);
		// Clearing first makes the spinner restart from the beginning if it was already running.
		pdImg.clearAnimation();
		pdImg.startAnimation(mLoadingAnimation);
	}

	private Handler getShoppingMallScrollViewhandler()
	{
		return new Handler()
		{
			@Override
			public void handleMessage(Message msg)
			{

				// The cached copy, when one can be read, is handed to
				// ShoppingMallIndexNewDto.parse together with the reply text; otherwise parse
				// receives null.
				ShoppingMallIndexNewDto mShoppingMallDto1=null;
				if (applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX))
				{
					mShoppingMallDto1 = (ShoppingMallIndexNewDto) applicationEx.readObject(CACHEKEY_GETSHOPPINGINDEX);
				}				
				
				mShoppingMallDto = ShoppingMallIndexNewDto.parse(mShoppingMallDto1,msg.obj.toString());
				// The spinner is hidden before the result is checked, so it also stops when the
				// reply is not OK.
				pdLayout.setVisibility(View.GONE);
				pdImg.clearAnimation();
				if (mShoppingMallDto.getResult().OK())
				{
					ArrayList<ShoppingTypesNewDto> mShoppingTypesList = mShoppingMallDto.getmShoppingMallTypesModelList();
					if (null != mShoppingTypesList && mShoppingTypesList.size() != 0)
					{
						// Any earlier tab build, from the cache or from a previous reply, has left
						// tabs in the TabHost, and clearing keeps the new set from being appended
						// after them.
						if(isClearTab){
							mTabHost.clearAllTabs();
						}
						
						ApplicationEx.isRefreshShoppingIndex = true;
						
						initTitleTab(mShoppingTypesList);
					}
					//持久化存储数据
					new Thread(new Runnable() {		
						@Override
						public void run() {
							applicationEx.saveObject(mShoppingMallDto, CACHEKEY_GETSHOPPINGINDEX);
						}
					}).start();
				}
			}
		};
	}
	
	private void initView(){
		mBack = (ImageButton)findViewById(R.id.act_shoppingmall_index_back);
		mMyFavorite = (TextView)findViewById(R.id.act_shoppingmall_index_tab);
		mTabHost = (TabHost)findViewById(android.R.id.tabhost);
		mViewPager = (MyViewPager)findViewById(R.id.act_shoppingmall_index_viewpager);
		mTitle = (TextView)findViewById(R.id.act_shoppingmall_index_title);
		pdLayout = (RelativeLayout) findViewById(R.id.refreshing_header_iv_loading_layout);
		pdImg = (ImageView) findViewById(R.id.refreshing_header_iv_loading);
		mHorizontalScrollView = (HorizontalScrollView)findViewById(R.id.act_shoppingmall_index_horizontalScrollView);
		mLoadingAnimation = AnimationUtils.loadAnimation(this, R.anim.refresh_loading);
		
		// This activity is the listener; onDown is the only callback that does anything.
		detector = new GestureDetector(this);
	}
	
	private void registListener(){
		mBack.setOnClickListener(this);
		mMyFavorite.setOnClickListener(this);
	}
	
	/**
	 * Requires a non-empty list, since element 0 is read directly; both callers check this. The
	 * first type gets ShoppingMallOneNewFragment and every later type gets
	 * ShoppingMallOtherNewFragment. Each gets a Bundle holding its position as "index", its name
	 * as "type" and its id as "typeid", and the type name also serves as the tab tag.
	 */
	private void initTitleTab(ArrayList<ShoppingTypesNewDto> mShoppingTypesList){
		
		// setup must be called on a TabHost found with findViewById before tabs can be added to
		// it.
		mTabHost.setup();
		
		// A new adapter is made on each build, which attaches itself to the pager again and
		// becomes the TabHost's tab-change listener.
		mTabsAdapter = new TabsAdapter(this,mHorizontalScrollView,mTitle, mTabHost, mViewPager);

		LayoutInflater inflater = LayoutInflater.from(this);
		
		Bundle indexBundle = new Bundle();
		indexBundle.putInt("index", 0);
		indexBundle.putString("type", mShoppingTypesList.get(0).getName());
		indexBundle.putString("typeid", mShoppingTypesList.get(0).getId());
		View indexView = inflater.inflate(R.layout.view_shoppingmall_index_top_new, null);
		ImageView indexIcon = (ImageView) indexView.findViewById(R.id.icon);
		TextView indexName = (TextView) indexView.findViewById(R.id.name);
		indexIcon.setBackgroundResource(R.drawable.shoppingmall_top_line_state);
		indexName.setText(mShoppingTypesList.get(0).getName());
		mTabsAdapter.addTab(mTabHost.newTabSpec(mShoppingTypesList.get(0).getName()).setIndicator(indexView), ShoppingMallOneNewFragment.class, indexBundle);

		for (int i=1;i<mShoppingTypesList.size();i++) {
			
			Bundle bestBundle = new Bundle();
			
			bestBundle.putInt("index", i);
			bestBundle.putString("type", mShoppingTypesList.get(i).getName());
			bestBundle.putString("typeid", mShoppingTypesList.get(i).getId());
			
			View bestView = inflater.inflate(R.layout.view_shoppingmall_index_top_new, null);
			ImageView bestIcon = (ImageView) bestView.findViewById(R.id.icon);
			TextView bestName = (TextView) bestView.findViewById(R.id.name);
			bestIcon.setBackgroundResource(R.drawable.shoppingmall_top_line_state);
			bestName.setText(mShoppingTypesList.get(i).getName());
			
			mTabsAdapter.addTab(mTabHost.newTabSpec(mShoppingTypesList.get(i).getName())
					.setIndicator(bestView), ShoppingMallOtherNewFragment.class, bestBundle);
		}
		
		this.isClearTab = true;
	}
	 
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.act_shoppingmall_index_tab:
			{
				Intent intent = new Intent(this, ShoppingmallMyFavoritNewActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.act_shoppingmall_index_back:
			{
				finish();
				break;
			}
			default:
				break;
		}

	}

	@Override
	public boolean onDown(MotionEvent e1) {
		// On the first tab, a touch-down less than 500 pixels from the top turns off pager
		// interception, so the content there receives the swipe; on any other tab or lower down,
		// the pager may take it. For example, y = 320 on tab 0 gives false, and y = 320 on tab 2
		// gives true.
		if(e1.getY() < 500 && mTabHost.getCurrentTab() == 0){
			mViewPager.setTouchIntercept(false);
		}else{
			mViewPager.setTouchIntercept(true);
		}
		// Returning false leaves the gesture unconsumed; every callback here returns false or
		// nothing.
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent arg0) {
		
	}

	@Override
	public boolean onScroll(MotionEvent arg0, MotionEvent arg1, float arg2,float arg3) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent arg0) {
		
	}

	@Override
	public boolean onSingleTapUp(MotionEvent arg0) {
		return false;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Every event is fed to the detector before the views see it, so onDown runs even when a
		// child view consumes the touch; the detector's result is ignored here.
		detector.onTouchEvent(event);
		return super.dispatchTouchEvent(event);
	}
	
	/**
	 * Joins a TabHost, which holds only the tab headers, to a ViewPager, which holds the
	 * fragments, so that choosing either one moves the other.
	 */
	public static class TabsAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener 
	{
		
		final Context mContext;
		
		private final TextView mTitle;
		
	    private final TabHost mTabHost;
	    
	    final HorizontalScrollView mHorizontalScrollView;
	    
	    private final ViewPager mViewPager;
	    
	    private Handler mHandler;
	    
	    private Runnable mRunnable;
	 
	    /**
	     * Entry i here matches tab i in the TabHost and page i in the pager, because addTab
	     * appends to all of them in the same order.
	     */
	    final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
	 
	    static final class TabInfo 
	    {
			private final String tag;
	        final Class<?> clss;
	        final Bundle args;
	        
	        TabInfo(String _tag, Class<?> _class, Bundle _args) 
	        {
	            tag = _tag;
	            clss = _class;
	            args = _args;
	        }
	    }
	 
	    /**
	     * TabHost needs content for each tab, so each one gets an empty zero-size view while the
	     * ViewPager shows the real content.
	     */
	    static class DummyTabFactory implements TabHost.TabContentFactory 
	    {
	        private final Context mContext;
	 
	        public DummyTabFactory(Context context) 
	        {
	            mContext = context;
	        }
	 
	        @Override
	        public View createTabContent(String tag) 
	        {
	            View v = new View(mContext);
	            v.setMinimumWidth(0);
	            v.setMinimumHeight(0);
	            return v;
	        }
	    }
	 
	    public TabsAdapter(FragmentActivity activity,HorizontalScrollView horizontalScrollView,TextView title,TabHost tabHost, ViewPager pager) 
	    {
	        super(activity.getSupportFragmentManager());
	        mContext = activity;
	        mTitle = title;
	        mTabHost = tabHost;
	        mHorizontalScrollView = horizontalScrollView;
	        mViewPager = pager;
	        mTabHost.setOnTabChangedListener(this);
	        mViewPager.setAdapter(this);
	        mViewPager.setOnPageChangeListener(this);
	    }
	 
	    public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) 
	    {
	        tabSpec.setContent(new DummyTabFactory(mContext));
	        String tag = tabSpec.getTag();
	        TabInfo info = new TabInfo(tag, clss, args);
	        mTabs.add(info);
	        mTabHost.addTab(tabSpec);
	        // This tells the pager that getCount has grown, so the new page becomes reachable.
	        notifyDataSetChanged();
	    }
	 
	    @Override
	    public int getCount() 
	    {
	        return mTabs.size();
	    }
	 
	    @Override
	    public Fragment getItem(int position) 
	    {
	        TabInfo info = mTabs.get(position);
	        // A new fragment is built from the class name with its Bundle as arguments;
	        // FragmentPagerAdapter calls getItem only for positions it has no fragment for yet.
	        return Fragment.instantiate(mContext, info.clss.getName(), info.args);
	    }
	 
	    @Override
	    public void onTabChanged(String tabId) 
	    {
	        // Choosing a tab moves the pager to the same index, and the strip is then scrolled to
	        // that tab.
	        int position = mTabHost.getCurrentTab();
	        mViewPager.setCurrentItem(position);
	        
	        selectTab(); 
	    }
	 
	    @Override
	    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) 
	    {
	    }
	 
	    @Override
	    public void onPageSelected(final int position) 
	    {
	        TabWidget widget = mTabHost.getTabWidget();
	        widget.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					TabInfo info = mTabs.get(position);
			        Fragment.instantiate(mContext, info.clss.getName(), info.args);
				}
			});
	        
	        int oldFocusability = widget.getDescendantFocusability();
	        // Blocking descendant focus while the tab changes keeps setCurrentTab from moving
	        // focus into the tab widget; the previous setting is restored right after.
	        widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
	        
        	mTabHost.setCurrentTab(position);
	        
	        widget.setDescendantFocusability(oldFocusability);
	        
	        selectTab();
	    }
	        
	    @Override
	    public void onPageScrollStateChanged(int state) 
	    {
	    	
	    }
	    
	    // Scrolls the tab strip so that the selected tab is centered
	    private void selectTab()
	    {
	    	int mVersion = getPhoneAndroidSDK();
	    	
	        View selectedTab = mTabHost.getCurrentTabView();
			   						        
			if (selectedTab != null) 
			{
				int w = selectedTab.getMeasuredWidth();
				int l = selectedTab.getLeft();
				// The left edge of the strip is placed at the tab's centre minus half the strip
				// width; for example, a tab at left 400 with width 120 in a 720-wide strip gives
				// 400 - 360 + 60 = 100, which puts the tab's centre at 460 = 100 + 360.
				final int x = (int) (l - (mHorizontalScrollView.getWidth()/2) + w / 2);
				
				// ObjectAnimator is only available from API level 11, so older devices use a
				// posted smoothScrollTo instead of animating scrollX.
				if(mVersion < 11){
					mRunnable = new Runnable() {
						public void run() {
							mHorizontalScrollView.smoothScrollTo(x, mHorizontalScrollView.getScrollY());
						}
					};
					mHandler = new Handler();
					mHandler.post(mRunnable);
				}else{
					ObjectAnimator animator = ObjectAnimator.ofInt(mHorizontalScrollView, "scrollX", x);
			        animator.start();
				}
			}
	    }
	    
		private static int getPhoneAndroidSDK() 
		{
			// Build.VERSION.SDK is a string; if it does not parse, the method returns 0, which
			// takes the pre-11 scrolling path.
			int mVersion=0;
			
			try {
				mVersion = Integer.valueOf(Build.VERSION.SDK).intValue();
			} catch (NumberFormatException e) {
				e.printStackTrace();
			}
			
		    return mVersion;
		} 
	}
}
