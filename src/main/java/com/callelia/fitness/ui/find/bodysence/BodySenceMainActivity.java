/*
 * Builds a scrollable strip of eight body-part tabs over a swipeable pager, where every page is a
 * BodySenceGridFragment told which part to show through its arguments. initTab creates a
 * TabsAdapter, which makes itself the pager's adapter and the listener for both tab and page
 * changes. Each addTab call then appends to the adapter's list and the TabHost in the same order,
 * so a list index always equals a tab index and a pager position. Tapping a tab moves the pager
 * through onTabChanged, and swiping moves the tab through onPageSelected. Both paths set the title
 * to the current tab tag and center the strip on the chosen tab.
 */
package com.callelia.fitness.ui.find.bodysence;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.find.bodysence.fragment.BodySenceGridFragment;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;

public class BodySenceMainActivity extends BaseActivity {

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.bodysence_main_pager)
    ViewPager bodysenceMainPager;
    @BindView(R.id.bodysence_main_horizontalScrollView)
    HorizontalScrollView bodysenceMainHorizontalScrollView;
    @BindView(android.R.id.tabhost)
    TabHost tabhost;

    private TabsAdapter mTabsAdapter;

    public static void launchActivity(Context context) {

        Utils.jumpUI(context, BodySenceMainActivity.class);
    }

    @Override
    protected int getLayoutId() {

        return R.layout.activity_bodysence_main;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // initTab dereferences the @BindView fields, so they must be bound by the time it runs.
        super.init(savedInstanceState);

        initTab();

        titleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left title view acts as a back button and closes the screen.
                finish();
            }
        });
    }

    private void initTab() {

        // setup() must run before any addTab when the TabHost is not hosted by a TabActivity, or
        // adding tabs fails.
        tabhost.setup();
        mTabsAdapter = new TabsAdapter(this, bodysenceMainHorizontalScrollView, titleText, tabhost, bodysenceMainPager);

        // Each tab is at least a fifth of the screen wide; on a 1080 px screen that is 216 px.
        // Eight tabs then need at least 1728 px, so the strip overflows and scrolls sideways
        // inside the horizontal scroll view.
        final int minWidth = applicationEx.getWidthPixels() / 5;
        final LayoutInflater layoutInflater = LayoutInflater.from(this);

        // 大腿
        Bundle thighBundle = new Bundle();
        // The keys partType, title and intro become the fragment's arguments through TabInfo.args
        // and Fragment.instantiate.
        thighBundle.putString("partType", "大腿");
        thighBundle.putString("title", "精致大腿迷你裙");
        thighBundle.putString("intro", "减少腿部脂肪");
        // Inflated without a parent; the TextView becomes the tab indicator and gets its size from
        // setMinWidth below.
        TextView thighView = (TextView) layoutInflater.inflate(R.layout.activity_bodysence_bottombar_tab_item, null);
        thighView.setMinWidth(minWidth);
        thighView.setText("大腿");
        thighView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bodysence_main_tab_thigh_icon_selector, 0, 0);
        // The tab tag is the same string as the bundle's title, because the adapter shows
        // getCurrentTabTag in the title bar. Changing one without the other makes the header and
        // the fragment disagree.
        mTabsAdapter.addTab(tabhost.newTabSpec("精致大腿迷你裙").setIndicator(thighView), BodySenceGridFragment.class, thighBundle);

        // 腹部
        Bundle abdomenBundle = new Bundle();
        abdomenBundle.putString("partType", "腹部");
        abdomenBundle.putString("title", "平坦小腹马甲线");
        abdomenBundle.putString("intro", "减少腹部脂肪");
        TextView abdomenView = (TextView) layoutInflater.inflate(R.layout.activity_bodysence_bottombar_tab_item, null);
        abdomenView.setMinWidth(minWidth);
        abdomenView.setText("腹部");
        abdomenView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bodysence_main_tab_abdomen_icon_selector, 0, 0);
        mTabsAdapter.addTab(tabhost.newTabSpec("平坦小腹马甲线").setIndicator(abdomenView), BodySenceGridFragment.class, abdomenBundle);

        // 手臂
        Bundle armBundle = new Bundle();
        armBundle.putString("partType", "手臂");
        armBundle.putString("title", "纤细藕臂迷死人");
        armBundle.putString("intro", "打造修长手臂");
        TextView armView = (TextView) layoutInflater.inflate(R.layout.activity_bodysence_bottombar_tab_item, null);
        armView.setMinWidth(minWidth);
        armView.setText("手臂");
        armView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bodysence_main_tab_arm_icon_selector, 0, 0);
        mTabsAdapter.addTab(tabhost.newTabSpec("纤细藕臂迷死人").setIndicator(armView), BodySenceGridFragment.class, armBundle);

        // 臀部
        Bundle hipsBundle = new Bundle();
        hipsBundle.putString("partType", "臀部");
        hipsBundle.putString("title", "性感PP翘起来");
        hipsBundle.putString("intro", "拉抬臀部，塑造臀形");
        TextView hipsView = (TextView) layoutInflater.inflate(R.layout.activity_bodysence_bottombar_tab_item, null);
        hipsView.setMinWidth(minWidth);
        hipsView.setText("臀部");
        hipsView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bodysence_main_tab_hips_icon_selector, 0, 0);
        mTabsAdapter.addTab(tabhost.newTabSpec("性感PP翘起来").setIndicator(hipsView), BodySenceGridFragment.class, hipsBundle);

        // 小腿
        Bundle calfBundle = new Bundle();
        calfBundle.putString("partType", "小腿");
        calfBundle.putString("title", "修长小腿好诱人");
        calfBundle.putString("intro", "减少小腿脂肪");
        TextView calfView = (TextView) layoutInflater.inflate(R.layout.activity_bodysence_bottombar_tab_item, null);
        calfView.setMinWidth(minWidth);
        calfView.setText("小腿");
        calfView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bodysence_main_tab_calf_icon_selector, 0, 0);
        mTabsAdapter.addTab(tabhost.newTabSpec("修长小腿好诱人").setIndicator(calfView), BodySenceGridFragment.class, calfBundle);

        // 胸部
        Bundle chestBundle = new Bundle();
        chestBundle.putString("partType", "胸部");
        chestBundle.putString("title", "傲娇胸部挺起来");
        chestBundle.putString("intro", "丰胸塑形");
        TextView chestView = (TextView) layoutInflater.inflate(R.layout.activity_bodysence_bottombar_tab_item, null);
        chestView.setMinWidth(minWidth);
        chestView.setText("胸部");
        chestView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bodysence_main_tab_chest_icon_selector, 0, 0);
        mTabsAdapter.addTab(tabhost.newTabSpec("傲娇胸部挺起来").setIndicator(chestView), BodySenceGridFragment.class, chestBundle);

        // 腰部
        Bundle waistBundle = new Bundle();
        waistBundle.putString("partType", "腰部");
        waistBundle.putString("title", "风摆杨柳小蛮腰");
        waistBundle.putString("intro", "减少腰部脂肪");
        TextView waistView = (TextView) layoutInflater.inflate(R.layout.activity_bodysence_bottombar_tab_item, null);
        waistView.setMinWidth(minWidth);
        waistView.setText("腰部");
        waistView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bodysence_main_tab_waist_icon_selector, 0, 0);
        mTabsAdapter.addTab(tabhost.newTabSpec("风摆杨柳小蛮腰").setIndicator(waistView), BodySenceGridFragment.class, waistBundle);

        // 背部
        Bundle backBundle = new Bundle();
        backBundle.putString("partType", "背部");
        backBundle.putString("title", "背部曲线靓起来");
        backBundle.putString("intro", "减少背部脂肪");
        TextView backView = (TextView) layoutInflater.inflate(R.layout.activity_bodysence_bottombar_tab_item, null);
        backView.setMinWidth(minWidth);
        backView.setText("背部");
        backView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.bodysence_main_tab_back_icon_selector, 0, 0);
        mTabsAdapter.addTab(tabhost.newTabSpec("背部曲线靓起来").setIndicator(backView), BodySenceGridFragment.class, backBundle);
    }

    /**
     * Keeps a TabHost and a ViewPager in step: the TabHost only supplies clickable indicators,
     * while the pages come from fragments created lazily from stored class and argument pairs.
     */
    public static class TabsAdapter extends FragmentPagerAdapter implements TabHost.OnTabChangeListener, ViewPager.OnPageChangeListener {
        private final Context mContext;
        private final TabHost mTabHost;
        private final ViewPager mViewPager;
        private final TextView mTitle;
        private final HorizontalScrollView mHorizontalScrollView;
        /**
         * Holds the tabs in insertion order; getItem and getCount rely on this order matching the
         * TabHost's tab order.
         */
        private final ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();

        /**
         * Records what getItem needs to build a page later: the fragment class and its arguments,
         * with the tag kept alongside.
         */
        static final class TabInfo {
            private final String tag;
            private final Class<?> clss;
            private final Bundle args;

            TabInfo(String _tag, Class<?> _class, Bundle _args) {
                tag = _tag;
                clss = _class;
                args = _args;
            }
        }

        /**
         * TabHost demands content for every tab, but the real content lives in the pager, so each
         * tab gets an empty view with zero minimum size.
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

        public TabsAdapter(FragmentActivity activity, HorizontalScrollView horizontalScrollView, TextView title, TabHost tabHost, ViewPager pager) {
            super(activity.getSupportFragmentManager());
            mContext = activity;
            mTitle = title;
            mTabHost = tabHost;
            mHorizontalScrollView = horizontalScrollView;
            mViewPager = pager;

            // The adapter is attached to the pager while mTabs is still empty, so the pager starts
            // with zero pages until addTab notifies it.
            mTabHost.setOnTabChangedListener(this);
            mViewPager.setAdapter(this);
            mViewPager.setOnPageChangeListener(this);
        }

        public void addTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
            // Content must be set before mTabHost.addTab, which rejects a TabSpec that has no
            // content.
            tabSpec.setContent(new DummyTabFactory(mContext));
            String tag = tabSpec.getTag();

            TabInfo info = new TabInfo(tag, clss, args);
            mTabs.add(info);
            mTabHost.addTab(tabSpec);
            // Tells the pager that getCount has grown by one, so the new page becomes reachable.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mTabs.size();
        }

        @Override
        public Fragment getItem(int position) {
            TabInfo info = mTabs.get(position);
            // FragmentPagerAdapter calls this only when it has no fragment for the position yet.
            // The fragment is built by class name with the stored bundle as its arguments.
            return Fragment.instantiate(mContext, info.clss.getName(), info.args);
        }

        @Override
        public void onTabChanged(String tabId) {
            // Uses the current index rather than tabId, because indices line up with pager
            // positions while tabId is the long tag string.
            final int position = mTabHost.getCurrentTab();
            mTitle.setText(mTabHost.getCurrentTabTag());
            // Moving the pager fires onPageSelected, which sets the same tab and scrolls the strip
            // again.
            mViewPager.setCurrentItem(position);
            selectTab(position);
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
            // Runs before setCurrentTab below, so the title set here is the tag of the tab that
            // was current before the swipe. onTabChanged, fired by setCurrentTab, then replaces it
            // with the new tab's tag.
            mTitle.setText(mTabHost.getCurrentTabTag());
            TabWidget widget = mTabHost.getTabWidget();
            widget.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TabInfo info = mTabs.get(position);
                    Fragment.instantiate(mContext, info.clss.getName(), info.args);

                }
            });
            // Block focus changes while switching tabs so the tab widget doesn't steal focus from the pager
            int oldFocusability = widget.getDescendantFocusability();
            widget.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Selecting the tab fires onTabChanged, which calls setCurrentItem with this same
            // position and updates the title again.
            mTabHost.setCurrentTab(position);
            widget.setDescendantFocusability(oldFocusability);

            // Centers the strip on the tab that is now current.
            selectTab(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        // Scrolls the tab strip so the current tab is centered
        private void selectTab(int position) {

            // Works from the TabHost's current tab view, not from the position argument, so it
            // relies on setCurrentTab having run first. It does nothing if no tab view exists.
            final View selectedTab = mTabHost.getCurrentTabView();
            if (selectedTab != null) {
                final int w = selectedTab.getMeasuredWidth();
                final int l = selectedTab.getLeft();
                // Puts the tab's midpoint at the scroll view's midpoint. For example, with a 216
                // px tab at left 1080 in a 1080 px wide view, x is 1080 - 540 + 108 = 648. For the
                // first tab x is negative, and the scroll view keeps the scroll at its left edge.
                final int x = l - mHorizontalScrollView.getWidth() / 2 + w / 2;
                mHorizontalScrollView.smoothScrollTo(x, mHorizontalScrollView.getScrollY());
            }
        }
    }
}
