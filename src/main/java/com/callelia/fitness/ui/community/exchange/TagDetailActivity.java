/*
 * Shows one label's detail page: a header with a picture, name, participant count and collapsible
 * description, above one of two feed lists (choice and all) that a radio group switches between.
 * The presenter built from the label id drives the page through the GridFeedView callbacks:
 * refreshLableInfo fills the header, initAdapter builds both lists and refreshData shows the one
 * matching the checked button. While scrolling, the radio group moves between a slot in the header
 * and a pinned layout under the title bar. Feed events from the ClassConcrete observer update,
 * remove or scroll to items in the visible list, and a SHARE_COMPLETE RxBus event shows a share
 * award dialog.
 */
package com.callelia.fitness.ui.community.exchange;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewAdapter;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.business.community.FeedQuickReplyActivity;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.topic.vo.TopicDetailVO;
import com.callelia.fitness.business.feed.viewholder.FeedItemHolder;
import com.callelia.fitness.ui.community.plaza.presenter.GridFeedPresenter;
import com.callelia.fitness.ui.community.plaza.view.GridFeedView;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.util.CompatibleUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.recyclerhelper.IMugenCallbacks;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.List;

/**
 * 标签详情页面
 */
public class TagDetailActivity extends BaseActivity implements GridFeedView, View.OnClickListener, RecyclerViewHolderManager, IMugenCallbacks,ClassObserver {


    /**
     * Shows the active feed list; its adapter is swapped between mChoiceAdapter and mAllAdapter by
     * refreshData.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Load-more helper bound to recyclerView with this activity as its IMugenCallbacks; created in
     * initRecyclerView.
     */
    protected MugenLoadUtil mMugenLoadUtil;
    /**
     * Both adapters are built in initAdapter and use headerHolder's item view as their header, so
     * every list position is one higher than the data index.
     */
    private BaseRecyclerViewAdapter<NoteVO> mChoiceAdapter;
    private BaseRecyclerViewAdapter<NoteVO> mAllAdapter;

    /**
     * Single header instance, created lazily by createHeader and reused by both adapters and by
     * the tab-moving methods.
     */
    private HeaderHolder headerHolder;
    /**
     * Created lazily in showShareToolTip and reused after that.
     */
    private Tooltip.TooltipView mShareToolTip;
    /**
     * Created in init from the label id; onLoadMore, the radio listener and the click handlers
     * depend on it.
     */
    private GridFeedPresenter mTagFeedPresenter;
    @BindView(R.id.title_left)
    ImageButton titleLeft;
    @BindView(R.id.title_textview)
    TextView titleTextView;
    @BindView(R.id.title_right)
    ImageButton titleRight;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    @BindView(R.id.feed_edit_img)
    ImageView feedEditImg;

    /**
     * Radio group inside titleIndicatorView; its checked id decides which adapter the list, the
     * load-more and the event handlers use.
     */
    private RadioGroup titleIndicator;
    /**
     * Root of the inflated tab view; it is moved between headerHolder.titleIndicatorLayout and the
     * pinned titleIndicatorLayout, and each container holds it as its only child, so child counts
     * of 0 and 1 mean absent and present.
     */
    private View titleIndicatorView;
    /**
     * Pinned container in the activity layout that holds the tab once the header's tab slot has
     * scrolled to the top.
     */
    @BindView(R.id.title_indicator_layout)
    LinearLayout titleIndicatorLayout;
    /**
     * Vertical delta of the last onScrolled call, not the total offset; a positive value means the
     * list moved toward its end.
     */
    protected int scrollY;

    /**
     * Header row with the label picture, name, count and description; its titleIndicatorLayout is
     * the in-header slot for the tab.
     */
    public class HeaderHolder extends BaseRecyclerViewHolder<TopicDetailVO> {

        @BindView(R.id.view_img)
        ImageView viewImg;
        @BindView(R.id.name_text)
        TextView nameText;
        @BindView(R.id.count_text)
        TextView countText;
        @BindView(R.id.remark_text)
        TextView remarkText;
        @BindView(R.id.more_img)
        ImageView moreImg;
        @BindView(R.id.title_indicator_layout)
        LinearLayout titleIndicatorLayout;

        /**
         * Screen width in pixels, read once in the constructor to size the picture.
         */
        int mScreenWidth = 0;
        /**
         * Current line limit of the description: 4 when collapsed, 2000 when expanded to show all
         * lines.
         */
        private int remarkMaxLine;

        public HeaderHolder(View itemView) {
            super(itemView);
            DisplayMetrics metric = new DisplayMetrics();

            TagDetailActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metric);
            mScreenWidth = metric.widthPixels;

            // Keeps the picture at a 170:90 width-to-height ratio; a 1080 px wide screen gives
            // 1080 * 90 / 170 = 571 px after integer division.
            viewImg.getLayoutParams().height = mScreenWidth * 90 / 170;
            itemView.requestFocus();
        }


        /**
         * A null item is ignored and leaves the header as it was; the name goes both to the title
         * bar and to the header.
         */
        public void refreshHeaderData(TopicDetailVO item) {
            if (item != null) {
                this.item = item;
                //加载图片
                GlideUtil.loadBanners(getContext(), item.getDetailPic(), viewImg);
                titleTextView.setText(item.getName());
                nameText.setText(item.getName());
                countText.setText(String.format("已有%s人参与", item.getCount()));
                //设置内容
                setContent(item.getLabelDetails());
            }
        }

        /**
         * Empty content leaves the description text and the more button untouched.
         */
        private void setContent(String content) {
            if (!StringUtils.isEmpty(content)) {
                remarkText.setText(content);
                // The line count is read 100 ms later because a TextView reports no lines until it
                // has been laid out with the new text; the destroy check avoids touching views of
                // a finished activity.
                remarkText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!TagDetailActivity.this.isDestroy()) {

                            int lineCount = remarkText.getLineCount();

                            // More than four lines collapses the text to four and shows the more
                            // button; otherwise the text is unlimited and the button hidden.
                            if (lineCount > 4) {
                                remarkMaxLine = 4;
                                moreImg.setVisibility(View.VISIBLE);

                            } else {
                                remarkMaxLine = 2000;
                                moreImg.setVisibility(View.GONE);
                            }
                            remarkText.setMaxLines(remarkMaxLine);

                        }
                    }
                }, 100);

                moreImg.setOnClickListener(onClickListener);
            }
        }

        /**
         * Toggles between collapsed and expanded; rotation 180 turns the arrow to mark the
         * expanded state and 0 restores it.
         */
        private View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remarkMaxLine == 4) {
                    remarkMaxLine = 2000;
                    moreImg.setRotation(180);

                } else {
                    remarkMaxLine = 4;
                    moreImg.setRotation(0);
                }

                remarkText.setMaxLines(remarkMaxLine);
            }
        };
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {


            createHeader(null);

            initTabView();

            // Same key that launchActivity writes.
            String labelid = bundle.getString("labelid");
            mTagFeedPresenter = GridFeedPresenter.newInstance(labelid, this);
            initRecyclerView();
            setListener();
        }

    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setVerticalScrollBarEnabled(true);
        // From here the helper calls back onLoadMore, isLoading, hasLoadedAllItems and
        // getLoadMoreOffset.
        mMugenLoadUtil = MugenLoadUtil.newInstance(recyclerView, this);
    }

    private void initTabView() {
        // The tab is 44 dp high and as wide as the window; a change of the checked button passes
        // the new id and the first visible position to the presenter, which decides what to load
        // and where to scroll.
        titleIndicatorView = getLayoutInflater().inflate(R.layout.view_tag_group_radiogroup, null, false);
        titleIndicator = (RadioGroup) titleIndicatorView.findViewById(R.id.title_indicator_radiogroup);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(applicationEx.getWidthPixels(), DisplayUtils.dip2px(this, 44));
        titleIndicator.setLayoutParams(layoutParams);
        titleIndicator.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                int firstVisbleItemIndex = MugenLoadUtil.findFirstVisibleItemPosition(recyclerView);
                mTagFeedPresenter.checkRadio(id, firstVisbleItemIndex);
            }
        });
        // The tab starts in the header slot; changeRadioGroupTagStatus moves it later.
        addTabInContentView();
    }

    @Override
    public void showProgressDialog() {
        super.showProgressDialog();
    }


    private void setListener() {
        titleLeft.setOnClickListener(this);
        titleRight.setOnClickListener(this);
        feedEditImg.setOnClickListener(this);
        feedEditImg.setOnTouchListener(TouchedAnimationUtil.getTouchDarkListener());
        // A double tap on the title bar scrolls back to the top.
        UIUtils.registerDoubleClickListener(titleLayout, titleOnDoubleClickListener);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                if (!isDestroy()) {
                    if (RecyclerView.SCROLL_STATE_DRAGGING == newState || RecyclerView.SCROLL_STATE_SETTLING == newState) {
                        if (scrollY > 0) {
                            feedEditImg.setVisibility(View.GONE);
                        } else {
                            feedEditImg.setVisibility(View.VISIBLE);
                        }

                    } else {
                        feedEditImg.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (!isDestroy()) {

                    changeRadioGroupTagStatus();

                    scrollY = dy;
                    if (scrollY > 0) {
                        feedEditImg.setVisibility(View.GONE);
                    } else if (scrollY < -3) {
                        feedEditImg.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                mTagFeedPresenter.shareLabel();
                break;
            case R.id.feed_edit_img:

                FeedEditActivity.launchActivity(this,mTagFeedPresenter.getFeedSendVO());

                break;
        }
    }

    private void showShareToolTip() {
        // Runs only while the guide for this key is still enabled; a hidden share button removes
        // the tooltip, otherwise it is created once, and tapping it disables the guide for good.
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_HOT_TAG")) {
            if (titleRight.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
            } else {
                if (mShareToolTip == null) {
                    mShareToolTip = ToolTipUtils.showToolTipGuide(this, titleRight, Tooltip.Gravity.BOTTOM, "分享就送优惠券", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_HOT_TAG");
                            mShareToolTip.remove();
                        }
                    });
                }
                mShareToolTip.remove();
                mShareToolTip.show();
            }
        }
    }

    @Override
    public void umengShare(ShareInfoDto shareInfoDto) {
        if (!isDestroy()) {
            QJShareUtils.socialShareWithBoard(this, shareInfoDto);
        }
    }

    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String json, String tag) {

        if (!StringUtils.isEmpty(json) && !isFinishing()) {
            JSONObject dataJson = JSON.parseObject(json);

            if (dataJson.containsKey("giftTitle")) {
                String giftTitle = "";
                String giftDesc = "";
                String giftEmploy = "";
                String giftHighlightedDesc = "";
                //是否有分享有礼-标题
                if (dataJson.containsKey("giftTitle")) {
                    giftTitle = dataJson.getString("giftTitle");
                }

                //是否有分享有礼-描述
                if (dataJson.containsKey("giftDesc")) {
                    giftDesc = dataJson.getString("giftDesc");
                }

                //是否有分享有礼-奖励
                if (dataJson.containsKey("giftEmploy")) {
                    giftEmploy = dataJson.getString("giftEmploy");
                }
                //是否有分享有礼-强调文案
                if (dataJson.containsKey("giftHighlightedDesc")) {
                    giftHighlightedDesc = dataJson.getString("giftHighlightedDesc");
                }

                ShareAwardDialog.create(giftTitle, giftDesc, giftEmploy, giftHighlightedDesc).show(getSupportFragmentManager(), "ShareAwardDialog");

            }
        }
    }

    /**
     * 双击标题栏回到顶部
     */
    private UIUtils.OnDoubleClickListener titleOnDoubleClickListener = new UIUtils.OnDoubleClickListener() {
        @Override
        public void OnDoubleClick(View v) {

            // Scrolls to position 0, the header, with no offset.
            MugenLoadUtil.scrollToPositionWithOffset(recyclerView, 0, 0);

        }
    };

    /**
     * 添加可切换的标签
     */
    private void addTabInContentView() {
        // Moves the tab into the header: the title bar loses its background and text so the header
        // shows through. The child-count check keeps the view from being added twice, since an
        // Android view can have only one parent.
        if (null != headerHolder) {
            int childCount = headerHolder.titleIndicatorLayout.getChildCount();
            if (childCount == 0) {
                CompatibleUtils.setBackgroundNull(titleLayout);
                titleTextView.setVisibility(View.GONE);
                headerHolder.titleIndicatorLayout.addView(titleIndicatorView);
            }
        }
    }

    /**
     * 删除可切换的标签
     */

    private void removeTabFromContentView() {
        // Reverse of addTabInContentView: restores the title text and the title bar background
        // before taking the tab out of the header.
        if (null != headerHolder) {
            int childCount = headerHolder.titleIndicatorLayout.getChildCount();
            if (childCount == 1) {
                titleTextView.setVisibility(View.VISIBLE);
                titleLayout.setBackgroundResource(R.drawable.title_bg);
                headerHolder.titleIndicatorLayout.removeView(titleIndicatorView);
            }
        }
    }

    /**
     * 添加可切换的标签
     */
    private void addTabInRootView() {
        // Adds the tab to the pinned container only if that container is empty.
        int childCount = titleIndicatorLayout.getChildCount();
        if (childCount == 0) {
            titleIndicatorLayout.addView(titleIndicatorView);
        }
    }

    /**
     * 删除可切换的标签
     */

    private void removeTabFromRootView() {
        // Takes the tab out of the pinned container only if it is there.
        int childCount = titleIndicatorLayout.getChildCount();
        if (childCount == 1) {
            titleIndicatorLayout.removeView(titleIndicatorView);
        }
    }

    private void changeRadioGroupTagStatus() {
        // While the header is the first visible row (index 0, or -1 with no rows) and its tab slot
        // has not reached the top, the tab sits in the header; otherwise it is pinned. The remove
        // call always runs before the add because the view can have only one parent.
        int firstVisbleItemIndex = MugenLoadUtil.findFirstVisibleItemPosition(recyclerView);

        if (firstVisbleItemIndex <= 0 && !isChange()) {

            removeTabFromRootView();
            addTabInContentView();

        } else {
            removeTabFromContentView();
            addTabInRootView();
        }
    }

    private boolean isChange() {
        // The header's top is 0 or negative once scrolled, so its absolute value is the scrolled
        // distance. The result is true once that distance reaches the slot's top inside the
        // header: for a slot at 600 and a header top of -650, 650 - 600 = 50 >= 0, so true.
        if (null != headerHolder) {
            float top = headerHolder.titleIndicatorLayout.getTop();
            if (Math.abs(headerHolder.itemView.getTop()) - top >= 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public BaseRecyclerViewHolder createHeader(View itemView) {
        if (headerHolder == null) {
            headerHolder = new HeaderHolder(getLayoutInflater().inflate(R.layout.view_tag_detail_header, null, false));
        }
        return headerHolder;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new FeedItemHolder(itemView);
    }

    @Override
    public void refreshLableInfo(TopicDetailVO vo) {

        if (vo.getShareInfoDto() != null && !StringUtils.isEmpty(vo.getShareInfoDto().getCallbackUrl())) {
            titleRight.setImageResource(R.mipmap.common_ic_sharegif);
        } else {
            titleRight.setImageResource(R.mipmap.common_nav_icn_share);
        }

        headerHolder.refreshHeaderData(vo);
    }

    @Override
    public void initAdapter(List<NoteVO> choiceData, List<NoteVO> allData) {
        mChoiceAdapter = new BaseRecyclerViewAdapter<NoteVO>(choiceData, R.layout.adapter_feed_list_item, this);
        mChoiceAdapter.setHeaderView(headerHolder.itemView);

        mAllAdapter = new BaseRecyclerViewAdapter<NoteVO>(allData, R.layout.adapter_feed_list_item, this);
        mAllAdapter.setHeaderView(headerHolder.itemView);

        recyclerView.setAdapter(mChoiceAdapter);
    }

    @Override
    public void refreshData() {
        if (!isDestroy() && recyclerView != null) {
            if (titleIndicator.getCheckedRadioButtonId() == R.id.choice_btn) {
                if (mChoiceAdapter != recyclerView.getAdapter()) {
                    recyclerView.setAdapter(mChoiceAdapter);
                }
            } else {
                if (mAllAdapter != recyclerView.getAdapter()) {
                    recyclerView.setAdapter(mAllAdapter);
                }
            }
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void smoothScrollToPosition(int index) {
        recyclerView.smoothScrollToPosition(index);
    }

    @Override
    public void onLoadMore() {
        if (titleIndicator.getCheckedRadioButtonId() == R.id.choice_btn) {
            mTagFeedPresenter.loadChoiceFeed(false);
        } else {
            mTagFeedPresenter.loadAllFeed(false);
        }
    }

    @Override
    public boolean isLoading() {
        return false;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return false;
    }

    @Override
    public int getLoadMoreOffset() {
        return 1;
    }

    @Override
    public void onResume() {
        RxBus.getDefault().register(this);
        ClassConcrete.getInstance().addObserver(this);
        super.onResume();
    }

    @Override
    public void onPause() {
        RxBus.getDefault().unregister(this);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        ClassConcrete.getInstance().removeObserver(this);
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    @Override
    public boolean onDataUpdate(Object data) {

        boolean isFinishEvent = false;
        EventBean mEventBean = (EventBean) data;
        if (2 == mEventBean.getType()) {
            switch (mEventBean.getClickId()) {
                case R.id.refresh_feed_list_item:
                    isFinishEvent = changedItem((NoteVO) mEventBean.getObj());
                    break;

                case R.id.update_feed_public:
                    isFinishEvent = changedItem((NoteVO) mEventBean.getObj());
                    break;

                case R.id.delete_feed:
                    isFinishEvent = removedItem((NoteVO) mEventBean.getObj());
                    break;

                case R.id.update_feed_private:
                    isFinishEvent = removedItem((NoteVO) mEventBean.getObj());
                    break;

                case R.id.show_keybord:
                    isFinishEvent = showKeybord((NoteVO) mEventBean.getObj());

                    break;
                case R.id.share_feed:
                    NoteVO mNote = (NoteVO) mEventBean.getObj();
                    if (mNote != null) {
                        QJShareUtils.shareFeed(this, mNote);
                    }
                    isFinishEvent = true;
                    break;
            }
        }
        return isFinishEvent;
    }

    private boolean showKeybord(NoteVO mNoteVO) {
        // The note's position must lie inside the visible list and its id must match the item
        // there; otherwise nothing scrolls and the result is false.
        BaseRecyclerViewAdapter<NoteVO> mAdapter = null;

        if (titleIndicator.getCheckedRadioButtonId() == R.id.choice_btn) {
            mAdapter = mChoiceAdapter;
        } else {
            mAdapter = mAllAdapter;
        }

        if (null != mAdapter) {
            List<NoteVO> data = mAdapter.getData();

            if (null != mNoteVO && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
                NoteVO vo = data.get(mNoteVO.getPoisition());
                if (vo.getId().equals(mNoteVO.getId())) {

                    int headerSize = 1;
                    // Adding 1 skips the header row. The offset puts the item's bottom at the
                    // keyboard line: with keyBoardY 1200 and a 300 px item, its top lands at 900
                    // and its bottom at 1200.
                    int realIndex = headerSize + vo.getPoisition();
                    int itemHeight = MugenLoadUtil.getItemHeight(recyclerView, realIndex);
                    MugenLoadUtil.scrollToPositionWithOffset(recyclerView, realIndex, FeedQuickReplyActivity.keyBoardY - itemHeight);
                    changeRadioGroupTagStatus();
                    return true;
                }

            }
        }
        return false;
    }

    private boolean removedItem(NoteVO mNoteVO) {
        // Removes the item only when its position is in range and the id at that position matches,
        // so a stale position never removes the wrong note.
        BaseRecyclerViewAdapter<NoteVO> mAdapter = null;

        if (titleIndicator.getCheckedRadioButtonId() == R.id.choice_btn) {
            mAdapter = mChoiceAdapter;
        } else {
            mAdapter = mAllAdapter;
        }

        if (null != mAdapter) {
            List<NoteVO> data = mAdapter.getData();

            if (null != mNoteVO && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
                NoteVO vo = data.get(mNoteVO.getPoisition());
                if (vo.getId().equals(mNoteVO.getId())) {
                    data.remove(mNoteVO.getPoisition());
                    int headerSize = 1;
                    // The adapter position is the data index plus 1 for the header.
                    mAdapter.notifyItemRemoved(mNoteVO.getPoisition() + headerSize);
                    return true;
                }

            }
        }

        return false;
    }

    private boolean changedItem(NoteVO mNoteVO) {

        BaseRecyclerViewAdapter<NoteVO> mAdapter = null;

        if (titleIndicator.getCheckedRadioButtonId() == R.id.choice_btn) {
            mAdapter = mChoiceAdapter;
        } else {
            mAdapter = mAllAdapter;
        }

        if (null != mAdapter) {

            List<NoteVO> data = mAdapter.getData();

            if (null != mNoteVO && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
                NoteVO vo = data.get(mNoteVO.getPoisition());
                if (vo.getId().equals(mNoteVO.getId())) {
                    data.set(mNoteVO.getPoisition(), mNoteVO);
                    int headerSize = 1;
                    mAdapter.notifyItemChanged(mNoteVO.getPoisition() + headerSize);
                    return true;
                }
            }
        }

        return false;
    }


    /**
     * 跳转
     */
    public static void launchActivity(Context ctx, String labelid) {
        // Opens this page with the label id under the key that init reads.
        Bundle bundle = new Bundle();
        bundle.putString("labelid", labelid);
        Utils.jumpUI(ctx, TagDetailActivity.class, bundle);
    }
}
