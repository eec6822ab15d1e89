/*
 * Lists the users who praised one feed, page by page. The feed id arrives under the "feedid"
 * extra, either from the praise grid or parsed out of a web page's query string. A ListPageHelper
 * calls loadData for each page. The result becomes FeedPariseUserModel_ rows, which are handed
 * back to the helper.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.models.FeedPariseUserModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.vo.PraiseUserVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UrlParseUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Users who praised a feed (or an article, when opened from a web page), page by page.
 */
public class FeedPariseUserActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Each request asks for at most 20 users per page.
     */
    private static final int PAGE_SIZE = 20;

    @Inject
    CommunityService communityService;

    RecyclerView recyclerView;

    SwipeRefreshLayout pullRefreshLayout;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    /**
     * Read once in init from the Intent and sent unchanged with every page request.
     */
    private String feedId;

    /**
     * From the praise grid of a feed: the users already shown are passed along, the list is then
     * loaded from the server.
     */
    public static void launchActivity(Context context, List<PraiseUserVO> praiseUsers, String feedId) {
        Bundle bundle = new Bundle();
        // Only the feed id is put into the Bundle, under the same "feedid" key that init reads.
        bundle.putString("feedid", feedId);
        Utils.jumpUI(context, FeedPariseUserActivity.class, bundle);
    }

    /**
     * From a web page: params is the event's query string, its "feedid" names the article.
     */
    public static void launchActivity(Context context, String params) {
        // The query string is parsed into key-value pairs, and only the "feedid" value is used.
        // This delegates to the overload above with no user list.
        launchActivity(context, null, UrlParseUtils.urlParamParse(params).get("feedid"));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_parise_user;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The injection runs before onRefresh, because the first loadData needs communityService.
        getActivityComponent().inject(this);
        if (mTitleBar != null) {
            mTitleBar.setTitleMainText("赞过的人");
        }
        feedId = getIntent().getStringExtra("feedid");
        mListPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
        // Pages start at 1. onRefresh then loads page 1 with a page size of 20.
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean refresh) {
        // Requests the helper's current page of up to PAGE_SIZE users for this feed. The
        // subscription is added to mRxManager.
        mRxManager.add(communityService.getFeedPraiseUser(feedId, mListPageHelper.getPageIndex(), PAGE_SIZE)
                .subscribe(new ResponseSubscriber<List<PraiseUserVO>>() {
                    @Override
                    protected void responseOnNext(List<PraiseUserVO> users) {
                        List<EpoxyModel<?>> models = new ArrayList<>();
                        // A null list becomes an empty model list, so ensureList always receives a
                        // non-null list.
                        if (users != null) {
                            for (PraiseUserVO user : users) {
                                models.add(new FeedPariseUserModel_().item(user));
                            }
                        }
                        mListPageHelper.ensureList(models);
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        ToastUtil.show(msg);
                        // Shows the server's message, then resets the helper's refresh state so
                        // the list does not stay stuck in loading.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }
}
