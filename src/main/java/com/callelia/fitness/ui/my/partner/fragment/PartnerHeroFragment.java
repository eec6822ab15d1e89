/*
 * Shows the partner-pair leaderboard with its own page layout. loadData asks the hero-list service
 * for the current page, and parseData turns the reply into items. Each holder is given this
 * fragment's data list and one shared rank map.
 */
package com.callelia.fitness.ui.my.partner.fragment;

import android.util.SparseArray;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.ui.my.partner.viewholder.PartnerHeroesHolder;
import com.callelia.fitness.ui.my.partner.vo.PartnerHeroVO;

import java.util.List;

public class PartnerHeroFragment extends BaseListFragment<PartnerHeroVO> {

    /**
     * Maps a calorie value to the rank number shown for it. One instance lives as long as the
     * fragment and is passed to every holder, so rows with equal calories show the same number.
     */
    private SparseArray<Integer> mRandMap = new SparseArray<>();

    public static PartnerHeroFragment newInstance() {
        PartnerHeroFragment fragment = new PartnerHeroFragment();
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partmer_hero;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_partner_hero;
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public void loadData(boolean isRefresh) {
        applicationEx.getServiceHelper().getMyService().getHeroList(getValidationHttpResponseHandler(), pageIndex);
    }

    @Override
    public List<PartnerHeroVO> parseData(String result) {
        List<PartnerHeroVO> listData = PartnerHeroVO.parseArray(result);
        return listData;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(final View itemView) {

        return new PartnerHeroesHolder(itemView, data, mRandMap);
    }
}
