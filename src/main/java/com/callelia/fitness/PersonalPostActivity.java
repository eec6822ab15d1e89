/*
 * Shows one user's posts in a pull-to-refresh list that loads more pages on scroll. The same list
 * lets the viewer delete their own posts, like or sympathise with others' posts, and open images,
 * post details or the poster's home page. onCreate reads the target user, wires the views, builds
 * the UI handler and requests page 0. Each reply reaches that handler, which merges the notes into
 * postList through handlePostListViewData and stores a LISTVIEW_DATA state as the list's tag. The
 * scroll listener reads that tag and postListViewSumData to decide whether, and which page, to
 * fetch next.
 */
package com.callelia.fitness;

import com.callelia.fitness.main.ApplicationEx;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.note.NoteDto;
import com.callelia.fitness.json.user.PhotoDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class PersonalPostActivity extends BaseActivity {
	
	public static final String TAG = "PersonalPostActivity";
	
	private Button personal_post_back_button;
	
	private TextView personal_post_title_textView;
	
	/**消息列表**/
	private ArrayList<NoteDto> postList = new ArrayList<NoteDto>();
	/**
	 * Shares postList by reference with the list, so changes made in handlePostListViewData appear
	 * once notifyDataSetChanged is called.
	 */
	private PostListAdapter postListAdapter;				//帖子主框架适配器
	private FitRefreshListView postListView;				//帖子主结构ListView
	private View postListView_footer;						//ListView脚
	private TextView postListView_foot_more;				//ListView脚显示
	private ProgressBar postListView_foot_progress;		    //ListView脚加载
	/**
	 * Running count of loaded notes: set to the page's count on refresh and increased on each
	 * scroll load; the scroll listener divides it by 20 to pick the next page.
	 */
	private int postListViewSumData;						//ListView显示的数据综合
	/**
	 * Created in initPostListViewData, after the listeners that use it; they read this field only
	 * when an event fires, so it is set before any load can start.
	 */
	private Handler postListViewHandler;					//帖子主框架更新UI
	
	/**
	 * The ACTION codes travel in Message.arg1 to tell the handler whether to replace or append;
	 * the DATA codes below are stored as the list view's tag. Both sets reuse the values 1 to 3,
	 * so they must not be mixed.
	 */
	public static final int LISTVIEW_ACTION_INIT = 0x01;	    //ListView状态：初始化
	public static final int LISTVIEW_ACTION_REFRESH = 0x02;	//ListView状态：刷新
	public static final int LISTVIEW_ACTION_SCROLL = 0x03;	//ListView状态：加载更多
	
	public static final int LISTVIEW_DATA_MORE = 0x01;		//ListView状态：还有更多数据
	public static final int LISTVIEW_DATA_LOADING = 0x02;	//ListView状态：正在加载数据
	public static final int LISTVIEW_DATA_FULL = 0x03;		//ListView状态：数据已全部加载完毕
	public static final int LISTVIEW_DATA_EMPTY = 0x04;		//ListView状态：没有任何数据
	
	private String targetUserId;
	private String targetUserName;
	
	/**
	 * One progress dialog shared by delete, like and sympathy; each new action overwrites it, and
	 * the reply handlers dismiss whichever one is current.
	 */
	private ProgressDialog pd;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_post);
        
        // Without extras both target fields stay null, so string concatenation makes the title
        // start with "null" and requests go out with a null user id.
        Bundle bundle = getIntent().getExtras();
		if (bundle!=null) {
			targetUserId = bundle.getString("targetUserId");
			targetUserName = bundle.getString("targetUserName");
		}
        
        // Order matters: init binds the header, initPostListView creates the adapter and footer,
        // and initPostListViewData needs both to build the handler before the first load.
        init();
        
        initPostListView();
        
        initPostListViewData();
    }

	@Override
	public void onResume() {
		super.onResume();
		// Umeng analytics page timing; this onPageStart pairs with onPageEnd in onPause.
		MobclickAgent.onPageStart("个人最新帖子页");
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("个人最新帖子页");
		MobclickAgent.onPause(this);
	}
	
    @Override
    public void onBackPressed() {
        // Clearing the shared record of shown image URIs makes images fade in again the next time
        // a list using this listener is shown.
        AnimateFirstDisplayListener.displayedImages.clear();
        super.onBackPressed();
    }
	
	private void init(){
		personal_post_back_button = (Button) findViewById(R.id.personal_post_back_button);
		personal_post_back_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				PersonalPostActivity.this.finish();
			}
		});
		
		personal_post_title_textView = (TextView) findViewById(R.id.personal_post_title_textView);
		personal_post_title_textView.setText(targetUserName+"的帖子");
	}
	
	/**
	 * 初始化帖子主结构，ListView
	 */
	private void initPostListView() {	
		postListAdapter = new PostListAdapter(this, postList, R.layout.adapter_personal_post_listitem);
		
		// The footer shows the load-state text and spinner; the handler and the scroll listener
		// update both.
		postListView_footer = PersonalPostActivity.this.getLayoutInflater().inflate(R.layout.listview_footer, null);
		postListView_foot_more = (TextView) postListView_footer.findViewById(R.id.listview_foot_more);
		postListView_foot_progress = (ProgressBar) postListView_footer.findViewById(R.id.listview_foot_progress);
		
		postListView = (FitRefreshListView) findViewById(R.id.personal_post_listView);
		postListView.addFooterView(postListView_footer);
		postListView.setAdapter(postListAdapter);
		postListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (position != 0 && view == postListView_footer) {
				}
			}
		});
		
		/*为ListView设置滚动监听器*/
		postListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				// Each event is passed on to the list's own scroll methods before the paging
				// check.
				postListView.onScrollStateChanged(view, scrollState);
				// With no notes loaded there is nothing to page past.
				if(postList.isEmpty()) return;
				boolean scrollEnd = false;
				try {
					// The end counts as reached when the footer is the last visible row;
					// getPositionForView can throw, and that is treated as not at the end.
					if(view.getPositionForView(postListView_footer) == view.getLastVisiblePosition())
						scrollEnd = true;
				} catch (Exception e) {
					scrollEnd = false;
				}
				
				// The tag holds a LISTVIEW_DATA state set by the handler; only MORE triggers a
				// load.
				int lvDataState = StringUtils.toInt(postListView.getTag());
                if(scrollEnd && lvDataState == LISTVIEW_DATA_MORE) {
                	// Switching to LOADING first means later scroll events skip the load until the
                	// handler sets MORE or FULL again, so the same page is not requested twice.
                	postListView.setTag(LISTVIEW_DATA_LOADING);
                	postListView_foot_more.setText(R.string.load_ing);
                	postListView_foot_progress.setVisibility(View.VISIBLE);
                	//当前pageIndex
                	int pageIndex = postListViewSumData/20;
                	if(postListViewSumData==20) pageIndex = 1;
                	loadPostListViewData(pageIndex, postListViewHandler, targetUserId, LISTVIEW_ACTION_SCROLL);
                	
                }
			}
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				postListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
		});
		
		postListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
            @Override
            public void onRefresh() {
            	// Pull-to-refresh always reloads from page 0 with the REFRESH action, so the reply
            	// replaces the list instead of appending to it.
            	loadPostListViewData(0, postListViewHandler, targetUserId, PersonalPostActivity.LISTVIEW_ACTION_REFRESH);
            }
        });
	}
	
	/**
	 * 初始化帖子主结构的详细
	 */
	private void initPostListViewData() {
		//帖子主框架更新UI
    	postListViewHandler = this.getPostListViewHandler(postListView, postListAdapter, postListView_foot_more, postListView_foot_progress, 20);  
    	//加载主内容
		if(postList.isEmpty()){
			// Loads only when nothing is held yet; the REFRESH action makes the reply replace the
			// list and close the refresh header.
			loadPostListViewData(0, postListViewHandler, targetUserId, LISTVIEW_ACTION_REFRESH);
        }
	}
	
	/**
	 * The no-argument Handler binds to the calling thread's looper, here the main thread. msg.arg2
	 * is the count of notes returned or -1 on error, msg.arg1 is the action, and msg.obj is the
	 * note list.
	 */
	private Handler getPostListViewHandler(final FitRefreshListView lv,final BaseAdapter adapter,final TextView more,final ProgressBar progress,final int pageSize){
		return new Handler(){
			public void handleMessage(Message msg) {
            	// Worked: with a pageSize of 20, a reply of 20 notes sets MORE so scrolling keeps
            	// fetching, and a reply of 7 sets FULL and stops paging. A count above 20 changes
            	// neither the tag nor the footer text.
            	if(msg.arg2 >= 0){
            		LogUtil.i(TAG, "msg.what===>" + msg.what);
            		handlePostListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
            		if(msg.arg2 < pageSize){
                    	lv.setTag(LISTVIEW_DATA_FULL);
                        adapter.notifyDataSetChanged();	
                        more.setText(R.string.load_full);
                	}else if(msg.arg2 == pageSize){
                		lv.setTag(LISTVIEW_DATA_MORE);
                        adapter.notifyDataSetChanged();					
                    	more.setText(R.string.load_more);
                	}
                }else if(msg.arg2 == -1){
                	lv.setTag(LISTVIEW_DATA_MORE);
                	more.setText(R.string.load_error);
                }
				// Checked after either branch, so an empty result, or an error with nothing
				// loaded, ends in the EMPTY state, from which the scroll listener never pages.
				if(adapter.getCount()==0){
                	lv.setTag(LISTVIEW_DATA_EMPTY);
                	more.setText(R.string.load_empty);
                }
            	progress.setVisibility(ProgressBar.GONE);
            	// Only a refresh closes the pull header and jumps back to the top; scroll loads
            	// keep the current position.
            	if(msg.arg1 == LISTVIEW_ACTION_REFRESH){
            		lv.onRefreshComplete();
            		lv.setSelection(0);
            	}
            }
        };
	}
	
	/**
	 * 处理数据
	 */
	@SuppressWarnings("unchecked")
    private void handlePostListViewData(int what, Object obj, int objtype,final int actiontype){		
		switch (actiontype) {
		case LISTVIEW_ACTION_INIT:
		case LISTVIEW_ACTION_REFRESH:
			ArrayList<NoteDto> vList = (ArrayList<NoteDto>)obj;
			// Refresh resets the running total to this page's count, and clearing before adding
			// keeps the shared postList free of earlier notes.
			postListViewSumData = objtype;
			postList.clear();//先清除原有数据
			postList.addAll(vList);
			break;
		case LISTVIEW_ACTION_SCROLL:
			ArrayList<NoteDto> sList = (ArrayList<NoteDto>)obj;
			// Scroll loads add to the total so the next page index moves forward, and their notes
			// are appended after the existing ones in the order received.
			postListViewSumData += objtype;
			if (postList.size() > 0) {
				for (NoteDto vf : sList) {
					postList.add(vf);
				}
			} else {
				postList.addAll(sList);
			}
			break;
		}
	}
	
	/**
	 * 加载数据
	 */
	private void loadPostListViewData(final int pageIndex,final Handler handler,final String userid,final int action){
    	// Requests one page of notes for targetUserId through the application object; the reply
    	// arrives on handler and is processed by its handleMessage.
    	applicationEx.getNoteByUserid(PersonalPostActivity.this,
    			handler, pageIndex, targetUserId, action, true);
    }
	
	/**
	 * postList列表适配器
	 */
	public class PostListAdapter extends BaseAdapter {
		// 上下文
		private Context mContext;
		// 视图列表
		private LayoutInflater listContainer;
		
		private int itemViewResource;
		/**
		 * This is the activity's postList itself, so the adapter sees every change once
		 * notifyDataSetChanged is called.
		 */
		private ArrayList<NoteDto> listItems;

		/**
		 * One listener per adapter, but its record of shown URIs is static and shared.
		 */
		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

		public PostListAdapter(Context context, ArrayList<NoteDto> data,
				int resource) {
			this.mContext = context;
			this.listContainer = LayoutInflater.from(mContext); // 创建视图容器并设置上下文
			this.itemViewResource = resource;
			this.listItems = data;
		}

		public int getCount() {
			return listItems.size();
		}

		public Object getItem(int position) {
			return null;
		}

		public long getItemId(int position) {
			return 0;
		}
		
		/**
		 * Returning false for every row means the list itself never handles taps; the row's own
		 * views carry the click listeners set in getView.
		 */
		public boolean isEnabled(int position){
			return false;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// 自定义视图
			ListItemView listItemView = null;
			// Holder reuse: a new row is inflated and its views are looked up once, then stored as
			// the tag, and recycled rows fetch the holder back. Every per-row setting below must
			// therefore be reapplied each time.
			if (convertView == null) {
				convertView = listContainer.inflate(this.itemViewResource, null);
				listItemView = new ListItemView();// 获取list_item布局文件的视图
				listItemView.post_item_user_icon = (ImageView) convertView.findViewById(R.id.post_item_user_icon);
				listItemView.post_item_user_name = (TextView) convertView.findViewById(R.id.post_item_user_name);
				listItemView.post_item_post_time = (TextView) convertView.findViewById(R.id.post_item_post_time);
				listItemView.post_item_delete = (LinearLayout) convertView.findViewById(R.id.post_item_delete);
				listItemView.post_item_black = (LinearLayout) convertView.findViewById(R.id.post_item_black);
				listItemView.post_item_message = (TextView) convertView.findViewById(R.id.post_item_message);
				listItemView.post_item_image_layout = (LinearLayout) convertView.findViewById(R.id.post_item_image_layout);
				listItemView.post_item_root_layout = (RelativeLayout) convertView.findViewById(R.id.post_item_root_layout);
				listItemView.post_item_great_layout = (RelativeLayout) convertView.findViewById(R.id.post_item_great_layout);
				listItemView.post_item_great_icon = (ImageView) convertView.findViewById(R.id.post_item_great_icon);
				listItemView.post_item_great_count = (TextView) convertView.findViewById(R.id.post_item_great_count);
				listItemView.post_item_pity_layout = (RelativeLayout) convertView.findViewById(R.id.post_item_pity_layout);
				listItemView.post_item_pity_icon = (ImageView) convertView.findViewById(R.id.post_item_pity_icon);
				listItemView.post_item_pity_count = (TextView) convertView.findViewById(R.id.post_item_pity_count);
				listItemView.post_item_remark_count = (TextView) convertView.findViewById(R.id.post_item_remark_count);
				// 设置控件集到convertView
				convertView.setTag(listItemView);
			}else {
				listItemView = (ListItemView) convertView.getTag();
			}

			final NoteDto listItem = listItems.get(position);
			
			final ApplicationEx applicationEx = (ApplicationEx)mContext.getApplicationContext();
			
			// The avatar loads asynchronously with the round options, and the first-display
			// listener fades it in.
			imageLoader.displayImage(listItem.getUserpic(), listItemView.post_item_user_icon, roundWomanOptions, animateFirstListener);
			
			//判断是否是自己发的贴子
			final UserModel user = applicationEx.getCurrentUser();
			String userId = user.getServerId();
			String createuserid = listItem.getUserid();
			// The delete control shows only when the signed-in user's server id equals the post's
			// author id; otherwise the other control shows instead. userId must be non-null here,
			// or equals throws.
			if(userId.equals(createuserid)){
				//能删除帖子
				listItemView.post_item_delete.setVisibility(View.VISIBLE);
				listItemView.post_item_black.setVisibility(View.GONE);
			}else{
				listItemView.post_item_delete.setVisibility(View.GONE);
				listItemView.post_item_black.setVisibility(View.VISIBLE);
			}
			
			listItemView.post_item_delete.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					// A new handler is built per click so it can capture this row's note and
					// dialog; msg.obj is parsed as a Result from its string form.
					final Handler deleteHandler = new Handler() {

						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							
							Result result = Result.parse(msg.obj.toString());
							
							// On success the list is refreshed by hand so the deleted post goes
							// away; on failure only the dialog closes and a toast appears.
							if(result.OK()){
								if(pd!=null&&pd.isShowing()) pd.dismiss();
								toast("删除成功");
								//刷新列表
								postListView.onManualRefresh();
							}else{
								if(pd!=null&&pd.isShowing()) pd.dismiss();
								toast("删除失败");
							}
						}
					};
					// The delete request is sent only after the user confirms; the cancel button
					// does nothing.
					showAlertDialog("提示", "您确认删除此帖吗！", "确定", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							//调用删除接口
							pd = Utils.customProgressDialog(PersonalPostActivity.this, "正在提交数据，请稍候...");
							applicationEx.removeNote(mContext, deleteHandler, listItem.getId());
						}
					}, "取消", new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							
						}
					});
				}
			});
			
			//用户名
			listItemView.post_item_user_name.setText(listItem.getUsername());
			//时间
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
					"yyyy-MM-dd HH:mm");
			// The creation time must match "yyyy-MM-dd HH:mm", and DateUtils.getDisTime turns the
			// parsed date into display text. On a parse failure the trace is printed and the time
			// view keeps the text it had.
			try {
				listItemView.post_item_post_time.setText(DateUtils
						.getDisTime(simpleDateFormat
								.parse(listItem.getCreatetime())));
			} catch (ParseException e1) {
				e1.printStackTrace();
			}
			//信息
			listItemView.post_item_message.setText(listItem.getContent());
			
			//赞
			if(listItem.getParise() == 0)
				listItemView.post_item_great_count.setText("赞");
			else
				listItemView.post_item_great_count.setText(listItem.getParise()+"");
			//同情
			if(listItem.getSympathy() == 0)
				listItemView.post_item_pity_count.setText("同情");
			else
				listItemView.post_item_pity_count.setText(listItem.getSympathy()+"");
			
			//评论
			if(listItem.getComm() == 0)
				listItemView.post_item_remark_count.setText("评论");
			else
				listItemView.post_item_remark_count.setText(listItem.getComm()+"");
			
			//获取屏幕的尺寸
			DisplayMetrics metric = new DisplayMetrics();
			// The screen width in pixels sizes the thumbnails below.
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			int width = metric.widthPixels; // 宽度（PX）
			
			
			// Without this, recycled rows would keep the previous post's images.
			listItemView.post_item_image_layout.removeAllViews();
			//动态加载图片
			ArrayList<String> picList = listItem.getPicList();
			for(int i=0; i<picList.size(); i++){
				ImageView mImageView = new ImageView(mContext); 
				mImageView.setScaleType(ScaleType.CENTER_CROP);
				
				// Square thumbnails are a third of the screen width minus 40 px; worked: a width
				// of 1080 gives 320 by 320 px, plus a 5 px margin on each side.
				LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(width/3 - 40, width/3 - 40);
				mParam.setMargins(5,5,5,5);
				mImageView.setLayoutParams(mParam);
				// The tag carries the whole picture list and this index, so a tap opens the pager
				// at the same picture.
				PhotoDto photoDto = new PhotoDto(picList, i);
				mImageView.setTag(photoDto);
				
				String bigUrl = picList.get(i);
				// The thumbnail URL inserts "_140_140" before the last dot-separated part; worked:
				// ".../abc.jpg" gives ".../abc_140_140.jpg". String.replace changes every
				// occurrence of that text, not only the last one.
				String[] urlArray = bigUrl.split("\\.");
				if(urlArray.length > 0){
					String last = urlArray[urlArray.length-1];
					String smallUrl = bigUrl.replace("." + last, "_140_140." + last);
				
					imageLoader.displayImage(smallUrl, mImageView, loadOptions, animateFirstListener);
					listItemView.post_item_image_layout.addView(mImageView);
				}
				mImageView.setOnClickListener(new OnClickListener() {
					
					@Override
					public void onClick(View v) {
						// The picture list and index are read back from the tag instead of
						// capturing the changing loop index.
						PhotoDto photoDto = (PhotoDto)v.getTag();
						int size = photoDto.getPhotoList().size();
						String[] photoArray = photoDto.getPhotoList().toArray(new String[size]);
				        Intent intent = new Intent(PersonalPostActivity.this, ImagePagerActivity.class);
				        // Passes the full URL array and the tapped index as extras, so the pager
				        // can start on that picture.
				        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);
				        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", photoDto.getPosition());
				        startActivity(intent);
					}
				});
			}
			
			
			//帖子
			listItemView.post_item_root_layout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Opens the post detail, keyed by the note id under "forumid".
					Intent intent = new Intent(mContext, ExchangeInvitationDetialActivity.class);
					
					Bundle bundle = new Bundle();
					bundle.putString("forumid", listItem.getId());
					intent.putExtras(bundle);
					mContext.startActivity(intent);
				}
			});
			//赞
			listItemView.post_item_great_layout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					
					// On success the shown count becomes the note's praise count plus one, found
					// by taking the tapped layout's first child and then that child's second
					// child. The NoteDto itself is not changed, so the row layout must keep this
					// nesting.
					Handler greatHandler = new Handler() {

						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							
							Result result = Result.parse(msg.obj.toString());
							
							if(result.OK()){
								
								//刷新UI
								if(pd!=null&&pd.isShowing()) pd.dismiss();
								
								RelativeLayout parentLayout = (RelativeLayout)v;
								RelativeLayout greatLayout = (RelativeLayout)parentLayout.getChildAt(0);
								TextView greatTextView = (TextView)greatLayout.getChildAt(1);
								greatTextView.setText((listItem.getParise() + 1) + "");
							}else{
								if(pd!=null&&pd.isShowing()) pd.dismiss();
								toast("提交失败");
							}
						}};
					
						
					// A user whose profile is incomplete is sent to FillUserInfoActivity, and
					// nothing is submitted.
					if(!applicationEx.isFillUserInfo()){
						Intent mIntent = new Intent(PersonalPostActivity.this, FillUserInfoActivity.class);
						PersonalPostActivity.this.startActivity(mIntent);
						return;
					}else{
						pd = Utils.customProgressDialog(PersonalPostActivity.this, "正在提交数据，请稍候...");
						// The final argument 1 goes with the "赞了" message text; the sympathy
						// handler below sends 2 with "同情了".
						applicationEx.relayFriendCircle(mContext, greatHandler,	user.getNickName(),
								StringUtils.formatUserAvatar(user.getAvatarUrl()), listItem.getUserid(), 
								listItem.getUsername(), StringUtils.formatUserAvatar(listItem.getUserpic()), 
								user.getNickName() + "赞了" + listItem.getUsername() + "一下", listItem.getId(), 1);
					}
				}
			});
			
			//同情
			listItemView.post_item_pity_layout.setOnClickListener(new OnClickListener() {
				
				@Override
				public void onClick(final View v) {
					
					// Same pattern as the like handler, raising the displayed sympathy count by
					// one on success.
					Handler pityHandler = new Handler() {

						@Override
						public void handleMessage(Message msg) {
							super.handleMessage(msg);
							
							Result result = Result.parse(msg.obj.toString());
							
							if(result.OK()){
								//刷新UI
								if(pd!=null&&pd.isShowing()) pd.dismiss();
								
								RelativeLayout parentLayout = (RelativeLayout)v;
								RelativeLayout pityLayout = (RelativeLayout)parentLayout.getChildAt(0);
								TextView pityTextView = (TextView)pityLayout.getChildAt(1);
								pityTextView.setText((listItem.getSympathy() + 1) + "");
							}else{
								if(pd!=null&&pd.isShowing()) pd.dismiss();
								toast("提交失败");
							}
						}};
					
					
					
					// Same profile check as for likes.
					if(!applicationEx.isFillUserInfo()){
						Intent mIntent = new Intent(PersonalPostActivity.this, FillUserInfoActivity.class);
						PersonalPostActivity.this.startActivity(mIntent);
						return;
					}else{
						pd = Utils.customProgressDialog(PersonalPostActivity.this, "正在提交数据，请稍候...");
						applicationEx.relayFriendCircle(mContext, pityHandler,	user.getNickName(),
								StringUtils.formatUserAvatar(user.getAvatarUrl()), listItem.getUserid(), 
								listItem.getUsername(), StringUtils.formatUserAvatar(listItem.getUserpic()), 
								user.getNickName() + "同情了" + listItem.getUsername() + "一下", listItem.getId(), 2);
					}
				}
			});
			
			//用户头像
			listItemView.post_item_user_icon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Bundle bundle = new Bundle();
					bundle.putString("targetUserId", listItem.getUserid());
					// Opens the author's home page, passing the author id under targetUserId.
					Utils.jumpUI(PersonalPostActivity.this, PersonalHomeActivity.class, false, false, bundle);
				}
			});	
			
			return convertView;
		}

		/**
		 * Holder for one row's views, stored as that row's tag.
		 */
		class ListItemView { // 自定义控件集合
			ImageView post_item_user_icon;
			TextView post_item_user_name;
			TextView post_item_post_time;
			LinearLayout post_item_delete;
			LinearLayout post_item_black;
			TextView post_item_message;
			LinearLayout post_item_image_layout;
			RelativeLayout post_item_root_layout;
			RelativeLayout post_item_great_layout;
			ImageView post_item_great_icon;
			TextView post_item_great_count;
			RelativeLayout post_item_pity_layout;
			ImageView post_item_pity_icon;
			TextView post_item_pity_count;
			TextView post_item_remark_count;
		}
	}
	
	/**
	 * Fades an image in over 500 ms the first time its URI finishes loading; later loads of the
	 * same URI show without the animation.
	 */
	private static class AnimateFirstDisplayListener extends
			SimpleImageLoadingListener {

		/**
		 * Static and synchronized, so every instance and any loader thread share one record;
		 * onBackPressed clears it.
		 */
		static final List<String> displayedImages = Collections
				.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view,
				Bitmap loadedImage) {
			// A load with no bitmap leaves the record untouched, so a later successful load can
			// still fade in.
			if (loadedImage != null) {
				ImageView imageView = (ImageView) view;
				boolean firstDisplay = !displayedImages.contains(imageUri);
				if (firstDisplay) {
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
