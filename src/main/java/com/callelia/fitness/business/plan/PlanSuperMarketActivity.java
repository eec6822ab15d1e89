/*
 * Shows a catalogue of plans that the user filters with two rows of category radio buttons, one
 * for duration and one for key point. `init` injects `mThinService`, builds `listPageHelper` with
 * this activity as its load listener and starts a refresh, which calls `loadData` to fetch every
 * plan for the server id. `bindData` stores the response, rebuilds both radio groups with an "all"
 * entry first, and then runs `checkeCat`. `checkeCat` turns the two current selections into an
 * ordered, de-duplicated set of item ids and sends the matching plans to the adapter as Epoxy
 * models. `checkeCat` reads `lanSuperMarketDto`, so it must not run before the first `bindData`.
 */
package com.callelia.fitness.business.plan;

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

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanCatDto;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.plan.dto.PlanSuperMarketDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.widget.AppBarStateChangeListener;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

@Deprecated
public class PlanSuperMarketActivity extends BaseActivity implements View.OnClickListener, ListPageHelper.OnDataLoadListener {

    /**
     * Set by `getActivityComponent().inject(this)` in `init`, and dereferenced by `loadData`.
     */
    @Inject
    ThinService mThinService;

    @BindView(R.id.radio_key_point_cat)
    RadioGroup                  radioKeyPointCat;
    @BindView(R.id.title_left)
    TextView                    titleLeft;
    @BindView(R.id.title_text)
    TextView                    titleText;
    @BindView(R.id.recycler_view)
    RecyclerView                recyclerView;
    @BindView(R.id.text_durationCatName)
    TextView                    textDurationCatName;
    @BindView(R.id.radio_group_duration_cat)
    RadioGroup                  radioGroupDurationCat;
    @BindView(R.id.text_keyPointCatName)
    TextView                    textKeyPointCatName;
    @BindView(R.id.layout_choose)
    RelativeLayout              layoutChoose;
    @BindView(R.id.text_checked_duration_name)
    TextView                    textCheckedDurationName;
    @BindView(R.id.text_checked_keypoint_name)
    TextView                    textCheckedKeypointName;
    @BindView(R.id.layout_checked)
    RelativeLayout              layoutChecked;
    @BindView(R.id.layout_appbar)
    AppBarLayout                layoutAppbar;
    /**
     * Last response received. `checkeCat` reads its category lists and item map, so the field
     * stays null until the first successful load.
     */
    PlanSuperMarketDto          lanSuperMarketDto;
    BaseEpoxyAdapter            adapter           = new BaseEpoxyAdapter();

    /**
     * Built in `init` with this activity as `OnDataLoadListener`, so its refresh calls back into
     * `loadData`.
     */
    ListPageHelper              listPageHelper;

    /**
     * Current selection of each row. Each is set to that row's first button by `bindData` and
     * updated by the button listeners; `checkeCat` treats null like the "all" entry.
     */
    PlanCatDto                  checkedDurationCat;
    PlanCatDto                  checkedKeyPointCat;

    /**
     * Row titles from the response, used as prefixes in the headers and in the collapsed summary
     * labels.
     */
    String                      keyPointCatName;
    String                      durationCatName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_supermarket;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        //disable swipe back
        setSwipeBackEnable(false);
        // Injection must come before `listPageHelper.onRefresh()` below, because that path uses
        // `mThinService`.
        getActivityComponent().inject(this);

        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        listPageHelper.setIsLoadMoreEnabled(false);
        listPageHelper.setShowEmptyView(true);
        // The empty placeholder fills the screen height minus 170dp.
        listPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("非常抱歉，没有你搜索的内容")
                .image(R.mipmap.common_img_blankxiajia)
                .height(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(170)));

        setListener();
        showProgressDialog();
        // Starts the first `loadData`; the progress dialog shown just before it is dismissed in
        // both the success and the error callback.
        listPageHelper.onRefresh();
    }

    private void setListener() {
        titleLeft.setOnClickListener(this);

        // The summary of both selections is shown only when the app bar is fully collapsed and the
        // radio rows have scrolled out of view.
        layoutAppbar.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.COLLAPSED) {
                    //折叠状态
                    layoutChecked.setVisibility(View.VISIBLE);
                } else {
                    //展开或中间状态
                    layoutChecked.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void loadData(boolean isRefresh) {
        // `isRefresh` is ignored: the whole catalogue is fetched each time, and the subscription
        // is tracked by `mRxManager`.
        mRxManager.add(mThinService
                .getAllPlan(applicationEx.getServerId())
                .subscribe(new ResponseSubscriber<PlanSuperMarketDto>() {
                    @Override
                    protected void responseOnNext(PlanSuperMarketDto planSuperMarketDto) {
                        dismissProgressDialog();
                        bindData(planSuperMarketDto);
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        dismissProgressDialog();
                    }
                })
        );
    }

    private void bindData(PlanSuperMarketDto lanSuperMarketDto) {

        this.lanSuperMarketDto = lanSuperMarketDto;

        keyPointCatName = lanSuperMarketDto.getEmphasesCatName();
        durationCatName = lanSuperMarketDto.getDurationCatName();

        textKeyPointCatName.setText(keyPointCatName);
        textDurationCatName.setText(durationCatName);

        textCheckedDurationName.setText(String.format("%s：全部", durationCatName));
        textCheckedKeypointName.setText(String.format("%s：全部", keyPointCatName));


        // Both groups are emptied first so that a repeated load does not duplicate buttons; every
        // button shares the same params, 30dp high with 7dp side margins.
        radioKeyPointCat.removeAllViews();
        radioGroupDurationCat.removeAllViews();
        RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(30));
        params.leftMargin = params.rightMargin = SizeUtils.dp2px(7);

        //duration
        List<PlanCatDto> durationCats = lanSuperMarketDto.getDuration();
        // The "all" entry is inserted into the response's own list, so `checkeCat` later sees it
        // as well. An empty list gets no entry and no buttons, and `checkedDurationCat` then keeps
        // its previous value.
        if (!Utils.isListEmpty(durationCats)) {
            //add all option
            PlanCatDto all = new PlanCatDto();
            all.setId("");
            all.setName("全部");
            durationCats.add(0, all);
        }

        int durationCatsSize = Utils.isListEmpty(durationCats) ? 0 : durationCats.size();
        for (int i = 0; i < durationCatsSize; i++) {
            PlanCatDto durationCat = durationCats.get(i);
            RadioButton btn = createBtn(this, durationCat);
            // Duration buttons take ids 0..n-1 and key-point buttons are offset by n, so the two
            // groups never share an id; for example, 3 durations plus "all" give ids 0–3, and key
            // points start at 4.
            btn.setId(i);
            // The check is set before the listener is attached, so it triggers no filtering; a
            // single `checkeCat` runs at the end instead.
            if (i == 0) {
                checkedDurationCat = durationCat;
                btn.setChecked(true);
            }

            // Only the button that becomes checked reports `b == true`, and each lambda captures
            // its own category.
            btn.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    checkedDurationCat = durationCat;
                    checkeCat();
                }
            });

            radioGroupDurationCat.addView(btn, params);
        }

        //key point
        List<PlanCatDto> keyPointCats = lanSuperMarketDto.getEmphases();
        //add all option
        if (!Utils.isListEmpty(keyPointCats)) {
            PlanCatDto all = new PlanCatDto();
            all.setId("");
            all.setName("全部");
            keyPointCats.add(0, all);
        }
        int keyPointCatsSize = Utils.isListEmpty(keyPointCats) ? 0 : keyPointCats.size();

        for (int i = 0; i < keyPointCatsSize; i++) {
            PlanCatDto keyPointCat = keyPointCats.get(i);
            RadioButton btn = createBtn(this, keyPointCat);
            btn.setId(i + durationCatsSize);
            if (i == 0) {
                checkedKeyPointCat = keyPointCat;
                btn.setChecked(true);
            }

            // Same pattern as the duration row, updating the key-point selection.
            btn.setOnCheckedChangeListener((compoundButton, b) -> {
                if (b) {
                    checkedKeyPointCat = keyPointCat;
                    checkeCat();
                }
            });

            radioKeyPointCat.addView(btn, params);
        }

        //默认选择全部
        checkeCat();
    }


    @Override
    public void onClick(View view) {
        // The back arrow in the title is the only registered click target.
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }


    /**
     * Rebuilds the visible list from the two selections: it updates the summary labels, collects
     * ids by one of four cases, removes duplicates, and resolves the ids through the item map.
     */
    private void checkeCat() {
        List<PlanDto> currentList = new ArrayList<>();
        Map<String, String> map = new ArrayMap<>();

        Map<String, PlanDto> itemsMap = lanSuperMarketDto.getItemMap();


        // The selected name is wrapped in coloured HTML by `Utils.getTextWithColor` and rendered
        // with `Html.fromHtml`.
        textCheckedDurationName.setText(Html.fromHtml(durationCatName + "：" + Utils.getTextWithColor("#FF508A", checkedDurationCat == null ? "全部" : checkedDurationCat.getName())));
        textCheckedKeypointName.setText(Html.fromHtml(keyPointCatName + "：" + Utils.getTextWithColor("#FF508A", checkedKeyPointCat == null ? "全部" : checkedKeyPointCat.getName())));


        String dCatId = checkedDurationCat == null ? null : checkedDurationCat.getId();
        String kCatId = checkedKeyPointCat == null ? null : checkedKeyPointCat.getId();
        // An empty or null id, or no selection at all, means "全部" for that row.
        boolean isDurationCheckedAll = StringUtils.isEmpty(dCatId);
        boolean isKeyPointCheckedAll = StringUtils.isEmpty(kCatId);
        List<String> checkedIds = new ArrayList<>();

        // With both rows on "all", the ids of every category are concatenated, duration categories
        // first. Each list is sorted in place by descending weight beforehand, so the lists stored
        // in the DTO are reordered.
        if (isDurationCheckedAll && isKeyPointCheckedAll) {
            //全部
            List<PlanCatDto> cats = new ArrayList<>();
            List<PlanCatDto> dCats = lanSuperMarketDto.getDuration();
            List<PlanCatDto> kCats = lanSuperMarketDto.getEmphases();
            if (dCats != null) {
                Collections.sort(dCats, comparator);
                cats.addAll(dCats);
            }
            if (kCats != null) {
                Collections.sort(kCats, comparator);
                cats.addAll(kCats);
            }
            for (PlanCatDto cat : cats) {
                checkedIds.addAll(cat.getItemId());
            }
        }

        // With both rows specific, the result is the intersection in duration order; for example,
        // duration [a,b,c] with key point [c,a] gives [a,c].
        if (!isDurationCheckedAll && !isKeyPointCheckedAll) {
            checkedIds.addAll(checkedDurationCat.getItemId());
            checkedIds.retainAll(checkedKeyPointCat.getItemId());
        }

        // With one row on "all", only the other row's category decides the result.
        if (isDurationCheckedAll && !isKeyPointCheckedAll) {
            //时长全部
            checkedIds.addAll(checkedKeyPointCat.getItemId());
        }

        if (!isDurationCheckedAll && isKeyPointCheckedAll) {
            //重点全部
            checkedIds.addAll(checkedDurationCat.getItemId());
        }

        // `map` works as a seen-set, so each id is added once in first-seen order; ids missing
        // from `itemsMap` are skipped. The id is written back into the shared `PlanDto`, because
        // the map key is where the id is held.
        for (String checkedId : checkedIds) {
            if (!map.containsKey(checkedId) && itemsMap.containsKey(checkedId)) {
                map.put(checkedId, "");
                PlanDto planDto = itemsMap.get(checkedId);
                planDto.setId(checkedId);
                currentList.add(planDto);
            }
        }

        // The old models are cleared before the new list is handed to `listPageHelper`.
        adapter.clear();
        final List<EpoxyModel<?>> models = ModelCenterHelper.toOtherPlanModel(currentList, ModelCenterHelper.ModelFrom.PLAN_STOCK);
        listPageHelper.ensureList(models);
    }

    /**
     * The radio circle is hidden by a transparent drawable, so the background and text-colour
     * selectors show the checked state. The minimum width is (screen width − 84dp)/5; for example,
     * a 1080px screen at 3x density gives (1080−252)/5 = 165px.
     */
    private RadioButton createBtn(Context context, PlanCatDto cat) {
        RadioButton radioBtn = new RadioButton(context);
        radioBtn.setTextSize(12f);
        radioBtn.setText(cat.getName());
        radioBtn.setTag(cat);
        int padding = SizeUtils.dp2px(18);
        radioBtn.setButtonDrawable(R.color.transparent);
        radioBtn.setGravity(Gravity.CENTER);
        radioBtn.setPadding(padding, 0, padding, 0);
        radioBtn.setMinimumWidth((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(84)) / 5);

        radioBtn.setBackgroundResource(R.drawable.radio_plan_cat);
        radioBtn.setTextColor(context.getResources().getColorStateList(R.color.radio_plan_cat_text_color_selector));
        return radioBtn;
    }

    /**
     * Sorts by weight in descending order; for example, weights 1, 5, 3 become 5, 3, 1. Ties
     * return 0, and `Collections.sort` is stable, so tied categories keep their order.
     */
    private Comparator<PlanCatDto> comparator = (t1, t2) -> {
        int t1W = t1.getWeight();
        int t2W = t2.getWeight();
        return t1W > t2W ? -1 : t1W < t2W ? 1 : 0;
    };

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, PlanSuperMarketActivity.class);
    }
}
