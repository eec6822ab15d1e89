/*
 * Shows the paged comment list of one partner pairing. Each load asks MineService for the comments
 * at the current pageIndex, starting from page 0. The result, or null on failure, goes to the base
 * list fragment's ensureList. All requests are gathered in one RxManager and cleared when the view
 * is destroyed. addComment lets a caller put a newly posted comment at the top of the list without
 * reloading.
 */
package com.callelia.fitness.business.partner.fragment;

import android.os.Bundle;
import android.view.View;

import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.viewholder.PartnerHeroesCommentHolder;
import com.callelia.fitness.business.partner.vo.PartnerCommentVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.List;

public class PartnerCommentFragment extends BaseListFragment<PartnerCommentVO> {

    private static final String ARG_PARTNER_HERO_ID = "partner_hero_id";

    /**
     * Stays the empty string unless onCreate finds a non-null id in the arguments.
     */
    private String mPartnerHeroId = "";
    private RxManager mRxManager = new RxManager();
    private MineService mineService = new MineService();

    /**
     * The hero id is stored in the fragment arguments. getHeroComments later sends it with each
     * page request.
     */
    public static PartnerCommentFragment newInstance(String partnerheroId) {
        PartnerCommentFragment partnerCommentFragment = new PartnerCommentFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARTNER_HERO_ID, partnerheroId);
        partnerCommentFragment.setArguments(args);
        return partnerCommentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The id is copied before super.onCreate runs, so it is already set if the base class
        // starts any work there. Missing arguments or a missing key leave the field empty.
        if (getArguments() != null && getArguments().getString(ARG_PARTNER_HERO_ID) != null) {
            mPartnerHeroId = getArguments().getString(ARG_PARTNER_HERO_ID);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Releases the page requests held in mRxManager when the view goes away, before the base
        // class tears down the list.
        mRxManager.clear();
        super.onDestroyView();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_partner_comment;
    }

    @Override
    public int getFirstPage() {
        // Pages count from 0, so the first request sends pageIndex 0.
        return 0;
    }

    @Override
    public List<PartnerCommentVO> parseData(String result) {
        return PartnerCommentVO.parseArray(result);
    }

    @Override
    public void loadData(boolean isLoadMore) {
        mRxManager.add(mineService.getHeroComments(pageIndex, mPartnerHeroId)
                .subscribe(new ResponseSubscriber<List<PartnerCommentVO>>() {
                    @Override
                    protected void responseOnNext(List<PartnerCommentVO> data) {
                        dismissProgressDialog();
                        ensureList(data, false);
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        // On failure the swipe refresh state is reset and ensureList receives null
                        // instead of a list.
                        setSwipeRefreshLoadedState();
                        dismissProgressDialog();
                        ensureList(null, false);
                    }
                }));
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new PartnerHeroesCommentHolder(itemView);
    }

    /**
     * A null comment is ignored, so the adapter is never notified for it.
     */
    public void addComment(PartnerCommentVO partnerCommentVO) {
        if (partnerCommentVO == null) {
            return;
        }
        // Both branches leave the comment at index 0: in front of existing items, or as the only
        // item of an empty list. Either way the adapter is told about position 0 and the list
        // scrolls there, so the new comment is seen.
        if (data.size() > 0) {
            data.add(0, partnerCommentVO);
        } else {
            data.add(partnerCommentVO);
        }
        mAdapter.notifyItemInserted(0);
        MugenLoadUtil.smoothScrollToPosition(recyclerView, 0);
    }
}
