/*
 * Binds one QMallCouponVO to a coupon list row. It first resets the price labels, then fills the
 * price by use type, the name, the expiry date and the applicable mall, and picks a background by
 * coupon type and overdue flag. The owning MyCouponFragment is shared state: it receives row
 * clicks through chooseItem, and its type field and getChoicedVO decide whether a selection tick
 * is shown and whether that tick is green or gray. Because rows are recycled, each call sets
 * visibility and text explicitly, so the previous coupon's layout does not remain.
 */
package com.callelia.fitness.qmall.ui.my.welfare.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.qmall.ui.my.welfare.fragment.MyCouponFragment;
import com.callelia.fitness.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

public class MyCouponViewHolder extends BaseRecyclerViewHolder<QMallCouponVO> {

    @BindView(R.id.price_text)
    TextView priceText;
    @BindView(R.id.price_left_text)
    TextView priceLeftText;
    @BindView(R.id.price_bottom_text)
    TextView priceBottomText;
    @BindView(R.id.price_right_text)
    TextView priceRightText;
    @BindView(R.id.condition_text)
    TextView conditionText;
    @BindView(R.id.time_text)
    TextView timeText;
    @BindView(R.id.choice_img)
    ImageView choiceImg;
    @BindView(R.id.object_text)
    TextView object_text;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.redirect_uri_btn)
    TextView redirectUriBtn;

    @BindView(R.id.status_text)
    TextView statusText;
    /**
     * Fragment given at construction. It receives clicks and supplies both the list mode (type)
     * and the currently chosen coupon.
     */
    private MyCouponFragment mMyCouponFragment;

    public MyCouponViewHolder(View itemView, MyCouponFragment mMyCouponFragment) {
        super(itemView);
        this.mMyCouponFragment = mMyCouponFragment;
    }

    @Override
    public void initData() {
        // The lambda reads the holder's item field when tapped, so a recycled row reports the
        // coupon bound last, not the one bound when the listener was first set.
        convertView.setOnClickListener(view -> mMyCouponFragment.chooseItem(item));

        // Defaults for every use type. Each branch below then turns on only the labels it needs,
        // so nothing stays visible from a previously bound coupon.
        priceLeftText.setVisibility(View.INVISIBLE);
        priceBottomText.setVisibility(View.GONE);
        priceRightText.setVisibility(View.GONE);
        // The bottom label is cleared because only use type 1 writes new text into it.
        priceBottomText.setText(null);
        //使用类型 1 满减 2 直减 3打折
        if (item.getUseType() == 1) {
            priceBottomText.setVisibility(View.VISIBLE);
            priceLeftText.setVisibility(View.VISIBLE);
            priceText.setText(item.getValue() + "");
            priceBottomText.setText("满" + item.getCondition() + "元");
        } else if (item.getUseType() == 2) {
            priceText.setText(item.getValue() + "");
            priceLeftText.setVisibility(View.VISIBLE);
        } else if (item.getUseType() == 3) {
            // Use type 3 shows the value divided by ten and truncated. For example, a value of 85
            // gives 8.5, which the int cast shows as "8", and a value of 9 shows "0".
            priceText.setText((int) (item.getValue() / 10.0) + "");
            priceLeftText.setVisibility(View.INVISIBLE);
            priceRightText.setVisibility(View.VISIBLE);
        } else {
            // Any use type other than 1, 2 or 3 is shown like type 2: the plain value with the
            // left label.
            priceText.setText(item.getValue() + "");
            priceLeftText.setVisibility(View.VISIBLE);
        }

        // Appending an empty string turns a null name into the text "null" instead of passing null
        // to the view.
        conditionText.setText(item.getCouponsName() + "");
        //时间
        String edate = DateUtils.convertStr2Str(item.getEffectiveEndDate(), "yyyy-MM-dd");
        timeText.setText("有效期至 " + edate);

        //适用对象
        if (!StringUtils.isEmpty(item.getUseMall())) {
            object_text.setText(item.getUseMall());
        } else {
            // Cleared explicitly so a recycled row does not keep the previous coupon's mall text.
            object_text.setText(null);
        }

        //选择框
        if (!"未使用".equals(item.getStatusInfo())) {
            choiceImg.setVisibility(View.GONE);
            redirectUriBtn.setVisibility(View.INVISIBLE);
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(item.getStatusInfo());
        } else {
            // Fragment types -1 and -2 are view-only modes: there is no tick, and the redirect
            // button appears only when the coupon has a redirect URI.
            if (-1 == mMyCouponFragment.type || -2 == mMyCouponFragment.type) {
                choiceImg.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(item.getRedirectUri())) {
                    redirectUriBtn.setVisibility(View.VISIBLE);
                } else {
                    redirectUriBtn.setVisibility(View.GONE);
                }

            } else {
                choiceImg.setVisibility(View.VISIBLE);
                redirectUriBtn.setVisibility(View.GONE);
                statusText.setVisibility(View.GONE);
                QMallCouponVO choicedVO = mMyCouponFragment.getChoicedVO();
                if (choicedVO != null) {
                    // The ids are compared with equals on the chosen coupon's id, so that id must
                    // be non-null. A match shows the green tick; any other coupon shows the gray
                    // one.
                    if (choicedVO.getId().equals(item.getId())) {
                        choiceImg.setImageResource(R.mipmap.icon_yes_green);
                    } else {
                        choiceImg.setImageResource(R.mipmap.icon_yes_gray);
                    }
                }
            }
        }
        //优惠券背景
        switch (item.getType()) {
            case 1:
                if (item.getIsOverdue().equals("Y")) {
                    contentLayout.setBackgroundResource(R.mipmap.me_coupon_def_qingquan_pre);
                } else {
                    contentLayout.setBackgroundResource(R.mipmap.me_coupon_def_qingquan);
                    redirectUriBtn.setTextColor(getContext().getResources().getColor(R.color.coupon_pink));
                }
                break;
            case 2:
                if (item.getIsOverdue().equals("Y")) {
                    contentLayout.setBackgroundResource(R.mipmap.me_coupon_def_xinren_pre);
                } else {
                    contentLayout.setBackgroundResource(R.mipmap.me_coupon_def_xinren);
                    redirectUriBtn.setTextColor(getContext().getResources().getColor(R.color.coupon_red));
                }
                break;
            case 3:
                if (item.getIsOverdue().equals("Y")) {
                    contentLayout.setBackgroundResource(R.mipmap.me_coupon_def_huodong_pre);
                } else {
                    contentLayout.setBackgroundResource(R.mipmap.me_coupon_def_huodong);
                    redirectUriBtn.setTextColor(getContext().getResources().getColor(R.color.coupon_purple));
                }
                break;
            case 4:
                if (item.getIsOverdue().equals("Y")) {
                    contentLayout.setBackgroundResource(R.mipmap.me_coupon_def_xuying_pre);
                } else {
                    contentLayout.setBackgroundResource(R.mipmap.me_coupon_def_xuying);
                    redirectUriBtn.setTextColor(getContext().getResources().getColor(R.color.coupon_yellow));
                }
                break;
            default:
                break;
        }
    }
}
