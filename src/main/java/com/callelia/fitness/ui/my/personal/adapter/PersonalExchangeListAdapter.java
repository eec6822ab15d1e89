/*
 * Shows a list of community posts (NoteVO) as rows with the author's avatar, a relative post time,
 * a shortened message, the post's pictures, and praise, sympathy and comment counts. getView
 * inflates a row or reuses one and hands it to its ListItemView, which holds the row's views and
 * handles every click in it. Each call to setData rebinds the row to the post now at that
 * position. Praise, sympathy and delete send requests through ICommunityService. Their replies
 * come back on Handlers that parse a Result and change the shared listItems model; delete also
 * refreshes the adapter. Deleting takes two steps: the row opens a confirm dialog whose buttons
 * route back to the same onClick.
 */
package com.callelia.fitness.ui.my.personal.adapter;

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
import com.callelia.fitness.ui.my.personal.PersonalHomeActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.AnimateFirstDisplayListener;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class PersonalExchangeListAdapter extends BaseAdapter {

	private Context mContext;
	private BaseFragmentActivity mAct;
	private ApplicationEx applicationEx;
	private ICommunityService communityService;
	private LayoutInflater listContainer;
	private ArrayList<NoteVO> listItems;
	/**
	 * Side of each square picture when a post has more than one: a third of the screen width minus
	 * 40 px, so a 1080 px screen gives 320 px.
	 */
	private int width;
	/**
	 * Side of the single square picture shown when a post has exactly one: the screen width less
	 * 30 dp.
	 */
	private int maxPicWidth;
	private CommonTipsDialog deleteDialog;// 删除提示
	private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
	/**
	 * Parses each post's create time. A time not in this pattern throws ParseException, which
	 * setData catches.
	 */
	SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
	/**
	 * Current user. setData reads it again on each bind, and praise and sympathy use its nickname
	 * in the messages they send.
	 */
	UserModel user;

	public PersonalExchangeListAdapter(BaseFragmentActivity context,
			ArrayList<NoteVO> data) {
		this.mContext = context;
		this.mAct = context;
		listContainer = LayoutInflater.from(mContext);
		this.listItems = data;
		this.applicationEx = ApplicationEx.getInstance();
		communityService = applicationEx.getServiceHelper()
				.getCommunityService();
		width = applicationEx.getWidthPixels() / 3 - 40;
		maxPicWidth = applicationEx.getWidthPixels()
				- UIUtils.dip2px(mContext, 30);
		user = applicationEx.getCurrentUser();
	}

	@Override
	public int getCount() {
		// A null list gives zero rows.
		return listItems == null ? 0 : listItems.size();
	}

	@Override
	public NoteVO getItem(int position) {
		return listItems == null ? null : listItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean isEnabled(int position) {
		// No row is selectable as a whole. Taps are handled only by the listeners set on views
		// inside each row.
		return false;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ListItemView listItemView = null;
		// The row's views are looked up once and the holder is stored in the tag. A recycled view
		// reuses that holder, so setData must reset every field it shows.
		if (convertView == null) {
			convertView = listContainer.inflate(
					R.layout.adapter_exchange_listitem, parent, false);
			listItemView = new ListItemView();
			// 获取控件对象
			listItemView.exchangec_item_user_icon = (ImageView) convertView
					.findViewById(R.id.exchangec_item_user_icon);
			listItemView.exchangec_item_user_name = (TextView) convertView
					.findViewById(R.id.exchangec_item_user_name);
			listItemView.exchangec_item_post_time = (TextView) convertView
					.findViewById(R.id.exchangec_item_post_time);
			listItemView.exchangec_item_delete = (ImageView) convertView
					.findViewById(R.id.exchangec_item_delete);
			listItemView.exchangec_item_black = (TextView) convertView
					.findViewById(R.id.exchangec_item_black);
			listItemView.exchangec_item_message = (TextView) convertView
					.findViewById(R.id.exchangec_item_message);
			listItemView.exchangec_item_image_layout = (LinearLayout) convertView
					.findViewById(R.id.exchangec_item_image_layout);
			listItemView.exchangec_item_root_layout = (RelativeLayout) convertView
					.findViewById(R.id.exchangec_item_root_layout);
			listItemView.exchangec_great_layout = (LinearLayout) convertView
					.findViewById(R.id.exchangec_great_layout);
			listItemView.exchangec_great_icon = (ImageView) convertView
					.findViewById(R.id.exchangec_great_icon);
			listItemView.exchangec_great_count = (TextView) convertView
					.findViewById(R.id.exchangec_great_count);
			listItemView.exchangec_pity_layout = (LinearLayout) convertView
					.findViewById(R.id.exchangec_pity_layout);
			listItemView.exchangec_pity_icon = (ImageView) convertView
					.findViewById(R.id.exchangec_pity_icon);
			listItemView.exchangec_pity_count = (TextView) convertView
					.findViewById(R.id.exchangec_pity_count);
			listItemView.exchangec_remark_count = (TextView) convertView
					.findViewById(R.id.exchangec_remark_count);
			// 设置控件集到convertView
			convertView.setTag(listItemView);
		} else {
			listItemView = (ListItemView) convertView.getTag();
		}

		// Rebinds the holder and its listeners to this position's post each time the row is shown.
		listItemView.setData(position);
		return convertView;
	}

	/**
	 * One exists per row view. It is the view holder and also the click listener for the row and
	 * for the delete dialog the row opens. Because rows are recycled, listItem may point at a
	 * different post by the time a network reply arrives.
	 */
	class ListItemView implements View.OnClickListener {
		ImageView exchangec_item_user_icon;// 个人形象
		TextView exchangec_item_user_name;// 用户名
		TextView exchangec_item_post_time;// 发布时间
		ImageView exchangec_item_delete;// 删除
		TextView exchangec_item_black;// 黑名单
		TextView exchangec_item_message;// 消息
		LinearLayout exchangec_item_image_layout;// 图片
		RelativeLayout exchangec_item_root_layout;// 根布局
		LinearLayout exchangec_great_layout;// 赞
		ImageView exchangec_great_icon;
		TextView exchangec_great_count;
		LinearLayout exchangec_pity_layout;// 同情
		ImageView exchangec_pity_icon;
		TextView exchangec_pity_count;
		TextView exchangec_remark_count;// 评论
		NoteVO listItem;

		public void setData(int position) {
			listItem = listItems.get(position);
			// Resets the avatar to the default image so a recycled row does not show the previous
			// author while the new image loads.
			exchangec_item_user_icon
					.setImageResource(R.drawable.header_default);
			// The user is read again on each bind so a login change takes effect. The post's owner
			// sees the delete button; anyone else sees the other button instead.
			user = applicationEx.getCurrentUser();
			String userId = user.getServerId();
			String createuserid = listItem.getUserid();
			if (!TextUtils.isEmpty(userId) && userId.equals(createuserid)) {
				exchangec_item_delete.setVisibility(View.VISIBLE);
				exchangec_item_black.setVisibility(View.GONE);
			} else {
				exchangec_item_delete.setVisibility(View.GONE);
				exchangec_item_black.setVisibility(View.VISIBLE);
			}
			exchangec_item_user_name.setText(listItem.getUsername());
			// getDisTime turns the parsed time into display text. If parsing fails, the field
			// keeps whatever text it already had.
			try {
				exchangec_item_post_time.setText(DateUtils
						.getDisTime(format.parse(listItem.getCreatetime())));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String itemContent = listItem.getContent().toString();
			// Content of 50 or more characters is cut to its first 50 and given "...". For
			// example, 60 characters show as 50 plus "...", while 49 characters show in full.
			exchangec_item_message
					.setText(itemContent.length() >= 50 ? itemContent
							.substring(0, 50) + "..." : itemContent);
			// A zero count shows the label word instead of a number. The sympathy and comment
			// counts below do the same.
			exchangec_great_count
					.setText(listItem.getParise() == 0 ? "赞" : String
							.valueOf(listItem.getParise()));
			exchangec_pity_count.setText(listItem.getSympathy() == 0 ? "同情"
					: String.valueOf(listItem.getSympathy()));
			exchangec_remark_count.setText(listItem.getComm() == 0 ? "评论"
					: String.valueOf(listItem.getComm()));
			// 图片处理
			loadPictures();
			// Listeners are set again on every bind, and onClick reads listItem, so each click
			// acts on the post the row shows at that moment.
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
			// Opening the author's home page, praise and sympathy each go ahead only when
			// Utils.isLogin is true. The other actions do not check login.
			switch (v.getId()) {
			case R.id.exchangec_item_root_layout:// 跳转交流详情页
				Intent intent = new Intent(mContext,
						ExchangeDetailActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("forumid", listItem.getId());
				bundle.putSerializable("noteDto", listItem);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
				break;
			case R.id.exchangec_item_user_icon:
				if (Utils.isLogin(mAct)) {
					Bundle mBundle = new Bundle();
					mBundle.putString("targetUserId", listItem.getUserid());
					Utils.jumpUI(mAct, PersonalHomeActivity.class, false,
							false, mBundle);
				}
				break;
			case R.id.exchangec_item_black:
				AlertDialogUtil.informDialog(mAct, listItem);
				break;
			case R.id.exchangec_item_delete:// 删除
				deleteItem();
				break;
			case R.id.exchangec_pity_layout:// 同情
				sympathize();
				break;
			case R.id.exchangec_great_layout:// 赞
				praise();
				break;
			// Both buttons belong to deleteDialog, which deleteItem builds with this holder as its
			// listener.
			case R.id.cancle_btn:// 取消
				deleteDialog.dismiss();
				break;
			case R.id.confirm_btn:// 确认
				deleteDialog.dismiss();
				mAct.showProgressDialog("正在提交数据，请稍候...");
				communityService.removeNote(mContext, deleteHandler,
						listItem.getId());
				break;

			default:
				break;
			}
		}

		/**
		 * 同情
		 */
		private void sympathize() {
			// The post is captured so the reply updates the post that was asked about, even if
			// this row has since been rebound to another one.
			final NoteVO item = listItem;
			Handler pityHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					Result result = Result.parse(msg.obj.toString());
					if (result.OK()) {
						// The text changes only if the row still shows that post. The model count
						// is raised in every success case, so a later bind shows the new value.
						if (listItem == item) {
							exchangec_pity_count
									.setText(String.valueOf(item
											.getSympathy() + 1));
						}
						item.setSympathy(item.getSympathy() + 1);
					} else if (result.getRet() == 1) {
						Toast.makeText(mContext, result.getMsg(),
								Toast.LENGTH_SHORT).show();
					}
				}
			};
			if (Utils.isLogin(mAct)) {
				// The request is sent only when logged in. The message names both users, and the
				// trailing argument is 2 here and 1 in praise.
				communityService.relayFriendCircle(
						mContext,
						pityHandler,
						listItem.getUserid(),
						(user.getNickName() + "同情了" + listItem.getUsername() + "一下"),
						listItem.getId(), 2);
			}
		}

		/**
		 * 赞
		 */
		private void praise() {
			// Follows the same pattern as sympathize, but for the praise count.
			final NoteVO item = listItem;
			Handler greatHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					Result result = Result.parse(msg.obj.toString());
					if (result.OK()) {
						if (listItem == item) {
							exchangec_great_count.setText(String.valueOf(item
									.getParise() + 1));
						}
						item.setParise(item.getParise() + 1);
					} else if (result.getRet() == 1) {
						Toast.makeText(mContext, result.getMsg(),
								Toast.LENGTH_SHORT).show();
					}
				}
			};
			if (Utils.isLogin(mAct)) {
				communityService.relayFriendCircle(
						mContext,
						greatHandler,
						listItem.getUserid(),
						(user.getNickName() + "赞了" + listItem.getUsername() + "一下"),
						listItem.getId(), 1);
			}
		}

		/**
		 * 动态加载图片
		 */
		private void loadPictures() {
			// Removes picture views left from a previous post in a recycled row before new ones
			// are built.
			exchangec_item_image_layout.removeAllViews();
			final ArrayList<String> picList = listItem.getPicList();
			final ArrayList<String> thumbnailList = listItem
					.getThumbnailList();
			final ArrayList<ImageView> mImageViewList = new ArrayList<ImageView>();
			int picListLength = picList.size();
			for (int i = 0; i < picListLength; i++) {
				RoundedImageView mImageView = new RoundedImageView(
						mContext);
				mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				mImageView.setCornerRadius(R.dimen.image_corner_radiu);
				LinearLayout.LayoutParams mParam = null;
				// A lone picture gets one large square. Two or more get smaller squares with 5 px
				// margins, for example three 320 px squares on a 1080 px screen.
				if (picListLength == 1) {
					mParam = new LinearLayout.LayoutParams(maxPicWidth,
							maxPicWidth);
				} else {
					mParam = new LinearLayout.LayoutParams(width, width);
					mParam.setMargins(5, 5, 5, 5);
				}
				mImageView.setLayoutParams(mParam);
				mImageView.setImageResource(R.drawable.ic_empty);
				exchangec_item_image_layout.addView(mImageView);
				mImageViewList.add(mImageView);

				mImageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The tag is set in the second loop below. The pager receives all
						// full-size URLs and opens at this picture's index.
						PhotoDto photoDto = (PhotoDto) v.getTag();
						int size = photoDto.getPhotoList().size();
						String[] photoArray = photoDto.getPhotoList()
								.toArray(new String[size]);
						Intent intent = new Intent(mAct,
								ImagePagerActivity.class);
						intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);
						intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION",
								photoDto.getPosition());
						mAct.startActivity(intent);
					}
				});
			}
			// The avatar options depend on the author's sex: "男" uses the man style, and "女" or an
			// empty value uses the woman style. Any other value makes no load call, so the default
			// header image stays.
			if (!StringUtils.isEmpty(listItem.getUsersex())) {
				if (listItem.getUsersex().equals("男")) {
					mAct.imageLoader
							.displayImage(listItem.getUserpic(),
									exchangec_item_user_icon,
									mAct.roundManOptions,
									animateFirstListener);
				} else if (listItem.getUsersex().equals("女")) {
					mAct.imageLoader
							.displayImage(listItem.getUserpic(),
									exchangec_item_user_icon,
									mAct.roundWomanOptions,
									animateFirstListener);
				}
			} else {
				mAct.imageLoader.displayImage(listItem.getUserpic(),
						exchangec_item_user_icon, mAct.roundWomanOptions,
						animateFirstListener);
			}
			// 加载动态图片
			for (int i = 0; i < picListLength; i++) {
				// Each image's tag holds the whole URL list plus its own index, for the click
				// handler above.
				PhotoDto photoDto = new PhotoDto(picList, i);// 每个图片对应的dto加上list
				mImageViewList.get(i).setTag(photoDto);
				// When thumbnails exist, multiple pictures load their thumbnails, and
				// thumbnailList must then have an entry at each picture index. A single picture
				// loads its full URL. Without thumbnails, the full URLs are used.
				if (thumbnailList != null && thumbnailList.size() != 0) {
					String thumbnailUrl = thumbnailList.get(i);
					if (picListLength != 1) {
						mAct.imageLoader.displayImage(thumbnailUrl,
								mImageViewList.get(i), mAct.loadOptions,
								animateFirstListener);
					} else {
						mAct.imageLoader.displayImage(picList.get(i),
								mImageViewList.get(i), mAct.loadOptions,
								animateFirstListener);
					}
				} else {
					String bigUrl = picList.get(i);
					mAct.imageLoader.displayImage(bigUrl,
							mImageViewList.get(i), mAct.loadOptions,
							animateFirstListener);
				}
			}
		}

		/**
		 * Set only by deleteItem, and passed to removeNote when the confirm button is pressed.
		 */
		Handler deleteHandler;// 删除

		/**
		 * 删除item
		 */
		private void deleteItem() {
			// Recreated on each delete request. The progress dialog is closed whatever the result;
			// only a success removes the item asked about and refreshes.
			final NoteVO item = listItem;
			deleteHandler = new Handler() {
				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					Result result = Result.parse(msg.obj.toString());
					mAct.dismissProgressDialog();
					if (result.OK()) {
						mAct.showShortToast("删除成功");
						// Removes the captured post object rather than an entry by position.
						listItems.remove(item);
						notifyDataSetChanged();// 刷新列表
					}
				}
			};

			// 每次重建对话框，使确认按钮作用于当前条目
			deleteDialog = AlertDialogUtil.getCommonTipsDialog(mAct,
					"温馨提示", "您确认删除此帖吗？", "确定", "取消", this);
			deleteDialog.show();
		}
	}
}
