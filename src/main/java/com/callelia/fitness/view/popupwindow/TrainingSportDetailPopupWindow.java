/*
 * Fills one TextView with the training's name followed by each non-empty section, a heading and
 * its text. It shows that text in a scrollable, full-screen popup over a dark translucent
 * background.
 */
package com.callelia.fitness.view.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;

/**
 * The introduction of a training over its detail screen: what it is, what it takes, how often and
 * for whom, each part under its heading. A tap anywhere closes it.
 */
public class TrainingSportDetailPopupWindow extends android.widget.PopupWindow {

    public TrainingSportDetailPopupWindow(Context context, TrainingSportInfoModel trainingSportInfo) {
        super(context);
        StringBuilder text = new StringBuilder();
        // With no model the popup shows empty text; a null name counts as empty, but the sections
        // are still added.
        if (trainingSportInfo != null) {
            text.append(trainingSportInfo.getSportName() == null ? "" : trainingSportInfo.getSportName());
            append(text, "动作简介", trainingSportInfo.getIntroduction());
            append(text, "仪器介绍", trainingSportInfo.getApparatusDesc());
            append(text, "注意事项", trainingSportInfo.getAttentionMatter());
            append(text, "不适症状", trainingSportInfo.getUnsuitable());
            append(text, "锻炼频率", trainingSportInfo.getFrequency());
            append(text, "体重指数", trainingSportInfo.getBmi());
            append(text, "锻炼时间", trainingSportInfo.getTrainingTime());
        }
        TextView textView = new TextView(context);
        int padding = DisplayUtils.dip2px(context, 20);
        textView.setPadding(padding, padding, padding, padding);
        textView.setTextColor(Color.WHITE);
        // For the name "Squat" and only the introduction "Keep your back straight", the text reads
        // "Squat", a blank line, "动作简介", and then the introduction on the next line.
        textView.setText(text);
        textView.setOnClickListener(v -> dismiss());
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(textView);
        setContentView(scrollView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        ColorDrawable background = new ColorDrawable(0xFF000000);
        // An alpha of 200 out of 255 keeps the black about 78% opaque, so the screen behind shows
        // faintly.
        background.setAlpha(200);
        setBackgroundDrawable(background);
        setOutsideTouchable(true);
    }

    private static void append(StringBuilder text, String title, String content) {
        // A part that StringUtils.isEmpty reports as empty adds nothing, not even its heading.
        if (!StringUtils.isEmpty(content)) {
            text.append("\n\n").append(title).append("\n").append(content);
        }
    }
}
