/*
 * Shows one community topic with its paged comment list, and lets the user reply, attach edited
 * photos, collect or share the topic, and filter comments. onCreate fills the header from the
 * TopicVO in the intent, paints any cached TopicDetailVO, then starts a refresh.
 * loadcommentListViewData asks for either the topic with its first comments (pageIndex 0) or a
 * further page of comments, and commentListViewHandler merges each reply into commentList, the
 * header, the adapter and the cache. The filter state key, uid and sort is shared by the title
 * popup, the cache key and the request parameters. Picked images pass through compression and the
 * TuSdk crop editor into imagePaths, which refreshImage renders and sendTopicPost uploads.
 */
package com.callelia.fitness.ui.community.topic;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.service.community.ICommunityService;
import com.callelia.fitness.ui.community.topic.adapter.TopicCommentListAdapter;
import com.callelia.fitness.ui.community.topic.vo.TopicCommentVO;
import com.callelia.fitness.ui.community.topic.vo.TopicDetailVO;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ImageUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.NativeUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.RoundedImageView;
import com.callelia.fitness.view.wheel.widget.adapters.CourseSpinnerAdapter;
import com.callelia.fitness.view.xlistview.XListView;

import java.io.File;
import java.io.FileNotFoundException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * @描述: 话题详情
 */
public class TopicDetialActivity extends BaseActivity implements View.OnClickListener, ClassObserver,
        XListView.IXListViewListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {
    public static final String TAG = "TopicDetialActivity";
    public static final int LISTVIEW_ACTION_REFRESH = 0x01; // 刷新
    public static final int LISTVIEW_ACTION_SCROLL = 0x02; // 往下滚动

    // 顶部
    private RelativeLayout topic_detial_title_text_layout;
    private TextView topic_detial_title_back_button;
    private TextView topic_detial_title_text_textView;
    private Button topic_detial_title_right_button;
    private RelativeLayout topic_detial_title_layout; // 标题栏
    private RelativeLayout mBgLayout;
    // 底部功能栏
    private Button topic_detail_bottom_camera_button;
    private EditText topic_detail_bottom_input_editText;
    private Button topic_detail_bottom_send_button; // 发送按钮
    private LinearLayout topic_detail_bottom_funtion_layout; // 包裹图片的布局
    private LinearLayout topic_detail_bottom_photo_layout; // 图片布局

    private ArrayList<TopicCommentVO> commentList = new ArrayList<TopicCommentVO>();
    private TopicCommentListAdapter commentListAdapter;
    private XListView commentListView;
    private View commentListView_header;
    private ICommunityService communityService;

    // 头部视图
    private TextView topic_detail_name;
    private TextView topic_detail_remark_count;
    private TextView topic_detail_read_count;
    private ImageView topic_detail_top_icon;
    private ImageView topic_detail_essence_icon;
    private ImageView topic_detail_new_icon;
    private ImageView topic_detail_hot_icon;
    private ImageView topic_detail_have_pictrue;
    // 回到顶部
    private ImageView gotop_img;

    // 当前用户
    private UserModel currentUser;
    private TopicVO topicDto;
    private TopicDetailVO topicDetailDto;

    private Bitmap chooseBitmap;
    /**
     * Null until a title filter is chosen, so the first cache key and request carry a null uid;
     * the "全部" and "最新回复" filters set it to an empty string instead.
     */
    private String uid;// 按用户筛选评论时的用户ID

    // 拍照图片存放地址
    private String mCameraImagePath;

    /**
     * Local paths of the photos attached to the next reply, in display order; a thumbnail's tag is
     * its index in this list.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();

    private static final String[] TITME_ITEMS = {"全部", "只看楼主", "最新回复", "只看我的"};
    private PopupWindow popupWindow;

    private List<String> multiPaths = new ArrayList<String>();
    /**
     * Index into multiPaths of the picked image to compress; nothing shown here changes it from 0,
     * so only the first picked image is processed.
     */
    private int multiImageIndex = 0;

    private String topicid;
    private String topicuserid;
    /**
     * Comment filter sent as the "key" parameter and built into the cache key; the title popup
     * sets it to "all", "user" or "new".
     */
    private String key = "all";
    /**
     * Empty means a reply goes to the topic itself; a post id here turns the next reply into a
     * reply to that post.
     */
    private String orgid = "";
    private String title;
    /**
     * A returned page with at least this many comments is taken to mean more may exist, which
     * enables pull-to-load and advances pageIndex.
     */
    private int pageSize = 20;
    private int pageIndex;
    /**
     * Time taken when page 0 is requested and resent with every later page, so all pages of one
     * refresh share the same reference time.
     */
    private long pageTime = 0;
    /**
     * Post id of the last comment already shown, sent as "lastid" so the server can continue after
     * it.
     */
    private String pageId = "";
    private String sort = "asce";

    private boolean isFromPush = false;
    private String flag = "";

    /**
     * Picture URLs of all loaded comments, without duplicates and in order of first appearance,
     * handed to the adapter.
     */
    private List<String> photoAllArray = new ArrayList<String>();
    // 按钮动画
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard closed on entry; it opens only when a reply is started.
        this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        this.setContentView(R.layout.activity_topic_detial);

        this.communityService = this.applicationEx.getServiceHelper().getCommunityService();

        // When extras exist, the "topicItem" entry must hold a TopicVO, because its getters are
        // called without a null check.
        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {
            this.topicDto = (TopicVO) bundle.getSerializable("topicItem");
            this.topicid = this.topicDto.getTopicid();
            this.topicuserid = this.topicDto.getLordUserId();
            this.title = this.topicDto.getTitle();
        }

        if (this.getIntent().getStringExtra("flag") != null) {
            this.flag = this.getIntent().getStringExtra("flag");
        }

        // Any non-null value, even an empty string, marks a launch from a push, which changes what
        // onBackPressed does.
        this.isFromPush = this.getIntent().getStringExtra("isFromPush") != null;

        this.currentUser = this.applicationEx.getCurrentUser();
        // The three init calls must run in this order and before initHeaderView, because the
        // header view that initHeaderView reads is inflated in initCommentListView.
        this.initTitleView();
        this.initBottomView();
        this.initCommentListView();

        // 先用传入的话题数据填充头部
        if (this.topicDto != null) {
            this.topicDetailDto = new TopicDetailVO();
            this.topicDetailDto.setTopicid(this.topicDto.getTopicid());
            this.topicDetailDto.setTitle(this.topicDto.getTitle());
            this.topicDetailDto.setReadTimes(this.topicDto.getReadTimes());
            this.topicDetailDto.setDiscussCount(this.topicDto.getDiscussCount());
            this.topicDetailDto.setIsTop(this.topicDto.getIsTop());
            this.topicDetailDto.setIsEssence(this.topicDto.getIsEssence());
            this.topicDetailDto.setHasPic(this.topicDto.getHasPic());
            this.topicDetailDto.setDate(this.topicDto.getSendDate());

            this.initHeaderView(this.topicDetailDto);
        }

        // Must run after the list view exists, since it may fill the list from the cache and then
        // calls autoRefresh on it.
        this.initCommentListData();
    }

    /**
     * Writes the discuss and read counts into the two views; values up to 9999 are shown as they
     * are, larger ones in units of 万 with one truncated decimal.
     */
    private void setCount(TopicDetailVO topicDetailDto, TextView comment_detail_remark_count,
                          TextView comment_detail_read_count) {
        // 设置评论数
        int disCount = topicDetailDto.getDiscussCount();
        if (disCount <= 9999) {
            comment_detail_remark_count.setText(topicDetailDto.getDiscussCount() + "");
        } else {
            // Example: 12345 gives first = 1 and second = 2, shown as "1.2万"; 19999 gives "1.9万"
            // because the digits are truncated, not rounded; 10000 gives second = 0 and is shown
            // as "1万".
            int first = disCount / 10000;
            int second = (disCount / 1000) % 10;
            String remarkCountStr;
            if (second != 0) {
                remarkCountStr = first + "." + second + "万";
            } else {
                remarkCountStr = first + "万";
            }
            comment_detail_remark_count.setText(remarkCountStr + "");
        }

        // 设置阅读数
        int readCount = topicDetailDto.getReadTimes();
        if (readCount <= 9999) {
            comment_detail_read_count.setText(topicDetailDto.getReadTimes() + "");
        } else {
            int first = readCount / 10000;
            int second = (readCount / 1000) % 10;
            String readCountStr;
            if (second != 0) {
                readCountStr = first + "." + second + "万";
            } else {
                readCountStr = first + "万";
            }
            comment_detail_read_count.setText(readCountStr + "");
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is registered only between onResume and onPause, so reply clicks posted
        // through ClassConcrete reach onDataUpdate only while this screen is in the foreground.
        ClassConcrete.getInstance().addObserver(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void onBackPressed() {
        // After a push launch, if the main screen has already finished, MainActivity is started so
        // that closing this screen does not leave the user outside the app.
        if (this.isFromPush) {
            if (ApplicationEx.isMainFinish) {
                this.finish();
                MainActivity.launchActivity(this);
            } else {
                this.finish();
            }
        } else {
            this.finish();
        }
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    @Override
    public boolean onDataUpdate(Object data) {

        EventBean mEventBean = (EventBean) data;

        int type = mEventBean.getType();

        // UI-Button点击
        if (1 == type) {

            switch (mEventBean.getClickId()) {
                case R.id.comment_item_remark_button:

                    // 回复点击
                    this.showSoftInput((TopicCommentVO) mEventBean.getObj());
                    break;
            }

        }

        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.chooseBitmap != null && !this.chooseBitmap.isRecycled()) {
            this.chooseBitmap.recycle();
            this.chooseBitmap = null;
        }
    }

    /**
     * Prepares the input box for a reply. Floor 1 is answered as a reply to the topic (orgid
     * cleared, no hint); any other floor sets orgid to that post's id and shows a hint with the
     * author's nickname, and sendTopicPost then sends it as a nested reply.
     */
    private void showSoftInput(TopicCommentVO listItem) {
        if (listItem.getFloor() == 1) {
            topic_detail_bottom_input_editText.setHint(null);
            orgid = "";
            InputMethodManager inputManager = (InputMethodManager) topic_detail_bottom_input_editText.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(topic_detail_bottom_input_editText, 0);
        } else {
            topic_detail_bottom_input_editText.setHint("回复:" + listItem.getNickName());
            orgid = listItem.getPostId();
            Utils.showInput(TopicDetialActivity.this, topic_detail_bottom_input_editText);
        }
    }

    private void initTitleView() {
        this.topic_detial_title_text_layout = (RelativeLayout) this.findViewById(R.id.topic_detial_title_text_layout);
        this.topic_detial_title_text_layout.setOnClickListener(this);

        this.topic_detial_title_back_button = (TextView) this.findViewById(R.id.topic_detial_title_back_button);
        this.topic_detial_title_back_button.setOnClickListener(this);

        this.topic_detial_title_text_textView = (TextView) this.findViewById(R.id.topic_detial_title_text_textView);

        this.topic_detial_title_right_button = (Button) this.findViewById(R.id.topic_detial_title_right_button);
        this.topic_detial_title_right_button.setOnClickListener(this);

        this.topic_detial_title_layout = (RelativeLayout) this.findViewById(R.id.topic_detial_title_layout);
        this.topic_detial_title_layout.setOnClickListener(this);

        this.mBgLayout = (RelativeLayout) this.findViewById(R.id.bgLayout);
    }

    /**
     * Besides filling the header views, this overwrites topicid, topicuserid and title from the
     * given detail, so whichever detail was applied last decides what later requests and the
     * "只看楼主" filter use.
     */
    private void initHeaderView(TopicDetailVO topicDetailDto) {

        this.topicid = topicDetailDto.getTopicid();
        this.topicuserid = topicDetailDto.getLordUserId();
        this.title = topicDetailDto.getTitle();

        this.topic_detail_name = (TextView) this.commentListView_header.findViewById(R.id.topic_detail_name); // 话题名
        this.topic_detail_remark_count = (TextView) this.commentListView_header
                .findViewById(R.id.topic_detail_remark_count);// 回复数
        this.topic_detail_read_count = (TextView) this.commentListView_header
                .findViewById(R.id.topic_detail_read_count);// 阅读数

        // These badge icons are looked up on the activity, not on the header view as the text
        // views above are.
        this.topic_detail_top_icon = (ImageView) this.findViewById(R.id.topic_detail_top_icon); // 置顶图片
        this.topic_detail_essence_icon = (ImageView) this.findViewById(R.id.topic_detail_essence_icon); // 精华图片
        this.topic_detail_new_icon = (ImageView) this.findViewById(R.id.topic_detail_new_icon); // 最新图片
        this.topic_detail_hot_icon = (ImageView) this.findViewById(R.id.topic_detail_hot_icon); // 热帖图片
        this.topic_detail_have_pictrue = (ImageView) this.findViewById(R.id.topic_detail_have_pictrue); // 有图片

        // 设置标题
        this.topic_detail_name.setText(topicDetailDto.getTitle());

        // 设置回复数和阅读数
        this.setCount(topicDetailDto, this.topic_detail_remark_count, this.topic_detail_read_count);

        // 设置图标
        if (topicDetailDto.getIsTop() == 10) {
            // 隐藏置顶图标
            this.topic_detail_top_icon.setVisibility(View.GONE);
            if (topicDetailDto.getHasPic() == 0) {
                this.topic_detail_have_pictrue.setVisibility(View.GONE);
            } else {
                this.topic_detail_have_pictrue.setVisibility(View.VISIBLE);// 有图片
            }
            if (topicDetailDto.getIsEssence() == 0) {
                this.topic_detail_essence_icon.setVisibility(View.GONE);
            } else {
                this.topic_detail_essence_icon.setVisibility(View.VISIBLE);// 精华图片
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
            // A missing or empty date leaves the new badge as it was; a date that fails to parse
            // in the yyyy-MM-dd HH:mm format is only logged.
            if (topicDetailDto.getDate() == null || topicDetailDto.getDate().equals("")) {

            } else {
                try {
                    if (DateUtils.isLastTime(format.parse(topicDetailDto.getDate()), 8)) {
                        this.topic_detail_new_icon.setVisibility(View.VISIBLE);
                    } else {
                        this.topic_detail_new_icon.setVisibility(View.GONE);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if (topicDetailDto.getDate() == null || topicDetailDto.getDate().equals("")) {

            } else {
                // Age in days is the topic's whole hours divided by 24, rounded half up using
                // BigDecimal for the fractional part. Example: 36 hours gives f = 1.5, fInt = 1
                // and fPoint = 0.5, so fInt becomes 2. A parse failure leaves f at 0.
                String sendDate = topicDetailDto.getDate();
                java.util.Date date = null;
                float f = 0;
                try {
                    date = format.parse(sendDate);
                    f = getDisHour(date) / Float.valueOf(24);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                int fInt = (int) f;
                BigDecimal b1 = new BigDecimal(Float.toString(f));
                BigDecimal b2 = new BigDecimal(Integer.toString(fInt));
                float fPoint = b1.subtract(b2).floatValue();

                if (fPoint >= 0.5) {
                    fInt += 1;
                }

                // 每天平均回复数大于等于40算热门话题
                int disCount = topicDetailDto.getDiscussCount();
                double hotNum;
                if (fInt != 0) {
                    hotNum = disCount / fInt;
                } else {
                    hotNum = disCount;
                }
                if (hotNum >= 40) {
                    this.topic_detail_hot_icon.setVisibility(View.VISIBLE);
                } else {
                    this.topic_detail_hot_icon.setVisibility(View.GONE);
                }
            }
        } else {
            // 置顶话题只显示置顶图标
            if (topicDetailDto.getIsTop() != 0) {
                this.topic_detail_top_icon.setVisibility(View.VISIBLE);
            }
            this.topic_detail_essence_icon.setVisibility(View.GONE);
            this.topic_detail_hot_icon.setVisibility(View.GONE);
            this.topic_detail_have_pictrue.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh() {
        // Page 0 makes the next load request the topic together with its first comments and clear
        // the list when the reply arrives.
        this.pageIndex = 0;
        this.loadcommentListViewData(LISTVIEW_ACTION_REFRESH);
    }

    @Override
    public void onLoadMore() {
        // Uses the current pageIndex, which the handler advanced only when the previous page was
        // full.
        this.loadcommentListViewData(LISTVIEW_ACTION_SCROLL);
    }

    private void initBottomView() {
        this.topic_detail_bottom_camera_button = (Button) this.findViewById(R.id.topic_detail_bottom_camera_button);
        this.topic_detail_bottom_camera_button.setOnClickListener(this);
        this.topic_detail_bottom_input_editText = (EditText) this.findViewById(R.id.topic_detail_bottom_input_editText);
        this.topic_detail_bottom_send_button = (Button) this.findViewById(R.id.topic_detail_bottom_send_button);
        this.topic_detail_bottom_send_button.setOnTouchListener(this.onToucDarkListenerWithAnimation);
        this.topic_detail_bottom_send_button.setOnClickListener(this);
        this.topic_detail_bottom_funtion_layout = (LinearLayout) this
                .findViewById(R.id.topic_detail_bottom_funtion_layout);
        this.topic_detail_bottom_photo_layout = (LinearLayout) this
                .findViewById(R.id.topic_detail_bottom_photo_layout);
    }

    @SuppressLint("InflateParams")
    private void initCommentListView() {
        // topicDetailDto is still null when onCreate calls this, so the adapter starts without it;
        // every load later passes the real detail through setTopicDetailDto.
        this.commentListAdapter = new TopicCommentListAdapter(TopicDetialActivity.this, this.commentList,
                this.topicDetailDto);

        // 滚动列表
        this.commentListView = (XListView) this.findViewById(R.id.topic_detail_comment_listView);
        this.gotop_img = (ImageView) this.findViewById(R.id.gotop_img);
        this.commentListView.setGotopImage(this.gotop_img);
        this.commentListView.setXListViewListener(this);

        // 头部
        this.commentListView_header = this.getLayoutInflater().inflate(R.layout.view_topic_head, null);
        this.commentListView.addHeaderView(this.commentListView_header);

        this.commentListView.setAdapter(this.commentListAdapter);
    }

    // 缓存
    String cacheKey = "";

    private void initCommentListData() {

        // Example key for the default filter before any choice: "..._all_<topicid>_null", because
        // a null uid concatenates as "null". The same format is rebuilt for every page-0 request,
        // so cached and fresh data share a key.
        cacheKey = "http_ws_callelia_com_gettopicandcomment_0_" + this.key + "_" + this.topicid + "_" + this.uid;
        // 读取缓存数据
        if (this.applicationEx.isReadDataCache(cacheKey)) {
            TopicDetailVO topicDetailDto = (TopicDetailVO) this.applicationEx.readObject(cacheKey);
            if (topicDetailDto != null) {
                this.initCache(topicDetailDto);
            }
        }

        // Cached data is shown first and then replaced by fresh data when the refresh started here
        // returns.
        this.commentListView.autoRefresh();
    }

    // 获取话题详情和评论列表
    private void loadcommentListViewData(int action) {
        String userid = null;

        // Later pages send the last shown post id, the page number and the pageTime of the first
        // page, and filter by "commuserid" rather than "key" and "uid".
        if (this.pageIndex > 0) {
            if (this.commentList.size() > 0) {
                // 最后一个评论的ID，用于请求下一页评论
                this.pageId = this.commentList.get(this.commentList.size() - 1).getPostId();
            }

            if (Utils.isLogin()) {
                userid = this.applicationEx.getCurrentUser().getServerId();
            }
            RequestParams params = new RequestParams();
            params.put("topicid", this.topicid);
            params.put("commuserid", this.uid);
            params.put("userid", userid); // 当前用户ID
            params.put("sort", this.sort);
            params.put("page", this.pageIndex);// 页码
            params.put("time", this.pageTime);
            params.put("lastid", this.pageId);

            this.communityService.getTopicCommentList(params, this.commentListViewHandler);

        } else {
            if (this.pageIndex == 0) {
                // Records the reference time for later pages; the page-0 request itself sends a
                // fresh current time below.
                this.pageTime = DateUtils.getCurrentLong();
            }
            if (Utils.isLogin()) {
                userid = this.applicationEx.getCurrentUser().getServerId();
            }
            RequestParams params = new RequestParams();
            params.put("page", this.pageIndex);
            params.put("key", this.key);
            params.put("topicid", this.topicid);
            params.put("uid", this.uid);
            params.put("userid", userid);
            params.put("flag", this.flag);
            params.put("time", DateUtils.getCurrentLong());

            // Rebuilt from the filter state current at send time, so the reply is cached under the
            // filter that produced it.
            this.cacheKey = "http_ws_callelia_com_gettopicandcomment_0_" + this.key + "_" + this.topicid + "_"
                    + this.uid;
            this.communityService.getTopicAndComment(params, this.commentListViewHandler);
        }

    }

    /**
     * Applies cached detail the same way a fresh page-0 reply is applied, but leaves pageIndex at
     * 0, so the refresh that follows still asks for the first page.
     */
    private void initCache(TopicDetailVO topicDetailDto) {
        if (topicDetailDto != null) {
            ArrayList<TopicCommentVO> noteDtos = topicDetailDto.getTopicCommentDtos();
            this.commentList.clear();
            ArrayList<TopicCommentVO> userList = new ArrayList<TopicCommentVO>();
            if (this.key.equals("user")) {
                if (noteDtos != null && !noteDtos.isEmpty()) {
                    String userId = noteDtos.get(0).getUserId();
                    for (TopicCommentVO vo : noteDtos) {
                        if (vo.getUserId().equals(userId)) {
                            userList.add(vo);
                        }
                    }
                }
            }
            // The cached comment list must be non-null here, since addAll would throw on null.
            this.commentList.addAll(noteDtos);

            if (topicDetailDto.getTopicCommentDtos().size() >= this.pageSize) {
                this.commentListView.setPullLoadEnable(true);
            } else {
                this.commentListView.setPullLoadEnable(false);
            }
            this.title = topicDetailDto.getTitle();
            this.initHeaderView(topicDetailDto);

            this.photoAllArray.clear();
            // Collects every picture URL across all shown comments once each. Example: comments
            // with [a, b] and [b, c] give [a, b, c]. Every comment's picList must be non-null.
            for (int i = 0; i < this.commentList.size(); i++) {
                ArrayList<String> picList = this.commentList.get(i).getPicList();
                for (int j = 0; j < picList.size(); j++) {
                    String picUrl = picList.get(j);
                    if (!this.photoAllArray.contains(picUrl)) {
                        this.photoAllArray.add(picUrl);
                    }
                }
            }
            this.commentListAdapter.setTopicDetailDto(topicDetailDto);
            this.commentListAdapter.setPhotoAllArray(this.photoAllArray);
        }

    }

    /**
     * Shared by both request kinds; pageIndex, which is read here and not changed until this reply
     * is processed, tells whether the reply is a detail object (page 0) or a JSON array of
     * comments.
     */
    private NaturalHttpResponseHandler commentListViewHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            // Stops the reply from touching views after the activity has been destroyed.
            if (TopicDetialActivity.this.isDestroy) {
                return;
            }

            if (result.OK()) {
                TopicDetialActivity.this.commentListView.refreshComplete();
                try {
                    if (TopicDetialActivity.this.pageIndex == 0) {
                        JSONObject dataObject = new JSONObject(result.getData());
                        // A page-0 reply replaces the whole detail object and is saved under the
                        // current cache key, so a reopen with the same filter shows it before the
                        // network answers.
                        TopicDetialActivity.this.topicDetailDto = TopicDetailVO.parse(dataObject);
                        if (!StringUtils.isEmpty(TopicDetialActivity.this.cacheKey)) {
                            TopicDetialActivity.this.applicationEx.saveObject(TopicDetialActivity.this.topicDetailDto,
                                    TopicDetialActivity.this.cacheKey);
                        }
                    } else {
                        ArrayList<TopicCommentVO> topicCommentDtos = new ArrayList<TopicCommentVO>();
                        JSONArray dataArray = new JSONArray(result.getData());
                        for (int i = 0; i < dataArray.length(); i++) {
                            TopicCommentVO topicCommentDto = TopicCommentVO.parse(dataArray.getJSONObject(i));
                            topicCommentDtos.add(topicCommentDto);
                        }
                        // A later page replaces the comment list stored in the detail, so the size
                        // check further down counts only the comments of this page.
                        TopicDetialActivity.this.topicDetailDto.setTopicCommentDtos(topicCommentDtos);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ArrayList<TopicCommentVO> noteDtos = TopicDetialActivity.this.topicDetailDto.getTopicCommentDtos();
                // Only page 0 clears what is shown; later pages are appended to it.
                if (TopicDetialActivity.this.pageIndex == 0) {
                    TopicDetialActivity.this.commentList.clear();
                }

                // userList holds the comments by the first comment's author, so it is empty only
                // when the page has no comments; when the filter is the current user's own, that
                // case shows a toast saying they have not commented yet.
                ArrayList<TopicCommentVO> userList = new ArrayList<TopicCommentVO>();
                if (TopicDetialActivity.this.key.equals("user")) {
                    if (noteDtos != null && !noteDtos.isEmpty()) {
                        String userId = noteDtos.get(0).getUserId();
                        for (TopicCommentVO vo : noteDtos) {
                            if (vo.getUserId().equals(userId)) {
                                userList.add(vo);
                            }
                        }
                    }

                    if (TopicDetialActivity.this.uid != null && TopicDetialActivity.this.currentUser != null
                            && TopicDetialActivity.this.uid.equals(TopicDetialActivity.this.currentUser.getServerId())) {
                        if (userList.isEmpty()) {
                            TopicDetialActivity.this.toast("亲，你还没有评论过此话题哦~");
                        }
                    }

                }
                TopicDetialActivity.this.commentList.addAll(noteDtos);

                // Example: with pageSize 20, a page of 20 moves pageIndex to the next page and
                // keeps pull-to-load on; a page of 7 turns pull-to-load off and leaves pageIndex
                // unchanged.
                if (TopicDetialActivity.this.topicDetailDto.getTopicCommentDtos().size() >= TopicDetialActivity.this.pageSize) {
                    TopicDetialActivity.this.pageIndex++;
                    TopicDetialActivity.this.commentListView.setPullLoadEnable(true);
                } else {
                    TopicDetialActivity.this.commentListView.setPullLoadEnable(false);
                }
                TopicDetialActivity.this.title = TopicDetialActivity.this.topicDetailDto.getTitle();
                // Re-applied on every page, so counts and badges follow the latest detail and the
                // title fields are refreshed from it.
                TopicDetialActivity.this.initHeaderView(TopicDetialActivity.this.topicDetailDto);

                TopicDetialActivity.this.photoAllArray.clear();
                for (int i = 0; i < TopicDetialActivity.this.commentList.size(); i++) {
                    ArrayList<String> picList = TopicDetialActivity.this.commentList.get(i).getPicList();
                    for (int j = 0; j < picList.size(); j++) {
                        String picUrl = picList.get(j);
                        if (!TopicDetialActivity.this.photoAllArray.contains(picUrl)) {
                            TopicDetialActivity.this.photoAllArray.add(picUrl);
                        }
                    }
                }

                TopicDetialActivity.this.commentListAdapter.setTopicDetailDto(TopicDetialActivity.this.topicDetailDto);
                TopicDetialActivity.this.commentListAdapter.setPhotoAllArray(TopicDetialActivity.this.photoAllArray);
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            if (!TopicDetialActivity.this.isDestroy) {
                // The pull indicator is stopped on failure too, so the list does not stay in the
                // loading state.
                TopicDetialActivity.this.commentListView.refreshComplete();
                TopicDetialActivity.this.toast("" + errorMessage);
            }
        }
    };

    // 弹出下拉选择框
    @SuppressLint("InflateParams")
    private void showTitleRightPop(View view, String[] str) {

        this.mBgLayout.setVisibility(View.VISIBLE);
        this.mBgLayout.getBackground().setAlpha(150);
        // 加载弹出菜单布局容器
        LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.popupwindow_listview, null);
        ListView lv = (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);
        CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(str, this, true);
        lv.setAdapter(adapter);
        this.popupWindow = new PopupWindow(this);
        this.popupWindow.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
        this.popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setWidth(view.getWidth() * 2);
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);

        this.popupWindow.setContentView(tatsetLayout);

        if (!this.popupWindow.isTouchable()) {
            view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
        }

        this.popupWindow.showAsDropDown(view);
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                TopicDetialActivity.this.mBgLayout.setVisibility(View.GONE);
                TopicDetialActivity.this.mBgLayout.getBackground().setAlpha(255);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                // Position 0 toggles by the current isFollow: "2" means already collected, so it
                // cancels, otherwise it collects. Position 1 shares. The item labels come from
                // onClick, which chose them by the same isFollow value.
                switch (position) {
                    case 0: // 收藏话题
                        if (TopicDetialActivity.this.topicDetailDto.getIsFollow().equals("2")) {// 如果已经收藏，点击后就会变成取消收藏
                            TopicDetialActivity.this.cancelCollectTopic();
                        } else {
                            TopicDetialActivity.this.collectTopic();
                        }
                        break;
                    case 1: // 分享话题
                        TopicDetialActivity.this.shareTopic();
                        break;
                }
                // The popup is cleared after every choice so that the next tap builds a new one.
                TopicDetialActivity.this.popupWindow.dismiss();
                TopicDetialActivity.this.popupWindow = null;
            }
        });

    }

    // 顶部点击的PopupWindow
    @SuppressLint("InflateParams")
    private void showTitlePop(View view, final String[] str) {
        this.mBgLayout.setVisibility(View.VISIBLE);
        this.mBgLayout.getBackground().setAlpha(150);
        // 加载弹出菜单布局容器
        LinearLayout tatsetLayout = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.popupwindow_listview, null);
        ListView lv = (ListView) tatsetLayout.findViewById(R.id.courseConditon_listview);
        CourseSpinnerAdapter<String> adapter = new CourseSpinnerAdapter<String>(str, this, true);
        lv.setAdapter(adapter);
        this.popupWindow = new PopupWindow(this);
        this.popupWindow.setBackgroundDrawable(this.getResources().getDrawable(android.R.color.transparent));
        this.popupWindow.setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        this.popupWindow.setWidth(view.getWidth());
        this.popupWindow.setOutsideTouchable(true);
        this.popupWindow.setFocusable(true);
        this.popupWindow.setContentView(tatsetLayout);

        if (!this.popupWindow.isTouchable()) {
            view.setBackgroundResource(R.drawable.condition_btn_shape_normal);
        }

        this.popupWindow.showAsDropDown(view);
        this.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {

                TopicDetialActivity.this.mBgLayout.setVisibility(View.GONE);
                TopicDetialActivity.this.mBgLayout.getBackground().setAlpha(255);
            }
        });

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

                TopicDetialActivity.this.pageIndex = 0;
                switch (position) {
                    case 0: // 全部
                        TopicDetialActivity.this.key = "all";
                        TopicDetialActivity.this.uid = "";
                        TopicDetialActivity.this.sort = "asce";
                        break;
                    case 1: // 只看楼主
                        TopicDetialActivity.this.key = "user";
                        // Filters by topicuserid, which initHeaderView last copied from the loaded
                        // detail.
                        TopicDetialActivity.this.uid = TopicDetialActivity.this.topicuserid;
                        TopicDetialActivity.this.sort = "desc";
                        break;
                    case 2: // 最新回复
                        TopicDetialActivity.this.key = "new";
                        TopicDetialActivity.this.uid = "";
                        TopicDetialActivity.this.sort = "desc";
                        break;
                    case 3: // 只看我的
                        // Without a login the popup closes and the filter, title and list stay as
                        // they were.
                        if (Utils.isLogin(TopicDetialActivity.this)) {
                            TopicDetialActivity.this.key = "user";
                            TopicDetialActivity.this.sort = "desc";
                            TopicDetialActivity.this.uid = TopicDetialActivity.this.applicationEx.getCurrentUser()
                                    .getServerId();
                        } else {
                            TopicDetialActivity.this.popupWindow.dismiss();
                            TopicDetialActivity.this.popupWindow = null;
                            return;
                        }
                        break;
                }

                TopicDetialActivity.this.topic_detial_title_text_textView.setText(str[position]);
                TopicDetialActivity.this.commentListView.setSelectionAfterHeaderView();
                TopicDetialActivity.this.commentListView.autoRefresh();
                TopicDetialActivity.this.popupWindow.dismiss();
                TopicDetialActivity.this.popupWindow = null;

            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.topic_detial_title_layout:
                this.commentListView.setSelectionAfterHeaderView();
                break;
            case R.id.topic_detial_title_back_button:
                this.onBackPressed();
                break;
            case R.id.topic_detial_title_text_layout:// 弹出PopupWindow
                this.showTitlePop(v, TITME_ITEMS);
                break;
            case R.id.topic_detial_title_right_button: // 右边Title点击
                if (Utils.isLogin(this)) {
                    if (this.topicDetailDto == null) {
                        this.toast("数据加载中，请稍候...");
                    } else {
                        // An empty or missing isFollow shows no menu, because neither label set
                        // can be chosen.
                        if (this.topicDetailDto.getIsFollow() == null || this.topicDetailDto.getIsFollow().equals("")) {

                        } else if (this.topicDetailDto.getIsFollow().equals("2")) {// 如果已经收藏，点击后就变成取消收藏
                            String[] RIGHT_ITEMS = {"取消收藏", "分享"};
                            this.showTitleRightPop(v, RIGHT_ITEMS);
                        } else {
                            String[] RIGHT_ITEMS = {"收藏", "分享"};
                            this.showTitleRightPop(v, RIGHT_ITEMS);
                        }
                    }
                }
                break;
            case R.id.topic_detail_bottom_camera_button:

                // 收起输入键盘
                Utils.hideInput(this);

                // Only warns when three or more photos are already attached; nothing else is
                // started from this button.
                if (this.imagePaths.size() >= 3) {
                    this.toast("图片数量不能超过三张，请删除图片后再添加");
                }
                break;
            case R.id.topic_detail_bottom_send_button:

                if (Utils.isLogin(this)) {
                    // Trimmed text must be non-empty; the photos in imagePaths are sent along with
                    // it by sendTopicPost.
                    String content = this.topic_detail_bottom_input_editText.getText().toString().trim();
                    if (StringUtils.isEmpty(content)) {
                        UIUtils.showActionTip(this, this.topic_detail_bottom_input_editText, "内容不能为空");
                        return;
                    }
                    this.sendTopicPost(content);
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 9: // 选择多张图片
                if (resultCode == RESULT_OK) {
                    // Only the path at multiImageIndex is compressed; the result goes to
                    // mCompressBitmapListener, which opens the crop editor.
                    this.multiPaths = data.getStringArrayListExtra("select_result");
                    if (!TextUtils.isEmpty(this.multiPaths.get(this.multiImageIndex))) {
                        NativeUtil.saveCommpressBitmap(
                                PhotoUtils.getZoomBitmap(this.multiPaths.get(this.multiImageIndex)),
                                this.mCompressBitmapListener);
                    }
                }
                break;
        }
    }

    /**
     * Called with the compressed file's path; the result is scaled, kept as chooseBitmap and
     * handed to the TuSdk turn-and-cut editor, whose result returns through
     * onTuEditTurnAndCutFragmentEditedUrlList.
     */
    private NativeUtil.CompressBitmapListener mCompressBitmapListener = new NativeUtil.CompressBitmapListener() {

        @Override
        public void onFinish(String path) {
            if (TopicDetialActivity.this.isDestroy) {
                return;
            }

            LogUtil.e("onFinish", "---" + path);
            // The previous bitmap is recycled before being replaced so that only one decoded
            // picture is held at a time; onDestroy recycles the last one.
            if (TopicDetialActivity.this.chooseBitmap != null && !TopicDetialActivity.this.chooseBitmap.isRecycled()) {
                TopicDetialActivity.this.chooseBitmap.recycle();
                TopicDetialActivity.this.chooseBitmap = null;
            }
            TopicDetialActivity.this.chooseBitmap = PhotoUtils.getZoomBitmap(path);
            ShowEditFilterClass.openTuEditTurnAndCut(TopicDetialActivity.this, TopicDetialActivity.this.chooseBitmap,
                    TopicDetialActivity.this, 4);

        }

        @Override
        public void onError() {
            LogUtil.e("mCompressBitmapListener", "onError");

        }

    };

    private View.OnLongClickListener longPhotoClick = new View.OnLongClickListener() {

        @Override
        public boolean onLongClick(final View v) {
            AlertDialog.Builder builder = new AlertDialog.Builder(TopicDetialActivity.this);
            builder.setMessage("是否删除该照片?");
            builder.setPositiveButton("删除", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The tag holds the thumbnail's index; it is unboxed to int so that
                    // remove(int) deletes by position rather than by value, and refreshImage then
                    // renumbers the remaining tags.
                    int selected = (Integer) v.getTag();
                    TopicDetialActivity.this.imagePaths.remove(selected);
                    TopicDetialActivity.this.refreshImage();

                }
            });

            builder.setNegativeButton("取消", null);
            builder.show();
            return true;
        }
    };

    /**
     * Rebuilds the thumbnail strip from imagePaths. Each thumbnail's tag is the child count before
     * it is added, which equals its index i, so taps and deletes map back to the right list entry.
     */
    private void refreshImage() {

        this.topic_detail_bottom_photo_layout.removeAllViews(); // 清除旧的缩略图
        if (this.imagePaths.size() > 0) {
            this.topic_detail_bottom_funtion_layout.setVisibility(View.VISIBLE);
        } else {
            this.topic_detail_bottom_funtion_layout.setVisibility(View.GONE);
        }
        for (int i = 0; i < this.imagePaths.size(); i++) {// 生成多张缩略图
            RoundedImageView iv = new RoundedImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setCornerRadius(R.dimen.image_corner_radiu);

            // 方缩略图
            Bitmap bitmap = ImageUtils.getImageThumbnail(this.imagePaths.get(i), 240, 320);
            iv.setImageBitmap(bitmap);
            iv.setTag(this.topic_detail_bottom_photo_layout.getChildCount());
            this.topic_detail_bottom_photo_layout.addView(iv); // 加入布局

            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) iv.getLayoutParams();

            params.leftMargin = 10;// 左外边距
            params.width = 80;
            params.height = 80;
            iv.setLayoutParams(params);

            iv.setOnLongClickListener(this.longPhotoClick);

            iv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // 大图浏览当前选中的图片
                    String[] str = TopicDetialActivity.this.imagePaths.toArray(new String[]{});
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.nostra13.example.universalimageloader.IMAGE_POSITION", (Integer) v.getTag());
                    bundle.putStringArray("com.nostra13.example.universalimageloader.IMAGES", str);

                    Utils.jumpUI(TopicDetialActivity.this, ImagePagerActivity.class, false, false, bundle);
                }
            });
        }
    }

    // 为当前话题创建收藏
    private void collectTopic() {
        // Does nothing until the detail has loaded. On success isFollow becomes "2", so the next
        // right-button menu offers cancel.
        if (this.topicDetailDto != null) {
            this.showProgressDialog("收藏中");
            ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    if (TopicDetialActivity.this.isDestroy) {
                        return;
                    }
                    TopicDetialActivity.this.dismissProgressDialog();
                    if (result.OK()) {
                        TopicDetialActivity.this.topicDetailDto.setIsFollow("2");
                        TopicDetialActivity.this.toast("话题收藏成功");
                    }

                }

                @Override
                public void onFailure(int statusCode, String errorMessage, String responseString) {
                    super.onFailure(statusCode, errorMessage, responseString);
                    if (TopicDetialActivity.this.isDestroy) {
                        return;
                    }
                    TopicDetialActivity.this.dismissProgressDialog();
                    TopicDetialActivity.this.toast("" + errorMessage);
                }
            };

            this.communityService.collectTopic(this, handler, this.topicid);
        }

    }

    // 为当前话题取消收藏
    private void cancelCollectTopic() {
        // On success isFollow becomes "1", so the next right-button menu offers collect again.
        this.showProgressDialog("正在取消");
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (TopicDetialActivity.this.isDestroy) {
                    return;
                }
                TopicDetialActivity.this.dismissProgressDialog();
                if (result.OK()) {
                    TopicDetialActivity.this.topicDetailDto.setIsFollow("1");
                    TopicDetialActivity.this.toast("取消话题收藏成功");
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                if (TopicDetialActivity.this.isDestroy) {
                    return;
                }
                TopicDetialActivity.this.dismissProgressDialog();
                TopicDetialActivity.this.toast("" + errorMessage);
            }
        };
        this.communityService.cancelCollect(this.topicid, handler);
    }

    // 分享当前话题
    private void shareTopic() {
        this.showProgressDialog("加载中");
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

            // The share link is read from the response's "head.msg" field and shared together with
            // the topic title.
            @Override
            public void onSuccess(int statusCode, String responseString) throws Exception {
                super.onSuccess(statusCode, responseString);
                if (TopicDetialActivity.this.isDestroy) {
                    return;
                }
                TopicDetialActivity.this.dismissProgressDialog();

                Result result = Result.parse(responseString);
                if (result.OK()) {
                    try {
                        JSONObject json = new JSONObject(responseString);
                        JSONObject head = json.getJSONObject("head");
                        String url = head.getString("msg");
                        UmengUtil.umengShare(TopicDetialActivity.this, url, null,
                                TopicDetialActivity.this.topicDetailDto.getTitle(), null);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                if (TopicDetialActivity.this.isDestroy) {
                    return;
                }
                TopicDetialActivity.this.dismissProgressDialog();
                TopicDetialActivity.this.toast("" + errorMessage);
            }
        };
        this.communityService.shareTopic(this, handler, this.topicid);
    }

    // 发表当前话题下的帖子
    private void sendTopicPost(String content) {
        // Posts the content, the orgid target and each attached photo as a multipart field pic[0],
        // pic[1] and so on; a file that cannot be opened is logged and left out.
        this.showProgressDialog("发送中");
        UserModel user = this.applicationEx.getCurrentUser();

        RequestParams params = new RequestParams();
        params.put("userid", user.getServerId());
        params.put("topicid", this.topicid);
        params.put("content", content);
        params.put("orgid", this.orgid);// orgid,加了这个参数就变成了楼中楼回复
        if (!Utils.isEmpty(this.imagePaths)) {
            for (int i = 0; i < this.imagePaths.size(); i++) {
                try {
                    params.put("pic[" + i + "]", new File(this.imagePaths.get(i)));
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        ApiHttpClient.postFile("http://ws.fitness-app.example/wsbytes/fit/newforum/topic/addtopicpost", params,
                new NaturalHttpResponseHandler() {

                    @Override
                    public void onFailure(int statusCode, String errorMessage, String responseString) {
                        super.onFailure(statusCode, errorMessage, responseString);
                        TopicDetialActivity.this.dismissProgressDialog();
                        ToastUtil.show(errorMessage);
                    }

                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        TopicDetialActivity.this.dismissProgressDialog();
                        // A successful post clears the text, hint, reply target and photos so that
                        // the next reply starts fresh; a ret of 1 shows the server's message
                        // instead.
                        if (result.OK()) {
                            TopicDetialActivity.this.topic_detail_bottom_input_editText.setText("");
                            TopicDetialActivity.this.topic_detail_bottom_input_editText.setHint("");
                            TopicDetialActivity.this.topic_detail_bottom_funtion_layout.setVisibility(View.GONE);
                            TopicDetialActivity.this.orgid = "";
                            TopicDetialActivity.this.imagePaths.clear();
                            TopicDetialActivity.this.refreshImage();
                            TopicDetialActivity.this.toast("回复成功");

                            Utils.hideInput(TopicDetialActivity.this);

                        } else if (result.getRet() == 1) {
                            TopicDetialActivity.this.showShortToast(result.getMsg());
                        }
                    }
                });
    }

    /**
     * Whole hours since the given date: long division by 3,600,000 drops the remainder before the
     * value becomes a float. Example: 90 minutes gives 1.
     */
    private float getDisHour(java.util.Date date) {
        return (new java.util.Date().getTime() - date.getTime()) / (60 * 60 * 1000);
    }

    // --------------TuSdk选择图片回调------------------//
    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {

    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrlList(TuEditTurnAndCutFragment fragment, ArrayList<String> resultList) {
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }

        if (this.isDestroy) {
            return;
        }

        if (resultList == null || resultList.size() == 0) {
            return;
        }

        // 显示在缩略图里
        this.imagePaths.add(resultList.get(0));
        this.refreshImage();

    }

    /**
     * Opens the detail with a full list-item TopicVO, so the header can be drawn before the
     * network reply.
     */
    public static void launchActivity(Context ctx, TopicVO mTopicVO, String flag) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("topicItem", mTopicVO);
        bundle.putString("flag", flag);
        Utils.jumpUI(ctx, TopicDetialActivity.class, bundle);
    }

    /**
     * Builds a TopicVO holding only the topic id, so the header stays empty until the first load;
     * a new task is used, and the isFromPush value makes onBackPressed reopen the main screen when
     * it has already finished.
     */
    public static void launchActivityFormPush(Context ctx, String topicid, String flag, String isFromPush) {
        Bundle bundle = new Bundle();
        TopicVO topicDto = new TopicVO();
        topicDto.setTopicid(topicid);
        bundle.putString("isFromPush", isFromPush);
        bundle.putString("flag", flag);
        bundle.putSerializable("topicItem", topicDto);
        Utils.jumpNewTaskUI(ctx, TopicDetialActivity.class, bundle);
    }

}
