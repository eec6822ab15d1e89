/*
 * Renders one feed post (a NoteVO) as an Epoxy list row and handles the taps on it. The model
 * holds the post and a modelFrom code; bind injects services through the hosting activity, then
 * hands both values to the holder, which decides which widgets appear. Clicks are routed through
 * one listener to detail screens, praise, follow, share and favorite actions. Praise and favorite
 * change the post before the server answers, while follow state changes only after a successful
 * reply. The share URL is fetched once and cached on the post, and other screens learn of changes
 * through ClassConcrete events.
 */
package com.callelia.fitness.qingplus.mine.focus.models;

import android.graphics.Color;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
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

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.thin.plan.SportPlanDetailActivity;
import com.callelia.fitness.ui.community.FeedQuickReplyActivity;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.ui.community.exchange.vo.CommentVO;
import com.callelia.fitness.ui.community.exchange.vo.FeedSendVO;
import com.callelia.fitness.ui.community.plaza.view.TagWithTextView;
import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.ui.my.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyClickGridView;
import com.callelia.fitness.view.ProfileImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONObject;

public class FeedItemModel extends EpoxyModelWithHolder<FeedItemModel.FeedItemHolder> {

    /**
     * Filled by the inject call in bind, so collectFeed may only run after the model has been
     * bound at least once.
     */
    @Inject
    MineService mineService;

    /**
     * Collects the favorite-request subscriptions made by collectFeed; one instance belongs to
     * each model object.
     */
    public RxManager mRxManager = new RxManager();

    @Override
    protected FeedItemHolder createNewHolder() {
        return new FeedItemHolder();
    }

    @EpoxyAttribute
    NoteVO item;

    public NoteVO getItem() {
        return item;
    }

    public void setItem(NoteVO noteVO) {
        this.item = noteVO;
    }

    /**
     * Screen code that the holder copies and checks: 1 hides the time and turns on click analytics
     * and the follow button, 3 shows the recommend label and follow button for unrecommended
     * posts, and 4 shows the favorite toggle and keeps share replies from overwriting the favorite
     * flag.
     */
    @EpoxyAttribute
    int modelFrom;

    /**
     * The holder's context is cast to BaseActivity, so this model can only be bound inside such an
     * activity; injection happens before holder.bind so every later click finds mineService set.
     */
    @Override
    public void bind(FeedItemHolder holder) {
        ((BaseActivity) holder.getContext()).getActivityComponent().inject(this);
        holder.bind(item, modelFrom);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_mine_feed;
    }

    /**
     * Flips the favorite flag on the post before the request, so the request carries the new
     * value; e.g. favorited 0 becomes 1 and createFavorites is sent with 1.
     */
    public void collectFeed(FeedItemHolder holder) {
        final int oldFavorited = item.getFavorited();
        if (item.getFavorited() == 0) {
            item.setFavorited(1);//1收藏
        } else {
            item.setFavorited(0);//0取消收藏
        }
        mRxManager.add(mineService.createFavorites(item.getId(), item.getFavorited()
                , item.getType(), ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {

            // Restores the value saved before the flip, so the post matches the server again; the
            // icon was never changed, so it needs no reset.
            @Override
            public void responseOnError(String message) {
                item.setFavorited(oldFavorited);
            }

            // The icon is swapped only on success, using the same flag-to-icon mapping as
            // holder.bind, so a rebind later shows the same picture.
            @Override
            public void responseOnNext(String msg) {
                ToastUtil.show("" + msg);
                if (item.getFavorited() == 0) {
                    holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col_sel, 0);
                } else {
                    holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col, 0);
                }

            }
        }));
    }

    /**
     * One holder is reused for many posts, so bind sets every view's visibility and text on each
     * call instead of relying on layout defaults.
     */
    class FeedItemHolder extends BaseEpoxyHolder implements View.OnClickListener {

        @BindView(R.id.item_layout)
        LinearLayout mItemLayout;
        @BindView(R.id.top_line)
        View mTopLine;
        @BindView(R.id.profile_img)
        ProfileImageView mProfileImageView;
        @BindView(R.id.nickname_text)
        TextView mNicknameTextview;
        @BindView(R.id.time_text)
        TextView timeText;
        @BindView(R.id.follow_text)
        TextView followText;
        @BindView(R.id.follow_layout)
        LinearLayout followLayout;
        @BindView(R.id.more_img)
        ImageButton mMoreBtn;
        @BindView(R.id.title_text)
        TextView titleText;
        @BindView(R.id.content_text)
        TagWithTextView mTagWithTextView;
        @BindView(R.id.pictures_gridview)
        EmptyClickGridView mPicGridView;
        @BindView(R.id.address_text)
        TextView mAddressTextview;
        @BindView(R.id.comment_layout)
        LinearLayout commentLayout;
        @BindView(R.id.comment_view)
        View commentView;
        @BindView(R.id.praise_layout)
        RelativeLayout praiseLayout;
        @BindView(R.id.status_img)
        ImageView statusImg;
        @BindView(R.id.praise_img)
        ImageView praiseImg;
        @BindView(R.id.praise_text)
        TextView praiseText;
        @BindView(R.id.tag_text)
        TextView tagText;
        @BindView(R.id.tag_text_bg_view)
        View tagTextBgView;
        @BindView(R.id.sys_recommend_textview)
        TextView sysRecommendText;
        @BindView(R.id.remove_collect_textview)
        TextView removeCollectText;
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

        @BindView(R.id.toast_layout)
        LinearLayout toastLayout;

        /**
         * Copied from the model in bind; the click and follow code reads this copy, not the model
         * field.
         */
        int modelFrom;

        ApplicationEx applicationEx;

        /**
         * Pattern used to parse the post's createtime string before it is turned into a relative
         * time label.
         */
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        /**
         * The post currently shown; handlers and the clickable span read this field at the moment
         * they run, so they act on whichever post was bound last.
         */
        NoteVO item;
        private PhotoImageAdapter mPhotoImageAdapter;

        /**
         * Sets the favorite toggle, avatar, media, title, address, time, privacy icon, text,
         * praise, recommend label, comments, follow button, task tag, first-feed hint and meal
         * tag, in that order.
         */
        public void bind(NoteVO item,int modelFrom) {
            this.item = item;
            this.modelFrom = modelFrom;
            applicationEx = ApplicationEx.getInstance();

            // The favorite toggle and the top divider appear only on screen code 4; the icon
            // mapping here must match the one in collectFeed's success branch.
            if (modelFrom == 4) {
                //收藏界面 右上角显示调整取消收藏按钮
                removeCollectText.setVisibility(View.VISIBLE);
                mTopLine.setVisibility(View.VISIBLE);
                if (item.getFavorited() == 0) {//0取消收藏
                    removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col_sel, 0);
                } else {//1收藏
                    removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col, 0);
                }
            } else {
                removeCollectText.setVisibility(View.GONE);
                mTopLine.setVisibility(View.GONE);
            }

            //头像
            mProfileImageView.loadProfileImaage("" + item.getUserpic(), item.getUsersex(), item.getTarentoType());

            mTagWithTextView.setText(item.getContent());

            // Thumbnails are preferred for the grid; the full picture list is used only when there
            // are no thumbnails.
            List<String> picList;
            if (Utils.isListEmpty((item.getThumbnail()))) {
                picList = item.getPic();
            } else {
                picList = item.getThumbnail();
            }

            // A video source wins over pictures: the cover image is shown and the grid is hidden
            // even if the post has pictures.
            if (!StringUtils.isEmpty(item.getVideoSource())) {
                //显示视频封面
                videoImageLayout.setVisibility(View.VISIBLE);
                mPicGridView.setVisibility(View.GONE);
                GlideUtil.loadBanners(getContext(), item.getVideoCover(), videoImg);
            } else {
                videoImageLayout.setVisibility(View.GONE);
                if (Utils.isListEmpty(picList)) {
                    mPicGridView.setVisibility(View.GONE);
                } else {
                    // A single picture gets a one-column grid so it can be shown wide; two or more
                    // use three columns.
                    if (picList.size() == 1) {
                        mPicGridView.setNumColumns(1);
                    } else {
                        mPicGridView.setNumColumns(3);
                    }
                    mPicGridView.setVisibility(View.VISIBLE);
                    mPicGridView.setAdapter(getPicAdapter(picList));
                    // Taps on empty grid space open the post detail, the same target as a tap on
                    // the row.
                    mPicGridView.setOnTouchBlankPositionListener(event -> {
                        FeedDetailActivity.launchActivity(getContext(), item.getId(), item);
                    });
                }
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
            // The address joins city and building with a middle dot; with no city the joined text
            // starts with the dot, which is removed below so only the building shows.
            String address = city;
            if (!StringUtils.isEmpty(buliding)) {
                address += "·" + buliding;
            }
            if (StringUtils.isEmpty(address)) {
                mAddressTextview.setVisibility(View.GONE);
            } else {
                //去掉开头多余的分隔点
                if (address.startsWith("·")) {
                    address = address.substring(1);
                }
                mAddressTextview.setText(address);
                mAddressTextview.setVisibility(View.VISIBLE);
            }

            // Screen code 1 hides the time and leaves the privacy icon untouched; every other code
            // shows the time and sets the privacy icon.
            if (modelFrom != 1) { //显示时间和私密状态标识
                timeText.setVisibility(View.VISIBLE);
                String createtime = item.getCreatetime();
                if (!StringUtils.isEmpty(createtime)) {
                    // A createtime that does not match the pattern prints a stack trace and leaves
                    // the time text unchanged.
                    try {
                        timeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                // Only the value "N" marks a post as private; the icon is made invisible rather
                // than gone, so it still takes up its space in the row.
                if (!StringUtils.isEmpty(item.getIsPublic()) && item.getIsPublic().equals("N")) { //私密动态
                    statusImg.setVisibility(View.VISIBLE);
                } else {
                    statusImg.setVisibility(View.INVISIBLE);
                }
            } else {
                timeText.setVisibility(View.GONE);
            }

            String itemContent;
            if (StringUtils.isEmpty(item.getContent())) {
                itemContent = "";
            } else {
                itemContent = item.getContent();
            }
            //内容过长时截断
            if (itemContent.length() >= 50) {
                itemContent = itemContent.substring(0, 45) + "...";
            }

            mTagWithTextView.setTextAndTags(itemContent, item.getLabelMap());
            mNicknameTextview.setText(item.getUsername());

            // A zero praise count shows the text label instead of the number 0.
            int praiseCount = item.getPraiseCount();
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
            // The recommend label shows only when the post is unrecommended and the screen code is
            // 3.
            if (item.getIsRecommend() == 0) {
                if (modelFrom == 3) {
                    sysRecommendText.setVisibility(View.VISIBLE);
                } else {
                    sysRecommendText.setVisibility(View.GONE);
                }
            } else if (item.getIsRecommend() == 1) {
                sysRecommendText.setVisibility(View.GONE);
            }
//        评论列表
            bindComments(item.getItems());

            refreshFollowBtnStatus();

            // Since && binds tighter than ||, the tag shows for a task post with a day count above
            // zero, or for any post from the scheme-tag source.
            if (item.isTask() && item.getTaskday() > 0 || item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG)) {
                SpannableString spStr;
                // For scheme-tag posts the whole sport name is the clickable part.
                if (item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG)) {
                    spStr = new SpannableString(item.getSportName());
                    spStr.setSpan(getClickableSpan(), 0,
                            spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tagText.setText(spStr);
                } else {
                    String tag = item.getTaskType();
                    // The fixed prefix before the task name is five characters including its
                    // trailing space, which is why the span starts at 5; e.g. task "Yoga" makes
                    // the span cover 5 to 9.
                    String tagContent = "坚持完成 " + tag + " 第" + item.getTaskday() + "天";
                    spStr = new SpannableString(tagContent);
                    spStr.setSpan(getClickableSpan(), 5,
                            tag.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tagText.setText(spStr);
                }
                // Without LinkMovementMethod, taps on a TextView never reach the ClickableSpan.
                tagText.setMovementMethod(LinkMovementMethod.getInstance());
                tagText.setVisibility(View.VISIBLE);
                tagTextBgView.setVisibility(View.VISIBLE);
            } else {
                tagText.setVisibility(View.GONE);
                tagTextBgView.setVisibility(View.GONE);
            }

            // The hint layout needs three things: the post comes from "scheme", the global show
            // flag is on, and the config entry keyed by the hint key plus this post's position
            // holds "true"; otherwise it is hidden.
            if (item.getFrom().equals("scheme")) {
                if (AppConfig.getAppConfig().isShowFirstSportFeedToast()) { //如果选择以后不在显示，则无论如何都不显示

                    if (!StringUtils.isEmpty(applicationEx.getAppConfig(com.callelia.fitness.main.AppConfig.SHOW_SPORT_FEED_TOAST + item.getPoisition()))
                            && applicationEx.getAppConfig(com.callelia.fitness.main.AppConfig.SHOW_SPORT_FEED_TOAST + item.getPoisition()).equals("true")) {
                        this.toastLayout.setVisibility(View.VISIBLE);
                    } else {
                        this.toastLayout.setVisibility(View.GONE);
                    }
                } else {
                    this.toastLayout.setVisibility(View.GONE);
                }
            } else {
                this.toastLayout.setVisibility(View.GONE);
            }

            // A meal time above zero shows the diet tag; values 1 to 4 pick a specific meal label,
            // and any other positive value keeps the generic diet label.
            if (item.getMealTime() > 0) {
                this.mTagDietLayout.setVisibility(View.VISIBLE);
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
                this.mTagDietNameTextView.setText(mealTime);
                this.mTagDietCalsTextView.setText("共摄入热量" + item.getTotalKcal() + "千卡");
            } else {
                this.mTagDietLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Every tap target uses this holder as its listener, so onClick tells them apart by view
         * id.
         */
        @Override
        protected void setListener() {
            mItemLayout.setOnClickListener(this);
            mProfileImageView.setOnClickListener(this);
            followLayout.setOnClickListener(this);
            mMoreBtn.setOnClickListener(this);
            praiseLayout.setOnClickListener(this);
            commentView.setOnClickListener(this);
            mTagWithTextView.setOnClickListener(this);
            removeCollectText.setOnClickListener(this);
            toastLayout.setOnClickListener(this);
            videoImageLayout.setOnClickListener(this);

        }

        /**
         * On screen code 1 every tap is logged as a generic interaction before it is dispatched;
         * row and content taps also record an extra analytics event.
         */
        @Override
        public void onClick(View v) {

            if (modelFrom == 1) {
                CustomEventUtil.onEvent(v.getContext(), "首页_动态交互总和6_01");
            }
            switch (v.getId()) {
                case R.id.content_text:
                case R.id.item_layout:
                    if (modelFrom == 1) {
                        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932cc");
                    }
                    FeedDetailActivity.launchActivity(getContext(), item.getId(), item);

                    break;
                case R.id.praise_layout:
                    praise();
                    break;
                case R.id.follow_layout:
                    clickFollowBtn();
                    break;
                case R.id.profile_img:
                    PersonalInfoActivity.launchActivity(getContext(),item.getUserid());
                    break;
                case R.id.more_img:
                    moreClick(v);
                    break;
                case R.id.video_image_layout:
                    PLVideoViewActivity.launchActivity(getContext(), item.getVideoSource());
                    break;
                // Hides the hint at once and stores the end-of-hint flag in app config.
                case R.id.toast_layout:
                    this.toastLayout.setVisibility(View.GONE);
                    AppConfig.getAppConfig(applicationEx).set(com.callelia.fitness.main.AppConfig.END_SHOW_SPORT_FEED, "true");
                    break;
                case R.id.comment_view:
                    FeedQuickReplyActivity.launchActivity(getContext(), item);
                    break;
                // Passes this holder so collectFeed can change the toggle icon after the server
                // replies.
                case R.id.remove_collect_textview:
                    collectFeed(this);
                    break;
            }
        }

        /**
         * Builds a fresh adapter on each bind; the grid shows the given list (often thumbnails),
         * while the full-size viewer gets the post's original picture list. The from value is 3 on
         * screen code 1 and 2 elsewhere.
         */
        private PhotoImageAdapter getPicAdapter(List<String> picList) {
            mPhotoImageAdapter = new PhotoImageAdapter(getContext(), picList);
            mPhotoImageAdapter.setFrom(1 == modelFrom ? 3 : 2);
            mPhotoImageAdapter.setBigImgs(item.getPic());
            mPhotoImageAdapter.setIsShowBigImg(true);
            return mPhotoImageAdapter;
        }

        private void bindComments(List<CommentVO> list) {

            // Old comment views are cleared first because the holder is reused and the layout may
            // still hold the previous post's rows.
            commentLayout.removeAllViews();
            if (Utils.isListEmpty(list)) {
                commentLayout.setVisibility(View.GONE);
            } else {

                commentLayout.setVisibility(View.VISIBLE);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params.bottomMargin = SizeUtils.dp2px(4);

                TextView textView;
                int textcolor = getContext().getResources().getColor(R.color.main_text_color_seven);// 设置评论颜色
                int size = list.size();

                // At most three comments are drawn, even when the list is longer.
                for (int i = 0; i < size && i != 3; i++) {
                    CommentVO commentVO = list.get(i);

                    textView = createCommentTextView();
                    textView.setTextColor(textcolor);
                    textView.setLayoutParams(params);

                    String comment = commentVO.getContent();

                    // 增加回复的说明
                    if (!StringUtils.isEmpty(comment) && comment.startsWith("@") && comment.contains("：")) {
                        int index = comment.indexOf("：") + 1;
                        String temp = comment.substring(0, index);
                        comment = comment.replace(temp, " 回复 <b>" + commentVO.getReceivename() + "：</b>");
                    } else {
                        // A plain comment gets a bold colon so it reads as sender name, colon,
                        // text.
                        comment = "<b>：</b>" + comment;
                    }

                    // The sender name is bolded and the result is parsed as HTML, so the <b> tags
                    // render as bold text.
                    String content = "<b>" + commentVO.getSendernickname() + "</b>" + comment;
                    textView.setText(Html.fromHtml(content));
                    commentLayout.addView(textView);
                }

                // The footer depends on the post's total comment count, not on how many comments
                // are in the list; e.g. a total of 8 adds a footer showing 8 even if only 3
                // comments came with the post.
                int commentCount = item.getComm();
                boolean shouldShowCommentCount = commentCount > 3;

                if (shouldShowCommentCount) {

                    LinearLayout.LayoutParams commentCountTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    commentCountTextParams.topMargin = SizeUtils.dp2px(2);
                    commentCountTextParams.bottomMargin = SizeUtils.dp2px(6);

                    TextView commentCountText = createCommentTextView();
                    commentCountText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_a));
                    commentCountText.setLayoutParams(commentCountTextParams);
                    commentCountText.setTextSize(11);
                    commentCountText.setText(String.format("查看%s条评论", commentCount));
                    commentLayout.addView(commentCountText);

                }
            }
        }

        /**
         * Each comment row is one line with an end ellipsis, so a long comment never grows the
         * row.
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
         * The post's position is stored on the clicked view as its tag before sharing starts.
         */
        private void moreClick(View v) {

            if (item != null) {
                v.setTag(item.getPoisition());// 记录位置信息
                shareFeed();
            }
        }

        /**
         * With no cached share URL the server is asked first and the share event is posted from
         * the reply handler; once a URL is cached the event is posted at once.
         */
        private void shareFeed() {
            if (item != null) {
                if (StringUtils.isEmpty(item.getShareUrl())) {
                    ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, item.getId());
                } else { //已经获取到了分享url
                    ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));
                }
            }
        }

        /**
         * Does nothing for a missing post or a logged-out user; with no network it shows a toast.
         * Relation 0 or 1 sends a follow and 2 or 3 an unfollow; other values are ignored.
         */
        private void clickFollowBtn() {
            if (item != null && Utils.isLogin(applicationEx)) {
                //判断网络是否可用
                if (!TDevice.hasInternet()) {
                    ToastUtil.show(applicationEx, "没有可用网络");
                } else {
                    //判断关注状态
                    switch (item.getRelation()) {
                        case 0: //没有关系(关注操作)
                        case 1: //被关注(关注操作)
                            focusOn();
                            break;
                        case 2: //已关注(取消关注操作)
                        case 3: //互相关注(取消关注操作)
                            focusOff();
                            break;
                    }
                }
            }
        }

        /**
         * The analytics event name depends on the screen code; only codes 1 and 3 log one.
         */
        private void focusOn() {
            if (modelFrom == 1) {
                CustomEventUtil.onEvent(getContext(), "推荐关注6_03");
            } else if (modelFrom == 3) {
                CustomEventUtil.onEvent(getContext(), "关注feeds关注6_03");
            }

            if (item != null) {
                applicationEx.getServiceHelper().getMyService().addFollow(focusOnHandler, item.getUsername(), item.getUserid());
            }
        }

        private void focusOff() {
            if (item != null) {
                applicationEx.getServiceHelper().getMyService().removeFollow(focusOffHandler, item.getUserid());
            }
        }

        //获取分享URl处理
        private NaturalHttpResponseHandler getShareUrlHandler = new NaturalHttpResponseHandler() {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);

                if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                    try {
                        JSONObject obj = new JSONObject(result.getData());
                        String shareUrl = obj.optString("url");
                        int favorited = obj.optInt("favorited");
                        // On screen code 4 the favorite flag is managed by the toggle, so the
                        // server's value from this reply is not copied onto the post.
                        if (modelFrom != 4) {
                            item.setFavorited(favorited);
                        }
                        item.setShareUrl(shareUrl);
                        if (obj.has("shareInfoDto")) {
                            ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(obj.getString("shareInfoDto"));
                            item.setShareInfoDto(shareInfoDto);
                        }
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                ToastUtil.show("" + errorMessage);
            }
        };

        /**
         * Relation changes only after a successful reply: following adds 2, so 0 becomes 2 and 1
         * becomes 3, after which the button is redrawn.
         */
        private ValidationHttpResponseHandler focusOnHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                ToastUtil.show(errorMessage);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);

                if (result.OK()) {
                    switch (item.getRelation()) {
                        case 0: //没有关系(关注操作)
                            item.setRelation(2);
                            break;
                        case 1: //被关注(关注操作)
                            item.setRelation(3);
                            break;
                    }
                    refreshFollowBtnStatus();
                }
            }
        };

        /**
         * Unfollowing takes away 2, so 2 becomes 0 and 3 becomes 1, mirroring focusOnHandler; the
         * button is redrawn after success.
         */
        private ValidationHttpResponseHandler focusOffHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                ToastUtil.show(errorMessage);
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);

                if (result.OK()) {
                    switch (item.getRelation()) {
                        case 2: //已关注(取消关注操作)
                            item.setRelation(0);
                            break;
                        case 3:  //互相关注(取消关注操作)
                            item.setRelation(1);
                            break;
                    }
                    refreshFollowBtnStatus();
                }
            }
        };


        /**
         * The follow button replaces the more button on screen code 1, or on code 3 for an
         * unrecommended post, unless the author's id equals the current server id; the own-post
         * case returns early with the more button shown.
         */
        private void refreshFollowBtnStatus() {
            if ((item.getIsRecommend() == 0 && modelFrom == 3) || modelFrom == 1) {
                if (!ApplicationEx.getInstance().getServerId().equals(item.getUserid())) {
                    mMoreBtn.setVisibility(View.GONE);
                    followLayout.setVisibility(View.VISIBLE);
                } else {
                    followLayout.setVisibility(View.GONE);
                    mMoreBtn.setVisibility(View.VISIBLE);
                    return;
                }

                //判断关注状态
                switch (item.getRelation()) {
                    case 0: //没有关系
                    case 1: //被关注
                        followText.setText("关注");
                        followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
                        followText.setTextColor(applicationEx.getResources().getColor(R.color.colorPrimary));
                        followLayout.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
                        break;
                    case 2: //已关注
                        followText.setText("已关注");
                        followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
                        followText.setTextColor(applicationEx.getResources().getColor(R.color.main_text_color_nine));
                        followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                        break;
                    case 3: //互相关注
                        followText.setText("互相关注");
                        followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
                        followText.setTextColor(applicationEx.getResources().getColor(R.color.main_text_color_nine));
                        followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
                        break;
                }
            } else {
                followLayout.setVisibility(View.GONE);
                mMoreBtn.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Private posts refuse praise with a toast. Otherwise the flag and count change locally
         * before the request is sent, and a refresh event with the post is posted afterwards.
         */
        public void praise() {
            if (item != null) {
                if (item.getIsPublic().equals("N")) {
                    ToastUtil.show(ApplicationEx.getInstance(), "动态已设为私密，你不能赞哟！");
                    return;
                }
                switch (item.getIsPraise()) {
                    case "Y"://已经点过赞才能取消点赞
                        // Unpraise updates icon and text at once; a count that drops to 0 shows
                        // the label instead of a number.
                        item.setIsPraise("N");
                        item.setPraiseCount(item.getPraiseCount() - 1);
                        praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
                        praiseText.setText(item.getPraiseCount() == 0 ? "赞" : String.valueOf(item.getPraiseCount()));
                        removeFeedPraise();
                        break;
                    case "N"://未点赞
                        item.setIsPraise("Y");
                        praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
                        Animation b = AnimationUtils.loadAnimation(getContext(), R.anim.text_bottom_in);
                        b.setAnimationListener(mbottomInListener);
                        // The count is raised before the animation starts, so the end listener
                        // reads the new value; e.g. 4 becomes 5 and the text shows 5 when the
                        // slide-in finishes.
                        item.setPraiseCount(item.getPraiseCount() + 1);
                        praiseText.startAnimation(b);
                        praiseImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in));
                        addFeedPraise();
                        break;
                }
                //更新动态列表
                ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, item));
            }
        }

        /**
         * Only the end callback matters: it writes the praise text after the slide-in, using the
         * same zero-shows-label rule as praise.
         */
        private Animation.AnimationListener mbottomInListener = new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                praiseText.setText(item.getPraiseCount() == 0 ? "赞" : String.valueOf(item.getPraiseCount()));
            }

        };

        // 添加动态点赞数
        public void addFeedPraise() {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.add_parise_to_feed));
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedPraise(item.getId());
        }

        // 取消动态点赞数
        public void removeFeedPraise() {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.remove_parise_to_feed));
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeedPraise(item.getId());
        }

        private ClickableSpan mClickableSpan;

        /**
         * Created once per holder and reused on later binds; its methods read the holder's current
         * post, so after a rebind they act on the new post.
         */
        private ClickableSpan getClickableSpan() {
            if (mClickableSpan == null) {
                mClickableSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View view) {
                        // Needs a non-empty sport id; "scheme" and scheme-tag posts open the plan
                        // detail with mode 1, "M7" posts with mode 2, and other sources do
                        // nothing.
                        if (item != null && !StringUtils.isEmpty(item.getSportId())) {
                            if (item.getFrom().equals("scheme")) {
                                SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 1);
                            } else if (item.getFrom().equals("M7")) {
                                SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 2);
                            }else if(item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG)){
                                SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 1);
                            }
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The span uses one color for the three linkable sources and another for
                        // any other source, and drops the underline in both cases.
                        if (!item.getFrom().equals("scheme") && !item.getFrom().equals("M7") && !item.getFrom().equals(FeedSendVO.FEEDTYPE.FEED_FROM_SCHEME_TAG)) {
                            ds.setColor(Color.parseColor("#666666"));
                        } else {
                            ds.setColor(Color.parseColor("#52ce84"));
                        }
                        ds.setUnderlineText(false);
                    }
                };

            }
            return mClickableSpan;
        }
    }

}
