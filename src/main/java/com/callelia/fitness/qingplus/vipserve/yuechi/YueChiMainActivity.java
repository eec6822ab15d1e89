/*
 * Shows a diet check-in screen with a header for the check-in state and unlock count, and one tab
 * per menu group, each backed by a YueChiMenuListFragment. init injects the service, registers on
 * RxBus and calls initData, whose response fills mYueChiDTO; initHead then draws the header and
 * initTabLayout rebuilds the tabs and pages. The same reload runs when a DietAnswerDTO event
 * arrives under TAG_EVENT_SHOW_YUECHI_CLOCK_DIALOG. mTabFragments and mTabEntities, read by the
 * pager adapter, must keep the same length and order.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jaeger.library.StatusBarUtil;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJListUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.DietAnswerDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDietMenuDTO;
import com.callelia.fitness.qingplus.widget.TabEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class YueChiMainActivity extends BaseActivity {

    /**
     * RxBus tag that showClockDialog listens for; posting a DietAnswerDTO under it refreshes this
     * screen and shows the result dialog.
     */
    public static final String TAG_EVENT_SHOW_YUECHI_CLOCK_DIALOG = "TAG_EVENT_SHOW_YUECHI_CLOCK_DIALOG";

    @BindView(R.id.yuezhi_main_root_layout)
    LinearLayout yuezhi_main_root_layout;
    @BindView(R.id.yuezhi_main_diet_clock_iv)
    ImageView yuezhi_main_diet_clock_iv;
    @BindView(R.id.yuezhi_main_diet_clock_tv)
    TextView yuezhi_main_diet_clock_tv;

    @BindView(R.id.tablayout)
    CommonTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Inject
    VipServeService vipServeService;

    /**
     * Latest response from getYueChiMain; null until the first one arrives, which makes the
     * check-in click do nothing.
     */
    private YueChiDTO mYueChiDTO;

    private ArrayList<Fragment> mTabFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Raised on each tab rebuild and folded into the pager's item ids; see
     * MyPagerAdapter.getItemId.
     */
    private long mTabGeneration;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("课程考核");//movetostring
        mTitleBar.setRightText("解锁0个");//movetostring
        mTitleBar.setBackgroundResource(R.color.transparent);
        mTitleBar.setImmersible(this, false, true, false);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        // Registration lets RxBus call showClockDialog; it is undone in onDestroy. Injection must
        // already have run, because initData uses vipServeService.
        RxBus.getDefault().register(this);

        StatusBarUtil.setTranslucentForImageView(this, yuezhi_main_root_layout);

        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    @RxBusReact(clazz = DietAnswerDTO.class, tag = TAG_EVENT_SHOW_YUECHI_CLOCK_DIALOG)
    public void showClockDialog(DietAnswerDTO dto, String tag) {
        if (dto != null) {
            // Reloads so the header and tabs reflect the new check-in; the dialog is shown right
            // away without waiting for that reload.
            initData();
            YueChiClockResultDialog clockDialog = YueChiClockResultDialog.create(dto);
            clockDialog.show(getSupportFragmentManager(), "YueChiClockResultDialog");
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yuechi_main;
    }

    @OnClick({R.id.yuezhi_main_diet_clock_layout,
            R.id.yuezhi_main_diet_search_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yuezhi_main_diet_clock_layout: {
                //饮食打卡
                QJAnalyticsUtils.recordEvent(YueChiMainActivity.this, "8016");

                // The analytics event is recorded before these checks, so it also counts taps that
                // then do nothing.
                if (ObjectUtils.isEmpty(mYueChiDTO)) {
                    return;
                }
                // An isRecord of 0 is treated as already checked in today: a toast is shown and
                // the check-in screen is not opened.
                if (mYueChiDTO.getIsRecord() == 0) {
                    ToastUtils.showShort("今日打卡已完成，请明天继续坚持！");
                    return;
                }
                ActivityUtils.startActivity(YueChiClockActivity.class);

                break;
            }
            case R.id.yuezhi_main_diet_search_layout: {
                QJAnalyticsUtils.recordEvent(YueChiMainActivity.this, "8017");

                ActivityUtils.startActivity(DietRecordMainActivity.class);
                break;
            }
            default:
                break;
        }
    }


    private void initData() {
        // The subscription is held by mRxManager. On error the message is shown, and the previous
        // header and tabs stay as they are.
        mRxManager.add(vipServeService.getYueChiMain().subscribe(new ResponseSubscriber<YueChiDTO>() {
            @Override
            protected void responseOnNext(YueChiDTO value) {
                mYueChiDTO = value;
                initHead();

                List<YueChiDietMenuDTO> dietMenuDTOS = mYueChiDTO.getDietMenuDTOS();
                initTabLayout(dietMenuDTOS);
            }

            @Override
            protected void responseOnError(int code, String message) {
                ToastUtils.showShort(message);
            }
        }));
    }

    private void initHead() {
        mTitleBar.setRightText("解锁" + mYueChiDTO.getChance() + "个");//movetostring
        // Same flag as in onClick: 0 draws the done icon and label, any other value the check-in
        // prompt.
        if (mYueChiDTO.getIsRecord() == 0) {
            yuezhi_main_diet_clock_iv.setBackgroundResource(R.mipmap.service_btn_smile);
            yuezhi_main_diet_clock_tv.setText("打卡完成");
        } else {
            yuezhi_main_diet_clock_iv.setBackgroundResource(R.mipmap.service_btn_cheak);
            yuezhi_main_diet_clock_tv.setText("饮食打卡");
        }
    }

    private void initTabLayout(List<YueChiDietMenuDTO> data) {
        // A null menu list leaves the existing tabs and pages in place.
        if (data == null) {
            return;
        }

        // Both lists are cleared together to keep them parallel, and the generation bump gives the
        // new pages item ids the old ones never had.
        mTabEntities.clear();
        mTabFragments.clear();
        mTabGeneration++;

        Map<String, List<YueChiDietMenuDTO>> jsonMap = QJListUtils.groupBy(data, "tagName");

        ArrayList<Map.Entry<String, List<YueChiDietMenuDTO>>> list = new ArrayList<>(jsonMap.entrySet());
        // Walks the grouped entries from last to first, so tabs appear in the reverse of the map's
        // iteration order; each group becomes one tab titled by its key and one fragment holding
        // that group's items.
        for (ListIterator<Map.Entry<String, List<YueChiDietMenuDTO>>> iterator = list.listIterator(list.size()); iterator.hasPrevious(); ) {

            Map.Entry<String, List<YueChiDietMenuDTO>> entry = iterator.previous();

            TabEntity tabEntity = new TabEntity(entry.getKey(), 0, 0);
            mTabEntities.add(tabEntity);
            // The int chance is copied into each fragment, so an unlock in one tab lowers only
            // that fragment's count until the next reload.
            mTabFragments.add(YueChiMenuListFragment.newInstance(mYueChiDTO.getChance(), entry.getValue()));
        }

        tablayout.setTabData(mTabEntities);
        viewpager.setAdapter(new YueChiMainActivity.MyPagerAdapter(getSupportFragmentManager()));

        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                viewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Cleared first because this method runs on every reload; otherwise each call would stack
        // another page listener.
        viewpager.clearOnPageChangeListeners();
        // Together with the tab listener above, this keeps the tab strip and the pager on the same
        // position whichever one the user moves.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tablayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        viewpager.setCurrentItem(0);
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabEntities.get(position).getTabTitle();
        }

        @Override
        public Fragment getItem(int position) {
            return mTabFragments.get(position);
        }

        /**
         * FragmentPagerAdapter tags each fragment with its item id and reuses one already in the
         * FragmentManager under that tag. Putting mTabGeneration in the high 32 bits makes ids
         * change after a rebuild: generation 2, position 1 gives (2 << 32) | 1 = 8589934593, so
         * the new fragment is shown rather than the one from generation 1.
         */
        @Override
        public long getItemId(int position) {
            return (mTabGeneration << 32) | position;
        }
    }
}
