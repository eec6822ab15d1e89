/*
 * Shows the feeds of followed users as a pull-to-refresh list. Pages are requested by page index
 * plus lastId, the id of the last feed received. After a first page arrives, and unless the user
 * has hidden them, a second request fetches recommended users. Those users are placed at the top
 * as a title row above a horizontal carousel. The title's close button sets hideRecommendUsers and
 * removes both models straight from the adapter. The floating edit image opens FeedEditActivity.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.business.search.models.RecommendUserItemModel;
import com.callelia.fitness.business.search.models.RecommendUserItemModel_;
import com.callelia.fitness.business.search.models.RecommendUsersTitleModel_;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The friend circle tab: feeds of the users one follows, paged by the last feed's id, with the
 * recommended users above them until the user hides them.
 */
public class FriendCircleFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    /**
     * These three views are used in init but never assigned in this class, so they must be set
     * before init runs.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;

    RecyclerView recyclerView;

    ImageView feedEditImg;

    @Inject
    CommunityService communityService;

    @Inject
    IndexService indexService;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    /**
     * The empty string asks for the first page. After each non-empty page it holds that page's
     * last feed id.
     */
    private String lastId = "";

    /**
     * Set to true only by the close button on the recommended-users title. Nothing here sets it
     * back, so later first pages skip the users request.
     */
    private boolean hideRecommendUsers;

    public static FriendCircleFragment newInstance() {
        return new FriendCircleFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_friend_circle;
    }

    @Override
    public void init() {
        super.init();
        getActivityComponent().inject(this);
        feedEditImg.setOnClickListener(v -> FeedEditActivity.launchActivity(getActivity(), null));
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, recyclerView, adapter, this);
        // Shown by the helper when the list has nothing to show; the text says the followed users
        // have not posted yet.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("关注的人还没有发过动态哦~").image(R.mipmap.common_img_blankxiajia));
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean refresh) {
        if (refresh) {
            lastId = "";
        }
        // Records whether this request is a refresh, so the reply knows whether the recommended
        // users belong on top.
        final boolean firstPage = refresh;
        mRxManager.add(communityService.GetFriendCircleData(lastId, mListPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<List<NoteVO>>() {
                    @Override
                    protected void responseOnNext(List<NoteVO> notes) {
                        List<EpoxyModel<?>> models = new ArrayList<>();
                        // A null reply gives an empty model list, which the helper still receives
                        // so it can finish the load.
                        if (notes != null) {
                            for (NoteVO note : notes) {
                                models.add(new FeedItemModel_().item(note).modelFrom(0));
                            }
                        }
                        mListPageHelper.ensureList(models);
                        // Each note gives exactly one model, so a non-empty model list means notes
                        // is non-null and non-empty, and reading its last element is sound.
                        if (!models.isEmpty()) {
                            lastId = notes.get(notes.size() - 1).getId();
                        }
                        // The users request is sent only after a first page has arrived. Later
                        // pages leave the recommended row alone.
                        if (firstPage && !hideRecommendUsers) {
                            loadRecommendUsers();
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        ToastUtil.show(msg);
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    /**
     * Puts the recommended users (a title with a close button, then a row of users) on top.
     */
    private void loadRecommendUsers() {
        mRxManager.add(indexService.getRecommendTarentoList().subscribe(new ResponseSubscriber<List<TarentoVO>>() {
            @Override
            protected void responseOnNext(List<TarentoVO> tarentos) {
                // Checked again because the flag can turn true while the request is in flight, if
                // the close button of an earlier row is tapped. An empty or null list adds
                // nothing.
                if (Utils.isListEmpty(tarentos) || hideRecommendUsers) {
                    return;
                }
                List<EpoxyModel<?>> userModels = new ArrayList<>();
                for (TarentoVO tarento : tarentos) {
                    userModels.add(new RecommendUserItemModel_().id(tarento.getUserid()).item(tarento)
                            .from(RecommendUserItemModel.EVENT_FROM_FRIEND_CIRCLE));
                }
                // Fixed ids let the close listener remove exactly these two models.
                final CarouselModel_ carousel = new CarouselModel_().id("friend_circle_users").models(userModels);
                final RecommendUsersTitleModel_ title = new RecommendUsersTitleModel_().id("friend_circle_users_title");
                // The listener removes the models from the adapter directly, and sets the flag so
                // no later reply brings them back.
                title.listener(v -> {
                    hideRecommendUsers = true;
                    adapter.removeModel(title);
                    adapter.removeModel(carousel);
                });
                // Both calls insert at the front, so the carousel goes first and the title then
                // lands above it, giving title, carousel, feeds.
                mListPageHelper.addModelToFirst(carousel);
                mListPageHelper.addModelToFirst(title);
            }

            // A failed users request is ignored without a toast. The feed list stays as it is.
            @Override
            protected void responseOnError(int code, String msg) {
            }
        }));
    }
}
