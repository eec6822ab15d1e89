/*
 * An Epoxy model for one purchased recipe row. bind fills the holder from the DTO and sets a tap
 * that opens the DTO's menu URL in WebViewActivity. The holder looks up its three views once per
 * inflated row, while bind runs every time the row is shown.
 */
package com.callelia.fitness.qingplus.mine.personal.models;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;
import com.callelia.fitness.webview.WebViewActivity;

/** One bought electronic recipe: its picture, name and date; a tap opens the recipe's page. */
public abstract class ElectronicRecipeModel extends EpoxyModelWithHolder<ElectronicRecipeModel.MyVipServiceHolder> {

    /**
     * DoNotHash leaves the activity out of the model's equality check, so a new activity instance
     * alone does not count as a change.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    Activity context;
    @EpoxyAttribute
    ElectronicRecipeDto electronicRecipeDto;

    @Override
    public void bind(MyVipServiceHolder holder) {
        super.bind(holder);
        StImageUtils.loadCommonImage(context, electronicRecipeDto.getItemPic(), 0, holder.pic);
        holder.name.setText(electronicRecipeDto.getItemName());
        holder.date.setText(electronicRecipeDto.getBuyDate());
        // The listener is set on every bind, and the URL is read at tap time from the model's
        // current DTO.
        holder.itemView.setOnClickListener(v -> WebViewActivity.launchActivity(context, electronicRecipeDto.getMenuUrl()));
    }

    static class MyVipServiceHolder extends BaseEpoxyHolder {
        ImageView pic;
        TextView name;
        TextView date;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            pic = (ImageView) itemView.findViewById(R.id.model_electronic_recipe_pic);
            name = (TextView) itemView.findViewById(R.id.model_electronic_recipe_name);
            date = (TextView) itemView.findViewById(R.id.model_electronic_recipe_date);
        }
    }
}
