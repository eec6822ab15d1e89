/*
 * Lets a user compose a feed post with a title, content text, up to three photos or one compressed
 * video, a visibility setting and a share type, then hands the assembled FeedSendVO to
 * FeedEditPresenter for sending. launchActivity passes a FeedSendVO in the "data" extra; init
 * attaches the presenter, copies that object into the form and builds the media grid. Media choice
 * goes through SelectFeedTypeDialog and RxBus events to selectPhoto or selectVideo, and every
 * result is appended to selectList, which the grid adapter shows. The publish button rebuilds the
 * VO through getFeedSendVO. Leaving the screen asks for confirmation when there is content, and
 * when the VO has a local picture path it binds CreatePrizeAwardService to upload it.
 */
package com.callelia.fitness.business.feed;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.guoxiaoxing.phoenix.compress.video.VideoCompressor;
import com.guoxiaoxing.phoenix.compress.video.format.MediaFormatStrategyPresets;
import com.jude.swipbackhelper.SwipeBackHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.adapter.FeedGridImageAdapter;
import com.callelia.fitness.business.feed.presenter.FeedEditPresenter;
import com.callelia.fitness.business.feed.view.FeedEditView;
import com.callelia.fitness.business.feed.view.FeedShareSelectView;
import com.callelia.fitness.business.feed.view.FeedStatusSelectView;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.thin.CreatePrizeAwardService;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.widget.dialog.SelectFeedTypeDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.constants.ImageSelectorTypeVO;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.CommonBottomUpPopwindow;
import com.callelia.fitness.view.recyclerdividers.FullyGridLayoutManager;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;
import com.callelia.fitness.view.recyclerhelper.OnStartDragListener;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * Besides the screen itself, the activity handles clicks on the row buttons and on the exit
 * dialog's buttons by view id. It receives edited photo paths through the TuEditTurnAndCutFragment
 * delegate callbacks, and it refreshes the lock label through the popup's dismiss callback.
 */
public class FeedEditActivity extends BaseActivity implements View.OnClickListener,
        OnStartDragListener,
        FeedEditView,
        TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate,
        PopupWindow.OnDismissListener {

    private static final int GET_VIDEO_REQUEST_CODE = 273;

    /**
     * onSelectPhoto and onSelectVideo react to these tags once init has registered the activity on
     * the bus.
     */
    public static final String TAG_EVENT_FEEDSELECTPHOTO = "TAG_EVENT_FEEDSELECTPHOTO";
    public static final String TAG_EVENT_FEEDSELECTVIDEO = "TAG_EVENT_FEEDSELECTVIDEO";
    public static final String EVENT_TAG_DELETE_PHOTO = "EVENT_TAG_DELETE_PHOTO";

    EditText titleEdit;

    EditText contentEdit;

    RecyclerView photoRecyclerView;

    LinearLayout locateBtn;

    /**
     * lockBtn opens the visibility popup; changeFeedVisableStatus keeps lockImageView and
     * lockTextView showing the current state.
     */
    LinearLayout lockBtn;
    ImageView lockImageView;

    TextView lockTextView;

    LinearLayout lableBtn;
    TextView addressText;


    private FeedEditPresenter mFeedEditPresenter;
    private CommonTipsDialog mCommonTipsDialog;

    /**
     * Visibility in effect until the status popup is first created; after that isFeedVisable reads
     * the popup instead.
     */
    private boolean defaultVisible = true;
    /**
     * Share type in effect until the share popup is first created; after that getShareType reads
     * the popup.
     */
    private int defaultShareType = 0;
    private ItemTouchHelper mItemTouchHelper;
    private FeedStatusSelectView mFeedStatusSelectView;
    private CommonBottomUpPopwindow commPopwindow;
    private FeedShareSelectView mFeedShareSelectView;
    /**
     * Snapshot of the content text taken before each edit, so afterTextChanged can isolate what
     * was just typed.
     */
    private String oldContent = "";

    private FeedGridImageAdapter mFeedGridImageAdapter;
    /**
     * Media shown by the grid adapter through setList; holds image items and, in video mode, a
     * single video item.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Cap on selected media: selectPhoto sets it to 3 and selectVideo sets it to 1;
     * onTuEditTurnAndCutFragmentEditedUrlList stops adding at this count.
     */
    private int maxSelectNum = 3;
    private FeedGridImageAdapter.onAddPicClickListener onAddPicClickListener = new FeedGridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {

            // Once something is selected, the add tile skips the photo-or-video dialog and opens
            // the photo selector directly.
            if (selectList.size() > 0) {
                selectPhoto();
            } else {
                SelectFeedTypeDialog.create()
                        .show(getSupportFragmentManager(), "SelectFeedTypeDialog");
            }
        }
    };

    private boolean needAutoPublishFeed = true;

    /**
     * Launch data, reused as the object that is sent; getFeedSendVO creates one with from "feed"
     * if none exists yet.
     */
    private FeedSendVO mFeedSendVO;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("发布动态");
        mTitleBar.setRightText("发布");
        // The publish text starts disabled and grey; the content watcher enables it as soon as the
        // content is non-empty.
        mTitleBar.getTextView(5).setEnabled(false);
        mTitleBar.getTextView(5).setTextColor(getResources().getColor(R.color.text_disable));
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFeedSendVO != null) {
                    mFeedSendVO.getIsFromShakePrize();
                }

                QJAnalyticsUtils.recordEvent(FeedEditActivity.this, "3016");
                // getFeedSendVO shows a toast and returns null when the form fails its checks;
                // that return value is passed to sendFeed as it is.
                mFeedEditPresenter.sendFeed(getFeedSendVO());
            }
        });
    }

    @Override
    public void init(Bundle saveInstance) {
        super.init(saveInstance);
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        // Order matters: initData calls setChoseLable and getCheckedList on the presenter, so the
        // presenter is created first. initPhotoRecyclerView comes after initData so the adapter
        // receives selectList already filled with the launch paths.
        RxBus.getDefault().register(this);
        mFeedEditPresenter = new FeedEditPresenter();
        mFeedEditPresenter.attachView(this);
        initData();
        initPhotoRecyclerView();
        setListener();
    }

    private void initData() {
        titleEdit.setHint(Html.fromHtml("有标题才能更吸引人<small>（选填）</small>"));
        Intent intent = getIntent();
        if (intent != null) {
            mFeedSendVO = intent.getParcelableExtra("data");
        }
        if (mFeedSendVO != null) {
            String content = mFeedSendVO.getContent();
            titleEdit.setText(mFeedSendVO.getTitle());
            contentEdit.setText(content);
            refreshAddress(mFeedSendVO.getBuilding());
            // Only the exact value "N" makes the post private; null or any other value keeps it
            // public.
            defaultVisible = "N".equals(mFeedSendVO.getIspublic()) ? false : true;
            changeFeedVisableStatus();
            defaultShareType = mFeedSendVO.getShareType();
            mFeedEditPresenter.setChoseLable(mFeedSendVO.getChooseLableList(), mFeedSendVO.getChooseSameLableList());

            // Empty content is prefilled with the chosen labels' names, each preceded by a space:
            // labels "run" and "yoga" give " run yoga".
            if (StringUtils.isEmpty(content)) {
                String s = "";
                for (LabelVO labelVO : mFeedEditPresenter.getCheckedList()) {
                    s = s + " " + labelVO.getName();
                }
                contentEdit.setText(s);
            }

            // createSportCustomPhoto returns at once when the VO already carries paths. The
            // generated picture and the passed-in paths therefore never both come from this
            // method.
            createSportCustomPhoto();
            List<String> pathList = mFeedSendVO.getPaths();
            if (pathList != null && pathList.size() > 0) {
                for (int i = 0; i < pathList.size(); i++) {
                    // Each incoming path becomes an image item, whatever the file actually is.
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(pathList.get(i));
                    localMedia.setMimeType(PictureMimeType.ofImage());
                    selectList.add(localMedia);
                }
            }
        }
    }

    public void initPhotoRecyclerView() {
        // Three-column vertical grid with 2dp spacing between items.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        photoRecyclerView.setLayoutManager(manager);
        photoRecyclerView.addItemDecoration(SpacesItemDecoration.createSpace(DisplayUtils.dip2px(this,2), 1));

        mFeedGridImageAdapter = new FeedGridImageAdapter(this, onAddPicClickListener);

        mFeedGridImageAdapter.setList(selectList);
        mFeedGridImageAdapter.setSelectMax(maxSelectNum);
        photoRecyclerView.setAdapter(mFeedGridImageAdapter);
        mFeedGridImageAdapter.setOnItemClickListener(new FeedGridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {

                // Type 1 opens the image preview over the whole list, starting at the tapped
                // position; type 2 plays this item's video; any other value does nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    int pictureType = PictureMimeType.pictureToVideo(media.getPictureType());
                    switch (pictureType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(FeedEditActivity.this).themeStyle(R.style.picture_white_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(FeedEditActivity.this).externalPictureVideo(media.getPath());
                            break;
                    }

                }
            }
        });
    }

    private void selectVideo() {
        // Video mode caps the selection at one item, both in the field and in the adapter. The
        // picker's result returns to onActivityResult with request code 188, and passing
        // selectList marks the current choice as already selected.
        maxSelectNum = 1;
        mFeedGridImageAdapter.setSelectMax(1);
        PictureSelector.create(FeedEditActivity.this)
                .openGallery(PictureMimeType.ofVideo())
                .theme(R.style.picture_white_style)
                .maxSelectNum(maxSelectNum)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMedia(selectList)// 是否传入已选图片
                .selectionMode(2)// 多选 or 单选
                .previewVideo(true)// 是否可预览视频
                .isCamera(true)// 是否显示拍照按钮
                .videoQuality(1)// 视频录制质量 0 or 1
                .videoMaxSecond(30)// 显示多少秒以内的视频or音频也可适用
                .videoMinSecond(5)// 显示多少秒以内的视频or音频也可适用
                .recordVideoSecond(30)//视频秒数录制
                .forResult(188);
    }

    private void selectPhoto() {
        // Photo mode restores the cap of 3 and asks the selector only for the free slots: with one
        // item already chosen, setMaxSize gets 2.
        maxSelectNum = 3;
        ImageSelectorTypeVO imageSelectorTypeVO = new ImageSelectorTypeVO();
        imageSelectorTypeVO.setMaxSize(maxSelectNum-selectList.size());
        // 水印类型按动态来源决定
        int waterType = 3;
        // Watermark type follows the post's source: "course" or "scheme" give 1 plus the total
        // kcal, "po" gives 2, and any other source, or no VO at all, keeps 3.
        if(mFeedSendVO != null) {
            switch (mFeedSendVO.getFrom()) {
                case "course":
                case "scheme":
                    waterType = 1;
                    imageSelectorTypeVO.setTotalKcal(mFeedSendVO.getTotalKcal());
                    break;
                case "po":
                    waterType = 2;
                    break;
            }
        }
        imageSelectorTypeVO.setWaterType(waterType);
        DefineCameraUtils.showMultiImageSelector(this, this, imageSelectorTypeVO);
    }

    private void setListener() {
        locateBtn.setOnClickListener(this);
        lockBtn.setOnClickListener(this);
        lableBtn.setOnClickListener(this);

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns and never cuts the text; the toast repeats on every further change
                // while the trimmed title stays at 20 or more characters.
                if (s.toString().trim().length() >= 20) {
                    ToastUtil.show("标题不要超过20个字哦～");
                }
            }
        });

        contentEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Captures the text before every change, including changes made by setText inside
                // this watcher.
                oldContent = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString();
                // Untrimmed length is checked here, so content made only of spaces still enables
                // publishing.
                if (editable.length() > 0) {
                    mTitleBar.getTextView(5).setEnabled(true);
                    mTitleBar.getTextView(5).setTextColor(getResources().getColor(R.color.text_primary));
                } else {
                    mTitleBar.getTextView(5).setEnabled(false);
                    mTitleBar.getTextView(5).setTextColor(getResources().getColor(R.color.text_disable));
                }
                // At 2000 or more trimmed characters it warns and returns early, which also skips
                // the "#" check below.
                if (editable.trim().length() >= 2000) {
                    ToastUtil.show("你输入的字数已经超过了限制");
                    return;
                }

                // Removing the old text leaves only what was typed when the user appends at the
                // end: "hi" becoming "hi#" gives "#". An insertion in the middle, such as "h#i",
                // leaves the whole string, so the topic picker does not open.
                String str = editable.replace(oldContent, "");
                if ("#".equals(str)) {
                    // Opens the topic picker and then takes the typed "#" back out by restoring
                    // the earlier text.
                    mFeedEditPresenter.launchFeedTopic();
                    // This setText runs the watcher again with old text "hi#" and new text "hi".
                    // "hi".replace("hi#", "") is "hi", not "#", so the nested call does not
                    // relaunch the picker.
                    contentEdit.setText(oldContent);
                    // setText ran beforeTextChanged again, so oldContent is now the typed "hi#":
                    // the cursor goes to the end of the restored "hi", index 2; for "" it is 0.
                    int temp = oldContent.length() - 1;
                    contentEdit.setSelection(temp >= 0 ? temp : 0);
                }
            }
        });

        contentEdit.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down of delete goes to the presenter, once per press; its return value
            // decides whether the key is consumed.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                return mFeedEditPresenter.deleteTopic(contentEdit);
            }
            return false;
        });
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_btn:
                // 分享到
                showFeedShareSelectView();
                break;
            case R.id.lable_btn:
                //话题
                mFeedEditPresenter.launchFeedTopic();
                break;
            case R.id.lock_btn:
                //锁
                showFeedStatusSelectView();
                break;
            // The cancel and confirm ids come from the tips dialog, which showCommonTipsDialog
            // builds with this activity as its click listener.
            case R.id.cancle_btn:
                // 取消
                mCommonTipsDialog.dismiss();
                break;
            // Confirming leaves without saving the edits. When the VO holds a local picture path,
            // the upload service is started first, because this finish does not pass through
            // onBackPressedSupport.
            case R.id.confirm_btn:
                // 返回
                mCommonTipsDialog.close();
                if (mFeedSendVO != null && !TextUtils.isEmpty(mFeedSendVO.getLocalPicPath())) {
                    autoPublishFeed();
                }

                finish();
                break;
            case R.id.photo_video_add_image:
                //弹出选择对话框
                SelectFeedTypeDialog.create()
                        .show(getSupportFragmentManager(), "SelectFeedTypeDialog");
                break;
        }
    }

    /**
     * recyclerView 开始拖动
     */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
        mItemTouchHelper.startDrag(viewHolder);
    }

    /**
     * 停止自动发布Feed的Service
     */
    private void unbindAutoPublishFeedService() {
        stopService(new Intent(this, CreatePrizeAwardService.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK is ignored, including a cancelled picker.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 188:

                // The picker's list replaces selectList, and its first item is transcoded into a
                // new temporary .mp4 under DCIM/sytfitness. The mkdir result is ignored, so a
                // directory that cannot be made surfaces as the IOException from createTempFile.
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                selectList = mediaList;
                if (selectList != null && selectList.size() > 0) {
                    File destFile;
                    final LocalMedia localMedia = selectList.get(0);
                    try {
                        File outputDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),"sytfitness");
                        outputDir.mkdir();
                        destFile = File.createTempFile("compress", ".mp4", outputDir);
                    } catch (IOException e) {
                        ToastUtils.showShort("Failed to create temporary file.");
                        return;
                    }

                    // Callbacks run after the async transcode. On completion the list keeps only
                    // the first item, now pointing at the compressed file; on cancel the list is
                    // cleared; on failure the picked list is shown uncompressed.
                    VideoCompressor.Listener listener = new VideoCompressor.Listener() {
                        @Override
                        public void onTranscodeProgress(double progress) {
                        }

                        @Override
                        public void onTranscodeCompleted() {
                            dismissProgressDialog();
                            String filePath = destFile.getAbsolutePath();
                            // Clearing and re-adding leaves the first picked video alone in the
                            // list, with its path replaced by the 480p output.
                            selectList.clear();
                            localMedia.setPath(filePath);
                            selectList.add(localMedia);
                            mFeedGridImageAdapter.setList(selectList);
                            mFeedGridImageAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onTranscodeCanceled() {
                            dismissProgressDialog();
                            selectList.clear();
                        }

                        @Override
                        public void onTranscodeFailed(Exception exception) {
                            dismissProgressDialog();
                            mFeedGridImageAdapter.setList(selectList);
                            mFeedGridImageAdapter.notifyDataSetChanged();
                        }
                    };
                    try {
                        showProgressDialog();
                        // The progress dialog stays up until one of the listener callbacks, or the
                        // catch block below, dismisses it.
                        VideoCompressor.with().asyncTranscodeVideo(localMedia.getPath(), destFile.getAbsolutePath(), MediaFormatStrategyPresets.createAndroid480pFormatStrategy(), listener);
                    } catch (IOException e) {
                        e.printStackTrace();
                        dismissProgressDialog();
                        mFeedGridImageAdapter.setList(selectList);
                        mFeedGridImageAdapter.notifyDataSetChanged();
                        ToastUtils.showShort("Failed to compress video.");
                    }
                }
                break;
            // Topic result: the presenter receives the content editor together with the returned
            // intent.
            case 2003:
                mFeedEditPresenter.addTopic(contentEdit, data);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With content, back shows the exit dialog and is consumed; without content, the activity
        // finishes here and the key still goes on to the superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (hasContent()) {
                showCommonTipDialog();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 当前界面是否有内容
     */
    private boolean hasContent() {

        // The title does not count: a screen with only a title and no media exits without the
        // dialog. A null content view also counts as empty.
        return (contentEdit != null &&
                (!com.callelia.fitness.util.StringUtils.isEmpty(contentEdit.getText().toString()) ||
                        selectList.size() > 0)
        );
    }

    /**
     * 退出编辑的确认对话框
     */
    private void showCommonTipDialog() {
        // The dialog is built once and reused; its buttons report back to onClick by view id.
        if (mCommonTipsDialog == null) {
            mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, getString(R.string.name_feed_dialog_title),
                    getString(R.string.name_feed_dialog_tips), getString(R.string.name_feed_dialog_comfir), getString(R.string.name_feed_dialog_cancel), this);
        }

        mCommonTipsDialog.show();
    }

    @Override
    public void refreshAddress(String addressStr) {
        // A null or empty address hides the row instead of showing blank text.
        if (com.callelia.fitness.util.StringUtils.isEmpty(addressStr)) {
            addressText.setVisibility(View.GONE);
        } else {
            addressText.setText(addressStr);
            addressText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addTopic(String topic) {
        // Inserts at the cursor and moves the cursor past the topic, clamped to the text length. For
        // "ab" with the cursor at 2 and topic "#x#": the text becomes "ab#x#" and the selection is 5.
        int index = contentEdit.getSelectionStart(); //获取光标所在位置
        contentEdit.getText().insert(index, topic);
        contentEdit.setFocusableInTouchMode(true);
        contentEdit.requestFocus();

        index += topic.length();

        int position = contentEdit.getText().toString().length();
        if (index > position) {
            contentEdit.setSelection(position);
        } else {
            contentEdit.setSelection(index);
        }
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> pathList) {
        // Results that arrive after the activity is destroyed are ignored.
        if (isDestroy()) {
            return;
        }

        // When the fragment shows no result preview, it is dismissed here right away.
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }

        if (pathList == null) {
            return;
        }

        for (int i = 0; i < pathList.size(); i++) {
            String path = pathList.get(i);
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(path);
            localMedia.setMimeType(PictureMimeType.ofImage());
            // Adds only while under the cap: with 2 items chosen and a cap of 3, only the first
            // incoming path is kept and the rest are dropped.
            if (selectList.size() < maxSelectNum) {
                selectList.add(localMedia);
            }
        }
        mFeedGridImageAdapter.setList(selectList);
        mFeedGridImageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {
        ToastUtil.show("选择的图片有误");
    }

    /**
     * 弹出动态设置
     */
    private void showFeedStatusSelectView() {
        // The popup view is created once with the default visibility, then keeps its own state and
        // is reused.
        if (mFeedStatusSelectView == null) {
            mFeedStatusSelectView = new FeedStatusSelectView(this);
            mFeedStatusSelectView.setVisible(defaultVisible);
        }
        showCommPopWindow(mFeedStatusSelectView);
    }

    /**
     * 动态是否是可见的
     */
    private boolean isFeedVisable() {
        // Until the popup exists, the value from the launch data, or true, decides visibility.
        if (mFeedStatusSelectView == null) {
            return defaultVisible;
        }
        return mFeedStatusSelectView.isVisible();
    }

    /**
     * Called from initData and from onDismiss, so the lock label follows the choice made in the
     * popup once it closes.
     */
    private void changeFeedVisableStatus() {
        if (isFeedVisable()) {
            lockTextView.setText("公开");
            lockImageView.setBackgroundResource(R.mipmap.icon_feed_edit_public);
        } else {
            lockTextView.setText("私密");
            lockImageView.setBackgroundResource(R.mipmap.icon_feed_edit_private);
        }
    }

    private void showCommPopWindow(View contentView) {
        // Hides the keyboard first. A single popup instance is reused, swapping its content
        // between the status and share views; the dismiss listener is set only when the popup is
        // created.
        Utils.hideInput(this);
        if (commPopwindow == null) {
            commPopwindow = new CommonBottomUpPopwindow(this, contentView);
            commPopwindow.setOnDismissListener(this);
        } else {
            commPopwindow.addContentView(contentView);
        }

        commPopwindow.show(contentEdit);
    }

    private void showFeedShareSelectView() {
        if (mFeedShareSelectView == null) {
            mFeedShareSelectView = new FeedShareSelectView(this);
            mFeedShareSelectView.setShareType(defaultShareType);
        }
        showCommPopWindow(mFeedShareSelectView);
    }

    /**
     * Same pattern as visibility: the default applies until the share popup has been created.
     */
    private int getShareType() {
        if (mFeedShareSelectView == null) {
            return defaultShareType;
        } else {
            return mFeedShareSelectView.getShareType();
        }
    }

    /**
     * Validation comes before assembly. Empty content with no media shows a toast and returns
     * null; the title alone does not count. The returned object is mFeedSendVO itself, updated in
     * place, so a repeated publish sends the same instance.
     */
    private FeedSendVO getFeedSendVO() {
        String title = titleEdit.getText().toString();
        String content = contentEdit.getText().toString();
        List<String> photoPaths = new ArrayList<>();

        if (StringUtils.isEmpty(content) && Utils.isListEmpty(selectList)) {
            ToastUtil.show("动态光溜溜的好害羞啊，来点图文再发布哦");
            return null;
        }

        if (mFeedSendVO == null) {
            mFeedSendVO = new FeedSendVO();
            mFeedSendVO.setFrom("feed");
        }

        // Images keep their grid order in photoPaths; for videos, the last one in the list sets
        // the video source.
        for (LocalMedia localMedia : selectList) {
            if (localMedia.getMimeType() == PictureMimeType.ofVideo()) {
                mFeedSendVO.setVideoSource(localMedia.getPath());
            } else if (localMedia.getMimeType() == PictureMimeType.ofImage()) {
                photoPaths.add(localMedia.getPath());
            }
        }

        // "Y" or "N", read from the popup when it exists and otherwise from the launch default.
        String isPublic = isFeedVisable() ? "Y" : "N";
        int shareType = getShareType();

        // A "po" post needs at least one image, so a video alone returns null here.
        if (Utils.isListEmpty(photoPaths) && "po".equals(mFeedSendVO.getFrom())) {
            ToastUtil.show("亲，选张照片再po呦");
            return null;
        }

        mFeedSendVO.setTitle(title);
        mFeedSendVO.setContent(content);
        mFeedSendVO.setPaths(photoPaths);
        mFeedSendVO.setIspublic(isPublic);
        mFeedSendVO.setShareType(shareType);
        return mFeedSendVO;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_edit;
    }

    public static void launchActivity(Context context, FeedSendVO feedSendVO) {
        // Without a login nothing opens. A missing VO is replaced by one with from "feed", so
        // initData sees data whenever the screen is opened through this method.
        if (!Utils.isLogin(context)) {
            return;
        }
        Intent intent = new Intent();
        if (feedSendVO == null) {
            feedSendVO = new FeedSendVO();
            feedSendVO.setFrom("feed");
        }
        intent.putExtra("data", feedSendVO);
        intent.setClass(context, FeedEditActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Popup closed: the lock label is refreshed from the popup's current choice.
     */
    @Override
    public void onDismiss() {
        changeFeedVisableStatus();
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from delivering selection events to a destroyed activity.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // Mirrors the confirm button: with content the dialog decides; otherwise a local picture
        // path starts the upload service before the normal back handling.
        if (hasContent()) {
            showCommonTipDialog();
        } else {
            if(mFeedSendVO != null && !TextUtils.isEmpty(mFeedSendVO.getLocalPicPath())){
                autoPublishFeed();
            }
            super.onBackPressedSupport();
        }
    }

    /**
     * 绑定Service自动发布Feed
     */
    private void autoPublishFeed() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("feedData", mFeedSendVO);
        // Binds through the application context, so the binding is not tied to this activity. The
        // connection unbinds itself as soon as the upload has been started.
        getApplicationContext().bindService(new Intent(this, CreatePrizeAwardService.class), connection, BIND_AUTO_CREATE);
    }

    private CreatePrizeAwardService.PicBinder picBinder = null;

    public ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // On connection the binder triggers the upload at once, then the binding is released;
            // picBinder keeps the last binder received.
            picBinder = (CreatePrizeAwardService.PicBinder) service;
            picBinder.uploadDataAndPic();
            getApplicationContext().unbindService(connection);
        }
    };

    /**
     * The event's arguments are ignored; any event on this tag opens the photo selector.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_FEEDSELECTPHOTO)
    public void onSelectPhoto(boolean status, String message) {
        selectPhoto();
    }

    /**
     * The event's arguments are ignored; any event on this tag opens the video picker.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_FEEDSELECTVIDEO)
    public void onSelectVideo(boolean status, String message) {
        selectVideo();
    }

    /**
     * 创建运动生成图片至Feed
     */
    private void createSportCustomPhoto() {
        // Generates a picture only when the VO is present and has no paths. After storage
        // permission is granted, "scheme" or "course" sources pick the prize picture when
        // getIsFromShakePrize is 0 and the free picture otherwise; other sources get nothing, and
        // a denial only shows a toast.
        if (mFeedSendVO == null) {
            return;
        } else if (mFeedSendVO.getPaths() != null && mFeedSendVO.getPaths().size() != 0) {
            return;
        }
       new RxPermissions(this).
                request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean) {
                        final String from = mFeedSendVO.getFrom();
                        if (from.equals("scheme") || from.equals("course")) {
                            if (mFeedSendVO.getIsFromShakePrize() == 0) {
                                createPrizeSportPhoto();
                            } else {
                                createFreeSportPhoto();
                            }
                        }
                    } else {
                        ToastUtils.showShort(R.string.permission_read_write_storge_rationale);
                    }
                });
    }

    /**
     * 创建自由身材分享图片
     */
    private void createFreeSportPhoto() {
        // The avatar, or a placeholder when there is no avatar URL, is loaded as a center-cropped
        // bitmap. It is drawn onto the background with the sport name, kcal and a random
        // watermark, then saved as a UUID-named jpg under EXERCISE_PIC_PATH.
        String headImgUrl = ApplicationEx.getInstance().getCurrentUser().getAvatarUrl();
        if (!TextUtils.isEmpty(headImgUrl)) {
            Glide.with(this).asBitmap().load(headImgUrl).apply(new RequestOptions().transforms(new CenterCrop())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    PhotoUtils.saveCompressedBitmapToPath(
                            PhotoUtils.createSportCustomPhoto(FeedEditActivity.this, getAfterExercisefeedPic(),
                                    resource, mFeedSendVO.getSportName(), mFeedSendVO.getTotalKcal(), getRandomContent()),
                            AppConfig.Path.EXERCISE_PIC_PATH + "/" + UUID.randomUUID().toString() + ".jpg",
                            new PhotoUtils.CompressBitmapListener() {
                                @Override
                                public void onFinish(final String path) {

                                    // An empty path means nothing was saved, so neither the config
                                    // nor the grid changes.
                                    if (StringUtils.isEmpty(path)) {
                                        return;
                                    }

                                    // The saved path is also stored in app config under
                                    // "after_exercise_share_pic" before the picture is appended to
                                    // the grid.
                                    ApplicationEx.getInstance().setAppConfig("after_exercise_share_pic" ,path);

                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(path);
                                    localMedia.setMimeType(PictureMimeType.ofImage());
                                    selectList.add(localMedia);
                                    mFeedGridImageAdapter.setList(selectList);
                                    mFeedGridImageAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError() {
                                    LogUtils.d("anqi", "图片保存失败");
                                }
                            });
                }
            });
        } else {
            // Gender "男" selects the male placeholder; any other value selects the female one.
            int placeholderHeadImg = ApplicationEx.getInstance().getCurrentUser().getGender().equals("男") ?
                    R.mipmap.icon_header_man : R.mipmap.icon_header_woman;
            Glide.with(this).asBitmap().load(placeholderHeadImg).apply(new RequestOptions().transforms(new CenterCrop())).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                    PhotoUtils.saveCompressedBitmapToPath(
                            PhotoUtils.createSportCustomPhoto(FeedEditActivity.this, getAfterExercisefeedPic(),
                                    resource, mFeedSendVO.getSportName(), mFeedSendVO.getTotalKcal(), getRandomContent()),
                            AppConfig.Path.EXERCISE_PIC_PATH + "/" + UUID.randomUUID().toString() + ".jpg",
                            new PhotoUtils.CompressBitmapListener() {
                                @Override
                                public void onFinish(final String path) {

                                    // As in the avatar branch: an empty path leaves the config and
                                    // the grid unchanged.
                                    if (StringUtils.isEmpty(path)) {
                                        return;
                                    }

                                    ApplicationEx.getInstance().setAppConfig("after_exercise_share_pic" ,path);

                                    LocalMedia localMedia = new LocalMedia();
                                    localMedia.setPath(path);
                                    localMedia.setMimeType(PictureMimeType.ofImage());
                                    selectList.add(localMedia);
                                    mFeedGridImageAdapter.setList(selectList);
                                    mFeedGridImageAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void onError() {
                                    LogUtils.d("anqi", "图片保存失败");
                                }
                            });
                }
            });
        }

    }

    /**
     * 获取运动生成的分享图片背景图，如果配置没有，使用默认的
     */
    private Bitmap getAfterExercisefeedPic() {
        // Falls back in steps: the configured background file, then the bundled default image,
        // then a plain grey 1080x1080 bitmap. Every branch ends with a non-null bitmap, even when
        // the file is missing or cannot be decoded.
        Bitmap picBitmap = null;
        final String bgPicPath = ApplicationEx.getInstance().getAppConfig("after_exercise_feed_background_pic");
        if (!StringUtils.isEmpty(bgPicPath)) {
            picBitmap = BitmapFactory.decodeFile(bgPicPath);
        }

        if (picBitmap == null) {
            picBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.after_exercise_feed_default_bg_pic);
        }

        if (picBitmap == null) {
            picBitmap = Bitmap.createBitmap(1080, 1080, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(picBitmap);
            canvas.drawColor(Color.parseColor("#A2A2A2"));
        }
        return picBitmap;
    }

    /**
     * 获取随机水印文字
     */
    private String getRandomContent() {
        String content = "";
        Random random = new Random();
        // nextInt(10) yields 0 to 9, and each value maps to one of the ten strings; an empty
        // string falls back to text 0.
        int index = random.nextInt(10);
        switch (index) {
            case 0:
                content = getString(R.string.after_exercise_pic_water_mark_text_0);
                break;
            case 1:
                content = getString(R.string.after_exercise_pic_water_mark_text_1);
                break;
            case 2:
                content = getString(R.string.after_exercise_pic_water_mark_text_2);
                break;
            case 3:
                content = getString(R.string.after_exercise_pic_water_mark_text_3);
                break;
            case 4:
                content = getString(R.string.after_exercise_pic_water_mark_text_4);
                break;
            case 5:
                content = getString(R.string.after_exercise_pic_water_mark_text_5);
                break;
            case 6:
                content = getString(R.string.after_exercise_pic_water_mark_text_6);
                break;
            case 7:
                content = getString(R.string.after_exercise_pic_water_mark_text_7);
                break;
            case 8:
                content = getString(R.string.after_exercise_pic_water_mark_text_8);
                break;
            case 9:
                content = getString(R.string.after_exercise_pic_water_mark_text_9);
                break;
        }
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.after_exercise_pic_water_mark_text_0);
        }
        return content;
    }

    /**
     * 创建裂变生成的运动分享图片
     */
    private void createPrizeSportPhoto() {
        //如果已经拿到了本地地址，就不用生成动态分享的图片了
        if (!TextUtils.isEmpty(mFeedSendVO.getLocalPicPath())) {
            // A path that already exists is used as it is, and no picture is generated.
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(mFeedSendVO.getLocalPicPath());
            localMedia.setMimeType(PictureMimeType.ofImage());
            selectList.add(localMedia);
            mFeedGridImageAdapter.setList(selectList);
            mFeedGridImageAdapter.notifyDataSetChanged();
        } else {
            // Otherwise the prize picture is built from the sport name, the kcal as text, the
            // prize amount parsed as a double and the screen width, then saved; an empty saved
            // path adds nothing, and errors are ignored.
            final String sportName = mFeedSendVO.getSportName();
            final String totalKcal = String.valueOf(mFeedSendVO.getTotalKcal());
            final double prizeAwardMoney = Double.parseDouble(mFeedSendVO.getPrizeAmount());
            final Bitmap shareIcon = PhotoUtils.createExerciseAndPrizeSharePhoto(
                    this, sportName, totalKcal, prizeAwardMoney, ScreenUtils.getScreenWidth());
            PhotoUtils.saveCompressedBitmap(shareIcon, new PhotoUtils.CompressBitmapListener() {
                @Override
                public void onFinish(final String path) {

                    if (StringUtils.isEmpty(path)) {
                        return;
                    }

                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setPath(path);
                    localMedia.setMimeType(PictureMimeType.ofImage());
                    selectList.add(localMedia);
                    mFeedGridImageAdapter.setList(selectList);
                    mFeedGridImageAdapter.notifyDataSetChanged();
                }

                @Override
                public void onError() {

                }
            });
        }
    }
}
