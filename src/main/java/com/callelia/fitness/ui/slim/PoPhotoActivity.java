/*
 * Lets the user compose a post with at most one photo, up to 140 characters of text, label tags, a
 * visibility flag and one share choice, then uploads it through the slim service. init loads the
 * user, DAO and service state. It then restores a failed send or takes the incoming imagePaths
 * extra, and inserts the labels stored on the day task. A photo comes from the camera or album
 * listener and passes through the turn-and-cut editor, whose callback replaces imagePaths;
 * refreshImage keeps the thumbnail and add button in step with that list. One shared mTipsDialog
 * serves the length warning, the exit confirmation and photo deletion, and dialogType tells the
 * confirm button which of the last two to run.
 */
package com.callelia.fitness.ui.slim;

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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.business.feed.FeedLabelActivity;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.ui.community.exchange.vo.ShareGroupVO;
import com.callelia.fitness.ui.slim.exercise.OtherIsVisibleAcitivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraBaseFragment;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public class PoPhotoActivity extends BaseActivity implements View.OnClickListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate{

	/**
	 * Intent action for a relaunch after a failed send; checkIsFailed then restores the "content"
	 * and "imagepath" extras instead of the usual ones.
	 */
	public static final String ACTION_SEND_FAILED = "failed";
	@BindView(R.id.po_photo_back_button)
	TextView po_photo_back_button;

	@BindView(R.id.po_photo_send_button)
	TextView po_photo_send_button;

	@BindView(R.id.po_photo_content_editText)
	EditText po_photo_content_editText;

	@BindView(R.id.po_photo_photo_layout)
	RelativeLayout po_photo_photo_layout;

	@BindView(R.id.po_photo_photo_iv)
	ImageView po_photo_photo_iv;

	@BindView(R.id.po_photo_photo_add_iv)
	ImageView po_photo_photo_add_iv;

	@BindView(R.id.po_photo_photo_delete_iv)
	ImageView po_photo_photo_delete_iv;

	@BindView(R.id.rlyt_is_visible)
	RelativeLayout mRlytIsVisible;
	@BindView(R.id.po_photo_camera_button)
	Button po_photo_camera_button;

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
	@BindView(R.id.label_text)
	TextView mLabelText;
	@BindView(R.id.layer_layout)
	RelativeLayout mlayerLayout;
	@BindView(R.id.visible_layer_layout)
	LinearLayout mVisibleLayerLayout;
	@BindView(R.id.visible_layer_layout1)
	RelativeLayout mVisibleLayerLayout1;
	private PoPhotoActivity mContext;
	private UserModel mUser;
	private ProgressDialog pd;
	/**
	 * Visibility of the post to other users, true by default; it is changed only by the
	 * OtherIsVisibleAcitivity result and is sent as "Y" or "N".
	 */
	private boolean isVisible = true;
	/**
	 * The camera only opens while this list is empty, and the edit callback clears it before
	 * adding, so it is used as a one-photo list; index 0 is shown, uploaded and deleted.
	 */
	private ArrayList<String> imagePaths = new ArrayList<>();
	/**
	 * 200x200 preview decoded from imagePaths[0]; it is recycled before each replacement and in
	 * onDestroy.
	 */
	private Bitmap thumbBitmap;
	private UserSchemaStageModel userSchemaStage;
	private UserDayTaskModel userDayTask;
	private ISlimService mISlimService;
	private static final int SLECT_REQUEST_CODE=2002;
	private static final int SLECT_LABEL_REQUEST_CODE=2003;
	private UserModel currentUser;
	private ISlimDao slimDao;
	/**
	 * 对话框
	 */
	CommonTipsDialog mTipsDialog;
	/**
	 * Selects what confirm_btn does in onClick: 0 finishes the screen (exit dialog), 1 removes the
	 * photo (delete dialog).
	 */
	private int dialogType = 0;
	/**
	 * Labels inserted into the text; the send handler drops those whose name is no longer in the
	 * content and builds the id list from the rest.
	 */
	List<LabelVO> chooseLableList = new ArrayList<>();
	/**
	 * Kept alongside chooseLableList for the StringUtils label helpers and cleared after any edit
	 * that leaves chooseLableList empty.
	 */
	List<LabelVO> chooseSameLableList = new ArrayList<>();
	/**
	 * Stays "-1" unless checkIsFailed sees ACTION_SEND_FAILED.
	 */
	private String mAction = "-1";
	/**
	 * Full-size image from the camera or album that is handed to the editor; recycled before it is
	 * replaced and in refreshImage and onDestroy.
	 */
	private Bitmap chooseBitmap;
	private Bundle mSendFailedBundle;
	private IFindDao findDao;
	TuSdkHelperComponent componentHelper;
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	@Override
	protected int getLayoutId() {
		return R.layout.activity_po_photo;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		mUser = applicationEx.getCurrentUser();
			mISlimService = applicationEx.getServiceHelper()
					.getSlimService();
		mContext = this;
		findDao = applicationEx.getUserDaoHelper().getFindDao();
		slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		currentUser = applicationEx.getCurrentUser();
		// The stage and day task are read once; the send handler later takes the stage server id,
		// stage code and task code from them.
		userSchemaStage = slimDao.getCurrentUserSchemaStage();
		userDayTask = slimDao.getUserDayTask(applicationEx);
		//获取传递过来的数据
		checkIsFailed(savedInstanceState);
		// 初始化点击事件
		registListener();
		// Shows the default visible state before any result from the visibility screen arrives.
		setFeedVisibleUI(isVisible);
		//接收传入的图片
		if(getIntent().getSerializableExtra("imagePaths")!=null){
			imagePaths=(ArrayList<String>) getIntent().getSerializableExtra("imagePaths");
			refreshImage();
		}
		// The label map is a JSON object of label name to id, e.g. {"run":"12"} becomes a LabelVO
		// named "run" with id "12", inserted into the text and recorded in both lists. If the JSON
		// is malformed, the labels inserted before the error stay.
		if(!StringUtils.isEmpty(userDayTask.getLabelMap())){
			try {
				JSONObject jsonObject = new JSONObject(userDayTask.getLabelMap());
				Iterator<String> iterator = jsonObject.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					String value = jsonObject.getString(key);
					LabelVO labelDto = new LabelVO();
					labelDto.setName(key);
					labelDto.setId(value);
					StringUtils.insertTrendSoftware(po_photo_content_editText, labelDto.getName(), labelDto, chooseLableList, chooseSameLableList);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		// The visible-layer tip appears until its config key is set by tapping it in onClick; its
		// inner layout height is fixed at 170dp.
		if(StringUtils.isEmpty(appConfig.get(AppConfig.isShowPoPostVisibleLayer))){
			mVisibleLayerLayout1.getLayoutParams().height = UIUtils.dip2px(this,170);//将DP改成PX
			mVisibleLayerLayout.setVisibility(View.VISIBLE);
		}else{
			mVisibleLayerLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs only on a fresh launch, so a recreated activity does not restore again. An intent with
	 * a non-null action other than ACTION_SEND_FAILED leads to no restore at all.
	 */
	private void checkIsFailed(Bundle savedInstanceState) {
		if (savedInstanceState == null) {
			Intent mIntent = getIntent();
			String action = mIntent.getAction();
			if (action != null) {	//发送失败的状态
				if(action.equals(ACTION_SEND_FAILED)) {
					mAction = ACTION_SEND_FAILED;
					mSendFailedBundle = mIntent.getExtras();
					sendFailedOprerat(mSendFailedBundle);
				}
			} else {
				getExtras();
			}

		}
	}
	/**
	 * 处理发送失败的情况，恢复之前编辑的内容和图片
	 */
	private void sendFailedOprerat(Bundle mBundle) {
		String content = mBundle.getString("content");
		po_photo_content_editText.setText(content);
		// This extra is read under the key "imagepath", not the "imagePaths" key used by init.
		imagePaths = mBundle.getStringArrayList("imagepath");
		refreshImage();
	}

	private void getExtras() {
		getIntent().getExtras();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page start and end are paired with onPause under the same page name so the screen's
		// duration is counted.
		MobclickAgent.onPageStart("po照页"); //统计页面
		MobclickAgent.onResume(this); //统计时长
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("po照页");
		MobclickAgent.onPause(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Both bitmaps are released here because refreshImage and the camera listener only recycle
		// them when replacing them.
		if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
			thumbBitmap.recycle();
			thumbBitmap = null;
		}
		if(chooseBitmap != null && !chooseBitmap.isRecycled()){
			chooseBitmap.recycle();
			chooseBitmap = null;
		}
		System.gc();
	}

	private void registListener() {
		mRlytIsVisible.setOnClickListener(this);
		po_photo_camera_button.setOnClickListener(this);
		po_photo_send_button.setOnClickListener(this);
		po_photo_back_button.setOnClickListener(this);
		po_photo_photo_add_iv.setOnClickListener(this);
		po_photo_photo_delete_iv.setOnClickListener(this);
		mLabelText.setOnClickListener(this);
		mlayerLayout.setOnClickListener(this);
     	mVisibleLayerLayout.setOnClickListener(this);
		// A one-element array lets the anonymous watcher overwrite the snapshot of the text taken
		// before each change.
		final String[] beforeTextChanged = {""};
		po_photo_content_editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				beforeTextChanged[0] = s.toString();
			}

			@Override
			public void afterTextChanged(final Editable editable) {
				if (!StringUtils.isEmpty(editable.toString())) {
					editStart = po_photo_content_editText.getSelectionStart();
					editEnd = po_photo_content_editText.getSelectionEnd();
					// Over 140 trimmed characters, the warning dialog is built and shown only if
					// none is open, so repeated edits do not stack dialogs.
					if (editable.toString().trim().length() > 140) {
						if (mTipsDialog == null) {
							mTipsDialog = AlertDialogUtil.getCommonTipsDialog(PoPhotoActivity.this, "温馨提示", "你输入的字数已经超过了限制!", "关闭", null, new View.OnClickListener() {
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

									}
								}
							});
							mTipsDialog.show();
						}
						// Clearing the reference on dismiss lets a later overflow show the warning
						// again.
						mTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
							@Override
							public void onDismiss(DialogInterface dialogInterface) {
								mTipsDialog = null;
							}
						});

						// A jump past 150 characters (for example a paste reaching 160) is cut to
						// the first 140 with the cursor at the end. The return skips label
						// detection, and the shorter text no longer passes the 140 check when the
						// watcher runs again.
						if (editable.toString().trim().length() > 150) {
							po_photo_content_editText.setText(editable.toString().substring(0, 140));
							po_photo_content_editText.setSelection(140);
							return;
						} else {
							// Between 141 and 150 characters, the single character before the
							// cursor, the one just typed, is removed.
							editable.delete(editStart - 1, editEnd);
							// delete() runs this watcher again, which sets editEnd to the cursor after it.
							int tempSelection = editEnd;
							po_photo_content_editText.setText(editable);
							po_photo_content_editText.setSelection(tempSelection);
						}
					}

					// The inserted text is found by removing the previous text, e.g. "hi" becoming
					// "hi#" yields "#". This only isolates the insertion when the old text
					// survives as one piece, as with typing at the start or end.
					String textChanged = editable.toString().replace(beforeTextChanged[0], "");
					LogUtil.d("textChanged", textChanged);
					if (textChanged.trim().equals("#")) {

						// A lone "#" is not kept. The snapshot is reset, the character before the
						// cursor is deleted, the cursor moves to the end, and the label picker
						// opens; its result inserts the chosen label at SLECT_LABEL_REQUEST_CODE.
						beforeTextChanged[0] = "";
						editable.delete(po_photo_content_editText
										.getSelectionEnd() - 1,
								po_photo_content_editText
										.getSelectionEnd());
						po_photo_content_editText.setText(editable);
						if (po_photo_content_editText.getText()
								.toString().length() > 0) {
							po_photo_content_editText
									.setSelection(po_photo_content_editText
											.getText().toString()
											.length());
						}
						startActivityForResult(FeedLabelActivity.class, SLECT_LABEL_REQUEST_CODE);
					}
					if(chooseLableList.size()==0){
						chooseSameLableList.clear();
					}


				}
			}
		});
		po_photo_photo_add_iv.setOnTouchListener(onToucDarkListenerWithAnimation);
		po_photo_photo_delete_iv.setOnTouchListener(onToucDarkListenerWithAnimation);
		po_photo_content_editText.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int i, KeyEvent keyEvent) {
				// Only ACTION_DOWN counts, so labels are handled once per delete press. Returning
				// false lets the EditText still process the key.
				if(i==KeyEvent.KEYCODE_DEL&&keyEvent.getAction()==KeyEvent.ACTION_DOWN){
					StringUtils.deleteLableFromEditText(po_photo_content_editText,chooseLableList,chooseSameLableList);
				}
				return false;
			}
		});
		po_photo_content_editText.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				StringUtils.setSelectionAtLast(po_photo_content_editText,chooseLableList);
			}
		});
		mRadioWechat.setOnClickListener(this);
		mRadioWeibo.setOnClickListener(this);
		mRadioQzone.setOnClickListener(this);
	}

	@Override
	public void onBackPressed() {
		// Leaves at once only when the text is blank and there is no photo; otherwise the user
		// must confirm losing the draft.
		if (po_photo_content_editText.getText().toString().trim().equals("") && imagePaths.size() == 0) {
			finish();
		} else {
			showTipsDialog();
		}
	}

	/**
	 * Any open dialog is closed first so that mTipsDialog refers to this one. This activity is the
	 * click listener, so its buttons reach onClick, where dialogType 0 makes confirm finish the
	 * screen.
	 */
	private void showTipsDialog() {
		if (mTipsDialog != null) {
			mTipsDialog.dismiss();
			mTipsDialog = null;
		}
		dialogType = 0;
		mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "您编辑的内容暂未提交，确定退出吗？", "确定", "取消", this);
		mTipsDialog.show();
	}

	/**
	 * Selection captured in afterTextChanged and used to delete the overflowing character.
	 */
	private int editStart;
	private int editEnd;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request codes: SLECT_REQUEST_CODE returns the visibility flag, SLECT_LABEL_REQUEST_CODE
		// returns a LabelVO, and 2 is the image pager opened from the thumbnail in refreshImage.
		switch (requestCode) {
			case SLECT_REQUEST_CODE:
				if(data!=null&&resultCode==RESULT_OK){
					isVisible = data.getBooleanExtra("isVisible",true);
					setFeedVisibleUI(isVisible);
				}
				break;
			case SLECT_LABEL_REQUEST_CODE:
				if(data!=null&&resultCode==RESULT_OK){
					LabelVO labelDto=(LabelVO) data.getSerializableExtra("labelDto");
					StringUtils.insertTrendSoftware(po_photo_content_editText,labelDto.getName(),labelDto,chooseLableList,chooseSameLableList);
				}
				break;
			case 2:
				switch (resultCode){
					// Deleting in the pager removes the only photo and brings back the add button.
					case ImagePagerActivity.RESULT_DELETE:
						imagePaths.remove(0);
						refreshImage();
						break;
				}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Tapping the layer stores "false" under its key, so it is not shown again (see the
			// visible_layer_layout case).
			case R.id.layer_layout:
				appConfig.set(AppConfig.isShowPoPostLayer,"false");
				mlayerLayout.setVisibility(View.GONE);
				break;
			case R.id.rlyt_is_visible:
				jumpOtherIsVisibleUI();
				break;
			// The three share boxes act like radio buttons: checking one clears the other two. A
			// checked box can also be unchecked by tapping it, which leaves no share target.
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
			case R.id.po_photo_photo_add_iv:
				if (imagePaths.size() < 1)
					showTuSDKCamera(this);
				break;
			case R.id.po_photo_back_button:
				onBackPressed();
				break;
			case R.id.po_photo_send_button:
				mUser = applicationEx.getCurrentUser();
				String content = po_photo_content_editText.getText()
						.toString().trim();
				// A photo is required, while the text may be empty.
				if (imagePaths.size() <= 0) {
					toast("请选择图片");
					return;
				}
				int length=0;
				String stageServerId = userSchemaStage.getStageServerId();
				int taskcode = userDayTask.getTaskCode();
				int stagecode = userSchemaStage.getStageCode();
				String showtime = DateUtils.getCurrentDate("yyyy-MM-dd");
				String labelids="";
				// Labels whose name no longer appears in the text are dropped, and i-- keeps the
				// next element from being skipped. An id is appended with a trailing comma unless
				// it is already one of the ids in labelids.
				for(int i=0;i<chooseLableList.size();i++){
					if(!content.contains(chooseLableList.get(i).getName())){
						chooseLableList.remove(i);
						i--;
					}else{
						if(!("," + labelids).contains("," + chooseLableList.get(i).getId() + ",")){
							labelids+=chooseLableList.get(i).getId()+",";
						}
						// Counts every occurrence of the label name in the content. The -2
						// sentinel turns into -1 on the first pass so the search starts at index
						// 0, e.g. a name that appears twice adds 2 to length.
						int pos = -2;
						while (pos != -1) {
							if (pos == (-2)) {
								pos = -1;
							}
							pos = content.indexOf(chooseLableList.get(i).getName().trim(), pos + 1);
							if (pos != -1) {
								length++;
							}
						}
					}
				}
				// Drops the trailing comma, e.g. "3,7," becomes "3,7".
				if(labelids.length()>1){
					labelids=labelids.substring(0,labelids.length()-1);
				}

				// More than three label occurrences in total, repeats included, block the send.
				if(length>3){
					ToastUtil.show("细水长流，不忘初心，标签数量已达上限");
					return;
				}
				CustomEventUtil.onEvent(this, "发送PO照");
				sendPoPhoto(taskcode,stagecode,content,showtime,stageServerId,labelids);
				break;
			case R.id.po_photo_photo_delete_iv:
				// dialogType 1 makes this dialog's confirm button remove the photo instead of
				// finishing the screen.
				dialogType = 1;
				mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "", "要删除这张图片吗？", "删除", null, this);
				mTipsDialog.show();
				break;
			case R.id.po_photo_camera_button:
				// Hides the keyboard first; the RuntimeException catch covers the case where
				// getCurrentFocus returns null and no window token can be read.
				try {
					((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

				} catch (RuntimeException e) {

				}
				if (imagePaths.size() < 1)
					showTuSDKCamera(this);
				else
					Toast.makeText(this, "一次只允许po一张照哦，请删除图片后再添加吧", Toast.LENGTH_LONG).show();
				break;
			// Dismissing the visible-layer tip shows the second tip layer, unless that layer was
			// already dismissed and its key was set.
			case R.id.visible_layer_layout:
				appConfig.set(AppConfig.isShowPoPostVisibleLayer,"false");
				mVisibleLayerLayout.setVisibility(View.GONE);
				if(StringUtils.isEmpty(appConfig.get(AppConfig.isShowPoPostLayer))){
					mlayerLayout.setVisibility(View.VISIBLE);
				}else{
					mlayerLayout.setVisibility(View.GONE);
				}
				break;
			case R.id.cancle_btn:
				mTipsDialog.dismiss();
				mTipsDialog = null;
				break;
			// The same confirm id serves both exit and delete dialogs, so dialogType, set when the
			// dialog was built, picks the action.
			case R.id.confirm_btn:
				mTipsDialog.close();
				if (dialogType == 0) {
					finish();
				} else if (dialogType == 1) {
					imagePaths.remove(0);
					refreshImage();
				}
				break;
		}
	}

	/**
	 * Sends the current flag so the visibility screen can show it; the chosen value comes back
	 * through onActivityResult.
	 */
	private void jumpOtherIsVisibleUI() {
		Bundle bundle = new Bundle();
		bundle.putBoolean("isVisible", isVisible);
		startActivityForResult(OtherIsVisibleAcitivity.class, bundle, SLECT_REQUEST_CODE);
	}

	/**
	 * 设置可见的UI
	 *
	 * @param isVisible
	 */
	private void setFeedVisibleUI(boolean isVisible) {
		// Switches the lock icon, text color and label between the open and closed styles.
		if (isVisible) {
			mImgLock.setImageResource(R.drawable.icon_feed_visible_open);
			mTxtVisible.setTextColor(getResources().getColor(R.color.v4_main_color));
			mTxtVisible.setText(getString(R.string.name_feed_visible_open));
		} else {
			mImgLock.setImageResource(R.drawable.icon_feed_visible_close);
			mTxtVisible.setTextColor(getResources().getColor(R.color.v4_important_text_color));
			mTxtVisible.setText(getString(R.string.name_feed_visible_close));
		}
	}

	/**
	 * With a photo, the old bitmaps are recycled, including chooseBitmap, whose edited result now
	 * lives at the saved path. A 200x200 thumbnail of the first path is then decoded, and tapping
	 * it opens ImagePagerActivity with request code 2. With no photo, only the add button shows.
	 */
	private void refreshImage() {
		if (imagePaths.size() >= 1) {
			po_photo_photo_add_iv.setVisibility(View.GONE);
			po_photo_photo_layout.setVisibility(View.VISIBLE);
			if (thumbBitmap != null && !thumbBitmap.isRecycled()) {
				thumbBitmap.recycle();
				thumbBitmap = null;
			}
			if(chooseBitmap != null && !chooseBitmap.isRecycled()){
				chooseBitmap.recycle();
				chooseBitmap = null;
			}
			System.gc();
			thumbBitmap = ImageUtils.getImageThumbnail(imagePaths.get(0), 200, 200);
			po_photo_photo_iv.setImageBitmap(thumbBitmap);
			po_photo_photo_iv.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					String[] str = imagePaths.toArray(new String[0]);
					Bundle bundle = new Bundle();
					bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", 0);
					bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", str);
					bundle.putString("fromPoPhoto","true");
					Intent intent = new Intent(mContext, ImagePagerActivity.class);
					intent.putExtras(bundle);
					startActivityForResult(intent,2);
				}
			});
		} else {
			po_photo_photo_add_iv.setVisibility(View.VISIBLE);
			po_photo_photo_layout.setVisibility(View.GONE);

		}

	}

	/**
	 * Posts the text, photo paths, visibility as "Y" or "N", and the comma-joined label ids. The
	 * progress dialog is closed on both failure and completion.
	 */
	private void sendPoPhoto(int taskcode,int stagecode,String notetext,String showtime,
							String stageServerId,String labelids) {
		showProgressDialog("发布中");
		mISlimService.addFeedPo(this, new ValidationHttpResponseHandler(){

			@Override
			public void onFailure(int statusCode, String errorMessage, String responseString) {
				dismissProgressDialog();
				// When the device is offline, a fixed no-network message is shown instead of the
				// server's error text.
				if(!TDevice.hasInternet()) {
					ToastUtil.show("没有可用的网络");
				}else{
					ToastUtil.show(errorMessage);
				}
				super.onFailure(statusCode, errorMessage, responseString);
			}

			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				dismissProgressDialog();
				try {
					// On success, the new note id is read from the "id" field of the response
					// data. A ShareGroupVO carrying the share choice, text and local image path is
					// then passed to MainActivity before this screen closes.
					if(result.OK()) {
						ShareGroupVO item = new ShareGroupVO();
						if (!StringUtils.isEmpty(result.getData())) {
							JSONObject obj = null;
							try {
								obj = new JSONObject(result.getData());
								item.setNoteid(obj.optString("id"));
								JSONArray array = obj.optJSONArray("showPic");
								if (array != null && array.length()>0) {
									array.optString(0);
								}
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						toast("提交成功");
						// Share code is -1 for none, 1, 2 or 3 for the checked box; since the
						// boxes exclude each other, at most one assignment applies.
						int shareCode = -1;
						if(mRadioWechat.isChecked()) {
							shareCode = 1;
						}
						if(mRadioWeibo.isChecked()) {
							shareCode = 2;
						}
						if(mRadioQzone.isChecked()) {
							shareCode = 3;
						}
						item.setShareCode(shareCode);
						item.setContent(notetext);
						if(imagePaths != null && imagePaths.size()>0) {
							item.setImgUrl(imagePaths.get(0));
						}
						MainActivity.launchActivity(PoPhotoActivity.this, R.id.slim_radiobtn, 4, item);
						finish();
					} else {
						toast("啊哦，po照失败了，请重新提交！");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		}, notetext, imagePaths, isVisible ? "Y" : "N",labelids);
	}

	/**
	 * 跳转到拍摄流程
	 *
	 * @param activity
	 */
	private void showTuSDKCamera(Activity activity) {
		if (activity != null) {
			CustomEventUtil.onEvent(activity, "去PO照");
			DefineCameraUtils.showCamera(this,tuSDKCameralistener,true,1);
		}
	}

	/**
	 * Both sources end in the same turn-and-cut editor with this activity as its delegate. The
	 * camera hands over a bitmap, while the album path is decoded with getZoomBitmap, and any
	 * previous chooseBitmap is recycled first.
	 */
	DefineCameraBaseFragment.TuSDKDefineCameraListener tuSDKCameralistener=new DefineCameraBaseFragment.TuSDKDefineCameraListener() {
		@Override
		public void onSuccessCamera(TuSdkResult result) {
			try{
				if(chooseBitmap != null && !chooseBitmap.isRecycled()){
					chooseBitmap.recycle();
					chooseBitmap = null;
				}
				if(result.image!=null){
					chooseBitmap=result.image;

					ShowEditFilterClass.openTuEditTurnAndCut(PoPhotoActivity.this,result.image,PoPhotoActivity.this,2,1);
				}


			}catch (Exception e){
				e.printStackTrace();
			}
		}

		@Override
		public void onSuccessAblum(String url) {
			if(url!=null){
				if(chooseBitmap != null && !chooseBitmap.isRecycled()){
					chooseBitmap.recycle();
					chooseBitmap = null;
				}
				chooseBitmap=PhotoUtils.getZoomBitmap(url);
				ShowEditFilterClass.openTuEditTurnAndCut(PoPhotoActivity.this,chooseBitmap,PoPhotoActivity.this, 2, 1);

			}
		}
	};

	/**
	 * 翻转和裁剪完成通知
	 *
	 * @param fragment 当前控制器
	 * @param mUrl     图片地址
	 */
	@Override
	public void onTuEditTurnAndCutFragmentEditedUrl(TuEditTurnAndCutFragment fragment, String mUrl) {
		// When the editor shows no result preview, it is closed here, since the edited URL is
		// already in hand.
		if (!fragment.isShowResultPreview()) {

			fragment.hubDismissRightNow();
			fragment.dismissActivityWithAnim();
		}
		// The isDestroy check keeps a late editor callback from touching a destroyed screen.
		// Clearing the list before adding keeps only one photo.
		if (!isDestroy && !StringUtils.isEmpty(mUrl)) {

			imagePaths.clear();
			imagePaths.add(mUrl);
			refreshImage();

		}

	}

	@Override
	public boolean onTuEditTurnAndCutFragmentEditedAsync(TuEditTurnAndCutFragment tuEditTurnAndCutFragment, TuSdkResult tuSdkResult) {
		return false;
	}

	@Override
	public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {

	}
}
