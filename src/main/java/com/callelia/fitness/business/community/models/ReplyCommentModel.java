/*
 * Displays one reply comment as an Epoxy row: avatar, nickname, relative time, content, and a
 * praise icon with its count. bind hands the display work to the holder's bindData, indents the
 * row by marginLeft, and wires two click handlers. Each handler reports through
 * AdapterNotifyListener with a click code and this model. A praise click updates the shared
 * CommentVO before notifying, so the listener receives the new praise state and count.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.ProfileImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import butterknife.BindView;

/**
 * 回复评论
 */
@EpoxyModelClass(layout = R.layout.reply_comment_item)
public abstract class ReplyCommentModel extends EpoxyModelWithHolder<ReplyCommentModel.ReplyCommentHolder> {

    /**
     * Codes passed to notifyModelsChanged to say which part was clicked: ITEM_CLICK_PRAISE is 1
     * and ITEM_CLICK_COMMMENT is 2.
     */
    public static final int ITEM_CLICK_PRAISE = 1;

    public static final int ITEM_CLICK_COMMMENT = ITEM_CLICK_PRAISE + 1;

    /**
     * Pattern that each createtime must match. A single instance is shared by every bind.
     */
    private final static SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @EpoxyAttribute
    CommentVO item;

    @EpoxyAttribute
    Context context;

    @EpoxyAttribute
    int praiseType;

    /**
     * Passed as the root layout's left padding, in pixels, to indent the reply.
     */
    @EpoxyAttribute
    int marginLeft;

    @EpoxyAttribute
    AdapterNotifyListener listener;

    @Override
    public void bind(ReplyCommentHolder holder) {
        super.bind(holder);
        // The holder keeps its own reference to this CommentVO, so the click handlers below and
        // the holder read the same object.
        holder.bindData(item);

        //设置缩进效果
        holder.reply_comment_root_layout.setPadding(marginLeft, 0, 0, 0);

        // Praise can be given once. If isPraise is already "Y", a toast is shown and nothing
        // changes. Otherwise the item is marked and its count goes up by one (for example 4 to 5)
        // before notifying. With no listener, the click changes nothing.
        holder.reply_comment_praise_layout.setOnClickListener(view -> {
            if (listener != null) {
                if ("Y".equals(item.getIsPraise())) {
                    ToastUtils.showShort("亲,您已点过赞了哦");
                    return;
                }
                item.setIsPraise("Y");
                item.setPraiseAmount(item.getPraiseAmount() + 1);
                listener.notifyModelsChanged(ITEM_CLICK_PRAISE, ReplyCommentModel.this);
            }
        });

        // Clicking anywhere else on the row reports ITEM_CLICK_COMMMENT with this model.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.notifyModelsChanged(ITEM_CLICK_COMMMENT, ReplyCommentModel.this);
            }
        });
    }

    /**
     * Its annotated fields are filled by ReplyCommentModel$ReplyCommentHolder_ViewBinding.
     */
    public static class ReplyCommentHolder extends BaseEpoxyHolder {

        @BindView(R.id.reply_comment_root_layout)
        LinearLayout reply_comment_root_layout;

        @BindView(R.id.reply_comment_useravatar_image)
        ProfileImageView reply_comment_useravatar_image;

        @BindView(R.id.reply_comment_username_text)
        TextView reply_comment_username_text;

        @BindView(R.id.reply_comment_time_text)
        TextView reply_comment_time_text;

        @BindView(R.id.reply_comment_content_text)
        TextView reply_comment_content_text;

        @BindView(R.id.reply_comment_praise_layout)
        RelativeLayout reply_comment_praise_layout;

        @BindView(R.id.reply_comment_praise_image)
        ImageView reply_comment_praise_image;

        @BindView(R.id.reply_comment_praise_text)
        TextView reply_comment_praise_text;

        /**
         * Read later by the span's click handler and by setPraiseText, so both act on the most
         * recently bound comment.
         */
        CommentVO item;

        /**
         * Created once and reused across binds. Because it reads item when clicked, it always
         * targets the current comment's receiver.
         */
        ClickableSpan mClickableSpan;

        public void bindData(CommentVO item) {
            try {
                this.item = item;

                if (item == null) {
                    return;
                }

                reply_comment_useravatar_image.loadProfileImaage(item.getSenderpic(), item.getSenderSex(), item.getTarentoType());
                // Tapping the avatar opens the sender's profile.
                reply_comment_useravatar_image.setOnClickListener(view -> {
                    PersonalInfoActivity.launchActivity(getContext(), item.getSenderid());
                });

                reply_comment_username_text.setText(item.getSendernickname());
                // createtime must match yyyy-MM-dd HH:mm. The time is cleared first and parsed after
                // the content is bound, so a ParseException leaves the time empty.
                reply_comment_time_text.setText("");

                String contentString = item.getContent();
                if (StringUtils.isEmpty(contentString)) {
                    reply_comment_content_text.setVisibility(View.GONE);
                } else {
                    // Content starting with "@" gets a clickable prefix. Every ASCII colon becomes
                    // a full-width one, and the span covers everything up to and including the
                    // first full-width colon. For example, "@Ann:hi" becomes "@Ann：hi" with a span
                    // over the first 5 characters. Without any colon, indexOf returns -1 and the
                    // span is empty.
                    if (!contentString.startsWith("@")) {
                        reply_comment_content_text.setText(contentString);
                    } else {
                        // 高亮 "@用户：" 前缀，点击跳转到被回复用户主页
                        contentString = contentString.replace(":", "：");
                        String receiveString = contentString.substring(0, contentString.indexOf("：") + 1);
                        SpannableString spannableString = new SpannableString(contentString);
                        spannableString.setSpan(getClickableSpan(), 0, receiveString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        reply_comment_content_text.setText(spannableString);
                        // Without LinkMovementMethod, the TextView would not pass taps to the
                        // ClickableSpan.
                        reply_comment_content_text.setMovementMethod(LinkMovementMethod.getInstance());
                    }

                    reply_comment_content_text.setVisibility(View.VISIBLE);
                }
                reply_comment_time_text.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Placed after the try block, so the praise icon and text are still set when
            // createtime fails to parse.
            if ("Y".equals(item.getIsPraise())) {
                reply_comment_praise_image.setImageResource(R.mipmap.community_ic_link_pre);
            } else {
                reply_comment_praise_image.setImageResource(R.mipmap.community_ic_link);
            }

            setPraiseText();
        }

        private ClickableSpan getClickableSpan() {
            if (mClickableSpan == null) {
                mClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // Navigation happens only when the comment has a non-empty receiver id.
                        if (!StringUtils.isEmpty(item.getReceiveid())) {
                            PersonalInfoActivity.launchActivity(getContext(), item.getReceiveid());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Colors the prefix with colorPrimary.
                        ds.setColor(getContext().getResources().getColor(R.color.colorPrimary));
                        ds.setUnderlineText(false); // 去掉下划线
                    }
                };
            }
            return mClickableSpan;
        }

        private void setPraiseText() {
            // Counts of zero or less show an empty label, 1 to 99 show the number, and 100 or more
            // show "99+". For example, 5 gives "5" and 150 gives "99+".
            int praiseAmount = item.getPraiseAmount();
            String praiseCount = "";
            if (praiseAmount > 0 && praiseAmount < 100) {
                praiseCount = String.valueOf(praiseAmount);
            } else if (praiseAmount > 99) {
                praiseCount = "99+";
            }
            reply_comment_praise_text.setText(praiseCount);
        }
    }
}
