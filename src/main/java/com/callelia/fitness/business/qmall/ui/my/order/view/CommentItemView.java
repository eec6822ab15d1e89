/*
 * Shows one submitted product review, built in the constructor from an OrderCommentShowDto. It
 * inflates its layout into itself and binds the child views with Butter Knife. It then fills in
 * the product picture, the name, a row of attribute labels, a read-only star rating, the review
 * text and a row of review photos. If the dto has a redirect URL, tapping the view opens it in
 * WebViewActivity. The helper methods that build attribute labels and photos read the context
 * field, which only the dto constructor sets.
 */
package com.callelia.fitness.business.qmall.ui.my.order.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.order.dto.OrderCommentShowDto;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.List;

public class CommentItemView extends LinearLayout {
    @BindView(R.id.product_image)
    ImageView productImage;
    @BindView(R.id.product_name)
    TextView productName;
    @BindView(R.id.attribute_container)
    LinearLayout attributeContainer;
    @BindView(R.id.product_rating)
    RatingBar productRating;
    @BindView(R.id.comment_content)
    TextView commentContent;
    @BindView(R.id.comment_image_container)
    LinearLayout commentImageContainer;
    private Context context;
    /**
     * One LayoutParams object is shared by every attribute label; its margins are set once before
     * the loop.
     */
    private final LinearLayout.LayoutParams attrParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Each review photo is shown as an 80dp square.
     */
    private final LinearLayout.LayoutParams picParams = new LinearLayout.LayoutParams(
            SizeUtils.dp2px(80f), SizeUtils.dp2px(80f));


    /**
     * These three constructors neither inflate nor bind, so the bound fields and context stay
     * null. Only the dto constructor produces a filled view.
     */
    public CommentItemView(Context context) {
        super(context);
    }

    public CommentItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public CommentItemView(Context context, OrderCommentShowDto dto) {
        super(context);
        this.context = context;
        // With attachToRoot true, inflate returns the root, which is this view, so the cast holds
        // and ButterKnife.bind fills this object's fields.
        CommentItemView view = (CommentItemView) LayoutInflater.from(context).inflate(R.layout.item_product_comment_show, this, true);
        ButterKnife.bind(view);
        // A null dto leaves the inflated layout showing whatever defaults it has.
        if (dto != null) {
            String redirectUrl = dto.getRedirectUrl();
            if (!StringUtils.isEmpty(redirectUrl)) {
                // The view is clickable only when there is a non-empty redirect URL.
                view.setOnClickListener(v -> {
                    WebViewActivity.launchActivity(context, redirectUrl);
                });
            }

            String itemPic = dto.getItemPic();
            if (StringUtils.isEmpty(itemPic)) {
                productImage.setImageResource(R.mipmap.shop_ic_goods);
            } else {
                StImageUtils.loadDefault(context, itemPic, productImage);
            }
            String name = dto.getItemName();
            if (StringUtils.isEmpty(name)) {
                productName.setText("");
            } else {
                productName.setText(name);
            }

            List<String> attributes = dto.getAttributes();
            if (!Utils.isListEmpty(attributes)) {
                // A 6dp right margin spaces the labels out along the row.
                attrParams.setMargins(0, 0, SizeUtils.dp2px(6f), 0);
                for (String attr : attributes) {
                    attributeContainer.addView(generatedAttrTextView(attr), attrParams);
                }
            }

            // Disabling the bar makes the rating display-only.
            productRating.setEnabled(false);
            int star = dto.getStar();
            // Any star value outside 0..5 is shown as full marks. For example, 7 or -1 show 5
            // stars, while 3 shows 3.
            if (star > 5 || star < 0) {
                productRating.setRating(5);
            } else {
                productRating.setRating(star);
            }
            String content = dto.getContent();
            if (StringUtils.isEmpty(content)) {
                // Empty content falls back to fixed placeholder text with the default line
                // spacing. Real content gets a 1.2 line-spacing multiplier.
                commentContent.setText("系统默认好评！");
            } else {
                commentContent.setText(content);
                commentContent.setLineSpacing(0, 1.2f);
            }

            List<String> pics = dto.getPics();
            if (!Utils.isListEmpty(pics)) {
                // Each photo gets an 80dp square with a 6dp right gap. With no photos, the whole
                // container is hidden so it takes no space.
                picParams.setMargins(0, 0, SizeUtils.dp2px(6f), 0);
                for (String pic : pics) {
                    commentImageContainer.addView(generateCommentImage(pic), picParams);

                }
            } else {
                commentImageContainer.setVisibility(GONE);
            }
        }
    }

    /**
     * Builds a grey 14sp label. It uses the context field, so it works only after the dto
     * constructor has set it.
     */
    private TextView generatedAttrTextView(String attr) {
        TextView textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#a0a0a0"));
        textView.setTextSize(14);
        textView.setText(attr);
        return textView;
    }

    /**
     * Center-crop fills the 80dp square without distortion. The image loads through StImageUtils.
     */
    private ImageView generateCommentImage(String url) {
        ImageView ic = new ImageView(context);
        ic.setScaleType(ImageView.ScaleType.CENTER_CROP);
        StImageUtils.loadDefault(context, url, ic);
        return ic;
    }
}
