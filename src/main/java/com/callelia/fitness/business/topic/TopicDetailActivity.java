/*
 * Shows one topic: a header image and description fetched from the topic service, plus two pages
 * of topic feeds in a tabbed pager. Start-up in init reads the topic id from the intent extras,
 * sizes the header, wires click and scroll listeners, then fetches the detail and builds the
 * pager. The fetched detail fills the header, stores the label handed to the feed editor, and
 * decides whether the share button and its tooltip appear. While resumed, the activity listens on
 * the bus for share-complete messages and shows a reward dialog.
 */
package com.callelia.fitness.business.topic;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.feed.vo.LabelVO;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.topic.remote.TopicService;
import com.callelia.fitness.business.topic.vo.TopicDetailVO;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.FragmentAdapter;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import butterknife.BindView;

public class TopicDetailActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title_left)
    ImageButton titleLeft;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.title_right)
    ImageButton titleRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.img_topic_detail)
    ImageView imgTopicDetail;
    @BindView(R.id.text_name)
    TextView textName;
    @BindView(R.id.text_joinnum)
    TextView textJoinNum;
    @BindView(R.id.text_remark)
    TextView textRemark;
    @BindView(R.id.img_open)
    ImageView imgOpen;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;

    /**
     * Extra key shared by launchActivity and init; both must use the same string or the topic id
     * reads back as null.
     */
    static final String BUNDLE_KEY_TOPICID = "topicId";
    /**
     * Header image height in pixels, set in init; it is also the divisor for the title fade, so it
     * must be set before the app bar can scroll.
     */
    private int mHeaderImgHeight;
    /**
     * Tab titles, in the same order as the two feed fragments built in initViewPager; the adapter
     * pairs titles and pages by index.
     */
    static final String[] TITLE_ARRAY = {"精选", "全部"};

    private List<Fragment> fragments = new ArrayList<>();

    private String mTopicId;
    /**
     * Label for the current topic; stays null until the detail request succeeds, so getLabelList
     * returns an empty list before then.
     */
    private LabelVO labelVO;
    /**
     * Share data from the last loaded topic detail; while null, shareTopic does nothing.
     */
    private ShareInfoDto mShareInfo;

    @Inject
    TopicService topicService;

    /**
     * Read from the "isBackToMain" extra, which launchActivity never puts, so it is false unless
     * another caller adds it; when true, leaving this screen opens the main activity.
     */
    private boolean isBackToMain;

    /**
     * 启动话题详情页
     *
     * @param context
     */
    public static void launchActivity(Context context, String topicId) {
        // Only the topic id goes into this bundle; the back-to-main flag is left out.
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TOPICID, topicId);
        Utils.jumpUI(context, TopicDetailActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering only while resumed means SHARE_COMPLETE messages sent while another screen
        // is in front are not delivered here.
        RxBus.getDefault().register(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        RxBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must run before loadTopicInfo, which uses topicService.
        getActivityComponent().inject(this);

        setSwipeBackEnable(false);

        // Header height is a fixed fraction of screen width; for example, a 1080-pixel-wide screen
        // gives (int)(1080 * 0.4266) = 460.
        mHeaderImgHeight = (int) (ScreenUtils.getScreenWidth() * 0.4266);
        imgTopicDetail.getLayoutParams().height = mHeaderImgHeight;

        // Listeners are set before the extras check, so the buttons respond even when no bundle is
        // present.
        setListener();

        Bundle bundle = getIntent().getExtras();
        // Without extras, neither the detail request nor the pager is set up, which leaves an
        // empty page.
        if (bundle == null) {
            return;
        }
        mTopicId = bundle.getString(BUNDLE_KEY_TOPICID);
        isBackToMain = bundle.getBoolean("isBackToMain");

        loadTopicInfo();
        initViewPager();
    }

    private void initViewPager() {
        tabs.addTab(tabs.newTab().setText(TITLE_ARRAY[0]));
        tabs.addTab(tabs.newTab().setText(TITLE_ARRAY[1]));

        // Both fragments get the same topic id; index 0 is the first tab, matching TITLE_ARRAY[0].
        fragments.add(TopicFeedFragment.newInstance(mTopicId, TopicFeedFragment.TYPE_CHOICE));
        fragments.add(TopicFeedFragment.newInstance(mTopicId, TopicFeedFragment.TYPE_ALL));

        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        adapter.setTitles(TITLE_ARRAY);
        viewpager.setAdapter(adapter);
        viewpager.setCurrentItem(0);
        tabs.setupWithViewPager(viewpager);

        tabs.setVerticalScrollbarPosition(0);
    }

    private void setListener() {
        feedEditImg.setOnClickListener(this);
        titleLeft.setOnClickListener(this);
        titleRight.setOnClickListener(this);
        // Title opacity follows how far the app bar has collapsed: with a 460-pixel header, an
        // offset of -230 gives alpha 0.5 and -460 gives 1.
        layoutAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> textTitle.setAlpha(Math.abs(verticalOffset) * 1.0f / mHeaderImgHeight));
    }

    private void loadTopicInfo() {
        showProgressDialog();
        // The progress dialog is dismissed on both success and error; on error nothing else
        // changes, so the header keeps its layout defaults.
        mRxManager.add(topicService.getTopicDetail(mTopicId).subscribe(new ResponseSubscriber<TopicDetailVO>() {
            @Override
            protected void responseOnNext(TopicDetailVO response) {
                dismissProgressDialog();
                bindTopicDetailData(response);
            }

            @Override
            protected void responseOnError(int status, String error) {
                dismissProgressDialog();
            }
        }));
    }

    private void bindTopicDetailData(TopicDetailVO topicDetail) {
        // The label is built from the requested id and the returned name, and later reaches the
        // feed editor through getLabelList.
        labelVO = new LabelVO();
        labelVO.setId(mTopicId);
        labelVO.setName(topicDetail.getName());

        StImageUtils.loadCommonImage(this, topicDetail.getBgPicUrl(), 0, imgTopicDetail);
        textTitle.setText(topicDetail.getName());
        textName.setText(topicDetail.getName());
        // The participant count is formatted into the join-count text using the device locale.
        textJoinNum.setText(String.format(Locale.getDefault(), "已有%d人参与", topicDetail.getCount()));
        setContent(topicDetail.getLabelDetails());

        mShareInfo = topicDetail.getShareInfoDto();
        // Without share info the method stops here, so the share button keeps its layout
        // visibility and no tooltip shows.
        if (mShareInfo == null) {
            return;
        }

        titleRight.setVisibility(View.VISIBLE);
        // A share-gift value of 0 picks the gift icon and tries the share tooltip; any other value
        // uses the plain share icon.
        if (mShareInfo.getShareGift() == 0) {
            titleRight.setImageResource(R.mipmap.common_ic_sharegif);
            showShareToolTip();
        } else {
            titleRight.setImageResource(R.mipmap.common_nav_icn_share);
        }
    }

    /**
     * Current max-line limit for the description: 4 when collapsed and 2000 when expanded, with
     * openRemark switching between them.
     */
    private int remarkMaxLine;

    private void setContent(String content) {
        if (StringUtils.isEmpty(content)) {
            return;
        }
        textRemark.setText(content);
        // The line count is read after a 100 ms delay because a TextView reports it only once laid
        // out; the isDestroy check skips the work if the activity went away in the meantime.
        textRemark.postDelayed(() -> {
            if (isDestroy()){
                return;
            }
            // Text longer than four lines starts collapsed with the expand arrow shown; shorter
            // text gets the 2000 limit and no arrow.
            if (textRemark.getLineCount() > 4) {
                remarkMaxLine = 4;
                imgOpen.setVisibility(View.VISIBLE);
            } else {
                remarkMaxLine = 2000;
                imgOpen.setVisibility(View.GONE);
            }

            textRemark.setMaxLines(remarkMaxLine);
        }, 100);
        // The arrow's listener is set even when the arrow ends up hidden; an empty description
        // returns earlier and never sets it.
        imgOpen.setOnClickListener(this);
    }

    private void openRemark() {
        // Expands when collapsed and turns the arrow 180 degrees; any other value, including the
        // initial 0 before the delayed check runs, collapses to four lines and resets the arrow.
        if (remarkMaxLine == 4) {
            remarkMaxLine = 2000;
            imgOpen.setRotation(180);
        } else {
            remarkMaxLine = 4;
            imgOpen.setRotation(0);
        }
        textRemark.setMaxLines(remarkMaxLine);
    }

    private void shareTopic() {
        if (mShareInfo == null) {
            return;
        }
        QJShareUtils.socialShareWithBoard(this, mShareInfo);
    }

    @Override
    public void onBackPressedSupport() {
        // When the flag is set, the main activity is started before this one finishes; otherwise
        // the screen simply finishes.
        if (isBackToMain) {
            MainActivity.launchActivity(this);
        }
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_open:
                openRemark();
                break;
            case R.id.title_left:
                // The title's back button takes the same path as the system back action.
                onBackPressedSupport();
                break;
            case R.id.title_right:
                shareTopic();
                break;
            case R.id.feed_edit_img:
                // The editor receives the current topic as its chosen label, or empty label lists
                // if the detail has not loaded.
                FeedEditActivity.launchActivity(this, getFeedSendVO());
                break;
            default:
                break;
        }
    }

    public FeedSendVO getFeedSendVO() {
        FeedSendVO feedSendVO = new FeedSendVO();
        feedSendVO.setFrom("feed");
        // Each setter gets its own list from getLabelList, so the two lists are separate objects
        // holding the same label.
        feedSendVO.setChooseSameLableList(getLabelList());
        feedSendVO.setChooseLableList(getLabelList());
        return feedSendVO;
    }

    public List<LabelVO> getLabelList() {
        List<LabelVO> labelVOS = new ArrayList<>();
        if (labelVO != null) {
            labelVOS.add(labelVO);
        }
        return labelVOS;
    }

    /**
     * Created on the first call that reaches it and reused on later calls.
     */
    Tooltip.TooltipView mShareToolTip;

    public void showShareToolTip() {
        // All work is gated on this key; tapping the tooltip passes the same key to
        // notShowToolTipGuide.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_HOT_TAG")) {
            // A hidden share button removes any existing tooltip instead of showing one.
            if (titleRight.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
                return;
            }

            if (mShareToolTip == null) {
                mShareToolTip = ToolTipUtils.showToolTipGuide(this, titleRight, Tooltip.Gravity.BOTTOM, "\u5206\u4eab\u5c31\u9001\u4f18\u60e0\u5238", (v) -> {
                    ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_HOT_TAG");
                    mShareToolTip.remove();
                });
            }

            mShareToolTip.remove();
            mShareToolTip.show();
        }
    }


    /**
     * Called through the bus with tag SHARE_COMPLETE, and only while the activity is resumed; str
     * is parsed as a JSON object.
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String str, String tag) {
        if (StringUtils.isEmpty(str)) {
            return;
        }

        // No dialog is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }

        JSONObject object = JSON.parseObject(str);
        // The dialog appears only when giftTitle is present, and each other missing key becomes an
        // empty string; for example, {"giftTitle":"A"} gives title A and three empty fields.
        if (object.containsKey("giftTitle")) {
            ShareAwardDialog shareAwardDialog = ShareAwardDialog.create(object.containsKey("giftTitle") ? object.getString("giftTitle") : "", object.containsKey("giftDesc") ? object.getString("giftDesc") : "", object.containsKey("giftEmploy") ? object.getString("giftEmploy") : "", object.containsKey("giftHighlightedDesc") ? object.getString("giftHighlightedDesc") : "");
            shareAwardDialog.show(getSupportFragmentManager(), "ShareAwardDialog");
        }
    }
}
