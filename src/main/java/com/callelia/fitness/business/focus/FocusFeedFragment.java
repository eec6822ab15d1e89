/*
 * Shows the feed of posts from followed users in a RecyclerView, with pull-to-refresh and paging
 * through ListPageHelper. init injects services, registers with RxBus, shows the cached first page
 * and then starts a refresh; ListPageHelper calls back into loadData, which sends the network
 * request. parseData turns each response into FeedItemModel_ items and appends the posts and
 * models in parallel to mList and allModelData, so a post's stored position indexes both lists.
 * The first page is cached per server id, and a suggested-users block is inserted before it goes
 * to the list helper. ClassConcrete observer events and RxBus tags then update, remove, share or
 * reload single items or the whole list.
 */
package com.callelia.fitness.business.focus;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.TagModel;
import com.callelia.fitness.qingplus.common.models.TagModel_;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings("unchecked")
public class FocusFeedFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, ClassObserver, View.OnClickListener {

    /**
     * Filled by FocusFeedFragment_ViewBinding and set back to null when it unbinds.
     */
    RecyclerView recyclerView;
    SwipeRefreshLayout pullRefreshLayout;
    ImageView feedEditImg;
    EmptyLayout mEmptyLayout;

    public static final String FRAGMENT_TAG = "FocusFeedFragment";
    public static final String TAG_EVENT_REFRESHFOCUSFEED = "TAG_EVENT_REFRESHFOCUSFEED";
    /**
     * Always used with the server id appended, so each account reads and writes its own cached
     * first page.
     */
    private final String CACHE_KEY = "FOCUS_FEED_FRAGMENT_FEED_DATA";

    private ListPageHelper               listPageHelper;
    private BaseEpoxyAdapter             adapter;
    /**
     * Holds the last per-event vertical delta from onScrolled, not the total offset.
     * onScrollStateChanged reads it to decide visibility.
     */
    protected int scrollY;
    /**
     * Kept index-aligned with allModelData: entry i in both lists is the same post, and NoteVO
     * positions point into both.
     */
    List<NoteVO>         mList = new ArrayList<>();
    /**
     * The paging cursor is sent with each request and advanced by parseData. A reset sets it to
     * the current time, lastid "0" and isRecommend 1.
     */
    private long   pageTime = 0;
    private String pageId   = "";
    private int isRecommend = 1;
    List<FeedItemModel_> allModelData = new ArrayList<>();

    @Inject
    MineService mineService;

    public static FocusFeedFragment newInstance() {
        return new FocusFeedFragment();
    }

    /**
     * The adapter exists before any view does, so initRecyclerView can hand it to ListPageHelper.
     */
    public FocusFeedFragment() {
        adapter = new BaseEpoxyAdapter();
        allModelData = new ArrayList<>();
    }

    /**
     * The order matters. Injection comes first so mineService is set, and initRecyclerView must
     * run before showCacheData because both that method and the refresh use listPageHelper. Cached
     * posts appear while the network request is still running.
     */
    @Override
    public void init() {
        super.init();

        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        mEmptyLayout.setNoDataContent("你还没有关注其他人哦~");
        // The no-data state is the default; onFailure switches it to a network error when there is
        // no cache.
        mEmptyLayout.setErrorType(EmptyLayout.NODATA);

        initRecyclerView();

        showCacheData();

        listPageHelper.onRefresh();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    private void initRecyclerView() {

        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);

        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Callbacks that arrive after the view is destroyed return early, so unbound views
                // are never touched.
                if (isDestroyView) return;
                //表明recycleView处于拖动状态或者处于自动滚动状态
                if ((RecyclerView.SCROLL_STATE_DRAGGING == newState ||
                        RecyclerView.SCROLL_STATE_SETTLING == newState)) {
                    //往下滚动时隐藏
                    if (scrollY > 0) {
                        feedEditImg.setVisibility(View.GONE);
                    } else {
                        feedEditImg.setVisibility(View.VISIBLE);
                    }

                } else {
                    feedEditImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (isDestroyView) return;
                // This gives some hysteresis. Any downward delta hides the button, but only a
                // delta below -3 shows it again. For example, dy = -2 leaves it as it is, so small
                // upward jitters do not make it flicker.
                scrollY = dy;
                if (scrollY > 0) {
                    feedEditImg.setVisibility(View.GONE);
                } else if (scrollY < -3) {
                    feedEditImg.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_focus_feed;
    }

    @Override
    public void onClick(View v) {
        // Only the edit image is wired to this listener; it opens the post editor with a null
        // argument.
        switch (v.getId()) {
            case R.id.feed_edit_img:
                FeedEditActivity.launchActivity(getActivity(), null);
                break;

            default:
                break;
        }
    }

    @Override
    public void loadData(boolean clearList) {
        // clearList comes from ListPageHelper and decides whether the cursor and lists start over.
        getFeedByFollow(clearList);
    }

    public void getFeedByFollow(boolean reset) {
        final boolean loginFlag = Utils.isLogin();

        // A reset clears both parallel lists together so positions restart at 0. AppConfig.POS
        // goes back to -1 so parseData can record the first course post again.
        if (reset) {
            pageTime = DateUtils.getCurrentLong();
            pageId = "0";
            isRecommend = 1;
            listPageHelper.setPageIndex(1);
            mList.clear();
            allModelData.clear();
            AppConfig.POS = -1;
        }

        RequestParams params = new RequestParams();
        params.put("tokenid", ApplicationEx.tokenId_undefined);
        // The page index comes from the helper, and time, lastid and isrecommend come from the
        // cursor that the previous parseData left behind.
        params.put("page", listPageHelper.getPageIndex());
        params.put("time", pageTime);
        params.put("lastid", pageId);
        params.put("isrecommend", isRecommend);
        params.put("version", "6.0.0");

        // When the user is not logged in, no request is sent and the list is left as it is.
        if (loginFlag) {
            params.put("userid", applicationEx.getServerId());
            applicationEx.getServiceHelper().getCommunityService().getFeedByFollow(params, new NaturalHttpResponseHandler() {
                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);

                    // Responses that arrive after the fragment is destroyed are dropped before any
                    // view or list is touched.
                    if (isDestroy) {
                        return;
                    }

                    List<EpoxyModel<?>> modelData = new ArrayList<>();
                    modelData.addAll(parseData(result.getData()));

                    // For the first page, the raw JSON string is cached and the models go through
                    // getTarentoList, which calls ensureList itself. Later pages go straight to
                    // ensureList. The scroll to the top waits 100 ms so it runs after the list has
                    // been filled.
                    if (listPageHelper.isFirstPage()) {
                        applicationEx.saveObject(result.getData(), CACHE_KEY + applicationEx.getServerId());

                        getTarentoList(modelData);

                        recyclerView.postDelayed(() -> MugenLoadUtil.scrollToPosition(recyclerView, 0), 100);
                    } else {
                        listPageHelper.ensureList(modelData);
                    }
                }

                @Override
                public void onFailure(int status, String message, String detail) {
                    super.onFailure(status, message, detail);

                    if (isDestroy) {
                        return;
                    }

                    // Stops the refresh spinner first. The error layout, whose tap starts a retry,
                    // appears only when no cached page exists. With a cache, the cached posts stay
                    // and only the toast shows.
                    listPageHelper.setSwipeRefreshLoadedState();

                    if (!applicationEx.isExistDataCache(CACHE_KEY + applicationEx.getServerId())) {
                        listPageHelper.ensureList(null);

                        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        mEmptyLayout.setOnClickListener((v) -> listPageHelper.onRefresh());
                    }

                    ToastUtil.show("" + message);
                }
            });
        }
    }

    private List<FeedItemModel_> parseData(String data) {
        List<FeedItemModel_> modelData = new ArrayList<>();
        List<NoteVO> datas = JSON.parseArray(data,NoteVO.class);
        // An empty or unparsable page returns no models and leaves mList, allModelData and the
        // cursor unchanged.
        if (Utils.isListEmpty(datas)) return modelData;

        for (int i = 0, len = datas.size(); i < len; i++) {
            NoteVO noteVO = datas.get(i);
            // The position is global, not per page. With 10 posts already in mList, the third post
            // of this page gets 12, which changedItem and removedItem later use as an index.
            noteVO.setPoisition(mList.size() + i);
            modelData.add(new FeedItemModel_().item(noteVO).modelFrom(3));

            // Only the first course post is recorded while POS is -1, and its index within this
            // page is stored in a config key.
            if(noteVO.getFrom().equals("course") && (AppConfig.POS == -1)) {
                AppConfig.POS = i;
                applicationEx.setAppConfig(AppConfig.SHOW_SPORT_FEED_TOAST + AppConfig.POS, "true");

            }
        }

        mList.addAll(datas);
        allModelData.addAll(modelData);
        // Scans backward for the last recommended post. For example, a reset page with ids A, B
        // and C where only B is recommended gives lastid B with isRecommend 1. If none is
        // recommended, pageId is still "0", so the fallback below gives lastid C with isRecommend
        // 0.
        for (int i = datas.size() - 1; i >= 0; i--) {
            if (datas.get(i).getIsRecommend() == 1) {
                pageId = datas.get(i).getId();
                isRecommend = 1;
                break;
            }
        }
        if (StringUtils.isEmpty(pageId) || pageId.equals("0")) {
            pageId = datas.get(datas.size() - 1).getId();
            isRecommend = 0;
        }

        return modelData;
    }

    /**
     * Reads the cached string for the current server id and runs it through parseData. That also
     * fills mList, allModelData and the cursor, just like a live page. Then the empty layout is
     * shown or hidden based on what the adapter holds.
     */
    private void showCacheData() {

        if (!applicationEx.isExistDataCache(CACHE_KEY + applicationEx.getServerId())) {
            return;
        }

        String result = (String) applicationEx.readObject(CACHE_KEY + applicationEx.getServerId());

        List<EpoxyModel<?>> modelData = new ArrayList<>();
        modelData.addAll(parseData(result));

        listPageHelper.ensureList(modelData);
        if (Utils.isListEmpty(adapter.getAlltModel())) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        }else {
            mEmptyLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the header tag for suggested users. When the user is not logged in, it returns before
     * calling ensureList, so the page's models are not handed to the list. Suggestions go only
     * into the local list, so allModelData and mList stay aligned with the posts.
     */
    private void getTarentoList(List<EpoxyModel<?>> assockModelData) {
        TagModel myPlanTag = new TagModel_().name("你可能想认识").backgroundColor(0xFFFFFFFF);
        if (!Utils.isLogin()) {
            return;
        }
        mRxManager.add(mineService
                .getSuggestUserList(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<List<SuggestUserVO>>() {
                    @Override
                    public void responseOnError(int code, String msg) {
                        // On error, any tag left in the adapter is removed and the feed is shown
                        // without suggestions.
                        adapter.removeModel(myPlanTag);
                        adapter.notifyModelsChanged();
                        listPageHelper.ensureList(assockModelData);
                        if (Utils.isListEmpty(adapter.getAlltModel())) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void responseOnNext(List<SuggestUserVO> response) {
                        if (response != null && response.size() > 0) {
                            // The tag goes in at index 2 and the users block at index 3, so they
                            // follow the first two posts. For example, 5 posts become post, post,
                            // tag, users, post, post, post. With 3 or fewer posts, the suggestions
                            // are left out.
                            if (assockModelData.size() > 3) {
                                assockModelData.add(2, myPlanTag);
                                assockModelData.add(3, ModelCenterHelper.toRecommendUsersModel(response, ModelCenterHelper.ModelFrom.FOCUS));
                            }
                            listPageHelper.ensureList(assockModelData);
                            if (Utils.isListEmpty(adapter.getAlltModel())) {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyLayout.setVisibility(View.GONE);
                            }
                        } else {
                            adapter.removeModel(myPlanTag);
                            adapter.notifyModelsChanged();
                            listPageHelper.ensureList(assockModelData);
                            if (Utils.isListEmpty(adapter.getAlltModel())) {
                                mEmptyLayout.setVisibility(View.VISIBLE);
                            } else {
                                mEmptyLayout.setVisibility(View.GONE);
                            }
                        }
                    }
                }));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on each resume and removed only in onDestroy, so item events also reach a
        // paused fragment.
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both subscriptions end here, so RxBus and ClassConcrete stop calling back into a
        // destroyed fragment.
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void postDataUpdate(Object object) {

    }

    @Override
    public boolean onDataUpdate(Object data) {
        // Only type 2 events are handled. The return value is true only when an item was actually
        // changed, removed or shared.
        EventBean event = (EventBean) data;

        if (2 == event.getType()) {

            switch (event.getClickId()) {
                case R.id.refresh_userinfo_item: {
                    // The refresh case breaks out of the switch, so after starting a reload the
                    // method returns false.
                    listPageHelper.onRefresh();
                }
                break;
                case R.id.update_feed_public://帖子设置为公开
                    return changedItem((NoteVO) event.getObj());
                case R.id.update_feed_private://帖子设置为私密
                    return changedItem((NoteVO) event.getObj());
                case R.id.share_feed:
                    NoteVO noteVO = (NoteVO) event.getObj();
                    if (noteVO != null) {
                        QJShareUtils.shareFeed(getActivity(), noteVO);
                    }
                    return true;
                case R.id.delete_feed: {
                    // The personal page is told to refresh even when the post was not found in
                    // this list.
                    boolean flag = removedItem((NoteVO) event.getObj());
                    //通知其他界面刷新
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    return flag;
                }
                case R.id.refresh_feed_list_item: {
                    return changedItem((NoteVO) event.getObj());
                }
            }
        }

        return false;
    }

    /**
     * Does nothing for an empty param or while the fragment is paused. The dialog shows only when
     * giftTitle is present, and any other missing key becomes "".
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String param, String tag) {
        if (StringUtils.isEmpty(param)) {
            return;
        }
        if (isPause) {
            return;
        }
        JSONObject jsonObject = JSON.parseObject(param);
        if (jsonObject.containsKey("giftTitle")) {
            String title = "";
            String desc = "";
            String employ = "";
            String highlightedDesc = "";
            if (jsonObject.containsKey("giftTitle")) {
                title = jsonObject.getString("giftTitle");
            }
            if (jsonObject.containsKey("giftDesc")) {
                desc = jsonObject.getString("giftDesc");
            }
            if (jsonObject.containsKey("giftEmploy")) {
                employ = jsonObject.getString("giftEmploy");
            }
            if (jsonObject.containsKey("giftHighlightedDesc")) {
                highlightedDesc = jsonObject.getString("giftHighlightedDesc");
            }
            ShareAwardDialog
                    .create(title, desc, employ, highlightedDesc)
                    .show(getChildFragmentManager(), "ShareAwardDialog");
        }
    }

    /**
     * A post's position counts only if it is in range and the post at that index has the same id.
     * This rejects positions left over from before a refresh. On a match, the model gets the new
     * data and only that item is redrawn.
     */
    private boolean changedItem(NoteVO noteVO) {
        if (noteVO != null &&
                noteVO.getPoisition() > -1 &&
                noteVO.getPoisition() < mList.size() &&
                mList.get(noteVO.getPoisition()).getId().equals(noteVO.getId())) {

            allModelData.get(noteVO.getPoisition()).item(noteVO);
            adapter.notifyModelChanged(allModelData.get(noteVO.getPoisition()));

            return true;
        }
        return false;
    }

    /**
     * Removes the model from the adapter only. mList and allModelData keep the entry, so the
     * positions of later posts still index correctly.
     */
    private boolean removedItem(NoteVO noteVO) {
        if (noteVO != null &&
                noteVO.getPoisition() > -1 &&
                noteVO.getPoisition() < mList.size() &&
                mList.get(noteVO.getPoisition()).getId().equals(noteVO.getId())) {

            adapter.removeModel(allModelData.get(noteVO.getPoisition()));

            return true;
        }

        return false;
    }

    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position, String tag) {
        //focus_feed点击
        if (position == 2) {
            // The null checks cover a tab event that arrives before init has built the helper and
            // bound the views.
            if (listPageHelper != null && recyclerView != null) {
                listPageHelper.onRefresh();
            }
        }
    }

    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESHFOCUSFEED)
    public void refreshData(boolean param, String tag) {
        // Scrolls to the top before reloading, so the new first page shows from its start.
        MugenLoadUtil.smoothScrollToPosition(recyclerView, 0);
        listPageHelper.onRefresh();
    }
}
