/*
 * Lists the users that match a search filter. The host must call setParams and then onRefresh,
 * because init wires the list but starts no load itself. Each load writes the current page index
 * into the filter under "page" and sends it to CommunityService.findFriend. One SearchUserModel_
 * is made per user returned.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.models.SearchUserModel_;
import com.callelia.fitness.business.community.remote.CommunityService;
import com.callelia.fitness.business.partner.vo.FindFriendVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.ToastUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Users found by the plaza search: the activity hands in the filter (city, sex, nickname), each
 * page adds its "page" to it.
 */
public class SearchUserFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @Inject
    CommunityService communityService;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    /**
     * Starts as an empty filter, so a load before setParams sends only the page number.
     */
    private JSONObject params = new JSONObject();

    public static SearchUserFragment newInstance() {
        return new SearchUserFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_user_list;
    }

    @Override
    public void init() {
        super.init();
        getActivityComponent().inject(this);
        mListPageHelper = new ListPageHelper((SwipeRefreshLayout) getView().findViewById(R.id.pull_refresh_layout),
                (RecyclerView) getView().findViewById(R.id.recycler_view), adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("没有找到相关用户哦~").image(R.mipmap.common_img_blankxiajia));
        mListPageHelper.setFirstPage(1);
    }

    /**
     * Stores the caller's object itself, so the "page" key added by loadData also shows up in the
     * caller's JSONObject.
     */
    public void setParams(JSONObject params) {
        this.params = params;
    }

    /**
     * Does nothing until init has created the helper, so a search sent before the view is ready
     * starts no load.
     */
    public void onRefresh() {
        if (mListPageHelper != null) {
            mListPageHelper.onRefresh();
        }
    }

    @Override
    public void loadData(boolean refresh) {
        try {
            // Overwrites the previous "page" value, so the key always holds the index of the page
            // being requested.
            params.put("page", mListPageHelper.getPageIndex());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each page sends the whole filter again, so a change to the caller's JSONObject between
        // pages changes the later pages' results.
        mRxManager.add(communityService.findFriend(params).subscribe(new ResponseSubscriber<List<FindFriendVO>>() {
            @Override
            protected void responseOnNext(List<FindFriendVO> users) {
                List<EpoxyModel<?>> models = new ArrayList<>();
                if (users != null) {
                    for (FindFriendVO user : users) {
                        // Each found user becomes one row, in server order.
                        models.add(new SearchUserModel_().item(user));
                    }
                }
                mListPageHelper.ensureList(models);
            }

            @Override
            protected void responseOnError(int code, String msg) {
                ToastUtil.show(msg);
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }
}
