/*
 * Lists the action explanations for one plan stage. init reads the plan id, name, day and stage
 * code from the launch Bundle; loadData fetches the list from ThinService; bindData turns each
 * entry into a header model, a child model and, when the entry has items, a horizontal row of item
 * models, all in one Epoxy adapter. Only the entry for the current day starts expanded, and only
 * if it is not locked. Tapping a header calls back notifyModelsChanged, which toggles the two
 * models after it. Tapping an item opens VideoExplainDetailActivity for that item.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.SportExplainDto;
import com.callelia.fitness.business.plan.dto.SportExplainItemDto;
import com.callelia.fitness.business.plan.models.VideoExplainChildModel;
import com.callelia.fitness.business.plan.models.VideoExplainChildModel_;
import com.callelia.fitness.business.plan.models.VideoExplainItemModel_;
import com.callelia.fitness.business.plan.models.VideoExplainRootModel;
import com.callelia.fitness.business.plan.models.VideoExplainRootModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class VideoExplainListActivity extends BaseActivity implements AdapterNotifyListener, View.OnClickListener {

    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Inject
    ThinService thinService;

    /**
     * 计划id
     */
    String planId;
    /**
     * 当前天数
     */
    int    currentDay;

    /**
     * Shown as the screen title in init.
     */
    String planName;

    /**
     * Extra keys shared by launchActivity, which writes them, and init, which reads them back.
     */
    static final String BUNDLEKEY_PLANID = "planId";
    static final String BUNDLEKEY_CURRENTDAY = "currentday";
    static final String BUNDLEKEY_PLANNAME = "planName";
    static final String BUNDLEKEY_STAGECODE = "stageCode";

    /**
     * Passed unchanged to getActionExplain as its third argument.
     */
    int stageCode;

    /**
     * The single adapter; bindData appends to it, and notifyModelsChanged relies on the positions
     * it assigns.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_explain_list;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getActivityComponent().inject(this);

        Bundle bundle = getIntent().getExtras();

        // getInt returns 0 for a missing key, so an absent day or stage code becomes 0.
        currentDay = bundle.getInt(BUNDLEKEY_CURRENTDAY);
        planId = bundle.getString(BUNDLEKEY_PLANID);
        planName = bundle.getString(BUNDLEKEY_PLANNAME);
        stageCode = bundle.getInt(BUNDLEKEY_STAGECODE);

        titleText.setText(planName);
        titleLeft.setOnClickListener(this);

        initRecyclerView();
    }

    private void initRecyclerView(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        loadData();
    }

    private void loadData(){
        // The progress dialog is dismissed on both success and error; an error leaves the list
        // empty with no message. The subscription is handed to mRxManager.
        showProgressDialog();
        mRxManager.add(thinService.getActionExplain(planId, applicationEx.getServerId(), stageCode)
        .subscribe(new ResponseSubscriber<List<SportExplainDto>>() {

            @Override
            protected void responseOnNext(List<SportExplainDto> sportExplainDtos) {
                dismissProgressDialog();
                bindData(sportExplainDtos);
            }

            @Override
            protected void responseOnError(int resultCode, String resultMessage) {
                dismissProgressDialog();
            }
        }));
    }

    private void bindData(List<SportExplainDto> sportExplainDtos){
        // A null or empty response leaves the adapter untouched.
        if(Utils.isListEmpty(sportExplainDtos)){
            return;
        }
        SpacesItemDecoration spacesItemDecoration =
                new SpacesItemDecoration(4, 15, 0, 10, 15);

        int count = sportExplainDtos.size();
        List<EpoxyModel<?>> models = new ArrayList<>();
        // currentDay counts from 1 while list indexes count from 0, so currentDay 3 selects index
        // 2. Both 0 and 1 select index 0 because of the clamp.
        int day = currentDay - 1;
        if(day < 0){
            day = 0;
        }
        for (int i=0; i<count; i++){
            SportExplainDto item = sportExplainDtos.get(i);

            EpoxyModel<?> rm;
            EpoxyModel<?> cm;
            EpoxyModel<?> hm;

            boolean isHidden = true;
            // At most one entry is expanded: the one at index day, and only when its status is not
            // locked. With day index 2 and a locked status, every entry starts collapsed.
            if(day == i && !VideoExplainRootModel.isLocked(item.getStatus())){
                isHidden = false;
            }
            // The expanded state is recorded on the dto itself, the same object handed to the
            // header and child models.
            item.setExplain(!isHidden);
            rm =
                new VideoExplainRootModel_()
                    .item(item)
                    .adapterNotifyListener(this);
            cm =
                new VideoExplainChildModel_()
                    .item(item)
                    .user(applicationEx.getCurrentUser());
            if(isHidden){
                cm.hide();
            }

            List<EpoxyModel<?>> subModels = new ArrayList<>();
            List<SportExplainItemDto> itemDtos = item.getItems();
            // A null or empty item list gives size 0, and then no horizontal row is added for this
            // entry.
            int size = Utils.isListEmpty(itemDtos) ? 0 : itemDtos.size();
            for (int j=0; j<size; j++){
                final SportExplainItemDto itemDto = itemDtos.get(j);
                subModels.add(
                    new VideoExplainItemModel_()
                        .item(itemDto)
                        .clickListener(vw -> VideoExplainDetailActivity.launchActivity(vw.getContext(), itemDto)));
            }
            // Models are added in the order header, child, then optional row; notifyModelsChanged
            // finds them by these offsets.
            models.add(rm);
            models.add(cm);
            if(subModels.size() > 0){
                // One SpacesItemDecoration instance is shared by every row.
                hm = new HorizontalRecyclerViewModel_()
                        .color(getResources().getColor(R.color.window_background));
                ((HorizontalRecyclerViewModel_) hm).spaceItemDecoration(spacesItemDecoration);
                ((HorizontalRecyclerViewModel_) hm).data(subModels);
                if(isHidden){
                    hm.hide();
                }
                models.add(hm);
            }

        }
        adapter.addModels(models);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left:
                finish();
                break;
        }
    }

    @Override
    public void notifyModelsChanged(int id, EpoxyModel<?> model) {
        if(model instanceof VideoExplainRootModel){
            int position = adapter.getModelPosition(model);
            // The child is expected right after the header and the row right after the child. When
            // an entry has no row, hPos holds the next header, which fails the instanceof check
            // and is left alone.
            int childPos = position + 1;
            int hPos = childPos + 1;
            EpoxyModel<?> childModel = adapter.getModel(childPos);
            if(childModel != null && childModel instanceof VideoExplainChildModel){
                childModel.show(!childModel.isShown());
            }
            EpoxyModel<?> hModel = adapter.getModel(hPos);
            if(hModel != null && hModel instanceof HorizontalRecyclerViewModel){
                hModel.show(!hModel.isShown());
            }
            adapter.notifyModelsChanged();
            // Scrolls only when the row position is at or beyond the last visible item. With the
            // header at 4, child 5 and row 6, a last visible position of 5 scrolls to 6, while 8
            // causes no scroll.
            if(hPos >= MugenLoadUtil.findLastVisibleItemPosition(recyclerView)){
                MugenLoadUtil.smoothScrollToPosition(recyclerView, hPos);
            }
        }
    }

    public static void launchActivity(Context context, String planId, String planName, int currentDay, int scode){
        // Packs the four values under the same keys init reads; the context and strings are passed
        // on without checks.
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLEKEY_CURRENTDAY, currentDay);
        bundle.putString(BUNDLEKEY_PLANID, planId);
        bundle.putString(BUNDLEKEY_PLANNAME, planName);
        bundle.putInt(BUNDLEKEY_STAGECODE, scode);
        Utils.jumpUI(context, VideoExplainListActivity.class, bundle);
    }
}
