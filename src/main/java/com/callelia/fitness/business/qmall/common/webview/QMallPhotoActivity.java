/*
 * Collects a front and a side body photo for an order and submits them. Launch extras give the
 * order number and any server image URLs, which are shown first. Tapping an empty slot opens the
 * camera and editor for that slot. Tapping a filled slot opens the image viewer, and a deletion
 * there empties the slot. Edited results come back through the editor delegate callback, which
 * stores the local path in the slot named by photoType and drops that slot's server URL. Submit
 * checks both slots, shows an equipment notice once per server id and order, then uploads the
 * local paths through the QMall service.
 */
package com.callelia.fitness.business.qmall.common.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.my.camp.views.EquipmentDialog;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.constants.UpdateImageConstants;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ImagePagerActivity;

import java.io.File;
import java.util.ArrayList;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * 拍照 / [管理] / [上传照片]
 */
public class QMallPhotoActivity extends BaseActivity implements View.OnClickListener,
        TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    /**
     * 提交
     */
    @BindView(R.id.submit)
    RelativeLayout              mSubmitButton;

    /**
     * 正面照片
     */
    @BindView(R.id.front_user_image)
    ImageView                   frontImageView;

    /**
     * 侧面照片
     */
    @BindView(R.id.side_user_image)
    ImageView                   sideImageView;
    /**
     * 1正面照 /2侧面照
     */
    private int                 photoType = 1;
    /**
     * 正面照片-本地
     */
    private String              frontalpic;
    /**
     * 侧面照片-本地
     */
    private String              sidepic;
    /**
     * 正面照片-服务器
     */
    private String              frontimageUrl;
    /**
     * 侧面照片-服务器
     */
    private String              sideimageUrl;
    /**
     * 订单编号
     */
    private String              orderno;
    /**
     * Recycled in onDestroy if it still holds a bitmap that has not been recycled.
     */
    private Bitmap              chooseBitmap;

    /**
     * Taken from the application's service helper in init; used only for the upload in
     * sendQmallPhoto.
     */
    private IQMallService mIQMallService;

    public QMallPhotoActivity() {
    }

    /**
     * Passes the three values as extras that init reads back with getString under the same keys,
     * so the keys must match. Either image may be null or empty, and that slot then starts blank.
     */
    public static void launchActivity(Context context, String orderno, String frontimage, String sideimage) {
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("orderno", orderno);
        mBundle.putSerializable("frontimage", frontimage);
        mBundle.putSerializable("sideimage", sideimage);
        Utils.jumpUI(context, QMallPhotoActivity.class, mBundle);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("入营前信息提交");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qmall_photo;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Turns off swipe-back, so this page cannot be closed with a swipe gesture.
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        mIQMallService = applicationEx.getServiceHelper().getQMallService();
        // With no extras, orderno and both URLs stay null and both slots start empty.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            orderno = bundle.getString("orderno");
            frontimageUrl = bundle.getString("frontimage");
            sideimageUrl = bundle.getString("sideimage");
            // Only non-empty URLs are loaded; otherwise that image view is left untouched.
            if (!StringUtils.isEmpty(frontimageUrl)) {
                StImageUtils.loadDefault(this, frontimageUrl, frontImageView);
            }
            if (!StringUtils.isEmpty(sideimageUrl)) {
                StImageUtils.loadDefault(this, sideimageUrl, sideImageView);
            }
        }

        mSubmitButton.setOnClickListener(this);
        frontImageView.setOnClickListener(this);
        sideImageView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.front_user_image://点击正面照片区域
                // A slot counts as filled if it has either a local path or a server URL. Filled
                // slots open the viewer and empty ones open the camera.
                if (!StringUtils.isEmpty(frontalpic) || !StringUtils.isEmpty(frontimageUrl)) {//点击正面照片的缩略图，点击浏览图片（即查看图片）
                    String[] avt = new String[1];
                    if (!StringUtils.isEmpty(frontalpic)) {
                        avt[0] = frontalpic;
                    }
                    // When both are set, the server URL wins. The edit callback clears the URL
                    // whenever it stores a local path, so normally only one of the two is set.
                    if (!StringUtils.isEmpty(frontimageUrl)) {
                        avt[0] = frontimageUrl;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
                    bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", avt);
                    bundle.putBoolean("isFromQMall", true);
                    Intent intent = new Intent(this, ImagePagerActivity.class);
                    intent.putExtras(bundle);
                    // Request code 1 marks the front slot, so onActivityResult knows which slot a
                    // deletion applies to.
                    startActivityForResult(intent, 1);
                } else {//点击正面照片的缩略图，上传图片（没有图片的情况，即拍照）
                    // photoType must be set before the selector opens, because the edit callback
                    // reads it later to choose which slot gets the image.
                    photoType = 1;//1正面照 /2侧面照
                    showImageSelector(this);
                }
                break;
            case R.id.side_user_image://点击侧面照片区域
                if (!StringUtils.isEmpty(sidepic) || !StringUtils.isEmpty(sideimageUrl)) {//点击侧面照片的缩略图，点击浏览图片（即查看图片）
                    String[] avt = new String[1];
                    if (!StringUtils.isEmpty(sidepic)) {
                        avt[0] = sidepic;
                    }
                    if (!StringUtils.isEmpty(sideimageUrl)) {
                        avt[0] = sideimageUrl;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
                    bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", avt);
                    bundle.putBoolean("isFromQMall", true);
                    Intent intent = new Intent(this, ImagePagerActivity.class);
                    intent.putExtras(bundle);
                    // Request code 2 marks the side slot for onActivityResult.
                    startActivityForResult(intent, 2);
                } else {//点击侧面照片的缩略图，拍照（没有图片的情况，即拍照）
                    photoType = 2;//1正面照 /2侧面照
                    showImageSelector(this);
                }
                break;
            case R.id.submit://点击提交按钮
                sendQmallPhoto();
                break;
            default:
                break;
        }

    }

    /**
     * 提交照片
     */
    private void sendQmallPhoto() {
        // Each side needs a local path or a server URL. The first side found missing stops
        // submission with a toast.
        if (StringUtils.isEmpty(frontalpic) && StringUtils.isEmpty(frontimageUrl)) {
            ToastUtils.showShort("请添加正面照片");
            return;
        }
        if (StringUtils.isEmpty(sidepic) && StringUtils.isEmpty(sideimageUrl)) {
            ToastUtils.showShort("请添加侧面照片");
            return;
        }

        //添加器械提示
        if (isShowEquipment()) {
            // The first time for this server id and order, the notice is shown and submission
            // stops. The flag is stored in showEquipmentDialog, so the next tap on submit goes on
            // to the upload.
            showEquipmentDialog();
            return;
        }

        // Uploads when any local path exists or either server URL is empty. The checks above make
        // sure each side has one of the two, so the request is skipped only when both sides still
        // show their server URLs with no new photo, and then the screen just closes. Example: with
        // the front from the server and the side newly taken, sidepic is set and the upload runs
        // with frontalpic null.
        if (!StringUtils.isEmpty(frontalpic) || !StringUtils.isEmpty(sidepic)
                || StringUtils.isEmpty(frontimageUrl) || StringUtils.isEmpty(sideimageUrl)) {
            showProgressDialog();
            // The service gets the order number and both local paths. Either path may be null when
            // that side is still the server image.
            mIQMallService.addQmallPhoto(this, new NaturalHttpResponseHandler() {
                @Override
                public void onFailure(int callBackCode, String responseString, String url) {
                    // Closes the progress dialog before the toast. The message depends on whether
                    // the device has a network connection at that moment.
                    QMallPhotoActivity.this.dismissProgressDialog();
                    super.onFailure(callBackCode, responseString, url);
                    if (!TDevice.hasInternet()) {
                        ToastUtils.showShort("没有可用的网络");
                    } else {
                        ToastUtils.showShort("发布失败");
                    }
                }

                @Override
                public void onComplete(Result responseString) {
                    super.onComplete(responseString);
                    QMallPhotoActivity.this.dismissProgressDialog();
                    // Only a result that reports OK closes the screen; otherwise the user stays
                    // and can submit again.
                    if (responseString.OK()) {
                        ToastUtils.showShort("提交成功");
                        QMallPhotoActivity.this.finish();
                    } else {
                        ToastUtils.showShort("提交失败");
                    }
                }
            }, orderno, frontalpic, sidepic);
        } else {
            finish();
        }

    }


    /**
     * 功能描述：显示编辑裁切拍照窗口
     */
    private void showImageSelector(Activity context) {
        // Returns without opening anything when given null.
        if (context == null) {
            return;
        }
        ImageSelectorTypeVO imageSelectorTypeVO = new ImageSelectorTypeVO();
        imageSelectorTypeVO.setMaxSize(1);//选择图片最大数
        imageSelectorTypeVO.setWaterType(3);
        // Passes this activity as both host and edit delegate, so the result comes back to
        // onTuEditTurnAndCutFragmentEditedUrlList. photoType tells which slot the result is for.
        DefineCameraUtils.showSingleImageSelectorQMall(this, this, photoType, imageSelectorTypeVO);
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> imageUrlList) {
        // Unless the fragment shows its own result preview, it is closed here before the result is
        // used.
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }
        // A null or empty list leaves both slots as they were.
        if (imageUrlList == null || imageUrlList.size() == 0) {
            return;
        }
        // Only the first path is used. Clearing the server URL makes the local file the slot's
        // image for viewing and makes submit upload it.
        if (photoType == 1) {
            frontalpic = imageUrlList.get(0);
            frontimageUrl = null;
            StImageUtils.loadFileDefault(this, new File(frontalpic), frontImageView);
        } else {
            sidepic = imageUrlList.get(0);
            sideimageUrl = null;
            StImageUtils.loadFileDefault(this, new File(sidepic), sideImageView);
        }
    }


    /**
     * 组件发生错误时回调，此处不做处理
     *
     * @param fragment the fragment
     * @param result   the result
     * @param error    the error
     */
    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The viewer's RESULT_DELETE is treated as deletion. Both the local path and the server
        // URL are cleared, so that side counts as empty again for submit.
        if (requestCode == 1) {
            if (resultCode == ImagePagerActivity.RESULT_DELETE) {//删除
                frontalpic = null;
                frontimageUrl = null;
                StImageUtils.loadResource(this, R.drawable.qmall_take_photo_bg, frontImageView);
            }
        } else if (requestCode == 2) {
            if (resultCode == ImagePagerActivity.RESULT_DELETE) {//删除
                sidepic = null;
                sideimageUrl = null;
                StImageUtils.loadResource(this, R.drawable.qmall_take_photo_bg, sideImageView);
            }
        }
    }


    /**
     * True while nothing is stored under the key built from the application's server id, the
     * isFirstShowEquipment constant and the order number, so the notice is tracked per server id
     * and order.
     */
    private boolean isShowEquipment() {
        String isFirstShowEquipment = applicationEx.getServerId() + AppConfig.isFirstShowEquipment + orderno;
        String isFirstShowEquipmentConfig = applicationEx.getAppConfig(isFirstShowEquipment);

        return StringUtils.isEmpty(isFirstShowEquipmentConfig);
    }

    private void showEquipmentDialog() {
        String isFirstShowEquipment = applicationEx.getServerId() + AppConfig.isFirstShowEquipment + orderno;
        // Stores the flag before showing the dialog, so isShowEquipment returns false from now on
        // for this key, even if the dialog is closed at once.
        applicationEx.setAppConfig(isFirstShowEquipment, "true");

        EquipmentDialog equipmentDialog = new EquipmentDialog(this);
        equipmentDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the static UpdateImageConstants.showFrontAndSideType to 0 when this screen is
        // destroyed.
        UpdateImageConstants.showFrontAndSideType = 0;

        // Recycles the bitmap once and then nulls the field, so a later call does nothing.
        if (null != chooseBitmap && !chooseBitmap.isRecycled()) {
            chooseBitmap.recycle();
            chooseBitmap = null;
            System.gc();
        }
    }
}
