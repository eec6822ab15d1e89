/*
 * Shows a paged list of recommended notes filtered by a single case type, and reloads it when
 * SuccessfulCaseActivity posts a new type on RxBus. BaseListFragment drives the paging. It calls
 * loadData to request a page, parseData to turn the response into RecommendNoteVO items, and
 * createHolder to bind each row. The caseType field feeds both the request parameters and the
 * cache key, so changing it switches both. Tapping a row opens the feed detail for that note.
 */
package com.callelia.fitness.business.qmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;

import java.util.List;

public class SuccessfulCaseListFragment extends BaseListFragment<RecommendNoteVO> {

    public static final String TAG_EVENT_CASE_CHECK = "TAG_EVENT_CASE_CHECK";

    /**
     * Prefix of the per-type cache key.
     */
    private final String BASE_CACHE_KEY = "BASE_CACHE_KEY";

    /**
     * Set from the arguments in init and replaced by each RxBus event.
     */
    private int caseType;

    public static SuccessfulCaseListFragment newInstance(int caseType) {
        Bundle bundle = new Bundle();
        bundle.putInt("casetype", caseType);
        SuccessfulCaseListFragment fragment = new SuccessfulCaseListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // Unregistered in onDestroy. The arguments are read before super.init so that caseType is
        // set before the base class runs.
        RxBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            caseType = bundle.getInt("casetype");
        }
        super.init();
    }

    /**
     * Runs for each Integer posted under TAG_EVENT_CASE_CHECK. It stores the new type, clears the
     * rows shown, then refreshes so that loadData requests that type.
     */
    @RxBusReact(clazz = Integer.class, tag = TAG_EVENT_CASE_CHECK)
    public void refreshCaseList(int caseType, String tag) {
        this.caseType = caseType;
        data.clear();
        onRefresh();
        LogUtils.i("jdoe", "refresh , caseType = " + caseType);
    }

    @Override
    public String getCacheKey() {
        // Keeps one cache entry per type, e.g. caseType 3 gives BASE_CACHE_KEY3.
        return BASE_CACHE_KEY + caseType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_history_list;
    }

    @Override
    public void loadData(boolean isRefresh) {
        RequestParams params = new RequestParams();

        // pageIndex is held by BaseListFragment and selects the page to fetch.
        params.put("page", pageIndex);
        params.put("type", 1);
        params.put("tokenid", ApplicationEx.tokenId_undefined);
        params.put("casetype", caseType);
        // Sends the server id only when logged in and an empty string otherwise.
        params.put("userid", Utils.isLogin() ? applicationEx.getServerId() : "");
        ApiHttpClient.get(URLs.V5_1_EDITOR_RECOMMEND_HISTORY,
                params,
                getNaturalHttpResponseHandler());

    }

    @Override
    public List<RecommendNoteVO> parseData(String data) {
        // Expects data to be a JSON array of RecommendNoteVO objects.
        return JSON.parseArray(data, RecommendNoteVO.class);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_editor_recommend;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View convertView) {
        return new MyViewHolder(convertView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    class MyViewHolder extends BaseRecyclerViewHolder<RecommendNoteVO> {

        @BindView(R.id.thumbnail_imageview)
        ImageView thumbnailImageView;
        @BindView(R.id.title_text)
        TextView titleText;

        public MyViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void initData() {
            super.initData();
            // item is the row's RecommendNoteVO held by BaseRecyclerViewHolder.
            StImageUtils.loadRoundDefault(convertView.getContext(), item.getPic(), thumbnailImageView);
            titleText.setText(item.getTitle());

            // The lambda reads item when tapped, so it opens the feed of whichever note the holder
            // shows at that moment.
            itemView.setOnClickListener(v -> FeedDetailActivity.launchActivity(convertView.getContext(), item.getFeedId(), null));
        }
    }
}
