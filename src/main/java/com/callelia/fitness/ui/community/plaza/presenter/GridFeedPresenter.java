package com.callelia.fitness.ui.community.plaza.presenter;

import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.business.topic.vo.TopicDetailVO;
import com.callelia.fitness.ui.community.plaza.view.GridFeedView;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * Loads a label's details and its two feeds (chosen and all), each paged by time and the last id,
 * and tells the view when to show them. The chosen feed is loaded first; the all feed when its tab
 * is first checked.
 */
public class GridFeedPresenter {

    private final String labelId;
    private final GridFeedView view;
    private final TopicService topicService = new TopicService();
    private final RxManager mRxManager = new RxManager();
    private final List<NoteVO> choiceData = new ArrayList<>();
    private final List<NoteVO> allData = new ArrayList<>();
    private final Page choicePage = new Page();
    private final Page allPage = new Page();
    private TopicDetailVO labelInfo;

    /** The paging state of one feed; page counts from 1. */
    private static class Page {
        int index = 1;
        long time;
        String lastId = "";
        boolean loading;
    }

    private GridFeedPresenter(String labelId, GridFeedView view) {
        this.labelId = labelId;
        this.view = view;
    }

    public static GridFeedPresenter newInstance(String labelId, GridFeedView view) {
        GridFeedPresenter presenter = new GridFeedPresenter(labelId, view);
        view.initAdapter(presenter.choiceData, presenter.allData);
        presenter.loadLabelInfo();
        presenter.loadChoiceFeed(true);
        return presenter;
    }

    private void loadLabelInfo() {
        view.showProgressDialog();
        mRxManager.add(topicService.getTopicDetail(labelId).subscribe(new ResponseSubscriber<TopicDetailVO>() {
            @Override
            protected void responseOnNext(TopicDetailVO response) {
                view.dismissProgressDialog();
                labelInfo = response;
                view.refreshLableInfo(response);
            }

            @Override
            protected void responseOnError(int status, String error) {
                view.dismissProgressDialog();
                ToastUtil.show(error);
            }
        }));
    }

    /**
     * A tab switch shows the other list, loading its first page when it holds nothing yet. A list
     * scrolled past the header is put at its first feed, so the tabs stay where they were.
     */
    public void checkRadio(int checkedId, int firstVisibleItemIndex) {
        if (checkedId == R.id.choice_btn) {
            if (choiceData.isEmpty()) {
                loadChoiceFeed(true);
            }
        } else if (allData.isEmpty()) {
            loadAllFeed(true);
        }
        view.refreshData();
        if (firstVisibleItemIndex > 0) {
            view.smoothScrollToPosition(1);
        }
    }

    public void loadChoiceFeed(boolean isRefresh) {
        load(true, isRefresh);
    }

    public void loadAllFeed(boolean isRefresh) {
        load(false, isRefresh);
    }

    private void load(boolean choice, boolean isRefresh) {
        Page page = choice ? choicePage : allPage;
        List<NoteVO> data = choice ? choiceData : allData;
        if (page.loading) {
            return;
        }
        if (isRefresh) {
            page.index = 1;
            page.time = System.currentTimeMillis();
            page.lastId = "";
        }
        page.loading = true;
        Observable<List<NoteVO>> feeds = choice
                ? topicService.findChoiceFeedByTopicId(labelId, page.index, page.time, page.lastId)
                : topicService.findAllFeedByTopicId(labelId, page.index, page.time, page.lastId);
        mRxManager.add(feeds.subscribe(new ResponseSubscriber<List<NoteVO>>() {
            @Override
            protected void responseOnNext(List<NoteVO> notes) {
                page.loading = false;
                if (isRefresh) {
                    data.clear();
                }
                if (notes != null && !notes.isEmpty()) {
                    data.addAll(notes);
                    page.lastId = notes.get(notes.size() - 1).getId();
                    page.index++;
                }
                view.refreshData();
            }

            @Override
            protected void responseOnError(int status, String error) {
                page.loading = false;
                ToastUtil.show(error);
            }
        }));
    }

    /** Shares the label once its details came in; before that there is nothing to share. */
    public void shareLabel() {
        if (labelInfo != null && labelInfo.getShareInfoDto() != null) {
            view.umengShare(labelInfo.getShareInfoDto());
        }
    }

    /** A new feed that starts with this label chosen (none before the details came in). */
    public FeedSendVO getFeedSendVO() {
        FeedSendVO feedSendVO = new FeedSendVO();
        feedSendVO.setFrom("feed");
        feedSendVO.setChooseSameLableList(getLabelList());
        feedSendVO.setChooseLableList(getLabelList());
        return feedSendVO;
    }

    public List<LabelVO> getLabelList() {
        List<LabelVO> labels = new ArrayList<>();
        if (labelInfo != null) {
            LabelVO label = new LabelVO();
            label.setId(labelId);
            label.setName(labelInfo.getName());
            labels.add(label);
        }
        return labels;
    }

    public List<NoteVO> getChoiceData() {
        return choiceData;
    }

    public List<NoteVO> getAllData() {
        return allData;
    }
}
