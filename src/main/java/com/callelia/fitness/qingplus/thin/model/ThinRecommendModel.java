/*
 * Abstract Epoxy model whose bind copies its fields into a ThinRecommendHolder. The click listener
 * goes onto the outer layout, bgUrl goes to the image view through StImageUtils.loadDefault, and
 * name and content go into the two text views. The fields are package-private so the
 * ThinRecommendModel_ subclass in this package can set them.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;

public abstract class ThinRecommendModel extends EpoxyModelWithHolder<ThinRecommendModel.ThinRecommendHolder> {
    View.OnClickListener onClickListener;

    Context context;

    String bgUrl;

    String name;

    String content;

    @Override
    public void bind(ThinRecommendHolder holder) {
        // The base bind runs first. A null name or content makes setText show empty text.
        super.bind(holder);
        holder.thin_recomend_layout.setOnClickListener(onClickListener);
        StImageUtils.loadDefault(context,bgUrl,holder.thin_recomend_imageview);
        holder.thin_recomend_title_textview.setText(name);
        holder.thin_recomend_content_textview.setText(content);
    }

    /**
     * ThinRecommendModel$ThinRecommendHolder_ViewBinding assigns these fields, and they stay null
     * until it does.
     */
    static class ThinRecommendHolder extends BaseEpoxyHolder{
        LinearLayout thin_recomend_layout;
        ImageView thin_recomend_imageview;
        TextView thin_recomend_title_textview;
        TextView thin_recomend_content_textview;
    }
}
