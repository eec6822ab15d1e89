/*
 * Shows one topic, identified by the id passed in the launch bundle: a header with image, name,
 * participant count and a collapsible description, plus two tabs of feed fragments for the same
 * topic. init injects TopicService, sizes the header, wires the listeners and then, only if extras
 * exist, fetches the topic detail and builds the pager. The detail response fills the header,
 * creates the label used when composing a new feed, and enables sharing. Share-completion events
 * from RxBus are received only between onResume and onPause, and they open a reward dialog when
 * they carry a gift title.
 */
package com.callelia.fitness.qingplus.home.topic;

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

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.FragmentAdapter;
import com.callelia.fitness.qingplus.home.topic.remote.TopicService;
import com.callelia.fitness.qingplus.home.topic.vo.TopicDetailVO;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.ui.community.exchange.FeedEditActivity;
import com.callelia.fitness.ui.community.exchange.vo.FeedSendVO;
import com.callelia.fitness.ui.community.exchange.vo.LabelVO;
import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 话题详情页
 */
public class TopicDetailActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Extras key written by launchActivity and read back in init.
     */
    static final String BUNDLE_KEY_TOPICID = "topicId";

    /**
     * Tab titles, in the same order as the feed fragments created with index 0 and 1 in
     * initViewPager.
     */
    static final String TITLE_ARRAY[] = new String[]{"精选", "全部"};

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
     * Filled once in initViewPager; the adapter is given this same list.
     */
    private List<Fragment> fragments;

    /**
     * Null until the detail response arrives with share info; shareTopic does nothing while it is
     * null.
     */
    private ShareInfoDto mShareInfo;
    /**
     * Header image height in pixels, which is also the scroll distance over which the toolbar
     * title fades in.
     */
    private int mHeaderImgHeight;

    @Inject
    TopicService topicService;
    private String mTopicId;
    /**
     * Current max lines of the description: 4 when collapsed, 2000 when expanded; openRemark
     * toggles between the two.
     */
    private int remarkMaxLine;

    Tooltip.TooltipView mShareToolTip;
    /**
     * Built from the loaded topic; stays null if the detail request fails, so getLabelList then
     * returns an empty list.
     */
    private LabelVO labelVO;

    public TopicDetailActivity() {
        fragments = new ArrayList<>();
    }

    /**
     * Passes the topic id as an extra; a null id is stored as it is.
     */
    public static void launchActivity(Context ctx, String topicid) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLE_KEY_TOPICID, topicid);
        Utils.jumpUI(ctx, TopicDetailActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registration is limited to the resumed state, so a SHARE_COMPLETE event posted while
        // paused is not handled by this screen.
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
        // Injection must come before loadTopicInfo, which uses topicService.
        getActivityComponent().inject(this);
        // Header height is a fixed share of the screen width, e.g. a 1080 px wide screen gives
        // (int) 460.728 = 460 px.
        mHeaderImgHeight = (int) (ScreenUtils.getScreenWidth() * 0.4266);
        imgTopicDetail.getLayoutParams().height = mHeaderImgHeight;
        setListener();
        Bundle bundle = getIntent().getExtras();
        // Without extras no request is made and the pager stays empty.
        if(bundle != null){
            mTopicId = bundle.getString(BUNDLE_KEY_TOPICID);
            loadTopicInfo();
            initViewPager();
        }
    }

    private void initViewPager(){
        tabs.addTab(tabs.newTab().setText(TITLE_ARRAY[0]));
        tabs.addTab(tabs.newTab().setText(TITLE_ARRAY[1]));
        // The second argument tells each TopicFeedFragment which list to show, matching the
        // TITLE_ARRAY order.
        fragments.add(TopicFeedFragment.newInstance(mTopicId, 0));
        fragments.add(TopicFeedFragment.newInstance(mTopicId, 1));
        FragmentAdapter fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragments);
        fragmentAdapter.setTitles(TITLE_ARRAY);
        viewpager.setAdapter(fragmentAdapter);
        viewpager.setCurrentItem(0);
        // TabLayout rebuilds its tabs from the adapter here, so the two tabs added above are
        // replaced.
        tabs.setupWithViewPager(viewpager);
        tabs.setVerticalScrollbarPosition(0);
    }

    private void setListener(){
        feedEditImg.setOnClickListener(this);
        titleLeft.setOnClickListener(this);
        titleRight.setOnClickListener(this);
        // Title opacity follows the scroll as |offset| / header height, e.g. an offset of -230
        // with a 460 px header gives alpha 0.5.
        layoutAppbar.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> textTitle.setAlpha(Math.abs(verticalOffset) * 1f / mHeaderImgHeight));
    }

    private void loadTopicInfo(){
        // The dialog is dismissed on both success and error.
        showProgressDialog();
        //添加到rxManager统一管理
        mRxManager.add(topicService.getTopicDetail(mTopicId).subscribe(new ResponseSubscriber<TopicDetailVO>() {
            @Override
            protected void responseOnNext(TopicDetailVO vo) {
                dismissProgressDialog();
                // Only success fills the header; on error the views keep their empty layout state.
                bindTopicDetailData(vo);
            }

            @Override
            protected void responseOnError(String errorMsg) {
                dismissProgressDialog();
            }
        }));
    }

    private void bindTopicDetailData(TopicDetailVO data) {

        // The label pairs the current topic id with its name so that a new feed can be pre-tagged
        // with this topic.
        labelVO = new LabelVO();
        labelVO.setId(mTopicId);
        labelVO.setName(data.getName());

        GlideUtil.loadCommonImage(this, data.getBgPicUrl(), 0, imgTopicDetail);
        textTitle.setText(data.getName());
        textName.setText(data.getName());
        // The participant count is formatted with the device locale into the fixed Chinese
        // template.
        textJoinNum.setText(String.format(Locale.getDefault(), "已有%d人参与", data.getCount()));
        setContent(data.getLabelDetails());

        mShareInfo = data.getShareInfoDto();
        // The share button is shown only when share info exists.
        if (mShareInfo != null) {
            titleRight.setVisibility(View.VISIBLE);
            // A share gift value of 0 selects the gift icon and triggers the coupon tooltip; any
            // other value shows the plain share icon.
            if (mShareInfo.getShareGift() == 0) {
                titleRight.setImageResource(R.mipmap.common_ic_sharegif);
                showShareToolTip();
            } else {
                titleRight.setImageResource(R.mipmap.common_nav_icn_share);
            }
        }
    }

    private void setContent(String content) {
        // Empty or null content leaves the description view and the expand arrow untouched.
        if (!StringUtils.isEmpty(content)) {
            textRemark.setText(content);
            //延迟获取行数，等待文本布局完成
            textRemark.postDelayed(() -> {
                // The activity may be gone by the time the delayed task runs.
                if (!isDestroy()) {
                    int lineCount = textRemark.getLineCount();
                    // More than 4 lines collapses the text to 4 and shows the arrow; otherwise the
                    // limit is lifted and the arrow hidden.
                    if (lineCount > 4) {
                        remarkMaxLine = 4;
                        imgOpen.setVisibility(View.VISIBLE);
                    } else {
                        remarkMaxLine = 2000;
                        imgOpen.setVisibility(View.GONE);
                    }
                    textRemark.setMaxLines(remarkMaxLine);
                }
            }, 100);
            imgOpen.setOnClickListener(this);
        }
    }

    private void openRemark() {
        // Toggles between collapsed and expanded; the arrow is turned 180 degrees while expanded.
        if (remarkMaxLine == 4) {
            remarkMaxLine = 2000;
            imgOpen.setRotation(180);
        } else {
            remarkMaxLine = 4;
            imgOpen.setRotation(0);
        }
        textRemark.setMaxLines(remarkMaxLine);
    }

    private void shareTopic(){
        if(mShareInfo != null)
            QJShareUtils.socialShareWithBoard(this, mShareInfo);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                shareTopic();
                break;
            case R.id.feed_edit_img:
                FeedEditActivity.launchActivity(this, getFeedSendVO());
                break;
            case R.id.img_open:
                openRemark();
                break;
        }
    }

    /**
     * Builds the input for the feed editor with this topic's label preset in both label lists.
     */
    public FeedSendVO getFeedSendVO() {
        FeedSendVO feedSendVO = new FeedSendVO();
        feedSendVO.setFrom("feed");
        // Each setter gets its own list from getLabelList, though both lists hold the same
        // LabelVO.
        feedSendVO.setChooseSameLableList(getLabelList());
        feedSendVO.setChooseLableList(getLabelList());
        return feedSendVO;
    }

    public List<LabelVO> getLabelList() {
        List<LabelVO> data = new ArrayList<>();
        if (labelVO != null) {
            data.add(labelVO);
        }
        return data;
    }

    public void showShareToolTip() {
        // Does nothing once the guide for this key has been turned off.
        if(ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_HOT_TAG")){
            if (titleRight.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
            } else {
                // The tooltip is created only once; clicking it turns the guide off for good and
                // removes it.
                if (mShareToolTip == null) {
                    mShareToolTip = ToolTipUtils.showToolTipGuide(this, titleRight,
                            Tooltip.Gravity.BOTTOM,
                            "分享就送优惠券",
                            v -> {
                                ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_HOT_TAG");
                                mShareToolTip.remove();
                            }
                    );
                }
                mShareToolTip.remove();
                mShareToolTip.show();
            }
        }
    }

    /**
     * Called through RxBus with the SHARE_COMPLETE payload while this activity is registered.
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String data,  String tag) {
        // Expects a JSON object string; empty data or a finishing activity shows nothing.
        if(!StringUtils.isEmpty(data)) {

            if(!this.isFinishing()) {

                JSONObject json = JSON.parseObject(data);
                // The dialog appears only if giftTitle is present; the other fields default to
                // empty strings when missing from the JSON.
                if (json.containsKey("giftTitle")) {
                    String giftTitle = "";
                    String giftDesc = "";
                    String giftEmploy = "";
                    String giftHighlightedDesc = "";
                    if (json.containsKey("giftTitle")) {
                        giftTitle = json.getString("giftTitle");
                    }

                    if (json.containsKey("giftDesc")) {
                        giftDesc = json.getString("giftDesc");
                    }

                    if (json.containsKey("giftEmploy")) {
                        giftEmploy = json.getString("giftEmploy");
                    }

                    if (json.containsKey("giftHighlightedDesc")) {
                        giftHighlightedDesc = json.getString("giftHighlightedDesc");
                    }
                    ShareAwardDialog dialog = ShareAwardDialog.create(giftTitle, giftDesc, giftEmploy, giftHighlightedDesc);
                    dialog.show(getSupportFragmentManager(), "ShareAwardDialog");
                }
            }
        }
    }
}
