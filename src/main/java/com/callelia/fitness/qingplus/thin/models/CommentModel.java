/*
 * Shows one comment in an Epoxy list: the sender's avatar and nickname, the text, a relative time
 * and a praise count. CommentModel.bind passes the comment to ViewHolder.bindData, which fills the
 * views, and then attaches click handlers. Taps are reported back through an AdapterNotifyListener
 * as one of two action codes together with this model. A praise tap first updates the comment's
 * own flag and count. If the text starts with '@', the name at its start is colored and can be
 * tapped to open the receiver's profile.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.thin.dto.SchemeCommentDto;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.ProfileImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class CommentModel extends EpoxyModelWithHolder<CommentModel.ViewHolder> {

    /**
     * This is the pattern for createtime strings, and one instance is shared by every model. Text
     * that does not match throws ParseException in bindData and leaves the time blank.
     */
    static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /** 点赞 **/
    public static final int ITEM_CLICK_PRAISE = 1;
    /** 评论 **/
    public static final int ITEM_CLICK_COMMMENT = 2;

    @EpoxyAttribute SchemeCommentDto item;
    /**
     * It is left out of equals and hashCode, so a new listener alone does not count as a model
     * change. With no listener, both taps do nothing.
     */
    @EpoxyAttribute(hash = false) AdapterNotifyListener listener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_comment;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(item);
        // The handlers are set again on every bind and capture this model, so a click acts on the
        // comment bound now.
        holder.praiseLayout.setOnClickListener(v -> {
            if (listener != null) {
                // A repeat praise only shows a toast. The first praise sets the flag and adds one
                // to the count before notifying, so item already holds the change when the
                // listener reacts.
                if (item.isPriase()) {
                    // 已赞
                    ToastUtil.show("亲,您已点过赞了哦");
                } else {
                    item.setPriase(true);
                    item.setPraiseAmount(item.getPraiseAmount() + 1);
                    listener.notifyModelsChanged(ITEM_CLICK_PRAISE, this);
                }
            }
        });
        holder.itemView.setOnClickListener(v->{
            if (listener != null) {
                // A tap on the card body reports ITEM_CLICK_COMMMENT with this model.
                listener.notifyModelsChanged(ITEM_CLICK_COMMMENT, this);
            }
        });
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
        // ClickableSpan  用于文字点击事件
        ClickableSpan mClickableSpan;
        /**
         * This holds the comment last passed to bindData, and the cached span reads it at click
         * time.
         */
        SchemeCommentDto item;

        public void bindData(SchemeCommentDto item) {
            try {
                this.item = item;
                // When there is no comment, nothing is updated, and the return also skips the
                // praise code after the catch.
                if (item == null) {
                    return;
                }
                commentToppicImg.loadProfileImaage(item.getSenderpic(), item.getSenderSex(),item.getTarentoType());
                commentToppicImg.setOnClickListener(v -> {
                    PersonalInfoActivity.launchActivity(getContext(), item.getSenderid());
                });
                commentUsernameText.setText(item.getSendernickname());
                String content = item.getContent();
                // Empty content hides the text view, and the else branch shows it again, which
                // matters when a holder is reused.
                if (StringUtils.isEmpty(content)) {
                    commentContentText.setVisibility(View.GONE);
                }else {
                    if(!content.startsWith("@")) {
                        commentContentText.setText(content);
                    } else {
                        // Every ASCII colon becomes a full-width one, so only one separator has to
                        // be searched. For "@Ann:hello" the text becomes "@Ann：hello" and sender
                        // is "@Ann：", so the span covers the first five characters. With no colon,
                        // indexOf gives -1, sender is empty and the span covers nothing.
                        content = content.replace(":", "：");
                        String sender = content.substring(0,content.indexOf("：")+1);
                        SpannableString spStr = new SpannableString(content);
                        spStr.setSpan(getClickableSpan(), 0, sender.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        commentContentText.setText(spStr);
                        // Without LinkMovementMethod the span would be drawn but would not respond
                        // to taps.
                        commentContentText.setMovementMethod(LinkMovementMethod.getInstance());
                    }
                    commentContentText.setVisibility(View.VISIBLE);
                }
                // The time is set last, so a ParseException leaves the content set and the catch
                // clears the time. The praise icon and count are still set after the catch.
                commentTimeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));

            } catch (ParseException e) {
                commentTimeText.setText("");
                e.printStackTrace();
            }

            if (item.isPriase()) {
                // 已赞
                praiseImg.setImageResource(R.mipmap.icon_post_refuel_s);
            } else {
                // 未赞
                praiseImg.setImageResource(R.mipmap.icon_post_refuel_n);
            }
            setPraiseText();
        }

        /**
         * The span is built once per holder and reused for later comments. It reads item when
         * clicked, so it uses the comment bound at that moment.
         */
        private ClickableSpan getClickableSpan () {
            if (mClickableSpan == null) {
                mClickableSpan = new ClickableSpan(){

                    @Override
                    public void onClick(View view) {
                        if(!StringUtils.isEmpty(item.getReceiveid())){
                            PersonalInfoActivity.launchActivity(getContext(), item.getReceiveid());
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        // The name is drawn in the primary color without the default underline.
                        ds.setColor(getContext().getResources().getColor(R.color.colorPrimary));
                        ds.setUnderlineText(false);// 去掉下划线
                    }
                };
            }
            return mClickableSpan;
        }

        private void setPraiseText () {
            int praiseAmount = item.getPraiseAmount();
            String praiseInfo = "";
            // A count of zero or less shows nothing, 1 to 99 show as the number, and anything
            // above shows "99+", so 150 becomes "99+".
            if (praiseAmount > 0 && praiseAmount < 100) {
                praiseInfo = String.valueOf(praiseAmount);
            } else if (praiseAmount > 99) {
                praiseInfo = "99+";
            }
            praiseText.setText(praiseInfo);
        }
    }
}
