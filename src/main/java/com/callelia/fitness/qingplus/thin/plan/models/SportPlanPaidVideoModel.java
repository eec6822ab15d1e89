/*
 * Shows one paid plan video as a list item: picture, day label, a status overlay and a check mark
 * for the plan's current day. bind fills the ViewHolder from item, and ViewHolder.setStaus chooses
 * the overlay from the numeric status. A click tells adapterNotifyListener only when playEnable
 * allows it. The check mark reads SportPlanDetailPresenter.currentDayMap, a static map shared by
 * key planId, so every model with the same planId compares against the same day.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.dto.SportVideoDto;
import com.callelia.fitness.qingplus.thin.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;

public class SportPlanPaidVideoModel extends EpoxyModelWithHolder<SportPlanPaidVideoModel.ViewHolder> {

    @EpoxyAttribute
    SportVideoDto item;

    @EpoxyAttribute
    AdapterNotifyListener adapterNotifyListener;

    /**
     * Key into SportPlanDetailPresenter.currentDayMap when deciding whether this item is the
     * checked day.
     */
    @EpoxyAttribute
    String planId;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_video_paid;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // With a null item none of the holder's views are touched, and no click listener is set.
        if (item != null) {
            GlideUtil.loadCommonImage(holder.getContext(), item.getSmallPic(), R.mipmap.empty_small_logo_bg, holder.imgView);

            holder.setStaus(item.getStatus());
            // If the name is empty, the label is built from item.getDay(); otherwise the name is
            // shown as is.
            holder.textDay.setText(StringUtils.isEmpty(item.getName()) ? "第" + item.getDay() + "天" : item.getName());

            // A new listener replaces the one from any earlier bind of this view. It passes 0 and
            // this model to notifyModelsChanged only when playEnable is true.
            holder.itemView.setOnClickListener(view -> {
                if (adapterNotifyListener != null && playEnable()) {
                    adapterNotifyListener.notifyModelsChanged(0, SportPlanPaidVideoModel.this);
                }
            });

            // A planId missing from the map leaves currentDay at 0. Example: the map holds 3 for
            // this planId and item.getDay() is 3, so viewChecked becomes visible; for day 2 it is
            // hidden.
            int currentDay = 0;
            if (SportPlanDetailPresenter.currentDayMap.containsKey(planId)) {
                currentDay = SportPlanDetailPresenter.currentDayMap.get(planId);
            }
            if (currentDay == item.getDay()) {
                holder.viewChecked.setVisibility(View.VISIBLE);
            } else {
                holder.viewChecked.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reads item without a null check. The only caller here is the click listener, which bind sets
     * only when item is non-null. Statuses -1 and 4 return false; any other value, for example 3,
     * returns true.
     */
    public boolean playEnable(){
        int status = item.getStatus();
        if (status != -1 && status != 4){
            return true;
        }
        return false;
    }

    static class ViewHolder extends BaseEpoxyHolder {
        @Bind(R.id.view_paid_flag)
        View viewPaidFlag;
        @Bind(R.id.img_view)
        ImageView imgView;
        @Bind(R.id.text_day)
        TextView textDay;
        @Bind(R.id.view_status_bg)
        View viewStatusBg;
        @Bind(R.id.view_lock)
        View viewLock;
        @Bind(R.id.img_lock)
        ImageView imgLock;
        @Bind(R.id.text_status)
        TextView textStatus;
        @Bind(R.id.view_checked)
        View viewChecked;

        /**
         * Hides all five status views first and clears the drawable, so a holder reused from
         * another status shows nothing left over.
         */
        public void setStaus(int status) {

            viewPaidFlag.setVisibility(View.GONE);
            imgLock.setVisibility(View.GONE);
            viewLock.setVisibility(View.GONE);
            viewStatusBg.setVisibility(View.GONE);
            textStatus.setVisibility(View.GONE);

            textStatus.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);

            // statuses 0 and 5 keep everything hidden
            if (status == -1) {
                // Status -1 is the only case that shows viewPaidFlag. Both -1 and 4 pass alpha
                // 0.6f and so also get the lock views.
                viewPaidFlag.setVisibility(View.VISIBLE);
                refreshViewByStatus(0.6f, "", 0, Color.BLACK);
            } else if (status == 4) {
                refreshViewByStatus(0.6f, "", 0, Color.BLACK);
            } else if (status == 3) {
                refreshViewByStatus(0.89f, "挑 战", 0, getContext().getResources().getColor(R.color.colorPrimary));
            } else if (status == 1) {
                refreshViewByStatus(0.89f, "完 成", R.mipmap.ic_finsh, Color.parseColor("#50CDD3"));
            } else if (status == 2) {
                refreshViewByStatus(0.59f, "缺 席", R.mipmap.ic_cancel, Color.BLACK);
            }
        }

        /**
         * The background color is set only when statusColor is non-zero. The text and background
         * show for any positive alpha. The lock views show only when alpha is exactly 0.6f, which
         * the exact float comparison matches because callers pass that same literal.
         */
        private void refreshViewByStatus(float alpha, String statusInfo, int statusResId, int statusColor) {
            viewStatusBg.setAlpha(alpha);
            textStatus.setText(statusInfo);
            if (statusColor != 0) {
                viewStatusBg.setBackgroundColor(statusColor);
            }
            textStatus.setCompoundDrawablesWithIntrinsicBounds(statusResId, 0, 0, 0);
            if (alpha > 0) {
                textStatus.setVisibility(View.VISIBLE);
                viewStatusBg.setVisibility(View.VISIBLE);
                if (alpha == 0.6f) {
                    viewLock.setVisibility(View.VISIBLE);
                    imgLock.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
