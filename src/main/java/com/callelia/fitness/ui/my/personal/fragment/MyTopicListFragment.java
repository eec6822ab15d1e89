/*
 * Shows a pull-to-refresh list of topics, either the current user's own paged posts or an unpaged
 * favorites list, chosen by the index passed at creation. Refresh and load-more both call
 * loadTopicListViewData, which sends the request with one shared handler. Cache reads and network
 * completions both go through refreshData, which merges results into mytopicList. That merge uses
 * pageIndex and cacheStart so rows from the cache are replaced when the network page arrives.
 * Empty results and failures hide the list and show NullDataView instead.
 */
package com.callelia.fitness.ui.my.personal.fragment;

import android.os.Bundle;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.ui.community.topic.adapter.TopicItemAdapter;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.ui.my.personal.MyTopicListActivity;
import com.callelia.fitness.view.NullDataView;
import com.callelia.fitness.view.xlistview.XListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的话题列表
 *
 */
public class MyTopicListFragment extends BaseFragment implements XListView.IXListViewListener {

    public XListView mytopicListView;
    private NullDataView mNullDataView;

    private TopicItemAdapter mytopicListAdapter;

    /**
     * Next page to request: reset to 0 on refresh and advanced only after a network success that
     * returned items.
     */
    private int pageIndex;
    // position where items taken from the cache for the current page begin, -1 if none
    private int cacheStart = -1;
    private ArrayList<TopicVO> mytopicList = new ArrayList<TopicVO>();
    /**
     * Index 0 maps to type "my" and 1 to "collect"; any other value leaves type at "my".
     */
    private int mIndex;
    private String type = "my";

    private UserModel currentUser;

    public static MyTopicListFragment newInstance(MyTopicListActivity activity, int index) {
        MyTopicListFragment f = new MyTopicListFragment();
        f.mActivity = activity;
        f.mIndex = index;
        // Storing the index in the arguments lets onCreate read it back from the Bundle; the
        // stored field value is the fallback if the key is absent.
        Bundle args = new Bundle();
        args.putInt("index", index);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mIndex = getArguments().getInt("index", mIndex);
        }
    }

    @Override
    protected int getLayoutId() {
        // type is derived from mIndex here, so loadTopicListViewData sees "collect" only for index
        // 1.
        if (mIndex == 0) {
            type = "my";
        } else if (mIndex == 1) {
            type = "collect";
        }
        return R.layout.view_my_topic_list_fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when nothing has been loaded, so coming back to a filled list keeps it as
        // is.
        if (mytopicList.isEmpty()) {
            mytopicListView.autoRefresh();
        }
    }

    private void loadTopicListViewData() {
        if ("my".equals(type)) {
            // "my" requests are paged and filtered by the current user's server id.
            RequestParams params = new RequestParams();
            params.put("page", pageIndex);
            params.put("authorid", currentUser.getServerId());
            applicationEx.getServiceHelper().getMyService().getTopicByAutorid(params, mTopicListViewHandler);
        } else {
            // Favorites come as one unpaged request: pageIndex stays 0 and load-more is off, so
            // every response clears and replaces the list.
            pageIndex = 0;
            mytopicListView.setPullLoadEnable(false);
            applicationEx.getServiceHelper().getMyService().getTopicFavorite(mTopicListViewHandler);
        }
    }

    @Override
    public void findViewById() {
        mytopicListView = (XListView) findViewById(R.id.mytopic_list_listView);
        mNullDataView = (NullDataView) findViewById(R.id.null_data_view);
        String nullMsg = "";
        if (mIndex == 0) {
            nullMsg = "【社区】全新改版，晒晒你的瘦身三两事";
        } else if (mIndex == 1) {
            nullMsg = "快去【话题】看看吧~~";
        }
        mNullDataView.setNullMsg(nullMsg);
        currentUser = ApplicationEx.getInstance().getCurrentUser();
    }

    @Override
    public void setListener() {
        mytopicListView.setXListViewListener(this);

        mNullDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping retries only after a failure, which is detected by the failure text that
                // onFailure sets.
                if (mNullDataView.getText().contains("加载失败")) {
                    onRefresh();
                }
            }
        });
    }

    @Override
    public void init() {

        currentUser = applicationEx.getCurrentUser();

        mytopicListAdapter = new TopicItemAdapter(mActivity, mytopicList, "");
        mytopicListView.setAdapter(mytopicListAdapter);
    }

    @Override
    public void onRefresh() {
        pageIndex = 0;
        loadTopicListViewData();
    }

    @Override
    public void onLoadMore() {
        // Requests the page that refreshData last advanced pageIndex to.
        loadTopicListViewData();
    }

    private ValidationHttpResponseHandler mTopicListViewHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onReadCache(Result result) {
            super.onReadCache(result);

            // A cache read may be followed by the network result for the same page, and both land
            // in refreshData.
            refreshData(result);
        }

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);

            refreshData(result);
        }

        @Override
        public void onFailure(int statusCode, String errorMsg, String responseString) {
            super.onFailure(statusCode, errorMsg, responseString);

            // A failure swaps in the retry message but leaves mytopicList untouched.
            mytopicListView.refreshComplete();

            String nullMsg = "加载失败，请点击重试";
            mNullDataView.setNullMsg(nullMsg);
            mNullDataView.setVisibility(View.VISIBLE);
            mytopicListView.setVisibility(View.GONE);
        }
    };

    private void refreshData(Result result) {
        mytopicListView.refreshComplete();// 刷新
        String nullMsg = "";
        // CACHE_RET: result read from cache
        if (result.getRet() == Result.CACHE_RET || result.OK()) {
            // Results that are neither from the cache nor OK only stop the refresh indicator.
            List<TopicVO> list = JSON.parseArray(result.getData(), TopicVO.class);

            // Page 0 replaces everything. For later pages, rows an earlier cache read appended are
            // removed first. For example, with 20 rows present, a cached page 1 adds 10 at
            // cacheStart 20, and the network page 1 then deletes rows 20 to 29 before adding its
            // own.
            if (pageIndex == 0) {
                mytopicList.clear();
            } else if (cacheStart >= 0) {
                mytopicList.subList(cacheStart, mytopicList.size()).clear();
            }
            // A network result clears the marker; a cache result records where its rows begin.
            cacheStart = result.OK() ? -1 : mytopicList.size();

            if (list != null && !list.isEmpty()) {
                mytopicList.addAll(list);
                // Advancing only on network success means a cache read never causes a page to be
                // skipped.
                if (result.OK()) {
                    pageIndex++;
                }
                if ("my".equals(type))
                    mytopicListView.setPullLoadEnable(true);
            } else {
                mytopicListView.setPullLoadEnable(false);
            }

            mytopicListAdapter.notifyDataSetChanged();

            // Uses the same per-index empty message as findViewById.
            if (mytopicListAdapter.isEmpty()) {
                if (mIndex == 0) {
                    nullMsg = "【社区】全新改版，晒晒你的瘦身三两事";
                } else if (mIndex == 1) {
                    nullMsg = "快去【话题】看看吧~~";
                }
                mNullDataView.setNullMsg(nullMsg);
                mNullDataView.setVisibility(View.VISIBLE);
                mytopicListView.setVisibility(View.GONE);
            } else {
                mNullDataView.setVisibility(View.GONE);
                mytopicListView.setVisibility(View.VISIBLE);
            }
        }
    }

}
