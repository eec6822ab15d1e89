/*
 * Epoxy model for a single-button row using model_waimai_open_gps. When bound, it hands its click
 * listener to the button inside the holder.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;

import butterknife.BindView;

@EpoxyModelClass(layout = R.layout.model_waimai_open_gps)
public class WaimaiOpenGpsModel extends EpoxyModelWithHolder< WaimaiOpenGpsModel.ViewHolder > {

    @EpoxyAttribute
    View.OnClickListener listener;


    @Override
    protected int getDefaultLayout(){
        return R.layout.model_waimai_open_gps;
    }


    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        // With a null listener nothing is attached or logged, and the button keeps whatever
        // listener the holder already had.
        if(listener != null){
            LogUtils.d("devuser", "外卖申请gps打开的model");
            holder.btnOpenGps.setOnClickListener(listener);
        }

    }

    static class ViewHolder extends BaseEpoxyHolder {

        /**
         * Filled in by WaimaiOpenGpsModel$ViewHolder_ViewBinding, which throws if the layout lacks
         * this view.
         */
        @BindView(R.id.btn_open_gps)
        TextView btnOpenGps;

    }

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

}
