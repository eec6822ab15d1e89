package com.callelia.fitness.ui.community.fragment;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.callelia.fitness.R;
import com.callelia.fitness.base.rxbus.RxBus;
import com.callelia.fitness.base.rxbus.RxBusReact;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.ui.community.exchange.FeedEditActivity;
import com.callelia.fitness.ui.community.exchange.fragment.FollowFeedFragment;
import com.callelia.fitness.ui.community.messagecenter.MessageCenterActivity;
import com.callelia.fitness.ui.community.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.ui.community.plaza.PlazaSearchActivity;
import com.callelia.fitness.ui.community.plaza.fragment.PlazaFragment;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.MessageRoundedImageView;
import com.umeng.analytics.MobclickAgent;

/**
 * 社区
 */
public class CommunityFragment extends BaseFragment {

    public static final String TAG_EVENT_SHOWFEEDEDITIMG = "SHOWFEEDEDITIMG";

    @BindView(R.id.community_title_message)
    MessageRoundedImageView messageButton;

    @BindView(R.id.title_right)
    ImageView titleRight;

    @BindView(R.id.community_tab_viewPager)
    ViewPager viewPager;

    @BindView(R.id.community_tab_indicator)
    ScrollIndicatorView indicator;

    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;

    @BindView(R.id.community_title_layout)
    RelativeLayout communityTitleLayout;

    private IndicatorViewPager indicatorViewPager;
    private LayoutInflater inflate;
    private String[] names = {"广场", "关注"};

    private PlazaFragment mPlazaFragment;
    private FollowFeedFragment mFollowFeedFragment;

    private  UIUtils.OnDoubleClickListener titleOnDoubleClickListener = new UIUtils.OnDoubleClickListener() {
        @Override
        public void OnDoubleClick(View v) {
            int currentIndex = viewPager.getCurrentItem();
            if (currentIndex == 0) {
                getPlazaFragment().goTop();
            } else {
                getFollowFeedFragment().goTop();
            }
        }
    };

    public static CommunityFragment newInstance() {
        CommunityFragment fragment = new CommunityFragment();

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_community;
    }

    @Override
    public void init() {
        indicator.setScrollBar(new DrawableBar(getActivity(), R.drawable.circle_small_point));
        viewPager.setOffscreenPageLimit(2);
        indicatorViewPager = new IndicatorViewPager(indicator, viewPager);

        inflate = LayoutInflater.from(getActivity().getApplicationContext());
        MyAdapter adapter = new MyAdapter(getChildFragmentManager());

        indicatorViewPager.setAdapter(adapter);

        indicatorViewPager.setOnIndicatorPageChangeListener(new IndicatorViewPager.OnIndicatorPageChangeListener() {
            @Override
            public void onIndicatorPageChange(int position, int currentPage) {
                if(currentPage == 1) {
                    CustomEventUtil.onEvent(getActivity(), "关注5_2");
                }
                feedEditImg.setVisibility(View.VISIBLE);
            }
        });

        UIUtils.registerDoubleClickListener(communityTitleLayout, titleOnDoubleClickListener);

    }

    @Override
    public void onResume() {
        super.onResume();
        RxBus.getDefault().register(this);

        MobclickAgent.onPageStart("社区");

        updateMsgRedByCache();
    }

    @Override
    public void onPause() {
        super.onPause();
        RxBus.getDefault().unregister(this);

        MobclickAgent.onPageEnd("社区");
    }

    @OnClick({R.id.title_right, R.id.feed_edit_img, R.id.community_title_message})
    public void onClick(View view) {
        switch (view.getId()) {
            //搜索按钮
            case R.id.title_right:
                CustomEventUtil.onEvent(getActivity(), "社区搜索5_3");
                PlazaSearchActivity.launchActivity(getActivity(), 0);
                break;
            case R.id.feed_edit_img:
                CustomEventUtil.onEvent(getActivity(), "广场关注最新_编辑动态5_3_1");
                FeedEditActivity.launchActivity(getActivity(), null);
                break;
            case R.id.community_title_message:
                CustomEventUtil.onEvent(getActivity(),"广场_消息中心5_3");
                if (Utils.isLogin(this.mActivity)) {
                    startActivity(new Intent(getActivity(), MessageCenterActivity.class));
                }
                break;
        }
    }

    /**
     * 更新小红点
     */
    public void updateMsgRedByCache() {
        if(this.getUserVisibleHint()){
            if(!Utils.isLogin()){
                setMessageBtnRed(false);
                return;
            }
            String key = "message_noread_count_v4p4_user_" + this.applicationEx.getServerId();
            if (applicationEx.isReadDataCache(key)) {
                MessageCountVO messageCountVO = (MessageCountVO)applicationEx.readObject(key);
                setMessageBtnRed(messageCountVO.isHasNewMsg() || (messageCountVO.getNoReadCount() > 0) ? true : false);
            } else {
                setMessageBtnRed(false);
            }
        }
    }

    public void setMessageBtnRed(boolean isRed) {
        if(this.isVisible() && this.getUserVisibleHint()) {
            if (messageButton != null) {
                messageButton.setIsRed(isRed);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private PlazaFragment getPlazaFragment() {
        if (mPlazaFragment == null) {
            mPlazaFragment = PlazaFragment.newInstance();
        }
        return mPlazaFragment;
    }

    private FollowFeedFragment getFollowFeedFragment() {
        if (mFollowFeedFragment == null) {
            mFollowFeedFragment = FollowFeedFragment.newInstance();
        }
        return mFollowFeedFragment;
    }

    /**
     * 设置切换页面
     */
    public void setPage(int page) {
        LogUtil.e("setPage", ""+page);
        if (mView != null && viewPager != null && page <= 1 && page >= 0) {
            viewPager.setCurrentItem(page);
        }
    }

    private class MyAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        public MyAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return names.length;
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            if (convertView == null) {
                convertView = inflate.inflate(R.layout.view_tab_red, container, false);
            }
            TextView textView = (TextView) convertView;
            position = position % names.length;
            textView.setText(names[position]);

            UIUtils.registerDoubleClickListener(textView, titleOnDoubleClickListener);

            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            Fragment fragment = null;
            if (position == 0) {
                fragment = getPlazaFragment();
            } else if (position == 1) {
                fragment = getFollowFeedFragment();
            }
            return fragment;
        }

        @Override
        public int getItemPosition(Object object){
            return PagerAdapter.POSITION_NONE;
        }

    }

    @RxBusReact(clazz = java.lang.Boolean.class, tag = TAG_EVENT_SHOWFEEDEDITIMG)
    public void showFeedEditImg(Boolean isShow, String tag) {
        if(isShow) {
            feedEditImg.setVisibility(View.VISIBLE);
        } else {
            feedEditImg.setVisibility(View.GONE);
        }
    }
}
