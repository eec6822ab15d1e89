/*
 * Shows a pager with one page per body measurement and a scrollable tab strip whose custom tab
 * views show each measurement's name and current value, then saves the measurement record when
 * asked. launchActivity puts the record and the starting tab into the intent. init injects
 * services and registers on RxBus. initData then reads those extras, builds seven tab items with
 * one fragment each, and passes both lists to initTabAndFragments. All fragments get the same
 * bodyDegreeDto reference that the save call later sends. Two RxBus tags drive the screen: one
 * rewrites a single tab's value text, and the other saves, posts a refresh event to
 * BodyFileActivity on success, and closes.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeTabItem;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.BodyDegreeRecordFragment;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class BodyDegreeRecordActivity extends BaseActivity {

    /**
     * RxBus tag for a Boolean event; a true value makes onRecordBodyDegree send bodyDegreeDto to
     * the server.
     */
    public static final String TAG_EVENT_RECORDBODYDEGREE = "TAG_EVENT_RECORDBODYDEGREE";
    /**
     * RxBus tag for a BodyDegreeTabItem event; the item's position picks the tab whose value text
     * onUpdateTableValue rewrites.
     */
    public static final String TAG_EVENT_UPDATEDEGREETABLEVALUE = "TAG_EVENT_UPDATEDEGREETABLEVALUE";

    /**
     * Record read from the intent, or a new empty one when none arrives; every fragment is created
     * with this reference and the save call sends it.
     */
    private BodyDegreeDto bodyDegreeDto;
    /**
     * Page to open first; stays 0 when the intent has no extras.
     */
    private int tabIndex;
    /**
     * Tab items in display order; index i must match tab i and fragment i, because the refresh
     * loop in responseOnNext reads this list by tab index.
     */
    private List<BodyDegreeTabItem> bodyDegreeTabList = new ArrayList();
    private List<Fragment> fragments = new ArrayList<>();

    @Inject
    MineService mineService;

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_degree_record;
    }


    /**
     * The index goes straight to ViewPager.setCurrentItem, which clamps values outside 0..6 to the
     * nearest page.
     */
    public static void launchActivity(Activity activity, BodyDegreeDto bodyDegreeDto, int index) {
        Intent i = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("bodyDegreeDto", bodyDegreeDto);
        bundle.putInt("tabIndex", index);
        i.putExtras(bundle);
        i.setClass(activity, BodyDegreeRecordActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        // Registration lets the @RxBusReact methods receive events; onDestroy unregisters so a
        // destroyed screen gets no callbacks.
        RxBus.getDefault().register(this);
        // Runs after injection, so mineService is set before any save event can arrive.
        this.initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initData() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bodyDegreeDto = bundle.getParcelable("bodyDegreeDto");
            tabIndex = bundle.getInt("tabIndex");
        }

        // Covers a launch without extras or without the parcelable, so the fragments and the save
        // never get null.
        if (bodyDegreeDto == null)
            bodyDegreeDto = new BodyDegreeDto();


        // The third argument is the item's position and must equal its index here, since
        // onUpdateTableValue uses it as a tab index; values start at 0, which the tabs show as --.
        bodyDegreeTabList.add(new BodyDegreeTabItem("身高", 0, 0));
        bodyDegreeTabList.add(new BodyDegreeTabItem("臂围", 0, 1));
        bodyDegreeTabList.add(new BodyDegreeTabItem("胸围", 0, 2));
        bodyDegreeTabList.add(new BodyDegreeTabItem("腰围", 0, 3));
        bodyDegreeTabList.add(new BodyDegreeTabItem("臀围", 0, 4));
        bodyDegreeTabList.add(new BodyDegreeTabItem("小腿围", 0, 5));
        bodyDegreeTabList.add(new BodyDegreeTabItem("大腿围", 0, 6));

        // One fragment per tab item, so the pager gets seven pages in the same order as the tabs.
        for (int i = 0; i < bodyDegreeTabList.size(); i++) {
            fragments.add(BodyDegreeRecordFragment.newInstance(bodyDegreeTabList.get(i), bodyDegreeDto));
        }

        initTabAndFragments(bodyDegreeTabList, fragments);

    }

    /**
     * Only true triggers a save; false is ignored. The progress dialog stays up until one of the
     * two callbacks runs.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_RECORDBODYDEGREE)
    public void onRecordBodyDegree(boolean isRecord, String tag) {

        if (isRecord) {
            showProgressDialog();
            mRxManager.add(mineService.saveBodyDegree(bodyDegreeDto).subscribe(new ResponseSubscriber<String>() {
                @Override
                public void responseOnError(int errorCode, String message) {
                    // The response can arrive after the screen is destroyed; returning early keeps
                    // it from touching the dialog or views.
                    if (isDestroy()) {
                        return;
                    }
                    dismissProgressDialog();
                    ToastUtils.showShort(message);

                }

                @Override
                public void responseOnNext(String result) {
                    if (isDestroy()) {
                        return;
                    }
                    dismissProgressDialog();

                    // Rewrites every tab's value text from bodyDegreeTabList, showing -- for 0 and
                    // the number otherwise, the same rule getTabView uses.
                    for (int i = 0; i < mTabLayout.getTabCount(); i++) {

                        TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
                        if (tabAt != null) {
                            if (tabAt.getCustomView() != null) {
                                TextView value_tv = (TextView) tabAt.getCustomView().findViewById(R.id.degree_tabitem_value_tv);

                                if (bodyDegreeTabList.get(i).getValue() == 0) {
                                    value_tv.setText("--");
                                } else {
                                    value_tv.setText(bodyDegreeTabList.get(i).getValue() + "");
                                }
                            }
                        }

                    }
                    // Tells BodyFileActivity to reload its list before this screen closes.
                    RxBus.getDefault().post(true, BodyFileActivity.TAG_EVENT_REFRESHBODYFILEDATA);
                    finish();
                    ToastUtils.showShort("记录成功");
                }
            }));

        }


    }

    /**
     * initTabAndFragments tagged the parent of the custom view, and this looks the value text up
     * through that parent; findViewById searches descendants, so it still reaches the inflated tab
     * view. A position outside 0..tabCount-1 gives a null tab, and nothing changes.
     */
    @RxBusReact(clazz = BodyDegreeTabItem.class, tag = TAG_EVENT_UPDATEDEGREETABLEVALUE)
    public void onUpdateTableValue(BodyDegreeTabItem bodyDegreeTabItem, String tag) {
        int position = bodyDegreeTabItem.getPosition();
        TabLayout.Tab tabAt = mTabLayout.getTabAt(position);
        if (tabAt != null) {
            if (tabAt.getCustomView() != null) {
                View tab_view = (View) tabAt.getCustomView().getParent();
                TextView value_tv = (TextView) tab_view.findViewById(R.id.degree_tabitem_value_tv);
                if (bodyDegreeTabItem.getValue() == 0) {
                    value_tv.setText("--");
                } else {
                    value_tv.setText(bodyDegreeTabItem.getValue() + "");
                }
            }
        }
    }


    /**
     * Connects adapter, pager and tab strip, swaps every tab's default view for the custom one,
     * and then shows the start page.
     */
    private void initTabAndFragments(final List<BodyDegreeTabItem> bodyDegreeTabItems, List<Fragment> fragments) {

        final TabPageAdapter mAdapter = new TabPageAdapter(this, fragments, bodyDegreeTabItems);
        mViewPager.setAdapter(mAdapter);

        // setupWithViewPager builds one tab per page from getPageTitle, so the custom views can
        // only be set after this call.
        mTabLayout.setupWithViewPager(mViewPager);
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tabAt = mTabLayout.getTabAt(i);
            if (tabAt != null) {
                tabAt.setCustomView(mAdapter.getTabView(i));

                if (tabAt.getCustomView() != null) {
                    // Tags the tab's container with its index so the view can be mapped back to
                    // its position.
                    View tab_view = (View) tabAt.getCustomView().getParent();
                    tab_view.setTag(i);
                }

            }

        }

        // Selection makes the name text bold and larger; deselection brings back normal weight and
        // the smaller size used in getTabView.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                updateTabView(tab, true);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                updateTabView(tab, false);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // The listener is added before this jump so a change of page gets styled; the explicit
        // call covers tabIndex 0, where tab 0 is already selected and no selection event fires.
        mViewPager.setCurrentItem(tabIndex);
        updateTabView(mTabLayout.getTabAt(mTabLayout.getSelectedTabPosition()), true);
    }

    /**
     * Besides weight and size, the name text is set again from the tab text, which
     * setupWithViewPager took from getPageTitle.
     */
    private void updateTabView(TabLayout.Tab tab, boolean isSelected) {


        if (isSelected) {
            TextView nameTv = (TextView) tab.getCustomView().findViewById(R.id.degree_tabitem_name_tv);
            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            nameTv.setTextSize(SizeUtils.sp2px(8));
            nameTv.setText(tab.getText());

        } else {
            TextView nameTv = (TextView) tab.getCustomView().findViewById(R.id.degree_tabitem_name_tv);
            nameTv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            nameTv.setTextSize(SizeUtils.sp2px(6));
            nameTv.setText(tab.getText());
        }

    }


    /**
     * Both views are assigned by BodyDegreeRecordActivity_ViewBinding from the activity layout,
     * and unbind sets them back to null.
     */
    @BindView(R.id.body_degree_tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.body_degree_viewpager)
    ScrollViewPager mViewPager;


    /**
     * Holds the fragment list and the tab item list by reference, so addTab changes the activity's
     * own lists as well and notifies the pager.
     */
    class TabPageAdapter extends FragmentPagerAdapter {

        private FragmentActivity activity;
        private List<Fragment> mFragments;
        private List<BodyDegreeTabItem> mListData;

        public TabPageAdapter(FragmentActivity activity, List<Fragment> fragments, List<BodyDegreeTabItem> listData) {
            super(activity.getSupportFragmentManager());
            this.activity = activity;
            this.mFragments = fragments;
            this.mListData = listData;
        }

        public void addTab(BodyDegreeTabItem listDatum, Fragment fragment) {
            mFragments.add(fragment);
            mListData.add(listDatum);
            notifyDataSetChanged();
        }

        /**
         * Inflates a detached tab view with the item's name at the unselected size and its value,
         * or -- when the value is 0.
         */
        public View getTabView(int currentPosition) {

            View tabView = LayoutInflater.from(activity).inflate(R.layout.view_body_degree_tab_item, null);

            TextView nameTv = (TextView) tabView.findViewById(R.id.degree_tabitem_name_tv);
            nameTv.setTextSize(SizeUtils.sp2px(6));
            nameTv.setText(mListData.get(currentPosition).getName());


            TextView tv = (TextView) tabView.findViewById(R.id.degree_tabitem_value_tv);
            if (mListData.get(currentPosition).getValue() == 0) {
                tv.setText("--");
            } else {
                tv.setText(mListData.get(currentPosition).getValue() + "");
            }
            return tabView;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mListData.get(position).getName();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }


        @Override
        public int getCount() {
            // Page count follows the fragment list; getPageTitle and getTabView index the tab item
            // list with the same positions.
            return mFragments.size();
        }

        // Pages are kept alive; fragments are never destroyed here.
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

    }

}
