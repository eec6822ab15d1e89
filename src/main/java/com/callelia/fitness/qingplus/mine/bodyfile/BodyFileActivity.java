/*
 * Shows the body file screen as a pull-to-refresh list of five fixed models: a title, comparison
 * photos, weight, measurements and body-fat data. init injects services, registers on RxBus, reads
 * the current user and builds the list. The activity is the helper's OnDataLoadListener, whose
 * loadData fetches one BodyFileDto and pushes each part into its model. A true Boolean on
 * TAG_EVENT_REFRESHBODYFILEDATA, which BodyDegreeRecordActivity posts after saving, starts another
 * refresh.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.CommonViewModel_;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyFileDto;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyPhotoDto;
import com.callelia.fitness.qingplus.mine.bodyfile.models.BodyFileBodydegreeModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.models.BodyFileComparePhotoModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.models.BodyFileFatScaleModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.models.BodyFileWeightModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class BodyFileActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{

    /**
     * Tag of the Boolean refresh event; BodyDegreeRecordActivity posts true on it after a
     * successful save.
     */
    public static final String TAG_EVENT_REFRESHBODYFILEDATA = "TAG_EVENT_REFRESHBODYFILEDATA";
    /**
     * Adapter the list helper works with; loadData calls notifyModelChanged on it for each updated
     * model.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    @Inject
    MineService mineService;

    //模型
    private UserModel userModel;
    private CommonViewModel_ commonViewModel;
    private BodyFileComparePhotoModel_ bodyFileComparePhotoModel;
    private BodyFileWeightModel_ bodyFileWeightModel;
    private BodyFileBodydegreeModel_ bodyFileBodydegreeModel;
    private BodyFileFatScaleModel_ bodyFileFatScaleModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_body_file;
    }


    public static void launchActivity(Activity activity) {
        Intent i = new Intent();
        i.setClass(activity, BodyFileActivity.class);
        activity.startActivity(i);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("身体档案");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        // Read before initRecyclerView because the measurement model is built with this user.
        this.userModel = applicationEx.getCurrentUser();
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void initRecyclerView(){

        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);

        // 初始状态的显示内容
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("加载失败，请下拉刷新重试哦~")
                .image(R.mipmap.common_img_blankxiajia));

        // 初始状态下不支持上拉加载更多
        mListPageHelper.setIsLoadMoreEnabled(false);

        // Models are created once and kept in fields, so loadData can update them in place instead
        // of rebuilding the list.
        commonViewModel = new CommonViewModel_(R.layout.model_bodyfile_title);
        bodyFileComparePhotoModel = new BodyFileComparePhotoModel_().context(this);
        bodyFileWeightModel = new BodyFileWeightModel_().context(this);
        bodyFileBodydegreeModel = new BodyFileBodydegreeModel_().context(this).user(userModel);
        bodyFileFatScaleModel = new BodyFileFatScaleModel_().context(this);
        mListPageHelper.addModel(commonViewModel);
        mListPageHelper.addModel(bodyFileComparePhotoModel);
        mListPageHelper.addModel(bodyFileWeightModel);
        mListPageHelper.addModel(bodyFileBodydegreeModel);
        mListPageHelper.addModel(bodyFileFatScaleModel);
        // Starts the first load as soon as the models are in place.
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isRefresh) {

        // Each call fetches the whole body file in one request; loading more is turned off, so the
        // isRefresh flag does not change the request.
        mRxManager.add(mineService.getBodyFileData().subscribe(new ResponseSubscriber<BodyFileDto>() {
            @Override
            protected void responseOnError(int errorCode, String message) {
                // On failure the models keep whatever data they had; only the refresh state is
                // reset.
                mListPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            protected void responseOnNext(BodyFileDto bodyFileDto) {
                // Each part goes to its own model and only that model is rebound; the title model
                // is never updated.
                List<BodyPhotoDto> photoList = bodyFileDto.getPhotoList();
                bodyFileComparePhotoModel.bodyphotoDtos(photoList);
                adapter.notifyModelChanged(bodyFileComparePhotoModel);


                double weight = bodyFileDto.getWeight();
                bodyFileWeightModel.weight(weight);
                adapter.notifyModelChanged(bodyFileWeightModel);

                BodyDegreeDto bodyDegreeDto = bodyFileDto.getUserBodyData();
                bodyFileBodydegreeModel.bodyDegreeDto(bodyDegreeDto);
                adapter.notifyModelChanged(bodyFileBodydegreeModel);

                FatScaleBodyDataDto fatScaleBodyDataDto = bodyFileDto.getBodyFatCalculator();
                bodyFileFatScaleModel.fatScaleBodyDataDto(fatScaleBodyDataDto);
                adapter.notifyModelChanged(bodyFileFatScaleModel);

                // Reset only after all four models are updated, so the refresh state ends with the
                // new data shown.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }


    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESHBODYFILEDATA)
    public void onRefreshBodyFileData(boolean isRefresh,String tag){
        // Only true refreshes; false is ignored.
        if(isRefresh)
            this.mListPageHelper.onRefresh();
    }



    /**
     * Assigned by BodyFileActivity_ViewBinding from the activity layout and cleared by its unbind.
     */
    @BindView(R.id.body_file_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.body_file_recycler)
    RecyclerView mRecyclerView;
}
