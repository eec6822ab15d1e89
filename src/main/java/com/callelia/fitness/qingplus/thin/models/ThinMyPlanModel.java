/*
 * Binds one of the user's plans into a list row showing its type, name, join count and day
 * progress, plus a check marker in edit mode. Selection lives in the static
 * MyPlanListActivity.checkedMap, keyed by plan id, so it outlives any single row view. Outside
 * edit mode a tap logs a custom event and opens the plan detail. In edit mode a tap toggles the
 * plan's id in that map and swaps the marker image. Plans whose unsubscribe flag is 1 are removed
 * from the map on every bind and show a non-selectable marker.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.MyPlanListActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.Utils;

public class ThinMyPlanModel extends EpoxyModelWithHolder<ThinMyPlanModel.ViewHolder> {

    /**
     * Row width in pixels; zero or less leaves the width from the layout file untouched.
     */
    @EpoxyAttribute
    int width;

    @EpoxyAttribute
    int modelFrom;

    /**
     * Selects between open-on-tap and select-on-tap behaviour, and whether the check marker is
     * visible at all.
     */
    @EpoxyAttribute
    boolean isEdit;

    @EpoxyAttribute
    PlanDto item;

    @Override
    public void bind(ViewHolder holder) {

        // With a null item no text, marker or click listener is set on the holder.
        if (item != null) {

            // The layout params object is changed in place, so the new width takes effect when the
            // view is next laid out.
            if (width > 0) holder.layoutRoot.getLayoutParams().width = width;

            int maxDay = item.getTotalDay(); // 总天数
            int currentDay = item.getCurrentDay(); // 当前天数
            // Progress shows only when the total is positive: current day 3 and total 21 give
            // "3/21天", while a total of 0 hides the label.
            if (maxDay > 0) {
                holder.textProgress.setText(currentDay + "/" + maxDay + "天");
                holder.textProgress.setVisibility(View.VISIBLE);
            } else {
                holder.textProgress.setVisibility(View.GONE);
            }

            holder.textType.setText(item.getTypeName());
            holder.textName.setText(item.getName());
            holder.textJoinnum.setText(item.getJoinNum());
            if (isEdit) {
                if (MyPlanListActivity.checkedMap != null) {
                    // A flag of 1 removes the id from the selection on each bind, so an id left in
                    // the map earlier cannot stay selected.
                    if (1 == item.getUnsubscribe()) {
                        MyPlanListActivity.checkedMap.remove(item.getId());
                        holder.viewCheckStatus.setBackgroundResource(R.mipmap.plan_btn_unedit);
                    } else {
                        // The marker follows map membership rather than view state, so a recycled
                        // and rebound row still shows the right selection.
                        if (MyPlanListActivity.checkedMap.containsKey(item.getId())) {
                            holder.viewCheckStatus.setBackgroundResource(R.mipmap.plan_btn_edit_sel);
                        } else {
                            holder.viewCheckStatus.setBackgroundResource(R.mipmap.plan_btn_edit);
                        }
                    }
                }
                holder.viewCheckStatus.setVisibility(View.VISIBLE);
            } else {
                holder.viewCheckStatus.setVisibility(View.GONE);
            }

            // The lambda reads isEdit and item from this model, so it acts on the attribute values
            // that were set when this model was bound.
            View.OnClickListener clickListener = (view) -> {
                if (!isEdit) {
                    CustomEventUtil.onEvent(view.getContext(), "变瘦_我的方案6_0");
                    item.jumpToPlanDetail(view.getContext());
                } else {
                    // Only a flag of 0 toggles; a tap with any other value leaves the map and
                    // marker unchanged.
                    if (item.getUnsubscribe() == 0) {
                        if (MyPlanListActivity.checkedMap.containsKey(item.getId())) {
                            MyPlanListActivity.checkedMap.remove(item.getId());
                            holder.viewCheckStatus.setBackgroundResource(R.mipmap.plan_btn_edit);
                        } else {
                            // The id is stored as both key and value; only presence of the key is
                            // checked elsewhere in this class.
                            MyPlanListActivity.checkedMap.put(item.getId(), item.getId());
                            holder.viewCheckStatus.setBackgroundResource(R.mipmap.plan_btn_edit_sel);
                        }
                    }
                }
            };

            // The listener is attached to the whole row view, not only to the marker.
            Utils.setRxViewClicks(clickListener, holder.itemView);
        }
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_my_model_2;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.text_name)
        TextView textName;

        @BindView(R.id.view_check_status)
        View viewCheckStatus;

        @BindView(R.id.layout_root)
        RelativeLayout layoutRoot;

        @BindView(R.id.text_progress)
        TextView textProgress;

        @BindView(R.id.text_joinnum)
        TextView textJoinnum;

        @BindView(R.id.text_type)
        TextView textType;

    }

}
