/*
 * Runs the community screen: a tab strip and a ViewPager kept in step, a message button with an
 * unread badge and a guide tooltip, and friend and search buttons. init registers with RxBus and
 * builds the badge and the tabs. The tabs come from three parallel lists (titles, fragments, tab
 * entities) that share indexes, and the privacy refresh event clears and rebuilds them. Other
 * RxBus events update the badge, start feed sharing and show a reward dialog after sharing. The
 * pager adapter stamps its item ids with a generation number, so each rebuilt adapter gets fresh
 * child fragments.
 */
package com.callelia.fitness.qingplus.community;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.fragment.AllFeedFragment;
import com.callelia.fitness.business.community.fragment.AllVideoFeedFragment;
import com.callelia.fitness.business.community.fragment.FriendCircleFragment;
import com.callelia.fitness.business.community.fragment.RecommendFragment;
import com.callelia.fitness.business.messagecenter.MessageCenterActivity;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.search.AppSearchActivity;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.mine.personal.AddBuddyActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.TabEntity;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class CommunityFragment extends BaseFragment {

    /**
     * RxBus tag that makes this fragment rebuild its tabs; the Boolean posted with it is not read.
     */
    public static final String RXBUS_REFRESH_COMMUNITY_FRAGMENT = "RXBUS_REFRESH_COMMUNITY_FRAGMENT";
    /**
     * CommunityFragment_ViewBinding assigns this field, the pager and the two button fields below,
     * so they stay null until that binding has run.
     */
    CommonTabLayout mabs;
    ViewPager mViewpager;

    ImageView community_message_button;

    ImageView community_friend_button;

    /**
     * Created in initTitle; until then, the null check in onHasNewMessageEvent drops incoming
     * counts.
     */
    private Badge mCommunityMessageBadge;

    /**
     * Non-null only between initToolTip building a tooltip and onSupportInvisible removing it.
     */
    private Tooltip.TooltipView mMsgTooltipView;
    /**
     * Index i in this list, mTabFragments and mTabEntities always describes the same tab, because
     * the three lists are only filled together in initCommunityTab and cleared together.
     */
    private ArrayList<String> mTabTitles = new ArrayList<>();
    private ArrayList<Fragment> mTabFragments = new ArrayList<>();

    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    /**
     * Counts adapters as they are created; each CommunityPagerAdapter takes the next value and
     * puts it into its item ids.
     */
    private long mPagerAdapterGeneration;

    public static CommunityFragment newInstance() {
        return new CommunityFragment();
    }

    @Override
    public void init() {
        // Injection runs before initCommunityTab, which reads appConfig. The RxBus registration
        // made here is undone in onDestroyView.
        this.getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        initTitle();
        initCommunityTab();
    }

    @Override
    public void onDestroyView() {
        // Stops the RxBus handlers below from being called after the views they touch are gone.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Removing and nulling the tooltip lets initToolTip build a new one the next time the
        // fragment becomes visible.
        if (mMsgTooltipView != null) {
            mMsgTooltipView.remove();
            mMsgTooltipView = null;
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        initToolTip();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_community;
    }


    /**
     * The generated binding calls this for the friend and search buttons; the message button gets
     * its own listener in initTitle.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.community_friend_button:
                QJAnalyticsUtils.recordEvent(getActivity(), "3017");
                AddBuddyActivity.launchActivity(view.getContext());
                break;
            case R.id.community_search_btn:
                Utils.jumpUI(getActivity(), AppSearchActivity.class);
                break;
        }
    }

    private void initTitle() {
        // The badge is attached to the message button and tinted with the primary color; the count
        // is filled in later by onHasNewMessageEvent.
        mCommunityMessageBadge = new QBadgeView(getContext())
                .bindTarget(community_message_button)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setGravityOffset(0, true)
                .setBadgePadding(5, true)
                .setBadgeBackgroundColor(getContext().getResources().getColor(R.color.colorPrimary));

        community_message_button.setOnClickListener(view -> {
            QJAnalyticsUtils.recordEvent(getActivity(), "3010");
            MessageCenterActivity.launchActivity(getActivity());
        });
    }

    private void initToolTip() {
        // The tooltip is shown only while ToolTipUtils reports the guide as due. Tapping it calls
        // notShowToolTipGuide with the same key, then removes it.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_FIND_MSG")) {
            // Reuses the existing tooltip if one is still held, rather than building a second one.
            if (mMsgTooltipView == null) {
                mMsgTooltipView = ToolTipUtils.showToolTipGuide(getContext(), community_message_button, Tooltip.Gravity.BOTTOM, "收到的点赞和评论在这里", view -> {
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_FIND_MSG");
                    mMsgTooltipView.remove();
                });
            }
            mMsgTooltipView.show();
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_REFRESH_COMMUNITY_FRAGMENT)
    public void refreshAfterPrivacyChange(boolean b, String tag) {
        // Clearing all three lists first keeps their indexes aligned; without this,
        // initCommunityTab would append a second set of tabs after the first.
        mTabTitles.clear();
        mTabFragments.clear();
        mTabEntities.clear();
        initCommunityTab();
    }

    private class CommunityPagerAdapter extends FragmentPagerAdapter {

        /**
         * Evaluated once per adapter instance, so each adapter built by initCommunityTab gets a
         * distinct, increasing generation.
         */
        private final long mGeneration = ++mPagerAdapterGeneration;

        public CommunityPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Reads the outer lists directly; refreshAfterPrivacyChange installs a new adapter
            // right after refilling them.
            return mTabFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTabTitles.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mTabFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // FragmentPagerAdapter finds fragments it has already added by item id, so ids from a
            // newer adapter must not match older ones, or old fragments would be reused. The
            // generation goes into the high 32 bits and the position into the low bits: generation
            // 2, position 1 gives 2 × 4294967296 + 1 = 8589934593.
            return (mGeneration << 32) + position;
        }
    }


    private void initCommunityTab() {
        // The recommend tab is optional, so there are three or four tabs, and the friend circle
        // tab sits at index 0 or 1.
        if (appConfig.isShowPrivacyFeed()) {
            mTabTitles.add("推荐");
            mTabFragments.add(RecommendFragment.newInstance());
            mTabEntities.add(new TabEntity("推荐", 0, 0));
        }
        mTabTitles.add("朋友圈");
        mTabFragments.add(FriendCircleFragment.newInstance());
        mTabEntities.add(new TabEntity("朋友圈", 0, 0));


        mTabTitles.add("视频");
        mTabFragments.add(AllVideoFeedFragment.newInstance());
        mTabEntities.add(new TabEntity("视频", 0, 0));

        mTabTitles.add("全部");
        mTabFragments.add(AllFeedFragment.newInstance());
        mTabEntities.add(new TabEntity("全部", 0, 0));

        // The strip gets the full entity list before the pager gets its adapter, so both show the
        // same number of tabs.
        mabs.setTabData(mTabEntities);

        mViewpager.setAdapter(new CommunityPagerAdapter(getChildFragmentManager()));
        // The two listeners mirror each other: tapping a tab moves the pager, and swiping the
        // pager moves the tab highlight.
        mabs.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mabs.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts on the first tab, which is the recommend tab whenever that tab is present.
        mViewpager.setCurrentItem(0);
    }

    @RxBusReact(clazz = MessageCountVO.class, tag = "TAG_EVENT_ONHASNEWWMESSAGE")
    public void onHasNewMessageEvent(MessageCountVO messageCountVO, String tag) {
        // Counts that arrive while the fragment is hidden are dropped, not stored, so the badge
        // only changes while the fragment is visible to the user.
        if (isVisible() && getUserVisibleHint()) {
            if (mCommunityMessageBadge != null) {
                mCommunityMessageBadge.setBadgeNumber(messageCountVO.getNoReadCount());
            }
        }
    }

    @RxBusReact(clazz = NoteVO.class, tag = "TAG_EVENT_ONSHAREFEED")
    public void onShareFeedEvent(NoteVO noteVO, String tag) {
        // Null notes are ignored.
        if (noteVO != null) {
            QJShareUtils.shareFeed(getActivity(), noteVO);
        }
    }

    /**
     * 分享完成弹出获得奖励对话框
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String giftTitle, String tag) {
        // The event carries a JSON string; empty input returns before parsing.
        if (StringUtils.isEmpty(giftTitle)) {
            return;
        }
        JSONObject data = JSON.parseObject(giftTitle);
        // The dialog appears only when giftTitle is present; any other field that is missing is
        // passed as an empty string.
        if (data.containsKey("giftTitle")) {
            ShareAwardDialog
                    .create(data.containsKey("giftTitle") ? data.getString("giftTitle") : "",
                            data.containsKey("giftDesc") ? data.getString("giftDesc") : "".toString(),
                            data.containsKey("giftEmploy") ? data.getString("giftEmploy") : "",
                            data.containsKey("giftHighlightedDesc") ? data.getString("giftHighlightedDesc") : "")
                    .show(getChildFragmentManager(), "ShareAwardDialog");
        }
    }
}
