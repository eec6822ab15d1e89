/*
 * Lets a user compose a post with text and attached photos, then hands it to a background service
 * for upload and closes. The title string selects the mode: "话题组" shows the theme field and sends
 * a topic-group post through TopicEditService; any other title sends a circle post through
 * ExchangeEditService. onCreate binds the views, then reads the intent. The "failed" action
 * restores a previously failed draft, including its photo list and ids, while a null action reads
 * the theme and topic group from the extras. Photos from the camera or album come back through
 * onActivityResult, are saved as thumbnails and appended to imagePaths, which refreshImage mirrors
 * into the photo strip. Two further methods post the same fields directly with ApiClient on a
 * worker thread and report the server reply back to the UI thread through a Handler.
 */
package com.callelia.fitness;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.callelia.fitness.api.ApiClient;
import com.callelia.fitness.api.AppException;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.topic.TopicGroupDto;
import com.callelia.fitness.service.ExchangeEditService;
import com.callelia.fitness.service.TopicEditService;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.SelectPhotoPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * BBS编辑
 */
public class BBSEditActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Current user. It is reread from applicationEx when send is pressed, so edits made in
     * FillUserInfoActivity are picked up.
     */
    private UserModel mUser;
    private Button bbs_edit_back_button;
    private TextView bbs_edit_title_textView;
    private RelativeLayout bbs_edit_theme_layout;
    private Button bbs_edit_send_button;
    private ProgressDialog pd;
    private EditText bbs_edit_theme_editText;
    private EditText bbs_edit_content_editText;
    private ImageButton bbs_edit_camera_button;
    private LinearLayout bbs_edit_photo_layout;
    /**
     * Set by PhotoUtils.takePicture when the camera is chosen and read back in the camera result
     * branch. It is cleared after every camera result, so a later result never reuses an old path.
     */
    private String mCameraImagePath; //照相的图片路径
    /**
     * Ordered list of attached photo paths. Each index equals the tag of its thumbnail in
     * bbs_edit_photo_layout, which is what lets delete and preview find the right entry.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    /**
     * Doubles as the mode switch. The exact value "话题组" selects topic mode in checkIsTopic,
     * onClick and getExtras, so it must never be null by the time checkIsTopic runs.
     */
    private String title = "交流圈";
    /**
     * Only set in the normal (non-failed) path, and only when the theme is "话题组". In failed mode
     * it stays null, so the resend branches read group ids from mSendFailedBundle instead.
     */
    private TopicGroupDto topicGroupDto; //话题组

    private SelectPhotoPopupWindow selectPhotoPopupWindow;
    private BBSEditActivity mContext;

    /**
     * In the normal path this is always the user's city, set by getExtras. In failed mode it stays
     * null unless the failed bundle carries "city", and it is only read when resending a failed
     * topic post.
     */
    private String mTopicCity; //话题的城市
    public static final String ACTION_SEND_FAILED = "failed";
    /**
     * Compared against ACTION_SEND_FAILED in onClick to decide whether the outgoing bundle is
     * built from live objects or from mSendFailedBundle.
     */
    private String mAction = "-1"; //第一次进入Activity，设其为-1，重新发送时为failed
    /**
     * Extras of a failed-send intent, kept so a resend reuses that attempt's groupid, groupname,
     * userid, sex, nickname and userpic.
     */
    private Bundle mSendFailedBundle;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bbs_edit);
        mUser = applicationEx.getCurrentUser();
        mContext = this;
        // The order matters. Views must exist before checkIsFailed writes text into them, and
        // checkIsTopic must run after the intent has set title.
        initView();
        checkIsFailed(savedInstanceState);
        registListener();
        checkIsTopic();

    }

    /**
     * Runs on every creation, including restores from saved state, so title and mAction are
     * reapplied from the extras. An intent with any other non-null action loads neither
     * branch.
     */
    private void checkIsFailed(Bundle savedInstanceState ) {
        Intent mIntent = getIntent();
        String action = mIntent.getAction();

        if (action != null) {
            if(action.equals(ACTION_SEND_FAILED)) {
                mAction = ACTION_SEND_FAILED;
                mSendFailedBundle = mIntent.getExtras();
                sendFailedOprerat(mSendFailedBundle);
            }
        }
        else {
            getExtras();
        }
    }

    /**
     * 发送失败后重新编辑，恢复传入的数据
     * @param mBundle
     */
    private void sendFailedOprerat(Bundle mBundle) {
        // Precondition: the bundle carries "theme", since checkIsTopic later calls equals on
        // title.
        title = mBundle.getString("theme"); //失败发帖的主题（交流圈位置，还是话题组）
        bbs_edit_title_textView.setText(title);
        bbs_edit_theme_editText.setText(mBundle.getString("title"));
        bbs_edit_content_editText.setText(mBundle.getString("content"));

        // This replaces the list outright. The bundle must carry an "imagepath" list, because
        // refreshImage and the size checks iterate imagePaths.
        imagePaths = mBundle.getStringArrayList("imagepath");

        // If "city" is absent, mTopicCity keeps its null default, and a resend then omits "area".
        if(mBundle.getString("city") != null) {
            mTopicCity = mBundle.getString("city");
        }
        refreshImage();

    }

    private void getExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // If the bundle exists but lacks "theme", title becomes null. The header then keeps
            // its layout text, and checkIsTopic cannot compare the title.
            title = bundle.getString("theme");

            if (title != null) {
                bbs_edit_title_textView.setText(title);
                if (title.equals("话题组")) {
                    topicGroupDto = (TopicGroupDto) bundle.getSerializable("topic_group");
                }
            }
        }

        // Runs even when there are no extras, so mUser must be non-null here.
        mTopicCity = mUser.getCity();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are paired across onResume and onPause so the analytics session for
        // this page is closed on every pause.
        MobclickAgent.onPageStart("发帖页"); // 统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("发帖页");
        MobclickAgent.onPause(this);
    }

    /**
     * 初始化控件
     *
     */
    private void initView() {

        bbs_edit_back_button = (Button) findViewById(R.id.bbs_edit_back_button);

        bbs_edit_title_textView = (TextView) findViewById(R.id.bbs_edit_title_textView);
        bbs_edit_send_button = (Button) findViewById(R.id.bbs_edit_send_button);
        bbs_edit_theme_layout = (RelativeLayout) findViewById(R.id.bbs_edit_theme_layout);
        bbs_edit_theme_editText = (EditText) findViewById(R.id.bbs_edit_theme_editText);
        bbs_edit_content_editText = (EditText) findViewById(R.id.bbs_edit_content_editText);
        bbs_edit_photo_layout = (LinearLayout) findViewById(R.id.bbs_edit_photo_layout);
        bbs_edit_camera_button = (ImageButton) findViewById(R.id.bbs_edit_camera_button);

    }

    private void registListener() {
        bbs_edit_camera_button.setOnClickListener(this);
        bbs_edit_send_button.setOnClickListener(this);
        bbs_edit_back_button.setOnClickListener(this);
    }

    /**
     * 是不是话题组（当进入是话题组就显示主题）
     */
    private void checkIsTopic() {
        // Topic mode shows the theme input; circle mode hides it and sends no title.
        if (title.equals("话题组")) {
            bbs_edit_theme_layout.setVisibility(View.VISIBLE);
        } else {
            bbs_edit_theme_layout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The draft counts as empty only when the trimmed content is blank and no photo is
        // attached. Typed theme text alone does not trigger the confirm dialog; for example, theme
        // "abc" with empty content and no photos closes at once.
        if (bbs_edit_content_editText.getText().toString().trim().equals("") && imagePaths.size() == 0) {
            finish();
        } else {
        showExitDialog();
        }
    }

    /**
     * 显示退出对话框
     */

    private void showExitDialog() {
        View dialogView = View.inflate(this, R.layout.view_tishi_dialog, null);
        final Button cancle_button = (Button) dialogView.findViewById(R.id.cancle_button);
        final Button sure_button = (Button) dialogView.findViewById(R.id.sure_button);
        // Custom dialog using the app's alert style. Confirm closes it and finishes the activity,
        // discarding the draft; cancel just closes it.
        final Dialog builder = new Dialog(this, R.style.My_Theme_Dialog_Alert);
        builder.getWindow().setContentView(dialogView);
        cancle_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
            }
        });

        sure_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.cancel();
                finish();
            }
        });
        builder.show();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10:
            /** 相册返回 */
                if (data != null && resultCode == RESULT_OK && data.getData() != null) {
                    /** 判断SD卡是否存在 */
                    if (!FileUtils.isSdcardExist()) {
                        toast("SD卡不可用,请检查");
                        return;
                    }

                    final Uri uri = data.getData();
                    String[] proj = {MediaStore.Images.Media.DATA};

                    // Resolves the content URI to a file path through the MediaStore DATA column.
                    // A null cursor or empty result adds nothing.
                    Cursor cursor = managedQuery(uri, proj, null, null, null);

                    if (cursor != null) {
                        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        if (cursor.getCount() > 0 && cursor.moveToFirst()) {
                            String path = cursor.getString(column_index);
                            if (path != null) {
                                // The original file is not attached. A thumbnail is saved to the
                                // SD card, and that new path is what goes into imagePaths and
                                // later into the upload.
                                path = PhotoUtils.savePhotoToSDCard(PhotoUtils.getImageThumbnail(path));
                                imagePaths.add(path);
                                refreshImage();
                            }
                        }
                    }
                }
                break;
            case 11:
            /** 拍照返回 */
                if (resultCode == RESULT_OK &&  mCameraImagePath != null) {
                    mCameraImagePath = PhotoUtils.savePhotoToSDCard(PhotoUtils.getImageThumbnail(mCameraImagePath));
                    imagePaths.add(mCameraImagePath);
                    refreshImage();
                }
                mCameraImagePath = null;
                break;
            case 12:
            /** 裁剪返回 */
                if (resultCode == RESULT_OK) {
                    String path = data.getStringExtra("path");
                    if (path != null) {
                        LogUtil.i("FillUserInfoActivity ", "INTENT_REQUEST_CODE_CROP====>" + path);
                    }
                }
                break;
            case 13:
                if (resultCode == RESULT_OK) {
                    data.getStringExtra("path");
                }
                break;
        }
    }

    /**
     * 更新图片缩略图
     */
    private void refreshImage() {
        // Rebuilds the strip from scratch on every change, so tags are always renumbered 0..size-1
        // after a delete.
        bbs_edit_photo_layout.removeAllViews();

        for (int i = 0; i < imagePaths.size(); i++) {
            ImageView iv = new ImageView(mContext);

            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Decoded at up to 200x200 for display only; the view itself is sized to 80x80 below.
            Bitmap bitmap = ImageUtils.getImageThumbnail(imagePaths.get(i), 200, 200);
            iv.setImageBitmap(bitmap);
            // The child count read before addView equals i, so the tag is this photo's index in
            // imagePaths. With three photos the tags are 0, 1 and 2.
            iv.setTag(bbs_edit_photo_layout.getChildCount());
            bbs_edit_photo_layout.addView(iv);
            // The cast only works after addView, because the LinearLayout supplies
            // LinearLayout.LayoutParams when the child is added; before that getLayoutParams
            // returns null.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
            params.leftMargin = 10;
            params.width = 80;
            params.height = 80;
            iv.setLayoutParams(params);

            iv.setOnLongClickListener(longPhotoClick);
            iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    /*点击图片的响应事件*/
                    String[] str = imagePaths.toArray(new String[0]);
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", (Integer)v.getTag());
                    bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", str);

                    Utils.jumpUI(mContext, ImagePagerActivity.class, false, false, bundle);
                }
            });
        }
    }

    private View.OnClickListener onPhotoClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is closed first in every case, including unknown ids.
            selectPhotoPopupWindow.dismiss();
            switch (v.getId()) {
                case R.id.view_select_photo_camera_button:
                    // Keeps the path the camera will write to, so the camera result branch in
                    // onActivityResult can read it.
                    mCameraImagePath = PhotoUtils.takePicture(mContext);
                    break;
                case R.id.view_select_photo_album_button:
                    PhotoUtils.selectPhoto(mContext);
                    break;
                default:
                    break;
            }

        }
    };

    private View.OnLongClickListener longPhotoClick = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(final View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setMessage("是否删除该照片?");
            builder.setPositiveButton("删除", new android.content.DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    // The tag is the list index, so remove(int) is used, not remove(Object). With
                    // tags 0, 1 and 2, deleting 1 leaves two photos, and refreshImage retags them
                    // 0 and 1.
                    int selected = (Integer) v.getTag();
                    imagePaths.remove(selected);
                    refreshImage();
                }
            });
            builder.setNegativeButton("取消", null);
            builder.show();

            // Returning true consumes the long press so the normal click, which opens the pager,
            // does not also fire.
            return true;
        }
    };

    /**
     * 发送交流圈信息
     *
     * @param content
     */
    private void sendFriendCircleNote(final String content) {

        pd = Utils.customProgressDialog(BBSEditActivity.this,
                "正在提交数据，请稍候...");
        // Created on the calling (UI) thread, so handleMessage runs there and can safely dismiss
        // the dialog, toast and finish. The worker thread only posts the raw reply string.
        final Handler sendHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                String result = msg.obj.toString();
                try {
                    JSONObject response = new JSONObject(result);
                    // The server reply is expected as JSON with head.ret. A value of 0 means
                    // success: result code 1 is set and the screen closes. Any other value keeps
                    // the draft open with a retry toast.
                    int ret = response.getJSONObject("head").getInt("ret");

                    if (ret == 0) {
                        //成功发送
                        toast("提交成功");
                        setResult(1);
                        finish();
                    } else {
                        //发送失败
                        toast("提交失败，请重新提交");
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        };

        new Thread() {
            public void run() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                Map<String, File> files = null;

                params.put("userid", mUser.getServerId());
                params.put("mobilemodel", Build.MODEL);
                mUser.getAvatarUrl();

                params.put("content", content);

                // Photos are sent as multipart files keyed by position. Two photos become "pic[0]"
                // and "pic[1]"; with none, files stays null.
                if (!Utils.isEmpty(imagePaths)) {
                    files = new HashMap<String, File>();

                    for (int i = 0; i < imagePaths.size(); i++) {
                        files.put("pic[" + i + "]", new File(imagePaths.get(i)));
                    }
                }

                String result;
                try {
                    result = ApiClient.http_post(applicationEx, "http://ws.forum.example/wsbytes/fit/newforum/note/addnote", params, files);

                    Message msg = new Message();
                    msg.obj = result;
                    sendHandler.sendMessage(msg);

                } catch (AppException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /**
     * 发送话题组信息
     * @param title
     * @param content
     */
    private void sendTopicNote(final String title, final String content) {
        pd = Utils.customProgressDialog(BBSEditActivity.this,
                "正在提交数据，请稍候...");

        final Handler sendHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // A new Message has what 0 by default, so replies from the worker below take this
                // branch. Any other what is shown as a short toast of msg.obj, and the progress
                // dialog is left untouched.
                if (msg.what == 0) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    String result = msg.obj.toString();
                    try {
                        JSONObject response = new JSONObject(result);
                        int ret = response.getJSONObject("head").getInt("ret");

                        if (ret == 0) {
                            //成功发送
                            toast("提交成功");
                            setResult(1);
                            finish();
                        } else {
                            //发送失败
                            toast("提交失败，请重新提交");
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }else {
                    showShortToast(msg.obj.toString());
                }
            }
        };

        // Read on the UI thread before the worker starts. topicGroupDto must be non-null here,
        // which only holds in the normal (non-failed) entry path.
        final String groupid = topicGroupDto.getGrounpid();
        final String groupname = topicGroupDto.getGrounpname();
        new Thread() {
            public void run() {
                HashMap<String, Object> params = new HashMap<String, Object>();
                Map<String, File> files = null;

                params.put("groupid", groupid);
                params.put("userid", mUser.getServerId());
                params.put("sex", mUser.getGender());
                params.put("groupname", groupname);
                params.put("nickname", mUser.getNickName());
                params.put("userpic", StringUtils.formatUserAvatar(mUser.getAvatarUrl()));
                params.put("title", title);
                params.put("content", content);
                // "area" is sent only for groups whose flag is "city", and it takes the current
                // user's city.
                if(topicGroupDto.getFlag().equals("city")) {
                    params.put("area", mUser.getCity());
                }

                if (!Utils.isEmpty(imagePaths)) {
                    files = new HashMap<String, File>();
                    for (int i = 0; i < imagePaths.size(); i++) {
                        files.put("pic[" + i + "]", new File(imagePaths.get(i)));
                    }
                }

                String result;
                try {
                    result = ApiClient.http_post(applicationEx, "http://ws.forum.example/wsbytes/fit/newforum/topic/addtopic", params, files);

                    Message msg = new Message();
                    msg.obj = result;

                    sendHandler.sendMessage(msg);

                } catch (AppException e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bbs_edit_camera_button:
                try {
                    InputMethodManager imm = (InputMethodManager) getSystemService(
                            Context.INPUT_METHOD_SERVICE);
                    // getCurrentFocus can be null when nothing has focus. The resulting
                    // NullPointerException is a RuntimeException and is swallowed, so the photo
                    // picker still opens.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (RuntimeException e) {
                    //do nothing...
                }
                // New photos are accepted only while fewer than three are attached. At two photos
                // the picker opens; once a third is added, the button shows the limit toast
                // instead.
                if (imagePaths.size() < 3) {
                    selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, onPhotoClick);
                    selectPhotoPopupWindow.showAtLocation(findViewById(R.id.bbs_edit_root_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                } else {
                    Toast.makeText(this, "图片数量超过三张，请删除图片后再添加", Toast.LENGTH_LONG).show();
                }
                break;

            case R.id.bbs_edit_back_button:

                if (bbs_edit_content_editText.getText().toString().trim().equals("") && imagePaths.size() == 0) {
                    finish();
                } else {
                    showExitDialog();
                }
                break;
            case R.id.bbs_edit_send_button:

                // Reread so that a nickname or city filled in FillUserInfoActivity takes effect
                // without reopening this screen.
                mUser = applicationEx.getCurrentUser();

                //游客或未填写城市时，跳转至完善用户信息页面
                if (mUser.getNickName().equals("游客") || mUser.getCity().equals("")) {
                    Intent mIntent = new Intent(this, FillUserInfoActivity.class);
                    startActivity(mIntent);
                } else {

                    if (title.equals("话题组")) {
                        String theme = bbs_edit_theme_editText.getText().toString().trim();
                        // In topic mode the theme is mandatory, and break leaves the switch
                        // without sending.
                        if (StringUtils.isEmpty(theme)) {
                            UIUtils.showActionTip(this, bbs_edit_theme_editText, "主题不能为空");
                            break;
                        }
                        String content = bbs_edit_content_editText.getText().toString().trim();
                        // Content may be empty if at least one photo is attached. Empty content
                        // with no photos is rejected.
                        if(StringUtils.isEmpty(content) && imagePaths.size() == 0) {
                            toast("话题和图片不能同时为空");
                            break;
                        }
                        //交给服务完成发送
                        Intent intent = new Intent(this, TopicEditService.class);
                        // The normal path builds the request from the live user and topicGroupDto.
                        // The failed path must not touch topicGroupDto, which is null there, and
                        // reuses the ids stored in mSendFailedBundle with the edited text.
                        if (!mAction.equals(ACTION_SEND_FAILED)) {

                            Bundle mBundle = new Bundle();
                            mBundle.putStringArrayList("path", imagePaths);
                            mBundle.putString("content", content);
                            mBundle.putString("groupid", topicGroupDto.getGrounpid());
                            mBundle.putString("groupname", topicGroupDto.getGrounpname());
                            mBundle.putString("title", theme);
                            mBundle.putString("userid", mUser.getServerId());
                            mBundle.putString("sex", mUser.getGender());
                            mBundle.putString("nickname",  mUser.getNickName());
                            mBundle.putString("userpic", StringUtils.formatUserAvatar(mUser.getAvatarUrl()));
                            if(topicGroupDto.getFlag().equals("city")) {
                                mBundle.putString("area", mUser.getCity());
                            }

                            intent.putExtras(mBundle);
                        }else {
                            Bundle mBundle = new Bundle();
                            mBundle.putStringArrayList("path", imagePaths);
                            mBundle.putString("content", bbs_edit_content_editText.getText().toString().trim());
                            mBundle.putString("groupid", mSendFailedBundle.getString("groupid"));
                            mBundle.putString("groupname", mSendFailedBundle.getString("groupname"));
                            mBundle.putString("title", bbs_edit_theme_editText.getText().toString().trim());
                            mBundle.putString("userid", mSendFailedBundle.getString("userid"));
                            mBundle.putString("sex", mSendFailedBundle.getString("sex")) ;
                            mBundle.putString("nickname", mSendFailedBundle.getString("nickname"));
                            mBundle.putString("userpic", mSendFailedBundle.getString("userpic"));
                            // mTopicCity is non-null in failed mode only when the failed bundle
                            // carried "city", which mirrors the city-flag rule of the first send.
                            if(mTopicCity != null) {
                                mBundle.putString("area", mTopicCity);
                            }

                            intent.putExtras(mBundle);

                        }



                        // Sending is delegated to the service, so the activity finishes right away
                        // without waiting for the upload result.
                        startService(intent);
                        finish();

                    } else {
                        String content = bbs_edit_content_editText.getText().toString().trim();
                        // Circle mode needs text. Photos alone are not enough here, unlike topic
                        // mode.
                        if (StringUtils.isEmpty(content)) {
                            UIUtils.showActionTip(this, bbs_edit_content_editText, "内容不能为空");
                        } else {
                            Intent intent = new Intent(this, ExchangeEditService.class);
                            // The userid comes from the current user on a first send, or from the
                            // failed bundle on a resend. In both cases the content and photos are
                            // the current ones on screen.
                            if ( !mAction.equals(ACTION_SEND_FAILED) ) {
                                Bundle mBundle = new Bundle();
                                mBundle.putStringArrayList("path", imagePaths);
                                mBundle.putString("content", content);
                                mBundle.putString("userid", mUser.getServerId());

                                intent.putExtras(mBundle);
                            }else {
                                Bundle mBundle = new Bundle();
                                mBundle.putStringArrayList("path", imagePaths);
                                mBundle.putString("content", bbs_edit_content_editText.getText().toString().trim());
                                mBundle.putString("userid", mSendFailedBundle.getString("userid"));

                                intent.putExtras(mBundle);
                            }

                            // Like topic mode, the upload continues in the service after this
                            // screen closes.
                            startService(intent);
                            finish();
                        }
                    }
                }
        }

    }


}
