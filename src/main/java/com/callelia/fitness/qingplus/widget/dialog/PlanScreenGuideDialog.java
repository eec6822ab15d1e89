/*
 * Full-screen, two-step guide shown as a DialogFragment. onCreate sets the theme, onCreateView
 * inflates and binds the layout, and onStart stretches the window to fill the parent. Taps on the
 * root background advance the guide: the first swaps the plan panel for the course panel and the
 * second dismisses, with clickTimes counting the taps.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class PlanScreenGuideDialog extends DialogFragment {
    /**
     * 弹框背景
     */
    @BindView(R.id.guide_root_layout)
    RelativeLayout guide_root_layout;
    /*计划布局*/
    @BindView(R.id.guide_plan_layout)
    LinearLayout guide_plan_layout;

    /*课程布局*/
    @BindView(R.id.guide_course_layout)
    LinearLayout guide_course_layout;

    /*点击的次数*/
    private int clickTimes;
    //创建实例对象
    public static PlanScreenGuideDialog create(){
        return new PlanScreenGuideDialog();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must run before the dialog is built, so it goes in onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.My_Theme_Dialog_Alert);
    }
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The dialog and its window may be null; the size is then left as the theme sets it.
        if (dialog == null) {
            return;
        }

        Window window = dialog.getWindow();
        if (window == null) {
            return;
        }
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View dialogBaseView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_plan_screen_guide, null);
        ButterKnife.bind(this,dialogBaseView);
        return dialogBaseView;
    }

    /*控件的点击事件*/
    public void onClick(View v) {
        // Only the root's id advances the guide; clicks routed here from the plan or course
        // layouts do nothing.
        if(v.getId() == R.id.guide_root_layout){
            if(clickTimes == 0){
                guide_plan_layout.setVisibility(View.GONE);
                guide_course_layout.setVisibility(View.VISIBLE);
            }else{
                dismiss();
            }
            // Counts every root tap, so at 0 the course step shows and any later value dismisses.
            clickTimes++;
        }
    }

}
