/*
 * Shows one user's fans or followed users as a paged list inside BaseListFragment, which calls
 * init, loadData, parseData, createHolder and getItemLayoutId to fill and draw it. The factory
 * stores a list-type flag and a target user id, and each later step branches on them: the
 * empty-list message, which MineService request runs, the cache key, and whether rows are built as
 * the signed-in user's own list. Requests are collected in one RxManager so onDestroy can clear
 * them together.
 */
package com.callelia.fitness.business.personal.fragment;

import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.personal.viewholder.FansAndFollowViewHolder;
import com.callelia.fitness.business.personal.vo.DisplayUserVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.StringUtils;

import java.util.List;

/**
 * 粉丝列表和关注列表
 */

public class FansAndFollowFragment extends BaseListFragment<DisplayUserVO> {

    /**
     * Collects each request subscription made in loadData so onDestroy can clear them at once.
     */
    private RxManager mRxManager=new RxManager();

    /**
     * True selects the fans list, false the followed-users list; assigned only in newInstance.
     */
    private boolean isFans;

    private String targetUserId;

    private MineService mineService;

    public FansAndFollowFragment() {
        this.mineService=new MineService();
    }

    /**
     * Use this rather than the constructor, since the flag and id are set only here; a bare
     * constructor leaves isFans false and targetUserId null, giving the followed list with the
     * own-list empty message.
     */
    public static FansAndFollowFragment newInstance(boolean isFans, String targetUserId){
        FansAndFollowFragment fansAndFollowFragment=new FansAndFollowFragment();
        fansAndFollowFragment.isFans=isFans;
        fansAndFollowFragment.targetUserId=targetUserId;
        return fansAndFollowFragment;
    }

    @Override
    public void init() {
        super.init();
        if(isFans){
            // Counts as another user's list only when the id is non-empty and differs from the
            // signed-in server id; an empty id gets the own-list wording.
            if(!StringUtils.isEmpty(targetUserId)&&!targetUserId.equals(applicationEx.getServerId())){
                emptyLayout.setNoDataContent("TA还没有粉丝哦~");
            }else{
                emptyLayout.setNoDataContent("你还没有粉丝哦~");
            }
        }else{
            if(!StringUtils.isEmpty(targetUserId)&&!targetUserId.equals(applicationEx.getServerId())){
                emptyLayout.setNoDataContent("TA还没有关注的人哦~");
            }else{
                emptyLayout.setNoDataContent("小主人不要害羞，快去关注别人吧~");
            }
        }
    }

    @Override
    public void loadData(boolean isLoadMore) {
        if(isFans){
            // pageIndex comes from the base class; both outcomes dismiss the progress dialog
            // before passing the result to ensureList.
            mRxManager.add(mineService.getFans(targetUserId,pageIndex)
                    .subscribe(new ResponseSubscriber<List<DisplayUserVO>>() {
                @Override
                protected void responseOnNext(List<DisplayUserVO> data) {
                    dismissProgressDialog();
                    ensureList(data,false);
                }

                @Override
                protected void responseOnError(int resultCode, String message) {
                    dismissProgressDialog();
                    // A failed request is passed on as a null list, and hasLoadedAllItems is reset
                    // to false after ensureList runs.
                    ensureList(null,false);
                    hasLoadedAllItems=false;
                }
            }));
        }else{
            mRxManager.add(mineService.getFollowedUsers(targetUserId,pageIndex)
                    .subscribe(new ResponseSubscriber<List<DisplayUserVO>>() {
                @Override
                protected void responseOnNext(List<DisplayUserVO> data) {
                    dismissProgressDialog();
                    ensureList(data,false);
                }

                @Override
                protected void responseOnError(int resultCode, String message) {
                    dismissProgressDialog();
                    ensureList(null,false);
                    hasLoadedAllItems=false;
                }
            }));
        }
    }

    @Override
    public String getCacheKey() {
        // Separates cache entries per list type and target user, e.g. fans of user 42 give
        // "FansAndFollowFragmentv_4_3_true_42"; a null id appends "null", and changing the fixed
        // segment points reads at different entries.
        return FansAndFollowFragment.class.getSimpleName()+"v_4_3_"+isFans+"_"+targetUserId;
    }

    @Override
    public List<DisplayUserVO> parseData(String result) {
        // Turns a cached JSON array string back into DisplayUserVO items with fastjson.
        return JSON.parseArray(result,DisplayUserVO.class);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View v) {
        return new FansAndFollowViewHolder(v,isCurrentUser());
    }

    private boolean isCurrentUser(){
        // True only for a non-empty id equal to the signed-in server id; an empty id gives false
        // here, although init treats it as the user's own list.
        return !StringUtils.isEmpty(targetUserId)&&targetUserId.equals(applicationEx.getServerId());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_fans_and_follow;
    }

    @Override
    public void onDestroy() {
        // Clears the subscriptions collected in loadData before the base class tears the fragment
        // down.
        mRxManager.clear();
        super.onDestroy();
    }
}
