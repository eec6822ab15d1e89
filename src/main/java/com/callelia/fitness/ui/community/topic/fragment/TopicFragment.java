/*
 * Shows a paged list of HotspotVO hot topics below a header strip of topic groups, filling in
 * BaseListFragment's hooks for layout, cache key, parsing and row holders. loadData requests one
 * page of hot topics at the current pageIndex. On a refresh it also makes sure the header holder
 * exists and requests the group list. Cached and fresh group results both pass through
 * setGroupResult, which saves the group version, replaces the stored list and rebuilds the
 * header's row of group buttons, each of which opens TopicListActivity for its group.
 */
package com.callelia.fitness.ui.community.topic.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.ui.community.topic.TopicListActivity;
import com.callelia.fitness.ui.community.topic.viewholder.HotTopicViewHolder;
import com.callelia.fitness.ui.community.topic.vo.HotspotVO;
import com.callelia.fitness.ui.community.topic.vo.TopicGroupVO;
import com.callelia.fitness.ui.community.topic.vo.TopicGroupsVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class TopicFragment extends BaseListFragment<HotspotVO> {

    /**
     * The whole list is replaced by each accepted group result. It starts empty, so building the
     * plate before any result adds no buttons.
     */
    private          List<TopicGroupVO> topicGroupData = new ArrayList<>();
    /**
     * Handed to the base list through getCacheKey for the hotspot list.
     */
    public static final    String       CACHEKEY_GETHOTSPOT_V4  = "http_ws_v4_3_hotspotlist_";
    public static final    String       CACHEKEY_GETGOPICGROUP  = "http_ws_v4_3_callelia_com_gettopicgroupbyversion_";
    private View headerView;
    private HeaderHolder mHeaderHolder;

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.view_bbs_hotspot_item;
    }

    @Override
    public View getHeaderView() {
        // Inflated once and kept, so every refresh and every createHeader call works on the same
        // header view.
        if (headerView == null) {
            headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_fragment_topic_topics, null);
        }
        return headerView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public String getCacheKey() {
        return CACHEKEY_GETHOTSPOT_V4;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The hot-topic page is requested on every call, refresh or not; pageIndex is kept by the
        // base class.
        applicationEx.getServiceHelper().getCommunityService().getHotspotListV4(getNaturalHttpResponseHandler(), this.pageIndex);
        // Group buttons are fetched only on refresh, so paging further down does not rebuild the
        // header.
        if (isRefresh){
            createHeader(getHeaderView());
            applicationEx.getServiceHelper().getCommunityService().getTopicGroupList(getGroupHandler);
        }
    }  

    @Override
    public boolean isGotop() {
        return false;
    }
    
    @Override
    public boolean isShowEmptyLayout() {
        return false;
    }

    @Override
    public List<HotspotVO> parseData(String result) {
        return HotspotVO.parse(result);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new HotTopicViewHolder(itemView);
    }

    @Override
    public HeaderHolder createHeader(View headerView) {
        // The argument is ignored and a single holder is always built on getHeaderView(), which is
        // why setGroupResult can pass null.
        if (mHeaderHolder == null){
            mHeaderHolder = new HeaderHolder(this.getHeaderView());
        }
        return mHeaderHolder;
    }

    /**
     * Cached and fresh results go through the same setter, so a cached list can be drawn first and
     * then replaced by the network one.
     */
    private NaturalHttpResponseHandler getGroupHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onReadCache(Result result) {
            super.onReadCache(result);
            setGroupResult(result);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            setGroupResult(result);
        }
    };

    private void setGroupResult(Result result) {
        // Ret CACHE_RET is handled the same as a success, provided the data is not empty.
        if((result.getRet() == Result.CACHE_RET || result.OK()) && !TextUtils.isEmpty(result.getData())){
            TopicGroupsVO vo = JSON.parseObject(result.getData(), TopicGroupsVO.class);
            // The version time from every accepted result, cached or fresh, overwrites the stored
            // "topicGroupVersionV4" value.
            appConfig.set("topicGroupVersionV4",vo.getTime());
            topicGroupData = vo.getGrouplist();
            // The header is rebuilt at once from the list just stored.
            createHeader(null).createTopicPlate();
        }
    }

    public class HeaderHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.bbs_topic_group_layout)
        LinearLayout bbs_topic_group_layout;

        public HeaderHolder(View itemView) {
            super(itemView);
        }

        public void createTopicPlate() {
            // Old buttons are removed first, so repeated calls, e.g. a cache hit followed by a
            // fresh result, do not double the row.
            bbs_topic_group_layout.removeAllViews();
            LinearLayout.LayoutParams mBannerTabParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Each button gets 10 dp on its left and right and none above or below.
            mBannerTabParams.setMargins(UIUtils.dip2px(mActivity, 10), 0,
                    UIUtils.dip2px(mActivity, 10), 0);
            for (TopicGroupVO topicGroupDto : topicGroupData) {
                View mTopicGroupItem = mInflater.inflate(R.layout.view_bbs_topic_item,
                        null);
                RelativeLayout mTopicGroupItemLayout = (RelativeLayout) mTopicGroupItem
                        .findViewById(R.id.bbs_topic_group_item_layout);
                ImageView mTopicGroupIcon = (ImageView) mTopicGroupItem
                        .findViewById(R.id.bbs_topic_group_item_icon);
                TextView mTopicGroupName = (TextView) mTopicGroupItem
                        .findViewById(R.id.bbs_topic_group_item_name);
                // The icon is loaded through Glide only while the fragment is added. Otherwise it
                // stays empty, but the name and click handler are still set.
                if(isAdded()) {
                    GlideUtil.loadRoundCorners(getActivity(), topicGroupDto.getGrounppic(), mTopicGroupIcon);
                }
                mTopicGroupName.setText(topicGroupDto.getGrounpname());
                bbs_topic_group_layout.addView(mTopicGroupItem, mBannerTabParams);
                // Each lambda captures its own loop element, so a tap opens the group that button
                // was drawn for.
                mTopicGroupItemLayout.setOnClickListener(view -> {
                    Intent mIntent = new Intent(mActivity, TopicListActivity.class);
                    mIntent.putExtra("topic_group", topicGroupDto);
                    mActivity.startActivity(mIntent);
                });
            }
        }
    }

}
