/*
 * Builds the first page of the shopping mall index: an auto-scrolling banner ViewPager with dot
 * indicators and a title, a column of activity images, and a two-column grid of recommended goods.
 * All of it is filled from a ShoppingMallIndexVO read from applicationEx's data cache under
 * CACHEKEY_GETSHOPPINGINDEX. init() starts the banner timer and calls initDataLoader, which does
 * one of three things: builds the page at once, polls the cache every second until the index
 * appears, or, when the page was already built, sets isLoadCache so that setUserVisibleHint
 * rebuilds it from the cache when the page becomes visible. Timer and worker threads hand view
 * work to Handlers created on the main thread. The grid is placed by hand in a RelativeLayout,
 * with INDEX choosing the column and HIGH carrying the current row's top margin, so
 * clearLayoutAndList must run before each rebuild.
 */
package com.callelia.fitness.ui.find.mall.paymall.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.ui.find.mall.paymall.ShoppingMallIndexActivity;
import com.callelia.fitness.ui.find.mall.paymall.ShoppingmMallDetailActivity;
import com.callelia.fitness.ui.find.mall.paymall.ShoppingmallMyFavoritActivity;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingActivityNewVO;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallBannerVO;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallIndexVO;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingMallVO;
import com.callelia.fitness.ui.find.mall.paymall.vo.ShoppingStoreVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.VerticalScrollView;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ShoppingMallOneFragment extends BaseFragment implements
        OnClickListener
        {
    private TextView mAddText;
    private TextView activityTitleText;
    private TextView recommendTitleText;
    private RelativeLayout mShop1Layout;
    private LinearLayout mBannerTabLayout;
    private LinearLayout activityLayout;

    private ViewPager mViewPager;
    private ShoppingmallViewPagerAdapter mAdapter;

    /**
     * mBannerScrollerTimer sends PAGE_SCROLL every 3 s. mDataLoaderTimer is used both to poll the
     * cache and for the one-shot scroll to the top after a build. onDestroy cancels both.
     */
    private Timer mBannerScrollerTimer,mDataLoaderTimer;
    private ShoppingMallIndexActivity activity;

    private Handler mDataLoadHandler;

    private String typeid;
    private String type;
    /**
     * Column of the next grid item placed by createView: 1 is the left column, 2 the right.
     * addLayout resets it to 1 and alternates it after each item.
     */
    private int INDEX = 1;
    /**
     * Top margin in pixels of the current grid row. It grows after each right-column item and is
     * reset to 0 by clearLayoutAndList.
     */
    private int HIGH = 0;
    private int LAYOUT_BACKGROUND_WHITE = R.drawable.shoppingmall_index_bg_white;
    /**
     * Banner pages given to the ViewPager adapter. It can hold more pages than there are banners
     * (two banners give four pages), so page positions are mapped back to banners with a modulo.
     */
    private ArrayList<View> mPageList = new ArrayList<View>();
    private ArrayList<ShoppingMallVO> mShopList1 = new ArrayList<ShoppingMallVO>();
    private ArrayList<ShoppingMallBannerVO> mShoppingMallBannerModelList = new ArrayList<ShoppingMallBannerVO>();
    /**
     * Dot indicators, one per banner, in banner order; the index of each dot is the banner index
     * computed in onPageSelected.
     */
    private ArrayList<ImageView> mBannerTabList = new ArrayList<ImageView>();

    /**
     * Message code the banner timer sends to mBannerScrollerHandler.
     */
    private final int PAGE_SCROLL = 0;

    private Drawable mDrawableBlue,mDrawableWhite;
    
    private VerticalScrollView scrollView;

    /**
     * The last index read from the cache. Banner click handlers, onPageSelected and setAddTitle
     * read it, so it must be set before any page can be selected or clicked.
     */
    private ShoppingMallIndexVO mShoppingMallDto;
    
    /**
     * True while the index still has to be read from the cache, either on the first init or after
     * a refresh request. It becomes false once initCachData has run from initDataLoader.
     */
    private boolean isTimerCache = true;
    
    /**
     * Set when init runs again after the page was already built; together with isTimerCache being
     * false, it lets setUserVisibleHint rebuild the page from the cache.
     */
    private boolean isLoadCache=false;
    
    private static final String CACHEKEY_GETSHOPPINGINDEX="http_mall-ws_callelia_com_ws_fit_mall_getdata";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shoppingmall_index_one_new;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The hosting activity must be a ShoppingMallIndexActivity, or this cast throws
        // ClassCastException. It is used as the Context for created views and intents.
        activity = (ShoppingMallIndexActivity) getActivity();
        Bundle bundle = getArguments();
        // Arguments are optional; without them typeid and type stay null and are passed as null to
        // the detail screen.
        if (bundle != null) {
            typeid = bundle.getString("typeid");
            type = bundle.getString("type");
        }
        // A new instance always starts by reading the index on its first init.
        isTimerCache = true;
        isLoadCache = false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops both timers so that no task sends a message to a Handler after the fragment is
        // gone.
        if (mBannerScrollerTimer != null) {
            mBannerScrollerTimer.cancel();
            mBannerScrollerTimer = null;
        }
        if (mDataLoaderTimer != null) {
            mDataLoaderTimer.cancel();
            mDataLoaderTimer=null;
        }
    }

    @Override
    public void onDestroyView() {
        // The banner timer starts again in init() when the view is made again.
        if (mBannerScrollerTimer != null) {
            mBannerScrollerTimer.cancel();
            mBannerScrollerTimer = null;
        }
        super.onDestroyView();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the page was built before (isTimerCache false), init has run again since
        // then (isLoadCache true), and the page is now visible.
        if (!isTimerCache && isLoadCache && isVisibleToUser) {
            // Created here on the main thread and replacing any earlier mDataLoadHandler, so the
            // message sent from the worker thread below runs this rebuild on the main thread.
            mDataLoadHandler = new Handler() {
                public void handleMessage(android.os.Message msg) {
                    // Clearing first keeps the new pages, dots and grid items from being appended
                    // after the old ones, and starts HIGH again at 0.
                    clearLayoutAndList();
                    initBanner(mShoppingMallDto.getmShoppingMallBannerModelList());
                    if (mShoppingMallDto.getmShoppingMallActivityModselList() == null
                            || mShoppingMallDto.getmShoppingMallActivityModselList().size() == 0) {
                        activityTitleText.setVisibility(View.GONE);
                    } else {
                        initShoppingActivity(mShoppingMallDto
                                .getmShoppingMallActivityModselList());
                        activityTitleText.setVisibility(View.VISIBLE);
                    }
                    if (mShoppingMallDto.getmShopList1() == null
                            || mShoppingMallDto.getmShopList1().size() == 0) {
                        recommendTitleText.setVisibility(View.GONE);
                    } else {
                        addLayout(mShop1Layout, LAYOUT_BACKGROUND_WHITE,
                                mShoppingMallDto.getmShopList1(),
                                mShoppingMallDto.getmShoppingMallStoreModselList());
                        recommendTitleText.setVisibility(View.VISIBLE);
                    }
                    // The first banner title is shown only when the banner list holds at least one
                    // entry.
                    if (!Utils.isListEmpty(mShoppingMallDto.getmShoppingMallBannerModelList())) {
                        mAddText.setText(mShoppingMallDto
                                .getmShoppingMallBannerModelList().get(0).getTitle());
                    }
                    // A new adapter over the rebuilt mPageList; setCurrentItem(0) returns the
                    // banner to its first page.
                    mAdapter = new ShoppingmallViewPagerAdapter(
                            mPageList);
                    mViewPager.setAdapter(mAdapter);
                    mViewPager.setCurrentItem(0);
                };
            };
            
            new Thread(new Runnable() {
                
                @Override
                public void run() {
                    try {
                        // The worker waits 100 ms, then reads the cache. If the key is not cached,
                        // no message is sent and the page stays as it was.
                        Thread.sleep(100);
                    } catch (InterruptedException e1) {
                        e1.printStackTrace();
                    }
                    if(applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX)){
                        mShoppingMallDto = (ShoppingMallIndexVO) applicationEx.readObject(CACHEKEY_GETSHOPPINGINDEX);
                        android.os.Message msg = new android.os.Message();
                        mDataLoadHandler.sendMessage(msg);
                    }  
                }
            }).start();
            
        }
    }
    
    /**
     * Empties the page, dot and list collections and both view containers, and resets the grid row
     * offset. Each builder only appends, so this must come before every rebuild.
     */
    private void clearLayoutAndList() {
        mShoppingMallBannerModelList.clear();
        mPageList.clear();
        mBannerTabList.clear();
        mShopList1.clear();
        mBannerTabLayout.removeAllViews();
        mShop1Layout.removeAllViews();
        HIGH = 0;
    }

    private void initDataLoader() {
        // If the index still has to be read, it is built now when already cached, or polled for
        // every second. If it was read before, this only marks that a reload may happen on the
        // next visibility change.
        if (isTimerCache) {
            if(applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX)){
                // Builds the page directly on the calling thread, because the index is already in
                // the cache.
                initCachData();
                isTimerCache=false;
            }else{
                // Created on the calling thread; the polling task below runs on the Timer's own
                // thread and uses this Handler to run initCachData back here.
                mDataLoadHandler = new Handler() {

                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        initCachData();
                        isTimerCache = false;
                    }
                };

                // Until the page has kept the index, the 1000 ms period looks for it again; then
                // the task cancels its own timer, so the index is read once.
                TimerTask mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        if (!applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX)) {
                            return;
                        }
                        if (mDataLoaderTimer != null) {
                            mDataLoaderTimer.cancel();
                            mDataLoaderTimer=null;
                        }
                        Message message = new Message();
                        mDataLoadHandler.sendMessage(message);
                    }
                };

                mDataLoaderTimer = new Timer();
                // The first check comes 1000 ms after scheduling, then every 1000 ms until the key
                // is found.
                mDataLoaderTimer.schedule(mTimerTask, 1000, 1000);
            }
        }else{
            isLoadCache=true;
        }
        
    }

    private void initCachData() {
       // Re-checks the key, since this is also reached from the polling Handler.
       if(applicationEx.isReadDataCache(CACHEKEY_GETSHOPPINGINDEX)){
           mShoppingMallDto = (ShoppingMallIndexVO) applicationEx.readObject(CACHEKEY_GETSHOPPINGINDEX);
           // Only an OK result rebuilds the page. Otherwise the existing views, and a timer, stay
           // as they are.
           if (mShoppingMallDto.getResult().OK()) {
               clearLayoutAndList();
               initBanner(mShoppingMallDto.getmShoppingMallBannerModelList());
               if (mShoppingMallDto.getmShoppingMallActivityModselList() == null
                       || mShoppingMallDto.getmShoppingMallActivityModselList()
                               .size() == 0) {
                   activityTitleText.setVisibility(View.GONE);
               } else {
                   initShoppingActivity(mShoppingMallDto
                           .getmShoppingMallActivityModselList());
                   activityTitleText.setVisibility(View.VISIBLE);
               }
               if (!Utils.isListEmpty(mShoppingMallDto.getmShoppingMallBannerModelList())) {
                   mAddText.setText(mShoppingMallDto
                           .getmShoppingMallBannerModelList().get(0).getTitle());
               }
               // The adapter is set only after initBanner has filled mPageList, so the pager sees
               // every banner page.
               mAdapter = new ShoppingmallViewPagerAdapter(mPageList);
               mViewPager.setAdapter(mAdapter);
               mViewPager.setCurrentItem(0);
               if (mShoppingMallDto.getmShopList1() == null
                       || mShoppingMallDto.getmShopList1().size() == 0) {
                   recommendTitleText.setVisibility(View.GONE);
               } else {
                   addLayout(mShop1Layout, LAYOUT_BACKGROUND_WHITE,
                           mShoppingMallDto.getmShopList1(),
                           mShoppingMallDto.getmShoppingMallStoreModselList());
                   recommendTitleText.setVisibility(View.VISIBLE);
               }
               // One-shot task: after 1 s it posts scrollTo(0, 0) to the scroll view's thread, so
               // the page shows its top once the grid is in place. It then cancels its own timer
               // so it runs only once.
               TimerTask mTimerTask = new TimerTask() {
                   @Override
                   public void run() {
                       scrollView.post(new Runnable() {
                           @Override
                           public void run() {
                               scrollView.scrollTo(0, 0);
                           }
                       });
                       if (mDataLoaderTimer != null) {
                           mDataLoaderTimer.cancel();
                       }
                   }
               };
               mDataLoaderTimer = new Timer();
               mDataLoaderTimer.schedule(mTimerTask, 1000, 1000);        
           }
       }
    }

    /**
     * Grid pictures use Glide's mall-icon loader. Banner and activity images use loadBannerImage
     * below instead.
     */
    private void loadAddImage(ImageView imageView, String ImageUrl) {
        GlideUtil.loadMallIcon(mActivity, ImageUrl, imageView);
    }

    private void loadBannerImage(ImageView imageView, String ImageUrl) {
        GlideUtil.loadMallBanner(mActivity, ImageUrl, imageView);
    }
    /**
     * Restarts the banner countdown, so the next automatic page switch comes 3 s after each call.
     * Because onPageSelected calls this too, a manual swipe also resets the 3 s wait.
     */
    private void pageScroll() {
        if (mBannerScrollerTimer != null) {
            mBannerScrollerTimer.cancel();
            mBannerScrollerTimer = null;
        }
        TimerTask mTimerTask = new TimerTask() {
            public void run() {
                Message message = new Message();
                message.what = PAGE_SCROLL;
                mBannerScrollerHandler.sendMessage(message);
            }
        };
        mBannerScrollerTimer = new Timer();
        mBannerScrollerTimer.schedule(mTimerTask, 3000, 3000);
    }

    @Override
    public void findViewById() {
        mViewPager = (ViewPager)findViewById(R.id.act_shoppingmall_viewpager);
        mAddText = (TextView)findViewById(R.id.act_shoppingmall_index_viewpagername);
        activityTitleText = (TextView) findViewById(R.id.act_shoppingmall_index_activity_title);
        recommendTitleText = (TextView) findViewById(R.id.act_shoppingmall_index_recommed_title);
        mBannerTabLayout = (LinearLayout)findViewById(R.id.act_shoppingmall_index_page_tab_layout);
        mShop1Layout = (RelativeLayout)findViewById(R.id.act_shoppingmall_index_shop1_layout);
        activityLayout = (LinearLayout) findViewById(R.id.act_shoppingmall_index_activity);
        scrollView = (VerticalScrollView) findViewById(R.id.shoppingmall_index_scrollview);
    }

    @Override
    public void setListener() {
        // Only the page listener is attached here. It drives the dot indicators, the banner title
        // and the restart of the scroll timer.
        mViewPager.setOnPageChangeListener(mPageChangeListener);
        
    }

    @Override
    public void init() {
        // round1 marks the selected dot and round2 the other dots, both in createBannerTab and in
        // onPageSelected.
        mDrawableBlue = this.getResources().getDrawable(R.drawable.shoppingmall_index_round1);
        mDrawableWhite = this.getResources().getDrawable(R.drawable.shoppingmall_index_round2);
        pageScroll();
        // A static refresh flag on ApplicationEx is used once: it is cleared, and it forces a
        // fresh read of the index even if this page was already built.
        if (ApplicationEx.isRefreshShoppingIndex) {
            ApplicationEx.isRefreshShoppingIndex = false;
            isTimerCache = true;
        }
        initDataLoader();
    }


    /**
     * Replaces the activity column with one full-width image per activity entry, 20 px in from
     * each side. Each image opens the detail screen for that entry's URL, marked as coming from an
     * activity.
     */
    private void initShoppingActivity(
            ArrayList<ShoppingActivityNewVO> shoppingActivityList) {
        activityLayout.removeAllViews();
        for (int i = 0; i < shoppingActivityList.size(); i++) {
            ImageView mImageView = new ImageView(activity);
            LayoutParams mParam = new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT);
            mParam.setMargins(20, 0, 20, 0);
            mImageView.setLayoutParams(mParam);
            final String picUrl = shoppingActivityList.get(i).getPic();
            final String url = shoppingActivityList.get(i).getUrl();
            // An entry with an empty picture URL gets no visible image; its listener is set on a
            // view that is never added.
            if (picUrl.length() > 0) {
                loadBannerImage(mImageView, picUrl);
                activityLayout.addView(mImageView);
            }
            mImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity,ShoppingmMallDetailActivity.class);
                    intent.putExtra("fromActivity", "true");
                    intent.putExtra("URL", url);
                    startActivity(intent);
                }
            });
        }
    }
    
    /**
     * Each banner gets one page, made from its third picture (index 2), and one dot. A null list
     * adds nothing. With two banners the pages are 0,1,0,1, so there are four pages but two dots.
     */
    private void initBanner(ArrayList<ShoppingMallBannerVO> mallBannerList) {
        if (mallBannerList != null) {
            for (int i = 0; i < mallBannerList.size(); i++) {
                initBannerView(mallBannerList.get(i).getPics().get(2));
                createBannerTab();
            }
            // with exactly two banners, both pages are added a second time
            if (mallBannerList.size() == 2) {
                initBannerView(mallBannerList.get(0).getPics().get(2));
                initBannerView(mallBannerList.get(1).getPics().get(2));
            }
        }
    }

    @SuppressLint("InflateParams")
    private void initBannerView(String mBannerPicUrl) {
        // Inflated without a parent; the ViewPager supplies the layout parameters when it adds the
        // page.
        View mBannerView = mInflater.inflate(R.layout.shoppingmall_index_page1,
                null);
        ImageView mBannerImage = (ImageView)(mBannerView.findViewById(R.id.page1image));
        loadBannerImage(mBannerImage, mBannerPicUrl);
        mPageList.add(mBannerView);
        mBannerImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Maps the page back to its banner. With two banners and four pages, page 3 gives
                // 3 % 2 = 1, the second banner. The detail screen then gets that banner's first
                // picture (index 0), not the page picture.
                int mCurrentPage = mViewPager.getCurrentItem()
                        % mShoppingMallDto.getmShoppingMallBannerModelList()
                                .size();
                String mUrl = mShoppingMallDto
                        .getmShoppingMallBannerModelList().get(mCurrentPage)
                        .getUrl();
                String mItemId = mShoppingMallDto
                        .getmShoppingMallBannerModelList().get(mCurrentPage)
                        .getId();
                String mTypeId = mShoppingMallDto
                        .getmShoppingMallBannerModelList().get(mCurrentPage)
                        .getTypeid();
                double mPrice = mShoppingMallDto
                        .getmShoppingMallBannerModelList().get(mCurrentPage)
                        .getPrice();
                String mPicture = mShoppingMallDto
                        .getmShoppingMallBannerModelList().get(mCurrentPage)
                        .getPics().get(0);
                String mName = mShoppingMallDto
                        .getmShoppingMallBannerModelList().get(mCurrentPage)
                        .getTitle();
                String mTypeName = mShoppingMallDto
                        .getmShoppingMallBannerModelList().get(mCurrentPage)
                        .getType();
                jumpToDetial(mUrl, mItemId, mTypeId, String.valueOf(mPrice), mPicture, mName, mTypeName);
            }
        });
    }

    /**
     * Every dot has round1 as its background. Dots after the first get round2 drawn over it, so
     * only the first looks selected before any page change.
     */
    private void createBannerTab() {
        ImageView mBannerTab = new ImageView(activity);
        mBannerTab.setBackgroundResource(R.drawable.shoppingmall_index_round1);
        if (mBannerTabList.size() != 0) {
            mBannerTab.setImageDrawable(mDrawableWhite);
        }
        LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        mBannerTabParams.setMargins(20, 10, 0, 0);
        mBannerTab.setLayoutParams(mBannerTabParams);
        mBannerTabList.add(mBannerTab);
        mBannerTabLayout.addView(mBannerTab);
    }

    /**
     * Opens the detail screen with the item's URL, id, type id, price, picture, title and type
     * name as string extras.
     */
    private void jumpToDetial(String mUrl,String mItemId,String mItemTypeId,String mPrice,String mPicture,String mName,String mTypeName){
        Intent intent = new Intent(activity, ShoppingmMallDetailActivity.class);
        intent.putExtra("URL", mUrl);
        intent.putExtra("itemid", mItemId);
        intent.putExtra("itemtypeid", mItemTypeId);
        intent.putExtra("price", String.valueOf(mPrice));
        intent.putExtra("picture", mPicture);
        intent.putExtra("title", mName);
        intent.putExtra("type", mTypeName);
        startActivity(intent);
    }

    private OnPageChangeListener mPageChangeListener = new OnPageChangeListener() {

        // Restarts the 3 s auto-scroll unless there is exactly one banner; with one banner the
        // timer stays stopped. Then it maps the position to a banner index and highlights that
        // dot. Example: two banners, position 2 gives 2 % 2 = 0, the first dot. With no banners
        // the index is 0, the dot loop does not run, and the title is left unchanged.
        @Override
        public void onPageSelected(int position) {
            if (mBannerScrollerTimer != null) {
                mBannerScrollerTimer.cancel();
            }
            mBannerScrollerTimer = null;
            if (mShoppingMallDto.getmShoppingMallBannerModelList().size() != 1) {
                pageScroll();
            }
            int mCurrentPage ;
            if (mShoppingMallDto.getmShoppingMallBannerModelList().size()==0) {
                mCurrentPage = 0;
            }else{
                mCurrentPage = position
                        % mShoppingMallDto.getmShoppingMallBannerModelList().size();
            }
            for (int i = 0; i < mBannerTabList.size(); i++) {
                if (i == mCurrentPage) {
                    mBannerTabList.get(i).setImageDrawable(mDrawableBlue);
                } else {
                    mBannerTabList.get(i).setImageDrawable(mDrawableWhite);
                }
                // This sets the same banner title once for every dot, so the title shown is always
                // the current banner's.
                setAddTitle(mCurrentPage);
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
     * Shows the title of the banner at this index. It does nothing until an index has been read
     * from the cache.
     */
    private void setAddTitle(int position) {
        if (mShoppingMallDto != null) {
            String mAddTitle = mShoppingMallDto.getmShoppingMallBannerModelList().get(position).getTitle();
            mAddText.setText(mAddTitle);
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mBannerScrollerHandler = new Handler() {
        public void handleMessage(Message message) {
            switch (message.what) {
            case PAGE_SCROLL:
                if (mViewPager.getCurrentItem() == mPageList.size() - 1) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
                }
                break;

            default:
                break;
            }
            super.handleMessage(message);
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.act_shoppingmall_index_tab:
            Intent intent = new Intent(activity, ShoppingmallMyFavoritActivity.class);
            startActivity(intent);
            break;
        default:
            break;
        }
    }
    /**
     * Appends one grid item per product. createView places each item using the INDEX value set
     * before this loop advances it. With every item 300 px high: item 0 is left at top 0, item 1
     * is right at top 0 and HIGH becomes 320, item 2 is left at 320, and item 3 is right at 320,
     * after which HIGH becomes 640.
     */
    private void addLayout(RelativeLayout mShopLayout,int mLayoutBackGround,ArrayList<ShoppingMallVO> mShopList,ArrayList<ShoppingStoreVO> mStoreList){
            INDEX = 1;
            if (mShopList.size() != 0) {
                for (int i = 0; i < mShopList.size(); i++) {
                    String mUrl = mShopList.get(i).getUrl();
                    String mCommeditysNames = mShopList.get(i).getName();
                    String mCommeditysPrices = mShopList.get(i).getPrice();
                    String mPictureUrl = mShopList.get(i).getPics().get(0);
                    String mItemId = mShopList.get(i).getId();
                    // The view and store counts show "0" unless createView finds a store entry for
                    // this item id.
                    String view = "0";
                    String store = "0";

                    RelativeLayout mCommedityLayouts = createView(mCommeditysNames,
                            mCommeditysPrices, mUrl, mPictureUrl,mItemId, typeid, view, store, mStoreList);
                    mCommedityLayouts.setBackgroundResource(mLayoutBackGround);
                    mCommedityLayouts.setGravity(Gravity.CENTER_HORIZONTAL);
                    mShopLayout.addView(mCommedityLayouts);

                    // alternates between the left (1) and right (2) column
                    if (INDEX != 2) {
                        INDEX ++;
                    } else {
                        INDEX = 1;
                    }
                }
            }
    }
    /**
     * Inflates one grid item, sizes it to half the screen width, fills in its name, price and
     * counts, then measures it so that its position in the parent RelativeLayout can be set from
     * INDEX and HIGH.
     */
    @SuppressLint("InflateParams")
    private RelativeLayout createView(final String mCommeditysNames,
            final String mCommeditysPrices, final String mUrl,
            final String mPictureUrl,final String mItemId,final String mItemTypeId,
            String viewNum,String storeNum,ArrayList<ShoppingStoreVO> mStoreList) {
        LayoutInflater mLits = LayoutInflater.from(mActivity);
        View view = mLits.inflate(R.layout.view_shoppingmall_commedity_item_new, null);
        RelativeLayout mCommedityLayouts = (RelativeLayout)(view.findViewById(R.id.view_shoppingmall_commedity_item_layout));
        RelativeLayout mCommedityLayouts1 = (RelativeLayout)(view.findViewById(R.id.view_shoppingmall_commedity_item_layout1));
        ImageView mCommedityPicture = (ImageView)(view.findViewById(R.id.view_shoppingmall_commedity_item_picture));
        TextView mCommedityName = (TextView)(view.findViewById(R.id.view_shoppingmall_commedity_item_name));
        TextView mCommedityPrice = (TextView)(view.findViewById(R.id.view_shoppingmall_commedity_item_price));
        TextView mCommedityFav = (TextView)(view.findViewById(R.id.view_shoppingmall_commedity_item_fav));
        TextView mCommeditySee = (TextView)(view.findViewById(R.id.view_shoppingmall_commedity_item_see));
        RelativeLayout mCommedityBottomLayouts = (RelativeLayout)(view.findViewById(R.id.act_shoppingmall_item_bottom));
        DisplayMetrics metric = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metric);
        int width = metric.widthPixels;
        RelativeLayout.LayoutParams mParamsCommedityItem = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Half the screen width less 35 px: a 1080 px wide screen gives 505 px for the picture,
        // name and both inner layouts.
        int mWidth = width/2-35;
        ViewGroup.LayoutParams mViewParams = mCommedityBottomLayouts.getLayoutParams();
        mViewParams.width = mWidth;
        mCommedityBottomLayouts.setLayoutParams(mViewParams);
        ViewGroup.LayoutParams mViewParams1 = mCommedityLayouts1.getLayoutParams();
        mViewParams1.width = mWidth;
        mCommedityLayouts1.setLayoutParams(mViewParams1);
        ViewGroup.LayoutParams mImageParams = mCommedityPicture.getLayoutParams();
        mImageParams.width = mWidth;
        mCommedityPicture.setLayoutParams(mImageParams);
        ViewGroup.LayoutParams mTextParams = mCommedityName.getLayoutParams();
        mTextParams.width = mWidth;
        mCommedityName.setLayoutParams(mTextParams);
        // The empty placeholder shows until Glide has loaded the picture.
        mCommedityPicture.setImageResource(R.drawable.ic_empty);
        loadAddImage(mCommedityPicture, mPictureUrl);
        mCommedityName.setGravity(Gravity.CENTER);
        mCommedityName.setText(mCommeditysNames);
        // Puts the ¥ sign and a space before the price text.
        mCommedityPrice.setText("\u00a5 " + mCommeditysPrices);
        // If several store entries match the item id, the last one wins. A negative store number
        // is shown as 0, and a store number that is not numeric makes Float.valueOf throw
        // NumberFormatException.
        for(int j=0;j<mStoreList.size();j++){
            if (mItemId.equals(mStoreList.get(j).getItemid())) {
                if (Float.valueOf(mStoreList.get(j).getStorenumber()) >= 0) {
                    storeNum = mStoreList.get(j).getStorenumber();
                } else {
                    storeNum = "0";
                }
                viewNum = mStoreList.get(j).getViewnumber();
            }
        }
        mCommedityFav.setText("" + storeNum);
        mCommeditySee.setText("" + viewNum);
        mCommedityLayouts.setLayoutParams(mParamsCommedityItem);
        // Measuring with UNSPECIFIED gives the item's natural height before it is attached; HIGH
        // needs that height to place the next row.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        mCommedityLayouts.measure(w, h);
        int height = mCommedityLayouts.getMeasuredHeight();
        // A left item sits at the current HIGH. A right item sits at the same HIGH, and then HIGH
        // moves down by that item's height plus 20 px for the next row.
        switch (INDEX) {
        case 1:
            mParamsCommedityItem.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            mParamsCommedityItem.setMargins(0, HIGH, 0, 0);
            break;
        case 2:
            mParamsCommedityItem.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            mParamsCommedityItem.setMargins(0, HIGH, 0, 0);
            HIGH = HIGH + height + 20;
            break;
        default:
            break;
        }
        mCommedityLayouts.setLayoutParams(mParamsCommedityItem);
        // The click passes the fragment's typeid and type arguments, not values from the item
        // itself.
        mCommedityPicture.setOnClickListener(new OnClickListener(){
            @Override
            public void onClick(View v) {
                jumpToDetial(mUrl, mItemId, typeid, mCommeditysPrices, mPictureUrl, mCommeditysNames, type);
            }
        });
        return mCommedityLayouts;
    }
}
