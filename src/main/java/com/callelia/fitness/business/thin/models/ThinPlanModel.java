/*
 * Shows one plan as a card in an Epoxy list. The model keeps the plan data, a width, a disabled
 * flag, a type code and an item count, and on bind passes them to its ViewHolder. The holder fills
 * the cover image, name, subtitle, day progress, status badge and disabled cover, and sets the
 * card's click action. The generated subclass sets the fields. bind sets size before bindData
 * because the holder reads size when it picks the cover scale.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

public class ThinPlanModel extends EpoxyModelWithHolder<ThinPlanModel.ViewHolder> {

    int position;

    /**
     * Assigned to the item view's layout width on every bind, so it takes pixels or the
     * MATCH_PARENT and WRAP_CONTENT constants.
     */
    int width;

    boolean disable;

    PlanDto item;

    /**
     * Code read by the holder: 18 or 20 together with size 1 selects a center-crop cover, and 23
     * submits step data before the detail page opens.
     */
    int type;

    /**
     * Count that the holder compares with 1 when it chooses the cover scale type.
     */
    int size;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.setSize(size);
        holder.bindData(item, disable, type);
        // The width goes onto the existing params object of the item view after bindData has run.
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        lp.width = width;
    }


    /**
     * Compares only width, disable and item on top of the base fields. Type, size and position
     * take no part here. hashCode mixes the same three fields so that equal models hash alike.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ThinPlanModel that = (ThinPlanModel) o;

        if (width != that.width) return false;
        if (disable != that.disable) return false;
        return item != null ? item.equals(that.item) : that.item == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + width;
        result = 31 * result + (disable ? 1 : 0);
        result = 31 * result + (item != null ? item.hashCode() : 0);
        return result;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_plan;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        ImageView imgPlanBg;
        TextView textName;
        TextView textDesc;
        TextView textProgress;
        TextView textStatus;
        View viewDisableCover;

        private int modelType;

        private int size;

        public void setSize(int size) {
            this.size = size;
        }

        public void bindData(PlanDto dto, boolean disable, int modelType) {

            this.modelType = modelType;

            // The cover is shown for disabled plans and removed from layout otherwise, so a
            // recycled holder never keeps the previous state.
            viewDisableCover.setVisibility(disable ? View.VISIBLE : View.GONE);

            //类型为20或18且只有一项时，封面图裁剪填满
            if ((20 == this.modelType || 18 == this.modelType) && 1 == size) {
                imgPlanBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            } else {
                imgPlanBg.setScaleType(ImageView.ScaleType.FIT_XY);
            }
            StImageUtils.loadCommonImage(getContext(), dto.getPic(), 0, imgPlanBg);

            textName.setText(dto.getName());
            textDesc.setText(dto.getSubName());
            // Progress shows only once the current day is above zero. For example, day 3 of 21
            // reads "3/21天", while day 0 hides the view.
            if (dto.getCurrentDay() > 0) {
                textProgress.setText(dto.getCurrentDay() + "/" + dto.getTotalDay() + "天");
                textProgress.setVisibility(View.VISIBLE);
            } else {
                textProgress.setVisibility(View.GONE);
            }
            String statusName = dto.getStatusName();
            if (StringUtils.isEmpty(dto.getStatusName())) {
                textStatus.setVisibility(View.GONE);
            } else {
                // Status 0 gets the completed background, and any other value gets the undone one.
                if (dto.getStatus() == 0) {
                    textStatus.setBackgroundResource(R.drawable.bg_thin_challenge_completed);
                } else {
                    textStatus.setBackgroundResource(R.drawable.bg_thin_challenge_status_undone);
                }
                textStatus.setText(statusName);
                textStatus.setVisibility(View.VISIBLE);
            }

            // The click goes through the project's Rx click helper on the whole card. Type 23
            // first submits step data, then every type opens the plan detail.
            Utils.setRxViewClicks(view -> {
                if(23 == this.modelType){
                    //上报数据
                    AutoSubmitStepUtils.submitStepDateToServer(view.getContext(), true);
                }
                dto.jumpToPlanDetail(view.getContext());
            }, itemView);
        }
    }
}
