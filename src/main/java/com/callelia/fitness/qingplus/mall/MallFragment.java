/*
 * Hosts the mall screen: a search box, a cart icon with a count badge, and a tab strip over a
 * pager of product fragments. init injects the service, registers for RxBus events, sets up the
 * badge and requests the tab list. Each tab of type 3 gets a MallAllProductsFragment, and every
 * other tab gets a MallListFragment. Each time the screen becomes visible it reloads the search
 * hint, the cart count and an advert popup. RxBus events switch to the second tab, refresh the
 * current tab when the main mall tab is reselected, or pass a popup image to the first tab.
 */
package com.callelia.fitness.qingplus.mall;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallSearchActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingCartActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartListVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.QMallShoppingCartVO;
import com.callelia.fitness.qingplus.mall.dto.MallAdvertDto;
import com.callelia.fitness.qingplus.mall.dto.MallTabDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType12Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType16Dto;
import com.callelia.fitness.qingplus.widget.dialog.MallAdvertDialog;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

/**
 * 方案商城主界面
 */
public class MallFragment extends BaseFragment {

    /**
     * RxBus tags. The first carries a Boolean for onTabSelectedEvent, and the second carries a
     * MallViewType16Dto for onShowMallViewType16.
     */
    public static final String TAG_EVENT_ONMALLTABSWITCH = "TAG_EVENT_ONMALLTABSWITCH";
    public static final String TAG_EVENT_ONSHOWMALLVIEWTYPE16 = "TAG_EVENT_ONSHOWMALLVIEWTYPE16";

    public static MallFragment newInstance() {
        return new MallFragment();
    }

    TextView mall_search_btn;

    ImageView mall_cart_button;

    SlidingTabLayout mTabLayout;

    ScrollViewPager mViewPager;

    /**
     * The built-in value is used until getSearchDefaultName responds, and onClick passes the
     * current value to QMallSearchActivity.
     */
    private String mDefaultSearchKey = "五日轻盈餐";

    private Badge mCartBadge;

    /**
     * With more than this many tabs, each tab's width is fixed to a quarter of the screen width.
     */
    private static final int TAB_MAX_NUM = 4;

    @Inject
    QMallService qMallService;

    @Override
    public void init() {
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        initCartBadge();
        initTabData();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // These run on every return to the screen rather than once in init, so the hint, the badge
        // and the popup are requested again each time.
        initSearchDefaultName();
        initCartlist();
        //进入商城查询运营弹窗
        operatingMallPopup();
    }

    /**
     * 初始化搜索框内容
     */
    private void initSearchDefaultName() {
        mRxManager.add(qMallService.getSearchDefaultName().subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnNext(String str) {
                mDefaultSearchKey = str;
                mall_search_btn.setHint("" + mDefaultSearchKey);
            }

            @Override
            public void responseOnError(int code, String error) {

            }
        }));
    }

    /**
     * 获取购物车列表
     */
    private void initCartlist() {
        mRxManager.add(qMallService.getCartlist().subscribe(new ResponseSubscriber<QMallShoppingCartVO>() {
            @Override
            public void responseOnNext(QMallShoppingCartVO qMallShoppingCartVO) {
                // The badge shows the total quantity, not the number of lines. For example, items
                // with counts 2 and 3 show 5. If items is null, the badge keeps its previous
                // number.
                List<QMallShoppingCartListVO> qMallProductDtos = qMallShoppingCartVO.getItems();
                if (qMallProductDtos != null) {
                    int count = 0;
                    for (QMallShoppingCartListVO qMallProductDto : qMallProductDtos) {
                        count += qMallProductDto.getCount();
                    }
                    mCartBadge.setBadgeNumber(count);
                }
            }

            @Override
            public void responseOnError(int code, String error) {

            }
        }));
    }

    private void initCartBadge() {
        // The badge is attached to the cart button at its top end and filled with the primary
        // color.
        mCartBadge = new QBadgeView(getContext()).bindTarget(mall_cart_button).setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0, true)
                .setBadgePadding(5, true).setBadgeBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));

        mall_cart_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.jumpUI(getActivity(), QMallShoppingCartActivity.class);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mall;
    }

    /**
     * 进入商城查询运营弹窗
     */
    private void operatingMallPopup() {
        mRxManager.add(qMallService.getPopupModule(0)
                .subscribe(new ResponseSubscriber<MallViewType12Dto>() {
                    @Override
                    protected void responseOnNext(MallViewType12Dto viewType12Dto) {
                        if (viewType12Dto == null) {
                            return;
                        }
                        List<MallAdvertDto> dtos = viewType12Dto.getqMallProductDtoList();
                        if (dtos != null && dtos.size() > 0) {
                            for (MallAdvertDto advertDto : dtos) {
                                // updateMallPopup is called once for each advert with link type 5,
                                // so two such adverts cause two calls. The dialog is shown once
                                // with the whole list in either case.
                                if (advertDto.getLinkType() == 5) {
                                    updateMallPopup();
                                }
                            }
                            MallAdvertDialog.create(dtos).show(getFragmentManager(), "MallAdvertDialog");
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String error) {

                    }
                }));
    }

    /**
     * 通知服务端更新运营弹窗
     */
    private void updateMallPopup() {
        // Both the result and any error are ignored.
        mRxManager.add(qMallService.updatePopupModule(0)
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String result) {

                    }

                    @Override
                    protected void responseOnError(int code, String error) {

                    }
                }));
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mall_search_btn:
                QMallSearchActivity.launchActivity(getActivity(), mDefaultSearchKey);
                break;
        }
    }

    /**
     * A true value selects the second tab (index 1) in both the pager and the strip, and a false
     * value does nothing. Both changes touch views, so they are posted to the UI thread.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_ONMALLTABSWITCH)
    public void onTabSelectedEvent(boolean index, String tag) {
        if (index) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mViewPager.setCurrentItem(1);
                    mTabLayout.setCurrentTab(1);
                }
            });
        }
    }

    /**
     * 初始化tab数据
     */
    private void initTabData() {
        mRxManager.add(qMallService.getMallTabItems().subscribe(new ResponseSubscriber<List<MallTabDto>>() {
            @Override
            protected void responseOnNext(List<MallTabDto> mallTabDtos) {
                initTabAndFragments(mallTabDtos);
            }

            @Override
            protected void responseOnError(int code, String error) {

            }
        }));
    }

    /**
     * 响应主tab点击重复点击事件
     *
     * @param index
     * @param tag
     */
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int index, String tag) {
        // mTabFragments stays null until the tab list arrives, so a reselect before then is
        // ignored. Otherwise the fragment at currentPosition refreshes itself through its own
        // refreshData.
        switch (index) {
            case 3://切换到商城tab
                if (mTabFragments == null) {
                    break;
                }
                Fragment fragment = mTabFragments.get(currentPosition);
                if (fragment instanceof MallListFragment) {
                    ((MallListFragment) fragment).refreshData();
                } else if (fragment instanceof MallAllProductsFragment) {
                    ((MallAllProductsFragment) fragment).refreshData();
                }
                break;
        }
    }

    @RxBusReact(clazz = MallViewType16Dto.class, tag = TAG_EVENT_ONSHOWMALLVIEWTYPE16)
    public void onShowMallViewType16(MallViewType16Dto mallViewType16Dto, String tag) {
        // The popup image is always handed to the fragment in the first tab.
        MallListFragment fragment = (MallListFragment) mTabFragments.get(0);
        fragment.showPopupImage(mallViewType16Dto);
    }

    /**
     * Both fields are filled by initTabAndFragments. currentPosition starts at 0 and is updated by
     * both the strip and the pager listeners.
     */
    private ArrayList<Fragment> mTabFragments;
    private int currentPosition;

    /**
     * 初始化tab和fragment
     *
     * @param mallTabDtos 数据
     */
    private void initTabAndFragments(final List<MallTabDto> mallTabDtos) {
        // Titles and fragments are added in the same order, so tab i shows fragment i.
        int size = mallTabDtos.size();
        ArrayList<String> titles = new ArrayList<>(size);
        mTabFragments = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            MallTabDto dto = mallTabDtos.get(i);
            titles.add(dto.getName());
            if (dto.getType() == 3) {
                mTabFragments.add(MallAllProductsFragment.newInstance(dto));
            } else {
                mTabFragments.add(MallListFragment.newInstance(dto));
            }
        }

        if (titles.size() > TAB_MAX_NUM) {//标题长度大于4，设置标题宽度
            // Example: on a screen 1080 px wide, each tab gets 1080 / 4 = 270 px, converted to dp
            // for setTabWidth.
            mTabLayout.setTabWidth(SizeUtils.px2dp(applicationEx.getWidthPixels()/TAB_MAX_NUM));
        }

        mTabLayout.setViewPager(mViewPager, titles.toArray(new String[]{}), getActivity(), mTabFragments);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Taps on the strip and swipes of the pager both update currentPosition, so it
                // follows either kind of change.
                currentPosition = position;
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
