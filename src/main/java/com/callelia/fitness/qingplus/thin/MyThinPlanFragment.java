/*
 * Lists a thin-plan index in an Epoxy recycler and refreshes it from bus events. init injects
 * dependencies, registers on RxBus and attaches the controller's adapter, and onDestroyView
 * unregisters. Each TAG_EVENT_ONREFRESHTHIN event hands its ThinIndexDto to the controller and may
 * then scroll the list back to the top.
 */
package com.callelia.fitness.qingplus.thin;

import android.os.Handler;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.thin.controller.MyThinPlanController;
import com.callelia.fitness.qingplus.thin.dto.ThinIndexDto;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

public class MyThinPlanFragment extends BaseFragment{

    EpoxyRecyclerView mEpoxyRecyclerView;

    private MyThinPlanController mEpoxyController;

    public static MyThinPlanFragment newInstance() {
        return new MyThinPlanFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_thin_plan;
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
        mEpoxyController = new MyThinPlanController(getActivity());
        // mEpoxyRecyclerView must already be bound when init runs, or this call fails.
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());
    }

    @RxBusReact(clazz = ThinIndexDto.class, tag = "TAG_EVENT_ONREFRESHTHIN")
    public void onRefreshThinIndex(ThinIndexDto thinIndexDto, String tag){
        mEpoxyController.setThinIndexDto(thinIndexDto);
        // The position is read 200 ms after the data is set. If the first fully visible item is,
        // say, 3, the list smooth-scrolls to 0; a value of 0 means the list is already at the top,
        // and nothing moves.
        new Handler().postDelayed(() -> {
            if(MugenLoadUtil.findFirstCompletelyVisibleItemPosition(mEpoxyRecyclerView) > 0){
                MugenLoadUtil.smoothScrollToPosition(mEpoxyRecyclerView, 0);
            }
        }, 200);
    }
}
