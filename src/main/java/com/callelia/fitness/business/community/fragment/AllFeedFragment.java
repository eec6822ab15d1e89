/*
 * Shows a pull-to-refresh, paged list of all feed notes. init injects the service, registers for
 * RxBus events and builds a ListPageHelper starting at page 1, then triggers a refresh. The helper
 * calls loadData, which requests a page with the server id, the lastId cursor, the page index and
 * the current time, turns the notes into feed items and advances the cursor. Edited notes arrive
 * as observer events and replace their matching row in place, while a bus event for position 2
 * reloads the list.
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

public class AllFeedFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, ClassObserver {

    public static final String FRAGMENT_TAG = "AllFeedFragment";

    @BindView(R.id.all_feed_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.all_feed_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;

    /**
     * Filled by ListPageHelper; changedItem reads its models back to update a single row.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;
    /**
     * Cursor sent with each request: the id of the last note in the most recent non-empty page.
     */
    String lastId = "";
    @Inject
    CommunityService communityService;
    public static AllFeedFragment newInstance() {
        return new AllFeedFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_feed;

    }

    @Override
    public void init() {
        super.init();
        // Injection must come before the onRefresh call below, because that refresh reaches
        // loadData, which uses communityService.
        getActivityComponent().inject(this);
        // Registering lets onTabSelectedEvent receive its tagged Integer events; onDestroy
        // unregisters.
        RxBus.getDefault().register(this);
        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getToucDarkListenerWithAnimation());

        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("加载失败，请下拉刷新重试哦~")
                .image(R.mipmap.common_img_blankxiajia));

        // Page numbering starts at 1, and it is set before onRefresh so the first request already
        // uses it.
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();

    }

    @OnClick(R.id.feed_edit_img)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.feed_edit_img:
                FeedEditActivity.launchActivity(getActivity(), null);
                break;
        }
    }

    /**
     * Called by ListPageHelper; a refresh drops the cursor left by earlier pages so the request
     * does not continue after the old last note.
     */
    @Override
    public void loadData(boolean refresh) {
        if (refresh) {
            lastId = "";
        }
        mRxManager.add(communityService
                .getAllFeed(applicationEx.getServerId(), lastId,
                        mListPageHelper.getPageIndex(), System.currentTimeMillis())
                .subscribe(new ResponseSubscriber<List<NoteVO>>() {
                    @Override
                    protected void responseOnNext(List<NoteVO> entity) {
                        // A null or empty page adds no models and leaves lastId unchanged; the list
                        // helper still hears of it, so a refresh clears the list and loading ends.
                        if (entity == null || entity.size() <= 0) {
                            mListPageHelper.ensureList(new ArrayList<EpoxyModel<?>>());
                            return;
                        }
                        // Each note becomes one feed item with modelFrom 0, in the order the
                        // response lists them.
                        List<EpoxyModel<?>> models = new ArrayList<>();
                        for (NoteVO item : entity) {
                            models.add(new FeedItemModel_()
                                    .item(item).modelFrom(0));
                        }
                        mListPageHelper.ensureList(models);
                        // The cursor moves only after a non-empty page; for example, a page ending
                        // with a note whose id is "88" makes the next loadData(false) send "88".
                        lastId = entity.get(entity.size() - 1).getId();
                    }

                    // On failure the message is shown as a toast, while the list and lastId stay
                    // as they were, so the next load repeats the same cursor.
                    @Override
                    protected void responseOnError(int code, String msg) {
                        ToastUtil.show(msg);
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    /**
     * Video playback through GSYVideoManager pauses while the fragment is hidden and resumes in
     * onSupportVisible when it is shown again.
     */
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


    /**
     * The observer is registered on every resume and removed in onDestroy.
     */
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
    public void postDataUpdate(Object obj) {

    }

    /**
     * Only an event of type 2 whose click id is refresh_feed_list_item is handled, carrying the
     * updated NoteVO; anything else returns false. obj must be an EventBean, or the cast throws
     * ClassCastException.
     */
    @Override
    public boolean onDataUpdate(Object obj) {
        EventBean bean = (EventBean) obj;
        if (2 == bean.getType()) {
            int clickId = bean.getClickId();
            if (clickId == R.id.refresh_feed_list_item) {
                NoteVO noteVO = (NoteVO) bean.getObj();
                return changedItem(noteVO);
            }
        }
        return false;
    }

    /**
     * Scans the adapter's models in order for the first feed item whose note id equals the given
     * note's, swaps in the new note and rebinds only that row. For example, with notes "5" and "7"
     * shown and an update for "7", the second row changes and true is returned; with no match,
     * false is returned.
     */
    private boolean changedItem(NoteVO noteVO) {

        if (noteVO == null) {
            return false;
        }
        String id = noteVO.getId();
        List<EpoxyModel<?>> models = adapter.getAlltModel();
        if (!Utils.isListEmpty(models)) {
            for (EpoxyModel<?> model : models) {
                if (model instanceof FeedItemModel) {
                    FeedItemModel noteVOItem = (FeedItemModel) model;
                    if (noteVOItem.getItem() != null && noteVOItem.getItem().getId().equals(id)) {
                        noteVOItem.setItem(noteVO);
                        adapter.notifyModelChanged(model);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Only position 2 triggers a refresh; the null checks skip events that arrive before init has
     * built the helper or while the views are unbound.
     */
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int position, String source) {
        switch (position) {
            case 2:
                if (mListPageHelper != null && mRecyclerView != null) {
                    mListPageHelper.onRefresh();
                }
                break;
        }
    }

}
