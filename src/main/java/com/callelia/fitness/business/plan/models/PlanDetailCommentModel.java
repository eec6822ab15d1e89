/*
 * Shows the discussion section of a plan's detail screen. bind hands the single preview comment to
 * the holder, which shows either that comment or an empty-state prompt. A tap logs an analytics
 * event and opens CommentListActivity for planId with the canComment flag. The fields are filled
 * through the chainable setters of PlanDetailCommentModel_.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.CommentListActivity;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.business.thin.models.CommentModel;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.Utils;

public class PlanDetailCommentModel extends EpoxyModelWithHolder<PlanDetailCommentModel.ViewHolder>
        implements View.OnClickListener {

    String planId;

    SchemeCommentDto item;

    boolean canComment = true;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }


    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        holder.bindData(item);

        // Passes this model, which implements View.OnClickListener, together with the row's root
        // view to Utils.setRxViewClicks. onClick below is the model's click handler.
        Utils.setRxViewClicks(this, holder.itemView);
    }

    @Override
    public void onClick(View v) {

        CustomEventUtil.onEvent(v.getContext(), "方案详情_讨论吧6_0");

        // canComment is forwarded unchanged, so the list screen receives whatever value the setter
        // last stored.
        CommentListActivity.launchActivity(v.getContext(), planId, canComment);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_detail_comment;
    }

    static class ViewHolder extends CommentModel.ViewHolder {

        TextView textViewAll;

        RelativeLayout layoutContent;

        @Override
        public void bindData(SchemeCommentDto item) {
            // A null item shows the empty prompt and hides layoutContent without calling the
            // parent bindData, so no comment fields are read from null. A non-null item restores
            // visibility before the parent fills the comment views.
            if(item == null) {
                textViewAll.setText("还木有人评论，赶紧抢个沙发");
                layoutContent.setVisibility(View.GONE);
            } else {
                textViewAll.setText("查看更多");
                layoutContent.setVisibility(View.VISIBLE);
                super.bindData(item);
            }
        }
    }
}
