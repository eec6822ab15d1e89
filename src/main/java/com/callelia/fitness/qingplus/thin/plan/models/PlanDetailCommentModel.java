/*
 * Shows the comment summary row of a plan detail list. The holder either fills the inherited
 * comment views from one comment or, when there is none, shows a placeholder and hides the
 * content. A tap anywhere on the row records an event and opens the comment list for planId,
 * passing canComment along.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.CommentListActivity;
import com.callelia.fitness.qingplus.thin.dto.SchemeCommentDto;
import com.callelia.fitness.qingplus.thin.models.CommentModel;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.Utils;

public class PlanDetailCommentModel extends EpoxyModelWithHolder<PlanDetailCommentModel.ViewHolder> implements View.OnClickListener {

    @EpoxyAttribute
    SchemeCommentDto item;

    @EpoxyAttribute
    String planId;

    /**
     * Defaults to true, so true is passed to the comment list unless the caller sets this.
     */
    @EpoxyAttribute
    boolean canComment = true;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_detail_comment;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        holder.bindData(item);

        // The whole row, not a single button, sends its clicks to onClick through this helper.
        Utils.setRxViewClicks(this, holder.itemView);
    }

    @Override
    public void onClick(View view) {
        CustomEventUtil.onEvent(view.getContext(), "方案详情_讨论吧6_0");
        CommentListActivity.launchActivity(view.getContext(), planId, canComment);
    }

    static class ViewHolder extends CommentModel.ViewHolder {
        @Bind(R.id.text_view_all)
        TextView textViewAll;
        @Bind(R.id.layout_content)
        RelativeLayout layoutContent;

        @Override
        public void bindData(SchemeCommentDto item) {
            // A null comment skips the superclass binding, so only the placeholder text and the
            // hidden content block change.
            if (item == null) {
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
