package com.callelia.fitness.business.thin.models;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

public class RecommendSchemeTitleModel extends EpoxyModelWithHolder<RecommendSchemeTitleModel.TitleHolder> {


    /**
     * Set through RecommendSchemeTitleModel_.title(). A null title leaves the TextView empty.
     */
    String title;


    /**
     * Filled by RecommendSchemeTitleModel_ViewBinding from the holder's view on each bind. It stays
     * null until the first bind, so makeMarginTop throws before then.
     */
    RelativeLayout titleContainer;


    @Override
    protected TitleHolder createNewHolder() {
        return new TitleHolder();
    }


    @Override
    public void bind(TitleHolder holder) {
        ButterKnife.bind(this, holder.itemView);
        holder.title.setText(title);
    }

    // 72dp high title container with a 13dp top margin
    public void makeMarginTop(){
        // Replaces the layout params outright, dropping any rules or margins from the XML. dp2px
        // scales by screen density, e.g. 72dp at density 3.0 gives 216px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(72));
        layoutParams.setMargins(0,SizeUtils.dp2px(13),0,0);
        titleContainer.setLayoutParams(layoutParams);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_scheme_title;
    }


    static class TitleHolder extends BaseEpoxyHolder
    {
        TextView title;
    }
}
