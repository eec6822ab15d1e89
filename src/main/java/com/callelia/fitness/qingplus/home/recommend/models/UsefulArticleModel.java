/*
 * Shows one article card in an Epoxy list and lets the user toggle the article's favourite state
 * on the server. bind fills the holder's views from the attributes and injects mineService through
 * the hosting activity's component. It also wires two clicks: the card opens FeedDetailActivity
 * for item, and the toggle text calls collectFeed. collectFeed flips item's favorited flag before
 * sending the request, reverts the flag on error and updates the icon on success. mRxManager keeps
 * those subscriptions.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.ui.my.personal.vo.NoteVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.ToastUtil;

import javax.inject.Inject;

public class UsefulArticleModel extends EpoxyModelWithHolder<UsefulArticleModel.UsefulArticleHolder> {

    /**
     * Collects the subscriptions started by collectFeed.
     */
    public RxManager mRxManager = new RxManager();

    @EpoxyAttribute
    String content;

    @EpoxyAttribute
    String title;

    @EpoxyAttribute
    String imageUrl;

    /**
     * Article record whose id, type and favorited flag drive navigation and the favourite request.
     * bind and collectFeed read it directly, so it must be set before binding.
     */
    @EpoxyAttribute
    NoteVO item;

    @EpoxyAttribute
    int readCount;

    /**
     * Chooses the card layout: true shows the top line and the toggle and hides the read count,
     * false does the reverse.
     */
    @EpoxyAttribute
    boolean isCollect;

    /**
     * Filled by the inject call in bind, so collectFeed only works after the model has been bound.
     */
    @Inject
    MineService mineService;


    @Override
    protected UsefulArticleModel.UsefulArticleHolder createNewHolder() {
        return new UsefulArticleModel.UsefulArticleHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_useful_article;
    }

    @Override
    public void bind(UsefulArticleHolder holder) {
        super.bind(holder);
        ((BaseActivity)holder.getContext()).getActivityComponent().inject(this);
        GlideUtil.loadCommonImage(holder.getContext(),imageUrl,R.mipmap.empty_small_logo_bg,holder.imageView);
        holder.titleText.setText(title);
        holder.contentText.setText(content);
        // Shows the read count, then two spaces and a fixed label.
        holder.readCountText.setText(readCount +"  阅读");
        if (isCollect){
            holder.mTopLine.setVisibility(View.VISIBLE);
            holder.removeCollectText.setVisibility(View.VISIBLE);
            holder.readCountText.setVisibility(View.GONE);
            // A favorited value of 0 shows me_ic_col_sel, and any other value shows me_ic_col. The
            // success path in collectFeed uses the same mapping.
            if (item.getFavorited() == 0) {
                holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col_sel, 0);
            } else {
                holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col, 0);
            }
        }else{
            holder.mTopLine.setVisibility(View.GONE);
            holder.removeCollectText.setVisibility(View.GONE);
            holder.readCountText.setVisibility(View.VISIBLE);
        }

        // Passes item's id, the literal 1 and item itself to the detail screen.
        holder.itemLayout.setOnClickListener(view -> FeedDetailActivity.launchActivity(holder.getContext(),item.getId(),1, item));

        holder.removeCollectText.setOnClickListener(view -> collectFeed(holder));
    }

    public void collectFeed(UsefulArticleHolder holder) {
        // The flag flips before the server call, so the request carries the new state. For
        // example, favorited 1 becomes 0, and 0 is what gets sent.
        if (item.getFavorited() == 0) {
            item.setFavorited(1);
        } else {
            item.setFavorited(0);
        }

        // The server id comes from the application singleton. The subscription is kept in
        // mRxManager.
        mRxManager.add(mineService.createFavorites(item.getId(),item.getFavorited(),item.getType(), ApplicationEx.getInstance().getServerId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    public void responseOnError(String message) {
                    // Undoes the earlier flip so item again holds its state from before the click,
                    // then shows the error message. The icon was not changed yet, so it needs no
                    // reset.
                    if (item.getFavorited() == 0) {
                        item.setFavorited(1);
                    } else {
                        item.setFavorited(0);
                    }
                    ToastUtil.show(""+message);
                    }

                    @Override
                    public void responseOnNext(String msg) {
                    ToastUtil.show(""+msg);
                    // The icon changes only here, after the server accepts, using the flag value
                    // set before the request.
                    if (item.getFavorited() == 0) {
                        holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col_sel, 0);
                    } else {
                        holder.removeCollectText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.me_ic_col, 0);
                    }
                    }
                })
        );
    }

    static class UsefulArticleHolder extends BaseEpoxyHolder {

        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;

        @BindView(R.id.useful_model_image)
        ImageView imageView;

        @BindView(R.id.useful_model_title)
        TextView titleText;

        @BindView(R.id.useful_model_content)
        TextView contentText;

        @BindView(R.id.useful_model_read_count)
        TextView readCountText;

        @BindView(R.id.remove_collect_textview)
        TextView removeCollectText;

        @BindView(R.id.top_line)
        View mTopLine;

    }
}
