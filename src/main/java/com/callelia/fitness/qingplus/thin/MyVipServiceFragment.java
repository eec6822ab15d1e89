/*
 * Shows VIP service content in an Epoxy recycler fed by the same TAG_EVENT_ONREFRESHTHIN events as
 * the thin plan list. init injects dependencies, registers on RxBus and attaches the controller's
 * adapter. onDestroyView unregisters so that no event reaches a fragment whose view is gone.
 */
package com.callelia.fitness.qingplus.thin;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.thin.controller.MyVipServiceController;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;

public class MyVipServiceFragment extends BaseFragment{

    EpoxyRecyclerView mEpoxyRecyclerView;

    private MyVipServiceController mEpoxyController;

    public static MyVipServiceFragment newInstance() {
        return new MyVipServiceFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_vip_service;
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        initData();
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initData(){
        mEpoxyController = new MyVipServiceController(getActivity());
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());
    }

    @RxBusReact(clazz = ThinIndexDto.class, tag = "TAG_EVENT_ONREFRESHTHIN")
    public void onRefreshThinIndex(ThinIndexDto thinIndexDto, String tag){
        // A null event payload is ignored, leaving the controller's previous data in place.
        if(thinIndexDto != null){
            mEpoxyController.setThinIndexDto(thinIndexDto);
        }
    }
}
