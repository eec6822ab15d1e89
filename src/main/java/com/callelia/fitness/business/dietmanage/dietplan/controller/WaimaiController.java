/*
 * Builds an Epoxy list for a takeaway section from a WaimaiDto. When the dto's open value is
 * non-zero, it shows a title and a location prompt wired to the caller's click listener. Otherwise
 * it shows a title with an action button that opens the full takeaway page in WebViewActivity,
 * then a horizontal carousel with one item per food entry. setModelData must be called before any
 * build, since buildModels reads dto without a null check.
 */
package com.callelia.fitness.business.dietmanage.dietplan.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiDto;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiItemDto;
import com.callelia.fitness.business.dietmanage.dietplan.models.WaiMaiItemModel_;
import com.callelia.fitness.business.dietmanage.dietplan.models.WaimaiOpenGpsModel_;
import com.callelia.fitness.qingplus.common.models.CommonTitleModel_;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class WaimaiController extends EpoxyController {

    /**
     * Used only by the title button's click handler to launch the web page.
     */
    private Context mContext;

    private WaimaiDto dto;

    /**
     * Handed only to the location-prompt model; the takeaway branch never uses it.
     */
    private View.OnClickListener listener;


    public WaimaiController(Context context) {
        this.mContext = context;
    }

    /**
     * Only stores the data and listener for the next build; it does not call requestModelBuild
     * itself.
     */
    public void setModelData(WaimaiDto dto, View.OnClickListener listener) {
        this.dto = dto;
        this.listener = listener;
    }

    @Override
    protected void buildModels() {
        String title = dto.getTitle();
        // any non-zero "open" value shows the prompt to enable location instead of the food list
        boolean showOpenGps = dto.getOpen() != 0;


        if (showOpenGps) {
            CommonTitleModel_ commonTitleModel_ = new CommonTitleModel_();
            // Each id joins a fixed prefix with a fresh random UUID, so the id differs on every
            // build.
            commonTitleModel_.id("CommonTitleModel_", UUID.randomUUID().toString())
                    .title(title)
                    .operationVisible(View.GONE)
                    .addTo(this);

            WaimaiOpenGpsModel_ waimaiOpenGpsModel_ = new WaimaiOpenGpsModel_();
            waimaiOpenGpsModel_.id("WaimaiOpenGpsModel_", UUID.randomUUID().toString())
                    .listener(listener).addTo(this);

            // Returning here skips the button, the URL and the food carousel entirely.
            return;
        }


        final String alltakeAwayUrl = dto.getAlltakeAwayUrl();
        String button = dto.getButton();
        List<WaimaiItemDto> foodList = dto.getFoodList();


        // 如果没有title，或者没有按钮文字，则不显示点餐列表
        if (StringUtils.isEmpty(title) || StringUtils.isEmpty(button)) {
            return;
        }

        CommonTitleModel_ commonTitleModel_ = new CommonTitleModel_();
        commonTitleModel_.id("CommonTitleModel_", UUID.randomUUID().toString())
                .title(title)
                .operationText(button)
                .operationVisible(View.VISIBLE)
                .onClickListener(view -> {
                    // A null or empty URL makes tapping the button do nothing.
                    if (!StringUtils.isEmpty(alltakeAwayUrl)) {
                        WebViewActivity.launchActivity(mContext, alltakeAwayUrl);
                    }
                })
                .addTo(this);


        // 如果没有套餐数据， 则不显示
        if (Utils.isListEmpty(foodList)) {
            return;
        }


        LogUtils.d("lingyun", "food list 不为空");

        // Gathered first because the carousel takes its children as a list instead of adding them
        // to the controller one by one.
        List<WaiMaiItemModel_> itemModels = new ArrayList<>();


        WaiMaiItemModel_ waiMaiItemModel_;
        for (WaimaiItemDto foodDto : foodList) {
            waiMaiItemModel_ = new WaiMaiItemModel_();
            // The food id is the first id part, and the random UUID keeps ids distinct even if two
            // entries share a food id.
            waiMaiItemModel_.id(foodDto.getId(), UUID.randomUUID().toString())
                    .dto(foodDto);

            itemModels.add(waiMaiItemModel_);
        }



        CarouselModel_ carouselModel_ = new CarouselModel_();
        carouselModel_.id("FoodListModel_", UUID.randomUUID().toString())
                .models(itemModels)
                .addTo(this);

    }
}
