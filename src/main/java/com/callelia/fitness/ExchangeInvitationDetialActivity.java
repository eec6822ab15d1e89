/*
 * Shows one forum post with its comments in a pull-to-refresh list, and lets the user comment,
 * reply, like, sympathise, copy text and report comments. Loading starts in onCreate. Page zero
 * fetches the whole note, and later pages fetch more replies using the time page zero was
 * requested and the id of the last loaded comment. Every load result comes back through the list
 * handler, which passes successful data to handleCommentListViewData to redraw the header and fill
 * or extend exCommentList. The handler then sets the list view's tag to the load state that the
 * scroll listener checks. Likes, sympathies and comments all go through relayFriendCircle, each
 * with its own handler that dismisses the shared progress dialog and triggers a manual refresh on
 * success.
 */
package com.callelia.fitness;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.note.CommentDto;
import com.callelia.fitness.json.note.NoteDto;
import com.callelia.fitness.json.user.PhotoDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.callelia.fitness.view.quickaction.widget.QuickAction3D;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clicks on the title bar, back button, send button and the header's avatar, like and sympathy
 * areas all arrive in onClick, which dispatches on the view id.
 */
public class ExchangeInvitationDetialActivity extends BaseActivity implements View.OnClickListener{

	public static final String TAG = "ExchangeInvitationDetialActivity";
	/**
	 * Load states stored as the list view's tag: MORE allows a scroll load, LOADING blocks a
	 * second one while a request is out, and EMPTY marks that nothing more should be fetched.
	 */
	public static final int LISTVIEW_DATA_MORE = 0x01;
	public static final int LISTVIEW_DATA_LOADING = 0x02;
	public static final int LISTVIEW_DATA_FULL = 0x03;
	public static final int LISTVIEW_DATA_EMPTY = 0X04;
	/**
	 * Action codes are passed through the loaders and come back in msg.arg1. They tell the handler
	 * whether to replace the comment list (INIT, REFRESH) or append to it (SCROLL).
	 */
	public static final int LISTVIEW_ACTION_INIT = 0X01;
	public static final int LISTVIEW_ACTION_REFRESH = 0X02;
	public static final int LISTVIEW_ACTION_SCROLL = 0X03;
	
	private Button exchange_detail_back_button;
	private RelativeLayout exchange_detial_title_layout;
	private ImageView exchange_detail_user_icon;
	private TextView exchange_detail_user_name;
	private TextView exchange_detail_post_time;
	private TextView exchange_detail_message;
	private LinearLayout exchange_detail_image_layout;
	private RelativeLayout exchange_detail_great_layout;
	private TextView exchange_detail_great_count;
	private RelativeLayout exchange_detail_pity_layout;
	private TextView exchange_detail_pity_count;
	private TextView exchange_detail_remark_count;
	private Button exchange_detail_bottom_send_button;
	private EditText exchange_detail_bottom_input_editText;
	/**
	 * Backing list shared by reference with exCommentListAdapter, so changes made here show up
	 * after notifyDataSetChanged.
	 */
	private ArrayList<CommentDto> exCommentList = new ArrayList<CommentDto>();
	private Handler exCommentListViewHandler;
	private FitRefreshListView exCommentListView;
	/**
	 * Running count of comments received: set to the first page's count on INIT or REFRESH, and
	 * increased by each scroll page's count.
	 */
	private int exCommentListViewSumData;
	private ExCommentListAdapter exCommentListAdapter;
	private TextView exCommentListView_foot_more;
	private ProgressBar exCommentListView_foot_progress;
	private View exCommentListView_footer;
	private View exCommentListView_header;
	/**
	 * Note id read from the launching intent's extras and sent with every fetch.
	 */
	private String forumid;
	private String receiveid;
	private String receivename;
	private String receivepic;
	/**
	 * Next page to request. Zero means the whole note is fetched again, and each successful result
	 * increments it.
	 */
	private int pageIndex = 0;
	/**
	 * Set to the current time when page zero is requested, then sent unchanged with every later
	 * page request.
	 */
	private long pageTime = 0L;
	/**
	 * Id of the last comment in exCommentList at the moment a later page is requested; it is sent
	 * along with that request.
	 */
	private String pageId = "";
	/**
	 * The displayed note. It stays null until the intent supplies it or the first load returns,
	 * which is why sending a comment waits for it.
	 */
	private NoteDto noteDto;
	/**
	 * Shared progress dialog. Each submit replaces it, and whichever handler answers dismisses it.
	 */
	private ProgressDialog pd;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keeps the keyboard closed on entry, even though the layout contains the comment input.
		this.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN); 
		setContentView(R.layout.activity_exchange_invitation_detial);
		Bundle bundle = this.getIntent().getExtras();
		if (bundle != null) {
			forumid = bundle.getString("forumid");
		}
		initTitleView();
		initBottomView();
		// initExCommentListView must run before initHeaderView and initExCommentListViewData. It
		// inflates the header view they fill and creates the list view, adapter, footer text and
		// progress bar that the handler is built from.
		initExCommentListView();
		initExCommentListViewData();
		// A note passed in is drawn right away, so the header shows before the network load
		// finishes; the load's result then redraws it.
		if (bundle != null && bundle.getSerializable("noteDto")!= null) {
			noteDto = (NoteDto)bundle.getSerializable("noteDto");
			initHeaderView(noteDto);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Page tracking starts here and ends in onPause under the same page label, so the two
		// calls form a pair.
		MobclickAgent.onPageStart("交流圈详细页");
		MobclickAgent.onResume(this);
	}
	
	@Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("交流圈详细页");
        MobclickAgent.onPause(this);
    }
	
	@Override
	public void onBackPressed() {
		// Forgetting which image URLs have already faded in makes avatars animate again the next
		// time this screen opens, because the list is static and outlives the activity.
		AnimateFirstDisplayListener.displayedImages.clear();
        super.onBackPressed();
	}
	private void initTitleView()
	{
		exchange_detail_back_button = (Button) findViewById(R.id.exchange_detail_back_button);
		exchange_detial_title_layout = (RelativeLayout)findViewById(R.id.exchange_detial_title_layout);
		exchange_detail_back_button.setOnClickListener(this);
		exchange_detial_title_layout.setOnClickListener(this);
	}
	/**
	 * Fills the list header from a note. It runs again on every successful load, so each step
	 * overwrites what is shown rather than adding to it.
	 */
	private void initHeaderView(NoteDto noteDto)
	{
		exchange_detail_user_icon = (ImageView) exCommentListView_header.findViewById(R.id.exchange_detail_user_icon);
		imageLoader.displayImage(noteDto.getUserpic(), exchange_detail_user_icon, roundWomanOptions);
		
		exchange_detail_user_name = (TextView) exCommentListView_header.findViewById(R.id.exchange_detail_user_name);
		exchange_detail_user_name.setText(noteDto.getUsername());
		
		exchange_detail_post_time = (TextView) exCommentListView_header.findViewById(R.id.exchange_detail_post_time);
		// createtime is parsed as yyyy-MM-dd HH:mm and shown as a relative time. If parsing fails,
		// the previous text stays and only a stack trace is printed.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		try {
			exchange_detail_post_time.setText(DateUtils.getDisTime(format.parse(noteDto.getCreatetime())));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		exchange_detail_message = (TextView) exCommentListView_header.findViewById(R.id.exchange_detail_message);
		exchange_detail_message.setText(noteDto.getContent());
		// Tapping the message opens a one-item action popup where action id 0 copies the text to
		// the clipboard. The listener is set on UIUtils.quickAction3D after the popup is shown.
		exchange_detail_message.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View arg0) {
            	String[] item = new String[] { "复制" };
                UIUtils.showActionTipClick(ExchangeInvitationDetialActivity.this, exchange_detail_message, item);
                UIUtils.quickAction3D.setOnActionItemClickListener(new QuickAction3D.OnActionItemClickListener() {
                    @Override
                    public void onItemClick(QuickAction3D source, int pos, int actionId) {
                        if (actionId == 0) {
                            Utils.copyMsgToClipboard(ExchangeInvitationDetialActivity.this,exchange_detail_message.getText().toString());
                        }
                    }
                });
            }
        });
		exchange_detail_image_layout = (LinearLayout) exCommentListView_header.findViewById(R.id.exchange_detail_image_layout);
		// Without clearing, each reload would add another set of thumbnails below the old ones.
		exchange_detail_image_layout.removeAllViews();//清除所有已存在的图片
		
		DisplayMetrics metric = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metric);
		// Each thumbnail is a square of width/3 - 40 pixels with 5-pixel margins; on a
		// 1080-pixel-wide screen that is 320 by 320.
		int width = metric.widthPixels;
		final ArrayList<String> picList = noteDto.getPicList();
		for (int i = 0; i < picList.size(); i++) {
			ImageView mImageView = new ImageView(this);
			mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			LinearLayout.LayoutParams mParam=new LinearLayout.LayoutParams(width/3-40, width/3-40);
			mParam.setMargins(5, 5, 5, 5);
			mImageView.setLayoutParams(mParam);
			// The tag carries the full picture list and this picture's index, which the click
			// handler reads to open the pager at the tapped image.
			PhotoDto photoDto = new PhotoDto(picList, i);
			mImageView.setTag(photoDto);
			String bigUrl = picList.get(i);
			// The thumbnail URL is built by inserting _140_140 before the extension. For
			// host/p1.jpg the last part is jpg, so the URL shown becomes host/p1_140_140.jpg,
			// while the full-size URL stays in the PhotoDto.
			String[] urlArray = bigUrl.split("\\.");
			if(urlArray.length > 0){
				String last = urlArray[urlArray.length-1];
				String smallUrl = bigUrl.replace("."+last, "_140_140."+last);
				imageLoader.displayImage(smallUrl, mImageView, loadOptions);
				exchange_detail_image_layout.addView(mImageView);
			}
			mImageView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					PhotoDto photoDto = (PhotoDto) v.getTag();
					int size = photoDto.getPhotoList().size();
					String[] photoArray = photoDto.getPhotoList().toArray(new String[size]);
					// The pager receives every picture URL of the note plus the tapped index.
					Intent intent = new Intent(ExchangeInvitationDetialActivity.this,ImagePagerActivity.class);
					intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);
					intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", photoDto.getPosition());
					startActivity(intent);
				}
			});
		}
		
		exchange_detail_great_layout = (RelativeLayout) exCommentListView_header.findViewById(R.id.exchange_detail_great_layout);
		exchange_detail_great_count = (TextView) exCommentListView_header.findViewById(R.id.exchange_detail_great_count);
		// A zero count shows the label text instead of 0. The like and sympathy handlers in
		// onClick rely on this, reading the label as zero before adding one.
		if (noteDto.getParise() == 0) {
			exchange_detail_great_count.setText("赞");
		}else {
			exchange_detail_great_count.setText(noteDto.getParise()+"");
		}
		exchange_detail_pity_layout = (RelativeLayout) exCommentListView_header.findViewById(R.id.exchange_detail_pity_layout);
		exchange_detail_pity_count = (TextView) exCommentListView_header.findViewById(R.id.exchange_detail_pity_count);
		if (noteDto.getSympathy() == 0) {
			exchange_detail_pity_count.setText("同情");
		}else {
			exchange_detail_pity_count.setText(noteDto.getSympathy()+"");
		}
		exchange_detail_remark_count = (TextView) exCommentListView_header.findViewById(R.id.exchange_detail_remark_count);
		exchange_detail_remark_count.setText(noteDto.getComm()+"");
		
		// These clicks are handled in onClick; they are bound here because the views exist only
		// inside the header.
		exchange_detail_user_icon.setOnClickListener(this);
		exchange_detail_great_layout.setOnClickListener(this);
		exchange_detail_pity_layout.setOnClickListener(this);
	}
	private void initBottomView()
	{
		exchange_detail_bottom_input_editText = (EditText) findViewById(R.id.exchange_detail_bottom_input_editText);
		exchange_detail_bottom_send_button = (Button) findViewById(R.id.exchange_detail_bottom_send_button);
		exchange_detail_bottom_send_button.setOnClickListener(this);
	}
	private void initExCommentListView()
	{
		exCommentListAdapter = new ExCommentListAdapter(this,exCommentList,R.layout.adapter_ex_comment_list_item);
		exCommentListView_footer = getLayoutInflater().inflate(R.layout.listview_footer, null);
		exCommentListView_foot_more = (TextView) exCommentListView_footer.findViewById(R.id.listview_foot_more);
		exCommentListView_foot_progress = (ProgressBar) exCommentListView_footer.findViewById(R.id.listview_foot_progress);
		
		exCommentListView = (FitRefreshListView) findViewById(R.id.exchange_detail_comment_listView);
		exCommentListView.addFooterView(exCommentListView_footer);//添加底部视图  必须在setAdapter前
		// The header is attached now but stays empty until initHeaderView receives a note.
		exCommentListView_header=getLayoutInflater().inflate(R.layout.view_note_head, null);  
        exCommentListView.addHeaderView(exCommentListView_header); 
		exCommentListView.setAdapter(exCommentListAdapter);
		// Row clicks do nothing here: position 0 is the header and the footer is ignored, and
		// comment rows handle their own clicks inside the adapter.
		exCommentListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				//点击头部、底部栏无效
				if (position == 0 || view == exCommentListView_footer) return;
			}
		});
		
		//ListView底部区域滚动事件
		exCommentListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				//在用户滑动时底部动态加载
				exCommentListView.onScrollStateChanged(view, scrollState);
				// With no comments there is nothing to page after, so scroll loading stops here.
				if(exCommentList.isEmpty()) return;
				
				//数据是否可以加载标识
				boolean loadData = false;
				// Any exception while locating the footer leaves loadData false, so no page is
				// fetched.
				try {
					if(view.getPositionForView(exCommentListView_footer) == view.getLastVisiblePosition())
					loadData = true;
				} catch (Exception e) {
				}
				// Only the MORE state starts a fetch. Switching to LOADING first blocks further
				// scroll fetches until the handler sets the state again.
				int lvDataState = StringUtils.toInt(exCommentListView.getTag());
				if(loadData && lvDataState==LISTVIEW_DATA_MORE)
				{
					exCommentListView.setTag(LISTVIEW_DATA_LOADING);
					exCommentListView_foot_more.setText(R.string.load_ing);
					exCommentListView_foot_progress.setVisibility(View.VISIBLE);
					// The current pageIndex decides the path: zero refetches the whole note, and
					// anything higher fetches the next reply page.
					loadcommentListViewData(pageIndex,exCommentListViewHandler,LISTVIEW_ACTION_SCROLL);
				}
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				exCommentListView.onScroll(view, firstVisibleItem, visibleItemCount,	totalItemCount);
			}
		});
		exCommentListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Pull-to-refresh goes back to page zero, which refetches the whole note and
				// replaces the list.
				pageIndex = 0;
				loadcommentListViewData(pageIndex,exCommentListViewHandler,LISTVIEW_ACTION_REFRESH);
			}
		});
	}
	
	private void initExCommentListViewData()
	{
		// Initial, refresh and scroll results all come back through this one handler.
		exCommentListViewHandler = this.getCommentListViewHandler(exCommentListView,exCommentListAdapter,exCommentListView_foot_more, exCommentListView_foot_progress,20);
		// Only the first load is issued here, since the list is empty on a fresh activity.
		if (exCommentList.isEmpty()) {
			loadcommentListViewData(0,exCommentListViewHandler,LISTVIEW_ACTION_INIT);
		}
	}
	/**
	 * Builds the handler that turns a load result into list state. msg.what tells success from
	 * error, msg.obj carries the NoteDto or the error text, msg.arg1 is the action code, and
	 * msg.arg2 is the number of comments received, with -1 shown as a load error.
	 */
	private Handler getCommentListViewHandler(final FitRefreshListView lv,final BaseAdapter adapter,final TextView more,final ProgressBar progress,final int pageSize)
	{
		return new Handler()
		{
			public void handleMessage(Message msg) {
				// Example: a first page of 20 comments takes this branch, merges the data and sets
				// MORE, so the next scroll to the footer loads page two. A page of 0 instead sets
				// EMPTY, and scrolling stops loading.
				if(msg.arg2 > 0)
				{
					LogUtil.i(TAG,"msg.arg2===>"+msg.arg2);
					handleCommentListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
					lv.setTag(LISTVIEW_DATA_MORE);
					adapter.notifyDataSetChanged();
					more.setText(R.string.load_more);
				}else if(msg.arg2 == -1)
				{
					// After an error the state returns to MORE, so the next scroll to the footer
					// retries.
					lv.setTag(LISTVIEW_DATA_MORE);
					more.setText(R.string.load_error);
				}else if(msg.arg2 == 0)
				{
					handleCommentListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
					adapter.notifyDataSetChanged();
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_full);
				}
				// An empty adapter overrides the branches above, so a note without comments shows
				// the empty text and never scroll-loads.
				if(adapter.getCount()==0)
				{
					lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				progress.setVisibility(View.GONE);
				// Only a pull or manual refresh needs the refresh header closed; the list is then
				// scrolled to the top.
				if(msg.arg1 == LISTVIEW_ACTION_REFRESH)
				{
					lv.onRefreshComplete();
					lv.setSelection(0);
				}
			}
		};
	}
	/**
	 * A what of -1 or 1 means obj is a message to toast; any other value means obj is a NoteDto
	 * whose comments are merged. objtype is the received count and actiontype the action code.
	 */
	private void handleCommentListViewData(int what, Object obj,int objtype,int actiontype){
		switch (what) {
		case -1:
			toast(""+obj);
			break;
		case 1:
			toast(""+obj);
		    break;
		default:
			// Incrementing before the merge makes the next load ask for the following page. A
			// refresh sets it to 0 first, so after a refresh it is 1 again.
			pageIndex ++;
			noteDto = (NoteDto)obj;
			// Every successful result redraws the header, so its counts match the returned note.
			initHeaderView(noteDto);
			switch (actiontype) {
			case LISTVIEW_ACTION_INIT:
			case LISTVIEW_ACTION_REFRESH:
				// Init and refresh replace the list. Example: a refresh returning 20 comments
				// leaves exactly those 20 and sets the running total to 20.
				ArrayList<CommentDto> vList = noteDto.getCommentDtos();
				exCommentListViewSumData = objtype;
				exCommentList.clear();// 先清除原有数据	
				exCommentList.addAll(vList);
				break;
			case LISTVIEW_ACTION_SCROLL:
				// Scroll pages append. Example: a second page of 15 after a first page of 20
				// leaves 35 comments and a total of 35.
				ArrayList<CommentDto> sList = noteDto.getCommentDtos();
				exCommentListViewSumData+= objtype;
				if(exCommentList.size() > 0){
					for(CommentDto vf1 : sList){
						exCommentList.add(vf1);
					}
				}else{
					exCommentList.addAll(sList);
				}
				break;
			}
			break;
		}
	}
	/**
	 * The pageIndex parameter shadows the field of the same name; callers pass either 0 or the
	 * field's current value. isRefresh is false only for the initial load and is passed only on
	 * the reply-page path.
	 */
	private void loadcommentListViewData(final int pageIndex,final Handler handler,final int action)
	{
		boolean isRefresh = false; 
	    if(action == LISTVIEW_ACTION_REFRESH || action == LISTVIEW_ACTION_SCROLL)
	    	isRefresh = true;
	    // Page zero stamps the current time into pageTime and fetches the note itself, whose
	    // comment list fills the first page. Later pages send pageTime and the id of the last
	    // loaded comment.
	    if(pageIndex==0){
	    	pageTime = DateUtils.getCurrentLong();
	    }
	    if(pageIndex>0){
	    	// With an empty list, pageId keeps its previous value, which is empty at first.
	    	if(exCommentList.size()>0){
				pageId = exCommentList.get(exCommentList.size() - 1).getId();
	    	}
	    	
	    }
	    if(pageIndex>0){
	    	applicationEx.getFriendReplyList(ExchangeInvitationDetialActivity.this, handler, forumid, action, pageIndex,pageTime,pageId,isRefresh,noteDto);
	    }else{
	    	applicationEx.getNoteByNoteId(ExchangeInvitationDetialActivity.this, handler, forumid, action, true);
	    }
		
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exchange_detial_title_layout:
			// Tapping the title bar scrolls to the top and starts a refresh, which reloads page
			// zero.
			exCommentListView.setSelection(0);
			exCommentListView.onManualRefresh();
			break;
		case R.id.exchange_detail_back_button:
			finish();
			break;
		case R.id.exchange_detail_bottom_send_button:
			// Users who have not completed their profile info are sent to fill it in instead of
			// posting.
			if(!applicationEx.isFillUserInfo()) {
				Intent mIntent = new Intent(this,FillUserInfoActivity.class);
				startActivity(mIntent);
				break;
			}
			final String message = exchange_detail_bottom_input_editText.getText().toString().trim();
			// A null noteDto means the note has not loaded yet, and sendForumPost needs its id.
			if(noteDto!=null){
				if(StringUtils.isEmpty(message)){
					UIUtils.showActionTip(this, exchange_detail_bottom_input_editText, "评论内容不能为空");
					return;
				}
			}else{
				toast("数据加载中，请稍候...");
				return;
			}
			sendForumPost(message);
			break;
		case R.id.exchange_detail_user_icon:
			Bundle bundle = new Bundle();
			// This icon's listener is set only in initHeaderView, which is only called with a
			// note.
			bundle.putString("targetUserId", noteDto.getUserid());
			Utils.jumpUI(this, PersonalHomeActivity.class,false,false,bundle);
			break;
		case R.id.exchange_detail_great_layout:
			Handler greatHandler = new Handler(){
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// On success the shown like count is raised locally, with the label read as
					// zero, so 赞 becomes 1 and 4 becomes 5. A refresh then reloads the counts from
					// the note.
					Result result = Result.parse(msg.obj.toString());
					if(result.OK())
					{
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
						int great = 0;
						if (exchange_detail_great_count.getText().equals("赞")) {
							great = 0;
						}else {
							great = Integer.parseInt(exchange_detail_great_count.getText().toString());
						}
						exchange_detail_great_count.setText((great+1)+"");
						exCommentListView.onManualRefresh();
					} else {
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
						showShortToast(msg.obj.toString());
					}
				}
			};
			if(!applicationEx.isFillUserInfo()) {
				Intent mIntent = new Intent(this,FillUserInfoActivity.class);
				startActivity(mIntent);
				break;
			}else {
				pd = Utils.customProgressDialog(ExchangeInvitationDetialActivity.this, "正在提交数据，请稍候...");
				// The last argument is the relay type: 1 here, 2 for sympathy and 0 for a plain
				// comment. These are the same values the adapter reads from each comment's flag to
				// choose the row text.
				applicationEx.relayFriendCircle(this, greatHandler, 
						applicationEx.getCurrentUser().getNickName(),
						StringUtils.formatUserAvatar(applicationEx.getCurrentUser().getAvatarUrl()),
						noteDto.getUserid(),noteDto.getUsername(),
						StringUtils.formatUserAvatar(noteDto.getUserpic()),
						applicationEx.getCurrentUser().getNickName()+"赞了"+noteDto.getUsername()+"一下",
						noteDto.getId(),1);
			}

			break;
		case R.id.exchange_detail_pity_layout:
			Handler pityHandler = new Handler(){
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					// Mirrors the like handler: on success the sympathy label is read as zero, one
					// is added, and the list refreshes; otherwise the response text is toasted.
					Result result = Result.parse(msg.obj.toString());
					if(result.OK())
					{
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
						int pity = 0;
						if (exchange_detail_pity_count.getText().equals("同情")) {
							pity = 0;
						}else {
							pity = Integer.parseInt(exchange_detail_pity_count.getText().toString());
						}
						exchange_detail_pity_count.setText((pity+1)+"");
						exCommentListView.onManualRefresh();
					} else {
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
						showShortToast(msg.obj.toString());
					}
				}
			};
			if(!applicationEx.isFillUserInfo()) {
				Intent mIntent = new Intent(this,FillUserInfoActivity.class);
				startActivity(mIntent);
				break;
			}else {
				pd = Utils.customProgressDialog(ExchangeInvitationDetialActivity.this, "正在提交数据，请稍候...");
				applicationEx.relayFriendCircle(this, pityHandler, 
						applicationEx.getCurrentUser().getNickName(),
						StringUtils.formatUserAvatar(applicationEx.getCurrentUser().getAvatarUrl()),
						noteDto.getUserid(),noteDto.getUsername(),
						StringUtils.formatUserAvatar(noteDto.getUserpic()),
						applicationEx.getCurrentUser().getNickName()+"同情了"+noteDto.getUsername()+"一下",
						noteDto.getId(),2);
			}

			break;
		default:
			break;
		}
	}
	/**
	 * Posts a comment through relayFriendCircle with type 0. It becomes a reply when a comment row
	 * was tapped beforehand.
	 */
	private void sendForumPost(String message) {
			pd = Utils.customProgressDialog(ExchangeInvitationDetialActivity.this, "正在提交数据，请稍候...");
			Handler sendHandler = new Handler(){
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					Result result = Result.parse(msg.obj.toString());
					if(result.OK())
					{
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
						// Clearing the text, hint and reply target returns the input to
						// plain-comment mode for the next send.
						exchange_detail_bottom_input_editText.setText("");
						exchange_detail_bottom_input_editText.setHint("");
						receiveid = "";
						receivename = "";
						receivepic = "";

						exCommentListView.onManualRefresh();
						InputMethodManager inputManager = (InputMethodManager) exchange_detail_bottom_input_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//收起键盘
						// Hides the keyboard using the window token of the view that currently has
						// focus.
						inputManager.hideSoftInputFromWindow(ExchangeInvitationDetialActivity.this.getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
						exCommentListView.setSelection(exCommentList.size()-1);
					} else {
						if (pd != null) {
							if (pd.isShowing()) {
								pd.dismiss();
							}
						}
						showShortToast(msg.obj.toString());
					}
				}
			};
			// A reply carries the target's nickname in its text. For receivename user1 and message
			// hi, the sent text is @user1：hi.
			if (receiveid != null && !receiveid.equals("")) {
				message = "@"+receivename + "："+message;
			} 
			applicationEx.relayFriendCircle(this, sendHandler, 
					applicationEx.getCurrentUser().getNickName(),
					StringUtils.formatUserAvatar(applicationEx.getCurrentUser().getAvatarUrl()),
					receiveid,receivename,StringUtils.formatUserAvatar(receivepic),message,noteDto.getId(),0);
	}
	/**
	 * Fades an image in only the first time its URI finishes loading. The URI list is static and
	 * synchronized, so all rows share it, and onBackPressed empties it.
	 */
	private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

		static final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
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
	/**
	 * 评论列表适配器
	 */
	class ExCommentListAdapter extends BaseAdapter
	{
		private LayoutInflater listContainer;//视图容器
		private Context mContext;
		private int itemViewResource;
		private ArrayList<CommentDto> listItems;//数据集合
		/**
		 * One listener instance serves every row, and all rows share its static first-display
		 * list.
		 */
		private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
		
		/**
		 * data is stored by reference, not copied, which is how changes to exCommentList reach the
		 * list.
		 */
		public ExCommentListAdapter(Context context, ArrayList<CommentDto> data,int resource){
			this.mContext=context;
			this.listContainer=	LayoutInflater.from(mContext);
			this.itemViewResource=resource;
			this.listItems=data;
		}

		@Override
		public int getCount() {
			return listItems.size();
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}
		
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			//自定义视图
			ListItemView  listItemView = null;
			
			// Views are inflated once per recycled row, with their children cached in a
			// ListItemView tag that later calls reuse.
			if(convertView == null){
				//获取列表项视图
				convertView = listContainer.inflate(this.itemViewResource, null);
				//获取自定义视图中的控件
				listItemView = new ListItemView();
				
				listItemView.ex_comment_item_root_layout =  (LinearLayout)convertView.findViewById(R.id.ex_comment_item_root_layout);
				listItemView.ex_comment_item_user_icon = (ImageView)convertView.findViewById(R.id.ex_comment_item_user_icon);
				listItemView.ex_comment_item_user_name = (TextView)convertView.findViewById(R.id.ex_comment_item_user_name);
				listItemView.ex_comment_item_remark = (TextView)convertView.findViewById(R.id.ex_comment_item_remark);
				listItemView.ex_comment_item_remark_name = (TextView)convertView.findViewById(R.id.ex_comment_item_remark_name);
				listItemView.ex_comment_item_post_time = (TextView)convertView.findViewById(R.id.ex_comment_item_post_time);
				listItemView.ex_comment_item_message = (TextView)convertView.findViewById(R.id.ex_comment_item_message);
				listItemView.ex_comment_item_report = (TextView)convertView.findViewById(R.id.ex_comment_item_report);
				
				//设置控件集到convertView  
				convertView.setTag(listItemView);
			}else {
				listItemView = (ListItemView)convertView.getTag();
			}
			
			//设置文字和图片  
			final CommentDto listItem = listItems.get(position);
			// Avatars fade in only on their first display, through animateFirstListener.
			imageLoader.displayImage(listItem.getSenderpic(), listItemView.ex_comment_item_user_icon, roundWomanOptions, animateFirstListener);
			listItemView.ex_comment_item_user_name.setText(listItem.getSendernickname());
			
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			try {
				listItemView.ex_comment_item_post_time.setText(DateUtils.getDisTime(format.parse(listItem.getCreatetime())));
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			// Rows with flag 1 or 2 show a fixed like or sympathy phrase instead of the message.
			// Rows with flag 0 show the comment text, and hide the message view when the text is
			// empty.
			if (listItem.getFlag() == 1) {
				listItemView.ex_comment_item_remark.setVisibility(View.VISIBLE);
				listItemView.ex_comment_item_message.setVisibility(View.GONE);
				listItemView.ex_comment_item_remark.setText("赞了一下");
			}else if (listItem.getFlag() == 2) {
				listItemView.ex_comment_item_remark.setVisibility(View.VISIBLE);
				listItemView.ex_comment_item_message.setVisibility(View.GONE);
				listItemView.ex_comment_item_remark.setText("同情了一下");
			}else if (listItem.getFlag() == 0) {
				listItemView.ex_comment_item_remark.setVisibility(View.GONE);
				if (!StringUtils.isEmpty(listItem.getContent())) {
					listItemView.ex_comment_item_message.setVisibility(View.VISIBLE);
					listItemView.ex_comment_item_message.setText(listItem.getContent());
				}else {
					listItemView.ex_comment_item_message.setVisibility(View.GONE);
				}
			}

			// Listeners are set again on every call, so each recycled row captures the comment it
			// now shows.
			final TextView textView = listItemView.ex_comment_item_message;
			listItemView.ex_comment_item_message.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View arg0) {
                	// In the message popup, action 0 copies the text and action 1 opens the report
                	// dialog.
                	String[] item = new String[] { "复制","举报" };
                    UIUtils.showActionTipClick(ExchangeInvitationDetialActivity.this, textView, item);
                    UIUtils.quickAction3D.setOnActionItemClickListener(new QuickAction3D.OnActionItemClickListener() {
                        @Override
                        public void onItemClick(QuickAction3D source, int pos, int actionId) {
                            if (actionId == 0) {
                                Utils.copyMsgToClipboard(ExchangeInvitationDetialActivity.this,textView.getText().toString());
                            }else if(actionId == 1){
                            	informDialog(listItem);
                            }
                        }
                    });
                }
            });
			
			listItemView.ex_comment_item_report.setOnClickListener(new View.OnClickListener() {	
				@Override
				public void onClick(View arg0) {
					//举报
					informDialog(listItem);
				}
			});
			listItemView.ex_comment_item_root_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping a row makes its sender the reply target that sendForumPost reads.
					// The hint and keyboard appear only when the sender is not the current user.
					receiveid = listItem.getSenderid();
					receivename = listItem.getSendernickname();
					receivepic = listItem.getSenderpic();
					if (!receiveid.equals(applicationEx.getCurrentUser().getServerId())) {
						exchange_detail_bottom_input_editText.setHint("回复:"+listItem.getSendernickname().trim());
						InputMethodManager inputManager = (InputMethodManager) exchange_detail_bottom_input_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);//弹开键盘
						inputManager.showSoftInput(exchange_detail_bottom_input_editText, 0);
					}
				}
			});
			listItemView.ex_comment_item_user_icon.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					Bundle bundle;
					bundle = new Bundle();
					bundle.putString("targetUserId", listItem.getSenderid());
					Utils.jumpUI(ExchangeInvitationDetialActivity.this, PersonalHomeActivity.class,false,false,bundle);	
				}
			});
			return convertView;
		}
		
		class ListItemView{
			LinearLayout  ex_comment_item_root_layout;
			ImageView ex_comment_item_user_icon;
			TextView  ex_comment_item_user_name;	
			TextView  ex_comment_item_remark;
			TextView  ex_comment_item_remark_name;
			TextView  ex_comment_item_post_time;
			TextView  ex_comment_item_message;
			TextView  ex_comment_item_report;
		}
	}
	/**
	 * Lists the report reasons from the reportfeed_items array. Picking one closes the dialog and
	 * reports the comment with type 2, its id and content, and the chosen reason.
	 */
	public void informDialog(final CommentDto listItem) {
		final String[] codes = getResources().getStringArray(R.array.reportfeed_items);
		List<Map<String, Object>> mData = new ArrayList<Map<String,Object>>();
		for (int i = 0; i < codes.length; i++) {
			Map<String,Object> item = new HashMap<String, Object>();
			item.put("codes", codes[i]);
			mData.add(item);
		}
		
		View dialogView  =View.inflate(this, R.layout.common_dialog_inform, null);
		final ListView lv_inform=(ListView) dialogView.findViewById(R.id.lv_inform);
		TextView	tv_inform_title =(TextView) dialogView.findViewById(R.id.dialog_inform_title);
		tv_inform_title.setText("举报原因");
		
		
		// SimpleAdapter puts each map's codes value into the row's text view.
		SimpleAdapter adapter = new SimpleAdapter(this,mData, R.layout.adapter_dialog_inform_list_item, new String[] {"codes"
		}, new int[] { R.id.inform_list_item_text });
		
		lv_inform.setAdapter(adapter);
		
		final Dialog builder = new Dialog(this,R.style.My_Theme_Dialog_Alert);
		builder.getWindow().setContentView(dialogView);
		
		lv_inform.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				builder.cancel();
				inform(listItem.getSenderid(), "2",listItem.getId(), listItem.getContent(), codes[position]);
			}
		});
		builder.show();
	}
	/**
	 * Sends a report and answers with a toast: ret 0 in the JSON head shows the server's msg, and
	 * any other value shows a generic failure. Malformed JSON only prints a stack trace.
	 */
	public void inform(String informUserId, String type, 
			String relevanceid, String content, String informCause) {
		Handler informHandler = new Handler(){
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				// The dialog is dismissed before parsing, so it closes even when parsing fails.
				if (pd != null) {
					if (pd.isShowing()) {
						pd.dismiss();
					}
				}
				String result = msg.obj.toString();
				try {
					JSONObject headObject = new JSONObject(result).getJSONObject("head");
					int ret = headObject.getInt("ret");
					String resultMsg = headObject.getString("msg");
					
					if (ret==0){
						toast(resultMsg);
					}
					else {
						toast("提交失败，请重新提交");
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			};
		};
		pd = Utils.customProgressDialog(this, "正在提交数据，请稍候...");
		applicationEx.inform(this, informHandler, informUserId, type, relevanceid, content, informCause);
	}
}
