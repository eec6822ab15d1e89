/*
 * A fragment that fills a list with plan rows taken from a PlanMarketDto handed in by its creator.
 * newInstance stores the tab index and DTO on plain fields. When the view is ready, init attaches
 * a linear layout and the adapter to the list. It then resolves each menu entry's id against the
 * DTO's item map and adds one row per plan found.
 */
package com.callelia.fitness.qingplus.thin.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.dto.PlanMarketDto;
import com.callelia.fitness.business.thin.dto.PlanMarketMenuDto;
import com.callelia.fitness.business.thin.models.MyPlanModel_;
import com.callelia.fitness.qingplus.base.BaseFragment;

import java.util.List;

/**
 * One tab of PlanMarketActivity: index 0 lists the exercise schemes of the shared PlanMarketDto,
 * index 1 its diet schemes, each looked up by id in the DTO's itemMap; a row opens its plan.
 */
public class PlanMarketFragment extends BaseFragment {

    /**
     * 0 selects the exercise menus; any other value selects the diet menus.
     */
    private int index;
    /**
     * Set only by newInstance and dereferenced in init, so it must be non-null when init runs.
     */
    private PlanMarketDto planMarketDto;
    /**
     * Created with the fragment and attached to the list in init; rows are appended to it in menu
     * order.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    public static PlanMarketFragment newInstance(int index, PlanMarketDto planMarketDto) {
        PlanMarketFragment fragment = new PlanMarketFragment();
        fragment.index = index;
        fragment.planMarketDto = planMarketDto;
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_plan_market;
    }

    @Override
    public void init() {
        // getView must already return the inflated layout here, so init has to run after the view
        // exists.
        RecyclerView recyclerView = (RecyclerView) getView().findViewById(R.id.plan_market_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        List<PlanMarketMenuDto> menus = index == 0 ? planMarketDto.getExercise() : planMarketDto.getDiet();
        // With no menus or no item map, the list stays attached but empty.
        if (menus == null || planMarketDto.getItemMap() == null) {
            return;
        }
        for (PlanMarketMenuDto menu : menus) {
            // Ids missing from the map are skipped. For example, menus with ids a, b and c, and a
            // map without b, produce rows for a and c only.
            PlanDto plan = planMarketDto.getItemMap().get(menu.getId());
            if (plan != null) {
                adapter.addModel(new MyPlanModel_().item(plan));
            }
        }
    }
}
