/*
 * Renders one top-level comment on a post as an Epoxy list row showing the author, the age, the
 * text, a praise count and up to four replies. bind() passes the CommentVO to
 * ReplyCommentHolder.bindData and then attaches click handlers. Those handlers report praise and
 * row taps to the AdapterNotifyListener, along with a click-type code and this model. bindData
 * fills the header, time, praise icon and reply list, building reply rows as new TextViews on each
 * bind; setPraiseText formats the count.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.ReplyCommentActivity;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ProfileImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

/**
 * 帖子评论(一级评论)
 */
public abstract class CommunityCommentModel extends EpoxyModelWithHolder<CommunityCommentModel.ReplyCommentHolder> {

    /**
     * Server create times must match this pattern. A mismatch throws ParseException in bindData
     * and leaves the time text empty.
     */
    private static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Click-type codes passed to AdapterNotifyListener.notifyModelsChanged: 1 for a new praise, 2
     * for a tap on the comment row.
     */
    public static final int ITEM_CLICK_PRAISE = 1;
    public static final int ITEM_CLICK_COMMMENT = 2;
    /**
     * Assigned through the setters of CommunityCommentModel_. When listener is null, praise and
     * row taps do nothing.
     */
    Context context;
    int praiseType;
    CommentVO item;
    AdapterNotifyListener listener;

    @Override
    public void bind(ReplyCommentHolder holder) {
        super.bind(holder);
        // bindData also stores the item in the holder, so holder-side handlers such as the
        // @-mention span read the item from the latest bind.
        holder.bindData(item);
        holder.commentCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ReplyCommentActivity.launchActivity(context, item);
            }
        });
        // Inside these lambdas 'this' is the model itself, so the listener receives the
        // CommunityCommentModel that was tapped.
        holder.praise_layout.setOnClickListener(v -> {
            if (listener != null) {
                // A comment can be praised once: an item already marked "Y" only shows a toast.
                // Otherwise the item is marked, its count rises by one (7 becomes 8) and the
                // listener is notified. The icon and count change only when the row is bound
                // again.
                if (item.getIsPraise().equals("Y")) {
                    ToastUtils.showShort("亲,您已点过赞了哦");
                    return;
                }
                item.setIsPraise("Y");
                item.setPraiseAmount(item.getPraiseAmount() + 1);
                listener.notifyModelsChanged(ITEM_CLICK_PRAISE, this);
            }
        });
        holder.comment_item_root_layout.setOnClickListener(v -> {
            if (listener != null) {
                listener.notifyModelsChanged(ITEM_CLICK_COMMMENT, this);
            }
        });
    }

    public static class ReplyCommentHolder extends BaseEpoxyHolder {
        RelativeLayout comment_item_root_layout;
        //评论者头像
        ProfileImageView comment_toppic_img;
        //评论者名字
        TextView reply_comment_username_text;
        //评论时间
        TextView comment_time_text;
        //评论内容
        TextView comment_content_text;
        //点赞的父控件
        RelativeLayout praise_layout;
        //点赞的图片
        ImageView praise_img;
        //点赞的文案
        TextView praise_text;

        LinearLayout commentCommentLayout;

        CommentVO item;

        /**
         * Created lazily once per holder and reused across binds. It reads item at click time
         * rather than capturing it.
         */
        ClickableSpan mClickableSpan;

        public void bindData(CommentVO item) {
            try {
                this.item = item;
                // A null item returns from inside the try, so the whole method exits and the views
                // keep whatever the previous bind left in them.
                if (item == null) {
                    return;
                }
                comment_toppic_img.loadProfileImaage(item.getSenderpic(), item.getSenderSex(), item.getTarentoType());
                // The avatar tap opens the sender's profile. The lambda captures this call's item,
                // not the holder field.
                comment_toppic_img.setOnClickListener(v -> {
                    PersonalInfoActivity.launchActivity(getContext(), item.getSenderid());
                });
                reply_comment_username_text.setText(item.getSendernickname());
                // The time is cleared first and parsed after the content is bound, so a
                // ParseException leaves the time empty. Praise and replies are still bound after the catch.
                comment_time_text.setText("");
                String content = item.getContent();
                if (StringUtils.isEmpty(content)) {
                    comment_content_text.setVisibility(View.GONE);
                } else {
                    // A leading '@' marks a reply to a user. ASCII colons become full-width ones,
                    // and the text up to and including the first such colon gets the clickable
                    // span. For example, "@Amy:hi" becomes "@Amy：hi" with the span over its first
                    // five characters. With no colon at all, indexOf gives -1 and the span is
                    // empty.
                    if (content.startsWith("@")) {
                        content = content.replace(":", "：");
                        String toReceiveName = content.substring(0, content.indexOf("：") + 1);
                        SpannableString spannableString = new SpannableString(content);
                        ClickableSpan span = getClickableSpan();
                        spannableString.setSpan(span, 0, toReceiveName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        comment_content_text.setText(spannableString);
                        comment_content_text.setMovementMethod(LinkMovementMethod.getInstance());
                    } else {
                        comment_content_text.setText(content);
                    }
                    comment_content_text.setVisibility(View.VISIBLE);
                }
                comment_time_text.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //点赞的相关操作
            //根据是否点赞修改图片
            if ("Y".equals(item.getIsPraise())) {
                praise_img.setImageResource(R.mipmap.community_ic_link_pre);
            } else {
                praise_img.setImageResource(R.mipmap.community_ic_link);
            }
            //设置点赞的人数
            setPraiseText();
            //评论列表
            if (item.getCommentList() == null || item.getCommentList().size() <= 0) {
                commentCommentLayout.removeAllViews();
                commentCommentLayout.setVisibility(View.GONE);
            } else {
                //加载评论列表
                bindComments(item.getCommentList());
            }
        }

        /**
         * Rebuilds the reply container from scratch on each call. Reply names and text are passed
         * through TextUtils.htmlEncode before going into an Html.fromHtml string, so markup
         * characters in them appear literally instead of being read as tags.
         */
        private void bindComments(List<CommentVO> comments) {
            commentCommentLayout.removeAllViews();
            if (Utils.isListEmpty(comments)) {
                commentCommentLayout.setVisibility(View.GONE);
                return;
            }
            commentCommentLayout.setVisibility(View.VISIBLE);

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = SizeUtils.dp2px(4);

            int textColor = getContext().getResources().getColor(R.color.main_text_color_seven);
            int size = comments.size();
            for (int i = 0; i < size; i++) {
                if (i == 4) {
                    break;
                }
                CommentVO model = comments.get(i);
                TextView textView = createCommentTextView();
                textView.setTextColor(textColor);
                textView.setLayoutParams(layoutParams);
                String text;
                String content = escapeHtml(model.getContent());
                // A reply that starts with '@' and contains a full-width colon has that prefix
                // replaced, wherever it occurs, by the highlighted receiver name. For example,
                // sender Al with "@Bo：ok" for receiver Bo becomes Al, then ' 回复 ', then Bo：, then
                // ok. Unlike the top-level text, ASCII colons do not match here. Other replies get
                // a bold colon between the sender and the text.
                if (!StringUtils.isEmpty(content) && content.startsWith("@") && content.contains("：")) {
                    text = content.replace(content.substring(0, content.indexOf("：") + 1), " 回复 <b><font color=\"#FF508A\">" + escapeHtml(model.getReceivename()) + "：</font></b>");
                } else {
                    text = "<b>：</b>" + content;
                }
                textView.setText(Html.fromHtml("<b><font color=\"#FF508A\">" + escapeHtml(model.getSendernickname()) + "</font></b>" + text));
                commentCommentLayout.addView(textView);
            }
            //总评论数大于3条
            boolean hasDividerExpand = item.getComm() > 3;
            if (hasDividerExpand) {
                LinearLayout.LayoutParams expandLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                expandLayoutParams.topMargin = SizeUtils.dp2px(2);
                expandLayoutParams.bottomMargin = SizeUtils.dp2px(6);
                TextView textView = createCommentTextView();
                textView.setTextColor(getContext().getResources().getColor(R.color.main_text_color_a));
                textView.setLayoutParams(expandLayoutParams);
                textView.setTextSize(11);
                textView.setText(String.format("查看%s条回复", item.getComm()));
                commentCommentLayout.addView(textView);
            }
        }

        private static String escapeHtml(String value) {
            return value == null ? null : TextUtils.htmlEncode(value);
        }

        /**
         * Shared style for reply and expand rows: 12sp text, centered vertically, with an end
         * ellipsis; the expand row overrides the size to 11.
         */
        private TextView createCommentTextView() {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(12);
            return textView;
        }

        private ClickableSpan getClickableSpan() {
            if (mClickableSpan == null) {
                mClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Does nothing when the receiver id is empty, so a mention without a known
                        // user is only styled.
                        if (!StringUtils.isEmpty(item.getReceiveid())) {
                            PersonalInfoActivity.launchActivity(getContext(), item.getReceiveid());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(getContext().getResources().getColor(R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                };
            }
            return mClickableSpan;
        }

        //设置点赞的赞数
        private void setPraiseText() {
            // Zero or negative counts show no text, 1 to 99 show the number, and anything above 99
            // shows "99+"; for example, 150 gives "99+".
            int praiseAmount = item.getPraiseAmount();
            String praiseText = "";
            if (praiseAmount > 0 && praiseAmount < 100) {
                praiseText = String.valueOf(praiseAmount);
            } else if (praiseAmount > 99) {
                praiseText = "99+";
            }
            praise_text.setText(praiseText);
        }
    }
}
