/*
 * Manages the training plan screen directly on a BaseEpoxyAdapter. The list has three parts: a
 * header, the lessons and a menstrual section. bindHeader creates the stage info, hidden calendar,
 * tip, optional group entry and exercise title models once. On later binds it sends the new DTO to
 * the stage info and tip models through RxBus events instead of rebuilding them. The title model
 * anchors the layout: bindData replaces everything after it with fresh lesson models, and
 * bindMenstrualData inserts its section before it or appends it. Because the title is created in
 * bindHeader, bindData must run before bindMenstrualData.
 */
package com.callelia.fitness.business.plan.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.SimpleEpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.dto.PlanMenstrualDto;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;
import com.callelia.fitness.business.plan.dto.TrainingPlanLessonDto;
import com.callelia.fitness.business.plan.models.GroupEntryModel_;
import com.callelia.fitness.business.plan.models.LessonCalendarItemModel;
import com.callelia.fitness.business.plan.models.PlanMenstrualLessonModel_;
import com.callelia.fitness.business.plan.models.PlanMenstrualModel_;
import com.callelia.fitness.business.plan.models.TrainingPlanCalendarModel_;
import com.callelia.fitness.business.plan.models.TrainingPlanLessonModel_;
import com.callelia.fitness.business.plan.models.TrainingPlanStageInfoModel_;
import com.callelia.fitness.business.plan.models.TrainingPlanTipModel_;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class TrainingPlanController {

    /**
     * Supplies the current day to each lesson model and is passed on to the stage info and
     * calendar models.
     */
    private LessonCalendarItemModel.DayClickListener listener;

    private BaseEpoxyAdapter adapter;

    private TrainingPlanStageInfoModel_ stageInfoModel;

    private TrainingPlanCalendarModel_ calendarModel;

    private TrainingPlanTipModel_ tipModel;

    private GroupEntryModel_ groupEntryModel;

    private SimpleEpoxyModel fixedTitleModel;

    private TrainingPlanDetailDto dto;

    private HorizontalBlankModel_ menstrualBlankModel;

    /**
     * Holds every card and course model added by the last bindMenstrualData, so the next call
     * removes exactly those.
     */
    private ArrayList<EpoxyModel<?>> menstrualModels = new ArrayList<>();

    private final AdapterCallbacks callbacks;

    public TrainingPlanController(LessonCalendarItemModel.DayClickListener listener, AdapterCallbacks callbacks) {
        this.listener = listener;
        this.callbacks = callbacks;
        adapter = new BaseEpoxyAdapter();
    }

    /**
     * Each header model is added only the first time its field is null, which keeps the order
     * stage info, calendar, tip, group entry, title.
     */
    private void bindHeader() {
        if (stageInfoModel == null) {
            stageInfoModel = new TrainingPlanStageInfoModel_()
                    .id("TrainingPlanStageInfoModel_")
                    .dayClickListener(listener)
                    .notifyListener((v, m) -> {
                        // A notification from the stage info model toggles whether the calendar is
                        // shown.
                        if (calendarModel.isShown()) {
                            adapter.hideModel(calendarModel);
                        } else {
                            adapter.showModel(calendarModel);
                        }
                    })
                    .dto(dto);
            adapter.addModel(stageInfoModel);
        } else {
            RxBus.getDefault().post(dto, "RXBUS_EVENT_REFRESH_TRAINING_STAGEINFO");
        }

        if (calendarModel == null) {
            // The calendar starts hidden until the stage info model first toggles it.
            calendarModel = new TrainingPlanCalendarModel_()
                    .id("TrainingPlanCalendarModel_")
                    .dayClickListener(listener)
                    .hide();

            adapter.addModel(calendarModel);
        }

        if (tipModel == null) {
            tipModel = new TrainingPlanTipModel_()
                    .id("TrainingPlanTipModel_")
                    .dto(dto);
            adapter.addModel(tipModel);
        } else {
            //提示发生更改，另提供单独event通知
            RxBus.getDefault().post(dto, "RXBUS_EVENT_REFRESH_DAY_TIP");
        }

        //用来隐藏圈在活动入口
        String groupEntryOpenTime = ApplicationEx.getInstance().getAppConfig("plan_group_entry_open");
        // Uses the same formatter that stores the close date, so the two strings are directly
        // comparable.
        String todayTime = DateUtils.formatter.format(new Date());
        // Stays true unless the stored date equals today; the entry is added only while this is
        // true, so closing it keeps it away for the rest of that day.
        boolean hide = true;
        if (!StringUtils.isEmpty(groupEntryOpenTime) && groupEntryOpenTime.equals(todayTime))
            hide = false;

        // The entry also needs a banner DTO and is created at most once per controller.
        if (groupEntryModel == null && hide && dto.getAssociationBannerDto() != null) {
            groupEntryModel = new GroupEntryModel_()
                    .id("GroupEntryModel_")
                    .data(dto.getAssociationBannerDto())
                    .listener(v -> {
                        // Closing the entry removes it and stores today's date as its close date.
                        adapter.removeModel(groupEntryModel);
                        ApplicationEx.getInstance().setAppConfig("plan_group_entry_open",
                                DateUtils.formatter.format(new Date()));
                    });

            adapter.addModel(groupEntryModel);
        }

        // Created last in the header, so it marks the end of the header.
        if (fixedTitleModel == null) {
            fixedTitleModel = new SimpleEpoxyModel(R.layout.model_plan_exercise_title);
            fixedTitleModel.id("exercise_title_model");
            adapter.addModel(fixedTitleModel);
        }
    }

    /**
     * The DTO must be non-null. bindHeader runs first so that the title model exists before the
     * models after it are cleared.
     */
    public void bindData(Context context, TrainingPlanDetailDto dto) {
        this.dto = dto;
        bindHeader();

        // Drops the previous lessons and trailing spacer, as well as any menstrual card that was
        // appended after them.
        adapter.removeAllAfterModel(fixedTitleModel);

        int index = 0;
        // Lesson ids follow the position in the list: lesson_0, lesson_1 and so on.
        for (TrainingPlanLessonDto lessonDto : dto.getCourseDtos()) {
            adapter.addModel(new TrainingPlanLessonModel_()
                    .id("lesson_" + index)
                    .currentDay(listener.getCurrentDay())
                    .data(lessonDto));

            ++index;
        }

        // A random UUID gives each bind's trailing spacer a new id.
        adapter.addModel(new HorizontalBlankModel_()
                .id(UUID.randomUUID().toString())
                .bgColor(context.getResources().getColor(R.color.window_background_gray)));
    }

    /**
     * Rebuilds the menstrual section on each call after removing the models from the previous
     * call. The card's click is passed to the host through AdapterCallbacks.
     */
    public void bindMenstrualData(final Context context, final PlanMenstrualDto planMenstrualDto) {

        if (menstrualModels.size() > 0) {
            //清空数据
            for (EpoxyModel<?> menstrualModel : menstrualModels) {
                adapter.removeModel(menstrualModel);
            }

            menstrualModels.clear();
        }

        String state = planMenstrualDto.getState();

        PlanMenstrualModel_ menstrualModel_ = new PlanMenstrualModel_();
        menstrualModel_
                .state(state)
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        callbacks.onRecordMenstrualClicked(planMenstrualDto);
                    }
                });

        // The spacer is tracked on its own rather than in menstrualModels, and it is removed here
        // before a new one may be added.
        if (menstrualBlankModel != null) {
            adapter.removeModel(menstrualBlankModel);
            menstrualBlankModel = null;
        }

        // The state must be non-null. In state "0", the card goes just before the title and the
        // spacer directly after the card. Each course is then inserted directly after the card, so
        // courses A and B end up as card, B, A, spacer.
        if (state.equals("0")) {

            adapter.insertModelBefore(menstrualModel_, fixedTitleModel);
            menstrualModels.add(menstrualModel_);

            menstrualBlankModel = new HorizontalBlankModel_();
            menstrualBlankModel
                    .id(UUID.randomUUID().toString())
                    .bgColor(context.getResources().getColor(R.color.window_background_gray));
            adapter.insertModelAfter(menstrualBlankModel, menstrualModel_);

            for (PlanDto planDto : planMenstrualDto.getCourses()) {
                PlanMenstrualLessonModel_ lessonModel_ = new PlanMenstrualLessonModel_();
                String name = planDto.getName();
                List<String> tags = planDto.getTags();
                // The course title uses the first tag when there is one and falls back to the
                // name. The description is always the name.
                if (tags != null && tags.size() > 0) {
                    name = tags.get(0);
                }

                lessonModel_
                        .id(planDto.getId())
                        .context(context)
                        .title(name)
                        .desc(planDto.getName())
                        .pic(planDto.getPic())
                        .progress(planDto.getTrainingTime())
                        .onClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                planDto.jumpToPlanDetail(context);
                            }
                        });

                adapter.insertModelAfter(lessonModel_, menstrualModel_);
                menstrualModels.add(lessonModel_);
            }

        } else {
            // For any state other than "0", only the card is added, at the very end of the list
            // after the lessons.
            adapter.addModel(menstrualModel_);
            menstrualModels.add(menstrualModel_);
        }

    }

    public BaseEpoxyAdapter getAdapter() {
        return adapter;
    }

    /**
     * Implemented by the screen to handle a click on the menstrual record card.
     */
    public interface AdapterCallbacks {
        void onRecordMenstrualClicked(PlanMenstrualDto menstrualDto);
    }
}
