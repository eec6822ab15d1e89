/*
 * Compound view that shows one search result. It fills an image and text from a SearchItemDto and
 * opens a screen matching the result's content type when clicked. Every constructor calls init, so
 * the child views exist before setView is used. setView picks one of two looks: a user look with a
 * round avatar and the name only, or a content look with an image, a title and a highlighted
 * snippet. It then replaces the click handler on the inflated root with one tied to the given dto.
 */
package com.callelia.fitness.business.search.widget;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.webview.WebViewActivity;

public class SearchResultContentView extends RelativeLayout {

    ImageView imageView;
    TextView titleText;
    TextView contentText;
    TextView userNameText;
    private View convertView;

    public SearchResultContentView(Context context) {
        super(context);
        init();
    }

    public SearchResultContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchResultContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // With attachToRoot true, inflate returns this view itself, so convertView is the whole
        // item and its click handler covers all of it.
        convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_search_result_content_preview, this, true);
        imageView = convertView.findViewById(R.id.result_preview_image);
        titleText = convertView.findViewById(R.id.result_preview_title_text);
        contentText = convertView.findViewById(R.id.result_preview_content_text);
        userNameText = convertView.findViewById(R.id.user_name_text);
    }

    //高亮关键字（有对应样式变化的）
    private void highlightText(String text, TextView target, boolean isNeedHighlightKeyword) {
        // Empty or null text clears the view, so a recycled item does not keep the previous
        // result's text.
        if (StringUtils.isEmpty(text)) {
            target.setText("");
        } else {
            // Example: "a <em>run</em>" becomes "a <font color=\"#FF4F86\">run</font>" when
            // highlighting, or "a run" when not.
            text = isNeedHighlightKeyword ? text.replaceAll("<em>", "<font color=\"#FF4F86\">").replaceAll("</em>", "</font>") :
                    text.replaceAll("<em>", "").replaceAll("</em>", "");
            // Html.fromHtml turns the font tags into colored spans. Any other markup in the text
            // is interpreted as well.
            target.setText(Html.fromHtml(text));
        }
    }

    //高亮标题关键字
    private void highlightTitle(String content, String keyword, TextView target) {
        if (StringUtils.isEmpty(content)) {
            target.setText("");
        } else if (StringUtils.isEmpty(keyword)) {
            target.setText(content);
        } else {
            // Uses the same pink as the em replacement above, so titles and snippets share one
            // highlight color.
            target.setText(UIUtils.highlight(content, keyword, Color.parseColor("#FF4F86")));
        }
    }

    /**
     * 页面填充数据和点击跳转
     * @param dto
     * @param keyword
     * @param isNeedHighlightKeyword 是否需要高亮关键字
     */
    public void setView(SearchItemDto dto, String keyword, boolean isNeedHighlightKeyword) {

        // The visibility of all three text views is set in both branches, since a reused view may
        // have been showing the other look.
        if (dto.getContentType() == SearchItemDto.TYPE_USER) {  // 用户
            StImageUtils.loadRoundUserAvatar(getContext(), "", dto.getImgUrl(), imageView);

            titleText.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            userNameText.setVisibility(View.VISIBLE);

            highlightTitle(dto.getTitle(), keyword, userNameText);
        } else {  // 方案、动态、话题、商品
            StImageUtils.loadCommonImage(getContext(), dto.getImgUrl(), R.mipmap.empty_small_logo_bg, imageView);

            titleText.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
            userNameText.setVisibility(View.GONE);

            highlightTitle(dto.getTitle(), keyword, titleText);
            highlightText(dto.getContent(), contentText,isNeedHighlightKeyword);
        }

        // 按内容类型跳转
        convertView.setOnClickListener(v -> {
            // Content types that are not listed here make a click do nothing.
            switch (dto.getContentType()) {
                case SearchItemDto.TYPE_PLAN:
                    jumpPlan(dto.getSubType(), dto.getResId());
                    break;
                case SearchItemDto.TYPE_FEED:
                case SearchItemDto.TYPE_ARTICLE:
                    // Feeds and articles open the same detail screen.
                    FeedDetailActivity.launchActivity(getContext(), dto.getResId(), null);
                    break;
                case SearchItemDto.TYPE_TOPIC:
                    TopicDetailActivity.launchActivity(getContext(), dto.getResId());
                    break;
                case SearchItemDto.TYPE_USER:
                    PersonalInfoActivity.launchActivity(getContext(), dto.getResId());
                    break;
                case SearchItemDto.TYPE_GOODS:
                    UserModel user = ApplicationEx.getInstance().getCurrentUser();
                    if (user != null) {
                        // An empty result URL falls back to the default goods page.
                        String h5Url = StringUtils.isEmpty(dto.getResUrl()) ? URLs.QM_GOODS_DETAIL_URL : dto.getResUrl();
                        // Example: a base URL without "?" gets "?userid=..." appended; one that
                        // already has a query gets "&userid=..." instead.
                        String param = h5Url.contains("?") ? "&" : "?";
                        h5Url = h5Url + param
                                + "userid=" + user.getServerId()
                                + "&nickname=" + Uri.encode(user.getNickName())
                                + "&codeid=" + user.getServerCode()
                                + "&productid=" + dto.getResId()
                                + "&appversion=" + QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName;

                        WebViewActivity.launchActivity(getContext(), h5Url);
                    } else {
                        // Without a current user, no page opens and a toast is shown instead.
                        ToastUtil.show("无当前用户信息");
                    }
                    break;
            }
        });
    }


    /**
     * 跳转到计划
     * @param subType
     * @param dataId
     */
    private void jumpPlan(String subType, String dataId) {
        int type = -1;
        try {
            // A null or non-numeric subType throws NumberFormatException, which leaves type at -1.
            type = Integer.parseInt(subType);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
        }

        if (type == -1) {
            ToastUtil.show("未知的方案类型");
        }
        // This line also runs when type is -1, right after the toast.
        PlanDto.jumpToPlanDetail(getContext(), type, dataId);
    }

}
