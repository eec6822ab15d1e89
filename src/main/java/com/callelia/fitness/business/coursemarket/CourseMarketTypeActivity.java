/*
 * Shows one course category as a list. The launcher puts a CommonListDto into the intent extras.
 * init reads it back, sets the title from it, and turns its data, read as PlanDto, into Epoxy
 * course models for the recycler view. Each model opens the plan's detail screen when tapped, and
 * can get a status label or a new-badge drawable depending on two plan flags.
 */
package com.callelia.fitness.business.coursemarket;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.models.CourseMarketItemModel_;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class CourseMarketTypeActivity extends BaseActivity {

    EpoxyRecyclerView mEpoxyRecyclerView;

    /**
     * The key "commonListDto" must match the one init reads.
     */
    public static void launchActivity(Context context, CommonListDto commonListDto) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("commonListDto", commonListDto);
        Utils.jumpUI(context, CourseMarketTypeActivity.class, bundle);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_market_type;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        // A fixed title; init sets the list's own title when extras are present.
        mTitleBar.setTitleMainText("课程库");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        this.setSwipeBackEnable(false);
        RxBus.getDefault().register(this);
        Bundle bundle = this.getIntent().getExtras();
        // Without extras, no title comes from the list and the recycler stays empty.
        if (bundle != null) {
            CommonListDto commonListDto = (CommonListDto) bundle.getSerializable("commonListDto");
            String title = commonListDto.getTitle();
            mTitleBar.setTitleMainText(title);
            List<PlanDto> list = commonListDto.getData(PlanDto.class);

            mEpoxyRecyclerView.setModels(buildCourseMarketItemModel(list));

        }
    }

    @Override
    public void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private List<EpoxyModel<?>> buildCourseMarketItemModel(List<PlanDto> list) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (list != null) {
            for (final PlanDto planDto : list) {
                CourseMarketItemModel_ model = new CourseMarketItemModel_();
                // The plan id becomes the Epoxy model id, which tells rows apart.
                model.id(planDto.getId())
                        .context(this)
                        .title(planDto.getName())
                        .desc(planDto.getSubName())
                        .pic(planDto.getPic())
                        .progress(planDto.getTrainingTime())
                        .onClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                planDto.jumpToPlanDetail(CourseMarketTypeActivity.this);
                            }
                        });
                // The status label and its blue background are set only when getSubscribed()
                // returns 0.
                if (planDto.getSubscribed() == 0) {
                    model.statusName("已添加").statusBackgroundDrawable(getResources().getDrawable(R.drawable.button_half_left_circle_blue_selector));
                }
                // The new-badge drawable is set only when getIsSelection() returns 0.
                if (planDto.getIsSelection() == 0) {
                    model.newBackgroundDrawable(getResources().getDrawable(R.mipmap.ic_course_new));
                }

                models.add(model);
            }
        }
        return models;
    }

}
