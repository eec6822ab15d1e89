/*
 * Shows the notes of one recommend-page category as a pull-to-refresh list that loads page by
 * page. launchActivity packs the category id, name and type into a Bundle. init reads back the id
 * as themeId and the name as the title, wires a ListPageHelper to the adapter with this activity
 * as its load listener, and starts the first load. Each load asks CommunityService for the next
 * page by page index and lastId, the id of the last note already received. buildModels turns the
 * reply into card models, and a refresh clears lastId so the request starts from the top again.
 */
package com.callelia.fitness.business.community;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.models.DietSportArticleOneModel_;
import com.callelia.fitness.business.community.models.DietSportArticleTwoModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Articles of one category of the recommend page. A note with one picture is a card with that
 * picture; otherwise its pictures stand in a grid.
 */
public class RecommendArticleActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Filled by getActivityComponent().inject(this) in init and null before then, so no load may
     * run before injection.
     */
    @Inject
    CommunityService communityService;

    SwipeRefreshLayout mSwipeRefreshLayout;

    RecyclerView mRecyclerView;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    private String themeId;

    /**
     * Paging cursor: the empty string asks for the first page, and after each non-empty page it
     * holds the id of that page's last note.
     */
    private String lastId = "";

    /**
     * The keys "id" and "name" must match the ones init reads from the intent. A missing id leaves
     * themeId null for every request.
     */
    public static void launchActivity(Context context, String id, String name, int type) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("name", name);
        bundle.putInt("type", type);
        Utils.jumpUI(context, RecommendArticleActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recommend_article;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to come before onRefresh at the end of init, because the load that starts
        // there uses communityService.
        getActivityComponent().inject(this);
        themeId = getIntent().getStringExtra("id");
        if (mTitleBar != null) {
            mTitleBar.setTitleMainText(getIntent().getStringExtra("name"));
        }
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        // Shown by the helper when the list has nothing to show; the text asks the user to pull
        // down to retry.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // Page indexes start at 1, so the first getPageIndex() passed to the service is 1.
        mListPageHelper.setFirstPage(1);
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean refresh) {
        // A refresh restarts from the top, so the old cursor must not leak into the new first
        // request.
        if (refresh) {
            lastId = "";
        }
        // Sends the server id, cursor, page index and category id. The subscription goes into
        // mRxManager so its lifetime follows the activity's.
        mRxManager.add(communityService.getArticleByType(applicationEx.getServerId(), lastId,
                mListPageHelper.getPageIndex(), themeId).subscribe(new ResponseSubscriber<List<NoteVO>>() {
            @Override
            protected void responseOnNext(List<NoteVO> notes) {
                // The models are handed over before lastId moves, so the cursor only advances once
                // a page has been received.
                mListPageHelper.ensureList(buildModels(notes));
                // A null or empty page leaves lastId as it was. For notes with ids a, b, c, lastId
                // becomes c and the next request continues after c.
                if (notes != null && !notes.isEmpty()) {
                    lastId = notes.get(notes.size() - 1).getId();
                }
            }

            @Override
            protected void responseOnError(int code, String msg) {
                // On failure the message is toasted and no models are added. The helper is still
                // put back into its loaded state so the list is not left waiting.
                ToastUtil.show(msg);
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * Returns a new list with one model per note, in server order. A null reply gives an empty
     * list, not null.
     */
    private List<EpoxyModel<?>> buildModels(List<NoteVO> notes) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (notes == null) {
            return models;
        }
        for (final NoteVO note : notes) {
            // A note with no picture list is treated as having zero pictures, so it goes to the
            // grid branch with an empty list.
            List<String> pics = note.getPic() == null ? new ArrayList<>() : note.getPic();
            // Exactly one picture gives the single-picture card. Zero or two or more pictures use
            // the grid model, so a note with 3 pictures becomes a DietSportArticleTwoModel_.
            if (pics.size() == 1) {
                models.add(new DietSportArticleOneModel_().context(this).title(note.getTitle())
                        .user(note.getUsername()).bgUrl(pics.get(0))
                        .clickListener(v -> FeedDetailActivity.launchActivity(this, note.getId(), note)));
            } else {
                // The same picture list is used for both the small and big picture URLs. A tap on
                // the item and a touch on the grid's blank area both open the same
                // FeedDetailActivity for the note.
                models.add(new DietSportArticleTwoModel_().context(this).title(note.getTitle())
                        .user(note.getUsername()).smallPicUrls(pics).bigPicUrls(pics)
                        .clickListener(v -> FeedDetailActivity.launchActivity(this, note.getId(), note))
                        .onTouchBlankPositionListener(event -> FeedDetailActivity.launchActivity(this, note.getId(), note)));
            }
        }
        return models;
    }
}
