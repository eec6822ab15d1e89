/*
 * Renders the full detail of one community feed post and handles the actions taken on it. bindData
 * stores the post in the item field and fills every section from it: the author header, a video
 * cover, web page or picture grid as the body, the title, location, time, praise icon, task or
 * plan tag, meal record and comment count. The host activity also calls initPraiseView and
 * bindRecommendData to fill the praise grid and the recommendation list. Click handlers, the
 * clickable tag span and the follow, unfollow and share network callbacks all read that same item
 * field when they run, so bindData must come first for them to act.
 */
package com.callelia.fitness.ui.community.exchange.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.TagModel;
import com.callelia.fitness.qingplus.common.models.TagModel_;
import com.callelia.fitness.qingplus.mine.focus.adapter.FeedMealItemListAdapter;
import com.callelia.fitness.qingplus.mine.focus.vo.FeedRecommendDataVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.thin.plan.SportPlanDetailActivity;
import com.callelia.fitness.ui.community.FeedQuickReplyActivity;
import com.callelia.fitness.ui.community.exchange.vo.FeedSendVO;
import com.callelia.fitness.ui.community.plaza.view.TagWithTextView;
import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.ui.my.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.CustomWebView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;
import com.callelia.fitness.view.ScrollListView;

import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONObject;

/**
 * Works as both the click listener for its own child views and the data-load listener that the
 * list helper for the recommendation RecyclerView calls back.
 */
public class FeedDetailView extends RelativeLayout implements View.OnClickListener, ListPageHelper.OnDataLoadListener {

    @BindView(R.id.toppic_img)
    ProfileImageView toppicImg;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.follow_text)
    TextView followText;
    @BindView(R.id.follow_layout)
    LinearLayout followLayout;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.content_text)
    TagWithTextView contentText;
    @BindView(R.id.pictures_gridview)
    ScrollGridView picturesGridview;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.tag_text)
    TextView tagText;
    @BindView(R.id.webview)
    CustomWebView webview;
    @BindView(R.id.feed_parise_gridview)
    ScrollGridView feedPariseGridview;
    @BindView(R.id.empty_text)
    TextView emptyText;
    @BindView(R.id.comment_count_text)
    TextView commentCountText;
    @BindView(R.id.praise_img)
    public ImageView praiseImg;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.tag_text_bg_view)
    View tagTextBgView;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.recommend_line_2)
    View recommendLine2;
    @BindView(R.id.video_image_layout)
    RelativeLayout videoImageLayout;
    @BindView(R.id.video_img)
    ImageView videoImg;
    @BindView(R.id.tag_diet_layout)
    RelativeLayout mTagDietLayout;
    @BindView(R.id.tag_diet_name_text)
    TextView mTagDietNameTextView;
    @BindView(R.id.tag_diet_kcal_text)
    TextView mTagDietCalsTextView;
    @BindView(R.id.listView)
    ScrollListView mDietListView;

    /**
     * Shared pattern used to parse the post's createtime string before it is turned into a
     * relative time for display.
     */
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    private static final int greenColor = Color.parseColor("#52ce84");

    /**
     * Holds the most recent picture adapter; getPicAdapter replaces it on every bind that has
     * pictures.
     */
    private PhotoImageAdapter mPhotoImageAdapter;

    private ListPageHelper listPageHelper;

    /**
     * Epoxy adapter behind the recommendation RecyclerView; bindRecommendData clears it and
     * refills it.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    /**
     * The post currently shown. Handlers and async callbacks read this field when they fire, not
     * when they are set up, so they act on whatever post was bound last.
     */
    private NoteVO item;
    /**
     * Created lazily by getClickableSpan and then reused across binds; it reads item when it draws
     * and when it is clicked.
     */
    private ClickableSpan mClickableSpan;

    private int from;

    public FeedDetailView(Context context) {
        super(context);
        initView();
    }

    public FeedDetailView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedDetailView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All constructors end up here. The layout is inflated into this view first so that
     * ButterKnife can find the bound ids, and only then are the helper and listeners attached to
     * those views.
     */
    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_feed_detail_item, this, true);
        ButterKnife.bind(this, this);
        this.setBackgroundColor(Color.WHITE);
        initRecyclerView();
        setListener();
    }

    private void setListener() {
        toppicImg.setOnClickListener(this);
        followLayout.setOnClickListener(this);
        videoImageLayout.setOnClickListener(this);
    }

    private void initRecyclerView() {

        // Attaches the recommendation RecyclerView to the Epoxy adapter and registers this view as
        // the load listener.
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
    }

    /**
     * A null post is still stored, which makes onClick ignore every click, but no view is changed.
     * Sections that are optional are hidden or shown on every call, so the same view can be
     * rebound to another post without leaving stale sections visible.
     */
    public void bindData(NoteVO item) {

        this.item = item;

        if (item != null) {
            // Any other exception abandons the rest of the binding. Views after the failing step
            // keep whatever state the previous bind left them in.
            try {
                String itemContent = item.getContent();
                // The body picks exactly one display mode. A video source wins first, then HTML
                // content, and the picture grid is the fallback.
                if (!StringUtils.isEmpty(item.getVideoSource())) {
                    videoImageLayout.setVisibility(VISIBLE);
                    picturesGridview.setVisibility(GONE);
                    webview.setVisibility(GONE);
                    GlideUtil.loadBanners(getContext(),item.getVideoCover(),videoImg);
                    if (StringUtils.isEmpty(itemContent)) {
                        contentText.setVisibility(GONE);
                    } else {
                        contentText.setVisibility(VISIBLE);

                    }
                    contentText.setTextAndTags(itemContent, item.getLabelMap());
                } else {
                    videoImageLayout.setVisibility(GONE);

                    // In web mode the text body and the picture grid are both hidden, so the
                    // loaded page carries the whole content.
                    if (!StringUtils.isEmpty(item.getHtmlContent())) {
                        picturesGridview.setVisibility(GONE);
                        contentText.setVisibility(GONE);
                        webview.loadUrl(item.getHtmlContent());
                        // Keeps the web view at least as tall as the screen minus 180dp, so it
                        // stays visible while the page is still loading.
                        webview.setMinimumHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(180f));
                        webview.setVisibility(VISIBLE);
                    } else {
                        picturesGridview.setVisibility(VISIBLE);
                        webview.setVisibility(GONE);
                        if (StringUtils.isEmpty(itemContent)) {
                            contentText.setVisibility(GONE);
                        } else {
                            contentText.setVisibility(VISIBLE);
                        }
                        List<String> picList;
                        // Thumbnails are preferred for the grid and the full pictures are used
                        // only when there are none. getPicAdapter still passes the full pictures
                        // as the big images either way.
                        if (Utils.isListEmpty(item.getThumbnail()))
                            picList = item.getPic();
                        else
                            picList = item.getThumbnail();

                        if (Utils.isListEmpty(picList)) {
                            picturesGridview.setVisibility(GONE);
                        } else {
                            int count = picList.size();
                            // A single picture gets one full-width column. Two or more are laid
                            // out in three columns, so four pictures fill one row of three plus a
                            // second row of one.
                            if (count == 1) {
                                picturesGridview.setNumColumns(1);
                            } else {
                                picturesGridview.setNumColumns(3);
                            }
                            picturesGridview.setVisibility(VISIBLE);
                            picturesGridview.setAdapter(getPicAdapter(picList));
                        }
                        contentText.setTextAndTags(itemContent, item.getLabelMap());
                    }
                }

                toppicImg.loadProfileImaage(item.getUserpic(), item.getUsersex(), item.getTarentoType());
                String title = item.getTitle();
                if (StringUtils.isEmpty(title)) {
                    titleText.setVisibility(GONE);
                } else {
                    titleText.setText(title);
                    titleText.setVisibility(VISIBLE);
                }
                refreshRelationBtnStatus();
                // Only the exact value "N" shows the status icon. Any other value uses INVISIBLE
                // rather than GONE, so the space it takes in the header stays reserved.
                if (!StringUtils.isEmpty(item.getIsPublic()) && item.getIsPublic().equals("N")) {
                    statusImg.setVisibility(VISIBLE);
                } else {
                    statusImg.setVisibility(INVISIBLE);
                }
                // Joins the city and the building with a middle dot. For example, city "A" with
                // building "B" gives "A·B". An empty city with building "B" gives "·B", and the
                // leading dot is then stripped below, leaving "B".
                String city = item.getCity();
                String buliding = item.getBuilding();
                if (!StringUtils.isEmpty(buliding)) {
                    city += "·" + buliding;
                }
                if (StringUtils.isEmpty(city)) {
                    addressText.setVisibility(GONE);
                } else {
                    if (city.startsWith("·")) {
                        city = city.substring(1);
                    }
                    addressText.setText(city);
                    addressText.setVisibility(VISIBLE);
                }
                userNameText.setText(item.getUsername());
                String createtime = item.getCreatetime();
                // When createtime is empty, timeText is left untouched and keeps the text from the
                // previous bind. Only a parse failure clears it.
                if (!StringUtils.isEmpty(createtime)) {
                    try {
                        // The time string is parsed with the shared pattern, and DateUtils turns
                        // the result into a relative display time.
                        timeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
                    } catch (Exception e) {
                        timeText.setText("");
                    }
                }
                // Only the exact value "Y" shows the praised icon.
                if ("Y".equals(item.getIsPraise())) {
                    praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
                } else {
                    praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
                }
                initComment();
                // The tag row appears for a task post that has a positive task day, or for a post
                // whose source is the scheme tag. The scheme-tag case is tested first inside the
                // block, so a post that matches both shows the sport name and not the task
                // sentence.
                if ((item.isTask() && item.getTaskday() > 0 || item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG))) {
                    if (item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG)) {
                        SpannableString spStr = new SpannableString(item.getSportName());
                        spStr.setSpan(getClickableSpan(), 0, spStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tagText.setText(spStr);
                    } else {
                        String tag = item.getTaskType();
                        String tagContent = "坚持完成 " + tag + " 第" + item.getTaskday() + "天";
                        SpannableString spStr = new SpannableString(tagContent);
                        // The prefix before the task type is four characters plus a space. For tag
                        // "Run", the span therefore covers indices 5 to 8, which is exactly the
                        // task type inside the sentence.
                        spStr.setSpan(getClickableSpan(), 5, 5 + tag.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tagText.setText(spStr);
                    }
                    // Without LinkMovementMethod the TextView would not pass touches to the
                    // ClickableSpan, and the tag could not be clicked.
                    tagText.setMovementMethod(LinkMovementMethod.getInstance());
                    tagText.setVisibility(VISIBLE);
                    tagTextBgView.setVisibility(VISIBLE);
                } else {
                    tagText.setVisibility(GONE);
                    tagTextBgView.setVisibility(GONE);
                }

                // 饮食信息的显示
                if (item.getMealItemList() == null || item.getMealItemList().size() == 0) {
                    mDietListView.setVisibility(GONE);
                } else {
                    mDietListView.setVisibility(VISIBLE);
                    // A new meal adapter is built on every bind that has meal items, instead of
                    // updating an old adapter in place.
                    FeedMealItemListAdapter adapter = new FeedMealItemListAdapter(item.getMealItemList());
                    mDietListView.setAdapter(adapter);
                }

                // Any positive meal time shows the diet header. The values 1 to 4 pick a specific
                // meal label, and any other positive value keeps the generic label set just above.
                // The total kcal is shown as it is, inside the sentence.
                if (item.getMealTime() > 0) {
                    mTagDietLayout.setVisibility(VISIBLE);
                    String mealTime = "饮食记录";
                    switch (item.getMealTime()) {
                        case 1:
                            mealTime = "早餐记录";
                            break;
                        case 2:
                            mealTime = "午餐记录";
                            break;
                        case 3:
                            mealTime = "晚餐记录";
                            break;
                        case 4:
                            mealTime = "加餐记录";
                            break;
                    }
                    mTagDietNameTextView.setText(mealTime);
                    mTagDietCalsTextView.setText("共摄入热量" + item.getTotalKcal() + "千卡");

                } else {
                    mTagDietLayout.setVisibility(GONE);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void initWebUrl() {
        webview.loadUrl("");
    }

    /**
     * Reads the comment count from item, so bindData must have stored a post before this runs. A
     * count of 12 is formatted into the count label as "12…", while zero or a negative count shows
     * the plain label.
     */
    public void initComment() {
        int commonCount = item.getComm();
        String commonCountText = "";
        if (commonCount > 0) {
            commonCountText = String.format("%s条评论", commonCount);
        } else {
            commonCountText = "评论";
        }
        // The empty hint is hidden when there are inline comment items, even if the count is zero,
        // and also when the count is positive, even if no items came with the post.
        if ((item.getItems() != null && item.getItems().size() > 0) || commonCount > 0) {
            emptyText.setVisibility(GONE);
        } else {
            emptyText.setVisibility(VISIBLE);
        }
        commentCountText.setText(commonCountText);
    }


    /**
     * Lets the host override the empty hint after comments load or are removed, separately from
     * what initComment decided.
     */
    public void showOrHideEmptyView(boolean isShow) {
        emptyText.setVisibility(isShow ? VISIBLE : GONE);
    }


    /**
     * The host supplies both the column count and the adapter for the praise avatars grid.
     */
    public void initPraiseView(int num, BaseAdapter adapter) {
        feedPariseGridview.setNumColumns(num);
        feedPariseGridview.setAdapter(adapter);
    }

    /**
     * Builds the recommendation list as headed sections: a gear header followed by a single goods
     * model, then a reading header followed by one model per article. A section is added only when
     * its list is non-empty, and a null payload hides the divider and leaves the list empty.
     */
    public void bindRecommendData(FeedRecommendDataVO data) {
        // Clearing first means that calling this again replaces the sections instead of adding
        // them a second time.
        adapter.clear();
        if (data != null) {
            recommendLine2.setVisibility(VISIBLE);
            if (data.getRecommendItem() != null && data.getRecommendItem().size() != 0) {
                TagModel mTag1 = new TagModel_().name("推荐装备").backgroundColor(Color.WHITE);
                adapter.addModel(mTag1);
                adapter.addModel(ModelCenterHelper.toRecommendGoodsModel(data.getRecommendItem(), 0));
            }

            if (data.getRecommendRead() != null && data.getRecommendRead().size() != 0) {
                TagModel mTag2 = new TagModel_().name("相关阅读").backgroundColor(Color.WHITE);
                adapter.addModel(mTag2);
                adapter.addModels(ModelCenterHelper.toRecommendDetailArticleModels(data.getRecommendRead(), 0));
            }
        } else {
            recommendLine2.setVisibility(GONE);
        }
    }

    /**
     * setListener registers only the avatar, the follow button and the video cover on this
     * listener, so those are the cases that fire from this view's own setup.
     */
    @Override
    public void onClick(View v) {
        // Clicks are ignored until a non-null post has been bound.
        if (item == null)
            return;
        switch (v.getId()) {
            case R.id.follow_layout:
                clickFollowBtn();
                break;
            case R.id.video_image_layout:
                PLVideoViewActivity.launchActivity(getContext(),item.getVideoSource());
                break;
            case R.id.comment_view:
                FeedQuickReplyActivity.launchActivity(getContext(), item);
                break;
            case R.id.toppic_img:
                PersonalInfoActivity.launchActivity(getContext(), item.getUserid());
                break;
        }
    }

    private void moreClick(View v) {

        if (Utils.isLogin(getContext())) {
            v.setTag(item.getPoisition());
            shareFeed();
        }
    }

    /**
     * A share URL cached on item is posted straight away as share event 2. Otherwise it is fetched
     * from the community service first, and the handler posts the same event once item has been
     * filled in, so later shares of that post skip the request.
     */
    private void shareFeed() {
        if (item != null) {
            if (StringUtils.isEmpty(item.getShareUrl())) {
                ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, item.getId());
            } else {
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));
            }
        }
    }

    /**
     * On a successful, non-empty response, copies the URL, the favorited flag and, if present, the
     * share info onto item, then posts the share event. A JSON error is printed and no event is
     * posted.
     */
    private NaturalHttpResponseHandler getShareUrlHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                try {
                    JSONObject obj = new JSONObject(result.getData());
                    String shareUrl = obj.optString("url");
                    int favorited = obj.optInt("favorited");
                    // Share info is optional in the response, and any value already on item is
                    // kept when it is absent.
                    if (obj.has("shareInfoDto")) {
                        ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(obj.getString("shareInfoDto"));
                        item.setShareInfoDto(shareInfoDto);
                    }
                    item.setFavorited(favorited);
                    item.setShareUrl(shareUrl);
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
        }
    };


    @Override
    public void loadData(boolean isRefresh) {

    }

    /**
     * Tag text is green for the "scheme", "M7" and scheme-tag sources and grey for all others,
     * with no underline in either case. Because the source is read from item at draw time, the
     * single cached span follows whatever post is currently bound.
     */
    private ClickableSpan getClickableSpan() {
        if (mClickableSpan == null) {
            mClickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    if (item.getFrom().equals("scheme") ||
                            item.getFrom().equals("M7") ||
                            item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG)) {
                        ds.setColor(Color.parseColor("#52ce84"));
                    } else {
                        ds.setColor(Color.parseColor("#666666"));
                    }
                    ds.setUnderlineText(false);
                }

                @Override
                public void onClick(View view) {
                    // Opens the sport plan detail only when there is a sport id. "scheme" and the
                    // scheme tag open it in mode 1, "M7" opens it in mode 2, and any other source
                    // does nothing.
                    if (item != null && !StringUtils.isEmpty(item.getSportId())) {
                        if (item.getFrom().equals("scheme")) {
                            SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 1);
                        } else if (item.getFrom().equals("M7")) {
                            SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 2);
                        } else if (item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG)) {
                            SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 1);
                        }
                    }
                }
            };
        }

        return mClickableSpan;
    }

    /**
     * from(2) and showing big images make the grid open full-size previews. Those previews use the
     * full picture list even when the grid shows thumbnails.
     */
    private PhotoImageAdapter getPicAdapter(List<String> picList) {
        mPhotoImageAdapter = new PhotoImageAdapter(getContext(), picList);
        mPhotoImageAdapter.setFrom(2);
        mPhotoImageAdapter.setBigImgs(item.getPic());
        mPhotoImageAdapter.setIsShowBigImg(true);
        return mPhotoImageAdapter;
    }

    /**
     * 点击关注，粉丝，互相关注按钮时调用
     */
    private void clickFollowBtn() {
        // Relation -1 blocks every follow action. The user must also be logged in and have a
        // network connection; without a connection a toast is shown and no request is sent.
        if (item == null || StringUtils.isEmpty(item.getUserid()) || item.getRelation() == -1)
            return;

        if (!Utils.isLogin(getContext())) {
            return;
        }

        if (!TDevice.hasInternet()) {
            ToastUtil.show("没有可用网络");
            return;
        }

        // Relations 0 and 1 are the not-yet-followed states handled by focusOn, and 2 and 3 are
        // the followed states handled by focusOff.
        switch (item.getRelation()) {
            case 0://陌生人，添加关注
            case 1:
                focusOn();//添加关注
                break;
            case 2://已添加关注
            case 3:
                focusOff();//取消关注
                break;
        }
    }

    /**
     * 添加关注
     */
    private void focusOn(){
        // Logs an analytics event, then sends the current user's nickname and the author's id to
        // the follow service.
        CustomEventUtil.onEvent(getContext(), "详情关注6_03");
        UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
        ApplicationEx.getInstance().getServiceHelper().getMyService().addFollow(new ValidationHttpResponseHandler(){
            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                ToastUtil.show(""+errorMessage);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if(result.OK()){
                    // A successful follow adds 2 to the relation, so 0 becomes 2 and 1 becomes 3,
                    // and the button is then redrawn. A failure only shows the server's error
                    // message.
                    switch (item.getRelation()){
                        case 0:
                            item.setRelation(2);
                            break;
                        case 1:
                            item.setRelation(3);
                            break;
                    }
                    refreshRelationBtnStatus();
                }
            }
        }, userModel.getNickName(), item.getUserid());
    }

    /**
     * 取消关注
     */
    private void focusOff(){
        // Unfollow needs only the author's id. The guards in clickFollowBtn have already run by
        // the time this is called.
        ApplicationEx.getInstance().getServiceHelper().getMyService().removeFollow(new ValidationHttpResponseHandler(){
            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                ToastUtil.show(""+errorMessage);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if(result.OK()){
                    // This undoes the follow step by subtracting 2, so 2 becomes 0 and 3 becomes
                    // 1.
                    switch (item.getRelation()){
                        case 2:
                            item.setRelation(0);
                            break;
                        case 3:
                            item.setRelation(1);
                            break;
                    }
                    refreshRelationBtnStatus();
                }
            }
        }, item.getUserid());
    }

    /**
     * 刷新关注按钮的状态
     */
    private void refreshRelationBtnStatus() {
        // The button is hidden when the post's author id matches the current server id. Otherwise
        // it is styled from the relation and shown.
        if (item.getUserid().equals(ApplicationEx.getInstance().getServerId())) {
            followLayout.setVisibility(View.GONE);
        } else {
            // Relations 0 and 1 get the primary-colour follow style on the red background.
            // Relation 2 gets the followed style and relation 3 the mutual style, both on the grey
            // background.
            switch (item.getRelation()) {
                case 0:// 陌生人
                case 1:// 粉丝
                    followText.setText("关注");
                    followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                    followText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
                    followLayout.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                    break;
                case 2://关注
                    followText.setText("已关注");
                    followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                    followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
                    followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                    break;
                case 3://互相关注
                    followText.setText("互相关注");
                    followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                    followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
                    followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                    break;
            }
            followLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The activity is passed on to the web view, which needs it for its own use.
     */
    public void setActivity(Activity activity) {

        webview.setActivity(activity);
    }


}
