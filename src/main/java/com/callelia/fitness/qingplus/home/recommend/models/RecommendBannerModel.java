/*
 * Shows a list of banners as an auto-advancing ViewPager with one indicator dot per page, and
 * hides the whole block when the list is empty. Each bind inflates one page per DTO and wires its
 * click to a screen chosen by jump type. It then installs a fresh adapter and a single page-change
 * listener, and starts a BannerSlideHandler that moves to the next page every MESSAGE_DELAYED
 * milliseconds. The handler is kept on the model and shared by bind, the page listener and the
 * attach, detach and unbind callbacks. Those callbacks clear or re-post its pending messages as
 * the view leaves or returns to the window.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.home.recommend.dto.RecommendBannerDto;
import com.callelia.fitness.qingplus.home.topic.TopicDetailActivity;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.GuidePagerAdapter;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 *
 * 推荐页面的BannerModel
 *
 * @desc Model必须继承EpoxyModelWithHolder，
 * 泛型为对应的ViewHolder
 */
public class RecommendBannerModel extends EpoxyModelWithHolder<RecommendBannerModel.ViewHolder> {

    /**
     * Milliseconds between automatic page moves, as passed to sendEmptyMessageDelayed; it is also
     * the pause after any page change, because onPageSelected restarts the timer.
     */
    private final static int MESSAGE_DELAYED = 2000;
    /**
     * The only message type posted; handleMessage never reads msg.what, so the value just marks
     * the pending tick that removeCallbacksAndMessages clears.
     */
    private final static int MESSAGE_TYPE_EMPTY = 0;

    /**
     * Pixel height for the banner layout, which also gets the full screen width; 0 leaves the
     * layout at its own size.
     */
    @EpoxyAttribute
    int height;

    /**
     * Used to inflate the banner pages, load their images and launch the screen that a banner
     * click opens.
     */
    @EpoxyAttribute
    Context context;

    /**
     * One page per entry; a list that Utils.isListEmpty reports as empty hides the banner layout
     * and skips all slide setup.
     */
    @EpoxyAttribute
    List<RecommendBannerDto> mRecommendBannerDtos;

    /**
     * Created on the first bind and recreated whenever the model is bound to a holder with a
     * different ViewPager, so it always points at the currently bound pager.
     */
    private BannerSlideHandler mBannerSlideHandler;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_banner;
    }

    /**
     * Rebuilds the banner on every bind: pages, dots, adapter and listener are all created anew
     * from mRecommendBannerDtos, and only the slide handler carries over, when the pager is the
     * same.
     */
    @Override
    public void bind(ViewHolder holder) {

        //如果Model中的List数据为空，可以让布局隐藏
        if(Utils.isListEmpty(mRecommendBannerDtos)){
            holder.layout.setVisibility(View.GONE);
        } else {
            holder.layout.setVisibility(View.VISIBLE);

            /**
             * 如果有需要，可以在代码中改变解析到控件的属性
             */
            if(height != 0){
                // Width becomes the screen width and height the raw value, e.g. height 400 on a
                // 1080-pixel-wide screen gives a 1080x400 layout.
                ViewGroup.LayoutParams lp = holder.layout.getLayoutParams();
                lp.width = DisplayUtils.getScreenWidth(holder.getContext());
                lp.height = height;
                holder.layout.setLayoutParams(lp);
            }


            // Clears the dots from a previous bind; without this each rebind would append another
            // set of indicators.
            holder.bannerIndicatorContainer.removeAllViewsInLayout();

            ArrayList<View> mViewList = new ArrayList<>();
            final ArrayList<View> mGuidePageTabList = new ArrayList<>();
            // A new handler is made when the holder's pager differs from the one the existing
            // handler points at; the old handler's pending ticks are removed first so it stops
            // sliding the other pager.
            if (mBannerSlideHandler == null || mBannerSlideHandler.mViewPagerWeakReference.get() != holder.bannerViewPager) {
                if (mBannerSlideHandler != null) {
                    mBannerSlideHandler.removeCallbacksAndMessages(null);
                }
                mBannerSlideHandler = new BannerSlideHandler(holder.bannerViewPager);
            }

            for (RecommendBannerDto recommendBannerDto : mRecommendBannerDtos) {
                // Inflating with a null parent drops the root's XML layout params; the page is
                // handed to GuidePagerAdapter below.
                final View bannerView = LayoutInflater.from(context).inflate(R.layout.layout_cash_back_banner, null);
                ImageView backgroundImage = (ImageView) bannerView.findViewById(R.id.banner_background_image);
                TextView titleText = (TextView) bannerView.findViewById(R.id.banner_title);
                TextView descText = (TextView) bannerView.findViewById(R.id.banner_desc);
                backgroundImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                GlideUtil.loadBanners(context, recommendBannerDto.getPic(), backgroundImage);


                // A jump type outside 101 to 105 matches no case, so the click does nothing.
                bannerView.setOnClickListener(v -> {
                    switch (recommendBannerDto.getJumpType()){
                        case 101:
                        case 102:
                            X5WebViewActivity.launchActivity(context,recommendBannerDto.getParams());
                            break;
                        case 103:
                        case 104:
                            FeedDetailActivity.launchActivity(context, recommendBannerDto.getParams(), null);
                            break;
                        case 105:
                            TopicDetailActivity.launchActivity(context,recommendBannerDto.getParams());
                            break;
                    }
                });

                mViewList.add(bannerView);

                // Dots are made only when there is more than one banner, one per DTO, so dot i
                // lines up with page i; a single banner gets no dots.
                if (mRecommendBannerDtos.size() > 1) {
                    createPageTab(holder.bannerIndicatorContainer, mGuidePageTabList);
                }
            }

            //绑定控件与数据

            holder.bannerViewPager.setAdapter(new GuidePagerAdapter(mViewList));
            // Removes listeners from earlier binds, which hold their own dot lists and would
            // otherwise keep firing and re-posting ticks.
            holder.bannerViewPager.clearOnPageChangeListeners();
            holder.bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                public void onPageScrollStateChanged(int state) {

                }

                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                public void onPageSelected(int position) {

                    // Any page change, by swipe or by the handler, drops pending ticks and starts
                    // a fresh wait, so a manual swipe puts off the next automatic move by the full
                    // interval.
                    mBannerSlideHandler.removeCallbacksAndMessages(null);
                    mBannerSlideHandler.sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY, MESSAGE_DELAYED);

                    // This is the same size check that created the dots, so the list holds exactly
                    // one dot per position here.
                    if (mRecommendBannerDtos.size() > 1) {
                        for (int i = 0; i < mRecommendBannerDtos.size(); i++) {
                            if (position == i) {
                                mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_s);
                            } else {
                                mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_n);
                            }
                        }
                    }
                }
            });
            // Posts the first tick; the pager does not advance until this message is handled.
            mBannerSlideHandler.sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY, MESSAGE_DELAYED);
        }
    }

    /**
     * Appends one dot to both the container and the list. The first dot (list still empty) gets
     * the selected drawable and every later dot the normal one, matching page 0 being shown after
     * the adapter is set. Each dot has 5dp of margin on each side.
     */
    private void createPageTab(LinearLayout bannerIndicatorContainer, ArrayList<View> mGuidePageTabList) {
        int margin = SizeUtils.dp2px(5);
        ImageView mGuidPageTab = new ImageView(context);
        mGuidPageTab.setBackgroundResource(R.drawable.icon_load_guide_s);
        if (mGuidePageTabList.size() != 0)
            mGuidPageTab.setBackgroundResource(R.drawable.icon_load_guide_n);
        LinearLayout.LayoutParams mPageTabParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mPageTabParams.setMargins(margin, 0, margin, 0);
        mGuidPageTab.setLayoutParams(mPageTabParams);
        mGuidePageTabList.add(mGuidPageTab);

        bannerIndicatorContainer.addView(mGuidPageTab);
    }

    /**
     * Stops the slide loop when the model lets go of its holder; the handler object stays and is
     * reused if the next bind uses the same pager.
     */
    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
        /**
         * 解除绑定时，移除Handler
         */
        if(mBannerSlideHandler != null){
            mBannerSlideHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * 隐藏BannerViewPager的Handler回调
     */
    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        if(mBannerSlideHandler != null){
            mBannerSlideHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Re-posts a tick when the view comes back; the handler is null only if this model has never
     * been bound with a non-empty list.
     */
    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {

        super.onViewAttachedToWindow(holder);
        /**
         * 再添加的时候，如果Handler不为空，再开启Handler回调
         */
        if(mBannerSlideHandler != null){
            mBannerSlideHandler.sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY,MESSAGE_DELAYED);
        }
    }

    /**
     * ViewPager滑动Handler
     */
    private static class BannerSlideHandler extends Handler {

        /**
         * Weak, so a pending tick does not keep the pager alive; once the pager is collected,
         * handleMessage stops re-posting and the loop ends.
         */
        private WeakReference<ViewPager> mViewPagerWeakReference;

        /**
         * The no-argument Handler constructor ties it to the Looper of the thread that creates it,
         * here the thread running bind.
         */
        private BannerSlideHandler(ViewPager viewPager) {
            mViewPagerWeakReference = new WeakReference<>(viewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mViewPagerWeakReference.get() != null) {
                ViewPager viewPager = mViewPagerWeakReference.get();
                if (viewPager.getAdapter() != null) {
                    // Moves one page forward and wraps to 0 after the last, e.g. with 3 pages
                    // current 2 becomes (2+1)%3 = 0; with one page it stays on 0.
                    viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount(), true);
                }
                // Re-posting here keeps the loop going after every tick.
                sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY, MESSAGE_DELAYED);
            }
        }
    }


    /**
     * Views from model_recommend_banner, looked up by the ids in the annotations: the dot row, the
     * pager, and the outer layout that bind hides or resizes.
     */
    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.banner_page_round_layout)
        LinearLayout bannerIndicatorContainer;
        @BindView(R.id.banner_viewpager)
        ViewPager bannerViewPager;
        @BindView(R.id.banner_view_pager_layout)
        RelativeLayout layout;
    }
}
