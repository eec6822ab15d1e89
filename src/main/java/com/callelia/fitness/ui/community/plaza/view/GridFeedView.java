package com.callelia.fitness.ui.community.plaza.view;

import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.topic.vo.TopicDetailVO;

import java.util.List;

/**
 * The screen that GridFeedPresenter drives: a label's details over its chosen and all feeds.
 */
public interface GridFeedView {

    void showProgressDialog();

    void dismissProgressDialog();

    void initAdapter(List<NoteVO> choiceData, List<NoteVO> allData);

    void refreshLableInfo(TopicDetailVO vo);

    /** Shows the list of the checked tab with what it holds now. */
    void refreshData();

    void smoothScrollToPosition(int index);

    /** Shares the label; a screen that shares by title, text, address and picture gets them here. */
    default void umengShare(ShareInfoDto shareInfoDto) {
        umengShare(shareInfoDto.getTitle(), shareInfoDto.getContent(), shareInfoDto.getUrl(), shareInfoDto.getPic());
    }

    default void umengShare(String title, String content, String shareUrl, String imgUrl) {
    }
}
