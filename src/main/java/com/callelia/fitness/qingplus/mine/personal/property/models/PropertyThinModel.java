/*
 * Displays one entry of a personal property list, with an icon, title, price, date, name and an
 * optional detail label, and opens a screen that depends on the entry type when the row is tapped.
 * Three attributes are set on the model before binding: the project entry and the two share
 * strings. bind() reads everything from the project and its ext object. The click handler reads
 * the same project field when the tap happens. The share strings are only passed on for type 1.
 */
package com.callelia.fitness.qingplus.mine.personal.property.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.property.dto.ChallengeProject;
import com.callelia.fitness.qingplus.mine.personal.property.dto.ExtDto;
import com.callelia.fitness.ui.m7exercise.bonus.activity.M7BonusDetailActivity;
import com.callelia.fitness.ui.m7exercise.bonus.activity.M7MyArenaActivity;
import com.callelia.fitness.ui.m7exercise.bonus.activity.M7MyChallengeActivity;
import com.callelia.fitness.ui.m7exercise.bonus.activity.M7MyChallengeHistoryActivity;
import com.callelia.fitness.util.CompatibleUtils;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;

public class PropertyThinModel extends EpoxyModelWithHolder<PropertyThinModel.ViewHolder> {

    @EpoxyAttribute
    String shareHtmlUrl;

    @EpoxyAttribute
    ChallengeProject challengeProject;

    @EpoxyAttribute
    String shareInfoParams;

    @Override
    protected ViewHolder createNewHolder () {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.layout_property_thin_list_item;
    }

    /**
     * Requires challengeProject to be non-null, because getType() is called on it without a check.
     * Any type other than 0, 1, 100 or 101 gets no icon.
     */
    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        CompatibleUtils.setBackgroundNull(holder.imageView);
        CompatibleUtils.setBackgroundNull(holder.imageView);
        switch (challengeProject.getType()){
            case 0:
                holder.imageView.setBackgroundResource(R.mipmap.property_ic_challenge);
                break;
            case 1:
                holder.imageView.setBackgroundResource(R.mipmap.property_ic_challenge);
                break;
            case 100:
                holder.imageView.setBackgroundResource(R.mipmap.property_ic_redbag);
                break;
            case 101:
                holder.imageView.setBackgroundResource(R.mipmap.property_ic_challenge);
                break;
            default:
                break;
        }

        // The price, date and name views are written only when the ext object exists. Otherwise
        // they keep whatever text they already had.
        ExtDto extDto = challengeProject.getExt();
        if(extDto != null){
            // For type 100 the price is signed: -5 shows as "-5元", while 0 or 5 shows as "+0元" or
            // "+5元". Every other type shows it as "￥5".
            if(challengeProject.getType() == 100){
                if(extDto.getPrice() < 0){
                    holder.priceText.setText(extDto.getPrice() + "元");
                } else{
                    holder.priceText.setText("+" + extDto.getPrice() + "元");
                }
            } else{
                holder.priceText.setText("￥" + extDto.getPrice());
            }

            holder.timeText.setText(extDto.getDate());
            holder.nameText.setText(extDto.getName());
        }

        holder.titleText.setText(challengeProject.getName());

        // The row is enabled only when viewName is non-empty. A disabled view does not fire its
        // click listener, so the row then opens nothing and its detail label is hidden.
        if(!StringUtils.isEmpty(challengeProject.getViewName())) {
            holder.itemView.setEnabled(true);
            holder.recordDetailText.setVisibility(View.VISIBLE);
            holder.recordDetailText.setText(challengeProject.getViewName());
        } else{
            holder.itemView.setEnabled(false);
            holder.recordDetailText.setVisibility(View.GONE);
        }

        // The listener is attached for every row, even a disabled one. It looks up the type again
        // when tapped, and a type outside 0, 1, 100 and 101 does nothing.
        holder.itemView.setOnClickListener(v -> {
            switch (challengeProject.getType()){
                case 1:
                    M7MyArenaActivity.lauchActivity(holder.getContext(),challengeProject.getWinnerRulesUrl(),challengeProject.getWinnerRulesUrl(),challengeProject.getWithdrawalsMoney(),0,shareInfoParams,shareHtmlUrl);
                    break;
                case 0:
                    M7MyChallengeActivity.lauchActivity(holder.getContext(),challengeProject.getExerciseType());
                    break;
                case 101:
                    M7MyChallengeHistoryActivity.lauchActivity(v.getContext(),challengeProject.getExerciseType());
                    break;
                // Records an analytics event before opening the detail screen, passing the same
                // viewName that the detail label shows.
                case 100:
                    CustomEventUtil.onEvent(v.getContext(),"我的资产_挑战账户_奖金条_6_1");
                    M7BonusDetailActivity.lauchActivity(v.getContext(), challengeProject.getExerciseType(), challengeProject.getViewName());
                    break;

            }
        });
    }

    /**
     * Holds the views of one row, which are looked up by id in layout_property_thin_list_item.
     */
    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.item_image)
        ImageView imageView;

        @BindView(R.id.title_textview)
        TextView titleText;

        @BindView(R.id.time_textview)
        TextView timeText;

        @BindView(R.id.price_textview)
        TextView priceText;

        @BindView(R.id.name_textview)
        TextView nameText;

        @BindView(R.id.record_detail_textview)
        TextView recordDetailText;
    }
}
