/*
 * Fills one coupon row from a QMallCouponVO and reports taps to the owning MyCouponFragment.
 * initData first resets the views that it later shows only in some cases, because the holder is
 * reused across items. It then sets the background, the value text by useType, the expiry date and
 * the remark line. The coupon's status and the fragment's type decide whether the row shows a
 * status label, a selection tick or a redirect button.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.fragment.MyCouponFragment;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

public class MyCouponViewHolder extends BaseRecyclerViewHolder<QMallCouponVO> {
    TextView priceText;
    TextView priceLeftText;
    TextView priceBottomText;
    TextView priceRightText;
    TextView conditionText;
    TextView timeText;
    ImageView choiceImg;
    TextView object_text;
    ImageButton redirectUriBtn;
    TextView statusText;
    ImageView bgImg;
    RelativeLayout contentLayout;

    private MyCouponFragment mMyCouponFragment;

    public MyCouponViewHolder(View itemView, MyCouponFragment fragment) {
        super(itemView);
        mMyCouponFragment = fragment;
    }

    @Override
    public void initData() {

        // The lambda reads the item field at tap time, so it passes whichever coupon is bound at
        // that moment.
        convertView.setOnClickListener(v -> mMyCouponFragment.chooseItem(item));


        priceLeftText.setVisibility(View.INVISIBLE);
        priceBottomText.setVisibility(View.GONE);
        priceRightText.setVisibility(View.GONE);
        priceBottomText.setText(null);
        bgImg.setBackground(null);
        // A remote picture takes priority; without one, getIsOverdue must be non-null, and "Y"
        // selects the alternative default image.
        if (!StringUtils.isEmpty(item.getPic())) {

            StImageUtils.loadDefault(convertView.getContext(), item.getPic(), bgImg);
        } else if (item.getIsOverdue().equals("Y")) {
            bgImg.setImageResource(R.mipmap.me_coupon_def_xinren_pre);
        } else {
            bgImg.setImageResource(R.mipmap.me_coupon_def_xinren);
        }

        // Type 1 shows the value plus a "满{condition}元" line. Type 2 and unknown types show the
        // value with the left label. Type 3 divides by ten and truncates, so 85 becomes 8.5 and
        // then 8.
        if (item.getUseType() == 1) {
            priceBottomText.setVisibility(View.VISIBLE);
            priceLeftText.setVisibility(View.VISIBLE);
            priceText.setText("" + item.getValue());
            priceBottomText.setText("满" + item.getCondition() + "元");
        } else if (item.getUseType() == 2) {
            priceText.setText("" + item.getValue());
            priceLeftText.setVisibility(View.VISIBLE);
        } else if (item.getUseType() == 3) {
            priceText.setText("" + (int) (item.getValue() / 10.0));
            priceLeftText.setVisibility(View.INVISIBLE);
            priceRightText.setVisibility(View.VISIBLE);
        } else {
            priceText.setText("" + item.getValue());
            priceLeftText.setVisibility(View.VISIBLE);
        }
        conditionText.setText("" + item.getCouponsName());

        String strEffectiveDate = DateUtils.convertStr2Str(item.getEffectiveEndDate(), "yyyy-MM-dd");
        timeText.setText("有效期至 " + strEffectiveDate);

        String useMallLabel = "";
        if (item.getUseType() == 1 && !StringUtils.isEmpty(item.getUseMall())) {
            useMallLabel = item.getUseMall() + " 满" + item.getCondition() + "元可用";
        }

        // Example: with no mall label and a remark "A" the text is " A", with a leading space; if
        // both are empty the text is empty.
        String remarkLabel = !StringUtils.isEmpty(item.getRemark()) ? useMallLabel + " " + item.getRemark() : useMallLabel;

        object_text.setText(remarkLabel);

        String actionAlias = item.getStatusInfo();
        // Any status other than "未使用" hides the tick and the redirect button and shows the status
        // text instead.
        if (!"未使用".equals(actionAlias)) {
            choiceImg.setVisibility(View.GONE);
            redirectUriBtn.setVisibility(View.INVISIBLE);

            statusText.setVisibility(View.VISIBLE);
            statusText.setText(item.getStatusInfo());
        } else {
            // Types -1 and -2 show the redirect button only when the coupon has a redirect URI.
            // Every other type shows a tick, which is green only for the coupon whose id equals
            // the fragment's chosen one.
            if (-1 != mMyCouponFragment.type && -2 != mMyCouponFragment.type) {
                choiceImg.setVisibility(View.VISIBLE);
                redirectUriBtn.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                QMallCouponVO choicedVO = mMyCouponFragment.getChoicedVO();
                if (null != choicedVO) {
                    if (choicedVO.getId().equals(item.getId())) {
                        choiceImg.setImageResource(R.mipmap.icon_yes_green);
                    } else {
                        choiceImg.setImageResource(R.mipmap.icon_yes_gray);
                    }
                } else {
                    choiceImg.setImageResource(R.mipmap.icon_yes_gray);
                }
            } else {
                choiceImg.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(item.getRedirectUri())) {
                    redirectUriBtn.setVisibility(View.VISIBLE);
                } else {
                    redirectUriBtn.setVisibility(View.GONE);
                }
            }
        }
    }

}
