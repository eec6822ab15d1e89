/*
 * Fills a BaseEpoxyAdapter with the models for one lesson. It adds a main-point model, then, when
 * the lesson has actions: a title with the action count, one model per action, an expand toggle if
 * there are more than three actions, and models parsed from the lesson's thin list. Actions beyond
 * the first three are hidden and collected so the toggle can show or hide them together. isOpen
 * tracks that toggle and resets to false on each bindData.
 */
package com.callelia.fitness.business.training;

import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.business.training.models.ActionListOpenModel_;
import com.callelia.fitness.business.training.models.ActionTitleModel_;
import com.callelia.fitness.business.training.models.LessonActionModel;
import com.callelia.fitness.business.training.models.LessonActionModel_;
import com.callelia.fitness.business.training.models.LessonMainPointModel_;
import com.callelia.fitness.business.training.vo.SingleLessonVO;
import com.callelia.fitness.business.training.vo.TrainingActionVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SingleLessonController {

    private static final int DEFAULT_SHOW_SIZE = 3;

    private BaseEpoxyAdapter adapter;
    private SingleLessonVO   singleLesson;
    private boolean          isOpen;

    public SingleLessonController(BaseEpoxyAdapter adapter) {
        this.adapter = adapter;
    }

    public void bindData(SingleLessonVO singleLesson) {
        isOpen = false;
        this.singleLesson = singleLesson;
        buildModels();
    }

    private void buildModels() {
        if (singleLesson == null) {
            return;
        }
        // The adapter is cleared first, so a rebind replaces the previous models instead of
        // appending to them.
        adapter.clear();

        adapter.addModel( new LessonMainPointModel_().id("LessonMainPointModel").item(singleLesson.getPoint()).userModel(ApplicationEx.getInstance().getCurrentUser()) );

        List<TrainingActionVO> items = singleLesson.getItems();
        if (!Utils.isListEmpty(items)) {
            //动作
            int  size = items.size();
            adapter.addModel( new ActionTitleModel_().id("ActionTitleModel").actionCount(size) );

            // r counts the actions past the first three: 5 actions give r = 2 and hide indexes 3
            // and 4. With 3 or fewer actions r is not positive and the immutable empty list is
            // used; it is never added to, because no index reaches DEFAULT_SHOW_SIZE.
            int r = (size - DEFAULT_SHOW_SIZE);
            List<LessonActionModel> changeModelList = r > 0
                    ? new ArrayList<>(r) : Collections.emptyList();
            for (int i = 0 ; i < size; i++) {
                TrainingActionVO actionVO      = items.get(i);
                LessonActionModel actionModel = new LessonActionModel_().id("LessonActionModel" + i).item(actionVO);
                if (i >= DEFAULT_SHOW_SIZE) {
                    actionModel.hide();
                    changeModelList.add(actionModel);
                }
                adapter.addModel( actionModel );
            }

            if (r > 0) {
                adapter.addModel( new ActionListOpenModel_().id("ActionListOpenModel").notifyListener((position, openModel) -> {
                    isOpen = !isOpen;
                    for (LessonActionModel model : changeModelList) {
                        model.show(isOpen);
                    }
                }) );
            }

            // The thin-list models are added only when the lesson has at least one action.
            adapter.addModels(ModelCenterHelper.parseData(singleLesson.getThinList (), null));
        }
    }
}
