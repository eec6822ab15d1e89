/*
 * Binds one community feed entry (a NoteVO) into a list row and handles that row's taps. initData
 * fills the row from the item and the inherited position: content with tags, avatar, picture grid,
 * relative time, counters, privacy marker and an optional clickable task tag. Praise taps change
 * the item and the views at once, then call the community service and post an EventBean so
 * listeners can refresh the entry. Sharing uses the item's cached share URL, or first fetches one
 * from the server, and then posts a share event. The task tag routes to a screen chosen by the
 * feed's source and the user's current day task.
 */
package com.callelia.fitness.ui.community.exchange.viewholder;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.business.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.ui.slim.exercise.TrainingSportDetailActivity;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeActivity;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.popupwindow.CommonMorePopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedViewHolder extends BaseRecyclerViewHolder<NoteVO> {
	
	/**
	 * When from equals this value, praise changes also post an add or remove event before the
	 * service call.
	 */
	public static final int FROM_PERSONALHOME = 1;
	
	/**
	 * Stays 0 with the one-argument constructor, so no personal-home praise events are posted.
	 */
	private int from;

	@BindView(R.id.toppic_img)
	ProfileImageView toppicImg;

	@BindView(R.id.user_name_text)
	TextView userNameText;

	@BindView(R.id.time_text)
	TextView timeText;

	@BindView(R.id.status_img)
	TextView statusImg;

	@BindView(R.id.content_text)
	public TagWithTextView contentText;

	@BindView(R.id.pictures_gridview)
	public ScrollGridView picturesGridview;

	@BindView(R.id.tag_text)
	TextView tagText;

	@BindView(R.id.praise_img)
	ImageView praiseImg;

	@BindView(R.id.praise_text)
	TextView praiseText;

	@BindView(R.id.praise_layout)
	RelativeLayout praiseLayout;

	@BindView(R.id.comment_count_text)
	public TextView commentCountText;

	@BindView(R.id.more_img)
	ImageButton moreImg;

	@BindView(R.id.share_img)
	ImageButton shareImg;

	/**
	 * Colour of the clickable task type inside the tag line.
	 */
	private static final int greenColor = Color.parseColor("#64ac52");

	private SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

	/**
	 * Replaced by a new adapter on each bind that shows pictures.
	 */
	private PhotoImageAdapter mPhotoImageAdapter;

	/**
	 * Copied into each adapter when it is built, so a change only reaches rows bound after the
	 * setter call.
	 */
	private boolean isShowBigImg = true;
	
	/**
	 * Returns false for every position; initData installs it on the grid only while
	 * jumpToDetailListener is non-null.
	 */
	private ScrollGridView.OnTouchInvalidPositionListener mOnTouchInvalidPositionListener = 
			(pos -> false);
	
	/**
	 * praise() raises the count before starting the animation, so when it ends the text shows the
	 * new count, or the fixed label when the count is 0.
	 */
	private Animation.AnimationListener mbottomInListener = new Animation.AnimationListener() {

		@Override
		public void onAnimationStart(Animation animation) {

		}

		@Override
		public void onAnimationEnd(Animation animation) {
			praiseText
					.setText(item.getPraiseCount() == 0 ? "赞" : String.valueOf(item.getPraiseCount()));
		}

		@Override
		public void onAnimationRepeat(Animation animation) {

		}
	};

	/**
	 * Holds the item that requested a share URL, so the reply updates and shares that entry even
	 * if the holder is rebound to another item before it arrives.
	 */
	private NoteVO shareItem;

	private NaturalHttpResponseHandler getShareUrlHandler = new NaturalHttpResponseHandler() {

		@Override
		public void onComplete(Result result) {
			super.onComplete(result);

			// If the result is not OK or carries no data, nothing is stored or posted and the
			// share does not happen.
			if (result.OK()) {
				if (!StringUtils.isEmpty(result.getData())) {
					try {
						JSONObject jsonObject = new JSONObject(result.getData());
						// optString gives an empty string when there is no url key; the event is
						// still posted, and because the stored URL stays empty the next tap asks
						// the server again.
						String shareUrl = jsonObject.optString("url");
						shareItem.setShareUrl(shareUrl);
						ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, shareItem));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}

		// Only delegates, so a failed request shows nothing in this row.
		@Override
		public void onFailure(int statusCode, String errorMessage, String responseString) {
			super.onFailure(statusCode, errorMessage, responseString);
		}
	};
	
	/**
	 * This one listener is set on both the row and the content view, so the clickEnabled check
	 * below gates taps on either. initData clears both listeners when this field is null.
	 */
	protected View.OnClickListener jumpToDetailListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(contentText.clickEnabled()){
				FeedDetailActivity.launchActivity(getContext(), item.getId(), item);
			}
			
		}
	};
	
	public FeedViewHolder(View itemView) {
		super(itemView);
	}
	
	public FeedViewHolder(View itemView,int from) {
		super(itemView);
		this.from = from;
	}

	/**
	 * Any exception is printed and the rest of the binding is skipped, so views after the failing
	 * step keep what they showed for the previously bound item.
	 */
	@Override
	public void initData() {
		try {
			if (item != null) {
				
				item.setPoisition(position);

				// Content falls back to an empty string whenever StringUtils reports it empty, so
				// the length checks below work on a real string.
				String content = StringUtils.isEmpty(item.getContent()) ? "" : item.getContent();

				if (TextUtils.isEmpty(content)) {

					contentText.setVisibility(View.GONE);

				} else {
					contentText.setVisibility(View.VISIBLE);
				}
				
				if(jumpToDetailListener!=null){
					// Content of 140 or more characters is cut to its first 130 plus an ellipsis;
					// for example 150 characters become 133, while 139 stay whole. This cut only
					// happens when a detail listener is set.
					if (content.length() >= 140) {
						content = content.substring(0, 130) + "...";
					}
					itemView.setOnClickListener(jumpToDetailListener);
					contentText.setOnClickListener(jumpToDetailListener);
					picturesGridview.setOnTouchInvalidPositionListener(mOnTouchInvalidPositionListener);
				}else{
					itemView.setOnClickListener(null);
					contentText.setOnClickListener(null);
				}

				// Tags are applied to the possibly shortened text.
				contentText.setTextAndTags(content, item.getLabelMap());

				toppicImg.loadProfileImaage(item.getUserpic(), item.getUsersex(),item.getTarentoType());

				List<String> picUrlList;

				// Thumbnails are shown when present; otherwise the full pictures are used as the
				// grid images.
				if (item.getThumbnail().isEmpty()) {

					picUrlList = item.getPic();

				} else {
					picUrlList = item.getThumbnail();
				}

				if (picUrlList.isEmpty()) {
					picturesGridview.setVisibility(View.GONE);
				} else {
					// One column per picture, so three pictures fill one row of three.
					picturesGridview.setNumColumns(picUrlList.size());
					picturesGridview.setVisibility(View.VISIBLE);
					picturesGridview.setAdapter(getPicAdapter(picUrlList));
				}

				userNameText.setText(item.getUsername());

				if (!StringUtils.isEmpty(item.getCreatetime())) {

					// createtime must match the "yyyy-MM-dd HH:mm" pattern of format; otherwise the
					// time is left empty.
					try {
						timeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
					} catch (ParseException e) {
						timeText.setText("");
					}
				}

				// A count of zero or less shows the fixed label instead of a number.
				commentCountText.setText(item.getComm() <= 0 ? "评论" : String.valueOf(item.getComm()));

				int praiseCount = item.getPraiseCount();

				if (praiseCount > 0) {
					praiseText.setText(String.valueOf(praiseCount));
				} else {
					praiseText.setText("赞");
				}

				// Only "Y" selects the filled icon; any other value shows the outline icon.
				if (item.getIsPraise().equals("Y")) {
					praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
				} else {
					praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
				}
				// Only an explicit "N" shows the marker; INVISIBLE keeps its space in the layout.
				if (!StringUtils.isEmpty(item.getIsPublic()) && item.getIsPublic().equals("N")) {
					statusImg.setVisibility(View.VISIBLE);
				} else {
					statusImg.setVisibility(View.INVISIBLE);
				}

				if (item.isTask() && item.getTaskday() > 0) {
					String tag = item.getTaskType();
					String tagText = "坚持完成 " + tag + " 第" + item.getTaskday() + "天";
					SpannableString sptag = new SpannableString(tagText);
					// The span starts after the five-character prefix and covers only the task
					// type; a two-character type and day 3 give a span from 5 to 7.
					sptag.setSpan(getClickableSpan(), 5, 5 + tag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					this.tagText.setText(sptag);
					// Without LinkMovementMethod the span would draw but never receive taps.
					this.tagText.setMovementMethod(LinkMovementMethod.getInstance());
					this.tagText.setVisibility(View.VISIBLE);
				} else {
					this.tagText.setVisibility(View.GONE);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The grid may show thumbnails, but the enlarged images always come from the full picture
	 * list.
	 */
	private PhotoImageAdapter getPicAdapter(List<String> picUrlList) {

		mPhotoImageAdapter = new PhotoImageAdapter(
				getContext(), picUrlList);

		mPhotoImageAdapter.setBigImgs(item.getPic());
		mPhotoImageAdapter.setIsShowBigImg(isShowBigImg);
		return mPhotoImageAdapter;
	}


	/**
	 * Needs a login and a bound item. For a private feed it only shows a toast. Otherwise it
	 * toggles the praise state locally, calls the service, then posts a refresh event; a praise
	 * value other than "Y" or "N" changes nothing but still posts the event.
	 */
	public void praise() {
		if (Utils.isLogin(getContext()) && item != null) {

			if (item.getIsPublic().equals("N")) {
				ToastUtil.show(ApplicationEx.getInstance(),"动态已设为私密，你不能赞哟！");
			} else {
				switch (item.getIsPraise()) {

				case "Y":

					// Un-praising updates the text at once, with no animation.
					item.setIsPraise("N");
					item.setPraiseCount(item.getPraiseCount() - 1);
					praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);

					if (item.getPraiseCount() == 0) {
						praiseText.setText("赞");
					} else {
						praiseText.setText(String.valueOf(item.getPraiseCount()));
					}

					removeFeedPraise();

					break;

				case "N":

					item.setIsPraise("Y");
					praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
					// The count rises before the animation starts; the text is set by
					// mbottomInListener when the animation ends.
					Animation b = AnimationUtils.loadAnimation(getContext(), R.anim.text_bottom_in);
					b.setAnimationListener(mbottomInListener);
					item.setPraiseCount(item.getPraiseCount() + 1);
					praiseText.startAnimation(b);
					praiseImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in));
					addFeedPraise();
					break;
				}

				ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, item));
			}

		}
	}

	/**
	 * Taps are ignored while no item is bound.
	 */
	@OnClick({ R.id.praise_layout, R.id.toppic_img, R.id.more_img, R.id.share_img })
	public void onClick(View view) {

		if (item != null) {

			switch (view.getId()) {

			case R.id.praise_layout:
				praise();
				break;

			case R.id.toppic_img:

				PersonalHomePageActivity.launchActivity(getContext(), item.getUserid());
				break;
				
			case R.id.share_img:
				CustomEventUtil.onEvent(getContext(), "社区动态分享5.0");
				getShareUrl();
				break;
				
			case R.id.more_img:
				if (Utils.isLogin(getContext())) {
					// The popup gets the row position through the anchor view's tag.
					view.setTag(position);

					CommonMorePopWindow.getFeedCommonMorePopWindow(getContext(), view, item);

				}

				break;

			}

		}
	}

	/**
	 * Needs a login; a cached share URL skips the server request.
	 */
	private void getShareUrl() {
		if (Utils.isLogin(getContext())) {

			if (StringUtils.isEmpty(item.getShareUrl())) {

				shareItem = item;
				ApplicationEx.getInstance().getServiceHelper().getCommunityService()
						.getShareGroup(getShareUrlHandler, item.getId());

			} else {
				ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));
			}

		}
	}

	public void setIsShowBigImg(boolean isShowBigImg) {
		this.isShowBigImg = isShowBigImg;
	}

	/**
	 * Needs a login. With no day task stored it opens the main screen on the slim tab; otherwise
	 * it routes by the feed's source. The photo and recipe routes also require their completion
	 * flags to be 1, and every other case opens the main screen with type 0 and checkId 0.
	 */
	public void jumpToTask() {
		if (Utils.isLogin(getContext())) {
			ISlimDao iSlimDao = ApplicationEx.getInstance().getUserDaoHelper().getSlimDao();
			UserDayTaskModel task = iSlimDao.getUserDayTask(ApplicationEx.getInstance());
			if (task != null) {
				if (item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_TASK)) {// 排期


					CustomEventUtil.onEvent(getContext(), "运动任务描述5.1");

					// The stage code is passed both as a string and as its raw value.
					TrainingSportInfoModel trainingSportInfoModel = iSlimDao.getTrainingSportInfo(task.getStageCode()
							+ "", task.getStageCode());
					TrainingSportDetailActivity.launchActivity(getContext(), trainingSportInfoModel, false);

				} else if (item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_TRAINING)) {// 运动

					jumpToTrainingSportInfo(item.getSportId());

				} else if (item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_PO) && task.getShowPhotoComplete() == 1) {// PO照片

					Bundle b = new Bundle();
					b.putInt("type", 0);
					b.putInt("checkId", 0);
					Utils.jumpUI(getContext(), MainActivity.class, b);

				} else if (item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_RECIPES) && task.getRecipeComplete() == 1) {// 饮食记录

					Bundle bundle = new Bundle();
					bundle.putInt("mealCode", 1);
					Utils.jumpUI(getContext(), SlimRecipeActivity.class, bundle);

				} else {
					Bundle b = new Bundle();
					b.putInt("type", 0);
					b.putInt("checkId", 0);
					Utils.jumpUI(getContext(), MainActivity.class, b);
				}

			} else {
				MainActivity.launchActivity(getContext(), R.id.slim_radiobtn, 0, null);
			}
		}
	}

	/**
	 * Posts the personal-home event first when applicable, then sends the praise to the community
	 * service.
	 */
	public void addFeedPraise() {
		
		if(from == FROM_PERSONALHOME){
			ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.add_parise_to_feed));
		}

		ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedPraise(item.getId());

	}

	/**
	 * Mirrors addFeedPraise for removing a praise.
	 */
	public void removeFeedPraise() {
		
		if(from == FROM_PERSONALHOME){
			ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.remove_parise_to_feed));
		}

		ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeedPraise(item.getId());

	}

	/**
	 * Created once and reused across binds; it reads the currently bound item when tapped.
	 */
	private ClickableSpan mClickableSpan;

	private ClickableSpan getClickableSpan() {
		if (mClickableSpan == null) {
			mClickableSpan = new ClickableSpan() {
				@Override
				public void onClick(View widget) {
					if (item != null) {
						jumpToTask();
					}
				}

				@Override
				public void updateDrawState(TextPaint ds) {
					super.updateDrawState(ds);
					ds.setColor(greenColor);
					// Keeps the green colour but drops the usual link underline.
					ds.setUnderlineText(false);
				}
			};
		}
		return mClickableSpan;
	}

	/**
	 * An empty sport id does nothing. Sport info already cached on the item opens at once;
	 * otherwise it is fetched, parsed, cached on the requesting feed and then opened.
	 */
	private void jumpToTrainingSportInfo(String sportid) {
		if (!StringUtils.isEmpty(sportid)) {

			TrainingSportInfoModel mTrainingSportInfoModel = item.getSportInfo();
			if (mTrainingSportInfoModel != null) {

				TrainingSportDetailActivity.launchActivity(getContext(), mTrainingSportInfoModel, false);

			} else {
				// Captured so the fetched model is cached on the feed that asked, even if the
				// holder is rebound meanwhile.
				final NoteVO feed = item;
				ApplicationEx.getInstance().getServiceHelper().getTrainingService().getTrainingInfo(sportid,
						new ValidationHttpResponseHandler() {
							@Override
							public void onComplete(Result result) {
								super.onComplete(result);

								try {
									JSONObject jsonObject = new JSONObject(result.getData());
									TrainingSportInfoModel model = TrainingSportInfoModel.parse(jsonObject);
									// A model that is null or fails to parse opens nothing.
									if (model != null) {
										feed.setSportInfo(model);
										TrainingSportDetailActivity.launchActivity(getContext(), model, false);
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						});
			}
		}
	}
}
