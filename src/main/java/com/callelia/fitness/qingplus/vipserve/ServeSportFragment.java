/*
 * Shows a list for one tab of the service screen. On each refresh it asks VipServeService for the
 * index data of the current server, turns the thin-list part of the reply into Epoxy models
 * through ModelServeHelper, and hands them to a ListPageHelper that drives the RecyclerView. It
 * also listens on the RxBus for tab-reselect events and refreshes again, but only while the
 * fragment is visible; the support visibility callbacks track this in a flag.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.vipserve.dto.ServeMainDTO;
import com.callelia.fitness.qingplus.vipserve.models.ModelServeHelper;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class ServeSportFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.epoxy_recycler)
    RecyclerView mRecyclerView;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;
    /**
     * True between onSupportVisible and onSupportInvisible. It starts false, so a reselect event
     * that arrives before the fragment first becomes visible is ignored.
     */
    private boolean visible;

    public static ServeSportFragment newInstance() {
        return new ServeSportFragment();
    }

    @Override
    public void init() {
        // Injection has to come before initRecyclerView, because the first refresh started there
        // leads to a request through vipServeService.
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before the view is destroyed stops reselect events from reaching a helper
        // whose RecyclerView is gone.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int index, String message) {
        // Only index 0 triggers a refresh; any other index falls through with no effect.
        switch (index) {
            case 0:
                if (visible) {
                    mListPageHelper.onRefresh();
                }
                break;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        visible = false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        visible = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_serve_sport;
    }

    private void initRecyclerView() {

        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无数据~").image(R.mipmap.common_img_blank_empty));
        // With load more turned off, each refresh fills the whole list from a single request.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();

    }

    @Override
    public void loadData(boolean b) {
        mRxManager.add(vipServeService
                .getServeIndex(applicationEx.getServerId(), 2)
                .subscribe(new ResponseSubscriber<ServeMainDTO>() {
                    @Override
                    protected void responseOnNext(ServeMainDTO serveMainDTO) {

                        mListPageHelper.ensureList(buildModels(serveMainDTO));

                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        // On error the current list is not replaced; only the helper's refresh
                        // state is reset.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    /**
     * 构造减脂营model
     */
    private List<EpoxyModel<?>> buildModels(ServeMainDTO serveMainDTO) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        ModelServeHelper.Params params = new ModelServeHelper.Params();
        params.setContext(getActivity());
        models.addAll(ModelServeHelper.parseData(serveMainDTO.getThinList(),params));
        return models;
    }

    @Inject
    VipServeService vipServeService;
}
