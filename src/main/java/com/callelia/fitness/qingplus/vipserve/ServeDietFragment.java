/*
 * Shows a list of a fixed search row followed by the rows that ModelServeHelper builds from the
 * thin list of the getServeIndex response. init injects dependencies, registers with RxBus and
 * sets up a ListPageHelper with this fragment as its data-load listener. A tab-reselect event
 * reloads the list only when the fragment is visible and the position is 0. It works like
 * ServeIndexFragment apart from the request argument and the first row.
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
import com.callelia.fitness.qingplus.vipserve.models.ServeDietSearchModel_;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServeDietFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    /**
     * Package-private so the injector can assign it; init sets it before the list helper is
     * created.
     */
    @Inject
    VipServeService vipServeService;

    RecyclerView mRecyclerView;

    private ListPageHelper mListPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    public static ServeDietFragment newInstance() {
        return new ServeDietFragment();
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_serve_diet;
    }

    /**
     * Follows onSupportVisible and onSupportInvisible and starts false, so reselect events are
     * ignored until the fragment has first become visible.
     */
    private boolean visible;
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position, String tag) {

        // Uses the same tag as the other serve fragments; each one checks only its own visible
        // flag.
        if(position == 0 && visible) {
            mListPageHelper.onRefresh();
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        this.visible = false;
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        this.visible = true;
    }

    private void initRecyclerView() {
        // mRecyclerView must already be bound by the view binding, since the helper takes it here.
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无数据~").image(R.mipmap.common_img_blank_empty));
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // Passes 3 as the second argument, where ServeIndexFragment passes 1. isRefresh is not
        // used, so every call fetches the whole page, with the server id read from applicationEx
        // at request time.
        mRxManager.add(vipServeService.getServeIndex(applicationEx.getServerId(), 3)
        .subscribe(new ResponseSubscriber<ServeMainDTO>() {
            @Override
            protected void responseOnNext(ServeMainDTO serveMainDTO) {
                mListPageHelper.ensureList(buildModels(serveMainDTO));
            }

            @Override
            protected void responseOnError(int errorCode, String errorDesc) {
                // On failure the rows from the last successful load stay in place.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    private List<EpoxyModel<?>> buildModels(ServeMainDTO serveMainDTO) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        //搜索框
        models.add(new ServeDietSearchModel_());

        //创建对象参数
        ModelServeHelper.Params params = new ModelServeHelper.Params();
        params.setContext(getActivity());
        // The search row was added first, so even when parseData gives no rows the list handed to
        // the helper has one entry. The Params give the built rows the activity as their context.
        List<EpoxyModel<?>> listModels = ModelServeHelper.parseData(serveMainDTO.getThinList(), params);
        models.addAll(listModels);
        return models;
    }
}
