/*
 * Binds one plan's picture into an ImageView whose height is a fixed fraction of the screen width,
 * and opens that plan's detail screen on tap. modelFrom only decides which analytics event is
 * logged before the jump.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;

public class PlanImageModel extends EpoxyModel<ImageView> implements View.OnClickListener
{
    @EpoxyAttribute
    int modelFrom;

    @EpoxyAttribute
    PlanDto item;

    @Override
    protected int getDefaultLayout()
    {
        return R.layout.model_plan_image;
    }

    /**
     * Cached per model instance, so the height is computed on this model's first bind and applied
     * on each bind.
     */
    private int imgHeight;

    @Override
    public void bind(ImageView imageView)
    {
        super.bind(imageView);

        if(imgHeight == 0)
        {
            // Takes 0.3014 of the screen width less 30dp: a 1080 px screen at 3x density gives
            // (1080 - 90) * 0.3014 = 298.386, truncated to 298.
            imgHeight = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 0.3014);
        }
        imageView.getLayoutParams().height = imgHeight;

        // Passes this model as the image's click handler; unbind clears it again with
        // setOnClickListener(null).
        Utils.setRxViewClicks(this, imageView);

        GlideUtil.loadCommonImage(imageView.getContext(), item.getPic(), R.mipmap.banner_ic_empty, imageView);

    }

    @Override
    public void unbind(ImageView imageView)
    {
        imageView.setOnClickListener(null);
        super.unbind(imageView);
    }

    @Override
    public void onClick(View view)
    {
        // Only values 1, 2 and 5 log an event; any other value, including the default 0, goes
        // straight to the detail screen.
        if(1 == modelFrom)
        {
            CustomEventUtil.onEvent(view.getContext(), "首页_推荐方案6_0");
        }

        else if(2 == modelFrom)
        {
            CustomEventUtil.onEvent(view.getContext(), "变瘦_推荐方案6_0");
        }

        else if(5 == modelFrom)
        {
            CustomEventUtil.onEvent(view.getContext(), "方案库_查看方案详情6_0");
        }

        item.jumpToPlanDetail(view.getContext());
    }


}
