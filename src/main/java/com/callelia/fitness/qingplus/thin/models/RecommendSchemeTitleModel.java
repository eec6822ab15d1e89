/*
 * Epoxy model for a section title row on the recommended-scheme list. It puts the title text into
 * its holder's TextView and can, on request, resize the title container. Binding attaches the
 * container view to the model itself, so makeMarginTop acts on the row from the latest bind.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

public class RecommendSchemeTitleModel  extends EpoxyModelWithHolder<RecommendSchemeTitleModel.TitleHolder> {

    @EpoxyAttribute
    String title;
    /**
     * makeMarginTop reads this field, which bind fills through the model's view binder, so the
     * model must have been bound first.
     */
    @BindView(R.id.recommend_scheme_title_container)
    RelativeLayout titleContainer;

    @Override
    protected TitleHolder createNewHolder() {
        return new TitleHolder();
    }

    @Override
    public void bind(TitleHolder holder){
        // Binds this model's own @BindView fields to the row view, so titleContainer points at the
        // view now shown. Binding to another row repoints it.
        ButterKnife.bind(this, holder.itemView);
        holder.title.setText(title);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_scheme_title;
    }

    static class TitleHolder extends BaseEpoxyHolder{
        @BindView(R.id.tv_recommend_scheme_title)
        TextView title;
    }

    public void makeMarginTop() {
        // Replaces the container's layout params outright with full parent width and a fixed 72dp
        // height, converted to pixels for the device density.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(72));
        layoutParams.setMargins(0,SizeUtils.dp2px(13),0,0);
        titleContainer.setLayoutParams(layoutParams);
    }
}
