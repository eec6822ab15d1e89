/*
 * Runs a screen for composing a community post from text, an optional theme and up to three
 * images. onCreate binds the views, then fills the form either from a draft carried by an
 * ACTION_SEND_FAILED intent or from plain extras, and restores images from saved state before
 * wiring listeners and adjusting the UI. The title field is shared state: when it equals "话题组" the
 * screen is in topic mode, which shows the theme field, requires a theme and hands the post to
 * TopicEditService; any other title posts a circle note directly as a multipart upload. Picked
 * images go from onActivityResult to saveImage, then to the compress listener and the TuSDK edit
 * screen, and come back through the edit delegate, which appends them to imagePaths and calls
 * refreshImage to rebuild the thumbnails.
 */
package com.callelia.fitness.ui.community;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.TopicEditService;
import com.callelia.fitness.ui.community.topic.vo.TopicGroupVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.NativeUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.tusdk.definecamera.SelectImagesCallCackListener;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

/**
 * Acts as the click listener for its own buttons and for the exit dialog's buttons, and as the
 * TuSDK edit delegate that receives edited image paths.
 */
public class CommunityEditActivity extends BaseActivity implements
		View.OnClickListener,
		TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

	private CommunityEditActivity mContext;
	/**
	 * Ordered local file paths of the attached images; each thumbnail's tag is an index into this
	 * list, and the list is saved in instance state under "imagepath".
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * Filled from the picker result of request 9; only the entry at multiImageIndex is processed,
	 * and the shown code never changes that index from 0.
	 */
	private List<String> multiPaths = new ArrayList<String>();
	private String mCameraImagePath;
	private TextView bbs_edit_back_button;
	private TextView bbs_edit_title_textView;
	private TextView bbs_edit_send_button;
	private RelativeLayout bbs_edit_theme_layout;
	private EditText bbs_edit_theme_editText;
	private EditText bbs_edit_content_editText;
	private LinearLayout bbs_edit_photo_layout;
	private TextView po_photo_hint_tv;
	private Button bbs_edit_camera_button;
	/**
	 * Replaced by the "theme" extra when one is given; every mode decision compares it with "话题组".
	 */
	private String title = "交流圈";

	private Bundle mSendFailedBundle;
	/**
	 * An intent with this action carries a draft of a failed send in its extras, which
	 * checkIsFailed restores into the form.
	 */
	public static final String ACTION_SEND_FAILED = "failed";

	private UserModel mUser;
	private TopicGroupVO topicGroupDto;

	private int multiImageIndex = 0;
	/**
	 * Called once NativeUtil has written the compressed image; it reloads that file as a bitmap
	 * and opens the rotate-and-crop editor, using type 4 in topic mode and 3 otherwise.
	 */
	private NativeUtil.CompressBitmapListener mCompressBitmapListener = new NativeUtil.CompressBitmapListener() {
		@Override
		public void onFinish(String originalFilePath) {
			// The compression can finish after the activity is gone, so no editor is opened once
			// isDestroy is set.
			if (!isDestroy) {
				LogUtil.e("onFinish", "---" + originalFilePath);
				
				// The previous bitmap is recycled before it is replaced, so at most one decoded
				// image is held in chooseBitmap.
				if (chooseBitmap != null && !chooseBitmap.isRecycled()) {
	                chooseBitmap.recycle();
	                chooseBitmap = null;
				}
				
				chooseBitmap = PhotoUtils.getZoomBitmap(originalFilePath);
				int type;
				if (title.equals("话题组"))
				{
					type = 4;
				}
				else{
					type = 3;
				}
				ShowEditFilterClass.openTuEditTurnAndCut(CommunityEditActivity.this, chooseBitmap, CommunityEditActivity.this, type);				
			}
		}

		@Override
		public void onError() {
			LogUtil.e("mCompressBitmapListener", "onError");
		}
	};

	/**
	 * initView must run before checkIsFailed because the restore writes into the views, and
	 * checkIsTopic runs last because the restore may change title.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_bbs_edit);
		SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
		mUser = applicationEx.getCurrentUser();
		mContext = this;
		initView();
		checkIsFailed(savedInstanceState);
		registListener();
		checkIsTopic();
	}

	/**
	 * Takes the draft path when the action matches, and reads the extras only when the intent has
	 * no action at all.
	 */
	private void checkIsFailed(Bundle savedInstanceState) {
		// The intent is read on every creation, so a recreated activity gets the draft restore or
		// the extras again, and then the images that were attached before it was recreated.
		Intent mIntent = this.getIntent();
		String action = mIntent.getAction();
		if (action != null) {
			if (action.equals(ACTION_SEND_FAILED)) {
				mSendFailedBundle = mIntent.getExtras();
				sendFailedOprerat(mSendFailedBundle);
			}
		} else {
			getExtras();
		}
		if (savedInstanceState != null) {
			// Images from saved state replace any list that the draft restore set just above.
			imagePaths = savedInstanceState.getStringArrayList("imagepath");
			refreshImage();
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putStringArrayList("imagepath", imagePaths);
	}

	/**
	 * Note the key mapping: the draft's "theme" becomes the screen title, while its "title" fills
	 * the theme edit field and "content" fills the body.
	 */
	private void sendFailedOprerat(Bundle mBundle) {
		title = mBundle.getString("theme");
		bbs_edit_title_textView.setText(title);
		bbs_edit_theme_editText.setText(mBundle.getString("title"));
		bbs_edit_content_editText.setText(mBundle.getString("content"));
		imagePaths = mBundle.getStringArrayList("imagepath");
		if (mBundle.getString("city") != null) {

		}
		topicGroupDto = (TopicGroupVO) mBundle
				.getSerializable("topic_group");
		refreshImage();
	}

	/**
	 * Reads the topic group only when the title is "话题组"; it is needed later by
	 * sendTopicNoteService.
	 */
	private void getExtras() {
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			title = bundle.getString("theme");
			if (title != null) {
				bbs_edit_title_textView.setText(title);
				if (title.equals("话题组")) {
					topicGroupDto = (TopicGroupVO) bundle
							.getSerializable("topic_group");
				}
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * Frees the last decoded image once the screen is destroyed.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (chooseBitmap != null && !chooseBitmap.isRecycled()) {
			chooseBitmap.recycle();
			chooseBitmap = null;
		}
	}

	private void initView() {
		bbs_edit_back_button = (TextView) findViewById(R.id.bbs_edit_back_button);
		bbs_edit_title_textView = (TextView) findViewById(R.id.bbs_edit_title_textView);
		bbs_edit_send_button = (TextView) findViewById(R.id.bbs_edit_send_button);
		bbs_edit_theme_layout = (RelativeLayout) findViewById(R.id.bbs_edit_theme_layout);
		bbs_edit_theme_editText = (EditText) findViewById(R.id.bbs_edit_theme_editText);
		bbs_edit_content_editText = (EditText) findViewById(R.id.bbs_edit_content_editText);
		bbs_edit_photo_layout = (LinearLayout) findViewById(R.id.bbs_edit_photo_layout);
		bbs_edit_camera_button = (Button) findViewById(R.id.bbs_edit_camera_button);
		po_photo_hint_tv = (TextView) findViewById(R.id.po_photo_hint_tv);
	}

	private void registListener() {
		bbs_edit_camera_button.setOnClickListener(this);
		bbs_edit_send_button.setOnClickListener(this);
		bbs_edit_back_button.setOnClickListener(this);
	}

	/**
	 * The theme row is visible only in topic mode, which matches the send handler requiring a
	 * theme only there.
	 */
	private void checkIsTopic() {
		if (title.equals("话题组")) {
			bbs_edit_content_editText.setHint("分享好的减肥经验，可以上热点得S豆哦~");
			bbs_edit_theme_layout.setVisibility(View.VISIBLE);
		} else {
			bbs_edit_content_editText.setHint("分享好的减肥经验，可以获得更多关注哦~");
			bbs_edit_theme_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Leaves at once only when the trimmed content is empty and no images are attached; text typed
	 * only in the theme field does not trigger the confirm dialog.
	 */
	@Override
	public void onBackPressed() {
		if (bbs_edit_content_editText.getText().toString().trim().equals("")
				&& imagePaths.size() == 0) {
			finish();
		} else {
			showExitDialog();
		}
	};

	private CommonTipsDialog mTipsDialog;

	/**
	 * The dialog is given this activity as its listener, so its buttons arrive in onClick as
	 * confirm_btn and cancle_btn.
	 */
	private void showExitDialog() {
		mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示",
				"您编辑的内容暂未提交，确定退出吗？", "确定", "取消", this);
		mTipsDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The image pager's RESULT_DELETE means delete the image at "index"; it is checked
		// before and regardless of the request code.
		if (resultCode == ImagePagerActivity.RESULT_DELETE) {
			// Without an "index" extra this falls back to removing the first image.
			int index = data.getIntExtra("index", 0);
			imagePaths.remove(index);
			refreshImage();
		}

		switch (requestCode) {
		case 9:
			if (resultCode == RESULT_OK) {

				// The editor opened by the compress listener returns through the delegate, which
				// appends the edited path.
				multiPaths = data.getStringArrayListExtra("select_result");
						if(TextUtils.isEmpty(multiPaths.get(multiImageIndex))) {
							
						} else {
							saveImage(multiPaths.get(multiImageIndex));
						}
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Rebuilds every thumbnail from imagePaths on each call, so the row always mirrors the list
	 * after an add or a delete.
	 */
	private void refreshImage() {
		if (imagePaths.size() > 0) {
			po_photo_hint_tv.setVisibility(View.GONE);
		} else {
			po_photo_hint_tv.setVisibility(View.VISIBLE);
		}
		bbs_edit_photo_layout.removeAllViews();

		for (int i = 0; i < imagePaths.size(); i++) {
			ImageView iv = new ImageView(mContext);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// Decodes a thumbnail at most about 200x200 pixels, which is then displayed at 45dp
			// square.
			Bitmap bitmap = ImageUtils.getImageThumbnail(imagePaths.get(i),
					200, 200);
			iv.setImageBitmap(bitmap);
			// All views were removed first, so the child count before the add equals i; with three
			// paths the tags are 0, 1 and 2, which the pager uses as the start position.
			iv.setTag(bbs_edit_photo_layout.getChildCount());
			bbs_edit_photo_layout.addView(iv);

			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) iv
					.getLayoutParams();
			layoutParams.leftMargin = UIUtils.dip2px(this, 10);

			layoutParams.width = UIUtils.dip2px(this, 45);
			layoutParams.height = layoutParams.width;

			iv.setLayoutParams(layoutParams);

			iv.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The current list is read at click time, so a thumbnail opens the pager on
					// the latest set of images.
					String[] str = imagePaths.toArray(new String[] {});
					Bundle bundle = new Bundle();
					bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION",
							(Integer) v.getTag());
					bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", str);
					bundle.putString("fromPoPhoto", "true");
					Intent intent = new Intent(mContext,
							ImagePagerActivity.class);
					intent.putExtras(bundle);
					// A deletion in the pager comes back as RESULT_DELETE with "index" and is
					// handled in onActivityResult.
					startActivityForResult(intent, 2);
				}
			});
		}
	}

	/**
	 * Posts the note directly as a multipart request; each image goes in as "pic[i]" with its list
	 * index.
	 */
	private void sendFriendCircleNote(String content) {
		showProgressDialog("发送中");
		RequestParams params = new RequestParams();
		params.put("userid", mUser.getServerId());
		params.put("mobilemodel", Build.MODEL);
		params.put("content", content);

		if (!Utils.isEmpty(imagePaths)) {
			for (int i = 0; i < imagePaths.size(); i++) {
				try {
					params.put("pic[" + i + "]", new File(imagePaths.get(i)));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		ApiHttpClient.postFile("http://ws.example/wsbytes/fit/newforum/note/addnote", params,
				new NaturalHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, String errorMessage,
							String responseString) {
						dismissProgressDialog();
						toast("提交失败，请重新提交");
						super.onFailure(statusCode, errorMessage,
								responseString);
					}

					@Override
					public void onComplete(Result result) {
						dismissProgressDialog();
						if (result.OK()) {
							toast("提交成功");
							// Result code 1 tells the calling screen that a post was created
							// before this one closes.
							CommunityEditActivity.this.setResult(1);
							finish();
						} else {
							toast("提交失败，请重新提交");
						}
						super.onComplete(result);
					}
				});
	}

	/**
	 * Hands the topic post to TopicEditService and closes without waiting, so success or failure
	 * is not reported to this screen; topicGroupDto must be set, which getExtras and the draft
	 * restore do.
	 */
	private void sendTopicNoteService(String title, String content) {
		Intent intent = new Intent(this, TopicEditService.class);
		Bundle mBundle = new Bundle();
		mBundle.putStringArrayList("path", imagePaths);
		mBundle.putString("content", content);
		mBundle.putString("groupid", topicGroupDto.getGrounpid());
		mBundle.putString("groupname", topicGroupDto.getGrounpname());
		mBundle.putString("title", title);
		mBundle.putString("userid", mUser.getServerId());
		mBundle.putString("sex", mUser.getGender());
		mBundle.putString("nickname", mUser.getNickName());
		mBundle.putString("userpic", mUser.getAvatarUrl());
		// The user's city is sent as "area" only for groups flagged "city".
		if (topicGroupDto.getFlag().equals("city")) {
			mBundle.putString("area", mUser.getCity());
		}
		// The group object travels with the request together with the same fields this screen
		// would restore from a failed-send draft.
		mBundle.putSerializable("topic_group", topicGroupDto);
		intent.putExtras(mBundle);
		startService(intent);
		finish();

	}

	/**
	 * Performs the same topic upload inline on this screen instead of through the service, showing
	 * progress and closing only after a successful reply.
	 */
	private void sendTopicNote(String title, String content) {
		showProgressDialog("保存中");
		String groupid = topicGroupDto.getGrounpid();
		topicGroupDto.getGrounpname();
		RequestParams params = new RequestParams();
		params.put("groupid", groupid);
		params.put("userid", mUser.getServerId());
		params.put("sex", mUser.getGender());
		params.put("nickname", mUser.getNickName());
		params.put("userpic", mUser.getAvatarUrl());
		params.put("title", title);
		params.put("content", content);
		if (topicGroupDto.getFlag().equals("city")) {
			params.put("area", mUser.getCity());
		}
		if (!Utils.isEmpty(imagePaths)) {
			for (int i = 0; i < imagePaths.size(); i++) {
				try {
					params.put("pic[" + i + "]", new File(imagePaths.get(i)));
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				}
			}
		}
		ApiHttpClient.postFile("http://ws.example/wsbytes/fit/newforum/topic/addtopic", params,
				new NaturalHttpResponseHandler() {
					@Override
					public void onFailure(int statusCode, String errorMessage,
							String responseString) {
						dismissProgressDialog();
						toast("提交失败，请重新提交");
						super.onFailure(statusCode, errorMessage,
								responseString);
					}

					@Override
					public void onComplete(Result result) {
						dismissProgressDialog();
						if (result.OK()) {
							toast("提交成功");
							CommunityEditActivity.this.setResult(1);
							finish();
						} else {
							toast("提交失败，请重新提交");
						}
						super.onComplete(result);
					}
				});
	}

	/**
	 * The most recent compressed image passed to the editor; it is recycled when replaced and in
	 * onDestroy.
	 */
	Bitmap chooseBitmap;
	TuSdkHelperComponent componentHelper;

	/**
	 * Decodes a scaled bitmap from the picked file and starts the compression; the result arrives
	 * in mCompressBitmapListener.onFinish.
	 */
	private void saveImage(String originalFilePath) {
		if (title.equals("话题组")) {
			NativeUtil.saveCommpressBitmap(
					PhotoUtils.getZoomBitmap(originalFilePath),
					mCompressBitmapListener);
		} else {
			NativeUtil.saveCommpressBitmap(
					PhotoUtils.getZoomBitmap(originalFilePath),
					mCompressBitmapListener);
		}
	}

	@Override
	public void onClick(View v) {
		// The exit dialog's buttons share this handler with the screen's own buttons.
		switch (v.getId()) {
		case R.id.cancle_btn:
			mTipsDialog.dismiss();
			break;
		case R.id.confirm_btn:
			mTipsDialog.dismiss();
			finish();
			break;
		case R.id.bbs_edit_back_button:
			if (bbs_edit_content_editText.getText().toString().trim()
					.equals("")
					&& imagePaths.size() == 0) {
				finish();
			} else {
				showExitDialog();
			}
			break;
		case R.id.bbs_edit_camera_button:
			Utils.hideInput(mContext);
			// At most three images are allowed; with three already attached, the user only sees
			// the limit toast.
			if (imagePaths.size() < 3) {
				if (!title.equals("话题组")) {
					showTuSDKCamera(CommunityEditActivity.this);
				}
			} else {
				Toast.makeText(this, "图片数量不能超过三张，请删除图片后再添加",
						Toast.LENGTH_LONG).show();
			}

			break;
		case R.id.bbs_edit_send_button:
			// The current user is read again so the request carries up-to-date profile fields.
			mUser = applicationEx.getCurrentUser();

			// Topic mode checks the theme first and then the content; circle mode checks only the
			// content.
			if (title.equals("话题组")) {
				String theme = bbs_edit_theme_editText.getText().toString()
						.trim();// 主题
				if (StringUtils.isEmpty(theme)) {
					UIUtils.showActionTip(this, bbs_edit_theme_editText,
							"主题不能为空");
					return;
				}
				String content = bbs_edit_content_editText.getText().toString()
						.trim();// 内容
				if (StringUtils.isEmpty(content)) {
					toast("内容不能为空");
					return;
				}
				sendTopicNoteService(theme, content);
			} else {
				String content = bbs_edit_content_editText.getText().toString()
						.trim();// 内容
				if (StringUtils.isEmpty(content)) {
					UIUtils.showActionTip(this, bbs_edit_content_editText,
							"内容不能为空");
					return;
				}
				sendFriendCircleNote(content);
			}
		default:
			break;
		}
	}

	// Camera entry is currently disabled; this does nothing.
	private void showTuSDKCamera(Activity activity) {
	}
	
	SelectImagesCallCackListener tuSDKCameralistener = new SelectImagesCallCackListener() {
		@Override
		public void onSuccessMultiImages(ArrayList<String> imagePaths) {
		}

		@Override
		public void onSuccessMultiImagesForJigsaw(ArrayList<String> imagePaths) {
		}
	};

	@Override
	public void onComponentError(TuFragment fragment, TuSdkResult result,
			Error error) {
	}

	/**
	 * Closes the editor unless it is showing a result preview, then appends only the first edited
	 * path.
	 */
	@Override
	public void onTuEditTurnAndCutFragmentEditedUrlList(
			TuEditTurnAndCutFragment fragment, ArrayList<String> editPaths) {
		if(!fragment.isShowResultPreview()) {
			fragment.hubDismissRightNow();
			fragment.dismissActivityWithAnim();
		}
		
		// The editor is still closed above even when the screen has been destroyed or nothing was
		// edited; only the append is skipped.
		if (isDestroy || editPaths == null || editPaths.size() == 0) {
			return;
		}
		
		imagePaths.add(editPaths.get(0));
		this.refreshImage();
	}
}
