/*
 * Shows a paged screen of body-area workout lists, one page per body area, with a scrollable tab
 * strip kept in step with a ViewPager. onCreate inflates the layout and looks up the views, then
 * builds a TabsAdapter that registers itself as the TabHost's tab-change listener and as the
 * pager's adapter and page listener. Each of the eight tabs carries a Bundle with an index, title
 * and intro, which the adapter hands to a new BodySenceGridFragment when the pager first needs
 * that page. Picking a tab moves the pager and swiping the pager selects the tab, and both paths
 * update the title and centre the tab in the strip.
 */
package com.callelia.fitness;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.callelia.custom.fragment.BodySenceGridFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class BodySenceMainActivity extends BaseActivity {

    public static final String TAG = BodySenceMainActivity.class.getSimpleName();

    /**
     * These ids are the "index" values stored in each tab's arguments; tabs are added in the same
     * order, so each id also equals its tab's and page's position, from 0 to 7.
     */
    public static final int QUICKACTION_ID_THIGH = 0;
    public static final int QUICKACTION_ID_ABDOMEN = 1;
    public static final int QUICKACTION_ID_ARM = 2;
    public static final int QUICKACTION_ID_HIPS = 3;
    public static final int QUICKACTION_ID_CALF = 4;
    public static final int QUICKACTION_ID_CHEST = 5;
    public static final int QUICKACTION_ID_WAIST = 6;
    public static final int QUICKACTION_ID_BACK = 7;

    private Button mBackButton;
    private TextView mTitle;
    private ViewPager mViewPager;
    private TabHost mTabHost;
    private HorizontalScrollView mHorizontalScrollView;
    private TabsAdapter mTabsAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bodysence_main);
        // initView must run first, because initTab passes the looked-up views into the adapter;
        // reversing the order would hand it nulls.
        initView();
        initTab(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The analytics session calls are paired: every onResume here is matched by the onPause
        // call below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onBackPressed() {
        this.finish();
        super.onBackPressed();
    }

    private void initView(){
        mBackButton = (Button) this.findViewById(R.id.bodysence_main_back_button);
        mBackButton.setOnClickListener(onBack);
        mTitle = (TextView) findViewById(R.id.bodysence_main_title_text);
        mViewPager = (ViewPager) findViewById(R.id.bodysence_main_pager);
        mHorizontalScrollView = (HorizontalScrollView) findViewById(R.id.bodysence_main_horizontalScrollView);
        mTabHost = (TabHost) findViewById(android.R.id.tabhost);

    }

    private void initTab(Bundle savedInstanceState){
        // A TabHost found by id rather than hosted by a TabActivity needs setup() before any tab
        // is added, or adding tabs fails.
        mTabHost.setup();
        // Constructing the adapter also sets it on the pager and registers both listeners, so it
        // must exist before the first addTab.
        mTabsAdapter = new TabsAdapter(this, mHorizontalScrollView, mTitle, mTabHost, mViewPager);

        LayoutInflater localInflater = LayoutInflater.from(this);

        Bundle args = new Bundle();
        // Each tab's TabSpec tag is the same string as its "title" argument; the adapter shows
        // that tag as the screen title whenever the tab or page changes.
        args.putInt("index", QUICKACTION_ID_THIGH);
        args.putString("title","精致大腿迷你裙");
        args.putString("intro", "减少腿部脂肪");
        View thighView = localInflater.inflate(R.layout.activity_bodysence_bottombar_tab_thigh,null);
        // addTab appends to the adapter's list and to the TabHost in one step, which keeps tab
        // index and page position equal.
        mTabsAdapter.addTab(mTabHost.newTabSpec("精致大腿迷你裙").setIndicator(thighView), BodySenceGridFragment.class, args);

        Bundle args2 = new Bundle();
        args2.putInt("index", QUICKACTION_ID_ABDOMEN);
        args2.putString("title", "平坦小腹马甲线");
        args2.putString("intro", "减少腹部脂肪");
        View abdomenView = localInflater.inflate(R.layout.activity_bodysence_bottombar_tab_abdomen,null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("平坦小腹马甲线").setIndicator(abdomenView), BodySenceGridFragment.class, args2);

        Bundle args3 = new Bundle();
        args3.putInt("index", QUICKACTION_ID_ARM);
        args3.putString("title", "纤细藕臂迷死人");
        args3.putString("intro", "打造修长手臂");
        View armView = localInflater.inflate(R.layout.activity_bodysence_bottombar_tab_arm,null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("纤细藕臂迷死人").setIndicator(armView), BodySenceGridFragment.class, args3);

        Bundle args4 = new Bundle();
        args4.putInt("index", QUICKACTION_ID_HIPS);
        args4.putString("title","性感PP翘起来");
        args4.putString("intro", "拉抬臀部，塑造臀形");
        View hipsView = localInflater.inflate(R.layout.activity_bodysence_bottombar_tab_hips,null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("性感PP翘起来").setIndicator(hipsView),BodySenceGridFragment.class,args4);

        Bundle args5 = new Bundle();
        args5.putInt("index", QUICKACTION_ID_CALF);
        args5.putString("title", "修长小腿好诱人");
        args5.putString("intro", "减少小腿脂肪");
        View calfView = localInflater.inflate(R.layout.activity_bodysence_bottombar_tab_calf,null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("修长小腿好诱人").setIndicator(calfView),BodySenceGridFragment.class,args5);

        Bundle args6 = new Bundle();
        args6.putInt("index", QUICKACTION_ID_CHEST);
        args6.putString("title", "傲娇胸部挺起来");
        args6.putString("intro", "丰胸塑形");
        View chestView = localInflater.inflate(R.layout.activity_bodysence_bottombar_tab_chest,null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("傲娇胸部挺起来").setIndicator(chestView),BodySenceGridFragment.class,args6);

        Bundle args7 = new Bundle();
        args7.putInt("index", QUICKACTION_ID_WAIST);
        args7.putString("title", "风摆杨柳小蛮腰");
        args7.putString("intro", "减少腰部脂肪");
        View waistView = localInflater.inflate(R.layout.activity_bodysence_bottombar_tab_waist, null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("风摆杨柳小蛮腰").setIndicator(waistView),BodySenceGridFragment.class,args7);

        Bundle args8 = new Bundle();
        args8.putInt("index", QUICKACTION_ID_BACK);
        args8.putString("title", "背部曲线靓起来");
        args8.putString("intro", "减少背部脂肪");
        View backView = localInflater.inflate(R.layout.activity_bodysence_bottombar_tab_back,null);
        mTabsAdapter.addTab(mTabHost.newTabSpec("背部曲线靓起来").setIndicator(backView),BodySenceGridFragment.class,args8);

    }



/**返回监听*/
    private View.OnClickListener onBack = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // The title-bar back button closes the screen directly rather than going through
            // onBackPressed.
            BodySenceMainActivity.this.finish();
        }
    };


    /**
     * Connects a ViewPager with a TabHost: each tab gets a dummy content view,
     * tab changes move the pager and page changes select the matching tab.
     */
    public static class TabsAdapter extends FragmentPagerAdapter
            implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {

        private final TextView mTitle;
        private final HorizontalScrollView mHorizontalScrollView;
        final Context mContext;
        private final TabHost mTabHost;
        private final ViewPager mViewPager;
        /**
         * Entries are only ever appended, so list index, tab index and page position stay the same
         * number for each tab.
         */
        final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();


        /**
         * TabHost insists on content for every tab, but the real content lives in the pager, so
         * each tab gets an empty zero-size View.
         */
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

        /**
         * Holds what the adapter needs to build a page's fragment later: the tab tag, the fragment
         * class and its arguments.
         */
        static final class TabInfo {
            private final String tag;
            final Class<?> clss;
            final Bundle args;

            TabInfo(String _tag, Class<?> _class, Bundle _args) {
                tag = _tag;
                clss = _class;
                args = _args;
            }
        }

        public TabsAdapter(FragmentActivity activity,HorizontalScrollView horizontalScrollView,TextView title ,TabHost tabHost, ViewPager pager) {
            // Pages are fragments owned by the activity's support FragmentManager;
            // FragmentPagerAdapter keeps each one once created and reuses it by position.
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

        public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
            // Content must be set before mTabHost.addTab, because TabHost rejects a spec that has
            // no way to create its content.
            tabSpec.setContent(new DummyTabFactory(mContext));
            String tag = tabSpec.getTag();

            TabInfo info = new TabInfo(tag, clss, args);
            mTabs.add(info);
            mTabHost.addTab(tabSpec);
            // Tells the pager its page count changed, so getCount stays in step with the tabs
            // already added.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            TabInfo info = mTabs.get(position);
            // Called only when the manager has no fragment for this position yet;
            // Fragment.instantiate creates the class by name and attaches info.args as its
            // arguments.
            return Fragment.instantiate(mContext, info.clss.getName(), info.args);
        }


        @Override
        public void onTabChanged(String tabId) {
            int position = mTabHost.getCurrentTab();
            mTitle.setText(mTabHost.getCurrentTabTag());
            // The two listeners call into each other, but the loop stops: the pager does not
            // report a page already current, and TabHost ignores a request for the tab already
            // selected.
            mViewPager.setCurrentItem(position);
            selectTab(position);
        }

        @Override
        public void onPageScrolled(int i, float v, int i2) {

        }

        @Override
        public void onPageSelected(final int position) {
            // This still reads the previous tab's tag; setCurrentTab below fires onTabChanged,
            // which sets the title again for the new tab.
            mTitle.setText(mTabHost.getCurrentTabTag());
            TabWidget widget = mTabHost.getTabWidget();
            widget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabInfo info = mTabs.get(position);
                    Fragment.instantiate(mContext, info.clss.getName(), info.args);

                }
            });
            int oldFocusability = widget.getDescendantFocusability();
            // Blocking descendant focus while switching tabs in code keeps focus from moving into
            // the tab strip; the previous focus setting is restored right after.
            widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            mTabHost.setCurrentTab(position);
            widget.setDescendantFocusability(oldFocusability);
            selectTab(position);

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }

        /** Scrolls the tab strip so the current tab is centered. */
        private void selectTab(int position) {
            View ct = mTabHost.getCurrentTabView();
            // The current tab view is null while the host has no tabs, in which case the strip is
            // not scrolled.
            if(ct != null){
                int w = ct.getMeasuredWidth();
                int l = ct.getLeft();
                int x = l - mHorizontalScrollView.getWidth()/2 + w/2;
                mHorizontalScrollView.smoothScrollTo(x,mHorizontalScrollView.getScrollY());
            }
        }

    }


}
