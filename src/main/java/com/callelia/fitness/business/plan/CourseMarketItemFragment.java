/*
 * Shows one category tab's plans in an Epoxy list. The fragment keeps the title and
 * CourseMarketDto it was created with. Once its view is ready, it picks the matching plans from
 * the DTO's item map, sorts them, and passes them with the DTO's filters to
 * CourseMarketItemController. The activity calls initRecyclerData again with updated DTOs, and
 * init builds the controller before any data so those calls have a target.
 */
package com.callelia.fitness.business.plan;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.controller.CourseMarketItemController;
import com.callelia.fitness.business.plan.dto.CourseMarketDto;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.base.BaseFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class CourseMarketItemFragment extends BaseFragment {

    private String mTitle;
    private CourseMarketDto mCourseMarketDto;
    @BindView(R.id.course_market_item_recycler)
    EpoxyRecyclerView mEpoxyRecyclerView;
    private CourseMarketItemController mEpoxyController;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_course_market_item;
    }

    public static CourseMarketItemFragment newInstance(String title, CourseMarketDto courseMarketDto) {
        final CourseMarketItemFragment fragment = new CourseMarketItemFragment();
        fragment.mTitle = title;
        // This DTO is the same object the activity holds, so changes made there show up on the
        // next rebuild.
        fragment.mCourseMarketDto = courseMarketDto;
        return fragment;
    }

    @Override
    public void init() {
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        initRecyclerView();

        // Without a DTO the list stays empty until initRecyclerData is called.
        if (mCourseMarketDto != null) {
            initRecyclerData(mCourseMarketDto);
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters before super, so this fragment gets no RxBus events once its view is gone.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    private void initRecyclerView() {
        mEpoxyController = new CourseMarketItemController(getActivity());
        mEpoxyRecyclerView.setAdapter(mEpoxyController.getAdapter());
    }

    /**
     * The default title takes every plan in the item map. Any other title maps its category's
     * entry ids to the item map, so an id the map lacks adds null. The loop does not stop at the
     * first match, so categories that share a title are merged. Example: title A with ids [3, 7]
     * yields the item map's entries for 3 and 7, which are then sorted.
     */
    public void initRecyclerData(CourseMarketDto courseMarketDto) {
        final List<CommonListDto> thinList = courseMarketDto.getThinList();
        final List<PlanDto> planList = new ArrayList<>();
        final List<CourseMarketFilterDto> filters = courseMarketDto.getFilters();

        final Map<String, PlanDto> itemMap = courseMarketDto.getItemMap();
        for (int i = 0; i < thinList.size(); i++) {
            final CommonListDto commonListDto = thinList.get(i);
            final String title = commonListDto.getTitle();
            if (title.equals(mTitle)) {
                if (mTitle.equals(CourseMarketActivity.mDefaultTitle)) {
                    planList.addAll(itemMap.values());
                } else {
                    final List<PlanDto> dataList = commonListDto.getData(PlanDto.class);
                    for (PlanDto planDto : dataList) {
                        planList.add(itemMap.get(planDto.getId()));
                    }
                }
            }
        }
        if (planList.size() > 1) {
            try {
                // descending by sort value
                Collections.sort(planList, new Comparator<PlanDto>() {
                    @Override
                    public int compare(PlanDto lhs, PlanDto rhs) {
                        // Higher sort values come first, so sorts 1, 5, 3 end up as 5, 3, 1; a
                        // null on either side compares as equal.
                        return (rhs != null && lhs != null) ? Integer.compare(rhs.getSort(), lhs.getSort()) : 0;
                    }
                });
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        mEpoxyController.setPlanList(planList, filters);
    }
}
