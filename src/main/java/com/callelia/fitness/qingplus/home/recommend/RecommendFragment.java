/*
 * Shows the home recommendation feed: an optional banner followed by paged feed items, with
 * pull-to-refresh. init injects the service, registers on RxBus, and wires a ListPageHelper that
 * calls back into loadData. It then shows any cached first page before starting a network refresh.
 * A refresh fetches the first page, saves it under CACHE_KEY, and resets the paging cursor, while
 * load-more requests the next page with the helper's page index and the lastId from the previous
 * reply. A floating publish button hides on downward scroll, and events from ClassConcrete replace
 * a matching feed item in place.
 */
package com.callelia.fitness.qingplus.home.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.home.recommend.dto.IndexRecommendDto;
import com.callelia.fitness.qingplus.home.recommend.models.RecommendBannerModel;
import com.callelia.fitness.qingplus.home.recommend.models.RecommendBannerModel_;
import com.callelia.fitness.qingplus.home.recommend.remote.IndexService;
import com.callelia.fitness.qingplus.mine.focus.models.FeedItemModel;
import com.callelia.fitness.qingplus.thin.dto.CommonListDto;
import com.callelia.fitness.ui.community.exchange.FeedEditActivity;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class RecommendFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, ClassObserver {

    public static final String FRAGMENT_TAG = "RecommendFragment";

    /**
     * A single adapter owned by the fragment; both the list helper and changedItem work on its
     * models.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Built in init with this fragment as its OnDataLoadListener, so its refresh and load-more
     * actions end up in loadData.
     */
    ListPageHelper mListPageHelper;

    @BindView(R.id.recommend_recycler_view)
    RecyclerView mRecyclerView;

    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;

    /**
     * mScrollTotal is the running sum of every vertical scroll delta, and mInAtTop is true while
     * that sum is zero or less. For example, scrolling down 30 px and then back up 30 px gives a
     * sum of 0, so mInAtTop is true.
     */
    private boolean mInAtTop = true;
    private int mScrollTotal;

    @Inject
    IndexService mIndexService;

    /**
     * Paging cursor taken from the last reply. It is reset on refresh and sent with each load-more
     * request.
     */
    String lastId = "";
    /**
     * Holds only the most recent single dy, not a total offset; the scroll-state callback reads it
     * to decide whether to show the button.
     */
    protected int scrollY;
    /**
     * Key under which the last refresh reply is saved and from which showCacheData reads it.
     */
    private final String CACHE_KEY = "RECOMMEND_DATA";

    public RecommendFragment() {
    }

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void init() {
        super.init();
        // Injection must come before the onRefresh call below, because loadData uses
        // mIndexService.
        getActivityComponent().inject(this);
        // Registration enables the RxBusReact tab-reselect handler; onDestroy removes it.
        RxBus.getDefault().register(this);
        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // Page numbering starts at 0; load-more sends getPageIndex to the server.
        mListPageHelper.setFirstPage(0);
        // The cached page is drawn first so the list has content while the refresh request below
        // is still running.
        showCacheData();
        //当页面可以刷新时，则进行网络请求，更新数据
        mListPageHelper.onRefresh();
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // isDestroyView guards against scroll callbacks that arrive after the view is torn
                // down, so feedEditImg is never touched then.
                if (!isDestroyView) {
                    // While dragging or settling after a downward move (last dy > 0) the button
                    // stays hidden; in any other state, including idle, it is shown again. A
                    // downward fling therefore hides it until scrolling stops.
                    if ((RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState)
                            && scrollY > 0) {
                        feedEditImg.setVisibility(View.GONE);
                    } else {
                        feedEditImg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!isDestroyView) {
                    mScrollTotal += dy;
                    mInAtTop = mScrollTotal <= 0;

                    //当向下滚动时发布布按钮隐藏
                    scrollY = dy;
                    // Any downward movement hides the button, but only an upward step of more than
                    // 3 px shows it. Deltas from -3 to 0 leave it unchanged, so tiny upward jitter
                    // does not make it flicker.
                    if (scrollY > 0) {
                        feedEditImg.setVisibility(View.GONE);
                    } else if (scrollY < -3) {
                        feedEditImg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick({R.id.feed_edit_img})
    public void onClick(View view) {
        // Only the publish button is bound here; it opens the feed editor with null as its second
        // argument.
        switch (view.getId()) {
            case R.id.feed_edit_img:
                //调转到健身圈内容编辑页面
                FeedEditActivity.launchActivity(getActivity(), null);
                break;
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh resets the cursor and fetches the first page through a different endpoint than
        // load-more.
        if (isRefresh) {
            lastId = "";
            mRxManager.add(mIndexService.getIndexRecommendData(applicationEx.getServerId()).subscribe(new ResponseSubscriber<IndexRecommendDto>() {
                @Override
                protected void responseOnNext(IndexRecommendDto indexRecommendDto) {

                    // A null reply only ends the refresh state, so whatever is on screen,
                    // including cached data, stays.
                    if (indexRecommendDto == null) {
                        mListPageHelper.setSwipeRefreshLoadedState();
                        return;
                    }
                    // The reply is cached before the models are built, so the next showCacheData
                    // renders exactly this response.
                    applicationEx.saveObject(indexRecommendDto, CACHE_KEY);

                    List<EpoxyModel<?>> insertModels = new ArrayList<>();
                    /**轮播图*/
                    if (!Utils.isListEmpty(indexRecommendDto.getBanner())) {
                        RecommendBannerModel recommendBannerModel = new RecommendBannerModel_()
                                .context(getContext())
                                .mRecommendBannerDtos(indexRecommendDto.getBanner())
                                .height((int) (DisplayUtils.getScreenWidth(getContext()) * 0.4));
                        insertModels.add(recommendBannerModel);
                    }
                    /**精彩推荐*/
                    insertModels.addAll(ModelCenterHelper.parseData(indexRecommendDto.getThinList(), new ModelCenterHelper.Params().setModelFrom(1)));

                    mListPageHelper.ensureList(insertModels);

                    // The cursor is saved after the list is handed over, ready for the next
                    // load-more call.
                    lastId = indexRecommendDto.getLastId();
                }

                @Override
                protected void responseOnError(String message) {
                    // Shows the server message and stops the refresh indicator; the current list
                    // stays as it is.
                    ToastUtil.show(message);
                    mListPageHelper.setSwipeRefreshLoadedState();
                }
            }));
        } else {
            // Load-more sends the server id, the helper's current page index and the cursor from
            // the last reply.
            mRxManager.add(mIndexService.getPageData(applicationEx.getServerId(), mListPageHelper.getPageIndex(), lastId).subscribe(new ResponseSubscriber<IndexRecommendDto>() {
                @Override
                protected void responseOnNext(IndexRecommendDto indexRecommendDto) {
                    List<CommonListDto> commonListDtos = indexRecommendDto.getThinList();
                    // The cursor is moved forward before the new page is parsed and appended.
                    lastId = indexRecommendDto.getLastId();
                    mListPageHelper.ensureList(ModelCenterHelper.parseData(commonListDtos, new ModelCenterHelper.Params().setModelFrom(1)));
                }

                @Override
                protected void responseOnError(String message) {
                    // On a failed page, ensureList gets null instead of a list.
                    mListPageHelper.ensureList(null);
                }
            }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is added on every resume and removed only in onDestroy.
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both registrations are undone when the fragment is destroyed.
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    /**
     * Uses the same banner-plus-feed building as the refresh path, but reads from the cache. It
     * does nothing when no cache exists or the read object is null, and the cast relies on
     * loadData saving an IndexRecommendDto under the same key.
     */
    private void showCacheData() {
        if (applicationEx.isExistDataCache(CACHE_KEY)) {
            IndexRecommendDto indexRecommendDtoCache = (IndexRecommendDto) applicationEx.readObject(CACHE_KEY);
            if (indexRecommendDtoCache != null) {
                List<EpoxyModel<?>> insertModels = new ArrayList<>();
                /**轮播图*/
                if (!Utils.isListEmpty(indexRecommendDtoCache.getBanner())) {
                    RecommendBannerModel recommendBannerModel = new RecommendBannerModel_()
                            .context(getContext())
                            .mRecommendBannerDtos(indexRecommendDtoCache.getBanner())
                            .height((int) (DisplayUtils.getScreenWidth(getContext()) * 0.4));
                    insertModels.add(recommendBannerModel);
                }
                /**精彩推荐*/
                insertModels.addAll(ModelCenterHelper.parseData(indexRecommendDtoCache.getThinList(), new ModelCenterHelper.Params().setModelFrom(1)));
                mListPageHelper.ensureList(insertModels);
            }
        }
    }

    @Override
    public boolean onDataUpdate(Object data) {
        // Only events of type 2 with the refresh_feed_list_item click id are handled; every other
        // event returns false. The cast throws ClassCastException if data is not an EventBean.
        boolean isFinishEvent = false;
        EventBean mEventBean = (EventBean) data;
        if (2 == mEventBean.getType()) {
            switch (mEventBean.getClickId()) {
                case R.id.refresh_feed_list_item:
                    isFinishEvent = changedItem((NoteVO) mEventBean.getObj());
                    break;
            }
        }
        return isFinishEvent;
    }

    /**
     * Scans the adapter's models in order for the first FeedItemModel whose item id equals the
     * note id. It swaps in the new note, notifies the adapter for that model only, and returns
     * true. A null note, an empty adapter or no match returns false.
     */
    private boolean changedItem(NoteVO mNoteVO) {

        if (mNoteVO != null) {
            String noteId = mNoteVO.getId();
            List<EpoxyModel<?>> allEpoxyModels = adapter.getAlltModel();
            if (!Utils.isListEmpty(allEpoxyModels)) {
                for (EpoxyModel allEpoxyModel : allEpoxyModels) {
                    if (allEpoxyModel instanceof FeedItemModel) {
                        if (((FeedItemModel) allEpoxyModel).getItem() != null) {
                            if (((FeedItemModel) allEpoxyModel).getItem().getId().equals(noteId)) {//同一个
                                ((FeedItemModel) allEpoxyModel).setItem(mNoteVO);
                                adapter.notifyModelChanged(allEpoxyModel);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 接收主页切换tab的事件源
     *
     * @param position 当前选中项
     * @param tag      发射该事件的tag
     */
    @RxBusReact(tag = "TAG_EVENT_ONMAINTABRESELECTED", clazz = Integer.class)
    public void onTabSelectedEvent(int position, String tag) {
        // Only a reselect of tab position 1 refreshes, and only after init has built the helper
        // and the view is bound, since the event can arrive before that.
        if (position == 1 && mListPageHelper != null && mRecyclerView != null) {
            mListPageHelper.onRefresh();
        }
    }
}
