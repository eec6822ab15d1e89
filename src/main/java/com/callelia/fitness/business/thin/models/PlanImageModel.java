package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.Utils;

 /**
  * Shows a plan's picture and opens the plan detail on tap. bind and onClick both dereference item
  * without a null check, so it must be set first.
  */
 public class PlanImageModel extends EpoxyModel<ImageView> implements View.OnClickListener {
    @EpoxyAttribute
    int modelFrom; //模块来源
    @EpoxyAttribute
    PlanDto item;

    private int imgHeight;


    @Override
    public void bind(ImageView imageView) {
        super.bind(imageView);

        // Height is computed once per model and applied on every bind, as a later bind may get a
        // newly inflated view. Example: a 1080 px wide screen at density 3 gives
        // (1080 - 90) * 0.3014 = 298 px.
        if (imgHeight == 0) {
            imgHeight = (int) ((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(30)) * 0.3014);
        }
        imageView.getLayoutParams().height = imgHeight;
        Utils.setRxViewClicks(this, imageView);

        StImageUtils.loadCommonImage(imageView.getContext(), item.getPic(), R.mipmap.banner_ic_empty, imageView);
    }

    @Override
    public void unbind(ImageView imageView) {
        // The click listener is cleared before super.unbind so a recycled view stops calling this
        // model.
        imageView.setOnClickListener(null);
        super.unbind(imageView);
    }

    @Override
    public void onClick(View v) {
        // log a click event depending on which module the model is shown in
        if (1 == modelFrom) {
            CustomEventUtil.onEvent(v.getContext(), "首页_推荐方案6_0");
        } else if (2 == modelFrom) {
            CustomEventUtil.onEvent(v.getContext(), "变瘦_推荐方案6_0");
        } else if (5 == modelFrom) {
            CustomEventUtil.onEvent(v.getContext(), "方案库_查看方案详情6_0");
        }
        // Navigation happens for every modelFrom value, including 0 and values with no event
        // above.
        item.jumpToPlanDetail(v.getContext());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_plan_image;
    }
}
