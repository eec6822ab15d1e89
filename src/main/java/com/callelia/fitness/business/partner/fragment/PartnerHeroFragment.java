/*
 * Shows a paged list of PartnerHeroVO items from MineService in its own layout, on top of the base
 * list fragment. loadData requests the page at pageIndex and hands the result, or null on error,
 * to ensureList. Subscriptions collect in an RxManager that is cleared in onDestroy. Every view
 * holder receives the fragment's data and the same single SparseArray instance.
 */
package com.callelia.fitness.business.partner.fragment;

import android.util.SparseArray;
import android.view.View;

import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.partner.viewholder.PartnerHeroesHolder;
import com.callelia.fitness.business.partner.vo.PartnerHeroVO;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.List;

public class PartnerHeroFragment extends BaseListFragment<PartnerHeroVO> {

    /**
     * Made once per fragment and passed by reference to each holder from createHolder; this class
     * itself never reads or writes it.
     */
    private SparseArray<Integer> mRandMap = new SparseArray<>();
    private RxManager mRxManager = new RxManager();
    private MineService mineService = new MineService();

    public PartnerHeroFragment() {
    }

    public static PartnerHeroFragment newInstance() {
        return new PartnerHeroFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_partmer_hero;
    }

    @Override
    public int getFirstPage() {
        return 0;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.adapter_partner_hero;
    }

    @Override
    public void loadData(boolean isRefresh) {
        // The page goes straight into the call as a value, with no JSON body, and isRefresh is not
        // consulted.
        mRxManager.add(mineService.getHeroList(pageIndex)
                .subscribe(new ResponseSubscriber<List<PartnerHeroVO>>() {
                    @Override
                    protected void responseOnNext(List<PartnerHeroVO> partnerHeroes) {
                        PartnerHeroFragment.this.dismissProgressDialog();
                        PartnerHeroFragment.this.ensureList(partnerHeroes, false);
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        PartnerHeroFragment.this.setSwipeRefreshLoadedState();
                        PartnerHeroFragment.this.dismissProgressDialog();
                        ensureList(null, false);
                    }
                }));

    }

    @Override
    public void onDestroy() {
        mRxManager.clear();
        super.onDestroy();
    }

    @Override
    public List<PartnerHeroVO> parseData(String s) {
        return PartnerHeroVO.parseArray(s);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View view) {
        // data is passed as the reference held at creation time. If the base class later reassigns
        // the field, holders made earlier keep the old reference.
        return new PartnerHeroesHolder(view,data,mRandMap);
    }

}
