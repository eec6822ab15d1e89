/*
 * Shows one forum topic with its replies: a header with counts and badges, a paged reply list with
 * pull-to-refresh and load-on-scroll, a filter menu, a composer that can attach up to three
 * photos, and collect, share and report actions. onCreate reads the topic from the intent extras
 * and must build the list (header, footer, adapter) before it creates the handler and requests
 * data. Each response arrives at the handler made by getCommentListViewHandler. That handler
 * passes it to handleCommentListViewData, which redraws the header and merges the page into
 * commentList in place, because the adapter holds that same list. Paging state (pageIndex,
 * replyTopicIndex, replyFloor, isClearRefresh, key, uid) is shared between the refresh, scroll and
 * filter paths. The reply target orgid and the attached imagePaths are shared between the row
 * buttons, the photo picker and sendTopicPost.
 */
package com.callelia.fitness;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.callelia.fitness.api.ApiClient;
import com.callelia.fitness.api.AppException;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.json.topic.TopicCommentDto;
import com.callelia.fitness.json.topic.TopicDetailDto;
import com.callelia.fitness.json.topic.TopicDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.FitRefreshListView;
import com.callelia.fitness.view.SelectPhotoPopupWindow;
import com.callelia.fitness.view.quickaction.widget.QuickAction3D;
import com.callelia.fitness.view.quickaction.widget.QuickAction3D.OnActionItemClickListener;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TopicReplyDetialActivity extends BaseActivity implements OnClickListener{
	
	/**
	 * Log tag passed to LogUtil from the list handler.
	 */
	public static final String TAG = "TopicDetialActivity";
	
	/**
	 * List states stored as the list view's tag. The scroll listener requests the next page only
	 * while the tag equals LISTVIEW_DATA_MORE. It switches the tag to LOADING before the request,
	 * so further scroll events cannot start a second request until the handler sets the tag again.
	 */
	public static final int LISTVIEW_DATA_MORE = 0x01;
    public static final int LISTVIEW_DATA_LOADING = 0x02;
    public static final int LISTVIEW_DATA_FULL = 0x03;
    public static final int LISTVIEW_DATA_EMPTY = 0x04;

    /**
     * Load actions. Each one is passed to getTopicAndComment and read back from msg.arg1 to decide
     * how a page is merged. INIT and REFRESH replace the list, SCROLL appends and SCROLL_TOP
     * prepends.
     */
    public static final int LISTVIEW_ACTION_INIT = 0x01;
    public static final int LISTVIEW_ACTION_REFRESH = 0x02;
    public static final int LISTVIEW_ACTION_SCROLL = 0x03;
    public static final int LISTVIEW_ACTION_SCROLL_TOP = 0x05;
    
    /**
     * Filled from the intent's topic item. Each header redraw overwrites them. topicid and
     * topicuserid are also sent with every reply.
     */
    private String topicid,topicuserid;
    /**
     * The page to open on when the screen is entered at a reply; 0 means start at the first page.
     * While it is non-zero, the initial load and each pull-down use SCROLL_TOP to prepend earlier
     * pages. Each prepend lowers it by one, stopping at 0.
     */
    private int replyTopicIndex = 0;
    /**
     * Floor number to bring into view after the first load. The handler clears it to 0 after one
     * positioning, so later loads don't jump.
     */
    private int replyFloor;
    /**
     * False only when the screen opens on a later page. The first pull-down after replyTopicIndex
     * has reached 0 then prepends page 0 instead of clearing the list, and sets this back to true
     * so later pulls do a full refresh.
     */
    private boolean isClearRefresh = true;
    
    private RelativeLayout topic_detial_title_text_layout;
    private Button topic_detial_title_back_button;
    private TextView topic_detial_title_text_textView;
    private Button topic_detial_title_right_button;
    
    private ImageButton topic_detail_bottom_camera_button;
    private Button topic_detail_bottom_send_button;
    private EditText topic_detail_bottom_input_editText;
    private LinearLayout topic_detail_bottom_funtion_layout;
    private LinearLayout topic_detail_bottom_photo_layout;
    
    private FitRefreshListView commentListView;
	private CommentListAdapter commentListAdapter;
	private Handler commentListViewHandler;
	private View commentListView_footer;
    private View commentListView_header;
    private TextView commentListView_foot_more;
    private ProgressBar commentListView_foot_progress;
    /**
     * Running item count: set from msg.arg2 on a refresh and increased by it on scroll and top
     * loads.
     */
    private int commentListViewSumData;
    
    /**
     * The adapter is given this same instance, so every merge must change it in place with clear
     * and addAll. Assigning a new list here would leave the adapter showing the old one.
     */
    private ArrayList<TopicCommentDto> commentList = new ArrayList<TopicCommentDto>();
    /**
     * Holds the items added by the most recent SCROLL_TOP merge. The handler uses its size to keep
     * the previously first row in view after a prepend. It stays empty when the prepend landed on
     * an empty list.
     */
    ArrayList<TopicCommentDto> commentList1 = new ArrayList<TopicCommentDto>();
    /**
     * Every picture URL across the loaded comments, each kept once in the order first seen. It is
     * rebuilt after each merge and is the image set the photo pager opens.
     */
    private List<String> photoAllArray = new ArrayList<String>();
    private TopicDto topicDto;
    private TopicDetailDto topicDetailDto;
    
    private ImageView topic_detail_top_icon;
	private ImageView topic_detail_essence_icon;
	private ImageView topic_detail_new_icon;
	private ImageView topic_detail_hot_icon;
	private ImageView topic_detail_have_pictrue;
    
    /**
     * Set together with key by the filter popup: "asce" for all replies, "desc" for the other
     * filters.
     */
    private String sort = "asce";
    private String title;
    private int pageIndex;
    private long pageTime = 0L;
    private String pageId = "";
    /**
     * Filter mode sent with each list request: "all", "user" or "new". When it is "user", a
     * refresh also filters the page on the client.
     */
    private String key;
    /**
     * User id sent with the list request. It stays null until a filter item is chosen; after that
     * it is "" for the all/new filters, the topic author for "only the poster", or the current
     * user for "only mine".
     */
    private String uid;
    
    /**
     * Labels for the title filter popup. Each index matches a case in showTitlePop's click
     * handler.
     */
    private static final String[] TITME_ITEMS = { "全部", "只看楼主", "最新回复","只看我的"};
    
    /**
     * Shared by both title popups. Each popup sets it to null after an item is chosen.
     */
    private PopupWindow popupWindow;
    
    private SelectPhotoPopupWindow selectPhotoPopupWindow;
	/**
	 * Path returned by PhotoUtils.takePicture. onActivityResult reads it when the camera result
	 * comes back and then always resets it to null.
	 */
	private String mCameraImagePath;
	/**
	 * Local thumbnail files to attach to the next reply. The camera button caps the count at
	 * three. The index of each path equals the tag of its preview view, which the long-press
	 * delete relies on.
	 */
	private ArrayList<String> imagePaths = new ArrayList<String>();
	/**
	 * Empty means the reply goes to the topic itself. A row's reply button sets it to that row's
	 * post id, and a successful send clears it.
	 */
	private String orgid = ""; // 整层楼 reply 的 postId
	/**
	 * A single dialog shared by share, collect, cancel, report and send. Each response handler
	 * dismisses whatever dialog this field holds at that moment.
	 */
	private ProgressDialog pd;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The keyboard stays hidden on entry so the list is visible first.
		getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		setContentView(R.layout.activity_topic_detial);
		
		// replyTopicIndex and replyFloor come in as strings and are parsed with Integer.valueOf,
		// so a non-numeric value throws NumberFormatException. The topic item must be present,
		// because its getters are called directly.
		Bundle bundle = this.getIntent().getExtras();
		if (bundle.getString("replyTopicIndex") != null) {
			replyTopicIndex = Integer.valueOf(bundle.getString("replyTopicIndex"));
		} 
        if (bundle.getString("replyFloor") != null) {
            replyFloor = Integer.valueOf(bundle.getString("replyFloor"));
        }
        if(bundle != null) {
            topicDto = (TopicDto) bundle.getSerializable("topicItem");
            topicid = topicDto.getTopicid();
            topicuserid = topicDto.getLordUserId();
            title = topicDto.getTitle();
            key = "all";
        }
				
		//初始化标题
		initTitleView();
		
		//初始化底部栏功能
		initBottomView();
		
		//初始化评论列表
		initCommentListView();
		
		// Starts the network load before the header is filled from the intent data. The response
		// later redraws the header with server values.
		initCommentListViewData();
		
		initHeaderData();
	}

	/**
	 * Copies the list-item fields into a TopicDetailDto so the header shows at once, before any
	 * response. The copy is a local variable, not the field, so the title menu still reports
	 * "loading" until the server answers.
	 */
	private void initHeaderData() {
		if(topicDto != null) {
			TopicDetailDto topicDetailDto = new TopicDetailDto();
			topicDetailDto.setTopicid(topicDto.getTopicid());
			topicDetailDto.setTitle(topicDto.getTitle());
			topicDetailDto.setReadTimes(topicDto.getReadTimes());
			topicDetailDto.setDiscussCount(topicDto.getDiscussCount());
			topicDetailDto.setIsTop(topicDto.getIsTop());
			topicDetailDto.setIsEssence(topicDto.getIsEssence());
			topicDetailDto.setHasPic(topicDto.getHasPic());
			topicDetailDto.setDate(topicDto.getSendDate());
			initHeaderView(topicDetailDto);
		}
	}
	
	/**
	 * Writes counts up to 9999 as they are. Larger counts are shown in units of 万 (ten thousand)
	 * with one decimal, cut off rather than rounded. 12345 gives first 1 and second 2, so "1.2万".
	 * 10500 gives second 0, so "1万". 19999 gives "1.9万" and 123456 gives "12.3万".
	 */
	private void setCount(TopicDetailDto topicDetailDto,TextView comment_detail_remark_count,TextView comment_detail_read_count) {
		int disCount = topicDetailDto.getDiscussCount();
		if (disCount <= 9999) {
			comment_detail_remark_count.setText(new StringBuilder().append(topicDetailDto.getDiscussCount()).toString());
		} else {
			//first和second都要是int类型
			int first = disCount / 10000;
			int second = disCount / 1000 % 10;

			String remarkCountStr;
			if (second != 0) {
				remarkCountStr = new StringBuilder().append(first).append(".").append(second).append("万").toString();
			} else {
				remarkCountStr = new StringBuilder().append(first).append("万").toString();
			}
			comment_detail_remark_count.setText(new StringBuilder().append(remarkCountStr).toString());

		}
		// Read counts use the same rule as discussion counts.
		int readCount = topicDetailDto.getReadTimes();
		if (readCount <= 9999) {
			comment_detail_read_count.setText(new StringBuilder().append(topicDetailDto.getReadTimes()).toString());
		} else {
			//first和second都要是int类型
			int first = readCount / 10000;
			int second = readCount / 1000 % 10;

			String readCountStr;
			if (second != 0) {
				readCountStr = new StringBuilder().append(first).append(".").append(second).append("万").toString();
			} else {
				readCountStr = new StringBuilder().append(first).append("万").toString();
			}
			comment_detail_read_count.setText(new StringBuilder().append(readCountStr).toString());

		}
	}
	
	@Override
    public void onResume() {
        super.onResume();
        // Page tracking is paired: onPageStart here, onPageEnd in onPause, under the same page
        // name.
        MobclickAgent.onPageStart("话题详细页");
        MobclickAgent.onResume(this);
    }
    
	@Override
	public void onPause() {
	    super.onPause();
	    MobclickAgent.onPageEnd("话题详细页"); 
	    MobclickAgent.onPause(this);
	}
	
	@Override
    public void onBackPressed() {
        // The fade-in list is static, so it outlives this screen. Clearing it here makes images
        // fade in again the next time the topic is opened.
        AnimateFirstDisplayListener.displayedImages.clear();
        super.onBackPressed();
    }
	
	/**
	 * 初始化标题
	 */
	private void initTitleView() {
		// The back button, the centre title (filter popup) and the right button (collect/share
		// popup) are all handled in onClick, dispatched by view id.
		topic_detial_title_text_layout = (RelativeLayout) this.findViewById(R.id.topic_detial_title_text_layout);
		topic_detial_title_text_layout.setOnClickListener(this);
		topic_detial_title_back_button = (Button) this.findViewById(R.id.topic_detial_title_back_button);
		topic_detial_title_back_button.setOnClickListener(this);
		topic_detial_title_text_textView = (TextView) this.findViewById(R.id.topic_detial_title_text_textView);
		topic_detial_title_right_button = (Button) this.findViewById(R.id.topic_detial_title_right_button);
		topic_detial_title_right_button.setOnClickListener(this);
	}
	
	/**
	 * 初始化ListViewHead数据
	 * @param topicDetailDto
	 */
	private void initHeaderView(TopicDetailDto topicDetailDto){
	    // Every redraw of the header overwrites topicid and title with the values of the DTO
	    // passed in, and topicuserid when the DTO carries one.
	    topicid = topicDetailDto.getTopicid();
        if (topicDetailDto.getLordUserId() != null) {
            topicuserid = topicDetailDto.getLordUserId();
        }
        title = topicDetailDto.getTitle();
		// These three views are searched inside the list header, so initCommentListView must have
		// inflated it first.
		TextView comment_detail_name = (TextView) commentListView_header.findViewById(R.id.topic_detail_name);
        TextView comment_detail_remark_count = (TextView) commentListView_header.findViewById(R.id.topic_detail_remark_count);
        TextView comment_detail_read_count = (TextView) commentListView_header.findViewById(R.id.topic_detail_read_count);
		
		// The badge icons are found through the activity's view hierarchy rather than the header
		// view.
		topic_detail_top_icon = (ImageView) findViewById(R.id.topic_detail_top_icon);
		topic_detail_essence_icon = (ImageView) findViewById(R.id.topic_detail_essence_icon);
		topic_detail_new_icon = (ImageView) findViewById(R.id.topic_detail_new_icon);
		topic_detail_hot_icon = (ImageView) findViewById(R.id.topic_detail_hot_icon);
        topic_detail_have_pictrue = (ImageView) findViewById(R.id.topic_detail_have_pictrue);
		
		comment_detail_name.setText(topicDetailDto.getTitle());
		setCount(topicDetailDto, comment_detail_remark_count, comment_detail_read_count);
		// The badges depend on isTop. When it equals 10, the top icon is hidden and the picture,
		// essence, new and hot badges follow the topic data. When it is 0, the essence, hot and
		// picture badges are hidden and the top and new icons are left as they were. Any other
		// value shows only the top icon.
		if(topicDetailDto.getIsTop() == 10) {
			topic_detail_top_icon.setVisibility(View.GONE);
			if(topicDetailDto.getHasPic() == 0) {
                topic_detail_have_pictrue.setVisibility(View.GONE);
            } else {
                topic_detail_have_pictrue.setVisibility(View.VISIBLE);
            }
			if(topicDetailDto.getIsEssence() == 0) {
				topic_detail_essence_icon.setVisibility(View.GONE);
			} else {
				topic_detail_essence_icon.setVisibility(View.VISIBLE);
			}
			// Dates are expected as "yyyy-MM-dd HH:mm". If parsing fails, the stack trace is
			// printed and the new icon keeps its previous visibility.
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			try {
				if(DateUtils.isLastTime(format.parse(topicDetailDto.getDate()),8)) {
					topic_detail_new_icon.setVisibility(View.VISIBLE);
				} else {
					topic_detail_new_icon.setVisibility(View.GONE);
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}
			
			// Hotness is comments per day since posting. The topic's age in hours is turned into
			// days and rounded half up using the BigDecimal fraction. The comment count is then
			// divided by that day count with integer division, and 40 or more shows the hot icon.
			// Example: 60 hours gives 2.5 days, which rounds to 3, and 130 comments / 3 = 43, so
			// the icon shows. A topic younger than 12 hours rounds to 0 days and uses the raw
			// count. If the date fails to parse, f stays 0.
			if(topicDetailDto.getDate() != null && !topicDetailDto.getDate().equals("")) {
				String sendDate = topicDetailDto.getDate();
				float f = 0;
				try {
					f = Float.valueOf(getDisHour(format.parse(sendDate))) / Float.valueOf(24);
				} catch (ParseException e) {
					e.printStackTrace();
				}
				int fInt = (int)f;
				// Float.toString gives the decimal form of f, so subtracting the integer part
				// leaves the fraction that decides whether the day count rounds up.
				BigDecimal b1 = new BigDecimal(Float.toString(f));
				BigDecimal b2 = new BigDecimal(Integer.toString(fInt));
				float fPoint = b1.subtract(b2).floatValue();
				if(fPoint >= 0.5) {
					fInt ++;
				}
				//热度算法（评论数/发帖天数）
				int disCount = topicDetailDto.getDiscussCount();
				double hotNum;
				if(fInt != 0) {
					hotNum = disCount / fInt;
				} else {
					hotNum = disCount;
				}
				
				if(hotNum >= 40) {
					topic_detail_hot_icon.setVisibility(View.VISIBLE);
				} else {
					topic_detail_hot_icon.setVisibility(View.GONE);
				}
			} 
		} else if(topicDetailDto.getIsTop() == 0) {
			topic_detail_essence_icon.setVisibility(View.GONE);
			topic_detail_hot_icon.setVisibility(View.GONE);
            topic_detail_have_pictrue.setVisibility(View.GONE);
		} else {
			topic_detail_top_icon.setVisibility(View.VISIBLE);
			topic_detail_essence_icon.setVisibility(View.GONE);
			topic_detail_hot_icon.setVisibility(View.GONE);
            topic_detail_have_pictrue.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 初始化底部栏功能
	 */
	private void initBottomView() {
		// The function layout wraps the photo strip. refreshImage shows it only while at least one
		// photo is attached.
		topic_detail_bottom_camera_button = (ImageButton) this.findViewById(R.id.topic_detail_bottom_camera_button);
		topic_detail_bottom_camera_button.setOnClickListener(this);
		topic_detail_bottom_input_editText = (EditText) this.findViewById(R.id.topic_detail_bottom_input_editText);
		topic_detail_bottom_send_button = (Button) this.findViewById(R.id.topic_detail_bottom_send_button);
		topic_detail_bottom_send_button.setOnClickListener(this);
		topic_detail_bottom_funtion_layout = (LinearLayout) this.findViewById(R.id.topic_detail_bottom_funtion_layout);
		topic_detail_bottom_photo_layout = (LinearLayout) this.findViewById(R.id.topic_detail_bottom_photo_layout);
	}
	
	/**
	 * 初始化动态评论列表
	 */
	private void initCommentListView() {
		// The adapter receives the commentList instance itself, so notifyDataSetChanged reflects
		// in-place changes to the list.
		commentListAdapter = new CommentListAdapter(this, commentList, R.layout.adapter_comment_list_item);
		commentListView_footer = getLayoutInflater().inflate(R.layout.listview_footer, null);
        commentListView_foot_more = (TextView) commentListView_footer.findViewById(R.id.listview_foot_more);
        commentListView_foot_progress = (ProgressBar) commentListView_footer.findViewById(R.id.listview_foot_progress);
        commentListView = (FitRefreshListView) this.findViewById(R.id.topic_detail_comment_listView);
		commentListView.addFooterView(commentListView_footer);//添加底部视图 必须在setAdapter前	    
		// One header is added here. The handler's setSelection calls add 2 to a comment index to
		// account for the leading rows, so adding or removing a header changes that offset.
		commentListView_header = (View) getLayoutInflater().inflate(R.layout.view_topic_head, null);
        commentListView.addHeaderView(commentListView_header);
        commentListView.setAdapter(commentListAdapter);
        commentListView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
                if (position == 0 || view == commentListView_footer)
                    return;
            }
        });
        // Both scroll callbacks are forwarded to the list view first, then the end-of-list check
        // runs.
        commentListView.setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view,int scrollState) {
                commentListView.onScrollStateChanged(view, scrollState);
                if(!commentList.isEmpty()) {
                    //listview滚动到底部
                    boolean scrollEnd = false;
                    // getPositionForView can throw when the footer is not attached; that case
                    // counts as "not at the end".
                    try {
                        if(view.getPositionForView(commentListView_footer) == view.getLastVisiblePosition())
                            scrollEnd = true;
                    } catch (Exception e) {
                        scrollEnd = false;
                    }

                    int lvDataState = StringUtils.toInt(commentListView.getTag());
                    // The next page is pageIndex + 1, but pageIndex itself only grows when a
                    // SCROLL page is merged. A failed request therefore retries the same page on
                    // the next scroll.
                    if(scrollEnd && lvDataState == LISTVIEW_DATA_MORE) {
                        commentListView.setTag(LISTVIEW_DATA_LOADING);
                        commentListView_foot_more.setText(R.string.load_ing);
                        commentListView_foot_progress.setVisibility(View.VISIBLE);
                        loadcommentListViewData(pageIndex + 1,commentListViewHandler, LISTVIEW_ACTION_SCROLL);
                    }
                }
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,int visibleItemCount, int totalItemCount) {
                commentListView.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount); 
            }
        });
        // A pull-down has three cases. While replyTopicIndex > 0, it prepends that earlier page.
        // Once the index reaches 0 with isClearRefresh false, it prepends page 0 once and sets the
        // flag. Otherwise it reloads page 0 and replaces the list. Example: opened on page 3, the
        // entry load takes page 3 and the index becomes 2. Pulls then load page 2, page 1 and page
        // 0, and the next pull fully refreshes.
        commentListView.setOnRefreshListener(new FitRefreshListView.OnRefreshListener() {  
            @Override
            public void onRefresh() {
                if(replyTopicIndex != 0) {
                    commentListView.isScrollTop(true);
                    loadcommentListViewData(replyTopicIndex, commentListViewHandler, LISTVIEW_ACTION_SCROLL_TOP);   
                } else {
                    if(isClearRefresh == false) {
                        loadcommentListViewData(0,commentListViewHandler, LISTVIEW_ACTION_SCROLL_TOP); 
                        isClearRefresh = true;
                        commentListView.isScrollTop(false);
                    } else {
                        pageIndex = 0;
                        loadcommentListViewData(pageIndex,commentListViewHandler, LISTVIEW_ACTION_REFRESH);   
                        commentListView.isScrollTop(false);
                    }
                }
            }
        });
	}
	
	/**
	 * 初始化动态评论列表数据
	 */
	private void initCommentListViewData() {
		// The handler captures the list, adapter, footer text and progress bar here, with 20 as
		// the page size argument.
		commentListViewHandler = this.getCommentListViewHandler(commentListView, commentListAdapter,
				commentListView_foot_more, commentListView_foot_progress,
				20);
		
		// Loads only when the list is still empty. pageIndex starts at the entry page, so scroll
		// loading continues after it: opened on page 3, the next page fetched at the bottom is 4.
		if (commentList.isEmpty()) {
		    if(replyTopicIndex != 0) {
		        isClearRefresh = false;
		    }
		    pageIndex = replyTopicIndex;
			if(replyTopicIndex != 0) {
			    commentListView.isScrollTop(true);
			    loadcommentListViewData(replyTopicIndex, commentListViewHandler, LISTVIEW_ACTION_SCROLL_TOP);
			} else {
			    commentListView.isScrollTop(false);
			    loadcommentListViewData(0,commentListViewHandler, LISTVIEW_ACTION_REFRESH);
			}
		}
	}
	
	/**
	 * 初始化评论列表handler
	 * 
	 * @param lv
	 * @param adapter
	 * @param more
	 * @param progress
	 * @param pageSize
	 * @return
	 */
	private Handler getCommentListViewHandler(final FitRefreshListView lv, final BaseAdapter adapter,
			final TextView more, final ProgressBar progress, final int pageSize) {
		// Each response message carries the item count in arg2 (a positive count, 0 for none, -1
		// for an error), the action in arg1, and what set to -1 when obj is an error JSON object.
		// On -1 nothing is merged, but the tag goes back to MORE, so scrolling to the bottom again
		// retries the load.
		return new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.arg2 > 0) {
				    LogUtil.i(TAG,"msg.arg2===>"+msg.arg2);
				    handleCommentListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
					lv.setTag(LISTVIEW_DATA_MORE);
					adapter.notifyDataSetChanged();
					more.setText(R.string.load_more);
				} else if (msg.arg2 == -1) {
					lv.setTag(LISTVIEW_DATA_MORE);
					more.setText(R.string.load_error);
				} else if (msg.arg2 == 0) {
				    lv.setTag(LISTVIEW_DATA_EMPTY);
                    handleCommentListViewData(msg.what, msg.obj, msg.arg2, msg.arg1);
					adapter.notifyDataSetChanged();
					more.setText(R.string.load_full);
				}
				// An empty adapter overrides the state chosen above, showing the empty footer text
				// and blocking scroll loads.
				if (adapter.getCount() == 0) {
				    lv.setTag(LISTVIEW_DATA_EMPTY);
					more.setText(R.string.load_empty);
				}
				progress.setVisibility(View.GONE);
				// After a refresh, with a floor to reach, the code searches the list for that
				// floor. The loop keeps the last matching index, or 0 if none matches. Example:
				// floors 21–40 are loaded and replyFloor is 25, so the index is 4 and
				// setSelection(6) is called. If a prepend just happened, the first previously
				// shown row is selected instead.
				if (msg.arg1 == LISTVIEW_ACTION_REFRESH) {
					lv.onRefreshComplete();
					if(replyFloor != 0) {
					    if(commentList1.size()==0) {
	                        int pos = 0;
	                        for(int i=0; i<commentList.size(); i++) {
	                            if(commentList.get(i).getFloor() == replyFloor) {
	                                pos = i;
	                            }
	                        }
	                        lv.setSelection(pos + 2);
					    } else {
					        lv.setSelection(commentList1.size()+2);
					    }
					    replyFloor = 0;
					} else {
					    lv.setSelection(0);
					}
				}
				
				// Every top load repositions the list. On the entry load the list was empty, so
				// commentList1 is empty and the reply floor is searched. After later prepends of N
				// rows, selecting N + 2 keeps the row that was first before the prepend in view.
				// Example: 20 rows prepended to 20 gives setSelection(22).
				if(msg.arg1 == LISTVIEW_ACTION_SCROLL_TOP) {
				    lv.onRefreshComplete();
				    if(commentList1.size()==0) {
	                    int pos = 0;
	                    for(int i=0; i<commentList.size(); i++) {
	                        if(commentList.get(i).getFloor() == replyFloor) {
	                            pos = i;
	                        }
	                    }
	                    lv.setSelection(pos + 2);
	                } else {
	                    lv.setSelection(commentList1.size()+2);
	                }
                    replyFloor = 0;
				}
			}
		};
	}
	
	/**
	 * 处理动态评论列表数据
	 * 
	 * @param what
	 * @param obj
	 * @param objtype
	 * @param actiontype
	 */
	private void handleCommentListViewData(int what, Object obj,int objtype, int actiontype) {
		// On an error (what == -1), obj is the raw JSON and its head.msg text is shown. Otherwise
		// obj is the parsed topic detail, and the header is redrawn from it on every page, which
		// also refreshes isFollow for the collect menu.
		if(what == -1) { //返回错误信息
			try {
				JSONObject jsonObj = (JSONObject)obj;
				JSONObject jsonObj2 = (JSONObject) jsonObj.get("head");
				this.toast(""+jsonObj2.get("msg").toString());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else {
		
    		Object detailObj = (TopicDetailDto)obj;
    		topicDetailDto = (TopicDetailDto) detailObj;
    		title = topicDetailDto.getTitle();
    		initHeaderView(topicDetailDto);
		
    		// A refresh replaces the whole list. With key "user", only comments by the same user
    		// as the first comment of the page are kept: a page of [A, B, A, C] keeps [A, A]. If
    		// that leaves nothing, the unfiltered page is used.
    		switch (actiontype) {
    		case LISTVIEW_ACTION_INIT:
    		case LISTVIEW_ACTION_REFRESH:
    			ArrayList<TopicCommentDto> vList = topicDetailDto.getTopicCommentDtos();
    			ArrayList<TopicCommentDto> userList = new ArrayList<TopicCommentDto>();
    			String userId = "";
    			if(key.equals("user") && vList != null && vList.size() != 0) {
    			    
    				if(vList != null && vList.size() != 0) {
    					userId = vList.get(0).getUserId();
    				}
    				for(int i = 0; i < vList.size(); i++) {
    				    if(vList.get(i).getUserId().equals(userId)) {
    				    	userList.add(vList.get(i));
    				    }
    				}
    			}
    			commentListViewSumData = objtype;
    			commentList.clear();// 先清除原有数据
    			if(userList.size() != 0) {
    				commentList.addAll(userList);
    			} else {
    				commentList.addAll(vList);
    			}
    			break;
    		// Appends after the current rows. This is the only place pageIndex advances, so it
    		// tracks the last page merged by scrolling.
    		case LISTVIEW_ACTION_SCROLL:
    			pageIndex ++;
    			ArrayList<TopicCommentDto> sList = topicDetailDto.getTopicCommentDtos();
    			commentListViewSumData += objtype;
    			if(commentList.size() > 0) {
    				for (TopicCommentDto vf : sList) {
    					commentList.add(vf);
    				}
    			} else {
    				commentList.addAll(sList);
    			}
    			break;
    		// Prepends the page. The new rows go into commentList1, then the new rows plus the old
    		// rows are written back into the same commentList instance. When the list was empty,
    		// commentList1 is left empty, which tells the handler to search for replyFloor.
    		case LISTVIEW_ACTION_SCROLL_TOP:
    		    replyTopicIndex--;
    		    if(replyTopicIndex<0) {
    		        replyTopicIndex=0;
    		    } 
    		    
    		    ArrayList<TopicCommentDto> allList = new ArrayList<TopicCommentDto>();
    		    commentList1 = new ArrayList<TopicCommentDto>();
                ArrayList<TopicCommentDto> sList1 = topicDetailDto.getTopicCommentDtos();
                commentListViewSumData += objtype;
                if(commentList.size() > 0) {
                    for (TopicCommentDto vf : sList1) {
                        commentList1.add(vf);
                    }
                    allList.addAll(commentList1);
                    allList.addAll(commentList);
                    commentList.clear();
                    commentList.addAll(allList);
                } else {
                    allList.addAll(sList1);
                    allList.addAll(commentList);
                    commentList.clear();
                    commentList.addAll(allList);
                }
                break;
    		}
    		// Rebuilt from scratch after each merge, so the pager's order matches the current list
    		// order. Each comment's picture list must be non-null.
    		photoAllArray.clear();
            for(int i = 0; i < commentList.size(); i++) {
                ArrayList<String> picList = commentList.get(i).getPicList();
                for(int j = 0; j < picList.size(); j++) {
                    String picUrl = picList.get(j);
                    if(!photoAllArray.contains(picUrl)) {
                        photoAllArray.add(picUrl);
                    }
                }
            }
    	}
	}
	
	/**
	 * 填充动态评论列表数据
	 * 
	 * @param pageIndex
	 *            页数
	 * @param handler
	 * @param action
	 *            加载动作
	 */
	private void loadcommentListViewData(int pageIndex, Handler handler,int action) {
	    //回复评论楼层页面
        if(action != LISTVIEW_ACTION_SCROLL_TOP) {
    	    // Page 0 stamps the current time. Later pages record the post id of the last loaded
    	    // comment as the paging cursor.
    	    if (pageIndex == 0) {
    	        pageTime = DateUtils.getCurrentLong();
    	    } else if (pageIndex > 0 && commentList.size() > 0) {
    	    	//下拉时，底部数据的Id
    	        pageId = commentList.get(commentList.size() - 1).getPostId();
    	    }
        } else {
            // For top loads, the time is stamped when the requested page is the entry page held in
            // replyTopicIndex.
            if (replyTopicIndex == pageIndex) {
                pageTime = DateUtils.getCurrentLong();
            } else if (commentList.size() > 0) {
                pageId = commentList.get(commentList.size()).getPostId();
            }
        }
        // The request takes the page, action, filter key, topic id and uid. Its response is
        // delivered to the given handler, whose arg1 repeats the action.
        if(pageIndex > 0) {
            applicationEx.getTopicAndComment(TopicReplyDetialActivity.this, handler, pageIndex, action, key, topicDto.getTopicid(), uid, true);
        } else {
            applicationEx.getTopicAndComment(TopicReplyDetialActivity.this, handler, pageIndex, action, key, topicDto.getTopicid(), uid, true);
        }
    }
	
	/**
	 * 动态显示功能框标题
	 * @param view
	 * @param items
	 */
	private void showTitleRightPop(View view, final String[] items) {
		// Builds the collect/share popup, twice as wide as the anchor button, below it. Item 0
		// decides by isFollow: "2" means already collected, so it cancels, and anything else
		// collects. Item 1 shares. onClick only opens this popup after topicDetailDto has been
		// loaded.
		LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);//上下文设置，布局文件设置
		ListView lv = (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);
		CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(items, this, true);
		lv.setAdapter(adapter);
		popupWindow = new PopupWindow(this);
		// 设置背景
		popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
		// 设置弹出窗体的高
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的宽
		popupWindow.setWidth(view.getWidth() * 2);
		// 设置可以获取焦点
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(tatsetLayout);
		
		if (!popupWindow.isTouchable()) {
			view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
		}
		popupWindow.showAsDropDown(view);
		
		 lv.setOnItemClickListener(new OnItemClickListener() {
	            @Override
	            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
	                switch (position) {
	                case 0:
	                	if(topicDetailDto.getIsFollow().equals("2")) {
	                		cancelCollectTopic();
	                	} else {
	                		collectTopic();
	                	}
	                    break;
	                case 1:
	                    shareTopic();
	                    break;
	                }
                	popupWindow.dismiss();
                	popupWindow = null;
	            }
	        });
	}
	
	/**
	 * 动态显示标题
	 * @param view
	 * @param items
	 */
	private void showTitlePop(View view, final String[] items) {
		// Builds the filter popup below the title, as wide as the title layout. The chosen label
		// replaces the title text.
		LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.popupwindow_listview, null);//上下文设置，布局文件设置
		ListView lv = (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);
		CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(items, this, true);
		lv.setAdapter(adapter);
		popupWindow = new PopupWindow(this);
		// 设置背景
		popupWindow.setBackgroundDrawable(getResources().getDrawable(android.R.color.transparent));
		// 设置弹出窗体的高
		popupWindow.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的宽
		popupWindow.setWidth(view.getWidth());
		// 设置可以获取焦点
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setContentView(tatsetLayout);
		
		if (!popupWindow.isTouchable()) {
			view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
		}
		popupWindow.showAsDropDown(view);
		
		lv.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Maps each filter to request values. All replies use key "all" with no uid. Only
                // the poster uses "user" with the topic author's id. Newest uses "new". Only mine
                // uses "user" with the current user's server id. Entry-page state is then reset,
                // so the manual refresh goes down the full-refresh branch of onRefresh and
                // replaces the list from page 0.
                pageIndex = 0;
                switch (position) {
                case 0:
                	key = "all";
                	uid = "";
                	sort = "asce";
                	break;
                case 1:
                	key = "user";
                	uid = topicuserid;
                	sort = "desc";
                	break;
                case 2:
                	key = "new";
                	uid = "";
                	sort = "desc";
                	break;
                case 3:
                	key = "user";
                	sort = "desc";
                	uid = applicationEx.getCurrentUser().getServerId();
                	break;
                }
                if(replyTopicIndex!=0) {
                    pageIndex = 0;
                    replyTopicIndex = 0;
                    isClearRefresh = true;
                    commentListView.isScrollTop(false);
                }
                replyTopicIndex = 0;
                isClearRefresh = true;
                topic_detial_title_text_textView.setText(items[position]);
                // onManualRefresh is expected to start the same refresh path as a pull-down, with
                // replyTopicIndex at 0 and isClearRefresh true.
                commentListView.onManualRefresh();
                commentListView.setSelection(0);
                popupWindow.dismiss();
            	popupWindow = null;
            }
        });
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.topic_detial_title_back_button://左边按钮
			finish();
			break;
		case R.id.topic_detial_title_text_layout://中间按钮
			showTitlePop(v,TITME_ITEMS);
			break;
		case R.id.topic_detial_title_right_button://右边按钮
            // Collect and share require a completed profile, a loaded server response
            // (topicDetailDto) and a non-empty isFollow. The menu label follows isFollow, and "2"
            // shows the cancel wording.
            if (!applicationEx.isFillUserInfo()) {
                Intent mIntent = new Intent(this,FillUserInfoActivity.class);
                startActivity(mIntent);
               return;
            }
            
            if(topicDetailDto == null ) {
				this.toast("数据加载中，请稍候...");
				return;
			}
            
            if(topicDetailDto.getIsFollow() == null || topicDetailDto.getIsFollow().equals("")) {
            	return;
            }
            
            if(topicDetailDto.getIsFollow().equals("2")) {
            	String[] RIGHT_ITEMS = new String[]{ "取消收藏","分享" };
            	showTitleRightPop(v,RIGHT_ITEMS);
            } else {
            	String[] RIGHT_ITEMS = new String[]{ "收藏","分享" };
            	showTitleRightPop(v,RIGHT_ITEMS);
            }
			break;
		case R.id.topic_detail_bottom_camera_button://照相机
		    try {
                // getCurrentFocus can be null when nothing has focus. The resulting
                // RuntimeException is caught so that the photo picker still opens.
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } catch (RuntimeException e) {
            }
		    // At most three photos. The picker only opens while fewer than three are attached.
		    if (imagePaths.size() < 3) {
                selectPhotoPopupWindow = new SelectPhotoPopupWindow(this, onPhotoClick);
                selectPhotoPopupWindow.showAtLocation(findViewById(R.id.topic_detial_root_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else {
                Toast.makeText(this, "图片数量超过三张，请删除图片后再添加", Toast.LENGTH_LONG).show();
            }
			break;
		case R.id.topic_detail_bottom_send_button://发送评论
		    // Sending requires a completed profile and non-blank trimmed text. Photos alone are
		    // not enough.
		    if (!applicationEx.isFillUserInfo()) {
                Intent mIntent = new Intent(this,FillUserInfoActivity.class);
                startActivity(mIntent);
                return;
            }
			String content = topic_detail_bottom_input_editText.getText().toString().trim();
			if(StringUtils.isEmpty(content)) {
				UIUtils.showActionTip(this, topic_detail_bottom_input_editText, "内容不能为空");
				return;
			}
			sendTopicPost(content);
			break;
		}
	}
	
	//图片选择
	private static final int INTENT_REQUEST_CODE_ALBUM = 10;
	private static final int INTENT_REQUEST_CODE_CAMERA = 11;
	private static final int INTENT_REQUEST_CODE_CROP = 12;
	private static final int INTENT_REQUEST_CODE_CROP_IMAGE = 13;
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Resolves the gallery URI to a file path through the MediaStore DATA column. It then
		// saves a thumbnail of that file to the SD card and attaches the saved path instead of the
		// original. A missing cursor, no row or a null path attaches nothing.
		case INTENT_REQUEST_CODE_ALBUM:
			if(data != null) {
				if (resultCode == Activity.RESULT_OK) {
					if (data.getData() == null) {
						return;
					}

					if (!FileUtils.isSdcardExist()) {
						toast("SD卡不可用,请检查");
						return;
					}
					Uri uri = data.getData();
					String[] proj = { MediaStore.Images.Media.DATA };
					Cursor cursor = managedQuery(uri, proj, null, null, null);
					if (cursor != null) {

						int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

						if (cursor.getCount() > 0 && cursor.moveToFirst()) {
							String path = cursor.getString(column_index);// 图片在的SD卡的中的详细位置
							if (path != null) {
								path = PhotoUtils.savePhotoToSDCard(PhotoUtils.getImageThumbnail(path));
								imagePaths.add(path);
								refreshImage();
							}
						}
					}
				}
			} 
			break;
		case INTENT_REQUEST_CODE_CAMERA:
			// Only a successful capture with a known path is attached, again as a saved thumbnail.
			// The path is cleared in every case, so a stale capture is never reused.
			if (resultCode == Activity.RESULT_OK && mCameraImagePath != null) {
				mCameraImagePath = PhotoUtils.savePhotoToSDCard(PhotoUtils.getImageThumbnail(mCameraImagePath));
				imagePaths.add(mCameraImagePath);
				refreshImage();
			}
			mCameraImagePath = null;
			break;
		// Crop results are only logged or read; nothing is attached from them.
		case INTENT_REQUEST_CODE_CROP:
			if (resultCode == Activity.RESULT_OK) {
				String path = data.getStringExtra("path");
				if (path != null) {
					LogUtil.i("FillUserInfoActivity ", "INTENT_REQUEST_CODE_CROP====>" + path);
				}
			}
			break;
		case INTENT_REQUEST_CODE_CROP_IMAGE:
			if (resultCode == Activity.RESULT_OK) {
				data.getStringExtra("path");
			}
			break;
		}
	}
	
	private android.view.View.OnClickListener onPhotoClick = new OnClickListener() {
		@Override
		public void onClick(View v) {
			// 隐藏弹出窗口
			selectPhotoPopupWindow.dismiss();
			switch (v.getId()) {
			case R.id.view_select_photo_camera_button://照相机
				// The capture path is kept so onActivityResult can find the photo when the camera
				// returns.
				mCameraImagePath = PhotoUtils.takePicture(TopicReplyDetialActivity.this);
				break;
			case R.id.view_select_photo_album_button://图片库
				PhotoUtils.selectPhoto(TopicReplyDetialActivity.this);
				break;
			default:
				break;
			}
		}
	};
	
	private View.OnLongClickListener longPhotoClick = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(final View v) {
			// 删除图片
			AlertDialog.Builder builder = new AlertDialog.Builder(TopicReplyDetialActivity.this);
			builder.setMessage("是否删除该照片?");
			builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface arg0, int arg1) {
					// The tag is the view's index in imagePaths. refreshImage rebuilds every view
					// and re-tags it after the removal, so the indexes stay aligned.
					int selected = (Integer) v.getTag();
					imagePaths.remove(selected);
					refreshImage();
				}
			});
			builder.setNegativeButton("取消", null);
			builder.show();
			return true;
		}
	};
	
	/**
	 * 刷新图片
	 */
	private void refreshImage() {
		// Rebuilds the strip from imagePaths on every change, so removing one photo renumbers all
		// the tags.
		topic_detail_bottom_photo_layout.removeAllViews();
		
		if(imagePaths.size() > 0) {
			topic_detail_bottom_funtion_layout.setVisibility(View.VISIBLE);
		} else {
			topic_detail_bottom_funtion_layout.setVisibility(View.GONE);
		}
		
		for (int i = 0; i < imagePaths.size(); i++) {
			ImageView iv = new ImageView(this);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
			Bitmap bitmap = ImageUtils.getImageThumbnail(imagePaths.get(i), 240, 320);
			iv.setImageBitmap(bitmap);
			// The child count before addView equals the loop index i, so each tag is the photo's
			// position in imagePaths.
			iv.setTag(topic_detail_bottom_photo_layout.getChildCount());
			topic_detail_bottom_photo_layout.addView(iv);

			// addView gives the child default LinearLayout parameters, so they can only be read
			// and resized after the view is added. Each preview is 80×80 px with a 10 px left
			// margin.
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();
			params.leftMargin = 10;
			params.width = 80;
			params.height = 80;
			iv.setLayoutParams(params);
			
			iv.setOnLongClickListener(longPhotoClick);
			iv.setOnClickListener(new OnClickListener(){

                @Override
                public void onClick(View v) {
                    // Opens the pager over all attached local photos, starting at the tapped one.
                    String[] str = imagePaths.toArray(new String[0]);
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", (Integer) v.getTag());
                    bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", str);
                    Utils.jumpUI(TopicReplyDetialActivity.this, ImagePagerActivity.class, false, false, bundle);
                }
			    
			});
		}
	}
	
	/**
	 * 分享话题
	 * 
	 */
	private void shareTopic() {
		// The server returns the share link in head.msg. It is passed with the topic title to the
		// share helper, so topicDetailDto must already be loaded. Both callers check this first.
		pd = Utils.customProgressDialog(this, "正在获取分享链接，请稍候...");
		Handler handler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (pd != null && pd.isShowing()) {
					pd.dismiss();
				}
				Result result = Result.parse(msg.obj.toString());

				if (result.OK()) {
					try {
						String url = new JSONObject(msg.obj.toString()).getJSONObject("head").getString("msg");
						UmengUtil.umengShare(TopicReplyDetialActivity.this, applicationEx, url, topicDetailDto.getTitle());
					} catch (JSONException e) {
						e.printStackTrace();
					}
				} else {
					toast("获取分享链接失败，请重试！");
				}
			}

		};
		applicationEx.shareTopic(this, handler, topicid);
	}
	
	/**
	 * 收藏话题
	 * 
	 */
	private void collectTopic() {
		// Does nothing before the detail has loaded. On success, isFollow becomes "2", so the
		// right-hand menu next offers the cancel wording.
		if(topicDetailDto != null) {
			pd = Utils.customProgressDialog(this, "正在收藏，请稍候...");
			Handler handler = new Handler() {

				@Override
				public void handleMessage(Message msg) {
					super.handleMessage(msg);
					if (pd != null && pd.isShowing()) {
						pd.dismiss();
					}
					Result result = Result.parse(msg.obj.toString());

					if (result.OK()) {
                        topicDetailDto.setIsFollow("2");
                        toast("话题收藏成功");
					} else {
						toast("话题收藏失败");
					}
				}

			};
			applicationEx.collectTopic(this, handler, topicid);
		}
	}
	
	/**
	 * 取消收藏
	 * 
	 */
	private void cancelCollectTopic() {
        // On success, isFollow becomes "1", so the menu offers the collect wording again.
        pd = Utils.customProgressDialog(this, "正在取消收藏话题，请稍候...");
        
        Handler handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                Result result = Result.parse(msg.obj.toString());

                if (result.OK()) {
                	topicDetailDto.setIsFollow("1");
                    toast("取消话题收藏成功");
                } else {
                    toast("取消话题收藏失败");
                }
            }

        };
        
        applicationEx.cancelCollect(this, handler,topicid);
    }
	
	/**
     * 回复话题
     * 
     * @param content
     */
    private void sendTopicPost(final String content) {
        // The request runs on a plain background thread and reports back to this handler on the
        // main thread.
        pd = Utils.customProgressDialog(this, "正在提交数据，请稍候...");
        final Handler sendHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // On a response the worker thread leaves what at its default of 0; on a network
                // failure it sets what to -1.
                if (msg.what == 0 && Result.parse(msg.obj.toString()).OK()) {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    } 
                    topic_detail_bottom_input_editText.setText("");
                    topic_detail_bottom_input_editText.setHint("");
                    topic_detail_bottom_funtion_layout.setVisibility(View.GONE);
                    orgid = "";
                    imagePaths.clear();
                    refreshImage();
                    toast("回复成功");
                    InputMethodManager inputManager =(InputMethodManager)topic_detail_bottom_input_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    
                } else {
                    if (pd != null && pd.isShowing()) {
                        pd.dismiss();
                    }
                    showShortToast("回复失败，请重试");
                }
            }
        };
        // 请求网络
        new Thread() {
            public void run() {
                // Fields such as topicid, title, orgid and imagePaths are read on this thread when
                // it runs, not when the button was tapped.
                UserModel user = applicationEx.getCurrentUser();
                String result = null;
                HashMap<String, Object> params = new HashMap<String, Object>();
                params.put("userid", user.getServerId());
                params.put("topicid",topicid);
                params.put("topicuserid",topicuserid);
                params.put("nickname", user.getNickName());
                params.put("sex", user.getGender());
                params.put("userpic", StringUtils.formatUserAvatar(user.getAvatarUrl()));
                params.put("content", content);
                params.put("orgid", orgid);
                params.put("title", title);
                Map<String, File> files = null;
                // Each photo is sent as a numbered file part: two photos become pic[0] and pic[1].
                if (!Utils.isEmpty(imagePaths)) {
                    files = new HashMap<String, File>();
                    for (int i = 0; i < imagePaths.size(); i++) {
                        files.put("pic[" + i + "]", new File(imagePaths.get(i)));
                    }
                }
                try {
                    // 提交数据
                    result = ApiClient.http_post(applicationEx, "https://ws.forum-api.example/wsbytes/fit/newforum/topic/addtopicpost", params, files);
                    Message msg = new Message();
                    msg.obj = result;
                    sendHandler.sendMessage(msg);
                } catch (AppException e) {
                    e.printStackTrace();
                    Message msg = new Message();
                    msg.what = -1;
                    sendHandler.sendMessage(msg);
                }
            }
        }.start();
        
    }
    /**
     * 举报信息对话框
     * 
     * @param informUserId
     * @param type
     * @param relevanceid
     * @param content
     */
    public void informDialog(final String informUserId, final String type, final String relevanceid, final String content) {
        // Each report reason becomes one row. Tapping a row closes the dialog and submits that
        // reason's text. Callers pass type "3" with a topic id for the author's first floor, and
        // "4" with a post id for other posts and quotes.
        final String[] codes = getResources().getStringArray(R.array.reportfeed_items);
        List<Map<String, Object>> mData = new ArrayList<Map<String, Object>>();

        //遍历数组
        for (int i = 0; i < codes.length; i++) {
            Map<String, Object> item = new HashMap<String, Object>();
            item.put("codes", codes[i]);
            mData.add(item);
        }
        View dialogView = View.inflate(this, R.layout.common_dialog_inform, null);
        ListView lv_inform = (ListView) dialogView.findViewById(R.id.lv_inform);
        TextView title = (TextView) dialogView.findViewById(R.id.dialog_inform_title);
        title.setText("举报原因");

        SimpleAdapter adapter = new SimpleAdapter(this, mData, R.layout.adapter_dialog_inform_list_item, new String[] { "codes" }, new int[] { R.id.inform_list_item_text });
        lv_inform.setAdapter(adapter);
        final Dialog builder = new Dialog(this, R.style.My_Theme_Dialog_Alert);
        builder.getWindow().setContentView(dialogView);
        lv_inform.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                builder.cancel();
                inform(informUserId, type, relevanceid, content, codes[position]);
            }
        });
        builder.show();
    }

    public void inform(String informUserId, String type, String relevanceid, String content, String informCause) {
        Handler informHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (pd != null && pd.isShowing()) {
                    pd.dismiss();
                }
                String result = msg.obj.toString();
                try {
                    // A head.ret of 0 shows the server's own message. Any other value shows a
                    // generic failure. Malformed JSON only prints a stack trace.
                    JSONObject headObject = new JSONObject(result).getJSONObject("head");
                    int ret = headObject.getInt("ret");
                    String resultMsg = headObject.getString("msg");
                    if (ret == 0) {
                        toast(resultMsg);
                    } else {
                        toast("提交失败，请重新提交");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        // The progress dialog is created after the handler but before the request, so the handler
        // can dismiss it.
        pd = Utils.customProgressDialog(this, "正在提交数据，请稍候...");
        applicationEx.inform(this, informHandler, informUserId, type, relevanceid, content, informCause);
    }
	
    /**
     * Whole hours since the date, cut off rather than rounded: 90 minutes gives 1. A future date
     * gives a negative value.
     */
    private float getDisHour(Date date) {
		long nh = 1000 * 60 * 60;
		long diff;
		long hour = 0;
		// 获得两个时间的毫秒时间差异
		diff = new Date().getTime() - date.getTime();
		hour = diff / nh;// 计算差多少小时
		return hour;
	}
	
    /**
     * Fades an image in over 500 ms only the first time its URI finishes loading.
     */
    private static class AnimateFirstDisplayListener extends SimpleImageLoadingListener {

        /**
         * Static and synchronized, so every adapter instance shares the record of URIs already
         * faded in. onBackPressed clears it.
         */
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
	 * Binds each comment row. Rows are recycled, so every visibility, text and listener is set
	 * again on each call; otherwise a reused row would keep the previous comment's quote, images
	 * or click targets.
	 */
	class CommentListAdapter extends BaseAdapter {

        private LayoutInflater listContainer;
        private int itemViewResource;
        private Context mContext;
        private ArrayList<TopicCommentDto> listItems;
        /**
         * Each adapter has its own listener, but all of them share the static fade-in record.
         */
        private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();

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

        public CommentListAdapter(Context context, ArrayList<TopicCommentDto> data, int resource) {
            this.mContext = context;
            this.listContainer = LayoutInflater.from(mContext);
            this.itemViewResource = resource;
            this.listItems = data;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ListItemView listItemView = null;
            // On first use the row's views are looked up once and cached on the row through
            // setTag. Reused rows read them back instead.
            if (convertView == null) {
                convertView = listContainer.inflate(itemViewResource, null);

                listItemView = new ListItemView();
                listItemView.comment_item_root_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_root_layout);
                listItemView.comment_layout = (LinearLayout) convertView.findViewById(R.id.comment_layout);
                listItemView.comment_item_user_icon = (ImageView) convertView.findViewById(R.id.comment_item_user_icon);
                listItemView.comment_item_remark_img = (ImageView) convertView.findViewById(R.id.comment_item_remark_img);
                listItemView.comment_item_user_name = (TextView) convertView.findViewById(R.id.comment_item_user_name);
                listItemView.comment_item_master_name = (TextView) convertView.findViewById(R.id.comment_item_master_name);
                listItemView.comment_item_master_level = (ImageView) convertView.findViewById(R.id.comment_item_master_level);
                listItemView.comment_item_postTime = (TextView) convertView.findViewById(R.id.comment_item_postTime);
                listItemView.comment_item_floor = (TextView) convertView.findViewById(R.id.comment_item_floor);
                listItemView.comment_item_message = (TextView) convertView.findViewById(R.id.comment_item_message);
                listItemView.comment_item_image_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_image_layout);
                
                listItemView.comment_item_remark_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_remark_layout);
                listItemView.comment_item_remark_user_icon = (ImageView) convertView.findViewById(R.id.comment_item_remark_user_icon);
                listItemView.comment_item_remark_user_name = (TextView) convertView.findViewById(R.id.comment_item_remark_user_name);
                listItemView.comment_item_remark_postTime = (TextView) convertView.findViewById(R.id.comment_item_remark_postTime);
                listItemView.comment_item_remark_floor = (TextView) convertView.findViewById(R.id.comment_item_remark_floor);
                listItemView.comment_item_remark_message = (TextView) convertView.findViewById(R.id.comment_item_remark_message);
                listItemView.comment_item_remark_image_layout = (LinearLayout) convertView.findViewById(R.id.comment_item_remark_image_layout);
                listItemView.comment_item_remark_button = (ImageButton) convertView.findViewById(R.id.comment_item_remark_button);
                listItemView.comment_item_first_share_layout = (RelativeLayout) convertView.findViewById(R.id.comment_item_share_button_layout);
                listItemView.comment_item_first_share_button = (ImageButton) convertView.findViewById(R.id.comment_item_share_button);
                //设置控件集到convertView
                convertView.setTag(listItemView);
            } else {
                listItemView = (ListItemView) convertView.getTag();
            }
            //设置各控件的数据
            final TopicCommentDto listItem = (TopicCommentDto) listItems.get(position);
            // Chooses the round avatar style by the sex field, which must be non-null: the value
            // "女" uses the female options and anything else the male options.
            if(listItem.getSex().equals("女")) {
            	 TopicReplyDetialActivity.this.imageLoader.displayImage(listItem.getUserPicUrl(), listItemView.comment_item_user_icon, TopicReplyDetialActivity.this.roundWomanOptions, animateFirstListener);
            } else {
            	 TopicReplyDetialActivity.this.imageLoader.displayImage(listItem.getUserPicUrl(), listItemView.comment_item_user_icon, TopicReplyDetialActivity.this.roundManOptions, animateFirstListener);
            }
            // Hidden first, so a recycled row shows a quote block only when this comment has one.
            listItemView.comment_item_remark_layout.setVisibility(View.GONE);
            
            // The poster badge shows when the comment's author is the topic's author.
            if(listItem.getTopicUserId().equals(listItem.getUserId())) {
            	listItemView.comment_item_master_name.setVisibility(View.VISIBLE);
            	listItemView.comment_item_master_level.setVisibility(View.VISIBLE);
            } else {
            	listItemView.comment_item_master_name.setVisibility(View.GONE);
            	listItemView.comment_item_master_level.setVisibility(View.GONE);
            }
            
            // Only floor 1 has the share button.
            if(listItem.getFloor() == 1) {
            	listItemView.comment_item_first_share_layout.setVisibility(View.VISIBLE);
            } else {
            	listItemView.comment_item_first_share_layout.setVisibility(View.GONE);
            }
            
            listItemView.comment_item_user_name.setText(listItem.getNickName());
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // If the post time fails to parse, the time text keeps whatever a recycled row last
            // showed.
            try {
				listItemView.comment_item_postTime.setText(DateUtils.getDisTime(format.parse(listItem.getPostTime())));
			} catch (ParseException e) {
				e.printStackTrace();
			}
            listItemView.comment_item_floor.setText(new StringBuilder().append(listItem.getFloor()).append("楼").toString());
            listItemView.comment_item_message.setText(listItem.getContent());

            listItemView.comment_item_first_share_button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					if (!applicationEx.isFillUserInfo()) {
						Intent mIntent = new Intent(TopicReplyDetialActivity.this,FillUserInfoActivity.class);
						startActivity(mIntent);
					} else if(topicDetailDto == null) {
						toast("数据加载中，请稍候...");
					} else {
						shareTopic();
					}
				}
			});
            //复制
			final TextView textView = listItemView.comment_item_message;
            final LinearLayout comment = listItemView.comment_layout;
            listItemView.comment_layout.setOnClickListener(new OnClickListener() {
            	@Override
            	public void onClick(View view) {
            		String[] item = {"复制","举报"};
					UIUtils.showActionTipClick(TopicReplyDetialActivity.this, comment,item);
					UIUtils.quickAction3D.setOnActionItemClickListener(new OnActionItemClickListener() {
						@Override
						public void onItemClick(QuickAction3D source, int pos, int actionId) {
							// Action 0 copies the message text. Action 1 reports it. For the topic
							// author's own first floor, type "3" with the topic id is used.
							// Otherwise type "4" with the post id. An empty message is reported as
							// its picture list text, and a comment with neither text nor pictures
							// opens no dialog.
							if (actionId == 0) {
								Utils.copyMsgToClipboard(TopicReplyDetialActivity.this, textView.getText().toString());
							} else if (actionId == 1) {
	                            //举报话题
								if (listItem.getTopicUserId().equals(listItem.getUserId()) && listItem.getFloor() == 1) {
	                                if (listItem.getContent() == null || listItem.getContent().equals("")) {
	                                    if (listItem.getPicList() != null && listItem.getPicList().size() != 0) {
	                                        informDialog(listItem.getUserId(), "3", listItem.getTopicId(), String.valueOf(listItem.getPicList()));
	                                    }
	                                } else {
	                                    informDialog(listItem.getUserId(), "3", listItem.getTopicId(), listItem.getContent());
	                                }
	                            } else {
	                                if (listItem.getContent() == null || listItem.getContent().equals("")) {
	                                    if (listItem.getPicList() != null && listItem.getPicList().size() != 0) {
	                                        informDialog(listItem.getTopicUserId(), "4", listItem.getPostId(), String.valueOf(listItem.getPicList()));
	                                    }
	                                } else {
	                                    informDialog(listItem.getTopicUserId(), "4", listItem.getPostId(),listItem.getContent());
	                                }
	                            }
							}
						}
					});
            	}
            });
            
            // A non-empty orgUserId means this comment quotes another post, so the quote block is
            // shown. A quote with no text shows the image marker instead of the message.
            if(!StringUtils.isEmpty(listItem.getOrgUserId())) {
            	listItemView.comment_item_remark_layout.setVisibility(View.VISIBLE);
            	listItemView.comment_item_remark_user_name.setText(listItem.getOrgNickName());
            	try {
                    listItemView.comment_item_remark_postTime.setText(DateUtils.getDisTime(format.parse(listItem.getOrgTopicDate())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            	listItemView.comment_item_remark_floor.setText(new StringBuilder().append(listItem.getOrgFloor()).append("楼").toString());
            	if(listItem.getOrgContent() == null || listItem.getOrgContent().equals("")) {
                    listItemView.comment_item_remark_message.setVisibility(View.GONE);
                    listItemView.comment_item_remark_img.setVisibility(View.VISIBLE);
                } else {
                    listItemView.comment_item_remark_message.setVisibility(View.VISIBLE);
                    listItemView.comment_item_remark_img.setVisibility(View.GONE);
                    listItemView.comment_item_remark_message.setText(listItem.getOrgContent());
                }
                
            	//复制
				final TextView textView1 = listItemView.comment_item_remark_message;
            	final LinearLayout remark = listItemView.comment_item_remark_layout;
            	listItemView.comment_item_remark_layout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    	//复制
                		String[] item = {"复制","举报"};
    					UIUtils.showActionTipClick(TopicReplyDetialActivity.this, remark,item);
    					UIUtils.quickAction3D.setOnActionItemClickListener(new OnActionItemClickListener() {
    						@Override
    						public void onItemClick(QuickAction3D source, int pos, int actionId) {
    							// Copies the quoted text, or reports the quoted author with type
    							// "4" and this comment's post id.
    							if (actionId == 0) {
    								Utils.copyMsgToClipboard(TopicReplyDetialActivity.this, textView1.getText().toString());
    							} else if (actionId == 1) {
                                    informDialog(listItem.getOrgUserId(), "4", listItem.getPostId(), listItem.getOrgContent());
                                }
    						}
    					});
                    }
                });
            	
            	//跳转到别人的空间
                 listItemView.comment_item_remark_user_icon.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						Bundle bundle = new Bundle();
						bundle.putString("targetUserId", listItem.getOrgUserId());
						Utils.jumpUI(TopicReplyDetialActivity.this,PersonalHomeActivity.class,false,false,bundle);
                    }
                });
                 
            }
            
            // Cleared before adding, so recycled rows do not collect images from earlier bindings.
            listItemView.comment_item_image_layout.removeAllViews();
            ArrayList<String> picList = listItem.getPicList();
            ArrayList<String> thumbnailList = listItem.getThumbnailList();
            DisplayMetrics metric = new DisplayMetrics();    
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            int width = metric.widthPixels;
            for (int i = 0; i < picList.size(); i++) {
                String picUrl = picList.get(i);
                ImageView mImageView = new ImageView(mContext);
                mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Each picture is a square one third of the screen width minus 30 px, with 5 px
                // margins. On a 1080 px screen that is 330 px.
                LinearLayout.LayoutParams mParam = new LinearLayout.LayoutParams(width / 3 - 30, width / 3 - 30);
                mParam.setMargins(5, 5, 5, 5);
                mImageView.setLayoutParams(mParam);
                
                mImageView.setTag(picUrl);
                // When a thumbnail list is present, entry i is shown for picture i, so the two
                // lists must have the same length. Without thumbnails, the full picture is loaded.
                if(thumbnailList != null && thumbnailList.size()!=0) {
                    String thumbnailUrl = thumbnailList.get(i);
                    TopicReplyDetialActivity.this.imageLoader.displayImage(thumbnailUrl, mImageView, TopicReplyDetialActivity.this.loadOptions, animateFirstListener);
                } else {
                    TopicReplyDetialActivity.this.imageLoader.displayImage(picUrl, mImageView, TopicReplyDetialActivity.this.loadOptions, animateFirstListener);
                }
                listItemView.comment_item_image_layout.addView(mImageView);
          
                mImageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the pager over every picture in the thread, starting at this one.
                        // The last matching index wins, and 0 is used if the URL is not found.
                        String picUrl = (String) v.getTag();
                        String[] photoArray = new String[photoAllArray.size()];
                        int pos = 0;
                        for(int i = 0; i < photoAllArray.size(); i++) {
                            photoArray[i] = photoAllArray.get(i);
                            if(picUrl.equals(photoAllArray.get(i))) {
                                pos = i;
                            }
                        }
                        
                        Intent intent = new Intent(TopicReplyDetialActivity.this, ImagePagerActivity.class);  
                        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);  
                        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", pos);  
                        startActivity(intent);   
                    }
                });
            }

            listItemView.comment_item_root_layout.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
            
            listItemView.comment_item_user_icon.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					
					Bundle bundle = new Bundle();
					bundle.putString("targetUserId", listItem.getUserId());
					Utils.jumpUI(TopicReplyDetialActivity.this,PersonalHomeActivity.class,false,false,bundle);
					
				}
			});
            
            listItemView.comment_item_remark_button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Floor 1 is the topic itself, so replying there clears orgid. Any other floor
                    // sets orgid to that post id and puts the author's name in the hint. Either
                    // way the keyboard is shown for the composer.
                    if (!applicationEx.isFillUserInfo()) {
                        Intent mIntent = new Intent(TopicReplyDetialActivity.this,FillUserInfoActivity.class);
                        startActivity(mIntent);
                    } else if(listItem.getFloor() == 1){
                        topic_detail_bottom_input_editText.setHint(null);
                        orgid = "";
                        InputMethodManager inputManager =(InputMethodManager)topic_detail_bottom_input_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(topic_detail_bottom_input_editText, 0);
                    } else {
                        topic_detail_bottom_input_editText.setHint("回复:" + listItem.getNickName());
                        orgid = listItem.getPostId();
                        InputMethodManager inputManager =(InputMethodManager)topic_detail_bottom_input_editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(topic_detail_bottom_input_editText, 0);
                    }
                }
            });
            
            return convertView;
        }

        /**
         * Holds the row's views, cached on the row view through setTag so recycled rows skip the
         * lookups.
         */
        class ListItemView { // 自定义控件集合
            LinearLayout comment_item_root_layout;
            LinearLayout comment_layout;
            ImageView comment_item_user_icon;
            ImageView comment_item_remark_img;
            TextView comment_item_user_name;
            TextView comment_item_master_name;
            ImageView comment_item_master_level;
            TextView comment_item_postTime;
            TextView comment_item_floor;
            TextView comment_item_message;
            LinearLayout comment_item_image_layout;
            
            LinearLayout comment_item_remark_layout;

            ImageView comment_item_remark_user_icon;
            TextView comment_item_remark_user_name;
            TextView comment_item_remark_postTime;
            TextView comment_item_remark_floor;
            TextView comment_item_remark_message;
            LinearLayout comment_item_remark_image_layout;
            
            ImageButton comment_item_remark_button;
            
            RelativeLayout comment_item_first_share_layout;
            ImageButton comment_item_first_share_button;
        }
        
        
    }
    
}
