/*
 * Shows the tracking history of one shipment as a list: a header row with carrier details followed
 * by one row per tracking event. init requests the history for the shipment's number and carrier
 * code, parses the JSON reply into a LogisticsInfoVO and installs a LogisticsInfoAdapter over its
 * data. When the status is not 200, parsing fails or the data is null, queryError installs a
 * single "awaiting pickup" row dated with the purchase date instead. The adapter and both holders
 * read the fragment's expressVO and logisticsInfoVO fields directly, so newInstance must supply
 * the shipment before init runs.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.qmall.ui.my.order.vo.ExpressVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.LogisticsInfoVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.LogisticsItemVO;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.StringUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsInfoFragment extends BaseFragment {

    RecyclerView recyclerView;
    private final String TAG = "you are my best sunshine";
    private ExpressVO expressVO;
    private String buyDate;
    private LogisticsInfoVO logisticsInfoVO;

    /**
     * Both values go into plain fields; nothing is put into the fragment's arguments.
     */
    public static OrderLogisticsInfoFragment newInstance(ExpressVO expressVO, String buyDate) {
        OrderLogisticsInfoFragment fragment = new OrderLogisticsInfoFragment();
        fragment.expressVO = expressVO;
        fragment.buyDate = buyDate;
        return fragment;
    }

    @Override
    public void init() {
        super.init();
        // The list is looked up even when no shipment was given; with a null expressVO it is left
        // with no layout manager or adapter.
        recyclerView = (RecyclerView) findViewById(R.id.logistics_info_list);
        if (expressVO == null)
            return;
        // In the shown code the dialog is dismissed only inside the onSuccess callback below.
        showProgressDialog();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        applicationEx.getServiceHelper().getQMallService().getOrderLogisticsInfo(getContext(), expressVO.getNu(), expressVO.getCom(), new NaturalHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                dismissProgressDialog();
                LogUtils.i("HTTP-response", "" + responseString);
                if (statusCode == 200) {
                    try {
                        // Malformed JSON is caught and treated as no result, which sends control
                        // to queryError below.
                        logisticsInfoVO = JSON.parseObject(responseString, LogisticsInfoVO.class);
                    } catch (JSONException e) {
                        logisticsInfoVO = null;
                    }
                    LogUtils.i("logistics", String.valueOf(logisticsInfoVO));
                    // A parsed object whose data is null also counts as failure; an empty list
                    // passes and yields just the header row.
                    if (logisticsInfoVO != null && logisticsInfoVO.getData() != null) {
                        LogisticsInfoAdapter logisticsInfoAdapter = new LogisticsInfoAdapter(getContext(), logisticsInfoVO.getData());
                        recyclerView.setAdapter(logisticsInfoAdapter);
                    } else {
                        queryError();
                    }

                } else {
                    //请求失败,显示商品待揽收
                    queryError();

                }
            }
        });

    }


    /**
     * Builds a one-item list so the content area is not blank: the row's context is the
     * awaiting-pickup text, its time is empty and its ftime is buyDate, the field the row view
     * displays. logisticsInfoVO may be null or hold a reply without data at this point.
     */
    private void queryError() {
        List<LogisticsItemVO> queryErrorList = new ArrayList<>();
        LogisticsItemVO logisticsItemVO = new LogisticsItemVO();
        logisticsItemVO.setContext("商品待揽收");
        logisticsItemVO.setTime("");
        logisticsItemVO.setFtime(buyDate);
        queryErrorList.add(logisticsItemVO);
        LogisticsInfoAdapter logisticsInfoAdapter = new LogisticsInfoAdapter(getContext(), queryErrorList);
        recyclerView.setAdapter(logisticsInfoAdapter);

    }

    /**
     * Puts the header at position 0 and list item i at position i + 1. Example: with three events
     * getItemCount returns 4, and position 3 binds itemVOList.get(2).
     */
    class LogisticsInfoAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
        Context context;
        private List<LogisticsItemVO> itemVOList;

        public LogisticsInfoAdapter(Context context, List<LogisticsItemVO> itemVOList) {
            this.context = context;
            this.itemVOList = itemVOList;
        }


        private final int ITEM_VIEW_TYPE_HEAD = 1;
        private final int ITEM_VIEW_TYPE_CONTENT = 2;

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == ITEM_VIEW_TYPE_HEAD) {
                View view = LayoutInflater.from(context).inflate(R.layout.layout_head_order_logistics_info, parent, false);
                return new HeadViewHolder(view);
            }

            View view = LayoutInflater.from(context).inflate(R.layout.layout_item_order_logistics_info, parent, false);
            return new LogisticsInfoViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {

            if (holder instanceof LogisticsInfoViewHolder) {
                // Shifted by one because position 0 is taken by the header.
                holder.bindData(position, itemVOList.get(position - 1));
            } else {
                // The header binds the fragment's expressVO, not an entry of the list.
                holder.bindData(position, expressVO);

            }

        }

        @Override
        public int getItemCount() {
            // The extra one reserves the header row, so an empty list still shows it.
            return itemVOList.size() + 1;
        }


        @Override
        public int getItemViewType(int position) {
            return position == 0 ? ITEM_VIEW_TYPE_HEAD : ITEM_VIEW_TYPE_CONTENT;
        }
    }


    class HeadViewHolder extends BaseRecyclerViewHolder<ExpressVO> {

        @BindView(R.id.logistics_state)
        TextView stateText;

        @BindView(R.id.logistics_company_name)
        TextView companyNameText;

        @BindView(R.id.logistics_company_serial_no)
        TextView serialNoText;


        @BindView(R.id.logistics_company_tel_no)
        TextView telNoText;


        @BindView(R.id.logistics_hint_text)
        TextView hintText;

        @BindView(R.id.logistics_company_logo)
        ImageView logoImageView;

        @BindView(R.id.logistics_item_text)
        TextView itemsTextView;


        public HeadViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, ExpressVO data) {
            super.bindData(position, data);

            // data is the expressVO the adapter passed in, so the icon and the texts below
            // describe the same shipment.
            StImageUtils.loadDefault(getContext(), data.getIconUrl(), logoImageView);

            if (!StringUtils.isEmpty(expressVO.getItemNames())) {
                itemsTextView.setText(expressVO.getItemNames());
                itemsTextView.setVisibility(View.VISIBLE);
            } else {
                itemsTextView.setVisibility(View.GONE);
            }

            // Default state text, replaced further down when a tracking reply was parsed.
            stateText.setText(Html.fromHtml("物流状态：" + "<font color='#64AC52'>" + "待揽收" + "</font>"));
            companyNameText.setText("承运来源：" + expressVO.getName());
            serialNoText.setText("运单编号：" + expressVO.getNu());

            telNoText.setText(Html.fromHtml("官方客服：" + "<font color='#FF508A'>" + expressVO.getTel() + "</font>"));
            // &nbsp; keeps the spaces around the carrier name, which fromHtml would otherwise
            // collapse.
            hintText.setText(Html.fromHtml("以下数据由&nbsp;" + "<font color='#FF508A'>" + expressVO.getName() + "</font>" + "&nbsp;提供"));
            // Any parsed reply overrides the default state with its getStateInfo, even on the
            // fallback path where its data was null.
            if (logisticsInfoVO != null) {
                stateText.setText(Html.fromHtml("物流状态：" + "<font color='#64AC52'>" + logisticsInfoVO.getStateInfo() + "</font>"));
            }

        }
    }

    class LogisticsInfoViewHolder extends BaseRecyclerViewHolder<LogisticsItemVO> {

        @BindView(R.id.item_context)
        TextView contentText;

        @BindView(R.id.item_time)
        TextView timeText;

        @BindView(R.id.progress_image)
        ImageView progressImage;

        @BindView(R.id.top_line)
        View topView;

        @BindView(R.id.bottom_line)
        View bottomView;

        @BindView(R.id.line_view)
        View bottomLineView;

        public LogisticsInfoViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, LogisticsItemVO data) {
            super.bindData(position, data);
            // Position 1 is the first event row, the only one that shows the progress image and
            // hides the line above it.
            if (position == 1) {
                topView.setVisibility(View.GONE);
                progressImage.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.VISIBLE);
                progressImage.setVisibility(View.GONE);
            }
            // The row whose position equals the data size is the last event, so its lower line is
            // hidden; e.g. four events sit at positions 1 to 4 and position 4 hides bottomView.
            // With no parsed data, bottomView keeps whatever visibility the layout or a recycled
            // row left it.
            if (logisticsInfoVO != null && logisticsInfoVO.getData() != null) {
                if (position == logisticsInfoVO.getData().size()) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
            }
            contentText.setText(data.getContext());
            // Shows ftime, which on the fallback row is the purchase date.
            timeText.setText(data.getFtime());
        }
    }


    /**
     * This layout must contain logistics_info_list, the view init looks up.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_order_logistics_info;
    }
}
