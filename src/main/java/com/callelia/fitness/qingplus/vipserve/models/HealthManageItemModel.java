/*
 * Epoxy row that shows one health management entry. On bind it loads the picture string into an
 * image view, sets the name text and attaches the click listener to the whole row. The annotated
 * fields are filled through the subclass's chainable setters. The holder looks up its two child
 * views once, when a view is created for it.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

/** One health management entry (picture and name) of the VIP home's grid. */
@EpoxyModelClass(layout = R.layout.model_health_manage_item)
public abstract class HealthManageItemModel extends EpoxyModelWithHolder<HealthManageItemModel.ModelHolder> {

    /**
     * DoNotHash means only null or non-null counts in equality and hashing, so handing in a
     * different Context does not mark the model as changed.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    Context context;
    @EpoxyAttribute
    String name;
    @EpoxyAttribute
    String pic;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        StImageUtils.loadCommonImage(context, pic, 0, holder.pic);
        holder.name.setText(name);
        // Set on every bind, so a recycled row view drops the listener of the model it showed
        // before, and a null listener leaves the row with none.
        holder.itemView.setOnClickListener(onClickListener);
    }

    static class ModelHolder extends BaseEpoxyHolder {
        ImageView pic;
        TextView name;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            // Lookups run once per created view rather than on every bind, and bind relies on both
            // views existing in the layout.
            pic = (ImageView) itemView.findViewById(R.id.health_manage_item_pic_iv);
            name = (TextView) itemView.findViewById(R.id.health_manage_item_name_tv);
        }
    }
}
