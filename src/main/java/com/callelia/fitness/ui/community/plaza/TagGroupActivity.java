/*
 * Shows the detail page for one tag: a zoomable background image, a header with the tag name and
 * participant count, a content header with an expandable remark, and a feed that switches between
 * a two-column "choice" grid and a single-column "all" list. A GridFeedPresenter built from the
 * "labelid" extra loads the data. It calls back initAdapter, refreshData, refreshLableInfo,
 * smoothScrollToPosition and umengShare to update the screen. Scrolling fades in the title bar and
 * moves one shared RadioGroup between the content header and the fixed title area. The activity
 * also observes feed events to drop or replace notes in both lists.
 */
package com.callelia.fitness.ui.community.plaza;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.base.RecyclerViewHolderManager;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.ui.community.exchange.ExchangeEditActivity;
import com.callelia.fitness.ui.community.exchange.viewholder.FeedViewHolder;
import com.callelia.fitness.ui.community.plaza.adapter.GridFeedAdapter;
import com.callelia.fitness.ui.community.plaza.adapter.ListFeedAdapter;
import com.callelia.fitness.ui.community.plaza.presenter.GridFeedPresenter;
import com.callelia.fitness.ui.community.plaza.view.GridFeedView;
import com.callelia.fitness.ui.community.plaza.viewholder.TagFeedViewHolder;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.business.topic.vo.TopicDetailVO;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.pulltozoom.PullToZoomRecyclerViewEx;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;
import com.callelia.fitness.view.pulltozoom.RecyclerViewHeaderAdapter;

import java.util.List;

/**
 * Acts as the presenter's view, the grid adapter's holder factory, and the scroll, load-more and
 * event listener, so each of these callbacks lands on this one instance.
 */
public class TagGroupActivity extends BaseActivity implements
        PullToZoomScrollViewEx.OnScrollListener,
        GridFeedView,
        RecyclerViewHolderManager,
        PullToZoomRecyclerViewEx.OnLoadMoreListener,
        ClassObserver {
    @BindView(R.id.title_left)
    ImageButton titleLeft;

    @BindView(R.id.title_right)
    ImageButton titleRight;

    @BindView(R.id.add_feed_btn)
    RelativeLayout addFeedBtn;

    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.title_bg_view)
    View titleBgView;

    @BindView(R.id.title_indicator_layout)
    LinearLayout titleIndicatorLayout;

    @BindView(R.id.tag_group_recyclerview)
    PullToZoomRecyclerViewEx recyclerView;

    /**
     * Offset added to the tab container's top to get the scroll distance at which the tabs pin to
     * the title area.
     */
    private int fixHeight;
    private int headerHeight;
    /**
     * Scroll distance over which the title bar fades from transparent to opaque.
     */
    private float changeTitleStatusHeight;

    private HeadHolder headHolder;
    /**
     * Returned as the header holder by both adapters, so the grid and the list share one content
     * header view.
     */
    private ContentHolder contentHolder;
    private ImageView zoomView;
    /**
     * One RadioGroup instance that is moved between two parents; a view may have only one parent,
     * so every move removes it before adding it.
     */
    private RadioGroup titleIndicator;

    private RecyclerViewHeaderAdapter mAllAdapter;
    private RecyclerViewHeaderAdapter mChoiceAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    private GridFeedPresenter mGridFeedPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tag_group;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Paired with removeObserver in onDestroy so the observer list does not keep this activity
        // after it is destroyed.
        ClassConcrete.getInstance().addObserver(this);

        View headView = getLayoutInflater().inflate(R.layout.view_tag_detail_header, null, false);
        zoomView = (ImageView) getLayoutInflater().inflate(R.layout.view_tag_detail_zoom, null, false);
        View contentView = getLayoutInflater().inflate(R.layout.view_tag_detail_content, null, false);
        headHolder = new HeadHolder(headView);
        contentHolder = new ContentHolder(contentView);
        recyclerView.setZoomView(zoomView);
        recyclerView.setHeaderView(headView);

        // Converted from dp once here; onScroll compares raw scroll values against these pixel
        // sizes.
        headerHeight = UIUtils.dip2px(this, 160);
        fixHeight = UIUtils.dip2px(this, 115);
        changeTitleStatusHeight = UIUtils.dip2px(this, 110);

        // The zoom header fills the screen width and is 160dp tall.
        AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(applicationEx.getWidthPixels(), headerHeight);
        recyclerView.setHeaderLayoutParams(layoutParams);
        recyclerView.setOnScrollListener(this);
        recyclerView.setOnLoadMoreListener(this);
        recyclerView.setLoadMoreDifferenceIndex(2);

        // Must run after contentHolder is created, or addTabInContentView finds no holder and the
        // tabs start detached.
        initTabView();

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String labelid = bundle.getString("labelid");
            // The presenter exists only when the intent carries extras; the click, tab and
            // load-more handlers call it directly.
            mGridFeedPresenter = GridFeedPresenter.newInstance(labelid, this);
        }

    }

    private void initTabView() {

        titleIndicator = (RadioGroup) getLayoutInflater().inflate(R.layout.view_tag_group_radiogroup, null, false);
        titleIndicator.setLayoutParams(new ViewGroup.LayoutParams(applicationEx.getWidthPixels(), UIUtils.dip2px(this, 40)));
        // The presenter receives the new tab id and the grid's first visible position, which it
        // can use to restore the scroll position.
        titleIndicator.setOnCheckedChangeListener((group, checkedId) -> {
            int firstVisbleItemIndex = getGridLayoutManager().findFirstVisibleItemPosition();
            mGridFeedPresenter.checkRadio(checkedId, firstVisbleItemIndex);
        });

        addTabInContentView();
    }

    @OnClick({R.id.title_left, R.id.title_right, R.id.add_feed_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right:
                mGridFeedPresenter.shareLabel();
                break;
            case R.id.add_feed_btn:
                CustomEventUtil.onEvent(this, "参与话题");
                // Opens the post editor with the presenter's label list, so a new post starts with
                // this tag.
                ExchangeEditActivity.launchUiFromTagGroup(TagGroupActivity.this, mGridFeedPresenter.getLabelList());
                break;
        }
    }

    @Override
    public void onDestroy() {
        ClassConcrete.getInstance().removeObserver(this);
        super.onDestroy();
    }

    @Override
    public void initAdapter(List<NoteVO> choiceData, List<NoteVO> allData) {
        mChoiceAdapter = new GridFeedAdapter(this, choiceData, this);
        mAllAdapter = new ListFeedAdapter(this, allData, mRecyclerViewHolderManager);
        recyclerView.setAdapterAndLayoutManager(mChoiceAdapter, getGridLayoutManager());
    }

    /**
     * Lazily created and reused, so the grid keeps one manager across adapter swaps.
     */
    private GridLayoutManager getGridLayoutManager() {
        if (mGridLayoutManager == null) {
            mGridLayoutManager = new GridLayoutManager(this, 2);
            mGridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
            mGridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Positions 0 and 1 fill both columns; from position 2 on, items pair up, so 2
                    // and 3 share a row, then 4 and 5.
                    if (position <= 1) {
                        return 2;
                    }
                    return 1;
                }
            });
        }
        return mGridLayoutManager;
    }

    /**
     * Also lazy, and lays out 300 px beyond the visible area, which keeps nearby list items ready
     * before they scroll in.
     */
    public LinearLayoutManager getLayoutManager() {
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = new LinearLayoutManager(this) {
                @Override
                protected int getExtraLayoutSpace(RecyclerView.State state) {
                    return 300;
                }
            };
        }
        return mLinearLayoutManager;
    }

    @Override
    public void refreshData() {
        if (!isDestroy && recyclerView != null) {

            // Ends the load-more state first, so a finished page can trigger the next load.
            recyclerView.loadCompleted();
            if (titleIndicator.getCheckedRadioButtonId() == R.id.choice_btn) {
                if (mChoiceAdapter != recyclerView.getPullRootView().getAdapter()) {
                    recyclerView.setAdapterAndLayoutManager(mChoiceAdapter, getGridLayoutManager());
                }
            } else {
                if (mAllAdapter != recyclerView.getPullRootView().getAdapter()) {
                    recyclerView.setAdapterAndLayoutManager(mAllAdapter, getLayoutManager());
                }
            }
            recyclerView.getPullRootView().getAdapter().notifyDataSetChanged();

        }
    }

    @Override
    public void smoothScrollToPosition(int index) {
        recyclerView.smoothScrollToPosition(index);
    }

    @Override
    public void umengShare(String title, String content, String shareUrl, String imgUrl) {
        if (!isDestroy) {
            UmengUtil.umengShareUrl(TagGroupActivity.this, title, content, shareUrl, imgUrl);
        }
    }

    /**
     * The zero-child check keeps the tab group from being added twice, which Android rejects for a
     * view that already has a parent.
     */
    private void addTabInContentView() {
        if (contentHolder != null) {
            int childCount = contentHolder.titleIndicatorLayout.getChildCount();
            if (childCount == 0) {
                contentHolder.titleIndicatorLayout.addView(titleIndicator);
            }
        }
    }

    /**
     * Removes only when the tab group is the single child, so repeated scroll events in the same
     * state do nothing.
     */
    private void removeTabFromContentView() {
        if (contentHolder != null && contentHolder.titleIndicatorLayout.getChildCount() == 1) {
            contentHolder.titleIndicatorLayout.removeView(titleIndicator);
        }
    }

    private void addTabInRootView() {
        int childCount = titleIndicatorLayout.getChildCount();
        if (childCount == 0) {
            titleIndicatorLayout.addView(titleIndicator);
        }
    }

    private void removeTabFromRootView() {
        if (titleIndicatorLayout.getChildCount() == 1) {
            titleIndicatorLayout.removeView(titleIndicator);
        }
    }

    /**
     * Clamps alpha to 0..1. At 0.8 and above, the icons switch to the opaque-bar set, so they stay
     * readable against the fading background.
     */
    private void changeTitleStatus(float alpha) {
        if (alpha > 1) {
            alpha = 1;
        }
        if (alpha < 0) {
            alpha = 0;
        }
        if (alpha >= 0.8) {
            titleLeft.setImageResource(R.drawable.back_btn_state);
            titleRight.setImageResource(R.drawable.title_bar_share_selector);
        } else {
            titleLeft.setImageResource(R.drawable.transparent_back_btn_state);
            titleRight.setImageResource(R.mipmap.icon_share_tag);
        }
        titleBgView.setAlpha(alpha);
        titleText.setAlpha(alpha);
    }

    /**
     * Pin threshold is the tab container's top inside the content header plus fixHeight. For
     * example, with top 200 px and fixHeight 345 px (115dp at density 3), the tabs pin at 545 px.
     */
    private float getChangeTabStatusHeight() {
        float height;
        if (contentHolder == null) {
            height = fixHeight;
        } else {
            float top = contentHolder.titleIndicatorLayout.getTop();
            height = top + fixHeight;
        }
        return height;
    }

    @Override
    public void onScroll(float scrollY) {
        // Alpha grows linearly with scroll. At density 3, changeTitleStatusHeight is 330 px, so
        // scrollY 165 gives 0.5, and anything past 330 is clamped to 1.
        float alpha = scrollY / changeTitleStatusHeight;
        changeTitleStatus(alpha);

        // Pin the tab bar under the title once it scrolls past its place in the content header
        if (scrollY >= getChangeTabStatusHeight()) {
            // Removal comes before adding in both branches, because the tab group must leave its
            // current parent before another can take it.
            removeTabFromContentView();
            addTabInRootView();
        } else {
            removeTabFromRootView();
            addTabInContentView();
        }

    }

    /**
     * Holder factory for the "all" list: it shares the same content header but builds
     * FeedViewHolder items, while the grid uses TagFeedViewHolder.
     */
    private RecyclerViewHolderManager mRecyclerViewHolderManager = new RecyclerViewHolderManager() {


        @Override
        public BaseRecyclerViewHolder createHeader(View itemView) {
            return TagGroupActivity.this.createHeader(itemView);
        }

        @Override
        public BaseRecyclerViewHolder createHolder(View itemView) {
            return new FeedViewHolder(itemView);
        }
    };

    @Override
    public BaseRecyclerViewHolder createHeader(View itemView) {
        return contentHolder;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new TagFeedViewHolder(itemView);
    }

    @Override
    public void refreshLableInfo(TopicDetailVO vo) {
        if (vo != null) {
            String name = vo.getName();
            titleText.setText(name);
            if (headHolder != null) {
                headHolder.nameText.setText(name);
                headHolder.countText.setText(String.format("已有%s人参与", vo.getCount()));
                if (contentHolder != null) {
                    contentHolder.setContent(vo.getLabelDetails());
                    GlideUtil.loadBanners(this, vo.getBgPicUrl(), zoomView);
                }
            }
        }
    }

    @Override
    public void onLoadMore() {
        if (titleIndicator.getCheckedRadioButtonId() == R.id.choice_btn) {
            mGridFeedPresenter.loadChoiceFeed(false);
        } else {
            mGridFeedPresenter.loadAllFeed(false);
        }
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
                case R.id.delete_feed:
                case R.id.update_feed_private: {
                    // Both lists are checked because the same note may appear in the choice and
                    // all data.
                    boolean removedItem1 = removedItem((NoteVO) mEventBean.getObj(), mGridFeedPresenter.getChoiceData());
                    boolean removedItem2 = removedItem((NoteVO) mEventBean.getObj(), mGridFeedPresenter.getAllData());
                    if (removedItem1 || removedItem2) {
                        isFinishEvent = true;
                    } else {
                        isFinishEvent = false;
                    }
                    break;
                }
                case R.id.refresh_feed_list_item:
                case R.id.update_feed_public: {
                    boolean changedItem1 = changedItem((NoteVO) mEventBean.getObj(), mGridFeedPresenter.getChoiceData());
                    boolean changedItem2 = changedItem((NoteVO) mEventBean.getObj(), mGridFeedPresenter.getAllData());
                    if (changedItem1 || changedItem2) {
                        isFinishEvent = true;
                    } else {
                        isFinishEvent = false;
                    }
                    break;
                }
                case R.id.share_feed:
                    NoteVO mNote = (NoteVO) mEventBean.getObj();
                    if (mNote != null) {
                        UmengUtil.shareFeed(this, mNote);
                    }
                    isFinishEvent = true;
                    break;
            }
        }
        return isFinishEvent;
    }

    private boolean removedItem(NoteVO mNoteVO, List<NoteVO> data) {
        // The note's stored position must be in range and hold the same id. For example, position
        // 3 in a list of size 3 is rejected, and a position now holding another note is left
        // alone.
        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
            NoteVO vo = data.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                data.remove(mNoteVO.getPoisition());
                // Notifies the currently attached adapter, whether or not it shows this list.
                recyclerView.getPullRootView().getAdapter().notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    private boolean changedItem(NoteVO mNoteVO, List<NoteVO> data) {
        // Uses the same position and id check as removedItem, but puts the updated note in that
        // slot.
        if (mNoteVO != null && mNoteVO.getPoisition() > -1 && mNoteVO.getPoisition() < data.size()) {
            LogUtil.e("changedItem", mNoteVO.getPoisition() + "");
            NoteVO vo = data.get(mNoteVO.getPoisition());
            if (vo.getId().equals(mNoteVO.getId())) {
                data.set(mNoteVO.getPoisition(), mNoteVO);
                recyclerView.getPullRootView().getAdapter().notifyDataSetChanged();
                return true;
            }
        }
        return false;
    }

    /**
     * Binds the tag name and participant count views in the zoom header.
     */
    static class HeadHolder {
        @BindView(R.id.name_text)
        TextView nameText;

        @BindView(R.id.count_text)
        TextView countText;

        public HeadHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the remark text, its expand button and the tab container, which serves as the content
     * header in both adapters.
     */
    class ContentHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.remark_text)
        TextView remarkText;

        @BindView(R.id.more_img)
        ImageView moreImg;

        @BindView(R.id.title_indicator_layout)
        LinearLayout titleIndicatorLayout;

        private String content;

        public ContentHolder(View view) {
            super(view);
        }

        /**
         * Text over 100 characters shows its first 99 plus "..." and reveals the expand button.
         * For example, 150 characters show 99 and an ellipsis. When content is empty, the text and
         * button keep their previous state.
         */
        public void setContent(String content) {
            this.content = content;
            if (!StringUtils.isEmpty(content)) {
                if (content.length() > 100) {
                    remarkText.setText(content.substring(0, 99) + "...");
                    moreImg.setVisibility(View.VISIBLE);
                } else {
                    remarkText.setText(content);
                    moreImg.setVisibility(View.GONE);
                }
                moreImg.setOnClickListener(this.onClickListener);
            }

        }

        // Toggles the remark between its shortened and full text
        private View.OnClickListener onClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                String msg = remarkText.getText().toString();
                // Text equal to the full remark means it is shown and gets collapsed. Otherwise it
                // expands, and the arrow rotates to match.
                if (msg.equals(content)) {
                    remarkText.setText(content.substring(0, 99) + "...");
                    moreImg.setRotation(0f);
                } else {
                    remarkText.setText(content);
                    moreImg.setRotation(180f);
                }
            }
        };
    }

    /**
     * Passes the tag id under the "labelid" key that init reads back.
     */
    public static void launchActivity(Context ctx, String labelid) {
        Bundle bundle = new Bundle();
        bundle.putString("labelid", labelid);
        Utils.jumpUI(ctx, TagGroupActivity.class, bundle);
    }
}
