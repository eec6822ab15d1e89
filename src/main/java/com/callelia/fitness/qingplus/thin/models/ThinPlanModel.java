/*
 * Binds a plan card showing a background image, name, subtitle, day progress, a status badge and
 * an optional disabled cover. A tap always opens the plan detail. bind lets the holder's bindData
 * fill the views from the item, then forces the row view's width to the width attribute. equals
 * and hashCode cover width, disable and item, so models differing only in position compare equal.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

public class ThinPlanModel extends EpoxyModelWithHolder<ThinPlanModel.ViewHolder> {

    @EpoxyAttribute
    int position;

    @EpoxyAttribute
    int width;

    @EpoxyAttribute
    PlanDto item;

    @EpoxyAttribute
    boolean disable;

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item, disable);
        // Applied without a check, unlike ThinMyPlanModel; 0 gives a zero-width view, and negative
        // constants such as ViewGroup.LayoutParams.MATCH_PARENT (-1) pass through unchanged.
        holder.itemView.getLayoutParams().width = width;
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_plan;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact classes means an instance of a subclass never equals an instance of this
        // class.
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

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.img_plan_bg)
        ImageView imgPlanBg;

        @BindView(R.id.text_name)
        TextView textName;

        @BindView(R.id.text_desc)
        TextView textDesc;

        @BindView(R.id.text_progress)
        TextView textProgress;

        @BindView(R.id.text_status)
        TextView textStatus;

        @BindView(R.id.view_disabled_cover)
        View viewDisableCover;

        /**
         * item must be non-null, since every step below dereferences it; disable only toggles the
         * cover view over the card.
         */
        public void bindData(PlanDto item, boolean disable) {

            viewDisableCover.setVisibility(disable ? View.VISIBLE : View.GONE);

            GlideUtil.loadCommonImage(getContext(), item.getPic(), 0, imgPlanBg);

            textName.setText(item.getName());
            textDesc.setText(item.getSubName());

            // Here the current day decides visibility: current 5 with total 30 shows "5/30天",
            // while current 0 hides the label whatever the total.
            if (item.getCurrentDay() > 0) {
                textProgress.setText(item.getCurrentDay() + "/" + item.getTotalDay() + "天");
                textProgress.setVisibility(View.VISIBLE);
            } else {
                textProgress.setVisibility(View.GONE);
            }

            String statusName = item.getStatusName();
            // An empty status name hides the badge; otherwise a status of 0 gets the completed
            // background and any other value the undone one.
            if (StringUtils.isEmpty(item.getStatusName())) {
                textStatus.setVisibility(View.GONE);
            } else {
                if (item.getStatus() == 0) {
                    textStatus.setBackgroundResource(R.drawable.bg_thin_challenge_completed);
                } else {
                    textStatus.setBackgroundResource(R.drawable.bg_thin_challenge_status_undone);
                }
                textStatus.setText(statusName);
                textStatus.setVisibility(View.VISIBLE);
            }

            // No edit mode here: every tap on the card opens the plan detail.
            View.OnClickListener clickListener = (view) -> item.jumpToPlanDetail(view.getContext());
            Utils.setRxViewClicks(clickListener, itemView);
        }

    }
}
