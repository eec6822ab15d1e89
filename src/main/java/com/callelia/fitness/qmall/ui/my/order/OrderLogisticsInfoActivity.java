/*
 * Shows the shipping track of one order. The screen receives an ExpressVO, asks the mall service
 * for its logistics entries by waybill number and carrier code, and lists them under a header
 * card. The parsed LogisticsInfoVO is kept in a field that both view holders read, so the header
 * can show the state and each entry row can tell whether it is last. On a non-200 status, an
 * unparsable body or missing data, one placeholder entry marked with TAG is listed instead. The
 * title bar's right text opens a reused dialog that can dial customer service.
 */
package com.callelia.fitness.qmall.ui.my.order;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.qmall.ui.my.order.vo.ExpressVO;
import com.callelia.fitness.qmall.ui.my.order.vo.LogisticsInfoVO;
import com.callelia.fitness.qmall.ui.my.order.vo.LogisticsItemVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.List;

public class OrderLogisticsInfoActivity extends BaseActivity {
    // Marker put into the ftime of the placeholder item shown when no logistics info is found
    private final String TAG = "you are my best sunshine";

    /**
     * Packs the ExpressVO under the "expressVO" key, the same key onCreate reads back, so the
     * screen is meant to be opened through this method.
     */
    public static void launchActivity(Activity context, ExpressVO expressVO) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("expressVO", expressVO);
        Utils.jumpUI(context, OrderLogisticsInfoActivity.class, bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_order_logistics_info;
    }

    @BindView(R.id.title_page_name)
    TextView titlePageName;
    @BindView(R.id.title_right_text)
    TextView titleRightText;
    @BindView(R.id.logistics_info_list)
    RecyclerView recyclerView;

    /**
     * Created on the first tap in feedback and kept for reuse.
     */
    CommonTipsDialog mTipsDialog;

    /**
     * Set by the response handler and read by both view holders; it stays null until a 200
     * response parses.
     */
    private LogisticsInfoVO logisticsInfoVO;
    private ExpressVO expressVO;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();

        titlePageName.setText("物流状态");
        titleRightText.setText("联系客服");

        // Expects the extras written by launchActivity; getNu and getCom from this object become
        // the query parameters of the request below.
        expressVO = (ExpressVO) bundle.getSerializable("expressVO");
        // The progress dialog stays up until onSuccess dismisses it as its first step.
        showProgressDialog();
        // The layout manager is set now, while the adapter is attached only when the response
        // arrives.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        applicationEx.getServiceHelper().getQMallService().getOrderLogisticsInfo(this, expressVO.getNu(), expressVO.getCom(),
                new NaturalHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers, String responseString) {
                        dismissProgressDialog();
                        LogUtil.i("HTTP-response", "" + responseString);
                        // Only a 200 status is parsed; any other status goes straight to the
                        // placeholder list.
                        if (statusCode == 200) {
                            try {
                                logisticsInfoVO = JSON.parseObject(responseString, LogisticsInfoVO.class);
                            } catch (JSONException e) {
                                logisticsInfoVO = null;
                            }
                            LogUtil.i("LogisticsInfo", String.valueOf(logisticsInfoVO));
                            // The field is assigned before the adapter is built, so the holders
                            // see the parsed result when they bind; a null object and null data
                            // both fall back to the placeholder.
                            if (logisticsInfoVO == null || logisticsInfoVO.getData() == null) {
                                queryError();
                                return;
                            }
                            LogisticsInfoAdapter logisticsInfoAdapter = new LogisticsInfoAdapter(OrderLogisticsInfoActivity.this, logisticsInfoVO.getData());
                            recyclerView.setAdapter(logisticsInfoAdapter);
                        } else {
                            queryError();
                        }
                    }
                });
    }

    /**
     * Builds a one-entry list whose ftime is TAG, so LogisticsInfoViewHolder hides its time and
     * lines for it; the header row is still shown above this entry.
     */
    private void queryError() {
        List<LogisticsItemVO> list = new ArrayList<>();
        LogisticsItemVO logisticsItemVO = new LogisticsItemVO();
        logisticsItemVO.setContext("未查询到物流信息,\n请致电客服");
        logisticsItemVO.setTime("");
        logisticsItemVO.setFtime(TAG);
        list.add(logisticsItemVO);
        LogisticsInfoAdapter logisticsInfoAdapter = new LogisticsInfoAdapter(OrderLogisticsInfoActivity.this, list);
        recyclerView.setAdapter(logisticsInfoAdapter);
    }

    /**
     * The back arrow and the customer-service text both land here and are told apart by view id.
     */
    @OnClick({R.id.title_left, R.id.title_right_text})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                finish();
                break;
            case R.id.title_right_text:
                feedback();
                break;
        }
    }

    private void feedback() {
        // The dialog and its listener are built on the first tap only; later taps show the same
        // instance.
        if (mTipsDialog == null) {
            mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "是否联系客服？", "是", "否", new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.cancle_btn:
                            if (mTipsDialog != null) {
                                mTipsDialog.dismiss();
                            }
                            break;
                        // Confirm dismisses the dialog first and then dials the number held by
                        // applicationEx.
                        case R.id.confirm_btn:
                            if (mTipsDialog != null) {
                                mTipsDialog.dismiss();
                                Utils.callTel(OrderLogisticsInfoActivity.this, applicationEx.getCoachFeedBackTel());
                            }
                            break;
                    }
                }
            });
        }
        mTipsDialog.show();
    }

    /**
     * Puts one header row before the entry list: adapter position 0 is the header bound to
     * expressVO, and position p shows list entry p-1.
     */
    class LogisticsInfoAdapter extends RecyclerView.Adapter<BaseRecyclerViewHolder> {
        /**
         * Type 1 is returned only for position 0; every other position gets type 2.
         */
        private final int ITEM_VIEW_TYPE_HEAD = 1;
        private final int ITEM_VIEW_TYPE_CONTENT = 2;

        Context context;
        private List<LogisticsItemVO> itemVOList;

        public LogisticsInfoAdapter(Context context, List<LogisticsItemVO> list) {
            this.context = context;
            this.itemVOList = list;
        }

        @Override
        public int getItemViewType(int position) {
            if (0 == position) {
                return ITEM_VIEW_TYPE_HEAD;
            } else {
                return ITEM_VIEW_TYPE_CONTENT;
            }
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == ITEM_VIEW_TYPE_HEAD ? new HeadViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_head_order_logistics_info, parent, false)) :
                    new LogisticsInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_item_order_logistics_info, parent, false));
        }

        @Override
        public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
            if (holder instanceof LogisticsInfoViewHolder) {
                // Position 1 reads index 0; this offset matches the extra header row counted in
                // getItemCount.
                holder.bindData(position, itemVOList.get(position - 1));
            } else {
                holder.bindData(position, expressVO);
            }
        }

        @Override
        public int getItemCount() {
            // One more than the list size for the header; for example, two entries give a count of
            // 3, with the entries at positions 1 and 2. An empty list still shows the header.
            return itemVOList.size() + 1;
        }
    }


    class LogisticsInfoViewHolder extends BaseRecyclerViewHolder<LogisticsItemVO> {
        @BindView(R.id.line_view)
        View bottomLineView;
        @BindView(R.id.bottom_line)
        View bottomView;
        @BindView(R.id.item_context)
        TextView contentText;
        @BindView(R.id.item_time)
        TextView timeText;
        @BindView(R.id.progress_image)
        ImageView progressImage;
        @BindView(R.id.top_line)
        View topView;

        public LogisticsInfoViewHolder(View convertView) {
            super(convertView);
        }

        @Override
        public void bindData(int position, LogisticsItemVO logisticsItemVO) {
            super.bindData(position, logisticsItemVO);
            // Position 1 is the first entry under the header; it drops the top line and shows the
            // progress image, while every later entry shows the line and hides the image.
            if (position == 1) {
                topView.setVisibility(View.GONE);
                progressImage.setVisibility(View.VISIBLE);
            } else {
                topView.setVisibility(View.VISIBLE);
                progressImage.setVisibility(View.GONE);
            }
            // The last entry sits at the position equal to the data size because entries start at
            // 1: with three entries, position 3 hides the bottom line. When logisticsInfoVO or its
            // data is null, this step leaves the bottom line unchanged, and the TAG check below
            // handles the placeholder.
            if (logisticsInfoVO != null
                    && logisticsInfoVO.getData() != null) {
                if (position == logisticsInfoVO.getData().size()) {
                    bottomView.setVisibility(View.GONE);
                } else {
                    bottomView.setVisibility(View.VISIBLE);
                }
            }

            contentText.setText(logisticsItemVO.getContext());
            timeText.setText(logisticsItemVO.getFtime());

            // Runs after the texts and lines are set, so for the placeholder built by queryError
            // its hidden views override the choices made above.
            if (TAG.equals(logisticsItemVO.getFtime())) {
                bottomView.setVisibility(View.GONE);
                timeText.setVisibility(View.GONE);
                bottomLineView.setVisibility(View.GONE);
            }
        }
    }

    class HeadViewHolder extends BaseRecyclerViewHolder<ExpressVO> {

        @BindView(R.id.logistics_company_logo)
        ImageView logoImageView;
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

        public HeadViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindData(int position, ExpressVO expressVO) {
            super.bindData(position, expressVO);
            // The logo comes from the expressVO passed in, while the other texts read the
            // activity's own expressVO field; the adapter passes that same field, so both refer to
            // the same object.
            GlideUtil.loadBanners(getContext(), expressVO.getIconUrl(), logoImageView);
            // The state is left blank and is filled with the server state only once
            // logisticsInfoVO has been parsed.
            stateText.setText("物流状态：");
            companyNameText.setText("承运来源：" + OrderLogisticsInfoActivity.this.expressVO.getName());
            serialNoText.setText("运单编号：" + OrderLogisticsInfoActivity.this.expressVO.getNu());
            // Html.fromHtml turns the font tags into coloured text, so only the phone number and,
            // below, the carrier name are tinted inside the fixed labels.
            telNoText.setText(Html.fromHtml("官方客服：<font color='#EEA68B'>" + OrderLogisticsInfoActivity.this.expressVO.getTel() + "</font>"));
            hintText.setText(Html.fromHtml("以下数据由&nbsp;<font color='#EEA68B'>" + OrderLogisticsInfoActivity.this.expressVO.getName() + "</font>&nbsp;提供"));
            if (logisticsInfoVO != null) {
                stateText.setText(Html.fromHtml("物流状态：<font color='#64AC52'>" + logisticsInfoVO.getStateInfo() + "</font>"));
            }

        }
    }
}
