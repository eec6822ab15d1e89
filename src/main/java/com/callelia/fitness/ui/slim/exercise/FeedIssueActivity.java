/*
 * Screen for composing a feed post. It takes text, a visibility setting, at most one share target
 * and a list of labels, and it offers a camera or album photo. Tapping the text box switches to an
 * edit mode: the main layout slides up 220dp, the visibility, share and issue controls are hidden,
 * and isEditVisible becomes true. Confirm or back slides it down again. A picked photo goes to a
 * rotate-and-crop editor, and its edited URL is bundled with the text, visibility, share flags and
 * labels for FeedTaskActivity. Labels come back from FeedLabelActivity and are inserted into the
 * text, and the text watcher drops labels whose names no longer appear.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.business.feed.FeedLabelActivity;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.ui.community.exchange.vo.ShareGroupVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraBaseFragment;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

/**
 *
 * 发布Feed页面
 *
 * @className FeedIssueActivity
 */
public class FeedIssueActivity extends BaseActivity implements View.OnClickListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate{

	private static final String TAG = FeedIssueActivity.class.getSimpleName();
	
	@BindView(R.id.llyt_content_main)
	LinearLayout mLlytContentMain; //编辑界面的总承载布局

	@BindView(R.id.rlyt_camera_title)
	RelativeLayout mRlytCameraTitle; //随货相机顶部布局

	@BindView(R.id.rlyt_feed_edit_title)	
	RelativeLayout mRlytEditTitle; //随货编辑界面布局
	
	@BindView(R.id.img_cancel)
	ImageView mImgCancel; //随货取消按钮
	
	@BindView(R.id.img_camera)
	ImageView mImgCamera; //随货相机
	
	@BindView(R.id.edt_content)
	EditText mEdtContent; //随货内容输入栏
	
	@BindView(R.id.rlyt_is_visible)
	RelativeLayout mRlytIsVisible; //随货设置可见布局
	
	@BindView(R.id.llyt_share)
	LinearLayout mLlytShare; //随货分享
	
	@BindView(R.id.feed_issue_button)
	Button mFeedIssueButton; //随货公开按钮
	
	@BindView(R.id.img_lock)
	ImageView mImgLock;//可见设置状态图标
	
	@BindView(R.id.txt_visible)
	TextView mTxtVisible;//可见状态文本
	
	@BindView(R.id.txt_comfir)
	TextView mTxtComfir;//编辑界面确认按钮
	
	@BindView(R.id.radio_wechat)
	CheckBox mRadioWechat;//微信分享按钮
	
	@BindView(R.id.radio_weibo)
	CheckBox mRadioWeibo;//微博分享按钮
	
	@BindView(R.id.radio_qzone)
	CheckBox mRadioQzone;//QQ分享按钮

	@BindView(R.id.label_text)
	TextView mLabelText;

	@BindView(R.id.bottom_tab_bar)
	LinearLayout mBottomTabBar;
	/**
	 * Selection captured in afterTextChanged just before over-limit input is trimmed, so the
	 * cursor can be put back afterwards.
	 */
	private int editStart;
    private int editEnd;
	
	/**
	 * Over-limit warning dialog; it is non-null only while shown, so repeated edits past the limit
	 * reuse it instead of stacking new dialogs.
	 */
	private CommonTipsDialog mTipsDialog;
	
	private UserModel mUser;
	
	/**
	 * Sent as "Y"/"N" by sendFeedSport, passed to OtherIsVisibleAcitivity and FeedTaskActivity,
	 * and replaced by the value that OtherIsVisibleAcitivity returns.
	 */
	private boolean isVisible = true; //可见状态
	
	private ISlimService mISlimService;
	
	/**
	 * Leave-confirmation dialog built with this activity as its click listener, so its buttons
	 * arrive in onClick as cancle_btn and confirm_btn.
	 */
	private CommonTipsDialog mCommonTipsDialog = null;
	
	/**
	 * Request codes let onActivityResult tell apart the visibility, text-edit and label results.
	 */
	private static final int SLECT_REQUEST_CODE = 2001;
	
	private static final int SLECT_LABEL_REQUEST_CODE = 2003;
	
	private static final int EDIT_REQUEST_CODE = 2002;
	
	/**
	 * True only after jumpFeedEditUI's slide-up ends and false after backFeedEditUI's slide-down
	 * ends; onBackPressed uses it to choose between leaving and returning to the normal layout.
	 */
	private boolean isEditVisible = false;
	
	/**
	 * Labels attached to the post; onActivityResult keeps ids unique and the text watcher removes
	 * labels whose names left the text.
	 */
	private List<LabelVO> chooseLableList=new ArrayList<>();
	
	@Override
	protected int getLayoutId() {
		return R.layout.activity_feed_issue;
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);
		// User and service are fetched before listeners and views are set up; initViews also
		// builds the leave dialog that onBackPressed later shows.
		mUser = applicationEx.getCurrentUser();
		mISlimService=applicationEx.getServiceHelper().getSlimService();
		setListener();
		initViews();
	}
	private void initViews(){
		mCommonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
				getString(R.string.name_feed_dialog_title),
				getString(R.string.name_feed_dialog_tips),
				getString(R.string.name_feed_dialog_comfir),
				getString(R.string.name_feed_dialog_cancel), this);
		// The box is non-focusable but still enabled, so a tap reaches onClick and opens edit mode
		// instead of the keyboard.
		mEdtContent.setFocusable(false);
		mEdtContent.setFocusableInTouchMode(false);
		mEdtContent.setEnabled(true);
		mEdtContent.requestFocus();
	}
	
	private void setListener(){
		mImgCancel.setOnClickListener(this);
		mRlytIsVisible.setOnClickListener(this);
		mImgCamera.setOnClickListener(this);
		mFeedIssueButton.setOnClickListener(this);
		mEdtContent.setOnClickListener(this);
		mTxtComfir.setOnClickListener(this);
		mRadioWechat.setOnClickListener(this);
		mRadioWeibo.setOnClickListener(this);
		mRadioQzone.setOnClickListener(this);
		mLabelText.setOnClickListener(this);
		mEdtContent.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				// Empty text skips both the length check and label pruning, so clearing all text
				// leaves chooseLableList unchanged.
				if (!StringUtils.isEmpty(s.toString())) {
					editStart = mEdtContent.getSelectionStart();
                    editEnd = mEdtContent.getSelectionEnd();

					// Counts trimmed length, so leading and trailing spaces don't count toward the
					// 2000 limit.
					if(s.toString().trim().length() > 2000){
						if (mTipsDialog == null) {
							mTipsDialog = AlertDialogUtil.getCommonTipsDialog(FeedIssueActivity.this,
									"温馨提示",
									"你输入的字数已经超过了限制!",
									"关闭",
									null, new View.OnClickListener() {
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
						
						// Set on every over-limit edit so the field is cleared however the dialog
						// closes, not only through its button.
						mTipsDialog
								.setOnDismissListener(new DialogInterface.OnDismissListener() {
									@Override
									public void onDismiss(DialogInterface dialog) {
										mTipsDialog = null;
									}
								});

                        // A large overflow, such as a paste bringing the trimmed length to 2500,
                        // is cut to the first 2000 characters with the cursor at the end; the
                        // return also skips label pruning for this pass.
                        if(s.toString().trim().length() > 2010) {
                            mEdtContent.setText(s.toString().substring(0, 2000));
                            mEdtContent.setSelection(2000);
                            return;
                        } else {
                            // A small overflow of 2001 to 2010 trimmed characters removes the span
                            // from one before the recorded start to the recorded end. For a
                            // just-typed character with start and end both 2001, that is
                            // delete(2000, 2001), and the text is then reset and the cursor
                            // restored to the recorded end.
                            s.delete(editStart-1, editEnd);
                            int tempSelection = editEnd;
                            mEdtContent.setText(s);
                            mEdtContent.setSelection(tempSelection);
                        }

					}
					// 移除正文中已不存在的标签
					for(int i=0;i<chooseLableList.size();i++){
						if(!mEdtContent.getText().toString().contains(chooseLableList.get(i).getName())){
							chooseLableList.remove(i);
							i--;
						}
					}
				}
			}
		});
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rlyt_is_visible: //跳转到其他人可见界面
			jumpOtherIsVisibleUI();
			break;
			
		// The three share boxes act as one group: checking one unchecks the other two, and
		// clicking the checked one toggles it off, so none selected is possible.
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
			
		// Same path as the system back key, so the over-limit dialog and edit-mode handling in
		// onBackPressed also apply here.
		case R.id.img_cancel: //返回Feed界面
			// 当点击X的时候显示提示对话框
			onBackPressed();
			break;
			
		case R.id.img_camera: //调用相机
            cameraTuSDK();
			break;
			
		case R.id.txt_comfir: //编辑界面点击确认返回发布界面
			backFeedEditUI();
			break;
			
		case R.id.edt_content: //跳转到Feed编辑界面
			jumpFeedEditUI();
			break;
			
		// The button only prompts; publishing goes through picking a photo, which leads to
		// FeedTaskActivity.
		case R.id.feed_issue_button: //提示先选择照片
			ToastUtil.show("选张您美美的照片吧~");
			break;
			
		case R.id.cancle_btn:
			mCommonTipsDialog.dismiss();
			break;
		// Closes the leave dialog and opens MainActivity; this activity itself is not finished
		// here.
		case R.id.confirm_btn:
			mCommonTipsDialog.close();
			MainActivity.launchActivity(FeedIssueActivity.this);
			break;
			
		}
	}
	/**
	 * 发运动Feed
	 */
	private void sendFeedSport(final String content, String labelids){
		// Day number for the post: today's exercise count plus one, e.g. 3 gives 4; stays 0 when
		// the dao or today's task is missing.
		int sportday=0;
		if(applicationEx.getUserDaoHelper().getSlimDao()!=null
				&& applicationEx.getUserDaoHelper().getSlimDao().getUserDayTask(applicationEx)!=null){
			sportday=applicationEx.getUserDaoHelper().getSlimDao().getUserDayTask(applicationEx).getExercisecount()+1;
		}
			
		showProgressDialog("保存中");
		// Arguments after the handler are content, null, visibility as "Y"/"N", the label ids, the
		// day number and an empty string.
		mISlimService.addFeedSport(this, new ValidationHttpResponseHandler() {
			
			@Override
			public void onFailure(int statusCode, String errorMessage, String responseString) {
				super.onFailure(statusCode, errorMessage, responseString);
				dismissProgressDialog();
				if (!TDevice.hasInternet()) {
					toast("没有可用的网络");
				} else {
					toast("提交失败，请重新提交");
				}
			}
			
			@Override
			public void onComplete(Result result) {
				super.onComplete(result);
				dismissProgressDialog();
				if(result.OK()){
					ShareGroupVO item=new ShareGroupVO();
					// The note id is read from the "id" field of the JSON response; a parse
					// failure is only logged, and the post still counts as submitted.
					if(!StringUtils.isEmpty(result.getData())){
						try {
							item.setNoteid(new JSONObject(result.getData()).optString("id"));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
					toast("提交成功");
					// -1 means no share, 1 WeChat, 2 Weibo, 3 QZone; later checks would win, but
					// onClick keeps at most one box checked.
					int shareCode = -1;
					if(mRadioWechat.isChecked()){
						shareCode=1;
					}
					if(mRadioWeibo.isChecked()){
						shareCode = 2;
					}
					if(mRadioQzone.isChecked()){
						shareCode = 3;
					}
					
					item.setShareCode(shareCode);
					item.setContent(content);
					item.setImgUrl("");
					
					// Opens MainActivity on the community tab with the share item, then closes
					// this screen.
					MainActivity.launchActivity(FeedIssueActivity.this, R.id.community_radiobtn, 2,item);
					finish();
				}else{
					toast("提交失败，请重新提交");
				}
			}
			
		}, content, null, isVisible ? "Y" : "N", labelids, sportday, "");
	}
	
	private void backFeedEditUI(){
		// Reverses jumpFeedEditUI's slide from -220dp back to 0 over 250ms; the hidden controls
		// reappear as soon as the animation starts.
		TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, DisplayUtils.dip2px(this, -220), 0.0f);
		translateAnimation.setDuration(250);
		mLlytContentMain.startAnimation(translateAnimation);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				mRlytCameraTitle.setVisibility(View.VISIBLE);
				mRlytIsVisible.setVisibility(View.VISIBLE);
				mLlytShare.setVisibility(View.VISIBLE);
				mFeedIssueButton.setVisibility(View.VISIBLE);
				mRlytEditTitle.setVisibility(View.GONE);
				mBottomTabBar.setVisibility(View.GONE);
				mEdtContent.setFocusable(false);
				mEdtContent.setFocusableInTouchMode(false);
				mEdtContent.setEnabled(true);
				// Re-attaches the click listener that jumpFeedEditUI removed, so the next tap on
				// the box enters edit mode again.
				mEdtContent.setOnClickListener(FeedIssueActivity.this);
				mEdtContent.requestFocus();
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				isEditVisible = false;
			}
		});
	}
	
	private void jumpFeedEditUI(){
		// Slides the content up 220dp; the camera title is swapped for the edit title and bottom
		// bar only when the slide ends.
		TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f,0.0f, DisplayUtils.dip2px(this, -220));
		translateAnimation.setDuration(250);
		mLlytContentMain.startAnimation(translateAnimation);
		translateAnimation.setAnimationListener(new Animation.AnimationListener() {
			
			@Override
			public void onAnimationStart(Animation animation) {
				mRlytIsVisible.setVisibility(View.GONE);
				mLlytShare.setVisibility(View.GONE);
				mFeedIssueButton.setVisibility(View.GONE);
				mEdtContent.setFocusable(true);
				mEdtContent.setFocusableInTouchMode(true);
				// With the listener removed and focus allowed, taps now edit text instead of
				// re-entering edit mode.
				mEdtContent.setOnClickListener(null);
				mEdtContent.requestFocus();
				InputMethodManager inputManager = (InputMethodManager) mEdtContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				// Toggles the soft keyboard so it opens together with edit mode.
				inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) {
			}
			
			@Override
			public void onAnimationEnd(Animation animation) {
				mRlytCameraTitle.setVisibility(View.GONE);
				mRlytEditTitle.setVisibility(View.VISIBLE);
				mBottomTabBar.setVisibility(View.VISIBLE);
				isEditVisible = true;
			}
		});
	}
	
	/**
	 * 调用相机
	 */
	private void cameraTuSDK(){
        showTuSDKCamera(this);
	}

    /**
     * TuSDK编辑参数
     */
    TuSdkHelperComponent componentHelper;
    private Bitmap chooseBitmap;
    private void showTuSDKCamera(Activity activity)
    {
        if (activity == null) return;
        // Opens the camera with tuSDKCameralistener, so both the camera and album results arrive
        // there.
        DefineCameraUtils.showCamera(this, tuSDKCameralistener, true);
    }
    DefineCameraBaseFragment.TuSDKDefineCameraListener tuSDKCameralistener
            = new DefineCameraBaseFragment.TuSDKDefineCameraListener() {
        @Override
        public void onSuccessCamera(TuSdkResult result) {
            try {
                // The previous photo is recycled before a new one is taken, so at most one bitmap
                // is held in chooseBitmap.
                if(chooseBitmap != null && !chooseBitmap.isRecycled()){
                    chooseBitmap.recycle();
                    chooseBitmap = null;
                }
                if(result.image != null) {
                    chooseBitmap = result.image;
                    // Opens the rotate-and-crop editor with this activity as delegate; the edited
                    // file comes back in onTuEditTurnAndCutFragmentEditedUrl.
                    ShowEditFilterClass.openTuEditTurnAndCut(FeedIssueActivity.this, chooseBitmap,FeedIssueActivity.this,1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccessAblum(String url) {

            if(url != null){

                if(chooseBitmap != null && !chooseBitmap.isRecycled()){
                    chooseBitmap.recycle();
                    chooseBitmap = null;
                }
                // The album path loads a scaled bitmap from the file path and sends it through the
                // same editor as a camera shot.
                chooseBitmap = PhotoUtils.getZoomBitmap(url);
                ShowEditFilterClass.openTuEditTurnAndCut(FeedIssueActivity.this, chooseBitmap,FeedIssueActivity.this,1);
            }
        }
    };


	private void jumpOtherIsVisibleUI(){
		Bundle bundle=new Bundle();
		bundle.putBoolean("isVisible", isVisible);
		startActivityForResult(OtherIsVisibleAcitivity.class, bundle, SLECT_REQUEST_CODE);
	}
	
	private void jumpFeedTaskUI(String path){
		Bundle bundle=new Bundle();
		// Keys read by FeedTaskActivity: visibility, the three share flags, the photo path (empty
		// string when none), the text and the label list.
		bundle.putBoolean("isVisible", isVisible);
		bundle.putBoolean("wechat", mRadioWechat.isChecked());
		bundle.putBoolean("weibo", mRadioWeibo.isChecked());
		bundle.putBoolean("qzone", mRadioQzone.isChecked());
		bundle.putString("path", TextUtils.isEmpty(path) ? "":path);
		bundle.putString("content", mEdtContent.getText().toString());
		// The cast works because chooseLableList is created as an ArrayList, which is
		// Serializable.
		bundle.putSerializable("chooseLableList", (Serializable)chooseLableList);
		Utils.jumpUI(this, FeedTaskActivity.class, bundle);
	}



	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case SLECT_REQUEST_CODE:
			if (data != null && resultCode == RESULT_OK) {
				// A missing extra defaults to visible; the icon and text are refreshed to match.
				isVisible = data.getBooleanExtra("isVisible", true);
				setFeedVisibleUI(isVisible);
			}
			break;
		case EDIT_REQUEST_CODE:
			if (data != null && resultCode == RESULT_OK) {
				mEdtContent.setText(data.getStringExtra("content"));
			}
			break;
			case SLECT_LABEL_REQUEST_CODE:
				if(data!=null&&resultCode==RESULT_OK){
					LabelVO labelDto=(LabelVO) data.getSerializableExtra("labelDto");
					if(chooseLableList.size()>0){
						boolean isExits =false;
						for(int i=0;i<chooseLableList.size();i++){
							// A label already in the list by id is not added again, but its name
							// is still inserted into the text below.
							if(labelDto.getId().equals(chooseLableList.get(i).getId())){
								isExits=true;
							}
						}
						if(!isExits){
							chooseLableList.add(labelDto);
						}
					}else{
						chooseLableList.add(labelDto);
					}
					// The name is padded with spaces and inserted at the cursor; the insert fires
					// the text watcher, which keeps the label because its name is now present.
					String software=" "+labelDto.getName()+" ";
					mEdtContent.getText().insert(mEdtContent.getSelectionStart(),software);
					mEdtContent.setSelection(mEdtContent.getText().length());
				}
				break;
			
		}
	}
	
	/**
	 * 设置随货中可见状态内容
	 * @param isVisible 状态
	 */
	private void setFeedVisibleUI(boolean isVisible){
		// Only the lock icon and label text change here; the isVisible field is set by the caller.
		if(isVisible){
			mImgLock.setImageResource(R.drawable.icon_feed_visible_open);
			mTxtVisible.setText(getString(R.string.name_feed_visible_open));
		}else{
			mImgLock.setImageResource(R.drawable.icon_feed_visible_close);
			mTxtVisible.setText(getString(R.string.name_feed_visible_close));
		}
	}
	@Override
	public void onResume() {
		super.onResume();
	}

	
	@Override
	public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult,
                                 Error error) {
		
	}

	@Override
	public void onTuEditTurnAndCutFragmentEditedUrl(
			TuEditTurnAndCutFragment fragment, String url) {
		// The editor is closed here only when it does not show its own result preview.
		if (!fragment.isShowResultPreview()) {
			fragment.hubDismissRightNow();
			fragment.dismissActivityWithAnim();
		}
		// Does nothing if the activity is already destroyed or the editor gave no URL.
		if (!isDestroy && !StringUtils.isEmpty(url)) {
            jumpFeedTaskUI(url);
		}

	}

	@Override
	public boolean onTuEditTurnAndCutFragmentEditedAsync(
			TuEditTurnAndCutFragment fragment, TuSdkResult result) {
		return false;
	}
    @Override
    public void onBackPressed() {
		// Any over-limit dialog is closed first so it is not left behind the next screen.
		if (mTipsDialog != null) {
			mTipsDialog.dismiss();
			mTipsDialog = null;
		}
        // In normal mode back asks before leaving; in edit mode it only slides back to the normal
        // layout.
        if (!isEditVisible) {
            mCommonTipsDialog.show();
        }else{
        	backFeedEditUI();
        }
    }
	@Override
	public void onDestroy() {
		super.onDestroy();
        // Frees the last photo bitmap if the editor flow left one held.
        if (null != chooseBitmap && !chooseBitmap.isRecycled()) {
            chooseBitmap.recycle();
            chooseBitmap = null;
        }
	}
}
