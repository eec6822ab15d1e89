/*
 * Shows a lesson introduction in a dialog with no title. The constructor sets the layout and binds
 * the views. totalKcal stores a calorie count, and bindData copies the texts of a
 * LessonIntroduceVO into the views. bindData reads the stored count when it formats the calorie
 * line, so totalKcal must be called before bindData. Both methods return the dialog, so the calls
 * can be chained.
 */
package com.callelia.fitness.business.training.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.business.training.vo.LessonIntroduceVO;

import java.util.List;
import java.util.Locale;

public class LessonInfoDialog extends Dialog {

    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_desc)
    TextView textDesc;
    @BindView(R.id.text_parts_title)
    TextView textPartsTitle;
    @BindView(R.id.text_parts)
    TextView textParts;
    @BindView(R.id.text_data_title)
    TextView textDataTitle;
    @BindView(R.id.text_section_num)
    TextView textSectionNum;
    @BindView(R.id.text_total_time)
    TextView textTotalTime;
    @BindView(R.id.text_total_kcal)
    TextView textTotalKcal;
    @BindView(R.id.text_announcements)
    TextView textAnnouncements;
    @BindView(R.id.btn_close)
    ImageButton btnClose;

    private int totalKcal;

    public LessonInfoDialog(Context context) {
        super(context, R.style.DialogWithoutTitle);
        setContentView(R.layout.dialog_lesson_info);
        ButterKnife.bind(this);

        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background shows
        // around the content.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * Stores the count without touching any view; it shows up only when bindData runs afterwards.
     */
    public LessonInfoDialog totalKcal(int totalKcal) {
        this.totalKcal = totalKcal;
        return this;
    }

    public LessonInfoDialog bindData(LessonIntroduceVO introduceVO) {
        textTitle.setText(introduceVO.getIntroduceTitle());
        textDesc.setText(introduceVO.getIntroduceText());

        textPartsTitle.setText(introduceVO.getPartsTitle());
        textParts.setText(introduceVO.getPartsText());

        textDataTitle.setText(introduceVO.getCourseDataTitle());
        textAnnouncements.setText(introduceVO.getAnnouncements());
        btnClose.setOnClickListener(v -> dismiss());

        List<String> texts = introduceVO.getCourseDataTexts();
        // The three course-data rows are filled only when exactly three texts arrive. Null or any
        // other count leaves them as the layout set them. The third text is never used: the
        // calorie row is built from totalKcal, so 320 becomes "总消耗：320千卡".
        if (texts != null && texts.size() == 3) {
            textSectionNum.setText(texts.get(0));
            textTotalTime.setText(texts.get(1));
            textTotalKcal.setText(String.format(Locale.getDefault(), "总消耗：%d千卡", totalKcal));
        }

        return this;
    }
}
