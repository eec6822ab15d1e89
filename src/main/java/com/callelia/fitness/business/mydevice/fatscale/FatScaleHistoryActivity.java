/*
 * Shows the user's fat-scale measurement history as a paged list grouped under date headers, and
 * lets two records be picked for a side-by-side comparison. init reads the launch flag, draws the
 * comparison bar and asks ListPageHelper to refresh, which calls back into loadData; loadData
 * fetches one page and buildModels turns each day into a date model followed by one model per
 * record. The selection flag isSelect and the list of checked models pkList are shared by the
 * title-bar toggle, each row's click handler and showPkView, which redraws the bar from pkList. An
 * RxBus event can put the page back into selection mode and reload it.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleHistoryDto;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleHistoryDateModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleHistoryModel_;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class FatScaleHistoryActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Injected in init before the first refresh, so it is set before loadData uses it.
     */
    @Inject
    MyDeviceService myDeviceService;
    @BindView(R.id.fatscale_history_recycler)
    RecyclerView mRecyclerView;

    /**
     * Bottom comparison bar, visible only while isSelect is true.
     */
    @BindView(R.id.fatscale_history_pk_root_layout)
    LinearLayout fatscale_history_pk_root_layout;

    /**
     * Holds the left and right slots and stays hidden while pkList is empty.
     */
    @BindView(R.id.fatscale_history_pk_data_layout)
    LinearLayout fatscale_history_pk_data_layout;

    @BindView(R.id.fatscale_history_pk_left_layout)
    LinearLayout fatscale_history_pk_left_layout;

    @BindView(R.id.fatscale_history_pk_left_tv)
    TextView fatscale_history_pk_left_tv;

    /**
     * Its tag holds pkList.get(0), so a click knows which pick to uncheck.
     */
    @BindView(R.id.fatscale_history_pk_left_iv)
    ImageView fatscale_history_pk_left_iv;

    @BindView(R.id.fatscale_history_pk_right_layout)
    LinearLayout fatscale_history_pk_right_layout;

    @BindView(R.id.fatscale_history_pk_right_tv)
    TextView fatscale_history_pk_right_tv;

    /**
     * Its tag holds pkList.get(1) once two records are picked.
     */
    @BindView(R.id.fatscale_history_pk_right_iv)
    ImageView fatscale_history_pk_right_iv;

    /**
     * Enabled only when exactly two records are picked; it then opens the comparison screen.
     */
    @BindView(R.id.fatscale_history_pk_btn)
    Button fatscale_history_pk_btn;

    /**
     * Loaded from assets in init and handed to every record model built afterwards.
     */
    private Typeface fontFace;

    private ListPageHelper mListPageHelper;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * True while rows act as checkboxes instead of opening the record's result screen; starts true
     * when launched with isFromPK.
     */
    private boolean isSelect = false;
    private boolean isFromPK;
    /**
     * Checked record models in pick order, capped at two by the row click handler; index 0 fills
     * the left slot and index 1 the right.
     */
    private List<FatScaleHistoryModel_> pkList = new ArrayList<>();

    /**
     * RxBus tag that onRefreshFatScaleHistoryData listens on.
     */
    public static final String TAG_EVENT_ONRESELECTFATSCALEPK  = "TAG_EVENT_ONRESELECTFATSCALEPK";

    /**
     * Stores isFromPK under the same extras key init reads; true opens the list already in
     * selection mode.
     */
    public static void launchActivity(Activity activity,boolean isFromPK){
        Intent intent=new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromPK",isFromPK);
        intent.putExtras(bundle);
        intent.setClass(activity,FatScaleHistoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("测量历史");
    }

    /**
     * Sets the right title text for the current mode and installs the mode toggle; loadData calls
     * it only after a refresh whose page holds more than one record.
     */
    private void showTitleRightText(){
        if (isSelect){
            mTitleBar.setRightText("取消");
        }else {
            mTitleBar.setRightText("选择对比");
        }
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect){
                    isSelect = false;
                    mTitleBar.setRightText("选择对比");
                }else {
                    // Entering selection mode unchecks and drops any earlier picks so the bar
                    // starts empty.
                    isSelect = true;
                    mTitleBar.setRightText("取消");
                    if (pkList.size() > 0){
                        for(int i =0; i < pkList.size();i++){
                            pkList.get(i).isCheck(false);
                            adapter.notifyModelChanged(pkList.get(i));
                        }
                        pkList.clear();
                    }
                }
                // Pushes the new mode into every record model so rows redraw with or without their
                // checkbox; date models fail the instanceof check and are left alone.
                List<? extends EpoxyModel<?>> lists = adapter.getAlltModel();
                for(int i =0 ; i < lists.size();i++){
                    adapter.notifyModelChanged(lists.get(i));
                    if (lists.get(i) instanceof FatScaleHistoryModel_){
                        ((FatScaleHistoryModel_) lists.get(i)).isSelect(isSelect);
                    }
                }
                // Shows or hides the bar to match the mode just chosen.
                showPkView();
            }
        });
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before onRefresh below, since loadData needs myDeviceService.
        getActivityComponent().inject(this);

        // Lets onRefreshFatScaleHistoryData receive the reselect event; onDestroy unregisters.
        RxBus.getDefault().register(this);

        // With no extras isFromPK keeps its default false and the list opens in browse mode.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null){
            isFromPK = bundle.getBoolean("isFromPK");
        }

        if (isFromPK){
            isSelect = true;
        }else {
            isSelect = false;
        }

        // Drawn before any data arrives, so a PK launch shows the empty bar with the button
        // disabled.
        showPkView();
        fontFace = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");

        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("暂无测量数据~").image(R.mipmap.common_img_blankxiajia));
        // Page numbers start at 1; getPageIndex supplies the number sent to getHistory.
        mListPageHelper.setFirstPage(1);

        // Triggers the first load through the OnDataLoadListener callback, loadData.
        mListPageHelper.onRefresh();
    }

    @Override
    public void onDestroy() {
        // Pairs with the register call in init.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fatscale_history;
    }

    @Override
    public void loadData(boolean isRefresh) {
        mRxManager.add(myDeviceService.getHistory(mListPageHelper.getPageIndex()).
                subscribe(new ResponseSubscriber<List<FatScaleHistoryDto>>(){
            @Override
            protected void responseOnNext(List<FatScaleHistoryDto> historyDtos) {
                // A null body is handled as an empty page so buildModels and ensureList still run.
                if(historyDtos == null){
                    historyDtos = new ArrayList<>();
                }
                if (isRefresh){
                    // comparing needs at least two records
                    int count = 0;
                    // Counts records across all days: two days holding 1 and 2 items give 3, which
                    // offers the toggle; one day with 1 item gives 1 and leaves it off. Days with
                    // null items add nothing.
                    for(int i =0; i < historyDtos.size();i++){
                        if (historyDtos.get(i).getItems() != null){
                            count = count + historyDtos.get(i).getItems().size();
                        }
                    }
                    if (count > 1){
                        showTitleRightText();
                    }
                }
                mListPageHelper.ensureList(buildModels(historyDtos));
            }

            @Override
            protected void responseOnError(int code, String message) {
                ToastUtil.show(message);
                // Ends the pull-to-refresh state, since no list reaches ensureList on failure.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * Flattens day groups into one list: days A with 2 items and B with 1 give A, r1, r2, B, r3. A
     * day with null items keeps its header but adds no rows, and every new row takes the current
     * isSelect and starts unchecked.
     */
    private List<EpoxyModel<?>> buildModels(List<FatScaleHistoryDto> lists){
        List<EpoxyModel<?>> models = new ArrayList<>();
        for(final FatScaleHistoryDto list: lists){
            String date = list.getDate();
            models.add(new FatScaleHistoryDateModel_().context(this).date(date));
            if (list.getItems() == null){
                continue;
            }
            for(final FatScaleBodyDataDto bodyDataDto : list.getItems()){
                // Final so the click listener below toggles and notifies this same model instance.
                final FatScaleHistoryModel_ fatScaleHistoryModel_ = new FatScaleHistoryModel_();
                fatScaleHistoryModel_.context(this).typeface(fontFace).bodyDataDto(bodyDataDto).
                        isSelect(isSelect).isCheck(false).onItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In selection mode a click toggles the check; in browse mode it opens
                        // that record's result screen.
                        if (isSelect){
                            if (fatScaleHistoryModel_.isCheck()){
                                fatScaleHistoryModel_.isCheck(false);
                                pkList.remove(fatScaleHistoryModel_);
                            }else {
                                // A third pick is refused with a toast, keeping pkList at two or
                                // fewer.
                                if (pkList.size() < 2){
                                    fatScaleHistoryModel_.isCheck(true);
                                    pkList.add(fatScaleHistoryModel_);
                                }else {
                                    ToastUtils.showShort("对比数据不能超过两项");
                                }
                            }
                            // Redraws only this row so its checkbox matches the new state.
                            adapter.notifyModelChanged(fatScaleHistoryModel_);
                        }else {
                            FatScaleResultsActivity.launchActivity(FatScaleHistoryActivity.this,bodyDataDto);
                        }
                        // Runs after every click so the slots always match pkList.
                        showPkView();
                    }
                });
                models.add(fatScaleHistoryModel_);
            }
        }
        return models;
    }

    /**
     * Deletes one record on the server by id and, on success, removes its row model from the
     * adapter; the date header above it stays.
     */
    private void deleteHistory(final FatScaleHistoryModel_ fatScaleHistoryModel_, final FatScaleBodyDataDto item){
        mRxManager.add(myDeviceService.deleteHistoryById(item.getId()).subscribe(new ResponseSubscriber<String>(){
            @Override
            protected void responseOnNext(String string) {
                ToastUtils.showShort("删除成功");
                adapter.removeModel(fatScaleHistoryModel_);
            }

            @Override
            protected void responseOnError(int code, String message) {
                ToastUtil.show( message);
            }
        }));
    }

    /**
     * Renders the bar from isSelect and pkList: hidden outside selection mode; with 0 picks the
     * slots are hidden, with 1 only the left slot shows, with 2 both show and the button is
     * enabled.
     */
    private void showPkView(){
        if (isSelect){
            fatscale_history_pk_root_layout.setVisibility(View.VISIBLE);
            // Hidden first; the size branches below reveal it once there is at least one pick.
            fatscale_history_pk_data_layout.setVisibility(View.GONE);


            // Unchecks the tagged model, drops it from pkList and redraws; removing the left pick
            // of two shifts the right one into the left slot.
            fatscale_history_pk_left_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FatScaleHistoryModel_ model_ = (FatScaleHistoryModel_) fatscale_history_pk_left_iv.getTag();
                    pkList.remove(model_);
                    model_.isCheck(false);
                    adapter.notifyModelChanged(model_);
                    showPkView();
                }
            });
            fatscale_history_pk_right_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FatScaleHistoryModel_ model_ = (FatScaleHistoryModel_) fatscale_history_pk_right_iv.getTag();
                    pkList.remove(model_);
                    model_.isCheck(false);
                    adapter.notifyModelChanged(model_);
                    showPkView();
                }
            });
            // Size 0 also covers the case where both picks were just removed from the slots.
            if (pkList.size() == 0){
                fatscale_history_pk_data_layout.setVisibility(View.GONE);
                fatscale_history_pk_btn.setEnabled(false);
            }else if (pkList.size() == 1){
                fatscale_history_pk_data_layout.setVisibility(View.VISIBLE);
                fatscale_history_pk_left_layout.setVisibility(View.VISIBLE);
                fatscale_history_pk_right_layout.setVisibility(View.GONE);
                fatscale_history_pk_btn.setEnabled(false);
                fatscale_history_pk_left_iv.setTag(pkList.get(0));
                fatscale_history_pk_left_tv.setText(pkList.get(0).bodyDataDto().getRealRecordDate());
            }else if (pkList.size() == 2){
                fatscale_history_pk_data_layout.setVisibility(View.VISIBLE);
                fatscale_history_pk_left_layout.setVisibility(View.VISIBLE);
                fatscale_history_pk_right_layout.setVisibility(View.VISIBLE);

                // Only this branch enables the button and sets its listener.
                fatscale_history_pk_btn.setEnabled(true);

                fatscale_history_pk_left_iv.setTag(pkList.get(0));
                fatscale_history_pk_right_iv.setTag(pkList.get(1));

                fatscale_history_pk_left_tv.setText(pkList.get(0).bodyDataDto().getRealRecordDate());
                fatscale_history_pk_right_tv.setText(pkList.get(1).bodyDataDto().getRealRecordDate());

                // Reads pkList at click time and passes the two records in pick order with a true
                // flag.
                fatscale_history_pk_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FatScaleDataPKActivity.launchActivity(FatScaleHistoryActivity.this,pkList.get(0).bodyDataDto(),
                                pkList.get(1).bodyDataDto(),true);
                    }
                });
            }
        }else {
            fatscale_history_pk_root_layout.setVisibility(View.GONE);
        }
    }

    @RxBusReact(clazz = Boolean.class,tag = TAG_EVENT_ONRESELECTFATSCALEPK)
    public void onRefreshFatScaleHistoryData(boolean isFlush,String key){
        if (isFlush){
            isSelect = true;
            pkList.clear();
            showPkView();
            mListPageHelper.onRefresh();
        }
    }
}
