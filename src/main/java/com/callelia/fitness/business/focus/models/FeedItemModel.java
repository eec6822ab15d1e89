/*
 * Shows one feed note as an Epoxy list row and handles the taps on it: opening detail, profile and
 * video screens, following the author, praising, favoriting, sharing and commenting. The model
 * holds state that the inner FeedItemHolder reads directly: the mode number, the hide-comments
 * flag, the video option builder, the injected MineService and one RxManager for requests. Epoxy
 * calls createNewHolder and then bind. bind injects the service and hands the note and mode to
 * FeedItemHolder.bind, which sets every part of the row from the note. Taps come in through the
 * view binding to FeedItemHolder.onClick, which dispatches by view id. Praise and favorite change
 * the note before their requests are sent, while follow changes it only after the request
 * succeeds.
 */
package com.callelia.fitness.business.focus.models;

import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJStringUtils;
import com.callelia.fitness.qingplus.widget.video.CommunityCoverVideo;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyClickGridView;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.webview.WebViewActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import javax.inject.Inject;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FeedItemModel extends EpoxyModelWithHolder<FeedItemModel.FeedItemHolder> {
    /**
     * RxBus tag under which a note that is ready to share is posted. Both shareFeed and the
     * share-address reply post under it.
     */
    public static final String TAG_EVENT_ONSHAREFEED = "TAG_EVENT_ONSHAREFEED";
    /**
     * Injected from the hosting activity's component on each bind. It stays null until the first
     * bind, so every request below needs a bound holder.
     */
    @Inject
    MineService mineService;
    /**
     * Mode that selects row variants. 4 shows the favorite button and top line. 1 shows the follow
     * button for other users' notes, hides the time, uses picture adapter mode 3 and records a
     * custom event on every click.
     */
    int modelFrom;
    NoteVO item;
    /**
     * When true, bindComments hides the whole comment area but still writes the comment count
     * label.
     */
    boolean isHideComment;
    /**
     * A model field, so each createNewHolder call replaces the builder that FeedItemHolder.bind
     * uses to configure its player.
     */
    GSYVideoOptionBuilder gsyVideoOptionBuilder;

    private OrientationUtils orientationUtils;
    /**
     * Collects the favorite, follow and play-count subscriptions started from this model and its
     * holder.
     */
    private RxManager mRxManager = new RxManager();

    @Override
    protected FeedItemHolder createNewHolder() {
        // The builder is made before the holder, because the holder's bind depends on it being
        // non-null.
        gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
        return new FeedItemHolder();
    }

    /**
     * The holder's context must be a BaseActivity, or the cast below throws. Injection runs on
     * every bind, before holder.bind, so mineService is set before any listener that uses it can
     * fire.
     */
    @Override
    public void bind(FeedItemHolder holder) {
        ((BaseActivity)holder.getContext()).getActivityComponent().inject(this);
        holder.bind(item,modelFrom);
    }

    public NoteVO getItem() {
        return item;
    }

    public void setItem(NoteVO item) {
        this.item = item;
    }

    /**
     * The favorited flag flips before the request is sent. The icon changes only after a
     * successful response, and an error flips the flag back.
     */
    private void collectFeed(FeedItemHolder holder) {
        // The flag flips between 0 and 1 first, so the request carries the new state. The success
        // handler maps 0 to me_ic_col_sel and 1 to me_ic_col, the same mapping FeedItemHolder.bind
        // uses.
        if (item.getFavorited() == 0) {//收藏
            item.setFavorited(1);
        } else {//取消收藏
            item.setFavorited(0);
        }
        mRxManager.add(mineService.createFavorites(item.getId(), item.getFavorited(), item.getType(), ApplicationEx.getInstance().getServerId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void responseOnNext(String s) {
                        ToastUtil.show("" + s);
                        if (item.getFavorited() == 0) {
                            holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.me_ic_col_sel,0);
                        } else {
                            holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.me_ic_col,0);
                        }
                    }

                    @Override
                    public void responseOnError(int code, String errorMsg) {
                        item.setFavorited(item.getFavorited() == 0 ? 1 : 0);
                    }
                }));
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_mine_feed;
    }

    /**
     * Holds one row's views, filled by the view binding. item and modelFrom are copied in on every
     * bind, so the click handlers act on the note shown now, which changes when the row is
     * recycled. Being an inner class, it also uses the model's builder, service, RxManager and
     * hide-comments flag.
     */
    class FeedItemHolder extends BaseEpoxyHolder{
        View mTopLine;
        LinearLayout mItemLayout;
        ProfileImageView mProfileImageView;
        TextView mNicknameTextview;
        ImageView imgCustomerService;
        TextView timeText;
        ImageView btnFollow;
        ImageView statusImg;
        TextView titleText;
        TagWithTextView mTagWithTextView;
        EmptyClickGridView mPicGridView;
        RelativeLayout videoImageLayout;
        CommunityCoverVideo gsyVideoPlayer;
        TextView mAddressTextview;
        LinearLayout tagAllLayout;
        LinearLayout toastLayout;
        LinearLayout commentContainerLayout;
        LinearLayout shownCommentlayout;
        TextView seeMoreCommentView;
        TextView commentView;
        TextView praiseTextView;
        ImageView praiseIv;
        TextView commentTextView;
        TextView shareTextView;
        TextView removeCollectText;

        private PhotoImageAdapter mPhotoImageAdapter;
        /**
         * Parses createtime in year-month-day hour:minute form. A string in any other form throws
         * ParseException, which bind catches, leaving the time text blank.
         */
        final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        /**
         * Built once by getClickableSpan and reused by every exercise tag this holder creates.
         */
        private ClickableSpan mClickableSpan;
        /**
         * One LayoutParams instance, 31dp high, is shared by every tag and record row added to
         * tagAllLayout. Each generator sets the same 5dp bottom margin on it again.
         */
        private RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(31));
        int modelFrom;
        NoteVO item;
        /**
         * Duration lookup for the video on show. It is kept so the next bind can cancel it.
         */
        Subscription mDurationSubscription;

        /**
         * Rewrites the row for a possibly recycled holder. Most branches set visibility both ways
         * so nothing from the previous note stays on screen.
         */
        public void bind(NoteVO item,int from){
            this.item = item;
            this.modelFrom = from;
            // Mode 4 shows the favorite control. Favorited 0 uses me_ic_col_sel and any other
            // value me_ic_col, as in collectFeed's reply.
            if (from == 4) {
                removeCollectText.setVisibility(View.VISIBLE);
                mTopLine.setVisibility(View.VISIBLE);
                //收藏与否
                if (item.getFavorited() == 0) {//收藏
                    removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.me_ic_col_sel,0);
                } else {//取消收藏
                    removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.me_ic_col,0);
                }
            } else {
                removeCollectText.setVisibility(View.GONE);
                mTopLine.setVisibility(View.GONE);
            }

            /**
             *  加载头像和用户认证图标
             *  1、Sex：判断是男还是女
             *  2、TarentoType：判断是否是达人
             */
            mProfileImageView.loadProfileImaage(item.getUserpic() + "", item.getUsersex(), item.getTarentoType());
            mTagWithTextView.setText(item.getContent());
            List<String> thumbnail;//视频封面和图片缩略图
            // Thumbnails are preferred. When there are none, the full picture list goes into the
            // grid.
            if(Utils.isListEmpty(item.getThumbnail())){
                /**
                 * 图片集合
                 */
                thumbnail = item.getPic();
            }else{
                thumbnail = item.getThumbnail();
            }

            if (!StringUtils.isEmpty(item.getVideoSource())) {
                /**
                 * 视频,
                 * 需要先隐藏图片的容器
                 * 显示视频的容器
                 */
                videoImageLayout.setVisibility(View.VISIBLE);
                mPicGridView.setVisibility(View.GONE);

                // The shared builder still holds the previous bind's settings. Each setter here
                // overwrites them, including the callback, before build applies them to this
                // holder's player.
                gsyVideoOptionBuilder.setIsTouchWiget(false).setUrl(item.getVideoSource()).setSetUpLazy(true).setVideoTitle(item.getTitle())
                        .setCacheWithPlay(true)
                        .setRotateViewAuto(false)
                        .setRotateWithSystem(true)
                        .setLockLand(false)
                        .setShowFullAnimation(true)
                        .setNeedLockFull(false)
                        .setVideoAllCallBack(new GSYSampleCallBack() {

                            @Override
                            public void onPrepared(String url, Object... objects) {
                                super.onPrepared(url, objects);

                                // Inline playback starts muted. A player already in full screen is
                                // left unmuted, matching the enter and quit handlers below.
                                if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                                    GSYVideoManager.instance().setNeedMute(true);
                                }
                            }

                            @Override
                            public void onQuitFullscreen(String url, Object... objects) {
                                super.onQuitFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(true);
                            }

                            @Override
                            public void onEnterFullscreen(String url, Object... objects) {
                                super.onEnterFullscreen(url, objects);
                                GSYVideoManager.instance().setNeedMute(false);
                                // Copies the first callback argument into the full-screen player's
                                // title. The cast requires that argument to be a String.
                                gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                            }

                            @Override
                            public void onClickBlank(String url, Object... objects) {
                                super.onClickBlank(url, objects);
                                if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                                    // A tap on the blank area opens full screen, but only from the
                                    // inline player.
                                    gsyVideoPlayer.startWindowFullscreen(getContext(), true, true);
                                }
                            }

                            @Override
                            public void onAutoComplete(String url, Object... objects) {
                                super.onAutoComplete(url, objects);
                                mineService.addVideoPlayTime(item.getId(), url);
                                // After a finished play, the reply is a JSON object keyed by the
                                // lowercase MD5 hex of the video URL, and the value under that key
                                // becomes the shown play count. The same key is used with
                                // getVideoMap below.
                                mRxManager.add(mineService.addVideoPlayTime(item.getId(), url)
                                        .subscribe(new ResponseSubscriber<JsonObject>() {
                                            @Override
                                            protected void responseOnNext(JsonObject jsonObject) {
                                                LogUtils.d("gsyVideoPlayer=======", "播放完成");
                                                String cacheKey = EncryptUtils.encryptMD5ToString(item.getVideoSource()).toLowerCase();
                                                if (jsonObject.has(cacheKey)) {
                                                    gsyVideoPlayer.setPlayTimes(jsonObject.get(cacheKey).getAsString() + "\u6b21\u64ad\u653e");
                                                }
                                            }

                                            @Override
                                            protected void responseOnError(int code, String errorMsg) {

                                            }
                                        }));

                            }
                        }).build(gsyVideoPlayer);

                // Starts from the note's saved position. onClick stores the live position there
                // before opening the detail screen.
                gsyVideoPlayer.setSeekOnStart(item.getPlayPosition());

                gsyVideoPlayer.loadCoverImage(item.getVideoCover(), R.mipmap.banner_ic_empty);
                if (item.getVideoMap() != null && item.getVideoMap().size() > 0) {
                    // Same key derivation as in onAutoComplete, so the count read here is the one
                    // a play-complete reply would update. QJStringUtils.trimZero declares
                    // IOException, hence the catch.
                    String cacheKey = EncryptUtils.encryptMD5ToString(item.getVideoSource()).toLowerCase();
                    String playCount = item.getVideoMap().get(cacheKey);
                    try {
                        gsyVideoPlayer.setPlayTimes(QJStringUtils.trimZero(playCount, 0) + "\u6b21\u64ad\u653e");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // Cancelling the earlier lookup stops a slow duration from the previous note being
                // written onto this recycled row.
                if (mDurationSubscription != null) {
                    mDurationSubscription.unsubscribe();
                }
                // getRingDuring runs on the io scheduler and its result is applied on the main
                // thread. The string is read as a number of milliseconds and formatted as a time.
                mDurationSubscription = QJAppInfoUtils.getRingDuring(item.getVideoSource()).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<String>() {
                            @Override
                            public void onCompleted() {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onNext(String s) {
                                if (!StringUtils.isEmpty(s)) {
                                    int during = Integer.parseInt(s);
                                    String timeFormat = "mm:ss";
                                    // Above 3,600,000 ms (one hour) the hour field is added. For
                                    // example, 125000 shows 02:05 and 3725000 shows 01:02:05.
                                    if (during > 3600000) {
                                        timeFormat = "HH:mm:ss";
                                    }
                                    SimpleDateFormat formatter = new SimpleDateFormat(timeFormat);
                                    // 时长按 UTC 格式化，避免本地时区偏移计入小时数
                                    formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
                                    String time = formatter.format(during);
                                    gsyVideoPlayer.setPlayDuration(time);
                                }
                            }
                        });


                gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);//隐藏视频中央的标题
                gsyVideoPlayer.getBackButton().setVisibility(View.GONE);//隐藏掉播放界面顶部的返回
            } else {
                // No video: the video area is hidden and the picture grid decides the rest.
                videoImageLayout.setVisibility(View.GONE);

                if (Utils.isListEmpty(thumbnail)) {
                    /**
                     *未图片的容器
                     */
                    mPicGridView.setVisibility(View.GONE);
                } else {
                    // One picture gets a single column. Two or more use three columns.
                    if(thumbnail.size() == 1){
                        mPicGridView.setNumColumns(1);
                    }else{
                        mPicGridView.setNumColumns(3);
                    }
                    mPicGridView.setVisibility(View.VISIBLE);
                    mPicGridView.setAdapter(getPicAdapter(thumbnail));
                    // A tap on empty grid space opens the detail screen, just like a tap on the
                    // row.
                    mPicGridView.setOnTouchBlankPositionListener(event ->
                                    FeedDetailActivity.launchActivity(getContext(), item.getId(), item)
                    );
                }
            }

            String selfUserId = ApplicationEx.getInstance().getServerId();
            // The follow button shows only in mode 1 for a note whose user id differs from the
            // logged-in server id. A note without a user id never shows it.
            if (item == null || StringUtils.isEmpty(item.getUserid())) {
                btnFollow.setVisibility(View.GONE);
            } else if (from == 1 && !item.getUserid().equals(selfUserId)) {//非本人时,关注入口
                btnFollow.setVisibility(View.VISIBLE);
                refreshFollowBtnStatus();
                // The relation is read at tap time. 2 or 3 means followed, so the tap unfollows;
                // any other value follows. The button repaints only after the request succeeds.
                btnFollow.setOnClickListener(v -> {
                    if (isFocus(item.getRelation())) {
                        focusOff(item.getUserid());
                    } else {
                        QJAnalyticsUtils.recordEvent(getContext(), "3015");
                        focusOn(item.getUsername(), item.getUserid());
                    }
                });

            } else {
                btnFollow.setVisibility(View.GONE);
            }
            //标题
            String title = item.getTitle();
            if(StringUtils.isEmpty(title)){
                titleText.setVisibility(View.GONE);
            }else{
                titleText.setText(title);
                titleText.setVisibility(View.VISIBLE);
            }
            //地址
            String position = item.getCity();
            String building = item.getBuilding();
            // City and building are joined with a middle dot. With an empty city the joined text
            // starts with the dot, which is then stripped: an empty city with building X shows as
            // X.
            if(!StringUtils.isEmpty(building)){
                position += "·"+building;
            }
            if(StringUtils.isEmpty(position)){
                mAddressTextview.setVisibility(View.GONE);
            }else{
                if(position.startsWith("·")){
                    position = position.substring(1);
                }
                mAddressTextview.setText(position);
                mAddressTextview.setVisibility(View.VISIBLE);
            }

            //时间
            if(modelFrom!=1){
                // Outside mode 1 the time text is cleared before parsing. A missing or unparsable
                // createtime then shows blank instead of the previous note's time.
                timeText.setVisibility(View.VISIBLE);
                timeText.setText("");
                if(!StringUtils.isEmpty(item.getCreatetime())){
                    try {
                        String date = DateUtils.getDisTime(format.parse(item.getCreatetime()));
                        timeText.setText(date);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                //是否公开
                if(!StringUtils.isEmpty(item.getIsPublic()) && "N".equals(item.getIsPublic())){
                    // Only an explicit N marks the note as private. INVISIBLE keeps the icon's
                    // space in the row.
                    statusImg.setVisibility(View.VISIBLE);
                }else{
                    statusImg.setVisibility(View.INVISIBLE);
                }
            }else{
                timeText.setVisibility(View.GONE);
            }

            //加载内容
            String content = "";
            if(!StringUtils.isEmpty(item.getContent())){
                content = item.getContent();
            }
            // Content of 50 or more characters is cut to its first 45 plus three dots. 60
            // characters show as 45 and the dots, while 49 characters show in full.
            if(content.length()>=50){
                content = content.substring(0,45)+"...";
            }
            mTagWithTextView.setTextAndTags(content, item.getLabelMap());
            //加载昵称
            mNicknameTextview.setText(item.getUsername());

            // 0 selects me_btn_camp_added and any other value me_btn_camp. The click opens
            // getQmUrl in a web view either way.
            if (item.getIsBuyQM() == 0) {
                imgCustomerService.setBackgroundResource(R.mipmap.me_btn_camp_added);
            } else {
                imgCustomerService.setBackgroundResource(R.mipmap.me_btn_camp);
            }

            imgCustomerService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    WebViewActivity.launchActivity(getContext(), item.getQmUrl());
                }
            });

            // Praise icon, colour and count are drawn from the note's stored state. praise() later
            // changes that state and calls the same method.
            int praiseCount = item.getPraiseCount();
            refreshPraiseStatus("Y".equals(item.getIsPraise()), praiseCount);
            /** 评论展示 */
            bindComments(item.getItems());
            // 软键盘回车事件处理
            commentView.setImeOptions(EditorInfo.IME_ACTION_SEND);
            // The send action only hides the keyboard. Returning false leaves the event to the
            // default handling.
            commentView.setInputType(InputType.TYPE_CLASS_TEXT);
            commentView.setOnEditorActionListener((textView, i, keyEvent) -> {
                if (i == EditorInfo.IME_ACTION_SEND) {
                    KeyboardUtils.hideSoftInput(textView);
                    LogUtils.d("alexlee", "点击了完成！");
                }
                return false;
            });

            // Tag rows are rebuilt on every bind. Without this clear, rows from earlier notes
            // would pile up in the recycled row.
            tagAllLayout.removeAllViews();

            //跳转动作页面或课程
            if ( (item.isTask() && item.getTaskday() > 0) || item.getFrom().equals("scheme_tag")) {
                // For scheme_tag the whole sport name is the link. Otherwise the task text is
                // built and only the course name inside it is linked; a from value of course uses
                // a different day suffix.
                if(item.getFrom().equals("scheme_tag")){
                    SpannableString spStr = new SpannableString(item.getSportName());
                    spStr.setSpan(getClickableSpan(), 0, spStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tagAllLayout.addView(generatedExerciseTag(spStr));
                }else {
                    /** 运动资料样式*/
                    String suffix = "天";
                    if (item.getFrom().equals("course")) {
                        suffix = "次";
                    }

                    String courseName = item.getTaskType();
                    String tagContent = "坚持完成 " + courseName + " 第" + item.getTaskday() + suffix;
                    SpannableString spStr = new SpannableString(tagContent);
                    // The literal text before courseName is five characters long, so the span
                    // covers exactly the course name. A four-character name spans indices 5 to 9.
                    spStr.setSpan(getClickableSpan(), 5, courseName.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tagAllLayout.addView(generatedExerciseTag(spStr));
                }
            } else {
                // Without an exercise tag, the row lists diet totals per meal first, then a single
                // total for other sports.
                handleDietRecord();
                handleSportRecord();
            }

            //第一次发动态弹出
            if (item.getFrom().equals("course") && AppConfig.getAppConfig().isShowFirstSportFeedToast()) {
                // The toast shows only for course notes, when the app-wide flag is on and the
                // value stored under the key for this note's position is exactly true. Clicking it
                // hides it and stores END_SHOW_SPORT_FEED.
                String result = ApplicationEx.getInstance().getAppConfig(com.callelia.fitness.main.AppConfig.SHOW_SPORT_FEED_TOAST + item.getPoisition());
                if (StringUtils.isEmpty(result) || !"true".equals(result)) {
                    toastLayout.setVisibility(View.GONE);
                } else {
                    toastLayout.setVisibility(View.VISIBLE);
                }
            } else {
                toastLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Inflates one tag row with the shared layoutParams. LinkMovementMethod is what lets the
         * ClickableSpan inside spStr receive taps.
         */
        private RelativeLayout generatedExerciseTag(SpannableString spStr) {
            RelativeLayout layout = (RelativeLayout) View.inflate(getContext(), R.layout.layout_feed_exercise_record, null);
            layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(5));
            layout.setLayoutParams(layoutParams);
            TextView tagText = (TextView) layout.findViewById(R.id.tag_text);
            tagText.setText(spStr);
            tagText.setMovementMethod(LinkMovementMethod.getInstance());
            return layout;
        }

        /**
         * 按餐次展示饮食摄入的热量记录
         */
        private void handleDietRecord() {
            List<MealItemDto> mealItemDtoList = item.getMealItemList();
            if (!Utils.isListEmpty(mealItemDtoList)) {
                // Four slots sum kcal by meal time: mealTime 1 goes to slot 0, 2 to slot 1 and so
                // on, and values below 1 are skipped. Two items with mealTime 2 of 300 and 200
                // kcal give slot 1 a total of 500.
                int[] ints = new int[4];
                for (MealItemDto mealItemDto : mealItemDtoList) {
                    int mealTime = mealItemDto.getMealTime();
                    int realMealTime = mealTime - 1;
                    if (realMealTime >= 0)
                        ints[realMealTime] += mealItemDto.getKcal();
                }
                // Each slot with a positive total adds one row, labelled by
                // DietRecordDto.mealTimes at the same index. Empty slots add nothing.
                for (int i = 0; i < ints.length; i++) {
                    int k = ints[i];
                    if (k > 0) {
                        String kcal = "共摄入热量" + k + "千卡";
                        String mealTime = DietRecordDto.mealTimes[i];
                        tagAllLayout.addView(generateDietReocrd(mealTime, kcal));

                    }
                }
            }
            tagAllLayout.setFocusable(false);
        }

        /**
         * 展示其他运动消耗的热量
         */
        private void handleSportRecord() {
            // All other-sport entries are summed into one row, so 120 and 80 kcal give 200. Unlike
            // the diet rows, a total of 0 still adds a row when the list is not empty.
            List<SportRecordItemDto> otherSportList = item.getOtherSportList();
            if (!Utils.isListEmpty(otherSportList)) {
                int k = 0;
                for (SportRecordItemDto sportRecordItemDto : otherSportList) {
                    k += sportRecordItemDto.getKcal();
                }
                String kcal = "共消耗热量" + k + "千卡";
                String mealTime = "运动";
                tagAllLayout.addView(generateDietReocrd(mealTime, kcal));
            }
        }

        /**
         * Builds one label-and-kcal row. It reuses the shared layoutParams and margin, as
         * generatedExerciseTag does.
         */
        private RelativeLayout generateDietReocrd(String mealTime, String kcal) {
            RelativeLayout feedDietRecordLayout = (RelativeLayout) View.inflate(getContext(), R.layout.layout_feed_diet_record, null);
            layoutParams.setMargins(0, 0, 0, SizeUtils.dp2px(5));
            feedDietRecordLayout.setLayoutParams(layoutParams);
            TextView tagDietNameText = (TextView) feedDietRecordLayout.findViewById(R.id.tag_diet_name_text);
            tagDietNameText.setText(mealTime);
            TextView tagDietKcalText = (TextView) feedDietRecordLayout.findViewById(R.id.tag_diet_kcal_text);
            tagDietKcalText.setText(kcal);

            return feedDietRecordLayout;
        }

        public void onClick(View view) {

            // In mode 1 the custom event is recorded before the switch, for a click on any of the
            // bound views.
            if (modelFrom==1) {
                CustomEventUtil.onEvent(view.getContext(), "首页_动态交互总和6_01");

            }
            switch (view.getId()) {
                case R.id.profile_img:
                    PersonalInfoActivity.launchActivity(getContext(), item.getUserid());
                    break;
                case R.id.video_image_layout:
                    PLVideoViewActivity.launchActivity(getContext(), item.getVideoSource());
                    break;
                case R.id.item_layout:
                case R.id.content_text:
                    // Saves the inline player's position into the note. The note handed to the
                    // detail screen then carries it, and a later bind of this note seeks there.
                    int position = gsyVideoPlayer.getCurrentPositionWhenPlaying();
                    item.setPlayPosition(position);
                    FeedDetailActivity.launchActivity(getContext(), item.getId(), item);
                    break;
                case R.id.tv_comment:
                case R.id.tv_see_more_comment:
                    //跳转到动态详情页进行评论
                    FeedDetailActivity.launchActivity(getContext(), item.getId(), item);
                    break;
                case R.id.praise_layout:
                    //动态点赞
                    praise();
                    break;
                case R.id.tv_share:
                    //动态分享
                    QJAnalyticsUtils.recordEvent(getContext(), "3011");
                    moreClick(view);
                    break;
                case R.id.remove_collect_textview:
                    collectFeed(this);
                    break;
                case R.id.comment_view:
                    // Below Lollipop the comment box opens the detail screen; newer versions open
                    // the quick-reply screen.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                        FeedDetailActivity.launchActivity(getContext(), item.getId(), item);
                    } else {
                        FeedQuickReplyActivity.launchActivity(getContext(), item);
                    }

                    break;
                case R.id.toast_layout:
                    // Hides the first-post toast and stores END_SHOW_SPORT_FEED as true in the app
                    // config.
                    toastLayout.setVisibility(View.GONE);
                    AppConfig.getAppConfig(ApplicationEx.getInstance())
                            .set(com.callelia.fitness.main.AppConfig.END_SHOW_SPORT_FEED, "true");
                    break;
                default:
                    break;
            }

        }

        private PhotoImageAdapter getPicAdapter(List<String> pics) {
            mPhotoImageAdapter = new PhotoImageAdapter(getContext(), pics);
            // The grid shows thumbnails, but getPic supplies the large images opened from it. Mode
            // 1 maps to adapter mode 3 and any other mode to 2.
            int from =  1 == modelFrom ? 3 : 2;
            mPhotoImageAdapter.setFrom(from);
            mPhotoImageAdapter.setBigImgs(item.getPic());
            mPhotoImageAdapter.setIsShowBigImg(true);
            return mPhotoImageAdapter;
        }

        /**
         * 加载评论内容
         *
         * @param items
         */
        private void bindComments(List<CommentVO> items) {
            // The count label is written before the hide check, so it stays current even when
            // isHideComment hides the list.
            int count = item.getComm();
            commentTextView.setText(String.format("评论 %d", count));
            if (isHideComment) {
                commentContainerLayout.setVisibility(View.GONE);
                return;
            }
            commentContainerLayout.setVisibility(View.VISIBLE);
            shownCommentlayout.removeAllViews();
            if (Utils.isListEmpty(items)) {
                shownCommentlayout.setVisibility(View.GONE);
                seeMoreCommentView.setVisibility(View.GONE);
                // With no comment items, the label is forced to 0 whatever getComm returned.
                commentTextView.setText(String.format("评论 %d", 0));
                return;
            }
            shownCommentlayout.setVisibility(View.VISIBLE);
            seeMoreCommentView.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = SizeUtils.dp2px(4);
            int color = getContext().getResources().getColor(R.color.main_text_color_seven);
            int size = items.size();
            for (int i = 0; i < size; i++) {
                // At most the first three comments are listed.
                if (i == 3) {
                    break;
                }
                CommentVO comment = items.get(i);
                TextView commentText = createCommentTextView();
                commentText.setTextColor(color);
                commentText.setLayoutParams(params);

                String receiverStart = comment.getContent();
                LogUtils.d("alexlee", "sender = " + comment.getSendernickname() + "receiver = " + comment.getReceivename() + " comment = " + receiverStart);
                // A comment that starts with @ and contains a full-width colon is treated as a
                // reply. After escaping, the text up to and including that colon is replaced by a
                // reply marker and the receiver name in #686868. Any other comment gets a plain
                // colon prefix. In both cases the sender nickname goes in front, and each user
                // value is HTML-escaped, so Html.fromHtml sees only the font tags built here.
                if (!StringUtils.isEmpty(receiverStart) && receiverStart.startsWith("@") && receiverStart.contains("：")) {
                    receiverStart = TextUtils.htmlEncode(receiverStart);
                    int indexOf = receiverStart.indexOf("：");
                    String sub = receiverStart.substring(0, indexOf + 1);

                    receiverStart = receiverStart.replace(sub, " 回复 <font color='#686868'>" + TextUtils.htmlEncode(String.valueOf(comment.getReceivename())) + "：</font>");
                } else {
                    receiverStart = "<font color='#363636'>：</font>" + TextUtils.htmlEncode(String.valueOf(receiverStart));
                }
                commentText.setText(Html.fromHtml("<font color='#363636'>" + TextUtils.htmlEncode(String.valueOf(comment.getSendernickname())) + "</font>" + receiverStart));
                shownCommentlayout.addView(commentText);
            }
            // The see-more link appears only when the count is above three. A count of 5 shows the
            // link with 5 in its text.
            if (count > 3) {
                seeMoreCommentView.setText(String.format("查看全部%d条评论", count));
                seeMoreCommentView.setVisibility(View.VISIBLE);
            } else {
                seeMoreCommentView.setVisibility(View.GONE);
            }
        }

        /**
         * Single line, 12sp, ellipsized at the end, so a long comment is cut instead of wrapped.
         */
        private TextView createCommentTextView() {
            TextView commentText = new TextView(getContext());
            commentText.setGravity(Gravity.CENTER_VERTICAL);
            commentText.setSingleLine();
            commentText.setLines(1);
            commentText.setEllipsize(TextUtils.TruncateAt.END);
            commentText.setTextSize(12);
            return commentText;
        }


        /**
         * 分享动态
         *
         * @param view
         */
        private void moreClick(View view) {

            NoteVO feed = item;
            if (feed == null) {
                return;
            }
            // Tags the tapped share view with the note's position before sharing.
            view.setTag(feed.getPoisition());
            shareFeed();
        }

        private void shareFeed() {

            NoteVO noteVO = item;
            if (noteVO == null) {
                return;
            }
            // Without a share URL, the address is fetched first and the share event is posted from
            // the reply. With one, the note is posted at once, on RxBus and as a share_feed data
            // update.
            if (StringUtils.isEmpty(noteVO.getShareUrl())) {
                shareItem = noteVO;
                ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, item.getId());
            } else {
                RxBus.getDefault().post(item, TAG_EVENT_ONSHAREFEED);
                ClassConcrete.getInstance()
                        .postDataUpdate(new EventBean(2, R.id.share_feed, item));
            }
        }

        // The note whose share address was asked for; by the reply the holder may show another.
        private NoteVO shareItem;

        /**
         * 获取分享地址
         */
        private NaturalHttpResponseHandler getShareUrlHandler = new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);

                // Only a successful reply with non-empty data is parsed. It fills the URL,
                // optionally the favorited flag, and the share info into shareItem, then posts the
                // same two events as shareFeed's direct path.
                if (result.OK() && !StringUtils.isEmpty(result.getData())) {
                    JSONObject jsonObject = null;
                    try {
                        jsonObject = new JSONObject(result.getData());
                        String url = jsonObject.optString("url");
                        int favorited = jsonObject.optInt("favorited");
                        // In mode 4, where the favorite button is shown and collectFeed flips the
                        // flag, the reply does not overwrite the local favorited value.
                        if (modelFrom != 4) {
                            shareItem.setFavorited(favorited);
                        }
                        shareItem.setShareUrl(url);
                        //将分享内容带给item
                        if (jsonObject.has("shareInfoDto")) {
                            String shareInfoDto = jsonObject.getString("shareInfoDto");
                            ShareInfoDto shareInfo = ShareInfoDto.parseObject(shareInfoDto);
                            shareItem.setShareInfoDto(shareInfo);
                        }
                        RxBus.getDefault().post(shareItem, TAG_EVENT_ONSHAREFEED);
                        ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, shareItem));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
            @Override
            public void onFailure(int status, String message, String detail) {
                super.onFailure(status, message, detail);
                ToastUtil.show("" + message);
            }
        };

        /**
         * 关注
         *
         * @param nickName
         * @param userId
         */
        private void focusOn(String nickName, final String userId) {
            // The note is captured when the request starts. The reply updates that note even if
            // the row has since been rebound, and repaints only while it is still the note shown.
            final NoteVO target = item;
            mRxManager.add(mineService.addFollow(nickName, userId)
                    .subscribe(new ResponseSubscriber<JsonObject>() {
                        @Override
                        protected void responseOnNext(JsonObject jsonObject) {
                            LogUtils.d("Alexlee", "关注成功！");
                            // 2 is one of the two relation values isFocus treats as followed.
                            target.setRelation(2);

                            if (target == item) refreshFollowBtnStatus();
                        }

                        @Override
                        protected void responseOnError(int code, String errorMsg) {
                            ToastUtils.showLong(errorMsg);
                        }
                    }));

        }


        /**
         * 取消关注
         *
         * @param userId
         */
        private void focusOff(String userId) {
            final NoteVO target = item;
            mRxManager.add(mineService.removeFollow(userId)
                    .subscribe(new ResponseSubscriber<String>() {
                        @Override
                        protected void responseOnNext(String s) {
                            LogUtils.d("Alexlee", "取关成功！");
                            // 0 is treated as not followed by isFocus.
                            target.setRelation(0);

                            if (target == item) refreshFollowBtnStatus();
                        }

                        @Override
                        protected void responseOnError(int code, String errorMsg) {
                            ToastUtils.showLong(errorMsg);
                        }
                    }));
        }

        /**
         * 根据关注状态刷新当前按钮
         */
        private void refreshFollowBtnStatus() {
            if (isFocus(item.getRelation())) {
                btnFollow.setBackground(getContext().getResources().getDrawable(R.mipmap.common_btn_follow_pre));
            } else {
                btnFollow.setBackground(getContext().getResources().getDrawable(R.mipmap.common_btn_follow));
            }
        }

        /**
         * Relations 2 and 3 count as followed. Every other value, including the 0 that focusOff
         * sets, counts as not followed.
         */
        private boolean isFocus(int relationStatus) {
            return relationStatus == 2 || relationStatus == 3;
        }

        private void praise() {

            NoteVO feed = item;
            if (feed == null) {
                return;
            }
            // A note marked private (N) cannot be praised. A toast explains this, and nothing
            // changes.
            if ("N".equals(feed.getIsPublic())) {
                ToastUtils.showShort("动态已设为私密，你不能赞哟！");
                return;
            }
            // State and count flip and the row repaints before the request is sent: Y with 10
            // praises becomes N with 9. For any other isPraise value nothing changes, but the sync
            // event below is still posted.
            switch (item.getIsPraise()) {
                case "Y":
                    item.setIsPraise("N");
                    item.setPraiseCount(item.getPraiseCount() - 1);
                    refreshPraiseStatus(false, item.getPraiseCount());
                    removeFeedPraise();
                    break;
                case "N":
                    item.setIsPraise("Y");
                    item.setPraiseCount(item.getPraiseCount() + 1);
                    refreshPraiseStatus(true, item.getPraiseCount());
                    addFeedPraise();
                    break;
            }

            /** 同步动态列表更新 */
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.refresh_feed_list_item, item));
        }

        /**
         * A count of 0 or less shows the label without a number.
         */
        private void refreshPraiseStatus(boolean isPraise, int praiseNum) {
            if (isPraise) {
                praiseIv.setBackground(getContext().getResources().getDrawable(R.mipmap.community_ic_link_pre));
                praiseTextView.setTextColor(getContext().getResources().getColor(R.color.v4_main_color));
            } else {
                praiseIv.setBackground(getContext().getResources().getDrawable(R.mipmap.community_ic_link));
                praiseTextView.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
            }
            if (praiseNum > 0) {
                praiseTextView.setText("点赞 " + praiseNum);
            } else {
                praiseTextView.setText("点赞");
            }
        }


        /**
         * Posts the local add event, then sends the request through the community service. Its
         * result is not read here, and the same holds for removeFeedPraise.
         */
        private void addFeedPraise() {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.add_parise_to_feed));
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedPraise(item.getId());
        }

        private void removeFeedPraise() {
            ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.remove_parise_to_feed));
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeedPraise(item.getId());
        }

        /**
         * Created once per holder. It reads item only when tapped or drawn, so it follows rebinds.
         * Only course notes with a sport id open the plan detail screen, with mode 7. Course links
         * draw in #52ce84 and others in #666666, both without underline.
         */
        private ClickableSpan getClickableSpan() {
            if (mClickableSpan == null) {
                mClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (item == null) {
                            return;
                        }
                        if (StringUtils.isEmpty(item.getSportId())) {
                            return;
                        }
                        if (item.getFrom().equals("course")) {
                            SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(), 7);
                        }

                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        if (item.getFrom().equals("course")) {
                            ds.setColor(Color.parseColor("#52ce84"));
                        } else {
                            ds.setColor(Color.parseColor("#666666"));
                        }
                        ds.setUnderlineText(false);    //去除超链接的下划线
                    }
                };
            }
            return mClickableSpan;
        }

    }


}
