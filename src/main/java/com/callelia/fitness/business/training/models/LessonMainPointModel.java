/*
 * Binds one lesson's main-point card: bind copies the name and description, fills the training
 * part, calorie and time lines from extNames and the user's data, and rebuilds a row of equipment
 * chips from getRequiredEqu. The holder's views are filled by
 * LessonMainPointModel$ViewHolder_ViewBinding, and item and userModel are set through
 * LessonMainPointModel_ before binding.
 */
package com.callelia.fitness.business.training.models;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.training.vo.LessonMainPointVO;
import com.callelia.fitness.business.training.vo.RequiredEquVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

public class LessonMainPointModel extends EpoxyModelWithHolder<LessonMainPointModel.ViewHolder> {

    public static final String TAG = "LessonMainPointModel";

    LessonMainPointVO item;
    /**
     * Read only for the calorie line, so it must be set whenever extNames has at least two
     * entries.
     */
    UserModel userModel;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(LessonMainPointModel.ViewHolder holder) {
        super.bind(holder);
        // With no item, the views keep whatever they showed before.
        if(item == null) {
            return;
        }

        holder.textTitle.setText(item.getName());
        holder.textContent.setText(item.getDesc());

        List<String> extNames = item.getExtNames();
        if(extNames != null) {

            // Position decides the target: entry 0 is the training part, entry 1 only triggers the
            // calorie line and its own text is not shown, and every entry from 2 on is written to
            // the time line, so the last one wins.
            for (int i = 0; i < extNames.size(); i++) {
                String text = extNames.get(i);
                if(i == 0) {
                    //训练部位
                    holder.textTrainingParts.setText(text);
                }else if(i == 1) {
                    //消耗卡路里
                    double nameCalories = 0;
                    // The factor is 1.1 when the gender equals "男" and 0.8 otherwise.
                    if("男".equals(userModel.getGender())) {
                        nameCalories = 1.1;
                    }else {
                        nameCalories = 0.8;
                    }
                    // Calories are training time × kk × factor × BMI, truncated by the int cast:
                    // time 10, kk 3, factor 0.8 and BMI 20 give 480, and a product of 65.9 shows
                    // as 65.
                    holder.textTrainingCalories.setText("消耗：" + (int)(item.getTrainingTime() * item.getKk() *
                            nameCalories * userModel.getBmi()) + "千卡");
                }else {
                    //所需时间
                    holder.textTrainingTime.setText(text);
                }

            }

        }


        // Chips left from a previous item are cleared before the equipment text and chips are set.
        if(holder.layoutInstrument.getChildCount() > 0) {
            holder.layoutInstrument.removeAllViews();
        }

        List<RequiredEquVO> requiredEquVOs = item.getRequiredEqu();
        // A null or empty list shows the label followed by "无" and adds no chips.
        if(Utils.isListEmpty(requiredEquVOs)) {
            String material = "无";
            holder.textInstrument.setText("所需器械：" + material);
        }else {
            holder.textInstrument.setText("所需器械：");

            // One LayoutParams instance, 24dp high with a 6dp right margin, is shared by every
            // chip added below.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                    , SizeUtils.dp2px(24));
            layoutParams.rightMargin = SizeUtils.dp2px(6);

            int paddingLR = SizeUtils.dp2px(10);
            int paddingDrawable = SizeUtils.dp2px(4);
            int textColorId = holder.getContext().getResources().getColor(R.color.text_annotation);

            for(final RequiredEquVO vo : requiredEquVOs) {
                TextView textView = new TextView(holder.getContext());
                textView.setTextSize(12);
                textView.setTextColor(textColorId);
                textView.setGravity(Gravity.CENTER);
                textView.setPadding(paddingLR, 0, paddingLR, 0);
                textView.setBackgroundResource(R.drawable.fillet_gray_white_bg);

                // Only chips with a non-empty link get the shopping icon on the left and a click
                // that opens the link in WebViewActivity; the others are plain labels.
                if(!StringUtils.isEmpty(vo.getLink())) {
                    textView.setCompoundDrawablePadding(paddingDrawable);
                    textView.setCompoundDrawablesWithIntrinsicBounds( R.mipmap.slim_course_ic_shopping, 0, 0, 0);
                    textView.setOnClickListener(v -> WebViewActivity.launchActivity(
                            v.getContext(), vo.getLink()));
                }

                textView.setText(vo.getName());
                holder.layoutInstrument.addView(textView, layoutParams);
            }

        }

    }

    @Override
    protected int getDefaultLayout() {
        // Used unless another layout is given through layout(int).
        return R.layout.model_lesson_main_point;
    }

    /**
     * Fields are filled by LessonMainPointModel$ViewHolder_ViewBinding from the layout ids and set
     * back to null by its unbind.
     */
    static class ViewHolder extends BaseEpoxyHolder {
        TextView textInstrument;
        TextView textTitle;
        TextView textTrainingParts;
        TextView textTrainingCalories;
        TextView textTrainingTime;
        TextView textContent;
        LinearLayout layoutInstrument;

    }

}
