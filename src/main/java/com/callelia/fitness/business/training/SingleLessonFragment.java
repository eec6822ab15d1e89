/*
 * Shows one lesson in a vertical RecyclerView. A lesson passed to newInstance or bindData is
 * stored, and the adapter and SingleLessonController are created only the first time the fragment
 * becomes visible to the user, when the stored lesson is rendered. A bindData call before that
 * point only stores the lesson for that first render.
 */
package com.callelia.fitness.business.training;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.training.vo.SingleLessonVO;
import com.callelia.fitness.qingplus.base.BaseFragment;

import butterknife.BindView;

public class SingleLessonFragment extends BaseFragment {

    @BindView(R.id.recyclerview)
    RecyclerView             recyclerview;

    private SingleLessonVO singleLesson;
    private SingleLessonController controller;

    public static SingleLessonFragment newInstance(SingleLessonVO lessonObj) {
        SingleLessonFragment instance = new SingleLessonFragment();
        instance.singleLesson = lessonObj;
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_lesson;
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();

        BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        // Auto-measure lets the RecyclerView size itself to its content.
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setItemAnimator(new DefaultItemAnimator());
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setAdapter(adapter);

        controller = new SingleLessonController(adapter);
        controller.bindData(singleLesson);
    }

    public void bindData(SingleLessonVO model) {
        this.singleLesson = model;
        // After the first visibility, each call rebuilds the whole list and collapses the hidden
        // actions again.
        if(controller != null) {
            controller.bindData(singleLesson);
        }
    }
}
