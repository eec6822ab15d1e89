/*
 * Lets the user publish a sport check-in. It reads the chosen sports from the launching extras,
 * lists each one with its minutes and kcal, and builds a default photo stamped with the total
 * calories. init sets up injection, the RxBus registration and the photo grid before initData
 * fills sports, so later steps can rely on the adapter and on sports being set. The bottom button
 * uploads any grid photos, posts the record with the returned URLs, and then opens a share dialog;
 * choosing a share target fetches a share link once and caches it. Edited photo paths that arrive
 * through the TuEditTurnAndCutFragment delegate get the same calorie overlay, are saved, and join
 * the grid.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.feed.adapter.AddFeedPhotoAdapter;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.mine.widget.FeedSendCompleteDialog;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.PhotoUtils;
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
import rx.functions.Func0;
import rx.schedulers.Schedulers;

public class SportRecordPublishingActivity extends BaseActivity implements View.OnClickListener, OnStartDragListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    private static final String TAG = "SportRecordPublishingActivity";

    // ----------------------------------------------------------------------------------------- boolValues
    private boolean isFromH5;


    // ----------------------------------------------------------------------------------------------------

    public static final String BUNDLE_KEY_SPORT = "sport";

    public static final String RXBUS_TAG_DIET_RECORD_SHARE_SUCCESS = "diet_record_publish_success";

    private static final String HTTP_PREFIX = "http";


    // ----------------------------------------------------------------------------------------- intValues

    private int totalKCal;      // 图片中显示的总消耗卡路里。

    // ----------------------------------------------------------------------------------------- Strings
    private String shareUrl;     //分享链接地址


    // ----------------------------------------------------------------------------------------- Objects

    private List<TraditionSportDto> sports;

    /**
     * Only the default photo's saved path is added here, and the whole list is handed to the grid.
     * The paths that are actually posted come from the adapter, which can also hold picked photos.
     */
    private List<String> pics = new ArrayList<>();

    /**
     * The grid's real count caps how many more photos may be picked, and decides whether
     * postRecord uploads anything at all.
     */
    private AddFeedPhotoAdapter mAddFeedPhotoAdapter;

    /**
     * Created in initPhotoRecyclerView; onStartDrag depends on it being set by then.
     */
    private ItemTouchHelper mItemTouchHelper;

    // ---------------------------------------------------------------------------------------- Services / Managers

    @Inject
    SportManageService sportManageService;


    // ----------------------------------------------------------------------------------------- Others 灵活不便归类的其他杂项变量 POJO($Param)等
    /**
     * 新添加的运动项的LayoutParams布局属性
     */
    private final LinearLayout.LayoutParams sportItemParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    @BindView(R.id.animation_view)
    LottieAnimationView animationView;

    @BindView(R.id.tv_alarm_not_add_sport)
    TextView tv_alarm;

    @BindView(R.id.content_edit)
    EditText contentEditor;

    @BindView(R.id.photo_recycler_view)
    RecyclerView photoRecyclerView;

    @BindView(R.id.added_sport_items)
    LinearLayout llAddedSports;

    @BindView(R.id.bottom_tv)
    TextView tvBottom;

    private int mealTime;

    private boolean isDeleteDefaultImage = false;

    private String defautImagePath = "";

    /**
     * The order matters. Injection must come first so sportManageService exists. The bus
     * registration lets deletePhoto receive events. The margins must be set before any rows are
     * added. The grid must exist before initData, because the default-photo callback calls
     * mAddFeedPhotoAdapter.addPaths.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        getActivityComponent().inject(this);
        setSwipeBackEnable(false);

        RxBus.getDefault().register(this);

        // This single params object is shared by every sport row, so each row gets a 10dp top
        // margin.
        sportItemParams.setMargins(0, SizeUtils.dp2px(10f), 0, 0);

        initPhotoRecyclerView();
        setListeners();
        initData();
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("拍照打卡");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_record_publish;
    }

    private void setListeners() {

        // Clicks on tvBottom are routed to this activity's onClick, which dispatches on
        // R.id.bottom_tv.
        Utils.setRxViewClicks(tvBottom, this);
    }

    private void initData() {

        Bundle arguments = getIntent().getExtras();
        // With no extras, or with no "sport" key, sports falls back to an empty list. isFromH5
        // reads false when absent, because that is Bundle.getBoolean's default.
        if (arguments != null) {
            isFromH5 = arguments.getBoolean("isFromH5");
            sports = arguments.containsKey(BUNDLE_KEY_SPORT) ? arguments.getParcelableArrayList(BUNDLE_KEY_SPORT) : new ArrayList<>();
        } else {
            sports = new ArrayList<>();
        }

        addSportItems();
        initDefaultPhoto();
    }

    /**
     * The Integer payload is passed unchanged to the adapter's remove. The flag records that a
     * deletion happened.
     */
    @RxBusReact(clazz = Integer.class, tag = "EVENT_TAG_DELETE_PHOTO")
    public void deletePhoto(Integer deleteMode, String message) {
        if (mAddFeedPhotoAdapter != null) {
            isDeleteDefaultImage = true;
            mAddFeedPhotoAdapter.remove(deleteMode);
        }
    }

    /**
     * 处理打卡的默认图
     */
    private void initDefaultPhoto() {

        // The compound += truncates the running sum, not each product. For example, two sports of
        // 10 minutes at 2.25 give (int)(0+22.5)=22, then (int)(22+22.5)=44. This runs once per
        // activity, so totalKCal starts from 0.
        for (TraditionSportDto vo : sports) {
            totalKCal += vo.getMinutes() * vo.getMetsPerMinute();
        }

        // With exactly one sport, that sport's picture is loaded off the main thread and used as
        // the background. Zero or several sports fall through to the bundled background.
        if (sports.size() == 1) {
            getNetBitmap(sports.get(0).getPic())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .single()
                    .subscribe(new Action1<Bitmap>() {
                        @Override
                        public void call(Bitmap bitmap) {
                            compressDefaultPhoto(bitmap);
                        }
                    });
            return;
        }

        // 不是1个动作直接用默认背景。
        compressDefaultPhoto(BitmapFactory.decodeResource(getResources(), R.mipmap.sport_bg_publish));
    }

    /**
     * 延迟到订阅时加载网络图片
     */
    private Observable<Bitmap> getNetBitmap(String imageUrl) {
        // defer delays loadBitmap until subscription, so the download runs on the io scheduler
        // chosen by the caller instead of on the main thread at call time.
        return Observable.defer(new Func0<Observable<Bitmap>>() {
            @Override
            public Observable<Bitmap> call() {
                return Observable.just(ImageUtils.loadBitmap(imageUrl));
            }
        });
    }

    /**
     * 制作打卡默认图
     * @param bitmap 运动项为1项时，为指定的运动图。运动项多于1项或没有图可用时，使用默认景图。
     */
    private void compressDefaultPhoto(Bitmap bitmap) {

        // 默认的icon
        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.mipmap.sport_center_icon_publish);
        // The check-in image combines the title text, totalKCal, the background, the icon and the
        // screen width. It is then compressed and saved, and the listener receives the saved
        // location.
        PhotoUtils.saveCompressedBitmap(PhotoUtils.creatSportRecordCustomPhoto(this, "运动记录打卡", totalKCal, bitmap, icon, ScreenUtils.getScreenWidth()
        ), new PhotoUtils.CompressBitmapListener() {
            @Override
            public void onFinish(String uri) {
                // An empty uri means nothing was saved, so the grid is left unchanged.
                if (StringUtils.isEmpty(uri)) {
                    return;
                }

                pics.add(uri);
                mAddFeedPhotoAdapter.addPaths(pics);
            }

            @Override
            public void onError() {
                LogUtils.d(TAG, "createDietRecordCustomPhoto------> error");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register call in init, so deletePhoto stops receiving bus events
        // once the page is destroyed.
        RxBus.getDefault().unregister(this);
    }

    /**
     * Set on the adapter as its item click listener, so tapping the add cell opens the selector.
     */
    private View.OnClickListener photoAddListener = view -> showImageSelector();

    /**
     * 显示照片选择器
     */
    private void showImageSelector() {

        // At most 3 photos in total. For example, with the default photo already in the grid,
        // 3-1=2 more can be picked.
        int maxSelect = 3 - mAddFeedPhotoAdapter.getRealCount();

        ImageSelectorTypeVO typeVO = new ImageSelectorTypeVO();
        typeVO.setMaxSize(maxSelect);
        typeVO.setWaterType(3);

        DefineCameraUtils.showMultiImageSelector(this, this, typeVO);
    }

    private void initPhotoRecyclerView() {

        // This activity also implements OnStartDragListener, which ties the adapter to onStartDrag
        // and so to mItemTouchHelper.
        mAddFeedPhotoAdapter = new AddFeedPhotoAdapter(this, this);
        mAddFeedPhotoAdapter.setOnItemClickListener(photoAddListener);

        photoRecyclerView.setHasFixedSize(true);
        photoRecyclerView.setAdapter(mAddFeedPhotoAdapter);
        photoRecyclerView.addItemDecoration(SpacesItemDecoration.createSpace(DisplayUtils.dip2px(this, 2), 1));

        // The 3 columns match the 3-photo cap, so a full selection fits in one row.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        layoutManager.setAutoMeasureEnabled(true);
        photoRecyclerView.setLayoutManager(layoutManager);

        // The callback wraps the adapter so that dragging a cell reorders the photos. This changes
        // the order in which getPaths returns them for upload.
        ItemTouchHelperCallback callback = new ItemTouchHelperCallback(mAddFeedPhotoAdapter);
        mItemTouchHelper = new ItemTouchHelper(callback);
        mItemTouchHelper.attachToRecyclerView(photoRecyclerView);
    }

    @Override
    public void onClick(View v) {

        LogUtils.d(TAG, "onClick! view is: " + v.getId());

        switch (v.getId()) {

            case R.id.title_left:
                finish();
                break;
            case R.id.bottom_tv:
                postRecord();
                break;
            default:
                break;
        }
    }

    private void postRecord() {

        // With no sports, the warning is shown and no request is made, so no progress dialog has
        // to be dismissed.
        if (sports.size() == 0) {
            tv_alarm.setVisibility(View.VISIBLE);
            return;
        }

        // Every success and error path below, in both postSportRecord and the upload, dismisses
        // this dialog.
        showProgressDialog();

        // 没有照片时不上传，直接提交记录
        if (mAddFeedPhotoAdapter.getRealCount() == 0) {
            // A null picture list means the record is posted without images.
            postSportRecord(null);
        } else {
            // Local paths are uploaded first; postSportRecord then runs with the returned URLs.
            postPicsAndSportRecord(mAddFeedPhotoAdapter.getPaths());
        }
    }

    private void postSportRecord(List<String> pics) {
        String content = contentEditor.getText().toString();
        mRxManager.add(sportManageService.postSportRecord(sports, pics, content).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnNext(JsonObject json) {
                dismissProgressDialog();

                FeedSendVO vo = new FeedSendVO();
                // The response must contain "id". It becomes the feed id used by the share dialog
                // and by the close event.
                vo.setFeedid(json.get("id").getAsString());
                vo.setContent(contentEditor.getText().toString());
                showShareDialog(vo);
            }

            @Override
            protected void responseOnError(int status, String message) {

                dismissProgressDialog();

                // An error with an empty message falls back to a generic toast.
                if (StringUtils.isEmpty(message)) {
                    ToastUtil.show("服务器异常，请过段时间再试");
                } else {
                    ToastUtil.show(message);
                }
            }
        }));
    }

    private void postPicsAndSportRecord(List<String> picList) {
        // Chaining the post inside onNext keeps the progress dialog up until both steps end.
        UploadService.uploadFile(picList).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            protected void responseOnNext(List<String> urls) {
                postSportRecord(urls);
            }

            @Override
            protected void responseOnError(int status, String message) {
                dismissProgressDialog();
                ToastUtil.show("服务器异常，请稍后再试");
            }
        });
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog(final FeedSendVO vo) {

        // Sharing fetches or reuses the link for this feed. Closing broadcasts the feed id, then
        // dismisses the dialog and finishes the page.
        new FeedSendCompleteDialog(this).setOnShareTypeCheckListener(new FeedSendCompleteDialog.OnShareTypeCheckListener() {
            @Override
            public void share(SHARE_MEDIA shareType) {
                getFeedShareUrl(vo, shareType);
            }

            @Override
            public void close(Dialog dialog) {
                // The tag is this literal string, not one of the class constants, so listeners
                // must subscribe with exactly this text.
                RxBus.getDefault().post(vo.getFeedid(), "RXBUS_TAG_SPORT_RECORD_SHARE_SUCCESS");

                dialog.dismiss();
                finish();
            }
        }).setTitle("发布成功").show();
    }

    /**
     * 获取动态分享链接
     */
    public void getFeedShareUrl(final FeedSendVO vo, final SHARE_MEDIA shareType) {
        if (vo == null) {
            return;
        }

        // After the first successful fetch, the URL is cached in shareUrl, and later shares skip
        // the request.
        if (!StringUtils.isEmpty(shareUrl)) {
            shareFeed(vo, shareType);
        } else {
            ApplicationEx.getInstance().getServiceHelper()
                    .getCommunityService()
                    .getShareGroup(new NaturalHttpResponseHandler() {
                        @Override
                        public void onFailure(int errorCode, String error, String msg) {
                            super.onFailure(errorCode, error, msg);
                        }

                        @Override
                        public void onComplete(Result result) {
                            super.onComplete(result);
                            // Only an OK result with non-empty data is parsed. If "url" is
                            // missing, optString yields "" and the share still proceeds. The next
                            // share then fetches again, because the cache is still empty.
                            if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                                try {
                                    JSONObject json = new JSONObject(result.getData());
                                    shareUrl = json.optString("url");

                                    shareFeed(vo, shareType);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }, vo.getFeedid());
        }
    }

    private void shareFeed(FeedSendVO vo, SHARE_MEDIA shareType) {

        String photo = null;
        List<String> photos = vo.getPaths();
        // Only the first path becomes the share image. The "http" prefix also matches "https", so
        // such paths are treated as remote URLs; anything else is opened as a local file.
        if (!Utils.isListEmpty(photos)) {
            photo = photos.get(0);
        }

        UMImage umImage = null;
        if (!StringUtils.isEmpty(photo)) {
            if (photo.startsWith(HTTP_PREFIX)) {
                umImage = new UMImage(this, photo);
            } else {
                File file = new File(photo);
                umImage = new UMImage(this, file);
            }
        }

        String text = vo.getContent();


        QJShareUtils.socialShare(this, shareUrl, vo.getTitle(), text, umImage, shareType);
    }

    private void addSportItems() {
        // Clearing the container first means repeated calls rebuild the rows instead of
        // duplicating them.
        llAddedSports.removeAllViews();

        if (sports == null) {
            return;
        }
        int size = sports.size();
        for (int i = 0; i < size; i++) {
            TraditionSportDto bean = sports.get(i);
            addSportItem(bean);
        }
        // The red background only signals that posting is possible; postRecord still checks for an
        // empty list.
        if (sports.size() > 0) {
            tvBottom.setBackgroundResource(R.color.button_bg_red_color);
        } else {
            tvBottom.setBackgroundResource(R.color.divider_color);
        }
    }

    @SuppressLint("InflateParams")
    private void addSportItem(TraditionSportDto bean) {
        // Inflated without a parent, so the layout params come from sportItemParams when the row
        // is added.
        RelativeLayout rlRoot = (RelativeLayout) getLayoutInflater().inflate(R.layout.view_died_feed_food_item, null);

        TextView txtName = (TextView) rlRoot.findViewById(R.id.left_text);
        TextView txtKMallData = (TextView) rlRoot.findViewById(R.id.right_text);

        txtName.setText("运动 · " + bean.getName());

        int times = bean.getMinutes();

        // Each row's kcal is truncated on its own, so 30 minutes at 7.5 per minute shows "30分钟 /
        // 225千卡".
        int kcal = (int) (times * bean.getMetsPerMinute());

        txtKMallData.setText(times + "分钟 / " + kcal + "千卡");

        llAddedSports.addView(rlRoot, sportItemParams);
    }

    public static void launchActivity(Context context, List<TraditionSportDto> sports) {
        Bundle bundle = new Bundle();

        if (sports != null) {
            // The cast requires the list to be an ArrayList at runtime. A null list stores no key,
            // so the page opens with an empty sports list.
            bundle.putParcelableArrayList(BUNDLE_KEY_SPORT, (ArrayList<? extends Parcelable>) sports);
        }
        Utils.jumpUI(context, SportRecordPublishingActivity.class, bundle);
    }

    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> urlList) {

        // The editor can report back after this page is gone; in that case nothing is touched.
        if (isDestroy()) return;

        // When the fragment is not showing a result preview, it is closed here immediately.
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }
        if (urlList == null) return;

        // Decoding and overlaying run synchronously on the calling thread. Unlike the default
        // photo, no icon is drawn.
        Bitmap[] bitmaps = new Bitmap[urlList.size()];
        for (int i = 0; i < urlList.size(); i++) {
            String imagePath = urlList.get(i);

            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);

            Bitmap customBitmap = PhotoUtils.creatSportRecordCustomPhoto(this, "运动记录打卡", totalKCal, bitmap, null, ScreenUtils.getScreenWidth());
            bitmaps[i] = customBitmap;
        }

        // This wraps the callback-based save so that the saved paths are emitted on success, and a
        // failure becomes an error with the message attached.
        Observable<List<String>> bitmapObservable = Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(final Subscriber<? super List<String>> subscriber) {
                PhotoUtils.saveCommpressBitmaps(Arrays.asList(bitmaps), new PhotoUtils.SaveBitmapsListener() {
                    @Override
                    public void onSuccess(List<String> filePaths) {
                        subscriber.onNext(filePaths);
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.d(TAG, "存储图片失败 msg: "+msg);
                        subscriber.onError(new Exception("存储图片失败 msg: "+msg));
                    }
                });

            }
        });
        // The save starts on io, while the grid update and the error toast run on the main thread.
        // The subscription is registered with mRxManager.
        mRxManager.add(bitmapObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> strings) {
                mAddFeedPhotoAdapter.addPaths(strings);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                LogUtils.d(TAG, "save edited photos error: " + throwable.getMessage());
                ToastUtil.show("选择的图片有误");
            }
        }));

    }

    @Override
    public void onComponentError(TuFragment result, TuSdkResult error, Error exception) {
        ToastUtil.show("选择的图片有误");
    }

}
