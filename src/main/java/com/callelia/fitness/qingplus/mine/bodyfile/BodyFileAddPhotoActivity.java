/*
 * Lets the user pick a front and a side body photo, preview or remove each one, and submit them.
 * Tapping an empty slot sets photoType and opens the single-image selector. The editor then calls
 * back with the chosen local path, which is stored for that photoType and shown in the slot.
 * Tapping a filled slot opens ImagePagerActivity with request code 1 or 2, and a RESULT_DELETE
 * reply clears that slot. Submit uploads the local paths and maps the returned URLs onto front and
 * side. It records and saves them, then posts two RxBus refresh events and closes.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.upload.UploadService;
import com.callelia.fitness.qingplus.main.remote.MainService;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.constants.UpdateImageConstants;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import org.json.JSONArray;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

public class BodyFileAddPhotoActivity extends BaseActivity implements TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    @Inject
    MineService mineService;

    @BindView(R.id.submit)
    RelativeLayout mSubmitButton;
    @BindView(R.id.front_user_image)
    ImageView frontImageView;
    @BindView(R.id.side_user_image)
    ImageView sideImageView;

    /**
     * Local file path of the front photo picked on this screen; null or empty means no front photo
     * is waiting to be uploaded. sidepic plays the same role for the side slot.
     */
    private String frontalpic;
    private String sidepic;
    /**
     * Uploaded URLs for each slot. Picking a new local photo or deleting one sets the matching URL
     * back to null.
     */
    private String frontimageUrl;
    private String sideimageUrl;
    private Bitmap chooseBitmap;
    /**
     * Which slot the next selector result fills. It is set just before showImageSelector, passed
     * to the selector, and read again in the edit callback.
     */
    private int photoType = 1;   //1:front  2:side

    public static void launchActivity(Context context) {
        Utils.jumpUI(context, BodyFileAddPhotoActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bodyfile_addphoto;
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("添加照片");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Must run before sendPhoto, which needs mineService.
        getActivityComponent().inject(this);
        // Paired with the unregister in onDestroy.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        // Sets the static UpdateImageConstants.showFrontAndSideType back to 0; being static, it
        // outlives this activity.
        UpdateImageConstants.showFrontAndSideType = 0;

        // The isRecycled check keeps a bitmap that is already recycled from being recycled again.
        if (chooseBitmap != null && !chooseBitmap.isRecycled()) {
            chooseBitmap.recycle();
            chooseBitmap = null;
            System.gc();
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Only local paths count as unsaved work here. If neither slot holds one, the screen
        // closes at once without asking.
        if (StringUtils.isEmpty(frontalpic) && StringUtils.isEmpty(sidepic)) {
            finish();
        } else {
            final CommonTipsDialog dialog = new CommonTipsDialog(this);
            dialog.setConfirmMsg("是");
            dialog.setCancleMsg("否");
            dialog.setTipsContent("照片还未上传，确定要退出吗？");
            // Both buttons dismiss the dialog, but only the confirm button finishes, so "否" keeps
            // the user on the screen.
            dialog.setListener((view) -> {
                dialog.dismiss();
                if (view.getId() == R.id.confirm_btn) {
                    finish();
                }
            });
            dialog.show();
        }
    }


    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> filePathList) {

        // Closes the editor from here unless it is showing its own result preview.
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }

        // A null or empty list leaves both slots exactly as they were.
        if (filePathList == null || filePathList.size() == 0) {
            return;
        }

        // Only the first path is used, in line with setMaxSize(1) in showImageSelector. photoType
        // picks the slot.
        if (photoType == 1) {
            frontalpic = filePathList.get(0);
            // The old URL is cleared so the preview in onClick shows the new local file instead of
            // the earlier upload.
            frontimageUrl = null;
            File frontUrl = new File(frontalpic);
            // 图片
            StImageUtils.loadFileDefault(this, frontUrl, frontImageView);
        } else {
            sidepic = filePathList.get(0);
            sideimageUrl = null;
            File sideUrl = new File(sidepic);
            // 图片
            StImageUtils.loadFileDefault(this, sideUrl, sideImageView);
        }

    }

    /**
     * Editor errors are ignored, and both slots keep their current state.
     */
    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {
    }

    @OnClick({R.id.front_user_image, R.id.side_user_image, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.front_user_image:
                // The slot counts as empty only when it has neither a local path nor an uploaded
                // URL.
                if (StringUtils.isEmpty(frontalpic) && StringUtils.isEmpty(frontimageUrl)) {
                    //拍照  自选
                    photoType = 1;
                    showImageSelector(this);
                } else {
                    // The URL check runs second, so when a slot has both a path and a URL, the URL
                    // wins.
                    String images[] = new String[1];

                    if (!StringUtils.isEmpty(frontalpic)) {
                        images[0] = frontalpic;
                    }
                    if (!StringUtils.isEmpty(frontimageUrl)) {
                        images[0] = frontimageUrl;
                    }

                    Bundle bundle = new Bundle();
                    // ImagePagerActivity reads these keys; position 0 is the only image in the
                    // array.
                    bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
                    bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", images);
                    bundle.putBoolean("isFromQMall", true);
                    //查看大图
                    Intent goBigIntent = new Intent(this, ImagePagerActivity.class);
                    goBigIntent.putExtras(bundle);
                    // Request code 1 tells onActivityResult this was the front slot. The side slot
                    // uses 2.
                    startActivityForResult(goBigIntent, 1);
                }
                break;
            case R.id.side_user_image:
                if (StringUtils.isEmpty(sidepic) && StringUtils.isEmpty(sideimageUrl)) {
                    //拍照  自选
                    photoType = 2;
                    showImageSelector(this);
                } else {
                    String images[] = new String[1];

                    if (!StringUtils.isEmpty(sidepic)) {
                        images[0] = sidepic;
                    }
                    if (!StringUtils.isEmpty(sideimageUrl)) {
                        images[0] = sideimageUrl;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
                    bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", images);
                    bundle.putBoolean("isFromQMall", true);
                    //查看大图
                    Intent goBigIntent = new Intent(this, ImagePagerActivity.class);
                    goBigIntent.putExtras(bundle);
                    startActivityForResult(goBigIntent, 2);
                }
                break;
            case R.id.submit:
                sendPhoto();
                break;
            default:
                break;
        }
    }

    private void sendPhoto() {
        // Front is added before side. With both present, urlList index 0 is the front URL and
        // index 1 the side URL.
        List<String> imgPathList = new ArrayList<String>();
        if (!StringUtils.isEmpty(frontalpic)) {
            imgPathList.add(frontalpic);
        }
        if (!StringUtils.isEmpty(sidepic)) {
            imgPathList.add(sidepic);
        }

        // Nothing is sent unless at least one slot has a local path.
        if (imgPathList.size() == 0) {
            ToastUtils.showShort("至少添加一张照片才能保存哦");
            return;
        }

        showProgressDialog();
        mRxManager.add(UploadService.uploadFile(imgPathList).subscribe(new ResponseSubscriber<List<String>>() {
            @Override
            protected void responseOnNext(List<String> urlList) {

                // With one URL, it goes to whichever slot has a local path and the other slot gets
                // "". For example, with only a side photo, imgPathList is [side] and urlList is
                // [u], so frontimageUrl is "" and sideimageUrl is u. Otherwise index 0 goes to
                // front and index 1 to side.
                if (urlList.size() == 1) {
                    if (!StringUtils.isEmpty(frontalpic)) {
                        frontimageUrl = urlList.get(0);
                    } else {
                        frontimageUrl = "";
                    }
                    if (!StringUtils.isEmpty(sidepic)) {
                        sideimageUrl = urlList.get(0);
                    } else {
                        sideimageUrl = "";
                    }
                } else {
                    frontimageUrl = urlList.get(0);
                    sideimageUrl = urlList.get(1);
                }

                // Every returned URL is sent to recorduploadinfo. That call is not added to
                // mRxManager, and its result and errors are ignored, so it never holds up the save
                // below.
                JSONArray jsonArray = new JSONArray();
                for (String url : urlList) {
                    jsonArray.put(url);
                }
                //记录上传信息
                new MainService()
                        .recorduploadinfo(jsonArray)
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            protected void responseOnError(int error, String message) {

                            }

                            @Override
                            protected void responseOnNext(String response) {

                            }
                        });

                // The save starts only after the upload has succeeded. The progress dialog stays
                // up until the save finishes either way.
                mRxManager.add(mineService.saveBodyFilePhoto(frontimageUrl, sideimageUrl)
                        .subscribe(new ResponseSubscriber<String>() {
                            @Override
                            public void responseOnError(int error, String message) {
                                dismissProgressDialog();
                                ToastUtils.showShort(message);
                            }

                            @Override
                            public void responseOnNext(String response) {
                                dismissProgressDialog();
                                ToastUtils.showShort("提交成功");
                                // Both tagged events are posted before finish so their subscribers
                                // can reload.
                                RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYFILEDATA");
                                RxBus.getDefault().post(true, "TAG_EVENT_REFRESHBODYPHOTOHISTORY");
                                finish();
                            }
                        }));
            }

            @Override
            protected void responseOnError(int error, String msg) {
                // When the upload fails, the local paths are kept, so tapping submit again retries
                // the upload.
                dismissProgressDialog();
                ToastUtil.show("服务器异常，请稍后再试");
            }
        }));
    }

    //显示选择列表
    private void showImageSelector(Activity activity) {
        // With a null activity the method returns before any selector opens.
        if (activity == null) {
            return;
        }
        ImageSelectorTypeVO imageSelectorTypeVO = new ImageSelectorTypeVO();
        // Limits each pick to one image, which is why the edit callback reads only index 0.
        imageSelectorTypeVO.setMaxSize(1);
        imageSelectorTypeVO.setWaterType(5);
        // The activity is passed in two roles. Because it implements
        // TuEditTurnAndCutFragmentDelegate, the edited paths come back to
        // onTuEditTurnAndCutFragmentEditedUrlList.
        DefineCameraUtils.showSingleImageSelectorQMall(this, this, photoType, imageSelectorTypeVO);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The viewer's RESULT_DELETE clears the slot and restores the placeholder, so the next
        // tap opens the selector again. Any other result keeps the photo.
        switch (requestCode) {
            case 1:
                //正面照
                if (resultCode == ImagePagerActivity.RESULT_DELETE) {
                    frontalpic = null;
                    frontimageUrl = null;
                    StImageUtils.loadResource(this, R.drawable.qmall_take_photo_bg, frontImageView);
                }
                break;
            case 2:
                //侧面照
                if (resultCode == ImagePagerActivity.RESULT_DELETE) {
                    sidepic = null;
                    sideimageUrl = null;
                    StImageUtils.loadResource(this, R.drawable.qmall_take_photo_bg, sideImageView);
                }
                break;
            default:
                break;
        }
    }

}
