/*
 * Shows a paged list of coupons in one of two modes chosen by the "type" argument. With type -1 or
 * -2 it lists the user's own coupons, fetched with a valid-or-expired flag, and tapping an entry
 * opens its redirect target. Any other type makes it a picker: coupons are fetched filtered by
 * campaign type, item, mall type and the pre-selected coupon, and a tap returns the coupon to the
 * calling activity. Type -1 also gets a header for redeeming a code and for opening the expired
 * list, and a successful redemption reloads the list. init copies the arguments into fields before
 * the base init runs, and those fields drive every later branch.
 */
package com.callelia.fitness.qmall.ui.my.welfare.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.qingplus.thin.plan.PlanPrizeDetailActivity;
import com.callelia.fitness.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.qmall.ui.my.welfare.viewholder.MyCouponViewHolder;
import com.callelia.fitness.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonTipsPopupWindow;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.List;

public class MyCouponFragment extends BaseListFragment<QMallCouponVO> {

    public static final String FRAGMENTTAG = "MyCouponFragment";
    /**
     * -1 means the user's own list with the redeem header, -2 means the user's own list of expired
     * coupons, and any other value means picker mode.
     */
    public int type;

    private View headerView;
    private HeaderHolder mHeaderHolder;
    /**
     * camptypeid, malltype and itemid are sent only by the picker-mode request.
     */
    public String camptypeid;
    public int malltype;
    private String itemid;
    /**
     * Holds the id of choicedVO; when it is non-empty, expandOperate pins that coupon to the top
     * of the list.
     */
    private String customercouponsid;
    private QMallCouponVO choicedVO;

    /**
     * Without arguments, init leaves type at 0, so this instance runs in picker mode.
     */
    public static MyCouponFragment newInstance() {
        MyCouponFragment inst = new MyCouponFragment();
        return inst;
    }

    /**
     * Only type is stored, so malltype reads as 0 and the string fields stay null.
     */
    public static MyCouponFragment newInstance(int type) {
        MyCouponFragment inst = new MyCouponFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        inst.setArguments(bundle);
        return inst;
    }

    @Override
    public void init() {
        Bundle bund = getArguments();
        if (bund != null) {
            type = bund.getInt("type", 0);
            malltype = bund.getInt("malltype", 0);
            if (bund.getString("camptypeid") != null) {
                camptypeid = bund.getString("camptypeid");
            }
            if (bund.getString("itemid") != null) {
                itemid = bund.getString("itemid");
            }
            // "vo" carries the coupon that is already chosen; its id is also sent with the picker
            // request.
            if (bund.containsKey("vo")) {
                choicedVO = (QMallCouponVO) bund.getSerializable("vo");
                if (choicedVO != null) {
                    customercouponsid = choicedVO.getId();
                }
            }
        }
        // The empty layout is configured only when there is no header (type is not -1); with a
        // header, showNoDataView handles the empty state instead.
        if (isShowEmptyLayout()) {
            emptyLayout.setNoDataImageResId(R.mipmap.me_img_blank2);
            emptyLayout.setNoDataContent("没有更多优惠券了");
        }
        // Runs last so the base setup sees the fields read above.
        super.init();
    }

    @Override
    public boolean isShowEmptyLayout() {
        return getHeaderView() == null;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_coupons;
    }

    @Override
    public void loadData(boolean isRefresh) {

        // Picker mode sends the filter fields and the pre-selected id; the own-list modes send
        // only the page and the valid/expired flag.
        if (chooseEnable()) {
            applicationEx.getServiceHelper().getQMallService().getCouponsListByType(getNaturalHttpResponseHandler(), type, camptypeid, pageIndex, customercouponsid, malltype, itemid);
        } else {
            int isLoseEffectNum = 0;//0:有效优惠券  1:失效优惠券
            // Only type -2 asks for expired coupons; type -1 is the only other value that reaches
            // this branch, and it keeps 0.
            if (type == -2) {
                isLoseEffectNum = 1;
            }
            applicationEx.getServiceHelper().getQMallService().couponsList(getValidationHttpResponseHandler(), pageIndex, isLoseEffectNum);
        }
    }

    @Override
    public List<QMallCouponVO> parseData(String response) {
        return QMallCouponVO.parseArray(response);
    }


    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new MyCouponViewHolder(itemView, this);
    }

    @Override
    public BaseRecyclerViewHolder createHeader(View v) {
        // Lazily builds one HeaderHolder and reuses it; every other type gets null and so has no
        // header row.
        return type == -1 ? (mHeaderHolder == null ? (mHeaderHolder = new HeaderHolder(v)) : mHeaderHolder) : null;
    }


    @Override
    public View getHeaderView() {

        // Inflated once with no parent and cached, so createHeader and the list work on the same
        // view.
        return type == -1 ? (headerView == null ? (headerView = LayoutInflater.from(this.getActivity()).
                inflate(R.layout.qm_adapter_coupons_header, null)) : headerView) : null;
    }

    @Override
    public void expandOperate() {
        // Puts the pre-selected coupon at position 0 when the loaded data lacks it, e.g. data [A,
        // B] with choicedVO C becomes [C, A, B]; duplicates are avoided only through
        // QMallCouponVO's equals.
        if (!StringUtils.isEmpty(customercouponsid) && !data.contains(getChoicedVO())) {
            data.add(0, getChoicedVO());
        }
        if (mAdapter != null) {
            // The header switches to its empty form when the list has no coupons.
            if (mHeaderHolder != null) {
                mHeaderHolder.showNoDataView(Utils.isListEmpty(data));
            }
        }
    }

    public QMallCouponVO getChoicedVO() {
        return choicedVO;
    }

    public void setChoicedVO(QMallCouponVO choicedVO) {
        this.choicedVO = choicedVO;
    }

    /**
     * For example, type 0 gives true, while -1 and -2 give false.
     */
    private boolean chooseEnable() {
        return (type != -2) && (type != -1);
    }

    /**
     * In picker mode the coupon goes back under "couponsVO" with RESULT_OK and the activity
     * closes. Otherwise nothing happens unless the coupon has a redirect URI and its overdue flag
     * is not "Y".
     */
    public void chooseItem(QMallCouponVO qMallCouponVO) {
        if (chooseEnable()) {
            Intent intent = new Intent();
            intent.putExtra("couponsVO", qMallCouponVO);
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        } else {
            if (qMallCouponVO != null && !StringUtils.isEmpty(qMallCouponVO.getRedirectUri())) {
                if ((qMallCouponVO.getRedirectUri().startsWith("fitness://lotteryinfo")) && (!qMallCouponVO.getIsOverdue().equals("Y"))) {
                	PlanPrizeDetailActivity.launchActivity(getContext());
                } else {
                    if (!qMallCouponVO.getIsOverdue().equals("Y")) {
                        X5WebViewActivity.launchActivity(getContext(), qMallCouponVO.getRedirectUri());
                    }
                }
            }
        }
    }

    /**
     * Header row for type -1: a code box with an exchange button, a help link, and links to the
     * expired list.
     */
    public class HeaderHolder extends BaseRecyclerViewHolder implements View.OnClickListener {
        @BindView(R.id.code_edit)
        EditText codeEdit;
        @BindView(R.id.exchange_btn)
        Button exchangeBtn;
        @BindView(R.id.desc_text)
        TextView descHintText;
        @BindView(R.id.coupons_hint_layout)
        RelativeLayout myCouponsHintLayout;
        @BindView(R.id.past_coupon_bottom)
        TextView couponBottom;
        @BindView(R.id.past_coupon_right)
        TextView couponRight;

        public HeaderHolder(View itemView) {
            super(itemView);
            exchangeBtn.setOnClickListener(this);
            couponBottom.setOnClickListener(this);
            couponRight.setOnClickListener(this);
            descHintText.setOnClickListener(this);
            // The button is enabled only while the box holds text; exchange() repeats the empty
            // check as well.
            codeEdit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (StringUtils.isEmpty(s.toString())) {
                        exchangeBtn.setEnabled(false);
                    } else {
                        exchangeBtn.setEnabled(true);
                    }
                }
            });
            codeEdit.clearFocus();
        }

        /**
         * isShow is true when the list is empty. The header then hides the hint layout, shows the
         * bottom link to expired coupons and stretches to fill the list; otherwise it wraps its
         * content and shows the hint layout.
         */
        void showNoDataView(boolean isShow) {
            ViewGroup.LayoutParams lp = itemView.getLayoutParams();
            if (isShow) {
                myCouponsHintLayout.setVisibility(View.GONE);
                couponBottom.setVisibility(View.VISIBLE);
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            } else {
                myCouponsHintLayout.setVisibility(View.VISIBLE);
                couponBottom.setVisibility(View.GONE);
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            itemView.setLayoutParams(lp);
        }

        /**
         * Sends the code to the server. On success it shows a toast and reloads the fragment
         * through onRefresh; on failure it shows the error message the handler receives.
         */
        private void exchange() {
            String code = codeEdit.getText().toString();
            if (StringUtils.isEmpty(code)) {
                ToastUtil.show("请输入邀请码");
            } else {
                applicationEx.getServiceHelper().getQMallService().exchangeCoupons(code, new ValidationHttpResponseHandler() {
                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        ToastUtil.show("兑换成功");
                        MyCouponFragment.this.onRefresh();
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMsg, String responseString) {
                        super.onFailure(statusCode, errorMsg, responseString);
                        ToastUtil.show(errorMsg);
                    }
                });
            }
        }


        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.exchange_btn:
                    exchange();
                    break;
                case R.id.desc_text:
                	CommonTipsPopupWindow.launchActivity(getContext(), CommonTipsPopupWindow.TYPE_COUPON);
                    break;
                // Both links open the coupon list with type -2, which fetches the expired coupons.
                case R.id.past_coupon_right:
                case R.id.past_coupon_bottom:
                    MyCouponListActivity.launchActivity(MyCouponFragment.this.getActivity(), -2);
                    break;
            }
        }
    }
}
