/*
 * Shows one topic's feed as a paged list of FeedItemModel_ rows that can be refreshed by pulling
 * down. init reads topicId and type from the arguments that newInstance stored. It then wires a
 * ListPageHelper to the layout's refresh layout and recycler view, and starts the first load. The
 * helper calls loadData for each page. loadData picks the chosen or the full feed endpoint by
 * type. It sends the page index with a time and lastId cursor kept in fields; a refresh resets the
 * cursor and each non-empty page moves it forward.
 */
package com.callelia.fitness.business.topic;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import rx.Observable;

/**
 * Feeds of one topic: type 0 the chosen ones ("精选"), type 1 all ("全部"), paged by time and the
 * last feed's id.
 */
public class TopicFeedFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    /**
     * Any type other than TYPE_CHOICE, not only TYPE_ALL, loads the full feed.
     */
    public static final int TYPE_CHOICE = 0;
    public static final int TYPE_ALL = 1;

    @Inject
    TopicService topicService;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    private String topicId;

    private int type;

    /**
     * Id of the last note on the latest non-empty page; empty again on each refresh.
     */
    private String lastId = "";

    /**
     * Set at refresh and sent unchanged with every later page, so all pages of one refresh share
     * the same moment.
     */
    private long time;

    public static TopicFeedFragment newInstance(String topicId, int type) {
        TopicFeedFragment fragment = new TopicFeedFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones init reads back.
        bundle.putString("topicId", topicId);
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_list;
    }

    @Override
    public void init() {
        super.init();
        // Injection has to come before loadData uses topicService.
        getActivityComponent().inject(this);
        topicId = getArguments().getString("topicId");
        type = getArguments().getInt("type");
        mListPageHelper = new ListPageHelper((SwipeRefreshLayout) getView().findViewById(R.id.pull_refresh_layout),
                (RecyclerView) getView().findViewById(R.id.recycler_view), adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("这个话题还没有动态哦~").image(R.mipmap.common_img_blankxiajia));
        // Page numbering starts at 1.
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean refresh) {
        if (refresh) {
            lastId = "";
            // Example: a refresh at time T sends page 1, T and an empty lastId. Page 2 then sends
            // T again and the id of page 1's last note.
            time = System.currentTimeMillis();
        }
        int page = mListPageHelper.getPageIndex();
        Observable<List<NoteVO>> feeds = type == TYPE_CHOICE
                ? topicService.findChoiceFeedByTopicId(topicId, page, time, lastId)
                : topicService.findAllFeedByTopicId(topicId, page, time, lastId);
        mRxManager.add(feeds.subscribe(new ResponseSubscriber<List<NoteVO>>() {
            @Override
            protected void responseOnNext(List<NoteVO> notes) {
                List<EpoxyModel<?>> models = new ArrayList<>();
                if (notes != null) {
                    for (NoteVO note : notes) {
                        models.add(new FeedItemModel_().item(note).modelFrom(0));
                    }
                }
                // Called even with an empty list, so the helper also learns about empty pages.
                mListPageHelper.ensureList(models);
                // models has one entry per note, so a non-empty models means notes is non-null and
                // has a last element; an empty page leaves lastId as it was.
                if (!models.isEmpty()) {
                    lastId = notes.get(notes.size() - 1).getId();
                }
            }

            @Override
            protected void responseOnError(int code, String msg) {
                // On error only the refresh indicator is reset; lastId and time are kept for the
                // next try.
                ToastUtil.show(msg);
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }
}
