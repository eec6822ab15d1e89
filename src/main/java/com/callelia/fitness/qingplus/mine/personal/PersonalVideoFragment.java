/*
 * Supplies the videos tab from a separate video request that takes only the page and the user id.
 * The shared lastId is still updated by the base class, but it is never sent.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.business.personal.vo.NoteVO;

import java.util.List;

import rx.Observable;

/** The personal page's "videos" tab: the user's video feeds. */
public class PersonalVideoFragment extends PersonalListFragment {

    public static PersonalVideoFragment newInstance(String userId) {
        return withUser(new PersonalVideoFragment(), userId);
    }

    @Override
    String emptyText() {
        return "还没有发布视频哦~";
    }

    @Override
    Observable<List<NoteVO>> request(int page) {
        return mineService.getFeedVideoByUserId(page, userId);
    }
}
