/*
 * Shows a pull-to-refresh, paged feed: any cached copy of the first page is rendered at once, then
 * a refresh asks the service for the first page, whose banner and list entries become Epoxy models
 * handed to the list helper. Later pages are requested with the page index and the last id from
 * the previous response, so the lastId field links consecutive requests. Scroll callbacks hide or
 * show the edit button, and observer events replace a matching feed entry in place. The bus
 * registration is made in init, the observer is added in onResume, and both are removed in
 * onDestroy.
 */
package com.callelia.fitness.business.recommend;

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
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.focus.models.FeedItemModel;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.recommend.dto.IndexRecommendDto;
import com.callelia.fitness.business.recommend.models.RecommendBannerModel;
import com.callelia.fitness.business.recommend.models.RecommendBannerModel_;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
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

public class RecommendFragment extends BaseFragment
        implements ListPageHelper.OnDataLoadListener,ClassObserver {

    public static final String FRAGMENT_TAG = RecommendFragment.class.getSimpleName();

    @BindView(R.id.recommend_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;

    /**
     * Shared by the list helper, which fills it, and changedItem, which searches and updates its
     * models.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    ListPageHelper mListPageHelper;
    /**
     * Empty on refresh and replaced from each response, so every page request carries the id from
     * the page before it.
     */
    String lastId = "";
    /**
     * Holds only the dy of the most recent onScrolled call, not a running total;
     * onScrollStateChanged reads it to decide visibility.
     */
    protected int scrollY;
    @Inject
    IndexService mIndexService;
    /**
     * Running sum of every dy; mInAtTop is true while the sum is zero or below, e.g. +40 then -40
     * gives 0 and counts as at the top.
     */
    private int mScrollTotal;
    private boolean mInAtTop = true;

    /**
     * The same key is used to save a refreshed response and to read it back in showCacheData.
     */
    private final String CACHE_KEY = "RECOMMEND_DATA";

    public static RecommendFragment newInstance() {
        RecommendFragment fragment = new RecommendFragment();
        return fragment;
    }

    public RecommendFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    @Override
    public void init() {
        super.init();
        // Injection must come before the refresh below, since loading uses mIndexService.
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());

        // Built after the views are bound, because it takes the swipe layout and recycler view
        // directly.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        mListPageHelper.setFirstPage(0);

        // The cached models are shown first so the list is not blank while the network refresh is
        // pending; the refresh response later hands the helper a new model list.
        showCacheData();
        mListPageHelper.onRefresh();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!isDestroyView) {
                    // Hides the button while dragging or settling only if the last move went
                    // downward in the list (dy > 0); any other state, such as idle, shows it
                    // again.
                    if ((RecyclerView.SCROLL_STATE_SETTLING == newState || RecyclerView.SCROLL_STATE_DRAGGING == newState) && scrollY > 0) {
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
                    scrollY = dy;

                    // Any downward move hides the button, but it returns only when an upward move
                    // exceeds 3 pixels, e.g. dy = -2 leaves it hidden while dy = -5 shows it.
                    if (scrollY > 0) {
                        feedEditImg.setVisibility(View.GONE);
                    } else if (scrollY < -3) {
                        feedEditImg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @OnClick(R.id.feed_edit_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feed_edit_img:
                FeedEditActivity.launchActivity(getActivity(),null);
                break;
            default:
                break;
        }
    }

    @Override
    public void loadData(boolean isRefresh) {
        // A refresh clears lastId so paging restarts from the first response's id.
        if (isRefresh) {
            lastId = "";
            mRxManager.add(mIndexService.getIndexRecommendData(applicationEx.getServerId()).subscribe(new ResponseSubscriber<IndexRecommendDto>() {
                @Override
                protected void responseOnNext(IndexRecommendDto indexRecommendDto) {
                    // A non-null response is cached before its models are built, so the next
                    // showCacheData shows it; a null response only stops the refresh indicator and
                    // keeps the current list.
                    if(indexRecommendDto!=null) {
                        RecommendFragment.this.applicationEx.saveObject(indexRecommendDto,CACHE_KEY);
                    } else {
                        mListPageHelper.setSwipeRefreshLoadedState();
                        return;
                    }
                    List<EpoxyModel<?>> insertModels = new ArrayList();
                    if (!Utils.isListEmpty(indexRecommendDto.getBanner())) {
                        // The banner height is 40% of the screen width, e.g. 1080 px wide gives
                        // 432 px; the banner is added only when the response has banner entries.
                        RecommendBannerModel recommendBannerModel = new RecommendBannerModel_()
                                .context(getContext())
                                .mRecommendBannerDtos(indexRecommendDto.getBanner())
                                .height((int) (DisplayUtils.getScreenWidth(getContext()) * 0.4));
                        insertModels.add(recommendBannerModel);
                    }
                    insertModels.addAll(ModelCenterHelper.parseData(indexRecommendDto.getThinList(),new ModelCenterHelper.Params().setModelFrom(1)));
                    mListPageHelper.ensureList(insertModels);
                    // The id for the next page request comes from this response.
                    lastId = indexRecommendDto.getLastId();
                }

                @Override
                protected void responseOnError(String message) {
                    // On failure the current models, possibly the cached ones, stay on screen
                    // while the message is shown and the indicator stops.
                    ToastUtil.show(message);
                    mListPageHelper.setSwipeRefreshLoadedState();
                }
            }));
        } else {
            // Requests the page the helper reports together with the lastId stored by the previous
            // response.
            mRxManager.add(mIndexService.getPageData(applicationEx.getServerId(), mListPageHelper.getPageIndex(), lastId)
                    .subscribe(new ResponseSubscriber<IndexRecommendDto>() {
                        @Override
                        protected void responseOnNext(IndexRecommendDto indexRecommendDto) {
                            List<CommonListDto> commonListDtos = indexRecommendDto.getThinList();
                            lastId = indexRecommendDto.getLastId();
                            mListPageHelper.ensureList(ModelCenterHelper.parseData(commonListDtos, new ModelCenterHelper.Params().setModelFrom(1)));
                        }

                        @Override
                        protected void responseOnError(String message) {
                            // On error the helper gets null instead of a model list.
                            mListPageHelper.ensureList(null);
                        }
                    }));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ClassConcrete.getInstance().addObserver(this);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    /**
     * Builds the same banner and list models as a refresh, but leaves lastId untouched; nothing is
     * shown if no cache exists or it reads back null.
     */
    private void showCacheData(){
        if(applicationEx.isExistDataCache(CACHE_KEY)){
            IndexRecommendDto indexRecommendDtoCache = (IndexRecommendDto) applicationEx.readObject(CACHE_KEY);
            if(indexRecommendDtoCache!=null) {
                List<EpoxyModel<?>> insertModels = new ArrayList();
                if(!Utils.isListEmpty(indexRecommendDtoCache.getBanner())) {
                    RecommendBannerModel recommendBannerModel = new RecommendBannerModel_()
                            .context(getContext())
                            .mRecommendBannerDtos(indexRecommendDtoCache.getBanner())
                            .height((int)(DisplayUtils.getScreenWidth(getContext()) * 0.4));
                    insertModels.add(recommendBannerModel);
                }
                insertModels.addAll(ModelCenterHelper.parseData(indexRecommendDtoCache.getThinList(),new ModelCenterHelper.Params().setModelFrom(1)));
                mListPageHelper.ensureList(insertModels);
            }
        }
    }

    @Override
    public boolean onDataUpdate(Object data) {
        boolean isFinishEvent = false;
        // The data must be an EventBean; any other object fails this cast.
        EventBean mEventBean = (EventBean) data;
        // Only type 2 with the refresh_feed_list_item click id is handled; every other event
        // returns false.
        switch (mEventBean.getType()) {
            case 2:
                switch (mEventBean.getClickId()) {
                    case R.id.refresh_feed_list_item:
                        isFinishEvent = changedItem((NoteVO)mEventBean.getObj());
                        break;
                }
                break;
            default:
                break;

        }
        return isFinishEvent;
    }

    /**
     * Scans the adapter's models in order and replaces the note of the first FeedItemModel whose
     * note id matches, then notifies the adapter for that model alone; returns false for a null
     * note, an empty list or no match.
     */
    private boolean changedItem(NoteVO mNoteVO){
        if(mNoteVO!=null) {
            String noteId = mNoteVO.getId();
            List<EpoxyModel<?>> allEpoxyModels = adapter.getAlltModel();
            if(!Utils.isListEmpty(allEpoxyModels)) {
                for(EpoxyModel<?> allEpoxyModel:allEpoxyModels) {
                    if (allEpoxyModel instanceof FeedItemModel
                            && ((FeedItemModel) allEpoxyModel).getItem() != null
                            && ((FeedItemModel) allEpoxyModel).getItem().getId().equals(noteId)) {
                        ((FeedItemModel) allEpoxyModel).setItem(mNoteVO);
                        adapter.notifyModelChanged(allEpoxyModel);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Triggers a refresh only for position 1, and only once init has created the helper and the
     * recycler view is bound.
     */
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position,String tag){
        if(position == 1 && mListPageHelper!=null && mRecyclerView!=null) {
            mListPageHelper.onRefresh();
        }
    }

}
