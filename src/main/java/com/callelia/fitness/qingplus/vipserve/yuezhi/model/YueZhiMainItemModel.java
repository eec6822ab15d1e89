/*
 * An Epoxy model for one list row. Epoxy builds the concrete YueZhiMainItemModel_ from the
 * annotated fields and creates a ModelHolder that finds the row's four views once. It then calls
 * bind to fill those views from yueZhiCourseDTO. For the fields marked DoNotHash, context and
 * onClickListener, only whether they are null takes part in the model's equality.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi.model;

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
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.YueZhiCourseDTO;

/** One YueZhi course of the list: its picture, title and summary, and a lock while isLocked is 0. */
@EpoxyModelClass(layout = R.layout.model_yuezhi_main_item)
public abstract class YueZhiMainItemModel extends EpoxyModelWithHolder<YueZhiMainItemModel.ModelHolder> {

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    Context context;
    @EpoxyAttribute
    YueZhiCourseDTO yueZhiCourseDTO;
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    View.OnClickListener onClickListener;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // yueZhiCourseDTO must be set before bind runs, because every line below dereferences it.
        StImageUtils.loadCommonImage(context, yueZhiCourseDTO.getVideoPic(), 0, holder.pic);
        holder.title.setText(yueZhiCourseDTO.getTitle());
        holder.desc.setText(yueZhiCourseDTO.getSortDesc());
        // The lock shows only when isLocked is 0; any other value hides it with GONE, so it takes
        // no room in the row.
        holder.lock.setVisibility(yueZhiCourseDTO.getIsLocked() == 0 ? View.VISIBLE : View.GONE);
        // Set on every bind; a null listener removes the one that a recycled row still held.
        holder.itemView.setOnClickListener(onClickListener);
    }

    /**
     * Keeps the four views found once in bindView, so that bind does not search the layout on each
     * call.
     */
    static class ModelHolder extends BaseEpoxyHolder {
        ImageView pic;
        TextView title;
        TextView desc;
        ImageView lock;

        @Override
        protected void bindView(View itemView) {
            super.bindView(itemView);
            // findViewById returns null when an id is missing from the layout in use, and bind
            // would then throw on that view.
            pic = (ImageView) itemView.findViewById(R.id.yuezhi_main_item_pic_iv);
            title = (TextView) itemView.findViewById(R.id.yuezhi_main_item_title_tv);
            desc = (TextView) itemView.findViewById(R.id.yuezhi_main_item_desc_tv);
            lock = (ImageView) itemView.findViewById(R.id.yuezhi_main_item_lock_iv);
        }
    }
}
