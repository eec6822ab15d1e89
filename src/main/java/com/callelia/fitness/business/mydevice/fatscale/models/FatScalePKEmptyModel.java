/*
 * Defines a placeholder row for the body-data comparison screen; the integer state chooses its
 * image, two text lines and button. The context Activity supplies the image resources, starts the
 * next screen when the button is pressed and is then finished. The holder's four views are filled
 * through its BindView annotations.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleConnectActivity;
import com.callelia.fitness.business.mydevice.fatscale.FatScaleHistoryActivity;

public abstract class FatScalePKEmptyModel extends EpoxyModelWithHolder<FatScalePKEmptyModel.FatScalePKEmptyHolder> {

    @EpoxyAttribute
    Activity context;
    /**
     * 1 means at least two measurements exist to choose from, and 2 means fewer than two; any
     * other value, including the default 0, makes bind set nothing.
     */
    @EpoxyAttribute
    int state;

    @Override
    public void bind(final FatScalePKEmptyHolder holder) {
        super.bind(holder);
        if (state == 1) {
            // context is dereferenced here, so binding with a null Activity throws.
            holder.fatscale_pk_empty_image.setBackground(context.getResources().getDrawable(R.mipmap.common_img_blank09));
            holder.fatscale_pk_empty_text1.setText("您已经到达两次以上的测量，");
            holder.fatscale_pk_empty_text2.setText("请选择两次数据开始对比");
            holder.fatscale_pk_empty_button.setText("开始选择");
            holder.fatscale_pk_empty_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the history screen with true and finishes the current Activity, so
                    // going back does not return to this placeholder.
                    FatScaleHistoryActivity.launchActivity(context, true);
                    context.finish();
                }
            });
        } else if (state == 2) {
            holder.fatscale_pk_empty_image.setBackground(context.getResources().getDrawable(R.mipmap.common_img_blank08));
            holder.fatscale_pk_empty_text1.setText("您还没有到达两次测量，");
            holder.fatscale_pk_empty_text2.setText("无法进行身体数据对比，请先测量");
            holder.fatscale_pk_empty_button.setText("去测量");
            holder.fatscale_pk_empty_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the user to the scale connection screen to take a measurement, closing
                    // the current Activity the same way.
                    FatScaleConnectActivity.launchActivity(context);
                    context.finish();
                }
            });
        }
    }

    static class FatScalePKEmptyHolder extends BaseEpoxyHolder {
        @BindView(R.id.fatscale_pk_empty_image)
        ImageView fatscale_pk_empty_image;
        @BindView(R.id.fatscale_pk_empty_text1)
        TextView fatscale_pk_empty_text1;
        @BindView(R.id.fatscale_pk_empty_text2)
        TextView fatscale_pk_empty_text2;
        @BindView(R.id.fatscale_pk_empty_button)
        Button fatscale_pk_empty_button;
    }
}
