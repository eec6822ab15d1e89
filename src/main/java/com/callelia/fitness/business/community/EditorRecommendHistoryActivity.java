/*
 * Shows earlier picks of one type as a paged list. The type arrives as an Intent extra, and a
 * ListPageHelper drives the paging by calling loadData back. Each call asks CommunityService for
 * the helper's current page, turns every note into a RecommendFeedModel_ row and passes the rows
 * back to the helper. The request's subscription goes into mRxManager.
 */
package com.callelia.fitness.business.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;
import com.callelia.fitness.business.community.models.RecommendFeedModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Earlier editor's picks of one type (the "type" of a web page's case link), page by page.
 */
public class EditorRecommendHistoryActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @Inject
    CommunityService communityService;

    RecyclerView recyclerView;

    SwipeRefreshLayout pullRefreshLayout;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    private int type;

    /**
     * The type travels under the "type" key, the same key init reads back.
     */
    public static void launchActivity(Activity activity, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        Utils.jumpUI(activity, EditorRecommendHistoryActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editor_recommend_history;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The injection must come before the first load, because loadData uses communityService
        // and runs from onRefresh at the end of init.
        getActivityComponent().inject(this);
        if (mTitleBar != null) {
            mTitleBar.setTitleMainText("往期推荐");
        }
        // Falls back to type 1 when the launching Intent has no "type" extra.
        type = getIntent().getIntExtra("type", 1);
        mListPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
        // Pages are counted from 1, and onRefresh then starts the first request through loadData.
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean refresh) {
        // The page requested is whatever index the helper holds when this runs, and type stays
        // fixed for the whole screen.
        mRxManager.add(communityService.getRecommendByType(mListPageHelper.getPageIndex(), type)
                .subscribe(new ResponseSubscriber<List<RecommendNoteVO>>() {
                    @Override
                    protected void responseOnNext(List<RecommendNoteVO> notes) {
                        List<EpoxyModel<?>> models = new ArrayList<>();
                        // A null body gives an empty model list, so the helper still receives a
                        // list and is never handed null.
                        if (notes != null) {
                            for (RecommendNoteVO note : notes) {
                                models.add(new RecommendFeedModel_().item(note));
                            }
                        }
                        mListPageHelper.ensureList(models);
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        ToastUtil.show(msg);
                        // On error the message is shown as a toast, and the helper is told loading
                        // is over so the refresh spinner stops.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }
}
