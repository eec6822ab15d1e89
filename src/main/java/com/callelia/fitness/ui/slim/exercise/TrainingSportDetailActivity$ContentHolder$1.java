/*
 * Fills the equipment row of a training detail card once an HTTP request completes. The response
 * data string is parsed into equipment items, and each item becomes a 30dp icon in the holder's
 * apparatus layout. The whole equipment area then opens a device list screen with the same raw
 * data. Empty data hides the area instead.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.ui.slim.vo.ExerciseApparatusDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;

import java.util.List;

class TrainingSportDetailActivity$ContentHolder$1 extends ValidationHttpResponseHandler {

    final TrainingSportDetailActivity.ContentHolder holder;

    TrainingSportDetailActivity$ContentHolder$1(TrainingSportDetailActivity.ContentHolder holder) {
        this.holder = holder;
    }

    public void onComplete(Result result) {  //添加器材图片
        super.onComplete(result);

        // Clears the icons first so that a repeated completion replaces the row instead of
        // appending a second copy.
        this.holder.apparatusLayout.removeAllViews();
        if (!StringUtils.isEmpty(result.getData())) {
            this.holder.apparatusDevicesLayout.setVisibility(View.VISIBLE);
            // Only the parsed list drives the icons; the unparsed data string is kept for the
            // click handler below.
            List<ExerciseApparatusDto> exerciseApparatusDtos = ExerciseApparatusDto.parse(result.getData());
            for (ExerciseApparatusDto exerciseApparatusDto : exerciseApparatusDtos) {
                View view = LayoutInflater.from(holder.activity).inflate(R.layout.layout_apparatus_image, null, false);
                ImageView image = (ImageView) view.findViewById(R.id.apparatus_image);
                // The loading drawable shows until the icon URL finishes loading into this image
                // view.
                GlideUtil.loadCommonImage(holder.getContext(), exerciseApparatusDto.getIcon(), R.drawable.recipe_menu_loading_icon, image);

                ViewGroup viewParent = (ViewGroup) view.getParent();
                if (viewParent != null) {
                    viewParent.removeView(view);
                }
                // Each icon is a 30dp square converted to pixels for this activity's density, with
                // a 5dp gap on its right.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        DisplayUtils.dip2px(this.holder.activity, 30.0f),
                        DisplayUtils.dip2px(this.holder.activity, 30.0f));
                params.rightMargin = DisplayUtils.dip2px(this.holder.activity, 5.0f);
                this.holder.apparatusLayout.addView(view, params);
            }
            // The listener captures this handler and the same result, so a click reaches the
            // method below with the data that built the row.
            this.holder.apparatusDevicesLayout.setOnClickListener(TrainingSportDetailActivity$ContentHolder$1$$Lambda$1.lambdaFactory$(this, result));
            return;
        }
        // Reached only when StringUtils reports the data as empty, so no stale icons or listener
        // stay visible.
        this.holder.apparatusDevicesLayout.setVisibility(View.GONE);
    }

    /**
     * Logs the analytics event, then passes the raw response string, not the parsed list, to the
     * device list screen.
     */
    final void _lambda$onComplete$333(Result result, View v) {
        CustomEventUtil.onEvent(v.getContext(), "训练详情_器械队列5_3_1");
        TrainingDeviceListActivity.launchActivity(this.holder.activity, result.getData());
    }
}
