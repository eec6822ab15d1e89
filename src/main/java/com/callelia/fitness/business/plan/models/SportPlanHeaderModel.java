/*
 * Binds the header row of a sport plan list. It sizes the row from the screen width, loads a
 * background image and fills two titles. It then shows or hides the upload banner, the highlight
 * video link and the contact button according to the fields set before binding. toBeUploadNum
 * decides whether the banner appears. isChallenge chooses between the video link and the contact
 * button.
 */
package com.callelia.fitness.business.plan.models;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.widget.dialog.CustomServiceDialog;
import com.callelia.fitness.util.Utils;

public class SportPlanHeaderModel extends EpoxyModelWithHolder<SportPlanHeaderModel.ViewHolder> {

    /**
     * When true, the contact button is shown and the highlight video link is hidden, even if
     * highlights is set.
     */
    boolean isChallenge;

    String bgUrl;

    String name;

    String subName;

    /**
     * A value of zero or below hides the upload banner.
     */
    int toBeUploadNum;

    SportVideoDto highlights;

    View.OnClickListener uploadClickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        // The height is 58% of the screen width, truncated by the int cast: a screen 1080 pixels
        // wide gives 626.4, so 626.
        holder.itemView.getLayoutParams().height = (int) (ScreenUtils.getScreenWidth() * 0.58);

        StImageUtils.loadCommonImage(holder.getContext(), bgUrl, 0, holder.imgPlanBg);
        holder.textName.setText(name);
        holder.textSubname.setText(subName);
        // Holders are reused across rows, so each branch sets visibility explicitly instead of
        // relying on the layout's default.
        if (toBeUploadNum <= 0) {
            holder.layoutToBeUploaded.setVisibility(View.GONE);
        }else {
            // The count is turned into a string and passed to Utils.getTextWithColor with a colour
            // string; the result is placed inside the message that Html.fromHtml parses.
            holder.textToBeUploadedNum.setText(Html.fromHtml("您有 "+ Utils.getTextWithColor("#FF508A", toBeUploadNum+"") +" 条待上传的训练数据"));
            holder.layoutToBeUploaded.setVisibility(View.VISIBLE);
            holder.layoutToBeUploaded.setOnClickListener(uploadClickListener);
        }
        if (highlights != null && !isChallenge) {
            holder.textViewVideo.setVisibility(View.VISIBLE);
            // The lambda reads highlights when the view is clicked, not when it is bound.
            holder.textViewVideo.setOnClickListener(view -> PLVideoViewActivity.launchActivity(view.getContext(), highlights.getVideoUrl()));
        }else {
            holder.textViewVideo.setVisibility(View.GONE);
        }

        holder.textContactCustomer.setVisibility(isChallenge ? View.VISIBLE : View.GONE);
        // The listener is set whatever the visibility, so a hidden button still holds it.
        holder.textContactCustomer.setOnClickListener(view -> new CustomServiceDialog(view.getContext()).show());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_sport_plan_header;
    }

    /**
     * SportPlanHeaderModel$ViewHolder_ViewBinding assigns these fields from the layout by view id.
     */
    static class ViewHolder extends BaseEpoxyHolder {

        ImageView imgPlanBg;
        TextView textName;
        TextView textSubname;
        TextView textToBeUploadedNum;
        RelativeLayout layoutToBeUploaded;
        TextView textViewVideo;
        TextView textContactCustomer;

    }

}
