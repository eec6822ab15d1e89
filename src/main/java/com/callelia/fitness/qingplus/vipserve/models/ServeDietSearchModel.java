/*
 * Binds an Epoxy item with two entry points: tapping the food layout starts
 * DietRecordMainActivity, and tapping the recipe layout opens WebViewActivity at
 * URLs.DIET_MENU_LIBRARY. The model holds no data of its own, so bind only sets listeners.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.view.View;
import android.widget.RelativeLayout;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ActivityUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.webview.WebViewActivity;

public abstract class ServeDietSearchModel extends EpoxyModelWithHolder<ServeDietSearchModel.ModelHolder> {

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // setOnClickListener replaces any earlier listener, so binding a recycled holder again
        // still leaves one handler per layout.
        holder.serve_diet_search_food_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.startActivity(DietRecordMainActivity.class);
            }
        });
        holder.serve_diet_search_recipe_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches with the clicked view's context, so the model does not need to store a
                // Context.
                WebViewActivity.launchActivity(view.getContext(), URLs.DIET_MENU_LIBRARY);
            }
        });
    }

    static class ModelHolder extends BaseEpoxyHolder {

        RelativeLayout serve_diet_search_food_layout;

        RelativeLayout serve_diet_search_recipe_layout;
    }
}
