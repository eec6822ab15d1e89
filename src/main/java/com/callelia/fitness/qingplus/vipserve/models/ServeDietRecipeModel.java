/*
 * Renders one Epoxy item that shows a grid of diet menus taken from a YueChiDTO. bind reads the
 * menu list, has it grouped by tagName, and gives one group to a new DietMenuAdapter on the
 * holder's grid. The adapter makes one ViewHolder per cell, and that holder fills a name and a
 * picture from its menu. yueChiDTO must be set before binding, because bind dereferences it;
 * context is passed on to the adapter.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ObjectUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.main.BaseViewHolder;
import com.callelia.fitness.main.SytBaseAdapter;
import com.callelia.fitness.qingplus.utils.QJListUtils;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDTO;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDietMenuDTO;
import com.callelia.fitness.view.ScrollGridView;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;

public abstract class ServeDietRecipeModel extends EpoxyModelWithHolder<ServeDietRecipeModel.ModelHolder> {

    Context context;

    YueChiDTO yueChiDTO;

    class DietMenuAdapter extends SytBaseAdapter<YueChiDietMenuDTO> {


        public DietMenuAdapter(Context context, List<YueChiDietMenuDTO> data) {
            super(context, data);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {

            ViewHolder holder;
            // A null view means there is nothing to recycle. attachToRoot is false because the
            // grid adds the returned view itself.
            if (view == null) {
                view = mInflater.inflate(R.layout.adapter_diet_recipe_item, parent, false);
                holder = new ViewHolder(view);
            } else {
                // A recycled cell must carry its ViewHolder as its tag, or this cast fails.
                holder = (ViewHolder) view.getTag();
            }
            holder.initData(position);
            return view;
        }

        @Override
        public CharSequence[] getAutofillOptions() {
            return new CharSequence[0];
        }

        class ViewHolder extends BaseViewHolder {


            ImageView serve_diet_recipe_bg_iv;
            TextView serve_diet_recipe_name_tv;

            private List<String> pics;

            public ViewHolder(View inflate) {
                super(inflate);
            }

            @Override
            public void initData() {
                // Reads the menu at the holder's position field, so that field must match this
                // cell before this runs. Name and picture are both reset on every call, so a
                // recycled cell shows nothing from its previous menu.
                YueChiDietMenuDTO dietMenuDTO = DietMenuAdapter.this.getItem(position);
                serve_diet_recipe_name_tv.setText(dietMenuDTO.getMenuName());
                StImageUtils.loadDefault(serve_diet_recipe_bg_iv.getContext(),dietMenuDTO.getAppMenuPic(),serve_diet_recipe_bg_iv);
            }

            public void onClick(View v) {

            }
        }
    }

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        List<YueChiDietMenuDTO> dietMenuDTOS = yueChiDTO.getDietMenuDTOS();
        // A null or empty menu list clears the grid's adapter, so a reused holder shows no
        // menus from an earlier model.
        if(!ObjectUtils.isEmpty(dietMenuDTOS)){
            // Only the group stored under the literal key used in get below reaches the grid, so
            // menus under other tags are not shown.
            Map<String, List<YueChiDietMenuDTO>> listMap = QJListUtils.groupBy(dietMenuDTOS,"tagName");

            List<Map.Entry<String, List<YueChiDietMenuDTO>>> list = new ArrayList<Map.Entry<String, List<YueChiDietMenuDTO>>>(listMap.entrySet());
            ListIterator<Map.Entry<String, List<YueChiDietMenuDTO>>> iterator = list.listIterator(listMap.size());
            while (iterator.hasPrevious()) {
                Map.Entry<String, List<YueChiDietMenuDTO>> entry = iterator.previous();
            }

            // If no menu has that tag, get returns null and the adapter receives a null list.
            DietMenuAdapter adapter = new DietMenuAdapter(context, listMap.get("减脂"));
            // A new adapter is built on every bind, so nothing from an earlier model's adapter
            // carries over.
            holder.serve_diet_recipe_gridview.setAdapter(adapter);
        } else {
            holder.serve_diet_recipe_gridview.setAdapter(null);
        }
    }

    /**
     * Holds the views filled in by ServeDietRecipeModel$ModelHolder_ViewBinding; bind uses only
     * the grid.
     */
    static class ModelHolder extends BaseEpoxyHolder {

        ScrollGridView serve_diet_recipe_gridview;
        RelativeLayout serve_diet_recipe_teacher_layout;
    }
}
