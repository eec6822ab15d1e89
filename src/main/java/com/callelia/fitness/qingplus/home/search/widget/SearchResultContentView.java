/*
 * Fills a search-result preview row from a SearchItemDto and routes taps on it to the matching
 * screen. Each constructor inflates the preview layout into this view and looks up its child views
 * before setView can use them. setView shows either a user row (avatar and name) or a content row
 * (image, title and body), and colours matched keywords. It then sets a click handler that picks a
 * destination by content type: a feed, topic or profile screen, a plan screen through jumpPlan, or
 * a web page whose URL carries the current user's details.
 */
package com.callelia.fitness.qingplus.home.search.widget;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.R;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.search.dto.SearchItemDto;
import com.callelia.fitness.qingplus.home.topic.TopicDetailActivity;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;
import com.callelia.fitness.qingplus.thin.plan.DietPlanDetailActivity;
import com.callelia.fitness.qingplus.thin.plan.SportPlanDetailActivity;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.service.URLs;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.x5webview.X5WebViewActivity;

public class SearchResultContentView extends RelativeLayout {
    /**
     * inflate with attachToRoot true returns the root, so this is this layout itself and its click
     * listener covers the whole row.
     */
    private View convertView;
    ImageView imageView;
    TextView titleText;
    TextView contentText;
    TextView userNameText;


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
        convertView = (View) LayoutInflater.from(getContext()).inflate(R.layout.layout_search_result_content_preview, this, true);
        imageView = (ImageView) convertView.findViewById(R.id.result_preview_image);
        titleText = (TextView) convertView.findViewById(R.id.result_preview_title_text);
        contentText = (TextView) convertView.findViewById(R.id.result_preview_content_text);
        userNameText = (TextView) convertView.findViewById(R.id.user_name_text);
    }


    // Matched keywords arrive wrapped in <em>; render them in the highlight colour
    private void highlightText(String originalText, TextView targetView) {
        // Empty text clears the view, so a reused row does not keep the previous item's text.
        if (StringUtils.isEmpty(originalText)) {
            targetView.setText("");
        } else {
            // replaceAll takes a regex, but these tags contain no special characters and match
            // literally; for example "a <em>run</em>" becomes "a <font
            // color=\"#FF4F86\">run</font>", which Html.fromHtml renders coloured.
            originalText = originalText.replaceAll("<em>", "<font color=\"#FF4F86\">");
            originalText = originalText.replaceAll("</em>", "</font>");
            targetView.setText(Html.fromHtml(originalText));
        }
    }

    public void setView(SearchItemDto searchItemDto) {

        // Content type 5 is a user result: it loads a round avatar, hides the title and body, and
        // shows only the name.
        if (searchItemDto.getContentType() == 5) {
            GlideUtil.loadRoundUserAvatar(getContext(), "", searchItemDto.getImgUrl(), imageView);
            titleText.setVisibility(View.GONE);
            contentText.setVisibility(View.GONE);
            userNameText.setVisibility(View.VISIBLE);
            highlightText(searchItemDto.getTitle(), userNameText);

        } else {
            GlideUtil.loadCommonImage(getContext(), searchItemDto.getImgUrl(), R.mipmap.empty_small_logo_bg, imageView);
            titleText.setVisibility(View.VISIBLE);
            contentText.setVisibility(View.VISIBLE);
            userNameText.setVisibility(View.GONE);
            highlightText(searchItemDto.getTitle(), titleText);
            highlightText(searchItemDto.getContent(), contentText);
        }
        // Each call replaces the previous listener; the lambda captures this dto, so a reused view
        // opens the item it last showed.
        convertView.setOnClickListener(v -> {
            // Content types without a case ignore the tap.
            switch (searchItemDto.getContentType()) {
                case 2:
                case 4:
                    FeedDetailActivity.launchActivity(getContext(), searchItemDto.getResId(), null);
                    break;
                case 1:
                    jumpPlan(searchItemDto.getSubType(), searchItemDto.getResId());
                    break;
                case 3:
                    TopicDetailActivity.launchActivity(getContext(), searchItemDto.getResId());
                    break;
                case 5:
                    PersonalInfoActivity.launchActivity(getContext(), searchItemDto.getResId());
                    break;
                case 6:
                    // The analytics event is recorded before the user check, so it is logged even
                    // when no page opens.
                    AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932d7");
                    UserModel userModel = ApplicationEx.getInstance().getCurrentUser();
                    if (userModel != null) {
                        String url;
                        // Falls back to the fixed goods-detail URL when the item has no URL of its
                        // own.
                        if (StringUtils.isEmpty(searchItemDto.getResUrl())) {
                            url = URLs.QM_GOODS_DETAIL_URL;
                        } else {
                            url = searchItemDto.getResUrl();
                        }
                        String pattern = "?";
                        if (url.contains("?")) {
                            pattern = "&";
                        }
                        // Only the nickname is passed through Uri.encode; the ids, the code and
                        // the app version name are appended as they are.
                        url += pattern + "userid=" + userModel.getServerId()
                                + "&nickname=" + Uri.encode(userModel.getNickName())
                                + "&codeid=" + userModel.getServerCode()
                                + "&productid=" + searchItemDto.getResId() + "&appversion=" + QJAppInfoUtils.getPackageInfo(ApplicationEx.getInstance()).versionName;
                        X5WebViewActivity.launchActivity(getContext(), url);
                    } else {
                        // When there is no current user, a toast is shown and no page is opened.
                        ToastUtil.show("无当前用户信息");
                    }
                    break;
            }
        });
    }

    /**
     * Turns the plan subtype string into a number and opens the matching plan screen, for example
     * "2" opens the sport plan with type 2 and "0" opens the diet plan.
     */
    private void jumpPlan(String subType, String resId) {
        int planType = -1;
        try {
            planType = Integer.parseInt(subType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        if (planType == -1) {
            ToastUtil.show("未知的方案类型");
        }
        // Values 1 and 2 share the sport screen, which receives the type; any value other than 0
        // to 3 does nothing.
        switch (planType) {
            case 1:
            case 2:
                SportPlanDetailActivity.launchActivity(getContext(), resId, planType);
                break;
            case 0:
                DietPlanDetailActivity.launchActivity(getContext(), resId);
                break;
            case 3:
                X5WebViewActivity.launchActivity(getContext(), resId);
                break;
        }

    }
}
