/*
 * Binds one feed comment (CommentVO) into a RecyclerView row: avatar, nickname, relative time,
 * content with an optional clickable "@name：" prefix, praise icon and count, and up to four nested
 * replies drawn as HTML text. initData runs on each bind and fills every view from item, calling
 * bindComments for the replies and setPraiseText for the count; setPraiseText is also reused after
 * a successful praise. Clicks arrive at onClick from the view binding and open other screens, show
 * a popup, or start an optimistic praise that addFeedPraise either confirms or undoes through
 * revertPraise. setFeedid must be called before praising, because the feed id is sent with the
 * request.
 */
package com.callelia.fitness.business.feed.viewholder;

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
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.community.ReplyCommentActivity;
import com.callelia.fitness.business.feed.vo.CommentVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.ProfileImageView;
import com.callelia.fitness.view.popupwindow.CommonMorePopWindow;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;

public class FeedCommentViewHolder extends BaseRecyclerViewHolder<CommentVO> {

    ProfileImageView commentToppicImg;
    TextView commentUsernameText;
    TextView commentTimeText;
    ImageView praiseImg;
    TextView praiseText;
    RelativeLayout praiseLayout;
    TextView commentContentText;
    LinearLayout commentCommentLayout;

    private ClickableSpan mClickableSpan;
    /**
     * Resolved once when the class loads, from the application instance, so ApplicationEx must
     * already exist by then; every holder's span paints with this color.
     */
    private static final int redColor = ApplicationEx.getInstance().getResources().getColor(R.color.colorPrimary);
    /**
     * Shared by all holders; parses createtime text shaped like year-month-day hour:minute, and
     * any other shape throws ParseException, which blanks the time.
     */
    static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    /**
     * Sent with the praise request; it stays null until setFeedid is called.
     */
    private String feedid;

    public FeedCommentViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initData() {

        // createtime is parsed last in this block, so a ParseException only leaves the time view
        // to be cleared in the catch.
        try {

            commentContentText.setTextIsSelectable(true);

            commentToppicImg.loadProfileImaage(item.getSenderpic(), item.getSenderSex(), item.getTarentoType());
            commentUsernameText.setText(item.getSendernickname());

            String content = item.getContent();
            if (!StringUtils.isEmpty(content)) {
                if (content.startsWith("@")) {
                    // the leading "@name：" part links to the replied-to user
                    content = content.replace(":", "：");
                    String replyText = content.substring(0, content.indexOf("：") + 1);
                    SpannableString ss = new SpannableString(content);
                    ss.setSpan(getClickableSpan(), 0, replyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    commentContentText.setText(ss);
                    // The ClickableSpan only receives taps when the TextView uses
                    // LinkMovementMethod.
                    commentContentText.setMovementMethod(LinkMovementMethod.getInstance());
                } else {
                    commentContentText.setText(content);
                }
                commentContentText.setVisibility(View.VISIBLE);
            } else {
                commentContentText.setVisibility(View.GONE);
            }

            commentTimeText.setText(DateUtils.getDisTime(format.parse(item.getCreatetime())));

        } catch (ParseException e) {
            e.printStackTrace();
            commentTimeText.setText("");
        }

        // Only the exact string "Y" shows the pressed icon; null or any other value shows the
        // plain one.
        if ("Y".equals(item.getIsPraise())) {
            praiseImg.setImageResource(R.mipmap.community_ic_link_pre);
        } else {
            praiseImg.setImageResource(R.mipmap.community_ic_link);
        }

        setPraiseText();

        if (item.getCommentList() != null && item.getCommentList().size() > 0) {
            bindComments(item.getCommentList());
        } else {
            // A recycled holder may still hold reply rows from an earlier item, so they are
            // removed before the layout is hidden.
            commentCommentLayout.removeAllViews();
            commentCommentLayout.setVisibility(View.GONE);
        }

    }

    private void bindComments(List<CommentVO> comments) {
        // The layout is cleared first so rows from earlier binds never pile up.
        commentCommentLayout.removeAllViews();
        if (Utils.isListEmpty(comments)) {
            commentCommentLayout.setVisibility(View.GONE);
            return;
        } else {
            commentCommentLayout.setVisibility(View.VISIBLE);
        }

        // One params object is shared by every reply row, giving each a 4dp bottom margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = SizeUtils.dp2px(4);
        int color = getContext().getResources().getColor(R.color.main_text_color_seven);
        int MAX_COUNT = 4;
        for (int i = 0, n = comments.size(); i < n; i++) {
            // At most four replies are drawn; with six replies, indices 0 to 3 are added and the
            // loop stops at 4.
            if (i == MAX_COUNT) {
                break;
            }
            CommentVO comment = comments.get(i);
            TextView textView = createCommentTextView();
            textView.setTextColor(color);
            textView.setLayoutParams(layoutParams);

            String content = comment.getContent();
            // Only a full-width colon counts here, unlike initData, which converts ASCII colons
            // first; a reply like "@Bob:hi" takes the else branch.
            if (!StringUtils.isEmpty(content) && content.startsWith("@") && content.contains("：")) {
                String replyText = content.substring(0, content.indexOf("：") + 1);
                // Content and prefix are both HTML-encoded before the replace so that they still
                // match. For sender Ann, content "@Bob：hi" and receiver Bob, the row's HTML
                // becomes "<b>Ann</b> 回复 <b>Bob：</b>hi".
                content = htmlText(content).replace(htmlText(replyText), TextUtils.concat(" 回复 ", "<b>", htmlText(comment.getReceivename()) + "：</b>").toString());
            } else {
                // With no reply target, the row ends up as "<b>Ann</b><b>：</b>hi" once the sender
                // is put in front below.
                content = "<b>" + "：</b>" + htmlText(content);
            }

            textView.setText(Html.fromHtml(TextUtils.concat("<b>", htmlText(comment.getSendernickname()) + "</b>", content).toString()));
            commentCommentLayout.addView(textView);
        }

        // The footer shows the total from getComm whenever it exceeds 3, however many reply rows
        // were drawn above.
        if (item.getComm() > 3) {
            LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            textParams.topMargin = SizeUtils.dp2px(2);
            textParams.bottomMargin = SizeUtils.dp2px(6);

            TextView textView = createCommentTextView();
            textView.setTextColor(getContext().getResources().getColor(R.color.main_text_color_a));
            textView.setLayoutParams(textParams);
            textView.setTextSize(11f);
            textView.setText(String.format("查看%s条回复", item.getComm()));
            commentCommentLayout.addView(textView);
        }
    }

    /**
     * Escapes characters such as < and & so user text shows literally inside the markup given to
     * Html.fromHtml; String.valueOf turns a null into the text "null".
     */
    private static String htmlText(String text) {
        return TextUtils.htmlEncode(String.valueOf(text));
    }

    private TextView createCommentTextView() {
        TextView text = new TextView(getContext());
        text.setGravity(Gravity.CENTER_VERTICAL);
        text.setEllipsize(TextUtils.TruncateAt.END);
        text.setTextSize(12f);
        return text;
    }

    /**
     * A count of 0 or below shows nothing, 1 to 99 shows as is, and 100 or more shows "99+"; for
     * example, 150 shows "99+".
     */
    private void setPraiseText() {
        int amount = item.getPraiseAmount();
        String amountStr = "";

        if (amount > 0 && amount < 100) {
            amountStr = String.valueOf(amount);
        } else if (amount > 99) {
            amountStr = "99+";
        }

        praiseText.setText(amountStr);
    }

    /**
     * Called by the view binding for the avatar, the praise area, the content text, the item root
     * and the reply list; other ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_toppic_img:
                PersonalInfoActivity.launchActivity(getContext(), item.getSenderid());
                break;
            case R.id.praise_layout:
                praise();
                break;
            case R.id.comment_content_text:
            // The content text and the root both open the more-options popup for this comment.
            case R.id.comment_item_root_layout:
                CommonMorePopWindow.getFeedCommentCommonMorePopWindow(getContext(), v, item);
                break;
            case R.id.comment_comment_layout:
                ReplyCommentActivity.launchActivity(getContext(), item);
                break;
        }
    }

    public void praise() {
        // Nothing happens unless the user is logged in and an item is bound.
        if (Utils.isLogin(getContext())) {
            if (item != null) {
                // The pressed icon is set before the switch, so it shows for "Y" and "N" alike.
                // For "N" the flag flips to "Y" and the animation starts before the request is
                // sent, so the change shows at once and is undone later if the request fails.
                praiseImg.setImageResource(R.mipmap.community_ic_link_pre);

                switch (item.getIsPraise()) {
                    case "Y":
                        ToastUtil.show("亲，您已点过赞了哦");
                        break;
                    case "N":
                        item.setIsPraise("Y");
                        praiseImg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.alert_dialog_modal_in));
                        addFeedPraise();
                        break;
                }
            }
        }
    }

    public void addFeedPraise() {
        // The count goes up by one locally only when the server result is OK. A non-OK result or a
        // failure calls revertPraise, and a failure also shows the error message.
        ApplicationEx.getInstance().getServiceHelper().getCommunityService().addFeedCommentPraise(getFeedid(), item.getId(), new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result retVal) {
                super.onComplete(retVal);
                if (retVal.OK()) {
                    item.setPraiseAmount(item.getPraiseAmount() + 1);
                    setPraiseText();
                } else {
                    revertPraise();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, String error) {
                super.onFailure(statusCode, error_msg, error);
                revertPraise();
                ToastUtil.show(error_msg);
            }
        });
    }

    /**
     * Restores the unpraised flag and icon; the count is left alone because it is raised only on
     * success.
     */
    private void revertPraise() {
        item.setIsPraise("N");
        praiseImg.setImageResource(R.mipmap.community_ic_link);
    }

    /**
     * Created once per holder and reused across binds. It reads item at tap time, so it opens the
     * receiver of whichever comment is bound then, and it does nothing when receiveid is empty.
     */
    private ClickableSpan getClickableSpan() {
        if (mClickableSpan == null) {
            mClickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    if (!StringUtils.isEmpty(item.getReceiveid())) {
                        PersonalInfoActivity.launchActivity(getContext(), item.getReceiveid());
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Replaces the link color set by super and removes the default underline.
                    ds.setColor(redColor);
                    ds.setUnderlineText(false);
                }
            };
        }

        return mClickableSpan;
    }

    public String getFeedid() {
        return feedid;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public FeedCommentViewHolder setFeedid(String feedid) {
        this.feedid = feedid;
        return this;
    }
}
