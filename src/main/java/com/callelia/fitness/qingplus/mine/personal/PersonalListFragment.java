/*
 * Base class for the personal-page tabs. init reads the user id, builds a ListPageHelper around
 * the refresh layout, the recycler and an Epoxy adapter, and starts a refresh. The helper calls
 * loadData, which asks the subclass's request for the helper's current page, filters the answer
 * through keep and hands the resulting feed models back to the helper. lastId, the id of the last
 * feed received, is shared with subclasses that page by cursor, and it is reset on refresh.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

/**
 * A paged list of one user's feeds on the personal page (the user is the argument "userId");
 * the tabs differ in which feeds they ask for and keep.
 */
abstract class PersonalListFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    static final String KEY_USER_ID = "userId";

    ListPageHelper listPageHelper;
    /**
     * Each fragment builds its own service instance.
     */
    final MineService mineService = new MineService();
    String userId;
    /**
     * An empty string stands for "no feed received yet" and is the value after each refresh.
     */
    String lastId = "";
    private final BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * Stores the user id in the arguments so it survives re-creation of the fragment, and returns
     * the same fragment typed as its subclass.
     */
    static <T extends PersonalListFragment> T withUser(T fragment, String userId) {
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_list;
    }

    @Override
    public void init() {
        super.init();
        // A fragment built without withUser ends up with a null user id.
        userId = getArguments() == null ? null : getArguments().getString(KEY_USER_ID);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) getView().findViewById(R.id.personal_list_refresh_layout);
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.personal_list_recycler);
        listPageHelper = new ListPageHelper(refreshLayout, recyclerView, adapter, this);
        listPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text(emptyText()).image(R.mipmap.common_img_blank7));
        listPageHelper.setFirstPage(1);
        listPageHelper.onRefresh();
    }

    abstract String emptyText();

    /** The request for the current page. */
    abstract Observable<List<NoteVO>> request(int page);

    /** Whether a feed of the answer is shown in this tab. */
    boolean keep(NoteVO note) {
        return true;
    }

    @Override
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            // The cursor is reset before the request is built, so a refresh never sends an old
            // last id.
            lastId = "";
        }
        mRxManager.add(request(listPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<List<NoteVO>>() {
            @Override
            protected void responseOnNext(List<NoteVO> notes) {
                List<EpoxyModel<?>> models = new ArrayList<>();
                if (notes != null) {
                    for (NoteVO note : notes) {
                        if (keep(note)) {
                            // The note's id becomes the model id, so ids must be unique within the
                            // list.
                            models.add(new FeedItemModel_().item(note).modelFrom(0).id(note.getId()));
                        }
                    }
                    // The cursor comes from the last note of the raw answer, not from the filtered
                    // models. A page whose notes are all filtered out still moves it forward.
                    if (!notes.isEmpty()) {
                        lastId = notes.get(notes.size() - 1).getId();
                    }
                }
                // An empty model list is passed on as well, for example when keep rejects every
                // note of a page.
                listPageHelper.ensureList(models);
            }

            @Override
            protected void responseOnError(int code, String message) {
                // On error only the refresh state is reset. lastId and the items already shown
                // stay as they were.
                listPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }
}
