/*
 * Runs a screen for composing a community post that combines text, topic labels, up to three
 * attached pictures, a visibility flag and at most one share target. init registers the listeners
 * first, then prepares the dialogs, reads the launch extras into the fields and builds the picture
 * row. Pictures come from the camera or album listener, go through the turn-and-cut editor, and
 * return as file paths through the delegate callback, which appends them to mListPath and rebuilds
 * the row. Labels are picked in FeedLabelActivity, either by typing '#' or by tapping the label
 * text, and StringUtils inserts them into the text and both label lists. Sending validates the
 * label count and hands everything to ExchangeEditService, then closes the screen.
 */
package com.callelia.fitness.ui.community.exchange;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.feed.FeedLabelActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.ExchangeEditService;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.ui.community.exchange.vo.ShareGroupVO;
import com.callelia.fitness.ui.slim.exercise.OtherIsVisibleAcitivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraBaseFragment;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * Serves as the click listener both for its own views and for the confirm and cancel buttons of
 * the discard dialog, and as the delegate that receives pictures from the turn-and-cut editor.
 */
public class ExchangeEditActivity extends BaseActivity implements View.OnClickListener,
        TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    /**
     * Views are bound by ButterKnife from the layout returned by getLayoutId.
     */
    @BindView(R.id.feed_task_back_button)
    TextView mFeedTaskBackButton;
    @BindView(R.id.exchange_send_button)
    TextView mTxtExchangeSend;
    @BindView(R.id.rlyt_is_visible)
    RelativeLayout mRlytIsVisible;
    @BindView(R.id.img_lock)
    ImageView mImgLock;
    @BindView(R.id.txt_visible)
    TextView mTxtVisible;
    @BindView(R.id.linearGroup)
    LinearLayout mLinearGroup;
    @BindView(R.id.content_editText)
    EditText mEdtContent;
    @BindView(R.id.radio_wechat)
    CheckBox mRadioWechat;
    @BindView(R.id.radio_weibo)
    CheckBox mRadioWeibo;
    @BindView(R.id.radio_qzone)
    CheckBox mRadioQzone;
    @BindView(R.id.label_text)
    TextView mLabelText;
    @BindView(R.id.layer_layout)
    RelativeLayout mlayerLayout;
    /**
     * Passed to the edit fragment whenever a captured or picked picture is opened; the picture row
     * applies its own cap of three with a literal value.
     */
    private final static int PHOTO_NUM = 3;

    private UserModel mUser;

    private ICommunityService mICommunityService;


    /**
     * Overridden by the "isvisible" extra and by the visibility picker's result; it is sent to the
     * service under the same "isvisible" key.
     */
    private boolean isVisible = true; // 默认可见
    private CommonTipsDialog mCommonTipsDialog = null;

    /**
     * File paths of the attached pictures in display order; a thumbnail's tag is its index in this
     * list.
     */
    private ArrayList<String> mListPath = new ArrayList<String>();

    /**
     * Request code for the visibility picker; the picture viewer uses the literal code 2 instead.
     */
    private final static int SLECT_REQUEST_CODE = 2002;

    private final static int SLECT_LABEL_REQUEST_CODE = 2003;

    private ProgressDialog pd;
    /**
     * Holds the most recent captured or album bitmap; the old one is recycled before it is
     * replaced, and again in onDestroy.
     */
    private Bitmap chooseBitmap;
    @Override
    protected void init(Bundle savedInstanceState) {
        // The text listeners are registered before initData, so any content prefilled from the
        // extras already passes through the TextWatcher.
        super.init(savedInstanceState);
        // 禁止滑动返回根Activity
        SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
        mUser = this.applicationEx.getCurrentUser();

        mICommunityService = this.applicationEx.getServiceHelper().getCommunityService();

        setListener();
        initViews();
        initData();
        // Runs after initData so the row reflects any paths from the extras; with no extras it
        // shows only the add tile.
        refreshImage();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_exchange_edit;
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // Defaults to visible when the key is absent.
                isVisible = bundle.getBoolean("isvisible", true);
                // A missing "path" list becomes an empty list, so later size checks never see
                // null.
                mListPath = bundle.getStringArrayList("path") == null ? new ArrayList<String>() : bundle.getStringArrayList("path");
                chooseLableList.clear();
                // A missing key yields null, which is replaced with an empty list below.
                chooseLableList = (List<LabelVO>) bundle.getSerializable("chooseLableList");

                if(chooseLableList == null){
                    chooseLableList = new ArrayList<LabelVO>();
                }

                chooseSameLableList.clear();
                chooseSameLableList = (List<LabelVO>) bundle.getSerializable("chooseSameLableList");

                if(chooseSameLableList == null){
                    chooseSameLableList = new ArrayList<LabelVO>();
                }




                // When no content is supplied, the text is built from the label names, each
                // followed by a space: labels "run" and "yoga" give "run yoga " with the cursor at
                // 9.
                String content = bundle.getString("content");

                if (!StringUtils.isEmpty(content)) {
                    mEdtContent.setText(content);
                } else {

                    String content1 = "";
                    for(LabelVO labelVO : chooseSameLableList){
                        content1 += (labelVO.getName()+" ");
                    }
                    mEdtContent.setText(content1);
                    mEdtContent.setSelection(content1.length());

                }


                // getInt returns 0 when the key is missing, so no box is checked; 1, 2 and 3 map
                // to the three boxes, the same mapping used when sending.
                int shareCode = bundle.getInt("sharecode");
                if (shareCode == 1) {

                    mRadioWechat.setChecked(true);
                } else if (shareCode == 2) {
                    mRadioWeibo.setChecked(true);

                } else if (shareCode == 3) {

                    mRadioQzone.setChecked(true);
                }


                // The "imagePaths" extra takes precedence over the "path" list and rebuilds the
                // row at once; init rebuilds it again afterwards.
                if(getIntent().getSerializableExtra("imagePaths")!=null){
                    mListPath = (ArrayList<String>)getIntent().getSerializableExtra("imagePaths");
                    refreshImage();
                }

                // Runs only when extras exist; otherwise the lock icon and text are not set here.
                setFeedVisibleUI(isVisible);
            }
        }
    }

    private void initViews() {
        // Passing this as the listener routes the dialog's buttons to the cancle_btn and
        // confirm_btn cases of onClick.
        mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
                getString(R.string.name_feed_dialog_title),
                getString(R.string.name_feed_dialog_tips),
                getString(R.string.name_feed_dialog_comfir),
                getString(R.string.name_feed_dialog_cancel),
                this);

        // The guide overlay shows while the stored flag is empty; tapping it stores "false", so it
        // stays hidden on later visits.
        if(StringUtils.isEmpty(appConfig.get(AppConfig.isShowFeedPostLayer))){
            mlayerLayout.setVisibility(View.VISIBLE);
        }else{
            mlayerLayout.setVisibility(View.GONE);
        }

    }

    private void setListener() {
        mFeedTaskBackButton.setOnClickListener(this);
        mTxtExchangeSend.setOnClickListener(this);
        mRlytIsVisible.setOnClickListener(this);

        mRadioWechat.setOnClickListener(this);
        mRadioWeibo.setOnClickListener(this);
        mRadioQzone.setOnClickListener(this);
        mLabelText.setOnClickListener(this);
        mlayerLayout.setOnClickListener(this);

        // A one-element array lets the anonymous watcher update the snapshot, because captured
        // locals must be effectively final.
        final String[] beforeTextChanged = {""};

        mEdtContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Snapshot of the whole text before each edit, used after the edit to isolate what
                // was inserted.
                beforeTextChanged[0] = s.toString();
                LogUtil.d("beforeTextChanged",beforeTextChanged[0]);
            }

            @Override
            public void afterTextChanged(Editable s) {


                // Empty text skips the length limit, '#' detection and label cleanup.
                if (!StringUtils.isEmpty(s.toString())) {
                    editStart = mEdtContent.getSelectionStart();
                    editEnd = mEdtContent.getSelectionEnd();

                    // The limit is measured on the trimmed text. A warning dialog is created only
                    // while mTipsDialog is null, so repeated overflowing edits do not stack
                    // dialogs; either button dismisses it and clears the field.
                    if (s.toString().trim().length() > 2000) {
                        if (mTipsDialog == null) {
                            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(ExchangeEditActivity.this, "温馨提示", "你输入的字数已经超过了限制!", "关闭", null,
                                    new View.OnClickListener() {

                                        @Override
                                        public void onClick(View v) {
                                            switch (v.getId()) {
                                                case R.id.confirm_btn:
                                                    mTipsDialog.dismiss();
                                                    mTipsDialog = null;
                                                    break;
                                                case R.id.dismiss_btn:
                                                    mTipsDialog.dismiss();
                                                    mTipsDialog = null;
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }
                                    });
                            mTipsDialog.show();
                        }
                        // Clearing the field on dismissal lets the next overflow build a fresh
                        // dialog, however the dialog was closed.
                        mTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface di) {
                                mTipsDialog = null;
                            }
                        });

                        // Above 2010 characters, such as a large paste, the text is cut to its
                        // first 2000 characters, the cursor goes to 2000, and the '#' check is
                        // skipped.
                        if (s.toString().trim().length() > 2010) {
                            mEdtContent.setText(s.toString().substring(0, 2000));
                            mEdtContent.setSelection(2000);
                            return;
                        } else {
                            // For 2001 to 2010 characters, the span from one character before the
                            // selection start up to the selection end is removed and the text is
                            // set again.
                            s.delete(editStart - 1, editEnd);
                            int tempSelection = editEnd;
                            mEdtContent.setText(s);
                            mEdtContent.setSelection(tempSelection);
                        }
                    }

                    // The inserted text is approximated by removing the old snapshot from the new
                    // text: "hi" becoming "hi #" leaves " #", which trims to "#" and opens the
                    // label picker.
                    String textChanged = s.toString().replace(beforeTextChanged[0],"");
                    LogUtil.d("textChanged",textChanged);
                    if(textChanged.trim().equals("#")) {

                        // The snapshot is reset and the typed '#' just before the cursor is
                        // removed before the picker opens.
                        beforeTextChanged[0] = "";
                        s.delete(mEdtContent.getSelectionEnd() - 1, mEdtContent.getSelectionEnd());

                        mEdtContent.setText(s);

                        // The cursor is moved to the end after the text is reset.
                        if (mEdtContent.getText().toString().length() > 0) {
                            mEdtContent.setSelection(mEdtContent.getText().toString().length());
                        }
                        // 输入"#"时打开标签选择页面
                        startActivityForResult(FeedLabelActivity.class, SLECT_LABEL_REQUEST_CODE);

                    }

                    // With no labels selected, the companion list is emptied to stay in step.
                    if (chooseLableList.size() == 0) {
                        chooseSameLableList.clear();
                    }
                }
            }
        });

        /**
         *  删除某个标签的时候一起删掉所有重复的标签
         */
        mEdtContent.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN){
                    StringUtils.deleteLableFromEditText(mEdtContent, chooseLableList, chooseSameLableList);
                }
                return false;
            }
        });
        // Tapping the field lets the helper reposition the cursor using the selected labels.
        mEdtContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StringUtils.setSelectionAtLast(mEdtContent, chooseLableList);
            }
        });

    }

    private void refreshImage() {
        // Tile side equals the screen width minus 50dp, divided by three: a 1080px screen at
        // density 3 gives (1080 − 150) / 3 = 310px.
        float width = (TDevice.getScreenWidth() - DisplayUtils.dip2px(this, 50)) / (float) 3;
        // The row is rebuilt from scratch on every call, so indices and margins always match the
        // current list.
        mLinearGroup.removeAllViews();
        for (int i = 0; i < mListPath.size(); i++) {
            ImageView img = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) width,
                    (int) width);
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            GlideUtil.loadFileImage(this, new File(mListPath.get(i)), img);
            // All views were removed first, so the child count equals i; the tag maps the tap back
            // to mListPath and is returned by the viewer as "index" on delete.
            img.setTag(mLinearGroup.getChildCount());
            // Every tile except the first gets a 10dp left gap.
            if (i != 0) {
                params.leftMargin = DisplayUtils.dip2px(this, 10);
            }
            img.setLayoutParams(params);
            mLinearGroup.addView(img);
            img.setOnClickListener(v -> {
                int index = (Integer) v.getTag();
                // The viewer receives every path and the tapped position; its result comes back
                // under request code 2.
                String[] paths = mListPath.toArray(new String[0]);
                Bundle bundle = new Bundle();
                bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", index);
                bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", paths);
                bundle.putString("fromPoPhoto", "true");
                Intent intent = new Intent(this,ImagePagerActivity.class);
                intent.putExtras(bundle);
                startActivityForResult(intent, 2);
            });
        }
        // While fewer than three paths are attached, an add tile follows them; after one or two
        // pictures it takes the 10dp gap, and with none it sits flush left.
        if (mListPath.size() < 3) {
            ImageView img = new ImageView(this);
            img.setImageResource(R.drawable.icon_po_photo_add);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    (int) width,
                    (int) width);
            if (mListPath.size() >= 1) {
                params.leftMargin = DisplayUtils.dip2px(this, 10);
            }
            img.setLayoutParams(params);
            mLinearGroup.addView(img);
            img.setOnClickListener(v -> {
                // The add tile opens the camera; the chosen picture arrives later through the
                // editor callback.
                cameraTuSDK();
            });
        }
    }

    /**
     * 发布朋友圈动态
     */
    private void sendFriendCircleNoteService(String content) {
        //循环匹配标签，标签计数大于三个就提示“细水长流...”
        int selectLableCount = 0;
        String labelids = "";

        // Labels whose name no longer appears in the content are removed, and i-- revisits the
        // index that the next label has moved into.
        for (int i = 0; i < chooseLableList.size(); i++) {
            if (!content.contains(chooseLableList.get(i).getName())) {

                chooseLableList.remove(i);
                i--;
            } else {
                // Wrapping both sides in commas matches whole ids only: with labelids "12,3," the
                // id 2 tests ",12,3," for ",2," and is appended.
                if (!("," + labelids).contains("," + chooseLableList.get(i).getId() + ",")) {
                    labelids = labelids + chooseLableList.get(i).getId() + ",";

                }
                // -2 marks the first pass, which resets to -1 so the search starts at index 0;
                // each hit resumes one character later. The trimmed name "run" in "run run" is
                // found at 0 and 4, adding 2.
                int matchPosition = -2;
               while (matchPosition != -1) {

                    if (matchPosition == -2) {
                        matchPosition = -1;

                    }

                    matchPosition = content.indexOf(chooseLableList.get(i).getName().trim(), matchPosition + 1);

                    if (matchPosition != -1) {

                        selectLableCount++;

                    }

                }
            }
        }

        // Drops the trailing comma, turning "12,3," into "12,3"; an empty string stays empty.
        if (labelids.length() > 1) {
            labelids = labelids.substring(0, labelids.length() - 1);
        }

        // The cap counts occurrences, not distinct labels, so one label written four times blocks
        // sending and the screen stays open.
        if (selectLableCount > 3) {

            ToastUtil.show("细水长流，不忘初心，标签数量已达上限");

        } else {

            Intent intent = new Intent(this, ExchangeEditService.class);
            Bundle mBundle = new Bundle();
            mBundle.putStringArrayList("path", mListPath);
            mBundle.putString("content", content);
            mBundle.putString("labelids", labelids);
            mBundle.putBoolean("isvisible", isVisible);
            mBundle.putString("from", "feed");
            mBundle.putSerializable("chooseLableList", (Serializable) chooseLableList);
            mBundle.putSerializable("chooseSameLableList", (Serializable) chooseSameLableList);
            // Priority is the first box, then the second, then the third, with -1 for none,
            // matching the codes read in initData.
            mBundle.putInt("sharecode", mRadioWechat.isChecked() ? 1 : mRadioWeibo.isChecked() ? 2 : mRadioQzone.isChecked() ? 3 : -1);
            intent.putExtras(mBundle);
            startService(intent);

            // The screen closes right after handing off; the upload result is not awaited here.
            finish();
        }
    }


    /**
     * 发布朋友圈动态
     */
    private void sendFriendCircleNote(String content, String labelids) {
        showProgressDialog("保存中");
        mICommunityService.addFeed(this, new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errorMessage,
                                  String responseString) {
                dismissProgressDialog();
                super.onFailure(statusCode, errorMessage, responseString);
                if (!TDevice.hasInternet()) {
                    toast("没有可用的网络");
                } else {
                    toast("发布失败");
                }
            }

            @Override
            public void onComplete(Result resultBean) {
                super.onComplete(resultBean);
                dismissProgressDialog();
                if (resultBean.OK()) {
                    ShareGroupVO item = new ShareGroupVO();

                    if (!StringUtils.isEmpty(resultBean.getData())) {
                        try {
                            item.setNoteid(new JSONObject(resultBean.getData()).optString("id"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    toast("发布成功");
                    int shareCode = -1;
                    if (mRadioWechat.isChecked()) {
                        shareCode = 1;
                    }
                    if (mRadioWeibo.isChecked()) {
                        shareCode = 2;
                    }
                    if (mRadioQzone.isChecked()) {
                        shareCode = 3;
                    }
                    item.setShareCode(shareCode);
                    item.setContent(content);
                    if (mListPath != null && mListPath.size() > 0) {
                        item.setImgUrl(mListPath.get(0));
                    }

                    ClassConcrete.getInstance().postDataUpdate(new EventBean(1, 257, item));
                    finish();
                } else {
                    toast("发布失败");
                }
            }
        }, content, mListPath, isVisible ? "Y" : "N", labelids);
    }

    private void cameraTuSDK() {

        showTuSDKCamera(this);
    }

    private void showTuSDKCamera(Activity activity) {

        // The listener below receives either a captured image or an album path.
        if (activity != null) {

            DefineCameraUtils.showCamera(ExchangeEditActivity.this, tuSDKCameralistener, true);
        }
    }

    /**
     * Both callbacks recycle the previous bitmap before keeping the new one, then open the
     * turn-and-cut editor with this activity as delegate; the edited file path returns in
     * onTuEditTurnAndCutFragmentEditedUrl.
     */
    DefineCameraBaseFragment.TuSDKDefineCameraListener tuSDKCameralistener = new DefineCameraBaseFragment.TuSDKDefineCameraListener() {

        @Override
        public void onSuccessCamera(TuSdkResult result) {

            try {

                if (null != chooseBitmap && !chooseBitmap.isRecycled()) {

                    chooseBitmap.recycle();

                    chooseBitmap = null;

                }

                // With no image, nothing opens, but any earlier bitmap has already been recycled.
                if (result.image != null) {

                    chooseBitmap = result.image;

                    //跳转到修改图片窗口

                    ShowEditFilterClass.openTuEditTurnAndCut(ExchangeEditActivity.this, result.image, ExchangeEditActivity.this, PHOTO_NUM);
                }


            } catch (Exception e) {

                e.printStackTrace();
            }
        }

        @Override
        public void onSuccessAblum(String result) {

            if (result != null) {

                if (null != chooseBitmap && !chooseBitmap.isRecycled()) {

                    chooseBitmap.recycle();

                    chooseBitmap = null;
                }

                // The album result is a file path, decoded into a scaled bitmap here.
                chooseBitmap = PhotoUtils.getZoomBitmap(result);
                //跳转到修改图片窗口

                ShowEditFilterClass.openTuEditTurnAndCut(ExchangeEditActivity.this, chooseBitmap, ExchangeEditActivity.this, PHOTO_NUM);
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layer_layout:
                // Storing a non-empty value makes initViews hide the overlay on later launches.
                appConfig.set(AppConfig.isShowFeedPostLayer,"false");
                mlayerLayout.setVisibility(View.GONE);
                break;
            case R.id.feed_task_back_button:
                onBackPressed();
                break;
            case R.id.exchange_send_button:
                // Text is trimmed before sending; sending needs either non-blank text or at least
                // one picture.
                String content = mEdtContent.getText().toString().trim();

                if (StringUtils.isEmpty(content.trim()) && mListPath.size() == 0) {
                    UIUtils.showActionTip(this, mEdtContent, "请添加内容....");
                } else {
                    CustomEventUtil.onEvent(this, "发布帖子1");

                    sendFriendCircleNoteService(content);
                }
                break;
            case R.id.rlyt_is_visible:
                jumpOtherIsVisibleUI();
                break;
            case R.id.radio_wechat:
                // The three checkboxes act as one exclusive group: checking one clears the other
                // two, and tapping a checked box unchecks it, leaving none selected.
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
                //选中标签
                startActivityForResult(FeedLabelActivity.class, SLECT_LABEL_REQUEST_CODE);

                break;
            case R.id.cancle_btn:
                // 取消
                mCommonTipsDialog.dismiss();
                break;
            case R.id.confirm_btn:
                // 确定
                mCommonTipsDialog.close();
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        String content = mEdtContent.getText().toString().trim();
        // A draft counts as any picture or non-blank text; only then is the discard dialog shown
        // instead of leaving.
        if (!Utils.isListEmpty(mListPath) || !StringUtils.isEmpty(content)) {

            // The length warning is closed first so it does not stay on screen together with the
            // discard dialog.
            if (mTipsDialog != null) {
                mTipsDialog.dismiss();
                mTipsDialog = null;
            }

            mCommonTipsDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    private void jumpOtherIsVisibleUI() {

        Bundle bundle = new Bundle();
        // The current choice is passed in, and the picker's answer returns under
        // SLECT_REQUEST_CODE.
        bundle.putBoolean("isVisible", isVisible);

        startActivityForResult(OtherIsVisibleAcitivity.class, bundle, SLECT_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2://查看大图回来的数据
                switch (resultCode) {

                    // The viewer returns the deleted position; indices outside the list are
                    // ignored, and a valid index removes the path and rebuilds the row.
                    case ImagePagerActivity.RESULT_DELETE:
                        int index = data.getIntExtra("index", 0);
                        if (index >= 0 && index < mListPath.size()) {
                            mListPath.remove(index);
                            refreshImage();
                        }
                        break;
                }

                break;
            case SLECT_REQUEST_CODE:
                // A cancelled picker or missing data leaves the current flag unchanged.
                if (data != null && resultCode == RESULT_OK) {
                    isVisible = data.getBooleanExtra("isVisible", true);
                    setFeedVisibleUI(isVisible);

                }
                break;
            case SLECT_LABEL_REQUEST_CODE:
                if (data != null && resultCode == RESULT_OK) {
                    LabelVO labelDto = (LabelVO) data.getSerializableExtra("labelDto");
                    // The analytics event is recorded before the helper inserts the label name
                    // into the text and both lists.
                    addLableEvent();
                    /*获取到的是选中的标签赋值给labelDto*/
                    StringUtils.insertTrendSoftware(mEdtContent, labelDto.getName(), labelDto, chooseLableList, chooseSameLableList);
                }
                break;
        }
    }

    private void addLableEvent() {
        // 如果没有加过标签
        if (!isAddedLable) {
            // The event is sent at most once per screen instance, however many labels are added.
            isAddedLable = true;
            CustomEventUtil.onEvent(this, "加入标签");
        }
    }

    private boolean isAddedLable;

    /**
     * Only updates the icon and text; callers keep the isVisible field themselves.
     */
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
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {

    }

    /**
     * TuEditTurnAndCutFragment - 完成编辑回调
     *
     * @param fragment 当前编辑窗口控制器
     * @param url      结果图片地址
     */
    @Override
    public void onTuEditTurnAndCutFragmentEditedUrl(TuEditTurnAndCutFragment  fragment, String url) {

        // The editor is closed here unless it is showing a result preview.
        if (!fragment.isShowResultPreview()) {

            fragment.hubDismissRightNow();

            fragment.dismissActivityWithAnim();
        }

        // Results that arrive after the screen is destroyed, or with an empty path, are dropped.
        if (isDestroy || StringUtils.isEmpty(url)) return;

        // No cap is checked here; the row hides the add tile once three paths exist.
        mListPath.add(url);
        refreshImage();
    }


    /**
     * TuEditTurnAndCutFragment - 完成编辑回调
     *
     * @param fragment 当前编辑窗口控制器
     * @param result   编辑处理结果
     */
    @Override
    public boolean onTuEditTurnAndCutFragmentEditedAsync(TuEditTurnAndCutFragment fragment, TuSdkResult result) {
        // No work is done for this callback; attachments are added only in the URL callback.
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != chooseBitmap && !chooseBitmap.isRecycled()) {

            chooseBitmap.recycle();

            chooseBitmap = null;
            // A collection is requested only when a bitmap was actually recycled.
            System.gc();
        }
    }

    /**
     * Labels picked for the post and the companion list kept in step by the StringUtils helpers;
     * both are sent to the service.
     */
    List<LabelVO> chooseLableList = new ArrayList<LabelVO>();
    List<LabelVO> chooseSameLableList = new ArrayList<LabelVO>();

    /**
     * Selection captured at the start of afterTextChanged, used when trimming overlong text.
     */
    int editStart;
    int editEnd;
    /**
     * Non-null only while the length warning exists; the dismiss listener resets it.
     */
    CommonTipsDialog mTipsDialog;

    public static void launchUiFromTagGroup(Context ctx, List<LabelVO> chooseLableList) {
        // Does nothing when not logged in. The given list is stored under both label keys, so
        // without a content extra the text starts from those label names.
        if (Utils.isLogin(ctx)) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("chooseLableList", (Serializable) chooseLableList);
            bundle.putSerializable("chooseSameLableList", (Serializable) chooseLableList);
            Utils.jumpUI(ctx, ExchangeEditActivity.class, bundle);
        }

    }

}
