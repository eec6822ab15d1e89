/*
 * Screen for publishing one meal's diet record. The incoming food list becomes meal rows with
 * calories, and the user picks a meal slot from 1 to 4 and optionally adds up to three photos. On
 * submit the total calories are stamped onto the chosen photos, or onto a generated template image
 * when none were chosen. The images are then compressed, saved and uploaded, and their returned
 * URLs are posted with the record. A share dialog follows, and its close event broadcasts the new
 * feed id over RxBus before the screen finishes. The state shared along that chain is mealTime,
 * mealItems and the photo adapter, and it is read when each step runs, not copied at submit time.
 */
package com.callelia.fitness.qingplus.thin.diet;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.mine.widget.FeedSendCompleteDialog;
import com.callelia.fitness.qingplus.thin.diet.dto.DietRecordDto;
import com.callelia.fitness.qingplus.thin.diet.dto.FitNutrientV4VO;
import com.callelia.fitness.qingplus.thin.diet.dto.FoodUnitDto;
import com.callelia.fitness.qingplus.thin.diet.dto.MealItemDto;
import com.callelia.fitness.qingplus.thin.diet.dto.PostDietRecordResultDto;
import com.callelia.fitness.qingplus.thin.diet.remote.DietService;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.ui.community.exchange.adapter.AddFeedPhotoAdapter;
import com.callelia.fitness.ui.community.exchange.vo.FeedSendVO;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.LogUtil;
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

/**
 * Acts as its own click listener, as the drag starter for the photo grid and as the delegate that
 * receives edited photo paths from the image selector.
 */
public class DietRecordPublishingActivity extends BaseActivity implements View.OnClickListener, OnStartDragListener,
        TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    private static final String TAG = "DietRecordPublishingActivity";

    /**
     * Intent extra key carrying the suggested meal slot; a missing value falls back to 1 in
     * initData.
     */
    public static final String MEAL_TIME = "meal_time";

    /**
     * RxBus tag posted with the feed id when the share dialog is closed after a successful
     * publish.
     */
    public static final String RXBUS_TAG_DIET_RECORD_SHARE_SUCCESS = "diet_record_publish_success";

    @Inject
    DietService dietService;

    @BindView(R.id.title_left)
    TextView tv_title_left;
    @BindView(R.id.title_text)
    TextView tv_title;

    @BindView(R.id.radio_group)
    RadioGroup mealTimeRG;
    @BindView(R.id.radiobtn_breakfast)
    RadioButton breakfastBtn;
    @BindView(R.id.radiobtn_lunch)
    RadioButton lunchBtn;
    @BindView(R.id.radiobtn_supper)
    RadioButton supperBtn;
    @BindView(R.id.radiobtn_extra_meal)
    RadioButton extraMealBtn;
    @BindView(R.id.tv_alarm_not_add_food)
    TextView tv_alarm;
    @BindView(R.id.content_edit)
    EditText content_editor;
    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;
    @BindView(R.id.added_food_items)
    LinearLayout ll_added_foods;

    @BindView(R.id.bottom_tv)
    TextView tv_bottom;
    @BindView(R.id.btn_add_food)
    LinearLayout btnAddFood;
    /**
     * Foods handed in at launch or returned from the food picker; only entries whose isChecked()
     * is true become meal rows.
     */
    private List<FitNutrientV4VO> foods;

    /**
     * Shared layout params for every inflated meal row; the 10dp top margin is applied in init
     * before any row is added.
     */
    private final LinearLayout.LayoutParams mealItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Meal slot: 1 breakfast, 2 lunch, 3 supper, 4 extra meal. Several arrays below are indexed
     * with mealTime - 1, so it must stay within 1..4.
     */
    private int mealTime;
    /**
     * Rows built from the checked foods by addMealItems; their kcal values are summed on submit
     * and sent in the record.
     */
    List<MealItemDto> mealItems;
    private AddFeedPhotoAdapter mAddFeedPhotoAdapter;
    /**
     * Holds the uploaded URLs after a successful upload, or briefly the single local path of the
     * generated default photo.
     */
    private List<String> pics;

    private ItemTouchHelper mItemTouchHelper;

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        setSwipeBackEnable(false);
        // Matched by the unregister in onDestroy.
        RxBus.getDefault().register(this);

        mealItemParams.setMargins(0, SizeUtils.dp2px(10), 0, 0);
        initPhotoRecyclerView();
        setListeners();
        // Runs after setListeners, so the radio check made by suggestMealTime also passes through
        // the change listener and sets the same mealTime.
        initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_diet_feed_publish;
    }

    private void setListeners() {
        Utils.setRxViewClicks(tv_title_left, this);
        Utils.setRxViewClicks(btnAddFood, this);
        Utils.setRxViewClicks(tv_bottom, this);

        // Maps the checked radio id to the numeric meal slot; ids not listed leave mealTime
        // unchanged.
        mealTimeRG.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.radiobtn_breakfast://早
                    mealTime = 1;
                    break;
                case R.id.radiobtn_lunch://午
                    mealTime = 2;
                    break;
                case R.id.radiobtn_supper://晚
                    mealTime = 3;
                    break;
                case R.id.radiobtn_extra_meal://加餐
                    mealTime = 4;
                    break;
            }
        });
    }

    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // When no "food" key is present, for example when launched with only a meal time, the
            // list starts empty and no rows are shown.
            foods = bundle.containsKey("food") ?
                    bundle.getParcelableArrayList("food") : new ArrayList<FitNutrientV4VO>();
        } else {
            foods = new ArrayList<FitNutrientV4VO>();
        }
        mealItems = new ArrayList<>();
        addMealItems();
        // The extra is only put by the meal-time launcher, which already limits it to 1..4;
        // otherwise the default 1 is used.
        suggestMealTime(getIntent().getIntExtra(MEAL_TIME, 1));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
    }

    private void showImageSelector() {
        // Photos are capped at three in total. For example, with one photo already picked the
        // selector allows two more.
        int maxSize = 3 - mAddFeedPhotoAdapter.getRealCount();
        ImageSelectorTypeVO vo = new ImageSelectorTypeVO();
        vo.setMaxSize(maxSize);
        vo.setWaterType(3);
        // Selected and edited paths come back through onTuEditTurnAndCutFragmentEditedUrlList.
        DefineCameraUtils.showMultiImageSelector(DietRecordPublishingActivity.this, this, vo);
    }

    private void initPhotoRecyclerView() {
        // The activity is passed as the drag listener, so the adapter can start drags through
        // onStartDrag.
        mAddFeedPhotoAdapter = new AddFeedPhotoAdapter(DietRecordPublishingActivity.this, this);
        mAddFeedPhotoAdapter.setOnItemClickListener(photoAddListener);
        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setAdapter(mAddFeedPhotoAdapter);
        photoRecyclerView.addItemDecoration(SpacesItemDecoration.createSpace(DisplayUtils.dip2px(this, 2), 1));
        // Three columns, matching the three-photo limit.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setAutoMeasureEnabled(true);
        photoRecyclerView.setLayoutManager(layoutManager);
        // The callback wraps the adapter so drag gestures reorder its photos; that order is the
        // order used for watermarking and upload.
        ItemTouchHelper.Callback callback = new ItemTouchHelperCallback(mAddFeedPhotoAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(photoRecyclerView);
    }

    private View.OnClickListener photoAddListener = view -> showImageSelector();

    /**
     * Sets mealTime directly and checks the matching button. The value must be 1..4, since it
     * indexes a four-element array.
     */
    private void suggestMealTime(int defaultMealTime) {
        mealTime = defaultMealTime;
        RadioButton[] radioBtns = {breakfastBtn, lunchBtn, supperBtn, extraMealBtn};
        RadioButton checkedBtn = radioBtns[defaultMealTime - 1];
        checkedBtn.setChecked(true);
    }

    private void setCheckedText() {
        breakfastBtn.setText("早餐");
        lunchBtn.setText("午餐");
        supperBtn.setText("晚餐");
        extraMealBtn.setText("加餐");

        switch (mealTime) {
            case 1:
                breakfastBtn.setText(Html.fromHtml("<img src=\"2130903192\"/>早餐", imgGetterFromProject, null));
                break;
            case 2:
                lunchBtn.setText(Html.fromHtml("<img src=\"2130903192\"/>午餐", imgGetterFromProject, null));
                break;
            case 3:
                supperBtn.setText(Html.fromHtml("<img src=\"2130903192\"/>晚餐", imgGetterFromProject, null));
                break;
            case 4:
                extraMealBtn.setText(Html.fromHtml("<img src=\"2130903192\"/>加餐", imgGetterFromProject, null));
                break;
        }
    }

    /**
     * Reads each img src as an integer drawable resource id, so a non-numeric src throws from
     * parseInt. Bounds are fixed to 16dp square so the icon sits inline with the text.
     */
    Html.ImageGetter imgGetterFromProject = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String s) {
            int i = Integer.parseInt(s);
            Drawable drawable = getResources().getDrawable(i);
            drawable.setBounds(0, 0, SizeUtils.dp2px(16), SizeUtils.dp2px(16));
            return drawable;
        }
    };

    @Override
    public void onClick(View view) {
        LogUtil.d(TAG, "onClick! view is: " + view.getId());
        // Only the three views registered in setListeners route here.
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.btn_add_food:
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493312");
                // Clears the empty-meal warning that postRecord shows.
                tv_alarm.setVisibility(View.GONE);
                openFoodRecordActivity();
                break;
            case R.id.bottom_tv:
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a0493313");
                postRecord();
                break;
        }
    }

    /**
     * 跳转添加饮食界面
     */
    private void openFoodRecordActivity() {
        FoodRecordActivity.launchActivity(this, foods);
    }

    private void postRecord() {
        // With no meal rows the warning is shown and nothing is posted. The bottom button stays
        // clickable; only its colour signals the empty state.
        if (mealItems.size() == 0) {
            tv_alarm.setVisibility(View.VISIBLE);
        } else {
            int totalKCal = 0;
            // For example, rows of 120 and 85 kcal give a total of 205, which is drawn on the
            // photos and sent in the record.
            for (MealItemDto item : mealItems) {
                totalKCal += item.getKcal();
            }
            // Shown before either branch. It is dismissed in the save, upload and post callbacks.
            showProgressDialog();
            //如果用户没有上传照片，则系统会自动生成一张模板照片，然后走上传逻辑
            if (mAddFeedPhotoAdapter.getRealCount() == 0) {//没有上传图片
                // The generated image is the only photo in this case.
                postWithDefaultPhoto(totalKCal);
            } else {//用户有上传图片则添加水印
                // The user's photos are used in the adapter's current order.
                addWaterRemarkAndPostDietRecord(totalKCal);
            }
        }
    }

    /**
     * 用户上传图片，给图片打上水印 然后再压缩
     */
    private void addWaterRemarkAndPostDietRecord(int totalKcal) {
        // Each path is decoded at full size and stamped with the calorie total, the meal slot and
        // two bundled icons, scaled to the screen width.
        List<String> selectedPaths = mAddFeedPhotoAdapter.getPaths();
        Bitmap[] bitmaps = new Bitmap[selectedPaths.size()];
        for (int i = 0; i < selectedPaths.size(); i++) {
            String path = selectedPaths.get(i);
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            Bitmap kcaBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_diet);
            Bitmap waterRemark = BitmapFactory.decodeResource(getResources(), R.drawable.icon_image_image_tag_logo);
            Bitmap finalBitmap = PhotoUtils.addDietKcalWaterRemarkInPhoto(bitmap, kcaBitmap, waterRemark, totalKcal, mealTime, ScreenUtils.getScreenWidth());
            bitmaps[i] = finalBitmap;
        }
        // Compressed copies are written to new paths, and those local paths, not the originals,
        // are uploaded.
        PhotoUtils.saveCommpressBitmaps(Arrays.asList(bitmaps), new PhotoUtils.SaveBitmapsListener() {
            @Override
            public void onSuccess(List<String> resultPaths) {
                postPicsAndDietRecord(resultPaths, totalKcal);
            }

            @Override
            public void onFailure(String msg) {
                // The progress dialog opened in postRecord is closed on every failure branch.
                LogUtil.d(TAG, "存储图片失败 msg: " + msg);
                dismissProgressDialog();
                ToastUtil.show("图片保存失败，请稍后再试");
            }
        });
    }

    /**
     * 上传用户的图片， 然后通过图片地址上传饮食记录
     *
     * @param resultPaths 图片的地址
     * @param totalKCal   打卡的总热量
     */
    private void postPicsAndDietRecord(List<String> resultPaths, int totalKCal) {
        // A two-step chain. The uploaded URLs must be returned before the record is built, because
        // the record carries them as its pictures. Both subscriptions are added to mRxManager.
        mRxManager.add(UploadService.uploadFile(resultPaths)
                .subscribe(new ResponseSubscriber<List<String>>() {
                    @Override
                    protected void responseOnNext(List<String> strings) {
                        pics = strings;
                        // Indexed by mealTime - 1, so slot 3 gives "晚餐打卡" as the record's remark.
                        String[] remarks = {"早餐打卡", "午餐打卡", "晚餐打卡", "加餐打卡"};
                        // The text and mealTime are read when the upload returns, so edits made
                        // while it is in progress are included.
                        DietRecordDto recordDto = new DietRecordDto(totalKCal, content_editor.getText().toString(), mealItems, mealTime
                                , pics, remarks[mealTime - 1], applicationEx.getAuthUserId());
                        DietRecordPublishingActivity.this.mRxManager.add(dietService.postDietRecord(recordDto).subscribe(new ResponseSubscriber<PostDietRecordResultDto>() {
                            @Override
                            protected void responseOnNext(PostDietRecordResultDto postDietRecordResultDto) {
                                dismissProgressDialog();
                                FeedSendVO vo = new FeedSendVO();
                                // The share data uses the server-assigned record id with the local
                                // image paths, so sharing can attach a local file rather than a
                                // URL.
                                vo.setFeedid(postDietRecordResultDto.getId());
                                vo.setContent(content_editor.getText().toString());
                                vo.setPaths(resultPaths);
                                showShareDialog(vo);
                            }

                            @Override
                            protected void responseOnError(int code, String errorMsg) {
                                dismissProgressDialog();
                                // Falls back to a generic message when the server sends no error
                                // text.
                                if (TextUtils.isEmpty(errorMsg)) {
                                    ToastUtil.show("服务器异常，请过段时间再试");
                                } else {
                                    ToastUtil.show(errorMsg);
                                }
                            }
                        }));
                    }

                    @Override
                    protected void responseOnError(String error) {
                        // Failure of the upload step itself; no record is posted.
                        dismissProgressDialog();
                        ToastUtil.show("服务器异常，请稍后再试");
                    }
                }));
    }

    /**
     * 展示饮食分享的dialog
     */
    private void showShareDialog(FeedSendVO vo) {
        // Each share tap may trigger a request for the share URL. Closing the dialog is the only
        // path here that broadcasts the new record and ends the screen.
        new FeedSendCompleteDialog(this).setOnShareTypeCheckListener(new FeedSendCompleteDialog.OnShareTypeCheckListener() {
            @Override
            public void share(SHARE_MEDIA share_media) {
                getFeedShareUrl(vo, share_media);
            }

            @Override
            public void close(Dialog dialog) {
                // Sends the feed id under this screen's public tag, then sends a refresh flag
                // under a tag used by another screen.
                RxBus.getDefault().post(vo.getFeedid(), RXBUS_TAG_DIET_RECORD_SHARE_SUCCESS);
                RxBus.getDefault().post(true, "RXBUS_REFRESH_PERSONAL_FRAGMENT");
                dialog.dismiss();
                finish();
            }
        }).setTitle("饮食记录已添加").show();
    }

    /**
     * Cached across share taps. It is filled only by a successful getShareGroup response, so a
     * failed or empty response causes the next tap to request it again.
     */
    private String shareUrl;//饮食打卡分享的地址

    /**
     * 开始请求分享的链接地址
     *
     * @param shareVO      需要分享的VO
     */
    public void getFeedShareUrl(FeedSendVO shareVO, SHARE_MEDIA shareChannel) {
        // A non-empty cached URL skips the network call. Otherwise the URL is fetched for this
        // feed id, and sharing only goes ahead once the response is OK, has data and parses as
        // JSON.
        if (shareVO == null) return;

        if (!StringUtils.isEmpty(shareUrl)) {
            shareFeed(shareVO, shareChannel);
            return;
        }

        ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(new NaturalHttpResponseHandler() {

            @Override
            public void onFailure(int errorNo, String strMsg, String responseString) {
                super.onFailure(errorNo, strMsg, responseString);
            }

            @Override
            public void onComplete(Result res) {
                super.onComplete(res);

                if (res.OK() && !StringUtils.isEmpty(res.getData())) {
                    try {
                        JSONObject json = new JSONObject(res.getData());
                        // optString yields an empty string when "url" is absent, so the cache
                        // stays effectively empty and the next tap fetches again.
                        shareUrl = json.optString("url");
                        shareFeed(shareVO, shareChannel);
                    } catch (Exception e) {
                        // Parse errors are only printed; no share happens and no message is shown.
                        e.printStackTrace();
                    }
                }
            }
        }, shareVO.getFeedid());
    }


    /**
     * 饮食打卡分享
     */
    private void shareFeed(FeedSendVO shareVO, SHARE_MEDIA shareChannel) {

        List<String> paths = shareVO.getPaths();
        // Only the first image is shared. A path starting with "http" is treated as a remote URL
        // and anything else as a local file; with no path the share goes out without an image.
        String path = Utils.isListEmpty(paths) ? null : paths.get(0);
        UMImage mUMImage = null;
        if (!StringUtils.isEmpty(path)) {
            if (path.startsWith("http")) {
                mUMImage = new UMImage(this, path);
            } else {
                mUMImage = new UMImage(this, new File(path));
            }
        }

        String shareContent = shareVO.getContent();
        // Uses the cached shareUrl, so it is only called after that field has been set.
        QJShareUtils.socialShare(this, shareUrl, shareVO.getTitle(),
                shareContent, mUMImage, shareChannel);
    }

    /**
     * 使用工程内的默认图片， 根据打卡的时间和 总热量生成默认图片，然后将照片存储到本地，
     * 然后将进行图片上传，然后将图片地址和热量值一起上传。
     */
    private void postWithDefaultPhoto(int totalKCal) {
        //默认图片， 如果用户没有上传图片的话
        int[] defaultPhotos = {R.mipmap.diet_bg_breakfast, R.mipmap.diet_bg_lunch, R.mipmap.diet_bg_dinner, R.mipmap.diet_bg_addmeal};
        // The array order matches the slot numbers, so extra meal (4) picks the last background.
        int defaultPhoto = defaultPhotos[mealTime - 1];
        Bitmap finalBitmap = PhotoUtils.creatDietRecordCustomPhoto(this, totalKCal, defaultPhoto, ScreenUtils.getScreenWidth());
        // On success the saved path both shows the image in the photo grid and feeds the same
        // upload and post chain as user photos.
        PhotoUtils.saveCommpressBitmap(finalBitmap, new PhotoUtils.CompressBitmapListener() {
            @Override
            public void onFinish(String path) {
                // An empty save path posts nothing and says so.
                if (!StringUtils.isEmpty(path)) {
                    pics = new ArrayList<>();
                    pics.add(path);

                    mAddFeedPhotoAdapter.addPaths(pics);// 将默认的照片显示出来
                    postPicsAndDietRecord(pics, totalKCal);
                } else {
                    dismissProgressDialog();
                    ToastUtil.show("图片保存失败，请稍后再试");
                }
            }

            @Override
            public void onError() {
                LogUtil.d(TAG, "createDietRecordCustomPhoto------> error");
                dismissProgressDialog();
                ToastUtil.show("图片保存失败，请稍后再试");
            }
        });
    }

    private void addMealItems() {
        // Rebuilds from scratch on every call, so a fresh list from the food picker replaces
        // earlier rows instead of adding duplicates.
        mealItems.clear();
        ll_added_foods.removeAllViews();
        // With no list the rows stay cleared, and the bottom button keeps its previous colour.
        if (foods == null) return;
        int size = foods.size();
        FitNutrientV4VO food;
        FoodUnitDto unitDto;
        float currentUnitAmount;//所选食物份数
        float currentValue;//所选食物量
        int kcal;
        for (int i = 0; i < size; i++) {
            food = foods.get(i);
            if (food.isChecked()) {
                unitDto = food.getCheckedUint();
                currentValue = food.getCurrentValue();
                // The chosen amount is converted into unit portions and then calories, truncated
                // to an int. For example, 150 chosen with a unit amount of 100 and a unit calory
                // of 80 gives 1.5 portions and 120 kcal.
                currentUnitAmount = currentValue / unitDto.getAmount();
                kcal = (int) (currentUnitAmount * unitDto.getCalory());
                // The amount label joins the float and the unit text, so a value of 150 shows as
                // "150.0" followed by the unit.
                MealItemDto mealItem = new MealItemDto(currentValue + unitDto.getUnit(), kcal, food.getFoodname());
                mealItems.add(mealItem);
                addMealItem(mealItem);
            }
        }
        boolean b = mealItems.size() > 0;
        // The button is red when there is at least one row and divider-coloured when there are
        // none.
        tv_bottom.setBackgroundResource(b ? R.color.button_bg_red_color : R.color.divider_color);
    }

    private void addMealItem(MealItemDto item) {
        // Each row is inflated without a parent and attached with the shared margin params.
        RelativeLayout view = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_died_feed_food_item, null);
        TextView tv_left = (TextView) view.findViewById(R.id.left_text);
        TextView tv_right = (TextView) view.findViewById(R.id.right_text);
        tv_left.setText(item.getName());
        tv_right.setText(item.getAmount() + " / " + item.getKcal() + "千卡");
        ll_added_foods.addView(view, mealItemParams);
    }

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, DietRecordPublishingActivity.class);
    }

    public static void launchActivity(Context context, int mealTime) {
        Intent intent = new Intent(context, DietRecordPublishingActivity.class);
        // Any slot outside 1..4 is reset to breakfast, so the index arithmetic in suggestMealTime
        // stays in bounds.
        List<Integer> times = Arrays.asList(1, 2, 3, 4);
        if (!times.contains(mealTime)) {
            mealTime = 1;
        }
        intent.putExtra(MEAL_TIME, mealTime);
        context.startActivity(intent);
    }

    /**
     * Passes the foods under the "food" key read by initData. The list is cast to ArrayList, so it
     * must already be one. A null list sends an empty bundle, and the screen starts with no rows.
     */
    public static void launchActivity(Context context, List<FitNutrientV4VO> foods) {
        Bundle bundle = new Bundle();
        if (foods != null) {
            bundle.putParcelableArrayList("food", (ArrayList<? extends Parcelable>) foods);
        }
        Utils.jumpUI(context, DietRecordPublishingActivity.class, bundle);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current foods and rows untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            // Only request code 11 is handled. Its "keyword" extra replaces the whole food list
            // before the rows are rebuilt.
            case 11:
                if (data != null) {
                    foods = data.getParcelableArrayListExtra("keyword");
                    addMealItems();
                }
                break;
        }
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment tuEditTurnAndCutFragment, ArrayList<String> arrayList) {
        // The callback can arrive after this screen is destroyed; in that case nothing is touched.
        if (isDestroy()) return;
        // When the editor shows no result preview, it is dismissed here before the paths are used.
        if (!tuEditTurnAndCutFragment.isShowResultPreview()) {
            tuEditTurnAndCutFragment.hubDismissRightNow();
            tuEditTurnAndCutFragment.dismissActivityWithAnim();
        }
        if (arrayList == null) return;
        // The new paths are appended after the existing photos.
        mAddFeedPhotoAdapter.addPaths(arrayList);
    }


    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {
        ToastUtil.show("选择的图片有误");
    }

    /**
     * Removes a photo when another component posts its code under this tag; the code is passed as
     * is to the adapter's remove.
     */
    @RxBusReact(clazz = Integer.class, tag = "EVENT_TAG_DELETE_PHOTO")
    public void deletePhoto(Integer code, String tag) {
        if (mAddFeedPhotoAdapter != null) {
            mAddFeedPhotoAdapter.remove(code);
        }
    }
}
