/*
 * Fills the explanation block for one exercise in an Epoxy list: the description and the required
 * equipment, each hidden together with its hint label when empty, plus a calorie total. bind does
 * nothing while item is null. When user is null, bind falls back to the application's current user
 * and writes it into the field. The calorie figure comes from item, which picks the free or the
 * paid formula by its status.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.plan.dto.SportExplainDto;
import com.callelia.fitness.util.StringUtils;

public class VideoExplainChildModel extends EpoxyModelWithHolder<VideoExplainChildModel.ViewHolder> {

    @EpoxyAttribute
    SportExplainDto item;

    @EpoxyAttribute
    UserModel user;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.text_detail)
        TextView textDetail;
        @BindView(R.id.text_apparatus)
        TextView textApparatus;
        @BindView(R.id.text_cal)
        TextView textCal;
        @BindView(R.id.text_detail_hint)
        TextView textDetailHint;
        @BindView(R.id.text_apparatus_hint)
        TextView textApparatusHint;
    }

    @Override
    public void bind(ViewHolder holder) {
        if (null != item) {
            if (user == null) {
                // Written back into the field, so later binds of this model reuse this user.
                user = ApplicationEx.getInstance().getCurrentUser();
            }
            String detail = item.getDesc();
            if (StringUtils.isEmpty(detail)) {
                // Hint and text are shown or hidden as a pair, so a hint label never appears
                // without its content.
                holder.textDetailHint.setVisibility(View.GONE);
                holder.textDetail.setVisibility(View.GONE);
            } else {
                holder.textDetailHint.setVisibility(View.VISIBLE);
                holder.textDetail.setVisibility(View.VISIBLE);
                holder.textDetail.setText(item.getDesc());
            }
            // Same pairing as the description, applied to the equipment text and its hint.
            String apparatus = item.getRequiredEqu();
            if (StringUtils.isEmpty(apparatus)) {
                holder.textApparatusHint.setVisibility(View.GONE);
                holder.textApparatus.setVisibility(View.GONE);
            } else {
                holder.textApparatus.setVisibility(View.VISIBLE);
                holder.textApparatusHint.setVisibility(View.VISIBLE);
                holder.textApparatus.setText(apparatus);
            }
            int cal = 0;

            // Free sessions use BMI and gender, paid ones the current weight
            if (item.getStatus() == 0) {
                cal = item.getFreeSportCalorie(user.getBmi(), user.getGender());
            } else {
                // Reached for every status other than 0, not just for one particular paid value.
                cal = item.getPaidSportCalorie(user.getCurrentWeight());
            }
            // Shows the total as a whole number after a fixed prefix and before a kilocalorie
            // unit.
            holder.textCal.setText("热量总计：" + cal + "千卡");
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_video_explain_child;
    }
}
