package com.callelia.fitness.qingplus.thin.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.qingplus.thin.plan.dto.SportExplainDto;
import com.callelia.fitness.qingplus.thin.plan.dto.SportExplainItemDto;
import com.callelia.fitness.qingplus.thin.plan.models.VideoExplainChildModel;
import com.callelia.fitness.qingplus.thin.plan.models.VideoExplainChildModel_;
import com.callelia.fitness.qingplus.thin.plan.models.VideoExplainItemModel;
import com.callelia.fitness.qingplus.thin.plan.models.VideoExplainItemModel_;
import com.callelia.fitness.qingplus.thin.plan.models.VideoExplainRootModel;
import com.callelia.fitness.qingplus.thin.plan.models.VideoExplainRootModel_;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Shows a plan's action explanations as a vertical list of expandable sections. init reads the
 * plan id, name, day and stage code from the intent extras. loadData then fetches a List of
 * SportExplainDto through ThinService, and bindData turns each entry into a root header model, a
 * child model and, when the entry has items, a horizontal list of item models. Tapping a header
 * reaches notifyModelsChanged, which toggles the two models that follow it and scrolls so they can
 * be seen. At first only the current day's section is expanded, and only if that section isn't
 * locked.
 */
public class VideoExplainListActivity extends BaseActivity implements AdapterNotifyListener, View.OnClickListener {

    /**
     * launchActivity writes these extras keys and init reads them, so the two must use the same
     * constants.
     */
    static final String BUNDLEKEY_PLANID = "planId";
    static final String BUNDLEKEY_PLANNAME = "planName";
    static final String BUNDLEKEY_CURRENTDAY = "currentday";
    static final String BUNDLEKEY_STAGECODE = "stageCode";

    /**
     * Set by getActivityComponent().inject(this) in init, so it stays null until that call runs.
     */
    @Inject
    ThinService thinService;

    String planName;
    int currentDay;
    String planId;
    int stageCode;

    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_left)
    TextView titleLeft;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * One adapter backs the whole list. notifyModelsChanged finds a header's followers by their
     * positions in this adapter.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_explain_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must run before loadData, because loadData uses thinService.
        getActivityComponent().inject(this);

        Bundle bundle = getIntent().getExtras();
        // launchActivity writes these values. An int key that is missing from the bundle reads as
        // 0.
        currentDay = bundle.getInt(BUNDLEKEY_CURRENTDAY);
        planId = bundle.getString(BUNDLEKEY_PLANID);
        planName = bundle.getString(BUNDLEKEY_PLANNAME);
        stageCode = bundle.getInt(BUNDLEKEY_STAGECODE);

        titleText.setText(planName);
        titleLeft.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Loading starts only after the adapter is attached, so models added in bindData appear in
        // the list.
        loadData();
    }

    private void loadData() {
        // The progress dialog is dismissed on both the success and the error path. The
        // subscription is registered with mRxManager.
        showProgressDialog();
        mRxManager.add(thinService.getActionExplain(planId, applicationEx.getServerId(), stageCode)
                .subscribe(new ResponseSubscriber<List<SportExplainDto>>() {

                    @Override
                    protected void responseOnNext(List<SportExplainDto> data) {
                        dismissProgressDialog();
                        bindData(data);
                    }

                    @Override
                    protected void responseOnError(String message) {
                        // On error the list stays empty and the message is not shown.
                        dismissProgressDialog();
                    }
                }));
    }

    private void bindData(List<SportExplainDto> data) {
        // A null or empty response adds no models.
        if (!Utils.isListEmpty(data)) {

            // One decoration instance is shared by every horizontal list built in the loop.
            SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(4, 15, 0, 10, 15);

            boolean isHide;

            int size = data.size();

            SportExplainDto itemDto;

            VideoExplainRootModel rootModel;
            VideoExplainChildModel childModel;
            VideoExplainItemModel itemModel;
            HorizontalRecyclerViewModel_ hRecyclerModel;

            List<EpoxyModel<?>> models = new ArrayList<>();
            List<EpoxyModel<?>> items;
            List<SportExplainItemDto> dtos;

            int s;

            // currentDay is treated as 1-based, and anything at or below 0 falls back to index 0.
            // For example, currentDay 3 gives index 2, and currentDay 0 opens the first section.
            int currentIndex = currentDay - 1;

            if (currentIndex < 0) {
                currentIndex = 0;
            }

            for (int i = 0; i < size; i++) {

                itemDto = data.get(i);

                // A section stays collapsed unless it is at currentIndex and
                // VideoExplainRootModel.isLocked says its status is unlocked. For example, with i
                // = 2, currentIndex = 2 and an unlocked status, isHide is false and the section
                // opens.
                isHide = currentIndex != i || VideoExplainRootModel.isLocked(itemDto.getStatus());

                // Records the initial expanded state on the dto, which is then passed to the root
                // and child models.
                itemDto.setExplain(!isHide);

                rootModel = new VideoExplainRootModel_().item(itemDto).adapterNotifyListener(this);
                childModel = new VideoExplainChildModel_().item(itemDto).user(applicationEx.getCurrentUser());
                if (isHide) {
                    childModel.hide();
                }

                items = new ArrayList<>();
                dtos = itemDto.getItems();
                // A null or empty item list gives s = 0, so no item models and no horizontal row
                // are built.
                s = Utils.isListEmpty(dtos) ? 0 : dtos.size();

                for (int k = 0; k < s; k++) {

                    final SportExplainItemDto item = dtos.get(k);

                    // Each listener captures its own final item, so a tap opens the detail page
                    // for that item after recording an analytics event.
                    itemModel = new VideoExplainItemModel_().item(item).clickListener(v -> {
                        //这里进入视频播放页
                        AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be662");
                        VideoExplainDetailActivity.launchActivity(v.getContext(), item);
                    });

                    items.add(itemModel);
                }

                // Models are added in the order root, child, then optional horizontal list.
                // notifyModelsChanged depends on this order when it looks for a root's followers
                // at +1 and +2.
                models.add(rootModel);
                models.add(childModel);

                if (s > 0) {
                    hRecyclerModel = new HorizontalRecyclerViewModel_().color(getResources().getColor(R.color.window_background));
                    hRecyclerModel.spaceItemDecoration(spacesItemDecoration);
                    hRecyclerModel.data(items);
                    if (isHide) {
                        hRecyclerModel.hide();
                    }
                    models.add(hRecyclerModel);
                }
            }

            // All models are handed to the adapter in one call, after the loop has finished.
            adapter.addModels(models);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the title_left view has a handler, and it closes the screen.
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
        }
    }

    @Override
    public void notifyModelsChanged(int position, EpoxyModel<?> model) {

        // Only header taps are handled. The child sits one slot after the header and the
        // horizontal list two slots after. For example, a header at position 3 toggles position 4
        // and position 5.
        if (model instanceof VideoExplainRootModel) {

            int childPos = adapter.getModelPosition(model) + 1;

            int modelPos = childPos + 1;

            model = adapter.getModel(childPos);

            // The type checks make sure a toggle only touches the expected kind of model.
            if (model != null && model instanceof VideoExplainChildModel) {
                model.show(!model.isShown());
            }

            model = adapter.getModel(modelPos);

            if (model != null && model instanceof HorizontalRecyclerViewModel) {
                model.show(!model.isShown());
            }

            // A single refresh runs after both toggles.
            adapter.notifyModelsChanged();

            int lastPosition = MugenLoadUtil.findLastVisibleItemPosition(recyclerView);

            //滑动对应列长度
            if (modelPos >= lastPosition) {
                MugenLoadUtil.smoothScrollToPosition(recyclerView, modelPos);
            }
        }
    }


    /**
     * Packs the four values under the same keys init reads, then opens the screen through
     * Utils.jumpUI.
     */
    public static void launchActivity(Context context,
                                      String planId,
                                      String planName,
                                      int currentDay,
                                      int stageCode) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLEKEY_CURRENTDAY, currentDay);
        bundle.putString(BUNDLEKEY_PLANID, planId);
        bundle.putString(BUNDLEKEY_PLANNAME, planName);
        bundle.putInt(BUNDLEKEY_STAGECODE, stageCode);

        Utils.jumpUI(context, VideoExplainListActivity.class, bundle);
    }
}
