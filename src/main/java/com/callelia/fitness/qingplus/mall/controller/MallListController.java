/*
 * Turns a list of typed mall section entries into Epoxy view models for a scrolling mall page.
 * setControllerData stores the list and asks Epoxy to rebuild. buildModels then walks the entries
 * in order, maps each type code to an enum, and hands the entry to a per-type builder. Each
 * builder decodes the entry's data into a typed list and appends rows, grids, carousels, a banner,
 * dividers or section titles to the controller. The context given to the constructor is shared by
 * every item model and by the click handlers that open web pages, and section 16 posts an event on
 * the RxBus instead of adding a model.
 */
package com.callelia.fitness.qingplus.mall.controller;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.qingplus.common.models.BannerLoopModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.common.models.VerticalGridCarouselModel_;
import com.callelia.fitness.qingplus.mall.dto.MallBannerDto;
import com.callelia.fitness.qingplus.mall.dto.MallDividerDto;
import com.callelia.fitness.qingplus.mall.dto.MallLinkDataDto;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallSeckillDetailDto;
import com.callelia.fitness.qingplus.mall.dto.MallSpellGroupDto;
import com.callelia.fitness.qingplus.mall.dto.MallThinServiceDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType0Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType13Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType16Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType19Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType1Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType22Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType24Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewType25Dto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;
import com.callelia.fitness.qingplus.mall.models.MallProductModel_;
import com.callelia.fitness.qingplus.mall.models.MallViewType0Model_;
import com.callelia.fitness.qingplus.mall.models.MallViewType10Model_;
import com.callelia.fitness.qingplus.mall.models.MallViewType13Model_;
import com.callelia.fitness.qingplus.mall.models.MallViewType19Model_;
import com.callelia.fitness.qingplus.mall.models.MallViewType1Model_;
import com.callelia.fitness.qingplus.mall.models.MallViewType22ItemModel_;
import com.callelia.fitness.qingplus.mall.models.MallViewType22TitleModel_;
import com.callelia.fitness.qingplus.mall.models.MallViewType23Model_;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;
import com.callelia.fitness.webview.WebViewActivity;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Extends Epoxy's EpoxyController: requestModelBuild leads Epoxy to call buildModels, and the
 * models added there with addTo, in call order, become the list's contents.
 */
public class MallListController extends EpoxyController{

    /**
     * Holds the list last passed to setControllerData; it stays null until then, and buildModels
     * adds nothing while it is null.
     */
    List<MallViewTypeDto> mallViewTypeDtos;

    /**
     * Passed to every item model that takes a context, and used to start WebViewActivity from
     * banner and service clicks.
     */
    private Context mContext;

    public MallListController(Context context) {
        this.mContext = context;
    }

    /**
     * Storing the list and then calling requestModelBuild makes Epoxy run buildModels again; the
     * field keeps the caller's list reference, so changes made to that list later appear only
     * after another build.
     */
    public void setControllerData(List<MallViewTypeDto> mallViewTypeDtos) {
        this.mallViewTypeDtos = mallViewTypeDtos;
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        // Covers any build that runs before setControllerData has supplied data.
        if (mallViewTypeDtos == null) {
            return;
        }

        for (MallViewTypeDto dto : mallViewTypeDtos) {
            // MallViewTypeEnums.get turns the raw type code into an enum constant; the switch has
            // no default, so constants without a case add nothing for that entry.
            MallViewTypeEnums typeEnum = MallViewTypeEnums.get(dto.getType());
            switch (typeEnum) {
                case TYPE_0:
                    // Each case decodes dto.getData with the class its builder expects; types 2,
                    // 3, 4, 6, 8, 10 and 11 all decode MallViewType1Dto and also pass typeEnum on,
                    // so the item models learn which section type they belong to.
                    buildType0Models(dto.getData(MallViewType0Dto.class));
                    break;
                case TYPE_1:
                    buildType1Models(dto.getData(MallViewType1Dto.class));
                    break;
                case TYPE_2:
                    buildType2Models(dto.getData(MallViewType1Dto.class), typeEnum);
                    break;
                case TYPE_3:
                    buildType3Models(dto.getData(MallViewType1Dto.class), typeEnum);
                    break;
                case TYPE_4:
                    buildType4Models(dto.getData(MallViewType1Dto.class), typeEnum);
                    break;
                case TYPE_5:
                    buildType5Models(dto.getData(MallBannerDto.class));
                    break;
                case TYPE_6:
                    buildType6Models(dto.getData(MallViewType1Dto.class), typeEnum);
                    break;
                case TYPE_8:
                    buildType8Models(dto.getData(MallViewType1Dto.class), typeEnum);
                    break;
                case TYPE_10:
                    buildType10Models(dto.getData(MallViewType1Dto.class), typeEnum);
                    break;
                case TYPE_11:
                    buildType11Models(dto.getData(MallViewType1Dto.class), typeEnum);
                    break;
                case TYPE_13:
                    buildType13Models(dto.getData(MallViewType13Dto.class));
                    break;
                case TYPE_15:
                    buildType15Models(dto.getData(MallDividerDto.class));
                    break;
                case TYPE_16:
                    buildType16Models(dto.getData(MallViewType16Dto.class));
                    break;
                case TYPE_19:
                    buildType19Models(dto.getData(MallViewType19Dto.class));
                    break;
                case TYPE_22:
                    buildType22Models(dto.getData(MallViewType22Dto.class));
                    break;
                case TYPE_23:
                    // Type 23 decodes its data as MallViewType24Dto while type 24 decodes
                    // MallThinServiceDto; builder names follow the switch case, not the DTO class.
                    buildType23Models(dto.getData(MallViewType24Dto.class));
                    break;
                case TYPE_24:
                    buildType24Models(dto.getData(MallThinServiceDto.class));
                    break;
                case TYPE_25:
                    buildType25Models(dto.getData(MallViewType25Dto.class));
                    break;
            }
        }
    }

    /**
     * Adds one MallViewType0Model_ row per item, in list order.
     */
    private void buildType0Models(List<MallViewType0Dto> mallViewType0Dtos) {
        for (MallViewType0Dto dto : mallViewType0Dtos) {
            // A new random id is drawn on every build, here and in each builder below, so models
            // from one build never share an id with those of the previous build.
            new MallViewType0Model_()
                    .context(mContext)
                    .id(UUID.randomUUID().toString())
                    .modelData(dto)
                    .addTo(this);
        }
    }

    /**
     * Items whose linkData or linkInfo is null are skipped, so fewer rows than items can result;
     * each row gets the inner MallProductDto (linkInfo), not the wrapper dto.
     */
    private void buildType1Models(List<MallViewType1Dto> type1Dtos) {
        for (MallViewType1Dto dto : type1Dtos) {
            MallLinkDataDto linkDataDto = dto.getLinkData();
            if (linkDataDto != null) {
                MallProductDto linkInfo = linkDataDto.getLinkInfo();
                if (linkInfo != null) {
                    new MallViewType1Model_()
                            .context(mContext)
                            .id(UUID.randomUUID().toString())
                            .modelData(dto.getLinkData().getLinkInfo())
                            .addTo(this);
                }
            }
        }
    }

    /**
     * Filters items the same way as buildType1Models and gathers the products into one
     * VerticalGridCarouselModel_ with spanCount 2; buildType3Models and buildType4Models are
     * identical apart from span counts 3 and 4. If every item is skipped, an empty grid model is
     * still added.
     */
    private void buildType2Models(List<MallViewType1Dto> type2Dtos, MallViewTypeEnums typeEnum) {

        List<MallProductModel_> models = new ArrayList<>();
        for (MallViewType1Dto dto : type2Dtos) {
            MallLinkDataDto linkDataDto = dto.getLinkData();
            if (linkDataDto != null) {
                MallProductDto linkInfo = linkDataDto.getLinkInfo();
                if (linkInfo != null) {
                    MallProductModel_ productModel = new MallProductModel_()
                            .context(mContext)
                            .id(UUID.randomUUID().toString())
                            .mallViewTypeEnums(typeEnum)
                            .modelData(dto.getLinkData().getLinkInfo());
                    models.add(productModel);
                }
            }
        }

        new VerticalGridCarouselModel_()
                .id(UUID.randomUUID().toString())
                .spanCount(2)
                .models(models)
                .addTo(this);
    }

    /**
     * Same as buildType2Models but with spanCount 3; typeEnum here is TYPE_3.
     */
    private void buildType3Models(List<MallViewType1Dto> type3Dtos, MallViewTypeEnums typeEnum) {

        List<MallProductModel_> models = new ArrayList<>();
        for (MallViewType1Dto dto : type3Dtos) {
            MallLinkDataDto linkDataDto = dto.getLinkData();
            if (linkDataDto != null) {
                MallProductDto linkInfo = linkDataDto.getLinkInfo();
                if (linkInfo != null) {
                    MallProductModel_ productModel = new MallProductModel_()
                            .context(mContext)
                            .id(UUID.randomUUID().toString())
                            .mallViewTypeEnums(typeEnum)
                            .modelData(dto.getLinkData().getLinkInfo());
                    models.add(productModel);
                }
            }
        }

        new VerticalGridCarouselModel_()
                .id(UUID.randomUUID().toString())
                .spanCount(3)
                .models(models)
                .addTo(this);
    }

    /**
     * Same as buildType2Models but with spanCount 4; typeEnum here is TYPE_4.
     */
    private void buildType4Models(List<MallViewType1Dto> type4Dtos, MallViewTypeEnums typeEnum) {

        List<MallProductModel_> models = new ArrayList<>();
        for (MallViewType1Dto dto : type4Dtos) {
            MallLinkDataDto linkDataDto = dto.getLinkData();
            if (linkDataDto != null) {
                MallProductDto linkInfo = linkDataDto.getLinkInfo();
                if (linkInfo != null) {
                    MallProductModel_ productModel = new MallProductModel_()
                            .context(mContext)
                            .id(UUID.randomUUID().toString())
                            .mallViewTypeEnums(typeEnum)
                            .modelData(dto.getLinkData().getLinkInfo());
                    models.add(productModel);
                }
            }
        }

        new VerticalGridCarouselModel_()
                .id(UUID.randomUUID().toString())
                .spanCount(4)
                .models(models)
                .addTo(this);
    }

    /**
     * Image URLs are collected in the same order as type5Dtos, so the position a banner click
     * reports indexes straight back into type5Dtos; the parameter is final so the anonymous
     * listener can capture it.
     */
    private void buildType5Models(final List<MallBannerDto> type5Dtos) {
        List<String> imgList = new ArrayList<>();
        for (MallBannerDto dto : type5Dtos) {
            imgList.add(dto.getSquarePic());
        }

        new BannerLoopModel_()
                .id(UUID.randomUUID().toString())
                .imageUrls(imgList)
                .onBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Relies on the one-to-one order between imgList and type5Dtos built
                        // above; for example, a click at position 2 reads the third MallBannerDto.
                        MallBannerDto bannerDto = type5Dtos.get(position);
                        MallLinkDataDto linkData = bannerDto.getLinkData();
                        if (linkData != null) {
                            MallProductDto linkInfo = linkData.getLinkInfo();
                            if (linkInfo != null) {
                                // Opens linkInfo's URL through launchQMallActivity, taking the
                                // link type from the outer linkData rather than from linkInfo; a
                                // banner with no linkData or linkInfo does nothing on click.
                                WebViewActivity.launchQMallActivity(mContext, linkInfo.getLinkUrl(), linkData.getLinkType());
                            }
                        }
                    }
                })
                .addTo(this);
    }

    /**
     * Uses the same filtering as buildType2Models, but places the products in Epoxy's
     * CarouselModel_, a horizontally scrolling list, instead of a grid.
     */
    private void buildType6Models(List<MallViewType1Dto> type6Dtos, MallViewTypeEnums typeEnum) {

        List<MallProductModel_> models = new ArrayList<>();
        for (MallViewType1Dto dto : type6Dtos) {
            MallLinkDataDto linkDataDto = dto.getLinkData();
            if (linkDataDto != null) {
                MallProductDto linkInfo = linkDataDto.getLinkInfo();
                if (linkInfo != null) {
                    MallProductModel_ productModel = new MallProductModel_()
                            .context(mContext)
                            .id(UUID.randomUUID().toString())
                            .mallViewTypeEnums(typeEnum)
                            .modelData(dto.getLinkData().getLinkInfo());
                    models.add(productModel);
                }
            }
        }

        new CarouselModel_()
                .id(UUID.randomUUID().toString())
                .models(models)
                .addTo(this);
    }

    /**
     * Identical to buildType6Models; only the typeEnum passed to each MallProductModel_ differs
     * (TYPE_8).
     */
    private void buildType8Models(List<MallViewType1Dto> type8Dtos, MallViewTypeEnums typeEnum) {
        List<MallProductModel_> models = new ArrayList<>();
        for (MallViewType1Dto dto : type8Dtos) {
            MallLinkDataDto linkDataDto = dto.getLinkData();
            if (linkDataDto != null) {
                MallProductDto linkInfo = linkDataDto.getLinkInfo();
                if (linkInfo != null) {
                    MallProductModel_ productModel = new MallProductModel_()
                            .context(mContext)
                            .id(UUID.randomUUID().toString())
                            .mallViewTypeEnums(typeEnum)
                            .modelData(dto.getLinkData().getLinkInfo());
                    models.add(productModel);
                }
            }
        }

        new CarouselModel_()
                .id(UUID.randomUUID().toString())
                .models(models)
                .addTo(this);
    }

    /**
     * Each valid product becomes its own MallViewType10Model_ row, added straight to the
     * controller rather than wrapped in a carousel or grid.
     */
    private void buildType10Models(List<MallViewType1Dto> type10Dtos, MallViewTypeEnums typeEnum) {
        for (MallViewType1Dto dto : type10Dtos) {
            MallLinkDataDto linkDataDto = dto.getLinkData();
            if (linkDataDto != null) {
                MallProductDto linkInfo = linkDataDto.getLinkInfo();
                if (linkInfo != null) {
                    new MallViewType10Model_()
                            .context(mContext)
                            .id(UUID.randomUUID().toString())
                            .mallViewTypeEnums(typeEnum)
                            .modelData(dto.getLinkData().getLinkInfo())
                            .addTo(this);
                }
            }
        }
    }

    /**
     * Builds the same MallViewType10Model_ items as buildType10Models, with TYPE_11 as the enum,
     * but collects them into one CarouselModel_.
     */
    private void buildType11Models(List<MallViewType1Dto> type11Dtos, MallViewTypeEnums typeEnum) {
        List<MallViewType10Model_> models = new ArrayList<>();
        for (MallViewType1Dto dto : type11Dtos) {
            MallLinkDataDto linkDataDto = dto.getLinkData();
            if (linkDataDto != null) {
                MallProductDto linkInfo = linkDataDto.getLinkInfo();
                if (linkInfo != null) {
                    MallViewType10Model_ model = new MallViewType10Model_()
                            .context(mContext)
                            .id(UUID.randomUUID().toString())
                            .mallViewTypeEnums(typeEnum)
                            .modelData(dto.getLinkData().getLinkInfo());
                    models.add(model);
                }
            }
        }

        new CarouselModel_()
                .id(UUID.randomUUID().toString())
                .models(models)
                .addTo(this);
    }

    /**
     * One section-title row per MallViewType13Dto, with no filtering.
     */
    private void buildType13Models(List<MallViewType13Dto> type13Dtos) {
        for (MallViewType13Dto dto : type13Dtos) {
            new MallViewType13Model_()
                    .context(mContext)
                    .id(UUID.randomUUID().toString())
                    .modelData(dto)
                    .addTo(this);
        }
    }

    /**
     * Adds one HorizontalBlankModel_ per divider entry, colored from its splitColor string.
     */
    private void buildType15Models(List<MallDividerDto> type15Dtos) {
        for (MallDividerDto dto : type15Dtos) {
            int bgColor;
            try {
                // Color.parseColor throws IllegalArgumentException for a string it cannot read;
                // catching RuntimeException also covers any other unchecked failure, and the
                // divider falls back to transparent so the rest of the build continues.
                bgColor = Color.parseColor(dto.getSplitColor());
            } catch (RuntimeException e) {
                bgColor = Color.TRANSPARENT;
            }
            new HorizontalBlankModel_()
                    .id(UUID.randomUUID().toString())
                    .bgColor(bgColor)
                    .addTo(this);
        }
    }

    /**
     * Adds no model: only the first entry is used, and it is posted on the RxBus under this tag
     * for subscribers to that tag. The post happens again on every build, for example after each
     * setControllerData, and an empty or null list posts nothing.
     */
    private void buildType16Models(List<MallViewType16Dto> type16Dtos) {
        if (type16Dtos != null && type16Dtos.size() > 0) {
            MallViewType16Dto dto = type16Dtos.get(0);
            RxBus.getDefault().post(dto, "TAG_EVENT_ONSHOWMALLVIEWTYPE16");
        }
    }

    /**
     * Each entry yields a title row followed by its own 3-span grid, so two entries give title A,
     * grid A, title B, grid B.
     */
    private void buildType19Models(List<MallViewType19Dto> type19Dtos) {

        for (MallViewType19Dto dto : type19Dtos) {
            // Reuses MallViewType13Model_ for the title by copying title and subtitle into a new
            // MallViewType13Dto, fixing link type 0 and putting the entry's link URL in the "more"
            // field.
            MallViewType13Dto dto13 = new MallViewType13Dto();
            dto13.setTitle(dto.getTitle());
            dto13.setSubTitle(dto.getSubTitle());
            dto13.setLinkType(0);
            dto13.setMore(dto.getLinkUrl());
            new MallViewType13Model_()
                    .context(mContext)
                    .id(UUID.randomUUID().toString())
                    .modelData(dto13)
                    .addTo(this);

            // each group section gets its own grid of items
            List<MallViewType19Model_> models = new ArrayList<>();
            for (MallSpellGroupDto groupDto : dto.getMallSpellGroupDtoList()) {
                MallViewType19Model_ model = new MallViewType19Model_()
                        .context(mContext)
                        .id(UUID.randomUUID().toString())
                        .modelData(groupDto);
                models.add(model);
            }

            new VerticalGridCarouselModel_()
                    .id(UUID.randomUUID().toString())
                    .spanCount(3)
                    .models(models)
                    .addTo(this);
        }
    }

    /**
     * Each entry adds a title row and then one MallViewType22ItemModel_ row per seckill detail,
     * all directly in the controller, so the order is title, items, next title, items.
     */
    private void buildType22Models(List<MallViewType22Dto> type22Dtos) {
        for (MallViewType22Dto dto : type22Dtos) {
            new MallViewType22TitleModel_()
                    .context(mContext)
                    .id(UUID.randomUUID().toString())
                    .modelData(dto)
                    .addTo(this);
            for (MallSeckillDetailDto detailDto : dto.getSeckillDetailDtoList()) {
                new MallViewType22ItemModel_()
                        .context(mContext)
                        .id(UUID.randomUUID().toString())
                        .modelData(detailDto)
                        .addTo(this);
            }
        }
    }

    /**
     * Builds the titles the same way as buildType19Models, but collects service items from all
     * entries into one shared list and adds a single 2-span grid after the loop. Two entries A and
     * B therefore give title A, title B, then one grid holding A's items followed by B's.
     */
    private void buildType23Models(List<MallViewType24Dto> type23Dtos) {
        List<MallViewType23Model_> models = new ArrayList<>();
        for (MallViewType24Dto dto : type23Dtos) {
            MallViewType13Dto dto13 = new MallViewType13Dto();
            dto13.setTitle(dto.getTitle());
            dto13.setSubTitle(dto.getSubTitle());
            dto13.setLinkType(0);
            dto13.setMore(dto.getLinkUrl());
            new MallViewType13Model_()
                    .context(mContext)
                    .id(UUID.randomUUID().toString())
                    .modelData(dto13)
                    .addTo(this);

            for (MallThinServiceDto serviceDto : dto.getqActivityInfos()) {
                models.add(new MallViewType23Model_()
                                .context(mContext)
                                .id(UUID.randomUUID().toString())
                                .modelData(serviceDto));
            }
        }

        new VerticalGridCarouselModel_()
                .id(UUID.randomUUID().toString())
                .spanCount(2)
                .models(models)
                .addTo(this);
    }

    /**
     * Adds one VipServiceModel_ per entry using its image URL as background; the loop variable is
     * final so each click listener captures its own entry.
     */
    private void buildType24Models(List<MallThinServiceDto> type24Dtos) {
        for (final MallThinServiceDto type24Dto : type24Dtos) {
            new VipServiceModel_()
                    .context(mContext)
                    .id(UUID.randomUUID().toString())
                    .bgUrl(type24Dto.getImgUrl())
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opens this entry's mobileUrl with launchActivity, not the
                            // launchQMallActivity used by banner clicks.
                            WebViewActivity.launchActivity(mContext, type24Dto.getMobileUrl());
                        }
                    })
                    .addTo(this);
        }
    }

    /**
     * Flattens every entry's productList into one 2-span grid; entries with 3 and 2 products give
     * a single grid of 5. Unlike the other product grids, no typeEnum is set and no linkData check
     * is made, since products are used directly.
     */
    private void buildType25Models(List<MallViewType25Dto> type25Dtos) {
        List<MallProductModel_> models = new ArrayList<>();
        for (MallViewType25Dto type25Dto : type25Dtos) {
            for (MallProductDto dto : type25Dto.getProductList()) {
                MallProductModel_ model = new MallProductModel_()
                        .context(mContext)
                        .id(UUID.randomUUID().toString())
                        .modelData(dto);
                models.add(model);
            }

        }
        new VerticalGridCarouselModel_()
                .id(UUID.randomUUID().toString())
                .spanCount(2)
                .models(models)
                .addTo(this);
    }
}
