/*
 * Shows a dialog built from a TrainingPlanDialogDto: its title and content, a left button that
 * dismisses, and an optional right button that dismisses and opens CompleteUserInfoActivity. The
 * flow is setData, then onCreate, which restores dto from the arguments, then onCreateView, which
 * fills the shared two-button layout. onCreateView finds the views with findViewById and sets each
 * listener directly. It hides the layout's checkbox.
 */
package com.callelia.fitness.business.plan.dialog;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.TrainingPlanDialogDto;
import com.callelia.fitness.qingplus.mine.personal.CompleteUserInfoActivity;
import com.callelia.fitness.util.StringUtils;

/**
 * 阶段目标达成弹窗
 */

public class StageTargetAccomplishDialog extends DialogFragment {
    private static final String TAG = "lingyun";

    public static StageTargetAccomplishDialog create() {
        return new StageTargetAccomplishDialog();
    }

    /**
     * setData keeps dto in the arguments too, so a fragment the system recreates has it again.
     * setData must be called before the dialog is shown.
     */
    private TrainingPlanDialogDto dto;

    /**
     * Replaces any earlier arguments with a new Bundle that holds only this dto, under the key
     * "dto".
     */
    public void setData(TrainingPlanDialogDto planDto) {
        this.dto = planDto;
        Bundle args = new Bundle();
        args.putParcelable("dto", planDto);
        setArguments(args);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one setData writes. Without arguments, dto keeps whatever
            // setData assigned, which may be null.
            dto = getArguments().getParcelable("dto");
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.dialog_open_push);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_with_second_titile, null);

        // With dto null (setData never called), the layout is returned with its default texts and
        // no listeners, so none of the buttons dismiss it.
        if(dto != null){
            // Each cast assumes the view type in dialog_with_second_titile. A different type there
            // fails with ClassCastException.
            ImageView baseDialog2CloseBtn = (ImageView) view.findViewById(R.id.base_dialog2_close_btn);
            TextView qjbaseDialogTitleText = (TextView) view.findViewById(R.id.qjbase_dialog_title_text);
            TextView dialogContent = (TextView) view.findViewById(R.id.dialog_content);
            CheckBox qjbaseDialogCheckbox = (CheckBox)view.findViewById(R.id.qjbase_dialog_checkbox);
            Button baseDialog2LeftButton = (Button) view.findViewById(R.id.base_dialog2_left_button);
            Button baseDialog2RightButton = (Button) view.findViewById(R.id.base_dialog2_right_button);

            qjbaseDialogTitleText.setText(dto.getTitle());
            qjbaseDialogCheckbox.setVisibility(View.GONE);
            dialogContent.setText(dto.getContent());

            // The right button is shown only when StringUtils.isEmpty says the label is not empty.
            // Otherwise it is removed with GONE, so it takes no space.
            if(!StringUtils.isEmpty(dto.getRightBtn())){
                baseDialog2RightButton.setText(dto.getRightBtn());
                baseDialog2RightButton.setOnClickListener(v -> {
                    dismiss();

                    // 去完善个人资料
                    CompleteUserInfoActivity.launchActivity(getActivity(), false);
                });
            }else{
                baseDialog2RightButton.setVisibility(View.GONE);
            }

            // The left button is always visible. A null label shows as empty text.
            baseDialog2LeftButton.setText(dto.getLeftBtn());
            baseDialog2LeftButton.setOnClickListener(v -> {
                dismiss();
            });

            baseDialog2CloseBtn.setOnClickListener(v -> dismiss());
        }

        return view;
    }

    private void setContent(LinearLayout contentLayout, String text) {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        String[] datas = text.split("\n");

        for (int i = 0; i < datas.length; i++) {
            LinearLayout contentLayout2 = (LinearLayout) LayoutInflater.from(contentLayout.getContext()).inflate(R.layout.ll_dialog_content_with_point, null);
            ((TextView) contentLayout2.findViewById(R.id.content_text)).setText(datas[i]);
            contentLayout.addView(contentLayout2, param);
        }
    }
}
