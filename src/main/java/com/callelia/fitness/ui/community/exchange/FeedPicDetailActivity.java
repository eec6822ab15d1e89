/*
 * Shows a swipeable full-screen gallery of a feed's pictures, opened at a given index. For the
 * page on screen it shows a caption, a praise toggle, a comment count and a download action.
 * launchActivity packs the start index and the picture list into a bundle, and init reads them
 * back; only when an index was passed does it wire up the pager, whose page changes call
 * setItemData to refresh the bottom bar and record the current index and item. Praise toggles
 * change the shared FeedPicVO, call the community service and then run changedItem, which also
 * handles update events from the ClassConcrete observer registry that the activity joins in init
 * and leaves in onDestroy. Tapping a photo closes the screen, while tapping the caption or comment
 * area opens the feed detail instead.
 */
package com.callelia.fitness.ui.community.exchange;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.DownLoadFileHelper;
import com.callelia.fitness.ui.my.personal.vo.FeedPicVO;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.ScrollViewPager;
import com.callelia.fitness.view.img.photoview.PhotoView;
import com.callelia.fitness.view.img.photoview.PhotoViewAttacher;

import java.util.ArrayList;
import java.util.List;

public class FeedPicDetailActivity extends BaseActivity implements
        PhotoViewAttacher.OnViewTapListener, ClassObserver {

    @BindView(R.id.viewpager)
    ScrollViewPager viewpager;
    @BindView(R.id.praise_img)
    ImageView praiseImg;
    @BindView(R.id.praise_text)
    TextView praiseText;
    @BindView(R.id.praise_layout)
    RelativeLayout praiseLayout;
    @BindView(R.id.comment_count_text)
    TextView commentCountText;
    @BindView(R.id.download_text)
    TextView downloadText;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.count_text)
    TextView countText;
    @BindView(R.id.comment_count_layout)
    RelativeLayout commentCountLayout;
    @BindView(R.id.transparent_view)
    View transparentView;
    /**
     * Current page index. A value of -1 means no index was passed; bindData then leaves the pager
     * without an adapter, and getItem returns null.
     */
    private int poisition = -1;
    /**
     * Pictures shown by the pager. Several entries may share one feed id, so updateData copies
     * praise, comment and visibility state to every entry of that feed.
     */
    private List<FeedPicVO> feedPicData = new ArrayList<>();
    /**
     * Item on screen. It is set by setItemData and by praise, and read by the praise animation
     * listener and by the add and remove service calls.
     */
    private FeedPicVO item;
    /**
     * Shared by the comment area, the caption and the transparent overlay. It opens the feed
     * detail for the current picture, passing that picture converted to a NoteVO, then closes this
     * screen. It does nothing if the index is out of range.
     */
    private View.OnClickListener onClickListener = view -> {
        FeedPicVO feedPicVO = getItem(poisition);
        if (feedPicVO != null) {
            FeedDetailActivity.launchActivity(view.getContext(),
                    feedPicVO.getFeedid(), changeFeedPicToNote(feedPicVO));
            finish();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feed_pic_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Registered before the bundle is read, so update events from other screens reach
        // onDataUpdate for as long as this screen lives; onDestroy removes the registration.
        ClassConcrete.getInstance().addObserver(this);
        getBundle();
        bindData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ClassConcrete.getInstance().removeObserver(this);
    }

    private void getBundle() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // The key spelling must match launchActivity, and a missing key leaves -1. The "data"
            // entry replaces the empty default list with the list the bundle holds.
            poisition = bundle.getInt("poisition", -1);
            feedPicData = bundle.getParcelableArrayList("data");
        }
    }

    private void bindData() {
        if (poisition != -1) {
            // The adapter receives the same list instance, so changes made by updateData show
            // after notifyDataSetChanged.
            viewpager.setAdapter(new ImagePagerAdapter(feedPicData));
            viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                /**
                 此方法是在状态改变的时候调用，state 为 1 表示正在拖动，
                 为 2 表示正在滑向最终位置，为 0 表示空闲。
                 */
                @Override
                public void onPageScrollStateChanged(int state) {

                }

                /**
                 * 当页面在滑动的时候会调用此方法，在滑动被停止之前，此方法回一直被调用。
                 * 其中三个参数的含义分别为：
                 * 1.position :当前页面
                 * 2.positionOffset:当前页面偏移的百分比
                 * 3.positionOffsetPixels:当前页面偏移的像素位置
                 */
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                /**
                 此方法是页面跳转完后得到调用，position是你当前选中的页面的Position（位置编号）。
                 */
                @Override
                public void onPageSelected(int position) {
                    setItemData(position);
                }
            });
            // Moves the pager to the start page. setItemData is called directly below so the bar
            // is filled whether or not a page-change callback fires for this jump.
            viewpager.setCurrentItem(poisition);
            commentCountLayout.setOnClickListener(onClickListener);
            contentText.setOnClickListener(onClickListener);
            transparentView.setOnClickListener(onClickListener);

            // Lets a long caption scroll inside its own TextView.
            contentText.setMovementMethod(ScrollingMovementMethod.getInstance());
            setItemData(poisition);
        }
    }

    /**
     * The parameter shadows the field and is copied into it, so later clicks act on this page.
     * Example: index 2 of 5 pictures shows "3/5".
     */
    private void setItemData(int poisition) {
        this.poisition = poisition;
        FeedPicVO feedPicVO = getItem(poisition);
        this.item = feedPicVO;
        countText.setText(poisition + 1 + "/" + feedPicData.size());
        contentText.setText(feedPicVO.getContent());
        int praiseCount = feedPicVO.getPraiseCount();
        // A count of zero or less shows the 赞 label instead of a number; the comment count below
        // shows a label the same way when it is 0.
        if (praiseCount > 0) {
            praiseText.setText(String.valueOf(praiseCount));
        } else {
            praiseText.setText("赞");
        }
        // isPraise is a "Y"/"N" flag, and "Y" selects the highlighted icon.
        if (feedPicVO.getIsPraise().equals("Y")) {
            praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
        } else {
            praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
        }
        commentCountText.setText(feedPicVO.getComm() == 0 ? "评论" : String.valueOf(feedPicVO.getComm()));
    }

    @OnClick(R.id.download_text)
    public void downLoadImg(View view) {
        FeedPicVO feedPicVO = getItem(poisition);

        // The URL is stored in the application-wide field before the helper is given it.
        ApplicationEx.downloadImgUrl = feedPicVO.getUrl();
        DownLoadFileHelper.downloadImageToAblum(this, ApplicationEx.downloadImgUrl);
    }

    @OnClick(R.id.praise_layout)
    public void onPraise(View v) {
        // Acts on the item last set by setItemData or praise, not on a fresh lookup of the index.
        praise(item);
    }

    /**
     * Carries the feed id, the current page index and the praise, comment and visibility state.
     * changedItem reads the index to choose the page to refresh, and FeedDetailActivity receives
     * the same kind of object.
     */
    private NoteVO changeFeedPicToNote(FeedPicVO feedPicVO) {
        NoteVO noteVO = new NoteVO();
        noteVO.setPraiseCount(feedPicVO.getPraiseCount());
        noteVO.setPoisition(poisition);
        noteVO.setContent(feedPicVO.getContent());
        noteVO.setId(feedPicVO.getFeedid());
        noteVO.setComm(feedPicVO.getComm());
        noteVO.setIsPublic(feedPicVO.getIsPublic());
        noteVO.setIsPraise(feedPicVO.getIsPraise());
        return noteVO;
    }

    /**
     * The toggle runs only when Utils.isLogin returns true, an item exists and the feed's isPublic
     * is not "N". Example: isPraise "N" with a count of 3 becomes "Y" with 4, and the text shows 4
     * once the slide-in animation ends. changedItem then pushes the new state to every picture of
     * the same feed. The item field is replaced even when an early return follows.
     */
    public void praise(FeedPicVO temp) {
        item = temp;
        if (!Utils.isLogin(this)) {
            return;
        }

        if (item == null) {
            return;
        }

        if (item.getIsPublic().equals("N")) {
            ToastUtil.show("动态已设为私密，你不能点赞哟！");
            return;
        }
        // A flag other than "Y" or "N" skips both branches but still reaches changedItem.
        switch (item.getIsPraise()) {
            case "Y":
                item.setIsPraise("N");
                // Un-praising sets the text at once; praising leaves the text to
                // mbottomInListener.
                item.setPraiseCount(item.getPraiseCount() - 1);
                praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
                praiseText.setText(item.getPraiseCount() == 0 ? "赞" : String.valueOf(item.getPraiseCount()));

                removeFeedPraise();
                break;
            case "N":
                item.setIsPraise("Y");
                praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);

                Animation animation = AnimationUtils.loadAnimation(this,
                        R.anim.text_bottom_in);
                animation.setAnimationListener(mbottomInListener);
                // The count is raised before the animation starts, so onAnimationEnd reads the new
                // value.
                item.setPraiseCount(item.getPraiseCount() + 1);
                praiseText.startAnimation(animation);
                praiseImg.startAnimation(AnimationUtils.loadAnimation(this,
                        R.anim.alert_dialog_modal_in));

                addFeedPraise();
                break;
        }
        // Converts using the current poisition, so the refresh stays on the same page.
        changedItem(changeFeedPicToNote(item));
        return;

    }

    /**
     * Sets the praise text once the slide-in finishes, showing the label for a count of zero or
     * less.
     */
    private Animation.AnimationListener mbottomInListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            if (item != null) {
                praiseText.setText(item.getPraiseCount() <= 0 ? "赞" : String
                        .valueOf(item.getPraiseCount()));
            }
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }
    };

    /**
     * The shown code uses no result from this call, so the local state already changed in praise
     * stays as set.
     */
    public void addFeedPraise() {
        if (item != null) {
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedPraise(item.getFeedid());
        }
    }

    public void removeFeedPraise() {
        if (item != null) {
            ApplicationEx.getInstance().getServiceHelper().getCommunityService().removeFeedPraise(item.getFeedid());
        }
    }

    /**
     * Bounds-checked lookup: any index below 0, or at or past the list size, yields null. Example:
     * with 4 pictures, index 4 returns null.
     */
    public FeedPicVO getItem(int position) {
        if (position > -1 && position < feedPicData.size()) {
            return feedPicData.get(position);
        } else {
            return null;
        }
    }

    /**
     * Builds each page from adapter_imagepager. Its own list reference drives getCount, while
     * pages read items through the outer getItem; both point at the same list.
     */
    private class ImagePagerAdapter extends PagerAdapter {

        private List<FeedPicVO> feedPicData;
        private LayoutInflater inflater;

        ImagePagerAdapter(List<FeedPicVO> feedPicData) {
            this.feedPicData = feedPicData;
            inflater = getLayoutInflater();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Each page's key object is its inflated view, so removing that view is enough.
            container.removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {

        }

        @Override
        public int getCount() {
            return feedPicData == null ? 0 : feedPicData.size();
        }

        @SuppressLint("InflateParams")
        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            // Inflated without a parent; addView below supplies full-size layout params.
            View mView = inflater.inflate(R.layout.adapter_imagepager, null);
            PhotoView photoView = (PhotoView) mView.findViewById(R.id.photo_view);
            try {
                view.addView(mView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                FeedPicVO feedPicVO = getItem(position);
                // A tap on any photo closes the activity through onViewTap.
                photoView.setOnViewTapListener(FeedPicDetailActivity.this);
                if (feedPicVO != null) {
                    // The image loads only when the index is in range. Exceptions during attach or
                    // load are printed, and the page view is still returned.
                    GlideUtil.loadBigImage(FeedPicDetailActivity.this, feedPicVO.getUrl(), photoView);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return mView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the page view itself as the key object.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {

        }

        @Override
        public Parcelable saveState() {
            // No pager state is saved, so restoreState has nothing to read.
            return null;
        }

        @Override
        public void startUpdate(View container) {

        }
    }

    @Override
    public void onViewTap(View view, float x, float y) {
        finish();
    }

    @Override
    public void postDataUpdate(Object model) {

    }

    /**
     * Reacts only to type-2 events whose click id is a feed-item refresh or a public/private
     * change; the event's object is cast to NoteVO. Returns true once changedItem has run for a
     * non-null note.
     */
    @Override
    public boolean onDataUpdate(Object model) {
        boolean isFinishEvent = false;
        EventBean mEventBean = (EventBean) model;
        if (2 == mEventBean.getType()) {
            switch (mEventBean.getClickId()) {
                case R.id.refresh_feed_list_item:
                case R.id.update_feed_public:// 个人用户修改动态公开或私密
                    isFinishEvent = changedItem((NoteVO) mEventBean.getObj());
                    break;
            }
        }
        return isFinishEvent;
    }

    /*
     * 用传入的数据更新所在位置前后几项，并刷新当前页
     */
    private boolean changedItem(NoteVO mNoteVO) {
        boolean changedFlag = false;
        if (mNoteVO == null) {
            return changedFlag;
        }
        // The note's position is the page shown after the update below.
        int index = mNoteVO.getPoisition();
        // Covers every item in the list. Only items with the same feed id change, since
        // several pictures can belong to one feed.
        for (FeedPicVO item : feedPicData) {
            if (item != null) {
                updateData(mNoteVO, item);
            }
        }
        // Refreshes the bottom bar for that index and asks the pager to redraw. The method returns
        // true whenever the note is non-null.
        setItemData(index);
        viewpager.getAdapter().notifyDataSetChanged();


        changedFlag = true;

        return changedFlag;
    }

    private void updateData(NoteVO mNoteVO, FeedPicVO item) {
        // Matches by feed id. Only praise, comment and visibility fields are copied; the caption
        // and URL stay as they were.
        if (item != null && mNoteVO.getId().equals(item.getFeedid())) {
            item.setPraiseCount(mNoteVO.getPraiseCount());
            item.setIsPraise(mNoteVO.getIsPraise());
            item.setComm(mNoteVO.getComm());
            item.setIsPublic(mNoteVO.getIsPublic());
        }
    }

    /**
     * The "poisition" and "data" keys must match getBundle. A position of -1 opens a screen with
     * nothing bound.
     */
    public static void launchActivity(Context ctx, int poisition,
                                      ArrayList<FeedPicVO> data) {
        Bundle bundle = new Bundle();
        bundle.putInt("poisition", poisition);
        bundle.putParcelableArrayList("data", data);
        Utils.jumpUI(ctx, FeedPicDetailActivity.class, bundle);
    }
}
