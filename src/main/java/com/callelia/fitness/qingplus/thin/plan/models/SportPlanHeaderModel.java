/*
 * Fills the header row of a sport plan list: a background image sized from the screen width, a
 * name and a subname, an optional pending-upload banner, an optional highlights video link and a
 * customer service link. Attributes are set through the subclass's chained setters before the
 * model is added. Each time Epoxy shows the row, bind copies them onto the holder's views. The
 * challenge flag decides which of the two links appears.
 */
package com.callelia.fitness.qingplus.thin.plan.models;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.SportVideoDto;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;

public class SportPlanHeaderModel extends EpoxyModelWithHolder<SportPlanHeaderModel.ViewHolder> {
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    int toBeUploadNum;
    @EpoxyAttribute
    View.OnClickListener uploadClickListener;
    @EpoxyAttribute
    boolean isChallenge;
    @EpoxyAttribute
    String bgUrl;
    @EpoxyAttribute
    String subName;
    @EpoxyAttribute
    SportVideoDto highlights;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_header;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // Height is 58% of the screen width, truncated: a 1080-pixel-wide screen gives 626.4, so
        // 626 pixels.
        holder.itemView.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 0.58);
        GlideUtil.loadCommonImage(holder.getContext(), bgUrl, 0, holder.imgPlanBg);

        holder.textName.setText(name);
        holder.textSubname.setText(subName);

        // Zero or a negative count hides the banner. A positive count shows it with the number
        // inserted in colour and sends clicks to uploadClickListener.
        if (toBeUploadNum <= 0) {
            holder.layoutToBeUploaded.setVisibility(View.GONE);
        } else {
            holder.textToBeUploadedNum.setText(Html.fromHtml("您有 " + Utils.getTextWithColor("#FF508A", toBeUploadNum + "") + " 条待上传的训练数据"));
            holder.layoutToBeUploaded.setVisibility(View.VISIBLE);
            holder.layoutToBeUploaded.setOnClickListener(uploadClickListener);
        }

        // The video link appears only outside a challenge and only when highlights is set, so the
        // click handler reads highlights only when it was non-null at bind time.
        if (highlights == null || isChallenge) {
            holder.textViewVideo.setVisibility(View.GONE);
        } else {
            holder.textViewVideo.setVisibility(View.VISIBLE);
            holder.textViewVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PLVideoViewActivity.launchActivity(v.getContext(), highlights.getVideoUrl());
                }
            });
        }

        // The contact link shows only during a challenge. Its listener is set either way, and each
        // click opens a new dialog.
        holder.textContactCustomer.setVisibility(isChallenge ? View.VISIBLE : View.GONE);
        holder.textContactCustomer.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new CustomServiceDialog(v.getContext()).show();
                    }
                });

    }

    static class ViewHolder extends BaseEpoxyHolder {
        @Bind(R.id.img_plan_bg)
        ImageView imgPlanBg;
        @Bind(R.id.text_name)
        TextView textName;
        @Bind(R.id.text_subname)
        TextView textSubname;
        @Bind(R.id.text_to_be_uploaded_num)
        TextView textToBeUploadedNum;
        @Bind(R.id.layout_to_be_uploaded)
        RelativeLayout layoutToBeUploaded;
        @Bind(R.id.text_view_video)
        TextView textViewVideo;
        @Bind(R.id.text_contact_customer)
        TextView textContactCustomer;
    }
}
