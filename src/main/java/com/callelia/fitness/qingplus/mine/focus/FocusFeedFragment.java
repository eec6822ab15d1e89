/*
 * Shows a paged feed of notes from followed users in an Epoxy-backed RecyclerView. On init it
 * first fills the list from a per-user local cache, then refreshes from the network.
 * ListPageHelper drives paging and calls loadData, which sends a request whose cursor (pageTime,
 * pageId, isRecommend) parseData advances after each page. The first page is cached, and a
 * suggested-user block is fetched before that page is handed to the helper. mList and allModelData
 * grow in step, so observer events carrying a note's stored position can update or remove its
 * model in place.
 */
package com.callelia.fitness.qingplus.mine.focus;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.TagModel;
import com.callelia.fitness.qingplus.common.models.TagModel_;
import com.callelia.fitness.qingplus.mine.focus.models.FeedItemModel_;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.ui.community.exchange.FeedEditActivity;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;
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

/**
 * @Description:关注的KOL
 **/

public class FocusFeedFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, ClassObserver, View.OnClickListener {

    public static final String FRAGMENT_TAG = "FocusFeedFragment";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;

    /**
     * Shared with ListPageHelper; the observer handlers below also remove and refresh models on it
     * directly.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    //ListPageHelper 封装实现分页加载
    ListPageHelper listPageHelper;


    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;

    @Inject
    MineService mineService;

    /**
     * Holds only the most recent dy reported by onScrolled, not a cumulative offset;
     * onScrollStateChanged reads it to decide visibility.
     */
    protected int scrollY;

    public static FocusFeedFragment newInstance() {
        FocusFeedFragment fragment = new FocusFeedFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine_focus_feed;
    }


    @Override
    public void init() {
        super.init();
        // Injection must precede the refresh at the end of init, because the first-page callback
        // uses mineService through getTarentoList.
        getActivityComponent().inject(this);

        // Registration lets the @RxBusReact methods receive events; it is undone in onDestroy.
        RxBus.getDefault().register(this);

        //设置 无数据 的文案
        mEmptyLayout.setNoDataContent("你还没有关注其他人哦~");
        mEmptyLayout.setErrorType(3);
        //初始化 RecyclerView
        initRecyclerView();
        //显示存储在本地的 最近数据
        showCacheData();
        //加载网络数据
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

    private void initRecyclerView(){
        //设置RecyclerView 样式
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);

        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());

        //设置滚动监听控制发帖子按钮的显示或隐藏
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(isDestroyView){
                    return;
                }
                // While dragging or settling, the post button stays hidden only if the last scroll
                // moved down (positive dy); any other state, including idle, shows it again.
                if ((RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) && scrollY > 0) {
                    feedEditImg.setVisibility(View.GONE);
                } else {
                    feedEditImg.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(isDestroyView){
                    return;
                }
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
    @OnClick(R.id.feed_edit_img)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.feed_edit_img:
                FeedEditActivity.launchActivity(getActivity(), null);
                break;
        }
    }

    //加载数据
    @Override
    public void loadData(boolean isRefresh) {
        // Called by ListPageHelper, both for a refresh and for each further page.
        getFeedByFollow(isRefresh);
    }

    //  关注动态数据分页集合
    List<NoteVO> mList = new ArrayList<>();

    //分页时的页数时间 初始0 加载更多时按照这个时间查询
    private long pageTime = 0;
    private String pageId = "";
    private int isRecommend = 1;

    /**
     * 网络请求获取 关注的KOL 动态列表
     */
    public void getFeedByFollow(final boolean isRefresh) {
        // When not logged in, no request is sent and neither callback runs.
        boolean isLogin = Utils.isLogin();
        //判断 当前是否是刷新数据
        if (isRefresh) {
            //如果是刷新重置各传参数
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
        params.put("page", listPageHelper.getPageIndex());
        params.put("time", pageTime);
        params.put("lastid", pageId);
        params.put("isrecommend", isRecommend);
        params.put("version", "6.0.0");

        if (isLogin) {
            params.put("userid", applicationEx.getServerId());
            applicationEx.getServiceHelper().getCommunityService().getFeedByFollow(params, new NaturalHttpResponseHandler() {
                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    // The response can arrive after the fragment is destroyed, so views and state
                    // are left untouched in that case.
                    if(isDestroy){
                        return;
                    }
                    //解析数据 并添加到 列表数据中
                    List<EpoxyModel<?>> modelData = new ArrayList<>();
                    // parseData also appends to mList and allModelData and moves the cursor on for
                    // the next page.
                    modelData.addAll(parseData(result.getData()));

                    // The raw JSON string is cached under a key suffixed with the server id. The
                    // first page then reaches the list only through getTarentoList's callbacks.
                    if (listPageHelper.isFirstPage()) {

                        //存入本地缓存 便于第二次进入是首先显示
                        applicationEx.saveObject(result.getData(), CACHE_KEY + applicationEx.getServerId());
                        //加载推荐
                        getTarentoList(modelData);
                        // The 100 ms delay gives the list time to be populated before scrolling to
                        // the top.
                        recyclerView.postDelayed(() -> MugenLoadUtil.scrollToPosition(recyclerView, 0), 100);
                    }else{
                        // Later pages skip the suggestion request and are passed to the helper
                        // directly.
                        listPageHelper.ensureList(modelData);
                    }
                }

                @Override
                public void onFailure(int statusCode, String errorMessage, String responseString) {
                    super.onFailure(statusCode, errorMessage, responseString);
                    if(isDestroy){
                        return;
                    }

                    listPageHelper.setSwipeRefreshLoadedState();

                    //当前没有保存数据 显示出错
                    if (!applicationEx.isExistDataCache(CACHE_KEY + applicationEx.getServerId())) {

                        listPageHelper.ensureList(null);
                        mEmptyLayout.setErrorType(1);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        mEmptyLayout.setOnClickListener(view -> {
                            listPageHelper.onRefresh();
                        });
                    }
                    // String concatenation turns a null message into the text "null" instead of
                    // failing.
                    ToastUtil.show("" + errorMessage);
                }

            });
        }
    }

    /**
     * Models in the same order as mList, so index n here wraps note n there.
     */
    List<FeedItemModel_> allModelData = new ArrayList<>();

    /**
     * 解析数据
     *
     * @param result
     */
    final List<FeedItemModel_> parseData(String result) {

        List<FeedItemModel_> modelData = new ArrayList<>();

        // When Utils.isListEmpty reports the parsed list empty, the cursor and both lists stay as
        // they were and an empty list is returned.
        List<NoteVO> list = JSON.parseArray(result, NoteVO.class);
        if (!Utils.isListEmpty(list)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                NoteVO vo = list.get(i);
                // The position counts notes from earlier pages: with 20 notes already in mList,
                // the third note of this page (i = 2) gets 22.
                vo.setPoisition(mList.size() + i);
                FeedItemModel_ topicModel = new FeedItemModel_()
                        .item(vo)
                        .modelFrom(3);
                modelData.add(topicModel);

                //记录第一条来源为 scheme 的动态位置
                if (vo.getFrom().equals("scheme")
                        && AppConfig.POS == -1) {
                    AppConfig.POS = i;
                    applicationEx.setAppConfig(AppConfig.SHOW_SPORT_FEED_TOAST + AppConfig.POS, "true");
                }
            }
            mList.addAll(list);
            allModelData.addAll(modelData);

            // The cursor comes from the last note flagged as recommended. For flags [1, 1, 0, 0],
            // lastid becomes the second note's id with isrecommend 1. With no flagged note, lastid
            // becomes the last note's id with isrecommend 0.
            boolean foundRecommend = false;
            for (int i = size - 1; i >= 0; i--) {
                NoteVO temp = list.get(i);
                if (temp.getIsRecommend() == 1) {
                    pageId = list.get(i).getId();
                    isRecommend = 1;
                    foundRecommend = true;
                    break;
                }
            }

            if (!foundRecommend) {
                pageId = list.get(list.size() - 1).getId();
                isRecommend = 0;
            }

        }
        return modelData;
    }

    /**
     * Suffixed with the server id at every use, so each account has its own cached feed.
     */
    private final String CACHE_KEY = "FOCUS_FEED_FRAGMENT_FEED_DATA";

    /**
     * 首次进入时 显示 保存在本地的 动态列表数据
     */
    private void showCacheData() {
        if (applicationEx.isExistDataCache(CACHE_KEY + applicationEx.getServerId())) {
            String result = (String) applicationEx.readObject(CACHE_KEY + applicationEx.getServerId());

            List<EpoxyModel<?>> modelData = new ArrayList<>();
            // Parsing the cache also fills mList, allModelData and the cursor, the same as a
            // network page.
            modelData.addAll(parseData(result));
            listPageHelper.ensureList(modelData);
            // The empty view follows the adapter's total model count, not just this batch.
            if (Utils.isListEmpty(adapter.getAlltModel())) {
                mEmptyLayout.setVisibility(View.VISIBLE);
            } else {
                mEmptyLayout.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 获取 推荐关注列表
     */
    final void getTarentoList(final List<EpoxyModel<?>> modelData) {

        //推荐标签
        TagModel myPlanTag = new TagModel_()
                .name("你可能想认识")
                .backgroundColor(Color.WHITE);

        // If this check fails, the first page is never handed to ListPageHelper.
        if (Utils.isLogin()) {
            // Added to mRxManager, which holds the subscription alongside the fragment's other
            // subscriptions.
            mRxManager.add(mineService.getSuggestUserList(applicationEx.getServerId()).subscribe(new ResponseSubscriber<List<SuggestUserVO>>() {
                @Override
                public void responseOnError(String message) {
                    // On error, the feed page is still shown, just without the suggestion block.
                    adapter.removeModel(myPlanTag);
                    adapter.notifyModelsChanged();

                    listPageHelper.ensureList(modelData);

                    if (Utils.isListEmpty(adapter.getAlltModel())) {
                        mEmptyLayout.setVisibility(View.VISIBLE);
                    } else {
                        mEmptyLayout.setVisibility(View.GONE);
                    }
                }

                @Override
                public void responseOnNext(List<SuggestUserVO> list) {
                    if (list != null && list.size() > 0) {
                        // The block goes in only when the page has more than 3 models. With 10
                        // notes the list becomes 12 models, with the tag third and the users
                        // fourth. allModelData is not changed, so stored note positions stay
                        // valid.
                        if (modelData.size() > 3) {

                            modelData.add(2, myPlanTag);
                            modelData.add(3, ModelCenterHelper.toRecommendUsersModel(list, 3));
                        }
                        listPageHelper.ensureList(modelData);
                        if (Utils.isListEmpty(adapter.getAlltModel())) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                    } else {
                        adapter.removeModel(myPlanTag);
                        adapter.notifyModelsChanged();

                        listPageHelper.ensureList(modelData);
                        if (Utils.isListEmpty(adapter.getAlltModel())) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                    }
                }
            }));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        //观察者，出现评论或者帖子更新或者删除
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unregister(this);
        //从观察者集合中取出
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    /**
     * 观察者的站位方法，其主要用于 接受事件
     */
    @Override
    public boolean onDataUpdate(Object data) {
        // The data must be an EventBean, or the cast throws. Only type 2 events are handled. The
        // return value is true only when an item was matched or a share was started; a list reload
        // returns false.
        EventBean mEventBean = (EventBean) data;
        boolean isFinishEvent = false;

        if (2 == mEventBean.getType()) {
            //根据事件码进行过滤
            switch (mEventBean.getClickId()) {
                case R.id.update_feed_public:
                case R.id.update_feed_private:
                case R.id.refresh_feed_list_item:
                    //替换Item
                    NoteVO noteVO = (NoteVO) mEventBean.getObj();
                    isFinishEvent = changedItem(noteVO);
                    break;
                case R.id.refresh_userinfo_item:
                    //重新加载列表
                    listPageHelper.onRefresh();
                    break;
                case R.id.delete_feed:
                    //删除Item
                    NoteVO changeNoteVO = (NoteVO) mEventBean.getObj();
                    isFinishEvent = removedItem(changeNoteVO);
                    // The personal page is told to refresh whether or not the deleted note was
                    // found here.
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    break;
                case R.id.share_feed:
                    //点击分享
                    NoteVO mNote = (NoteVO) mEventBean.getObj();
                    if (mNote != null) {
                        QJShareUtils.shareFeed(getActivity(), mNote);
                    }
                    isFinishEvent = true;
                    break;
            }
        }
        return isFinishEvent;
    }

    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String json, String tag) {
        // Empty payloads are ignored, and so are payloads that arrive while paused.
        if (StringUtils.isEmpty(json) || isPause) {
            return;
        }

        JSONObject dataJson = JSON.parseObject(json);
        // The dialog appears only when giftTitle is present; the other fields fall back to empty
        // strings.
        if (!dataJson.containsKey("giftTitle")) {
            return;
        } else {
            String giftTitle = dataJson.containsKey("giftTitle") ? dataJson.getString("giftTitle") : "";
            String giftDesc = dataJson.containsKey("giftDesc") ? dataJson.getString("giftDesc") : "";
            String giftEmploy = dataJson.containsKey("giftEmploy") ? dataJson.getString("giftEmploy") : "";
            String giftHighlightedDesc = dataJson.containsKey("giftHighlightedDesc") ? dataJson.getString("giftHighlightedDesc") : "";

            ShareAwardDialog.create(giftTitle, giftDesc, giftEmploy, giftHighlightedDesc).show(getChildFragmentManager(), "ShareAwardDialog");
        }
    }

    /**
     * 更新Item 成功后 在成功状态情况下调用
     *
     * @param mNoteVO
     * @return
     */
    private boolean changedItem(NoteVO mNoteVO) {
        // The bounds check and id match reject stale positions, such as a note from a list that
        // has since been cleared by a refresh.
        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < mList.size()) {
            NoteVO vo = mList.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                // The new note is set on the existing model, which is then rebound; this avoids
                // rebuilding the list.
                allModelData.get(mNoteVO.getPoisition()).item(mNoteVO);
                adapter.notifyModelChanged(allModelData.get(mNoteVO.getPoisition()));
                return true;
            }
        }
        return false;
    }


    private boolean removedItem(NoteVO mNoteVO) {
        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < mList.size()) {
            NoteVO vo = mList.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                // Only the adapter loses the model. mList and allModelData keep the entry, so
                // positions of later notes stay valid.
                adapter.removeModel(allModelData.get(mNoteVO.getPoisition()));
                return true;
            }
        }
        return false;
    }


    /**
     * 主页切换 Tab 时调用
     */
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position, String tag) {
        //当tab位置是 1 时，刷新
        if (position == 1 && listPageHelper != null && recyclerView != null) {
            listPageHelper.onRefresh();
        }
    }

    public static final String TAG_EVENT_REFRESHFOCUSFEED = "TAG_EVENT_REFRESHFOCUSFEED";
    /**
     * 重新刷新数据
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESHFOCUSFEED)
    public void refreshData(boolean isRefresh, String tag) {
        //滚动到顶部
        MugenLoadUtil.smoothScrollToPosition(recyclerView,0);
        //执行刷新
        listPageHelper.onRefresh();
    }
}
