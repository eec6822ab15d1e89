/*
 * Shows one editor-recommended item as a card with a cover image and an HTML title. On
 * construction it inflates its layout, binds the two child views with ButterKnife, and sizes
 * itself to a height derived from screen width. That height is cached in a static field shared by
 * all instances. bindRecommendData makes the card visible, loads the picture, sets the title and
 * routes clicks to onclickEditorRecommendView.
 */
package com.callelia.fitness.business.community.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.EditorRecommendVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.StringUtils;

/**
 * 广场推荐条目
 */
public class PlazaFeedRecommendView extends RelativeLayout {

    ImageView recommendCoverImg;
    TextView recommendTitleText;
    /**
     * Shared by every instance. Zero means the height has not been computed yet.
     */
    public static int feedRecommendViewHeight;

    public PlazaFeedRecommendView(Context context) {
        super(context);
        initView();
    }

    public PlazaFeedRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PlazaFeedRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_paza_recomend_topic, this,
                true);
        // Must run after inflate, because the binding looks up child views by id and fails if they
        // are not yet present.
        ButterKnife.bind(this, this);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, getFeedRecommendViewHeight()));
        ViewGroup.LayoutParams layoutParams = recommendCoverImg.getLayoutParams();
        // Cover and title heights are both the card height minus 32dp. For example, on a
        // 1080px-wide screen at density 3, the card is 632px and each child is 632 − 96 = 536px.
        layoutParams.height = getFeedRecommendViewHeight() - DisplayUtils.dip2px(getContext(), 32f);

        recommendTitleText.getLayoutParams().height = getFeedRecommendViewHeight() - DisplayUtils
                .dip2px(getContext(), 32f);
    }

    public void bindRecommendData(EditorRecommendVO recommendVO) {
        setVisibility(View.VISIBLE);
        StImageUtils.loadCommonImage(getContext(), recommendVO.getPic(), 0, recommendCoverImg,
                DisplayUtils.dip2px(getContext(), 3));
        // The lambda captures this recommendVO, so rebinding the card to new data replaces the
        // listener.
        setOnClickListener(v -> onclickEditorRecommendView(getContext(), recommendVO));
        String title = recommendVO.getTitle();
        // A null or empty title clears the text, so a reused card shows no stale title.
        if (StringUtils.isEmpty(title)) {
            recommendTitleText.setText("");
        } else {
            recommendTitleText.setText(Html.fromHtml(title));
        }
    }

    public static int getFeedRecommendViewHeight() {
        if (feedRecommendViewHeight == 0) {
            // The cast truncates: 1080 × 0.586 = 632.88 gives 632. If the width is still 0, the
            // result stays 0 and is recomputed on the next call.
            feedRecommendViewHeight = (int) (ApplicationEx.getInstance().getWidthPixels() * 0.586);
        }
        return feedRecommendViewHeight;
    }

    public static void onclickEditorRecommendView(Context context, Object editorRecommendVO) {
    }


}
