/*
 * Shows the user's training plan in a RecyclerView whose adapter comes from
 * TrainingPlanController, and keeps the selected day in step with what the server returns. init
 * injects dependencies, builds the controller and calls loadPlan(0). Each plan response is stored
 * in planDetail and handed to the controller through bindData, and only the first one also
 * requests the menstrual state. Calendar day taps reload the plan for that day. The controller
 * reads the selected, total and current day back through the AdapterCallbacks getters, and every
 * menstrual response goes through one shared subscriber into bindMenstrualData.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.controller.TrainingPlanController;
import com.callelia.fitness.business.plan.dto.PlanMenstrualDto;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.business.plan.models.LessonCalendarItemModel;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;

import javax.inject.Inject;

import butterknife.BindView;

/**
 * The user's training plan: stage, calendar, tip and the lessons of the selected day, plus the
 * menstrual period entry. Day 0 asks the server for the plan's current day.
 */
public class TrainingPlanActivity extends BaseActivity implements LessonCalendarItemModel.DayClickListener,
        TrainingPlanController.AdapterCallbacks {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    ThinService thinService;

    private TrainingPlanController controller;

    /**
     * Null until the first successful plan response; the day getters return 0 until then, and
     * responseOnNext uses the null check to spot that first response.
     */
    private TrainingPlanDetailDto planDetail;

    /**
     * Starts at 0; set either by the first response's current day or by a day tap.
     */
    private int selectedDay;

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, TrainingPlanActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_training_plan;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("训练计划");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before loadPlan, which uses the injected thinService.
        getActivityComponent().inject(this);
        controller = new TrainingPlanController(this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(controller.getAdapter());
        loadPlan(0);
    }

    private void loadPlan(int day) {
        UserModel user = applicationEx.getCurrentUser();
        // With no current user, a weight of 0 is sent.
        double weight = user == null ? 0 : user.getCurrentWeight();
        showProgressDialog();
        mRxManager.add(thinService.getUserPlanDetail(day, applicationEx.getServerId(), weight)
                .subscribe(new ResponseSubscriber<TrainingPlanDetailDto>() {
                    @Override
                    protected void responseOnNext(TrainingPlanDetailDto dto) {
                        dismissProgressDialog();
                        // Read before planDetail is overwritten on the next line, otherwise it
                        // could never be true.
                        boolean first = planDetail == null;
                        planDetail = dto;
                        // A tapped day survives its own reload: tapping day 5 sets selectedDay to
                        // 5 first, so a response whose current day is 3 leaves it at 5.
                        if (selectedDay == 0) {
                            selectedDay = dto.getCurrentDay();
                        }
                        controller.bindData(TrainingPlanActivity.this, dto);
                        // The menstrual section is placed around the lesson title, so it comes
                        // after the first bindData.
                        if (first) {
                            loadMenstrual();
                        }
                    }

                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        // On failure planDetail and selectedDay keep their old values, so a failed
                        // first load leaves the getters at 0 and postpones the menstrual request
                        // to the next success.
                        dismissProgressDialog();
                        ToastUtil.show(errorMsg);
                    }
                }));
    }

    private void loadMenstrual() {
        mRxManager.add(thinService.planMenstrualState().subscribe(new MenstrualSubscriber()));
    }

    @Override
    public void onRecordMenstrualClicked(PlanMenstrualDto menstrualDto) {
        // "0" is the period in progress, so a tap ends it; any other state starts it.
        String state = "0".equals(menstrualDto.getState()) ? "1" : "0";
        mRxManager.add(thinService.recordPlanMenstrual(state).subscribe(new MenstrualSubscriber()));
    }

    @Override
    public void onDayClick(int day) {
        // Set before loadPlan so the zero check in responseOnNext does not replace it with the
        // server's current day.
        selectedDay = day;
        loadPlan(day);
    }

    @Override
    public int getSelectedDay() {
        return selectedDay;
    }

    @Override
    public int getTotalDay() {
        return planDetail == null ? 0 : planDetail.getTotalDay();
    }

    @Override
    public int getCurrentDay() {
        return planDetail == null ? 0 : planDetail.getCurrentDay();
    }

    /**
     * Shared by the initial query and by the toggle, so both refresh the same section; neither
     * call shows the progress dialog, so it is not dismissed here.
     */
    private class MenstrualSubscriber extends ResponseSubscriber<PlanMenstrualDto> {
        @Override
        protected void responseOnNext(PlanMenstrualDto dto) {
            // A response with no state is ignored and the section keeps its previous data.
            if (dto != null && dto.getState() != null) {
                controller.bindMenstrualData(TrainingPlanActivity.this, dto);
            }
        }

        @Override
        protected void responseOnError(int code, String errorMsg) {
            ToastUtil.show(errorMsg);
        }
    }
}
