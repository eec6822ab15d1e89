/*
 * Shows a body-composition report for one scale measurement passed in through the launching
 * Intent. On start, each metric in the received data object is rated against its rating list and
 * turned into a result item. The items are sorted into low, normal, high and no-data lists, and
 * only after that are the lists turned into Epoxy rows on a non-paging RecyclerView. A header with
 * the current user and the measurement date comes first, then one titled section per non-empty
 * list, then a coach contact card. A zero weight instead shows the empty-state view and no share
 * button.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleIndicatorEnums;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleResultItemDto;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleResultHeaderModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleResultModel_;
import com.callelia.fitness.business.mydevice.fatscale.models.FatScaleTeacherAddModel_;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonLeftTitleModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJFatScaleUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.TeacherWechatDialog;
import com.callelia.fitness.util.DoubleUtil;
import com.umeng.socialize.media.UMImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;

/**
 * 体重综合报告
 */
public class FatScaleResultsActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Bound by id from the layout; initRecyclerView hands it to the list helper, and the share
     * action captures it as an image.
     */
    @BindView(R.id.fatscale_result_recycler)
    RecyclerView mRecyclerView;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;
    private FatScaleBodyDataDto mFatScaleBodyDataDto;
    /**
     * Result items grouped by the type code of their rating. filterData is the only writer and
     * initRecyclerView reads them to build one section each, so they must be filled before the
     * rows are built.
     */
    private List<FatScaleResultItemDto> normalList = new ArrayList<>();
    private List<FatScaleResultItemDto> highlList = new ArrayList<>();
    private List<FatScaleResultItemDto> lowlList = new ArrayList<>();
    private List<FatScaleResultItemDto> noDataList = new ArrayList<>();

    public static void launchActivity(Activity activity, FatScaleBodyDataDto dto) {

        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The extra key must match the one read back in init; without it the data object never
        // reaches the screen and nothing is built.
        bundle.putParcelable("fatScaleBodyDataDto", dto);
        intent.putExtras(bundle);
        intent.setClass(activity, FatScaleResultsActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fatscale_results;
    }

    @Override
    protected void setTitleBar() {

        super.setTitleBar();

        mTitleBar.setTitleMainText("测量分析");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        // Paired with the unregister call in onDestroy.
        RxBus.getDefault().register(this);
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        // With no extras, neither the data nor the list is built and the screen stays blank.
        // initData must run before initRecyclerView because the section rows are read from the
        // lists it fills.
        if (bundle != null) {
            mFatScaleBodyDataDto = bundle.getParcelable("fatScaleBodyDataDto");
            initData();
            initRecyclerView();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    /**
     * Rates each of the nine metrics and passes it to filterData, so the order of calls here is
     * the order items appear within each section.
     */
    private void initData() {

        double weight = mFatScaleBodyDataDto.getWeight();
        double bmi = mFatScaleBodyDataDto.getBMI();
        filterData(FatScaleDataTypeEnums.DataType_BMI, QJFatScaleUtils.checkBMI(bmi, mFatScaleBodyDataDto.getBMIRatingList()), bmi);
        // Weight has no rating of its own: it reuses the BMI verdict, so a BMI judged high also
        // puts the weight item in the high section.
        filterData(FatScaleDataTypeEnums.DataType_Weight, QJFatScaleUtils.checkBMI(bmi, mFatScaleBodyDataDto.getBMIRatingList()), weight);

        double VFAL = mFatScaleBodyDataDto.getVFAL();
        filterData(FatScaleDataTypeEnums.DataType_Viscera, QJFatScaleUtils.checkViscera(VFAL, mFatScaleBodyDataDto.getVFALRatingList()), VFAL);

        double Water_Percentage = mFatScaleBodyDataDto.getWaterPercentage();
        filterData(FatScaleDataTypeEnums.DataType_Water, QJFatScaleUtils.checkWater(Water_Percentage, mFatScaleBodyDataDto.getWaterRatingList()), Water_Percentage);

        double Bodyfat_Percentage = mFatScaleBodyDataDto.getBodyfatPercentage();
        filterData(FatScaleDataTypeEnums.DataType_Fat, QJFatScaleUtils.checkFat(Bodyfat_Percentage, mFatScaleBodyDataDto.getBodyfatRatingList()), Bodyfat_Percentage);

        double Muscle = mFatScaleBodyDataDto.getMuscle();
        filterData(FatScaleDataTypeEnums.DataType_Muscle, QJFatScaleUtils.checkMuscle(Muscle, mFatScaleBodyDataDto.getMuscleRatingList()), Muscle);

        double boneKg = mFatScaleBodyDataDto.getBoneKg();
        filterData(FatScaleDataTypeEnums.DataType_Bone, QJFatScaleUtils.checkBone(boneKg, mFatScaleBodyDataDto.getBoneRatingList()), boneKg);

        double bmr = mFatScaleBodyDataDto.getBMR();
        filterData(FatScaleDataTypeEnums.DataType_BMR, QJFatScaleUtils.checkBMR(bmr, mFatScaleBodyDataDto.getBMRRatingList()), bmr);

        int body_age = mFatScaleBodyDataDto.getBodyAge();
        // Body age is rated against the user's actual age rather than against a rating list; the
        // int widens to double for filterData.
        filterData(FatScaleDataTypeEnums.DataType_Age, QJFatScaleUtils.checkBodyAge(body_age, mFatScaleBodyDataDto.getAge()), body_age);
    }

    /**
     * Builds one result item and appends it to the list that matches the rating's type. Its texts
     * come from string resources looked up by name: with a data type code X and a rating code Y,
     * the keys are X_UNIT, X_INTRO and X_Y.
     */
    private void filterData(FatScaleDataTypeEnums fatScaleDataTypeEnums, FatScaleIndicatorEnums fatScaleIndicatorEnums, double data) {

        try {

            FatScaleResultItemDto itemDto = new FatScaleResultItemDto();
            itemDto.setName(fatScaleDataTypeEnums.getName());
            itemDto.setValue(DoubleUtil.round(data, 1));
            itemDto.setFatScaleDataTypeEnums(fatScaleDataTypeEnums);
            itemDto.setFatScaleIndicatorEnums(fatScaleIndicatorEnums);

            String unitKey = fatScaleDataTypeEnums.getCode() + "_UNIT";
            // getIdentifier returns 0 when no resource has that name, and getString(0) then throws
            // NotFoundException, which drops the whole item.
            int ID = getResources().getIdentifier(unitKey, "string", getPackageName());
            String unit = getResources().getString(ID);
            itemDto.setUnit(unit);

            String introKey = fatScaleDataTypeEnums.getCode() + "_INTRO";
            int introID = getResources().getIdentifier(introKey, "string", getPackageName());
            String intro = getResources().getString(introID);
            itemDto.setIntro(intro);

            String descKey = fatScaleDataTypeEnums.getCode() + "_" + fatScaleIndicatorEnums.getCode();
            int descID = getResources().getIdentifier(descKey, "string", getPackageName());
            String desc = getResources().getString(descID);
            itemDto.setDesc(desc);

            // Type 0 is low, 1 normal, 2 high and -1 no data; any other value puts the item in no
            // list, so it is not shown.
            int type = fatScaleIndicatorEnums.getType();
            if (type == 0) {//指标偏低
                lowlList.add(itemDto);
            } else if (type == 1) {//指标正常
                normalList.add(itemDto);
            } else if (type == 2) {//指标偏高
                highlList.add(itemDto);
            } else if (type == -1) {//指标无数据
                noDataList.add(itemDto);
            }
        } catch (Resources.NotFoundException e) {
        }
    }

    /**
     * Sets up the helper with paging off and an empty-state model, then adds every row once.
     */
    private void initRecyclerView() {

        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("暂未产生测量数据")
                .image(R.mipmap.common_img_blank08));

        // A weight of exactly 0 is treated as no measurement: only the empty view appears, with no
        // share icon, header or sections.
        if (mFatScaleBodyDataDto.getWeight() == 0) {
            mListPageHelper.forceShowEmptyView();
        } else {

            mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_share);
            mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Captures the list as it is currently drawn, appends a share footer image and
                    // opens the share board with the result.
                    Bitmap bitmap = QJShareUtils.printScreen(mRecyclerView);
                    bitmap = QJShareUtils.addBottomShareBitmap(FatScaleResultsActivity.this, bitmap);
                    UMImage imagelocal = new UMImage(FatScaleResultsActivity.this, bitmap);
                    QJShareUtils.socialShareWithBoard(FatScaleResultsActivity.this, null, "", imagelocal, true);
                }
            });

            UserModel currentUser = applicationEx.getCurrentUser();
            FatScaleResultHeaderModel_ headerModel = new FatScaleResultHeaderModel_();
            // A missing record date is replaced with the current time and written back into the
            // data object, so the header then shows today's date.
            if (StringUtils.isEmpty(mFatScaleBodyDataDto.getRealRecordDate())) {
                mFatScaleBodyDataDto.setRealRecordDate(TimeUtils.getNowString());
            }
            Date date = TimeUtils.string2Date(mFatScaleBodyDataDto.getRealRecordDate());
            // Re-formats the stored date string into a year-month-day pattern that uses Chinese
            // unit characters, then appends the word for measured.
            String dateText = TimeUtils.date2String(date, new SimpleDateFormat("yyyy年MM月dd日"));
            dateText = dateText + "测量";
            headerModel.context(this)
                    .name(currentUser.getNickName())
                    .sex(currentUser.getGender())
                    .avatarUrl(currentUser.getAvatarUrl())
                    .time(dateText);
            mListPageHelper.addModel(headerModel);

            // Sections follow a fixed order of normal, high, low and no data. Each is added only
            // when its list is non-empty, under a title with its item count; for example, three
            // normal items give the title 指标正常3项.
            if (normalList.size() > 0) {
                mListPageHelper.addModel(new CommonLeftTitleModel_()
                        .title("指标正常" + normalList.size() + "项"));
                for (int i = 0; i < normalList.size(); i++) {
                    mListPageHelper.addModel(new FatScaleResultModel_()
                            .context(this)
                            .fatScaleResultItemDto(normalList.get(i))
                            .bodyDataDto(mFatScaleBodyDataDto));
                }
                // Normal and high sections end with a gray spacer of the model's default height.
                // The low and no-data sections below use a 20-high spacer in the window background
                // color.
                mListPageHelper.addModel(new HorizontalBlankModel_()
                        .bgColor(getResources().getColor(R.color.window_background_gray)));
            }

            if (highlList.size() > 0) {
                mListPageHelper.addModel(new CommonLeftTitleModel_()
                        .title("指标偏高" + highlList.size() + "项"));
                for (int i = 0; i < highlList.size(); i++) {
                    mListPageHelper.addModel(new FatScaleResultModel_()
                            .context(this)
                            .fatScaleResultItemDto(highlList.get(i))
                            .bodyDataDto(mFatScaleBodyDataDto));
                }
                mListPageHelper.addModel(new HorizontalBlankModel_()
                        .bgColor(getResources().getColor(R.color.window_background_gray)));
            }

            if (lowlList.size() > 0) {
                mListPageHelper.addModel(new CommonLeftTitleModel_()
                        .title("指标偏低" + lowlList.size() + "项"));
                for (int i = 0; i < lowlList.size(); i++) {
                    mListPageHelper.addModel(new FatScaleResultModel_()
                            .context(this)
                            .fatScaleResultItemDto(lowlList.get(i))
                            .bodyDataDto(mFatScaleBodyDataDto));
                }
                mListPageHelper.addModel(new HorizontalBlankModel_()
                        .height(20)
                        .bgColor(getResources().getColor(R.color.window_background)));
            }

            if (noDataList.size() > 0) {
                mListPageHelper.addModel(new CommonLeftTitleModel_()
                        .title("指标无数据" + noDataList.size() + "项"));
                for (int i = 0; i < noDataList.size(); i++) {
                    mListPageHelper.addModel(new FatScaleResultModel_()
                            .context(this)
                            .fatScaleResultItemDto(noDataList.get(i))
                            .bodyDataDto(mFatScaleBodyDataDto));
                }
                mListPageHelper.addModel(new HorizontalBlankModel_()
                        .height(20)
                        .bgColor(getResources().getColor(R.color.window_background)));
            }

            // Each tap on the coach card logs event 8026, requests the QR code and shows the
            // contact dialog.
            mListPageHelper.addModel(new FatScaleTeacherAddModel_()
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            QJAnalyticsUtils.recordEvent(FatScaleResultsActivity.this, "8026");
                            QJShareUtils.getQRCode(FatScaleResultsActivity.this);
                            TeacherWechatDialog.create().show(getSupportFragmentManager(), "TeacherWechatDialog");
                        }
                    }));

            // A 50-high spacer at the end leaves room below the last card.
            mListPageHelper.addModel(new HorizontalBlankModel_()
                    .height(50)
                    .bgColor(getResources().getColor(R.color.window_background)));
        }
    }

    /**
     * Required by the list helper's listener interface but left empty, since all rows are added up
     * front in initRecyclerView and load-more is off.
     */
    @Override
    public void loadData(boolean clear) {

    }
}
