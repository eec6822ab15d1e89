/*
 * Binds one tile of a two-column grid of tag-related posts: a square cover image from the first
 * thumbnail, the post text, and comment and praise counts, with placeholder words when a count is
 * not positive. The tile size is set once in the constructor from the screen width. Tapping a
 * bound tile opens the post's detail page, passing the item along.
 */
package com.callelia.fitness.ui.community.plaza.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.personal.vo.NoteVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;

import java.util.List;

/**
 * 标签相关动态
 */
public class TagFeedViewHolder extends BaseRecyclerViewHolder<NoteVO> {

    @BindView(R.id.view_img)
    ImageView viewImg;
    @BindView(R.id.content_text)
    TextView contentText;
    @BindView(R.id.praise_img)
    ImageView praiseImg;
    @BindView(R.id.praise_text)
    TextView praiseText;
    @BindView(R.id.praise_layout)
    RelativeLayout praiseLayout;
    @BindView(R.id.comment_count_text)
    TextView commentCountText;

    private View.OnClickListener onClickListener = view -> {
        if (null != item) {
            FeedDetailActivity.launchActivity(getContext(), item.getId(), item);
        }
    };

    public TagFeedViewHolder(View convertView) {
        super(convertView);

        //按屏幕宽度平分
        viewImg.getLayoutParams().width = (ApplicationEx.getInstance().getWidthPixels() - UIUtils.dip2px(getContext(), 2.0F)) / 2;
        // Height copies width so the tile stays square.
        viewImg.getLayoutParams().height = viewImg.getLayoutParams().width;
    }

    @Override
    public void initData() {
        // A null item hides the cell but keeps its layout space; visibility is set back to visible
        // below because a recycled view may have been hidden on an earlier bind.
        if (null == item) {
            convertView.setVisibility(View.INVISIBLE);
            return;
        }
        convertView.setVisibility(View.VISIBLE);
        // Stores this holder's position on the item, which is later passed to the detail page.
        item.setPoisition(position);

        // With no thumbnails, the empty URL is still passed to the image loader.
        String picurl = "";
        List<String> picurls = item.getThumbnail();
        if (!Utils.isListEmpty(picurls)) {
            picurl = picurls.get(0);
        }
        GlideUtil.loadCropSquare(getContext(), picurl, viewImg);
        contentText.setText(item.getContent());
        int commentCount = item.getComm();
        // A count of zero or below shows a word label instead of a number.
        commentCountText.setText(0 < commentCount ? String.valueOf(commentCount) : "评论");
        int praiseCount = item.getPraiseCount();
        praiseText.setText(0 < item.getPraiseCount() ? String.valueOf(praiseCount) : "赞");
        // Only the exact value "Y" shows the praised icon; anything else shows the normal one.
        if (item.getIsPraise().equals("Y")) {
            praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
        } else {
            praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
        }

        convertView.setOnClickListener(onClickListener);
    }
}
