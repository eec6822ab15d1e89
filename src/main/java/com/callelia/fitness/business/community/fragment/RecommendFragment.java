/*
 * Shows the community recommend feed: an optional banner followed by feed items, paged through
 * ListPageHelper with a server lastId cursor. init wires the helper, paints the last cached
 * response and then refreshes, and each server response is cached and turned into Epoxy models by
 * the same steps as the cache path before going to ensureList. Scrolling drives both the video
 * scroll calculator and the show/hide of the floating edit button, while visibility callbacks
 * pause and resume playback through the shared GSYVideoManager. Feed edits arriving through
 * ClassConcrete replace matching items in place, and an RxBus tab-reselect event with index 2
 * triggers a refresh.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.focus.models.FeedItemModel;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.recommend.models.RecommendBannerModel_;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.utils.ScrollCalculatorHelper;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Registered with RxBus in init and with ClassConcrete in onResume; both are removed in onDestroy.
 */
public class RecommendFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, ClassObserver {

    public static final String FRAGMENT_TAG = "RecommendFragment";

    @Inject
    CommunityService communityService;

    @BindView(R.id.recommend_recycler)
    RecyclerView mRecyclerView;

    @BindView(R.id.recommend_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;

    /**
     * Shared by ListPageHelper, which fills it, and changedItem, which scans its models.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    ListPageHelper mListPageHelper;
    private boolean mInAtTop = true;//是否置顶

    /**
     * Running sum of every dy, so 0 or less means the list is back at its first pixel; mInAtTop is
     * derived from it.
     */
    private int mScrollTotal;//滚动距离
    /**
     * While true, onScrolled stops feeding visible positions to the video scroll calculator.
     */
    boolean mFull = false;
    /**
     * Paging cursor sent with every request and replaced by getLastId() of each response or of the
     * cached response.
     */
    String lastId = "";
    /**
     * Key for the stored RecommendIndexDto; changing it makes showCacheData miss any copy saved
     * under the old key.
     */
    private final String CACHE_KEY = "RECOMMEND_DATA_V644";
    private ScrollCalculatorHelper scrollCalculatorHelper;
    /**
     * Last dy from onScrolled, not a total: the state listener reads its sign to decide whether
     * the edit button stays hidden.
     */
    protected int scrollY;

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
        // Injection has to come before anything that may reach loadData, which uses
        // communityService.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());
        // The fragment passes itself as the helper's OnDataLoadListener, the interface that
        // loadData implements.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // Pages are numbered from 1, and getPageIndex() supplies the number sent in loadData.
        mListPageHelper.setFirstPage(1);
        // Cached data is shown before the refresh so the list is not blank while the request runs;
        // it also seeds lastId for that request.
        showCacheData();
        mListPageHelper.onRefresh();
        //屏幕一半高度减去视频区域高度
        int firstTop = DisplayUtils.getScreenHeight(getActivity()) / 2 - DisplayUtils.dip2px(getActivity(), 180.0F);
        //控件底边距离
        int lastBottom = DisplayUtils.getScreenHeight(getActivity()) / 2 + DisplayUtils.dip2px(getActivity(), 180.0F);
        // The band runs from half-screen minus 180 dp to half-screen plus 180 dp; on a 1920 px
        // screen where 180 dp is 540 px that is 420 to 1500 px.
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, firstTop, lastBottom);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Scroll callbacks can still arrive after the view is destroyed; isDestroyView
                // stops them from touching released views.
                if (isDestroyView) {
                    return;
                }
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
                // Keeps the edit button hidden while a drag or fling continues downward, judged by
                // the last dy; any other state, idle included, shows it again.
                if ((RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) && scrollY > 0) {
                    feedEditImg.setVisibility(View.GONE);
                } else {
                    feedEditImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isDestroyView) {
                    return;
                }
                firstVisibleItem = mListPageHelper.getLinearLayoutManager().findFirstVisibleItemPosition();
                lastVisibleItem = mListPageHelper.getLinearLayoutManager().findLastVisibleItemPosition();

                if (!mFull) {
                    // The count passed is last minus first, so visible rows 3 to 6 give 3.
                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }

                mScrollTotal += dy;
                // Turns false as soon as the sum goes above 0 and back to true once upward
                // scrolling brings it to 0 or less.
                mInAtTop = (mScrollTotal <= 0);
                scrollY = dy;
                // Any downward step hides the button, but only an upward step of more than 3 px
                // shows it, so dy of -1 to -3 leaves it as it was.
                if (scrollY > 0) {
                    feedEditImg.setVisibility(View.GONE);
                } else if (scrollY < -3) {
                    feedEditImg.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.feed_edit_img})
    public void onClick(View view) {
        // Only the edit image is bound here; it opens FeedEditActivity with a null second
        // argument.
        switch (view.getId()) {
            case R.id.feed_edit_img:
                FeedEditActivity.launchActivity(getActivity(), null);
                break;
        }
    }

    @Override
    public void loadData(boolean clear) {
        // Requests a page by server id, the lastId cursor and the helper's page index; the
        // subscription is tracked by mRxManager.
        mRxManager.add(communityService.getRecommendIndex(applicationEx.getServerId(), lastId, mListPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<RecommendIndexDto>() {
            @Override
            protected void responseOnNext(RecommendIndexDto recommendIndexDto) {
                // A null body only ends the refresh state; cache, list and lastId are left as they
                // are.
                if (null == recommendIndexDto) {
                    mListPageHelper.setSwipeRefreshLoadedState();
                    return;
                }
                // Every successful response, whatever its page, overwrites the cached copy, so
                // showCacheData later paints the latest page received.
                applicationEx.saveObject(recommendIndexDto, CACHE_KEY);
                List<EpoxyModel<?>> models = new ArrayList<>();
                // The banner model goes first and only when banners exist; its height is 40% of
                // screen width, e.g. 1080 px wide gives 432 px.
                if (!Utils.isListEmpty(recommendIndexDto.getBanner())) {
                    models.add(new RecommendBannerModel_()
                            .context(getContext())
                            .mRecommendBannerDtos(recommendIndexDto.getBanner())
                            .height((int) (DisplayUtils.getScreenWidth(getContext()) * 0.4)));
                }
                ModelCenterHelper.Params params = new ModelCenterHelper.Params();
                params.setContext(getActivity());
                // The same modelFrom value 1 is used in showCacheData, so cached and live items
                // are built alike.
                params.setModelFrom(1);
                models.addAll(ModelCenterHelper.parseData(recommendIndexDto.getThinList(), params));
                mListPageHelper.ensureList(models);
                // Updated after the models are handed over, so the next loadData sends this
                // response's cursor.
                lastId = recommendIndexDto.getLastId();
            }

            @Override
            protected void responseOnError(int resultCode, String responseErrorMessage) {
                // Errors show the server message and end the refresh state without touching the
                // list or the cursor.
                ToastUtil.show(responseErrorMessage);
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));

    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        GSYVideoManager.onPause();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        GSYVideoManager.onResume();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Added on every resume but removed only in onDestroy.
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
    }

    /**
     * Repeats the model building of responseOnNext; a missing key or a null read leaves the list
     * and lastId untouched.
     */
    private void showCacheData() {
        if (applicationEx.isExistDataCache(CACHE_KEY)) {
            // The cast relies on loadData having stored a RecommendIndexDto under this key.
            RecommendIndexDto recommendIndexDto = (RecommendIndexDto) applicationEx.readObject(CACHE_KEY);
            if (null == recommendIndexDto) {
                return;
            }
            List<EpoxyModel<?>> models = new ArrayList<>();
            if (!Utils.isListEmpty(recommendIndexDto.getBanner())) {
                models.add(new RecommendBannerModel_()
                        .context(getContext())
                        .mRecommendBannerDtos(recommendIndexDto.getBanner())
                        .height((int) (DisplayUtils.getScreenWidth(getContext()) * 0.4)));
            }
            ModelCenterHelper.Params params = new ModelCenterHelper.Params();
            params.setContext(getActivity());
            params.setModelFrom(1);
            models.addAll(ModelCenterHelper.parseData(recommendIndexDto.getThinList(), params));
            mListPageHelper.ensureList(models);
            lastId = recommendIndexDto.getLastId();
        }
    }

    @Override
    public void postDataUpdate(Object object) {
    }

    @Override
    public boolean onDataUpdate(Object object) {
        // The cast assumes every update is an EventBean; any other object throws
        // ClassCastException.
        EventBean eventBean = (EventBean) object;
        // Only type 2 events for refresh_feed_list_item are handled, with their payload taken as a
        // NoteVO; everything else returns false.
        if (2 == eventBean.getType() && eventBean.getClickId() == R.id.refresh_feed_list_item) {
            return changedItem((NoteVO) eventBean.getObj());
        }
        return false;
    }

    /**
     * Linear scan over the adapter's models: the first FeedItemModel whose item id equals the
     * note's id gets the new NoteVO and a change notification, and the method returns true,
     * leaving any later duplicates untouched; a null note or no match returns false.
     */
    private boolean changedItem(NoteVO noteVO) {
        if (null == noteVO) {
            return false;
        }
        String id = noteVO.getId();
        List<EpoxyModel<?>> alltModel = adapter.getAlltModel();
        if (!Utils.isListEmpty(alltModel)) {
            for (EpoxyModel epoxyModel : alltModel) {
                if (epoxyModel instanceof FeedItemModel) {
                    FeedItemModel feedItemModel = (FeedItemModel) epoxyModel;
                    if (null != feedItemModel.getItem() && feedItemModel.getItem().getId().equals(id)) {
                        feedItemModel.setItem(noteVO);
                        adapter.notifyModelChanged(epoxyModel);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only index 2 refreshes, and the null checks skip events that arrive before init has bound
     * the views and built the helper.
     */
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int index, String s) {
        switch (index) {
            case 2:
                if (null != mListPageHelper && null != mRecyclerView) {
                    mListPageHelper.onRefresh();
                }
                break;
            default:
                break;
        }
    }
}
