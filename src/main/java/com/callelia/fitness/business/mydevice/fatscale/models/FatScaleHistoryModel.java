/*
 * Renders one weighing record as a list row. bind attaches the click and long-click listeners to
 * the root layout, then uses isSelect to choose between the check image and the arrow image,
 * drawing the check as checked or unchecked according to isCheck. It then shows the record time
 * and the weight, BMI and body-fat values, with the three numbers in the given typeface.
 * bodyDataDto must be set before bind, and context is read only when isSelect is true.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.TimeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.util.DoubleUtil;

import java.text.SimpleDateFormat;

public abstract class FatScaleHistoryModel extends EpoxyModelWithHolder<FatScaleHistoryModel.FatScaleHistoryHolder> {

    Activity context;
    FatScaleBodyDataDto bodyDataDto;
    boolean isSelect;
    boolean isCheck;
    Typeface typeface;
    View.OnClickListener onItemClickListener;
    View.OnLongClickListener onItemLongClickListener;

    @Override
    public void bind(FatScaleHistoryHolder holder) {
        super.bind(holder);

        // Set on every bind, with null allowed, so a recycled row takes this model's listeners, or
        // none, instead of keeping an earlier row's.
        holder.model_fatscale_history_root_layout.setOnClickListener(onItemClickListener);
        holder.model_fatscale_history_root_layout.setOnLongClickListener(onItemLongClickListener);

        // isSelect decides which image is visible; isCheck only matters inside this branch.
        if (isSelect) {
            holder.model_fatscale_history_check_iv.setVisibility(View.VISIBLE);
            holder.model_fatscale_history_arrow_iv.setVisibility(View.GONE);
            if (isCheck) {
                holder.model_fatscale_history_check_iv.setBackground(context.getResources().getDrawable(R.mipmap.checkbox_check));
            } else {
                holder.model_fatscale_history_check_iv.setBackground(context.getResources().getDrawable(R.mipmap.checkbox_no_check));
            }
        } else {
            holder.model_fatscale_history_check_iv.setVisibility(View.GONE);
            holder.model_fatscale_history_arrow_iv.setVisibility(View.VISIBLE);
        }

        // Parses the stored record date string into a Date, then formats it with the 24-hour
        // pattern HH:mm, so a record at 19:05:42 shows as 19:05.
        holder.model_fatscale_history_time_tv.setText(TimeUtils.date2String(TimeUtils.string2Date(bodyDataDto.getRealRecordDate()), new SimpleDateFormat("HH:mm")));

        // Only the three numeric fields get the typeface; the time text keeps its layout font.
        holder.model_fatscale_history_weight_tv.setTypeface(typeface);
        holder.model_fatscale_history_bni_tv.setTypeface(typeface);
        holder.model_fatscale_history_fat_tv.setTypeface(typeface);

        // Each value goes through DoubleUtil.round with 1, and concatenation with an empty string
        // turns the result into text.
        holder.model_fatscale_history_weight_tv.setText(DoubleUtil.round(bodyDataDto.getWeight(), 1) + "");
        holder.model_fatscale_history_bni_tv.setText(DoubleUtil.round(bodyDataDto.getBMI(), 1) + "");
        holder.model_fatscale_history_fat_tv.setText(DoubleUtil.round(bodyDataDto.getBodyfatPercentage(), 1) + "");
    }

    /**
     * These fields stay null until the view binding class fills them from the inflated layout.
     */
    static class FatScaleHistoryHolder extends BaseEpoxyHolder {
        LinearLayout model_fatscale_history_root_layout;

        TextView model_fatscale_history_time_tv;
        ImageView model_fatscale_history_check_iv;
        TextView model_fatscale_history_weight_tv;
        TextView model_fatscale_history_bni_tv;
        TextView model_fatscale_history_fat_tv;
        ImageView model_fatscale_history_arrow_iv;
    }

}
