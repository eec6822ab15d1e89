/*
 * Renders one feed note as a detail screen inside a RelativeLayout and handles the actions taken
 * on it. bindData stores the note and picks one of three content modes: an inline video player, a
 * web page, or a picture grid with tagged text. It then fills the author row, follow button,
 * address, time, praise, comment and task-tag views. Follow and unfollow requests, the video play
 * report and the duration lookup run as Rx subscriptions. Their results are written back into the
 * same stored note before the follow button or player is refreshed. bindRecommendData separately
 * fills the recommendation RecyclerView through an Epoxy adapter.
 */
package com.callelia.fitness.business.feed.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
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

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.JsonObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.community.widget.TagWithTextView;
import com.callelia.fitness.business.focus.adapter.FeedMealItemListAdapter;
import com.callelia.fitness.business.focus.adapter.FeedSportItemListAdapter;
import com.callelia.fitness.business.focus.vo.FeedRecommendDataVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.adapter.PhotoImageAdapter;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.PLVideoViewActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.TagModel_;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.utils.QJStringUtils;
import com.callelia.fitness.qingplus.widget.video.CommunityCoverVideo;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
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
import com.callelia.fitness.webview.WebViewActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Fields are bound by ButterKnife in initView. The stored note is shared by every callback, click
 * handler and span in the class, so each of them reads whatever note was bound last.
 */
public class FeedDetailView extends RelativeLayout implements View.OnClickListener, ListPageHelper.OnDataLoadListener {

  /**
   * Shared pattern for parsing the feed's create time. A string that does not match leaves the time
   * text empty.
   */
  public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
  private static final int greenColor = Color.parseColor("#52ce84");
  @BindView(R.id.tag_text)
  TextView tagText;
  @BindView(R.id.toppic_img)
  ProfileImageView toppicImg;
  @BindView(R.id.username_text)
  TextView userNameText;
  @BindView(R.id.time_text)
  TextView timeText;
  @BindView(R.id.address_text)
  TextView addressText;
  @BindView(R.id.follow_text)
  TextView followText;
  @BindView(R.id.follow_layout)
  LinearLayout followLayout;
  @BindView(R.id.img_status)
  ImageView statusImg;
  @BindView(R.id.img_customer_service)
  ImageView imgCustomerService;
  @BindView(R.id.title_text)
  TextView titleText;
  @BindView(R.id.custom_web_view)
  CustomWebView webview;
  @BindView(R.id.video_player)
  CommunityCoverVideo gsyVideoPlayer;
  @BindView(R.id.video_image_layout)
  RelativeLayout videoImageLayout;
  @BindView(R.id.content_text)
  TagWithTextView contentText;
  @BindView(R.id.frtxt_pictures_gridview)
  ScrollGridView picturesGridview;
  @BindView(R.id.img_praise)
  public ImageView praiseImg;
  @BindView(R.id.txt_praise_count)
  public TextView praiseCountText;
  @BindView(R.id.gv_praise_content)
  ScrollGridView feedPariseGridview;
  @BindView(R.id.txt_comment_count)
  TextView commentCountText;
  @BindView(R.id.txt_empty)
  TextView emptyText;
  @BindView(R.id.line_recommend2)
  View recommendLine2;
  @BindView(R.id.recycle_view)
  RecyclerView recyclerView;
  @BindView(R.id.img_tag_bg)
  View tagTextBgView;
  ScrollListView mDietListView;
  private int from;
  private ClickableSpan mClickableSpan;
  private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
  private PhotoImageAdapter mPhotoImageAdapter;
  GSYVideoOptionBuilder gsyVideoOptionBuilder;
  private RxManager mRxManager = new RxManager();
  private MineService mineService = new MineService();
  private ListPageHelper listPageHelper;
  private NoteVO item;
  private Subscription mDurationSubscription;
  /**
   * Runs when the share-url request from shareFeed completes. On a successful, non-empty response
   * it parses the JSON and copies the url, the favorited flag and the optional share info into the
   * stored note, then posts the share event for R.id.share_feed. Any parse error is only printed,
   * and no event is posted in that case.
   */
  private NaturalHttpResponseHandler getShareUrlHandler = new NaturalHttpResponseHandler() {
    @Override
    public void onComplete(Result result) {
      super.onComplete(result);
      if (result.OK() && !StringUtils.isEmpty(result.getData())) {
        try {
          JSONObject json = new JSONObject(result.getData());
          String url = json.optString("url");
          int favorited = json.optInt("favorited");
          if (json.has("shareInfoDto")) {
            String shareInfoDtoStr = json.getString("shareInfoDto");
            ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(shareInfoDtoStr);
            item.setShareInfoDto(shareInfoDto);
          }
          item.setFavorited(favorited);
          item.setShareUrl(url);
          ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String rawJsonResponse) {
      super.onFailure(errorNo, strMsg, rawJsonResponse);
    }
  };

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
   * Each of the three constructors calls this method. The layout must be inflated and attached to
   * this view before ButterKnife.bind runs, because binding looks the ids up among the inflated
   * children. The recycler helper and the click listeners in turn need those bound fields.
   */
  private void initView() {
    gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    LayoutInflater inflator = LayoutInflater.from(getContext());
    inflator.inflate(R.layout.view_feed_detail_item, this, true);
    ButterKnife.bind(this, FeedDetailView.this);

    setBackgroundColor(Color.WHITE);

    initRecyclerView();
    setListener();
  }

  private void setListener() {
    toppicImg.setOnClickListener(this);
    followLayout.setOnClickListener(this);
    videoImageLayout.setOnClickListener(this);
  }

  private void initRecyclerView() {
    // The helper is built once over the shared Epoxy adapter, and this view is registered as its
    // load listener.
    listPageHelper = new ListPageHelper(recyclerView, adapter, this);
  }

  /**
   * The note is stored before the null check, so binding null clears the reference. After that,
   * the click handlers and the share path return early.
   */
  public void bindData(final NoteVO item) {
    this.item = item;

    if (item == null) {
      return;
    }

    // Any exception thrown inside this block is only printed. Binding stops at the failing step
    // and leaves the views after it in their previous state.
    try {
      String htmlContent = "";
      String content = item.getContent();
      // A non-empty video source selects the video mode and hides both the picture grid and the
      // web view.
      if (!StringUtils.isEmpty(item.getVideoSource())) {
        videoImageLayout.setVisibility(View.VISIBLE);
        picturesGridview.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);

        // The player is set up lazily and starts once it is prepared. The callbacks below switch
        // muting between inline and fullscreen playback and report a play when playback reaches
        // its end.
        gsyVideoOptionBuilder.setIsTouchWiget(false)
            .setUrl(item.getVideoSource())
            .setSetUpLazy(true)
            .setVideoTitle(item.getTitle())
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
                // Only inline playback is muted here. When the video is prepared in fullscreen,
                // the mute state is left unchanged.
                if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                  // inline playback starts muted
                  GSYVideoManager.instance().setNeedMute(true);
                  LogUtils.i("gsyvideo======>", "\u975e\u5168\u5c4f\u64ad\u653e\u51c6\u5907");
                }

              }

              @Override
              public void onQuitFullscreen(String url, Object... objects) {
                super.onQuitFullscreen(url, objects);
                GSYVideoManager.instance().setNeedMute(true);
                LogUtils.i("gsyvideo======>", "\u9000\u51fa\u5168\u5c4f");

              }

              @Override
              public void onEnterFullscreen(String url, Object... objects) {
                super.onEnterFullscreen(url, objects);
                // Fullscreen playback is unmuted. The fullscreen player's title is taken from the
                // first callback argument, which is cast to a String.
                GSYVideoManager.instance().setNeedMute(false);
                gsyVideoPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                LogUtils.i("gsyvideo======>", "\u8fdb\u5165\u5168\u5c4f");
              }

              @Override
              public void onClickBlank(String url, Object... objects) {
                super.onClickBlank(url, objects);
                // Tapping a blank area of the inline player opens it in fullscreen. A tap while
                // already in fullscreen does nothing.
                if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                  gsyVideoPlayer.startWindowFullscreen(getContext(), true, true);
                }

              }

              @Override
              public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                mineService.addVideoPlayTime(item.getId(), url);
                // The subscription is added to mRxManager. The response is a JSON object whose
                // keys are video hashes, and the player's play-count text is updated only when the
                // current video's key is present.
                mRxManager.add(mineService.addVideoPlayTime(item.getId(), url).subscribe(new ResponseSubscriber<JsonObject>() {
                  @Override
                  protected void responseOnError(int errorNo, String errorMsg) {
                  }

                  @Override
                  protected void responseOnNext(JsonObject data) {
                    LogUtils.d("gsyVideoPlayer=======", "\u64ad\u653e\u5b8c\u6210");
                    // play counts are keyed by the lowercase MD5 of the video url
                    String videoKey = EncryptUtils.encryptMD5ToString( item.getVideoSource()).toLowerCase();
                    if (data.has(videoKey)) {
                      gsyVideoPlayer.setPlayTimes(data.get(videoKey).getAsString() + "\u6b21\u64ad\u653e");
                    }
                  }
                }));
              }
            })
            .setStartAfterPrepared(true)
            .build(gsyVideoPlayer);
        gsyVideoPlayer.loadCoverImage(item.getVideoCover(), R.mipmap.banner_ic_empty);
        // This shows the play count already carried by the note, looked up by the same hash key,
        // before any new report arrives. Nothing is set when the map is null or empty.
        if (item.getVideoMap() != null && item.getVideoMap().size() > 0) {
          String videoKey =EncryptUtils.encryptMD5ToString( item.getVideoSource()).toLowerCase();
          String playTimes = item.getVideoMap().get(videoKey);
          try {
            gsyVideoPlayer.setPlayTimes(QJStringUtils.trimZero(playTimes,0) + "\u6b21\u64ad\u653e");
          } catch (IOException e) {
            e.printStackTrace();
          }
        }
        // duration is reported in milliseconds
        if (mDurationSubscription != null) {
          // Cancels the previous duration lookup, so that a later rebind cannot receive the
          // duration of an earlier video.
          mDurationSubscription.unsubscribe();
        }
        // The lookup runs on the io scheduler and is delivered on the main thread, because the
        // player view is updated in onNext. Errors are ignored, and the duration text is then left
        // as it was.
        mDurationSubscription = QJAppInfoUtils.getRingDuring( item.getVideoSource()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
          @Override
          public void onCompleted() {
          }

          @Override
          public void onError(Throwable e) {
          }

          @Override
          public void onNext(String s) {
            if (!com.blankj.utilcode.util.StringUtils.isEmpty(s)){
              int i = Integer.parseInt(s);
              String formatStr  = "mm:ss";
              // Durations above one hour add an hour field. For example, 125000 ms formats as
              // 02:05, and 3725000 ms formats as 01:02:05.
              if (i > 3600000){
                formatStr = "HH:mm:ss";
              }
              SimpleDateFormat formatter = new SimpleDateFormat(formatStr);
              // The millisecond count is formatted as an instant after the epoch. UTC is used so
              // that the local time-zone offset is not added to the hour or minute fields.
              formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
              s = formatter.format(i);
              gsyVideoPlayer.setPlayDuration(s);
            }
          }
        });

        gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
        gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
        // Playback resumes from the position stored on the note. startPlayLogic must come after
        // build, which is where the options are applied to the player.
        gsyVideoPlayer.setSeekOnStart(item.getPlayPosition());
        gsyVideoPlayer.startPlayLogic();


        if (!StringUtils.isEmpty(content)) {
          contentText.setVisibility(View.VISIBLE);
        } else {
          contentText.setVisibility(View.GONE);
        }
        contentText.setTextAndTags(content, item.getLabelMap());
      } else {
        videoImageLayout.setVisibility(View.GONE);

        // Web mode: the html content is loaded as a url, and both the pictures and the text are
        // hidden.
        if (!StringUtils.isEmpty(item.getHtmlContent())) {
          picturesGridview.setVisibility(View.GONE);
          contentText.setVisibility(View.GONE);
          htmlContent = item.getHtmlContent();
          webview.loadUrl(htmlContent);
          // The minimum height is the screen height less 180 dp, which keeps the page from
          // collapsing while it loads.
          webview.setMinimumHeight(ScreenUtils.getScreenHeight() - SizeUtils.dp2px(180));
          webview.setVisibility(View.VISIBLE);
        } else {
          picturesGridview.setVisibility(View.VISIBLE);
          webview.setVisibility(View.GONE);
          if (StringUtils.isEmpty(content)) {
            contentText.setVisibility(View.GONE);
          } else {
            contentText.setVisibility(View.VISIBLE);
          }

          List<String> objs;
          // Thumbnails are preferred for the grid, with the full picture list as a fallback. The
          // big-image list in getPicAdapter always comes from getPic.
          if (item.getThumbnail().isEmpty()) {
            objs = item.getPic();
          } else {
            objs = item.getThumbnail();
          }
          if (objs.isEmpty()) {
            picturesGridview.setVisibility(View.GONE);
          } else {
            int count = objs.size();
            // One picture uses a single column and two or more use three. For example, four
            // pictures give three columns and two rows.
            if (objs.size() == 1) {
              picturesGridview.setNumColumns(1);
            } else {
              picturesGridview.setNumColumns(3);
            }

            picturesGridview.setVisibility(View.VISIBLE);
            PhotoImageAdapter photoImageAdapter = getPicAdapter(objs);
            picturesGridview.setAdapter(photoImageAdapter);
          }

          contentText.setTextAndTags(content, item.getLabelMap());
        }
      }

      // From here on, each view is filled the same way in all three content modes.
      toppicImg.loadProfileImaage(item.getUserpic(), item.getUsersex(), item.getTarentoType());

      String title = item.getTitle();
      if (StringUtils.isEmpty(title)) {
        titleText.setVisibility(View.GONE);
      } else {
        titleText.setText(title);
        titleText.setVisibility(View.VISIBLE);
      }

      refreshRelationBtnStatus();

      // The status icon is visible only when isPublic is exactly "N". INVISIBLE is used otherwise
      // so the icon keeps its space in the row.
      if (!StringUtils.isEmpty(item.getIsPublic())) {
        if (item.getIsPublic().equals("N")) {
          statusImg.setVisibility(View.VISIBLE);
        } else {
          statusImg.setVisibility(View.INVISIBLE);
        }
      } else {
        statusImg.setVisibility(View.INVISIBLE);
      }

      String city = item.getCity();
      String building = item.getBuilding();
      // City and building are joined with a separator. When the city is empty and the building is
      // not, the result starts with the separator, which the next branch strips off.
      if (!StringUtils.isEmpty(building)) {
        city += "\u00b7" + building;
      }

      if (StringUtils.isEmpty(city)) {
        addressText.setVisibility(View.GONE);
      } else {
        if (city.startsWith("\u00b7")) {
          city = city.substring(1);
        }

        addressText.setText(city);
        addressText.setVisibility(View.VISIBLE);
      }

      userNameText.setText(item.getUsername());

      // A value of 0 selects one background image and any other value selects the other. A click
      // always opens the note's url in the web view screen.
      if(item.getIsBuyQM() == 0){
        imgCustomerService.setBackgroundResource(R.mipmap.me_btn_camp_added);
      }else{
        imgCustomerService.setBackgroundResource(R.mipmap.me_btn_camp);
      }

      imgCustomerService.setOnClickListener(new OnClickListener() {
        @Override
        public void onClick(View v) {
          WebViewActivity.launchActivity(getContext(),item.getQmUrl());
        }
      });

      // An empty create time leaves the time text untouched, so a previous value stays visible
      // after a rebind.
      if (!StringUtils.isEmpty(item.getCreatetime())) {
        try {
          timeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
        } catch (ParseException e) {
          timeText.setText("");
        }
      }

      // The praise icon uses its pressed state only when isPraise equals "Y".
      if (item.getIsPraise().equals("Y")) {
        praiseImg.setImageResource(R.mipmap.community_ic_link_pre);
      } else {
        praiseImg.setImageResource(R.mipmap.community_ic_link);
      }

      int praiseCount = item.getPraiseCount();
      // A positive count shows the number. Zero or a negative count shows a fixed label instead.
      if (praiseCount > 0) {
        praiseCountText.setText(String.valueOf(praiseCount));
      } else {
        praiseCountText.setText("\u8d5e");
      }

      initComment();

      // The tag row appears for task notes with a positive day, or for notes from "scheme_tag".
      // Both cases use the same shared clickable span.
      if ((item.isTask() && item.getTaskday() > 0) || item.getFrom().equals("scheme_tag")) {
        if(item.getFrom().equals("scheme_tag")){
          // For scheme tags the whole sport name is clickable, from index 0 to its length.
          SpannableString spannableString = new SpannableString(item.getSportName());
          spannableString.setSpan(getClickableSpan(), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          tagText.setText(spannableString);
        }else{
          String detailTypeName = item.getTaskType();
          String str = "";
          // The unit suffix depends on whether the note comes from "course".
          if(item.getFrom().equals("course")){
            str = "\u6b21";
          }else{
            str = "\u5929";
          }
          String contentStr = "\u575a\u6301\u5b8c\u6210 " + detailTypeName + " \u7b2c" + item.getTaskday() + str;
          SpannableString spannableString = new SpannableString(contentStr);
          // the task type starts after the 5-character prefix
          spannableString.setSpan(getClickableSpan(), 5, detailTypeName.length() + 5, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
          tagText.setText(spannableString);
        }

        tagText.setMovementMethod(LinkMovementMethod.getInstance());
        tagText.setVisibility(View.VISIBLE);
        tagTextBgView.setVisibility(View.VISIBLE);
      } else {
        tagText.setVisibility(View.GONE);
        tagTextBgView.setVisibility(View.GONE);
      }

      // The meal adapter is set first and the sport adapter second. When both lists are non-empty,
      // the sport list is the one displayed.
      if(!Utils.isListEmpty(item.getMealItemList())){
        FeedMealItemListAdapter mDietlistAdapter = new FeedMealItemListAdapter(item.getMealItemList());
        mDietListView.setAdapter(mDietlistAdapter);
      }

      if(!Utils.isListEmpty(item.getOtherSportList())){
        FeedSportItemListAdapter mSportlistAdapter = new FeedSportItemListAdapter(item.getOtherSportList());
        mDietListView.setAdapter(mSportlistAdapter);
      }

      // The list is hidden only when both the meal list and the sport list are empty.
      if(Utils.isListEmpty(item.getMealItemList()) && Utils.isListEmpty(item.getOtherSportList())){
        mDietListView.setVisibility(View.GONE);
      }else{
        mDietListView.setVisibility(View.VISIBLE);
      }


    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void initWebUrl(){
    webview.loadUrl("");
  }

  /**
   * Uses the note stored by bindData. For example, comm 0 with no items shows the empty hint,
   * while comm 0 with two items hides it.
   */
  public void initComment() {
    int replyCount = item.getComm();
    String commentStr;
    if (replyCount > 0) {
      // A positive count is put into the formatted label. Zero or below uses the fixed label.
      commentStr = String.format("%s\u6761\u8bc4\u8bba", replyCount);
    } else {
      commentStr = "\u8bc4\u8bba";
    }

    if ((item.getItems() == null || item.getItems().size() <= 0) && replyCount <= 0) {
      emptyText.setVisibility(View.VISIBLE);
    } else {
      emptyText.setVisibility(View.GONE);
    }

    commentCountText.setText(commentStr);
  }

  /**
   * Lets the caller override the empty-hint visibility that initComment set.
   */
  public void showOrHideEmptyView(boolean isShow) {
    emptyText.setVisibility(isShow ? View.VISIBLE : View.GONE);
  }

  /**
   * The caller supplies both the column count and the adapter for the praise avatars.
   */
  public void initPraiseView(int columnCount, BaseAdapter praiseAdapter) {
    feedPariseGridview.setNumColumns(columnCount);
    feedPariseGridview.setAdapter(praiseAdapter);
  }

  /**
   * Every call clears the adapter first, so a null argument leaves the list empty and hides the
   * divider.
   */
  public void bindRecommendData(FeedRecommendDataVO recommendData) {
    adapter.clear();

    if (recommendData != null) {
      recommendLine2.setVisibility(View.VISIBLE);
      // Each non-empty section adds a header tag model followed by its content models. The divider
      // stays visible even when both sections are empty.
      if (recommendData.getRecommendItem() != null && recommendData.getRecommendItem().size() != 0) {
        TagModel_ tagModel = new TagModel_()
            .name(recommendData.getRecommendItemName())
            .backgroundColor(Color.WHITE);
        adapter.addModel(tagModel);

        adapter.addModel(ModelCenterHelper.toRecommendGoodsModel(recommendData.getRecommendItem(), 0));
      }

      if (recommendData.getRecommendRead() != null && recommendData.getRecommendRead().size() != 0) {
        TagModel_ tagModel = new TagModel_()
            .name(recommendData.getRecommendReadName())
            .backgroundColor(Color.WHITE);
        adapter.addModel(tagModel);
        adapter.addModels(ModelCenterHelper.toRecommendDetailArticleModels(recommendData.getRecommendRead(), 0));
      }

    } else {
      recommendLine2.setVisibility(View.GONE);
    }
  }

  /**
   * setListener registers this handler on the avatar, the follow layout and the video layout.
   */
  @Override
  public void onClick(View v) {
    if (item == null) {
      return;
    }

    switch (v.getId()) {
      case R.id.toppic_img:
        PersonalInfoActivity.launchActivity(getContext(), item.getUserid());
        break;
      case R.id.follow_layout:
        clickFollowBtn();
        break;
      case R.id.video_image_layout:
        // Opens the video source in a separate player screen.
        PLVideoViewActivity.launchActivity(getContext(), item.getVideoSource());
        break;
      case R.id.comment_view:
        FeedQuickReplyActivity.launchActivity(getContext(), item);
        break;
    }
  }

  private void moreClick(View v) {
    if (!Utils.isLogin(getContext())) {
      return;
    }
    v.setTag(item.getPoisition());
    shareFeed();
  }

  /**
   * Fetches the share url first if it is missing, otherwise posts the share event.
   */
  private void shareFeed() {
    if (item == null) {
      return;
    }

    if (StringUtils.isEmpty(item.getShareUrl())) {
      // The share event is posted from getShareUrlHandler once the url arrives. This avoids
      // posting a share while the url is still missing.
      ApplicationEx.getInstance().getServiceHelper().getCommunityService().getShareGroup(getShareUrlHandler, item.getId());
    } else {
      ClassConcrete.getInstance().postDataUpdate(new EventBean(2, R.id.share_feed, item));
    }
  }

  /**
   * The span is created once and reused. It reads the stored note on each click and each draw, so
   * it always reflects the latest bound note.
   */
  private ClickableSpan getClickableSpan() {
    if (mClickableSpan == null) {
      mClickableSpan = new ClickableSpan() {
        @Override
        public void onClick(View widget) {

          if (item == null) {
            return;
          }

          if(StringUtils.isEmpty(item.getSportId())){
            return;
          }

          // A click opens the plan detail screen only for "course" notes that have a non-empty
          // sport id. For other notes it does nothing.
          if(item.getFrom().equals("course")){
            SportPlanDetailActivity.launchActivity(getContext(), item.getSportId(),7);
          }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
          super.updateDrawState(ds);
          // Course tags are drawn in green and all other tags in gray, with no underline.
          if(item.getFrom().equals("course")){
            ds.setColor(Color.parseColor("#52ce84"));
          }else{
            ds.setColor(Color.parseColor("#666666"));
          }
          ds.setUnderlineText(false);
        }
      };
    }

    return mClickableSpan;
  }

  /**
   * Each call replaces mPhotoImageAdapter. The grid shows the thumbnails or pictures passed in,
   * while enlarged views use the note's full picture list.
   */
  private PhotoImageAdapter getPicAdapter(List<String> objs) {
    mPhotoImageAdapter = new PhotoImageAdapter(getContext(), objs);
    mPhotoImageAdapter.setFrom(2);
    mPhotoImageAdapter.setBigImgs(item.getPic());
    mPhotoImageAdapter.setIsShowBigImg(true);

    return mPhotoImageAdapter;
  }

  /**
   * Follows or unfollows the feed's author depending on the current relation.
   */
  private void clickFollowBtn() {
    if (item == null || StringUtils.isEmpty(item.getUserid())) {
      return;
    }

    // A relation of -1 disables the button entirely, before the login and network checks run.
    if (item.getRelation() == -1) {
      return;
    }

    if (!Utils.isLogin(getContext())) {
      return;
    }

    if (!TDevice.hasInternet()) {
      ToastUtil.show("\u6ca1\u6709\u53ef\u7528\u7f51\u7edc");
      return;
    }

    // 0 and 1: not followed yet; 2: followed; 3: mutual follow
    int relation = item.getRelation();
    // Any other relation value falls through the switch and sends no request.
    switch (relation) {
      case 0:
      case 1:
        focusOn();
        break;
      case 2:
      case 3:
        focusOff();
        break;
    }
  }

  /**
   * Uses the current user's nickname for the follow request. On success the local relation moves
   * from 0 to 2 or from 1 to 3, and the button is redrawn without refetching the note.
   */
  private void focusOn() {
    CustomEventUtil.onEvent(getContext(), "\u8be6\u60c5\u5173\u6ce86_03");
    UserModel user = ApplicationEx.getInstance().getCurrentUser();
    mRxManager.add(mineService.addFollow(user.getNickName(), item.getUserid()).subscribe(new ResponseSubscriber<JsonObject>() {
      @Override
      protected void responseOnError(int errorNo, String errorMsg) {
        // Failures only show the server message as a toast. The relation and the button stay
        // unchanged.
        ToastUtil.show("" + errorMsg);
      }

      @Override
      protected void responseOnNext(JsonObject data) {
        int relation = item.getRelation();
        switch (relation) {
          case 0:
            item.setRelation(2);
            break;
          case 1:
            item.setRelation(3);
            break;
        }

        refreshRelationBtnStatus();
      }
    }));

  }

  /**
   * On success the relation moves from 2 to 0 or from 3 to 1, and the button is redrawn. On
   * failure only a toast is shown.
   */
  private void focusOff() {
    mRxManager.add(mineService.removeFollow(item.getUserid()).subscribe(new ResponseSubscriber<String>() {
      @Override
      protected void responseOnError(int errorNo, String errorMsg) {
        ToastUtil.show("" + errorMsg);
      }

      @Override
      protected void responseOnNext(String data) {
        int relation = item.getRelation();
        switch (relation) {
          case 2:
            item.setRelation(0);
            break;
          case 3:
            item.setRelation(1);
            break;
        }

        refreshRelationBtnStatus();
      }
    }));
  }

  /**
   * Updates the follow button to match the current relation; hidden on the user's own feed.
   */
  private void refreshRelationBtnStatus() {
    // The button is hidden when the author id matches the signed-in server id. For any other
    // author the layout is made visible whatever the relation value, and a value outside 0 to 3
    // keeps the previous text and style.
    if (item.getUserid().equals(ApplicationEx.getInstance().getServerId())) {
      followLayout.setVisibility(GONE);
    } else {
      int relation = item.getRelation();
      switch (relation) {
        case 0:
        case 1:
          followText.setText("\u5173\u6ce8");
          followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_add_follow, 0, 0, 0);
          followText.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
          followLayout.setBackgroundResource(R.drawable.personal_home_page_red_btn_bg);
          break;
        case 2:
          followText.setText("\u5df2\u5173\u6ce8");
          followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_followed, 0, 0, 0);
          followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
          followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
          break;
        case 3:
          followText.setText("\u4e92\u76f8\u5173\u6ce8");
          followText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_personal_mutual_follow, 0, 0, 0);
          followText.setTextColor(getContext().getResources().getColor(R.color.main_text_color_nine));
          followLayout.setBackgroundResource(R.drawable.personal_home_page_gray_btn_bg);
          break;
      }
      followLayout.setVisibility(VISIBLE);
    }
  }

  @Override
  public void loadData(boolean isRefresh) {

  }

  /**
   * Stops the duration lookup so that its callback cannot update the player after the view leaves
   * the window.
   */
  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if (mDurationSubscription != null) {
      mDurationSubscription.unsubscribe();
    }
  }

  /**
   * Passes the activity through to the web view. Call it before the web view needs an activity.
   */
  public void setActivity(Activity activity){
    webview.setActivity(activity);
  }
}
