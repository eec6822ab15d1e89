/*
 * Fetches shipment tracking for one express record and shows it as a list: a header row with
 * carrier details, then one row per tracking event. init sends a request only when
 * newInstance(ExpressVO) supplied the record. The success callback parses the JSON body into
 * logisticsInfoVO and installs a LogisticsInfoAdapter. On a non-200 status, a parse failure or
 * missing data, it installs a one-item fallback list built by queryError instead. The adapter
 * reserves position 0 for HeadViewHolder and maps position n to event n-1, and both holders read
 * the fragment's expressVO and logisticsInfoVO fields as well as their bound argument.
 */
package com.callelia.fitness.qmall.ui.my.order;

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
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.qmall.ui.my.order.vo.ExpressVO;
import com.callelia.fitness.qmall.ui.my.order.vo.LogisticsInfoVO;
import com.callelia.fitness.qmall.ui.my.order.vo.LogisticsItemVO;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsInfoFragment extends BaseFragment {

    @BindView(R.id.logistics_info_list)
    RecyclerView recyclerView;

    /**
     * Stays null until a response parses; the holders check it to choose the status text and
     * whether to hide the last row's bottom connector.
     */
    private LogisticsInfoVO logisticsInfoVO;
    private ExpressVO expressVO;
    /**
     * Sentinel written into the fallback item's ftime; LogisticsInfoViewHolder compares ftime
     * against it to hide the time text and connector lines for that row.
     */
    private final String TAG = "you are my best sunshine";

    public static OrderLogisticsInfoFragment newInstance(ExpressVO expressVO) {
        OrderLogisticsInfoFragment orderLogisticsInfoFragment = new OrderLogisticsInfoFragment();
        orderLogisticsInfoFragment.expressVO = expressVO;
        return orderLogisticsInfoFragment;
    }

    /**
     * Leaves expressVO null, so init sends no request and the list never gets an adapter.
     */
    public static OrderLogisticsInfoFragment newInstance() {
        OrderLogisticsInfoFragment orderLogisticsInfoFragment = new OrderLogisticsInfoFragment();
        return orderLogisticsInfoFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_fragment_order_logistics_info;
    }

    @Override
    public void init() {
        super.init();
        // Without an express record there is nothing to query, and the layout manager is only set
        // on this path.
        if (expressVO != null) {
            showProgressDialog();
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // The record's tracking number and company code are the query keys; the callback runs
            // later, after which the holders read the fields it assigns.
            applicationEx.getServiceHelper().getQMallService().getOrderLogisticsInfo(getContext(), expressVO.getNu(), expressVO.getCom(), new NaturalHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, String responseString) {
                    dismissProgressDialog();
                    LogUtil.i("HTTP-response", responseString + "");

                    if (statusCode == 200) {
                        try {
                            // A malformed body raises JSONException, which becomes null so it
                            // takes the same path as an empty result.
                            logisticsInfoVO = JSON.parseObject(responseString, LogisticsInfoVO.class);
                        } catch (JSONException e) {
                            logisticsInfoVO = null;
                        }
                        LogUtil.i("LogisticsInfo", String.valueOf(logisticsInfoVO));
                        // A parsed object whose data list is null is treated as a failed query; an
                        // empty list still gets an adapter, which shows only the header row.
                        if (logisticsInfoVO != null && logisticsInfoVO.getData() != null) {
                            LogisticsInfoAdapter logisticsInfoAdapter = new LogisticsInfoAdapter(getContext(), logisticsInfoVO.getData());
                            recyclerView.setAdapter(logisticsInfoAdapter);
                        } else {
                            queryError();
                        }

                    } else {
                        queryError();
                    }
                }
            });
        }
    }

    /**
     * Builds a single placeholder event so the header still renders above a message; its ftime
     * carries TAG so the row hides its time and lines. If logisticsInfoVO is null here, the header
     * keeps the bare status label.
     */
    private void queryError() {

        List<LogisticsItemVO> list = new ArrayList<>();
        LogisticsItemVO logisticsItemVO = new LogisticsItemVO();
        logisticsItemVO.setContext("未查询到物流信息,请致电客服\n");
        logisticsItemVO.setTime("");
        logisticsItemVO.setFtime(TAG);
        list.add(logisticsItemVO);
        LogisticsInfoAdapter logisticsInfoAdapter = new LogisticsInfoAdapter(getContext(), list);
        recyclerView.setAdapter(logisticsInfoAdapter);
    }


    /**
     * 第一个的head页
     */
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
        public void bindData(int position, ExpressVO expressVO) {
            super.bindData(position, expressVO);

            // The logo uses the bound argument while the other texts read the fragment's
            // expressVO; onBindViewHolder passes that same field, so both refer to one record.
            GlideUtil.loadBanners(getContext(), expressVO.getIconUrl(), logoImageView);
            if (!StringUtils.isEmpty(OrderLogisticsInfoFragment.this.expressVO.getItemNames())) {
                itemsTextView.setText(OrderLogisticsInfoFragment.this.expressVO.getItemNames());
                itemsTextView.setVisibility(View.VISIBLE);
            } else {
                itemsTextView.setVisibility(View.GONE);
            }
            stateText.setText("物流状态：");
            companyNameText.setText("承运来源：" + OrderLogisticsInfoFragment.this.expressVO.getName());
            serialNoText.setText("运单编号：" + OrderLogisticsInfoFragment.this.expressVO.getNu());
            telNoText.setText(Html.fromHtml("官方客服：<font color='#FF508A'>" + OrderLogisticsInfoFragment.this.expressVO.getTel() + "</font>"));
            hintText.setText(Html.fromHtml("以下数据由&nbsp;<font color='#FF508A'>" + OrderLogisticsInfoFragment.this.expressVO.getName() + "</font>&nbsp;提供"));
            // The plain label is set first so a null response still leaves a caption; a parsed
            // response replaces it with the coloured state text.
            if (logisticsInfoVO != null) {
                stateText.setText(Html.fromHtml("物流状态：<font color='#64AC52'>" + logisticsInfoVO.getStateInfo() + "</font>"));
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

        public LogisticsInfoViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(int position, LogisticsItemVO item) {
            super.bindData(position, item);
            // Adapter position 1 is the first event under the header: it shows the progress image
            // and hides the line above it, while every later row shows that line instead.
            if (position == 1) {
                topView.setVisibility(View.GONE);
                progressImage.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.VISIBLE);
                progressImage.setVisibility(View.GONE);
            }

            // Positions are offset by the header, so the last event sits at position equal to the
            // data size; with 3 events at positions 1–3, position 3 == 3 hides the bottom
            // connector. When logisticsInfoVO or its data is null, bottomView keeps whatever
            // visibility the recycled view had.
            if (logisticsInfoVO != null) {
                if (logisticsInfoVO.getData() != null) {
                    if (position == logisticsInfoVO.getData().size()) {
                        bottomView.setVisibility(View.GONE);
                    } else {
                        bottomView.setVisibility(View.VISIBLE);
                    }
                }
            }

            contentText.setText(item.getContext());
            timeText.setText(item.getFtime());

            // Runs last so it overrides the visibilities chosen above for the fallback row.
            if (TAG.equals(item.getFtime())) {
                bottomView.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                bottomLineView.setVisibility(View.GONE);
            }
        }
    }

    class LogisticsInfoAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

        /**
         * Only these two view types exist; onCreateViewHolder treats any value other than the head
         * type as content.
         */
        private final int ITEM_VIEW_TYPE_HEAD = 0x001;
        private final int ITEM_VIEW_TYPE_CONTENT = 0x002;
        private List<LogisticsItemVO> itemVOList;
        Context context;

        public LogisticsInfoAdapter(Context context, List<LogisticsItemVO> logisticsItemVOs) {
            this.context = context;
            this.itemVOList = logisticsItemVOs;
        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 is the header; every other position is an event row.
            return position == 0 ? ITEM_VIEW_TYPE_HEAD : ITEM_VIEW_TYPE_CONTENT;
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            BaseRecyclerViewHolder result;
            if (viewType == ITEM_VIEW_TYPE_HEAD) {
                result = new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_head_order_logistics_info, parent, false));
            } else {
                result = new LogisticsInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_order_logistics_info, parent, false));
            }
            return result;
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            if (holder instanceof LogisticsInfoViewHolder) {
                // Shifted by one because position 0 is the header; for example, position 1 binds
                // itemVOList.get(0).
                holder.bindData(position, itemVOList.get(position - 1));
            } else {
                holder.bindData(position, expressVO);
            }
        }

        @Override
        public int getItemCount() {
            // One extra slot for the header, so an empty event list still yields a count of 1.
            return itemVOList.size() + 1;
        }

    }
}
