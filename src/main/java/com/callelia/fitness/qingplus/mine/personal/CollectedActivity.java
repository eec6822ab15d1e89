/*
 * Shows the user's favorites as a paged, pull-to-refresh list that mixes feed posts and articles.
 * ListPageHelper drives paging: each load fetches one page from MineService, parseData turns each
 * NoteVO into an Epoxy model, files it in parallel lists by type, and the helper hands the models
 * to the adapter. Each note stores its index within its type's list, so later observer events can
 * find the matching model and update or remove it. Bus and observer registration follow the
 * activity lifecycle, and a share-complete bus event can open a reward dialog.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.recommend.models.UsefulArticleModel_;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.utils.ScrollCalculatorHelper;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 类名称: 收藏的Activity<br>
 */
public class CollectedActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener, ClassObserver {

    public static final String TAG = "CollectedActivity";

    @Inject
    MineService mineService;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;
    @BindView(R.id.error_layout)
    EmptyLayout mEmptyLayout;

    private ScrollCalculatorHelper scrollCalculatorHelper;

    private BaseEpoxyAdapter adapter;
    private ListPageHelper listPageHelper;

    private boolean mFull = false;

    /**
     * mList0 and feedItemModelData grow together, so index i in one matches index i in the other;
     * mList1 and usefulArticleModelData pair up the same way.
     */
    List<NoteVO> mList0;//收藏的动态
    List<NoteVO> mList1;//收藏的文章
    List<FeedItemModel_> feedItemModelData;
    List<UsefulArticleModel_> usefulArticleModelData;

    public static CollectedActivity newInstance() {
        return new CollectedActivity();
    }

    /**
     * The adapter and all four lists exist before init runs, so loadData and parseData can clear
     * and append to them at once.
     */
    public CollectedActivity() {
        adapter = new BaseEpoxyAdapter();
        mList0 = new ArrayList<>();
        mList1 = new ArrayList<>();
        feedItemModelData = new ArrayList<>();
        usefulArticleModelData = new ArrayList<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mine_collected;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("收藏");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to come before the first load, because loadData reads mineService.
        getActivityComponent().inject(this);

        mEmptyLayout.setErrorType(EmptyLayout.NODATA);

        // The helper must exist before onRefresh below; it joins the swipe layout, recycler and
        // adapter and reports loads to this activity through OnDataLoadListener.
        initRecyclerView();

        listPageHelper.onRefresh();
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(pullRefreshLayout, recyclerView, adapter, this);
    }


    @Override
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            mList0.clear();
            mList1.clear();
            feedItemModelData.clear();
            usefulArticleModelData.clear();
        }

        // Requests the page given by the helper's current page index; the subscription is added to
        // mRxManager.
        mRxManager.add(mineService.getFavorites(applicationEx.getServerId(), listPageHelper.getPageIndex())
                .subscribe(new ResponseSubscriber<List<NoteVO>>() {
                    @Override
                    public void responseOnError(int code, String message) {
                        // A response can arrive after the activity is gone, so both callbacks
                        // return early instead of touching its views.
                        if (isDestroy()) {
                            return;
                        }
                        // The helper gets no models, the empty layout switches to a network error,
                        // and tapping it starts over with onRefresh.
                        listPageHelper.ensureList(null);
                        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                        mEmptyLayout.setVisibility(View.VISIBLE);
                        mEmptyLayout.setOnClickListener(view -> listPageHelper.onRefresh());
                        ToastUtil.show("" + message);
                    }

                    @Override
                    public void responseOnNext(List<NoteVO> response) {
                        if (isDestroy()) {
                            return;
                        }
                        List<EpoxyModel<?>> models = parseData(response);
                        listPageHelper.ensureList(models);
                        mEmptyLayout.setErrorType(EmptyLayout.NODATA);
                        // The check covers every model now in the adapter, not just this page, so
                        // an empty later page still hides the empty layout when earlier rows
                        // exist.
                        if (Utils.isListEmpty(adapter.getAlltModel())) {
                            mEmptyLayout.setVisibility(View.VISIBLE);
                            ToastUtil.show("没有更多收藏了哦~");
                        } else {
                            mEmptyLayout.setVisibility(View.GONE);
                        }
                    }
                }));
    }

    /**
     * 解析数据
     *
     * @param response
     */
    private List<EpoxyModel<?>> parseData(List<NoteVO> response) {
        // An empty or null response gives an empty list, never null, so ensureList always receives
        // a list.
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (Utils.isListEmpty(response)) {
            return models;
        }
        int size = response.size();

        for (int i = 0; i < size; i++) {
            NoteVO item = response.get(i);
            item.setFavorited(0);
            // Type 0 becomes a feed model and type 1 an article model; any other type gets no
            // model and no stored position.
            if (item.getType() == 0) {
                FeedItemModel_ feedItemModel_ = new FeedItemModel_().item(item)
                        .modelFrom(4);
                models.add(feedItemModel_);
                feedItemModelData.add(feedItemModel_);

                // The stored position is the index the note takes in mList0: the third type-0 note
                // across all pages loaded since the last refresh gets 2, matching its slot in
                // feedItemModelData.
                item.setPoisition(mList0.size() + 0);
                mList0.add(item);
            } else if (item.getType() == 1) {
                //优先使用缩略图作为封面
                List<String> imgs;
                if (Utils.isListEmpty(item.getThumbnail())) {
                    imgs = item.getPic();
                } else {
                    imgs = item.getThumbnail();
                }
                // With neither thumbnails nor pictures the cover URL is an empty string.
                String img = (imgs!=null&&imgs.size()!=0) ? imgs.get(0) : "";
                UsefulArticleModel_ model_ = new UsefulArticleModel_().imageUrl(img)
                        .title(item.getTitle())
                        .isCollect(true)
                        .item(item);
                models.add(model_);
                usefulArticleModelData.add(model_);
                // Same scheme as type 0, counted in mList1 so it lines up with
                // usefulArticleModelData.
                item.setPoisition(mList1.size() + 0);
                mList1.add(item);
            }
        }
        return models;
    }


    @Override
    public void onBackPressedSupport() {
        // A video in fullscreen leaves fullscreen first; only a back press with no fullscreen
        // window closes the activity.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
        // Registering here and unregistering in onPause means bus events such as SHARE_COMPLETE
        // reach this activity only while it is in the foreground.
        RxBus.getDefault().register(this);
        //注册监听
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        RxBus.getDefault().unregister(this);
        GSYVideoManager.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The bus is unregistered again, the observer removed and all videos released when the
        // activity is destroyed.
        RxBus.getDefault().unregister(this);
        //移除监听
        ClassConcrete.getInstance().removeObserver(this);
        GSYVideoManager.releaseAllVideos();
    }


    @Override
    public void postDataUpdate(Object loadResult) {

    }

    @Override
    public boolean onDataUpdate(Object loadResult) {
        // Every event delivered here has to be an EventBean; only type 2 is acted on, chosen by
        // click id, and true reports the event as handled.
        EventBean eventBean = (EventBean) loadResult;
        if (2 == eventBean.getType()) {
            switch (eventBean.getClickId()) {
                case R.id.update_feed_public:
                case R.id.update_feed_private:
                case R.id.refresh_feed_list_item:
                    return changedItem((NoteVO) eventBean.getObj());
                case R.id.delete_feed:
                    // The personal fragment is told to refresh even when no matching row was found
                    // here.
                    boolean result = removedItem((NoteVO) eventBean.getObj());
                    RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                    return result;
                case R.id.share_feed:
                    NoteVO note = (NoteVO) eventBean.getObj();
                    if (note != null) {
                        QJShareUtils.shareFeed(this, note);
                    }
                    // Sharing counts as handled even when the note is null.
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * A note matches only if its stored position is in range for its type's list and the note
     * there has the same id, which rejects positions from another list. The existing model
     * receives the new note and the adapter rebinds it; false means no row matched.
     */
    private boolean changedItem(NoteVO item) {
        if (item != null && item.getPoisition() > -1) {
            if (item.getType() == 0) {
                if (item.getPoisition() < mList0.size() && mList0.get(item.getPoisition()).getId().equals(item.getId())) {
                    feedItemModelData.get(item.getPoisition()).item(item);
                    adapter.notifyModelChanged(feedItemModelData.get(item.getPoisition()));
                    return true;
                }
            } else if (item.getType() == 1) {
                if (item.getPoisition() < mList1.size() && mList1.get(item.getPoisition()).getId().equals(item.getId())) {
                    usefulArticleModelData.get(item.getPoisition()).item(item);
                    adapter.notifyModelChanged(usefulArticleModelData.get(item.getPoisition()));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only the adapter model is removed; mList0, mList1 and both model lists keep their entries,
     * so the positions of other notes still index those lists correctly.
     */
    private boolean removedItem(NoteVO item) {
        if (item != null && item.getPoisition() > -1) {
            if (item.getType() == 0) {
                if (item.getPoisition() < mList0.size() && mList0.get(item.getPoisition()).getId().equals(item.getId())) {
                    adapter.removeModel(feedItemModelData.get(item.getPoisition()));
                    return true;
                }
            } else if (item.getType() == 1) {
                if (item.getPoisition() < mList1.size() && mList1.get(item.getPoisition()).getId().equals(item.getId())) {
                    adapter.removeModel(usefulArticleModelData.get(item.getPoisition()));
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Runs for RxBus posts tagged SHARE_COMPLETE while registered. The result is parsed as JSON; a
     * dialog appears only when giftTitle is present, and any other missing key becomes an empty
     * string.
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String result, String platform) {
        if (!StringUtils.isEmpty(result) && !isFinishing()) {
            JSONObject object = JSON.parseObject(result);
            if (object.containsKey("giftTitle")) {
                ShareAwardDialog dialog = ShareAwardDialog.create(
                        object.containsKey("giftTitle") ? object.getString("giftTitle") : "",
                        object.containsKey("giftDesc") ? object.getString("giftDesc") : "",
                        object.containsKey("giftEmploy") ? object.getString("giftEmploy") : "",
                        object.containsKey("giftHighlightedDesc") ? object.getString("giftHighlightedDesc") : ""
                );
                dialog.show(getSupportFragmentManager(), "ShareAwardDialog");
            }
        }
    }
}
