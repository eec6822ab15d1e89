/*
 * Renders one community note as a feed card and handles the card's click, praise and share
 * actions. The constructors inflate the layout, bind the child views and route their clicks to
 * onClick. A caller sets from and lastRefreshTime, then calls bindData, which stores the note in
 * item and fills every child view from it. The click handlers, the praise toggle and the comment
 * rows all read that shared item field. Praising changes the note in place, updates the views,
 * posts an update event and calls the community service. Sharing either posts the note at once or
 * first fetches a share URL and posts the note when the response arrives.
 */
package com.callelia.fitness.business.feed.view;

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

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.community.dto.EditorRecommendVO;
import com.callelia.fitness.business.community.widget.PlazaFeedRecommendView;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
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

/**
 * Acts as the single click listener for its own children and tells them apart by view id in
 * onClick.
 */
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
     * Static and shared by every instance; parses createtime values of the form year-month-day
     * hour:minute.
     */
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Defaults to 0, which matches neither constant below. FROM_PLAZA hides the time text, and
     * FROM_PERSONALHOME makes the praise methods post an extra event.
     */
    private int from;
    public static final int FROM_PLAZA = 2;
    public static final int FROM_PERSONALHOME = 1;
    private static final int greenColor = Color.parseColor("#52ce84");
    /**
     * Replaced with a new adapter each time bindData finds pictures to show.
     */
    private PhotoImageAdapter mPhotoImageAdapter;
    /**
     * Created once and reused across binds. It reads item when clicked or drawn, so it always
     * follows the note bound last.
     */
    private ClickableSpan mClickableSpan;
    private NoteVO item;
    /**
     * Stays 0 until set, and 0 keeps the new-note marker hidden.
     */
    private long lastRefreshTime;
    /**
     * Holds the note that a share-URL request was made for, so the response updates that note even
     * if the view is rebound in the meantime.
     */
    private NoteVO shareItem;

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

    private void initView() {
        // Attaches the layout's children to this view. This must happen before ButterKnife.bind,
        // which looks the ids up inside this view.
        LayoutInflater.from(getContext()).inflate(R.layout.view_feed_item, this, true);
        this.setBackgroundColor(Color.WHITE);
        ButterKnife.bind(this, this);
        // Runs after binding, because the annotated fields are null until then.
        setListener();
    }

    private void setListener() {
        toppicImg.setOnClickListener(this);
        moreImg.setOnClickListener(this);
        praiseLayout.setOnClickListener(this);
        commentView.setOnClickListener(this);
        contentText.setOnClickListener(this);
        videoImageLayout.setOnClickListener(this);
    }

    /**
     * Binds one note to every child view. A null item only records null and leaves the views as
     * they were. Any exception is printed and swallowed, and the views after that point keep the
     * previous note's content.
     */
    public void bindData(NoteVO item) {
        // Stored even when null, so onClick and praise then ignore clicks.
        this.item = item;

        if (item != null) {
            try {
                toppicImg.loadProfileImaage(item.getUserpic(), item.getUsersex(), item.getTarentoType());

                // A video source takes precedence: the cover image is shown and the picture grid
                // is hidden.
                if (!StringUtils.isEmpty(item.getVideoSource())) {
                    videoImageLayout.setVisibility(VISIBLE);
                    picturesGridview.setVisibility(GONE);
                    StImageUtils.loadDefault(this.getContext(), item.getVideoCover(), videoImg);
                } else {
                    videoImageLayout.setVisibility(GONE);

                    List<String> picList;
                    // Thumbnails are preferred, with the full-size picture list as the fallback.
                    if (Utils.isListEmpty(item.getThumbnail())) {
                        picList = item.getPic();
                    } else {
                        picList = item.getThumbnail();
                    }
                    if (Utils.isListEmpty(picList)) {
                        picturesGridview.setVisibility(View.GONE);
                    } else {
                        int size = picList.size();
                        // Columns are capped at three. For example, 5 pictures give 3 columns over
                        // 2 rows, and 2 pictures give 2 columns.
                        if (size > 3) {
                            size = 3;
                        }
                        picturesGridview.setNumColumns(size);
                        picturesGridview.setVisibility(View.VISIBLE);
                        picturesGridview.setAdapter(getPicAdapter(picList));
                    }
                }

                // The status icon appears only when isPublic is exactly "N". INVISIBLE still keeps
                // its space in the layout.
                if (!StringUtils.isEmpty(item.getIsPublic()) && item.getIsPublic().equals("N")) {
                    statusImg.setVisibility(View.VISIBLE);
                } else {
                    statusImg.setVisibility(View.INVISIBLE);
                }

                String title = item.getTitle();
                if (StringUtils.isEmpty(title)) {
                    titleText.setVisibility(View.GONE);
                } else {
                    titleText.setText(title);
                    titleText.setVisibility(View.VISIBLE);
                }

                String city = item.getCity();
                String buliding = item.getBuilding();

                // City "A" with building "B" gives "A·B". A null city with building "B" gives
                // "·B", which the check below trims to "B". If both are empty the address row is
                // hidden.
                String address = city == null ? "" : city;
                if (!StringUtils.isEmpty(buliding)) {
                    address = address + "·" + buliding;
                }

                if (StringUtils.isEmpty(address)) {
                    addressText.setVisibility(View.GONE);
                } else {

                    if (address.startsWith("·")) {
                        address = address.substring(1);
                    }

                    addressText.setText(address);
                    addressText.setVisibility(View.VISIBLE);
                }

                // The marker shows when the note was updated at or after the last refresh. For
                // example, with lastRefreshTime 1000 an update time of 1000 shows it and 999 hides
                // it.
                if (lastRefreshTime > 0 && item.getThemeNoteUpdateTime() >= lastRefreshTime) {
                    newText.setVisibility(View.VISIBLE);
                }else{
                    newText.setVisibility(View.GONE);
                }


                String itemContent;
                if (StringUtils.isEmpty(item.getContent())) {
                    itemContent = "";
                } else {
                    itemContent = item.getContent();
                }

                // Content of 50 characters or more is cut to its first 45 characters plus "...". A
                // 60-character text becomes 48 characters, and a 49-character text is left
                // unchanged.
                if (itemContent.length() >= 50) {
                    itemContent = itemContent.substring(0, 45) + "...";
                }

                contentText.setTextAndTags(itemContent, item.getLabelMap());
                userNameText.setText(item.getUsername());

                if (FROM_PLAZA == from) {
                    timeText.setVisibility(GONE);
                    // In plaza mode the time text is hidden, and the name gets a fixed 38dp height
                    // set directly on its existing layout params.
                    userNameText.getLayoutParams().height = DisplayUtils.dip2px(getContext(), 38);
                } else {
                    timeText.setVisibility(VISIBLE);
                }

                String createtime = item.getCreatetime();
                if (!StringUtils.isEmpty(createtime)) {
                    try {
                        timeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
                    } catch (ParseException e) {
                        // An unparsable createtime clears the time text instead of leaving the
                        // previous note's value.
                        timeText.setText("");
                    }
                }

                int praiseCount = item.getPraiseCount();
                // A count of zero or less shows the fixed label instead of a number.
                if (praiseCount > 0) {
                    praiseText.setText(String.valueOf(praiseCount));
                } else {
                    praiseText.setText("赞");
                }

                if (item.getIsPraise().equals("Y")) {
                    praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
                } else {
                    praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
                }

                // bindComments reads item.getComm(), so it relies on item already being assigned
                // above.
                bindComments(item.getItems());

                // The tag line shows for task notes with a positive day count, or for notes whose
                // from is "scheme_tag". Other notes hide both the text and its background.
                if ((item.isTask() && item.getTaskday() > 0) || item.getFrom().equals("scheme_tag")) {

                    if (item.getFrom().equals("scheme_tag")) {
                        // For scheme_tag notes the span covers the whole sport name.
                        SpannableString spStr = new SpannableString(item.getSportName());
                        spStr.setSpan(getClickableSpan(), 0, spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tagText.setText(spStr);
                    } else {
                        String tag = item.getTaskType();
                        String tagContent = "坚持完成 " + tag + " " + "第"+ item.getTaskday() +"天";
                        SpannableString spStr = new SpannableString(tagContent);

                        // Offset 5 is the length of the four-character prefix plus its trailing
                        // space, so the span covers exactly the task type. For example, a
                        // 3-character tag spans 5 to 8.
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
     * Rebuilds the comment rows from scratch, since this view is rebound with different notes. It
     * shows at most three rows, plus a count row when the note's total comment count is above
     * three.
     */
    private void bindComments(List<CommentVO> list) {
        commentLayout.removeAllViews();

        if (Utils.isListEmpty(list)) {
            commentLayout.setVisibility(GONE);
        } else {
            commentLayout.setVisibility(VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = DisplayUtils.dip2px(getContext(), 4);
            int textcolor = getResources().getColor(R.color.v4_important_text_color);

            int size = list.size();
            for (int i = 0; i < size; i++) {
                // Caps the preview at three rows whatever the list size.
                if (i == 3) {
                    break;
                }
                CommentVO commentVO = list.get(i);
                TextView textView = createCommentTextView();
                textView.setTextColor(textcolor);
                textView.setLayoutParams(params);

                String comment = commentVO.getContent();
                // A reply comment starts with "@" and contains a full-width colon. For "@R：hi",
                // the prefix "@R：" is replaced, so the row reads the sender in bold, then the
                // reply word and the receiver name in bold with the colon, then "hi". Both the
                // text and the prefix are HTML-encoded before the replace, so the match happens on
                // the encoded form.
                if (!StringUtils.isEmpty(comment) && comment.startsWith("@") && comment.contains("：")) {
                    String sender = comment.substring(0, comment.indexOf("：") + 1);
                    comment = TextUtils.htmlEncode(comment).replace(TextUtils.htmlEncode(sender), " 回复 <b>" + TextUtils.htmlEncode(String.valueOf(commentVO.getReceivename())) + "：</b>");
                } else {
                    // A plain comment gets a bold colon before its encoded text. String.valueOf
                    // turns a null comment into the text "null".
                    comment = "<b>：</b>" + TextUtils.htmlEncode(String.valueOf(comment));
                }

                // All user text is HTML-encoded before Html.fromHtml, so markup inside a name or
                // comment shows as literal text. Only the bold tags built here are rendered.
                String content = "<b>" + TextUtils.htmlEncode(String.valueOf(commentVO.getSendernickname())) + "</b>" + comment;
                textView.setText(Html.fromHtml(content));
                commentLayout.addView(textView);
            }

            // Uses the note's total comment count, not the list size. A list of 3 with comm 10
            // gives three rows plus a row with the count 10.
            int commentCount = item.getComm();
            boolean more = commentCount > 3;
            if (more) {
                LinearLayout.LayoutParams commentCountTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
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
     * Builds one single-line row: 12sp text, vertically centred and ellipsized at the end.
     */
    private TextView createCommentTextView() {
        TextView textView = new TextView(getContext());
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(12f);
        return textView;
    }

    /**
     * Only passes the data on. This method does not set the recommend view's visibility here.
     */
    public void showRecommendView(EditorRecommendVO vo) {
        recommendLayout.bindRecommendData(vo);
    }

    public void hideRecommendView() {
        recommendLayout.setVisibility(GONE);
    }

    @Override
    public void onClick(View v) {

        // A null item means nothing is bound, so every click is ignored.
        if (item != null) {
            switch (v.getId()) {
                case R.id.content_text:
                    // The content opens the detail screen only while the tag text view reports
                    // clicks as enabled.
                    if (contentText.clickEnabled()) {
                        if (FROM_PLAZA == from) {
                        }

                        FeedDetailActivity.launchActivity(getContext(), item.getId(), item);
                    }
                    break;
                case R.id.praise_layout:
                    praise();
                    break;
                case R.id.more_img:
                    moreClick(v);
                    break;
                case R.id.video_image_layout:
                    PLVideoViewActivity.launchActivity(getContext(), item.getVideoSource());
                    break;
                case R.id.comment_view:
                    FeedQuickReplyActivity.launchActivity(getContext(), item);
                    break;
                case R.id.toppic_img:
                    PersonalInfoActivity.launchActivity(getContext(), item.getUserid());
                    break;
            }
        }
    }

    /**
     * Acts only for a logged-in user. It tags the clicked button with the note's position before
     * sharing.
     */
    private void moreClick(View v) {
        if (Utils.isLogin(getContext())) {
            v.setTag(item.getPoisition());
            shareFeed();
        }
    }

    private void shareFeed() {
        if (item != null) {
            // With no share URL cached, the note is remembered in shareItem and a request is sent.
            // Otherwise the share event is posted immediately.
            if (StringUtils.isEmpty(item.getShareUrl())) {
                shareItem = item;
                ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, item.getId());
            } else {
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));
            }
        }
    }

    /**
     * Reads the url and favorited fields, with optInt giving 0 when favorited is absent. It sets
     * shareInfoDto only when present, updates shareItem and posts the share event. A failed result
     * or an empty body posts nothing, and parse errors are printed and dropped.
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

                    if (obj.has("shareInfoDto")) {
                        ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(obj.getString("shareInfoDto"));
                        shareItem.setShareInfoDto(shareInfoDto);
                    }

                    shareItem.setFavorited(favorited);
                    shareItem.setShareUrl(shareUrl);
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, shareItem));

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

    private Animation.AnimationListener mbottomInListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        // Swaps the praise count in when the slide-in animation ends, so the new number appears
        // after the motion.
        @Override
        public void onAnimationEnd(Animation animation) {
            praiseText.setText(item.getPraiseCount() == 0 ? "赞" : String.valueOf(item.getPraiseCount()));
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    /**
     * Needs a login and a bound note, and private notes are refused with a toast. The praise state
     * is flipped at once in the views and the note, before the service call. An isPraise value
     * other than "Y" or "N" changes nothing, but the refresh event below is still posted.
     */
    public void praise() {
        if (Utils.isLogin(getContext())) {
            if (item != null) {
                if (item.getIsPublic().equals("N")) {
                    ToastUtil.show(ApplicationEx.getInstance(), "动态已设为私密，你不能赞哟！");
                } else {
                    switch (item.getIsPraise()) {
                        case "Y":
                            item.setIsPraise("N");
                            item.setPraiseCount(item.getPraiseCount() - 1);
                            praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
                            // Unpraising from 1 gives 0, which shows the fixed label.
                            praiseText.setText(item.getPraiseCount() == 0 ? "赞" : String.valueOf(item.getPraiseCount()));
                            removeFeedPraise();
                            break;
                        case "N":
                            item.setIsPraise("Y");
                            praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
                            Animation bottomInAnim = AnimationUtils.loadAnimation(getContext(), R.anim.text_bottom_in);
                            bottomInAnim.setAnimationListener(mbottomInListener);
                            // The count goes up before the animation starts. The listener then
                            // writes the new number when the animation ends.
                            item.setPraiseCount(item.getPraiseCount() + 1);

                            praiseText.startAnimation(bottomInAnim);
                            Animation alert_dialog_modal_in = AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in);
                            praiseImg.startAnimation(alert_dialog_modal_in);

                            addFeedPraise();
                            break;
                    }

                    // Posts the changed note so other holders of it can refresh that list item.
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, item));
                }
            }
        }
    }

    /**
     * On the personal home page it first posts an event, then sends the praise to the service with
     * only the note id.
     */
    public void addFeedPraise() {
        if (from == FROM_PERSONALHOME) {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.add_parise_to_feed));
        }
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedPraise(item.getId());
    }

    /**
     * Mirrors addFeedPraise: an optional event on the personal home page, then the service call.
     */
    public void removeFeedPraise() {
        if (from == FROM_PERSONALHOME) {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.remove_parise_to_feed));
        }
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeedPraise(item.getId());
    }

    /**
     * Return the span for the note and handle user click.
     **/
    private ClickableSpan getClickableSpan() {

        // Built lazily the first time a tag line needs a span.
        if (mClickableSpan == null) {
            mClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    // A tap opens the plan detail only for notes whose from is "course" and that
                    // have a non-empty sport id.
                    if (item != null && !StringUtils.isEmpty(item.getSportId())) {
                        if (item.getFrom().equals("course")) {
                            SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 7);
                        }
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Course tags draw in green, others in gray, and the underline is always
                    // removed.
                    if (item.getFrom().equals("course")) {
                        ds.setColor(greenColor);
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
     * The grid shows the given list, which may be thumbnails, while the enlarged view uses the
     * full-size pictures. The adapter's from is always FROM_PLAZA here.
     */
    private PhotoImageAdapter getPicAdapter(List<String> picList){
        mPhotoImageAdapter = new PhotoImageAdapter(getContext(), picList);
        mPhotoImageAdapter.setFrom(FROM_PLAZA);
        mPhotoImageAdapter.setBigImgs(item.getPic());
        mPhotoImageAdapter.setIsShowBigImg(true);
        return mPhotoImageAdapter;
    }

    public long getLastRefreshTime() {
        return lastRefreshTime;
    }

    /**
     * Set this before bindData, because bindData compares each note's update time against it.
     */
    public void setLastRefreshTime(long lastRefreshTime) {
        this.lastRefreshTime = lastRefreshTime;
    }

    /**
     * Set this before bindData, because it decides the time visibility and whether praising posts
     * the personal-home events.
     */
    public void setFrom(int from) {
        this.from = from;
    }

    public int getFrom() {
        return from;
    }


}
