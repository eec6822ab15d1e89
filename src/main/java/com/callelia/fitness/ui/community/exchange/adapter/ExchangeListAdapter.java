/*
 * Adapter that shows community notes as list rows, each with author, relative post time, shortened
 * text, praise, sympathy and comment counts, and a row of pictures. getView inflates or reuses a
 * row and passes binding to a per-row holder that is also the click listener for every control in
 * the row. Praise, sympathy and delete requests go through the community service with a Handler
 * that parses the reply string and updates the note and the row. Delete takes two steps:
 * deleteItem builds the handler and dialog, and the dialog's confirm button then sends the
 * request, so deleteItem must run first.
 */
package com.callelia.fitness.ui.community.exchange.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.json.user.PhotoDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragmentActivity;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.ui.community.exchange.ExchangeDetailActivity;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AnimateFirstDisplayListener;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class ExchangeListAdapter extends BaseAdapter {

	private BaseFragmentActivity mAct;
	private Context mContext;
	private ArrayList<NoteVO> listItems;
	private LayoutInflater listContainer;
	// 刷新图片
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Parses each note's create time, so that string must follow this pattern. One instance is
	 * shared by all rows.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	private ApplicationEx applicationEx;
	private ICommunityService communityService;
	/**
	 * Side length in pixels of each square picture. Example: a 1080 px wide screen gives 1080 / 3
	 * - 40 = 320.
	 */
	private int width;
	/**
	 * Read again on each bind, so the owner check and the praise and sympathy texts use whoever is
	 * logged in at that moment.
	 */
	UserModel user;
	/**
	 * Held by the adapter, not the row, so it is always the dialog most recently opened by any
	 * row.
	 */
	private CommonTipsDialog deleteDialog;
	
	/**
	 * Keeps the caller's list itself, not a copy, so a successful delete removes the note from
	 * that list too.
	 */
	public ExchangeListAdapter(BaseFragmentActivity context, ArrayList<NoteVO> data) {
		mContext = context;
		mAct = context;
		listContainer = LayoutInflater.from(mContext);
		listItems = data;
		applicationEx = ApplicationEx.getInstance();
		communityService = applicationEx.getServiceHelper()
				.getCommunityService();
		width = applicationEx.getWidthPixels() / 3 - 40;
		user = applicationEx.getCurrentUser();
	}

	public int getCount() {
		return listItems == null ? 0 : listItems.size();
	}

	@Override
	public boolean isEnabled(int position) {
		return false;
	}

	public NoteVO getItem(int position) {
		// Returns null only when no list was given; an out-of-range position still throws from
		// ArrayList.get.
		return listItems == null ? null : listItems.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		ListItemView listItemView = null;
		// A new row is inflated once and its views are looked up once; the holder stored as the
		// tag lets recycled rows skip findViewById.
		if (convertView == null) {
			convertView = listContainer.inflate(R.layout.adapter_exchange_listitem, null);
			listItemView = new ListItemView();
			listItemView.exchangec_item_user_icon = (ImageView) convertView.findViewById(R.id.exchangec_item_user_icon);
			listItemView.exchangec_item_user_name = (TextView) convertView.findViewById(R.id.exchangec_item_user_name);
			listItemView.exchangec_item_post_time = (TextView) convertView.findViewById(R.id.exchangec_item_post_time);
			listItemView.exchangec_item_delete = (ImageView) convertView.findViewById(R.id.exchangec_item_delete);
			listItemView.exchangec_item_black = (TextView) convertView.findViewById(R.id.exchangec_item_black);
			listItemView.exchangec_item_message = (TextView) convertView.findViewById(R.id.exchangec_item_message);
			listItemView.exchangec_item_image_layout = (LinearLayout) convertView.findViewById(R.id.exchangec_item_image_layout);
			listItemView.exchangec_item_root_layout = (RelativeLayout) convertView.findViewById(R.id.exchangec_item_root_layout);
			listItemView.exchangec_great_layout = (LinearLayout) convertView.findViewById(R.id.exchangec_great_layout);
			listItemView.exchangec_great_icon = (ImageView) convertView.findViewById(R.id.exchangec_great_icon);
			listItemView.exchangec_great_count = (TextView) convertView.findViewById(R.id.exchangec_great_count);
			listItemView.exchangec_pity_layout = (LinearLayout) convertView.findViewById(R.id.exchangec_pity_layout);
			listItemView.exchangec_pity_icon = (ImageView) convertView.findViewById(R.id.exchangec_pity_icon);
			listItemView.exchangec_pity_count = (TextView) convertView.findViewById(R.id.exchangec_pity_count);
			listItemView.exchangec_remark_count = (TextView) convertView.findViewById(R.id.exchangec_remark_count);
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}
		
		// The holder rebinds to the note at this position, replacing the note a recycled row
		// showed before.
		listItemView.setData(position);
		
		return convertView;
	}
	
	/**
	 * One instance per row view, reused as rows scroll. listItem changes on every rebind, so each
	 * click acts on the note currently bound.
	 */
	class ListItemView implements View.OnClickListener {
		
		public void setData(int position) {
			listItem = listItems.get(position);
			// Shows the default avatar until the image loader fills in the real one in
			// loadPictures.
			exchangec_item_user_icon.setImageResource(R.drawable.header_default);
			user = applicationEx.getCurrentUser();
			String id = user.getServerId();
			String createuserid = listItem.getUserid();
			// Only the note's author gets the delete icon; other viewers get the report text
			// instead. An empty server id never matches.
			if(!TextUtils.isEmpty(id) && id.equals(createuserid)) {
				exchangec_item_delete.setVisibility(View.VISIBLE);
				exchangec_item_black.setVisibility(View.GONE);
			} else {
				exchangec_item_delete.setVisibility(View.GONE);
				exchangec_item_black.setVisibility(View.VISIBLE);
			}
			exchangec_item_user_name.setText(listItem.getUsername());
			try {
				// Turns the parsed date into a distance-from-now text; a string that doesn't fit
				// the pattern is only logged.
				exchangec_item_post_time.setText(DateUtils.getDisTime(format.parse(listItem.getCreatetime())));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String itemContent = listItem.getContent().toString();
			// Text of 50 or more characters is cut to its first 50 plus "...". Example: 60
			// characters show 50 and the ellipsis; exactly 50 also get the ellipsis.
			exchangec_item_message.setText(itemContent.length() >= 50 ? itemContent.substring(0, 50) + "..." : itemContent);
			// A zero count shows the action's label instead of the number.
			exchangec_great_count.setText(listItem.getParise() == 0?"赞" : String.valueOf(listItem.getParise()));
			exchangec_pity_count.setText(listItem.getSympathy() == 0?"同情" : String.valueOf(listItem.getSympathy()));
			exchangec_remark_count.setText(listItem.getComm() == 0 ? "评论" : String.valueOf(listItem.getComm()));
			loadPictures();
			// Listeners and touch effects are set again on every bind; they all point at this
			// holder, so which note they act on follows listItem.
			exchangec_item_black.setOnClickListener(this);
			exchangec_item_delete.setOnClickListener(this);
			exchangec_item_root_layout.setOnClickListener(this);
			exchangec_great_layout.setOnClickListener(this);
			exchangec_pity_layout.setOnClickListener(this);
			exchangec_item_user_icon.setOnClickListener(this);
			TouchedAnimationUtil.addTouchDrak(exchangec_item_black, false);
			TouchedAnimationUtil.addTouchDrak(exchangec_item_delete, false);
			TouchedAnimationUtil.addTouchDrak(exchangec_great_layout, false);
			TouchedAnimationUtil.addTouchDrak(exchangec_pity_layout, false);
		}

		@Override
		public void onClick(View v) {
			switch(v.getId()) {
			case R.id.exchangec_item_root_layout:
				Intent intent = new Intent(ExchangeListAdapter.this.mContext, ExchangeDetailActivity.class);
				Bundle bundle = new Bundle();
				// The detail screen gets both the note id and the whole note object.
				bundle.putString("forumid", listItem.getId());
				bundle.putSerializable("noteDto", listItem);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				break;
			case R.id.exchangec_item_user_icon:
				// Opens the author's home page only for a logged-in viewer.
				if (Utils.isLogin(mAct)) {
					// 对方Id
					Bundle mBundle = new Bundle();
					mBundle.putString("targetUserId", listItem.getUserid());
					Utils.jumpUI(mAct, PersonalHomePageActivity.class, false, false, mBundle);
				}
				break;
			case R.id.exchangec_item_black:
				// 举报
				AlertDialogUtil.informDialog(mAct, listItem);
				break;
			case R.id.exchangec_item_delete:
				deleteItem();
				break;
			case R.id.exchangec_pity_layout:
				sympathize();
				break;
			case R.id.exchangec_great_layout:
				praise();
				break;
			// The delete dialog's buttons reach this switch because deleteItem passes this holder
			// to the dialog as its listener.
			case R.id.cancle_btn:
				deleteDialog.dismiss();
				break;
			case R.id.confirm_btn:
				deleteDialog.dismiss();
				mAct.showProgressDialog("正在提交数据，请稍候...");
				// Sends deleteHandler, which deleteItem set when the dialog was opened.
				communityService.removeNote(mContext, deleteHandler, listItem.getId());
				break;
			}
		}
		
		/**
		 * Sends a sympathy request for the bound note. On success the count goes up by one; when
		 * ret is 1 the server's message is shown; any other failure has no visible effect.
		 */
		private void sympathize() {
			final NoteVO note = listItem;
			Handler pityHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// The service puts the reply body in msg.obj; Result.parse turns it into
					// status, code and message.
					Result result = Result.parse(msg.obj.toString());
					if (result.OK()) {
						// The stored count becomes the old value plus one, and the shown count too
						// while the row still shows this note, so later rebinds show the new number.
						if (listItem == note) {
							exchangec_pity_count.setText(String.valueOf(note.getSympathy() + 1));
						}
						note.setSympathy(note.getSympathy() + 1);
					} else if (result.getRet() == 1) {
						Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
					}
				};
			};

			// The handler is built either way but is only sent when the viewer is logged in.
			if (Utils.isLogin(mAct)) {
				// 类型 2: 同情
				communityService.relayFriendCircle(mContext, pityHandler, listItem.getUserid(), user.getNickName() + "同情了" + listItem.getUsername() + "一下", listItem.getId(), 2);
			}
		
		}

		/**
		 * Set by deleteItem and read by the confirm branch of onClick.
		 */
		Handler deleteHandler;
		private void deleteItem() {
			final NoteVO note = listItem;
			// The handler removes the note captured here, so a rebind while the request runs
			// doesn't change which note goes.
			deleteHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					Result result = Result.parse(msg.obj.toString());
					// The progress dialog opened on confirm is closed on every reply, success or
					// not.
					mAct.dismissProgressDialog();
					if (result.OK()) {
						mAct.showShortToast("删除成功");
						// Removal is of the note asked about, by object, and notifyDataSetChanged is
						// needed so the row disappears.
						listItems.remove(note);
						ExchangeListAdapter.this.notifyDataSetChanged();
					}
				}
			};
			
			// 每次绑定当前条目作为对话框的监听器
			deleteDialog = AlertDialogUtil.getCommonTipsDialog(mAct, "温馨提示", "您确认删除此帖吗？", "确定", "取消", this);
			// The confirm button posts the remove request, and cancel only dismisses.
			deleteDialog.show();
		}

		/**
		 * Same flow as sympathize, with type 1 and the praise count.
		 */
		private void praise() {
			final NoteVO note = listItem;
			Handler greatHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					Result result = Result.parse(msg.obj.toString());
					if (result.OK()) {
						// Skips the text update when the row has been rebound to another note
						// before the reply came back.
						if (listItem == note) {
							exchangec_great_count.setText(String.valueOf(note.getParise() + 1));
						}
						note.setParise(note.getParise() + 1);
					} else if (result.getRet() == 1) {
						Toast.makeText(mContext, result.getMsg(), Toast.LENGTH_SHORT).show();
					}
				};
			};
			
			if (Utils.isLogin(mAct)) {
				// 类型 1: 赞
				communityService.relayFriendCircle(mContext, greatHandler, listItem.getUserid(), user.getNickName() + "赞了" + listItem.getUsername() + "一下", listItem.getId(), 1);
			}
		}

		/**
		 * Rebuilds the picture row from scratch, since a recycled row still holds the last note's
		 * images. The first loop makes one placeholder view per picture, the avatar is loaded
		 * next, and the second loop tags each view and starts its image load.
		 */
		private void loadPictures() {
			exchangec_item_image_layout.removeAllViews();
			ArrayList<String> picList = listItem.getPicList();
			ArrayList<String> thumbnailList = listItem.getThumbnailList();
			int i = 0;
			ArrayList<ImageView> mImageViewList = new ArrayList<ImageView>();
			for (; i < picList.size(); i++) {
				RoundedImageView mImageView = new RoundedImageView(mContext);
				mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				mImageView.setCornerRadius(R.dimen.image_corner_radiu);
				LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(width, width);
				// Each picture is width by width with a 5 px margin on every side.
				mParam.setMargins(5, 5, 5, 5);
				mImageView.setLayoutParams(mParam);
				mImageView.setImageResource(R.drawable.ic_empty);
				exchangec_item_image_layout.addView(mImageView);
				mImageViewList.add(mImageView);
				// Reads the PhotoDto that the second loop puts in the tag, so the pager gets the
				// full picture list and the tapped index.
				mImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PhotoDto photoDto = (PhotoDto) v.getTag();
						int size = photoDto.getPhotoList().size();
						String[] photoArray = photoDto.getPhotoList().toArray(new String[size]);
						Intent intent = new Intent(mAct, ImagePagerActivity.class);
						intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);
						intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", photoDto.getPosition());
						mAct.startActivity(intent);
					}
				});
			}
			
			// An empty sex field loads the avatar with the woman options; a value other than the
			// two handled ones loads nothing and leaves the default icon.
			if(StringUtils.isEmpty(listItem.getUsersex())) {
				mAct.imageLoader.displayImage(listItem.getUserpic(), 
											  exchangec_item_user_icon, 
											  mAct.roundWomanOptions, 
											  animateFirstListener);
			} else {
				if(listItem.getUsersex().equals("男")) {
					mAct.imageLoader.displayImage(listItem.getUserpic(), 
							  exchangec_item_user_icon, 
							  mAct.roundManOptions, 
							  animateFirstListener);
				} else if(listItem.getUsersex().equals("女")) {
					mAct.imageLoader.displayImage(listItem.getUserpic(), 
							  exchangec_item_user_icon, 
							  mAct.roundWomanOptions, 
							  animateFirstListener);
				}
			}
			
			// When the thumbnail list is non-empty it must have at least as many entries as
			// picList, because it is read by the same index.
			for (i = 0; i < picList.size(); i++) {
				PhotoDto photoDto = new PhotoDto(picList, i);
				mImageViewList.get(i).setTag(photoDto);
				String bigUrl;
				if (thumbnailList != null && thumbnailList.size() != 0) {
					String thumbnailUrl = thumbnailList.get(i);
					
					mAct.imageLoader.displayImage(thumbnailUrl,
												  mImageViewList.get(i), 
												  mAct.loadOptions, 
												  animateFirstListener);
				} else {
					// With no thumbnails the full picture itself is loaded into the small view.
					bigUrl = picList.get(i);
					
					mAct.imageLoader.displayImage(bigUrl, 
												  mImageViewList.get(i), 
												  mAct.loadOptions, 
												  animateFirstListener);
				}
			}
		}

		/**
		 * Note currently bound to this row, replaced on each setData.
		 */
		public NoteVO listItem;
		public ImageView exchangec_item_user_icon;
		public TextView exchangec_item_user_name;
		public TextView exchangec_item_post_time;
		public ImageView exchangec_item_delete;
		public TextView exchangec_item_black;
		public TextView exchangec_item_message;
		public LinearLayout exchangec_item_image_layout;
		public RelativeLayout exchangec_item_root_layout;
		public LinearLayout exchangec_great_layout;
		public ImageView exchangec_great_icon;
		public TextView exchangec_great_count;
		public LinearLayout exchangec_pity_layout;
		public ImageView exchangec_pity_icon;
		public TextView exchangec_pity_count;
		public TextView exchangec_remark_count;
	}
	
}
