/*
 * Lists recommended experts, page by page, with a few pictures each. init looks up the refresh
 * layout and recycler view in its own layout and wires them with the adapter into a
 * ListPageHelper. It then starts the first load. Each load asks CommunityService for one page by
 * server id and page index and builds one RecommendTarentoModel_ per user.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;
import com.callelia.fitness.business.community.models.RecommendTarentoModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Recommended experts, page by page, each with a few of their pictures.
 */
public class RecommendTarentoFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    /**
     * Injected at the start of init, before any load can use it.
     */
    @Inject
    CommunityService communityService;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    public static RecommendTarentoFragment newInstance() {
        return new RecommendTarentoFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_list;
    }

    @Override
    public void init() {
        super.init();
        getActivityComponent().inject(this);
        // getView() must already return the inflated fragment_user_list layout when init runs. A
        // missing id here would cast null and fail at the first use.
        mListPageHelper = new ListPageHelper((SwipeRefreshLayout) getView().findViewById(R.id.pull_refresh_layout),
                (RecyclerView) getView().findViewById(R.id.recycler_view), adapter, this);
        // Page indexes start at 1. No empty model is set, so an empty reply shows whatever the
        // helper shows by default.
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }

    /**
     * Pages only by the helper's index; there is no cursor, so a refresh and a next page differ
     * only in the index requested.
     */
    @Override
    public void loadData(boolean refresh) {
        mRxManager.add(communityService.getMoreTarentoList(applicationEx.getServerId(), mListPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<List<TarentoMoreVO>>() {
                    @Override
                    protected void responseOnNext(List<TarentoMoreVO> tarentos) {
                        List<EpoxyModel<?>> models = new ArrayList<>();
                        // A null reply is turned into an empty model list, so the helper still
                        // gets a result and can end the load.
                        if (tarentos != null) {
                            for (TarentoMoreVO tarento : tarentos) {
                                models.add(new RecommendTarentoModel_().item(tarento));
                            }
                        }
                        mListPageHelper.ensureList(models);
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        // On failure the message is toasted, no models are added and the helper is
                        // put back into its loaded state.
                        ToastUtil.show(msg);
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }
}
