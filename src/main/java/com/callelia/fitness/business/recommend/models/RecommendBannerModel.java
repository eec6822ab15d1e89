/*
 * Shows a list row holding an image banner: a ViewPager with one inflated page per entry, a row of
 * indicator dots, and a handler that moves the pager one page forward every two seconds in a loop.
 * bind builds the pages, dots and page listener and starts the timer. Selecting a page restarts
 * the timer and repaints the dots. unbind and detach drop pending messages, and attach queues a
 * new one. The handler holds the pager only weakly and stops looping once the pager is collected.
 */
package com.callelia.fitness.business.recommend.models;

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

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.RecommendBannerDto;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.wheel.widget.adapters.GuidePagerAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc: 推荐模块banner
 */

public class RecommendBannerModel extends EpoxyModelWithHolder<RecommendBannerModel.ViewHolder> {

    /**
     * The one handler that turns pages automatically. It is created on each bind and cleared on
     * unbind and on detach. It is started again on attach.
     */
    private BannerSlideHandler mBannerSlideHandler;
    /**
     * Delay in milliseconds between automatic page turns, and the wait after each selection before
     * the next turn.
     */
    private static final int MESSAGE_DELAYED = 2000;
    /**
     * Message code for the timer; the handler never reads msg.what, and removal clears every
     * message, so only the sends use it.
     */
    private static final int MESSAGE_TYPE_EMPTY = 0;

    /**
     * Banner entries: each gets one page and, when there are two or more, one dot. The page
     * listener reads this list again to bound its dot loop.
     */
    List<RecommendBannerDto> mRecommendBannerDtos;

    /**
     * Used to inflate pages, load images, create dots and open click targets.
     */
    Context context;

    /**
     * Banner height in pixels; 0 keeps the layout's own size, and any other value also stretches
     * the width to the screen.
     */
    int height;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        // An empty entry list hides the whole banner and skips everything below, so no handler is
        // created or started for it.
        if (Utils.isListEmpty(mRecommendBannerDtos)){
            holder.layout.setVisibility(View.GONE);
            return;
        }else {
            holder.layout.setVisibility(View.VISIBLE);
        }

        // Example: a height of 400 on a 1080-pixel-wide screen sets the layout to 1080 by 400.
        if (height != 0){
            ViewGroup.LayoutParams lp = holder.layout.getLayoutParams();
            lp.width = DisplayUtils.getScreenWidth(holder.getContext());
            lp.height = height;
            holder.layout.setLayoutParams(lp);
        }



        // Dots from an earlier bind are removed, so the dot count matches the current entries.
        holder.bannerIndicatorContainer.removeAllViewsInLayout();
        ArrayList<View> list = new ArrayList<>();
        ArrayList<ImageView> mGuidePageTabList = new ArrayList<>();
        // Created again on each bind, so it drives the pager of the holder now shown.
        if (mBannerSlideHandler != null){
            // Stops the earlier handler's loop first; otherwise its pending message would keep
            // turning pages alongside the new handler.
            mBannerSlideHandler.removeCallbacksAndMessages(null);
        }
        mBannerSlideHandler = new BannerSlideHandler(holder.bannerViewPager);
        for (RecommendBannerDto dto: mRecommendBannerDtos) {
            View v = LayoutInflater.from(context).inflate(R.layout.layout_cash_back_banner, null);
            ImageView backgroungImage = (ImageView) v.findViewById(R.id.banner_background_image);
            TextView title = (TextView) v.findViewById(R.id.banner_title);
            TextView desc = (TextView) v.findViewById(R.id.banner_desc);
            backgroungImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            StImageUtils.loadDefault(context,dto.getPic(),backgroungImage);
            // The click opens the entry's target from its jump type and params.
            v.setOnClickListener((view)->{
                HashMap<String, String> eventMap = new HashMap<>();
                eventMap.put(dto.getEventId(), "社区banner点击");
                QJPushUtils.jumpUi(context, dto.getJumpType(), dto.getParams(), false);
            });
            list.add(v);
            //创建导航指示器
            if (mRecommendBannerDtos.size() > 1){
                // Called once per entry, so three entries make three dots, matching the page
                // indexes 0 to 2 that onPageSelected uses.
                this.createPageTab(holder.bannerIndicatorContainer, mGuidePageTabList);
            }
        }
        // The adapter gets the page views in entry order, so page i shows entry i.
        holder.bannerViewPager.setAdapter(new GuidePagerAdapter(list));
        // Listeners from an earlier bind are cleared, so only one listener repaints the dots and
        // resets the timer.
        holder.bannerViewPager.clearOnPageChangeListeners();
        holder.bannerViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Reads the field, so it targets the handler from the latest bind; clearing and
                // then re-sending restarts the two-second wait after a swipe.
                mBannerSlideHandler.removeCallbacksAndMessages(null);
                mBannerSlideHandler.sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY, MESSAGE_DELAYED);
                //更新圆点
                if(mRecommendBannerDtos.size() > 1) {
                    // Dot i is marked selected only when position equals i; the size check above
                    // skips this loop when no dots exist.
                    for(int i = 0; i< mRecommendBannerDtos.size(); i++) {
                        if(position == i) {
                            mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_s);
                        } else {
                            mGuidePageTabList.get(i).setBackgroundResource(R.drawable.icon_load_guide_n);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Starts the loop; each handled message sends the next one.
        mBannerSlideHandler.sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY, MESSAGE_DELAYED);
    }

    /**
     * Adds one dot to both the container and the list. Only the first dot added starts out
     * selected, and later ones start unselected.
     */
    private void createPageTab(LinearLayout layout, ArrayList<ImageView> mGuidePageTabList) {

        // Five dp converted to pixels and used as both the left and right margin, so neighbouring
        // dots sit ten dp apart.
        int dotWidthAndWidth = SizeUtils.dp2px(5);
        // 创建导航点
        ImageView imageView = new ImageView(context);
        // 第一个导航点为选中状态，其余为未选中状态
        imageView.setBackgroundResource(R.drawable.icon_load_guide_s);
        if (mGuidePageTabList.size() != 0){
            imageView.setBackgroundResource(R.drawable.icon_load_guide_n);
        }
        // 设置导航点之间的间距
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dotWidthAndWidth, 0, dotWidthAndWidth, 0);
        imageView.setLayoutParams(params);
        mGuidePageTabList.add(imageView);
        layout.addView(imageView);
    }

    @Override
    public void unbind(ViewHolder holder) {
        // Dropping the pending turn ends the loop while no holder is bound; the handler object
        // itself is kept in the field.
        super.unbind(holder);

        if(mBannerSlideHandler != null) {
            mBannerSlideHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onViewDetachedFromWindow(ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        // Stops automatic turning while the row is off screen.
        if(mBannerSlideHandler != null) {
            mBannerSlideHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onViewAttachedToWindow(ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Restarts the loop with the handler kept from the last bind; before the first bind the
        // field is null and nothing happens.
        if(mBannerSlideHandler != null) {
            mBannerSlideHandler.sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY, MESSAGE_DELAYED);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_banner;
    }

    /**
     * Views looked up by RecommendBannerModel$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseEpoxyHolder {
        RelativeLayout layout;
        ViewPager bannerViewPager;
        LinearLayout bannerIndicatorContainer;
    }

    /**
     * Turns the pager one page forward per message and queues the next message, forming the timer
     * loop.
     */
    private static class BannerSlideHandler extends Handler {

        // BannerSlideHandler 相对于 ViewPager 持弱引用
        private WeakReference<ViewPager> mViewPagerWeakReference;

        private BannerSlideHandler(ViewPager viewPager) {
            mViewPagerWeakReference = new WeakReference<>(viewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A collected pager ends the loop here, because the re-send below is skipped.
            if(mViewPagerWeakReference.get() == null) {
                return;
            }

            ViewPager viewPager = mViewPagerWeakReference.get();

            if(viewPager.getAdapter() != null) {
                // Wraps from the last page to the first: with 4 pages, item 3 becomes (3+1)%4 = 0.
                // With one page the item stays 0.
                int currentItem = (viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount();
                viewPager.setCurrentItem(currentItem, true);
            }

            // Sent again even when no adapter is set yet, so turning begins once an adapter
            // appears.
            this.sendEmptyMessageDelayed(MESSAGE_TYPE_EMPTY, MESSAGE_DELAYED);
        }

    }

}
