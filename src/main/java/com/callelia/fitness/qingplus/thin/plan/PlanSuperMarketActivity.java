/*
 * Shows a catalogue of plans that the user filters with two rows of category radio buttons, one
 * for duration and one for key point. loadData fetches the whole catalogue, and bindData rebuilds
 * both button rows, each starting with an "all" entry, with "all" selected in both rows. Any
 * change of selection calls checkeCat, which combines the two chosen categories into a list of
 * plan ids and shows the matching plans in the recycler view. checkeCat reads lanSuperMarketDto,
 * so it can only run after bindData has stored a response.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanCatDto;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanDto;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanSuperMarketDto;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.qingplus.widget.AppBarStateChangeListener;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class PlanSuperMarketActivity extends BaseActivity implements View.OnClickListener, ListPageHelper.OnDataLoadListener {

    @Bind(R.id.title_left)
    TextView titleLeft;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.text_durationCatName)
    TextView textDurationCatName;
    @Bind(R.id.radio_group_duration_cat)
    RadioGroup radioGroupDurationCat;
    @Bind(R.id.text_keyPointCatName)
    TextView textKeyPointCatName;
    @Bind(R.id.radio_key_point_cat)
    RadioGroup radioKeyPointCat;
    @Bind(R.id.layout_choose)
    RelativeLayout layoutChoose;
    @Bind(R.id.text_checked_duration_name)
    TextView textCheckedDurationName;
    @Bind(R.id.text_checked_keypoint_name)
    TextView textCheckedKeypointName;
    @Bind(R.id.layout_checked)
    RelativeLayout layoutChecked;
    @Bind(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Inject
    ThinService mThinService;
    /**
     * Holds the latest catalogue response; checkeCat reads its category lists and its id-to-plan
     * map.
     */
    PlanSuperMarketDto lanSuperMarketDto;

    /**
     * Orders categories by weight from highest to lowest: with weights 3 and 5, the weight-5
     * category comes first; equal weights keep their relative order because the sort used is
     * stable.
     */
    private Comparator<PlanCatDto> comparator = (ojb1, ojb2) -> {
        int t1W = ojb1.getWeight();
        int t2W = ojb2.getWeight();
        return t1W > t2W ? -1
                : t1W < t2W ? 1
                : 0;
    };

    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    ListPageHelper listPageHelper;
    /**
     * A null category, or a category with an empty id, means "all" for that row.
     */
    PlanCatDto checkedDurationCat, checkedKeyPointCat;
    String durationCatName, keyPointCatName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supermarket;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The activity component injects mThinService here, and that must happen before the first
        // loadData call uses it.
        super.init(savedInstanceState);
        setSwipeBackEnable(false);
        getActivityComponent().inject(this);

        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        // The whole catalogue arrives in one response, so there is no paging and load-more stays
        // off.
        listPageHelper.setIsLoadMoreEnabled(false);
        listPageHelper.setShowEmptyView(true);
        // The empty view's height is the screen height minus 170dp, so that it fills the area
        // below the header.
        listPageHelper.setEmptyModel(
                new EmptyDataEpoxyModel_()
                        .text("非常抱歉，没有你搜索的内容")
                        .image(R.mipmap.common_img_blankxiajia)
                        .height(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(170))
        );

        setListener();
        showProgressDialog();
        // The progress dialog shown just before is dismissed in both outcomes of loadData's
        // request.
        listPageHelper.onRefresh();
    }

    private void setListener() {
        titleLeft.setOnClickListener(this);
        // The one-line summary of the current selections appears only when the app bar is fully
        // collapsed and the radio rows are scrolled out of sight; any other state hides it.
        layoutAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    layoutChecked.setVisibility(View.VISIBLE);
                } else {
                    layoutChecked.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        mRxManager.add(

                mThinService.getAllPlan(applicationEx.getServerId())
                        .subscribe(new ResponseSubscriber<PlanSuperMarketDto>() {
                            @Override
                            protected void responseOnNext(PlanSuperMarketDto planSuperMarketDto) {
                                dismissProgressDialog();
                                bindData(planSuperMarketDto);
                            }

                            @Override
                            protected void responseOnError(String message) {
                                dismissProgressDialog();
                            }
                        })
        );
    }

    /**
     * Rebuilds the filter UI from a fresh response: resets the headers and both selections,
     * removes the old buttons, then adds one button per category.
     */
    private void bindData(PlanSuperMarketDto data) {
        lanSuperMarketDto = data;

        keyPointCatName = lanSuperMarketDto.getEmphasesCatName();
        durationCatName = lanSuperMarketDto.getDurationCatName();


        textKeyPointCatName.setText(keyPointCatName);
        textDurationCatName.setText(durationCatName);

        textCheckedDurationName.setText(String.format("%s：全部", durationCatName));
        textCheckedKeypointName.setText(String.format("%s：全部", keyPointCatName));
        radioKeyPointCat.removeAllViews();
        radioGroupDurationCat.removeAllViews();
        checkedDurationCat = null;
        checkedKeyPointCat = null;

        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                RadioGroup.LayoutParams.WRAP_CONTENT,
                SizeUtils.dp2px(30));

        params.leftMargin = params.rightMargin = SizeUtils.dp2px(7);
        // The list belongs to the response object, so the "all" entry inserted below becomes part
        // of the stored DTO.
        final List<PlanCatDto> durationCats = lanSuperMarketDto.getDuration();

        if (!Utils.isListEmpty(durationCats)) {
            // 添加一个全部的分类
            PlanCatDto all = new PlanCatDto();
            all.setId("");
            all.setName("全部");
            // The "all" entry has an empty id, which checkeCat reads as "no duration filter".
            durationCats.add(0, all);
        }

        int durationCatsSize = Utils.isListEmpty(durationCats) ? 0 : durationCats.size();

        for (int i = 0; i < durationCatsSize; i++) {

            PlanCatDto c = durationCats.get(i);

            RadioButton radioBtn = createBtn(this, c);
            // Duration buttons take ids 0 to n-1, and key-point buttons continue from n, so ids
            // stay unique across both groups; with three duration categories plus "all", duration
            // ids are 0 to 3 and key-point ids start at 4.
            radioBtn.setId(i);

            if (i == 0) {
                checkedDurationCat = c;
                // The first button is checked before its listener is attached, so this does not
                // call checkeCat; the single call at the end does the first filtering.
                radioBtn.setChecked(true);
            }

            radioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Checking another button in the group unchecks the previous one, and that
                // callback (isChecked false) is ignored, so each change filters only once.
                if (isChecked) {
                    checkedDurationCat = c;
                    checkeCat();
                }
            });
            radioGroupDurationCat.addView(radioBtn, params);
        }


        final List<PlanCatDto> keyPointCats = lanSuperMarketDto.getEmphases();
        if (!Utils.isListEmpty(keyPointCats)) {
            // 添加一个全部的分类
            PlanCatDto all = new PlanCatDto();
            all.setId("");
            all.setName("全部");
            keyPointCats.add(0, all);
        }

        int keyPointCatsSize = Utils.isListEmpty(keyPointCats) ? 0 : keyPointCats.size();

        for (int i = 0; i < keyPointCatsSize; i++) {

            PlanCatDto c = keyPointCats.get(i);

            RadioButton radioBtn = createBtn(this, c);
            radioBtn.setId(i + durationCatsSize);

            if (i == 0) {
                checkedKeyPointCat = c;
                radioBtn.setChecked(true);
            }

            radioBtn.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    checkedKeyPointCat = c;
                    checkeCat();
                }
            });
            radioKeyPointCat.addView(radioBtn, params);
        }


        // Shows the initial "all" and "all" result once both rows have been built.
        checkeCat();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                this.finish();
                break;

        }
    }

    /**
     * Works out the plan list for the current pair of selections, updates the colored summary
     * headers and replaces the adapter's contents.
     */
    private void checkeCat() {
        List<PlanDto> currentList = new ArrayList<>();
        Map<String, String> checkedIdMap = new ArrayMap<>();
        Map<String, PlanDto> itemsMap = lanSuperMarketDto.getItemMap();
        textCheckedDurationName.setText(
                Html.fromHtml(durationCatName + "："
                        + Utils.getTextWithColor("#FF508A", checkedDurationCat == null ? "全部" : checkedDurationCat.getName())));

        textCheckedKeypointName.setText(
                Html.fromHtml(keyPointCatName + "："
                        + Utils.getTextWithColor("#FF508A", checkedKeyPointCat == null ? "全部" : checkedKeyPointCat.getName())));

        String dCatId = checkedDurationCat == null ? "" : checkedDurationCat.getId();
        String kCatId = checkedKeyPointCat == null ? "" : checkedKeyPointCat.getId();

        boolean isDurationCheckedAll = StringUtils.isEmpty(dCatId);
        boolean isKeyPointCheckedAll = StringUtils.isEmpty(kCatId);

        List<String> checkedIds = new ArrayList<>();

        // Both rows on "all": combines every category's item ids, duration categories first and
        // then key-point categories, each sorted by descending weight, so plans from heavier
        // categories come first.
        if (isDurationCheckedAll && isKeyPointCheckedAll) {

            List<PlanCatDto> cats = new ArrayList<>();
            List<PlanCatDto> dCats = lanSuperMarketDto.getDuration();
            List<PlanCatDto> kCats = lanSuperMarketDto.getEmphases();

            // 将分类按权重由高到低排序
            Collections.sort(dCats, comparator);
            Collections.sort(kCats, comparator);

            cats.addAll(dCats);
            cats.addAll(kCats);

            for (PlanCatDto cat : cats) {
                checkedIds.addAll(cat.getItemId());
            }
        }

        // Both rows on a specific category: keeps only the ids present in both, for example
        // duration [a,b,c] and key point [b,c,d] give [b,c].
        if (!isDurationCheckedAll && !isKeyPointCheckedAll) {

            checkedIds.addAll(checkedDurationCat.getItemId());
            checkedIds.retainAll(checkedKeyPointCat.getItemId());
        }

        if (isDurationCheckedAll && !isKeyPointCheckedAll) {
            checkedIds.addAll(checkedKeyPointCat.getItemId());
        }

        if (!isDurationCheckedAll && isKeyPointCheckedAll) {
            checkedIds.addAll(checkedDurationCat.getItemId());
        }

        // checkedIdMap acts as a set, so each id is added once, at its first position; ids with no
        // entry in itemsMap are skipped.
        for (String checkedId : checkedIds) {
            if (!checkedIdMap.containsKey(checkedId) && itemsMap.containsKey(checkedId)) {
                checkedIdMap.put(checkedId, "");
                PlanDto planDto = itemsMap.get(checkedId);
                // 补全id
                planDto.setId(checkedId);
                currentList.add(planDto);
            }
        }
        // The adapter is cleared before the new models go in, so the results of an earlier
        // selection never stay in the list.
        adapter.clear();
        List<EpoxyModel<?>> models = ModelCenterHelper.toOtherPlanModel(currentList, 5);
        listPageHelper.ensureList(models);
    }

    /**
     * Builds a pill-style radio button that is labelled with the category name and tagged with it.
     */
    private RadioButton createBtn(Context context, PlanCatDto c) {
        RadioButton radioBtn = new RadioButton(context);
        radioBtn.setTextSize(12);
        radioBtn.setText(c.getName());
        radioBtn.setTag(c);

        int padding = SizeUtils.dp2px(18);
        // A transparent button drawable hides the radio circle, so the background drawable and the
        // text color selector show which button is checked.
        radioBtn.setButtonDrawable(R.color.transparent);
        radioBtn.setGravity(Gravity.CENTER);
        radioBtn.setPadding(padding, 0, padding, 0);
        // Fits about five buttons per row: on a 1080px-wide screen at density 3, (1080 - 252) / 5
        // gives 165px after integer division.
        radioBtn.setMinimumWidth((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84)) / 5);
        radioBtn.setBackgroundResource(R.drawable.radio_plan_cat);
        radioBtn.setTextColor(context.getResources().getColorStateList(R.color.radio_plan_cat_text_color_selector));
        return radioBtn;
    }

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, PlanSuperMarketActivity.class);
    }

}
