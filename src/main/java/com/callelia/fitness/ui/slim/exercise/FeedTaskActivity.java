/*
 * Lets a user write and publish a post after a workout or daily task: text with inline labels, an
 * optional photo, a visibility setting and at most one share target. init attaches the listeners,
 * builds the views and then reads the launch bundle, which fills the text, the photo path, the
 * labels and the day number. While the user types, the text watcher enforces the length limit and
 * turns a typed "#" into a trip to the label picker. The label, visibility and photo-viewer
 * screens report back through onActivityResult, and camera or album photos come back through the
 * TuSDK editor delegate. sendFeedSport checks the labels against the final text, posts everything
 * through ISlimService and, on success, opens the community tab of MainActivity.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.business.feed.FeedLabelActivity;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.ui.community.exchange.vo.ShareGroupVO;
import com.callelia.fitness.ui.slim.vo.TrainingCountDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraBaseFragment;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

/**
 * 分享发布详情界面
 */
public class FeedTaskActivity extends BaseActivity implements View.OnClickListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    private final static String TAG = FeedTaskActivity.class.getSimpleName();

    //是否可见、标签Activity的requestCode
    private final static int SLECT_REQUEST_CODE = 2002;
    /**
     * Request code for FeedLabelActivity, used both by the label button and by a "#" typed in the
     * text; the chosen label is handled in onActivityResult.
     */
    private final static int SLECT_LABEL_REQUEST_CODE = 2003;

    @BindView(R.id.feed_task_back_button)
    TextView mFeedTaskBackButton;

    @BindView(R.id.exchange_send_button)
    TextView mTxtExchangeSend;

    @BindView(R.id.feed_task_photo_iv)
    ImageView mFeedTaskPhotoIv;

    @BindView(R.id.feed_task_content_editText)
    EditText mEdtContent;
    @BindView(R.id.rlyt_is_visible)
    RelativeLayout mRlytIsVisible;

    @BindView(R.id.radio_wechat)
    CheckBox mRadioWechat;
    @BindView(R.id.radio_weibo)
    CheckBox mRadioWeibo;
    @BindView(R.id.radio_qzone)
    CheckBox mRadioQzone;
    @BindView(R.id.img_lock)
    ImageView mImgLock;
    @BindView(R.id.txt_visible)
    TextView mTxtVisible;

    @BindView(R.id.po_photo_photo_add_iv)
    ImageView mImgAdd;
    @BindView(R.id.label_text)
    TextView mLabelText;

    @BindView(R.id.layer_layout)
    RelativeLayout mlayerLayout;

    /**
     * Whether the post is visible to others; it is sent to the server as "Y" or "N".
     */
    private boolean isVisible = true;
    /**
     * Discard-changes dialog, built in initViews and shown by onBackPressed when there is text or
     * a photo.
     */
    private CommonTipsDialog mCommonTipsDialog = null;
    /**
     * Over-length warning dialog; it is non-null only while shown, so the watcher never stacks a
     * second one.
     */
    CommonTipsDialog mTipsDialog;
    /**
     * An empty string means "no photo"; refreshImage and onBackPressed both test for it.
     */
    private String mImagePath = "";
    /**
     * Full-size bitmap from the camera or album; the previous one is recycled before it is
     * replaced, and on destroy.
     */
    private Bitmap chooseBitmap;
    private TrainingSportRecordModel mTrainingSportRecordModel;
    TuSdkHelperComponent componentHelper;
    /**
     * Labels inserted into the text; chooseSameLableList is kept in step with it through the
     * StringUtils helpers.
     */
    List<LabelVO> chooseLableList = new ArrayList<>();
    List<LabelVO> chooseSameLableList = new ArrayList<>();

    private UserModel mUser;

    private ISlimService mISlimService;

    /**
     * Opens the screen only for a logged-in user. The list is cast to Serializable, so the caller
     * must pass a serializable implementation such as ArrayList, or the cast throws
     * ClassCastException.
     */
    public static void launchUiFromSportFinish(Context ctx, TrainingSportRecordModel mTrainingSportRecordModel, List<LabelVO> chooseLableList){
        if(Utils.isLogin(ctx)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("mTrainingSportRecordModel", mTrainingSportRecordModel);
            bundle.putSerializable("chooseLableList", (Serializable) chooseLableList);
            Utils.jumpUI(ctx, FeedTaskActivity.class, bundle);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_task;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        SwipeBackHelper.getCurrentPage(this)  //关闭当前页面的滑动返回
                .setSwipeBackEnable(false);
        mUser = applicationEx.getCurrentUser();
        mISlimService = applicationEx.getServiceHelper()
                .getSlimService();

        setListener();
        initViews();
        initData();

    }

    private void initViews() {
        // This activity is the dialog's click listener; onClick's cancle_btn case dismisses the
        // dialog and its confirm_btn case finishes the screen without posting.
        mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, getString(R.string.name_feed_dialog_title), "您编辑的内容暂未提交，确定返回吗?", getString(R.string.name_feed_dialog_comfir),
                getString(R.string.name_feed_dialog_cancel), this);
        // The guide overlay shows while the config entry is empty; tapping it stores "false", so
        // it stays hidden from then on.
        if (StringUtils.isEmpty(appConfig.get(AppConfig.isShowSportPostLayer))) {
            mlayerLayout.setVisibility(View.VISIBLE);
        } else {
            mlayerLayout.setVisibility(View.GONE);
        }
    }

    private void initData(){

        Intent intent = getIntent();
        if (intent != null) {// 参数处理
            Bundle bundle = intent.getExtras();
            if (bundle != null) {

                // Missing keys fall back to visible, no share target, no photo and no content.
                isVisible = bundle.getBoolean("isVisible", true);
                mRadioWechat.setChecked(bundle.getBoolean("wechat", false));
                mRadioWeibo.setChecked(bundle.getBoolean("weibo", false));
                mRadioQzone.setChecked(bundle.getBoolean("qzone", false));
                mImagePath = bundle.getString("path", "");
                chooseLableList.clear();
                if (bundle.getSerializable("chooseLableList") != null) {
                    // After this assignment both label fields refer to the same deserialized list.
                    chooseSameLableList = chooseLableList = (List<LabelVO>) bundle.getSerializable("chooseLableList");
                }
                String content = bundle.getString("content", "");
                // With no passed text, the content starts as the label names, each followed by a
                // space, with the cursor at the end; for labels "A" and "B" the text becomes "A B
                // ".
                if (StringUtils.isEmpty(content)) {
                    content = "";
                    for (LabelVO labelVO : chooseLableList) {
                        content += labelVO.getName() + " ";
                    }
                    mEdtContent.setText(content);
                    mEdtContent.setSelection(content.length());
                } else {
                    mEdtContent.setText(content);
                }

                initSportInfo(bundle);

                setFeedVisibleUI(isVisible);
                refreshImage();
            }
        }
    }

    /**
     * The day number sent with the post; it stays 1 when no stored data applies.
     */
    private int sportday =1;
    private String sportName;
    private String sportid;

    private void initSportInfo(Bundle bundle) {
        mTrainingSportRecordModel = (TrainingSportRecordModel)bundle.getSerializable("mTrainingSportRecordModel");
        // The exercise and issue screens pass no record: theirs is a daily task post.
        if (mTrainingSportRecordModel == null) {
            mTrainingSportRecordModel = new TrainingSportRecordModel();
        }
        // For "P" records the day count comes from the stored trainingCountMap. Otherwise it is
        // today's task exercise count plus one. With no data, sportday stays 1.
        if("P".equals(mTrainingSportRecordModel.getSportType())){//日常运动
            sportid = mTrainingSportRecordModel.getSportId();
            sportName = mTrainingSportRecordModel.getSportName();
            LogUtil.e("sportName", sportName+","+ sportid);
            String trainingSportInfo = applicationEx.getUserDaoHelper().getAppConfig(AppConfig.trainingCountMap);
            Map<String, TrainingCountDto> trainingCountDtoMap = TrainingCountDto.paraseMap(trainingSportInfo);
            if(trainingCountDtoMap.containsKey(sportid)) {
                TrainingCountDto trainingCountDto = trainingCountDtoMap.get(sportid);
                sportday = trainingCountDto.getTotalDay();
                String lastSportTime = trainingCountDto.getLastSportTime();
                long l = StringUtils.isEmpty(lastSportTime) ? 0 : DateUtils.date2long(lastSportTime, "yyyy-MM-dd");
                long etime = DateUtils.date2long(DateUtils.getCurrentDate(), "yyyy-MM-dd");
                // Example: TotalDay 4, last sport yesterday, so the gap is 1 day and sportday
                // becomes 5; last sport today gives a gap of 0 and sportday stays 4. An empty
                // lastSportTime uses 0 as the start, so the gap is positive and the day is
                // incremented.
                if (DateUtils.getDaysOfTwoAcrossYear(l, etime) > 0)
                    sportday++;
            }
        }else{//每日任务
            ISlimDao mSlimDao = applicationEx.getUserDaoHelper().getSlimDao();
            if (mSlimDao != null) {
                if (mSlimDao.getUserDayTask(applicationEx) != null) {
                    // sportid stays null on this branch and is sent as null by sendFeedSport.
                    sportday = mSlimDao.getUserDayTask(applicationEx).getExercisecount() + 1;
                }
            }
        }
        mTrainingSportRecordModel.setDay(sportday);
    }

    /**
     * 刷新编辑图片
     */
    private void refreshImage(){
        if(!TextUtils.isEmpty(mImagePath)){
            mImgAdd.setVisibility(View.GONE);
            mFeedTaskPhotoIv.setVisibility(View.VISIBLE);
            // Recycles the previous thumbnail before decoding a new one, so only one thumbnail
            // bitmap is held at a time.
            if(thumbBitmap != null && !thumbBitmap.isRecycled()){
                thumbBitmap.recycle();
                thumbBitmap =null;
            }
            // Decodes a 200x200 thumbnail from the path instead of loading the full image into the
            // preview.
            thumbBitmap = ImageUtils.getImageThumbnail(mImagePath, 200, 200);
            mFeedTaskPhotoIv.setImageBitmap(thumbBitmap);
        }else{
            mFeedTaskPhotoIv.setVisibility(View.GONE);
            mImgAdd.setVisibility(View.VISIBLE);
        }
    }

    private void setListener() {
        mRlytIsVisible.setOnClickListener(this);
        mFeedTaskBackButton.setOnClickListener(this);
        mTxtExchangeSend.setOnClickListener(this);
        mImgAdd.setOnClickListener(this);
        mRadioWechat.setOnClickListener(this);
        mRadioWeibo.setOnClickListener(this);
        mRadioQzone.setOnClickListener(this);
        mLabelText.setOnClickListener(this);
        mlayerLayout.setOnClickListener(this);
        // A one-element array so the anonymous watcher can update the text as it was before each
        // change.
        final String[] beforeTextChanged = {""};
        mEdtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                beforeTextChanged[0] = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
                if(!StringUtils.isEmpty(s.toString())){
                    // The cursor positions are stored in fields so the trimming branch below can
                    // remove the characters just typed.
                    editStart = mEdtContent.getSelectionStart();
                    editEnd = mEdtContent.getSelectionEnd();
                    // The limit counts the trimmed text, so leading and trailing spaces do not
                    // count toward 2000.
                    if (s.toString().trim().length() > 2000) {
                        if (mTipsDialog == null) {
                            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(FeedTaskActivity.this, "温馨提示", "你输入的字数已经超过了限制!", "关闭", null, v -> {
                                switch (v.getId()) {
                                    case R.id.confirm_btn:
                                        mTipsDialog.dismiss();
                                        mTipsDialog = null;
                                        break;
                                    case R.id.dismiss_btn:
                                        mTipsDialog.dismiss();
                                        mTipsDialog = null;
                                        break;
                                }
                            });
                            mTipsDialog.show();
                        }
                        // Clearing the field on any dismissal lets the next over-length edit show
                        // the dialog again.
                        mTipsDialog.setOnDismissListener(dialog -> mTipsDialog = null);
                        // A jump past 2010 characters, as from a paste, is cut to the first 2000
                        // characters; a smaller overflow only removes the characters just typed.
                        if (s.toString().trim().length() > 2010) {
                            mEdtContent.setText(s.toString().substring(0,2000));
                            mEdtContent.setSelection(2000);
                            return;
                        } else {
                            // Removes from one character before the cursor start to the cursor
                            // end: the last typed character, or the selection plus the character
                            // before it.
                            s.delete(editStart - 1, editEnd);
                            // The delete runs this watcher again, which sets editEnd to the
                            // cursor in the shortened text.
                            int tempSelection = editEnd;
                            mEdtContent.setText(s);
                            mEdtContent.setSelection(tempSelection);
                        }
                    }
                    if (chooseLableList == null){
                        chooseLableList = new ArrayList<LabelVO>();
                    }
                    // Cuts the previous text out of the new one to find what was added; "hi"
                    // becoming "hi#" leaves "#". An insertion in the middle, such as "h#i", leaves
                    // the whole string, so only a "#" typed at either end opens the label picker.
                    String textChanged = s.toString().replace(beforeTextChanged[0],"");
                    LogUtil.d("textChanged",textChanged);
                    if (textChanged.trim().equals("#")){
                        beforeTextChanged[0] = "";
                        // Removes the "#" just before the cursor, because the picked label is
                        // inserted through onActivityResult instead.
                        s.delete(mEdtContent.getSelectionEnd() - 1,mEdtContent.getSelectionEnd());
                        mEdtContent.setText(s);
                        if (mEdtContent.getText().toString().length() > 0){
                            mEdtContent.setSelection(mEdtContent.getText().toString().length());
                        }
                        startActivityForResult(FeedLabelActivity.class,SLECT_LABEL_REQUEST_CODE);
                    }
                    // Once no labels remain, the companion list is emptied as well.
                    if (chooseLableList.size() == 0){
                        chooseSameLableList.clear();
                    }
                }
            }
        });

        mEdtContent.setOnKeyListener((v, keyCode, event) -> {
            // Acts on key-down of the delete key only, so one press runs the label removal once.
            // Returning false lets the normal delete still happen.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
                StringUtils.deleteLableFromEditText(mEdtContent,chooseLableList,chooseSameLableList);
            }
            return false;
        });
        mEdtContent.setOnClickListener(v -> {
            // A tap moves the cursor through the helper, which is given the label list.
            StringUtils.setSelectionAtLast(mEdtContent, chooseLableList);
        });
        mFeedTaskPhotoIv.setOnClickListener(v -> {
            // Opens the image viewer on the single current photo with request code 2; result code
            // 2 from it means delete, handled in onActivityResult.
            String[] str = {mImagePath};
            Bundle bundle = new Bundle();
            bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
            bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", str);
            bundle.putString("fromPoPhoto", "true");
            Intent intent = new Intent(this, ImagePagerActivity.class);
            intent.putExtras(bundle);
            startActivityForResult(intent, 2);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layer_layout:
                appConfig.set(AppConfig.isShowSportPostLayer, "false");
                mlayerLayout.setVisibility(View.GONE);
                break;
            case R.id.feed_task_back_button:
                onBackPressed();
                break;
            // Content is trimmed, so text made only of spaces counts as empty and shows a tip
            // instead of posting.
            case R.id.exchange_send_button://最终发布

                String content = mEdtContent.getText().toString().trim();

                if (StringUtils.isEmpty(content)) {
                    UIUtils.showActionTip(this, mEdtContent, "说点什么吧...");
                    return;
                }
                //最终发布
                CustomEventUtil.onEvent(this,"最终发布");

                sendFeedSport(content);
                break;
            case R.id.rlyt_is_visible://是否对他人可见
                jumpOtherIsVisibleUI();

                break;
            // The three share boxes uncheck each other on click, so a click leaves at most one
            // checked.
            case R.id.radio_wechat:
                mRadioWeibo.setChecked(false);
                mRadioQzone.setChecked(false);
                break;
            case R.id.radio_weibo:
                mRadioWechat.setChecked(false);
                mRadioQzone.setChecked(false);
                break;
            case R.id.radio_qzone:
                mRadioWechat.setChecked(false);
                mRadioWeibo.setChecked(false);
                break;
            case R.id.label_text:
                startActivityForResult(FeedLabelActivity.class, SLECT_LABEL_REQUEST_CODE);
                break;
            case R.id.po_photo_photo_add_iv://拍照
                cameraTuSDK();
                break;
            case R.id.cancle_btn:
                mCommonTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Label ids are collected from labels still in the text, and every occurrence of each label
     * name in the text is counted. More than three occurrences in total block the post with a
     * toast.
     */
    private void sendFeedSport(String content) {
        String labelids = "";
        int selectLableCount = 0;
        for (int i = 0; i < chooseLableList.size(); i++) {
            // Drops labels whose names the user has since deleted; i-- re-checks the index that
            // now holds the next label.
            if (!content.contains(chooseLableList.get(i).getName())) {
                chooseLableList.remove(i);
                i--;
            } else {
                // The leading and trailing commas make the check match whole ids only: with
                // labelids "15,", ",15," does not contain ",5,", so id 5 is still added.
                if (!("," + labelids).contains("," + chooseLableList.get(i).getId() + ",")) {
                    labelids += chooseLableList.get(i).getId() + ",";
                }
                // -2 marks the first pass, turned into a search from index 0. Each hit resumes at
                // pos + 1, so overlapping occurrences count too; "aa" in "aaa" counts 2.
                int pos = -2;
                while (pos != -1) {
                    if (pos == -2) {
                        pos = -1;
                    }
                    pos = content.indexOf(chooseLableList.get(i).getName().trim(), pos + 1);
                    if (pos != -1) {
                        selectLableCount++;
                    }
                }

            }
        }
        // Removes the trailing comma; ids 5 and 7 give "5,7," and then "5,7".
        if (labelids.length() > 1) {
            labelids = labelids.substring(0, labelids.length() - 1);
        }
        if (selectLableCount > 3) {
            ToastUtil.show("细水长流，不忘初心，标签数量已达上限");
            return;
        }
        showProgressDialog("发布中");
        mISlimService.addFeedSport(this, new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                dismissProgressDialog();
                // The failure message depends on whether the device currently has a network
                // connection.
                if (!TDevice.hasInternet()) {
                    toast("没有可用的网络");
                } else {
                    toast("提交失败，请重新提交");
                }
                super.onFailure(statusCode, errorMessage, responseString);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                if (result.OK()) {
                    ShareGroupVO item = new ShareGroupVO();
                    if (!StringUtils.isEmpty(result.getData())) {
                        try {
                            // The new note id is read from the "id" field of the JSON data; a
                            // parse error is logged and the item is sent without an id.
                            JSONObject jsonObject = new JSONObject(result.getData());
                            item.setNoteid(jsonObject.optString("id"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    toast("提交成功");
                    // -1 means no share target. If the launch bundle checked several boxes and
                    // none was clicked since, the later checks win: qzone over weibo over wechat.
                    int shareCode = -1;
                    if (mRadioWechat.isChecked())
                        shareCode = 1;
                    if (mRadioWeibo.isChecked())
                        shareCode = 2;
                    if (mRadioQzone.isChecked())
                        shareCode = 3;
                    item.setShareCode(shareCode);
                    item.setContent(content);
                    item.setImgUrl(mImagePath);
                    // Hands the post to MainActivity to open the community tab, then closes this
                    // screen.
                    MainActivity.launchActivity(FeedTaskActivity.this, R.id.community_radiobtn, 2, item);
                    finish();
                } else {
                    toast("提交失败，请重新提交");
                }
            }

        }, content, mImagePath, isVisible ? "Y" : "N", labelids,sportday,sportid);
    }

    private void cameraTuSDK() {
        showTuSDKCamera(this);
    }

    private void showTuSDKCamera(Activity activity) {
        if (activity == null)
            return;

        // The listener below receives either a camera image or an album path; both go on to the
        // cut-and-turn editor, which reports back to this activity's delegate methods.
        DefineCameraUtils.showCamera(this, tuSDKCameralistener, true);
    }

    DefineCameraBaseFragment.TuSDKDefineCameraListener tuSDKCameralistener = new DefineCameraBaseFragment.TuSDKDefineCameraListener() {

        @Override
        public void onSuccessCamera(TuSdkResult result) {
            try {
                // Recycles the previous full-size bitmap before keeping the new camera image.
                if(chooseBitmap != null && !chooseBitmap.isRecycled()){
                    chooseBitmap.recycle();
                    chooseBitmap =null;
                }
                if (result.image != null) {
                    chooseBitmap = result.image;
                    ShowEditFilterClass.openTuEditTurnAndCut(FeedTaskActivity.this, result.image, FeedTaskActivity.this, 1, 0, mTrainingSportRecordModel);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccessAblum(String url) {
            if (url != null) {
                if(chooseBitmap != null && !chooseBitmap.isRecycled()){
                    chooseBitmap.recycle();
                    chooseBitmap =null;
                }
                // Album images are loaded scaled through PhotoUtils rather than at full size.
                chooseBitmap = PhotoUtils.getZoomBitmap(url);
                ShowEditFilterClass.openTuEditTurnAndCut(FeedTaskActivity.this, chooseBitmap, FeedTaskActivity.this, 1, 0, mTrainingSportRecordModel);
            }
        }
    };

    /**
     * 减肥社区是否可见(跳转到其他)
     */
    private void jumpOtherIsVisibleUI() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isVisible", isVisible);
        // Sends the current setting so the visibility screen starts from it; the result is read
        // under SLECT_REQUEST_CODE.
        startActivityForResult(OtherIsVisibleAcitivity.class, bundle, SLECT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2://从图片进入查看
                switch (resultCode) {
                    case 2://删除
                        // Clears the view first, then refreshImage swaps back to the add-photo
                        // button because the path is now empty.
                        mFeedTaskPhotoIv.setImageResource(0);
                        mImagePath = "";
                        refreshImage();
                        break;
                }
                break;
            case SLECT_REQUEST_CODE://设置是否可见返回
                if (data != null && resultCode == Activity.RESULT_OK) {
                    isVisible = data.getBooleanExtra("isVisible", true);
                    setFeedVisibleUI(isVisible);
                }
                break;
            case SLECT_LABEL_REQUEST_CODE://添加标签成功
                if (data != null && resultCode == Activity.RESULT_OK) {
                    LabelVO labelDto = (LabelVO) data.getSerializableExtra("labelDto");
                    // The inserted label goes into the text and both label lists; the value is
                    // used without a null check.
                    StringUtils.insertTrendSoftware(mEdtContent, labelDto.getName(),labelDto,chooseLableList,chooseSameLableList);
                }
                break;
        }
    }

    private void setFeedVisibleUI(boolean isVisible) {
        if (isVisible) {
            mImgLock.setImageResource(R.drawable.icon_feed_visible_open);
            mTxtVisible.setText(getString(R.string.name_feed_visible_open));
        } else {
            mImgLock.setImageResource(R.drawable.icon_feed_visible_close);
            mTxtVisible.setText(getString(R.string.name_feed_visible_close));
        }
    }

    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {

        if (mTipsDialog != null) {
            mTipsDialog.dismiss();
            mTipsDialog = null;
        }
        // Leaves at once only when both text and photo are empty; otherwise it asks before
        // discarding.
        if (StringUtils.isEmpty(mEdtContent.getText().toString().trim()) && StringUtils.isEmpty(mImagePath)) {
            super.onBackPressed();
        } else {
            mCommonTipsDialog.show();
        }
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrl(TuEditTurnAndCutFragment tuEditTurnAndCutFragment, String s) {
        // The editor is closed here unless it shows its own result preview.
        if (!tuEditTurnAndCutFragment.isShowResultPreview()) {
            tuEditTurnAndCutFragment.hubDismissRightNow();
            tuEditTurnAndCutFragment.dismissActivityWithAnim();
        }
        // Results that arrive after the activity is flagged destroyed are ignored, so no view is
        // updated.
        if(this.isDestroy)
            return;
        // An empty path leaves the current photo in place.
        if(!StringUtils.isEmpty(s)){
            mImagePath =s;
            refreshImage();
        }
    }

    @Override
    public boolean onTuEditTurnAndCutFragmentEditedAsync(TuEditTurnAndCutFragment tuEditTurnAndCutFragment, TuSdkResult tuSdkResult) {
        return false;
    }

    private Bitmap thumbBitmap;
    /**
     * Cursor positions recorded by the text watcher for trimming over-length input.
     */
    int editStart;
    int editEnd;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees both bitmaps this activity holds, since neither is recycled anywhere else once the
        // screen is gone.
        if(thumbBitmap != null && !thumbBitmap.isRecycled()){
            thumbBitmap.recycle();
            thumbBitmap =null;
        }
        if(chooseBitmap != null && !chooseBitmap.isRecycled()){
            chooseBitmap.recycle();
            chooseBitmap = null;
        }
    }
}
