/*
 * Lists notes as story cards in a refreshable RecyclerView. init injects the service, sets up
 * ListPageHelper with an empty-state model and first page 1, and refreshes. loadData requests a
 * page by server id, lastId and page index, turns each NoteVO into a StoryArticleModel_ and passes
 * the batch to ensureList; errors show the server message and end the refresh state.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.models.StoryArticleModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class RecommendThinCaseFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.epoxy_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.epoxy_recycler)
    RecyclerView mRecyclerView;

    @Inject
    CommunityService communityService;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    private String lastId = "";

    public static RecommendThinCaseFragment newInstance() {
        return new RecommendThinCaseFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_common_refresh_without_title_recycler;
    }

    @Override
    public void init() {
        // Injection has to come before onRefresh, since loadData reads communityService.
        getActivityComponent().inject(this);
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // Pages are numbered from 1 and sent through getPageIndex().
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean clear) {
        mRxManager.add(communityService.getSlimmingNoteList(applicationEx.getServerId(), lastId, mListPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<List<NoteVO>>() {
            @Override
            protected void responseOnNext(List<NoteVO> noteVOS) {
                // A null or empty response still reaches ensureList, as an empty list.
                mListPageHelper.ensureList(buildStoryArticleModel(noteVOS));
            }

            @Override
            protected void responseOnError(int resultCode, String responseErrorMessage) {
                ToastUtil.show(responseErrorMessage);
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * Builds one card per note in list order, with title and user name from the note and the
     * background from its first picture, or an empty string when it has none; a click opens
     * FeedDetailActivity with the note's id and the note itself.
     */
    private List<EpoxyModel<?>> buildStoryArticleModel(List<NoteVO> noteVOs) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (null != noteVOs && noteVOs.size() > 0) {
            // final lets each click listener capture its own note.
            for (final NoteVO noteVO : noteVOs) {
                final String bgUrl = (noteVO.getPic() != null && noteVO.getPic().size() > 0) ? noteVO.getPic().get(0) : "";
                StoryArticleModel_ storyArticleModel_ = new StoryArticleModel_();
                storyArticleModel_.context(getActivity())
                        .title(noteVO.getTitle())
                        .user(noteVO.getUsername())
                        .bgUrl(bgUrl)
                        .clickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                FeedDetailActivity.launchActivity(getActivity(), noteVO.getId(), noteVO);
                            }
                        });
                models.add(storyArticleModel_);
            }
        }
        return models;
    }
}
