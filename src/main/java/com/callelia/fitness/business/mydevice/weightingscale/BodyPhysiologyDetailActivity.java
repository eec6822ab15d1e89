/*
 * Shows a body-measurement detail screen as eight swipeable pages, one per metric, with a row of
 * tab indicators kept in step with the pages. BodyPhysiologyDetailActivity finds the views, builds
 * one tab per metric through TabsAdapter, and can jump to a page named by an intent extra.
 * TabsAdapter is both the ViewPager's fragment adapter and the listener for tab and page changes.
 * A tab tap moves the pager, and a swipe moves the tab. Each change copies the current tab's tag
 * into the title bar and scrolls the chosen indicator to the middle of the horizontal strip.
 */
package com.callelia.fitness.business.mydevice.weightingscale;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.aries.ui.view.title.TitleBarView;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.weightingscale.fragment.BodyPhysiologyDetialFragment;
import com.callelia.fitness.qingplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Hosts the tab strip and pager. The views must be looked up before the adapter is built, because
 * TabsAdapter binds itself to them in its constructor.
 */
public class BodyPhysiologyDetailActivity extends BaseActivity implements View.OnClickListener {


    private TabHost mTabHost;
    private HorizontalScrollView mHorizontalScrollView;
    private ViewPager mViewPager;

    private TabsAdapter mTabsAdapter;


    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        // This starting title only lasts until the first tab change, when onTabChanged replaces it
        // with the current tab's tag.
        mTitleBar.setTitleMainText("设置");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        //设置不能滑动返回
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);

        // initView has to run first because initBottomTab passes the fields it fills into the
        // TabsAdapter constructor.
        initView();

        initBottomTab();
    }

    /**
     * Opens the page whose number is in the "Tag" string extra, without animation. For example,
     * Tag "2" selects the page built with index 2. A non-numeric value makes parseInt throw, and a
     * missing extra leaves the first page showing.
     */
    private void getExtras() {
        final Intent mIntent = getIntent();
        // Built on the thread that calls getExtras, which is the init thread here, so
        // handleMessage can touch the ViewPager even though the timer fires on a background
        // thread.
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (mIntent.getStringExtra("Tag") != null)
                    mViewPager.setCurrentItem(Integer.parseInt(mIntent.getStringExtra("Tag")), false);
                super.handleMessage(msg);
            }
        };
        Timer mTimer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // Hands the page change back to the handler's thread, then cancels the timer so
                // the Timer thread does not stay alive after this single run.
                mHandler.sendEmptyMessage(0);
                mTimer.cancel();
            }
        };
        // Runs the jump 100 ms later instead of inside init.
        mTimer.schedule(task, 100);

    }

    private void initView() {
        mTabHost = findViewById(android.R.id.tabhost);
        mViewPager = findViewById(R.id.act_body_physiology_detial_viewpager);
        mHorizontalScrollView = findViewById(R.id.act_body_physiology_detial_horizontalScrollView);
    }

    private void initBottomTab() {
        // setup must run before any addTab call on a TabHost that is found through findViewById.
        mTabHost.setup();
        // The constructor registers the adapter with both the pager and the TabHost, so every
        // addTab below also adds a page.
        mTabsAdapter = new TabsAdapter(BodyPhysiologyDetailActivity.this, mHorizontalScrollView, mTitleBar, mTabHost, mViewPager);

        // 第一个参数为当前tab的tag标识。第二个参数需要传入一个view对象.
        LayoutInflater inflater=LayoutInflater.from(this);
        // Each "index" value matches the order in which tabs are added, 0 to 7, so a pager
        // position, a tab index and a fragment's index argument all agree.
        Bundle weightBundle=new Bundle();
        weightBundle.putInt("index",0);
        // A new indicator view is inflated for each tab because a single view cannot be attached
        // to more than one tab.
        View mView = inflater.inflate(R.layout.view_body_physiology_detial_bottom,null);
        ImageView icon = mView.findViewById(R.id.icon);
        TextView name = mView.findViewById(R.id.name);
        icon.setImageResource(R.drawable.body_weight_state);
        name.setText("体重");
        // The tag given here is what later appears as the title, and it can differ from the short
        // label shown under the icon.
        mTabsAdapter.addTab(mTabHost.newTabSpec("体重").setIndicator(mView), BodyPhysiologyDetialFragment.class,weightBundle);


        Bundle fatBundle=new Bundle();
        fatBundle.putInt("index",1);
        mView = inflater.inflate(R.layout.view_body_physiology_detial_bottom,null);
        icon = mView.findViewById(R.id.icon);
        name = mView.findViewById(R.id.name);
        icon.setImageResource(R.drawable.body_fat_state);
        name.setText("脂肪");
        mTabsAdapter.addTab(mTabHost.newTabSpec("脂肪比例").setIndicator(mView), BodyPhysiologyDetialFragment.class,fatBundle);

        Bundle bmiBundle=new Bundle();
        bmiBundle.putInt("index",2);
        mView = inflater.inflate(R.layout.view_body_physiology_detial_bottom,null);
        icon = mView.findViewById(R.id.icon);
        name = mView.findViewById(R.id.name);
        icon.setImageResource(R.drawable.body_bim_state);
        name.setText("BMI");
        mTabsAdapter.addTab(mTabHost.newTabSpec("BMI").setIndicator(mView),BodyPhysiologyDetialFragment.class,bmiBundle);

        Bundle boneBundle=new Bundle();
        boneBundle.putInt("index",3);
        mView = inflater.inflate(R.layout.view_body_physiology_detial_bottom,null);
        icon = mView.findViewById(R.id.icon);
        name = mView.findViewById(R.id.name);
        icon.setImageResource(R.drawable.body_bone_state);
        name.setText("骨骼");
        mTabsAdapter.addTab(mTabHost.newTabSpec("骨骼含量").setIndicator(mView),BodyPhysiologyDetialFragment.class,boneBundle);

        Bundle waterBundle=new Bundle();
        waterBundle.putInt("index",4);
        mView = inflater.inflate(R.layout.view_body_physiology_detial_bottom,null);
        icon = mView.findViewById(R.id.icon);
        name = mView.findViewById(R.id.name);
        icon.setImageResource(R.drawable.body_water_state);
        name.setText("水份");
        mTabsAdapter.addTab(mTabHost.newTabSpec("水份比例").setIndicator(mView),BodyPhysiologyDetialFragment.class,waterBundle);

        Bundle visceraBundle=new Bundle();
        visceraBundle.putInt("index",5);
        mView = inflater.inflate(R.layout.view_body_physiology_detial_bottom,null);
        icon = mView.findViewById(R.id.icon);
        name = mView.findViewById(R.id.name);
        icon.setImageResource(R.drawable.body_viscera_state);
        name.setText("内脏");
        mTabsAdapter.addTab(mTabHost.newTabSpec("内脏脂肪").setIndicator(mView),BodyPhysiologyDetialFragment.class,visceraBundle);

        Bundle muscleBundle=new Bundle();
        muscleBundle.putInt("index",6);
        mView = inflater.inflate(R.layout.view_body_physiology_detial_bottom,null);
        icon = mView.findViewById(R.id.icon);
        name = mView.findViewById(R.id.name);
        icon.setImageResource(R.drawable.body_muscle_state);
        name.setText("肌肉");
        mTabsAdapter.addTab(mTabHost.newTabSpec("肌肉含量").setIndicator(mView),BodyPhysiologyDetialFragment.class,muscleBundle);

        Bundle brmBundle=new Bundle();
        brmBundle.putInt("index",7);
        mView = inflater.inflate(R.layout.view_body_physiology_detial_bottom,null);
        icon = mView.findViewById(R.id.icon);
        name = mView.findViewById(R.id.name);
        icon.setImageResource(R.drawable.body_brm_state);
        name.setText("BMR");
        mTabsAdapter.addTab(mTabHost.newTabSpec("BMR").setIndicator(mView),BodyPhysiologyDetialFragment.class,brmBundle);
        // Called only after all eight tabs exist, so a page number from the extra refers to a page
        // that is already there.
        getExtras();
    }

    /**
     * Returns the last ViewPager scroll state the adapter recorded: 0 for idle, 1 for dragging, 2
     * for settling.
     */
    public int getScrollingState() {
        return mTabsAdapter.getScrollState();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.act_body_physiology_detial_back:
                this.finish();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_physiology_detial;
    }

    /**
     * Connects TabHost and ViewPager in both directions. When the TabHost is asked to select the
     * tab that is already current, it does not call onTabChanged again, so the calls between the
     * two stop after one round trip.
     */
    public static class TabsAdapter extends FragmentPagerAdapter
            implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

        /**
         * Changed only by onPageScrollStateChanged, and starts as 0, the idle state.
         */
        public int IsPageScrolling = 0;
        private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
        private final Context mContext;
        private final TabHost mTabHost;
        private final HorizontalScrollView mHorizontalScrollView;
        private final ViewPager mViewPager;
        private final TitleBarView mTitle;

        /**
         * Holds the fragment class and its arguments for one page. The tag passed in is not kept.
         */
        static final class TabInfo {
            private final Class<?> clss;
            private final Bundle args;


            TabInfo(String _tag, Class<?> _class, Bundle _args) {
                clss = _class;
                args = _args;
            }
        }

        //为tab提供空白的内容视图
        static class DummyTabFactory implements TabHost.TabContentFactory {
            private final Context mContext;

            public DummyTabFactory(Context context) {
                mContext = context;
            }

            @Override
            public View createTabContent(String tag) {
                View v = new View(mContext);
                v.setMinimumWidth(0);
                v.setMinimumHeight(0);
                return v;
            }
        }

        public TabsAdapter(FragmentActivity activity, HorizontalScrollView mHorizontalScrollView, TitleBarView title, TabHost tabHost, ViewPager pager) {
            super(activity.getSupportFragmentManager());
            mContext = activity;
            mTitle = title;
            mTabHost = tabHost;
            this.mHorizontalScrollView = mHorizontalScrollView;
            mViewPager = pager;
            mTabHost.setOnTabChangedListener(this);
            mViewPager.setAdapter(this);
            mViewPager.setOnPageChangeListener(this);
        }

        public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
            //设置空白的tab内容视图
            tabSpec.setContent(new DummyTabFactory(mContext));
            String tag = tabSpec.getTag();

            TabInfo info = new TabInfo(tag, clss, args);
            mTabs.add(info);
            mTabHost.addTab(tabSpec);
            // Lets the ViewPager see the new count so it can show the new page.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            TabInfo info = mTabs.get(position);
            return Fragment.instantiate(mContext, info.clss.getName(), info.args);
        }

        /**
         * onTabChanged 和 onPageSelected  是用来处理滑动相应的UI组件设置,即tab与ViewPager之间
         * 联动
         */

        @Override
        public void onTabChanged(String tabId) {
            //获取当前选择的tab选项
            int position = mTabHost.getCurrentTab(); //获取的当前选中标签的索引
            //将头部title指定为当前选中标签的tag（也可以通过资源的方式添加）
            mTitle.setTitleMainText(mTabHost.getCurrentTabTag());
            // When the tab was tapped, this moves the pager. The onPageSelected that follows then
            // sets the tab that is already current, which ends the chain.
            mViewPager.setCurrentItem(position);
            selectTab();
        }

        /**
         * 手势左右滑动页面改变时调出
         */
        @Override
        public void onPageSelected(int position) {
            // When the user swipes, the TabHost still holds the old tab at this point. The
            // setCurrentTab call below fires onTabChanged, which writes the correct title.
            mTitle.setTitleMainText(mTabHost.getCurrentTabTag());
            TabWidget tabwidget = mTabHost.getTabWidget();

            tabwidget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabInfo info = mTabs.get(position);
                    Fragment.instantiate(mContext, info.clss.getName(), info.args);
                }
            });
            // Focus is kept out of the tab strip while the tab changes, so the change does not
            // pull focus away from the pager. The previous setting is restored straight after.
            int oldFocusability = tabwidget.getDescendantFocusability();

            tabwidget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

            mTabHost.setCurrentTab(position);

            tabwidget.setDescendantFocusability(oldFocusability);
            selectTab();
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        /**
         * Stores the state so getScrollState can report whether the pager is idle, being dragged
         * or settling.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
            IsPageScrolling = state;
        }

        /**
         * 将当前选中的tab滚动到HorizontalScrollView的中间
         */
        public void selectTab() {
            // If parsing fails this is 0, which takes the older-platform branch below.
            int sdk = getPhoneAndroidSDK(); //获取当前的Android SDK版本号
            //获取当前指定的tab
            final View mView = mTabHost.getCurrentTabView();
            if (mView != null) {
                // Before the first layout the measured width is 0, which only shifts the target by
                // half a tab.
                int offset = mView.getMeasuredWidth(); //获取控件的宽度像素
                // The scroll position that centers the tab: its left edge, minus half the strip's
                // width, plus half the tab's width. For example, left 600, strip 720 and tab 120
                // give 600 - 360 + 60 = 300. A negative result is clamped to 0 by the scroll view.
                final int x = mView.getLeft() - mHorizontalScrollView.getWidth() / 2 + offset / 2;
                //将选中的tab滑动到中间位置
                if (sdk < Build.VERSION_CODES.HONEYCOMB) {
                    // On platforms below Honeycomb, where ObjectAnimator is not available, the
                    // smooth scroll is posted to the calling thread's queue and keeps the current
                    // vertical offset.
                    mRunnable = new Runnable() {
                        @Override
                        public void run() {
                            mHorizontalScrollView.smoothScrollTo(x, mHorizontalScrollView.getScrollY());
                        }
                    };
                    mHandler = new Handler();
                    mHandler.post(mRunnable);
                } else {
                    // On newer platforms the strip's scrollX property is animated directly to the
                    // target.
                    ObjectAnimator.ofInt(mHorizontalScrollView, "scrollX", x).start();
                }
            }
        }

        /**
         * Replaced on every selectTab call on the older-platform path, and otherwise unset.
         */
        private Handler mHandler;              //用于本线程中的消息

        private Runnable mRunnable;                       //在主线程中执行的滚动任务

        public int getScrollState() {
            return IsPageScrolling;
        }

        /**
         * @return android的sdk版本号,解析失败时返回0
         */
        private static int getPhoneAndroidSDK() {
            int version = 0;
            try {
                version = Integer.valueOf(Build.VERSION.SDK);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            return version;
        }
    }

}
