/*
 * Shows a paged list of profit records under a header that counts up to the user's total profit.
 * The first page's response is an object holding "profitNum" and "list"; later pages are a bare
 * array. parseData passes the total to the cached header holder, which animates it with a
 * fragment-level Handler that onDestroy clears. expandOperate switches the header to its
 * empty-hint form when no records are loaded.
 */
package com.callelia.fitness.qmall.ui.my.welfare.fragment;

import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.qmall.ui.my.welfare.QMallShareActivity;
import com.callelia.fitness.qmall.ui.my.welfare.viewholder.MyProfitViewHolder;
import com.callelia.fitness.qmall.ui.my.welfare.vo.QMallProfitVO;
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
		MyProfitFragment inst = new MyProfitFragment();
		return inst;
	}

	@Override
	public boolean isShowEmptyLayout() {
		// No base empty layout; the header's empty hint covers that case.
		return false;
	}

	@Override
	public int getItemLayoutId() {
		return R.layout.qm_adapter_myprofit;
	}

	@Override
	public void loadData(boolean isRefresh) {
		applicationEx.getServiceHelper().getQMallService()
				.getProfitlist(pageIndex, getValidationHttpResponseHandler());
	}

	@Override
	public List<QMallProfitVO> parseData(String response) {
		// Stays null when parsing throws, because the exception is only printed.
		List<QMallProfitVO> voList = null;
		try {
			if (pageIndex == getFirstPage()) {
				JSONObject jsonObject = JSON.parseObject(response);
				double profit = jsonObject.getDoubleValue("profitNum");
				// createHeader caches, so this is the same holder the list shows.
				HeaderHolder headerHolder = createHeader(getHeaderView());
				headerHolder.setProfit(profit);
				voList = QMallProfitVO.parseArray(jsonObject.getString("list"));
			} else {
				voList = QMallProfitVO.parseArray(response);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return voList;
	}

	@Override
	public void expandOperate() {
		if (headerHolder != null) {
			// Passes true when the list is empty, which shows the hint and stretches the header.
			headerHolder.showShareBtn(Utils.isListEmpty(data));
		}
	}

	@Override
	public BaseRecyclerViewHolder createHolder(View itemView) {
		return new MyProfitViewHolder(itemView);
	}

	@Override
	public HeaderHolder createHeader(View v) {
		if (headerHolder == null) {
			headerHolder = new HeaderHolder(v);
		}
		return headerHolder;
	}

	@Override
	public View getHeaderView() {
		if (headerView == null) {
			headerView = LayoutInflater.from(this.getActivity()).inflate(R.layout.qm_adapter_myprofit_header, null);
			// Inflating with a null parent leaves the view without layout params, so they are set
			// here for showShareBtn to read and change.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			headerView.setLayoutParams(lp);
		}

		return headerView;
	}

	public class HeaderHolder extends BaseRecyclerViewHolder {
		@BindView(R.id.share_text)
		TextView shareText;
		@BindView(R.id.share_btn)
		Button shareBtn;
		@BindView(R.id.profit_text)
		TextView profitText;
		@BindView(R.id.dividend_text)
		TextView dividendText;
		@BindView(R.id.empty_profit_hint_layout)
		LinearLayout emptyProfitHintLayout;
		@BindView(R.id.question_text)
		TextView questionText;

		DecimalFormat df = new DecimalFormat("0.0");
		double profit;
		/**
		 * dynamicProfit is the value currently shown and is never reset, so a later setProfit
		 * continues counting from the last shown value.
		 */
		double dynamicProfit;
		double diffProfit;

		public HeaderHolder(View itemView) {
			super(itemView);
			shareBtn.setOnClickListener(view -> {
                QMallShareActivity.launchActivity(getContext());
            });

			questionText.setOnClickListener(view -> {
				CommonTipsPopupWindow.launchActivity(getContext(), CommonTipsPopupWindow.TYPE_DIVIDEND);
			});

		}

		void showShareBtn(boolean isShow) {
			ViewGroup.LayoutParams lp = itemView.getLayoutParams();
			if (isShow) {
				emptyProfitHintLayout.setVisibility(View.VISIBLE);
				lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
			} else {
				emptyProfitHintLayout.setVisibility(View.GONE);
				lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			}
			itemView.setLayoutParams(lp);
		}

		void setProfit(double profit) {
			this.profit = profit;
			// About 15 steps, 10 ms apart. For example, profit 30 gives a step of 2 and shows 2.0,
			// 4.0 … 30.0, then the final value; a profit of 0 or less skips straight to the final
			// text.
			diffProfit = this.profit / 15;
			updateWeightHandler.post(updateWeightRunnable);
		}

		// Counts the shown profit up in steps until it reaches the real value
		Runnable updateWeightRunnable = new Runnable() {
			@Override
			public void run() {
				if (dynamicProfit < profit) {
					dynamicProfit = dynamicProfit + diffProfit;
					setNumText(String.valueOf(df.format(dynamicProfit)));
					updateWeightHandler.postDelayed(this, 10);
				} else {
					// The final text is unformatted, e.g. 12.345 shows as "12.345", not as the
					// one-decimal form used while counting.
					setNumText(String.valueOf(profit));
					updateWeightHandler.removeCallbacks(this);
				}
			}
		};

		private void setNumText(String numText) {
			String showText = "";
			// Empty text or exactly "0" becomes "0.00"; "0.0" does not match and is shown as it
			// is.
			if ((StringUtils.isEmpty(numText)) || ("0".equals(numText))) {
				showText = "0.00";
			} else {
				showText = numText;
			}

			profitText.setText(Html.fromHtml(showText));
		}
	}

	/**
	 * Built on the thread that creates the fragment, so the counting runnable runs on that
	 * thread's looper.
	 */
	private Handler updateWeightHandler = new Handler();

	@Override
	public void onDestroy() {
		// Drops any pending counting step so it cannot update the header after the fragment is
		// destroyed.
		if (updateWeightHandler != null) {
			updateWeightHandler.removeCallbacksAndMessages(null);
			updateWeightHandler = null;
		}
		super.onDestroy();
	}
}
