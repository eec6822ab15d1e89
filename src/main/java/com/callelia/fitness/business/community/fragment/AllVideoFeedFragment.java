/*
 * Shows a paged, pull-to-refresh list of video feed notes and autoplays the video inside a band
 * around the middle of the screen. init injects the service, registers for bus events and builds
 * the list. loadData is the callback given to ListPageHelper: it asks CommunityService for the
 * page after lastId and turns each NoteVO into a FeedItemModel. The adapter is shared by the
 * helper and by changedItem, which updates a single row when an observer event arrives. Video
 * playback pauses and resumes with the fragment's visibility, and reselecting the main tab
 * refreshes the list.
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
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.focus.models.FeedItemModel;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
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

public class AllVideoFeedFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, ClassObserver {

    public static final String FRAGMENT_TAG = "AllFeedFragment";

    RecyclerView mRecyclerView;

    SwipeRefreshLayout mSwipeRefreshLayout;

    ImageView feedEditImg;

    @Inject
    CommunityService communityService;

    /**
     * One adapter holds every feed row; ListPageHelper fills it, and changedItem searches it and
     * updates a row in place.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    private ScrollCalculatorHelper scrollCalculatorHelper;

    /**
     * While this is true, scroll positions are not passed on to scrollCalculatorHelper.
     */
    boolean mFull = false;
    /**
     * Id of the last note received, sent with the next request as a paging cursor; an empty value
     * means the request starts from the top.
     */
    String lastId = "";

    public static AllVideoFeedFragment newInstance() {

        return new AllVideoFeedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_feed;
    }

    @Override
    public void init() {
        super.init();

        // Injection must run before any request, because loadData uses communityService; RxBus
        // registration lets onTabSelectedEvent receive events until onDestroy unregisters this
        // fragment.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);

        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());

        initRecyclerView();
    }

    private void initRecyclerView() {

        // The helper handles swipe refresh and paging for the recycler view and calls back into
        // this fragment's loadData; page numbering starts at 1.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        mListPageHelper.setFirstPage(1);

        //初始化滚动帮助类
        int playTop = DisplayUtils.getScreenHeight(getActivity()) / 2 - DisplayUtils.dip2px(getActivity(), 180);
        // The autoplay band runs from 180 dp above to 180 dp below the screen's vertical middle.
        // For example, a 1920 px screen at density 3 gives playTop 960 - 540 = 420 and playBottom
        // 960 + 540 = 1500. Both bounds go to ScrollCalculatorHelper along with the player view
        // id.
        int playBottom = DisplayUtils.getScreenHeight(getActivity()) / 2 + DisplayUtils.dip2px(getActivity(), 180);
        scrollCalculatorHelper = new ScrollCalculatorHelper(R.id.video_item_player, playTop, playBottom);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                scrollCalculatorHelper.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The visible positions are read again on every scroll so the helper sees the
                // current window; the last argument is their difference, so first 3 and last 5
                // give 2.
                firstVisibleItem = mListPageHelper.getLinearLayoutManager().findFirstVisibleItemPosition();
                lastVisibleItem = mListPageHelper.getLinearLayoutManager().findLastVisibleItemPosition();

                if (!mFull) {

                    scrollCalculatorHelper.onScroll(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);
                }

            }
        });

        // Starts the first load as soon as the list is set up.
        mListPageHelper.onRefresh();
    }

    public void onClick(View view) {

        if(view.getId() == R.id.feed_edit_img) {

            FeedEditActivity.launchActivity(getActivity(), null);
        }
    }

    @Override
    public void loadData(boolean useCache) {

        // A true flag clears the cursor, so the request starts from the first note rather than
        // after the last one loaded.
        if (useCache) {
            lastId = "";
        }

        // The subscription is added to mRxManager; the request carries the server id, the cursor,
        // the helper's current page index and the current time in milliseconds.
        mRxManager.add(communityService.getAllVideoFeed(applicationEx.getServerId(), lastId, mListPageHelper.getPageIndex(), System.currentTimeMillis()).subscribe(new ResponseSubscriber<List<NoteVO>>() {

            @Override
            protected void responseOnNext(List<NoteVO> result) {
                if (result != null && result.size() > 0) {
                    List<EpoxyModel<?>> models = new ArrayList<>();

                    for (NoteVO item : result) {
                        // Every note becomes a FeedItemModel with modelFrom 0 and comments hidden.
                        models.add(new FeedItemModel_().item(item).modelFrom(0).isHideComment(true));
                    }

                    mListPageHelper.ensureList(models);

                    // The cursor moves to the last note of this page, so the next request
                    // continues after it; the cursor changes only when the page held notes.
                    lastId = result.get(result.size() - 1).getId();

                } else {

                    // A null or empty page adds no models; the list helper still hears of it, so
                    // a refresh clears the list and loading ends.
                    mListPageHelper.ensureList(new ArrayList<EpoxyModel<?>>());
                }
            }

            @Override
            protected void responseOnError(int errorCode, String errorMsg) {

                // On failure the message is shown and the refresh indicator stops; lastId is left
                // unchanged, so a retry asks for the same page.
                ToastUtil.show(errorMsg);

                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();

        // The shared video manager pauses while the fragment is hidden and resumes when it is
        // shown again.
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
        // Observer registration happens here on resume and is undone in onDestroy.
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);

        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void postDataUpdate(Object object) {
    }

    @Override
    public boolean onDataUpdate(final Object object) {
        // Every incoming object is cast to EventBean. Only type 2 with click id
        // refresh_feed_list_item updates a row, and the return value tells whether a row matched.
        EventBean eventBean = (EventBean) object;

        boolean res = false;
        if (2 == eventBean.getType()) {

            //刷新单条动态
            if (eventBean.getClickId() == R.id.refresh_feed_list_item) {
                res = changedItem((NoteVO) eventBean.getObj());
            }
        }
        return res;
    }

    /**
     * 改变列表中某条item
     */
    private boolean changedItem(NoteVO note) {
        // A null note, an empty list or no row with the same id leaves the list untouched and
        // returns false. Otherwise the first FeedItemModel whose note id equals the new note's id
        // takes the new note and is redrawn through notifyModelChanged, and the scan stops there.
        if (note != null) {
            String noteId = note.getId();

            List<EpoxyModel<?>> all = adapter.getAlltModel();
            if (!Utils.isListEmpty(all)) {
                for (EpoxyModel model : all) {
                    if (model instanceof FeedItemModel) {
                        FeedItemModel feedItemModel = (FeedItemModel) model;
                        if (feedItemModel.getItem() != null) {
                            if (feedItemModel.getItem().getId().equals(noteId)) {
                                ((FeedItemModel) model).setItem(note);

                                adapter.notifyModelChanged(model);
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position, String tag) {
        // Only a reselection at position 2 triggers a refresh, and only after initRecyclerView has
        // created the helper and the recycler view is bound.
        if (position != 2) return;
        if (mListPageHelper != null && mRecyclerView != null) {

            mListPageHelper.onRefresh();
        }
    }

}
