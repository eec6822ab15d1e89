/*
 * Shows the user's comparison-photo history as two pages in a ViewPager, a list fragment and a
 * grid fragment, behind a TabLayout of icon-only tabs. Each tab's icon changes when it is selected
 * or unselected. A button opens BodyFileAddPhotoActivity. init registers with RxBus and builds the
 * pager, and onDestroy unregisters.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryGridFragment;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.PhotoHistoryListFragment;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class BodyFilePhotoHistoryActivity extends BaseActivity {


    @BindView(R.id.photo_history_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.photo_history_viewpager)
    ViewPager viewPager;


    /**
     * The order here sets the tab positions: 0 is the list and 1 is the grid. tabIcons and both
     * changeTab methods use the same positions.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private PhotoHistoryListFragment photoHistoryListFragment;
    private PhotoHistoryGridFragment photoHistoryGridFragment;

    /**
     * Starting icons for tab positions 0 and 1, read by getTabView.
     */
    private int[] tabIcons = {
            R.mipmap.me_ic_unitem,
            R.mipmap.me_ic_album};

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, BodyFilePhotoHistoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_file_photo_history;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的对比照");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        RxBus.getDefault().register(this);

        setupViewPager();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void setupViewPager() {
        photoHistoryListFragment = PhotoHistoryListFragment.newInstance();
        photoHistoryGridFragment = PhotoHistoryGridFragment.newInstance();

        fragments.add(photoHistoryListFragment);
        fragments.add(photoHistoryGridFragment);
        tabLayout.setupWithViewPager(viewPager);

        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        // This call comes after setAdapter, so the tabs are built from the adapter's two pages.
        // getTabAt(0) and getTabAt(1) below rely on those pages existing.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.setVerticalScrollbarPosition(0);

        // The custom views must be set, because changeTabSelect and changeTabNormal find
        // R.id.img_imageview inside tab.getCustomView().
        tabLayout.getTabAt(0).setCustomView(getTabView(0));
        tabLayout.getTabAt(1).setCustomView(getTabView(1));

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                changeTabSelect(tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                changeTabNormal(tab);
            }

            // Tapping the tab that is already selected changes nothing.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @OnClick({R.id.photo_history_addphoto_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.photo_history_addphoto_layout:
                BodyFileAddPhotoActivity.launchActivity(this);
                break;
            default:
                break;
        }
    }


    /**
     * Sets the selected-state icon for positions 0 and 1. Any other position leaves the icon as it
     * is.
     */
    private void changeTabSelect(TabLayout.Tab tab) {

        ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.img_imageview);

        if (tab.getPosition() == 0) {
            imageView.setImageResource(R.mipmap.me_ic_unitem);
        } else if (tab.getPosition() == 1) {
            imageView.setImageResource(R.mipmap.me_ic_unalbum);
        }
    }

    /**
     * Restores the normal icon when a tab loses selection.
     */
    private void changeTabNormal(TabLayout.Tab tab) {

        ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.img_imageview);

        if (tab.getPosition() == 0) {
            imageView.setImageResource(R.mipmap.me_ic_item);
        } else if (tab.getPosition() == 1) {
            imageView.setImageResource(R.mipmap.me_ic_album);
        }
    }

    public View getTabView(int position) {
        View v = LayoutInflater.from(this).inflate(R.layout.item_tab, null);
        ImageView tabIcon = (ImageView) v.findViewById(R.id.img_imageview);
        // position must be 0 or 1; any other value throws ArrayIndexOutOfBoundsException.
        tabIcon.setImageResource(tabIcons[position]);
        return v;
    }

    /**
     * Keeps the list it is given rather than a copy, so the page count follows the activity's
     * fragments list.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList;

        public ViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.mFragmentList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }
}
