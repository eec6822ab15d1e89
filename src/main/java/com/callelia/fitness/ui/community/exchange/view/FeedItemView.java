/*
 * Shows one community feed post from a NoteVO as a list row and handles taps on it. bindData
 * copies the post into the inflated child views: it shows either a video cover or a picture grid,
 * trims the text, formats the time and calls bindComments for up to three comment previews. The
 * bound item stays in a field that onClick, praise, the share response handler and the tag span
 * all read later. Set `from` and `lastRefreshTime` before bindData, since both change what it
 * shows. Praise and share update the item locally and then broadcast an EventBean through
 * ClassConcrete, so other screens holding the same post can refresh.
 */
package com.callelia.fitness.ui.community.exchange.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.thin.plan.SportPlanDetailActivity;
import com.callelia.fitness.ui.community.FeedQuickReplyActivity;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.ui.community.exchange.vo.CommentVO;
import com.callelia.fitness.ui.community.exchange.vo.FeedSendVO;
import com.callelia.fitness.ui.community.plaza.view.PlazaFeedRecommendView;
import com.callelia.fitness.ui.community.plaza.view.TagWithTextView;
import com.callelia.fitness.ui.community.plaza.vo.EditorRecommendVO;
import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.ui.my.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.ScrollGridView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import org.json.JSONObject;

public class FeedItemView extends RelativeLayout implements View.OnClickListener {

    @BindView(R.id.toppic_img)
    ProfileImageView toppicImg;
    @BindView(R.id.user_name_text)
    TextView userNameText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.more_img)
    ImageButton moreImg;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.content_text)
    TagWithTextView contentText;
    @BindView(R.id.pictures_gridview)
    ScrollGridView picturesGridview;
    @BindView(R.id.address_text)
    TextView addressText;
    @BindView(R.id.comment_layout)
    LinearLayout commentLayout;
    @BindView(R.id.tag_text)
    TextView tagText;
    @BindView(R.id.praise_img)
    ImageView praiseImg;
    @BindView(R.id.praise_text)
    TextView praiseText;
    @BindView(R.id.praise_layout)
    RelativeLayout praiseLayout;
    @BindView(R.id.comment_view)
    View commentView;
    @BindView(R.id.status_img)
    ImageView statusImg;
    @BindView(R.id.new_img)
    ImageView newText;
    @BindView(R.id.tag_text_bg_view)
    View tagTextBgView;
    @BindView(R.id.recommend_layout)
    PlazaFeedRecommendView recommendLayout;

    @BindView(R.id.video_image_layout)
    RelativeLayout videoImageLayout;
    @BindView(R.id.video_img)
    ImageView videoImg;


    /**
     * Replaced with a new adapter on every bind that has pictures, so it always matches the last
     * bound picture list.
     */
    private PhotoImageAdapter mPhotoImageAdapter;

    /**
     * Static, so every instance shares one parser; a createtime that doesn't match this pattern
     * throws ParseException, which bindData turns into empty time text.
     */
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    /**
     * Post last passed to bindData; null until then, and every click path reads it.
     */
    private NoteVO item;

    /**
     * Threshold compared against getThemeNoteUpdateTime to show the "new" badge; 0 (the default)
     * turns the badge off.
     */
    private long lastRefreshTime;

    /**
     * Built once and reused across rebinds; it reads the current item when clicked or drawn, so it
     * stays correct after the view shows another post.
     */
    private ClickableSpan mClickableSpan;

    private static final int greenColor = Color.parseColor("#52ce84");

    /**
     * One of the FROM_ constants; the default 0 matches neither, which keeps the time visible and
     * sends no personal-home praise events.
     */
    private int from;

    public final static int FROM_PERSONALHOME = 1;
    public final static int FROM_PLAZA = 2;

    /**
     * All three constructors run initView, so the view works whether it is built in code or
     * inflated from XML.
     */
    public FeedItemView(Context context) {
        super(context);
        initView();
    }

    public FeedItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public FeedItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Inflates with attachToRoot true so the layout's children become this view's children;
     * ButterKnife must bind the fields before setListener uses them.
     */
    private void initView() {

        LayoutInflater.from(getContext()).inflate(R.layout.view_feed_item, this, true);

        setBackgroundColor(Color.WHITE);
        ButterKnife.bind(this, this);

        setListener();

    }

    /**
     * Sends six child views' taps to onClick; the picture grid is not included here, and tag text
     * clicks go through the ClickableSpan instead.
     */
    private void setListener() {

        toppicImg.setOnClickListener(this);
        moreImg.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        commentView.setOnClickListener(this);
        contentText.setOnClickListener(this);
        videoImageLayout.setOnClickListener(this);
    }


    /**
     * Call after setFrom and setLastRefreshTime, because both are read here; the view keeps the
     * item for later clicks.
     */
    public void bindData(NoteVO item) {
        // Binds every field from the item; a null item leaves the views showing whatever the
        // previous item put there. The whole body sits in one try, so an exception skips
        // every step after the one that threw, and those views keep their old values.
        this.item = item;

        if (item != null) {

            try {
                toppicImg.loadProfileImaage(item.getUserpic(), item.getUsersex(), item.getTarentoType());

                //判断是否有视频
                if(!StringUtils.isEmpty(item.getVideoSource())){
                    // A video takes priority: the grid is hidden even when the post also has
                    // pictures.
                    videoImageLayout.setVisibility(View.VISIBLE);
                    picturesGridview.setVisibility(View.GONE);
                    GlideUtil.loadBanners(getContext(), item.getVideoCover(), videoImg);
                }else{
                    videoImageLayout.setVisibility(View.GONE);
                    // Thumbnails are preferred for the grid and full pictures are the fallback;
                    // getPicAdapter still passes the full list as the large images.
                    List<String> picList = Utils.isListEmpty(item.getThumbnail()) ? item.getPic() : item.getThumbnail();
                    /******** 绑定九宫格  *********/
                    if (Utils.isListEmpty(picList)) {
                        picturesGridview.setVisibility(View.GONE);
                    } else {
                        int picCount = picList.size();

                        // Column count is capped at three: 1 picture gives 1 column, 2 give 2, and
                        // 5 give 3 columns over two rows.
                        picCount = picCount > 3 ? 3 : picCount;

                        picturesGridview.setNumColumns(picCount);
                        picturesGridview.setVisibility(View.VISIBLE);
                        picturesGridview.setAdapter(getPicAdapter(picList));
                    }

                }

                // The private marker shows only when isPublic is exactly "N"; INVISIBLE rather
                // than GONE keeps its space in the layout.
                if (!StringUtils.isEmpty(item.getIsPublic())) {
                    if (item.getIsPublic().equals("N")) {
                        statusImg.setVisibility(View.VISIBLE);
                    } else {
                        statusImg.setVisibility(View.INVISIBLE);
                    }
                } else {
                    statusImg.setVisibility(View.INVISIBLE);
                }

                String title = item.getTitle();
                if (!StringUtils.isEmpty(title)) {
                    titleText.setText(title);
                    titleText.setVisibility(View.VISIBLE);
                } else {
                    titleText.setVisibility(View.GONE);
                }

                String cityName = item.getCity();
                String buildName = item.getBuilding();
                // City "A" with building "B" gives "A·B"; an empty city with building "B" gives
                // "·B", which the strip below turns into "B"; both empty hides the row.
                String address = cityName;
                if (!StringUtils.isEmpty(buildName)) {
                    address = address + "·" + buildName;
                }

                if (StringUtils.isEmpty(address)) {
                    addressText.setVisibility(View.GONE);
                } else {

                    //去掉开头的·
                    if (address.startsWith("·")) {
                        address = address.substring(1);
                    }

                    addressText.setText(address);
                    addressText.setVisibility(View.VISIBLE);
                }

                // Example: with lastRefreshTime 1000, an update time of 1000 or more shows the
                // badge and 999 hides it.
                if (lastRefreshTime > 0 && item.getThemeNoteUpdateTime() >= lastRefreshTime) {
                    newText.setVisibility(VISIBLE);
                } else {
                    newText.setVisibility(GONE);
                }

                String itemContent = StringUtils.isEmpty(item.getContent()) ? "" : item.getContent();
                // Text of 50 or more characters is cut to its first 45 plus "...", so 60
                // characters show as 48; 49 characters stay whole.
                if (itemContent.length() >= 50) {
                    itemContent = itemContent.substring(0, 45) + "...";
                }
                contentText.setTextAndTags(itemContent,  item.getLabelMap());

                userNameText.setText(item.getUsername());

                // Plaza rows hide the time and give the name a fixed 38dp height; the other branch
                // shows the time but leaves the name's height as it is.
                if (FROM_PLAZA == from) {
                    timeText.setVisibility(View.GONE);
                    userNameText.getLayoutParams().height = DisplayUtils.dip2px(getContext(), 38);
                } else {
                    timeText.setVisibility(View.VISIBLE);
                }

                // An empty createtime leaves timeText unchanged.
                String timeStr = item.getCreatetime();
                if (!StringUtils.isEmpty(timeStr)) {
                    try {
                        timeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
                    } catch (ParseException e) {
                        timeText.setText("");
                    }
                }

                int praiseCount = item.getPraiseCount();

                // Zero or a negative count shows the text label in place of a number.
                if (praiseCount > 0) {
                    praiseText.setText(String.valueOf(praiseCount));
                } else {
                    praiseText.setText("赞");
                }

                // Only "Y" counts as praised; any other value, null included, shows the unpraised
                // icon.
                if ("Y".equals(item.getIsPraise())) {
                    praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
                } else {
                    praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
                }

                bindComments(item.getItems());

                // The tag row shows for task posts with a positive day count and for scheme-tag
                // posts; both use the shared span.
                if ((item.isTask() && item.getTaskday() > 0) || FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG.equals(item.getFrom())) {
                    if (FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG.equals(item.getFrom())) {

                        // For scheme-tag posts the whole sport name is the link.
                        SpannableString spStr = new SpannableString(item.getSportName());
                        spStr.setSpan(getClickableSpan(), 0, spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tagText.setText(spStr);
                    } else {
                        String tag = item.getTaskType();
                        // The prefix before the tag is five characters (four plus a space), so the
                        // span covers offsets 5 to 5 plus the tag length; a tag of length 3 gets
                        // the span 5 to 8.
                        String tagContent = "坚持完成 " + tag + " 第" + item.getTaskday() + "天";

                        SpannableString spStr = new SpannableString(tagContent);
                        spStr.setSpan(getClickableSpan(), 5, tag.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tagText.setText(spStr);
                    }

                    // Without LinkMovementMethod the ClickableSpan would draw but never receive
                    // taps.
                    tagText.setMovementMethod(LinkMovementMethod.getInstance());

                    tagText.setVisibility(VISIBLE);
                    tagTextBgView.setVisibility(VISIBLE);
                } else {
                    tagText.setVisibility(GONE);
                    tagTextBgView.setVisibility(GONE);

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Clears earlier rows first, so rebinding a recycled view never adds to old comments.
     */
    private void bindComments(List<CommentVO> list) {
        commentLayout.removeAllViews();
        if (Utils.isListEmpty(list)) {

            commentLayout.setVisibility(View.GONE);

        } else {

            commentLayout.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            itemParams.bottomMargin = DisplayUtils.dip2px(getContext(), 4);

            int textcolor = getResources().getColor(R.color.v4_important_text_color);

            int size = list.size();
            // The `i != 3` bound stops after index 2, so at most three comment rows are added.
            for (int i = 0; i < size && i != 3; i++) {
                CommentVO commentVO = list.get(i);
                TextView textView = createCommentTextView();
                textView.setTextColor(textcolor);
                textView.setLayoutParams(itemParams);

                String comment = commentVO.getContent();
                // A reply such as "@R：ok" has everything up to and including the full-width colon
                // replaced, so sender N becomes "<b>N</b> 回复 <b>R：</b>ok", with the receiver name
                // taken from getReceivename; other comments become "<b>N</b><b>：</b>text".
                if (!StringUtils.isEmpty(comment) && comment.startsWith("@") && comment.contains("：")) {
                    String sender = comment.substring(0, comment.indexOf("：") + 1);
                    comment = comment.replace(sender, " 回复 <b>" + commentVO.getReceivename() + "：</b>");
                } else {
                    comment = "<b>：</b>" + comment;
                }

                String content = "<b>" + commentVO.getSendernickname() + "</b>" + comment;
                // The assembled string is HTML, so the <b> parts render bold.
                textView.setText(Html.fromHtml(content));
                commentLayout.addView(textView);
            }

            // Uses the post's total count from getComm, not the list size; the "view N comments"
            // row appears only above three, for example 7 gives "查看7条评论". It reads the item field,
            // which bindData sets before calling here.
            int commentCount = item.getComm();
            boolean hasComments = commentCount > 3 ? true : false;
            if (hasComments) {
                LinearLayout.LayoutParams commentCountTextParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                commentCountTextParams.topMargin = DisplayUtils.dip2px(getContext(), 2);
                commentCountTextParams.bottomMargin = DisplayUtils.dip2px(getContext(), 6);

                TextView commentCountText = createCommentTextView();
                commentCountText.setTextColor(getResources().getColor(R.color.main_text_color_a));
                commentCountText.setLayoutParams(commentCountTextParams);
                commentCountText.setText(String.format("查看%s条评论", commentCount));
                commentLayout.addView(commentCountText);
            }
        }
    }

    /**
     * Every comment row is one line at 12sp and is cut with an ellipsis at the end.
     */
    private TextView createCommentTextView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(12);
        return textView;
    }

    /**
     * Only passes the data on; this method does not change the view's visibility.
     */
    public void showRecommendView(EditorRecommendVO vo) {
        recommendLayout.bindRecommendData(vo);
    }

    public void hideRecommendView() {
        recommendLayout.setVisibility(View.GONE);
    }

    /**
     * Taps before any bindData, or after binding null, do nothing; otherwise the tapped child's id
     * picks the action.
     */
    @Override
    public void onClick(View v) {

        if (item != null) {

            switch (v.getId()) {
                case R.id.content_text:
                    // The detail screen opens only when contentText.clickEnabled() returns true.
                    if (contentText.clickEnabled()) {
                        if(FROM_PLAZA == from){
                        }
                        FeedDetailActivity.launchActivity(getContext(), item.getId() , item);
                    }
                    break;

                case R.id.praise_layout:
                    praise();
                    break;

                case R.id.more_img:
                    moreClick(v);
                    break;

                case R.id.comment_view:
                    FeedQuickReplyActivity.launchActivity(getContext() , item);
                    break;

                case R.id.toppic_img:
                    PersonalInfoActivity.launchActivity(getContext() ,item.getUserid());
                    break;
                case R.id.video_image_layout:
                    PLVideoViewActivity.launchActivity(getContext(), item.getVideoSource());
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Needs a login; stores the post's position in the tapped button's tag before sharing.
     */
    private void moreClick(View v) {
        if (Utils.isLogin(getContext())) {
            v.setTag(item.getPoisition());
            shareFeed();
        }

    }

    /**
     * When the post has no share URL yet, a request fetches one and the handler posts the share
     * event later; otherwise the event is posted at once.
     */
    private void shareFeed() {

        if (item != null) {
            if (StringUtils.isEmpty(item.getShareUrl())) {

                shareItem = item;
                ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, item.getId());
            } else {
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));
            }
        }

    }

    /**
     * The post the pending share request belongs to; the response updates this post even if the
     * view has been rebound to another one in the meantime.
     */
    private NoteVO shareItem;

    /**
     * On success it parses the JSON data: a missing "url" gives an empty string and a missing
     * "favorited" gives 0. It attaches shareInfoDto only when present and then posts the share
     * event. A parse error is printed and nothing is posted.
     */
    private NaturalHttpResponseHandler getShareUrlHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()) {
                if (!StringUtils.isEmpty(result.getData())) {
                    try {
                        JSONObject obj = new JSONObject(result.getData());
                        String shareUrl = obj.optString("url");
                        int favorited = obj.optInt("favorited");     //收藏类型

                        NoteVO target = shareItem;
                        if (obj.has("shareInfoDto")) {
                            ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(obj.getString("shareInfoDto"));
                            target.setShareInfoDto(shareInfoDto);
                        }

                        target.setFavorited(favorited);
                        target.setShareUrl(shareUrl);

                        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, target));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
        }
    };


    /**
     * Toggles praise right away on screen and in the item, then tells the service; a private post
     * shows a toast and stops. An isPraise other than "Y" or "N" changes nothing but still posts
     * the refresh event.
     */
    public void praise() {

        if (Utils.isLogin(getContext()) && item != null) {

            if (item.getIsPublic().equals("N")) {
                ToastUtil.show(ApplicationEx.getInstance(), "动态已设为私密，你不能赞哟！");
                return;
            }

            switch (item.getIsPraise()) {
                case "Y":
                    item.setIsPraise("N");
                    // Unpraising updates the count text at once, with no animation.
                    item.setPraiseCount(item.getPraiseCount() - 1);
                    praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
                    praiseText.setText(item.getPraiseCount() == 0 ? "赞" : String.valueOf(item.getPraiseCount()));
                    removeFeedPraise();
                    break;
                case "N":
                    item.setIsPraise("Y");
                    praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
                    // When praising, the count goes up before the animation starts, and
                    // mbottomInListener sets the text when it ends; a count of 4 shows 5 only once
                    // the slide-in finishes.
                    Animation bottomInAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.text_bottom_in);
                    bottomInAnimation.setAnimationListener(mbottomInListener);
                    item.setPraiseCount(item.getPraiseCount() + 1);

                    praiseText.startAnimation(bottomInAnimation);
                    praiseImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in));
                    addFeedPraise();
                    break;
                default:
                    break;
            }
            // Posted in every branch so the list that owns this item can refresh its copy.
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, item));

        }
    }

    /**
     * On the personal home screen an extra event is posted first; the service call gets no
     * handler, so its result is not checked here.
     */
    public void addFeedPraise() {
        if (from == FROM_PERSONALHOME) {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.add_parise_to_feed));
        }

        ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedPraise(item.getId());
    }

    /**
     * Mirrors addFeedPraise with the remove event and the remove service call.
     */
    public void removeFeedPraise() {
        if (from == FROM_PERSONALHOME) {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.remove_parise_to_feed));
        }

        ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeedPraise(item.getId());
    }

    /**
     * Reads the item when the animation ends, so it shows whatever count the item holds at that
     * moment.
     */
    private Animation.AnimationListener mbottomInListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            praiseText.setText(item.getPraiseCount() == 0 ? "赞" : String.valueOf(item.getPraiseCount()));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };


    /**
     * Created lazily and shared by every span this view sets. A click opens the sport plan with
     * mode 1 for "scheme" and scheme-tag posts and mode 2 for "M7", and only when a sport id is
     * present. Those sources draw green and every other source draws grey, never underlined.
     */
    private ClickableSpan getClickableSpan() {
        if (mClickableSpan == null) {
            mClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if (item != null) {
                        if (!StringUtils.isEmpty(item.getSportId())) {
                            if (item.getFrom().equals("scheme")) {
                                SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 1);
                            } else if (item.getFrom().equals("M7")) {
                                SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 2);
                            } else if (item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG)) {
                                SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 1);
                            }
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    if (item.getFrom().equals("scheme") || item.getFrom().equals("M7") || item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG)) {
                        ds.setColor(Color.parseColor("#52ce84"));
                    } else {
                        ds.setColor(Color.parseColor("#666666"));
                    }

                    ds.setUnderlineText(false);
                }
            };
        }

        return mClickableSpan;
    }


    /**
     * Thumbnails (or pictures) fill the grid while the item's full pictures become the large
     * images; passes 2 to setFrom.
     */
    private PhotoImageAdapter getPicAdapter(List<String> picList) {
        mPhotoImageAdapter = new PhotoImageAdapter(getContext(), picList);
        mPhotoImageAdapter.setFrom(2);
        mPhotoImageAdapter.setBigImgs(item.getPic());
        mPhotoImageAdapter.setIsShowBigImg(true);
        return mPhotoImageAdapter;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /**
     * Only affects the next bindData call; a row already bound keeps its badge state.
     */
    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    /**
     * Read by bindData, by the content click and by addFeedPraise and removeFeedPraise, so set it
     * before binding.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }
}
