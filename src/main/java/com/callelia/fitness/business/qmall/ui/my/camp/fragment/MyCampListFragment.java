/*
 * Shows the signed-in user's camps as a paged list. loadData requests one page of camps from the
 * mall service. parseData sets up the empty state and turns the response into MyCampListDto items,
 * and MyCampListHolder binds each row using the camp list item layout.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.view.View;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.viewholder.MyCampListHolder;
import com.callelia.fitness.business.qmall.ui.my.camp.vo.MyCampListDto;
import com.callelia.fitness.qingplus.mine.personal.AllVipServiceAcitivity;

import java.util.List;

public class MyCampListFragment extends BaseListFragment<MyCampListDto> {

    public static MyCampListFragment newInstance() {
        return new MyCampListFragment();
    }

    @Override
    public void init() {
        super.init();
        // Load-more is switched on here, unlike the course list, so camps are fetched in pages
        // keyed by the inherited pageIndex sent below.
        setLoadMoreEnabled(true);
    }

    @Override
    public void loadData(boolean refresh) {

        RequestParams params = new RequestParams();
        params.put("page", this.pageIndex);
        params.put("userid",applicationEx.getServerId());

        applicationEx.getServiceHelper().getQMallService().getCamplist(params, getValidationHttpResponseHandler());
    }

    @Override
    public List<MyCampListDto> parseData(String response) {
        // The empty-state image, text and button are set again on every parse, before the items
        // are read, so they are in place whatever the parsed list holds. Tapping the layout opens
        // AllVipServiceAcitivity.
        emptyLayout.noDataImageResId = R.mipmap.common_img_blank7;
        emptyLayout.strNoDataContent = "还没有参与悦瘦营哦";
        emptyLayout.setErrorBtn("了解悦瘦营");
        emptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AllVipServiceAcitivity.launchActivity(getActivity());
            }
        });
        return MyCampListDto.parse(response);
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View v) {
        return new MyCampListHolder(v,this);
    }


    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_camp_list_item;
    }
}
