/*
 * Shows one comment-style row in the message center and wires up its taps. bindData fills the row
 * from a MessageCenterModel: sender name, time, text, unread dot, avatar and an optional feed
 * thumbnail. Tapping the row marks it read, asks the shared adapter to redraw it, then opens a
 * screen chosen by the numeric message type. Long-pressing opens a popup that deletes the row
 * through the same adapter.
 */
package com.callelia.fitness.ui.community.messagecenter.viewhodler;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.thin.CommentListActivity;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.ui.community.messagecenter.adapter.MessageRecyclerViewAdapter;
import com.callelia.fitness.ui.community.messagecenter.view.MessageItemLongClickPopWindow;
import com.callelia.fitness.ui.my.partner.PartnerDetailActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

public class MessageCommentViewHolder extends BaseRecyclerViewHolder<MessageCenterModel> {

    @BindView(R.id.tarentoType_img)
    ProfileImageView userTarentoImg;
    @BindView(R.id.message_red_iv)
    ImageView redImageView;
    @BindView(R.id.title_text)
    TextView nameText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.content_text)
    TextView contentText;

    @BindView(R.id.img_imageview)
    ImageView thumbnailImageView;

    /**
     * The holder keeps this adapter to redraw or remove its own row by position after a tap or a
     * delete.
     */
    MessageRecyclerViewAdapter adapter;
    public MessageCommentViewHolder(View itemView,MessageRecyclerViewAdapter adapter) {
        super(itemView);
        this.adapter = adapter;
    }

    @Override
    public void bindData(int position, MessageCenterModel item) {
        super.bindData(position, item);

        // Logs the whole item, serialized to JSON, on every bind.
        LogUtil.i("nieqi", JSON.toJSONString(item));
        timeText.setText(DateUtils.convertDateBylon(item.getMsgTime()));
        nameText.setText(item.getSenderNickname());
        contentText.setText(item.getMsgContent());
        // Only isRead 0 shows the red dot. Any other value hides it, such as the 1 set by a row
        // tap.
        redImageView.setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
        userTarentoImg.loadProfileImaage(item.getSenderLogo(), item.getSenderSex(), item.getTarentoType());
        // The thumbnail is hidden when there is no feed picture, so a recycled view does not keep
        // the previous row's image visible.
        if(!StringUtils.isEmpty(item.getFeedPic())){
            thumbnailImageView.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundCorners(getContext(),item.getFeedPic(),thumbnailImageView);
        }else{
            thumbnailImageView.setVisibility(View.GONE);
        }

        // The listeners are set again on every bind, replacing those from the row this view showed
        // before. An avatar tap does nothing when the sender id is empty.
        userTarentoImg.setOnClickListener(v->{
            if(!StringUtils.isEmpty(item.getSenderUserId())) {
                PersonalInfoActivity.launchActivity(getContext(), item.getSenderUserId());
            }
        });
        itemView.setOnClickListener(v -> {
            item.setIsRead(1);//点击之后变为已读
            // This is the position captured when bound, not looked up at click time. The redraw
            // then rebinds the row without its dot.
            adapter.notifyItemChanged(position);
            // open the target page according to the message type
            switch (item.getMsgType()){
                // Types other than 20, 22, 25 and 601 match no case, so the tap only marks the row
                // read.
                case 20:
                    FeedDetailActivity.launchActivity(getContext(), item.getNoteId(),
                            item.getSenderUserId(),item.getSenderNickname());
                    break;
                case 22:
                    // For a partner message the note id goes in as the second value, after an
                    // empty string.
                    PartnerDetailActivity.launchActivity(getContext(),"",item.getNoteId());
                    break;
                case 25:
                    // Unlike type 20, this variant also passes the note item id.
                    FeedDetailActivity.launchActivityFromMsgCenter(
                            getContext(), item.getNoteId(),
                            item.getSenderUserId(),item.getSenderNickname(),item.getNoteItemId());
                    break;
                case 601:
                    CommentListActivity.launchActivity(getContext(), item.getNoteId(),true);
                    break;
            }
        });

        // Returning true consumes the long press, so the click listener does not also fire.
        itemView.setOnLongClickListener(v -> {
            MessageItemLongClickPopWindow deleteWindow = new MessageItemLongClickPopWindow(getContext());
            deleteWindow.setOnWindowItemClickListener(v1 -> {
                // This deletes the position captured at bind, then closes the popup and shows the
                // success toast.
                adapter.deleteItemAt(position);
                deleteWindow.dismiss();
                ToastUtil.show("删除成功");
            });
            deleteWindow.show();
            return true;
        });
    }
}
