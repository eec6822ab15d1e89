/*
 * Shows one SchemeCommentDto as a comment row and reports praise and reply taps to an
 * AdapterNotifyListener. bind passes the comment to the holder, which fills the avatar, name,
 * content, relative time and praise icon and count. bind then attaches two click handlers. The
 * praise area marks the comment as praised, adds one to its count and notifies with
 * ITEM_CLICK_PRAISE. A tap elsewhere on the row notifies with ITEM_CLICK_COMMMENT. Neither handler
 * does anything without a listener, and the praise handler changes only the DTO, not the views.
 */
package com.callelia.fitness.business.thin.models;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import butterknife.BindView;

@EpoxyModelClass
public class CommentModel extends EpoxyModelWithHolder<CommentModel.ViewHolder> {

    /**
     * 点击点赞
     */
    public static final int ITEM_CLICK_PRAISE = 1;
    /**
     * 点击回复
     */
    public static final int ITEM_CLICK_COMMMENT = 2;
    /**
     * Shared by every instance; parses createtime strings in year-month-day hour:minute form.
     */
    static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    @EpoxyAttribute
    SchemeCommentDto item;
    @EpoxyAttribute
    AdapterNotifyListener listener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);


        holder.bindData(item);


        holder.praiseLayout.setOnClickListener(view -> {
            if (listener != null) {
                // An already praised comment only gets a toast, so the count rises by at most one
                // for each comment.
                if (item.isPriase()) {
                    ToastUtil.show("亲,您已点过赞了哦");
                    return;
                }
                item.setPriase(true);
                item.setPraiseAmount(item.getPraiseAmount() + 1);
                // Passes this model so the receiver can tell which row changed.
                listener.notifyModelsChanged(ITEM_CLICK_PRAISE, this);
            }
        });


        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.notifyModelsChanged(ITEM_CLICK_COMMMENT, this);

            }
        });

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_comment;
    }



    public static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.comment_toppic_img)
        ProfileImageView commentToppicImg;
        @BindView(R.id.comment_username_text)
        TextView commentUsernameText;
        @BindView(R.id.comment_time_text)
        TextView commentTimeText;
        @BindView(R.id.comment_content_text)
        TextView commentContentText;
        @BindView(R.id.praise_text)
        TextView praiseText;

        @BindView(R.id.praise_img)
        ImageView praiseImg;
        @BindView(R.id.praise_layout)
        LinearLayout praiseLayout;


        private SchemeCommentDto item;

        private ClickableSpan mClickableSpan;


        public void bindData(SchemeCommentDto item) {

            try {
                this.item = item;
                // A null item returns from the whole method, which also skips the praise icon and
                // count after the catch.
                if (item == null) return;

                commentToppicImg.loadProfileImaage(item.getSenderpic(), item.getSenderSex(), item.getTarentoType());

                commentToppicImg.setOnClickListener(v -> PersonalInfoActivity.launchActivity(getContext(), item.getSenderid()));

                commentUsernameText.setText(item.getSendernickname());
                String content = item.getContent();
                if (StringUtils.isEmpty(content)) {
                    commentContentText.setVisibility(View.GONE);
                } else {
                    // Content that starts with @ is a reply. Every ASCII colon becomes a
                    // full-width one, and the clickable span runs from the start through the first
                    // full-width colon. For example, @abc:hi becomes @abc：hi; indexOf gives 4, so
                    // the span covers 5 chars. With no colon at all, indexOf is -1 and the span is
                    // empty.
                    if (content.startsWith("@")) {
                        content = content.replace(":", "：");
                        String substring = content.substring(0, content.indexOf("：") + 1);
                        SpannableString spanString = new SpannableString(content);
                        //控制点击区域大小
                        spanString.setSpan(getClickableSpan(), 0, substring.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        commentContentText.setText(spanString);
                        // A ClickableSpan only receives taps when the TextView uses
                        // LinkMovementMethod.
                        commentContentText.setMovementMethod(LinkMovementMethod.getInstance());

                    } else {
                        commentContentText.setText(content);
                    }
                    commentContentText.setVisibility(View.VISIBLE);
                }
                // The time is set last, so a time that fails to parse leaves the content set and
                // the catch clears the time. The praise icon and count below are still updated.
                commentTimeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));

            } catch (ParseException e) {
                e.printStackTrace();
                commentTimeText.setText("");
            }

            // Reached for every non-null item, whether or not the time parsed.
            if (item.isPriase()) {
                praiseImg.setImageResource(R.mipmap.community_ic_link_pre);
            } else {
                praiseImg.setImageResource(R.mipmap.community_ic_link);
            }
            setPraiseText();
        }

        /**
         * Created once per holder and reused. onClick reads the holder's current item field, so
         * after a rebind the span opens the receiver of the comment now shown.
         */
        private ClickableSpan getClickableSpan() {
            if (mClickableSpan == null) {
                mClickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View v) {
                        if (!StringUtils.isEmpty(item.getReceiveid())) {
                            PersonalInfoActivity.launchActivity(getContext(), item.getReceiveid());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // Draws the reply prefix in colorPrimary and removes the default link
                        // underline.
                        ds.setColor(getContext().getResources().getColor(R.color.colorPrimary));
                        ds.setUnderlineText(false);
                    }
                };
            }
            return mClickableSpan;
        }

        /**
         * A count of 0 or less shows empty text, 1 to 99 shows the number, and anything above 99
         * shows 99+. For example, 42 gives 42 and 100 gives 99+.
         */
        private void setPraiseText() {
            int praiseAmount = item.getPraiseAmount();
            String priaseStr = "";
            if (praiseAmount > 0 && praiseAmount < 100) {
                priaseStr = String.valueOf(praiseAmount);
            } else if (praiseAmount > 99) {
                priaseStr = "99+";
            }
            praiseText.setText(priaseStr);
        }
    }

}
