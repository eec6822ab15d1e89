/*
 * Builds and posts a meal check-in. Foods from the launch bundle, or from a returning screen,
 * become meal rows with converted calories, and a summary photo is drawn from the meal total. Up
 * to three photos fill a grid. On submit, any photos are uploaded first and their returned URLs go
 * into the record request. Success opens a share dialog, whose close posts refresh events and
 * finishes the screen. The fields foods, mealItems, mealTime and totalKCal are shared, so
 * getMealTime and addMealItems must run before the total is summed or read.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.PostDietRecordResultDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.feed.adapter.AddFeedPhotoAdapter;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.mine.widget.FeedSendCompleteDialog;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.OpenLocalPushDialog;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.ItemTouchHelperCallback;
import com.callelia.fitness.view.recyclerhelper.OnStartDragListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 饮食打卡
 */
public class DietRecordPublishingActivity extends BaseActivity implements View.OnClickListener, OnStartDragListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    /**
     * Lets shareFeed tell a remote image URL from a local file path.
     */
    private static final String HTTP_PREFIX = "http";
    private static final String TAG = "DietRecordPublishingActivity";
    /**
     * Shared layout params for every inflated food row; init adds a 10dp top margin to them once.
     */
    private final LinearLayout.LayoutParams mealItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    RecyclerView photoRecyclerView;
    TextView tvBottom;
    TextView tv_alarm;
    @Inject
    DietService dietService;
    EditText contentEditor;
    LinearLayout llAddedFoods;
    LottieAnimationView animationView;
    private ItemTouchHelper mItemTouchHelper;
    /**
     * Foods as received, including unchecked ones; only checked foods become meal items.
     */
    private List<FitNutrientV4VO> foods;
    private AddFeedPhotoAdapter mAddFeedPhotoAdapter;
    private boolean isFromH5;
    private List<String> pics;
    /**
     * Sum of the meal items' kcal; it is drawn on the composed photos and sent in the record.
     */
    private int totalKCal;
    /**
     * Share link cached after the first successful fetch, so later shares skip the request.
     */
    private String shareUrl;
    /**
     * Checked foods converted to display and request rows; addMealItems rebuilds this list.
     */
    List<MealItemDto> mealItems;

    /**
     * RxBus tag posted with the new feed id when the share dialog closes.
     */
    public static final String RXBUS_TAG_DIET_RECORD_SHARE_SUCCESS = "diet_record_publish_success";

    //餐段
    private int mealTime;

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, DietRecordPublishingActivity.class);
    }

    /**
     * Foods go into the bundle under "food" only when non-null; without them initData falls back
     * to an empty list.
     */
    public static void launchActivity(Context context, List<FitNutrientV4VO> foods, boolean isFromH5) {
        Bundle bundle = new Bundle();
        if (foods != null) {
            bundle.putParcelableArrayList("food", (ArrayList) foods);
        }
        bundle.putBoolean("isFromH5", isFromH5);
        Utils.jumpUI(context, DietRecordPublishingActivity.class, bundle);
    }

    /**
     * Leaves isFromH5 out of the bundle, so initData reads it as false.
     */
    public static void launchActivity(Context context, List<FitNutrientV4VO> foods) {
        Bundle bundle = new Bundle();
        if (foods != null) {
            bundle.putParcelableArrayList("food", (ArrayList) foods);
        }
        Utils.jumpUI(context, DietRecordPublishingActivity.class, bundle);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Foods returned under "keyword" replace the current list. The meal time and rows are
            // then rebuilt, and the total is reset before summing, since addMealItems has already
            // cleared the old rows.
            if (requestCode == 11 && data != null) {
                foods = data.getParcelableArrayListExtra("keyword");
                mealTime = getMealTime();
                addMealItems();
                totalKCal = 0;
                for (MealItemDto mealItem : mealItems) {
                    totalKCal += mealItem.getKcal();
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diet_feed_publish;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before any use of dietService.
        getActivityComponent().inject(this);
        setSwipeBackEnable(false);

        // Registration lets deletePhoto receive delete events; onDestroy unregisters.
        RxBus.getDefault().register(this);
        mealItemParams.setMargins(0, SizeUtils.dp2px(10), 0, 0);
        // The photo grid must exist before initData, because initDefaultPhoto adds the composed
        // photo to its adapter.
        initPhotoRecyclerView();
        setListeners();
        initData();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("拍照打卡");
    }

    private void setListeners() {
        Utils.setRxViewClicks(tvBottom, this);
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isFromH5 = bundle.getBoolean("isFromH5");
            // mealTime is derived here only when extras exist; otherwise it keeps its default of
            // 0.
            foods = bundle.containsKey("food") ? bundle.getParcelableArrayList("food") : new ArrayList<FitNutrientV4VO>();


            mealTime = getMealTime();
        } else {
            foods = new ArrayList<>();
        }
        mealItems = new ArrayList<>();
        addMealItems();
        initDefaultPhoto();
    }

    /**
     * Returns the meal time shared by all foods, or 0 when the list is null, empty or mixed. For
     * example, times 2,2,2 give 2, while 2,3 give 0, so the general title and background are used.
     */
    private int getMealTime() {
        if (foods == null || foods.isEmpty()) {
            return 0;
        }
        int mealTime = foods.get(0).getMealTime();
        for (int i = 1; i < foods.size() ; i++) {
            if(foods.get(i).getMealTime() != mealTime) {
                return 0;   //杂食，分批次打卡
            }
        }
        return mealTime;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }


    private void showImageSelector() {

        // Photos are capped at three, so the picker gets the remaining count: with one photo
        // already in the grid, it may return at most two more.
        int maxSize = 3 - mAddFeedPhotoAdapter.getRealCount();

        ImageSelectorTypeVO imageSelectorTypeVO = new ImageSelectorTypeVO();
        imageSelectorTypeVO.setMaxSize(maxSize);
        imageSelectorTypeVO.setWaterType(3);
        DefineCameraUtils.showMultiImageSelector(this, this,imageSelectorTypeVO);
    }


    private View.OnClickListener photoAddListener = view -> {
        showImageSelector();
    };

    private void initPhotoRecyclerView() {
        mAddFeedPhotoAdapter = new AddFeedPhotoAdapter(this,this);
        mAddFeedPhotoAdapter.setOnItemClickListener(photoAddListener);
        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setAdapter(mAddFeedPhotoAdapter);
        photoRecyclerView.addItemDecoration(SpacesItemDecoration.createSpace(DisplayUtils.dip2px(this, 2), 1));
        // Three columns match the three-photo cap.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setAutoMeasureEnabled(true);
        photoRecyclerView.setLayoutManager(gridLayoutManager);

        // The touch helper lets photos be reordered by drag; onStartDrag hands it the holder to
        // move.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(mAddFeedPhotoAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(photoRecyclerView);
    }

    @Override
    public void onClick(View v) {
        LogUtils.d(TAG, "onClick! view is: " + v.getId());
        // Only the title back button and the bottom submit button are handled; any other id is
        // ignored.
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.bottom_tv:
                postRecord();
                break;
        }
    }

    /**
     * Sums the rows into totalKCal, then draws a summary photo from the background, icon and title
     * chosen by mealTime. It saves that photo compressed and adds the saved path as the grid's
     * first photo.
     */
    private void initDefaultPhoto() {
        for (MealItemDto mealItem : mealItems) {
            totalKCal += mealItem.getKcal();
        }
        int[] backGroundResIds = new int[] {
                R.mipmap.diet_bg_eat,
                R.mipmap.diet_bg_breakfast,
                R.mipmap.diet_bg_lunch,
                R.mipmap.diet_bg_dinner,
                R.mipmap.diet_bg_addmeal,
        };
        int[] tagResIds = new int[] {
                R.mipmap.diet_ic_eat,
                R.mipmap.diet_ic_breakfast,
                R.mipmap.diet_ic_lunch,
                R.mipmap.diet_ic_dinner,
                R.mipmap.diet_ic_addmeal,
        };
        String[] recordTitles = new String[] {
                "饮食打卡",
                "早餐打卡",
                "午餐打卡",
                "晚餐打卡",
                "加餐打卡",
        };
        // All three arrays have five entries indexed by mealTime, so mealTime must stay within
        // 0..4.
        Bitmap bg = BitmapFactory.decodeResource(getResources(), backGroundResIds[mealTime]);
        Bitmap tag = BitmapFactory.decodeResource(getResources(), tagResIds[mealTime]);
        String title = recordTitles[mealTime];

        Bitmap photo = PhotoUtils.creatSportRecordCustomPhoto(this, title, totalKCal, bg, tag, ScreenUtils.getScreenWidth());
        PhotoUtils.saveCompressedBitmap(photo, new PhotoUtils.CompressBitmapListener() {
            @Override
            public void onFinish(String path) {
                // An empty save path leaves the grid without the summary photo, and nothing is
                // shown to the user.
                if(StringUtils.isEmpty(path)) {
                    return;
                }
                pics = new ArrayList<>();
                pics.add(path);
                mAddFeedPhotoAdapter.addPaths(pics);
            }

            @Override
            public void onError() {
                LogUtils.d(TAG, "createDietRecordCustomPhoto------> error");
            }
        });
    }

    /**
     * With no meal rows, the alarm text is shown and nothing is sent. Otherwise a progress dialog
     * opens, and the record is posted directly when the grid holds no photos, or after uploading
     * them.
     */
    private void postRecord() {
        if (mealItems.size() == 0) {
            tv_alarm.setVisibility(View.VISIBLE);
            return;
        }
        showProgressDialog();
        if(mAddFeedPhotoAdapter.getRealCount() == 0) {
            postDietRecord(null);
        } else {
            postPicsAndDietRecord(mAddFeedPhotoAdapter.getPaths());
        }
    }

    private void postDietRecord(List<String> pic) {
        // Same titles and order as in initDefaultPhoto, so the posted title matches the one drawn
        // on the photo.
        String[] recordTitles = new String[] {
                "饮食打卡",
                "早餐打卡",
                "午餐打卡",
                "晚餐打卡",
                "加餐打卡",
        };
        DietRecordDto dto = new DietRecordDto(
                totalKCal,
                contentEditor.getText().toString(),
                mealItems,
                mealTime,
                pic,
                recordTitles[mealTime],
                applicationEx.getAuthUserId()
        );

        // On success, the progress dialog closes and share data is built from the new feed id, the
        // typed text and the uploaded URLs. The share dialog then opens, and the diet local push
        // is scheduled.
        mRxManager.add(dietService.postDietRecord(dto)
                .subscribe(new ResponseSubscriber<PostDietRecordResultDto>() {
                    @Override
                    protected void responseOnNext(PostDietRecordResultDto result) {
                        dismissProgressDialog();
                        FeedSendVO vo = new FeedSendVO();
                        vo.setFeedid(result.getId());
                        vo.setContent(contentEditor.getText().toString());
                        vo.setPaths(pic);
                        showShareDialog(vo);

                        // The notification prompt appears only when notifications are off and the
                        // dialog's own check allows it.
                        if (!QJAppInfoUtils.isNotificationEnabled(DietRecordPublishingActivity.this) && OpenLocalPushDialog.shouldShowDialog()) {
                            OpenLocalPushDialog.create().show(getSupportFragmentManager(), "OpenLocalPushDialog");
                        }
                        QJPushUtils.setDietLocalPush(DietRecordPublishingActivity.this);
                    }

                    @Override
                    protected void responseOnError(int code, String msg) {
                        dismissProgressDialog();
                        // Shows the server message when there is one, otherwise a generic retry
                        // message.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtil.show("服务器异常，请过段时间再试");
                        } else {
                            ToastUtil.show(msg);
                        }
                    }
                }));
    }

    /**
     * Uploads first and posts the URLs it returns rather than the local paths, so the shared image
     * is a remote URL. If the upload fails, the progress dialog closes and no record is posted.
     */
    private void postPicsAndDietRecord(List<String> pic) {
        mRxManager.add(UploadService.uploadFile(pic).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            protected void responseOnNext(List<String> result) {
                postDietRecord(result);
            }

            @Override
            protected void responseOnError(int code, String msg) {
                dismissProgressDialog();
                ToastUtil.show("服务器异常，请稍后再试");
            }
        }));
    }

    private void showShareDialog(FeedSendVO vo) {
        FeedSendCompleteDialog dialog = new FeedSendCompleteDialog(this);
        dialog.setOnShareTypeCheckListener(new FeedSendCompleteDialog.OnShareTypeCheckListener() {
            @Override
            public void share(SHARE_MEDIA type) {
                getFeedShareUrl(vo, type);
            }

            @Override
            public void close(Dialog currentDialog) {
                // Closing posts the feed id and three refresh events so other screens reload, then
                // finishes this screen.
                RxBus.getDefault().post(vo.getFeedid(), RXBUS_TAG_DIET_RECORD_SHARE_SUCCESS);
                RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                RxBus.getDefault().post(true, "RXBUS_REFRESH_DIET_PALN");
                currentDialog.dismiss();
                finish();
            }
        });
        dialog.setTitle("发布成功").show();
    }

    /**
     * Uses the cached shareUrl when set. Otherwise it fetches the link for the feed id and shares
     * only once the response data parses as JSON; failures and parse errors end with no share.
     */
    public void getFeedShareUrl(final FeedSendVO shareVO, final SHARE_MEDIA shareMedia) {
        if (shareVO == null) {
            return;
        }
        if (!StringUtils.isEmpty(this.shareUrl)) {
            shareFeed(shareVO, shareMedia);
            return;
        }
        //获取分享url
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(new NaturalHttpResponseHandler() {
            @Override
            public void onFailure(int code, String content, String errMessage) {
                super.onFailure(code, content, errMessage);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                    try {
                        JSONObject json = new JSONObject(result.getData());
                        shareUrl = json.optString("url");
                        shareFeed(shareVO, shareMedia);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }, shareVO.getFeedid());
    }

    private void shareFeed(FeedSendVO vo, SHARE_MEDIA shareMedia) {
        List<String> paths = vo.getPaths();
        // Only the first photo is shared: a path starting with "http" becomes a URL image,
        // anything else a local file, and no photos means no image.
        String imgPath = Utils.isListEmpty(paths) ? null : paths.get(0);
        UMImage image = null;
        if (!StringUtils.isEmpty(imgPath)) {
            if (imgPath.startsWith(HTTP_PREFIX)) {
                image = new UMImage(this, imgPath);
            } else {
                image = new UMImage(this, new File(imgPath));
            }
        }

        String content = vo.getContent();
        QJShareUtils.socialShare(DietRecordPublishingActivity.this, shareUrl, vo.getTitle(), content, image, shareMedia);
    }

    /**
     * Clears both the row list and the row views first, so repeated calls rebuild the list instead
     * of appending to it.
     */
    private void addMealItems() {
        mealItems.clear();
        llAddedFoods.removeAllViews();

        if (foods == null) {
            return;
        }

        FoodUnitDto checkedUint;
        float currentValue;
        MealItemDto mealItem;
        int size = foods.size();

        for (int i = 0; i < size; i++) {
            FitNutrientV4VO food = foods.get(i);

            if (food.isChecked()) {
                //按所选单位折算热量
                checkedUint = food.getCheckedUint();
                currentValue = food.getCurrentValue();
                // Calories scale the unit's calories by the quantity. For example, 150 with amount
                // 100 and calory 52 gives 150 / 100 * 52 = 78, and the int cast truncates any
                // fraction. The amount text is the float plus the unit, such as "150.0g".
                mealItem = new MealItemDto(currentValue + checkedUint.getUnit()
                        , (int)(currentValue / checkedUint.getAmount() * checkedUint.getCalory())
                        , food.getFoodname(), food.getMealTime());

                mealItems.add(mealItem);
                addMealItem(mealItem);
            }
        }

        // The submit background turns red only when at least one checked food exists.
        if (mealItems.size() > 0) {
            tvBottom.setBackgroundResource(R.color.button_bg_red_color);
        } else {
            tvBottom.setBackgroundResource(R.color.divider_color);
        }
    }

    private void addMealItem(MealItemDto mealItem) {
        RelativeLayout rlDietFeedItem = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_died_feed_food_item, null);
        TextView tvLeftText = (TextView) rlDietFeedItem.findViewById(R.id.left_text);
        TextView tvRightText = (TextView) rlDietFeedItem.findViewById(R.id.right_text);
        // The row's meal time indexes mealTimesWithPoint shifted down by one, so row meal times
        // start at 1.
        tvLeftText.setText(DietRecordDto.mealTimesWithPoint[mealItem.getMealTime() - 1] + mealItem.getName());
        tvRightText.setText(mealItem.getAmount() + " / " + mealItem.getKcal() + "千卡");
        llAddedFoods.addView(rlDietFeedItem, mealItemParams);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> urlList) {
        // Returns once the activity is destroyed, so late picker callbacks don't touch released
        // views.
        if (isDestroy()) // 已经销毁，不再执行
            return;

        // 不显示预览时，直接关闭相册组件
        if (!fragment.isShowResultPreview()) {
            // 关闭悬浮提示
            fragment.hubDismissRightNow();
            // 关闭全部组件
            fragment.dismissActivityWithAnim();
        }

        // With a null list the picker may already be closed, and nothing is added.
        if (urlList == null)
            return;

        // Each picked image gets the general check-in title and the current totalKCal drawn on it,
        // with no icon.
        final Bitmap[] photos = new Bitmap[urlList.size()];
        for (int i = 0; i < urlList.size(); i++) {
            String path = urlList.get(i);
            photos[i] = PhotoUtils.creatSportRecordCustomPhoto(this, "饮食打卡", totalKCal, BitmapFactory.decodeFile(path), null, ScreenUtils.getScreenWidth());
        }

        // Saving runs on the io scheduler, and the saved paths are added to the grid on the main
        // thread; a save failure is only logged.
        mRxManager.add(Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {
                PhotoUtils.saveCommpressBitmaps(Arrays.asList(photos), new PhotoUtils.SaveBitmapsListener() {
                    @Override
                    public void onSuccess(List<String> paths) {
                        subscriber.onNext(paths);
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.d(TAG, "存储图片失败 msg: " + msg);
                        subscriber.onError(new Exception("存储图片失败 msg: " + msg));
                    }
                });
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<String>>() {
                    @Override
                    public void call(List<String> strings) {
                        mAddFeedPhotoAdapter.addPaths(strings);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        LogUtils.d(TAG, "saveCommpressBitmaps------> error: " + throwable.getMessage());
                    }
                }));
    }

    /**
     * Receives the adapter position to remove; the null check covers events that arrive before the
     * adapter exists.
     */
    @RxBusReact(clazz = Integer.class, tag = "EVENT_TAG_DELETE_PHOTO")
    public void deletePhoto(Integer position, String tag) {
        if (mAddFeedPhotoAdapter != null) {
            mAddFeedPhotoAdapter.remove(position);
        }
    }

    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {
        // A picker error only shows a toast, and the selection is dropped.
        ToastUtil.show("选择的图片有误");
    }
}
