/*
 * Shows one tag row with a title, an optional count text, an add icon and a recharge link, and
 * routes taps on them to other screens based on type and the optional PrizeChallengeExpandDto.
 * bind sets text and visibility from the attributes and wires clicks to this model's onClick,
 * while unbind clears those listeners. onClick picks a target by the clicked view's id, falling
 * back to the whole row.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.PlanMarketActivity;
import com.callelia.fitness.qingplus.thin.dto.PrizeChallengeExpandDto;
import com.callelia.fitness.qingplus.thin.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.qingplus.thin.plan.MyPlanListActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.x5webview.X5WebViewActivity;

public class ThinPlanTagModel extends EpoxyModelWithHolder<ThinPlanTagModel.ViewHolder>
        implements View.OnClickListener {

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String viewName;

    @EpoxyAttribute
    PrizeChallengeExpandDto expandDto;

    @EpoxyAttribute
    int type;

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.textTitle.setText(title);
        // An empty viewName hides both the count and the add icon whatever the type. Otherwise the
        // count shows viewName, and type 23 still hides the add icon.
        if (StringUtils.isEmpty(viewName)) {
            holder.textCount.setVisibility(View.GONE);
            holder.imgAdd.setVisibility(View.GONE);
        } else {
            holder.textCount.setText(viewName);
            if (type == 23)
                holder.imgAdd.setVisibility(View.GONE);
            else
                holder.imgAdd.setVisibility(View.VISIBLE);
            holder.textCount.setVisibility(View.VISIBLE);
        }

        Utils.setRxViewClicks(ThinPlanTagModel.this,holder.itemView, holder.imgAdd,holder.textRecharge); // 不加点击，无法点击整个item
        // The recharge link shows only when expandDto exists and its balanceNotEnough text is
        // non-empty.
        if (expandDto == null) {
            holder.textRecharge.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(expandDto.getBalanceNotEnough())) {
            holder.textRecharge.setVisibility(View.GONE);
        } else {
            holder.textRecharge.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
        // Clears listeners on the same three views wired in bind, so a recycled holder does not
        // call back into this model.
        holder.imgAdd.setOnClickListener(null);
        holder.itemView.setOnClickListener(null);
        holder.textRecharge.setOnClickListener(null);
    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_thin_plan_tag;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_add:
                jumpToPlanLib(view.getContext());
                break;
            case R.id.text_recharge:
                buy(view.getContext());
                break;
            // Any other id is the row itself: type 23 opens expandDto's list URL in the web view,
            // and every other type opens MyPlanListActivity for that type.
            default:
                if (type == 23) {
                    X5WebViewActivity.launchActivity(view.getContext(), expandDto.getListUrl());
                } else {
                    MyPlanListActivity.launchActivity(view.getContext(), type);
                }
                break;
        }
    }

    private void buy(Context context) {
        // Without expandDto there is no purchase URL, so the tap does nothing.
        if (expandDto != null) {
            X5WebViewActivity.launchActivity(context, expandDto.getPrivilegeBuyUrl());
        }
    }

    private void jumpToPlanLib(Context context) {
        // Type 20 goes to AllPrizeChallengeActivity. Any other type records an analytics event and
        // opens PlanMarketActivity with 1 for type 18 and 0 otherwise; for example, type 19 passes
        // 0.
        if (20 == type) {
            AllPrizeChallengeActivity.launchActivity(context);
        } else {
            AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be655");
            PlanMarketActivity.launchActivity(context, 18 == type ? 1 : 0);
        }
    }

    /**
     * Views are bound by ButterKnife ids, and onClick matches on the img_add and text_recharge ids
     * to tell the add icon and recharge link apart from the row.
     */
    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.text_title)
        TextView textTitle;
        @BindView(R.id.text_count)
        TextView textCount;
        @BindView(R.id.img_add)
        ImageView imgAdd;
        @BindView(R.id.text_recharge)
        TextView textRecharge;


    }
}
