/*
 * Supplies the feeds tab. It provides the empty-list text and a request built from the page, the
 * user id and the last feed id received. The base class's default keep lets every feed through.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.business.personal.vo.NoteVO;

import java.util.List;

import rx.Observable;

/** The personal page's "feeds" tab: all of the user's feeds. */
public class PersonalFeedFragment extends PersonalListFragment {

    public static PersonalFeedFragment newInstance(String userId) {
        return withUser(new PersonalFeedFragment(), userId);
    }

    @Override
    String emptyText() {
        return "还没有发布动态哦~";
    }

    @Override
    Observable<List<NoteVO>> request(int page) {
        return mineService.getFeedByUserId(page, userId, lastId);
    }
}
