/*
 * Builds the community topic screen: a pull-to-refresh list of hot posts whose header holds an
 * auto-advancing banner carousel with dot indicators and a row of topic-group tiles. onCreateView
 * inflates and wires the view once, then reuses it. init attaches the header and adapters and
 * starts a refresh, and onRefresh issues the banner, group and first hot-post requests. Every
 * response comes back to onAccessComplete, which switches on the returned tag to rebuild the
 * banner, rebuild the group row or add hot posts. A Handler-posted Runnable, started in onResume
 * and removed in onPause, pages the banner every 3 seconds.
 */
package com.callelia.fitness.ui.community.topic.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NetAccessListener;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.ui.community.topic.TopicDetialActivity;
import com.callelia.fitness.ui.community.topic.TopicListActivity;
import com.callelia.fitness.ui.community.topic.adapter.HotspotAdapter;
import com.callelia.fitness.ui.community.topic.vo.HotspotVO;
import com.callelia.fitness.ui.community.topic.vo.TopicAdvertVO;
import com.callelia.fitness.ui.community.topic.vo.TopicGroupVO;
import com.callelia.fitness.ui.community.topic.vo.TopicGroupsVO;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.view.wheel.widget.adapters.ShoppingmallViewPagerAdapter;
import com.callelia.fitness.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class TopicFragmentNew extends BaseFragment implements View.OnClickListener, XListView.IXListViewListener, NetAccessListener {

    public static final String CACHEKEY_GETGOPICTITLE = "http_ws_callelia_com_gettopictitle_";
    public static final String CACHEKEY_GETGOPICGROUP = "http_ws_v4_callelia_com_gettopicgroupbyversion_";
    public static final String CACHEKEY_GETHOTSPOT_V4 = "http_ws_v4_hotspotlist_";
    private TextView mCommunityBbsButton;
    private XListView listview;
    private LayoutInflater inflater;
    private View headerView;
    private ViewPager viewpager;
    private LinearLayout viewpager_tab_layout;
    private LinearLayout bbs_topic_group_layout;
    /**
     * Decides whether mRunnable moves the banner; set true in createBannerTab and onResume, false
     * in onPause.
     */
    private boolean isLoop = false;
    private ArrayList<View> mBannerImageList = new ArrayList<>();
    private ArrayList<ImageView> mBannerTabList = new ArrayList<>();
    private ShoppingmallViewPagerAdapter pagerAdapter;
    private List<TopicAdvertVO> topicAdvertDtos = new ArrayList<TopicAdvertVO>();
    private List<TopicGroupVO> topicGroupData = new ArrayList<TopicGroupVO>();
    /**
     * Next hot-post page to request; reset to 1 on refresh and raised in setHotData after a
     * non-empty page.
     */
    private int pageIndex = 1;
    private HotspotAdapter hotspotAdapter;
    private List<HotspotVO> hotsData = new ArrayList<HotspotVO>();
    private Handler handler = new Handler();
    /**
     * Tags that onAccessComplete switches on to tell the banner, group and hot-post responses
     * apart.
     */
    public final static int GET_BANNER_ID = 0;
    public final static int GET_PLATE_ID = 1;
    public final static int GET_HOT_ID = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On later calls the cached view is returned as is, so wiring and loading happen only
        // once; it is first removed from its old parent because a view with a parent cannot be
        // added to another container.
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_community_topics, container, false);
            this.inflater = inflater;
            // Order matters: findViewById uses the inflater stored just above, and setListener and
            // init use the views it finds.
            findViewById();
            setListener();
            init();
        } else {
            ViewGroup vg = (ViewGroup) mView.getParent();
            if (vg != null) vg.removeView(mView);
        }

        return mView;
    }

    @Override
    protected void findViewById() {

        mCommunityBbsButton = (TextView) findViewById(R.id.fragment_community_bbs_button);
        listview = (XListView) findViewById(R.id.listview);
        // Inflated with no root so the header stays unattached until init adds it to the list.
        headerView = inflater.inflate(R.layout.view_fragment_topic_topics, null);
        viewpager = (ViewPager) headerView.findViewById(R.id.bbs_viewpager);
        viewpager_tab_layout = (LinearLayout) headerView.findViewById(R.id.bbs_index_page_tab_layout);
        bbs_topic_group_layout = (LinearLayout) headerView.findViewById(R.id.bbs_topic_group_layout);
    }

    @Override
    protected void setListener() {

        mCommunityBbsButton.setOnClickListener(this);
        listview.setXListViewListener(this);
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {

                // Keeps the dot indicators in step with the page, whether it was swiped or
                // advanced by mRunnable.
                setCurrentBanner();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void init() {

        pagerAdapter = new ShoppingmallViewPagerAdapter(mBannerImageList);
        viewpager.setAdapter(pagerAdapter);
        listview.addHeaderView(headerView);
        hotspotAdapter = new HotspotAdapter((BaseFragmentActivity) getActivity(), hotsData);
        listview.setAdapter(hotspotAdapter);
        // Starts the first load through the list's refresh path.
        listview.autoRefresh();
    }

    @Override
    public void onRefresh() {

        // Ends the refresh indicator at once rather than waiting for the requests;
        // onAccessComplete calls it again on each response.
        listview.refreshComplete();
        loadBannerAndGroup();
        // Page and list are reset before the request so the new first page replaces the old posts
        // instead of being appended.
        pageIndex = 1;
        hotsData.clear();
        hotspotAdapter.notifyDataSetChanged();
        loadHotPost();
    }

    @Override
    public void onLoadMore() {

        loadHotPost();
    }

    @Override
    public void onAccessComplete(Result result, VolleyError volleyError, int tag) {

        listview.refreshComplete();
        // A ret of -1001 is accepted like success; setHotData then shows the data but does not
        // advance the page.
        if (result.OK() || result.getRet() == -1001) {
            if (!TextUtils.isEmpty(result.getData())) {
                switch (tag) {
                    case GET_BANNER_ID:
                        List<TopicAdvertVO> advertDtos = JSON.parseArray(result.getData(), TopicAdvertVO.class);
                        topicAdvertDtos.clear();
                        topicAdvertDtos.addAll(advertDtos);
                        createBannerTab();
                        break;
                    case GET_PLATE_ID:
                        TopicGroupsVO topicGroupsVo = JSON.parseObject(result.getData(), TopicGroupsVO.class);
                        // Stores the time returned with the groups under the "topicGroupVersionV4"
                        // config key.
                        appConfig.set("topicGroupVersionV4", topicGroupsVo.getTime());
                        // The parsed list replaces the field rather than being merged into it.
                        topicGroupData = topicGroupsVo.getGrouplist();
                        createTopicPlate();
                        break;
                    case GET_HOT_ID:
                        setHotData(result);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    private void loadBannerAndGroup() {

        applicationEx.getServiceHelper().getCommunityService().getTopicTitleList(getActivity(), this);
        applicationEx.getServiceHelper().getCommunityService().getTopicGroupList(getActivity(), this, "0");
    }

    private void loadHotPost() {

        applicationEx.getServiceHelper().getCommunityService().getHotspotListV4(mActivity, this, pageIndex);
    }

    private void setHotData(Result result) {

        List<HotspotVO> list = JSON.parseArray(result.getData(), HotspotVO.class);
        // Page 1 means a fresh load, so old posts are dropped even if onRefresh already cleared
        // them and a second response arrives.
        if (pageIndex == 1) {
            hotsData.clear();
        }
        if (list != null && list.size() > 0) {
            hotsData.addAll(list);
            // Example: pageIndex 1 and ten posts with a normal ret gives ten posts and pageIndex
            // 2; with ret -1001 pageIndex stays 1, so the next load-more asks for the same page.
            if (result.getRet() != -1001)  pageIndex++;
            listview.setPullLoadEnable(true);
        } else {
            // An empty or missing page turns off load-more until a later page returns posts.
            listview.setPullLoadEnable(false);
        }
        hotspotAdapter.notifyDataSetChanged();
    }


    private void createBannerTab() {

        // Old dots, pages and indicator references are cleared first so a refresh rebuilds the
        // carousel instead of duplicating it.
        viewpager_tab_layout.removeAllViews();
        mBannerImageList.clear();
        mBannerTabList.clear();
        int length = topicAdvertDtos.size();
        for (int i = 0; i < length; i++) {
            createBannerImage(i);
            final ImageView mBannerTab = new ImageView(mActivity);
            // The first dot starts highlighted because the carousel opens on the first page.
            if (i == 0) {
                mBannerTab.setBackgroundResource(R.drawable.shoppingmall_index_round1);
            } else {
                mBannerTab.setBackgroundResource(R.drawable.shoppingmall_index_round2);
            }
            LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // These margins are raw pixels, unlike the dp-converted margins of the group tiles.
            mBannerTabParams.setMargins(20, 10, 0, 0);
            mBannerTab.setLayoutParams(mBannerTabParams);
            mBannerTabList.add(mBannerTab);
            viewpager_tab_layout.addView(mBannerTab);
        }
        // Turns looping on now that banner pages exist, then hands the new page list to the
        // adapter.
        isLoop = true;
        pagerAdapter.setListViews(mBannerImageList);
    }

    private void createBannerImage(int index) {

        final TopicAdvertVO vo = topicAdvertDtos.get(index);
        ImageView imageview = new ImageView(mActivity);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageview.setLayoutParams(params);
        imageview.setScaleType(ImageView.ScaleType.FIT_XY);

        // Uses the third entry of the image URL array, so each advert must carry at least three
        // URLs.
        ImageLoader.getInstance().displayImage(vo.getImgurl()[2], imageview, bannerloadOptions);

        imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TopicDetialActivity.class);
                Bundle bundle = new Bundle();
                // The detail screen receives a TopicVO carrying only the topic id, plus a "banner"
                // flag marking where it was opened from.
                TopicVO topicDto = new TopicVO();
                topicDto.setTopicid(vo.getTopicid());
                bundle.putSerializable("topicItem", topicDto);
                bundle.putString("flag", "banner");
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            }
        });
        mBannerImageList.add(imageview);
    }

    private void setCurrentBanner() {

        int length = mBannerTabList.size();
        for (int i = 0; i < length; i++) {
            // The modulo maps the current page onto a dot; with three dots and current item 4, 4 %
            // 3 = 1 lights the second dot. With no dots the loop body never runs, so the modulo is
            // never taken.
            mBannerTabList.get(i).setBackgroundResource(viewpager.getCurrentItem() % length == i ? R.drawable.shoppingmall_index_round1 : R.drawable.shoppingmall_index_round2);
        }
    }


    private void createTopicPlate() {

        bbs_topic_group_layout.removeAllViews();
        LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // One params object with 10dp side margins, converted to pixels, is shared by every tile.
        mBannerTabParams.setMargins(UIUtils.dip2px(mActivity, 10), 0, UIUtils.dip2px(mActivity, 10), 0);
        for (final TopicGroupVO topicGroupDto : topicGroupData) {
            final View mTopicGroupItem = inflater.inflate(R.layout.view_bbs_topic_item, null);
            RelativeLayout mTopicGroupItemLayout = (RelativeLayout) mTopicGroupItem.findViewById(R.id.bbs_topic_group_item_layout);
            RoundedImageView mTopicGroupIcon = (RoundedImageView) mTopicGroupItem.findViewById(R.id.bbs_topic_group_item_icon);
            TextView mTopicGroupName = (TextView) mTopicGroupItem.findViewById(R.id.bbs_topic_group_item_name);
            // The icon is loaded only while the fragment is attached to its activity.
            if (isAdded()) mBitmapManager.loadBitmap(topicGroupDto.getGrounppic(), mTopicGroupIcon);
            mTopicGroupName.setText(topicGroupDto.getGrounpname());
            bbs_topic_group_layout.addView(mTopicGroupItem, mBannerTabParams);

            mTopicGroupItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = new Intent(mActivity, TopicListActivity.class);
                    // The whole group object goes to the topic list screen as the "topic_group"
                    // extra.
                    mIntent.putExtra("topic_group", topicGroupDto);
                    mActivity.startActivity(mIntent);
                }
            });
        }
    }

    @Override
    public void onResume() {

        isLoop = true;
        // Starts the paging chain on resume; onPause removes it so no callbacks run while the
        // fragment is paused.
        handler.postDelayed(mRunnable, 3000);
        super.onResume();
    }

    @Override
    public void onPause() {

        isLoop = false;
        handler.removeCallbacks(mRunnable);
        super.onPause();
    }

    // Advances the banner every 3 seconds while looping is enabled
    private Runnable mRunnable = new Runnable() {
        // Reposts itself every time, even when isLoop is false, so the 3-second chain lasts until
        // onPause removes it; isLoop only decides whether the page moves.
        public void run() {

            if (isLoop) {
                // Moves one page forward from the current one, for example from item 2 to item 3.
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
            }
            handler.postDelayed(this, 3000);
        }
    };

    @Override
    public void onClick(View v) {

        // The only handled click is the BBS button, which hands its id to the hosting activity;
        // the cast requires that host to be MainActivity.
        switch (v.getId()) {
            case R.id.fragment_community_bbs_button:
                ((MainActivity) getActivity()).initCommunityLayout(R.id.fragment_community_bbs_button);
                break;
        }
    }
}
