/*
 * Shows a paged list of profit records under a header that counts the total profit up from zero.
 * loadData asks for the page at pageIndex. parseData reads the first page as an object holding
 * profitNum and a list, and later pages as a bare array; on the first page it also pushes
 * profitNum into the header. The header view and its HeaderHolder are built once and cached.
 * expandOperate switches the header between a full-height hint and a compact bar. A Handler shared
 * with the header drives the count-up and is emptied in onDestroy.
 */
package com.callelia.fitness.business.qmall.ui.my.welfare.fragment;

import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.viewholder.MyProfitViewHolder;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallProfitVO;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.popupwindow.CommonTipsPopupWindow;

import java.text.DecimalFormat;
import java.util.List;

public class MyProfitFragment extends BaseListFragment<QMallProfitVO> {

    public static final String FRAGMENTTAG = "MY_PROFIT_FRAGMENT";
    private View headerView;
    private HeaderHolder headerHolder;

    public static MyProfitFragment newInstance() {
        return new MyProfitFragment();
    }

    @Override
    public void loadData(boolean clear) {
        // The clear flag is ignored, so only pageIndex decides which page is fetched.
        applicationEx.getServiceHelper().getQMallService().getProfitlist(this.pageIndex,
                getValidationHttpResponseHandler());
    }

    @Override
    public List<QMallProfitVO> parseData(String json) {
        List<QMallProfitVO> list = null;
        // A parse failure is only printed and null is returned; on the first page the header may
        // already show the new profit by then.
        try {
            if (pageIndex == getFirstPage()) {
                JSONObject object = JSON.parseObject(json);
                double profitNum = object.getDoubleValue("profitNum");
                createHeader(getHeaderView()).setProfit(profitNum);
                list = QMallProfitVO.parseArray(object.getString("list"));
            } else {
                list = QMallProfitVO.parseArray(json);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public void expandOperate() {
        if (headerHolder != null) {
            // Passes true when data is empty, which shows the hint layout and stretches the header
            // to fill the list.
            headerHolder.showShareBtn(Utils.isListEmpty(data));
        }
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.qm_adapter_myprofit;
    }

    @Override
    public BaseRecyclerViewHolder createHolder(View itemView) {
        return new MyProfitViewHolder(itemView);
    }

    public class HeaderHolder extends BaseRecyclerViewHolder {
        TextView shareText;
        Button shareBtn;
        TextView profitText;
        TextView dividendText;
        LinearLayout emptyProfitHintLayout;
        TextView questionText;
        double profit;
        double diffProfit;
        DecimalFormat df = new DecimalFormat("0.0");

        public HeaderHolder(View itemView) {
            super(itemView);
            // These calls need shareBtn and questionText to be non-null once the super constructor
            // returns.
            shareBtn.setOnClickListener(view -> QMallShareActivity.launchActivity(getContext()));
            questionText.setOnClickListener(view -> CommonTipsPopupWindow.launchActivity(getContext(),
                    CommonTipsPopupWindow.TYPE_DIVIDEND));
        }

        void showShareBtn(boolean show) {
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();

            if (show) {
                emptyProfitHintLayout.setVisibility(View.VISIBLE);
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
            } else {
                emptyProfitHintLayout.setVisibility(View.GONE);
                layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }
            itemView.setLayoutParams(layoutParams);
        }

        void setProfit(double profit) {

            this.profit = profit;
            // Example: a profit of 30 gives steps of 2.0, so the count reaches 30 after 15 ticks
            // of 10 ms each.
            this.diffProfit = profit / 15;

            // dynamicProfit is never reset, so a later call counts on from the value already
            // shown, and a profit at or below that value appears at once.
            MyProfitFragment.this.updateWeightHandler.post(updateWeightRunnable);
        }

        private double dynamicProfit;
        // Counts the displayed profit up in steps until it reaches the real value
        Runnable updateWeightRunnable = new Runnable() {
            @Override
            public void run() {
                if (dynamicProfit < profit) {
                    dynamicProfit += diffProfit;
                    setNumText(String.valueOf(df.format(dynamicProfit)));
                    MyProfitFragment.this.updateWeightHandler.postDelayed(this, 10);
                } else {
                    // The final text comes from String.valueOf, not df, so it shows the full
                    // double, such as 12.345, rather than one decimal place.
                    setNumText(String.valueOf(profit));
                    // Also drops any other pending copy of this runnable, for example a second
                    // chain started by another setProfit call.
                    MyProfitFragment.this.updateWeightHandler.removeCallbacks(this);
                }
            }
        };

        private void setNumText(String profitStr) {
            if (StringUtils.isEmpty(profitStr)) {
                profitStr = "0";
            }

            // Only the exact text "0" becomes "0.00"; a value formatted as "0.0" passes through
            // unchanged.
            if ("0".equals(profitStr)) {
                profitStr = "0.00";
            }
            profitText.setText(Html.fromHtml(profitStr));
        }
    }

    /**
     * Created on the thread that builds the fragment, so every tick runs on that thread's looper.
     */
    private Handler updateWeightHandler = new Handler();


    @Override
    public HeaderHolder createHeader(View headerView) {

        // Later first-page loads reuse this holder, so setProfit and showShareBtn always act on
        // the same header.
        if (headerHolder == null) {
            headerHolder = new HeaderHolder(headerView);
        }

        return headerHolder;
    }

    @Override
    public View getHeaderView() {
        if (headerView == null) {
            // The view is inflated without a parent, so its layout params are set by hand below.
            headerView = LayoutInflater.from(getActivity()).inflate(
                    R.layout.qm_adapter_myprofit_header, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            this.headerView.setLayoutParams(layoutParams);
        }
        return headerView;
    }

    @Override
    public void onDestroy() {
        if (updateWeightHandler != null) {
            // Drops pending ticks so the count-up does not run after the fragment is destroyed.
            updateWeightHandler.removeCallbacksAndMessages(null);
            updateWeightHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isShowEmptyLayout() {
        // Turns off the base class's empty layout; expandOperate shows the header hint instead.
        return false;
    }
}
