/*
 * Shows a side-by-side comparison of two fat-scale body measurements as an Epoxy list inside a
 * pull-to-refresh layout. It can be launched with two records, in which case it saves that pair to
 * the server through MyDeviceService and renders it at once. It can also be launched without them,
 * in which case the list helper's refresh path fetches the saved comparison and renders it when
 * the server reports state 0. The first and second fields are shared by both paths and by
 * buildPKDataModel, which reads them. A reselect button sends the user back to the history screen
 * to pick another pair.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.airbnb.epoxy.EpoxyModel;
import com.google.gson.JsonObject;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScalePKDataDto;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScalePKBodyTypeModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScalePKDataModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScalePKEmptyModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleResultHeaderModel_;
import com.callelia.fitness.business.mydevice.remote.MyDeviceService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.ToastUtil;
import com.umeng.socialize.media.UMImage;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class FatScaleDataPKActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.fatscale_pk_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.fatscale_pk_recycler)
    RecyclerView mRecyclerView;
    @BindView(R.id.fatscale_pk_reselect_button)
    Button fatscale_pk_reselect_button;

    private ListPageHelper mListPageHelper;
    /**
     * The two records being compared. Both must be non-null before buildPKDataModel runs, because
     * it reads them without checks.
     */
    private FatScaleBodyDataDto first;
    private FatScaleBodyDataDto second;
    /**
     * True when this screen was opened from the history screen. It decides whether reselect just
     * closes this screen or opens history.
     */
    private boolean isFromHistory;
    @Inject
    MyDeviceService myDeviceService;
    /**
     * The single adapter handed to the ListPageHelper, which is responsible for filling it with
     * models.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    public static void launchActivity(Activity activity, boolean isFromHistory) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromHistory", isFromHistory);
        intent.putExtras(bundle);
        intent.setClass(activity, FatScaleDataPKActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Puts both records into the extras as parcelables, so this screen gets them without a server
     * round trip.
     */
    public static void launchActivity(Activity activity, FatScaleBodyDataDto first, FatScaleBodyDataDto second, boolean isFromHistory) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromHistory", isFromHistory);
        bundle.putParcelable("first", first);
        bundle.putParcelable("second", second);
        intent.putExtras(bundle);
        intent.setClass(activity, FatScaleDataPKActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("数据对比");

    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);

        RxBus.getDefault().register(this);

        // With no extras, the fields keep their defaults: both records are null and isFromHistory
        // is false, which sends initRecyclerView down the server-fetch path.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            first = bundle.getParcelable("first");
            second = bundle.getParcelable("second");
            isFromHistory = bundle.getBoolean("isFromHistory");
        }

        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        RxBus.getDefault().unregister(this);
    }

    private void initRecyclerView() {

        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        EmptyDataEpoxyModel_ emptyModel = new EmptyDataEpoxyModel_()
                .text("加载失败，请下拉刷新重试哦~")
                .image(R.mipmap.common_img_blankxiajia);

        mListPageHelper.setEmptyModel(emptyModel);
        // The comparison is one fixed list, so paging is switched off.
        mListPageHelper.setIsLoadMoreEnabled(false);

        // When both records are present, the pair is sent to the server and the list is built
        // straight away, without waiting for the save to finish. Otherwise the helper's refresh
        // starts the fetch.
        if (first != null && second != null) {

            submitPKData(first.getId(), second.getId());
            mListPageHelper.ensureList(buildPKDataModel());
        } else {
            mListPageHelper.onRefresh();
        }
    }

    private List<EpoxyModel<?>> buildPKDataModel() {

        // The share action is attached here, so it only appears once a comparison has been
        // rendered.
        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_share);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The shared image is a capture of the list, extended with the bottom share bitmap
                // from QJShareUtils, and is then offered through the social share board.
                Bitmap bitmap = QJShareUtils.printScreen(mRecyclerView);
                bitmap = QJShareUtils.addBottomShareBitmap(FatScaleDataPKActivity.this, bitmap);
                QJShareUtils.socialShareWithBoard(FatScaleDataPKActivity.this, null, "", new UMImage(FatScaleDataPKActivity.this,
                        bitmap), true);
            }
        });

        List<EpoxyModel<?>> models = new ArrayList<>();

        // The header shows the signed-in user's nickname, gender and avatar.
        UserModel currentUser = applicationEx.getCurrentUser();

        FatScaleResultHeaderModel_ headerModel = new FatScaleResultHeaderModel_()
                .context(this)
                .name(currentUser.getNickName())
                .sex(currentUser.getGender())
                .avatarUrl(currentUser.getAvatarUrl());
        models.add(headerModel);

        // The body-type row needs a muscle value above zero on both sides. If either side is zero
        // or below, the row is left out; for example, muscle 32.1 against 0 drops it.
        if (first.getMuscle() > 0 && second.getMuscle() > 0) {

            models.add(new FatScalePKBodyTypeModel_()
                    .context(this)
                    .first(first)
                    .second(second));
        }

        // The metric rows follow in a fixed order: weight, BMI, age, viscera, water, fat, muscle,
        // bone, BMR. Each row compares the same pair for one data type.
        models.add(new FatScalePKDataModel_()
                .context(this)
                .first(first)
                .second(second)
                .fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Weight));

        models.add(new FatScalePKDataModel_()
                .context(this)
                .first(first)
                .second(second)
                .fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_BMI));

        models.add(new FatScalePKDataModel_()
                .context(this)
                .first(first)
                .second(second)
                .fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Age));

        models.add(new FatScalePKDataModel_()
                .context(this)
                .first(first)
                .second(second)
                .fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Viscera));

        models.add(new FatScalePKDataModel_()
                .context(this)
                .first(first)
                .second(second)
                .fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Water));

        models.add(new FatScalePKDataModel_()
                .context(this)
                .first(first)
                .second(second)
                .fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Fat));

        models.add(new FatScalePKDataModel_()
                .context(this)
                .first(first)
                .second(second)
                .fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Muscle));

        models.add(new FatScalePKDataModel_()
                .context(this)
                .first(first)
                .second(second)
                .fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_Bone));

        models.add(new FatScalePKDataModel_()
                .context(this)
                .first(first)
                .second(second)
                .fatScaleDataTypeEnums(FatScaleDataTypeEnums.DataType_BMR));

        // A trailing blank 100 high, in the window background colour, leaves room below the last
        // row.
        models.add(new HorizontalBlankModel_().bgColor(getResources().getColor(R.color.window_background)).height(100));

        return models;
    }


    @Override
    public void loadData(final boolean isRefresh) {

        mRxManager.add(myDeviceService.getCompareData()
                .subscribe(new ResponseSubscriber<FatScalePKDataDto>() {
                    @Override
                    protected void responseOnNext(FatScalePKDataDto data) {

                        // The fields are overwritten with whatever the server returns, including
                        // null, so any later buildPKDataModel call uses this pair.
                        first = data.getFirst();
                        second = data.getSecond();

                        int state = data.getState();

                        // State 0 means a comparison exists. If either side is still null, the
                        // list is not rebuilt, but the reselect button is still shown.
                        if (state == 0) {

                            if (first != null && second != null) {
                                mListPageHelper.ensureList(buildPKDataModel());
                            }
                            fatscale_pk_reselect_button.setVisibility(View.VISIBLE);
                        } else {
                            // Any other state replaces the empty model with one that renders that
                            // state and forces the empty view. Reselect is hidden because there is
                            // no pair to change.
                            mListPageHelper.setEmptyModel(new FatScalePKEmptyModel_()
                                    .context(FatScaleDataPKActivity.this)
                                    .state(state));
                            mListPageHelper.forceShowEmptyView();

                            fatscale_pk_reselect_button.setVisibility(View.GONE);
                        }

                        // This runs on success, and the error handler below makes the same call,
                        // so the refresh spinner stops either way.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }

                    @Override
                    protected void responseOnError(int erroCode, String errorMsg) {

                        ToastUtil.show(errorMsg);

                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    /**
     * Saves the chosen pair by id. The response body is ignored, and only a failure is reported,
     * as a toast.
     */
    private void submitPKData(String firstId, String secondId) {

        mRxManager.add(myDeviceService.saveCompareData(firstId, secondId)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject jsonObject) {
                    }

                    @Override
                    protected void responseOnError(int erroCode, String errorMsg) {

                        ToastUtil.show(errorMsg);

                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }

    @OnClick({R.id.fatscale_pk_reselect_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fatscale_pk_reselect_button:
                // From history, this screen closes and a true value is posted on the
                // "TAG_EVENT_ONRESELECTFATSCALEPK" tag for any subscriber to act on. Otherwise the
                // history screen is opened with true and this screen closes.
                if (isFromHistory) {
                    finish();
                    RxBus.getDefault().post(true, "TAG_EVENT_ONRESELECTFATSCALEPK");
                } else {
                    FatScaleHistoryActivity.launchActivity(this, true);
                    finish();
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fatscale_data_pk;
    }
}
