/*
 * Turns a recommend-page response into Epoxy models for a RecyclerView. setData stores the
 * response's section list, either replacing or appending, and replaces the banner list, then asks
 * Epoxy for a build. When Epoxy runs buildModels, it hands the whole accumulated section list to
 * ModelCenterHelper.parseData with a model-from value of 1 and adds whatever comes back. The
 * private builders each read one CommonListDto section's typed data and add models to this
 * controller, which Epoxy accepts only while a build is running.
 */
package com.callelia.fitness.business.community.controller;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.StringUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.HotTopicDto;
import com.callelia.fitness.business.community.dto.RecommendArticleCategoryDto;
import com.callelia.fitness.business.community.dto.RecommendBannerDto;
import com.callelia.fitness.business.community.dto.RecommendGoodsDto;
import com.callelia.fitness.business.community.dto.RecommendIndexDto;
import com.callelia.fitness.business.community.models.RecommendHotTopicModel_;
import com.callelia.fitness.business.focus.models.FeedItemModel_;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.recommend.AllTopicsActivity;
import com.callelia.fitness.business.recommend.dto.SimpleUsefulArticleDto;
import com.callelia.fitness.business.recommend.models.SimpleUsefulArticleModel_;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.business.thin.models.RecommendGoodsModel_;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.BannerLoopModel_;
import com.callelia.fitness.qingplus.common.models.CommonLeftTitleModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RecommendController extends EpoxyController {

    /**
     * Replaced wholesale by every setData call, never appended, so it holds only the latest
     * response's banners and may be null.
     */
    private List<RecommendBannerDto> mBannerList;
    private Context mContext;
    /**
     * Sections accumulated across setData calls; every build reads the whole list, so earlier
     * pages are rebuilt along with new ones.
     */
    private List<CommonListDto> mDataList;

    /**
     * The section list starts empty so the first setData can append to it directly.
     */
    public RecommendController(Context context) {
        mDataList = new ArrayList<>();
        mContext = context;
    }

    /**
     * With isClear true, this response's sections replace the kept ones; with false, they are
     * appended after them, as for a following page. The thin list must not be null, because
     * ArrayList.addAll throws NullPointerException on a null collection. requestModelBuild only
     * schedules buildModels, so the models change later, when Epoxy runs it.
     */
    public void setData(RecommendIndexDto recommendIndexDto, boolean isClear) {
        List<CommonListDto> dataList = recommendIndexDto.getThinList();
        mBannerList = recommendIndexDto.getBanner();
        if (isClear) {
            mDataList.clear();
        }
        mDataList.addAll(dataList);
        requestModelBuild();
    }

    @Override
    protected void buildModels() {
        // ModelCenterHelper decides the models for every section; the value 1 given to
        // setModelFrom is the same modelFrom value the builders below pass to their models.
        add(ModelCenterHelper.parseData(mDataList, new ModelCenterHelper.Params().setModelFrom(1)));
    }

    /**
     * Collects each banner's picture URL in banner order from mBannerList and adds one looping
     * banner model, but only when that list is non-null and non-empty.
     */
    private void buildRecommendBannerModel(List<RecommendBannerDto> dataList) {
        if (mBannerList != null && mBannerList.size() > 0) {
            List<String> imageUrls = new ArrayList<>();
            for (RecommendBannerDto bannerDto : mBannerList) {
                imageUrls.add(bannerDto.getPic());
            }

            // A fixed id keeps the same banner model across rebuilds, so Epoxy can update it in
            // place instead of recreating it.
            new BannerLoopModel_()
                    .id("BannerLoopModel")
                    .imageUrls(imageUrls)
                    .onBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int position) {

                        }
                    })
                    .addTo(this);
        }
    }

    private void buildRecommendArticleCategoryModel(CommonListDto commonListDto) {
        List<RecommendArticleCategoryDto> dataList = commonListDto.getData(RecommendArticleCategoryDto.class);
        if (dataList != null && dataList.size() == 0) {
        }
    }

    /**
     * For a hot-topic section, adds an optional title row, a grey blank row and a horizontal
     * carousel of topic cards; a null or empty topic list returns before anything is added, title
     * included.
     */
    private void buildRecommendHotTopicModel(CommonListDto commonListDto) {
        List<HotTopicDto> dataList = commonListDto.getData(HotTopicDto.class);
        if (dataList == null || dataList.size() == 0) {
            return;
        }

        String title = commonListDto.getTitle();
        // The title row is added only for a non-empty title, and clicking it launches
        // AllTopicsActivity.
        if (!StringUtils.isEmpty(title)) {
            new CommonLeftTitleModel_()
                    .id(UUID.randomUUID().toString())
                    .title(title)
                    .operationVisible(View.GONE)
                    .operationText("查看全部")
                    .operationVisible(View.VISIBLE)
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AllTopicsActivity
                                    .launchActivity(mContext);
                        }
                    })
                    .addTo(this);
        }

        // The blank row is added whether or not a title row was, using the window_background_gray
        // color resource.
        new HorizontalBlankModel_()
                .id(UUID.randomUUID().toString())
                .bgColor(mContext.getResources().getColor(R.color.window_background_gray))
                .addTo(this);
        // Topic cards go into this list instead of straight into the controller, because they are
        // shown inside the carousel model added below.
        List<EpoxyModel<?>> models = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            // Declared final inside the loop so each click listener captures its own topic; the
            // topic's id is both the card's Epoxy id and the id passed to TopicDetailActivity on
            // click.
            final HotTopicDto hotTopicDto = dataList.get(i);
            models.add(new RecommendHotTopicModel_()
                    .id(hotTopicDto.getId())
                    .picUrl(hotTopicDto.getPicUrl())
                    .name(hotTopicDto.getName())
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            TopicDetailActivity
                                    .launchActivity(mContext, hotTopicDto.getId());
                        }
                    })
            );
        }

        // Random UUIDs give this carousel, the title row and the blank row a new id on every
        // build, so Epoxy's diff sees them as new models each time.
        new CarouselModel_()
                .id(UUID.randomUUID().toString())
                .models(models)
                .addTo(this);
    }

    private void buildRecommendHotActivitesModel(CommonListDto commonListDto) {

    }


    /**
     * Adds one feed item per note, in list order, each with modelFrom 1; a null list from getData
     * would throw when the loop starts.
     */
    private void buildRecommendFeedModel(CommonListDto commonListDto) {
        List<NoteVO> dataList = commonListDto.getData(NoteVO.class);
        for (NoteVO note : dataList) {
            new FeedItemModel_()
                    .id(UUID.randomUUID().toString())
                    .item(note).modelFrom(1)
                    .addTo(this);
        }
    }

    /**
     * Wraps all goods of the section in one carousel; an empty list still adds an empty carousel,
     * and a null list throws at size().
     */
    private void buildRecommendGoodsModel(CommonListDto commonListDto) {
        List<RecommendGoodsDto> dataList = commonListDto.getData(RecommendGoodsDto.class);
        List<EpoxyModel<?>> models = new ArrayList<>();
        for (int i = 0; i < dataList.size(); i++) {
            final RecommendGoodsDto goodsDto = dataList.get(i);
            models.add(
                    new RecommendGoodsModel_().modelFrom(1)
                            .item(goodsDto));
        }

        new CarouselModel_()
                .id(UUID.randomUUID().toString())
                .models(models)
                .addTo(this);
    }

    /**
     * Adds one article row per entry straight into the controller, not inside a carousel, each
     * marked modelFrom 1.
     */
    private void buildRecommendArticleModel(CommonListDto commonListDto) {
        List<SimpleUsefulArticleDto> dataList = commonListDto.getData(SimpleUsefulArticleDto.class);
        for (SimpleUsefulArticleDto article : dataList) {
            new SimpleUsefulArticleModel_()
                    .modelFrom(1)
                    .simpleUsefulArticleDto(article)
                    .addTo(this);
        }
    }

}
