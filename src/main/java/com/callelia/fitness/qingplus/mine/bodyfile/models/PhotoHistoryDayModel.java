/*
 * Shows one day of body-progress photos as an Epoxy row: a day label in a number font, a month
 * label, and a three-column grid of photo thumbnails. bind reads the four attributes set through
 * the builder and either fills the row or hides all three views when there are no photos. Tapping
 * a thumbnail opens BodyFilePhotoPagerActivity with the whole list and the tapped index, so the
 * grid order and the list order have to stay the same.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFilePhotoPagerActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.personal.adapter.FixedPhotoImageAdapter;
import com.callelia.fitness.view.ScrollGridView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

@EpoxyModelClass(layout = R.layout.model_photo_history_day)
public abstract class PhotoHistoryDayModel extends EpoxyModelWithHolder<PhotoHistoryDayModel.PhotoHistoryDayHolder> {

    @EpoxyAttribute
    Activity context;

    @EpoxyAttribute
    String day;

    @EpoxyAttribute
    String month;

    /**
     * A null or empty list hides the whole row, including the labels.
     */
    @EpoxyAttribute
    ArrayList<BodyPhotoDto> bodyphotoDtos;



    @Override
    public void bind(@NonNull PhotoHistoryDayHolder holder) {
        super.bind(holder);
        // The typeface is read from the app assets on every bind; only the day label uses it.
        Typeface numberFont = Typeface.createFromAsset(context.getAssets(), "fonts/Fitness.ttf");
        // 设置显示数字的字体为数字的字体
        holder.photo_history_day_tv.setTypeface(numberFont);

        holder.photo_history_day_tv.setText(day);
        holder.photo_history_month_tv.setText(month);

        // The labels are made visible again here because a recycled holder may still have them set
        // to GONE from an earlier empty day.
        if (bodyphotoDtos != null && bodyphotoDtos.size() > 0) {
            holder.photo_history_day_tv.setVisibility(View.VISIBLE);
            holder.photo_history_month_tv.setVisibility(View.VISIBLE);
            holder.photo_history_day_gv.setVisibility(View.VISIBLE);
            // The grid's three columns match the column count of 3 passed to the adapter below.
            holder.photo_history_day_gv.setNumColumns(3);
            final List<String> imgs = new ArrayList<>();
            List<String> bigImgs = new ArrayList<>();
            // Both lists get the same getUserPhoto value at the same index, so thumbnail i and
            // large image i are the same photo; for example, five photos fill two grid rows (3 +
            // 2).
            for (int i = 0; i < bodyphotoDtos.size(); i++) {
                BodyPhotoDto bodyphotoDto = bodyphotoDtos.get(i);
                imgs.add(bodyphotoDto.getUserPhoto());
                bigImgs.add(bodyphotoDto.getUserPhoto());
            }


            FixedPhotoImageAdapter fixedPhotoImageAdapter = new FixedPhotoImageAdapter(context, imgs, 3, new FixedPhotoImageAdapter.AdapterClickListener() {
                @Override
                public void onPhotoClickListener(View v, int position) {

                    // position indexes bodyphotoDtos directly, which works because imgs was built
                    // in list order.
                    BodyFilePhotoPagerActivity.launchActivity(context, position, bodyphotoDtos);

                }
            });
            fixedPhotoImageAdapter.setBigImgs(bigImgs);
            holder.photo_history_day_gv.setAdapter(fixedPhotoImageAdapter);
        }else {
            holder.photo_history_day_tv.setVisibility(View.GONE);
            holder.photo_history_month_tv.setVisibility(View.GONE);
            holder.photo_history_day_gv.setVisibility(View.GONE);

        }
    }

    /**
     * The fields are set by PhotoHistoryDayModel$PhotoHistoryDayHolder_ViewBinding and set back to
     * null by its unbind.
     */
    static class PhotoHistoryDayHolder extends BaseEpoxyHolder {
        @BindView(R.id.photo_history_day_tv)
        TextView photo_history_day_tv;

        @BindView(R.id.photo_history_month_tv)
        TextView photo_history_month_tv;

        @BindView(R.id.photo_history_day_gv)
        ScrollGridView photo_history_day_gv;
    }
}
