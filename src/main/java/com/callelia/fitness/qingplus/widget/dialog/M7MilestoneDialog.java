/*
 * Full-screen dialog presenting a reached milestone: title, completed exercise, prize, bonus and
 * description, plus an optional next-stage button. The constructor binds views, setData fills them
 * from a MilestoneDto, and callers attach the next and close handlers.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.MilestoneDto;

public class M7MilestoneDialog extends Dialog {
    TextView exerciseNameText;
    TextView prizeText;
    Button nextBtn;
    TextView title;
    TextView desc;
    TextView bonusText;
    View btnClose;
    Context context;

    public M7MilestoneDialog(Context context) {
        super(context, R.style.FullScreenNoTitleDialog);
        this.context = context;
        setContentView(R.layout.layout_m7_milestone_dialog);
        ButterKnife.bind(this);
    }

    public void setData(MilestoneDto milestoneDto) {
        int goNextStage = milestoneDto.getGoNextStage();
        // goNextStage chooses the button: below zero hides it, above zero (say 2) labels it
        // 挑战下一阶段, and exactly zero labels it 发现新挑战.
        if (goNextStage < 0) {
            nextBtn.setVisibility(View.GONE);
        } else {
            nextBtn.setText(goNextStage > 0 ? "挑战下一阶段" : "发现新挑战");
            nextBtn.setVisibility(View.VISIBLE);
        }
        title.setText(milestoneDto.getTitle());
        exerciseNameText.setText(milestoneDto.getComplete());
        prizeText.setText(milestoneDto.getPrice());
        bonusText.setText(milestoneDto.getBonus());
        desc.setText(milestoneDto.getDesc());

    }

    public void setListener(View.OnClickListener listener) {
        nextBtn.setOnClickListener(listener);

    }

    /**
     * Replaces the debounced listener the binding put on btnClose, so onClick's dismiss stops
     * running unless the given listener dismisses.
     */
    public void setCloseListener(View.OnClickListener listener) {
        btnClose.setOnClickListener(listener);
    }

    public void onClick(View view) {
        dismiss();
    }
}
