/*
 * Shows the paged comment list for one partner pairing and can put a new comment at the top.
 * newInstance stores the id both in a field and in the fragment arguments. loadData reads the id
 * back before each request and sends it with the page number to the comment-list service. The
 * reply goes to parseData, and PartnerHeroesCommentHolder binds the resulting items. addComment
 * changes the shared data list directly and then tells the adapter.
 */
package com.callelia.fitness.ui.my.partner.fragment;

import android.os.Bundle;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.ui.my.partner.viewholder.PartnerHeroesCommentHolder;
import com.callelia.fitness.ui.my.partner.vo.PartnerCommentVO;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.List;

public class PartnerCommentFragment extends BaseListFragment<PartnerCommentVO> {

    /**
     * Set by newInstance and kept in the arguments, so a fragment the system re-creates reads it
     * back in loadData.
     */
    private String mPartnerHeroId = "";

    private static final String ARG_PARTNER_HERO_ID = "partnerHeroId";

    public static PartnerCommentFragment newInstance(String partnerHeroId) {
        PartnerCommentFragment fragment = new PartnerCommentFragment();
        fragment.mPartnerHeroId = partnerHeroId;
        Bundle args = new Bundle();
        args.putString(ARG_PARTNER_HERO_ID, partnerHeroId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_partner_comment;
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public void loadData(boolean isRefresh) {
        if (getArguments() != null) {
            // The field value is the fallback, so a missing key keeps the id set by newInstance,
            // or the empty default.
            mPartnerHeroId = getArguments().getString(ARG_PARTNER_HERO_ID, mPartnerHeroId);
        }
        RequestParams params = new RequestParams();
        // pageIndex is the page counter kept by the base class; getFirstPage reports 0 to the base
        // class as the first page number.
        params.put("page", pageIndex);
        params.put("partnerherodetailsid", mPartnerHeroId);
        applicationEx.getServiceHelper().getMyService().getHeroCommentList(params, getValidationHttpResponseHandler());
    }

    @Override
    public List<PartnerCommentVO> parseData(String result) {
        List<PartnerCommentVO> list = PartnerCommentVO.parseArray(result);
        return list;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(final View itemView) {
        return new PartnerHeroesCommentHolder(itemView);
    }

    /**
     * 添加评论信息，在最上面
     *
     * @param partnerCommentVO
     */
    public void addComment(PartnerCommentVO partnerCommentVO) {
        // A null comment is ignored, so nothing is inserted and the list does not scroll.
        if (partnerCommentVO != null) {
            //把他添到第一个位置
            if (data.size() > 0) {
                data.add(0, partnerCommentVO);
            } else {
                data.add(partnerCommentVO);
            }
            // Both branches leave the new comment at index 0, so one insert notification at 0
            // matches the list, and scrolling to 0 then shows it.
            mAdapter.notifyItemInserted(0);
            MugenLoadUtil.smoothScrollToPosition(recyclerView, 0);
        }
    }
}
