/*
 * Shows a paged list of recommended notes filtered by a case type. The type comes first from the
 * fragment arguments and is later replaced by Integer events posted under TAG_EVENT_CASE_CHECK;
 * each event clears the list and refreshes it. loadData sends the page index and type in a GET
 * request, parseData turns the reply into RecommendNoteVO items, and MyViewHolder shows each
 * item's thumbnail and title. The cache key includes the type, so each type is cached separately.
 */
package com.callelia.fitness.qmall.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.URLs;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.ui.community.plaza.vo.RecommendNoteVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;

import java.util.List;

/**
 * 成功案例列表
 *
 */
public class SuccessfulCaseListFragment extends BaseListFragment<RecommendNoteVO> {

    /**
     * Prefix for getCacheKey; the case type is appended to it.
     */
    private final  String BASE_CACHE_KEY = "BASE_CACHE_KEY";

    private int caseType;

    public static SuccessfulCaseListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("casetype", type);
        SuccessfulCaseListFragment f = new SuccessfulCaseListFragment();
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void init() {

        // Registration lets refreshCaseList receive events; it is undone in onDestroy.
        RxBus.getDefault().register(this);

        Bundle bundle = getArguments();
        if (bundle != null) {
            caseType = bundle.getInt("casetype");
        }
        // caseType is set before super.init runs, so any loading that starts from there already
        // uses the argument's type.
        super.init();
    }

    public static final String TAG_EVENT_CASE_CHECK = "TAG_EVENT_CASE_CHECK";
    /**
     * Receives the type posted by the activity's radio group listener.
     */
    @RxBusReact(clazz = Integer.class, tag = TAG_EVENT_CASE_CHECK)
    public void refreshCaseList(int caseType,String tag) {
        this.caseType = caseType;
        // Clearing first keeps items of the previous type from staying on screen while the refresh
        // loads.
        data.clear();
        onRefresh();
        LogUtil.i("nieqi","refresh , caseType = " + caseType );
    }

    @Override
    public String getCacheKey() {
        // For example, caseType 2 gives "BASE_CACHE_KEY2".
        return BASE_CACHE_KEY + caseType;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_history_list;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_editor_recommend;
    }

    @Override
    public void loadData(boolean isRefresh) {
        RequestParams params = new RequestParams();
        // pageIndex comes from the base list class; "type" is always sent as 1 here.
        params.put("page",pageIndex);
        params.put("type",1);
        params.put("tokenid",ApplicationEx.tokenId_undefined);
        params.put("casetype", caseType);
        // An empty userid is sent when no user is logged in.
        params.put("userid", Utils.isLogin() ? applicationEx.getServerId() : "");
        ApiHttpClient.get(URLs.V5_1_EDITOR_RECOMMEND_HISTORY, params, getNaturalHttpResponseHandler());
    }

    @Override
    public List<RecommendNoteVO> parseData(String result) {
        return JSON.parseArray(result,RecommendNoteVO.class);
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

    class MyViewHolder extends BaseRecyclerViewHolder<RecommendNoteVO>{
        @BindView(R.id.thumbnail_imageview)
        ImageView thumbnailImageView;
        @BindView(R.id.title_text)
        TextView titleText;

        public MyViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void initData() {
            super.initData();
            // Shows the note picture as a square-cropped thumbnail.
            GlideUtil.loadCropSquare(convertView.getContext(), item.getPic(),thumbnailImageView);
            titleText.setText(item.getTitle());
            // Tapping a row opens the feed detail for the item's feed id, with null as the third
            // argument.
            itemView.setOnClickListener((v)-> FeedDetailActivity.launchActivity(convertView.getContext(), item.getFeedId(), null));
        }
    }
}
