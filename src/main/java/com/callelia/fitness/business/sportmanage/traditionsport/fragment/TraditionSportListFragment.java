/*
 * Shows a list of sports through an Epoxy recycler and reacts to two RxBus events about list
 * items. init injects dependencies, registers with RxBus, attaches the controller's adapter, then
 * hands over the list given to newInstance. onDestroyView unregisters. An event tagged for the
 * record popup fills a lazily built bottom popup with the tapped item. An add event closes that
 * popup and opens the search activity with the item.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.fragment;

import android.view.Gravity;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.business.sportmanage.traditionsport.TradtionSportSearchActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.controller.TraditionSportListController;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.widget.SportRecordView;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;

import java.util.List;

public class TraditionSportListFragment extends BaseFragment {

    @BindView(R.id.tradition_sport_list_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;

    private String mTitle;

    private List<TraditionSportDto> mTraditionSportDtos;

    private TraditionSportListController mEpoxyController;

    private CommonBottomUpPopwindow commonBottomUpPopwindow;
    private SportRecordView sportRecordView;

    /**
     * The title and list are assigned straight to fields. init tolerates a null list by leaving
     * the recycler empty.
     */
    public static TraditionSportListFragment newInstance(String title, List<TraditionSportDto> traditionSportList) {

        TraditionSportListFragment fragment =  new TraditionSportListFragment();
        fragment.mTitle = title;
        fragment.mTraditionSportDtos = traditionSportList;
        
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tradition_sport_list;
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);
        // Registering lets the @RxBusReact methods below receive events. It is paired with the
        // unregister in onDestroyView.
        RxBus.getDefault().register(this);
        initRecyclerView();
        // Runs after initRecyclerView because setting data needs the controller to exist.
        if (mTraditionSportDtos != null) initRecyclerData(mTraditionSportDtos);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
    }

    @Override
    public void onDestroyView() {
        // Unregistering before super stops events reaching a fragment whose views are being torn
        // down.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initRecyclerView() {
        mEpoxyController = new TraditionSportListController(getActivity());
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());
    }

    public void initRecyclerData(List<TraditionSportDto> data) {
        mEpoxyController.setTraditionSportList(data);
    }

    /**
     * This tag equals the key the list controller puts on each item model, which is how item
     * events reach this method.
     */
    @RxBusReact(clazz = TraditionSportDto.class, tag = "RXBUS_EVENT_MAIN_SHOW_SPORT_RECORD_POPWINDOW")
    public void showSportRecordPopwindow(TraditionSportDto item, String sportType) {
        // The popup and its record view are built on the first event and reused. Later events only
        // rebind the item.
        if (null == commonBottomUpPopwindow) {
            sportRecordView  = new SportRecordView(getActivity());
            commonBottomUpPopwindow = CommonBottomUpPopwindow.newInstance(
                    getActivity(), sportRecordView);
        }

        sportRecordView.bindData(item);
        sportRecordView.setFromMain(true);

        // The recycler only supplies the window to attach to. CENTER with offsets 0, 0 centres the
        // popup in that window.
        commonBottomUpPopwindow.showAtLocation(mEpoxyRecyclerView, Gravity.CENTER, 0, 0);
    }

    @RxBusReact(clazz = TraditionSportDto.class, tag = "RXBUS_EVENT_MAIN_ADD_SPORT")
    public void addSport(TraditionSportDto traditionSportDto, String sportType) {
        // Null until a popup has been shown at least once, in which case there is nothing to
        // dismiss.
        if (commonBottomUpPopwindow != null) {
            commonBottomUpPopwindow.dismiss();
        }

        TradtionSportSearchActivity.launchActivity(getActivity(), traditionSportDto);
    }
}
