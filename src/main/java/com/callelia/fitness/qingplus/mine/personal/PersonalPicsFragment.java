/*
 * Supplies the pictures tab. It sends the same request as the feeds tab, but keep drops feeds
 * whose picture list is empty. A page may therefore show fewer items than it received, or none at
 * all.
 */
package com.callelia.fitness.qingplus.mine.personal;

import com.callelia.fitness.business.personal.vo.NoteVO;

import java.util.List;

import rx.Observable;

/** The personal page's "pictures" tab: the user's feeds that carry pictures. */
public class PersonalPicsFragment extends PersonalListFragment {

    public static PersonalPicsFragment newInstance(String userId) {
        return withUser(new PersonalPicsFragment(), userId);
    }

    @Override
    String emptyText() {
        return "还没有发布图片哦~";
    }

    @Override
    Observable<List<NoteVO>> request(int page) {
        return mineService.getFeedByUserId(page, userId, lastId);
    }

    @Override
    boolean keep(NoteVO note) {
        return !note.getPic().isEmpty();
    }
}
